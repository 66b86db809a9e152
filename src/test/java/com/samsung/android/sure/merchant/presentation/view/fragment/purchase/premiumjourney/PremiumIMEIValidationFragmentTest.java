package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.premiumjourney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.google.gson.JsonObject;
import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.SignedInPromoter;
import com.samsung.android.sure.merchant.domain.model.NbfcTagEnum;
import com.samsung.android.sure.merchant.presentation.view.activity.SamsungSureCustomerEnrollmentActivity;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.predo.PreDoFragment;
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
 * The express (premium) sale's IMEI step after the auto-debit: the device is validated on the
 * order the checkout created, the order is committed and the sale goes on to the pre-delivery
 * order.
 */
@RunWith(RobolectricTestRunner.class)
public class PremiumIMEIValidationFragmentTest {
    private static final String IMEI = "490154203237518";

    private BackendStandIn backend;

    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    @Test
    public void theDeviceIsValidatedOnTheCheckoutsOrderWhichIsCommittedBeforeThePreDeliveryOrder() throws Exception {
        backend = SaleOrder.begin("DMI", KycStep.EMANDATE_REGISTERED.getCode(), null);
        JsonObject order = SaleOrder.order(backend);
        GcPreferenceStore.getInstance().setPurchaseTypeCode("PREMIUM_MOBILE_SKU");
        SamsungSureCustomerEnrollmentActivity activity = SignedInPurchase.open(NbfcTagEnum.DMI, "PREMIUM_MOBILE_SKU", PremiumIMEIValidationFragment.class);

        // A number that is no IMEI or serial number is refused.
        ((EditText) activity.findViewById(R.id.imei_manually_edt)).setText("1234");
        activity.findViewById(R.id.submit_imei).performClick();
        SignedInPromoter.waitFor(() -> SaleOrder.dialogText().contains("1234"));
        assertFalse(order.has("IMEI"));

        ((EditText) activity.findViewById(R.id.imei_manually_edt)).setText(IMEI);
        activity.findViewById(R.id.submit_imei).performClick();
        SignedInPromoter.waitFor(() -> SaleOrder.step(activity) instanceof PreDoFragment);
        assertTrue(SaleOrder.step(activity) instanceof PreDoFragment);

        assertEquals(IMEI, order.get("IMEI").getAsString());
        assertTrue(order.get("committed").getAsBoolean());
        assertEquals(1, backend.records("orders").size());
        assertEquals(KycStep.PRE_DO_VERIFIED.getCode(), GcPreferenceStore.getInstance().getPurchaseStateCode());
    }
}
