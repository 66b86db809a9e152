package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.SignedInPromoter;
import com.samsung.android.sure.merchant.presentation.uimodel.PurchaseUIModelBase;
import com.samsung.android.sure.merchant.presentation.view.activity.PendingSellsActivity;
import com.samsung.android.sure.merchant.standin.BackendStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The update prompt, as the pending-sales list raises it when a pending purchase is tapped. */
@RunWith(RobolectricTestRunner.class)
public class PlayStoreDialogFragmentTest {

    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = SignedInPromoter.signIn("STORE01", "secret1");
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    /** The stand-in's config gets these versions; the app fetches and stores it again. */
    private void configVersions(String released, String link) {
        JsonObject config = backend.records("configs").get("unified");
        config.addProperty("releasedAppVersionCode", released);
        config.addProperty("merchantAppS3Version", link);
        // The path is built from the link version, so "6" gives the app-6.apk path that the link
        // test looks for.
        config.addProperty("merchantAppS3Path", "https://downloads.merchant.example/app-" + link + ".apk");
        // Blocks until the fetch is done, so the stored config holds these values before
        // tapPendingPurchase builds the activity. It must be called first.
        RepositoryProvider.getAccountRepository().getConfig().blockingGet();
    }

    private PendingSellsActivity tapPendingPurchase() {
        PendingSellsActivity activity = Robolectric.buildActivity(PendingSellsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // FragmentPagerAdapter tags each page's fragment "android:switcher:<pager id>:<position>".
        // This tag finds page 0.
        ApplicationPendingFragment list = (ApplicationPendingFragment) activity.getFragmentManager().findFragmentByTag("android:switcher:" + R.id.pending_pager + ":0");
        // The id P-100 is the one that asked() later searches the received paths for.
        list.onPurchaseSelected(PurchaseUIModelBase.newBuilder().purchaseId("P-100").state("OFFER_SELECTED").build());
        // Runs the posted work from the tap, such as committing the prompt's fragment, before the
        // test looks for it.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Whether the app has sent a request naming this purchase (read by index: the server thread appends). */
    private boolean asked(String purchaseId) {
        // size() is read again on every pass, so a request added by the server thread during the
        // loop can still be seen.
        for (int i = 0; i < backend.received.size(); i++) {
            // This is a substring match on the path and query: "/x/P-100" matches, and so would
            // "/x/P-1000".
            if (backend.received.get(i).getPath().contains(purchaseId)) {
                return true;
            }
        }
        return false;
    }

    private static Dialog prompt(PendingSellsActivity activity) {
        PlayStoreDialogFragment fragment = (PlayStoreDialogFragment) activity.getFragmentManager().findFragmentByTag("play store dialog");
        // Gives null when no prompt was added, so the no-prompt test can assert null instead of
        // failing with an exception.
        return fragment == null ? null : fragment.getDialog();
    }

    @Test
    public void newerReleasedVersionBlocksThePurchaseAndSendsToTheStore() {
        // Released version 5 is above the installed one. The empty link is not newer than it, so
        // the button should go to the store.
        configVersions("5", "");
        PendingSellsActivity activity = tapPendingPurchase();

        Dialog dialog = prompt(activity);
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.app_update_heading), ((TextView) dialog.findViewById(R.id.app_update_heading)).getText().toString());
        assertEquals(activity.getString(R.string.app_update_message), ((TextView) dialog.findViewById(R.id.app_update_message)).getText().toString());
        assertEquals(activity.getString(R.string.update_app), ((Button) dialog.findViewById(R.id.update_app)).getText().toString());
        ((Button) dialog.findViewById(R.id.update_app)).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store address is the market details URI built from the app's own package name.
        assertEquals("market://details?id=" + activity.getPackageName(), store.getDataString());
    }

    @Test
    public void linkVersionNewerThanInstalledAndReleasedInstallsFromTheLink() {
        // Link version 6 is above both the released 5 and the installed version, so the prompt
        // switches to the download-and-install text.
        configVersions("5", "6");
        PendingSellsActivity activity = tapPendingPurchase();

        Dialog dialog = prompt(activity);
        assertEquals(activity.getString(R.string.download_and_install_app),
                ((TextView) dialog.findViewById(R.id.app_update_heading)).getText().toString());
        assertTrue(((TextView) dialog.findViewById(R.id.app_update_message)).getText().toString()
                .contains("https://downloads.merchant.example/app-6.apk"));
        ((Button) dialog.findViewById(R.id.update_app)).performClick();
        assertEquals("https://downloads.merchant.example/app-6.apk", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void linkVersionNotAboveTheReleasedOneStillGoesToTheStore() {
        // A link equal to the released version is not above it, so the store is chosen even though
        // both exceed the installed version.
        configVersions("6", "6");
        PendingSellsActivity activity = tapPendingPurchase();

        ((Button) prompt(activity).findViewById(R.id.update_app)).performClick();
        assertEquals("market://details?id=" + activity.getPackageName(), shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void noPromptWhenTheConfigVersionIsNotNewerThanTheInstalledOne() throws Exception {
        // Version 1 is not newer than the installed one, so the tap should go on without a prompt.
        configVersions("1", "1");
        PendingSellsActivity activity = tapPendingPurchase();

        assertNull(prompt(activity));
        // The tap goes on: the purchase's details are asked for.
        SignedInPromoter.waitFor(() -> asked("P-100"));
        assertTrue(asked("P-100"));
    }
}
