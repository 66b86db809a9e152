/*
 * Builds the checkout summary for a chosen financed device offer and, after the user confirms,
 * asks the view model to create the order. getNewInstance keeps the chosen product family,
 * indexes, add-on flags and accessory info in fields. onCreateView then runs initView, which
 * recomputes price, EMI, down payment and interest through a chain of calculators, adds each
 * selected add-on on top and fills the views; resetData and initData then hook up the order-state
 * observer. The submit button leads either to the IMEI step or to a confirm dialog whose Yes
 * answer calls createNewOrder. initView must run before createNewOrder, because createNewOrder
 * reads the flexi and final down payment fields that initView fills.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.offer;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.common.injection.ImageLoaderFactory;
import com.samsung.android.sure.merchant.domain.model.offers.AddOn;
import com.samsung.android.sure.merchant.domain.model.offers.Device;
import com.samsung.android.sure.merchant.domain.model.offers.SelectedAddOnInfo;
import com.samsung.android.sure.merchant.domain.model.order.OrderAddonInfo;
import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseType;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;
import com.samsung.android.sure.merchant.presentation.view.activity.SamsungSureCustomerEnrollmentActivity;
import com.samsung.android.sure.merchant.presentation.view.fragment.psupports.ConfirmOrderDialog;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.imeiassign.IMEIValidationFragment;

import java.util.ArrayList;
import java.util.List;

import unnamed.AddOnEmiCalculator;
import unnamed.BaseFragment;
import unnamed.BuildFlags;
import unnamed.CheckoutOrderViewModel;
import unnamed.DmiCarePlusCalculator;
import unnamed.DmiUpgradeBonusCalculator;
import unnamed.EmiCalculatorFactory;
import unnamed.FinanceProduct;
import unnamed.FlowNavigator;
import unnamed.GcPreferenceStore;
import unnamed.Logger;
import unnamed.NachDocumentManager;
import unnamed.OfferUtils;
import unnamed.OrderUiState;
import unnamed.ProductFamily;
import unnamed.ScreenTracker;
import unnamed.ViewModelFactory2;

/**
 * Fragment that listens for clicks on its own submit button and receives the confirm-order
 * dialog's Yes and No answers through IConfirmOrderHandler.
 */
public class CheckoutFragment extends BaseFragment implements
        View.OnClickListener, ConfirmOrderDialog.IConfirmOrderHandler {
    private static final String TAG = "CheckoutFragment";

    /**
     * Tag used both to show the confirm dialog and to look it up again, so a dialog still on
     * screen can be dismissed before a new one is shown.
     */
    private static final String CONFIRM_ORDER_TAG = "confirm_order_tag";

    private ImageView mCreditCareImageIcon;

    /**
     * Offer data for the whole screen; mProductPosition and mSKUPosition index into its product
     * models and their finance products in every lookup of the selected finance product.
     */
    private ProductFamily mSelectedProductFamily;

    private Context mContext;

    /**
     * Index into the family's product models. It stays -1 until setSelectedOffer runs, so
     * getNewInstance must have been used before any view or order code reads the selected finance
     * product.
     */
    private int mProductPosition = -1;

    /**
     * Index into the selected model's finance products; it is always used together with
     * mProductPosition.
     */
    private int mSKUPosition = -1;

    private boolean mIsInsuranceSelected = false;

    private boolean mIsGalaxyForeverSelected = false;

    private boolean mIsLineOfCreditSelected = false;

    private boolean mIsUpgradeBenefitSelected = false;

    private boolean mIsFlexiDownPaymentSelected = false;

    /**
     * Device down payment left by the multi-tenure, upgrade and flexi calculators in initView,
     * taken before any add-on amounts are added. createNewOrder sends it as the flexi down payment
     * value.
     */
    private Float totalFlexiDownPaymentAmount;

    private boolean mIsmultiTenureSelected = false;

    private boolean mIsCreditShieldSelected = false;

    private TextView mCheckoutGalaxyForeverAmount;

    private TextView mTCApply;

    private TextView mCheckoutTotalPurchaseAmount;

    private TextView mCheckoutDeviceName;

    private TextView mCheckoutTotalEmiDetails;

    /**
     * Care-plus add-on passed in from the previous screen. createNewOrder stops with a toast when
     * insurance is selected but this is null, and initView skips the care-plus maths in that case.
     */
    private AddOn mSelectedCarePlusAddOn;

    /**
     * Filled in initView only when GFE is selected and the product has add-ons; the GFE icon URL
     * is later read from it.
     */
    private AddOn galaxyForeverAddOn;

    /**
     * Accessory selection from the previous screen; when non-null, its cost, EMI, down payment and
     * interest are added to the totals and its items are listed.
     */
    private SelectedAddOnInfo mSelectedAccessoryAddOnInfo;

    private TextView mCheckoutTotalDownPaymentAmount;

    private TextView mCheckoutTotalInterestAmount;

    private TextView mCheckoutSamsungUpgradeAmount;

    private TextView mCheckoutCreditShieldAmount;

    private View mCheckoutCreditShieldSection;

    private TextView mCheckoutUpgradeBonusAmount;

    private View mCheckoutUpgradeBonusSection;

    private TextView mcheckoutColorName;

    private TextView mCheckoutTotalProcessingAmount;

    private TextView mProcessingFeeTotalAmount;

    private TextView mprocessingFeeTotalAmountCheckout;

    private TextView mCheckoutDeviceTotalAmount;

    private ImageView mcheckoutDeviceImage;

    private Button mSubmitPin;

    /* Galaxy forever */
    private ImageView mGalaxyForeverImageIcon;

    private View mGalaxyForeverCheckoutCardView;

    private View mNormalCheckoutCardView;

    private TextView mCheckoutGalaxyForeverDownPaymentAmount;

    private TextView mCheckoutGalaxyForeverProcessingAmount;

    private TextView mCheckoutGalaxyForeverBuybackAmount;

    private TextView mCheckoutGalaxyForeverLastEmiInterestAmount;

    private TextView mCheckoutGalaxyForeverFirstEmiInterestAmount;

    private TextView mGalaxyForeverWarningMessage;

    private TextView mCheckoutGalaxyForeverFirstTenure;

    private TextView mCheckoutGalaxyForeverLastTenure;

    private TextView mCheckoutGalaxyForeverReturnOption1;

    private TextView mCheckoutGalaxyForeverReturnOption2;

    private View mCheckoutGalaxyForeverSection;

    private View mCheckoutSamsungCareSection;

    private TextView mCheckoutSamsungCareAmount;

    private LinearLayout mGalaxyForeverConditions;

    /* add wearable */

    private View mCheckoutWearableSection;

    private TextView mCheckoutWearableAmount;

    private TextView mCheckoutWearableName;

    private ImageView mWearableImageIcon;

    private TextView mCombinedViewEmiAmount;

    private TextView mEmiWithTenure;

    private TextView mCombinedViewDownpaymentAmount;

    private TextView mCombinedViewTenure;

    private TextView mPayableTotalDownpayment;

    private TextView mPayableDeviceName;

    private TextView mPayableDeviceDownPayment;

    private View mPayableCareplusSection;

    private TextView mPayableCareplusDownpayment;

    private View mPayableGfeSection;

    private TextView mPayableGfeDownpayment;

    /**
     * The care-plus and credit-shield values below are filled by their calculators in initView.
     * They keep 0.0 when the matching branch is skipped, and 0.0 is then what the amount texts
     * show.
     */
    private Float carePlusaddonprice = 0.0f;

    private Float carePlusaddondownpayment = 0.0f;

    private Float carePlusaddonemi = 0.0f;

    private Float creditShieldaddonprice = 0.0f;

    private Float creditShieldaddondownpayment = 0.0f;

    private Float creditShieldaddonemi = 0.0f;

    /**
     * Total down payment without the processing fee, set near the end of initView. createNewOrder
     * subtracts the accessory part from it before storing the result in preferences.
     */
    private Float finalDownPayment = 0.0f;

    private View mPayableWearableSection;

    private TextView mPayableWearableName;

    private TextView mPayableWearableDownPayment;

    private View mPayableCreditShieldSection;

    private TextView mPayableCreditShieldDownpayment;

    private ListView mAccessoryListView;

    private View mLayoutAccessoriesDownPayment;

    private TextView mAccessoryDownAmount;

    /**
     * Starts as the finance product's device down payment and is replaced only by the multi-tenure
     * result; the upgrade and flexi calculators do not change it.
     */
    private Float deviceOnlyDownPayment = 0.0f;

    /**
     * Created in onCreate. initData and resetData return early while it is null.
     */
    private CheckoutOrderViewModel mCheckoutOrderViewModel;

    /**
     * Resolves every selected add-on on the selected finance product and sends the order request.
     * Add-ons that need only an ID go into addOnsIds. Upgrade, flexi and multi-tenure go into
     * orderAddonInfoList, because they carry extra values. If any selected add-on is missing, a
     * toast is shown and the method returns before anything is stored or sent.
     */
    private void createNewOrder() {

        ArrayList<String> addOnsIds = new ArrayList<>();

        // Insurance uses the add-on passed into the fragment, not a lookup, so a null there is the
        // only way this check fails.
        if (mIsInsuranceSelected) {
            if (mSelectedCarePlusAddOn == null) {
                showToastMessage("Care plus is not applicable, please unselect care plus and try again");
                return;
            }
            addOnsIds.add(mSelectedCarePlusAddOn.addonId());
        }

        // The credit shield, GFE, line of credit, upgrade, flexi and multi-tenure blocks each look
        // their add-on up in the selected finance product's add-on list, using the same product
        // and SKU indexes as initView.
        if (mIsCreditShieldSelected) {
            AddOn selectedCreditShieldAddOn = OfferUtils.getCreditShieldAddOn(mSelectedProductFamily.getProductModels()
                    .get(mProductPosition)
                    .getFinanceProducts()
                    .get(mSKUPosition)
                    .getAddons());
            if (selectedCreditShieldAddOn == null) {
                showToastMessage("Credit Shield is not applicable, please unselect Credit Shield and try again");
                return;
            }
            addOnsIds.add(selectedCreditShieldAddOn.addonId());
        }

        if (mIsGalaxyForeverSelected) {
            AddOn selectedGalaxyForeverAddOn = OfferUtils.getGalaxyForeverAddOn(mSelectedProductFamily.getProductModels()
                    .get(mProductPosition)
                    .getFinanceProducts()
                    .get(mSKUPosition)
                    .getAddons());
            if (selectedGalaxyForeverAddOn == null) {
                showToastMessage("Galaxy forever is not applicable, please unselect galaxy forever and try again");
                return;
            }
            addOnsIds.add(selectedGalaxyForeverAddOn.addonId());
        }

        // When BuildFlags.lineOfCreditDisabled is true, a selected line of credit is dropped
        // silently: no lookup, no toast and no ID.
        if (mIsLineOfCreditSelected && !BuildFlags.lineOfCreditDisabled) {
            AddOn selectedLineOfCreditAddOn = OfferUtils.getLineOfCreditAddOn(mSelectedProductFamily.getProductModels()
                    .get(mProductPosition)
                    .getFinanceProducts()
                    .get(mSKUPosition)
                    .getAddons());
            if (selectedLineOfCreditAddOn == null) {
                showToastMessage("Line of credit is not applicable, please unselect line of credit and try again");
                return;
            }
            addOnsIds.add(selectedLineOfCreditAddOn.addonId());
        }

        // Both stay null when no accessories were chosen, and the view model then receives null
        // for them.
        ArrayList<OrderAddonInfo> accessoriesAddOnsList = null;
        Float downPayment = null;
        if (mSelectedAccessoryAddOnInfo != null) {
            // Copies the accessory entries into a new list before they are handed to the view
            // model.
            accessoriesAddOnsList = new ArrayList<>(mSelectedAccessoryAddOnInfo.getAccessoriesAddOnsList());
            downPayment = mSelectedAccessoryAddOnInfo.getDownPayment();
            // These two preference values are reset only when accessories are part of the order.
            GcPreferenceStore.getInstance().setPurchaseTotalLoanAmount("");
            GcPreferenceStore.getInstance().setIsWearableAddonPresent(Boolean.FALSE);
        }

        ArrayList<OrderAddonInfo> orderAddonInfoList = new ArrayList<>();

        if (mIsUpgradeBenefitSelected) {
            AddOn selectedUpgradeBenefitAddOn = OfferUtils.getUpgradeBenefitAddOn(mSelectedProductFamily.getProductModels()
                    .get(mProductPosition)
                    .getFinanceProducts()
                    .get(mSKUPosition)
                    .getAddons());
            if (selectedUpgradeBenefitAddOn == null) {
                showToastMessage("Upgrade Benefit is not applicable, please unselect Upgrade Benefit and try again");
                return;
            }
            // The stored upgrade amount is parsed and printed again, so "1500" is sent as
            // "1500.0". A value that is not a number makes Float.parseFloat throw
            // NumberFormatException before the order is sent.
            OrderAddonInfo orderAddonInfo = OrderAddonInfo.builder()
                    .addonId(selectedUpgradeBenefitAddOn.addonId())
                    .upgradeBonus(Float.toString(Float.parseFloat(GcPreferenceStore.getInstance().getUpgradeAmount())))
                    .build();
            orderAddonInfoList.add(orderAddonInfo);
        }

        if (mIsFlexiDownPaymentSelected) {
            AddOn selectedFlexiDownpayment = OfferUtils.getFlexiDownPaymentAddOn(mSelectedProductFamily.getProductModels()
                    .get(mProductPosition)
                    .getFinanceProducts()
                    .get(mSKUPosition)
                    .getAddons());
            if (selectedFlexiDownpayment == null) {
                showToastMessage("Flexi down payment is not applicable, please unselect flexi down payment and try again");
                return;
            }

            // Sends totalFlexiDownPaymentAmount, which only initView sets, so the view must have
            // been built before the user confirms.
            OrderAddonInfo orderAddonInfo = OrderAddonInfo.builder()
                    .addonId(selectedFlexiDownpayment.addonId())
                    .flexiDownpayment(String.valueOf(totalFlexiDownPaymentAmount))
                    .build();
            orderAddonInfoList.add(orderAddonInfo);
        }

        if (mIsmultiTenureSelected) {
            AddOn selectedMultiTenure = OfferUtils.getMultiTenureAddOn(mSelectedProductFamily.getProductModels()
                    .get(mProductPosition)
                    .getFinanceProducts()
                    .get(mSKUPosition)
                    .getAddons());
            if (selectedMultiTenure == null) {
                showToastMessage("Multi tenure is not applicable, please unselect multi tenure and try again");
                return;
            }
            // Multi-tenure sends only its add-on ID; its months and interest were already used in
            // initView.
            OrderAddonInfo orderAddonInfo = OrderAddonInfo.builder().addonId(selectedMultiTenure.addonId()).build();
            orderAddonInfoList.add(orderAddonInfo);
        }

        // The checkout's down payment is kept for its payment (the QR step); the order, once made,
        // adds the accessories' part to it.
        GcPreferenceStore.getInstance().setDownPaymentAmount(String.valueOf(downPayment == null ? finalDownPayment : finalDownPayment - downPayment));
        // Last step of the method. Progress and the result of this request come back through the
        // observer that initData registers, in handleOrderUiState.
        mCheckoutOrderViewModel.createOrder(addOnsIds, accessoriesAddOnsList, downPayment, orderAddonInfoList);
    }

    /**
     * Creates the fragment and passes every argument to setSelectedOffer. The values are kept in
     * fields, not in an arguments Bundle.
     */
    public static CheckoutFragment getNewInstance(ProductFamily productFamily,
                                                  int productPosition,
                                                  int SKUPosition,
                                                  boolean isInsuranceSelected,
                                                  boolean isCreditShieldSelected,
                                                  boolean isGalaxyForeverSelected,
                                                  boolean isLineOfCreditSelected,
                                                  boolean isUpgradeBenefitSelected,
                                                  boolean isFlexiDownPaymentSelected,
                                                  boolean isMultiTenureSelected,
                                                  AddOn selectedCarePlusAddOn,
                                                  SelectedAddOnInfo selectedAccessoryAddOnInfo) {
        CheckoutFragment fragment = new CheckoutFragment();
        fragment.setSelectedOffer(productFamily,
                productPosition,
                SKUPosition,
                isInsuranceSelected,
                isCreditShieldSelected,
                isGalaxyForeverSelected,
                isLineOfCreditSelected,
                isUpgradeBenefitSelected,
                isFlexiDownPaymentSelected,
                isMultiTenureSelected,
                selectedCarePlusAddOn,
                selectedAccessoryAddOnInfo);
        return fragment;
    }

    /**
     * Returns the first add-on on the current order's device whose addonId and skuCode both match
     * the order's. It returns null when there is no current order, no device, no add-on ID or no
     * match.
     */
    private AddOn getWearableAddon() {
        // Looks up the wearable add-on chosen for the current order
        NachDocumentManager.NachDocumentInfo ndc = NachDocumentManager.getInstance().getCurrentOrder();
        if (ndc != null) {
            Device device = ndc.device;
            if (device != null && ndc.addonId != null) {
                for (AddOn addon : device.addons()) {
                    if (addon.addonId().equals(ndc.addonId) && addon.skuCode().equals(ndc.skuCode)) {
                        return addon;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Registers handleOrderUiState with this fragment as lifecycle owner, but only while the order
     * state holds no value. onCreateView calls resetData just before this, so the check sees the
     * state after the reset.
     */
    private void initData() {
        if (mCheckoutOrderViewModel == null) {
            return;
        }
        if (!mCheckoutOrderViewModel.getOrderUiState().hasValue()) {
            mCheckoutOrderViewModel.getOrderUiState().observe(this, orderUIState -> handleOrderUiState(orderUIState));
        }
    }

    /**
     * Binds the views and computes every amount shown. The finance product gives the base values.
     * Multi-tenure, upgrade and flexi then replace them in that order, so the last one selected
     * wins. Care plus, GFE, credit shield, wearable and accessories are applied next, and then
     * visibilities and texts are set. The method also stores totalFlexiDownPaymentAmount and
     * finalDownPayment for createNewOrder.
     */
    private void initView(View view) {

        ((BaseActivity) getActivity()).getSupportActionBar().setTitle(R.string.checkout);

        ((SamsungSureCustomerEnrollmentActivity) getActivity()).updateProgress(2,
                getActivity().getString(R.string.confirm_product),
                getActivity().getString(R.string.purchase_summary));

        mCheckoutDeviceName = (TextView) view.findViewById(R.id.checkout_device_name);

        mcheckoutDeviceImage = (ImageView) view.findViewById(R.id.checkout_device_image);

        mCheckoutDeviceTotalAmount = (TextView) view.findViewById(R.id.checkout_total_device_amount);

        mcheckoutColorName = (TextView) view.findViewById(R.id.checkout_color_name);

        mCheckoutSamsungCareAmount = (TextView) view.findViewById(R.id.samsung_care_amount);

        mCheckoutSamsungCareSection = view.findViewById(R.id.samsung_care_section);

        mCheckoutCreditShieldAmount = (TextView) view.findViewById(R.id.credit_shield_amount);

        mCheckoutCreditShieldSection = view.findViewById(R.id.credit_shield_section);

        mCreditCareImageIcon = (ImageView) view.findViewById(R.id.credit_care_image_icon);

        mCheckoutUpgradeBonusAmount = (TextView) view.findViewById(R.id.upgrade_bonus_amount);

        mCheckoutUpgradeBonusSection = view.findViewById(R.id.upgrade_bonus_section);

        mWearableImageIcon = (ImageView) view.findViewById(R.id.wearable_image_icon);

        mCheckoutGalaxyForeverAmount = (TextView) view.findViewById(R.id.galaxy_forever_amount);

        mCheckoutGalaxyForeverSection = view.findViewById(R.id.galaxy_forever_section);

        mGalaxyForeverCheckoutCardView = view.findViewById(R.id.galaxy_forever_cardView);

        mNormalCheckoutCardView = view.findViewById(R.id.checkout_without_galaxy_forever_cardView);

        mCheckoutTotalPurchaseAmount = (TextView) view.findViewById(R.id.total_purchase_amount);

        mAccessoryListView = (ListView) view.findViewById(R.id.accessory_listView);

        mCheckoutTotalDownPaymentAmount = (TextView) view.findViewById(R.id.checkout_down_payment);

        mCheckoutTotalProcessingAmount = (TextView) view.findViewById(R.id.checkout_processing_fee);

        mProcessingFeeTotalAmount = (TextView) view.findViewById(R.id.processing_fee_total_amount);

        mprocessingFeeTotalAmountCheckout = (TextView) view.findViewById(R.id.processing_fee_total_amount_checkout);

        mCheckoutTotalEmiDetails = (TextView) view.findViewById(R.id.checkout_emi_details);

        mCheckoutTotalInterestAmount = (TextView) view.findViewById(R.id.checkout_interest_details);

        mCheckoutSamsungUpgradeAmount = (TextView) view.findViewById(R.id.samsung_upgrade_interest_details);

        /* Galaxy forever UI casting */
        mGalaxyForeverImageIcon = (ImageView) view.findViewById(R.id.galaxy_forever_image_icon);

        mCheckoutGalaxyForeverDownPaymentAmount = (TextView) view.findViewById(R.id.checkout_galaxy_forever_down_payment);

        mCheckoutGalaxyForeverProcessingAmount = (TextView) view.findViewById(R.id.checkout_galaxy_forever_processing_fee);

        mCheckoutGalaxyForeverFirstEmiInterestAmount = (TextView) view.findViewById(R.id.galaxy_forever_first_emi_interest_amount);

        mCheckoutGalaxyForeverBuybackAmount = (TextView) view.findViewById(R.id.galaxy_forever_buyback_amount);

        mCheckoutGalaxyForeverLastEmiInterestAmount = (TextView) view.findViewById(R.id.galaxy_forever_next_remaining_emi_interest_amount);

        mGalaxyForeverWarningMessage = (TextView) view.findViewById(R.id.galaxy_forever_warning_message);

        mGalaxyForeverConditions = (LinearLayout) view.findViewById(R.id.galaxy_forever_conditions);
        mTCApply = (TextView) view.findViewById(R.id.tc_apply);
        // Tapping the terms text opens a fixed web address with ACTION_VIEW, so the system chooses
        // the browser.
        mTCApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.merchant-offers.example/in/offer/galaxy-s20/"));
                startActivity(browserIntent);
            }

        });

        mCheckoutGalaxyForeverFirstTenure = (TextView) view.findViewById(R.id.galaxy_forever_first_emi_tenure);

        mCheckoutGalaxyForeverLastTenure = (TextView) view.findViewById(R.id.galaxy_forever_second_emi_tenure);

        // Wearable section
        mCheckoutWearableSection = view.findViewById(R.id.wearable_section);
        mCheckoutWearableAmount = (TextView) view.findViewById(R.id.wearable_amount);
        mCheckoutWearableName = (TextView) view.findViewById(R.id.wearable_name);

        mCombinedViewEmiAmount = (TextView) view.findViewById(R.id.combine_emi_amount);

        mEmiWithTenure = (TextView) view.findViewById(R.id.emi_with_tenure);

        mCombinedViewDownpaymentAmount = (TextView) view.findViewById(R.id.combine_downpayment_amount);

        mCombinedViewTenure = (TextView) view.findViewById(R.id.combine_tenure_months);

        mPayableTotalDownpayment = (TextView) view.findViewById(R.id.payable_total_downpayment);

        mPayableDeviceName = (TextView) view.findViewById(R.id.payable_devicename);

        mPayableDeviceDownPayment = (TextView) view.findViewById(R.id.payable_device_downpayment);

        mPayableCareplusSection = view.findViewById(R.id.payable_careplus_section);

        mPayableCareplusDownpayment = (TextView) view.findViewById(R.id.payable_careplus_downpayment);

        mPayableGfeSection = view.findViewById(R.id.payable_gfe_section);

        mPayableGfeDownpayment = (TextView) view.findViewById(R.id.payable_gfe_downpayment);

        // Wearable section
        mPayableWearableSection = view.findViewById(R.id.payable_wearable_section);
        mPayableWearableName = (TextView) view.findViewById(R.id.payable_wearable_name);
        mPayableWearableDownPayment = (TextView) view.findViewById(R.id.payable_wearable_downpayment);

        mPayableCreditShieldSection = view.findViewById(R.id.payable_credit_shield_section);

        mLayoutAccessoriesDownPayment = view.findViewById(R.id.layout_accessories_down_payment);

        mAccessoryDownAmount = (TextView) view.findViewById(R.id.accessories_down_payment);

        mPayableCreditShieldDownpayment = (TextView) view.findViewById(R.id.payable_credit_shield_downpayment);
        mCheckoutGalaxyForeverReturnOption1 = (TextView) view.findViewById(R.id.gfe_return_option1);
        mCheckoutGalaxyForeverReturnOption2 = (TextView) view.findViewById(R.id.gfe_return_option2);

        // Same index path as in createNewOrder: model at mProductPosition, then finance product at
        // mSKUPosition.
        FinanceProduct selectedFinanceProduct = mSelectedProductFamily.getProductModels()
                .get(mProductPosition)
                .getFinanceProducts()
                .get(mSKUPosition);

        Logger.info(TAG, "initView: " + selectedFinanceProduct);

        // addOns stays null when the product has no add-ons, and every add-on section below tests
        // it before showing amounts.
        ArrayList<AddOn> addOns = null;

        if (selectedFinanceProduct.getAddons() != null) {
            addOns = selectedFinanceProduct.getAddons();
        }

        Float upgradeBonusAmount = 0F;
        Float galaxyForeverAmount = 0F;
        // The finance product's getters are read as amounts: getColor() as monthly interest,
        // getIcon() as device price, getProvider() as EMI and getStartDate() as processing fee.
        // longValue truncates, so 149.9 becomes 149.
        long interestPerMonth = OfferUtils.parsePrice(selectedFinanceProduct.getColor()).longValue();
        Long firstEmiInterestAmount = interestPerMonth;
        Long lastEmiInterestAmount = 0L;
        Float multiTenureInterest = 0F;
        Float devicePriceAmount = OfferUtils.parsePrice(selectedFinanceProduct.getIcon());
        Float downPaymentAmount = OfferUtils.getDeviceDownPayment(selectedFinanceProduct);
        deviceOnlyDownPayment = OfferUtils.getDeviceDownPayment(selectedFinanceProduct);
        Float totalEmi = OfferUtils.parsePrice(selectedFinanceProduct.getProvider());
        Float processingFeeAmount = OfferUtils.parsePrice(selectedFinanceProduct.getStartDate());
        Long selectedEmiTerm = selectedFinanceProduct.getTerm();
        // Example: EMI 1000, monthly interest 50 and term 12 give (1000 − 50) × 12 = 11400. This
        // base loan feeds the care-plus and credit-shield max-loan limits unless a calculator
        // below replaces it.
        Float totalLoan = (totalEmi - interestPerMonth) * selectedEmiTerm.longValue();
        Float totalPrice = devicePriceAmount;

        // The months and monthly interest come from the multi-tenure add-on. The total interest
        // passed in is monthly × months, for example 200 × 9 = 1800. multiTenureInterest keeps the
        // monthly 200 for the interest texts. The add-on is dereferenced without a check, so
        // multi-tenure must be offered when its flag is set.
        if (mIsmultiTenureSelected) {
            AddOn multiTenureAddOn = null;
            if (selectedFinanceProduct.getAddons() != null) {
                multiTenureAddOn = OfferUtils.getMultiTenureAddOn(selectedFinanceProduct.getAddons());
            }

            DmiUpgradeBonusCalculator emiCalculatorMultiTenure = (DmiUpgradeBonusCalculator) EmiCalculatorFactory.createByType("DMIUpgradeBonus");
            emiCalculatorMultiTenure.setMaxLoan(multiTenureAddOn.loan().maxLoan());
            // The device price here is read with Float.parseFloat on getIcon(), not with
            // parsePrice, so the raw string must already be a plain number.
            emiCalculatorMultiTenure.calculate(Float.parseFloat(selectedFinanceProduct.getIcon()),
                    multiTenureAddOn.loan().originalDpRate(),
                    multiTenureAddOn.loan().months().intValue(),
                    (multiTenureAddOn.loan().interest() * multiTenureAddOn.loan().months().intValue()),
                    0F,
                    0F,
                    multiTenureAddOn.loan().processingFee());

            totalPrice = emiCalculatorMultiTenure.getTotalPrice();
            downPaymentAmount = emiCalculatorMultiTenure.getDownPayment();
            deviceOnlyDownPayment = emiCalculatorMultiTenure.getDownPayment();
            totalEmi = emiCalculatorMultiTenure.getEmi();
            processingFeeAmount = emiCalculatorMultiTenure.getProcessingFee();
            multiTenureInterest = (multiTenureAddOn.loan().interest() != null) ? multiTenureAddOn.loan().interest().floatValue() : 0F;

            totalLoan = emiCalculatorMultiTenure.getLoanAmount();
        }

        // Upgrade bonus path: the bonus comes from preferences. When flexi is also on, its down
        // payment is set before calculating. The term is the multi-tenure months if that is
        // selected, otherwise the upgrade add-on's months. Its results replace the multi-tenure
        // ones, except deviceOnlyDownPayment.
        if (mIsUpgradeBenefitSelected) {
            upgradeBonusAmount = Float.parseFloat(GcPreferenceStore.getInstance().getUpgradeAmount());
            AddOn upgrade = null;
            if (selectedFinanceProduct.getAddons() != null) {
                upgrade = OfferUtils.getUpgradeBenefitAddOn(selectedFinanceProduct.getAddons());
            }
            DmiUpgradeBonusCalculator emiCalculatorUpgradeBonus = (DmiUpgradeBonusCalculator) EmiCalculatorFactory.createByType("DMIUpgradeBonus");
            if (mIsFlexiDownPaymentSelected) {
                emiCalculatorUpgradeBonus.setFlexiDownPayment(Float.parseFloat(GcPreferenceStore.getInstance().getTotalFlexiDownPayment()));
            }

            Float upgradeInterest = 0F;
            Integer effectiveTerm = 0;

            if (mIsmultiTenureSelected) {
                AddOn multiTenureAddOn = null;
                if (selectedFinanceProduct.getAddons() != null) {
                    multiTenureAddOn = OfferUtils.getMultiTenureAddOn(selectedFinanceProduct.getAddons());
                }
                effectiveTerm = multiTenureAddOn.loan().months().intValue();
                upgradeInterest = multiTenureAddOn.loan().interest();
            } else {
                effectiveTerm = upgrade.loan().months().intValue();
            }

            emiCalculatorUpgradeBonus.setUpgradeBonus(upgradeBonusAmount);
            // Example: upgrade interest 100 and multi-tenure interest 200 give 300 as the
            // calculator interest, while 200 is also passed as calculate's interest argument.
            // Without multi-tenure, 100 is set and 0 is passed.
            emiCalculatorUpgradeBonus.setInterest(upgrade.loan().interest() + upgradeInterest);
            emiCalculatorUpgradeBonus.setMaxLoan(upgrade.loan().maxLoan());
            emiCalculatorUpgradeBonus.calculate(Float.parseFloat(selectedFinanceProduct.getIcon()),
                    upgrade.loan().originalDpRate(),
                    effectiveTerm,
                    upgradeInterest,
                    0F,
                    0F,
                    upgrade.loan().processingFee());

            totalPrice = emiCalculatorUpgradeBonus.getTotalPrice();
            downPaymentAmount = emiCalculatorUpgradeBonus.getDownPayment();
            totalEmi = emiCalculatorUpgradeBonus.getEmi();
            processingFeeAmount = emiCalculatorUpgradeBonus.getProcessingFee();

            totalLoan = emiCalculatorUpgradeBonus.getLoanAmount();
        }

        // Flexi path, the last of the three calculators, so its results win. Without multi-tenure,
        // the total interest is the getColor() monthly value × product term, for example "150" ×
        // 12 = 1800. With multi-tenure it is that add-on's monthly interest × its months.
        if (mIsFlexiDownPaymentSelected) {
            Float flexiDownPayment = Float.parseFloat(GcPreferenceStore.getInstance().getTotalFlexiDownPayment());
            AddOn upgrade = null;
            if (selectedFinanceProduct.getAddons() != null) {
                upgrade = OfferUtils.getUpgradeBenefitAddOn(selectedFinanceProduct.getAddons());
            }

            AddOn multiTenureAddOn = null;
            if (selectedFinanceProduct.getAddons() != null) {
                multiTenureAddOn = OfferUtils.getMultiTenureAddOn(selectedFinanceProduct.getAddons());
            }

            Float upgradeInterest = 0F;
            Integer effectiveTerm = 0;

            if (mIsmultiTenureSelected) {
                effectiveTerm = multiTenureAddOn.loan().months().intValue();
                upgradeInterest = (multiTenureAddOn.loan().interest() * effectiveTerm.intValue());
            } else {
                effectiveTerm = selectedFinanceProduct.getTerm().intValue();
                upgradeInterest = (Float.parseFloat(selectedFinanceProduct.getColor()) * (selectedFinanceProduct.getTerm().intValue()));
            }

            DmiUpgradeBonusCalculator emiCalculatorDMIFlexi = (DmiUpgradeBonusCalculator) EmiCalculatorFactory.createByType("DMIUpgradeBonus");
            // When the upgrade is also selected, the flexi calculator gets the same bonus and the
            // same interest sum that the upgrade branch uses.
            if (mIsUpgradeBenefitSelected) {
                upgradeBonusAmount = Float.parseFloat(GcPreferenceStore.getInstance().getUpgradeAmount());
                emiCalculatorDMIFlexi.setUpgradeBonus(upgradeBonusAmount);
                if (mIsmultiTenureSelected) {
                    emiCalculatorDMIFlexi.setInterest(upgrade.loan().interest() + multiTenureAddOn.loan().interest());
                } else {
                    emiCalculatorDMIFlexi.setInterest(upgrade.loan().interest());
                }
            }

            emiCalculatorDMIFlexi.setFlexiDownPayment(flexiDownPayment);
            // The max loan is parsed from getCategory(), and the parsed getStartDate() is passed
            // both as the second and as the last argument of calculate.
            emiCalculatorDMIFlexi.setMaxLoan(Float.parseFloat(selectedFinanceProduct.getCategory()));
            emiCalculatorDMIFlexi.calculate(Float.parseFloat(selectedFinanceProduct.getIcon()),
                    Float.parseFloat(selectedFinanceProduct.getStartDate()),
                    effectiveTerm,
                    upgradeInterest,
                    0F,
                    0F,
                    Float.parseFloat(selectedFinanceProduct.getStartDate()));

            totalPrice = emiCalculatorDMIFlexi.getTotalPrice();
            downPaymentAmount = emiCalculatorDMIFlexi.getDownPayment();
            totalEmi = emiCalculatorDMIFlexi.getEmi();
            processingFeeAmount = emiCalculatorDMIFlexi.getProcessingFee();

            totalLoan = emiCalculatorDMIFlexi.getLoanAmount();
        }

        // Taken after all three base calculators but before any add-on sum, so it holds only the
        // device part of the down payment.
        totalFlexiDownPaymentAmount = downPaymentAmount;

        Float firstEmi = 0F;
        // Product term used for the GFE tenure text and warning message, even when the GFE loan
        // has its own months.
        Long galaxyForeverTerm = selectedFinanceProduct.getTerm();
        Float addOnCareDownPayment = 0F;
        Float carePlusLoanAmount = 0F;
        Float addOnGFEDownPayment = 0F;
        Float totalDownPayment;

        // Care-plus runs only with an add-on list, the insurance flag and a non-null care-plus
        // add-on. Its max loan comes from AddOnEmiCalculator, using totalLoan and the
        // getCategory() limit. Tenure is the multi-tenure months when that is selected. Its price,
        // EMI and down payment are added to the totals, and totalDownPayment is first set here.
        if (addOns != null && mIsInsuranceSelected && mSelectedCarePlusAddOn != null) {
            AddOn multiTenureAddOn = selectedFinanceProduct.getAddons() != null ? OfferUtils.getMultiTenureAddOn(addOns) : null;
            DmiCarePlusCalculator carePlusCalculator = (DmiCarePlusCalculator) EmiCalculatorFactory.createByType("DMICarePlus");
            carePlusCalculator.setMaxLoan(AddOnEmiCalculator.calculateMaxLoan(mSelectedCarePlusAddOn, totalLoan, 0F, 0F,
                    Float.parseFloat(selectedFinanceProduct.getCategory())));
            carePlusCalculator.calculate(Float.parseFloat(mSelectedCarePlusAddOn.price().toString()),
                    mSelectedCarePlusAddOn.originalDpRate(),
                    (mIsmultiTenureSelected ? multiTenureAddOn.loan().months() : selectedFinanceProduct.getTerm()).intValue(),
                    0F,
                    0F,
                    0F,
                    Float.parseFloat(selectedFinanceProduct.getStartDate()));
            carePlusaddonprice = carePlusCalculator.getTotalPrice();
            addOnCareDownPayment = carePlusCalculator.getDownPayment();
            carePlusaddonemi = carePlusCalculator.getEmi();
            carePlusLoanAmount = carePlusCalculator.getLoanAmount();
            totalPrice = totalPrice + carePlusaddonprice;
            totalEmi = totalEmi + carePlusaddonemi;
            totalDownPayment = downPaymentAmount + addOnCareDownPayment;
        } else {
            totalDownPayment = downPaymentAmount;
        }

        // GFE path: downPaymentAmount is replaced by the GFE loan down payment. totalEmi and
        // totalDownPayment are reassigned from the GFE loan and add-on values, replacing the
        // earlier sums, and the care-plus down payment is reset to 0, while totalPrice is added
        // to. The GFE add-on is dereferenced without a null check.
        if (addOns != null && mIsGalaxyForeverSelected) {
            galaxyForeverAddOn = OfferUtils.getGalaxyForeverAddOn(addOns);
            float gfeLoanDownPayment = galaxyForeverAddOn.loan().downpayment().floatValue();
            downPaymentAmount = gfeLoanDownPayment;
            Float gfeLoanEmi = galaxyForeverAddOn.loan().emi();
            List<Float> interests = galaxyForeverAddOn.loan().interests();
            // Example: interests [120.0, 95.5, 80.0] give a first interest of 120 and a last of
            // 80. A null or empty list uses the single loan interest for both, and a null entry
            // counts as 0.
            if (interests != null && interests.size() != 0) {
                int lastIndex = interests.size() - 1;
                firstEmiInterestAmount = interests.get(0) != null ? interests.get(0).longValue() : 0L;
                lastEmiInterestAmount = interests.get(lastIndex) != null ? interests.get(lastIndex).longValue() : 0L;
            } else {
                firstEmiInterestAmount = galaxyForeverAddOn.loan().interest() != null
                        ? galaxyForeverAddOn.loan().interest().longValue() : 0L;
                lastEmiInterestAmount = galaxyForeverAddOn.loan().interest() != null
                        ? galaxyForeverAddOn.loan().interest().longValue() : 0L;
            }
            Long gfeMonths = galaxyForeverAddOn.loan().months();
            galaxyForeverAmount = galaxyForeverAddOn.price() != null ? galaxyForeverAddOn.price() : 0F;
            addOnCareDownPayment = 0F;
            addOnGFEDownPayment = galaxyForeverAddOn.downpayment() != null ? galaxyForeverAddOn.downpayment() : 0F;
            float gfeEmi = galaxyForeverAddOn.emi() != null ? galaxyForeverAddOn.emi().floatValue() : 0F;
            totalPrice = totalPrice + 0.0F + galaxyForeverAmount;
            totalEmi = gfeLoanEmi + 0.0F + gfeEmi;
            totalDownPayment = gfeLoanDownPayment + 0.0F + addOnGFEDownPayment;
            // The emis list must hold at least one entry, and the last interest is taken from the
            // value found above.
            firstEmi = galaxyForeverAddOn.loan().emis().get(0) + 0.0F;
            Float lastEmi = galaxyForeverAddOn.loan().emis().get(galaxyForeverAddOn.loan().emis().size() - 1);
            float lastInterest = lastEmiInterestAmount.floatValue();
            Math.ceil((gfeMonths - galaxyForeverTerm) * (lastEmi - lastInterest));
        }

        // Credit shield also runs only when the add-on exists. Its max loan includes the care-plus
        // loan amount only when insurance is selected. A down-payment rate of 0 is passed, and its
        // price, EMI and down payment are added to the running totals.
        if (addOns != null && mIsCreditShieldSelected && OfferUtils.getCreditShieldAddOn(addOns) != null) {
            AddOn multiTenureAddOn = selectedFinanceProduct.getAddons() != null ? OfferUtils.getMultiTenureAddOn(addOns) : null;
            AddOn creditShieldAddOn = null;
            if (selectedFinanceProduct.getAddons() != null) {
                creditShieldAddOn = OfferUtils.getCreditShieldAddOn(addOns);
            }
            DmiCarePlusCalculator creditShieldCalculator = (DmiCarePlusCalculator) EmiCalculatorFactory.createByType("DMICarePlus");
            creditShieldCalculator.setMaxLoan(AddOnEmiCalculator.calculateMaxLoan(creditShieldAddOn, totalLoan,
                    mIsInsuranceSelected ? carePlusLoanAmount.floatValue() : 0F, 0F,
                    Float.parseFloat(selectedFinanceProduct.getCategory())));
            creditShieldCalculator.calculate(Float.parseFloat(creditShieldAddOn.price().toString()),
                    0F,
                    (mIsmultiTenureSelected ? multiTenureAddOn.loan().months() : selectedFinanceProduct.getTerm()).intValue(),
                    0F,
                    0F,
                    0F,
                    Float.parseFloat(selectedFinanceProduct.getStartDate()));
            creditShieldaddonprice = creditShieldCalculator.getTotalPrice();
            creditShieldaddondownpayment = creditShieldCalculator.getDownPayment();
            creditShieldaddonemi = creditShieldCalculator.getEmi();
            totalPrice = totalPrice + creditShieldaddonprice;
            totalEmi = totalEmi + creditShieldaddonemi;
            totalDownPayment = totalDownPayment + creditShieldaddondownpayment;
        }

        // Wearable add on
        AddOn wearableAddOn = getWearableAddon();
        // Wearable values that are null count as 0; the rest are added to the totals.
        if (wearableAddOn != null) {
            float wearablePrice = (wearableAddOn.price() != null) ? wearableAddOn.price().floatValue() : 0F;
            float wearableDP = (wearableAddOn.downpayment() != null) ? wearableAddOn.downpayment().floatValue() : 0F;
            float wearableEMI = (wearableAddOn.emi() != null) ? wearableAddOn.emi().floatValue() : 0F;
            totalPrice += wearablePrice;
            totalEmi += wearableEMI;
            totalDownPayment += wearableDP;
        }

        // Accessory cost, EMI and down payment are added last. The accessory down payment text is
        // filled here, and its layout is made visible further down.
        if (mSelectedAccessoryAddOnInfo != null) {
            totalPrice += mSelectedAccessoryAddOnInfo.getAssetCost();
            totalEmi += mSelectedAccessoryAddOnInfo.getEmi();
            totalDownPayment += mSelectedAccessoryAddOnInfo.getDownPayment();
            mAccessoryDownAmount.setText(String.valueOf(mSelectedAccessoryAddOnInfo.getDownPayment()));
        }

        // Example: total down payment 5000 and processing fee 499 give 5499.0, shown as the down
        // payment on both the normal and the GFE card.
        Float totalProcessingAmountDownPayment = totalDownPayment + processingFeeAmount;

        // Default layout: normal card shown, GFE card and conditions hidden. The chain below
        // changes this only in the GFE-only case.
        mNormalCheckoutCardView.setVisibility(View.VISIBLE);

        mGalaxyForeverCheckoutCardView.setVisibility(View.GONE);

        mGalaxyForeverConditions.setVisibility(View.GONE);

        // First match wins, so the GFE branch is reached only when GFE is the only one of these
        // four flags set. For example, GFE with credit shield takes the credit-shield branch, and
        // the GFE card stays hidden.
        if (!mIsInsuranceSelected && !mIsCreditShieldSelected && !mIsGalaxyForeverSelected && !mIsUpgradeBenefitSelected) {
            mCheckoutSamsungCareSection.setVisibility(View.GONE);
            mCheckoutCreditShieldSection.setVisibility(View.GONE);
            mCheckoutGalaxyForeverSection.setVisibility(View.GONE);
            mCheckoutUpgradeBonusSection.setVisibility(View.GONE);
        } else if (mIsInsuranceSelected && mIsCreditShieldSelected && mIsUpgradeBenefitSelected) {
            mCheckoutSamsungCareSection.setVisibility(View.VISIBLE);
            mCheckoutGalaxyForeverSection.setVisibility(View.GONE);
            mCheckoutCreditShieldSection.setVisibility(View.VISIBLE);
            mCheckoutUpgradeBonusSection.setVisibility(View.VISIBLE);
        } else if (mIsInsuranceSelected && mIsUpgradeBenefitSelected) {
            mCheckoutSamsungCareSection.setVisibility(View.VISIBLE);
            mCheckoutGalaxyForeverSection.setVisibility(View.GONE);
            mCheckoutCreditShieldSection.setVisibility(View.GONE);
            mCheckoutUpgradeBonusSection.setVisibility(View.VISIBLE);
        } else if (mIsInsuranceSelected && mIsCreditShieldSelected) {
            mCheckoutSamsungCareSection.setVisibility(View.VISIBLE);
            mCheckoutGalaxyForeverSection.setVisibility(View.GONE);
            mCheckoutCreditShieldSection.setVisibility(View.VISIBLE);
            mCheckoutUpgradeBonusSection.setVisibility(View.GONE);
        } else if (mIsUpgradeBenefitSelected && mIsCreditShieldSelected) {
            mCheckoutSamsungCareSection.setVisibility(View.GONE);
            mCheckoutGalaxyForeverSection.setVisibility(View.GONE);
            mCheckoutCreditShieldSection.setVisibility(View.VISIBLE);
            mCheckoutUpgradeBonusSection.setVisibility(View.VISIBLE);
        } else if (mIsInsuranceSelected) {
            mCheckoutSamsungCareSection.setVisibility(View.VISIBLE);
            mCheckoutGalaxyForeverSection.setVisibility(View.GONE);
            mCheckoutCreditShieldSection.setVisibility(View.GONE);
            mCheckoutUpgradeBonusSection.setVisibility(View.GONE);
        } else if (mIsCreditShieldSelected) {
            mCheckoutSamsungCareSection.setVisibility(View.GONE);
            mCheckoutGalaxyForeverSection.setVisibility(View.GONE);
            mCheckoutCreditShieldSection.setVisibility(View.VISIBLE);
            mCheckoutUpgradeBonusSection.setVisibility(View.GONE);
        } else if (mIsUpgradeBenefitSelected) {
            mCheckoutSamsungCareSection.setVisibility(View.GONE);
            mCheckoutGalaxyForeverSection.setVisibility(View.GONE);
            mCheckoutUpgradeBonusSection.setVisibility(View.VISIBLE);
            mCheckoutCreditShieldSection.setVisibility(View.GONE);
        } else if (mIsGalaxyForeverSelected) {
            mCheckoutGalaxyForeverSection.setVisibility(View.VISIBLE);
            mGalaxyForeverConditions.setVisibility(View.VISIBLE);
            mGalaxyForeverCheckoutCardView.setVisibility(View.VISIBLE);
            mNormalCheckoutCardView.setVisibility(View.GONE);
        }

        // Applies after the chain: whenever insurance is selected, the care section is shown and
        // the GFE section is hidden.
        if (mIsInsuranceSelected) {
            mCheckoutSamsungCareSection.setVisibility(View.VISIBLE);
            mCheckoutGalaxyForeverSection.setVisibility(View.GONE);
        }

        if (wearableAddOn != null) {
            // If there is a wearable add-on then show the section
            mCheckoutWearableSection.setVisibility(View.VISIBLE);
        }

        // Same precedence as the visibility chain. The GFE amounts are filled only when none of
        // care plus, credit shield or upgrade is selected. Credit shield reuses the care-plus
        // price format string.
        if (addOns != null) {
            if (mIsInsuranceSelected && mIsCreditShieldSelected && mIsUpgradeBenefitSelected) {
                mCheckoutSamsungCareAmount.setText(String.format(getContext()
                        .getString(R.string.ss_offer_checkout_samsung_care_price),
                        NachDocumentManager.getCurrencySymbol(),
                        carePlusaddonprice.toString()));
                mCheckoutCreditShieldAmount.setText(String.format(getContext().getString(R.string.ss_offer_checkout_samsung_care_price),
                        NachDocumentManager.getCurrencySymbol(),
                        creditShieldaddonprice.toString()));
                mCheckoutUpgradeBonusAmount.setText(String.format(getContext().getString(R.string.ss_offer_checkout_upgrade_price),
                        NachDocumentManager.getCurrencySymbol(),
                        upgradeBonusAmount.toString()));
            } else if (mIsInsuranceSelected && mIsCreditShieldSelected) {
                mCheckoutSamsungCareAmount.setText(String.format(getContext()
                        .getString(R.string.ss_offer_checkout_samsung_care_price),
                        NachDocumentManager.getCurrencySymbol(),
                        carePlusaddonprice.toString()));
                mCheckoutCreditShieldAmount.setText(String.format(getContext().getString(R.string.ss_offer_checkout_samsung_care_price),
                        NachDocumentManager.getCurrencySymbol(),
                        creditShieldaddonprice.toString()));
            } else if (mIsCreditShieldSelected && mIsUpgradeBenefitSelected) {
                mCheckoutCreditShieldAmount.setText(String.format(getContext().getString(R.string.ss_offer_checkout_samsung_care_price),
                        NachDocumentManager.getCurrencySymbol(),
                        creditShieldaddonprice.toString()));
                mCheckoutUpgradeBonusAmount.setText(String.format(getContext().getString(R.string.ss_offer_checkout_upgrade_price),
                        NachDocumentManager.getCurrencySymbol(),
                        upgradeBonusAmount.toString()));
            } else if (mIsInsuranceSelected && mIsUpgradeBenefitSelected) {
                mCheckoutSamsungCareAmount.setText(String.format(getContext()
                        .getString(R.string.ss_offer_checkout_samsung_care_price),
                        NachDocumentManager.getCurrencySymbol(),
                        carePlusaddonprice.toString()));
                mCheckoutUpgradeBonusAmount.setText(String.format(getContext().getString(R.string.ss_offer_checkout_upgrade_price),
                        NachDocumentManager.getCurrencySymbol(),
                        upgradeBonusAmount.toString()));
            } else if (mIsInsuranceSelected) {
                mCheckoutSamsungCareAmount.setText(String.format(getContext()
                        .getString(R.string.ss_offer_checkout_samsung_care_price),
                        NachDocumentManager.getCurrencySymbol(),
                        carePlusaddonprice.toString()));
            } else if (mIsCreditShieldSelected) {
                mCheckoutCreditShieldAmount.setText(String.format(getContext().getString(R.string.ss_offer_checkout_samsung_care_price),
                        NachDocumentManager.getCurrencySymbol(),
                        creditShieldaddonprice.toString()));
            } else if (mIsUpgradeBenefitSelected) {
                mCheckoutUpgradeBonusAmount.setText(String.format(getContext().getString(R.string.ss_offer_checkout_upgrade_price),
                        NachDocumentManager.getCurrencySymbol(),
                        upgradeBonusAmount.toString()));
            } else if (mIsGalaxyForeverSelected) {
                mCheckoutGalaxyForeverAmount.setText(String.format(getContext().getString(R.string.ss_offer_checkout_samsung_care_price),
                        NachDocumentManager.getCurrencySymbol(),
                        galaxyForeverAmount.toString()));
                // mContext, set in onAttach, is what the image loader receives here; the
                // placeholder drawable is used until the image loads.
                ImageLoaderFactory.getSamsungSureImageLoader().load(mContext, mGalaxyForeverImageIcon, galaxyForeverAddOn.imageUrl(), R.drawable.sampletestdevice);
                mGalaxyForeverConditions.setVisibility(View.VISIBLE);
                mCheckoutGalaxyForeverDownPaymentAmount.setText(String.format(getContext().getString(R.string.ss_offer_checkout_total_down_payment),
                        NachDocumentManager.getCurrencySymbol(),
                        totalProcessingAmountDownPayment.toString()));
                mCheckoutGalaxyForeverProcessingAmount.setText(String.format(getContext().getString(R.string.ss_offer_checkout_total_processing_fee),
                        NachDocumentManager.getCurrencySymbol(),
                        processingFeeAmount.toString()));
                mCheckoutGalaxyForeverBuybackAmount.setText(R.string.ss_offer_gfe_2_0_option_heading);
                mCheckoutGalaxyForeverReturnOption1.setText(R.string.ss_offer_gfe_2_0_option_1);
                // The Long is compared with 0.0f by numeric promotion, so the first-interest row
                // is hidden only when the truncated value is 0.
                if (firstEmiInterestAmount != 0.0f) {
                    mCheckoutGalaxyForeverFirstEmiInterestAmount.setText(String.format(getContext().getString(R.string.ss_offer_checkout_interest_fee),
                            NachDocumentManager.getCurrencySymbol(),
                            firstEmiInterestAmount.toString()));
                } else {
                    mCheckoutGalaxyForeverFirstEmiInterestAmount.setVisibility(View.GONE);
                }

                mCheckoutGalaxyForeverLastEmiInterestAmount.setText(String.format(getContext().getString(R.string.ss_offer_checkout_interest_fee),
                        NachDocumentManager.getCurrencySymbol(),
                        lastEmiInterestAmount.toString()));
                // Shows the product term together with the first entry of the GFE loan's EMI list.
                mCheckoutGalaxyForeverFirstTenure.setText(String.format(getContext().getString(R.string.emiforfirstmonths),
                        galaxyForeverTerm.toString(),
                        firstEmi.toString()));
                mGalaxyForeverWarningMessage.setText(String.format(getContext().getString(R.string.galaxyforeverwarningmessage),
                        galaxyForeverTerm.toString()));
            }
        }

        // Example: getCurrency() "X" and colour "Y" give the payable device name "X ( Y )". The
        // colour line joins model name, model colour name and this colour with commas.
        String colorCode = OfferUtils.getColorDetails(selectedFinanceProduct).colorName;
        String userCurrency = selectedFinanceProduct.getCurrency();

        String deviceName = userCurrency + " ( " + colorCode + " )";
        String colorName = mSelectedProductFamily.getProductModels().get(mProductPosition).getModelName()
                + ", " + mSelectedProductFamily.getProductModels().get(mProductPosition).getColorName()
                + ", " + colorCode;
        mCheckoutDeviceName.setText(userCurrency);
        mcheckoutColorName.setText(colorName);
        // Example: a total price of 20000 with a 499 processing fee gives 20499.0 as the purchase
        // total.
        Float totalPurchaseAmount = totalPrice + processingFeeAmount;
        ImageLoaderFactory.getSamsungSureImageLoader().load(mContext, mcheckoutDeviceImage, selectedFinanceProduct.getUrl(), R.drawable.sampletestdevice);
        mProcessingFeeTotalAmount.setText(String.format(getContext().getString(R.string.ss_offer_checkout_total_processing_fee_summary), processingFeeAmount.toString()));
        mCheckoutDeviceTotalAmount.setText(String.format(getContext().getString(R.string.ss_offer_checkout_device_total_price), NachDocumentManager.getCurrencySymbol(), devicePriceAmount.toString()));
        mCheckoutTotalPurchaseAmount.setText(String.format(getContext().getString(R.string.ss_offer_checkout_purchase_total_price),
                NachDocumentManager.getCurrencySymbol(),
                totalPurchaseAmount.toString()));
        mCheckoutTotalDownPaymentAmount.setText(String.format(getContext().getString(R.string.ss_offer_checkout_total_down_payment),
                NachDocumentManager.getCurrencySymbol(),
                totalProcessingAmountDownPayment.toString()));
        mCheckoutTotalProcessingAmount.setText(String.format(getContext().getString(R.string.ss_offer_checkout_total_processing_fee),
                NachDocumentManager.getCurrencySymbol(),
                processingFeeAmount.toString()));
        // The tenure shown with the EMI is the multi-tenure add-on's months when that is selected,
        // otherwise the product term; the same rule is used again for the tenure texts below.
        if (mIsmultiTenureSelected) {
            AddOn mtAddOn = OfferUtils.getMultiTenureAddOn(addOns);
            mCheckoutTotalEmiDetails.setText(String.format(getContext().getString(R.string.ss_offer_checkout_monthly_emi_detail),
                    NachDocumentManager.getCurrencySymbol(),
                    totalEmi.toString(),
                    mtAddOn.loan().months().toString()));
        } else {
            mCheckoutTotalEmiDetails.setText(String.format(getContext().getString(R.string.ss_offer_checkout_monthly_emi_detail),
                    NachDocumentManager.getCurrencySymbol(),
                    totalEmi.toString(),
                    selectedEmiTerm.toString()));
        }

        // Wearable image, price and name; a null price is printed as 0.0.
        if (wearableAddOn != null) {
            ImageLoaderFactory.getSamsungSureImageLoader().load(mContext,
                    mWearableImageIcon,
                    wearableAddOn.imageUrl(),
                    R.drawable.sampletestdevice);
            mCheckoutWearableAmount.setText(String.format(getContext().getString(R.string.ss_offer_checkout_price),
                    NachDocumentManager.getCurrencySymbol(),
                    String.valueOf(wearableAddOn.price() != null ? wearableAddOn.price() : 0F)));
            mCheckoutWearableName.setText(wearableAddOn.name());
        }

        // List height is items × 58 × density + 0.5, cast to int. For example, 3 items at density
        // 2.0 give 348.5, which becomes 348 pixels.
        if (mSelectedAccessoryAddOnInfo != null) {
            mLayoutAccessoriesDownPayment.setVisibility(View.VISIBLE);

            mAccessoryListView.setVisibility(View.VISIBLE);
            AccessoriesChekoutAdapter adapter = new AccessoriesChekoutAdapter(
                    mContext, mSelectedAccessoryAddOnInfo.getIndividualAddonDetails());
            mAccessoryListView.setAdapter(adapter);
            mAccessoryListView.setDividerHeight(0);
            float scale = getResources().getDisplayMetrics().density;
            int listHeight = (int) ((mSelectedAccessoryAddOnInfo.getIndividualAddonDetails()
                    .size() * 58 * scale) + 0.5f);
            ViewGroup.LayoutParams params = mAccessoryListView.getLayoutParams();
            params.height = listHeight;
            mAccessoryListView.setLayoutParams(params);
        }

        // Shows the combined monthly EMI after all add-ons were added to totalEmi.
        mCombinedViewEmiAmount.setText(String.format(getContext().getString(R.string.ss_offer_checkout_price),
                NachDocumentManager.getCurrencySymbol(),
                totalEmi.toString()));
        // Starts as monthly interest × term; the interest block at the end of this method sets
        // this text again in every branch.
        mCombinedViewDownpaymentAmount.setText(String.format(getContext().getString(R.string.ss_offer_checkout_price),
                NachDocumentManager.getCurrencySymbol(),
                String.valueOf(Float.parseFloat(selectedFinanceProduct.getColor()) * selectedFinanceProduct.getTerm().intValue())));

        // Stored without the processing fee; createNewOrder takes the accessory down payment out
        // of it.
        finalDownPayment = totalDownPayment;

        if (mIsmultiTenureSelected) {
            AddOn mtAddOn = OfferUtils.getMultiTenureAddOn(addOns);
            mCombinedViewTenure.setText(String.format(getContext().getString(R.string.ss_offer_tenure), mtAddOn.loan().months().toString()));
            mEmiWithTenure.setText(String.format(getContext().getString(R.string.ss_offer_checkout_monthly_emi_detail_with_month), mtAddOn.loan().months().toString()));
        } else {
            mCombinedViewTenure.setText(String.format(getContext().getString(R.string.ss_offer_tenure), selectedEmiTerm.toString()));
            mEmiWithTenure.setText(String.format(getContext().getString(R.string.ss_offer_checkout_monthly_emi_detail_with_month), selectedEmiTerm.toString()));
        }
        mPayableTotalDownpayment.setText(String.format(getContext().getString(R.string.ss_offer_checkout_total_downpayment_summary),
                totalDownPayment.toString()));
        mprocessingFeeTotalAmountCheckout.setText(String.format(getContext().getString(R.string.ss_offer_checkout_total_processing_fee_summary),
                processingFeeAmount.toString()));
        mPayableDeviceName.setText(deviceName);
        // Shows downPaymentAmount, which the GFE path replaced with the GFE loan down payment.
        mPayableDeviceDownPayment.setText(downPaymentAmount.toString());
        if (addOns != null && mIsGalaxyForeverSelected) {
            mPayableGfeSection.setVisibility(View.VISIBLE);
            mPayableGfeDownpayment.setText(addOnGFEDownPayment.toString());
        }
        // The care-plus row shows addOnCareDownPayment, which reads 0.0 when GFE is also selected,
        // because the GFE path resets it.
        if (addOns != null) {
            if (mIsInsuranceSelected) {
                mPayableCareplusSection.setVisibility(View.VISIBLE);
                mPayableCareplusDownpayment.setText(addOnCareDownPayment.toString());
            }

            if (mIsCreditShieldSelected) {
                mPayableCreditShieldSection.setVisibility(View.VISIBLE);
                mPayableCreditShieldDownpayment.setText(creditShieldaddondownpayment.toString());
            }
        }

        if (wearableAddOn != null) {
            mPayableWearableSection.setVisibility(View.VISIBLE);
            mPayableWearableName.setText(wearableAddOn.name());
            mPayableWearableDownPayment.setText(String.valueOf(wearableAddOn.downpayment() != null ? wearableAddOn.downpayment() : 0F));
        }

        // Shows the upgrade add-on's monthly interest; that add-on is dereferenced without a
        // check.
        if (mIsUpgradeBenefitSelected) {
            AddOn mUpgradeinterest = OfferUtils.getUpgradeBenefitAddOn(addOns);
            mCheckoutSamsungUpgradeAmount.setVisibility(View.VISIBLE);
            mCheckoutSamsungUpgradeAmount.setText(String.format(getContext().getString(R.string.ss_offer_checkout_supgrade_interest_fee),
                    NachDocumentManager.getCurrencySymbol(),
                    Float.toString(mUpgradeinterest.loan().interest().floatValue())));
        }

        // The interest block: each branch sets the combined interest text and the interest row
        // visibility, and any accessory interest is added on.
        float accessoriesInterest = 0F;
        if (mSelectedAccessoryAddOnInfo != null) {
            accessoriesInterest = mSelectedAccessoryAddOnInfo.getInterest() + 0.0F;
        }
        // Example with multi-tenure: 200 monthly × 9 months + 50 accessory interest = 1850.0. A
        // zero monthly interest shows only the accessory interest and hides the row.
        if (mIsmultiTenureSelected) {
            if (multiTenureInterest.floatValue() != 0.0f) {
                AddOn mtAddOn = OfferUtils.getMultiTenureAddOn(addOns);
                mCheckoutTotalInterestAmount.setVisibility(View.VISIBLE);
                mCombinedViewDownpaymentAmount.setText(String.format(getContext().getString(R.string.ss_offer_checkout_price),
                        NachDocumentManager.getCurrencySymbol(),
                        String.valueOf(multiTenureInterest.floatValue() * mtAddOn.loan().months().longValue() + accessoriesInterest)));
                mCheckoutTotalInterestAmount.setText(String.format(getContext().getString(R.string.ss_offer_checkout_interest_fee),
                        NachDocumentManager.getCurrencySymbol(),
                        multiTenureInterest.toString()));
            } else {
                mCombinedViewDownpaymentAmount.setText(String.format(getContext().getString(R.string.ss_offer_checkout_price),
                        NachDocumentManager.getCurrencySymbol(),
                        String.valueOf(multiTenureInterest.floatValue() + accessoriesInterest)));
                mCheckoutTotalInterestAmount.setVisibility(View.GONE);
            }
        } else {
            // Without multi-tenure, firstEmiInterestAmount holds the getColor() monthly interest,
            // or the first GFE interest when GFE ran. When it is 0, only accessory interest is
            // shown. Otherwise 150 × 12 + 50 gives 1850.0, and the row shows the raw getColor()
            // string.
            if (0 == firstEmiInterestAmount.longValue()) {
                mCheckoutTotalInterestAmount.setVisibility(View.GONE);
                mCombinedViewDownpaymentAmount.setText(String.format(getContext().getString(R.string.ss_offer_checkout_price),
                        NachDocumentManager.getCurrencySymbol(),
                        String.valueOf(firstEmiInterestAmount.longValue() + accessoriesInterest)));
            } else {
                mCheckoutTotalInterestAmount.setVisibility(View.VISIBLE);
                mCombinedViewDownpaymentAmount.setText(String.format(getContext().getString(R.string.ss_offer_checkout_price),
                        NachDocumentManager.getCurrencySymbol(),
                        String.valueOf(Float.parseFloat(selectedFinanceProduct.getColor()) * selectedFinanceProduct.getTerm().intValue() + accessoriesInterest)));
                mCheckoutTotalInterestAmount.setText(String.format(getContext().getString(R.string.ss_offer_checkout_interest_fee),
                        NachDocumentManager.getCurrencySymbol(),
                        selectedFinanceProduct.getColor()));
            }
        }

        // The submit listener is attached last; handleOrderUiState later re-enables this same
        // button.
        mSubmitPin = (Button) view.findViewById(R.id.submitbutton);
        mSubmitPin.setOnClickListener(this);
    }

    /**
     * Maps order states to the UI. IDLE and IN_PROGRESS toggle progress. SUCCESS moves to the next
     * flow step and re-enables submit. ERROR shows the error and re-enables submit. A null state
     * is ignored.
     */
    private void handleOrderUiState(OrderUiState orderUIState) {

        Logger.info(TAG, ": getOrderUIObservable:");

        if (orderUIState != null) {
            Logger.info(TAG, ": getOrderUIObservable: status = " + orderUIState.getStatus());
            switch (orderUIState.getStatus()) {
                case IDLE:
                    showProgress(false);
                    break;
                case IN_PROGRESS:
                    showProgress(true);
                    break;
                case SUCCESS:
                    FlowNavigator.getInstance().navigateToNextStep((BaseActivity) getActivity());
                    showProgress(false);
                    mSubmitPin.setEnabled(true);
                    break;
                case ERROR:
                    showProgress(false);
                    showError(orderUIState.getError(), false);
                    mSubmitPin.setEnabled(true);
                    break;
                default:
                    // DO NOTHING
                    break;
            }
        }
    }

    /**
     * Opens the IMEI step in frame_content, passing the indexes, five of the selection flags and
     * the care-plus add-on; flexi, multi-tenure and accessory selections are not passed.
     */
    private void launchImeiScanFragment() {
        IMEIValidationFragment fragment = IMEIValidationFragment.getNewInstance(mSelectedProductFamily,
                mProductPosition,
                mSKUPosition,
                mIsInsuranceSelected,
                mIsCreditShieldSelected,
                mIsGalaxyForeverSelected,
                mIsLineOfCreditSelected,
                mIsUpgradeBenefitSelected,
                mSelectedCarePlusAddOn);
        ((BaseActivity) getActivity()).replaceFragment(fragment, R.id.frame_content);
    }

    /**
     * Resets the order state before initData checks it; it is skipped, with a log line, when no
     * view model exists.
     */
    private void resetData() {
        if (mCheckoutOrderViewModel == null) {
            Logger.info(TAG, ": resetData:failed");
            return;
        }
        mCheckoutOrderViewModel.reset();
    }

    private void setIMEIAndCreateOrderViewModel(CheckoutOrderViewModel checkoutOrderViewModel) {
        mCheckoutOrderViewModel = checkoutOrderViewModel;
    }

    /**
     * Copies every selection into fields; later code reads them directly, with no checks on range
     * or null.
     */
    private void setSelectedOffer(ProductFamily productFamily,
                                  int productPosition,
                                  int SKUPosition,
                                  boolean isInsuranceSelected,
                                  boolean isCreditShieldSelected,
                                  boolean isGalaxyForeverSelected,
                                  boolean isLineOfCreditSelected,
                                  boolean isUpgradeBenefitSelected,
                                  boolean isFlexiDownPaymentSelected,
                                  boolean isMultiTenureSelected,
                                  AddOn selectedCarePlusAddOn,
                                  SelectedAddOnInfo selectedAccessoryAddOnInfo) {
        mSelectedProductFamily = productFamily;
        mProductPosition = productPosition;
        mSKUPosition = SKUPosition;
        mIsInsuranceSelected = isInsuranceSelected;
        mIsCreditShieldSelected = isCreditShieldSelected;
        mIsGalaxyForeverSelected = isGalaxyForeverSelected;
        mIsLineOfCreditSelected = isLineOfCreditSelected;
        mIsUpgradeBenefitSelected = isUpgradeBenefitSelected;
        mIsFlexiDownPaymentSelected = isFlexiDownPaymentSelected;
        mIsmultiTenureSelected = isMultiTenureSelected;
        mSelectedCarePlusAddOn = selectedCarePlusAddOn;
        mSelectedAccessoryAddOnInfo = selectedAccessoryAddOnInfo;
    }

    /**
     * A dialog found under CONFIRM_ORDER_TAG is dismissed if showing, so only one is on screen. A
     * new one then opens with the selected finance product and this fragment as handler.
     */
    private void showConfirmOrderConsent() {
        ConfirmOrderDialog orderConfirmDialog = (ConfirmOrderDialog) getActivity().getFragmentManager().findFragmentByTag(CONFIRM_ORDER_TAG);
        if (orderConfirmDialog != null) {
            Dialog dialog = orderConfirmDialog.getDialog();
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }

        orderConfirmDialog = ConfirmOrderDialog.getNewInstance(this,
                mSelectedProductFamily.getProductModels()
                        .get(mProductPosition)
                        .getFinanceProducts()
                        .get(mSKUPosition));
        orderConfirmDialog.setCancelable(true);
        orderConfirmDialog.show(getFragmentManager(), CONFIRM_ORDER_TAG);
    }

    /**
     * No makes no change here, so the user stays on checkout and can submit again.
     */
    @Override
    public void handleOrderConfirmNo() {
        // DO NOTHING
    }

    /**
     * Yes starts order creation, which relies on amounts initView already computed.
     */
    @Override
    public void handleOrderConfirmYes() {
        createNewOrder();
    }

    //------------------------------------------------------------------------------------------------
    // Android life cycle methods
    //------------------------------------------------------------------------------------------------

    @Override
    public void onAttach(Context context) {
        // The context is kept for image loading and the accessory adapter in initView.
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onClick(View v) {
        // Compares the lender code with a fixed literal placed first, so a null code does not
        // throw and goes to the confirm dialog. A match goes to the IMEI step instead.
        if (v.getId() == R.id.submitbutton) {
            if ("TVS".equals(NachDocumentManager.getInstance().getNbfcCode())) {
                launchImeiScanFragment();
            } else {
                showConfirmOrderConsent();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is created here, before onCreateView calls resetData and initData, which
        // need it.
        setHasOptionsMenu(true);
        setIMEIAndCreateOrderViewModel(ViewModelFactory2.create(((BaseActivity) getActivity())));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initView runs first so the fields it computes exist. The reset and observer hookup
        // follow, using the view model set up in onCreate.
        View view = inflater.inflate(R.layout.samsung_sure_offer_checkout_fragment, container, false);
        initView(view);
        resetData();
        initData();
        return view;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // For the premium journey or the premium SKU purchase type, the plain cancel item is shown
        // and the cancel-loan item is hidden.
        if (GcPreferenceStore.getInstance().getIsPremiumJourneySelected() || GcPreferenceStore.getInstance().getPurchaseTypeCode().equals(PurchaseType.PREMIUM_MOBILE_SKU.name())) {
            menu.findItem(R.id.only_cancel_menu).setVisible(true);
            menu.findItem(R.id.cancel_loan_menu).setVisible(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the offer state and records the screen under TAG each time the fragment
        // resumes.
        OfferUtils.refreshOfferState(getActivity());
        ScreenTracker.trackScreen(getActivity(), TAG);
    }
}
