/*
 * Looks up six required views in the filter popup layout and keeps them as fields. It fails at
 * once with the missing view's resource name instead of leaving a null field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.samsung.android.sure.merchant.R;

/**
 * View binding for res/layout/filter_popup.xml. Price-range filter popup of the device lists
 */
public final class FilterPopupBinding implements ViewBinding {

    private final LinearLayout rootView;

    /**
     * Set only by bind after each view was found, so none of these fields is ever null.
     */
    public final Button applyButton;

    public final TextView clearAllButton;

    public final ImageView closeButton;

    public final RecyclerView filterDetailsRecyclerView;

    public final RecyclerView filterItemsRecyclerView;

    public final TextView totalCountText;

    private FilterPopupBinding(LinearLayout rootView, Button applyButton, TextView clearAllButton, ImageView closeButton, RecyclerView filterDetailsRecyclerView, RecyclerView filterItemsRecyclerView, TextView totalCountText) {
        this.rootView = rootView;
        this.applyButton = applyButton;
        this.clearAllButton = clearAllButton;
        this.closeButton = closeButton;
        this.filterDetailsRecyclerView = filterDetailsRecyclerView;
        this.filterItemsRecyclerView = filterItemsRecyclerView;
        this.totalCountText = totalCountText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FilterPopupBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    public static FilterPopupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching lets the root take layout params of the
        // parent's type. Attaching is then done by addView, which needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.filter_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FilterPopupBinding bind(View rootView) {
        // id is set before each lookup, so when a break leaves the labelled block it still holds
        // the id that was not found.
        int id;
        missingId: {
            id = R.id.apply_button;
            Button applyButton = rootView.findViewById(id);
            if (applyButton == null) {
                break missingId;
            }

            id = R.id.clear_all_button;
            TextView clearAllButton = rootView.findViewById(id);
            if (clearAllButton == null) {
                break missingId;
            }

            id = R.id.close_button;
            ImageView closeButton = rootView.findViewById(id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.filter_details_recycler_view;
            RecyclerView filterDetailsRecyclerView = rootView.findViewById(id);
            if (filterDetailsRecyclerView == null) {
                break missingId;
            }

            id = R.id.filter_items_recycler_view;
            RecyclerView filterItemsRecyclerView = rootView.findViewById(id);
            if (filterItemsRecyclerView == null) {
                break missingId;
            }

            id = R.id.total_count_text;
            TextView totalCountText = rootView.findViewById(id);
            if (totalCountText == null) {
                break missingId;
            }

            // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
            return new FilterPopupBinding((LinearLayout) rootView, applyButton, clearAllButton, closeButton, filterDetailsRecyclerView, filterItemsRecyclerView, totalCountText);
        }
        // Reached only through a break. getResourceName gives the full package:type/entry form, so
        // a missing close button is reported with its entry close_button.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
