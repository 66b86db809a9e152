package unnamed;

import android.app.Fragment;
import android.text.TextUtils;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.common.state.NameBasedServerStates;
import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseFullRes;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.agreements.LoanAgreementsFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.appinstall.AppInstallationFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.bankdetails.BankDetailsVerificationFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.demographics.AdditionalQuestionsV2Fragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.devicelist.MobileDeviceListFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.ending.PostDoFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.imeiassign.V2IMEIValidationFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.offer.OffersListFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.predo.PreDoFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.userupdate.OtpVerifyFragment;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Moves a purchase from screen to screen inside SamsungSureCustomerEnrollmentActivity. Each screen
 * stores the purchase state it reached (KycStep code in GcPreferenceStore) and asks the navigator
 * to go on; the current flow's step registry maps that state to the next screen, which replaces
 * the one in frame_content. The flow is chosen when a purchase starts (createEvent / dispatch /
 * start) and rebuilt from the stored partner when a saved purchase is resumed.
 */
public final class FlowNavigator {
    private static final String TAG = "FlowNavigator";

    private static FlowNavigator instance;

    private Flow currentFlow;

    private FlowNavigator() {
    }

    public static synchronized FlowNavigator getInstance() {
        if (instance == null) {
            instance = new FlowNavigator();
        }
        return instance;
    }

    /** A flow event handed to dispatch. */
    public static class Event {
        public final FlowEvent event;

        public Event(FlowEvent event) {
            this.event = event;
        }
    }

    /** The screens of one purchase flow, keyed by the purchase state after which each is shown. */
    public static class StepRegistry {
        private final Map<KycStep, Class> steps = new LinkedHashMap<>();

        public StepRegistry add(KycStep reached, Class fragmentClass) {
            steps.put(reached, fragmentClass);
            return this;
        }

        public Class fragmentFor(KycStep reached) {
            return steps.get(reached);
        }

        public List<Class> getFragmentClasses() {
            List<Class> classes = new ArrayList<>();
            for (Class clazz : steps.values()) {
                if (!classes.contains(clazz)) {
                    classes.add(clazz);
                }
            }
            return classes;
        }
    }

    /** The flow of the current purchase: its partner and its steps. */
    public static class Flow {
        public final String nbfcCode;
        public final StepRegistry stepRegistry;

        public Flow(String nbfcCode, StepRegistry stepRegistry) {
            this.nbfcCode = nbfcCode;
            this.stepRegistry = stepRegistry;
        }
    }

    /**
     * The phone purchase flow: OTP, device, questions, offers, IMEI, agreements, bank details,
     * pre-DO, app installation and the delivery order.
     */
    private static Flow buildFlow(String nbfcCode) {
        StepRegistry registry = new StepRegistry()
                .add(KycStep.PURCHASE_STARTED, OtpVerifyFragment.class)
                .add(KycStep.OTP_VERIFIED, MobileDeviceListFragment.class)
                .add(KycStep.USER_INFO_UPDATED, AdditionalQuestionsV2Fragment.class)
                .add(KycStep.CREDIT_REQUESTED, OffersListFragment.class)
                .add(KycStep.OFFER_SELECTED, V2IMEIValidationFragment.class)
                .add(KycStep.AADHAAR_VERIFIED, V2IMEIValidationFragment.class)
                .add(KycStep.OFFER_VERIFIED, LoanAgreementsFragment.class)
                .add(KycStep.ADDONS_VERIFIED, LoanAgreementsFragment.class)
                .add(KycStep.USER_SIGN_DONE, BankDetailsVerificationFragment.class)
                .add(KycStep.BANK_DETAILS_SUBMITTED, PreDoFragment.class)
                .add(KycStep.PRE_DO_VERIFIED, AppInstallationFragment.class)
                .add(KycStep.PURCHASE_VERIFIED, PostDoFragment.class)
                .add(KycStep.PURCHASE_COMPLETED_DISB_PENDING, PostDoFragment.class)
                .add(KycStep.PURCHASE_COMPLETED, PostDoFragment.class);
        return new Flow(nbfcCode, registry);
    }

    public Flow getCurrentFlow() {
        if (currentFlow == null) {
            currentFlow = buildFlow(NachDocumentManager.getInstance().getNbfcCode());
        }
        return currentFlow;
    }

    public FlowEvent createEvent(PurchaseFullRes purchase) {
        return new FlowEvent(purchase);
    }

    /** Picks the flow for the purchase the event carries. */
    public void dispatch(Event event) {
        PurchaseFullRes purchase = event.event.getPurchase();
        String nbfcCode = purchase != null && purchase.nbfcTag() != null
                ? purchase.nbfcTag().name() : NachDocumentManager.getInstance().getNbfcCode();
        currentFlow = buildFlow(nbfcCode);
    }

    public void start(BaseActivity activity) {
        launchStep(activity);
    }

    /** Continues a saved purchase at the screen that follows its stored state. */
    public void resumeFlow(BaseActivity activity) {
        getCurrentFlow();
        launchStep(activity);
    }

    public void navigateNext(BaseActivity activity) {
        launchStep(activity);
    }

    public void navigateToNext(BaseActivity activity) {
        launchStep(activity);
    }

    public void navigateToNextStep(BaseActivity activity) {
        launchStep(activity);
    }

    public void navigateToNextScreen(BaseActivity activity) {
        launchStep(activity);
    }

    public void proceedToNextStep(BaseActivity activity) {
        launchStep(activity);
    }

    public void proceed(BaseActivity activity) {
        launchStep(activity);
    }

    public void moveToNextScreen(BaseActivity activity) {
        launchStep(activity);
    }

    public void moveToNextStep(BaseActivity activity) {
        launchStep(activity);
    }

    public void launchNextScreen(BaseActivity activity) {
        launchStep(activity);
    }

    /** Leaves the purchase screens for the home screen underneath. */
    public void navigateHome(BaseActivity activity) {
        activity.finish();
    }

    /**
     * Shows the screen that follows the stored purchase state. With no state, or one the flow has
     * no screen for, nothing is shown and the activity closes.
     */
    private void launchStep(BaseActivity activity) {
        String stateCode = GcPreferenceStore.getInstance().getPurchaseStateCode();
        KycStep reached = TextUtils.isEmpty(stateCode) ? KycStep.PURCHASE_STARTED : KycStep.fromCode(stateCode);
        Class fragmentClass = reached != null ? getCurrentFlow().stepRegistry.fragmentFor(reached) : null;
        Logger.debug(TAG, "state " + stateCode + " -> " + fragmentClass);
        if (fragmentClass == null) {
            activity.finish();
            return;
        }
        try {
            Method getNewInstance = fragmentClass.getMethod("getNewInstance");
            Fragment fragment = (Fragment) getNewInstance.invoke(null);
            activity.replaceFragment(fragment, R.id.frame_content);
        } catch (ReflectiveOperationException e) {
            Logger.exception(TAG, e);
            activity.finish();
        }
    }

    private static int storedStateOrder() {
        KycStep step = KycStep.fromCode(GcPreferenceStore.getInstance().getPurchaseStateCode());
        return step != null ? step.getOrder() : -1;
    }

    /** The stored purchase state is this step or a later one. */
    public boolean isStepCompleted(KycStep step) {
        return storedStateOrder() >= step.getOrder();
    }

    public boolean isCompleted(KycStep step) {
        return isStepCompleted(step);
    }

    /** Going back is allowed until the device is verified and handed over. */
    public boolean isBackNavigationAllowed() {
        return storedStateOrder() < KycStep.PURCHASE_VERIFIED.getOrder();
    }

    /** A TVS purchase can no longer be cancelled from the app once the customer has signed. */
    public boolean isCancelRestricted(String purchaseStateCode) {
        KycStep step = KycStep.fromCode(purchaseStateCode);
        return step != null && step.getOrder() >= KycStep.USER_SIGN_DONE.getOrder();
    }

    public boolean isTvsFlow() {
        return "TVS".equals(getCurrentFlow().nbfcCode);
    }

    /**
     * The TVS document (invoice with down-payment receipt, OSV, bank front page, KYC document) is
     * asked for before disbursement: the partner named it in the purchase's hold reason.
     */
    public boolean isFeatureEnabled(PurchaseOfferMappings.TvsDocumentType feature) {
        String reasons = GcPreferenceStore.getInstance().getReason();
        return isTvsFlow() && reasons != null && reasons.contains(feature.getValue());
    }

    /** The flow a purchase belongs to, chosen by its partner tag, to read its state with. */
    public Transition transitionFor(PurchaseFullRes purchase) {
        String nbfcCode = purchase != null && purchase.nbfcTag() != null
                ? purchase.nbfcTag().name() : NachDocumentManager.getInstance().getNbfcCode();
        return new Transition(buildFlow(nbfcCode));
    }

    /**
     * Reads the state a purchase reached in a flow, as the server names it: a KycStep code, or a
     * hold or rejection state the flow has no step for.
     */
    public static class Transition {
        public final Flow flow;
        private String state;

        public Transition(Flow flow) {
            this.flow = flow;
        }

        public Transition evaluate(PurchaseFullRes purchase) {
            state = purchase.state();
            return this;
        }

        public String getState() {
            return state;
        }
    }

    /* ---- Resuming a saved purchase (pending-applications list) ---- */

    /** Makes a resolved flow the current one; the screens then follow the stored purchase state. */
    public static class NavigationEvent {
        public final Flow flow;

        public NavigationEvent(Flow flow) {
            this.flow = flow;
        }
    }

    /** The flow of a store purchase, chosen by its partner tag. */
    public Flow resolveStep(PurchaseFullRes purchase) {
        return transitionFor(purchase).flow;
    }

    /**
     * The flow of an online-started (O2O) purchase. This build has one set of screens for both,
     * so it is the same flow as resolveStep's.
     */
    public Flow resolveO2oStep(PurchaseFullRes purchase) {
        return resolveStep(purchase);
    }

    public void navigate(NavigationEvent event) {
        currentFlow = event.flow;
    }

    /** The customer's profile (personal details) is submitted: the state is USER_INFO_UPDATED or later. */
    public boolean isProfileDone(String purchaseState) {
        KycStep step = KycStep.fromCode(purchaseState);
        return step != null && step.getOrder() >= KycStep.USER_INFO_UPDATED.getOrder();
    }

    /** KYC goes on with other identity documents (POI) instead of Aadhaar. */
    public boolean isOtherDocumentState(String purchaseState) {
        return KycStep.POI_DOCS_DONE.getCode().equals(purchaseState);
    }

    /**
     * Nothing is left to do in the app: the purchase is completed, or completed with the
     * disbursal pending and no hold reason (a reason names documents still to upload).
     */
    public boolean isPurchaseCompleted(String purchaseState, String reason) {
        return KycStep.PURCHASE_COMPLETED.getCode().equals(purchaseState)
                || (KycStep.PURCHASE_COMPLETED_DISB_PENDING.getCode().equals(purchaseState) && TextUtils.isEmpty(reason));
    }

    /** The partner put the purchase on hold (disputed). */
    public boolean isDisputeState(String purchaseState) {
        return NameBasedServerStates.PurchaseStates.PURCHASE_HOLD.getPurchaseStateName().equals(purchaseState);
    }

    /** A hold the store can clear in the app: the partner said why; without a reason only customer care can. */
    public boolean isDisputeResolvable(String reason) {
        return !TextUtils.isEmpty(reason);
    }
}
