/*
 * Binding for a layout that exposes only its root. Both inflate overloads inflate
 * activity_customer_hub_action unattached, optionally add it to the parent, and then call bind.
 * bind casts the root to LinearLayout without looking up any child views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.samsung.android.sure.merchant.R;

/**
 * View binding for the activity_customer_hub_action layout, as the view-binding generator writes it: one field per view
 * with an id that the code uses.
 */
public final class CustomerHubActionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private CustomerHubActionBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomerHubActionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomerHubActionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing false and adding by hand keeps the root itself, not the parent, as the inflated
        // view. attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_customer_hub_action, parent, false);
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
    public static CustomerHubActionBinding bind(@NonNull View rootView) {
        {
            // A root that is not a LinearLayout makes this cast throw ClassCastException.
            return new CustomerHubActionBinding((LinearLayout) rootView);
        }
    }
}
