/*
 * Binds the twenty views of the tvs_additional_questions_v2 layout to final fields in one pass so
 * that form code can read and wire them directly. inflate creates the layout and passes it to
 * bind. bind looks up each id among the root's children in a fixed order and returns the binding
 * only if every view exists; otherwise it throws naming the first missing id. The root must be a
 * ScrollView. The container and layout fields are bound separately from the EditText fields, so
 * callers can work with either one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.samsung.android.sure.merchant.R;

/**
 * View binding for the tvs_additional_questions_v2 layout (the TVS additional questions form), as the view binding generator writes it.
 */
public final class TvsAdditionalQuestionsV2Binding implements ViewBinding {
    /**
     * Private, so callers reach the ScrollView root only through getRoot.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * LinearLayout found by R.id.additional_details_container. bind looks it up first.
     */
    @NonNull
    public final LinearLayout additionalDetailsContainer;
    /**
     * LinearLayout found by R.id.address_layout. Like cityLayout, companyNameLayout,
     * companyTenureLayout and pincodeLayout, it is a separate field from the EditText inputs.
     */
    @NonNull
    public final LinearLayout addressLayout;
    /**
     * The three address lines are separate EditText fields, bound in order from
     * address_line1_input to address_line3_input.
     */
    @NonNull
    public final EditText addressLine1Input;
    @NonNull
    public final EditText addressLine2Input;
    @NonNull
    public final EditText addressLine3Input;
    @NonNull
    public final EditText cityInput;
    @NonNull
    public final LinearLayout cityLayout;
    @NonNull
    public final EditText companyNameInput;
    @NonNull
    public final LinearLayout companyNameLayout;
    /**
     * Looked up by R.id.etCompanyTenure, so the id does not follow from the field name, and a
     * search for company_tenure_input in the layout finds nothing.
     */
    @NonNull
    public final EditText companyTenureInput;
    @NonNull
    public final LinearLayout companyTenureLayout;
    /**
     * Bound from R.id.educational_qualification. This field, along with employmentTypeInput,
     * preferredLanguageInput and subEmploymentTypeInput, maps from an id that has no _input
     * suffix.
     */
    @NonNull
    public final EditText educationalQualificationInput;
    @NonNull
    public final EditText employmentTypeInput;
    /**
     * The household and monthly income inputs are two distinct views with their own ids.
     */
    @NonNull
    public final EditText householdIncomeInput;
    @NonNull
    public final EditText monthlyIncomeInput;
    /**
     * Bound from R.id.pincode_input, while pincodeLayout below comes from its own id.
     */
    @NonNull
    public final EditText pincodeInput;
    @NonNull
    public final LinearLayout pincodeLayout;
    @NonNull
    public final EditText preferredLanguageInput;
    @NonNull
    public final EditText subEmploymentTypeInput;
    /**
     * The only Button in the binding. bind looks it up last.
     */
    @NonNull
    public final Button submitButton;

    /**
     * Private, so bind is the only way to build an instance, and every argument has already been
     * checked non-null there.
     */
    private TvsAdditionalQuestionsV2Binding(@NonNull ScrollView rootView,
            @NonNull LinearLayout additionalDetailsContainer,
            @NonNull LinearLayout addressLayout,
            @NonNull EditText addressLine1Input,
            @NonNull EditText addressLine2Input,
            @NonNull EditText addressLine3Input,
            @NonNull EditText cityInput,
            @NonNull LinearLayout cityLayout,
            @NonNull EditText companyNameInput,
            @NonNull LinearLayout companyNameLayout,
            @NonNull EditText companyTenureInput,
            @NonNull LinearLayout companyTenureLayout,
            @NonNull EditText educationalQualificationInput,
            @NonNull EditText employmentTypeInput,
            @NonNull EditText householdIncomeInput,
            @NonNull EditText monthlyIncomeInput,
            @NonNull EditText pincodeInput,
            @NonNull LinearLayout pincodeLayout,
            @NonNull EditText preferredLanguageInput,
            @NonNull EditText subEmploymentTypeInput,
            @NonNull Button submitButton) {
        this.rootView = rootView;
        this.additionalDetailsContainer = additionalDetailsContainer;
        this.addressLayout = addressLayout;
        this.addressLine1Input = addressLine1Input;
        this.addressLine2Input = addressLine2Input;
        this.addressLine3Input = addressLine3Input;
        this.cityInput = cityInput;
        this.cityLayout = cityLayout;
        this.companyNameInput = companyNameInput;
        this.companyNameLayout = companyNameLayout;
        this.companyTenureInput = companyTenureInput;
        this.companyTenureLayout = companyTenureLayout;
        this.educationalQualificationInput = educationalQualificationInput;
        this.employmentTypeInput = employmentTypeInput;
        this.householdIncomeInput = householdIncomeInput;
        this.monthlyIncomeInput = monthlyIncomeInput;
        this.pincodeInput = pincodeInput;
        this.pincodeLayout = pincodeLayout;
        this.preferredLanguageInput = preferredLanguageInput;
        this.subEmploymentTypeInput = subEmploymentTypeInput;
        this.submitButton = submitButton;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        // Returns the ScrollView that bind cast from the view it was given.
        return rootView;
    }

    @NonNull
    public static TvsAdditionalQuestionsV2Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no container layout params and stays
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TvsAdditionalQuestionsV2Binding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the parent only supplies layout params. The explicit addView
        // below attaches the view, and it fails when attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.tvs_additional_questions_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TvsAdditionalQuestionsV2Binding bind(@NonNull View rootView) {
        // Holds the id being looked up, so after a break it names the missing view.
        int id;
        // Each failed lookup breaks out of this block to the exception at the end. The only other
        // exit is the return at its bottom.
        missingId: {
            id = R.id.additional_details_container;
            // ViewBindings.findChildViewById searches only the children of rootView, in child
            // order, and never rootView itself. It returns null when rootView is not a ViewGroup,
            // so a non-group root fails on this first lookup.
            LinearLayout additionalDetailsContainer = ViewBindings.findChildViewById(rootView, id);
            if (additionalDetailsContainer == null) {
                break missingId;
            }
            id = R.id.address_layout;
            LinearLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
            if (addressLayout == null) {
                break missingId;
            }
            id = R.id.address_line1_input;
            EditText addressLine1Input = ViewBindings.findChildViewById(rootView, id);
            if (addressLine1Input == null) {
                break missingId;
            }
            id = R.id.address_line2_input;
            EditText addressLine2Input = ViewBindings.findChildViewById(rootView, id);
            if (addressLine2Input == null) {
                break missingId;
            }
            id = R.id.address_line3_input;
            EditText addressLine3Input = ViewBindings.findChildViewById(rootView, id);
            if (addressLine3Input == null) {
                break missingId;
            }
            id = R.id.city_input;
            EditText cityInput = ViewBindings.findChildViewById(rootView, id);
            if (cityInput == null) {
                break missingId;
            }
            id = R.id.city_layout;
            LinearLayout cityLayout = ViewBindings.findChildViewById(rootView, id);
            if (cityLayout == null) {
                break missingId;
            }
            id = R.id.company_name_input;
            EditText companyNameInput = ViewBindings.findChildViewById(rootView, id);
            if (companyNameInput == null) {
                break missingId;
            }
            id = R.id.company_name_layout;
            LinearLayout companyNameLayout = ViewBindings.findChildViewById(rootView, id);
            if (companyNameLayout == null) {
                break missingId;
            }
            // The id here is etCompanyTenure, not a name derived from the field, so renaming the
            // id in the layout means changing this line.
            id = R.id.etCompanyTenure;
            EditText companyTenureInput = ViewBindings.findChildViewById(rootView, id);
            if (companyTenureInput == null) {
                break missingId;
            }
            id = R.id.company_tenure_layout;
            LinearLayout companyTenureLayout = ViewBindings.findChildViewById(rootView, id);
            if (companyTenureLayout == null) {
                break missingId;
            }
            // The ids for education, employment type, preferred language and sub employment type
            // carry no _input suffix, unlike the address, city, company, income and pincode ids.
            id = R.id.educational_qualification;
            EditText educationalQualificationInput = ViewBindings.findChildViewById(rootView, id);
            if (educationalQualificationInput == null) {
                break missingId;
            }
            id = R.id.employment_type;
            EditText employmentTypeInput = ViewBindings.findChildViewById(rootView, id);
            if (employmentTypeInput == null) {
                break missingId;
            }
            id = R.id.household_income_input;
            EditText householdIncomeInput = ViewBindings.findChildViewById(rootView, id);
            if (householdIncomeInput == null) {
                break missingId;
            }
            id = R.id.monthly_income_input;
            EditText monthlyIncomeInput = ViewBindings.findChildViewById(rootView, id);
            if (monthlyIncomeInput == null) {
                break missingId;
            }
            id = R.id.pincode_input;
            EditText pincodeInput = ViewBindings.findChildViewById(rootView, id);
            if (pincodeInput == null) {
                break missingId;
            }
            id = R.id.pincode_layout;
            LinearLayout pincodeLayout = ViewBindings.findChildViewById(rootView, id);
            if (pincodeLayout == null) {
                break missingId;
            }
            id = R.id.preferred_language;
            EditText preferredLanguageInput = ViewBindings.findChildViewById(rootView, id);
            if (preferredLanguageInput == null) {
                break missingId;
            }
            id = R.id.sub_employment_type;
            EditText subEmploymentTypeInput = ViewBindings.findChildViewById(rootView, id);
            if (subEmploymentTypeInput == null) {
                break missingId;
            }
            id = R.id.submit_button;
            // If any of the twenty views is missing, the message reports only the first one in
            // this order, and the later ones are not checked.
            Button submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }
            // Reached only after all twenty lookups succeed. The ScrollView cast throws
            // ClassCastException if the layout's root has another type.
            return new TvsAdditionalQuestionsV2Binding((ScrollView) rootView, additionalDetailsContainer, addressLayout, addressLine1Input, addressLine2Input, addressLine3Input, cityInput, cityLayout, companyNameInput, companyNameLayout, companyTenureInput, companyTenureLayout, educationalQualificationInput, employmentTypeInput, householdIncomeInput, monthlyIncomeInput, pincodeInput, pincodeLayout, preferredLanguageInput, subEmploymentTypeInput, submitButton);
        }
        // getResourceName expands the id left at the break into its full resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
