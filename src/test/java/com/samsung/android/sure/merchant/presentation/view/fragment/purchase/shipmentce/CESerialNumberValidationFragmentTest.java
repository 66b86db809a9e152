/*
 * Runs the serial-number step of a wearable watch sale under Robolectric against a BackendStandIn
 * whose order SaleOrder.begin put at the PRE_DO_VERIFIED state. The test marks that order record
 * signed off and verified. It sets the watch purchase type in the shared GcPreferenceStore before
 * the activity opens, then types and submits the serial. It waits for PostDoFragment and reads
 * both the store and the same order record back.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.shipmentce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.SignedInPromoter;
import com.samsung.android.sure.merchant.domain.model.NbfcTagEnum;
import com.samsung.android.sure.merchant.presentation.view.activity.SamsungSureCustomerEnrollmentActivity;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.ending.PostDoFragment;
import com.samsung.android.sure.merchant.standin.BackendStandIn;
import com.samsung.android.sure.merchant.standin.SaleOrder;
import com.samsung.android.sure.merchant.standin.SignedInPurchase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.reactivex.plugins.RxJavaPlugins;
import unnamed.GcPreferenceStore;
import unnamed.KycStep;

/**
 * A watch sale's serial number step, after its pre-delivery order: the serial is checked on the
 * order the checkout made and the customer signed, and that order goes on to its delivery order.
 */
@RunWith(RobolectricTestRunner.class)
public class CESerialNumberValidationFragmentTest {
    private static final String SERIAL = "R3CW20ABCDE";

    private BackendStandIn backend;

    @After
    public void tearDown() throws Exception {
        // RxJava hooks are global to the JVM, so they are reset before the backend stops, keeping
        // hooks set here out of the next test.
        RxJavaPlugins.reset();
        backend.stop();
    }

    @Test
    public void theSerialIsCheckedOnTheSignedOrderWhoseDeliveryOrderFollows() throws Exception {
        // The delivery order is asked for at once, while the stand-in runs (not 10 s later, in another test).
        SaleOrder.noDelays();
        backend = SaleOrder.begin("DMI", KycStep.PRE_DO_VERIFIED.getCode(), null);
        JsonObject order = SaleOrder.order(backend);
        // As the agreement and the app installation left it.
        order.addProperty("signedOff", true);
        order.addProperty("verified", true);
        // Set before the activity opens, so the step starts with the watch type already in the
        // store.
        GcPreferenceStore.getInstance().setPurchaseTypeCode("WEARABLE_WATCH");
        SamsungSureCustomerEnrollmentActivity activity =
                SignedInPurchase.open(NbfcTagEnum.DMI, "WEARABLE_WATCH", CESerialNumberValidationFragment.class);

        SaleOrder.type(activity, R.id.serial_number_manually_edt, SERIAL);
        SaleOrder.click(activity, R.id.serial_number_validation_btn);
        SignedInPromoter.waitFor(() -> SaleOrder.step(activity) instanceof PostDoFragment);

        // The delivery order step asks for the delivery order of the current order: the signed one.
        assertTrue(SaleOrder.seen(backend, activity), SaleOrder.step(activity) instanceof PostDoFragment);
        // The current order is still the one SaleOrder made, and only one order record exists, so
        // the step worked on that order rather than creating another.
        assertEquals(SaleOrder.ORDER_ID, GcPreferenceStore.getInstance().getCurrentOrderId());
        assertEquals(1, backend.records("orders").size());
        // The submitted serial ends up in the order's IMEI field, and the purchase state has moved
        // to OFFER_VERIFIED.
        assertEquals(SERIAL, order.get("IMEI").getAsString());
        assertEquals(KycStep.OFFER_VERIFIED.getCode(), GcPreferenceStore.getInstance().getPurchaseStateCode());
    }
}
