package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.invoice;

import static com.samsung.android.sure.merchant.standin.SaleOrder.click;
import static com.samsung.android.sure.merchant.standin.SaleOrder.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;

import com.google.gson.JsonObject;
import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.SignedInPromoter;
import com.samsung.android.sure.merchant.common.state.MerchantAppStates;
import com.samsung.android.sure.merchant.domain.model.NbfcTagEnum;
import com.samsung.android.sure.merchant.presentation.view.activity.SamsungSureCustomerEnrollmentActivity;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.agreements.OSVOtpVerificationFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.appinstall.AppInstallationFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.appinstall.OrderConfirmationFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.disburse.DisbursementPendingFragment;
import com.samsung.android.sure.merchant.standin.BackendStandIn;
import com.samsung.android.sure.merchant.standin.SaleOrder;
import com.samsung.android.sure.merchant.standin.SignedInPurchase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.GcPreferenceStore;
import unnamed.KycStep;

/**
 * A TVS sale's invoice: in the store, after the order confirmation, the invoice number gets the
 * signed invoice before the app installation; online, the OTP the customer then gets signs the OSV and the sale waits for the
 * disbursal.
 */
@RunWith(RobolectricTestRunner.class)
public class TvsInvoiceAndOsvTest {
    private BackendStandIn backend;
    private SamsungSureCustomerEnrollmentActivity activity;
    private JsonObject order;

    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    private void open(String reached, boolean online) throws Exception {
        backend = SaleOrder.begin("TVS", reached, "490154203237518");
        order = SaleOrder.order(backend);
        activity = SignedInPurchase.open(NbfcTagEnum.TVS, "NORMAL", online);
    }

    @Test
    public void theConfirmedOrderGoesToTheInvoiceWhoseNumberGetsTheSignedInvoiceThenTheAppInstallationFollows() throws Exception {
        // PRE_DO_VERIFIED on the store flow opens order confirmation.
        open(KycStep.PRE_DO_VERIFIED.getCode(), false);
        assertTrue(SaleOrder.step(activity) instanceof OrderConfirmationFragment);
        click(activity, R.id.next_button);
        assertTrue(SaleOrder.step(activity) instanceof TvsInvoiceFragment);
        // Reaching the invoice screen stores INVOICE_REQUESTED's state name, which is compared
        // through MerchantAppStates here rather than KycStep.
        assertEquals(MerchantAppStates.ClientStates.INVOICE_REQUESTED.getPurchaseStateName(), GcPreferenceStore.getInstance().getPurchaseStateCode());

        type(activity, R.id.invoiceNumber, "INV-3381");
        click(activity, R.id.generate_invoice);
        SignedInPromoter.waitFor(() -> activity.findViewById(R.id.confirm).getVisibility() == View.VISIBLE);
        assertEquals("INV-3381", order.get("invoiceNo").getAsString());

        ((CheckBox) activity.findViewById(R.id.invoice_details_confirmation_checkbox)).setChecked(true);
        // Confirm is clicked only after the invoice details checkbox has been ticked.
        click(activity, R.id.confirm);
        assertTrue(SaleOrder.step(activity) instanceof AppInstallationFragment);
    }

    @Test
    public void onlineTheCustomersOtpSignsTheOsvAWrongOneIsRefused() throws Exception {
        // PURCHASE_VERIFIED on the online flow opens the OSV OTP screen, which also takes the
        // invoice number.
        open(KycStep.PURCHASE_VERIFIED.getCode(), true);
        assertTrue(SaleOrder.step(activity) instanceof OSVOtpVerificationFragment);
        type(activity, R.id.invoiceNumber, "INV-3382");
        click(activity, R.id.generate_invoice);
        // The OTP field appears only after the invoice has been generated.
        SignedInPromoter.waitFor(() -> activity.findViewById(R.id.otp_input).getVisibility() == View.VISIBLE);

        // An OTP that does not match the one on the order is refused with the invalid OTP dialog,
        // and the OSV stays unsigned.
        type(activity, R.id.otp_input, "000000");
        click(activity, R.id.next_button);
        String refused = activity.getString(R.string.nbfc_invalid_otp_message);
        SignedInPromoter.waitFor(() -> SaleOrder.dialogText().contains(refused));
        assertFalse(order.has("osvSigned"));
        assertTrue(SaleOrder.step(activity) instanceof OSVOtpVerificationFragment);

        type(activity, R.id.otp_input, order.get("osvOtp").getAsString());
        click(activity, R.id.next_button);
        SignedInPromoter.waitFor(() -> SaleOrder.step(activity) instanceof DisbursementPendingFragment);
        assertTrue(order.get("osvSigned").getAsBoolean());
        // After signing, the stored purchase state is PURCHASE_COMPLETED_DISB_PENDING.
        assertEquals(KycStep.PURCHASE_COMPLETED_DISB_PENDING.getCode(), GcPreferenceStore.getInstance().getPurchaseStateCode());
    }
}
