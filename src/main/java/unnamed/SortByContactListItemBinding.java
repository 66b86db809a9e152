/*
 * Holds the views of one sort-option row. bind finds the label, tick mark and inner layout under
 * the given root and fails fast, naming the first missing view. The inflate methods build the row
 * from its layout and then bind it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.samsung.android.sure.merchant.R;

/**
 * View binding for the sort_by_contact_list_item layout, as the view-binding generator writes it: one field per view
 * with an id that the code uses.
 */
public final class SortByContactListItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvSortBy;

    @NonNull
    public final ImageView tikMarkSortBy;

    @NonNull
    public final LinearLayout layoutSortBy;

    private SortByContactListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSortBy, @NonNull ImageView tikMarkSortBy, @NonNull LinearLayout layoutSortBy) {
        this.rootView = rootView;
        this.tvSortBy = tvSortBy;
        this.tikMarkSortBy = tikMarkSortBy;
        this.layoutSortBy = layoutSortBy;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SortByContactListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root gets no container layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SortByContactListItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Here parent only supplies layout params. Adding the view separately lets the method
        // return the row's own root, and attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.sort_by_contact_list_item, parent, false);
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
    public static SortByContactListItemBinding bind(@NonNull View rootView) {
        // id always holds the id being looked up, so after a break it names the view that was
        // missing.
        int id;
        missingId: {
            id = R.id.tv_sort_by;
            TextView tvSortBy = ViewBindings.findChildViewById(rootView, id);
            if (tvSortBy == null) {
                break missingId;
            }

            id = R.id.tik_mark_sort_by;
            ImageView tikMarkSortBy = ViewBindings.findChildViewById(rootView, id);
            if (tikMarkSortBy == null) {
                break missingId;
            }

            id = R.id.layout_sort_by;
            LinearLayout layoutSortBy = ViewBindings.findChildViewById(rootView, id);
            if (layoutSortBy == null) {
                break missingId;
            }

            // rootView must be a LinearLayout, or this cast throws ClassCastException.
            return new SortByContactListItemBinding((LinearLayout) rootView, tvSortBy, tikMarkSortBy, layoutSortBy);
        }
        // getResourceName gives the full resource name for the message, for example one ending in
        // id/tik_mark_sort_by.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
