/*
 * Shows warehouse orders as two swipeable tabs: a pending list and a completed list, each a
 * WarehouseOrdersFragment. onCreateView inflates the layout and hands it to initView, which sets
 * the action bar title, binds the TabLayout to the ViewPager and then calls setupPager to attach
 * the adapter. The pager also gets a listener that logs scroll offsets, page selection and scroll
 * state.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.warehouse;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;

import unnamed.BaseFragment;
import unnamed.Logger;
import unnamed.ViewPagerAdapter;
import unnamed.WarehouseOrdersFragment;

public class WarehouseOrdersPagerFragment extends BaseFragment {

    public ViewPager pager;
    public ViewPagerAdapter pagerAdapter;

    public static WarehouseOrdersPagerFragment newInstance() {
        Logger.debug("WarehouseOrdersPagerFragment", ": getNewInstance");
        return new WarehouseOrdersPagerFragment();
    }

    private void setupPager(ViewPager viewPager) {
        // Pages are added to the child fragment manager, so the two order lists belong to this
        // fragment and not to the activity.
        pagerAdapter = new ViewPagerAdapter(getChildFragmentManager());

        // The page built with 0 is titled pending orders and the page built with 1 completed
        // orders; the order of the addFragment calls sets the order of the tabs.
        pagerAdapter.addFragment(WarehouseOrdersFragment.newInstance(0), getString(R.string.pending_orders));
        pagerAdapter.addFragment(WarehouseOrdersFragment.newInstance(1), getString(R.string.completed_orders));

        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                Logger.debug("WarehouseOrdersPagerFragment", position + "");
                Logger.debug("WarehouseOrdersPagerFragment", positionOffset + "");
                Logger.debug("WarehouseOrdersPagerFragment", positionOffsetPixels + "");
            }

            @Override
            public void onPageSelected(int position) {
                Logger.debug("WarehouseOrdersPagerFragment", position + "");
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                Logger.debug("WarehouseOrdersPagerFragment", state + "");
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
        final View v = inflater.inflate(R.layout.activity_warehouse_orders, container, false);
        initView(v);
        return v;
    }

    /**
     * Casts the host to BaseActivity and uses its support action bar, so this throws if the
     * fragment sits in any other activity or one without an action bar.
     */
    public void initView(View v) {
        ((BaseActivity) getActivity()).getSupportActionBar().setTitle("SAMSUNG Finance+");

        pager = v.findViewById(R.id.orders_pager);
        TabLayout tabLayout = (TabLayout) v.findViewById(R.id.orders_tab_layout);
        // 0 is TabLayout's fill gravity, so the tabs share the bar width.
        tabLayout.setTabGravity(0);
        // The tabs are linked before setupPager attaches the adapter; setupWithViewPager listens
        // for adapter changes and builds the tabs once the adapter is set.
        tabLayout.setupWithViewPager(pager);
        setupPager(pager);
    }
}
