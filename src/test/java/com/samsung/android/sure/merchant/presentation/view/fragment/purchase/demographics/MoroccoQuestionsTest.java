package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.demographics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.SignedInPromoter;
import com.samsung.android.sure.merchant.domain.model.NbfcTagEnum;
import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseFullRes;
import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseFullResData;
import com.samsung.android.sure.merchant.presentation.view.activity.SamsungSureCustomerEnrollmentActivity;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.agreements.UploadDocumentsFragmentMorocco;
import com.samsung.android.sure.merchant.standin.BackendStandIn;
import com.samsung.android.sure.merchant.standin.SaleOrder;
import com.samsung.android.sure.merchant.standin.SignedInPurchase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.BuildFlags;
import unnamed.FlowNavigator;
import unnamed.GcPreferenceStore;
import unnamed.KycStep;

/**
 * Morocco's (SOFAC) questions after the identity form: work, income and bank answers, then the
 * consent; the customer the identity form stored and the answers reach the stand-in and the sale
 * goes on. A wrong answer keeps the screen and sends nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class MoroccoQuestionsTest {
    private BackendStandIn backend;
    private SamsungSureCustomerEnrollmentActivity activity;

    /** A SOFAC purchase whose customer the Moroccan identity form has just stored. */
    @Before
    public void open() throws Exception {
        BuildFlags.isMorocco = true;
        GcPreferenceStore.instance = null;
        backend = SignedInPurchase.start("SOFAC", KycStep.USER_INFO_UPDATED.getCode());
        GcPreferenceStore prefs = GcPreferenceStore.getInstance();
        prefs.setPurchaseTypeCode("NORMAL");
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
        FlowNavigator navigator = FlowNavigator.getInstance();
        navigator.navigate(new FlowNavigator.NavigationRequest(navigator.resolveStep(PurchaseFullRes.builder()
                .stateValue(0L).nbfcTag(NbfcTagEnum.SOFAC)
                .data(PurchaseFullResData.builder().purchaseType("NORMAL").build()).build())));
        activity = Robolectric.buildActivity(SamsungSureCustomerEnrollmentActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(String.valueOf(SaleOrder.step(activity)), SaleOrder.step(activity) instanceof AdditionalQuestionsMoroccoFragment);
    }

    @After
    public void tearDown() throws Exception {
        BuildFlags.isMorocco = BuildFlags.IS_MOROCCO;
        backend.stop();
    }

    /** Touches the field and picks that entry of the list it opens. */
    private void pick(int fieldId, int position) {
        long now = SystemClock.uptimeMillis();
        activity.findViewById(fieldId).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        list(popup.getContentView()).performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ListView list(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = list(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private void type(int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private CharSequence error(int id) {
        return ((TextView) activity.findViewById(id)).getError();
    }

    private boolean consentShown() {
        return activity.findViewById(R.id.rlConsentContainer).getVisibility() == View.VISIBLE;
    }

    private JsonObject purchase() {
        return backend.records("purchases").get(SignedInPurchase.PURCHASE_ID);
    }

    @Test
    public void answersAndConsentSendTheStoredCustomerAndTheAnswersAndTheSaleGoesOn() throws Exception {
        pick(R.id.etEmptype, 0);
        pick(R.id.etEmpSector, 1);
        type(R.id.etMonthlyIncome, "8000");
        type(R.id.etExpenditure, "3000");
        type(R.id.etBankAccNumber, "011780000012345678901234");
        click(R.id.additionalBtnNext);
        assertTrue(consentShown());

        click(R.id.cbAgreeTermsAndConditions);
        click(R.id.cbAgreeSamsungOffers);
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btnGotIt).performClick();
        // The offers box alone enables nothing; back hides the consent, and showing it again reads both boxes.
        assertFalse(activity.findViewById(R.id.btnNext).isEnabled());
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!consentShown() && !activity.isFinishing());
        assertTrue(backend.received.isEmpty());

        click(R.id.additionalBtnNext);
        assertTrue(activity.findViewById(R.id.btnNext).isEnabled());
        click(R.id.btnNext);
        SignedInPromoter.waitFor(() -> !(SaleOrder.step(activity) instanceof AdditionalQuestionsMoroccoFragment));

        JsonObject user = purchase().getAsJsonObject("user").getAsJsonObject("user");
        assertEquals(String.valueOf(purchase()), "Youssef", user.get("firstName").getAsString());
        assertEquals("212612345678", user.get("mobileNumber").getAsString());
        assertEquals("BE123456", user.get("nationalId").getAsString());
        assertEquals("Casablanca", purchase().getAsJsonObject("user").getAsJsonObject("address").get("city").getAsString());
        JsonObject answers = purchase().getAsJsonObject("answers");
        assertEquals(String.valueOf(answers), "SSAL", answers.get("employmentType").getAsString());
        assertEquals("8000", answers.get("netIncomeMonth").getAsString());
        assertEquals("011780000012345678901234", answers.get("bankReference").getAsString());
        assertEquals(KycStep.CREDIT_REQUESTED.getValue(), GcPreferenceStore.getInstance().getPurchaseStateCode());
        assertTrue(String.valueOf(SaleOrder.step(activity)), SaleOrder.step(activity) instanceof UploadDocumentsFragmentMorocco);
    }

    @Test
    public void aWrongIncomeOrAMissingAccountNumberKeepsTheQuestionsButAnAnswerWithoutAccountNeedsNone() throws Exception {
        pick(R.id.etEmptype, 0);
        pick(R.id.etEmpSector, 0);
        type(R.id.etMonthlyIncome, "1000");
        type(R.id.etExpenditure, "3000");
        click(R.id.additionalBtnNext);

        assertEquals(activity.getString(R.string.income_mor), String.valueOf(error(R.id.etMonthlyIncome)));
        assertEquals(activity.getString(R.string.error_field_required), String.valueOf(error(R.id.etBankAccNumber)));
        assertTrue(activity.findViewById(R.id.etBankAccNumber).isFocused());
        assertTrue(!consentShown() && backend.received.isEmpty());

        pick(R.id.etEmptype, 3);
        pick(R.id.etEmpSector, 0);
        pick(R.id.etBankAccount, 1);
        type(R.id.etMonthlyIncome, "8000");
        click(R.id.additionalBtnNext);
        assertNull(error(R.id.etBankAccNumber));
        assertTrue(consentShown() && backend.received.isEmpty());
    }
}
