/*
 * Opens the wearables and buds lists bundled with the S24 offer, in a cart already holding the
 * phone's figures. The watch test selects a watch, is refused until a colour is picked, then
 * checks the planCode of the current order and the cart totals, which add the watch's amounts to
 * the phone's, before going on to the buds. The Galaxy Forever test opens the buds list with a
 * different flag and expects nothing to enter the cart. open builds either fragment through a
 * small factory, and row lays out a RecyclerView so that its view holders exist.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.offer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.domain.model.offers.OffersRes;
import com.samsung.android.sure.merchant.presentation.view.activity.SamsungSureCustomerEnrollmentActivity;
import com.samsung.android.sure.merchant.standin.BackendStandIn;
import com.samsung.android.sure.merchant.standin.SignedInPurchase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.NachDocumentManager;
import unnamed.OffersUiState;
import unnamed.ProductFamily;
import unnamed.RepositoryProvider;

/** The watches and buds bundled with an offer: pick one and a colour, the cart adds it; then the buds. */
@RunWith(RobolectricTestRunner.class)
public class WearablesListFragmentTest {

    private BackendStandIn backend;
    private SamsungSureCustomerEnrollmentActivity activity;

    @Before
    public void setUp() throws Exception {
        backend = SignedInPurchase.begin("DMI", "OTP_VERIFIED", "NORMAL");
        // Clears the NachDocumentManager singleton first, so no order from an earlier test
        // remains; the Galaxy Forever test relies on getCurrentOrder being null.
        NachDocumentManager.getInstance().resetState();
        // The offer's own cart, as the offer details screen leaves it: S24 at DMI's terms.
        NachDocumentManager.getInstance().setTimestamp(12L);
        NachDocumentManager.getInstance().setDownPaymentRate(79999f);
        NachDocumentManager.getInstance().setInterestRate(20000f);
        NachDocumentManager.getInstance().setEmiRate(5600f);
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    /**
     * Takes the first product family from the fetched offers, as the other offer tests do, and
     * returns the content frame after the fragment has been added.
     */
    private View open(BaseFragmentFactory factory) throws Exception {
        OffersRes res = (OffersRes) RepositoryProvider.getOffersRepository()
                .getOffers(SignedInPurchase.PURCHASE_ID, false).blockingGet();
        ProductFamily s24 = OffersUiState.toProductFamilies(res).get(0);
        activity = SignedInPurchase.enrolment("NORMAL");
        activity.replaceFragment(factory.create(s24), R.id.frame_content);
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(R.id.frame_content);
    }

    /**
     * Lets each test choose the fragment and its arguments while open does the fetching and the
     * transaction.
     */
    private interface BaseFragmentFactory {
        android.app.Fragment create(ProductFamily family);
    }

    private static View row(RecyclerView list, int position) {
        // Under Robolectric a RecyclerView has no view holders until it is measured and laid out;
        // the 1000 by 4000 bounds are large enough for the rows used here.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aWatchAndItsColourJoinTheCartThenTheBudsFollow() throws Exception {
        // Only the third boolean differs from the Galaxy Forever test, where it is true.
        open(family -> WearablesListFragment.getNewInstance(family, 0, 0,
                false, false, false, false, false, false, false, null, null, null));
        RecyclerView watches = activity.findViewById(R.id.watch_offers_recycler_view);
        assertEquals(1, watches.getAdapter().getItemCount());
        View watch = row(watches, 0);
        assertEquals("Galaxy Watch6", ((TextView) watch.findViewById(R.id.wearable_name)).getText().toString());
        // 29999 at DMI's terms: 7500 down, 2100 a month for 12 months.
        assertTrue(((TextView) watch.findViewById(R.id.wearable_monthlyemi)).getText().toString().endsWith("2100.0 (12months)"));

        watch.findViewById(R.id.select_offer).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // No colour yet: the buds screen does not open.
        activity.findViewById(R.id.select_offer_details).performClick();
        assertEquals(activity.getString(R.string.select_color_from_sku), ShadowToast.getTextOfLatestToast());

        // The row is fetched again after the click and idle, because selecting a watch may rebind
        // it; its colour list must then hold two entries.
        RecyclerView colours = row(watches, 0).findViewById(R.id.wearables_colors_recycler_view);
        assertEquals(2, colours.getAdapter().getItemCount());
        // Position 1 is the second colour, whose SKU becomes the order's planCode.
        row(colours, 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("SM-R940NZSA", NachDocumentManager.getInstance().getCurrentOrder().planCode);
        String symbol = NachDocumentManager.getCurrencySymbol();
        // 31999: 8000 down, ceil((23999 + 2880) / 12) = 2240 a month, added to the phone's cart.
        assertEquals(symbol + " " + (79999f + 31999f), text(R.id.cart_total_actual_amount));
        assertEquals(symbol + " " + (5600f + 2240f), text(R.id.total_cart_emi_amount));
        assertEquals(symbol + " " + (20000f + 8000f), text(R.id.cart_total_downpayment_amount));

        // With a colour chosen the same button now leads to the buds list.
        activity.findViewById(R.id.select_offer_details).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView buds = activity.findViewById(R.id.buds_offers_recycler_view);
        assertEquals("Galaxy Buds2 Pro", ((TextView) row(buds, 0).findViewById(R.id.wearable_name)).getText().toString());
    }

    /** With Galaxy Forever chosen, no wearable can be picked and the cart stays the phone's. */
    @Test
    public void galaxyForeverKeepsTheWearablesOut() throws Exception {
        open(family -> BudsListFragment.getNewInstance(family, 0, 0,
                false, false, true, false, false, false, false, null, null, null));
        RecyclerView buds = activity.findViewById(R.id.buds_offers_recycler_view);
        row(buds, 0).findViewById(R.id.select_offer).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.wearable_not_applicable_gfe), ShadowToast.getTextOfLatestToast());
        // The refusal leaves the cart untouched, so no current order exists.
        assertEquals(null, NachDocumentManager.getInstance().getCurrentOrder());
    }
}
