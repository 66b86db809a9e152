package com.samsung.android.sure.merchant;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.samsung.android.sure.merchant.domain.model.login.SessionReq;
import com.samsung.android.sure.merchant.standin.BackendStandIn;
import com.samsung.android.sure.merchant.standin.PromoterStandIn;

import java.util.function.BooleanSupplier;

import unnamed.DealerSessionRepository;
import unnamed.GcPreferenceStore;
import unnamed.RepositoryProvider;

/**
 * Test helper: a promoter signed in through the app's own session and config calls against the
 * backend stand-in, so the prefs hold what sign-in stores.
 */
public final class SignedInPromoter {

    private SignedInPromoter() {
    }

    /** Signs in a dealer of those partners (DMI when none is given). */
    public static BackendStandIn signIn(String code, String password, String... partners) throws Exception {
        // Drops the shared store object so this test does not reuse one from an earlier test.
        GcPreferenceStore.instance = null;
        BackendStandIn backend = BackendStandIn.start();
        PromoterStandIn.addDealer(backend, code, password, partners.length == 0 ? new String[]{"DMI"} : partners);
        // As the sign-in screen does before its call.
        GcPreferenceStore.getInstance().setPromoterCode(code);
        DealerSessionRepository repository = RepositoryProvider.getAccountRepository();
        // Both calls block the test thread until they complete, so signIn returns only after both
        // responses were handled.
        repository.createSession(SessionReq.builder().username(code).password(password).build()).blockingGet();
        repository.getConfig().blockingGet();
        return backend;
    }

    /** The next screen started, past the runtime-permission request BaseActivity makes at start. */
    public static Intent nextStarted(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Intents without a component, such as the permission request's, are skipped. Null means
        // no further screen was started.
        while (next != null && next.getComponent() == null) {
            next = shadowOf(activity).getNextStartedActivity();
        }
        return next;
    }

    /** Lets RxJava threads and the main looper run until the condition holds (bounded). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 200 rounds of idling the main looper and sleeping 50 ms, about 10 s in all. It
        // returns without failing if the condition never holds, so callers assert afterwards.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // One last idle runs whatever the background work posted during the final round.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
