/*
 * Shows a list of add-ons in a RecyclerView, using a GridSpacingItemDecoration built with 3 and
 * the margin_24dp spacing. The list comes in through newInstance and is held in a field until
 * onCreateView inflates the layout. The view is then looked up and given a ChargersListAdapter,
 * with this fragment as its ChargerListener.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.offer;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.domain.model.offers.AddOn;

import java.util.ArrayList;

import unnamed.ChargersListAdapter;
import unnamed.BaseFragment;
import unnamed.GridSpacingItemDecoration;

public class AccessoriesFragment extends BaseFragment implements ChargersListAdapter.ChargerListener {
    private static final String TAG = AccessoriesFragment.class.getSimpleName();
    RecyclerView rvAccessoriesChargers;
    private ArrayList<AddOn> mAddOnList;

    /**
     * Stores the list directly in the new instance's field, not in a Bundle. Nothing else is set
     * up until the view is created.
     */
    public static Fragment newInstance(ArrayList<AddOn> addOns) {
        AccessoriesFragment accessoriesFragment = new AccessoriesFragment();
        accessoriesFragment.setAddOn(addOns);
        return accessoriesFragment;
    }

    private void initView(View rootView) {
        rvAccessoriesChargers = rootView.findViewById(R.id.rv_accessories_chargers);
    }

    private void initData() {
        // Must run after initView, because it uses rvAccessoriesChargers. The adapter gets the
        // activity, the stored list and this fragment as the listener for charger and details
        // clicks.
        ChargersListAdapter addOnAdapter = new ChargersListAdapter(getActivity(), mAddOnList, this);
        rvAccessoriesChargers.addItemDecoration(new GridSpacingItemDecoration(3,getResources().getDimensionPixelSize(R.dimen.margin_24dp),false));
        rvAccessoriesChargers.setAdapter(addOnAdapter);
        // Nested scrolling is off, so the list does not take part in the scrolling of a parent
        // scroll container.
        rvAccessoriesChargers.setNestedScrollingEnabled(false);
        rvAccessoriesChargers.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void onChargerClicked(AddOn addOn, int position, boolean isChecked) {
        //ToDo - to be handled
    }

    @Override
    public void onDetailsClicked(AddOn addOn, int position, boolean isChecked) {
        //ToDo - to be handled
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View interestRateView = inflater.inflate(R.layout.fragment_accessories, container, false);
        // initView has to come before initData, which reads the RecyclerView that initView looks
        // up.
        initView(interestRateView);
        initData();
        return interestRateView;
    }

    private void setAddOn(ArrayList<AddOn> addOnList) {
        mAddOnList = addOnList;
    }

}
