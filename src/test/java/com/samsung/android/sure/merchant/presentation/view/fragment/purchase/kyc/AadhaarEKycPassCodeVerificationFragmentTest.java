/*
 * Drives the enrolment activity under Robolectric through the e-KYC step of a purchase against a
 * local backend object, checking both a successful result and a refused request. Each test starts
 * from a purchase at OFFER_SELECTED with the customer's name and address already stored. The
 * activity is built only after that, so it opens on the step that state selects. The success path
 * clicks next, expects a KYC activity started for a result, answers it with OK and checks the next
 * fragment and the stored state code. The refusal path expects a dialog and no launch.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.kyc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.SignedInPromoter;
import com.samsung.android.sure.merchant.presentation.view.activity.SamsungSureCustomerEnrollmentActivity;
import com.samsung.android.sure.merchant.presentation.view.activity.SamsungSureKYCActivity;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.address.V2HomeAddressFragment;
import com.samsung.android.sure.merchant.standin.BackendStandIn;
import com.samsung.android.sure.merchant.standin.KycStandIn;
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
import unnamed.NachDocumentManager;

/** The India Aadhaar e-KYC step: the partner's e-KYC page runs, and its success moves the sale on. */
@RunWith(RobolectricTestRunner.class)
public class AadhaarEKycPassCodeVerificationFragmentTest {
    private BackendStandIn backend;
    private SamsungSureCustomerEnrollmentActivity activity;

    @Before
    public void setUp() throws Exception {
        // The purchase starts at OFFER_SELECTED, which is the state code the refusal test expects
        // to find unchanged at its end.
        backend = SignedInPurchase.begin("DMI", "OFFER_SELECTED", "NORMAL");
        // The application id lives on a process-wide singleton, so it is reset here and in
        // tearDown. The success test reads back what the step wrote into it, and that must not
        // come from an earlier test.
        NachDocumentManager.getInstance().setApplicationId("");
        SignedInPurchase.leftOnThePurchase(backend, "Asha", "Rao", "12 MG Road", "Bengaluru", "560001");
        // Built last, after the purchase fields are stored, because the first check of each test
        // expects the activity to have opened on the e-KYC fragment.
        activity = Robolectric.buildActivity(SamsungSureCustomerEnrollmentActivity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        // Stopped after every test, with the singleton reset below, so no recorded request or id
        // carries into the next test.
        backend.stop();
        NachDocumentManager.getInstance().setApplicationId("");
    }

    @Test
    public void thePartnersEKycPageRunsAndItsSuccessLeadsToTheAddressStep() throws Exception {
        assertTrue(SaleOrder.step(activity) instanceof AadhaarEKycPassCodeVerificationFragment);
        activity.findViewById(R.id.next_button).performClick();
        // Waits until the activity has launched the KYC activity for a result and returns that
        // launch, so the test can answer it later.
        ShadowActivity.IntentForResult kyc = SaleOrder.waitStartedForResult(activity, SamsungSureKYCActivity.class);

        // The -1 default makes an absent extra fail this check instead of passing it silently.
        assertEquals(0, kyc.intent.getIntExtra("kyc_type", -1));
        assertTrue(NachDocumentManager.getInstance().getApplicationIdValue().contains("EcsOkycWeb/RequestTrace.jsp"));
        // Clicking next must also have recorded the DEFAULT KYC option tag on the stored purchase,
        // which is read back from the backend's purchases records.
        assertEquals("DEFAULT", backend.records("purchases").get(SignedInPurchase.PURCHASE_ID)
                .getAsJsonObject("kyc").getAsJsonObject("kycOption").get("tag").getAsString());

        // Answers the launch with an OK result that carries the same kyc_type, naming the address
        // fragment it is expected to lead to.
        SaleOrder.answerOk(activity, kyc, new Intent().putExtra("kyc_type", 0), V2HomeAddressFragment.class);

        assertTrue(SaleOrder.step(activity) instanceof V2HomeAddressFragment);
        // The stored state code moves from OFFER_SELECTED to AADHAAR_VERIFIED only once the OK
        // result has been handled.
        assertEquals("AADHAAR_VERIFIED", GcPreferenceStore.getInstance().getPurchaseStateCode());
    }

    @Test
    public void aRefusedEKycShowsThePartnersReasonAndStaysOnTheStep() throws Exception {
        // The backend is told to refuse this purchase's KYC request with the given reason before
        // anything is clicked.
        KycStandIn.refuseKyc(backend, SignedInPurchase.PURCHASE_ID, "Aadhaar not linked to a mobile number");
        activity.findViewById(R.id.next_button).performClick();
        // The refusal arrives after the click returns, so the test polls until the dialog text
        // holds the reason.
        SignedInPromoter.waitFor(() -> SaleOrder.dialogText().contains("Aadhaar not linked"));

        assertTrue(SaleOrder.dialogText(), SaleOrder.dialogText().contains("Aadhaar not linked to a mobile number"));
        // A null result means no KYC activity was ever started for a result, so a refused request
        // never reaches the partner page.
        assertNull(SaleOrder.startedForResult(activity, SamsungSureKYCActivity.class));
        assertTrue(SaleOrder.step(activity) instanceof AadhaarEKycPassCodeVerificationFragment);
        assertEquals("OFFER_SELECTED", GcPreferenceStore.getInstance().getPurchaseStateCode());
    }
}
