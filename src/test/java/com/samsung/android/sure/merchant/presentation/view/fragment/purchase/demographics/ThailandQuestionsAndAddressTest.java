/*
 * Runs the Thai additional-questions and delivery-address fragments in the enrollment activity
 * under Robolectric against a recording backend. open() sets the Thailand flag and begins a
 * purchase of the given type at the given KYC step. It then opens the activity without naming a
 * fragment, so the flow itself picks the screen. A phone sale requires the work answers, and a
 * secure-TV sale hides them and requires a telecom operator. Both go on to the KBJ KYC
 * verification fragment once the answers are sent. The address test shows the delivery step moving
 * the state on without any address request.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.demographics;

import static com.samsung.android.sure.merchant.standin.SaleOrder.error;
import static com.samsung.android.sure.merchant.standin.SaleOrder.pick;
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
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.address.DeliveryAddressFragmentThailand;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.agreements.LoanAgreementsFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.kyc.KBJKycVerificationFragment;
import com.samsung.android.sure.merchant.standin.BackendStandIn;
import com.samsung.android.sure.merchant.standin.SaleOrder;
import com.samsung.android.sure.merchant.standin.SignedInPurchase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.BuildFlags;
import unnamed.GcPreferenceStore;
import unnamed.KycStep;

/**
 * Thailand's (KBJ) questions and delivery address, as its flows open them: a phone asks about
 * the customer's work, a secure TV asks for the telecom operator instead; the answers reach the
 * stand-in and the sale goes on to KBJ's KYC. The TV's delivery address step just moves on.
 */
@RunWith(RobolectricTestRunner.class)
public class ThailandQuestionsAndAddressTest {
    /**
     * Assigned by open(), which each test calls first; tearDown stops the backend and depends on
     * open() having run.
     */
    private BackendStandIn backend;
    private SamsungSureCustomerEnrollmentActivity activity;

    @After
    public void tearDown() throws Exception {
        BuildFlags.isThailand = BuildFlags.IS_THAILAND;
        backend.stop();
    }

    /** A KBJ purchase of that type at that state, its flow picked as the sale start picks it. */
    private void open(String purchaseType, KycStep reached) throws Exception {
        BuildFlags.isThailand = true;
        backend = SignedInPurchase.begin("KBJ", reached.getCode(), purchaseType);
        activity = SignedInPurchase.open(NbfcTagEnum.KBJ, purchaseType);
    }

    private void answerAboutTheCustomer() {
        // Answers common to both flows, each picked by list index.
        pick(activity, R.id.etResidenceType, 0);
        pick(activity, R.id.etMonthlyIncome, 1);
        pick(activity, R.id.etEducationLevel, 2);
        pick(activity, R.id.etMaritalStatus, 0);
        pick(activity, R.id.etNoOfChildren, 0);
    }

    private JsonObject answers() {
        return backend.records("purchases").get(SignedInPurchase.PURCHASE_ID).getAsJsonObject("answers");
    }

    private void next() {
        // Clicks and then idles so that validation and dispatch settle before the checks.
        activity.findViewById(R.id.btnNext).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aPhoneSaleSendsTheWorkAnswersAndGoesOnToKycButNotWithoutTheEmployer() throws Exception {
        open("NORMAL", KycStep.USER_INFO_UPDATED);
        assertTrue(SaleOrder.step(activity) instanceof AdditionalQuestionsThailandFragment);
        // A phone sale hides the telecom question.
        assertEquals(View.GONE, activity.findViewById(R.id.telecomLayout).getVisibility());
        answerAboutTheCustomer();
        pick(activity, R.id.etCompanyType, 0);
        pick(activity, R.id.etBusinessIndustryCode, 1);
        pick(activity, R.id.etOccupationType, 0);
        pick(activity, R.id.etPosition, 0);
        pick(activity, R.id.etPeriodOfWorkYear, 2);

        next();
        // The company name is the only required field left unanswered; picked fields such as
        // position show no error, and nothing is sent.
        assertEquals(activity.getString(R.string.error_field_required), error(activity, R.id.etCompanyName).toString());
        assertNull(error(activity, R.id.etPosition));
        assertTrue(backend.received.isEmpty());

        ((TextView) activity.findViewById(R.id.etCompanyName)).setText("Siam Steel");
        next();
        SignedInPromoter.waitFor(() -> SaleOrder.step(activity) instanceof KBJKycVerificationFragment);

        // Residence type index 0 is sent as "1". telco_name is "-1" when no operator was asked
        // for.
        assertEquals(String.valueOf(answers()), "Siam Steel", answers().get("employerName").getAsString());
        assertEquals("1", answers().get("residenceType").getAsString());
        assertEquals("-1", answers().get("telco_name").getAsString());
        assertEquals(KycStep.CREDIT_REQUESTED.getValue(), GcPreferenceStore.getInstance().getPurchaseStateCode());
        assertTrue(SaleOrder.step(activity) instanceof KBJKycVerificationFragment);
    }

    @Test
    public void aSecureTvSaleAsksForTheTelecomOperatorInsteadOfWork() throws Exception {
        open("CE_TELEVISION_SECURE", KycStep.USER_INFO_UPDATED);
        // The secure TV flow shows the telecom question instead.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.telecomLayout).getVisibility());
        answerAboutTheCustomer();

        next();
        // The telecom field is required here, while work fields such as company name are not.
        assertEquals(activity.getString(R.string.error_field_required), error(activity, R.id.ettelecom).toString());
        assertNull(error(activity, R.id.etCompanyName));
        assertTrue(backend.received.isEmpty());

        pick(activity, R.id.ettelecom, 1);
        next();
        SignedInPromoter.waitFor(() -> SaleOrder.step(activity) instanceof KBJKycVerificationFragment);

        // Telecom index 1 is sent as "2", index plus one, the same as residence type index 0 sent
        // as "1".
        assertEquals(String.valueOf(answers()), "2", answers().get("telco_name").getAsString());
        assertTrue(SaleOrder.step(activity) instanceof KBJKycVerificationFragment);
    }

    @Test
    public void theTvDeliveryAddressStepSendsNothingAndGoesOnToTheAgreements() throws Exception {
        // Begun with the offer already selected, the flow opens on the Thai delivery-address step.
        open("CE_TELEVISION_SECURE", KycStep.OFFER_SELECTED);
        SaleOrder.add(backend, null);
        assertTrue(SaleOrder.step(activity) instanceof DeliveryAddressFragmentThailand);

        activity.findViewById(R.id.delivery_addr_next).performClick();
        SignedInPromoter.waitFor(() -> SaleOrder.step(activity) instanceof LoanAgreementsFragment);

        // The stored state becomes the delivery-address-submitted code, yet no received request
        // has a path containing "address".
        assertEquals(KycStep.DELIVERY_ADDRESS_SUBMITTED.getCode(), GcPreferenceStore.getInstance().getPurchaseStateCode());
        assertTrue(SaleOrder.step(activity) instanceof LoanAgreementsFragment);
        assertFalse(backend.received.stream().anyMatch(r -> r.getPath().contains("address")));
    }
}
