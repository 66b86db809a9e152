package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.demographics;

import static com.samsung.android.sure.merchant.standin.SaleOrder.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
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
 * Vietnam's (KREDIVO_VN) questions, opened where the chart names the questions screen once the
 * customer's identity is taken: the answers reach the stand-in and the sale goes on to the offers.
 */
@RunWith(RobolectricTestRunner.class)
public class VietnamQuestionsTest {
    private BackendStandIn backend;
    private SamsungSureCustomerEnrollmentActivity activity;

    @Before
    public void setUp() throws Exception {
        // Set before begin and open so both of those steps run as a Vietnam build.
        BuildFlags.isVietnam = true;
        BuildFlags.isEnabled = true;
        backend = SignedInPurchase.begin("KREDIVO_VN", KycStep.USER_INFO_UPDATED.getCode(), "NORMAL");
        activity = SignedInPurchase.open(NbfcTagEnum.KREDIVO_VN, "NORMAL", VietnamAdditionalQuestionsFragment.class);
        // Drops the calls made while opening, so received.isEmpty() later reflects only the Next
        // click.
        backend.received.clear();
    }

    @After
    public void tearDown() throws Exception {
        // Both flags are reset to IS_VIETNAM, the build's own value, since static state outlives
        // the test.
        BuildFlags.isVietnam = BuildFlags.IS_VIETNAM;
        BuildFlags.isEnabled = BuildFlags.IS_VIETNAM;
        backend.stop();
    }

    private TextView field(int id) {
        return activity.findViewById(id);
    }

    private void next() {
        // Idling the main looper after the click lets posted validation, focus changes and
        // navigation run before the assertions.
        activity.findViewById(R.id.btnNext).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private JsonObject answers() {
        // There is no answers object until the screen has sent one, so the tests call this only
        // after the offers screen appears.
        return backend.records("purchases").get(SignedInPurchase.PURCHASE_ID).getAsJsonObject("answers");
    }

    /** University, married, one child. */
    private void answerAboutTheCustomer() {
        // Picks go by list position; the employed test expects these to be sent as UNIVERSITY and
        // MARRIED.
        pick(activity, R.id.etEducationLevel, 5);
        pick(activity, R.id.etMaritalStatus, 1);
        pick(activity, R.id.etNoOfChildren, 1);
    }

    @Test
    public void anEmployedCustomersAnswersReachTheBackendAndTheSaleGoesOnToTheOffers() throws Exception {
        answerAboutTheCustomer();
        pick(activity, R.id.etEmploymentStatus, 0);
        field(R.id.etCompanyName).setText("Vinamilk");
        pick(activity, R.id.etPosition, 2);
        // Raw digits are typed, and the field reformats them with dots between thousands, as
        // asserted below.
        field(R.id.etMonthlyIncome).setText("15000000");
        pick(activity, R.id.etPeriodOfWorkYear, 2);
        pick(activity, R.id.etPeriodOfWorkMonth, 3);
        assertEquals("15.000.000", field(R.id.etMonthlyIncome).getText().toString());

        next();
        SignedInPromoter.waitFor(() -> SaleOrder.step(activity) instanceof OffersListFragment);

        JsonObject sent = answers();
        assertEquals(String.valueOf(sent), "UNIVERSITY", sent.get("educationLevel").getAsString());
        assertEquals("MARRIED", sent.get("maritalStatus").getAsString());
        assertEquals("EMPLOYED", sent.get("employmentStatus").getAsString());
        assertEquals("Vinamilk", sent.get("employerName").getAsString());
        assertEquals("MANAGER", sent.get("employmentTitle").getAsString());
        assertEquals("15000000", sent.get("netIncomeMonth").getAsString());
        // The year pick at position 2 and the month pick at position 3 come through as 27, which
        // equals 2 × 12 + 3 months.
        assertEquals("27", sent.get("workPeriod").getAsString());
        // Once the answers are accepted, the stored purchase state is CREDIT_REQUESTED.
        assertEquals(KycStep.CREDIT_REQUESTED.getValue(), GcPreferenceStore.getInstance().getPurchaseStateCode());
        assertTrue(SaleOrder.step(activity) instanceof OffersListFragment);
    }

    @Test
    public void aMissingEmployerAndIncomeAreBothShownWithFocusOnTheLastAndNothingIsSent() throws Exception {
        answerAboutTheCustomer();
        pick(activity, R.id.etEmploymentStatus, 0);
        // Position and work period are picked, so only the company name and the income are left
        // empty.
        pick(activity, R.id.etPosition, 0);
        pick(activity, R.id.etPeriodOfWorkYear, 1);

        next();

        // Both empty fields show the required error from a single click, not just the first one.
        assertEquals(activity.getString(R.string.error_field_required), String.valueOf(field(R.id.etCompanyName).getError()));
        assertEquals(activity.getString(R.string.error_field_required), String.valueOf(field(R.id.etMonthlyIncome).getError()));
        assertNull(field(R.id.etPosition).getError());
        // Focus ends on the monthly income, the later of the two failing fields.
        assertTrue(field(R.id.etMonthlyIncome).isFocused());
        assertTrue(backend.received.isEmpty());
        assertTrue(SaleOrder.step(activity) instanceof VietnamAdditionalQuestionsFragment);
    }

    @Test
    public void anUnemployedCustomerSkipsTheWorkQuestionsAndSendsZeroIncome() throws Exception {
        answerAboutTheCustomer();
        // Position 3 is the unemployed choice, and it disables the work fields before Next is
        // pressed.
        pick(activity, R.id.etEmploymentStatus, 3);
        assertFalse(field(R.id.etCompanyName).isEnabled());

        next();
        SignedInPromoter.waitFor(() -> SaleOrder.step(activity) instanceof OffersListFragment);

        JsonObject sent = answers();
        assertEquals(String.valueOf(sent), "UNEMPLOYED", sent.get("employmentStatus").getAsString());
        // With the work questions skipped, income and work period are still sent as "0" and the
        // employer as an empty string, rather than being left out.
        assertEquals("0", sent.get("netIncomeMonth").getAsString());
        assertEquals("", sent.get("employerName").getAsString());
        assertEquals("0", sent.get("workPeriod").getAsString());
        assertTrue(SaleOrder.step(activity) instanceof OffersListFragment);
    }
}
