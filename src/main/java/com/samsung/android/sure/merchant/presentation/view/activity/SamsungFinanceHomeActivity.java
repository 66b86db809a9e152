/*
 * Builds the home screen from configuration and routes the promoter onward. onCreate first checks
 * the stored login flag and leaves for the login screen unless it is TRUE. It then may stack the
 * login screen for an expired session, wires the bottom navigation and calls showCategories.
 * showCategories walks the configured category keys, builds each category's entries, records each
 * entry's label in categoryOf, and adds a title and a horizontal tile row. A tile tap comes back
 * through onCategorySelected, which uses categoryOf and the entry's type to pick the next screen.
 */
package com.samsung.android.sure.merchant.presentation.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.customerhub.view.CustomerHubActivity;
import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseType;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.CategoryAdapter;
import unnamed.CategoryItem;
import unnamed.EmiCategoryItem;
import unnamed.EmiItemFactory;
import unnamed.GcPreferenceStore;
import unnamed.ScreenTracker;

/**
 * Home screen, opened after login and at the end of a purchase. It carries the bottom navigation
 * shared with MenuActivity and CustomerHubActivity (home, customer_hub, menu). Without a session
 * (after logout, which lands here) the promoter is sent to the login screen; with
 * "isSessionExpired" the login screen opens over home. A sale starts here: the home screen lists
 * the sale categories of the config with their entries, and an entry opens its category's screen.
 */
public class SamsungFinanceHomeActivity extends BaseActivity implements CategoryAdapter.OnCategoryClickListener {

    public static final String TAG = SamsungFinanceHomeActivity.class.getSimpleName();

    /**
     * The config's category order (categoryListOrder, e.g. "MOBILE,TABLET,TV") names the sale
     * categories by key; the home screen lists the ones it has, in that order. Other keys (TABLET,
     * an entry of the mobile devices) add no category.
     */
    private static final Map<String, Integer> CATEGORY_LABELS = new HashMap<>();

    static {
        // The values are label resources that also act as category ids. onCategorySelected
        // compares them with R.string.mobile_devices and R.string.home_appliance_emi_label.
        CATEGORY_LABELS.put("MOBILE", R.string.mobile_devices);
        CATEGORY_LABELS.put("TV", R.string.tv_and_av_label);
        CATEGORY_LABELS.put("APPLIANCE", R.string.home_appliance_emi_label);
        CATEGORY_LABELS.put("LAPTOP", R.string.monitors_and_laptops_label);
    }

    /** The category (its label) of each entry shown. */
    private final Map<CategoryItem, Integer> categoryOf = new HashMap<>();

    public BottomNavigationView bottomNavigation;

    @Override
    public int getLayoutId() {
        return R.layout.activity_samsung_finance_home;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Boolean.TRUE.equals treats a null flag as not logged in. finish and return stop the rest
        // of onCreate from running without a session.
        if (!Boolean.TRUE.equals(GcPreferenceStore.getInstance().getAccountLoginDone())) {
            startActivity(new Intent(this, SamsungSureLoginActivity.class));
            finish();
            return;
        }

        // A screen that met an expired session hands it on: the login screen opens over home and,
        // in this mode, only finishes after sign-in.
        if ("true".equals(getIntent().getStringExtra("isSessionExpired"))) {
            Intent login = new Intent(this, SamsungSureLoginActivity.class);
            login.putExtra("isSessionExpired", "true");
            startActivity(login);
        }

        bottomNavigation = findViewById(R.id.bottom_navigation);
        // Set before the listener is attached, so marking the current tab does not navigate.
        bottomNavigation.setSelectedItemId(R.id.home);
        // Delegates to onNavigationItemSelected. Its return value tells the view whether to mark
        // the tapped item as selected.
        bottomNavigation.setOnNavigationItemSelectedListener(item -> onNavigationItemSelected(item));
        showCategories();
    }

    /** Each configured category, in the config's order: its name, then its entries as tiles. */
    private void showCategories() {
        LinearLayout categoryList = findViewById(R.id.llCategories);
        EmiItemFactory itemFactory = new EmiItemFactory();
        // Keys come from one comma-separated string. For "MOBILE, TV,FOO", trimming and
        // upper-casing match "MOBILE" and " TV", while "FOO" has no label and is skipped.
        for (String key : GcPreferenceStore.getInstance().getStringCategoryListOrder().split(",")) {
            Integer label = CATEGORY_LABELS.get(key.trim().toUpperCase());
            if (label == null) {
                continue;
            }
            // The factory gets the display name and the trimmed key as written, not upper-cased.
            // Each entry it returns is keyed to the label so a tap can be traced back to its
            // category.
            List<CategoryItem> entries = itemFactory.buildItems(new EmiCategoryItem(getString(label), key.trim(), 0));
            for (CategoryItem entry : entries) {
                // Entries are map keys, so an entry produced by two categories keeps the label of
                // the later one.
                categoryOf.put(entry, label);
            }
            TextView categoryName = new TextView(this);
            categoryName.setText(label);
            categoryList.addView(categoryName);
            RecyclerView tiles = new RecyclerView(this);
            tiles.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            // This activity is passed as the adapter's listener, so tile taps arrive at
            // onCategorySelected.
            tiles.setAdapter(new CategoryAdapter(entries, false, this, CategoryAdapter.ItemAlignment.TOP));
            categoryList.addView(tiles);
        }
    }

    @Override
    public void onItemClick(View view, Integer position) {
    }

    /**
     * Opens the entry's category screen: the mobile devices' tiles (all of them: direct_purchase),
     * the TV, sound, projector and monitor screen or, for a secured TV, its own screen, and the
     * appliance types in the enrolment screen that hosts them. A laptop has no category screen: its
     * sale starts in the enrolment, as the category screens start theirs.
     */
    @Override
    public void onCategorySelected(CategoryItem entry) {
        // Only entries recorded by showCategories can be handled here, because the category is
        // looked up from categoryOf.
        int category = categoryOf.get(entry);
        Intent intent;
        // The checks run in order. The category alone decides for mobile and appliance entries.
        // For the remaining categories, the entry's type chooses between the secured TV screen,
        // the laptop enrolment and the general TV screen.
        if (category == R.string.mobile_devices) {
            intent = new Intent(this, SmartPhoneEMIActivity.class).putExtra("direct_purchase", true);
        } else if (category == R.string.home_appliance_emi_label) {
            intent = new Intent(this, SamsungSureCustomerEnrollmentActivity.class).putExtra("home_appliances", true);
        } else if (getString(R.string.secured_tv_emi).equals(entry.getType())) {
            intent = new Intent(this, SecuredTvActivity.class);
        } else if (getString(R.string.laptops_prompt).equals(entry.getType())) {
            intent = new Intent(this, SamsungSureCustomerEnrollmentActivity.class)
                    .putExtra("purchase_request_type", PurchaseType.CE_LAPTOP.name());
        } else {
            intent = new Intent(this, CETVEmiActivity.class);
        }
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reported on every resume, not only on creation, so each return to home is tracked again.
        ScreenTracker.trackScreen(this, TAG);
    }

    /**
     * The other tabs replace this screen without an animation, as they do from each other.
     */
    public final boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.home) {
            // Already on this screen: returning true keeps the home item selected without starting
            // anything.
            return true;
        } else if (id == R.id.customer_hub) {
            startActivity(new Intent(this, CustomerHubActivity.class));
            overridePendingTransition(0, 0);
            // finish takes home off the back stack, so back from the new tab does not return here.
            finish();
            return true;
        } else if (id == R.id.menu) {
            startActivity(new Intent(this, MenuActivity.class));
            overridePendingTransition(0, 0);
            finish();
            return true;
        }
        // Unknown ids return false, so the view leaves them unselected.
        return false;
    }
}
