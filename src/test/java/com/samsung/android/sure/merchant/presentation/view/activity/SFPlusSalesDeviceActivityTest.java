/*
 * Tests enrolling this phone as a store's sales device. On start, the screen asks the backend to
 * send an OTP and shows the OTP form. A correct OTP brings up the register form, whose button
 * commits the device and opens the home screen. The backend keys device records by the ANDROID_ID
 * written in setUp, and device() reads the OTP and the final state from there. The helpers poll,
 * because requests finish off the test thread, and the third test shows that an already enrolled
 * device skips the OTP and is updated.
 */
package com.samsung.android.sure.merchant.presentation.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.SignedInPromoter;
import com.samsung.android.sure.merchant.standin.BackendStandIn;
import com.samsung.android.sure.merchant.standin.SalesDeviceStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.GcPreferenceStore;
import unnamed.ProgressDialogHelper;

@RunWith(RobolectricTestRunner.class)
public class SFPlusSalesDeviceActivityTest {

    /**
     * A fixed ID lets byAndroidId find the same device record the screen registered.
     */
    private static final String ANDROID_ID = "a1b2c3d4e5f60718";

    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = SignedInPromoter.signIn("STORE01", "secret1");
        // The progress dialog is kept in a static field; one left by an earlier test belongs to a gone screen.
        ProgressDialogHelper.progressDialog = null;
        // Written into Settings.Secure, so the screen reads this value as the device's ID.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, ANDROID_ID);
        // The push token the registration is expected to carry. The third test changes it to see
        // the update.
        GcPreferenceStore.getInstance().setPushMsgDeviceToken("fcm-token-1");
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    /** Waits for the next screen started (intents without a component skipped); its class, or null. */
    private static String waitForNextScreen() throws InterruptedException {
        // A one-element array lets the lambda record the class name, since locals it captures must
        // be effectively final.
        String[] found = {null};
        SignedInPromoter.waitFor(() -> {
            Intent next;
            // Each poll drains started intents until one with a component appears, dropping those
            // without one. The loop stops once found is set, so later intents stay queued.
            while (found[0] == null
                    && (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (next.getComponent() != null) {
                    found[0] = next.getComponent().getClassName();
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Starts the screen and waits until the OTP has been sent. */
    private SFPlusSalesDeviceActivity startAndWaitForOtp() throws InterruptedException {
        SFPlusSalesDeviceActivity activity = Robolectric.buildActivity(SFPlusSalesDeviceActivity.class).setup().get();
        // The OTP message view becoming visible is taken as the sign that the send-OTP request has
        // returned.
        SignedInPromoter.waitFor(() -> activity.otpMessageView.getVisibility() == View.VISIBLE);
        return activity;
    }

    /** The latest dialog on screen that is not the progress dialog, or null. */
    private static Dialog messageDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A progress dialog, no dialog or a dismissed one all count as none, so waiting on this
        // skips the spinner shown while requests run.
        return dialog instanceof ProgressDialog || dialog == null || !dialog.isShowing() ? null : dialog;
    }

    private JsonObject device() {
        return SalesDeviceStandIn.byAndroidId(backend, ANDROID_ID);
    }

    @Test
    public void enrolmentWithTheRightOtpCommitsTheDeviceAndOpensHome() throws Exception {
        SFPlusSalesDeviceActivity activity = startAndWaitForOtp();
        assertEquals(View.VISIBLE, activity.validateOtpLayout.getVisibility());
        // The message must name the dealer contact the backend holds for the signed-in store.
        assertEquals("An OTP has been sent by SMS to the dealer registered with store01@dealer.example.",
                activity.otpMessageView.getText().toString());

        // The correct OTP is read straight from the backend's device record.
        activity.otpEditText.setText(device().get("otp").getAsString());
        activity.validateOtpButton.performClick();
        // Only a successful validation swaps the OTP form for the register form.
        SignedInPromoter.waitFor(() -> activity.registerDeviceLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.validateOtpLayout.getVisibility());

        activity.registerDeviceButton.performClick();

        assertEquals(SamsungFinanceHomeActivity.class.getName(), waitForNextScreen());
        assertTrue(activity.isFinishing());
        JsonObject device = device();
        // Registration moves the device to ENROLLED and stores the push token under details.
        assertEquals("ENROLLED", device.get("deviceState").getAsString());
        assertEquals("fcm-token-1", device.getAsJsonObject("details").get("deviceToken").getAsString());
        // The device code and ID the backend assigned must also be kept in GcPreferenceStore.
        assertEquals(device.get("deviceCode").getAsString(), GcPreferenceStore.getInstance().getRegisterDeviceCode());
        assertEquals(device.get("deviceId").getAsString(), GcPreferenceStore.getInstance().getRegisterDeviceId());
    }

    @Test
    public void shortOtpIsRefusedOnScreenAndWrongOtpShowsTheServerError() throws Exception {
        SFPlusSalesDeviceActivity activity = startAndWaitForOtp();
        // Counting requests before the short OTP lets the test prove that the 3-digit entry never
        // reaches the backend.
        int sent = backend.received.size();

        activity.otpEditText.setText("123");
        activity.validateOtpButton.performClick();
        // A 3-digit code fails the screen's own length check and sets an error on the field.
        assertEquals(activity.getString(R.string.invalid_verification_code_error), activity.otpEditText.getError().toString());
        assertEquals(sent, backend.received.size());

        String otp = device().get("otp").getAsString();
        // Builds a wrong OTP of the same length by changing only the first digit: 9 becomes 0 and
        // anything else becomes 9, so 482913 becomes 982913.
        String wrong = (otp.charAt(0) == '9' ? "0" : "9") + otp.substring(1);
        activity.otpEditText.setText(wrong);
        activity.validateOtpButton.performClick();
        // A wrong OTP passes the length check, so the request is sent and the backend's refusal
        // arrives as a dialog.
        SignedInPromoter.waitFor(() -> messageDialog() != null);

        Dialog dialog = messageDialog();
        assertNotNull(dialog);
        assertEquals(activity.getString(R.string.text_please_enter_the_valid_otp),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // After the refusal, the OTP form stays up, the register form stays hidden and the device
        // record stays in INIT.
        assertEquals(View.VISIBLE, activity.validateOtpLayout.getVisibility());
        assertEquals(View.GONE, activity.registerDeviceLayout.getVisibility());
        assertEquals("INIT", device().get("deviceState").getAsString());
        assertEquals("", GcPreferenceStore.getInstance().getRegisterDeviceCode());
    }

    @Test
    public void anEnrolledDeviceSkipsTheOtpAndIsUpdated() throws Exception {
        // The first screen enrols the device fully, so the second start finds it already enrolled.
        SFPlusSalesDeviceActivity first = startAndWaitForOtp();
        first.otpEditText.setText(device().get("otp").getAsString());
        first.validateOtpButton.performClick();
        SignedInPromoter.waitFor(() -> first.registerDeviceLayout.getVisibility() == View.VISIBLE);
        first.registerDeviceButton.performClick();
        assertEquals(SamsungFinanceHomeActivity.class.getName(), waitForNextScreen());
        // A new token before the second start lets the test see that the update sends the current
        // token.
        GcPreferenceStore.getInstance().setPushMsgDeviceToken("fcm-token-2");

        SFPlusSalesDeviceActivity again = Robolectric.buildActivity(SFPlusSalesDeviceActivity.class).setup().get();
        // An enrolled device goes straight to the register form, and its button now reads as an
        // update.
        SignedInPromoter.waitFor(() -> again.registerDeviceLayout.getVisibility() == View.VISIBLE);

        assertEquals(View.GONE, again.validateOtpLayout.getVisibility());
        assertEquals(again.getString(R.string.updatedevice_title), again.registerDeviceButton.getText().toString());
        again.registerDeviceButton.performClick();

        assertEquals(SamsungFinanceHomeActivity.class.getName(), waitForNextScreen());
        // There is still one record: the update changed the device found by its Android ID and did
        // not add a second one.
        assertEquals(1, backend.records(SalesDeviceStandIn.DEVICES).size());
        assertEquals("fcm-token-2", device().getAsJsonObject("details").get("deviceToken").getAsString());
    }
}
