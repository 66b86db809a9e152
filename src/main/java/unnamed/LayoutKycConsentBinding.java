/*
 * Binds a consent panel under a LinearLayout root: an agree button and check box, four partner
 * logo images and three consent texts. inflate creates the tree and passes it to bind, which
 * resolves all nine children once. The object then holds them as public final fields, and the
 * private constructor leaves bind as the only way to build one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.samsung.android.sure.merchant.R;

/**
 * View binding for the layout_kyc_consent layout, included by fragment_verify_identity: partner
 * logos, consent texts, the agree box and button.
 */
public final class LayoutKycConsentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * btnAgree and cbAgree are separate views; bind does not link the box to the button in any
     * way.
     */
    @NonNull
    public final Button btnAgree;

    @NonNull
    public final CheckBox cbAgree;

    /**
     * The four logo fields are ImageViews found by id; bind changes nothing, so their visibility
     * is whatever the layout sets.
     */
    @NonNull
    public final ImageView ivCholaLogo;

    @NonNull
    public final ImageView ivDmiLogo;

    @NonNull
    public final ImageView ivProtiumLogo;

    @NonNull
    public final ImageView ivTvsLogo;

    @NonNull
    public final TextView tvConsentContent;

    @NonNull
    public final TextView tvPartnerName;

    @NonNull
    public final TextView tvSamsungConsent;

    private LayoutKycConsentBinding(@NonNull LinearLayout rootView, @NonNull Button btnAgree,
            @NonNull CheckBox cbAgree, @NonNull ImageView ivCholaLogo, @NonNull ImageView ivDmiLogo,
            @NonNull ImageView ivProtiumLogo, @NonNull ImageView ivTvsLogo,
            @NonNull TextView tvConsentContent, @NonNull TextView tvPartnerName,
            @NonNull TextView tvSamsungConsent) {
        this.rootView = rootView;
        this.btnAgree = btnAgree;
        this.cbAgree = cbAgree;
        this.ivCholaLogo = ivCholaLogo;
        this.ivDmiLogo = ivDmiLogo;
        this.ivProtiumLogo = ivProtiumLogo;
        this.ivTvsLogo = ivTvsLogo;
        this.tvConsentContent = tvConsentContent;
        this.tvPartnerName = tvPartnerName;
        this.tvSamsungConsent = tvSamsungConsent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutKycConsentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is created unattached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutKycConsentBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // false keeps inflate from attaching, so the single addView below is the only attach; with
        // attachToParent true the parent must be non-null.
        View root = inflater.inflate(R.layout.layout_kyc_consent, parent, false);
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
    public static LayoutKycConsentBinding bind(@NonNull View rootView) {
        int id;
        // A labeled block lets each failed lookup jump straight to the throw, with the failed id
        // held in id.
        missingId: {
            // Lookup order decides which id is named: if cb_agree and tv_partner_name are both
            // absent, cb_agree is reported because it is checked first.
            id = R.id.btn_agree;
            // The lookup covers the root's descendants but never the root. A root that is not a
            // ViewGroup yields null here, so btn_agree is named.
            Button btnAgree = ViewBindings.findChildViewById(rootView, id);
            if (btnAgree == null) {
                break missingId;
            }

            id = R.id.cb_agree;
            CheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
            if (cbAgree == null) {
                break missingId;
            }

            id = R.id.iv_chola_logo;
            ImageView ivCholaLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivCholaLogo == null) {
                break missingId;
            }

            id = R.id.iv_dmi_logo;
            ImageView ivDmiLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivDmiLogo == null) {
                break missingId;
            }

            id = R.id.iv_protium_logo;
            ImageView ivProtiumLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivProtiumLogo == null) {
                break missingId;
            }

            id = R.id.iv_tvs_logo;
            ImageView ivTvsLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivTvsLogo == null) {
                break missingId;
            }

            id = R.id.tv_consent_content;
            TextView tvConsentContent = ViewBindings.findChildViewById(rootView, id);
            if (tvConsentContent == null) {
                break missingId;
            }

            id = R.id.tv_partner_name;
            TextView tvPartnerName = ViewBindings.findChildViewById(rootView, id);
            if (tvPartnerName == null) {
                break missingId;
            }

            id = R.id.tv_samsung_consent;
            TextView tvSamsungConsent = ViewBindings.findChildViewById(rootView, id);
            if (tvSamsungConsent == null) {
                break missingId;
            }

            // All nine views exist at this point; the root must be a LinearLayout, or the cast
            // throws ClassCastException.
            return new LayoutKycConsentBinding((LinearLayout) rootView, btnAgree, cbAgree,
                    ivCholaLogo, ivDmiLogo, ivProtiumLogo, ivTvsLogo, tvConsentContent,
                    tvPartnerName, tvSamsungConsent);
        }
        // The name has the package:type/entry form, for example <package>:id/tv_partner_name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
