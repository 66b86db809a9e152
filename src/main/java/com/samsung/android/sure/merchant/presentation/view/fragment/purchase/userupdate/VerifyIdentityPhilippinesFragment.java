/*
 * Runs a customer identity form. It collects personal details, mother's names, ID and contact
 * details, checks the phone number by one-time code, shows partner consent and then sends a
 * demographics update. Values move from the edit views into the m-prefixed fields through
 * assignUserData, are checked by attemptIdentityVerification, and are written to GcPreferenceStore
 * by saveDetails; setDataFromUserApplication reads them back when the view is built. Three
 * observers registered in initData move the screen forward: a sent code starts a 120-second timer,
 * a verified code opens the consent panel, and a successful update goes to the next step. A trust
 * status number and a last-click time, both kept in GcPreferenceStore, decide whether OTP
 * verification is skipped and how long a repeat submission is held back.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.userupdate;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Layout;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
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
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.cardview.widget.CardView;

import com.google.android.gms.common.util.DeviceProperties;
import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.common.util.pinfield.SquarePinField;
import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseType;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;
import com.samsung.android.sure.merchant.presentation.view.activity.SamsungSureCustomerEnrollmentActivity;
import com.samsung.android.sure.merchant.presentation.view.activity.UploadDocumentsPHActivity;
import com.samsung.android.sure.merchant.presentation.view.customviews.EmailAutoCompleteTextView;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.AppContextHolder;
import unnamed.BaseFragment;
import unnamed.BuildFlags;
import unnamed.ConsentHandler;
import unnamed.DatePickerDialogFragment;
import unnamed.DrawableTintHelper;
import unnamed.ErrorInfo;
import unnamed.FlowNavigator;
import unnamed.GcPreferenceStore;
import unnamed.KycStep;
import unnamed.Logger;
import unnamed.NachDocumentManager;
import unnamed.OfferUtils;
import unnamed.PurchaseViewModel;
import unnamed.ScreenTracker;
import unnamed.TrustingSocialViewModel;
import unnamed.ViewModelFactory2;

public class VerifyIdentityPhilippinesFragment extends BaseFragment implements View.OnClickListener, ConsentHandler.Callback {
    Button btnNext;
    Button mIdentityOTP;
    ImageView partnerIconPhilippines;
    ImageView partnerIconVietnam;
    ImageView partnerIconDmi;
    ImageView partnerIconGsft;
    ImageView partnerIconChola;
    ImageView partnerIconKBJ;
    ImageView imgKredivo;
    ImageView partnerIconTvs;
    TextView addressFlagContent;
    CheckBox cbAgreeSamsungOffers;
    TextView samsConsent;
    private RelativeLayout rlConsentContainer;
    TextView partnerHeading;
    TextView dmiConsent;
    /**
     * One capital letter followed by ten digits, 11 characters in all, which matches the
     * 11-character length filter put on the ID field for a driving licence.
     */
    private static final String DRIVING_LICENSE_REGEX = "^[A-Z]\\d{10}$";
    /**
     * One capital letter followed by eight digits, 9 characters in all, which matches the
     * 9-character length filter used for a passport.
     */
    private static final String PASSPORT_REGEX = "^[A-Z][0-9]{8}$";
    /**
     * Also passed to ScreenTracker.trackScreen in onResume as the screen name, so changing this
     * string changes the tracked screen name as well as the log tag.
     */
    private static final String TAG = "VerifyIdentityPhilippinesFeagment";
    /**
     * Milliseconds that handleAgree makes the user wait between two submissions in the normal
     * case. A blocked click gets a retry toast.
     */
    private static final long MIN_CLICK_INTERVAL = 10000;
    /**
     * Longer wait, in milliseconds, used when the purchase state is not yet USER_INFO_UPDATED and
     * no earlier request finished successfully. A blocked click then gets an error dialog instead
     * of a toast.
     */
    private static final long MIN_CLICK_INTERVAL_SERVER_TIMEOUT = 160000;
    private PurchaseViewModel mVerifyIdentityViewModel;
    private TrustingSocialViewModel mTrustingSocialViewModel;
    private String mTitle;
    private String mFirstName;
    private String mDOB;
    private AppCompatTextView tvDOB;
    private EmailAutoCompleteTextView etEmail;
    private AppCompatEditText etTitle;
    private AppCompatEditText etFirstName;
    private AppCompatEditText etLastname;
    private AppCompatEditText etMiddleName;
    private String mMiddleNamePresent;
    private AppCompatEditText etMiddleNamePresent;
    private String mSuffix;
    private AppCompatEditText etSuffix;
    private String mMotherFirstname;
    private AppCompatEditText etMotherFirstname;
    private String mMotherLastName;
    private AppCompatEditText etMotherLastName;
    private String mMotherMiddleName;
    private AppCompatEditText etMotherMiddleName;
    private String mSelectIDType;
    private AppCompatEditText etSelectIDType;
    private String mIDNumber;
    private AppCompatEditText etIDNumber;
    private String mCivilStatus;
    private AppCompatEditText etCivilStatus;
    private String mNationality;
    private AppCompatEditText etNationality;
    /**
     * Code that matches the chosen nationality. It is set only when the user picks from the
     * nationality popup, taken from the parallel nationality_code array at the same index.
     */
    private String mNationalityCode;
    private String mLastname;
    private String mMiddleName;
    private String mEmail;
    private ProgressBar progress_bar;
    private AppCompatTextView tvTimerCount;
    private LinearLayoutCompat llTimeCounter;
    private String mFinalPhoneNumber;
    private AppCompatEditText mPhNumberView;
    private SquarePinField mOtpNumberView;
    /**
     * Created by startOTPTimer each time a code is sent. enableGetOTP(true) cancels it, so that
     * call needs a timer to have been started first.
     */
    private CountDownTimer mCountDownTimer;
    private AppCompatButton btnScanId;
    private AppCompatButton btnPreApprovalCheck;
    private LinearLayoutCompat llMainContainer;
    private ScrollView svMainView;
    // Rejects the whole input as soon as it contains anything but letters and digits
    InputFilter customFilter = (source, start, end, dest, dstart, dend) -> {
        // Per the InputFilter contract, returning "" replaces the inserted characters with nothing
        // and returning null keeps them unchanged. So pasting "AB-12" inserts nothing at all,
        // while "AB12" goes in whole.
        for (int i = start; i < end; i++) {
            if (!Character.isLetterOrDigit(source.charAt(i))) {
                return "";
            }
        }
        return null;
    };
    private CardView cvScanKYCID;
    CheckBox cbAgreeTermsAndConditions;
    /**
     * Set by the privacy checkboxes and by the consent terms checkbox. showConsent resets it to
     * false before it reads the terms checkbox again.
     */
    private boolean isSamsungPolicyAccepted = false;
    private boolean isUnionBankPolicyAccepted = false;
    /**
     * These four indices must match the order of entries in R.array.ID_types_array. mIdentityType
     * stores the popup position directly and is compared against these constants, with passport at
     * index 0.
     */
    private static final int DRIVINGLICENSE = 1;
    private static final int UMID = 2;
    private static final int PHILSYS = 3;
    private static final int PASSPORT = 0;


    /**
     * Captured once when the fragment is created. The latest date of birth offered in the picker
     * is therefore measured from that moment, not from the time of the click.
     */
    final Calendar calendar = Calendar.getInstance();
    /**
     * The only input enableButton reads, so the pre-approval button is enabled exactly when this
     * is true. It starts true and is set true again when an OTP is sent.
     */
    private boolean isGetOTPCalled = true;
    private RelativeLayout rlProspectId;
    private TextView tvProspectId;
    private AppCompatImageView ivPartnerType;
    private LinearLayoutCompat llPoweredByLogo;
    /**
     * Counts purchase-state errors with server code 400706. handleAgree passes true as the last
     * argument of startDemographicsUpdate once this reaches 3. Example: the third such error makes
     * 3 >= 3 true for the next submission.
     */
    private int mAnotherCLIDMismatchCount = 0;
    /**
     * Index of the chosen ID type within ID_types_array. It decides which length and format check
     * attemptIdentityVerification applies to the ID number.
     */
    private int mIdentityType = PASSPORT;
    /**
     * Position picked in the document type list. It is sent to the upload screen both as the list
     * entry text and as the position in string form.
     */
    private int mPoaSelectedIndex = -1;

    /**
     * Copies every form field, trimmed, into its m-prefixed field. The validation and save steps
     * read only those fields, so this must run before attemptIdentityVerification checks them and
     * before saveDetails writes them. handleAgree does not call it and depends on an earlier call.
     */
    private void assignUserData() {
        mTitle = etTitle.getText().toString().trim();
        mFirstName = etFirstName.getText().toString().trim();
        mMiddleNamePresent = etMiddleNamePresent.getText().toString().trim();
        mMiddleName = etMiddleName.getText().toString().trim();
        mLastname = etLastname.getText().toString().trim();
        mSuffix = etSuffix.getText().toString().trim();
        mMotherFirstname = etMotherFirstname.getText().toString().trim();
        mMotherMiddleName = etMotherMiddleName.getText().toString().trim();
        mMotherLastName = etMotherLastName.getText().toString().trim();
        mSelectIDType = etSelectIDType.getText().toString().trim();
        mIDNumber = etIDNumber.getText().toString().trim();
        mCivilStatus = etCivilStatus.getText().toString().trim();
        mNationality = etNationality.getText().toString().trim();
        mEmail = etEmail.getText().toString().trim();
        mDOB = tvDOB.getText().toString().trim();
        mFinalPhoneNumber = mPhNumberView.getText().toString().trim();
    }

    private void attemptIdentityVerification() {
        // All old errors are cleared first, so after this run only fields that fail now show a
        // message.
        mPhNumberView.setError(null);
        mOtpNumberView.setError(null);
        etTitle.setError(null);
        etFirstName.setError(null);
        etMiddleNamePresent.setError(null);
        etMiddleName.setError(null);
        etLastname.setError(null);
        etSuffix.setError(null);
        etMotherFirstname.setError(null);
        etMotherMiddleName.setError(null);
        etMotherLastName.setError(null);
        etSelectIDType.setError(null);
        etIDNumber.setError(null);
        etCivilStatus.setError(null);
        etNationality.setError(null);
        etEmail.setError(null);
        tvDOB.setError(null);


        assignUserData();

        // Each check that fails sets its own error and overwrites focusView. Every failing field
        // shows a message, but focus goes to the failing field checked last in this order.
        // Example: an empty DOB and an empty nationality leave focus on nationality.
        boolean cancel = false;
        View focusView = null;

        if (TextUtils.isEmpty(mDOB)) {
            tvDOB.setError(getString(R.string.error_field_required));
            focusView = tvDOB;
            cancel = true;
        } else {
            // Ages from 21 to 70 inclusive pass. Example: an age of 20 or 71 gets the age error.
            if (OfferUtils.getAge(mDOB) < 21 || OfferUtils.getAge(mDOB) > 70) {
                tvDOB.setError(getString(R.string.ph_age_error));
                focusView = tvDOB;
                cancel = true;
            }
        }

        if (TextUtils.isEmpty(mEmail)) {
            etEmail.setError(getString(R.string.error_field_required));
            focusView = etEmail;
            cancel = true;
        } else {
            if (!OfferUtils.isValidEmail(mEmail)) {
                etEmail.setError(getString(R.string.not_valid_email));
                focusView = etEmail;
                cancel = true;
            }
        }

        if (TextUtils.isEmpty(mFinalPhoneNumber)) {
            mPhNumberView.setError(getString(R.string.error_field_required));
            focusView = mPhNumberView;
            cancel = true;
        } else {
            // The phone must have at least 10 characters before the format check runs. A
            // 9-character number gets the digit-count message, not the invalid-number message.
            if (mFinalPhoneNumber != null && mFinalPhoneNumber.length() < 10) {
                mPhNumberView.setError(getString(R.string.mobile_number_digit_not_match));
                focusView = mPhNumberView;
                cancel = true;
            } else if (mFinalPhoneNumber != null
                    && !OfferUtils.isValidMobileNumber(mFinalPhoneNumber)) {
                mPhNumberView.setError(getString(R.string.mobile_number_not_valid));
                focusView = mPhNumberView;
                cancel = true;
            }
        }

        if (TextUtils.isEmpty(mTitle)) {
            etTitle.setError(getString(R.string.error_field_required));
            focusView = etTitle;
            cancel = true;
        }

        if (TextUtils.isEmpty(mFirstName)) {
            etFirstName.setError(getString(R.string.error_field_required));
            focusView = etFirstName;
            cancel = true;
        }

        if (TextUtils.isEmpty(mMiddleNamePresent)) {
            etMiddleNamePresent.setError(getString(R.string.error_field_required));
            focusView = etMiddleNamePresent;
            cancel = true;
        }

        // A middle name is required only when the answer is "Yes", compared case-insensitively.
        // The raw text is checked here, so a middle name of spaces only still counts as filled.
        if (mMiddleNamePresent.equalsIgnoreCase("Yes")) {
            if (TextUtils.isEmpty(etMiddleName.getText().toString())) {
                etMiddleName.setError(getString(R.string.error_field_required));
                focusView = etMiddleName;
                cancel = true;
            }
        }

        if (TextUtils.isEmpty(mLastname)) {
            etLastname.setError(getString(R.string.error_field_required));
            focusView = etLastname;
            cancel = true;
        }

        if (TextUtils.isEmpty(mMotherFirstname)) {
            etMotherFirstname.setError(getString(R.string.error_field_required));
            focusView = etMotherFirstname;
            cancel = true;
        }

        if (TextUtils.isEmpty(mMotherLastName)) {
            etMotherLastName.setError(getString(R.string.error_field_required));
            focusView = etMotherLastName;
            cancel = true;
        }

        if (TextUtils.isEmpty(mSelectIDType)) {
            etSelectIDType.setError(getString(R.string.error_field_required));
            focusView = etSelectIDType;
            cancel = true;
        }

        if (TextUtils.isEmpty(mIDNumber)) {
            etIDNumber.setError(getString(R.string.error_field_required));
            focusView = etIDNumber;
            cancel = true;
        } else {
            // Minimum lengths depend on the chosen ID type: driving licence 11, passport 7, UMID
            // 12, PhilSys 16. Driving licence and passport numbers also go through an OfferUtils
            // format check. Example: a UMID of 11 digits fails with the same error shown for every
            // type.
            if(mIdentityType==DRIVINGLICENSE){
                if((mIDNumber.length()<11) || (!OfferUtils.isValidDrivingLicense(mIDNumber))){
                    etIDNumber.setError(getString(R.string.error_enter_valid_ph));
                    focusView = etIDNumber;
                    cancel = true;
                }
            }else if(mIdentityType==PASSPORT){
                if((mIDNumber.length()<7) || (!OfferUtils.isValidPassport(mIDNumber))){
                    etIDNumber.setError(getString(R.string.error_enter_valid_ph));
                    focusView = etIDNumber;
                    cancel = true;
                }
            }else if(mIdentityType==UMID){
                if((mIDNumber.length()<12)){
                    etIDNumber.setError(getString(R.string.error_enter_valid_ph));
                    focusView = etIDNumber;
                    cancel = true;
                }
            }else if(mIdentityType==PHILSYS){
                if((mIDNumber.length()<16)){
                    etIDNumber.setError(getString(R.string.error_enter_valid_ph));
                    focusView = etIDNumber;
                    cancel = true;
                }
            }

        }

        if (TextUtils.isEmpty(mCivilStatus)) {
            etCivilStatus.setError(getString(R.string.error_field_required));
            focusView = etCivilStatus;
            cancel = true;
        }

        if (TextUtils.isEmpty(mNationality)) {
            etNationality.setError(getString(R.string.error_field_required));
            focusView = etNationality;
            cancel = true;
        }


        // focusView is non-null whenever cancel is true, because every branch that sets cancel
        // also sets focusView.
        if (cancel) {
            focusView.requestFocus();
        } else {
            // 3: OTP already verified
            if (GcPreferenceStore.getInstance().getTrustSocialStatus() != 3) {
                updatePurchaseSubCreditVerification();
            } else {
                showConsent();
            }
        }
    }

    /**
     * Disables the phone field and greys both its background tint and its text. It is called once
     * an OTP is requested or verified, and for some purchase types, so the number cannot change
     * under a code already sent.
     */
    private void disablePhoneNumberView() {
        mPhNumberView.setEnabled(false);
        Drawable mDrawable = DrawableTintHelper.wrap(mPhNumberView.getBackground());
        DrawableTintHelper.setTint(mDrawable, Color.parseColor("#b9b9b9"));
        mPhNumberView.setBackground(mDrawable);
        mPhNumberView.setTextColor(Color.parseColor("#b9b9b9"));
    }

    /**
     * Sets clickability, enabled state and alpha together. The button is fully opaque and active
     * when enabled, and at 0.2 alpha and inactive when not.
     */
    private void enableButton() {
        final boolean isAllPoliciesAgreed = isGetOTPCalled;
        btnPreApprovalCheck.setClickable(isAllPoliciesAgreed);
        btnPreApprovalCheck.setAlpha(isAllPoliciesAgreed ? 1
                : 0.2F);
        btnPreApprovalCheck.setEnabled(isAllPoliciesAgreed);

    }

    /**
     * Same pattern as enableButton, but for the consent panel's Next button, driven by the flag
     * passed in.
     */
    private void enableConsentNext(boolean enable) {
        btnNext.setClickable(enable);
        btnNext.setAlpha(enable ? 1
                : 0.2F);
        btnNext.setEnabled(enable);
    }

    /**
     * enable is true when a new code may be requested: the Get OTP button becomes visible, OTP
     * entry is disabled and the running timer is cancelled. enable is false after a code is sent:
     * the button turns INVISIBLE, which keeps its space in the layout, and the OTP field accepts
     * input.
     */
    private void enableGetOTP(boolean enable) {
        mIdentityOTP.setVisibility(enable ? View.VISIBLE : View.INVISIBLE);
        mOtpNumberView.setEnabled(!enable);
        if (enable) {
            mCountDownTimer.cancel();
        }
    }

    public static VerifyIdentityPhilippinesFragment getNewInstance() {
        Logger.d(TAG, ": getNewInstance :");
        return new VerifyIdentityPhilippinesFragment();
    }

    /**
     * Only success has an effect: the host activity refreshes the prospect ID and the flow moves
     * on. A false result does nothing here, because errors are shown by the observer itself.
     */
    private void handleCreateNewPurchaseResult(boolean isSuccess) {
        Logger.d(TAG, "handleCreatePurchaseResult = " + isSuccess);
        if (isSuccess) {
            ((SamsungSureCustomerEnrollmentActivity) getActivity()).updateProspectId();
            FlowNavigator.getInstance().navigateNext((BaseActivity) getActivity());
        }
    }


    private void initCivilStatus() {
        // The popup shows the array entries in order, and the chosen text goes straight into the
        // field. saveDetails later needs that text to match an entry exactly so it can find the
        // matching code.
        final String[] items = getResources().getStringArray(R.array.civil_status_array);

        final ListPopupWindow popup = new ListPopupWindow(getActivity());
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_list_item_1, items);
        popup.setAdapter(adapter);
        popup.setAnchorView(etCivilStatus);
        popup.setModal(true);
        etCivilStatus.setOnClickListener(v -> popup.show());
        // The touch listener returns false, so the touch is not consumed and normal focus and
        // click handling still run after the popup opens.
        etCivilStatus.setOnTouchListener((v, event) -> {
            popup.show();
            return false;
        });

        popup.setOnItemClickListener((parent, view, position, id) -> {
            etCivilStatus.setError(null);
            etCivilStatus.setText(items[position]);
            popup.dismiss();
        });
    }

    /**
     * Registers the three state observers, bound to this fragment's lifecycle. With no purchase
     * view model nothing is registered, and with no trusting-social model only the purchase
     * observer is.
     */
    private void initData() {

        if (mVerifyIdentityViewModel == null) {
            Logger.e(TAG, ": initData:failed");
            return;
        }

        // Registers only when no observer is present, so a second onCreateView does not attach a
        // second observer and handle each state twice.
        if (!mVerifyIdentityViewModel.getPurchaseState().hasObservers()) {
            mVerifyIdentityViewModel.getPurchaseState().observe(this, state -> {
                Logger.d(TAG, ": getPurchaseUIObservable:");
                if (state != null) {
                    Logger.d(TAG, ": getPurchaseUIObservable: status = "
                            + state.getStatus());
                    switch (state.getStatus()) {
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
                            // Only server error 400706 counts toward the mismatch retry flag. All
                            // errors are still shown to the user.
                            if (isServerError(state.getError(), 400706)) {
                                mAnotherCLIDMismatchCount = mAnotherCLIDMismatchCount + 1;
                            }
                            showProgress(false);
                            showError(state.getError(), false);
                            break;
                    }
                }

            });
        }

        if (mTrustingSocialViewModel != null) {
            if (!mTrustingSocialViewModel.getOtpRequestObservable().hasObservers()) {
                mTrustingSocialViewModel.getOtpRequestObservable().observe(this, state -> {
                    Logger.d(TAG, ": getPurchaseUIObservable:");
                    if (state != null) {
                        Logger.d(TAG, ": getPurchaseUIObservable: status = "
                                + state.getStatus());
                        switch (state.getStatus()) {
                            case IDLE:
                                showProgress(false);
                                break;

                            case IN_PROGRESS:
                                showProgress(true);
                                break;

                            // When a code has been sent, the pre-approval button is enabled, code
                            // entry opens, the countdown starts, the status becomes 1 and the
                            // phone number is locked. setDataFromUserApplication also locks the
                            // number when this status is found on a later visit.
                            case SUCCESS:
                                showProgress(false);
                                showToastMessage(getResources().getString(R.string.otp_send_to_mobile)

                                        + mPhNumberView.getText().toString());

                                isGetOTPCalled = true;
                                enableButton();

                                enableGetOTP(false);
                                llTimeCounter.setVisibility(View.VISIBLE);
                                startOTPTimer();
                                // 1: OTP requested
                                GcPreferenceStore.getInstance().setTrustSocialStatus(1);
                                disablePhoneNumberView();
                                break;

                            case ERROR:
                                showProgress(false);
                                // 2: OTP request failed
                                GcPreferenceStore.getInstance().setTrustSocialStatus(2);
                                showError(state.getError(), false);
                                break;
                        }
                    }
                });
            }

            if (!mTrustingSocialViewModel.getOtpVerifyObservable().hasObservers()) {
                mTrustingSocialViewModel.getOtpVerifyObservable().observe(this, state -> {
                    Logger.d(TAG, ": getPurchaseUIObservable:");
                    if (state != null) {
                        Logger.d(TAG, ": getPurchaseUIObservable: status = "
                                + state.getStatus());
                        switch (state.getStatus()) {
                            case IDLE:
                                showProgress(false);
                                break;

                            case IN_PROGRESS:
                                showProgress(true);
                                break;

                            // After verification succeeds the status is stored as 3, and the
                            // consent panel opens. attemptIdentityVerification then skips OTP
                            // verification on later attempts.
                            case SUCCESS:
                                disablePhoneNumberView();
                                // 3: OTP verified
                                GcPreferenceStore.getInstance().setTrustSocialStatus(3);
                                showConsent();
                                showProgress(false);
                                break;

                            case ERROR:
                                // 4: OTP verification failed
                                GcPreferenceStore.getInstance().setTrustSocialStatus(4);
                                showProgress(false);
                                showError(state.getError(), false);
                                break;
                        }
                    }
                });
            }
        }
    }

    /**
     * On each pick this resets the ID number and swaps its keyboard and length limit for the new
     * type, so a number typed for one type does not carry over to another.
     */
    private void initIDType() {
        final String[] items = getResources().getStringArray(R.array.ID_types_array);

        final ListPopupWindow popup = new ListPopupWindow(getActivity());
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_list_item_1, items);
        popup.setAdapter(adapter);
        popup.setAnchorView(etSelectIDType);
        popup.setModal(true);
        etSelectIDType.setOnClickListener(v -> popup.show());
        etSelectIDType.setOnTouchListener((v, event) -> {
            popup.show();
            return false;
        });

        popup.setOnItemClickListener((parent, view, position, id) -> {

            etSelectIDType.setError(null);
            etSelectIDType.setText(items[position]);
            popup.dismiss();
            // The popup position is stored as the identity type, which relies on ID_types_array
            // having the order given by the four index constants.
            mIdentityType=position;
            etIDNumber.setText("");


            switch (position) {
                case DRIVINGLICENSE:
                    // Driving licence and passport use a text keyboard with auto-capitals and
                    // limits of 11 and 9 characters. UMID and PhilSys use a number keyboard with
                    // limits of 12 and 16. customFilter applies to all four types.
                    etIDNumber.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
                    etIDNumber.setFilters(new InputFilter[]{customFilter, new InputFilter.LengthFilter(11)});
                    break;

                case PASSPORT:
                    etIDNumber.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
                    etIDNumber.setFilters(new InputFilter[]{customFilter, new InputFilter.LengthFilter(9)});

                    break;

                case UMID:
                    etIDNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
                    etIDNumber.setFilters(new InputFilter[]{customFilter, new InputFilter.LengthFilter(12)});
                    break;

                case PHILSYS:
                    etIDNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
                    etIDNumber.setFilters(new InputFilter[]{customFilter, new InputFilter.LengthFilter(16)});
                    break;
            }


        });
    }

    private void initMiddleNamePresent() {
        final String[] items = getResources().getStringArray(R.array.ss_qst_answer_yesno);

        final ListPopupWindow popup = new ListPopupWindow(getActivity());
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_list_item_1, items);
        popup.setAdapter(adapter);
        popup.setAnchorView(etMiddleNamePresent);
        popup.setModal(true);
        etMiddleNamePresent.setOnClickListener(v -> popup.show());
        etMiddleNamePresent.setOnTouchListener((v, event) -> {
            popup.show();
            return false;
        });

        popup.setOnItemClickListener((parent, view, position, id) -> {
            etMiddleNamePresent.setError(null);
            etMiddleNamePresent.setText(items[position]);
            // Both answers clear the middle name. "Yes" leaves it editable and opaque; any other
            // answer greys it to 0.2 alpha and disables it, so no stale middle name is kept.
            if (items[position].equalsIgnoreCase("Yes")) {
                etMiddleName.setAlpha(1);
                etMiddleName.setText("");
                etMiddleName.setEnabled(true);
                etMiddleName.setClickable(true);
            } else {
                etMiddleName.setText("");
                etMiddleName.setAlpha(0.2F);
                etMiddleName.setEnabled(false);
                etMiddleName.setClickable(false);
            }
            popup.dismiss();
        });
    }

    private void initNationality() {
        // The name and code arrays are read as parallel lists. code must have at least as many
        // entries as items, or picking a later row fails.
        final String[] items = getResources().getStringArray(R.array.nationality);
        final String[] code = getResources().getStringArray(R.array.nationality_code);

        final ListPopupWindow popup = new ListPopupWindow(getActivity());
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_list_item_1, items);
        popup.setAdapter(adapter);
        popup.setAnchorView(etNationality);
        popup.setModal(true);
        etNationality.setOnClickListener(v -> popup.show());
        etNationality.setOnTouchListener((v, event) -> {
            popup.show();
            return false;
        });

        popup.setOnItemClickListener((parent, view, position, id) -> {
            etNationality.setError(null);
            etNationality.setText(items[position]);
            // The code is taken from the same index as the chosen name, and saveDetails stores it
            // next to the name.
            mNationalityCode = code[position];
            popup.dismiss();
        });
    }

    private void initTitle() {
        final String[] items = getResources().getStringArray(R.array.title_array);

        final ListPopupWindow popup = new ListPopupWindow(getActivity());
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_list_item_1, items);
        popup.setAdapter(adapter);
        popup.setAnchorView(etTitle);
        popup.setModal(true);
        etTitle.setOnClickListener(v -> popup.show());
        etTitle.setOnTouchListener((v, event) -> {
            popup.show();
            return false;
        });

        popup.setOnItemClickListener((parent, view, position, id) -> {
            etTitle.setError(null);
            etTitle.setText(items[position]);
            popup.dismiss();
        });
    }


    /**
     * Binds all views and sets their listeners and starting states, then fills the form from saved
     * data last, so restored values land in views that are already set up.
     */
    private void initView(View view) {

        ((SamsungSureCustomerEnrollmentActivity) getActivity())
                .showTopProgress();
        etTitle = view.findViewById(R.id.etTitle);
        etFirstName = view.findViewById(R.id.etFirstName);
        etMiddleNamePresent = view.findViewById(R.id.etMiddleNamePresent);
        etMiddleName = view.findViewById(R.id.etMiddleName);
        etLastname = view.findViewById(R.id.etLastName);
        etSuffix = view.findViewById(R.id.etSuffix);
        etMotherFirstname = view.findViewById(R.id.etMotherFirstName);
        etMotherMiddleName = view.findViewById(R.id.etMotherMiddleName);
        etMotherLastName = view.findViewById(R.id.etMotherLastName);
        etSelectIDType = view.findViewById(R.id.etIdType);
        etIDNumber = view.findViewById(R.id.etIdCardNumber);
        etCivilStatus = view.findViewById(R.id.etSelectCivilStatus);
        etNationality = view.findViewById(R.id.etNationality);
        etEmail = view.findViewById(R.id.etEmail);
        tvDOB = view.findViewById(R.id.tvDOB);
        progress_bar = view.findViewById(R.id.progress_bar);
        tvTimerCount = view.findViewById(R.id.tvTimerCount);
        llTimeCounter = view.findViewById(R.id.llTimeCounter);
        btnScanId = view.findViewById(R.id.btnScanId);
        mPhNumberView = view
                .findViewById(R.id.etPhoneNumber);

        View llOTPVerificationView = view.findViewById(R.id.llOTPVerificationView);
        mIdentityOTP = view
                .findViewById(R.id.btnGetOTP);
        mIdentityOTP.setOnClickListener(this);
        mOtpNumberView = view.findViewById(R.id.etEnterOTP);
        llMainContainer = view.findViewById(R.id.llMainContainer);
        svMainView = view.findViewById(R.id.svMainView);
        partnerIconDmi = view.findViewById(R.id.partner_icon_dmi);
        partnerIconTvs = view.findViewById(R.id.partner_icon_tvs);
        partnerIconGsft = view.findViewById(R.id.partner_icon_gsft);
        partnerIconChola = view.findViewById(R.id.partner_icon_chola);
        imgKredivo = view.findViewById(R.id.partner_icon_kredivo);
        partnerIconKBJ = view.findViewById(R.id.partner_icon_kbj);
        partnerIconVietnam = view.findViewById(R.id.partner_icon_vietnam);
        partnerIconPhilippines = view.findViewById(R.id.partner_icon_philippines);
        samsConsent = view.findViewById(R.id.sams_consent);
        addressFlagContent = view.findViewById(R.id.address_flag_content);
        partnerHeading = view.findViewById(R.id.partner_name_heading);
        dmiConsent = view.findViewById(R.id.dmi_consent);
        cvScanKYCID = view.findViewById(R.id.cvScanKYCID);
        cvScanKYCID.setOnClickListener(this);
        cbAgreeTermsAndConditions = view.findViewById(R.id.cbAgreeTermsAndConditions);
        cbAgreeSamsungOffers = view.findViewById(R.id.cbAgreeSamsungOffers);
        btnNext = view.findViewById(R.id.btnNext);
        rlConsentContainer = view.findViewById(R.id.rlConsentContainer);

        // For the partner code compared here, the OTP section is hidden completely.
        if ("TVS".equals(NachDocumentManager.getInstance().getNbfcCode())) {
            llOTPVerificationView.setVisibility(View.GONE);
        }

        final AppCompatTextView tvLinkSamsungPrivacyPolicy = view.findViewById(R.id.tvLinkSamsungPrivacyPolicy);
        tvLinkSamsungPrivacyPolicy.setMovementMethod(LinkMovementMethod.getInstance());
        final AppCompatCheckBox cbSamsungPrivacyPolicy = view.findViewById(R.id.cbSamsungPrivacyPolicy);
        cbSamsungPrivacyPolicy.setOnCheckedChangeListener((buttonView, isChecked) -> {
            isSamsungPolicyAccepted = isChecked;
            enableButton();
        });

        // Code entry starts disabled and opens only after a code has been sent, through
        // enableGetOTP(false).
        mOtpNumberView.setEnabled(false);

        final AppCompatTextView tvLinkUnionPrivacyPolicy = view.findViewById(R.id.tvLinkUnionPrivacyPolicy);
        tvLinkUnionPrivacyPolicy.setMovementMethod(LinkMovementMethod.getInstance());
        final AppCompatCheckBox cbUnionPrivacyPolicy = view.findViewById(R.id.cbUnionPrivacyPolicy);
        cbUnionPrivacyPolicy.setOnCheckedChangeListener((buttonView, isChecked) -> {
            isUnionBankPolicyAccepted = isChecked;
            enableButton();
        });
        llPoweredByLogo = view.findViewById(R.id.llPoweredByLogo);
        rlProspectId = view.findViewById(R.id.rlProspectId);
        tvProspectId = view.findViewById(R.id.tvProspectId);
        ivPartnerType = view.findViewById(R.id.ivPartnerType);

        // On tablets the powered-by logo row is hidden.
        if (DeviceProperties.isTablet(getContext())) {
            llPoweredByLogo.setVisibility(View.GONE);
        }

        setProspectId();

        ivPartnerType.setImageResource(NachDocumentManager.getInstance().getBankLogoResId());

        btnScanId.setOnClickListener(this);

        btnPreApprovalCheck = view.findViewById(R.id.btnPreApprovalCheck);

        btnPreApprovalCheck.setOnClickListener(this);

        tvDOB.setOnClickListener(this);

        etIDNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                if (editable != null && editable.toString()
                        .contains("!@#$%^&*()_-=+<>,.\';;\\\"{[]}|")) {
                    editable.toString();
                    editable.clear();
                }

            }
        });

        // Starts in the "no middle name" state: cleared, greyed and disabled.
        // setDataFromUserApplication may put a saved middle name into it afterwards.
        etMiddleName.setText("");
        etMiddleName.setAlpha(0.2F);
        etMiddleName.setEnabled(false);
        etMiddleName.setClickable(false);

        enableButton();
        isGetOTPCalled = true;




        initTitle();
        initMiddleNamePresent();
        initIDType();
        initCivilStatus();
        initNationality();

        // Runs after the popups are set up, so restored titles, ID types and similar values show
        // in fields that already have their pickers.
        setDataFromUserApplication();

    }

        /**
         * Called by the consent panel's Next button. It checks the network, throttles repeat
         * submissions, resets the view models, writes the form to preferences and starts the
         * demographics update. It uses the m-prefixed fields as last filled by assignUserData.
         */
        @Override
    public void handleAgree() {


        if (!NachDocumentManager.getInstance().isNetworkConnected()) {
            showToastMessage(getResources().getString(R.string.NO_CONNECTION_ERROR_MSG));
            return;
        }

        // The wait is the 10-second normal interval unless the purchase state is not
        // USER_INFO_UPDATED and no request has finished successfully, in which case the 160-second
        // interval applies.
        long threshold = MIN_CLICK_INTERVAL;
        if (!KycStep.USER_INFO_UPDATED.getCode().equals(GcPreferenceStore.getInstance().getPurchaseStateCode()) && !GcPreferenceStore.getInstance().isRequestSuccessfullyDone()) {
            threshold = MIN_CLICK_INTERVAL_SERVER_TIMEOUT;
        }

        // The timer uses uptimeMillis, so the stored last-click time compares correctly only
        // against values taken since the same boot; a stored time from before a reboot (larger
        // than the current uptime) is treated as long past.
        final long currentTime = SystemClock.uptimeMillis();
        final long lastClickTime = GcPreferenceStore.getInstance().getLastClickTime();
        final long elapsedTime = currentTime >= lastClickTime ? currentTime - lastClickTime : Long.MAX_VALUE;

        // The wait shown is rounded up to whole seconds: (threshold - elapsed) / 1000 + 1.
        // Example: a normal click 4,000 ms after the last gives (10,000 - 4,000) / 1000 + 1 = 7. A
        // server-timeout click 40,000 ms after gives (160,000 - 40,000) / 1000 + 1 = 121.
        if (threshold == MIN_CLICK_INTERVAL_SERVER_TIMEOUT) {
            if (elapsedTime <= threshold) {
                // The message text differs by build region: any of the four region flags selects
                // the regional string. Both versions take the remaining seconds.
                String errorMessage = (BuildFlags.isSecondSeaRegion || BuildFlags.isFourthSeaRegion || BuildFlags.isFirstSeaRegion || BuildFlags.isThirdSeaRegion) ? AppContextHolder.getAppContext().getResources().getString(R.string.ERROR_CREATELEAD_TIMEOUT_MSG_SEA_REGIONS, Long.toString(((threshold - elapsedTime) / 1000) + 1)) : AppContextHolder.getAppContext().getResources().getString(R.string.ERROR_CREATELEAD_TIMEOUT_MSG, Long.toString(((threshold - elapsedTime) / 1000) + 1));
                String title = AppContextHolder.getAppContext().getResources().getString(R.string.ERROR_CREATELEAD_TIMEOUT_TITLE);
                showError(new ErrorInfo(title, errorMessage), false);
                return;
            }
        } else {
            if (elapsedTime <= threshold) {
                showToastMessage(getResources().getString(R.string.retry_click, ((threshold - elapsedTime) / 1000) + 1 + ""));
                return;
            }
        }

        // The click time is stored only when the click gets through, so blocked clicks do not
        // restart the wait.
        GcPreferenceStore.getInstance().setLastClickTime(currentTime);

        // The view models go back to their start state before the new request, so the purchase
        // observer sees fresh progress and result states from this submission.
        resetData();

        saveDetails();

        String mFinalDOB = OfferUtils.formatDobForServer(mDOB);
        // Once three 400706 errors have come back, the update is sent with this flag set to true.
        boolean isTooMuchRetriesAnotherCLIDMismatch = mAnotherCLIDMismatchCount >= 3;
        mVerifyIdentityViewModel.startDemographicsUpdate(mFinalDOB, mTitle, mFirstName, mMiddleName,
                mLastname, mSuffix, mSelectIDType, mIDNumber,
                mCivilStatus, mMotherFirstname, mMotherMiddleName, mMotherLastName,
                mNationality, null,
                isTooMuchRetriesAnotherCLIDMismatch);


    }

    @Override
    public void handleCancel() {

        
    }

    /**
     * Reverses showConsent: the form comes back, the consent panel is removed and the progress
     * label returns to the identity step.
     */
    public void hideConsent() {
        llMainContainer.setVisibility(View.VISIBLE);
        rlConsentContainer.setVisibility(View.GONE);
        ((SamsungSureCustomerEnrollmentActivity) getActivity()).updateProgress(1, getActivity().getString(R.string.eligibility_check), getActivity().getString(R.string.verify_your_identity));
    }

    public void initMockValues() {

        
    }

    /**
     * Before reporting whether the consent panel is showing, this also syncs the Next button to
     * the special-offers checkbox, so calling it changes the button state.
     */
    public boolean isConsentVisible() {
        enableConsentNext(cbAgreeSamsungOffers.isChecked());
        return rlConsentContainer.getVisibility() == View.VISIBLE;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 108 is the upload screen started from showDocumentTypeAlert. A successful
        // result pre-fills names, ID number, ID type and date of birth from the extras named here.
        if (requestCode == 108 && resultCode == Activity.RESULT_OK) {
            try {
                // In names, hyphens become spaces and dots are removed; in the ID number, hyphens
                // are removed. Example: "DELA-CRUZ." becomes "DELA CRUZ". A missing extra gives an
                // empty field.
                etFirstName.setText(data.getStringExtra("ocr_first_name") == null ? "" : data.getStringExtra("ocr_first_name").replace("-", " ").replace(".", ""));
                etMiddleName.setText(data.getStringExtra("ocr_middle_name") == null ? "" : data.getStringExtra("ocr_middle_name").replace("-", " ").replace(".", ""));
                etLastname.setText(data.getStringExtra("ocr_last_name") == null ? "" : data.getStringExtra("ocr_last_name").replace("-", " ").replace(".", ""));
                etIDNumber.setText(data.getStringExtra("IdNumber") == null ? "" : data.getStringExtra("IdNumber").replace("-", ""));
                String DOCTYPE = data.getStringExtra("ocr_doc_type") == null ? "" : data.getStringExtra("ocr_doc_type");
                String[] idTypes = getResources().getStringArray(R.array.ID_types_array);

                // The document type is matched case-insensitively against the ID type entries. The
                // matching entry's own text is shown and its index becomes the identity type. With
                // no match, the earlier type is kept.
                for (int i = 0; i < idTypes.length; i++) {
                    if (DOCTYPE.equalsIgnoreCase(idTypes[i])) {
                        etSelectIDType.setText(idTypes[i]);
                        mIdentityType=i;
                    }
                }

                tvDOB.setText(data.getStringExtra("ocr_dob") == null ? "" : data.getStringExtra("ocr_dob"));

                // The ID field gets the keyboard and length limit that match the recognised type,
                // the same settings the ID type popup applies.
                if (!etSelectIDType.getText().toString().isEmpty()) {
                    String[] idTypeName = getResources().getStringArray(R.array.ID_types_array);
                    mSelectIDType = etSelectIDType.getText().toString();
                    for (int i = 0; i < idTypeName.length; i++) {
                        if (mSelectIDType.equalsIgnoreCase(idTypeName[i])) {
                            switch (i) {
                                case DRIVINGLICENSE:
                                    etIDNumber.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
                                    etIDNumber.setFilters(new InputFilter[]{customFilter, new InputFilter.LengthFilter(11)});
                                    break;

                                case PASSPORT:
                                    etIDNumber.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
                                    etIDNumber.setFilters(new InputFilter[]{customFilter, new InputFilter.LengthFilter(9)});

                                    break;

                                case UMID:
                                    etIDNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
                                    etIDNumber.setFilters(new InputFilter[]{customFilter, new InputFilter.LengthFilter(12)});
                                    break;

                                case PHILSYS:
                                    etIDNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
                                    etIDNumber.setFilters(new InputFilter[]{customFilter, new InputFilter.LengthFilter(16)});
                                    break;
                            }

                            mIdentityType = i;

                        }
                    }
                }

                // A recognised middle name sets the "present" answer to the first entry of the
                // yes/no array and makes the field editable. An empty one clears and disables it.
                if (!etMiddleName.getText().toString().isEmpty()) {
                    String[] yesNoSpinner = getResources().getStringArray(R.array.ss_qst_answer_yesno);

                    etMiddleNamePresent.setText(yesNoSpinner[0]);
                    etMiddleName.setAlpha(1);
                    etMiddleName.setEnabled(true);
                    etMiddleName.setClickable(true);
                } else {
                    etMiddleName.setText("");
                    etMiddleName.setAlpha(0.2F);
                    etMiddleName.setEnabled(false);
                    etMiddleName.setClickable(false);
                }

                // Copies the pre-filled values into the m-prefixed fields right away. Any
                // exception in this block is only logged, which can leave the form partly filled.
                assignUserData();

            } catch (Exception e) {
                Logger.e(TAG, e.getMessage());
            }
        }else if(requestCode==108 && resultCode==Activity.RESULT_CANCELED){
            Toast.makeText(getActivity(), getString(R.string.user_cancel_request_ocr_doc), Toast.LENGTH_SHORT).show();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        
    }

    @Override
    public void onClick(View view) {
        // Get OTP requests a code, pre-approval check validates and verifies, and both scan
        // entries open the same document type picker.
        switch (view.getId()) {
            case R.id.btnGetOTP:
                updatePurchaseSubCredit();
                break;

            case R.id.btnPreApprovalCheck:
                attemptIdentityVerification();
                break;

            case R.id.cvScanKYCID:
                showDocumentTypeAlert();
                break;

            case R.id.btnScanId:
                showDocumentTypeAlert();
                break;

            case R.id.tvDOB:
                // Latest selectable date of birth lies 21 years back
                showDatePickerDialog(tvDOB, 0, calendar.getTimeInMillis() - 662695992000L);
                // After the picker opens, the DOB view can take focus on touch, so an error set on
                // it by validation can be focused.
                tvDOB.setFocusableInTouchMode(true);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // The view models come from the host activity, so they hold state beyond this fragment's
        // view. This is why onCreateView resets them and initData checks for existing observers.
        setVerifyIdentityViewModel(ViewModelFactory2.getPurchaseViewModel((BaseActivity) getActivity()));
        setTrustingSocialViewModel(ViewModelFactory2.getTrustingSocialViewModel((BaseActivity) getActivity()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle bundle) {
        final View view = inflater.inflate(R.layout.philippines_verify_identity_fragment,
                container, false);



        ((BaseActivity) getActivity()).getSupportActionBar().setTitle(
                R.string.register_title);

        ((SamsungSureCustomerEnrollmentActivity) getActivity())
                .showTopProgress();
        ((SamsungSureCustomerEnrollmentActivity) getActivity()).updateProgress(1, getActivity().getString(R.string.eligibility_check), getActivity().getString(R.string.verify_your_identity));
        // Views are bound first; the view models are then reset before the observers attach, so
        // newly attached observers do not act on a success or error left from an earlier visit.
        initView(view);

        resetData();
        initData();
        return view;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        // On this screen only the cancel item is shown; the cancel-loan item is hidden.
        menu.findItem(R.id.only_cancel_menu).setVisible(true);
        menu.findItem(R.id.cancel_loan_menu).setVisible(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        OfferUtils.onFragmentResumed(getActivity());
        ScreenTracker.trackScreen(getActivity(), TAG);
    }

    @Override
    public void onStop() {
        super.onStop();
        OfferUtils.onFragmentStopped(getActivity());
    }

    /**
     * Shows the stored prospect ID in the formatted label. If none is stored, the whole row is
     * hidden.
     */
    public void setProspectId() {
        String strProspectId = GcPreferenceStore.getInstance().getCurrentProspectId();
        if (!TextUtils.isEmpty(strProspectId)) {
            tvProspectId.setText(String.format(getResources().getString(R.string.prospectid_indication), strProspectId));
        } else {
            rlProspectId.setVisibility(View.GONE);
        }
    }

    /**
     * Closes any picker already showing under the "datePicker" tag, then shows a new one bounded
     * by minDate and maxDate. The current DOB text is passed under "dob" so the picker can start
     * from it.
     */
    public void showDatePickerDialog(AppCompatTextView view, long minDate, long maxDate) {
        final DialogFragment datePickerFragmentDialog = (DialogFragment) getActivity().getFragmentManager().findFragmentByTag("datePicker");
        if (datePickerFragmentDialog != null) {
            final Dialog dialog = datePickerFragmentDialog.getDialog();
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }

        final DatePickerDialogFragment dateFragment = new DatePickerDialogFragment(view, minDate, maxDate);
        dateFragment.setCancelable(false);
        final Bundle arguments = new Bundle();
        arguments.putString("dob", tvDOB.getText().toString().trim());
        dateFragment.setArguments(arguments);
        dateFragment.show(getFragmentManager(), "datePicker");
    }

    /**
     * Returns to the start state, the purchase view model first. If the purchase model is missing,
     * the trusting-social model is not reset either.
     */
    private void resetData() {
        if (mVerifyIdentityViewModel == null) {
            Logger.e(TAG, ": resetData:failed");
            return;
        }

        mVerifyIdentityViewModel.resetToIdle();

        if (mTrustingSocialViewModel == null) {
            Logger.e(TAG, ": resetData:failed");
            return;
        }

        mTrustingSocialViewModel.reset();
    }

    /**
     * Writes each non-empty field to GcPreferenceStore under a fixed key;
     * setDataFromUserApplication reads the same keys back. Title, ID type and civil status also
     * store a code taken from a parallel array at the same index.
     */
    private void saveDetails() {

        if (!TextUtils.isEmpty(mTitle)) {
            GcPreferenceStore.getInstance().writeString(mTitle, "user_title");
            String[] titleCodeList = getResources().getStringArray(R.array.title_code_array);
            // The lookup needs the title to match an entry of title_array exactly. Otherwise
            // indexOf gives -1 and reading the code array throws. The same rule holds for ID type
            // and civil status below.
            int index = Arrays.asList(getResources().getStringArray(R.array.title_array)).indexOf(mTitle);
            String docTypeCode = titleCodeList[index];
            GcPreferenceStore.getInstance().writeString(docTypeCode, "user_title_code");
        }

        if (!TextUtils.isEmpty(mFirstName)) {
            GcPreferenceStore.getInstance().writeString(mFirstName, "customer_name");
        }

        // Unlike most fields, the middle-name answer and the middle name are written even when
        // empty, so clearing them also clears the saved values.
        GcPreferenceStore.getInstance().writeString(mMiddleNamePresent, "customer_last_name_presents");

        GcPreferenceStore.getInstance().writeString(mMiddleName.isEmpty()?"":mMiddleName, "middle_name");

        if (!TextUtils.isEmpty(mLastname)) {
            GcPreferenceStore.getInstance().writeString(mLastname, "customer_last_name");
        }

        if (!TextUtils.isEmpty(mMotherFirstname)) {
            GcPreferenceStore.getInstance().writeString(mMotherFirstname, "mother_first_name");
        }

        if (!TextUtils.isEmpty(mMotherMiddleName)) {
            GcPreferenceStore.getInstance().writeString(mMotherMiddleName, "mother_middle_name");
        }

        if (!TextUtils.isEmpty(mMotherLastName)) {
            GcPreferenceStore.getInstance().writeString(mMotherLastName, "mother_last_name");
        }

        if (!TextUtils.isEmpty(mSuffix)) {
            GcPreferenceStore.getInstance().writeString(mSuffix, "user_suffix");
        }

        if (!TextUtils.isEmpty(mSelectIDType)) {
            GcPreferenceStore.getInstance().writeString(mSelectIDType, "common_identitycard_type");
            String[] idcodeList = getResources().getStringArray(R.array.ID_types_code_array);
            int index = Arrays.asList(getResources().getStringArray(R.array.ID_types_array)).indexOf(mSelectIDType);
            String idType = idcodeList[index];
            GcPreferenceStore.getInstance().writeString(idType, "common_identitycard_type_code");
        }

        if (!TextUtils.isEmpty(mIDNumber)) {
            GcPreferenceStore.getInstance().writeString(mIDNumber, "common_identitycard_number");
        }

        if (!TextUtils.isEmpty(mCivilStatus)) {
            GcPreferenceStore.getInstance().writeString(mCivilStatus, "civil_status");
            String[] civilCodeList = getResources().getStringArray(R.array.civil_status_code_array);
            int index = Arrays.asList(getResources().getStringArray(R.array.civil_status_array)).indexOf(mCivilStatus);
            String Status = civilCodeList[index];


            GcPreferenceStore.getInstance().writeString(Status, "civil_status_code");
        }

        if (!TextUtils.isEmpty(mNationality)) {
            GcPreferenceStore.getInstance().writeString(mNationality, "nationality");
            GcPreferenceStore.getInstance().writeString(mNationalityCode, "nationality_code");
        }

        if (!TextUtils.isEmpty(mEmail)) {
            GcPreferenceStore.getInstance().setEmail(mEmail);
        }

        if (!TextUtils.isEmpty(mDOB)) {
            // The date of birth is saved in the server format from OfferUtils, not as shown on
            // screen. setDataFromUserApplication turns it back into display form.
            final String mFinalDOB = OfferUtils.formatDobForServer(mDOB);
            GcPreferenceStore.getInstance().writeString(mFinalDOB, "dob");
        }


    }

    /**
     * Restores the form from GcPreferenceStore and decides whether the phone number stays
     * editable. Only non-empty saved values overwrite a field.
     */
    private void setDataFromUserApplication() {

        String mMobileNumberBasedCountry = GcPreferenceStore.getInstance().getMobileNumber();
        if (!TextUtils.isEmpty(mMobileNumberBasedCountry)) {
            // A stored number longer than 10 characters loses its first two characters before
            // display. Example: a 12-character stored value shows its last 10.
            if (mMobileNumberBasedCountry.length() > 10) {
                mPhNumberView.setText(mMobileNumberBasedCountry.substring(2));
            } else {
                mPhNumberView.setText(mMobileNumberBasedCountry);
            }

        }

        // For the NORMAL and TABLET_LOAN purchase types the phone number cannot be changed on this
        // screen.
        if (PurchaseType.NORMAL.name().equals(GcPreferenceStore.getInstance().getPurchaseTypeCode())
                || PurchaseType.TABLET_LOAN.name().equals(GcPreferenceStore.getInstance().getPurchaseTypeCode())) {
            disablePhoneNumberView();
        }

        // 3: OTP verified, 1: OTP requested
        if (GcPreferenceStore.getInstance().getTrustSocialStatus() == 3
                || GcPreferenceStore.getInstance().getTrustSocialStatus() == 1) {
            disablePhoneNumberView();
        }

        String mSavedTitle = GcPreferenceStore.getInstance().getStringValue("user_title");
        if (!TextUtils.isEmpty(mSavedTitle)) {
            etTitle.setText(mSavedTitle);
        }
        String mSavedFirstname = GcPreferenceStore.getInstance().getStringValue("customer_name");
        if (!TextUtils.isEmpty(mSavedFirstname)) {
            etFirstName.setText(mSavedFirstname);

        }
        String mSavedLastNamePresent = GcPreferenceStore.getInstance().getStringValue("customer_last_name_presents");
        if (!TextUtils.isEmpty(mSavedLastNamePresent)) {
            etMiddleNamePresent.setText(mSavedLastNamePresent);

        }
        String mSavedLastname = GcPreferenceStore.getInstance().getStringValue("customer_last_name");
        if (!TextUtils.isEmpty(mSavedLastname)) {
            etLastname.setText(mSavedLastname);

        }
        String mSavedMiddleName = GcPreferenceStore.getInstance().getStringValue("middle_name");
        if (!TextUtils.isEmpty(mSavedMiddleName)) {
            etMiddleName.setText(mSavedMiddleName);

        }

        String mSavedSuffix = GcPreferenceStore.getInstance().getStringValue("user_suffix");
        if (!TextUtils.isEmpty(mSavedSuffix)) {
            etSuffix.setText(mSavedSuffix);

        }
        String mSavedFirstNameMother = GcPreferenceStore.getInstance().getStringValue("mother_first_name");
        if (!TextUtils.isEmpty(mSavedFirstNameMother)) {
            etMotherFirstname.setText(mSavedFirstNameMother);

        }
        String mSavedMiddleNameMother = GcPreferenceStore.getInstance().getStringValue("mother_middle_name");
        if (!TextUtils.isEmpty(mSavedMiddleNameMother)) {
            etMotherMiddleName.setText(mSavedMiddleNameMother);

        }
        String mSavedLastNameMother = GcPreferenceStore.getInstance().getStringValue("mother_last_name");
        if (!TextUtils.isEmpty(mSavedLastNameMother)) {
            etMotherLastName.setText(mSavedLastNameMother);

        }

        String mSavedIdType = GcPreferenceStore.getInstance().getStringValue("common_identitycard_type");

        if (!TextUtils.isEmpty(mSavedIdType)) {
            String[] idTypeList = getResources().getStringArray(R.array.ID_types_array);
            // A saved ID type sets both the field and mIdentityType from the matching index. The
            // ID number's keyboard and length limit are left as they are until the type is picked
            // again.
            for (int i = 0; i < idTypeList.length; i++) {
                if (mSavedIdType.equalsIgnoreCase(idTypeList[i])) {
                    etSelectIDType.setText(idTypeList[i]);
                    mIdentityType = i;
                }
            }
        }
        String mSavedIdNumber = GcPreferenceStore.getInstance().getStringValue("common_identitycard_number");
        if (!TextUtils.isEmpty(mSavedIdNumber)) {
            etIDNumber.setText(mSavedIdNumber);

        }

        String mSavedCivilStatus = GcPreferenceStore.getInstance().getStringValue("civil_status");
        if (!TextUtils.isEmpty(mSavedCivilStatus)) {
            etCivilStatus.setText(mSavedCivilStatus);

        }

        String mSavedNational = GcPreferenceStore.getInstance().getStringValue("nationality");
        if (!TextUtils.isEmpty(mSavedNational)) {
            etNationality.setText(mSavedNational);

        }

        String mSavedEmail = GcPreferenceStore.getInstance().getEmail();
        if (!TextUtils.isEmpty(mSavedEmail)) {
            etEmail.setText(mSavedEmail);

        }

        final String mSavedDOB = GcPreferenceStore.getInstance().getStringValue("dob");


        if (!TextUtils.isEmpty(mSavedDOB)) {

            // The Calendar month is zero-based, so one is added. The result is day/month/year with
            // no zero padding. Example: 5 March 1990 shows as "5/3/1990". If parsing fails, the
            // DOB stays empty.
            final Calendar mCalendar = OfferUtils.parseDob(mSavedDOB);
            if (mCalendar != null) {
                int year = mCalendar.get(Calendar.YEAR);
                int month = mCalendar.get(Calendar.MONTH);
                int day = mCalendar.get(Calendar.DAY_OF_MONTH);
                tvDOB.setText(day + "/" + (month + 1) + "/" + year);
            }
        }
    }

    /**
     * Splits a count of seconds into minutes and seconds and returns text like "0m : ss". Example:
     * 119 gives minute 1, second 59, so "01 : 59"; 5 gives "00 : 05". The day and hour values are
     * only printed to standard output.
     */
    private String setTimer(long time) {
        int day = (int) TimeUnit.SECONDS.toDays(time);
        long hours = TimeUnit.SECONDS.toHours(time) -
                (day * 24);
        long minute = TimeUnit.SECONDS.toMinutes(time) -
                (TimeUnit.SECONDS.toHours(time) * 60);
        long second = TimeUnit.SECONDS.toSeconds(time) -
                (TimeUnit.SECONDS.toMinutes(time) * 60);
        System.out.println("Day " + day + " Hour " + hours + " Minute " + minute + " Seconds " + second);

        return "0" + minute + " : " + (second < 10 ? "0" + second : second);
    }

    private void setTrustingSocialViewModel(TrustingSocialViewModel mTrustingSocialViewModel) {
        this.mTrustingSocialViewModel = mTrustingSocialViewModel;
    }

    private void setVerifyIdentityViewModel(PurchaseViewModel mVerifyIdentityViewModel) {
        this.mVerifyIdentityViewModel = mVerifyIdentityViewModel;
    }

    /**
     * Replaces the form with the consent panel for the current partner code. The code picks the
     * partner consent text, which partner icon is visible and the heading, and a fixed consent
     * text fills the other view. Next stays disabled until the terms checkbox is ticked.
     */
    private void showConsent() {
        isSamsungPolicyAccepted = false;
        llMainContainer.setVisibility(View.GONE);
        rlConsentContainer.setVisibility(View.VISIBLE);
        // The scroll is posted so it runs after layout, when the now-visible panel has a real top
        // position to scroll to.
        svMainView.post(() -> svMainView.smoothScrollTo(0, rlConsentContainer.getTop()));
        // Hide the special offers check box.
        cbAgreeSamsungOffers.setVisibility(View.GONE);
        ((SamsungSureCustomerEnrollmentActivity) getActivity()).updateProgress(1, getActivity().getString(R.string.eligibility_check), getActivity().getString(R.string.consent));
        //------ partner params along with consent text and partner icon code starts here -------
        String samsungConsentText = null;
        String dmiConsentText = null;
        String partnerType = NachDocumentManager.getInstance().getNbfcCode();
        // Codes with no text of their own, and unknown codes, leave the partner text null, so the
        // partner consent view shows empty.
        switch (partnerType) {
            case "UNIONBANKPH":
                dmiConsentText = getString(R.string.union_bank_consent_protium_content_text);
                break;
            case "KREDIVO_VN":
                break;
            case "TVS":
                dmiConsentText = getString(R.string.kyc_consent_tvs_content_text);
                break;
            case "KBJ":
                dmiConsentText = getString(R.string.kbj_consent_protium_content_text);
                break;
            case "CHOLA":
                dmiConsentText = getString(R.string.kyc_consent_chola_content_text);
                break;
            case "KREDIVO":
                break;
            case "DMI":
                dmiConsentText = getString(R.string.kyc_consent_dmi_content_text);
                break;
            case "PROTIUM":
                dmiConsentText = getString(R.string.kyc_consent_protium_content_text);
                break;
            default:
                break;
        }
        samsungConsentText = getString(R.string.kyc_consent_samsung_content_text);
        dmiConsent.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
        dmiConsent.setText(dmiConsentText);

        // Each known code makes one partner icon visible and hides the others that case lists.
        // Unknown codes change no icons.
        switch (partnerType) {
            case "UNIONBANKPH":
                partnerIconTvs.setVisibility(View.GONE);
                partnerIconDmi.setVisibility(View.GONE);
                partnerIconGsft.setVisibility(View.GONE);
                imgKredivo.setVisibility(View.GONE);
                partnerIconChola.setVisibility(View.GONE);
                partnerIconKBJ.setVisibility(View.GONE);
                partnerIconVietnam.setVisibility(View.GONE);
                partnerIconPhilippines.setVisibility(View.VISIBLE);
                break;
            case "KREDIVO_VN":
                partnerIconTvs.setVisibility(View.GONE);
                partnerIconDmi.setVisibility(View.GONE);
                partnerIconGsft.setVisibility(View.GONE);
                imgKredivo.setVisibility(View.GONE);
                partnerIconChola.setVisibility(View.GONE);
                partnerIconKBJ.setVisibility(View.GONE);
                partnerIconVietnam.setVisibility(View.VISIBLE);
                partnerIconPhilippines.setVisibility(View.GONE);
                break;
            case "TVS":
                partnerIconDmi.setVisibility(View.GONE);
                partnerIconTvs.setVisibility(View.VISIBLE);
                partnerIconGsft.setVisibility(View.GONE);
                partnerIconChola.setVisibility(View.GONE);
                imgKredivo.setVisibility(View.GONE);
                partnerIconKBJ.setVisibility(View.GONE);
                partnerIconVietnam.setVisibility(View.GONE);
                partnerIconPhilippines.setVisibility(View.GONE);
                break;
            case "CHOLA":
                partnerIconTvs.setVisibility(View.GONE);
                partnerIconDmi.setVisibility(View.GONE);
                partnerIconGsft.setVisibility(View.GONE);
                partnerIconChola.setVisibility(View.VISIBLE);
                imgKredivo.setVisibility(View.GONE);
                partnerIconVietnam.setVisibility(View.GONE);
                partnerIconPhilippines.setVisibility(View.GONE);
                break;
            case "KREDIVO":
                partnerIconTvs.setVisibility(View.GONE);
                partnerIconDmi.setVisibility(View.GONE);
                partnerIconGsft.setVisibility(View.GONE);
                imgKredivo.setVisibility(View.VISIBLE);
                partnerIconChola.setVisibility(View.GONE);
                partnerIconKBJ.setVisibility(View.GONE);
                partnerIconVietnam.setVisibility(View.GONE);
                partnerIconPhilippines.setVisibility(View.GONE);
                break;
            case "DMI":
                partnerIconTvs.setVisibility(View.GONE);
                partnerIconDmi.setVisibility(View.VISIBLE);
                partnerIconGsft.setVisibility(View.GONE);
                partnerIconChola.setVisibility(View.GONE);
                imgKredivo.setVisibility(View.GONE);
                partnerIconKBJ.setVisibility(View.GONE);
                partnerIconVietnam.setVisibility(View.GONE);
                partnerIconPhilippines.setVisibility(View.GONE);
                break;
            case "KBJ":
                partnerIconTvs.setVisibility(View.GONE);
                partnerIconDmi.setVisibility(View.GONE);
                partnerIconGsft.setVisibility(View.GONE);
                imgKredivo.setVisibility(View.GONE);
                partnerIconChola.setVisibility(View.GONE);
                partnerIconKBJ.setVisibility(View.VISIBLE);
                partnerIconVietnam.setVisibility(View.GONE);
                partnerIconPhilippines.setVisibility(View.GONE);
                break;
            case "PROTIUM":
                partnerIconTvs.setVisibility(View.GONE);
                partnerIconDmi.setVisibility(View.GONE);
                partnerIconGsft.setVisibility(View.VISIBLE);
                partnerIconChola.setVisibility(View.GONE);
                imgKredivo.setVisibility(View.GONE);
                partnerIconVietnam.setVisibility(View.GONE);
                partnerIconPhilippines.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        switch (partnerType) {

            case "UNIONBANKPH":
                partnerHeading.setText(R.string.sure_partnername_heading_union_bank);
                break;
            case "KREDIVO_VN":
                partnerHeading.setText(R.string.sure_partnername_heading_kredivo_vn);
                break;

            case "TVS":
                partnerHeading.setText(R.string.sure_partnername_heading_tvs);
                partnerHeading.setVisibility(View.GONE);
                break;
            case "CHOLA":
                partnerHeading.setText("Cholamandalam");
                break;
            case "KREDIVO":
                break;
            case "DMI":
                partnerHeading.setText(R.string.sure_partnername_heading_dmi);
                break;
            case "KBJ":
                partnerHeading.setText(R.string.sure_partnername_heading_kbj);
                break;
            case "PROTIUM":
                partnerHeading.setText(R.string.sure_partnername_heading_protium);
                break;
            default:
                break;
        }
        samsConsent.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
        samsConsent.setText(samsungConsentText);

        //------- partner params along with consent text and partner icon code ends here -------
        // Disable, Enable Next Button as per all CheckBox Checked
        cbAgreeTermsAndConditions.setOnCheckedChangeListener((buttonView, isChecked) -> {
            isSamsungPolicyAccepted = isChecked;
            enableConsentNext(isSamsungPolicyAccepted);

        });


        cbAgreeSamsungOffers.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                showSpecialOffersInfo();
            }
        });

        // The Next button starts out matching whatever the terms checkbox already shows, so
        // reopening the panel keeps an earlier tick.
        final boolean isAllPoliciesAgreedForKYC = cbAgreeTermsAndConditions.isChecked();

        isSamsungPolicyAccepted = isAllPoliciesAgreedForKYC;

        enableConsentNext(isAllPoliciesAgreedForKYC);

        btnNext.setOnClickListener(v -> {
            handleAgree();
        });


    }

    /**
     * Opens a bottom dialog of document types, full width on phones and without dimming behind it.
     * Picking one starts the upload screen with request code 108, and its result comes back to
     * onActivityResult.
     */
    private void showDocumentTypeAlert() {
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_ph_document_type_select);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(wlp);

        final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.width = R.dimen.dimen_240dp;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        if(!DeviceProperties.isTablet(getContext())){
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        ListView listView = (ListView) dialog.findViewById(R.id.lvDocumentType);
        List<String> documentTypeList;
        // The list depends on the partner code. The fourth-region build flag overrides that choice
        // with the plain ID type list.
        if ("TVS".equals(NachDocumentManager.getInstance().getNbfcCode())) {
            documentTypeList = Arrays.asList(getResources().getStringArray(R.array.poa_types_array));

        } else {
            documentTypeList = Arrays.asList(getResources().getStringArray(R.array.poa_types_array_dmi));

        }
        if (BuildFlags.isFourthSeaRegion) {
            documentTypeList = Arrays.asList(getResources().getStringArray(R.array.ID_types_array));
        }

        listView.setAdapter(new ArrayAdapter(getContext(), android.R.layout.simple_list_item_1, documentTypeList));
        List<String> finalDocumentTypeList = documentTypeList;
        listView.setOnItemClickListener((parent, view, position, id) -> {
            mPoaSelectedIndex = position;


            Intent mIntent = new Intent(getActivity(), UploadDocumentsPHActivity.class);
            mIntent.putExtra("SELECTED_DOCUMENT_TYPE", finalDocumentTypeList.get(mPoaSelectedIndex));
            mIntent.putExtra("SELECTED_DOCUMENT_POSITION", "" + mPoaSelectedIndex);
            startActivityForResult(mIntent, 108);
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Shows a bottom info dialog without dimming behind it. It cannot be cancelled, so only its
     * button closes it.
     */
    private void showSpecialOffersInfo() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        final LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View dialogView = inflater.inflate(R.layout.special_offers_dialog_fragment, null);
        builder.setView(dialogView);
        final AppCompatButton btnOk = dialogView.findViewById(R.id.btnGotIt);

        final AlertDialog alert = builder.create();
        Window window = alert.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();

        wlp.gravity = Gravity.BOTTOM;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(wlp);
        alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alert.setCancelable(false);
        alert.show();
        btnOk.setOnClickListener(v -> {
            alert.dismiss();
        });
    }

    /**
     * The tick count is kept in a one-element array because the anonymous timer needs a final
     * holder to change. The progress bar shows elapsed seconds and the label shows the remaining
     * time.
     */
    private void startOTPTimer() {
        final Integer[] count = {0};
        // 120 seconds, ticking once per second
        mCountDownTimer = new CountDownTimer(120000L, 1000) {

            public void onTick(long millisUntilFinished) {
                count[0]++;
                progress_bar.setProgress(count[0]);
                // Remaining seconds are 120 minus the ticks so far. Example: after the first tick
                // the label reads setTimer(119), "01 : 59".
                tvTimerCount.setText(setTimer(120 - count[0]));

            }

            public void onFinish() {
                count[0]++;
                progress_bar.setProgress(count[0]);
                tvTimerCount.setText(setTimer(120 - count[0]));

                // When time runs out, Get OTP comes back, code entry is disabled and the counter
                // is hidden, so a new code must be requested.
                enableGetOTP(true);
                llTimeCounter.setVisibility(View.INVISIBLE);
                mCountDownTimer.cancel();
            }
        }.start();
    }

    /**
     * Checks only the phone number, with the same length and format rules as the full validation.
     * It then saves all current form values and requests a code for the number prefixed with "63".
     * The result reaches the OTP request observer.
     */
    private void updatePurchaseSubCredit() {
        mOtpNumberView.setError(null);
        boolean cancel = false;
        View focusView = null;
        final String mPhoneNumber = mPhNumberView.getText().toString().trim();

        if (TextUtils.isEmpty(mPhoneNumber)) {
            mPhNumberView.setError(getString(R.string.error_field_required));
            focusView = mPhNumberView;
            cancel = true;
        } else {
            if (mPhoneNumber != null && mPhoneNumber.length() < 10) {
                mPhNumberView.setError(getString(R.string.mobile_number_digit_not_match));
                focusView = mPhNumberView;
                cancel = true;
            } else if (mPhoneNumber != null
                    && !OfferUtils.isValidMobileNumber(mPhoneNumber)) {
                mPhNumberView.setError(getString(R.string.mobile_number_not_valid));
                focusView = mPhNumberView;
                cancel = true;
            }

        }

        if (cancel) {
            focusView.requestFocus();
        } else {
            assignUserData();
            saveDetails();
            String mSelectedDeviceName = GcPreferenceStore.getInstance().getInitialSelectedDeviceName();
            mTrustingSocialViewModel.requestOtp("63" + mPhoneNumber, false, mSelectedDeviceName, false);
        }
    }

    /**
     * Sends the typed number, without the prefix used for the request, together with the entered
     * code. Success and failure arrive through the OTP verify observer set up in initData.
     */
    private void updatePurchaseSubCreditVerification() {
        final String mOTPNumber = mOtpNumberView.getText().toString().trim();
        final String mPhoneNumber = mPhNumberView.getText().toString().trim();
        mTrustingSocialViewModel.verifyOtp(mPhoneNumber, mOTPNumber);

    }
}
