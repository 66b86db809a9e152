/*
 * Keeps one process-wide current Flow and turns the stored purchase state code into the next
 * screen. Every forward entry point (start, resumeFlow, navigateNext and its many aliases) runs
 * the same launchStep and passes no state, so a screen must store its reached state before calling
 * any of them. A flow is set through dispatch, navigate or post, or built on first use from stored
 * preferences; setting one also replaces PurchaseStateManager's current cycle. Transition, used
 * for resuming, separately maps a server state name onto a state the chosen flow has a screen for,
 * and it never changes the current flow.
 */
package unnamed;

import android.app.Fragment;
import android.text.TextUtils;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.common.state.ClientStateChart;
import com.samsung.android.sure.merchant.common.state.FlagBasedServerStates;
import com.samsung.android.sure.merchant.common.state.NameBasedServerStates;
import com.samsung.android.sure.merchant.common.state.NameBasedServerStates.PurchaseStates;
import com.samsung.android.sure.merchant.common.state.PurchaseStateManager;
import com.samsung.android.sure.merchant.domain.model.purchase.OfferIdType;
import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseFullRes;
import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseFullResData;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.address.V2HomeAddressFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.agreements.CommoditySellofferFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.agreements.LoanAgreementsFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.agreements.PhilippinesLoanAgreementsFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.agreements.TaiwanESignAgreementFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.agreements.UploadDocumentsFragmentMorocco;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.appinstall.DownPaymentQRFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.appinstall.OrderConfirmationFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.autodebit.EMandateRegistrationFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.bankdetails.BankDetailsVerificationFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.demographics.AdditionalQuestionsMoroccoFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.demographics.AdditionalQuestionsPhilippinesFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.demographics.AdditionalQuestionsSaudiFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.demographics.AdditionalQuestionsV2Fragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.demographics.IndonesiaAdditionalQuestionsFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.demographics.VietnamAdditionalQuestionsFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.kyc.AadhaarEKycPassCodeVerificationFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.kyc.AfteeKycVerificationFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.kyc.IVRSaudiFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.kyc.KredivoKycVerificationFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.kyc.NafathCodeSaudiFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.kyc.UBKycVerificationFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.offer.OfferFetchSaudiFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.offer.OffersListFragment;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Moves a purchase from screen to screen inside SamsungSureCustomerEnrollmentActivity. Each screen
 * stores the purchase state it reached (KycStep code in GcPreferenceStore) and asks the navigator
 * to go on; the current flow's state chart (PurchaseStateManager's pick) maps that state to the next screen, which replaces
 * the one in frame_content. The flow is chosen when a purchase starts (createEvent / dispatch /
 * start) and rebuilt from the stored partner when a saved purchase is resumed.
 */
public final class FlowNavigator {
    private static final String TAG = "FlowNavigator";

    /**
     * Created lazily under the class lock in getInstance and kept for the life of the process.
     */
    private static FlowNavigator instance;

    /**
     * Null until a flow is set or getCurrentFlow builds one. Reads go through getCurrentFlow,
     * except setCurrentFlow's own read of the chart it has just stored.
     */
    private Flow currentFlow;

    private FlowNavigator() {
    }

    /**
     * Synchronized, so two threads asking at once still get the same instance.
     */
    public static synchronized FlowNavigator getInstance() {
        if (instance == null) {
            instance = new FlowNavigator();
        }
        return instance;
    }

    /** A flow event handed to dispatch. */
    public static class Event {
        /**
         * The purchase is read from this event only by dispatch.
         */
        public final FlowEvent event;

        public Event(FlowEvent event) {
            this.event = event;
        }
    }

    /** The screens of one purchase flow, keyed by the purchase state after which each is shown. */
    public static class StepRegistry {
        /**
         * LinkedHashMap keeps insertion order, and getFragmentClasses returns screens in that
         * order.
         */
        private final Map<String, Class> steps = new LinkedHashMap<>();

        public StepRegistry(Map<String, Class> steps) {
            // Copies the mapping, so SaudiFlow's later putAll changes only this registry and not
            // the map that getMappings returned.
            this.steps.putAll(steps);
        }

        public Class fragmentFor(String reachedState) {
            // Null when the flow has no screen after this state.
            return steps.get(reachedState);
        }

        /** The screens of the flow, with the country's own screens where it shows them instead. */
        public List<Class> getFragmentClasses() {
            List<Class> classes = new ArrayList<>();
            // Each chart screen is followed by its country replacement for the running build. The
            // contains check drops repeats; for example, a screen with no replacement is added
            // once, since countryStep returns it unchanged.
            for (Class clazz : steps.values()) {
                for (Class step : new Class[] {clazz, countryStep(clazz)}) {
                    if (!classes.contains(step)) {
                        classes.add(step);
                    }
                }
            }
            return classes;
        }
    }

    /** The flow of the current purchase: its partner and the steps of its state chart. */
    public static class Flow extends FlowStep {
        public final String nbfcCode;
        public final StepRegistry stepRegistry;

        /**
         * Both constructors build the registry from getMappings only after super has stored the
         * chart or mapper.
         */
        public Flow(String nbfcCode, ClientStateChart chart) {
            super(chart);
            this.nbfcCode = nbfcCode;
            this.stepRegistry = new StepRegistry(getMappings());
        }

        public Flow(String nbfcCode, PurchaseMapper steps) {
            super(steps);
            this.nbfcCode = nbfcCode;
            this.stepRegistry = new StepRegistry(getMappings());
        }
    }

    /**
     * The flow of a purchase: the state chart PurchaseStateManager picks for it (by partner, then
     * purchase type or offer type). A KBJ (Thailand) purchase has no chart: a secure TV follows
     * PurchaseFlowConfig (TV list, delivery address, TV Guard serial number), any other device
     * PurchaseFlowNavigator (device list, questions, KBJ KYC, offers, IMEI).
     */
    private static Flow buildFlow(PurchaseFullRes purchase) {
        // The partner comes from the purchase's tag, or from NachDocumentManager's stored code
        // when the purchase or its tag is null.
        String nbfcCode = purchase != null && purchase.nbfcTag() != null
                ? purchase.nbfcTag().name() : NachDocumentManager.getInstance().getNbfcCode();
        if ("KBJ".equals(nbfcCode)) {
            // KBJ is built from a mapper rather than a state chart, and the choice between the two
            // depends only on isSecureTv.
            return new Flow(nbfcCode, isSecureTv(purchase) ? new PurchaseFlowConfig() : new PurchaseFlowNavigator());
        }
        if ("TAMAM".equals(nbfcCode)) {
            // TAMAM gets a SaudiFlow, whose fragmentFor is checked before the chart's for the
            // states in SAUDI_STEPS and for NAFATH_INITIATED.
            return new SaudiFlow(nbfcCode, PurchaseStateManager.getInstance().getStateChartForPurchase(purchase));
        }
        return new Flow(nbfcCode, PurchaseStateManager.getInstance().getStateChartForPurchase(purchase));
    }

    /**
     * Saudi Arabia (TAMAM) follows its chart, with its own screens after the states only its
     * screens reach: after the Nafath or IVR confirmation the offers are fetched
     * (OfferFetchSaudiFragment, which then opens the offers list). After the questions
     * (NAFATH_INITIATED) the customer confirms with the Nafath code, or by the IVR call when the
     * purchase's verification type isn't Nafath (NachDocumentManager.nafathEnabled). The commodity
     * sale offer (it stores OFFER_VERIFIED) comes in front of the agreement, after the IMEI step.
     */
    static final Map<String, Class> SAUDI_STEPS = new LinkedHashMap<>();

    /** A Saudi purchase's flow: its own step after a state SAUDI_STEPS names, else its chart's. */
    public static class SaudiFlow extends Flow {
        public SaudiFlow(String nbfcCode, ClientStateChart chart) {
            super(nbfcCode, chart);
            // Also adds the Saudi screens to the registry so getFragmentClasses lists them;
            // fragmentFor below reads SAUDI_STEPS directly.
            stepRegistry.steps.putAll(SAUDI_STEPS);
        }

        @Override
        public Class fragmentFor(String stateCode) {
            if (KycStep.NAFATH_INITIATED.getCode().equals(stateCode)) {
                // The flag is read on every call, so the screen follows its value at the moment
                // this state is reached.
                return NachDocumentManager.getInstance().nafathEnabled ? NafathCodeSaudiFragment.class : IVRSaudiFragment.class;
            }
            Class saudiStep = SAUDI_STEPS.get(stateCode);
            // A state not in SAUDI_STEPS falls through to the chart's own mapping.
            return saudiStep != null ? saudiStep : super.fragmentFor(stateCode);
        }
    }

    static {
        // This block runs during FlowNavigator's class initialization, so the map is complete
        // before buildFlow can construct any SaudiFlow.
        SAUDI_STEPS.put(KycStep.NAFATH_COMPLETED.getCode(),
                OfferFetchSaudiFragment.class);
        SAUDI_STEPS.put(KycStep.IVR_COMPLETED.getCode(),
                OfferFetchSaudiFragment.class);
        SAUDI_STEPS.put(KycStep.OFFER_VERIFIED.getCode(),
                CommoditySellofferFragment.class);
    }

    private static boolean isSecureTv(PurchaseFullRes purchase) {
        // The purchase type string must equal the enum name exactly; a null purchase or null data
        // counts as not a secure TV.
        return purchase != null && purchase.data() != null
                && OfferIdType.CE_TELEVISION_SECURE.name().equals(purchase.data().purchaseType());
    }

    /** The purchase as the stored preferences describe it: its partner and purchase type. */
    private static PurchaseFullRes storedPurchase() {
        String purchaseType = GcPreferenceStore.getInstance().getPurchaseTypeCode();
        // Only the partner tag, the purchase type and a zero state value are set. An empty stored
        // type becomes null, so isSecureTv and the chart lookup see no type rather than an empty
        // one.
        return PurchaseFullRes.builder()
                .stateValue(0L)
                .nbfcTag(NachDocumentManager.toNbfcTag(NachDocumentManager.getInstance().getNbfcCode()))
                .data(PurchaseFullResData.builder()
                        .purchaseType(TextUtils.isEmpty(purchaseType) ? null : purchaseType).build())
                .build();
    }

    public Flow getCurrentFlow() {
        // Built from preferences when no flow has been set since the navigator was created; this
        // also replaces PurchaseStateManager's cycle.
        if (currentFlow == null) {
            setCurrentFlow(buildFlow(storedPurchase()));
        }
        return currentFlow;
    }

    public FlowEvent createEvent(PurchaseFullRes purchase) {
        return new FlowEvent(purchase);
    }

    /** Picks the flow for the purchase the event carries. */
    public void dispatch(Event event) {
        // Replaces any current flow, even in the middle of a purchase.
        setCurrentFlow(buildFlow(event.event.getPurchase()));
    }

    public void start(BaseActivity activity) {
        // With no stored state, launchStep begins at PURCHASE_STARTED, so the chart's first screen
        // opens.
        launchStep(activity);
    }

    /** Continues a saved purchase at the screen that follows its stored state. */
    public void resumeFlow(BaseActivity activity) {
        // Called only to build the flow before launchStep; launchStep would also build it through
        // getCurrentFlow.
        getCurrentFlow();
        launchStep(activity);
    }

    /**
     * This and each alias below only run launchStep, so where the flow goes depends entirely on
     * the state the calling screen stored.
     */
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
        // Neither the stored state nor the current flow is cleared here.
        activity.finish();
    }

    /**
     * Shows the screen that follows the stored purchase state. With no state, or one the flow has
     * no screen for, nothing is shown and the activity closes. A country build passes the India
     * steps its own screens already did (INDIA_ONLY_STEPS), storing the state each would store.
     */
    private void launchStep(BaseActivity activity) {
        String stateCode = GcPreferenceStore.getInstance().getPurchaseStateCode();
        // A missing or empty code is read as PURCHASE_STARTED.
        String reached = TextUtils.isEmpty(stateCode) ? KycStep.PURCHASE_STARTED.getCode() : stateCode;
        // The country swap happens before the skip check, so only India screens left unreplaced
        // for this build can be skipped. For example, in a Philippines build the Aadhaar screen
        // has already become UBKycVerificationFragment, which is shown.
        Class fragmentClass = countryStep(getCurrentFlow().fragmentFor(reached));
        // Loops because the screen after a skipped step can also be India-only. For example, in a
        // Saudi build the Aadhaar screen is passed by storing AADHAAR_VERIFIED; if the chart then
        // maps to V2HomeAddressFragment, that is passed too, storing ADDRESS_SUBMITTED. The loop
        // stops at null, since null is not a key.
        while (passedByCountry(fragmentClass)) {
            reached = INDIA_ONLY_STEPS.get(fragmentClass).getCode();
            // Each passed state is persisted, so isStepCompleted and a later resume treat the step
            // as done.
            GcPreferenceStore.getInstance().setPurchaseStateCode(reached);
            fragmentClass = countryStep(getCurrentFlow().fragmentFor(reached));
        }
        Fragment shown = activity.getFragmentManager().findFragmentById(R.id.frame_content);
        // The classes are compared for identity. getMappings does not go through
        // SaudiFlow.fragmentFor, so the override for this state is bypassed and the chart's own
        // screen for it is used.
        if (shown != null && shown.getClass() == fragmentClass) {
            // A country's own step in front of the chart's screen for a state (the Saudi commodity
            // sale offer) stores that same state: the chart's screen follows it.
            fragmentClass = countryStep((Class) getCurrentFlow().getMappings().get(reached));
        }
        // Used only when nothing was mapped; for example, a stored DOWNPAYMENT_COMPLETED uses the
        // chart's screen for PRE_DO_VERIFIED. The result isn't passed through countryStep, so in a
        // Taiwan build the order confirmation shows instead of turning back into
        // DownPaymentQRFragment.
        if (fragmentClass == null && COUNTRY_STEP_DONE.containsKey(reached)) {
            fragmentClass = getCurrentFlow().fragmentFor(COUNTRY_STEP_DONE.get(reached).getCode());
        }
        Logger.debug(TAG, "state " + stateCode + " -> " + fragmentClass);
        // A state with no next screen ends the activity rather than leaving the previous screen
        // showing.
        if (fragmentClass == null) {
            activity.finish();
            return;
        }
        try {
            // Every screen class must declare a public static no-argument getNewInstance:
            // getMethod finds only public methods, and invoke with a null target works only on a
            // static one.
            Method getNewInstance = fragmentClass.getMethod("getNewInstance");
            Fragment fragment = (Fragment) getNewInstance.invoke(null);
            activity.replaceFragment(fragment, R.id.frame_content);
        } catch (ReflectiveOperationException e) {
            Logger.exception(TAG, e);
            activity.finish();
        }
    }

    /**
     * A country build shows its own screen where a chart shows India's, as the device list opens
     * the country's own identity form: its questions, its partner's KYC app after the order
     * (UnionBank, AFTEE, Kredivo), its loan agreement and its down payment before the order
     * confirmation. Morocco asks for the documents of the customer's employment before the offers
     * (its progress still reads "eligibility check").
     */
    private static Class countryStep(Class step) {
        // The flags are tested in this order, so a build with several set gets the first match;
        // for example, Indonesia wins over Vietnam.
        if (step == AdditionalQuestionsV2Fragment.class) {
            return BuildFlags.isIndonesia ? IndonesiaAdditionalQuestionsFragment.class
                    : BuildFlags.isVietnam ? VietnamAdditionalQuestionsFragment.class
                    : BuildFlags.isPhilippines ? AdditionalQuestionsPhilippinesFragment.class
                    : BuildFlags.isSaudiArabia ? AdditionalQuestionsSaudiFragment.class
                    : BuildFlags.isMorocco ? AdditionalQuestionsMoroccoFragment.class : step;
        }
        if (step == AadhaarEKycPassCodeVerificationFragment.class) {
            // Indonesia swaps in Kredivo's KYC only when the stored partner code is KREDIVO. Any
            // other Indonesian partner keeps the Aadhaar screen, which launchStep then passes as
            // done.
            return BuildFlags.isPhilippines ? UBKycVerificationFragment.class
                    : BuildFlags.isTaiwan ? AfteeKycVerificationFragment.class
                    : BuildFlags.isIndonesia && "KREDIVO".equals(NachDocumentManager.getInstance().getNbfcCode())
                    ? KredivoKycVerificationFragment.class : step;
        }
        if (step == LoanAgreementsFragment.class) {
            return BuildFlags.isPhilippines ? PhilippinesLoanAgreementsFragment.class
                    : BuildFlags.isTaiwan ? TaiwanESignAgreementFragment.class : step;
        }
        if (step == OrderConfirmationFragment.class && BuildFlags.isTaiwan) {
            return DownPaymentQRFragment.class;
        }
        if (step == OffersListFragment.class && BuildFlags.isMorocco) {
            return UploadDocumentsFragmentMorocco.class;
        }
        return step;
    }

    /**
     * India's steps, each with the state it stores, that ask what a country build's own screens
     * already took: the Aadhaar e-KYC (the identity the Nafath or IVR check, the OTP-checked
     * Indonesian and Vietnamese forms and Morocco's identity card gave), the Aadhaar address (the
     * country forms and questions take the address), and the Indian auto-debit, bank account with
     * IFSC and e-mandate: a country goes from its agreement to the pre-DO as Thailand's flow does
     * (PurchaseFlowNavigator), Vietnam through the e-mandate whose Vietnamese pages
     * EMandateRegistrationActivity names. A country build passes these as done.
     */
    static final Map<Class, KycStep> INDIA_ONLY_STEPS = new LinkedHashMap<>();

    static {
        INDIA_ONLY_STEPS.put(AadhaarEKycPassCodeVerificationFragment.class, KycStep.AADHAAR_VERIFIED);
        INDIA_ONLY_STEPS.put(V2HomeAddressFragment.class, KycStep.ADDRESS_SUBMITTED);
        INDIA_ONLY_STEPS.put(BankDetailsVerificationFragment.class, KycStep.BANK_DETAILS_SUBMITTED);
        INDIA_ONLY_STEPS.put(EMandateRegistrationFragment.class, KycStep.EMANDATE_REGISTERED);
    }

    private static boolean passedByCountry(Class step) {
        // Any one of these flags marks a country build; with none set, nothing is passed.
        boolean countryBuild = BuildFlags.isIndonesia || BuildFlags.isVietnam || BuildFlags.isPhilippines
                || BuildFlags.isSaudiArabia || BuildFlags.isMorocco || BuildFlags.isTaiwan;
        // Vietnam keeps the e-mandate screen, so there it is shown, not passed.
        return countryBuild && INDIA_ONLY_STEPS.containsKey(step)
                && !(BuildFlags.isVietnam && step == EMandateRegistrationFragment.class);
    }

    /**
     * The states only a country's own step stores, each with the state that step stood at: where
     * the chart has no screen for the state, the chart's own screen for that one follows (the documents lead to the offers, the paid down
     * payment to the order confirmation).
     */
    static final Map<String, KycStep> COUNTRY_STEP_DONE = new LinkedHashMap<>();

    static {
        COUNTRY_STEP_DONE.put(KycStep.POI_DOCS_DONE.getCode(), KycStep.CREDIT_REQUESTED);
        COUNTRY_STEP_DONE.put(KycStep.DOWNPAYMENT_COMPLETED.getCode(), KycStep.PRE_DO_VERIFIED);
    }

    private static int storedStateOrder() {
        KycStep step = KycStep.fromCode(GcPreferenceStore.getInstance().getPurchaseStateCode());
        // Gives -1 when the stored code isn't a known KycStep, so isStepCompleted is false for any
        // step whose order is 0 or more.
        return step != null ? step.getOrder() : -1;
    }

    /** The stored purchase state is this step or a later one. */
    public boolean isStepCompleted(KycStep step) {
        // Compares order numbers, not codes, so the step now stored and every earlier step count
        // as completed, including steps launchStep passed for a country build.
        return storedStateOrder() >= step.getOrder();
    }

    public boolean isCompleted(KycStep step) {
        return isStepCompleted(step);
    }

    /** Going back is allowed until the device is verified and handed over. */
    public boolean isBackNavigationAllowed() {
        // Strictly below, so once PURCHASE_VERIFIED itself is stored, going back is refused.
        return storedStateOrder() < KycStep.PURCHASE_VERIFIED.getOrder();
    }

    /** A TVS purchase can no longer be cancelled from the app once the customer has signed. */
    public boolean isCancelRestricted(String purchaseStateCode) {
        KycStep step = KycStep.fromCode(purchaseStateCode);
        // Reads the code it is given, not the stored one. An unknown code is never restricted, and
        // the partner isn't checked here.
        return step != null && step.getOrder() >= KycStep.USER_SIGN_DONE.getOrder();
    }

    public boolean isTvsFlow() {
        // May build the flow from preferences if none has been set yet.
        return "TVS".equals(getCurrentFlow().nbfcCode);
    }

    /**
     * The TVS document (invoice with down-payment receipt, OSV, bank front page, KYC document) is
     * asked for before disbursement: the partner named it in the purchase's hold reason.
     */
    public boolean isFeatureEnabled(PurchaseOfferMappings.TvsDocumentType feature) {
        String reasons = GcPreferenceStore.getInstance().getReason();
        // A substring match on the stored reason, so one reason text can enable several document
        // types. A null reason enables none.
        return isTvsFlow() && reasons != null && reasons.contains(feature.getValue());
    }

    /**
     * The flow a purchase resumes in, to read its state with: an online-started one (the flags
     * the pending list resumes through resolveO2oStep) its O2O chart's, any other its partner's
     * store flow.
     */
    public Transition transitionFor(PurchaseFullRes purchase) {
        // The flag value alone chooses between the O2O chart and the partner's store flow; the
        // result is never made current here.
        return new Transition(NachDocumentManager.hasSensitiveFlags(purchase.flagValue())
                ? resolveO2oStep(purchase) : buildFlow(purchase));
    }

    /**
     * Reads the state a purchase reached in a flow. A server state name the flow has a step for
     * is kept; any other is read by the flow's chart, from the purchase's server flags or, when it
     * carries none, from the flag the server sets at that state (SERVER_STATE_FLAGS, else the flag
     * of the same name). A hold or rejection the flow has no step for keeps the server's name.
     * The two completion names are always read by the chart: the server's PURCHASE_COMPLETED is
     * the charts' disbursal-pending step, its PURCHASE_COMPLETED_DISB their PURCHASE_COMPLETED.
     */
    public static class Transition {
        public final Flow flow;
        private String state;

        public Transition(Flow flow) {
            this.flow = flow;
        }

        public Transition evaluate(PurchaseFullRes purchase) {
            // Starts from the server's name. It is replaced only when the flow has no screen for
            // that name (or it is a completion name) and a server flag is known.
            state = purchase.state();
            FlagBasedServerStates.Flag flag = serverFlag(state);
            boolean completion = PurchaseStateManager.DISBURSE_PENDING.equals(state) || PurchaseStateManager.COMPLETED.equals(state);
            if ((flow.fragmentFor(state) == null || completion) && flag != null) {
                // When the purchase has no stateValue, the chart reads a copy carrying the flag's
                // value, plus the purchase's tag, order id, user and data.
                String reached = flow.reachedState(purchase.stateValue() != null ? purchase
                        : PurchaseFullRes.builder().state(state).stateValue(flag.getFlag()).nbfcTag(purchase.nbfcTag())
                        .orderId(purchase.orderId()).user(purchase.user()).data(purchase.data()).build());
                // The chart's answer is kept only if the flow has a screen for it, except for the
                // completion names; a name with no flag never reaches this block.
                if (flow.fragmentFor(reached) != null || completion) {
                    state = reached;
                }
            }
            return this;
        }

        /**
         * Null until evaluate has run.
         */
        public String getState() {
            return state;
        }
    }

    /**
     * The server states that have no flag of their own name, each with the flag the server sets
     * when a purchase reaches it (V1TVSStateChart reads these names as the same steps): user info
     * on a started purchase, Aadhaar (online) or document (offline) KYC, the offers after the
     * credit check, the agreement after the add-ons, the pre-DO shown, the DO after verification.
     */
    static final Map<String, FlagBasedServerStates.Flag> SERVER_STATE_FLAGS = new LinkedHashMap<>();

    static {
        SERVER_STATE_FLAGS.put(PurchaseStates.USERINFO_UPDATED.getPurchaseStateName(), FlagBasedServerStates.Flag.PURCHASE_STARTED);
        SERVER_STATE_FLAGS.put(PurchaseStates.AADHAAR_REQUESTED.getPurchaseStateName(), FlagBasedServerStates.Flag.ONLINE_KYC);
        SERVER_STATE_FLAGS.put(PurchaseStates.DKYC_REQUESTED.getPurchaseStateName(), FlagBasedServerStates.Flag.OFFLINE_KYC);
        SERVER_STATE_FLAGS.put(PurchaseStates.EMAIL_VERIFIED.getPurchaseStateName(), FlagBasedServerStates.Flag.KYC_SUCCESS);
        SERVER_STATE_FLAGS.put(PurchaseStates.CREDITUP_REQUESTED.getPurchaseStateName(), FlagBasedServerStates.Flag.CREDIT_REQUESTED);
        SERVER_STATE_FLAGS.put(PurchaseStates.CREDITUP_VERIFIED.getPurchaseStateName(), FlagBasedServerStates.Flag.CREDIT_VERIFIED);
        SERVER_STATE_FLAGS.put(PurchaseStates.OFFERS_PRESENTED.getPurchaseStateName(), FlagBasedServerStates.Flag.CREDIT_VERIFIED);
        SERVER_STATE_FLAGS.put(PurchaseStates.LOAN_AGREEMENT_PRESENTED.getPurchaseStateName(), FlagBasedServerStates.Flag.ADDONS_VERIFIED);
        SERVER_STATE_FLAGS.put(PurchaseStates.PRE_DO_REQUESTED.getPurchaseStateName(), FlagBasedServerStates.Flag.PRE_DO_PRESENTED);
        SERVER_STATE_FLAGS.put(PurchaseStates.DO_REQUESTED.getPurchaseStateName(), FlagBasedServerStates.Flag.PURCHASE_VERIFIED);
    }

    /** The server flag of a server state name, or null (a hold has none). */
    private static FlagBasedServerStates.Flag serverFlag(String state) {
        // The table is checked first, so a name that is both listed here and a Flag name maps to
        // the table's flag.
        if (SERVER_STATE_FLAGS.containsKey(state)) {
            return SERVER_STATE_FLAGS.get(state);
        }
        // Otherwise the Flag whose enum name equals the state exactly, case included.
        for (FlagBasedServerStates.Flag flag : FlagBasedServerStates.Flag.values()) {
            if (flag.name().equals(state)) {
                return flag;
            }
        }
        return null;
    }

    /* ---- Resuming a saved purchase (pending-applications list) ---- */

    /** Makes a resolved flow the current one; the screens then follow the stored purchase state. */
    public static class NavigationEvent {
        public final PurchaseMapper flow;

        public NavigationEvent(PurchaseMapper flow) {
            this.flow = flow;
        }
    }

    /** Makes a resolved flow the current one (a new purchase started from a category screen). */
    public static class NavigationRequest {
        public final FlowStep flow;

        public NavigationRequest(FlowStep flow) {
            this.flow = flow;
        }
    }

    /** Makes a mapped flow the current one (a new TV purchase started from its category screen). */
    public static class Update {
        public final PurchaseMapper flow;

        public Update(PurchaseMapper flow) {
            this.flow = flow;
        }
    }

    /** The flow of a store purchase, chosen by its partner tag. */
    public Flow resolveStep(PurchaseFullRes purchase) {
        // Goes through transitionFor, so a purchase with sensitive flags gets its O2O flow here,
        // not the store flow.
        return transitionFor(purchase).flow;
    }

    /** The flow of an online-started (O2O) purchase: PurchaseStateManager's O2O chart for it. */
    public Flow resolveO2oStep(PurchaseFullRes purchase) {
        String nbfcCode = purchase != null && purchase.nbfcTag() != null
                ? purchase.nbfcTag().name() : NachDocumentManager.getInstance().getNbfcCode();
        // Always the O2O chart, with no SaudiFlow or KBJ special case.
        return new Flow(nbfcCode, PurchaseStateManager.getInstance().getO2OPurchaseChart(purchase));
    }

    public void navigate(NavigationEvent event) {
        // setCurrentFlow casts its argument, so the object in the event, and in the request and
        // update below, must be a Flow instance.
        setCurrentFlow(event.flow);
    }

    public void navigate(NavigationRequest request) {
        setCurrentFlow(request.flow);
    }

    public void post(Update update) {
        setCurrentFlow(update.flow);
    }

    /** The flow of a new purchase: its partner tag, purchase type and state 0. */
    public Flow mapPurchase(PurchaseFullRes purchase) {
        return buildFlow(purchase);
    }

    public Flow createMapper(PurchaseFullRes purchase) {
        return buildFlow(purchase);
    }

    /**
     * Makes a flow the current one; its chart also becomes PurchaseStateManager's current cycle,
     * so the screens that go on through PurchaseStateManager follow the same chart (a flow without
     * a chart leaves no cycle).
     */
    private void setCurrentFlow(Object flow) {
        // A null argument throws on the getChart call below.
        currentFlow = (Flow) flow;
        // A new PurchaseStateCycle replaces the previous one even when the chart is the same.
        PurchaseStateManager.getInstance().setCurrentStateCycle(currentFlow.getChart() == null ? null
                : new PurchaseStateManager.PurchaseStateCycle(currentFlow.getChart()));
    }

    /** The customer's profile (personal details) is submitted: the state is USER_INFO_UPDATED or later. */
    public boolean isProfileDone(String purchaseState) {
        KycStep step = KycStep.fromCode(purchaseState);
        // An unknown code counts as not done.
        return step != null && step.getOrder() >= KycStep.USER_INFO_UPDATED.getOrder();
    }

    /** KYC goes on with other identity documents (POI) instead of Aadhaar. */
    public boolean isOtherDocumentState(String purchaseState) {
        // An exact code match, so any later state returns false.
        return KycStep.POI_DOCS_DONE.getCode().equals(purchaseState);
    }

    /**
     * Nothing is left to do in the app: the purchase is completed, or completed with the
     * disbursal pending and no hold reason (a reason names documents still to upload).
     */
    public boolean isPurchaseCompleted(String purchaseState, String reason) {
        // For example, DISB_PENDING with a non-empty reason returns false.
        return KycStep.PURCHASE_COMPLETED.getCode().equals(purchaseState)
                || (KycStep.PURCHASE_COMPLETED_DISB_PENDING.getCode().equals(purchaseState) && TextUtils.isEmpty(reason));
    }

    /** The partner put the purchase on hold (disputed). */
    public boolean isDisputeState(String purchaseState) {
        // Compares against the server's state name, not a KycStep code, so callers must pass the
        // server's state string.
        return NameBasedServerStates.PurchaseStates.PURCHASE_HOLD.getPurchaseStateName().equals(purchaseState);
    }

    /** A hold the store can clear in the app: the partner said why; without a reason only customer care can. */
    public boolean isDisputeResolvable(String reason) {
        // Only null or an empty string is unresolvable; any other text, even spaces, counts as
        // resolvable.
        return !TextUtils.isEmpty(reason);
    }
}
