/*
 * Shows a form of employment and personal questions, checks it, and sends the answers through a
 * shared PurchaseFlowPresenter. Each dropdown field opens a ListPopupWindow when touched. A pick
 * writes the value from one string array into the presenter and the label at the same index from a
 * paired array into the field, and initViewData maps stored answers back to labels. Picking the
 * unemployed employment status disables the job fields and relaxes the checks. On submit the
 * checks run, placeholder and entered answers are written into the presenter, and
 * updatePurchaseAnswers is called; a SUCCESS state observed from the presenter moves the flow to
 * its next step. The presenter is set in onCreate, before onCreateView builds the views, because
 * the popup handlers and initViewData write to it and read from it.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.demographics;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.ListPopupWindow;

import com.google.android.gms.common.util.DeviceProperties;
import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;
import com.samsung.android.sure.merchant.presentation.view.activity.SamsungSureCustomerEnrollmentActivity;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.BaseFragment;
import unnamed.BuildFlags;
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
 * A additional questions fragment containing all basic financial questions.
 */
public class VietnamAdditionalQuestionsFragment extends BaseFragment implements View.OnTouchListener {

    /**
     * Used as the log tag and as the screen name passed to ScreenTracker in onResume.
     */
    private static final String TAG = "AdditionalQuestionsV2Fragment";
    /**
     * Form fields. The dropdown answers are filled only through their popups, while company name
     * and monthly income take typed text.
     */
    private AppCompatEditText etEmploymentStatus, etEducationLevel, etMaritalStatus,
            etPeriodOfWorkYear, etPeriodOfWorkMonth, etPosition, etMonthlyIncome, etCompanyName, etNoOfChildren;
    /**
     * One popup per dropdown field, each anchored to its field and opened from onTouch.
     */
    private ListPopupWindow yearsPopup, monthsPopup, employmentStatusPopup, educationListPopup, maritalStatusListPopup, positionPopup
            , noOfChildrenListPopup;
    /**
     * Holds the answer map and the request state. It is set once in onCreate and used by the popup
     * handlers, initViewData and the upload methods, so none of them may run before onCreate.
     */
    private PurchaseFlowPresenter questionAnswersV2ViewModel;
    /**
     * Years of experience already converted to months (years times 12); added to experienceOnMonth
     * on submit.
     */
    private int experienceOnYears = 0;
    /**
     * Months of experience taken from the picked month entry; reset to 0 when the unemployed
     * status is picked.
     */
    private int experienceOnMonth = 0;
    private LinearLayoutCompat llPoweredByLogo;
    private RelativeLayout rlProspectId;
    private AppCompatImageView ivPartnerType;
    private TextView tvProspectId;
    /**
     * Read only by the children check in attemptAnswersVerification, where true would make that
     * field optional.
     */
    private boolean isEnabledSingle = false;
    /**
     * Set by restrictEmploymentStatus. When true, company name, position, monthly income and work
     * period are neither required nor read from their fields.
     */
    private boolean isEnabledUnemployed = false;

    /**
     * Checks the form when the submit button is pressed. Every check runs, so all failing fields
     * get an error at once. focusView keeps the last failing field in check order, so the work
     * period wins over income, income wins over employment status, and so on. The answers are
     * stored and sent only when nothing fails.
     */
    private void attemptAnswersVerification() {
        // Reset errors.

        boolean cancel = false;
        View focusView = null;

        // Clears errors left from an earlier attempt before the checks set them again.
        etCompanyName.setError(null);
        etEducationLevel.setError(null);
        etMaritalStatus.setError(null);
        etNoOfChildren.setError(null);
        etPosition.setError(null);
        etPeriodOfWorkYear.setError(null);

        // Store values at the time of the answersVerification attempt.
        String companyName = etCompanyName.getText().toString().trim();
        String monthlyIncome = etMonthlyIncome.getText().toString().trim();
        String educationLevel = etEducationLevel.getText().toString().trim();
        String maritalStatus = etMaritalStatus.getText().toString().trim();
        String noOfChildren = etNoOfChildren.getText().toString().trim();
        String position = etPosition.getText().toString().trim();
        // The year and month labels are joined, so the work period counts as given if either one
        // is picked.
        String periodOfWork = etPeriodOfWorkYear.getText().toString().trim()
                + etPeriodOfWorkMonth.getText().toString().trim();
        String employmentStatus = etEmploymentStatus.getText().toString().trim();

        // Check for a valid Company name.
        if (TextUtils.isEmpty(companyName) && !isEnabledUnemployed) {
            etCompanyName.setError(getString(R.string.error_field_required));
            focusView = etCompanyName;
            cancel = true;
        }

        if (TextUtils.isEmpty(educationLevel)) {
            etEducationLevel.setError(getString(R.string.error_field_required));
            focusView = etEducationLevel;
            cancel = true;
        }

        if (TextUtils.isEmpty(maritalStatus)) {
            etMaritalStatus.setError(getString(R.string.error_field_required));
            focusView = etMaritalStatus;
            cancel = true;
        }

        if (TextUtils.isEmpty(noOfChildren) && !isEnabledSingle) {
            etNoOfChildren.setError(getString(R.string.error_field_required));
            focusView = etNoOfChildren;
            cancel = true;
        }

        if (TextUtils.isEmpty(position) && !isEnabledUnemployed) {
            etPosition.setError(getString(R.string.error_field_required));
            focusView = etPosition;
            cancel = true;
        }

        if (TextUtils.isEmpty(employmentStatus)) {
            etEmploymentStatus.setError(getString(R.string.error_field_required));
            focusView = etEmploymentStatus;
            cancel = true;
        }

        // Check for a valid monthly income.
        if (TextUtils.isEmpty(monthlyIncome) && !isEnabledUnemployed) {
            etMonthlyIncome.setError(getString(R.string.error_field_required));
            focusView = etMonthlyIncome;
            cancel = true;
        } else if (!isEnabledUnemployed && monthlyIncome.replace(".", "").length() < 7) {
            etMonthlyIncome.setError(getString(R.string.text_monthly_income_should_be_more_than_7_digits));
            focusView = etMonthlyIncome;
            cancel = true;
        }

        //Check for valid Year Of Work
        if (TextUtils.isEmpty(periodOfWork) && !isEnabledUnemployed) {
            etPeriodOfWorkYear.setError(getString(R.string.error_field_required));
            focusView = etPeriodOfWorkYear;
            cancel = true;
        }


        // focusView is non-null whenever cancel is true, because every branch that sets cancel
        // also sets it.
        if (cancel) {
            // There was an error; don't attempt answersVerification and focus the last
            // checked form field with an error.
            focusView.requestFocus();
        } else {
            //uploadQuestionAnswer
            resetState();
            uploadQuestionAnswersLocal();
            uploadQuestionAnswersToServer();
        }
    }

    /**
     * Get new instance of fragment.
     */
    public static VietnamAdditionalQuestionsFragment getNewInstance() {
        // Holds no arguments; the presenter is obtained later in onCreate.
        return new VietnamAdditionalQuestionsFragment();
    }


    /**
     * Runs when the answers request reports SUCCESS. It hides the keyboard, marks progress step 2
     * done on the host activity and hands navigation to FlowNavigator. The boolean is only logged.
     * The host must be the enrollment activity, or the cast fails.
     */
    private void handleUpdateQuestionsAnswersResult(boolean questionAnswersUpdated) {

        Logger.debug(TAG, ": handleUpdateQuestionsAnswersResult: ="
                + questionAnswersUpdated);
        OfferUtils.hideKeyboard(getActivity());
        ((SamsungSureCustomerEnrollmentActivity) getActivity()).onProgressDone(2);

        FlowNavigator.getInstance().navigateToNextStep((BaseActivity) getActivity());
    }

    /**
     * Registers handlePurchaseUi as the observer of the request state, tied to this fragment's
     * lifecycle; without a presenter it only logs.
     */
    private void initData() {
        if (questionAnswersV2ViewModel == null) {

            Logger.error(TAG, ": initData:failed");
            return;
        }

        // Registration is skipped when the state already has any observer, so a recreated view
        // does not add a second handler. This also means no handler is added here if some other
        // observer is already present.
        if (!questionAnswersV2ViewModel.getAnswersState().hasObservers()) {

            questionAnswersV2ViewModel.getAnswersState()
                    .observe(this,
                            this::handlePurchaseUi);
        }
    }

    /**
     * Builds the education dropdown from two string arrays read in the same order. The UI-level
     * array supplies the labels and the other supplies the value stored as the answer, so both
     * arrays must have the same length and order.
     */
    private void initEducationalLevel(View rootView) {
        final List<String> educationLevelUiList = Arrays.asList(getResources().getStringArray(R.array.ss_qst1_educational_qualification_array_vietnam_ui_level));
        final List<String> educationLevelList = Arrays.asList(getResources().getStringArray(R.array.ss_qst1_educational_qualification_array_vietnam));
        etEducationLevel = (AppCompatEditText) rootView.findViewById(R.id.etEducationLevel);
        etEducationLevel.setOnTouchListener(this);

        educationListPopup = new ListPopupWindow(getActivity());
        educationListPopup.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, educationLevelUiList));
        educationListPopup.setAnchorView(etEducationLevel);
        educationListPopup.setModal(true);
        educationListPopup.setOnItemClickListener((parent, view, position, id) -> {
            // Stores the value at the picked index and shows the label at that same index.
            questionAnswersV2ViewModel.putAnswer(QuestionKey.EDUCATIONAL_QUALIFICATION.getKey() + "", educationLevelList.get(position));
            etEducationLevel.setText(educationLevelUiList.get(position));
            etEducationLevel.setError(null);
            educationListPopup.dismiss();
        });
    }

    /**
     * Employment status dropdown, built like the education one from a value array and a label
     * array matched by index.
     */
    private void initEmploymentStatus(View rootView) {
        final List<String> employmentStatusList = Arrays.asList(getResources().getStringArray(R.array.ss_qst1_employment_status_array_vietnam));
        final List<String> employmentStatusUiList = Arrays.asList(getResources().getStringArray(R.array.ss_qst1_employment_status_array_vietnam_ui_level));
        etEmploymentStatus = (AppCompatEditText) rootView.findViewById(R.id.etEmploymentStatus);
        etEmploymentStatus.setOnTouchListener(this);

        employmentStatusPopup = new ListPopupWindow(getActivity());
        employmentStatusPopup.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, employmentStatusUiList));
        employmentStatusPopup.setAnchorView(etEmploymentStatus);
        employmentStatusPopup.setModal(true);
        employmentStatusPopup.setOnItemClickListener((parent, view, position, id) -> {
            questionAnswersV2ViewModel.putAnswer(QuestionKey.EMPLOYMENT_STATUS.getKey() + "", employmentStatusList.get(position));
            etEmploymentStatus.setText(employmentStatusUiList.get(position));
            etEmploymentStatus.setError(null);
            // The entry at index 3 is handled as unemployed. Any other pick calls
            // restrictEmploymentStatus(false), which re-enables the job fields but does not refill
            // them.
            restrictEmploymentStatus(position == 3);
            employmentStatusPopup.dismiss();

        });
    }

    /**
     * Marital status dropdown. The labels come from a general array and the stored values from a
     * separate array, matched by index.
     */
    private void initMaritalStatus(View rootView) {
        final List<String> maritalStatusList = Arrays.asList(getResources().getStringArray(R.array.marital_status_array));
        final List<String> maritalStatusServerValueList = Arrays.asList(getResources().getStringArray(R.array.marital_status_array_vietnam));
        etMaritalStatus = (AppCompatEditText) rootView.findViewById(R.id.etMaritalStatus);
        etMaritalStatus.setOnTouchListener(this);

        maritalStatusListPopup = new ListPopupWindow(getActivity());
        maritalStatusListPopup.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, maritalStatusList));
        maritalStatusListPopup.setAnchorView(etMaritalStatus);
        maritalStatusListPopup.setModal(true);
        maritalStatusListPopup.setOnItemClickListener((parent, view, position, id) -> {
            questionAnswersV2ViewModel.putAnswer(QuestionKey.MARITAL_STATUS.getKey() + "", maritalStatusServerValueList.get(position));
            etMaritalStatus.setText(maritalStatusList.get(position));
            etMaritalStatus.setError(null);
            maritalStatusListPopup.dismiss();
        });
    }

    /**
     * Month dropdown. The stored answer is the 1-based position, while experienceOnMonth takes the
     * numeric text of the entry itself; initViewData uses both to restore the field.
     */
    private void initMonthsType(View root) {
        final List<String> monthTypeList = Arrays.asList(getResources().getStringArray(R.array.months_based_experience_list));
        etPeriodOfWorkMonth = (AppCompatEditText) root.findViewById(R.id.etPeriodOfWorkMonth);
        etPeriodOfWorkMonth.setOnTouchListener(this);

        monthsPopup = new ListPopupWindow(getActivity());
        // Fixed height in pixels, so the list scrolls inside the popup instead of sizing to its
        // content.
        monthsPopup.setHeight(850);
        monthsPopup.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, monthTypeList));
        monthsPopup.setAnchorView(etPeriodOfWorkMonth);
        monthsPopup.setModal(true);
        monthsPopup.setOnItemClickListener((parent, view, position, id) -> {
            // Position 2 is stored as "3"; initViewData subtracts 1 to find the entry again.
            questionAnswersV2ViewModel.putAnswer(QuestionKey.EXPERIENCE_MONTH.getKey() + "", (position + 1) + "");
            experienceOnMonth = Integer.parseInt(monthTypeList.get(position));
            // The first two entries get the singular word and later ones the plural.
            etPeriodOfWorkMonth.setText(monthTypeList.get(position) + " " + ((position > 1) ? getString(R.string.months_vn) : getString(R.string.month_vn)));
            etPeriodOfWorkMonth.setError(null);
            monthsPopup.dismiss();
        });
    }

    /**
     * Children dropdown. It has no separate value array, and the stored answer is the 1-based
     * position rather than the label.
     */
    private void initNoOfChildren(View rootView) {
        final List<String> noOfChildrenList = Arrays.asList(getResources().getStringArray(R.array.no_of_children_list));
        etNoOfChildren = (AppCompatEditText) rootView.findViewById(R.id.etNoOfChildren);
        etNoOfChildren.setOnTouchListener(this);
        noOfChildrenListPopup = new ListPopupWindow(getActivity());
        noOfChildrenListPopup.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, noOfChildrenList));
        noOfChildrenListPopup.setAnchorView(etNoOfChildren);
        noOfChildrenListPopup.setModal(true);
        noOfChildrenListPopup.setOnItemClickListener((parent, view, position, id) -> {
            questionAnswersV2ViewModel.putAnswer(QuestionKey.NUMBER_INCOME_DEPENDENTS.getKey() + "", (position + 1) + "");

            etNoOfChildren.setText(noOfChildrenList.get(position));
            etNoOfChildren.setError(null);
            noOfChildrenListPopup.dismiss();
        });
    }

    /**
     * Position dropdown, with paired label and value arrays as in the education dropdown.
     */
    private void initPositionType(View root) {
        final List<String> positionTypeList = Arrays.asList(getResources().getStringArray(R.array.ss_qst1_employment_type_array_vietnam));
        final List<String> positionTypeUiList = Arrays.asList(getResources().getStringArray(R.array.ss_qst1_employment_type_array_vietnam_ui_level));
        etPosition = (AppCompatEditText) root.findViewById(R.id.etPosition);
        etPosition.setOnTouchListener(this);
        positionPopup = new ListPopupWindow(getActivity());
        positionPopup.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, positionTypeUiList));
        positionPopup.setAnchorView(etPosition);
        positionPopup.setModal(true);
        positionPopup.setOnItemClickListener((parent, view, position, id) -> {
            questionAnswersV2ViewModel.putAnswer(QuestionKey.EMPLOYMENT_TITLE.getKey() + "", positionTypeList.get(position));
            etPosition.setText(positionTypeUiList.get(position));
            etPosition.setError(null);
            positionPopup.dismiss();
        });
    }

    /**
     * Submit only starts the checks; nothing is sent when a check fails.
     */
    private void initSubmitButton(View root) {
        final View submitBtn = root.findViewById(R.id.btnNext);
        submitBtn.setOnClickListener(view -> attemptAnswersVerification());
    }

    /**
     * Finds the views, sets up the income formatter and all popups, then fills the fields from
     * stored answers. initViewData must come last because it writes into fields that the init
     * methods above it find.
     */
    private void initView(View rootView) {


        etCompanyName = (AppCompatEditText) rootView.findViewById(R.id.etCompanyName);
        etPeriodOfWorkYear = (AppCompatEditText) rootView.findViewById(R.id.etPeriodOfWorkYear);
        etMonthlyIncome = (AppCompatEditText) rootView.findViewById(R.id.etMonthlyIncome);
        llPoweredByLogo = rootView.findViewById(R.id.llPoweredByLogo);
        rlProspectId = rootView.findViewById(R.id.rlProspectId);
        tvProspectId = rootView.findViewById(R.id.tvProspectId);
        ivPartnerType = rootView.findViewById(R.id.ivPartnerType);
        // On tablets the logo row is hidden.
        if (DeviceProperties.isTablet(getContext())) {
            llPoweredByLogo.setVisibility(View.GONE);
        }
        // Needs tvProspectId and rlProspectId, which are found just above.
        setProspectId();

        // Formats the income while the user types by grouping its digits with dots.
        etMonthlyIncome.addTextChangedListener(new TextWatcher() {
            // Guards against re-entry. setText below fires this watcher again, and while edit is
            // false the nested call returns before formatting a second time.
            boolean edit = true;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A lone leading zero is removed, so the amount never starts with 0. Clearing the
                // text fires the watcher again with empty text.
                if (editable.toString().length() == 1 && editable.toString().startsWith("0")) {
                    editable.clear();
                }
                // Formatting and the live length error run only when this build flag is on.
                if (BuildFlags.isEnabled) {
                    if (editable.toString().length() >= 7) {
                        if (!edit) {
                            return;
                        }
                        // Dots from earlier formatting become commas so that getCommaLessNumber
                        // can strip them.
                        String monthlyIncome = etMonthlyIncome.getText().toString().trim().replace(".", ",");
                        edit = false;
                        try {

                            // Example: "1.234.567" becomes "1,234,567", then "1234567", which
                            // parses to 1234567. "%,d" groups it by thousands, and the commas are
                            // turned into dots for display. A number above Integer.MAX_VALUE
                            // throws NumberFormatException, which is printed, and the text stays
                            // as it was.
                            int parsed = Integer.parseInt(getCommaLessNumber(monthlyIncome));
                            String formatted = String.format("%,d", parsed);
                            etMonthlyIncome.setText(formatted.replace(",", "."));
                        } catch (NumberFormatException e) {
                            System.out.println("NumberFormatException--->" + e);
                        }
                        // Keeps the cursor after the last digit once the text has been replaced.
                        etMonthlyIncome.setSelection(etMonthlyIncome.getText().toString().length());
                        edit = true;
                    } else {
                        // Below 7 characters the error shows while typing; submit repeats this
                        // check on the digits without dots.
                        etMonthlyIncome.setError(getString(R.string.text_monthly_income_should_be_more_than_7_digits));
                    }
                }
            }
        });
        ivPartnerType.setImageResource(NachDocumentManager.getInstance().getBankLogoResId());
        // Each init method finds its field and builds its popup. The unemployed handler in
        // initEmploymentStatus also uses fields found by other init methods, and all of them exist
        // before any pick can happen.
        initMaritalStatus(rootView);
        initNoOfChildren(rootView);
        initEducationalLevel(rootView);
        initEmploymentStatus(rootView);
        initPositionType(rootView);
        initYearsType(rootView);
        initMonthsType(rootView);
        initSubmitButton(rootView);
        initViewData();
    }

    /**
     * Maps stored answers back into the fields. For list answers it searches the value array
     * case-insensitively and shows the label at the matching index. A value that matches nothing
     * leaves the field unchanged. Called from initView and again on every onResume.
     */
    private void initViewData() {
        //Marital Status
        String maritialStatus = questionAnswersV2ViewModel.getAnswer(QuestionKey.MARITAL_STATUS.getKey() + "");
        final List<String> maritalStatusServerValueList = Arrays.asList(getResources().getStringArray(R.array.marital_status_array_vietnam));
        if (maritialStatus != null) {
            for (int index = 0; index < maritalStatusServerValueList.size(); index++) {
                if (maritialStatus.equalsIgnoreCase(maritalStatusServerValueList.get(index))) {
                    final List<String> maritalStatusList = Arrays.asList(getResources().getStringArray(R.array.marital_status_array));
                    if (!TextUtils.isEmpty(maritialStatus)) {
                        etMaritalStatus.setText(maritalStatusList.get(index));
                    }
                }
            }
        }
        //Employment Status
        String employmentStatus = questionAnswersV2ViewModel.getAnswer(QuestionKey.EMPLOYMENT_STATUS.getKey() + "");
        final List<String> employmentStatusServerValueList = Arrays.asList(getResources().getStringArray(R.array.ss_qst1_employment_status_array_vietnam));
        // The raw stored value is shown first and is replaced by its label only when it matches
        // the value array. An unknown value therefore stays visible as stored, and a null answer
        // empties the field.
        etEmploymentStatus.setText(employmentStatus);
        if (!TextUtils.isEmpty(employmentStatus)) {
            for (int index = 0; index < employmentStatusServerValueList.size(); index++) {
                if (employmentStatus.equalsIgnoreCase(employmentStatusServerValueList.get(index))) {
                    final List<String> employmentStatusUiList = Arrays.asList(getResources().getStringArray(R.array.ss_qst1_employment_status_array_vietnam_ui_level));
                    if (!TextUtils.isEmpty(employmentStatus)) {
                        etEmploymentStatus.setText(employmentStatusUiList.get(index));
                    }
                }
            }
        }
        //Number of Children

        String numberOfChildren = questionAnswersV2ViewModel.getAnswer(QuestionKey.NUMBER_INCOME_DEPENDENTS.getKey() + "");
        // The stored number is shown as it is, with no lookup in the children list.
        if (!TextUtils.isEmpty(numberOfChildren)) {
            etNoOfChildren.setText(numberOfChildren);
        }

        //Educational Qualification
        String educationalQualification = questionAnswersV2ViewModel.getAnswer(QuestionKey.EDUCATIONAL_QUALIFICATION.getKey() + "");
        if (educationalQualification != null) {
            final List<String> educationLevelServerValueList = Arrays.asList(getResources().getStringArray(R.array.ss_qst1_educational_qualification_array_vietnam));
            for (int index = 0; index < educationLevelServerValueList.size(); index++) {
                if (educationalQualification.equalsIgnoreCase(educationLevelServerValueList.get(index))) {
                    final List<String> educationLevelList = Arrays.asList(getResources().getStringArray(R.array.ss_qst1_educational_qualification_array_vietnam_ui_level));
                    if (!TextUtils.isEmpty(educationalQualification)) {
                        etEducationLevel.setText(educationLevelList.get(index));
                    }
                }
            }
        }

        //CompanyName
        String companyName = questionAnswersV2ViewModel.getAnswer(QuestionKey.COMPANY_NAME.getKey() + "");
        if (!TextUtils.isEmpty(companyName)) {
            etCompanyName.setText(companyName);
        }

        //Position
        String position = questionAnswersV2ViewModel.getAnswer(QuestionKey.EMPLOYMENT_TITLE.getKey() + "");
        if (position != null) {
            final List<String> positionTypeServerValueList = Arrays.asList(getResources().getStringArray(R.array.ss_qst1_employment_type_array_vietnam));
            for (int index = 0; index < positionTypeServerValueList.size(); index++) {
                if (position.equalsIgnoreCase(positionTypeServerValueList.get(index))) {
                    final List<String> positionTypeList = Arrays.asList(getResources().getStringArray(R.array.ss_qst1_employment_type_array_vietnam_ui_level));
                    if (!TextUtils.isEmpty(position)) {
                        etPosition.setText(positionTypeList.get(index));
                    }
                }
            }
        }

        //Period Of Work Year
        String exp_years = questionAnswersV2ViewModel.getAnswer(QuestionKey.EXPERIENCE_YEAR.getKey() + "");
        if (!TextUtils.isEmpty(exp_years)) {
            // The stored answer is the list index. The label is built from that index and a unit
            // word with no space between them. The value must be an integer string, or parseInt
            // throws.
            etPeriodOfWorkYear.setText(exp_years + ((Integer.parseInt(exp_years) > 1) ? getString(R.string.years_vn) : getString(R.string.year_vn)));
            final List<String> yearsList = Arrays.asList(getResources().getStringArray(R.array.years_based_experience_list));
            final int yearIndex = Integer.parseInt(exp_years);
            // The bounds check keeps an out-of-range index from throwing; experienceOnYears then
            // keeps its previous value. For example, if entry 2 reads "2+", the result is 24
            // months.
            if (yearIndex >= 0 && yearIndex < yearsList.size()) {
                experienceOnYears = Integer.parseInt(yearsList.get(yearIndex).replace("+", "")) * 12;
            }
        }

        //Period Of Work Month
        String exp_month = questionAnswersV2ViewModel.getAnswer(QuestionKey.EXPERIENCE_MONTH.getKey() + "");
        if (!TextUtils.isEmpty(exp_month)) {
            etPeriodOfWorkMonth.setText(exp_month + ((Integer.parseInt(exp_month) > 1) ? getString(R.string.months_vn) : getString(R.string.month_vn)));
            final List<String> monthTypeList = Arrays.asList(getResources().getStringArray(R.array.months_based_experience_list));
            // Stored months are 1-based, so "3" selects entry 2.
            final int monthIndex = Integer.parseInt(exp_month) - 1;
            if (monthIndex >= 0 && monthIndex < monthTypeList.size()) {
                experienceOnMonth = Integer.parseInt(monthTypeList.get(monthIndex));
            }
        }
    }

    /**
     * Years dropdown. The stored answer is the 0-based position, and experienceOnYears is the
     * entry's number, with any "+" removed, times 12.
     */
    private void initYearsType(View root) {
        final List<String> yearsList = Arrays.asList(getResources().getStringArray(R.array.years_based_experience_list));
        etPeriodOfWorkYear = (AppCompatEditText) root.findViewById(R.id.etPeriodOfWorkYear);
        etPeriodOfWorkYear.setOnTouchListener(this);
        yearsPopup = new ListPopupWindow(getActivity());
        yearsPopup.setHeight(850);
        yearsPopup.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, yearsList));
        yearsPopup.setAnchorView(etPeriodOfWorkYear);
        yearsPopup.setModal(true);
        yearsPopup.setOnItemClickListener((parent, view, position, id) -> {
            questionAnswersV2ViewModel.putAnswer(QuestionKey.EXPERIENCE_YEAR.getKey() + "", position + "");
            // Example: an entry "5+" gives 5 * 12 = 60 months. Entries must be whole numbers apart
            // from the "+", or parseInt throws.
            experienceOnYears = Integer.parseInt(yearsList.get(position).replace("+", "")) * 12;
            etPeriodOfWorkYear.setText(yearsList.get(position) + " " + ((position > 1) ? getString(R.string.years_vn) : getString(R.string.year_vn)));
            etPeriodOfWorkYear.setError(null);
            yearsPopup.dismiss();
        });
    }

    /**
     * Reacts to the request state. Progress shows only while IN_PROGRESS, SUCCESS moves on to the
     * next step, and ERROR shows the presenter's error. A null state is ignored.
     */
    private void handlePurchaseUi(final ResourceState resourceStateSStoreIntegritySsoState) {
        Logger.debug(TAG, ": getPurchaseUIObservable:");

        if (resourceStateSStoreIntegritySsoState == null) {
            return;
        }

        Logger.debug(TAG, ": getPurchaseUIObservable: status = "
                + resourceStateSStoreIntegritySsoState.getStatus());

        switch (resourceStateSStoreIntegritySsoState.getStatus()) {
            case IDLE:
                showProgress(false);
                break;
            case IN_PROGRESS:
                showProgress(true);
                break;
            case SUCCESS:
                handleUpdateQuestionsAnswersResult(true);
                showProgress(false);
                break;
            case ERROR:
                showProgress(false);
                showError(resourceStateSStoreIntegritySsoState.getError(), false);
                break;
        }
    }

    /**
     * Puts the presenter's request state back to idle; called before each submit and when the view
     * is created.
     */
    private void resetState() {
        questionAnswersV2ViewModel.resetStatesToIdle();
    }

    /**
     * Turns the job fields on or off for the unemployed status. Each field is disabled, made
     * unclickable and dimmed to 20% opacity, or restored to full; only position also loses
     * focusability.
     */
    private void restrictEmploymentStatus(boolean isUnEmpl) {
        etMonthlyIncome.setEnabled(!isUnEmpl);
        etMonthlyIncome.setAlpha(isUnEmpl ? 0.2f : 1.0f);
        etMonthlyIncome.setClickable(!isUnEmpl);
        etCompanyName.setEnabled(!isUnEmpl);
        etCompanyName.setAlpha(isUnEmpl ? 0.2f : 1.0f);
        etCompanyName.setClickable(!isUnEmpl);
        etPosition.setEnabled(!isUnEmpl);
        etPosition.setFocusable(!isUnEmpl);
        etPosition.setAlpha(isUnEmpl ? 0.2f : 1.0f);
        etPosition.setClickable(!isUnEmpl);
        etPeriodOfWorkYear.setEnabled(!isUnEmpl);
        etPeriodOfWorkYear.setAlpha(isUnEmpl ? 0.2f : 1.0f);
        etPeriodOfWorkYear.setClickable(!isUnEmpl);
        etPeriodOfWorkMonth.setEnabled(!isUnEmpl);
        etPeriodOfWorkMonth.setAlpha(isUnEmpl ? 0.2f : 1.0f);
        etPeriodOfWorkMonth.setClickable(!isUnEmpl);
        // Recorded here so that the checks and uploadQuestionAnswersLocal skip the disabled
        // fields.
        isEnabledUnemployed = isUnEmpl;
        // For unemployed, fixed answers replace the job answers, and the fields and experience
        // counters are cleared, so nothing entered earlier is kept. Switching back leaves them
        // empty.
        if (isUnEmpl) {

            //setting 0 as Average monthly income
            questionAnswersV2ViewModel.putAnswer(QuestionKey.AVG_MONTHLY_INCOME.getKey() + "", "0");
            //setting empty string as company name
            questionAnswersV2ViewModel.putAnswer(QuestionKey.COMPANY_NAME.getKey() + "", "");
            //setting empty string as position
            questionAnswersV2ViewModel.putAnswer(QuestionKey.EMPLOYMENT_TITLE.getKey() + "", "");
            //setting  0 as Period of Work
            questionAnswersV2ViewModel.putAnswer(QuestionKey.PERIOD_OF_WORK.getKey() + "", "0");

            experienceOnMonth = 0;
            experienceOnYears = 0;
            etMonthlyIncome.setText("");
            etCompanyName.setText("");
            etPosition.setText("");
            etPeriodOfWorkMonth.setText("");
            etPeriodOfWorkYear.setText("");

        }
    }

    private void setQuestionAnswersViewModel(PurchaseFlowPresenter questionAnswersV2ViewModel) {
        this.questionAnswersV2ViewModel = questionAnswersV2ViewModel;
    }

    /**
     * Fills the answer map before sending. Several keys this form does not ask about get fixed
     * placeholder values, then the typed and picked fields are added. Company name, income and
     * work period written here overwrite the values set by restrictEmploymentStatus.
     */
    private void uploadQuestionAnswersLocal() {

        //setting  -1 as Avg household income
        questionAnswersV2ViewModel.putAnswer(QuestionKey.AVG_HOUSEHOLD_INCOME.getKey() + "","-1");
        //setting  -1 as Avg expenses per month
        questionAnswersV2ViewModel.putAnswer(QuestionKey.AVG_EXPENSES_PER_MONTH.getKey() + "","-1");
        //setting  -1 as emi other loans
        questionAnswersV2ViewModel.putAnswer(QuestionKey.EMI_OTHER_LOANS.getKey() + "","-1");
        //setting  yes as bank account exist
        questionAnswersV2ViewModel.putAnswer(QuestionKey.BANK_ACCOUNT_EXIST.getKey() + "","yes");
        //setting  yes as aadhaar is current
        questionAnswersV2ViewModel.putAnswer(QuestionKey.AADHAAR_IS_CURRENT.getKey() + "","yes");
        //setting empty string as years of residence
        questionAnswersV2ViewModel.putAnswer(QuestionKey.YEARS_OF_RESIDENCE.getKey() + "","");

        //Setting current selected handset name
        String phoneName = GcPreferenceStore.getInstance().getInitialSelectedDeviceName();
        // The device name comes from GcPreferenceStore, not from this form.
        questionAnswersV2ViewModel.putAnswer(QuestionKey.INITIAL_DEVICE_MODEL.getKey() + "", phoneName);

        // These four keys get the localized unknown text.
        questionAnswersV2ViewModel.putAnswer(QuestionKey.RESIDENCE_TYPE.getKey() + "", getString(R.string.text_un_known));
        questionAnswersV2ViewModel.putAnswer(QuestionKey.EMPLOYMENT_TYPE.getKey() + "", getString(R.string.text_un_known));
        questionAnswersV2ViewModel.putAnswer(QuestionKey.COMPANY_TYPE.getKey() + "", getString(R.string.text_un_known));
        questionAnswersV2ViewModel.putAnswer(QuestionKey.INDUSTRY_TYPE.getKey() + "", getString(R.string.text_un_known));
        questionAnswersV2ViewModel.putAnswer(QuestionKey.COMPANY_NAME.getKey() + "", isEnabledUnemployed ? "" : etCompanyName.getText().toString().trim());
        questionAnswersV2ViewModel.putAnswer(QuestionKey.MOTHERS_NAME.getKey() + "", "");

        // Stored without the display dots, so "1.234.567" is saved as "1234567"; unemployed users
        // get "0".
        questionAnswersV2ViewModel.putAnswer(QuestionKey.AVG_MONTHLY_INCOME.getKey() + "", isEnabledUnemployed ? "0" : etMonthlyIncome.getText().toString().replace(".", ""));

        // Both terms are in months: picking "2" years and "3" months gives 24 + 3 = 27. Both
        // fields are set by the popups and restored from the stored answers in initViewData.
        final int totalExperienceInMonth = (experienceOnMonth + experienceOnYears);
        Logger.debug("totalExperienceInMonth", experienceOnMonth + "," + experienceOnYears);
        // Unemployed users always send "0", whatever the counters hold.
        questionAnswersV2ViewModel.putAnswer(QuestionKey.PERIOD_OF_WORK.getKey() + "", isEnabledUnemployed ? "0" : totalExperienceInMonth + "");
    }

    /**
     * Starts the update; its outcome arrives through the state observed in initData.
     */
    private void uploadQuestionAnswersToServer() {
        questionAnswersV2ViewModel.updatePurchaseAnswers();
    }

    /**
     * Joins the parts between commas: "1,234,567" gives "1234567". If nothing is left, as for ""
     * or ",,", it returns "0" so that parseInt still gets a number.
     */
    public String getCommaLessNumber(String s) {
        StringBuilder onlyinteger = new StringBuilder();
        String[] prospectID = s.trim().split(",");
        for (String aProspectID : prospectID) {
            onlyinteger.append(aProspectID);
        }
        return ((onlyinteger.length() == 0) ? "0" : onlyinteger.toString());
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Marks progress step 1 done on the host, gets the presenter for the host activity and copies
     * the custom fields from NachDocumentManager into the answers. The host must be the enrollment
     * activity and a BaseActivity, or the casts fail.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Mark the first progress step as done
        ((SamsungSureCustomerEnrollmentActivity) getActivity()).onProgressDone(1);
        PurchaseFlowPresenter purchaseFlowPresenter = ViewModelFactory2.getQuestionAnswersV2ViewModel((BaseActivity) getActivity());
        setQuestionAnswersViewModel(purchaseFlowPresenter);

        HashMap<String, String> customFields = NachDocumentManager.getInstance().getCustomFields();
        // A null or empty map adds nothing, and null entries are skipped.
        if (customFields != null && !customFields.isEmpty()) {
            for (Map.Entry<String, String> code : customFields.entrySet()) {
                if (code != null) {
                    purchaseFlowPresenter.putAnswer(code.getKey(), code.getValue());
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Sets the title, shows the second toolbar and the top progress bar at step 1, then builds
        // the form.
        final View rootView = inflater.inflate(R.layout.samsung_finance_vietnam_additional_question_fragment, container, false);
        ((BaseActivity) getActivity()).getSupportActionBar().setTitle(R.string.register_title);
        ((SamsungSureCustomerEnrollmentActivity) getActivity()).toolbar2.setVisibility(View.VISIBLE);
        ((SamsungSureCustomerEnrollmentActivity) getActivity()).showTopProgress();
        ((SamsungSureCustomerEnrollmentActivity) getActivity()).updateProgress(1, getActivity().getString(R.string.eligibility_check), getActivity().getString(R.string.employment_details));
        initView(rootView);

        // The reset runs before initData attaches the observer. If the state holder replays its
        // current value to a new observer, handlePurchaseUi sees IDLE rather than a SUCCESS from
        // an earlier submit, which would move the flow on again.
        resetState();


        initData();
        return rootView;
    }

    /**
     * Refills the fields from stored answers on every resume and reports the screen to
     * ScreenTracker.
     */
    @Override
    public void onResume() {
        super.onResume();
        OfferUtils.configureWindow(getActivity());
        initViewData();
        ScreenTracker.trackScreen(getActivity(), TAG);
    }

    @Override
    public void onStop() {
        super.onStop();
        // The keyboard is hidden whenever the fragment stops.
        OfferUtils.hideKeyboard(getActivity());
    }

    /**
     * Opens the popup of the touched dropdown field. Only ACTION_UP acts; other actions return
     * false, so the default touch handling still runs for them. Each case clears focus from the
     * company name field and hides the keyboard before showing its popup. Returning true consumes
     * the release, also for views that match no case.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {

        if (event.getAction() != MotionEvent.ACTION_UP) {
            return false;
        }
        switch (view.getId()) {
            case R.id.etPeriodOfWorkYear:
                etCompanyName.clearFocus();
                OfferUtils.hideKeyboard(getActivity());
                yearsPopup.show();
                break;
            case R.id.etPeriodOfWorkMonth:
                etCompanyName.clearFocus();
                OfferUtils.hideKeyboard(getActivity());
                monthsPopup.show();
                break;
            case R.id.etEmploymentStatus:
                etCompanyName.clearFocus();
                OfferUtils.hideKeyboard(getActivity());
                employmentStatusPopup.show();
                break;
            case R.id.etEducationLevel:
                etCompanyName.clearFocus();
                OfferUtils.hideKeyboard(getActivity());
                educationListPopup.show();
                break;
            case R.id.etMaritalStatus:
                etCompanyName.clearFocus();
                OfferUtils.hideKeyboard(getActivity());
                maritalStatusListPopup.show();
                break;
            case R.id.etNoOfChildren:
                etCompanyName.clearFocus();
                OfferUtils.hideKeyboard(getActivity());
                noOfChildrenListPopup.show();
                break;
            case R.id.etPosition:
                etCompanyName.clearFocus();
                OfferUtils.hideKeyboard(getActivity());
                positionPopup.show();
                break;
        }
        return true;
    }


    /**
     * Window configuration is applied here and again in onResume.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        OfferUtils.configureWindow(getActivity());
    }

    /**
     * Shows the current prospect ID in the formatted indication text, or hides the whole row when
     * none is stored.
     */
    public void setProspectId() {
        String prospectId = GcPreferenceStore.getInstance().getCurrentProspectId();

        if (!TextUtils.isEmpty(prospectId)) {
            tvProspectId.setText(String.format(getResources().getString(R.string.prospectid_indication), prospectId));
        } else {
            rlProspectId.setVisibility(View.GONE);
        }
    }
}
