/*
 * View binding for a filter-sheet layout whose root is a CardView. bind looks up each required
 * child by resource id and, once all of them are found, wraps them in one immutable holder. The
 * fields expose the apply, cancel, filter, total and reset text views, the heading layout and two
 * recycler lists, so callers avoid repeated lookups.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.sure.merchant.R;

public final class FilterSheetBinding {
    public final CardView rootView;
    public final TextView applyFilter;
    public final TextView cancelFilter;
    public final TextView filterButton;
    public final LinearLayout filterHeadingLayout;
    public final TextView filterTotalButton;
    public final TextView resetButton;
    /**
     * Bound from the view with id rvDetails; itemsList comes from rvItems.
     */
    public final RecyclerView detailsList;
    public final RecyclerView itemsList;

    public FilterSheetBinding(CardView rootView, TextView applyFilter, TextView cancelFilter, TextView filterButton, LinearLayout filterHeadingLayout, TextView filterTotalButton, TextView resetButton, RecyclerView detailsList, RecyclerView itemsList) {
        this.rootView = rootView;
        this.applyFilter = applyFilter;
        this.cancelFilter = cancelFilter;
        this.filterButton = filterButton;
        // Filled from the view with id filterHeadingLinearLayout.
        this.filterHeadingLayout = filterHeadingLayout;
        this.filterTotalButton = filterTotalButton;
        this.resetButton = resetButton;
        this.detailsList = detailsList;
        this.itemsList = itemsList;
    }

    /**
     * The view passed in must itself be a CardView, because it is cast without a check once every
     * child is found.
     */
    public static FilterSheetBinding bind(View view) {
        // id always holds the resource currently being looked up, so the failure message can name
        // the first child that is missing.
        int id = R.id.applyFilter;
        TextView applyFilter = ViewBindings.findChildViewById(view, R.id.applyFilter);
        if (applyFilter != null) {
            id = R.id.cancelFilter;
            TextView cancelFilter = ViewBindings.findChildViewById(view, R.id.cancelFilter);
            if (cancelFilter != null) {
                id = R.id.filterButton;
                TextView filterButton = ViewBindings.findChildViewById(view, R.id.filterButton);
                if (filterButton != null) {
                    id = R.id.filterHeadingLinearLayout;
                    LinearLayout filterHeadingLinearLayout = ViewBindings.findChildViewById(view, R.id.filterHeadingLinearLayout);
                    if (filterHeadingLinearLayout != null) {
                        id = R.id.filterTotalButton;
                        TextView filterTotalButton = ViewBindings.findChildViewById(view, R.id.filterTotalButton);
                        if (filterTotalButton != null) {
                            id = R.id.resetButton;
                            TextView resetButton = ViewBindings.findChildViewById(view, R.id.resetButton);
                            if (resetButton != null) {
                                id = R.id.rvDetails;
                                RecyclerView rvDetails = ViewBindings.findChildViewById(view, R.id.rvDetails);
                                if (rvDetails != null) {
                                    id = R.id.rvItems;
                                    RecyclerView rvItems = ViewBindings.findChildViewById(view, R.id.rvItems);
                                    if (rvItems != null) {
                                        // Reached only when all eight children were found.
                                        return new FilterSheetBinding((CardView) view, applyFilter, cancelFilter, filterButton, filterHeadingLinearLayout, filterTotalButton, resetButton, rvDetails, rvItems);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any missing child falls through to here, and getResourceName turns its id into a
        // readable name. For example, if rvDetails is absent, id is R.id.rvDetails and the message
        // ends with that resource's name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Returns the CardView that the binding was created from.
     */
    public CardView getRoot() {
        return this.rootView;
    }
}
