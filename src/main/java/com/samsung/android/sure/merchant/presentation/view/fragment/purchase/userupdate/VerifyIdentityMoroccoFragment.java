/*
 * Collects and checks a customer's identity details for the Morocco enrollment step, prefilled
 * from GcPreferenceStore, and writes them back before moving the flow forward. initView binds the
 * fields, sets up the pick lists and fills each field from stored values; the confirm button then
 * runs attemptIdentityVerification, which validates every field and, only if all pass, calls
 * saveDetails, records the USER_INFO_UPDATED state and hands off to FlowNavigator. Marital status,
 * gender and city are shown as labels but kept as ids in separate fields, which prefill and list
 * selection set. The host activity must be a SamsungSureCustomerEnrollmentActivity, because
 * several methods cast getActivity() to it.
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
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

import unnamed.BaseFragment;
import unnamed.BuildFlags;
import unnamed.DatePickerDialogFragment;
import unnamed.DrawableTintHelper;
import unnamed.FlowNavigator;
import unnamed.GcPreferenceStore;
import unnamed.KycStep;
import unnamed.Logger;
import unnamed.OfferUtils;
import unnamed.ScreenTracker;

/**
 * Fragment for the identity form; it serves as its own click listener for the confirm button and
 * the date-of-birth view.
 */
public class VerifyIdentityMoroccoFragment extends BaseFragment
        implements View.OnClickListener  {
    private static final String TAG = "VerifyIdentitySaudiFragment";
    /**
     * Created once with the fragment, so the date picker bounds in onClick are offsets from this
     * moment, not from the time of the click.
     */
    final java.util.Calendar calendar = java.util.Calendar.getInstance();
    private EmailAutoCompleteTextView mEmailAddressView;
    private AppCompatEditText mFirstNameView;
    private AppCompatEditText mLastNameView;
    private AppCompatButton btnPreApprovalCheck;
    private AppCompatTextView mDOBView;
    private AppCompatEditText mPhNumberView;
    private AppCompatEditText etGender;
    private AutoCompleteTextView etCity;
    private AppCompatEditText etMaritalStatus;
    private AppCompatEditText etNationalId;
    private AppCompatEditText etZipCode;
    private AppCompatEditText eactvAddress;
    private AppCompatEditText eactvCompleteAddress;

    /**
     * Both flags start true and feed enableButton, which enables the confirm button only when both
     * are true.
     */
    private boolean isSamsungPolicyAccepted = true;
    private boolean isGetOTPCalled = true;
    /**
     * Mirrors the offers checkbox; it is set in the checkbox listener in initView.
     */
    private boolean isConsentChecked = false;
    /**
     * Holds the values from the last validation attempt. The marital status, gender and city
     * fields hold ids from the *_id_mor arrays, not the labels shown in the views.
     */
    private String mFinalFirstName;
    private String mFinalLastName;
    private String mFinalPhoneNumber;
    private String mFinalEmailAddress;
    private String mFinalDob;
    private String mFinalPOINumber;
    private String mFinalMaritalStatus;
    private String mFinalGender;
    private String mFinalCity;
    private String mFinalZipcode;
    private String mFinalAddress;
    private String mFinalCompleteAddress;

    /**
     * Validates all fields in a fixed order and either marks errors and focuses one field, or
     * saves and moves to the next step.
     */
    private void attemptIdentityVerification() {
        // Errors from an earlier attempt are cleared first, so only the fields that fail this run
        // show a message.
        mFirstNameView.setError(null);
        mLastNameView.setError(null);
        mPhNumberView.setError(null);
        mDOBView.setError(null);
        etMaritalStatus.setError(null);
        etGender.setError(null);
        etCity.setError(null);
        mEmailAddressView.setError(null);
        etNationalId.setError(null);
        etZipCode.setError(null);
        eactvAddress.setError(null);
        eactvCompleteAddress.setError(null);

        // Only the free-text fields are read here. Marital status, gender and city come from the
        // id values set at prefill or when a list item was picked, not from the visible labels.
        mFinalFirstName = mFirstNameView.getText().toString().trim();
        mFinalLastName = mLastNameView.getText().toString().trim();
        mFinalPhoneNumber = mPhNumberView.getText().toString().trim();
        mFinalEmailAddress = mEmailAddressView.getText().toString().trim();
        mFinalDob = mDOBView.getText().toString().trim();

        mFinalPOINumber = etNationalId.getText().toString().trim();
        mFinalZipcode = etZipCode.getText().toString().trim();

        mFinalAddress = eactvAddress.getText().toString().trim();
        mFinalCompleteAddress = eactvCompleteAddress.getText().toString().trim();

        boolean cancel = false;
        View focusView = null;

        // Each failing check overwrites focusView, so the field that gets focus is the last
        // failing one in this order. For example, if both first name and zip code are empty, first
        // name is checked earlier, and zip code ends up focused.
        if (TextUtils.isEmpty(mFinalDob)) {
            mDOBView.setError(getString(R.string.error_field_required));
            focusView = mDOBView;
            cancel = true;
        } else {
            // Age comes from OfferUtils on the displayed date text; under 18 is rejected with the
            // Morocco-specific message.
            int age = OfferUtils.getAge(mFinalDob);
            if (age < 18) {
                mDOBView.setError(getString(R.string.morocco_age_error));
                focusView = mDOBView;
                cancel = true;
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

        if (TextUtils.isEmpty(mFinalPhoneNumber)) {
            mPhNumberView.setError(getString(R.string.error_field_required));
            focusView = mPhNumberView;
            cancel = true;
        } else if (mFinalPhoneNumber.length() < 9) {
            mPhNumberView.setError(getString(R.string.mobile_number_not_valid));
            focusView = mPhNumberView;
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

        if (TextUtils.isEmpty(mFinalZipcode)) {
            etZipCode.setError(getString(R.string.error_field_required));
            focusView = etZipCode;
            cancel = true;
        } else if(mFinalZipcode.length() < 5){
            etZipCode.setError(getString(R.string.error_field_valid_zipcode));
            focusView = etZipCode;
            cancel = true;
        }

        if (TextUtils.isEmpty(mFinalAddress)) {
            eactvAddress.setError(getString(R.string.error_field_required));
            focusView = eactvAddress;
            cancel = true;
        }

        // The field already forces upper case and at most 8 characters through its input filters;
        // OfferUtils decides the rest of the format.
        if (TextUtils.isEmpty(mFinalPOINumber)) {
            etNationalId.setError(getString(R.string.error_field_required));
            focusView = etNationalId;
            cancel = true;
        } else {
            if (!OfferUtils.isValidNationalId(mFinalPOINumber)) {
                etNationalId.setError(getString(R.string.error_enter_valid_morocco_id_card_number));
                focusView = etNationalId;
                cancel = true;
            }
        }

        // These three values are set only by prefill or by list or dropdown selection. If the user typed or
        // deleted text without picking an item, the value can be empty even while the field shows
        // text.
        if (TextUtils.isEmpty(mFinalMaritalStatus)) {
            etMaritalStatus.setError(getString(R.string.error_field_required));
            focusView = etMaritalStatus;
            cancel = true;
        }

        if (TextUtils.isEmpty(mFinalGender)) {
            etGender.setError(getString(R.string.error_field_required));
            focusView = etGender;
            cancel = true;
        }


        if (TextUtils.isEmpty(mFinalCity)) {
            etCity.setError(getString(R.string.error_field_required));
            focusView = etCity;
            cancel = true;
        }

        // focusView is not null here, because every branch that sets cancel also sets focusView.
        if (cancel) {
            focusView.requestFocus();
        } else {
            // The phone number is saved with "212" in front, so "612345678" is stored as
            // "212612345678"; initView removes the prefix again when it shows the number.
            saveDetails(mFinalFirstName, mFinalLastName, mFinalPOINumber, "212" + mFinalPhoneNumber, mFinalEmailAddress, mFinalDob, mFinalMaritalStatus, mFinalGender, mFinalCity, mFinalZipcode, mFinalAddress, mFinalCompleteAddress);
            // The state code is written before navigation, so the next screen sees the details as
            // updated.
            GcPreferenceStore.getInstance().setPurchaseStateCode(KycStep.USER_INFO_UPDATED.getCode());
            handleCreateNewPurchaseResult(true);
        }
    }

    /**
     * Locks the phone field and shows it in one muted color, tinting a wrapped copy of its
     * background through DrawableTintHelper and using the same color for the text.
     */
    private void disablePhoneNumberView() {
        mPhNumberView.setEnabled(false);
        Drawable backMobile=DrawableTintHelper.wrap(mPhNumberView.getBackground());
        DrawableTintHelper.setTint(backMobile, Color.parseColor("#b9b9b9"));
        mPhNumberView.setBackground(backMobile);
        mPhNumberView.setTextColor(Color.parseColor("#b9b9b9"));
    }

    /**
     * With both flags true the button is clickable, enabled and fully opaque; otherwise it is
     * disabled and drawn at 0.2 alpha.
     */
    private void enableButton() {
        boolean enable = (isSamsungPolicyAccepted && isGetOTPCalled);

        btnPreApprovalCheck.setClickable(enable);
        btnPreApprovalCheck.setAlpha(enable ? 1.0f : 0.2F);
        btnPreApprovalCheck.setEnabled(enable);
    }
    /**
     * Factory used in place of the constructor; it takes no arguments, so the fragment reads all
     * its data from GcPreferenceStore.
     */
    public static VerifyIdentityMoroccoFragment getNewInstance() {
        Logger.debug(TAG, ": getNewInstance :");
        return new VerifyIdentityMoroccoFragment();
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
    }

    /**
     * setHasOptionsMenu(true) is needed for onPrepareOptionsMenu to be called for this fragment.
     */
    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // After inflating, the host activity's title is set and its progress bar shows step 1,
        // before initView binds and prefills the fields.
        View view = inflater.inflate(R.layout.morocco_verify_identity_fragment, container, false);
        ((BaseActivity) getActivity()).getSupportActionBar().setTitle(R.string.register_title);
        ((SamsungSureCustomerEnrollmentActivity) getActivity()).showTopProgress();
        ((SamsungSureCustomerEnrollmentActivity) getActivity()).updateProgress(1, getActivity().getString(R.string.eligibility_check), getActivity().getString(R.string.verify_your_identity));
        initView(view);
        enableButton();
        return view;
    }

    public void initMockValues() {
    }

    /**
     * With true it refreshes the prospect id on the host activity and asks FlowNavigator for the
     * next screen; with false it only logs.
     */
    private void handleCreateNewPurchaseResult(boolean isNewPurchaseCreated) {
        Logger.debug(TAG, "handleCreatePurchaseResult = " + isNewPurchaseCreated);
        if (isNewPurchaseCreated)
        {
            ((SamsungSureCustomerEnrollmentActivity) getActivity()).updateProspectId();
            FlowNavigator.getInstance().navigateNext((BaseActivity) getActivity());
        }
    }

    /**
     * Binds the views, sets up the pick lists and listeners, then prefills from GcPreferenceStore.
     * The init calls for marital status, gender and city must run before the prefill below,
     * because those methods assign etMaritalStatus, etGender and etCity.
     */
    private void initView(View view) {
        initMockValues();
        ((SamsungSureCustomerEnrollmentActivity) getActivity()).showTopProgress();
        View nameFieldView = view.findViewById(R.id.tvNameFieldView);
        mFirstNameView = view.findViewById(R.id.etFirstName);
        mLastNameView = view.findViewById(R.id.etLastName);
        etNationalId = view.findViewById(R.id.etNationalId);
        InputFilter[] lengthFilter = new InputFilter[1];
        lengthFilter[0] = new InputFilter.LengthFilter(8);
        InputFilter[] allcaps = new InputFilter[1];
        allcaps[0] = new InputFilter.AllCaps();
        // AllCaps runs first and LengthFilter second, so typed text is upper-cased and then cut to
        // 8 characters.
        etNationalId.setFilters(new InputFilter[] {
                allcaps[0],
                lengthFilter[0]
        });
        etZipCode = view.findViewById(R.id.etZipCode);
        eactvAddress = view.findViewById(R.id.eactvAddress);
        eactvCompleteAddress = view.findViewById(R.id.eactvCompleteAddress);
        LinearLayoutCompat llSpecialOffersInfo = view.findViewById(R.id.llSpecialOffersInfo);
        nameFieldView.setVisibility(View.VISIBLE);
        mFirstNameView.requestFocus();

        mPhNumberView = view.findViewById(R.id.etPhoneNumber);
        mDOBView = view.findViewById(R.id.tvDOB);
        mDOBView.setOnClickListener(this);
        initMarital(view);
        initGenderStatus(view);
        initCity(view);
        initCity(view);

        final AppCompatTextView tvLinkSamsungPrivacyPolicy = view.findViewById(R.id.tvLinkSamsungPrivacyPolicy);
        tvLinkSamsungPrivacyPolicy.setMovementMethod(LinkMovementMethod.getInstance());

        final AppCompatCheckBox checkBoxOffers = view.findViewById(R.id.cbLinkOffers);
        // Only checking the box opens the offers dialog; unchecking just clears isConsentChecked.
        checkBoxOffers.setOnCheckedChangeListener((buttonView, isChecked) -> {
            isConsentChecked = isChecked;
            if(isChecked){
                showSpecialOffersInfo();
            }
        });

        // Tapping the info row toggles the checkbox, which in turn fires the listener above.
        llSpecialOffersInfo.setOnClickListener(view1 -> checkBoxOffers.setChecked(!checkBoxOffers.isChecked()));

        final AppCompatTextView tvLinkPDPAPrivacyPolicy = view.findViewById(R.id.tvPDPAConsentPolicy);
        tvLinkPDPAPrivacyPolicy.setMovementMethod(LinkMovementMethod.getInstance());

        btnPreApprovalCheck = (AppCompatButton) view.findViewById(R.id.btnPreApprovalCheck);
        btnPreApprovalCheck.setOnClickListener(this);
        mEmailAddressView = view.findViewById(R.id.eactvEmailAddress);

        // Removes the prefix added on save. A number over ten characters starting with "212" drops
        // three, any other length over ten drops two, and ten or fewer is shown as stored. For
        // example, "212612345678" becomes "612345678".
        final String phoneNumber = GcPreferenceStore.getInstance().getMobileNumber();
        if (!TextUtils.isEmpty(phoneNumber)) {
            // Strip the stored country code prefix before showing the number
            int rightTest = phoneNumber.length();
            if((rightTest > 10) && phoneNumber.startsWith("212")){
                mPhNumberView.setText(phoneNumber.substring(3));
            }else if(rightTest > 10){
                mPhNumberView.setText(phoneNumber.substring(2));
            }else{
                mPhNumberView.setText(phoneNumber);
            }
        }

        final String email = GcPreferenceStore.getInstance().getEmail();
        if (!TextUtils.isEmpty(email)) {
            mEmailAddressView.setText(email);
        }

        // The stored date is shown only while the view is still empty, as day/month/year with no
        // zero padding. Calendar.MONTH counts from zero, hence the +1: a date with MONTH 0, day 5
        // and year 1990 shows as "5/1/1990".
        final String strSelectedDOBDate = GcPreferenceStore.getInstance().getDob();
        mFinalDob = mDOBView.getText().toString().trim();
        if (!TextUtils.isEmpty(strSelectedDOBDate) && TextUtils.isEmpty(mFinalDob)) {
            java.util.Calendar c;
            c = OfferUtils.parseDate(strSelectedDOBDate);

            if (c != null) {
                int year = c.get(java.util.Calendar.YEAR);
                int month = c.get(java.util.Calendar.MONTH);
                int day = c.get(java.util.Calendar.DAY_OF_MONTH);
                mDOBView.setText(day + "/" + (month + 1) + "/" + year);
            }
        }

        final String firstName = GcPreferenceStore.getInstance().getCustomerName();
        if (!TextUtils.isEmpty(firstName)) {
            mFirstNameView.setText(firstName);
        }

        final String lastName = GcPreferenceStore.getInstance().getCustomerLastName();
        if (!TextUtils.isEmpty(lastName)) {
            mLastNameView.setText(lastName);
        }

        final String nationalId = GcPreferenceStore.getInstance().getCommonIdentitycardNumber();
        if (!TextUtils.isEmpty(nationalId)) {
            etNationalId.setText(nationalId);
        }

        final String postalCode = GcPreferenceStore.getInstance().getPostalcode();
        if (!TextUtils.isEmpty(postalCode)) {
            etZipCode.setText(postalCode);
        }

        final String finalAddress = GcPreferenceStore.getInstance().getAddress();
        if (!TextUtils.isEmpty(finalAddress)) {
            eactvAddress.setText(finalAddress);
        }

        final String finalCompleteAddress = GcPreferenceStore.getInstance().getCustomerAddressLocation();
        if (!TextUtils.isEmpty(finalCompleteAddress)) {
            eactvCompleteAddress.setText(finalCompleteAddress);
        }

        // The stored value is an id. Its position in the id array picks the label at the same
        // position in the label array, so both arrays must be in the same order. mFinalGender
        // keeps the id so validation passes without a new selection. Marital status and city below
        // follow the same pattern.
        final String gender = GcPreferenceStore.getInstance().getGender();
        if (!TextUtils.isEmpty(gender)) {
            int genderIndex = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.gender_id_mor))).indexOf(gender);
            ArrayList<String> genderList = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.gender_mor)));
            etGender.setText(genderList.get(genderIndex));
            mFinalGender = gender;
        }

        final String maritalStatus = GcPreferenceStore.getInstance().getMaritalStatus();
        if (!TextUtils.isEmpty(maritalStatus)) {
            int maritalStatusIndex = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.marital_status_id_mor))).indexOf(maritalStatus);
            ArrayList<String> maritalStatusList = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.marital_status_mor)));
            etMaritalStatus.setText(maritalStatusList.get(maritalStatusIndex));
            mFinalMaritalStatus = maritalStatus;
        }

        final String city = GcPreferenceStore.getInstance().getCity();
        if (!TextUtils.isEmpty(city)) {
            int cityIndex = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.city_id_mor))).indexOf(city);
            ArrayList<String> cityList = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.city_name_mor)));
            etCity.setText(cityList.get(cityIndex));
            mFinalCity = city;
        }

        // Either a NORMAL or TABLET_LOAN purchase type, or a trust social status of 3 or 1, locks
        // the phone number so it cannot be changed on this screen.
        if (PurchaseType.NORMAL.name().equals(GcPreferenceStore.getInstance().getPurchaseTypeCode())
                || PurchaseType.TABLET_LOAN.name().equals(GcPreferenceStore.getInstance().getPurchaseTypeCode())) {
            disablePhoneNumberView();
        }
        if (GcPreferenceStore.getInstance().getTrustSocialStatus() == 3 || GcPreferenceStore.getInstance().getTrustSocialStatus() == 1) {
            disablePhoneNumberView();
        }
    }

    @Override
    public void onClick(View v) {
        // The confirm button runs validation. The date view opens the picker with bounds computed
        // as fixed offsets back from the calendar field's time, then becomes focusable in touch
        // mode.
        if (v.getId() == R.id.btnPreApprovalCheck) {
            attemptIdentityVerification();
        } else if (v.getId() == R.id.tvDOB) {
            showDatePickerDialog(mDOBView, calendar.getTimeInMillis() - 2461442256000L, calendar.getTimeInMillis() - 568025136000L);
            mDOBView.setFocusableInTouchMode(true);
        }
    }


    /**
     * Writes each value to GcPreferenceStore only when it is non-empty, so an empty value leaves
     * the stored one unchanged. After validation, only the complete address can be empty, since it
     * is never checked.
     */
    private void saveDetails(String finalFirstName, String finalLastName, String finalPid, String finalPhoneNumber, String finalEmail, String finalTimeStamp, String finalMaritalStatus, String finalGender, String finalCity, String finalZipCode, String finalAddress, String finalCompleteAddress) {

        if (!TextUtils.isEmpty(finalFirstName)) {
            GcPreferenceStore.getInstance().setCustomerName(finalFirstName);
        }

        if (!TextUtils.isEmpty(finalLastName)) {
            GcPreferenceStore.getInstance().setCustomerLastName(finalLastName);
        }
        if (!TextUtils.isEmpty(finalPid)) {
            GcPreferenceStore.getInstance().setCommonIdentitycardNumber(finalPid);
        }

        // Stored without an empty check; attemptIdentityVerification always passes a value that
        // starts with "212".
        GcPreferenceStore.getInstance().setMobileNumber(finalPhoneNumber);

        if (!TextUtils.isEmpty(finalEmail)) {
            GcPreferenceStore.getInstance().setEmail(finalEmail);
        }

        if (!TextUtils.isEmpty(finalTimeStamp)) {
            // The displayed date text is converted by OfferUtils.formatDob before storing;
            // initView reads it back through OfferUtils.parseDate.
            String formattedDob = OfferUtils.formatDob(finalTimeStamp);
            GcPreferenceStore.getInstance().setDob(formattedDob);
        }
        if (!TextUtils.isEmpty(finalMaritalStatus)) {
            GcPreferenceStore.getInstance().setMaritalStatus(finalMaritalStatus);
        }

        if (!TextUtils.isEmpty(finalGender)) {
            GcPreferenceStore.getInstance().setGender(finalGender);
        }

        if (!TextUtils.isEmpty(finalCity)) {
            GcPreferenceStore.getInstance().setCity(finalCity);
        }

        if (!TextUtils.isEmpty(finalZipCode)) {
            GcPreferenceStore.getInstance().setPostalcode(finalZipCode);
        }

        if (!TextUtils.isEmpty(finalAddress)) {
            GcPreferenceStore.getInstance().setAddress(finalAddress);
        }

        if (!TextUtils.isEmpty(finalCompleteAddress)) {
            GcPreferenceStore.getInstance().setCustomerAddressLocation(finalCompleteAddress);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        OfferUtils.prepareScreen(getActivity());
        ScreenTracker.trackScreen(getActivity(), "VerifyIdentitySaudiFragment");
    }

    /**
     * Shows the plain cancel item and hides the cancel-loan item. Both ids must exist in the menu
     * the activity inflates, because findItem results are used without a null check.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        menu.findItem(R.id.only_cancel_menu).setVisible(true);
        menu.findItem(R.id.cancel_loan_menu).setVisible(false);
    }

    /**
     * Any date picker already showing under the tag "datePicker" is dismissed first, so only one
     * stays open. The new one cannot be cancelled, receives the current date text under the key
     * "dob", and is shown under the same tag so the next call can find it.
     */
    public void showDatePickerDialog(AppCompatTextView dob, long min, long max) {
        Dialog dialog;

        DialogFragment prev = (DialogFragment) getActivity().getFragmentManager().findFragmentByTag("datePicker");
        if (prev != null && ((dialog = prev.getDialog()) != null) && dialog.isShowing()) {
            dialog.dismiss();
        }
        DatePickerDialogFragment d = new DatePickerDialogFragment(dob, min, max);
        d.setCancelable(false);

        Bundle arguments = new Bundle();
        arguments.putString("dob", mDOBView.getText().toString().trim());
        d.setArguments(arguments);

        d.show(getFragmentManager(), "datePicker");
    }

    @Override
    public void onStop() {
        super.onStop();
        OfferUtils.hideKeyboard(getActivity());
    }


    /**
     * Turns an edit text into a modal drop-down anchored below it. Both a click and a touch open
     * the popup; the touch listener returns false, so the event still goes on to the view's normal
     * handling.
     */
    private void setlistView(String[] list, final AppCompatEditText etListSpinner) {

        ListPopupWindow popupWindow = new ListPopupWindow(getActivity());

        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, list);
        popupWindow.setAdapter(adapter);
        popupWindow.setAnchorView(etListSpinner);
        popupWindow.setModal(true);

        etListSpinner.setOnClickListener(view -> {
            popupWindow.show();
        });
        etListSpinner.setOnTouchListener((view, motionEvent) -> {
            popupWindow.show();
            return false;
        });

        // The tapped position indexes the id array matching the field, so each label array must
        // line up with its id array. The error is then cleared and the label copied into the
        // field.
        popupWindow.setOnItemClickListener((adapterView, view, i, l) -> {
            if (etListSpinner.getId() == R.id.etMaritalStatus) {
                mFinalMaritalStatus = getResources().getStringArray(R.array.marital_status_id_mor)[i].trim();
            } else if (etListSpinner.getId() == R.id.etCity) {
                mFinalCity = getResources().getStringArray(R.array.city_id_mor)[i].trim();
            } else if (etListSpinner.getId() == R.id.etGender) {
                mFinalGender = getResources().getStringArray(R.array.gender_id_mor)[i].trim();

            }
            etListSpinner.setError(null);
            etListSpinner.setText(list[i]);
            popupWindow.dismiss();
        });

    }


    /**
     * Shows the offers dialog at the bottom of the screen with a transparent background and no
     * dimming. It cannot be cancelled, so the Got It button is the only way to close it.
     */
    private void showSpecialOffersInfo() {

        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        final LayoutInflater mInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView;

        contentView = mInflater.inflate(R.layout.special_offers_dialog_fragment, null);
        builder.setView(contentView);

        AppCompatButton btnGotIt = contentView.findViewById(R.id.btnGotIt);

        final AlertDialog specialOfferAlertDialog = builder.create();
        Window window = specialOfferAlertDialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();

        wlp.gravity = Gravity.BOTTOM;
        // Clearing FLAG_DIM_BEHIND keeps the form behind the dialog at full brightness.
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(wlp);

        specialOfferAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        specialOfferAlertDialog.setCancelable(false);
        specialOfferAlertDialog.show();

        btnGotIt.setOnClickListener(v -> {
            specialOfferAlertDialog.dismiss();
        });

    }

    private void initMarital(View view) {

        etMaritalStatus = view.findViewById(R.id.etMaritalStatus);

        String[] marital_status_list;
        marital_status_list = getResources().getStringArray(R.array.marital_status_mor);

        setlistView(marital_status_list, etMaritalStatus);
    }

    private void initGenderStatus(View view) {

        etGender = view.findViewById(R.id.etGender);
        String[] gender_status_list;
        gender_status_list = getResources().getStringArray(R.array.gender_mor);

        setlistView(gender_status_list,etGender);
    }

    /**
     * The city field is an auto-complete list of names. The id in mFinalCity is set only when a
     * suggestion is picked and is cleared when a delete key is pressed, so editing the text means
     * picking a city again.
     */
    private void initCity(View view) {
        etCity = view.findViewById(R.id.etCity);
        String[] city_list = getResources().getStringArray(R.array.city_name_mor);

        etCity.setOnKeyListener((v, keyCode, event) -> {
            // Returning false lets the key go on to the text field, so the deletion still takes
            // place.
            if (keyCode == KeyEvent.KEYCODE_BACKSLASH || keyCode == KeyEvent.KEYCODE_DEL) {
                mFinalCity = "";
            }
            return false;
        });

        ArrayAdapter city_name = new ArrayAdapter(getActivity(), android.R.layout.simple_list_item_1, city_list);
        etCity.setAdapter(city_name);
        // The id is found by looking up the field's text in the full name array rather than using
        // the position i, because i counts positions in the filtered suggestion list. For example,
        // if only one suggestion is shown, i is 0 no matter where that city sits in city_list.
        etCity.setOnItemClickListener((adapterView, view1, i, l) -> {
            mFinalCity = getResources().getStringArray(R.array.city_id_mor)[new ArrayList<String>(Arrays.asList(city_list)).indexOf(etCity.getText().toString())].trim();
        });

        etCity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 1) {
                    OfferUtils.hideKeyboard(getActivity());
                }
            }
        });
    }
}
