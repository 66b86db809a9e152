/*
 * Shows the chosen SKU's price, the accessory cart and their sum, then creates the order through
 * CheckoutOrderViewModel. The factory stores the choices in fields, and onCreateView finds the
 * offer by model and SKU position, totals the accessories and starts observing the order state.
 * Confirm opens ConfirmOrderDialog with this fragment as its handler. Its yes answer builds the
 * add-on id lists and calls createOrder, and Confirm stays disabled until handleOrderUiState sees
 * SUCCESS, which moves to the next step, or ERROR, which shows the error and allows a retry.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.offer;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.domain.model.offers.AddOn;
import com.samsung.android.sure.merchant.domain.model.offers.CartDetailsRes;
import com.samsung.android.sure.merchant.domain.model.offers.SelectedAccessory;
import com.samsung.android.sure.merchant.domain.model.order.OrderAddonInfo;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;
import com.samsung.android.sure.merchant.presentation.view.fragment.psupports.ConfirmOrderDialog;

import java.util.ArrayList;
import java.util.Map;

import unnamed.BaseFragment;
import unnamed.CheckoutOrderViewModel;
import unnamed.FinanceProduct;
import unnamed.FlowNavigator;
import unnamed.GcPreferenceStore;
import unnamed.Logger;
import unnamed.NachDocumentManager;
import unnamed.OfferUtils;
import unnamed.OrderUiState;
import unnamed.ProductFamily;
import unnamed.ProductModel;
import unnamed.ScreenTracker;
import unnamed.SelectedAccessoryAdapter;
import unnamed.ViewModelFactory2;

/**
 * Thailand (KBJ) checkout: the chosen device, the accessories in the cart and the amount to
 * finance. After the promoter confirms, the order is created with the chosen add-ons and
 * accessories, and the flow moves on to its next step.
 */
public class CheckoutThailandFragment extends BaseFragment implements ConfirmOrderDialog.IConfirmOrderHandler {
    private static final String TAG = "CheckoutThailandFragment";
    /**
     * The confirm dialog is shown under this tag and looked up by it again, so a later tap can
     * find and dismiss the earlier dialog.
     */
    private static final String CONFIRM_ORDER_TAG = "confirm_order_tag";

    /**
     * Together with the two positions below, this locates the offer in getSelectedOffer; both
     * positions must lie inside the family's lists.
     */
    private ProductFamily mSelectedProductFamily;
    private int mProductPosition;
    private int mSKUPosition;
    /**
     * Each of these flags makes createNewOrder add the matching add-on, or stop with a message
     * when the offer does not carry that add-on.
     */
    private boolean mIsInsuranceSelected;
    private boolean mIsCreditShieldSelected;
    private boolean mIsGalaxyForeverSelected;
    private boolean mIsLineOfCreditSelected;
    private boolean mIsUpgradeBenefitSelected;
    /**
     * Used as the insurance add-on when mIsInsuranceSelected is set; if it is null then, the order
     * stops.
     */
    private AddOn mSelectedCarePlusAddOn;
    /**
     * Must not be null, since onCreateView and createNewOrder read it without a check; an empty
     * map means no accessories.
     */
    private Map<String, SelectedAccessory> mSelectedAccessories;
    /**
     * Created in onCreate from the host activity; its order state is what handleOrderUiState
     * receives.
     */
    private CheckoutOrderViewModel mCheckoutOrderViewModel;
    /**
     * Disabled while an order request runs and enabled again on SUCCESS or ERROR, so repeated taps
     * cannot send a second order.
     */
    private Button mConfirmButton;

    /**
     * The flexi down payment, multi tenure, trade-in and merchant discount choices and the cart
     * details are already part of the offer and accessory amounts passed in, so they are not kept.
     */
    public static CheckoutThailandFragment getNewInstance(ProductFamily productFamily, int productPosition, int skuPosition,
                                                          boolean isInsuranceSelected, boolean isCreditShieldSelected,
                                                          boolean isGalaxyForeverSelected, boolean isLineOfCreditSelected,
                                                          boolean isUpgradeBenefitSelected, boolean isFlexiDownPaymentSelected,
                                                          boolean isMultiTenureSelected, boolean isTradeInSelected,
                                                          AddOn selectedCarePlusAddOn,
                                                          Map<String, SelectedAccessory> selectedAccessories,
                                                          CartDetailsRes cartDetailsRes, boolean isMerchantDiscountSelected) {
        Logger.debug(TAG, ": getNewInstance");
        CheckoutThailandFragment fragment = new CheckoutThailandFragment();
        fragment.mSelectedProductFamily = productFamily;
        fragment.mProductPosition = productPosition;
        fragment.mSKUPosition = skuPosition;
        fragment.mIsInsuranceSelected = isInsuranceSelected;
        fragment.mIsCreditShieldSelected = isCreditShieldSelected;
        fragment.mIsGalaxyForeverSelected = isGalaxyForeverSelected;
        fragment.mIsLineOfCreditSelected = isLineOfCreditSelected;
        fragment.mIsUpgradeBenefitSelected = isUpgradeBenefitSelected;
        fragment.mSelectedCarePlusAddOn = selectedCarePlusAddOn;
        // The caller's map reference is stored, not copied, so later changes to that map show up
        // here.
        fragment.mSelectedAccessories = selectedAccessories;
        return fragment;
    }

    /**
     * Looks the offer up each time instead of caching it: the model at mProductPosition, then its
     * finance product at mSKUPosition. A position out of range throws IndexOutOfBoundsException.
     */
    private FinanceProduct getSelectedOffer() {
        return (FinanceProduct) ((ProductModel) mSelectedProductFamily.getProductModels().get(mProductPosition))
                .getFinanceProducts().get(mSKUPosition);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets this fragment take part in the action-bar options menu.
        setHasOptionsMenu(true);
        // Created here, before onCreateView, which resets and observes it.
        mCheckoutOrderViewModel = ViewModelFactory2.create((BaseActivity) getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.checkout_thailand_fragment, container, false);
        ((BaseActivity) getActivity()).getSupportActionBar().setTitle(R.string.confirm_product);

        FinanceProduct offer = getSelectedOffer();
        // The offer's icon value, parsed as an amount, serves as the device price and the base of
        // the grand total.
        float devicePrice = OfferUtils.parseAmount(String.valueOf(offer.getIcon()));
        ((TextView) view.findViewById(R.id.checkout_thailand_device_name)).setText(offer.getImageUrl());
        ((TextView) view.findViewById(R.id.checkout_thailand_device_price)).setText(formatPrice(devicePrice));

        // Each accessory costs its asset cost less the dealer discount given on it.
        ArrayList<SelectedAccessory> accessories = new ArrayList<>(mSelectedAccessories.values());
        // Example: accessories with asset cost 1000 and discount 100, and with 500 and 0, give 900
        // + 500 = 1400. With a device price of 10000, the total shown is 11400. An empty cart
        // leaves the accessory total at 0.
        float accessoriesTotal = 0f;
        for (SelectedAccessory accessory : accessories) {
            accessoriesTotal += accessory.getAssetCost() - accessory.getDiscount();
        }
        RecyclerView accessoryList = view.findViewById(R.id.checkout_thailand_accessories);
        // The adapter gets a new list copied from the map's values, in the map's iteration order.
        accessoryList.setLayoutManager(new LinearLayoutManager(getActivity()));
        accessoryList.setAdapter(new SelectedAccessoryAdapter(getActivity(), accessories, false, false));
        ((TextView) view.findViewById(R.id.checkout_thailand_accessories_total)).setText(formatPrice(accessoriesTotal));
        ((TextView) view.findViewById(R.id.checkout_thailand_total)).setText(formatPrice(devicePrice + accessoriesTotal));

        mConfirmButton = view.findViewById(R.id.checkout_thailand_confirm_button);
        // A tap only opens the consent dialog; the order itself is created from the dialog's yes
        // callback.
        mConfirmButton.setOnClickListener(v -> showConfirmOrderConsent());

        // Reset first so an old result does not navigate again, then observe once.
        mCheckoutOrderViewModel.reset();
        if (!mCheckoutOrderViewModel.getOrderUiState().hasValue()) {
            // Observed with the fragment as lifecycle owner, and every state is routed to
            // handleOrderUiState.
            mCheckoutOrderViewModel.getOrderUiState().observe(this, this::handleOrderUiState);
        }
        return view;
    }

    /**
     * Fills the ss_offer_checkout_price format with the currency symbol and the
     * OfferUtils-formatted amount. The float passes through String.valueOf first, so 1400f reaches
     * formatAmount as "1400.0".
     */
    private String formatPrice(float amount) {
        return String.format(getString(R.string.ss_offer_checkout_price), NachDocumentManager.getCurrencySymbol(),
                OfferUtils.formatAmount(String.valueOf(amount)));
    }

    /**
     * Any dialog left from an earlier tap is dismissed first, so only one consent dialog is on
     * screen at a time.
     */
    private void showConfirmOrderConsent() {
        ConfirmOrderDialog oldDialog = (ConfirmOrderDialog) getActivity().getFragmentManager().findFragmentByTag(CONFIRM_ORDER_TAG);
        // getDialog can be null when the earlier dialog has no dialog yet, hence the null check
        // before isShowing.
        if (oldDialog != null) {
            Dialog dialog = oldDialog.getDialog();
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        // This fragment is passed as the IConfirmOrderHandler, so the answer comes back through
        // handleOrderConfirmYes or handleOrderConfirmNo.
        ConfirmOrderDialog orderConfirmDialog = ConfirmOrderDialog.getNewInstance(this, getSelectedOffer());
        // Lets the promoter dismiss the dialog without answering.
        orderConfirmDialog.setCancelable(true);
        orderConfirmDialog.show(getFragmentManager(), CONFIRM_ORDER_TAG);
    }

    @Override
    public void handleOrderConfirmYes() {
        // Answering yes is the only path in this class that leads to createOrder.
        createNewOrder();
    }

    @Override
    public void handleOrderConfirmNo() {
        // Nothing to do: the promoter stays on the checkout.
    }

    /**
     * Like the other checkouts, an add-on that was chosen but is not offered for this SKU stops
     * the order with a message.
     */
    private void createNewOrder() {
        // Checks run in a fixed order: insurance, credit shield, Galaxy Forever, line of credit,
        // then upgrade benefit. The first missing add-on shows its message and returns before
        // anything is sent, and the Confirm button stays enabled.
        ArrayList<AddOn> offerAddOns = getSelectedOffer().getAddons();
        ArrayList<String> addOnsIds = new ArrayList<>();
        if (mIsInsuranceSelected) {
            // Insurance uses the care-plus add-on passed to the factory, not one looked up in the
            // offer's add-on list.
            if (mSelectedCarePlusAddOn == null) {
                showMessage("Care plus is not applicable, please unselect care plus and try again");
                return;
            }
            addOnsIds.add(mSelectedCarePlusAddOn.addonId());
        }
        if (mIsCreditShieldSelected) {
            AddOn creditShield = OfferUtils.getCreditShieldAddOn(offerAddOns);
            if (creditShield == null) {
                showMessage("Credit Shield is not applicable, please unselect Credit Shield and try again");
                return;
            }
            addOnsIds.add(creditShield.addonId());
        }
        if (mIsGalaxyForeverSelected) {
            AddOn galaxyForever = OfferUtils.getGalaxyForeverAddOn(offerAddOns);
            if (galaxyForever == null) {
                showMessage("Galaxy forever is not applicable, please unselect galaxy forever and try again");
                return;
            }
            addOnsIds.add(galaxyForever.addonId());
        }
        if (mIsLineOfCreditSelected) {
            AddOn lineOfCredit = OfferUtils.getLineOfCreditAddOn(offerAddOns);
            if (lineOfCredit == null) {
                showMessage("Line of credit is not applicable, please unselect line of credit and try again");
                return;
            }
            addOnsIds.add(lineOfCredit.addonId());
        }

        // The upgrade benefit goes in a separate OrderAddonInfo list because it carries an upgrade
        // bonus amount along with its id.
        ArrayList<OrderAddonInfo> orderAddonInfoList = new ArrayList<>();
        if (mIsUpgradeBenefitSelected) {
            AddOn upgradeBenefit = OfferUtils.getUpgradeBenefitAddOn(offerAddOns);
            if (upgradeBenefit == null) {
                showMessage("Upgrade Benefit is not applicable, please unselect Upgrade Benefit and try again");
                return;
            }
            // The stored upgrade amount is parsed and printed back as a float, so "500" is sent as
            // "500.0". A null or non-numeric stored value makes Float.parseFloat throw.
            orderAddonInfoList.add(OrderAddonInfo.builder()
                    .addonId(upgradeBenefit.addonId())
                    .upgradeBonus(Float.toString(Float.parseFloat(GcPreferenceStore.getInstance().getUpgradeAmount())))
                    .build());
        }

        // An empty cart sends no accessory list at all.
        ArrayList<String> accessoryIds = null;
        if (!mSelectedAccessories.isEmpty()) {
            accessoryIds = new ArrayList<>();
            for (SelectedAccessory accessory : mSelectedAccessories.values()) {
                accessoryIds.add(accessory.getAddonId());
            }
        }
        // Disabled only once every add-on check has passed and the request is about to go out.
        mConfirmButton.setEnabled(false);
        // The third argument is always null here. The result is not returned from this call; it
        // arrives through the observed order state.
        mCheckoutOrderViewModel.createOrder(addOnsIds, accessoryIds, null, orderAddonInfoList);
    }

    private void showMessage(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
    }

    /**
     * IDLE and IN_PROGRESS only toggle the progress indicator. SUCCESS re-enables Confirm and
     * hands control to FlowNavigator for the next purchase step. ERROR re-enables Confirm and
     * shows the error while staying on this screen. A null state is ignored.
     */
    private void handleOrderUiState(OrderUiState orderUiState) {
        if (orderUiState == null) {
            return;
        }
        Logger.info(TAG, ": handleOrderUiState: status = " + orderUiState.getStatus());
        switch (orderUiState.getStatus()) {
            case IDLE:
                showProgress(false);
                break;
            case IN_PROGRESS:
                showProgress(true);
                break;
            case SUCCESS:
                showProgress(false);
                mConfirmButton.setEnabled(true);
                // The next screen is left to FlowNavigator; this fragment only asks for the next
                // step after a successful order.
                FlowNavigator.getInstance().navigateToNextStep((BaseActivity) getActivity());
                break;
            case ERROR:
                showProgress(false);
                mConfirmButton.setEnabled(true);
                showError(orderUiState.getError(), false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, before the screen is tracked under TAG.
        OfferUtils.refreshOfferState(getActivity());
        ScreenTracker.trackScreen(getActivity(), TAG);
    }
}
