/*
 * Runs the enrolment activity with the process-wide Philippine flag on and checks the steps a
 * purchase with this partner tag takes after its offer. Each test sets the flag and creates the
 * purchase at its own state on a local backend object. It then opens the activity through
 * SignedInPurchase.open, which picks the flow from the partner tag. tearDown restores the flag to
 * its build value and stops the backend. The KYC test picks a radio option, answers the started
 * KYC activity with OK and expects the address step to be skipped. The agreement test waits for
 * the agreement page and its OTP, signs, and expects the pre-delivery step.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.kyc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.RadioButton;

import com.google.gson.JsonObject;
import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.SignedInPromoter;
import com.samsung.android.sure.merchant.domain.model.NbfcTagEnum;
import com.samsung.android.sure.merchant.presentation.view.activity.PhilippinesKYCActivity;
import com.samsung.android.sure.merchant.presentation.view.activity.SamsungSureCustomerEnrollmentActivity;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.agreements.PhilippinesLoanAgreementsFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.imeiassign.V2IMEIValidationFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.predo.PreDoFragment;
import com.samsung.android.sure.merchant.standin.BackendStandIn;
import com.samsung.android.sure.merchant.standin.SaleOrder;
import com.samsung.android.sure.merchant.standin.SignedInPurchase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import unnamed.BuildFlags;
import unnamed.GcPreferenceStore;
import unnamed.KycStep;
import unnamed.NachDocumentManager;

/**
 * The Philippine (UNIONBANKPH) sale after the offers: UnionBank's KYC where the chart has the
 * Aadhaar e-KYC step, and UnionBank's loan agreement where the chart has the loan agreement.
 */
@RunWith(RobolectricTestRunner.class)
public class PhilippinesKycAndAgreementTest {
    private BackendStandIn backend;
    private SamsungSureCustomerEnrollmentActivity activity;

    /** Opens the enrolment activity with the Philippine flow, the purchase at its stored state. */
    private void open() {
        // Must be called after the flag and the backend are set, since the activity opens at the
        // purchase's stored state.
        activity = SignedInPurchase.open(NbfcTagEnum.UNIONBANKPH, "NORMAL");
    }

    @After
    public void tearDown() throws Exception {
        // isPhilippines is a static field the tests overwrite. It is restored from IS_PHILIPPINES
        // so that later tests in the same process do not run the Philippine flow.
        BuildFlags.isPhilippines = BuildFlags.IS_PHILIPPINES;
        backend.stop();
        NachDocumentManager.getInstance().setApplicationId("");
    }

    @Test
    public void unionBankKycRunsAfterTheOfferAndItsSuccessLeadsPastIndiasAddressStepToTheImeiStep() throws Exception {
        // The flag is set before the purchase is created and the activity is opened, so both see
        // the Philippine flow.
        BuildFlags.isPhilippines = true;
        backend = SignedInPurchase.begin("UNIONBANKPH", KycStep.OFFER_SELECTED.getCode(), "NORMAL");
        NachDocumentManager.getInstance().setApplicationId("");
        // What the identity form and the questions left on the purchase: the customer and the address.
        SignedInPurchase.leftOnThePurchase(backend, "Maria", "Santos", "12#Rizal St#San Roque", "Iloilo City", "5000");
        open();
        // The message argument prints the actual step, so a failure shows which fragment opened
        // instead.
        assertTrue(String.valueOf(SaleOrder.step(activity)), SaleOrder.step(activity) instanceof UBKycVerificationFragment);

        ((RadioButton) activity.findViewById(R.id.rbChooseKBJDipCheck)).setChecked(true);
        // rbChooseKBJDipCheck is checked first, so the click on btnNext goes on to the launch the
        // next line waits for.
        activity.findViewById(R.id.btnNext).performClick();
        ShadowActivity.IntentForResult kyc = SaleOrder.waitStartedForResult(activity, PhilippinesKYCActivity.class);

        assertEquals(0, kyc.intent.getIntExtra("kyc_type", -1));
        // The step writes a value containing the purchase id and DEFAULT into the singleton's
        // application id. This is the same path shape the KYC links use.
        assertTrue(NachDocumentManager.getInstance().getApplicationIdValue().contains(SignedInPurchase.PURCHASE_ID + "/DEFAULT"));
        assertEquals("DEFAULT", backend.records("purchases").get(SignedInPurchase.PURCHASE_ID)
                .getAsJsonObject("kyc").getAsJsonObject("kycOption").get("tag").getAsString());

        // The questions took the address: India's address step (Aadhaar address, Indian states) is passed.
        SaleOrder.answerOk(activity, kyc, new Intent().putExtra("kyc_type", 0), V2IMEIValidationFragment.class);

        assertTrue(String.valueOf(SaleOrder.step(activity)), SaleOrder.step(activity) instanceof V2IMEIValidationFragment);
        // The state is ADDRESS_SUBMITTED rather than AADHAAR_VERIFIED, matching the skipped
        // address step.
        assertEquals(KycStep.ADDRESS_SUBMITTED.getCode(), GcPreferenceStore.getInstance().getPurchaseStateCode());
    }

    @Test
    public void unionBanksAgreementPageShowsAndItsSignatureWithTheOtpMovesTheSaleOn() throws Exception {
        BuildFlags.isPhilippines = true;
        // SaleOrder.begin creates the purchase at OFFER_VERIFIED together with an order. The test
        // only passes the third argument through.
        backend = SaleOrder.begin("UNIONBANKPH", KycStep.OFFER_VERIFIED.getCode(), "490154203237518");
        // This is kept as a live object: the waits and checks below read the fields the backend
        // adds to it, namely agreementOtp, signedOff and committed.
        JsonObject order = SaleOrder.order(backend);
        open();
        // Waits for both the OTP the agreement sends and the WebView's first load, since either
        // one can finish last.
        SignedInPromoter.waitFor(() -> order.has("agreementOtp")
                && shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl() != null);
        assertTrue(String.valueOf(SaleOrder.step(activity)), SaleOrder.step(activity) instanceof PhilippinesLoanAgreementsFragment);
        // replaceAll strips any trailing slashes from the base URL, so exactly one slash precedes
        // agreements. For example, <base>/ gives <base>/agreements/<purchase id>/<order id>.
        assertEquals(BuildFlags.MERCHANT_BASE_URL.replaceAll("/+$", "") + "/agreements/" + SignedInPurchase.PURCHASE_ID + "/" + SaleOrder.ORDER_ID,
                shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl());

        // The customer accepts, signs with the OTP the agreement sent, and the copy goes to the email.
        SaleOrder.signAgreement(activity, order.get("agreementOtp").getAsString());
        SignedInPromoter.waitFor(() -> SaleOrder.step(activity) instanceof PreDoFragment);

        // Signing with the sent OTP leaves both signedOff and committed set to true on the order.
        assertTrue(order.get("signedOff").getAsBoolean());
        assertTrue(order.get("committed").getAsBoolean());
        // India's bank account (IFSC) and e-mandate steps are passed: the pre-delivery order follows.
        assertTrue(SaleOrder.step(activity) instanceof PreDoFragment);
    }
}
