/*
 * Binds a screen with two buttons and three RecyclerViews for today, tomorrow and future under a
 * LinearLayout root. Both inflate overloads go through bind, which looks up each view among the
 * root's descendants and builds the binding only if all five are found; otherwise it throws,
 * naming the first missing id. The references are final, so a binding stays tied to the one view
 * tree it was built from.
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
 * View binding for the fragment_customer_hub_actions layout, as the view-binding generator writes it: one field per view
 * with an id that the code uses.
 */
public final class FragmentCustomerHubActionsBinding implements ViewBinding {
    /**
     * Not public; callers reach it through getRoot, typed as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button customerHubActionsViewPrevActionsButton;

    @NonNull
    public final Button customerHubActionsTopBarActionButton;

    /**
     * The three RecyclerViews are only located here; this class sets no adapter or layout manager
     * on them.
     */
    @NonNull
    public final RecyclerView customerHubActionsTodayRecyclerView;

    @NonNull
    public final RecyclerView customerHubActionsTomorrowRecyclerView;

    @NonNull
    public final RecyclerView customerHubActionsFutureRecyclerView;

    private FragmentCustomerHubActionsBinding(@NonNull LinearLayout rootView, @NonNull Button customerHubActionsViewPrevActionsButton, @NonNull Button customerHubActionsTopBarActionButton, @NonNull RecyclerView customerHubActionsTodayRecyclerView, @NonNull RecyclerView customerHubActionsTomorrowRecyclerView, @NonNull RecyclerView customerHubActionsFutureRecyclerView) {
        this.rootView = rootView;
        this.customerHubActionsViewPrevActionsButton = customerHubActionsViewPrevActionsButton;
        this.customerHubActionsTopBarActionButton = customerHubActionsTopBarActionButton;
        this.customerHubActionsTodayRecyclerView = customerHubActionsTodayRecyclerView;
        this.customerHubActionsTomorrowRecyclerView = customerHubActionsTomorrowRecyclerView;
        this.customerHubActionsFutureRecyclerView = customerHubActionsFutureRecyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCustomerHubActionsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent, so nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCustomerHubActionsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is not passed to inflate, so the returned view is always the layout root;
        // the addView below does the attaching and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_customer_hub_actions, parent, false);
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
    public static FragmentCustomerHubActionsBinding bind(@NonNull View rootView) {
        // Records which id is being looked up so that the exception can name it.
        int id;
        missingId: {
            // Lookups run in field order, so when two views are missing only the earlier one is
            // reported.
            id = R.id.customer_hub_actions_view_prev_actions_button;
            Button customerHubActionsViewPrevActionsButton = ViewBindings.findChildViewById(rootView, id);
            if (customerHubActionsViewPrevActionsButton == null) {
                break missingId;
            }

            id = R.id.customer_hub_actions_top_bar_action_button;
            Button customerHubActionsTopBarActionButton = ViewBindings.findChildViewById(rootView, id);
            if (customerHubActionsTopBarActionButton == null) {
                break missingId;
            }

            id = R.id.customer_hub_actions_today_recycler_view;
            RecyclerView customerHubActionsTodayRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (customerHubActionsTodayRecyclerView == null) {
                break missingId;
            }

            id = R.id.customer_hub_actions_tomorrow_recycler_view;
            RecyclerView customerHubActionsTomorrowRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (customerHubActionsTomorrowRecyclerView == null) {
                break missingId;
            }

            id = R.id.customer_hub_actions_future_recycler_view;
            RecyclerView customerHubActionsFutureRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (customerHubActionsFutureRecyclerView == null) {
                break missingId;
            }

            // Reached only when all five lookups succeed; the cast also requires the root to be a
            // LinearLayout.
            return new FragmentCustomerHubActionsBinding((LinearLayout) rootView, customerHubActionsViewPrevActionsButton, customerHubActionsTopBarActionButton, customerHubActionsTodayRecyclerView, customerHubActionsTomorrowRecyclerView, customerHubActionsFutureRecyclerView);
        }
        // Resolves the numeric id to its resource name; when only the last list is missing, the
        // name ends in customer_hub_actions_future_recycler_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
