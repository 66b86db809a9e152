/*
 * Drives the identity fragment inside the enrollment activity against a backend begun with a
 * signed-in purchase, and checks three things: what the form refuses, when its consent shows, and
 * which user details reach the "purchases" records. setUp begins the backend before it builds the
 * activity. It idles the main looper after the activity's setup and again after the fragment swap,
 * so the fragment's views exist, then clears the received requests. tearDown stops the backend so
 * the next test can begin its own. Each test fills the form through fill, then reads field errors,
 * consent visibility and the current step.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.userupdate;

import static com.samsung.android.sure.merchant.standin.SaleOrder.yearsFromNow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.SignedInPromoter;
import com.samsung.android.sure.merchant.presentation.view.activity.SamsungSureCustomerEnrollmentActivity;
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

/**
 * The customer's identity form (India, TVS: no OTP step), opened as the device list opens it;
 * its rules, then the consent, then the details sent with the purchase user.
 */
@RunWith(RobolectricTestRunner.class)
public class VerifyIdentityFragmentTest {
    private BackendStandIn backend;
    private SamsungSureCustomerEnrollmentActivity activity;

    @Before
    public void setUp() throws Exception {
        // The purchase begins at the step code of PURCHASE_STARTED, with the partner whose 21 to
        // 60 age range the refusal test checks.
        backend = SignedInPurchase.begin("TVS", KycStep.PURCHASE_STARTED.getCode(), "NORMAL");
        activity = Robolectric.buildActivity(SamsungSureCustomerEnrollmentActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.replaceFragment(VerifyIdentityFragment.getNewInstance(), R.id.frame_content);
        shadowOf(Looper.getMainLooper()).idle();
        // Requests made while the activity and fragment opened are dropped here, so the isEmpty
        // checks see only what the form itself sends.
        backend.received.clear();
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    /**
     * Searches the whole activity's view tree, not just the fragment's.
     */
    private EditText field(int id) {
        return activity.findViewById(id);
    }

    private void fill(String pan, String dob) throws InterruptedException {
        // The third argument is null in every call made here.
        SaleOrder.identity(activity, pan, dob, null);
    }

    @Test
    public void validIdentityIsSentAfterConsentAndTheSaleMovesOn() throws Exception {
        fill("ABCDE1234F", yearsFromNow(-30));
        assertTrue(((VerifyIdentityFragment) SaleOrder.step(activity)).isConsentVisible());
        // Filling a valid form sends nothing by itself: the user goes out only after consent.
        assertTrue(backend.received.isEmpty());

        SaleOrder.consent(activity);
        // Sending and moving on happen asynchronously, so the test polls until the fragment is no
        // longer the current step before it reads the records.
        SignedInPromoter.waitFor(() -> !(SaleOrder.step(activity) instanceof VerifyIdentityFragment));

        // The details sit under user.user of the record for PURCHASE_ID. Gender, first name and
        // mobile are not typed by fill, yet the test expects them in what is sent.
        JsonObject user = backend.records("purchases").get(SignedInPurchase.PURCHASE_ID)
                .getAsJsonObject("user").getAsJsonObject("user");
        assertEquals("ABCDE1234F", user.get("PAN").getAsString());
        assertEquals("F", user.get("gender").getAsString());
        assertEquals("Asha", user.get("firstName").getAsString());
        assertEquals("919876543210", user.get("mobileNumber").getAsString());
        assertFalse(SaleOrder.step(activity) instanceof VerifyIdentityFragment);
    }

    @Test
    public void aClickTimeStoredBeforeARebootDoesNotBlockTheAgree() throws Exception {
        fill("ABCDE1234F", yearsFromNow(-30));
        // Stored at a larger uptime before the device restarted than the uptime now.
        unnamed.GcPreferenceStore.getInstance().setLastClickTime(android.os.SystemClock.uptimeMillis() + 3_600_000L);
        SaleOrder.consent(activity);
        SignedInPromoter.waitFor(() -> !(SaleOrder.step(activity) instanceof VerifyIdentityFragment));
        // SaleOrder.seen supplies the failure message, describing the screen and backend.
        assertFalse(SaleOrder.seen(backend, activity), SaleOrder.step(activity) instanceof VerifyIdentityFragment);
    }

    @Test
    public void theFormRefusesABadIdOrAnAgeOutsideThePartnersRangeAndSendsNothing() throws Exception {
        // TVS lends from 21 to 60.
        fill("ABCDE12345", yearsFromNow(-20));
        assertEquals(activity.getString(R.string.pan_number_digit_not_valid), field(R.id.et_identity_number).getError().toString());
        assertEquals(activity.getString(R.string.tvs_age_error), field(R.id.dob_view).getError().toString());

        // 61 years is over 60; the id is valid now, so only the date field keeps an error.
        fill("ABCDE1234F", yearsFromNow(-61));
        assertEquals(activity.getString(R.string.tvs_age_error), field(R.id.dob_view).getError().toString());
        // The message names the bounds the form checks.
        assertTrue(field(R.id.dob_view).getError().toString().contains("21 and 60"));
        assertNull(field(R.id.et_identity_number).getError());

        // Exactly 21 years passes, so the lower bound is inclusive; consent shows but nothing is
        // sent yet.
        fill("ABCDE1234F", yearsFromNow(-21));
        assertNull(field(R.id.dob_view).getError());
        assertTrue(((VerifyIdentityFragment) SaleOrder.step(activity)).isConsentVisible());
        assertTrue(backend.received.isEmpty());
    }
}
