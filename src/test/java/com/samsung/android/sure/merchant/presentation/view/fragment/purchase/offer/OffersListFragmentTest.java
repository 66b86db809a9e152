/*
 * Opens the offers list on a signed-in DMI purchase and checks what the first row shows: its
 * price, down payment and EMI, and its button under the pre-book settings read from the config.
 * offers() builds the enrolment activity, puts the list in the content frame and returns it once
 * two rows are laid out. firstOffersButton writes the pre-book fields into the unified config and
 * loads it before the list is opened. One more test changes the purchase type so that a single
 * offer is listed.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.offer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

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

import unnamed.NachDocumentManager;
import unnamed.OfferUtils;
import unnamed.RepositoryProvider;

/** The offers of the purchase come from the stand-in and show the partner's price, down payment and EMI. */
@RunWith(RobolectricTestRunner.class)
public class OffersListFragmentTest {

    private BackendStandIn backend;
    /**
     * Assigned when a list is opened; the tests use it to read string resources and views.
     */
    private SamsungSureCustomerEnrollmentActivity activity;

    @Before
    public void setUp() throws Exception {
        backend = SignedInPurchase.begin("DMI", "OTP_VERIFIED", "NORMAL");
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
        // The pre-book end date the config set stays in the process-wide NachDocumentManager.
        NachDocumentManager.getInstance().rawText = null;
    }

    /** The offers list opened on the purchase, laid out once its two offers have come. */
    private RecyclerView offers() throws Exception {
        activity = SignedInPurchase.enrolment("NORMAL");
        activity.replaceFragment(OffersListFragment.getNewInstance(), R.id.frame_content);
        shadowOf(Looper.getMainLooper()).idle();
        return SaleOrder.rows(activity.findViewById(R.id.offers_recycler_view), 2);
    }

    @Test
    public void theOffersShowThePriceDownPaymentAndEmiOfThePartnersLoan() throws Exception {
        // Row 0 is the Galaxy S24 offer whose figures follow.
        android.view.View first = offers().findViewHolderForAdapterPosition(0).itemView;

        // Galaxy S24 at 79999 with DMI's terms: 25% down (20000), 12 months, 12% flat a year on 59999 -> EMI 5600.
        String symbol = NachDocumentManager.getCurrencySymbol();
        // Each expected text is built from the same format string, currency symbol and amount
        // formatter the row uses, so only the amounts are under test.
        assertEquals(String.format(activity.getString(R.string.ss_offer_total_price), symbol, OfferUtils.formatAmount("79999")),
                ((TextView) first.findViewById(R.id.totalprice)).getText().toString());
        assertEquals(String.format(activity.getString(R.string.ss_offer_down_payment), symbol, OfferUtils.formatAmount("20000.0")),
                ((TextView) first.findViewById(R.id.downpaymentprice)).getText().toString());
        assertEquals(String.format(activity.getString(R.string.ss_offer_monthly_emi), symbol, OfferUtils.formatAmount("5600.0")),
                ((TextView) first.findViewById(R.id.monthlyemi)).getText().toString());
    }

    /**
     * daysToPreBookEnd is an offset from now in whole days; 10 puts the end ten days ahead and -1
     * a day behind, so neither case sits near the date boundary.
     */
    private String firstOffersButton(int daysToPreBookEnd) throws Exception {
        // The config names the pre-book models and the end of the pre-book window; the app stores them.
        backend.records("configs").get("unified").addProperty("preBookModels", "OF-S24");
        // 86400000L is one day in milliseconds; the L makes the product long, so a large day count
        // cannot overflow int. Locale.US keeps the digits ASCII whatever the default locale is.
        backend.records("configs").get("unified").addProperty("preBookEndDate",
                new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US)
                        .format(new java.util.Date(System.currentTimeMillis() + daysToPreBookEnd * 86400000L)));
        // The config must be loaded before the list opens, because the row's button is chosen from
        // what the config stored.
        RepositoryProvider.getAccountRepository().getConfig().blockingGet();

        return ((Button) offers().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.select_offer)).getText().toString();
    }

    /** A pre-book model is offered for pre-booking until the config's preBookEndDate, then as a plain sale. */
    @Test
    public void aPreBookModelIsPreBookedOnlyBeforeTheConfigsEndDate() throws Exception {
        assertEquals("Pre-book", firstOffersButton(10));
    }

    @Test
    public void afterThePreBookEndDateTheModelIsSelectedAsUsual() throws Exception {
        assertEquals("Select", firstOffersButton(-1));
    }

    /** A purchase with one offer (a pair of buds) lists that offer. */
    @Test
    public void aSingleOfferIsListed() throws Exception {
        // Changing the purchase record's type before opening the list changes which offers the
        // backend returns.
        backend.records("purchases").get(SignedInPurchase.PURCHASE_ID).addProperty("purchaseType", "WEARABLE_BUDS");
        activity = SignedInPurchase.enrolment("NORMAL");
        activity.replaceFragment(OffersListFragment.getNewInstance(), R.id.frame_content);
        shadowOf(Looper.getMainLooper()).idle();
        // rows is asked for a single row here, since waiting for two would never be satisfied.
        assertEquals(1, SaleOrder.rows(activity.findViewById(R.id.offers_recycler_view), 1).getAdapter().getItemCount());
    }
}
