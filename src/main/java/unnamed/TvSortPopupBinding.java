/*
 * Binds the single list view of the tv_sort_popup layout. inflate creates the layout and passes it
 * to bind, which returns a binding only when sort_option_list exists and throws otherwise. The
 * root must be a LinearLayout.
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
 * View binding for res/layout/tv_sort_popup.xml. Sort options popup of the television list
 */
public final class TvSortPopupBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final RecyclerView sortOptionList;

    private TvSortPopupBinding(LinearLayout rootView, RecyclerView sortOptionList) {
        this.rootView = rootView;
        this.sortOptionList = sortOptionList;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static TvSortPopupBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TvSortPopupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added explicitly, so attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.tv_sort_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TvSortPopupBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.sort_option_list;
            // rootView.findViewById also matches rootView itself if the root carried this id.
            RecyclerView sortOptionList = rootView.findViewById(id);
            if (sortOptionList == null) {
                break missingId;
            }

            return new TvSortPopupBinding((LinearLayout) rootView, sortOptionList);
        }
        // With only one lookup, a missing view here is always sort_option_list.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
