/*
 * Exercises PendingSellsActivity's list of pending sales against a backend seeded with two
 * purchases of the signed-in promoter and one of another promoter. openList starts the activity,
 * waits for the expected row count and lays the list out by hand so rows exist as children; row
 * finds a row by its purchase id text. tap and resume do the same on a chosen pager tab, and
 * resume collects the enrolment intent the tap starts. Some tests drive the screen (cancel,
 * resume, tabs, pre-booking), while the mapping tests only pass PurchaseFullRes objects through
 * PurchaseFullMapper and FlowNavigator. tearDown destroys the activity, stops the backend and
 * resets NachDocumentManager's shared rawText.
 */
package unnamed;

import static com.samsung.android.sure.merchant.SignedInPromoter.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.common.state.FlagBasedServerStates;
import com.samsung.android.sure.merchant.common.state.NameBasedServerStates;
import com.samsung.android.sure.merchant.domain.model.NbfcTagEnum;
import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseFullRes;
import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseFullResData;
import com.samsung.android.sure.merchant.domain.model.purchase.User;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.demographics.AdditionalQuestionsV2Fragment;
import com.samsung.android.sure.merchant.presentation.view.activity.PendingSellsActivity;
import com.samsung.android.sure.merchant.presentation.view.activity.SamsungSureCustomerEnrollmentActivity;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.agreements.LoanAgreementsFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.bankdetails.BankDetailsVerificationFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.ending.PostDoFragment;
import com.samsung.android.sure.merchant.standin.BackendStandIn;
import com.samsung.android.sure.merchant.standin.PendingStandIn;
import com.samsung.android.sure.merchant.standin.SaleOrder;
import com.samsung.android.sure.merchant.standin.SignedInPurchase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The pending sells list (cancel from the list, resume) against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ApplicationPendingFragmentTest {

    private BackendStandIn backend;
    private ActivityController<PendingSellsActivity> controller;

    @Before
    public void setUp() throws Exception {
        // Starts a DMI purchase in OFFER_SELECTED, then clears the purchases so only the three
        // seeded below exist. P-200 and P-201 belong to the promoter; P-300 belongs to another
        // promoter and must never be listed.
        backend = SignedInPurchase.begin("DMI", "OFFER_SELECTED");
        backend.records("purchases").clear();
        PendingStandIn.addPurchase(backend, "P-200", SignedInPurchase.PROMOTER, "OFFER_SELECTED", "Asha", "919800000001", null);
        PendingStandIn.addPurchase(backend, "P-201", SignedInPurchase.PROMOTER, "USERINFO_UPDATED", "Ravi", "919800000002", null);
        PendingStandIn.addPurchase(backend, "P-300", "S2002", "OFFER_SELECTED", "Other", "919800000003", null);
    }

    @After
    public void tearDown() throws Exception {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        backend.stop();
        // NachDocumentManager is a singleton that outlives each test, so its rawText is reset to
        // keep one test's text from reaching the next.
        NachDocumentManager.getInstance().rawText = null;
    }

    private RecyclerView openList() throws InterruptedException {
        // Two rows, P-200 and P-201, because P-300 belongs to another promoter.
        return openList(2);
    }

    /** The list of the promoter's purchases, once it holds that many. */
    private RecyclerView openList(int count) throws InterruptedException {
        // The activity is fully started here; the tests that change seeded records do so before
        // calling this, so the list loads the changed data.
        controller = Robolectric.buildActivity(PendingSellsActivity.class).setup();
        // The permission request the activity makes on start is not what the tests look at.
        shadowOf(controller.get()).clearNextStartedActivities();
        RecyclerView list = controller.get().findViewById(R.id.recycler_view);
        // The adapter is set and filled only after the backend answers, so the wait checks both
        // that it exists and that its count matches.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        // The manual measure and layout at 1080x1920 make the RecyclerView bind child views for
        // row to search.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /**
     * Searches only the bound children, so the row must fit on screen. With no match it fails the
     * test, naming the purchase id.
     */
    private View row(RecyclerView list, String purchaseId) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (purchaseId.equals(((TextView) row.findViewById(R.id.tv_purchase_id)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("no row for " + purchaseId);
    }

    @Test
    public void listShowsOnlyThePromotersPurchases() throws Exception {
        RecyclerView list = openList();
        assertEquals(2, list.getAdapter().getItemCount());
        assertNotNull(row(list, "P-200"));
        assertNotNull(row(list, "P-201"));
    }

    @Test
    public void cancellingAPendingSaleCancelsItOnTheServerAndDropsItFromTheList() throws Exception {
        RecyclerView list = openList();
        // Cancel opens a DialogFragment tagged cancelLoan; the looper drain lets its transaction
        // run before the fragment is looked up.
        row(list, "P-200").findViewById(R.id.btn_cancel_purchase).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        DialogFragment cancel = (DialogFragment) controller.get().getFragmentManager().findFragmentByTag("cancelLoan");
        Dialog dialog = cancel.getDialog();
        assertTrue(dialog.isShowing());
        RadioButton budget = dialog.findViewById(R.id.radioButton2);
        // A reason has to be checked for the cancel to be sent, as
        // cancelWithoutAReasonSendsNothing shows.
        budget.setChecked(true);
        dialog.findViewById(R.id.cancel_loan_button).performClick();

        // The record is fetched before the list shrinks, and its fields are read afterwards, so
        // the checks see the backend's changes made to this same object.
        JsonObject purchase = backend.records("purchases").get("P-200");
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("PURCHASE_CANCELLED", purchase.get("state").getAsString());
        // The cancel record holds both a reason code (Budget, for radioButton2) and the text of
        // the chosen button.
        assertEquals("Budget", purchase.getAsJsonObject("cancel").get("reason").getAsString());
        // The reason sent is the one the promoter read.
        assertEquals(budget.getText().toString(), purchase.getAsJsonObject("cancel").get("reasonText").getAsString());
        assertEquals(1, list.getAdapter().getItemCount());
        // Cancelling leaves the user on the list instead of closing the screen.
        assertFalse(controller.get().isFinishing());
    }

    @Test
    public void cancelWithoutAReasonSendsNothing() throws Exception {
        RecyclerView list = openList();
        row(list, "P-200").findViewById(R.id.btn_cancel_purchase).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        DialogFragment cancel = (DialogFragment) controller.get().getFragmentManager().findFragmentByTag("cancelLoan");
        int before = backend.received.size();
        // No radio button is checked, so the tap must send no request. The sleep and drain give
        // any stray request time to arrive, and the state must stay OFFER_SELECTED.
        cancel.getDialog().findViewById(R.id.cancel_loan_button).performClick();
        Thread.sleep(200);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(before, backend.received.size());
        assertEquals("OFFER_SELECTED", backend.records("purchases").get("P-200").get("state").getAsString());
    }

    @Test
    public void pickingAPendingSaleResumesItInTheEnrollmentScreen() throws Exception {
        RecyclerView list = openList();
        row(list, "P-201").performClick();
        // A tap starts the enrolment and finishes this activity. The wait is on isFinishing
        // because that happens only after the purchase is fetched.
        waitFor(() -> controller.get().isFinishing());

        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(SamsungSureCustomerEnrollmentActivity.class.getName(), next.getComponent().getClassName());
        // The extras mark the intent as a pending resume and carry the flow's state code. The same
        // code and the customer's mobile number are also stored in GcPreferenceStore.
        assertTrue(next.getBooleanExtra("pending_sell_item", false));
        // The server's USERINFO_UPDATED is the flow's USER_INFO_UPDATED: the sale resumes at its questions.
        assertEquals("USER_INFO_UPDATED", next.getStringExtra("pending_sell_item_state"));
        assertEquals("USER_INFO_UPDATED", GcPreferenceStore.getInstance().getPurchaseStateCode());
        assertEquals("919800000002", GcPreferenceStore.getInstance().getMobileNumber());
        // Starting the enrolment with that very intent must land on the additional questions
        // screen and leave the activity open.
        SamsungSureCustomerEnrollmentActivity enrolment = Robolectric.buildActivity(SamsungSureCustomerEnrollmentActivity.class, next).setup().get();
        assertTrue(enrolment.getFragmentManager().findFragmentById(R.id.frame_content) instanceof AdditionalQuestionsV2Fragment);
        assertFalse(enrolment.isFinishing());
    }

    /** A resumed sale whose NACH is verified is not taken for one whose device was picked up. */
    @Test
    public void aResumedSaleWithOnlyItsNachVerifiedIsNotPickedUp() throws Exception {
        // Sets only the NACH_VERIFIED flag on P-201. The resume must not turn it into the
        // pickup-done preference.
        backend.records("purchases").get("P-201").addProperty("flagValue", StatusFlags.StatusFlag.NACH_VERIFIED.getValue());
        RecyclerView list = openList();
        row(list, "P-201").performClick();
        waitFor(() -> controller.get().isFinishing());
        assertFalse(GcPreferenceStore.getInstance().getPickupDoneFlag());
    }

    /**
     * Each state the pending list asks the server for is read as a state its flow has a step for
     * (DMI, TVS and HDB charts); a hold keeps its name for the list's dispute handling.
     */
    @Test
    public void everyPendingServerStateResumesAtAStepOfItsFlow() {
        // Gathers every failing partner and state pair instead of stopping at the first, so a
        // failure lists each one as "partner state -> reached".
        List<String> missing = new ArrayList<>();
        for (NbfcTagEnum partner : new NbfcTagEnum[] {NbfcTagEnum.DMI, NbfcTagEnum.TVS, NbfcTagEnum.HDB}) {
            // PENDING_STATES_TO_BE_FETCHED is a comma-separated list of server state names. It is
            // the same string the list sends as its state query, as
            // theFragmentsThreeListsShowAsTabs checks.
            for (String state : NameBasedServerStates.PENDING_STATES_TO_BE_FETCHED.split(",")) {
                PurchaseFullRes purchase = PurchaseFullRes.builder().state(state).nbfcTag(partner)
                        .user(User.builder().mobileNumber("919800000002").build()).build();
                // The mapper turns the server state into the flow's state name, and the partner's
                // step chart must have a fragment for that name. PURCHASE_HOLD is exempt.
                String reached = new PurchaseFullMapper().toUiModel(purchase).getState();
                if (FlowNavigator.getInstance().resolveStep(purchase).fragmentFor(reached) == null
                        && !NameBasedServerStates.PurchaseStates.PURCHASE_HOLD.equals(state)) {
                    missing.add(partner + " " + state + " -> " + reached);
                }
            }
        }
        assertEquals(new ArrayList<>(), missing);
    }

    /** The screen a purchase of the pending list resumes at, in the flow it resumes in. */
    private static Class resumesAt(PurchaseFullRes purchase) {
        // transitionFor picks the flow the purchase resumes in, and that flow's fragment for the
        // mapped state is the screen returned; null means the flow has no step for it.
        return FlowNavigator.getInstance().transitionFor(purchase).flow.fragmentFor(new PurchaseFullMapper().toUiModel(purchase).getState());
    }

    /** An HDB sale whose DO is verified after its invoice was uploaded resumes past the invoice upload. */
    @Test
    public void anHdbSaleWithItsInvoiceDoneResumesAtThePostDo() {
        // The state is DO_VERIFIED, but the stateValue bitmask also has INVOICE_DONE set, so the
        // resume must skip the invoice upload and open PostDoFragment.
        PurchaseFullRes purchase = PurchaseFullRes.builder().state("DO_VERIFIED").nbfcTag(NbfcTagEnum.HDB)
                .stateValue(FlagBasedServerStates.Flag.INVOICE_DONE.getFlag() | FlagBasedServerStates.Flag.DO_VERIFIED.getFlag()).build();
        assertEquals(PostDoFragment.class, resumesAt(purchase));
    }

    /** An online-started TV sale (O2O) at its loan agreement resumes at the agreement. */
    @Test
    public void anOnlineTvSaleAtItsAgreementResumesAtTheAgreement() {
        // Differs from the store sale below only in its flagValue, and both must resume at
        // LoanAgreementsFragment.
        PurchaseFullRes purchase = PurchaseFullRes.builder().state("LOAN_AGREEMENT_PRESENTED").nbfcTag(NbfcTagEnum.DMI).flagValue(0b100L)
                .stateValue(FlagBasedServerStates.Flag.ADDONS_VERIFIED.getFlag())
                .data(PurchaseFullResData.builder().purchaseType("CE_TELEVISION").build()).build();
        assertEquals(LoanAgreementsFragment.class, resumesAt(purchase));
    }

    /** A store TV sale at its loan agreement resumes at the agreement. */
    @Test
    public void aStoreTvSaleAtItsAgreementResumesAtTheAgreement() {
        PurchaseFullRes purchase = PurchaseFullRes.builder().state("LOAN_AGREEMENT_PRESENTED").nbfcTag(NbfcTagEnum.DMI)
                .stateValue(FlagBasedServerStates.Flag.ADDONS_VERIFIED.getFlag())
                .data(PurchaseFullResData.builder().purchaseType("CE_TELEVISION").build()).build();
        assertEquals(LoanAgreementsFragment.class, resumesAt(purchase));
    }

    /** A TVS purchase of the promoter in that state; with the partner's hold reason, or online (its flags), when given. */
    private JsonObject tvsPurchase(String purchaseId, String state, String reason, long flagValue) {
        // Seeds through the shared helper, then marks the purchase TVS, sets its flags and stores
        // the reason under data.rejectReason. Gson stores a null reason as a JSON null, so the key
        // is still present.
        JsonObject purchase = PendingStandIn.addPurchase(backend, purchaseId, SignedInPurchase.PROMOTER, state, "Meena", "919800000004", null);
        purchase.addProperty("nbfcTag", "TVS");
        purchase.addProperty("flagValue", flagValue);
        JsonObject data = new JsonObject();
        data.addProperty("rejectReason", reason);
        purchase.add("data", data);
        return purchase;
    }

    /** Taps the purchase's row in the list of that tab; the enrolment it starts. */
    private Intent resume(int tab, String purchaseId) throws InterruptedException {
        tap(tab, purchaseId);
        // A one-slot array lets the lambda keep the intent it polls for, since a lambda can
        // capture only effectively final locals.
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the assignment inside the
        // condition keeps the one that ended the wait.
        waitFor(() -> (next[0] = shadowOf(controller.get()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Taps the purchase's row in the list of that tab. */
    private void tap(int tab, String purchaseId) throws InterruptedException {
        ((ViewPager) controller.get().findViewById(R.id.pending_pager)).setCurrentItem(tab);
        // Switching the page and draining the looper create that tab's fragment, which is then
        // found by its switcher tag.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        RecyclerView list = ((ApplicationPendingFragment) controller.get().getFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pending_pager + ":" + tab)).getView().findViewById(R.id.recycler_view);
        // Waits for any rows at all, then lays the list out so that the target row is a bound
        // child.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        row(list, purchaseId).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * A TVS promoter's disbursal tab lists the server's PURCHASE_COMPLETED, which waits for the
     * disbursal: one the partner holds for a document opens its step, one without a reason is
     * completed. An online application at its agreement resumes in its online flow.
     */
    @Test
    public void tvsPurchasesWaitingForTheDisbursalOrOnlineResumeAtTheStepOfTheirFlow() throws Exception {
        // Makes the signed-in promoter a TVS one. The three TVS purchases below plus the two
        // seeded ones make the five rows openList waits for.
        GcPreferenceStore.getInstance().setNbfcPartnerTypePromoter("TVS");
        tvsPurchase("P-210", "PURCHASE_COMPLETED", PurchaseOfferMappings.TvsDocumentType.TVS_INVOICE_DP_RECEIPT.getValue(), 0);
        tvsPurchase("P-211", "PURCHASE_COMPLETED", null, 0);
        tvsPurchase("P-212", "LOAN_AGREEMENT_PRESENTED", null, 0b100);
        openList(5);

        // P-211 has no hold reason: tapping it only shows the completed-state toast and starts
        // nothing.
        tap(1, "P-211");
        assertEquals(controller.get().getString(R.string.STATE_PURCHASE_COMPLETED), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        // P-210 is held for the TVS_INVOICE_DP_RECEIPT document and resumes at the
        // disbursal-pending step from tab 1.
        assertEquals(KycStep.PURCHASE_COMPLETED_DISB_PENDING.getCode(), resume(1, "P-210").getStringExtra("pending_sell_item_state"));

        // V1TVSStateChart, the online flow, reads the agreement presented as its offer selected.
        Intent online = resume(0, "P-212");
        assertEquals(KycStep.OFFER_SELECTED.getCode(), online.getStringExtra("pending_sell_item_state"));
        // The enrolment opened from the online intent must show bank details verification and stay
        // open.
        SamsungSureCustomerEnrollmentActivity enrolment = Robolectric.buildActivity(SamsungSureCustomerEnrollmentActivity.class, online).setup().get();
        assertTrue(SaleOrder.step(enrolment) instanceof BankDetailsVerificationFragment);
        assertFalse(enrolment.isFinishing());
    }

    @Test
    public void theFragmentsThreeListsShowAsTabs() throws Exception {
        openList();
        // Three tabs. The fragment on the third page lists both of the promoter's purchases.
        assertEquals(3, ((TabLayout) controller.get().findViewById(R.id.pending_tab_layout)).getTabCount());
        ((ViewPager) controller.get().findViewById(R.id.pending_pager)).setCurrentItem(2);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ApplicationPendingFragment pending = (ApplicationPendingFragment) controller.get().getFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pending_pager + ":2");
        waitFor(() -> pending.adapter.getItemCount() == 2);
        assertEquals(2, pending.adapter.getItemCount());
        // At least one recorded request must have sent the whole PENDING_STATES_TO_BE_FETCHED
        // string as its state query.
        assertTrue(backend.received.stream().anyMatch(r -> NameBasedServerStates.PENDING_STATES_TO_BE_FETCHED
                .equals(r.getRequestUrl().queryParameter("state"))));
    }

    @Test
    public void aPreBookedSaleCannotBeResumedBeforeItsClaimPeriod() throws Exception {
        // Pre-booking is open until the config's end date; the purchase was pre-booked (flag 4194304).
        backend.records("configs").get("unified").addProperty("preBookEndDate", "2099-12-31");
        // Fetches the config synchronously, so the app holds the new end date before the list
        // opens.
        RepositoryProvider.getAccountRepository().getConfig().blockingGet();
        JsonObject purchase = backend.records("purchases").get("P-201");
        purchase.addProperty("orderId", "O-201");
        // Gives P-201 an order id and the pre-book flag named in the comment above.
        purchase.addProperty("flagValue", 4194304);
        RecyclerView list = openList();
        row(list, "P-201").performClick();
        // Waits until a dialog with a message view is shown. The message must name the end date,
        // the list stays open, and nothing is started.
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(String.format(controller.get().getString(R.string.text_you_can_resume_the_purchase_to_claim_your_device_from), "2099-12-31"),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertFalse(controller.get().isFinishing());
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }
}
