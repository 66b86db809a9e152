/*
 * Collects and validates a customer's identity and household details on one enrollment screen,
 * then stores them and moves the purchase flow on. initView finds every field, prefills values
 * from GcPreferenceStore and attaches listeners, and setlistView turns each choice field into a
 * pop-up list whose selections also update shared fields such as the ID-type flags and the stored
 * marital and residence values. The chosen ID type decides which date picker opens for the birth
 * date and which age and ID-number checks apply. Pressing the check button runs
 * attemptIdentityVerification, which either focuses a failing field or calls saveDetails, records
 * the purchase state and hands control to FlowNavigator.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.userupdate;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.ListPopupWindow;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseType;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;
import com.samsung.android.sure.merchant.presentation.view.activity.SamsungSureCustomerEnrollmentActivity;
import com.samsung.android.sure.merchant.presentation.view.customviews.EmailAutoCompleteTextView;

import java.util.Calendar;

import unnamed.BaseFragment;
import unnamed.DatePickerDialogFragment;
import unnamed.DrawableTintHelper;
import unnamed.FlowNavigator;
import unnamed.GcPreferenceStore;
import unnamed.KycStep;
import unnamed.Logger;
import unnamed.NationalIdValidator;
import unnamed.NachDocumentManager;
import unnamed.OfferUtils;
import unnamed.BuildFlags;
import unnamed.ScreenTracker;
import unnamed.UmmalquraCalendar;

public class VerifyIdentitySaudiFragment extends BaseFragment implements View.OnClickListener {

    private static final String TAG = "VerifyIdentitySaudiFragment";
    /**
     * Captured once when the fragment is created, so the date picker's minimum and maximum bounds
     * are measured from that moment rather than from when the picker opens.
     */
    final Calendar calendar = Calendar.getInstance();
    UmmalquraCalendar ummalquraCalendar = new UmmalquraCalendar();
    private EmailAutoCompleteTextView mEmailAddressView;
    private AppCompatEditText mPhNumberView;
    private AppCompatTextView mDOBView;
    private AppCompatButton btnPreApprovalCheck;
    /**
     * Together with isGetOTPCalled, this decides in enableButton whether the check button is
     * usable; both start as true.
     */
    private boolean isSamsungPolicyAccepted = true;
    private boolean isGetOTPCalled = true;
    private boolean isConsentChecked = false;
    private AppCompatEditText etProofOfidentity;
    /**
     * mNationalID and mIQAMAID are set as a pair by the proof-of-identity pop-up, so at most one
     * is true; both stay false until a choice is made, and the birth-date click refuses to open a
     * picker in that state.
     */
    private boolean mNationalID = false;
    private boolean mIQAMAID = false;
    private AppCompatEditText mFirstNameView;
    private AppCompatEditText mLastNameView;
    /**
     * The marital, residence-status and residence-type values are set only by pop-up selections in
     * setlistView, while the others are read from the fields in attemptIdentityVerification, so
     * the first three stay null and fail validation until the user picks from those lists.
     */
    private String mFinalFirstName, mFinalLastName, mFinalPhoneNumber, mFinalEmailAddress, mFinalPOI, mFinalPOINumber, mFinalDob,
    mFinalMaritalStatus, mFinalResidenceType, mFinalResidenceStatus, mFinalEarner, mFinalPrivateSchool, mFinalGovtSchool, mFinalDependents, mFinalChildren, mFinalHouseHelp;

    private RelativeLayout rlDOBSelect;
    private AppCompatEditText etMaritalStatus, etGovtSchool, etPrivateSchool, etResidenceStatus, etResidenceType,
            etDependents, etChildren, etHousehelpCount;
    private AppCompatEditText etNationalId;
    private LinearLayoutCompat children;

    RadioGroup radioGroupEarn;
    RadioButton radioButtonYes, radioButtonNo;
    /**
     * Defaults to false and is changed only by the earner radio group, so with no radio button
     * checked the stored earner value becomes "No".
     */
    boolean singleEarner;

    public VerifyIdentitySaudiFragment() {
    }

    /**
     * Runs when the check button is pressed: it clears old errors, snapshots every field, runs the
     * checks in a fixed order and either focuses a failing field or saves and advances. Each
     * failing check overwrites focusView, so the field that gets focus is the one checked last,
     * not the one highest on the form; with both the birth date and the first name empty, focus
     * lands on the first name.
     */
    private void attemptIdentityVerification() {
        // Reset errors.
        mPhNumberView.setError(null);
        mDOBView.setError(null);
        etProofOfidentity.setError(null);
        etMaritalStatus.setError(null);
        etGovtSchool.setError(null);
        etPrivateSchool.setError(null);
        etResidenceStatus.setError(null);
        etResidenceType.setError(null);
        etDependents.setError(null);
        etChildren.setError(null);
        etHousehelpCount.setError(null);
        mEmailAddressView.setError(null);
        etNationalId.setError(null);

        // Store values at the time of the identity verification attempt.
        mFinalFirstName = mFirstNameView.getText().toString().trim();
        mFinalLastName = mLastNameView.getText().toString().trim();
        mFinalPhoneNumber = mPhNumberView.getText().toString().trim();
        mFinalDob = mDOBView.getText().toString().trim();
        // The proof-of-identity value stored here is the calendar name, not a document name: Iqama
        // maps to "GREGORIAN", National ID maps to "HIRJI", and nothing chosen stays empty so the
        // required check below fires.
        mFinalPOI = mIQAMAID ? "GREGORIAN" : (mNationalID ? "HIRJI" : "");
        mFinalPOINumber =  etNationalId.getText().toString().trim();
        // A hidden school field stands for zero so the required check passes when there are no
        // children. The "+" is stripped so the "10+" option is stored as "10", and the same is
        // done for dependents, children and house help.
        mFinalPrivateSchool = etPrivateSchool.getVisibility() == View.VISIBLE ? etPrivateSchool.getText().toString().trim().replace("+","") : "0";
        mFinalGovtSchool = etGovtSchool.getVisibility() == View.VISIBLE ? etGovtSchool.getText().toString().trim().replace("+","") : "0";
        mFinalEmailAddress = mEmailAddressView.getText().toString().trim();
        mFinalEarner = singleEarner ? "Yes" : "No";
        mFinalDependents = etDependents.getText().toString().trim().replace("+","");
        mFinalChildren = etChildren.getText().toString().trim().replace("+","");
        mFinalHouseHelp = etHousehelpCount.getText().toString().trim().replace("+","");
        View focusView = null;
        boolean cancel = false;
        if (TextUtils.isEmpty(mFinalDob)) {
            mDOBView.setError(getString(R.string.error_field_required));
            focusView = mDOBView;
            cancel = true;
        }
        else{
            // The age must be from 18 to 65 inclusive. National ID uses the Gregorian age and
            // Iqama uses the Hijri age from the same date text, and because the two flags are
            // exclusive, at most one of these two checks can apply.
            if (mNationalID && (OfferUtils.getAgeGregorian(mFinalDob) < 18 || OfferUtils.getAgeGregorian(mFinalDob)> 65)) {
                    mDOBView.setError(getString(R.string.saudi_age_error));
                    focusView = mDOBView;
                    cancel = true;
            }

            if ((OfferUtils.getAgeHijri(mFinalDob) < 18 || OfferUtils.getAgeHijri(mFinalDob)> 65) && mIQAMAID) {
                    mDOBView.setError(getString(R.string.saudi_age_error));
                    focusView = mDOBView;
                    cancel = true;
            }

        }

        // An empty value here means no ID type was picked, since the line above yields an empty
        // string only when both flags are false.
        if (TextUtils.isEmpty(mFinalPOI)) {
            etProofOfidentity.setError(getString(R.string.error_field_required));
            focusView = etProofOfidentity;
            cancel = true;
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

        if (TextUtils.isEmpty(mFinalLastName)) {
            mLastNameView.setError(getString(R.string.error_field_required));
            focusView = mLastNameView;
            cancel = true;
        }

        if (TextUtils.isEmpty(mFinalFirstName)) {
            mFirstNameView.setError(getString(R.string.error_field_required));
            focusView = mFirstNameView;
            cancel = true;
        }

        // With no ID type chosen, a non-empty number skips both format checks below; that case is
        // still stopped by the ID-type check above.
        if (TextUtils.isEmpty(mFinalPOINumber)) {
            etNationalId.setError(getString(R.string.error_field_required));
            focusView = etNationalId;
            cancel = true;
        }
        else if (mNationalID && !OfferUtils.isValidNationalId(mFinalPOINumber)) {
            etNationalId.setError(getString(R.string.error_enter_valid_natID));
            focusView = etNationalId;
            cancel = true;
        }

        else if (mIQAMAID && !OfferUtils.isValidIqamaId(mFinalPOINumber)) {
            etNationalId.setError(getString(R.string.error_enter_valid_iqamaID));
            focusView = etNationalId;
            cancel = true;
        }


        if (TextUtils.isEmpty(mFinalMaritalStatus)) {
            etMaritalStatus.setError(getString(R.string.error_field_required));
            focusView = etMaritalStatus;
            cancel = true;
        }
        if (TextUtils.isEmpty(mFinalResidenceStatus)) {
            etResidenceStatus.setError(getString(R.string.error_field_required));
            focusView = etResidenceStatus;
            cancel = true;
        }
        if (TextUtils.isEmpty(mFinalResidenceType)) {
            etResidenceType.setError(getString(R.string.error_field_required));
            focusView = etResidenceType;
            cancel = true;
        }
        if (TextUtils.isEmpty(mFinalDependents)) {
            etDependents.setError(getString(R.string.error_field_required));
            focusView = etDependents;
            cancel = true;
        }
        if (TextUtils.isEmpty(mFinalChildren)) {
            etChildren.setError(getString(R.string.error_field_required));
            focusView = etChildren;
            cancel = true;
        }
        if (TextUtils.isEmpty(mFinalHouseHelp)) {
            etHousehelpCount.setError(getString(R.string.error_field_required));
            focusView = etHousehelpCount;
            cancel = true;
        }
        if (TextUtils.isEmpty(mFinalPrivateSchool)) {
            etPrivateSchool.setError(getString(R.string.error_field_required));
            focusView = etPrivateSchool;
            cancel = true;
        }
        if (TextUtils.isEmpty(mFinalGovtSchool)) {
            etGovtSchool.setError(getString(R.string.error_field_required));
            focusView = etGovtSchool;
            cancel = true;
        }

        if (TextUtils.isEmpty(mFinalEarner)) {
            showToastMessage("Select are you the only earning member in your family?");
            focusView = radioGroupEarn;
            cancel = true;
        }
        if (TextUtils.isEmpty(mFinalEarner)) {
            showToastMessage("Select are you the only earning member in your family?");
            focusView = radioGroupEarn;
            cancel = true;
        }
        if (TextUtils.isEmpty(mFinalEarner)) {
            showToastMessage("Select are you the only earning member in your family?");
            focusView = radioGroupEarn;
            cancel = true;
        }
        // On success the store is written before the state code is set and the navigator is asked
        // to move on. The phone is saved with "966" in front, so a 9-digit entry is stored as a
        // 12-character number, which the prefill in initView trims back to 9 on the next visit in
        // a Saudi build.
        if (cancel) {
            // There was an error; focus the field with an error.
            focusView.requestFocus();
        } else {
            // proceed to next screen
            saveDetails(mFinalFirstName, mFinalLastName, mFinalPOI, mFinalPOINumber,
                    "966" + mFinalPhoneNumber, mFinalEmailAddress, mFinalDob,mFinalMaritalStatus,
                    mFinalResidenceStatus,mFinalEarner,mFinalPrivateSchool,mFinalGovtSchool,mFinalResidenceType, mFinalDependents, mFinalChildren, mFinalHouseHelp);
            GcPreferenceStore.getInstance().setPurchaseStateCode(KycStep.USER_INFO_UPDATED.getEventName());
            handleCreateNewPurchaseResult(true);
        }
    }


    /**
     * Turns the phone field off and applies the same color to both its tinted background and its
     * text, so it reads as locked.
     */
    private void disablePhoneNumberView(){
        mPhNumberView.setEnabled(false);
        Drawable imgDrawable = mPhNumberView.getBackground();
        imgDrawable = DrawableTintHelper.wrapDrawable(imgDrawable);
        DrawableTintHelper.setTintColor(imgDrawable, Color.parseColor("#b9b9b9"));
        mPhNumberView.setBackground(imgDrawable);
        mPhNumberView.setTextColor(Color.parseColor("#b9b9b9"));
    }

    /**
     * The button is enabled and fully opaque only when both flags are true; otherwise it is
     * disabled, made unclickable and dimmed to 0.2 alpha.
     */
    private void enableButton() {
        boolean status = false;
        if (isSamsungPolicyAccepted && isGetOTPCalled) {
            status = true;
        }
        btnPreApprovalCheck.setClickable(status);
        btnPreApprovalCheck.setAlpha(status ? 1.0f : 0.2f);
        btnPreApprovalCheck.setEnabled(status);
    }

    public static VerifyIdentitySaudiFragment getNewInstance() {
        Logger.log(TAG, ": getNewInstance :");
        return new VerifyIdentitySaudiFragment();
    }

    /**
     * Only a true result does anything: the host activity is cast to the enrollment activity to
     * refresh the prospect id, then the navigator moves to the next step. Any other host activity
     * would fail the cast.
     */
    private void handleCreateNewPurchaseResult(boolean wasCreated) {
        Logger.log(TAG, "handleCreatePurchaseResult = " + wasCreated);
        if (wasCreated) {
            ((SamsungSureCustomerEnrollmentActivity) getActivity()).updateProspectId();
            FlowNavigator.getInstance().proceedToNextStep((BaseActivity) getActivity());
        }
    }

    /**
     * Children, dependents and house help share one option array, so changing it changes all three
     * lists.
     */
    private void initChildren(View view) {
        etChildren = (AppCompatEditText) view.findViewById(R.id.etChildren);
        String[] childcount = getResources().getStringArray(R.array.no_of_children_sa);
        setlistView(childcount, etChildren);
    }


    private void initDependents(View view) {
        etDependents = (AppCompatEditText) view.findViewById(R.id.etDependents);
        String[] childcount = getResources().getStringArray(R.array.no_of_children_sa);
        setlistView(childcount, etDependents);
    }

    /**
     * Builds count+1 options from "0" to count, where only the entry for 10 is shown as "10+".
     * With count 3 the list is 0, 1, 2, 3; with count 10 it is 0 to 9 followed by "10+". A count
     * above 10 would also give plain entries after "10+".
     */
    private void initGovtSchool(int count) {
        String[] childcount = new String[count+1];
        for (int i = 0; i <=count; i++) {
            if(i == 10){
                childcount[i] = i + "+";
            }
            else {
                childcount[i] = i + "";
            }

        }
        setlistView(childcount, etGovtSchool);
    }

    private void initHouseHelp(View view) {
        etHousehelpCount = (AppCompatEditText) view.findViewById(R.id.etHousehelpCount);
        String[] childcount = getResources().getStringArray(R.array.no_of_children_sa);
        setlistView(childcount, etHousehelpCount);
    }

    private void initMarital(View view) {
        etMaritalStatus = (AppCompatEditText) view.findViewById(R.id.etMaritalStatus);
        String[] maritalstatus = getResources().getStringArray(R.array.marital_status_sa);
        setlistView(maritalstatus, etMaritalStatus);
    }


    /**
     * The position of the chosen item in this list sets the ID-type flags in setlistView: position
     * 0 means National ID and any other position means Iqama, so the array order must match.
     */
    private void initPOI(View view) {
        etProofOfidentity = (AppCompatEditText) view.findViewById(R.id.etProofOfidentity);
        String[] poi = getResources().getStringArray(R.array.poi_sa);
        setlistView(poi, etProofOfidentity);
    }

    /**
     * Builds the same 0-to-count list as initGovtSchool, but for the private-school field; each of
     * these two lists is rebuilt whenever the other one changes.
     */
    private void initPrivateSchool(int count) {
        String[] childcount = new String[count+1];
        for (int i = 0; i <=count; i++) {
            if(i == 10){
                childcount[i] = i + "+";
            }
            else {
                childcount[i] = i + "";
            }
        }
        setlistView(childcount, etPrivateSchool);
    }

    private void initResidenceStatus(View view) {
        etResidenceStatus = (AppCompatEditText) view.findViewById(R.id.etResidenceStatus);
        String[] residencestatus = getResources().getStringArray(R.array.residence_status_sa);
        setlistView(residencestatus, etResidenceStatus);
    }

    private void initResidenceType(View view) {
        etResidenceType = (AppCompatEditText) view.findViewById(R.id.etResidenceType);
        String[] residencetype = getResources().getStringArray(R.array.residence_type_sa);
        setlistView(residencetype, etResidenceType);
    }

    /**
     * Must run before enableButton and before any click, because it assigns every view field the
     * other methods use. The pop-up fields are set up before the school fields are found, which is
     * safe because those are only touched later when a children count is picked.
     */
    private void initView(View view) {
        initMockValues();
        ((SamsungSureCustomerEnrollmentActivity) getActivity()).showTopProgress();
        LinearLayoutCompat layoutInfo;
        AppCompatCheckBox cbLinkOffers;
        AppCompatTextView tvPDPAConsentPolicy;
        //tvNameFieldView
        View tvNameFieldView = view.findViewById(R.id.tvNameFieldView);
        //etFirstName
        mFirstNameView = (AppCompatEditText) view.findViewById(R.id.etFirstName);
        //etLastName
        mLastNameView = (AppCompatEditText) view.findViewById(R.id.etLastName);
        etNationalId = (AppCompatEditText) view.findViewById(R.id.etNationalId);
        //llSpecialOffersInfo
        layoutInfo = (LinearLayoutCompat) view.findViewById(R.id.llSpecialOffersInfo);
        tvNameFieldView.setVisibility(View.VISIBLE);
        mFirstNameView.requestFocus();
        mPhNumberView = (AppCompatEditText) view.findViewById(R.id.etPhoneNumber);
        // DOB
        mDOBView = (AppCompatTextView) view.findViewById(R.id.tvDOB);
        mDOBView.setOnClickListener(this);
        //Proof of identity
        initPOI(view);

        initMarital(view);
        initResidenceStatus(view);
        initResidenceType(view);
        initDependents(view);
        initChildren(view);
        initHouseHelp(view);

        radioButtonYes = view.findViewById(R.id.earn_yes_radio);
        radioButtonNo = view.findViewById(R.id.earn_no_radio);

        radioGroupEarn = view.findViewById(R.id.radioGroupEarn);

        rlDOBSelect = view.findViewById(R.id.rlDOBSelect);

        //tvLinkSamsungPrivacyPolicy
        AppCompatTextView samsungPrivacyPolicy = (AppCompatTextView) view.findViewById(R.id.tvLinkSamsungPrivacyPolicy);
        samsungPrivacyPolicy.setMovementMethod(LinkMovementMethod.getInstance());
        cbLinkOffers = (AppCompatCheckBox) view.findViewById(R.id.cbLinkOffers);
        // The consent flag follows the checkbox, and the offers dialog appears each time it
        // becomes checked, including when the surrounding info layout toggles it.
        cbLinkOffers.setOnCheckedChangeListener((buttonView, isChecked) -> {
            isConsentChecked = isChecked;
            if (isChecked){
                showSpecialOffersInfo();
            }
        });
        layoutInfo.setOnClickListener(v -> {
            cbLinkOffers.setChecked(cbLinkOffers.isChecked() ? false : true);
        });
        //tvPDPAConsentPolicy
        tvPDPAConsentPolicy = (AppCompatTextView) view.findViewById(R.id.tvPDPAConsentPolicy);
        tvPDPAConsentPolicy.setMovementMethod(LinkMovementMethod.getInstance());

        etNationalId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Gives live feedback only when the text is exactly 13 characters long and
                // NationalIdValidator rejects it; any other length gets no check until the form is
                // submitted.
                if((etNationalId.getText().toString().length() == 13) && (!NationalIdValidator.isValid(etNationalId.getText().toString()))){
                    etNationalId.setError("Enter valid National Id");
                }
            }
        });


        //btnPreApprovalCheck
        btnPreApprovalCheck = (AppCompatButton) view.findViewById(R.id.btnPreApprovalCheck);
        btnPreApprovalCheck.setOnClickListener(this);
        //eactvEmailAddress
        mEmailAddressView = (EmailAutoCompleteTextView) view.findViewById(R.id.eactvEmailAddress);
        children = (LinearLayoutCompat) view.findViewById(R.id.children);
        etGovtSchool = (AppCompatEditText) view.findViewById(R.id.etGovtSchool);
        etPrivateSchool = (AppCompatEditText) view.findViewById(R.id.etPrivateSchool);


        // A 12-character stored number in a Saudi build drops its first 3 characters, any other
        // number longer than 10 drops its first 2, and shorter ones are shown as they are. For
        // example, a stored value of 966 followed by 9 digits leaves just the 9 digits.
        String mobileNumber = GcPreferenceStore.getInstance().getMobileNumber();
        if (!TextUtils.isEmpty(mobileNumber)) {
            int Length = mobileNumber.length();
            if (BuildFlags.isSaudiArabia && (Length == 12)){
                mPhNumberView.setText(mobileNumber.substring(3));
            }
            else if (Length > 10 )
                mPhNumberView.setText(mobileNumber.substring(2));
            else {
                mPhNumberView.setText(mobileNumber);
            }
        }
        String mailID = GcPreferenceStore.getInstance().getEmail();
        if (!TextUtils.isEmpty(mailID)) {
            mEmailAddressView.setText(mailID);
        }
        GcPreferenceStore.getInstance().getGender();

        String customerDOB = GcPreferenceStore.getInstance().getDob();
        mFinalDob = mDOBView.getText().toString().trim();
        // Prefills the birth date only when one is stored and the field is still empty. Calendar
        // months are zero-based, hence the +1: a stored month field of 0 is shown as 1.
        if (!TextUtils.isEmpty(customerDOB) && TextUtils.isEmpty(mFinalDob)) {
            Calendar savedDOBCalendar = OfferUtils.parseCalendar(customerDOB);
            if (savedDOBCalendar != null) {
                int year = savedDOBCalendar.get(Calendar.YEAR);
                int month = savedDOBCalendar.get(Calendar.MONTH);
                int day = savedDOBCalendar.get(Calendar.DAY_OF_MONTH);
                mDOBView.setText(day + "/" + (month + 1) + "/" + year);
            }
        }

        String customerName = GcPreferenceStore.getInstance().getCustomerName();
        if (!TextUtils.isEmpty(customerName)) {
            mFirstNameView.setText(customerName);
        }

        String customerLastName = GcPreferenceStore.getInstance().getCustomerLastName();
        if (!TextUtils.isEmpty(customerLastName)) {
            mLastNameView.setText(customerLastName);
        }

        String nationalid = GcPreferenceStore.getInstance().getCommonIdentitycardNumber();
        if (!TextUtils.isEmpty(nationalid)) {
            etNationalId.setText(nationalid);
        }

        // Disable editing phone number for Normal/Tablet loan user
        if (PurchaseType.NORMAL.name().equals(GcPreferenceStore.getInstance().getPurchaseTypeCode())
                || PurchaseType.TABLET_LOAN.name().equals(GcPreferenceStore.getInstance().getPurchaseTypeCode())) {
            disablePhoneNumberView();
        }

        if (GcPreferenceStore.getInstance().getTrustSocialStatus() == 3
                || GcPreferenceStore.getInstance().getTrustSocialStatus() == 1) {
            disablePhoneNumberView();
        }

        radioGroupEarn.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {

                if(checkedId == R.id.earn_yes_radio){
                    singleEarner = true;
                }else if(checkedId == R.id.earn_no_radio){
                    singleEarner = false;
                }
            }
        });

        AppCompatTextView tvLinkNBFCPriayPoliy = (AppCompatTextView) view.findViewById(R.id.tvLinkNBFCPriayPoliy);

        String nbfcCode = NachDocumentManager.getInstance().getNbfcCode();
        // Only the one lender code handled here gets its privacy-policy text, chosen by locale;
        // for any other code the view keeps its layout text, but links are still made clickable
        // below.
        switch (nbfcCode) {
            case "TAMAM":
                if (NachDocumentManager.getInstance().isArSaLocale())
                    tvLinkNBFCPriayPoliy.setText(R.string.tamam_privacy_policy_ar);
                else
                    tvLinkNBFCPriayPoliy.setText(R.string.tamam_privacy_policy_en);
                break;
            default:
                break;
        }
        tvLinkNBFCPriayPoliy.setMovementMethod(LinkMovementMethod.getInstance());


    }

    /**
     * Writes each value to GcPreferenceStore only when it is non-empty, so a blank entry never
     * overwrites a stored one. The phone is always written, and the ID number and ID type are
     * written together only when both are present. The birth date is converted with
     * OfferUtils.formatDob before it is stored.
     */
    private void saveDetails(String firstName, String lastName, String POI, String POINumber, String phoneNumber, String emailAddress,
                             String DOB, String maritalStatus, String resStatus, String earner, String privateSchool, String govtSch, String resType, String dependents, String children, String householp) {

        if (!TextUtils.isEmpty(firstName)) {
            GcPreferenceStore.getInstance().setCustomerName(firstName);
        }
        if (!TextUtils.isEmpty(lastName)) {
            GcPreferenceStore.getInstance().setCustomerLastName(lastName);
        }
        if (!TextUtils.isEmpty(POINumber)
                && !TextUtils.isEmpty(POI)) {
            GcPreferenceStore.getInstance().setCommonIdentitycardNumber(POINumber);
            GcPreferenceStore.getInstance().setCommonIdentitycardType(POI);
        }
        GcPreferenceStore.getInstance().setMobileNumber(phoneNumber);

        if (!TextUtils.isEmpty(emailAddress)) {
            GcPreferenceStore.getInstance().setEmail(emailAddress);
        }
        if (!TextUtils.isEmpty(DOB)) {
            String dobInIsoFormart = OfferUtils.formatDob(DOB);
            GcPreferenceStore.getInstance().setDob(dobInIsoFormart);
        }

        if (!TextUtils.isEmpty(maritalStatus)) {
            GcPreferenceStore.getInstance().setMaritalStatus(maritalStatus);
        }
        if (!TextUtils.isEmpty(resStatus)) {
            GcPreferenceStore.getInstance().setResidenceStatus(resStatus);
        }
        if (!TextUtils.isEmpty(resType)) {
            GcPreferenceStore.getInstance().setResidenceType(resType);
        }
        if (!TextUtils.isEmpty(earner)) {
            GcPreferenceStore.getInstance().setEarner(earner);
        }
        if (!TextUtils.isEmpty(privateSchool)) {
            GcPreferenceStore.getInstance().setPrivateSchool(privateSchool);
        }
        if (!TextUtils.isEmpty(govtSch)) {
            GcPreferenceStore.getInstance().setGovtSchool(govtSch);
        }
        if (!TextUtils.isEmpty(dependents)) {
            GcPreferenceStore.getInstance().setDependents(dependents);
        }
        if (!TextUtils.isEmpty(children)) {
            GcPreferenceStore.getInstance().setChildren(children);
        }
        if (!TextUtils.isEmpty(householp)) {
            GcPreferenceStore.getInstance().setHouseHelp(householp);
        }
    }
   /**
    * Each call makes a new pop-up and replaces the field's click and touch listeners, which is how
    * the school lists are swapped for new option ranges. The touch listener hides the keyboard
    * before and after showing the pop-up, and it returns false so the touch still goes on to
    * normal handling.
    */
   private void setlistView(String[] data, AppCompatEditText text){
       ListPopupWindow listPopupWindow = new ListPopupWindow(getActivity());
       ArrayAdapter<String> adapter = new ArrayAdapter<String>(
               getActivity(), android.R.layout.simple_list_item_1, data);
       listPopupWindow.setAdapter(adapter);
       listPopupWindow.setAnchorView(text);
       listPopupWindow.setModal(true);

       text.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               listPopupWindow.show();
           }
       });

       text.setOnTouchListener(new View.OnTouchListener() {
           @Override
           public boolean onTouch(View v, MotionEvent event) {
               OfferUtils.hideKeyboard((Activity) getContext());
               listPopupWindow.show();
               OfferUtils.hideKeyboard(getActivity());
               return false;
           }
       });

       listPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
           @Override
           public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
               if(text.getId()== R.id.etProofOfidentity)
               {
                   // Changing the ID type clears the birth date, because the picker and the age
                   // rule both depend on the type, and a date entered under the other type would
                   // be checked with the wrong calendar.
                   if(position == 0) {
                       mNationalID = true;
                       mIQAMAID = false;
                   }
                   else {
                       mIQAMAID = true;
                       mNationalID = false;
                   }
                   mDOBView.setText("");
               }
               else if(text.getId() == R.id.etChildren){
                   // "10+" is parsed as 10. Any non-zero count shows both school fields empty with
                   // fresh 0-to-count lists, and zero hides and clears them, so
                   // attemptIdentityVerification then uses "0" for both.
                   int childcount = Integer.parseInt(data[position].replace("+",""));
                   if(childcount >0) {
                       children.setVisibility(View.VISIBLE);
                       etPrivateSchool.setVisibility(View.VISIBLE);
                       etPrivateSchool.setText("");
                       etGovtSchool.setVisibility(View.VISIBLE);
                       etGovtSchool.setText("");
                       initPrivateSchool(childcount);
                       initGovtSchool(childcount);
                   }
                   else{
                       children.setVisibility(View.GONE);
                       etPrivateSchool.setText("");
                       etPrivateSchool.setVisibility(View.GONE);
                       etGovtSchool.setText("");
                       etGovtSchool.setVisibility(View.GONE);
                   }
               }
               else if(text.getId() == R.id.etPrivateSchool){
                   int privateschool = Integer.parseInt(data[position].replace("+",""));
                   int childcount = Integer.parseInt(etChildren.getText().toString().replace("+",""));
                    // Limits the other school list to the children not yet counted: with 4
                    // children and 1 in private school, the government options become 0 to 3. When
                    // the count is 10 ("10+"), both lists keep their full 0-to-10+ range.
                    initGovtSchool(childcount != 10 ? childcount - privateschool : 10);

               }
               else if(text.getId() == R.id.etGovtSchool){
                   int govtschool = Integer.parseInt(data[position].replace("+",""));
                   int childcount = Integer.parseInt(etChildren.getText().toString().replace("+",""));
                   initPrivateSchool(childcount != 10 ? childcount - govtschool : 10);
               }

               else if(text.getId() == R.id.etResidenceType){
                   // The value kept for submission comes from the matching "_eng" array at the
                   // same index as the shown item, so each display array and its "_eng" partner
                   // must have the same order and length.
                   mFinalResidenceType = getResources().getStringArray(R.array.residence_type_sa_eng)[position].trim();
               }

               else if(text.getId() == R.id.etResidenceStatus){
                   mFinalResidenceStatus = getResources().getStringArray(R.array.residence_status_sa_eng)[position].trim();
               }
               else if(text.getId() == R.id.etMaritalStatus){
                   mFinalMaritalStatus = getResources().getStringArray(R.array.marital_status_sa_eng)[position].trim();
               }

               // Clears any validation error and shows the picked text for every field, including
               // ID type and children, after the field-specific handling above.
               text.setError(null);
               text.setText(data[position]);
               listPopupWindow.dismiss();
           }
       });

   }

    /**
     * Shows the offers notice anchored to the bottom of the screen with no dimming and a
     * transparent background. It cannot be cancelled by back or by tapping outside, so the "Got
     * it" button is the only way to close it.
     */
    private void showSpecialOffersInfo() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());

        // set view.
        final View specialOffersInfoView = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.special_offers_dialog_fragment, null);
        alertDialogBuilder.setView(specialOffersInfoView);
        AppCompatButton btnGotIt = specialOffersInfoView.findViewById(R.id.btnGotIt);

        final AlertDialog alertDialog = alertDialogBuilder.create();
        Window window = alertDialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(wlp);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.setCancelable(false);
        alertDialog.show();
        btnGotIt.setOnClickListener(view -> {
            alertDialog.dismiss();
        });
    }

    public void initMockValues() {
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    /**
     * The check button starts validation. A birth-date tap first requires an ID type, then for
     * National ID adds a date-selection view from ComposeHelper into rlDOBSelect whose callback
     * writes the date as day/month/year, and for Iqama opens the dialog picker bounded by two
     * fixed offsets before the fragment's creation time.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btnPreApprovalCheck) {
            attemptIdentityVerification();
        } else if (id == R.id.tvDOB) {
            if (!mNationalID && !mIQAMAID) {
                showToastMessage("Select Proof Of Identity first!");
                return;
            }

            if(mNationalID) {
                rlDOBSelect.addView(ComposeHelper.getComposeView(getActivity(), true, new ComposeHelper.DateConstraintChange() {
                    @Override
                    public void changeDate(int year, int month, int day) {
                        Logger.log("rlDOBSelect", "Confirmed date: " + year + " " + month + " " + day);
                        mDOBView.setText(day + "/" + (month + 1) + "/" + year);
                    }
                }));
            }
            else
                showDatePickerDialog(mDOBView, calendar.getTimeInMillis() - 2051201880000L, calendar.getTimeInMillis() - 568025136000L);
            mDOBView.setFocusableInTouchMode(true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so the menu is passed to onPrepareOptionsMenu, which shows only the plain cancel
        // item on this screen.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Sets the screen title and progress step before initView, then enableButton runs last
        // because it needs the button that initView finds.
        View view = inflater.inflate(R.layout.saudi_verify_identity_fragment, container, false);
        ((BaseActivity)getActivity()).getSupportActionBar().setTitle(R.string.register_title);
        ((SamsungSureCustomerEnrollmentActivity) getActivity()).showTopProgress();
        ((SamsungSureCustomerEnrollmentActivity) getActivity()).updateProgress(1, getActivity().getString(R.string.eligibility_check_sa),
                getActivity().getString(R.string.verify_your_identity));
        initView(view);
        enableButton();
        return view;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        menu.findItem(R.id.only_cancel_menu).setVisible(true);
        menu.findItem(R.id.cancel_loan_menu).setVisible(false);

    }

    @Override
    public void onResume() {
        super.onResume();
        OfferUtils.applyScreenSettings(getActivity());
        ScreenTracker.trackScreen(getActivity(), TAG);
    }

    @Override
    public void onStop() {
        super.onStop();
        OfferUtils.hideKeyboard(getActivity());
    }

    /**
     * Dismisses any picker already showing under the "datePicker" tag so dialogs do not stack,
     * then opens a non-cancellable picker limited to the given millisecond bounds. It passes the
     * current birth-date text as the "dob" argument and writes the result into the given view.
     */
    public void showDatePickerDialog(AppCompatTextView tv_view, long min, long max) {
        DialogFragment prevDateDst = (DialogFragment) getActivity().getFragmentManager().findFragmentByTag("datePicker");
        if (prevDateDst != null) {
            Dialog dialog = prevDateDst.getDialog();
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        DatePickerDialogFragment dstFragment = new DatePickerDialogFragment(tv_view, min, max);
        dstFragment.setCancelable(false);
        Bundle dstArgs = new Bundle();
        dstArgs.putString("dob", mDOBView.getText().toString().trim());
        dstFragment.setArguments(dstArgs);
        dstFragment.show(getFragmentManager(), "datePicker");
    }
}
