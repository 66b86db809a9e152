/*
 * Shows the Saudi offer-fetching screen after a TAMAM purchase has completed Nafath and checks
 * that it moves on to the offers list. The test puts banners into the unified config, loads the
 * config, dispatches the sale's flow event, and then starts the enrolment activity with every
 * io-scheduler task held back. While the KYC request is held, the fetching screen and its two
 * banners are checked. Releasing the held work lets the request finish, store the DEFAULT kyc
 * option and open the offers list, whose rows are then awaited.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.offer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.SignedInPromoter;
import com.samsung.android.sure.merchant.domain.model.NbfcTagEnum;
import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseFullRes;
import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseFullResData;
import com.samsung.android.sure.merchant.presentation.view.activity.SamsungSureCustomerEnrollmentActivity;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.home.HomePromotionalFragment;
import com.samsung.android.sure.merchant.standin.BackendStandIn;
import com.samsung.android.sure.merchant.standin.SaleOrder;
import com.samsung.android.sure.merchant.standin.SignedInPurchase;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.BuildFlags;
import unnamed.FlowNavigator;
import unnamed.KycStep;
import unnamed.RepositoryProvider;

/** Saudi Arabia: after the Nafath confirmation the offers are fetched behind the config's banners, then shown. */
@RunWith(RobolectricTestRunner.class)
public class OfferFetchSaudiFragmentTest {
    /**
     * Created inside the test, not in a setUp, because the Saudi flag is set before it.
     */
    private BackendStandIn backend;

    @After
    public void tearDown() throws Exception {
        // The io scheduler handler is process-wide; resetting it here covers a failure that
        // happens before the test's own reset, which would otherwise leave every later io task
        // held.
        RxJavaPlugins.reset();
        BuildFlags.isSaudiArabia = false;
        backend.stop();
    }

    @Test
    public void afterNafathTheOffersAreFetchedBehindTheBannersThenShown() throws Exception {
        BuildFlags.isSaudiArabia = true;
        backend = SignedInPurchase.begin("TAMAM", KycStep.NAFATH_COMPLETED.getCode(), "NORMAL");
        // The customer and address the identity and question steps left on the purchase.
        SignedInPurchase.leftOnThePurchase(backend, "Fahad", "King Fahd Rd, Riyadh");
        // Two comma-separated names; the pager's count of 2 below is derived from this string.
        backend.records("configs").get("unified").addProperty("promotionalBanners", "banner-1.png,banner-2.png");
        // The config is loaded before the activity starts so the fetching screen finds the banners
        // already stored.
        RepositoryProvider.getAccountRepository().getConfig().blockingGet();
        // The sale's flow, as its start picks it for a TAMAM purchase; the enrolment resumes it at
        // the step after the stored NAFATH_COMPLETED, as the Nafath screen's navigateNext does.
        FlowNavigator.getInstance().dispatch(new FlowNavigator.Event(FlowNavigator.getInstance().createEvent(
                PurchaseFullRes.builder().stateValue(0L).nbfcTag(NbfcTagEnum.TAMAM)
                        .data(PurchaseFullResData.builder().purchaseType("NORMAL").build()).build())));
        // The KYC request waits until the fetching screen has been looked at.
        TestScheduler held = new TestScheduler();
        // Every Schedulers.io() call now returns the TestScheduler, whose actions run only when
        // triggerActions is called.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> held);
        SamsungSureCustomerEnrollmentActivity activity =
                Robolectric.buildActivity(SamsungSureCustomerEnrollmentActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(SaleOrder.step(activity) instanceof OfferFetchSaudiFragment);
        ViewPager banners = activity.findViewById(R.id.pagerPromotions);
        assertEquals(2, banners.getAdapter().getCount());
        // FragmentPagerAdapter tags the page it creates at position 0 as "android:switcher:<pager
        // id>:0", so this finds the first banner page.
        assertTrue(activity.getFragmentManager().findFragmentByTag("android:switcher:" + R.id.pagerPromotions + ":0")
                instanceof HomePromotionalFragment);

        // The handler is reset before the held work runs, so io work started by that work uses the
        // real scheduler and is not held again.
        RxJavaPlugins.reset();
        held.triggerActions();

        SignedInPromoter.waitFor(() -> SaleOrder.step(activity) instanceof OffersListFragment);
        assertTrue(SaleOrder.step(activity) instanceof OffersListFragment);
        // The released KYC request is what leaves the DEFAULT kyc option on the purchase record.
        assertEquals("DEFAULT", backend.records("purchases").get(SignedInPurchase.PURCHASE_ID)
                .getAsJsonObject("kyc").getAsJsonObject("kycOption").get("tag").getAsString());
        RecyclerView offers = activity.findViewById(R.id.offers_recycler_view);
        // The adapter may still be null when the list first appears, hence the null check before
        // counting more than one offer.
        SignedInPromoter.waitFor(() -> offers.getAdapter() != null && offers.getAdapter().getItemCount() > 1);
        assertTrue(offers.getAdapter().getItemCount() > 1);
    }
}
