/*
 * Builds a three-tab pager of ApplicationPendingFragment pages, one per position, and keeps the
 * adapter so cancellations can reach every page. onCreate links the tab layout to the pager, fills
 * the adapter with the three fragments and their tab titles, and then attaches the adapter.
 * removePendingRequest later finds the live fragments by the tag the pager gives each page and
 * asks each one to drop the purchase.
 */
package com.samsung.android.sure.merchant.presentation.view.activity;

import android.app.Fragment;
import android.os.Bundle;
import android.view.Menu;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;

import unnamed.ApplicationPendingFragment;
import unnamed.ViewPagerAdapter;

/**
 * Pending sells: the lists of applications as tabs, one per position ApplicationPendingFragment
 * defines (0 all of the promoter's, 1 TVS sales waiting for disbursal, 2 those in an open state).
 * Opened from the menu and after a purchase is suspended.
 */
public class PendingSellsActivity extends BaseActivity {

    public ViewPagerAdapter pagerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pending_sells;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewPager pager = findViewById(R.id.pending_pager);
        ((TabLayout) findViewById(R.id.pending_tab_layout)).setupWithViewPager(pager);
        pagerAdapter = new ViewPagerAdapter(getFragmentManager());
        // Order matters here. The position given to newInstance, the tab index and the index used
        // in removePendingRequest's tag all have to line up.
        pagerAdapter.addFragment(ApplicationPendingFragment.newInstance(0), getString(R.string.pending_tab_all));
        pagerAdapter.addFragment(ApplicationPendingFragment.newInstance(1), getString(R.string.pending_tab_tvs));
        pagerAdapter.addFragment(ApplicationPendingFragment.newInstance(2), getString(R.string.pending_tab_pending));
        pager.setAdapter(pagerAdapter);
    }

    /** The search item; the list fragment binds its search view. */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.pending_sells_menu, menu);
        return true;
    }

    /**
     * Called by the cancel dialog once a pending purchase is cancelled: drops it from each list
     * (the pages ViewPagerAdapter tagged with the pager id and position).
     */
    public void removePendingRequest(String purchaseId) {
        // Loops over the adapter's page count, so it covers all three tabs.
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            // Looks up the tag "android:switcher:<pager id>:<index>"; for example, index 1 is the
            // second tab. Pages not yet created return null, and the instanceof check skips them.
            Fragment fragment = getFragmentManager().findFragmentByTag("android:switcher:" + R.id.pending_pager + ":" + i);
            if (fragment instanceof ApplicationPendingFragment) {
                ((ApplicationPendingFragment) fragment).removePurchase(purchaseId);
            }
        }
    }
}
