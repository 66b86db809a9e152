/*
 * Checks the e-mandate step of the sale. setUp seeds an order at the bank-details-submitted step
 * with a bank name, opens the enrollment activity, waits for the e-mandate button and the
 * committed order, clicks the button and keeps the result request aimed at the mandate activity.
 * Each test answers that request with RESULT_OK or RESULT_CANCELED and checks the stored e-mandate
 * flag, the stored purchase state and which step or button follows.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.autodebit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.SignedInPromoter;
import com.samsung.android.sure.merchant.presentation.view.activity.EMandateRegistrationActivity;
import com.samsung.android.sure.merchant.presentation.view.activity.SamsungSureCustomerEnrollmentActivity;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.predo.PreDoFragment;
import com.samsung.android.sure.merchant.standin.BackendStandIn;
import com.samsung.android.sure.merchant.standin.SaleOrder;
import com.samsung.android.sure.merchant.standin.SignedInPurchase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import unnamed.GcPreferenceStore;
import unnamed.KycStep;

@RunWith(RobolectricTestRunner.class)
public class EMandateRegistrationFragmentTest {
    private BackendStandIn backend;
    private SamsungSureCustomerEnrollmentActivity activity;
    /**
     * Assigned inside the waitFor lambda in setUp and used by both tests to answer the mandate
     * page through its own intent.
     */
    private ShadowActivity.IntentForResult toMandatePage;

    @Before
    public void setUp() throws Exception {
        backend = SaleOrder.begin("DMI", KycStep.BANK_DETAILS_SUBMITTED.getCode(), "490154203237518");
        GcPreferenceStore.getInstance().setBankName("State Bank of India");
        activity = Robolectric.buildActivity(SamsungSureCustomerEnrollmentActivity.class).setup().get();
        // The order is confirmed first, then the auto-debit choices show.
        SignedInPromoter.waitFor(() -> activity.findViewById(R.id.e_mandate_button) != null
                && activity.findViewById(R.id.e_mandate_button).getVisibility() == View.VISIBLE);
        // Holds once the button is visible: the order is committed before any auto-debit choice is
        // offered.
        assertTrue(SaleOrder.order(backend).get("committed").getAsBoolean());

        activity.findViewById(R.id.e_mandate_button).performClick();
        // The payment record comes before the app's answer: wait for the mandate page itself.
        SignedInPromoter.waitFor(() -> (toMandatePage = SaleOrder.startedForResult(activity, EMandateRegistrationActivity.class)) != null);
        // A payment record already exists at this point, so the first test can read its
        // transaction type.
        assertFalse(backend.records("payments").isEmpty());
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    @Test
    public void theMandateRequestOpensThePartnersPageAndItsSuccessIsRecorded() {
        // The page address comes from the "e_mandate" extra and must carry the purchase id; the
        // address itself doubles as the failure message.
        String page = toMandatePage.intent.getStringExtra("e_mandate");
        assertTrue(page, page.contains("emandate.example/register") && page.contains(SignedInPurchase.PURCHASE_ID));
        // Reads the first payment record, which setUp guarantees exists.
        assertEquals("EMENDATE", backend.records("payments").values().iterator().next().get("transactionType").getAsString());

        shadowOf(activity).receiveResult(toMandatePage.intent, Activity.RESULT_OK, new Intent());

        // A successful result stores 1 as the e-mandate flag; the failure case below stores 2.
        assertEquals(1, GcPreferenceStore.getInstance().getEmandateSuccessDone());
        assertEquals(KycStep.EMANDATE_REGISTERED.getCode(), GcPreferenceStore.getInstance().getPurchaseStateCode());
        // Idling runs the fragment swap queued after the result, so the step read next is the one
        // that follows the mandate.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(SaleOrder.step(activity) instanceof PreDoFragment);
    }

    @Test
    public void aFailedMandateOffersTheNachForm() {
        assertEquals(View.GONE, activity.findViewById(R.id.proceed_nach_button).getVisibility());

        // A cancelled result carrying a "result_emandate" code drives the failure path, which
        // stores 2 and reveals the NACH button.
        shadowOf(activity).receiveResult(toMandatePage.intent, Activity.RESULT_CANCELED,
                new Intent().putExtra("result_emandate", 1207));

        assertEquals(2, GcPreferenceStore.getInstance().getEmandateSuccessDone());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.proceed_nach_button).getVisibility());
    }
}
