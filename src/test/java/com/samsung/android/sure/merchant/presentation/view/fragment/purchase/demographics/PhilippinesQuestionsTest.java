/*
 * Exercises the Philippine additional-questions fragment in the enrollment activity under
 * Robolectric against a recording backend. setUp turns the Philippines flag on, begins a purchase
 * at user-info-updated and opens the activity directly on the questions fragment; tearDown
 * restores the flag and stops the backend. The helpers fill the answers through list picks, typed
 * fields and the zip autocomplete, and next() presses Next and drains the main looper. One test
 * waits for the offers list and inspects the answers and both addresses in the stored purchase;
 * the other shows that errors keep the screen and send nothing.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.demographics;

import static com.samsung.android.sure.merchant.standin.SaleOrder.error;
import static com.samsung.android.sure.merchant.standin.SaleOrder.pick;
import static com.samsung.android.sure.merchant.standin.SaleOrder.typeThenIdle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.SignedInPromoter;
import com.samsung.android.sure.merchant.domain.model.NbfcTagEnum;
import com.samsung.android.sure.merchant.presentation.view.activity.SamsungSureCustomerEnrollmentActivity;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.offer.OffersListFragment;
import com.samsung.android.sure.merchant.standin.BackendStandIn;
import com.samsung.android.sure.merchant.standin.SaleOrder;
import com.samsung.android.sure.merchant.standin.SignedInPurchase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.BuildFlags;
import unnamed.GcPreferenceStore;
import unnamed.KycStep;

/**
 * The Philippine (UNIONBANKPH) questions, opened where the chart names the questions screen once
 * the customer's identity is taken: work, income and the present address (mirrored into the
 * permanent one) reach the stand-in and the sale moves on; a missing or too low answer is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class PhilippinesQuestionsTest {
    private BackendStandIn backend;
    private SamsungSureCustomerEnrollmentActivity activity;

    @Before
    public void setUp() throws Exception {
        // Static flag read by the activity and fragment; tearDown puts back the build's own value.
        BuildFlags.isPhilippines = true;
        backend = SignedInPurchase.begin("UNIONBANKPH", KycStep.USER_INFO_UPDATED.getCode(), "NORMAL");
        activity = SignedInPurchase.open(NbfcTagEnum.UNIONBANKPH, "NORMAL", AdditionalQuestionsPhilippinesFragment.class);
    }

    @After
    public void tearDown() throws Exception {
        BuildFlags.isPhilippines = BuildFlags.IS_PHILIPPINES;
        backend.stop();
    }

    /** Types the zip code and takes the suggestion the field offers for it. */
    private void zip(String zip) {
        // Setting the text makes the adapter filter on the main looper, so the first idle is
        // needed before any suggestion exists. Calling the item listener at position 0 takes the
        // first suggestion as a tap would. The second idle lets whatever the selection fills in
        // finish before other answers are given.
        AutoCompleteTextView field = activity.findViewById(R.id.attvPresentZip);
        field.setText(zip);
        shadowOf(Looper.getMainLooper()).idle();
        field.getOnItemClickListener().onItemClick(null, null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Every answer but the employer's name and the income. */
    private void answerAllButEmployerAndIncome() {
        pick(activity, R.id.etEmploymentSector, 0);
        pick(activity, R.id.etSelectNatureOfBusiness, 1);
        pick(activity, R.id.etSelectJobTitle, 0);
        pick(activity, R.id.etSelectSourceOfFunds, 3);
        // Place of birth is later sent both as the present city and as the permanent pob_city.
        typeThenIdle(activity, R.id.etPlaceOfBirth, "Iloilo City");
        typeThenIdle(activity, R.id.etPresentHouseNo, "12");
        typeThenIdle(activity, R.id.etPresentStreet, "Rizal St");
        typeThenIdle(activity, R.id.etPresentBarangay, "San Roque");
        zip("5000");
    }

    private void next() {
        // Clicks and then idles so that validation and any queued dispatch run before the caller's
        // assertions.
        activity.findViewById(R.id.btnNext).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theAnswersAndBothAddressesReachTheBackendAndTheSaleMovesOn() throws Exception {
        answerAllButEmployerAndIncome();
        typeThenIdle(activity, R.id.etEmployeeMiddlename, "Ayala Land");
        // The field shows the income grouped, 250000 as 250,000, but it is sent without the
        // separator in householdIncomeMonth.
        typeThenIdle(activity, R.id.etAnnualIncome, "250000");
        assertEquals("250,000", ((TextView) activity.findViewById(R.id.etAnnualIncome)).getText().toString());

        next();
        // The send is asynchronous; reaching the offers list means the record is stored.
        SignedInPromoter.waitFor(() -> SaleOrder.step(activity) instanceof OffersListFragment);

        JsonObject purchase = backend.records("purchases").get(SignedInPurchase.PURCHASE_ID);
        JsonObject answers = purchase.getAsJsonObject("answers");
        assertEquals(String.valueOf(answers), "Ayala Land", answers.get("employerName").getAsString());
        assertEquals("PRV", answers.get("employmentType").getAsString());
        assertEquals("NB02", answers.get("industryType").getAsString());
        assertEquals("J04", answers.get("employmentTitle").getAsString());
        // netIncomeMonth carries the code SAL, not a sum; the typed income goes to
        // householdIncomeMonth.
        assertEquals("SAL", answers.get("netIncomeMonth").getAsString());
        assertEquals("250000", answers.get("householdIncomeMonth").getAsString());
        JsonObject present = purchase.getAsJsonObject("user").getAsJsonObject("address");
        // House number, street and barangay are joined with # into streetAddress, and the zip is
        // sent as the number 5000.
        assertEquals("12#Rizal St#San Roque", present.get("streetAddress").getAsString());
        assertEquals("Iloilo City", present.get("city").getAsString());
        assertEquals(5000, present.get("pin").getAsInt());
        // The permanent address mirrors the present one. Its state, Iloilo, is in none of the
        // typed answers, so it comes from the chosen zip suggestion.
        JsonObject permanent = purchase.getAsJsonObject("user").getAsJsonObject("permanentAddress");
        assertEquals("Rizal St", permanent.get("permanent_line2").getAsString());
        assertEquals("Iloilo", permanent.get("permanent_state").getAsString());
        assertEquals(5000, permanent.get("permanent_zipcode").getAsInt());
        assertEquals("Iloilo City", permanent.get("pob_city").getAsString());
        assertEquals(KycStep.CREDIT_REQUESTED.getValue(), GcPreferenceStore.getInstance().getPurchaseStateCode());
        assertTrue(SaleOrder.step(activity) instanceof OffersListFragment);
    }

    @Test
    public void aMissingEmployerOrAnIncomeBelow120000IsRefusedAndNothingIsSent() throws Exception {
        answerAllButEmployerAndIncome();
        // 119999 is one below the 120000 floor named by the test.
        typeThenIdle(activity, R.id.etAnnualIncome, "119999");
        // Drops requests made while answering, so the later emptiness check covers only the Next
        // press.
        backend.received.clear();

        next();

        // Both errors appear on one press and focus goes to the income field. The zip, taken from
        // a suggestion, shows no error.
        assertEquals(activity.getString(R.string.error_field_required), error(activity, R.id.etEmployeeMiddlename).toString());
        assertEquals("Please ensure you have inputted your Gross Annual Income", error(activity, R.id.etAnnualIncome).toString());
        assertTrue(activity.findViewById(R.id.etAnnualIncome).isFocused());
        assertNull(error(activity, R.id.attvPresentZip));
        assertTrue(backend.received.isEmpty());
        assertTrue(SaleOrder.step(activity) instanceof AdditionalQuestionsPhilippinesFragment);
    }
}
