package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.demographics;

import static com.samsung.android.sure.merchant.standin.SaleOrder.click;
import static com.samsung.android.sure.merchant.standin.SaleOrder.error;
import static com.samsung.android.sure.merchant.standin.SaleOrder.pick;
import static com.samsung.android.sure.merchant.standin.SaleOrder.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.SignedInPromoter;
import com.samsung.android.sure.merchant.domain.model.NbfcTagEnum;
import com.samsung.android.sure.merchant.presentation.view.activity.SamsungSureCustomerEnrollmentActivity;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.agreements.UploadDocumentsFragmentMorocco;
import com.samsung.android.sure.merchant.standin.BackendStandIn;
import com.samsung.android.sure.merchant.standin.SaleOrder;
import com.samsung.android.sure.merchant.standin.SignedInPurchase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.BuildFlags;
import unnamed.GcPreferenceStore;
import unnamed.KycStep;

/**
 * Morocco's (SOFAC) questions after the identity form: work, income and bank answers, then the
 * consent; the customer the identity form stored and the answers reach the stand-in and the sale
 * goes on. A wrong answer keeps the screen and sends nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class MoroccoQuestionsTest {
    /**
     * Started by begin in open(); tests read its received list and its purchases records, and
     * tearDown stops it.
     */
    private BackendStandIn backend;
    private SamsungSureCustomerEnrollmentActivity activity;

    /** A SOFAC purchase whose customer the Moroccan identity form has just stored. */
    @Before
    public void open() throws Exception {
        // Set before begin and open so that the activity and the fragment take the Moroccan
        // branches.
        BuildFlags.isMorocco = true;
        backend = SignedInPurchase.begin("SOFAC", KycStep.USER_INFO_UPDATED.getCode(), "NORMAL");
        // The questions screen takes the customer from this singleton store, not from the backend.
        // These values are what the first test later finds in the sent user object: first name,
        // mobile, national id and city.
        GcPreferenceStore prefs = GcPreferenceStore.getInstance();
        prefs.setCustomerName("Youssef");
        prefs.setCustomerLastName("Alaoui");
        prefs.setCommonIdentitycardNumber("BE123456");
        prefs.setMobileNumber("212612345678");
        prefs.setDob("1990-06-15");
        prefs.setGender("M");
        prefs.setEmail("youssef@example.ma");
        prefs.setMaritalStatus("M");
        prefs.setAddress("12 Rue Ibn Batouta");
        prefs.setCity("Casablanca");
        prefs.setPostalcode("20250");
        prefs.setCustomerAddressLocation("12 Rue Ibn Batouta, Casablanca 20250");
        // Opens the enrollment activity with the questions fragment as its current step. The
        // lender tag and the purchase type match those given to begin.
        activity = SignedInPurchase.open(NbfcTagEnum.SOFAC, "NORMAL", AdditionalQuestionsMoroccoFragment.class);
    }

    @After
    public void tearDown() throws Exception {
        BuildFlags.isMorocco = BuildFlags.IS_MOROCCO;
        backend.stop();
    }

    /**
     * The consent container appears only once the questions pass validation, so its visibility
     * tells whether the questions' Next was accepted.
     */
    private boolean consentShown() {
        return activity.findViewById(R.id.rlConsentContainer).getVisibility() == View.VISIBLE;
    }

    /**
     * Looks the record up again on every call rather than caching it, so checks made after a
     * second submit read whatever the backend holds at that moment.
     */
    private JsonObject purchase() {
        return backend.records("purchases").get(SignedInPurchase.PURCHASE_ID);
    }

    /** A salaried customer in industry, with income, expenses and a bank account, who goes on to the consent. */
    private void answerAndGoOn() {
        // Picks are by list index: employment type 0 and sector 1. The last test shows that sector
        // 1 displays as Industry and is sent as IND.
        pick(activity, R.id.etEmptype, 0);
        pick(activity, R.id.etEmpSector, 1);
        type(activity, R.id.etMonthlyIncome, "8000");
        type(activity, R.id.etExpenditure, "3000");
        type(activity, R.id.etBankAccNumber, "011780000012345678901234");
        // Ends with the consent panel showing and nothing sent; callers still have to tick the
        // boxes and press btnNext.
        click(activity, R.id.additionalBtnNext);
    }

    @Test
    public void answersAndConsentSendTheStoredCustomerAndTheAnswersAndTheSaleGoesOn() throws Exception {
        answerAndGoOn();
        assertTrue(consentShown());

        click(activity, R.id.cbAgreeTermsAndConditions);
        click(activity, R.id.cbAgreeSamsungOffers);
        // Ticking the offers box raises a dialog, and it has to be dismissed through its got-it
        // button before the screen is used again.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btnGotIt).performClick();
        // The offers box alone enables nothing; back hides the consent, and showing it again reads both boxes.
        assertFalse(activity.findViewById(R.id.btnNext).isEnabled());
        // Back from the consent returns to the questions instead of closing the activity, which is
        // why isFinishing stays false. Idling the main looper lets the back handling finish before
        // the checks.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!consentShown() && !activity.isFinishing());
        // Sending happens only from the consent's Next, so no request has been made yet.
        assertTrue(backend.received.isEmpty());

        click(activity, R.id.additionalBtnNext);
        assertTrue(activity.findViewById(R.id.btnNext).isEnabled());
        click(activity, R.id.btnNext);
        // The send and the fragment change complete asynchronously. Waiting until the step is no
        // longer the questions fragment ensures the record is stored before it is read.
        SignedInPromoter.waitFor(() -> !(SaleOrder.step(activity) instanceof AdditionalQuestionsMoroccoFragment));

        // The record nests the customer under user.user and the address under user.address. The
        // message argument prints the whole record if the first check fails.
        JsonObject user = purchase().getAsJsonObject("user").getAsJsonObject("user");
        assertEquals(String.valueOf(purchase()), "Youssef", user.get("firstName").getAsString());
        assertEquals("212612345678", user.get("mobileNumber").getAsString());
        assertEquals("BE123456", user.get("nationalId").getAsString());
        assertEquals("Casablanca", purchase().getAsJsonObject("user").getAsJsonObject("address").get("city").getAsString());
        JsonObject answers = purchase().getAsJsonObject("answers");
        assertEquals(String.valueOf(answers), "SSAL", answers.get("employmentType").getAsString());
        assertEquals("8000", answers.get("netIncomeMonth").getAsString());
        assertEquals("011780000012345678901234", answers.get("bankReference").getAsString());
        // A successful send moves the stored purchase state to CREDIT_REQUESTED, and the next step
        // is the Moroccan upload-documents fragment.
        assertEquals(KycStep.CREDIT_REQUESTED.getValue(), GcPreferenceStore.getInstance().getPurchaseStateCode());
        assertTrue(String.valueOf(SaleOrder.step(activity)), SaleOrder.step(activity) instanceof UploadDocumentsFragmentMorocco);
    }

    @Test
    public void aWrongIncomeOrAMissingAccountNumberKeepsTheQuestionsButAnAnswerWithoutAccountNeedsNone() throws Exception {
        // The income of 1000 is below the expenses of 3000 and is refused with income_mor. No
        // account number is typed, so that field reports required.
        pick(activity, R.id.etEmptype, 0);
        pick(activity, R.id.etEmpSector, 0);
        type(activity, R.id.etMonthlyIncome, "1000");
        type(activity, R.id.etExpenditure, "3000");
        click(activity, R.id.additionalBtnNext);

        assertEquals(activity.getString(R.string.income_mor), String.valueOf(error(activity, R.id.etMonthlyIncome)));
        assertEquals(activity.getString(R.string.error_field_required), String.valueOf(error(activity, R.id.etBankAccNumber)));
        // Focus goes to the account number field even though the income field also has an error.
        assertTrue(activity.findViewById(R.id.etBankAccNumber).isFocused());
        assertTrue(!consentShown() && backend.received.isEmpty());

        // Employment type 3 with bank-account choice 1 no longer needs an account number. The same
        // empty field now shows no error and the consent appears, still with nothing sent.
        pick(activity, R.id.etEmptype, 3);
        pick(activity, R.id.etEmpSector, 0);
        pick(activity, R.id.etBankAccount, 1);
        type(activity, R.id.etMonthlyIncome, "8000");
        click(activity, R.id.additionalBtnNext);
        assertNull(error(activity, R.id.etBankAccNumber));
        assertTrue(consentShown() && backend.received.isEmpty());
    }

    @Test
    public void comingBackToTheQuestionsShowsTheSavedWorkAnswersAndSendsThemAgain() throws Exception {
        answerAndGoOn();
        click(activity, R.id.cbAgreeTermsAndConditions);
        click(activity, R.id.btnNext);
        SignedInPromoter.waitFor(() -> SaleOrder.step(activity) instanceof UploadDocumentsFragmentMorocco);

        // The request count after the first pass, so the second pass can be shown to send again.
        int sent = backend.received.size();
        // A fresh questions fragment placed in frame_content stands for coming back to the screen.
        // Its fields refill from the saved answers, as the sector reading Industry shows.
        activity.replaceFragment(new AdditionalQuestionsMoroccoFragment(), R.id.frame_content);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Industry", String.valueOf(((TextView) activity.findViewById(R.id.etEmpSector)).getText()));
        // Nothing is retyped before Next, so the answers sent on this pass come only from what the
        // fragment restored.
        click(activity, R.id.additionalBtnNext);
        click(activity, R.id.btnNext);
        SignedInPromoter.waitFor(() -> SaleOrder.step(activity) instanceof UploadDocumentsFragmentMorocco);

        // The higher count proves a new request went out, and the record still carries the first
        // pass's employment type and status codes.
        assertTrue(backend.received.size() > sent);
        JsonObject answers = purchase().getAsJsonObject("answers");
        assertEquals(String.valueOf(answers), "SSAL", answers.get("employmentType").getAsString());
        assertEquals("IND", answers.get("employmentStatus").getAsString());
    }
}
