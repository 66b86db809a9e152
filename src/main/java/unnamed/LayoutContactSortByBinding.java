/*
 * Binds a sort panel under a LinearLayout root: a RecyclerView for the options and a bottom view
 * of any View type. bind resolves both once, after inflate has built the tree.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.samsung.android.sure.merchant.R;

/**
 * View binding for the layout_contact_sort_by layout, as the view-binding generator writes it.
 */
public final class LayoutContactSortByBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvSortBy;

    /**
     * This field is typed as a plain View, so any view class under btn_sort_bottom_layout binds
     * without a cast failure; a caller that needs a button must cast it.
     */
    @NonNull
    public final View btnSortBottomLayout;

    private LayoutContactSortByBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvSortBy, @NonNull View btnSortBottomLayout) {
        this.rootView = rootView;
        this.rvSortBy = rvSortBy;
        this.btnSortBottomLayout = btnSortBottomLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutContactSortByBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutContactSortByBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent gives layout params only. Adding happens next and requires a non-null parent
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_contact_sort_by, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutContactSortByBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // rv_sort_by is checked first, so if both ids are absent the exception names
            // rv_sort_by.
            id = R.id.rv_sort_by;
            RecyclerView rvSortBy = ViewBindings.findChildViewById(rootView, id);
            if (rvSortBy == null) {
                break missingId;
            }

            id = R.id.btn_sort_bottom_layout;
            View btnSortBottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (btnSortBottomLayout == null) {
                break missingId;
            }

            // Reached only when both views are present; the root must be a LinearLayout for this
            // cast.
            return new LayoutContactSortByBinding((LinearLayout) rootView, rvSortBy, btnSortBottomLayout);
        }
        // id still holds the last id tried, which is the one that was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
