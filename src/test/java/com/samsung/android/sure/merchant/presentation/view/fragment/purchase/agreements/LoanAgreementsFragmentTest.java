/*
 * Runs the loan agreement step. setUp starts a BackendStandIn whose DMI sale order is at
 * OFFER_VERIFIED, opens the enrolment activity, and waits until the order holds an agreement OTP
 * and the agreement page is loaded into the WebView. The tests sign with the right OTP, sign with
 * a wrong one, or click e-sign without accepting. Each then checks the order's signedOff, sign and
 * committed fields and the current step.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.agreements;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.SignedInPromoter;
import com.samsung.android.sure.merchant.presentation.view.activity.SamsungSureCustomerEnrollmentActivity;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.bankdetails.BankDetailsVerificationFragment;
import com.samsung.android.sure.merchant.standin.BackendStandIn;
import com.samsung.android.sure.merchant.standin.SaleOrder;
import com.samsung.android.sure.merchant.standin.SignedInPurchase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.KycStep;

@RunWith(RobolectricTestRunner.class)
public class LoanAgreementsFragmentTest {
    private BackendStandIn backend;
    private SamsungSureCustomerEnrollmentActivity activity;
    private JsonObject order;

    @Before
    public void setUp() throws Exception {
        backend = SaleOrder.begin("DMI", KycStep.OFFER_VERIFIED.getCode(), "490154203237518");
        // The tests read the agreement OTP and the signing results from this order record.
        order = SaleOrder.order(backend);
        // Built without an intent; the step shown follows the state code that begin set.
        activity = Robolectric.buildActivity(SamsungSureCustomerEnrollmentActivity.class).setup().get();
        // The tests need both the OTP to sign with and the loaded page to read, so the wait covers
        // both.
        SignedInPromoter.waitFor(() -> order.has("agreementOtp")
                && shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadData() != null);
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    @Test
    public void theAgreementShowsAndItsAcceptanceWithTheOtpIsSentAndTheSaleMovesOn() throws Exception {
        String shown = shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadData().data;
        // The page must carry the value given to begin, which ties it to this order.
        assertTrue(shown, shown.contains("Loan agreement") && shown.contains("490154203237518"));

        // Signing with the OTP the order holds moves the sale on to bank details.
        SaleOrder.signAgreement(activity, order.get("agreementOtp").getAsString());
        SignedInPromoter.waitFor(() -> SaleOrder.step(activity) instanceof BankDetailsVerificationFragment);

        assertTrue(order.get("signedOff").getAsBoolean());
        assertFalse(order.get("sign").getAsString().isEmpty());
        assertTrue(order.get("committed").getAsBoolean());
        assertTrue(SaleOrder.step(activity) instanceof BankDetailsVerificationFragment);
    }

    @Test
    public void aWrongOtpShowsTheServersMessageAndTheAgreementStaysUnsigned() throws Exception {
        SaleOrder.signAgreement(activity, "000000");
        // The expected text is the app's own invalid-OTP string, looked up before the wait.
        String shown = activity.getString(R.string.nbfc_invalid_otp_message);
        SignedInPromoter.waitFor(() -> SaleOrder.dialogText().contains(shown));

        assertTrue(SaleOrder.dialogText(), SaleOrder.dialogText().contains(shown));
        assertFalse(order.has("signedOff"));
        assertFalse(order.has("committed"));
        assertTrue(SaleOrder.step(activity) instanceof LoanAgreementsFragment);
    }

    @Test
    public void withoutAcceptingTheAgreementNoSigningStarts() {
        activity.findViewById(R.id.e_sign_button).performClick();
        // Pending transactions are run first, so an eSign fragment the click might add would
        // already be in the framework FragmentManager when it is looked up.
        activity.getFragmentManager().executePendingTransactions();

        assertEquals(null, activity.getFragmentManager().findFragmentByTag("eSign"));
        assertFalse(order.has("signedOff"));
    }
}
