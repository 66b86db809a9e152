package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.devicelist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.SignedInPromoter;
import com.samsung.android.sure.merchant.presentation.view.activity.SamsungSureCustomerEnrollmentActivity;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.userupdate.VerifyIdentityFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.userupdate.VerifyIdentityIndonesiaFragment;
import com.samsung.android.sure.merchant.standin.BackendStandIn;
import com.samsung.android.sure.merchant.standin.SaleOrder;
import com.samsung.android.sure.merchant.standin.SignedInPurchase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.BuildFlags;
import unnamed.GcPreferenceStore;

/** After the OTP the phones of the purchase come from the stand-in; picking one goes on to the customer's identity. */
@RunWith(RobolectricTestRunner.class)
public class MobileDeviceListFragmentTest {

    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        // OTP_VERIFIED is the state whose screen is the device list, as pickFirstPhone asserts.
        backend = SignedInPurchase.begin("DMI", "OTP_VERIFIED", "NORMAL");
    }

    @After
    public void tearDown() throws Exception {
        BuildFlags.isIndonesia = BuildFlags.IS_INDONESIA;
        backend.stop();
    }

    private SamsungSureCustomerEnrollmentActivity pickFirstPhone() throws Exception {
        SamsungSureCustomerEnrollmentActivity activity = SignedInPurchase.enrolment("NORMAL");
        // The purchase's state (OTP verified) opens the device list.
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.frame_content) instanceof MobileDeviceListFragment);
        // SaleOrder.rows is given the expected count of two, and the adapter is checked for the
        // same count.
        RecyclerView phones = SaleOrder.rows(activity.findViewById(R.id.device_recycler_view), 2);
        assertEquals(2, phones.getAdapter().getItemCount());
        // Tapping the first row picks that phone and moves the activity to the identity step.
        SaleOrder.clickFirst(phones);
        return activity;
    }

    @Test
    public void aPhoneFromTheStandInLeadsToTheIdentityStep() throws Exception {
        SamsungSureCustomerEnrollmentActivity activity = pickFirstPhone();
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.frame_content) instanceof VerifyIdentityFragment);
        // Picking stores both the phone's display name and its model code.
        assertEquals("Galaxy S24", GcPreferenceStore.getInstance().getInitialSelectedDeviceName());
        assertEquals("SM-S921", GcPreferenceStore.getInstance().getDeviceName());
    }

    @Test
    public void inIndonesiaThePhoneLeadsToTheIndonesianIdentityStep() throws Exception {
        // Set before the activity is opened, so the tap routes to the Indonesian identity screen;
        // tearDown restores it.
        BuildFlags.isIndonesia = true;
        SamsungSureCustomerEnrollmentActivity activity = pickFirstPhone();
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.frame_content) instanceof VerifyIdentityIndonesiaFragment);
    }

    /** With no phone for the purchase the list shows its empty view, and a tap on the filter leaves it shown. */
    @Test
    public void theFilterOfAnEmptyListLeavesTheListShown() throws Exception {
        // The purchase type is changed to NONE before the activity opens, and the list then comes
        // back with no phones.
        backend.records("purchases").get(SignedInPurchase.PURCHASE_ID).addProperty("purchaseType", "NONE");
        SamsungSureCustomerEnrollmentActivity activity = SignedInPurchase.enrolment("NORMAL");
        // Waits for the empty view, which shows only once the list has loaded with nothing in it.
        SignedInPromoter.waitFor(() -> activity.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
        activity.findViewById(R.id.filter_button).performClick();
        // The filter tap on an empty list must leave the device list as the current step.
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.frame_content) instanceof MobileDeviceListFragment);
    }
}
