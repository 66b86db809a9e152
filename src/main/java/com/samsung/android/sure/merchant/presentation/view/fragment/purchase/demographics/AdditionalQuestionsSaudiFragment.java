/*
 * Collects monthly expense amounts and three PEP yes/no answers in one enrollment step, then
 * starts a purchase and uploads every answer before moving on. The layout holds two panels: the
 * expense form, and a consent panel with partner terms and the PEP questions. The form's button
 * validates the expenses and swaps to the consent panel, whose Next button validates the PEP
 * answers and calls startPurchase. Two observed state streams drive the rest: purchase SUCCESS
 * writes all answers into the answers presenter and asks it to upload, and answers SUCCESS
 * advances the flow. Saved answers are copied into the presenter in onCreate, so the fields can be
 * prefilled when the view is built and again on resume.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.demographics;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;
import com.samsung.android.sure.merchant.presentation.view.activity.SamsungSureCustomerEnrollmentActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import unnamed.BaseFragment;
import unnamed.BuildFlags;
import unnamed.FlowNavigator;
import unnamed.GcPreferenceStore;
import unnamed.Logger;
import unnamed.NachDocumentManager;
import unnamed.OfferUtils;
import unnamed.PurchaseFlowPresenter;
import unnamed.PurchaseViewModel;
import unnamed.QuestionKey;
import unnamed.ScreenTracker;
import unnamed.ViewModelFactory2;

public class AdditionalQuestionsSaudiFragment extends BaseFragment {
    private static final String TAG = "AdditionalQuestionsV2Fragment";
    private static final long MIN_CLICK_INTERVAL = 10000;
    private static final long MIN_CLICK_INTERVAL_SERVER_TIMEOUT = 160000;

    /**
     * Holds answers keyed by QuestionKey id strings. It is filled from saved answers in onCreate,
     * read by initViewData, and rewritten by uploadQuestionAnswersLocal just before
     * updatePurchaseAnswers sends them.
     */
    private PurchaseFlowPresenter questionAnswersV2ViewModel;
    /**
     * Starts the purchase from handleAgree. Its state stream, observed in initData, triggers the
     * answer upload on SUCCESS.
     */
    private PurchaseViewModel verifyIdentityViewModel;
    private AppCompatEditText etRent;
    private AppCompatEditText etFoodLiving;
    private AppCompatEditText etUtility;
    private AppCompatEditText etCommunication;
    private AppCompatEditText etTransport;
    private AppCompatEditText etEducation;
    private AppCompatEditText etHouseHelp;
    private AppCompatEditText ethealth;
    private AppCompatEditText etInsurance;
    private AppCompatEditText etExpat;
    private AppCompatEditText etRemit;
    private AppCompatEditText etExpense;

    /**
     * Section holding the three PEP radio groups; only showConsent makes it visible.
     */
    private LinearLayout politicalExposure;
    TextView dmiConsent;
    TextView samsConsent;
    TextView readMore;
    TextView partnerHeading;
    ImageView partnerIconSaudi;
    CheckBox cbAgreeTermsAndConditions;
    CheckBox cbAgreeSamsungOffers;
    Button btnNext;
    ScrollView parent_scroll;
    private RelativeLayout rlMainContainer;
    private RelativeLayout rlConsentContainer;
    /**
     * Passed as the last argument of startPurchase. It starts true, but showConsent clears it and
     * then copies the terms checkbox. From then on the checkbox listener keeps it equal to that
     * checkbox.
     */
    private boolean isSamsungPolicyAccepted = true;
    /**
     * True while the partner terms show the full asset text; each read-more click flips it.
     */
    Boolean isTestExpanded = false;

    /**
     * PEP Radio Buttons
     */
    RadioGroup radioGroupPepOne,radioGroupPepTwo,radioGroupPepThree;
    RadioButton radioPepOneYes, radioPepOneNo,radioPepTwoYes,radioPepTwoNo,radioPepThreeYes,radioPepThreeNo;
    /**
     * Each is null until its group gets a selection, then "true" or "false". handleAgree treats
     * null as unanswered, and uploadQuestionAnswersLocal stores the three values as the PEP
     * answers.
     */
    String pepOne, pepTwo, pepThree;
    /**
     * Extra text field shown only while the second group is on yes; in that case handleAgree
     * requires it to be non-blank.
     */
    AppCompatEditText etPep;






    public static AdditionalQuestionsSaudiFragment getNewInstance() {
        return new AdditionalQuestionsSaudiFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so that onPrepareOptionsMenu is called and can switch the cancel menu items.
        setHasOptionsMenu(true);
        ((SamsungSureCustomerEnrollmentActivity) getActivity()).onProgressDone(1);


        // Both view models must be set here, before onCreateView, because initView, resetState and
        // initData all dereference them.
        setVerifyIdentityViewModel(ViewModelFactory2.getPurchaseViewModel((BaseActivity) getActivity()));
        PurchaseFlowPresenter viewModel = ViewModelFactory2.getPurchaseFlowPresenter((BaseActivity) getActivity());
        setQuestionAnswersViewModel(viewModel);

        // prefill answers that were saved earlier
        HashMap<String,String> polledAnswers = NachDocumentManager.getInstance().getSavedAnswers();
        // Copies each saved answer into the presenter before the view exists, so initViewData
        // finds them when it prefills the fields. A null or empty map, or a null entry, is
        // skipped.
        if(polledAnswers != null && !polledAnswers.isEmpty()) {
            Set<Map.Entry<String, String>> entries = polledAnswers.entrySet();
            for (Map.Entry<String, String> entry : entries) {
                if (entry != null) {
                    viewModel.putAnswer(entry.getKey(), entry.getValue());
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.samsung_finance_saudi_question_fragment, container, false);
        ((BaseActivity) getActivity()).getSupportActionBar().setTitle(R.string.register_title);
        ((SamsungSureCustomerEnrollmentActivity) getActivity()).toolbar2.setVisibility(View.VISIBLE);
        ((SamsungSureCustomerEnrollmentActivity) getActivity()).showTopProgress();
        ((SamsungSureCustomerEnrollmentActivity) getActivity()).updateProgress(1,getActivity().getString(R.string.eligibility_check_sa),getActivity().getString(R.string.employment_details_sa));
        // Order matters. initView binds the views and prefills them from the presenter. resetState
        // returns both view models to idle. Only then does initData attach observers, so they
        // start from idle rather than from a result left by an earlier pass.
        initView(rootView);
        resetState();
        initData();
        return rootView;
    }




    /**
     * Reset ViewModel State
     */
    private void resetState() {
        questionAnswersV2ViewModel.resetStatesToIdle();
        verifyIdentityViewModel.resetToIdle();
    }

    private void initView(View rootView) {
        etRent = rootView.findViewById(R.id.etRent);
        etFoodLiving = rootView.findViewById(R.id.etFoodLiving);
        etUtility = rootView.findViewById(R.id.etUtility);
        etCommunication = rootView.findViewById(R.id.etCommunication);
        etTransport = rootView.findViewById(R.id.etTransport);
        etEducation = rootView.findViewById(R.id.etEducation);
        etHouseHelp = rootView.findViewById(R.id.etHouseHelp);
        ethealth = rootView.findViewById(R.id.ethealth);
        etInsurance = rootView.findViewById(R.id.etInsurance);
        etExpat = rootView.findViewById(R.id.etExpat);
        etRemit = rootView.findViewById(R.id.etRemit);
        etExpense = rootView.findViewById(R.id.etExpense);
        rlMainContainer = rootView.findViewById(R.id.rlMainContainer);
        rlConsentContainer = rootView.findViewById(R.id.rlConsentContainer);
        politicalExposure = rootView.findViewById(R.id.political_exposure);
        // The form panel starts visible and the consent panel hidden; showConsent and hideConsent
        // swap them.
        rlMainContainer.setVisibility(View.VISIBLE);
        rlConsentContainer.setVisibility(View.GONE);

        dmiConsent = rootView.findViewById(R.id.dmi_consent);
        partnerIconSaudi = rootView.findViewById(R.id.partner_icon_tamam);
        samsConsent = rootView.findViewById(R.id.sams_consent);
        readMore = rootView.findViewById(R.id.readMore);
        readMore.setVisibility(View.VISIBLE);
        partnerHeading = rootView.findViewById(R.id.partner_name_heading);
        cbAgreeTermsAndConditions = rootView.findViewById(R.id.cbAgreeTermsAndConditions);
        cbAgreeSamsungOffers = rootView.findViewById(R.id.cbAgreeSamsungOffers);
        btnNext = rootView.findViewById(R.id.btnNext);
        radioGroupPepOne = rootView.findViewById(R.id.radioGroupPepOne);
        radioPepOneYes = rootView.findViewById(R.id.pep_one_yes_radio);
        radioPepOneNo = rootView.findViewById(R.id.pep_one_no_radio);
        radioGroupPepTwo = rootView.findViewById(R.id.radioGroupPepTwo);
        radioPepTwoYes = rootView.findViewById(R.id.pep_two_yes_radio);
        radioPepTwoNo = rootView.findViewById(R.id.pep_two_no_radio);
        radioGroupPepThree = rootView.findViewById(R.id.radioGroupPepThree);
        radioPepThreeYes = rootView.findViewById(R.id.pep_three_yes_radio);
        radioPepThreeNo = rootView.findViewById(R.id.pep_three_no_radio);
        etPep = rootView.findViewById(R.id.etPep);
        parent_scroll = rootView.findViewById(R.id.parent_scroll);

        // initViewData runs only after every edit text above is bound, because it writes into
        // them.
        initSubmitButton(rootView);
        initViewData();

        // Each group listener maps its yes and no buttons to the strings "true" and "false"; any
        // other checked id leaves the value unchanged.
        radioGroupPepOne.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.pep_one_yes_radio) {
                    pepOne = "true";
                } else if (checkedId == R.id.pep_one_no_radio) {
                    pepOne = "false";
                }
            }
        });

        // Besides storing the answer, this group shows the extra text field on yes and hides it on
        // no.
        radioGroupPepTwo.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.pep_two_yes_radio) {
                    pepTwo = "true";
                    etPep.setVisibility(View.VISIBLE);
                } else if (checkedId == R.id.pep_two_no_radio) {
                    pepTwo = "false";
                    etPep.setVisibility(View.GONE);
                }
            }
        });

        radioGroupPepThree.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.pep_three_yes_radio) {
                    pepThree = "true";
                } else if (checkedId == R.id.pep_three_no_radio) {
                    pepThree = "false";
                }
            }
        });



    }

    private void initSubmitButton(View mainView) {
        View btn = mainView.findViewById(R.id.btnNextScreen);
        // This form button validates the expense fields. btnNext is a different button and gets
        // its handler only in showConsent.
        btn.setOnClickListener(view -> attemptAnswersVerification());
    }

    private void initData() {

        // Each null check stops only the part after it. If the purchase view model exists but the
        // presenter is null, the purchase observer is still attached.
        if(verifyIdentityViewModel == null){
            Logger.error(TAG,": initData:failed");
            return;
        }

        // An observer is added only when the stream has none, so building the view again does not
        // stack a second handler on this fragment.
        if(!verifyIdentityViewModel.getPurchaseState().hasObservers()) {
            verifyIdentityViewModel.getPurchaseState().observe(this, state -> {
                Logger.debug(TAG, ": getPurchaseUIObservable:");
                if (state != null) {
                    Logger.debug(TAG, ": getPurchaseUIObservable: status = " + state.getStatus());
                    // SUCCESS does not hide the progress indicator. It stays up through the answer
                    // upload until the answers stream reports SUCCESS or ERROR.
                    switch (state.getStatus()) {
                        case ERROR:
                            showProgress(false);
                            showError(state.getMessage(), false);
                            break;
                        case SUCCESS:
                            handleCreateNewPurchaseResult(true);
                            break;
                        case IDLE:
                            showProgress(false);
                            break;
                        case IN_PROGRESS:
                            showProgress(true);
                            break;
                    }

                }

            });
        }

        if(questionAnswersV2ViewModel == null){
            Logger.error(TAG,": initData:failed");
            return;
        }

        if(!questionAnswersV2ViewModel.getAnswersState().hasObservers()) {
            questionAnswersV2ViewModel.getAnswersState().observe(this, state -> {
                Logger.debug(TAG, ": getPurchaseUIObservable:");
                if (state != null) {
                    Logger.debug(TAG, ": getPurchaseUIObservable: status = " + state.getStatus());
                    // Only ERROR and SUCCESS are handled; other statuses leave the screen
                    // unchanged. On SUCCESS the flow navigates first and hides progress
                    // afterwards.
                    switch (state.getStatus()) {
                        case ERROR:
                            showProgress(false);
                            showError(state.getMessage(), false);
                            break;
                        case SUCCESS:
                            handleUpdateQuestionsAnswersResult(true);
                            showProgress(false);
                            break;
                    }

                }

            });
        }



    }

    /**
     * Order matters: the answers are written into the presenter first, then updatePurchaseAnswers
     * sends what the presenter holds.
     */
    private void handleCreateNewPurchaseResult(boolean isSuccess) {
        Logger.debug(TAG, "handleCreatePurchaseResult = " + isSuccess);
        if (isSuccess) {
            uploadQuestionAnswersLocal();
            uploadQuestionAnswersToServer();
        }
    }

    /**
     * Reads the whole terms asset, choosing the Arabic file when the document manager reports
     * Arabic. Every line is followed by '\n', so a two-line file "a","b" yields "a\nb\n". Returns
     * null when opening or reading fails.
     */
    private String getTermsString() {
        BufferedReader reader = null;
        StringBuilder stringBuilder = new StringBuilder();

        try {
            if(NachDocumentManager.getInstance().isArabic()){
                reader = new BufferedReader(new InputStreamReader(getActivity().getAssets().open("TamamTermsAndConditions_AR.txt")));
            }else{
                reader = new BufferedReader(new InputStreamReader(getActivity().getAssets().open("TamamTermsAndConditions.txt")));
            }
            String line;
            while ((line = reader.readLine()) != null) {
                stringBuilder.append(line).append('\n');
            }
            reader.close();
            return stringBuilder.toString();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;


    }

    /**
     * Shown once the expense form has passed validation. It reveals the PEP questions, sets
     * consentShown in the shared document manager, relabels the progress bar and wires the
     * read-more, checkbox and Next handlers. Each call sets these listeners again, replacing the
     * earlier ones rather than adding to them.
     */
    private void showConsent(){
        isSamsungPolicyAccepted = false;
        rlMainContainer.setVisibility(View.GONE);
        rlConsentContainer.setVisibility(View.VISIBLE);
        politicalExposure.setVisibility(View.VISIBLE);
        NachDocumentManager.getInstance().consentShown=true;
        ((SamsungSureCustomerEnrollmentActivity) getActivity()).updateProgress(1, getActivity().getString(R.string.eligibility_check_sa), getActivity().getString(R.string.consent_sa));
        String dmi = getString(R.string.tamam_privacy_policy_collapsed);
        String samsungPolicy = getString(R.string.kyc_consent_samsung_content_text);
        dmiConsent.setText(dmi);
        // The terms asset is read on every click, even when collapsing. Expanding shows the full
        // text; collapsing restores the short string resource and the original link label.
        readMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String termsString = getTermsString();
                if(isTestExpanded){
                    isTestExpanded = false;
                    dmiConsent.setText(getString(R.string.tamam_privacy_policy_collapsed));
                    readMore.setText(R.string.click_here);
                }else {
                    isTestExpanded = true;

                    dmiConsent.setText(termsString);
                    readMore.setText(R.string.click_here_minimize);
                }
            }
        });

        partnerIconSaudi.setVisibility(View.VISIBLE);
        partnerIconSaudi.setImageResource(NachDocumentManager.getInstance().isArabic() ? R.drawable.tamam_ar_logo : R.drawable.tamam_en_logo);
        partnerHeading.setText(R.string.sure_partnername_heading_tamam);
        // The value 1 is the platform's inter-word justification mode, which the platform offers
        // from API 26.
        samsConsent.setJustificationMode(1);
        samsConsent.setText(samsungPolicy);

        // Next starts enabled or disabled to match the checkbox, which keeps its state if the
        // panel is shown again. The listener keeps the two in step afterwards.
        isSamsungPolicyAccepted = cbAgreeTermsAndConditions.isChecked();
        enableConsentNext(isSamsungPolicyAccepted);
        cbAgreeTermsAndConditions.setOnCheckedChangeListener((compoundButton, checked) -> {
            isSamsungPolicyAccepted = checked;
            enableConsentNext(isSamsungPolicyAccepted);
        });

        // The info dialog appears only when the box becomes checked. Unchecking does nothing, and
        // nothing else here reads this box.
        cbAgreeSamsungOffers.setOnCheckedChangeListener((compoundButton, checked) -> {
            if (checked) {
                showSpecialOffersInfo();
            }
        });

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleAgree();
            }
        });
    }

    /**
     * Builds a bottom-anchored dialog from a custom layout; the title text depends on the build
     * flag.
     */
    private void showSpecialOffersInfo() {
        AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
        LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = layoutInflater.inflate(R.layout.special_offers_dialog_fragment, null);
        alert.setView(dialogView);
        AppCompatTextView title = dialogView.findViewById(R.id.dialog_sub_heading);
        AppCompatButton btnDone = dialogView.findViewById(R.id.btnGotIt);
        if (BuildFlags.isSaudiArabia) {
            title.setText(getResources().getString(R.string.samsung_thai_special_offers_info_sa));
        } else {
            title.setText(getResources().getString(R.string.samsung_thai_special_offers_info));
        }
        AlertDialog dialog = alert.create();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        // Clearing the dim flag leaves the screen behind undimmed, and the transparent background
        // lets the layout's own shape show.
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(wlp);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The dialog is not cancelable, so back presses and outside taps don't close it; only its
        // button does.
        dialog.setCancelable(false);
        dialog.show();

        btnDone.setOnClickListener(view -> {
            dialog.dismiss();
        });
    }
    public boolean isConsentVisible() {
        // This call also sets the Next button's enabled state, based on the terms checkbox.
        enableConsentNext(cbAgreeTermsAndConditions.isChecked());
        return (rlConsentContainer.getVisibility() == View.VISIBLE);
    }

    /**
     * Requires all twelve expense fields to be non-blank after trimming; the values are not parsed
     * as numbers. Every empty field gets an error. The checks run in form order and each
     * overwrites focusView, so focus lands on the last empty one: with rent and utility empty,
     * both show errors and utility gets focus.
     */
    private void attemptAnswersVerification() {
        // Reset errors.
        etRent.setError(null);
        etFoodLiving.setError(null);
        etUtility.setError(null);
        etCommunication.setError(null);
        etTransport.setError(null);
        etEducation.setError(null);
        etHouseHelp.setError(null);
        ethealth.setError(null);
        etInsurance.setError(null);
        etExpat.setError(null);
        etRemit.setError(null);
        etExpense.setError(null);

        String strRent = etRent.getText().toString().trim();
        String strFoodLiving = etFoodLiving.getText().toString().trim();
        String strUtility = etUtility.getText().toString().trim();
        String strCommunication = etCommunication.getText().toString().trim();
        String strTransport = etTransport.getText().toString().trim();
        String strEducation = etEducation.getText().toString().trim();
        String strHouseHelp = etHouseHelp.getText().toString().trim();
        String strHealth = ethealth.getText().toString().trim();
        String strInsurance = etInsurance.getText().toString().trim();
        String strExpat = etExpat.getText().toString().trim();
        String strRemit = etRemit.getText().toString().trim();
        String strExpense = etExpense.getText().toString().trim();


        boolean cancel = false;
        View focusView = null;

        if (TextUtils.isEmpty(strRent)) {
            etRent.setError(getString(R.string.error_field_required));
            focusView = etRent;
            cancel = true;
        }

        if (TextUtils.isEmpty(strFoodLiving)) {
            etFoodLiving.setError(getString(R.string.error_field_required));
            focusView = etFoodLiving;
            cancel = true;
        }

        if (TextUtils.isEmpty(strUtility)) {
            etUtility.setError(getString(R.string.error_field_required));
            focusView = etUtility;
            cancel = true;
        }

        if (TextUtils.isEmpty(strCommunication)) {
            etCommunication.setError(getString(R.string.error_field_required));
            focusView = etCommunication;
            cancel = true;
        }

        if (TextUtils.isEmpty(strTransport)) {
            etTransport.setError(getString(R.string.error_field_required));
            focusView = etTransport;
            cancel = true;
        }

        if (TextUtils.isEmpty(strEducation)) {
            etEducation.setError(getString(R.string.error_field_required));
            focusView = etEducation;
            cancel = true;
        }

        if (TextUtils.isEmpty(strHouseHelp)) {
            etHouseHelp.setError(getString(R.string.error_field_required));
            focusView = etHouseHelp;
            cancel = true;
        }

        if (TextUtils.isEmpty(strHealth)) {
            ethealth.setError(getString(R.string.error_field_required));
            focusView = ethealth;
            cancel = true;
        }

        if (TextUtils.isEmpty(strInsurance)) {
            etInsurance.setError(getString(R.string.error_field_required));
            focusView = etInsurance;
            cancel = true;
        }

        if (TextUtils.isEmpty(strExpat)) {
            etExpat.setError(getString(R.string.error_field_required));
            focusView = etExpat;
            cancel = true;
        }
        if (TextUtils.isEmpty(strRemit)) {
            etRemit.setError(getString(R.string.error_field_required));
            focusView = etRemit;
            cancel = true;
        }
        if (TextUtils.isEmpty(strExpense)) {
            etExpense.setError(getString(R.string.error_field_required));
            focusView = etExpense;
            cancel = true;
        }


        // focusView is assigned whenever cancel is set, so it is non-null in this branch.
        if (cancel) {
            // There was an error;
            focusView.requestFocus();
        } else {
            // proceed to next screen;
            showConsent();
        }
    }

    /**
     * Handler of the consent Next button. It checks the network, then the three PEP answers. As in
     * the form check, it shows a toast for each problem in order and focuses the last one.
     * isAllRadioSet becomes true when any answer is missing, and that blocks the purchase.
     */
    public void handleAgree() {

        if (!NachDocumentManager.getInstance().isNetworkAvailable()) {
            showToastMessage(getResources().getString(R.string.NO_CONNECTION_ERROR_MSG));
            return;
        }

        boolean isAllRadioSet = false;
        View focusView = null;


        if (TextUtils.isEmpty(pepOne)) {
            showToastMessage(getResources().getString(R.string.pep_error_one));
            focusView = radioGroupPepOne;
            isAllRadioSet = true;
        }

        if (TextUtils.isEmpty(pepTwo)) {
            showToastMessage(getResources().getString(R.string.pep_error_two));
            focusView = radioGroupPepTwo;
            isAllRadioSet = true;
        } else if(pepTwo.equalsIgnoreCase("true") && TextUtils.isEmpty(etPep.getText().toString().trim())) {
            showToastMessage(getResources().getString(R.string.pep_error_four));
            focusView = etPep;
            isAllRadioSet = true;
        }

        if (TextUtils.isEmpty(pepThree)) {
            showToastMessage(getResources().getString(R.string.pep_error_three));
            focusView = radioGroupPepThree;
            isAllRadioSet = true;
        }

        if(isAllRadioSet){
            focusView.requestFocus();
        }else {
            // Customer details are read from the preference store. The purchase result comes back
            // through the purchase state observer, not as a return value.
            final String firstName = GcPreferenceStore.getInstance().getCustomerName();
            final String lastName = GcPreferenceStore.getInstance().getCustomerLastName();
            final String idNumber = GcPreferenceStore.getInstance().getCommonIdentitycardNumber();
            final String mobileNumber = GcPreferenceStore.getInstance().getMobileNumber();
            final String dob = GcPreferenceStore.getInstance().getDob();
            final String gender = GcPreferenceStore.getInstance().getGender();
            final String idType = GcPreferenceStore.getInstance().getCommonIdentitycardType();
            final String email = GcPreferenceStore.getInstance().getEmail();
            String socialId = GcPreferenceStore.getInstance().getCustomerName();

            // The consent flag goes last; the two empty strings and false are fixed for this
            // screen.
            verifyIdentityViewModel.startPurchase(firstName, lastName, idNumber, mobileNumber, dob, gender, idType, email,"","", false, isSamsungPolicyAccepted);
        }
    }

    /**
     * Clickable, enabled and alpha change together, and 0.2 alpha marks the disabled state
     * visually.
     */
    private void enableConsentNext(boolean enable) {
        btnNext.setClickable(enable);
        btnNext.setAlpha(enable ? 1f : 0.2f);
        btnNext.setEnabled(enable);
    }

    /**
     * Undoes showConsent's panel switch, clears consentShown and restores the employment-details
     * progress label. The consent handlers and PEP answers stay as they were.
     */
    public void hideConsent(){
        rlMainContainer.setVisibility(View.VISIBLE);
        rlConsentContainer.setVisibility(View.GONE);
        NachDocumentManager.getInstance().consentShown=false;
        ((SamsungSureCustomerEnrollmentActivity) getActivity()).updateProgress(1, getActivity().getString(R.string.eligibility_check_sa), getActivity().getString(R.string.employment_details_sa));
    }

    /**
     * Prefills each expense field whose stored answer is non-empty, looked up by the QuestionKey
     * id as a string. A blank or missing answer leaves the field untouched. Because this also runs
     * on resume, any stored answer then replaces what the field shows.
     */
    private void initViewData() {
        String rent = questionAnswersV2ViewModel.getAnswer(QuestionKey.MONTHLY_RENT.getId() + "");
        if (!TextUtils.isEmpty(rent)) {
            updateViewData(etRent, rent);
        }

        String foodLiving = questionAnswersV2ViewModel.getAnswer(QuestionKey.FOOD_AND_LIVING.getId() + "");
        if (!TextUtils.isEmpty(foodLiving)) {
            updateViewData(etFoodLiving, foodLiving);
        }

        String utility = questionAnswersV2ViewModel.getAnswer(QuestionKey.UTILITY.getId() + "");
        if (!TextUtils.isEmpty(utility)) {
            updateViewData(etUtility, utility);
        }

        String communication = questionAnswersV2ViewModel.getAnswer(QuestionKey.COMMUNICATION.getId() + "");
        if (!TextUtils.isEmpty(communication)) {
            updateViewData(etCommunication, communication);
        }

        String transport = questionAnswersV2ViewModel.getAnswer(QuestionKey.TRANSPORT.getId() + "");
        if (!TextUtils.isEmpty(transport)) {
            updateViewData(etTransport, transport);
        }

        String education = questionAnswersV2ViewModel.getAnswer(QuestionKey.EDUCATION_SUPPLIES.getId() + "");
        if (!TextUtils.isEmpty(education)) {
            updateViewData(etEducation, education);
        }

        String houseHelp = questionAnswersV2ViewModel.getAnswer(QuestionKey.HOUSE_HELP_WAGE.getId() + "");
        if (!TextUtils.isEmpty(houseHelp)) {
            updateViewData(etHouseHelp, houseHelp);
        }

        String health = questionAnswersV2ViewModel.getAnswer(QuestionKey.HEALTH_CARE.getId() + "");
        if (!TextUtils.isEmpty(health)) {
            updateViewData(ethealth, health);
        }

        String insurance = questionAnswersV2ViewModel.getAnswer(QuestionKey.INSURANCE_PREMIUM.getId() + "");
        if (!TextUtils.isEmpty(insurance)) {
            updateViewData(etInsurance, insurance);
        }

        String expat = questionAnswersV2ViewModel.getAnswer(QuestionKey.EXPAT_FEES.getId() + "");
        if (!TextUtils.isEmpty(expat)) {
            updateViewData(etExpat, expat);
        }

        String expense = questionAnswersV2ViewModel.getAnswer(QuestionKey.OTHER_OBLIG.getId() + "");
        if (!TextUtils.isEmpty(expense)) {
            updateViewData(etExpense, expense);
        }
    }


    private void updateViewData(AppCompatEditText editText, String rent) {
        editText.setText(rent);
    }


    /**
     * Writes the full answer set into the presenter just before upload. Keys this screen doesn't
     * ask about get fixed constant values. Others copy preference-store values after normalizing
     * them, and the expense fields copy the trimmed form text.
     */
    private void uploadQuestionAnswersLocal() {

        questionAnswersV2ViewModel.putAnswer(QuestionKey.AVG_HOUSEHOLD_INCOME.getId() + "", "0");
        questionAnswersV2ViewModel.putAnswer(QuestionKey.AVG_EXPENSES_PER_MONTH.getId() + "", "-1");
        questionAnswersV2ViewModel.putAnswer(QuestionKey.EMI_OTHER_LOANS.getId() + "", "-1");
        questionAnswersV2ViewModel.putAnswer(QuestionKey.BANK_ACCOUNT_EXIST.getId() + "", "yes");
        questionAnswersV2ViewModel.putAnswer(QuestionKey.AADHAAR_IS_CURRENT.getId() + "", "yes");
        questionAnswersV2ViewModel.putAnswer(QuestionKey.YEARS_OF_RESIDENCE.getId() + "", "0");
        String deviceName  = GcPreferenceStore.getInstance().getInitialSelectedDeviceName();
        questionAnswersV2ViewModel.putAnswer(QuestionKey.INITIAL_DEVICE_MODEL.getId() + "", deviceName);


        /**
         * Employment Details
         */
        questionAnswersV2ViewModel.putAnswer(QuestionKey.EMPLOYMENT_STATUS.getId() + "", "");
        questionAnswersV2ViewModel.putAnswer(QuestionKey.COMPANY_NAME.getId() + "", "");
        questionAnswersV2ViewModel.putAnswer(QuestionKey.PERIOD_OF_WORK.getId() + "", "");
        questionAnswersV2ViewModel.putAnswer(QuestionKey.DATE_OF_BIRTH_TYPE.getId() + "", GcPreferenceStore.getInstance().getCommonIdentitycardType().trim() + "");


        /**
         * PEP
         */
        questionAnswersV2ViewModel.putAnswer(QuestionKey.IS_PEP.getId() + "", pepOne + "");
        // When reached through handleAgree, all three PEP values are "true" or "false", because
        // the purchase starts only after each is set.
        questionAnswersV2ViewModel.putAnswer(QuestionKey.PEP_RELATIVE.getId() + "", pepTwo + "");
        questionAnswersV2ViewModel.putAnswer(QuestionKey.PEP_POSITION.getId() + "", pepThree +"");


        /**
         * Bread winner Details
         */
        questionAnswersV2ViewModel.putAnswer(QuestionKey.BREAD_WINNER.getId() +"",GcPreferenceStore.getInstance().getEarner().trim() + "");

        /**
         * Children Education Details
         */
        questionAnswersV2ViewModel.putAnswer(QuestionKey.PRIVATE_SCHOOL.getId()+"", GcPreferenceStore.getInstance().getPrivateSchool().trim().replace("+","") + "");
        // Each value is trimmed and every '+' is removed, so "3+" is stored as "3".
        questionAnswersV2ViewModel.putAnswer(QuestionKey.GOVT_SCHOOL.getId()+"", GcPreferenceStore.getInstance().getGovtSchool().trim().replace("+","") + "");
        questionAnswersV2ViewModel.putAnswer(QuestionKey.DEPENDENTS.getId()+"", GcPreferenceStore.getInstance().getDependents().trim().replace("+","") + "");
        questionAnswersV2ViewModel.putAnswer(QuestionKey.HOUSE_HELP.getId()+"", GcPreferenceStore.getInstance().getHouseHelp().trim().replace("+","") + "");

        /**
         * Monthly Expenses Details
         */
        questionAnswersV2ViewModel.putAnswer(QuestionKey.MONTHLY_RENT.getId()+"", etRent.getText().toString().trim() + "");
        // Expense values are stored trimmed, as typed; attemptAnswersVerification has already
        // required them to be non-blank.
        questionAnswersV2ViewModel.putAnswer(QuestionKey.FOOD_AND_LIVING.getId()+"", etFoodLiving.getText().toString().trim() + "");
        questionAnswersV2ViewModel.putAnswer(QuestionKey.TRANSPORT.getId()+"", etTransport.getText().toString().trim() + "");
        questionAnswersV2ViewModel.putAnswer(QuestionKey.COMMUNICATION.getId()+"", etCommunication.getText().toString().trim() + "");
        questionAnswersV2ViewModel.putAnswer(QuestionKey.UTILITY.getId()+"", etUtility.getText().toString().trim() + "");
        questionAnswersV2ViewModel.putAnswer(QuestionKey.EDUCATION_SUPPLIES.getId()+"", etEducation.getText().toString().trim() + "");
        questionAnswersV2ViewModel.putAnswer(QuestionKey.HOUSE_HELP_WAGE.getId()+"", etHouseHelp.getText().toString().trim() + "");
        questionAnswersV2ViewModel.putAnswer(QuestionKey.HEALTH_CARE.getId()+"", ethealth.getText().toString().trim() + "");
        questionAnswersV2ViewModel.putAnswer(QuestionKey.INSURANCE_PREMIUM.getId()+"", etInsurance.getText().toString().trim() + "");
        questionAnswersV2ViewModel.putAnswer(QuestionKey.EXPAT_FEES.getId()+"", etExpat.getText().toString().trim() + "");
        questionAnswersV2ViewModel.putAnswer(QuestionKey.MONTHLY_REMITTANCE.getId()+"", etRemit.getText().toString().trim() + "");
        questionAnswersV2ViewModel.putAnswer(QuestionKey.OTHER_OBLIG.getId()+"", etExpense.getText().toString().trim() + "");



        /**
         * Residence Details
         */
        questionAnswersV2ViewModel.putAnswer(QuestionKey.RESIDENCE_TYPE.getId()+"", GcPreferenceStore.getInstance().getResidenceType().trim().toUpperCase() + "");
        // Upper-cased, with every space turned into an underscore: "owned house" becomes
        // "OWNED_HOUSE".
        questionAnswersV2ViewModel.putAnswer(QuestionKey.RESIDENCE_STATUS.getId()+"", GcPreferenceStore.getInstance().getResidenceStatus().toUpperCase().replace(" ","_") + "");
        questionAnswersV2ViewModel.putAnswer(QuestionKey.MARITAL_STATUS.getId()+"", GcPreferenceStore.getInstance().getMaritalStatus().trim().toUpperCase() + "");
    }

    /**
     * Sends whatever the presenter holds; the outcome returns through the answers state observer
     * in initData.
     */
    private void uploadQuestionAnswersToServer() {
        questionAnswersV2ViewModel.updatePurchaseAnswers();
    }

    /**
     * Runs on answers SUCCESS; isSuccess is only logged. It records in the shared document manager
     * whether the stored verification type equals "NAFATH", ignoring case, then hides the offers
     * display, marks progress step 2 done and moves to the next screen.
     */
    private void handleUpdateQuestionsAnswersResult(boolean isSuccess) {
        Logger.debug(TAG, ": handleUpdateQuestionsAnswersResult: =" + isSuccess);

        // remember whether identity verification goes through Nafath
        NachDocumentManager.getInstance().nafathEnabled = GcPreferenceStore.getInstance().getNafathType().equalsIgnoreCase("NAFATH");

        OfferUtils.onScreenHidden(getActivity());
        ((SamsungSureCustomerEnrollmentActivity) getActivity()).onProgressDone(2);
        FlowNavigator.getInstance().moveToNextScreen((BaseActivity) getActivity());
    }


    private void setQuestionAnswersViewModel(PurchaseFlowPresenter viewModel) {
        this.questionAnswersV2ViewModel = viewModel;
    }

    private void setVerifyIdentityViewModel(PurchaseViewModel viewModel) {
        this.verifyIdentityViewModel = viewModel;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // While this screen is active, shows the plain cancel item and hides the loan-cancel item.
        menu.findItem(R.id.only_cancel_menu).setVisible(true);
        menu.findItem(R.id.cancel_loan_menu).setVisible(false);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // OfferUtils calls are paired around this screen: onScreenShown on view creation and
        // resume, onScreenHidden on stop and when the answers upload finishes.
        OfferUtils.onScreenShown(getActivity());
    }


    @Override
    public void onStop() {
        super.onStop();
        OfferUtils.onScreenHidden(getActivity());
    }


    @Override
    public void onResume() {
        super.onResume();
        OfferUtils.onScreenShown(getActivity());
        // Refills the fields from the presenter each time the screen returns to the foreground.
        initViewData();
        ScreenTracker.trackScreen(getActivity(), "AdditionalQuestionsV2Fragment");

    }
}
