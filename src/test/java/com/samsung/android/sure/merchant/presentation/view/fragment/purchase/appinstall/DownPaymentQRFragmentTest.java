/*
 * Drives the down payment QR screen inside the enrollment activity against a backend that records
 * every request. setUp seeds an order at the user-signed step and a down payment of 1500 in the
 * preference store, shows the fragment, and waits until the fragment has polled the payment
 * status. Each test marks the payment paid on the backend's side, advances the main looper's clock
 * so scheduled polls run, and checks the screen and the stored purchase state. The preference
 * store is a shared singleton, so setUp must write the amount before the fragment requests its QR
 * code.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.appinstall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.SignedInPromoter;
import com.samsung.android.sure.merchant.presentation.view.activity.SamsungSureCustomerEnrollmentActivity;
import com.samsung.android.sure.merchant.standin.BackendStandIn;
import com.samsung.android.sure.merchant.standin.OrderStandIn;
import com.samsung.android.sure.merchant.standin.SaleOrder;
import com.samsung.android.sure.merchant.standin.SignedInPurchase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import unnamed.GcPreferenceStore;
import unnamed.KycStep;
import unnamed.ResourceStatusHolder;
import unnamed.ViewModelFactory2;

@RunWith(RobolectricTestRunner.class)
public class DownPaymentQRFragmentTest {
    private BackendStandIn backend;
    private SamsungSureCustomerEnrollmentActivity activity;

    @Before
    public void setUp() throws Exception {
        // The returned backend records every request the app sends and is stopped in tearDown; the
        // order starts at the user-signed step.
        backend = SaleOrder.begin("DMI", KycStep.USER_SIGN_DONE.getCode(), "490154203237518");
        GcPreferenceStore.getInstance().setDownPaymentAmount("1500");
        activity = Robolectric.buildActivity(SamsungSureCustomerEnrollmentActivity.class).setup().get();
        // The down payment step, as the flow shows it before the device is handed over.
        activity.replaceFragment(DownPaymentQRFragment.getNewInstance(), R.id.frame_content);
        // Returns only once a status-check request has been recorded, so each test starts with the
        // fragment already polling.
        SignedInPromoter.waitFor(() -> backend.received.stream().anyMatch(r -> r.getPath().contains("/checkStatus")));
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    /**
     * Both the scan prompt and the success message appear in this one view, so the tests read the
     * flow's progress from it.
     */
    private String info() {
        return ((TextView) activity.findViewById(R.id.qr_info_text)).getText().toString();
    }

    @Test
    public void theQrCodeForTheDownPaymentShowsUntilTheCustomerPaysThenThePaymentShowsDone() throws Exception {
        // The QR request must carry the amount seeded in setUp; a QR requested before the amount
        // was stored would fail this check.
        assertTrue(backend.received.stream().anyMatch(r -> r.getPath().contains("/qrcode?") && r.getPath().endsWith("downpayment=1500")));
        ImageView qr = activity.findViewById(R.id.qr_image);
        assertEquals(View.VISIBLE, qr.getVisibility());
        assertNotNull(qr.getDrawable());
        assertEquals(activity.getString(R.string.scan_qr_code_to_make_the_payment), info());

        // The payment is marked on the backend's side only; the screen learns of it through its
        // own polling, hence the clock advance below.
        assertTrue(OrderStandIn.payDownPayment(backend, SignedInPurchase.PURCHASE_ID));
        // Advancing the paused main looper by ten seconds lets scheduled poll callbacks run;
        // without it the wait below would spin with no poll ever firing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        SignedInPromoter.waitFor(() -> activity.getString(R.string.payment_successful).equals(info()));

        assertEquals(activity.getString(R.string.payment_successful), info());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.payment_success_view).getVisibility());
        assertEquals(View.GONE, qr.getVisibility());

        // Five more seconds of clock pass before the stored state is read, so the check covers
        // work the screen schedules after showing success.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(KycStep.DOWNPAYMENT_COMPLETED.getValue(), GcPreferenceStore.getInstance().getPurchaseStateCode());
    }

    @Test
    public void aRetriedQrThenPaidLeavesNoEarlierCountdownToTimeOutLater() throws Exception {
        // Retry from the options menu requests a fresh QR code, so a countdown from the first
        // request may still be pending when the payment arrives.
        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(R.id.retry_request));
        // Waits on the view model's QR state rather than the screen, so the payment below always
        // follows the retried request's success.
        SignedInPromoter.waitFor(() -> ViewModelFactory2.getDownPaymentQRViewModel(activity).getQrCodeState().getValue()
                .getStatus() == ResourceStatusHolder.ResourceStatus.SUCCESS);

        assertTrue(OrderStandIn.payDownPayment(backend, SignedInPurchase.PURCHASE_ID));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        SignedInPromoter.waitFor(() -> activity.getString(R.string.payment_successful).equals(info()));
        // Eleven minutes of clock runs every callback still scheduled, including any countdown
        // left over from the first QR request.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(11));

        assertEquals(KycStep.DOWNPAYMENT_COMPLETED.getValue(), GcPreferenceStore.getInstance().getPurchaseStateCode());
        String timedOut = activity.getString(R.string.payment_request_timed_out);
        // Only a showing AlertDialog whose title is the timed-out text fails the test; dismissed
        // dialogs and other titles do not count.
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof AlertDialog
                && d.isShowing() && timedOut.equals(String.valueOf(shadowOf((AlertDialog) d).getTitle()))));
    }
}
