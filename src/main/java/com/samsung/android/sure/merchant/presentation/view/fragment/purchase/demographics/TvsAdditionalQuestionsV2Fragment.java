/*
 * Collects a purchase applicant's income, education, employment, company, address, pin code and
 * preferred language on one form, checks it locally and passes the answers and an official address
 * to a QuestionAnswersViewModel. Drop-down inputs are backed by ListPopupWindows that onTouch
 * opens, and their item clicks write answers straight into the view model, while the submit button
 * runs attemptAnswersVerification. A pin code of six or more characters triggers an address lookup
 * whose result fills the city field and the state held for prepareAddress. Three view-model state
 * streams observed in initData drive the progress indicator, error display, the account aggregator
 * dialog and the move to the next purchase step.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.demographics;

import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;

import androidx.appcompat.widget.ListPopupWindow;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.common.state.PurchaseStateManager;
import com.samsung.android.sure.merchant.domain.model.purchase.Address;
import com.samsung.android.sure.merchant.domain.model.purchase.AddressesResponse;
import com.samsung.android.sure.merchant.domain.model.purchase.PinAddress;
import com.samsung.android.sure.merchant.presentation.uimodel.AccountAggregatorUiModel;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;
import com.samsung.android.sure.merchant.presentation.view.activity.SamsungSureCustomerEnrollmentActivity;
import com.samsung.android.sure.merchant.presentation.view.fragment.psupports.AccountAggregatorCallBackDialog;
import com.samsung.android.sure.merchant.presentation.view.fragment.psupports.OneUiCommonDialogFragment;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ViewModelFactory2;
import unnamed.OfferUtils;
import unnamed.ActivityUtils;
import unnamed.Logger;
import unnamed.AppPreferences;
import unnamed.BaseFragment;
import unnamed.CustomerHubViewModelProvider;
import unnamed.DeviceInfo;
import unnamed.QuestionAnswersViewModel;
import unnamed.QuestionKey;
import unnamed.ScreenTracker;
import unnamed.TvsAdditionalQuestionsV2Binding;

/**
 * Fragment collecting the additional TVS questions of a purchase.
 */
public class TvsAdditionalQuestionsV2Fragment extends BaseFragment
        implements View.OnTouchListener, AccountAggregatorCallBackDialog.IAACallBackHandler,
                OneUiCommonDialogFragment.OneUiAlertCallBackHandler{

    /**
     * Serves both as the log tag and as the screen name passed to ScreenTracker in onResume.
     */
    private static final String TAG = "AdditionalQuestionsV2Fragment";
    /**
     * Assigned in onCreateView before initView runs, so every init method and listener that reads
     * it depends on that order.
     */
    private TvsAdditionalQuestionsV2Binding mBinding;
    private ListPopupWindow mCompanyTenureList;
    private ListPopupWindow mEduList;
    private ListPopupWindow mEmpTypeList;
    /**
     * State name from the last pin code lookup, written by updateAddressDetails and read only by
     * prepareAddress; it stays empty until a lookup succeeds.
     */
    private String mStateValue = "";
    private QuestionAnswersViewModel mQuestionAnswersViewModel;
    /**
     * Set to true in the pending purchase observer when the aggregator model reports acceptance;
     * nothing in this class sets it back to false.
     */
    private boolean accountAggregatorStatus;
    /**
     * Rebuilt by initSubEmploymentType each time the employment type switches the sub-type list,
     * so onTouch always opens the latest popup.
     */
    private ListPopupWindow mSubEmpTypeList;

    private ListPopupWindow mPreferredLanguageList;
    /**
     * API value for the chosen language, taken from a values array at the position picked in the
     * display list; null until the user picks one.
     */
    private String kfsLanguage;

    /**
     * Do the local verification before sending the request to server via ViewModel
     */
    private void attemptAnswersVerification() {
        String monthlyIncome, householdIncome, companyTenure;
        // Clears every earlier error first, so after this pass at most the one field that fails
        // shows an error.
        mBinding.monthlyIncomeInput.setError(null);
        mBinding.householdIncomeInput.setError(null);
        mBinding.educationalQualificationInput.setError(null);
        mBinding.employmentTypeInput.setError(null);
        mBinding.subEmploymentTypeInput.setError(null);
        mBinding.companyNameInput.setError(null);
        mBinding.companyTenureInput.setError(null);
        mBinding.addressLine1Input.setError(null);
        mBinding.addressLine3Input.setError(null);
        mBinding.addressLine2Input.setError(null);
        mBinding.pincodeInput.setError(null);
        mBinding.cityInput.setError(null);
        mBinding.preferredLanguageInput.setError(null);

        // Every value is trimmed, so a field holding only spaces counts as empty in the checks
        // below.
        monthlyIncome = mBinding.monthlyIncomeInput.getText().toString().trim();
        householdIncome = mBinding.householdIncomeInput.getText().toString().trim();

        String educationalQualification =
                mBinding.educationalQualificationInput.getText().toString().trim();
        String employmentType = mBinding.employmentTypeInput.getText().toString().trim();
        String subEmploymentType = mBinding.subEmploymentTypeInput.getText().toString().trim();
        String companyName = mBinding.companyNameInput.getText().toString().trim();
        companyTenure = mBinding.companyTenureInput.getText().toString().trim();
        String addressLine1 = mBinding.addressLine1Input.getText().toString().trim();
        String addressLine3 = mBinding.addressLine3Input.getText().toString().trim();
        String addressLine2 = mBinding.addressLine2Input.getText().toString().trim();
        String pinCode = mBinding.pincodeInput.getText().toString().trim();
        String city = mBinding.cityInput.getText().toString().trim();
        String preferredLanguage = mBinding.preferredLanguageInput.getText().toString().trim();

        // Checks run in form order and return at the first failure, so one tap flags and focuses
        // just one field.
        if (TextUtils.isEmpty(monthlyIncome)) {
            setError(mBinding.monthlyIncomeInput, getString(R.string.error_field_required));
            return;
        } else if (Long.parseLong(monthlyIncome) < 5000) {
            setError(mBinding.monthlyIncomeInput, getString(R.string.monthly_income_min_msg));
            return;
        }

        if (TextUtils.isEmpty(householdIncome)) {
            setError(mBinding.householdIncomeInput, getString(R.string.error_field_required));
            return;
        } else if (Long.parseLong(householdIncome) < 25000) {
            setError(mBinding.householdIncomeInput, getString(R.string.household_income_min_msg));
            return;
        } else if (Long.parseLong(householdIncome) < Long.parseLong(monthlyIncome)) {
            setError(mBinding.monthlyIncomeInput,
                    getString(R.string.monthly_income_less_then_house_hold));
            return;
        }


        if (TextUtils.isEmpty(educationalQualification)) {
            setError(mBinding.educationalQualificationInput, getString(R.string.error_field_required));
            return;
        }

        if (TextUtils.isEmpty(employmentType)) {
            setError(mBinding.employmentTypeInput, getString(R.string.error_field_required));
            return;
        }

        if (TextUtils.isEmpty(subEmploymentType)) {
            setError(mBinding.subEmploymentTypeInput, getString(R.string.error_field_required));
            return;
        }

        if (TextUtils.isEmpty(companyName)) {
            setError(mBinding.companyNameInput, getString(R.string.error_field_required));
            return;
        }

        if (TextUtils.isEmpty(companyTenure)) {
            setError(mBinding.companyTenureInput, getString(R.string.error_field_required));
            return;
        }

        if (TextUtils.isEmpty(addressLine1)) {
            setError(mBinding.addressLine1Input, getString(R.string.error_field_required));
            return;
        }

        if (TextUtils.isEmpty(addressLine3)) {
            setError(mBinding.addressLine3Input, getString(R.string.error_field_required));
            return;
        }

        if (TextUtils.isEmpty(addressLine2)) {
            setError(mBinding.addressLine2Input, getString(R.string.error_field_required));
            return;
        }

        if (TextUtils.isEmpty(pinCode)) {
            setError(mBinding.pincodeInput, getString(R.string.error_field_required));
            return;
        }
        // Only a lower bound on length; a longer pin code passes this check and later reaches
        // Integer.parseInt in prepareAddress.
        if (pinCode.length() < 6) {
            setError(mBinding.pincodeInput, getString(R.string.error_field_valid_pincode));
            return;
        }
        if (TextUtils.isEmpty(city)) {
            setError(mBinding.cityInput, getString(R.string.error_field_required));
            return;
        }
        if (TextUtils.isEmpty(preferredLanguage)) {
            setError(mBinding.preferredLanguageInput, getString(R.string.error_field_required));
            return;
        }
        // Just four answers are written here; employment type, sub-type and tenure were written
        // when picked from their lists, and company name and pin code are written in
        // uploadQuestionAnswersLocal.
        mQuestionAnswersViewModel
                .putAnswer(QuestionKey.AVG_MONTHLY_INCOME.getKey() + "", monthlyIncome);
        mQuestionAnswersViewModel.putAnswer(
                QuestionKey.AVG_HOUSEHOLD_INCOME.getKey() + "",
                householdIncome);

        mQuestionAnswersViewModel
                .putAnswer(QuestionKey.EDUCATIONAL_QUALIFICATION.getKey() + "",
                        educationalQualification);

        // Sends kfsLanguage, the API value, not the displayed text read into preferredLanguage
        // above.
        mQuestionAnswersViewModel.putAnswer(
                QuestionKey.PREFERRED_LANGUAGE.getKey() + "",
                kfsLanguage);
        // Runs the same reset, default-answer and address-submit sequence as handleContinue.
        resetState();
        uploadQuestionAnswersLocal();
        uploadQuestionAnswersToServer();
    }

    /**
     * Method to generate new instance of TvsAdditionalQuestionsV2Fragment class.
     *
     * @return TvsAdditionalQuestionsV2Fragment
     */
    public static TvsAdditionalQuestionsV2Fragment getNewInstance() {
        // Takes no arguments; everything the fragment needs comes from the hosting activity and
        // the view model.
        return new TvsAdditionalQuestionsV2Fragment();
    }

    /**
     * Moves on to the next purchase step once the answers are uploaded.
     *
     * @param response
     *         : result flag, only logged
     */

    private void handleUpdateQuestionsAnswersResult(boolean response) {
        // The flag is only logged; the method always continues to the next step.
        Logger.d(TAG, ": handleUpdateQuestionsAnswersResult: =" + response);
        ActivityUtils.hideKeyboard(getActivity());

        ((SamsungSureCustomerEnrollmentActivity) getActivity()).updateProgress(
                1,
                getActivity().getString(R.string.eligibility_check),
                getActivity().getString(R.string.additional_details));

        // The casts here and above require the host to be a SamsungSureCustomerEnrollmentActivity
        // that is also a BaseActivity; progress step 1 is updated before the purchase state
        // manager launches the next fragment.
        PurchaseStateManager.getInstance()
                .launchNextFragment((BaseActivity) getActivity());
    }

    /**
     * Sets up the company tenure drop-down.
     */
    private void initCompanyTenureTypes() {
        // Display strings from the tenure array are also the values sent as answers.
        final List<String> tenure = Arrays.asList(
                getResources().getStringArray(R.array.ss_qst1_company_tenure_types));
        mBinding.companyTenureInput.setOnTouchListener(this);
        mCompanyTenureList = new ListPopupWindow(getActivity());
        mCompanyTenureList.setAdapter(
                new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1,
                        tenure));
        mCompanyTenureList.setAnchorView(mBinding.companyTenureInput);
        mCompanyTenureList.setModal(true);
        mCompanyTenureList.setOnItemClickListener(
                (parent, view, position, id) -> {
                    // The DURATION answer stores the displayed tenure text itself, unlike the
                    // sub-type list, which maps to a separate values array.
                    mQuestionAnswersViewModel.putAnswer(
                            QuestionKey.DURATION.getKey() + "",
                            tenure.get(position));
                    mBinding.companyTenureInput.setText(tenure.get(position));
                    mBinding.companyTenureInput.setError(null);
                    mCompanyTenureList.dismiss();
                });
    }

    /**
     * Observes the UI states of the view model.
     */
    private void initData() {
        // The view model is set in onCreate; without it no observers are registered and the form
        // never reacts to submission results.
        if (mQuestionAnswersViewModel == null) {
            Logger.e(TAG, ": initData:failed");
            return;
        }
        // Tracks the address submission started by uploadQuestionAnswersToServer; SUCCESS moves
        // the flow on and ERROR shows the message without leaving the screen.
        mQuestionAnswersViewModel.getPurchaseUiState().observe(this,
                purchaseState -> {
                    Logger.d(TAG, ": getPurchaseUIObservable:");
                    if (purchaseState == null) {
                        return;
                    }
                    Logger.d(TAG,
                            ": getPurchaseUIObservable: status = " + purchaseState.getStatus());
                    switch (purchaseState.getStatus()) {
                        case IDLE:
                            showProgress(false);
                            break;
                        case IN_PROGRESS:
                            showProgress(true);
                            break;
                        case SUCCESS:
                            // The next step is launched first and the progress indicator is hidden
                            // afterwards.
                            handleUpdateQuestionsAnswersResult(true);
                            showProgress(false);
                            break;
                        case ERROR:
                            showProgress(false);
                            showError(purchaseState.getErrorMessage(), false);
                            break;
                        default:
                            break;
                    }
                });

        // Tracks the pending individual purchase request, whose result decides whether the account
        // aggregator dialog is needed before submitting.
        mQuestionAnswersViewModel.getPendingIndividualPurchaseUiState().observe
                (this, purchaseState -> {
                    Logger.d(TAG, ": getPendingIndividualPurchaseUIObservable:");
                    if (purchaseState != null) {
                        Logger.d(TAG, ": getPendingIndividualPurchaseUIObservable: status = " +
                                purchaseState.getStatus());
                        switch (purchaseState.getStatus()) {
                            case IDLE:
                                break;
                            case IN_PROGRESS:
                                showProgress(true);
                                break;
                            case SUCCESS:
                                // Only the first list entry is read, and only when the list is
                                // non-null, non-empty and that entry is non-null.
                                if(purchaseState.getData()!=null && !purchaseState.getData().isEmpty()
                                        && purchaseState.getData().get(0)!=null) {
                                    AccountAggregatorUiModel accountAggregatorUiModel =
                                            (AccountAggregatorUiModel) purchaseState.getData().get(0);
                                    // isAccepted returns a Boolean, so null is checked before
                                    // unboxing; null and false both leave the flag unchanged.
                                    if(accountAggregatorUiModel.isAccepted()!=null &&
                                            accountAggregatorUiModel.isAccepted()) {
                                        accountAggregatorStatus = true;
                                    }
                                }
                                // If not accepted, the dialog is shown and its positive action
                                // reaches handleContinue, which runs the same upload as the else
                                // branch, so submission goes ahead either way after user
                                // confirmation.
                                if (!accountAggregatorStatus) {
                                    showAccountAggregatorCallBackPopup();
                                } else {
                                    resetState();
                                    uploadQuestionAnswersLocal();
                                    uploadQuestionAnswersToServer();
                                }
                                showProgress(false);
                                break;
                            case ERROR:
                                showError(purchaseState.getErrorMessage(), false);
                                showProgress(false);
                                break;
                            default:
                                break;
                        }
                    }
                });
        // The address observer is registered only while the address state holds no value yet.
        if (!mQuestionAnswersViewModel.getAddressUiState().hasValue()) {
            mQuestionAnswersViewModel.getAddressUiState().observe(this,
                    addressState -> {
                        if (addressState != null) {
                            Logger.d(TAG,
                                    ": getAddressUsingPinCode: status = "
                                            + addressState.getStatus());
                            switch (addressState.getStatus()) {
                                case IDLE:
                                    showProgress(false);
                                    break;
                                case IN_PROGRESS:
                                    showProgress(true);
                                    break;
                                case SUCCESS:
                                    showProgress(false);
                                    updateAddressDetails(addressState.getAddressesResponse());
                                    break;
                                case ERROR:
                                    showProgress(false);
                                    // On a failed lookup the city field is emptied so a city from
                                    // an earlier pin code is not kept on screen.
                                    mBinding.cityInput.setText("");
                                    showError(addressState.getErrorMessage(), false);
                                    break;
                                default:
                                    break;
                            }
                        }
                    });
        }
    }

    /**
     * Sets up the educational qualification drop-down.
     */
    private void initEducationalQualification() {

        // Entries come from a string array resource in their display order.
        final List<String> type = Arrays.asList(
                getResources().getStringArray(R.array.ss_qst1_educational_qualification_array));
        mBinding.educationalQualificationInput.setOnTouchListener(this);
        mEduList = new ListPopupWindow(getActivity());
        mEduList.setAdapter(
                new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, type));
        mEduList.setAnchorView(mBinding.educationalQualificationInput);
        mEduList.setModal(true);

        mEduList.setOnItemClickListener(
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
                        // Stores the displayed qualification text as the answer.
                        mQuestionAnswersViewModel.putAnswer(
                                QuestionKey.EDUCATIONAL_QUALIFICATION.getKey() + "",
                                type.get(position));
                        mBinding.educationalQualificationInput.setText(type.get(position));
                        mBinding.educationalQualificationInput.setError(null);
                        mEduList.dismiss();
                    }
                });
    }

    /**
     * Sets up the employment type drop-down.
     */
    private void initEmploymentType() {
        // This list also feeds the popup built at the end of this method.
        final List<String> type = Arrays.asList(
                getResources().getStringArray(R.array.ss_tvs_employment_type_array));
        mBinding.employmentTypeInput.setOnTouchListener(this);
        mEmpTypeList = new ListPopupWindow(getActivity());
        mEmpTypeList.setAdapter(
                new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, type));
        mEmpTypeList.setAnchorView(mBinding.employmentTypeInput);
        mEmpTypeList.setModal(true);
        mEmpTypeList.setOnItemClickListener(
                (parent, view, position, id) -> {
                    mQuestionAnswersViewModel.putAnswer(
                            QuestionKey.EMPLOYMENT_TYPE.getKey() + "",
                            type.get(position));
                    mBinding.employmentTypeInput.setText(type.get(position));
                    mBinding.employmentTypeInput.setError(null);
                    mEmpTypeList.dismiss();
                    // Picking any employment type reveals the company, tenure, address, pin code
                    // and city sections.
                    mBinding.companyNameLayout.setVisibility(View.VISIBLE);
                    mBinding.additionalDetailsContainer.setVisibility(View.VISIBLE);
                    mBinding.companyTenureLayout.setVisibility(View.VISIBLE);
                    mBinding.addressLayout.setVisibility(View.VISIBLE);
                    mBinding.pincodeLayout.setVisibility(View.VISIBLE);
                    mBinding.cityLayout.setVisibility(View.VISIBLE);
                    // Matching is against literal English text, ignoring case; a selected entry
                    // equal to neither Salaried nor Self-Employed leaves the sub-type list and its
                    // answer as they were.
                    if (type.get(position).equalsIgnoreCase("Salaried")) {
                        final List<String> empTypes = Arrays.asList(
                                getResources().getStringArray(
                                        R.array.ss_tvs_salaried_employment_sub_type_array));
                        initSubEmploymentType(empTypes);
                        // Clears the stored sub-type answer and the sub-type field, so a sub-type
                        // chosen under the previous employment type is not carried over.
                        mQuestionAnswersViewModel.putAnswer(
                                QuestionKey.COMPANY_TYPE.getKey() + "",
                                "");
                        mBinding.subEmploymentTypeInput.setText("");
                    } else if (type.get(position).equalsIgnoreCase("Self-Employed")) {
                        final List<String> empTypes = Arrays.asList(
                                getResources().getStringArray(
                                        R.array.ss_tvs_self_employed_employment_sub_type_array));
                        initSubEmploymentType(empTypes);
                        mQuestionAnswersViewModel.putAnswer(
                                QuestionKey.COMPANY_TYPE.getKey() + "",
                                "");
                        mBinding.subEmploymentTypeInput.setText("");
                    }
                });

        // initView calls initCompanyTenureTypes after this method, which assigns a new popup with
        // the tenure list to mCompanyTenureList and sets the touch listener again.
        mBinding.companyTenureInput.setOnTouchListener(this);
        mCompanyTenureList = new ListPopupWindow(getActivity());
        mCompanyTenureList.setAdapter(
                new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, type));
        mCompanyTenureList.setAnchorView(mBinding.employmentTypeInput);
        mCompanyTenureList.setModal(true);
        mCompanyTenureList.setOnItemClickListener(
                (parent, view, position, id) -> {
                    mBinding.companyTenureInput.setText(type.get(position));
                    mBinding.companyTenureInput.setError(null);
                    mCompanyTenureList.dismiss();
                });


    }

    /**
     * Sets up the preferred language drop-down.
     */
    private void initPreferredLanguageList() {
        // The display array and the API values array are read by the same position, so both must
        // have the same length and order.
        final List<String> type = Arrays.asList(
                getResources().getStringArray(R.array.preferred_language_array_tvs));
        mBinding.preferredLanguageInput.setOnTouchListener(this);
        mPreferredLanguageList = new ListPopupWindow(getActivity());
        mPreferredLanguageList.setAdapter(
                new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, type));
        mPreferredLanguageList.setAnchorView(mBinding.preferredLanguageInput);
        mPreferredLanguageList.setModal(true);

        mPreferredLanguageList.setOnItemClickListener(
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
                        // The API expects the value at the same index of the values array
                        kfsLanguage = Arrays.asList(getResources().getStringArray(
                                R.array.preferred_language_array_tvs_values_to_be_sent_to_api))
                                .get(position);
                        // The stored answer is the API value, while the field below shows the
                        // display text.
                        mQuestionAnswersViewModel.putAnswer(
                                QuestionKey.PREFERRED_LANGUAGE.getKey() + "",
                                kfsLanguage );
                        mBinding.preferredLanguageInput.setText(type.get(position));
                        mBinding.preferredLanguageInput.setError(null);
                        mPreferredLanguageList.dismiss();
                    }
                });
    }

    /**
     * Sets up the sub employment type drop-down with the given entries.
     */
    private void initSubEmploymentType(final List<String> empTypes) {

        // Each call creates a fresh popup over the given list and replaces the previous one in
        // mSubEmpTypeList.
        mBinding.subEmploymentTypeInput.setOnTouchListener(this);
        mSubEmpTypeList = new ListPopupWindow(getActivity());
        mSubEmpTypeList.setAdapter(new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_list_item_1, empTypes));
        mSubEmpTypeList.setAnchorView(mBinding.subEmploymentTypeInput);
        mSubEmpTypeList.setModal(true);
        mSubEmpTypeList.setOnItemClickListener(
                (parent, view, position, id) -> {
                    String[] employmentSubType = null;
                    // The employment type is read from the field at click time to pick the
                    // matching values array, not from the list given to this method.
                    String empType = mBinding.employmentTypeInput.getText().toString();
                    if (empType.equalsIgnoreCase("Salaried")) {
                        employmentSubType = getResources().getStringArray(
                                R.array.ss_tvs_salaried_employment_sub_type_array_enum);
                    } else if (empType.equalsIgnoreCase("Self-Employed")) {
                        employmentSubType = getResources().getStringArray(
                                R.array.ss_tvs_self_employed_employment_sub_type_array_enum);
                    }
                    // Both values arrays are indexed by the same position as the display list; for
                    // example the third salaried entry stores the third entry of the salaried
                    // values array.
                    if (employmentSubType != null) {
                        mQuestionAnswersViewModel.putAnswer(
                                QuestionKey.COMPANY_TYPE.getKey() + "",
                                employmentSubType[position]);
                    }
                    // The field text is set even when no sub-type answer was stored because the
                    // employment type matched neither branch.
                    mBinding.subEmploymentTypeInput.setText(empTypes.get(position));
                    mBinding.subEmploymentTypeInput.setError(null);
                    mSubEmpTypeList.dismiss();
                });
    }

    /**
     * Sets up the submit button.
     */
    private void initSubmitButton() {
        mBinding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every tap reruns the full check; nothing is sent unless all fields pass.
                attemptAnswersVerification();
            }
        });
    }

    /**
     * Method to initialize the views.
     */
    private void initView() {
        // Makes the details container visible from the start, before any employment type is
        // chosen.
        mBinding.additionalDetailsContainer.setVisibility(View.VISIBLE);

        initEducationalQualification();
        initEmploymentType();
        initPreferredLanguageList();
        // Before any employment type is picked, the sub-type popup offers the salaried list.
        List<String> empTypes = Arrays.asList(getResources().getStringArray(
                R.array.ss_tvs_salaried_employment_sub_type_array));
        initSubEmploymentType(empTypes);
        // Runs after initEmploymentType, so its tenure popup is the one in mCompanyTenureList when
        // the form is shown.
        initCompanyTenureTypes();

        initSubmitButton();
        // Clears the education and employment answers and empties the residence answers each time
        // the view is built.
        initViewData();
        initMockValues();
        mBinding.pincodeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A lookup fires on every change while the text has at least six characters; for
                // example typing 560001 triggers one fetch at the sixth digit and each later edit
                // triggers another.
                if (s.length() >= 6) {
                    // The city field is enabled only once a pin code of that length has been
                    // entered.
                    mBinding.cityInput.setEnabled(true);
                    mQuestionAnswersViewModel.fetchAddressForPinCode(s.toString());
                }
            }
        });
    }

    /**
     * Clears the drop-down answers and empties the residence answers.
     */
    private void initViewData() {
        // Also called from onResume, so coming back to the screen clears these two answers again
        // even though their fields may still show text.
        mQuestionAnswersViewModel
                .clearAnswer(QuestionKey.EDUCATIONAL_QUALIFICATION.getKey() + "");
        mQuestionAnswersViewModel
                .clearAnswer(QuestionKey.EMPLOYMENT_TYPE.getKey() + "");
        mQuestionAnswersViewModel
                .putAnswer(QuestionKey.RESIDENCE_TYPE.getKey() + "",
                        "");
        mQuestionAnswersViewModel.
                putAnswer(QuestionKey.YEARS_OF_RESIDENCE.getKey() + "", "");
    }

    /**
     * Builds the address from the form fields.
     *
     * @return Address
     */
    private Address prepareAddress() {
        // Lines are joined with one and two hash marks; for example 12 Main St, Block B and Sector
        // 4 give 12 Main St#Block B##Sector 4.
        String address = mBinding.addressLine1Input.getText().toString() +
                "#" + mBinding.addressLine2Input.getText().toString() +
                "##" + mBinding.addressLine3Input.getText().toString();

        // Tag, landmark and country are fixed, coordinates are null and the state comes from the
        // last pin code lookup; the pin text is parsed as an int.
        return Address.builder()
                .tag(Address.TagEnum.OFFICIAL)
                .streetAddress(address.trim())
                .landmark("unknown")
                .city(mBinding.cityInput.getText().toString())
                .state(mStateValue)
                .geoLat(null)
                .geoLon(null)
                .country("India")
                .pin(Integer.parseInt(mBinding.pincodeInput.getText().toString()))
                .build();
    }

    /**
     * Method to reset the state.
     */
    private void resetState() {
        // Delegates entirely to the view model's clearAnswers.
        mQuestionAnswersViewModel.clearAnswers();
    }

    /**
     * Used to set error message on a field.
     *
     * @param view
     *         : view on which error occur
     * @param error
     *         : error message
     */
    private void setError(final EditText view, final String error) {
        // Requesting focus moves the user to the field that failed the check.
        view.setError(error);
        view.requestFocus();
    }

    /**
     * Method to set the ViewModel object in fragment.
     *
     * @param questionAnswersViewModel
     *         : questionAnswersViewModel
     */
    private void setQuestionAnswersViewModel(
            final QuestionAnswersViewModel questionAnswersViewModel) {
        mQuestionAnswersViewModel = questionAnswersViewModel;
    }

    private void showAccountAggregatorCallBackPopup() {
        String defaultString =
                getString(R.string.aa_callback_popup_text);

        // The literal is compared first, so a null product name falls back to the default message.
        String message = "PROTIUM".equals(AppPreferences.getInstance().getProductName()) ?
                getString(R.string.aa_callback_popup_protium_text) : defaultString;

        DialogFragment dialogFragment = OneUiCommonDialogFragment
                .newInstance("", message, this);
        // The dialog cannot be dismissed by back press or outside touch, and this fragment
        // receives its callback in positiveAction.
        dialogFragment.setCancelable(false);
        dialogFragment
                .show(getFragmentManager(), "AccountAggregatorCallBackDialog");
    }

    /**
     * Updates the address details using addressesResponse.
     *
     * @param addressesResponse
     *         instance of {@link AddressesResponse}
     */
    private void updateAddressDetails(final AddressesResponse addressesResponse) {
        Logger.d(TAG, "updateAddressDetails addressesResponse: " + addressesResponse);
        String state = "";
        String city = "";
        final List<PinAddress> pinAddressList =
                addressesResponse != null ? addressesResponse.addresses() : null;
        if (pinAddressList != null) {
            // The loop keeps the state and city of the last entry, so with several addresses only
            // the final one is used.
            for (PinAddress pin : pinAddressList) {
                state = pin.state();
                city = pin.city();
            }
        }
        mBinding.cityInput.setError(null);
        mBinding.cityInput.setText(city);
        // Stores the state for prepareAddress; it is not shown anywhere on the form.
        mStateValue = state;
    }

    /**
     * Puts the remaining answers into the view model.
     */
    private void uploadQuestionAnswersLocal() {
        // Answers without a form field get default values

        mQuestionAnswersViewModel
                .putAnswer(QuestionKey.AVG_EXPENSES_PER_MONTH.getKey() + "", "-1");
        // Answers with no form field are filled with the fixed values below on every submission.
        mQuestionAnswersViewModel
                .putAnswer(QuestionKey.EMI_OTHER_LOANS.getKey() + "", "-1");
        mQuestionAnswersViewModel.putAnswer(
                QuestionKey.NUMBER_INCOME_DEPENDENTS.getKey() + "", "");
        mQuestionAnswersViewModel.putAnswer(
                QuestionKey.BANK_ACCOUNT_EXIST.getKey() + "", "yes");
        mQuestionAnswersViewModel.putAnswer(
                QuestionKey.AADHAAR_IS_CURRENT.getKey() + "", "yes");
         // The device model comes from DeviceInfo rather than from the user.
         String deviceModel = DeviceInfo.getInstance().getModelName();
        mQuestionAnswersViewModel.putAnswer(
                QuestionKey.INITIAL_DEVICE_MODEL.getKey() + "", deviceModel);


        mQuestionAnswersViewModel
                .putAnswer(QuestionKey.EMPLOYMENT_STATUS.getKey() + "",
                        "");
        mQuestionAnswersViewModel
                .putAnswer(QuestionKey.INDUSTRY_TYPE.getKey() + "",
                        "Other");
        // The company name is sent without trimming, unlike the value checked during validation.
        mQuestionAnswersViewModel.putAnswer(
                QuestionKey.COMPANY_NAME.getKey() + "",
                mBinding.companyNameInput.getText().toString());


        mQuestionAnswersViewModel.putAnswer(
                QuestionKey.EMPLOYMENT_TITLE.getKey() + "",
                "");
        // The pin code is sent as raw field text, while prepareAddress parses the same text into
        // an int.
        mQuestionAnswersViewModel.putAnswer(
                QuestionKey.RESIDENCE_PINCODE
                        .getKey() + "", mBinding.pincodeInput.getText().toString());
        mQuestionAnswersViewModel
                .putAnswer(QuestionKey.RESIDENCE_TYPE.getKey() + "",
                        "");
        mQuestionAnswersViewModel.
                putAnswer(QuestionKey.YEARS_OF_RESIDENCE.getKey() + "", "");
    }

    /**
     * Submits the prepared address through the view model.
     */
    private void uploadQuestionAnswersToServer() {
        // Starts the request whose outcome arrives in the purchase state observer registered in
        // initData.
        mQuestionAnswersViewModel.submitAddress(prepareAddress());
    }

    @Override
    public void handleContinue() {
        // Called from positiveAction after the aggregator dialog, and mirrors the tail of
        // attemptAnswersVerification.
        resetState();
        uploadQuestionAnswersLocal();
        uploadQuestionAnswersToServer();
    }

    /**
     * Method to initialize the mock values
     */
    public void initMockValues() {}

    @Override
    public void onAttach(Context context) {
        // Adds nothing beyond the base class behaviour.
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before onCreateView, so the view model and cached answers are ready when the form
        // is built.
        super.onCreate(savedInstanceState);

        ((SamsungSureCustomerEnrollmentActivity) getActivity()).updateProgress(
                1,
                getActivity().getString(R.string.eligibility_check),
                getActivity().getString(R.string.additional_details));
        // The view model is obtained through the activity, so it is shared with that activity
        // rather than owned by this fragment.
        QuestionAnswersViewModel questionAnswersViewModel =
                ViewModelFactory2.provideQuestionAnswersViewModel((BaseActivity) getActivity());
        setQuestionAnswersViewModel(questionAnswersViewModel);

        /*Put the cached answers into the view model*/
        HashMap<String, String> hashMap = AppPreferences.getInstance().getCachedAnswers();
        // Cached answers are copied into the view model one key at a time, replacing any value
        // already stored under the same key.
        if (hashMap != null && !hashMap.isEmpty()) {
            for (Map.Entry<String, String> map : hashMap.entrySet()) {
                if (map != null) {
                    questionAnswersViewModel.putAnswer(map.getKey(), map.getValue());
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // The binding is not attached to the container here; the returned root view is attached by
        // the framework.
        mBinding = TvsAdditionalQuestionsV2Binding.inflate(inflater, container, false);
        initView();
        // resetState runs after initView, so it clears answers that initViewData and the
        // cached-answer copy in onCreate put in, before initData starts observing.
        resetState();
        initData();
        return mBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        OfferUtils.applyWindowSettings(getActivity());
        // Reapplies the answer clearing from initViewData each time the fragment resumes.
        initViewData();
        ScreenTracker.trackScreen(getActivity(), TAG);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Hides the keyboard whenever the fragment stops being visible.
        ActivityUtils.hideKeyboard(getActivity());
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Only the finger-up event opens a popup, matching the view id against the inputs this
        // fragment registered itself on.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            switch (view.getId()) {
                case R.id.educational_qualification:
                    mEduList.show();
                    break;
                case R.id.employment_type:
                    mEmpTypeList.show();
                    break;
                case R.id.etCompanyTenure:
                    mCompanyTenureList.show();
                    break;
                case R.id.sub_employment_type:
                    mSubEmpTypeList.show();
                    break;
                case R.id.preferred_language:
                    mPreferredLanguageList.show();
                    break;
                default:
                    break;
            }
            // Any finger-up is consumed, even for an unmatched id, so the input does not receive
            // that event itself.
            return true;
        }
        // Other touch events return false and reach the input normally.
        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Window settings are applied here and again in onResume.
        OfferUtils.applyWindowSettings(getActivity());
        ((SamsungSureCustomerEnrollmentActivity) getActivity()).setupToolbar();
        // The title is set only when the activity has an action bar after setupToolbar.
        if (((BaseActivity) getActivity()).getSupportActionBar() != null) {
            ((BaseActivity) getActivity()).getSupportActionBar()
                    .setTitle(R.string.register_title);
        }
    }

    @Override
    public void positiveAction() {
       // The dialog's positive button continues with the same submission path as handleContinue.
       handleContinue();
    }
}
