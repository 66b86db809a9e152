/*
 * Robolectric tests that walk an HDB phone purchase through its own steps against a
 * BackendStandIn: the identity form, consent with an OTP dialog, the Aadhaar e-KYC result, the
 * additional details and the key facts page. The open overloads start the backend at a chosen
 * state, optionally add an order for a device, pick the flow and open the enrolment activity.
 * Tests then act on views directly or through the SaleOrder helpers. Every check is made on the
 * records the backend kept, the requests it received, the values in GcPreferenceStore and the
 * fragment the sale shows. Because the identity form and the consent ignore a second submit within
 * ten seconds, tests advance the main looper clock before clicking again.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.demographics;

import static com.samsung.android.sure.merchant.standin.SaleOrder.error;
import static com.samsung.android.sure.merchant.standin.SaleOrder.pick;
import static com.samsung.android.sure.merchant.standin.SaleOrder.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.SignedInPromoter;
import com.samsung.android.sure.merchant.domain.model.NbfcTagEnum;
import com.samsung.android.sure.merchant.presentation.view.activity.SamsungSureCustomerEnrollmentActivity;
import com.samsung.android.sure.merchant.presentation.view.activity.SamsungSureKYCActivity;
import com.samsung.android.sure.merchant.presentation.view.fragment.psupports.ConsentFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.agreements.KfsAgreementFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.autodebit.EMandateRegistrationFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.kyc.AadhaarEKycPassCodeVerificationFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.offer.OffersListFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.userupdate.VerifyIdentityHdbFragment;
import com.samsung.android.sure.merchant.standin.BackendStandIn;
import com.samsung.android.sure.merchant.standin.KycStandIn;
import com.samsung.android.sure.merchant.standin.SaleOrder;
import com.samsung.android.sure.merchant.standin.SignedInPurchase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import unnamed.GcPreferenceStore;
import unnamed.KycStep;

/**
 * An HDB purchase's own steps: after the phone, the HDB identity form (PAN, date of birth), its
 * consent and the customer's OTP lead to the Aadhaar e-KYC, whose address the sale reads on with;
 * after the e-KYC the additional
 * details (names, work, income) reach the stand-in and the sale goes on to the offers.
 */
@RunWith(RobolectricTestRunner.class)
public class HdbStepsTest {
    private BackendStandIn backend;
    private SamsungSureCustomerEnrollmentActivity activity;

    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    /**
     * Without an IMEI no order is added, which is enough for every step before the key facts page.
     */
    private void open(String reached) throws Exception {
        open(reached, null);
    }

    /**
     * An HDB phone purchase at that state, its flow (V2HDBStateChart) picked as the sale start
     * picks it; with its order when the device's IMEI is given.
     */
    private void open(String reached, String imei) throws Exception {
        // Starts the backend with an HDB purchase of the NORMAL type at the given state; it must
        // exist before the activity opens.
        backend = SignedInPurchase.begin("HDB", reached, "NORMAL");
        if (imei != null) {
            // Adds an order for that device to the purchase; only the key facts test passes an
            // IMEI.
            SaleOrder.add(backend, imei);
        }
        GcPreferenceStore.getInstance().setMobileNumber("919876543210");
        // The flow is picked before the activity is created, and the same NORMAL type is used in
        // all three calls.
        SignedInPurchase.pickFlow(NbfcTagEnum.HDB, "NORMAL", false);
        activity = SignedInPurchase.enrolment("NORMAL");
        // Runs the work the activity posted while starting, so the first step is on screen before
        // the test looks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The device list of the purchase (OTP verified): the first phone is picked. */
    private void pickFirstPhone() throws Exception {
        // OTP_VERIFIED brings the sale back at the device list, from which the first phone is
        // chosen.
        open(KycStep.OTP_VERIFIED.getCode());
        SignedInPurchase.pickFirstPhone(activity);
    }

    /** Next on the identity form, past the 10 s between two submits. */
    private void next() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        // Each click is followed by idle so the errors or requests it causes are in place before
        // the assertions.
        activity.findViewById(R.id.verify_identity_next_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void anHdbPhoneGetsTheHdbFormThenConsentAndOtpLeadToAadhaarKycWhoseAddressTheSaleGoesOnWith() throws Exception {
        pickFirstPhone();
        // Registers the Aadhaar holder whose address the e-KYC gives back; Kolkata is later read
        // from the purchase into preferences.
        KycStandIn.addAadhaarHolder(backend, "9876543210", "4 Park Street", "Kolkata", "West Bengal", 700016);
        assertTrue(SaleOrder.step(activity) instanceof VerifyIdentityHdbFragment);
        // The phone field comes filled with ten digits, without the 91 kept in preferences.
        assertEquals("9876543210", ((TextView) activity.findViewById(R.id.phone_number_input)).getText().toString());

        type(activity, R.id.pan_input, "ABCDE1234F");
        type(activity, R.id.dob_view, "5/3/1990");
        type(activity, R.id.email_input, "asha@example.com");
        next();
        // The form is hidden only once the identity was accepted and sent.
        SignedInPromoter.waitFor(() -> activity.findViewById(R.id.form_layout).getVisibility() == View.GONE);
        // The backend keeps the identity under a user object nested inside the purchase's user.
        JsonObject user = backend.records("purchases").get(SignedInPurchase.PURCHASE_ID).getAsJsonObject("user").getAsJsonObject("user");
        assertEquals(String.valueOf(user), "ABCDE1234F", user.get("PAN").getAsString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.consent_layout).getVisibility());

        // Continue with the consent box unchecked sends no OTP, which the empty otp records show.
        activity.findViewById(R.id.continue_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(backend.records("otp").isEmpty());
        ((CheckBox) activity.findViewById(R.id.consent_check_box)).setChecked(true);
        activity.findViewById(R.id.continue_button).performClick();
        // The OTP dialog is a DialogFragment tagged otp; it appears after the OTP request is
        // answered.
        SignedInPromoter.waitFor(() -> activity.getFragmentManager().findFragmentByTag("otp") != null);

        View dialog = ((DialogFragment) activity.getFragmentManager().findFragmentByTag("otp")).getDialog().getWindow().getDecorView();
        // The OTP is read from what the backend generated for this purchase, so the test types the
        // right one.
        String otp = backend.records("otp").get(SignedInPurchase.PURCHASE_ID).get("OTP").getAsString();
        ((TextView) dialog.findViewById(R.id.otp_input)).setText(otp);
        dialog.findViewById(R.id.confirm_button).performClick();
        SignedInPromoter.waitFor(() -> SaleOrder.step(activity) instanceof AadhaarEKycPassCodeVerificationFragment);

        // Confirming records the verified mobile number on the purchase and sets the state
        // CONSENT_OTP_VERIFIED in preferences.
        assertEquals("9876543210", backend.records("purchases").get(SignedInPurchase.PURCHASE_ID).get("mobileVerified").getAsString());
        assertEquals("CONSENT_OTP_VERIFIED", GcPreferenceStore.getInstance().getPurchaseStateCode());

        // The e-KYC gives the server the address of the customer's Aadhaar; the app reads it with the purchase.
        activity.findViewById(R.id.next_button).performClick();
        // Waits for the KYC activity started for result, answers it OK with an empty Intent, then
        // waits for HDBAdditionalDetailsFragment.
        SaleOrder.answerOk(activity, SaleOrder.waitStartedForResult(activity, SamsungSureKYCActivity.class),
                new Intent(), HDBAdditionalDetailsFragment.class);
        // The city comes from the address added by addAadhaarHolder, which the app read with the
        // purchase after the e-KYC.
        assertEquals("Kolkata", GcPreferenceStore.getInstance().getCity());
        assertTrue(SaleOrder.step(activity) instanceof HDBAdditionalDetailsFragment);
    }

    /**
     * A sale resumed at the HDB consent (user info sent): agreeing sends the customer's OTP, and
     * the verified OTP takes the sale on to the Aadhaar e-KYC, without asking for the identity again.
     */
    @Test
    public void theConsentOtpTakesAResumedSaleOnToAadhaarKyc() throws Exception {
        // At USER_INFO_UPDATED the sale opens on the consent screen, not the identity form.
        open(KycStep.USER_INFO_UPDATED.getCode());
        assertTrue(SaleOrder.step(activity) instanceof ConsentFragment);
        ((CheckBox) activity.findViewById(R.id.agree_check_box)).setChecked(true);
        // Moves the clock past the wait before the first agree is accepted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        activity.findViewById(R.id.continue_button).performClick();
        SignedInPromoter.waitFor(() -> activity.getFragmentManager().findFragmentByTag("otp") != null);

        View dialog = ((DialogFragment) activity.getFragmentManager().findFragmentByTag("otp")).getDialog().getWindow().getDecorView();
        ((TextView) dialog.findViewById(R.id.otp_input)).setText(backend.records("otp").get(SignedInPurchase.PURCHASE_ID).get("OTP").getAsString());
        // The customer reads and types the OTP: more than the 10 s the consent waits between two agrees.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        dialog.findViewById(R.id.confirm_button).performClick();
        SignedInPromoter.waitFor(() -> SaleOrder.step(activity) instanceof AadhaarEKycPassCodeVerificationFragment);

        assertTrue(SaleOrder.step(activity) instanceof AadhaarEKycPassCodeVerificationFragment);
        // Exactly one POST to subcreditvalidation shows the confirm was sent once, not repeated by
        // a second click.
        assertEquals(1, backend.received.stream().filter(r -> r.getPath().endsWith("/subcreditvalidation") && "POST".equals(r.getMethod())).count());
    }

    /** The form sends nothing until the PAN reads as a PAN and the customer is of age. */
    @Test
    public void theHdbFormRefusesABadPanOrAnUnderageCustomer() throws Exception {
        pickFirstPhone();
        // Nine characters are refused for length.
        type(activity, R.id.pan_input, "ABCDE1234");
        type(activity, R.id.dob_view, "5/3/1990");
        next();
        assertEquals(activity.getString(R.string.pan_number_digit_not_match), error(activity, R.id.pan_input).toString());

        // Ten characters, but the last is a digit, so it fails the PAN pattern instead of the
        // length.
        type(activity, R.id.pan_input, "ABCDE12345");
        next();
        assertEquals(activity.getString(R.string.pan_number_digit_not_valid), error(activity, R.id.pan_input).toString());

        type(activity, R.id.pan_input, "ABCDE1234F");
        // A birth year ten years before the current year makes the customer under age whatever day
        // the test runs.
        type(activity, R.id.dob_view, "5/3/" + (java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) - 10));
        next();
        // The valid PAN clears its error, so the only fault left is the age.
        assertNull(error(activity, R.id.pan_input));
        assertEquals(activity.getString(R.string.dmi_age_error), error(activity, R.id.dob_view).toString());
        // Across all three tries nothing reached the user endpoint.
        assertTrue(backend.received.stream().noneMatch(r -> r.getPath().endsWith("/user")));
    }

    /**
     * After the e-KYC: a self-employed customer names the business in the free-text field (the
     * employer is sent as "Others"), and a spouse's names go as the spouse's, not the father's.
     */
    @Test
    public void theAdditionalDetailsReachTheStandInAndTheSaleGoesOnToTheOffers() throws Exception {
        // At AADHAAR_VERIFIED the sale resumes on HDB's additional details screen.
        open(KycStep.AADHAAR_VERIFIED.getCode());
        assertTrue(SaleOrder.step(activity) instanceof HDBAdditionalDetailsFragment);
        type(activity, R.id.panName, "ASHA RAO");
        type(activity, R.id.fatherName, "Ravi");
        type(activity, R.id.fatherLastName, "Rao");
        type(activity, R.id.motherMaidenName, "Kumar");
        // Relationship index 1 makes the names typed as the father's go out as the spouse's.
        pick(activity, R.id.relationShip, 1);
        // Employment type index 1 makes the free-text employer name required.
        pick(activity, R.id.employmentType, 1);
        pick(activity, R.id.educationalQualification, 3);
        pick(activity, R.id.profession, 3);
        pick(activity, R.id.incomeRange, 2);

        activity.findViewById(R.id.submitButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Submit with that field empty marks it required and sends no answers.
        assertEquals(activity.getString(R.string.error_field_required), error(activity, R.id.employerNameOthers).toString());
        assertTrue(backend.received.stream().noneMatch(r -> r.getPath().endsWith("/answers")));

        type(activity, R.id.employerNameOthers, "Rao Tailors");
        activity.findViewById(R.id.submitButton).performClick();
        SignedInPromoter.waitFor(() -> SaleOrder.step(activity) instanceof OffersListFragment);

        JsonObject answers = backend.records("purchases").get(SignedInPurchase.PURCHASE_ID).getAsJsonObject("answers");
        assertEquals(String.valueOf(answers), "ASHA RAO", answers.get("panName").getAsString());
        assertEquals("Ravi", answers.get("spouseName").getAsString());
        // The father's name is sent as an empty string, not left out.
        assertEquals("", answers.get("fatherName").getAsString());
        assertEquals("Others", answers.get("employerName").getAsString());
        assertEquals("Rao Tailors", answers.get("employerNameOthers").getAsString());
        // Qualification index 3 is sent as Graduate.
        assertEquals("Graduate", answers.get("educationLevel").getAsString());
        assertEquals(KycStep.CREDIT_REQUESTED.getValue(), GcPreferenceStore.getInstance().getPurchaseStateCode());
        assertTrue(SaleOrder.step(activity) instanceof OffersListFragment);
    }

    /** After the offers HDB's key facts page opens; once the customer has signed it there, Next goes on to the e-mandate. */
    @Test
    public void theKeyFactsPageOpensAndOnceSignedThereTheSaleGoesOnToTheEMandate() throws Exception {
        // OFFER_SELECTED with an order for this device opens on the key facts page.
        open(KycStep.OFFER_SELECTED.getCode(), "490154203237518");
        assertTrue(SaleOrder.step(activity) instanceof KfsAgreementFragment);
        WebView page = activity.findViewById(R.id.webView);
        SignedInPromoter.waitFor(() -> shadowOf(page).getLastLoadedUrl() != null);
        // The page loads the key facts URL ending in /kfs/ and the purchase id; Next stays
        // disabled until it is signed.
        assertTrue(shadowOf(page).getLastLoadedUrl(), shadowOf(page).getLastLoadedUrl().endsWith("/kfs/" + SignedInPurchase.PURCHASE_ID));
        assertFalse(activity.findViewById(R.id.next_button_kfs).isEnabled());

        // Navigating the WebView to the success page with status Success is what enables Next.
        assertTrue(SaleOrder.goTo(page, "https://stage.merchant-portal.example/static/success.html?status=Success"));
        assertTrue(activity.findViewById(R.id.next_button_kfs).isEnabled());
        SaleOrder.click(activity, R.id.next_button_kfs);

        // Next goes on straight to the e-mandate without waiting.
        assertTrue(SaleOrder.step(activity) instanceof EMandateRegistrationFragment);
    }
}
