/*
 * Collects a Thai customer's identity details (first and last name, 13-digit national ID, ID issue
 * and expiry dates, birth date, gender, email, mobile) and takes them through an OTP check and a
 * consent panel before a purchase is started. The Get OTP button runs updatePurchaseSubCredit,
 * which saves the form to GcPreferenceStore and asks TrustingSocialViewModel to send a code. The
 * pre-approval button runs attemptIdentityVerification, which validates every field and then
 * either verifies the OTP or goes straight to showConsent. The consent Next button runs
 * handleAgree, which throttles repeated taps and calls PurchaseViewModel.startPurchase; that
 * call's SUCCESS state moves the flow to the next step. GcPreferenceStore is the shared state: it
 * pre-fills the form, keeps the OTP status codes that decide whether verification is skipped, and
 * holds the last click time used for throttling.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.userupdate;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.Layout;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.ListPopupWindow;

import com.google.android.gms.common.util.DeviceProperties;
import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.common.util.pinfield.SquarePinField;
import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseType;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;
import com.samsung.android.sure.merchant.presentation.view.activity.SamsungSureCustomerEnrollmentActivity;
import com.samsung.android.sure.merchant.presentation.view.customviews.EmailAutoCompleteTextView;

import java.util.Calendar;

import unnamed.AppContextHolder;
import unnamed.BaseFragment;
import unnamed.DatePickerDialogFragment;
import unnamed.DrawableTintHelper;
import unnamed.ErrorInfo;
import unnamed.FlowNavigator;
import unnamed.GcPreferenceStore;
import unnamed.IdCardType;
import unnamed.KycStep;
import unnamed.Logger;
import unnamed.NachDocumentManager;
import unnamed.NationalIdValidator;
import unnamed.OfferUtils;
import unnamed.PurchaseViewModel;
import unnamed.ResourceState;
import unnamed.ScreenTracker;
import unnamed.TrustingSocialViewModel;
import unnamed.ViewModelFactory2;

/**
 * Shows one layout with two panels, the identity form (rlMainContainer) and the consent panel
 * (rlConsentContainer), and only one is visible at a time. It acts as the click listener for the
 * date fields and both action buttons, and as the item listener for the gender popup.
 */
public class VerifyIdentityThailandFragment extends BaseFragment implements View.OnClickListener, View.OnTouchListener, AdapterView.OnItemClickListener {

    private static final String TAG = "VerifyIdentityThailandFragment";
    /**
     * Wait of 10 seconds between consent Next taps. handleAgree uses it when the stored purchase
     * state code is USER_INFO_UPDATED or a request is already marked as done.
     */
    private static final long MIN_CLICK_INTERVAL = 10 * 1000;
    /**
     * Wait of 160 seconds, used by handleAgree in every other case. A tap inside this window shows
     * a timeout error dialog with the seconds left, not the short retry toast.
     */
    private static final long MIN_CLICK_INTERVAL_SERVER_TIMEOUT = 160 * 1000;

    /**
     * Incremented in the purchase-state observer whenever an ERROR carries server code 400706.
     * handleAgree passes true for isCLRejectShown once the count reaches 3. The count lives only
     * as long as this fragment instance.
     */
    private int mAnotherCLIDMismatchCount = 0;

    private AppCompatEditText mFirstNameView;
    private AppCompatEditText mLastNameView;
    private AppCompatEditText etNationalId;

    private AppCompatEditText mPhNumberView;
    private AppCompatTextView mDOBView;
    private AppCompatEditText mGenderView;
    private EmailAutoCompleteTextView mEmailAddressView;


    private SquarePinField mOtpNumberView;
    private ScrollView svMainView;
    /**
     * The mFinal* fields are trimmed snapshots of the form, taken by attemptIdentityVerification
     * or updatePurchaseSubCredit. handleAgree sends these snapshots rather than reading the live
     * views, so the snapshot from the last successful validation is what reaches the server.
     */
    private String mFinalFirstName;
    private String mFinalLastName;
    private String mFinalIdentityCardValue;
    private String mFinalPhoneNumber;
    private String mFinalDob;
    /**
     * After validation this holds "male" or "female", not the label shown in the gender field.
     */
    private String mFinalGender;
    private String mFinalEmailAddress;
    /**
     * Set to NATIONAL_ID by attemptIdentityVerification. handleAgree calls getCode() on it, so
     * attemptIdentityVerification must have run before consent Next is tapped.
     */
    private IdCardType mFinalIdentityTypeEnum;

    /**
     * Gender popup backed by the array read into list. Index 0 is treated as male and any other
     * index as female, both when reading the field and when pre-filling it.
     */
    private ListPopupWindow lpw;
    private String[] list;
    private TextView tvGenderSelection;


    private AppCompatTextView tvIdIssuanceDate;
    private AppCompatTextView tvIdExpiryDate;
    private String mFinalIdIssuanceDate;
    private String mFinalIdExpiryDate;

    private RelativeLayout rlMainContainer;
    private RelativeLayout rlConsentContainer;
    private RelativeLayout rlProspectId;
    private TextView tvProspectId;
    private AppCompatImageView ivPartnerType;

    /**
     * Created with the fragment and never moved. Its time is the bound passed to every date
     * picker, so "now" for those pickers is the moment this fragment was created.
     */
    final Calendar calendar = Calendar.getInstance();
    TextView addressFlagContent;
    ImageView imgKredivo, partnerIconDmi, partnerIconChola,partnerIconVietnam,partnerIconPhilippines,partnerIconTvs,partnerIconKBJ,partnerIconGsft;
    TextView samsConsent, dmiConsent,partnerHeading;
    CheckBox cbAgreeTermsAndConditions, cbAgreeSamsungOffers;
    Button btnNext;
    private AppCompatButton btnPreApprovalCheck;

    private TrustingSocialViewModel mTrustingSocialViewModel;
    private PurchaseViewModel mVerifyIdentityViewModel;
    private LinearLayoutCompat llPoweredByLogo;

    /**
     * Terms checkbox state. It starts true so that enableButton enables the pre-approval button at
     * creation. showConsent first sets it false and then copies the checkbox state into it.
     */
    private boolean isSamsungPolicyAccepted = true;
    /**
     * Starts true, and handleGetOtpResult sets it true again on a successful send. Together with
     * isSamsungPolicyAccepted it decides the pre-approval button state in enableButton.
     */
    private boolean isGetOTPCalled = true;

    /**
     * Offers opt-in, shared by the checkbox on the form and the one on the consent panel,
     * whichever was toggled last. It is passed as the last argument of startPurchase.
     */
    private boolean isConsentChecked = false;

    /**
     * Plain factory with no arguments. All state comes from GcPreferenceStore and
     * NachDocumentManager at view creation.
     */
    public static VerifyIdentityThailandFragment getNewInstance() {
        Logger.debug(TAG, ": getNewInstance :");
        return new VerifyIdentityThailandFragment();
    }

    private void setVerifyIdentityViewModel(PurchaseViewModel newVerifyIdentityViewModel) {
        mVerifyIdentityViewModel = newVerifyIdentityViewModel;
    }

    private void setTrustingSocialViewModel(TrustingSocialViewModel newTrustingSocialViewModel) {
        mTrustingSocialViewModel = newTrustingSocialViewModel;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    /**
     * Both view models come from ViewModelFactory2 through the hosting BaseActivity, so they are
     * scoped by the activity, not this fragment. They must be set here because resetData and
     * initData only log an error and return when they are null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        setVerifyIdentityViewModel(ViewModelFactory2.getPurchaseViewModel(((BaseActivity) getActivity())));
        setTrustingSocialViewModel(ViewModelFactory2.getTrustingSocialViewModel(((BaseActivity) getActivity())));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Order matters here. initView wires the views and pre-fills them from the store.
        // resetData then puts both view models back to idle before initData attaches the
        // observers. enableButton runs last, once btnPreApprovalCheck exists.
        View rootView = inflater.inflate(R.layout.thailand_verify_identity_fragment, container, false);
        ((BaseActivity) getActivity()).getSupportActionBar().setTitle(R.string.register_title);
        ((SamsungSureCustomerEnrollmentActivity) getActivity()).showTopProgress();
        ((SamsungSureCustomerEnrollmentActivity) getActivity()).updateProgress(1, getActivity().getString(R.string.eligibility_check), getActivity().getString(R.string.verify_your_identity));

        initView(rootView);
        resetData();
        initData();
        enableButton();
        return rootView;
    }

    /**
     * Binds the views, sets up the gender popup and the listeners, and pre-fills each field from
     * GcPreferenceStore when the stored value is non-empty. It also locks the phone field when the
     * purchase type or the stored OTP status calls for it.
     */
    private void initView(View rootView) {
        initMockValues();
        ((SamsungSureCustomerEnrollmentActivity) getActivity()).showTopProgress();

        final View tvNameFieldView = rootView.findViewById(R.id.tvNameFieldView);
        mFirstNameView = (AppCompatEditText) rootView.findViewById(R.id.etFirstName);
        mLastNameView = (AppCompatEditText) rootView.findViewById(R.id.etLastName);
        etNationalId = (AppCompatEditText) rootView.findViewById(R.id.etNationalId);
        tvIdIssuanceDate = (AppCompatTextView) rootView.findViewById(R.id.tvIdIssuanceDate);
        tvIdExpiryDate = (AppCompatTextView) rootView.findViewById(R.id.tvIdExpiryDate);
        final LinearLayoutCompat llSpecialOffersOnlyContainer = (LinearLayoutCompat) rootView.findViewById(R.id.llSpecialOffersInfo);
        rlMainContainer = (RelativeLayout) rootView.findViewById(R.id.rlMainContainer);
        svMainView = (ScrollView) rootView.findViewById(R.id.svMainView);
        rlConsentContainer = (RelativeLayout) rootView.findViewById(R.id.rlConsentContainer);
        partnerIconDmi = (ImageView) rootView.findViewById(R.id.partner_icon_dmi);
        partnerIconTvs = (ImageView) rootView.findViewById(R.id.partner_icon_tvs);
        partnerIconGsft = (ImageView) rootView.findViewById(R.id.partner_icon_gsft);
        partnerIconChola = (ImageView) rootView.findViewById(R.id.partner_icon_chola);
        imgKredivo = (ImageView) rootView.findViewById(R.id.partner_icon_kredivo);
        partnerIconKBJ = (ImageView) rootView.findViewById(R.id.partner_icon_kbj);
        partnerIconVietnam = (ImageView) rootView.findViewById(R.id.partner_icon_vietnam);
        partnerIconPhilippines = (ImageView) rootView.findViewById(R.id.partner_icon_philippines);

        samsConsent = (TextView) rootView.findViewById(R.id.sams_consent);
        addressFlagContent = (TextView) rootView.findViewById(R.id.address_flag_content);
        partnerHeading  = (TextView) rootView.findViewById(R.id.partner_name_heading);
        dmiConsent = (TextView) rootView.findViewById(R.id.dmi_consent);
        cbAgreeTermsAndConditions = (CheckBox) rootView.findViewById(R.id.cbAgreeTermsAndConditions);
        cbAgreeSamsungOffers = (CheckBox) rootView.findViewById(R.id.cbAgreeSamsungOffers);
        btnNext = (Button) rootView.findViewById(R.id.btnNext);
        // The form panel starts visible and the consent panel hidden; showConsent and hideConsent
        // swap them later.
        rlMainContainer.setVisibility(View.VISIBLE);
        rlConsentContainer.setVisibility(View.GONE);
        tvIdIssuanceDate.setOnClickListener(this);
        tvIdExpiryDate.setOnClickListener(this);

        tvNameFieldView.setVisibility(View.VISIBLE);
        mFirstNameView.requestFocus();

        mGenderView = (AppCompatEditText) rootView.findViewById(R.id.etGender);
        tvGenderSelection = (TextView) rootView.findViewById(R.id.tvGenderSelection);
        // Tapping the gender selector opens the popup; onItemClick writes the chosen label into
        // mGenderView.
        tvGenderSelection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lpw.show();
            }
        });
        // The label order in this array matters: index 0 must be the male label, because the
        // gender mapping and the pre-fill both compare against list[0].
        list = getResources().getStringArray(R.array.array_name);
        lpw = new ListPopupWindow(getActivity());
        lpw.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, list));
        lpw.setAnchorView(mGenderView);
        lpw.setModal(true);
        lpw.setOnItemClickListener(this);

        mPhNumberView = (AppCompatEditText) rootView.findViewById(R.id.etPhoneNumber);
        mDOBView = (AppCompatTextView) rootView.findViewById(R.id.tvDOB);
        mDOBView.setOnClickListener(this);
        final View llOTPVerificationView = rootView.findViewById(R.id.llOTPVerificationView);
        Button btnGetOTP = (Button) rootView.findViewById(R.id.btnGetOTP);
        btnGetOTP.setOnClickListener(this);
        mOtpNumberView = (SquarePinField) rootView.findViewById(R.id.etEnterOTP);

        // For this one partner code the OTP section is hidden. attemptIdentityVerification checks
        // the same code and goes straight to consent without verifying an OTP.
        if("TVS".equals(NachDocumentManager.getInstance().getNbfcCode())){
            llOTPVerificationView.setVisibility(View.GONE);
        }

        final AppCompatTextView tvLinkSamsungPrivacyPolicy = (AppCompatTextView) rootView.findViewById(R.id.tvLinkSamsungPrivacyPolicy);
        tvLinkSamsungPrivacyPolicy.setMovementMethod(LinkMovementMethod.getInstance());

        final AppCompatCheckBox cbLinkOffers = (AppCompatCheckBox) rootView.findViewById(R.id.cbLinkOffers);
        // Each switch to checked opens the offers info dialog; unchecking only clears the flag.
        cbLinkOffers.setOnCheckedChangeListener((buttonView, isChecked) -> {
            isConsentChecked = isChecked;
            if (isConsentChecked) {
                showSpecialOffersInfo();
            }
        });
        // Tapping the info row flips the checkbox, which in turn fires the listener above.
        llSpecialOffersOnlyContainer.setOnClickListener(v -> cbLinkOffers.setChecked(!cbLinkOffers.isChecked()));

        final AppCompatTextView tvPDPAConsentPolicy = (AppCompatTextView) rootView.findViewById(R.id.tvPDPAConsentPolicy);
        tvPDPAConsentPolicy.setMovementMethod(LinkMovementMethod.getInstance());

        // Checks the ID only when its length is exactly 13. Shorter or longer input gets no error
        // here and is caught by attemptIdentityVerification instead.
        etNationalId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (etNationalId.getText().toString().length() == 13) {
                    if (!NationalIdValidator.isValid(etNationalId.getText().toString()))
                        etNationalId.setError("Enter valid National Id");
                }
            }
        });

        btnPreApprovalCheck = (AppCompatButton) rootView.findViewById(R.id.btnPreApprovalCheck);
        btnPreApprovalCheck.setOnClickListener(this);
        mEmailAddressView = (EmailAutoCompleteTextView) rootView.findViewById(R.id.eactvEmailAddress);

        // The ID card type labels depend on the partner code, and tablet loans use their own
        // array. These arrays only feed the local popup built below.
        final String dmiIdCardTypes[];
        if("TVS".equals(NachDocumentManager.getInstance().getNbfcCode())){
            dmiIdCardTypes = getResources().getStringArray(R.array.ss_idcard_types);
        } else {
            dmiIdCardTypes = getResources().getStringArray(R.array.dmi_supported_idcard_types);
        }
        final String TH_MOBILE_ID_CARD_TYPE[] = getResources().getStringArray(R.array.ss_idcard_types_tabemi);

        final ListPopupWindow listPopupWindow = new ListPopupWindow(getActivity());
        listPopupWindow.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1,
                NachDocumentManager.getInstance().getPurchaseType() == PurchaseType.TABLET_LOAN ? TH_MOBILE_ID_CARD_TYPE : dmiIdCardTypes));
        listPopupWindow.setModal(true);

        // A stored number longer than 10 characters loses its first two characters before display.
        // For example, a 12-character value saved by saveDetails with the "66" prefix shows as the
        // 10 characters after it.
        final String mobileNumber = GcPreferenceStore.getInstance().getMobileNumber();
        if (!TextUtils.isEmpty(mobileNumber)) {
            if (mobileNumber.length() > 10) {
                mPhNumberView.setText(mobileNumber.substring(2));
            } else {
                mPhNumberView.setText(mobileNumber);
            }
        }
        final String email = GcPreferenceStore.getInstance().getEmail();
        if (!TextUtils.isEmpty(email)) {
            mEmailAddressView.setText(email);
        }

        // Reverses the mapping used on save: stored "male" shows list[0], and any other non-empty
        // value shows list[1].
        final String gender = GcPreferenceStore.getInstance().getGender();
        String maleFemale;
        if (!TextUtils.isEmpty(gender)) {
            if (gender.equals("male")) {
                maleFemale = list[0];
            } else {
                maleFemale = list[1];
            }
            mGenderView.setText(maleFemale);
        }

        // The stored issue date is parsed by OfferUtils.parseDate and shown as day/month/year,
        // with Calendar's zero-based month plus one. For example, 5 January 1990 shows as
        // "5/1/1990". It is filled only when the view is still empty and parsing succeeds.
        final String idIssuanceDate = GcPreferenceStore.getInstance().getIdIssuanceDate();
        mFinalIdIssuanceDate = tvIdIssuanceDate.getText().toString().trim();
        if (!TextUtils.isEmpty(idIssuanceDate) && TextUtils.isEmpty(mFinalIdIssuanceDate)) {
            final Calendar calendarIssuance = OfferUtils.parseDate(idIssuanceDate);
            if (calendarIssuance != null) {
                int datePickerYear = calendarIssuance.get(Calendar.YEAR);
                int datePickerMonth = calendarIssuance.get(Calendar.MONTH);
                int datePickerDay = calendarIssuance.get(Calendar.DAY_OF_MONTH);
                tvIdIssuanceDate.setText(datePickerDay + "/" + (datePickerMonth + 1) + "/" + datePickerYear);
            }
        }

        // The expiry date field is pre-filled from the stored ID expiry date.
        final String idExpiryDate = GcPreferenceStore.getInstance().getIdExpiryDate();
        mFinalIdExpiryDate = tvIdExpiryDate.getText().toString().trim();
        if (!TextUtils.isEmpty(idExpiryDate) && TextUtils.isEmpty(mFinalIdExpiryDate)) {
            final Calendar calendarExpiry = OfferUtils.parseDate(idExpiryDate);
            if (calendarExpiry != null) {
                int datePickerYear = calendarExpiry.get(Calendar.YEAR);
                int datePickerMonth = calendarExpiry.get(Calendar.MONTH);
                int datePickerDay = calendarExpiry.get(Calendar.DAY_OF_MONTH);
                tvIdExpiryDate.setText(datePickerDay + "/" + (datePickerMonth + 1) + "/" + datePickerYear);
            }
        }


        // The birth date follows the same rule: it is used only when the view is empty, and it is
        // shown as d/M/yyyy.
        final String dob = GcPreferenceStore.getInstance().getDob();
        mFinalDob = mDOBView.getText().toString().trim();
        if (!TextUtils.isEmpty(dob) && TextUtils.isEmpty(mFinalDob)) {
            final Calendar calendar = OfferUtils.parseDate(dob);
            if (calendar != null) {
                int datePickerYear = calendar.get(Calendar.YEAR);
                int datePickerMonth = calendar.get(Calendar.MONTH);
                int datePickerDay = calendar.get(Calendar.DAY_OF_MONTH);
                mDOBView.setText(datePickerDay + "/" + (datePickerMonth + 1) + "/" + datePickerYear);
            }
        }

        final String custFirstName = GcPreferenceStore.getInstance().getCustomerName();
        if (!TextUtils.isEmpty(custFirstName)) {
            mFirstNameView.setText(custFirstName);
        }

        final String custLastName = GcPreferenceStore.getInstance().getCustomerLastName();
        if (!TextUtils.isEmpty(custLastName)) {
            mLastNameView.setText(custLastName);
        }

        // The national ID is filled from the common identity card number that saveDetails stores
        // only when an ID type is also given.
        final String finalIdentityCardValue = GcPreferenceStore.getInstance().getCommonIdentitycardNumber();
        if (!TextUtils.isEmpty(finalIdentityCardValue)) {
            etNationalId.setText(finalIdentityCardValue);
        }
        // For NORMAL and TABLET_LOAN purchase type codes the phone number cannot be edited.
        if (PurchaseType.NORMAL.name().equals(GcPreferenceStore.getInstance().getPurchaseTypeCode()) ||
                PurchaseType.TABLET_LOAN.name().equals(GcPreferenceStore.getInstance().getPurchaseTypeCode())) {
            disablePhoneNumberView();
        }

        // trust social status 3: OTP verified, 1: OTP sent
        if (GcPreferenceStore.getInstance().getTrustSocialStatus() == 3 ||
                GcPreferenceStore.getInstance().getTrustSocialStatus() == 1) {
            // Once a code has been sent or verified, the phone field stays locked so the number
            // cannot drift from the one the OTP went to.
            disablePhoneNumberView();
        }

        llPoweredByLogo = rootView.findViewById(R.id.llPoweredByLogo);
        rlProspectId = rootView.findViewById(R.id.rlProspectId);
        tvProspectId = rootView.findViewById(R.id.tvProspectId);
        ivPartnerType = rootView.findViewById(R.id.ivPartnerType);

        // On a tablet the "powered by" logo row is hidden.
        if(DeviceProperties.isTablet(getContext()))
            llPoweredByLogo.setVisibility(View.GONE);

        // setProspectId needs rlProspectId and tvProspectId, so it must run after they are bound
        // just above.
        setProspectId();
        ivPartnerType.setImageResource(NachDocumentManager.getInstance().getBankLogoResId());
    }

    /**
     * Routes clicks from the three date fields and the two action buttons. Each date picker gets
     * the fragment-creation time from calendar as one bound.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvIdIssuanceDate:
                // The issue date is capped at now, so only past dates apply.
                showDatePickerDialog(tvIdIssuanceDate, 0, calendar.getTimeInMillis());
                tvIdIssuanceDate.setFocusableInTouchMode(true);
                break;
            case R.id.tvIdExpiryDate:
                // The expiry date starts at now, so only later dates apply.
                showDatePickerDialog(tvIdExpiryDate, calendar.getTimeInMillis(), 0);
                tvIdExpiryDate.setFocusableInTouchMode(true);
                break;
            case R.id.tvDOB:
                // latest selectable birth date is about 20 years ago
                showDatePickerDialog(mDOBView, 0, calendar.getTimeInMillis() - 631139040000L);
                mDOBView.setFocusableInTouchMode(true);
                break;
            case R.id.btnPreApprovalCheck: {
                attemptIdentityVerification();
            }
            break;
            case R.id.btnGetOTP:
                updatePurchaseSubCredit();
                break;

        }
    }

    /**
     * Clears old errors, snapshots every field, and runs each check in turn. Every failing check
     * sets its error and overwrites focusView, so focus lands on the last failing field in this
     * order. When all checks pass, it picks the next step from the partner code and the stored OTP
     * status.
     */
    private void attemptIdentityVerification() {
        // Clearing every error first means only the problems found in this run stay on screen.
        mPhNumberView.setError(null);
        mDOBView.setError(null);
        mGenderView.setError(null);
        mEmailAddressView.setError(null);
        mOtpNumberView.setError(null);
        tvIdExpiryDate.setError(null);
        tvIdIssuanceDate.setError(null);
        etNationalId.setError(null);
        mFinalFirstName = mFirstNameView.getText().toString().trim();
        mFinalLastName = mLastNameView.getText().toString().trim();
        mFinalIdentityCardValue = etNationalId.getText().toString().trim();
        mFinalPhoneNumber = mPhNumberView.getText().toString().trim();
        mFinalDob = mDOBView.getText().toString().trim();
        mFinalGender = mGenderView.getText().toString().trim();
        mFinalEmailAddress = mEmailAddressView.getText().toString().trim();
        mFinalIdentityTypeEnum = IdCardType.NATIONAL_ID;
        mFinalIdIssuanceDate = tvIdIssuanceDate.getText().toString().trim();
        mFinalIdExpiryDate = tvIdExpiryDate.getText().toString().trim();

        boolean cancel = false;
        View focusView = null;

        // Age limits are inclusive and depend on the partner code: 21 to 60 for the special
        // partner and 20 to 65 for the others. For example, an age of 20 passes the default range
        // but fails the special one.
        if (!TextUtils.isEmpty(mFinalDob)) {
            if("TVS".equals(NachDocumentManager.getInstance().getNbfcCode())){
                if (OfferUtils.getAge(mFinalDob) < 21 || OfferUtils.getAge(mFinalDob) > 60) {
                    String mCLError = getString(R.string.tvs_age_error);
                    mDOBView.setError(mCLError);
                    focusView = mDOBView;
                    cancel = true;
                }
            } else {
                if (OfferUtils.getAge(mFinalDob) < 20 || OfferUtils.getAge(mFinalDob) > 65) {
                    String mCLError = getString(R.string.thailand_age_error);
                    mDOBView.setError(mCLError);
                    focusView = mDOBView;
                    cancel = true;
                }
            }
        } else {
            mDOBView.setError(getString(R.string.error_field_required));
            focusView = mDOBView;
            cancel = true;
        }

        if (TextUtils.isEmpty(mFinalGender)) {
            mGenderView.setError(getString(R.string.error_field_required));
            focusView = mGenderView;
            cancel = true;
        } else {
            if (mFinalGender.equals(list[0])) {
                mFinalGender = "male";
            } else {
                mFinalGender = "female";
            }
        }

        if (TextUtils.isEmpty(mFinalEmailAddress)) {
            mEmailAddressView.setError(getString(R.string.error_field_required));
            focusView = mEmailAddressView;
            cancel = true;
        } else if (!OfferUtils.isValidEmail(mFinalEmailAddress)) {
            mEmailAddressView.setError(getString(R.string.not_valid_email));
            focusView = mEmailAddressView;
            cancel = true;
        }

        // Length is checked before format. Fewer than 10 characters gives the digit-count message;
        // otherwise isValidMobileNumber decides.
        if (TextUtils.isEmpty(mFinalPhoneNumber)) {
            mPhNumberView.setError(getString(R.string.error_field_required));
            focusView = mPhNumberView;
            cancel = true;
        } else if (mFinalPhoneNumber != null && mFinalPhoneNumber.length() < 10) {
            mPhNumberView.setError(getString(R.string.mobile_number_digit_not_match));
            focusView = mPhNumberView;
            cancel = true;
        } else if (mFinalPhoneNumber != null && !OfferUtils.isValidMobileNumber(mFinalPhoneNumber)) {
            mPhNumberView.setError(getString(R.string.mobile_number_not_valid));
            focusView = mPhNumberView;
            cancel = true;
        }

        if (TextUtils.isEmpty(mFinalLastName)) {
            mLastNameView.setError(getString(R.string.error_field_required));
            focusView = mLastNameView;
            cancel = true;
        }

        if (TextUtils.isEmpty(mFinalIdentityCardValue)) {
            etNationalId.setError(getString(R.string.error_field_required));
            focusView = etNationalId;
            cancel = true;
        }
        // An empty ID also fails this length check, so its final message is the valid-ID error
        // rather than the required-field error.
        if (mFinalIdentityCardValue.length() < 13 || !NationalIdValidator.isValid(mFinalIdentityCardValue)) {
            etNationalId.setError(getString(R.string.error_enter_valid_national_id));
            focusView = etNationalId;
            cancel = true;

        }

        if (TextUtils.isEmpty(mFinalIdIssuanceDate)) {
            tvIdIssuanceDate.setError(getString(R.string.error_field_required));
            focusView = tvIdIssuanceDate;
            cancel = true;
        }

        if (TextUtils.isEmpty(mFinalIdExpiryDate)) {
            tvIdExpiryDate.setError(getString(R.string.error_field_required));
            focusView = tvIdExpiryDate;
            cancel = true;
        }

        // The first name is checked last, so when it fails it takes focus from every earlier
        // failure.
        if (TextUtils.isEmpty(mFinalFirstName)) {
            mFirstNameView.setError(getString(R.string.error_field_required));
            focusView = mFirstNameView;
            cancel = true;
        }

        if (cancel) {
            focusView.requestFocus();
        } else {
            // The special partner skips OTP and goes straight to consent. Others call verifyOtp
            // unless the stored status is already 3, and in that case handleVerifyOtpResult opens
            // consent on SUCCESS.
            if("TVS".equals(NachDocumentManager.getInstance().getNbfcCode())){
                showConsent();
            } else {
                // trust social status 3: OTP already verified
                if(GcPreferenceStore.getInstance().getTrustSocialStatus() != 3) {
                    updatePurchaseSubCreditVerification();
                } else {
                    showConsent();
                }
            }
        }
    }

    public void initMockValues() {}

    /**
     * Disables the phone field and tints its background and text with the same grey. It is called
     * from initView and from both OTP success handlers.
     */
    private void disablePhoneNumberView() {
        mPhNumberView.setEnabled(false);
        Drawable wrapDrawable = DrawableTintHelper.wrap(mPhNumberView.getBackground());
        DrawableTintHelper.setTint(wrapDrawable, Color.parseColor("#b9b9b9"));
        mPhNumberView.setBackground(wrapDrawable);
        mPhNumberView.setTextColor(Color.parseColor("#b9b9b9"));
    }

    /**
     * Clears the stored ID dates. initView has already copied them into the views, so only the
     * stored copies are dropped, and saveDetails writes them again on the next Get OTP. After that
     * it attaches the observers for purchase, send-OTP and verify-OTP states.
     */
    private void initData() {
        GcPreferenceStore.getInstance().setIdIssuanceDate("");
        GcPreferenceStore.getInstance().setIdExpiryDate("");
        if (mVerifyIdentityViewModel == null) {
            Logger.error(TAG, ": initData:failed");
            return;
        }
        // Observers are attached only when none exist yet, so recreating the view does not
        // register a second handler for the same state. They are bound to this fragment's
        // lifecycle.
        if (!mVerifyIdentityViewModel.getPurchaseState().hasObservers()) {
            mVerifyIdentityViewModel.getPurchaseState().observe(this,
                    resourceState -> {
                        Logger.debug(TAG, ": getPurchaseUIObservable:");
                        if (resourceState != null) {
                            Logger.debug(TAG, ": getPurchaseUIObservable: status = " + resourceState.getStatus());
                            switch (resourceState.getStatus()) {
                                case IDLE:
                                    showProgress(false);
                                    break;
                                case IN_PROGRESS:
                                    showProgress(true);
                                    break;
                                case SUCCESS:
                                    handleCreateNewPurchaseResult(true);
                                    showProgress(false);
                                    break;
                                case ERROR:
                                    // Only this server code is counted. Every error then hides the
                                    // progress and shows the error in the same way.
                                    if (isServerError(resourceState.getError(), 400706)) {
                                        mAnotherCLIDMismatchCount++;
                                    }
                                    showProgress(false);
                                    showError(resourceState.getError(), false);
                                    break;
                            }
                        }
                    });
        }
        if (mTrustingSocialViewModel != null) {
            if(!mTrustingSocialViewModel.getSendOtpState().hasObservers()) {
                mTrustingSocialViewModel.getSendOtpState().observe(this,
                        this::handleGetOtpResult);
            }
            if(!mTrustingSocialViewModel.getVerifyOtpState().hasObservers()) {
                mTrustingSocialViewModel.getVerifyOtpState().observe(this,
                        this::handleVerifyOtpResult);
            }
        }

    }

    /**
     * Only the birth date is reformatted for the server. The ID issue and expiry dates are sent as
     * the d/M/yyyy text shown in the views, and the offers opt-in flag is appended as the last
     * argument.
     */
    private void createNewOrUpdatePurchase(String finalFirstName, String finalLastName,
                                           String finalIdentityCardValue, String finalPhoneNumber, String finalDob,
                                           String finalGender, String customerIdType, String finalEmailAddress,
                                           String mIdIssuanceDate, String mIdExpiryDate,
                                           boolean isCLRejectShown) {
        final String dobParams = OfferUtils.formatDateForServer(finalDob);
        mVerifyIdentityViewModel.startPurchase(finalFirstName, finalLastName,
                finalIdentityCardValue, finalPhoneNumber,
                dobParams, finalGender, customerIdType, finalEmailAddress, mIdIssuanceDate, mIdExpiryDate, isCLRejectShown, isConsentChecked);
    }


    /**
     * Handle response from Create lead or Update lead call.
     * Navigate to next step if creation and updation are successful.
     */
    private void handleCreateNewPurchaseResult(boolean success) {
        Logger.debug(TAG, "handleCreatePurchaseResult = " + success);
        if (success) {
            ((SamsungSureCustomerEnrollmentActivity) getActivity()).updateProspectId();
            FlowNavigator.getInstance()
                    .navigateToNextStep(((BaseActivity) getActivity()));
       }
    }

    /**
     * Handles the send-OTP state. On SUCCESS it shows a toast with the number as typed (without
     * the "66" prefix sent to the server), records status 1 and locks the phone field. On ERROR it
     * records status 2.
     */
    private void handleGetOtpResult(ResourceState resourceState) {
        Logger.debug(TAG, ": getPurchaseUIObservable:");
        if (resourceState != null) {
            Logger.debug(TAG, ": getPurchaseUIObservable: status = " + resourceState.getStatus());
            switch (resourceState.getStatus()) {
                case IDLE:
                    showProgress(false);
                    break;
                case IN_PROGRESS:
                    showProgress(true);
                    break;
                case SUCCESS: {
                    showProgress(false);
                    // The toast joins the message resource and the number directly, with no
                    // separator.
                    showToastMessage(getResources().getString(R.string.otp_send_to_mobile) + mPhNumberView.getText().toString());
                    isGetOTPCalled = true;
                    // trust social status 1: OTP sent
                    GcPreferenceStore.getInstance().setTrustSocialStatus(1);
                    disablePhoneNumberView();
                }
                break;
                case ERROR:
                    showProgress(false);
                    // trust social status 2: sending OTP failed
                    GcPreferenceStore.getInstance().setTrustSocialStatus(2);
                    showError(resourceState.getError(), false);
                    break;
            }
        }
    }

    /**
     * Handles the verify-OTP state. SUCCESS records status 3, so a later
     * attemptIdentityVerification skips verifyOtp and goes straight to showConsent.
     */
    private void handleVerifyOtpResult(ResourceState resourceState) {
        Logger.debug(TAG, ": getPurchaseUIObservable:");
        if (resourceState != null) {
            Logger.debug(TAG, ": getPurchaseUIObservable: status = " + resourceState.getStatus());
            switch (resourceState.getStatus()) {
                case IDLE:
                    showProgress(false);
                    break;
                case IN_PROGRESS:
                    showProgress(true);
                    break;
                case SUCCESS: {
                    disablePhoneNumberView();
                    // trust social status 3: OTP verified
                    GcPreferenceStore.getInstance().setTrustSocialStatus(3);
                    showConsent();
                    showProgress(false);

                }
                break;
                case ERROR:
                    // trust social status 4: OTP verification failed
                    GcPreferenceStore.getInstance().setTrustSocialStatus(4);
                    showProgress(false);
                    showError(resourceState.getError(), false);
                    break;
            }
        }
    }


    /**
     * Get OTP handler. Only the phone number is validated. The other fields are saved as they are,
     * and saveDetails skips empty ones. The number is stored and sent with "66" in front, so the
     * stored value is the one initView later cuts back to the last 10 characters.
     */
    private void updatePurchaseSubCredit() {
        mOtpNumberView.setError(null);
        String phNumber = mPhNumberView.getText().toString().trim();
        boolean cancel = false;
        View focusView = null;

        if (TextUtils.isEmpty(phNumber)) {
            mPhNumberView.setError(getString(R.string.error_field_required));
            focusView = mPhNumberView;
            cancel = true;
        } else if (phNumber != null && phNumber.length() < 10) {
            mPhNumberView.setError(getString(R.string.mobile_number_digit_not_match));
            focusView = mPhNumberView;
            cancel = true;

        } else if (phNumber != null && !OfferUtils.isValidMobileNumber(phNumber)) {
            mPhNumberView.setError(getString(R.string.mobile_number_not_valid));
            focusView = mPhNumberView;
            cancel = true;

        }
        if (cancel) {
            focusView.requestFocus();
        } else {
            mFinalFirstName = mFirstNameView.getText().toString().trim();
            mFinalLastName = mLastNameView.getText().toString().trim();
            mFinalIdIssuanceDate = tvIdIssuanceDate.getText().toString().trim();
            mFinalIdExpiryDate = tvIdExpiryDate.getText().toString().trim();
            mFinalIdentityCardValue = etNationalId.getText().toString().trim();
            mFinalPhoneNumber = mPhNumberView.getText().toString().trim();
            mFinalDob = mDOBView.getText().toString().trim();
            mFinalGender = mGenderView.getText().toString().trim();
            mFinalEmailAddress = mEmailAddressView.getText().toString().trim();
            if (!TextUtils.isEmpty(mFinalGender)) {
                if (mFinalGender.equals(list[0])) {
                    mFinalGender = "male";
                } else {
                    mFinalGender = "female";
                }
            }
            // The customer ID type is null here, so saveDetails does not store the ID number on
            // this path.
            saveDetails(mFinalFirstName, mFinalLastName, mFinalIdentityCardValue, "66" + mFinalPhoneNumber, mFinalDob,
                    mFinalGender, null, mFinalEmailAddress, mFinalIdIssuanceDate, mFinalIdExpiryDate);

            String initialSelectedDeviceName = GcPreferenceStore.getInstance().getInitialSelectedDeviceName();
            mTrustingSocialViewModel.sendOtp("66" + phNumber, false,initialSelectedDeviceName,false);
        }

    }

    /**
     * Sends the number without the "66" prefix, unlike sendOtp, together with the OTP field text.
     * No local check is made on the code's length or content; the result comes back through
     * handleVerifyOtpResult.
     */
    private void updatePurchaseSubCreditVerification() {
        String otpCode = mOtpNumberView.getText().toString().trim();
        String phNumber = mPhNumberView.getText().toString().trim();
        mTrustingSocialViewModel.verifyOtp(phNumber, otpCode);
    }

    /**
     * Writes each value to GcPreferenceStore only when it is non-empty, except the mobile number,
     * which is always written. The ID number and type are written only as a pair, and the birth
     * date is converted with formatDateForServer before saving.
     */
    private void saveDetails(String finalFirstName, String finalLastName, String finalIdentityCardValue,
                             String finalPhoneNumber, String finalDob, String finalGender,
                             String customerIdType, String finalEmailAddress,
                             String mIdIssuanceDate, String mIdExpiryDate) {

        if (!TextUtils.isEmpty(finalDob)) {
            final String dobSaveRead = OfferUtils.formatDateForServer(finalDob);
            GcPreferenceStore.getInstance().setDob(dobSaveRead);
        }
        if (!TextUtils.isEmpty(finalIdentityCardValue) && !TextUtils.isEmpty(customerIdType)) {
            GcPreferenceStore.getInstance().setCommonIdentitycardNumber(finalIdentityCardValue);
            GcPreferenceStore.getInstance().setCommonIdentitycardType(customerIdType);
        }
        GcPreferenceStore.getInstance().setMobileNumber(finalPhoneNumber);
        if (!TextUtils.isEmpty(finalGender)) {
            GcPreferenceStore.getInstance().setGender(finalGender);
        }
        if (!TextUtils.isEmpty(finalEmailAddress)) {
            GcPreferenceStore.getInstance().setEmail(finalEmailAddress);
        }
        if (!TextUtils.isEmpty(finalFirstName)) {
            GcPreferenceStore.getInstance().setCustomerName(finalFirstName);
        }
        if (!TextUtils.isEmpty(finalLastName)) {
            GcPreferenceStore.getInstance().setCustomerLastName(finalLastName);
        }
        if (!TextUtils.isEmpty(mIdIssuanceDate)) {
            GcPreferenceStore.getInstance().setIdIssuanceDate(mIdIssuanceDate);
        }
        if (!TextUtils.isEmpty(mIdExpiryDate)) {
            GcPreferenceStore.getInstance().setIdExpiryDate(mIdExpiryDate);
        }
    }

    /**
     * Resets the request states of both view models.
     */
    private void resetData() {
        if (mVerifyIdentityViewModel == null) {
            Logger.error(TAG, ": resetData:failed");
            return;
        }

        mVerifyIdentityViewModel.resetToIdle();
        if (mTrustingSocialViewModel == null) {
            Logger.error(TAG, ": resetData:failed");
            return;
        }

        mTrustingSocialViewModel.resetToIdle();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume and stop are passed to OfferUtils, and each resume records a screen view under
        // this class's name.
        OfferUtils.onActivityResumed(getActivity());
        ScreenTracker.trackScreen(getActivity(), "VerifyIdentityThailandFragment");
    }

    @Override
    public void onStop() {
        super.onStop();
        OfferUtils.onActivityStopped(getActivity());
    }

    /**
     * The local value 1 equals MotionEvent.ACTION_UP. Only the finger-up event opens the gender
     * popup and is consumed; all other events pass through.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        final int ACTION_UP = 1;
        if (event.getAction() == ACTION_UP) {
            lpw.show();
            return true;
        }
        return false;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The position indexes the same list array that backs the popup adapter. Setting the text
        // also clears any required-field error on gender.
        String str = list[position];
        mGenderView.setError(null);
        mGenderView.setText(str);
        lpw.dismiss();
    }

    /**
     * Hides the form, shows the consent panel, updates the progress header, and fills the partner
     * consent text, logo and heading from the partner code. It then syncs the Next button with the
     * terms checkbox and installs the consent listeners. The scroll is posted so it runs after
     * layout, when rlConsentContainer.getTop() is valid.
     */
    private void showConsent() {
        isSamsungPolicyAccepted = false;
        rlMainContainer.setVisibility(View.GONE);
        rlConsentContainer.setVisibility(View.VISIBLE);
        svMainView.post(() -> svMainView.smoothScrollTo(0, rlConsentContainer.getTop()));
        // update the common progress header
        ((SamsungSureCustomerEnrollmentActivity) getActivity()).updateProgress(1, getActivity().getString(R.string.eligibility_check), getActivity().getString(R.string.consent));
        String agencyConsentText = null;

        // The partner code must be non-null here, because a switch on a null String throws
        // NullPointerException. Codes not listed leave the partner consent text null.
        switch (NachDocumentManager.getInstance().getNbfcCode()) {
            case "DMI":
                agencyConsentText = getString(R.string.kyc_consent_dmi_content_text);
                break;
            case "TVS":
                agencyConsentText = getString(R.string.kyc_consent_tvs_content_text);
                break;
            case "CHOLA":
                agencyConsentText = getString(R.string.kyc_consent_chola_content_text);
                break;
            case "PROTIUM":
                agencyConsentText = getString(R.string.kyc_consent_protium_content_text);
                break;
            case "KBJ":
                agencyConsentText = getString(R.string.kbj_consent_protium_content_text);
                break;
            case  "UNIONBANKPH":
                agencyConsentText = getString(R.string.union_bank_consent_protium_content_text);
                break;
        }

        String samsungConsentText = getString(R.string.kyc_consent_samsung_content_text);

        dmiConsent.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
        dmiConsent.setText(agencyConsentText);

        // Exactly one partner logo is made visible for each listed code. A code that is not listed
        // leaves the logos as the layout set them.
        switch (NachDocumentManager.getInstance().getNbfcCode()) {
            case "KREDIVO":
                imgKredivo.setVisibility(View.VISIBLE);
                partnerIconDmi.setVisibility(View.GONE);
                partnerIconGsft.setVisibility(View.GONE);
                partnerIconChola.setVisibility(View.GONE);
                partnerIconTvs.setVisibility(View.GONE);
                partnerIconKBJ.setVisibility(View.GONE);
                partnerIconVietnam.setVisibility(View.GONE);
                partnerIconPhilippines.setVisibility(View.GONE);
                break;
            case  "KREDIVO_VN":
                imgKredivo.setVisibility(View.GONE);
                partnerIconDmi.setVisibility(View.GONE);
                partnerIconGsft.setVisibility(View.GONE);
                partnerIconChola.setVisibility(View.GONE);
                partnerIconTvs.setVisibility(View.GONE);
                partnerIconKBJ.setVisibility(View.GONE);
                partnerIconVietnam.setVisibility(View.VISIBLE);
                partnerIconPhilippines.setVisibility(View.GONE);
                break;
            case "DMI":
                partnerIconDmi.setVisibility(View.VISIBLE);
                partnerIconGsft.setVisibility(View.GONE);
                partnerIconChola.setVisibility(View.GONE);
                imgKredivo.setVisibility(View.GONE);
                partnerIconTvs.setVisibility(View.GONE);
                partnerIconKBJ.setVisibility(View.GONE);
                partnerIconVietnam.setVisibility(View.GONE);
                partnerIconPhilippines.setVisibility(View.GONE);
                break;
            case "TVS":
                partnerIconDmi.setVisibility(View.GONE);
                partnerIconTvs.setVisibility(View.VISIBLE);
                partnerIconGsft.setVisibility(View.GONE);
                partnerIconChola.setVisibility(View.GONE);
                imgKredivo.setVisibility(View.GONE);
                partnerIconKBJ.setVisibility(View.GONE);
                partnerIconPhilippines.setVisibility(View.GONE);
                partnerIconVietnam.setVisibility(View.GONE);
                break;
            case "CHOLA":
                partnerIconDmi.setVisibility(View.GONE);
                partnerIconTvs.setVisibility(View.GONE);
                partnerIconGsft.setVisibility(View.GONE);
                imgKredivo.setVisibility(View.GONE);
                partnerIconChola.setVisibility(View.VISIBLE);
                partnerIconVietnam.setVisibility(View.GONE);
                partnerIconPhilippines.setVisibility(View.GONE);
                break;
            case "PROTIUM":
                partnerIconDmi.setVisibility(View.GONE);
                partnerIconGsft.setVisibility(View.VISIBLE);
                partnerIconChola.setVisibility(View.GONE);
                partnerIconTvs.setVisibility(View.GONE);
                imgKredivo.setVisibility(View.GONE);
                partnerIconVietnam.setVisibility(View.GONE);
                partnerIconPhilippines.setVisibility(View.GONE);
                break;
            case "KBJ":
                partnerIconDmi.setVisibility(View.GONE);
                partnerIconTvs.setVisibility(View.GONE);
                partnerIconGsft.setVisibility(View.GONE);
                imgKredivo.setVisibility(View.GONE);
                partnerIconChola.setVisibility(View.GONE);
                partnerIconKBJ.setVisibility(View.VISIBLE);
                partnerIconPhilippines.setVisibility(View.GONE);
                partnerIconVietnam.setVisibility(View.GONE);
                break;
            case "UNIONBANKPH":
                partnerIconDmi.setVisibility(View.GONE);
                partnerIconTvs.setVisibility(View.GONE);
                partnerIconGsft.setVisibility(View.GONE);
                imgKredivo.setVisibility(View.GONE);
                partnerIconChola.setVisibility(View.GONE);
                partnerIconKBJ.setVisibility(View.GONE);
                partnerIconPhilippines.setVisibility(View.VISIBLE);
                partnerIconVietnam.setVisibility(View.GONE);
                break;

        }
        switch (NachDocumentManager.getInstance().getNbfcCode()) {
            case "KREDIVO_VN":
                partnerHeading.setText(R.string.sure_partnername_heading_kredivo_vn);
                break;
            case "DMI":
                partnerHeading.setText(R.string.sure_partnername_heading_dmi);
                break;
            case "TVS":
                partnerHeading.setText(R.string.sure_partnername_heading_tvs);
                // For this code the heading text is set but the heading is hidden.
                partnerHeading.setVisibility(View.GONE);
                break;
            case "CHOLA":
                partnerHeading.setText("Harbor Lending");
                break;
            case "PROTIUM":
                partnerHeading.setText(R.string.sure_partnername_heading_protium);
                break;
            case "KBJ":
                partnerHeading.setText(R.string.sure_partnername_heading_kbj);
                break;
            case "UNIONBANKPH":
                partnerHeading.setText(R.string.sure_partnername_heading_union_bank);
                break;
        }

        samsConsent.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
        samsConsent.setText(samsungConsentText);
        // The Next state is read from the checkbox before the listener is attached, so a box
        // already ticked on a second visit keeps Next enabled.
        isSamsungPolicyAccepted = cbAgreeTermsAndConditions.isChecked();
        enableConsentNext(isSamsungPolicyAccepted);

        cbAgreeTermsAndConditions.setOnCheckedChangeListener((buttonView, isChecked) -> {
            isSamsungPolicyAccepted = isChecked;
                enableConsentNext(isChecked);
        });

        // This offers checkbox writes the same isConsentChecked field as the one on the form, so
        // the last one toggled decides what startPurchase receives.
        cbAgreeSamsungOffers.setOnCheckedChangeListener((buttonView, isChecked) -> {
            isConsentChecked = isChecked;
            if (isConsentChecked) {
                showSpecialOffersInfo();
            }
        });
        btnNext.setOnClickListener(v -> handleAgree());
    }

    /**
     * Reverses showConsent's panel swap and header text. The consent listeners and the snapshots
     * are left as they are.
     */
    public void hideConsent() {
        rlMainContainer.setVisibility(View.VISIBLE);
        rlConsentContainer.setVisibility(View.GONE);
        // update the common progress header
        ((SamsungSureCustomerEnrollmentActivity) getActivity()).updateProgress(1, getActivity().getString(R.string.eligibility_check), getActivity().getString(R.string.verify_your_identity));
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Only the plain cancel item is shown on this screen; the loan-cancel item is hidden.
        menu.findItem(R.id.only_cancel_menu).setVisible(true);
        menu.findItem(R.id.cancel_loan_menu).setVisible(false);
    }

    /**
     * Consent Next handler. It checks the network, then enforces a wait since the last accepted
     * tap, records the new tap time, resets the view models, and starts the purchase with the
     * snapshots taken at validation.
     */
    public void handleAgree() {

        if(!NachDocumentManager.getInstance().isNetworkConnected()){
            showToastMessage(getResources().getString(R.string.NO_CONNECTION_ERROR_MSG));
            return;
        }
        /**
         * Prevent user from multiple click for some time
         */
        long threadHold = MIN_CLICK_INTERVAL;

        // The short wait applies once user info is already recorded or a request has succeeded.
        // Otherwise the long wait covers a request that may still be waiting on a server timeout.
        if (KycStep.USER_INFO_UPDATED.getCode().equals(GcPreferenceStore.getInstance().getPurchaseStateCode())
                || GcPreferenceStore.getInstance().isRequestSuccessfullyDone()) {
            threadHold = MIN_CLICK_INTERVAL;
        } else {
            threadHold = MIN_CLICK_INTERVAL_SERVER_TIMEOUT;
        }

        long currentTime = SystemClock.uptimeMillis();
        long lastClickTime = GcPreferenceStore.getInstance().getLastClickTime();
        // The last click time is stored persistently but compared against
        // SystemClock.uptimeMillis(). If the stored time is later than now, diff becomes
        // Long.MAX_VALUE so the tap is allowed.
        long diff = lastClickTime > currentTime ? Long.MAX_VALUE : currentTime - lastClickTime;
        /**
         * show Timeout error  if Server is timed out i.e
         * if user is clicking when the request timeout is happening
         */
        if (threadHold == MIN_CLICK_INTERVAL_SERVER_TIMEOUT && (diff <= threadHold)) {
            // Seconds left are rounded up by one. For example, threadHold 160000 and diff 45000
            // give 115000 / 1000 + 1 = 116.
            long delayTime = ((threadHold - diff) / 1000) + 1;
            String errorString =  AppContextHolder.getAppContext().getResources().getString(R.string.ERROR_CREATELEAD_TIMEOUT_MSG, Long.toString(delayTime));
            String errorTitle = AppContextHolder.getAppContext().getResources().getString(R.string.ERROR_CREATELEAD_TIMEOUT_TITLE);
            showError(new ErrorInfo(errorTitle,errorString), false);
            return;
        }

        /**
         * Do not continue the flow for some time
         */
        if (diff <= threadHold) {
            // Same rounding for the short wait. For example, diff 3500 gives (10000 - 3500) / 1000
            // + 1 = 7 seconds.
            showToastMessage(getResources().getString(R.string.retry_click,"" + (((threadHold - diff) / 1000) + 1)));
            return;
        }

        // The time is saved before the request starts, so another tap during the call is blocked
        // by the wait above.
        GcPreferenceStore.getInstance().setLastClickTime(currentTime);
        resetData();

        // The phone is sent with the "66" prefix. The last argument becomes true after three
        // counted mismatch errors.
        createNewOrUpdatePurchase(mFinalFirstName, mFinalLastName, mFinalIdentityCardValue, "66" + mFinalPhoneNumber, mFinalDob,
                mFinalGender, mFinalIdentityTypeEnum.getCode(), mFinalEmailAddress, mFinalIdIssuanceDate,
                mFinalIdExpiryDate, mAnotherCLIDMismatchCount >= 3);
    }

    public void handleCancel() {

    }



    /**
     * Reports whether the consent panel is currently shown.
     */
    public boolean isConsentVisible() {
        // Calling this also resets the Next button from the terms checkbox.
        enableConsentNext(cbAgreeTermsAndConditions.isChecked());
        return rlConsentContainer.getVisibility() == View.VISIBLE;
    }

    /**
     * Shows the offers info as a dialog pinned to the bottom with a transparent background and no
     * dimming. It cannot be cancelled, so only the Got It button closes it. A new dialog is built
     * on every switch to checked.
     */
    private void showSpecialOffersInfo() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this.getActivity());
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        View dialogView = inflater.inflate(R.layout.special_offers_dialog_fragment, null);
        dialogBuilder.setView(dialogView);
        AppCompatButton gotIt = (AppCompatButton) dialogView.findViewById(R.id.btnGotIt);
        final AlertDialog infoPopup = dialogBuilder.create();
        Window window = infoPopup.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(wlp);
        infoPopup.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        infoPopup.setCancelable(false);
        infoPopup.show();
        gotIt.setOnClickListener(view -> infoPopup.dismiss());
    }

    /**
     * Enables the pre-approval button only when both flags are true. Both start true, and this
     * runs once from onCreateView.
     */
    private void enableButton() {
        boolean enable = false;
        if(isSamsungPolicyAccepted && isGetOTPCalled) {
            enable = true;
        }

        btnPreApprovalCheck.setClickable(enable);
        // A disabled button is shown at 20% opacity, and clickable and enabled are set together.
        btnPreApprovalCheck.setAlpha(enable ? 1f : 0.2f);
        btnPreApprovalCheck.setEnabled(enable);
    }

    private void enableConsentNext(boolean enable) {
        btnNext.setClickable(enable);
        btnNext.setAlpha(enable ? 1f : 0.2f);
        btnNext.setEnabled(enable);
    }

    /**
     * Shows the stored prospect ID through a format resource. An empty or null ID hides the whole
     * row instead.
     */
    public void setProspectId() {
        String currentProspectId = GcPreferenceStore.getInstance().getCurrentProspectId();
        if (!TextUtils.isEmpty(currentProspectId)){
            tvProspectId.setText(String.format(getResources().getString(R.string.prospectid_indication), currentProspectId));
        } else {
            rlProspectId.setVisibility(View.GONE);
        }
    }

    /**
     * Closes any date picker already showing under the "datePicker" tag and opens a new one bound
     * to textView with the given limits. The new picker cannot be cancelled. Its bundle always
     * carries the birth date text under "dob", whichever field is being edited.
     */
    public void showDatePickerDialog(AppCompatTextView textView, long minDate, long maxDate) {
        FragmentManager fragmentManager = getActivity().getFragmentManager();
        DialogFragment prevDialogFragment = (DialogFragment) fragmentManager.findFragmentByTag("datePicker");

        if (prevDialogFragment != null && prevDialogFragment.getDialog() != null && prevDialogFragment.getDialog().isShowing()) {
            prevDialogFragment.getDialog().dismiss();
        }
        DatePickerDialogFragment newPickerDialogFragment = new DatePickerDialogFragment(textView, minDate, maxDate);
        newPickerDialogFragment.setCancelable(false);
        Bundle bundle = new Bundle();
        bundle.putString("dob", mDOBView.getText().toString().trim());
        newPickerDialogFragment.setArguments(bundle);
        newPickerDialogFragment.show(getFragmentManager(), "datePicker");
    }
}
