/*
 * Binds a layout with a LinearLayout root into twenty-six final fields: a nested consent binding
 * plus images, buttons, checkboxes, edit fields, row containers, an inner ScrollView and text
 * views. inflate only inflates and optionally attaches the root, while bind does the work. bind
 * checks the IDs one by one and calls the private constructor once all of them were found. Every
 * field points at a descendant of the root, so changes made through a field show up in the tree
 * that getRoot returns.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.samsung.android.sure.merchant.R;

/**
 * View binding for the fragment_verify_identity_taiwan layout: the Taiwan identity form and the
 * consent section shown after it.
 */
public final class FragmentVerifyIdentityTaiwanBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView bannerView;

    @NonNull
    public final AppCompatButton btnPreApprovalCheck;

    @NonNull
    public final AppCompatButton btnScanDocument;

    @NonNull
    public final AppCompatCheckBox cbSameAddress;

    @NonNull
    public final AppCompatCheckBox cbSamsungPolicy;

    @NonNull
    public final AppCompatCheckBox cbUnionBankPolicy;

    @NonNull
    public final LayoutTaiwanConsentBinding consentLayout;

    @NonNull
    public final AppCompatEditText etCurrentAddress;

    @NonNull
    public final AppCompatEditText etEmail;

    @NonNull
    public final AppCompatEditText etFirstName;

    @NonNull
    public final AppCompatEditText etIdNumber;

    @NonNull
    public final AppCompatEditText etLastName;

    @NonNull
    public final AppCompatEditText etPhoneNumber;

    @NonNull
    public final AppCompatEditText etRegisteredAddress;

    @NonNull
    public final ImageView ivHeaderImage;

    @NonNull
    public final LinearLayout layoutConsent;

    @NonNull
    public final LinearLayout layoutCurrentAddress;

    @NonNull
    public final LinearLayout layoutGender;

    @NonNull
    public final LinearLayout layoutProspectId;

    @NonNull
    public final LinearLayout layoutVerifyIdentity;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final AppCompatTextView tvDOB;

    @NonNull
    public final AppCompatTextView tvGender;

    /**
     * A plain TextView while the neighbouring text views are AppCompat ones. If the layout changes
     * a view's class, it must still fit the type declared here, or bind throws ClassCastException.
     */
    @NonNull
    public final TextView tvProspectId;

    @NonNull
    public final AppCompatTextView tvSamsungPolicy;

    @NonNull
    public final AppCompatTextView tvUnionBankPolicy;

    /**
     * Private, so bind is the only way to get an instance. The call at the end of bind must follow
     * this parameter order exactly: many parameters share a type, such as seven AppCompatEditText
     * and five LinearLayout, and a swap would compile without error.
     */
    private FragmentVerifyIdentityTaiwanBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView bannerView, @NonNull AppCompatButton btnPreApprovalCheck,
            @NonNull AppCompatButton btnScanDocument, @NonNull AppCompatCheckBox cbSameAddress,
            @NonNull AppCompatCheckBox cbSamsungPolicy,
            @NonNull AppCompatCheckBox cbUnionBankPolicy,
            @NonNull LayoutTaiwanConsentBinding consentLayout,
            @NonNull AppCompatEditText etCurrentAddress, @NonNull AppCompatEditText etEmail,
            @NonNull AppCompatEditText etFirstName, @NonNull AppCompatEditText etIdNumber,
            @NonNull AppCompatEditText etLastName, @NonNull AppCompatEditText etPhoneNumber,
            @NonNull AppCompatEditText etRegisteredAddress, @NonNull ImageView ivHeaderImage,
            @NonNull LinearLayout layoutConsent, @NonNull LinearLayout layoutCurrentAddress,
            @NonNull LinearLayout layoutGender, @NonNull LinearLayout layoutProspectId,
            @NonNull LinearLayout layoutVerifyIdentity, @NonNull ScrollView scrollView,
            @NonNull AppCompatTextView tvDOB, @NonNull AppCompatTextView tvGender,
            @NonNull TextView tvProspectId, @NonNull AppCompatTextView tvSamsungPolicy,
            @NonNull AppCompatTextView tvUnionBankPolicy) {
        this.rootView = rootView;
        this.bannerView = bannerView;
        this.btnPreApprovalCheck = btnPreApprovalCheck;
        this.btnScanDocument = btnScanDocument;
        this.cbSameAddress = cbSameAddress;
        this.cbSamsungPolicy = cbSamsungPolicy;
        this.cbUnionBankPolicy = cbUnionBankPolicy;
        this.consentLayout = consentLayout;
        this.etCurrentAddress = etCurrentAddress;
        this.etEmail = etEmail;
        this.etFirstName = etFirstName;
        this.etIdNumber = etIdNumber;
        this.etLastName = etLastName;
        this.etPhoneNumber = etPhoneNumber;
        this.etRegisteredAddress = etRegisteredAddress;
        this.ivHeaderImage = ivHeaderImage;
        this.layoutConsent = layoutConsent;
        this.layoutCurrentAddress = layoutCurrentAddress;
        this.layoutGender = layoutGender;
        this.layoutProspectId = layoutProspectId;
        this.layoutVerifyIdentity = layoutVerifyIdentity;
        this.scrollView = scrollView;
        this.tvDOB = tvDOB;
        this.tvGender = tvGender;
        this.tvProspectId = tvProspectId;
        this.tvSamsungPolicy = tvSamsungPolicy;
        this.tvUnionBankPolicy = tvUnionBankPolicy;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVerifyIdentityTaiwanBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout params from a container and stays
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVerifyIdentityTaiwanBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params here and attaching is done on the next lines, so
        // a null parent with attachToParent true throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.fragment_verify_identity_taiwan, parent, false);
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
    public static FragmentVerifyIdentityTaiwanBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it holds exactly the ID that failed.
        int id;
        missingId: {
            // The lookups run in alphabetical order of ID name, the same order as the fields, and
            // only the first missing ID is reported. With both tvGender and bannerView absent, the
            // message names bannerView.
            id = R.id.bannerView;
            ImageView bannerView = ViewBindings.findChildViewById(rootView, id);
            if (bannerView == null) {
                break missingId;
            }

            id = R.id.btnPreApprovalCheck;
            AppCompatButton btnPreApprovalCheck = ViewBindings.findChildViewById(rootView, id);
            if (btnPreApprovalCheck == null) {
                break missingId;
            }

            id = R.id.btnScanDocument;
            AppCompatButton btnScanDocument = ViewBindings.findChildViewById(rootView, id);
            if (btnScanDocument == null) {
                break missingId;
            }

            id = R.id.cbSameAddress;
            AppCompatCheckBox cbSameAddress = ViewBindings.findChildViewById(rootView, id);
            if (cbSameAddress == null) {
                break missingId;
            }

            id = R.id.cbSamsungPolicy;
            AppCompatCheckBox cbSamsungPolicy = ViewBindings.findChildViewById(rootView, id);
            if (cbSamsungPolicy == null) {
                break missingId;
            }

            id = R.id.cbUnionBankPolicy;
            AppCompatCheckBox cbUnionBankPolicy = ViewBindings.findChildViewById(rootView, id);
            if (cbUnionBankPolicy == null) {
                break missingId;
            }

            id = R.id.consentLayout;
            // Taken as a plain View because the nested binding's bind, not this method, handles
            // the included layout's children.
            View consentLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (consentLayoutView == null) {
                break missingId;
            }
            // Created partway through. If any of the nineteen lookups after it fails, this binding
            // is thrown away with the rest, and any exception from its own bind leaves before the
            // id-based message is reached.
            LayoutTaiwanConsentBinding consentLayout = LayoutTaiwanConsentBinding.bind(
                    consentLayoutView);

            id = R.id.etCurrentAddress;
            AppCompatEditText etCurrentAddress = ViewBindings.findChildViewById(rootView, id);
            if (etCurrentAddress == null) {
                break missingId;
            }

            id = R.id.etEmail;
            AppCompatEditText etEmail = ViewBindings.findChildViewById(rootView, id);
            if (etEmail == null) {
                break missingId;
            }

            id = R.id.etFirstName;
            AppCompatEditText etFirstName = ViewBindings.findChildViewById(rootView, id);
            if (etFirstName == null) {
                break missingId;
            }

            id = R.id.etIdNumber;
            AppCompatEditText etIdNumber = ViewBindings.findChildViewById(rootView, id);
            if (etIdNumber == null) {
                break missingId;
            }

            id = R.id.etLastName;
            AppCompatEditText etLastName = ViewBindings.findChildViewById(rootView, id);
            if (etLastName == null) {
                break missingId;
            }

            id = R.id.etPhoneNumber;
            AppCompatEditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (etPhoneNumber == null) {
                break missingId;
            }

            id = R.id.etRegisteredAddress;
            AppCompatEditText etRegisteredAddress = ViewBindings.findChildViewById(rootView, id);
            if (etRegisteredAddress == null) {
                break missingId;
            }

            id = R.id.ivHeaderImage;
            ImageView ivHeaderImage = ViewBindings.findChildViewById(rootView, id);
            if (ivHeaderImage == null) {
                break missingId;
            }

            id = R.id.layoutConsent;
            LinearLayout layoutConsent = ViewBindings.findChildViewById(rootView, id);
            if (layoutConsent == null) {
                break missingId;
            }

            id = R.id.layoutCurrentAddress;
            LinearLayout layoutCurrentAddress = ViewBindings.findChildViewById(rootView, id);
            if (layoutCurrentAddress == null) {
                break missingId;
            }

            id = R.id.layoutGender;
            LinearLayout layoutGender = ViewBindings.findChildViewById(rootView, id);
            if (layoutGender == null) {
                break missingId;
            }

            id = R.id.layoutProspectId;
            LinearLayout layoutProspectId = ViewBindings.findChildViewById(rootView, id);
            if (layoutProspectId == null) {
                break missingId;
            }

            id = R.id.layoutVerifyIdentity;
            LinearLayout layoutVerifyIdentity = ViewBindings.findChildViewById(rootView, id);
            if (layoutVerifyIdentity == null) {
                break missingId;
            }

            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.tvDOB;
            AppCompatTextView tvDOB = ViewBindings.findChildViewById(rootView, id);
            if (tvDOB == null) {
                break missingId;
            }

            id = R.id.tvGender;
            AppCompatTextView tvGender = ViewBindings.findChildViewById(rootView, id);
            if (tvGender == null) {
                break missingId;
            }

            id = R.id.tvProspectId;
            TextView tvProspectId = ViewBindings.findChildViewById(rootView, id);
            if (tvProspectId == null) {
                break missingId;
            }

            id = R.id.tvSamsungPolicy;
            AppCompatTextView tvSamsungPolicy = ViewBindings.findChildViewById(rootView, id);
            if (tvSamsungPolicy == null) {
                break missingId;
            }

            id = R.id.tvUnionBankPolicy;
            AppCompatTextView tvUnionBankPolicy = ViewBindings.findChildViewById(rootView, id);
            if (tvUnionBankPolicy == null) {
                break missingId;
            }

            // The cast to LinearLayout happens last, after all lookups pass. A root of another
            // type gives ClassCastException rather than the missing-view message.
            return new FragmentVerifyIdentityTaiwanBinding((LinearLayout) rootView, bannerView,
                    btnPreApprovalCheck, btnScanDocument, cbSameAddress, cbSamsungPolicy,
                    cbUnionBankPolicy, consentLayout, etCurrentAddress, etEmail, etFirstName,
                    etIdNumber, etLastName, etPhoneNumber, etRegisteredAddress, ivHeaderImage,
                    layoutConsent, layoutCurrentAddress, layoutGender, layoutProspectId,
                    layoutVerifyIdentity, scrollView, tvDOB, tvGender, tvProspectId,
                    tvSamsungPolicy, tvUnionBankPolicy);
        }
        // Only the first missing ID is reported, so fixing it and binding again may reveal the
        // next one. For example, etEmail may be reported once etCurrentAddress is back in the
        // layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
