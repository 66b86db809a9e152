package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.devicelist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.presentation.view.activity.SamsungSureCustomerEnrollmentActivity;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.userupdate.VerifyIdentityFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.userupdate.VerifyIdentityIndonesiaFragment;
import com.samsung.android.sure.merchant.standin.BackendStandIn;
import com.samsung.android.sure.merchant.standin.SignedInPurchase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.BuildFlags;
import unnamed.GcPreferenceStore;

/** After the OTP the phones of the purchase come from the stand-in; picking one goes on to the customer's identity. */
@RunWith(RobolectricTestRunner.class)
public class MobileDeviceListFragmentTest {

    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        GcPreferenceStore.instance = null;
        backend = SignedInPurchase.start("DMI", "OTP_VERIFIED");
        GcPreferenceStore.getInstance().setPurchaseTypeCode("NORMAL");
    }

    @After
    public void tearDown() throws Exception {
        BuildFlags.isIndonesia = BuildFlags.IS_INDONESIA;
        backend.stop();
    }

    private SamsungSureCustomerEnrollmentActivity pickFirstPhone() throws Exception {
        SamsungSureCustomerEnrollmentActivity activity = Robolectric.buildActivity(SamsungSureCustomerEnrollmentActivity.class,
                new Intent().putExtra("purchase_request_type", "NORMAL")).setup().get();
        // The purchase's state (OTP verified) opens the device list.
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.frame_content) instanceof MobileDeviceListFragment);
        RecyclerView phones = activity.findViewById(R.id.device_recycler_view);
        for (int i = 0; i < 100 && (phones.getAdapter() == null || phones.getAdapter().getItemCount() < 2); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(2, phones.getAdapter().getItemCount());
        phones.measure(0, 0);
        phones.layout(0, 0, 1000, 4000);
        phones.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void aPhoneFromTheStandInLeadsToTheIdentityStep() throws Exception {
        SamsungSureCustomerEnrollmentActivity activity = pickFirstPhone();
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.frame_content) instanceof VerifyIdentityFragment);
        assertEquals("Galaxy S24", GcPreferenceStore.getInstance().getInitialSelectedDeviceName());
        assertEquals("SM-S921", GcPreferenceStore.getInstance().getDeviceName());
    }

    @Test
    public void inIndonesiaThePhoneLeadsToTheIndonesianIdentityStep() throws Exception {
        BuildFlags.isIndonesia = true;
        SamsungSureCustomerEnrollmentActivity activity = pickFirstPhone();
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.frame_content) instanceof VerifyIdentityIndonesiaFragment);
    }
}
