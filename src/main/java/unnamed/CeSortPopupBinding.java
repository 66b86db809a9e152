/*
 * Binds the ce_sort_popup layout. inflate builds its view tree and bind finds the sort options
 * list, so callers get the root LinearLayout and the RecyclerView in one object. A layout without
 * that list makes bind throw with the id's name.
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
 * View binding for res/layout/ce_sort_popup.xml. Sort options popup of the consumer-electronics list
 */
public final class CeSortPopupBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final RecyclerView sortOptionsRecyclerView;

    private CeSortPopupBinding(LinearLayout rootView, RecyclerView sortOptionsRecyclerView) {
        this.rootView = rootView;
        this.sortOptionsRecyclerView = sortOptionsRecyclerView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static CeSortPopupBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CeSortPopupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ce_sort_popup, parent, false);
        // The root is added by hand after an unattached inflate. When attachToParent is true,
        // parent must be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CeSortPopupBinding bind(View rootView) {
        int id;
        // id is set before the lookup, so the break leaves it naming the missing view.
        missingId: {
            id = R.id.sort_options_recycler_view;
            RecyclerView sortOptionsRecyclerView = rootView.findViewById(id);
            if (sortOptionsRecyclerView == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout.
            return new CeSortPopupBinding((LinearLayout) rootView, sortOptionsRecyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
