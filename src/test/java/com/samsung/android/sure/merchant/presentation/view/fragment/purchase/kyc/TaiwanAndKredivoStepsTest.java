/*
 * Covers two country variants of the enrolment flow, each switched on through a static flag before
 * the shared open helper builds the activity. open creates the purchase, with an order when asked,
 * and picks the partner's flow the same way the sale start does. It then builds the activity and
 * drains its startup launches. The Indonesian test registers a KYC app for a link, checks the VIEW
 * intent and answers it with OK. The Taiwanese helpers wait for the agreement OTP, fill in the OTP
 * field and consent box, and click next. They check that a missing consent or a wrong OTP leaves
 * the order unsigned.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.kyc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.SignedInPromoter;
import com.samsung.android.sure.merchant.domain.model.NbfcTagEnum;
import com.samsung.android.sure.merchant.presentation.view.activity.SamsungSureCustomerEnrollmentActivity;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.agreements.TaiwanESignAgreementFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.imeiassign.V2IMEIValidationFragment;
import com.samsung.android.sure.merchant.standin.BackendStandIn;
import com.samsung.android.sure.merchant.standin.SaleOrder;
import com.samsung.android.sure.merchant.standin.SignedInPurchase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import unnamed.BuildFlags;
import unnamed.GcPreferenceStore;
import unnamed.KycStep;
import unnamed.NachDocumentManager;

/**
 * Indonesia (KREDIVO) where the India sale runs the Aadhaar e-KYC: the KYC link opens Kredivo's KYC
 * app, whose success moves the sale on; and Taiwan's agreement, signed by the customer's mobile OTP
 * instead of the loan agreement screen, refused without consent or with a wrong OTP.
 */
@RunWith(RobolectricTestRunner.class)
public class TaiwanAndKredivoStepsTest {
    private BackendStandIn backend;
    private SamsungSureCustomerEnrollmentActivity activity;

    @After
    public void tearDown() throws Exception {
        BuildFlags.isTaiwan = false;
        BuildFlags.isIndonesia = BuildFlags.IS_INDONESIA;
        NachDocumentManager.getInstance().setApplicationId("");
        // backend is still null if a test fails before open runs, so the stop call is guarded.
        if (backend != null) {
            backend.stop();
        }
    }

    /** The partner's purchase at that state (with its order when imei is given), its flow picked as the sale start picks it. */
    private void open(NbfcTagEnum partner, KycStep reached, boolean withOrder) throws Exception {
        // SaleOrder.begin also creates an order for the purchase, while the plain begin creates
        // none.
        backend = withOrder ? SaleOrder.begin(partner.name(), reached.getCode(), "490154203237518")
                : SignedInPurchase.begin(partner.name(), reached.getCode(), "NORMAL");
        // The flow is picked before the activity is built, so setup already uses this partner's
        // flow.
        SignedInPurchase.pickFlow(partner, "NORMAL", false);
        // As in the other link-opening test, the empty loop that follows removes every queued
        // launch, so later checks see only the launches that come from clicks.
        activity = Robolectric.buildActivity(SamsungSureCustomerEnrollmentActivity.class).setup().get();
        // The permission requests the screens start on their way in.
        while (shadowOf(activity).getNextStartedActivityForResult() != null) {
        }
    }

    @Test
    public void kredivosKycLinkOpensItsKycAppAndItsSuccessLeadsToTheImeiStep() throws Exception {
        BuildFlags.isIndonesia = true;
        NachDocumentManager.getInstance().setApplicationId("");
        open(NbfcTagEnum.KREDIVO, KycStep.OFFER_SELECTED, false);
        // The returned purchase object is read again later for the KYC option tag that the click
        // records on it.
        JsonObject purchase = SignedInPurchase.leftOnThePurchase(backend, "Budi", "Jl. Asia Afrika 8");
        String link = BuildFlags.MERCHANT_BASE_URL + "/kyc/" + SignedInPurchase.PURCHASE_ID + "/DEFAULT";
        // Registers an app for the link, so the click's VIEW intent has a handler.
        SaleOrder.kycAppInstalled(activity, link);
        // This compares exact classes rather than using instanceof, so a subclass of the step
        // would fail the check.
        assertEquals(KredivoKycVerificationFragment.class, SaleOrder.step(activity).getClass());

        activity.findViewById(R.id.next_button).performClick();
        ShadowActivity.IntentForResult opened = SaleOrder.waitStartedForResult(activity, null);
        assertEquals(link, opened.intent.getDataString());
        assertEquals("DEFAULT", purchase.getAsJsonObject("kyc").getAsJsonObject("kycOption").get("tag").getAsString());

        // The address the questions took is kept: India's address step is passed.
        SaleOrder.answerOk(activity, opened, new Intent(), V2IMEIValidationFragment.class);
        assertTrue(SaleOrder.step(activity) instanceof V2IMEIValidationFragment);
        // The state code is ADDRESS_SUBMITTED because the address step was skipped.
        assertEquals("ADDRESS_SUBMITTED", GcPreferenceStore.getInstance().getPurchaseStateCode());
    }

    /** Taiwan's agreement screen, with the OTP it sent to the customer's mobile. */
    private JsonObject openTaiwanAgreement() throws Exception {
        BuildFlags.isTaiwan = true;
        open(NbfcTagEnum.AFTEE, KycStep.OFFER_VERIFIED, true);
        // Waits for both the OTP record the backend stores for the purchase and btnNext becoming
        // enabled; a click before then would hit a disabled button.
        SignedInPromoter.waitFor(() -> backend.records("otp").get(SignedInPurchase.PURCHASE_ID) != null
                && activity.findViewById(R.id.btnNext).isEnabled());
        assertTrue(SaleOrder.step(activity) instanceof TaiwanESignAgreementFragment);
        // Returns the live OTP record. The test reads the correct code from it and later checks it
        // for a verified field.
        return backend.records("otp").get(SignedInPurchase.PURCHASE_ID);
    }

    /**
     * Both inputs are set before the single click, so each call tests one combination of OTP and
     * consent.
     */
    private void confirm(String otp, boolean consent) {
        ((EditText) activity.findViewById(R.id.otpInput)).setText(otp);
        ((CheckBox) activity.findViewById(R.id.consentCheckBox)).setChecked(consent);
        activity.findViewById(R.id.btnNext).performClick();
    }

    @Test
    public void withoutConsentOrWithAWrongOtpTheOrderStaysUnsigned() throws Exception {
        JsonObject sent = openTaiwanAgreement();

        confirm(sent.get("OTP").getAsString(), false);
        // The toast is shown through the main looper, so the looper is idled before the latest
        // toast is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.please_consent_to_the_terms_to_proceed), ShadowToast.getTextOfLatestToast());
        // Even with the correct OTP, a missing consent stops verification, so the record gains no
        // verified field.
        assertFalse(sent.has("verified"));

        // A wrong OTP with consent given is sent, and the refusal appears as a dialog.
        confirm("000000", true);
        String shown = activity.getString(R.string.text_please_enter_the_valid_otp);
        SignedInPromoter.waitFor(() -> SaleOrder.dialogText().contains(shown));
        assertTrue(SaleOrder.dialogText(), SaleOrder.dialogText().contains(shown));
        // The order stays unsigned, the screen does not change, and the state code remains at
        // OFFER_VERIFIED.
        assertFalse(SaleOrder.order(backend).has("signedOff"));
        assertTrue(SaleOrder.step(activity) instanceof TaiwanESignAgreementFragment);
        assertEquals(KycStep.OFFER_VERIFIED.getCode(), GcPreferenceStore.getInstance().getPurchaseStateCode());
    }
}
