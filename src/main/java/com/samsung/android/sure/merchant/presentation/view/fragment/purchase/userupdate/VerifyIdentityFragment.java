/*
 * Runs the identity-verification step of a purchase enrollment. A form collects name, mobile
 * number, email, date of birth, gender, ID card type and number, plus a pincode for repeat users;
 * it validates them, usually sends and verifies an OTP, shows a partner-specific consent panel,
 * and then asks the purchase view model to start the purchase. onCreate obtains three view models,
 * initData observes their state LiveData, and each state handler moves the screen on: OTP send and
 * verify write a status number to GcPreferenceStore, purchase success navigates to the next flow
 * step, and errors show a message or a blocking dialog. GcPreferenceStore is the shared state:
 * form values are saved to it and restored from it by updateUI. handleAgree applies a click
 * cooldown, also kept in that store, before any request is sent.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.userupdate;

import static android.text.Layout.JUSTIFICATION_MODE_INTER_WORD;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.ListPopupWindow;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseType;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;
import com.samsung.android.sure.merchant.presentation.view.activity.SamsungSureCustomerEnrollmentActivity;

import java.util.Calendar;

import unnamed.AadhaarValidator;
import unnamed.AppContextHolder;
import unnamed.BaseFragment;
import unnamed.ColorResources;
import unnamed.ConsentHandler;
import unnamed.DatePickerDialogFragment;
import unnamed.DrawableTintHelper;
import unnamed.ErrorInfo;
import unnamed.FlowNavigator;
import unnamed.FragmentVerifyIdentityBinding;
import unnamed.GcPreferenceStore;
import unnamed.HttpApiException;
import unnamed.IdCardType;
import unnamed.KycStep;
import unnamed.Logger;
import unnamed.NachDocumentManager;
import unnamed.OfferUtils;
import unnamed.PurchaseFlowPresenter;
import unnamed.PurchaseViewModel;
import unnamed.QuestionKey;
import unnamed.ResourceState;
import unnamed.ScreenTracker;
import unnamed.TrustingSocialViewModel;
import unnamed.ViewModelFactory2;

/**
 * Fragment that owns the form, two drop-down popups (gender and ID type) and the consent panel. It
 * is its own click, touch, item-click and consent callback: onClick dispatches on the view id,
 * while onTouch and onItemClick serve only the gender field and gender popup they were attached to
 * in initView.
 */
public class VerifyIdentityFragment extends BaseFragment implements View.OnClickListener, ConsentHandler.Callback, View.OnTouchListener, AdapterView.OnItemClickListener {

    private static final boolean IS_ID_VALIDATION_FIELD_INCLUDED = true;
    private static final String TAG = "VerifyIdentityFragment";
    /**
     * Positions in the ID-type popup list. The popup's item-click handler stores the clicked
     * position in mIdentityType, and the validation and input rules compare it with these values.
     * The label arrays are therefore read as listing PAN, Aadhaar, driving licence and voter ID in
     * this order.
     */
    private static final int PAN = 0;
    private static final int AADHAAR = 1;
    private static final int DRIVINGLICENSE = 2;
    private static final int VOTERID = 3;
    /**
     * Cooldowns in milliseconds used by handleAgree. The 10-second one applies after the user-info
     * step is recorded or a request has succeeded. The 160-second one applies otherwise, and its
     * wait is reported in an error dialog rather than a toast.
     */
    private static final long MIN_CLICK_INTERVAL = 10000;
    private static final long MIN_CLICK_INTERVAL_SERVER_TIMEOUT = 160000L;
    /**
     * Input filter for ID numbers. If any inserted character is a surrogate (such as half of an
     * emoji pair) or a character of the other-symbol category other than '/', the whole insertion
     * is rejected by returning an empty string. Otherwise every character that isCharAllowed
     * refuses is stripped. When nothing was stripped it returns null, which keeps the inserted
     * text as typed. Example: inserting "AB-12" yields "AB12", because '-' is dash punctuation,
     * not an other-symbol, and is not allowed.
     */
    public static final InputFilter EMOJI_FILTER = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            // Stays 1 only while every character passes isCharAllowed; once it is cleared, the
            // filtered copy is returned instead of null.
            int keepOriginal = 1;
            StringBuilder sb = new StringBuilder(end - start);
            for (int i = start; i < end; i++) {
                int type = Character.getType(source.charAt(i));
                char charAt = source.charAt(i);
                int c = Character.compare(charAt, '/');
                // This check runs before the allow check, so a single emoji in pasted text
                // discards the entire paste rather than just that character.
                if (type == Character.SURROGATE || (type == Character.OTHER_SYMBOL && c != 0)) {
                    return "";
                }
                if (isCharAllowed(source.charAt(i))) {
                    sb.append(source.charAt(i));
                }
                else {
                    keepOriginal = 0;
                }
            }
            if (keepOriginal == 1) return null;
            else {
                // Spanned input is rebuilt as a SpannableString and the source's spans are copied
                // onto it, so styling such as composing-text spans is carried into the filtered
                // result.
                if (source instanceof Spanned) {
                    SpannableString sp = new SpannableString(sb);
                    TextUtils.copySpansFrom((Spanned) source, start, sb.length(), null, sp, 0);
                    return sp;
                }
                else {
                    return sb;
                }
            }

        }
    };
    /**
     * Threshold compared with count in onPurchaseUiStateChanged. For a repeat user, the third
     * 400709 error shows the verification-failed dialog instead of the plain error. handleAgree
     * uses the same value 3 literally.
     */
    private static Integer maxRetryCount = 3;
    /**
     * Number of purchase errors with server code 400706. From the third one, handleAgree passes
     * true for the isPersonalPurchase argument of both request variants.
     */
    private int mAnotherCLIDMismatchCount = 0;
    /**
     * Position of the chosen ID type, compared with PAN, AADHAAR, DRIVINGLICENSE and VOTERID. It
     * is set by the ID-type popup and by updateUI, and it starts at PAN.
     */
    private int mIdentityType = 0;
    /**
     * Values captured by attemptIdentityVerification, and partly by updatePurchaseSubCredit, that
     * handleAgree later sends. All are trimmed except the type label. The gender holds "male",
     * "female" or "other", not the displayed label.
     */
    private IdCardType mFinalIdentityTypeEnum;
    private String mFinalIdentityTypeStr;
    private String mFinalFirstName;
    private String mFinalLastName;
    private String mFinalIdentitycardvalue;
    private String mFinalPhoneNumber;
    private String mFinalEmailaddress;
    private String mFinalDob;
    private String mFinalGender;
    private PurchaseViewModel mVerifyIdentityViewModel;
    private FragmentVerifyIdentityBinding mBinding;
    /**
     * Gender popup and its labels from array_genders. Index 0 is treated as male, index 1 as
     * female, and any other label as other, both when saving and when restoring.
     */
    private ListPopupWindow lpw;
    private String[] list;
    private TextView mCustomerPrivacyPolicy;
    private TrustingSocialViewModel mTrustingSocialViewModel;
    private PurchaseFlowPresenter mQuestionAnswersViewModel;
    private String mKycPinCode;
    /**
     * Incremented on a 400709 error for repeat users and on any 400714 error. Once it reaches 3,
     * handleAgree's non-invalidated request passes true for isAnotherPhoneNumbver.
     */
    private Integer count = 0;
    /**
     * ID-type popup. The labels are chosen in initView from the purchase type and partner code,
     * and the item-click handler reads the chosen label from finalListgovid.
     */
    private ListPopupWindow lpwgovid;
    private String[] listgovid = null;
    /**
     * The retry item of the options menu. It is assigned in onPrepareOptionsMenu only for repeat
     * users, shown when loading repeat-user details fails and hidden when it succeeds.
     */
    private MenuItem mOptionsMenu ;
    private String[] finalListgovid;
    /**
     * Set by the purchase error codes 400710 to 400713. Once it is true, handleAgree passes true
     * for isAnotherPhoneNumbver regardless of count.
     */
    private boolean invalidateCampaign = false;
    

    /**
     * Validates every field and puts an error on each bad one. Each failing check overwrites
     * focusView, so focus goes to the last failure in this order: OTP, date of birth, gender,
     * email, ID type, ID number, mobile, last name, first name, then pincode. If everything
     * passes, the special-cased partner code and an already verified OTP (status 3) go straight to
     * consent. Any other status sends the OTP for verification, and onVerificationStateChanged
     * opens consent on success.
     */
    private void attemptIdentityVerification() {

        boolean cancel = false;
        View focusView = null;
        // Clears errors left on these fields by an earlier pass, so only this pass's failures
        // remain shown.
        mBinding.etIdentityNumber.setError(null);
        mBinding.etMobileNumber.setError(null);
        mBinding.etDob.setError(null);
        mBinding.etGender.setError(null);
        mBinding.etIdentityType.setError(null);
        mBinding.etEmail.setError(null);
        mBinding.etOtp.setError(null);

        mFinalFirstName = mBinding.etFirstName.getText().toString().trim();
        mFinalLastName = mBinding.etLastName.getText().toString().trim();
        mFinalIdentitycardvalue = mBinding.etIdentityNumber.getText().toString().trim();
        mFinalPhoneNumber = mBinding.etMobileNumber.getText().toString().trim();
        mFinalDob = mBinding.etDob.getText().toString().trim();
        mFinalGender = mBinding.etGender.getText().toString().trim();
        mFinalEmailaddress = mBinding.etEmail.getText().toString().trim();
        mFinalIdentityTypeStr = mBinding.etIdentityType.getText().toString();
        // PAN is only the starting value; the ID-type branches below replace it according to
        // mIdentityType.
        mFinalIdentityTypeEnum = IdCardType.PAN;
        String otp = mBinding.etOtp.getText().toString();
        mKycPinCode = mBinding.etPincode.getText().toString().trim();

        // The OTP is required only when its row is visible and the partner code is not "TVS";
        // initView hides the row for that code.
        if(!"TVS".equals(NachDocumentManager.getInstance().getNbfcCode())) {
            if (mBinding.otpLayout.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(otp)) {
                mBinding.etOtp.setError(getString(R.string.error_otp_field_required));
                focusView = mBinding.etOtp;
                cancel = true;
            }
        }
        }

        // The allowed age range depends on the partner code: 21 to 60 for the special-cased code,
        // 18 to 80 otherwise, with age computed by OfferUtils.getAge from the entered text.
        // Example: an age of 19 passes the general range but fails the special-cased one.
        if (TextUtils.isEmpty(mFinalDob)) {
            mBinding.etDob.setError(getString(R.string.error_field_required));
            focusView = mBinding.etDob;
            cancel = true;
        }else if("TVS".equals(NachDocumentManager.getInstance().getNbfcCode())){
            if(OfferUtils.getAge(mFinalDob) < 21 || OfferUtils.getAge(mFinalDob) > 60){
                mBinding.etDob.setError(getString(R.string.tvs_age_error));
                focusView = mBinding.etDob;
                cancel = true;
            }
        }else{
            if (OfferUtils.getAge(mFinalDob) < 18 || OfferUtils.getAge(mFinalDob) > 80) {
                mBinding.etDob.setError(getString(R.string.age_error));
                focusView = mBinding.etDob;
                cancel = true;
            }
        }


        if (TextUtils.isEmpty(mFinalGender)) {
            mBinding.etGender.setError(getString(R.string.error_field_required));
            focusView = mBinding.etGender;
            cancel = true;
        }else {
            // Maps the displayed label back to the stored value by its position in array_genders.
            // Any label other than the first two becomes "other".
            if(mFinalGender.equals(list[0])) {
                mFinalGender = "male";

            }else if(mFinalGender.equals(list[1])) {
                mFinalGender = "female";

            }else {
                mFinalGender = "other";
            }
            

        }

        if (TextUtils.isEmpty(mFinalEmailaddress)) {
            mBinding.etEmail.setError(getString(R.string.error_field_required));
            focusView = mBinding.etEmail;
            cancel = true;
        } else if (!OfferUtils.isValidEmail(mFinalEmailaddress)) {
            mBinding.etEmail.setError(getString(R.string.not_valid_email));
            focusView = mBinding.etEmail;
            cancel = true;
        }

        if (TextUtils.isEmpty(mFinalIdentityTypeStr)) {
            mBinding.etIdentityType.setError(getString(R.string.error_field_required));
            focusView = mBinding.etIdentityType;
            cancel = true;
        }

        if (TextUtils.isEmpty(mFinalIdentitycardvalue)) {
            mBinding.etIdentityNumber.setError(getString(R.string.error_field_required));
            focusView = mBinding.etIdentityNumber;
            cancel = true;
        }

        // The type label comes from toString() and so is never null here; the branch is chosen by
        // mIdentityType alone. Aadhaar needs exactly 12 characters and a pass of AadhaarValidator.
        // Driving licence and voter ID need at least 10 characters. PAN needs at least 10 and a
        // pass of OfferUtils.isValidPan. The input filters already cap these fields at 12, 20, 10
        // and 10 characters.
        if (mFinalIdentityTypeStr != null && mIdentityType == AADHAAR) {
            mFinalIdentityTypeEnum = IdCardType.AADHAAR;
            if (mFinalIdentitycardvalue.length() < 12 || mFinalIdentitycardvalue.length() > 12) {
                mBinding.etIdentityNumber.setError(getString(R.string.aadhaar_number_digit_not_match));
                focusView = mBinding.etIdentityNumber;
                cancel = true;
            } else if (mFinalIdentitycardvalue.length() == 12 && !AadhaarValidator.isValid(mFinalIdentitycardvalue)) {
                mBinding.etIdentityNumber.setError(getString(R.string.aadhaar_number_not_valid));
                focusView = mBinding.etIdentityNumber;
                cancel = true;
            }
        }else if (mFinalIdentityTypeStr != null && mIdentityType == DRIVINGLICENSE) {
            mFinalIdentityTypeEnum = IdCardType.DRIVINGLICENSE;
            if (mFinalIdentitycardvalue.length() < 10) {
                mBinding.etIdentityNumber.setError(getString(R.string.driving_licence_number_digit_not_match));
                focusView = mBinding.etIdentityNumber;
                cancel = true;
            }
        }else if (mFinalIdentityTypeStr != null && mIdentityType == VOTERID) {
            mFinalIdentityTypeEnum = IdCardType.VOTERID;
            if (mFinalIdentitycardvalue.length() < 10) {
                mBinding.etIdentityNumber.setError(getString(R.string.voter_card_number_digit_not_match));
                focusView = mBinding.etIdentityNumber;
                cancel = true;
            }
        }else if (mFinalIdentityTypeStr != null && mIdentityType == PAN) {
            mFinalIdentityTypeEnum = IdCardType.PAN;
            if (mFinalIdentitycardvalue.length() < 10) {
                mBinding.etIdentityNumber.setError(getString(R.string.pan_number_digit_not_match));
                focusView = mBinding.etIdentityNumber;
                cancel = true;
            } else if (!OfferUtils.isValidPan(mFinalIdentitycardvalue)) {
                mBinding.etIdentityNumber.setError(getString(R.string.pan_number_digit_not_valid));
                focusView = mBinding.etIdentityNumber;
                cancel = true;
            }
        }

        // The mobile number must have at least 10 characters and pass OfferUtils.isValidPhone. The
        // field holds the number without the "91" prefix that handleAgree and saveDetails add.
        if (TextUtils.isEmpty(mFinalPhoneNumber)) {
            mBinding.etMobileNumber.setError(getString(R.string.error_field_required));
            focusView = mBinding.etMobileNumber;
            cancel = true;
        } else if (mFinalPhoneNumber != null && mFinalPhoneNumber.length() < 10) {
            mBinding.etMobileNumber.setError(getString(R.string.mobile_number_digit_not_match));
            focusView = mBinding.etMobileNumber;
            cancel = true;
        } else if (mFinalPhoneNumber != null && !OfferUtils.isValidPhone(mFinalPhoneNumber)) {
            mBinding.etMobileNumber.setError(getString(R.string.mobile_number_not_valid));
            focusView = mBinding.etMobileNumber;
            cancel = true;
        }

        if (TextUtils.isEmpty(mFinalLastName)) {
            mBinding.etLastName.setError(getString(R.string.error_field_required));
            focusView = mBinding.etLastName;
            cancel = true;
        }
        if (TextUtils.isEmpty(mFinalFirstName)) {
            mBinding.etFirstName.setError(getString(R.string.error_field_required));
            focusView = mBinding.etFirstName;
            cancel = true;
        }
        // The pincode is checked only while its row is visible, which initView arranges for repeat
        // users. Anything shorter than 6 characters is rejected.
        if (mBinding.pincodeLayout.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(mKycPinCode)) {
                mBinding.etPincode.setError(getString(R.string.error_field_required));
                focusView = mBinding.etPincode;
                cancel = true;
            } else if (mKycPinCode.length() < 6) {
            mBinding.etPincode.setError(getString(R.string.error_field_valid_pincode));
            focusView = mBinding.etPincode;
            cancel = true;
            }
        }

        // focusView is non-null whenever cancel is true, because every branch that sets cancel
        // also sets focusView.
        if (cancel) {
            focusView.requestFocus();
        } else {
            // Status 3 is written by onVerificationStateChanged. Any other value, including a
            // sent-but-unverified OTP, first sends the entered code for verification.
            if("TVS".equals(NachDocumentManager.getInstance().getNbfcCode())){
                showConsent();
            }else if(GcPreferenceStore.getInstance().getTrustSocialStatus() != 3){
                // OTP not verified yet
                updatePurchaseSubCreditVerification();
            }else {
                showConsent();
            }
        }
    }

    /**
     * Blanks the stored customer fields so that a later updateUI cannot restore them. The stored
     * mobile number is left in place.
     */
    private void clearUserDetails() {
        GcPreferenceStore.getInstance().setCommonIdentitycardType("");
        GcPreferenceStore.getInstance().setCommonIdentitycardNumber("");
        GcPreferenceStore.getInstance().setEmail("");
        GcPreferenceStore.getInstance().setGender("");
        GcPreferenceStore.getInstance().setDob("");
        GcPreferenceStore.getInstance().setCustomerName("");
        GcPreferenceStore.getInstance().setCustomerLastName("");
        GcPreferenceStore.getInstance().setKycPincode("");

    }

    /**
     * Resets the form after a blocking error dialog. It clears and re-enables the personal fields
     * that repeat users get locked, restores their normal colors, hides the pincode row and the
     * retry menu item, and wipes the stored details. The mobile field's text and lock are left as
     * they are.
     */
    private void clearValues() {
        mBinding.etFirstName.setText("");
        mBinding.etLastName.setText("");
        mBinding.etEmail.setText("");
        mBinding.etGender.setText("");
        mBinding.etDob.setText("");
        mBinding.etIdentityNumber.setText("");
        mBinding.etPincode.setText("");

        mBinding.etFirstName.setEnabled(true);
        mBinding.etLastName.setEnabled(true);
        mBinding.etEmail.setEnabled(true);
        mBinding.etGender.setEnabled(true);
        mBinding.etDob.setEnabled(true);
        enableViews();
        mBinding.pincodeLayout.setVisibility(View.GONE);
        mOptionsMenu.setVisible(false);
        clearUserDetails();

    }

    /**
     * Converts the entered date with OfferUtils.convertDateFormat, then hands every value to
     * startPurchaseForDmi. The outcome arrives through the purchase state observed in initData and
     * handled by onPurchaseUiStateChanged.
     */
    private void createNewOrUpdatePurchase(String firstName, String lastName, String idCardValue, String mobile, String dob, String gender, String idCardTypeValue, String email, boolean isPersonalPurchase, boolean isAnotherPhoneNumbver, String pin) {
        String convertedDate = OfferUtils.convertDateFormat(dob);
        mVerifyIdentityViewModel.startPurchaseForDmi(firstName, lastName, idCardValue, mobile, convertedDate, gender, idCardTypeValue, email, isPersonalPurchase, isAnotherPhoneNumbver, pin);
    }

    /**
     * Locks the mobile field and tints its background and text with a fixed color. It is called
     * for NORMAL and TABLET_LOAN purchases, once an OTP has been sent or verified, and on those
     * OTP successes, so the number that receives the code cannot be edited before verifyOtp reads
     * it.
     */
    private void disablePhoneNumberView() {
        mBinding.etMobileNumber.setEnabled(false);
        Drawable drawable = DrawableTintHelper.mutateDrawable(mBinding.etMobileNumber.getBackground());
        DrawableTintHelper.setTintColor(drawable, Color.parseColor("#b9b9b9"));
        mBinding.etMobileNumber.setBackground(drawable);
        mBinding.etMobileNumber.setTextColor(Color.parseColor("#b9b9b9"));

    }

    /**
     * Gives the five personal fields locked for repeat users one tinted background drawable and a
     * fixed text color. The same drawable object is set on all five, so a later tint change on it
     * shows on all of them. enableViews applies the normal colors the same way.
     */
    private void disableViews(){
        Drawable drawable = DrawableTintHelper.mutateDrawable(mBinding.etFirstName.getBackground());
        DrawableTintHelper.setTintColor(drawable, Color.parseColor("#b9b9b9"));
        mBinding.etFirstName.setBackground(drawable);
        mBinding.etFirstName.setTextColor(Color.parseColor("#b9b9b9"));
        mBinding.etLastName.setBackground(drawable);
        mBinding.etLastName.setTextColor(Color.parseColor("#b9b9b9"));
        mBinding.etEmail.setBackground(drawable);
        mBinding.etEmail.setTextColor(Color.parseColor("#b9b9b9"));
        mBinding.etGender.setBackground(drawable);
        mBinding.etGender.setTextColor(Color.parseColor("#b9b9b9"));
        mBinding.etDob.setBackground(drawable);
        mBinding.etDob.setTextColor(Color.parseColor("#b9b9b9"));
    }

    private void enableViews(){
        Drawable drawable = DrawableTintHelper.mutateDrawable(mBinding.etFirstName.getBackground());
        DrawableTintHelper.setTintColor(drawable, Color.parseColor("#0074D4"));
        mBinding.etFirstName.setBackground(drawable);
        mBinding.etFirstName.setTextColor(Color.parseColor("#000000"));
        mBinding.etLastName.setBackground(drawable);
        mBinding.etLastName.setTextColor(Color.parseColor("#000000"));
        mBinding.etEmail.setBackground(drawable);
        mBinding.etEmail.setTextColor(Color.parseColor("#000000"));
        mBinding.etGender.setBackground(drawable);
        mBinding.etGender.setTextColor(Color.parseColor("#000000"));
        mBinding.etDob.setBackground(drawable);
        mBinding.etDob.setTextColor(Color.parseColor("#000000"));
    }

    /**
     * Creates the screen with no arguments; everything it shows comes from GcPreferenceStore and
     * the view models.
     */
    public static VerifyIdentityFragment getNewInstance() {
        Logger.debug(TAG, ": getNewInstance :");
        return new VerifyIdentityFragment();
    }

    /**
     * Asks for the repeat user's earlier details for the current purchase id. The reply arrives in
     * onRepeatUserStateChanged, which refills the form through updateUI.
     */
    private void getRepeatPurchaseUserDetails() {

        mQuestionAnswersViewModel.getRepeatUserPurchaseDetails(GcPreferenceStore.getInstance().getCurrentPurchaseId(), null);
    }

    /**
     * Handles a successful purchase request; for repeat users the default answers are uploaded first
     */
    private void handleCreateNewPurchaseResult(boolean result) {

        Logger.debug(TAG, "handleCreatePurchaseResult = " + result);
        // For repeat users the result flag is not used. Navigation waits until the default answers
        // are put and uploaded, and onUpdateAnswersStateChanged reports success.
        if(GcPreferenceStore.getInstance().getIsRepeatUser()) {
            uploadQuestionAnswersLocal();
            uploadQuestionAnswersToServer();
        }else {
            // Refreshes the prospect id on the hosting enrollment activity and then moves the flow
            // on. The cast assumes that activity hosts this fragment.
            if (result) {
                ((SamsungSureCustomerEnrollmentActivity) getActivity()).updateProspectId();
                FlowNavigator.getInstance().navigateToNextStep((BaseActivity) getActivity());
            }
        }
    }

    /**
     * Final step for repeat users after the answers upload succeeds: hides the keyboard, refreshes
     * the prospect id and moves to the next flow step, the same ending as a first-time purchase
     * success.
     */
    private void handleUpdateQuestionsAnswersResult() {
        OfferUtils.hideKeyboard(getActivity());
        ((SamsungSureCustomerEnrollmentActivity) getActivity()).updateProspectId();
        FlowNavigator.getInstance().navigateToNextStep((BaseActivity) getActivity());
    }

    /**
     * Subscribes to the view models' state LiveData with this fragment as lifecycle owner. The
     * hasObservers checks stop a second subscription when the view is created again while earlier
     * observers are still registered. The repeat-user state is subscribed together with the
     * answers state, under the answers-state check.
     */
    private void initData() {
        if (mVerifyIdentityViewModel == null) {
            Logger.error(TAG, ": initData:failed");
            return;
        }
        if (!mVerifyIdentityViewModel.getPurchaseState().hasObservers()) {
            mVerifyIdentityViewModel.getPurchaseState().observe(this, uw -> onPurchaseUiStateChanged(uw));
        }
        if (mTrustingSocialViewModel != null) {
            if (!mTrustingSocialViewModel.getOtpState().hasObservers()) {
                mTrustingSocialViewModel.getOtpState().observe(this, uw -> onOtpStateChanged(uw));
            }
            if (!mTrustingSocialViewModel.getVerificationState().hasObservers()) {
                mTrustingSocialViewModel.getVerificationState().observe(this, uw -> onVerificationStateChanged(uw));
            }
        }
        if (!mQuestionAnswersViewModel.getAnswersState().hasObservers()) {
            mQuestionAnswersViewModel.getAnswersState().observe(this, uw -> onUpdateAnswersStateChanged(uw));
            mQuestionAnswersViewModel.getRepeatUserState().observe(this, uw -> onRepeatUserStateChanged(uw));
        }
    }

    /**
     * Builds the form: both popups, the click listeners, the partner's privacy text, the ID-type
     * list for the purchase type, values restored by updateUI, and the locks for repeat users and
     * for sent or verified OTPs. onCreateView calls it before resetData and initData. The activity
     * casts assume the enrollment activity is the host.
     */
    private void initView() {
        initMockValues();
        ((SamsungSureCustomerEnrollmentActivity) getActivity()).showTopProgress();
        ((SamsungSureCustomerEnrollmentActivity) getActivity()).updateProgress(1, getActivity().getString(R.string.eligibility_check), getActivity().getString(R.string.verify_your_identity));
        mBinding.etGender.setOnTouchListener(this);
        // Gender labels; their order defines the male, female and other mapping used by the save
        // and restore code.
        list = getResources().getStringArray(R.array.array_genders);
        lpw = new ListPopupWindow(getActivity());
        lpw.setAdapter(new ArrayAdapter(getActivity(), android.R.layout.simple_list_item_1, list));
        lpw.setAnchorView(mBinding.etGender);
        lpw.setModal(true);
        lpw.setOnItemClickListener(this);

        mBinding.etDob.setOnClickListener(this);
        mBinding.btnGetOtp.setOnClickListener(this);

        // The special-cased partner code skips the OTP step, so its row is hidden here and
        // attemptIdentityVerification does not require it.
        if ("TVS".equals(NachDocumentManager.getInstance().getNbfcCode())){
            mBinding.otpLayout.setVisibility(View.GONE);
        }

        String purchaseType = GcPreferenceStore.getInstance().getPurchaseTypeCode();
        mBinding.tvTerms.setMovementMethod(LinkMovementMethod.getInstance());
        mCustomerPrivacyPolicy = mBinding.tvPrivacyPolicy;
        mBinding.btnVerify.setOnClickListener(this);

        // Each of the four known partner codes picks its own privacy text; any other code keeps
        // the text from the layout. LinkMovementMethod makes links in that text clickable.
        switch (NachDocumentManager.getInstance().getNbfcCode()){
            case "DMI":
             mCustomerPrivacyPolicy.setText(R.string.dmi_privacy_policy);
                break;
            case "TVS":
                mCustomerPrivacyPolicy.setText(R.string.tvs_privacy_policy);
                break;
            case "CHOLA":
                mCustomerPrivacyPolicy.setText(R.string.chola_privacy_policy);
                break;
            case "PROTIUM":
                mCustomerPrivacyPolicy.setText(R.string.protium_privacy_policy);
                break;
            default:
                break;
        }
        mCustomerPrivacyPolicy.setMovementMethod(LinkMovementMethod.getInstance());
        mBinding.btnVerify.setOnClickListener(this);

        // Opens the ID-type popup when the finger lifts. Returning true consumes the event, so the
        // field's own touch handling does not run for the gesture.
        mBinding.etIdentityType.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    lpwgovid.show();
                    return true;
                }
                return false;
            }
        });



        // Wearable and consumer-electronics purchase types, read from GcPreferenceStore, use the
        // tablet ID list. Otherwise the list depends on whether the partner code is the
        // special-cased one.
        if(PurchaseType.WEARABLE_WATCH.name().equals(purchaseType)
                || PurchaseType.WEARABLE_BUDS.name().equals(purchaseType)
                || PurchaseType.CE_LAPTOP.name().equals(purchaseType)
                || PurchaseType.CE_REFRIGERATOR.name().equals(purchaseType)
                || PurchaseType.CE_AIRCONDITIONER.name().equals(purchaseType)
                || PurchaseType.CE_WASHINGMACHINE.name().equals(purchaseType)
                || PurchaseType.CE_TELEVISION_SECURE.name().equals(purchaseType)
                || PurchaseType.CE_TELEVISION.name().equals(purchaseType)
                || PurchaseType.CE_MICROWAVE.name().equals(purchaseType)
                || PurchaseType.CE_PROJECTOR.name().equals(purchaseType)
                || PurchaseType.CE_SOUNDDEVICE.name().equals(purchaseType)
                || PurchaseType.CE_DRYER.name().equals(purchaseType)
                || PurchaseType.CE_VACUUMCLEANER.name().equals(purchaseType)
                || PurchaseType.CE_AIRPURIFIER.name().equals(purchaseType)
                || PurchaseType.CE_DISHWASHER.name().equals(purchaseType)
                || PurchaseType.CE_MONITOR.name().equals(purchaseType)) {
            listgovid = getResources().getStringArray(R.array.ss_idcard_types_tabemi);
        }else if("TVS".equals(NachDocumentManager.getInstance().getNbfcCode())){
            listgovid = getResources().getStringArray(R.array.ss_idcard_types);
        }else {
            listgovid = getResources().getStringArray(R.array.dmi_supported_idcard_types);
        }

        lpwgovid = new ListPopupWindow(getActivity());

        PurchaseType type = NachDocumentManager.getInstance().getPurchaseType();
        final String[] listgovidTab = getResources().getStringArray(R.array.ss_idcard_types_tabemi);
        // The popup shows the tablet list when NachDocumentManager's purchase type is TABLET_LOAN.
        // The label written into the field is read from finalListgovid at the clicked position.
        lpwgovid.setAdapter(new ArrayAdapter(getActivity(), android.R.layout.simple_list_item_1, (type != PurchaseType.TABLET_LOAN) ? listgovid : listgovidTab));
        lpwgovid.setAnchorView(mBinding.etIdentityType);
        lpwgovid.setModal(true);
        finalListgovid= listgovid;
        lpwgovid.setOnItemClickListener( new
                                                 AdapterView.OnItemClickListener() {
                                                     @Override
                                                     public void onItemClick(AdapterView<?> parent, View view,
                                                                             int position, long id) {

                                                         // Clears the old number before changing the input
                                                         // rules, so text typed for one ID type is not
                                                         // carried over under another type's length cap. The
                                                         // position picks the keyboard and cap: PAN and voter
                                                         // ID use upper-case text capped at 10, Aadhaar uses
                                                         // digits capped at 12, and driving licence uses
                                                         // upper-case text capped at 20.
                                                         mBinding.etIdentityNumber.getText().clear();
                                                         switch(position){

                                                             case PAN:
                                                                 mBinding.etIdentityNumber.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
                                                                 mBinding.etIdentityNumber.setFilters(new InputFilter[] { EMOJI_FILTER,new InputFilter.LengthFilter(10) });
                                                                 break;

                                                             case AADHAAR:
                                                                 mBinding.etIdentityNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
                                                                    mBinding.etIdentityNumber.setFilters(new InputFilter[] { EMOJI_FILTER,new InputFilter.LengthFilter(12)});
                                                                 break;
                                                            case DRIVINGLICENSE:
                                                                 mBinding.etIdentityNumber.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
                                                                 mBinding.etIdentityNumber.setFilters(new InputFilter[] { EMOJI_FILTER,new InputFilter.LengthFilter(20) });
                                                                 break;
                                                             case VOTERID:
                                                                 mBinding.etIdentityNumber.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
                                                                 mBinding.etIdentityNumber.setFilters(new InputFilter[] { EMOJI_FILTER,new InputFilter.LengthFilter(10) });
                                                                 break;


                                                         }


                                                         String selected = finalListgovid[position];
                                                         mBinding.etIdentityType.setText(selected);
                                                         // The clicked position becomes mIdentityType, which
                                                         // the validation in attemptIdentityVerification
                                                         // switches on.
                                                         mIdentityType = position;
                                                         lpwgovid.dismiss();


                                                     }});
        // Runs after listgovid is assigned, because updateUI takes the label for the stored ID
        // type from that array.
        updateUI();

        // NORMAL and TABLET_LOAN purchases always lock the mobile number that updateUI restored.
        if(PurchaseType.NORMAL.name().equals(GcPreferenceStore.getInstance().getPurchaseTypeCode())  || PurchaseType.TABLET_LOAN.name().equals(GcPreferenceStore.getInstance().getPurchaseTypeCode())){
            disablePhoneNumberView();
        }
        // 3: OTP verified, 1: OTP sent
        if(GcPreferenceStore.getInstance().getTrustSocialStatus() == 3 || GcPreferenceStore.getInstance().getTrustSocialStatus() == 1 ){
            disablePhoneNumberView();
        }

        // Repeat users see the pincode row and have their personal fields locked;
        // getRepeatPurchaseUserDetails and updateUI fill them.
        if(GcPreferenceStore.getInstance().getIsRepeatUser()){
            mBinding.pincodeLayout.setVisibility(View.VISIBLE);
            mBinding.etFirstName.setEnabled(false);
            mBinding.etLastName.setEnabled(false);
            mBinding.etEmail.setEnabled(false);
            mBinding.etGender.setEnabled(false);
            mBinding.etDob.setEnabled(false);
            disableViews();

        }
    }
    /**
     * Letters, digits, space characters and '/' pass. Anything else, such as '-' or '.', is
     * stripped by EMOJI_FILTER.
     */
    private static boolean isCharAllowed(char c) {
        return Character.isLetterOrDigit(c) || Character.isSpaceChar(c) ||   Character.compare(c, '/') == 0;
    }

    /**
     * Reacts to the purchase request. IDLE and IN_PROGRESS toggle progress, and SUCCESS goes to
     * handleCreateNewPurchaseResult. On ERROR, code 400706 first bumps mAnotherCLIDMismatchCount.
     * For a repeat user only 400709 is special: it increments count and shows the blocking dialog
     * from the third time on. For other users, 400710 to 400713 set invalidateCampaign and show a
     * blocking dialog, and 400714 increments count and shows the try-again dialog. Every other
     * error goes to showError.
     */
    private void onPurchaseUiStateChanged(ResourceState uiState) {
        Logger.debug(TAG, ": getPurchaseUIObservable:");
        if (uiState == null) {
            return;
        }
        Logger.debug(TAG, ": getPurchaseUIObservable: status = " + uiState.getState());
        switch (uiState.getState()) {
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
                // The counter is bumped before the branches below, so a 400706 error is counted
                // whatever message then follows.
                if (isServerError(uiState.getError(), 400706)) {
                    mAnotherCLIDMismatchCount++;
                }


                showProgress(false);
                if(GcPreferenceStore.getInstance().getIsRepeatUser()) {
                    // The chained checks avoid calling code() on a missing response and avoid
                    // unboxing a null code before the comparison.
                    if (uiState.getError() != null && uiState.getError() instanceof HttpApiException && ((HttpApiException) uiState.getError()).getResponse() != null && ((HttpApiException) uiState.getError()).getResponse().code() != null && 
                    ((HttpApiException) uiState.getError()).getResponse().code() == 400709) {

                    count++;
                    if (count >= maxRetryCount) {
                        Logger.debug(TAG, "getPurchaseUIObservable count exceeded SURE_INVALID_CAMPAIGN: " + count);
                        String message = getResources().getString(R.string.repeat_purchase_verification_failed_msg);
                        String title = getResources().getString(R.string.repeat_purchase_verification_failed_title);

                        // The dialog's OK button clears the form and drops the repeat-user flag,
                        // so the next attempt is a fresh, first-time entry.
                        showDialog(title, message);
                    }else {
                        Logger.debug(TAG, "getPurchaseUIObservable SURE_INVALID_CAMPAIGN count: " + count);
                        showError(uiState.getError(), false);
                    }
                } else if (uiState.getError() != null && uiState.getError() instanceof HttpApiException && ((HttpApiException) uiState.getError()).getResponse() != null && ((HttpApiException) uiState.getError()).getResponse().code() != null) {

                    // These four codes mark the request for a changed retry: invalidateCampaign
                    // makes handleAgree send true for isAnotherPhoneNumbver on the next agree.
                    if (((HttpApiException) uiState.getError()).getResponse().code() == 400710) {
                        invalidateCampaign = true;
                        String message = getResources().getString(R.string.offer_validation_failed_msg);
                        String title = getResources().getString(R.string.offer_validation_failed_title);
                        showDialog(title, message);
                    }else if(((HttpApiException) uiState.getError()).getResponse().code() == 400711) {
                        invalidateCampaign = true;
                        String message = getResources().getString(R.string.repeat_journey_duplicate_application_error_msg);
                        String title = getResources().getString(R.string.SERVER_INVALID_OP_PENDING_PURCHASE_TITLE);
                        showDialog(title, message);
                    }else if (((HttpApiException) uiState.getError()).getResponse().code() == 400712) {
                            invalidateCampaign = true;
                            String message = getResources().getString(R.string.pre_approved_offer_not_available_msg);
                            String title = getResources().getString(R.string.pre_approved_offer_not_available_title);
                            showDialog(title, message);
                    }else if(((HttpApiException) uiState.getError()).getResponse().code() == 400713) {
                        invalidateCampaign = true;
                        String message = getResources().getString(R.string.pre_approved_offer_expired_msg);
                        String title = getResources().getString(R.string.pre_approved_offer_expired_title);
                        showDialog(title, message);

                    }else if(((HttpApiException) uiState.getError()).getResponse().code() == 400714) {
                        // count is shared with the repeat-user 400709 path, so these errors also
                        // push handleAgree's isAnotherPhoneNumbver to true at 3. In this branch
                        // the threshold changes only the log line.
                        count++;
                        if (count >= maxRetryCount) {
                            Logger.debug(TAG, "getPurchaseUIObservable count exceeded SURE_INTERNAL_SERVER_ERROR: " + count);
                        }else {
                            Logger.debug(TAG, "getPurchaseUIObservable SURE_INTERNAL_SERVER_ERROR count: " + count);
                        }

                        String message = getResources().getString(R.string.try_again_error_msg);
                        String title = getResources().getString(R.string.try_again_error_title);
                        showDialog(title, message);
                    }else {
                        showError(uiState.getError(), false);
                    }
                } else {
                    showError(uiState.getError(), false);
                }
            }else {
                    showError(uiState.getError(), false);
                }

                break;
            default:
                break;
        }
    }

    /**
     * Handles the OTP send started by updatePurchaseSubCredit. Success records status 1, toasts
     * the number and locks the mobile field. Failure records status 2 and shows the error, and the
     * field stays editable for another try.
     */
    private void onOtpStateChanged(ResourceState uiState) {
        Logger.debug(TAG, ": getPurchaseUIObservable:");
        if (uiState == null) {
            return;
        }
        Logger.debug(TAG, ": getPurchaseUIObservable: status = " + uiState.getState());
        switch (uiState.getState()) {
            case IDLE:
                showProgress(false);
                break;
            case IN_PROGRESS:
                showProgress(true);
                break;
            case SUCCESS:
                showProgress(false);
                showToastMessage("OTP send to the Mobile : "+mBinding.etMobileNumber.getText().toString());
                GcPreferenceStore.getInstance().setTrustSocialStatus(1);
                disablePhoneNumberView();
                break;
            case ERROR:
                showProgress(false);
                GcPreferenceStore.getInstance().setTrustSocialStatus(2);
                showError(uiState.getError(), false);
                break;
            default:
                break;
        }
    }

    /**
     * Handles verifyOtp. Success records status 3, which attemptIdentityVerification and initView
     * read later, and opens consent. Failure records status 4 and shows the error, which leaves
     * the form in place for another attempt.
     */
    private void onVerificationStateChanged(ResourceState uiState) {
        Logger.debug(TAG, ": getPurchaseUIObservable:");
        if (uiState == null) {
            return;
        }
        Logger.debug(TAG, ": getPurchaseUIObservable: status = " + uiState.getState());
        switch (uiState.getState()) {
            case IDLE:
                showProgress(false);
                break;
            case IN_PROGRESS:
                showProgress(true);
                break;
            case SUCCESS:
                disablePhoneNumberView();
                 GcPreferenceStore.getInstance().setTrustSocialStatus(3);
                showConsent();
                showProgress(false);
                break;
            case ERROR:
                GcPreferenceStore.getInstance().setTrustSocialStatus(4);
                showProgress(false);
                showError(uiState.getError(),false);
                break;
            default:
                break;
        }
    }

    /**
     * Handles the upload of the repeat user's default answers. Success ends the step through
     * handleUpdateQuestionsAnswersResult.
     */
    private void onUpdateAnswersStateChanged(ResourceState uiState) {
        Logger.debug(TAG, ": getPurchaseUIObservable:");
        if (uiState == null) {
            return;
        }
        Logger.debug(TAG, ": getPurchaseUIObservable: status = " + uiState.getState());
        switch (uiState.getState()) {
            case IDLE:
                showProgress(false);
                break;
            case IN_PROGRESS:
                showProgress(true);
                break;
            case SUCCESS:
                handleUpdateQuestionsAnswersResult();
                showProgress(false);
                break;
            case ERROR:
                showProgress(false);
                showError(uiState.getError(), false);
                break;
            default:
                break;
        }
    }

    /**
     * Success refills the form by calling updateUI, which reads GcPreferenceStore, and hides the
     * retry item. Error shows the retry item so the user can request the details again from
     * onOptionsItemSelected. IDLE does nothing, so the progress display is left as it is.
     */
    private void onRepeatUserStateChanged(ResourceState uiState) {
        Logger.debug(TAG, ": getRepeatUserPurchaseUIObservable:");
        if (uiState == null) {
            return;
        }
        Logger.debug(TAG, ": getRepeatUserPurchaseUIObservable: status = " + uiState.getState());
        switch (uiState.getState()) {
            case IN_PROGRESS:
                showProgress(true);
                break;
            case SUCCESS:
                if(mOptionsMenu != null) {
                    mOptionsMenu.setVisible(false);
                }
                updateUI();
                showProgress(false);
                break;
            case ERROR:
                if(mOptionsMenu != null) {
                    mOptionsMenu.setVisible(true);
                }
                showError(uiState.getError(), false);
                showProgress(false);
                break;
            case IDLE:
            default:
        }
    }

    /**
     * The agree button looks active only while the checkbox is checked. The button's click
     * listener in showConsent checks the box too, so the look matches whether a click does
     * anything.
     */
    private void onConsentCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            mBinding.consentView.btnAgree.setBackground(getContext().getDrawable(R.drawable.home_start_button_background));
            mBinding.consentView.btnAgree.setTextColor(ColorResources.getColor(getActivity(), R.color.white));
        } else {
            mBinding.consentView.btnAgree.setBackground(getContext().getDrawable(R.drawable.button_background_gray_color));
            mBinding.consentView.btnAgree.setTextColor(ColorResources.getColor(getActivity(), R.color.gray));
        }
    }

    /**
     * Returns each view model's state to idle, so an old SUCCESS or ERROR is not acted on again.
     * It runs when the view is created and before each purchase request. A null model ends the
     * chain early, and the models after it are not reset.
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
        mTrustingSocialViewModel.resetState();

        if (mQuestionAnswersViewModel == null) {
            Logger.error(TAG, ": resetData:failed");
            return;
        }
        mQuestionAnswersViewModel.resetStatesToIdle();
    }

    /**
     * Writes the non-empty values to GcPreferenceStore so updateUI can restore them, converting
     * the date first. The mobile number is written even when empty, and the ID number and type are
     * written only as a pair.
     */
    private void saveDetails(String fName, String lName, String idCardValue, String mobile, String dob, String gender, String idcardType, String email) {

        if(!TextUtils.isEmpty(dob)){
            dob = OfferUtils.convertDateFormat(dob);
            GcPreferenceStore.getInstance().setDob(dob);
        }
        if(!TextUtils.isEmpty(idCardValue) && !TextUtils.isEmpty(idcardType)){
            GcPreferenceStore.getInstance().setCommonIdentitycardNumber(idCardValue);
            GcPreferenceStore.getInstance().setCommonIdentitycardType(idcardType);
        }
        GcPreferenceStore.getInstance().setMobileNumber(mobile);
        if(!TextUtils.isEmpty(gender)) {
            GcPreferenceStore.getInstance().setGender(gender);
        }
        if(!TextUtils.isEmpty(email)) {
            GcPreferenceStore.getInstance().setEmail(email);
        }
        if(!TextUtils.isEmpty(fName)){
            GcPreferenceStore.getInstance().setCustomerName(fName);
        }
        if(!TextUtils.isEmpty(lName)){
            GcPreferenceStore.getInstance().setCustomerLastName(lName);
        }
    }

    private void setQuestionAnswersViewModel(PurchaseFlowPresenter questionAnswersViewModel) {
        mQuestionAnswersViewModel = questionAnswersViewModel;
    }

    private void setTrustingSocialViewModel(TrustingSocialViewModel trustingSocialViewModel) {
        mTrustingSocialViewModel = trustingSocialViewModel;
    }

    private void setVerifyIdentityViewModel(PurchaseViewModel verifyIdentityViewModel) {
        mVerifyIdentityViewModel = verifyIdentityViewModel;
    }

    /**
     * Swaps the form for the consent panel and sets the partner text, logo and name from the
     * partner code. An unknown code leaves subHeading null, which TextView shows as empty, and
     * leaves the logos as the layout has them. The checkbox and button listeners are set again
     * each time the panel is shown, replacing the earlier ones.
     */
    private void showConsent() {
        mBinding.formContainer.setVisibility(View.GONE);
        mBinding.consentContainer.setVisibility(View.VISIBLE);
        ((SamsungSureCustomerEnrollmentActivity) getActivity()).updateProgress(1, getActivity().getString(R.string.eligibility_check), getActivity().getString(R.string.consent));

        String nbfcCode = NachDocumentManager.getInstance().getNbfcCode();
        String subHeading = null;
        switch (nbfcCode) {
            case "DMI":
                subHeading = getString(R.string.kyc_consent_dmi_content_text);
                break;
            case "TVS":
                subHeading = getString(R.string.kyc_consent_tvs_content_text);
                break;
            case "CHOLA":
                subHeading = getString(R.string.kyc_consent_chola_content_text);
                break;
            case "PROTIUM":
                subHeading = getString(R.string.kyc_consent_protium_content_text);
                break;
            default:
                break;
        }

        String samsungConsent = getString(R.string.kyc_consent_samsung_content_text);
        mBinding.consentView.tvConsentContent.setJustificationMode(JUSTIFICATION_MODE_INTER_WORD);
        mBinding.consentView.tvConsentContent.setText(subHeading);

        String partnerCode = NachDocumentManager.getInstance().getNbfcCode();
        switch (partnerCode){
            case "DMI":
                mBinding.consentView.ivTvsLogo.setVisibility(View.GONE);
                mBinding.consentView.ivDmiLogo.setVisibility(View.VISIBLE);
                mBinding.consentView.ivProtiumLogo.setVisibility(View.GONE);
                mBinding.consentView.ivCholaLogo.setVisibility(View.GONE);
                break;
            case "TVS":
                mBinding.consentView.ivDmiLogo.setVisibility(View.GONE);
                mBinding.consentView.ivTvsLogo.setVisibility(View.VISIBLE);
                mBinding.consentView.ivProtiumLogo.setVisibility(View.GONE);
                mBinding.consentView.ivCholaLogo.setVisibility(View.GONE);
                break;
            case "CHOLA":
                mBinding.consentView.ivTvsLogo.setVisibility(View.GONE);
                mBinding.consentView.ivDmiLogo.setVisibility(View.GONE);
                mBinding.consentView.ivProtiumLogo.setVisibility(View.GONE);
                mBinding.consentView.ivCholaLogo.setVisibility(View.VISIBLE);
                break;
            case "PROTIUM":
                mBinding.consentView.ivTvsLogo.setVisibility(View.GONE);
                mBinding.consentView.ivDmiLogo.setVisibility(View.GONE);
                mBinding.consentView.ivProtiumLogo.setVisibility(View.VISIBLE);
                mBinding.consentView.ivCholaLogo.setVisibility(View.GONE);
                break;

            default:
                break;
        }

        switch (partnerCode) {
            case "DMI":
                mBinding.consentView.tvPartnerName.setText(R.string.sure_partnername_heading_dmi);
                break;
            case "TVS":
                mBinding.consentView.tvPartnerName.setText(R.string.sure_partnername_heading_tvs);
                // The special-cased partner code hides the partner-name row after setting its
                // text.
                mBinding.consentView.tvPartnerName.setVisibility(View.GONE);
                break;
            case "CHOLA":
                mBinding.consentView.tvPartnerName.setText("Cholamandalam");
                break;
            case "PROTIUM":
                mBinding.consentView.tvPartnerName.setText(R.string.sure_partnername_heading_protium);
                break;
            default:
                break;
        }

        mBinding.consentView.tvSamsungConsent.setJustificationMode(JUSTIFICATION_MODE_INTER_WORD);
        mBinding.consentView.tvSamsungConsent.setText(samsungConsent);

        // The button starts in the inactive look; onConsentCheckedChanged switches it when the box
        // changes.
        mBinding.consentView.btnAgree.setBackground(getContext().getDrawable(R.drawable.button_background_gray_color));
        mBinding.consentView.btnAgree.setTextColor(ColorResources.getColor(getActivity(), R.color.gray));

        mBinding.consentView.cbAgree.setOnCheckedChangeListener((CompoundButton, isChecked) -> onConsentCheckedChanged(CompoundButton, isChecked));
        mBinding.consentView.btnAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBinding.consentView.cbAgree.isChecked()) {
                    handleAgree();
                }
            }
        });
    }
    /**
     * Shows the error-dialog layout with a transparent window, so only the layout's own background
     * is visible. An empty title or message leaves blank text. A touch outside closes the dialog
     * without the reset that the OK button performs.
     */
    private void showDialog(String title , String message ) {
        Logger.debug(TAG, "createAlertDialog : ");

        LayoutInflater inflater = getActivity().getLayoutInflater(); AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());

        View dialogView = inflater.inflate(R.layout.error_dialog, null);
        dialogBuilder.setView(dialogView);
        TextView dialog_heading = (TextView) dialogView.findViewById(R.id.error_heading);
        TextView dialog_subHeading = (TextView) dialogView.findViewById(R.id.error_subHeading);
        Button dialog_ok_button = (Button) dialogView.findViewById(R.id.error_ok_button);
        dialog_ok_button.setText(R.string.ok);

        Logger.debug(TAG, "Title: " + title + " Message:" + message);


        if (!TextUtils.isEmpty(title)) {
            dialog_heading.setText(title);
        }else {
            dialog_heading.setText("");
        }

        if (!TextUtils.isEmpty(message)) {
             dialog_subHeading.setText(message);
        }else {
            dialog_subHeading.setText("");
        }

        dialogBuilder.setCancelable(false);

        final AlertDialog alertDialog = dialogBuilder.create();
        int color = Color.TRANSPARENT;
        Drawable dialogDrawable = new ColorDrawable(color);
        alertDialog.getWindow().setBackgroundDrawable(dialogDrawable);
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.show();

        // OK also clears the form and the repeat-user flag, so a blocked repeat journey continues
        // as a first-time entry.
        dialog_ok_button.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v3) {
                alertDialog.dismiss();
                clearValues();
                GcPreferenceStore.getInstance().setIsRepeatUser(Boolean.FALSE);
            }
        });
    }

    /**
     * Get-OTP handler. It validates only the mobile number, saves the partly filled form so a
     * recreated screen can restore it, and asks the OTP view model to send a code to the number
     * without its prefix. The result arrives in onOtpStateChanged.
     */
    private void updatePurchaseSubCredit() {
        mBinding.etOtp.setError(null);
        View focusView = null;
        boolean cancel = false;
        String kycPhoneNumber = mBinding.etMobileNumber.getText().toString().trim();
        if (TextUtils.isEmpty(kycPhoneNumber)) {
            mBinding.etMobileNumber.setError(getString(R.string.error_field_required));
            focusView = mBinding.etMobileNumber;
            cancel = true;
        } else if (kycPhoneNumber != null && kycPhoneNumber.length() < 10) {
            mBinding.etMobileNumber.setError(getString(R.string.mobile_number_digit_not_match));
            focusView = mBinding.etMobileNumber;
            cancel = true;
        } else if (kycPhoneNumber != null && !OfferUtils.isValidPhone(kycPhoneNumber)) {
            mBinding.etMobileNumber.setError(getString(R.string.mobile_number_not_valid));
            focusView = mBinding.etMobileNumber;
            cancel = true;
        }
        if (cancel) {
            focusView.requestFocus();
        } else {
            mFinalFirstName = mBinding.etFirstName.getText().toString().trim();
            mFinalLastName = mBinding.etLastName.getText().toString().trim();
            mFinalIdentitycardvalue = mBinding.etIdentityNumber.getText().toString().trim();
            mFinalPhoneNumber = mBinding.etMobileNumber.getText().toString().trim();
            mFinalDob = mBinding.etDob.getText().toString().trim();
            mFinalGender = mBinding.etGender.getText().toString().trim();
            mFinalEmailaddress = mBinding.etEmail.getText().toString().trim();

            if (!TextUtils.isEmpty(mFinalGender)) {
                if(mFinalGender.equals(list[0])) {
                    mFinalGender = "male";

                }else if(mFinalGender.equals(list[1])) {
                    mFinalGender = "female";

                }else {
                    mFinalGender = "other";
                }

            }
            // The ID values are passed as null, so saveDetails leaves the stored ID as it was. The
            // mobile number is stored as "91" plus the entered number, and updateUI strips that
            // prefix again.
            saveDetails(mFinalFirstName, mFinalLastName, null, "91" + mFinalPhoneNumber, mFinalDob, mFinalGender, null, mFinalEmailaddress);
            String kycDeviceModel = GcPreferenceStore.getInstance().getInitialSelectedDeviceName();
            mTrustingSocialViewModel.sendOtp(kycPhoneNumber, false, kycDeviceModel,false);
        }
    }

    /**
     * Sends the entered OTP with the unprefixed number; the outcome arrives in
     * onVerificationStateChanged.
     */
    private void updatePurchaseSubCreditVerification() {
        String otp = mBinding.etOtp.getText().toString().trim();
        String kycPhoneNumber = mBinding.etMobileNumber.getText().toString().trim();
        mTrustingSocialViewModel.verifyOtp(kycPhoneNumber, otp);
    }

    /**
     * Refills the form from GcPreferenceStore. The stored ID type chooses the list label,
     * keyboard, length cap and mIdentityType, and an empty type means PAN. Each non-empty stored
     * value is then written into its field. It runs from initView and after repeat-user details
     * load, so listgovid and list must already be set.
     */
    private void updateUI() {
        String identityType = GcPreferenceStore.getInstance().getCommonIdentitycardType();
        getResources().getStringArray(R.array.ss_idcard_types);

        if (TextUtils.isEmpty(identityType)) {
            mBinding.etIdentityType.setText(listgovid[0]);
            mBinding.etIdentityNumber.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
            mBinding.etIdentityNumber.setFilters(new InputFilter[] { EMOJI_FILTER,new InputFilter.LengthFilter(10) });
            mIdentityType = PAN;
        } else if (IdCardType.PAN.matches(identityType)) {
            mBinding.etIdentityType.setText(listgovid[0]);
            mBinding.etIdentityNumber.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
            mBinding.etIdentityNumber.setFilters(new InputFilter[] { EMOJI_FILTER,new InputFilter.LengthFilter(10) });
            mIdentityType = PAN;
        } else if (IdCardType.AADHAAR.matches(identityType)) {
            mBinding.etIdentityType.setText(listgovid[1]);
            mBinding.etIdentityNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
            mBinding.etIdentityNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
            mIdentityType = AADHAAR;
        }else if (IdCardType.DRIVINGLICENSE.matches(identityType)) {
            mBinding.etIdentityType.setText(listgovid[2]);
            mBinding.etIdentityNumber.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
            mBinding.etIdentityNumber.setFilters(new InputFilter[] { EMOJI_FILTER,new InputFilter.LengthFilter(20) });
            mIdentityType = DRIVINGLICENSE;
        }else if (IdCardType.VOTERID.matches(identityType)) {
            mBinding.etIdentityType.setText(listgovid[3]);
            mBinding.etIdentityNumber.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
            mBinding.etIdentityNumber.setFilters(new InputFilter[] { EMOJI_FILTER,new InputFilter.LengthFilter(10) });
            mIdentityType = VOTERID;
        }

        // The stored ID number is applied after the type's length filter, so it is cut to that cap
        // if it is longer.
        String idCardNo = GcPreferenceStore.getInstance().getCommonIdentitycardNumber();
        if (!TextUtils.isEmpty(idCardNo)) {
            mBinding.etIdentityNumber.setText(idCardNo);
        }
        String number = GcPreferenceStore.getInstance().getMobileNumber();
        if (!TextUtils.isEmpty(number)) {
            // A number longer than 10 characters is taken to carry the two-character prefix added
            // on save. Example: a 12-character stored value loses its first two characters and
            // shows the remaining 10.
            if(number.length()>10){
               number = number.substring(2, number.length());
            }
                mBinding.etMobileNumber.setText(number);
        }
        String email = GcPreferenceStore.getInstance().getEmail();
        if (!TextUtils.isEmpty(email)) {
            mBinding.etEmail.setText(email);
        }
        String gender = GcPreferenceStore.getInstance().getGender();
        if (!TextUtils.isEmpty(gender)) {
            // Converts the stored value back to a label: "male" becomes index 0, "female" becomes
            // index 1, and anything else becomes index 2.
            gender = gender.equals("male") ? list[0] : gender.equals("female") ? list[1] : list[2];
            mBinding.etGender.setText(gender);
        }
        String dob = GcPreferenceStore.getInstance().getDob();
        mFinalDob = mBinding.etDob.getText().toString().trim();

     // The date is filled only when the field is empty, so a date just picked is not overwritten.
     // Calendar months are zero-based, hence the + 1: month index 2 shows as 3, in day/month/year
     // order.
     if (!TextUtils.isEmpty(dob) && TextUtils.isEmpty(mFinalDob)) {
         Calendar calendar = OfferUtils.parseCalendar(dob);
                if(calendar != null) {
                    int year = calendar.get(Calendar.YEAR);
                    int month = calendar.get(Calendar.MONTH);
                    int date = calendar.get(Calendar.DAY_OF_MONTH);
                    mBinding.etDob.setText(date + "/" + (month + 1) + "/" + year);
                }
            }
        String firstName = GcPreferenceStore.getInstance().getCustomerName();
        if (!TextUtils.isEmpty(firstName)) {
            mBinding.etFirstName.setText(firstName);
        }
        String lastName = GcPreferenceStore.getInstance().getCustomerLastName();
        if (!TextUtils.isEmpty(lastName)) {
            mBinding.etLastName.setText(lastName);
        }

        // The pincode is restored here, but its row is visible only for repeat users.
        String Pincode = GcPreferenceStore.getInstance().getKycPincode();
        if (!TextUtils.isEmpty(Pincode)) {
            mBinding.etPincode.setText(Pincode);
        }
    }

    /**
     * Puts default answers for repeat users, who skip the questionnaire: "-1" for the income,
     * expense and other-EMI amounts, "yes" for the bank-account and Aadhaar questions, "Other" for
     * industry, the selected device name for the initial device, and empty text for the rest.
     * uploadQuestionAnswersToServer then sends them.
     */
    private void uploadQuestionAnswersLocal() {
        mQuestionAnswersViewModel.putAnswer(""+QuestionKey.AVG_HOUSEHOLD_INCOME.getKey(),"-1");
        mQuestionAnswersViewModel.putAnswer(""+QuestionKey.AVG_EXPENSES_PER_MONTH.getKey(),"-1");
        mQuestionAnswersViewModel.putAnswer(""+QuestionKey.EMI_OTHER_LOANS.getKey(),"-1");
        mQuestionAnswersViewModel.putAnswer(""+QuestionKey.NUMBER_INCOME_DEPENDENTS.getKey(),"");
        mQuestionAnswersViewModel.putAnswer(""+QuestionKey.BANK_ACCOUNT_EXIST.getKey(),"yes");
        mQuestionAnswersViewModel.putAnswer(""+QuestionKey.AADHAAR_IS_CURRENT.getKey(),"yes");
        mQuestionAnswersViewModel.putAnswer(""+QuestionKey.RESIDENCE_TYPE.getKey(),"");
        mQuestionAnswersViewModel.putAnswer(""+QuestionKey.YEARS_OF_RESIDENCE.getKey(),"");

        String purchaseModel = GcPreferenceStore.getInstance().getInitialSelectedDeviceName();
        mQuestionAnswersViewModel.putAnswer(""+QuestionKey.INITIAL_DEVICE_MODEL.getKey(),purchaseModel);

        mQuestionAnswersViewModel.putAnswer(""+QuestionKey.EMPLOYMENT_STATUS.getKey(),"");
        mQuestionAnswersViewModel.putAnswer(""+QuestionKey.INDUSTRY_TYPE.getKey(),"Other");
        mQuestionAnswersViewModel.putAnswer(""+QuestionKey.COMPANY_NAME.getKey(),"");
        mQuestionAnswersViewModel.putAnswer(""+QuestionKey.EMPLOYMENT_TITLE.getKey(),"");
        mQuestionAnswersViewModel.putAnswer(""+QuestionKey.COMPANY_TYPE.getKey(),"");
        mQuestionAnswersViewModel.putAnswer(""+QuestionKey.RESIDENCE_PINCODE.getKey(),"");
        mQuestionAnswersViewModel.putAnswer(""+QuestionKey.AVG_MONTHLY_INCOME.getKey(),"");
        mQuestionAnswersViewModel.putAnswer(""+QuestionKey.EDUCATIONAL_QUALIFICATION.getKey(),"");
        mQuestionAnswersViewModel.putAnswer(""+QuestionKey.RESIDENCE_TYPE.getKey(),"");
        mQuestionAnswersViewModel.putAnswer(""+QuestionKey.EMPLOYMENT_TYPE.getKey(),"");


    }

    /**
     * Sends the answers put by uploadQuestionAnswersLocal; the outcome arrives in
     * onUpdateAnswersStateChanged.
     */
    private void uploadQuestionAnswersToServer() {
        mQuestionAnswersViewModel.updatePurchaseAnswers();
    }

    /**
     * Consent callback. It checks the network, enforces the cooldown, resets the view model states
     * and starts the purchase with the values captured by attemptIdentityVerification.
     */
    @Override
    public void handleAgree() {
        //Check network
        NachDocumentManager nachDocumentManager = NachDocumentManager.getInstance();
        if (!nachDocumentManager.isNetworkConnected()) {
            showToastMessage(getResources().getString(R.string.NO_CONNECTION_ERROR_MSG));
            return;
        }
        //Check retry timer
        long requiredDelay;
        String purchaseState = GcPreferenceStore.getInstance().getPurchaseStateCode();
        // The short cooldown applies when the stored purchase state equals the USER_INFO_UPDATED
        // step value or an earlier request succeeded; otherwise the long one applies.
        if (KycStep.USER_INFO_UPDATED.getValue().equals(purchaseState) || GcPreferenceStore.getInstance().isRequestSuccessfullyDone()) {
            requiredDelay = MIN_CLICK_INTERVAL;
        } else {
            requiredDelay = MIN_CLICK_INTERVAL_SERVER_TIMEOUT;
        }
        long currentTime = SystemClock.uptimeMillis();
        long lastClickStored = GcPreferenceStore.getInstance().getLastClickTime();
        // The last click time is read from the preference store, so the cooldown outlasts this
        // fragment and applies across screens that share the store. It is compared with
        // SystemClock.uptimeMillis, which restarts at boot. After a reboot a stored value may be
        // larger than the current time; such a value is treated as long past and does not block.
        long diffCurrentLast = currentTime >= lastClickStored ? currentTime - lastClickStored : Long.MAX_VALUE;
        // The remaining wait is shown in whole seconds by integer division plus one. Example:
        // 160000 ms required and 40000 ms elapsed gives 120000 / 1000 + 1 = 121 seconds. The long
        // cooldown reports this in an error dialog, and the short one in a toast.
        if (requiredDelay == MIN_CLICK_INTERVAL_SERVER_TIMEOUT) {
            if (diffCurrentLast <= requiredDelay) {
                String toastMessage = AppContextHolder.getInstance().getResources().getString(R.string.ERROR_CREATELEAD_TIMEOUT_MSG, new Long((requiredDelay - diffCurrentLast) / (1000) + 1).toString());
                String errorTitle = AppContextHolder.getInstance().getResources().getString(R.string.ERROR_CREATELEAD_TIMEOUT_TITLE);
                ErrorInfo errorInfo = new ErrorInfo(errorTitle, toastMessage);
                showError(errorInfo, false);
                return;
            }
        } else if (diffCurrentLast <= requiredDelay) {
            showToastMessage(getResources().getString(R.string.retry_click, "" + ((requiredDelay - diffCurrentLast) / (1000) + 1)));
            return;
        }
        // The click time is stored before the request is sent, so even a failed request starts the
        // next cooldown.
        GcPreferenceStore.getInstance().setLastClickTime(currentTime);
        // Clears old states first, so the observers react only to this request.
        resetData();
        // Both variants send the "91"-prefixed mobile number, and isPersonalPurchase becomes true
        // after three 400706 errors. isAnotherPhoneNumbver is always true after an invalidating
        // error, and otherwise only once count reaches 3.
        if(invalidateCampaign) {
            createNewOrUpdatePurchase(mFinalFirstName, mFinalLastName, mFinalIdentitycardvalue, "91" + mFinalPhoneNumber, mFinalDob, mFinalGender, mFinalIdentityTypeEnum.getValue(), mFinalEmailaddress, mAnotherCLIDMismatchCount >= 3 ? true : false, true,mKycPinCode);
        }else {
            createNewOrUpdatePurchase(mFinalFirstName, mFinalLastName, mFinalIdentitycardvalue, "91" + mFinalPhoneNumber, mFinalDob, mFinalGender, mFinalIdentityTypeEnum.getValue(), mFinalEmailaddress, mAnotherCLIDMismatchCount >= 3, count>=3 ? true : false,mKycPinCode);
        }
    }

    @Override
    public void handleCancel() {

    }

    /**
     * Hide consent screen
     */
    public void hideConsent() {
        // Reverses showConsent: the form is shown again, the panel hidden, and the progress header
        // set back to the identity step.
        mBinding.formContainer.setVisibility(View.VISIBLE);
        mBinding.consentContainer.setVisibility(View.GONE);
        ((SamsungSureCustomerEnrollmentActivity) getActivity()).updateProgress(1, getActivity().getString(R.string.eligibility_check), getActivity().getString(R.string.verify_your_identity));
    }

    public void initMockValues() {
       
    }

    /**
     * Reports whether showConsent or hideConsent last set the panel visible.
     */
    public boolean isConsentVisible() {
        return mBinding.consentContainer.getVisibility() == View.VISIBLE;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onClick(View v) {
        // Dispatches the three views given this fragment as click listener in initView. After the
        // picker opens, the date field becomes focusable in touch mode.
        switch (v.getId()) {
            case R.id.button_get_otp:
                updatePurchaseSubCredit();
                break;
            case R.id.verify_identity_button:
                attemptIdentityVerification();
                break;
            case R.id.dob_view:
                showDatePickerDialog(v);
                mBinding.etDob.setFocusableInTouchMode(true);
                break;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Enables the options menu so onPrepareOptionsMenu runs, and obtains the three view models
        // from the factory with the host activity. They must exist before onCreateView, where
        // resetData and initData use them.
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        setVerifyIdentityViewModel(ViewModelFactory2.obtainVerifyIdentityViewModel((BaseActivity) getActivity()));
        setTrustingSocialViewModel(ViewModelFactory2.obtainTrustingSocialViewModel((BaseActivity) getActivity()));
        setQuestionAnswersViewModel(ViewModelFactory2.obtainQuestionAnswersViewModel((BaseActivity) getActivity()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        mBinding = FragmentVerifyIdentityBinding.inflate(inflater, container, false);
        ((BaseActivity) getActivity()).getSupportActionBar().setTitle(R.string.register_title);

        // The order matters. initView builds the form and restores stored values, resetData
        // returns old states to idle, and only then does initData subscribe, so a previous SUCCESS
        // or ERROR is not replayed into the handlers. Repeat users then request their earlier
        // details.
        initView();
        resetData();
        initData();
        if (GcPreferenceStore.getInstance().getIsRepeatUser()) {
            getRepeatPurchaseUserDetails();
        }
        return mBinding.getRoot();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Gender popup selection: the label is written as shown, and attemptIdentityVerification
        // maps it to the stored value later.
        String selected = list[position];
        mBinding.etGender.setError(null);
        mBinding.etGender.setText(selected);
        lpw.dismiss();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The retry item re-requests the repeat user's details; the result again goes to
        // onRepeatUserStateChanged.
        switch (menuItem.getItemId()) {
            /**
             * handle retry request
             */
            case R.id.retry_request:
                getRepeatPurchaseUserDetails();
                return true;
            default:
                return false;
        }
    }
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        menu.findItem(R.id.only_cancel_menu).setVisible(true);
        menu.findItem(R.id.cancel_loan_menu).setVisible(false);


        if(GcPreferenceStore.getInstance().getIsRepeatUser()) {
            mOptionsMenu = menu.findItem(R.id.retry_request);
        }

    }

    @Override
    public void onResume() {
        // Applies the shared window settings and records the screen view under TAG on every
        // resume.
        super.onResume();
        OfferUtils.applyWindowSettings(getActivity());
        ScreenTracker.trackScreen(getActivity(), TAG);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Hides the keyboard when the screen is no longer visible.
        OfferUtils.hideKeyboard(getActivity());
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            lpw.show();
            return true;
        }
        return false;
    }

    /**
     * Dismisses any picker still showing under the tag "datePicker" before showing a new one, so
     * repeated taps do not stack pickers. The field's current text is passed as the "dob"
     * argument. setCancelable(false) keeps back presses and outside touches from closing the
     * picker.
     */
    public void showDatePickerDialog(View v) {
        DialogFragment fragment = (DialogFragment) getActivity().getFragmentManager().findFragmentByTag("datePicker");
        if (fragment != null) {
            Dialog dialog = fragment.getDialog();
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        DatePickerDialogFragment datePickerFragment = new DatePickerDialogFragment();
        datePickerFragment.setCancelable(false);
        Bundle args = new Bundle();
        args.putString("dob", mBinding.etDob.getText().toString().trim());
        datePickerFragment.setArguments(args);
        datePickerFragment.show(getFragmentManager(), "datePicker");
    }
}
