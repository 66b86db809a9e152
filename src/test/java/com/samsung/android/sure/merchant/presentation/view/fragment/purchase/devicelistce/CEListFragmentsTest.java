package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.devicelistce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.presentation.view.activity.SamsungSureCustomerEnrollmentActivity;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.userupdate.VerifyIdentityFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.userupdate.VerifyIdentityThailandFragment;
import com.samsung.android.sure.merchant.standin.BackendStandIn;
import com.samsung.android.sure.merchant.standin.SaleOrder;
import com.samsung.android.sure.merchant.standin.SignedInPurchase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.BuildFlags;
import unnamed.GcPreferenceStore;

/** TV sales: the stand-in's TVs list; picking one goes on to the customer's identity (Thai identity in Thailand). */
@RunWith(RobolectricTestRunner.class)
public class CEListFragmentsTest {

    private BackendStandIn backend;
    private SamsungSureCustomerEnrollmentActivity activity;

    @Before
    public void setUp() throws Exception {
        backend = SignedInPurchase.begin("DMI", "OTP_VERIFIED");
        backend.records("purchases").get(SignedInPurchase.PURCHASE_ID).addProperty("purchaseType", "CE_TELEVISION");
        GcPreferenceStore.getInstance().setPurchaseTypeCode("CE_TELEVISION");
    }

    @After
    public void tearDown() throws Exception {
        BuildFlags.isThailand = BuildFlags.IS_THAILAND;
        backend.stop();
    }

    private Fragment current() {
        return activity.getFragmentManager().findFragmentById(R.id.frame_content);
    }

    private void start(Intent intent, int listId, Fragment list) throws Exception {
        activity = Robolectric.buildActivity(SamsungSureCustomerEnrollmentActivity.class, intent).setup().get();
        // A null list keeps the activity's own first screen, which is the direct purchase case.
        if (list != null) {
            activity.replaceFragment(list, R.id.frame_content);
            // Idling commits the replacement before its recycler is looked up.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The lists use different recycler ids: device_list for CETVListFragment,
        // device_recycler_view for the CE list of a direct purchase.
        RecyclerView tvs = SaleOrder.rows(activity.findViewById(listId), 2);
        assertEquals(2, tvs.getAdapter().getItemCount());
        SaleOrder.clickFirst(tvs);
    }

    @Test
    public void aTvFromTheListGoesToTheIdentityStep() throws Exception {
        start(new Intent().putExtra("direct_purchase", false), R.id.device_list, CETVListFragment.getNewInstance());
        assertTrue(current() instanceof VerifyIdentityFragment);
    }

    @Test
    public void inThailandTheTvGoesToTheThaiIdentityStep() throws Exception {
        // Set before start builds the activity; tearDown restores it.
        BuildFlags.isThailand = true;
        start(new Intent().putExtra("direct_purchase", false), R.id.device_list, CETVListFragment.getNewInstance());
        assertTrue(current() instanceof VerifyIdentityThailandFragment);
    }

    /** A direct purchase opens the CE list; a tap shows the device's details, whose select goes on. */
    @Test
    public void aDirectPurchaseShowsTheDetailsThenTheIdentityStep() throws Exception {
        // With direct_purchase true and no fragment supplied, the activity opens the CE list
        // itself.
        start(new Intent().putExtra("direct_purchase", true), R.id.device_recycler_view, null);
        assertTrue(current() instanceof CEListFragment);
        // The first-row tap showed the device's details, and their select button is what moves on
        // to identity.
        activity.findViewById(R.id.select_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(current() instanceof VerifyIdentityFragment);
    }
}
