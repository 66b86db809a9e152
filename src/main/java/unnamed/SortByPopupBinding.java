/*
 * Binds the sort popup's single list view, using the same inflate-then-bind path as the other
 * bindings.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.samsung.android.sure.merchant.R;

/**
 * View binding for res/layout/sort_by_popup.xml. Sort options popup of the phone list
 */
public final class SortByPopupBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final RecyclerView sortByRecyclerView;

    private SortByPopupBinding(LinearLayout rootView, RecyclerView sortByRecyclerView) {
        this.rootView = rootView;
        this.sortByRecyclerView = sortByRecyclerView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static SortByPopupBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SortByPopupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Layout params come from parent, but the view is added only when attachToParent is true,
        // which then needs a non-null parent.
        View root = inflater.inflate(R.layout.sort_by_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SortByPopupBinding bind(View rootView) {
        int id;
        missingId: {
            // id is set before the lookup, so the error path below names this view when it is
            // absent.
            id = R.id.sort_by_recycler_view;
            RecyclerView sortByRecyclerView = rootView.findViewById(id);
            if (sortByRecyclerView == null) {
                break missingId;
            }

            // rootView must be the popup's LinearLayout root, or the cast throws.
            return new SortByPopupBinding((LinearLayout) rootView, sortByRecyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
