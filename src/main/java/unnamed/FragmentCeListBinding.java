/*
 * Wraps an inflated device-list screen, whose root must be a RelativeLayout, in an object holding
 * typed references to its search field, sort and filter controls, result list, action buttons and
 * three popup overlays. Callers either use an inflate overload or pass an already inflated root to
 * bind. Both paths end in bind, which looks up fifteen views once, in a fixed order, and hands
 * them to the private constructor. The three popups are included layouts, so bind wraps each in
 * its own binding class instead of storing the raw view. Every reference is final and fixed at
 * construction, and the object keeps no other state.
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
 * View binding for res/layout/fragment_ce_list.xml. Consumer-electronics family list with search, sort and price filter
 */
public final class FragmentCeListBinding implements ViewBinding {

    /**
     * Private and reached through getRoot, whose return type narrows ViewBinding's View to
     * RelativeLayout.
     */
    private final RelativeLayout rootView;

    public final LinearLayout contentLayout;

    public final EditText searchEditText;

    public final TextView sortByButton;

    public final TextView filterButton;

    public final TextView filterCountBadge;

    public final TextView noResultText;

    public final RecyclerView deviceRecyclerView;

    public final Button proceedButton;

    public final FloatingActionButton scrollTopButton;

    public final RelativeLayout detailsPopupOverlay;

    /**
     * A nested binding over the included popup layout, not a View; its inner views are reached
     * through its own fields, while detailsPopupOverlay is a separate view found by its own id.
     */
    public final CeDeviceDetailsPopupBinding detailsPopup;

    public final RelativeLayout filterPopupOverlay;

    /**
     * FragmentMobileDeviceListBinding uses this same FilterPopupBinding type for its filter popup.
     */
    public final FilterPopupBinding filterPopup;

    public final RelativeLayout sortPopupOverlay;

    public final CeSortPopupBinding sortPopup;

    private FragmentCeListBinding(RelativeLayout rootView, LinearLayout contentLayout, EditText searchEditText, TextView sortByButton, TextView filterButton, TextView filterCountBadge, TextView noResultText, RecyclerView deviceRecyclerView, Button proceedButton, FloatingActionButton scrollTopButton, RelativeLayout detailsPopupOverlay, CeDeviceDetailsPopupBinding detailsPopup, RelativeLayout filterPopupOverlay, FilterPopupBinding filterPopup, RelativeLayout sortPopupOverlay, CeSortPopupBinding sortPopup) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.searchEditText = searchEditText;
        this.sortByButton = sortByButton;
        this.filterButton = filterButton;
        this.filterCountBadge = filterCountBadge;
        this.noResultText = noResultText;
        this.deviceRecyclerView = deviceRecyclerView;
        this.proceedButton = proceedButton;
        this.scrollTopButton = scrollTopButton;
        this.detailsPopupOverlay = detailsPopupOverlay;
        this.detailsPopup = detailsPopup;
        this.filterPopupOverlay = filterPopupOverlay;
        this.filterPopup = filterPopup;
        this.sortPopupOverlay = sortPopupOverlay;
        this.sortPopup = sortPopup;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static FragmentCeListBinding inflate(LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached to
        // anything.
        return inflate(inflater, null, false);
    }

    public static FragmentCeListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToParent false and attaches afterwards, so bind receives the
        // layout's own root; asking LayoutInflater to attach would return the parent instead. A
        // non-null parent still supplies layout params, and attachToParent true with a null parent
        // fails at addView.
        View root = inflater.inflate(R.layout.fragment_ce_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentCeListBinding bind(View rootView) {
        // Set before each lookup, so after a break it names the first view that was not found.
        int id;
        // Every successful path returns from inside this labeled block, so leaving it only happens
        // through a break for a missing view.
        missingId: {
            id = R.id.content_layout;
            LinearLayout contentLayout = rootView.findViewById(id);
            if (contentLayout == null) {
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

            id = R.id.device_recycler_view;
            RecyclerView deviceRecyclerView = rootView.findViewById(id);
            if (deviceRecyclerView == null) {
                break missingId;
            }

            id = R.id.proceed_button;
            Button proceedButton = rootView.findViewById(id);
            if (proceedButton == null) {
                break missingId;
            }

            id = R.id.scroll_top_button;
            FloatingActionButton scrollTopButton = rootView.findViewById(id);
            if (scrollTopButton == null) {
                break missingId;
            }

            id = R.id.details_popup_overlay;
            RelativeLayout detailsPopupOverlay = rootView.findViewById(id);
            if (detailsPopupOverlay == null) {
                break missingId;
            }

            // Id of an include, so the found view is the root of the included layout, which the
            // next step wraps.
            id = R.id.details_popup;
            View detailsPopup = rootView.findViewById(id);
            if (detailsPopup == null) {
                break missingId;
            }
            // Wrapped only after the null check, so the nested binding always receives a view.
            CeDeviceDetailsPopupBinding binding_detailsPopup = CeDeviceDetailsPopupBinding.bind(detailsPopup);

            id = R.id.filter_popup_overlay;
            RelativeLayout filterPopupOverlay = rootView.findViewById(id);
            if (filterPopupOverlay == null) {
                break missingId;
            }

            id = R.id.filter_popup;
            View filterPopup = rootView.findViewById(id);
            if (filterPopup == null) {
                break missingId;
            }
            FilterPopupBinding binding_filterPopup = FilterPopupBinding.bind(filterPopup);

            id = R.id.sort_popup_overlay;
            RelativeLayout sortPopupOverlay = rootView.findViewById(id);
            if (sortPopupOverlay == null) {
                break missingId;
            }

            id = R.id.sort_popup;
            View sortPopup = rootView.findViewById(id);
            if (sortPopup == null) {
                break missingId;
            }
            CeSortPopupBinding binding_sortPopup = CeSortPopupBinding.bind(sortPopup);

            // The cast throws ClassCastException if the given root is not a RelativeLayout, for
            // example when bind is handed another layout's root.
            return new FragmentCeListBinding((RelativeLayout) rootView, contentLayout, searchEditText, sortByButton, filterButton, filterCountBadge, noResultText, deviceRecyclerView, proceedButton, scrollTopButton, detailsPopupOverlay, binding_detailsPopup, filterPopupOverlay, binding_filterPopup, sortPopupOverlay, binding_sortPopup);
        }
        // getResourceName turns the int id into package:type/entry form; if only search_edit_text
        // is absent, the first lookup passes, the second breaks with id still equal to
        // R.id.search_edit_text, and the message ends in that entry name.
        String missingId = rootView.getResources().getResourceName(id);
        // Raised as NullPointerException, so a caller catching a layout mismatch must catch that
        // type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
