/*
 * Collects employment, family, tax-number and residence answers for one step of an enrollment flow
 * and submits them. Each dropdown field opens a ListPopupWindow whose choice writes an answer into
 * the shared PurchaseFlowPresenter under a QuestionKey and shows a label in the field; typed
 * fields are read only at submit time. The employment status choice sets the freelancer,
 * police-or-army and unemployed flags, which hide, clear or zero related fields and relax the
 * matching checks in attemptAnswersVerification. The residence address comes either from the
 * Places autocomplete screen, whose location is reverse-geocoded by FetchAddressIntentService into
 * AddressResultReceiver, or from PlacePickerActivity through onActivityResult. The presenter must
 * be set in onCreate before onCreateView builds the views, and on a valid submit the answers are
 * saved, then either the credit flow moves on at once or the upload's SUCCESS state, seen by the
 * observer from initData, moves to the next step.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.demographics;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.ListPopupWindow;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.util.DeviceProperties;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.presentation.service.FetchAddressIntentService;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;
import com.samsung.android.sure.merchant.presentation.view.activity.PlacePickerActivity;
import com.samsung.android.sure.merchant.presentation.view.activity.SamsungSureCustomerEnrollmentActivity;
import com.samsung.android.sure.merchant.presentation.view.fragment.psupports.ConfirmOrderDialog;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import unnamed.AppContextHolder;
import unnamed.BaseFragment;
import unnamed.BuildFlags;
import unnamed.FlowNavigator;
import unnamed.GcPreferenceStore;
import unnamed.KycStep;
import unnamed.Logger;
import unnamed.NachDocumentManager;
import unnamed.OfferUtils;
import unnamed.PurchaseFlowPresenter;
import unnamed.QuestionKey;
import unnamed.ScreenTracker;
import unnamed.ViewModelFactory2;

/**
 * Touches on the dropdown fields open their popups, clicks reach the current-location icon, and
 * the NPWP consent dialog reports its two answers here.
 */
public class IndonesiaAdditionalQuestionsFragment extends BaseFragment implements View.OnTouchListener,View.OnClickListener, ConfirmOrderDialog.IConfirmOrderHandler {

    /**
     * Used both as the log tag and as the screen name reported to ScreenTracker.
     */
    private static final String TAG = "AdditionalQuestionsV2Fragment";

    /**
     * Experience from the years popup: outside the DMI program it is the chosen years times 12, so
     * it is in months, while in the DMI program it stays in years; picking 2 gives 24 or 2.
     */
    private int experienceOnYears = 0;

    /**
     * Months chosen in the months popup; added to experienceOnYears when PERIOD_OF_WORK is saved
     * outside the DMI program.
     */
    private int experienceOnMonth = 0;

    /**
     * Null until an address source returns coordinates, reset to null when the current-location
     * icon is tapped, and -1 when a picker result lacks the extra.
     */
    private Double mCurrentAddressLat = null;

    /**
     * Longitude paired with mCurrentAddressLat under the same rules.
     */
    private Double mCurrentAddressLng = null;

    /**
     * Set true once either address source returns a result; passed with the other address fields
     * to the server upload.
     */
    private boolean isAddressChanged ;

    /**
     * Address sent with the answers: the residence watcher records typed text here, and a picker
     * or reverse-geocoding result replaces it and also stores it as the office address.
     */
    private String customerAddress;

    private String customerCity;

    private String customerState;

    /**
     * Parsed with Integer.parseInt from the pin string that the picker or reverse-geocoding result
     * supplies.
     */
    private int customerPinCode;

    /**
     * Shared answer store for the purchase flow; set in onCreate and used by every popup listener
     * and by initViewData, so it must exist before onCreateView runs.
     */
    private PurchaseFlowPresenter questionAnswersV2ViewModel;

    private AppCompatEditText etEducationLevel;
    private AppCompatEditText etEmploymentStatus;
    private AppCompatEditText etCompanyName;
    private AppCompatEditText etPosition;
    private AppCompatEditText etPeriodOfWorkYear;
    private AppCompatEditText etPeriodOfWorkMonth;
    private AppCompatEditText etSourceOfFunds;
    private AppCompatEditText etJobIndustry;
    private AppCompatEditText etMaritalStatus;
    private AppCompatEditText etNoOfChildren;
    private AppCompatEditText etMothersName;
    private AppCompatEditText etMonthlyIncome;
    private AppCompatEditText etNPWPNumber;
    /**
     * Typed into directly; its watcher opens Places autocomplete once the text passes three
     * characters.
     */
    private EditText etResidenceAddress;

    /**
     * The request code for picking a place.
     */
    private static final int AUTOCOMPLETE_REQUEST_CODE = 23487;

    /**
     * Each popup is anchored to its own field and shown from onTouch when the finger lifts.
     */
    private ListPopupWindow educationListPopup;
    private ListPopupWindow maritalStatusListPopup;
    private ListPopupWindow noOfChildrenListPopup;
    private ListPopupWindow employmentStatusPopup;
    private ListPopupWindow sourceOfFundsPopup;
    private ListPopupWindow jobIndustryPopup;
    private ListPopupWindow yearsPopup;
    private ListPopupWindow monthsPopup;
    private ListPopupWindow positionPopup;
    private AppCompatImageView ivPartnerType;
    private RelativeLayout rlProspectId;
    private TextView tvProspectId;
    private LinearLayoutCompat llPoweredByLogo;
    /**
     * Result of the latest typing-time NPWP check; an empty NPWP at submit sets it true.
     */
    private boolean isValidNPWP=false;
    /**
     * True when the NPWP was empty at the last submit, which routes a valid form to the consent
     * dialog instead of straight to verification.
     */
    private boolean isNPWPNotEntered=false;
    /**
     * Set when the first marital entry is chosen outside the DMI program; makes the children count
     * optional.
     */
    private boolean isEnabledSingle=false;
    /**
     * Unemployed state: skips the company, position, job industry, income and period-of-work
     * checks and forces the saved income to 0.
     */
    private boolean isEnabledUnemployed =false;
    /**
     * Freelancer state: the company and position checks are skipped.
     */
    private boolean isFreelancer=false;
    /**
     * Set by the police path: the period-of-work check is skipped while that section is hidden.
     */
    private boolean isPolicyArmy=false;
    /**
     * Section containers shown or hidden by the employment status choice.
     */
    private LinearLayoutCompat llCompanyName,llJobTitle,llPeriodOfWork,llMonthlyIncome;

    /**
     * Used only by the DMI program's employment popup. True disables the employment detail fields
     * and fades them to alpha 0.2, then writes empty or zero answers for them, resets both
     * experience counters and clears their texts; false restores them but leaves the texts as they
     * are.
     */
    private void restrictEmploymentStatus(boolean flag) {
        etMonthlyIncome.setEnabled(!flag);
        etMonthlyIncome.setAlpha(flag?(float) 0.2:1);
        etMonthlyIncome.setClickable(!flag);

        etCompanyName.setEnabled(!flag);
        etCompanyName.setAlpha(flag?(float) 0.2:1);
        etCompanyName.setClickable(!flag);

        etPosition.setEnabled(!flag);
        etPosition.setFocusable(!flag);
        etPosition.setAlpha(flag?(float) 0.2:1);
        etPosition.setClickable(!flag);

        etPeriodOfWorkYear.setEnabled(!flag);
        etPeriodOfWorkYear.setAlpha(flag?(float) 0.2:1);
        etPeriodOfWorkYear.setClickable(!flag);

        etJobIndustry.setEnabled(!flag);
        etJobIndustry.setAlpha(flag?(float) 0.2:1);
        etJobIndustry.setClickable(!flag);

        // The months field is only created when neither the DMI program nor the credit flow is on,
        // so it is touched only under that same condition; otherwise it would be null here.
        if (!NachDocumentManager.getInstance().isDmiIdProgram() && !BuildFlags.isCreditFlow) {
            etPeriodOfWorkMonth.setEnabled(!flag);
            etPeriodOfWorkMonth.setAlpha(flag ? (float) 0.2 : 1);
            etPeriodOfWorkMonth.setClickable(!flag);
        }


        isEnabledUnemployed=flag;

        if(flag){
            // The zero and empty answers replace anything chosen before, so a later switch back to
            // an employed status starts from blank answers.
            questionAnswersV2ViewModel.putAnswer(QuestionKey.AVG_MONTHLY_INCOME.getKey()+"", "0");
            questionAnswersV2ViewModel.putAnswer(QuestionKey.COMPANY_NAME.getKey()+"", "");
            questionAnswersV2ViewModel.putAnswer(QuestionKey.EMPLOYMENT_TITLE.getKey()+"", "");
            questionAnswersV2ViewModel.putAnswer(QuestionKey.PERIOD_OF_WORK.getKey()+"", "0");
            questionAnswersV2ViewModel.putAnswer(QuestionKey.INDUSTRY_TYPE.getKey()+"", "");
            experienceOnYears=0;
            experienceOnMonth=0;
            etMonthlyIncome.setText("");
            etCompanyName.setText("");
            etPosition.setText("");

            if(!NachDocumentManager.getInstance().isDmiIdProgram() && !BuildFlags.isCreditFlow){
                etPeriodOfWorkMonth.setText("");
            }
            etPeriodOfWorkYear.setText("");
            etJobIndustry.setText("");
        }
    }

    /**
     * Full restriction for the last non-DMI employment status: runs the police path, which hides
     * company, title and period of work, then hides income and stores an income answer of 0. The
     * unemployed flag is set after the police call because the freelance step inside it sets the
     * flag to false.
     */
    private void restrictEmploymentStatus(){
        restrictEmploymentStatusPolice();
        isEnabledUnemployed =true;
        llMonthlyIncome.setVisibility(View.GONE);
        questionAnswersV2ViewModel.putAnswer(QuestionKey.AVG_MONTHLY_INCOME.getKey()+"", "0");
    }

    /**
     * Outside the DMI program, choosing the first marital entry passes true: the children field is
     * disabled and both its text and the NUMBER_INCOME_DEPENDENTS answer become 0. Passing false
     * enables the field again but keeps whatever value it had.
     */
    private void restrictMaritalStatus(boolean flag) {
        etNoOfChildren.setEnabled(!flag);
        etNoOfChildren.setClickable(!flag);
        etNoOfChildren.setAlpha(flag?(float) 0.2:1);
        isEnabledSingle =flag;
        if(flag){
            etNoOfChildren.setText("0");
            // Storing 0 here lets the form pass without a children choice while the field is
            // disabled.
            questionAnswersV2ViewModel.putAnswer(QuestionKey.NUMBER_INCOME_DEPENDENTS.getKey()+"", "0");
        }
    }

    /**
     * Kept so handleOrderConfirmYes can dismiss the dialog that showConfirmOrderConsent shows.
     */
    private ConfirmOrderDialog confirmOrderDialog;

    /**
     * Checks every field in a fixed order and marks each failing one with an error; the status
     * flags decide which fields may stay empty. With no failure, an empty NPWP goes to the consent
     * dialog first and a filled one goes straight to attemptVerification.
     */
    private void attemptAnswersVerification() {
        // Reset errors.
        etCompanyName.setError(null);
        etEducationLevel.setError(null);
        etMaritalStatus.setError(null);
        etNoOfChildren.setError(null);
        etPosition.setError(null);
        etPeriodOfWorkYear.setError(null);

        // Store values at the time of the verification attempt.
        String companyName = etCompanyName.getText().toString().trim();
        String mothersName = etMothersName.getText().toString().trim();
        String avgMonthlyIncome = etMonthlyIncome.getText().toString().trim();
        String educationLevel = etEducationLevel.getText().toString().trim();
        String marialStatus = etMaritalStatus.getText().toString().trim();
        String noOfChildren = etNoOfChildren.getText().toString().trim();
        String position = etPosition.getText().toString().trim();

        // Outside the DMI program and credit flow the year and month texts are joined, so the
        // period counts as filled if either part has text; otherwise only the year text is used.
        String periodOfWork = !NachDocumentManager.getInstance().isDmiIdProgram() && !BuildFlags.isCreditFlow
                ? etPeriodOfWorkYear.getText().toString().trim() +  etPeriodOfWorkMonth.getText().toString().trim()
                : etPeriodOfWorkYear.getText().toString().trim();

        // Each local below reads the field it is assigned from, not the one its name suggests:
        // employmentStatus holds the residence address, sourceOfFundsStatus the employment status,
        // jobIndustry the source of funds and residenceAddress the job industry. Each check below
        // pairs the local with that same field.
        String employmentStatus = etResidenceAddress.getText().toString().trim();

        String sourceOfFundsStatus = etEmploymentStatus.getText().toString().trim();
        String jobIndustry = etSourceOfFunds.getText().toString().trim();
        String residenceAddress = etJobIndustry.getText().toString().trim();
        // Left untrimmed, so the length check below counts any spaces too.
        String NPWPNumber = etNPWPNumber.getText().toString();

        // Each failing check sets cancel and overwrites focusView, so after all checks focus goes
        // to the last failing field in this order, with residence address checked last.
        boolean cancel = false;
        View focusView = null;

        if(TextUtils.isEmpty(companyName) && !isEnabledUnemployed && !isFreelancer){
            etCompanyName.setError(getString(R.string.error_field_required));
            focusView = etCompanyName;
            cancel = true;
        }

        if (TextUtils.isEmpty(educationLevel)) {
            etEducationLevel.setError(getString(R.string.error_field_required));
            focusView = etEducationLevel;
            cancel = true;
        }

        if (TextUtils.isEmpty(marialStatus)) {
            etMaritalStatus.setError(getString(R.string.error_field_required));
            focusView = etMaritalStatus;
            cancel = true;
        }

        if (TextUtils.isEmpty(noOfChildren) && !isEnabledSingle) {
            etNoOfChildren.setError(getString(R.string.error_field_required));
            focusView = etNoOfChildren;
            cancel = true;
        }

        if (TextUtils.isEmpty(mothersName)) {
            etMothersName.setError(getString(R.string.error_field_required));
            focusView = etMothersName;
            cancel = true;
        }


        if (TextUtils.isEmpty(position) && !isEnabledUnemployed && !isFreelancer) {
            etPosition.setError(getString(R.string.error_field_required));
            focusView = etPosition;
            cancel = true;
        }

        if (TextUtils.isEmpty(sourceOfFundsStatus)) {
            etEmploymentStatus.setError(getString(R.string.error_field_required));
            focusView = etEmploymentStatus;
            cancel = true;
        }


        // Source of funds and job industry are shown only in the credit flow or DMI program, so
        // they are required only there; job industry is also skipped for the unemployed.
        if (BuildFlags.isCreditFlow || NachDocumentManager.getInstance().isDmiIdProgram()) {
            if (TextUtils.isEmpty(jobIndustry)) {
                etSourceOfFunds.setError(getString(R.string.error_field_required));
                focusView = etSourceOfFunds;
                cancel = true;
            }

            if (TextUtils.isEmpty(residenceAddress) && !isEnabledUnemployed) {
                etJobIndustry.setError(getString(R.string.error_field_required));
                focusView = etJobIndustry;
                cancel = true;
            }
        }

        if (TextUtils.isEmpty(avgMonthlyIncome) && !isEnabledUnemployed) {
            etMonthlyIncome.setError(getString(R.string.error_field_required));
            focusView = etMonthlyIncome;
            cancel = true;
        }

        // Minimum income rule: the dotted display text loses its dots and is compared as a
        // BigInteger, so 1.500.000 becomes 1500000 and passes while 999.000 becomes 999000 and
        // fails. Empty text is read as 0 and fails too, unless the unemployed flag is set.
        if (new BigInteger(avgMonthlyIncome.isEmpty() ? "0" : avgMonthlyIncome.replace(".", "")).compareTo(BigInteger.valueOf(1000000)) < 0 && !isEnabledUnemployed) {
            etMonthlyIncome.setError(getString(R.string.error_min_amount_validation));
            focusView = etMonthlyIncome;
            cancel = true;
        }

        // The police path hides the period section and the unemployed state zeroes it, so only
        // other states require a period.
        if (TextUtils.isEmpty(periodOfWork) && !isEnabledUnemployed && !isPolicyArmy) {
            etPeriodOfWorkYear.setError(getString(R.string.error_field_required));
            focusView = etPeriodOfWorkYear;
            cancel = true;
        }

        // A filled NPWP must be exactly 15 characters long and must have passed the typing-time
        // check on its first 9 characters; an empty one is allowed and flagged for the consent
        // dialog.
        if(!TextUtils.isEmpty(NPWPNumber)) {
            isNPWPNotEntered=false;
            if(NPWPNumber.length()!=15 || !isValidNPWP) {
                etNPWPNumber.setError(getString(R.string.error_valid_npwp));
                focusView = etNPWPNumber;
                cancel = true;
            }
        }
        else{
            isNPWPNotEntered=true;
            isValidNPWP=true;
        }

        if(TextUtils.isEmpty(employmentStatus)){
            etResidenceAddress.setError(getString(R.string.error_field_required));
            focusView = etResidenceAddress;
            cancel = true;
        }

        if (cancel) {
            // There was an error; don't attempt verification and focus the first
            // form field with an error.
            focusView.requestFocus();
        } else {
            if(isNPWPNotEntered){
                showConfirmOrderConsent();
            }
            else {
                attemptVerification();
            }

        }
    }

    /**
     * Dismisses any visible dialog already registered under NPWP_TAG before showing a new
     * cancelable one, so repeated submits with an empty NPWP do not stack dialogs. The new dialog
     * answers through handleOrderConfirmYes and handleOrderConfirmNo.
     */
    private void showConfirmOrderConsent() {

        DialogFragment dialogFragment = (ConfirmOrderDialog) getActivity().getFragmentManager().findFragmentByTag("NPWP_TAG");

        if (dialogFragment != null) {
            Dialog dialog = dialogFragment.getDialog();
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }

        // This fragment is passed as the handler that receives the dialog's answer.
        confirmOrderDialog = ConfirmOrderDialog.getNewInstance(this, null);
        confirmOrderDialog.setCancelable(true);
        confirmOrderDialog.show(getFragmentManager(), "NPWP_TAG");

    }


    /**
     * Puts the presenter's states back to idle, writes the form values into the presenter, then
     * branches. The credit flow records CREDIT_REQUESTED as the purchase state and continues at
     * once; other flows upload and wait for the answers-state observer to see SUCCESS.
     */
    private void attemptVerification() {

        resetState();
        uploadQuestionAnswersLocal();
        if (BuildFlags.isCreditFlow) {
            GcPreferenceStore.getInstance().setPurchaseStateCode(KycStep.CREDIT_REQUESTED.getValue());
            handleUpdateQuestionsAnswersResult(true);
        } else {
            uploadQuestionAnswersToServer();
        }
    }

    /**
     * Takes no arguments and sets no bundle; all state comes from the presenter and shared stores.
     */
    public static IndonesiaAdditionalQuestionsFragment getNewInstance() {

        return new IndonesiaAdditionalQuestionsFragment();
    }

    private void setQuestionAnswersViewModel(PurchaseFlowPresenter questionAnswersViewModel) {

        questionAnswersV2ViewModel = questionAnswersViewModel;

    }

    /**
     * Hides the keyboard, marks progress step 2 on the enrollment activity and asks FlowNavigator
     * for the next screen. It is reached from the observer's SUCCESS state or directly in the
     * credit flow.
     */
    private void handleUpdateQuestionsAnswersResult(boolean shouldContinue) {
        Logger.info(TAG, ": handleUpdateQuestionsAnswersResult: =" + shouldContinue);
        OfferUtils.hideKeyboard(getActivity());
        ((SamsungSureCustomerEnrollmentActivity)getActivity()).onProgressDone(2);
        FlowNavigator.getInstance().navigateToNextStep((BaseActivity) getActivity());

    }

    /**
     * Subscribes to the presenter's answers state with this fragment as lifecycle owner. With no
     * presenter it logs and subscribes nothing.
     */
    private void initData() {
        if (questionAnswersV2ViewModel == null) {
            Logger.error(TAG, ": initData:failed");
            return;
        }

        // The hasObservers check keeps a rebuilt view from adding a second observer, which would
        // run the next-step navigation twice on one SUCCESS.
        if (! questionAnswersV2ViewModel.getAnswersState().hasObservers()) {

            questionAnswersV2ViewModel.getAnswersState().observe(this, resourceState -> {

                Logger.info(TAG, ": getPurchaseUIObservable:");
                if (resourceState != null) {
                    Logger.info(TAG, ": getPurchaseUIObservable: status = " + resourceState.getStatus());
                    // IN_PROGRESS shows the progress indicator; SUCCESS moves to the next step
                    // before hiding it; ERROR hides it and shows the error without closing the
                    // screen.
                    switch (resourceState.getStatus()) {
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
                            showError(resourceState.getError(), false);
                            break;

                        default:
                            break;
                    }
                }
            });

        }

    }

    /**
     * Picks the DMI or standard education arrays. The two arrays of a pair are matched by index:
     * the first is shown in the popup and the _en entry at the same position is stored, so both
     * must keep the same length and order.
     */
    private void initEducationalLevel(View v){

        List<String> educationList, educationListEn;

        if(NachDocumentManager.getInstance().isDmiIdProgram()){
            educationList = Arrays.asList(getResources().getStringArray(R.array.ss_qst1_educational_qualification_array_indonesia_dmi));
            educationListEn = Arrays.asList(getResources().getStringArray(R.array.ss_qst1_educational_qualification_array_indonesia_dmi_en));
        }
        else{
            educationList = Arrays.asList(getResources().getStringArray(R.array.ss_qst1_educational_qualification_array_indonesia));
            educationListEn = Arrays.asList(getResources().getStringArray(R.array.ss_qst1_educational_qualification_array_indonesia_en));
        }

        etEducationLevel= (AppCompatEditText) v.findViewById(R.id.etEducationLevel);
        etEducationLevel.setOnTouchListener(this);

        educationListPopup = new ListPopupWindow(getActivity());
        educationListPopup.setAdapter(new ArrayAdapter(getActivity(),
                android.R.layout.simple_list_item_1, educationList));

        educationListPopup.setAnchorView(etEducationLevel);
        educationListPopup.setModal(true);
        educationListPopup.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                questionAnswersV2ViewModel.putAnswer(QuestionKey.EDUCATIONAL_QUALIFICATION.getKey()+"",educationListEn.get(position));
                etEducationLevel.setText(educationList.get(position));
                etEducationLevel.setError(null);
                educationListPopup.dismiss();
            }
        });

    }

    /**
     * Both modes show employmentStatusListEn in the popup. In the DMI program the stored answer is
     * a 1-based code, so position 3 stores 4; otherwise the stored answer is the entry at the same
     * position in the _ID array. The chosen position then selects which restriction path runs.
     */
    private void initEmploymentStatus(View v){

        List<String> employmentStatusList, employmentStatusListEn;

        employmentStatusList = Arrays.asList(getResources().getStringArray(R.array.ss_qst1_employment_status_array_indonesia_ID));

        if(NachDocumentManager.getInstance().isDmiIdProgram()){
            employmentStatusListEn = Arrays.asList(getResources().getStringArray(R.array.ss_qst1_employment_status_array_indonesia_dmi));
        }
        else{
            employmentStatusListEn = Arrays.asList(getResources().getStringArray(R.array.ss_qst1_employment_status_array_indonesia));
        }

        etEmploymentStatus= (AppCompatEditText) v.findViewById(R.id.etEmploymentStatus);
        etEmploymentStatus.setOnTouchListener(this);

        employmentStatusPopup = new ListPopupWindow(getActivity());
        employmentStatusPopup.setAdapter(new ArrayAdapter(getActivity(),
                android.R.layout.simple_list_item_1, employmentStatusListEn));

        employmentStatusPopup.setAnchorView(etEmploymentStatus);
        employmentStatusPopup.setModal(true);
        employmentStatusPopup.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                if(NachDocumentManager.getInstance().isDmiIdProgram()){
                    questionAnswersV2ViewModel.putAnswer(QuestionKey.EMPLOYMENT_STATUS.getKey()+"",(position+1)+"");
                }
                else {
                    questionAnswersV2ViewModel.putAnswer(QuestionKey.EMPLOYMENT_STATUS.getKey() + "", employmentStatusList.get(position));
                }
                // The field shows the same entry as the popup row the user tapped.
                etEmploymentStatus.setText(employmentStatusListEn.get(position));
                etEmploymentStatus.setError(null);

                // Positions refer to entries of the employment status array shown in the popup
                if(NachDocumentManager.getInstance().isDmiIdProgram()){
                    switch (position){
                        case 3:
                            restrictEmploymentStatus(true);
                            break;
                        default:
                            restrictEmploymentStatus(false);
                            break;
                    }
                }
                else{
                    // Outside the DMI program, positions 3 and 4 take the freelance path, 7 to 11
                    // the police path, 12 the full restriction, and any other position the
                    // unrestricted path, which also empties the employer fields.
                    switch (position){
                        case 3:
                            restrictEmploymentStatusFreelance();
                            break;
                        case 4:
                            restrictEmploymentStatusFreelance();
                            break;
                        case 7:
                        case 8:
                        case 9:
                        case 10:
                        case 11:
                            restrictEmploymentStatusPolice();
                            break;
                        case 12:
                            restrictEmploymentStatus();
                            break;
                        default:
                            unRestrictEmploymentStatus();
                            break;
                    }
                }

                employmentStatusPopup.dismiss();
            }
        });
    }

    /**
     * Finds the residence field, adds the watcher that turns typing into a Places autocomplete
     * request, and routes taps on the current-location icon to onClick.
     */
    private void initHomeAddressViews(View v) {
        etResidenceAddress = (EditText) v.findViewById(R.id.etResidenceAddress);
        etResidenceAddress.setClickable(true);

        etResidenceAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // More than three characters while the flag is clear opens autocomplete with the
                // text as its query, and startAutocompleteActivity sets the flag so later edits do
                // not reopen it; typing a four-letter word opens it on the fourth letter. Exactly
                // three characters are recorded only while the flag is clear, and fewer than three
                // clear the flag, so the next longer text can open autocomplete again.
                if (s.toString().length() > 3 && !isAddressFetchedFromPlaces) {
                    startAutocompleteActivity(s.toString());
                    customerAddress = s.toString();
                }else if(s.toString().length() ==3 && !isAddressFetchedFromPlaces) {
                    isAddressFetchedFromPlaces=false;
                    customerAddress = s.toString();
                }else if(s.toString().length()<3){
                    isAddressFetchedFromPlaces=false;
                    customerAddress = s.toString();
                }
            }
        });


        ((ImageView) v.findViewById(R.id.currentlandmarkselector)).setOnClickListener(this);
    }

    /**
     * Relies on etJobIndustry having been found in initView, since it does not look the field up
     * itself; only called where that section is shown. The _en entry at the chosen position is
     * stored.
     */
    private void initJobIndustry(View v){

        List<String> jobIndustryList, jobIndustryListEn;

        jobIndustryList = Arrays.asList(getResources().getStringArray(R.array.ss_qst1_job_industry_array_indonesia_dmi));

        jobIndustryListEn = Arrays.asList(getResources().getStringArray(R.array.ss_qst1_job_industry_array_indonesia_dmi_en));

        etJobIndustry.setOnTouchListener(this);

        jobIndustryPopup = new ListPopupWindow(getActivity());
        jobIndustryPopup.setAdapter(new ArrayAdapter(getActivity(),
                android.R.layout.simple_list_item_1, jobIndustryList));

        jobIndustryPopup.setAnchorView(etJobIndustry);
        jobIndustryPopup.setModal(true);
        jobIndustryPopup.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Stored as INDUSTRY_TYPE, which initViewData maps back to the shown entry by
                // index.
                questionAnswersV2ViewModel.putAnswer(QuestionKey.INDUSTRY_TYPE.getKey()+"",jobIndustryListEn.get(position));
                etJobIndustry.setText(jobIndustryList.get(position));
                etJobIndustry.setError(null);
                jobIndustryPopup.dismiss();
            }
        });

    }

    /**
     * The shown and _en marital arrays are matched by index, and the _en value is what gets
     * stored.
     */
    private void initMaritalStatus(View v){

        List<String> maritalStatusList = Arrays.asList(getResources().getStringArray(R.array.marital_status_array));

        List<String> maritalStatusListEn = Arrays.asList(getResources().getStringArray(R.array.marital_status_array_en));

        etMaritalStatus= (AppCompatEditText) v.findViewById(R.id.etMaritalStatus);
        etMaritalStatus.setOnTouchListener(this);

        maritalStatusListPopup = new ListPopupWindow(getActivity());
        maritalStatusListPopup.setAdapter(new ArrayAdapter(getActivity(),
                android.R.layout.simple_list_item_1, maritalStatusList));

        maritalStatusListPopup.setAnchorView(etMaritalStatus);
        maritalStatusListPopup.setModal(true);

        maritalStatusListPopup.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                questionAnswersV2ViewModel.putAnswer(QuestionKey.MARITAL_STATUS.getKey()+"",maritalStatusListEn.get(position));
                etMaritalStatus.setText(maritalStatusList.get(position));
                etMaritalStatus.setError(null);

                // In the DMI program the children field stays enabled whatever marital status is
                // chosen.
                if(!NachDocumentManager.getInstance().isDmiIdProgram()){
                    // case single
                    restrictMaritalStatus(position==0);
                }

                maritalStatusListPopup.dismiss();
            }
        });

    }

    /**
     * Created only when neither the DMI program nor the credit flow is on, which is why every
     * other use of the months field is guarded by the same test.
     */
    private void initMonthsType(View v){

        List<String> monthsBasedExperienceList = Arrays.asList(getResources().getStringArray(R.array.months_based_experience_list));

        etPeriodOfWorkMonth = (AppCompatEditText) v.findViewById(R.id.etPeriodOfWorkMonth);
        etPeriodOfWorkMonth.setVisibility(View.VISIBLE);
        etPeriodOfWorkMonth.setOnTouchListener(this);

        monthsPopup = new ListPopupWindow(getActivity());
        // Caps the popup at 850 pixels tall; longer lists scroll inside it.
        monthsPopup.setHeight(850);
        monthsPopup.setAdapter(new ArrayAdapter(getActivity(),
                android.R.layout.simple_list_item_1, monthsBasedExperienceList));

        monthsPopup.setAnchorView(etPeriodOfWorkMonth);
        monthsPopup.setModal(true);
        monthsPopup.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // The stored EXPERIENCE_MONTH answer is the 1-based position, while the counter
                // below parses the chosen entry's own text.
                questionAnswersV2ViewModel.putAnswer(QuestionKey.EXPERIENCE_MONTH.getKey()+"",(position+1)+"");

                experienceOnMonth = Integer.parseInt(monthsBasedExperienceList.get(position));

                // The plural label is used from position 2 onward and the singular for positions 0
                // and 1.
                etPeriodOfWorkMonth.setText(monthsBasedExperienceList.get(position)+" "+getString(((position)>1)?R.string.text_months:R.string.text_month));
                etPeriodOfWorkMonth.setError(null);
                monthsPopup.dismiss();
            }
        });
    }

    /**
     * The stored NUMBER_INCOME_DEPENDENTS answer is the zero-based position while the field shows
     * the list entry; initViewData shows a stored 4 as the last entry.
     */
    private void initNoOfChildren(View v){

        List<String> noOfChildren = Arrays.asList(getResources().getStringArray(R.array.no_of_children_list));

        etNoOfChildren = (AppCompatEditText) v.findViewById(R.id.etNoOfChildren);
        etNoOfChildren.setOnTouchListener(this);

        noOfChildrenListPopup = new ListPopupWindow(getActivity());
        noOfChildrenListPopup.setAdapter(new ArrayAdapter(getActivity(),
                android.R.layout.simple_list_item_1, noOfChildren));

        noOfChildrenListPopup.setAnchorView(etNoOfChildren);
        noOfChildrenListPopup.setModal(true);
        noOfChildrenListPopup.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                questionAnswersV2ViewModel.putAnswer(QuestionKey.NUMBER_INCOME_DEPENDENTS.getKey()+"",(position)+"");
                etNoOfChildren.setText(noOfChildren.get(position));
                etNoOfChildren.setError(null);
                noOfChildrenListPopup.dismiss();
            }
        });

    }

    /**
     * The credit flow or DMI program uses the DMI position arrays, any other case the thailand_
     * arrays; the _en entry at the chosen position is stored as EMPLOYMENT_TITLE.
     */
    private void initPositionType(View v){

        List<String> etPositionList;
        List<String> etPositionListEn;

        if(BuildFlags.isCreditFlow || NachDocumentManager.getInstance().isDmiIdProgram()){
            etPositionList = Arrays.asList(getResources().getStringArray(R.array.indo_dmi_position_type_code_array));
            etPositionListEn = Arrays.asList(getResources().getStringArray(R.array.indo_dmi_position_type_code_array_en));
        }
        else{
            etPositionList = Arrays.asList(getResources().getStringArray(R.array.thailand_position_type_code_array));
            etPositionListEn = Arrays.asList(getResources().getStringArray(R.array.thailand_position_type_code_array_en));
        }

        etPosition = (AppCompatEditText) v.findViewById(R.id.etPosition);
        etPosition.setOnTouchListener(this);

        positionPopup = new ListPopupWindow(getActivity());
        positionPopup.setAdapter(new ArrayAdapter(getActivity(),
                android.R.layout.simple_list_item_1, etPositionList));

        positionPopup.setAnchorView(etPosition);
        positionPopup.setModal(true);
        positionPopup.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                questionAnswersV2ViewModel.putAnswer(QuestionKey.EMPLOYMENT_TITLE.getKey()+"",etPositionListEn.get(position));
                etPosition.setText(etPositionList.get(position));
                etPosition.setError(null);
                positionPopup.dismiss();
            }
        });

    }

    /**
     * Relies on etSourceOfFunds having been found in initView; the _en entry at the chosen
     * position is stored as SOURCE_OF_FUNDS.
     */
    private void initSourceOfFunds(View v){

        List<String> sourceOfFundsList = Arrays.asList(getResources().getStringArray(R.array.ss_qst1_source_of_funds_array_indonesia_dmi));

        List<String> sourceOfFundsListEn = Arrays.asList(getResources().getStringArray(R.array.ss_qst1_source_of_funds_array_indonesia_dmi_en));

        etSourceOfFunds.setOnTouchListener(this);

        sourceOfFundsPopup = new ListPopupWindow(getActivity());
        sourceOfFundsPopup.setAdapter(new ArrayAdapter(getActivity(),
                android.R.layout.simple_list_item_1, sourceOfFundsList));

        sourceOfFundsPopup.setAnchorView(etSourceOfFunds);
        sourceOfFundsPopup.setModal(true);
        sourceOfFundsPopup.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                questionAnswersV2ViewModel.putAnswer(QuestionKey.SOURCE_OF_FUNDS.getKey()+"",sourceOfFundsListEn.get(position));
                etSourceOfFunds.setText(sourceOfFundsList.get(position));
                etSourceOfFunds.setError(null);
                sourceOfFundsPopup.dismiss();
            }
        });

    }
    
    /**
     * Every tap on Next runs the full verification again from the current field values.
     */
    private void initSubmitButton(View v){
        v.findViewById(R.id.btnNext).setOnClickListener(view -> attemptAnswersVerification());
    }

    /**
     * Finds the views, builds every popup, then fills the fields from saved answers. Order
     * matters: the prospect row must be found before setProspectId, and etSourceOfFunds and
     * etJobIndustry before initSourceOfFunds and initJobIndustry.
     */
    private void initView(View v) {

        etCompanyName = (AppCompatEditText) v.findViewById(R.id.etCompanyName);
        etPeriodOfWorkYear = (AppCompatEditText) v.findViewById(R.id.etPeriodOfWorkYear);
        etMothersName = (AppCompatEditText) v.findViewById(R.id.etMothersName);
        etMonthlyIncome = (AppCompatEditText) v.findViewById(R.id.etMonthlyIncome);
        NachDocumentManager.getInstance().isDmiIdProgram();
        etNPWPNumber = (AppCompatEditText) v.findViewById(R.id.etNPWPNumber);

        // Formats income as it is typed: a lone 0 is cleared, and in the Indonesia build the
        // digits are regrouped with dots. The edit flag stops the setText inside from formatting
        // its own change again.
        etMonthlyIncome.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }
            boolean edit = true;

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() == 1 && s.toString().startsWith("0"))
                {
                    s.clear();
                }
                if(BuildFlags.isIndonesia) {
                    if (edit == false)
                        return;
                    // Worked case in a locale that groups with commas: the text 1.500.0001 becomes
                    // 1,500,0001, then 15000001 without commas, then 15,000,001 from %,d and
                    // finally 15.000.001. A value past Integer.MAX_VALUE makes parseInt throw; the
                    // exception is printed and the text stays as typed.
                    String fieldData = etMonthlyIncome.getText().toString().trim().replace(".", ",");
                    edit = false;
                    try {
                        String mn = String.format("%,d", Integer.parseInt(getCommaLessNumber(fieldData)));
                        etMonthlyIncome.setText(mn.replace(",", "."));
                    } catch (NumberFormatException e) {
                        System.out.println("NumberFormatException--->" + e);
                    }
                    // setText puts the cursor back at the start, so it is moved to the end for the
                    // next digit.
                    etMonthlyIncome.setSelection(etMonthlyIncome.getText().toString().length());
                    edit = true;
                }
            }
        });

        // Recomputes isValidNPWP on each change, so the flag follows the current text when submit
        // runs.
        etNPWPNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void afterTextChanged(Editable s) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The NPWP is marked valid only once the text is longer than 9 characters. Only
                // the first 9 characters are passed to the check. Any shorter text leaves
                // isValidNPWP false.
                if(s.length()>9) {
                    String npwpPart = s.toString().substring(0, 9);
                    isValidNPWP = OfferUtils.isValidNpwp(npwpPart);
                }
                else{
                    isValidNPWP=false;
                }
            }
        });

        ((RelativeLayout) v.findViewById(R.id.rlLocation)).setOnClickListener(view -> {
            // The picker's result comes back to onActivityResult under request code 1201.
            launchPlacePicker();
        });

        LinearLayoutCompat llSourceOfFunds = (LinearLayoutCompat) v.findViewById(R.id.llSourceOfFunds);
        LinearLayoutCompat llJobIndustry = (LinearLayoutCompat) v.findViewById(R.id.llJobIndustry);

        etSourceOfFunds =(AppCompatEditText) v.findViewById(R.id.etSourceOfFunds);
        etJobIndustry =(AppCompatEditText)v.findViewById(R.id.etJobIndustry);
        llCompanyName=(LinearLayoutCompat)v.findViewById(R.id.company_name);
        llJobTitle=(LinearLayoutCompat)v.findViewById(R.id.llJobTitle);
        llPeriodOfWork=(LinearLayoutCompat)v.findViewById(R.id.llPeriodOfWork);
        llMonthlyIncome=(LinearLayoutCompat)v.findViewById(R.id.llMonthlyIncome);
        llPoweredByLogo = (LinearLayoutCompat) v.findViewById(R.id.llPoweredByLogo);
        rlProspectId = (RelativeLayout) v.findViewById(R.id.rlProspectId);
        tvProspectId = (TextView) v.findViewById(R.id.tvProspectId);
        ivPartnerType= (AppCompatImageView) v.findViewById(R.id.ivPartnerType);

        // Tablets hide the powered-by logo row.
        if (DeviceProperties.isTablet(getContext())) {
            llPoweredByLogo.setVisibility(View.GONE);
        }
        
        // Runs before the popups are built and needs tvProspectId and rlProspectId found just
        // above.
        setProspectId();
        initMaritalStatus(v);
        initNoOfChildren(v);
        initEducationalLevel(v);
        initEmploymentStatus(v);
        initPositionType(v);
        initYearsType(v);

        // Without the credit flow and DMI program, the months picker is built and the source of
        // funds and job industry sections are hidden; otherwise those two sections are shown and
        // built, and the months field is never set up.
        if(!BuildFlags.isCreditFlow && !NachDocumentManager.getInstance().isDmiIdProgram()){
            initMonthsType(v);
            llSourceOfFunds.setVisibility(View.GONE);
            llJobIndustry.setVisibility(View.GONE);
        }
        else{
            llSourceOfFunds.setVisibility(View.VISIBLE);
            llJobIndustry.setVisibility(View.VISIBLE);
            initSourceOfFunds(v);
            initJobIndustry(v);
        }

        initSubmitButton(v);

        initHomeAddressViews(v);

        // Also called from onResume, so saved answers appear both on first build and on each
        // return to the screen.
        initViewData();

        // Shows the bank logo resource returned by NachDocumentManager in the partner image.
        ivPartnerType.setImageResource(NachDocumentManager.getInstance().getBankLogoResId());

    }

    /**
     * Refills fields from answers already in the presenter: a stored value is found in its
     * stored-value array and the shown array at that index gives the label. A value that matches
     * no entry leaves the field as it was, except where the raw value is set first.
     */
    private void initViewData(){
        String maritalStatusIndi;
        maritalStatusIndi = questionAnswersV2ViewModel.getAnswer(QuestionKey.MARITAL_STATUS.getKey() + "");
        List<String> maritalListEn = Arrays.asList(getResources().getStringArray(R.array.marital_status_array_en));
        if (maritalStatusIndi != null) {
            for (int i = 0; i < maritalListEn.size(); i++) {
                if (maritalStatusIndi.equalsIgnoreCase(maritalListEn.get(i))) {

                    List<String> maritalList = Arrays.asList(getResources().getStringArray(R.array.marital_status_array));
                    if (!TextUtils.isEmpty(maritalStatusIndi))
                        etMaritalStatus.setText(maritalList.get(i));

                }
            }
        }

        List<String> tempList;
        String employmentStatus = questionAnswersV2ViewModel.getAnswer(QuestionKey.EMPLOYMENT_STATUS.getKey() + "");
        if (!TextUtils.isEmpty(employmentStatus)) {
            if (NachDocumentManager.getInstance().isDmiIdProgram()) {
                tempList = Arrays.asList(getResources().getStringArray(R.array.ss_qst1_employment_status_array_indonesia_dmi));
            } else {
                tempList = Arrays.asList(getResources().getStringArray(R.array.ss_qst1_employment_status_array_indonesia_ID));
            }

            for (int i = 0; i < tempList.size(); i++) {
                if (employmentStatus.equalsIgnoreCase(tempList.get(i))) {
                    List<String> employmentStatusList = (NachDocumentManager.getInstance().isDmiIdProgram()) ? Arrays.asList(getResources().getStringArray(R.array.ss_qst1_educational_qualification_array_indonesia_dmi)) : Arrays.asList(getResources().getStringArray(R.array.ss_qst1_employment_status_array_indonesia));
                    if (!TextUtils.isEmpty(employmentStatus))
                        etEmploymentStatus.setText(employmentStatusList.get(i));

                }
            }
        }

        // Source of funds and job industry are restored only where their sections are shown. Only
        // a job industry answer other than null, "0" and empty is mapped through the arrays; any
        // other value is set on the field unchanged.
        if(BuildFlags.isCreditFlow || NachDocumentManager.getInstance().isDmiIdProgram()) {
            String sourceOfFunds = questionAnswersV2ViewModel.getAnswer(QuestionKey.SOURCE_OF_FUNDS.getKey() + "");
            if (sourceOfFunds != null) {
                List<String> sourceOfFundsIn = Arrays.asList(getResources().getStringArray(R.array.ss_qst1_source_of_funds_array_indonesia_dmi));
                List<String> sourceOfFundsEn = Arrays.asList(getResources().getStringArray(R.array.ss_qst1_source_of_funds_array_indonesia_dmi_en));
                etSourceOfFunds.setText(sourceOfFundsIn.get(sourceOfFundsEn.indexOf(sourceOfFunds)));
            } else {
                etSourceOfFunds.setText(sourceOfFunds);
            }

            String jobIndustryType = questionAnswersV2ViewModel.getAnswer(QuestionKey.INDUSTRY_TYPE.getKey() + "");
            if (jobIndustryType != null && !jobIndustryType.equalsIgnoreCase("0") && !jobIndustryType.equalsIgnoreCase("")) {
                List<String> industryArrayIn = Arrays.asList(getResources().getStringArray(R.array.ss_qst1_job_industry_array_indonesia_dmi));
                List<String> industryArrayEn = Arrays.asList(getResources().getStringArray(R.array.ss_qst1_job_industry_array_indonesia_dmi_en));
                etJobIndustry.setText(industryArrayIn.get(industryArrayEn.indexOf(jobIndustryType)));
            } else {
                etJobIndustry.setText(jobIndustryType);
            }
        }

        String numberOfDependents = questionAnswersV2ViewModel.getAnswer(QuestionKey.NUMBER_INCOME_DEPENDENTS.getKey() + "");
        if (!TextUtils.isEmpty(numberOfDependents)) {

            // A stored 4 is shown as the last entry of the children list; any other count is shown
            // as stored.
            if (numberOfDependents.equalsIgnoreCase("4")) {
                List<String> noOfChildren = Arrays.asList(getResources().getStringArray(R.array.no_of_children_list));
                etNoOfChildren.setText(noOfChildren.get(noOfChildren.size()-1));
            }
            else{
                etNoOfChildren.setText(numberOfDependents);
            }
        }

        // The stored value is shown first and then replaced by its label if it matches an _en
        // entry, so an unmatched value still appears as stored.
        String educationalQualification = questionAnswersV2ViewModel.getAnswer(QuestionKey.EDUCATIONAL_QUALIFICATION.getKey() + "");
        if (!TextUtils.isEmpty(educationalQualification)) {
            etEducationLevel.setText(educationalQualification);
        }

        if(educationalQualification!=null){

            List<String> educationalLevelEn;
            if(NachDocumentManager.getInstance().isDmiIdProgram()) {
                educationalLevelEn =  Arrays.asList(getResources().getStringArray(R.array.ss_qst1_educational_qualification_array_indonesia_dmi_en));
            } else{
                educationalLevelEn = Arrays.asList(getResources().getStringArray(R.array.ss_qst1_educational_qualification_array_indonesia_en));
            }
            for (int i = 0; i < educationalLevelEn.size(); i++) {
                if (educationalQualification.equalsIgnoreCase(educationalLevelEn.get(i))) {
                    List<String> educationalLevel = (NachDocumentManager.getInstance().isDmiIdProgram()) ? Arrays.asList(getResources().getStringArray(R.array.ss_qst1_educational_qualification_array_indonesia_dmi)) : Arrays.asList(getResources().getStringArray(R.array.ss_qst1_educational_qualification_array_indonesia));
                    if (!TextUtils.isEmpty(educationalQualification))
                        etEducationLevel.setText(educationalLevel.get(i));
                }
            }
        }

        String companyName = questionAnswersV2ViewModel.getAnswer(QuestionKey.COMPANY_NAME.getKey() + "");
        if (!TextUtils.isEmpty(companyName)) {
            etCompanyName.setText(companyName);
        }

        String mothersName = questionAnswersV2ViewModel.getAnswer(QuestionKey.MOTHERS_NAME.getKey() + "");
        if (!TextUtils.isEmpty(mothersName)) {
            etMothersName.setText(mothersName);
        }

        // The title is matched against the DMI _en array in the DMI program and the thailand_
        // array otherwise; the label comes from the index-matched shown array.
        String employmentTitle = questionAnswersV2ViewModel.getAnswer(QuestionKey.EMPLOYMENT_TITLE.getKey() + "");
        if (!TextUtils.isEmpty(employmentTitle)) {

            List<String> employmentArray;
            if(NachDocumentManager.getInstance().isDmiIdProgram()) {
                employmentArray =  Arrays.asList(getResources().getStringArray(R.array.indo_dmi_position_type_code_array_en));
            } else{
                employmentArray = Arrays.asList(getResources().getStringArray(R.array.thailand_position_type_code_array));
            }
            for (int i = 0; i < employmentArray.size(); i++) {
                if (employmentTitle.equalsIgnoreCase(employmentArray.get(i))) {
                    List<String> employeTypeArray = (NachDocumentManager.getInstance().isDmiIdProgram()) ? Arrays.asList(getResources().getStringArray(R.array.indo_dmi_position_type_code_array)) : Arrays.asList(getResources().getStringArray(R.array.thailand_position_type_code_array));
                    if (!TextUtils.isEmpty(employmentTitle))
                        etPosition.setText(employeTypeArray.get(i));
                }
            }
        }

        // parseInt runs after any plus sign is removed, so a stored 1 gets the singular years
        // label and 2 or more the plural.
        String experienceYear = questionAnswersV2ViewModel.getAnswer(QuestionKey.EXPERIENCE_YEAR.getKey() + "");
        if (!TextUtils.isEmpty(experienceYear)) {
            if (NachDocumentManager.getInstance().isDmiIdProgram()) {
                etPeriodOfWorkYear.setText(experienceYear.equalsIgnoreCase("30") ? experienceYear.replace("", "+") : experienceYear + ((Integer.parseInt(experienceYear.replace("+", "")) > 1) ? getString(R.string.years_in_dmi) : getString(R.string.year_in_dmi)));
            } else {
                etPeriodOfWorkYear.setText(experienceYear + ((Integer.parseInt(experienceYear.replace("+", "")) > 1) ? getString(R.string.years_in_dmi) : getString(R.string.year_in_dmi)));
            }
        }

        String allNbfcOfPromoter = GcPreferenceStore.getInstance().getAllNbfcOfPromoter();
        if(allNbfcOfPromoter.contains("KREDIVO")){
            String experienceMonth = questionAnswersV2ViewModel.getAnswer(QuestionKey.EXPERIENCE_MONTH.getKey() + "");
            if (!TextUtils.isEmpty(experienceMonth)) {
                etPeriodOfWorkMonth.setText(experienceMonth + getString((Integer.parseInt(experienceMonth) > 1) ? R.string.text_months : R.string.text_month));
            }
        }


    }

    /**
     * The DMI program uses its own years list. Plus signs are stripped before storing and parsing,
     * so an entry such as 5+ is stored as 5; outside the DMI program the counter holds months, so
     * picking 2 stores the answer 2 and sets experienceOnYears to 24.
     */
    private void initYearsType(View v){

        List<String> yearsBasedExperienceList;

        if(NachDocumentManager.getInstance().isDmiIdProgram()){
            yearsBasedExperienceList = Arrays.asList(getResources().getStringArray(R.array.years_based_experience_list_indo_dmi));
        }
        else{
            yearsBasedExperienceList = Arrays.asList(getResources().getStringArray(R.array.years_based_experience_list));
        }

        etPeriodOfWorkYear = (AppCompatEditText) v.findViewById(R.id.etPeriodOfWorkYear);
        etPeriodOfWorkYear.setOnTouchListener(this);

        yearsPopup = new ListPopupWindow(getActivity());
        yearsPopup.setHeight(850);
        yearsPopup.setAdapter(new ArrayAdapter(getActivity(),
                android.R.layout.simple_list_item_1, yearsBasedExperienceList));

        yearsPopup.setAnchorView(etPeriodOfWorkYear);
        yearsPopup.setModal(true);
        yearsPopup.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

                questionAnswersV2ViewModel.putAnswer(QuestionKey.EXPERIENCE_YEAR.getKey()+"",yearsBasedExperienceList.get(position).replace("+",""));

                experienceOnYears = NachDocumentManager.getInstance().isDmiIdProgram() ? Integer.parseInt(yearsBasedExperienceList.get(position).replace("+","")): (Integer.parseInt(yearsBasedExperienceList.get(position).replace("+","")))* 12;

                // The label is chosen by position, not by the value: plural from position 2
                // onward.
                etPeriodOfWorkYear.setText(yearsBasedExperienceList.get(position)+" "+getString((((position)>1)?R.string.years_in_dmi:R.string.year_in_dmi)));
                etPeriodOfWorkYear.setError(null);
                yearsPopup.dismiss();
            }
        });

    }

    /**
     * Removes every comma by splitting on them and joining the pieces, so 1,500,000 gives 1500000.
     * Input with no characters left, such as only commas, returns "0" so the caller's parseInt
     * still gets a number.
     */
    public String getCommaLessNumber(String number){
        StringBuilder commaLessNumber = new StringBuilder();
        String[] numberStr = number.trim().split(",");
        for(String str: numberStr){
            commaLessNumber.append(str);
        }
        return (commaLessNumber.length()==0)?"0":commaLessNumber.toString();
    }

    /**
     * Sets up the Places SDK with the key from NachDocumentManager and the application context
     * from AppContextHolder; the isInitialized check skips this when the SDK is already set up.
     */
    private void initializePlaceClient(){

        String apiKey = NachDocumentManager.getGoogleApiKey();

        // Show an error if apiKey is not set.
        if (apiKey.equals("")) {
            Toast.makeText(getActivity(), getString(R.string.error_api_key), Toast.LENGTH_LONG).show();
            return;
        }

        // Initialize the SDK
        if (!Places.isInitialized()) {
            Places.initializeWithNewPlacesApiEnabled(AppContextHolder.getContext(), apiKey);
        }
    }

    /**
     * Request code 1201 is what routes the result to the picker branches of onActivityResult.
     */
    private void launchPlacePicker() {
        startActivityForResult(new Intent(getContext(), PlacePickerActivity.class), 1201);
    }


    /**
     * Handles both address sources. An autocomplete result stores the coordinates, gives
     * NachDocumentManager a Location and starts reverse geocoding whose reply reaches
     * AddressResultReceiver. A picker result under 1201 branches on the result code: OK reads the
     * address extras, canceled and 2 show toasts, and 1206 clears the address and shows the
     * no-connection message. Every failure branch clears isAddressFetchedFromPlaces, so typing can
     * open autocomplete again.
     */
    @Override
     public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode == AUTOCOMPLETE_REQUEST_CODE){
            if (resultCode == Activity.RESULT_OK) {
                Place place = Autocomplete.getPlaceFromIntent(data);
                mCurrentAddressLat = place.getLocation().latitude;
                mCurrentAddressLng = place.getLocation().longitude;

                // PASSIVE_PROVIDER only labels the Location object; no provider is queried.
                Location mLocation = new Location(LocationManager.PASSIVE_PROVIDER);
                mLocation.setLatitude(mCurrentAddressLat);
                mLocation.setLongitude(mCurrentAddressLng);
                NachDocumentManager.getInstance().setLocation(mLocation);

                // The formatted address is not used here; the shown text comes from the
                // reverse-geocoding reply instead.
                startIntentService(place.getLocation());

                System.out.println("place--->" + place.getFormattedAddress());
            }else if(resultCode == AutocompleteActivity.RESULT_ERROR){
                isAddressFetchedFromPlaces = false;
                Status status = Autocomplete.getStatusFromIntent(data);
                System.out.println("status--->" + status.getStatusMessage());

            }else if (resultCode == Activity.RESULT_CANCELED) {
                isAddressFetchedFromPlaces = false;
                // The user canceled the operation.
                System.out.println("place--->RESULT_CANCELED");
            }

        }else if(requestCode == 1201 && resultCode == Activity.RESULT_OK){

            try {
                // Extract name and address from the place picker.
                Logger.info(TAG,data.getStringExtra("place_address"));
                // Read inside the try: if the pin extra is missing or not a number, parseInt
                // throws, the error is logged and the steps after it, including setting the
                // address text, are skipped.
                String address = data.getStringExtra("map_address");
                mCurrentAddressLat = data.getDoubleExtra("map_address_lat", -1);
                mCurrentAddressLng = data.getDoubleExtra("map_address_lng", -1);
                String kredivoPlaceAddress = data.getStringExtra("kredivo_place_address");
                customerCity = data.getStringExtra("customer_city");
                customerState = data.getStringExtra("customer_state");
                customerPinCode = Integer.parseInt(data.getStringExtra("customer_pin"));
                isAddressChanged = true;
                // The flag is set before setText because setText runs the residence watcher, and a
                // set flag stops it from opening autocomplete for the picked address.
                isAddressFetchedFromPlaces = true;
                etResidenceAddress.setText(address);
                etResidenceAddress.setSelection(address.length());

                // The Indonesia build sends a separate address extra from the picker; other builds
                // send the text just put in the field.
                if(BuildFlags.isIndonesia)
                    customerAddress = kredivoPlaceAddress;
                else
                    customerAddress = etResidenceAddress.getText().toString();

                // The chosen address is also kept in GcPreferenceStore as the office address.
                GcPreferenceStore.getInstance().setOfficeAddress(customerAddress);

            }
            catch (Exception e){
                Logger.error(TAG, e.getMessage());
            }


        }else if(requestCode == 1201 && resultCode == Activity.RESULT_CANCELED){
            isAddressFetchedFromPlaces = false;
            Toast.makeText(getActivity(), getString(R.string.user_cancel_request), Toast.LENGTH_SHORT).show();
        }else if(requestCode == 1201 && resultCode == 2){
            Toast.makeText(getActivity(), getString(R.string.parse_error), Toast.LENGTH_SHORT).show();
            isAddressFetchedFromPlaces = false;
        }else if(requestCode == 1201 && resultCode == 1206){
            etResidenceAddress.getText().clear();
            isAddressFetchedFromPlaces = false;
            Toast.makeText(getActivity(), getString(R.string.NO_CONNECTION_ERROR_MSG), Toast.LENGTH_SHORT).show();
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Called when the view is created and at the start of each verification.
     */
    private void resetState() {
        questionAnswersV2ViewModel.resetStatesToIdle();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }


    /**
     * Only the current-location icon is handled. With a network connection it drops the old
     * coordinates and text and opens the picker; clearing the text runs the watcher, which clears
     * the flag, so the flag is set afterwards to block autocomplete while the picker is open.
     */
    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.currentlandmarkselector){
            if(NachDocumentManager.getInstance().isNetworkConnected()){
                mCurrentAddressLat = null;
                mCurrentAddressLng = null;
                etResidenceAddress.getText().clear();
                isAddressFetchedFromPlaces = true;
                launchPlacePicker();
            }else{
                Toast.makeText(getActivity(), getString(R.string.NO_CONNECTION_ERROR_MSG), Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Marks progress step 1 on the enrollment activity, takes the shared presenter from
     * ViewModelFactory2 and copies each non-null custom field entry from NachDocumentManager into
     * it as an answer. All of this runs before onCreateView, so the views can read the presenter
     * when they are built.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((SamsungSureCustomerEnrollmentActivity) getActivity()).onProgressDone(1);
        PurchaseFlowPresenter questionAnswersV2ViewModel = ViewModelFactory2.getQuestionAnswersV2ViewModel((BaseActivity) getActivity());
        setQuestionAnswersViewModel(questionAnswersV2ViewModel);
        HashMap hashMap1 = NachDocumentManager.getInstance().getCustomFields();
        if (hashMap1 != null && !hashMap1.isEmpty()) {
            Set<HashMap.Entry<String, String>> set1 = hashMap1.entrySet();
            for (HashMap.Entry<String, String> entry : set1) {
                if (entry != null) {
                    questionAnswersV2ViewModel.putAnswer(entry.getKey(),entry.getValue());
                }
            }
        }


    }

    /**
     * Sets the toolbar title and progress header, then builds and fills the form, resets the
     * presenter state, subscribes to it and sets up Places. The AddressResultReceiver gets a
     * Handler on the thread running onCreateView, the main thread, so reverse-geocoding replies
     * update views on that thread.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.samsung_finance_indonesia_additional_question_fragment, container, false);
        ((BaseActivity) getActivity()).getSupportActionBar().setTitle(R.string.register_title);
        ((SamsungSureCustomerEnrollmentActivity)getActivity()).toolbar2.setVisibility(View.VISIBLE);
        ((SamsungSureCustomerEnrollmentActivity)getActivity()).showTopProgress();
        ((SamsungSureCustomerEnrollmentActivity)getActivity()).updateProgress(1,getActivity().getString(R.string.eligibility_check),getActivity().getString(R.string.employment_details));
        initView(v);
        resetState();
        initData();
        initializePlaceClient();
        resultReceiver = new AddressResultReceiver(new Handler());
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows the keyboard, refills fields from saved answers and reports the screen each time
        // the screen returns.
        OfferUtils.showKeyboard(getActivity());
        initViewData();
        ScreenTracker.trackScreen(getActivity(), TAG);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Hides the keyboard whenever the screen stops being visible.
        OfferUtils.hideKeyboard(getActivity());
    }

    /**
     * Only a finger lift opens the popup for the touched field; other actions return false so the
     * field handles them itself. The lift is consumed for every view routed here, including ids
     * that open nothing.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {

        if(motionEvent.getAction()!= MotionEvent.ACTION_UP){
            return false;
        }

        switch(view.getId()){
            case R.id.etEducationLevel:
                educationListPopup.show();
                break;
            case R.id.etMaritalStatus:
                maritalStatusListPopup.show();
                break;
            case R.id.etNoOfChildren:
                noOfChildrenListPopup.show();
                break;
            case R.id.etEmploymentStatus:
                employmentStatusPopup.show();
                break;
            case R.id.etPeriodOfWorkYear:
                yearsPopup.show();
                break;
            case R.id.etSourceOfFunds:
                sourceOfFundsPopup.show();
                break;
            case R.id.etJobIndustry:
                jobIndustryPopup.show();
                break;
            case R.id.etPosition:
                positionPopup.show();
                break;
            case R.id.etPeriodOfWorkMonth:
                monthsPopup.show();
                break;
            default:
                break;
        }
        return true;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        OfferUtils.showKeyboard(getActivity());
    }


    /**
     * Yes only closes the consent dialog and leaves the form open for an NPWP; the No answer is
     * the one that continues.
     */
    @Override
    public void handleOrderConfirmYes() {
        confirmOrderDialog.dismiss();
    }

    /**
     * Continues to save and upload with the NPWP left empty.
     */
    @Override
    public void handleOrderConfirmNo() {
        attemptVerification();
    }

    /**
     * Created in onCreateView and passed to FetchAddressIntentService with each request.
     */
    private AddressResultReceiver resultReceiver;

    /**
     * Receives the reverse-geocoding reply that follows an autocomplete pick. Result code 1 or a
     * missing bundle is ignored; otherwise the address text is shown, the city, state and pin are
     * read from the bundle, and a separate address extra becomes customerAddress and the stored
     * office address.
     */
    public class AddressResultReceiver extends ResultReceiver {
        public AddressResultReceiver(Handler handler) {
            super(handler);
        }

        @Override
        public void onReceiveResult(int resultCode, Bundle resultData) {

            // Display the address string
            // or an error message sent from the intent service.
            if(resultData == null || resultCode == 1) {
                return;
            }
            String mAddressOutput = resultData.getString("com.samsung.android.sure.merchant.RESULT_DATA_KEY");
            if (mAddressOutput == null) {
                // A null address is shown as the literal text Empty.
                mAddressOutput = "Empty";
            }
            // This setText runs the residence watcher; isAddressFetchedFromPlaces is still set
            // from the autocomplete launch, so autocomplete does not reopen.
            etResidenceAddress.setText(mAddressOutput);
            etResidenceAddress.setSelection(mAddressOutput.length());

            String kredivoRequiredAddress = resultData.getString("com.samsung.android.sure.merchant.RESULT_KREDIVO_ADDRESS");
            System.out.println("kredivoRequiredAddress--->"+kredivoRequiredAddress);
            customerCity = resultData.getString("com.samsung.android.sure.merchant.RESULT_CUSTOMER_CITY");
            customerState = resultData.getString("com.samsung.android.sure.merchant.RESULT_CUSTOMER_STATE");
            customerPinCode = Integer.parseInt(resultData.getString("com.samsung.android.sure.merchant.RESULT_CUSTOMER_PIN"));
            isAddressChanged = true;
            customerAddress = kredivoRequiredAddress;
            GcPreferenceStore.getInstance().setOfficeAddress(customerAddress);

        }
    }

    /**
     * Shows the stored prospect id through the prospectid_indication format, or hides the row when
     * none is stored.
     */
    public void setProspectId(){
        String prospectId = GcPreferenceStore.getInstance().getCurrentProspectId();
        if(!TextUtils.isEmpty(prospectId)) {
            tvProspectId.setText(String.format(getResources().getString(R.string.prospectid_indication), prospectId));
        }else{
            rlProspectId.setVisibility(View.GONE);
        }
    }

    /**
     * Passes the coordinates and resultReceiver to FetchAddressIntentService so the service can
     * reply to AddressResultReceiver.
     */
    public void startIntentService(LatLng locationData) {
        Intent intent = new Intent(getContext(), FetchAddressIntentService.class);
        intent.putExtra("com.samsung.android.sure.merchant.RECEIVER", resultReceiver);
        intent.putExtra("com.samsung.android.sure.merchant.LOCATION_DATA_EXTRA", locationData);
        getContext().startService(intent);
    }


    /**
     * Freelance path: clears the police and unemployed flags, hides company and job title, keeps
     * period of work and income visible but empty, and blanks the COMPANY_NAME and
     * EMPLOYMENT_TITLE answers. The police path and the full restriction both start from this
     * state and add their own changes.
     */
    private void restrictEmploymentStatusFreelance() {
        isFreelancer=true;
        isPolicyArmy=false;
        isEnabledUnemployed=false;
        llCompanyName.setVisibility(View.GONE);
        llJobTitle.setVisibility(View.GONE);
        llPeriodOfWork.setVisibility(View.VISIBLE);
        // Same guard as elsewhere, because the months field exists only outside the DMI program
        // and credit flow.
        if(!NachDocumentManager.getInstance().isDmiIdProgram() && !BuildFlags.isCreditFlow) {
            etPeriodOfWorkMonth.setText("");
        }
        etPeriodOfWorkYear.setText("");

        llMonthlyIncome.setVisibility(View.VISIBLE);
        etMonthlyIncome.setText("");

        questionAnswersV2ViewModel.putAnswer(QuestionKey.COMPANY_NAME.getKey()+"", "");
        questionAnswersV2ViewModel.putAnswer(QuestionKey.EMPLOYMENT_TITLE.getKey()+"", "");
    }

    /**
     * Police path: builds on the freelance state, hides period of work and zeroes both experience
     * counters, so the period total saved at submit comes to 0.
     */
    private void restrictEmploymentStatusPolice() {
        restrictEmploymentStatusFreelance();
        isPolicyArmy=true;
        llPeriodOfWork.setVisibility(View.GONE);
        llMonthlyIncome.setVisibility(View.VISIBLE);
        etMonthlyIncome.setText("");

        experienceOnYears=0;
        experienceOnMonth=0;

        questionAnswersV2ViewModel.putAnswer(QuestionKey.PERIOD_OF_WORK.getKey()+"", "0");

    }

    /**
     * Default path for any other status: clears all three flags, shows every section and empties
     * the company, position, period and income texts so no value from the earlier status stays on
     * screen.
     */
    private void unRestrictEmploymentStatus() {
        isFreelancer=false;
        isPolicyArmy=false;
        isEnabledUnemployed=false;
        llCompanyName.setVisibility(View.VISIBLE);
        etCompanyName.setText("");
        llJobTitle.setVisibility(View.VISIBLE);
        etPosition.setText("");

        llPeriodOfWork.setVisibility(View.VISIBLE);
        if(!NachDocumentManager.getInstance().isDmiIdProgram() && !BuildFlags.isCreditFlow) {
            etPeriodOfWorkMonth.setText("");
        }

        etPeriodOfWorkYear.setText("");
        llMonthlyIncome.setVisibility(View.VISIBLE);
        etMonthlyIncome.setText("");
    }

    /**
     * Writes the form into the presenter before upload: fixed values for questions this form does
     * not ask, the trimmed text fields, income without its dots, and the period of work.
     */
    private void uploadQuestionAnswersLocal() {


        questionAnswersV2ViewModel.putAnswer(QuestionKey.AVG_HOUSEHOLD_INCOME.getKey() + "", "-1");
        questionAnswersV2ViewModel.putAnswer(QuestionKey.AVG_EXPENSES_PER_MONTH.getKey() + "", "-1");
        questionAnswersV2ViewModel.putAnswer(QuestionKey.EMI_OTHER_LOANS.getKey() + "", "-1");
        questionAnswersV2ViewModel.putAnswer(QuestionKey.BANK_ACCOUNT_EXIST.getKey() + "", "yes");
        questionAnswersV2ViewModel.putAnswer(QuestionKey.AADHAAR_IS_CURRENT.getKey() + "", "yes");
        questionAnswersV2ViewModel.putAnswer(QuestionKey.YEARS_OF_RESIDENCE.getKey() + "", "");

        String initialDeviceModel = GcPreferenceStore.getInstance().getInitialSelectedDeviceName();
        questionAnswersV2ViewModel.putAnswer(QuestionKey.INITIAL_DEVICE_MODEL.getKey() + "", initialDeviceModel);

        questionAnswersV2ViewModel.putAnswer(QuestionKey.RESIDENCE_TYPE.getKey() + "", getString(R.string.text_un_known));
        questionAnswersV2ViewModel.putAnswer(QuestionKey.EMPLOYMENT_TYPE.getKey() + "", getString(R.string.text_un_known));
        questionAnswersV2ViewModel.putAnswer(QuestionKey.COMPANY_TYPE.getKey() + "", getString(R.string.text_un_known));

        if (BuildFlags.isCreditFlow || NachDocumentManager.getInstance().isDmiIdProgram()) {
            String jobIndustryType = questionAnswersV2ViewModel.getAnswer(QuestionKey.INDUSTRY_TYPE.getKey() + "");
            questionAnswersV2ViewModel.putAnswer(QuestionKey.INDUSTRY_TYPE.getKey() + "", jobIndustryType);
        }

        // Company is blank and income is 0 when unemployed; otherwise income loses its dots, so
        // 1.500.000 is saved as 1500000.
        questionAnswersV2ViewModel.putAnswer(QuestionKey.COMPANY_NAME.getKey() + "", isEnabledUnemployed?"":etCompanyName.getText().toString().trim());
        questionAnswersV2ViewModel.putAnswer(QuestionKey.MOTHERS_NAME.getKey() + "", etMothersName.getText().toString().trim());
        questionAnswersV2ViewModel.putAnswer(QuestionKey.NPWP_NUMBER.getKey() + "", etNPWPNumber.getText().toString().trim());
        questionAnswersV2ViewModel.putAnswer(QuestionKey.AVG_MONTHLY_INCOME.getKey() + "", isEnabledUnemployed?"0":etMonthlyIncome.getText().toString().replace(".",""));

        if (BuildFlags.isCreditFlow || NachDocumentManager.getInstance().isDmiIdProgram()) {
            String sourceOfFunds = questionAnswersV2ViewModel.getAnswer(QuestionKey.SOURCE_OF_FUNDS.getKey() + "");
            questionAnswersV2ViewModel.putAnswer(QuestionKey.SOURCE_OF_FUNDS.getKey() + "", sourceOfFunds);
        }

        // Outside the DMI program both counters are in months, so 2 years and 3 months give 24 + 3
        // = 27.
        int totalExperienceInMonth = experienceOnMonth+experienceOnYears;
        Logger.info("totalExperienceInMonth",experienceOnMonth+","+experienceOnYears);

        // The DMI program saves experienceOnYears alone, in years; other flows save the month
        // total.
        questionAnswersV2ViewModel.putAnswer(QuestionKey.PERIOD_OF_WORK.getKey()+"", NachDocumentManager.getInstance().isDmiIdProgram()?""+experienceOnYears:""+totalExperienceInMonth);
    }

    /**
     * Sends the answers together with the address state; the observer set up in initData is what
     * moves to the next step on SUCCESS.
     */
    private void uploadQuestionAnswersToServer() {

        questionAnswersV2ViewModel.updatePurchaseAnswersForCountry(isAddressChanged, mCurrentAddressLat, mCurrentAddressLng, customerAddress, customerCity, customerState, customerPinCode);
    }


    /**
     * True while autocomplete or the picker is open or has supplied the address; the residence
     * watcher opens autocomplete only while it is false.
     */
    private boolean isAddressFetchedFromPlaces;

    // Opens the Places autocomplete screen with the entered text as the initial query
    private void startAutocompleteActivity(String address) {
        // Set before the launch so text changes that follow do not open a second autocomplete
        // screen.
        isAddressFetchedFromPlaces = true;
        // Set the fields to specify which types of place data to
        // return after the user has made a selection.
        List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.DISPLAY_NAME, Place.Field.LOCATION, Place.Field.FORMATTED_ADDRESS);

        // Start the autocomplete intent.
        Intent intent = new Autocomplete.IntentBuilder(
                AutocompleteActivityMode.FULLSCREEN, fields)
                .setCountry(BuildFlags.isIndonesia ? "ID" : "IN")
                .setInitialQuery(address)
                .build(getActivity());
        // The country filter is ID in the Indonesia build and IN otherwise, and the result returns
        // under AUTOCOMPLETE_REQUEST_CODE.
        startActivityForResult(intent, AUTOCOMPLETE_REQUEST_CODE);
    }



}
