/*
 * Lets the user pick one watch add-on for a financed product and shows the running cart totals.
 * The factory stores the caller's selection in fields: product family, model and SKU positions,
 * add-on flags, the care plan add-on, accessories and the cart response. onCreateView then builds
 * the list and totals from those fields. Adapter callbacks write the choice into the current order
 * held by the NachDocumentManager singleton, which updateCartDetails reads back. The continue
 * button passes the same state on to BudsListFragment when the chosen SKU also has a buds device.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.offer;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.common.injection.ImageLoaderFactory;
import com.samsung.android.sure.merchant.domain.model.offers.AddOn;
import com.samsung.android.sure.merchant.domain.model.offers.CartDetailsRes;
import com.samsung.android.sure.merchant.domain.model.offers.Device;
import com.samsung.android.sure.merchant.domain.model.offers.SelectedAddOnInfo;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseFragment;
import unnamed.GcPreferenceStore;
import unnamed.Logger;
import unnamed.NachDocumentManager;
import unnamed.ProductFamily;
import unnamed.ScreenTracker;
import unnamed.WearableOffersAdapter;

/**
 * Fragment shows the device list
 */
public class WearablesListFragment extends BaseFragment implements WearableOffersAdapter.OfferListener {
    /**
     * Used as the log tag and as the screen name sent to ScreenTracker in onResume.
     */
    private static final String TAG = "WearablesListFragment";

    private WearableOffersAdapter mWearablesAdapter;
    private RecyclerView mRecyclerView;

    /**
     * Set in onAttach and needed by initViews and updateCartDetails, so onAttach must run before
     * the view is created.
     */
    private Context mContext;

    /**
     * Header, EMI, total price and down payment views, looked up in initViews and rewritten by
     * every updateCartDetails call.
     */
    private TextView mCartEmiHeader;
    private TextView mCartEmiAmount;
    private TextView mCartTotalActualPrice;
    private TextView mCartTotalDownPayment;

    /**
     * Positions into the product family's models and into that model's finance products; -1 until
     * setSelectedOffer stores real values.
     */
    private int mProductPosition = -1;
    private int mSKUPosition = -1;
    private ProductFamily mSelectedProductFamily;
    /**
     * Lazily built cache of the watch devices; viewOfferDetailsClicked indexes into it with the
     * same positions the adapter shows.
     */
    private List<Device> mWatchDeviceArrayList;
    /**
     * These flags and the objects below are not used for display here; they are carried unchanged
     * into BudsListFragment.
     */
    private boolean mIsInsuranceSelected;
    private boolean mIsCreditShieldSelected = false;
    private boolean mIsGalaxyForeverSelected = false;
    private boolean mIsLineOfCreditSelected = false;
    private boolean mIsUpgradeBenefitSelected = false;
    private boolean mIsFlexiDownPaymentSelected = false;
    private boolean mIsMultiTenureSelected = false;
    private AddOn mSelectedCarePlusAddOn;
    private SelectedAddOnInfo mSelectedAccessories;
    private CartDetailsRes mCartDetailsRes;

    /**
     * Builds the fragment through the default constructor and hands every argument to
     * setSelectedOffer, since the fields are only filled through this path.
     */
    public static WearablesListFragment getNewInstance(ProductFamily selectedProductFamily,
                                                       int productPosition, int skuPosition,
                                                       boolean isInsuranceSelected,
                                                       boolean isCreditShieldSelected,
                                                       boolean isGalaxyForeverSelected,
                                                       boolean isLineOfCreditSelected,
                                                       boolean isUpgradeBenefitSelected,
                                                       boolean isFlexiDownPaymentSelected,
                                                       boolean isMultiTenureSelected,
                                                       AddOn selectedCarePlusAddOn,
                                                       SelectedAddOnInfo selectedAccessories,
                                                       CartDetailsRes cartDetailsRes) {
        WearablesListFragment ewSoViewFragment = new WearablesListFragment();
        ewSoViewFragment.setSelectedOffer(selectedProductFamily, productPosition, skuPosition,
                isInsuranceSelected, isCreditShieldSelected, isGalaxyForeverSelected,
                isLineOfCreditSelected, isUpgradeBenefitSelected, isFlexiDownPaymentSelected,
                isMultiTenureSelected,selectedCarePlusAddOn, selectedAccessories,
                cartDetailsRes);
        return ewSoViewFragment;
    }

    /**
     * Returns the watch devices of the selected SKU, computing them once and reusing the cached
     * list afterwards. It needs mSelectedProductFamily set and both positions valid for the nested
     * get calls.
     */
    private List<Device> getWatchDevicesList() {
        if (mWatchDeviceArrayList == null) {
            List<Device> deviceList = mSelectedProductFamily.getProductModels().get(mProductPosition).getFinanceProducts().get(
                    mSKUPosition).getDevices();
            ArrayList<Device> watchDeviceArrayList = new ArrayList<>();
            for (final Device device : deviceList) {
                // A device is classed by the type of its first add-on only, so a device counts as
                // a watch only if that first entry is of type WATCH.
                if (device.addons().get(0).addontype() == AddOn.AddontypeEnum.WATCH) {
                    watchDeviceArrayList.add(device);
                }
            }
            mWatchDeviceArrayList = watchDeviceArrayList;
        }
        return mWatchDeviceArrayList;
    }

    /**
     * Wires the continue button, which either warns the user, moves on to the buds screen, or does
     * nothing.
     */
    private void initEmiContinueButton(View view) {
        view.findViewById(R.id.select_offer_details)
            .setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NachDocumentManager.SelectedDeviceInfo info = NachDocumentManager
                        .getInstance().getCurrentOrder();
                    // The warning shows only when an order exists but neither dealerName nor
                    // planCode is set, meaning a watch was chosen without a plan. A null order is
                    // treated as no watch chosen and goes on to the buds check.
                    if (info != null && TextUtils.isEmpty(info.dealerName) &&
                        TextUtils.isEmpty(info.planCode)) {
                        Toast.makeText(getActivity(),
                                       getString(R.string.select_color_from_sku),
                                       Toast.LENGTH_LONG).show();
                    } else {
                        boolean budsDeviceFound = false;
                        // Reads the full device list of the SKU again rather than the cached watch
                        // list, because buds devices are filtered out of that cache.
                        List<Device> deviceList = mSelectedProductFamily.getProductModels().get(mProductPosition).getFinanceProducts().get(
                                mSKUPosition).getDevices();

                        // Any exception while checking add-on types is printed and leaves
                        // budsDeviceFound false.
                        try {
                            if (deviceList != null && deviceList.size() > 0) {
                                for (Device device : deviceList) {
                                    if (device.addons().get(0).addontype() == AddOn.AddontypeEnum.BUDS) {
                                        budsDeviceFound = true;
                                        break;
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // When the SKU has no buds device, the click has no effect here.
                        if(budsDeviceFound) {
                            // Passes the same product, position, flag and add-on state forward so
                            // the buds screen continues the same offer selection.
                            BudsListFragment fragment = BudsListFragment.getNewInstance(
                                    mSelectedProductFamily,
                                    mProductPosition,
                                    mSKUPosition,
                                    mIsInsuranceSelected, mIsCreditShieldSelected, mIsGalaxyForeverSelected,
                                    mIsLineOfCreditSelected, mIsUpgradeBenefitSelected,
                                    mIsFlexiDownPaymentSelected,
                                    mIsMultiTenureSelected,
                                    mSelectedCarePlusAddOn,
                                    mSelectedAccessories,
                                    mCartDetailsRes);
                            ((BaseActivity) getActivity()).replaceFragment(fragment,
                                    R.id.frame_content);
                        }
                    }
                }
            });
    }

    /**
     * Sets the title, builds the adapter and recycler view, binds the total views, wires the
     * continue button and fills the totals, in that order. updateCartDetails needs the TextViews
     * bound first.
     */
    private void initViews(View view) {
        ((BaseActivity) getActivity()).getSupportActionBar().setTitle(R.string.offers_screen);
        NachDocumentManager.SelectedDeviceInfo info = NachDocumentManager.getInstance().getCurrentOrder();
        // The preselected row is the current order's selectedIndex only when that order's device
        // is a watch. Otherwise -1 is passed, so an order holding a buds device does not mark a
        // watch row.
        mWearablesAdapter = new WearableOffersAdapter(mContext, getWatchDevicesList(), this,
                ImageLoaderFactory.getSamsungSureImageLoader(),
                info != null && info.device != null &&
                        info.device.addons().get(0).addontype() == AddOn.AddontypeEnum.WATCH
                        ? info.selectedIndex : -1
        , mIsGalaxyForeverSelected);

        mRecyclerView = (RecyclerView) view.findViewById(R.id.watch_offers_recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mWearablesAdapter);

        mCartEmiHeader = (TextView) view.findViewById(R.id.total_cart_emi_header);
        mCartEmiAmount = (TextView) view.findViewById(R.id.total_cart_emi_amount);
        mCartTotalActualPrice = (TextView) view.findViewById(R.id.cart_total_actual_amount);
        mCartTotalDownPayment = (TextView) view.findViewById(R.id.cart_total_downpayment_amount);

        initEmiContinueButton(view);

        // Shows totals right away, including any watch and plan already in the current order.
        updateCartDetails();
    }

    /**
     * Copies the caller's selection into fields; called only from getNewInstance.
     */
    private void setSelectedOffer(ProductFamily selectedProductFamily, int productPosition,
                                  int skuPosition,
                                  boolean isInsuranceSelected, boolean isCreditShieldSelected,
                                  boolean isGalaxyForeverSelected,
                                  boolean isLineOfCreditSelected, boolean isUpgradedBenefitSelected,
                                  boolean isFlexiDownPaymentSelected,
                                  boolean isMultiTenureSelected,
                                  AddOn selectedCarePlusAddOn,
                                  SelectedAddOnInfo selectedAccessories,
                                  CartDetailsRes cartDetailsRes) {
        mSelectedProductFamily = selectedProductFamily;
        mProductPosition = productPosition;
        mSKUPosition = skuPosition;
        mIsInsuranceSelected = isInsuranceSelected;
        mIsCreditShieldSelected = isCreditShieldSelected;
        mIsGalaxyForeverSelected = isGalaxyForeverSelected;
        mIsLineOfCreditSelected = isLineOfCreditSelected;
        mIsUpgradeBenefitSelected = isUpgradedBenefitSelected;
        mIsFlexiDownPaymentSelected = isFlexiDownPaymentSelected;
        mIsMultiTenureSelected = isMultiTenureSelected;
        mSelectedCarePlusAddOn = selectedCarePlusAddOn;
        mSelectedAccessories = selectedAccessories;
        mCartDetailsRes = cartDetailsRes;
    }

    /**
     * Recomputes the three cart totals and writes them to the views. It starts from the three base
     * values supplied by NachDocumentManager, then adds the price, down payment and EMI of the
     * matching add-on of the ordered device. For example, a base total price of 1000 and a matched
     * add-on price of 200 display as 1200.0 through Float.toString.
     */
    private void updateCartDetails() {
        // The header text is formatted with the manager's timestamp turned into a string.
        mCartEmiHeader.setText(String.format(mContext.getString(R.string.ss_offer_emi_header),
                        String.valueOf(NachDocumentManager.getInstance().getTimestamp())));
        Float totaloffersPrice = NachDocumentManager.getInstance().getDownPaymentRate();
        Float totaloffersDown = NachDocumentManager.getInstance().getInterestRate();
        Float totaloffersEmi = NachDocumentManager.getInstance().getEmiRate();

        NachDocumentManager.SelectedDeviceInfo info = NachDocumentManager.getInstance().getCurrentOrder();
        if (info != null) {
            Device d = info.device;
            // Add-on amounts are added only when the order has a dealerName or a planCode. An
            // order holding just a device adds nothing.
            if (!TextUtils.isEmpty(info.dealerName) || !TextUtils.isEmpty(info.planCode)) {
                AddOn sd = null;
                List<AddOn> skdeatils = d.addons();
                for (AddOn s1 : skdeatils) {
                    // An add-on matches only if its addonId equals dealerName and its skuCode
                    // equals planCode. The first such add-on is used.
                    if (s1.addonId().equals(info.dealerName)
                            && s1.skuCode().equals(info.planCode)) {
                        sd = s1;
                        break;
                    }
                }
                // With no match the base values are shown unchanged.
                if (sd != null) {
                    totaloffersPrice += sd.price();
                    totaloffersDown += sd.downpayment();
                    totaloffersEmi += sd.emi();
                }
            }
        }
        /* Update Data back on UI Screen */
        mCartTotalActualPrice.setText(String.format(mContext.getString(R.string.ss_offer_detail_total_price),NachDocumentManager.getCurrencySymbol(),totaloffersPrice.toString()));
        // All three amounts use the same currency symbol from NachDocumentManager and the format
        // strings in resources.
        mCartEmiAmount.setText(String.format(mContext.getString(R.string.ss_offer_detail_monthly_emi),NachDocumentManager.getCurrencySymbol(),totaloffersEmi.toString()));
        mCartTotalDownPayment.setText(String.format(mContext.getString(R.string.ss_offer_detail_down_payment),NachDocumentManager.getCurrencySymbol(),totaloffersDown.toString()));

    }

    /**
     * ------------------------------------------------------------------------------------
     * OVERRIDE FUNCTIONS
     * ------------------------------------------------------------------------------------
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Keeps the activity as the context for string lookups and the adapter.
        mContext = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without attaching, since the fragment system adds the returned view to the
        // container.
        View rootView = inflater.inflate(R.layout.samsung_sure_wearables_list_fragment, container,
                false);
        initViews(rootView);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports this screen on each resume, not only on first display.
        ScreenTracker.trackScreen(getActivity(), TAG);
    }

    /**
     * Adapter callback for a row tap; a negative index means no usable selection.
     */
    @Override
    public void viewOfferDetailsClicked(int index) {
        if (index < 0) {
            Logger.log(TAG, ": handleResult: Invalid Position or Deselected = " + index);
            // The adapter sends -2 for this case, and the current order is left untouched.
            if (index == -2) {
                // Wearable is not applicable while GFE is selected
                showToastMessage(mContext.getString(R.string.wearable_not_applicable_gfe));

            } else {
                // Any other negative index clears the order and the wearable flag, then refreshes
                // the totals so the watch amounts drop out.
                NachDocumentManager.getInstance().setCurrentOrder(null);
                GcPreferenceStore.getInstance().setIsWearableAddonPresent(Boolean.FALSE);
                updateCartDetails();
            }
        } else {
            NachDocumentManager.SelectedDeviceInfo selectedDeviceInfo = NachDocumentManager
                    .getInstance().getCurrentOrder();
            // The existing order is reused only if it does not hold a buds device, so choosing a
            // watch replaces a buds order instead of editing it.
            if (selectedDeviceInfo == null ||
                    (selectedDeviceInfo.device != null &&
                            selectedDeviceInfo.device.addons().get(0).addontype() == AddOn.AddontypeEnum.BUDS)) {
                selectedDeviceInfo = new NachDocumentManager.SelectedDeviceInfo();
            }
            // Relies on the watch list having been built in initViews, with index pointing into
            // the same list the adapter shows.
            selectedDeviceInfo.device = mWatchDeviceArrayList.get(index);
            // Tapping the row that is already selected keeps its plan fields. For example, going
            // from row 1 with a plan chosen to row 3 clears the plan, but tapping row 1 again
            // keeps it.
            if(selectedDeviceInfo.selectedIndex != index) {
                // Clear the previous selection when another device is chosen
                selectedDeviceInfo.selectedIndex = index;
                selectedDeviceInfo.dealerName = null;
                selectedDeviceInfo.planCode = null;
                selectedDeviceInfo.rate = null;
            }
            // The totals are not refreshed here; they change once a plan is picked through
            // viewOfferSkuSelected.
            NachDocumentManager.getInstance().setCurrentOrder(selectedDeviceInfo);
        }
    }

    @Override
    public void viewOfferSkuSelected(int index) {
        // A plan pick changes dealerName and planCode in the current order, so only the totals
        // need recomputing.
        updateCartDetails();
    }
}
