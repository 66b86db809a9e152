/*
 * Collects a Philippine applicant's employment details, gross annual income, source of funds,
 * place of birth and present and permanent addresses, checks them, and hands them to a
 * PurchaseFlowPresenter. Lookup data comes from parallel string-array resources: popup lists map
 * shown labels to codes kept in fields, and a sorted zip list fills in province and city. Text
 * watchers copy each present-address field into its permanent twin while the checkbox is
 * unchecked, block filler words in the house and street fields, and group income digits with
 * commas. Pressing next validates every field; on success it stores answers on the presenter and
 * submits both addresses, and an observed SUCCESS state moves the flow forward.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.demographics;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.ListPopupWindow;

import com.google.android.gms.common.util.DeviceProperties;
import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.domain.model.purchase.Address;
import com.samsung.android.sure.merchant.domain.model.purchase.PermanentAddress;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;
import com.samsung.android.sure.merchant.presentation.view.activity.SamsungSureCustomerEnrollmentActivity;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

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

public class AdditionalQuestionsPhilippinesFragment extends BaseFragment {

    /**
     * Used as the log tag and, in onResume, as the screen name passed to ScreenTracker.
     */
    private static final String TAG = "AdditionalQuestionsPhilippinesFragment";
    /**
     * Set in onCreate; resetState dereferences it without a null check, so onCreate must have run
     * before onCreateView.
     */
    private PurchaseFlowPresenter questionAnswersV2ViewModel;
    private AppCompatEditText etSelectEmployeeSector;
    private AppCompatEditText etSelectNatureOfBusiness;
    private AppCompatEditText etEmployeeMiddleName;
    private AppCompatEditText etSelectJobTitle;
    private AppCompatEditText etAnnualIncome;
    private AppCompatEditText etSourceOfFunds;
    private AppCompatEditText etPlaceOfBirth;
    private AppCompatEditText etPresentHouseNumber;
    private AppCompatEditText etPresentStreet;
    private AutoCompleteTextView tvZipcode;
    private AutoCompleteTextView tvPermanentZipcode;
    private AppCompatEditText etPresentBarangay;
    private AppCompatEditText etPresentCity;
    private AppCompatEditText etPresentProvince;
    private AppCompatEditText etPermanentHouseNumber;
    private AppCompatEditText etPermanentStreet;
    private AppCompatEditText etPermanentBarangay;
    private AppCompatEditText etPermanentCity;
    private AppCompatEditText etPermanentProvince;
    private AppCompatCheckBox cbSameAsPresentAddress;
    private AppCompatImageView ivPartnerType;
    private TextView tvProspectId;
    /**
     * employmentType, jobTitle, natureOfBusiness and sourceOfFunds hold codes set by popup picks,
     * and the two Desc fields hold the shown labels; annualIncome is the comma-free text captured
     * at submit. These fields, not the visible text, are what uploadQuestionAnswersLocal sends.
     */
    private String employmentType;
    private String jobTitle;
    private String jobTitleDesc;
    private String natureOfBusiness;
    private String natureOfBusinessDesc;
    private String annualIncome;
    private String sourceOfFunds;
    private RelativeLayout rlProspectId;
    private LinearLayoutCompat llPoweredByLogo;
    private LinearLayoutCompat llMainContainer;
    private ScrollView svMainView;
    /**
     * Written by the income watcher only when the text is non-empty: true below 120000, false
     * otherwise. Clearing the field keeps the last value, so submit checks emptiness on its own.
     */
    private boolean isAnnualIncomeIncorrect;

    /**
     * Zip text captured in beforeTextChanged, so afterTextChanged can tell a real change from an
     * edit that leaves the same text; setting the same zip again keeps city and province.
     */
    private String beforeText = "";
    private String beforePermanentText = "";
    /**
     * Kept index-aligned by zipCodeBasedSorted: position i of sortedProvince and sortedCity
     * belongs to the zip at sortedZipCode position i. The zip adapters are built on sortedZipCode.
     */
    ArrayList<String> sortedZipCode = new ArrayList<>();
    ArrayList<String> sortedCity = new ArrayList<>();
    ArrayList<String> sortedProvince = new ArrayList<>();

    /**
     * Applied to the house number and street fields. Any inserted chunk whose lower-cased text
     * equals "na", "n/a", "none", "." or "not applicable" is dropped by returning "". A
     * lone space is let through before that test. Whole-word entries that get past this are caught
     * by the text watchers below.
     */
    private InputFilter filter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if(source!=null){
                // A lone space chunk is accepted unchanged before the word test.
                if(source.equals(" ")){
                    return null;
                }
                // The whole inserted chunk is compared, so only an insertion that is exactly one
                // of the words is dropped; "nab", or "na" with a trailing space inserted at once,
                // passes.
                String arr =  (source.toString()).toLowerCase()+"";
                if("na".equals(arr) || "n/a".equals(arr) || "none".equals(arr) || ".".equals(arr) || "not applicable".equals(arr))
                {
                    // Returning "" replaces the inserted range with nothing, so the field keeps
                    // the text it had before this insertion.
                    return "";
                }
            }
            // Null tells the framework to accept the source as given.
            return null;
        }

    };


    /**
     * No arguments or Bundle are set; all state is loaded from the presenter and singletons at
     * creation.
     */
    public static AdditionalQuestionsPhilippinesFragment getNewInstance() {
        return new AdditionalQuestionsPhilippinesFragment();
    }

    @Override
    public void onAttach(Context ctx) {
        super.onAttach(ctx);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((SamsungSureCustomerEnrollmentActivity) getActivity()).onProgressDone(1);
        PurchaseFlowPresenter vm = ViewModelFactory2.getQuestionAnswersViewModel((BaseActivity) getActivity());
        setQuestionAnswersViewModel(vm);
        // NachDocumentManager's custom fields are copied into the presenter's answers before this
        // screen adds its own; a null or empty map copies nothing and null entries are skipped.
        HashMap<String, String> nachDocs = NachDocumentManager.getInstance().getCustomFields();
        if (nachDocs != null && !nachDocs.isEmpty()) {
            for (Map.Entry<String, String> fields : nachDocs.entrySet()) {
                if (fields != null) {
                    vm.putAnswer(fields.getKey(), fields.getValue());
                }
            }
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        View rootView = inflater.inflate(R.layout.philippines_finance_question_fragment, container, false);
        ((BaseActivity) getActivity()).getSupportActionBar().setTitle(R.string.register_title);
        ((SamsungSureCustomerEnrollmentActivity) getActivity()).toolbar2.setVisibility(View.VISIBLE);
        ((SamsungSureCustomerEnrollmentActivity) getActivity()).showTopProgress();
        ((SamsungSureCustomerEnrollmentActivity) getActivity()).updateProgress(1, getActivity().getString(R.string.eligibility_check), getActivity().getString(R.string.employment_details));
        // Order matters: initViews wires views and listeners, resetState returns the presenter's
        // states to idle, and only then does initData attach the observer.
        initViews(rootView);
        resetState();
        initData();
        return rootView;
    }

    /**
     * Registers one observer on the presenter's answers state, tied to this fragment's lifecycle.
     * The hasObservers check stops a later onCreateView from adding a second observer while the
     * first is still registered. A null presenter only logs an error.
     */
    private void initData() {
        if (questionAnswersV2ViewModel == null) {
            Logger.error(TAG, ": initData:failed");
            return;
        }
        if (!questionAnswersV2ViewModel.getAnswersState().hasObservers()) {
            questionAnswersV2ViewModel.getAnswersState().observe(this, state -> {
                Logger.debug(TAG, ": getPurchaseUIObservable:");
                if (state == null) {
                    return;
                }
                Logger.debug(TAG, ": getPurchaseUIObservable: status = " + state.getStatus());
                // IN_PROGRESS shows the progress indicator; SUCCESS and ERROR hide it and then
                // either navigate on or show the error; IDLE only hides it.
                switch (state.getStatus()) {
                    case IDLE:
                        showProgress(false);
                        break;
                    case SUCCESS:
                        // Always passes true; the flag is only logged by the handler.
                        handleUpdateQuestionsAnswersResult(true);
                        showProgress(false);
                        break;
                    case IN_PROGRESS:
                        showProgress(true);
                        break;
                    case ERROR:
                        showProgress(false);
                        showError(state.getError(), false);
                        break;
                    default:
                        break;
                }
            });
        }
    }

    /**
     * Runs on SUCCESS: stops offer tracking for this screen, marks progress step 2 done and asks
     * FlowNavigator to open the next screen in the flow.
     */
    private void handleUpdateQuestionsAnswersResult(boolean isSaved) {
        Logger.debug(TAG, ": handleUpdateQuestionsAnswersResult: =" + isSaved);
        OfferUtils.onScreenStopped(getActivity());
        ((SamsungSureCustomerEnrollmentActivity) getActivity()).onProgressDone(2);
        FlowNavigator.getInstance().navigateNext((BaseActivity)getActivity());
    }

    private void resetState() {
        questionAnswersV2ViewModel.resetStatesToIdle();
    }

    private void setQuestionAnswersViewModel(PurchaseFlowPresenter mv) {
        questionAnswersV2ViewModel = mv;
    }

    /**
     * Looks up every view, attaches input filters and text watchers, then builds the popups and
     * zip adapters and wires the checkbox and next button. The watchers and listeners capture
     * these fields, so all lookups must finish before user input can reach them.
     */
    private void initViews(@NonNull View view) {
        etSelectEmployeeSector = view.findViewById(R.id.etEmploymentSector);
        etSelectNatureOfBusiness = view.findViewById(R.id.etSelectNatureOfBusiness);
        etEmployeeMiddleName = view.findViewById(R.id.etEmployeeMiddlename);
        etSelectJobTitle = view.findViewById(R.id.etSelectJobTitle);
        etAnnualIncome = view.findViewById(R.id.etAnnualIncome);
        etSourceOfFunds = view.findViewById(R.id.etSelectSourceOfFunds);
        etPresentHouseNumber = view.findViewById(R.id.etPresentHouseNo);
        // setFilters replaces the field's whole filter array rather than adding to it; the same
        // single filter is used for the four house and street fields.
        etPresentHouseNumber.setFilters(new InputFilter[]{filter});
        etPresentStreet = view.findViewById(R.id.etPresentStreet);
        etPresentStreet.setFilters(new InputFilter[]{filter});
        etPresentBarangay = view.findViewById(R.id.etPresentBarangay);
        llPoweredByLogo = view.findViewById(R.id.llPoweredByLogo);
        rlProspectId = view.findViewById(R.id.rlProspectId);
        tvProspectId = view.findViewById(R.id.tvProspectId);
        ivPartnerType = view.findViewById(R.id.ivPartnerType);
        llMainContainer = view.findViewById(R.id.llMainContainer);
        svMainView = view.findViewById(R.id.svMainView);
        // The powered-by logo is hidden on tablets only; phones keep the layout's visibility.
        if(DeviceProperties.isTablet(getContext())) {
            llPoweredByLogo.setVisibility(View.GONE);
        }
        // Needs tvProspectId and rlProspectId, which are looked up above.
        setProspectId();
        etPresentCity = view.findViewById(R.id.etPresentCity);
        etPresentProvince = view.findViewById(R.id.etPresentProvince);
        etPermanentHouseNumber = view.findViewById(R.id.etPermanentHouseNo);
        etPermanentHouseNumber.setFilters(new InputFilter[]{filter});
        etPermanentStreet = view.findViewById(R.id.etPermanentStreet);
        etPermanentStreet.setFilters(new InputFilter[]{filter});
        etPermanentBarangay = view.findViewById(R.id.etPermanentBarangay);
        etPermanentCity = view.findViewById(R.id.etPermanentCity);
        etPermanentProvince = view.findViewById(R.id.etPermanentProvince);
        cbSameAsPresentAddress = view.findViewById(R.id.cbAddressSameAsPresent);
        etPlaceOfBirth = view.findViewById(R.id.etPlaceOfBirth);
        tvZipcode = view.findViewById(R.id.attvPresentZip);
        tvPermanentZipcode = view.findViewById(R.id.attvPermanentZip);

        // Scroll the view to the top of the main container.
        svMainView.post(new Runnable() {
            @Override
            public void run() {
                svMainView.scrollTo(0, llMainContainer.getTop());
            }
        });


        // Same words as the input filter, but here compared with the whole trimmed field text, so
        // they catch words built up one keystroke at a time.
        List<String> message = Arrays.asList("na", "n/a", ".", "none", "not applicable");
        // Rejects the present house number when the whole field becomes a blocked word, then
        // copies the text to the permanent house number while the checkbox is unchecked.
        etPresentHouseNumber.addTextChangedListener(new TextWatcher() {
            private String previousText = "";
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Snapshot of the text before each edit, used to undo an edit that forms a blocked
                // word.
                previousText = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: the field holds "n" and "a" is typed, giving "na", which matches, so
                // the field is set back to "n" with the caret at the end. Case and surrounding
                // spaces are ignored, so " N/A " also matches.
                String enteredState = s.toString().toLowerCase(Locale.ROOT).trim();
                for (String name : message){
                    if (enteredState.equalsIgnoreCase(name)){
                        // setText runs this watcher again with the restored text, which no longer
                        // matches, so the recursion stops after one level.
                        etPresentHouseNumber.setText(previousText);
                        etPresentHouseNumber.setSelection(previousText.length());
                        etPresentHouseNumber.setError(null);
                        break;
                    }
                }
                // While unchecked, the permanent field is disabled by the checkbox listener and
                // this copy is its only source of text.
                if (!cbSameAsPresentAddress.isChecked()) {
                    etPermanentHouseNumber.setText(s.toString());
                    etPermanentHouseNumber.setError(null);
                }
            }
        });

        // Same blocked-word undo and copying as the present house number, applied to the present
        // street.
        etPresentStreet.addTextChangedListener(new TextWatcher() {
            private String previousText = "";
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                previousText = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String enteredState = s.toString().toLowerCase(Locale.ROOT).trim();
                for (String name : message){
                    if (enteredState.equalsIgnoreCase(name)){
                        etPresentStreet.setText(previousText);
                        etPresentStreet.setSelection(previousText.length());
                        etPresentStreet.setError(null);
                        break;
                    }
                }
                if (!cbSameAsPresentAddress.isChecked()) {
                    etPermanentStreet.setText(s.toString());
                    etPermanentStreet.setError(null);
                }
            }
        });

        // The permanent house number only gets the blocked-word undo; nothing is copied back to
        // the present field.
        etPermanentHouseNumber.addTextChangedListener(new TextWatcher() {
            private String previousText = "";
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                previousText = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String enteredState = s.toString().toLowerCase(Locale.ROOT).trim();
                for (String name : message){
                    if (enteredState.equalsIgnoreCase(name)){
                        etPermanentHouseNumber.setText(previousText);
                        etPermanentHouseNumber.setSelection(previousText.length());
                        etPermanentHouseNumber.setError(null);
                        break;
                    }
                }
            }
        });

        // Blocked-word undo for the permanent street, with no copying.
        etPermanentStreet.addTextChangedListener(new TextWatcher() {
            private String previousText = "";
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                previousText = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String enteredState = s.toString().toLowerCase(Locale.ROOT).trim();
                for (String name : message){
                    if (enteredState.equalsIgnoreCase(name)){
                        etPermanentStreet.setText(previousText);
                        etPermanentStreet.setSelection(previousText.length());
                        etPermanentStreet.setError(null);
                        break;
                    }
                }
            }
        });

        // Barangay has no word check; it is only copied to the permanent barangay while the
        // checkbox is unchecked.
        etPresentBarangay.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!cbSameAsPresentAddress.isChecked()) {
                    etPermanentBarangay.setText(s.toString());
                    etPermanentBarangay.setError(null);
                }
            }
        });

        tvZipcode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Reads the view's own text, which at this point still holds the value before the
                // edit.
                beforeText = tvZipcode.getText().toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The copy comes first, so the permanent zip watcher sees the new text; that
                // watcher clears only in the checked state, so it leaves the copied city and
                // province alone here.
                if (!cbSameAsPresentAddress.isChecked()) {
                    tvPermanentZipcode.setText(s.toString());
                    tvPermanentZipcode.setError(null);
                }
                // Any real change clears city and province. A dropdown pick replaces the text
                // first, running this watcher, and then calls the item-click listener that fills
                // them again, so a pick leaves them filled. A zip typed by hand leaves them empty,
                // and submit then marks them required.
                if(!beforeText.equalsIgnoreCase(tvZipcode.getText().toString())){
                    etPresentCity.setText("");
                    etPresentProvince.setText("");
                }
            }
        });

        tvPermanentZipcode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                beforePermanentText = tvPermanentZipcode.getText().toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clears the permanent city and province only in the checked state, when the
                // permanent fields are editable; while unchecked the present watchers set them.
                if(!beforePermanentText.equalsIgnoreCase(tvPermanentZipcode.getText().toString())){
                    if(cbSameAsPresentAddress.isChecked()) {
                        etPermanentCity.setText("");
                        etPermanentProvince.setText("");
                    }
                }
            }
        });

        // The present city is copied to the permanent city while unchecked, including the blank
        // text set when the present zip changes.
        etPresentCity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!cbSameAsPresentAddress.isChecked()) {
                    etPermanentCity.setText(s.toString());
                    etPermanentCity.setError(null);
                }
            }
        });

        // The present province is copied the same way as the city, so a zip change blanks both
        // permanent fields too.
        etPresentProvince.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!cbSameAsPresentAddress.isChecked()) {
                    etPermanentProvince.setText(s.toString());
                    etPermanentProvince.setError(null);
                }
            }
        });


        // Formats the income with comma grouping on every edit and records whether it is below the
        // minimum.
        etAnnualIncome.addTextChangedListener(new TextWatcher() {
            boolean edit = true;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }


            @Override
            public void afterTextChanged(Editable s) {
                // A leading zero is dropped when it is the only character: typing "0" into an
                // empty field leaves it empty. "05" is not cleared here, but it parses to 5 and is
                // shown as "5".
                if (s.toString().length() == 1 && s.toString().startsWith("0")) {
                    s.clear();
                }

                if (!edit) {
                    return;
                }
                // Removed so that setText below does not run this watcher again on its own output;
                // it is added back at the end, after either catch block.
                etAnnualIncome.removeTextChangedListener(this);
                try {
                    String originalString = s.toString();
                    Long longval;
                    if (originalString.contains(",")) {
                        originalString = originalString.replaceAll(",", "");
                    }
                    // Example: "1234567" or "1,234,567" both parse to 1234567. Empty or non-digit
                    // text, or a number beyond the long range, throws NumberFormatException, which
                    // is caught, and the text is left as typed.
                    longval = Long.parseLong(originalString);
                    // The last group size in the pattern, 3, applies to every group, so 1234567890
                    // becomes "1,234,567,890".
                    DecimalFormat formatter = new DecimalFormat("#,###,###");
                    String formattedString = formatter.format(longval);
                    //setting text after format to EditText
                    etAnnualIncome.setText(formattedString);
                    // Moves the caret to the end of the reformatted text so typing continues after
                    // the last digit.
                    etAnnualIncome.setSelection(etAnnualIncome.getText().length());
                } catch (NumberFormatException nfe) {
                    nfe.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                //Showing error on low gross annual income
                if (!s.toString().isEmpty()) {
                    // Commas are stripped before the BigDecimal is built. The comparison is
                    // strict: 119999 is flagged and 120000 passes.
                    if (annualSalaryMinimumCheck(new BigDecimal(s.toString().replace(",", "")))) {
                        etAnnualIncome.setError("Please ensure you have inputted your Gross Annual Income");
                        isAnnualIncomeIncorrect = true;
                    } else {
                        isAnnualIncomeIncorrect = false;
                    }
                }
                etAnnualIncome.addTextChangedListener(this);
            }
        });

        // The partner image shows the bank logo resource held by NachDocumentManager.
        ivPartnerType.setImageResource(NachDocumentManager.getInstance().getBankLogoResId());
        // zipCodeBasedSorted must run before the two zip setups, because it assigns a new list to
        // sortedZipCode and the adapters keep whichever list they are given.
        initEmploymentSector();
        initSourceOfFunds();
        zipCodeBasedSorted();
        initPresentZipcode();
        initPermanentZipcode();
        initSubmitButton(view);
        // Unchecked means the permanent address follows the present one: present values are copied
        // in and the permanent fields are locked. Checked unlocks and clears them for separate
        // entry.
        cbSameAsPresentAddress.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!isChecked) {
                // Only non-empty present values are copied; an empty present field leaves the
                // matching permanent text as it was.
                if(!TextUtils.isEmpty(etPresentHouseNumber.getText().toString().trim())) {
                    etPermanentHouseNumber.setText(etPresentHouseNumber.getText().toString().trim());
                }
                if(!TextUtils.isEmpty(etPresentStreet.getText().toString().trim())) {
                    etPermanentStreet.setText(etPresentStreet.getText().toString().trim());
                }
                if(!TextUtils.isEmpty(etPresentCity.getText().toString().trim())) {
                    etPermanentCity.setText(etPresentCity.getText().toString().trim());
                }
                if(!TextUtils.isEmpty(etPresentBarangay.getText().toString().trim())) {
                    etPermanentBarangay.setText(etPresentBarangay.getText().toString().trim());
                }
                if(!TextUtils.isEmpty(tvZipcode.getText().toString().trim())) {
                    tvPermanentZipcode.setText(tvZipcode.getText().toString().trim());
                }
                if(!TextUtils.isEmpty(etPresentProvince.getText().toString().trim())) {
                    etPermanentProvince.setText(etPresentProvince.getText().toString().trim());
                }


                // Locked fields are disabled and dimmed to 0.2 alpha, and their errors are cleared
                // because they cannot be edited to fix them.
                etPermanentHouseNumber.setEnabled(false);
                etPermanentHouseNumber.setError(null);
                etPermanentHouseNumber.setAlpha(0.2f);

                etPermanentCity.setEnabled(false);
                etPermanentCity.setError(null);
                etPermanentCity.setAlpha(0.2f);

                etPermanentBarangay.setEnabled(false);
                etPermanentBarangay.setError(null);
                etPermanentBarangay.setAlpha(0.2f);

                tvPermanentZipcode.setEnabled(false);
                tvPermanentZipcode.setError(null);
                tvPermanentZipcode.setAlpha(0.2f);

                etPermanentProvince.setEnabled(false);
                etPermanentProvince.setError(null);
                etPermanentProvince.setAlpha(0.2f);

                etPermanentStreet.setEnabled(false);
                etPermanentStreet.setError(null);
                etPermanentStreet.setAlpha(0.2f);

            } else {
                // Clearing the permanent zip below runs its watcher, which in the checked state
                // also clears the permanent city and province.
                etPermanentHouseNumber.setEnabled(true);
                etPermanentHouseNumber.setAlpha(1f);
                etPermanentHouseNumber.setText("");

                etPermanentCity.setEnabled(true);
                etPermanentCity.setAlpha(1f);
                etPermanentCity.setText("");

                etPermanentBarangay.setEnabled(true);
                etPermanentBarangay.setAlpha(1f);
                etPermanentBarangay.setText("");

                tvPermanentZipcode.setEnabled(true);
                tvPermanentZipcode.setAlpha(1f);
                tvPermanentZipcode.setText("");

                etPermanentProvince.setEnabled(true);
                etPermanentProvince.setAlpha(1f);
                etPermanentProvince.setText("");

                etPermanentStreet.setEnabled(true);
                etPermanentStreet.setAlpha(1f);
                etPermanentStreet.setText("");
            }
        });
    }

    /**
     * Returns true when the salary is strictly below 120000, which the callers treat as too low.
     */
    private boolean annualSalaryMinimumCheck(BigDecimal annualSalary) {
        return annualSalary.compareTo(BigDecimal.valueOf(120000)) < 0;
    }

    /**
     * Builds the source-of-funds popup. The label and code arrays are read by the same position,
     * so they must have the same length and order.
     */
    private void initSourceOfFunds() {
        String[] sourceOfFundCode = getResources().getStringArray(R.array.source_of_funds_sorted_array);
        String[] sourceOfFundCodeValues = getResources().getStringArray(R.array.source_of_funds_code_sorted_array);
        ListPopupWindow listPopupWindow2 = new ListPopupWindow(getActivity());

        ArrayAdapter arrayAdapter2 = new ArrayAdapter(getActivity(), android.R.layout.simple_list_item_1, sourceOfFundCode);
        listPopupWindow2.setAdapter(arrayAdapter2);
        listPopupWindow2.setAnchorView(etSourceOfFunds);
        listPopupWindow2.setModal(true);

        etSourceOfFunds.setOnClickListener(v -> listPopupWindow2.show());
        // Shows the popup on any touch event; returning false lets the field still handle the
        // touch, so the click listener can fire as well.
        etSourceOfFunds.setOnTouchListener((v, event) -> {
            listPopupWindow2.show();
            return false;
        });

        listPopupWindow2.setOnItemClickListener((parent, view, position, id) -> {
            etSourceOfFunds.setError(null);
            etSourceOfFunds.setText(sourceOfFundCode[position]);
            // The field shows the label while the code goes into sourceOfFunds for upload.
            sourceOfFunds = sourceOfFundCodeValues[position];
            listPopupWindow2.dismiss();
        });
    }

    private void initSubmitButton(View view) {
        // Next runs validation only; nothing is sent until every check passes.
        view.findViewById(R.id.btnNext)
                .setOnClickListener((View v) -> attemptAnswersVerification());
    }

    private void attemptAnswersVerification() {
        // All errors are cleared first, so only the problems found in this pass are shown.
        etSelectEmployeeSector.setError(null);
        etSelectNatureOfBusiness.setError(null);
        etEmployeeMiddleName.setError(null);
        etSelectJobTitle.setError(null);
        etAnnualIncome.setError(null);
        etSourceOfFunds.setError(null);
        etPresentHouseNumber.setError(null);
        etPresentStreet.setError(null);
        tvZipcode.setError(null);
        etPresentBarangay.setError(null);
        etPresentCity.setError(null);
        etPresentProvince.setError(null);
        etPermanentHouseNumber.setError(null);
        etPermanentStreet.setError(null);
        etPermanentBarangay.setError(null);
        tvPermanentZipcode.setError(null);
        etPermanentCity.setError(null);
        etPermanentProvince.setError(null);

        String employeeSector = etSelectEmployeeSector.getText().toString()
                .trim();
        // These locals shadow the fields natureOfBusiness, jobTitle and sourceOfFunds; the checks
        // below test the visible text, while the upload uses the codes in the fields.
        String natureOfBusiness = etSelectNatureOfBusiness.getText().toString()
                .trim();
        String empMiddleName = etEmployeeMiddleName.getText().toString()
                .trim();
        String jobTitle = etSelectJobTitle.getText().toString()
                .trim();
        // Unlike the others, annualIncome is the field, stored without commas for
        // uploadQuestionAnswersLocal.
        annualIncome = etAnnualIncome.getText().toString()
                .trim();
        annualIncome = annualIncome.replace(",","");
        String sourceOfFunds = etSourceOfFunds.getText().toString()
                .trim();
        String pob = etPlaceOfBirth.getText().toString()
                .trim();
        String presentHouseNumber = etPresentHouseNumber.getText().toString().trim();
        String presentStreet = etPresentStreet.getText().toString().trim();
        String presentZipcode = tvZipcode.getText().toString().trim();
        String presentBarangay = etPresentBarangay.getText().toString().trim();
        String presentCity = etPresentCity.getText().toString().trim();
        String presentProvince = etPresentProvince.getText().toString().trim();
        String permanentHouseNumber = etPermanentHouseNumber.getText().toString().trim();
        String permanentStreet = etPermanentStreet.getText().toString().trim();
        String permanentBarangay = etPermanentBarangay.getText().toString().trim();
        String permanentZipcode = tvPermanentZipcode.getText().toString().trim();
        String permanentCity = etPermanentCity.getText().toString().trim();
        String permanentProvince = etPermanentProvince.getText().toString().trim();

        // Every failing field gets its error, but focusView ends on the last failure in check
        // order; with the sector and permanent province both empty, focus goes to the permanent
        // province.
        View focusView = null;
        boolean cancel = false;


        if (TextUtils.isEmpty(employeeSector)) {
            etSelectEmployeeSector.setError(getString(R.string.error_field_required));
            focusView = etSelectEmployeeSector;
            cancel = true;
        }
        if (TextUtils.isEmpty(natureOfBusiness)) {
            etSelectNatureOfBusiness.setError(getString(R.string.error_field_required));
            focusView = etSelectNatureOfBusiness;
            cancel = true;
        }
        if (TextUtils.isEmpty(empMiddleName)) {
            etEmployeeMiddleName.setError(getString(R.string.error_field_required));
            focusView = etEmployeeMiddleName;
            cancel = true;
        }
        if (TextUtils.isEmpty(jobTitle)) {
            etSelectJobTitle.setError(getString(R.string.error_field_required));
            focusView = etSelectJobTitle;
            cancel = true;
        }
        if (TextUtils.isEmpty(annualIncome)) {
            etAnnualIncome.setError(getString(R.string.error_field_required));
            focusView = etAnnualIncome;
            cancel = true;
        }
        // The below-minimum flag comes from the income watcher and is separate from the emptiness
        // check.
        if (isAnnualIncomeIncorrect){
            etAnnualIncome.setError("Please ensure you have inputted your Gross Annual Income");
            focusView = etAnnualIncome;
            cancel = true;
        }

        if (TextUtils.isEmpty(sourceOfFunds)) {
            etSourceOfFunds.setError(getString(R.string.error_field_required));
            focusView = etSourceOfFunds;
            cancel = true;
        }
        if (TextUtils.isEmpty(pob)) {
            etPlaceOfBirth.setError(getString(R.string.error_field_required));
            focusView = etPlaceOfBirth;
            cancel = true;
        }
        if (TextUtils.isEmpty(presentHouseNumber)) {
            etPresentHouseNumber.setError(getString(R.string.error_field_required));
            focusView = etPresentHouseNumber;
            cancel = true;
        }
        if (TextUtils.isEmpty(presentStreet)) {
            etPresentStreet.setError(getString(R.string.error_field_required));
            focusView = etPresentStreet;
            cancel = true;
        }
        if (TextUtils.isEmpty(presentCity)) {
            etPresentCity.setError(getString(R.string.error_field_required));
            focusView = etPresentCity;
            cancel = true;
        }
        if (TextUtils.isEmpty(presentBarangay)) {
            etPresentBarangay.setError(getString(R.string.error_field_required));
            focusView = etPresentBarangay;
            cancel = true;
        }
        // The zip is checked for emptiness first; the invalid-zip message appears only for
        // non-empty text that is not an item in the zip adapter.
        if (TextUtils.isEmpty(presentZipcode)) {
            tvZipcode.setError(getString(R.string.error_field_required));
            focusView = tvZipcode;
            cancel = true;
        } else if (!isValidZipcode(tvZipcode)){
            tvZipcode.setError("Please enter valid Zipcode");
            focusView = tvZipcode;
            cancel = true;
        }
        if (TextUtils.isEmpty(presentProvince)) {
            etPresentProvince.setError(getString(R.string.error_field_required));
            focusView = etPresentProvince;
            cancel = true;
        }
        if (TextUtils.isEmpty(permanentHouseNumber)) {
            etPermanentHouseNumber.setError(getString(R.string.error_field_required));
            focusView = etPermanentHouseNumber;
            cancel = true;
        }
        if (TextUtils.isEmpty(permanentStreet)) {
            etPermanentStreet.setError(getString(R.string.error_field_required));
            focusView = etPermanentStreet;
            cancel = true;
        }
        if (TextUtils.isEmpty(permanentCity)) {
            etPermanentCity.setError(getString(R.string.error_field_required));
            focusView = etPermanentCity;
            cancel = true;
        }
        if (TextUtils.isEmpty(permanentBarangay)) {
            etPermanentBarangay.setError(getString(R.string.error_field_required));
            focusView = etPermanentBarangay;
            cancel = true;
        }
        if (TextUtils.isEmpty(permanentZipcode)) {
            tvPermanentZipcode.setError(getString(R.string.error_field_required));
            focusView = tvPermanentZipcode;
            cancel = true;
        } else if (!isValidZipcode(tvPermanentZipcode)){
            tvPermanentZipcode.setError("Please enter valid Zipcode");
            focusView = tvPermanentZipcode;
            cancel = true;
        }
        if (TextUtils.isEmpty(permanentProvince)) {
            etPermanentProvince.setError(getString(R.string.error_field_required));
            focusView = etPermanentProvince;
            cancel = true;
        }
        // On success it resets the presenter's states, stores local answers and then submits the
        // addresses; the result arrives through the observer set in initData.
        if (cancel) {
            focusView.requestFocus();
        } else {
            resetState();
            uploadQuestionAnswersLocal();
            uploadQuestionAnswersToServer();
        }
    }
    /**
     * Builds the employment sector popup from label and code arrays read by the same position.
     */
    private void initEmploymentSector() {

        String[] empType = getResources().getStringArray(R.array.employee_types_array);
        String[] empTypeValues = getResources().getStringArray(R.array.employee_types_code_array);
        ListPopupWindow listPopupWindow = new ListPopupWindow(getActivity());

        ArrayAdapter arrayAdapter = new ArrayAdapter(getActivity(), android.R.layout.simple_list_item_1, empType);
        listPopupWindow.setAdapter(arrayAdapter);
        listPopupWindow.setAnchorView(etSelectEmployeeSector);
        listPopupWindow.setModal(true);

        etSelectEmployeeSector.setOnClickListener(v -> listPopupWindow.show());
        etSelectEmployeeSector.setOnTouchListener((v, event) -> {
            listPopupWindow.show();
            return false;
        });
        listPopupWindow.setOnItemClickListener((parent, view, position, id) -> {
            // A new sector empties the nature-of-business and job-title text; their stored codes
            // stay until new picks, and the empty text blocks submit until then.
            etSelectNatureOfBusiness.setText("");
            etSelectJobTitle.setText("");
            etSelectEmployeeSector.setError(null);
            etSelectEmployeeSector.setText(empType[position]);
            employmentType = empTypeValues[position];
            // The nature-of-business popup is built here for the chosen sector, so that field has
            // no popup until a sector is picked.
            initNatureOfBusiness();
            listPopupWindow.dismiss();
        });
    }
    /**
     * Builds the sorted zip list and the aligned province and city lists from three parallel
     * resource arrays.
     */
    private void zipCodeBasedSorted() {
        Map<String, String> provinceSorted = new HashMap< String, String>();
        Map<String, String> citySorted = new HashMap<>();
        String[] ph_zipCode = getResources().getStringArray(R.array.ph_zipcode);
        String[] ph_city = getResources().getStringArray(R.array.ph_city);
        String[] ph_province = getResources().getStringArray(R.array.ph_province);

        // The city and province arrays must be at least as long as the zip array; a zip that
        // appears twice keeps the province and city of its last entry.
        for (int i = 0; i < ph_zipCode.length; i++) {
            provinceSorted.put(ph_zipCode[i], ph_province[i]);
            citySorted.put(ph_zipCode[i], ph_city[i]);
        }

        // Plain string order, so "1000" sorts before "200".
        sortedZipCode = sortByKey(provinceSorted);

        // Appends to the instance's lists, which start empty, keeping position i of each list for
        // the same zip.
        for (int i = 0; i < sortedZipCode.size(); i++) {
            sortedProvince.add(provinceSorted.get(sortedZipCode.get(i)));
            sortedCity.add(citySorted.get(sortedZipCode.get(i)));
        }
    }


    /**
     * Hooks the sorted zip list to the present zip field as autocomplete suggestions.
     */
    private void initPresentZipcode() {

        ArrayAdapter arrayAdapter = new ArrayAdapter(getActivity(), android.R.layout.simple_list_item_1, sortedZipCode);
        tvZipcode.setAdapter(arrayAdapter);


        tvZipcode.setOnItemClickListener((parent, view, position, id) -> {
            // The click position refers to the filtered dropdown, not the full list, so the picked
            // text is looked up in sortedZipCode to find the aligned province and city.
            int index = sortedZipCode.indexOf(tvZipcode.getText().toString());
            etPresentProvince.setError(null);
            etPresentProvince.setText(sortedProvince.get(index));
            etPresentCity.setError(null);
            etPresentCity.setText(sortedCity.get(index));
        });

    }

    /**
     * Same setup as the present zip, filling the permanent province and city.
     */
    private void initPermanentZipcode() {

        ArrayAdapter arrayAdapter = new ArrayAdapter(getActivity(), android.R.layout.simple_list_item_1, sortedZipCode);
        tvPermanentZipcode.setAdapter(arrayAdapter);

        tvPermanentZipcode.setOnItemClickListener((parent, view, position, id) -> {
            int index = sortedZipCode.indexOf(tvPermanentZipcode.getText().toString());
            etPermanentProvince.setError(null);
            etPermanentProvince.setText(sortedProvince.get(index));
            etPermanentCity.setError(null);
            etPermanentCity.setText(sortedCity.get(index));
        });
        }

        /**
         * Returns the map's keys in natural String order as a new list; the map is not changed and
         * an empty map yields an empty list.
         */
        public static ArrayList<String> sortByKey(Map<String, String> map) {
            ArrayList<String> s = new ArrayList<String>(map.keySet());
            Collections.sort(s);
            return s;
        }


    /**
     * Builds the job title popup from a comma-separated list of job codes for the chosen nature of
     * business.
     */
    private void initJobTitle(String jobTitles) {
        String[] jobCodeArray = getResources().getStringArray(R.array.job_title_code_array);
        String[] jobArray = getResources().getStringArray(R.array.job_title_array);
        Map<String, String> mapJobsTitle = new HashMap<>();
        // Split on "," without trimming, so a code with a surrounding space will not match.
        String[] jobTypeToBeShown = jobTitles.split(",");
        for (int i = 0; i < jobTypeToBeShown.length; i++) {
            for (int j = 0; j < jobCodeArray.length; j++) {
                if (jobCodeArray[j].equalsIgnoreCase(String.valueOf(jobTypeToBeShown[i]))) {
                    // Maps shown label to code; if two matching codes share a label, the later one
                    // wins.
                    mapJobsTitle.put(jobArray[j], jobCodeArray[j]);
                }
            }
        }
        // The key set is already unique; it is copied to a list and sorted alphabetically for
        // display.
        List<String> jobListSorted = new ArrayList<String>(new HashSet<String>(mapJobsTitle.keySet()));
        Collections.sort(jobListSorted);

        // A new popup and new field listeners are created on each call, replacing the previous
        // ones on the job title field.
        ListPopupWindow listPopupWindow2 = new ListPopupWindow(getActivity());

        ArrayAdapter arrayAdapter2 = new ArrayAdapter(getActivity(), android.R.layout.
                simple_list_item_1, jobListSorted);
        listPopupWindow2.setAdapter(arrayAdapter2);
        listPopupWindow2.setAnchorView(etSelectJobTitle);
        listPopupWindow2.setModal(true);

        etSelectJobTitle.setOnClickListener(v -> listPopupWindow2.show());
        etSelectJobTitle.setOnTouchListener((v, event) -> {
            listPopupWindow2.show();
            return false;
        });


        listPopupWindow2.setOnItemClickListener((parent, view, position, id) -> {
            etSelectJobTitle.setError(null);
            etSelectJobTitle.setText(jobListSorted.get(position));
            // The code from the map is kept for upload, and the label goes into jobTitleDesc.
            jobTitle = mapJobsTitle.get(jobListSorted.get(position));
            jobTitleDesc = jobListSorted.get(position);
            listPopupWindow2.dismiss();
        });
    }

    /**
     * Lists the natures of business whose sector code matches employmentType, ignoring case, and
     * rebuilds that popup.
     */
    private void initNatureOfBusiness() {
        String[] natureOfBusinesses = getResources().getStringArray(R.array.employee_types_sector_array);
        String[] natureOfBusinessDesc = getResources().getStringArray(R.array.nature_of_business_unsorted_array);
        ArrayList<String> setOfWorks = new ArrayList<>();
        ArrayList<String> workValue = new ArrayList<>();

        for (int i = 0; i < natureOfBusinesses.length; i++) {
            if (natureOfBusinesses[i].equalsIgnoreCase(employmentType)) {
                setOfWorks.add(natureOfBusinessDesc[i]);
                // The original array index is kept as a string, because the code and job-list
                // arrays below are read by that index and not by popup position.
                workValue.add(i+"");
            }
        }

        // These two arrays must line up index by index with the sector array above.
        String[] natureOfBusinessList = getResources().getStringArray(R.array.nature_of_business_code_sorted_array);
        String[] natureOfBusinessValue = getResources().getStringArray(R.array.job_to_be_shown_sorted_array);

        ListPopupWindow listPopupWindow2 = new ListPopupWindow(getActivity());

        ArrayAdapter arrayAdapter2 = new ArrayAdapter(getActivity(), android.R.layout.
                simple_list_item_1, setOfWorks);
        listPopupWindow2.setAdapter(arrayAdapter2);
        listPopupWindow2.setAnchorView(etSelectNatureOfBusiness);
        listPopupWindow2.setModal(true);

        etSelectNatureOfBusiness.setOnClickListener(v -> listPopupWindow2.show());
        etSelectNatureOfBusiness.setOnTouchListener((v, event) -> {
            listPopupWindow2.show();
            return false;
        });


        listPopupWindow2.setOnItemClickListener((parent, view, position, id) -> {
            etSelectJobTitle.setText("");
            etSelectNatureOfBusiness.setError(null);
            etSelectNatureOfBusiness.setText(setOfWorks.get(position));
            // Example: if entries 2 and 5 match the sector, the popup shows two items, and picking
            // position 1 reads index 5.
            int index = Integer.parseInt(workValue.get(position));
            natureOfBusiness = natureOfBusinessList[index];
            // this. is needed because the local array named natureOfBusinessDesc shadows the
            // field.
            this.natureOfBusinessDesc = setOfWorks.get(position);
            // The job title list for this nature of business is the comma-separated code string at
            // the same index.
            initJobTitle(natureOfBusinessValue[index]);
            listPopupWindow2.dismiss();
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the offer tracking started by onScreenResumed.
        OfferUtils.onScreenStopped(getActivity());
    }
    @Override
    public void onResume() {
        super.onResume();
        OfferUtils.onScreenResumed(getActivity());
        // Tracks the screen under TAG each time the fragment resumes.
        ScreenTracker.trackScreen(getActivity(), TAG);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onScreenResumed is also called from onResume, so on first display it runs twice.
        OfferUtils.onScreenResumed(getActivity());
    }

    /**
     * Shows the current prospect id in the formatted label; a null or empty id hides the whole
     * row.
     */
    public void setProspectId() {
        String prospectId = GcPreferenceStore.getInstance().getCurrentProspectId();
        if (!TextUtils.isEmpty(prospectId)) {
            tvProspectId.setText(String.format(getResources().getString(R.string.prospectid_indication), prospectId));
        } else {
            rlProspectId.setVisibility(View.GONE);
        }
    }

    /**
     * Compares the raw, untrimmed text against each item the adapter currently holds, using exact,
     * case-sensitive equality.
     */
    private boolean isValidZipcode(AutoCompleteTextView enteredZipcode) {
        String inputZipcode = enteredZipcode.getText().toString();
        Adapter adapter = enteredZipcode.getAdapter();
        for (int adapterItem = 0; adapterItem < adapter.getCount(); adapterItem++) {
            if (inputZipcode.compareTo(adapter.getItem(adapterItem).toString()) == 0)
                return true;
        }
        return false;
    }

    /**
     * Writes this screen's answers into the presenter under QuestionKey codes; several keys get
     * fixed values, and the rest come from picks and field text.
     */
    private void uploadQuestionAnswersLocal() {
        // Fixed values for keys this screen does not ask; AVG_HOUSEHOLD_INCOME is written again
        // below with the income, and that later put comes last.
        questionAnswersV2ViewModel.putAnswer("" + QuestionKey.AVG_HOUSEHOLD_INCOME.getCode(), "-1");
        questionAnswersV2ViewModel.putAnswer("" + QuestionKey.AVG_EXPENSES_PER_MONTH.getCode(), "-1");
        questionAnswersV2ViewModel.putAnswer("" + QuestionKey.EMI_OTHER_LOANS.getCode(), "-1");
        questionAnswersV2ViewModel.putAnswer("" + QuestionKey.BANK_ACCOUNT_EXIST.getCode(), "yes");
        questionAnswersV2ViewModel.putAnswer("" + QuestionKey.AADHAAR_IS_CURRENT.getCode(), "yes");
        questionAnswersV2ViewModel.putAnswer("" + QuestionKey.YEARS_OF_RESIDENCE.getCode(), "");

        String deviceName = GcPreferenceStore.getInstance().getInitialSelectedDeviceName();
        questionAnswersV2ViewModel.putAnswer("" + QuestionKey.INITIAL_DEVICE_MODEL.getCode(), deviceName);
        questionAnswersV2ViewModel.putAnswer("" + QuestionKey.RESIDENCE_TYPE.getCode(), getString(R.string.text_un_known));
        // These values come from popup picks, not from the text checked in validation.
        questionAnswersV2ViewModel.putAnswer("" + QuestionKey.EMPLOYMENT_TYPE.getCode(), employmentType);
        questionAnswersV2ViewModel.putAnswer("" + QuestionKey.EMPLOYMENT_TITLE.getCode(), jobTitle);
        questionAnswersV2ViewModel.putAnswer("" + QuestionKey.EMPLOYMENT_DESC.getCode(), jobTitleDesc);
        questionAnswersV2ViewModel.putAnswer("" + QuestionKey.INDUSTRY_TYPE.getCode(), natureOfBusiness);
        questionAnswersV2ViewModel.putAnswer("" + QuestionKey.WORK_NATURE_DESC.getCode(), natureOfBusinessDesc);
        // COMPANY_NAME takes the text of the etEmployeeMiddleName field, AVG_MONTHLY_INCOME takes
        // the source-of-funds code, and AVG_HOUSEHOLD_INCOME takes the comma-free annual income.
        questionAnswersV2ViewModel.putAnswer("" + QuestionKey.COMPANY_NAME.getCode(), etEmployeeMiddleName.getText().toString().trim());
        questionAnswersV2ViewModel.putAnswer("" + QuestionKey.MOTHERS_NAME.getCode(), "");
        questionAnswersV2ViewModel.putAnswer("" + QuestionKey.AVG_MONTHLY_INCOME.getCode(), sourceOfFunds);
        questionAnswersV2ViewModel.putAnswer("" + QuestionKey.AVG_HOUSEHOLD_INCOME.getCode(), annualIncome);
        questionAnswersV2ViewModel.putAnswer("" + QuestionKey.PERIOD_OF_WORK.getCode(), getString(R.string.text_un_known));

    }

    /**
     * Builds the present and permanent address objects from the current field text and submits
     * them together through the presenter.
     */
    private void uploadQuestionAnswersToServer() {
        // streetAddress joins house number, street and barangay with "#", so "12", "Main St" and
        // "Poblacion" become "12#Main St#Poblacion". The text is not trimmed here, and the pin is
        // parsed with Integer.parseInt from a zip that validation required to match a list item.
        Address presentAddress = Address.builder()
                .tag(Address.TagEnum.KYCTAG_PH)
                .streetAddress(etPresentHouseNumber.getText().toString() + "#" + etPresentStreet.getText().toString() + "#" + etPresentBarangay.getText().toString())
                .landmark("unknown")
                .city(etPresentCity.getText().toString())
                .state(etPresentProvince.getText().toString())
                .geoLat(11.112666)
                .geoLon(122.509476)
                .country("PHL")
                .pin(Integer.parseInt(tvZipcode.getText().toString()))
                .build();

        // The permanent address keeps house number and street as separate lines and also carries
        // the place of birth as pobCity.
        PermanentAddress permanentAddress = PermanentAddress.builder()
                .permanentBrgy(etPermanentBarangay.getText().toString())
                .permanentCity(etPermanentCity.getText().toString())
                .permanentCountry("PHL")
                .permanentState(etPermanentProvince.getText().toString())
                .permanentLine1(etPermanentHouseNumber.getText().toString())
                .permanentLine2(etPermanentStreet.getText().toString())
                .pobCity(etPlaceOfBirth.getText().toString())
                .pobCountry("PHL")
                .permanentZipCode(Integer.parseInt(tvPermanentZipcode.getText().toString()))
                .build();

        // The outcome is reported through the answers state observed in initData.
        questionAnswersV2ViewModel.submitAddress(presentAddress, permanentAddress);
    }
}
