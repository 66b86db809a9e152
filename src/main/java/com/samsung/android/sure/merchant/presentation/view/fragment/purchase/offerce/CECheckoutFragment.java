/*
 * Shows the checkout summary for one financed offer and turns the customer's confirmation into an
 * order request. The factory stores the chosen product family and two option flags in fields.
 * onCreate obtains the order view model. onCreateView then binds the views, computes the amounts
 * from the first offer of the first model, resets the order and subscribes to its state; when the
 * flexible-price flag is set, the amounts are recomputed by a flexible-price EMI calculator.
 * Tapping submit opens a confirmation dialog, whose yes callback builds the add-on lists from the
 * flags and calls createOrder. The resulting state updates drive the progress indicator, the error
 * display or navigation home.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.offerce;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.domain.model.offers.AddOn;
import com.samsung.android.sure.merchant.domain.model.offers.Device;
import com.samsung.android.sure.merchant.domain.model.order.OrderAddonInfo;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;
import com.samsung.android.sure.merchant.presentation.view.activity.SamsungSureCustomerEnrollmentActivity;
import com.samsung.android.sure.merchant.presentation.view.fragment.psupports.ConfirmOrderDialog;

import java.util.ArrayList;

import unnamed.BaseFragment;
import unnamed.CheckoutOrderViewModel;
import unnamed.EmiCalculatorFactory;
import unnamed.FinanceProduct;
import unnamed.DmiFlexiblePriceCalculator;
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
 * Fragment to display the summary, customer consent and create order confirmation
 * when used as part of CE flow.
 */
public class CECheckoutFragment extends BaseFragment implements View.OnClickListener, ConfirmOrderDialog.IConfirmOrderHandler {

    /**
     * Used both as the log prefix and as the screen name passed to ScreenTracker in onResume.
     */
    private static final String TAG = "CECheckoutFragment";
    /**
     * The confirmation dialog is registered under this tag, so a later submit can find the earlier
     * instance and dismiss it before showing a new one.
     */
    private static final String CONFIRM_ORDER_TAG = "confirm_order_tag";

    // inputs
    private CheckoutOrderViewModel mCheckoutOrderViewModel;
    /**
     * Set only through getNewInstance. initView and createNewOrder both read just the first offer
     * of its first product model.
     */
    private ProductFamily mSelectedProductFamily;

    // views
    private TextView mCheckoutDeviceName;
    private TextView mCheckoutDeviceTotalAmount;
    private TextView mCheckoutTotalPurchaseAmount;
    private TextView mCheckoutTotalDownPaymentAmount;
    private TextView mCheckoutTotalProcessingAmount;
    private TextView mCheckoutTotalEmiDetails;
    private TextView mCheckoutTotalInterestAmount;
    private TextView mDealerBuyDownAmount;

    /**
     * Re-enabled on both the SUCCESS and ERROR states in onOrderStateChanged.
     */
    private Button mSubmitPin;

    // Combined offer views
    private TextView mCombinedViewTitle;
    private TextView mCombinedViewEmiAmount;
    private TextView mCombinedViewDownpaymentAmount;
    private TextView mCombinedViewTenure;
    private TextView mPayableDeviceName;
    private TextView mPayableDeviceDownPayment;
    private TextView mPayableTotalDownpayment;
    private View mPayableCareplusSection;
    private TextView mPayableCareplusDownpayment;
    private View mPayableGfeSection;
    private TextView mPayableGfeDownpayment;
    private View mPayableWearableSection;
    private TextView mPayableWearableName;
    private TextView mPayableWearableDownPayment;
    private View mPayableCreditShieldSection;
    private TextView mPayableCreditShieldDownpayment;

    /**
     * Assigned in initView and handed to the confirmation dialog, so showConfirmOrderConsent
     * depends on the view having been built first.
     */
    private FinanceProduct mSelectedOffer;

    /**
     * When true, createNewOrder adds the line-of-credit add-on id to the order.
     */
    private boolean mIsLineOfCreditSelected = false;
    /**
     * When true, initView recomputes the amounts with the flexible-price calculator, and
     * createNewOrder adds the flexible-price add-on with the dealer base price.
     */
    private boolean mIsFlexiblePriceSelected = false;

    public CECheckoutFragment() {

    }

    /**
     * The three values are kept in instance fields rather than in a Bundle; the third parameter
     * fills the flexible-price flag.
     */
    public static CECheckoutFragment getNewInstance(
            ProductFamily productFamily, boolean lineOfCreditSelected, boolean dealerPriceAdjustment) {
        CECheckoutFragment fragment = new CECheckoutFragment();
        fragment.setSelectedOffer(productFamily, lineOfCreditSelected, dealerPriceAdjustment);
        return fragment;
    }

    private void setIMEIAndCreateOrderViewModel(CheckoutOrderViewModel checkoutOrderViewModel) {
        mCheckoutOrderViewModel = checkoutOrderViewModel;
    }

    /**
     * The parameter name shadows the field, which is why the assignment below needs the explicit
     * this qualifier.
     */
    private void setSelectedOffer(ProductFamily selectedProductFamily, boolean isLineOfCreditSelected,
            boolean mIsFlexiblePriceSelected) {
        mSelectedProductFamily = selectedProductFamily;
        mIsLineOfCreditSelected = isLineOfCreditSelected;
        this.mIsFlexiblePriceSelected = mIsFlexiblePriceSelected;
    }

    // Returns the add-on of the selected wearable that matches the stored add-on id and SKU code
    private AddOn getWearableAddon() {
        NachDocumentManager.WearableSelection wearableSelection =
                NachDocumentManager.getInstance().getWearableSelection();
        // Returns null when there is no selection, no device, no stored add-on id, or no add-on
        // whose id and SKU code both match.
        if (wearableSelection != null) {
            Device wearableDevice = wearableSelection.device;
            if (wearableDevice != null && wearableSelection.addonId != null) {
                for (AddOn addOn : wearableDevice.addons()) {
                    if (addOn.addonId().equals(wearableSelection.addonId)
                            && addOn.skuCode().equals(wearableSelection.skuCode)) {
                        return addOn;
                    }
                }
            }
        }
        return null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before onCreateView, because resetData and initData silently skip their work
        // while the view model is null. The host activity has to be a BaseActivity for the cast to
        // succeed.
        setIMEIAndCreateOrderViewModel(ViewModelFactory2.create((BaseActivity)getActivity()));

    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mRootView = inflater.inflate(
                R.layout.samsung_sure_ce_offer_checkout_fragment, container, false);

        // View binding comes first: it fills mSelectedOffer and the text views. Only then is the
        // order reset and observed.
        initView(mRootView);
        resetData();
        initData();
        return mRootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not just the first, so location updates are requested again after
        // the screen returns from the background.
        OfferUtils.requestLocationUpdate(getActivity());
        ScreenTracker.trackScreen(getActivity(), TAG);
    }

    private void initView(View rootView) {
        ((BaseActivity) getActivity()).getSupportActionBar()
                .setTitle(R.string.checkout);
        mCheckoutDeviceName = rootView.findViewById(R.id.checkout_device_name);
        mCheckoutDeviceTotalAmount =
                rootView.findViewById(R.id.text_checkout_total_device_amount);
        mCheckoutTotalPurchaseAmount =
                rootView.findViewById(R.id.total_purchase_amount);
        mCheckoutTotalDownPaymentAmount =
                rootView.findViewById(R.id.checkout_down_payment);
        mCheckoutTotalProcessingAmount =
                rootView.findViewById(R.id.checkout_processing_fee);

        mDealerBuyDownAmount = rootView.findViewById(R.id.dealer_buy_down_amount);

        mCheckoutTotalEmiDetails =
                rootView.findViewById(R.id.checkout_emi_details);
        mCheckoutTotalInterestAmount =
                rootView.findViewById(R.id.checkout_interest_details);

        mCombinedViewTitle = rootView.findViewById(R.id.combine_emi_details_title);
        mCombinedViewEmiAmount = rootView.findViewById(R.id.combine_emi_amount);
        mCombinedViewDownpaymentAmount = rootView.findViewById(R.id.combine_downpayment_amount);
        mCombinedViewTenure = rootView.findViewById(R.id.combine_tenure_months);

        mPayableTotalDownpayment = rootView.findViewById(R.id.payable_total_downpayment);
        mPayableDeviceName = rootView.findViewById(R.id.payable_devicename);
        mPayableDeviceDownPayment = rootView.findViewById(R.id.payable_device_downpayment);

        mPayableCareplusSection = rootView.findViewById(R.id.payable_careplus_section);
        mPayableCareplusDownpayment = rootView.findViewById(R.id.payable_careplus_downpayment);

        mPayableGfeSection = rootView.findViewById(R.id.payable_gfe_section);
        mPayableGfeDownpayment = rootView.findViewById(R.id.payable_gfe_downpayment);

        mPayableWearableSection = rootView.findViewById(R.id.payable_wearable_section);
        mPayableWearableName = rootView.findViewById(R.id.payable_wearable_name);
        mPayableWearableDownPayment = rootView.findViewById(R.id.payable_wearable_downpayment);

        mPayableCreditShieldSection = rootView.findViewById(R.id.payable_credit_shield_section);
        mPayableCreditShieldDownpayment = rootView.findViewById(R.id.payable_credit_shield_downpayment);

        // Both lists must be non-empty; otherwise get(0) throws IndexOutOfBoundsException before
        // any view is filled.
        mSelectedOffer = mSelectedProductFamily.getProductModels().get(0).getOffers().get(0);

        if (mSelectedOffer.getAddons() != null) {
            mSelectedOffer.getAddons();
        }

        if (mSelectedOffer != null) {
            // longValue truncates toward zero, so a parsed interest of 0.6 becomes 0 and hides the
            // interest row in the check further down.
            long interestAmount = OfferUtils.parseAmount(mSelectedOffer.getColor()).longValue();

            Float losDevicePrice = OfferUtils.parseAmount(mSelectedOffer.getIcon());

            // These are the values used when no flexible price is chosen. The flexible branch
            // overwrites the price, down payment, EMI and processing fee, but not the tenure or
            // interest.
            Float downPayment = OfferUtils.calculateDownPayment(mSelectedOffer);
            Float monthlyEmi = OfferUtils.parseAmount(mSelectedOffer.getProvider());
            Float processingFee = OfferUtils.parseAmount(mSelectedOffer.getStartDate());
            Long tenure = mSelectedOffer.getTerm();
            mSelectedOffer.getTerm();

            String offerLabel = OfferUtils.getDisplayInfo(mSelectedOffer).label;

            if (mIsFlexiblePriceSelected) {

                ArrayList<AddOn> addonList = null;
                if (mSelectedOffer.getAddons() != null) {
                    addonList = mSelectedOffer.getAddons();
                }
                AddOn flexiblePriceAddon = null;
                if (mSelectedOffer.getAddons() != null) {
                    flexiblePriceAddon = OfferUtils.findFlexiblePriceAddon(addonList);
                }
                // The stored amount must be a numeric string; Float.parseFloat throws
                // NumberFormatException otherwise, and NullPointerException for null.
                Float dealerBasePrice = Float
                        .parseFloat(GcPreferenceStore.getInstance().getFlexiblePriceAmount());
                // The cast succeeds only if the factory returns a DmiFlexiblePriceCalculator for
                // this type string.
                DmiFlexiblePriceCalculator emiCalculator =
                        (DmiFlexiblePriceCalculator) EmiCalculatorFactory.createByType("DMIFlexiblePrice");
                emiCalculator.setBasePrice(dealerBasePrice);
                emiCalculator.setRate(Float.valueOf(mSelectedOffer.getNotes()));
                // Inputs are the device price, the badge value, the term and the processing fee,
                // with three zero arguments in between. Each string must parse as a float.
                // Math.toIntExact throws ArithmeticException for a term outside the int range.
                emiCalculator.calculate(
                        Float.parseFloat(mSelectedOffer.getIcon()),
                        Float.valueOf(mSelectedOffer.getBadge()),
                        Math.toIntExact(mSelectedOffer.getTerm()),
                        0.0f,0.0f,0.0f,
                        Float.valueOf(mSelectedOffer.getStartDate()));
                // The multiplier and the recomputed amounts can only be read after calculate has
                // run with the base price and rate set above.
                Float multiplier = emiCalculator.getFlexibleMultiplier();
                losDevicePrice = emiCalculator.getDevicePrice();
                downPayment = emiCalculator.getDownPayment();
                monthlyEmi = emiCalculator.getMonthlyEmi();
                processingFee = emiCalculator.getProcessingFee();

                if (!TextUtils.isEmpty(mSelectedOffer.getVersion())) {

                    // Scale the dealer buy-down by the flexible price multiplier
                    Float dealerBuyDownAmount = Float.parseFloat(mSelectedOffer.getVersion());
                    // For example, a buy-down of 1000 with a multiplier of 1.05 gives 1050.
                    // Math.round returns the long 1050, and the cast back to float makes the text
                    // read 1050.0.
                    dealerBuyDownAmount = (float)Math.round(dealerBuyDownAmount * multiplier.floatValue());
                    mDealerBuyDownAmount.setVisibility(View.VISIBLE);

                    mDealerBuyDownAmount.setText(String.format(
                            getContext().getString(R.string.ss_offer_dealer_buy_down_amount),
                            NachDocumentManager.getCurrencySymbol(),
                            dealerBuyDownAmount.toString()));

                }

            }  else if (!TextUtils.isEmpty(mSelectedOffer.getVersion())) {

                // Without a flexible price, the buy-down is shown as parsed, with no scaling.
                Float dealerBuyDownAmount = OfferUtils.parseAmount(mSelectedOffer.getVersion());

                mDealerBuyDownAmount.setVisibility(View.VISIBLE);

                mDealerBuyDownAmount.setText(String.format(
                        getContext().getString(R.string.ss_offer_dealer_buy_down_amount),
                        NachDocumentManager.getCurrencySymbol(),
                        dealerBuyDownAmount.toString()));

            }

            String deviceName = mSelectedOffer.getImageUrl();

            String displayName = deviceName + " ( " + offerLabel + " )";

            // The checkout total adds the processing fee to the down payment: 2000 plus 500 is
            // shown as 2500.0, since Float.toString keeps one decimal.
            Float totalDownPayment = downPayment + processingFee;

            mCheckoutDeviceName.setText(displayName);

            // The device total and the purchase total below both show the same losDevicePrice.
            mCheckoutDeviceTotalAmount.setText(String.format(
                    getContext().getString(R.string.ss_offer_checkout_device_total_price),
                    NachDocumentManager.getCurrencySymbol(),
                    losDevicePrice.toString()));

            mCheckoutTotalPurchaseAmount.setText(String.format(
                    getContext().getString(R.string.ss_offer_checkout_purchase_total_price),
                    NachDocumentManager.getCurrencySymbol(),
                    losDevicePrice.toString()));

            mCheckoutTotalDownPaymentAmount.setText(String.format(
                    getContext().getString(R.string.ss_offer_checkout_total_down_payment),
                    NachDocumentManager.getCurrencySymbol(),
                    totalDownPayment.toString()));

            mCheckoutTotalProcessingAmount.setText(String.format(
                    getContext().getString(R.string.ss_offer_checkout_total_processing_fee),
                    NachDocumentManager.getCurrencySymbol(),
                    processingFee.toString()));

            mCheckoutTotalEmiDetails.setText(String.format(
                    getContext().getString(R.string.ss_offer_checkout_monthly_emi_detail),
                    NachDocumentManager.getCurrencySymbol(),
                    monthlyEmi.toString(), tenure.toString()));

            // The combined view repeats the display name, EMI, down payment and tenure in a second
            // layout section.
            mCombinedViewTitle.setText(getResources().getString(R.string.combined_checkout_title_1item,
                    displayName));

            mCombinedViewEmiAmount.setText(
                    String.format(getContext().getString(R.string.ss_offer_checkout_price),
                            NachDocumentManager.getCurrencySymbol(),
                            monthlyEmi.toString()));

            mCombinedViewDownpaymentAmount.setText(
                    String.format(getContext().getString(R.string.ss_offer_checkout_price),
                            NachDocumentManager.getCurrencySymbol(),
                            downPayment.toString()));

            mCombinedViewTenure.setText(
                    String.format(getContext().getString(R.string.ss_offer_tenure),
                            tenure.toString()));

            // The payable section uses downPayment alone, without the processing fee added to the
            // checkout total. Here the total shows the raw float text, while the device line goes
            // through formatAmount.
            mPayableTotalDownpayment.setText(downPayment.toString());
            mPayableDeviceName.setText(displayName);
            mPayableDeviceDownPayment.setText(OfferUtils.formatAmount(downPayment.toString()));

            // The comparison uses the truncated long, but a non-zero amount is displayed from the
            // original string returned by getColor().
            if (0L == interestAmount) {
                mCheckoutTotalInterestAmount.setVisibility(View.GONE);
            } else {
                mCheckoutTotalInterestAmount.setVisibility(View.VISIBLE);
                mCheckoutTotalInterestAmount.setText(
                        String.format(getContext().getString(R.string.ss_offer_checkout_interest_fee),
                                NachDocumentManager.getCurrencySymbol(),
                                mSelectedOffer.getColor()));
            }
        }

        // The submit button is bound only after the summary has been filled, so a click always
        // sees mSelectedOffer assigned.
        mSubmitPin = rootView.findViewById(R.id.submitbutton);
        mSubmitPin.setOnClickListener(this);
    }

    /**
     * Clears any earlier order in the shared view model before this screen starts observing it.
     * With no view model, it only logs.
     */
    private void resetData() {
        if (mCheckoutOrderViewModel == null) {
            Logger.log(TAG, ": resetData:failed");
            return;
        }
        mCheckoutOrderViewModel.resetOrder();
    }

    private void initData() {
        if(mCheckoutOrderViewModel == null) {
            return;
        }
        // The hasObservers check means at most one observer is registered, so each state change
        // calls onOrderStateChanged once even if the view is created again.
        if(!mCheckoutOrderViewModel.getOrderUiState().hasObservers()) {
            mCheckoutOrderViewModel.getOrderUiState().observe(this,
                    (observedState) -> onOrderStateChanged((OrderUiState) observedState));
        }
    }

    private void onOrderStateChanged(OrderUiState state) {
        Logger.log(TAG, ": getOrderUIObservable:");
        if (state == null) {
            return;
        }
        Logger.log(TAG, ": getOrderUIObservable: status = " + state.getStatus());
        // Statuses other than the four listed are ignored.
        switch (state.getStatus()) {
            case IDLE:
                showProgress(false);
                break;
            case IN_PROGRESS:
                showProgress(true);
                break;
            case SUCCESS:
                ((SamsungSureCustomerEnrollmentActivity) getActivity()).onProgressDone(3);
                FlowNavigator.getInstance().navigateHome((BaseActivity) getActivity());
                showProgress(false);
                mSubmitPin.setEnabled(true);
                break;
            case ERROR:
                showProgress(false);
                showError(state.getError(), false);
                mSubmitPin.setEnabled(true);
                break;
            default:
                break;
        }
    }

    /**
     * Builds two add-on collections. Line-of-credit goes in as a plain id, while flexible price
     * goes in as an OrderAddonInfo carrying the dealer base price. Either missing add-on aborts
     * with a toast, and no order is created.
     */
    private void createNewOrder() {

        ArrayList<String> addonIds = new ArrayList<>();
        ArrayList<OrderAddonInfo> addonInfoList = new ArrayList<>();

        if (mIsLineOfCreditSelected) {
            AddOn losAddon = OfferUtils.findLineOfCreditAddon(
                    mSelectedProductFamily.getProductModels().get(0).getOffers().get(0).getAddons());

            if (losAddon == null) {
                showToastMessage(
                            "Line of credit is not applicable, please unselect line of credit and try again");
                return;
            }

            addonIds.add(losAddon.addonId());

        } if (mIsFlexiblePriceSelected) {

            AddOn flexipriceAddon = OfferUtils.findFlexiblePriceAddon(
                    mSelectedProductFamily.getProductModels().get(0).getOffers().get(0).getAddons());

            if (flexipriceAddon == null) {
                showToastMessage(
                        "Dealer price adjustment is not applicable, please unselect " +
                                "dealer price adjustment and try again");
                return;
            }

            String dealerBasePrice = GcPreferenceStore.getInstance().getFlexiblePriceAmount();

            // Parsing and re-printing normalizes the stored price; "15000" becomes "15000.0". A
            // non-numeric value throws NumberFormatException here.
            OrderAddonInfo flexipriceAddonOrderInfo = OrderAddonInfo.builder()
                    .addonId(flexipriceAddon.addonId())
                    .flexiblePrice(Float.toString(Float.parseFloat(dealerBasePrice)))
                    .build();

            addonInfoList.add(flexipriceAddonOrderInfo);
       }

        // Either list may be empty when neither flag is set. The two middle arguments are always
        // null from this screen.
        mCheckoutOrderViewModel.createOrder(addonIds, null, null, addonInfoList);
    }

    @Override
    public void onClick(View view) {
        // Only the submit button is handled; clicks from any other view are ignored.
        if (view.getId() == R.id.submitbutton) {
            showConfirmOrderConsent();
        }
    }

    private void showConfirmOrderConsent() {
        // An existing dialog is looked up in the activity's fragment manager and dismissed if
        // showing, so two confirmations are never stacked.
        DialogFragment fragment = (ConfirmOrderDialog) getActivity().getFragmentManager().findFragmentByTag(
                CONFIRM_ORDER_TAG);
        if (fragment != null) {
            Dialog dialog = fragment.getDialog();
            if (dialog != null) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        }

        // The dialog calls back into this fragment through IConfirmOrderHandler and receives the
        // offer shown in the summary.
        DialogFragment orderConfirmDialog = ConfirmOrderDialog.getNewInstance(this, mSelectedOffer);
        orderConfirmDialog.setCancelable(true);
        orderConfirmDialog.show(getFragmentManager(), CONFIRM_ORDER_TAG);
    }

    @Override
    public void handleOrderConfirmYes() {
        createNewOrder();
    }

    @Override
    public void handleOrderConfirmNo() {

    }
}
