/*
 * Exercises the login screen against a BackendStandIn server seeded with one dealer. Before each
 * test the app singletons are reset and the startup permissions granted. Tests either mark the
 * device as provisioned through shadows and shared preferences, or drive the activation panel
 * themselves. Sign-in results arrive asynchronously, so tests poll with waitFor for a started
 * activity or a message dialog. messageDialog skips the progress dialog so that only the outcome
 * dialog counts. The server is stopped after every test, and a test that already stopped it is
 * tolerated.
 */
package com.samsung.android.sure.merchant.presentation.view.activity;

import static com.samsung.android.sure.merchant.SignedInPromoter.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonObject;
import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.domain.model.purchase.Address;
import com.samsung.android.sure.merchant.presentation.receivers.SureMerchantAdminReceiver;
import com.samsung.android.sure.merchant.standin.BackendStandIn;
import com.samsung.android.sure.merchant.standin.PromoterStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowBuild;

import java.time.Duration;

import okhttp3.mockwebserver.RecordedRequest;
import unnamed.DeviceAdminManager;
import unnamed.GcPreferenceStore;
import unnamed.JsBridge;
import unnamed.NachDocumentManager;

@RunWith(RobolectricTestRunner.class)
public class SamsungSureLoginActivityTest {

    /**
     * A new server per test; its received list and records are what the assertions read after the
     * app has talked to it.
     */
    private BackendStandIn backend;
    private Application app;

    @Before
    public void setUp() throws Exception {
        // The app's singletons keep the context of the test that built them.
        DeviceAdminManager.instance = null;
        // Reset together with the other singletons so a store built against an earlier test's
        // context is never reused.
        GcPreferenceStore.instance = null;
        JsBridge.instance = null;
        app = RuntimeEnvironment.getApplication();
        // The promoter has granted what the app asks for at start.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        backend = BackendStandIn.start();
        // Seeds dealer code STORE01 with password secret1 and two partner codes; after sign-in the
        // first is the promoter's partner type and both appear in the comma-terminated list
        // "DMI,TVS,".
        PromoterStandIn.addDealer(backend, "STORE01", "secret1", "DMI", "TVS");
    }

    @After
    public void tearDown() {
        try {
            // The refused sign-in test stops the server itself, so a second stop may throw and is
            // ignored.
            backend.stop();
        } catch (Exception e) {
            // already stopped by the test
        }
    }

    /** The device as a provisioned one is: SureMerchantAdminReceiver active, the licence broadcast seen. */
    private void provisionDevice() {
        shadowOf((DevicePolicyManager) app.getSystemService(Context.DEVICE_POLICY_SERVICE))
                .setActiveAdmin(new ComponentName(app, SureMerchantAdminReceiver.class));
        // commit writes the flag synchronously, so it is in place before any activity built
        // afterwards reads it; without both this and the active admin, the activation panel shows
        // instead of the form.
        app.getSharedPreferences("device_admin", Context.MODE_PRIVATE).edit().putBoolean("license_enabled", true).commit();
    }

    private SamsungSureLoginActivity signIn(String code, String password) {
        // Returns right after the click without waiting, so callers must poll for the outcome.
        SamsungSureLoginActivity activity = Robolectric.buildActivity(SamsungSureLoginActivity.class).setup().get();
        activity.storeIdInput.setText(code);
        activity.passwordInput.setText(password);
        activity.loginButton.performClick();
        return activity;
    }

    /** The latest message dialog showing (not the progress dialog), or null. */
    private static Dialog messageDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Yields null while only the progress dialog, no dialog, or a dismissed one exists, so
        // waitFor keeps polling until a real message is up.
        return dialog instanceof ProgressDialog || dialog == null || !dialog.isShowing() ? null : dialog;
    }

    private static String latestDialogMessage() {
        Dialog dialog = messageDialog();
        // Fails the test with an assertion rather than a NullPointerException when no message
        // dialog is showing.
        assertNotNull(dialog);
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void withoutDeviceAdminTheActivationPanelShows() {
        SamsungSureLoginActivity activity = Robolectric.buildActivity(SamsungSureLoginActivity.class).setup().get();

        // The device is not provisioned here, so only the activation panel is visible and its
        // button asks for admin rights.
        assertEquals(View.GONE, activity.loginParentLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.activateLicenseParentLayout.getVisibility());
        assertEquals(activity.getString(R.string.activateasadmin), activity.activateLicenseButton.getText().toString());
    }

    @Test
    public void signInFormRefusesEmptyStoreCodeAndShortPassword() {
        SamsungSureLoginActivity activity = Robolectric.buildActivity(SamsungSureLoginActivity.class).setup().get();
        activity.storeIdInput.setText("");
        activity.passwordInput.setText("abc");

        // Called directly instead of through the button: an empty code gets the required-field
        // error and the three-character password the minimum-length error.
        activity.validateAndLogin();

        assertEquals(activity.getString(R.string.error_field_required), activity.storeIdLayout.getError().toString());
        assertEquals(activity.getString(R.string.error_min_length), activity.passwordLayout.getError().toString());
    }

    @Test
    public void signInAgainstTheStandInReachesHomeWithTheSessionStored() throws Exception {
        provisionDevice();
        SamsungSureLoginActivity activity = signIn("STORE01", "secret1");
        assertEquals(View.VISIBLE, activity.loginParentLayout.getVisibility());

        Intent[] home = new Intent[1];
        // The one-element array lets the lambda keep the intent it found while returning whether
        // one was found.
        waitFor(() -> (home[0] = shadowOf(activity).getNextStartedActivity()) != null);

        assertEquals(SamsungFinanceHomeActivity.class.getName(), home[0].getComponent().getClassName());
        assertTrue(activity.isFinishing());
        JsonObject session = backend.records("sessions").values().iterator().next();
        GcPreferenceStore prefs = GcPreferenceStore.getInstance();
        // The only session record comes from this single sign-in, and the stored API key is
        // "Token: " followed by that record's sessionId.
        assertEquals("Token: " + session.get("sessionId").getAsString(), prefs.getAccountApiKey());
        assertEquals("DMI", prefs.getNbfcPartnerTypePromoter());
        assertEquals("DMI,TVS,", prefs.getAllNbfcOfPromoter());
        assertEquals("1800-000-0000", prefs.getCustomerCareNumber());
        // The config call carried the session and the promoter the interceptor adds.
        RecordedRequest config = backend.received.get(backend.received.size() - 1);
        // The last request the server received is the unified config call, made after sign-in with
        // the stored session.
        assertEquals("/promoter/v1/configs/unified", config.getPath());
        assertEquals(prefs.getAccountApiKey(), config.getHeader("x-session-id"));
        assertEquals("STORE01", config.getHeader("x-id"));
        // The signature header is only checked for presence, not for its value.
        assertNotNull(config.getHeader("x-api-sig"));

        // Building the home screen from the captured intent shows the stored session is enough for
        // it to stay open with the home tab selected.
        SamsungFinanceHomeActivity homeActivity = Robolectric.buildActivity(SamsungFinanceHomeActivity.class, home[0]).setup().get();
        assertFalse(homeActivity.isFinishing());
        assertEquals(R.id.home, homeActivity.bottomNavigation.getSelectedItemId());
    }

    @Test
    public void refusedSignInsShowTheCodesMessages() throws Exception {
        provisionDevice();
        SamsungSureLoginActivity activity = signIn("STORE01", "wrong-password");
        waitFor(() -> messageDialog() != null);
        // A known code with the wrong password gets the login-failed message.
        assertEquals(activity.getString(R.string.LOGIN_FAILED_MSG), latestDialogMessage());

        // Clearing the dialogs makes the next waitFor wait for a new dialog instead of returning
        // the previous one.
        ShadowDialog.reset();
        activity = signIn("STORE99", "secret1");
        waitFor(() -> messageDialog() != null);
        // An unknown store code gets the register-the-new-dealer message.
        assertEquals(activity.getString(R.string.text_invalid_store_id_please_contact_the_technical_team_to_register_the_new_dealer),
                latestDialogMessage());

        ShadowDialog.reset();
        // With the server down the request cannot connect, which gives the mobile-data message and
        // leaves the API key as an empty string.
        backend.stop();
        activity = signIn("STORE01", "secret1");
        waitFor(() -> messageDialog() != null);
        assertEquals(activity.getString(R.string.MOBILE_DATA_DISABLED_MSG), latestDialogMessage());
        assertEquals("", GcPreferenceStore.getInstance().getAccountApiKey());
    }

    @Test
    public void provisioningRequestsDeviceAdminThenShowsTheLicenceRefusal() throws Exception {
        // The serial, the enabled GPS provider and the high-accuracy location mode are set before
        // the activity starts so the activation flow finds them in place.
        ShadowBuild.setSerial("R58N000001");
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
        SamsungSureLoginActivity activity = Robolectric.buildActivity(SamsungSureLoginActivity.class).setup().get();
        // Taps closer than 8 s to the last one (or to boot) are refused with a toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));

        // With no admin active, the first tap asks the system to add SureMerchantAdminReceiver as
        // device admin and waits for the result.
        activity.activateLicenseButton.performClick();
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, request.getAction());
        assertEquals(new ComponentName(app, SureMerchantAdminReceiver.class),
                request.getParcelableExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN));

        // The user accepts: the admin is active when the request returns.
        shadowOf((DevicePolicyManager) app.getSystemService(Context.DEVICE_POLICY_SERVICE))
                .setActiveAdmin(new ComponentName(app, SureMerchantAdminReceiver.class));
        // Once the admin is active when the result arrives, the button switches from the admin
        // request to licence activation.
        shadowOf(activity).receiveResult(request, android.app.Activity.RESULT_OK, null);
        assertEquals(activity.getString(R.string.activatelicense), activity.activateLicenseButton.getText().toString());

        // A second 9-second idle keeps this tap past the 8-second spacing from the first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        activity.activateLicenseButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The licence flag was never set in this test, so activation is refused with the licence
        // error and the form stays hidden.
        assertEquals(activity.getString(R.string.LICENSE_ACTIVATION_ERROR_MSG), latestDialogMessage());
        assertEquals(View.GONE, activity.loginParentLayout.getVisibility());
    }

    @Test
    public void dealerEnrollmentReturnsTheNewStoreCodeToTheForm() {
        provisionDevice();
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The stored promoter location (12.97, 77.59) is what the enrolment page later reads
        // through the bridge as the latitude "12.97".
        GcPreferenceStore.getInstance().setPromoterAddressLocation(
                NachDocumentManager.getInstance().toJsonAddress(Address.builder().geoLat(12.97).geoLon(77.59).build()));
        SamsungSureLoginActivity activity = Robolectric.buildActivity(SamsungSureLoginActivity.class).setup().get();
        activity.storeIdInput.setText("NEW1");

        // Register opens the admin web page for result with request code 1321, passing the typed
        // code as DMSCODE and the new-enrolment launch type.
        activity.registerButton.performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1321, started.requestCode);
        assertEquals("NEW1", started.intent.getStringExtra("DMSCODE"));
        assertEquals("LAUNCH_TYPE_NEW_ENROLLMENT", started.intent.getStringExtra("LAUNCHTYPE"));

        // The page calls setEnrolmentDone through the bridge once the dealer is registered.
        SamsungSureAdminWebViewActivity page = Robolectric.buildActivity(SamsungSureAdminWebViewActivity.class, started.intent).setup().get();
        // Building the page from the same intent fills the bridge with the dealer code and the
        // location stored above.
        assertEquals("NEW1", JsBridge.getInstance().getDmsCode());
        assertEquals("12.97", JsBridge.getInstance().getLatitude());
        // Acts as the page reporting the new store code; idling lets the page finish with its
        // result.
        JsBridge.getInstance().setEnrolmentDone("STORE77");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());

        // Robolectric does not route one activity's result to another, so the page's result code
        // and intent are handed back by hand.
        shadowOf(activity).receiveResult(started.intent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        assertEquals("STORE77", activity.storeIdInput.getText().toString());
        // The returned code fills the store field and the enrolment view is hidden.
        assertEquals(View.GONE, activity.dealerEnrollView.getVisibility());
    }
}
