/*
 * Binds the customer_response_item layout to typed fields. inflate builds the view tree and passes
 * its root to bind, which finds the radio button and the click area by id and wraps them with the
 * root. Callers use radioButton and clickArea directly, and getRoot for the row itself.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.samsung.android.sure.merchant.R;

/**
 * View binding for the customer_response_item layout, as the view-binding generator writes it: one field per view
 * with an id that the code uses.
 */
public final class CustomerResponseItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RadioButton radioButton;

    @NonNull
    public final LinearLayout clickArea;

    private CustomerResponseItemBinding(@NonNull LinearLayout rootView, @NonNull RadioButton radioButton, @NonNull LinearLayout clickArea) {
        this.rootView = rootView;
        this.radioButton = radioButton;
        this.clickArea = clickArea;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomerResponseItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomerResponseItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so that the root's layout params are built for it. Attaching
        // is done by hand below, so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.customer_response_item, parent, false);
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
    public static CustomerResponseItemBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block gives the lookups a single exit. A failed lookup breaks out with id
        // still holding the id that was not found, so the code after the block names that view.
        missingId: {
            id = R.id.radio_button;
            RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
            if (radioButton == null) {
                break missingId;
            }

            id = R.id.click_area;
            LinearLayout clickArea = ViewBindings.findChildViewById(rootView, id);
            if (clickArea == null) {
                break missingId;
            }

            // The root itself must be a LinearLayout, or this cast throws ClassCastException.
            return new CustomerResponseItemBinding((LinearLayout) rootView, radioButton, clickArea);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
