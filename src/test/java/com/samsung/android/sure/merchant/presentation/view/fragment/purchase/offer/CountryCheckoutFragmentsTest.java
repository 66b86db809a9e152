/*
 * Runs the same offer-to-order path under the Vietnam and Indonesia build flags, each with its
 * Kredivo partner, and checks which checkout fragment appears and which step follows the order.
 * start prepares the backend and the flow for a partner, the test sets its country flag, then
 * checkOutAndOrder opens the details, selects the offer, confirms the checkout and inspects the
 * single order. The country flags are static, so tearDown clears both after every test.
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
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.imeiassign.V2IMEIValidationFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.kyc.KredivoKycVerificationFragment;
import com.samsung.android.sure.merchant.standin.BackendStandIn;
import com.samsung.android.sure.merchant.standin.SaleOrder;
import com.samsung.android.sure.merchant.standin.SignedInPurchase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.BuildFlags;
import unnamed.OffersUiState;
import unnamed.ProductFamily;
import unnamed.RepositoryProvider;

/**
 * In Vietnam and Indonesia the offer details lead to the country's checkout, whose confirmation
 * creates the order and goes on to the partner's KYC (Kredivo's app), or, where the identity form
 * took the customer's id with the mobile's OTP (Vietnam), past India's e-KYC and address to the IMEI step.
 */
@RunWith(RobolectricTestRunner.class)
public class CountryCheckoutFragmentsTest {

    /**
     * Assigned by start, so each test must call start before anything uses the backend.
     */
    private BackendStandIn backend;

    @After
    public void tearDown() throws Exception {
        // BuildFlags fields are static and outlive the test, so both are cleared; a flag left set
        // would send later tests down this country's screens.
        BuildFlags.isVietnam = false;
        BuildFlags.isIndonesia = false;
        backend.stop();
    }

    @Test
    public void vietnamOfferIsCheckedOutAndOrdered() throws Exception {
        start("KREDIVO_VN");
        BuildFlags.isVietnam = true;
        checkOutAndOrder(VietnamCheckoutFragment.class, V2IMEIValidationFragment.class);
    }

    @Test
    public void indonesiaOfferIsCheckedOutAndOrdered() throws Exception {
        start("KREDIVO");
        BuildFlags.isIndonesia = true;
        checkOutAndOrder(CheckoutIndonesiaFragmentBD.class, KredivoKycVerificationFragment.class);
    }

    private void start(String partner) throws Exception {
        backend = SignedInPurchase.begin(partner, "OTP_VERIFIED", "NORMAL");
        // valueOf needs the partner string to match an NbfcTagEnum constant name exactly, so
        // "KREDIVO_VN" and "KREDIVO" must both exist as constants or this throws
        // IllegalArgumentException.
        SignedInPurchase.pickFlow(NbfcTagEnum.valueOf(partner), "NORMAL", false);
    }

    /**
     * checkout is the exact fragment class expected after selecting the offer, and next is the
     * exact step expected once the order is made.
     */
    private void checkOutAndOrder(Class<?> checkout, Class<?> next) throws Exception {
        OffersRes res = (OffersRes) RepositoryProvider.getOffersRepository()
                .getOffers(SignedInPurchase.PURCHASE_ID, false).blockingGet();
        ProductFamily family = OffersUiState.toProductFamilies(res).get(0);
        SamsungSureCustomerEnrollmentActivity activity = SignedInPurchase.enrolment("NORMAL");
        activity.replaceFragment(OfferDetailsFragment.getNewInstance(family), R.id.frame_content);
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.offer_summary_select_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Compares classes with equals, so a subclass of the expected checkout would fail here.
        assertEquals(checkout, activity.getFragmentManager().findFragmentById(R.id.frame_content).getClass());
        String deviceName = ((TextView) activity.findViewById(R.id.checkout_device_name)).getText().toString();
        // The device name is passed as the failure message so a mismatch shows the text that was
        // actually displayed; only its beginning must match the offer's name.
        assertTrue(deviceName, deviceName.startsWith(res.results().get(0).offer().name()));

        activity.findViewById(R.id.submitbutton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes_button).performClick();
        // Waits until the step is no longer the checkout, whatever it becomes, so a wrong next
        // step is reported by the class assertion below rather than as a timeout.
        SignedInPromoter.waitFor(() -> !checkout.isInstance(SaleOrder.step(activity)));

        assertEquals(1, backend.records("orders").size());
        JsonObject order = backend.records("orders").values().iterator().next();
        assertEquals(SignedInPurchase.PURCHASE_ID, order.get("purchaseId").getAsString());
        // For Vietnam the next step is the IMEI validation, for Indonesia Kredivo's KYC.
        assertEquals(next, SaleOrder.step(activity).getClass());
    }
}
