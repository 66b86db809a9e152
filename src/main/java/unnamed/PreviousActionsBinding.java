/*
 * Binds the previous_actions layout: inflate builds the view tree and bind finds the show-all
 * button and the two recycler views once, holding them in final fields. bind throws if any of the
 * three is missing or the root is not a LinearLayout, so a binding always has every view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.samsung.android.sure.merchant.R;

/**
 * View binding for the previous_actions layout, as the view-binding generator writes it: one field per view
 * with an id that the code uses.
 */
public final class PreviousActionsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button showAllButton;

    @NonNull
    public final RecyclerView yesterdayRecyclerView;

    @NonNull
    public final RecyclerView pastRecyclerView;

    private PreviousActionsBinding(@NonNull LinearLayout rootView, @NonNull Button showAllButton, @NonNull RecyclerView yesterdayRecyclerView, @NonNull RecyclerView pastRecyclerView) {
        this.rootView = rootView;
        this.showAllButton = showAllButton;
        this.yesterdayRecyclerView = yesterdayRecyclerView;
        this.pastRecyclerView = pastRecyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PreviousActionsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a parent and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PreviousActionsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent with attach false lets it produce the root's layout params; adding
        // the view happens separately below.
        View root = inflater.inflate(R.layout.previous_actions, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent, or addView fails with
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view of the layout; a missing one ends the search and is named in the
     * exception.
     */
    @NonNull
    public static PreviousActionsBinding bind(@NonNull View rootView) {
        // Holds the last id tried, so the exception names the view that was missing.
        int id;
        // Each break skips the return and goes to the throw; the block ends normally only by
        // returning a full binding.
        missingId: {
            id = R.id.show_all_button;
            Button showAllButton = ViewBindings.findChildViewById(rootView, id);
            if (showAllButton == null) {
                break missingId;
            }

            id = R.id.yesterday_recycler_view;
            RecyclerView yesterdayRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (yesterdayRecyclerView == null) {
                break missingId;
            }

            id = R.id.past_recycler_view;
            RecyclerView pastRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (pastRecyclerView == null) {
                break missingId;
            }

            // rootView must be a LinearLayout, or this cast throws ClassCastException.
            return new PreviousActionsBinding((LinearLayout) rootView, showAllButton, yesterdayRecyclerView, pastRecyclerView);
        }
        // getResourceName gives the full resource name of the missing id, e.g.
        // package:id/past_recycler_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
