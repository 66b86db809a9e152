/*
 * Checks the partner-choice screen by putting FinancingPartnerSelectionFragment into a fresh
 * enrolment activity whose purchase the BackendStandIn holds at state OTP_VERIFIED. showPartners
 * loads the fragment and waits for the /financiers request and three listed partners. tagAt reads
 * the name shown at a list position and is also the polling probe the waits use. The tests click
 * partners and check the submit button, the purchase's nbfcTag and the next step. Some first
 * change the record's purchaseType to see how the list or the choice is limited.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.psupports;

import static com.samsung.android.sure.merchant.SignedInPromoter.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.presentation.view.activity.SamsungSureCustomerEnrollmentActivity;
import com.samsung.android.sure.merchant.standin.BackendStandIn;
import com.samsung.android.sure.merchant.standin.SaleOrder;
import com.samsung.android.sure.merchant.standin.SignedInPurchase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.GcPreferenceStore;

@RunWith(RobolectricTestRunner.class)
public class FinancingPartnerSelectionFragmentTest {

    private BackendStandIn backend;
    private SamsungSureCustomerEnrollmentActivity activity;

    @Before
    public void setUp() throws Exception {
        backend = SignedInPurchase.begin("", "OTP_VERIFIED");
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    private RecyclerView showPartners() throws InterruptedException {
        activity = SignedInPurchase.enrolment("NORMAL");
        // The fragment is swapped in directly, so the test does not depend on reaching this step
        // through the sale's flow.
        activity.replaceFragment(FinancingPartnerSelectionFragment.getNewInstance(), R.id.frame_content);
        // Draining the main looper commits the transaction, so rvPartners exists for the lookup
        // below.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView partners = activity.findViewById(R.id.rvPartners);
        // The list fills only after the response arrives, so the wait polls for three items and a
        // bound first row; tagAt returns an empty name until that row has a view holder.
        waitFor(() -> backend.received.stream().anyMatch(r -> r.getPath().contains("/financiers"))
                && partners.getAdapter().getItemCount() == 3 && !"".equals(tagAt(partners, 0)));
        // The list is laid out again so the caller can click view holders right after this
        // returns.
        partners.measure(0, 0);
        partners.layout(0, 0, 1000, 2000);
        return partners;
    }

    private static String tagAt(RecyclerView partners, int position) {
        // Measuring and laying out on every call gives view holders to rows bound since the last
        // call. A position with no holder yet reads as an empty name, which callers treat as not
        // ready.
        partners.measure(0, 0);
        partners.layout(0, 0, 1000, 2000);
        RecyclerView.ViewHolder holder = partners.findViewHolderForAdapterPosition(position);
        return holder == null ? "" : ((android.widget.TextView) holder.itemView.findViewById(R.id.partner_name)).getText().toString();
    }

    /** The partners come from the stand-in; choosing one and submitting sets it on the purchase and goes on to consent. */
    @Test
    public void choosingAPartnerSetsItOnThePurchaseAndGoesToConsent() throws Exception {
        RecyclerView partners = showPartners();
        View submit = activity.findViewById(R.id.submitButton);
        // Submit stays disabled until a partner is chosen.
        assertFalse(submit.isEnabled());

        assertEquals("TVS", tagAt(partners, 1));
        partners.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(submit.isEnabled());
        submit.performClick();
        waitFor(() -> SaleOrder.step(activity) instanceof ConsentFragment);

        // The choice is saved in two places: on the purchase record and as GcPreferenceStore's
        // partner type.
        assertEquals("TVS", backend.records("purchases").get(SignedInPurchase.PURCHASE_ID).get("nbfcTag").getAsString());
        assertEquals("TVS", GcPreferenceStore.getInstance().getNbfcPartnerType());
        assertTrue(SaleOrder.step(activity) instanceof ConsentFragment);
    }

    /** A GFE purchase may only be financed by DMI: the other partners are filtered out. */
    @Test
    public void aGfePurchaseOffersOnlyDmi() throws Exception {
        // The purchase type is changed on the record and in GcPreferenceStore before the fragment
        // loads, so the list it builds already sees a GFE purchase.
        backend.records("purchases").get(SignedInPurchase.PURCHASE_ID).addProperty("purchaseType", "INSURANCE_GFE");
        activity = SignedInPurchase.enrolment("NORMAL");
        GcPreferenceStore.getInstance().setPurchaseTypeCode("INSURANCE_GFE");
        activity.replaceFragment(FinancingPartnerSelectionFragment.getNewInstance(), R.id.frame_content);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView partners = activity.findViewById(R.id.rvPartners);
        // Of the three partners only one row remains, and it must be DMI.
        waitFor(() -> partners.getAdapter().getItemCount() == 1 && "DMI".equals(tagAt(partners, 0)));

        assertEquals(1, partners.getAdapter().getItemCount());
        assertEquals("DMI", tagAt(partners, 0));
    }

    /** A partner the purchase is not enabled for cannot be chosen: the submit button stays off. */
    @Test
    public void aPartnerNotEnabledForThePurchaseCannotBeChosen() throws Exception {
        // With a CE_TELEVISION purchase, CHOLA still shows at position 2, but clicking it leaves
        // submit disabled.
        backend.records("purchases").get(SignedInPurchase.PURCHASE_ID).addProperty("purchaseType", "CE_TELEVISION");
        RecyclerView partners = showPartners();
        assertEquals("CHOLA", tagAt(partners, 2));
        partners.findViewHolderForAdapterPosition(2).itemView.performClick();

        assertFalse(activity.findViewById(R.id.submitButton).isEnabled());
    }
}
