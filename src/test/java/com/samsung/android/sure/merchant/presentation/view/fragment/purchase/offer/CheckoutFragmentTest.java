/*
 * Drives one offer from its details screen through the checkout to a created order, inside an
 * enrolment activity on a signed-in DMI purchase. The offers are fetched from the offers
 * repository first, and the first product family is handed to the details fragment. After every
 * click the main looper is idled so the next screen is in place before it is read. The test then
 * reads the backend's order records and the activity's current sale step.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.offer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.SignedInPromoter;
import com.samsung.android.sure.merchant.domain.model.NbfcTagEnum;
import com.samsung.android.sure.merchant.domain.model.offers.OffersRes;
import com.samsung.android.sure.merchant.presentation.view.activity.SamsungSureCustomerEnrollmentActivity;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.kyc.AadhaarEKycPassCodeVerificationFragment;
import com.samsung.android.sure.merchant.standin.BackendStandIn;
import com.samsung.android.sure.merchant.standin.SaleOrder;
import com.samsung.android.sure.merchant.standin.SignedInPurchase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.OffersUiState;
import unnamed.ProductFamily;
import unnamed.RepositoryProvider;

/**
 * Confirming the checkout of an offer selected on its details creates the order of its SKU and
 * tenure for the purchase, and the sale goes on.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckoutFragmentTest {

    /**
     * Created afresh before each test and stopped after it; the test reads the order records from
     * it.
     */
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        // DMI is the partner; its terms give the 25% down payment and the 12-month tenure asserted
        // below.
        backend = SignedInPurchase.begin("DMI", "OTP_VERIFIED", "NORMAL");
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    @Test
    public void theOfferSelectedOnItsDetailsIsOrderedWithItsSkuAndTenureAndTheSaleGoesOnToTheIdentityStep() throws Exception {
        // blockingGet waits for the repository, so the offers exist before any fragment is built.
        OffersRes res = (OffersRes) RepositoryProvider.getOffersRepository()
                .getOffers(SignedInPurchase.PURCHASE_ID, false).blockingGet();
        // The first family is expected to hold the first result, whose SKU the order is checked
        // against.
        ProductFamily s24 = OffersUiState.toProductFamilies(res).get(0);
        SignedInPurchase.pickFlow(NbfcTagEnum.DMI, "NORMAL", false);
        SamsungSureCustomerEnrollmentActivity activity = SignedInPurchase.enrolment("NORMAL");
        activity.replaceFragment(OfferDetailsFragment.getNewInstance(s24), R.id.frame_content);
        // Idling runs the fragment transaction and any queued main-thread work, so the select
        // button exists before it is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.offer_summary_select_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The checkout shows the device's down payment of the offer card: DMI's 25% of 79999.
        assertEquals("20000.0", ((TextView) activity.findViewById(R.id.payable_device_downpayment)).getText().toString());

        // Submitting only opens a confirmation dialog; the order is made once its yes button is
        // clicked.
        activity.findViewById(R.id.submitbutton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes_button).performClick();
        // The order is created off the main thread, so the test polls for the step that follows
        // instead of idling once.
        SignedInPromoter.waitFor(() -> SaleOrder.step(activity) instanceof AadhaarEKycPassCodeVerificationFragment);

        // A count of exactly one shows that a single confirmation makes a single order.
        assertEquals(1, backend.records("orders").size());
        JsonObject order = backend.records("orders").values().iterator().next();
        assertEquals(SignedInPurchase.PURCHASE_ID, order.get("purchaseId").getAsString());
        assertEquals(res.results().get(0).offer().sku(), order.get("sku").getAsString());
        // 12 is DMI's tenure, the same months the offers list's EMI is computed over.
        assertEquals(12, order.get("tenure").getAsInt());
        assertTrue(SaleOrder.step(activity) instanceof AadhaarEKycPassCodeVerificationFragment);
    }
}
