/*
 * Robolectric tests that drive the enrolment activity through its consent steps against a backend
 * object started for each test. open() begins a purchase that is already past the OTP and lands on
 * a given step fragment. The tests then type and click through SaleOrder and poll with
 * SignedInPromoter.waitFor until the step changes, a dialog shows or the backend records a
 * request. The tests cover four Taiwan terms pages, the offers list's loan-queue dialog seeded by
 * an earlier purchase with the same mobile, the premium form's partner consent dialog, and a plain
 * consent dialog's agree callback.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.userupdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.SignedInPromoter;
import com.samsung.android.sure.merchant.presentation.view.activity.SamsungSureCustomerEnrollmentActivity;
import com.samsung.android.sure.merchant.presentation.view.activity.PendingSellsActivity;
import com.samsung.android.sure.merchant.presentation.view.activity.TaiwanConsentDetailsActivity;
import com.samsung.android.sure.merchant.presentation.view.fragment.psupports.ConsentAgreementFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.psupports.LoanQueueDialogFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.offer.OffersListFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.premiumjourney.PremiumCustomerVerificationFragment;
import com.samsung.android.sure.merchant.standin.BackendStandIn;
import com.samsung.android.sure.merchant.standin.SaleOrder;
import com.samsung.android.sure.merchant.standin.SignedInPurchase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import unnamed.BuildFlags;
import unnamed.ConsentAgreementDialog;
import unnamed.GcPreferenceStore;

/**
 * Consents: Taiwan's four AFTEE terms, each read and agreed on its own page before the identity
 * form's Agree starts the purchase; and the loan-queue (dedup) dialog of the offers list, shown
 * while an earlier purchase of the same customer is still under way.
 */
@RunWith(RobolectricTestRunner.class)
public class ConsentsTest {
    /**
     * Assigned in each test's setup and read through its records map and received list. tearDown
     * stops it.
     */
    private BackendStandIn backend;
    private SamsungSureCustomerEnrollmentActivity activity;

    @After
    public void tearDown() throws Exception {
        // The country switch is a static field that outlives the test, so it is set back here
        // rather than inside each test.
        BuildFlags.isTaiwan = false;
        // A test that fails before its backend is started leaves this null.
        if (backend != null) {
            backend.stop();
        }
    }

    /** A signed-in promoter's purchase past the OTP: the first phone of the list is picked. */
    private void open(String partner, String purchaseType, Class<? extends Fragment> step) throws Exception {
        // Starts the backend with the partner tag, the OTP_VERIFIED state and the purchase type
        // before the activity exists.
        backend = SignedInPurchase.begin(partner, "OTP_VERIFIED", purchaseType);
        activity = SignedInPurchase.pickFirstPhone(backend, purchaseType, step);
    }

    private String seen() {
        // Serves as the failure message of assertions, so a stuck step reports what SaleOrder.seen
        // collects from the backend and the activity.
        return SaleOrder.seen(backend, activity);
    }

    /** Agrees on the terms page that button opens; the page's title, once its terms (from the app's assets) were shown. */
    private String agreeOnItsPage(int button) {
        TaiwanConsentDetailsActivity details = SaleOrder.agreeOnItsPage(activity, button);
        String title = String.valueOf(details.mBinding.toolbar.getTitle());
        // Matching the toolbar title is what this test takes as the page's content. trim() drops
        // whitespace around the loaded text.
        assertEquals(title, details.mBinding.tvConsentContent.getText().toString().trim());
        // The page must close itself with RESULT_OK. The form's later state, checked in the test,
        // shows the term counted as agreed.
        assertTrue(details.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(details).getResultCode());
        return title;
    }

    /** The Taiwanese form filled, its registered address the current one too, with that national id. */
    public static void fillTaiwan(Activity activity, String nationalId) {
        SaleOrder.type(activity, R.id.etFirstName, "Mei");
        SaleOrder.type(activity, R.id.etLastName, "Lin");
        // Index 1 picks the second entry of that string array.
        SaleOrder.type(activity, R.id.tvGender, activity.getResources().getStringArray(R.array.array_name)[1]);
        // A birth date computed from today, so the form gets the same age on whatever day the test
        // runs.
        SaleOrder.type(activity, R.id.tvDOB, SaleOrder.yearsFromNow(-30));
        SaleOrder.type(activity, R.id.etPhoneNumber, "0912345678");
        SaleOrder.type(activity, R.id.etEmail, "mei@example.com");
        SaleOrder.type(activity, R.id.etRegisteredAddress, "1 Xinyi Rd, Taipei");
        ((android.widget.CheckBox) activity.findViewById(R.id.cbSameAddress)).setChecked(true);
        SaleOrder.type(activity, R.id.etIdNumber, nationalId);
    }

    @Test
    public void taiwanAgreesToEachAfteeTermOnItsPageThenTheAgreedCustomerStartsThePurchase() throws Exception {
        // Set before open() so the flow builds the Taiwan form. tearDown resets it.
        BuildFlags.isTaiwan = true;
        open("AFTEE", "NORMAL", VerifyIdentityTaiwanFragment.class);
        fillTaiwan(activity, "A123456788");
        // The ID typed above differs from the accepted one only in its last digit. The form
        // refuses it with error_enter_valid_tw and keeps the consent block hidden.
        SaleOrder.click(activity, R.id.btnPreApprovalCheck);
        assertEquals(activity.getString(R.string.error_enter_valid_tw), ((TextView) activity.findViewById(R.id.etIdNumber)).getError());
        VerifyIdentityTaiwanFragment form = (VerifyIdentityTaiwanFragment) SaleOrder.step(activity);
        assertFalse(form.isConsentVisible());

        SaleOrder.type(activity, R.id.etIdNumber, "A123456789");
        SaleOrder.click(activity, R.id.btnPreApprovalCheck);
        assertTrue(form.isConsentVisible());
        // Agree stays disabled until every one of the four term pages has been agreed.
        assertFalse(activity.findViewById(R.id.btnAgree).isEnabled());

        // Agreeing on the first page sets the stored membership-terms flag and relabels that
        // page's button to view_details.
        assertEquals(activity.getString(R.string.aftee_membership_terms), agreeOnItsPage(R.id.btnAfteeTerms));
        assertTrue(GcPreferenceStore.getInstance().getAfteeMembershipTerms());
        assertEquals(activity.getString(R.string.view_details), ((TextView) activity.findViewById(R.id.btnAfteeTerms)).getText().toString());
        // Agree is still disabled after one page, and after three pages, and becomes enabled only
        // after the fourth.
        assertFalse(activity.findViewById(R.id.btnAgree).isEnabled());
        agreeOnItsPage(R.id.btnSamsungTerms);
        agreeOnItsPage(R.id.btnDataPrivacy);
        assertFalse(activity.findViewById(R.id.btnAgree).isEnabled());
        assertEquals(activity.getString(R.string.app_privacy_terms), agreeOnItsPage(R.id.btnAppPrivacy));
        assertTrue(activity.findViewById(R.id.btnAgree).isEnabled());
        // Agreeing on the pages sends nothing to the backend. Only Agree starts the purchase.
        assertTrue(backend.received.isEmpty());

        SaleOrder.click(activity, R.id.btnAgree);
        // Polls until the form is replaced. The next line then checks that the replacement is the
        // offers list.
        SignedInPromoter.waitFor(() -> !(SaleOrder.step(activity) instanceof VerifyIdentityTaiwanFragment));
        assertTrue(seen(), SaleOrder.step(activity) instanceof OffersListFragment);
        // The accepted national id and the registered address are kept in the preference store as
        // well as sent.
        assertEquals("A123456789", GcPreferenceStore.getInstance().getCommonIdentitycardNumber());
        assertEquals("1 Xinyi Rd, Taipei", GcPreferenceStore.getInstance().getStringValue("tw_current_address"));
        // The purchase is created for the customer, known to the partner by the national id.
        JsonObject purchase = backend.records("purchases").get(GcPreferenceStore.getInstance().getCurrentPurchaseId());
        assertEquals(seen(), "A123456789", purchase.get("nationalId").getAsString());
    }

    /** A purchase of the signed-in promoter whose customer has an earlier purchase still in the partner's loan queue. */
    private JsonObject queuedBehindAnEarlierPurchase() throws Exception {
        // The current purchase gets the same verified mobile as the earlier one below, which is
        // what ties the customer to it.
        backend = SignedInPurchase.begin("DMI", "OTP_VERIFIED", "NORMAL");
        backend.records("purchases").get(SignedInPurchase.PURCHASE_ID).addProperty("mobileVerified", "919876543210");
        // The earlier purchase has the same promoter, partner tag and mobile and is still in
        // CREDIT_REQUESTED. With it stored, opening the offers list shows the queue dialog.
        JsonObject earlier = new JsonObject();
        earlier.addProperty("purchaseId", "P-99");
        earlier.addProperty("promoter", SignedInPurchase.PROMOTER);
        earlier.addProperty("nbfcTag", "DMI");
        earlier.addProperty("purchaseState", "CREDIT_REQUESTED");
        earlier.addProperty("mobileVerified", "919876543210");
        backend.records("purchases").put("P-99", earlier);
        activity = SignedInPurchase.enrolment("NORMAL");
        // The offers list is put straight into frame_content instead of being reached through the
        // device list.
        activity.replaceFragment(OffersListFragment.getNewInstance(), R.id.frame_content);
        // Fails here unless the queue dialog is up, so each caller starts with it showing.
        queueDialogShows();
        return earlier;
    }

    private android.app.Dialog queueDialogShows() throws Exception {
        // A one-element array lets the lambda keep the found fragment, because a captured local
        // cannot be reassigned.
        android.app.DialogFragment[] queue = new android.app.DialogFragment[1];
        // The fragment, its dialog and the dialog's showing state are checked in that order,
        // because the fragment can exist before its dialog is created.
        SignedInPromoter.waitFor(() -> (queue[0] = (android.app.DialogFragment) activity.getFragmentManager()
                .findFragmentByTag(OffersListFragment.DEDUP_CONSENT_TAG)) != null
                && queue[0].getDialog() != null && queue[0].getDialog().isShowing());
        assertTrue(seen(), queue[0] instanceof LoanQueueDialogFragment && queue[0].getDialog().isShowing());
        return queue[0].getDialog();
    }

    /**
     * Counts the recorded requests whose path contains /offers. The queue test compares this count
     * before and after a click.
     */
    private int offersAsked() {
        int n = 0;
        for (okhttp3.mockwebserver.RecordedRequest r : backend.received) {
            n += r.getPath().contains("/offers") ? 1 : 0;
        }
        return n;
    }

    @Test
    public void aCustomerStillInTheLoanQueueWaitsUntilTheEarlierPurchaseIsSettledThenGetsOffers() throws Exception {
        JsonObject earlier = queuedBehindAnEarlierPurchase();
        // The helper already waited once, so this call just returns the showing dialog.
        android.app.Dialog queue = queueDialogShows();
        assertEquals(activity.getString(R.string.continue_loan_process),
                ((TextView) queue.findViewById(R.id.continueloanprocess)).getText().toString());
        // Snapshot taken before the click, so the wait below sees the request that the click
        // causes.
        int asked = offersAsked();

        // While the earlier purchase is still CREDIT_REQUESTED, Continue asks for offers again and
        // the dialog comes back.
        queue.findViewById(R.id.continueloanprocess).performClick();
        SignedInPromoter.waitFor(() -> offersAsked() > asked);
        queue = queueDialogShows();

        // The earlier record is changed in place in the backend's map, so the next offers request
        // sees it cancelled.
        earlier.addProperty("purchaseState", "PURCHASE_CANCELLED");
        queue.findViewById(R.id.continueloanprocess).performClick();
        androidx.recyclerview.widget.RecyclerView offers = activity.findViewById(R.id.offers_recycler_view);
        // Offers count as loaded once the adapter exists and holds at least one item.
        SignedInPromoter.waitFor(() -> offers.getAdapter() != null && offers.getAdapter().getItemCount() > 0);
        assertTrue(seen(), offers.getAdapter().getItemCount() > 0);
        assertFalse(queue.isShowing());
    }

    @Test
    public void movingAQueuedSaleToPendingLeavesTheSaleForThePendingList() throws Exception {
        queuedBehindAnEarlierPurchase();
        queueDialogShows().findViewById(R.id.movetopending).performClick();
        // Runs the posted main-thread work, so the toast, the started activity and the finish
        // exist before they are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.suspending_info), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(PendingSellsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void thePremiumFormsVerifiedCustomerAgreesToThePartnersKycConsentAndIsSentToThePurchase() throws Exception {
        // Clears the store's static instance before the premium-journey flag is set for this test.
        GcPreferenceStore.instance = null;
        GcPreferenceStore.getInstance().setIsPremiumJourneySelected(true);
        open("DMI", "NORMAL", PremiumCustomerVerificationFragment.class);
        SaleOrder.type(activity, R.id.editText_mobile_number, "9876543210");
        SaleOrder.type(activity, R.id.editText_pan_number, "ABCDE1234F");
        SaleOrder.type(activity, R.id.editText_email_address, "asha@example.com");
        SaleOrder.click(activity, R.id.get_otp);
        // Types the OTP the backend issued after Get OTP, so the verification step passes.
        SaleOrder.type(activity, R.id.editText_enter_otp, SignedInPurchase.issuedOtp(backend));
        SaleOrder.click(activity, R.id.next);
        android.app.DialogFragment[] consent = new android.app.DialogFragment[1];
        // The dialog is looked up by its tag, and the wait also requires its dialog to exist
        // before the check below.
        SignedInPromoter.waitFor(() -> (consent[0] = (android.app.DialogFragment) activity.getFragmentManager()
                .findFragmentByTag("kyc consent agreement")) != null && consent[0].getDialog() != null);
        assertTrue(seen(), consent[0] instanceof ConsentAgreementDialog && consent[0].getDialog().isShowing());
        android.app.Dialog dialog = consent[0].getDialog();
        // The text, the heading and the icon must all be the partner's own versions.
        assertEquals(activity.getString(R.string.kyc_consent_dmi_content_text),
                ((TextView) dialog.findViewById(R.id.dmi_consent)).getText().toString());
        assertEquals(activity.getString(R.string.sure_partnername_heading_dmi),
                ((TextView) dialog.findViewById(R.id.partner_name_heading)).getText().toString());
        assertEquals(android.view.View.VISIBLE, dialog.findViewById(R.id.partner_icon_dmi).getVisibility());
        // The OTP record is already marked verified before the customer agrees.
        assertTrue(backend.records("otp").get(SignedInPurchase.PURCHASE_ID).get("verified").getAsBoolean());

        // Moves the main looper's clock 170 seconds ahead before the agree click.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(170));
        dialog.findViewById(R.id.agree).performClick();
        // Agreeing sends the verified customer to the purchase.
        SignedInPromoter.waitFor(() -> backend.records("purchases").get(SignedInPurchase.PURCHASE_ID).has("user"));
        assertFalse(dialog.isShowing());
        JsonObject user = SignedInPurchase.sentUser(backend);
        // The mobile typed as 9876543210 reaches the purchase as 919876543210, with 91 put in
        // front.
        assertEquals(seen(), "919876543210", user.get("mobileNumber").getAsString());
        assertEquals("ABCDE1234F", user.get("PAN").getAsString());
        assertEquals("asha@example.com", user.get("emailId").getAsString());
        // The partner's credit pull of that customer is done: the premium answers are sent and the sale moves on to the offers.
        SignedInPromoter.waitFor(() -> !(SaleOrder.step(activity) instanceof PremiumCustomerVerificationFragment));
        assertTrue(seen(), SaleOrder.step(activity) instanceof OffersListFragment);
        assertTrue(seen(), backend.records("purchases").get(SignedInPurchase.PURCHASE_ID).has("answers"));
    }

    @Test
    public void agreeingToThePartnersConsentDialogTellsTheScreenThatAskedForIt() throws Exception {
        backend = SignedInPurchase.begin("DMI", "OTP_VERIFIED", "NORMAL");
        // No step fragment is opened. The dialog is shown directly over the enrolment activity.
        activity = SignedInPurchase.enrolment("NORMAL");
        // A one-element array lets the anonymous handler record the call.
        boolean[] agreed = new boolean[1];
        ConsentAgreementFragment consent = ConsentAgreementFragment.getNewInstance(new ConsentAgreementFragment.IConsentAgreementHandler() {
            @Override
            public void handleAgree() {
                agreed[0] = true;
            }

            @Override
            public void handleCancel() {
            }
        });
        android.os.Bundle args = new android.os.Bundle();
        args.putString("consent_type", "aadhaar_type");
        consent.setArguments(args);
        consent.show(activity.getFragmentManager(), "consent");
        // Runs the show transaction now, so getDialog() returns the created dialog on the next
        // line.
        activity.getFragmentManager().executePendingTransactions();
        android.app.Dialog dialog = consent.getDialog();

        // Agree must call handleAgree on the handler passed in and also dismiss the dialog.
        dialog.findViewById(R.id.agree).performClick();
        assertTrue(agreed[0]);
        assertFalse(dialog.isShowing());
    }
}
