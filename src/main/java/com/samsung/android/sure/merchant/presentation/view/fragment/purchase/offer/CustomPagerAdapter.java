/*
 * Feeds a two-page pager of accessory add-ons, with chargers on page 0 and earphones on page 1,
 * each page a RecyclerView backed by one of two long-lived list adapters. A tap on either list
 * comes back through onChargerClicked or onHeadsetClicked. These enforce a one-accessory limit,
 * recompute the accessories loan amount and ask AddOnEmiCalculator whether any loan amount remains
 * before applying the tap. An accepted tap updates the adapter's flag array and reports the
 * selection to AccessoriesClickedListener. The flag arrays are also written into a map shared with
 * the caller, keyed by add-on type name, so pages rebuilt later start from the earlier choices.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.offer;

import android.app.FragmentManager;
import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.domain.model.offers.AddOn;
import com.samsung.android.sure.merchant.domain.model.offers.SelectedOfferDetails;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AddOnEmiCalculator;
import androidx.viewpager.widget.PagerAdapter;
import unnamed.ChargersListAdapter;
import unnamed.EarphonesListAdapter;
import unnamed.ErrorDialog;
import unnamed.GridSpacingItemDecoration;

public class CustomPagerAdapter extends PagerAdapter implements ChargersListAdapter.ChargerListener, EarphonesListAdapter.EarphonesListener {

    private final Context mContext;

    /**
     * first holds the charger add-ons for page 0; second holds the earphone add-ons for page 1.
     */
    private final Pair<ArrayList<AddOn>, ArrayList<AddOn>> mAddOnList;

    /**
     * Created once in the constructor with an empty list and reused across page rebuilds, so
     * selections survive as long as this pager adapter does.
     */
    private final ChargersListAdapter mChargersListAdapter;

    private final EarphonesListAdapter mEarphonesListAdapter;

    private AccessoriesClickedListener mAccessoriesClickedListener;

    private final SelectedOfferDetails mSelectedOfferDetails;

    private final FragmentManager mFragmentManager;

    /**
     * Replaced in the constructor by the caller's map, so the puts in getSelectedAccessories are
     * visible to the caller.
     */
    private Map<String, Boolean[]> prevAccessoriesSelectedList = new HashMap<>();

    /**
     * Loan amount of all accessories as it would be after the tap being handled; recomputed on
     * each tap.
     */
    private Float accessoriesAddonLoanAmount = 0f;

    public CustomPagerAdapter(Context context, Pair<ArrayList<AddOn>, ArrayList<AddOn>> addOnList,
                              AccessoriesClickedListener accessoriesClickedListener,
                              SelectedOfferDetails selectedOfferDetails,
                              FragmentManager mFragmentManager,
                              Map<String, Boolean[]> prevAccessoriesSelectedList) {
        mContext = context;
        mAddOnList = addOnList;
        mAccessoriesClickedListener = accessoriesClickedListener;
        mSelectedOfferDetails = selectedOfferDetails;
        this.mFragmentManager = mFragmentManager;

        mChargersListAdapter = new ChargersListAdapter(context, new ArrayList<>(), this);
        mEarphonesListAdapter = new EarphonesListAdapter(context, new ArrayList<>(), this);
        this.prevAccessoriesSelectedList = prevAccessoriesSelectedList;
    }

    /**
     * Financed part of an add-on: price minus down payment, with a missing value counted as 0 and
     * a null item giving 0. For example, price 1500 and down payment 300 give 1200.
     */
    private float getLoanPrice(AddOn item) {
        if (item != null) {
            float price = item.price() != null ? item.price().floatValue() : 0.0f;
            float downPayment = item.downpayment() != null ? item.downpayment().floatValue() : 0.0f;
            return price - downPayment;
        }
        return 0.0f;
    }

    /**
     * A missing extraLoanPercent defaults to 1.0. The offer category is parsed as a float, so it
     * must be a numeric string or parseFloat throws NumberFormatException.
     */
    private float getRemainingEligibilityAmount(AddOn item, float carePlusLoanPrice,
                                                float creditShieldLoanPrice,
                                                float accessoriesLoanPrice) {

        float extraLoanPercentage = item.extraLoanPercent() != null ?
                item.extraLoanPercent().floatValue() :
                1.0f;

        return AddOnEmiCalculator.calculate(extraLoanPercentage,
                mSelectedOfferDetails.getDeviceLoanAmount(), carePlusLoanPrice,
                creditShieldLoanPrice, accessoriesLoanPrice,
                Float.parseFloat(mSelectedOfferDetails.getmSelectedOffer().getCategory()));
    }

    private float getTotalAccessoriesLoanPrice(List<AddOn> items) {
        float totalPrice = 0.0f;
        for (AddOn addOn : items) {
            totalPrice += getLoanPrice(addOn);
        }
        return totalPrice;
    }

    private void showErrorAlert(String errorMessage) {
        ErrorDialog.newInstance(errorMessage).show(mFragmentManager, "Ok");
    }

    /**
     * True only while no accessory is selected, since the limit is one. With one charger already
     * chosen, 1 < 1 is false, so checking another item is refused, while unchecking still passes.
     */
    private boolean validateAccessoriesCount() {
        int totalAccessoryCount = 1;
        int selectedCharger = mChargersListAdapter.getSelectedCount();
        int selectedEarphones = mEarphonesListAdapter.getSelectedCount();

        return selectedCharger + selectedEarphones < totalAccessoryCount;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * Always two pages; instantiateItem treats any position other than 0 as the earphones page.
     */
    @Override
    public int getCount() {
        return 2;
    }

    /**
     * Index i of each flag array is read against index i of that adapter's items, so the arrays
     * must line up with the lists. Null flags count as unselected, and earphone flags are read
     * only when the earphone list is non-empty. Both current arrays are then stored in the shared
     * map, so each call also records the selection for later rebuilds.
     */
    public Pair<ArrayList<AddOn>, Map<String, Boolean[]>> getSelectedAccessories() {
        ArrayList<AddOn> selectedAccessories = new ArrayList<AddOn>();

        if (mChargersListAdapter.selected != null) {
            for (int i = 0; i < mChargersListAdapter.selected.length; i++) {
                if (mChargersListAdapter.selected[i] != null
                        && mChargersListAdapter.selected[i]) {
                    selectedAccessories.add((AddOn) mChargersListAdapter.items.get(i));
                }
            }
        }



        if (mEarphonesListAdapter.items != null && !mEarphonesListAdapter.items.isEmpty()) {
            if (mEarphonesListAdapter.selectedFlags != null) {
                for (int i = 0; i < mEarphonesListAdapter.selectedFlags.length; i++) {
                    if (mEarphonesListAdapter.selectedFlags[i] != null
                            && mEarphonesListAdapter.selectedFlags[i]) {
                        selectedAccessories.add(mEarphonesListAdapter.items.get(i));
                    }
                }
            }
        }

        prevAccessoriesSelectedList.put(AddOn.AddontypeEnum.TRAVELADAPTER.name(), mChargersListAdapter.selected);
        prevAccessoriesSelectedList.put(AddOn.AddontypeEnum.EARPHONES.name(), mEarphonesListAdapter.selectedFlags);

        return new Pair<ArrayList<AddOn>, Map<String, Boolean[]>>(selectedAccessories, prevAccessoriesSelectedList);
    }

    /**
     * Both pages inflate the same layout and differ only in which adapter and add-on list they
     * get; setData also receives the offer term and the flags saved earlier for that type. The
     * inflated view itself is returned as the page key, which isViewFromObject compares by
     * identity and destroyItem removes.
     */
    @Override
    public Object instantiateItem(ViewGroup collection, int position) {


        ViewGroup chargersView = (ViewGroup) LayoutInflater.from(mContext).inflate(
                R.layout.fragment_accessories, collection, false);

        RecyclerView recyclerView = chargersView.findViewById(R.id.rv_accessories_chargers);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(
                3,
                mContext.getResources().getDimensionPixelSize(R.dimen.margin_24dp), false));

        if (position == 0) {
            mChargersListAdapter.setData(mAddOnList.first,
                    mSelectedOfferDetails.getmSelectedOffer().getTerm().intValue(),prevAccessoriesSelectedList.get(AddOn.AddontypeEnum.TRAVELADAPTER.name()));
            recyclerView.setAdapter(mChargersListAdapter);
        } else {
            mEarphonesListAdapter.setData(mAddOnList.second,
                    mSelectedOfferDetails.getmSelectedOffer().getTerm().intValue(),prevAccessoriesSelectedList.get(AddOn.AddontypeEnum.EARPHONES.name()));
            recyclerView.setAdapter(mEarphonesListAdapter);
        }
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        collection.addView(chargersView);
        return chargersView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * The limit check runs first and blocks only checking; unchecking always reaches the
     * eligibility check.
     */
    @Override
    public void onChargerClicked(AddOn addOn, int position, boolean isChecked) {

        if (!validateAccessoriesCount()) {
            if (isChecked) {

                showErrorAlert(mContext.getString(R.string.accessories_limit_validation));
                return;
            }
        }
        // The adapter's flag is written only after the eligibility check, so the tapped item is
        // not yet counted when checking and is still counted when unchecking. Adding or
        // subtracting its loan price gives the amount after the tap. For example, unchecking the
        // only charger, with loan price 800, gives 800 - 800 = 0.
        int changeModifier = isChecked ? 1 : -1;

        accessoriesAddonLoanAmount = getTotalAccessoriesLoanPrice(mEarphonesListAdapter.getSelectedItems())
                + getTotalAccessoriesLoanPrice(mChargersListAdapter.getSelectedAddOns())
                + (changeModifier * getLoanPrice(addOn));

        float remainingAmount = getRemainingEligibilityAmount(addOn,
                mSelectedOfferDetails.getCarePlusaddonLoanAmount(),mSelectedOfferDetails.getCreditShieldLoanAmount(),
                accessoriesAddonLoanAmount.floatValue());

        // Only an exact zero result rejects the tap, and then the flag, the row and the listener
        // are left untouched.
        if (remainingAmount != 0) {
            mChargersListAdapter.selected[position] = isChecked;
            mChargersListAdapter.refreshItem(position);
            // getSelectedAccessories runs twice here, rebuilding the list each time; both calls
            // store the same arrays in the shared map.
            mAccessoriesClickedListener.doCalculations((ArrayList<AddOn>)getSelectedAccessories().first,(Map<String, Boolean[]>)getSelectedAccessories().second);
        } else {
            showErrorAlert(mContext.getString(R.string.no_loan_amount_remaining));
        }
    }

    /**
     * Detail taps from either list go to the same listener method without changing any selection.
     */
    @Override
    public void onDetailsClicked(AddOn addOn, int position, boolean isChecked) {
        mAccessoriesClickedListener.accessoriesDetails(addOn, position, isChecked);
    }

    @Override
    public void onEarphonesDetailsClicked(AddOn addOn, int position, boolean isChecked) {
        mAccessoriesClickedListener.accessoriesDetails(addOn, position, isChecked);
    }

    @Override
    public void onHeadsetClicked(AddOn addOn, int position, boolean isChecked) {

        // Same flow as onChargerClicked, applied to the earphone flags.
        if (!validateAccessoriesCount()) {
            if (isChecked) {

                showErrorAlert(mContext.getString(R.string.accessories_limit_validation));
                return;
            }
        }
        int changeModifier = isChecked ? 1 : -1;

        accessoriesAddonLoanAmount = getTotalAccessoriesLoanPrice(mEarphonesListAdapter.getSelectedItems())
                + getTotalAccessoriesLoanPrice(mChargersListAdapter.getSelectedAddOns())
                + (changeModifier * getLoanPrice(addOn));

        float remainingAmount = getRemainingEligibilityAmount(addOn,
                mSelectedOfferDetails.getCarePlusaddonLoanAmount(), mSelectedOfferDetails.getCreditShieldLoanAmount(),
                accessoriesAddonLoanAmount.floatValue());

        if (remainingAmount != 0) {
            mEarphonesListAdapter.selectedFlags[position] = isChecked;
            mEarphonesListAdapter.refreshItem(position);
            mAccessoriesClickedListener.doCalculations((ArrayList<AddOn>)getSelectedAccessories().first,(Map<String, Boolean[]>)getSelectedAccessories().second);
        } else {
            showErrorAlert(mContext.getString(R.string.no_loan_amount_remaining));
        }
    }

    /**
     * Implemented by the screen hosting the pager. doCalculations receives the accepted selection
     * and the shared flag map after every accepted tap, and accessoriesDetails receives detail
     * taps.
     */
    public interface AccessoriesClickedListener {
        void earphonesDetailsDetails(AddOn addOn, int position, boolean isChecked);

        public void accessoriesDetails(AddOn addOn, int position, boolean isChecked);

        public void doCalculations(ArrayList<AddOn> selectedAddons,Map<String, Boolean[]> prevSelectedItems);
    }
}
