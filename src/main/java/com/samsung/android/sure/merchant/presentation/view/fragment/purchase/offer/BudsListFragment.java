/*
 * Shows the buds devices of one chosen financing SKU as a list and lets the user pick one, keeping
 * the pick in the current order held by the NachDocumentManager singleton. getNewInstance copies
 * the offer selection into fields, and onCreateView then builds the list from those fields through
 * getBudsList. Each adapter callback updates or clears the shared current order and then
 * recomputes the cart totals in updateCartDetails. The current order is shared state: this
 * fragment reads it to restore the highlighted row and to find a chosen plan, and it replaces the
 * order when a watch was selected before. onAttach must run before the views are built, since the
 * list and the cart text use the attached context.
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

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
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
import unnamed.BudsListAdapter;
import unnamed.GcPreferenceStore;
import unnamed.Logger;
import unnamed.NachDocumentManager;
import unnamed.OfferUtils;
import unnamed.ProductFamily;
import unnamed.ScreenTracker;

public class BudsListFragment extends BaseFragment implements BudsListAdapter.BudsListener {
    private static final String TAG = "BudsListFragment";

    private TextView mCartEmiHeader;
    private TextView mCartEmiAmount;

    private TextView mCartTotalActualPrice;

    private TextView mCartTotalDownPayment;

    private BudsListAdapter mBudsAdapter;

    private RecyclerView mRecyclerView;

    private Context mContext;

    /**
     * Index into the family's product models; it stays -1 until setSelectedOffer runs, and
     * getBudsList needs a real index, so the fragment has to be created through getNewInstance.
     */
    private int mProductPosition = -1;

    /**
     * Index into the chosen model's finance products, set together with mProductPosition.
     */
    private int mSKUPosition = -1;

    private ProductFamily mSelectedProductFamily;
    /**
     * Read only in initViews, where it is handed to the list adapter.
     */
    private boolean mIsGalaxyForeverSelected = false;
    private boolean mIsLineOfCreditSelected = false;
    private boolean mIsUpgradeBenefitSelected = false;
    private boolean mIsFlexiDownPaymentSelected = false;
    private boolean mIsMultiTenureSelected = false;
    private boolean mIsInsuranceSelected;
    private boolean mIsCreditShieldSelected;

    private AddOn mSelectedCarePlusAddOn;
    private SelectedAddOnInfo mSelectedAccessories;
    private CartDetailsRes mCartDetailsRes;

    /**
     * Cache of the filtered buds devices, filled lazily by getBudsList. viewOfferDetailsClicked
     * indexes it directly, so adapter positions refer to this list.
     */
    private List<Device> mBudsDeviceArrayList;

    /**
     * Builds the list once by walking the devices of the selected model and SKU and keeping those
     * whose first add-on has type BUDS; later calls return the cached list. Each device needs at
     * least one add-on, since get(0) on an empty list throws. For example, devices typed BUDS,
     * WATCH, BUDS give a two-item list in the same order.
     */
    private List<Device> getBudsList() {
        if (mBudsDeviceArrayList == null) {
            List<Device> devicesAll = mSelectedProductFamily.getProductModels().get(mProductPosition).getFinanceProducts().get(mSKUPosition).getDevices();
            List<Device> budsList = new ArrayList<>();

            for (Device device : devicesAll) {
                AddOn addOn = device.addons().get(0);
                if (addOn.addontype() == AddOn.AddontypeEnum.BUDS) {
                    budsList.add(device);
                }
            }
            mBudsDeviceArrayList = budsList;
        }
        return mBudsDeviceArrayList;
    }

    /**
     * Creates the fragment and passes the whole offer selection to it through setSelectedOffer, so
     * use this instead of the bare constructor.
     */
    public static BudsListFragment getNewInstance(ProductFamily productFamily, int productPosition, int SKUPosition,
                                                  boolean isInsuranceSelected, boolean isCreditShieldSelected,
                                                  boolean isGalaxyForeverSelected, boolean isLineOfCreditSelected,
                                                  boolean isUpgradeBenefitSelected, boolean isFlexiDownPaymentSelected,
                                                  boolean isMultiTenureSelected, AddOn selectedCarePlusAddOn, SelectedAddOnInfo selectedAccessories,
                                                  CartDetailsRes cartDetailsRes) {
        BudsListFragment budsListFragment = new BudsListFragment();
        budsListFragment.setSelectedOffer(productFamily, productPosition, SKUPosition,
                isInsuranceSelected, isCreditShieldSelected, isGalaxyForeverSelected,
                isLineOfCreditSelected, isUpgradeBenefitSelected, isFlexiDownPaymentSelected,
                isMultiTenureSelected, selectedCarePlusAddOn, selectedAccessories, cartDetailsRes);
        return budsListFragment;
    }

    /**
     * The button only checks the current order. When an order exists but has neither a dealer name
     * nor a plan code, it asks the user to pick one with a long toast; in every other case the
     * click does nothing here.
     */
    private void initEmiContinueButton(View view) {
        View continueButton = view.findViewById(R.id.select_offer_details);
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NachDocumentManager.SelectedDeviceInfo currentOrder = NachDocumentManager.getInstance().getCurrentOrder();
                if (currentOrder != null
                        && TextUtils.isEmpty(currentOrder.dealerName)
                        && TextUtils.isEmpty(currentOrder.planCode)) {
                    Toast.makeText(getActivity(), getString(R.string.select_color_from_sku), Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Sets the action bar title, which needs the host to be a BaseActivity, then builds the
     * adapter and binds the cart views.
     */
    private void initViews(View view) {
        AppCompatActivity actionBar = ((BaseActivity) getActivity());
        ActionBar actionbar = actionBar.getSupportActionBar();
        actionbar.setTitle(R.string.offers_screen);

        // -1 means no row starts selected. A stored index is reused only when the current order
        // holds a buds device, so a watch selection never highlights a buds row.
        int selectedDevicePosition = -1;
        NachDocumentManager.SelectedDeviceInfo currentOrder = NachDocumentManager.getInstance().getCurrentOrder();
        if (currentOrder != null
                && currentOrder.device != null
                && (currentOrder.device.addons().get(0).addontype() == AddOn.AddontypeEnum.BUDS)) {
            selectedDevicePosition = currentOrder.selectedIndex;
        }
        mBudsAdapter = new BudsListAdapter(mContext, getBudsList(), this,
                ImageLoaderFactory.getSamsungSureImageLoader(), selectedDevicePosition,
                mIsGalaxyForeverSelected);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.buds_offers_recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mBudsAdapter);
        // The cart views must be bound before updateCartDetails runs, because it writes into all
        // four of them.
        mCartEmiHeader = (TextView) view.findViewById(R.id.total_cart_emi_header);
        mCartEmiAmount = (TextView) view.findViewById(R.id.total_cart_emi_amount);
        mCartTotalActualPrice = (TextView) view.findViewById(R.id.cart_total_actual_amount);
        mCartTotalDownPayment = (TextView) view.findViewById(R.id.cart_total_downpayment_amount);

        initEmiContinueButton(view);
        updateCartDetails();
    }

    /**
     * Only copies values into fields; nothing is rendered until onCreateView.
     */
    private void setSelectedOffer(ProductFamily selectedProductFamily, int productPosition, int
            SKUPosition, boolean isInsuranceSelected, boolean isCreditShieldSelected,
                                  boolean isGalaxyForeverSelected,
                                  boolean isLineOfCreditSelected, boolean isUpgradeBenefitSelected,
                                  boolean isFlexiDownPaymentSelected, boolean isMultiTenureSelected,
                                  AddOn selectedCarePlusAddOn, SelectedAddOnInfo selectedAccessories, CartDetailsRes cartDetailsRes) {
        mSelectedProductFamily = selectedProductFamily;
        mProductPosition = productPosition;
        mSKUPosition = SKUPosition;
        mIsInsuranceSelected = isInsuranceSelected;
        mIsCreditShieldSelected = isCreditShieldSelected;
        mIsGalaxyForeverSelected = isGalaxyForeverSelected;
        mIsLineOfCreditSelected = isLineOfCreditSelected;
        mIsUpgradeBenefitSelected = isUpgradeBenefitSelected;
        mIsFlexiDownPaymentSelected = isFlexiDownPaymentSelected;
        mIsMultiTenureSelected = isMultiTenureSelected;
        mSelectedCarePlusAddOn = selectedCarePlusAddOn;
        mSelectedAccessories = selectedAccessories;
        mCartDetailsRes = cartDetailsRes;
    }

    /**
     * Writes the header and the three cart totals. The base values come from NachDocumentManager.
     * When the current order names a plan, the add-on whose addonId matches dealerName and whose
     * skuCode matches planCode adds its price, down payment and EMI on top. For example, a base
     * total of 20000 with a matched plan priced 1500 shows 21500.
     */
    private void updateCartDetails() {

        mCartEmiHeader.setText(String.format(mContext.getString(R.string.ss_offer_emi_header),
                String.valueOf(NachDocumentManager.getInstance().getTimestamp())));

        Float cartTotal = NachDocumentManager.getInstance().getDownPaymentRate();
        Float cartDownPayment = NachDocumentManager.getInstance().getInterestRate();
        Float cartEmi = NachDocumentManager.getInstance().getEmiRate();

        // if plan available for selected buds
        NachDocumentManager.SelectedDeviceInfo currentOrder
                = NachDocumentManager.getInstance().getCurrentOrder();
        if (currentOrder != null) {
            Device selectedDevice = currentOrder.device;
            // Either field being set is enough to start the search. An add-on that matches the ID
            // but not the SKU code is skipped and the search goes on.
            if (!TextUtils.isEmpty(currentOrder.dealerName)
                    || !TextUtils.isEmpty(currentOrder.planCode)) {
                AddOn planAddOn = null;
                for (AddOn addOn : selectedDevice.addons()) {
                    if (!addOn.addonId().equals(currentOrder.dealerName)) {
                        continue;
                    }
                    if (addOn.skuCode().equals(currentOrder.planCode)) {
                        planAddOn = addOn;
                        break;
                    }
                }

                // With no matching add-on, the base values are shown unchanged.
                if (planAddOn != null) {
                    cartTotal = cartTotal + planAddOn.price();
                    cartDownPayment = cartDownPayment + planAddOn.downpayment();
                    cartEmi = cartEmi + planAddOn.emi();
                }
            }
        }
        // set cart details
        mCartTotalActualPrice.setText(String.format(mContext.getString(R.string.ss_offer_detail_total_price), NachDocumentManager.getCurrencySymbol(), OfferUtils.formatPrice(cartTotal.toString())));
        mCartEmiAmount.setText(String.format(mContext.getString(R.string.ss_offer_detail_monthly_emi), NachDocumentManager.getCurrencySymbol(), OfferUtils.formatPrice(cartEmi.toString())));
        mCartTotalDownPayment.setText(String.format(mContext.getString(R.string.ss_offer_detail_down_payment), NachDocumentManager.getCurrencySymbol(), OfferUtils.formatPrice(cartDownPayment.toString())));


    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept for resource lookups in initViews, updateCartDetails and the toasts. onAttach runs
        // before onCreateView, so it is set by the time the views are built.
        mContext = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.samsung_sure_buds_list_fragment, container, false);
        initViews(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the screen under the class tag each time the fragment resumes.
        ScreenTracker.trackScreen(getActivity(), TAG);
    }

    @Override
    public void viewOfferDetailsClicked(int detailLinkPosition) {
        if (detailLinkPosition < 0) {
            Logger.logWarning(TAG, ": handleResult: Invalid Position or Deselected = " + detailLinkPosition);
            if (detailLinkPosition == -2) {
                showToastMessage(mContext.getString(R.string.wearable_not_applicable_gfe));
            } else {
                NachDocumentManager.getInstance().setCurrentOrder(null);
                GcPreferenceStore.getInstance().setIsWearableAddonPresent(false);
                updateCartDetails();
            }
            return;
        }
        // create current order if needed
        NachDocumentManager.SelectedDeviceInfo currentOrder
                = NachDocumentManager.getInstance().getCurrentOrder();

        // A previous watch selection is dropped in favour of a fresh order, with a toast, so buds
        // and watch are never kept in one order.
        if (currentOrder == null) {
            currentOrder = new NachDocumentManager.SelectedDeviceInfo();
        } else if (currentOrder.device != null
                && (currentOrder.device.addons().get(0).addontype() == AddOn.AddontypeEnum.WATCH)) {
            showToastMessage("Watch will be deselected");
            currentOrder = new NachDocumentManager.SelectedDeviceInfo();
        }
        // store buds selection
        currentOrder.device = mBudsDeviceArrayList.get(detailLinkPosition);
        // Picking a different row clears the dealer name, plan code and rate, so a plan chosen for
        // one buds item never carries over to another; tapping the same row keeps them. For
        // example, with selectedIndex 1 a tap on row 2 nulls the plan fields, and the totals fall
        // back to the base values.
        if (currentOrder.selectedIndex != detailLinkPosition) {
            // on buds selection, erase plan code
            currentOrder.selectedIndex = detailLinkPosition;
            currentOrder.dealerName = null;
            currentOrder.planCode = null;
            currentOrder.rate = null;
        }

        // Stored back so that other screens and the next updateCartDetails call read this
        // selection.
        NachDocumentManager.getInstance().setCurrentOrder(currentOrder);
        updateCartDetails();
    }

    @Override
    public void viewOfferSkuSelected(int selectedPosition) {
        updateCartDetails();
    }
}
