/*
 * Inflates a form layout and keeps references to its thirteen EditText fields and one Button under
 * a ScrollView root. Both inflate overloads lead into bind, which resolves each snake_case
 * resource id to a camelCase field in a fixed order. bind constructs the binding only once all
 * fourteen views are found. A missing id ends the lookups and throws NullPointerException naming
 * it, so a returned binding never has a null view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.samsung.android.sure.merchant.R;

/**
 * View binding for the fragment_axio_additional_details layout (the AXIO additional details form), as the view binding generator writes it.
 */
public final class FragmentAxioAdditionalDetailsBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind gets it by casting the view passed in, so the layout's root must
     * be a ScrollView.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * The only Button; every other bound view is an EditText.
     */
    @NonNull
    public final Button btnNext;
    @NonNull
    public final EditText etAddressLine1;
    @NonNull
    public final EditText etAddressLine2;
    @NonNull
    public final EditText etAlternateMobile;
    @NonNull
    public final EditText etCity;
    @NonNull
    public final EditText etCompanyName;
    @NonNull
    public final EditText etEducationalQualification;
    @NonNull
    public final EditText etEmploymentType;
    @NonNull
    public final EditText etLandmark;
    @NonNull
    public final EditText etLivingPremiseOwnership;
    @NonNull
    public final EditText etMaritalStatus;
    @NonNull
    public final EditText etMonthlyIncome;
    @NonNull
    public final EditText etPinCode;
    @NonNull
    public final EditText etState;

    /**
     * Reached only from bind, which passes views already checked for null.
     */
    private FragmentAxioAdditionalDetailsBinding(@NonNull ScrollView rootView,
            @NonNull Button btnNext,
            @NonNull EditText etAddressLine1,
            @NonNull EditText etAddressLine2,
            @NonNull EditText etAlternateMobile,
            @NonNull EditText etCity,
            @NonNull EditText etCompanyName,
            @NonNull EditText etEducationalQualification,
            @NonNull EditText etEmploymentType,
            @NonNull EditText etLandmark,
            @NonNull EditText etLivingPremiseOwnership,
            @NonNull EditText etMaritalStatus,
            @NonNull EditText etMonthlyIncome,
            @NonNull EditText etPinCode,
            @NonNull EditText etState) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.etAddressLine1 = etAddressLine1;
        this.etAddressLine2 = etAddressLine2;
        this.etAlternateMobile = etAlternateMobile;
        this.etCity = etCity;
        this.etCompanyName = etCompanyName;
        this.etEducationalQualification = etEducationalQualification;
        this.etEmploymentType = etEmploymentType;
        this.etLandmark = etLandmark;
        this.etLivingPremiseOwnership = etLivingPremiseOwnership;
        this.etMaritalStatus = etMaritalStatus;
        this.etMonthlyIncome = etMonthlyIncome;
        this.etPinCode = etPinCode;
        this.etState = etState;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAxioAdditionalDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, leaving the caller to add getRoot() to a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAxioAdditionalDetailsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent is passed only for layout parameters; attachToParent false keeps inflate from
        // adding the view, which is done just after.
        View root = inflater.inflate(R.layout.fragment_axio_additional_details, parent, false);
        if (attachToParent) {
            // Adds the root as the parent's last child; parent must not be null on this path.
            parent.addView(root);
        }
        // bind does every lookup, and a missing id throws before any binding is returned.
        return bind(root);
    }

    @NonNull
    public static FragmentAxioAdditionalDetailsBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so its last value survives a break and names the
        // failed lookup.
        int id;
        missingId: {
            // Resource ids are snake_case while fields are camelCase: R.id.btn_next becomes
            // btnNext, R.id.et_address_line1 becomes etAddressLine1.
            id = R.id.btn_next;
            // Returns null when no view below rootView carries the id, or when rootView is not a
            // ViewGroup.
            Button btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }
            id = R.id.et_address_line1;
            EditText etAddressLine1 = ViewBindings.findChildViewById(rootView, id);
            if (etAddressLine1 == null) {
                break missingId;
            }
            id = R.id.et_address_line2;
            EditText etAddressLine2 = ViewBindings.findChildViewById(rootView, id);
            if (etAddressLine2 == null) {
                break missingId;
            }
            id = R.id.et_alternate_mobile;
            EditText etAlternateMobile = ViewBindings.findChildViewById(rootView, id);
            if (etAlternateMobile == null) {
                break missingId;
            }
            id = R.id.et_city;
            EditText etCity = ViewBindings.findChildViewById(rootView, id);
            if (etCity == null) {
                break missingId;
            }
            id = R.id.et_company_name;
            EditText etCompanyName = ViewBindings.findChildViewById(rootView, id);
            if (etCompanyName == null) {
                break missingId;
            }
            id = R.id.et_educational_qualification;
            EditText etEducationalQualification = ViewBindings.findChildViewById(rootView, id);
            if (etEducationalQualification == null) {
                break missingId;
            }
            id = R.id.et_employment_type;
            EditText etEmploymentType = ViewBindings.findChildViewById(rootView, id);
            if (etEmploymentType == null) {
                break missingId;
            }
            id = R.id.et_landmark;
            EditText etLandmark = ViewBindings.findChildViewById(rootView, id);
            if (etLandmark == null) {
                break missingId;
            }
            // Each lookup repeats the same pattern: set id, search, break on null; the order fixes
            // which id an error names when several are gone.
            id = R.id.et_living_premise_ownership;
            EditText etLivingPremiseOwnership = ViewBindings.findChildViewById(rootView, id);
            if (etLivingPremiseOwnership == null) {
                break missingId;
            }
            id = R.id.et_marital_status;
            EditText etMaritalStatus = ViewBindings.findChildViewById(rootView, id);
            if (etMaritalStatus == null) {
                break missingId;
            }
            id = R.id.et_monthly_income;
            EditText etMonthlyIncome = ViewBindings.findChildViewById(rootView, id);
            if (etMonthlyIncome == null) {
                break missingId;
            }
            id = R.id.et_pin_code;
            EditText etPinCode = ViewBindings.findChildViewById(rootView, id);
            if (etPinCode == null) {
                break missingId;
            }
            id = R.id.et_state;
            EditText etState = ViewBindings.findChildViewById(rootView, id);
            if (etState == null) {
                break missingId;
            }
            // Constructed only when all fourteen lookups succeed; the ScrollView cast throws
            // ClassCastException if the root is another type.
            return new FragmentAxioAdditionalDetailsBinding((ScrollView) rootView, btnNext, etAddressLine1, etAddressLine2, etAlternateMobile, etCity, etCompanyName, etEducationalQualification, etEmploymentType, etLandmark, etLivingPremiseOwnership, etMaritalStatus, etMonthlyIncome, etPinCode, etState);
        }
        // getResourceName turns the int id into its full name, for example a package prefix
        // followed by ':id/et_state'.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is unchecked, so callers need no catch, and a layout without these
        // ids fails at bind time.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
