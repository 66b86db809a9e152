/*
 * Walks the express sale for a PREMIUM_MOBILE_SKU purchase from the agreement step to the end. The
 * order made by the checkout is read once from the backend, and every wait polls that same JSON
 * object, so it must be the record the backend updates. The steps are the agreement signed with
 * the OTP recorded on the order, the bank verification, the e-mandate activity answered OK, the
 * IMEI step (an invalid number first, then a valid one) and the pre-delivery screen, which is
 * clicked until the congratulation screen shows. At each stage the test checks what the order
 * holds, in particular that no IMEI is stored before its own step.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.premiumjourney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.SignedInPromoter;
import com.samsung.android.sure.merchant.domain.model.NbfcTagEnum;
import com.samsung.android.sure.merchant.presentation.view.activity.EMandateRegistrationActivity;
import com.samsung.android.sure.merchant.presentation.view.activity.SamsungSureCustomerEnrollmentActivity;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.agreements.LoanAgreementsFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.autodebit.EMandateRegistrationFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.bankdetails.BankDetailsVerificationFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.ending.CongratulationFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.predo.PreDoFragment;
import com.samsung.android.sure.merchant.standin.BackendStandIn;
import com.samsung.android.sure.merchant.standin.SaleOrder;
import com.samsung.android.sure.merchant.standin.SignedInPurchase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.FileWriter;

import unnamed.GcPreferenceStore;
import unnamed.KycStep;
import unnamed.NachDocumentManager;

/**
 * The express (premium) sale from its agreement on, in its chart's order: the agreement is signed
 * before any device is checked, then the bank and the auto-debit; the IMEI step validates the
 * device on the order the checkout created and commits it; the pre-delivery order ends the sale.
 */
@RunWith(RobolectricTestRunner.class)
public class PremiumIMEIValidationFragmentTest {
    /**
     * Fifteen digits, the length of an IMEI; the four-digit value entered later is the rejected
     * case.
     */
    private static final String IMEI = "490154203237518";

    private BackendStandIn backend;

    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    @Test
    public void theAgreementIsSignedBeforeTheDeviceIsValidatedAndCommittedAndThePreDeliveryOrderEndsTheSale() throws Exception {
        // The sale starts with the address already submitted, so the next step is the agreement
        // rather than the KYC.
        backend = SaleOrder.begin("DMI", KycStep.ADDRESS_SUBMITTED.getCode(), null);
        JsonObject order = SaleOrder.order(backend);
        // The premium type is set both on the backend record and in the local preference store
        // before the activity opens.
        backend.records("purchases").get(SignedInPurchase.PURCHASE_ID).addProperty("purchaseType", "PREMIUM_MOBILE_SKU");
        GcPreferenceStore.getInstance().setPurchaseTypeCode("PREMIUM_MOBILE_SKU");
        // Writes a one-entry bank list to the file the bank step reads; try-with-resources closes
        // the writer, so the line is on disk before the activity starts.
        try (FileWriter banks = new FileWriter(NachDocumentManager.getInstance().getBankListFile())) {
            banks.write("State Bank of India\n");
        }
        SamsungSureCustomerEnrollmentActivity activity = SignedInPurchase.open(NbfcTagEnum.DMI, "PREMIUM_MOBILE_SKU", LoanAgreementsFragment.class);
        SignedInPromoter.waitFor(() -> order.has("agreementOtp"));
        // The result of seen is the failure message, so a missing OTP is reported together with
        // what the backend and the activity show.
        assertTrue(SaleOrder.seen(backend, activity), order.has("agreementOtp"));
        SaleOrder.signAgreement(activity, order.get("agreementOtp").getAsString());
        SignedInPromoter.waitFor(() -> SaleOrder.step(activity) instanceof BankDetailsVerificationFragment);
        assertTrue(order.get("signedOff").getAsBoolean());
        // Neither field may exist yet, which proves the agreement is signed before any device is
        // checked.
        assertFalse(order.has("IMEI") || order.has("committed"));

        SaleOrder.verifyBank(activity);
        // Both conditions are needed, because the fragment can be current before its button
        // becomes visible.
        SignedInPromoter.waitFor(() -> SaleOrder.step(activity) instanceof EMandateRegistrationFragment
                && activity.findViewById(R.id.e_mandate_button).getVisibility() == View.VISIBLE);
        activity.findViewById(R.id.e_mandate_button).performClick();
        // The empty Intent is the OK result handed back for the e-mandate activity the button
        // started; the sale is then expected to reach the IMEI step.
        SaleOrder.answerOk(activity, SaleOrder.waitStartedForResult(activity, EMandateRegistrationActivity.class),
                new Intent(), PremiumIMEIValidationFragment.class);

        // A number that is no IMEI or serial number is refused.
        ((EditText) activity.findViewById(R.id.imei_manually_edt)).setText("1234");
        activity.findViewById(R.id.submit_imei).performClick();
        // The refusal is awaited through the dialog text, which must name the rejected input.
        SignedInPromoter.waitFor(() -> SaleOrder.dialogText().contains("1234"));
        assertFalse(order.has("IMEI"));

        ((EditText) activity.findViewById(R.id.imei_manually_edt)).setText(IMEI);
        activity.findViewById(R.id.submit_imei).performClick();
        SignedInPromoter.waitFor(() -> SaleOrder.step(activity) instanceof PreDoFragment);
        assertEquals(IMEI, order.get("IMEI").getAsString());
        assertTrue(order.get("committed").getAsBoolean());
        // Still one order, so validating the IMEI commits the checkout's order instead of creating
        // another.
        assertEquals(1, backend.records("orders").size());
        assertEquals(KycStep.PRE_DO_VERIFIED.getCode(), GcPreferenceStore.getInstance().getPurchaseStateCode());

        // Once the pre-delivery order has come, the promoter closes the sale.
        SignedInPromoter.waitFor(() -> {
            // The pre-delivery order arrives asynchronously, so the button is clicked on every
            // poll while this screen is current.
            if (SaleOrder.step(activity) instanceof PreDoFragment) {
                activity.findViewById(R.id.install_sure).performClick();
            }
            return SaleOrder.step(activity) instanceof CongratulationFragment;
        });
        assertTrue(SaleOrder.seen(backend, activity), SaleOrder.step(activity) instanceof CongratulationFragment);
    }
}
