package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.appinstall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.SignedInPromoter;
import com.samsung.android.sure.merchant.domain.model.NbfcTagEnum;
import com.samsung.android.sure.merchant.presentation.view.activity.SamsungSureCustomerEnrollmentActivity;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.predo.PreDoFragment;
import com.samsung.android.sure.merchant.standin.BackendStandIn;
import com.samsung.android.sure.merchant.standin.OrderStandIn;
import com.samsung.android.sure.merchant.standin.SaleOrder;
import com.samsung.android.sure.merchant.standin.SignedInPurchase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import unnamed.BuildFlags;
import unnamed.GcPreferenceStore;
import unnamed.KycStep;

/**
 * Taiwan's (AFTEE) down payment: after the pre-delivery order the customer pays the down payment
 * with the QR code the purchase is given, before the order confirmation step, which follows once it is paid.
 */
@RunWith(RobolectricTestRunner.class)
public class TaiwanDownPaymentStepTest {
    private BackendStandIn backend;

    @After
    public void tearDown() throws Exception {
        BuildFlags.isTaiwan = false;
        backend.stop();
    }

    @Test
    public void afterThePreDeliveryOrderTheCustomerPaysTheDownPaymentByQrAndTheStepIsRecorded() throws Exception {
        BuildFlags.isTaiwan = true;
        backend = SaleOrder.begin("AFTEE", KycStep.EMANDATE_REGISTERED.getCode(), "490154203237518");
        JsonObject order = SaleOrder.order(backend);
        order.addProperty("signedOff", true);
        order.addProperty("committed", true);
        GcPreferenceStore.getInstance().setDownPaymentAmount("3000");
        SignedInPurchase.pickFlow(NbfcTagEnum.AFTEE, "NORMAL", false);
        SamsungSureCustomerEnrollmentActivity activity = Robolectric.buildActivity(SamsungSureCustomerEnrollmentActivity.class).setup().get();
        SignedInPromoter.waitFor(() -> order.has("verificationCode"));
        assertTrue(SaleOrder.step(activity) instanceof PreDoFragment);

        activity.findViewById(R.id.install_sure).performClick();
        SignedInPromoter.waitFor(() -> backend.received.stream().anyMatch(r -> r.getPath().contains("/checkStatus")));
        assertTrue(SaleOrder.step(activity) instanceof DownPaymentQRFragment);
        assertTrue(backend.records("purchases").get(SignedInPurchase.PURCHASE_ID).get("downPaymentQr").getAsString().endsWith("am=3000"));
        TextView info = activity.findViewById(R.id.qr_info_text);
        assertEquals(activity.getString(R.string.scan_qr_code_to_make_the_payment), info.getText().toString());

        assertTrue(OrderStandIn.payDownPayment(backend, SignedInPurchase.PURCHASE_ID));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        SignedInPromoter.waitFor(() -> activity.getString(R.string.payment_successful).equals(info.getText().toString()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(KycStep.DOWNPAYMENT_COMPLETED.getValue(), GcPreferenceStore.getInstance().getPurchaseStateCode());
        SignedInPromoter.waitFor(() -> SaleOrder.step(activity) instanceof OrderConfirmationFragment);
        assertTrue(SaleOrder.step(activity) instanceof OrderConfirmationFragment);
    }
}
