/*
 * Collects a Thailand applicant's personal and employment answers during customer enrollment and
 * hands them to a shared PurchaseFlowPresenter. onCreate obtains the presenter and seeds it with
 * custom fields. onCreateView builds the form, where touching a choice field opens a
 * ListPopupWindow through onTouch and each pick writes a numeric code into the presenter. Stored
 * codes are turned back into labels when the view is created and on every resume. For the two
 * television purchase types the employment block is hidden and a telecom operator question is
 * required instead. On Next, the required fields are checked, computed and placeholder answers are
 * added, and the presenter sends them; its answers state then drives the spinner, error display
 * and navigation to the next step.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.demographics;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.ListPopupWindow;

import com.google.android.gms.common.util.DeviceProperties;
import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseType;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;
import com.samsung.android.sure.merchant.presentation.view.activity.SamsungSureCustomerEnrollmentActivity;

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
import unnamed.ScreenTracker;
import unnamed.ViewModelFactory2;

/**
 * The fragment is also the touch listener for every choice field, so onTouch picks which popup
 * opens from the touched view's id.
 */
public class AdditionalQuestionsThailandFragment extends BaseFragment implements View.OnTouchListener {
    private static final String TAG = "AdditionalQuestionsV2Fragment";

    /**
     * Shared store of answers, keyed by the string form of each QuestionKey key. It is set once in
     * onCreate, and every picker, the restore in initViewData and the upload read or write it.
     */
    private PurchaseFlowPresenter questionAnswersV2ViewModel;
    private RelativeLayout rlProspectId;
    private AppCompatEditText etMaritalStatus;
    private AppCompatEditText etNoOfChildren;
    private AppCompatEditText etResidenceType;
    private AppCompatEditText etEducationLevel;
    private AppCompatEditText etOccupationType;
    private AppCompatEditText etBusinessIndustryCode;
    private AppCompatEditText etMonthlyIncome;
    private AppCompatEditText etCompanyName;
    private AppCompatEditText etCompanyType;
    private AppCompatEditText etPosition;
    private AppCompatEditText etPeriodOfWorkYear;
    private AppCompatEditText etPeriodOfWorkMonth;

    private AppCompatImageView ivPartnerType;
    private LinearLayoutCompat llPositionAndPOW;
    private LinearLayoutCompat llOccupationType;
    private LinearLayoutCompat llCompanyName;
    private LinearLayoutCompat llCompanyType;
    private LinearLayoutCompat llPoweredByLogo;
    private TextView tvProspectId;
    private LinearLayoutCompat telecomLayout;
    private AppCompatEditText ettelecom;
    private ListPopupWindow educationListPopup;
    private ListPopupWindow maritalStatusListPopup;
    private ListPopupWindow noOfChildrenListPopup;
    private ListPopupWindow residentialTypesPopup;
    private ListPopupWindow occupationTypePopup;
    private ListPopupWindow businessIndustryCodePopup;
    private ListPopupWindow monthlyIncomeListPopup;
    private ListPopupWindow companyTypeListPopup;
    private ListPopupWindow positionPopup;
    private ListPopupWindow yearsPopup;
    private ListPopupWindow monthsPopup;
    private ListPopupWindow telcoPopup;
    /**
     * Work experience from the year picker, already converted to months. At upload it is added to
     * experienceOnMonth to form the PERIOD_OF_WORK answer.
     */
    private int experienceOnYears = 0;
    /**
     * Month part of work experience as picked or restored. For example, a pick of 3 here with 2
     * years gives a total of 24 + 3 = 27 months.
     */
    private int experienceOnMonth = 0;
    /**
     * True only for the two television purchase types and set in initView. It hides the employment
     * questions and makes the telecom question required.
     */
    private Boolean isTvGuard = false;

    /**
     * Validates the form on Next and, only when every required field has text, stores the final
     * answers and starts the upload. Checks run in a fixed order and each failing field gets an
     * error, so focus ends on the last failing field in that order.
     */
    private void attemptAnswersVerification() {
        // Errors from an earlier attempt are cleared first, so only fields still empty after this
        // pass keep a message.
        etResidenceType.setError(null);
        etMonthlyIncome.setError(null);
        etCompanyName.setError(null);
        etOccupationType.setError(null);
        etEducationLevel.setError(null);
        etMaritalStatus.setError(null);
        etNoOfChildren.setError(null);
        etBusinessIndustryCode.setError(null);
        etCompanyType.setError(null);
        etPosition.setError(null);
        etPeriodOfWorkYear.setError(null);

        // Checks use the displayed text, not the stored answer. Pickers set both together, and
        // initViewData restores the text from stored answers.
        String residentialType = etResidenceType.getText().toString().trim();
        String monthlyIncome = etMonthlyIncome.getText().toString().trim();
        String companyName = etCompanyName.getText().toString().trim();
        String educationLevel = etEducationLevel.getText().toString().trim();
        String maritalStatus = etMaritalStatus.getText().toString().trim();
        String noOfChildren = etNoOfChildren.getText(). toString().trim();
        String specialityTop = etResidenceType.getText().toString().trim();
        String occupationType = etOccupationType.getText().toString().trim();
        String businessIndustryCode = etBusinessIndustryCode.getText().toString().trim();
        String companyType = etCompanyType.getText().toString().trim();
        String position = etPosition.getText().toString().trim();
        String yearsOfWork = etPeriodOfWorkYear.getText().toString().trim();
        String monthsOfWork = etPeriodOfWorkMonth.getText().toString().trim();
        // Year and month texts are joined, so the period counts as filled if either part was
        // picked. For example, "" + "3 months" is not empty.
        String periodOfWork = yearsOfWork + monthsOfWork;
        // Telecom stays empty outside television mode, and its check below only runs in that mode,
        // so the field is never required there.
        String telecom = "";
        if(isTvGuard) {
            ettelecom.setError(null);
            telecom = ettelecom.getText().toString().trim();
        }
        // focusView is overwritten by each failing check, and cancel records that at least one
        // check failed.
        View focusView = null;
        boolean cancel = false;

        if (TextUtils.isEmpty(residentialType)) {
            etResidenceType.setError(getString(R.string.error_field_required));
            focusView = etResidenceType;
            cancel = true;
        }
        if (TextUtils.isEmpty(monthlyIncome)) {
            etMonthlyIncome.setError(getString(R.string.error_field_required));
            focusView = etMonthlyIncome;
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
        if (TextUtils.isEmpty(noOfChildren)) {
            etNoOfChildren.setError(getString(R.string.error_field_required));
            focusView = etNoOfChildren;
            cancel = true;
        }
        if (TextUtils.isEmpty(specialityTop)) {
            etResidenceType.setError(getString(R.string.error_field_required));
            focusView = etResidenceType;
            cancel = true;
        }
        // Employment fields are required only outside television mode. This matches
        // hideTVGuardNotRelatedFields, which hides those fields and blanks their answers in that
        // mode.
        if(!isTvGuard) {
            if (TextUtils.isEmpty(companyType)) {
                etCompanyType.setError(getString(R.string.error_field_required));
                focusView = etCompanyType;
                cancel = true;
            }
            if (TextUtils.isEmpty(companyName)) {
                etCompanyName.setError(getString(R.string.error_field_required));
                focusView = etCompanyName;
                cancel = true;
            }
            if (TextUtils.isEmpty(businessIndustryCode)) {
                etBusinessIndustryCode.setError(getString(R.string.error_field_required));
                focusView = etBusinessIndustryCode;
                cancel = true;
            }
            if (TextUtils.isEmpty(occupationType)) {
                etOccupationType.setError(getString(R.string.error_field_required));
                focusView = etOccupationType;
                cancel = true;
            }
            if (TextUtils.isEmpty(position)) {
                etPosition.setError(getString(R.string.error_field_required));
                focusView = etPosition;
                cancel = true;
            }
            if (TextUtils.isEmpty(periodOfWork)) {
                etPeriodOfWorkYear.setError(getString(R.string.error_field_required));
                focusView = etPeriodOfWorkYear;
                cancel = true;
            }
        }
        if (TextUtils.isEmpty(telecom) && isTvGuard) {
            ettelecom.setError(getString(R.string.error_field_required));
            focusView = ettelecom;
            cancel = true;
        }
        // On failure nothing is stored or sent. On success the state is set to idle first, then
        // the local answers are written so they are in the presenter before updatePurchaseAnswers
        // sends them.
        if (cancel) {
            focusView.requestFocus();
        } else {
            resetState();
            uploadQuestionAnswersLocal();
            uploadQuestionAnswersToServer();
        }
    }

    /**
     * Plain factory that passes no arguments; everything the fragment needs comes from the
     * presenter and singletons at creation.
     */
    public static AdditionalQuestionsThailandFragment getNewInstance() {
        final AdditionalQuestionsThailandFragment fragment = new AdditionalQuestionsThailandFragment();
        return fragment;
    }

    /**
     * Runs when the answers state reports SUCCESS; the flag is only logged. It clears offers,
     * marks enrollment progress step 2 as done and moves the flow to its next screen.
     */
    private void handleUpdateQuestionsAnswersResult(boolean result) {
        Logger.debug(TAG, ": handleUpdateQuestionsAnswersResult: =" + result);
        OfferUtils.resetOffers(getActivity());
        ((SamsungSureCustomerEnrollmentActivity)getActivity()).onProgressDone(2);
        FlowNavigator.getInstance().navigateNext((BaseActivity) getActivity());
    }

    private void hideKeyboard() {
        // Hides the soft keyboard for whichever view holds focus. With no focused view there is no
        // window token to use, so nothing happens.
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Television mode: hides the employment layouts and stores empty strings for the six
     * employment answers so no earlier picks carry into the upload. uploadQuestionAnswersLocal
     * later writes COMPANY_NAME and PERIOD_OF_WORK again from the fields.
     */
    private void hideTVGuardNotRelatedFields() {
        llOccupationType.setVisibility(View.GONE);
        llCompanyName.setVisibility(View.GONE);
        llPositionAndPOW.setVisibility(View.GONE);
        llCompanyType.setVisibility(View.GONE);
        questionAnswersV2ViewModel.putAnswer(String.valueOf(QuestionKey.COMPANY_NAME.getKey()), String.valueOf(""));
        questionAnswersV2ViewModel.putAnswer(String.valueOf(QuestionKey.COMPANY_TYPE.getKey()), String.valueOf(""));
        questionAnswersV2ViewModel.putAnswer(String.valueOf(QuestionKey.PERIOD_OF_WORK.getKey()), String.valueOf(""));
        questionAnswersV2ViewModel.putAnswer(String.valueOf(QuestionKey.INDUSTRY_TYPE.getKey()), String.valueOf(""));
        questionAnswersV2ViewModel.putAnswer(String.valueOf(QuestionKey.EMPLOYMENT_TYPE.getKey()), String.valueOf(""));
        questionAnswersV2ViewModel.putAnswer(String.valueOf(QuestionKey.EMPLOYMENT_TITLE.getKey()), String.valueOf(""));
    }

    /**
     * Sets up the industry picker in the pattern shared by the other choice fields. It looks up
     * the field, routes its touches to onTouch, and builds a modal popup anchored to it from a
     * string array resource.
     */
    private void initBusinessIndustryCodeType(@NonNull final View view) {
        hideKeyboard();
        final List<String> finalValues = Arrays.asList(getResources().getStringArray(R.array.thailand_business_industry_code_type_array));
        etBusinessIndustryCode = view.findViewById(R.id.etBusinessIndustryCode);
        etBusinessIndustryCode.setOnTouchListener(this);

        businessIndustryCodePopup = new ListPopupWindow(getActivity());
        // Fixed popup height in pixels, also used for the year and month pickers; the other popups
        // keep the default height.
        businessIndustryCodePopup.setHeight(850);
        businessIndustryCodePopup.setAdapter(new ArrayAdapter(getActivity(), android.R.layout.simple_list_item_1, finalValues));
        businessIndustryCodePopup.setAnchorView(etBusinessIndustryCode);
        businessIndustryCodePopup.setModal(true);
        businessIndustryCodePopup.setOnItemClickListener((parent, view12, position, id) -> {
            // Stores the 1-based index, so the first entry is saved as "1". updateViewData
            // subtracts 1 again when it restores the label.
            questionAnswersV2ViewModel.putAnswer(String.valueOf(QuestionKey.INDUSTRY_TYPE.getKey()), String.valueOf(position + 1));
            etBusinessIndustryCode.setText(finalValues.get(position));
            // Picking a value clears the required-field error set by attemptAnswersVerification.
            etBusinessIndustryCode.setError(null);
            businessIndustryCodePopup.dismiss();
        });
    }

    private void initCompanyType(@NonNull final View view) {
        hideKeyboard();
        final List<String> finalValues = Arrays.asList(getResources().getStringArray(R.array.thailand_company_type_array));
        etCompanyType = view.findViewById(R.id.etCompanyType);
        etCompanyType.setOnTouchListener(this);

        companyTypeListPopup = new ListPopupWindow(getActivity());
        companyTypeListPopup.setAdapter(new ArrayAdapter(getActivity(), android.R.layout.simple_list_item_1, finalValues));
        companyTypeListPopup.setAnchorView(etCompanyType);
        companyTypeListPopup.setModal(true);
        companyTypeListPopup.setOnItemClickListener((parent, view12, position, id) -> {
            // Company type code is the 1-based position in the company type array; the third
            // entry, for example, is saved as "3".
            questionAnswersV2ViewModel.putAnswer(String.valueOf(QuestionKey.COMPANY_TYPE.getKey()), String.valueOf(position + 1));
            etCompanyType.setText(finalValues.get(position));
            etCompanyType.setError(null);
            companyTypeListPopup.dismiss();
        });
    }

    /**
     * Connects the presenter's answers state to the UI. The observer is bound to this fragment,
     * and the hasObservers check stops a second one from being added when the view is created
     * again.
     */
    private void initData() {
        if(isTvGuard){
            hideTVGuardNotRelatedFields();
        }
        // Without a presenter there is nothing to observe, so the method logs and returns.
        if (questionAnswersV2ViewModel == null) {
            Logger.error(TAG, ": initData:failed");
            return;
        }

        // Observe purchase request state change.
        if (!questionAnswersV2ViewModel.getAnswersState().hasObservers()) {
            questionAnswersV2ViewModel.getAnswersState().observe(this, purchaseResourceState -> {
                Logger.debug(TAG, ": getPurchaseUIObservable:");
                if (purchaseResourceState != null) {
                    Logger.debug(TAG, ": getPurchaseUIObservable: status = " + purchaseResourceState.getStatus());

                    // IN_PROGRESS shows the spinner, ERROR hides it and shows the error, SUCCESS
                    // moves the flow on, and IDLE just hides the spinner. Any other status is
                    // ignored.
                    switch (purchaseResourceState.getStatus()) {
                        case IN_PROGRESS:
                            showProgress(true);

                            break;
                        case ERROR:
                            showProgress(false);
                            showError(purchaseResourceState.getError(), false);

                            break;
                        case SUCCESS:
                            handleUpdateQuestionsAnswersResult(true);
                            showProgress(false);

                            break;
                        case IDLE:
                            showProgress(false);

                            break;
                        default:

                            break;
                    }
                }
            });
        }
    }

    private void initEducationalLevel(@NonNull final View view) {
        hideKeyboard();
        final List<String> finalValues = Arrays.asList(getResources().getStringArray(R.array.ss_qst1_educational_qualification_array_thailand));
        etEducationLevel = view.findViewById(R.id.etEducationLevel);
        etEducationLevel.setOnTouchListener(this);

        educationListPopup = new ListPopupWindow(getActivity());
        educationListPopup.setAdapter(new ArrayAdapter(getActivity(), android.R.layout.simple_list_item_1, finalValues));
        educationListPopup.setAnchorView(etEducationLevel);
        educationListPopup.setModal(true);
        educationListPopup.setOnItemClickListener((parent, view12, position, id) -> {
            // Education picker stores position + 1 under EDUCATIONAL_QUALIFICATION.
            questionAnswersV2ViewModel.putAnswer(String.valueOf(QuestionKey.EDUCATIONAL_QUALIFICATION.getKey()), String.valueOf(position + 1));
            etEducationLevel.setText(finalValues.get(position));
            etEducationLevel.setError(null);
            educationListPopup.dismiss();
        });
    }

    private void initMaritalStatus(@NonNull final View view) {
        hideKeyboard();
        final List<String> finalValues = Arrays.asList(getResources().getStringArray(R.array.marital_status_array_thailand));
        etMaritalStatus = view.findViewById(R.id.etMaritalStatus);
        etMaritalStatus.setOnTouchListener(this);

        maritalStatusListPopup = new ListPopupWindow(getActivity());
        maritalStatusListPopup.setAdapter(new ArrayAdapter(getActivity(), android.R.layout.simple_list_item_1, finalValues));
        maritalStatusListPopup.setAnchorView(etMaritalStatus);
        maritalStatusListPopup.setModal(true);
        maritalStatusListPopup.setOnItemClickListener((parent, view12, position, id) -> {
            // Marital status picker stores position + 1 under MARITAL_STATUS.
            questionAnswersV2ViewModel.putAnswer(String.valueOf(QuestionKey.MARITAL_STATUS.getKey()), String.valueOf(position + 1));
            etMaritalStatus.setText(finalValues.get(position));
            etMaritalStatus.setError(null);
            maritalStatusListPopup.dismiss();
        });
    }

    private void initMonthlyIncome(@NonNull final View view) {
        hideKeyboard();
        final List<String> finalValues = Arrays.asList(getResources().getStringArray(R.array.ss_qst1_monthly_income_array_thailand));
        etMonthlyIncome = view.findViewById(R.id.etMonthlyIncome);
        etMonthlyIncome.setOnTouchListener(this);

        monthlyIncomeListPopup = new ListPopupWindow(getActivity());
        monthlyIncomeListPopup.setAdapter(new ArrayAdapter(getActivity(), android.R.layout.simple_list_item_1, finalValues));
        monthlyIncomeListPopup.setAnchorView(etMonthlyIncome);
        monthlyIncomeListPopup.setModal(true);
        monthlyIncomeListPopup.setOnItemClickListener((parent, view12, position, id) -> {
            // Stores the 1-based band index under AVG_MONTHLY_INCOME, not the amount shown in the
            // label.
            questionAnswersV2ViewModel.putAnswer(String.valueOf(QuestionKey.AVG_MONTHLY_INCOME.getKey()), String.valueOf(position + 1));
            etMonthlyIncome.setText(finalValues.get(position));
            etMonthlyIncome.setError(null);
            monthlyIncomeListPopup.dismiss();
        });
    }

    /**
     * Month part of work experience. Unlike most pickers, it also keeps the picked value as a
     * number in experienceOnMonth for the PERIOD_OF_WORK total.
     */
    private void initMonthsType(@NonNull final View view) {
        hideKeyboard();
        final List<String> finalValues = Arrays.asList(getResources().getStringArray(R.array.months_based_experience_list));
        etPeriodOfWorkMonth = view.findViewById(R.id.etPeriodOfWorkMonth);
        etPeriodOfWorkMonth.setOnTouchListener(this);

        monthsPopup = new ListPopupWindow(getActivity());
        monthsPopup.setHeight(850);
        monthsPopup.setAdapter(new ArrayAdapter(getActivity(), android.R.layout.simple_list_item_1, finalValues));
        monthsPopup.setAnchorView(etPeriodOfWorkMonth);
        monthsPopup.setModal(true);
        monthsPopup.setOnItemClickListener((parent, view12, position, id) -> {
            // Code is position + 1. initViewData restores the entry with months - 1, so a stored
            // "4" reads index 3.
            questionAnswersV2ViewModel.putAnswer(String.valueOf(QuestionKey.EXPERIENCE_MONTH.getKey()), String.valueOf(position + 1));
            // The label itself is parsed, so entries must be plain whole numbers; a non-numeric
            // entry throws NumberFormatException here.
            experienceOnMonth = Integer.parseInt(finalValues.get(position));
            // The suffix is chosen by index: above 1 uses months_vn, and index 0 or 1 uses
            // text_month.
            etPeriodOfWorkMonth.setText(finalValues.get(position) + " " +  getString(position > 1 ? R.string.months_vn : R.string.text_month));
            etPeriodOfWorkMonth.setError(null);
            monthsPopup.dismiss();
        });
    }

    private void initNoOfChildren(@NonNull final View view) {
        hideKeyboard();
        final List<String> finalValues = Arrays.asList(getResources().getStringArray(R.array.no_of_children_list_thailand));
        etNoOfChildren = view.findViewById(R.id.etNoOfChildren);
        etNoOfChildren.setOnTouchListener(this);

        noOfChildrenListPopup = new ListPopupWindow(getActivity());
        noOfChildrenListPopup.setAdapter(new ArrayAdapter(getActivity(), android.R.layout.simple_list_item_1, finalValues));
        noOfChildrenListPopup.setAnchorView(etNoOfChildren);
        noOfChildrenListPopup.setModal(true);
        noOfChildrenListPopup.setOnItemClickListener((parent, view12, position, id) -> {
            // Number of children is stored under NUMBER_INCOME_DEPENDENTS as position + 1.
            questionAnswersV2ViewModel.putAnswer(String.valueOf(QuestionKey.NUMBER_INCOME_DEPENDENTS.getKey()), String.valueOf(position + 1));
            etNoOfChildren.setText(finalValues.get(position));
            etNoOfChildren.setError(null);
            noOfChildrenListPopup.dismiss();
        });
    }

    private void initOccupationType(@NonNull final View view) {
        hideKeyboard();
        final List<String> finalValues = Arrays.asList(getResources().getStringArray(R.array.ss_qst1_employment_type_array_thailand));
        etOccupationType = view.findViewById(R.id.etOccupationType);
        etOccupationType.setOnTouchListener(this);

        occupationTypePopup = new ListPopupWindow(getActivity());
        occupationTypePopup.setAdapter(new ArrayAdapter(getActivity(), android.R.layout.simple_list_item_1, finalValues));
        occupationTypePopup.setAnchorView(etOccupationType);
        occupationTypePopup.setModal(true);
        occupationTypePopup.setOnItemClickListener((parent, view12, position, id) -> {
            // Stores position + 1 under EMPLOYMENT_TYPE, one of the answers that television mode
            // blanks.
            questionAnswersV2ViewModel.putAnswer(String.valueOf(QuestionKey.EMPLOYMENT_TYPE.getKey()), String.valueOf(position + 1));
            etOccupationType.setText(finalValues.get(position));
            etOccupationType.setError(null);
            occupationTypePopup.dismiss();
        });
    }

    private void initPositionType(@NonNull final View view) {
        hideKeyboard();
        final List<String> finalValues = Arrays.asList(getResources().getStringArray(R.array.thailand_position_type_code_array));
        etPosition = view.findViewById(R.id.etPosition);
        etPosition.setOnTouchListener(this);

        positionPopup = new ListPopupWindow(getActivity());
        positionPopup.setAdapter(new ArrayAdapter(getActivity(), android.R.layout.simple_list_item_1, finalValues));
        positionPopup.setAnchorView(etPosition);
        positionPopup.setModal(true);
        positionPopup.setOnItemClickListener((parent, view12, position, id) -> {
            // Position picker stores position + 1 under EMPLOYMENT_TITLE.
            questionAnswersV2ViewModel.putAnswer(String.valueOf(QuestionKey.EMPLOYMENT_TITLE.getKey()), String.valueOf(position + 1));
            etPosition.setText(finalValues.get(position));
            etPosition.setError(null);
            positionPopup.dismiss();
        });
    }

    private void initResidentialTypes(@NonNull final View view) {
        hideKeyboard();
        final List<String> finalValues = Arrays.asList(getResources().getStringArray(R.array.ss_property_status_thailand));
        etResidenceType = view.findViewById(R.id.etResidenceType);
        etResidenceType.setOnTouchListener(this);

        residentialTypesPopup = new ListPopupWindow(getActivity());
        residentialTypesPopup.setAdapter(new ArrayAdapter(getActivity(), android.R.layout.simple_list_item_1, finalValues));
        residentialTypesPopup.setAnchorView(etResidenceType);
        residentialTypesPopup.setModal(true);
        residentialTypesPopup.setOnItemClickListener((parent, view12, position, id) -> {
            // Residence picker stores position + 1 under RESIDENCE_TYPE.
            questionAnswersV2ViewModel.putAnswer(String.valueOf(QuestionKey.RESIDENCE_TYPE.getKey()), String.valueOf(position + 1));
            etResidenceType.setText(finalValues.get(position));
            etResidenceType.setError(null);
            residentialTypesPopup.dismiss();
        });
    }

    private void initSubmitButton(@NonNull final View view) {
        //Add next button click listener
        view.findViewById(R.id.btnNext).setOnClickListener(view1 -> {
            // Next only triggers validation; storing and sending happen inside
            // attemptAnswersVerification.
            attemptAnswersVerification();
        });
    }

    /**
     * The telecom question exists only in television mode, where the field gets its popup and
     * touch routing. Otherwise the layout is hidden and ettelecom and telcoPopup stay null, and
     * onTouch never receives that id because no listener was attached.
     */
    private void initTelecomoperator(@NonNull final View view){
        telecomLayout = view.findViewById(R.id.telecomLayout);
        if(isTvGuard) {
            telecomLayout.setVisibility(View.VISIBLE);
            final List<String> finalValues = Arrays.asList(getResources().getStringArray(R.array.telecom_name));
            ettelecom = view.findViewById(R.id.ettelecom);
            ettelecom.setOnTouchListener(this);

            telcoPopup = new ListPopupWindow(getActivity());
            telcoPopup.setAdapter(new ArrayAdapter(getActivity(), android.R.layout.simple_list_item_1, finalValues));
            telcoPopup.setAnchorView(ettelecom);
            telcoPopup.setModal(true);
            telcoPopup.setOnItemClickListener((parent, view12, position, id) -> {
                final String selectedTelco = finalValues.get(position);
                // The stored telecom value is position + 1, like the other pickers, and
                // initViewData later parses that string back through updateViewData.
                questionAnswersV2ViewModel.putAnswer(String.valueOf(QuestionKey.TELECOM_OPERATOR.getKey()), String.valueOf(position + 1));
                ettelecom.setText(finalValues.get(position));
                ettelecom.setError(null);
                telcoPopup.dismiss();
            });
        }else{
            telecomLayout.setVisibility(View.GONE);
            // Outside television mode the telecom answer is still filled, with "-1", so the key
            // carries a value into the upload.
            questionAnswersV2ViewModel.putAnswer(String.valueOf(QuestionKey.TELECOM_OPERATOR.getKey()), String.valueOf("-1"));
        }
    }

    /**
     * Builds the form. isTvGuard must be set before the init calls, because initTelecomoperator
     * and initViewData branch on it. initViewData must come after every picker, because it writes
     * into the fields they look up.
     */
    private void initView(@NonNull final View view) {
        etCompanyName = view.findViewById(R.id.etCompanyName);
        etPeriodOfWorkYear = view.findViewById(R.id.etPeriodOfWorkYear);
        llOccupationType = view.findViewById(R.id.llOccupationType);
        llCompanyName = view.findViewById(R.id.llCompanyName);
        llPositionAndPOW = view.findViewById(R.id.llPositionAndPOW);
        llCompanyType = view.findViewById(R.id.llCompanyType);
        // Read from NachDocumentManager each time the view is built, so a new view follows the
        // current purchase type.
        isTvGuard = NachDocumentManager.getInstance().getPurchaseType() == PurchaseType.CE_TELEVISION_SECURE
                || NachDocumentManager.getInstance().getPurchaseType() == PurchaseType.CE_TELEVISION;

        initMaritalStatus(view);
        initNoOfChildren(view);
        initResidentialTypes(view);
        initEducationalLevel(view);
        initOccupationType(view);
        initBusinessIndustryCodeType(view);
        initMonthlyIncome(view);
        initCompanyType(view);
        initPositionType(view);
        initYearsType(view);
        initMonthsType(view);
        initTelecomoperator(view);
        initSubmitButton(view);
        initViewData();

        llPoweredByLogo = view.findViewById(R.id.llPoweredByLogo);
        rlProspectId = view.findViewById(R.id.rlProspectId);
        tvProspectId = view.findViewById(R.id.tvProspectId);
        ivPartnerType = view.findViewById(R.id.ivPartnerType);

        // Tablets hide the powered-by logo.
        if (DeviceProperties.isTablet(getContext())) {
            llPoweredByLogo.setVisibility(View.GONE);
        }
        // setProspectId needs tvProspectId and rlProspectId, which are looked up just above.
        setProspectId();
        ivPartnerType.setImageResource(NachDocumentManager.getInstance().getBankLogoResId());
    }

    /**
     * Restores field labels from stored answers on view creation and on each resume. Most answers
     * are 1-based codes turned back into labels by updateViewData. Company name is stored as text,
     * and years and months also rebuild the experience counters.
     */
    private void initViewData() {
        String maritalStatus = questionAnswersV2ViewModel.getAnswer(String.valueOf(QuestionKey.MARITAL_STATUS.getKey()));
        if (!TextUtils.isEmpty(maritalStatus)) {
            List<String> finalValues = Arrays.asList(getResources().getStringArray(R.array.marital_status_array_thailand));
            // Integer.parseInt throws on a stored value that is not a number, so every picker
            // answer read here must be a numeric string.
            updateViewData(etMaritalStatus, finalValues, Integer.parseInt(maritalStatus));
        }

        String noOfChildren = questionAnswersV2ViewModel.getAnswer(String.valueOf(QuestionKey.NUMBER_INCOME_DEPENDENTS.getKey()));
        if (!TextUtils.isEmpty(noOfChildren)) {
            List<String> finalValues = Arrays.asList(getResources().getStringArray(R.array.no_of_children_list_thailand));
            updateViewData(etNoOfChildren, finalValues, Integer.parseInt(noOfChildren));
        }

        String residenceType = questionAnswersV2ViewModel.getAnswer(String.valueOf(QuestionKey.RESIDENCE_TYPE.getKey()));
        if (!TextUtils.isEmpty(residenceType)) {
            List<String> finalValues = Arrays.asList(getResources().getStringArray(R.array.ss_property_status_thailand));
            updateViewData(etResidenceType, finalValues, Integer.parseInt(residenceType));
        }

        String educationLevel = questionAnswersV2ViewModel.getAnswer(String.valueOf(QuestionKey.EDUCATIONAL_QUALIFICATION.getKey()));
        if (!TextUtils.isEmpty(educationLevel)) {
            List<String> finalValues = Arrays.asList(getResources().getStringArray(R.array.ss_qst1_educational_qualification_array_thailand));
            updateViewData(etEducationLevel, finalValues, Integer.parseInt(educationLevel));
        }

        String industryType = questionAnswersV2ViewModel.getAnswer(String.valueOf(QuestionKey.INDUSTRY_TYPE.getKey()));
        if (!TextUtils.isEmpty(industryType)) {
            List<String> finalValues = Arrays.asList(getResources().getStringArray(R.array.thailand_business_industry_code_type_array));
            updateViewData(etBusinessIndustryCode, finalValues, Integer.parseInt(industryType));
        }

        String employmentType = questionAnswersV2ViewModel.getAnswer(String.valueOf(QuestionKey.EMPLOYMENT_TYPE.getKey()));
        if (!TextUtils.isEmpty(employmentType)) {
            List<String> finalValues = Arrays.asList(getResources().getStringArray(R.array.ss_qst1_employment_type_array_thailand));
            updateViewData(etOccupationType, finalValues, Integer.parseInt(employmentType));
        }

        String monthlyIncome = questionAnswersV2ViewModel.getAnswer(String.valueOf(QuestionKey.AVG_MONTHLY_INCOME.getKey()));
        if (!TextUtils.isEmpty(monthlyIncome)) {
            List<String> finalValues = Arrays.asList(getResources().getStringArray(R.array.ss_qst1_monthly_income_array_thailand));
            updateViewData(etMonthlyIncome, finalValues, Integer.parseInt(monthlyIncome));
        }

        String companyName = questionAnswersV2ViewModel.getAnswer(String.valueOf(QuestionKey.COMPANY_NAME.getKey()));
        if (!TextUtils.isEmpty(companyName)) {
            // Company name is free text, so it is shown as stored without any array lookup.
            etCompanyName.setText(companyName);
        }

        String position = questionAnswersV2ViewModel.getAnswer(String.valueOf(QuestionKey.EMPLOYMENT_TITLE.getKey()));
        if (!TextUtils.isEmpty(position)) {
            List<String> finalValues = Arrays.asList(getResources().getStringArray(R.array.thailand_position_type_code_array));
            updateViewData(etPosition, finalValues, Integer.parseInt(position));
        }

        String years = questionAnswersV2ViewModel.getAnswer(String.valueOf(QuestionKey.EXPERIENCE_YEAR.getKey()));
        if (!TextUtils.isEmpty(years)) {
            // Year answers are 0-based indexes, so the label shows the stored index and the plural
            // suffix is chosen when it is above 1.
            String experienceText = years + " " +  getString(Integer.parseInt(years) > 1 ? R.string.years_in_dmi : R.string.year_in_dmi);
            etPeriodOfWorkYear.setText(experienceText);
            List<String> yearValues = Arrays.asList(getResources().getStringArray(R.array.years_based_experience_list));
            // The entry is read at the stored index with no - 1, and a trailing "+" is dropped.
            // For example, stored "2" reads yearValues.get(2); an entry "5" gives 60 months, and
            // an entry "10+" would give 120.
            experienceOnYears = Integer.parseInt(yearValues.get(Integer.parseInt(years)).replace("+", "")) * 12;
        }

        String months = questionAnswersV2ViewModel.getAnswer(String.valueOf(QuestionKey.EXPERIENCE_MONTH.getKey()));
        if (!TextUtils.isEmpty(months)) {
            // Plural suffix is text_months when the stored code is above 1, else text_month. The
            // text shows the stored code, not the array entry.
            String experienceText = months + " " +  getString(Integer.parseInt(months) > 1 ? R.string.text_months : R.string.text_month);
            etPeriodOfWorkMonth.setText(experienceText);
            List<String> monthValues = Arrays.asList(getResources().getStringArray(R.array.months_based_experience_list));
            // Stored month code n maps back to entry n - 1, matching the position + 1 written by
            // the month picker.
            experienceOnMonth = Integer.parseInt(monthValues.get(Integer.parseInt(months) - 1));
        }

        // Only read in television mode, where ettelecom has been looked up.
        if(isTvGuard) {
            String telecom = questionAnswersV2ViewModel.getAnswer(String.valueOf(QuestionKey.TELECOM_OPERATOR.getKey()));
            if (!TextUtils.isEmpty(telecom)) {
                List<String> finalValues = Arrays.asList(getResources().getStringArray(R.array.telecom_name));
                updateViewData(ettelecom, finalValues, Integer.parseInt(telecom));
            }
        }
    }

    /**
     * Year picker. It stores the 0-based index rather than position + 1, and keeps the years
     * converted to months in experienceOnYears.
     */
    private void initYearsType(@NonNull final View view) {
        hideKeyboard();
        final List<String> finalValues = Arrays.asList(getResources().getStringArray(R.array.years_based_experience_list));
        etPeriodOfWorkYear = view.findViewById(R.id.etPeriodOfWorkYear);
        etPeriodOfWorkYear.setOnTouchListener(this);

        yearsPopup = new ListPopupWindow(getActivity());
        yearsPopup.setHeight(850);
        yearsPopup.setAdapter(new ArrayAdapter(getActivity(), android.R.layout.simple_list_item_1, finalValues));
        yearsPopup.setAnchorView(etPeriodOfWorkYear);
        yearsPopup.setModal(true);
        yearsPopup.setOnItemClickListener((parent, view12, position, id) -> {
            // Stored as position, not position + 1; initViewData reads it back at the same index.
            questionAnswersV2ViewModel.putAnswer(String.valueOf(QuestionKey.EXPERIENCE_YEAR.getKey()), String.valueOf(position));
            experienceOnYears = Integer.parseInt(finalValues.get(position).replace("+", "")) * 12; //Years converted to months
            // The suffix is chosen by index: above 1 uses years_in_dmi, otherwise year_in_dmi.
            etPeriodOfWorkYear.setText(finalValues.get(position) + " " +  getString(position > 1 ? R.string.years_in_dmi : R.string.year_in_dmi));
            etPeriodOfWorkYear.setError(null);
            yearsPopup.dismiss();
        });
    }


    /**
     * Sets the presenter's states back to idle. It is called before observing in onCreateView and
     * before each upload, so the observer starts from idle rather than an earlier result.
     */
    private void resetState() {
        questionAnswersV2ViewModel.resetStatesToIdle();
    }

    private void setQuestionAnswersViewModel(@NonNull final PurchaseFlowPresenter questionAnswersViewModel) {
        // Only called from onCreate; all other methods assume this field has been set by then.
        questionAnswersV2ViewModel = questionAnswersViewModel;
    }

    /**
     * Maps a 1-based code to its label; for example, code 3 in a list of five shows values.get(2).
     * A code larger than the list size leaves the field text unchanged.
     */
    private void updateViewData(AppCompatEditText editText, List<String> values, int answerValue) {
        if(answerValue <= values.size())
            editText.setText(values.get(answerValue-1));
    }

    //Save questions answers data locally, before performing final update of product
    private void uploadQuestionAnswersLocal() {
        //Add dummy values for rest of the questions.

        questionAnswersV2ViewModel.putAnswer(String.valueOf(QuestionKey.AVG_HOUSEHOLD_INCOME.getKey()),
                String.valueOf("-1"));
        // Questions not asked on this screen get fixed placeholder answers, so each of these keys
        // has a value at upload.
        questionAnswersV2ViewModel.putAnswer(String.valueOf(QuestionKey.AVG_EXPENSES_PER_MONTH.getKey()),
                String.valueOf("-1"));
        questionAnswersV2ViewModel.putAnswer(String.valueOf(QuestionKey.EMI_OTHER_LOANS.getKey()),
                String.valueOf("-1"));
        questionAnswersV2ViewModel.putAnswer(String.valueOf(QuestionKey.BANK_ACCOUNT_EXIST.getKey()),
                "yes");
        questionAnswersV2ViewModel.putAnswer(String.valueOf(QuestionKey.AADHAAR_IS_CURRENT.getKey()),
                "yes");
        questionAnswersV2ViewModel.putAnswer(String.valueOf(QuestionKey.YEARS_OF_RESIDENCE.getKey()),
                String.valueOf(""));

        // Device model picked earlier in the flow, read from preferences.
        String initialSelectedDeviceModel = GcPreferenceStore.getInstance().getInitialSelectedDeviceName();

        questionAnswersV2ViewModel.putAnswer(String.valueOf(QuestionKey.INITIAL_DEVICE_MODEL.getKey()),
                initialSelectedDeviceModel);
        questionAnswersV2ViewModel.putAnswer(String.valueOf(QuestionKey.EMPLOYMENT_STATUS.getKey()),
                String.valueOf(""));
        // Company name is typed text rather than a picker code, so it is copied from the field at
        // submit time.
        questionAnswersV2ViewModel.putAnswer(String.valueOf(QuestionKey.COMPANY_NAME.getKey()),
                etCompanyName.getText().toString().trim());

        // Total work experience in months; for example, 2 years (24) plus 3 months gives "27".
        // Both parts start at 0, so an unpicked part adds nothing.
        int totalExperienceInMonth = experienceOnMonth + experienceOnYears;
        Logger.debug("totalExperienceInMonth", experienceOnMonth + "," + experienceOnYears);
        questionAnswersV2ViewModel.putAnswer(String.valueOf(QuestionKey.PERIOD_OF_WORK.getKey()),
                String.valueOf(totalExperienceInMonth));
    }

    // Send entered questions answers data to server.
    private void uploadQuestionAnswersToServer() {
        // Starts the send. Its outcome comes back through the answers state observed in initData,
        // which shows progress or an error, or moves on.
        questionAnswersV2ViewModel.updatePurchaseAnswers();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Runs before onCreateView, so the presenter is set before initView reads answers from it. It
     * marks progress step 1, then copies any custom fields from NachDocumentManager into the
     * answers under their own keys. A null or empty map adds nothing, and null entries are
     * skipped.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((SamsungSureCustomerEnrollmentActivity)getActivity()).onProgressDone(1);
        final PurchaseFlowPresenter questionAnswersViewModel = ViewModelFactory2.getQuestionAnswersV2ViewModel((BaseActivity) getActivity());
        setQuestionAnswersViewModel(questionAnswersViewModel);

        HashMap<String, String> customFields = NachDocumentManager.getInstance().getCustomFields();
        if(customFields != null && !customFields.isEmpty()) {
            for (Map.Entry<String, String> entry : customFields.entrySet()) {
                if(entry != null){
                    questionAnswersViewModel.putAnswer(entry.getKey(), entry.getValue());
                }
            }
        }
    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Sets the toolbar title and progress header, then builds the form, resets the state to
        // idle and only then observes it, so the observer starts from idle.
        final View view = inflater.inflate(R.layout.samsung_finance_thailand_question_fragment, container, false);
        ((BaseActivity) getActivity()).getSupportActionBar().setTitle(R.string.register_title);
        ((SamsungSureCustomerEnrollmentActivity)getActivity()).toolbar2.setVisibility(View.VISIBLE);
        ((SamsungSureCustomerEnrollmentActivity)getActivity()).showTopProgress();
        ((SamsungSureCustomerEnrollmentActivity)getActivity()).updateProgress(1, getActivity().getString(R.string.eligibility_check), getActivity().getString(R.string.employment_details));
        initView(view);
        resetState();
        initData();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Offers are refreshed on resume and cleared on stop. Fields are refilled from stored
        // answers, so returning to this screen shows the saved picks.
        OfferUtils.refreshOffers(getActivity());
        initViewData();
        ScreenTracker.trackScreen(getActivity(), TAG);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Offers are cleared when the screen stops, pairing with the refresh in onResume.
        OfferUtils.resetOffers(getActivity());
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only the finger-up event opens a popup. Returning true consumes every up event, while
        // other actions return false so the field still handles down and move events itself.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            switch (v.getId()) {
                case R.id.etMaritalStatus:
                    maritalStatusListPopup.show();
                    break;
                case R.id.etNoOfChildren:
                    noOfChildrenListPopup.show();
                    break;
                case R.id.etResidenceType:
                    residentialTypesPopup.show();
                    break;
                case R.id.etEducationLevel:
                    educationListPopup.show();
                    break;
                case R.id.etBusinessIndustryCode:
                    businessIndustryCodePopup.show();
                    break;
                case R.id.etOccupationType:
                    occupationTypePopup.show();
                    break;
                case R.id.etMonthlyIncome:
                    monthlyIncomeListPopup.show();
                    break;
                case R.id.etPosition:
                    positionPopup.show();
                    break;
                case R.id.etPeriodOfWorkYear:
                    yearsPopup.show();
                    break;
                case R.id.etPeriodOfWorkMonth:
                    monthsPopup.show();
                    break;
                case R.id.ettelecom:
                    telcoPopup.show();
                    break;
                case R.id.etCompanyType:
                    companyTypeListPopup.show();
                    break;
            }

            return true;
        }

        return false;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Offers are also refreshed once the view exists, in addition to the refresh in onResume.
        OfferUtils.refreshOffers(getActivity());
    }

    /**
     * Shows the current prospect id in the formatted label, or hides the whole row when none is
     * stored.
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
