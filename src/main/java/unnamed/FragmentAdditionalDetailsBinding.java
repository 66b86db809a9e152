/*
 * Inflates the additional-details form layout and holds direct references to its fourteen child
 * views and its ScrollView root. Both inflate overloads end in bind, which looks up each view by
 * id in a fixed order. Only after every lookup succeeds does bind call the private constructor, so
 * a built binding never holds a null view. If any id is absent, bind stops at the first one and
 * throws NullPointerException naming that id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.samsung.android.sure.merchant.R;

/**
 * View binding for the fragment_additional_details layout (the HDB additional details form), as the view binding generator writes it.
 */
public final class FragmentAdditionalDetailsBinding implements ViewBinding {
    /**
     * The layout's top view; bind casts the view it is given to ScrollView, so the layout root
     * must be one.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final EditText educationalQualification;
    /**
     * Declared as AutoCompleteTextView rather than EditText, so the layout must use that widget
     * class for this id.
     */
    @NonNull
    public final AutoCompleteTextView employerName;
    /**
     * The LinearLayout with id employerNameLayout, bound separately from the field it is named
     * after.
     */
    @NonNull
    public final LinearLayout employerNameLayout;
    @NonNull
    public final EditText employerNameOthers;
    @NonNull
    public final LinearLayout employerNameOthersLayout;
    @NonNull
    public final EditText employmentType;
    @NonNull
    public final EditText fatherLastName;
    @NonNull
    public final EditText fatherName;
    @NonNull
    public final EditText incomeRange;
    @NonNull
    public final EditText motherMaidenName;
    @NonNull
    public final EditText panName;
    @NonNull
    public final EditText profession;
    @NonNull
    public final EditText relationShip;
    @NonNull
    public final Button submitButton;

    /**
     * Private: only bind creates instances, after every lookup has returned non-null.
     */
    private FragmentAdditionalDetailsBinding(@NonNull ScrollView rootView,
            @NonNull EditText educationalQualification,
            @NonNull AutoCompleteTextView employerName,
            @NonNull LinearLayout employerNameLayout,
            @NonNull EditText employerNameOthers,
            @NonNull LinearLayout employerNameOthersLayout,
            @NonNull EditText employmentType,
            @NonNull EditText fatherLastName,
            @NonNull EditText fatherName,
            @NonNull EditText incomeRange,
            @NonNull EditText motherMaidenName,
            @NonNull EditText panName,
            @NonNull EditText profession,
            @NonNull EditText relationShip,
            @NonNull Button submitButton) {
        this.rootView = rootView;
        this.educationalQualification = educationalQualification;
        this.employerName = employerName;
        this.employerNameLayout = employerNameLayout;
        this.employerNameOthers = employerNameOthers;
        this.employerNameOthersLayout = employerNameOthersLayout;
        this.employmentType = employmentType;
        this.fatherLastName = fatherLastName;
        this.fatherName = fatherName;
        this.incomeRange = incomeRange;
        this.motherMaidenName = motherMaidenName;
        this.panName = panName;
        this.profession = profession;
        this.relationShip = relationShip;
        this.submitButton = submitButton;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAdditionalDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root's layout parameters from the XML are not resolved against
        // any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAdditionalDetailsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToParent false, so parent only supplies layout parameters;
        // attaching is done by hand below.
        View root = inflater.inflate(R.layout.fragment_additional_details, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true; the one-argument
            // overload always passes false.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAdditionalDetailsBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so after a break it still names the view that was missing.
        int id;
        // Every failed lookup breaks out of this labeled block, skipping the return and falling
        // through to the exception.
        missingId: {
            id = R.id.educationalQualification;
            // findChildViewById searches below rootView, not rootView itself, and returns null
            // when no view has the id.
            EditText educationalQualification = ViewBindings.findChildViewById(rootView, id);
            if (educationalQualification == null) {
                break missingId;
            }
            id = R.id.employerName;
            // The generic result is cast to the declared type, so a view of another type with this
            // id throws ClassCastException.
            AutoCompleteTextView employerName = ViewBindings.findChildViewById(rootView, id);
            if (employerName == null) {
                break missingId;
            }
            id = R.id.employerNameLayout;
            LinearLayout employerNameLayout = ViewBindings.findChildViewById(rootView, id);
            if (employerNameLayout == null) {
                break missingId;
            }
            id = R.id.employerNameOthers;
            EditText employerNameOthers = ViewBindings.findChildViewById(rootView, id);
            if (employerNameOthers == null) {
                break missingId;
            }
            id = R.id.employerNameOthersLayout;
            LinearLayout employerNameOthersLayout = ViewBindings.findChildViewById(rootView, id);
            if (employerNameOthersLayout == null) {
                break missingId;
            }
            id = R.id.employmentType;
            EditText employmentType = ViewBindings.findChildViewById(rootView, id);
            if (employmentType == null) {
                break missingId;
            }
            id = R.id.fatherLastName;
            EditText fatherLastName = ViewBindings.findChildViewById(rootView, id);
            if (fatherLastName == null) {
                break missingId;
            }
            id = R.id.fatherName;
            EditText fatherName = ViewBindings.findChildViewById(rootView, id);
            if (fatherName == null) {
                break missingId;
            }
            id = R.id.incomeRange;
            EditText incomeRange = ViewBindings.findChildViewById(rootView, id);
            if (incomeRange == null) {
                break missingId;
            }
            id = R.id.motherMaidenName;
            EditText motherMaidenName = ViewBindings.findChildViewById(rootView, id);
            if (motherMaidenName == null) {
                break missingId;
            }
            id = R.id.panName;
            EditText panName = ViewBindings.findChildViewById(rootView, id);
            if (panName == null) {
                break missingId;
            }
            id = R.id.profession;
            EditText profession = ViewBindings.findChildViewById(rootView, id);
            if (profession == null) {
                break missingId;
            }
            id = R.id.relationShip;
            EditText relationShip = ViewBindings.findChildViewById(rootView, id);
            if (relationShip == null) {
                break missingId;
            }
            // Lookups run in a fixed order; if both educationalQualification and submitButton were
            // absent, the error would name educationalQualification.
            id = R.id.submitButton;
            Button submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }
            // The cast to ScrollView happens only after all lookups pass; a root of another type
            // throws ClassCastException here.
            return new FragmentAdditionalDetailsBinding((ScrollView) rootView, educationalQualification, employerName, employerNameLayout, employerNameOthers, employerNameOthersLayout, employmentType, fatherLastName, fatherName, incomeRange, motherMaidenName, panName, profession, relationShip, submitButton);
        }
        // getResourceName returns the full package:type/entry form, so the message ends with
        // something like ':id/panName' after the package.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
