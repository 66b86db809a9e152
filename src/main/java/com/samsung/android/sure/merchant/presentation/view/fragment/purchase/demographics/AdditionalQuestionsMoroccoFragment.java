/*
 * Collects a credit applicant's employment, income, expense and bank-account answers in a form
 * panel, checks them, and then swaps the same screen to a consent panel with two agreement
 * checkboxes. The view models must be set in onCreate before onCreateView, because initView
 * prefills fields from the answer store and resetState uses both models. Agreeing starts a
 * purchase through verifyIdentityViewModel. The purchase SUCCESS observer then writes the
 * collected answers into questionAnswersV2ViewModel and uploads them. The upload SUCCESS observer
 * marks the step done and navigates onward. Field values, selected ids and acceptance flags are
 * instance fields shared between the popup listeners, the submit check and the upload step.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.demographics;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Layout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.ListPopupWindow;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;
import com.samsung.android.sure.merchant.presentation.view.activity.SamsungSureCustomerEnrollmentActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.BaseFragment;
import unnamed.BuildFlags;
import unnamed.FlowNavigator;
import unnamed.GcPreferenceStore;
import unnamed.KycStep;
import unnamed.Logger;
import unnamed.NachDocumentManager;
import unnamed.OfferUtils;
import unnamed.PurchaseFlowPresenter;
import unnamed.PurchaseViewModel;
import unnamed.QuestionKey;
import unnamed.ScreenTracker;
import unnamed.ViewModelFactory2;

/**
 * Only one of rlMainContainer and rlConsentContainer is visible at a time. The form's own button
 * (additionalBtnNext) validates and opens consent, and btnNext on the consent panel starts the
 * purchase.
 */
public class AdditionalQuestionsMoroccoFragment extends BaseFragment
{
    /**
     * Used as the log tag and as the screen name passed to ScreenTracker in onResume.
     */
    private static final String TAG = AdditionalQuestionsMoroccoFragment.class.getSimpleName();
    private static final long MIN_CLICK_INTERVAL = 10000;
    private static final long MIN_CLICK_INTERVAL_SERVER_TIMEOUT = 160000;
    TextView dmiConsent;
    ImageView partnerIconSaudi;
    /**
     * The first box sets isSamsungPolicyAccepted, which is also sent to startPurchase. The second
     * sets isConsentAccepted only when BuildFlags.simpleConsent is on.
     */
    CheckBox cbAgreeTermsAndConditions, cbAgreeSamsungOffers;
    /**
     * dmi_consent and samsConsent swap between a short resource text and the full asset text when
     * readMore and readMorePrivacy are tapped.
     */
    TextView samsConsent, readMore, readMorePrivacy, partnerHeading,
        headerSamsung, dmi_consent;
    /**
     * Consent-panel button, enabled only while both acceptance flags are true (see
     * enableConsentNext).
     */
    Button btnNext;
    ScrollView parent_scroll;

    /**
     * Bank-account answer text; set by the yes/no popup and then overwritten from the field on
     * each submit.
     */
    String bankAcc;
    /**
     * Index picked in the yes/no list. Value 0 (also the default, and forced for any employment
     * type other than SAJU) makes the account number mandatory in attemptAnswersVerification.
     */
    int bankAccpos;
    /**
     * Answer store keyed by question id strings; read to prefill the form and written after the
     * purchase succeeds.
     */
    private PurchaseFlowPresenter questionAnswersV2ViewModel;
    /**
     * employmentType holds an id from emp_type_id_mor, not the shown label; empSector holds an id
     * from emp_sector_id_unsorted_mor.
     */
    private String employmentType = "";
    private String empSector = "";

    /**
     * Starts the purchase on agree; its state LiveData drives the chain that saves and uploads the
     * answers.
     */
    private PurchaseViewModel verifyIdentityViewModel;
    private AppCompatEditText etEmptype;
    private AppCompatEditText etEmpSector;
    private AppCompatEditText etEmpRegNo;
    private AppCompatEditText etMonthlyIncome;
    private AppCompatEditText etExpenditure;
    private AppCompatEditText etBankAccount;
    private AppCompatEditText etBankAccNumber;
    private AppCompatTextView tvBankAccountNumber;

    /**
     * Trimmed field values captured on submit and written to the answer store by
     * uploadQuestionAnswersLocal.
     */
    String monthlyIncome;
    String monthlyExp;
    /**
     * Toggle flags for the two read-more texts; initialised to false so the listeners can unbox
     * them safely.
     */
    Boolean isTextExpanded = false;
    Boolean isPrivacyExpanded = false;

    /**
     * Filled from the fields on submit; empty strings until then.
     */
    String empReg ="";
    String bankAccNum="";

    private RelativeLayout rlMainContainer;
    private RelativeLayout rlConsentContainer;
    /**
     * Both reset to false in showConsent and then re-read from the checkboxes, so they only matter
     * once the consent panel is shown.
     */
    private boolean isSamsungPolicyAccepted = true;
    private boolean isConsentAccepted = true;

    public static AdditionalQuestionsMoroccoFragment getNewInstance() {
        return new AdditionalQuestionsMoroccoFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Runs before onCreateView, so both view models are already set when initView and resetState
     * use them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onPrepareOptionsMenu to be called for this fragment.
        setHasOptionsMenu(true);


        ((SamsungSureCustomerEnrollmentActivity) getActivity()).onProgressDone(1);

        // Both models come from the hosting activity, so the answers survive this fragment being
        // recreated in the same activity.
        setVerifyIdentityViewModel(ViewModelFactory2.getPurchaseViewModel((BaseActivity) getActivity()));
        final PurchaseFlowPresenter answers = ViewModelFactory2.getQuestionAnswersViewModel((BaseActivity) getActivity());
        setQuestionAnswersViewModel(answers);

        // Each custom field is copied into the answer store under its own key, so initViewData can
        // prefill from it. A null or empty map is skipped.
        HashMap<String, String> customFieldsList = NachDocumentManager.getInstance().getCustomFields();
        if (customFieldsList != null && !customFieldsList.isEmpty()) {
            for (Map.Entry entry : customFieldsList.entrySet()) {
                if(entry != null){
                    String key = (String) entry.getKey();
                    String value = (String) entry.getValue();
                    answers.putAnswer(key, value);
                }
            }
        }
    }

    /**
     * Inflates the form, sets the toolbar and step-1 progress, and then runs wiring, reset and
     * observer setup in that order.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.samsung_finance_morocco_question_fragment, container, false);

        ((BaseActivity) getActivity()).getSupportActionBar().setTitle(R.string.register_title);

        ((SamsungSureCustomerEnrollmentActivity) getActivity()).toolbar2.setVisibility(View.VISIBLE);
        ((SamsungSureCustomerEnrollmentActivity) getActivity()).showTopProgress();
        ((SamsungSureCustomerEnrollmentActivity) getActivity()).updateProgress(1, getActivity().getString(R.string.eligibility_check), getActivity().getString(R.string.additional_details));
        // Wires views and popups and prefills them from stored answers.
        initView(view);
        // Runs before initData registers its observers, so they start from the reset state rather
        // than an earlier result.
        resetState();
        initData();

        return view;
    }

    /**
     * onResume also reports the screen as visible; onStop and the upload success path report it
     * hidden.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        OfferUtils.onScreenVisible(getActivity());
    }

    /**
     * Called when the view is created and again after a purchase succeeds, before the answers
     * upload starts.
     */
    private void resetState()
    {
        questionAnswersV2ViewModel.resetStatesToIdle();
        verifyIdentityViewModel.resetToIdle();
    }

    /**
     * Every findViewById runs before the init helpers, because their listeners refer to several
     * fields at once. initViewData runs last so the prefilled type can rebuild the sector popup.
     */
    private void initView(View view)
    {
        //Additional Questions Fragment
        etEmptype = view.findViewById(R.id.etEmptype);
        etEmpSector = view.findViewById(R.id.etEmpSector);
        etEmpRegNo = view.findViewById(R.id.etEmpRegNo);
        etMonthlyIncome = view.findViewById(R.id.etMonthlyIncome);
        etExpenditure = view.findViewById(R.id.etExpenditure);
        etBankAccount = view.findViewById(R.id.etBankAccount);
        tvBankAccountNumber = view.findViewById(R.id.tvBankAccountNumber);
        etBankAccNumber = view.findViewById(R.id.etBankAccNumber);


        //consent view
        rlMainContainer = (RelativeLayout) view.findViewById(R.id.rlMainContainer);
        rlConsentContainer = (RelativeLayout) view.findViewById(R.id.rlConsentContainer);

        // The form starts visible and the consent panel hidden; showConsent and hideConsent switch
        // the two.
        rlMainContainer.setVisibility( View.VISIBLE);
        rlConsentContainer.setVisibility(View.GONE);

        //Merchant TC and Privacy Policy TC
        dmi_consent = (TextView) view.findViewById(R.id.dmi_consent);
        partnerIconSaudi = (ImageView) view.findViewById(R.id.partner_icon_tamam);
        samsConsent = (TextView) view.findViewById(R.id.sams_consent);

        readMore = (TextView) view.findViewById(R.id.readMore);
        readMore.setVisibility(View.VISIBLE);

        readMorePrivacy = (TextView) view.findViewById(R.id.readMorePrivacy);
        readMorePrivacy.setVisibility(View.VISIBLE);

        partnerHeading = (TextView) view.findViewById(R.id.partner_name_heading);
        headerSamsung = (TextView) view.findViewById(R.id.headerSamsung);

        cbAgreeTermsAndConditions = (CheckBox) view.findViewById(R.id.cbAgreeTermsAndConditions);

        // The icon goes on the left here. The second checkbox uses the relative variant below,
        // which puts its icon on the start side, the right side in right-to-left layouts.
        cbAgreeTermsAndConditions.setText(getResources().getString(R.string.customer_tc));

        Drawable drawable = getActivity().getResources().getDrawable(R.drawable.customer_xml);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());

        cbAgreeTermsAndConditions.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

        cbAgreeSamsungOffers = (CheckBox) view.findViewById(R.id.cbAgreeSamsungOffers);

        cbAgreeSamsungOffers.setText(getResources().getString(R.string.merchant_tc));

        Drawable drawable2 = getActivity().getResources().getDrawable(R.drawable.store_xml);

        drawable2.setBounds(0, 0, drawable2.getIntrinsicWidth(), drawable2.getIntrinsicHeight());

        cbAgreeSamsungOffers.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable2, null, null, null);

        //Common Button
        btnNext = (Button) view.findViewById(R.id.btnNext);
        parent_scroll = (ScrollView) view.findViewById(R.id.parent_scroll);

        // Popups are attached before initViewData prefills the fields, so a stored type can
        // rebuild the sector list.
        initEmploymentType();
        initBankAccount();
        initSubmitButton(view);

        initViewData();
    }

    private void setVerifyIdentityViewModel(PurchaseViewModel verifyIdentityViewModel) {
        this.verifyIdentityViewModel = verifyIdentityViewModel;
    }

    private void setQuestionAnswersViewModel(PurchaseFlowPresenter questionAnswersV2ViewModel) {
        this.questionAnswersV2ViewModel = questionAnswersV2ViewModel;
    }


    /**
     * Builds the sector popup from parallel arrays filtered by the current employmentType,
     * ignoring case. For example, if the type-id array is [A, B, A] and employmentType is "a",
     * rows 0 and 2 are shown, listDataPositions becomes ["0","2"], and picking the second row
     * stores empsectorDataId[2].
     */
    private void initEmpSector() {
        String[] listData = getResources().getStringArray(R.array.emp_type_id_to_fetch_emp_sector_unsorted_mor);
        String[] empsectorData = getResources().getStringArray(R.array.emp_sector_unsorted_mor);
        final ArrayList<String> listDataEmpSector = new ArrayList<>();
        final ArrayList<String> listDataPositions = new ArrayList<>();
        // Assumes the type-id, sector-label and sector-id arrays have the same length and order.
        for (int i=0; i<listData.length; i++) {
            if(listData[i].equalsIgnoreCase(employmentType)) {
                listDataEmpSector.add(empsectorData[i]);
                // Keeps the original array index as a string, so a row picked in the filtered list
                // can be mapped back to its id.
                listDataPositions.add(i+"");
            }
        }

        final String[] empsectorDataId = getResources().getStringArray(R.array.emp_sector_id_unsorted_mor);
        final ListPopupWindow popupWindow = new ListPopupWindow(getActivity());
        // Each call builds a new popup and replaces the field's listeners, so the list always
        // matches the latest employment type.
        popupWindow.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, listDataEmpSector));
        popupWindow.setAnchorView(etEmpSector);
        popupWindow.setModal(true);

        etEmpSector.setOnClickListener(view -> popupWindow.show());

        // Returning false lets the normal touch handling, including the click listener, continue
        // after the popup opens.
        etEmpSector.setOnTouchListener((v, event) -> {
            popupWindow.show();
            return false;
        });

        // A new sector clears the registration number.
        popupWindow.setOnItemClickListener((adapterView, view, i, l) -> {
            etEmpSector.setError(null);
            etEmpSector.setText(listDataEmpSector.get(i));
            etEmpRegNo.setText("");
            // Maps the filtered row back through its stored index to the sector id.
            empSector = empsectorDataId[Integer.parseInt(listDataPositions.get(i))];
            popupWindow.dismiss();
        });
    }

    /**
     * A disabled view gets no touch-listener or click callbacks, so disabling a popup field also
     * stops its popup from opening. The 0.2 alpha shows the disabled state.
     */
    private void enableEditText(boolean isEnabled, View editText) {
        float alphaValue;

        editText.setClickable(isEnabled);
        alphaValue = isEnabled ? 1f : 0.2f;
        editText.setAlpha(alphaValue);
        editText.setEnabled(isEnabled);
    }

    /**
     * Same enable-and-dim rule as enableEditText, applied to the consent Next button.
     */
    private void enableConsentNext(boolean isEnabled) {
        float alphaValue;

        btnNext.setClickable(isEnabled);
        alphaValue = isEnabled ? 1.0f : 0.2f;
        btnNext.setAlpha(alphaValue);
        btnNext.setEnabled(isEnabled);
    }

    /**
     * Labels from emp_type_mor are shown, and the id at the same index in emp_type_id_mor is
     * stored.
     */
    private void initEmploymentType() {
        final String[] empTypeRu = getResources().getStringArray(R.array.emp_type_mor);
        final String[] empType = getResources().getStringArray(R.array.emp_type_id_mor);

        final ListPopupWindow popupWindow = new ListPopupWindow(getActivity());
        popupWindow.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, empTypeRu));
        popupWindow.setAnchorView(etEmptype);
        popupWindow.setModal(true);

        etEmptype.setOnClickListener(view -> popupWindow.show());

        etEmptype.setOnTouchListener((v, event) -> {
            popupWindow.show();
            return false;
        });

        // The sector and registration number depend on the type, so both fields are cleared before
        // the new type is applied.
        popupWindow.setOnItemClickListener((adapterView, view, i, l) -> {

            etEmpSector.setText("");
            etEmpRegNo.setText("");

            etEmptype.setError(null);
            etEmptype.setText(empTypeRu[i]);
            employmentType = empType[i];

            // Only the SFON type can enter an employment registration number.
            if (employmentType.equalsIgnoreCase("SFON")) {
                enableEditText(true, etEmpRegNo);
            } else {
                enableEditText(false, etEmpRegNo);
            }

            // For SAJU the bank-account question is open and the number stays disabled until "yes"
            // is picked. Any other type gets the yes label forced in, the question locked, and the
            // number enabled and marked mandatory.
            if(employmentType.equalsIgnoreCase("SAJU")) {
                etBankAccount.setText("");
                enableEditText(true, etBankAccount);
                enableEditText(false, etBankAccNumber);
                tvBankAccountNumber.setText(getResources().getString(R.string.text_bank_account_num));
                etBankAccNumber.setText("");
            } else {
                etBankAccount.setText(getResources().getString(R.string.text_yes));
                enableEditText(false, etBankAccount);
                enableEditText(true, etBankAccNumber);
                tvBankAccountNumber.setText(getResources().getString(R.string.text_bank_account_num_mandatory));
                // Keeps validation consistent with the forced yes label, so the account number is
                // required.
                bankAccpos = 0;
            }

            // Stores the raw type id. setlistView may later replace it with SAJU2 in the
            // preference store only.
            GcPreferenceStore.getInstance().setEmpType(empType[i]);

            // Rebuilds the sector popup so it lists only sectors for the new type.
            initEmpSector();
            popupWindow.dismiss();
        });
    }

    /**
     * Attaches the yes/no popup to the bank-account field.
     */
    private void initBankAccount() {
        final String[] answerArray = getResources().getStringArray(R.array.ss_qst_answer_yesno);
        setlistView(answerArray, etBankAccount);
    }

    /**
     * The popup helper is generic in its list, but its listener always drives etBankAccNumber.
     * Index 0 enables the number field, and index 1 clears and disables it. Index 1 also matches
     * the "false" label that initViewData restores.
     */
    private void setlistView(final String [] listData, final AppCompatEditText editTextView) {
        final ListPopupWindow popupWindow = new ListPopupWindow(getActivity());
        popupWindow.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, listData));
        popupWindow.setAnchorView(editTextView);
        popupWindow.setModal(true);

        editTextView.setOnClickListener(view -> popupWindow.show());

        editTextView.setOnTouchListener((v, event) -> {
            popupWindow.show();
            return false;
        });

        popupWindow.setOnItemClickListener((adapterView, view, i, l) -> {
            etBankAccNumber.setError(null);
            bankAcc = listData[i].trim();
            bankAccpos = i;
            enableEditText(true, etBankAccNumber);
            if(i == 1) {
                etBankAccNumber.setError(null);
                etBankAccNumber.setText("");
                enableEditText(false, etBankAccNumber);
            }

            editTextView.setError(null);
            editTextView.setText(listData[i]);

            // contains, not equals, is used here. Only the preference-store type changes;
            // employmentType keeps its id.
            if (employmentType.contains("SAJU") && i == 1) {
                GcPreferenceStore.getInstance().setEmpType("SAJU2");
            }

            popupWindow.dismiss();
        });
    }

    /**
     * The form's submit button is additionalBtnNext, not the consent panel's btnNext.
     */
    private void initSubmitButton(View view)
    {
        view.findViewById(R.id.additionalBtnNext).setOnClickListener(v -> attemptAnswersVerification());
    }

    /**
     * Each rule is checked on its own, so every failing field shows an error, and focus goes to
     * the last failing field in check order. If all checks pass, only the consent panel opens;
     * nothing is saved until the purchase succeeds.
     */
    private void attemptAnswersVerification()
    {
        etEmptype.setError(null);
        etEmpSector.setError(null);
        etEmpRegNo.setError(null);
        etMonthlyIncome.setError(null);
        etExpenditure.setError(null);
        etBankAccount.setError(null);
        etBankAccNumber.setError(null);

        String employmentTypeStr = etEmptype.getText().toString().trim();
        String empSectorStr = etEmpSector.getText().toString().trim();
        empReg = etEmpRegNo.getText().toString().trim();
        monthlyIncome = etMonthlyIncome.getText().toString().trim();
        monthlyExp = etExpenditure.getText().toString().trim();
        bankAcc = etBankAccount.getText().toString().trim();
        bankAccNum = etBankAccNumber.getText().toString().trim();

        boolean cancel = false;
        View focusView = null;

        if (TextUtils.isEmpty(employmentTypeStr))
        {
            etEmptype.setError(getString(R.string.error_field_required));
            focusView = etEmptype;
            cancel = true;
        }

        if (TextUtils.isEmpty(empSectorStr))
        {
            etEmpSector.setError(getString(R.string.error_field_required));
            focusView = etEmpSector;
            cancel = true;
        }

        // Optional field, but when filled it needs at least 10 characters; for example, 9
        // characters fail.
        if(!TextUtils.isEmpty(empReg)) {
            if (etEmpRegNo.length() < 10) {
                etEmpRegNo.setError(getString(R.string.error_field_valid_emp_num));
                focusView = etEmpRegNo;
                cancel = true;
            }
        }

        // Accepted range is 1500 to 100000 inclusive; for example, 1499 fails and 1500 passes.
        if (TextUtils.isEmpty(monthlyIncome)) {
            etMonthlyIncome.setError(getString(R.string.error_field_required));
            focusView = etMonthlyIncome;
            cancel = true;
        } else if ( (Long.parseLong(monthlyIncome) < 1500) || (Long.parseLong(monthlyIncome) > 100000) ) {
            etMonthlyIncome.setError(getString(R.string.income_mor));
            focusView = etMonthlyIncome;
            cancel = true;
        }

        // Expense has no lower bound; 90000 passes and 90001 fails.
        if (TextUtils.isEmpty(monthlyExp)) {
            etExpenditure.setError(getString(R.string.error_field_required));
            focusView = etExpenditure;
            cancel = true;
        } else if ( Long.parseLong(monthlyExp) > 90000 ) {
            etExpenditure.setError(getString(R.string.expense_mor));
            focusView = etExpenditure;
            cancel = true;
        }

        if (TextUtils.isEmpty(bankAcc))
        {
            etBankAccount.setError(getString(R.string.error_field_required));
            focusView = etBankAccount;
            cancel = true;
        }

        // The number is mandatory while the yes/no index is 0, whether picked, left at the default
        // or forced by a non-SAJU type.
        if((bankAccpos == 0) && (TextUtils.isEmpty(bankAccNum)))
        {
            etBankAccNumber.setError(getString(R.string.error_field_required));
            focusView = etBankAccNumber;
            cancel = true;
        }

        // Any entered number must be at least 24 characters, even when it is optional.
        if (!TextUtils.isEmpty(bankAccNum)) {
            if (bankAccNum.length() < 24) {
                etBankAccNumber.setError(getString(R.string.bank_mor));
                focusView = etBankAccNumber;
                cancel = true;
            }
        }

        if (cancel) {
            focusView.requestFocus();
        } else {
            showConsent();
        }
    }

    /**
     * Maps stored ids back to labels by their index in parallel arrays. For example, a type id at
     * index 2 of emp_type_id_mor shows emp_type_mor[2]. Runs from initView and from every
     * onResume, so stored answers overwrite the field texts each time. Enable states and
     * bankAccpos are not restored here.
     */
    private void initViewData()
    {
        final String employmentTypeValue = questionAnswersV2ViewModel.getAnswer(QuestionKey.EMPLOYMENT_TYPE.getId() + "");
        if (!TextUtils.isEmpty(employmentTypeValue))
        {
            List<String> employmentListId = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.emp_type_id_mor)));
            // indexOf is an exact, case-sensitive match on the stored id.
            int pos = employmentListId.indexOf(employmentTypeValue);
            List<String> employmentList = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.emp_type_mor)));
            updateViewData(etEmptype, employmentList.get(pos));
            // Sets the id before initEmpSector, which filters by it.
            employmentType = employmentTypeValue;
            initEmpSector();
        }

        final String empSectorValue = questionAnswersV2ViewModel.getAnswer(QuestionKey.EMPLOYMENT_STATUS.getId() + "");
        if (!TextUtils.isEmpty(empSectorValue))
        {
            List<String> employmentListId = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.emp_sector_id_unsorted_mor)));
            // The sector value is looked up in the sector arrays.
            // A sector id missing from them gives -1, and get(-1) throws.
            int pos = employmentListId.indexOf(empSectorValue);
            List<String> employmentList = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.emp_sector_unsorted_mor)));
            updateViewData(etEmpSector, employmentList.get(pos));
            empSector = empSectorValue;
        }

        final String empRegNo = questionAnswersV2ViewModel.getAnswer(QuestionKey.EMPLOYMENT_REG_NUMBER.getId() + "");
        if (!TextUtils.isEmpty(empRegNo)) {
            updateViewData(etEmpRegNo, empRegNo);
        }

        final String averageMonthlyValue = questionAnswersV2ViewModel.getAnswer(QuestionKey.AVG_MONTHLY_INCOME.getId() + "");
        if (!TextUtils.isEmpty(averageMonthlyValue)) {
            updateViewData(etMonthlyIncome, averageMonthlyValue);
        }

        final String averageExpValue = questionAnswersV2ViewModel.getAnswer(QuestionKey.AVG_EXPENSES_PER_MONTH.getId() + "");
        if (!TextUtils.isEmpty(averageExpValue)) {
            updateViewData(etExpenditure, averageExpValue);
        }

        // The stored "true" and "false" are shown as their labels; any other stored text is shown
        // unchanged.
        final String bankAccExistValue = questionAnswersV2ViewModel.getAnswer(QuestionKey.BANK_ACCOUNT_EXIST.getId() + "");
        if (!TextUtils.isEmpty(bankAccExistValue)) {
            String bankAccText = bankAccExistValue;
            if ("true".equalsIgnoreCase(bankAccExistValue)) {
                bankAccText = getResources().getString(R.string.text_yes);
            } else if ("false".equalsIgnoreCase(bankAccExistValue)) {
                bankAccText = getResources().getStringArray(R.array.ss_qst_answer_yesno)[1];
            }
            updateViewData(etBankAccount, bankAccText);
        }

        final String bankAccNumValue = questionAnswersV2ViewModel.getAnswer(QuestionKey.BANK_ACCOUNT_NUMBER.getId() + "");
        if (!TextUtils.isEmpty(bankAccNumValue)) {
            updateViewData(etBankAccNumber, bankAccNumValue);
        }
    }

    /**
     * Sets text only; no listener fires and no enable state changes.
     */
    private void updateViewData(final AppCompatEditText textInputEditText, final String valueStr) {
        textInputEditText.setText(valueStr);
    }

    /**
     * Writes the values captured on the last submit under their question ids, plus marital status
     * and device names from the preference store. Called only after the purchase succeeds.
     */
    private void uploadQuestionAnswersLocal() {
        //Additional Fields
        questionAnswersV2ViewModel.putAnswer(QuestionKey.EMPLOYMENT_TYPE.getId() + "", employmentType);
        questionAnswersV2ViewModel.putAnswer(QuestionKey.EMPLOYMENT_STATUS.getId() + "", empSector);
        questionAnswersV2ViewModel.putAnswer(QuestionKey.EMPLOYMENT_REG_NUMBER.getId() + "", empReg);
        questionAnswersV2ViewModel.putAnswer(QuestionKey.AVG_MONTHLY_INCOME.getId() + "", monthlyIncome);
        questionAnswersV2ViewModel.putAnswer(QuestionKey.AVG_EXPENSES_PER_MONTH.getId() + "", monthlyExp);
        // Saved as the string true or false by comparing the field text with the localized yes
        // label, not as the label itself. On reload, initViewData maps this stored string back to
        // the matching label in the field.
        questionAnswersV2ViewModel.putAnswer(QuestionKey.BANK_ACCOUNT_EXIST.getId() + "", String.valueOf(bankAcc.equalsIgnoreCase(getResources().getString(R.string.text_yes))));
        questionAnswersV2ViewModel.putAnswer(QuestionKey.BANK_ACCOUNT_NUMBER.getId() + "", bankAccNum);

        questionAnswersV2ViewModel.putAnswer(QuestionKey.MARITAL_STATUS.getId() + "", GcPreferenceStore.getInstance().getMaritalStatus());
        questionAnswersV2ViewModel.putAnswer(QuestionKey.INITIAL_DEVICE_MODEL.getId() + "", GcPreferenceStore.getInstance().getInitialSelectedDeviceName());
        questionAnswersV2ViewModel.putAnswer(QuestionKey.APPLICANT_CURRENT_DEVICE_MODEL.getId() + "", GcPreferenceStore.getInstance().getDeviceName());
    }

    /**
     * Result is reported through the getAnswersState observer set up in initData.
     */
    private void uploadQuestionAnswersToServer()
    {
        questionAnswersV2ViewModel.updatePurchaseAnswers();
    }


    /**
     * Shows the plain cancel item and hides the cancel-loan item on this screen.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu)
    {
        super.onPrepareOptionsMenu(menu);
        menu.findItem(R.id.only_cancel_menu).setVisible(true);
        menu.findItem(R.id.cancel_loan_menu).setVisible(false);
    }

    /**
     * Refreshes the prefilled fields from the answer store each time the screen returns.
     */
    @Override
    public void onResume() {
        super.onResume();

        OfferUtils.onScreenVisible(getActivity());
        initViewData();
        ScreenTracker.trackScreen(getActivity(), TAG);
    }

    @Override
    public void onStop() {
        super.onStop();
        OfferUtils.onScreenHidden(getActivity());
    }

    /**
     * Each observer is added only if its LiveData has none, so recreating the view does not add a
     * second one. Both are tied to the fragment's lifecycle. If the purchase model is null,
     * neither observer is registered.
     */
    private void initData() {
        if (verifyIdentityViewModel == null) {
            Logger.error(TAG, ": initData:failed");

            return;
        }

        if (!verifyIdentityViewModel.getPurchaseState().hasObservers()) {
            verifyIdentityViewModel.getPurchaseState().observe(this, flowState -> {
                Logger.debug(TAG, ": getPurchaseUIObservable:");
                if (flowState != null) {
                    Logger.debug(TAG, ": getPurchaseUIObservable: status = " + flowState.getStatus());

                    switch (flowState.getStatus()) {
                        case IDLE:
                            showProgress(false);
                            break;
                        case IN_PROGRESS:
                            showProgress(true);
                            break;
                        // Starts the save and upload before hiding progress; the upload's own
                        // IN_PROGRESS state then shows progress again.
                        case SUCCESS: {
                            handleCreateNewPurchaseResult(true);
                            showProgress(false);
                            break;
                        }
                        case ERROR: {
                            showProgress(false);
                            showError(flowState.getError(), false);
                            break;
                        }
                    }
                }
            });
        }

        if (questionAnswersV2ViewModel == null) {
            Logger.error(TAG, ": initData:failed");

            return;
        }

        if (!questionAnswersV2ViewModel.getAnswersState().hasObservers()) {
            questionAnswersV2ViewModel.getAnswersState().observe(this, flowState -> {
                Logger.debug(TAG, ": getPurchaseUIObservable:");

                if (flowState != null) {
                    Logger.debug(TAG, ": getPurchaseUIObservable: status = " + flowState.getStatus());

                    switch (flowState.getStatus()) {
                        case IDLE: {
                            showProgress(false);
                            break;
                        }
                        case IN_PROGRESS:
                            showProgress(true);
                            break;
                        // Upload success is the point where the flow moves to the next screen.
                        case SUCCESS: {
                            handleUpdateQuestionsAnswersResult(true);
                            showProgress(false);
                            break;
                        }
                        case ERROR:
                            showProgress(false);
                            showError(flowState.getError(), false);
                            break;
                        }
                    }
            });
        }
    }

    /**
     * The only caller passes true.
     */
    private void handleCreateNewPurchaseResult(boolean isCompleted)
    {
        Logger.debug(TAG, "handleCreatePurchaseResult = " + isCompleted);

        if (isCompleted) {
            // Returns both states to their reset value before the answers are stored and uploaded.
            resetState();

            uploadQuestionAnswersLocal();
            uploadQuestionAnswersToServer();
        }
    }

    /**
     * Marks step 2 done, stores the CREDIT_REQUESTED state code and asks the navigator for the
     * next screen for this activity.
     */
    private void handleUpdateQuestionsAnswersResult(boolean isCompleted) {
        Logger.debug(TAG, ": handleUpdateQuestionsAnswersResult: =" + isCompleted);

        OfferUtils.onScreenHidden(getActivity());

        ((SamsungSureCustomerEnrollmentActivity) getActivity()).onProgressDone(2);
        GcPreferenceStore.getInstance().setPurchaseStateCode(KycStep.CREDIT_REQUESTED.getValue());
        FlowNavigator.getInstance().navigateNext((BaseActivity) getActivity());
    }

    /**
     * Flags are cleared and then re-read from the checkboxes, so Next starts enabled only if both
     * boxes were already checked, for example when the panel is reopened. isProcessing stays true
     * until hideConsent, and every call replaces the listeners.
     */
    private void showConsent() {
        isConsentAccepted = false;
        isSamsungPolicyAccepted = false;

        rlMainContainer.setVisibility( View.GONE);
        rlConsentContainer.setVisibility(View.VISIBLE);

        NachDocumentManager.getInstance().isProcessing = true;
        ((SamsungSureCustomerEnrollmentActivity) getActivity()).updateProgress(1, getActivity().getString(R.string.eligibility_check), getActivity().getString(R.string.help_consent_header));

        final String stringText = getString(R.string.kyc_consent_samsung_content_text_collapsed_mor);
        dmi_consent.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);

        partnerHeading.setText(getString(R.string.sam_tos));
        dmi_consent.setText(stringText);
        samsConsent.setText(R.string.samsung_privacy_text_collapsed);
        headerSamsung.setText(getString(R.string.sam_pp));

        readMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picks the asset by language: Arabic first, then French, and English otherwise.
                String fileName = NachDocumentManager.getInstance().isArabic() ? "SamsungMorTermsofService_AR.txt" : (NachDocumentManager.getInstance().isFrench() ? "SamsungMorTermsofService_FR.txt" : "SamsungMorTermsofService_EN.txt");
                // Read from assets on every tap, including collapse. A null result from
                // getTermsString leaves the text view empty.
                String terms = getTermsString(fileName);
                if (isTextExpanded) {
                    isTextExpanded = false;
                    dmi_consent.setText(getString(R.string.kyc_consent_samsung_content_text_collapsed_mor));

                    readMore.setText(R.string.click_here);
                } else {
                    isTextExpanded = true;
                    dmi_consent.setText(terms);

                    readMore.setText(R.string.click_here_minimize);
                }
            }
        });

        readMorePrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String fileName = NachDocumentManager.getInstance().isArabic() ? "SamsungMorPrivacyPolicy_AR.txt" : (NachDocumentManager.getInstance().isFrench() ? "SamsungMorPrivacyPolicy_FR.txt" : "SamsungMorPrivacyPolicy_EN.txt");
                String terms = getTermsString(fileName);

                if (isPrivacyExpanded) {
                    isPrivacyExpanded = false;
                    samsConsent.setText(getString(R.string.samsung_privacy_text_collapsed));

                    readMorePrivacy.setText(R.string.click_here);
                } else {
                    isPrivacyExpanded = true;
                    samsConsent.setText(terms);

                    readMorePrivacy.setText(R.string.click_here_minimize);
                }
            }
        });

        // Syncs the flags with whatever the checkboxes already show before Next is enabled.
        isSamsungPolicyAccepted = cbAgreeTermsAndConditions.isChecked();
        isConsentAccepted = cbAgreeSamsungOffers.isChecked();
        enableConsentNext(isSamsungPolicyAccepted && isConsentAccepted);

        cbAgreeTermsAndConditions.setOnCheckedChangeListener((buttonView, isChecked) -> {
            isSamsungPolicyAccepted = isChecked;
            enableConsentNext(isSamsungPolicyAccepted && isConsentAccepted);
        });

        // Without simpleConsent, checking the box only opens the offers dialog, and
        // isConsentAccepted keeps the value read above.
        cbAgreeSamsungOffers.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (BuildFlags.simpleConsent) {
                isConsentAccepted = isChecked;
                enableConsentNext(isSamsungPolicyAccepted && isConsentAccepted);
            } else if (isChecked) {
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
     * Reverses showConsent's panel switch, flag and progress label; checkbox states and acceptance
     * flags are left as they are.
     */
    public void hideConsent() {
        rlMainContainer.setVisibility( View.VISIBLE);
        rlConsentContainer.setVisibility(View.GONE);

        NachDocumentManager.getInstance().isProcessing = false;

        ((SamsungSureCustomerEnrollmentActivity) getActivity()).updateProgress(1, getActivity().getString(R.string.eligibility_check), getActivity().getString(R.string.additional_details));
    }

    public boolean isConsentVisible() {
        // Side effect: enables Next on the same condition as the consent checkboxes do.
        enableConsentNext(isSamsungPolicyAccepted && isConsentAccepted);
        return rlConsentContainer.getVisibility() == View.VISIBLE;
    }

    /**
     * Reads the whole asset line by line and appends a newline after each line, including the
     * last. Returns null if the asset can't be opened or read.
     */
    private String getTermsString(String fileName)
    {
        StringBuilder sb = new StringBuilder();

        try {
            BufferedReader br = new BufferedReader(new InputStreamReader(getActivity().getAssets().open(fileName)));
            String line;
            while ((line = br.readLine()) != null) {
                sb.append(line);
                sb.append('\n');
            }
            br.close();
            return sb.toString();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Parses the whole string as a float, multiplies by 100, takes the remainder mod 97 and
     * subtracts it from 97, giving a value from 1 to 97. For example, "12" gives 1200 % 97 = 36,
     * so 61; "97" gives 0, so 97. A non-numeric input throws NumberFormatException.
     */
    public static float calcCleRib(String codeBanque) {
        return 97.0f - Float.parseFloat(codeBanque)* 100.0f % 97.0f;
    }

    /**
     * Without a network it shows a toast and returns before any purchase call. Otherwise it sends
     * the stored identity data with empty purchase id, PIN and one empty string argument, plus the
     * policy flag. The result arrives through the purchase-state observer.
     */
    public void handleAgree() {
        if (!NachDocumentManager.getInstance().isNetworkAvailable()) {
            showToastMessage(getResources().getString(R.string.NO_CONNECTION_ERROR_MSG));
            return;
        }

        String firstName = GcPreferenceStore.getInstance().getCustomerName();
        String lastName = GcPreferenceStore.getInstance().getCustomerLastName();
        String idNumber = GcPreferenceStore.getInstance().getCommonIdentitycardNumber();
        String phoneNumber = GcPreferenceStore.getInstance().getMobileNumber();
        String dateOfBirth = GcPreferenceStore.getInstance().getDob();
        String gender = GcPreferenceStore.getInstance().getGender();
        String emailAddress = GcPreferenceStore.getInstance().getEmail();
        GcPreferenceStore.getInstance().getMaritalStatus();
        final String AXI_PURCHASE_ID = "";
        final String PIN_CODE= "";
        boolean hasResubscription = false;
        verifyIdentityViewModel.startPurchase(firstName, lastName, idNumber, phoneNumber, dateOfBirth, gender, AXI_PURCHASE_ID, emailAddress, PIN_CODE, "", hasResubscription, isSamsungPolicyAccepted);
    }

    /**
     * Needs exactly 24 digits. The first 22 digits go to calcCleRib, and the last two are parsed
     * as an int and compared to the float result. For example, a computed 61.0 matches a trailing
     * "61".
     */
    private boolean checkBankAccnumber() {
        if (bankAccNum.length() == 24 && bankAccNum.matches("\\d+")) {
            String accountPart = bankAccNum.substring(0, 22);
            int providedRibKey = Integer.parseInt(bankAccNum.substring(22));
            float calculatedRibKey;

            try {
                calculatedRibKey = calcCleRib(accountPart);
                if (calculatedRibKey == providedRibKey) {
                    Logger.debug("Bank acc number", "The bank account number is valid.");
                    return true;
                } else {
                    Logger.debug("Bank acc number", "The bank account number is invalid.");
                    Logger.debug("Bank acc number", "Calculated RIB key: " + calculatedRibKey + ", Provided RIB key: " + providedRibKey);
                    return false;
                }
            } catch (NumberFormatException e) {
                Logger.debug("Bank acc number", "Invalid input! Please ensure the account number is numeric.");
                return false;
            }
        } else {
            Logger.debug("Bank acc number", "Invalid input! Please enter a 24-digit numeric account number.");
            return false;
        }
    }

    /**
     * Bottom-anchored dialog with a transparent background and no dimming; the text depends on
     * BuildFlags.isSaudiArabia.
     */
    private void showSpecialOffersInfo() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());

        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.special_offers_dialog_fragment, null);
        alertDialogBuilder.setView(dialogView);

        AppCompatButton btnGotIt = dialogView.findViewById(R.id.btnGotIt);
        AppCompatTextView dialogSubHeading = (AppCompatTextView) dialogView.findViewById(R.id.dialog_sub_heading);
        if (BuildFlags.isSaudiArabia) {
            dialogSubHeading.setText(getResources().getString(R.string.samsung_thai_special_offers_info_sa));
        } else {
            dialogSubHeading.setText(getResources().getString(R.string.samsung_thai_special_offers_info));
        }

        final AlertDialog dialog = alertDialogBuilder.create();
        Window window = dialog.getWindow();

        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        // Clears only the dim flag and keeps the other window flags.
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(wlp);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back and outside taps can't close it; only the Got It button dismisses it.
        dialog.setCancelable(false);
        dialog.show();

        btnGotIt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
}
