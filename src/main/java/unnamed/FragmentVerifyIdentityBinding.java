/*
 * Binds the identity-verification layout, whose root is a ScrollView, into nineteen final fields:
 * two buttons, ten edit fields, four containers, two text views and a nested consent binding. Both
 * inflate overloads inflate R.layout.fragment_verify_identity and pass the root to bind. bind
 * checks each ID in a fixed order and builds the object through the private constructor only when
 * every view was found. Code holding an instance can therefore read any field without a null
 * check, and each field points into the tree that getRoot returns.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.samsung.android.sure.merchant.R;

/**
 * View binding for the fragment_verify_identity layout: the identity form, its OTP and pincode
 * rows, and the consent screen shown in its place.
 */
public final class FragmentVerifyIdentityBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final Button btnGetOtp;

    @NonNull
    public final Button btnVerify;

    @NonNull
    public final LinearLayout consentContainer;

    @NonNull
    public final LayoutKycConsentBinding consentView;

    @NonNull
    public final AppCompatEditText etDob;

    @NonNull
    public final AppCompatEditText etEmail;

    @NonNull
    public final AppCompatEditText etFirstName;

    @NonNull
    public final AppCompatEditText etGender;

    @NonNull
    public final AppCompatEditText etIdentityNumber;

    @NonNull
    public final AppCompatEditText etIdentityType;

    @NonNull
    public final AppCompatEditText etLastName;

    @NonNull
    public final AppCompatEditText etMobileNumber;

    @NonNull
    public final AppCompatEditText etOtp;

    @NonNull
    public final AppCompatEditText etPincode;

    @NonNull
    public final LinearLayout formContainer;

    @NonNull
    public final LinearLayout otpLayout;

    @NonNull
    public final LinearLayout pincodeLayout;

    @NonNull
    public final TextView tvPrivacyPolicy;

    @NonNull
    public final TextView tvTerms;

    /**
     * The many AppCompatEditText parameters share one type, so a swap in the call at the end of
     * bind would still compile; the argument order there must match this list.
     */
    private FragmentVerifyIdentityBinding(@NonNull ScrollView rootView, @NonNull Button btnGetOtp,
            @NonNull Button btnVerify, @NonNull LinearLayout consentContainer,
            @NonNull LayoutKycConsentBinding consentView, @NonNull AppCompatEditText etDob,
            @NonNull AppCompatEditText etEmail, @NonNull AppCompatEditText etFirstName,
            @NonNull AppCompatEditText etGender, @NonNull AppCompatEditText etIdentityNumber,
            @NonNull AppCompatEditText etIdentityType, @NonNull AppCompatEditText etLastName,
            @NonNull AppCompatEditText etMobileNumber, @NonNull AppCompatEditText etOtp,
            @NonNull AppCompatEditText etPincode, @NonNull LinearLayout formContainer,
            @NonNull LinearLayout otpLayout, @NonNull LinearLayout pincodeLayout,
            @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvTerms) {
        this.rootView = rootView;
        this.btnGetOtp = btnGetOtp;
        this.btnVerify = btnVerify;
        this.consentContainer = consentContainer;
        this.consentView = consentView;
        this.etDob = etDob;
        this.etEmail = etEmail;
        this.etFirstName = etFirstName;
        this.etGender = etGender;
        this.etIdentityNumber = etIdentityNumber;
        this.etIdentityType = etIdentityType;
        this.etLastName = etLastName;
        this.etMobileNumber = etMobileNumber;
        this.etOtp = etOtp;
        this.etPincode = etPincode;
        this.formContainer = formContainer;
        this.otpLayout = otpLayout;
        this.pincodeLayout = pincodeLayout;
        this.tvPrivacyPolicy = tvPrivacyPolicy;
        this.tvTerms = tvTerms;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVerifyIdentityBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater creates no layout params for the root and the view stays
        // detached until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVerifyIdentityBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so it can supply layout params, and attaching happens on the
        // next lines. A null parent with attachToParent true therefore throws NullPointerException
        // at addView.
        View root = inflater.inflate(R.layout.fragment_verify_identity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view of the layout; a missing one ends the search and is named in the
     * exception.
     */
    @NonNull
    public static FragmentVerifyIdentityBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up; when a lookup breaks out, its value stays here for the
        // message below.
        int id;
        missingId: {
            // The lookup order decides which ID is reported when several are missing, because only
            // the first failure is named. With both et_otp and et_pincode absent, the message
            // names et_otp.
            id = R.id.button_get_otp;
            Button btnGetOtp = ViewBindings.findChildViewById(rootView, id);
            if (btnGetOtp == null) {
                break missingId;
            }

            id = R.id.verify_identity_button;
            Button btnVerify = ViewBindings.findChildViewById(rootView, id);
            if (btnVerify == null) {
                break missingId;
            }

            id = R.id.consent_container;
            LinearLayout consentContainer = ViewBindings.findChildViewById(rootView, id);
            if (consentContainer == null) {
                break missingId;
            }

            id = R.id.consent_view;
            // Fetched as a plain View because the nested binding's own bind takes the included
            // root and checks its children itself.
            View consentViewView = ViewBindings.findChildViewById(rootView, id);
            if (consentViewView == null) {
                break missingId;
            }
            // Built before the remaining lookups, so if a later view is missing this nested
            // binding is dropped with everything found so far. Any exception thrown inside
            // LayoutKycConsentBinding.bind leaves from that call and never reaches the id-based
            // message below.
            LayoutKycConsentBinding consentView = LayoutKycConsentBinding.bind(consentViewView);

            id = R.id.dob_view;
            AppCompatEditText etDob = ViewBindings.findChildViewById(rootView, id);
            if (etDob == null) {
                break missingId;
            }

            id = R.id.et_email;
            AppCompatEditText etEmail = ViewBindings.findChildViewById(rootView, id);
            if (etEmail == null) {
                break missingId;
            }

            id = R.id.et_first_name;
            AppCompatEditText etFirstName = ViewBindings.findChildViewById(rootView, id);
            if (etFirstName == null) {
                break missingId;
            }

            id = R.id.et_gender;
            AppCompatEditText etGender = ViewBindings.findChildViewById(rootView, id);
            if (etGender == null) {
                break missingId;
            }

            id = R.id.et_identity_number;
            AppCompatEditText etIdentityNumber = ViewBindings.findChildViewById(rootView, id);
            if (etIdentityNumber == null) {
                break missingId;
            }

            id = R.id.et_identity_type;
            AppCompatEditText etIdentityType = ViewBindings.findChildViewById(rootView, id);
            if (etIdentityType == null) {
                break missingId;
            }

            id = R.id.et_last_name;
            AppCompatEditText etLastName = ViewBindings.findChildViewById(rootView, id);
            if (etLastName == null) {
                break missingId;
            }

            id = R.id.et_mobile_number;
            AppCompatEditText etMobileNumber = ViewBindings.findChildViewById(rootView, id);
            if (etMobileNumber == null) {
                break missingId;
            }

            id = R.id.et_otp;
            AppCompatEditText etOtp = ViewBindings.findChildViewById(rootView, id);
            if (etOtp == null) {
                break missingId;
            }

            id = R.id.et_pincode;
            AppCompatEditText etPincode = ViewBindings.findChildViewById(rootView, id);
            if (etPincode == null) {
                break missingId;
            }

            id = R.id.form_container;
            LinearLayout formContainer = ViewBindings.findChildViewById(rootView, id);
            if (formContainer == null) {
                break missingId;
            }

            id = R.id.otp_layout;
            LinearLayout otpLayout = ViewBindings.findChildViewById(rootView, id);
            if (otpLayout == null) {
                break missingId;
            }

            id = R.id.pincode_layout;
            LinearLayout pincodeLayout = ViewBindings.findChildViewById(rootView, id);
            if (pincodeLayout == null) {
                break missingId;
            }

            id = R.id.tv_privacy_policy;
            TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
            if (tvPrivacyPolicy == null) {
                break missingId;
            }

            id = R.id.tv_terms;
            TextView tvTerms = ViewBindings.findChildViewById(rootView, id);
            if (tvTerms == null) {
                break missingId;
            }

            // The cast runs only after all lookups succeed; a layout whose root is not a
            // ScrollView fails here with ClassCastException instead of the missing-view message.
            return new FragmentVerifyIdentityBinding((ScrollView) rootView, btnGetOtp, btnVerify,
                    consentContainer, consentView, etDob, etEmail, etFirstName, etGender,
                    etIdentityNumber, etIdentityType, etLastName, etMobileNumber, etOtp, etPincode,
                    formContainer, otpLayout, pincodeLayout, tvPrivacyPolicy, tvTerms);
        }
        // getResourceName turns the int ID into package:type/entry text, so a missing e-mail field
        // is reported by its ...:id/et_email name rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
