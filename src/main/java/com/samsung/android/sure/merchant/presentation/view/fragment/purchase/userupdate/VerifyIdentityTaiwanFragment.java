/*
 * Collects and checks a Taiwan customer's identity details, shows a consent step, and then starts
 * a purchase that moves the enrollment flow to its next screen. Fields are prefilled from
 * GcPreferenceStore or from a document-scan result, and attemptIdentityVerification validates them
 * into the m-prefixed string fields. If every check passes, the form layout is swapped for the
 * consent layout. handleAgree saves those strings back to the preference store and calls
 * createPurchase. Three LiveData observers then chain the work: a purchase SUCCESS updates
 * answers, an answers SUCCESS fetches the ongoing purchase, and a loan-id SUCCESS navigates on.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.userupdate;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.ListPopupWindow;

import com.google.android.gms.common.util.DeviceProperties;
import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseType;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;
import com.samsung.android.sure.merchant.presentation.view.activity.SamsungSureCustomerEnrollmentActivity;
import com.samsung.android.sure.merchant.presentation.view.activity.TaiwanConsentDetailsActivity;

import java.util.Calendar;

import unnamed.BaseFragment;
import unnamed.ConsentHandler;
import unnamed.DatePickerDialogFragment;
import unnamed.DrawableTintHelper;
import unnamed.FlowNavigator;
import unnamed.FragmentVerifyIdentityTaiwanBinding;
import unnamed.GcPreferenceStore;
import unnamed.Logger;
import unnamed.NachDocumentManager;
import unnamed.OfferUtils;
import unnamed.PurchaseFlowPresenter;
import unnamed.PurchaseViewModel;
import unnamed.ScreenTracker;
import unnamed.ViewModelFactory2;

/**
 * Registers itself as click listener for the pre-approval button and the date-of-birth view, as
 * item listener for the gender popup, and as ConsentHandler.Callback for the agree and cancel
 * actions.
 */
public class VerifyIdentityTaiwanFragment extends BaseFragment implements View.OnClickListener, ConsentHandler.Callback, View.OnTouchListener, AdapterView.OnItemClickListener {

    private static final String TAG = "VerifyIdentityTaiwanFragment";
    private FragmentVerifyIdentityTaiwanBinding mBinding;
    /**
     * Created once when the fragment object is built and never refreshed, so the date picker's
     * upper bound is measured from that moment, not from when the picker opens.
     */
    final Calendar calendar = Calendar.getInstance();
    /**
     * Obtained through the hosting activity in onCreate; it owns the purchase state and loan-id
     * state that initData observes.
     */
    private PurchaseViewModel mVerifyIdentityViewModel;
    /**
     * This and the following strings are snapshots of the form, filled by assignUserData and read
     * by validation and saveDetails; they are not updated as the user types.
     */
    private String mFinalPhoneNumber;
    private String mFirstName;
    private String mLastname;
    private String mIDNumber;
    private String mEmail;
    private String mDOB;
    private String mGender;
    private String mRegisteredAddress;
    private String mCurrentAddress;
    /**
     * Popup list for choosing gender, anchored to tvGender; it is built in initView and opened by
     * the layout click listener or by onTouch.
     */
    private ListPopupWindow lpw;
    /**
     * Gender labels from resources; index 0 is treated as male and any other entry as female, both
     * when prefilling and when validating.
     */
    private String[] list;
    //for disabling the special symbols in registration section
    InputFilter customFilter = (source, start, end, dest, dstart, dend) -> {
        for (int i = start; i < end; i++) {
            if (Character.isLetterOrDigit(source.charAt(i))) {
                continue;
            }
            return "";
        }
        return null;
    };
    /**
     * Set by the policy checkbox listeners; showConsent resets the Samsung flag to false.
     */
    private boolean isSamsungPolicyAccepted = false;
    private boolean isUnionBankPolicyAccepted = false;
    /**
     * Second view model, also obtained through the activity; its answers state is the middle link
     * between a created purchase and fetching the ongoing purchase.
     */
    private PurchaseFlowPresenter mQuestionAnswersV2ViewModel;


    public static VerifyIdentityTaiwanFragment getNewInstance() {
        Logger.d(TAG, ": getNewInstance :");
        return new VerifyIdentityTaiwanFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // The getActivity() casts assume the host is a BaseActivity; other code here goes further
        // and casts it to SamsungSureCustomerEnrollmentActivity.
        setVerifyIdentityViewModel(ViewModelFactory2.getVerifyIdentityViewModel((BaseActivity) getActivity()));
        mQuestionAnswersV2ViewModel = ViewModelFactory2.getQuestionAnswersV2ViewModel((BaseActivity) getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Order matters: initView loads the gender list before prefilling, resetData puts the
        // purchase state back to idle, and only then does initData attach observers.
        mBinding = FragmentVerifyIdentityTaiwanBinding.inflate(inflater, container, false);
        ((BaseActivity) getActivity()).getSupportActionBar().setTitle(R.string.register_title);
        ((SamsungSureCustomerEnrollmentActivity) getActivity()).showTopProgress();
        ((SamsungSureCustomerEnrollmentActivity) getActivity()).updateProgress(1, getActivity().getString(R.string.eligibility_check), getActivity().getString(R.string.verify_your_identity));
        initView();
        resetData();
        initData();
        return mBinding.getRoot();
    }

    @Override
    public void onStop() {
        super.onStop();
        OfferUtils.hideKeyboard(getActivity());
    }

    private void initView() {
        ((SamsungSureCustomerEnrollmentActivity) getActivity()).showTopProgress();
        // The lambda reads lpw when it is clicked, not now, so assigning lpw a few lines later is
        // enough.
        mBinding.layoutGender.setOnClickListener(view -> lpw.show());
        // This must run before setDataFromUserApplication at the end of this method, which maps a
        // stored gender onto list[0] or list[1].
        list = getResources().getStringArray(R.array.array_name);
        lpw = new ListPopupWindow(getActivity());
        lpw.setAdapter(new ArrayAdapter(getActivity(), android.R.layout.simple_list_item_1, list));
        lpw.setAnchorView(mBinding.tvGender);
        lpw.setModal(true);
        lpw.setOnItemClickListener(this);
        mBinding.btnScanDocument.setOnClickListener(this);
        mBinding.tvSamsungPolicy.setMovementMethod(LinkMovementMethod.getInstance());
        mBinding.cbSamsungPolicy.setOnCheckedChangeListener((buttonView, isChecked) -> {
            isSamsungPolicyAccepted = isChecked;
            enableButton();
        });

        mBinding.tvUnionBankPolicy.setMovementMethod(LinkMovementMethod.getInstance());
        mBinding.cbUnionBankPolicy.setOnCheckedChangeListener((buttonView, isChecked) -> {
            isUnionBankPolicyAccepted = isChecked;
            enableButton();
        });

        //Hide banner for tablet
        if (DeviceProperties.isTablet(getContext())) {
            mBinding.bannerView.setVisibility(View.GONE);
        }
        setProspectId();
        mBinding.ivHeaderImage.setImageResource(NachDocumentManager.getInstance().getHeaderImageResource());
        mBinding.btnPreApprovalCheck.setOnClickListener(this);
        mBinding.tvDOB.setOnClickListener(this);
        mBinding.etIdNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null || !s.toString().contains("!@#$%^&*()_-=+<>,.';;\\\"{[]}|")) {
                    return;
                }

                s.toString();
                s.clear();
            }
        });

        // Ticking the box means the current address equals the registered one, so its input is
        // hidden; unticking shows it again. assignUserData and validation read this same checkbox
        // and visibility.
        mBinding.cbSameAddress.setOnClickListener(v -> {
            CheckBox checkBox = (CheckBox) v;
            if (checkBox.isChecked()) {
                mBinding.layoutCurrentAddress.setVisibility(View.GONE);
            } else {
                mBinding.layoutCurrentAddress.setVisibility(View.VISIBLE);
            }
        });

        // Also called from both policy checkbox listeners; each call sets the button clickable,
        // fully opaque and enabled.
        enableButton();
        setDataFromUserApplication();
    }

    private void setVerifyIdentityViewModel(PurchaseViewModel getverifyidentityviewmodel) {
        this.mVerifyIdentityViewModel = getverifyidentityviewmodel;
    }

    /**
     * Prefills the form from values saved earlier, skipping any key whose stored value is empty so
     * that the field keeps its layout default.
     */
    private void setDataFromUserApplication() {
        String toptPhoneNumber = GcPreferenceStore.getInstance().getMobileNumber();
        if (!TextUtils.isEmpty(toptPhoneNumber)) {
            int len = toptPhoneNumber.length();
            // Only the last 10 characters are kept. For example, a 12-character stored number
            // loses its first two characters, which fits the 10-character minimum checked during
            // validation.
            if (len > 10)
                mBinding.etPhoneNumber.setText(toptPhoneNumber.substring(len - 10));
            else
                mBinding.etPhoneNumber.setText(toptPhoneNumber);
        }

        // For NORMAL and TABLET_LOAN purchase types the prefilled number is locked and cannot be
        // edited.
        if (PurchaseType.NORMAL.name().equals(GcPreferenceStore.getInstance().getPurchaseTypeCode()) || PurchaseType.TABLET_LOAN.name().equals(GcPreferenceStore.getInstance().getPurchaseTypeCode())) {
            disablePhoneNumberView();
        }

        String firstName = GcPreferenceStore.getInstance().getStringValue("customer_name");
        if (!TextUtils.isEmpty(firstName))
            mBinding.etFirstName.setText(firstName);
        String lastName = GcPreferenceStore.getInstance().getStringValue("customer_last_name");
        if (!TextUtils.isEmpty(lastName))
            mBinding.etLastName.setText(lastName);
        String idNumber = GcPreferenceStore.getInstance().getStringValue("common_identitycard_number");
        if (!TextUtils.isEmpty(idNumber))
            mBinding.etIdNumber.setText(idNumber);
        String gender = GcPreferenceStore.getInstance().getGender();
        // A stored "male" shows list[0], and any other non-empty value shows list[1]; this needs
        // at least two entries in the array.
        if (!TextUtils.isEmpty(gender)) {
            if (gender.equals("male"))
                gender = list[0];
            else
                gender = list[1];
            mBinding.tvGender.setText(gender);
        }

        String email = GcPreferenceStore.getInstance().getEmail();
        if (!TextUtils.isEmpty(email))
            mBinding.etEmail.setText(email);

        String dob = GcPreferenceStore.getInstance().getStringValue("dob");
        if (!TextUtils.isEmpty(dob)) {
            // Rebuilds the stored date as day/month/year without zero padding. Calendar.MONTH is
            // zero-based, so 5 March 1990 becomes "5/3/1990". If parsing yields null, the field is
            // left untouched.
            Calendar presentDate = OfferUtils.parseDob(dob);
            if(presentDate != null) {
                int year = presentDate.get(Calendar.YEAR);
                int month = presentDate.get(Calendar.MONTH);
                int day = presentDate.get(Calendar.DATE);
                dob = day + "/" + (month + 1) + "/" + year;
                mBinding.tvDOB.setText(dob);
            }
        }

        String registeredAddress = GcPreferenceStore.getInstance().getStringValue("tw_registered_address");
        if (!TextUtils.isEmpty(registeredAddress))
            mBinding.etRegisteredAddress.setText(registeredAddress);

        // The saved same-address flag sets both the checkbox and the layout's visibility, because
        // validation tests both. A stored current address is loaded only when the flag is false.
        boolean checkedPrefBox = GcPreferenceStore.getInstance().getTwIsCurrentAddressSame();
        if (checkedPrefBox) {
            if (mBinding.cbSameAddress != null)
                mBinding.cbSameAddress.setChecked(true);
            mBinding.layoutCurrentAddress.setVisibility(View.GONE);
        } else {
            if (mBinding.cbSameAddress != null)
                mBinding.cbSameAddress.setChecked(false);
            mBinding.layoutCurrentAddress.setVisibility(View.VISIBLE);
            String currentAddress = GcPreferenceStore.getInstance().getStringValue("tw_current_address");
            if (!TextUtils.isEmpty(currentAddress))
                mBinding.etCurrentAddress.setText(currentAddress);
        }

    }

    /**
     * Greys out the phone field by disabling it and tinting a wrapped copy of its background and
     * its text with the same colour.
     */
    private void disablePhoneNumberView() {
        mBinding.etPhoneNumber.setEnabled(false);
        Drawable unwrappedDrawable = mBinding.etPhoneNumber.getBackground();
        Drawable wrappedDrawable = DrawableTintHelper.wrap(unwrappedDrawable);
        DrawableTintHelper.setTint(wrappedDrawable, Color.parseColor("#b9b9b9"));
        mBinding.etPhoneNumber.setBackground(wrappedDrawable);
        mBinding.etPhoneNumber.setTextColor(Color.parseColor("#b9b9b9"));
    }

    /**
     * Attaches the three state observers with this fragment as lifecycle owner. Each is added only
     * when its LiveData has no observers, so one live state never gets two observers from here.
     */
    private void initData() {
        if (mVerifyIdentityViewModel == null) {
            Logger.e(TAG, ": initData:failed");
            return;
        }

        if (!mVerifyIdentityViewModel.getPurchaseState().hasObservers()) {
            mVerifyIdentityViewModel.getPurchaseState().observe(this, resourceState -> {
                Logger.d(TAG, ": getPurchaseUIObservable:");
                if (resourceState == null)
                    return;
                Logger.d(TAG, ": getPurchaseUIObservable: status = " + resourceState.getStatus());
                switch (resourceState.getStatus()) {
                    case SUCCESS:
                        // A purchase that has been created does not navigate yet; it starts the
                        // answers update, whose observer continues the chain.
                        handleCreateNewPurchaseResult(true);
                        break;
                    case IDLE:
                        showProgress(false);
                        break;
                    case ERROR:
                        showProgress(false);
                        showError(resourceState.getError(), false);
                        break;
                    case IN_PROGRESS:
                        showProgress(true);
                        break;
                    default:
                        break;
                }
            });
        }

        // A null second view model returns here, so the loan-id observer below is not attached
        // either.
        if (mQuestionAnswersV2ViewModel == null) {
            Logger.e(TAG, ": initData:failed");
            return;
        }

        if (!mQuestionAnswersV2ViewModel.getAnswersState().hasObservers()) {
            mQuestionAnswersV2ViewModel.getAnswersState().observe(this, resourceState -> {
                Logger.d(TAG, ": getPurchaseUIObservable:");
                if (resourceState == null) {
                    return;
                }
                Logger.d(TAG, ": getPurchaseUIObservable: status = " + resourceState.getStatus());
                switch (resourceState.getStatus()) {
                    case SUCCESS:
                        // Progress stays on here, because the next step, fetching the ongoing
                        // purchase, is still part of the same chain.
                        mVerifyIdentityViewModel.fetchOnGoingPurchase();
                        break;
                    case ERROR:
                        showProgress(false);
                        showError(resourceState.getError(), false);
                        break;
                    default:
                        break;
                }
            });
        }

        if (!mVerifyIdentityViewModel.getLoanIdState().hasObservers()) {
            // This observer ends the chain: on success it hides progress, refreshes the prospect
            // id on the activity and asks FlowNavigator for the next screen.
            mVerifyIdentityViewModel.getLoanIdState().observe(this, resourceState -> {
                Logger.d(TAG, ": getLoanIdPurchaseUIObservable:");
                if (resourceState == null)
                    return;
                Logger.d(TAG, ": getLoanIdPurchaseUIObservable: status = " + resourceState.getStatus());
                switch (resourceState.getStatus()) {
                    case SUCCESS:
                        showProgress(false);
                        ((SamsungSureCustomerEnrollmentActivity) getActivity()).updateProspectId();
                        FlowNavigator.getInstance().navigateToNextScreen((BaseActivity) getActivity());
                        break;
                    case ERROR:
                        showProgress(false);
                        showError(resourceState.getError(), false);
                        break;
                    default:
                        break;
                }
            });
        }
    }

    /**
     * Only the true path does anything; it asks the second view model to send the purchase
     * answers.
     */
    private void handleCreateNewPurchaseResult(boolean wasSuccessful) {
        Logger.d(TAG, "handleCreatePurchaseResult = " + wasSuccessful);
        if (!wasSuccessful)
            return;
        mQuestionAnswersV2ViewModel.updatePurchaseAnswers();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 108 carries document-scan results. Hyphens in names become spaces and dots are
        // removed, and hyphens are stripped from the ID; for example "A-123" becomes "A123". A
        // missing extra becomes an empty string.
        if (requestCode == 108 && resultCode == Activity.RESULT_OK) {
            try {
                mBinding.etFirstName.setText(data.getStringExtra("ocr_first_name") == null ? "" : data.getStringExtra("ocr_first_name").replace("-", " ").replace(".", ""));
                mBinding.etLastName.setText(data.getStringExtra("ocr_last_name") == null ? "" : data.getStringExtra("ocr_last_name").replace("-", " ").replace(".", ""));
                mBinding.etIdNumber.setText(data.getStringExtra("IdNumber") == null ? "" : data.getStringExtra("IdNumber").replace("-", ""));
                String docType = data.getStringExtra("ocr_doc_type") == null ? "" : data.getStringExtra("ocr_doc_type");
                mBinding.tvDOB.setText(data.getStringExtra("ocr_dob") != null ? data.getStringExtra("ocr_dob") : "");
                // The filters are installed after the scanned text has been set, so they govern
                // later edits and not the scanned value. The ID is limited to 11 letters or
                // digits, matching the length check in validation.
                mBinding.etIdNumber.setFilters(new InputFilter[]{customFilter, new InputFilter.LengthFilter(11)});
                // Copies the scanned values into the m-prefixed snapshot fields straight away,
                // before any validation runs.
                assignUserData();
            } catch (Exception e) {
                Logger.e(TAG, e.getMessage());
            }
        } else if (requestCode == 108 && resultCode == Activity.RESULT_CANCELED) {
            Toast.makeText(getActivity(), getString(R.string.user_cancel_request_ocr_doc), Toast.LENGTH_SHORT).show();
        } else if (requestCode == 511 && resultCode == Activity.RESULT_OK) {
            updateConsentData();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The popup opens on finger lift; returning true consumes that event, and other actions
        // are passed on with false.
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                lpw.show();
                return true;
        }
        return false;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Relies on setHasOptionsMenu(true) in onCreate; only the plain cancel item is shown on
        // this screen.
        menu.findItem(R.id.only_cancel_menu).setVisible(true);
        menu.findItem(R.id.cancel_loan_menu).setVisible(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnPreApprovalCheck:
                attemptIdentityVerification();
                break;
            case R.id.tvDOB:
                // The minimum date is 0 and the maximum is the fragment's creation time minus a
                // fixed number of milliseconds; the picker writes its choice into tvDOB.
                showDatePickerDialog(mBinding.tvDOB, 0, (calendar.getTimeInMillis() - 568025136000L));
                mBinding.tvDOB.setFocusableInTouchMode(true);
                break;
        }
    }

    /**
     * Puts the purchase state back to idle, which the purchase observer handles by hiding
     * progress. It is skipped when the view model could not be obtained.
     */
    private void resetData() {
        if (mVerifyIdentityViewModel == null) {
            Logger.e(TAG, ": resetData:failed");
            return;
        }
        mVerifyIdentityViewModel.resetToIdle();
    }

    private void assignUserData() {

        mFirstName = mBinding.etFirstName.getText().toString().trim();
        mLastname = mBinding.etLastName.getText().toString().trim();
        mIDNumber = mBinding.etIdNumber.getText().toString().trim();
        mEmail = mBinding.etEmail.getText().toString().trim();
        mDOB = mBinding.tvDOB.getText().toString().trim();
        mGender = mBinding.tvGender.getText().toString().trim();
        mFinalPhoneNumber = mBinding.etPhoneNumber.getText().toString().trim();
        mRegisteredAddress = mBinding.etRegisteredAddress.getText().toString().trim();
        // The current address is read only when its input is in use; otherwise it copies the
        // registered address, so saveDetails writes the same value under both keys.
        if (!mBinding.cbSameAddress.isChecked() && mBinding.layoutCurrentAddress.getVisibility() == View.VISIBLE)
            mCurrentAddress = mBinding.etCurrentAddress.getText().toString().trim();
        else
            mCurrentAddress = mRegisteredAddress;
    }

    /**
     * Clears old errors, takes a snapshot of the form, then runs every check without stopping
     * early so that each bad field shows its own error. Focus goes to the last failing field in
     * code order; for example, with an empty email and an empty first name, focus lands on the
     * first name.
     */
    private void attemptIdentityVerification() {
        mBinding.etPhoneNumber.setError(null);
        mBinding.etFirstName.setError(null);
        mBinding.etLastName.setError(null);
        mBinding.tvGender.setError(null);
        mBinding.etIdNumber.setError(null);
        mBinding.etEmail.setError(null);
        mBinding.tvDOB.setError(null);
        mBinding.etRegisteredAddress.setError(null);
        if (!mBinding.cbSameAddress.isChecked() && mBinding.layoutCurrentAddress.getVisibility() == View.VISIBLE) {
            mBinding.etCurrentAddress.setError(null);
        }

        assignUserData();

        boolean cancel = false;
        View focusView = null;
        // Checked only while the same-address box is unticked and the current-address input is
        // visible, the same condition that assignUserData uses.
        if (!mBinding.cbSameAddress.isChecked() && mBinding.layoutCurrentAddress.getVisibility() == View.VISIBLE && TextUtils.isEmpty(mCurrentAddress)) {
            mBinding.etCurrentAddress.setError(getString(R.string.error_field_required));
            focusView = mBinding.etCurrentAddress;
            cancel = true;
        }

        if (TextUtils.isEmpty(mRegisteredAddress)) {
            mBinding.etRegisteredAddress.setError(getString(R.string.error_field_required));
            focusView = mBinding.etRegisteredAddress;
            cancel = true;
        }

        if (TextUtils.isEmpty(mEmail)) {
            mBinding.etEmail.setError(getString(R.string.error_field_required));
            focusView = mBinding.etEmail;
            cancel = true;
        } else if (!OfferUtils.isValidEmail(mEmail)) {
            mBinding.etEmail.setError(getString(R.string.not_valid_email));
            focusView = mBinding.etEmail;
            cancel = true;
        }

        if (TextUtils.isEmpty(mDOB)) {
            mBinding.tvDOB.setError(getString(R.string.error_field_required));
            focusView = mBinding.tvDOB;
            cancel = true;
        } else {
            // An age under 18 computed from the entered date is rejected; a non-empty date does
            // not receive the required-field error.
            int dobYear = OfferUtils.getAge(mDOB);
            if (dobYear < 18) {
                mBinding.tvDOB.setError(getString(R.string.tw_age_error));
                focusView = mBinding.tvDOB;
                cancel = true;
            }
        }

        if (TextUtils.isEmpty(mGender)) {
            mBinding.tvGender.setError(getString(R.string.error_field_required));
            focusView = mBinding.tvGender;
            cancel = true;
        } else {
            // Turns the displayed label back into the stored form: list[0] becomes "male" and any
            // other label becomes "female", matching what setDataFromUserApplication reads.
            if (mGender.equals(list[0])) {
                mGender = "male";
            } else
                mGender = "female";
        }

        if (TextUtils.isEmpty(mIDNumber)) {
            mBinding.etIdNumber.setError(getString(R.string.error_field_required));
            focusView = mBinding.etIdNumber;
            cancel = true;
        } else if (mIDNumber.length() > 11) {
            mBinding.etIdNumber.setError(getString(R.string.error_enter_valid_tw));
            focusView = mBinding.etIdNumber;
            cancel = true;
        } else if (!OfferUtils.isValidTaiwanId(mIDNumber)) {
            mBinding.etIdNumber.setError(getString(R.string.error_enter_valid_tw));
            focusView = mBinding.etIdNumber;
            cancel = true;
        }

        if (TextUtils.isEmpty(mFirstName)) {
            mBinding.etFirstName.setError(getString(R.string.error_field_required));
            focusView = mBinding.etFirstName;
            cancel = true;
        }

        if (TextUtils.isEmpty(mLastname)) {
            mBinding.etLastName.setError(getString(R.string.error_field_required));
            focusView = mBinding.etLastName;
            cancel = true;
        }

        if (TextUtils.isEmpty(mFinalPhoneNumber)) {
            mBinding.etPhoneNumber.setError(getString(R.string.error_field_required));
            focusView = mBinding.etPhoneNumber;
            cancel = true;
        } else if (mFinalPhoneNumber != null && mFinalPhoneNumber.length() < 10) {
            mBinding.etPhoneNumber.setError(getString(R.string.mobile_number_digit_not_match_taiwan));
            focusView = mBinding.etPhoneNumber;
            cancel = true;
        } else if (mFinalPhoneNumber != null && !OfferUtils.isValidMobileNumber(mFinalPhoneNumber)) {
            mBinding.etPhoneNumber.setError(getString(R.string.mobile_number_not_valid));
            focusView = mBinding.etPhoneNumber;
            cancel = true;
        }

        if (cancel) {
            // Every branch that sets cancel also sets focusView, so it is not null here.
            focusView.requestFocus();
        } else {
            OfferUtils.hideKeyboard(getActivity());
            // A valid form does not submit at once; it moves to the consent step, and submission
            // waits for handleAgree.
            showConsent();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the fragment resumes, the last-name field takes focus and the keyboard is
        // shown; onStop hides the keyboard again.
        mBinding.etLastName.requestFocus();
        OfferUtils.showKeyboard(getActivity());
        ScreenTracker.trackScreen(getActivity(), TAG);
    }

    /**
     * Shows the current prospect id through a formatted resource string, or hides its whole row
     * when none is stored.
     */
    public void setProspectId() {
        String pId = GcPreferenceStore.getInstance().getCurrentProspectId();
        if (!TextUtils.isEmpty(pId)) {
            String s = String.format(getResources().getString(R.string.prospectid_indication), pId);
            mBinding.tvProspectId.setText(s);
        } else {
            mBinding.layoutProspectId.setVisibility(View.GONE);
        }
    }

    private void enableButton() {
        mBinding.btnPreApprovalCheck.setClickable(true);
        mBinding.btnPreApprovalCheck.setAlpha(1);
        mBinding.btnPreApprovalCheck.setEnabled(true);
    }

    public void showDatePickerDialog(AppCompatTextView v, long minDate, long maxD) {
        final String TAG_DATE_DIALOG = "datePicker";

        // Looks up any earlier picker by the same tag in the activity's framework fragment manager
        // and dismisses it only if its dialog is still showing, so that two pickers are not
        // stacked.
        DialogFragment oldFragment = (DialogFragment) getActivity().getFragmentManager().findFragmentByTag(TAG_DATE_DIALOG);
        if (oldFragment != null) {
            Dialog dialog = oldFragment.getDialog();
            //Dismiss a date picker that is still showing before showing a new one
            if (dialog != null && dialog.isShowing())
                dialog.dismiss();
        }

        DatePickerDialogFragment newDatePicker = new DatePickerDialogFragment(v, minDate, maxD);
        // The picker cannot be cancelled and receives the current date-of-birth text under "dob".
        newDatePicker.setCancelable(false);
        Bundle bun = new Bundle();
        bun.putString("dob", mBinding.tvDOB.getText().toString().trim());
        newDatePicker.setArguments(bun);
        newDatePicker.show(getFragmentManager(), TAG_DATE_DIALOG);
    }

    /**
     * Swaps the form for the consent layout and changes the progress label. The scroll is posted
     * so that it runs after layout, when the consent view's top position is known.
     */
    private void showConsent() {
        isSamsungPolicyAccepted = false;
        mBinding.layoutVerifyIdentity.setVisibility(View.GONE);
        mBinding.layoutConsent.setVisibility(View.VISIBLE);
        mBinding.scrollView.post(() -> mBinding.scrollView.smoothScrollTo(0, mBinding.layoutConsent.getTop()));

        ((SamsungSureCustomerEnrollmentActivity) getActivity()).updateProgress(1, getActivity().getString(R.string.eligibility_check), getActivity().getString(R.string.consent));

        updateConsentData();

        // The listeners are set again on each call; each detail button opens the details screen
        // with its own consent code.
        mBinding.consentLayout.btnAgree.setOnClickListener(v -> handleAgree());
        mBinding.consentLayout.btnAfteeTerms.setOnClickListener(v -> startConsentDetailsActivity("AFTEE_MEMBERSHIP_TERMS"));
        mBinding.consentLayout.btnSamsungTerms.setOnClickListener(v -> startConsentDetailsActivity("SAMSUNG_MEMBERSHIP_TERMS"));
        mBinding.consentLayout.btnDataPrivacy.setOnClickListener(v -> startConsentDetailsActivity("DATA_PRIVACY_STATEMENT"));
        mBinding.consentLayout.btnAppPrivacy.setOnClickListener(v -> startConsentDetailsActivity("APP_PRIVACY_TERMS"));
    }

    /**
     * Opens the details screen for one consent code with request code 511, so onActivityResult
     * refreshes the consent state when it returns OK.
     */
    private void startConsentDetailsActivity(final String consentCode) {
        Intent aftIntent = new Intent(getActivity(), TaiwanConsentDetailsActivity.class);
        aftIntent.putExtra("CONSENT_CODE", consentCode);
        startActivityForResult(aftIntent, 511);
    }

    /**
     * Each accepted term gets a green icon and a view-details label. Nothing here resets a term
     * that is not accepted. The agree button is enabled only when all four flags are true; for
     * example, three accepted terms leave it disabled.
     */
    private void updateConsentData() {
        if (GcPreferenceStore.getInstance().getAfteeMembershipTerms()) {
            mBinding.consentLayout.ivAfteeStatus.setImageResource(R.drawable.ic_consent_agree_green);
            mBinding.consentLayout.btnAfteeTerms.setText(getString(R.string.view_details));
        }
        if (GcPreferenceStore.getInstance().getSamsungMembershipTerms()) {
            mBinding.consentLayout.ivSamsungStatus.setImageResource(R.drawable.ic_consent_agree_green);
            mBinding.consentLayout.btnSamsungTerms.setText(getString(R.string.view_details));
        }
        if (GcPreferenceStore.getInstance().getDataPrivacyStatement()) {
            mBinding.consentLayout.ivDataPrivacyStatus.setImageResource(R.drawable.ic_consent_agree_green);
            mBinding.consentLayout.btnDataPrivacy.setText(getString(R.string.view_details));
        }
        if (GcPreferenceStore.getInstance().getAppPrivacyTerms()) {
            mBinding.consentLayout.ivAppPrivacyStatus.setImageResource(R.drawable.ic_consent_agree_green);
            mBinding.consentLayout.btnAppPrivacy.setText(getString(R.string.view_details));
        }
        boolean enableAgreeButton = GcPreferenceStore.getInstance().getAfteeMembershipTerms()
                && GcPreferenceStore.getInstance().getSamsungMembershipTerms()
                && GcPreferenceStore.getInstance().getDataPrivacyStatement()
                && GcPreferenceStore.getInstance().getAppPrivacyTerms();
        enableConsentNext(enableAgreeButton);
    }

    private void enableConsentNext(boolean enable) {
        mBinding.consentLayout.btnAgree.setClickable(enable);
        // A disabled agree button is drawn at 0.2 alpha and an enabled one fully opaque, besides
        // being made unclickable.
        mBinding.consentLayout.btnAgree.setAlpha(enable ? (float) 1.0 : (float) 0.2);
        mBinding.consentLayout.btnAgree.setEnabled(enable);
    }

    /**
     * Stops with a toast when there is no network. Otherwise it resets the purchase state to idle,
     * saves the form snapshot, then creates the purchase, whose result is handled by the observer
     * chain from initData.
     */
    @Override
    public void handleAgree() {
        if (!NachDocumentManager.getInstance().isNetworkAvailable()) {
            showToastMessage(getResources().getString(R.string.NO_CONNECTION_ERROR_MSG));
            return;
        }
        resetData();
        saveDetails();
        mVerifyIdentityViewModel.createPurchase();
    }

    /**
     * Writes the snapshot taken by the last assignUserData. The phone number is always written,
     * while the other values are written only when not empty, so an empty field leaves any earlier
     * stored value in place.
     */
    private void saveDetails() {
        GcPreferenceStore.getInstance().setMobileNumber(mFinalPhoneNumber);
        if (!TextUtils.isEmpty(mFirstName))
            GcPreferenceStore.getInstance().writeString(mFirstName, "customer_name");
        if (!TextUtils.isEmpty(mLastname))
            GcPreferenceStore.getInstance().writeString(mLastname, "customer_last_name");
        if (!TextUtils.isEmpty(mIDNumber)) {
            // The ID is stored twice: under "national_id" and through setCommonIdentitycardNumber,
            // which setDataFromUserApplication reads back through the "common_identitycard_number"
            // key.
            GcPreferenceStore.getInstance().writeString(mIDNumber, "national_id");
            GcPreferenceStore.getInstance().setCommonIdentitycardNumber(mIDNumber);
        }
        if (!TextUtils.isEmpty(mGender))
            GcPreferenceStore.getInstance().setGender(mGender);
        if (!TextUtils.isEmpty(mDOB)) {
            // The displayed day/month/year text is converted by OfferUtils before storing;
            // setDataFromUserApplication parses the stored form back with OfferUtils.parseDob.
            String dob = OfferUtils.convertDobFormat(mDOB);
            GcPreferenceStore.getInstance().writeString(dob, "dob");
        }
        if (!TextUtils.isEmpty(mEmail))
            GcPreferenceStore.getInstance().setEmail(mEmail);
        if (!TextUtils.isEmpty(mRegisteredAddress))
            GcPreferenceStore.getInstance().writeString(mRegisteredAddress, "tw_registered_address");
        // The checkbox state is saved as the same-address flag that setDataFromUserApplication
        // reads back to restore the current-address layout.
        if (mBinding.cbSameAddress != null)
            GcPreferenceStore.getInstance().setTwIsCurrentAddressSame(mBinding.cbSameAddress.isChecked());
        if (!TextUtils.isEmpty(mCurrentAddress))
            GcPreferenceStore.getInstance().writeString(mCurrentAddress, "tw_current_address");
    }

    @Override
    public void handleCancel() {
    }

    /**
     * Reverses showConsent, bringing the form back and restoring the verify-identity progress
     * label; the consent flags stored in preferences are left as they are.
     */
    public void hideConsent() {
        mBinding.layoutVerifyIdentity.setVisibility(View.VISIBLE);
        mBinding.layoutConsent.setVisibility(View.GONE);
        ((SamsungSureCustomerEnrollmentActivity) getActivity()).updateProgress(1, getActivity().getString(R.string.eligibility_check), getActivity().getString(R.string.verify_your_identity));
    }

    /**
     * Besides reporting whether the consent layout is showing, it refreshes the agree button from
     * the four stored consent flags as a side effect.
     */
    public boolean isConsentVisible() {
        enableConsentNext(GcPreferenceStore.getInstance().getAfteeMembershipTerms() && GcPreferenceStore.getInstance().getSamsungMembershipTerms() && GcPreferenceStore.getInstance().getDataPrivacyStatement() && GcPreferenceStore.getInstance().getAppPrivacyTerms());
        return mBinding.layoutConsent.getVisibility() == View.VISIBLE;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The chosen label replaces any required-field error left by validation; the popup is
        // closed once a choice is made.
        String gender = list[position];
        mBinding.tvGender.setError(null);
        mBinding.tvGender.setText(gender);
        lpw.dismiss();
    }
}
