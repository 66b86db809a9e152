/*
 * Checks the additional questions form of the sale, with places lookups shadowed and pin 560001
 * registered with the backend in setUp. openQuestions opens the activity straight at the questions
 * because the purchase is seeded at the user-info-updated step; the first test instead arrives
 * through the identity form and consent. fillForm fills the five answers and presses next. sent
 * lists every request the backend received, and dialogText gathers every text in the latest
 * dialog; both feed failure messages and the location error check. The tests assert what the
 * purchase record holds, the stored purchase state and which step shows.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.demographics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.SignedInPromoter;
import com.samsung.android.sure.merchant.presentation.view.activity.SamsungSureCustomerEnrollmentActivity;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.offer.OffersListFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.userupdate.VerifyIdentityFragment;
import com.samsung.android.sure.merchant.standin.BackendStandIn;
import com.samsung.android.sure.merchant.standin.KycStandIn;
import com.samsung.android.sure.merchant.standin.SaleOrder;
import com.samsung.android.sure.merchant.standin.ShadowPlaceGeocoder;
import com.samsung.android.sure.merchant.standin.SignedInPurchase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import unnamed.GcPreferenceStore;
import unnamed.KycStep;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlaceGeocoder.class)
public class AdditionalQuestionsV2FragmentTest {
    private BackendStandIn backend;
    private SamsungSureCustomerEnrollmentActivity activity;

    @Before
    public void setUp() throws Exception {
        backend = SignedInPurchase.begin("CHOLA", KycStep.USER_INFO_UPDATED.getCode(), "NORMAL");
        // Registers one pin with its place names and coordinates; any other pin is unknown to the
        // lookup, which the last test relies on.
        KycStandIn.addPincode(backend, "560001", "Bengaluru", "Bangalore Urban", "Karnataka", 12.97, 77.59);
    }

    /** The sale at the questions, as a purchase whose customer was sent opens it. */
    private void openQuestions() {
        activity = Robolectric.buildActivity(SamsungSureCustomerEnrollmentActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    private EditText field(int id) {
        return activity.findViewById(id);
    }

    /**
     * Every answer except pin and employment type is fixed, so the tests vary only those two.
     */
    private void fillForm(String pin, String employmentType) {
        field(R.id.v2flow_pin_code).setText(pin);
        field(R.id.residential_status).setText("Owned");
        field(R.id.monthly_income).setText("25000 - 50000");
        field(R.id.employment_type).setText(employmentType);
        field(R.id.educational_qualification).setText("Graduate");
        activity.findViewById(R.id.v2flow_question_screen_next_button).performClick();
    }

    private String sent() {
        StringBuilder text = new StringBuilder();
        for (okhttp3.mockwebserver.RecordedRequest request : backend.received) {
            text.append(request.getMethod()).append(' ').append(request.getPath()).append("; ");
        }
        return text.toString();
    }

    /** The texts the latest dialog shows. */
    private String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        StringBuilder text = new StringBuilder();
        if (dialog != null && dialog.getWindow() != null) {
            collect(dialog.getWindow().getDecorView(), text);
        }
        return text.toString();
    }

    /**
     * Walks the view tree depth first, adding each TextView's text on its own line; other leaf
     * views add nothing.
     */
    private static void collect(android.view.View view, StringBuilder text) {
        if (view instanceof TextView) {
            text.append(((TextView) view).getText()).append('\n');
        } else if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), text);
            }
        }
    }

    /**
     * The identity form hands the sale to the questions: both screens share the activity's purchase
     * presenter and the form stays on the back stack, yet the answers move the sale on.
     */
    @Test
    public void answersGivenAfterTheIdentityFormReachTheStandInAndTheSaleMovesOnToTheOffers() throws Exception {
        // Moving the stored state back to the OTP-verified step makes the sale start from phone
        // pick and identity rather than at the questions.
        GcPreferenceStore.getInstance().setPurchaseStateCode(KycStep.OTP_VERIFIED.getCode());
        activity = SignedInPurchase.pickFirstPhone(backend, "NORMAL", VerifyIdentityFragment.class);
        SaleOrder.identity(activity, "ABCDE1234F", SaleOrder.yearsFromNow(-30), backend);
        // Consent appears only after the identity reply, so the test waits before giving it.
        SignedInPromoter.waitFor(() -> ((VerifyIdentityFragment) SaleOrder.step(activity)).isConsentVisible());
        SaleOrder.consent(activity);
        SignedInPromoter.waitFor(() -> SaleOrder.step(activity) instanceof AdditionalQuestionsV2Fragment);
        // The first argument is only the failure message.
        assertTrue(SaleOrder.seen(backend, activity), SaleOrder.step(activity) instanceof AdditionalQuestionsV2Fragment);

        fillForm("560001", "Salaried");
        SignedInPromoter.waitFor(() -> SaleOrder.step(activity) instanceof OffersListFragment);

        JsonObject purchase = backend.records("purchases").get(SignedInPurchase.PURCHASE_ID);
        assertTrue("sent: " + sent() + " dialog: " + dialogText(), purchase.has("answers"));
        assertTrue(purchase.getAsJsonObject("answers").toString(),
                purchase.getAsJsonObject("answers").toString().contains("\"560001\""));
        // The pin is also stored as a number in the user's address, not only among the answers.
        assertEquals(560001, purchase.getAsJsonObject("user").getAsJsonObject("address").get("pin").getAsInt());
        // Sending the answers moves the stored state to credit requested, and the offers screen
        // follows.
        assertEquals(KycStep.CREDIT_REQUESTED.getValue(), GcPreferenceStore.getInstance().getPurchaseStateCode());
        assertTrue(SaleOrder.seen(backend, activity), SaleOrder.step(activity) instanceof OffersListFragment);
    }

    @Test
    public void aMissingRequiredAnswerStopsTheFormBeforeAnythingIsSent() {
        openQuestions();
        // Employment type is the only empty answer, and the residential status error stays null,
        // so only the empty field is flagged.
        fillForm("560001", "");

        assertEquals(activity.getString(R.string.error_field_required), field(R.id.employment_type).getError().toString());
        assertNull(field(R.id.residential_status).getError());
        // Validation stops before any request is sent, including the pin lookup.
        assertTrue(backend.received.isEmpty());
        assertTrue(SaleOrder.step(activity) instanceof AdditionalQuestionsV2Fragment);
    }

    @Test
    public void aPinTheLookupDoesNotKnowShowsTheLocationErrorAndSendsNoAnswers() throws Exception {
        openQuestions();
        fillForm("999999", "Salaried");
        String title = activity.getString(R.string.ERROR_LOCATION_NOT_DETECTED_TITLE);
        // The dialog appears only after the lookup reply, so the test waits on its text.
        SignedInPromoter.waitFor(() -> dialogText().startsWith(title));

        assertTrue("dialog: " + dialogText(), dialogText().startsWith(title));
        // The exact string shows the pin lookup was the only request: no answers were posted after
        // it failed.
        assertEquals("GET /promoter/v2/pincode?&pin=999999; ", sent());
        assertFalse(backend.records("purchases").get(SignedInPurchase.PURCHASE_ID).has("answers"));
        assertTrue(SaleOrder.step(activity) instanceof AdditionalQuestionsV2Fragment);
    }
}
