/*
 * Runs the customer phone check that opens a purchase: the merchant types a local mobile number,
 * attemptIdentityVerification validates it against the country rules of the build, then either
 * fixes a financier partner code directly or asks the sales-rules view model to check capability.
 * Both routes end in handleResolveCapacityResult, which may open a financier selector or a
 * confirmation dialog before the create-purchase view model is called. When the observed
 * create-purchase state reaches SUCCESS, handleCreatePurchaseResult stores the prefixed number and
 * hands control to the flow navigator. Shared state lives in the GcPreferenceStore singleton,
 * mainly the current and old partner codes.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.userupdate;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.common.injection.ImageLoaderFactory;
import com.samsung.android.sure.merchant.domain.model.purchase.OfferIdType;
import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseFullRes;
import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseFullResData;
import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseType;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;
import com.samsung.android.sure.merchant.presentation.view.activity.FinancierSelectorActivity;
import com.samsung.android.sure.merchant.presentation.view.activity.SamsungSureCustomerEnrollmentActivity;

import unnamed.BaseFragment;
import unnamed.BuildFlags;
import unnamed.CreatePurchaseViewModel;
import unnamed.CustomerVerificationBinding;
import unnamed.FinancierConfirmationDialog;
import unnamed.FlowEvent;
import unnamed.FlowNavigator;
import unnamed.GcPreferenceStore;
import unnamed.KycStep;
import unnamed.Logger;
import unnamed.NachDocumentManager;
import unnamed.OfferUtils;
import unnamed.PurchaseOfferMappings;
import unnamed.ResourceState;
import unnamed.SalesRulesState;
import unnamed.SalesRulesViewModel;
import unnamed.ScreenTracker;
import unnamed.ViewModelFactory2;

public class CustomerVerificationFragment extends BaseFragment implements View.OnClickListener,
        FinancierConfirmationDialog.ConfirmationListener {

    private static final String TAG = "CustomerVerificationFragment";
    /**
     * Request code for the financier selector; onActivityResult only creates the purchase when
     * this code returns RESULT_OK.
     */
    private static final int FINANCIER_SELECTOR_CODE = 334;
    private SalesRulesViewModel mSalesRulesViewModel;
    private CreatePurchaseViewModel mCreatePurchaseViewModel;
    private Context mContext;
    private CustomerVerificationBinding mBinding;
    private String bannerUrl;
    /**
     * Trimmed local number without a country prefix, set during validation and read again once the
     * purchase succeeds.
     */
    private String mFinalPhoneNumber;
    /**
     * Set only through setPurchaseType and decides partner routing and the purchase created.
     */
    private PurchaseType mPurchaseType;

    /**
     * Converts the raw string with PurchaseType.fromValue before storing it, so the fragment only
     * ever holds the enum.
     */
    public static CustomerVerificationFragment getNewInstance(String purchaseType) {
        Logger.info(TAG,
                ": getNewInstance :");
        CustomerVerificationFragment fragment = new CustomerVerificationFragment();
        fragment.setPurchaseType(PurchaseType.fromValue(purchaseType));

        return fragment;
    }

    /**
     * Validates the entered number and, on success, picks the route to the capability step; on
     * failure the field shows an error and takes focus, and nothing else runs.
     */
    private void attemptIdentityVerification() {
        boolean cancel = false;
        View focusView = null;

        mBinding.phoneNumberInput.setError(null);

        // The error is cleared first so a stale message never stays once the input becomes valid.
        mFinalPhoneNumber =  mBinding.phoneNumberInput.getText().toString().trim();

        // Check for a valid phone number.
        if (TextUtils.isEmpty(mFinalPhoneNumber)) {
            mBinding.phoneNumberInput.setError(getString(R.string.error_field_required));
            focusView = mBinding.phoneNumberInput;
            cancel = true;
        } else if ((!BuildFlags.isIndonesia && !BuildFlags.isVietnam && !BuildFlags.isSaudiArabia && !BuildFlags.isMorocco) && (mFinalPhoneNumber != null && mFinalPhoneNumber.length() < 10)) {
            mBinding.phoneNumberInput.setError(getString(R.string.mobile_number_digit_not_match));
            focusView = mBinding.phoneNumberInput;
            cancel = true;
        } else if ((BuildFlags.isIndonesia || BuildFlags.isSaudiArabia || BuildFlags.isMorocco) && (mFinalPhoneNumber != null && mFinalPhoneNumber.length() < 9)) {
            mBinding.phoneNumberInput.setError(getString(R.string.mobile_number_digit_not_match_indonesia_min));
            focusView = mBinding.phoneNumberInput;
            cancel = true;
        } else if (BuildFlags.isIndonesia && (mFinalPhoneNumber != null && mFinalPhoneNumber.length() > 13)) {
            mBinding.phoneNumberInput.setError(getString(R.string.mobile_number_digit_not_match_indonesia_max));
            focusView = mBinding.phoneNumberInput;
            cancel = true;
        } else if (BuildFlags.isPhilippines && (mFinalPhoneNumber != null && mFinalPhoneNumber.length() != 10)) {
            mBinding.phoneNumberInput.setError(getString(R.string.mobile_number_digit_not_match_philippines_min));
            focusView = mBinding.phoneNumberInput;
            cancel = true;
        } else if (BuildFlags.isTaiwan && (mFinalPhoneNumber != null && mFinalPhoneNumber.length() != 10)) {
            mBinding.phoneNumberInput.setError(getString(R.string.mobile_number_digit_not_match_taiwan));
            focusView = mBinding.phoneNumberInput;
            cancel = true;
        } else if (mFinalPhoneNumber != null && (!BuildFlags.isIndonesia && !BuildFlags.isVietnam && !OfferUtils.isValidPhoneNumber(mFinalPhoneNumber))) {
            mBinding.phoneNumberInput.setError(getString(R.string.mobile_number_not_valid));
            focusView = mBinding.phoneNumberInput;
            cancel = true;
        } else if (BuildFlags.isVietnam && (mFinalPhoneNumber != null && mFinalPhoneNumber.length() != 9)) {
            mBinding.phoneNumberInput.setError(getString(R.string.mobile_number_digit_not_match_vn_min));
            focusView = mBinding.phoneNumberInput;
            cancel = true;
        }

        if (cancel) {
            // There was an error; focus the field with the error.
            focusView.requestFocus();
        } else {
            // Most builds store a fixed partner code and skip the capability call by passing true
            // straight on; only Indonesia and the final fallback query the sales-rules view model,
            // with prefix 62 or 91 added to the local number.
            if(BuildFlags.isVietnam) {
                GcPreferenceStore.getInstance().setNbfcPartnerType("KREDIVO_VN");
                handleResolveCapacityResult(true);
            } else if(BuildFlags.isIndonesia) {
                resolveCapability("62" + mFinalPhoneNumber);
            } else if (BuildFlags.isThailand && mPurchaseType == PurchaseType.TABLET_LOAN) {
                GcPreferenceStore.getInstance().setNbfcPartnerType("KBJ");
                handleResolveCapacityResult(true);
            } else if (mPurchaseType == PurchaseType.CE_TELEVISION_SECURE) {
                GcPreferenceStore.getInstance().setNbfcPartnerType("KBJ");
                handleResolveCapacityResult(true);
            } else if (BuildFlags.isPhilippines) {
                GcPreferenceStore.getInstance().setNbfcPartnerType("UNIONBANKPH");
                handleResolveCapacityResult(true);
            }else if (mPurchaseType == PurchaseType.TABLET_LOAN) {
                GcPreferenceStore.getInstance().setNbfcPartnerType("DMI");
                handleResolveCapacityResult(true);
            } else if(BuildFlags.isSaudiArabia){
                GcPreferenceStore.getInstance().setNbfcPartnerType("TAMAM");
                handleResolveCapacityResult(true);
            }else if(BuildFlags.isMorocco){
                GcPreferenceStore.getInstance().setNbfcPartnerType("SOFAC");
                handleResolveCapacityResult(true);
            }else if(BuildFlags.isTaiwan){
                GcPreferenceStore.getInstance().setNbfcPartnerType("AFTEE");
                handleResolveCapacityResult(true);
            }else {
                resolveCapability("91" + mFinalPhoneNumber);
            }
        }
    }

    /**
     * Runs only when the create-purchase state reports SUCCESS, and does nothing when given false.
     */
    private void handleCreatePurchaseResult(boolean isSuccess) {
        Logger.info(TAG,
                ": getPurchaseUIObservable: handlePurchaseInitiationResult = " + isSuccess);
        if (isSuccess) {
            // Stores the number with the prefix for the build, for example "9876543210" in the
            // fallback case becomes "919876543210"; Taiwan stores it unprefixed.
            if(BuildFlags.isIndonesia) {
                GcPreferenceStore.getInstance().setMobileNumber("62" + mFinalPhoneNumber);
            } else if(BuildFlags.isThailand) {
                GcPreferenceStore.getInstance().setMobileNumber("66" + mFinalPhoneNumber);
            } else if(BuildFlags.isVietnam) {
                GcPreferenceStore.getInstance().setMobileNumber("84" + mFinalPhoneNumber);
            }else if(BuildFlags.isPhilippines){
                GcPreferenceStore.getInstance().setMobileNumber("63" + mFinalPhoneNumber);
            }else if(BuildFlags.isSaudiArabia){
                GcPreferenceStore.getInstance().setMobileNumber("966" + mFinalPhoneNumber);
            }else if(BuildFlags.isMorocco){
                GcPreferenceStore.getInstance().setMobileNumber("212" + mFinalPhoneNumber);
            }else if(BuildFlags.isTaiwan){
                GcPreferenceStore.getInstance().setMobileNumber(mFinalPhoneNumber);
            }else {
                GcPreferenceStore.getInstance().setMobileNumber("91" + mFinalPhoneNumber);
            }
            GcPreferenceStore.getInstance().setPurchaseStateCode(KycStep.PURCHASE_STARTED.getValue());
            // The event carries state value 0, the tag for the current NACH partner code and the
            // name of the offer id type mapped from mPurchaseType; the navigator then receives the
            // event and starts from the host activity.
            FlowEvent event = FlowNavigator.getInstance().createEvent(PurchaseFullRes.builder()
                    .stateValue(0L)
                    .nbfcTag(NachDocumentManager.toNbfcTag(NachDocumentManager.getInstance().getNbfcCode()))
                    .data(PurchaseFullResData.builder().purchaseType(
                            ((OfferIdType) PurchaseOfferMappings.purchaseOfferIdTypes.get(mPurchaseType)).name()).build())
                    .build());
            FlowNavigator.getInstance().dispatch(new FlowNavigator.Event(event));
            FlowNavigator.getInstance().start((BaseActivity) getActivity());
        }
    }

    /**
     * Common step after a successful capability result, reached directly from
     * attemptIdentityVerification or through the SUCCESS state of the sales-rules observer; every
     * path here ends in createPurchase, the financier selector or the confirmation dialog.
     */
    private void handleResolveCapacityResult(boolean isSuccess) {
        Logger.info(TAG, "handleCreatePurchaseResult = " + isSuccess);
        if (isSuccess) {
            // For a tablet loan whose partner came back as "CHOLA", the code is replaced by one of
            // two other partner codes, chosen by whether the promoter's partner list contains
            // "DMI".
            if (mPurchaseType == PurchaseType.TABLET_LOAN && GcPreferenceStore.getInstance().getNbfcPartnerType().equals("CHOLA")) {
                if (GcPreferenceStore.getInstance().getAllNbfcOfPromoter().contains("DMI")) {
                    GcPreferenceStore.getInstance().setNbfcPartnerType("DMI");
                } else {
                    GcPreferenceStore.getInstance().setNbfcPartnerType("PROTIUM");
                }
            }

            if(BuildFlags.isIndonesia && Boolean.TRUE.equals(GcPreferenceStore.getInstance().getSkipSalesRules())) {
                // The enabled list is held as bracketed text such as "[A,B]"; removing the
                // brackets and splitting on commas gives ["A","B"], and more than one entry sends
                // the merchant to the selector screen.
                String enabledNbfc = GcPreferenceStore.getInstance().getEnabledNbfc()
                        .replace("[", "")
                        .replace("]", "");
                String[] financierCodes = enabledNbfc.split(",");
                if(financierCodes.length > 1) {
                    // The listener registered in onResume is removed before the selector activity
                    // is launched.
                    OfferUtils.unregister((Activity) mContext);
                    Intent intent = new Intent(getActivity(),
                            FinancierSelectorActivity.class);
                    getActivity().startActivityForResult(intent,
                            FINANCIER_SELECTOR_CODE);
                } else {
                    // With a single entry only two codes change the stored partner; any other
                    // value, including the lone empty entry from an empty list, keeps the current
                    // partner and the purchase is still created.
                    if(financierCodes[0].equalsIgnoreCase("KREDIVO")) {
                        GcPreferenceStore.getInstance().setNbfcPartnerType("KREDIVO");
                    } else if(financierCodes[0].equalsIgnoreCase("DMI_ID")) {
                        GcPreferenceStore.getInstance().setNbfcPartnerType("DMI_ID");
                    }
                    mCreatePurchaseViewModel.createPurchase(false, mPurchaseType);
                }
            } else {
                // When a previous partner exists and differs from the newly resolved one, the
                // merchant must choose through the dialog, whose handleConfirm and handleCancel
                // both go on to createPurchase.
                if (!TextUtils.isEmpty(GcPreferenceStore.getInstance().getOldNbfcPartnerType()) && !GcPreferenceStore.getInstance().getOldNbfcPartnerType()
                        .equals(GcPreferenceStore.getInstance().getNbfcPartnerType())) {
                    showFinancierConfirmationDialog();
                } else {
                    mCreatePurchaseViewModel.createPurchase(false, mPurchaseType);
                }
            }
        }
    }

    /**
     * Connects the two LiveData streams to this fragment's lifecycle; the sales-rules observer is
     * added only when none is attached, while the create-purchase observer is added on every call,
     * which happens once per onCreateView.
     */
    private void initData() {
        if (mSalesRulesViewModel != null) {
            if (!mSalesRulesViewModel.getSalesRulesState().hasObservers()) {
                mSalesRulesViewModel.getSalesRulesState().observe(this, salesRulesState -> handleSalesRulesState((SalesRulesState) salesRulesState));
            }
            if (mCreatePurchaseViewModel == null) {
                Logger.error(TAG,
                        ": initData:failed");
                return;
            }
            mCreatePurchaseViewModel.getCreatePurchaseState().observe(this, resourceState -> handleCreatePurchaseState((ResourceState) resourceState));
        }
    }

    private void initView() {
        // The banner image is loaded only when a non-empty URL is stored, with mobile_verification
        // as the placeholder; otherwise the layout's own image stays.
        if (GcPreferenceStore.getInstance().getIdentityPageBanner() != null && !GcPreferenceStore.getInstance().getIdentityPageBanner().isEmpty()) {
            bannerUrl = GcPreferenceStore.getInstance().getIdentityPageBanner();
            mBinding.bannerImage.setScaleType(ImageView.ScaleType.FIT_XY);
            ImageLoaderFactory.getSamsungSureImageLoader().load(mContext,
                    mBinding.bannerImage,
                    bannerUrl,
                    R.drawable.mobile_verification);
        }

        // Philippine numbers must start with 9; elsewhere (except Thailand and Taiwan) a leading 0 is dropped.
        mBinding.phoneNumberInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Because the watcher edits the Editable it observes, afterTextChanged runs again
                // after each change, so a paste such as "0812" loses one leading character per
                // pass until it starts with a different digit.
                if(BuildFlags.isPhilippines){
                    if (s.toString().length() == 1 && !s.toString().startsWith("9")) {
                        s.clear();

                    } else if (s.toString().length() > 1 && !s.toString().startsWith("9")) {
                        String str = s.toString();
                        s.clear();
                        s.append(str.substring(1));
                    }
                }else if(!BuildFlags.isThailand && !BuildFlags.isTaiwan) {
                    if (s.toString().length() == 1 && s.toString().startsWith("0")) {
                        s.clear();

                    } else if (s.toString().length() > 1 && s.toString().startsWith("0")) {
                        String str = s.toString();
                        s.clear();
                        s.append(str.substring(1));
                    }
                }


           }

        });

        // The listener registered here handles clicks by view id in onClick.
        mBinding.verifyButton.setOnClickListener(this);
        // A saved number longer than 9 digits in Indonesia or 10 elsewhere is taken to carry a
        // two-character prefix, so "919876543210" is shown as "9876543210"; shorter values are
        // shown unchanged.
        String savedNumber = GcPreferenceStore.getInstance().getMobileNumber();
        if(!TextUtils.isEmpty(savedNumber)) {
            if(savedNumber.length() > (BuildFlags.isIndonesia ? 9 : 10))
                mBinding.phoneNumberInput.setText(savedNumber.substring(2));
            else
                mBinding.phoneNumberInput.setText(savedNumber);
        }

        // Replacing the filters caps typed input at 10 characters for the Philippines and 9 for
        // Saudi Arabia, Morocco and Vietnam, matching the exact lengths checked during validation.
        if(BuildFlags.isPhilippines){
            mBinding.phoneNumberInput.setFilters(new InputFilter[] {
                    new InputFilter.LengthFilter(10) });
        }


        if(BuildFlags.isSaudiArabia || BuildFlags.isMorocco || BuildFlags.isVietnam){
            mBinding.phoneNumberInput.setFilters(new InputFilter[] {
                    new InputFilter.LengthFilter(9) });
        }


    }

    /**
     * Maps the capability-check status to the progress indicator; SUCCESS continues into
     * handleResolveCapacityResult before the spinner is hidden, and ERROR shows the state's error.
     */
    private void handleSalesRulesState(SalesRulesState salesRulesState) {
        Logger.info(TAG,
                ": getPurchaseUIObservable:");

        // A null emission is ignored without touching the progress indicator.
        if (salesRulesState == null) {
            return;
        }

        Logger.info(TAG,
                ": getPurchaseUIObservable: status = " + salesRulesState.getStatus());

        switch (salesRulesState.getStatus()) {
            case IDLE:
                showProgress(false);
                break;
            case IN_PROGRESS:
                showProgress(true);
                break;
            case SUCCESS:
                handleResolveCapacityResult(true);
                showProgress(false);
                break;
            case ERROR:
                showProgress(false);
                showError(salesRulesState.getError(), false);
        }
    }

    /**
     * Same status mapping for the create-purchase request, with SUCCESS handing off to
     * handleCreatePurchaseResult.
     */
    private void handleCreatePurchaseState(ResourceState createPurchaseState) {

        Logger.info(TAG,
                ": getPurchaseUIObservable:");

        if (createPurchaseState == null) {
            return;
        }

        Logger.info(TAG,
                ": getPurchaseUIObservable: status = " + createPurchaseState.getStatus());

        switch (createPurchaseState.getStatus()) {
            case IDLE:
                showProgress(false);
                break;
            case IN_PROGRESS:
                showProgress(true);
                break;
            case SUCCESS:
                handleCreatePurchaseResult(true);
                showProgress(false);
                break;
            case ERROR:
                showProgress(false);
                showError(createPurchaseState.getError(), false);
        }
    }

    /**
     * Resets the sales-rules view model before observers are attached in onCreateView; a missing
     * view model is only logged.
     */
    private void resetData() {
        if (mSalesRulesViewModel == null) {
            Logger.error(TAG,
                    ": resetData:failed");
            return;
        }
        mSalesRulesViewModel.reset();
    }

    /**
     * Starts the capability check; its outcome arrives through the sales-rules observer, not as a
     * return value.
     */
    private void resolveCapability(String mmobileNumber) {
        mSalesRulesViewModel.checkCapability(mmobileNumber);
    }

    private void setSaleRulesViewModel(SalesRulesViewModel salesRulesViewModel) {
        mSalesRulesViewModel = salesRulesViewModel;
    }


    private void setSureHomeViewModel(CreatePurchaseViewModel createPurchaseViewModel) {
        mCreatePurchaseViewModel = createPurchaseViewModel;
    }

    /**
     * Any showing dialog with the same tag is dismissed first, so at most one confirmation dialog
     * with that tag is visible.
     */
    private void showFinancierConfirmationDialog() {
        FinancierConfirmationDialog existingFinancierConfirmationDialog =
                (FinancierConfirmationDialog)
                getFragmentManager().findFragmentByTag("FinancierConfirmation");
        if (existingFinancierConfirmationDialog != null) {
            Dialog currentDialog = existingFinancierConfirmationDialog.getDialog();

            if (currentDialog != null && currentDialog.isShowing()) {
                currentDialog.dismiss();
            }
        }

        FinancierConfirmationDialog dialog = FinancierConfirmationDialog.newInstance(this);
        dialog.show(getFragmentManager(),
                "FinancierConfirmation");
    }

    /**
     * Cancelling keeps the newly resolved partner code and proceeds with the purchase.
     */
    @Override
    public void handleCancel() {
        mCreatePurchaseViewModel.createPurchase(false, mPurchaseType);

    }

    /**
     * Confirming restores the previous partner code except in Indonesia builds, where the current
     * code is kept; the purchase is created either way.
     */
    @Override
    public void handleConfirm() {
        if (!BuildFlags.isIndonesia) {
            GcPreferenceStore.getInstance().setNbfcPartnerType(
                    GcPreferenceStore.getInstance().getOldNbfcPartnerType());
        }
        mCreatePurchaseViewModel.createPurchase(false, mPurchaseType);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FINANCIER_SELECTOR_CODE && resultCode == Activity.RESULT_OK) {
            mCreatePurchaseViewModel.createPurchase(false, mPurchaseType);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the image loader and for the Activity cast used before opening the financier
        // selector.
        mContext = context;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.customer_verify_button:
                attemptIdentityVerification();
                break;
        }
    }

    /**
     * Both view models are obtained through the host activity, so the host must be a BaseActivity
     * or the cast fails.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        setSaleRulesViewModel(ViewModelFactory2.getSalesRulesViewModel(((BaseActivity) getActivity())));
        setSureHomeViewModel(ViewModelFactory2.getCreatePurchaseViewModel(((BaseActivity) getActivity())));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = CustomerVerificationBinding.inflate(inflater, container, false);
        ((BaseActivity) getActivity()).getSupportActionBar().setTitle(R.string.customer_verification);
        ((SamsungSureCustomerEnrollmentActivity) getActivity()).hideTopProgress();
        initView();
        resetData();
        initData();
        return mBinding.getRoot();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        menu.findItem(R.id.only_cancel_menu).setVisible(false);
        menu.findItem(R.id.partner_logo).setVisible(false);
        menu.findItem(R.id.help).setVisible(false);
        menu.findItem(R.id.contact_us).setVisible(false);
        menu.findItem(R.id.cancel_loan_menu).setVisible(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        OfferUtils.register(getActivity());
        ScreenTracker.trackScreen(getActivity(), "CustomerVerificationFragment");

    }

    @Override
    public void onStop() {
        super.onStop();
        OfferUtils.unregister(getActivity());
    }
    public void setPurchaseType(PurchaseType purchaseType) {
        mPurchaseType = purchaseType;
    }
}
