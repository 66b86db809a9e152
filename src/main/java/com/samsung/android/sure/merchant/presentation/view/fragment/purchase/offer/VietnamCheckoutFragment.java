/*
 * Builds the order-summary screen for one chosen finance offer and then submits the order.
 * getNewInstance stores the product family, the model and SKU positions and the add-on flags
 * through setSelectedOffer. onCreateView runs initView, which turns SKU fields, add-ons,
 * preference values and loan calculators into totals and writes them into the views, and then
 * resets and observes the order state. The submit button opens either the IMEI screen or
 * ConfirmOrderDialog, and a yes answer there calls createNewOrder. The positions and flags are
 * shared state read by every step, so they must be set before the view is created.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.offer;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.domain.model.offers.AddOn;
import com.samsung.android.sure.merchant.domain.model.offers.Device;
import com.samsung.android.sure.merchant.domain.model.order.OrderAddonInfo;
import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseType;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;
import com.samsung.android.sure.merchant.presentation.view.fragment.psupports.ConfirmOrderDialog;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.imeiassign.IMEIValidationFragment;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import unnamed.BaseFragment;
import unnamed.BuildFlags;
import unnamed.CheckoutOrderViewModel;
import unnamed.DmiCarePlusCalculator;
import unnamed.EmiCalculatorFactory;
import unnamed.FinanceProduct;
import unnamed.FlowNavigator;
import unnamed.GcPreferenceStore;
import unnamed.KredivoEmiCalculator;
import unnamed.LoanCalculation;
import unnamed.Logger;
import unnamed.NachDocumentManager;
import unnamed.OfferUtils;
import unnamed.ProductFamily;
import unnamed.ProductModel;
import unnamed.ScreenTracker;
import unnamed.ViewModelFactory2;

/**
 * The fragment is the submit button's click listener and the confirm dialog's handler, so an order
 * is created only after the user answers yes in that dialog.
 */
public class VietnamCheckoutFragment extends BaseFragment implements View.OnClickListener, ConfirmOrderDialog.IConfirmOrderHandler {

    /**
     * Used as the log tag and also as the screen name passed to ScreenTracker in onResume.
     */
    private static final String TAG = "CheckoutFragment";

    /**
     * ConfirmOrderDialog is added under this tag and looked up by it, so an earlier dialog still
     * showing can be dismissed before a new one is shown.
     */
    private static final String CONFIRM_ORDER_TAG = "confirm_order_tag";

    //Product Attributes
    private int mProductPosition = -1;

    /**
     * Index into the selected model's finance products. It stays -1 until setSelectedOffer runs,
     * and every lookup passes it to List.get, so it must be a valid index before initView or
     * createNewOrder runs.
     */
    private int mSKUPosition = -1;

    /**
     * When set, the care plus add-on is priced into the totals in initView and its id is sent in
     * createNewOrder.
     */
    private boolean mIsInsuranceSelected = false;

    /**
     * This flag selects the branch that swaps the normal summary card for the GFE card and fills
     * the buyback and two-tenure texts.
     */
    private boolean mIsGalaxyForeverSelected = false;

    /**
     * Set once in onCreate from ViewModelFactory2. initData and resetData check it for null before
     * use.
     */
    private CheckoutOrderViewModel mCheckoutOrderViewModel;

    private ProductFamily mSelectedProductFamily;

    /**
     * Read only when building the order's add-on id list and when opening the IMEI screen; it does
     * not change any amount shown here.
     */
    private boolean mIsLineOfCreditSelected = false;

    /**
     * When set, the upgrade amount from GcPreferenceStore becomes the discount in the calculator
     * runs and is shown as the dealer discount.
     */
    private boolean mIsUpgradeBenefitSelected = false;

    /**
     * The down payment for the device alone. initView first takes it from
     * OfferUtils.getDeviceDownPayment, the multi-tenure calculator may replace it, and it is then
     * the base of totalFlexiDownPaymentAmount.
     */
    private Float deviceOnlyDownPayment= 0.0f;

    /**
     * When set, the flexi amount stored in GcPreferenceStore feeds the calculator runs and a flexi
     * add-on entry is sent with the order.
     */
    private boolean mIsFlexiDownPaymentSelected = false;
    /**
     * When set, the term comes from the SKU and its multi-tenure add-on, and the add-on prices
     * come from the EmiCalculatorFactory calculator instead of the add-on's own fields.
     */
    private boolean mIsmultiTenureSelected = false;
    /**
     * Holds the down payment for the device plus add-ons as last written by initView.
     */
    private BigDecimal finalDownPayment;
    /**
     * The device-only down payment plus the preference flexi amount, computed in initView.
     * createNewOrder sends it as text, so 2000 plus "500" goes out as "2500.0".
     */
    private Float totalFlexiDownPaymentAmount;
    private LinearLayout llDealerDiscount;
    /**
     * initView hides this container by default and shows it only for the GFE add-on.
     */
    private LinearLayout mGalaxyForeverConditions;
    /**
     * Shows UpgradeBonusTotalAmount, which stays 0 when the upgrade benefit is not selected.
     */
    private TextView tvDealerDiscountValue;

    /**
     * The credit shield figures are fields because either the multi-tenure branch or the
     * add-on-field branch writes them, and the amount and payable rows read them later in
     * initView.
     */
    private Float creditShieldaddondownpayment= 0.0f;
    private boolean mIsCreditShieldSelected = false;
    /**
     * The care plus figures follow the same pattern: the price is shown in the care amount row,
     * and the down payment and EMI are added into the totals.
     */
    private Float carePlusaddonprice= 0.0f;
    private Float carePlusaddondownpayment= 0.0f;
    private Float carePlusaddonemi= 0.0f;
    private Float creditShieldaddonprice= 0.0f;
    private Float creditShieldaddonemi= 0.0f;

    private TextView mCheckoutDeviceName;

    private TextView mCheckoutTotalPurchaseAmount;

    private TextView mCheckoutTotalDownPaymentAmount;

    private TextView mCheckoutTotalProcessingAmount;

    private TextView mCheckoutTotalEmiDetails;

    private TextView mCheckoutTotalInterestAmount;

    /**
     * Shows the SKU getNotes value parsed as a number, or 0 when that value is null.
     */
    private TextView tvInterestRateValue;

    /**
     * Shown only when the upgrade benefit is selected and BuildFlags.c is false, with the upgrade
     * add-on's loan interest.
     */
    private TextView mCheckoutSamsungUpgradeAmount;


    private TextView mCheckoutGalaxyForeverDownPaymentAmount;

    private TextView mCheckoutGalaxyForeverProcessingAmount;

    private TextView mCheckoutGalaxyForeverFirstEmiInterestAmount;

    private TextView mCheckoutGalaxyForeverBuybackAmount;

    private TextView mCheckoutGalaxyForeverReturnOption1;

    private TextView mCheckoutGalaxyForeverReturnOption2;

    /**
     * Shows interest, which the flexi path recomputes as months times a monthly rate.
     */
    private TextView tvTotalInterest;

    /**
     * Shows the SKU getLabel value parsed as a price.
     */
    private TextView tvVAT;

    /**
     * Shows the processing fee spread per month by getProcessingfee, not the whole fee.
     */
    private TextView tvProcFee;

    private TextView mCheckoutGalaxyForeverLastEmiInterestAmount;

    private TextView mCheckoutDeviceTotalAmount;

    private TextView mCheckoutSamsungCareAmount;

    private TextView mCheckoutGalaxyForeverAmount;

    /**
     * This section and the credit shield, upgrade and GFE sections below are switched on and off
     * by the flag chain in initView.
     */
    private View mCheckoutSamsungCareSection;

    private TextView mCheckoutGalaxyForeverFirstTenure;

    private TextView mCheckoutGalaxyForeverLastTenure;

    private TextView mCheckoutCreditShieldAmount;

    private TextView mCheckoutUpgradeBonusAmount;

    private View mCheckoutCreditShieldSection;

    private View mCheckoutUpgradeBonusSection;

    private View mCheckoutGalaxyForeverSection;

    private TextView mTCApply;

    /**
     * Hidden by default in initView and made visible, with the normal card hidden, only in the
     * GFE-only branch of the visibility chain.
     */
    private View mGalaxyForeverCheckoutCardView;

    private View mNormalCheckoutCardView;

    /**
     * Looked up at the end of initView. The order observer enables it again after a success or an
     * error.
     */
    private Button mSubmitPin;

    private TextView mCombinedViewTitle;
    private TextView mCombinedViewEmiAmount;
    private TextView mCombinedViewDownpaymentAmount;
    private TextView mCombinedViewTenure;
    /**
     * Shows the same totalDownPayment as the combined view, including every priced add-on and the
     * wearable.
     */
    private TextView mPayableTotalDownpayment;
    private TextView mPayableDeviceName;
    private TextView mPayableDeviceDownPayment;
    private TextView mPayableCareplusDownpayment;
    private TextView mPayableGfeDownpayment;
    private TextView mPayableCreditShieldDownpayment;

    /**
     * Filled with the first tenure value in the GFE branch.
     */
    private TextView mGalaxyForeverWarningMessage;

    private TextView mCheckoutWearableAmount;

    private TextView mCheckoutWearableName;

    /**
     * Made visible only when getWearableAddon finds an add-on matching the stored wearable
     * selection.
     */
    private View mCheckoutWearableSection;

    private View mPayableCareplusSection;

    private View mPayableGfeSection;

    private View mPayableWearableSection;

    private TextView mPayableWearableName;

    private TextView mPayableWearableDownPayment;

    private View mPayableCreditShieldSection;

    @Override
    public void onAttach(Context context) {
        // Only forwards to the superclass; the selection is already held in fields from
        // getNewInstance.
        super.onAttach(context);
    }

    /**
     * Parses a number written with US separators and returns 0 when no number can be read. For
     * example "1,234.5" gives 1234.5 and "" gives 0.
     */
    private float convertFloat(String value) {
        // A fixed US locale keeps "." as the decimal point and "," as grouping whatever the device
        // language, so stored amounts parse the same everywhere.
        NumberFormat format = NumberFormat.getInstance(Locale.US);
        float result= 0.0f;
        try {
            // parse reads the leading number and ignores the rest of the text, so "0.0f" yields
            // 0.0 and "12abc" yields 12.
            result = format.parse(value).floatValue();
        } catch (ParseException e) {
            // A parse failure is only printed. result keeps its 0 default, and callers add or show
            // that 0 as a real amount.
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Collects three lists and hands them to the view model: ids of the plain add-ons, the
     * wearable entry, and the upgrade and flexi entries that carry amounts. Any selected add-on
     * missing from the SKU stops the order with a toast, and the first missing one found ends the
     * method.
     */
    private void createNewOrder() {
        ArrayList<String> addOnList = new ArrayList<>();
        // ids of the selected add-ons
        if (mIsInsuranceSelected){
            // Uses the same family, model and SKU lookup as initView, so the ids sent match the
            // add-ons that were priced on screen.
            AddOn addOn= OfferUtils.getCarePlusAddOn(mSelectedProductFamily.getProductModels().get(mProductPosition).getFinanceProducts().get(mSKUPosition).getAddons());
            if (addOn==null){
                showToastMessage("Care plus is not applicable, please unselect cae plus and try again");
                return;
            }
            // Ids are added in a fixed order: care plus, credit shield, GFE, then line of credit.
            addOnList.add(addOn.addonId());
        }
        if (mIsCreditShieldSelected){
            AddOn addOn= OfferUtils.getCreditShieldAddOn(mSelectedProductFamily.getProductModels().get(mProductPosition).getFinanceProducts().get(mSKUPosition).getAddons());
            if (addOn==null){
                showToastMessage("Credit Shield is not applicable, please unselect Credit Shield and try again");
                return;
            }
            addOnList.add(addOn.addonId());
        }
        if (mIsGalaxyForeverSelected){
            AddOn addOn=OfferUtils.getGalaxyForeverAddOn(mSelectedProductFamily.getProductModels().get(mProductPosition).getFinanceProducts().get(mSKUPosition).getAddons());
            if (addOn==null){
                showToastMessage("Galaxy forever is not applicable, please unselect galaxy forever and try again");
                return;
            }
            addOnList.add(addOn.addonId());
        }
        if (mIsLineOfCreditSelected){
            AddOn addOn=OfferUtils.getLineOfCreditAddOn(mSelectedProductFamily.getProductModels().get(mProductPosition).getFinanceProducts().get(mSKUPosition).getAddons());
            if (addOn==null){
                showToastMessage("Line of credit is not applicable, please unselect line of credit and try again");
                return;
            }
            addOnList.add(addOn.addonId());
        }
        ArrayList<OrderAddonInfo> wearableSelectionList = null;
        Float bonusAmount= null;
        // The wearable selection is read from NachDocumentManager. Its dealerName, imageUrl,
        // planCode and rate fields are sent as the wearable's add-on id, serial number, SKU and
        // bonus amount.
        NachDocumentManager.SelectedDeviceInfo wearableSelectedItem = NachDocumentManager.getInstance().getCurrentOrder();
        //Start: Wearable addon update list. If product has the wearable addon selected
        if (wearableSelectedItem != null && wearableSelectedItem.dealerName != null) {
            // The builder is given the selection's fields as they are, with no check of imageUrl
            // or planCode.
            OrderAddonInfo wearableSelectedAddOnInfo = OrderAddonInfo.builder().addonId(wearableSelectedItem.dealerName).serialNo(wearableSelectedItem.imageUrl).sku(wearableSelectedItem.planCode).build();
            wearableSelectionList = new ArrayList<>();
            wearableSelectionList.add(wearableSelectedAddOnInfo);
            bonusAmount = wearableSelectedItem.rate;
            // The stored loan total is cleared and the wearable flag is set before the upgrade and
            // flexi checks below, so these writes stay even if one of those checks returns early.
            GcPreferenceStore.getInstance().setPurchaseTotalLoanAmount("");
            GcPreferenceStore.getInstance().setIsWearableAddonPresent(true);
        } else {
            // The flag is written in both branches, so a value left by an earlier order is
            // replaced.
            GcPreferenceStore.getInstance().setIsWearableAddonPresent(false);
        }
        //End: Wearable addon update list.
        ArrayList<OrderAddonInfo> orderAddOnInfo = new ArrayList<>();
        // The upgrade entry carries the upgrade amount from GcPreferenceStore rather than an
        // amount computed on this screen.
        if (mIsUpgradeBenefitSelected) {
            AddOn addOn= OfferUtils.getUpgradeBenefitAddOn(mSelectedProductFamily.getProductModels().get(mProductPosition).getFinanceProducts().get(mSKUPosition).getAddons());
            if (addOn==null){
                showToastMessage("Upgrade Benefit is not applicable, please unselect Upgrade Benefit and try again");
                return;
            }
            // The upgrade amount is passed through as stored in GcPreferenceStore, with no
            // recalculation.
            orderAddOnInfo.add(OrderAddonInfo.builder().addonId(addOn.addonId()).upgradeBonus(GcPreferenceStore.getInstance().getUpgradeAmount()).build());
        }
        // The flexi entry carries totalFlexiDownPaymentAmount, so initView must have run before
        // this is called.
        if (mIsFlexiDownPaymentSelected) {
            AddOn addOn= OfferUtils.getFlexiDownPaymentAddOn(mSelectedProductFamily.getProductModels().get(mProductPosition).getFinanceProducts().get(mSKUPosition).getAddons());
            if (addOn==null){
                showToastMessage("Flexi down payment is not applicable, please unselect flexi down payment and try again");
                return;
            }
            // String.valueOf of the Float gives the decimal text, for example "2500.0".
            orderAddOnInfo.add(OrderAddonInfo.builder().addonId(addOn.addonId()).flexiDownpayment(String.valueOf(totalFlexiDownPaymentAmount)).build());
        }

        // wearableSelectionList and bonusAmount stay null when no wearable is selected.
        // orderAddOnInfo is empty rather than null when neither upgrade nor flexi applies.
        mCheckoutOrderViewModel.createOrder(addOnList, wearableSelectionList, bonusAmount, orderAddOnInfo);
    }

    /**
     * Creates the fragment and stores the whole selection through setSelectedOffer. No arguments
     * Bundle is used, so the selection lives only in the instance's fields.
     */
    public static VietnamCheckoutFragment getNewInstance(ProductFamily selectedProductFamily,
            int productPosition,
            int skuPosition,
            boolean isInsuranceSelected,
            boolean isCreditShieldSelected,
            boolean isGalaxyForeverSelected,
            boolean isLineOfCreditSelected,
            boolean isUpgradeBenefitSelected,
            boolean isFlexiDownPaymentSelected,
            boolean isMultiTenureSelected
           ) {
        // Uses the public no-argument constructor and sets the state right after creating the
        // instance.
        VietnamCheckoutFragment checkoutFragment = new VietnamCheckoutFragment();
        checkoutFragment.setSelectedOffer(selectedProductFamily, productPosition, skuPosition,
                isInsuranceSelected,isCreditShieldSelected, isGalaxyForeverSelected, isLineOfCreditSelected,
                isUpgradeBenefitSelected, isFlexiDownPaymentSelected, isMultiTenureSelected);
        return checkoutFragment;
    }

    /**
     * Searching for the selected wearable addon and if it's the same wearable addon selected in the product, return it to show in the check out fragment; If not same, return null.
     *
     * @return AddOn if the same wearable addon selected
     */
    private AddOn getWearableAddon(){
        // The add-on matches when its addonId equals the selection's dealerName and its skuCode
        // equals planCode. The first match in the device's add-on list is returned.
        NachDocumentManager.SelectedDeviceInfo wearableSelectedItem = NachDocumentManager.getInstance().getCurrentOrder();
        // All three null checks must pass before the loop runs; if any fails, the method returns
        // null and no wearable is shown or priced.
        if (wearableSelectedItem != null && wearableSelectedItem.device != null && wearableSelectedItem.dealerName!=null){
            for (AddOn addOn : wearableSelectedItem.device.addons()) {
                if (addOn.addonId().equals(wearableSelectedItem.dealerName) && addOn.skuCode().equals(wearableSelectedItem.planCode)) {
                    return addOn;
                }
            }
        }
        return null;
    }

    /**
     * Subscribes the screen to the order state so that progress, navigation and errors follow
     * createOrder.
     */
    private void initData() {
        if (mCheckoutOrderViewModel == null) {
            return;
        }
        // The hasObservers check stops a second observer from being added when onCreateView runs
        // again for the same view model.
        if (!mCheckoutOrderViewModel.getOrderUiState().hasObservers()) {
            // The fragment is passed as lifecycle owner, so updates stop when the fragment's
            // lifecycle ends.
            mCheckoutOrderViewModel.getOrderUiState().observe(this, adl -> {
                Logger.debug(TAG, ": getOrderUIObservable:");
                if (adl != null) {
                    Logger.debug(TAG, ": getOrderUIObservable: status = " + adl.getStatus());
                    // IDLE and IN_PROGRESS only toggle the progress indicator. SUCCESS moves to
                    // the next flow step, and ERROR shows the error and keeps the user on this
                    // screen.
                    switch (adl.getStatus()) {
                        case IDLE:
                            showProgress(false);
                            break;
                        case IN_PROGRESS:
                            showProgress(true);
                            break;
                        case SUCCESS:
                            // FlowNavigator decides the next screen, and the activity is cast to
                            // BaseActivity for that call.
                            FlowNavigator.getInstance().navigateToNextStep((BaseActivity) getActivity());
                            showProgress(false);
                            mSubmitPin.setEnabled(true);
                            break;
                        case ERROR:
                            showProgress(false);
                            showError(adl.getError(), false);
                            // The button is enabled again on error so the user can submit a second
                            // time.
                            mSubmitPin.setEnabled(true);
                            break;
                    }
                }
            });
        }

    }

    /**
     * Binds the views, then computes the amounts in stages: base SKU values, calculator runs for
     * multi-tenure, upgrade and flexi when BuildFlags.c is set, add-on additions, the GFE override
     * and the wearable addition. It then sets visibility and writes the texts. Later stages
     * overwrite earlier results, so reordering them changes what is shown.
     */
    private void initView(View view) {
        ((BaseActivity) getActivity()).getSupportActionBar().setTitle(R.string.cart_details_screen_message);
        mCheckoutDeviceName = view.findViewById(R.id.checkout_device_name);
        tvInterestRateValue = view.findViewById(R.id.tvInterestRateValue);
        tvTotalInterest = view.findViewById(R.id.tvTotalInterest);
        tvVAT = view.findViewById(R.id.tvVAT);
        tvProcFee = view.findViewById(R.id.tvProcFee);
        mCheckoutDeviceTotalAmount = view.findViewById(R.id.text_checkout_total_device_amount);
        mCheckoutSamsungCareAmount = view.findViewById(R.id.samsung_care_amount);
        mCheckoutSamsungCareSection = view.findViewById(R.id.samsung_care_section);
        mCheckoutCreditShieldAmount = view.findViewById(R.id.credit_shield_amount);
        mCheckoutCreditShieldSection= view.findViewById(R.id.credit_shield_section);
        mCheckoutUpgradeBonusAmount = view.findViewById(R.id.upgrade_bonus_amount);
        mCheckoutUpgradeBonusSection= view.findViewById(R.id.upgrade_bonus_section);
        mCheckoutGalaxyForeverAmount = view.findViewById(R.id.galaxy_forever_amount);
        mCheckoutGalaxyForeverSection= view.findViewById(R.id.galaxy_forever_section);
        mGalaxyForeverCheckoutCardView= view.findViewById(R.id.galaxy_forever_cardView);
        mNormalCheckoutCardView= view.findViewById(R.id.checkout_without_galaxy_forever_cardView);
        mCheckoutTotalPurchaseAmount = view.findViewById(R.id.total_purchase_amount);
        mCheckoutTotalDownPaymentAmount = view.findViewById(R.id.checkout_down_payment);
        mCheckoutTotalProcessingAmount = view.findViewById(R.id.checkout_processing_fee);
        mCheckoutTotalEmiDetails = view.findViewById(R.id.checkout_emi_details);
        mCheckoutTotalInterestAmount = view.findViewById(R.id.checkout_interest_details);
        mCheckoutSamsungUpgradeAmount = view.findViewById(R.id.samsung_upgrade_interest_details);
        mCheckoutGalaxyForeverDownPaymentAmount = view.findViewById(R.id.checkout_galaxy_forever_down_payment);
        mCheckoutGalaxyForeverProcessingAmount= view.findViewById(R.id.checkout_galaxy_forever_processing_fee);
        mCheckoutGalaxyForeverFirstEmiInterestAmount= view.findViewById(R.id.galaxy_forever_first_emi_interest_amount);
        mCheckoutGalaxyForeverBuybackAmount= view.findViewById(R.id.galaxy_forever_buyback_amount);
        mCheckoutGalaxyForeverLastEmiInterestAmount= view.findViewById(R.id.galaxy_forever_next_remaining_emi_interest_amount);
        mGalaxyForeverWarningMessage= view.findViewById(R.id.galaxy_forever_warning_message);
        mGalaxyForeverConditions =view.findViewById(R.id.galaxy_forever_conditions);
        mTCApply = view.findViewById(R.id.tc_apply);
        // Tapping this text opens the fixed address below in an external viewer through an
        // ACTION_VIEW intent.
        mTCApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://www.vendor.example/in/offer/galaxy-s20/"));
                startActivity(intent);
            }
        });
        mCheckoutGalaxyForeverFirstTenure= view.findViewById(R.id.galaxy_forever_first_emi_tenure);
        mCheckoutGalaxyForeverLastTenure= view.findViewById(R.id.galaxy_forever_second_emi_tenure);
        mCheckoutWearableSection = view.findViewById(R.id.wearable_section);
        mCheckoutWearableAmount = view.findViewById(R.id.wearable_amount);
        mCheckoutWearableName = view.findViewById(R.id.wearable_name);
        mCombinedViewTitle = view.findViewById(R.id.combine_emi_details_title);
        mCombinedViewEmiAmount = view.findViewById(R.id.combine_emi_amount);
        mCombinedViewDownpaymentAmount = view.findViewById(R.id.combine_downpayment_amount);
        mCombinedViewTenure = view.findViewById(R.id.combine_tenure_months);
        mPayableTotalDownpayment = view.findViewById(R.id.payable_total_downpayment);
        tvDealerDiscountValue= view.findViewById(R.id.tvDealerDiscountValue);
        mPayableDeviceName = view.findViewById(R.id.payable_devicename);
        mPayableDeviceDownPayment = view.findViewById(R.id.payable_device_downpayment);
        mPayableCareplusSection = view.findViewById(R.id.payable_careplus_section);
        mPayableCareplusDownpayment = view.findViewById(R.id.payable_careplus_downpayment);
        mPayableGfeSection = view.findViewById(R.id.payable_gfe_section);
        mPayableGfeDownpayment = view.findViewById(R.id.payable_gfe_downpayment);
        mPayableWearableSection = view.findViewById(R.id.payable_wearable_section);
        mPayableWearableName = view.findViewById(R.id.payable_wearable_name);
        mPayableWearableDownPayment = view.findViewById(R.id.payable_wearable_downpayment);
        mPayableCreditShieldSection= view.findViewById(R.id.payable_credit_shield_section);
        mPayableCreditShieldDownpayment= view.findViewById(R.id.payable_credit_shield_downpayment);
        mCheckoutGalaxyForeverReturnOption1= view.findViewById(R.id.gfe_return_option1);
        mCheckoutGalaxyForeverReturnOption2= view.findViewById(R.id.gfe_return_option2);
        // The product and SKU positions must be valid indices here, or List.get throws.
        ProductModel mSelectedProductFamilyVariant = mSelectedProductFamily.getProductModels().get(mProductPosition);
        FinanceProduct mSelectedSKU = mSelectedProductFamilyVariant.getFinanceProducts().get(mSKUPosition);

        // FOR ALL ADDONS AND ADDONINFO IN PRODUCT
        ArrayList<AddOn> mSelectedProductAddOn = null;
        // mSelectedProductAddOn stays null when the SKU has no add-ons, and every add-on branch
        // below checks it before pricing.
        if(mSelectedSKU.getAddons()!=null) {
            mSelectedProductAddOn = mSelectedSKU.getAddons();
        }

        // deviceTotalAmount is set to 0 again in the GFE branch, where it is added to the total
        // alongside the add-on price.
        Float deviceTotalAmount= 0.0f;
        Float creditShieldTotalAmount= 0.0f;
        Float careTotalAmountDownPayment= 0.0f;

        BigDecimal UpgradeBonusTotalAmount = new BigDecimal(0);
        Float galaxyForeverTotalAmount = 0.0f;
        // The getColor value is parsed and truncated to a whole number, so "2.5" becomes 2. A
        // result of 0 later hides the interest rows.
        Long firstEmiRate=Long.valueOf(OfferUtils.parsePrice(mSelectedSKU.getColor()).longValue());
        Long lastEmiRate= 0L;
        Float recalEmiRate  =0.0f;
        // The SKU price read from getIcon is shown unchanged as the device total and is also the
        // starting purchase total.
        Float deviceTotalPrice = OfferUtils.parsePrice(mSelectedSKU.getIcon());
        // new BigDecimal(float) keeps the float's exact binary value, so an amount such as 0.1
        // carries many digits until formatAmount formats it.
        BigDecimal totalDeviceDownPayment = new BigDecimal(OfferUtils.getDeviceDownPayment(mSelectedSKU).floatValue());
        deviceOnlyDownPayment= OfferUtils.getDeviceDownPayment(mSelectedSKU);
        if (mSelectedSKU.getAddons()!=null){
            OfferUtils.getMultiTenureAddOn(mSelectedSKU.getAddons());
        }
        // The SKU getters are read as amounts: getProvider for the monthly EMI, getStartDate for
        // the processing fee, getLanguage for total interest, getLabel for VAT and getNotes for
        // the interest rate, as the text fields below show.
        BigDecimal totalEmi = new BigDecimal(OfferUtils.parsePrice(mSelectedSKU.getProvider()).floatValue());

        BigDecimal processingFee = new BigDecimal(OfferUtils.parsePrice(mSelectedSKU.getStartDate()).floatValue());
        // tenure and the later getTerm calls read the same SKU value, so both EMI text branches
        // print the same number of months.
        Long tenure= mSelectedSKU.getTerm();
        Float interest = OfferUtils.parsePrice(mSelectedSKU.getLanguage());
        Float vat = OfferUtils.parsePrice(mSelectedSKU.getLabel());
        String interestRate = mSelectedSKU.getNotes();
        // The purchase total starts at the device price; calculator results replace it and each
        // add-on price is added to it afterwards.
        BigDecimal deviceTotalAmountBigDecimal = new BigDecimal(deviceTotalPrice.floatValue());

        // For multi tenure under BuildFlags.c, the calculator from LoanCalculation.createByType
        // recomputes total cost, down payment, EMI and fee from the SKU's own text fields. The
        // discount passed is still 0 here because UpgradeBonusTotalAmount is set only in the block
        // below.
        if (mIsmultiTenureSelected&&BuildFlags.c){  // KREDIVO MULTI TENURE
            KredivoEmiCalculator mIdCalculation = (KredivoEmiCalculator) LoanCalculation.createByType("KredivoUpgradeBonus");
            if(mIsFlexiDownPaymentSelected){
                // An unparsable flexi preference becomes 0 through convertFloat, so the
                // calculation runs as if no flexi amount were given.
                mIdCalculation.setFlexiDownPayment(convertFloat(GcPreferenceStore.getInstance().getFlexiDownPayment()));
            }
            mIdCalculation.setDiscount(UpgradeBonusTotalAmount);
            // new BigDecimal(String) throws NumberFormatException if getCategory is not numeric
            // text.
            mIdCalculation.setMaxDiscount(new BigDecimal(mSelectedSKU.getCategory()));
            // The second argument is the SKU description parsed as a float; the upgrade path fills
            // the same slot with originalDpRate. Float.parseFloat and Integer.parseInt throw on
            // text that is not a number.
            mIdCalculation.computeEmiPlan(new BigDecimal(mSelectedSKU.getIcon()), Float.parseFloat(mSelectedSKU.getDescription()), Integer.parseInt(mSelectedSKU.getTerm().toString()), new BigDecimal(0.0), 0F, 0F, new BigDecimal(mSelectedSKU.getStartDate()), 0F);
            deviceTotalAmountBigDecimal = mIdCalculation.totalCost;
            totalDeviceDownPayment = mIdCalculation.totalDownPayment;
            // Only this path overwrites deviceOnlyDownPayment with the calculator result; the
            // upgrade and flexi runs below leave it unchanged.
            deviceOnlyDownPayment= mIdCalculation.totalDownPayment.floatValue();
            totalEmi = mIdCalculation.totalEmi;
            processingFee = mIdCalculation.processingFee;
            // recalEmiRate drives the interest row in the multi-tenure display branch at the end.
            // It stays 0, which hides that row, unless this block runs.
            recalEmiRate = mSelectedSKU.getNotes()!=null?Float.valueOf(mSelectedSKU.getNotes()):0.0f;
        }

        // The upgrade amount is stored text turned into a BigDecimal. Without BuildFlags.c only
        // this amount and the months are set, and the totals computed so far stay.
        if (mIsUpgradeBenefitSelected) {
            UpgradeBonusTotalAmount = new BigDecimal(GcPreferenceStore.getInstance().getUpgradeAmount());
            AddOn upgradeBenefitAddOn=null;
            if(mSelectedSKU.getAddons()!=null) {
                upgradeBenefitAddOn = OfferUtils.getUpgradeBenefitAddOn(mSelectedSKU.getAddons());
            }
            Integer months;
            if(mIsmultiTenureSelected) {
                if(mSelectedSKU.getAddons()!=null) {
                    OfferUtils.getMultiTenureAddOn(mSelectedSKU.getAddons());
                }
                months = mSelectedSKU.getTerm().intValue();
            } else {
                // In the non-multi-tenure case the SKU is expected to carry the upgrade add-on,
                // because its loan months are read here.
                months = upgradeBenefitAddOn.loan().months().intValue();
            }
            if (BuildFlags.c) {
                KredivoEmiCalculator mIdCalculation = (KredivoEmiCalculator) LoanCalculation.createByType("KredivoUpgradeBonus");
                if(mIsFlexiDownPaymentSelected){
                    mIdCalculation.setFlexiDownPayment(convertFloat(GcPreferenceStore.getInstance().getFlexiDownPayment()));
                }
                mIdCalculation.setDiscount(UpgradeBonusTotalAmount);
                // The upgrade add-on's loan supplies the interest, the maximum discount, the down
                // payment rate and the processing fee in place of the SKU fields.
                mIdCalculation.setUpgradeInterest(upgradeBenefitAddOn.loan().interest());
                mIdCalculation.setMaxDiscount(new BigDecimal(upgradeBenefitAddOn.loan().maxLoan()));
                // This run replaces every value from the multi-tenure run above, because its
                // results are assigned afterwards.
                mIdCalculation.computeEmiPlan(new BigDecimal(mSelectedSKU.getIcon()), upgradeBenefitAddOn.loan().originalDpRate(), months, new BigDecimal(0), 0F, 0F, new BigDecimal(upgradeBenefitAddOn.loan().processingFee()), 0F);
                deviceTotalAmountBigDecimal = mIdCalculation.totalCost;
                totalDeviceDownPayment = mIdCalculation.totalDownPayment;
                totalEmi = mIdCalculation.totalEmi;
                processingFee = mIdCalculation.processingFee;
            }
        }
        // Recomputes interest as months times a monthly rate. For example 12 months at 1.5 gives
        // 18.0, which tvTotalInterest shows.
        if (mIsFlexiDownPaymentSelected) {
            convertFloat(GcPreferenceStore.getInstance().getFlexiDownPayment());
            AddOn upgradeBenefitAddOn=null;
            if(mSelectedSKU.getAddons()!=null) {
                upgradeBenefitAddOn = OfferUtils.getUpgradeBenefitAddOn(mSelectedSKU.getAddons());
            }
            Integer months;
            // selectedSkuAddon is null when the SKU has no add-ons, yet the multi-tenure branch
            // right below reads its loan.
            AddOn selectedSkuAddon = mSelectedSKU.getAddons()!=null?OfferUtils.getMultiTenureAddOn(mSelectedSKU.getAddons()):null;
            if(mIsmultiTenureSelected){
                months = selectedSkuAddon.loan().months().intValue();
                interest = months*selectedSkuAddon.loan().interest();
            } else {
                months=mSelectedSKU.getTerm().intValue();
                // Outside multi tenure, the monthly rate is the SKU getColor text parsed with
                // convertFloat.
                interest=months*convertFloat(mSelectedSKU.getColor());
            }
            if (BuildFlags.c) {
                KredivoEmiCalculator mIdCalculation = (KredivoEmiCalculator) LoanCalculation.createByType("KredivoUpgradeBonus");
                mIdCalculation.setFlexiDownPayment(convertFloat(GcPreferenceStore.getInstance().getFlexiDownPayment()));
                if (mIsUpgradeBenefitSelected) {
                    UpgradeBonusTotalAmount = new BigDecimal(GcPreferenceStore.getInstance().getUpgradeAmount());
                    mIdCalculation.setDiscount(UpgradeBonusTotalAmount);
                    if (mIsmultiTenureSelected){
                        // With multi tenure, the two interests are added. For example 1.0 from the
                        // upgrade add-on plus 0.5 from the multi-tenure add-on gives 1.5.
                        mIdCalculation.setUpgradeInterest(upgradeBenefitAddOn.loan().interest()+selectedSkuAddon.loan().interest());
                    } else {
                        mIdCalculation.setUpgradeInterest(upgradeBenefitAddOn.loan().interest());
                    }
                }
                // These calls run after the upgrade-benefit block; the upgrade interest is set here
                // only when that block did not set it. When no upgrade add-on exists, the SKU
                // values are used.
                mIdCalculation.setDiscount(UpgradeBonusTotalAmount);
                if (!mIsUpgradeBenefitSelected && upgradeBenefitAddOn != null) {
                    mIdCalculation.setUpgradeInterest(upgradeBenefitAddOn.loan().interest());
                }
                mIdCalculation.setMaxDiscount(upgradeBenefitAddOn != null ? new BigDecimal(upgradeBenefitAddOn.loan().maxLoan()) : new BigDecimal(mSelectedSKU.getCategory()));
                // When both flexi and upgrade are selected, this run replaces the upgrade block's
                // results, because it is assigned last.
                mIdCalculation.computeEmiPlan(new BigDecimal(mSelectedSKU.getIcon()), upgradeBenefitAddOn != null ? upgradeBenefitAddOn.loan().originalDpRate() : Float.parseFloat(mSelectedSKU.getDescription()), months, new BigDecimal(0.0), 0F, 0F, upgradeBenefitAddOn != null ? new BigDecimal(upgradeBenefitAddOn.loan().processingFee()) : new BigDecimal(mSelectedSKU.getStartDate()), 0F);
                deviceTotalAmountBigDecimal = mIdCalculation.totalCost;
                totalDeviceDownPayment = mIdCalculation.totalDownPayment;
                totalEmi = mIdCalculation.totalEmi;
                processingFee = mIdCalculation.processingFee;
            }
        }

        // The stored flexi amount is added whenever the preference is non-empty, even when the
        // flexi flag is off. For example 3000 plus "1,000" gives 4000.0.
        if (!GcPreferenceStore.getInstance().getFlexiDownPayment().isEmpty()){
            totalFlexiDownPaymentAmount = deviceOnlyDownPayment+convertFloat(GcPreferenceStore.getInstance().getFlexiDownPayment());
        } else {
            totalFlexiDownPaymentAmount = deviceOnlyDownPayment;
        }

        Float firstEmiTotalAmount=0.0f;
        Float lastEmiTotalAmount=0.0f;
        Long firstEmiTenure = mSelectedSKU.getTerm();
        Long lastEmiTenure= 0L;
        Long secondEmiTenure=0L;
        Float galaxyForeverBuybackPrice = 0.0f;
        Float galaxyForeverAddOnDownPayment = 0.0f;
        // down payment of the device together with the selected add-ons
        BigDecimal totalDownPayment = totalDeviceDownPayment;
        // Credit shield CREDIT SHIELD SELECTION IN USER
        if ((mSelectedProductAddOn!=null)&&(mIsCreditShieldSelected)){
            AddOn SKUAddOn=null;
            if(mSelectedSKU.getAddons()!=null) {
                SKUAddOn = OfferUtils.getMultiTenureAddOn(mSelectedProductAddOn);
            }
            AddOn creditShieldAddon=null;
            if(mSelectedSKU.getAddons()!=null) {
                creditShieldAddon = OfferUtils.getCreditShieldAddOn(mSelectedProductAddOn);
            }
            if (mIsmultiTenureSelected){
                DmiCarePlusCalculator caluclationEngine = (DmiCarePlusCalculator) EmiCalculatorFactory.createByType("DMICarePlus");
                caluclationEngine.calculate(convertFloat(creditShieldAddon.price().toString()), 0F, SKUAddOn.loan().months().intValue(), 0F, 0F,-0F,convertFloat(mSelectedSKU.getStartDate()));
                creditShieldaddonprice=caluclationEngine.getTotalPrice();
                creditShieldaddondownpayment=caluclationEngine.getDownPayment();
                creditShieldaddonemi=caluclationEngine.getEmi();
                deviceTotalAmountBigDecimal = deviceTotalAmountBigDecimal.add(new BigDecimal(creditShieldaddonprice));
                totalEmi = totalEmi.add(new BigDecimal(creditShieldaddonemi));
                // This block runs before the care plus block, so starting again from
                // totalDeviceDownPayment gives the same result as adding to totalDownPayment.
                totalDownPayment = totalDeviceDownPayment.add(new BigDecimal(creditShieldaddondownpayment));
            }
        }
        // CARE PLUS SELECTION IN USER
        if ((mSelectedProductAddOn!=null)&&(mIsInsuranceSelected)){
            AddOn SKUAddOn=null;
            if(mSelectedSKU.getAddons()!=null) {
                SKUAddOn = OfferUtils.getMultiTenureAddOn(mSelectedProductAddOn);
            }
            AddOn careplusAddon=null;
            if(mSelectedSKU.getAddons()!=null) {
                careplusAddon = OfferUtils.getCarePlusAddOn(mSelectedProductAddOn);
            }
            // Under multi tenure, the care plus down payment goes into careTotalAmountDownPayment,
            // which the payable row shows instead of the add-on's field.
            if (mIsmultiTenureSelected){
                DmiCarePlusCalculator caluclationEngine = (DmiCarePlusCalculator) EmiCalculatorFactory.createByType("DMICarePlus");
                caluclationEngine.calculate(convertFloat(careplusAddon.price().toString()), 0.15f, SKUAddOn.loan().months().intValue(), 0F, 0F,-0F,convertFloat(mSelectedSKU.getStartDate()));
                carePlusaddonprice=caluclationEngine.getTotalPrice();
                careTotalAmountDownPayment=caluclationEngine.getDownPayment();
                carePlusaddonemi=caluclationEngine.getEmi();
                // The care plus totals from the calculator are added on top of any credit shield
                // amounts already added.
                deviceTotalAmountBigDecimal = deviceTotalAmountBigDecimal.add(new BigDecimal(carePlusaddonprice));
                totalEmi = totalEmi.add(new BigDecimal(carePlusaddonemi));
                totalDownPayment = totalDownPayment.add(new BigDecimal(careTotalAmountDownPayment));

            }
        }
        // The branches of this else-if chain are exclusive: both care plus and credit shield, care
        // plus alone, credit shield alone, then GFE. So the GFE branch is reached only when none
        // of the first three matched, for example not when care plus is also selected without
        // multi tenure.
        if ((mSelectedProductAddOn!=null)&&(mIsCreditShieldSelected&& this.mIsInsuranceSelected)&&!(mIsmultiTenureSelected)) {
            AddOn carPlusAddon = OfferUtils.getCarePlusAddOn(mSelectedProductAddOn);
            // A null price, down payment or EMI on an add-on counts as 0 instead of failing.
            carePlusaddonprice = carPlusAddon.price() != null ? carPlusAddon.price().floatValue() : 0;
            careTotalAmountDownPayment = carPlusAddon.downpayment() != null ? carPlusAddon.downpayment().floatValue() : 0;
            carePlusaddonemi = carPlusAddon.emi() != null ? carPlusAddon.emi().floatValue() : 0;
            AddOn creditShieldAddon = OfferUtils.getCreditShieldAddOn(mSelectedProductAddOn);
            creditShieldaddonprice = creditShieldAddon.price() != null ? creditShieldAddon.price().floatValue() : 0;
            creditShieldaddondownpayment = creditShieldAddon.downpayment() != null ? creditShieldAddon.downpayment().floatValue() : 0;
            creditShieldaddonemi = creditShieldAddon.emi() != null ? creditShieldAddon.emi().floatValue() : 0;
            // Both add-on prices go into the purchase total, and their EMIs are summed as floats
            // before being added.
            deviceTotalAmountBigDecimal = deviceTotalAmountBigDecimal.add(new BigDecimal(carePlusaddonprice)).add(new BigDecimal(creditShieldaddonprice));
            totalEmi = totalEmi.add(new BigDecimal(carePlusaddonemi + creditShieldaddonemi));
            totalDownPayment = totalDownPayment.add(new BigDecimal(careTotalAmountDownPayment)).add(new BigDecimal(creditShieldaddondownpayment));
        }else if ((mSelectedProductAddOn!=null)&&(this.mIsInsuranceSelected)&&!(mIsmultiTenureSelected)){
            AddOn addOn= OfferUtils.getCarePlusAddOn(mSelectedProductAddOn);
            carePlusaddonprice=addOn.price()!=null?addOn.price().floatValue():0;
            careTotalAmountDownPayment=addOn.downpayment()!=null?addOn.downpayment().floatValue():0;
            carePlusaddonemi=addOn.emi()!=null?addOn.emi().floatValue():0;
            deviceTotalAmountBigDecimal = deviceTotalAmountBigDecimal.add(new BigDecimal(carePlusaddonprice));
            totalEmi = totalEmi.add(new BigDecimal(carePlusaddonemi));
            totalDownPayment = totalDownPayment.add(new BigDecimal(careTotalAmountDownPayment));
        }else if ((mSelectedProductAddOn!=null)&&(mIsCreditShieldSelected)&&!(mIsmultiTenureSelected)) {
            AddOn creditShieldAddon = OfferUtils.getCreditShieldAddOn(mSelectedProductAddOn);
            creditShieldaddonprice=creditShieldAddon.price()!=null?creditShieldAddon.price().floatValue():0;
            creditShieldaddondownpayment=creditShieldAddon.downpayment()!=null?creditShieldAddon.downpayment().floatValue():0;
            creditShieldaddonemi=creditShieldAddon.emi()!=null?creditShieldAddon.emi().floatValue():0;
            deviceTotalAmountBigDecimal = deviceTotalAmountBigDecimal.add(new BigDecimal(creditShieldaddonprice));
            totalEmi = totalEmi.add(new BigDecimal(creditShieldaddonemi));
            totalDownPayment = totalDownPayment.add(new BigDecimal(creditShieldaddondownpayment));
        } else if (mSelectedProductAddOn != null && mIsGalaxyForeverSelected) {
            // Replaces the device down payment with the add-on loan's down payment and rebuilds
            // the EMI from the loan, so earlier EMI results are dropped rather than added to.
            AddOn galaxyForeverAddOn = OfferUtils.getGalaxyForeverAddOn(mSelectedProductAddOn);
            // DOWNPAYMENT
            totalDeviceDownPayment = galaxyForeverAddOn.loan().downpayment();
            //EMI
            Float galaxyForeverAddOnEmi = galaxyForeverAddOn.loan().emi().floatValue();
            BigDecimal mGmi= new BigDecimal(galaxyForeverAddOnEmi);
            List<Float> emiRates = galaxyForeverAddOn.loan().interests();
            if (emiRates != null && emiRates.size() != 0) {
                // lastPosition is decremented before the second read, so a list of 3 rates reads
                // index 0 and index 2.
                int lastPosition = emiRates.size();
                firstEmiRate = emiRates.get(0) != null ? emiRates.get(0).longValue() : 0;
                lastEmiRate = emiRates.get(--lastPosition) != null ? emiRates.get(lastPosition).longValue() : 0;
            } else {
                // Without a rate list, the single loan interest is used for both the first and the
                // last rate.
                firstEmiRate = galaxyForeverAddOn.loan().interest() != null ? galaxyForeverAddOn.loan().interest().longValue() : 0;
                lastEmiRate = galaxyForeverAddOn.loan().interest() != null ? galaxyForeverAddOn.loan().interest().longValue() : 0;
            }
            lastEmiTenure = galaxyForeverAddOn.loan().months();
            // Remaining months are counted later as lastEmiTenure - secondEmiTenure + 1, which
            // equals lastEmiTenure minus the first tenure. For example 24 and 12 give 12.
            secondEmiTenure = firstEmiTenure + 1L;
            deviceTotalAmount = 0.0f;
            galaxyForeverTotalAmount = galaxyForeverAddOn.price() != null ? galaxyForeverAddOn.price().floatValue() : 0.0f;
            // The care amounts are zeroed here so that only the GFE add-on's amounts are added in
            // the sums below.
            careTotalAmountDownPayment = 0.0f;
            galaxyForeverAddOnDownPayment = galaxyForeverAddOn.downpayment() != null ? galaxyForeverAddOn.downpayment().floatValue() : 0.0f;
            Float careTotalAmountEmi = 0.0f;
            galaxyForeverAddOnEmi = galaxyForeverAddOn.emi() != null ? galaxyForeverAddOn.emi().floatValue() : 0.0f;
            deviceTotalAmountBigDecimal = deviceTotalAmountBigDecimal.add(new BigDecimal(deviceTotalAmount)).add(new BigDecimal(galaxyForeverTotalAmount));
            // The new EMI is the loan EMI plus the add-on's own EMI, replacing the value taken
            // from the SKU.
            totalEmi = mGmi.add(new BigDecimal(careTotalAmountEmi + galaxyForeverAddOnEmi));
            totalDownPayment= totalDeviceDownPayment.add(new BigDecimal(careTotalAmountDownPayment)).add(new BigDecimal(galaxyForeverAddOnDownPayment));
            // Unlike the rate check above, these reads need the loan's emis and interests lists to
            // be non-empty.
            firstEmiTotalAmount = galaxyForeverAddOn.loan().emis().get(0) + careTotalAmountEmi;
            lastEmiTotalAmount= galaxyForeverAddOn.loan().emis().get(galaxyForeverAddOn.loan().emis().size()-1) ;
            float lastEmiInterest= galaxyForeverAddOn.loan().interests().get(galaxyForeverAddOn.loan().interests().size()-1);
            // buyback price shown in the second return option
            galaxyForeverBuybackPrice = (float) ((Math.ceil(((lastEmiTenure - firstEmiTenure)*(lastEmiTotalAmount - lastEmiInterest)))));
        }

        // The wearable runs after every other pricing step, so its amounts are added in all paths,
        // including the GFE override.
        AddOn wearableDeviceAddon = getWearableAddon();//Search the wearable addon from the list if exist
        //Start: Wearable addon to Amount calculation
        if (wearableDeviceAddon != null) {
            Float price = wearableDeviceAddon.price() != null ? wearableDeviceAddon.price().floatValue() : 0.0f;
            Float downPayment = wearableDeviceAddon.downpayment() != null ? wearableDeviceAddon.downpayment().floatValue() : 0.0f;
            Float emi = wearableDeviceAddon.emi() != null ? wearableDeviceAddon.emi().floatValue() : 0.0f;
            // The price, EMI and down payment are each added to their running totals, with null
            // fields counted as 0.
            deviceTotalAmountBigDecimal = deviceTotalAmountBigDecimal.add(new BigDecimal(price));
            totalEmi = totalEmi.add(new BigDecimal(emi));
            totalDownPayment = totalDownPayment.add(new BigDecimal(downPayment));
        }
        //End: Wearable addon to Amount calculation

        /* CHECK OUT UI */
        mNormalCheckoutCardView.setVisibility(View.VISIBLE);
        // This is the default layout; only the GFE-only branch of the chain below reverses it.
        mGalaxyForeverCheckoutCardView.setVisibility(View.GONE);
        mGalaxyForeverConditions.setVisibility(View.GONE);
        // Only the first matching combination applies. The upgrade section stays hidden under
        // BuildFlags.c, and the GFE branch runs only when none of care plus, credit shield or
        // upgrade is selected.
        if ((!mIsInsuranceSelected) && (!mIsCreditShieldSelected) && (!mIsGalaxyForeverSelected) && (!mIsUpgradeBenefitSelected)) {
            mCheckoutSamsungCareSection.setVisibility(View.GONE);
            mCheckoutCreditShieldSection.setVisibility(View.GONE);
            mCheckoutGalaxyForeverSection.setVisibility(View.GONE);
            mCheckoutUpgradeBonusSection.setVisibility(View.GONE);
        } else if (mIsInsuranceSelected&& mIsCreditShieldSelected&& mIsUpgradeBenefitSelected){
            mCheckoutSamsungCareSection.setVisibility(View.VISIBLE);
            mCheckoutGalaxyForeverSection.setVisibility(View.GONE);
            mCheckoutCreditShieldSection.setVisibility(View.VISIBLE);
            mCheckoutUpgradeBonusSection.setVisibility(BuildFlags.c?View.GONE:View.VISIBLE);
        } else if (mIsInsuranceSelected&&mIsUpgradeBenefitSelected){
            mCheckoutSamsungCareSection.setVisibility(View.VISIBLE);
            mCheckoutGalaxyForeverSection.setVisibility(View.GONE);
            mCheckoutCreditShieldSection.setVisibility(View.GONE);
            mCheckoutUpgradeBonusSection.setVisibility(BuildFlags.c?View.GONE:View.VISIBLE);
        } else if (mIsInsuranceSelected && mIsCreditShieldSelected){
            mCheckoutSamsungCareSection.setVisibility(View.VISIBLE);
            mCheckoutGalaxyForeverSection.setVisibility(View.GONE);
            mCheckoutCreditShieldSection.setVisibility(View.VISIBLE);
            mCheckoutUpgradeBonusSection.setVisibility(View.GONE);
        }else if (mIsCreditShieldSelected &&mIsUpgradeBenefitSelected){
            mCheckoutSamsungCareSection.setVisibility(View.GONE);
            mCheckoutGalaxyForeverSection.setVisibility(View.GONE);
            mCheckoutCreditShieldSection.setVisibility(View.VISIBLE);
            mCheckoutUpgradeBonusSection.setVisibility(BuildFlags.c?View.GONE:View.VISIBLE);
        } else if (mIsInsuranceSelected) {
            mCheckoutSamsungCareSection.setVisibility(View.VISIBLE);
            mCheckoutGalaxyForeverSection.setVisibility(View.GONE);
            mCheckoutCreditShieldSection.setVisibility(View.GONE);
            mCheckoutUpgradeBonusSection.setVisibility(View.GONE);
        } else if ((mIsCreditShieldSelected)){
            mCheckoutSamsungCareSection.setVisibility(View.GONE);
            mCheckoutGalaxyForeverSection.setVisibility(View.GONE);
            mCheckoutCreditShieldSection.setVisibility(View.VISIBLE);
            mCheckoutUpgradeBonusSection.setVisibility(View.GONE);
        } else if (mIsUpgradeBenefitSelected) {
                mCheckoutSamsungCareSection.setVisibility(View.GONE);
                mCheckoutGalaxyForeverSection.setVisibility(View.GONE);
                mCheckoutUpgradeBonusSection.setVisibility(BuildFlags.c?View.GONE:View.VISIBLE);
                mCheckoutCreditShieldSection.setVisibility(View.GONE);
        }  else if (mIsGalaxyForeverSelected) {
            mCheckoutGalaxyForeverSection.setVisibility(View.VISIBLE);
            mGalaxyForeverConditions.setVisibility(View.VISIBLE);
            mGalaxyForeverCheckoutCardView.setVisibility(View.VISIBLE);
            mNormalCheckoutCardView.setVisibility(View.GONE);
        }


        // The care section is forced on and the GFE section off whenever care plus is selected,
        // whichever branch of the chain above ran.
        if (mIsInsuranceSelected) {
            mCheckoutSamsungCareSection.setVisibility(View.VISIBLE);
            mCheckoutGalaxyForeverSection.setVisibility(View.GONE);                     //For care-plus and gfe combined purchase
        }

        //Start: Show wearable in the checkout page
        if (wearableDeviceAddon != null) {
            mCheckoutWearableSection.setVisibility(View.VISIBLE);
        }

        // Care Plus shows carePlusaddonprice and Credit Shield shows creditShieldaddonprice, as
        // computed above.
        if ((mSelectedProductAddOn!=null)&&(mIsInsuranceSelected)&&(mIsCreditShieldSelected)&&(mIsUpgradeBenefitSelected)){
            mCheckoutSamsungCareAmount.setText(String.format(getContext().getString(R.string.ss_offer_checkout_samsung_care_price), NachDocumentManager.getCurrencySymbol(),OfferUtils.formatAmount(carePlusaddonprice.toString())));
            mCheckoutCreditShieldAmount.setText(String.format(getContext().getString(R.string.ss_offer_checkout_samsung_care_price), NachDocumentManager.getCurrencySymbol(),OfferUtils.formatAmount(creditShieldaddonprice.toString())));
            mCheckoutUpgradeBonusAmount.setText(String.format(getContext().getString(R.string.ss_offer_checkout_upgrade_price), NachDocumentManager.getCurrencySymbol(),OfferUtils.formatAmount(UpgradeBonusTotalAmount.toString())));
        } else if ((mSelectedProductAddOn!=null)&&(mIsInsuranceSelected)&&(mIsCreditShieldSelected)){
            mCheckoutSamsungCareAmount.setText(String.format(getContext().getString(R.string.ss_offer_checkout_samsung_care_price), NachDocumentManager.getCurrencySymbol(),OfferUtils.formatAmount(carePlusaddonprice.toString())));
            mCheckoutCreditShieldAmount.setText(String.format(getContext().getString(R.string.ss_offer_checkout_samsung_care_price), NachDocumentManager.getCurrencySymbol(),OfferUtils.formatAmount(creditShieldaddonprice.toString())));
        } else if ((mSelectedProductAddOn!=null)&&(mIsCreditShieldSelected)&&(mIsUpgradeBenefitSelected)){
            mCheckoutCreditShieldAmount.setText(String.format(getContext().getString(R.string.ss_offer_checkout_samsung_care_price), NachDocumentManager.getCurrencySymbol(),OfferUtils.formatAmount(creditShieldaddonprice.toString())));
            mCheckoutUpgradeBonusAmount.setText(String.format(getContext().getString(R.string.ss_offer_checkout_upgrade_price), NachDocumentManager.getCurrencySymbol(),OfferUtils.formatAmount(UpgradeBonusTotalAmount.toString())));
        }else if ((mSelectedProductAddOn!=null)&&(mIsInsuranceSelected)&&(mIsUpgradeBenefitSelected)){
            mCheckoutSamsungCareAmount.setText(String.format(getContext().getString(R.string.ss_offer_checkout_samsung_care_price), NachDocumentManager.getCurrencySymbol(),OfferUtils.formatAmount(carePlusaddonprice.toString())));
            mCheckoutUpgradeBonusAmount.setText(String.format(getContext().getString(R.string.ss_offer_checkout_upgrade_price), NachDocumentManager.getCurrencySymbol(),OfferUtils.formatAmount(UpgradeBonusTotalAmount.toString())));
        }else if ((mSelectedProductAddOn!=null)&&(mIsInsuranceSelected)) {
            mCheckoutSamsungCareAmount.setText(String.format(getContext().getString(R.string.ss_offer_checkout_samsung_care_price), NachDocumentManager.getCurrencySymbol(), OfferUtils.formatAmount(carePlusaddonprice.toString())));
        } else if ((mSelectedProductAddOn!=null)&&(mIsCreditShieldSelected)){
            mCheckoutCreditShieldAmount.setText(String.format(getContext().getString(R.string.ss_offer_checkout_samsung_care_price), NachDocumentManager.getCurrencySymbol(),OfferUtils.formatAmount(creditShieldaddonprice.toString())));
        }else if ((mSelectedProductAddOn!=null)&&(mIsUpgradeBenefitSelected)){
            mCheckoutUpgradeBonusAmount.setText(String.format(getContext().getString(R.string.ss_offer_checkout_upgrade_price), NachDocumentManager.getCurrencySymbol(),OfferUtils.formatAmount(UpgradeBonusTotalAmount.toString())));
        } else if ((mSelectedProductAddOn != null) && (mIsGalaxyForeverSelected)) {
            // The GFE texts are written only when none of care plus, credit shield or upgrade is
            // selected, which matches the GFE branch of the pricing chain.
            mCheckoutGalaxyForeverAmount.setText(String.format(getContext().getString(R.string.ss_offer_checkout_samsung_care_price), NachDocumentManager.getCurrencySymbol(), OfferUtils.formatAmount(galaxyForeverTotalAmount.toString())));
            mGalaxyForeverConditions.setVisibility(View.VISIBLE);
            mCheckoutGalaxyForeverDownPaymentAmount.setText(String.format(getContext().getString(R.string.ss_offer_checkout_total_down_payment), NachDocumentManager.getCurrencySymbol(), OfferUtils.formatAmount(totalDownPayment.toString())));
            mCheckoutGalaxyForeverProcessingAmount.setText(String.format(getContext().getString(R.string.ss_offer_checkout_total_processing_fee), NachDocumentManager.getCurrencySymbol(), OfferUtils.formatAmount(processingFee.toString())));
            mCheckoutGalaxyForeverBuybackAmount.setText(R.string.ss_offer_gfe_2_0_option_heading);
            mCheckoutGalaxyForeverReturnOption1.setText(R.string.ss_offer_gfe_2_0_option_1);
            mCheckoutGalaxyForeverReturnOption2.setText(String.format(getContext().getString(R.string.ss_offer_gfe_2_0_option_2), NachDocumentManager.getCurrencySymbol(), OfferUtils.formatAmount(galaxyForeverBuybackPrice.toString())));
            // A first rate of 0 hides the first interest row instead of showing a zero amount.
            if (firstEmiRate.longValue() !=0f) {
                mCheckoutGalaxyForeverFirstEmiInterestAmount.setText(String.format(getContext().getString(R.string.ss_offer_checkout_interest_fee), NachDocumentManager.getCurrencySymbol(),OfferUtils.formatAmount(firstEmiRate.toString())));
            } else {
                mCheckoutGalaxyForeverFirstEmiInterestAmount.setVisibility(View.GONE);
            }
            mCheckoutGalaxyForeverLastEmiInterestAmount.setText(String.format(getContext().getString(R.string.ss_offer_checkout_interest_fee), NachDocumentManager.getCurrencySymbol(),OfferUtils.formatAmount(lastEmiRate.toString())));
            mCheckoutGalaxyForeverFirstTenure.setText(String.format(getContext().getString(R.string.emiforfirstmonths), firstEmiTenure.toString(),OfferUtils.formatAmount(firstEmiTotalAmount.toString())));
            // The remaining EMI is rounded up with Math.ceil before formatting. The month count
            // uses the formula from the secondEmiTenure step.
            mCheckoutGalaxyForeverLastTenure.setText(String.format(getContext().getString(R.string.ss_offer_gfe_2_0_option_3), NachDocumentManager.getCurrencySymbol(),OfferUtils.formatAmount(""+ Math.ceil(lastEmiTotalAmount)), ""+(lastEmiTenure -secondEmiTenure+1)));
            mGalaxyForeverWarningMessage.setText(String.format(getContext().getString(R.string.galaxyforeverwarningmessage), firstEmiTenure.toString()));
        }

        String brandCodeMName = OfferUtils.getColorDetails(mSelectedSKU).colorName;
        // The device name is the SKU getImageUrl text followed by the color name in parentheses,
        // for example "Model ( Blue )".
        String mDeviceName = mSelectedSKU.getImageUrl() + " ( "+brandCodeMName+" )";
        mCheckoutDeviceName.setText(mDeviceName);
        // The device row shows the raw SKU price, while the purchase total on the next line
        // includes add-ons and calculator results.
        mCheckoutDeviceTotalAmount.setText(String.format(getContext().getString(R.string.ss_offer_checkout_device_total_price), NachDocumentManager.getCurrencySymbol(),OfferUtils.formatAmount(deviceTotalPrice.toString())));
        mCheckoutTotalPurchaseAmount.setText(String.format(getContext().getString(R.string.ss_offer_checkout_purchase_total_price), NachDocumentManager.getCurrencySymbol(), OfferUtils.formatAmount(deviceTotalAmountBigDecimal.toString())));
        mCheckoutTotalDownPaymentAmount.setText(String.format(getContext().getString(R.string.ss_offer_checkout_total_down_payment), NachDocumentManager.getCurrencySymbol(),OfferUtils.formatAmount(totalDownPayment.toString())));
        // This row shows a fixed string with no amount; the per-month fee goes to tvProcFee.
        mCheckoutTotalProcessingAmount.setText(String.format(getContext().getString(R.string.ss_offer_checkout_total_processing_fee_vn)));
        if (mIsmultiTenureSelected){
            OfferUtils.getMultiTenureAddOn(mSelectedProductAddOn);
            // Both branches print the SKU term as the month count.
            mCheckoutTotalEmiDetails.setText(String.format(getContext().getString(R.string.ss_offer_checkout_monthly_emi_detail), NachDocumentManager.getCurrencySymbol(), OfferUtils.formatAmount(totalEmi.toString()), mSelectedSKU.getTerm().toString()));
        } else {
            mCheckoutTotalEmiDetails.setText(String.format(getContext().getString(R.string.ss_offer_checkout_monthly_emi_detail), NachDocumentManager.getCurrencySymbol(), OfferUtils.formatAmount(totalEmi.toString()), tenure.toString()));
        }

        //Start: Data submission for wearable
        if (wearableDeviceAddon != null){
            mCheckoutWearableAmount.setText(String.format(getContext().getString(R.string.ss_offer_checkout_price),NachDocumentManager.getCurrencySymbol(), OfferUtils.formatAmount(wearableDeviceAddon.price().toString())));
            mCheckoutWearableName.setText(wearableDeviceAddon.name());
        }
        //End: Data submission for wearable

        //Start: Combined view
        if (wearableDeviceAddon == null){
            // The title names one item, or two when a wearable add-on was matched.
            mCombinedViewTitle.setText(getResources().getString(R.string.combined_checkout_title_1item,mDeviceName));
        } else {
            String wearableName = wearableDeviceAddon.name();
            mCombinedViewTitle.setText(getResources().getString(R.string.combined_checkout_title_2item,mDeviceName ,wearableName));
        }
        mCombinedViewEmiAmount.setText(String.format(getContext().getString(R.string.ss_offer_detail_monthly_emi), NachDocumentManager.getCurrencySymbol(), OfferUtils.formatAmount(totalEmi.toString())));
        mCombinedViewDownpaymentAmount.setText(String.format(getContext().getString(R.string.ss_offer_checkout_price), NachDocumentManager.getCurrencySymbol(), OfferUtils.formatAmount(totalDownPayment.toString())));
        // The down payment shown is kept in a field after the view is built.
        finalDownPayment= totalDownPayment;
        if (mIsmultiTenureSelected){
            OfferUtils.getMultiTenureAddOn(mSelectedProductAddOn);
            mCombinedViewTenure.setText(String.format(getContext().getString(R.string.ss_offer_tenure), mSelectedSKU.getTerm().toString()));
        } else {
            mCombinedViewTenure.setText(String.format(getContext().getString(R.string.ss_offer_tenure), tenure.toString()));
        }
        //Payable section
        mPayableTotalDownpayment.setText(String.format(getContext().getString(R.string.ss_offer_checkout_price), NachDocumentManager.getCurrencySymbol(), OfferUtils.formatAmount(totalDownPayment.toString())));
        tvDealerDiscountValue.setText(String.format(getContext().getString(R.string.ss_offer_checkout_price), NachDocumentManager.getCurrencySymbol(), OfferUtils.formatAmount(UpgradeBonusTotalAmount.toString())));
        // A null rate is replaced by "0.0f", which convertFloat reads as 0.0 because parsing stops
        // at the letter.
        tvInterestRateValue.setText(OfferUtils.formatAmount(""+ convertFloat(interestRate == null ? "0.0f" : interestRate)));
        tvVAT.setText(OfferUtils.formatAmount(vat.toString()));
        // The fee is divided by the term, formatted as text, parsed back with parsePrice and
        // wrapped again in a BigDecimal. A term of 0 makes the division throw ArithmeticException.
        BigDecimal mProcFee = new BigDecimal(OfferUtils.parsePrice(String.valueOf(getProcessingfee(processingFee, mSelectedSKU.getTerm().longValue()))).floatValue());
        tvProcFee.setText(String.format(getContext().getString(R.string.ss_offer_detail_monthly_emi), NachDocumentManager.getCurrencySymbol(),OfferUtils.formatAmount(mProcFee.toString()) ) );
        tvTotalInterest.setText(OfferUtils.formatAmount(interest.toString()));
        mPayableDeviceName.setText(mDeviceName);
        mPayableDeviceDownPayment.setText(String.format(getContext().getString(R.string.ss_offer_checkout_price), NachDocumentManager.getCurrencySymbol(), OfferUtils.formatAmount(totalDeviceDownPayment.toString())));
        if (mSelectedProductAddOn!=null&&(mIsGalaxyForeverSelected)){
            mPayableGfeSection.setVisibility(View.VISIBLE);
            mPayableGfeDownpayment.setText(OfferUtils.formatAmount(galaxyForeverAddOnDownPayment.toString()));
        }
        // Under multi tenure, the care plus payable row shows the calculator's down payment;
        // otherwise it shows the add-on's own down payment field.
        if ((mSelectedProductAddOn!=null)&&(mIsInsuranceSelected)){
            AddOn careplusAddon=OfferUtils.getCarePlusAddOn(mSelectedProductAddOn);
            Float downPayment = careplusAddon.downpayment()!=null? careplusAddon.downpayment().floatValue():0f;
            mPayableCareplusSection.setVisibility(View.VISIBLE);
            if (mIsmultiTenureSelected){
                mPayableCareplusDownpayment.setText(""+careTotalAmountDownPayment.toString());
            } else {
                mPayableCareplusDownpayment.setText(""+downPayment.toString());
            }
        }
        // The credit shield payable row follows the same rule, using creditShieldaddondownpayment
        // under multi tenure.
        if ((mSelectedProductAddOn!=null)&&(mIsCreditShieldSelected)){
            AddOn creditShieldSelected= OfferUtils.getCreditShieldAddOn(mSelectedProductAddOn);
            Float downPayment = creditShieldSelected.downpayment()!=null?creditShieldSelected.downpayment().floatValue():0f;
            mPayableCreditShieldSection.setVisibility(View.VISIBLE);
            if (mIsmultiTenureSelected){
                mPayableCreditShieldDownpayment.setText(""+creditShieldaddondownpayment.toString());
            } else {
                mPayableCreditShieldDownpayment.setText(""+downPayment.toString());
            }
        }
        if (wearableDeviceAddon != null) {
            mPayableWearableSection.setVisibility(View.VISIBLE);
            mPayableWearableName.setText(wearableDeviceAddon.name());
            // "0.0" is shown when the wearable add-on has no down payment.
            mPayableWearableDownPayment.setText(OfferUtils.formatAmount(wearableDeviceAddon.downpayment() != null ? wearableDeviceAddon.downpayment().toString() : "0.0"));
        }
        if (mIsUpgradeBenefitSelected){
            AddOn upgradeBenefitAddOn=OfferUtils.getUpgradeBenefitAddOn(mSelectedProductAddOn);
            // This row shows the upgrade add-on's loan interest and is skipped under BuildFlags.c,
            // where that interest is already part of the calculator run.
            if (!BuildFlags.c) {
                mCheckoutSamsungUpgradeAmount.setVisibility(View.VISIBLE);
                mCheckoutSamsungUpgradeAmount.setText(String.format(getContext().getString(R.string.ss_offer_checkout_supgrade_interest_fee), NachDocumentManager.getCurrencySymbol(), OfferUtils.formatAmount(Float.toString(upgradeBenefitAddOn.loan().interest()))));
            }
        }
        // Under multi tenure the row shows recalEmiRate and is hidden when it is 0. Otherwise it
        // is hidden when the truncated firstEmiRate is 0 and else shows the SKU getColor text
        // unchanged.
        if (mIsmultiTenureSelected){
            if (recalEmiRate !=0f){
                mCheckoutTotalInterestAmount.setVisibility(View.VISIBLE);
                mCheckoutTotalInterestAmount.setText(String.format(getContext().getString(R.string.ss_offer_checkout_interest_fee), NachDocumentManager.getCurrencySymbol(), recalEmiRate.toString()));
            } else {
                mCheckoutTotalInterestAmount.setVisibility(View.GONE);
            }
        } else if ((0==firstEmiRate)) {
            mCheckoutTotalInterestAmount.setVisibility(View.GONE);
        } else {
            mCheckoutTotalInterestAmount.setVisibility(View.VISIBLE);
            mCheckoutTotalInterestAmount.setText(String.format(getContext().getString(R.string.ss_offer_checkout_interest_fee), NachDocumentManager.getCurrencySymbol(), mSelectedSKU.getColor()));
        }

        // The button is bound last, after every text is filled, so it cannot be tapped before the
        // amounts are set.
        mSubmitPin = view.findViewById(R.id.submitbutton);
        mSubmitPin.setOnClickListener(this);

    }
    private void launchImeiScanFragment () {
        // The flexi and multi-tenure flags are not passed on, and the last argument is null.
        IMEIValidationFragment priceFragment =IMEIValidationFragment.getNewInstance(mSelectedProductFamily, mProductPosition, mSKUPosition, mIsInsuranceSelected,  mIsCreditShieldSelected, mIsGalaxyForeverSelected, mIsLineOfCreditSelected, mIsUpgradeBenefitSelected, null);
        ((BaseActivity) getActivity()).replaceFragment(priceFragment, R.id.frame_content);
    }

    /**
     * Called from onCreateView before initData registers the observer. If the view model is still
     * null, it only logs.
     */
    private void resetData() {
        if (mCheckoutOrderViewModel == null) {
            Logger.debug(TAG, ": resetData:failed");
            return;
        }
        mCheckoutOrderViewModel.reset();
    }

    /**
     * Copies the selection into fields without checking it; the positions are checked only when
     * List.get uses them.
     */
    private void setSelectedOffer(
        ProductFamily selectedProductFamily,
        int productPosition,
        int skuPosition,
        boolean isInsuranceSelected,
        boolean isCreditShieldSelected,
        boolean isGalaxyForeverSelected,
        boolean isLineOfCreditSelected,
        boolean isUpgradeBenefitSelected,
        boolean isFlexiDownPaymentSelected,
        boolean isMultiTenureSelected
    ) {
        this.mSelectedProductFamily = selectedProductFamily;
        this.mProductPosition = productPosition;
        this.mSKUPosition = skuPosition;
        this.mIsInsuranceSelected = isInsuranceSelected;
        this.mIsCreditShieldSelected = isCreditShieldSelected;
        this.mIsGalaxyForeverSelected = isGalaxyForeverSelected;
        this.mIsLineOfCreditSelected = isLineOfCreditSelected;
        this.mIsUpgradeBenefitSelected = isUpgradeBenefitSelected;
        this.mIsFlexiDownPaymentSelected= isFlexiDownPaymentSelected;
        this.mIsmultiTenureSelected = isMultiTenureSelected;

    }

    /**
     * Closes a dialog still shown under the same tag, then shows a cancelable ConfirmOrderDialog
     * for the selected SKU with this fragment as the handler.
     */
    private void showConfirmOrderConsent() {
        DialogFragment confirmIMEIDialog = (ConfirmOrderDialog) getActivity().getFragmentManager().findFragmentByTag(CONFIRM_ORDER_TAG);

        if (confirmIMEIDialog != null) {
            Dialog dialog = confirmIMEIDialog.getDialog();
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        // The dialog receives the same model and SKU lookup used for pricing, so it describes the
        // offer the screen shows.
        confirmIMEIDialog = ConfirmOrderDialog.getNewInstance(this,mSelectedProductFamily.getProductModels().get(mProductPosition).getFinanceProducts().get(mSKUPosition));
        confirmIMEIDialog.setCancelable(true);
        confirmIMEIDialog.show(getFragmentManager(), CONFIRM_ORDER_TAG);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submitbutton: {
                // When the NBFC code equals the literal checked here, the flow goes straight to
                // IMEI validation and no confirm dialog is shown.
                if ("TVS".equals(NachDocumentManager.getInstance().getNbfcCode())) {
                    launchImeiScanFragment();
                } else {
                    // The prebook flag is written before the dialog opens, true when the stored
                    // prebook list contains this family's id and false otherwise.
                    if (GcPreferenceStore.getInstance().getPreBook().contains(mSelectedProductFamily.getId())) {
                        GcPreferenceStore.getInstance().setIsPrebookSelected(true);
                    } else {
                        GcPreferenceStore.getInstance().setIsPrebookSelected(false);
                    }
                    showConfirmOrderConsent();
                }

                break;
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Enabling the options menu is what makes onPrepareOptionsMenu run for this screen.
        this.setHasOptionsMenu(true);
        // The view model is created here, so it exists by the time onCreateView calls resetData
        // and initData.
        setIMEIAndCreateOrderViewModel(ViewModelFactory2.create((BaseActivity) getActivity()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.samsung_sure_vietnam_offer_checkout_fragment, container, false);
        // initView runs before the order state is touched, so the submit button is already bound
        // when the observer first enables it.
        initView(view);
        resetData();
        initData();
        return view;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // For a premium journey, or when the purchase type code equals PREMIUM_MOBILE_SKU, only
        // the plain cancel item is shown. In other cases the menu items are left as they are.
        if (GcPreferenceStore.getInstance().getIsPremiumJourneySelected() ||GcPreferenceStore.getInstance().getPurchaseTypeCode().equals(PurchaseType.PREMIUM_MOBILE_SKU.name())) {
            menu.findItem(R.id.only_cancel_menu).setVisible(true);
            menu.findItem(R.id.cancel_loan_menu).setVisible(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including a return from the confirm dialog or from a later screen.
        OfferUtils.refreshOfferState(getActivity());
        ScreenTracker.trackScreen(getActivity(), TAG);
    }

    @Override
    public void handleOrderConfirmNo() {
    }

    @Override
    public void handleOrderConfirmYes() {
        // Creating the order here, rather than in onClick, makes the confirm dialog a required
        // step for every NBFC code except the one sent to IMEI validation.
        createNewOrder();
    }

    /**
     * get processing fee as per tenure
     * @param pf processing fee
     * @param tenor tenure
     * @return BigDecimal
     */
    public static BigDecimal getProcessingfee (BigDecimal pf, long tenor){
        // Rounding mode 0 is BigDecimal.ROUND_UP, and the result keeps pf's scale. For example
        // 1200 over 12 gives 100, and 1000 over 12 gives 84 rather than 83.33. A tenor of 0 throws
        // ArithmeticException.
        return pf.divide(new BigDecimal(tenor), 0);
    }

    private void setIMEIAndCreateOrderViewModel(CheckoutOrderViewModel checkoutOrderViewModel) {
        // Stores the view model for createNewOrder, initData and resetData to use.
        this.mCheckoutOrderViewModel = checkoutOrderViewModel;
    }
}
