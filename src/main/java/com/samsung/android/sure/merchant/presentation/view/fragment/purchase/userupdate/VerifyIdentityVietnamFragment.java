/*
 * Drives a customer identity screen: it prefills the form from the shared preference store, sends
 * and checks a phone OTP through the trusting-social view model, and captures a home address
 * through Places autocomplete or a place-picker activity followed by a reverse-geocoding service.
 * A consent panel then replaces the form, and its Next button creates the purchase through the
 * purchase view model. Both view models report through observed state whose status drives the
 * progress indicator, the resend timer and which panel is shown. A numeric trust-social status in
 * the preference store records OTP progress (1 sent, 2 send failed, 3 verified, 4 verify failed)
 * and steers later steps. The expected order is Get OTP, fill the form, pre-approval check,
 * consent, agree.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.userupdate;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.ResultReceiver;
import android.os.SystemClock;
import android.text.Editable;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.ListPopupWindow;

import com.google.android.gms.common.util.DeviceProperties;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.domain.model.purchase.Address;
import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseType;
import com.samsung.android.sure.merchant.presentation.service.FetchAddressIntentService;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;
import com.samsung.android.sure.merchant.presentation.view.activity.PlacePickerActivity;
import com.samsung.android.sure.merchant.presentation.view.activity.SamsungSureCustomerEnrollmentActivity;
import com.samsung.android.sure.merchant.presentation.view.customviews.EmailAutoCompleteTextView;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import unnamed.BaseFragment;
import unnamed.BuildFlags;
import unnamed.DatePickerDialogFragment;
import unnamed.DrawableTintHelper;
import unnamed.ErrorInfo;
import unnamed.FlowNavigator;
import unnamed.GcPreferenceStore;
import unnamed.IdCardType;
import unnamed.KycStep;
import unnamed.Logger;
import unnamed.NachDocumentManager;
import unnamed.OfferUtils;
import unnamed.PurchaseViewModel;
import unnamed.ScreenTracker;
import unnamed.TrustingSocialViewModel;
import unnamed.ViewModelFactory2;
import unnamed.AppContextHolder;

public class VerifyIdentityVietnamFragment extends BaseFragment implements View.OnClickListener, View.OnTouchListener,
        AdapterView.OnItemClickListener {

    /**
     * Next button of the consent panel; showConsent enables it only while the terms checkbox is
     * ticked and wires its click to handleAgree.
     */
    Button btnNext;
    TextView samsConsent, dmiConsent, addressFlagContent, partnerHeading;
    CheckBox cbAgreeSamsungOffers, cbAgreeTermsAndConditions;
    /**
     * Partner logos on the consent panel; showConsent shows the one matching the partner code and
     * hides the others it lists for that code, while an unlisted code leaves every logo as it was.
     */
    ImageView imgKredivo, partnerIconDmi, partnerIconTvs, partnerIconGsft, partnerIconChola, partnerIconKBJ,
            partnerIconVietnam;
    /**
     * Get OTP button; it is made INVISIBLE while the resend timer runs and becomes visible again
     * when the timer finishes.
     */
    Button mIdentityOTP;
    /**
     * Throttle gap in milliseconds that handleAgree uses when the purchase is not yet at the
     * user-info-updated step and no request is recorded as done; the remaining wait is reported in
     * an error dialog.
     */
    private static final long MIN_CLICK_INTERVAL_SERVER_TIMEOUT = 160000;
    /**
     * Throttle gap in milliseconds that handleAgree uses in every other case; the remaining wait
     * is reported in a toast.
     */
    private static final long MIN_CLICK_INTERVAL = 10000;
    private final static String TAG = "VerifyIdentityThailandFragment";
    private PurchaseViewModel mVerifyIdentityViewModel;
    private TrustingSocialViewModel mTrustingSocialViewModel;
    /**
     * Counts purchase errors that isServerError matches against code 400706; once it reaches
     * three, handleAgree marks the purchase request as a third attempt.
     */
    private int mAnotherCLIDMismatchCount = 0;
    /**
     * Snapshot of the form taken by attemptIdentityVerification and partly by
     * updatePurchaseSubCredit. handleAgree sends these values, not the live field text, so the
     * form must pass validation before consent is agreed. After mapping, the gender holds "male"
     * or "female" rather than the shown label.
     */
    private String mFinalDob, mFinalEmailAddress, mFinalGender, mFinalPhoneNumber, mFinalFirstName, mFinalLastName,
            mFinalVietnamIdCardValue,
            mPlaceOfBirth;
    /**
     * Set to the Vietnam ID card type only in attemptIdentityVerification; handleAgree calls
     * getTypeName on it, so it stays null until that validation has run.
     */
    private IdCardType mFinalIdentityTypeEnum;
    /**
     * Captured once when the fragment is constructed, so the date picker's upper bound is measured
     * from that moment, not from the click.
     */
    final Calendar calendar = Calendar.getInstance();

    /**
     * Tracks whichever policy checkbox currently applies: the form's privacy checkbox feeds it,
     * and so does the consent panel's terms checkbox. showConsent resets it to false and then
     * reloads it from the terms checkbox.
     */
    private boolean isSamsungPolicyAccepted = false;
    private RelativeLayout rlMainContainer, rlConsentContainer, rlProspectId;
    /**
     * Becomes true when the OTP send succeeds or when the OTP field holds at least four
     * characters, and false on a send error; together with the policy flag it gates the
     * pre-approval button.
     */
    private boolean isGetOTPCalled = false;
    /**
     * Gender labels loaded from resources; index 0 is mapped to "male" and any other entry to
     * "female".
     */
    private String[] list;
    /**
     * Set only by a place-picker result or a reverse-geocode result. attemptIdentityVerification
     * refuses to continue while it is null, and then rewrites it as the residence text and
     * location details joined by '#'.
     */
    private String customerAddress, customerCity, customerState;

    /**
     * Postal code parsed from the picker or geocoder extras; it stays 0 until one of them succeeds
     * and is sent as the address pin.
     */
    private int customerPinCode;
    /**
     * Gender popup anchored on the gender field; onTouch opens it and onItemClick writes the
     * chosen label back.
     */
    private ListPopupWindow lpw;
    private LinearLayoutCompat llTimeCounter, llPoweredByLogo;

    private AppCompatEditText mFirstNameView;
    private AppCompatEditText etIDCardNo;
    private AppCompatEditText etPlaceOfBirth;

    private AppCompatEditText mPhNumberView, mOtpNumberView, mGenderView,
            mLastNameView;

    private AppCompatTextView mDOBView;


    private AppCompatButton btnPreApprovalCheck;
    private ProgressBar progress_bar;
    private EmailAutoCompleteTextView mEmailAddressView;

    /**
     * Trimmed text of the residence and location-detail fields, refreshed on each validation and
     * then persisted by saveDetails.
     */
    private String residenceAddress, manualLocation;
    private EditText etResidenceAddress, etLocationDetails;

    private AppCompatImageView ivPartnerType;
    private TextView tvProspectId;
    /**
     * Guards the residence text watcher. While it is true, text changes do not launch autocomplete
     * again, so the address written back after a place result does not reopen the search.
     */
    private boolean isAddressFetchedFromPlaces = false;
    /**
     * Boxed so that null can mean that no coordinates were chosen; the picker path stores -1 when
     * its extras are absent.
     */
    private Double mCurrentAddressLat = null;
    private Double mCurrentAddressLng = null;
    /**
     * Created in onCreateView and handed to the geocoding service in startIntentService, so it
     * must exist before any autocomplete result arrives.
     */
    private AddressResultReceiver resultReceiver;
    /**
     * Request code that onActivityResult uses to tell autocomplete results apart from place-picker
     * results, which use 1201.
     */
    private final static int AUTOCOMPLETE_REQUEST_CODE = 23487;
    /**
     * OTP resend timer; startOTPTimer creates it, and enableGetOTP(true) cancels it.
     */
    private CountDownTimer mCountDownTimer;
    private AppCompatTextView tvTimerCount;

    public VerifyIdentityVietnamFragment() {

    }

    /**
     * Validates the whole form for the pre-approval button and snapshots the fields into the
     * mFinal members. Every failing check sets its own error and overwrites focusView, so focus
     * lands on the last failing field in check order, not on the topmost one. When everything
     * passes, it requires a chosen address and then either opens consent or verifies the OTP
     * first.
     */
    private void attemptIdentityVerification() {
        // Reset errors.
        mPhNumberView.setError(null);
        mDOBView.setError(null);
        mGenderView.setError(null);
        mEmailAddressView.setError(null);
        mOtpNumberView.setError(null);
        etIDCardNo.setError(null);
        View focusView = null;
        boolean cancel = false;

        // get params passed by the user.
        mFinalFirstName = mFirstNameView.getText().toString().trim();
        mFinalLastName = mLastNameView.getText().toString().trim();
        mFinalVietnamIdCardValue = etIDCardNo.getText().toString().trim();
        mFinalPhoneNumber = mPhNumberView.getText().toString().trim();
        mFinalDob = mDOBView.getText().toString().trim();
        mFinalGender = mGenderView.getText().toString().trim();
        mFinalEmailAddress = mEmailAddressView.getText().toString().trim();
        mPlaceOfBirth = etPlaceOfBirth.getText().toString().trim();
        mFinalIdentityTypeEnum = IdCardType.VIETNAM_ID_CARD;
        residenceAddress = etResidenceAddress.getText().toString().trim();
        manualLocation = etLocationDetails.getText().toString().trim();

        // The untrimmed OTP is stored before any check runs, so it is kept even when the rest of
        // the form is invalid.
        String otpNumber = mOtpNumberView.getText().toString();
        if (!TextUtils.isEmpty(otpNumber)) {
            GcPreferenceStore.getInstance().setOtpVN(otpNumber);
        }
        // Only the partner code tested here skips the OTP requirement; initView also hides the OTP
        // section for that partner.
        if (!"TVS".equals(NachDocumentManager.getInstance().getNbfcCode())) {
            if (TextUtils.isEmpty(otpNumber)) {
                mOtpNumberView.setError(getString(R.string.error_otp_field_required));
                focusView = mOtpNumberView;
                cancel = true;
            }
        }
        // Check for a valid date.
        if (TextUtils.isEmpty(mFinalDob)) {
            mDOBView.setError(getString(R.string.error_field_required));
            focusView = mDOBView;
            cancel = true;
        } else if ("TVS".equals(NachDocumentManager.getInstance().getNbfcCode())){
            if(OfferUtils.calculateAge(mFinalDob)<21||OfferUtils.calculateAge(mFinalDob)>60) {
                mDOBView.setError(getString(R.string.tvs_age_error));
                focusView = mDOBView;
                cancel = true;
            }
        } else {
            if(OfferUtils.calculateAge(mFinalDob)<18||OfferUtils.calculateAge(mFinalDob)>60){
                mDOBView.setError(getString(R.string.vietnam_age_error));
                focusView = mDOBView;
                cancel = true;
            }

        }

        // Check for a valid gender
        if (TextUtils.isEmpty(mFinalGender)) {
            mGenderView.setError(getString(R.string.error_field_required));
            focusView = mGenderView;
            cancel = true;
        } else {
            // Maps the shown label back to the stored value: the first label becomes "male", and
            // any other non-empty text becomes "female".
            if (mFinalGender.equals(list[0])) {
                mFinalGender = "male";
            } else {
                mFinalGender = "female";
            }
        }

        // Check for a valid email address.
        if (TextUtils.isEmpty(mFinalEmailAddress)) {
            mEmailAddressView.setError(getString(R.string.error_field_required));
            focusView = mEmailAddressView;
            cancel = true;
        } else if (!OfferUtils.isValidEmail(mFinalEmailAddress)) {
            mEmailAddressView.setError(getString(R.string.not_valid_email));
            focusView = mEmailAddressView;
            cancel = true;
        }

        // Check for a valid phone number.
        if (TextUtils.isEmpty(mFinalPhoneNumber)) {
            mPhNumberView.setError(getString(R.string.error_field_required));
            focusView = mPhNumberView;
            cancel = true;
        } else if (!BuildFlags.isVietnam && mFinalPhoneNumber != null && mFinalPhoneNumber.length() < 10) {
            mPhNumberView.setError(getString(R.string.mobile_number_digit_not_match));
            focusView = mPhNumberView;
            cancel = true;
        } else if (mFinalPhoneNumber != null && mFinalPhoneNumber.length() < 9) {
            mPhNumberView.setError(getString(R.string.mobile_number_digit_not_match_indonesia_min));
            focusView = mPhNumberView;
            cancel = true;
        } else if (mFinalPhoneNumber != null && mFinalPhoneNumber.length() > 13) {
            mPhNumberView.setError(getString(R.string.mobile_number_digit_not_match_indonesia_max));
            focusView = mPhNumberView;
            cancel = true;
        } else if (mFinalPhoneNumber != null && !BuildFlags.isVietnam && !OfferUtils.isValidPhoneNumber(mFinalPhoneNumber)) {
            mPhNumberView.setError(getString(R.string.mobile_number_not_valid));
            focusView = mPhNumberView;
            cancel = true;
        }

        // Check for a valid last name.
        if (TextUtils.isEmpty(mFinalLastName)) {
            mLastNameView.setError(getString(R.string.error_field_required));
            focusView = mLastNameView;
            cancel = true;
        }
        // Check for ID Card number
        if (TextUtils.isEmpty(mFinalVietnamIdCardValue)) {
            etIDCardNo.setError(getString(R.string.error_field_required));
            focusView = etIDCardNo;
            cancel = true;
        }
        // This check runs even after the empty check, so an empty ID ends up with this message
        // instead; only values of 9 or 12 characters pass.
        if (mFinalVietnamIdCardValue.length() != 9 && mFinalVietnamIdCardValue.length() != 12) {
            etIDCardNo.setError(getString(R.string.error_enter_valid_vietnam_id_card_number));
            focusView = etIDCardNo;
            cancel = true;
        }

        //Check for place of birth
        if (TextUtils.isEmpty(mPlaceOfBirth)) {
            etPlaceOfBirth.setError(getString(R.string.error_field_required));
            focusView = etPlaceOfBirth;
            cancel = true;
        }

        // Check for a valid first name.
        if (TextUtils.isEmpty(mFinalFirstName)) {
            mFirstNameView.setError(getString(R.string.error_field_required));
            focusView = mFirstNameView;
            cancel = true;
        }

        if (TextUtils.isEmpty(residenceAddress)) {
            etResidenceAddress.setError(getString(R.string.error_field_required));
            focusView = etResidenceAddress;
            cancel = true;
        }

        if (TextUtils.isEmpty(manualLocation)) {
            etLocationDetails.setError(getString(R.string.error_field_required));
            focusView = etLocationDetails;
            cancel = true;
        }

        // The fixed two-digit prefix is added before saving, which is why initView strips two
        // characters when it reloads the number.
        String fullPhoneNumber = "84" + mFinalPhoneNumber;
        // Saves even when validation failed, so whatever was typed is prefilled next time;
        // saveDetails skips empty values.
        saveDetails(mFinalFirstName, mFinalLastName, mFinalVietnamIdCardValue, fullPhoneNumber,
                mFinalDob, mFinalGender, mPlaceOfBirth, "idCardVN", mFinalEmailAddress, false, otpNumber, residenceAddress, manualLocation);
        if (cancel) {
            // There was some kind of error.
            focusView.requestFocus();
        } else {
            // Only a picker or geocoder result sets customerAddress, so typed residence text alone
            // does not satisfy this check.
            if (customerAddress == null) {
                etResidenceAddress.setError(getString(R.string.text_address_not_selected_alert));
                etResidenceAddress.requestFocus();
                return;
            } else {
                // The stored address is replaced by the residence text and location details joined
                // with '#'; for example, '12 Main St' and 'Block B' give '12 Main St#Block B'.
                if (customerAddress.contains("#")) {
                    String[] addressArray = customerAddress.split("#");
                    customerAddress = addressArray[0];
                }
                String value = etResidenceAddress.getText().toString();
                String value1 = etLocationDetails.getText().toString();
                customerAddress = value + "#" + value1;
            }

            // With the Vietnam flag or the special partner, consent opens at once. Otherwise,
            // status 3 (OTP already verified) opens it, and any other status verifies the OTP
            // first; the OTP observer then opens consent on success.
            if (BuildFlags.isVietnam || "TVS".equals(NachDocumentManager.getInstance().getNbfcCode())) {
                showConsent();
            } else {
                if (GcPreferenceStore.getInstance().getTrustSocialStatus() != 3) {
                    updatePurchaseSubCreditVerification();
                    return;
                } else {
                    showConsent();
                }
            }

        }
    }

    /**
     * Locks the phone number once an OTP has been sent or verified, or for purchase types that
     * keep the stored number; the background and text get the same fixed tint.
     */
    private void disablePhoneNumberView() {
        mPhNumberView.setEnabled(false);
        Drawable wrappedDrawable = DrawableTintHelper.wrap(mPhNumberView.getBackground());
        DrawableTintHelper.setTint(wrappedDrawable, Color.parseColor("#b9b9b9"));
        mPhNumberView.setBackground(wrappedDrawable);
        mPhNumberView.setTextColor(Color.parseColor("#b9b9b9"));
    }

    /**
     * Keeps the OTP field locked until an OTP is requested; unlike the phone view, the text colour
     * is left unchanged.
     */
    private void disableOTPView() {
        mOtpNumberView.setEnabled(false);
        Drawable wrappedDrawable = DrawableTintHelper.wrap(mOtpNumberView.getBackground());
        DrawableTintHelper.setTint(wrappedDrawable, Color.parseColor("#b9b9b9"));
        mOtpNumberView.setBackground(wrappedDrawable);
    }

    /**
     * Unlocks the OTP field with a highlight tint; it is called when Get OTP is pressed and again
     * when the send succeeds.
     */
    private void enableOTPView() {
        mOtpNumberView.setEnabled(true);
        Drawable wrappedDrawable = DrawableTintHelper.wrap(mOtpNumberView.getBackground());
        DrawableTintHelper.setTint(wrappedDrawable, Color.parseColor("#0074D4"));
        mOtpNumberView.setBackground(wrappedDrawable);
    }

    public static VerifyIdentityVietnamFragment getNewInstance() {
        Logger.debug(TAG, ": getNewInstance :");
        return new VerifyIdentityVietnamFragment();
    }

    /**
     * Builds the address from the values filled in by the picker or geocoder and starts the
     * purchase. The DOB is reformatted with OfferUtils.formatDob before it is sent. The
     * coordinates may be null when no place was chosen, the pin is 0 until one is parsed, and the
     * address tag follows the Vietnam build flag.
     */
    private void createNewOrUpdatePurchase(String firstName, String lastName,
                                           String identityNumber, String mobileNumber,
                                           String dob, String gender,
                                           String identityType, String email, boolean thirdAttempt) {
        dob = OfferUtils.formatDob(dob);

        final Address address = Address.builder()
                .tag(BuildFlags.isVietnam ? Address.TagEnum.ID_CARD_VN : Address.TagEnum.NIK_INDONESIA)
                .streetAddress(customerAddress)
                .landmark("unknown")
                .city(customerCity)
                .state(customerState)
                .geoLat(mCurrentAddressLat)
                .geoLon(mCurrentAddressLng)
                .country("Vietnam")
                .pin(customerPinCode)
                .build();

        // The place of birth comes from the field snapshot rather than from a parameter, so
        // attemptIdentityVerification must have run first.
        mVerifyIdentityViewModel.startPurchaseWithAddress(firstName, lastName,
                identityNumber, mobileNumber, dob, gender,
                identityType, email,
                mPlaceOfBirth, thirdAttempt, false, address);
    }

    /**
     * The pre-approval button is usable only when the policy checkbox is ticked and an OTP has
     * been sent or typed; otherwise it is dimmed to 0.2 alpha and disabled.
     */
    private void enableButton() {
        boolean enable = isSamsungPolicyAccepted && isGetOTPCalled;
        btnPreApprovalCheck.setClickable(enable);
        btnPreApprovalCheck.setAlpha(enable ? 1.0f : 0.2f);
        btnPreApprovalCheck.setEnabled(enable);
    }

    /**
     * Toggles the consent Next button, using the same dimming as the pre-approval button.
     */
    private void enableConsentNext(boolean enable) {
        btnNext.setClickable(enable);
        btnNext.setAlpha(enable ? 1.0f : 0.2f);
        btnNext.setEnabled(enable);
    }


    /**
     * Only the success case acts: it refreshes the prospect ID in the host activity and hands
     * control to the flow navigator, while a false result does nothing.
     */
    private void handleCreateNewPurchaseResult(boolean result) {
        Logger.debug(TAG, "handleCreatePurchaseResult = " + result);
        if (result) {
            ((SamsungSureCustomerEnrollmentActivity) getActivity()).updateProspectId();
            FlowNavigator.getInstance().proceedToNextStep((BaseActivity) getActivity());
        }
    }

    /**
     * Attaches one observer to each view-model state, bound to this fragment's lifecycle. The
     * hasActiveObservers check stops a second observer from being added when the view is rebuilt
     * while an earlier one is still active. Without the purchase view model it returns early, so
     * the OTP observers are not attached either.
     */
    private void initData() {
        if (mVerifyIdentityViewModel == null) {
            Logger.error(TAG, ": initData:failed");
            return;
        }

        if (!mVerifyIdentityViewModel.getPurchaseState().hasActiveObservers()) {
            mVerifyIdentityViewModel.getPurchaseState().observe(this, uw -> {
                if (uw != null) {
                    Logger.debug(TAG, "status = " + uw.getStatus());
                    switch (uw.getStatus()) {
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
                            // Only errors matching this code raise the mismatch count that later
                            // marks the third attempt.
                            if(isServerError(uw.getError(), 400706)){
                                mAnotherCLIDMismatchCount++;
                            }

                            showProgress(false);
                            showError(uw.getError(), false);
                            break;
                        default:
                            break;
                    }
                }
            });
        }
        if (mTrustingSocialViewModel != null) {
            if (!mTrustingSocialViewModel.getVerificationState().hasActiveObservers()) {
                mTrustingSocialViewModel.getVerificationState().observe(this, uw -> {
                    Logger.debug(TAG, ": getPurchaseUIObservable:");
                    if (uw != null) {
                        Logger.debug(TAG, ": getPurchaseUIObservable: status = " + uw.getStatus());
                        switch (uw.getStatus()) {
                            case IDLE:
                                showProgress(false);
                                break;
                            case IN_PROGRESS:
                                showProgress(true);
                                break;
                            // OTP send succeeded: the OTP field is unlocked, the 120-second resend
                            // timer starts, status 1 is recorded and the phone number is locked so
                            // the number that received the code cannot change.
                            case SUCCESS:
                                showProgress(false);
                                showToastMessage(getResources().getString(R.string.otp_send_to_mobile) + " " + mPhNumberView.getText().toString());
                                isGetOTPCalled = true;
                                enableGetOTP(false);
                                llTimeCounter.setVisibility(View.VISIBLE);
                                startOTPTimer();
                                enableButton();
                                GcPreferenceStore.getInstance().setTrustSocialStatus(1);
                                disablePhoneNumberView();
                                break;
                            // Send failed: status 2 is recorded and the gate flag is cleared, so
                            // enableButton turns the pre-approval button off.
                            case ERROR:
                                isGetOTPCalled = false;
                                showProgress(false);
                                GcPreferenceStore.getInstance().setTrustSocialStatus(2);
                                showError(uw.getError(), false);
                                enableButton();
                                break;
                            default:
                                break;
                        }

                    }
                });
            }
            if (!mTrustingSocialViewModel.getOtpState().hasActiveObservers()) {
                mTrustingSocialViewModel.getOtpState().observe(this, uw -> {
                    Logger.debug(TAG, ": getPurchaseUIObservable:");
                    if (uw != null) {
                        Logger.debug(TAG, ": getPurchaseUIObservable: status = " + uw.getStatus());
                        switch (uw.getStatus()) {
                            case IDLE:
                                showProgress(false);
                                break;
                            case IN_PROGRESS:
                                showProgress(true);
                                break;
                            // OTP verified: status 3 is recorded, which also lets
                            // attemptIdentityVerification skip verification later, and the consent
                            // panel opens.
                            case SUCCESS:
                                disablePhoneNumberView();
                                GcPreferenceStore.getInstance().setTrustSocialStatus(3);
                                showConsent();
                                showProgress(false);
                                break;
                            // Verification failed: status 4 is recorded and the form stays
                            // visible, so the user can re-enter the OTP and retry.
                            case ERROR:
                                GcPreferenceStore.getInstance().setTrustSocialStatus(4);
                                showProgress(false);
                                showError(uw.getError(), false);
                                break;
                            default:
                                break;
                        }

                    }
                });
            }
        }
    }


    /**
     * Sets up the residence field so that typing searches for a place, and makes the location icon
     * open the place picker through onClick.
     */
    private void initHomeAddressViews(View view) {
        etResidenceAddress = view.findViewById(R.id.etResidenceAddress);
        etResidenceAddress.setClickable(true);

        etResidenceAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable ediTable) {
                // More than three characters without a fetched place opens full-screen
                // autocomplete with the typed text; for example, typing a fourth character opens
                // it. startAutocompleteActivity sets the guard, so the next keystroke does not
                // open it again.
                if (ediTable.toString().length() > 3 && !isAddressFetchedFromPlaces) {
                    startAutocompleteActivity(ediTable.toString());
                } else if (ediTable.toString().length() == 3 && !isAddressFetchedFromPlaces) {
                    isAddressFetchedFromPlaces = false;
                } else if (ediTable.toString().length() < 3) {
                    isAddressFetchedFromPlaces = false;
                }
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                          int arg3) {
            }

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {
            }
        });


        ImageView locationSelector = view.findViewById(R.id.currentlandmarkselector);
        locationSelector.setOnClickListener(this);

    }

    /**
     * Binds the views, builds the gender popup, wires the checkboxes and the OTP watcher, and
     * prefills fields from the preference store. onCreateView runs it before resetData and
     * initData because the observers update these views.
     */
    private void initView(View view) {
        initMockValues();
        ((SamsungSureCustomerEnrollmentActivity) getActivity()).showTopProgress();
        View aadhaarFieldView = view.findViewById(R.id.tvNameFieldView);
        mFirstNameView = view.findViewById(R.id.etFirstName);

        AppCompatTextView kredivoPrivacyTv = view.findViewById(R.id.tvAgreeWhatsappOptIn);
        kredivoTextView(kredivoPrivacyTv);

        etPlaceOfBirth = view.findViewById(R.id.etPlaceOfBirth);

        mLastNameView = view.findViewById(R.id.etLastName);
        etIDCardNo = view.findViewById(R.id.etIDCardNo);
        etLocationDetails = view.findViewById(R.id.etLocationDetails);
        progress_bar = view.findViewById(R.id.progress_bar);
        tvTimerCount = view.findViewById(R.id.tvTimerCount);
        llTimeCounter = view.findViewById(R.id.llTimeCounter);
        rlMainContainer = view.findViewById(R.id.rlMainContainer);
        rlConsentContainer = view.findViewById(R.id.rlConsentContainer);
        partnerIconDmi = view.findViewById(R.id.partner_icon_dmi);
        partnerIconTvs = view.findViewById(R.id.partner_icon_tvs);
        partnerIconGsft = view.findViewById(R.id.partner_icon_gsft);
        partnerIconChola = view.findViewById(R.id.partner_icon_chola);
        imgKredivo = view.findViewById(R.id.partner_icon_kredivo);
        partnerIconKBJ = view.findViewById(R.id.partner_icon_kbj);
        partnerIconVietnam = view.findViewById(R.id.partner_icon_vietnam);
        samsConsent = view.findViewById(R.id.sams_consent);
        addressFlagContent = view.findViewById(R.id.address_flag_content);
        cbAgreeTermsAndConditions = view.findViewById(R.id.cbAgreeTermsAndConditions);
        cbAgreeSamsungOffers = view.findViewById(R.id.cbAgreeSamsungOffers);
        dmiConsent = view.findViewById(R.id.dmi_consent);
        partnerHeading = view.findViewById(R.id.partner_name_heading);
        // The offers checkbox is hidden, yet isConsentVisible still reads its state.
        cbAgreeSamsungOffers.setVisibility(View.GONE);
        btnNext = view.findViewById(R.id.btnNext);

        aadhaarFieldView.setVisibility(View.VISIBLE);
        mFirstNameView.requestFocus();

        // For the gender
        mGenderView = view.findViewById(R.id.etGender);
        // The gender field opens the popup on touch instead of taking typed input.
        mGenderView.setOnTouchListener(this);
        list = getResources().getStringArray(R.array.array_name);

        lpw = new ListPopupWindow(getActivity());
        lpw.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, list));
        lpw.setAnchorView(mGenderView);
        // A modal popup takes the outside touches, and onItemClick dismisses it once a label is
        // picked.
        lpw.setModal(true);
        lpw.setOnItemClickListener(this);

        // For the mobile number
        mPhNumberView = view.findViewById(R.id.etPhoneNumber);

        // For Date of Birth
        mDOBView = view.findViewById(R.id.tvDOB);
        mDOBView.setOnClickListener(this);

        // For OTP
        View llOTPVeriView = view.findViewById(R.id.llOTPVerificationView);
        mIdentityOTP = view.findViewById(R.id.btnGetOTP);
        mIdentityOTP.setOnClickListener(this);
        mOtpNumberView = view.findViewById(R.id.etEnterOTP);

        rlMainContainer.setVisibility(View.VISIBLE);
        rlConsentContainer.setVisibility(View.GONE);

        llPoweredByLogo = view.findViewById(R.id.llPoweredByLogo);
        rlProspectId = view.findViewById(R.id.rlProspectId);
        tvProspectId = view.findViewById(R.id.tvProspectId);
        ivPartnerType = view.findViewById(R.id.ivPartnerType);
        // Tablets hide the powered-by logo row.
        if (DeviceProperties.isTablet(getContext())) {
            llPoweredByLogo.setVisibility(View.GONE);
        }

        setProspectId();
        ivPartnerType.setImageResource(NachDocumentManager.getInstance().getBankLogoResId());

        // Four or more characters count as an entered OTP. This listener does not call
        // enableButton itself, so the button changes on the next checkbox change or observer
        // update.
        mOtpNumberView.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable ediTable) {
                isGetOTPCalled = ediTable.length() >= 4;
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            }

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            }
        });
        // The OTP field stays locked until Get OTP is pressed.
        disableOTPView();
        // The special partner needs no OTP, so the whole OTP section is hidden for it.
        if("TVS".equals(NachDocumentManager.getInstance().getNbfcCode())) {
            llOTPVeriView.setVisibility(View.GONE);
        }

        // Terms and policy check box
        AppCompatTextView tvSamsungPrivacyPolicyText = view.findViewById(R.id.tvLinkSamsungPrivacyPolicy);
        tvSamsungPrivacyPolicyText.setMovementMethod(LinkMovementMethod.getInstance());

        AppCompatCheckBox cbSamsungPrivacy = view.findViewById(R.id.cbLinkSamsungPrivacyPolicy);
        // Ticking the privacy checkbox re-evaluates the pre-approval button together with the OTP
        // flag.
        cbSamsungPrivacy.setOnCheckedChangeListener((buttonView, isChecked) -> {
            isSamsungPolicyAccepted = isChecked;
            enableButton();
        });

        // The opt-in checkbox only re-evaluates the pre-approval button.
        AppCompatCheckBox cbAgreeWhatsappOptin = view.findViewById(R.id.cbAgreeWhatsappOptIn);
        cbAgreeWhatsappOptin.setOnCheckedChangeListener((buttonView, isChecked) -> {
            enableButton();
        });

        btnPreApprovalCheck = view.findViewById(R.id.btnPreApprovalCheck);
        btnPreApprovalCheck.setOnClickListener(this);

        // For the email address
        mEmailAddressView = view.findViewById(R.id.eactvEmailAddress);

        String[] purchaseTypeArray = "TVS".equals(NachDocumentManager.getInstance().getNbfcCode())
                ? getResources().getStringArray(R.array.ss_idcard_types)
                : getResources().getStringArray(R.array.dmi_supported_idcard_types);
        String[] tabletEmiTypeArray = getResources().getStringArray(R.array.ss_idcard_types_tabemi);

        ListPopupWindow lpIdcardType = new ListPopupWindow(getActivity());
        lpIdcardType.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1,
                NachDocumentManager.getInstance().getPurchaseType() == PurchaseType.TABLET_LOAN
                        ? tabletEmiTypeArray : purchaseTypeArray));
        lpIdcardType.setModal(true);

        // Stored numbers carry the two-digit prefix added on save, so values longer than expected
        // lose their first two characters. With the Vietnam flag, '84912345678' (11 characters,
        // over 9) becomes '912345678'; without it, the limit is 10 characters.
        String mobileNo = GcPreferenceStore.getInstance().getMobileNumber();
        if (!TextUtils.isEmpty(mobileNo)) {
            if (BuildFlags.isVietnam && mobileNo.length() > 9) {
                mobileNo = mobileNo.substring(2);
                mPhNumberView.setText(mobileNo);
            } else if (mobileNo.length() > 10) {
                mobileNo = mobileNo.substring(2);
                mPhNumberView.setText(mobileNo);
            } else {
                mPhNumberView.setText(mobileNo);
            }

        }

        String email = GcPreferenceStore.getInstance().getEmail();
        if (!TextUtils.isEmpty(email)) {
            mEmailAddressView.setText(email);
        }

        String placeOfBirth = GcPreferenceStore.getInstance().getPlaceOfBirth();
        if (!TextUtils.isEmpty(placeOfBirth)) {
            etPlaceOfBirth.setText(placeOfBirth);
        }

        // A stored "male" shows the first label, and any other stored value shows the second.
        String gender = GcPreferenceStore.getInstance().getGender();
        if (!TextUtils.isEmpty(gender)) {
            String value = list[1];
            if (gender.equals("male")) {
                value = list[0];
            }
            mGenderView.setText(value);
        }

        // The DOB is filled in only while the DOB view is still empty. Calendar months are
        // zero-based, so 5 March 1990 is shown as '5/3/1990'.
        String dob = GcPreferenceStore.getInstance().getDob();
        mFinalDob = mDOBView.getText().toString().trim();
        if (!TextUtils.isEmpty(dob) && TextUtils.isEmpty(mFinalDob)) {
            final Calendar calendar = OfferUtils.parseDob(dob);
            if (calendar != null) {
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                mDOBView.setText(day + "/" + (month + 1) + "/" + year);
            }
        }

        String firstName = GcPreferenceStore.getInstance().getCustomerName();
        if (!TextUtils.isEmpty(firstName)) {
            mFirstNameView.setText(firstName);
        }

        String lastName = GcPreferenceStore.getInstance().getCustomerLastName();
        if (!TextUtils.isEmpty(lastName)) {
            mLastNameView.setText(lastName);
        }

        String vietnamIdCardValue = GcPreferenceStore.getInstance().getCommonIdentitycardNumber();
        if (!TextUtils.isEmpty(vietnamIdCardValue)) {
            etIDCardNo.setText(vietnamIdCardValue);
        }

        // For these two purchase types the stored phone number is kept and cannot be edited.
        if (PurchaseType.NORMAL.name().equals(GcPreferenceStore.getInstance().getPurchaseTypeCode()) ||
                PurchaseType.TABLET_LOAN.name().equals(GcPreferenceStore.getInstance().getPurchaseTypeCode())
        ) {
            disablePhoneNumberView();
        }

        // Status 1 (OTP sent) or 3 (OTP verified) means the number is already tied to an OTP, so
        // it stays locked after the view is rebuilt.
        if (GcPreferenceStore.getInstance().getTrustSocialStatus() == 3 ||
                GcPreferenceStore.getInstance().getTrustSocialStatus() == 1) {
            disablePhoneNumberView();
        }


    }

    /**
     * Initialises Places once per process with the key from NachDocumentManager; an empty key only
     * shows a toast and skips initialisation.
     */
    private void initializePlaceClient() {
        String apiKey = NachDocumentManager.getGoogleApiKey();
        if (apiKey.equals("")) {
            Toast.makeText(getActivity(), getString(R.string.error_api_key), Toast.LENGTH_LONG).show();
            return;
        }

        // Initialize the SDK
        if (!Places.isInitialized()) {
            Places.initializeWithNewPlacesApiEnabled(AppContextHolder.getAppContext(), apiKey);
        }
    }

    /**
     * Builds the partner privacy text in Vietnamese when the default locale is exactly vi_VN, and
     * in English otherwise. A fixed-length tail of the text is made clickable so that it opens the
     * privacy page in a browser.
     */
    private void kredivoTextView(TextView view) {

        SpannableStringBuilder spannableText;
        if (Locale.getDefault().equals(new Locale("vi", "VN"))) {
            spannableText = new
                    SpannableStringBuilder("Chính sách riêng tư và bảo mật thông tin của Kredivo và TPBANK");
            ClickableSpan privacyPolicy = new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    openBrowser("https://www.kredivo.com/vn/privacy");
                }
            };
            // The span starts a fixed number of characters before the end, so the count must stay
            // within the text length, or setSpan throws when the text changes.
            spannableText.setSpan(privacyPolicy, spannableText.length() - 62, spannableText.length(), 0);

        } else {
            spannableText = new
                    SpannableStringBuilder("Kredivo and TPBANK's Privacy and Information Security Policy");
            ClickableSpan privacyPolicy = new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    openBrowser("https://www.kredivo.com/vn/privacy");
                }
            };
            spannableText.setSpan(privacyPolicy, spannableText.length() - 60, spannableText.length(), 0);

        }
        // LinkMovementMethod is what lets the ClickableSpan receive taps.
        view.setMovementMethod(LinkMovementMethod.getInstance());
        view.setText(spannableText, TextView.BufferType.SPANNABLE);
    }

    /**
     * Tries a fixed browser package first; if no activity handles the intent, it clears the
     * package and offers a chooser instead.
     */
    private void openBrowser(String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setPackage("com.android.chrome");
        try {
            getActivity().startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            // Chrome browser presumably not installed so allow user to choose instead
            Logger.debug(TAG, "Google Chrome is not installed in device");
            intent.setPackage(null);
            getActivity().startActivity(Intent.createChooser(intent, null));
        }
    }

    /**
     * Returns both view models to idle before a new request, so earlier SUCCESS or ERROR states
     * are not replayed. A missing purchase view model skips both resets.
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
        mTrustingSocialViewModel.reset();
    }

    /**
     * Persists each non-empty value so that initView can prefill it later; empty values leave the
     * stored ones untouched, and the opt-in flag is written only when true. The DOB is reformatted
     * by OfferUtils.formatDob before it is stored, the emirates argument is stored as the place of
     * birth, and the ID is stored only together with its type.
     */
    private void saveDetails(String firstName, String lastName, String idNumber, String mobileNo, String dob,
                             String gender, String emirates, String nationalityType, String email, boolean whatsAppOptIn,
                             String otpVN, String address, String landmark) {
        if (!TextUtils.isEmpty(dob)) {
            dob = OfferUtils.formatDob(dob);
            GcPreferenceStore.getInstance().setDob(dob);
        }

        if (!TextUtils.isEmpty(idNumber) && !TextUtils.isEmpty(nationalityType)) {
            GcPreferenceStore.getInstance().setCommonIdentitycardNumber(idNumber);
            GcPreferenceStore.getInstance().setCommonIdentitycardType(nationalityType);
        }


        if (!TextUtils.isEmpty(gender)) {
            GcPreferenceStore.getInstance().setGender(gender);
        }

        if (!TextUtils.isEmpty(email)) {
            GcPreferenceStore.getInstance().setEmail(email);
        }

        if (!TextUtils.isEmpty(firstName)) {
            GcPreferenceStore.getInstance().setCustomerName(firstName);
        }

        if (!TextUtils.isEmpty(lastName)) {
            GcPreferenceStore.getInstance().setCustomerLastName(lastName);
        }
        if (!TextUtils.isEmpty(emirates)) {
            GcPreferenceStore.getInstance().setPlaceOfBirth(emirates);
        }
        if (!TextUtils.isEmpty(mobileNo)) {
            GcPreferenceStore.getInstance().setMobileNumber(mobileNo);
        }
        if (whatsAppOptIn) {
            GcPreferenceStore.getInstance().setWhatsappOptIn(whatsAppOptIn);
        }
        if (!TextUtils.isEmpty(otpVN)) {
            GcPreferenceStore.getInstance().setOtpVN(otpVN);
        }
        if (!TextUtils.isEmpty(address)) {
            GcPreferenceStore.getInstance().setAddress(address);
        }
        if (!TextUtils.isEmpty(landmark)) {
            GcPreferenceStore.getInstance().setLandmark(landmark);
        }

    }


    /**
     * With true, it shows Get OTP, cancels the timer and locks the OTP field; this needs
     * mCountDownTimer to exist, and it is only called from the timer's own onFinish. With false,
     * it hides the button and unlocks the OTP field.
     */
    private void enableGetOTP(boolean isEnabled) {
        mIdentityOTP.setVisibility(isEnabled ? View.VISIBLE : View.INVISIBLE);
        if (isEnabled) {
            mCountDownTimer.cancel();
            disableOTPView();
        } else {
            enableOTPView();
        }
    }

    /**
     * Formats a count of remaining seconds as minutes and seconds; for example, 75 gives minute 1
     * and second 15, shown as '01 : 15'. The minute always gets one leading zero, which fits the
     * 120-second maximum. The day and hour values only feed the console line.
     */
    private String setTimer(long seconds) {
        final int day = (int) TimeUnit.SECONDS.toDays(seconds);
        final long hours = TimeUnit.SECONDS.toHours(seconds) - (day * 24);
        final long minute = TimeUnit.SECONDS.toMinutes(seconds) - (TimeUnit.SECONDS.toHours(seconds) * 60);
        final long second = TimeUnit.SECONDS.toSeconds(seconds) - (TimeUnit.SECONDS.toMinutes(seconds) * 60);
        System.out.println("Day " + day + " Hour " + hours + " Minute " + minute + " Seconds " + second);
        return "0" + minute + " : " + (second < 10 ? "0" + second : second);
    }

    private void setTrustingSocialViewModel(TrustingSocialViewModel trustingSocialViewModel) {
        mTrustingSocialViewModel = trustingSocialViewModel;
    }

    private void setVerifyIdentityViewModel(PurchaseViewModel purchaseViewModel) {
        mVerifyIdentityViewModel = purchaseViewModel;
    }

    /**
     * Swaps the form for the consent panel, moves the host progress to the consent step, and fills
     * the partner text, logo and heading from the partner code. Next starts disabled unless the
     * terms checkbox is already ticked, and its click runs handleAgree.
     */
    private void showConsent() {
        isSamsungPolicyAccepted = false;
        rlMainContainer.setVisibility(View.GONE);
        rlConsentContainer.setVisibility(View.VISIBLE);
        ((SamsungSureCustomerEnrollmentActivity) getActivity()).
                updateProgress(1, getActivity().getString(R.string.eligibility_check),
                        getActivity().getString(R.string.consent));
        String partnerConsentText;
        String partnerCode = NachDocumentManager.getInstance().getNbfcCode();
        // An unlisted partner code leaves the partner consent text null.
        switch (partnerCode) {
            case "KREDIVO_VN":
                partnerConsentText = getString(R.string.kredivo_consent_protium_content_text);
                break;
            case "DMI":
                partnerConsentText = getString(R.string.kyc_consent_dmi_content_text);
                break;
            case "TVS":
                partnerConsentText = getString(R.string.kyc_consent_tvs_content_text);
                break;
            case "KREDIVO":
                partnerConsentText = getString(R.string.kredivo_consent_protium_content_text);
                break;
            case "PROTIUM":
                partnerConsentText = getString(R.string.kyc_consent_protium_content_text);
                break;
            default:
                partnerConsentText = null;
                break;
        }
        String samsungConsentText = getString(BuildFlags.isVietnam ? R.string.kyc_consent_samsung_content_text_vn
                : R.string.kyc_consent_samsung_content_text);

            dmiConsent.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
            dmiConsent.setText(partnerConsentText);
        String nbfcCode = NachDocumentManager.getInstance().getNbfcCode();
        // Each known code shows its own logo; the default case changes no logo visibility.
        switch (nbfcCode) {

            case "CHOLA":
                partnerIconTvs.setVisibility(View.GONE);
                partnerIconDmi.setVisibility(View.GONE);
                partnerIconGsft.setVisibility(View.GONE);
                partnerIconChola.setVisibility(View.VISIBLE);
                imgKredivo.setVisibility(View.GONE);
                partnerIconVietnam.setVisibility(View.GONE);
                break;

            case "DMI":
                partnerIconTvs.setVisibility(View.GONE);
                partnerIconDmi.setVisibility(View.VISIBLE);
                partnerIconGsft.setVisibility(View.GONE);
                partnerIconChola.setVisibility(View.GONE);
                imgKredivo.setVisibility(View.GONE);
                partnerIconKBJ.setVisibility(View.GONE);
                partnerIconVietnam.setVisibility(View.GONE);
                break;
            case "TVS":
                partnerIconTvs.setVisibility(View.VISIBLE);
                partnerIconDmi.setVisibility(View.GONE);
                partnerIconGsft.setVisibility(View.GONE);
                partnerIconChola.setVisibility(View.GONE);
                imgKredivo.setVisibility(View.GONE);
                partnerIconKBJ.setVisibility(View.GONE);
                partnerIconVietnam.setVisibility(View.GONE);
                break;
            case "PROTIUM":
                partnerIconTvs.setVisibility(View.GONE);
                partnerIconDmi.setVisibility(View.GONE);
                partnerIconGsft.setVisibility(View.VISIBLE);
                partnerIconChola.setVisibility(View.GONE);
                imgKredivo.setVisibility(View.GONE);
                partnerIconVietnam.setVisibility(View.GONE);
                break;

            case "KREDIVO":
                partnerIconTvs.setVisibility(View.GONE);
                partnerIconDmi.setVisibility(View.GONE);
                partnerIconGsft.setVisibility(View.GONE);
                imgKredivo.setVisibility(View.VISIBLE);
                partnerIconChola.setVisibility(View.GONE);
                partnerIconKBJ.setVisibility(View.GONE);
                partnerIconVietnam.setVisibility(View.GONE);
                break;
            case "KBJ":
                partnerIconTvs.setVisibility(View.GONE);
                partnerIconDmi.setVisibility(View.GONE);
                partnerIconGsft.setVisibility(View.GONE);
                imgKredivo.setVisibility(View.GONE);
                partnerIconChola.setVisibility(View.GONE);
                partnerIconKBJ.setVisibility(View.VISIBLE);
                partnerIconVietnam.setVisibility(View.GONE);
                break;
            case "UNIONBANKPH":
                partnerIconTvs.setVisibility(View.GONE);
                partnerIconDmi.setVisibility(View.GONE);
                partnerIconGsft.setVisibility(View.GONE);
                imgKredivo.setVisibility(View.GONE);
                partnerIconChola.setVisibility(View.GONE);
                partnerIconKBJ.setVisibility(View.VISIBLE);
                partnerIconVietnam.setVisibility(View.GONE);
                break;

            case "KREDIVO_VN":
                partnerIconTvs.setVisibility(View.GONE);
                partnerIconDmi.setVisibility(View.GONE);
                partnerIconGsft.setVisibility(View.GONE);
                imgKredivo.setVisibility(View.GONE);
                partnerIconChola.setVisibility(View.GONE);
                partnerIconKBJ.setVisibility(View.GONE);
                partnerIconVietnam.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }

        switch (nbfcCode) {

            case "CHOLA":
                partnerHeading.setText("Cholamandalam");
                break;
            case "DMI":
                partnerHeading.setText(R.string.sure_partnername_heading_dmi);
                break;
            case "TVS":
                partnerHeading.setText(R.string.sure_partnername_heading_tvs);
                // The special partner sets its heading text but then hides the heading.
                partnerHeading.setVisibility(View.GONE);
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
            case "KREDIVO_VN":
                partnerHeading.setText(R.string.sure_partnername_heading_kredivo_vn);
                break;
            default:
                break;
        }

        samsConsent.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
        samsConsent.setText(samsungConsentText);

        samsConsent.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);

        // Reads the checkbox's current state rather than assuming false, so reopening the panel
        // with it already ticked keeps Next enabled.
        isSamsungPolicyAccepted = cbAgreeTermsAndConditions.isChecked();

        enableConsentNext(isSamsungPolicyAccepted);
        cbAgreeTermsAndConditions.setOnCheckedChangeListener((buttonView, isChecked) -> {
            isSamsungPolicyAccepted = isChecked;
            enableConsentNext(isSamsungPolicyAccepted);
        });
        btnNext.setOnClickListener(v -> handleAgree());

    }

    /**
     * Sets the guard before launching so the text watcher does not start a second search. It
     * requests the location field that onActivityResult reads, and limits results to one country
     * according to the Vietnam build flag.
     */
    private void startAutocompleteActivity(String query) {
        isAddressFetchedFromPlaces = true;
        // Set the fields to specify which types of place data to
        // return after the user has made a selection.
        List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.DISPLAY_NAME,
                Place.Field.LOCATION, Place.Field.FORMATTED_ADDRESS);
        Intent intent = new Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, fields)
                .setCountry(BuildFlags.isVietnam ? "VN" : "IN")
                .setInitialQuery(query)
                .build(getActivity());
        startActivityForResult(intent, AUTOCOMPLETE_REQUEST_CODE);

    }

    /**
     * Counts down 120 seconds in one-second ticks, moving the progress bar and the label; the
     * counter is a one-element array so the anonymous timer can change it. After 30 ticks, for
     * example, the label shows setTimer(90), which is '01 : 30'. When the timer finishes, Get OTP
     * returns and the timer row is hidden.
     */
    private void startOTPTimer() {
        final Integer[] counter = {0};
        Integer maxValue = 120;
        mCountDownTimer = new CountDownTimer(maxValue * 1000, 1000) {
            @Override
            public void onFinish() {
                counter[0]++;
                progress_bar.setProgress(counter[0]);
                tvTimerCount.setText(setTimer(maxValue - counter[0]));
                enableGetOTP(true);
                llTimeCounter.setVisibility(View.INVISIBLE);
                mCountDownTimer.cancel();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                counter[0]++;
                progress_bar.setProgress(counter[0]);
                tvTimerCount.setText(setTimer(maxValue - counter[0]));
            }
        };
        mCountDownTimer.start();
    }

    /**
     * Get OTP handler: it checks only the phone number, with the same rules as the full form. It
     * then snapshots and saves the other fields and asks the trusting-social view model to send an
     * OTP to the prefixed number; the verification observer handles the result.
     */
    private void updatePurchaseSubCredit() {

        // Reset errors.
        mOtpNumberView.setError(null);
        // The OTP field is unlocked before validation, so it becomes editable even when the phone
        // check fails.
        enableOTPView();
        boolean cancel = false;

        View focusView = null;

        String phoneNumber = mPhNumberView.getText().toString().trim();

        if (TextUtils.isEmpty(phoneNumber)) {
            mPhNumberView.setError(getString(R.string.error_field_required));
            focusView = mPhNumberView;
            cancel = true;
        } else if (!BuildFlags.isVietnam && phoneNumber != null && phoneNumber.length() < 10) {
            mPhNumberView.setError(getString(R.string.mobile_number_digit_not_match));
            focusView = mPhNumberView;
            cancel = true;
        } else if (phoneNumber != null && phoneNumber.length() < 9) {
            mPhNumberView.setError(getString(R.string.mobile_number_digit_not_match_indonesia_min));
            focusView = mPhNumberView;
            cancel = true;
        } else if (phoneNumber != null && phoneNumber.length() > 13) {
            mPhNumberView.setError(getString(R.string.mobile_number_digit_not_match_indonesia_max));
            focusView = mPhNumberView;
            cancel = true;
        } else if (phoneNumber != null && !BuildFlags.isVietnam && !OfferUtils.isValidPhoneNumber(phoneNumber)) {
            mPhNumberView.setError(getString(R.string.mobile_number_not_valid));
            focusView = mPhNumberView;
            cancel = true;
        }

        if (cancel) {
            focusView.requestFocus();
        } else {
            mFinalFirstName = mFirstNameView.getText().toString().trim();
            mFinalLastName = mLastNameView.getText().toString().trim();
            mFinalVietnamIdCardValue = etIDCardNo.getText().toString().trim();
            mFinalPhoneNumber = mPhNumberView.getText().toString().trim();

            // get params passed by the user.
            mFinalDob = mDOBView.getText().toString().trim();

            mFinalGender = mGenderView.getText().toString().trim();
            mFinalEmailAddress = mEmailAddressView.getText().toString().trim();
            mPlaceOfBirth = etPlaceOfBirth.getText().toString().trim();
            residenceAddress = etResidenceAddress.getText().toString().trim();
            manualLocation = etLocationDetails.getText().toString().trim();

            // An empty gender is left empty here rather than mapped, so saveDetails skips it.
            if (!TextUtils.isEmpty(mFinalGender)) {
                if (mFinalGender.equals(list[0])) {
                    mFinalGender = "male";
                } else {
                    mFinalGender = "female";
                }
            }

            String otpVhNumber = mOtpNumberView.getText().toString();

            String fullPhoneNumber = "84" + mFinalPhoneNumber;
            saveDetails(mFinalFirstName, mFinalLastName, mFinalVietnamIdCardValue, fullPhoneNumber,
                    mFinalDob, mFinalGender, mPlaceOfBirth, "idCardVN", mFinalEmailAddress, false, otpVhNumber, residenceAddress, manualLocation);

            String initialDeviceName = GcPreferenceStore.getInstance().getInitialSelectedDeviceName();
            // The device name stored earlier in preferences is sent along with the prefixed
            // number.
            mTrustingSocialViewModel.startVerification("84" + phoneNumber, false, initialDeviceName, false);
        }
    }

    /**
     * Sends the trimmed phone field and the OTP for checking; the OTP observer handles the
     * outcome.
     */
    private void updatePurchaseSubCreditVerification() {
        String otpVhNumber = mOtpNumberView.getText().toString().trim();
        String phoneNumber = mPhNumberView.getText().toString().trim();
        mTrustingSocialViewModel.verifyOtp(phoneNumber, otpVhNumber);
    }


    /**
     * Consent Next handler: it needs a network connection, throttles repeated clicks, records the
     * accepted click time, clears earlier view-model state and starts the purchase from the values
     * snapshotted by attemptIdentityVerification.
     */
    public void handleAgree() {
        if (!NachDocumentManager.getInstance().isNetworkConnected()) {
            showToastMessage(getResources().getString(R.string.NO_CONNECTION_ERROR_MSG));
            return;
        }

        // handle two clicks appropriately
        boolean isWaitTime160s = false;

        // The long wait applies while the purchase has not reached the user-info-updated step and
        // no request is recorded as done.
        if (!KycStep.USER_INFO_UPDATED.getValue().equals(GcPreferenceStore.getInstance().getPurchaseStateCode())
                && !GcPreferenceStore.getInstance().isRequestSuccessfullyDone()) {
            isWaitTime160s = true;
        }

        long delta = isWaitTime160s ? MIN_CLICK_INTERVAL_SERVER_TIMEOUT : MIN_CLICK_INTERVAL;

        final long thisClickTime = SystemClock.uptimeMillis();
        // The last click time lives in the preference store and uses uptime, so the throttle
        // survives fragment recreation but not a reboot: a stored time from before a reboot
        // (larger than the current uptime) is treated as long past.
        final long lastClickTime = GcPreferenceStore.getInstance().getLastClickTime();
        final long deltaTime = thisClickTime >= lastClickTime ? thisClickTime - lastClickTime : Long.MAX_VALUE;
        // Example: with a gap of 10000, an earlier click at uptime 5000 and this one at 12000, the
        // deltaTime of 7000 falls within the gap, so the reported wait is (3000 / 1000) + 1 = 4
        // seconds.
        if (isWaitTime160s) {
            if (deltaTime <= delta) {
                String msg = AppContextHolder.getAppContext().getResources().getString(R.string.ERROR_CREATELEAD_TIMEOUT_MSG,
                        Long.toString(((delta - deltaTime) / 1000) + 1));
                String timeOutTitle = AppContextHolder.getAppContext().getResources().getString(R.string.ERROR_CREATELEAD_TIMEOUT_TITLE);

                ErrorInfo errorInfo = new ErrorInfo(timeOutTitle, msg);

                showError(errorInfo, false);
                return;
            }
        } else {
            if (deltaTime <= delta) {
                String errorMessage = getResources().getString(R.string.retry_click,
                        "" + ((delta - deltaTime) / 1000 + 1));
                showToastMessage(errorMessage);
                return;
            }
        }

        // The time is recorded only when the click is accepted, so rejected clicks do not extend
        // the wait.
        GcPreferenceStore.getInstance().setLastClickTime(thisClickTime);

        // Clear any state left from a previous attempt.
        resetData();
        // create a new Purchase here. try is third time or not
        createNewOrUpdatePurchase(mFinalFirstName, mFinalLastName,
                mFinalVietnamIdCardValue, "84" + mFinalPhoneNumber,
                mFinalDob, mFinalGender, mFinalIdentityTypeEnum.getTypeName(),
                mFinalEmailAddress, mAnotherCLIDMismatchCount >= 3);

    }

    public void handleCancel() {
    }

    /**
     * Returns from consent to the form and restores the host progress label; no checkbox or flag
     * state is reset.
     */
    public void hideConsent() {
        rlMainContainer.setVisibility(View.VISIBLE);
        rlConsentContainer.setVisibility(View.GONE);
        ((SamsungSureCustomerEnrollmentActivity) getActivity()).updateProgress(1, getActivity().getString(R.string.eligibility_check),
                getActivity().getString(R.string.verify_your_identity));
    }

    public void initMockValues() {
    }

    /**
     * Indicates whether consent is visible instead of main container
     *
     * @return {@code true} if is consent visible, {@code false} otherwise
     */
    public boolean isConsentVisible() {
        // Besides answering, it sets the consent Next button from the offers checkbox, which
        // initView hides.
        enableConsentNext(cbAgreeSamsungOffers.isChecked());
        return rlConsentContainer.getVisibility() == View.VISIBLE;
    }

    /**
     * Handles two request codes. An autocomplete result stores the coordinates, publishes them as
     * the current location and asks the geocoding service for a street address. A place-picker
     * result (1201) carries the address parts directly. Errors and cancels clear the guard so that
     * typing can relaunch the search.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == AUTOCOMPLETE_REQUEST_CODE) {
            // Check that the result was from the autocomplete widget.
            if (resultCode == Activity.RESULT_OK) {
                // The location is present because startAutocompleteActivity requests
                // Place.Field.LOCATION.
                Place place = Autocomplete.getPlaceFromIntent(data);
                mCurrentAddressLat = place.getLocation().latitude;
                mCurrentAddressLng = place.getLocation().longitude;
                Location currentLocation = new Location(LocationManager.PASSIVE_PROVIDER);
                currentLocation.setLatitude(mCurrentAddressLat);
                currentLocation.setLongitude(mCurrentAddressLng);
                NachDocumentManager.getInstance().setLocation(currentLocation);
                startIntentService(place.getLocation());

            } else if (resultCode == AutocompleteActivity.RESULT_ERROR) {
                isAddressFetchedFromPlaces = false;
                // Only the guard is cleared on error; the status read here is not kept.
                Autocomplete.getStatusFromIntent(data);
            } else if (resultCode == Activity.RESULT_CANCELED) {
                // The user canceled the operation.
                isAddressFetchedFromPlaces = false;
            }
        } else if (requestCode == 1201 && resultCode == Activity.RESULT_OK) {
            // Extras are read in order. If the pin is missing or not a number, parseInt throws and
            // the catch logs it; the address text and customerAddress then stay unchanged,
            // although the city, state and coordinates have already been set.
            try {
                Logger.debug(TAG, data.getStringExtra("place_address"));
                String address = data.getStringExtra("map_address");
                // -1 is stored when the picker omits a coordinate.
                mCurrentAddressLat = data.getDoubleExtra("map_address_lat", -1);
                mCurrentAddressLng = data.getDoubleExtra("map_address_lng", -1);
                customerCity = data.getStringExtra("customer_city");
                customerState = data.getStringExtra("customer_state");
                customerPinCode = Integer.parseInt(data.getStringExtra("customer_pin"));

                etResidenceAddress.setText(address);
                etResidenceAddress.setSelection(address.length());

                customerAddress = etResidenceAddress.getText().toString();


            } catch (Exception e) {
                Logger.error(TAG, e.getMessage());
            }
        } else if (requestCode == 1201 && resultCode == Activity.RESULT_CANCELED) {
            isAddressFetchedFromPlaces = false;
            Toast.makeText(getActivity(), getString(R.string.user_cancel_request), Toast.LENGTH_SHORT).show();
        } else if (requestCode == 1201 && resultCode == AutocompleteActivity.RESULT_ERROR) {
            Toast.makeText(getActivity(), getString(R.string.parse_error), Toast.LENGTH_SHORT).show();
            isAddressFetchedFromPlaces = false;
        } else if (requestCode == 1201 && resultCode == 1206) {
            etResidenceAddress.getText().clear();
            isAddressFetchedFromPlaces = false;
            Toast.makeText(getActivity(), getString(R.string.NO_CONNECTION_ERROR_MSG), Toast.LENGTH_SHORT).show();
        }

        // The superclass also sees every result, after this method's own handling.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvDOB:
                // The upper bound is the fragment's creation time minus a fixed offset in
                // milliseconds, and the lower bound 0L is the epoch.
                final long timeNow = calendar.getTimeInMillis();
                final long timeDif = 568025136000L;
                showDatePickerDialog(mDOBView, 0L, timeNow - timeDif);
                mDOBView.setFocusableInTouchMode(true);
                break;
            case R.id.btnGetOTP:
                updatePurchaseSubCredit();
                break;
            case R.id.btnPreApprovalCheck:
                attemptIdentityVerification();
                break;
            // Clears the coordinates and the text, then sets the guard. The order matters because
            // clearing runs the watcher, which resets the guard; setting it afterwards keeps the
            // picker's address text from triggering autocomplete.
            case R.id.currentlandmarkselector:
                if (NachDocumentManager.getInstance().isNetworkConnected()) {
                    mCurrentAddressLat = null;
                    mCurrentAddressLng = null;
                    etResidenceAddress.getText().clear();
                    isAddressFetchedFromPlaces = true;
                    launchPlacePicker();
                } else {
                    Toast.makeText(getActivity(), getString(R.string.NO_CONNECTION_ERROR_MSG), Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Opens the place picker; its result returns to onActivityResult under request code 1201.
     */
    private void launchPlacePicker() {
        Intent intent = new Intent(getContext(), PlacePickerActivity.class);
        startActivityForResult(intent, 1201);
    }

    /**
     * Enables this fragment's options menu and fetches both view models from the factory for the
     * host activity, so that later observers and requests have them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        setVerifyIdentityViewModel(ViewModelFactory2.getPurchaseViewModel(((BaseActivity) getActivity())));
        setTrustingSocialViewModel(ViewModelFactory2.getTrustingSocialViewModel(((BaseActivity) getActivity())));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The host progress and title are set before initView builds the form.
        View rootView = inflater.inflate(R.layout.vietnam_verify_identity_fragment, container, false);
        ((SamsungSureCustomerEnrollmentActivity) getActivity()).showTopProgress();
        ((SamsungSureCustomerEnrollmentActivity) getActivity()).
                updateProgress(1, getActivity().getString(R.string.eligibility_check),
                        getActivity().getString(R.string.verify_your_identity));

        ((BaseActivity) getActivity()).getSupportActionBar().setTitle(R.string.register_title);
        initView(rootView);
        resetData();
        initData();
        initHomeAddressViews(rootView);
        initializePlaceClient();
        // A Handler created here uses the current thread's looper, so onReceiveResult can update
        // the residence field directly.
        resultReceiver = new AddressResultReceiver(new Handler());
        return rootView;
    }

    /**
     * Writes the picked label into the gender field, clears its error and closes the popup.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String selectedValue = list[position];

        mGenderView.setError(null);
        mGenderView.setText(selectedValue);
        lpw.dismiss();
    }

    /**
     * Shows only the plain cancel item; both menu items must exist in the host menu, because
     * findItem returns null otherwise.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        final MenuItem item = menu.findItem(R.id.only_cancel_menu);
        item.setVisible(true);
        menu.findItem(R.id.cancel_loan_menu).setVisible(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Lifecycle hooks in OfferUtils are told of resume here and of stop in onStop, and the
        // screen is tracked under TAG.
        OfferUtils.onActivityResumed(getActivity());
        ScreenTracker.trackScreen(getActivity(), TAG);
    }

    @Override
    public void onStop() {
        super.onStop();
        OfferUtils.onActivityStopped(getActivity());
    }

    /**
     * Opens the gender popup on finger release and consumes that event; other actions pass
     * through.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            lpw.show();
            return true;
        }
        return false;
    }

    public void setProspectId() {
        // Without a prospect ID the prospect ID row is hidden.
        String prospectId = GcPreferenceStore.getInstance().getCurrentProspectId();
        if (!TextUtils.isEmpty(prospectId)) {
            // The prospect ID is inserted into a resource format string.
            tvProspectId.setText(String.format(getResources().getString(R.string.prospectid_indication), prospectId));
        } else {
            rlProspectId.setVisibility(View.GONE);
        }
    }

    /**
     * Dismisses any picker already showing under the same tag, then shows a new non-cancelable one
     * bounded by minDate and maxDate, passing the current DOB text as the "dob" argument.
     */
    public void showDatePickerDialog(AppCompatTextView textView, long minDate, long maxDate) {
        DialogFragment fragment = (DialogFragment) getActivity().getFragmentManager().findFragmentByTag("datePicker");
        if (fragment != null) {
            Dialog dialog = fragment.getDialog();
            if (dialog != null) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }

        }
        DatePickerDialogFragment newFragment = new DatePickerDialogFragment(textView, minDate, maxDate);
        newFragment.setCancelable(false);
        Bundle bundle = new Bundle();
        bundle.putString("dob", mDOBView.getText().toString().trim());
        newFragment.setArguments(bundle);
        newFragment.show(getFragmentManager(), "datePicker");
    }

    /**
     * Starts the reverse-geocoding service with the receiver and the coordinates; the results come
     * back to AddressResultReceiver on the handler's thread.
     */
    public void startIntentService(LatLng latLng) {
        Intent intent = new Intent(getContext(), FetchAddressIntentService.class);
        intent.putExtra("com.samsung.android.sure.merchant.RECEIVER", resultReceiver);
        intent.putExtra("com.samsung.android.sure.merchant.LOCATION_DATA_EXTRA", latLng);
        getContext().startService(intent);
    }

    /**
     * Receives the geocoded address. Any non-null bundle with a result code other than 1 fills the
     * residence field, city, state and pin, and then copies the field text into customerAddress.
     */
    public class AddressResultReceiver extends ResultReceiver {
        public AddressResultReceiver(Handler handler) {
            super(handler);
        }

        // receive the reverse geocode result from FetchAddressIntentService.
        @Override
        public void onReceiveResult(int resultCode, Bundle resultData) {
            // Display the address string.
            if (resultData != null && resultCode != 1) {
                String value = resultData.getString("com.samsung.android.sure.merchant.RESULT_DATA_KEY");
                // A missing address string shows the placeholder "Empty", which then also becomes
                // customerAddress.
                if (value == null) {
                    value = "Empty";
                }
                // The guard is still set from the search launch, so writing this text does not
                // reopen autocomplete.
                etResidenceAddress.setText(value);
                etResidenceAddress.setSelection(value.length());

                resultData.getString("com.samsung.android.sure.merchant.RESULT_KREDIVO_ADDRESS");
                customerCity = resultData.getString("com.samsung.android.sure.merchant.RESULT_CUSTOMER_CITY");
                customerState = resultData.getString("com.samsung.android.sure.merchant.RESULT_CUSTOMER_STATE");
                customerPinCode = Integer.parseInt(resultData.getString("com.samsung.android.sure.merchant.RESULT_CUSTOMER_PIN"));

                customerAddress = etResidenceAddress.getText().toString();

            }
        }
    }

}
