/*
 * Collects a customer's additional details (PAN name, a relative's first and last name,
 * relationship, mother's maiden name, employment type, employer, education, profession and income
 * band) and submits them as question answers. onCreate loads answers saved in preferences into a
 * QuestionAnswersViewModel, and later steps all read from or write to that view model. Picker
 * fields open ListPopupWindow lists when a touch is released, and most picks are written to the
 * view model at once; the employer field suggests names read from a local file. On submit,
 * required fields are checked in a fixed order, fields this screen does not ask about get fixed
 * defaults, and the view model is asked to upload. The view model's UI state is observed to show
 * progress and errors, and on success the flow moves on through PurchaseStateManager.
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
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.ListPopupWindow;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.common.state.PurchaseStateManager;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;
import com.samsung.android.sure.merchant.presentation.view.activity.SamsungSureCustomerEnrollmentActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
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
import unnamed.EmployerSuggestionAdapter;
import unnamed.FragmentAdditionalDetailsBinding;
import unnamed.QuestionAnswersViewModel;
import unnamed.QuestionKey;
import unnamed.ScreenTracker;

/**
 * Implements OnTouchListener so that one onTouch method opens the popup list for whichever picker
 * field was released. The five ListPopupWindow fields are built by initView each time onCreateView
 * runs.
 */
public class HDBAdditionalDetailsFragment extends BaseFragment implements View.OnTouchListener {
    /**
     * Used as the log tag and as the screen name passed to ScreenTracker in onResume.
     */
    private static final String TAG = "HDBAdditionalQuestionFragment";
    private FragmentAdditionalDetailsBinding mBinding;
    private ListPopupWindow mEduList;
    private ListPopupWindow mEmployersList;
    private ListPopupWindow mRelationShipList;
    private ListPopupWindow mEmploymentList;
    /**
     * Despite its name, this is the popup for the profession field, and its choice is stored under
     * QuestionKey.COMPANY_TYPE.
     */
    private ListPopupWindow mEmpTypeList;
    private ListPopupWindow mMonthlyIncomeList;
    /**
     * Set in onCreate and then used by every picker handler, the submit path and the UI-state
     * observer.
     */
    private QuestionAnswersViewModel mQuestionAnswersViewModel;
    private boolean accountAggregatorStatus;

    public static HDBAdditionalDetailsFragment getNewInstance() {
        return new HDBAdditionalDetailsFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host activity must be a BaseActivity, or this cast throws ClassCastException.
        QuestionAnswersViewModel questionAnswersViewModel = ViewModelFactory2.provideQuestionAnswersViewModel((BaseActivity) getActivity());
        setQuestionAnswersViewModel(questionAnswersViewModel);
        // Copies each non-null saved entry into the view model under its own key. A null or empty
        // map leaves the view model unchanged.
        HashMap<String, String> map = (AppPreferences.getInstance().getSavedAnswers());
        if (map != null && !map.isEmpty()) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                if (entry != null) {
                    questionAnswersViewModel.putAnswer(entry.getKey(), entry.getValue());
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup,
                             @Nullable Bundle savedInstanceState) {
        // The root is inflated without attaching to the container, as onCreateView requires.
        mBinding = FragmentAdditionalDetailsBinding.inflate(layoutInflater, viewGroup, false);
        // Order matters: every init method dereferences mBinding, so the inflate must come first.
        // resetState and initData also rely on the view model that onCreate already set.
        initView();
        resetState();
        initData();
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This fires onScreenShown here, and onResume fires it again on first display.
        OfferUtils.onScreenShown(getActivity());
        ((SamsungSureCustomerEnrollmentActivity) getActivity()).showTopProgress();
        ((BaseActivity) getActivity()).getSupportActionBar().setTitle(R.string.register_title);
        ((SamsungSureCustomerEnrollmentActivity) getActivity()).
                updateProgress(1, getActivity().getString(R.string.eligibility_check),
                        getActivity().getString(R.string.additional_details));
    }

    private void resetState() {
        mQuestionAnswersViewModel.resetState();
    }

    private void initData() {
        if (mQuestionAnswersViewModel == null) {
            Logger.error(TAG, ": initData:failed");
            return;
        }
        // The observer uses the fragment itself as lifecycle owner. SUCCESS moves the flow forward
        // before progress is hidden, and ERROR passes the state's error to showError.
        mQuestionAnswersViewModel.getPurchaseUiObservable().observe(this, uiState -> {
            Logger.debug(TAG, ": getPurchaseUIObservable:");
            if (uiState != null) {
                Logger.debug(TAG, ": getPurchaseUIObservable: status = " + uiState.getStatus());
                switch (uiState.getStatus()) {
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
                        showError(uiState.getError(), false);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * isSuccess is only logged. The method always marks the screen hidden, sets progress step 2
     * and asks PurchaseStateManager for the next fragment.
     */
    private void handleUpdateQuestionsAnswersResult(boolean isSuccess) {
        Logger.debug(TAG, ": handleUpdateQuestionsAnswersResult: =" + isSuccess);
        OfferUtils.onScreenHidden(getActivity());
        ((SamsungSureCustomerEnrollmentActivity) getActivity()).
                updateProgress(2, getActivity().getString(R.string.eligibility_check),
                        getActivity().getString(R.string.additional_details));
        // PurchaseStateManager, not this fragment, decides which screen comes next.
        PurchaseStateManager.getInstance().launchNextFragment((BaseActivity) getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pairs with onScreenHidden in onStop, so the screen is reported shown or hidden as it
        // comes and goes from the foreground.
        OfferUtils.onScreenShown(getActivity());
        ScreenTracker.trackScreen(getActivity(), TAG);
    }

    @Override
    public void onStop() {
        super.onStop();
        OfferUtils.onScreenHidden(getActivity());
    }

    private void setQuestionAnswersViewModel(QuestionAnswersViewModel questionAnswersViewModel) {
        mQuestionAnswersViewModel = questionAnswersViewModel;
    }

    public void initMockValues() {

    }

    /**
     * getEmployersList runs first, inside initEmployerName, so employer suggestions are ready
     * before the other pickers are set up.
     */
    private void initView() {
        initEmployerName();
        initEmploymentType();
        initRelationShip();
        initEducationalQualification();
        initProfession();
        initIncomeRange();
        initSubmitButton();
        initMockValues();
    }

    private void initRelationShip() {
        // The picked relationship is only shown in the field, never stored here.
        // attemptAnswersVerification reads the field text to choose between spouse and father
        // keys.
        final List<String> elements = Arrays.asList(getResources().getStringArray(R.array.ss_relationship_type));
        mBinding.relationShip.setOnTouchListener(this);
        mRelationShipList = new ListPopupWindow(getActivity());
        mRelationShipList.setAdapter(new ArrayAdapter(
                getActivity(), android.R.layout.simple_list_item_1, elements));
        mRelationShipList.setAnchorView(mBinding.relationShip);
        mRelationShipList.setModal(true);
        mRelationShipList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mBinding.relationShip.setText(
                        elements.get(position));
                mBinding.relationShip.setError(null);
                mRelationShipList.dismiss();
            }
        });
    }

    private void initSubmitButton() {
        mBinding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                attemptAnswersVerification();
            }
        });
    }

    /**
     * Sets up the employer autocomplete field. Its list and its selection handler control the
     * employer "Others" text field and the COMPANY_NAME answer.
     */
    private void initEmployerName() {
        Logger.debug(TAG, "initEmployerName:");

        getEmployersList();

        // Suggest employers from the first typed character
        mBinding.employerName.setThreshold(1);
        mBinding.employerName.setOnItemClickListener((parent, arg1, pos, id) -> {
            Logger.debug(TAG,"initEmployerName setOnItemClickListener : ");
            mBinding.employerName.setError(null);

            // The "Others" free-text layout is toggled here only when the employment type is
            // Salaried. For other types, this handler leaves its visibility as it is.
            if (mBinding.employmentType.getText().toString().equalsIgnoreCase("Salaried"))
            {
            if (mBinding.employerName.getText().toString().equalsIgnoreCase("Others")){
                mBinding.employerNameOthersLayout.setVisibility(View.VISIBLE);
            }
            else {
                mBinding.employerNameOthersLayout.setVisibility(View.GONE);
            }
            }
            // If employment is Self-Employed, the employer layout is hidden, so COMPANY_NAME
            // becomes "Others" whatever was picked. uploadQuestionAnswersLocal repeats this rule
            // at submit time.
            if(mBinding.employerNameLayout.getVisibility() == View.VISIBLE)
                mQuestionAnswersViewModel.putAnswer(QuestionKey.COMPANY_NAME.getId() + "", mBinding.employerName.getText().toString());
            else
                mQuestionAnswersViewModel.putAnswer(QuestionKey.COMPANY_NAME.getId() + "", "Others");
        });
    }

    private void initIncomeRange() {
        final List<String> elements = Arrays.asList(getResources().getStringArray(R.array.hdb_income_array));
        mBinding.incomeRange.setOnTouchListener(this);
        mMonthlyIncomeList = new ListPopupWindow(getActivity());
        mMonthlyIncomeList.setAdapter(new ArrayAdapter(
                getActivity(), android.R.layout.simple_list_item_1, elements));
        mMonthlyIncomeList.setAnchorView(mBinding.incomeRange);
        mMonthlyIncomeList.setModal(true);

        mMonthlyIncomeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Stores a number from AVERAGE_INCOME_RANGE_VALUES, not the label. The chosen
                // position indexes the array, and a position past its end falls back to the last
                // entry. For example, with a 4-entry array, position 2 stores entry 2 and position
                // 5 stores entry 3.
                Integer[] averageIncomeRangeValues = AppPreferences.AVERAGE_INCOME_RANGE_VALUES;
                int averageIncomeRangeValue =
                        averageIncomeRangeValues[averageIncomeRangeValues.length - 1];
                if (averageIncomeRangeValues.length > position) {
                    averageIncomeRangeValue = averageIncomeRangeValues[position];
                }

                mQuestionAnswersViewModel.putAnswer(QuestionKey.AVG_MONTHLY_INCOME.getId() + "",
                        averageIncomeRangeValue + "");

                mBinding.incomeRange.setText(
                        elements.get(position));
                mBinding.incomeRange.setError(null);
                mMonthlyIncomeList.dismiss();
            }
        });
    }

    private void initEmploymentType() {
        final List<String> elements = Arrays.asList(getResources().getStringArray(R.array.employment_array));
        mBinding.employmentType.setOnTouchListener(this);
        mEmploymentList = new ListPopupWindow(getActivity());
        mEmploymentList.setAdapter(new ArrayAdapter(
                getActivity(), android.R.layout.simple_list_item_1, elements));
        mEmploymentList.setAnchorView(mBinding.employmentType);
        mEmploymentList.setModal(true);

        // The pick is stored under EMPLOYMENT_TYPE, shown in the field, and then used to set which
        // employer layouts are visible.
        mEmploymentList.setOnItemClickListener((parent, view, position, id) -> {
            mQuestionAnswersViewModel.putAnswer(QuestionKey.EMPLOYMENT_TYPE.getId() + "",
                    elements.get(position));

            mBinding.employmentType.setText(
                    elements.get(position));
            mBinding.employmentType.setError(null);

            // For Salaried, the employer field appears, and the Others field is shown only if the
            // employer text is already "Others". Going from Self-Employed to Salaried with
            // employer text "Others" keeps the Others field visible.
            if (mBinding.employmentType.getText().toString().equalsIgnoreCase("Salaried"))
            {
                mBinding.employerNameLayout.setVisibility(View.VISIBLE);
                if (mBinding.employerName.getText().toString().equalsIgnoreCase("Others"))
                    mBinding.employerNameOthersLayout.setVisibility(View.VISIBLE);
                else
                    mBinding.employerNameOthersLayout.setVisibility(View.GONE);
            }
            // For Self-Employed, the employer field is replaced by the free-text Others field. Any
            // other value leaves both layouts as they were.
            if (mBinding.employmentType.getText().toString().equalsIgnoreCase("Self-Employed")) {
                mBinding.employerNameLayout.setVisibility(View.GONE);
                mBinding.employerNameOthersLayout.setVisibility(View.VISIBLE);
            }

            mEmploymentList.dismiss();
        });
    }

    private void initProfession() {
        final List<String> elements = Arrays.asList(getResources().getStringArray(R.array.profession_array));
        mBinding.profession.setOnTouchListener(this);
        mEmpTypeList = new ListPopupWindow(getActivity());
        mEmpTypeList.setAdapter(new ArrayAdapter<>(
                getActivity(), android.R.layout.simple_list_item_1, elements));
        mEmpTypeList.setAnchorView(mBinding.profession);
        mEmpTypeList.setModal(true);

        // The profession choice goes into COMPANY_TYPE, not into a profession key.
        mEmpTypeList.setOnItemClickListener((parent, view, position, id) -> {
            mQuestionAnswersViewModel.putAnswer(QuestionKey.COMPANY_TYPE.getId() + "", elements.get(position));
            mBinding.profession.setText(elements.get(position));
            mBinding.profession.setError(null);
            mEmpTypeList.dismiss();
        });
    }


    private void initEducationalQualification() {
        final List<String> elements = Arrays.asList(getResources().getStringArray(R.array.hdb_educational_qualification_array));
        mBinding.educationalQualification.setOnTouchListener(this);
        mEduList = new ListPopupWindow(getActivity());
        mEduList.setAdapter(new ArrayAdapter(
                getActivity(), android.R.layout.simple_list_item_1, elements));
        mEduList.setAnchorView(mBinding.educationalQualification);
        mEduList.setModal(true);

        mEduList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Stored at once on pick. attemptAnswersVerification stores the field text again
                // under the same key.
                mQuestionAnswersViewModel.putAnswer(QuestionKey.EDUCATIONAL_QUALIFICATION.getId() + "",
                        elements.get(position));

                mBinding.educationalQualification.setText(
                        elements.get(position));
                mBinding.educationalQualification.setError(null);
                mEduList.dismiss();
            }
        });
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Only a release opens a list. Returning true consumes that release, so the EditText's own
        // touch handling never sees it, while down and move events return false and pass through.
        // The employer field is not registered here, so it keeps normal typing.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            switch (view.getId()) {
                case R.id.employmentType:
                    mEmploymentList.show();
                    break;
                case R.id.incomeRange:
                    mMonthlyIncomeList.show();
                    break;
                case R.id.profession:
                    mEmpTypeList.show();
                    break;
                case R.id.educationalQualification:
                    mEduList.show();
                    break;
                case R.id.relationShip:
                    mRelationShipList.show();
                    break;
            }
            return true;
        }
        return false;
    }

// Format values that will be sent to server
    private void uploadQuestionAnswersLocal() {
        mQuestionAnswersViewModel.putAnswer(QuestionKey.AVG_EXPENSES_PER_MONTH.getId() + "", -1 + "");
        mQuestionAnswersViewModel.putAnswer(QuestionKey.EMI_OTHER_LOANS.getId() + "", -1 + "");
        mQuestionAnswersViewModel.putAnswer(QuestionKey.NUMBER_INCOME_DEPENDENTS.getId() + "", "");
        mQuestionAnswersViewModel.putAnswer(QuestionKey.BANK_ACCOUNT_EXIST.getId() + "", "yes");
        mQuestionAnswersViewModel.putAnswer(QuestionKey.AADHAAR_IS_CURRENT.getId() + "", "yes");

        String deviceModel = DeviceInfo.getInstance().getDeviceModel();

        mQuestionAnswersViewModel.putAnswer(QuestionKey.INITIAL_DEVICE_MODEL.getId() + "", deviceModel);
        mQuestionAnswersViewModel.putAnswer(QuestionKey.EMPLOYMENT_STATUS.getId() + "", "");
        mQuestionAnswersViewModel.putAnswer(QuestionKey.AVG_HOUSEHOLD_INCOME.getId() + "", -1 + "");
        mQuestionAnswersViewModel.putAnswer(QuestionKey.INDUSTRY_TYPE.getId() + "", "Other");

        // COMPANY_NAME is worked out again from the current layout visibility. Employer text that
        // was typed but never picked from the suggestions is still sent when the employer field is
        // visible.
        if(mBinding.employerNameLayout.getVisibility() == View.VISIBLE)
        mQuestionAnswersViewModel.putAnswer(QuestionKey.COMPANY_NAME.getId() + "", mBinding.employerName.getText().toString());
        else
            mQuestionAnswersViewModel.putAnswer(QuestionKey.COMPANY_NAME.getId() + "", "Others");

        mQuestionAnswersViewModel.putAnswer(QuestionKey.EMPLOYMENT_TITLE.getId() + "", "");
        mQuestionAnswersViewModel.putAnswer(QuestionKey.RESIDENCE_PINCODE.getId() + "", "");
        mQuestionAnswersViewModel.putAnswer(QuestionKey.RESIDENCE_TYPE.getId() + "", "");
        mQuestionAnswersViewModel.putAnswer(QuestionKey.YEARS_OF_RESIDENCE.getId() + "", "");

    }

    private void uploadQuestionAnswersToServer() {
        // The upload result comes back through the observer set in initData, where SUCCESS moves
        // the flow forward.
        mQuestionAnswersViewModel.uploadAnswers();
    }

    private void attemptAnswersVerification() {
        String panAnswer;
        String educationAnswer;
        String profAnswer;
        String incomeAnswer;
        String employmentAnswer;
        String employerAnswer;
        String employername_others;
        String fatherNameAnswer;
        String fatherLastNameAnswer;
        String motherAnswer;
        String relationAnswer;

        // Reset errors displayed in the form.
        mBinding.panName.setError(null);
        mBinding.fatherName.setError(null);
        mBinding.fatherLastName.setError(null);
        mBinding.motherMaidenName.setError(null);
        mBinding.employmentType.setError(null);
        mBinding.employerName.setError(null);
        mBinding.educationalQualification.setError(null);
        mBinding.profession.setError(null);
        mBinding.incomeRange.setError(null);

        // Store values at the time of the submit attempt.
        panAnswer = mBinding.panName.getText().toString().trim();
        fatherNameAnswer = mBinding.fatherName.getText().toString().trim();
        fatherLastNameAnswer = mBinding.fatherLastName.getText().toString().trim();
        motherAnswer = mBinding.motherMaidenName.getText().toString().trim();
        employmentAnswer = mBinding.employmentType.getText().toString().trim();
        employerAnswer = mBinding.employerName.getText().toString().trim();
        educationAnswer = mBinding.educationalQualification.getText().toString().trim();
        profAnswer = mBinding.profession.getText().toString().trim();
        incomeAnswer = mBinding.incomeRange.getText().toString().trim();
        relationAnswer = mBinding.relationShip.getText().toString().trim();
        employername_others = "";

        // When the Others field is visible, it is checked before every other field. Leaving it
        // empty stops the submit with an error there, even if earlier fields are also empty.
        if(mBinding.employerNameOthersLayout.getVisibility() == View.VISIBLE)
        { final String employerOthers = mBinding.employerNameOthers.getText().toString().trim();
        employername_others = employerOthers;

        if (TextUtils.isEmpty(employername_others)) {
            setError(mBinding.employerNameOthers, getString(R.string.error_field_required));
            return;
        }
        }


        // Checks stop at the first empty field, so only one error and focus change happen per
        // attempt. The order is PAN, first name, last name, relationship, mother, employment,
        // employer, education, profession, income.
        if (TextUtils.isEmpty(panAnswer)) {
            setError(mBinding.panName, getString(R.string.error_field_required));
            return;
        }
        if (TextUtils.isEmpty(fatherNameAnswer)) {
            setError(mBinding.fatherName, getString(R.string.error_field_required));
            return;
        }
        if (TextUtils.isEmpty(fatherLastNameAnswer)) {
            setError(mBinding.fatherLastName, getString(R.string.error_field_required));
            return;
        }
        if (TextUtils.isEmpty(relationAnswer)) {
            setError(mBinding.relationShip, getString(R.string.error_field_required));
            return;
        }
        if (TextUtils.isEmpty(motherAnswer)) {
            setError(mBinding.motherMaidenName, getString(R.string.error_field_required));
            return;
        }
        if (TextUtils.isEmpty(employmentAnswer)) {
            setError(mBinding.employmentType, getString(R.string.error_field_required));
            return;
        }
        // The employer name is required only while its layout is visible. After Self-Employed
        // hides it, an empty employer text passes.
        if(mBinding.employerNameLayout.getVisibility() == View.VISIBLE)
            if (TextUtils.isEmpty(employerAnswer)) {
                setError(mBinding.employerName, getString(R.string.error_field_required));
                return;
        }
        if (TextUtils.isEmpty(educationAnswer)) {
            setError(mBinding.educationalQualification, getString(R.string.error_field_required));
            return;
        }
        if (TextUtils.isEmpty(profAnswer)) {
            setError(mBinding.profession, getString(R.string.error_field_required));
            return;
        }
        if (TextUtils.isEmpty(incomeAnswer)) {
            setError(mBinding.incomeRange, getString(R.string.error_field_required));
            return;
        }

        mQuestionAnswersViewModel.putAnswer(QuestionKey.EDUCATIONAL_QUALIFICATION.getId() + "",
                educationAnswer);
        mQuestionAnswersViewModel.putAnswer(QuestionKey.USER_PAN_NAME.getId() + "",
                panAnswer);
        mQuestionAnswersViewModel.putAnswer(QuestionKey.MOTHERS_NAME.getId() + "",
                motherAnswer);
        // EMPLOYER_NAME_OTHERS is set to "" when its field is hidden, so text typed while it was
        // visible is not sent.
        if (mBinding.employerNameOthersLayout.getVisibility() == View.VISIBLE)
        mQuestionAnswersViewModel.putAnswer(QuestionKey.EMPLOYER_NAME_OTHERS.getId() + "",
                employername_others);
        else
            mQuestionAnswersViewModel.putAnswer(QuestionKey.EMPLOYER_NAME_OTHERS.getId() + "",
                    "");


        // The first and last name fields hold whichever relative the relationship picks. For
        // "Spouse" in any case, they go to the spouse keys and the father keys are cleared. Any
        // other relationship fills the father keys and clears the spouse keys, so only one pair is
        // ever non-empty.
        if(mBinding.relationShip.getText().toString().equalsIgnoreCase("Spouse"))
        {
            mQuestionAnswersViewModel.putAnswer(QuestionKey.SPOUSE_NAME.getId() + "",
                    fatherNameAnswer);
            mQuestionAnswersViewModel.putAnswer(QuestionKey.SPOUSE_LAST_NAME.getId() + "",
                    fatherLastNameAnswer);

            mQuestionAnswersViewModel.putAnswer(QuestionKey.FATTHER_NAME.getId() + "",
                    "");
            mQuestionAnswersViewModel.putAnswer(QuestionKey.FATHER_LAST_NAME.getId() + "",
                    "");
        }
        else
        {
            mQuestionAnswersViewModel.putAnswer(QuestionKey.FATTHER_NAME.getId() + "",
                    fatherNameAnswer);
            mQuestionAnswersViewModel.putAnswer(QuestionKey.FATHER_LAST_NAME.getId() + "",
                    fatherLastNameAnswer);

            mQuestionAnswersViewModel.putAnswer(QuestionKey.SPOUSE_NAME.getId() + "",
                    "");
            mQuestionAnswersViewModel.putAnswer(QuestionKey.SPOUSE_LAST_NAME.getId() + "",
                    "");
        }

        // The view model state is reset before the defaults are added and the upload starts, so
        // the observer sees this attempt's progress from the beginning.
        resetState();
        uploadQuestionAnswersLocal();
        uploadQuestionAnswersToServer();
    }

    /**
     * Focus moves to the failing field so its error is shown next to the cursor.
     */
    private void setError(EditText editText, String error) {
        editText.setError(error);
        editText.requestFocus();
    }

    public void getEmployersList() {
        // 1000 is only the starting capacity, and the list grows past it if the file is longer.
        List<String> lines = new ArrayList<>(1000);
        BufferedReader bufferedReader = null;
        try {
            FileInputStream is = null;
            File iFile = AppPreferences.getInstance().getEmployersFile();
            // If the employers file does not exist, the stream stays null and no adapter is set,
            // so the employer field offers no suggestions.
            if (iFile.exists()) {
                is = new FileInputStream(iFile);
            }
            if (is != null) {
                String line = "";
                bufferedReader
                        = new BufferedReader(
                        new InputStreamReader(is));
                // Reads one employer per line and skips empty lines, so blank lines in the file
                // create no empty suggestions.
                while ((line = bufferedReader.readLine()) != null) {
                    if (!TextUtils.isEmpty(line)) {
                        lines.add(line);
                    }
                }
                // The adapter is built only after the whole file is read, so suggestions include
                // every non-empty line.
                EmployerSuggestionAdapter adapter = new EmployerSuggestionAdapter(getActivity(),
                        android.R.layout.simple_list_item_1, lines);
                mBinding.employerName.setAdapter(adapter);
            }
        } catch (NullPointerException ex) {
            Logger.error(TAG, ex.getMessage());
        } catch (IOException ioe) {
            Logger.error(TAG, ioe.getMessage());
        } finally {
            // Closing the BufferedReader also closes the InputStreamReader and FileInputStream it
            // wraps. It runs in finally so the file is closed even after a read error.
            try {
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
            } catch (IOException e1) {
                Logger.error(TAG, e1.getMessage());
            }
        }
    }
}
