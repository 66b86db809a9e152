package com.samsung.android.sure.merchant.presentation.view.activity;

import static com.samsung.android.sure.merchant.SignedInPromoter.nextStarted;
import static com.samsung.android.sure.merchant.SignedInPromoter.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.SignedInPromoter;
import com.samsung.android.sure.merchant.standin.BackendStandIn;
import com.samsung.android.sure.merchant.standin.SignedInPurchase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.GcPreferenceStore;

/** J5: a sale starts on the home screen, from the categories of the config. */
@RunWith(RobolectricTestRunner.class)
public class SamsungFinanceHomeActivityTest {

    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = SignedInPromoter.signIn("STORE01", "secret1");
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    /** The enrolment started by that intent takes the customer's number; the number the OTP is then sent to. */
    private String sellTo(Intent enrolmentIntent, String number) throws Exception {
        SignedInPurchase.sellTo(backend, enrolmentIntent, number);
        return backend.records("otp").get(GcPreferenceStore.getInstance().getCurrentPurchaseId()).get("userPhoneNumber").getAsString();
    }

    /**
     * The config's order (MOBILE, TABLET, TV) gives the mobile devices, then TV and AV. A phone sale
     * and then a TV sale start from their entries, each creating its purchase for its own customer.
     */
    @Test
    public void aPhoneAndThenATvSaleStartFromTheHomeScreenEachForItsCustomer() throws Exception {
        SamsungFinanceHomeActivity home = Robolectric.buildActivity(SamsungFinanceHomeActivity.class).setup().get();
        LinearLayout categories = home.findViewById(R.id.llCategories);
        assertEquals(4, categories.getChildCount());
        assertEquals(home.getString(R.string.mobile_devices), ((TextView) categories.getChildAt(0)).getText().toString());
        assertEquals(home.getString(R.string.tv_and_av_label), ((TextView) categories.getChildAt(2)).getText().toString());

        Intent phones = SignedInPurchase.tap(home, 0, 0);
        assertEquals(SmartPhoneEMIActivity.class.getName(), phones.getComponent().getClassName());
        assertTrue(phones.getBooleanExtra("direct_purchase", false));
        SmartPhoneEMIActivity phoneCategory = Robolectric.buildActivity(SmartPhoneEMIActivity.class, phones).setup().get();
        RecyclerView phoneTiles = phoneCategory.findViewById(R.id.rvCategories);
        phoneTiles.measure(0, 0);
        phoneTiles.layout(0, 0, 1000, 2000);
        assertEquals(2, phoneTiles.getAdapter().getItemCount());
        phoneTiles.findViewHolderForAdapterPosition(0).itemView.performClick();
        int before = backend.records("purchases").size();
        assertEquals("919876543210", sellTo(nextStarted(phoneCategory), "9876543210"));
        assertEquals(before + 1, backend.records("purchases").size());

        Intent tvs = SignedInPurchase.tap(home, 1, 0);
        assertEquals(CETVEmiActivity.class.getName(), tvs.getComponent().getClassName());
        CETVEmiActivity tvCategory = Robolectric.buildActivity(CETVEmiActivity.class, tvs).setup().get();
        tvCategory.findViewById(R.id.un_secured_tv_emi).performClick();
        Intent[] enrolment = new Intent[1];
        waitFor(() -> (enrolment[0] = nextStarted(tvCategory)) != null);
        assertEquals("CE_TELEVISION", enrolment[0].getStringExtra("purchase_request_type"));
        assertEquals("919123456780", sellTo(enrolment[0], "9123456780"));
        assertEquals("CE_TELEVISION", backend.records("purchases").get(GcPreferenceStore.getInstance().getCurrentPurchaseId()).get("purchaseType").getAsString());
    }
}
