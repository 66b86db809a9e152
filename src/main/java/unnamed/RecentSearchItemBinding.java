/*
 * Binds the recent_search_item layout: inflate builds the view tree and hands its root to bind,
 * which finds the contact-name text and the cancel icon by id and wraps them with the root. A
 * missing view fails at once with a NullPointerException that names it, so the layout and the
 * binding must keep their ids in step.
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
 * View binding for the recent_search_item layout, as the view-binding generator writes it: one field per view
 * with an id that the code uses.
 */
public final class RecentSearchItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvContactName;

    @NonNull
    public final ImageView ivCancelSearch;

    private RecentSearchItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContactName, @NonNull ImageView ivCancelSearch) {
        this.rootView = rootView;
        this.tvContactName = tvContactName;
        this.ivCancelSearch = ivCancelSearch;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecentSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from one and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecentSearchItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached, with the parent only supplying layout params, then added by hand when
        // asked; attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.recent_search_item, parent, false);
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
    public static RecentSearchItemBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump past the return. id still holds the id
        // being looked up, so the message names the first view that was not found.
        missingId: {
            id = R.id.tv_contact_name;
            TextView tvContactName = ViewBindings.findChildViewById(rootView, id);
            if (tvContactName == null) {
                break missingId;
            }

            id = R.id.iv_cancel_search;
            ImageView ivCancelSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivCancelSearch == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; any other root type throws
            // ClassCastException.
            return new RecentSearchItemBinding((LinearLayout) rootView, tvContactName, ivCancelSearch);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
