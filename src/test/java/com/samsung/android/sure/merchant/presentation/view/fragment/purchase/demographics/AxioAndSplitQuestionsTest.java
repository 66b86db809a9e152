/*
 * Robolectric tests that drive two of India's question screens through the real enrolment activity
 * against a BackendStandIn, then check what the backend recorded and which step the sale reached.
 * Each test first calls open, which starts the backend with a purchase at a chosen state and only
 * then opens the activity. The screens are filled with the static helpers from SaleOrder: pick for
 * list indexes, type for text, click for buttons. Refused input is checked by the error text on
 * the field and by the absence of requests in backend.received. tearDown stops the backend after
 * every test.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.demographics;

import static com.samsung.android.sure.merchant.standin.SaleOrder.click;
import static com.samsung.android.sure.merchant.standin.SaleOrder.error;
import static com.samsung.android.sure.merchant.standin.SaleOrder.pick;
import static com.samsung.android.sure.merchant.standin.SaleOrder.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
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
 * India's other question screens as their flows open them: an AXIO purchase resumed at
 * USER_INFO_UPDATED_AXIO asks its details and home address (V2StateChart); a TVS online purchase
 * after Aadhaar (V1TVSStateChart) asks the first set, then, for an employed customer, the
 * employer and office address, then the incomes, and goes on to the home address.
 */
@RunWith(RobolectricTestRunner.class)
public class AxioAndSplitQuestionsTest {
    /**
     * Set by open in each test; holds the records and requests the app sent, which the assertions
     * read.
     */
    private BackendStandIn backend;
    private SamsungSureCustomerEnrollmentActivity activity;

    @After
    public void tearDown() throws Exception {
        // Stops the backend that open started, so the next test can begin a fresh one.
        backend.stop();
    }

    /** A purchase of that partner at that state, in the flow the program picks for it. */
    private void open(NbfcTagEnum partner, String reached, boolean online) throws Exception {
        // The backend is begun before the activity opens, so the purchase and its state already
        // exist when the activity loads; the state chosen here decides the first screen asserted.
        backend = SignedInPurchase.begin(partner.name(), reached);
        // Stored as the signed-in customer's number; the TVS test relies on it, since an alternate
        // phone equal to 9876543210 is refused.
        GcPreferenceStore.getInstance().setMobileNumber("919876543210");
        activity = SignedInPurchase.open(partner, null, online);
    }

    /**
     * Looked up again on every call, so each assertion sees the record as it stands after the
     * app's latest request.
     */
    private JsonObject purchase() {
        return backend.records("purchases").get(SignedInPurchase.PURCHASE_ID);
    }

    /**
     * The picks are list indexes, so changing an array's order changes the answers sent. Pin
     * 560001 resolves only after the test has added it with KycStandIn.addPincode.
     */
    private void fillAxioDetails() throws Exception {
        pick(activity, R.id.et_monthly_income, 1);
        pick(activity, R.id.et_marital_status, 1);
        pick(activity, R.id.et_living_premise_ownership, 0);
        pick(activity, R.id.et_educational_qualification, 2);
        pick(activity, R.id.et_employment_type, 0);
        type(activity, R.id.et_company_name, "Infosys");
        type(activity, R.id.et_address_line1, "12 MG Road");
        type(activity, R.id.et_address_line2, "Indiranagar");
        type(activity, R.id.et_pin_code, "560001");
        // The city is filled in asynchronously from the pin lookup; waiting for it keeps Next from
        // running before city and state are set.
        SignedInPromoter.waitFor(() -> "Bengaluru".equals(((TextView) activity.findViewById(R.id.et_city)).getText().toString()));
    }

    @Test
    public void anAxioSaleSendsTheDetailsAndHomeAddressAndGoesOnToTheOffers() throws Exception {
        open(NbfcTagEnum.AXIO, "USER_INFO_UPDATED_AXIO", false);
        // Added after open but before fillAxioDetails types the pin, so the lookup finds
        // Bengaluru, Bangalore Urban and Karnataka.
        KycStandIn.addPincode(backend, "560001", "Bengaluru", "Bangalore Urban", "Karnataka", 12.97, 77.59);
        assertTrue(SaleOrder.step(activity) instanceof AxioAdditionalDetailsFragment);

        fillAxioDetails();
        assertEquals("Karnataka", ((TextView) activity.findViewById(R.id.et_state)).getText().toString());
        // Next with every field valid sends the details and the address; the offers screen appears
        // only once the request is answered, hence the wait.
        click(activity, R.id.btn_next);
        SignedInPromoter.waitFor(() -> SaleOrder.step(activity) instanceof OffersListFragment);

        JsonObject address = purchase().getAsJsonObject("user").getAsJsonObject("address");
        // The two address lines are joined with '#' and end with a trailing '#', so 12 MG Road and
        // Indiranagar become 12 MG Road#Indiranagar#; the whole address is the failure message.
        assertEquals(address.toString(), "12 MG Road#Indiranagar#", address.get("streetAddress").getAsString());
        assertEquals("Bengaluru", address.get("city").getAsString());
        // The pin goes into the address as the number 560001, while the answers carry it as the
        // string residencePin.
        assertEquals(560001, address.get("pin").getAsInt());
        JsonObject answers = purchase().getAsJsonObject("answers");
        assertEquals(answers.toString(), "Infosys", answers.get("employerName").getAsString());
        assertEquals("560001", answers.get("residencePin").getAsString());
        // Index 2 picked in fillAxioDetails is sent as the API value at that same index, not as
        // the label on screen.
        assertEquals(activity.getResources().getStringArray(R.array.axio_educational_qualification_api_values_array)[2],
                answers.get("educationLevel").getAsString());
        assertEquals(KycStep.CREDIT_REQUESTED.getCode(), GcPreferenceStore.getInstance().getPurchaseStateCode());
    }

    @Test
    public void axioStopsAtTheFirstWrongFieldAndSendsNothing() throws Exception {
        open(NbfcTagEnum.AXIO, "USER_INFO_UPDATED_AXIO", false);
        KycStandIn.addPincode(backend, "560001", "Bengaluru", "Bangalore Urban", "Karnataka", 12.97, 77.59);
        fillAxioDetails();
        // Five digits are too few for a mobile number; the empty company name is a second fault,
        // left so the test can show that only the first fault is reported.
        type(activity, R.id.et_alternate_mobile, "98765");
        type(activity, R.id.et_company_name, "");

        click(activity, R.id.btn_next);
        assertEquals(activity.getString(R.string.mobile_number_digit_not_match), error(activity, R.id.et_alternate_mobile).toString());
        // The company name is not marked yet because checking stops at the alternate mobile.
        assertNull(error(activity, R.id.et_company_name));

        // Clearing the alternate mobile lets the check reach the company name, which is required.
        type(activity, R.id.et_alternate_mobile, "");
        click(activity, R.id.btn_next);
        assertEquals(activity.getString(R.string.error_field_required), error(activity, R.id.et_company_name).toString());
        // No PUT at all was sent while any field was refused.
        assertTrue(backend.received.stream().noneMatch(r -> "PUT".equals(r.getMethod())));
        assertTrue(SaleOrder.step(activity) instanceof AxioAdditionalDetailsFragment);
    }

    /** The TVS first set, answered for an employed (salaried) customer. */
    private void answerTheFirstSetAsEmployed() {
        // Index 0 of employment_status is the employed answer that leads to the split screen for
        // employer details; the income test picks index 2 and skips it.
        type(activity, R.id.father_name_view, "Ravi");
        type(activity, R.id.father_last_name_view, "Sharma");
        pick(activity, R.id.marital_status, 0);
        pick(activity, R.id.educational_qualification, 1);
        pick(activity, R.id.employment_status, 0);
        pick(activity, R.id.employment_type, 0);
        pick(activity, R.id.employment_title, 0);
        pick(activity, R.id.company_type, 0);
        pick(activity, R.id.industry_type, 0);
        // Sends the first set; for this answer the next step is
        // AdditionalQuestionsSetOneSplitFragment, not the incomes.
        click(activity, R.id.questionsonebutton);
    }

    private void answerTheEmployer() {
        // The employer and office address; the pin 560100 is later found in the stored address
        // JSON.
        type(activity, R.id.company_name, "Tata Motors");
        type(activity, R.id.edt_address, "Plot 4");
        type(activity, R.id.street_address, "Hosur Road");
        type(activity, R.id.area_address, "Electronic City");
        type(activity, R.id.company_address_text, "Tata Motors Campus");
        type(activity, R.id.edt_city_name, "Bengaluru");
        type(activity, R.id.edt_dist_name, "Bangalore Urban");
        pick(activity, R.id.edt_state_name, 0);
        type(activity, R.id.edt_postal_code, "560100");
    }

    /**
     * The four amounts are passed as strings exactly as typed; the dependents count is always 2.
     * Each call presses the second set's submit button.
     */
    private void answerTheIncomes(String own, String household, String expenses, String emi) {
        type(activity, R.id.avg_monthly_income, own);
        type(activity, R.id.avg_household_income, household);
        type(activity, R.id.avg_expenses_per_month, expenses);
        type(activity, R.id.emi_other_loans, emi);
        type(activity, R.id.number_income_dependents, "2");
        click(activity, R.id.questionstwobutton);
    }

    @Test
    public void aTvsEmployedCustomerGivesTheEmployerThenTheIncomesAndGoesOnToTheHomeAddress() throws Exception {
        // A TVS purchase resumed after Aadhaar, opened as an online sale, starts on the first set
        // of questions.
        open(NbfcTagEnum.TVS, KycStep.AADHAAR_VERIFIED.getCode(), true);
        assertTrue(SaleOrder.step(activity) instanceof AdditionalQuestionsSetOneFragment);
        answerTheFirstSetAsEmployed();
        assertTrue(String.valueOf(SaleOrder.step(activity)), SaleOrder.step(activity) instanceof AdditionalQuestionsSetOneSplitFragment);

        answerTheEmployer();
        // This is the customer's own number without the 91 stored in open, so it is refused as
        // equal and the screen stays.
        type(activity, R.id.alternate_phone_number, "9876543210");
        click(activity, R.id.questionsonebutton);
        assertEquals(activity.getString(R.string.mobile_number_not_equal), error(activity, R.id.alternate_phone_number).toString());
        assertTrue(SaleOrder.step(activity) instanceof AdditionalQuestionsSetOneSplitFragment);

        // A different ten-digit number passes and the flow moves on to the incomes.
        type(activity, R.id.alternate_phone_number, "9123456780");
        click(activity, R.id.questionsonebutton);
        assertTrue(String.valueOf(SaleOrder.step(activity)), SaleOrder.step(activity) instanceof AdditionalQuestionsSetTwoFragment);

        // Own 25000 and household 40000 with expenses 10000 and EMI 2000 pass every check, so the
        // answers are sent and the home address follows.
        answerTheIncomes("25000", "40000", "10000", "2000");
        SignedInPromoter.waitFor(() -> SaleOrder.step(activity) instanceof HomeAddressFragment);

        JsonObject answers = purchase().getAsJsonObject("answers");
        assertEquals(answers.toString(), "Tata Motors", answers.get("employerName").getAsString());
        // The alternate phone is sent with 91 in front: 9123456780 becomes 919123456780.
        assertEquals("919123456780", answers.get("altMobN").getAsString());
        assertEquals("25000", answers.get("netIncomeMonth").getAsString());
        assertEquals("40000", answers.get("householdIncomeMonth").getAsString());
        // The office address typed on the split screen is kept in preferences; its pin 560100
        // shows it was stored.
        assertTrue(GcPreferenceStore.getInstance().getAddressJson().contains("560100"));
        assertTrue(SaleOrder.step(activity) instanceof HomeAddressFragment);
    }

    @Test
    public void theIncomesMustAddUpBeforeAnythingIsSent() throws Exception {
        open(NbfcTagEnum.TVS, KycStep.AADHAAR_VERIFIED.getCode(), true);
        // Employment status index 2 is picked first, so the first set submits without the employer
        // screen and goes straight to set two.
        pick(activity, R.id.employment_status, 2);
        type(activity, R.id.father_name_view, "Ravi");
        type(activity, R.id.father_last_name_view, "Sharma");
        pick(activity, R.id.marital_status, 0);
        pick(activity, R.id.educational_qualification, 1);
        click(activity, R.id.questionsonebutton);
        assertTrue(String.valueOf(SaleOrder.step(activity)), SaleOrder.step(activity) instanceof AdditionalQuestionsSetTwoFragment);

        // Own income 5000 is refused with the below-zero-or-too-low message on the own income
        // field.
        answerTheIncomes("5000", "40000", "10000", "0");
        assertEquals(activity.getString(R.string.avg_monthly_income_should_not_zero), error(activity, R.id.avg_monthly_income).toString());

        // Own income 25000 exceeds household 20000, and the error goes on the household field.
        answerTheIncomes("25000", "20000", "10000", "0");
        assertEquals(activity.getString(R.string.error_wrong_avgmonthlyincome), error(activity, R.id.avg_household_income).toString());

        // Expenses 30000 plus EMI 15000 is 45000, above the household 40000; the error again goes
        // on the household field and the expenses field stays clear.
        answerTheIncomes("25000", "40000", "30000", "15000");
        assertEquals(activity.getString(R.string.error_wrong_monthlyemiandexpenses), error(activity, R.id.avg_household_income).toString());
        assertNull(error(activity, R.id.avg_expenses_per_month));
        // None of the three refused tries sent a request whose path contains answers.
        assertTrue(backend.received.stream().noneMatch(r -> r.getPath().contains("answers")));
        assertTrue(SaleOrder.step(activity) instanceof AdditionalQuestionsSetTwoFragment);
    }
}
