/*
 * Binds the cetv_list screen layout. It has a RelativeLayout root with the content column (search,
 * sort, filter, badge, empty text, list and proceed) and three overlays whose popups get their own
 * nested bindings. bind looks up twelve plain views and three included layouts in a fixed order,
 * and the first missing id aborts with a NullPointerException naming it. Each nested binding is
 * built through its own bind, so a view missing inside a popup throws from there, with that
 * popup's id.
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
 * View binding for res/layout/cetv_list.xml. Television family list with search, sort and price filter
 */
public final class CetvListBinding implements ViewBinding {

    private final RelativeLayout rootView;

    public final LinearLayout contentLayout;

    public final EditText searchInput;

    public final TextView sortByButton;

    public final TextView filterButton;

    public final TextView filterCountBadge;

    public final TextView noResultText;

    public final RecyclerView deviceList;

    public final Button proceedButton;

    public final FloatingActionButton scrollTopButton;

    /**
     * The overlays are only held here. This binding changes no visibility.
     */
    public final RelativeLayout detailsOverlay;

    /**
     * Built from the view with id details_layout, not inflated separately.
     */
    public final TvDeviceDetailsPopupBinding detailsLayout;

    public final RelativeLayout filterOverlay;

    public final TvFilterPopupBinding filterLayout;

    public final RelativeLayout sortByOverlay;

    public final TvSortPopupBinding sortByLayout;

    private CetvListBinding(RelativeLayout rootView, LinearLayout contentLayout, EditText searchInput, TextView sortByButton, TextView filterButton, TextView filterCountBadge, TextView noResultText, RecyclerView deviceList, Button proceedButton, FloatingActionButton scrollTopButton, RelativeLayout detailsOverlay, TvDeviceDetailsPopupBinding detailsLayout, RelativeLayout filterOverlay, TvFilterPopupBinding filterLayout, RelativeLayout sortByOverlay, TvSortPopupBinding sortByLayout) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.searchInput = searchInput;
        this.sortByButton = sortByButton;
        this.filterButton = filterButton;
        this.filterCountBadge = filterCountBadge;
        this.noResultText = noResultText;
        this.deviceList = deviceList;
        this.proceedButton = proceedButton;
        this.scrollTopButton = scrollTopButton;
        this.detailsOverlay = detailsOverlay;
        this.detailsLayout = detailsLayout;
        this.filterOverlay = filterOverlay;
        this.filterLayout = filterLayout;
        this.sortByOverlay = sortByOverlay;
        this.sortByLayout = sortByLayout;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static CetvListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflated unattached so the parent's layout params apply, then added when asked. parent must
     * then be non-null.
     */
    public static CetvListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.cetv_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CetvListBinding bind(View rootView) {
        int id;
        // id is updated before every lookup, so whichever break fires leaves it naming the view
        // that was missing.
        missingId: {
            id = R.id.content_layout;
            LinearLayout contentLayout = rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.search_input;
            EditText searchInput = rootView.findViewById(id);
            if (searchInput == null) {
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

            id = R.id.device_list;
            RecyclerView deviceList = rootView.findViewById(id);
            if (deviceList == null) {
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

            id = R.id.details_overlay;
            RelativeLayout detailsOverlay = rootView.findViewById(id);
            if (detailsOverlay == null) {
                break missingId;
            }

            id = R.id.details_layout;
            // Looked up as a plain View, because an included layout's root carries the include's
            // id. The typed binding comes from the nested bind call.
            View detailsLayout = rootView.findViewById(id);
            if (detailsLayout == null) {
                break missingId;
            }
            // If a view inside the popup is missing, this nested bind throws before the remaining
            // ids here are checked. The order of the checks therefore decides which missing view
            // is reported.
            TvDeviceDetailsPopupBinding binding_detailsLayout = TvDeviceDetailsPopupBinding.bind(detailsLayout);

            id = R.id.filter_overlay;
            RelativeLayout filterOverlay = rootView.findViewById(id);
            if (filterOverlay == null) {
                break missingId;
            }

            id = R.id.filter_layout;
            View filterLayout = rootView.findViewById(id);
            if (filterLayout == null) {
                break missingId;
            }
            // As with the details popup, the filter popup's own views are checked here, in the
            // middle of the outer order.
            TvFilterPopupBinding binding_filterLayout = TvFilterPopupBinding.bind(filterLayout);

            id = R.id.sort_by_overlay;
            RelativeLayout sortByOverlay = rootView.findViewById(id);
            if (sortByOverlay == null) {
                break missingId;
            }

            id = R.id.sort_by_layout;
            View sortByLayout = rootView.findViewById(id);
            if (sortByLayout == null) {
                break missingId;
            }
            // The last nested lookup. Only when it succeeds are all fifteen views in hand.
            TvSortPopupBinding binding_sortByLayout = TvSortPopupBinding.bind(sortByLayout);

            // The cast requires cetv_list's root to be a RelativeLayout, or it throws
            // ClassCastException.
            return new CetvListBinding((RelativeLayout) rootView, contentLayout, searchInput, sortByButton, filterButton, filterCountBadge, noResultText, deviceList, proceedButton, scrollTopButton, detailsOverlay, binding_detailsLayout, filterOverlay, binding_filterLayout, sortByOverlay, binding_sortByLayout);
        }
        // The message carries the resource name, not the number, so the missing view can be found
        // in the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
