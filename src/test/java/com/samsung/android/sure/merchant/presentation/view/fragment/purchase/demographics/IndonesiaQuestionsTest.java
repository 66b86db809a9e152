/*
 * Robolectric tests for the Indonesia question screen of a KREDIVO purchase resumed at
 * USER_INFO_UPDATED, run against a BackendStandIn with ShadowPlaceGeocoder in place of the
 * geocoder. setUp sets the shared static BuildFlags.isIndonesia before beginning the purchase and
 * opening the activity, and tearDown puts it back. Tests fill the form through pick, type and
 * typeNpwp, and hand back a place picker result through pickHomeOnTheMap. They check the answers
 * and address the backend recorded, the errors on refused fields, and the NPWP dialog that appears
 * when that field is empty.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.demographics;

import static com.samsung.android.sure.merchant.standin.SaleOrder.error;
import static com.samsung.android.sure.merchant.standin.SaleOrder.pick;
import static com.samsung.android.sure.merchant.standin.SaleOrder.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.SignedInPromoter;
import com.samsung.android.sure.merchant.domain.model.NbfcTagEnum;
import com.samsung.android.sure.merchant.presentation.view.activity.PlacePickerActivity;
import com.samsung.android.sure.merchant.presentation.view.activity.SamsungSureCustomerEnrollmentActivity;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.offer.OffersListFragment;
import com.samsung.android.sure.merchant.standin.BackendStandIn;
import com.samsung.android.sure.merchant.standin.SaleOrder;
import com.samsung.android.sure.merchant.standin.ShadowPlaceGeocoder;
import com.samsung.android.sure.merchant.standin.SignedInPurchase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import unnamed.BuildFlags;
import unnamed.GcPreferenceStore;
import unnamed.KycStep;

/**
 * Indonesia's (KREDIVO) questions after the customer's identity: the answers and the address the
 * place picker gave reach the stand-in and the sale moves on to the offers; a missing or wrong answer
 * is refused; without an NPWP the customer is asked first.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlaceGeocoder.class)
public class IndonesiaQuestionsTest {
    private BackendStandIn backend;
    private SamsungSureCustomerEnrollmentActivity activity;

    @Before
    public void setUp() throws Exception {
        // A static flag shared by the whole run; it is set before the purchase begins so both the
        // flow and the screens take Indonesia's paths.
        BuildFlags.isIndonesia = true;
        backend = SignedInPurchase.begin("KREDIVO", KycStep.USER_INFO_UPDATED.getCode(), "NORMAL");
        activity = SignedInPurchase.open(NbfcTagEnum.KREDIVO, "NORMAL");
    }

    @After
    public void tearDown() throws Exception {
        // Puts the flag back to its build value so later tests in the same run do not see
        // Indonesia.
        BuildFlags.isIndonesia = BuildFlags.IS_INDONESIA;
        backend.stop();
    }

    private void next() {
        // Idle after the click lets validation, the dialog or the request it starts happen before
        // the test looks.
        activity.findViewById(R.id.btnNext).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A married employee's answers, all but the NPWP and the address. */
    private void answerAboutTheCustomer() {
        // The picks are list indexes; the two work period picks, 2 and 4, are sent combined as one
        // workPeriod value.
        pick(activity, R.id.etEducationLevel, 2);
        pick(activity, R.id.etMaritalStatus, 1);
        pick(activity, R.id.etNoOfChildren, 2);
        type(activity, R.id.etMothersName, "Siti Aminah");
        pick(activity, R.id.etEmploymentStatus, 0);
        type(activity, R.id.etCompanyName, "PT Maju Jaya");
        pick(activity, R.id.etPosition, 0);
        pick(activity, R.id.etPeriodOfWorkYear, 2);
        pick(activity, R.id.etPeriodOfWorkMonth, 4);
        // Typed as plain digits; the field shows it with dot group separators and sends the digits
        // back.
        type(activity, R.id.etMonthlyIncome, "1500000");
    }

    /** The customer's home as the place picker hands it back. */
    private void pickHomeOnTheMap() {
        // The click starts PlacePickerActivity for result; the test then answers that same request
        // as the picker would.
        activity.findViewById(R.id.rlLocation).performClick();
        Intent picked = new Intent()
                .putExtra("map_address", "Jl. Asia Afrika 8, Bandung")
                .putExtra("map_address_lat", -6.921).putExtra("map_address_lng", 107.607)
                .putExtra("kredivo_place_address", "Jl. Asia Afrika 8")
                .putExtra("customer_city", "Bandung").putExtra("customer_state", "Jawa Barat")
                .putExtra("customer_pin", "40111");
        // RESULT_OK with these extras is what fills the address; kredivo_place_address becomes the
        // street address and customer_pin the pin.
        shadowOf(activity).receiveResult(SaleOrder.startedForResult(activity, PlacePickerActivity.class).intent,
                Activity.RESULT_OK, picked);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What the stand-in received and what the screen shows, for failure messages. */
    private String seen() {
        // Used as the assertion message so a failure shows the requests and the screen.
        return SaleOrder.seen(backend, activity);
    }

    private JsonObject purchase() {
        return backend.records("purchases").get(SignedInPurchase.PURCHASE_ID);
    }

    private JsonObject answers() {
        return purchase().getAsJsonObject("answers");
    }

    /**
     * Entered as setText then append, so the field sees two edits; the value sent is the two parts
     * joined, 15 digits.
     */
    private void typeNpwp(String first10, String rest) {
        EditText npwp = activity.findViewById(R.id.etNPWPNumber);
        npwp.setText(first10);
        npwp.append(rest);
    }

    @Test
    public void theAnswersAndTheHomeAddressReachTheBackendAndTheSaleGoesOnToTheOffers() throws Exception {
        assertTrue(seen(), SaleOrder.step(activity) instanceof IndonesiaAdditionalQuestionsFragment);
        answerAboutTheCustomer();
        // 1500000 typed is shown as 1.500.000.
        assertEquals("1.500.000", ((TextView) activity.findViewById(R.id.etMonthlyIncome)).getText().toString());
        typeNpwp("0123456741", "23000");
        pickHomeOnTheMap();

        next();
        SignedInPromoter.waitFor(() -> SaleOrder.step(activity) instanceof OffersListFragment);

        assertTrue(seen(), purchase().has("answers"));
        assertEquals("Siti Aminah", answers().get("motherMaidenName").getAsString());
        assertEquals("1500000", answers().get("netIncomeMonth").getAsString());
        // 0123456741 and 23000 are sent joined as 012345674123000.
        assertEquals("012345674123000", answers().get("npwpTaxId").getAsString());
        // Picks 2 and 4 on the work period lists are sent as 28.
        assertEquals("28", answers().get("workPeriod").getAsString());
        JsonObject address = purchase().getAsJsonObject("user").getAsJsonObject("address");
        assertEquals("NIK_INDONESIA", address.get("tag").getAsString());
        // The street address is the kredivo_place_address extra, not the longer map_address.
        assertEquals("Jl. Asia Afrika 8", address.get("streetAddress").getAsString());
        assertEquals(40111, address.get("pin").getAsInt());
        assertEquals(KycStep.CREDIT_REQUESTED.getValue(), GcPreferenceStore.getInstance().getPurchaseStateCode());
        assertTrue(seen(), SaleOrder.step(activity) instanceof OffersListFragment);
    }

    @Test
    public void aMissingAnswerALowIncomeOrAWrongNpwpIsRefusedAndNothingIsSent() throws Exception {
        answerAboutTheCustomer();
        // Three faults at once: mother's name empty, income 900000 below the minimum, and an NPWP
        // one digit off the accepted one.
        type(activity, R.id.etMothersName, "");
        type(activity, R.id.etMonthlyIncome, "900000");
        typeNpwp("0123456751", "23000");
        pickHomeOnTheMap();

        next();
        assertEquals(activity.getString(R.string.error_field_required), String.valueOf(error(activity, R.id.etMothersName)));
        // Unlike AXIO, all faults are marked in one pass, not only the first.
        assertEquals(activity.getString(R.string.error_min_amount_validation), String.valueOf(error(activity, R.id.etMonthlyIncome)));
        assertEquals(activity.getString(R.string.error_valid_npwp), String.valueOf(error(activity, R.id.etNPWPNumber)));
        // A filled field gets no error, so the errors are per field.
        assertNull(error(activity, R.id.etCompanyName));
        // Focus ends on the NPWP field.
        assertTrue(activity.findViewById(R.id.etNPWPNumber).hasFocus());
        // Not a single request reached the backend.
        assertTrue(seen(), backend.received.isEmpty());
        assertTrue(SaleOrder.step(activity) instanceof IndonesiaAdditionalQuestionsFragment);
    }

    @Test
    public void withoutAnNpwpTheCustomerIsAskedFirstAndOnlyNoSendsTheAnswers() throws Exception {
        answerAboutTheCustomer();
        pickHomeOnTheMap();

        // No NPWP typed, so Next opens a dialog first; Yes closes it and sends nothing.
        next();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(seen(), backend.received.isEmpty());
        assertTrue(SaleOrder.step(activity) instanceof IndonesiaAdditionalQuestionsFragment);

        next();
        // No sends the answers without an NPWP.
        ShadowDialog.getLatestDialog().findViewById(R.id.no_button).performClick();
        SignedInPromoter.waitFor(() -> SaleOrder.step(activity) instanceof OffersListFragment);

        assertTrue(seen(), purchase().has("answers"));
        // The missing NPWP goes as an empty string.
        assertEquals("", answers().get("npwpTaxId").getAsString());
        assertTrue(seen(), SaleOrder.step(activity) instanceof OffersListFragment);
    }
}
