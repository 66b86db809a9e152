/*
 * Holds typed references to the views of the consent screen: an agreement check box, a continue
 * button, several texts, the axio, chola, dmi, hdb, protium and tvs layouts, and an included terms
 * layout wrapped in its own binding. Both inflate overloads end in bind, which finds each required
 * view among the root's descendants with ViewBindings.findChildViewById and passes them, in
 * declaration order, to the private constructor. If any view is missing, bind throws before a
 * binding exists, so a caller never receives a partly filled object. The @NonNull marks rest on
 * that rule: every field comes from a lookup that passed its null check.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.samsung.android.sure.merchant.R;

/**
 * View binding for the fragment_consent layout (the consent step), as the view binding generator writes it.
 */
public final class FragmentConsentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox agreeCheckBox;
    @NonNull
    public final LinearLayout axioLayout;
    @NonNull
    public final CheckBox cholaCheckBox1;
    @NonNull
    public final CheckBox cholaCheckBox2;
    @NonNull
    public final LinearLayout cholaLayout;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final Button continueButton;
    @NonNull
    public final LinearLayout dmiLayout;
    @NonNull
    public final LinearLayout hdbLayout;
    /**
     * A binding of the included terms layout rather than a View; its inner views are reached
     * through it.
     */
    @NonNull
    public final LayoutConsentTermsBinding includedTerms;
    @NonNull
    public final TextView partnerNameText;
    @NonNull
    public final LinearLayout protiumLayout;
    @NonNull
    public final TextView samsungContentText;
    @NonNull
    public final LinearLayout tvsLayout;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private FragmentConsentBinding(@NonNull LinearLayout rootView,
            @NonNull CheckBox agreeCheckBox,
            @NonNull LinearLayout axioLayout,
            @NonNull CheckBox cholaCheckBox1,
            @NonNull CheckBox cholaCheckBox2,
            @NonNull LinearLayout cholaLayout,
            @NonNull TextView contentText,
            @NonNull Button continueButton,
            @NonNull LinearLayout dmiLayout,
            @NonNull LinearLayout hdbLayout,
            @NonNull LayoutConsentTermsBinding includedTerms,
            @NonNull TextView partnerNameText,
            @NonNull LinearLayout protiumLayout,
            @NonNull TextView samsungContentText,
            @NonNull LinearLayout tvsLayout) {
        this.rootView = rootView;
        this.agreeCheckBox = agreeCheckBox;
        this.axioLayout = axioLayout;
        this.cholaCheckBox1 = cholaCheckBox1;
        this.cholaCheckBox2 = cholaCheckBox2;
        this.cholaLayout = cholaLayout;
        this.contentText = contentText;
        this.continueButton = continueButton;
        this.dmiLayout = dmiLayout;
        this.hdbLayout = hdbLayout;
        this.includedTerms = includedTerms;
        this.partnerNameText = partnerNameText;
        this.protiumLayout = protiumLayout;
        this.samsungContentText = samsungContentText;
        this.tvsLayout = tvsLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentConsentBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating detached with no parent; the root gets no container layout
        // params until it is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentConsentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates detached and attaches afterwards so that bind receives the layout root; passing
        // attachToParent to LayoutInflater would return the parent instead. With attachToParent
        // true the parent must be non-null, or addView throws.
        View root = inflater.inflate(R.layout.fragment_consent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentConsentBinding bind(@NonNull View rootView) {
        // Updated before each lookup so that a break leaves it naming the missing view.
        int id;
        missingId: {
            id = R.id.agree_check_box;
            // findChildViewById searches only the root's descendants, never the root itself, and
            // returns null when the root is not a ViewGroup, so a non-group root already breaks
            // out here.
            CheckBox agreeCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (agreeCheckBox == null) {
                break missingId;
            }
            id = R.id.axio_layout;
            LinearLayout axioLayout = ViewBindings.findChildViewById(rootView, id);
            if (axioLayout == null) {
                break missingId;
            }
            id = R.id.chola_check_box1;
            CheckBox cholaCheckBox1 = ViewBindings.findChildViewById(rootView, id);
            if (cholaCheckBox1 == null) {
                break missingId;
            }
            id = R.id.chola_check_box2;
            CheckBox cholaCheckBox2 = ViewBindings.findChildViewById(rootView, id);
            if (cholaCheckBox2 == null) {
                break missingId;
            }
            id = R.id.chola_layout;
            LinearLayout cholaLayout = ViewBindings.findChildViewById(rootView, id);
            if (cholaLayout == null) {
                break missingId;
            }
            id = R.id.content_text;
            TextView contentText = ViewBindings.findChildViewById(rootView, id);
            if (contentText == null) {
                break missingId;
            }
            id = R.id.continue_button;
            Button continueButton = ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }
            id = R.id.dmi_layout;
            LinearLayout dmiLayout = ViewBindings.findChildViewById(rootView, id);
            if (dmiLayout == null) {
                break missingId;
            }
            id = R.id.hdb_layout;
            LinearLayout hdbLayout = ViewBindings.findChildViewById(rootView, id);
            if (hdbLayout == null) {
                break missingId;
            }
            id = R.id.included_terms;
            // Found as a plain View because the id belongs to an include; only after the null
            // check is it wrapped by LayoutConsentTermsBinding.bind.
            View includedTermsView = ViewBindings.findChildViewById(rootView, id);
            if (includedTermsView == null) {
                break missingId;
            }
            LayoutConsentTermsBinding includedTerms = LayoutConsentTermsBinding.bind(includedTermsView);
            id = R.id.partner_name_text;
            TextView partnerNameText = ViewBindings.findChildViewById(rootView, id);
            if (partnerNameText == null) {
                break missingId;
            }
            id = R.id.protium_layout;
            LinearLayout protiumLayout = ViewBindings.findChildViewById(rootView, id);
            if (protiumLayout == null) {
                break missingId;
            }
            id = R.id.samsung_content_text;
            TextView samsungContentText = ViewBindings.findChildViewById(rootView, id);
            if (samsungContentText == null) {
                break missingId;
            }
            id = R.id.tvs_layout;
            LinearLayout tvsLayout = ViewBindings.findChildViewById(rootView, id);
            if (tvsLayout == null) {
                break missingId;
            }
            // The cast fails with ClassCastException if the root is not a LinearLayout.
            return new FragmentConsentBinding((LinearLayout) rootView, agreeCheckBox, axioLayout, cholaCheckBox1, cholaCheckBox2, cholaLayout, contentText, continueButton, dmiLayout, hdbLayout, includedTerms, partnerNameText, protiumLayout, samsungContentText, tvsLayout);
        }
        // Example: a layout without tvs_layout passes the first thirteen checks, breaks at the
        // fourteenth with id equal to R.id.tvs_layout, and the message names that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
