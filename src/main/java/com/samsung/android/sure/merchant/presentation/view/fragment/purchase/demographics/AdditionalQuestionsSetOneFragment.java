/*
 * Collects the first set of demographic answers: education, employment status, father's name and
 * marital status for one lender code, and for employed users the employment type, its ID number,
 * title, company and industry. Each choice field opens a ListPopupWindow when a touch is released,
 * and picking an item writes the answer to the shared QuestionAnswersViewModel and fills the
 * field. initView wires the views, and initViewData refills them from stored answers on creation
 * and again on every resume. Submit either starts an OTP sub-credit check through
 * TrustingSocialViewModel, whose progress is an integer kept in GcPreferenceStore, or validates
 * and replaces this fragment with the next question screen.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.demographics;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.ListPopupWindow;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;
import com.samsung.android.sure.merchant.presentation.view.activity.SamsungSureCustomerEnrollmentActivity;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.BaseFragment;
import unnamed.GcPreferenceStore;
import unnamed.Logger;
import unnamed.NachDocumentManager;
import unnamed.OfferUtils;
import unnamed.QuestionAnswersViewModel;
import unnamed.QuestionKey;
import unnamed.ResourceState;
import unnamed.ScreenTracker;
import unnamed.TrustingSocialViewModel;
import unnamed.ViewModelFactory2;

/**
 * A Fragment that provides UI for user to get 1st set of addition questions
 * related to Demographics fields for covering user details
 */

public class AdditionalQuestionsSetOneFragment extends BaseFragment implements View.OnTouchListener, View.OnClickListener {

    /**
     * Used as the log tag and also as the screen name passed to ScreenTracker in onResume.
     */
    private static final String TAG = "AdditionalQuestionsSetOneFragment";
    private ListPopupWindow mEduList;
    private EditText mEducationQualification;
    private EditText mEmploymentStatus;
    private ListPopupWindow mEmpStatusList;
    private EditText mEmploymentType;
    private EditText mEmploymentGrade;
    private EditText mCompanyType;
    private ListPopupWindow mCompanyTypeList;
    private EditText mIndustryType;
    private ListPopupWindow mIndustryTypeList;
    private EditText mMaritalStatus;
    private ListPopupWindow mMaritalStatusList;
    private View mCustomerNamesFieldGroup;
    private EditText mFatherNameView;
    private EditText mFatherLastNameView;
    private View mEmploymentQuestionSubsetParentView;
    private EditText mEmploymentTypeNumber;
    /**
     * True only while the first employment-status option is chosen. It decides whether the
     * employment subset is shown, validated and saved, and which screen follows a successful
     * submit.
     */
    private boolean mIsEmployed = false;
    private ListPopupWindow mEmpTypeList;
    private LinearLayout mEmploymentTypeNumberLinearLayout;
    private TextView mEmploymentTypeNumberTextView;
    private ListPopupWindow mEmpGradeList;
    private Context mContext;
    private QuestionAnswersViewModel mQuestionAnswersViewModel;
    private TrustingSocialViewModel mTrustingSocialViewModel;
    private View mTrustingSocialOtpFieldGroup;
    private EditText mTrustingSocialOtpView;
    private Button mVerifyOtp;
    /**
     * Counts failed OTP verifications for this fragment instance only. handleVerificationState
     * raises it on each error and caps it at 3.
     */
    private int mTrustSocialAttempts = 0;

    /**
     * Validates the answers entered by the user and moves on to the
     * next set of questions when all required fields are filled
     */
    private void attemptAnswersVerification() {

        // Reset errors.
        mTrustingSocialOtpView.setError(null);
        mEducationQualification.setError(null);
        mEmploymentStatus.setError(null);
        mEmploymentType.setError(null);
        mEmploymentTypeNumber.setError(null);
        mEmploymentGrade.setError(null);
        mCompanyType.setError(null);
        mIndustryType.setError(null);
        // The marital-status and father-name views are cleared only for the lender code that shows
        // them; for other codes those fields stay hidden and are never checked.
        if("TVS".equals(NachDocumentManager.getInstance().getNbfcCode())) {
            mMaritalStatus.setError(null);
            mFatherNameView.setError(null);
            mFatherLastNameView.setError(null);
        }

        // Store values at the time of the verification attempt.
        String educationQualification = mEducationQualification.getText().toString().trim();
        String employmentStatus = mEmploymentStatus.getText().toString().trim();
        String employmentType = mEmploymentType.getText().toString().trim();
        String employmentTitle = mEmploymentGrade.getText().toString().trim();
        String companyType = mCompanyType.getText().toString().trim();
        String industryType = mIndustryType.getText().toString().trim();

        // Every failing check sets cancel and overwrites focusView, so the last failing check in
        // this order decides the focused field. For example, with education and industry both
        // empty, industry is set first and education last, so education gets focus.
        boolean cancel = false;
        View focusView = null;

        // The OTP field is required only for the lender code that runs the sub-credit check, only
        // with a valid PAN, and only while the OTP group is visible (status 1). Status 1 after a
        // non-empty entry means the OTP was sent but verify has not yet succeeded, so the form is
        // blocked until handleVerificationState moves the status on.
        if ("DMI".equals(NachDocumentManager.getInstance().getNbfcCode()) &&NachDocumentManager.getInstance().hasValidPan() && mTrustingSocialOtpFieldGroup.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(mTrustingSocialOtpView.getText().toString().trim())) {
                mTrustingSocialOtpView.setError(getString(R.string.error_field_required));
                focusView = mTrustingSocialOtpView;
                cancel = true;
            } else if (GcPreferenceStore.getInstance().getTrustSocialStatus()==1) {
                // OTP was sent but not verified yet
                mTrustingSocialOtpView.setError(getString(R.string.verify_social_trusting));
                focusView = mTrustingSocialOtpView;
                cancel = true;

            }
        }
        // The four employment-subset fields are required only for employed users, because the
        // subset is hidden and cleared otherwise. The ID number field is never required here.
        if (mIsEmployed) {
            if (TextUtils.isEmpty(industryType)) {
                mIndustryType.setError(getString(R.string.error_field_required));
                focusView = mIndustryType;
                cancel = true;
            }
            if (TextUtils.isEmpty(companyType)) {
                mCompanyType.setError(getString(R.string.error_field_required));
                focusView = mCompanyType;
                cancel = true;
            }
            if (TextUtils.isEmpty(employmentTitle)) {
                mEmploymentGrade.setError(getString(R.string.error_field_required));
                focusView = mEmploymentGrade;
                cancel = true;

            }
            if (TextUtils.isEmpty(employmentType)) {
                mEmploymentType.setError(getString(R.string.error_field_required));
                focusView = mEmploymentType;
                cancel = true;
            }
        }

        // Employment status and education are required for every user and lender code.
        if (TextUtils.isEmpty(employmentStatus)) {
            mEmploymentStatus.setError(getString(R.string.error_field_required));
            focusView = mEmploymentStatus;
            cancel = true;
        }
        if (TextUtils.isEmpty(educationQualification)) {
            mEducationQualification.setError(getString(R.string.error_field_required));
            focusView = mEducationQualification;
            cancel = true;
        }
        // The father's first and last names and the marital status are required only for this
        // lender code.
        if("TVS".equals(NachDocumentManager.getInstance().getNbfcCode())) {
            String fatherName = mFatherNameView.getText().toString().trim();
            String surName = mFatherLastNameView.getText().toString().trim();
            String maritialStatus = mMaritalStatus.getText().toString().trim();
            if (TextUtils.isEmpty(maritialStatus)) {
                mMaritalStatus.setError(getString(R.string.error_field_required));
                focusView = mMaritalStatus;
                cancel = true;
            }

            if (TextUtils.isEmpty(surName)) {
                mFatherLastNameView.setError(getString(R.string.error_field_required));
                focusView = mFatherLastNameView;
                cancel = true;
            }
            if (TextUtils.isEmpty(fatherName)) {
                mFatherNameView.setError(getString(R.string.error_field_required));
                focusView = mFatherNameView;
                cancel = true;
            }
            // The father's name is stored as one answer, "surname,firstname". For example, surname
            // "Rao" and first name "Kumar" become "Rao,Kumar", and initViewData splits it back on
            // the comma. It is written even when other fields fail, so a partial attempt still
            // keeps the name.
            if (fatherName.length()>0 && surName.length()>0){
                String fullFatherName = surName+","+fatherName;
                mQuestionAnswersViewModel.putAnswer("" + QuestionKey.FATTHER_NAME.getId(), fullFatherName);
            }
        }
        // On failure focusView is never null, because every path that sets cancel also sets it.
        if (cancel) {
            // There was an error, don't attempt navigation and focus
            // the form field with an error.
            focusView.requestFocus();
        } else if (mIsEmployed) {
            // Employed users go on to the split screen for further employment questions, and
            // everyone else skips straight to the second question set. Both screens receive the
            // same answers view model, so answers gathered here travel forward.
            AdditionalQuestionsSetOneSplitFragment additionalQuestionsSetOneSplitFragment =
                    AdditionalQuestionsSetOneSplitFragment
                            .getNewInstance(mQuestionAnswersViewModel);
            ((BaseActivity) getActivity()).replaceFragment(additionalQuestionsSetOneSplitFragment, R.id.frame_content);

        } else {
            // Reached only when nothing failed and the user is not employed.
            AdditionalQuestionsSetTwoFragment additionalQuestionsSetTwoFragment =
                    AdditionalQuestionsSetTwoFragment.getNewInstance(mQuestionAnswersViewModel);
            ((BaseActivity) getActivity()).replaceFragment(additionalQuestionsSetTwoFragment, R.id.frame_content);

        }

    }

    /**
     * Gets a new instance of AdditionalQuestionsSetOneFragment
     * @return AdditionalQuestionsSetOneFragment
     */
    public static AdditionalQuestionsSetOneFragment getNewInstance() {
        // Takes no arguments; view models and custom-field answers are fetched in onCreate
        // instead.
        return new AdditionalQuestionsSetOneFragment();
    }

    /**
     * Initializes the Company Type option and list to be displayed for user to select from
     *
     * @param view the parent view of the inflated layout
     */
    private void initCompanyType(View view) {
        // the list
        List<String> empListName = Arrays.asList(getResources().getStringArray(R.array.ss_qst1_company_type_array));

        // The touch listener opens the popup, and the popup's click listener stores the answer, so
        // the field only ever receives text from this list or from initViewData.
        mCompanyType = (EditText) view.findViewById(R.id.company_type);
        mCompanyType.setOnTouchListener(this);

        // Created with the activity as context. Anchoring to the field places the popup under it,
        // and setModal makes the popup take input until an item is picked or it is dismissed.
        mCompanyTypeList = new ListPopupWindow(getActivity());
        // set list's data source, view to anchor the popup, and selection listener

        // Bind data source to the list view.
        mCompanyTypeList.setAdapter(
                new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, empListName));
        mCompanyTypeList.setAnchorView(mCompanyType);
        mCompanyTypeList.setModal(true);

        // Set on item selected listener.
        mCompanyTypeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // The answer key is the question's id turned into a String by concatenating it
                // with an empty string. The same key form is used by every putAnswer and getAnswer
                // call in this class.
                mQuestionAnswersViewModel.putAnswer("" + QuestionKey.COMPANY_TYPE.getId(), empListName.get(position));
                mCompanyType.setText(empListName.get(position));
                mCompanyType.setError(null);
                mCompanyTypeList.dismiss();
            }
        });
    }

    /**
     * Registers this fragment as lifecycle owner of the two sub-credit observables. If the view
     * model was never set, it logs and returns without observing, and sub-credit results would
     * then not reach this screen.
     */
    private void initData() {
        if(mTrustingSocialViewModel == null ) {
            Logger.error(TAG, ": initData:failed");
            return;
        }

        // Observers are added only when the observable has none, so recreating the view does not
        // attach a second handler and process each state twice.
        if ( !mTrustingSocialViewModel.getSubCreditObservable().hasObservers() ) {
            mTrustingSocialViewModel.getSubCreditObservable().observe(this, state -> handleSubCreditState((ResourceState) state));
        }
        // Verification results go to handleVerificationState, separately from the sub-credit
        // request results.
        if( !mTrustingSocialViewModel.getVerificationObservable().hasObservers() ) {
            mTrustingSocialViewModel.getVerificationObservable().observe(this, state -> handleVerificationState((ResourceState) state));
        }


    }

    /**
     * Initializes the "Educational Qualification" option and list to be displayed
     * for user to select from
     *
     * @param view the parent view of the inflated layout
     */
    private void initEducationalQualification(View view) {
        // the list
        List<String> eduQList = Arrays.asList(getResources().getStringArray(R.array.ss_qst1_educational_qualification_array));

        // Same popup pattern as the other choice fields: touch opens the list, and a click stores
        // the answer, fills the field and clears its error.
        mEducationQualification = (EditText) view.findViewById(R.id.educational_qualification);
        mEducationQualification.setOnTouchListener(this);

        mEduList = new ListPopupWindow(getActivity());

        // set list's data source, view to anchor the popup, and selection listener
        // Bind data source to the list view.
        mEduList.setAdapter(
                new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, eduQList));
        mEduList.setAnchorView(mEducationQualification);
        mEduList.setModal(true);

        // Set on item selected listener.
        mEduList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                mQuestionAnswersViewModel.putAnswer("" + QuestionKey.EDUCATIONAL_QUALIFICATION.getId(), eduQList.get(position));
                mEducationQualification.setText(eduQList.get(position));
                mEducationQualification.setError(null);
                mEduList.dismiss();
            }
        });
    }

    /**
     * Initializes the Employment Grade / Title option and list to be displayed for user to select from
     *
     * @param view the parent view of the inflated layout
     */
    private void initEmploymentGrade(View view) {
        // the list
        List<String> empGradeList = Arrays.asList(getResources().getStringArray(R.array.ss_qst1_employment_title_array));

        // Employment title answers are stored under EMPLOYMENT_TITLE even though the field is
        // named grade.
        mEmploymentGrade = (EditText) view.findViewById(R.id.employment_title);
        mEmploymentGrade.setOnTouchListener(this);

        mEmpGradeList = new ListPopupWindow(getActivity());

        // set list's data source, view to anchor the popup, and selection listener

        // Bind data source to the list view.
        mEmpGradeList.setAdapter(
                new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, empGradeList));
        mEmpGradeList.setAnchorView(mEmploymentGrade);
        mEmpGradeList.setModal(true);

        // Set on item selected listener.
        mEmpGradeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                mQuestionAnswersViewModel.putAnswer("" + QuestionKey.EMPLOYMENT_TITLE.getId(), empGradeList.get(position));
                mEmploymentGrade.setText(empGradeList.get(position));
                mEmploymentGrade.setError(null);
                mEmpGradeList.dismiss();
            }
        });
    }

    /**
     * Initializes the "Employment Status" option and list to be displayed for user to select from
     *
     * @param view the parent view of the inflated layout
     */
    private void initEmploymentStatus(View view) {
        // the list
        List<String> empStatusList;
        // The option list depends on the lender code. The listener below treats position 0 as
        // employed in both lists, so both arrays must place the employed option first.
        if ("TVS".equals(NachDocumentManager.getInstance().getNbfcCode())) {
            empStatusList = Arrays.asList(getResources().getStringArray(R.array.ss_qst1_employment_status_array_tvs));
        } else {
            empStatusList = Arrays.asList(getResources().getStringArray(R.array.ss_qst1_employment_status_array));
        }


        mEmploymentStatus = (EditText) view.findViewById(R.id.employment_status);
        mEmploymentStatus.setOnTouchListener(this);

        mEmpStatusList = new ListPopupWindow(getActivity());

        // set list's data source, view to anchor the popup, and selection listener

        // Bind data source to the list view.
        mEmpStatusList.setAdapter(
                new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, empStatusList));
        mEmpStatusList.setAnchorView(mEmploymentStatus);
        mEmpStatusList.setModal(true);

        // Set on item selected listener.
        mEmpStatusList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Selecting position 0 shows the employment subset and sets mIsEmployed. Any other
                // position hides the subset and wipes its answers.
                mQuestionAnswersViewModel.putAnswer("" + QuestionKey.EMPLOYMENT_STATUS.getId(), empStatusList.get(position));
                mEmploymentStatus.setText(empStatusList.get(position));
                mEmploymentStatus.setError(null);
                // Show additional questions subset in case the user is employed
                if (position == 0) {
                    mEmploymentQuestionSubsetParentView.setVisibility(View.VISIBLE);
                    mIsEmployed = true;
                } else {
                    // Hide additional questions subset in case user is selects any other option
                    mIsEmployed = false;
                    // remove answers for the questions hidden in the view
                    mQuestionAnswersViewModel.clearEmploymentAnswers();
                    // Clearing the view model answers alone would leave stale text that onResume
                    // does not overwrite, because initViewData skips empty answers. So each subset
                    // field is cleared here too.
                    mEmploymentType.getText().clear();
                    mEmploymentGrade.getText().clear();
                    mCompanyType.getText().clear();
                    mIndustryType.getText().clear();
                    mEmploymentTypeNumber.getText().clear();
                    mEmploymentQuestionSubsetParentView.setVisibility(View.GONE);
                }
                mEmpStatusList.dismiss();
            }
        });

    }

    /**
     * Initializes the Employment Type option and list to be displayed for user to select from
     * This option is only displayed when user has opted yes for employment status question
     * Initializes the Employment Type option and list to be displayed for user to select from
     *
     * @param view the parent view of the inflated layout
     */
    private void initEmploymentType(View view) {
        // the list
        List<String> empTypeList = Arrays.asList(getResources().getStringArray(R.array.ss_qst1_employment_type_array));

        // A selection here also reveals the ID number row and relabels it for the chosen type.
        mEmploymentType = (EditText) view.findViewById(R.id.employment_type);
        mEmploymentType.setOnTouchListener(this);

        mEmpTypeList = new ListPopupWindow(getActivity());

        // set list's data source, view to anchor the popup, and selection listener

        // Bind data source to the list view.
        mEmpTypeList.setAdapter(
                new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, empTypeList));
        mEmpTypeList.setAnchorView(mEmploymentType);
        mEmpTypeList.setModal(true);
        // Set on item selected listener.
        mEmpTypeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                mQuestionAnswersViewModel.putAnswer("" + QuestionKey.EMPLOYMENT_TYPE.getId(), empTypeList.get(position));
                mEmploymentType.setText(empTypeList.get(position));
                mEmploymentType.setError(null);

                //code to manage employment type input
                if (!mEmploymentTypeNumberLinearLayout.isShown()) {
                    // The ID number row stays hidden until the first type is picked, unless
                    // initViewData already showed it for a stored employed answer.
                    mEmploymentTypeNumberLinearLayout.setVisibility(View.VISIBLE);
                }
                // Position 0 labels the row as a UAN number, and positions 1 and 2 label it as a
                // GSTIN number. The typed number is cleared on each of these changes so a number
                // for one type is not kept under another. Any other position leaves the label,
                // hint and text as they were.
                if (position == 0) {
                    mEmploymentTypeNumberTextView.setText(getString(R.string.ss_qst1_employment_type_uan_number));
                    mEmploymentTypeNumber.getText().clear();
                    mEmploymentTypeNumber.setHint(getString(R.string.ss_qst1_employment_type_uan_number_hint));
                } else if (position == 1 || position == 2) {
                    mEmploymentTypeNumberTextView.setText(getString(R.string.ss_qst1_employment_type_gstin_number));
                    mEmploymentTypeNumber.getText().clear();
                    mEmploymentTypeNumber.setHint(getString(R.string.ss_qst1_employment_type_gstin_number_hint));
                }
                mEmpTypeList.dismiss();
            }
        });
    }

    /**
     * Initializes the Employment Type Number input field based on employment type selected by user
     * Assumes this option would be displayed only when user selects Self Employed / Employed
     *
     * @param view the parent view of the inflated layout
     */
    private void initEmploymentTypeNumber(View view) {
        //get UAN / GSTIN and other details input view
        mEmploymentTypeNumberLinearLayout = (LinearLayout) view.findViewById(R.id.employment_type_number_LinearLayout);
        // Only looks up the row, label and input. Labels are set later by the employment-type
        // listener or initViewData, and the number itself is read only on submit.
        mEmploymentTypeNumber = (EditText) view.findViewById(R.id.employment_type_id_number);
        mEmploymentTypeNumberTextView = (TextView) view.findViewById(R.id.employment_type_number_textView);
    }

    /**
     * The four views are looked up for every lender code, because attemptAnswersVerification and
     * initViewData may touch them. The popup and the visible group exist only for the one code.
     */
    private void initFatherNameAndMaritalStatus(View view) {
        mCustomerNamesFieldGroup = view.findViewById(R.id.name_field_view);
        mFatherNameView = (EditText) view.findViewById(R.id.father_name_view);
        mFatherLastNameView = (EditText) view.findViewById(R.id.father_last_name_view);
        mMaritalStatus = (EditText) view.findViewById(R.id.marital_status);
        // For other codes mMaritalStatusList stays null, and the name group keeps its layout
        // visibility.
        if("TVS".equals(NachDocumentManager.getInstance().getNbfcCode())) {
            mCustomerNamesFieldGroup.setVisibility(View.VISIBLE);
            // Puts the cursor in the father-name field first for this lender code.
            mFatherNameView.requestFocus();
            List<String> maritalStatusList = Arrays.asList(getResources().getStringArray(R.array.ss_qst1_marital_status_array));

            mMaritalStatus.setOnTouchListener(this);

            mMaritalStatusList = new ListPopupWindow(getActivity());

            // set list's data source, view to anchor the popup, and selection listener
            // Bind data source to the list view.
            mMaritalStatusList.setAdapter(
                    new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, maritalStatusList));
            mMaritalStatusList.setAnchorView(mMaritalStatus);
            mMaritalStatusList.setModal(true);

            // Set on item selected listener.
            mMaritalStatusList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                    // Marital status is saved as soon as it is picked, while the father's name is
                    // saved only in attemptAnswersVerification.
                    mQuestionAnswersViewModel.putAnswer("" + QuestionKey.MARITAL_STATUS.getId(), maritalStatusList.get(position));
                    mMaritalStatus.setText(maritalStatusList.get(position));
                    mMaritalStatus.setError(null);
                    mMaritalStatusList.dismiss();
                }
            });
        }
    }

    /**
     * Initializes the Industry Type option and list to be displayed for user to select from
     *
     * @param view the parent view of the inflated layout
     */
    private void initIndustryType(View view) {
        // the list
        List<String> industryList = Arrays.asList(getResources().getStringArray(R.array.ss_qst1_industry_type_array));

        // Industry type is the last of the employment-subset choice fields; it is cleared along
        // with them when the user is not employed.
        mIndustryType = (EditText) view.findViewById(R.id.industry_type);
        mIndustryType.setOnTouchListener(this);

        mIndustryTypeList = new ListPopupWindow(getActivity());

        // set list's data source, view to anchor the popup, and selection listener

        // Bind data source to the list view.
        mIndustryTypeList.setAdapter(
                new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, industryList));
        mIndustryTypeList.setAnchorView(mIndustryType);
        mIndustryTypeList.setModal(true);

        // Set on item selected listener.
        mIndustryTypeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Stores the industry answer under INDUSTRY_TYPE and fills the field from the same
                // list entry.
                mQuestionAnswersViewModel.putAnswer("" + QuestionKey.INDUSTRY_TYPE.getId(), industryList.get(position));
                mIndustryType.setText(industryList.get(position));
                mIndustryType.setError(null);
                mIndustryTypeList.dismiss();
            }
        });
    }

    /**
     * Initializes the submit button displayed for user
     *
     * @param view the parent view of the inflated layout
     */
    private void initSubmitButton(View view) {
        // The submit button saves the ID number first. Then it either starts the sub-credit check
        // or runs validation; it does not do both in one click.
        view.findViewById(R.id.questionsonebutton).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The ID number is stored under the UAN key when the employment type text
                        // matches the first type option, ignoring case, and under the GSTIN key in
                        // every other case. This includes an empty type, so an employed user with
                        // no type selected has the number saved as GSTIN.
                        if (mIsEmployed) {
                            String employmentTypeIdNumber = mEmploymentTypeNumber.getText().toString().trim();
                            List<String> empTypeList = Arrays.asList(getResources().getStringArray(R.array.ss_qst1_employment_type_array));
                            if (mEmploymentType.getText().toString().trim().equalsIgnoreCase(empTypeList.get(0))) {
                                mQuestionAnswersViewModel.putAnswer("" + QuestionKey.EMPLOYMENT_TYPE_EPFUAN_NUMBER.getId(), employmentTypeIdNumber);
                            } else {
                                mQuestionAnswersViewModel.putAnswer("" + QuestionKey.EMPLOYMENT_TYPE_GSTIN_NUMBER.getId(), employmentTypeIdNumber);

                            }
                        }
                        // Status 0 means the sub-credit check was never tried. For that lender
                        // code, this click only sends the request and returns; the answers are
                        // validated on a later click, after the status has moved on.
                        if("DMI".equals(NachDocumentManager.getInstance().getNbfcCode()) && (GcPreferenceStore.getInstance().getTrustSocialStatus()==0)) {
                            showToastMessage("Trusting Social not attempted, Checking Trusting social eligibility");
                            // trigger call to check trusting social eligibility
                            updatePurchaseSubCredit();
                        } else {
                            attemptAnswersVerification();
                        }
                    }
                }
        );
    }

    /**
     * The field group must be looked up before the visibility call, which reads it. It is shown
     * only for status 1, so returning to this screen mid-check brings back the OTP field.
     */
    private void initTrustingSocialOtpCheck(View view) {
        mTrustingSocialOtpFieldGroup = view.findViewById(R.id.parent_layout_social_trusting_otp);
        mTrustingSocialOtpView = (EditText) view.findViewById(R.id.social_trusting_otp);
        mVerifyOtp = (Button) view.findViewById(R.id.verify_otp);
        mVerifyOtp.setOnClickListener(this);
        setTrustingSocialOtpCheckVisibility();
    }


    /**
     * Initializes this fragment's views and fills them with the stored answers
     *
     * @param view the parent view of the inflated layout
     */
    private void initView(View view) {
        // The order matters. All views must be found before initViewData writes stored answers
        // into them. The employment subset view must be set before any employment-status click can
        // run.
        mEmploymentQuestionSubsetParentView = view.findViewById(R.id.employment_questions_subset);

        // Initialize Father Name and Marital Status
        initFatherNameAndMaritalStatus(view);
        // Initialize Educational Qualification
        initEducationalQualification(view);
        //Initialize Employment Status
        initEmploymentStatus(view);
        //Initialize Employment Type
        initEmploymentType(view);
        //Initialize Employment Grade
        initEmploymentGrade(view);
        //Initialize Company Type
        initCompanyType(view);
        //Initialize Industry Type
        initIndustryType(view);
        //Initialize Employment Type Number
        initEmploymentTypeNumber(view);

        //Initialise Trusting Social OTP Check
        initTrustingSocialOtpCheck(view);
        //Initialize Submit Button
        initSubmitButton(view);

        // Initialize the data in view
        initViewData();
    }

    /**
     * Copies stored answers back into the fields and restores the derived UI state: mIsEmployed,
     * subset visibility and the ID row label. Empty answers are skipped, so existing field text is
     * kept instead of cleared.
     */
    private void initViewData() {

        // Only this lender code has the name and marital fields on screen, so the other codes skip
        // restoring them.
        if("TVS".equals(NachDocumentManager.getInstance().getNbfcCode())) {
            // Set the marital status
            String maritalStatus = mQuestionAnswersViewModel.getAnswer("" + QuestionKey.MARITAL_STATUS.getId());
            if (!TextUtils.isEmpty(maritalStatus)) {
                mMaritalStatus.setText(maritalStatus);
            }

            // Set the last name and father name
            String fatherName = mQuestionAnswersViewModel.getAnswer("" + QuestionKey.FATTHER_NAME.getId());
            if (!TextUtils.isEmpty(fatherName)) {
                // Splits the stored "surname,firstname" value from attemptAnswersVerification.
                // "Rao,Kumar" gives ["Rao", "Kumar"], filling the last name then the first name. A
                // value without a comma, such as "Kumar", gives one element, which goes into the
                // first-name field.
                String[] fullFatherName = fatherName.split(",");
                if (fullFatherName != null) {
                    if (fullFatherName.length > 1) {
                        if (!TextUtils.isEmpty(fullFatherName[0])) {
                            mFatherLastNameView.setText(fullFatherName[0]);
                        }
                        if (!TextUtils.isEmpty(fullFatherName[1])) {
                            mFatherNameView.setText(fullFatherName[1]);
                        }
                    } else if (fullFatherName.length > 0) {
                        mFatherNameView.setText(fullFatherName[0]);
                    }
                }

            }
        }

        // Set the educational qualification
        String educationalQualification = mQuestionAnswersViewModel.getAnswer("" + QuestionKey.EDUCATIONAL_QUALIFICATION.getId());
        if (!TextUtils.isEmpty(educationalQualification)) {
            mEducationQualification.setText(educationalQualification);
        }

        // Set the employment status and show / hide the employed questions subset
        String empStatus = mQuestionAnswersViewModel.getAnswer("" + QuestionKey.EMPLOYMENT_STATUS.getId());
        // mIsEmployed is only ever set to true here, never reset. A stored non-employed answer
        // leaves the flag as it already was on this instance.
        if (!TextUtils.isEmpty(empStatus)) {
            mEmploymentStatus.setText(empStatus);
            // The employed check compares against the first entry of the default status array,
            // even for the lender code that uses its own list in initEmploymentStatus.
            List<String> empStatusList = Arrays.asList(getResources().getStringArray(R.array.ss_qst1_employment_status_array));
            if (empStatus.equals(empStatusList.get(0))) {
                mIsEmployed = true;
            }
        }
        //Set the Employment Type
        String empType = mQuestionAnswersViewModel.getAnswer("" + QuestionKey.EMPLOYMENT_TYPE.getId());
        if (!TextUtils.isEmpty(empType)) {
            mEmploymentType.setText(empType);
        }

        //Set the id Number
        String empTypeId = mQuestionAnswersViewModel.getAnswer("" + QuestionKey.EMPLOYMENT_TYPE_GSTIN_NUMBER.getId());
        // The GSTIN answer is read first; if it is empty or the literal text "null", the UAN
        // answer is used instead. Only one number is shown, because the form has a single ID
        // field.
        if ((TextUtils.isEmpty(empTypeId) || "null".equals(empTypeId)) ) {
            empTypeId = mQuestionAnswersViewModel.getAnswer("" + QuestionKey.EMPLOYMENT_TYPE_EPFUAN_NUMBER.getId());

        }

        // If neither stored number has text, the field keeps whatever it already shows.
        if (!TextUtils.isEmpty(empTypeId)) {
            mEmploymentTypeNumber.setText(empTypeId);
        }

        // Set the employment title
        String empTitle = mQuestionAnswersViewModel.getAnswer("" + QuestionKey.EMPLOYMENT_TITLE.getId());
        if (!TextUtils.isEmpty(empTitle)) {
            mEmploymentGrade.setText(empTitle);
        }

        //Set Company type
        String comType = mQuestionAnswersViewModel.getAnswer("" + QuestionKey.COMPANY_TYPE.getId());
        if (!TextUtils.isEmpty(comType)) {
            mCompanyType.setText(comType);
        }

        String indType = mQuestionAnswersViewModel.getAnswer("" + QuestionKey.INDUSTRY_TYPE.getId());
        if (!TextUtils.isEmpty(indType)) {
            mIndustryType.setText(indType);
        }

        // Restores what the employment-status and type listeners would have shown. The subset and
        // the ID row become visible, and the label and hint are picked by comparing the stored
        // type, ignoring case, with entries 0 to 2 of the type array. Entry 0 gives UAN and
        // entries 1 or 2 give GSTIN.
        if (mIsEmployed) {
            mEmploymentQuestionSubsetParentView.setVisibility(View.VISIBLE);
            mEmploymentTypeNumberLinearLayout.setVisibility(View.VISIBLE);
            String empTypeAnswer = mQuestionAnswersViewModel.getAnswer("" + QuestionKey.EMPLOYMENT_TYPE.getId());
            // Any other stored type leaves the label and hint unchanged.
            if (!TextUtils.isEmpty(empTypeAnswer) && empTypeAnswer.equalsIgnoreCase(Arrays.asList(getResources().getStringArray(R.array.ss_qst1_employment_type_array)).get(0))) {
                mEmploymentTypeNumberTextView.setText(getString(R.string.ss_qst1_employment_type_uan_number));
                mEmploymentTypeNumber.setHint(getString(R.string.ss_qst1_employment_type_uan_number_hint));
            } else if (!TextUtils.isEmpty(empTypeAnswer) && ( empTypeAnswer.equalsIgnoreCase((Arrays.asList(getResources().getStringArray(R.array.ss_qst1_employment_type_array)).get(1))) || empTypeAnswer.equalsIgnoreCase(Arrays.asList(getResources().getStringArray(R.array.ss_qst1_employment_type_array)).get(2)))) {
                mEmploymentTypeNumberTextView.setText(getString(R.string.ss_qst1_employment_type_gstin_number));
                mEmploymentTypeNumber.setHint(getString(R.string.ss_qst1_employment_type_gstin_number_hint));
            }



        }
    }

    /**
     * Reacts to the sub-credit request. IDLE and IN_PROGRESS only toggle the progress indicator.
     * SUCCESS sets status 1 (OTP sent) and ERROR sets status 2 (not eligible), and either one then
     * refreshes the OTP field's visibility.
     */
    private void handleSubCreditState(ResourceState state){
        Logger.debug(TAG, ": getPurchaseUIObservable:"  );
        if(state != null) {
            Logger.debug(TAG, ": getPurchaseUIObservable: status = " + state.getStatus());
            switch (state.getStatus()) {
                case IDLE:
                    showProgress(false);
                    break;

                case IN_PROGRESS:
                    showProgress(true);
                    break;

                case SUCCESS:
                    // Saving status 1 makes the next submit require and check the OTP in
                    // attemptAnswersVerification instead of asking for a new one.
                    showProgress(false);
                    // OTP sent, waiting for verification
                    GcPreferenceStore.getInstance().setTrustSocialStatus(1);
                    setTrustingSocialOtpCheckVisibility();
                    break;

                case ERROR:
                    // Status 2 hides the OTP group, and because it is not 0 the next submit goes
                    // straight to validation.
                    showProgress(false);
                    // not eligible for trusting social
                    GcPreferenceStore.getInstance().setTrustSocialStatus(2);
                    setTrustingSocialOtpCheckVisibility();
                    break;
            }
        }
    }

    /**
     * Reacts to OTP verification. SUCCESS saves status 3 and hides the OTP group. Each ERROR shows
     * the server message and counts as an attempt; the third attempt saves status 4 and hides the
     * group as well.
     */
    private void handleVerificationState(ResourceState state){
        Logger.debug(TAG, ": getPurchaseUIObservable:"  );
        if(state != null) {
            Logger.debug(TAG, ": getPurchaseUIObservable: status = " + state.getStatus());
            switch (state.getStatus()) {
                case IDLE:
                    showProgress(false);
                    break;

                case IN_PROGRESS:
                    showProgress(true);
                    break;

                case SUCCESS:
                    // verification complete
                    GcPreferenceStore.getInstance().setTrustSocialStatus(3);
                    setTrustingSocialOtpCheckVisibility();
                    showProgress(false);
                    break;

                case ERROR:
                    // Example: the first two wrong codes leave the count at 1 and 2 with the group
                    // still shown. The third reaches 3, is clamped to 3 and ends the check with
                    // status 4.
                    mTrustSocialAttempts += 1;
                    // Clamping at 3 keeps later errors, if any arrive, from pushing the counter
                    // past the limit; each one sets status 4 again.
                    if(mTrustSocialAttempts >= 3 ) {
                        mTrustSocialAttempts = 3;
                        // maximum verification attempts reached
                        GcPreferenceStore.getInstance().setTrustSocialStatus(4);
                        setTrustingSocialOtpCheckVisibility();
                    }
                    showProgress(false);
                    showError( state.getMessage(), false );
                    break;
            }
        }
    }

    /**
     * Set in onCreate before any view code runs, since every init method and listener reads this
     * field.
     */
    private void setQuestionAnswersViewModel(QuestionAnswersViewModel questionAnswersViewModel) {
        mQuestionAnswersViewModel = questionAnswersViewModel;
    }

    /**
     * Shows the OTP group only for status 1 and hides it for 2, 3 or 4. For status 0 or any other
     * value it leaves the current visibility alone. Views must be initialised before this is
     * called.
     */
    private void setTrustingSocialOtpCheckVisibility() {
        if( GcPreferenceStore.getInstance().getTrustSocialStatus() == 1) {
            mTrustingSocialOtpFieldGroup.setVisibility(View.VISIBLE);
        } else if( (GcPreferenceStore.getInstance().getTrustSocialStatus() == 2)
                || (GcPreferenceStore.getInstance().getTrustSocialStatus() == 4) || (GcPreferenceStore.getInstance().getTrustSocialStatus() == 3)) {
            mTrustingSocialOtpFieldGroup.setVisibility(View.GONE);
        }
    }

    /**
     * Set in onCreate. initData and the request methods use it only when their lender-code check
     * passes.
     */
    private void setTrustingSocialViewModel( TrustingSocialViewModel trustingSocialViewModel ) {
        mTrustingSocialViewModel = trustingSocialViewModel;
    }

    /**
     * Requests the sub-credit check for the stored mobile number and device name. The result
     * arrives through the observable wired in initData, not as a return value.
     */
    private void updatePurchaseSubCredit() {

        String phoneNumber = GcPreferenceStore.getInstance().getMobileNumber();
        String deviceName = GcPreferenceStore.getInstance().getInitialSelectedDeviceName();
        // The number is sent with the prefix "91" added in front of the stored mobile number.
        mTrustingSocialViewModel.requestSubCredit("91"+phoneNumber, false, deviceName,false);
    }

    /**
     * Sends the OTP exactly as typed, untrimmed. onClick has already made sure its trimmed form is
     * not empty.
     */
    private void updatePurchaseSubCreditVerification() {
         String OTP = mTrustingSocialOtpView.getText().toString();
         String mobileNumber = GcPreferenceStore.getInstance().getMobileNumber();
         // Unlike the request call, the verify call passes the stored mobile number without the
         // prefix.
         mTrustingSocialViewModel.verifySubCredit(mobileNumber, OTP);
    }

    /**
     * Keeps the attach context. The rest of the class reaches resources and the activity through
     * fragment methods instead.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }


    /**
     * Handles only the verify-OTP button, which is the only view given this click listener. An
     * empty OTP gets an error and focus, and no connection gets a toast; otherwise the
     * verification request is sent.
     */
    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.verify_otp) {
            if(TextUtils.isEmpty(mTrustingSocialOtpView.getText().toString().trim())) {
                mTrustingSocialOtpView.setError(getString(R.string.error_field_required));
                mTrustingSocialOtpView.requestFocus();
            } else {
                // No request is sent offline, and the attempt counter is not changed.
                if (!NachDocumentManager.getInstance().isNetworkConnected()) {
                    showToastMessage(getResources().getString(R.string.NO_CONNECTION_ERROR_MSG));
                } else {
                    mTrustingSocialOtpView.setError(null);
                    updatePurchaseSubCreditVerification();
                }
            }
        }
    }

    /**
     * Tells the enrollment activity that step 1 is in progress, so this fragment must be hosted by
     * that activity or the cast fails. Then it fetches both view models from the activity and
     * seeds the answers with any custom fields.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Report signup progress to activity.
        ((SamsungSureCustomerEnrollmentActivity) getActivity())
                .onProgressDone(1);

        // Both view models are obtained through the activity, so later screens given the same
        // answers model see the answers stored here.
        QuestionAnswersViewModel questionAnswersViewModel = ViewModelFactory2.provideQuestionAnswersViewModel((BaseActivity) getActivity());
        TrustingSocialViewModel trustingSocialViewModel = ViewModelFactory2.getTrustingSocialViewModel((BaseActivity) getActivity());

        setQuestionAnswersViewModel(questionAnswersViewModel);
        setTrustingSocialViewModel(trustingSocialViewModel);
        // Each non-null custom-field entry is copied into the answers with its key unchanged. A
        // key that matches a question id therefore pre-fills that question when initViewData runs.
        HashMap<String,String> customFields = NachDocumentManager.getInstance().getCustomFields();
        if(customFields != null && !customFields.isEmpty()) {
            Set<Map.Entry<String,String>> entrySet = customFields.entrySet();
            for(Map.Entry<String,String> entry : entrySet) {
                if(entry != null) {
                    questionAnswersViewModel.putAnswer(entry.getKey(),entry.getValue());
                }

            }
        }


    }
    /**
     * Inflates the layout and sets the action bar title, then builds the views. For the sub-credit
     * lender code it also starts observing, and if the check was never tried (status 0) sends the
     * request at once.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.samsung_sure_question_setone_fragment, container, false);
        ((BaseActivity) getActivity()).getSupportActionBar().setTitle(R.string.register_title);
        // Initialize this fragment view
        initView(view);
        // initData must come after initView, because its handlers update the OTP views that
        // initView looks up.
        if("DMI".equals(NachDocumentManager.getInstance().getNbfcCode())) {
            initData();
            // When the status is 0, this automatic request means a user who never presses submit
            // still gets the check started.
            if( GcPreferenceStore.getInstance().getTrustSocialStatus() == 0 ) {
                updatePurchaseSubCredit();
            }
        }

        return view;
    }

    /**
     * Prepares the screen through OfferUtils, repaints all fields from stored answers in case they
     * changed while the screen was away, and records the screen view.
     */
    @Override
    public void onResume() {
        super.onResume();
        OfferUtils.prepareScreen(getActivity());
        //Updates all the views
        initViewData();
        // The TAG constant doubles as the tracked screen name.
        ScreenTracker.trackScreen(getActivity(), TAG);
    }

    /**
     * Shared touch handler for every choice field. It opens the matching popup when the finger is
     * lifted.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_UP is acted on and consumed; other touch actions return false and go on to
        // the view's own handling.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            switch (v.getId()) {
                case R.id.company_type:
                    mCompanyTypeList.show();
                    break;
                case R.id.educational_qualification:
                    mEduList.show();
                    break;
                case R.id.employment_status:
                    mEmpStatusList.show();
                    break;
                case R.id.employment_title:
                    mEmpGradeList.show();
                    break;
                case R.id.employment_type:
                    mEmpTypeList.show();
                    break;
                case R.id.industry_type:
                    mIndustryTypeList.show();
                    break;
                case R.id.marital_status:
                    mMaritalStatusList.show();
                    break;
                default:
                    break;
            }
            // Returns true for every ACTION_UP, including views with no matching case.
            return true;
        }
        // Non-release actions are left unconsumed.
        return false;
    }

}
