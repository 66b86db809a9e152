/*
 * Collects a loan applicant's additional details: five dropdown fields backed by popup lists,
 * free-text fields, and a pin code that fills in city and state through a lookup on
 * QuestionAnswersViewModel. Each dropdown pick, and each fixed answer written on a valid Next, is
 * saved in the view model under a QuestionKey id, and the form's address is then sent with
 * submitAddress. The order of setup matters: onCreate attaches the view model, then onCreateView
 * inflates the binding, wires the fields in initView and registers the state observers in
 * initData. A SUCCESS purchase UI state moves the flow to the next fragment.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.demographics;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;

import androidx.appcompat.widget.ListPopupWindow;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.common.state.PurchaseStateManager;
import com.samsung.android.sure.merchant.domain.model.purchase.Address;
import com.samsung.android.sure.merchant.domain.model.purchase.AddressesResponse;
import com.samsung.android.sure.merchant.domain.model.purchase.PinAddress;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;
import com.samsung.android.sure.merchant.presentation.view.activity.SamsungSureCustomerEnrollmentActivity;

import java.util.Arrays;
import java.util.List;

import unnamed.ViewModelFactory2;
import unnamed.OfferUtils;
import unnamed.Logger;
import unnamed.AppPreferences;
import unnamed.ActivityUtils;
import unnamed.BaseFragment;
import unnamed.CustomerHubViewModelProvider;
import unnamed.DeviceInfo;
import unnamed.FragmentAxioAdditionalDetailsBinding;
import unnamed.QuestionAnswersViewModel;
import unnamed.QuestionKey;
import unnamed.ScreenTracker;

public class AxioAdditionalDetailsFragment extends BaseFragment implements View.OnTouchListener, TextWatcher {
    /**
     * Used both as the log tag and as the screen name sent to ScreenTracker in onResume.
     */
    private static final String TAG = "AxioAdditionalDetailsFragment";
    /**
     * Each popup is built once in its init*List method from onCreateView, and onTouch shows the
     * one whose anchor field was tapped.
     */
    private ListPopupWindow mMonthlyIncomeList;
    private ListPopupWindow mMaritalStatusList;
    private ListPopupWindow mLivingPremiseList;
    private ListPopupWindow mEducationList;
    private ListPopupWindow mEmploymentTypeList;

    /**
     * Set in onCreateView and nulled in onDestroyView, so it can only be used while the view
     * exists.
     */
    private FragmentAxioAdditionalDetailsBinding mBinding;
    private QuestionAnswersViewModel mQuestionAnswersViewModel;

    /**
     * Runs when Next is tapped. It first clears every old error, then walks an else-if chain that
     * stops at the first failing field, so only one error shows at a time. It saves and submits
     * only when every check passes.
     */
    private void attemptFieldsVerification() {
        /* Reset errors. */
        mBinding.etMonthlyIncome.setError(null);
        mBinding.etMaritalStatus.setError(null);
        mBinding.etAlternateMobile.setError(null);
        mBinding.etLivingPremiseOwnership.setError(null);
        mBinding.etEducationalQualification.setError(null);
        mBinding.etEmploymentType.setError(null);
        mBinding.etCompanyName.setError(null);
        mBinding.etAddressLine1.setError(null);
        mBinding.etAddressLine2.setError(null);
        mBinding.etPinCode.setError(null);

        // Read the current field values.
        String monthlyIncome = mBinding.etMonthlyIncome.getText().toString().trim();
        String maritalStatus = mBinding.etMaritalStatus.getText().toString().trim();
        String alternateMobileNumber = mBinding.etAlternateMobile.getText().toString().trim();
        String livingPremiseOwnership = mBinding.etLivingPremiseOwnership.getText().toString().trim();
        String educationLevel = mBinding.etEducationalQualification.getText().toString().trim();
        String employmentType = mBinding.etEmploymentType.getText().toString().trim();
        String companyName = mBinding.etCompanyName.getText().toString().trim();
        String addressLine1 = mBinding.etAddressLine1.getText().toString().trim();
        String addressLine2 = mBinding.etAddressLine2.getText().toString().trim();
        String pinCode = mBinding.etPinCode.getText().toString().trim();

        // validations
        if (TextUtils.isEmpty(monthlyIncome)) {
            // Fields are checked in on-screen order, and setError also moves focus to the failing
            // field.
            setError(mBinding.etMonthlyIncome, getString(R.string.error_field_required));
        } else if (TextUtils.isEmpty(maritalStatus)) {
            setError(mBinding.etMaritalStatus, getString(R.string.error_field_required));
        } else if (!TextUtils.isEmpty(alternateMobileNumber) && alternateMobileNumber.length() < 10) {
            // The alternate mobile number is optional: an empty value skips both checks, but a
            // non-empty one must have at least 10 characters and pass
            // OfferUtils.isValidMobileNumber.
            setError(mBinding.etAlternateMobile, getString(R.string.mobile_number_digit_not_match));
        } else if (!TextUtils.isEmpty(alternateMobileNumber) && !OfferUtils.isValidMobileNumber(alternateMobileNumber)) {
            setError(mBinding.etAlternateMobile, getString(R.string.mobile_number_not_valid));
        } else if (TextUtils.isEmpty(livingPremiseOwnership)) {
            setError(mBinding.etLivingPremiseOwnership, getString(R.string.error_field_required));
        } else if (TextUtils.isEmpty(educationLevel)) {
            setError(mBinding.etEducationalQualification, getString(R.string.error_field_required));
        } else if (TextUtils.isEmpty(employmentType)) {
            setError(mBinding.etEmploymentType, getString(R.string.error_field_required));
        } else if (TextUtils.isEmpty(companyName)) {
            setError(mBinding.etCompanyName, getString(R.string.error_field_required));
        } else if (TextUtils.isEmpty(addressLine1)) {
            setError(mBinding.etAddressLine1, getString(R.string.error_field_required));
        } else if (TextUtils.isEmpty(addressLine2)) {
            setError(mBinding.etAddressLine2, getString(R.string.error_field_required));
        } else if (TextUtils.isEmpty(pinCode)) {
            // The pin code is required and must have at least 6 characters, so "56001" fails with
            // the valid-pincode message.
            setError(mBinding.etPinCode, getString(R.string.error_field_required));
        } else if (!TextUtils.isEmpty(pinCode) && pinCode.length() < 6) {
            setError(mBinding.etPinCode, getString(R.string.error_field_valid_pincode));
        } else {
            // The view model is reset first, then the local answers are saved, then the address is
            // submitted; the submit reads the same form fields that were just validated.
            resetState();
            uploadQuestionAnswersLocal();
            uploadQuestionAnswersToServer();
        }
    }

    /**
     * Plain factory with no arguments; all state is built later in the lifecycle methods.
     */
    public static AxioAdditionalDetailsFragment getNewInstance() {
        return new AxioAdditionalDetailsFragment();
    }

    /**
     * Reached from the purchase UI state observer on SUCCESS. It hides the keyboard, marks step 1
     * in the host's progress, and lets PurchaseStateManager choose and launch the next fragment.
     */
    private void handleSuccess() {
        Logger.debug(TAG, ": handleSuccess");
        ActivityUtils.hideKeyboard(getActivity());
        ((SamsungSureCustomerEnrollmentActivity) getActivity()).updateProgress(1, getActivity().getString(R.string.eligibility_check), getActivity().getString(R.string.additional_details));
        // The host activity must be a BaseActivity, or this cast throws.
        PurchaseStateManager.getInstance().launchNextFragment((BaseActivity) getActivity());
    }

    /**
     * Registers this fragment as an observer of the address-lookup state and the purchase UI
     * state. Both are observed with the fragment as lifecycle owner.
     */
    private void initData() {
        if (mQuestionAnswersViewModel == null) {
            Logger.error(TAG, ": initData:failed - viewModel is null");
            return;
        }
        // The address-lookup observer is added only when none is active, so a recreated view does
        // not stack a second active observer; the purchase UI state is observed on every call.
        if (!mQuestionAnswersViewModel.getAddressLookupState().hasActiveObservers()) {
            mQuestionAnswersViewModel.getAddressLookupState().observe(this, state -> {
                if (state != null) {
                    Logger.debug(TAG, ": getAddressUsingPinCode: status = " + state.getStatus());
                    switch (state.getStatus()) {
                        case ERROR:
                            // A failed lookup empties city and state so stale values from an
                            // earlier pin are not submitted with the new one.
                            showProgress(false);
                            mBinding.etState.getText().clear();
                            mBinding.etCity.getText().clear();
                            showError(state.getErrorMessage(), false);
                            break;

                        case IN_PROGRESS:
                            showProgress(true);
                            break;

                        case SUCCESS:
                            showProgress(false);
                            updateAddressDetails(state.getAddressesResponse());
                            break;

                        case IDLE:
                            showProgress(false);
                            break;
                    }
                }
            });
        }
        // This state decides whether the screen advances: only SUCCESS calls handleSuccess, while
        // ERROR shows the message and stays on the form.
        mQuestionAnswersViewModel.getPurchaseUiState().observe(this, state -> {
            Logger.debug(TAG, ": getPurchaseUIObservable:");
            if (state != null) {
                Logger.debug(TAG, ": getPurchaseUIObservable: status = " + state.getStatus());
                switch (state.getStatus()) {
                    case ERROR:
                        showProgress(false);
                        showError(state.getErrorMessage(), false);
                        break;

                    case IN_PROGRESS:
                        showProgress(true);
                        break;

                    case SUCCESS:
                        showProgress(false);
                        handleSuccess();
                        break;

                    case IDLE:
                        showProgress(false);
                        break;
                }
            }
        });
    }

    private void initEducationList() {
        // The labels come from the display array, while the value saved is taken at the same index
        // from the matching API-values array. Both arrays must keep the same order and length, or
        // get(i) returns the wrong value or throws.
        List<String> educationalQualificationList = Arrays.asList(getResources().getStringArray(R.array.axio_educational_qualification_array));
        mBinding.etEducationalQualification.setOnTouchListener(this);

        mEducationList = new ListPopupWindow(getActivity());
        mEducationList.setAdapter(new ArrayAdapter<>(getActivity(),
                android.R.layout.simple_list_item_1, educationalQualificationList));

        mEducationList.setAnchorView(mBinding.etEducationalQualification);
        mEducationList.setModal(true);
        mEducationList.setOnItemClickListener((view, view1, i, l) -> {
            // The API values are read again on every pick rather than cached.
            List<String> educationalQualificationApiValuesList = Arrays.asList(getResources().getStringArray(R.array.axio_educational_qualification_api_values_array));
            String apiValue = educationalQualificationApiValuesList.get(i);
            // Answers are keyed by the question id turned into a string, for example id 12 becomes
            // "12".
            mQuestionAnswersViewModel.saveAnswer(QuestionKey.EDUCATIONAL_QUALIFICATION.getId() + "", apiValue);
            mBinding.etEducationalQualification.setText(educationalQualificationList.get(i));
            mBinding.etEducationalQualification.setError(null);
            mEducationList.dismiss();
        });
    }

    private void initEmploymentTypeList() {
        // Same pattern as the education list: the employment label is shown and the API value at
        // the same index is saved under EMPLOYMENT_TYPE.
        List<String> employmentType = Arrays.asList(getResources().getStringArray(R.array.axio_employment_type_array));
        mBinding.etEmploymentType.setOnTouchListener(this);

        mEmploymentTypeList = new ListPopupWindow(getActivity());
        mEmploymentTypeList.setAdapter(new ArrayAdapter<>(getActivity(),
                android.R.layout.simple_list_item_1, employmentType));

        mEmploymentTypeList.setAnchorView(mBinding.etEmploymentType);
        mEmploymentTypeList.setModal(true);
        mEmploymentTypeList.setOnItemClickListener((view, view1, i, l) -> {
            List<String> employmentTypeApiValuesList = Arrays.asList(getResources().getStringArray(R.array.axio_employment_type_api_values_array));
            String apiValue = employmentTypeApiValuesList.get(i);
            mQuestionAnswersViewModel.saveAnswer(QuestionKey.EMPLOYMENT_TYPE.getId() + "", apiValue);
            mBinding.etEmploymentType.setText(employmentType.get(i));
            mBinding.etEmploymentType.setError(null);
            mEmploymentTypeList.dismiss();
        });
    }

    private void initLivingPremiseList() {
        // Same pattern, saving the chosen ownership value under RESIDENCE_TYPE.
        List<String> livingPremiseList = Arrays.asList(getResources().getStringArray(R.array.axio_living_premise_ownership_array));
        mBinding.etLivingPremiseOwnership.setOnTouchListener(this);

        mLivingPremiseList = new ListPopupWindow(getActivity());
        mLivingPremiseList.setAdapter(new ArrayAdapter<>(getActivity(),
                android.R.layout.simple_list_item_1, livingPremiseList));

        mLivingPremiseList.setAnchorView(mBinding.etLivingPremiseOwnership);
        mLivingPremiseList.setModal(true);
        mLivingPremiseList.setOnItemClickListener((view, view1, i, l) -> {
            List<String> livingPremiseOwnershipApiValuesList = Arrays.asList(getResources().getStringArray(R.array.axio_living_premise_ownership_api_values_array));
            String livingPremiseApiValue = livingPremiseOwnershipApiValuesList.get(i);
            mQuestionAnswersViewModel.saveAnswer(QuestionKey.RESIDENCE_TYPE.getId() + "", livingPremiseApiValue);
            mBinding.etLivingPremiseOwnership.setText(livingPremiseList.get(i));
            mBinding.etLivingPremiseOwnership.setError(null);
            mLivingPremiseList.dismiss();
        });
    }

    private void initMaritalStatusList() {
        // Same pattern, saving the chosen value under MARITAL_STATUS.
        List<String> maritalStatusList = Arrays.asList(getResources().getStringArray(R.array.axio_marital_status_array));
        mBinding.etMaritalStatus.setOnTouchListener(this);

        mMaritalStatusList = new ListPopupWindow(getActivity());
        mMaritalStatusList.setAdapter(new ArrayAdapter<>(getActivity(),
                android.R.layout.simple_list_item_1, maritalStatusList));

        mMaritalStatusList.setAnchorView(mBinding.etMaritalStatus);
        mMaritalStatusList.setModal(true);
        mMaritalStatusList.setOnItemClickListener((view, view1, i, l) -> {
            List<String> maritalStatusApiValuesList = Arrays.asList(getResources().getStringArray(R.array.axio_marital_status_api_values_array));
            String apiValue = maritalStatusApiValuesList.get(i);
            mQuestionAnswersViewModel.saveAnswer(QuestionKey.MARITAL_STATUS.getId() + "", apiValue);
            mBinding.etMaritalStatus.setText(maritalStatusList.get(i));
            mBinding.etMaritalStatus.setError(null);
            mMaritalStatusList.dismiss();
        });
    }

    private void initMonthlyIncomeList() {
        // Income labels are shown, but the saved answer is an int from
        // AppPreferences.MONTHLY_INCOME_VALUES picked by position, not a string resource.
        List<String> monthlyIncomeList = Arrays.asList(getResources().getStringArray(R.array.axio_monthly_income_array));
        mBinding.etMonthlyIncome.setOnTouchListener(this);

        mMonthlyIncomeList = new ListPopupWindow(getActivity());
        mMonthlyIncomeList.setAdapter(new ArrayAdapter<>(getActivity(),
                android.R.layout.simple_list_item_1, monthlyIncomeList));

        mMonthlyIncomeList.setAnchorView(mBinding.etMonthlyIncome);
        mMonthlyIncomeList.setModal(true);
        mMonthlyIncomeList.setOnItemClickListener((view, view1, i, l) -> {
            // If MONTHLY_INCOME_VALUES were empty, this index would be -1 and the pick would
            // throw.
            final int LAST_VALUE = AppPreferences.MONTHLY_INCOME_VALUES[AppPreferences.MONTHLY_INCOME_VALUES.length-1];

            // positions beyond the known values fall back to the last one
            int currentVal = LAST_VALUE;
            // For example, with 4 values and 5 labels, picking position 4 fails this test and
            // saves values[3], the last one.
            if (AppPreferences.MONTHLY_INCOME_VALUES.length > i) {
                currentVal = AppPreferences.MONTHLY_INCOME_VALUES[i];
            }

            // The int is saved as a string, so 25000 becomes "25000".
            mQuestionAnswersViewModel.saveAnswer(QuestionKey.AVG_MONTHLY_INCOME.getId() + "", currentVal + "");
            mBinding.etMonthlyIncome.setText(monthlyIncomeList.get(i));
            mBinding.etMonthlyIncome.setError(null);
            mMonthlyIncomeList.dismiss();
        });
    }

    /**
     * Validation runs only from this button; it is not run on field changes.
     */
    private void initNextButton () {
        mBinding.btnNext.setOnClickListener(view -> attemptFieldsVerification());
    }

    /**
     * Prefills the pin code from DeviceInfo and starts a lookup right away when it has exactly 6
     * characters, then sets up the dropdowns, the Next button and the pin watcher.
     */
    private void initView() {
        if (DeviceInfo.getInstance().getPinCode() != null && !DeviceInfo.getInstance().getPinCode().isEmpty()) {
            // prefill the pin code when one is stored
            mBinding.etPinCode.setText(DeviceInfo.getInstance().getPinCode());
            // The pin watcher is added only below, so this setText does not fire it; that is why
            // the lookup is started here by hand.
            if (mBinding.etPinCode.getText().toString().length() == 6) {
                //enable fields upon triggering pinCode lookup
                mBinding.etCity.setEnabled(true);
                mBinding.etState.setEnabled(true);
                mQuestionAnswersViewModel.lookupAddressByPinCode(mBinding.etPinCode.getText().toString());
            }
        }

        // The popups must exist before onTouch can run on their anchor fields.
        initMonthlyIncomeList();
        initMaritalStatusList();
        initLivingPremiseList();
        initEducationList();
        initEmploymentTypeList();
        initNextButton();
        initMockValues();

        // From here on, each edit to the pin field that leaves 6 or more characters enables city
        // and state and starts a new lookup.
        mBinding.etPinCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void afterTextChanged(Editable editable) {

                // With ">=", every further keystroke past 6 characters, such as 7 digits, starts
                // another lookup with the full text.
                if (editable.length() >= 6) {
                    //enable fields upon triggering pinCode lookup
                    mBinding.etState.setEnabled(true);
                    mBinding.etCity.setEnabled(true);
                    mQuestionAnswersViewModel.lookupAddressByPinCode(editable.toString());
                }
            }
        });
    }

    /**
     * Builds the residence Address sent on submit. It expects a validated, non-empty pin, because
     * a non-numeric pin would make Integer.parseInt throw.
     */
    private Address prepareAddress() {
        // The lines are joined with '#'. For example, "12 Main St", "Flat 3" and an empty landmark
        // give "12 Main St#Flat 3#". trim only removes whitespace, so the trailing '#' stays.
        String streetAddress = mBinding.etAddressLine1.getText().toString() + "#" + mBinding.etAddressLine2.getText().toString() + "#" + (!mBinding.etLandmark.getText().toString().isEmpty() ? mBinding.etLandmark.getText().toString(): "");
        // The real landmark goes into streetAddress, while the landmark field gets the fixed text
        // "unknown"; geo coordinates are left null.
        return Address.builder()
                .tag(Address.TagEnum.RESIDENCE)
                .streetAddress(streetAddress.trim())
                .landmark("unknown")
                .city(mBinding.etCity.getText().toString())
                .state(mBinding.etState.getText().toString())
                .geoLat(null)
                .geoLon(null)
                .country("India")
                .pin(Integer.parseInt(mBinding.etPinCode.getText().toString()))
                .build();
    }

    /**
     * Delegates to the view model's reset, which is called just before new answers are saved.
     */
    private void resetState() {
        this.mQuestionAnswersViewModel.reset();
    }

    /**
     * Focusing the field scrolls it into view next to its error icon.
     */
    private void setError(EditText editText, String errorMessage) {
        editText.setError(errorMessage);
        editText.requestFocus();
    }

    private void setQuestionAnswersViewModel(QuestionAnswersViewModel viewModel) {
        this.mQuestionAnswersViewModel = viewModel;
    }

    /**
     * Fills city and state from a lookup result. A null response, a null list or an empty list all
     * leave both fields blank.
     */
    private void updateAddressDetails(AddressesResponse addressesResponse) {
        Logger.debug(TAG, "updateDeliveryAddressDetails addressesResponse: " + addressesResponse);

        String city = "";
        String state = "";

        List<PinAddress> addressList = null;
        if (addressesResponse != null) {
            addressList = addressesResponse.addresses();
        }
        if (addressList != null) {
            // Each entry overwrites the last, so when a pin maps to several addresses the final
            // entry's city and state are shown.
            for (PinAddress pinAddress : addressList) {
                city = pinAddress.city();
                state = pinAddress.state();
                pinAddress.geoLat();
                pinAddress.geoLon();
            }
        }
        // update UI
        mBinding.etState.setError(null);
        mBinding.etCity.setError(null);
        mBinding.etState.setText(state);
        mBinding.etCity.setText(city);
    }

    /**
     * Saves fixed answers for questions this screen does not ask ("-1", "", "yes" or "Other"),
     * plus the device model, company name, pin and the optional alternate mobile.
     */
    private void uploadQuestionAnswersLocal() {
        // These three answers are always saved as "-1" from this screen, whatever the user
        // entered.
        mQuestionAnswersViewModel.saveAnswer(QuestionKey.AVG_EXPENSES_PER_MONTH.getId() + "", "-1");
        mQuestionAnswersViewModel.saveAnswer(QuestionKey.AVG_HOUSEHOLD_INCOME.getId() + "", "-1");
        mQuestionAnswersViewModel.saveAnswer(QuestionKey.EMI_OTHER_LOANS.getId() + "", "-1");
        mQuestionAnswersViewModel.saveAnswer(QuestionKey.NUMBER_INCOME_DEPENDENTS.getId() + "", "");
        mQuestionAnswersViewModel.saveAnswer(QuestionKey.BANK_ACCOUNT_EXIST.getId() + "", "yes");
        mQuestionAnswersViewModel.saveAnswer(QuestionKey.AADHAAR_IS_CURRENT.getId() + "", "yes");
        mQuestionAnswersViewModel.saveAnswer(QuestionKey.YEARS_OF_RESIDENCE.getId() + "", "");

        // initial device model
        String initialDeviceMode = DeviceInfo.getInstance().getInitialDeviceModel();
        mQuestionAnswersViewModel.saveAnswer(QuestionKey.INITIAL_DEVICE_MODEL.getId() + "", initialDeviceMode);

        mQuestionAnswersViewModel.saveAnswer(QuestionKey.EMPLOYMENT_STATUS.getId() + "", "");
        mQuestionAnswersViewModel.saveAnswer(QuestionKey.INDUSTRY_TYPE.getId() + "", "Other");

        // capture alternate mobile if user supplied one
        if (!TextUtils.isEmpty(mBinding.etAlternateMobile.getText().toString())) {
            // An empty alternate number is not saved at all, so no earlier value is overwritten
            // with a blank.
            mQuestionAnswersViewModel.saveAnswer(QuestionKey.ALTERNATE_MOBILE_NUMBER.getId() + "", mBinding.etAlternateMobile.getText().toString());
        }

        // capturing company name
        mQuestionAnswersViewModel.saveAnswer(QuestionKey.COMPANY_NAME.getId() + "", mBinding.etCompanyName.getText().toString());

        // The pin is saved as raw text here, while prepareAddress parses it to an int.
        mQuestionAnswersViewModel.saveAnswer(QuestionKey.RESIDENCE_PINCODE.getId() + "", mBinding.etPinCode.getText().toString());

        mQuestionAnswersViewModel.saveAnswer(QuestionKey.EMPLOYMENT_TITLE.getId() + "", "");

        mQuestionAnswersViewModel.saveAnswer(QuestionKey.COMPANY_TYPE.getId() + "", "");

    }

    /**
     * Sends the address built from the current fields to the view model.
     */
    private void uploadQuestionAnswersToServer() {
        mQuestionAnswersViewModel.submitAddress(prepareAddress());
    }

    /**
     * Fragment-level TextWatcher callback: when the pin field holds exactly 6 characters, it
     * enables city and state and looks up the address using the edited text s.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (mBinding.etPinCode.getText().toString().length() == 6) {
            //enable fields upon triggering pinCode lookup
            mBinding.etCity.setEnabled(true);
            mBinding.etState.setEnabled(true);
            mQuestionAnswersViewModel.lookupAddressByPinCode(s.toString());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Empty hook, called at the end of initView's setup.
     */
    public void initMockValues() {
    }

    /**
     * Adds nothing beyond the superclass behaviour.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The host must be SamsungSureCustomerEnrollmentActivity, because the cast below runs
        // before any view exists; the view model set here is used by onCreateView.
        super.onCreate(savedInstanceState);
        ((SamsungSureCustomerEnrollmentActivity) getActivity()).updateProgress(1, getActivity().getString(R.string.eligibility_check), getActivity().getString(R.string.additional_details));
        setQuestionAnswersViewModel(ViewModelFactory2.provideQuestionAnswersViewModel((BaseActivity) getActivity()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container; the fragment manager adds the root view
        // itself.
        mBinding = FragmentAxioAdditionalDetailsBinding.inflate(inflater, container, false);
        // Needed so onPrepareOptionsMenu is called to adjust the host's menu items.
        setHasOptionsMenu(true);
        // initView runs before initData, so a lookup started by the prefilled pin may emit before
        // its observer is registered.
        initView();
        initData();
        return mBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so the old view hierarchy is not held after it is destroyed.
        mBinding = null;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Shows only cancel and contact-us. findItem returns null for an id the menu lacks, so the
        // host menu must contain all four ids.
        menu.findItem(R.id.only_cancel_menu).setVisible(true);
        menu.findItem(R.id.help).setVisible(false);
        menu.findItem(R.id.contact_us).setVisible(true);
        menu.findItem(R.id.cancel_loan_menu).setVisible(false);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so window settings and screen tracking are applied again after
        // returning from another screen.
        OfferUtils.applyWindowSettings(getActivity());
        ScreenTracker.trackScreen(getActivity(), TAG);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Only a finger lift opens a list. Returning false for other actions lets the EditText
        // handle them as usual.
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return false;
        }

        // Matches on the view id, because one listener is shared by all five dropdown fields.
        switch (v.getId()) {
            case R.id.et_monthly_income:
                mMonthlyIncomeList.show();
                break;
            case R.id.et_marital_status:
                mMaritalStatusList.show();
                break;
            case R.id.et_living_premise_ownership:
                mLivingPremiseList.show();
                break;
            case R.id.et_educational_qualification:
                mEducationList.show();
                break;
            case R.id.et_employment_type:
                mEmploymentTypeList.show();
                break;
        }
        // On a finger lift the event is consumed even when the id matches none of the cases.
        return true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sets up the host chrome once the view exists: window settings, top progress bar, step 1
        // progress text and the toolbar title.
        OfferUtils.applyWindowSettings(getActivity());
        ((SamsungSureCustomerEnrollmentActivity) getActivity()).showTopProgress();
        ((SamsungSureCustomerEnrollmentActivity) getActivity()).updateProgress(1, getActivity().getString(R.string.eligibility_check), getActivity().getString(R.string.additional_details));
        ((BaseActivity) getActivity()).getSupportActionBar().setTitle(R.string.register_title);
    }
}
