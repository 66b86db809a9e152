package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.imeiassign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.SignedInPromoter;
import com.samsung.android.sure.merchant.presentation.view.activity.SamsungSureCustomerEnrollmentActivity;
import com.samsung.android.sure.merchant.standin.BackendStandIn;
import com.samsung.android.sure.merchant.standin.SaleOrder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.GcPreferenceStore;
import unnamed.KycStep;

/** The serial number of the wearable bundled with the device is validated on the order. */
@RunWith(RobolectricTestRunner.class)
public class WearablesSerialNumberVerificationFragmentTest {
    private BackendStandIn backend;

    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    @Test
    public void theWearablesSerialNumberIsKeptOnTheOrderAndTheSaleMovesOn() throws Exception {
        backend = SaleOrder.begin("DMI", KycStep.ADDRESS_SUBMITTED.getCode(), null);
        SamsungSureCustomerEnrollmentActivity activity = Robolectric.buildActivity(SamsungSureCustomerEnrollmentActivity.class).setup().get();
        // The fragment is put in place directly instead of being reached from the purchase state.
        activity.replaceFragment(WearablesSerialNumberVerificationFragment.getNewInstance(), R.id.frame_content);
        shadowOf(Looper.getMainLooper()).idle();

        SaleOrder.type(activity, R.id.serial_number_text_view, "R3CW20ABCDE");
        SaleOrder.click(activity, R.id.submit_serial_number);
        // Waits for any step other than this one, since the test asserts only that the sale left
        // it.
        SignedInPromoter.waitFor(() -> !(SaleOrder.step(activity) instanceof WearablesSerialNumberVerificationFragment));

        // The serial lands as the first entry of the order's bundleAccessories array.
        assertEquals("R3CW20ABCDE", SaleOrder.order(backend).getAsJsonArray("bundleAccessories")
                .get(0).getAsJsonObject().get("serialNumber").getAsString());
        assertEquals(KycStep.ADDONS_VERIFIED.getCode(), GcPreferenceStore.getInstance().getPurchaseStateCode());
        assertFalse(SaleOrder.step(activity) instanceof WearablesSerialNumberVerificationFragment);
    }
}
