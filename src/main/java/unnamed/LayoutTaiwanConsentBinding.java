/*
 * Binds a consent panel with five AppCompatButton views and four AppCompatImageView status views
 * under a LinearLayout root. inflate builds the tree, and bind resolves the nine children once by
 * id. Any absent id stops binding with a NullPointerException that names it, so a built instance
 * always has every field set. The id names here match the field names in camelCase, unlike the
 * snake_case ids of the other bindings.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.samsung.android.sure.merchant.R;

/**
 * View binding for the layout_taiwan_consent layout, included by fragment_verify_identity_taiwan:
 * one status icon and button per consent, and the agree button.
 */
public final class LayoutTaiwanConsentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The button fields are typed AppCompatButton, so a view under these ids that is not an
     * AppCompatButton fails with ClassCastException when bind assigns it.
     */
    @NonNull
    public final AppCompatButton btnAfteeTerms;

    @NonNull
    public final AppCompatButton btnAgree;

    @NonNull
    public final AppCompatButton btnAppPrivacy;

    @NonNull
    public final AppCompatButton btnDataPrivacy;

    @NonNull
    public final AppCompatButton btnSamsungTerms;

    /**
     * The status icons are AppCompatImageView; bind only finds them and leaves their images as the
     * layout sets them.
     */
    @NonNull
    public final AppCompatImageView ivAfteeStatus;

    @NonNull
    public final AppCompatImageView ivAppPrivacyStatus;

    @NonNull
    public final AppCompatImageView ivDataPrivacyStatus;

    @NonNull
    public final AppCompatImageView ivSamsungStatus;

    private LayoutTaiwanConsentBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatButton btnAfteeTerms, @NonNull AppCompatButton btnAgree,
            @NonNull AppCompatButton btnAppPrivacy, @NonNull AppCompatButton btnDataPrivacy,
            @NonNull AppCompatButton btnSamsungTerms, @NonNull AppCompatImageView ivAfteeStatus,
            @NonNull AppCompatImageView ivAppPrivacyStatus,
            @NonNull AppCompatImageView ivDataPrivacyStatus,
            @NonNull AppCompatImageView ivSamsungStatus) {
        this.rootView = rootView;
        this.btnAfteeTerms = btnAfteeTerms;
        this.btnAgree = btnAgree;
        this.btnAppPrivacy = btnAppPrivacy;
        this.btnDataPrivacy = btnDataPrivacy;
        this.btnSamsungTerms = btnSamsungTerms;
        this.ivAfteeStatus = ivAfteeStatus;
        this.ivAppPrivacyStatus = ivAppPrivacyStatus;
        this.ivDataPrivacyStatus = ivDataPrivacyStatus;
        this.ivSamsungStatus = ivSamsungStatus;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTaiwanConsentBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates the tree with no parent, so the root is unattached and has no container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTaiwanConsentBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // Inflates detached and attaches below with addView, which needs a non-null parent
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.layout_taiwan_consent, parent, false);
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
    public static LayoutTaiwanConsentBinding bind(@NonNull View rootView) {
        int id;
        // Every null lookup breaks to the code after this block; only the return inside succeeds.
        missingId: {
            // The buttons are checked before the icons, so with btnAgree and ivDataPrivacyStatus
            // both absent, btnAgree is reported.
            id = R.id.btnAfteeTerms;
            // findChildViewById searches the descendants of the root, not the root itself, and
            // returns null for a root that is not a ViewGroup, so such a root reports the first
            // id.
            AppCompatButton btnAfteeTerms = ViewBindings.findChildViewById(rootView, id);
            if (btnAfteeTerms == null) {
                break missingId;
            }

            id = R.id.btnAgree;
            AppCompatButton btnAgree = ViewBindings.findChildViewById(rootView, id);
            if (btnAgree == null) {
                break missingId;
            }

            id = R.id.btnAppPrivacy;
            AppCompatButton btnAppPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (btnAppPrivacy == null) {
                break missingId;
            }

            id = R.id.btnDataPrivacy;
            AppCompatButton btnDataPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (btnDataPrivacy == null) {
                break missingId;
            }

            id = R.id.btnSamsungTerms;
            AppCompatButton btnSamsungTerms = ViewBindings.findChildViewById(rootView, id);
            if (btnSamsungTerms == null) {
                break missingId;
            }

            id = R.id.ivAfteeStatus;
            AppCompatImageView ivAfteeStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivAfteeStatus == null) {
                break missingId;
            }

            id = R.id.ivAppPrivacyStatus;
            AppCompatImageView ivAppPrivacyStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivAppPrivacyStatus == null) {
                break missingId;
            }

            id = R.id.ivDataPrivacyStatus;
            AppCompatImageView ivDataPrivacyStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivDataPrivacyStatus == null) {
                break missingId;
            }

            id = R.id.ivSamsungStatus;
            AppCompatImageView ivSamsungStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivSamsungStatus == null) {
                break missingId;
            }

            // All nine views are present; the root cast fails with ClassCastException unless the
            // root is a LinearLayout.
            return new LayoutTaiwanConsentBinding((LinearLayout) rootView, btnAfteeTerms, btnAgree,
                    btnAppPrivacy, btnDataPrivacy, btnSamsungTerms, ivAfteeStatus,
                    ivAppPrivacyStatus, ivDataPrivacyStatus, ivSamsungStatus);
        }
        // id holds the failed lookup, and getResourceName renders it as package:type/entry, for
        // example <package>:id/btnAppPrivacy.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
