/*
 * Collects the customer's demographic answers (pin code, residential status, monthly income,
 * employment type, education, and either company name or current device model), validates them,
 * and submits them through the shared PurchaseFlowPresenter. Submitting runs
 * attemptAnswersVerification and then accountAggregatorCheck. For the aggregator NBFC code, a
 * pending purchase is resumed first, and onPendingPurchaseUiUpdate either uploads directly or
 * shows a callback dialog whose handleContinue uploads. For any other code it uploads at once. The
 * upload is always resetState, uploadQuestionAnswersLocal, then updatePurchaseAnswers, and
 * onPurchaseUiUpdate moves to the next flow step on SUCCESS.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.demographics;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.ListPopupWindow;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseType;
import com.samsung.android.sure.merchant.presentation.uimodel.PurchaseUIModelBase;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;
import com.samsung.android.sure.merchant.presentation.view.activity.SamsungSureCustomerEnrollmentActivity;
import com.samsung.android.sure.merchant.presentation.view.fragment.psupports.AccountAggregatorCallBackDialog;
import com.samsung.android.sure.merchant.presentation.view.fragment.psupports.AccountAggregatorDialog;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.BaseFragment;
import unnamed.FlowNavigator;
import unnamed.GcPreferenceStore;
import unnamed.Logger;
import unnamed.NachDocumentManager;
import unnamed.OfferUtils;
import unnamed.PurchaseFlowPresenter;
import unnamed.QuestionKey;
import unnamed.ResourceState;
import unnamed.ScreenTracker;
import unnamed.ViewModelFactory2;

/**
 * Fragment for handling question flow data demographic data.
 */

public class AdditionalQuestionsV2Fragment extends BaseFragment
        implements View.OnTouchListener, AccountAggregatorCallBackDialog.IAACallBackHandler {
    /**
     * Used both as the log tag and as the screen name passed to ScreenTracker in onResume.
     */
    private static final String TAG = "AdditionalQuestionsV2Fragment";
    /**
     * Obtained from ViewModelFactory2 for the host activity in onCreate, so answers put here are
     * shared with the rest of the purchase flow. It must be set before onCreateView, because
     * initViewData and the popup listeners read and write it.
     */
    private PurchaseFlowPresenter mQuestionAnswersViewModel;
    private EditText mEducationQualification;
    private EditText mMonthlyIncome;
    private EditText mEmploymentType;
    private EditText mPinCode;
    private EditText mCompanyName;
    private EditText mResidentialStatus;
    private EditText mCurrentDeviceModel;
    /**
     * Each popup is anchored to its read-only-style EditText and opened from onTouch; a selection
     * writes the answer to the presenter and fills the field.
     */
    private ListPopupWindow mMonthlyIncomeList;
    private ListPopupWindow mEduList;
    private ListPopupWindow mEmpTypeList;
    private Context mContext;
    private ListPopupWindow mResidentialStatusList;
    private LinearLayout mCompanyNameViewGroup;
    private LinearLayout mCurrentDeviceModelViewGroup;
    /**
     * Set to true once a resumed pending purchase reports an aggregator status of true. Nothing in
     * this class sets it back to false.
     */
    private boolean accountAggregatorStatus;

    /**
     * Runs only after every field has passed validation. The aggregator NBFC code takes the
     * asynchronous path through resumePendingPurchase and onPendingPurchaseUiUpdate; every other
     * code uploads immediately in the same order handleContinue uses.
     */
    private void accountAggregatorCheck() {
        Logger.log(TAG, "accountAggregatorCheck: ");
        if ("DMI".equals(NachDocumentManager.getInstance().getNbfcCode())) {
            Logger.log(TAG, "accountAggregatorCheck:DMI ");
            // The result arrives through getCreatePurchaseState, which initData observes with
            // onPendingPurchaseUiUpdate.
            mQuestionAnswersViewModel.resumePendingPurchase(GcPreferenceStore.getInstance().getCurrentPurchaseId(), "novalidate");
        } else {
            resetState();
            uploadQuestionAnswersLocal();
            uploadQuestionAnswersToServer();
        }
    }

    /**
     * Validates the entered values.
     */
    private void attemptAnswersVerification() {
        // Reset errors.
        mPinCode.setError(null);
        mResidentialStatus.setError(null);
        mMonthlyIncome.setError(null);
        mCompanyName.setError(null);
        mCurrentDeviceModel.setError(null);
        mEmploymentType.setError(null);
        mEducationQualification.setError(null);

        // Store the entered values.
        String pinCode = mPinCode.getText().toString();
        // The pin code is the only value read without trim(), so surrounding spaces count toward
        // its length; the other values are trimmed, so a field of only spaces counts as empty.
        String residentialStatus = mResidentialStatus.getText().toString().trim();
        String monthlyIncome = mMonthlyIncome.getText().toString().trim();
        String employmentType = mEmploymentType.getText().toString().trim();
        String educationQualification = mEducationQualification.getText().toString().trim();

        // Every check runs even after an earlier one fails, so all invalid fields show their
        // errors at once; focusView keeps whichever failing field was checked last.
        boolean cancel = false;
        View focusView = null;

        // An empty pin gets the required-field error; a non-empty pin shorter than six characters,
        // for example "4110" with length 4, gets the pin-code error instead.
        if (TextUtils.isEmpty(pinCode)) {
            mPinCode.setError(getString(R.string.error_field_required));
            focusView = mPinCode;
            cancel = true;
        } else if (pinCode.length() < 6) {
            mPinCode.setError(getString(R.string.error_field_valid_pincode));
            focusView = mPinCode;
            cancel = true;
        }

        if (TextUtils.isEmpty(residentialStatus)) {
            mResidentialStatus.setError(getString(R.string.error_field_required));
            focusView = mResidentialStatus;
            cancel = true;
        }

        if (TextUtils.isEmpty(monthlyIncome)) {
            mMonthlyIncome.setError(getString(R.string.error_field_required));
            focusView = mMonthlyIncome;
            cancel = true;
        }

        // The company name is required only for the aggregator NBFC code, even though the company
        // field is visible for every code except the device-model one.
        if ("DMI".equals(NachDocumentManager.getInstance().getNbfcCode())) {
            if (TextUtils.isEmpty(mCompanyName.getText().toString().trim())) {
                mCompanyName.setError(getString(R.string.error_field_required));
                focusView = mCompanyName;
                cancel = true;
            }
        }

        // The current device model is required only for the device-model NBFC code, the only code
        // for which initView shows that field.
        if ("PROTIUM".equals(NachDocumentManager.getInstance().getNbfcCode())) {
            if (TextUtils.isEmpty(mCurrentDeviceModel.getText().toString().trim())) {
                mCurrentDeviceModel.setError(getString(R.string.error_field_required));
                focusView = mCurrentDeviceModel;
                cancel = true;
            }
        }

        if (TextUtils.isEmpty(employmentType)) {
            mEmploymentType.setError(getString(R.string.error_field_required));
            focusView = mEmploymentType;
            cancel = true;
        }

        if (TextUtils.isEmpty(educationQualification)) {
            mEducationQualification.setError(getString(R.string.error_field_required));
            focusView = mEducationQualification;
            cancel = true;
        }

        // Checks run in the order pin, residence, income, company, device model, employment,
        // education. If both pin and education fail, focus lands on education.
        if (cancel) {
            // There was an error; focus the last form field with an error.
            focusView.requestFocus();
        } else {
            // Check the account aggregator status, then upload the data
            accountAggregatorCheck();

        }
    }

    /**
     * Creates an instance of AdditionalQuestions fragment.
     */
    public static AdditionalQuestionsV2Fragment getNewInstance() {
        // Takes no arguments; the presenter and the prefilled answers are attached later in
        // onCreate.
        return new AdditionalQuestionsV2Fragment();
    }

    /**
     * Moves on to the next step after the data has been uploaded.
     *
     * @param success - Boolean which says if the upload was successful.
     */
    private void handleUpdateQuestionsAnswersResult(boolean success) {
        // The success flag is only logged. Navigation happens unconditionally because only the
        // SUCCESS branch of onPurchaseUiUpdate calls this method.
        Logger.log(TAG, ": handleUpdateQuestionsAnswersResult: =" + success);

        OfferUtils.hideKeyboard(getActivity());
        ((SamsungSureCustomerEnrollmentActivity) getActivity()).onProgressDone(2);
        // Advances the flow after the activity's progress indicator has been moved to step 2;
        // onCreate marked step 1.
        FlowNavigator.getInstance().navigateToNext((BaseActivity) getActivity());
    }

    /**
     * Subscribes to the view model's state updates.
     */
    private void initData() {
        // Without a presenter no observers are registered, so neither upload nor pending-purchase
        // results would ever reach this fragment.
        if (mQuestionAnswersViewModel == null) {
            Logger.logError(TAG, ": initData:failed");
            return;
        }

        // The answers observer is added only when the LiveData-style state has none yet, so
        // recreating the view does not attach a second observer that would navigate twice.
        if (!mQuestionAnswersViewModel.getAnswersState().hasObservers()) {
            mQuestionAnswersViewModel.getAnswersState().observe(AdditionalQuestionsV2Fragment.this,
                    this::onPurchaseUiUpdate);
        }

        // Registered on every call, using this fragment as the lifecycle owner.
        mQuestionAnswersViewModel.getCreatePurchaseState().observe(AdditionalQuestionsV2Fragment.this,
                this::onPendingPurchaseUiUpdate);
    }

    private void initEducationalQualification(View v) {
        // The displayed label is the stored answer itself; there is no separate code value.
        final List<String> elements = Arrays.asList(getResources().getStringArray(R.array.ss_qst1_educational_qualification_array));
        mEducationQualification = v.findViewById(R.id.educational_qualification);
        mEducationQualification.setOnTouchListener(this);
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, elements);

        mEduList = new ListPopupWindow(getActivity());
        mEduList.setAdapter(adapter);
        mEduList.setAnchorView(mEducationQualification);
        mEduList.setModal(true);
        mEduList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Writes the chosen label under the education key, then shows it and clears any
                // validation error left by an earlier failed submit.
                mQuestionAnswersViewModel.putAnswer("" + QuestionKey.EDUCATIONAL_QUALIFICATION.getKey(), elements.get(position));
                mEducationQualification.setText(elements.get(position));
                mEducationQualification.setError(null);
                mEduList.dismiss();
            }
        });
    }

    private void initEmploymentType(View v) {
        List<String> elements;

        // The purchase type picks which option list is shown; initMonthlyIncome uses the same
        // three-type test.
        final String type = GcPreferenceStore.getInstance().getPurchaseTypeCode();

        // Watch, buds and laptop purchases get the alternate employment list; every other type,
        // including a null type, gets the default list.
        if (PurchaseType.WEARABLE_WATCH.name().equals(type)
                || PurchaseType.WEARABLE_BUDS.name().equals(type)
                || PurchaseType.CE_LAPTOP.name().equals(type)) {
            elements = Arrays.asList(getResources().getStringArray(R.array.ss_qst1_employment_type_array_wearable_and_laptop));
        } else {
            elements = Arrays.asList(getResources().getStringArray(R.array.ss_qst1_employment_type_array));
        }

        mEmploymentType = v.findViewById(R.id.employment_type);
        mEmploymentType.setOnTouchListener(this);
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, elements);

        mEmpTypeList = new ListPopupWindow(getActivity());
        mEmpTypeList.setAdapter(adapter);
        mEmpTypeList.setAnchorView(mEmploymentType);
        mEmpTypeList.setModal(true);
        // The listener reads from this final reference, so a click maps its position into the same
        // list the adapter displays.
        final List<String> items = elements;
        mEmpTypeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mQuestionAnswersViewModel.putAnswer("" + QuestionKey.EMPLOYMENT_TYPE.getKey(), items.get(position));
                mEmploymentType.setText(items.get(position));
                mEmploymentType.setError(null);
                mEmpTypeList.dismiss();

            }
        });
    }

    private void initMonthlyIncome(View v) {
        // Captured as final because the click listener repeats the type test to choose the income
        // formula.
        final String type = GcPreferenceStore.getInstance().getPurchaseTypeCode();
        final List<String> elements;

        if (PurchaseType.WEARABLE_WATCH.name().equals(type)
                || PurchaseType.WEARABLE_BUDS.name().equals(type)
                || PurchaseType.CE_LAPTOP.name().equals(type)) {
            // The chosen list must stay aligned with the formula below, because the stored income
            // is computed from the clicked position, not parsed from the label.
            elements = Arrays.asList(getResources().getStringArray(R.array.ss_qst1_monthly_income_array_for_laptop_and_wearables));
        } else {
            elements = Arrays.asList(getResources().getStringArray(R.array.ss_qst1_monthly_income_array));
        }

        mMonthlyIncome = v.findViewById(R.id.monthly_income);
        mMonthlyIncome.setOnTouchListener(this);
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, elements);

        mMonthlyIncomeList = new ListPopupWindow(getActivity());
        mMonthlyIncomeList.setAdapter(adapter);
        mMonthlyIncomeList.setAnchorView(mMonthlyIncome);
        mMonthlyIncomeList.setModal(true);
        mMonthlyIncomeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Map the selected income bracket to the value sent as the answer
                int monthlyIncome;
                // For the three alternate types, position 0 gives 30000 and position n gives 30000
                // + n*10000. For example, position 2 gives 50000.
                if (PurchaseType.WEARABLE_WATCH.name().equals(type)
                        || PurchaseType.WEARABLE_BUDS.name().equals(type)
                        || PurchaseType.CE_LAPTOP.name().equals(type)) {
                    monthlyIncome = (position == 0) ? 30000 : 30000 + (position * 10000);
                } else {
                    // For every other type, position 0 gives 5000 and position n gives n*10000.
                    // For example, position 3 gives 30000; position 0 is special-cased because
                    // n*10000 would give 0.
                    monthlyIncome = (position == 0) ? 5000 : (position * 10000);
                }

                // The answer holds the computed number as a string, while the field shows the
                // clicked label.
                mQuestionAnswersViewModel.putAnswer("" + QuestionKey.AVG_MONTHLY_INCOME.getKey(), "" + monthlyIncome);
                mMonthlyIncome.setText(elements.get(position));
                mMonthlyIncome.setError(null);
                mMonthlyIncomeList.dismiss();
            }
        });
    }

    private void initResidentialStatus(View v) {
        // As with education, the chosen label is stored directly as the residence answer.
        final List<String> elements = Arrays.asList(getResources().getStringArray(R.array.ss_property_status));

        mResidentialStatus = v.findViewById(R.id.residential_status);
        mResidentialStatus.setOnTouchListener(this);
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, elements);

        mResidentialStatusList = new ListPopupWindow(getActivity());
        mResidentialStatusList.setAdapter(adapter);
        mResidentialStatusList.setAnchorView(mResidentialStatus);
        mResidentialStatusList.setModal(true);
        mResidentialStatusList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // uploadQuestionAnswersLocal writes this key again from the field text, so typed
                // or restored text wins at submit time.
                mQuestionAnswersViewModel.putAnswer("" + QuestionKey.RESIDENCE_TYPE.getKey(), elements.get(position));
                mResidentialStatus.setText(elements.get(position));
                mResidentialStatus.setError(null);
                mResidentialStatusList.dismiss();
            }
        });
    }

    public void initMockValues() {
    }

    private void initSubmitButton(View v) {
        // All validation and upload start from this button; the popups only change individual
        // answers.
        View submitButton = v.findViewById(R.id.v2flow_question_screen_next_button);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                attemptAnswersVerification();
            }
        });
    }

    private void initView(View v) {
        mCompanyNameViewGroup = v.findViewById(R.id.company_name_viewGroup);
        mCurrentDeviceModelViewGroup = v.findViewById(R.id.current_device_name_viewGroup);
        mCompanyName = v.findViewById(R.id.v2flow_companyName);
        mCurrentDeviceModel = v.findViewById(R.id.v2flow_current_device_model);
        mPinCode = v.findViewById(R.id.v2flow_pin_code);
        // Only the device-model NBFC code shows the device-model field; every other code,
        // including a null code, shows the company field.
        if ("PROTIUM".equals(NachDocumentManager.getInstance().getNbfcCode())) {
            mCompanyNameViewGroup.setVisibility(View.GONE);
            mCurrentDeviceModelViewGroup.setVisibility(View.VISIBLE);
        } else {
            mCompanyNameViewGroup.setVisibility(View.VISIBLE);
            mCurrentDeviceModelViewGroup.setVisibility(View.GONE);
        }
        // The four dropdown initialisers must run before initViewData, because they are what
        // assign the EditText fields it writes to.
        initEducationalQualification(v);
        initEmploymentType(v);
        initMonthlyIncome(v);
        initResidentialStatus(v);
        initSubmitButton(v);
        initViewData();
        initMockValues();
    }

    private void initViewData() {
        // Refills each field from answers already held by the presenter, such as ones copied from
        // custom fields in onCreate. Empty or missing answers leave the field's current text
        // untouched.
        String educationalQualification = mQuestionAnswersViewModel.getAnswer("" + QuestionKey.EDUCATIONAL_QUALIFICATION.getKey());
        if (!TextUtils.isEmpty(educationalQualification)) {
            mEducationQualification.setText(educationalQualification);
        }

        String employmentType = mQuestionAnswersViewModel.getAnswer("" + QuestionKey.EMPLOYMENT_TYPE.getKey());
        if (!TextUtils.isEmpty(employmentType)) {
            mEmploymentType.setText(employmentType);
        }

        // Whatever string is stored under the income key is shown as is; after a popup selection,
        // that is the computed number rather than the label.
        String monthlyIncome = mQuestionAnswersViewModel.getAnswer("" + QuestionKey.AVG_MONTHLY_INCOME.getKey());
        if (!TextUtils.isEmpty(monthlyIncome)) {
            mMonthlyIncome.setText(monthlyIncome);
        }

        String residentialStatus = mQuestionAnswersViewModel.getAnswer("" + QuestionKey.RESIDENCE_TYPE.getKey());
        if (!TextUtils.isEmpty(residentialStatus)) {
            mResidentialStatus.setText(residentialStatus);
        }

        // Company name and device model are restored only for the NBFC code that requires each one
        // in attemptAnswersVerification.
        if ("DMI".equals(NachDocumentManager.getInstance().getNbfcCode())) {
            String companyName = mQuestionAnswersViewModel.getAnswer("" + QuestionKey.COMPANY_NAME.getKey());
            if (!TextUtils.isEmpty(companyName)) {
                mCompanyName.setText(companyName);
            }
        }
        if ("PROTIUM".equals(NachDocumentManager.getInstance().getNbfcCode())) {
            String currentDeviceModel = mQuestionAnswersViewModel.getAnswer("" + QuestionKey.APPLICANT_CURRENT_DEVICE_MODEL.getKey());
            if (!TextUtils.isEmpty(currentDeviceModel)) {
                mCurrentDeviceModel.setText(currentDeviceModel);
            }
        }
    }

    /**
     * Observer for the answers-upload state. A null state is ignored, and statuses not listed fall
     * through without effect.
     */
    private void onPurchaseUiUpdate(ResourceState uw) {
        Logger.log(TAG, ": getPurchaseUIObservable:");
        if (uw != null) {
            Logger.log(TAG, ": getPurchaseUIObservable: status = " + uw.getStatus());

            switch (uw.getStatus()) {
                case IDLE:
                    showProgress(false);
                    break;
                case IN_PROGRESS:
                    showProgress(true);
                    break;
                // Navigation runs before the progress indicator is hidden.
                case SUCCESS:
                    handleUpdateQuestionsAnswersResult(true);
                    showProgress(false);
                    break;
                case ERROR:
                    showProgress(false);
                    showError(uw.getError(), false);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Observer for the resumed pending purchase. Only the first list element is examined, and it
     * is cast to PurchaseUIModelBase.
     */
    private void onPendingPurchaseUiUpdate(ResourceState<List<?>> uw) {
        Logger.log(TAG, ": getPendingIndividualPurchaseUIObservable:");

        if (uw != null) {
            Logger.log(TAG, ": getPendingIndividualPurchaseUIObservable: status = " + uw.getStatus());

            switch (uw.getStatus()) {
                case IN_PROGRESS:
                    showProgress(true);
                    break;
                case SUCCESS:
                    // A null or empty list, a null first element, or a null or false aggregator
                    // status all leave the flag as it was, which leads to the callback popup
                    // unless an earlier result already set it.
                    if (uw.getData() != null && !uw.getData().isEmpty()) {
                        if (uw.getData().get(0) != null) {
                            PurchaseUIModelBase purchaseUIModelBase = (PurchaseUIModelBase) uw.getData().get(0);
                            if (purchaseUIModelBase.getAcGatorStatus() != null && purchaseUIModelBase.getAcGatorStatus()) {
                                accountAggregatorStatus = true;
                            }
                        }
                    }
                    // With the aggregator status confirmed, upload runs directly, in the same
                    // sequence as handleContinue.
                    if (accountAggregatorStatus) {
                        resetState();
                        uploadQuestionAnswersLocal();
                        uploadQuestionAnswersToServer();
                    } else {
                        // Without confirmation, upload is deferred until the callback dialog calls
                        // handleContinue.
                        showAccountAggregatorCallBackPopup();
                    }
                    showProgress(false);
                    break;
                case ERROR:
                    showError(uw.getError(), false);
                    showProgress(false);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Reset the view model state to IDLE
     */
    private void resetState() {
        // Called before each upload so the status observers start from IDLE for the new request.
        mQuestionAnswersViewModel.resetStatesToIdle();
    }

    /**
     * Set the view model used for the questions.
     */
    private void setQuestionAnswersViewModel(PurchaseFlowPresenter viewModel) {
        // Injected from onCreate.
        mQuestionAnswersViewModel = viewModel;
    }

    private void showAccountAggregatorCallBackPopup() {

        // An existing dialog with the same tag is dismissed first, so a repeated pending-purchase
        // SUCCESS leaves a single callback dialog on screen.
        AccountAggregatorCallBackDialog accountAggregatorDialog = (AccountAggregatorCallBackDialog) getActivity()
                .getFragmentManager().findFragmentByTag(AccountAggregatorCallBackDialog.class.getName());
        if (accountAggregatorDialog != null) {
            Dialog dialog = accountAggregatorDialog.getDialog();
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        // Passes this fragment as the IAACallBackHandler; the dialog is non-cancelable, so it
        // closes only through its own actions.
        accountAggregatorDialog = AccountAggregatorCallBackDialog.getNewInstance(this);
        accountAggregatorDialog.setCancelable(false);
        accountAggregatorDialog.show(getFragmentManager(), AccountAggregatorCallBackDialog.class.getName());
    }

    private void showAccountAggregatorPopup() {

        AccountAggregatorDialog accountAggregatorDialog = (AccountAggregatorDialog) getActivity()
                .getFragmentManager().findFragmentByTag(AccountAggregatorDialog.class.getName());
        if (accountAggregatorDialog != null) {
            Dialog dialog = accountAggregatorDialog.getDialog();
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        // Informational, non-cancelable dialog built with only a message and an OK label;
        // onCreateView shows it only for the aggregator NBFC code.
        accountAggregatorDialog = AccountAggregatorDialog.getNewInstance(null, getString(R.string.aa_it_required_msg), getString(R.string.ok), null, null);
        accountAggregatorDialog.setCancelable(false);
        accountAggregatorDialog.show(getFragmentManager(), AccountAggregatorDialog.class.getName());
    }

    private void uploadQuestionAnswersLocal() {
        // Writes fixed values for questions this screen does not ask: "-1" for the three amount
        // answers, empty strings for several text answers, "yes" for the two yes/no answers, and
        // "Other" for industry type.
        mQuestionAnswersViewModel.putAnswer("" + QuestionKey.AVG_HOUSEHOLD_INCOME.getKey(), "-1");
        mQuestionAnswersViewModel.putAnswer("" + QuestionKey.AVG_EXPENSES_PER_MONTH.getKey(), "-1");
        mQuestionAnswersViewModel.putAnswer("" + QuestionKey.EMI_OTHER_LOANS.getKey(), "-1");
        mQuestionAnswersViewModel.putAnswer("" + QuestionKey.NUMBER_INCOME_DEPENDENTS.getKey(), "");
        mQuestionAnswersViewModel.putAnswer("" + QuestionKey.BANK_ACCOUNT_EXIST.getKey(), "yes");
        mQuestionAnswersViewModel.putAnswer("" + QuestionKey.AADHAAR_IS_CURRENT.getKey(), "yes");
        // Residence type is taken again from the visible field text, so a value restored by
        // initViewData is submitted even if the popup was never used.
        String currentResidentialStatus = mResidentialStatus.getText().toString();
        mQuestionAnswersViewModel.putAnswer("" + QuestionKey.RESIDENCE_TYPE.getKey(), currentResidentialStatus);
        mQuestionAnswersViewModel.putAnswer("" + QuestionKey.YEARS_OF_RESIDENCE.getKey(), "");
        // The initial device model comes from the preference store, not from any field on this
        // screen.
        String initialDeviceModel = GcPreferenceStore.getInstance().getInitialSelectedDeviceName();
        mQuestionAnswersViewModel.putAnswer("" + QuestionKey.INITIAL_DEVICE_MODEL.getKey(), initialDeviceModel);
        mQuestionAnswersViewModel.putAnswer("" + QuestionKey.EMPLOYMENT_STATUS.getKey(), "");
        mQuestionAnswersViewModel.putAnswer("" + QuestionKey.INDUSTRY_TYPE.getKey(), "Other");
        // The device-model NBFC code submits the device model; every other code submits the
        // company-name text, which may be empty when that code does not require it.
        if ("PROTIUM".equals(NachDocumentManager.getInstance().getNbfcCode())) {
            mQuestionAnswersViewModel.putAnswer("" + QuestionKey.APPLICANT_CURRENT_DEVICE_MODEL.getKey(), mCurrentDeviceModel.getText().toString());
        } else {
            mQuestionAnswersViewModel.putAnswer("" + QuestionKey.COMPANY_NAME.getKey(), mCompanyName.getText().toString());
        }
        mQuestionAnswersViewModel.putAnswer("" + QuestionKey.EMPLOYMENT_TITLE.getKey(), "");
        mQuestionAnswersViewModel.putAnswer("" + QuestionKey.COMPANY_TYPE.getKey(), "");
        // Submitted untrimmed, exactly as it passed the length check.
        mQuestionAnswersViewModel.putAnswer("" + QuestionKey.RESIDENCE_PINCODE.getKey(), mPinCode.getText().toString());
    }

    private void uploadQuestionAnswersToServer() {
        // Its result reaches onPurchaseUiUpdate through the answers state observed in initData.
        mQuestionAnswersViewModel.updatePurchaseAnswers();
    }

    @Override
    public void handleContinue() {
        // IAACallBackHandler entry point, reached from the dialog created in
        // showAccountAggregatorCallBackPopup; it runs the same upload sequence as the direct path.
        resetState();
        uploadQuestionAnswersLocal();
        uploadQuestionAnswersToServer();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity is cast to the enrollment activity and to BaseActivity elsewhere, so
        // it must be one of those types.
        mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((SamsungSureCustomerEnrollmentActivity) getActivity()).onProgressDone(1);
        // The presenter must exist before onCreateView runs initViewData and registers the popup
        // listeners.
        PurchaseFlowPresenter viewModel = ViewModelFactory2.getPurchaseFlowPresenter((BaseActivity) getActivity());
        setQuestionAnswersViewModel(viewModel);

        //preserving existing data
        HashMap<String, String> formData = NachDocumentManager.getInstance().getCustomFields();
        // Without stored custom fields, nothing is prefilled and the fields start empty unless the
        // presenter already holds answers.
        if (formData == null || formData.isEmpty()) {
            return;
        }
        for (Map.Entry<String, String> entry: formData.entrySet()) {
            // Entries are copied key for key into the presenter's answers, which initViewData then
            // shows.
            if (entry == null) {
                continue;
            }
            viewModel.putAnswer(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout must contain every view id looked up in initView and the init methods, or
        // findViewById returns null and the later calls fail.
        View v = inflater.inflate(R.layout.samsung_finance_question_fragment, container, false);
        ((BaseActivity) getActivity()).getSupportActionBar().setTitle(R.string.register_title);
        initView(v);
        // Starts both states at IDLE before initData attaches the observers, so they do not act on
        // a previous request's result.
        resetState();
        initData();
        // Shown on every view creation for the aggregator NBFC code.
        if ("DMI".equals(NachDocumentManager.getInstance().getNbfcCode())) {
            showAccountAggregatorPopup();
        }
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        OfferUtils.refreshView(getActivity());
        // Refills the fields on every resume, so answers changed elsewhere in the flow appear when
        // the user returns.
        initViewData();
        ScreenTracker.trackScreen(getActivity(), TAG);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Hides the keyboard whenever the fragment stops, as handleUpdateQuestionsAnswersResult
        // does before navigating.
        OfferUtils.hideKeyboard(getActivity());
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Registered only on the four dropdown fields; a finger-up on one of them opens its popup
        // instead of the soft keyboard.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            switch (v.getId()) {
                case R.id.monthly_income:
                    mMonthlyIncomeList.show();
                    break;
                case R.id.educational_qualification:
                    mEduList.show();
                    break;
                case R.id.employment_type:
                    mEmpTypeList.show();
                    break;
                case R.id.residential_status:
                    mResidentialStatusList.show();
                    break;
                default:
                    break;
            }
            // Consuming ACTION_UP stops the EditText's default handling of that touch, while
            // returning false for other actions leaves it in place.
            return true;
        }
        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs once the view has been created by onCreateView.
        OfferUtils.refreshView(getActivity());
    }
}
