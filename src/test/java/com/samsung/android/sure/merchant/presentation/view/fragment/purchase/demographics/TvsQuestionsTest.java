package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.demographics;

import static com.samsung.android.sure.merchant.standin.SaleOrder.click;
import static com.samsung.android.sure.merchant.standin.SaleOrder.pick;
import static com.samsung.android.sure.merchant.standin.SaleOrder.typeThenIdle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.google.gson.JsonObject;
import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.SignedInPromoter;
import com.samsung.android.sure.merchant.domain.model.NbfcTagEnum;
import com.samsung.android.sure.merchant.presentation.view.activity.SamsungSureCustomerEnrollmentActivity;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.address.HomeAddressFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.offer.OffersListFragment;
import com.samsung.android.sure.merchant.standin.BackendStandIn;
import com.samsung.android.sure.merchant.standin.KycStandIn;
import com.samsung.android.sure.merchant.standin.SaleOrder;
import com.samsung.android.sure.merchant.standin.SignedInPurchase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.GcPreferenceStore;
import unnamed.KycStep;

/**
 * TVS's questions as its charts open them after the Aadhaar KYC: a store sale (V2TVSStateChart)
 * asks about income, work and the home address with its PIN code, sends the address and the
 * answers and goes on to the offers; an online-started sale (V1TVSStateChart) asks first about the
 * customer's father and marital status, which reach the stand-in with the next set's answers.
 */
@RunWith(RobolectricTestRunner.class)
public class TvsQuestionsTest {
    /**
     * Assigned by open in each test and stopped in tearDown.
     */
    private BackendStandIn backend;
    private SamsungSureCustomerEnrollmentActivity activity;

    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    /** A TVS purchase after its Aadhaar KYC, its flow picked as a store or an online sale picks it. */
    private void open(boolean online) throws Exception {
        // Starting at AADHAAR_VERIFIED makes the chart's next screen a questions step, as the
        // tests assert right after opening.
        backend = SignedInPurchase.begin("TVS", KycStep.AADHAAR_VERIFIED.getCode(), "NORMAL");
        // The online flag picks the chart: false leads to TvsAdditionalQuestionsV2Fragment, true
        // to AdditionalQuestionsSetOneFragment.
        activity = SignedInPurchase.open(NbfcTagEnum.TVS, "NORMAL", online);
    }

    private String error(int id) {
        CharSequence error = ((TextView) activity.findViewById(id)).getError();
        // Returns null when the field shows no error, so comparing it with a message fails the
        // assertion instead of throwing.
        return error == null ? null : error.toString();
    }

    private JsonObject purchase() {
        // Read afresh on each call, so it reflects whatever the screens have sent up to that
        // moment.
        return backend.records("purchases").get(SignedInPurchase.PURCHASE_ID);
    }

    @Test
    public void aStoreSaleSendsTheAddressThePinCodeNamesWithTheAnswersAndGoesOnToTheOffers() throws Exception {
        open(false);
        assertTrue(SaleOrder.step(activity) instanceof TvsAdditionalQuestionsV2Fragment);
        KycStandIn.addPincode(backend, "600002", "Chennai", "Chennai", "Tamil Nadu", 13.06, 80.27);
        typeThenIdle(activity, R.id.monthly_income_input, "30000");
        typeThenIdle(activity, R.id.household_income_input, "60000");
        // The shared helper fills the remaining store questions, including the work answer and the
        // street lines checked below.
        SaleOrder.tvsStoreQuestions(activity);
        typeThenIdle(activity, R.id.pincode_input, "600002");
        // Submitting only after the lookup has filled the city means the address sent carries the
        // looked-up city and state, not empty fields.
        SignedInPromoter.waitFor(() -> "Chennai".equals(((TextView) activity.findViewById(R.id.city_input)).getText().toString()));

        click(activity, R.id.submit_button);
        SignedInPromoter.waitFor(() -> SaleOrder.step(activity) instanceof OffersListFragment);

        JsonObject address = purchase().getAsJsonObject("user").getAsJsonObject("address");
        // The street lines arrive joined by '#', so an empty line shows as two adjacent
        // separators; the whole address object is the failure message.
        assertEquals(String.valueOf(address), "12 Anna Salai#Mount Road##Near Gemini", address.get("streetAddress").getAsString());
        assertEquals("Chennai", address.get("city").getAsString());
        assertEquals("Tamil Nadu", address.get("state").getAsString());
        // The pin is stored as a number rather than the typed text.
        assertEquals(600002, address.get("pin").getAsInt());
        assertTrue(String.valueOf(purchase().get("answers")), purchase().get("answers").toString().contains("Ashok Leyland"));
        // After the submit, the stored purchase state has moved on to CREDIT_REQUESTED.
        assertEquals(KycStep.CREDIT_REQUESTED.getCode(), GcPreferenceStore.getInstance().getPurchaseStateCode());
    }

    @Test
    public void incomesBelowTheLimitsOrAboveTheHouseholdAndAShortPinCodeAreRefusedWithNothingSent() throws Exception {
        open(false);
        SaleOrder.tvsStoreQuestions(activity);
        // A five-digit PIN code, one digit short, so it fails only the last check below.
        typeThenIdle(activity, R.id.pincode_input, "60002");

        // The inputs are corrected one rule at a time so that each click has a single expected
        // error; a monthly income of 4000 is under the monthly minimum.
        typeThenIdle(activity, R.id.monthly_income_input, "4000");
        click(activity, R.id.submit_button);
        assertEquals(activity.getString(R.string.monthly_income_min_msg), error(R.id.monthly_income_input));

        typeThenIdle(activity, R.id.monthly_income_input, "30000");
        // With the monthly income at 30000, a household income of 20000 trips the household
        // minimum.
        typeThenIdle(activity, R.id.household_income_input, "20000");
        click(activity, R.id.submit_button);
        assertEquals(activity.getString(R.string.household_income_min_msg), error(R.id.household_income_input));

        // 28000 clears the household minimum but is still below the monthly 30000, and that error
        // is shown on the monthly field, not the household one.
        typeThenIdle(activity, R.id.household_income_input, "28000");
        click(activity, R.id.submit_button);
        assertEquals(activity.getString(R.string.monthly_income_less_then_house_hold), error(R.id.monthly_income_input));

        // With both incomes valid, the short PIN code is the only failure left.
        typeThenIdle(activity, R.id.household_income_input, "60000");
        click(activity, R.id.submit_button);
        assertEquals(activity.getString(R.string.error_field_valid_pincode), error(R.id.pincode_input));
        assertTrue(backend.received.isEmpty());
        assertTrue(SaleOrder.step(activity) instanceof TvsAdditionalQuestionsV2Fragment);
    }

    @Test
    public void anOnlineSaleAsksForTheFatherAndMaritalStatusWhichReachTheStandInWithTheNextAnswers() throws Exception {
        open(true);
        // The online chart opens on set one instead of the store's V2 screen.
        assertTrue(SaleOrder.step(activity) instanceof AdditionalQuestionsSetOneFragment);
        // Picks are made by list position; the sent answers are later checked for the marital and
        // occupation texts these positions give.
        pick(activity, R.id.educational_qualification, 3);
        pick(activity, R.id.employment_status, 3);
        pick(activity, R.id.marital_status, 1);
        typeThenIdle(activity, R.id.father_name_view, "Ravi");

        // With only the father's first name filled in, the submit is refused on the last-name
        // field and set one stays.
        click(activity, R.id.questionsonebutton);
        assertEquals(activity.getString(R.string.error_field_required), error(R.id.father_last_name_view));
        assertTrue(SaleOrder.step(activity) instanceof AdditionalQuestionsSetOneFragment);

        typeThenIdle(activity, R.id.father_last_name_view, "Sharma");
        // Both names are now set, so set one moves on to set two.
        click(activity, R.id.questionsonebutton);
        assertTrue(SaleOrder.step(activity) instanceof AdditionalQuestionsSetTwoFragment);
        typeThenIdle(activity, R.id.avg_monthly_income, "30000");
        typeThenIdle(activity, R.id.avg_household_income, "60000");
        typeThenIdle(activity, R.id.avg_expenses_per_month, "10000");
        typeThenIdle(activity, R.id.emi_other_loans, "2000");
        typeThenIdle(activity, R.id.number_income_dependents, "2");
        click(activity, R.id.questionstwobutton);
        // Reaching the home address screen follows the set-two submit, and only after it is the
        // purchase record checked for both sets' answers.
        SignedInPromoter.waitFor(() -> SaleOrder.step(activity) instanceof HomeAddressFragment);

        String answers = String.valueOf(purchase().get("answers"));
        // The father's names arrive as the last name, a comma, then the first name.
        assertTrue(answers, answers.contains("Sharma,Ravi"));
        assertTrue(answers, answers.contains("Married"));
        assertTrue(answers, answers.contains("Student"));
    }
}
