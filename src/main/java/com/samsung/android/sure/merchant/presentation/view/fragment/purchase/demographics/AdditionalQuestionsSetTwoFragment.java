/*
 * Collects five numeric financial answers for a purchase flow: monthly income, household income,
 * monthly expenses, EMI on other loans and number of dependents. It validates them and saves them,
 * with some fixed default answers, into a shared QuestionAnswersViewModel, then starts an upload.
 * The factory getNewInstance must supply the view model, the additional-KYC flag and the
 * application ID before the fragment is shown. Upload progress comes back through the view model's
 * UI state, observed in initData. A SUCCESS status then either shows the application dialog or
 * moves on to the home address screen.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.demographics;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.address.HomeAddressFragment;

import unnamed.ApplicationDialogFragment;
import unnamed.BaseFragment;
import unnamed.GcPreferenceStore;
import unnamed.Logger;
import unnamed.NachDocumentManager;
import unnamed.OfferUtils;
import unnamed.QuestionAnswersViewModel;
import unnamed.QuestionKey;
import unnamed.ScreenTracker;

public class AdditionalQuestionsSetTwoFragment extends BaseFragment {

    private static final String TAG = "AdditionalQuestionsSetTwoFragment";

    // UI references.
    private EditText mAvgMonthlyIncome;
    private EditText mAvgHouseholdIncome;
    private EditText mAvgExpensesPerMonth;
    private EditText mEMIOtherLoans;
    private EditText mNumberOfDependents;
    private Context mContext;
    /**
     * Picks the path taken after a successful upload; only getNewInstance sets it, and it stays
     * false otherwise.
     */
    private boolean mIsFromAdditionalKyc = false;
    /**
     * Passed to ApplicationDialogFragment in the additional-KYC path; it is empty until
     * getNewInstance loads the current purchase ID.
     */
    private String mApplicationID = "";
    /**
     * Holds the answers and the upload state; if it is null, initData logs an error and attaches
     * no observer.
     */
    private QuestionAnswersViewModel mQuestionAnswersViewModel;

    /**
     * Runs on submit. It clears old errors, checks each field on its own, then cross-checks the
     * values. Only when everything passes does it reset state, save the answers and upload them.
     * Each failing check sets an error and overwrites focusView, so the last failing check decides
     * which field gets focus.
     */
    private void attemptAnswersVerification() {

        // Reset errors.
        mAvgMonthlyIncome.setError(null);
        mAvgHouseholdIncome.setError(null);
        mAvgExpensesPerMonth.setError(null);
        mEMIOtherLoans.setError(null);
        mNumberOfDependents.setError(null);
        String mAvgMonthlyIncomeStr = mAvgMonthlyIncome.getText().toString().trim();
        String mAvgHouseholdIncomeStr = mAvgHouseholdIncome.getText().toString().trim();
        String mAvgExpensesPerMonthStr = mAvgExpensesPerMonth.getText().toString().trim();
        String mEMIOtherLoansStr = mEMIOtherLoans.getText().toString().trim();
        String mNumberOfDependentsStr = mNumberOfDependents.getText().toString().trim();
        // Each branch that sets allOK to false also sets focusView, so focusView is non-null
        // whenever allOK ends false.
        boolean allOK = true;
        View focusView = null;

        // Check for a valid number of dependents.
        if (TextUtils.isEmpty(mNumberOfDependentsStr)) {
            mNumberOfDependents.setError(getString(R.string.error_field_required));
            focusView = mNumberOfDependents;
            allOK = false;
        } else {
            int numofDependents = Integer.parseInt(mNumberOfDependentsStr);
            // Zero to five dependents pass; 6 gets the max-limit message.
            if (numofDependents > 5) {
                mNumberOfDependents.setError(getString(R.string.number_dependents_max_limit));
                focusView = mNumberOfDependents;
                allOK = false;
            }
        }
        // EMI only has to be present; zero is accepted, unlike expenses and the two incomes.
        if (TextUtils.isEmpty(mEMIOtherLoansStr)) {
            mEMIOtherLoans.setError(getString(R.string.error_field_required));
            focusView = mEMIOtherLoans;
            allOK = false;
        }
        if (TextUtils.isEmpty(mAvgExpensesPerMonthStr)) {
            mAvgExpensesPerMonth.setError(getString(R.string.error_field_required));
            focusView = mAvgExpensesPerMonth;
            allOK = false;
        } else {
            int avgExpenses = Integer.parseInt(mAvgExpensesPerMonthStr);
            if (avgExpenses <= 0) {
                mAvgExpensesPerMonth.setError(getString(R.string.monthly_expenses_should_not_zero));
                focusView = mAvgExpensesPerMonth;
                allOK = false;
            }
        }
        if (TextUtils.isEmpty(mAvgHouseholdIncomeStr)) {
            mAvgHouseholdIncome.setError(getString(R.string.error_field_required));
            focusView = mAvgHouseholdIncome;
            allOK = false;
        } else {
            long avgHouseIncome = Long.parseLong(mAvgHouseholdIncomeStr);
            if (avgHouseIncome <= 0) {
                mAvgHouseholdIncome.setError(getString(R.string.avg_household_income_should_not_zero));
                focusView = mAvgHouseholdIncome;
                allOK = false;
            }
        }
        if (TextUtils.isEmpty(mAvgMonthlyIncomeStr)) {
            mAvgMonthlyIncome.setError(getString(R.string.error_field_required));
            focusView = mAvgMonthlyIncome;
            allOK = false;
        } else {
            long avgMonthlyIncome = Long.parseLong(mAvgMonthlyIncomeStr);
            // Monthly income must be above 5000: exactly 5000 fails and 5001 passes.
            if (avgMonthlyIncome <= 5000) {
                mAvgMonthlyIncome.setError(getString(R.string.avg_monthly_income_should_not_zero));
                focusView = mAvgMonthlyIncome;
                allOK = false;
            }
        }

        // Cross-field checks run only when every field is present and in range. Example: monthly
        // 20000, household 30000, expenses 12000, EMI 20000 passes the first two checks. But 12000
        // + 20000 = 32000 exceeds 30000, so household income gets the EMI-and-expenses error and
        // focus goes there.
        if (allOK) {
            // further checks
            int mAvgMonthlyIncome = OfferUtils.toInt(mAvgMonthlyIncomeStr);
            int mAvgHouseholdIncome = OfferUtils.toInt(mAvgHouseholdIncomeStr);
            int mAvgExpensesPerMonth = OfferUtils.toInt(mAvgExpensesPerMonthStr);
            int mEMIOtherLoans = OfferUtils.toInt(mEMIOtherLoansStr);
            // calculate
            if (mAvgExpensesPerMonth > mAvgHouseholdIncome) {
                this.mAvgExpensesPerMonth.setError(getString(R.string.error_wrong_avgmonthlyexpense));
                focusView = this.mAvgExpensesPerMonth;
                allOK = false;
            }
            // Household income may equal monthly income; only a smaller value fails.
            if (mAvgHouseholdIncome < mAvgMonthlyIncome) {
                this.mAvgHouseholdIncome.setError(getString(R.string.error_wrong_avgmonthlyincome));
                focusView = this.mAvgHouseholdIncome;
                allOK = false;
            }
            // This check and the previous one both mark household income, so when both fail,
            // setError leaves this check's message.
            if ((mAvgExpensesPerMonth + mEMIOtherLoans) > mAvgHouseholdIncome) {
                this.mAvgHouseholdIncome.setError(getString(R.string.error_wrong_monthlyemiandexpenses));
                focusView = this.mAvgHouseholdIncome;
                allOK = false;
            }
            // Expenses are always positive here, so whenever this fails the sum check above fails
            // too. Household income and EMI then both show errors, and focus lands on EMI.
            if (mEMIOtherLoans > mAvgHouseholdIncome) {
                this.mEMIOtherLoans.setError(getString(R.string.error_wrong_monthlyemi));
                focusView = this.mEMIOtherLoans;
                allOK = false;
            }
        }
        if (!allOK) {
            // Moves the cursor to the field chosen by the last failing check.
            focusView.requestFocus();
        } else {
            // reset state
            resetState();
            // Answers are written into the view model before the upload call is made.
            uploadQuestionAnswersLocal();
            uploadQuestionAnswersToServer();
        }
    }

    /**
     * Sets state on the new instance through setters rather than an arguments Bundle. When
     * getNbfcCode matches the literal here, the additional-KYC flag is forced false, so success
     * always leads to the home address screen. Otherwise the flag is read from GcPreferenceStore.
     */
    public static AdditionalQuestionsSetTwoFragment getNewInstance(QuestionAnswersViewModel mQuestionAnswersViewModel) {
        AdditionalQuestionsSetTwoFragment fragment = new AdditionalQuestionsSetTwoFragment();
        fragment.setQuestionAnswersViewModel(mQuestionAnswersViewModel);
        // Additional Kyc get from preference
        if ("TVS".equals(NachDocumentManager.getInstance().getNbfcCode())) {
            fragment.setAdditionalKYCFlag(false);
        } else {
            boolean isfromAdditionalKyc = GcPreferenceStore.getInstance().getFromOtherDocumentKyc();
            fragment.setAdditionalKYCFlag(isfromAdditionalKyc);
        }
        // ApplicationID get from Prefernces
        fragment.setApplicationID(GcPreferenceStore.getInstance().getCurrentPurchaseId());
        return fragment;
    }

    /**
     * Shows the application dialog after a successful upload for additional KYC,
     * otherwise opens the home address screen.
     */
    private void handleUpdateQuestionsAnswersResult(boolean result) {
        Logger.debug(TAG, ": handleUpdateQuestionsAnswersResult: =" + result);
        // Hides the activity-level progress that onViewCreated and onResume show.
        OfferUtils.hideProgress(getActivity());
        boolean isFromAdditionalKyc = mIsFromAdditionalKyc;
        String applicationID = mApplicationID;
        if (result && isFromAdditionalKyc) {
            // A dialog already registered under the same tag is dismissed first, so only one stays
            // visible; a new instance is then shown in every case.
            DialogFragment applicationDialogFragment = (ApplicationDialogFragment) getFragmentManager().findFragmentByTag(ApplicationDialogFragment.class.getName());
            if (applicationDialogFragment != null) {
                final Dialog dialog = applicationDialogFragment.getDialog();
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
            applicationDialogFragment = ApplicationDialogFragment.newInstance(applicationID);
            // Not cancelable, so back or an outside tap cannot close it.
            applicationDialogFragment.setCancelable(false);
            applicationDialogFragment.show(getFragmentManager(), ApplicationDialogFragment.class.getName());
        } else {
            // Reached when the flag is false; initData only ever passes true, so this path always
            // follows a successful upload. The answers collected so far are handed to the next
            // screen.
            HomeAddressFragment fragment = HomeAddressFragment.getNewInstance(mQuestionAnswersViewModel.getAnswerData());
            ((BaseActivity) getActivity()).replaceFragment(fragment, R.id.frame_content);
        }

    }

    private void initData() {
        if (mQuestionAnswersViewModel == null) {
            Logger.error(TAG, ": initData:failed");
            return;
        }
        // The observer is added only while the UI state has none. Re-creating the view therefore
        // does not register a second observer that would handle SUCCESS twice. The fragment itself
        // is the lifecycle owner.
        if (!mQuestionAnswersViewModel.getUiState().hasObservers()) {
            mQuestionAnswersViewModel.getUiState().observe(this, uIStateMachine -> {
                Logger.debug(TAG, ": getPurchaseUIObservable:");
                if (uIStateMachine == null) {
                    return;
                }
                Logger.debug(TAG, ": getPurchaseUIObservable: status = " + uIStateMachine.getStatus());
                switch (uIStateMachine.getStatus()) {
                    case IDLE:
                        showProgress(false);
                        break;

                    case IN_PROGRESS:
                        showProgress(true);
                        break;

                    // Navigation or the dialog happens before this fragment's own progress
                    // indicator is hidden.
                    case SUCCESS:
                        handleUpdateQuestionsAnswersResult(true);
                        showProgress(false);
                        break;

                    case ERROR:
                        showProgress(false);
                        showError(uIStateMachine.getError(), false);
                        break;

                    default:
                        break;
                }
            });
        }
    }

    private void initSubmitButton(View view) {
        view.findViewById(R.id.questionstwobutton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                attemptAnswersVerification();
            }
        });
    }

    /**
     * Binds the five inputs, wires the submit button, then fills the inputs from saved answers.
     */
    private void initView(View v) {
        mAvgMonthlyIncome = v.findViewById(R.id.avg_monthly_income);
        mAvgHouseholdIncome = v.findViewById(R.id.avg_household_income);
        mAvgExpensesPerMonth = v.findViewById(R.id.avg_expenses_per_month);
        mEMIOtherLoans = v.findViewById(R.id.emi_other_loans);
        mNumberOfDependents = v.findViewById(R.id.number_income_dependents);
        initSubmitButton(v);
        initViewData();
    }

    /**
     * Keys are each QuestionKey value turned into a string by appending an empty string. Missing
     * or empty answers leave the field untouched, so text the user typed survives when onResume
     * calls this again.
     */
    private void initViewData() {
        if (mQuestionAnswersViewModel != null) {
            String answer = mQuestionAnswersViewModel.getAnswer(QuestionKey.AVG_MONTHLY_INCOME.getValue() + "");
            if (!TextUtils.isEmpty(answer)) {
                mAvgMonthlyIncome.setText(answer);
            }
            answer = mQuestionAnswersViewModel.getAnswer(QuestionKey.AVG_HOUSEHOLD_INCOME.getValue() + "");
            if (!TextUtils.isEmpty(answer)) {
                mAvgHouseholdIncome.setText(answer);
            }
            answer = mQuestionAnswersViewModel.getAnswer(QuestionKey.AVG_EXPENSES_PER_MONTH.getValue() + "");
            if (!TextUtils.isEmpty(answer)) {
                mAvgExpensesPerMonth.setText(answer);
            }
            answer = mQuestionAnswersViewModel.getAnswer(QuestionKey.EMI_OTHER_LOANS.getValue() + "");
            if (!TextUtils.isEmpty(answer)) {
                mEMIOtherLoans.setText(answer);
            }
            answer = mQuestionAnswersViewModel.getAnswer(QuestionKey.NUMBER_INCOME_DEPENDENTS.getValue() + "");
            if (!TextUtils.isEmpty(answer)) {
                mNumberOfDependents.setText(answer);
            }
        }
    }

    /**
     * Also called from onCreateView, before initData attaches the observer.
     */
    private void resetState() {
        mQuestionAnswersViewModel.reset();
    }

    private void setAdditionalKYCFlag(boolean flag) {
        mIsFromAdditionalKyc = flag;
    }

    private void setApplicationID(String purchaseId) {
        mApplicationID = purchaseId;
    }

    private void setQuestionAnswersViewModel(QuestionAnswersViewModel questionAnswersViewModel) {
        mQuestionAnswersViewModel = questionAnswersViewModel;
    }

    /**
     * Reads the views again rather than the strings validated earlier. Each value goes through
     * OfferUtils.toInt and back to a string before it is saved.
     */
    private void uploadQuestionAnswersLocal() {
        // Store data
        String mAvgMonthlyIncome = (OfferUtils.toInt(this.mAvgMonthlyIncome.getText().toString().trim())) + "";
        mQuestionAnswersViewModel.saveAnswer(QuestionKey.AVG_MONTHLY_INCOME.getValue() + "", mAvgMonthlyIncome);
        String mAvgHouseholdIncome = (OfferUtils.toInt(this.mAvgHouseholdIncome.getText().toString().trim())) + "";
        mQuestionAnswersViewModel.saveAnswer(QuestionKey.AVG_HOUSEHOLD_INCOME.getValue() + "", mAvgHouseholdIncome);
        String mAvgExpensesPerMonth = (OfferUtils.toInt(this.mAvgExpensesPerMonth.getText().toString().trim())) + "";
        mQuestionAnswersViewModel.saveAnswer(QuestionKey.AVG_EXPENSES_PER_MONTH.getValue() + "", mAvgExpensesPerMonth);
        String mEMIOtherLoans = (OfferUtils.toInt(this.mEMIOtherLoans.getText().toString().trim())) + "";
        mQuestionAnswersViewModel.saveAnswer(QuestionKey.EMI_OTHER_LOANS.getValue() + "", mEMIOtherLoans);
        String mNumberOfDependents = (OfferUtils.toInt(this.mNumberOfDependents.getText().toString().trim())) + "";
        mQuestionAnswersViewModel.saveAnswer(QuestionKey.NUMBER_INCOME_DEPENDENTS.getValue() + "", mNumberOfDependents);

        // Set the default values
        mQuestionAnswersViewModel.saveAnswer(QuestionKey.BANK_ACCOUNT_EXIST.getValue() + "", "yes");
        mQuestionAnswersViewModel.saveAnswer(QuestionKey.AADHAAR_IS_CURRENT.getValue() + "", "yes");
        mQuestionAnswersViewModel.saveAnswer(QuestionKey.RESIDENCE_TYPE.getValue() + "", "Rental");
        mQuestionAnswersViewModel.saveAnswer(QuestionKey.YEARS_OF_RESIDENCE.getValue() + "", "9");

        // Store initial device selected
        String devicename = GcPreferenceStore.getInstance().getInitialSelectedDeviceName();
        mQuestionAnswersViewModel.saveAnswer(QuestionKey.INITIAL_DEVICE_MODEL.getValue() + "", devicename);
    }

    private void uploadQuestionAnswersToServer() {
        // The outcome arrives later through the UI state observed in initData, not as a return
        // value.
        mQuestionAnswersViewModel.uploadAnswers();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(
                R.layout.samsung_sure_question_settwo_fragment, container, false);
        ((BaseActivity) getActivity()).getSupportActionBar().setTitle(R.string.register_title);
        initView(fragmentView);
        // The view model is reset before initData attaches the observer.
        resetState();
        initData();
        return fragmentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Progress shown here is hidden in handleUpdateQuestionsAnswersResult or onStop.
        OfferUtils.showProgress(getActivity());
        // Refills the inputs from saved answers each time the screen returns to the foreground.
        initViewData();
        ScreenTracker.trackScreen(getActivity(), TAG);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Hides the activity-level progress so it does not stay up after the screen stops.
        OfferUtils.hideProgress(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Progress is shown here and again in onResume.
        OfferUtils.showProgress(getActivity());
    }
}
