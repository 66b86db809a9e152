/*
 * Gives typed access to a LinearLayout holding three check boxes and three text links. inflate
 * builds the view tree and hands it to bind, which finds each child by id and fails with that id's
 * resource name when one is absent. The constructor is private, so bind is the only way to create
 * an instance.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.samsung.android.sure.merchant.R;

/**
 * View binding for the layout_consent_terms layout (the partner terms ticks of the consent step), as the view binding generator writes it.
 */
public final class LayoutConsentTermsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox termCheckBox1;
    @NonNull
    public final CheckBox termCheckBox2;
    @NonNull
    public final CheckBox termCheckBox3;
    @NonNull
    public final TextView termLink1;
    @NonNull
    public final TextView termLink2;
    @NonNull
    public final TextView termLink3;

    private LayoutConsentTermsBinding(@NonNull LinearLayout rootView,
            @NonNull CheckBox termCheckBox1,
            @NonNull CheckBox termCheckBox2,
            @NonNull CheckBox termCheckBox3,
            @NonNull TextView termLink1,
            @NonNull TextView termLink2,
            @NonNull TextView termLink3) {
        this.rootView = rootView;
        this.termCheckBox1 = termCheckBox1;
        this.termCheckBox2 = termCheckBox2;
        this.termCheckBox3 = termCheckBox3;
        this.termLink1 = termLink1;
        this.termLink2 = termLink2;
        this.termLink3 = termLink3;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutConsentTermsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so attachToParent is false and the root gets no layout params from
        // a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutConsentTermsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attaching happens separately below, and that
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_consent_terms, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutConsentTermsBinding bind(@NonNull View rootView) {
        int id;
        // In this labeled block, each failed lookup breaks out to the throw below instead of
        // returning.
        missingId: {
            // id is set before each lookup, so after a break it still holds the id that was not
            // found.
            id = R.id.term_check_box1;
            // Searches the root's descendants, not the root itself; a view of another type under
            // this id fails the assignment with ClassCastException.
            CheckBox termCheckBox1 = ViewBindings.findChildViewById(rootView, id);
            if (termCheckBox1 == null) {
                break missingId;
            }
            id = R.id.term_check_box2;
            CheckBox termCheckBox2 = ViewBindings.findChildViewById(rootView, id);
            if (termCheckBox2 == null) {
                break missingId;
            }
            id = R.id.term_check_box3;
            CheckBox termCheckBox3 = ViewBindings.findChildViewById(rootView, id);
            if (termCheckBox3 == null) {
                break missingId;
            }
            id = R.id.term_link1;
            TextView termLink1 = ViewBindings.findChildViewById(rootView, id);
            if (termLink1 == null) {
                break missingId;
            }
            id = R.id.term_link2;
            TextView termLink2 = ViewBindings.findChildViewById(rootView, id);
            if (termLink2 == null) {
                break missingId;
            }
            id = R.id.term_link3;
            TextView termLink3 = ViewBindings.findChildViewById(rootView, id);
            if (termLink3 == null) {
                break missingId;
            }
            // Reached only when all six views were found; the root cast needs the root to be a
            // LinearLayout.
            return new LayoutConsentTermsBinding((LinearLayout) rootView, termCheckBox1, termCheckBox2, termCheckBox3, termLink1, termLink2, termLink3);
        }
        // getResourceName gives the full package:type/entry name, so the message reads like
        // "Missing required view with ID: <package>:id/term_link2".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
