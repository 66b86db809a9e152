/*
 * Binds the customer-hub home layout, whose root is a ScrollView, to an object holding 37 of its
 * views as public final fields. Callers get an instance from either inflate overload, or by
 * passing an already inflated root to bind. Every path ends in bind, which looks up each view by
 * id in a fixed order. The private constructor runs only when all 37 views are found. A missing
 * view stops the search at once and raises a NullPointerException carrying that view's resource
 * name. The binding stores nothing but view references, so it has no state beyond the tree it was
 * built from.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.samsung.android.sure.merchant.R;

/**
 * View binding for the activity_customer_hub_home layout, as the view-binding generator writes it: one field per view
 * with an id that the code uses.
 */
public final class ActivityCustomerHubHomeBinding implements ViewBinding {
    /**
     * The private ScrollView root, returned by getRoot. A ScrollView holds a single direct child,
     * so every view bound below sits somewhere inside that child, and findChildViewById reaches
     * them through it.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * Field order follows the constructor parameters and the lookups in bind. Keeping the three
     * lists aligned makes it easy to check that adding or removing a view touched all three.
     */
    @NonNull
    public final LinearLayout llCustomerHubActivity;

    @NonNull
    public final TextView tvTotalDevicesSold;

    @NonNull
    public final TextView tvGrowthPercent;

    @NonNull
    public final TextView tvTotalSales;

    @NonNull
    public final LinearLayout upcomingActionViewAll;

    /**
     * unsupportedFeatureViewFirst, unsupportedFeatureViewSecond and unsupportedFeatureView are
     * three separate ids, each with its own lookup and null check; bind treats them no differently
     * from the other views.
     */
    @NonNull
    public final LinearLayout unsupportedFeatureViewFirst;

    @NonNull
    public final LinearLayout unsupportedFeatureViewSecond;

    @NonNull
    public final LinearLayout llPendingSells;

    /**
     * The LinearLayouts from llPendingContacts to llHomeDelivery are plain references, and this
     * class creates no link between a row and any count TextView further down.
     */
    @NonNull
    public final LinearLayout llPendingContacts;

    @NonNull
    public final LinearLayout llInterestedContacts;

    @NonNull
    public final LinearLayout llNotInterestedContacts;

    @NonNull
    public final LinearLayout llConvertedContacts;

    @NonNull
    public final LinearLayout llCallBack;

    @NonNull
    public final LinearLayout llStoreVisit;

    @NonNull
    public final LinearLayout llHomeDemo;

    @NonNull
    public final LinearLayout llHomeDelivery;

    @NonNull
    public final TextView tvSelectedDateRange;

    @NonNull
    public final LinearLayout unsupportedFeatureView;

    @NonNull
    public final RecyclerView rvTodayActions;

    @NonNull
    public final TextView tvFirstDot;

    @NonNull
    public final TextView tvSecondDot;

    @NonNull
    public final TextView tvNewContactsAdded;

    /**
     * The only field typed from the Material components library. The layout must declare this
     * class, or a subclass, at bottom_navigation_view, or the typed assignment in bind throws
     * ClassCastException.
     */
    @NonNull
    public final BottomNavigationView bottomNavigationView;

    @NonNull
    public final TextView tvContacts;

    /**
     * The eight count TextViews share one type, so neither the constructor nor bind can detect two
     * of them being passed in the wrong order; only the argument order in the constructor call
     * keeps each field on its own view.
     */
    @NonNull
    public final TextView tvPendingCount;

    @NonNull
    public final TextView tvInterestedCount;

    @NonNull
    public final TextView tvNotInterestedCount;

    @NonNull
    public final TextView tvConvertedCount;

    @NonNull
    public final TextView tvCallBackCount;

    @NonNull
    public final TextView tvStoreVisitCount;

    @NonNull
    public final TextView tvHomeDemoCount;

    @NonNull
    public final TextView tvHomeDeliveryCount;

    @NonNull
    public final TextView tvTodayUpcomingActions;

    @NonNull
    public final TextView tvTodayCompletedActions;

    @NonNull
    public final LinearLayout llTodayActions;

    @NonNull
    public final LinearLayout llAllLoanStates;

    @NonNull
    public final TextView tvNoUpcomingActions;

    /**
     * Only bind calls this, after every lookup has succeeded, so no parameter is ever null when it
     * runs. The 38 arguments are positional. Many share a type: 16 TextViews and 18 LinearLayouts.
     * A misordered call therefore compiles and fails only at run time, when the wrong view is
     * updated.
     */
    private ActivityCustomerHubHomeBinding(@NonNull ScrollView rootView, @NonNull LinearLayout llCustomerHubActivity, @NonNull TextView tvTotalDevicesSold, @NonNull TextView tvGrowthPercent, @NonNull TextView tvTotalSales, @NonNull LinearLayout upcomingActionViewAll, @NonNull LinearLayout unsupportedFeatureViewFirst, @NonNull LinearLayout unsupportedFeatureViewSecond, @NonNull LinearLayout llPendingSells, @NonNull LinearLayout llPendingContacts, @NonNull LinearLayout llInterestedContacts, @NonNull LinearLayout llNotInterestedContacts, @NonNull LinearLayout llConvertedContacts, @NonNull LinearLayout llCallBack, @NonNull LinearLayout llStoreVisit, @NonNull LinearLayout llHomeDemo, @NonNull LinearLayout llHomeDelivery, @NonNull TextView tvSelectedDateRange, @NonNull LinearLayout unsupportedFeatureView, @NonNull RecyclerView rvTodayActions, @NonNull TextView tvFirstDot, @NonNull TextView tvSecondDot, @NonNull TextView tvNewContactsAdded, @NonNull BottomNavigationView bottomNavigationView, @NonNull TextView tvContacts, @NonNull TextView tvPendingCount, @NonNull TextView tvInterestedCount, @NonNull TextView tvNotInterestedCount, @NonNull TextView tvConvertedCount, @NonNull TextView tvCallBackCount, @NonNull TextView tvStoreVisitCount, @NonNull TextView tvHomeDemoCount, @NonNull TextView tvHomeDeliveryCount, @NonNull TextView tvTodayUpcomingActions, @NonNull TextView tvTodayCompletedActions, @NonNull LinearLayout llTodayActions, @NonNull LinearLayout llAllLoanStates, @NonNull TextView tvNoUpcomingActions) {
        this.rootView = rootView;
        this.llCustomerHubActivity = llCustomerHubActivity;
        this.tvTotalDevicesSold = tvTotalDevicesSold;
        this.tvGrowthPercent = tvGrowthPercent;
        this.tvTotalSales = tvTotalSales;
        this.upcomingActionViewAll = upcomingActionViewAll;
        this.unsupportedFeatureViewFirst = unsupportedFeatureViewFirst;
        this.unsupportedFeatureViewSecond = unsupportedFeatureViewSecond;
        this.llPendingSells = llPendingSells;
        this.llPendingContacts = llPendingContacts;
        this.llInterestedContacts = llInterestedContacts;
        this.llNotInterestedContacts = llNotInterestedContacts;
        this.llConvertedContacts = llConvertedContacts;
        this.llCallBack = llCallBack;
        this.llStoreVisit = llStoreVisit;
        this.llHomeDemo = llHomeDemo;
        this.llHomeDelivery = llHomeDelivery;
        this.tvSelectedDateRange = tvSelectedDateRange;
        this.unsupportedFeatureView = unsupportedFeatureView;
        this.rvTodayActions = rvTodayActions;
        this.tvFirstDot = tvFirstDot;
        this.tvSecondDot = tvSecondDot;
        this.tvNewContactsAdded = tvNewContactsAdded;
        this.bottomNavigationView = bottomNavigationView;
        this.tvContacts = tvContacts;
        this.tvPendingCount = tvPendingCount;
        this.tvInterestedCount = tvInterestedCount;
        this.tvNotInterestedCount = tvNotInterestedCount;
        this.tvConvertedCount = tvConvertedCount;
        this.tvCallBackCount = tvCallBackCount;
        this.tvStoreVisitCount = tvStoreVisitCount;
        this.tvHomeDemoCount = tvHomeDemoCount;
        this.tvHomeDeliveryCount = tvHomeDeliveryCount;
        this.tvTodayUpcomingActions = tvTodayUpcomingActions;
        this.tvTodayCompletedActions = tvTodayCompletedActions;
        this.llTodayActions = llTodayActions;
        this.llAllLoanStates = llAllLoanStates;
        this.tvNoUpcomingActions = tvNoUpcomingActions;
    }

    /**
     * Returns the ScrollView itself rather than a plain View; this is the view a caller passes to
     * setContentView or adds to a container.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and no attachment, so the root's layout_ attributes are not turned into
     * layout params here.
     */
    @NonNull
    public static ActivityCustomerHubHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Shared inflation path: the parent supplies layout params, attachToParent decides whether the
     * root is added to it, and bind does the lookups either way.
     */
    @NonNull
    public static ActivityCustomerHubHomeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false so that the returned view is this layout's ScrollView root
        // and not the parent, which is what bind must receive.
        View root = inflater.inflate(R.layout.activity_customer_hub_home, parent, false);
        // When attachToParent is true, parent must be non-null, otherwise addView throws
        // NullPointerException. The root is added before bind runs, so a missing view leaves it
        // attached even though no binding is returned.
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
    public static ActivityCustomerHubHomeBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that its value, the id of the lookup in progress,
        // survives the break and reaches the exception message.
        int id;
        // Any break jumps past the return straight to the exception code. The block completes
        // normally only through the constructor call, so there is no path that returns a partly
        // filled binding.
        missingId: {
            id = R.id.ll_customer_hub_activity;
            // findChildViewById searches the descendants of rootView and returns null when the id
            // is not found. The result is cast to the declared local type, so a view of an
            // unrelated class at this id throws ClassCastException instead.
            LinearLayout llCustomerHubActivity = ViewBindings.findChildViewById(rootView, id);
            if (llCustomerHubActivity == null) {
                break missingId;
            }

            id = R.id.tv_total_devices_sold;
            TextView tvTotalDevicesSold = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalDevicesSold == null) {
                break missingId;
            }

            id = R.id.tv_growth_percent;
            TextView tvGrowthPercent = ViewBindings.findChildViewById(rootView, id);
            if (tvGrowthPercent == null) {
                break missingId;
            }

            id = R.id.tv_total_sales;
            TextView tvTotalSales = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalSales == null) {
                break missingId;
            }

            id = R.id.upcoming_action_view_all;
            LinearLayout upcomingActionViewAll = ViewBindings.findChildViewById(rootView, id);
            if (upcomingActionViewAll == null) {
                break missingId;
            }

            // Each lookup overwrites id first, so if this view is missing, the message names
            // unsupported_feature_view_first and not the view found before it.
            id = R.id.unsupported_feature_view_first;
            LinearLayout unsupportedFeatureViewFirst = ViewBindings.findChildViewById(rootView, id);
            if (unsupportedFeatureViewFirst == null) {
                break missingId;
            }

            id = R.id.unsupported_feature_view_second;
            LinearLayout unsupportedFeatureViewSecond = ViewBindings.findChildViewById(rootView, id);
            if (unsupportedFeatureViewSecond == null) {
                break missingId;
            }

            id = R.id.ll_pending_sells;
            LinearLayout llPendingSells = ViewBindings.findChildViewById(rootView, id);
            if (llPendingSells == null) {
                break missingId;
            }

            id = R.id.ll_pending_contacts;
            LinearLayout llPendingContacts = ViewBindings.findChildViewById(rootView, id);
            if (llPendingContacts == null) {
                break missingId;
            }

            id = R.id.ll_interested_contacts;
            LinearLayout llInterestedContacts = ViewBindings.findChildViewById(rootView, id);
            if (llInterestedContacts == null) {
                break missingId;
            }

            id = R.id.ll_not_interested_contacts;
            LinearLayout llNotInterestedContacts = ViewBindings.findChildViewById(rootView, id);
            if (llNotInterestedContacts == null) {
                break missingId;
            }

            id = R.id.ll_converted_contacts;
            LinearLayout llConvertedContacts = ViewBindings.findChildViewById(rootView, id);
            if (llConvertedContacts == null) {
                break missingId;
            }

            id = R.id.ll_call_back;
            LinearLayout llCallBack = ViewBindings.findChildViewById(rootView, id);
            if (llCallBack == null) {
                break missingId;
            }

            id = R.id.ll_store_visit;
            LinearLayout llStoreVisit = ViewBindings.findChildViewById(rootView, id);
            if (llStoreVisit == null) {
                break missingId;
            }

            id = R.id.ll_home_demo;
            LinearLayout llHomeDemo = ViewBindings.findChildViewById(rootView, id);
            if (llHomeDemo == null) {
                break missingId;
            }

            id = R.id.ll_home_delivery;
            LinearLayout llHomeDelivery = ViewBindings.findChildViewById(rootView, id);
            if (llHomeDelivery == null) {
                break missingId;
            }

            id = R.id.tv_selected_date_range;
            TextView tvSelectedDateRange = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectedDateRange == null) {
                break missingId;
            }

            // unsupported_feature_view comes well after its First and Second siblings in the
            // lookup order, so if all three are missing, only unsupported_feature_view_first is
            // reported.
            id = R.id.unsupported_feature_view;
            LinearLayout unsupportedFeatureView = ViewBindings.findChildViewById(rootView, id);
            if (unsupportedFeatureView == null) {
                break missingId;
            }

            // Only the RecyclerView reference is bound; adapter and layout manager are not set
            // here and stay with whatever the layout itself declares until the caller sets them.
            id = R.id.rv_today_actions;
            RecyclerView rvTodayActions = ViewBindings.findChildViewById(rootView, id);
            if (rvTodayActions == null) {
                break missingId;
            }

            id = R.id.tv_first_dot;
            TextView tvFirstDot = ViewBindings.findChildViewById(rootView, id);
            if (tvFirstDot == null) {
                break missingId;
            }

            id = R.id.tv_second_dot;
            TextView tvSecondDot = ViewBindings.findChildViewById(rootView, id);
            if (tvSecondDot == null) {
                break missingId;
            }

            id = R.id.tv_new_contacts_added;
            TextView tvNewContactsAdded = ViewBindings.findChildViewById(rootView, id);
            if (tvNewContactsAdded == null) {
                break missingId;
            }

            // Although the bottom navigation may be laid out anywhere in the screen, it is still a
            // descendant of the scroll root, which is why the same child search finds it.
            id = R.id.bottom_navigation_view;
            BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
            if (bottomNavigationView == null) {
                break missingId;
            }

            id = R.id.tv_contacts;
            TextView tvContacts = ViewBindings.findChildViewById(rootView, id);
            if (tvContacts == null) {
                break missingId;
            }

            // The count TextViews are looked up consecutively in the same order as their fields.
            // With tv_pending_count and tv_converted_count both missing, tv_pending_count is the
            // one reported.
            id = R.id.tv_pending_count;
            TextView tvPendingCount = ViewBindings.findChildViewById(rootView, id);
            if (tvPendingCount == null) {
                break missingId;
            }

            id = R.id.tv_interested_count;
            TextView tvInterestedCount = ViewBindings.findChildViewById(rootView, id);
            if (tvInterestedCount == null) {
                break missingId;
            }

            id = R.id.tv_not_interested_count;
            TextView tvNotInterestedCount = ViewBindings.findChildViewById(rootView, id);
            if (tvNotInterestedCount == null) {
                break missingId;
            }

            id = R.id.tv_converted_count;
            TextView tvConvertedCount = ViewBindings.findChildViewById(rootView, id);
            if (tvConvertedCount == null) {
                break missingId;
            }

            id = R.id.tv_call_back_count;
            TextView tvCallBackCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCallBackCount == null) {
                break missingId;
            }

            id = R.id.tv_store_visit_count;
            TextView tvStoreVisitCount = ViewBindings.findChildViewById(rootView, id);
            if (tvStoreVisitCount == null) {
                break missingId;
            }

            id = R.id.tv_home_demo_count;
            TextView tvHomeDemoCount = ViewBindings.findChildViewById(rootView, id);
            if (tvHomeDemoCount == null) {
                break missingId;
            }

            id = R.id.tv_home_delivery_count;
            TextView tvHomeDeliveryCount = ViewBindings.findChildViewById(rootView, id);
            if (tvHomeDeliveryCount == null) {
                break missingId;
            }

            id = R.id.tv_today_upcoming_actions;
            TextView tvTodayUpcomingActions = ViewBindings.findChildViewById(rootView, id);
            if (tvTodayUpcomingActions == null) {
                break missingId;
            }

            id = R.id.tv_today_completed_actions;
            TextView tvTodayCompletedActions = ViewBindings.findChildViewById(rootView, id);
            if (tvTodayCompletedActions == null) {
                break missingId;
            }

            id = R.id.ll_today_actions;
            LinearLayout llTodayActions = ViewBindings.findChildViewById(rootView, id);
            if (llTodayActions == null) {
                break missingId;
            }

            id = R.id.ll_all_loan_states;
            LinearLayout llAllLoanStates = ViewBindings.findChildViewById(rootView, id);
            if (llAllLoanStates == null) {
                break missingId;
            }

            // Last lookup: reaching the return below means all 37 ids resolved to views of the
            // expected types.
            id = R.id.tv_no_upcoming_actions;
            TextView tvNoUpcomingActions = ViewBindings.findChildViewById(rootView, id);
            if (tvNoUpcomingActions == null) {
                break missingId;
            }

            // Casts the root to ScrollView; a layout with a different root class throws
            // ClassCastException here, after all the child lookups have already passed.
            return new ActivityCustomerHubHomeBinding((ScrollView) rootView, llCustomerHubActivity, tvTotalDevicesSold, tvGrowthPercent, tvTotalSales, upcomingActionViewAll, unsupportedFeatureViewFirst, unsupportedFeatureViewSecond, llPendingSells, llPendingContacts, llInterestedContacts, llNotInterestedContacts, llConvertedContacts, llCallBack, llStoreVisit, llHomeDemo, llHomeDelivery, tvSelectedDateRange, unsupportedFeatureView, rvTodayActions, tvFirstDot, tvSecondDot, tvNewContactsAdded, bottomNavigationView, tvContacts, tvPendingCount, tvInterestedCount, tvNotInterestedCount, tvConvertedCount, tvCallBackCount, tvStoreVisitCount, tvHomeDemoCount, tvHomeDeliveryCount, tvTodayUpcomingActions, tvTodayCompletedActions, llTodayActions, llAllLoanStates, tvNoUpcomingActions);
        }
        // getResourceName returns the full name, package:id/entry, for the id where the search
        // stopped. For example, a missing tv_home_demo_count gives package:id/tv_home_demo_count.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception reports only the first missing view. After that view is restored, a second
        // missing one appears only on the next run.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
