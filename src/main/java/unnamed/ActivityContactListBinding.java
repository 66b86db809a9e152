/*
 * Wraps the inflated contact-list screen in an object whose final fields hold its views, so
 * callers reach each view without their own lookups. Both inflate overloads end in bind. bind
 * finds every required view below the root in a fixed order and binds the two included sub-layouts
 * through their own binding classes. Only then does it call the private constructor. If any view
 * is absent, nothing is built and a NullPointerException names the first id that was not found.
 * The fields are set once and never reassigned, so one binding stays tied to the one view tree it
 * was built from.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.samsung.android.sure.merchant.R;

/**
 * View binding for the activity_contact_list layout, as the view-binding generator writes it: one field per view
 * with an id that the code uses.
 */
public final class ActivityContactListBinding implements ViewBinding {
    /**
     * The root stays private and is reached through getRoot; it is typed LinearLayout because bind
     * casts the root view to that class before storing it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout rootSortLayout;

    @NonNull
    public final RelativeLayout rootFilterLayout;

    @NonNull
    public final AppCompatTextView badgeCount;

    @NonNull
    public final TextView tvSortBadgeIcon;

    @NonNull
    public final TextView tvResultCount;

    /**
     * Holds a binding for an included layout rather than a plain view, so the views inside the
     * include are reached through this object's own fields.
     */
    @NonNull
    public final LayoutContactSortByBinding layoutSortBy;

    /**
     * Like layoutSortBy, this wraps the root of an included layout, which bind hands to
     * LayoutContactFilterBinding.bind.
     */
    @NonNull
    public final LayoutContactFilterBinding layoutFilter;

    @NonNull
    public final RelativeLayout rlBadgeCount;

    @NonNull
    public final RecyclerView rvContactInfo;

    @NonNull
    public final LinearLayout llContactListHeader;

    @NonNull
    public final AppCompatTextView tvNoContactFound;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivSearch;

    @NonNull
    public final ImageView ivFilter;

    @NonNull
    public final ImageView ivSort;

    /**
     * Arguments are positional, so this order must match the call at the end of bind. Several
     * parameters share a type: four ImageViews, three RelativeLayouts and two TextViews. Swapping,
     * say, ivSearch and ivFilter would still compile but would wire each field to the other icon.
     */
    private ActivityContactListBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rootSortLayout, @NonNull RelativeLayout rootFilterLayout, @NonNull AppCompatTextView badgeCount, @NonNull TextView tvSortBadgeIcon, @NonNull TextView tvResultCount, @NonNull LayoutContactSortByBinding layoutSortBy, @NonNull LayoutContactFilterBinding layoutFilter, @NonNull RelativeLayout rlBadgeCount, @NonNull RecyclerView rvContactInfo, @NonNull LinearLayout llContactListHeader, @NonNull AppCompatTextView tvNoContactFound, @NonNull ImageView ivBack, @NonNull ImageView ivSearch, @NonNull ImageView ivFilter, @NonNull ImageView ivSort) {
        this.rootView = rootView;
        this.rootSortLayout = rootSortLayout;
        this.rootFilterLayout = rootFilterLayout;
        this.badgeCount = badgeCount;
        this.tvSortBadgeIcon = tvSortBadgeIcon;
        this.tvResultCount = tvResultCount;
        this.layoutSortBy = layoutSortBy;
        this.layoutFilter = layoutFilter;
        this.rlBadgeCount = rlBadgeCount;
        this.rvContactInfo = rvContactInfo;
        this.llContactListHeader = llContactListHeader;
        this.tvNoContactFound = tvNoContactFound;
        this.ivBack = ivBack;
        this.ivSearch = ivSearch;
        this.ivFilter = ivFilter;
        this.ivSort = ivSort;
    }

    /**
     * Narrows the ViewBinding return type to LinearLayout so callers can use layout-specific
     * methods on the root without casting.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent the inflater has no container to build layout params from, so the root's
     * layout_ attributes take effect only once the caller adds it to a parent.
     */
    @NonNull
    public static ActivityContactListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is used to create layout params for the root; it is attached only when
     * attachToParent is true.
     */
    @NonNull
    public static ActivityContactListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false so that inflate returns the layout's own root, which bind
        // needs; attaching, when asked for, happens separately below.
        View root = inflater.inflate(R.layout.activity_contact_list, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, otherwise this call throws
            // NullPointerException before any binding exists.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view of the layout; a missing one ends the search and is named in the
     * exception.
     */
    @NonNull
    public static ActivityContactListBinding bind(@NonNull View rootView) {
        // id always holds the last id tried, so after a break it is exactly the id of the view
        // that was not found.
        int id;
        // Breaking out of this labeled block skips the constructor and falls through to the
        // exception; reaching the return means every lookup succeeded.
        missingId: {
            id = R.id.root_sort_layout;
            // findChildViewById searches the descendants of rootView, not rootView itself. Its
            // result is cast to the local's declared type, so a view of an unrelated class at this
            // id throws ClassCastException here.
            RelativeLayout rootSortLayout = ViewBindings.findChildViewById(rootView, id);
            if (rootSortLayout == null) {
                break missingId;
            }

            id = R.id.root_filter_layout;
            RelativeLayout rootFilterLayout = ViewBindings.findChildViewById(rootView, id);
            if (rootFilterLayout == null) {
                break missingId;
            }

            id = R.id.badge_count;
            AppCompatTextView badgeCount = ViewBindings.findChildViewById(rootView, id);
            if (badgeCount == null) {
                break missingId;
            }

            id = R.id.tv_sort_badge_icon;
            TextView tvSortBadgeIcon = ViewBindings.findChildViewById(rootView, id);
            if (tvSortBadgeIcon == null) {
                break missingId;
            }

            id = R.id.tv_result_count;
            TextView tvResultCount = ViewBindings.findChildViewById(rootView, id);
            if (tvResultCount == null) {
                break missingId;
            }

            id = R.id.layout_sort_by;
            View layoutSortByView = ViewBindings.findChildViewById(rootView, id);
            if (layoutSortByView == null) {
                break missingId;
            }
            // The include is bound as soon as it is found, so its inner lookups run before
            // layout_filter is searched.
            LayoutContactSortByBinding layoutSortBy = LayoutContactSortByBinding.bind(layoutSortByView);

            id = R.id.layout_filter;
            View layoutFilterView = ViewBindings.findChildViewById(rootView, id);
            if (layoutFilterView == null) {
                break missingId;
            }
            LayoutContactFilterBinding layoutFilter = LayoutContactFilterBinding.bind(layoutFilterView);

            id = R.id.rl_badge_count;
            RelativeLayout rlBadgeCount = ViewBindings.findChildViewById(rootView, id);
            if (rlBadgeCount == null) {
                break missingId;
            }

            id = R.id.rv_contact_info;
            RecyclerView rvContactInfo = ViewBindings.findChildViewById(rootView, id);
            if (rvContactInfo == null) {
                break missingId;
            }

            id = R.id.ll_contact_list_header;
            LinearLayout llContactListHeader = ViewBindings.findChildViewById(rootView, id);
            if (llContactListHeader == null) {
                break missingId;
            }

            id = R.id.tv_no_contact_found;
            AppCompatTextView tvNoContactFound = ViewBindings.findChildViewById(rootView, id);
            if (tvNoContactFound == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_search;
            ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivSearch == null) {
                break missingId;
            }

            id = R.id.iv_filter;
            ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
            if (ivFilter == null) {
                break missingId;
            }

            id = R.id.iv_sort;
            ImageView ivSort = ViewBindings.findChildViewById(rootView, id);
            if (ivSort == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout; any other root type throws
            // ClassCastException here instead of the missing-view exception.
            return new ActivityContactListBinding((LinearLayout) rootView, rootSortLayout, rootFilterLayout, badgeCount, tvSortBadgeIcon, tvResultCount, layoutSortBy, layoutFilter, rlBadgeCount, rvContactInfo, llContactListHeader, tvNoContactFound, ivBack, ivSearch, ivFilter, ivSort);
        }
        // Turns the numeric id into its full resource name. For example, a missing iv_sort gives a
        // name of the form package:id/iv_sort, so the message identifies the view directly.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing view is reported. If iv_search and iv_sort are both absent, the
        // message names iv_search because it is looked up earlier.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
