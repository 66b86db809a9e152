package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.offer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.domain.model.offers.OffersRes;
import com.samsung.android.sure.merchant.presentation.view.activity.SamsungSureCustomerEnrollmentActivity;
import com.samsung.android.sure.merchant.standin.BackendStandIn;
import com.samsung.android.sure.merchant.standin.SignedInPurchase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.GcPreferenceStore;
import unnamed.OffersUiState;
import unnamed.ProductFamily;
import unnamed.RepositoryProvider;

/** Confirming the checkout of an offer from the stand-in creates the order for the purchase. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutFragmentTest {

    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        GcPreferenceStore.instance = null;
        backend = SignedInPurchase.start("DMI", "OTP_VERIFIED");
        GcPreferenceStore.getInstance().setPurchaseTypeCode("NORMAL");
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    @Test
    public void confirmingTheCheckoutCreatesTheOrder() throws Exception {
        OffersRes res = (OffersRes) RepositoryProvider.getOffersRepository()
                .getOffers(SignedInPurchase.PURCHASE_ID, false).blockingGet();
        ProductFamily s24 = OffersUiState.toProductFamilies(res).get(0);
        Intent intent = new Intent().putExtra("purchase_request_type", "NORMAL");
        SamsungSureCustomerEnrollmentActivity activity =
                Robolectric.buildActivity(SamsungSureCustomerEnrollmentActivity.class, intent).setup().get();
        CheckoutFragment checkout = CheckoutFragment.getNewInstance(s24, 0, 0,
                false, false, false, false, false, false, false, null, null);
        activity.replaceFragment(checkout, R.id.frame_content);
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.submitbutton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes_button).performClick();
        for (int i = 0; i < 100 && backend.records("orders").isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }

        assertEquals(1, backend.records("orders").size());
        JsonObject order = backend.records("orders").values().iterator().next();
        assertEquals(SignedInPurchase.PURCHASE_ID, order.get("purchaseId").getAsString());
    }
}
