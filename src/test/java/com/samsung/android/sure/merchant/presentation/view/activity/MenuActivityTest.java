/*
 * Tests MenuActivity with a promoter signed in as STORE01, whose backend is stopped after each
 * test. Entries are clicked through the view binding and the launched screen is read through
 * nextStarted. Bottom navigation swaps to another top-level screen and finishes the menu. Sign-out
 * goes through a confirm dialog tagged logout: yes clears the stored code, key and login flag and
 * sends the user home, which then opens sign-in; no leaves everything as it was.
 */
package com.samsung.android.sure.merchant.presentation.view.activity;

import static com.samsung.android.sure.merchant.SignedInPromoter.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Looper;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.SignedInPromoter;
import com.samsung.android.sure.merchant.customerhub.view.CustomerHubActivity;
import com.samsung.android.sure.merchant.standin.BackendStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.GcPreferenceStore;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {

    /**
     * Set by signIn before each test; the session it leaves in GcPreferenceStore is what the
     * sign-out tests read.
     */
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = SignedInPromoter.signIn("STORE01", "secret1");
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    /**
     * Returns the class name of the next started screen, or null when none was started.
     */
    private static String startedClass(Activity activity) {
        Intent next = nextStarted(activity);
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void menuShowsTheStoreCodeAndOpensEachEntry() {
        MenuActivity activity = Robolectric.buildActivity(MenuActivity.class).setup().get();

        // The store code given to signIn is shown after the "DMS code: " prefix.
        assertEquals("DMS code: STORE01", activity.binding.dmsCode.getText().toString());
        // The menu item of the bottom bar starts selected, and opening the menu launches nothing.
        assertEquals(R.id.menu, activity.binding.bottomNavigation.getSelectedItemId());
        assertNull(startedClass(activity));

        activity.binding.viewProfile.performClick();
        assertEquals(MenuProfileActivity.class.getName(), startedClass(activity));
        activity.binding.partnerDashboard.performClick();
        assertEquals(PartnerDashboardActivity.class.getName(), startedClass(activity));
        activity.binding.imeiLookup.performClick();
        assertEquals(ImeiLookupActivity.class.getName(), startedClass(activity));
        activity.binding.pendingLoanApplications.performClick();
        assertEquals(PendingSellsActivity.class.getName(), startedClass(activity));
    }

    @Test
    public void bottomNavigationSwitchesToCustomerHubOrHomeAndCloses() {
        MenuActivity hubSide = Robolectric.buildActivity(MenuActivity.class).setup().get();
        // Selecting another item launches its screen and finishes the menu, so each case needs its
        // own fresh activity.
        hubSide.binding.bottomNavigation.setSelectedItemId(R.id.customer_hub);
        assertEquals(CustomerHubActivity.class.getName(), startedClass(hubSide));
        assertTrue(hubSide.isFinishing());

        MenuActivity homeSide = Robolectric.buildActivity(MenuActivity.class).setup().get();
        homeSide.binding.bottomNavigation.setSelectedItemId(R.id.home);
        assertEquals(SamsungFinanceHomeActivity.class.getName(), startedClass(homeSide));
        assertTrue(homeSide.isFinishing());
    }

    @Test
    public void signOutClearsTheSessionAndSendsTheUserHome() throws Exception {
        MenuActivity activity = Robolectric.buildActivity(MenuActivity.class).setup().get();
        // signIn left a key starting with "Token: ", so the empty key after sign-out shows it was
        // cleared.
        assertTrue(GcPreferenceStore.getInstance().getAccountApiKey().startsWith("Token: "));

        activity.binding.logOut.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog is found only after idling lets its fragment transaction run.
        DialogFragment dialog = (DialogFragment) activity.getFragmentManager().findFragmentByTag("logout");
        assertNotNull(dialog);
        dialog.getDialog().findViewById(R.id.yes).performClick();
        // Finishing follows the sign-out work, so it is polled instead of checked once.
        SignedInPromoter.waitFor(activity::isFinishing);

        assertEquals("", GcPreferenceStore.getInstance().getPromoterCode());
        assertEquals("", GcPreferenceStore.getInstance().getAccountApiKey());
        assertFalse(GcPreferenceStore.getInstance().getAccountLoginDone());
        Intent home = nextStarted(activity);
        assertEquals(SamsungFinanceHomeActivity.class.getName(), home.getComponent().getClassName());
        // Home finds no session and shows the sign-in screen.
        SamsungFinanceHomeActivity homeScreen = Robolectric.buildActivity(SamsungFinanceHomeActivity.class, home).setup().get();
        // Given the intent it was sent, home finds the cleared session and starts the login
        // screen.
        assertEquals(SamsungSureLoginActivity.class.getName(), startedClass(homeScreen));
    }

    @Test
    public void declinedSignOutKeepsTheSessionAndTheMenu() throws Exception {
        MenuActivity activity = Robolectric.buildActivity(MenuActivity.class).setup().get();
        String session = GcPreferenceStore.getInstance().getAccountApiKey();

        activity.binding.logOut.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) activity.getFragmentManager().findFragmentByTag("logout");
        // Declining leaves the key, the code and the menu as they were, and nothing is launched.
        dialog.getDialog().findViewById(R.id.no).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(session, GcPreferenceStore.getInstance().getAccountApiKey());
        assertEquals("STORE01", GcPreferenceStore.getInstance().getPromoterCode());
        assertFalse(activity.isFinishing());
        assertNull(startedClass(activity));
    }
}
