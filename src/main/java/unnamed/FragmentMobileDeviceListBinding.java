/*
 * Wraps the phone device list screen, whose root must be a RelativeLayout, with typed references
 * to its search field, sort and filter controls, badge, two empty-state texts, device list, next
 * and scroll-to-top buttons, and three popup containers with their included popups. Both inflate
 * overloads end in bind, which looks up sixteen views in a fixed order and stops at the first
 * missing one, throwing with its resource name. Included popups are wrapped in their own binding
 * classes. The filter popup uses the same FilterPopupBinding type as FragmentCeListBinding, so
 * both list screens share that popup's binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.samsung.android.sure.merchant.R;

/**
 * View binding for res/layout/fragment_mobile_device_list.xml. Phone family list with search, sort and price filter
 */
public final class FragmentMobileDeviceListBinding implements ViewBinding {

    /**
     * Exposed only through getRoot, which returns it as a RelativeLayout.
     */
    private final RelativeLayout rootView;

    public final LinearLayout parentLayout;

    public final EditText searchEditText;

    public final TextView sortByButton;

    public final TextView filterButton;

    public final TextView filterCountBadge;

    public final TextView noResultText;

    /**
     * A second empty-state text beside noResultText; both are required, so the layout must define
     * each id.
     */
    public final TextView emptyView;

    public final RecyclerView deviceRecyclerView;

    public final Button nextButton;

    public final FloatingActionButton scrollToTopButton;

    public final RelativeLayout detailsPopupContainer;

    /**
     * A binding for the included details layout, not a View; detailsPopupContainer is a separate
     * view found by its own id.
     */
    public final MobileDeviceDetailsPopupBinding detailsLayout;

    public final RelativeLayout filterPopupContainer;

    public final FilterPopupBinding filterLayout;

    public final RelativeLayout sortByPopupContainer;

    public final SortByPopupBinding sortByLayout;

    /**
     * Private, so every instance comes through bind with all sixteen lookups non-null.
     */
    private FragmentMobileDeviceListBinding(RelativeLayout rootView, LinearLayout parentLayout, EditText searchEditText, TextView sortByButton, TextView filterButton, TextView filterCountBadge, TextView noResultText, TextView emptyView, RecyclerView deviceRecyclerView, Button nextButton, FloatingActionButton scrollToTopButton, RelativeLayout detailsPopupContainer, MobileDeviceDetailsPopupBinding detailsLayout, RelativeLayout filterPopupContainer, FilterPopupBinding filterLayout, RelativeLayout sortByPopupContainer, SortByPopupBinding sortByLayout) {
        this.rootView = rootView;
        this.parentLayout = parentLayout;
        this.searchEditText = searchEditText;
        this.sortByButton = sortByButton;
        this.filterButton = filterButton;
        this.filterCountBadge = filterCountBadge;
        this.noResultText = noResultText;
        this.emptyView = emptyView;
        this.deviceRecyclerView = deviceRecyclerView;
        this.nextButton = nextButton;
        this.scrollToTopButton = scrollToTopButton;
        this.detailsPopupContainer = detailsPopupContainer;
        this.detailsLayout = detailsLayout;
        this.filterPopupContainer = filterPopupContainer;
        this.filterLayout = filterLayout;
        this.sortByPopupContainer = sortByPopupContainer;
        this.sortByLayout = sortByLayout;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static FragmentMobileDeviceListBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    public static FragmentMobileDeviceListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates detached so that the layout root, not the parent, reaches bind; addView then
        // attaches it when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_mobile_device_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentMobileDeviceListBinding bind(View rootView) {
        // Updated before each lookup, so after a break it holds the id of the first view not
        // found.
        int id;
        // Every path where all views are found returns inside this block; only a break leaves it,
        // and that leads straight to the exception.
        missingId: {
            id = R.id.parent_layout;
            // View.findViewById checks the root itself before its descendants, so an id placed on
            // the root would also match here.
            LinearLayout parentLayout = rootView.findViewById(id);
            if (parentLayout == null) {
                break missingId;
            }

            id = R.id.search_edit_text;
            EditText searchEditText = rootView.findViewById(id);
            if (searchEditText == null) {
                break missingId;
            }

            id = R.id.sort_by_button;
            TextView sortByButton = rootView.findViewById(id);
            if (sortByButton == null) {
                break missingId;
            }

            id = R.id.filter_button;
            TextView filterButton = rootView.findViewById(id);
            if (filterButton == null) {
                break missingId;
            }

            id = R.id.filter_count_badge;
            TextView filterCountBadge = rootView.findViewById(id);
            if (filterCountBadge == null) {
                break missingId;
            }

            id = R.id.no_result_text;
            TextView noResultText = rootView.findViewById(id);
            if (noResultText == null) {
                break missingId;
            }

            id = R.id.empty_view;
            TextView emptyView = rootView.findViewById(id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.device_recycler_view;
            RecyclerView deviceRecyclerView = rootView.findViewById(id);
            if (deviceRecyclerView == null) {
                break missingId;
            }

            id = R.id.next_button;
            Button nextButton = rootView.findViewById(id);
            if (nextButton == null) {
                break missingId;
            }

            id = R.id.scroll_to_top_button;
            FloatingActionButton scrollToTopButton = rootView.findViewById(id);
            if (scrollToTopButton == null) {
                break missingId;
            }

            id = R.id.details_popup_container;
            RelativeLayout detailsPopupContainer = rootView.findViewById(id);
            if (detailsPopupContainer == null) {
                break missingId;
            }

            // Id of an include, so the found view is the included layout's root, which
            // MobileDeviceDetailsPopupBinding then wraps.
            id = R.id.details_layout;
            View detailsLayout = rootView.findViewById(id);
            if (detailsLayout == null) {
                break missingId;
            }
            MobileDeviceDetailsPopupBinding binding_detailsLayout = MobileDeviceDetailsPopupBinding.bind(detailsLayout);

            id = R.id.filter_popup_container;
            RelativeLayout filterPopupContainer = rootView.findViewById(id);
            if (filterPopupContainer == null) {
                break missingId;
            }

            id = R.id.filter_layout;
            View filterLayout = rootView.findViewById(id);
            if (filterLayout == null) {
                break missingId;
            }
            FilterPopupBinding binding_filterLayout = FilterPopupBinding.bind(filterLayout);

            id = R.id.sort_by_popup_container;
            RelativeLayout sortByPopupContainer = rootView.findViewById(id);
            if (sortByPopupContainer == null) {
                break missingId;
            }

            id = R.id.sort_by_layout;
            View sortByLayout = rootView.findViewById(id);
            if (sortByLayout == null) {
                break missingId;
            }
            // The nested bind runs only after the null check, so it never receives null.
            SortByPopupBinding binding_sortByLayout = SortByPopupBinding.bind(sortByLayout);

            // The root cast fails with ClassCastException if the layout's root is not a
            // RelativeLayout.
            return new FragmentMobileDeviceListBinding((RelativeLayout) rootView, parentLayout, searchEditText, sortByButton, filterButton, filterCountBadge, noResultText, emptyView, deviceRecyclerView, nextButton, scrollToTopButton, detailsPopupContainer, binding_detailsLayout, filterPopupContainer, binding_filterLayout, sortByPopupContainer, binding_sortByLayout);
        }
        // Example: a layout without empty_view passes the first six lookups, breaks at the seventh
        // with id set to R.id.empty_view, and the message ends with that entry name.
        String missingId = rootView.getResources().getResourceName(id);
        // Raised as NullPointerException rather than a layout-specific exception type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
