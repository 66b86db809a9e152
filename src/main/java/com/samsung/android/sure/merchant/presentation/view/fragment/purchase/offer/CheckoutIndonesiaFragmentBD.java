/*
 * Builds a checkout summary for one chosen finance SKU and submits the order. The summary's
 * totals, down payments and EMI are worked out again from whichever add-on flags were selected.
 * getNewInstance stores the selection in fields, and onCreate gets a CheckoutOrderViewModel.
 * onCreateView then runs initView to compute and bind every figure, resets the view model, and
 * subscribes to its order state. Tapping submit goes one of two ways: for one NBFC code it goes
 * straight to IMEI validation, otherwise it opens a confirm dialog whose yes-callback builds the
 * add-on payloads and calls createOrder. The observer then reacts to progress, success or error.
 * Upgrade amount, flexi down payment and the wearable entry of the current order come from the
 * GcPreferenceStore and NachDocumentManager singletons, so they must be set before this screen
 * opens.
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

import androidx.appcompat.widget.LinearLayoutCompat;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.domain.model.offers.AddOn;
import com.samsung.android.sure.merchant.domain.model.order.OrderAddonInfo;
import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseType;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.imeiassign.IMEIValidationFragment;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import com.samsung.android.sure.merchant.presentation.view.fragment.psupports.ConfirmOrderDialog;

import unnamed.BaseFragment;
import unnamed.BuildFlags;
import unnamed.CheckoutOrderViewModel;
import unnamed.FinanceProduct;
import unnamed.GcPreferenceStore;
import unnamed.KredivoEmiCalculator;
import unnamed.KycStep;
import unnamed.LoanCalculation;
import unnamed.Logger;
import unnamed.NachDocumentManager;
import unnamed.OfferUtils;
import unnamed.OrderFlowNavigator;
import unnamed.ProductFamily;
import unnamed.ScreenTracker;
import unnamed.UpgradeCalculator;
import unnamed.ViewModelFactory2;

/**
 * Acts as the submit button's click listener and as the confirm dialog's handler.
 * handleOrderConfirmYes and handleOrderConfirmNo are called back by ConfirmOrderDialog after
 * showConfirmOrderConsent shows it.
 */
public class CheckoutIndonesiaFragmentBD extends BaseFragment implements View.OnClickListener, ConfirmOrderDialog.IConfirmOrderHandler {

    /**
     * Used both as the log prefix in initData and resetData and as the screen name given to
     * ScreenTracker on each resume.
     */
    private static final String TAG = "CheckoutFragment";
    /**
     * Tag under which the confirm dialog is shown and later looked up, so a dialog still showing
     * from an earlier tap can be found and dismissed.
     */
    private static final String CONFIRM_ORDER_TAG = "confirm_order_tag";

    /**
     * Care-plus add-on handed in by the caller rather than looked up from the SKU. Its price is
     * fed as additional cost to every KredivoEmiCalculator run, and createNewOrder refuses the
     * order when insurance is selected but this is null.
     */
    private AddOn mSelectedCarePlusAddOn;
    private TextView mCheckoutDeviceName;
    private TextView mCheckoutDeviceTotalAmount;
    private TextView mCheckoutSamsungCareAmount;
    private View mCheckoutSamsungCareSection;
    private TextView mCheckoutGalaxyForeverAmount;
    private View mCheckoutGalaxyForeverSection;
    private TextView mTCApply;
    private TextView mCheckoutTotalPurchaseAmount;
    private TextView mCheckoutTotalDownPaymentAmount;
    private TextView mCheckoutTotalProcessingAmount;
    private TextView mCheckoutTotalEmiDetails;
    private TextView mCheckoutTotalInterestAmount;
    private TextView mCheckoutSamsungUpgradeAmount;
    private Button mSubmitPin;
    private TextView mCheckoutWearableAmount;
    private TextView mCheckoutWearableName;
    private View mCheckoutWearableSection;

    private TextView mCheckoutGalaxyForeverDownPaymentAmount;
    private TextView mCheckoutGalaxyForeverProcessingAmount;
    private TextView mCheckoutGalaxyForeverFirstEmiInterestAmount;
    private TextView mCheckoutGalaxyForeverBuybackAmount;
    private TextView mCheckoutGalaxyForeverLastEmiInterestAmount;
    private TextView mCheckoutGalaxyForeverFirstTenure;
    private TextView mCheckoutGalaxyForeverLastTenure;
    private TextView mGalaxyForeverWarningMessage;
    private TextView mCheckoutGalaxyForeverReturnOption1;
    private TextView mCheckoutGalaxyForeverReturnOption2;

    private TextView mCombinedViewTitle;
    private TextView mCombinedViewEmiAmount;
    private TextView mCombinedViewDownpaymentAmount;
    private TextView mCombinedViewTenure;

    private TextView mPayableTotalDownpayment;
    private TextView mPayableDeviceName;
    private TextView mPayableDeviceDownPayment;
    private View mPayableCareplusSection;
    private TextView mPayableCareplusDownpayment;
    private View mPayableGfeSection;
    private TextView mPayableGfeDownpayment;
    private View mPayableWearableSection;
    private TextView mPayableWearableName;
    private TextView mPayableWearableDownPayment;

    /**
     * Root of every SKU lookup: models are indexed by mProductPosition and each model's finance
     * products by mSKUPosition. Its id is also checked against the stored pre-book list on submit.
     */
    private ProductFamily mSelectedProductFamily;
    /**
     * Both positions stay -1 until setSelectedOffer runs; any get() with -1 throws, so the
     * fragment must come from getNewInstance.
     */
    private int mProductPosition = -1;
    private int mSKUPosition = -1;

    /* Add-on selections */
    private boolean mIsInsuranceSelected = false;
    /**
     * Selection flags are written only by setSelectedOffer. They decide which calculator blocks
     * run in initView, which rows are shown, and which entries createNewOrder adds.
     */
    private boolean mIsGalaxyForeverSelected = false;
    private boolean mIsLineOfCreditSelected = false;
    private boolean mIsUpgradeBenefitSelected = false;
    private boolean mIsFlexiDownPaymentSelected = false;
    private boolean mIsmultiTenureSelected = false;
    /**
     * Device-only down payment plus the stored flexi amount, assigned in initView. createNewOrder
     * sends it as the flexi down payment, and initView sets it before the submit listener is
     * attached, so it is assigned whenever createNewOrder can run.
     */
    private BigDecimal totalFlexiDownPaymentAmount;
    /**
     * Starts at zero and is overwritten in initView, first from OfferUtils and then from
     * calculator totals in the multi-tenure branches. It is the base that
     * totalFlexiDownPaymentAmount is built on.
     */
    private BigDecimal deviceOnlyDownPayment = new BigDecimal(0);
    /**
     * Not reassigned anywhere in this class; its text is shown as-is, unformatted, on the
     * credit-shield payable row when multi-tenure is selected.
     */
    private Float creditShieldaddondownpayment = 0.00f;
    private boolean mIsCreditShieldSelected = false;

    private Float finalDownPayment = creditShieldaddondownpayment;
    private BigDecimal carePlusaddonprice = BigDecimal.ZERO;
    private BigDecimal carePlusaddondownpayment = carePlusaddonprice;
    private BigDecimal carePlusaddonemi = carePlusaddondownpayment;
    private View mPayableCreditShieldSection;
    private TextView mPayableCreditShieldDownpayment;
    private View mGalaxyForeverCheckoutCardView;
    private View mNormalCheckoutCardView;
    private LinearLayout mGalaxyForeverConditions;
    /**
     * Row holding the upgrade (dealer) discount. It is made visible in every visibility branch
     * where mIsUpgradeBenefitSelected is true.
     */
    private LinearLayoutCompat llDealerDiscount;
    private TextView tvDealerDiscountValue;
    private TextView mCheckoutCreditShieldAmount;
    private TextView mHeadertwo;
    private TextView mHeaderthree;
    private TextView mHeaderFour;
    private TextView mDpHeader;
    private View mCheckoutCreditShieldSection;

    /* View-model */
    private CheckoutOrderViewModel mCheckoutOrderViewModel;

    /*
     * Creates a new instance for the selected product, SKU and add-on selections.
     */
    public static CheckoutIndonesiaFragmentBD getNewInstance(ProductFamily productFamily, int productPosition, int
            skuPosition,
                                                             boolean insurance, boolean creditShield, boolean galaxyForever, boolean lineOfCredit,
                                                             boolean upgradeBenefit, boolean flexiDownPaymentSelected, boolean multiTenureSelected,
                                                             AddOn carePlusAddon) {
        // Selection is stored through setSelectedOffer on the new instance. productPosition and
        // skuPosition must be valid indexes into the family's models and into that model's finance
        // products, because every later lookup calls get() with them.
        CheckoutIndonesiaFragmentBD fragment = new CheckoutIndonesiaFragmentBD();
        fragment.setSelectedOffer(productFamily, productPosition, skuPosition, insurance, creditShield, galaxyForever,
                lineOfCredit, upgradeBenefit, flexiDownPaymentSelected, multiTenureSelected, carePlusAddon);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Options menu is enabled so onPrepareOptionsMenu runs. The view model is obtained here,
        // before onCreateView, so that initView, resetData and initData can use it. The host
        // activity must be a BaseActivity, because it is cast to one.
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        setIMEIAndCreateOrderViewModel(ViewModelFactory2.create((BaseActivity) getActivity()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initView computes and binds all figures first. resetData then clears the view model's
        // order state before initData checks hasValue and subscribes, so the check sees the state
        // after the reset.
        View rootView = inflater.inflate(R.layout.samsung_sure_offer_indonesia_checkout_fragment, container, false);
        initView(rootView);
        resetData();
        initData();
        return rootView;

    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        // For a premium journey, or when the stored purchase type code equals PREMIUM_MOBILE_SKU's
        // name, only the plain cancel item is shown and the cancel-loan item is hidden. In any
        // other case the menu is left as it was inflated.
        if (GcPreferenceStore.getInstance().getIsPremiumJourneySelected() ||
                GcPreferenceStore.getInstance().getPurchaseTypeCode().equals(PurchaseType.PREMIUM_MOBILE_SKU.name())) {
            menu.findItem(R.id.only_cancel_menu).setVisible(true);
            menu.findItem(R.id.cancel_loan_menu).setVisible(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Offer state is refreshed and the screen tracked on every resume, including when the user
        // comes back from the confirm dialog or another screen.
        OfferUtils.refreshOfferState(getActivity());
        ScreenTracker.trackScreen(getActivity(), TAG);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onClick(View v) {
        // Only the submit button is handled. When the NBFC code equals the fixed string, the flow
        // goes straight to IMEI validation with no confirm dialog and no pre-book update.
        // Otherwise the pre-book flag is set and the confirm dialog is shown.
        if (v.getId() == R.id.submitbutton) {
            if ("TVS".equals(NachDocumentManager.getInstance().getNbfcCode())) {
                launchImeiScanFragment();
            } else {
                // The pre-book flag is written on every submit, true or false, so a value left by
                // an earlier product never carries over. It is true only when the stored pre-book
                // list contains this family's id.
                if (GcPreferenceStore.getInstance().getPreBook().contains(mSelectedProductFamily.getId())) {
                    GcPreferenceStore.getInstance().setIsPrebookSelected(true);
                } else {
                    GcPreferenceStore.getInstance().setIsPrebookSelected(false);
                }
                showConfirmOrderConsent();
            }
        }
    }

    @Override
    public void handleOrderConfirmYes() {
        // In mock mode no order is created: the purchase state code is set to OFFER_SELECTED and
        // the confirmation screen opens at once. Otherwise createNewOrder runs and its result
        // arrives through the observer registered in initData.
        if (BuildFlags.mockMode) {
            GcPreferenceStore.getInstance().setPurchaseStateCode(KycStep.OFFER_SELECTED.getCode());
            OrderFlowNavigator.getInstance().openOrderConfirmation((BaseActivity) getActivity());
        } else {
            createNewOrder();
        }
    }

    /**
     * Does nothing, so answering no leaves the checkout as it is and the user can submit again.
     */
    @Override
    public void handleOrderConfirmNo() {
    }

    /**
     * A confirm dialog still showing under the same tag is dismissed first, so repeated taps do
     * not stack dialogs. The new dialog gets this fragment as its handler plus the selected
     * finance product, and it can be cancelled.
     */
    private void showConfirmOrderConsent() {
        DialogFragment fragment = (ConfirmOrderDialog) getActivity().getFragmentManager()
                .findFragmentByTag(CONFIRM_ORDER_TAG);
        if (fragment != null) {
            Dialog dialog = fragment.getDialog();
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        fragment = ConfirmOrderDialog.getNewInstance(this, mSelectedProductFamily.getProductModels()
                .get(mProductPosition).getFinanceProducts().get(mSKUPosition));
        fragment.setCancelable(true);
        fragment.show(getFragmentManager(), CONFIRM_ORDER_TAG);
    }

    /**
     * Builds three payloads. addonIds holds plain ids for credit shield, galaxy-forever and
     * line-of-credit. orderAddonInfos holds the wearable entry taken from the current order.
     * orderKreditPlusAddonInfos holds upgrade, flexi, multi-tenure and care-plus entries with
     * extra fields. Checks run in a fixed order, and the first selected add-on that cannot be
     * found ends the method with a toast, so no order is sent and anything already collected is
     * dropped.
     */
    private void createNewOrder() {

        ArrayList<String> addonIds = new ArrayList<>();
        if (mIsCreditShieldSelected) {
            AddOn creditshiledAddon = OfferUtils.getCreditShieldAddOn(mSelectedProductFamily
                    .getProductModels().get(mProductPosition).getFinanceProducts().get(mSKUPosition).getAddons());

            // A null result means the SKU's add-on list has no credit-shield entry, so the
            // selection cannot be honoured.
            if (creditshiledAddon == null) {
                showToastMessage("Credit Shield is not applicable, please unselect Credit Shield and try again");
                return;
            }
            addonIds.add(creditshiledAddon.addonId());
        }
        if (mIsGalaxyForeverSelected) {
            AddOn galaxyForeverAddon = OfferUtils.getGalaxyForeverAddOn(mSelectedProductFamily
                    .getProductModels().get(mProductPosition).getFinanceProducts().get(mSKUPosition).getAddons());

            if (galaxyForeverAddon == null) {
                showToastMessage("Galaxy forever is not applicable, please unselect galaxy forever and try again");
                return;
            }
            addonIds.add(galaxyForeverAddon.addonId());
        }
        if (mIsLineOfCreditSelected) {
            AddOn lineOfCreditAddon = OfferUtils.getLineOfCreditAddOn(mSelectedProductFamily
                    .getProductModels().get(mProductPosition).getFinanceProducts().get(mSKUPosition).getAddons());
            if (lineOfCreditAddon == null) {
                showToastMessage("Line of credit is not applicable, please unselect line of credit and try again");
                return;
            }
            addonIds.add(lineOfCreditAddon.addonId());
        }
        ArrayList<OrderAddonInfo> orderAddonInfos = null;
        Float upgradeCreditLimit = null;
        // When the current order has a dealerName, it is sent as a wearable entry: dealerName
        // becomes addonId, imageUrl becomes serialNo, planCode becomes sku, and rate becomes
        // upgradeCreditLimit. These preference writes happen before the later checks, so they stay
        // in place even when a later check stops the order.
        NachDocumentManager.SelectedDeviceInfo selectedAddon = NachDocumentManager.getInstance().getCurrentOrder();
        if (selectedAddon != null && selectedAddon.dealerName != null) {
            OrderAddonInfo addonInfo = OrderAddonInfo.builder().addonId(selectedAddon.dealerName).serialNo(selectedAddon.imageUrl).
                    sku(selectedAddon.planCode).build();
            orderAddonInfos = new ArrayList<>();
            orderAddonInfos.add(addonInfo);
            upgradeCreditLimit = selectedAddon.rate;
            GcPreferenceStore.getInstance().setPurchaseTotalLoanAmount("");
            GcPreferenceStore.getInstance().setIsWearableAddonPresent(true);
        } else {
            // The wearable flag is written on both paths, so it always matches the current order
            // at submit time.
            GcPreferenceStore.getInstance().setIsWearableAddonPresent(false);
        }
        // This list is always non-null and may be empty. In contrast, orderAddonInfos and
        // upgradeCreditLimit stay null when there is no wearable entry.
        ArrayList<OrderAddonInfo> orderKreditPlusAddonInfos = new ArrayList<>();
        if (mIsUpgradeBenefitSelected) {
            AddOn upgradeBenefitAddon = OfferUtils.getUpgradeBenefitAddOn(mSelectedProductFamily
                    .getProductModels().get(mProductPosition).getFinanceProducts().get(mSKUPosition).getAddons());

            if (upgradeBenefitAddon == null) {
                showToastMessage("Upgrade Benefit is not applicable, please unselect Upgrade Benefit and try again");
                return;
            }
            OrderAddonInfo galaxyForeverAddonInfo = null;
            // The stored upgrade amount is parsed and printed again as a float, so "1500" is sent
            // as "1500.0". An empty or non-numeric stored value throws NumberFormatException here.
            galaxyForeverAddonInfo = OrderAddonInfo.builder().addonId(upgradeBenefitAddon.addonId())
                    .upgradeBonus(Float.toString(Float.parseFloat(GcPreferenceStore.getInstance().getUpgradeAmount())))
                    .build();
            orderKreditPlusAddonInfos.add(galaxyForeverAddonInfo);

        }

        if (mIsFlexiDownPaymentSelected) {
            AddOn flexiDpAddon = OfferUtils.getFlexiDownPaymentAddOn(mSelectedProductFamily
                    .getProductModels().get(mProductPosition).getFinanceProducts().get(mSKUPosition).getAddons());

            if (flexiDpAddon == null) {
                showToastMessage("Flexi down payment is not applicable, please unselect flexi down payment and try again");
                return;
            } else {
                OrderAddonInfo galaxyForeverAddonInfo = null;
                // Sends the combined amount worked out in initView. For example, a device-only
                // down payment of 500000 plus a stored flexi amount of 250000 is sent as "750000".
                galaxyForeverAddonInfo = OrderAddonInfo.builder().addonId(flexiDpAddon.addonId())
                        .flexiDownpayment(String.valueOf(totalFlexiDownPaymentAmount))
                        .build();
                orderKreditPlusAddonInfos.add(galaxyForeverAddonInfo);
            }
        }

        if (mIsmultiTenureSelected) {
            AddOn multiTenureAddon = OfferUtils.getMultiTenureAddOn(mSelectedProductFamily
                    .getProductModels().get(mProductPosition).getFinanceProducts().get(mSKUPosition).getAddons());

            if (multiTenureAddon == null) {
                showToastMessage("Multi tenure is not applicable, please unselect multi tenure and try again");
                return;
            } else {
                OrderAddonInfo multiTenureAddonInfo = null;
                // The multi-tenure entry carries only the add-on id; no tenure or rate goes with
                // it from here.
                multiTenureAddonInfo = OrderAddonInfo.builder().addonId(multiTenureAddon.addonId())
                        .build();
                orderKreditPlusAddonInfos.add(multiTenureAddonInfo);
            }
        }
        if (mIsInsuranceSelected) {
            // Care plus is checked against the add-on passed into the fragment, not looked up in
            // the SKU's add-on list as the other add-ons are.
            if (mSelectedCarePlusAddOn == null) {
                showToastMessage("Care plus is not applicable, please unselect cae plus and try again");
                return;
            } else {
                OrderAddonInfo addonInfo = null;
                addonInfo = OrderAddonInfo.builder().addonId(mSelectedCarePlusAddOn.addonId())
                        .build();
                orderKreditPlusAddonInfos.add(addonInfo);
            }
        }
        // Order creation is handed to the view model. Progress, success and error come back
        // through the getOrderUiState observer, not through a return value.
        mCheckoutOrderViewModel.createOrder(addonIds, orderAddonInfos, upgradeCreditLimit, orderKreditPlusAddonInfos);
    }

    private void setIMEIAndCreateOrderViewModel(CheckoutOrderViewModel checkoutOrderViewModel) {
        mCheckoutOrderViewModel = checkoutOrderViewModel;
    }

    /**
     * Called only from getNewInstance, before the fragment is attached. initView, createNewOrder
     * and launchImeiScanFragment read these fields later.
     */
    private void setSelectedOffer(ProductFamily selectedProductFamilyObj, int productPosition, int skuPosition, boolean insurance, boolean creditShield,
                                  boolean galaxyForever, boolean lineOfCredit, boolean upgradeBenefit, boolean flexiDownPaymentSelected,
                                  boolean multiTenureSelected, AddOn carePlusAddon) {
        mSelectedProductFamily = selectedProductFamilyObj;
        mProductPosition = productPosition;
        mSKUPosition = skuPosition;
        mIsInsuranceSelected = insurance;
        mIsCreditShieldSelected = creditShield;
        mIsGalaxyForeverSelected = galaxyForever;
        mIsLineOfCreditSelected = lineOfCredit;
        mIsUpgradeBenefitSelected = upgradeBenefit;
        mIsFlexiDownPaymentSelected = flexiDownPaymentSelected;
        mIsmultiTenureSelected = multiTenureSelected;
        mSelectedCarePlusAddOn = carePlusAddon;
    }

    /**
     * Binds every view, then computes the figures in stages. Baseline values are read from SKU
     * getters: getIcon gives the device price, getLanguage the interest, getProvider the EMI,
     * getStartDate the processing fee, getBadge the total down payment, and getSubtitle the
     * down-payment rate. The multi-tenure, insurance, upgrade and flexi blocks then run in that
     * order, and each overwrites what the earlier ones set, so with several selected the last
     * block that runs decides those figures. Credit shield and wearable amounts are added after
     * that.
     */
    private void initView(View checkoutView) {
        BaseActivity activity = (BaseActivity) getActivity();
        // The host must have a support action bar, because its title is set without a null check.
        activity.getSupportActionBar().setTitle(R.string.cart_details_screen_message);
        mCheckoutDeviceName = checkoutView.findViewById(R.id.checkout_device_name);
        mCheckoutDeviceTotalAmount = checkoutView.findViewById(R.id.text_checkout_total_device_amount);
        mCheckoutSamsungCareAmount = checkoutView.findViewById(R.id.samsung_care_amount);
        mCheckoutSamsungCareSection = checkoutView.findViewById(R.id.samsung_care_section);
        mCheckoutCreditShieldAmount = checkoutView.findViewById(R.id.credit_shield_amount);
        mCheckoutCreditShieldSection = checkoutView.findViewById(R.id.credit_shield_section);
        tvDealerDiscountValue = checkoutView.findViewById(R.id.tvDealerDiscountValue);
        llDealerDiscount = checkoutView.findViewById(R.id.llDealerDiscount);
        mCheckoutGalaxyForeverAmount = checkoutView.findViewById(R.id.galaxy_forever_amount);
        mCheckoutGalaxyForeverSection = checkoutView.findViewById(R.id.galaxy_forever_section);
        mGalaxyForeverCheckoutCardView = checkoutView.findViewById(R.id.galaxy_forever_cardView);
        mNormalCheckoutCardView = checkoutView.findViewById(R.id.checkout_without_galaxy_forever_cardView);

        mCheckoutTotalPurchaseAmount = checkoutView.findViewById(R.id.total_purchase_amount);
        mCheckoutTotalDownPaymentAmount = checkoutView.findViewById(R.id.checkout_down_payment);
        mCheckoutTotalProcessingAmount = checkoutView.findViewById(R.id.checkout_processing_fee);
        mCheckoutTotalEmiDetails = checkoutView.findViewById(R.id.checkout_emi_details);
        mCheckoutTotalInterestAmount = checkoutView.findViewById(R.id.checkout_interest_details);
        mCheckoutSamsungUpgradeAmount = checkoutView.findViewById(R.id.samsung_upgrade_interest_details);

        mCheckoutGalaxyForeverDownPaymentAmount = checkoutView.findViewById(R.id.checkout_galaxy_forever_down_payment);
        mCheckoutGalaxyForeverProcessingAmount = checkoutView.findViewById(R.id.checkout_galaxy_forever_processing_fee);
        mCheckoutGalaxyForeverFirstEmiInterestAmount = checkoutView.findViewById(R.id.galaxy_forever_first_emi_interest_amount);
        mCheckoutGalaxyForeverBuybackAmount = checkoutView.findViewById(R.id.galaxy_forever_buyback_amount);
        mCheckoutGalaxyForeverLastEmiInterestAmount = checkoutView.findViewById(R.id.galaxy_forever_next_remaining_emi_interest_amount);
        mGalaxyForeverWarningMessage = checkoutView.findViewById(R.id.galaxy_forever_warning_message);
        mGalaxyForeverConditions = checkoutView.findViewById(R.id.galaxy_forever_conditions);
        mTCApply = checkoutView.findViewById(R.id.tc_apply);
        // Opens the terms link with ACTION_VIEW, so whatever app handles the URI shows it.
        mTCApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent Browser = new Intent(Intent.ACTION_VIEW, Uri.parse("https://offers.example/in/offer/galaxy-s20/"));
                startActivity(Browser);
            }
        });
        mCheckoutGalaxyForeverFirstTenure = checkoutView.findViewById(R.id.galaxy_forever_first_emi_tenure);
        mCheckoutGalaxyForeverLastTenure = checkoutView.findViewById(R.id.galaxy_forever_second_emi_tenure);

        mCheckoutWearableSection = checkoutView.findViewById(R.id.wearable_section);
        mCheckoutWearableAmount = checkoutView.findViewById(R.id.wearable_amount);
        mCheckoutWearableName = checkoutView.findViewById(R.id.wearable_name);

        mCombinedViewTitle = checkoutView.findViewById(R.id.combine_emi_details_title);
        mCombinedViewEmiAmount = checkoutView.findViewById(R.id.combine_emi_amount);
        mCombinedViewDownpaymentAmount = checkoutView.findViewById(R.id.combine_downpayment_amount);
        mCombinedViewTenure = checkoutView.findViewById(R.id.combine_tenure_months);

        mPayableTotalDownpayment = checkoutView.findViewById(R.id.payable_total_downpayment);
        mPayableDeviceName = checkoutView.findViewById(R.id.payable_devicename);
        mPayableDeviceDownPayment = checkoutView.findViewById(R.id.payable_device_downpayment);
        mPayableCareplusSection = checkoutView.findViewById(R.id.payable_careplus_section);
        mPayableCareplusDownpayment = checkoutView.findViewById(R.id.payable_careplus_downpayment);
        mPayableGfeSection = checkoutView.findViewById(R.id.payable_gfe_section);
        mPayableGfeDownpayment = checkoutView.findViewById(R.id.payable_gfe_downpayment);
        mPayableWearableSection = checkoutView.findViewById(R.id.payable_wearable_section);
        mPayableWearableName = checkoutView.findViewById(R.id.payable_wearable_name);
        mPayableWearableDownPayment = checkoutView.findViewById(R.id.payable_wearable_downpayment);
        mPayableCreditShieldSection = checkoutView.findViewById(R.id.payable_credit_shield_section);
        mPayableCreditShieldDownpayment = checkoutView.findViewById(R.id.payable_credit_shield_downpayment);
        mCheckoutGalaxyForeverReturnOption1 = checkoutView.findViewById(R.id.gfe_return_option1);
        mCheckoutGalaxyForeverReturnOption2 = checkoutView.findViewById(R.id.gfe_return_option2);
        mHeadertwo = checkoutView.findViewById(R.id.header_two);
        mHeaderthree = checkoutView.findViewById(R.id.header_three);
        mHeaderFour = checkoutView.findViewById(R.id.header_four);
        mDpHeader = checkoutView.findViewById(R.id.dp_header);
        // Header wording switches between singular and plural depending on isDmiIdProgram().
        mDpHeader.setText(NachDocumentManager.getInstance().isDmiIdProgram() ? "Down payment" : "Down payments");

        // Fails with an index exception if the positions were never set or do not match the
        // family's lists.
        FinanceProduct selectedSku = mSelectedProductFamily.getProductModels().get(mProductPosition).getFinanceProducts().get(mSKUPosition);
        // Stays null when the SKU has no add-ons. Most of the text-filling and payable branches
        // below then skip their add-on rows.
        ArrayList<AddOn> addonsA = null;
        if (selectedSku.getAddons() != null) {
            addonsA = selectedSku.getAddons();
        }

        //FOR CREDIT SHIELD
        BigDecimal creditshieldaddonprice = new BigDecimal(0);

        //FOR UPGRADE
        Float upgradecreditlimit = 0.0f;

        //FOR GALAXY FOREVER
        Float gf_amount = 0.0f;
        // The parsed price is narrowed with longValue, so any fraction is dropped; for example
        // 12500.75 becomes 12500. It is shown only in the galaxy-forever text block.
        Long galaxy_first_interest = OfferUtils.parsePrice(selectedSku.getColor()).longValue();
        Long galaxy_last_interest = 0L;

        BigDecimal totalAmount = OfferUtils.toBigDecimal(selectedSku.getIcon());
        // downPaymentAmount and deviceOnlyDownPayment start from the same helper. The local is
        // overwritten by calculator results and later has add-ons added, while the field stays the
        // base for the flexi total.
        BigDecimal downPaymentAmount = OfferUtils.getDeviceOnlyDownPayment(selectedSku);
        BigDecimal totalInterestAmount = OfferUtils.toBigDecimal(selectedSku.getLanguage());
        // Falls back to "0" so the later Float.parseFloat(dpRate) calls never get null.
        String dpRate = (selectedSku.getSubtitle() != null? selectedSku.getSubtitle():"0");
        this.deviceOnlyDownPayment = OfferUtils.getDeviceOnlyDownPayment(selectedSku);

        // Null when the SKU has no add-ons or no multi-tenure entry. The multi-tenure branches
        // dereference it, so selecting multi-tenure requires this add-on to exist.
        AddOn multiTenureAddon = selectedSku.getAddons() != null ? OfferUtils.getMultiTenureAddOn(selectedSku.getAddons()) : null;

        BigDecimal total_emi;
        // For multi-tenure, the EMI comes from KredivoEmiCalculator.computeEmiPlan using the
        // add-on's loan terms: original down-payment rate, months, APR or 0 when absent, and
        // processing fee, with the care-plus price added as extra cost. Otherwise the EMI is the
        // SKU's getProvider value.
        if(mIsmultiTenureSelected){

            Float minDp = Float.parseFloat(selectedSku.getCategory());

            KredivoEmiCalculator kredivoCalculator = (KredivoEmiCalculator) LoanCalculation.createByType("KredivoUpgradeBonus");
            // The price goes through floatValue and then new BigDecimal(double), which keeps the
            // float's binary expansion; a price of 0.1 becomes 0.100000001490116119384765625.
            double insuranceAmount = mSelectedCarePlusAddOn != null ? mSelectedCarePlusAddOn.price().floatValue() : 0d;
            kredivoCalculator.setAdditionalCost(new BigDecimal(insuranceAmount));
            total_emi = kredivoCalculator.computeEmiPlan(new BigDecimal(selectedSku.getIcon()), multiTenureAddon.loan().originalDpRate(), multiTenureAddon.loan().months().intValue(), new BigDecimal(multiTenureAddon.loan().apr() != null ? multiTenureAddon.loan().apr().floatValue() : 0.0), 0.0f, 0.0f, new BigDecimal(multiTenureAddon.loan().processingFee().floatValue()), Float.parseFloat(dpRate)).totalEmi;
        }else{
            total_emi = OfferUtils.toBigDecimal(selectedSku.getProvider());
        }
        BigDecimal processingFeeAmount = OfferUtils.toBigDecimal(selectedSku.getStartDate());
        Long tenureMonths = selectedSku.getTerm();
        BigDecimal totalDownPayment = OfferUtils.toBigDecimal(selectedSku.getBadge());

        BigDecimal totalPurchaseAmount;
        // With multi-tenure selected, the program decides the calculator. When isDmiIdProgram() is
        // true and upgrade is selected, UpgradeCalculator runs with zero discount, and
        // totalInterestAmount keeps its baseline. Otherwise KredivoEmiCalculator runs with the
        // add-on terms, and totalDownPayment keeps its baseline. Results are read from the
        // calculator's fields after the call, so calculate or computeEmiPlan must run first.
        if (mIsmultiTenureSelected) {
            if (NachDocumentManager.getInstance().isDmiIdProgram() && mIsUpgradeBenefitSelected) {
                UpgradeCalculator upgradeCalculator = (UpgradeCalculator) LoanCalculation.createByType("EmiDmiIdUpgrade");
                upgradeCalculator.setDiscount(BigDecimal.valueOf(0L));
                upgradeCalculator.setMaxDiscount(new BigDecimal(selectedSku.getCategory()));
                upgradeCalculator.calculate(new BigDecimal(selectedSku.getIcon()), Float.parseFloat(selectedSku.getDescription()),
                        selectedSku.getTerm().intValue(), new BigDecimal(selectedSku.getCode()), 0.0f, 0.0f,
                        new BigDecimal(selectedSku.getStartDate()), 0.0f, Float.parseFloat(selectedSku.getSubtitle()));
                totalPurchaseAmount = upgradeCalculator.totalCost;
                downPaymentAmount = upgradeCalculator.totalDownPayment;
                this.deviceOnlyDownPayment = upgradeCalculator.totalDownPayment;
                total_emi = upgradeCalculator.totalEmi;
                processingFeeAmount = upgradeCalculator.processingFee;
                totalDownPayment = upgradeCalculator.totalDownPayment;
            } else {
                KredivoEmiCalculator kredivoCalculator = (KredivoEmiCalculator) LoanCalculation.createByType("KredivoUpgradeBonus");
                kredivoCalculator.setMaxDiscount(new BigDecimal(selectedSku.getCategory()));
                double insuranceAmount = mSelectedCarePlusAddOn != null ? mSelectedCarePlusAddOn.price().floatValue() : 0d;
                kredivoCalculator.setAdditionalCost(new BigDecimal(insuranceAmount));
                kredivoCalculator.computeEmiPlan(new BigDecimal(selectedSku.getIcon()), multiTenureAddon.loan().originalDpRate(),
                        multiTenureAddon.loan().months().intValue(),
                        new BigDecimal(multiTenureAddon.loan().apr() != null ? multiTenureAddon.loan().apr().floatValue() : 0.0),
                        0.0f, 0.0f, new BigDecimal(multiTenureAddon.loan().processingFee().floatValue()), Float.parseFloat(dpRate));
                totalPurchaseAmount = kredivoCalculator.totalCost;
                downPaymentAmount = kredivoCalculator.totalDownPayment;
                this.deviceOnlyDownPayment = kredivoCalculator.totalDownPayment;
                total_emi = kredivoCalculator.totalEmi;
                processingFeeAmount = kredivoCalculator.processingFee;
                totalInterestAmount = kredivoCalculator.totalInterest;
            }
        } else {
            // Without multi-tenure, the purchase total starts as the device price alone.
            totalPurchaseAmount = totalAmount;
        }

        // Insurance recomputes total, down payment and EMI with the care-plus price as additional
        // cost. Processing fee and interest keep whatever was set before. Tenure and rate come
        // from the multi-tenure add-on when that is selected, otherwise from the SKU term and
        // getNotes.
        if (addonsA != null && mIsInsuranceSelected) {
            KredivoEmiCalculator kredivoCalculator = (KredivoEmiCalculator) LoanCalculation.createByType("KredivoUpgradeBonus");
            Float interestRate;
            Integer tenure;
            if (mIsmultiTenureSelected) {
                tenure = multiTenureAddon.loan().months().intValue();
                interestRate = multiTenureAddon.loan().apr() != null ? multiTenureAddon.loan().apr().floatValue() : 0.0f;
            } else {
                tenure = selectedSku.getTerm().intValue();
                // The fallback "0.0f" is accepted by Float.parseFloat, because the trailing f is a
                // valid type suffix, and gives 0.0.
                interestRate = Float.parseFloat(selectedSku.getNotes() != null ? selectedSku.getNotes() : "0.0f");
            }
            kredivoCalculator.setMaxDiscount(new BigDecimal(selectedSku.getCategory()));
            double insuranceAmount = mSelectedCarePlusAddOn != null ? mSelectedCarePlusAddOn.price().floatValue() : 0d;
            kredivoCalculator.setAdditionalCost(new BigDecimal(insuranceAmount));
            kredivoCalculator.computeEmiPlan(new BigDecimal(selectedSku.getIcon()), Float.parseFloat(selectedSku.getDescription()),
                    tenure, BigDecimal.valueOf(interestRate.floatValue()), 0.0f, 0.0f,
                    new BigDecimal(selectedSku.getStartDate()), Float.parseFloat(dpRate));
            totalPurchaseAmount = kredivoCalculator.totalCost;
            downPaymentAmount = kredivoCalculator.totalDownPayment;
            total_emi = kredivoCalculator.totalEmi;
        }

        // Upgrade reads the stored upgrade amount as the discount, which throws if it is empty.
        // The upgrade add-on is dereferenced in both branches, so it must exist in the SKU's list.
        // Its results overwrite whatever the multi-tenure and insurance blocks produced.
        if (mIsUpgradeBenefitSelected) {
            upgradecreditlimit = Float.parseFloat(GcPreferenceStore.getInstance().getUpgradeAmount());
            AddOn upgradeAddon = selectedSku.getAddons() != null ? OfferUtils.getUpgradeBenefitAddOn(selectedSku.getAddons()) : null;
            if (NachDocumentManager.getInstance().isDmiIdProgram() && mIsUpgradeBenefitSelected) {
                UpgradeCalculator upgradeCalculator = (UpgradeCalculator) LoanCalculation.createByType("EmiDmiIdUpgrade");
                Float interestRate;
                Integer tenure;
                if (mIsmultiTenureSelected) {
                    tenure = multiTenureAddon.loan().months().intValue();
                    interestRate = multiTenureAddon.loan().apr() != null ? multiTenureAddon.loan().apr().floatValue() : 0.0f;
                } else {
                    tenure = upgradeAddon.loan().months().intValue();
                    interestRate = Float.parseFloat(selectedSku.getNotes() != null ? selectedSku.getNotes() : "0.0f");
                }
                // UpgradeCalculator gets the stored amount as discount and the add-on's maxLoan as
                // the cap, and also takes the SKU subtitle as a separate last argument. Total down
                // payment is taken from it as well.
                upgradeCalculator.setDiscount(new BigDecimal(upgradecreditlimit.floatValue()));
                upgradeCalculator.setMaxDiscount(new BigDecimal(upgradeAddon.loan().maxLoan().floatValue()));
                upgradeCalculator.calculate(new BigDecimal(selectedSku.getIcon()), upgradeAddon.loan().originalDpRate(),
                        tenure, new BigDecimal(interestRate.floatValue()), 0.0f, 0.0f,
                        new BigDecimal(upgradeAddon.loan().processingFee().floatValue()), Float.parseFloat(dpRate),
                        Float.parseFloat(selectedSku.getSubtitle()));
                totalPurchaseAmount = upgradeCalculator.totalCost;
                downPaymentAmount = upgradeCalculator.totalDownPayment;
                total_emi = upgradeCalculator.totalEmi;
                processingFeeAmount = upgradeCalculator.processingFee;
                totalInterestAmount = upgradeCalculator.totalInterest;
                totalDownPayment = upgradeCalculator.totalDownPayment;
            } else {
                // On this path the flexi amount and the add-on's upgrade interest are also passed
                // to KredivoEmiCalculator. totalDownPayment is not updated and keeps its earlier
                // value.
                KredivoEmiCalculator kredivoCalculator = (KredivoEmiCalculator) LoanCalculation.createByType("KredivoUpgradeBonus");
                if (mIsFlexiDownPaymentSelected) {
                    kredivoCalculator.setFlexiDownPayment(Float.parseFloat(GcPreferenceStore.getInstance().getFlexiDownPayment()));
                }
                Float interestRate;
                Integer tenure;
                if (mIsmultiTenureSelected) {
                    tenure = multiTenureAddon.loan().months().intValue();
                    interestRate = multiTenureAddon.loan().apr() != null ? multiTenureAddon.loan().apr().floatValue() : 0.0f;
                } else {
                    tenure = upgradeAddon.loan().months().intValue();
                    interestRate = Float.parseFloat(selectedSku.getNotes() != null ? selectedSku.getNotes() : "0.0f");
                }
                kredivoCalculator.setDiscount(new BigDecimal(upgradecreditlimit.floatValue()));
                kredivoCalculator.setUpgradeInterest(upgradeAddon.loan().interest());
                kredivoCalculator.setMaxDiscount(new BigDecimal(upgradeAddon.loan().maxLoan().floatValue()));
                double insuranceAmount = mSelectedCarePlusAddOn != null ? mSelectedCarePlusAddOn.price().floatValue() : 0d;
                kredivoCalculator.setAdditionalCost(new BigDecimal(insuranceAmount));
                kredivoCalculator.computeEmiPlan(new BigDecimal(selectedSku.getIcon()), upgradeAddon.loan().originalDpRate(),
                        tenure, new BigDecimal(interestRate.floatValue()), 0.0f, 0.0f,
                        new BigDecimal(upgradeAddon.loan().processingFee().floatValue()), Float.parseFloat(dpRate));
                totalPurchaseAmount = kredivoCalculator.totalCost;
                downPaymentAmount = kredivoCalculator.totalDownPayment;
                total_emi = kredivoCalculator.totalEmi;
                processingFeeAmount = kredivoCalculator.processingFee;
                totalInterestAmount = kredivoCalculator.totalInterest;
            }
        }

        // Flexi runs last, so when it is selected its figures replace those of every earlier
        // block. It uses the SKU's description, notes and start-date fee rather than the upgrade
        // add-on's terms. With upgrade also selected, it adds the discount and upgrade interest,
        // and with multi-tenure too, the multi-tenure interest is summed in.
        if (mIsFlexiDownPaymentSelected) {
            Float flexiDownPayment = Float.parseFloat(GcPreferenceStore.getInstance().getFlexiDownPayment());
            AddOn upgradeAddon = selectedSku.getAddons() != null ? OfferUtils.getUpgradeBenefitAddOn(selectedSku.getAddons()) : null;
            Integer tenure;
            if (mIsmultiTenureSelected) {
                tenure = multiTenureAddon.loan().months().intValue();
            } else {
                tenure = selectedSku.getTerm().intValue();
            }
            KredivoEmiCalculator kredivoCalculator = (KredivoEmiCalculator) LoanCalculation.createByType("KredivoUpgradeBonus");
            if (mIsUpgradeBenefitSelected) {
                upgradecreditlimit = Float.parseFloat(GcPreferenceStore.getInstance().getUpgradeAmount());
                kredivoCalculator.setDiscount(new BigDecimal(upgradecreditlimit.floatValue()));
                if (mIsmultiTenureSelected) {
                    kredivoCalculator.setUpgradeInterest(upgradeAddon.loan().interest() + multiTenureAddon.loan().interest());
                } else {
                    kredivoCalculator.setUpgradeInterest(upgradeAddon.loan().interest());
                }
            }
            kredivoCalculator.setFlexiDownPayment(flexiDownPayment);
            kredivoCalculator.setMaxDiscount(new BigDecimal(selectedSku.getCategory()));
            double insuranceAmount = mSelectedCarePlusAddOn != null ? mSelectedCarePlusAddOn.price().floatValue() : 0d;
            kredivoCalculator.setAdditionalCost(new BigDecimal(insuranceAmount));
            kredivoCalculator.computeEmiPlan(new BigDecimal(selectedSku.getIcon()), Float.parseFloat(selectedSku.getDescription()),
                    tenure, new BigDecimal(selectedSku.getNotes() != null ? selectedSku.getNotes() : "0.0"),
                    0.0f, 0.0f, new BigDecimal(selectedSku.getStartDate()), Float.parseFloat(dpRate));
            totalPurchaseAmount = kredivoCalculator.totalCost;
            downPaymentAmount = kredivoCalculator.totalDownPayment;
            total_emi = kredivoCalculator.totalEmi;
            processingFeeAmount = kredivoCalculator.processingFee;
            totalInterestAmount = kredivoCalculator.totalInterest;
        }

        // Worked out whenever a flexi amount is stored, even if flexi is not selected. For
        // example, a device-only down payment of 1000000 and a stored "250000" give 1250000.
        // getFlexiDownPayment must not return null, and a non-numeric value throws.
        if (!GcPreferenceStore.getInstance().getFlexiDownPayment().isEmpty()) {
            totalFlexiDownPaymentAmount = deviceOnlyDownPayment
                    .add(new BigDecimal(GcPreferenceStore.getInstance().getFlexiDownPayment()));
        } else {
            totalFlexiDownPaymentAmount = deviceOnlyDownPayment;
        }

        //EMI and tenure data FOR GALAXY FOREVER
        Float galaxy_first_tenure = 0.0f;
        Float galaxy_last_emi = 0.0f;
        Long tenures = selectedSku.getTerm();
        Long galaxy_last_tenure = 0L;
        Long last_emi_batch = 0L;
        Float gfe_refund = 0.0f;
        Float initial_down_paymentgfe = 0.0f;

        //An amount which need to show in payable view amount
        BigDecimal payableDownPayment;

        // credit shield is added on its own only when neither insurance nor multi tenure is selected
        if (addonsA != null && mIsCreditShieldSelected && !mIsInsuranceSelected && !mIsmultiTenureSelected) {
            AddOn addon = OfferUtils.getCreditShieldAddOn(addonsA);

            creditshieldaddonprice = BigDecimal.valueOf(addon.price() != null ? addon.price().doubleValue() : 0);
            BigDecimal cs_amount = BigDecimal.valueOf(addon.downpayment() != null ? addon.downpayment().doubleValue() : 0);
            BigDecimal cs_processfee  = BigDecimal.valueOf(addon.emi() != null ? addon.emi().doubleValue() : 0);
            totalPurchaseAmount = totalPurchaseAmount.add(creditshieldaddonprice);
            total_emi = total_emi.add(cs_processfee);
            payableDownPayment = downPaymentAmount.add(cs_amount);
        } else {
            payableDownPayment = downPaymentAmount;
        }

        // A wearable found in the current order adds its price, EMI and down payment the same way,
        // with null parts treated as 0. This happens for every selection combination.
        AddOn wearableAddon = getWearableAddon();
        if (wearableAddon != null) {
            BigDecimal wearableAmount =
                    BigDecimal.valueOf(wearableAddon.price() != null ? wearableAddon.price().doubleValue() : 0);
            BigDecimal wearableAddonDownPayment =
                    BigDecimal.valueOf(wearableAddon.downpayment() != null ? wearableAddon.downpayment().doubleValue() : 0);
            BigDecimal wearableAddonEmi =
                    BigDecimal.valueOf(wearableAddon.emi() != null ? wearableAddon.emi().doubleValue() : 0);
            totalPurchaseAmount = totalPurchaseAmount.add(wearableAmount);
            total_emi = total_emi.add(wearableAddonEmi);
            payableDownPayment = payableDownPayment.add(wearableAddonDownPayment);
        }
        // Fees and interest are added on top of the payable down payment. For example, 520000 +
        // 50000 + 30000 gives 600000. This is the figure shown as the total down payment on both
        // the normal and galaxy-forever cards.
        BigDecimal totalDownPaymentWithFees = payableDownPayment.add(processingFeeAmount).add(totalInterestAmount);

        // Defaults to the normal card. Only the galaxy-forever-alone branch below swaps in the
        // galaxy-forever card and its conditions.
        mNormalCheckoutCardView.setVisibility(View.VISIBLE);
        mGalaxyForeverCheckoutCardView.setVisibility(View.GONE);
        mGalaxyForeverConditions.setVisibility(View.GONE);
        // The first matching combination wins, so the galaxy-forever section appears only when
        // insurance, credit shield and upgrade are all unselected. The dealer discount row is
        // visible in every branch that has upgrade selected.
        if (mIsInsuranceSelected || mIsCreditShieldSelected || mIsGalaxyForeverSelected || mIsUpgradeBenefitSelected ) {
            if (mIsInsuranceSelected && mIsCreditShieldSelected && mIsUpgradeBenefitSelected) {
                mCheckoutSamsungCareSection.setVisibility(View.VISIBLE);
                mCheckoutGalaxyForeverSection.setVisibility(View.GONE);
                mCheckoutCreditShieldSection.setVisibility(View.VISIBLE);
                llDealerDiscount.setVisibility(View.VISIBLE);
            } else if (mIsInsuranceSelected && mIsUpgradeBenefitSelected) {
                mCheckoutSamsungCareSection.setVisibility(View.VISIBLE);
                mCheckoutGalaxyForeverSection.setVisibility(View.GONE);
                mCheckoutCreditShieldSection.setVisibility(View.GONE);
                llDealerDiscount.setVisibility(View.VISIBLE);
            } else if (mIsInsuranceSelected && mIsCreditShieldSelected) {
                mCheckoutSamsungCareSection.setVisibility(View.VISIBLE);
                mCheckoutGalaxyForeverSection.setVisibility(View.GONE);
                mCheckoutCreditShieldSection.setVisibility(View.VISIBLE);
                llDealerDiscount.setVisibility(View.GONE);
            } else if (mIsUpgradeBenefitSelected && mIsCreditShieldSelected) {
                mCheckoutSamsungCareSection.setVisibility(View.GONE);
                mCheckoutGalaxyForeverSection.setVisibility(View.GONE);
                mCheckoutCreditShieldSection.setVisibility(View.VISIBLE);
                llDealerDiscount.setVisibility(View.VISIBLE);
            } else if (mIsInsuranceSelected) {
                mCheckoutSamsungCareSection.setVisibility(View.VISIBLE);
                mCheckoutGalaxyForeverSection.setVisibility(View.GONE);
                mCheckoutCreditShieldSection.setVisibility(View.GONE);
                llDealerDiscount.setVisibility(View.GONE);
            } else if (mIsCreditShieldSelected) {
                mCheckoutSamsungCareSection.setVisibility(View.GONE);
                mCheckoutGalaxyForeverSection.setVisibility(View.GONE);
                mCheckoutCreditShieldSection.setVisibility(View.VISIBLE);
                llDealerDiscount.setVisibility(View.GONE);
            } else if (mIsUpgradeBenefitSelected) {
                mCheckoutSamsungCareSection.setVisibility(View.GONE);
                mCheckoutGalaxyForeverSection.setVisibility(View.GONE);
                llDealerDiscount.setVisibility(View.VISIBLE);
                mCheckoutCreditShieldSection.setVisibility(View.GONE);

            } else if (mIsGalaxyForeverSelected) {
                mCheckoutGalaxyForeverSection.setVisibility(View.VISIBLE);
                mGalaxyForeverConditions.setVisibility(View.VISIBLE);
                mGalaxyForeverCheckoutCardView.setVisibility(View.VISIBLE);
                mNormalCheckoutCardView.setVisibility(View.GONE);
            }
        } else {
            mCheckoutSamsungCareSection.setVisibility(View.GONE);
            mCheckoutCreditShieldSection.setVisibility(View.GONE);
            mCheckoutGalaxyForeverSection.setVisibility(View.GONE);
            llDealerDiscount.setVisibility(View.GONE);
        }

        if (mIsInsuranceSelected) {
            mCheckoutSamsungCareSection.setVisibility(View.VISIBLE);
            mCheckoutGalaxyForeverSection.setVisibility(View.GONE);
        }
        // The wearable row is only ever made visible here, never hidden.
        if (wearableAddon != null) {
            mCheckoutWearableSection.setVisibility(View.VISIBLE);
        }

        // Amount texts follow the same first-match order as the visibility chain, but also need
        // the add-on list. The care-plus price is read from mSelectedCarePlusAddOn, so it must be
        // non-null when insurance is selected. creditshieldaddonprice keeps its zero start unless
        // the standalone credit-shield block above ran.
        if (addonsA != null && mIsInsuranceSelected && mIsCreditShieldSelected && mIsUpgradeBenefitSelected) {
            mCheckoutSamsungCareAmount.setText(String.format(getContext().getString(R.string.ss_offer_checkout_samsung_care_price),
                    NachDocumentManager.getCurrencySymbol(), OfferUtils.formatPrice(mSelectedCarePlusAddOn.price().toString())));

            mCheckoutCreditShieldAmount.setText(String.format(getContext().getString(R.string.ss_offer_checkout_samsung_care_price),
                    NachDocumentManager.getCurrencySymbol(), OfferUtils.formatPrice(creditshieldaddonprice.toString())));

            tvDealerDiscountValue.setText(String.format(getContext().getString(R.string.ss_offer_checkout_upgrade_price),
                    NachDocumentManager.getCurrencySymbol(), OfferUtils.formatPrice(upgradecreditlimit.toString())));

        } else if (addonsA != null && mIsInsuranceSelected && mIsCreditShieldSelected) {
            mCheckoutSamsungCareAmount.setText(String.format(getContext().getString(R.string.ss_offer_checkout_samsung_care_price),
                    NachDocumentManager.getCurrencySymbol(), OfferUtils.formatPrice(mSelectedCarePlusAddOn.price().toString())));

            mCheckoutCreditShieldAmount.setText(String.format(getContext().getString(R.string.ss_offer_checkout_samsung_care_price),
                    NachDocumentManager.getCurrencySymbol(), OfferUtils.formatPrice(creditshieldaddonprice.toString())));
        } else if (addonsA != null && mIsCreditShieldSelected && mIsUpgradeBenefitSelected) {

            mCheckoutCreditShieldAmount.setText(String.format(getContext().getString(R.string.ss_offer_checkout_samsung_care_price),
                    NachDocumentManager.getCurrencySymbol(), OfferUtils.formatPrice(creditshieldaddonprice.toString())));

            tvDealerDiscountValue.setText(String.format(getContext().getString(R.string.ss_offer_checkout_upgrade_price),
                    NachDocumentManager.getCurrencySymbol(), OfferUtils.formatPrice(upgradecreditlimit.toString())));


        } else if (addonsA != null && mIsInsuranceSelected && mIsUpgradeBenefitSelected) {
            mCheckoutSamsungCareAmount.setText(String.format(getContext().getString(R.string.ss_offer_checkout_samsung_care_price),
                    NachDocumentManager.getCurrencySymbol(), OfferUtils.formatPrice(mSelectedCarePlusAddOn.price().toString())));

            tvDealerDiscountValue.setText(String.format(getContext().getString(R.string.ss_offer_checkout_upgrade_price),
                    NachDocumentManager.getCurrencySymbol(), OfferUtils.formatPrice(upgradecreditlimit.toString())));
        } else if (addonsA != null && mIsInsuranceSelected) {
            mCheckoutSamsungCareAmount.setText(String.format(getContext().getString(R.string.ss_offer_checkout_samsung_care_price),
                    NachDocumentManager.getCurrencySymbol(), OfferUtils.formatPrice(mSelectedCarePlusAddOn.price().toString())));
        } else if (addonsA != null && mIsCreditShieldSelected) {
            mCheckoutCreditShieldAmount.setText(String.format(getContext().getString(R.string.ss_offer_checkout_samsung_care_price),
                    NachDocumentManager.getCurrencySymbol(), OfferUtils.formatPrice(creditshieldaddonprice.toString())));

        } else if (addonsA != null && mIsUpgradeBenefitSelected) {

            tvDealerDiscountValue.setText(String.format(getContext().getString(R.string.ss_offer_checkout_upgrade_price),
                    NachDocumentManager.getCurrencySymbol(), OfferUtils.formatPrice(upgradecreditlimit.toString())));

        } else if (addonsA != null && mIsGalaxyForeverSelected) {
            mCheckoutGalaxyForeverAmount.setText(String.format(getContext().getString(R.string.ss_offer_checkout_samsung_care_price),
                    NachDocumentManager.getCurrencySymbol(), OfferUtils.formatPrice(gf_amount.toString())));
            mGalaxyForeverConditions.setVisibility(View.VISIBLE);

            mCheckoutGalaxyForeverDownPaymentAmount.setText(String.format(getContext().getString(R.string.ss_offer_checkout_total_down_payment),
                    NachDocumentManager.getCurrencySymbol(), OfferUtils.formatPrice(totalDownPaymentWithFees.toString())));
            mCheckoutGalaxyForeverProcessingAmount.setText(String.format(getContext().getString(R.string.ss_offer_checkout_total_processing_fee),
                    NachDocumentManager.getCurrencySymbol(), OfferUtils.formatPrice(processingFeeAmount.toString())));

            mCheckoutGalaxyForeverBuybackAmount.setText(R.string.ss_offer_gfe_2_0_option_heading);
            mCheckoutGalaxyForeverReturnOption1.setText(R.string.ss_offer_gfe_2_0_option_1);
            mCheckoutGalaxyForeverReturnOption2.setText(String.format(getContext().getString(R.string.ss_offer_gfe_2_0_option_2),
                    NachDocumentManager.getCurrencySymbol(), OfferUtils.formatPrice(gfe_refund.toString())));
            // The first-EMI interest row is hidden when the parsed interest is zero, instead of
            // showing a zero amount.
            if (galaxy_first_interest.longValue() != 0.0F) {
                mCheckoutGalaxyForeverFirstEmiInterestAmount.setText(String.format(getContext().getString(R.string.ss_offer_checkout_interest_fee),
                        NachDocumentManager.getCurrencySymbol(), OfferUtils.formatPrice(galaxy_first_interest.toString())));
            } else {
                mCheckoutGalaxyForeverFirstEmiInterestAmount.setVisibility(View.GONE);
            }
            mCheckoutGalaxyForeverLastEmiInterestAmount.setText(String.format(getContext().getString(R.string.ss_offer_checkout_interest_fee),
                    NachDocumentManager.getCurrencySymbol(), OfferUtils.formatPrice(galaxy_last_interest.toString())));
            mCheckoutGalaxyForeverFirstTenure.setText(String.format(getContext().getString(R.string.emiforfirstmonths),
                    tenures.toString(), OfferUtils.formatPrice(galaxy_first_tenure.toString())));
            mCheckoutGalaxyForeverLastTenure.setText(String.format(getContext().getString(R.string.ss_offer_gfe_2_0_option_3),
                    NachDocumentManager.getCurrencySymbol(), OfferUtils.formatPrice("" + Math.ceil(galaxy_last_emi.floatValue())),
                    "" + (galaxy_last_tenure - last_emi_batch + 1L)));
            mGalaxyForeverWarningMessage.setText(String.format(getContext().getString(R.string.galaxyforeverwarningmessage), tenures.toString()));
        }

        // The device label is the SKU's getImageUrl value followed by the colour name in brackets,
        // for example "Model X ( Black )". It is reused for the payable row and the combined
        // title.
        String black_storage = OfferUtils.getColorDetails(selectedSku).colorName;

        String deviceName = selectedSku.getImageUrl() + " ( "+black_storage + " )";
        // isDmiIdProgram() decides the header wording. The EMI detail row is hidden on both paths,
        // even though its text is still set below.
        if(NachDocumentManager.getInstance().isDmiIdProgram()){
            mHeadertwo.setText("EMI(12 months)");
            mHeaderthree.setText("Total Interest");
            mCheckoutTotalEmiDetails.setVisibility(View.GONE);}
        else {mHeadertwo.setText("EMI");
            mHeaderthree.setText("Down Payment");
            mCheckoutTotalEmiDetails.setVisibility(View.GONE);}

        mCheckoutDeviceName.setText(deviceName);
        mCheckoutDeviceTotalAmount.setText(String.format(getContext().getString(R.string.ss_offer_checkout_device_total_price),
                NachDocumentManager.getCurrencySymbol(), OfferUtils.formatPrice(totalAmount.toString())));

        mCheckoutTotalPurchaseAmount.setText(String.format(getContext().getString(R.string.ss_offer_checkout_purchase_total_price),
                NachDocumentManager.getCurrencySymbol(), OfferUtils.formatPrice(totalPurchaseAmount.toString())));
        mCheckoutTotalDownPaymentAmount.setText(String.format(getContext().getString(R.string.ss_offer_checkout_total_down_payment),
                NachDocumentManager.getCurrencySymbol(), OfferUtils.formatPrice(totalDownPaymentWithFees.toString())));
        // One string carries both the processing fee and the total interest, each with its own
        // currency symbol.
        mCheckoutTotalProcessingAmount.setText(String.format(getContext().getString(R.string.ss_offer_checkout_total_processing_fee_indo_dmi),
                NachDocumentManager.getCurrencySymbol(), OfferUtils.formatPrice(processingFeeAmount.toString()),
                NachDocumentManager.getCurrencySymbol(), OfferUtils.formatPrice(totalInterestAmount.toString())));

        // The tenure shown next to the EMI comes from the multi-tenure add-on's months when that
        // is selected, otherwise from the SKU term.
        if (mIsmultiTenureSelected) {
            AddOn multiTenuereAddon = OfferUtils.getMultiTenureAddOn(addonsA);
            mCheckoutTotalEmiDetails.setText(String.format(getContext().getString(R.string.ss_offer_checkout_monthly_emi_detail),
                    NachDocumentManager.getCurrencySymbol(), OfferUtils.formatPrice(total_emi.toString())  , multiTenuereAddon.loan().months().toString()));
        } else
            mCheckoutTotalEmiDetails.setText(String.format(getContext().getString(R.string.ss_offer_checkout_monthly_emi_detail),
                    NachDocumentManager.getCurrencySymbol(), OfferUtils.formatPrice(total_emi.toString()),tenureMonths.toString()));


        if (wearableAddon != null) {
            mCheckoutWearableAmount.setText(String.format(getContext().getString(R.string.ss_offer_checkout_price),
                    NachDocumentManager.getCurrencySymbol(),
                    OfferUtils.formatPrice(wearableAddon.price().toString())));
            mCheckoutWearableName.setText(wearableAddon.name());
        }


        // The combined title names one item, or two when a wearable is in the current order.
        if (wearableAddon == null) {
            mCombinedViewTitle.setText(getResources().getString(R.string.combined_checkout_title_1item, deviceName));
        } else {
            String wearableName = wearableAddon.name();
            mCombinedViewTitle.setText(getResources().getString(R.string.combined_checkout_title_2item, deviceName,
                    wearableName));
        }

        BigDecimal totalAmountForChecking = total_emi;

        // In mock mode a zero EMI is replaced by a fixed sample amount so the combined card does
        // not show zero. Real builds always show the computed EMI.
        if (BuildFlags.mockMode) {
            if (total_emi.compareTo(BigDecimal.ZERO) == 0) {
                totalAmountForChecking = BigDecimal.valueOf(1070.00);
            }
        }

        mCombinedViewEmiAmount.setText(String.format(getContext().getString(R.string.ss_offer_checkout_price),
                NachDocumentManager.getCurrencySymbol(),
                OfferUtils.formatPrice(totalAmountForChecking.toString())));

        // When isDmiIdProgram() is true, the combined down payment shows totalDownPayment, taken
        // from the SKU badge or UpgradeCalculator. Otherwise it shows payableDownPayment, which
        // includes the credit-shield and wearable down payments.
        if(NachDocumentManager.getInstance().isDmiIdProgram()){
            mCombinedViewDownpaymentAmount.setText(String.format(getContext().getString(R.string.ss_offer_checkout_price),
                    NachDocumentManager.getCurrencySymbol(), OfferUtils.formatPrice(totalDownPayment.toString())));
        }
        else { mCombinedViewDownpaymentAmount.setText(String.format(getContext().getString(R.string.ss_offer_checkout_price),
                NachDocumentManager.getCurrencySymbol(),
                OfferUtils.formatPrice(payableDownPayment.toString())));
        }

        // Same tenure rule as the EMI detail line: multi-tenure add-on months if selected, else
        // the SKU term.
        if (mIsmultiTenureSelected) {
            AddOn multiTenuereAddon = OfferUtils.getMultiTenureAddOn(addonsA);
            mCombinedViewTenure.setText(String.format(getContext().getString(R.string.ss_offer_tenure),
                    multiTenuereAddon.loan().months().toString()));
        } else {
            mCombinedViewTenure.setText(String.format(getContext().getString(R.string.ss_offer_tenure), tenureMonths.toString()));
        }
        // The payable total leaves out processing fee and interest, unlike
        // totalDownPaymentWithFees. The device row below shows downPaymentAmount from before the
        // credit-shield and wearable additions.
        mPayableTotalDownpayment.setText(OfferUtils.formatPrice(payableDownPayment.toString()));
        mPayableDeviceName.setText(deviceName);

        /* device only down payment */
        mPayableDeviceDownPayment.setText(OfferUtils.formatPrice(downPaymentAmount.toString()));

        // The galaxy-forever payable row is shown only when add-ons exist and galaxy-forever is
        // selected.
        if (addonsA != null && mIsGalaxyForeverSelected) {
            mPayableGfeSection.setVisibility(View.VISIBLE);
            mPayableGfeDownpayment.setText(OfferUtils.formatPrice(initial_down_paymentgfe.toString()));
        }

        // The credit-shield payable row is shown whenever it is selected with add-ons, including
        // combinations where its down payment was not added to payableDownPayment above. With
        // multi-tenure the field value is shown; otherwise the add-on's own down payment is
        // formatted.
        if (addonsA != null && mIsCreditShieldSelected) {
            AddOn addon = OfferUtils.getCreditShieldAddOn(addonsA);

            Float creditshieldaddonDownpayment = addon.downpayment() != null ? addon.downpayment().floatValue() : 0;
            mPayableCreditShieldSection.setVisibility(View.VISIBLE);
            if (mIsmultiTenureSelected) {
                mPayableCreditShieldDownpayment.setText(creditShieldaddondownpayment.toString());
            } else {
                mPayableCreditShieldDownpayment.setText(OfferUtils.formatPrice(creditshieldaddonDownpayment.toString()));

            }
        }
        if (wearableAddon != null) {
            mPayableWearableSection.setVisibility(View.VISIBLE);
            mPayableWearableName.setText(wearableAddon.name());
            mPayableWearableDownPayment.setText(OfferUtils.formatPrice(
                    wearableAddon.downpayment() != null ? wearableAddon.downpayment().toString() : "0"));
        }
        // The upgrade interest row appears unless BuildFlags.c is set. The upgrade add-on is
        // dereferenced, so it must be in the SKU's list.
        if (mIsUpgradeBenefitSelected)

        {
            AddOn upgradeAddon = OfferUtils.getUpgradeBenefitAddOn(addonsA);
            if (!BuildFlags.c) {
                mCheckoutSamsungUpgradeAmount.setVisibility(View.VISIBLE);
                mCheckoutSamsungUpgradeAmount.setText(String.format(getContext().getString
                                (R.string.ss_offer_checkout_supgrade_interest_fee),
                        NachDocumentManager.getCurrencySymbol(), OfferUtils.formatPrice
                                (Float.toString(upgradeAddon.loan().interest().floatValue()))));
            }

        }

        // The interest row is always hidden, because interest is already included in the
        // processing-fee string.
        mCheckoutTotalInterestAmount.setVisibility(View.GONE);

        // The submit listener is attached only after all figures are computed, so createNewOrder
        // always finds totalFlexiDownPaymentAmount assigned.
        mSubmitPin = checkoutView.findViewById(R.id.submitbutton);
        mSubmitPin.setOnClickListener(this);

    }

    /**
     * Passes the family, both positions, the insurance, credit-shield, galaxy-forever,
     * line-of-credit and upgrade flags, and the care-plus add-on to the IMEI fragment. It then
     * replaces the content frame with that fragment.
     */
    private void launchImeiScanFragment() {
        IMEIValidationFragment imeiScanFragment = IMEIValidationFragment.getNewInstance(
                mSelectedProductFamily, mProductPosition, mSKUPosition, mIsInsuranceSelected, mIsCreditShieldSelected,
                mIsGalaxyForeverSelected, mIsLineOfCreditSelected, mIsUpgradeBenefitSelected, mSelectedCarePlusAddOn);
        ((BaseActivity) getActivity()).replaceFragment(imeiScanFragment, R.id.frame_content);
    }


    /**
     * Subscribes only when the order state has no value yet, with this fragment as the lifecycle
     * owner. IN_PROGRESS shows the spinner and IDLE hides it. SUCCESS opens the confirmation
     * screen, and ERROR shows the message. Both of those hide the spinner and re-enable the submit
     * button.
     */
    private void initData() {
        if (mCheckoutOrderViewModel == null) {
            return;
        }
        if (!mCheckoutOrderViewModel.getOrderUiState().hasValue()) {
            mCheckoutOrderViewModel.getOrderUiState().observe(this, orderState -> {
                Logger.debug(TAG, ": getOrderUIObservable:");
                if (orderState != null) {
                    Logger.debug(TAG, ": getOrderUIObservable: status = " + orderState.getStatus());
                    switch (orderState.getStatus()) {
                        case IDLE:
                            showProgress(false);
                            break;
                        case IN_PROGRESS:
                            showProgress(true);
                            break;
                        case SUCCESS:
                            OrderFlowNavigator.getInstance().openOrderConfirmation((BaseActivity) getActivity());
                            showProgress(false);
                            mSubmitPin.setEnabled(true);
                            break;
                        case ERROR:
                            showProgress(false);
                            showError(orderState.getErrorMessage(), false);
                            mSubmitPin.setEnabled(true);
                            break;
                    }
                }
            });
        }

    }

    /**
     * Scans the current order's device add-ons for the first one whose id equals dealerName and
     * whose SKU code equals planCode. It returns null when there is no current order, no device or
     * no dealerName, or when nothing matches.
     */
    private AddOn getWearableAddon() {
        NachDocumentManager.SelectedDeviceInfo selectedAddon = NachDocumentManager.getInstance().getCurrentOrder();
        if (selectedAddon != null && selectedAddon.device != null && selectedAddon.dealerName != null) {
            for (AddOn addon : selectedAddon.device.addons()) {
                if (addon.addonId().equals(selectedAddon.dealerName) && addon.skuCode().equals(selectedAddon.planCode)) {
                    return addon;
                }
            }
        }
        return null;
    }

    /**
     * Without a view model the reset is skipped and only a debug line is logged.
     */
    private void resetData() {
        if (mCheckoutOrderViewModel == null) {
            Logger.debug(TAG, ": resetData:failed");
            return;
        }
        mCheckoutOrderViewModel.reset();
    }
}
