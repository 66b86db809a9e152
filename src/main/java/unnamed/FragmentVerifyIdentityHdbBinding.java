/*
 * Binds a layout rooted in a LinearLayout into eleven final fields. One is a nested consent
 * binding; the rest are a button, inputs, containers and text views. Both inflate overloads
 * inflate R.layout.fragment_verify_identity_hdb and hand the root to bind, the only place
 * instances are made. A view missing from the layout makes bind throw an exception that names its
 * ID, so a partly filled object is never returned.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.samsung.android.sure.merchant.R;

/**
 * View binding for the fragment_verify_identity_hdb layout (the HDB identity form and consent), as the view binding generator writes it.
 */
public final class FragmentVerifyIdentityHdbBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LayoutHdbConsentBinding consentContent;
    @NonNull
    public final LinearLayout consentLayout;
    @NonNull
    public final TextView customerPrivacyPolicy;
    @NonNull
    public final EditText dobInput;
    @NonNull
    public final EditText emailInput;
    @NonNull
    public final LinearLayout formLayout;
    @NonNull
    public final LinearLayout headerView;
    @NonNull
    public final Button nextButton;
    @NonNull
    public final TextInputEditText panInput;
    @NonNull
    public final EditText phoneNumberInput;
    @NonNull
    public final TextView termsText;

    private FragmentVerifyIdentityHdbBinding(@NonNull LinearLayout rootView,
            @NonNull LayoutHdbConsentBinding consentContent,
            @NonNull LinearLayout consentLayout,
            @NonNull TextView customerPrivacyPolicy,
            @NonNull EditText dobInput,
            @NonNull EditText emailInput,
            @NonNull LinearLayout formLayout,
            @NonNull LinearLayout headerView,
            @NonNull Button nextButton,
            @NonNull TextInputEditText panInput,
            @NonNull EditText phoneNumberInput,
            @NonNull TextView termsText) {
        this.rootView = rootView;
        this.consentContent = consentContent;
        this.consentLayout = consentLayout;
        this.customerPrivacyPolicy = customerPrivacyPolicy;
        this.dobInput = dobInput;
        this.emailInput = emailInput;
        this.formLayout = formLayout;
        this.headerView = headerView;
        this.nextButton = nextButton;
        this.panInput = panInput;
        this.phoneNumberInput = phoneNumberInput;
        this.termsText = termsText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVerifyIdentityHdbBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVerifyIdentityHdbBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching but with the parent for layout params, then attaches by hand.
        // That needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_verify_identity_hdb, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVerifyIdentityHdbBinding bind(@NonNull View rootView) {
        // Tracks the ID of the current lookup, so that after a break the code below knows which
        // view was not found.
        int id;
        missingId: {
            id = R.id.consent_content;
            View consentContentView = ViewBindings.findChildViewById(rootView, id);
            if (consentContentView == null) {
                break missingId;
            }
            // Made right after its view is found and before the other ten lookups; a later break
            // discards it together with the rest.
            LayoutHdbConsentBinding consentContent = LayoutHdbConsentBinding.bind(consentContentView);
            id = R.id.consent_layout;
            LinearLayout consentLayout = ViewBindings.findChildViewById(rootView, id);
            if (consentLayout == null) {
                break missingId;
            }
            id = R.id.customer_privacy_policy;
            TextView customerPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
            if (customerPrivacyPolicy == null) {
                break missingId;
            }
            id = R.id.dob_view;
            EditText dobInput = ViewBindings.findChildViewById(rootView, id);
            if (dobInput == null) {
                break missingId;
            }
            id = R.id.email_input;
            EditText emailInput = ViewBindings.findChildViewById(rootView, id);
            if (emailInput == null) {
                break missingId;
            }
            id = R.id.form_layout;
            LinearLayout formLayout = ViewBindings.findChildViewById(rootView, id);
            if (formLayout == null) {
                break missingId;
            }
            id = R.id.header_view;
            LinearLayout headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }
            id = R.id.verify_identity_next_button;
            Button nextButton = ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }
            id = R.id.pan_input;
            TextInputEditText panInput = ViewBindings.findChildViewById(rootView, id);
            if (panInput == null) {
                break missingId;
            }
            id = R.id.phone_number_input;
            EditText phoneNumberInput = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumberInput == null) {
                break missingId;
            }
            id = R.id.terms_text;
            TextView termsText = ViewBindings.findChildViewById(rootView, id);
            if (termsText == null) {
                break missingId;
            }
            // Reached only when all lookups succeeded. The cast assumes the layout root is a
            // LinearLayout and throws ClassCastException otherwise, not the missing-view message.
            return new FragmentVerifyIdentityHdbBinding((LinearLayout) rootView, consentContent, consentLayout, customerPrivacyPolicy, dobInput, emailInput, formLayout, headerView, nextButton, panInput, phoneNumberInput, termsText);
        }
        // For a layout lacking terms_text, id still holds R.id.terms_text here, and the exception
        // text ends with that ID's full resource name, e.g. ...:id/terms_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
