/*
 * Builds the enrolment activity for a purchase at USER_INFO_UPDATED, where it opens on the
 * partner's KYC fragment, and checks how that fragment asks for its KYC page and reacts to the
 * outcome. Setup creates the purchase on a local backend object and grants the camera permission
 * before any activity exists. Each test then builds the activity itself after seeding the data it
 * needs. kycRequests counts PUT requests to paths ending in /kyc, which the refusal test uses to
 * check that exactly one request was made. The success test loads a success URL into the WebView
 * and expects the questions step with the city from the Aadhaar record.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.kyc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.webkit.WebView;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.SignedInPromoter;
import com.samsung.android.sure.merchant.presentation.view.activity.SamsungSureCustomerEnrollmentActivity;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.demographics.TvsAdditionalQuestionsV2Fragment;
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
import org.robolectric.RuntimeEnvironment;

import unnamed.GcPreferenceStore;
import unnamed.KycStep;
import unnamed.NachDocumentManager;

/**
 * The TVS e-KYC step: the partner's KYC page is asked for and shown, and once it succeeds the sale
 * goes on with the address of the customer's Aadhaar; a refusal is shown instead.
 */
@RunWith(RobolectricTestRunner.class)
public class TvsKycFragmentTest {
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = SignedInPurchase.begin("TVS", KycStep.USER_INFO_UPDATED.getCode(), "NORMAL");
        NachDocumentManager.getInstance().setApplicationId("");
        // Granted at the application level before any activity is built, so the fragment starts
        // with camera access already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    private long kycRequests() {
        // Only PUT requests whose path ends in /kyc are counted; other methods and paths are
        // ignored. For example, one refused PUT gives 1.
        return backend.received.stream().filter(r -> "PUT".equals(r.getMethod()) && r.getPath().endsWith("/kyc")).count();
    }

    @Test
    public void theKycPageThePartnerReturnsIsShownAndItsSuccessLeadsToTheQuestionsWithTheAadhaarAddress() throws Exception {
        // The address fields are null because the address comes from the Aadhaar record.
        // mobileVerified carries the same number that the record below is stored under.
        SignedInPurchase.leftOnThePurchase(backend, "Asha", "Rao", null, null, null).addProperty("mobileVerified", "919876543210");
        // The backend holds this address for the number. The city is what the test later reads
        // back from preferences.
        KycStandIn.addAadhaarHolder(backend, "919876543210", "7 Anna Salai", "Chennai", "Tamil Nadu", 600002);
        SamsungSureCustomerEnrollmentActivity activity = Robolectric.buildActivity(SamsungSureCustomerEnrollmentActivity.class).setup().get();
        assertTrue(SaleOrder.step(activity) instanceof TvsKycFragment);
        WebView page = activity.findViewById(R.id.webView);
        // The page loads asynchronously, so the test waits for the WebView's first URL before
        // checking it.
        SignedInPromoter.waitFor(() -> shadowOf(page).getLastLoadedUrl() != null);

        // The page URL ends in /kyc/<purchase id>/DEFAULT, the same path shape as the KYC links in
        // the other flows.
        assertTrue(shadowOf(page).getLastLoadedUrl(), shadowOf(page).getLastLoadedUrl().endsWith("/kyc/" + SignedInPurchase.PURCHASE_ID + "/DEFAULT"));
        assertEquals("DEFAULT", backend.records("purchases").get(SignedInPurchase.PURCHASE_ID)
                .getAsJsonObject("kyc").getAsJsonObject("kycOption").get("tag").getAsString());

        // Success is signalled by navigating the page to a URL whose query carries status=Success.
        SaleOrder.goTo(page, "https://stgdevice.kyc-portal.example/static/success.html?status=Success");
        SignedInPromoter.waitFor(() -> SaleOrder.step(activity) instanceof TvsAdditionalQuestionsV2Fragment);
        // The city stored in preferences comes from the Aadhaar record, not from the purchase,
        // whose address fields were null.
        assertEquals("Chennai", GcPreferenceStore.getInstance().getCity());
        assertTrue(SaleOrder.step(activity) instanceof TvsAdditionalQuestionsV2Fragment);
    }

    @Test
    public void aRefusedKycRequestShowsThePartnersReasonAndNoPage() throws Exception {
        KycStandIn.refuseKyc(backend, SignedInPurchase.PURCHASE_ID, "Aadhaar not linked to a mobile number");
        SamsungSureCustomerEnrollmentActivity activity = Robolectric.buildActivity(SamsungSureCustomerEnrollmentActivity.class).setup().get();
        // The refusal is shown some time after the activity is built, so the test polls the dialog
        // text.
        SignedInPromoter.waitFor(() -> SaleOrder.dialogText().contains("Aadhaar not linked"));

        assertTrue(SaleOrder.dialogText(), SaleOrder.dialogText().contains("Aadhaar not linked to a mobile number"));
        // Exactly one request was made: the fragment did not repeat the refused KYC request.
        assertEquals(1, kycRequests());
        // The WebView never loaded a URL, so no page was shown after the refusal.
        assertNull(shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl());
        assertTrue(SaleOrder.step(activity) instanceof TvsKycFragment);
    }
}
