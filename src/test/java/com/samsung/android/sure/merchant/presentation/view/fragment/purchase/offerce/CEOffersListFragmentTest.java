/*
 * Robolectric tests of the TV offers list. setUp begins a DMI purchase already past OTP
 * verification and marks its stored record as CE_TELEVISION. openOffers shows the offers fragment
 * inside an enrolment and waits for at least two rows. One test checks the first offer's price and
 * down-payment share and that a search narrows the rows. The other checks that a list refresh
 * during a search keeps the offers the search hides.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.offerce;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.SignedInPromoter;
import com.samsung.android.sure.merchant.presentation.view.activity.SamsungSureCustomerEnrollmentActivity;
import com.samsung.android.sure.merchant.standin.BackendStandIn;
import com.samsung.android.sure.merchant.standin.SignedInPurchase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.GcPreferenceStore;
import unnamed.NachDocumentManager;
import unnamed.OfferUtils;

/**
 * A TV sale: the stand-in's TV offers list with the first one's price and the partner's
 * down-payment share; the search narrows them (a TV ordered from its details: SamsungFinanceHomeActivityTest).
 */
@RunWith(RobolectricTestRunner.class)
public class CEOffersListFragmentTest {

    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = SignedInPurchase.begin("DMI", "OTP_VERIFIED");
        // The seeded purchase record gets type CE_TELEVISION, matching the purchase type code
        // openOffers stores.
        backend.records("purchases").get(SignedInPurchase.PURCHASE_ID).addProperty("purchaseType", "CE_TELEVISION");
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    private SamsungSureCustomerEnrollmentActivity openOffers() throws Exception {
        SamsungSureCustomerEnrollmentActivity activity = SignedInPurchase.enrolment("NORMAL");
        // Stored before the fragment is added, so the list it loads is the TV offers.
        GcPreferenceStore.getInstance().setPurchaseTypeCode("CE_TELEVISION");
        activity.replaceFragment(CEOffersListFragment.getNewInstance(), R.id.frame_content);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView offers = activity.findViewById(R.id.offers_recycler_view);
        // Offers arrive asynchronously; the wait ends once two or more rows exist.
        SignedInPromoter.waitFor(() -> offers.getAdapter().getItemCount() >= 2);
        return activity;
    }

    @Test
    public void theTvOffersShowAndTheSearchNarrowsThem() throws Exception {
        SamsungSureCustomerEnrollmentActivity activity = openOffers();
        RecyclerView offers = activity.findViewById(R.id.offers_recycler_view);

        assertEquals(2, offers.getAdapter().getItemCount());
        // The expected label is built with the same string resource and helpers from the price
        // 47990, so only the values are under test.
        assertEquals(String.format(activity.getString(R.string.ss_offer_total_price),
                        NachDocumentManager.getCurrencySymbol(), OfferUtils.formatAmount("47990")),
                ((TextView) activity.findViewById(R.id.loan_amount)).getText().toString());
        assertEquals("25.0%", ((TextView) activity.findViewById(R.id.dp_rate_percent)).getText().toString());

        ((SearchView) activity.findViewById(R.id.ce_offers_search_view)).setQuery("qled", false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, offers.getAdapter().getItemCount());
        // Layout is needed before the row's holder exists.
        offers.measure(0, 0);
        offers.layout(0, 0, 1000, 2000);
        View row = offers.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Neo QLED 65", ((TextView) row.findViewById(R.id.ce_offer_name)).getText().toString());
    }

    @Test
    public void aRefreshDuringASearchKeepsTheOffersItHides() throws Exception {
        SamsungSureCustomerEnrollmentActivity activity = openOffers();
        RecyclerView offers = activity.findViewById(R.id.offers_recycler_view);
        SearchView search = activity.findViewById(R.id.ce_offers_search_view);
        search.setQuery("qled", false);
        shadowOf(Looper.getMainLooper()).idle();

        // A refresh while only the match is shown; clearing the query afterwards must bring both
        // offers back.
        offers.getAdapter().notifyDataSetChanged();
        search.setQuery("", false);
        // Filtering publishes asynchronously, so the full count is awaited before asserting.
        SignedInPromoter.waitFor(() -> offers.getAdapter().getItemCount() == 2);

        assertEquals(2, offers.getAdapter().getItemCount());
    }
}
