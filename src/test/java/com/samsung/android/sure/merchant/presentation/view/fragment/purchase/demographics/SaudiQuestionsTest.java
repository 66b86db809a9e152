/*
 * Checks the Saudi additional-questions fragment in the enrollment activity under Robolectric
 * against a recording backend. open() sets the Saudi flag, begins a purchase at user-info-updated
 * and fills the preference store with the household answers the identity form keeps, before
 * opening the questions fragment. The screen is used in two stages: btnNextScreen validates the
 * twelve expense fields and reveals the PEP questions and consent, and btnNext validates those.
 * The single test leaves one expense empty, then gives an incomplete PEP answer, and confirms that
 * each time the screen stays and no request reaches the backend.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.demographics;

import static com.samsung.android.sure.merchant.standin.SaleOrder.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.domain.model.NbfcTagEnum;
import com.samsung.android.sure.merchant.presentation.view.activity.SamsungSureCustomerEnrollmentActivity;
import com.samsung.android.sure.merchant.standin.BackendStandIn;
import com.samsung.android.sure.merchant.standin.SaleOrder;
import com.samsung.android.sure.merchant.standin.SignedInPurchase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.BuildFlags;
import unnamed.GcPreferenceStore;
import unnamed.KycStep;
import unnamed.NachDocumentManager;

/**
 * Saudi Arabia's (TAMAM) questions, as its flow opens them after the identity form: the monthly
 * expenses, then the PEP questions and consent. A missing answer stops the sale on the screen and
 * sends nothing (the answered questions are seen in the Saudi sale from the home screen).
 */
@RunWith(RobolectricTestRunner.class)
public class SaudiQuestionsTest {
    /**
     * The twelve expense fields in screen order. typeExpensesBut derives each value from its
     * position, so reordering this array changes the typed amounts.
     */
    private static final int[] EXPENSES = {R.id.etRent, R.id.etFoodLiving, R.id.etUtility, R.id.etCommunication,
            R.id.etTransport, R.id.etEducation, R.id.etHouseHelp, R.id.ethealth, R.id.etInsurance, R.id.etExpat,
            R.id.etRemit, R.id.etExpense};
    private BackendStandIn backend;
    private SamsungSureCustomerEnrollmentActivity activity;

    /** A TAMAM purchase past the identity form, the customer kept in the prefs as that form keeps it. */
    @Before
    public void open() throws Exception {
        // Static flag; tearDown restores the build's value.
        BuildFlags.isSaudiArabia = true;
        backend = SignedInPurchase.begin("TAMAM", KycStep.USER_INFO_UPDATED.getCode(), "NORMAL");
        // Household facts such as earners, schools, dependents and house help are stored here for
        // the questions screen to use.
        GcPreferenceStore prefs = GcPreferenceStore.getInstance();
        prefs.setCustomerName("Faisal");
        prefs.setCustomerLastName("Alharbi");
        prefs.setCommonIdentitycardNumber("1123456789");
        prefs.setCommonIdentitycardType("National ID");
        prefs.setMobileNumber("966512345678");
        prefs.setEmail("faisal@example.com");
        prefs.setDob("1994-03-12");
        prefs.setMaritalStatus("Married");
        prefs.setResidenceStatus("Family provided");
        prefs.setResidenceType("Villa");
        prefs.setEarner("1");
        prefs.setPrivateSchool("1");
        prefs.setGovtSchool("0");
        prefs.setDependents("2");
        prefs.setHouseHelp("0");
        activity = SignedInPurchase.open(NbfcTagEnum.TAMAM, "NORMAL", AdditionalQuestionsSaudiFragment.class);
    }

    @After
    public void tearDown() throws Exception {
        BuildFlags.isSaudiArabia = BuildFlags.IS_SAUDI_ARABIA;
        // Resets nafathEnabled on the NachDocumentManager singleton so that its state cannot carry
        // into later tests.
        NachDocumentManager.getInstance().nafathEnabled = false;
        backend.stop();
    }

    /** Types each expense, 100, 200, ... in screen order, leaving out the one given. */
    public static void typeExpensesBut(android.app.Activity activity, int missing) {
        for (int i = 0; i < EXPENSES.length; i++) {
            ((TextView) activity.findViewById(EXPENSES[i])).setText(EXPENSES[i] == missing ? "" : String.valueOf(100 * (i + 1)));
        }
    }

    @Test
    public void aMissingExpenseOrPepAnswerStaysOnTheScreenAndSendsNothing() throws Exception {
        // Transport, the fifth field, is left empty.
        typeExpensesBut(activity, R.id.etTransport);
        click(activity, R.id.btnNextScreen);
        // Only the empty field carries the required error and takes focus. Rent, typed 100, has
        // none, and the consent stays hidden.
        assertEquals(activity.getString(R.string.error_field_required), String.valueOf(((TextView) activity.findViewById(R.id.etTransport)).getError()));
        assertNull(((TextView) activity.findViewById(R.id.etRent)).getError());
        assertTrue(activity.findViewById(R.id.etTransport).hasFocus());
        assertEquals(View.GONE, activity.findViewById(R.id.rlConsentContainer).getVisibility());

        ((TextView) activity.findViewById(R.id.etTransport)).setText("50");
        // With transport at 50 the expenses pass and the PEP stage opens.
        click(activity, R.id.btnNextScreen);
        click(activity, R.id.pep_one_no_radio);
        // The second PEP question answered yes while etPep is left empty is refused with the
        // pep_error_four toast, and focus moves to etPep.
        click(activity, R.id.pep_two_yes_radio);
        click(activity, R.id.pep_three_no_radio);
        click(activity, R.id.cbAgreeTermsAndConditions);
        click(activity, R.id.btnNext);
        assertEquals(activity.getString(R.string.pep_error_four), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.findViewById(R.id.etPep).hasFocus());
        // Advances the looper clock a second so delayed work runs before the check that nothing
        // was sent.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));

        assertTrue(backend.received.isEmpty());
        assertTrue(SaleOrder.step(activity) instanceof AdditionalQuestionsSaudiFragment);
    }
}
