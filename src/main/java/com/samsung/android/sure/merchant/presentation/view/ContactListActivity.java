/*
 * Shows the contact list, which the user can narrow with a two-pane filter panel and reorder with
 * a sort panel. Contacts arrive through a LiveData observer on the view model and are copied into
 * allContacts. Each refresh rebuilds contactInfoList from them, the list the lazily built adapter
 * displays, filtered and sorted whenever selectedFilters has entries. selectedFilters is the
 * shared state: it maps option labels to "1" or "0", is written by the option checkboxes, the
 * category switch and the date picker, and is read by the badge, the count text and the filter.
 * onCreate must bind the layout before initView, and initView must run before the observers are
 * set.
 */
package com.samsung.android.sure.merchant.presentation.view;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.util.DeviceProperties;
import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.customerhub.adapter.SortByContactListAdapter;
import com.samsung.android.sure.merchant.customerhub.dialog.CustomDatePickerDialog;
import com.samsung.android.sure.merchant.customerhub.interfaces.IActionClickListener;
import com.samsung.android.sure.merchant.customerhub.model.AllContactInfoModel;
import com.samsung.android.sure.merchant.customerhub.model.FilterDataModel;
import com.samsung.android.sure.merchant.customerhub.model.ItemSelectionModel;
import com.samsung.android.sure.merchant.customerhub.util.ApiResult;
import com.samsung.android.sure.merchant.customerhub.util.ApiStatus;
import com.samsung.android.sure.merchant.customerhub.util.AppUtil;
import com.samsung.android.sure.merchant.customerhub.view.ContactDetailActivity;
import com.samsung.android.sure.merchant.customerhub.view.SearchContactListActivity;
import com.samsung.android.sure.merchant.customerhub.viewmodel.ContactListViewModel;
import com.samsung.android.sure.merchant.presentation.view.room.entity.ContactInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.ActivityContactListBinding;
import kotlin.collections.CollectionsKt;
import unnamed.ContactListInfoAdapter;
import com.samsung.android.sure.merchant.customerhub.adapter.FilterDetailsAdapter;
import kotlin.Pair;
import unnamed.FilterItemAdapter;
import unnamed.FilterSelectionContract;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.Unit;
import com.samsung.android.sure.merchant.customerhub.util.ViewExtensionsKt;

/**
 * The activity is the listener for its own contact rows, filter categories and options, the sort
 * dropdown and the date picker dialog, so those components call back into the methods below.
 */
public final class ContactListActivity extends BaseActivity implements ContactListInfoAdapter.ContactItemListener, FilterSelectionContract.FilterSelectionListener, IActionClickListener, SortByContactListAdapter.IDropdownItemAdapterListener, CustomDatePickerDialog.OnDateSelectedListener {
    /**
     * Sent as the "from" value in the extras that viewActionListClicked builds.
     */
    public final String TAG;
    /**
     * Created in initSortOptions. showSortLayout and viewDropdownItemClicked throw if it is still
     * unset.
     */
    public SortByContactListAdapter sortByAdapter;
    /**
     * The category list adapter, created in initFilterCategories.
     */
    public FilterItemAdapter filterItemAdapterDevice;
    public FilterDetailsAdapter filterDetailsAdapter;
    /**
     * Set in initView, before setUpObservers reads it.
     */
    public ContactListViewModel contactListViewModel;
    public int statusFilterApplied;
    /**
     * The status named by the launching intent. getStatusFilters preselects it once and then
     * resets it to "", so later rebuilds of the status options do not force it again.
     */
    public String filterTypeFromIntent;

    /**
     * Only plain collections are created here. The binding, the adapters and the view model are
     * filled in during onCreate, and reading any of them earlier throws.
     */
    public ContactListActivity() {
        this.TAG = "ContactListActivity";
        this.allContacts = new ArrayList();
        this.contactInfoList = new ArrayList();
        // The adapter is built on first use, not here, and is then reused. It is given
        // contactInfoList, which later updates clear and refill in place; the field is never
        // reassigned.
        this.contactInfoAdapter = LazyKt.lazy(() -> {
            return ContactListActivity.contactInfoAdapter_delegate$lambda$0(this);
        });
        this.filterDetailList = new LinkedList();
        this.selectedFilters = new HashMap();
        this.filterCategories = new ArrayList();
        this.sortByItems = new ArrayList();
    }

    /**
     * Every contact from the last SUCCESS result, in database order. filterContacts reads from it;
     * filtering and sorting never change it.
     */
    public ArrayList allContacts;
    /**
     * The rows the list adapter shows. updateContactList rebuilds it.
     */
    public ArrayList contactInfoList;
    public final Lazy contactInfoAdapter;
    /**
     * Pixel size captured once in initView. The panel layout methods size themselves from
     * screenWidth.
     */
    public int screenWidth;
    public int screenHeight;
    /**
     * Options of the filter category that is currently open. filterCategorySelection swaps its
     * contents, and saveFilterSelections reads their checked state back.
     */
    public final LinkedList filterDetailList;
    /**
     * Maps an option label to "1" (active) or "0" (stored but inactive). Only "1" entries count
     * for the badge, the count text and filterContacts; size() and isEmpty() count both kinds.
     */
    public final HashMap selectedFilters;
    /**
     * The five filter categories. Their positions 0 to 4 match the switch in
     * filterCategorySelection and the view types 0 to 4 of the options.
     */
    public final ArrayList filterCategories;
    /**
     * The four sort options. Exactly one is selected after initSortOptions, and after each
     * viewDropdownItemClicked with an in-range position.
     */
    public final ArrayList sortByItems;
    public ActivityContactListBinding binding;
    /**
     * The (from, to) range from the date picker. groupFilterKeys throws if the date option is
     * active while this is still unset.
     */
    public Pair filterDateOfPreviousPurchase;

    public static final ContactListInfoAdapter contactInfoAdapter_delegate$lambda$0(ContactListActivity this$0) {
        return new ContactListInfoAdapter(this$0, this$0, this$0.contactInfoList);
    }

    /**
     * The order of steps matters. loadSampleData calls getValueFromIntent, which sets
     * filterTypeFromIntent. setupFilterViews then reads it through getStatusFilters, which throws
     * if it is still unset. The screen width read here is the one both panel layout methods use.
     */
    private final void initView() {
        this.contactListViewModel = getContactListViewModelObj();

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        this.screenWidth = metrics.widthPixels;
        this.screenHeight = metrics.heightPixels;
        initSortOptions();
        initFilterCategories();
        loadSampleData();
        setupFilterViews();
    }

    /**
     * Hides at most one panel and reports whether it did. The sort panel wins if it is shown, even
     * when the filter panel is shown too. isShown is true only when the view and all its ancestors
     * are visible.
     */
    private final boolean closeOpenPanel() {
        ActivityContactListBinding activityContactListBinding = this.binding;
        ActivityContactListBinding currentBinding = null;
        // throwUninitializedPropertyAccessException always throws, so the null assignment after it
        // never runs. The same guard comes before every binding read in this class.
        if (activityContactListBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityContactListBinding = null;
        }
        boolean isVisible = true;
        if (activityContactListBinding.rootSortLayout.isShown()) {
            ActivityContactListBinding activityContactListBinding2 = this.binding;
            if (activityContactListBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                currentBinding = activityContactListBinding2;
            }
            RelativeLayout root = currentBinding.rootSortLayout;
            Intrinsics.checkNotNullExpressionValue(root, "rootSortLayout");
            ViewExtensionsKt.hide(root);
            return true;
        }
        ActivityContactListBinding activityContactListBinding3 = this.binding;
        if (activityContactListBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityContactListBinding3 = null;
        }
        if (activityContactListBinding3.rootFilterLayout.isShown()) {
            ActivityContactListBinding activityContactListBinding4 = this.binding;
            if (activityContactListBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                currentBinding = activityContactListBinding4;
            }
            RelativeLayout root2 = currentBinding.rootFilterLayout;
            Intrinsics.checkNotNullExpressionValue(root2, "rootFilterLayout");
            ViewExtensionsKt.hide(root2);
        } else {
            isVisible = false;
        }
        return isVisible;
    }

    private final void clearPendingState() {

    }

    public static final void onBackClicked(ContactListActivity contactListActivity, View view) {
        contactListActivity.finish();
    }

    /**
     * Shows the filter badge before opening the search screen. The badge text is whatever
     * refreshContactList last set.
     */
    public static final void onSearchClicked(ContactListActivity contactListActivity, View view) {
        ActivityContactListBinding activityContactListBinding = contactListActivity.binding;
        if (activityContactListBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityContactListBinding = null;
        }
        AppCompatTextView badgeCount = activityContactListBinding.badgeCount;
        Intrinsics.checkNotNullExpressionValue(badgeCount, "badgeCount");
        ViewExtensionsKt.show(badgeCount);
        contactListActivity.startActivity(new Intent(contactListActivity, SearchContactListActivity.class));
    }

    /**
     * Shows the filter badge and then the panel. The badge text is not recomputed here.
     */
    public static final void onFilterIconClicked(ContactListActivity contactListActivity, View view) {
        ActivityContactListBinding activityContactListBinding = contactListActivity.binding;
        if (activityContactListBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityContactListBinding = null;
        }
        AppCompatTextView badgeCount = activityContactListBinding.badgeCount;
        Intrinsics.checkNotNullExpressionValue(badgeCount, "badgeCount");
        ViewExtensionsKt.show(badgeCount);
        contactListActivity.showFilterLayout();
    }

    /**
     * Shows the sort badge. Nothing in this class hides it again.
     */
    public static final void onSortIconClicked(ContactListActivity contactListActivity, View view) {
        ActivityContactListBinding activityContactListBinding = contactListActivity.binding;
        if (activityContactListBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityContactListBinding = null;
        }
        TextView tvSortBadgeIcon = activityContactListBinding.tvSortBadgeIcon;
        Intrinsics.checkNotNullExpressionValue(tvSortBadgeIcon, "tvSortBadgeIcon");
        ViewExtensionsKt.show(tvSortBadgeIcon);
        contactListActivity.showSortLayout();
    }

    /**
     * Null or empty input only switches to the empty view. It returns before clearContactList, so
     * contactInfoList keeps its earlier rows behind the hidden list. Otherwise the rows are
     * replaced, and for 7 contacts the count reads "7 " followed by the results string.
     */
    public final void updateContactList(List list) {
        Collection collection = (Collection) list;
        if (collection == null || collection.isEmpty()) {
            updateEmptyState(true);
            return;
        }
        clearContactList();
        StringBuilder append = new StringBuilder().append(list != null ? Integer.valueOf(list.size()) : null).append(' ');
        String text = append.append(getString(R.string.results)).toString();
        ActivityContactListBinding activityContactListBinding = this.binding;
        if (activityContactListBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityContactListBinding = null;
        }
        activityContactListBinding.tvResultCount.setText(text);
        // Copies the elements, so later changes to the caller's list do not reach the adapter.
        this.contactInfoList.addAll(collection);
        getContactListInfoAdapter().notifyDataSetChanged();
        updateEmptyState(false);
    }

    /**
     * Apply uses selectedFilters as it stands. It does not call saveFilterSelections for the open
     * category first.
     */
    public static final void onFilterApplyClicked(ContactListActivity contactListActivity, View view) {
        ActivityContactListBinding activityContactListBinding = contactListActivity.binding;
        if (activityContactListBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityContactListBinding = null;
        }
        RelativeLayout rootFilterLayout = activityContactListBinding.rootFilterLayout;
        Intrinsics.checkNotNullExpressionValue(rootFilterLayout, "rootFilterLayout");
        ViewExtensionsKt.hide(rootFilterLayout);
        contactListActivity.refreshContactList();
    }

    /**
     * Unlike showSortLayout, this neither closes the sort panel nor resizes its own panel;
     * setupFilterViews sized it once at start-up.
     */
    public final void showFilterLayout() {
        ActivityContactListBinding activityContactListBinding = this.binding;
        if (activityContactListBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityContactListBinding = null;
        }
        RelativeLayout rootFilterLayout = activityContactListBinding.rootFilterLayout;
        Intrinsics.checkNotNullExpressionValue(rootFilterLayout, "rootFilterLayout");
        ViewExtensionsKt.show(rootFilterLayout);
    }

    /**
     * Closing keeps every entry in selectedFilters and leaves the displayed list as it was.
     */
    public static final void onFilterCloseClicked(ContactListActivity contactListActivity, View view) {
        ActivityContactListBinding activityContactListBinding = contactListActivity.binding;
        if (activityContactListBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityContactListBinding = null;
        }
        RelativeLayout rootFilterLayout = activityContactListBinding.rootFilterLayout;
        Intrinsics.checkNotNullExpressionValue(rootFilterLayout, "rootFilterLayout");
        ViewExtensionsKt.hide(rootFilterLayout);
    }

    /**
     * Clears every selection, including the date entry, then refreshes; with the map empty, the
     * list returns to allContacts order without sorting. The option objects in filterDetailList
     * keep their checked marks, and saveFilterSelections writes those marks back into
     * selectedFilters on the next category switch.
     */
    public static final void onFilterResetClicked(ContactListActivity contactListActivity, View view) {
        contactListActivity.selectedFilters.clear();
        contactListActivity.refreshContactList();
        ActivityContactListBinding activityContactListBinding = contactListActivity.binding;
        if (activityContactListBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityContactListBinding = null;
        }
        RelativeLayout rootFilterLayout = activityContactListBinding.rootFilterLayout;
        Intrinsics.checkNotNullExpressionValue(rootFilterLayout, "rootFilterLayout");
        ViewExtensionsKt.hide(rootFilterLayout);
    }

    public final void showSortLayout() {
        // If the sort panel is already showing, this hides it and the steps below show it again.
        // Otherwise an open filter panel is hidden first.
        closeOpenPanel();
        ActivityContactListBinding activityContactListBinding = this.binding;
        SortByContactListAdapter sortByContactListAdapter = null;
        if (activityContactListBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityContactListBinding = null;
        }
        RelativeLayout rootSortLayout = activityContactListBinding.rootSortLayout;
        Intrinsics.checkNotNullExpressionValue(rootSortLayout, "rootSortLayout");
        ViewExtensionsKt.show(rootSortLayout);
        layoutSortPanel();
        ActivityContactListBinding activityContactListBinding2 = this.binding;
        if (activityContactListBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityContactListBinding2 = null;
        }
        // A new vertical LinearLayoutManager (orientation 1) is set each time the panel opens. The
        // same sortByAdapter is reattached, so the selection marks kept in sortByItems carry over
        // between openings.
        activityContactListBinding2.layoutSortBy.rvSortBy.setLayoutManager(new LinearLayoutManager(this, 1, false));
        ActivityContactListBinding activityContactListBinding3 = this.binding;
        if (activityContactListBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityContactListBinding3 = null;
        }
        RecyclerView recyclerView2 = activityContactListBinding3.layoutSortBy.rvSortBy;
        SortByContactListAdapter adapter = this.sortByAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapterSortBy");
        } else {
            sortByContactListAdapter = adapter;
        }
        recyclerView2.setAdapter(sortByContactListAdapter);
    }

    /**
     * Uses the first selected option; at least one must be selected, or get(0) throws. The labels
     * must match initSortOptions exactly, and an unknown label returns the input list unchanged.
     * sortedWith returns a new, stably sorted list, so contacts with equal keys keep their
     * filtered order.
     */
    public final List sortContacts(List list) {
        Iterable iterable = this.sortByItems;
        ArrayList selectedItems = new ArrayList();
        for (Object item : iterable) {
            if (((ItemSelectionModel) item).isSelected()) {
                selectedItems.add(item);
            }
        }
        switch (((ItemSelectionModel) selectedItems.get(0)).getSelectedValue()) {
            case "Credit limit (High to Low)":
                list = CollectionsKt.sortedWith((Iterable) list, new ContactListActivity$CreditLimitDescending());
                break;
            case "Newly added":
                list = CollectionsKt.sortedWith((Iterable) list, new ContactListActivity$CreatedDateDescending());
                break;
            // Orders by created date ascending, the reverse of "Newly added". No separate activity
            // field is compared.
            case "Latest activity":
                list = CollectionsKt.sortedWith((Iterable) list, new ContactListActivity$CreatedDateAscending());
                break;
            case "Credit limit (Low to High)":
                list = CollectionsKt.sortedWith((Iterable) list, new ContactListActivity$CreditLimitAscending());
                break;
            default:
                break;
        }
        return list;
    }

    /**
     * "Newly added" starts selected, so sortContacts finds a selection before the user picks one.
     * The adapter gets the same sortByItems list and this activity as its dropdown listener.
     */
    public final void initSortOptions() {
        this.sortByItems.add(new ItemSelectionModel("Credit limit (High to Low)", false));
        this.sortByItems.add(new ItemSelectionModel("Credit limit (Low to High)", false));
        this.sortByItems.add(new ItemSelectionModel("Newly added", true));
        this.sortByItems.add(new ItemSelectionModel("Latest activity", false));
        this.sortByAdapter = new SortByContactListAdapter(this, this.sortByItems, this);
    }

    /**
     * Fills the filter_total_count format with a space and the number of "1" entries. For example,
     * {Pending: "1", Converted: "0"} gives a count of 1. The entries are copied into a new map
     * only so they can be counted.
     */
    public final void updateFilterCount() {
        ActivityContactListBinding activityContactListBinding = this.binding;
        if (activityContactListBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityContactListBinding = null;
        }
        TextView textView = activityContactListBinding.layoutFilter.tvFilterCount;
        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        String string = getString(R.string.filter_total_count);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        Map map = this.selectedFilters;
        Map activeFilters = new LinkedHashMap();
        Iterator it = map.entrySet().iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Map.Entry entry = (Map.Entry) it.next();
            if (Intrinsics.areEqual((String) entry.getValue(), "1")) {
                activeFilters.put(entry.getKey(), entry.getValue());
            }
        }
        String string2 = String.format(string, Arrays.copyOf(new Object[]{" ", String.valueOf(activeFilters.size())}, 2));
        Intrinsics.checkNotNullExpressionValue(string2, "format(...)");
        textView.setText(string2);
    }

    /**
     * Marks only the given position as selected; a position outside 0 to size-1 leaves none
     * marked. The whole category list is then redrawn.
     */
    public final void updateCategorySelection(int position) {
        int size = this.filterCategories.size();
        for (int i = 0; i < size; i++) {
            ((ItemSelectionModel) this.filterCategories.get(i)).setSelected(position == i);
        }
        RecyclerView.Adapter adapter = this.filterItemAdapterDevice;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("filterItemAdapterDevice");
            adapter = null;
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * A present key given "1" is rewritten, and a present key given "0" is removed. An absent key
     * is stored with whatever value arrives, so an absent key given "0" is kept as "0" and still
     * makes selectedFilters non-empty. The count text is refreshed after every call.
     */
    public final void updateFilterSelection(String filterCategoryType, String selectedValue) {
        if (this.selectedFilters.containsKey(filterCategoryType) && Intrinsics.areEqual(selectedValue, "1")) {
            this.selectedFilters.put(filterCategoryType, selectedValue);
        } else if (this.selectedFilters.containsKey(filterCategoryType) && Intrinsics.areEqual(selectedValue, "0")) {
            this.selectedFilters.remove(filterCategoryType);
        } else {
            this.selectedFilters.put(filterCategoryType, selectedValue);
        }
        updateFilterCount();
    }

    /**
     * Resets the adapter's search query and updates the filter badge. It then shows either
     * allContacts unchanged or the filtered, sorted subset. The branch tests size(), which also
     * counts "0" entries. A map holding only "0" values therefore shows the badge with 0 and takes
     * the filtered path, where filterContacts applies no constraint and returns every contact,
     * sorted.
     */
    public final void refreshContactList() {
        ActivityContactListBinding activityContactListBinding;
        getContactListInfoAdapter().setSearchQuery("");
        if (this.selectedFilters.size() == 0) {
            activityContactListBinding = this.binding;
            if (activityContactListBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                activityContactListBinding = null;
            }
            TextView textView = activityContactListBinding.badgeCount;
            Map map = this.selectedFilters;
            Map activeFilters = new LinkedHashMap();
            Iterator it = map.entrySet().iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Map.Entry entry = (Map.Entry) it.next();
                if (Intrinsics.areEqual((String) entry.getValue(), "1")) {
                    activeFilters.put(entry.getKey(), entry.getValue());
                }
            }
            // The map is empty in this branch, so this always writes "0" before the badge is
            // hidden.
            textView.setText(String.valueOf(activeFilters.size()));
            activityContactListBinding = this.binding;
            if (activityContactListBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                activityContactListBinding = null;
            }
            AppCompatTextView badgeCount = activityContactListBinding.badgeCount;
            Intrinsics.checkNotNullExpressionValue(badgeCount, "badgeCount");
            ViewExtensionsKt.hide(badgeCount);
            activityContactListBinding = this.binding;
            if (activityContactListBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                activityContactListBinding = null;
            }
            RelativeLayout rlBadgeCount = activityContactListBinding.rlBadgeCount;
            Intrinsics.checkNotNullExpressionValue(rlBadgeCount, "rlBadgeCount");
            ViewExtensionsKt.hide(rlBadgeCount);
        } else {
            activityContactListBinding = this.binding;
            if (activityContactListBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                activityContactListBinding = null;
            }
            AppCompatTextView badgeCount2 = activityContactListBinding.badgeCount;
            Intrinsics.checkNotNullExpressionValue(badgeCount2, "badgeCount");
            // With entries present, the badge and its container are shown, and the badge reads the
            // number of "1" entries: {Pending: "1", Converted: "0"} shows 1.
            ViewExtensionsKt.show(badgeCount2);
            activityContactListBinding = this.binding;
            if (activityContactListBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                activityContactListBinding = null;
            }
            RelativeLayout rlBadgeCount2 = activityContactListBinding.rlBadgeCount;
            Intrinsics.checkNotNullExpressionValue(rlBadgeCount2, "rlBadgeCount");
            ViewExtensionsKt.show(rlBadgeCount2);
            activityContactListBinding = this.binding;
            if (activityContactListBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                activityContactListBinding = null;
            }
            TextView textView2 = activityContactListBinding.badgeCount;
            Map map = this.selectedFilters;
            Map activeFilters = new LinkedHashMap();
            Iterator it = map.entrySet().iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Map.Entry entry = (Map.Entry) it.next();
                if (Intrinsics.areEqual((String) entry.getValue(), "1")) {
                    activeFilters.put(entry.getKey(), entry.getValue());
                }
            }
            textView2.setText(String.valueOf(activeFilters.size()));
        }
        // With nothing selected, the sort option is not applied and the list keeps allContacts
        // order.
        if (this.selectedFilters.isEmpty()) {
            updateContactList((List) this.allContacts);
        } else {
            updateContactList(sortContacts(filterContacts()));
        }
    }

    /**
     * Clears in place and does not notify the adapter; the callers notify after refilling or
     * recounting.
     */
    public final void clearContactList() {
        this.contactInfoList.clear();
    }

    /**
     * The clear of selectedFilters must come before getStatusFilters, which may put the intent's
     * status into it; in the reverse order that preselection would be lost. The option list starts
     * on the status options, which matches category 0 being selected in initFilterCategories.
     */
    public final void initFilterDetailsAdapter() {
        this.filterDetailList.clear();
        this.selectedFilters.clear();
        this.filterDetailList.addAll((Collection) getStatusFilters());
        this.filterDetailsAdapter = new FilterDetailsAdapter(this, this.filterDetailList, this, this);
    }

    /**
     * "Status of contact" starts selected, to match the status options that
     * initFilterDetailsAdapter loads first. The category adapter also receives the selectedFilters
     * map itself.
     */
    public final void initFilterCategories() {
        this.filterCategories.add(new ItemSelectionModel("Status of contact", true));
        this.filterCategories.add(new ItemSelectionModel("Type of contact", false));
        this.filterCategories.add(new ItemSelectionModel("Date of previous purchase", false));
        this.filterCategories.add(new ItemSelectionModel("Price of previous purchases", false));
        this.filterCategories.add(new ItemSelectionModel("Credit limit", false));
        this.filterItemAdapterDevice = new FilterItemAdapter(this, this.filterCategories, this, this.selectedFilters);
    }

    /**
     * Keeps a contact only if it passes every category that has at least one active option. A
     * category with no "1" entry is absent from the grouped map and passes every contact. Within a
     * category the options are alternatives, and matching any one is enough. With no active
     * entries at all, the result holds every contact in allContacts order.
     */
    public final List filterContacts() {
        Map map = this.selectedFilters;
        Map activeFilters = new LinkedHashMap();
        Iterator it = map.entrySet().iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Map.Entry entry = (Map.Entry) it.next();
            if (Intrinsics.areEqual(entry.getValue(), "1")) {
                activeFilters.put(entry.getKey(), entry.getValue());
            }
        }
        Map groupedFilters = groupFilterKeys(activeFilters.keySet());
        String priceKey = "Price of previous purchases";
        String dateKey = "Date of previous purchase";
        String typeKey = "Type of contact";
        String statusKey = "Status of contact";
        ArrayList filteredContacts = new ArrayList();
        for (Object element : this.allContacts) {
            AllContactInfoModel contact = (AllContactInfoModel) element;
            boolean matches = true;
            // Status options are matched by exact equality with the contact's action status, so
            // "Pending" matches only "Pending".
            List filterValues = (List) groupedFilters.get(statusKey);
            boolean statusMatch = true;
            if (filterValues != null) {
                statusMatch = CollectionsKt.contains((Iterable) filterValues, contact.getContactActionStatus());
            }
            filterValues = (List) groupedFilters.get(typeKey);
            if (filterValues != null) {
                // A contact passes when "with" is active and it has a limit, or when "without" is
                // active and its limit is null. With both active, every contact passes. An
                // empty-string limit counts as having a limit.
                if ((!filterValues.contains("Customers with credit limit") || contact.getContactNbfcProvidedLimit() == null) && ((!filterValues.contains("Customers without credit limit") || contact.getContactNbfcProvidedLimit() != null) && !filterValues.isEmpty())) {
                    matches = false;
                }
            } else {
                matches = true;
            }
            boolean typeMatch = matches;
            matches = true;
            filterValues = (List) groupedFilters.get(dateKey);
            if (filterValues != null) {
                // Bounds are the strings of the Pair longs. They are compared with the
                // created date as text, so the ordering is lexicographic, not numeric: for
                // example, "9" sorts after "10".
                String from = (String) CollectionsKt.getOrNull(filterValues, 0);
                String to = (String) CollectionsKt.getOrNull(filterValues, 1);
                // Both bounds are inclusive. If either value is missing from the range, every
                // contact is rejected.
                if (from != null && to != null) {
                    if (contact.getContactCreatedDate().compareTo(from) >= 0 && contact.getContactCreatedDate().compareTo(to) <= 0) {
                        matches = true;
                    } else {
                        matches = false;
                    }
                } else {
                    matches = false;
                }
            }
            boolean dateMatch = matches;
            matches = true;
            filterValues = (List) groupedFilters.get(priceKey);
            if (filterValues != null) {
                String priceText;
                CharSequence modelPrice = contact.getModelPrice();
                // Only the part before the first "." is parsed, so "45999.50" gives 45999. A null,
                // empty or non-integer price becomes 0, which lies in no range, so such a contact
                // fails whenever any price option is active.
                if (modelPrice != null && modelPrice.length() != 0) {
                    priceText = (String) StringsKt.split(contact.getModelPrice(), new String[]{"."}, false, 0).get(0);
                } else {
                    priceText = contact.getModelPrice();
                }
                Integer m = priceText != null ? StringsKt.toIntOrNull(priceText) : null;
                int modelPriceInt = m != null ? m.intValue() : 0;
                // Each clause is false only when its option is active and the price lies in its
                // range, so the chain is false, and the contact passes, once any active range
                // contains it. The ranges are inclusive: 100000–150000, 80000–100000, 50000–80000,
                // 30000–50000 and 15000–30000, with "< ₹15000" as 1000–14999. Shared ends such as
                // 100000 fall in two ranges. Example: 90000 passes when "₹100000 - ₹80000" is
                // active.
                matches = ((!filterValues.contains("₹150000 - ₹100000") || 100000 > modelPriceInt || modelPriceInt >= 150001) && (!filterValues.contains("₹100000 - ₹80000") || 80000 > modelPriceInt || modelPriceInt >= 100001) && (!filterValues.contains("₹80000 - ₹50000") || 50000 > modelPriceInt || modelPriceInt >= 80001) && (!filterValues.contains("₹50000 - ₹30000") || 30000 > modelPriceInt || modelPriceInt >= 50001) && (!filterValues.contains("₹30000 - ₹15000") || 15000 > modelPriceInt || modelPriceInt >= 30001) && ((!filterValues.contains("< ₹15000") || 1000 > modelPriceInt || modelPriceInt >= 15000) && !filterValues.isEmpty())) ? false : true;
            }
            boolean priceMatch = matches;
            matches = true;
            filterValues = (List) groupedFilters.get("Credit limit");
            if (filterValues != null) {
                String creditLimitText;
                if (contact.getContactNbfcProvidedLimit() != null) {
                    // The limit is cut at its first "." in the same way. A null limit becomes 0
                    // and fails every credit limit option.
                    creditLimitText = (String) StringsKt.split(contact.getContactNbfcProvidedLimit(), new String[]{"."}, false, 0).get(0);
                } else {
                    creditLimitText = contact.getContactNbfcProvidedLimit();
                }
                Integer n = creditLimitText != null ? StringsKt.toIntOrNull(creditLimitText) : null;
                int contactNbfcProvidedLimit = n != null ? n.intValue() : 0;
                // The rule and ranges are the same as for price, using the "CL-" labels. A limit
                // of 15000 passes "CL-₹30000 - ₹15000" but not "CL-< ₹15000", whose top is 14999.
                matches = ((!filterValues.contains("CL-₹150000 - ₹100000") || 100000 > contactNbfcProvidedLimit || contactNbfcProvidedLimit >= 150001) && (!filterValues.contains("CL-₹100000 - ₹80000") || 80000 > contactNbfcProvidedLimit || contactNbfcProvidedLimit >= 100001) && (!filterValues.contains("CL-₹80000 - ₹50000") || 50000 > contactNbfcProvidedLimit || contactNbfcProvidedLimit >= 80001) && (!filterValues.contains("CL-₹50000 - ₹30000") || 30000 > contactNbfcProvidedLimit || contactNbfcProvidedLimit >= 50001) && (!filterValues.contains("CL-₹30000 - ₹15000") || 15000 > contactNbfcProvidedLimit || contactNbfcProvidedLimit >= 30001) && ((!filterValues.contains("CL-< ₹15000") || 1000 > contactNbfcProvidedLimit || contactNbfcProvidedLimit >= 15000) && !filterValues.isEmpty())) ? false : true;
            }
            // At this point matches holds the credit limit result.
            if (statusMatch && typeMatch && dateMatch && priceMatch && matches) {
                filteredContacts.add(element);
            }
        }
        return filteredContacts;
    }

    /**
     * Builds the six credit limit options unchecked, then checks those whose label is "1" in
     * selectedFilters, so reopening the category shows earlier choices. The labels must equal the
     * ones that groupFilterKeys and filterContacts test for.
     */
    public final List getCreditLimitFilters() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(new FilterDataModel(4, null, null, null, null, "CL-₹150000 - ₹100000", 0));
        arrayList.add(new FilterDataModel(4, null, null, null, null, "CL-₹100000 - ₹80000", 0));
        arrayList.add(new FilterDataModel(4, null, null, null, null, "CL-₹80000 - ₹50000", 0));
        arrayList.add(new FilterDataModel(4, null, null, null, null, "CL-₹50000 - ₹30000", 0));
        arrayList.add(new FilterDataModel(4, null, null, null, null, "CL-₹30000 - ₹15000", 0));
        arrayList.add(new FilterDataModel(4, null, null, null, null, "CL-< ₹15000", 0));
        Collection collection = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        for (FilterDataModel filterDataModel : (ArrayList<FilterDataModel>) arrayList) {
            if (this.selectedFilters.containsKey(filterDataModel.getCreditLimit()) && Intrinsics.areEqual(this.selectedFilters.get(filterDataModel.getCreditLimit()), "1")) {
                filterDataModel.setSelected(1);
            }
            collection.add(Unit.INSTANCE);
        }
        return arrayList;
    }

    /**
     * Builds one option of view type 2, labelled with the category name itself. That label is the
     * selectedFilters key that onDateSelectedOnly also writes.
     */
    public final List getDateFilters() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(new FilterDataModel(2, null, null, "Date of previous purchase", null, null, 0));
        Collection collection = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        for (FilterDataModel filterDataModel : (ArrayList<FilterDataModel>) arrayList) {
            if (this.selectedFilters.containsKey(filterDataModel.getDateOfPreviousPurchase()) && Intrinsics.areEqual(this.selectedFilters.get(filterDataModel.getDateOfPreviousPurchase()), "1")) {
                filterDataModel.setSelected(1);
            }
            collection.add(Unit.INSTANCE);
        }
        return arrayList;
    }

    /**
     * Sorts active option labels into the five category lists that filterContacts reads. Status
     * and type labels are matched by substring, and price and credit limit labels by exact text; a
     * label that fits none is dropped. A category whose list would be empty gets no map entry.
     */
    public final Map groupFilterKeys(Set rawFiltersKeys) {
        List groupedStatusOfContactList = new ArrayList();
        List groupedTypeOfContactList = new ArrayList();
        List groupedDateOfPreviousPurchase = new ArrayList();
        List groupedPriceOfPreviousPurchase = new ArrayList();
        List groupedCreditLimit = new ArrayList();
        Map groupedKeys = new LinkedHashMap();
        for (String item : (Set<String>) rawFiltersKeys) {
            // The substring tests are case-sensitive, so "Not interested" fails the "Interested"
            // test but passes its own. Either way it lands in the status list.
            if (StringsKt.contains(item, "Pending", false) || StringsKt.contains(item, "Interested", false) || StringsKt.contains(item, "Not interested", false) || StringsKt.contains(item, "Converted", false)) {
                groupedStatusOfContactList.add(item);
                groupedKeys.put("Status of contact", groupedStatusOfContactList);
            } else if (StringsKt.contains(item, "Customers with credit limit", false) || StringsKt.contains(item, "Customers without credit limit", false)) {
                groupedTypeOfContactList.add(item);
                groupedKeys.put("Type of contact", groupedTypeOfContactList);
            } else if (StringsKt.contains(item, "Date of previous purchase", false)) {
                // The date entry carries no range of its own. The range comes from
                // filterDateOfPreviousPurchase, turned into two strings: a pair (100, 250) gives
                // ["100", "250"].
                Pair dateRange = this.filterDateOfPreviousPurchase;
                if (dateRange == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("filterDateOfPreviousPurchase");
                    dateRange = null;
                }
                groupedDateOfPreviousPurchase.add(String.valueOf(((Number) dateRange.getFirst()).longValue()));
                Pair dateRange2 = this.filterDateOfPreviousPurchase;
                if (dateRange2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("filterDateOfPreviousPurchase");
                    dateRange2 = null;
                }
                groupedDateOfPreviousPurchase.add(String.valueOf(((Number) dateRange2.getSecond()).longValue()));
                groupedKeys.put("Date of previous purchase", groupedDateOfPreviousPurchase);
            } else if (Intrinsics.areEqual(item, "₹150000 - ₹100000") || Intrinsics.areEqual(item, "₹100000 - ₹80000") || Intrinsics.areEqual(item, "₹80000 - ₹50000") || Intrinsics.areEqual(item, "₹50000 - ₹30000") || Intrinsics.areEqual(item, "₹30000 - ₹15000") || Intrinsics.areEqual(item, "< ₹15000")) {
                groupedPriceOfPreviousPurchase.add(item);
                groupedKeys.put("Price of previous purchases", groupedPriceOfPreviousPurchase);
            } else if (Intrinsics.areEqual(item, "CL-₹150000 - ₹100000") || Intrinsics.areEqual(item, "CL-₹100000 - ₹80000") || Intrinsics.areEqual(item, "CL-₹80000 - ₹50000") || Intrinsics.areEqual(item, "CL-₹50000 - ₹30000") || Intrinsics.areEqual(item, "CL-₹30000 - ₹15000") || Intrinsics.areEqual(item, "CL-< ₹15000")) {
                groupedCreditLimit.add(item);
                groupedKeys.put("Credit limit", groupedCreditLimit);
            }
        }
        return groupedKeys;
    }

    /**
     * saveFilterSelections must run first, while filterDetailList still holds the category being
     * left; otherwise those checked states would be lost when the list is cleared. Each getter
     * then rebuilds the new category's options, with marks taken from selectedFilters. A position
     * outside 0 to 4 leaves the option list empty.
     */
    @Override
    public void filterCategorySelection(int position) {
        saveFilterSelections();
        updateCategorySelection(position);
        this.filterDetailList.clear();
        switch (position) {
            case 0:
                this.filterDetailList.addAll((Collection) getStatusFilters());
                break;
            case 1:
                this.filterDetailList.addAll((Collection) getTypeFilters());
                break;
            case 2:
                this.filterDetailList.addAll((Collection) getDateFilters());
                break;
            case 3:
                this.filterDetailList.addAll((Collection) getPriceFilters());
                break;
            case 4:
                this.filterDetailList.addAll((Collection) getCreditLimitFilters());
                break;
        }
        RecyclerView.Adapter adapter = this.filterDetailsAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("filterDetailsAdapter");
            adapter = null;
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Both strings must be non-null. updateFilterSelection does the work.
     */
    @Override
    public void filterItemSelection(String filterCategoryType, String selectedValue) {
        Intrinsics.checkNotNullParameter(filterCategoryType, "filterCategoryType");
        Intrinsics.checkNotNullParameter(selectedValue, "selectedValue");
        updateFilterSelection(filterCategoryType, selectedValue);
    }

    /**
     * Follows the same pattern as the credit limit options, with view type 3 and the labels
     * without the "CL-" prefix.
     */
    public final List getPriceFilters() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(new FilterDataModel(3, null, null, null, "₹150000 - ₹100000", null, 0));
        arrayList.add(new FilterDataModel(3, null, null, null, "₹100000 - ₹80000", null, 0));
        arrayList.add(new FilterDataModel(3, null, null, null, "₹80000 - ₹50000", null, 0));
        arrayList.add(new FilterDataModel(3, null, null, null, "₹50000 - ₹30000", null, 0));
        arrayList.add(new FilterDataModel(3, null, null, null, "₹30000 - ₹15000", null, 0));
        arrayList.add(new FilterDataModel(3, null, null, null, "< ₹15000", null, 0));
        Collection collection = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        for (FilterDataModel filterDataModel : (ArrayList<FilterDataModel>) arrayList) {
            if (this.selectedFilters.containsKey(filterDataModel.getPriceOfPreviousPurchase()) && Intrinsics.areEqual(this.selectedFilters.get(filterDataModel.getPriceOfPreviousPurchase()), "1")) {
                filterDataModel.setSelected(1);
            }
            collection.add(Unit.INSTANCE);
        }
        return arrayList;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The first call builds the adapter through the lazy delegate; every later call returns that
     * same instance.
     */
    public final ContactListInfoAdapter getContactListInfoAdapter() {
        return (ContactListInfoAdapter) this.contactInfoAdapter.getValue();
    }

    /**
     * Uses the application-scoped AndroidViewModelFactory. A ViewModelProvider scoped to this
     * activity returns the same instance for the activity's lifetime, including across
     * configuration changes.
     */
    public final ContactListViewModel getContactListViewModelObj() {
        ViewModelProvider.AndroidViewModelFactory.Companion companion = ViewModelProvider.AndroidViewModelFactory.Companion;
        Application application = getApplication();
        Intrinsics.checkNotNullExpressionValue(application, "getApplication(...)");
        ViewModelProvider.AndroidViewModelFactory factory = companion.getInstance(application);
        return (ContactListViewModel) new ViewModelProvider(this, factory).get(ContactListViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_contact_list;
    }

    /**
     * Reads the "contact_list_status_type" value from the map AppUtil builds from the intent. A
     * missing value becomes "", which matches no status in getStatusFilters.
     */
    public final void getValueFromIntent() {
        AppUtil appUtil = AppUtil.INSTANCE;
        Intent intent = getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
        HashMap<String, String> intentData = appUtil.getHashMapFromIntent(intent);
        String statusType = intentData.get("contact_list_status_type");
        this.filterTypeFromIntent = statusType == null ? "" : statusType;
        Collection matching = new ArrayList();
        for (Object element : this.allContacts) {
            AllContactInfoModel allContactInfoModel = (AllContactInfoModel) element;
            if (Intrinsics.areEqual(allContactInfoModel.getContactActionStatus(), intentData.get("contact_list_status_type"))) {
                matching.add(element);
            }
        }
        // Empties allContacts and tells the adapter to redraw. When this is called from initView
        // the list is still empty; the observer's SUCCESS branch fills it later.
        this.allContacts.clear();
        getContactListInfoAdapter().notifyDataSetChanged();
    }

    /**
     * Builds the four status options, preselects the one named by filterTypeFromIntent and records
     * it as "1". Throws if getValueFromIntent has not run yet, since filterTypeFromIntent would
     * then be null. Clearing it to "" afterwards means only the first build is forced; later
     * builds take their marks from selectedFilters alone.
     */
    public final List getStatusFilters() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(new FilterDataModel(0, "Pending", null, null, null, null, 0));
        arrayList.add(new FilterDataModel(0, "Interested", null, null, null, null, 0));
        arrayList.add(new FilterDataModel(0, "Not interested", null, null, null, null, 0));
        arrayList.add(new FilterDataModel(0, "Converted", null, null, null, null, 0));
        String str = this.filterTypeFromIntent;
        int i = 1;
        if (str == null) {
            Intrinsics.throwUninitializedPropertyAccessException("filterTypeFromIntent");
            str = null;
        }
        switch (str) {
            case "Pending":
                ((FilterDataModel) arrayList.get(0)).setSelected(i);
                this.selectedFilters.put("Pending", "1");
                break;
            case "Interested":
                ((FilterDataModel) arrayList.get(1)).setSelected(i);
                this.selectedFilters.put("Interested", "1");
                break;
            case "Not interested":
                ((FilterDataModel) arrayList.get(2)).setSelected(i);
                this.selectedFilters.put("Not interested", "1");
                break;
            case "Converted":
                ((FilterDataModel) arrayList.get(3)).setSelected(i);
                this.selectedFilters.put("Converted", "1");
                break;
            default:
                break;
        }
        this.filterTypeFromIntent = "";
        Collection collection = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        for (FilterDataModel filterDataModel : (ArrayList<FilterDataModel>) arrayList) {
            // Marks any status saved as "1", which includes the intent's option already set above.
            if (this.selectedFilters.containsKey(filterDataModel.getStatusOfContactList()) && Intrinsics.areEqual(this.selectedFilters.get(filterDataModel.getStatusOfContactList()), "1")) {
                filterDataModel.setSelected(1);
            }
            collection.add(Unit.INSTANCE);
        }
        return arrayList;
    }

    /**
     * Builds the two type options of view type 1, marked from selectedFilters like the other
     * getters.
     */
    public final List getTypeFilters() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(new FilterDataModel(1, null, "Customers with credit limit", null, null, null, 0));
        arrayList.add(new FilterDataModel(1, null, "Customers without credit limit", null, null, null, 0));
        Collection collection = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        for (FilterDataModel filterDataModel : (ArrayList<FilterDataModel>) arrayList) {
            if (this.selectedFilters.containsKey(filterDataModel.getTypeOfContactList()) && Intrinsics.areEqual(this.selectedFilters.get(filterDataModel.getTypeOfContactList()), "1")) {
                filterDataModel.setSelected(1);
            }
            collection.add(Unit.INSTANCE);
        }
        return arrayList;
    }

    /**
     * With true, hides the list and its header, shows the no-contacts text and sets the count to
     * the zero_results string. With false, it does the reverse but leaves the count text to the
     * caller, which has just set it.
     */
    public final void updateEmptyState(boolean isEmpty) {
        ActivityContactListBinding activityContactListBinding;
        ActivityContactListBinding activityContactListBinding2;
        ActivityContactListBinding activityContactListBinding3;
        ActivityContactListBinding activityContactListBinding4;
        if (isEmpty) {
            getContactListInfoAdapter().notifyDataSetChanged();
            activityContactListBinding = this.binding;
            if (activityContactListBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                activityContactListBinding = null;
            }
            RecyclerView rvContactInfo = activityContactListBinding.rvContactInfo;
            Intrinsics.checkNotNullExpressionValue(rvContactInfo, "rvContactInfo");
            ViewExtensionsKt.hide(rvContactInfo);
            activityContactListBinding2 = this.binding;
            if (activityContactListBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                activityContactListBinding2 = null;
            }
            LinearLayout llContactListHeader = activityContactListBinding2.llContactListHeader;
            Intrinsics.checkNotNullExpressionValue(llContactListHeader, "llContactListHeader");
            ViewExtensionsKt.hide(llContactListHeader);
            activityContactListBinding3 = this.binding;
            if (activityContactListBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                activityContactListBinding3 = null;
            }
            AppCompatTextView tvNoContactFound = activityContactListBinding3.tvNoContactFound;
            Intrinsics.checkNotNullExpressionValue(tvNoContactFound, "tvNoContactFound");
            ViewExtensionsKt.show(tvNoContactFound);
            activityContactListBinding4 = this.binding;
            if (activityContactListBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                activityContactListBinding4 = null;
            }
            activityContactListBinding4.tvResultCount.setText(getString(R.string.zero_results));
        } else {
            activityContactListBinding = this.binding;
            if (activityContactListBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                activityContactListBinding = null;
            }
            RecyclerView rvContactInfo2 = activityContactListBinding.rvContactInfo;
            Intrinsics.checkNotNullExpressionValue(rvContactInfo2, "rvContactInfo");
            ViewExtensionsKt.show(rvContactInfo2);
            activityContactListBinding2 = this.binding;
            if (activityContactListBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                activityContactListBinding2 = null;
            }
            LinearLayout llContactListHeader2 = activityContactListBinding2.llContactListHeader;
            Intrinsics.checkNotNullExpressionValue(llContactListHeader2, "llContactListHeader");
            ViewExtensionsKt.show(llContactListHeader2);
            activityContactListBinding3 = this.binding;
            if (activityContactListBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                activityContactListBinding3 = null;
            }
            AppCompatTextView tvNoContactFound2 = activityContactListBinding3.tvNoContactFound;
            Intrinsics.checkNotNullExpressionValue(tvNoContactFound2, "tvNoContactFound");
            ViewExtensionsKt.hide(tvNoContactFound2);
        }
    }

    /**
     * Writes each displayed option's isSelected value, as a string, under its label, picking the
     * label field by view type 0 to 4; other view types are skipped. It writes straight into
     * selectedFilters, so unchecked options are stored as "0" rather than removed, and the count
     * text is not updated. checkNotNull throws if an option lacks the label for its own type.
     */
    public final void saveFilterSelections() {
        int size = this.filterDetailList.size();
        for (int i = 0; i < size; i++) {
            int viewType = ((FilterDataModel) this.filterDetailList.get(i)).getViewType();
            if (viewType == 0) {
                this.statusFilterApplied = 1;
                String statusOfContactList = ((FilterDataModel) this.filterDetailList.get(i)).getStatusOfContactList();
                Intrinsics.checkNotNull(statusOfContactList);
                this.selectedFilters.put(statusOfContactList, String.valueOf(((FilterDataModel) this.filterDetailList.get(i)).isSelected()));
            } else if (viewType == 1) {
                String typeOfContactList = ((FilterDataModel) this.filterDetailList.get(i)).getTypeOfContactList();
                Intrinsics.checkNotNull(typeOfContactList);
                this.selectedFilters.put(typeOfContactList, String.valueOf(((FilterDataModel) this.filterDetailList.get(i)).isSelected()));
            } else if (viewType == 2) {
                String dateOfPreviousPurchase = ((FilterDataModel) this.filterDetailList.get(i)).getDateOfPreviousPurchase();
                Intrinsics.checkNotNull(dateOfPreviousPurchase);
                this.selectedFilters.put(dateOfPreviousPurchase, String.valueOf(((FilterDataModel) this.filterDetailList.get(i)).isSelected()));
            } else if (viewType == 3) {
                String priceOfPreviousPurchase = ((FilterDataModel) this.filterDetailList.get(i)).getPriceOfPreviousPurchase();
                Intrinsics.checkNotNull(priceOfPreviousPurchase);
                this.selectedFilters.put(priceOfPreviousPurchase, String.valueOf(((FilterDataModel) this.filterDetailList.get(i)).isSelected()));
            } else if (viewType == 4) {
                String creditLimit = ((FilterDataModel) this.filterDetailList.get(i)).getCreditLimit();
                Intrinsics.checkNotNull(creditLimit);
                this.selectedFilters.put(creditLimit, String.valueOf(((FilterDataModel) this.filterDetailList.get(i)).isSelected()));
            }
        }
    }

    /**
     * The binding must be assigned before initView, whose setupFilterViews reads it. initView must
     * run before setUpObservers, which needs contactListViewModel. The list adapter is attached
     * last; it already exists, because getValueFromIntent touched it during initView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityContactListBinding inflated = ActivityContactListBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
        this.binding = inflated;
        if (inflated == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflated = null;
        }
        setContentView(inflated.getRoot());
        initView();
        setActionListener();
        setUpObservers();
        ActivityContactListBinding activityContactListBinding = this.binding;
        if (activityContactListBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityContactListBinding = null;
        }
        activityContactListBinding.rvContactInfo.setAdapter(getContactListInfoAdapter());
    }

    /**
     * Only the null checks run. The range is ignored, so this callback leaves selectedFilters and
     * filterDateOfPreviousPurchase as they were.
     */
    @Override
    public void onDateSelected(Pair<Long, Long> date, Pair<Number, Number> selectMonthAndYear, int dayPosition, String dashboardFilterType) {
        Intrinsics.checkNotNullParameter(selectMonthAndYear, "selectMonthAndYear");
        Intrinsics.checkNotNullParameter(dashboardFilterType, "dashboardFilterType");
    }

    /**
     * A zero second value counts as no end date, and the date option is set to "0", which removes
     * it if present. Either way the pair is stored and becomes the range groupFilterKeys reads.
     * For (100, 250) the option becomes "1", and contacts whose created-date text lies between
     * "100" and "250" pass.
     */
    @Override
    public void onDateSelectedOnly(Pair<Number, Number> selectedDate) {
        Intrinsics.checkNotNullParameter(selectedDate, "selectedDate");
        if (((Number) selectedDate.getSecond()).longValue() != 0L) {
            updateFilterSelection("Date of previous purchase", "1");
        } else {
            updateFilterSelection("Date of previous purchase", "0");
        }
        this.filterDateOfPreviousPurchase = selectedDate;
    }

    /**
     * On a tablet the panel is screenWidth minus the truncated screenWidth/6.5 wide and aligned to
     * the end: a 1600-pixel screen gives 1600 - 246 = 1354. Elsewhere it spans the full width at
     * the bottom. A height of -2 is WRAP_CONTENT.
     */
    public final void layoutFilterPanel() {
        boolean tablet = DeviceProperties.isTablet(this);
        ActivityContactListBinding b = this.binding;
        RelativeLayout.LayoutParams relativeLayoutParams;
        if (tablet) {
            relativeLayoutParams = new RelativeLayout.LayoutParams(this.screenWidth - ((int) (this.screenWidth / 6.5)), -2);
            relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            if (b == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                b = null;
            }
            b.layoutFilter.getRoot().setLayoutParams(relativeLayoutParams);
        } else {
            relativeLayoutParams = new RelativeLayout.LayoutParams(this.screenWidth, -2);
            relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            if (b == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                b = null;
            }
            b.layoutFilter.getRoot().setLayoutParams(relativeLayoutParams);
        }
    }

    /**
     * Uses the same scheme with 2.1, so a 1600-pixel tablet gives 1600 - (int)(1600 / 2.1) = 1600
     * - 761 = 839 pixels. Rule 12 is RelativeLayout.ALIGN_PARENT_BOTTOM, as in layoutFilterPanel.
     */
    public final void layoutSortPanel() {
        boolean tablet = DeviceProperties.isTablet(this);
        ActivityContactListBinding b = this.binding;
        RelativeLayout.LayoutParams relativeLayoutParams;
        if (tablet) {
            relativeLayoutParams = new RelativeLayout.LayoutParams(this.screenWidth - ((int) (this.screenWidth / 2.1)), -2);
            relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            if (b == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                b = null;
            }
            b.layoutSortBy.getRoot().setLayoutParams(relativeLayoutParams);
        } else {
            relativeLayoutParams = new RelativeLayout.LayoutParams(this.screenWidth, -2);
            relativeLayoutParams.addRule(12);
            if (b == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                b = null;
            }
            b.layoutSortBy.getRoot().setLayoutParams(relativeLayoutParams);
        }
    }

    /**
     * Wires the four icon views to the static handlers above. The filter panel's own buttons are
     * wired in setupFilterViews.
     */
    public final void setActionListener() {
        ActivityContactListBinding activityContactListBinding = this.binding;
        if (activityContactListBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityContactListBinding = null;
        }
        activityContactListBinding.ivBack.setOnClickListener(param1 -> {
            onBackClicked(this, param1);
        });
        ActivityContactListBinding activityContactListBinding2 = this.binding;
        if (activityContactListBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityContactListBinding2 = null;
        }
        activityContactListBinding2.ivSearch.setOnClickListener(param1 -> {
            onSearchClicked(this, param1);
        });
        ActivityContactListBinding activityContactListBinding3 = this.binding;
        if (activityContactListBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityContactListBinding3 = null;
        }
        activityContactListBinding3.ivFilter.setOnClickListener(param1 -> {
            onFilterIconClicked(this, param1);
        });
        ActivityContactListBinding activityContactListBinding4 = this.binding;
        if (activityContactListBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityContactListBinding4 = null;
        }
        activityContactListBinding4.ivSort.setOnClickListener(param1 -> {
            onSortIconClicked(this, param1);
        });
    }

    /**
     * Observes with this activity as the lifecycle owner, so results arrive only while it is at
     * least started, and the observer is removed when it is destroyed. Each emission goes through
     * FunctionObserver to setUpObservers$lambda$27.
     */
    public final void setUpObservers() {
        ContactListViewModel contactListViewModel = this.contactListViewModel;
        if (contactListViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("contactListViewModel");
            contactListViewModel = null;
        }
        LiveData contactDb = contactListViewModel.getContactDb();
        Function1 onResult = object -> onContactDbChanged(this, (ApiResult) object);
        contactDb.observe(this, new ContactListActivity$FunctionObserver(onResult));
    }

    public static Unit onContactDbChanged(ContactListActivity contactListActivity, ApiResult result) {
        return setUpObservers$lambda$27(contactListActivity, result);
    }

    /**
     * LOADING shows the progress indicator. SUCCESS rebuilds allContacts and refreshes. ERROR
     * reports a non-null throwable and hides the indicator. Any other status throws
     * NoWhenBranchMatchedException.
     */
    public static final Unit setUpObservers$lambda$27(ContactListActivity contactListActivity, ApiResult it) {
        ApiStatus status = it.getStatus();
        switch (status) {
            case LOADING:
                contactListActivity.showProgress(contactListActivity, true);
                Log.d("CustomerHubActivity", "Progress started");
                break;
            case SUCCESS:
                // allContacts is cleared here as well, so a second SUCCESS replaces every row
                // rather than appending it again.
                contactListActivity.clearContactList();
                contactListActivity.allContacts.clear();
                // A null data list leaves allContacts empty, and the refresh below then shows the
                // empty state.
                List contactFromDb = (List) it.getData();
                if (contactFromDb != null) {
                    for (ContactInfo contactInfo : (List<ContactInfo>) contactFromDb) {
                        String contactName = contactInfo.getContactName();
                        // A null name, schedule date or comment becomes "". Credit limit, action,
                        // status, notify flag and model price pass through and may stay null; the
                        // type filter treats a null limit as having none.
                        String name = contactName == null ? "" : contactName;
                        String creditLimit = contactInfo.getCreditLimit();
                        String action = contactInfo.getAction();
                        String actionStatus = contactInfo.getActionStatus();
                        String actionScheduleDate = contactInfo.getActionScheduleDate();
                        String scheduleDate = actionScheduleDate == null ? "" : actionScheduleDate;
                        String contactActionComment = contactInfo.getContactActionComment();
                        String comment = contactActionComment == null ? "" : contactActionComment;
                        // The created timestamp is stored as its toString text, which both date
                        // comparators and the date filter compare as strings.
                        String createdTimestamp = contactInfo.getContactCreatedTimestamp().toString();
                        String isContactNotify = contactInfo.getIsContactNotify();
                        String modelPrice = contactInfo.getModelPrice();
                        String contactId = contactInfo.getContactId();
                        // contactId must be non-null; a null one throws here, before any later
                        // contact is read.
                        Intrinsics.checkNotNullExpressionValue(contactId, "getContactId(...)");
                        AllContactInfoModel allContacts = new AllContactInfoModel(name, creditLimit, action, actionStatus,
                                scheduleDate, comment, createdTimestamp, isContactNotify, modelPrice, contactId);
                        contactListActivity.allContacts.add(allContacts);
                    }
                }
                // These rows are counted now. refreshContactList then rebuilds contactInfoList
                // from allContacts with the current filters and sort.
                contactListActivity.contactInfoList.addAll(contactListActivity.allContacts);
                contactListActivity.updateResultCount(contactListActivity.contactInfoList);
                contactListActivity.refreshContactList();
                contactListActivity.showProgress(contactListActivity, false);
                break;
            case ERROR:
                Throwable throwable = it.getThrowable();
                if (throwable != null) {
                    contactListActivity.handleError(throwable, false);
                    Log.d("CustomerHubActivity", "error");
                }
                // Progress is hidden whether or not a throwable came with the error.
                contactListActivity.showProgress(contactListActivity, false);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }

    /**
     * initFilterDetailsAdapter must run before filterDetailsAdapter is attached below, and
     * initFilterCategories, called earlier in initView, before filterItemAdapterDevice is. The
     * count text is set once here from whatever getStatusFilters preselected.
     */
    public final void setupFilterViews() {
        layoutFilterPanel();
        initFilterDetailsAdapter();
        ActivityContactListBinding b = this.binding;
        if (b == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            b = null;
        }
        RecyclerView rvFilterCategoryType = b.layoutFilter.rvFilterCategoryType;
        FilterItemAdapter filterItemAdapter = this.filterItemAdapterDevice;
        if (filterItemAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("filterItemAdapterDevice");
            filterItemAdapter = null;
        }
        rvFilterCategoryType.setAdapter(filterItemAdapter);
        ActivityContactListBinding b2 = this.binding;
        if (b2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            b2 = null;
        }
        RecyclerView rvCategoryDetails = b2.layoutFilter.rvCategoryDetails;
        FilterDetailsAdapter filterDetailsAdapter = this.filterDetailsAdapter;
        if (filterDetailsAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("filterDetailsAdapter");
            filterDetailsAdapter = null;
        }
        rvCategoryDetails.setAdapter(filterDetailsAdapter);
        updateFilterCount();
        ActivityContactListBinding b3 = this.binding;
        if (b3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            b3 = null;
        }
        // Apply, close and reset all hide the filter panel; only Apply and reset refresh the list.
        b3.layoutFilter.btnApply.setOnClickListener(param1 -> {
            onFilterApplyClicked(this, param1);
        });
        ActivityContactListBinding b4 = this.binding;
        if (b4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            b4 = null;
        }
        b4.layoutFilter.ivClose.setOnClickListener(param1 -> {
            onFilterCloseClicked(this, param1);
        });
        ActivityContactListBinding b5 = this.binding;
        if (b5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            b5 = null;
        }
        b5.layoutFilter.tvReset.setOnClickListener(param1 -> {
            onFilterResetClicked(this, param1);
        });
        ActivityContactListBinding b6 = this.binding;
        if (b6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            b6 = null;
        }
        // The view is null-checked; when it is null, no close listener is set for the sort panel.
        View btnSortBottomLayout = b6.layoutSortBy.btnSortBottomLayout;
        if (btnSortBottomLayout != null) {
            btnSortBottomLayout.setOnClickListener(param1 -> {
                onSortCloseClicked(this, param1);
            });
        }
    }

    /**
     * Hides the sort panel without changing the chosen option or the list.
     */
    public static final void onSortCloseClicked(ContactListActivity contactListActivity, View view) {
        ActivityContactListBinding b = contactListActivity.binding;
        if (b == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            b = null;
        }
        RelativeLayout rootSortLayout = b.rootSortLayout;
        Intrinsics.checkNotNullExpressionValue(rootSortLayout, "rootSortLayout");
        ViewExtensionsKt.hide(rootSortLayout);
    }

    /**
     * Opens the contact detail screen with one HashMap extra, "intent_map", holding "from" (this
     * activity's TAG) and "contact_id".
     */
    @Override
    public void viewActionListClicked(int position, String contactId) {
        Intrinsics.checkNotNullParameter(contactId, "contactId");
        HashMap map = new HashMap();
        map.put("from", this.TAG);
        map.put("contact_id", contactId);

        Intent intent = new Intent(this, ContactDetailActivity.class);
        intent.putExtra("intent_map", map);
        startActivity(intent);
    }

    /**
     * Closes the sort panel, marks only the tapped option and re-runs filter and sort. Unlike
     * refreshContactList, it always goes through filterContacts and sortContacts, so the new order
     * applies even when no filter is active. It does not touch the badge or the search query.
     */
    @Override
    public void viewDropdownItemClicked(int position) {
        this.clearPendingState();
        this.closeOpenPanel();

        int i = 0;
        for (int count = this.sortByItems.size(); i < count; i++) {
            ((ItemSelectionModel) this.sortByItems.get(i)).setSelected(i == position);
        }

        RecyclerView.Adapter adapter = this.sortByAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapterSortBy");
            adapter = null;
        }
        adapter.notifyDataSetChanged();

        updateContactList(sortContacts(filterContacts()));
    }

    /**
     * Builds four fixed entries in contactInfoList, not allContacts, and clears them again before
     * the list is shown, so neither the list nor filterContacts ever sees them.
     */
    public final void loadSampleData() {
        AllContactInfoModel contact1 = new AllContactInfoModel(
                "Ravi Kumar Sharma ",
                "1000",
                "Call back",
                "Pending",
                "1732559400000",
                "Interested in s23, DOuble door freeze",
                "", "", "", ""
        );
        AllContactInfoModel contact2 = new AllContactInfoModel(
                "Ravi Kumar Sharma ",
                "1000",
                "Store visit",
                "Interested",
                "1732559400000",
                "Interested in s23, DOuble door freeze",
                "", "", "", ""
        );
        AllContactInfoModel contact3 = new AllContactInfoModel(
                "Ravi Kumar Sharma ",
                "1000",
                "Home delivery",
                "Not interested",
                "1732559400000",
                "Interested in s23, DOuble door freeze",
                "", "", "", ""
        );
        AllContactInfoModel contact4 = new AllContactInfoModel(
                "Ravi Kumar Sharma ",
                "1000",
                "Home demo",
                "Converted",
                "1732559400000",
                "Interested in s23, DOuble door freeze",
                "", "", "", ""
        );
        contactInfoList.add(contact1);
        contactInfoList.add(contact2);
        contactInfoList.add(contact3);
        contactInfoList.add(contact4);
        clearContactList();

        // Runs here, inside initView, so filterTypeFromIntent is set before setupFilterViews
        // builds the status options.
        getValueFromIntent();
    }

    /**
     * Sets the count text and redraws without touching contactInfoList; null or empty input shows
     * the empty state instead. For example, a list of 3 gives "3 " plus the results string.
     */
    public final void updateResultCount(ArrayList list) {
        if (list == null || list.isEmpty()) {
            updateEmptyState(true);
            return;
        }

        StringBuilder append = new StringBuilder().append(list != null ? Integer.valueOf(list.size()) : null).append(' ');
        String text = append.append(getString(R.string.results)).toString();

        ActivityContactListBinding activityContactListBinding = this.binding;
        if (activityContactListBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityContactListBinding = null;
        }
        activityContactListBinding.tvResultCount.setText(text);
        getContactListInfoAdapter().notifyDataSetChanged();
    }
}
