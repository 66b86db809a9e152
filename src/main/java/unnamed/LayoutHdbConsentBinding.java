/*
 * Binds the consent screen content: a check box, texts, a continue button and six sections, five
 * of them plain LinearLayouts and one a nested LayoutConsentSectionBinding. bind finds each child
 * in a fixed order, and for the nested section it wraps the found view with that binding's own
 * bind. The first absent id ends binding with a NullPointerException. inflate builds the tree and
 * then calls bind, so both paths produce the same fully resolved object.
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
 * View binding for the layout_hdb_consent layout (the HDB consent content), as the view binding generator writes it.
 */
public final class LayoutHdbConsentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox consentCheckBox;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final Button continueButton;
    @NonNull
    public final TextView financeTitle;
    @NonNull
    public final TextView samsungContentText;
    @NonNull
    public final LinearLayout sectionFive;
    @NonNull
    public final LinearLayout sectionFour;
    @NonNull
    public final LinearLayout sectionOne;
    /**
     * Unlike the other sections, this is a binding object; reach its view through
     * sectionSix.getRoot().
     */
    @NonNull
    public final LayoutConsentSectionBinding sectionSix;
    @NonNull
    public final LinearLayout sectionThree;
    @NonNull
    public final LinearLayout sectionTwo;

    private LayoutHdbConsentBinding(@NonNull LinearLayout rootView,
            @NonNull CheckBox consentCheckBox,
            @NonNull TextView contentText,
            @NonNull Button continueButton,
            @NonNull TextView financeTitle,
            @NonNull TextView samsungContentText,
            @NonNull LinearLayout sectionFive,
            @NonNull LinearLayout sectionFour,
            @NonNull LinearLayout sectionOne,
            @NonNull LayoutConsentSectionBinding sectionSix,
            @NonNull LinearLayout sectionThree,
            @NonNull LinearLayout sectionTwo) {
        this.rootView = rootView;
        this.consentCheckBox = consentCheckBox;
        this.contentText = contentText;
        this.continueButton = continueButton;
        this.financeTitle = financeTitle;
        this.samsungContentText = samsungContentText;
        this.sectionFive = sectionFive;
        this.sectionFour = sectionFour;
        this.sectionOne = sectionOne;
        this.sectionSix = sectionSix;
        this.sectionThree = sectionThree;
        this.sectionTwo = sectionTwo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHdbConsentBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the inflated root gets no container layout params and is returned
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHdbConsentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent with false lets the root take the parent's layout params,
        // and the explicit addView then attaches it; a true flag with a null parent fails there.
        View root = inflater.inflate(R.layout.layout_hdb_consent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutHdbConsentBinding bind(@NonNull View rootView) {
        int id;
        // Each break leaves this block with id set to the lookup that failed; the return at its
        // end is the only normal exit.
        missingId: {
            // Lookups follow this order, which is alphabetical by id name; with both section_one
            // and section_two missing, section_one is reported.
            id = R.id.consent_check_box;
            CheckBox consentCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (consentCheckBox == null) {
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
            id = R.id.finance_title;
            TextView financeTitle = ViewBindings.findChildViewById(rootView, id);
            if (financeTitle == null) {
                break missingId;
            }
            id = R.id.samsung_content_text;
            TextView samsungContentText = ViewBindings.findChildViewById(rootView, id);
            if (samsungContentText == null) {
                break missingId;
            }
            id = R.id.section_five;
            LinearLayout sectionFive = ViewBindings.findChildViewById(rootView, id);
            if (sectionFive == null) {
                break missingId;
            }
            id = R.id.section_four;
            LinearLayout sectionFour = ViewBindings.findChildViewById(rootView, id);
            if (sectionFour == null) {
                break missingId;
            }
            id = R.id.section_one;
            LinearLayout sectionOne = ViewBindings.findChildViewById(rootView, id);
            if (sectionOne == null) {
                break missingId;
            }
            id = R.id.section_six;
            // Found as a plain View because it is wrapped by its own binding on the next step.
            View sectionSixView = ViewBindings.findChildViewById(rootView, id);
            if (sectionSixView == null) {
                break missingId;
            }
            // This cast-only bind throws ClassCastException if the view under section_six is not a
            // LinearLayout. It runs before section_three is checked, so a wrong type there is
            // reported before any missing section_three or section_two.
            LayoutConsentSectionBinding sectionSix = LayoutConsentSectionBinding.bind(sectionSixView);
            id = R.id.section_three;
            LinearLayout sectionThree = ViewBindings.findChildViewById(rootView, id);
            if (sectionThree == null) {
                break missingId;
            }
            id = R.id.section_two;
            LinearLayout sectionTwo = ViewBindings.findChildViewById(rootView, id);
            if (sectionTwo == null) {
                break missingId;
            }
            // The root is cast, not searched, so it must be a LinearLayout.
            return new LayoutHdbConsentBinding((LinearLayout) rootView, consentCheckBox, contentText, continueButton, financeTitle, samsungContentText, sectionFive, sectionFour, sectionOne, sectionSix, sectionThree, sectionTwo);
        }
        // getResourceName gives package:type/entry, so a missing continue_button yields "Missing
        // required view with ID: <package>:id/continue_button".
        String missingId = rootView.getResources().getResourceName(id);
        // A binding failure surfaces as this exception, never as a null field, so every field of a
        // built instance is set.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
