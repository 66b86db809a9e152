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
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.imeiassign.IMEIValidationFragment;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import unnamed.bv;
import unnamed.cg;
import unnamed.fj0;
import unnamed.g41;
import unnamed.g71;
import unnamed.h41;
import unnamed.lx0;
import unnamed.ni;
import unnamed.qh1;
import unnamed.qu;
import unnamed.ru;
import unnamed.u9;
import unnamed.w3;
import unnamed.wj;
import unnamed.wj1;
import unnamed.xg0;
import unnamed.xh1;
import unnamed.xt0;
import unnamed.xv1;

public class VietnamCheckoutFragment extends u9 implements View.OnClickListener, wj.c {

    private static final String TAG = "CheckoutFragment";

    private static final String CONFIRM_ORDER_TAG = "confirm_order_tag";

    //Product Attributes
    private int mProductPosition = -1;

    private int mSKUPosition = -1;

    private boolean mIsInsuranceSelected = false;

    private boolean mIsGalaxyForeverSelected = false;

    private cg mCheckoutOrderViewModel;

    private g41 mSelectedProductFamily;

    private boolean mIsLineOfCreditSelected = false;

    private boolean mIsUpgradeBenefitSelected = false;

    private Float deviceOnlyDownPayment= 0.0f;

    private boolean mIsFlexiDownPaymentSelected = false;
    private boolean mIsmultiTenureSelected = false;
    private BigDecimal finalDownPayment;
    private Float totalFlexiDownPaymentAmount;
    private LinearLayout llDealerDiscount;
    private LinearLayout mGalaxyForeverConditions;
    private TextView tvDealerDiscountValue;

    private Float creditShieldaddondownpayment= 0.0f;
    private boolean mIsCreditShieldSelected = false;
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

    private TextView tvInterestRateValue;

    private TextView mCheckoutSamsungUpgradeAmount;


    private TextView mCheckoutGalaxyForeverDownPaymentAmount;

    private TextView mCheckoutGalaxyForeverProcessingAmount;

    private TextView mCheckoutGalaxyForeverFirstEmiInterestAmount;

    private TextView mCheckoutGalaxyForeverBuybackAmount;

    private TextView mCheckoutGalaxyForeverReturnOption1;

    private TextView mCheckoutGalaxyForeverReturnOption2;

    private TextView tvTotalInterest;

    private TextView tvVAT;

    private TextView tvProcFee;

    private TextView mCheckoutGalaxyForeverLastEmiInterestAmount;

    private TextView mCheckoutDeviceTotalAmount;

    private TextView mCheckoutSamsungCareAmount;

    private TextView mCheckoutGalaxyForeverAmount;

    private View mCheckoutSamsungCareSection;

    private TextView mCheckoutGalaxyForeverFirstTenure;

    private TextView mCheckoutGalaxyForeverLastTenure;

    private TextView mCheckoutCreditShieldAmount;

    private TextView mCheckoutUpgradeBonusAmount;

    private View mCheckoutCreditShieldSection;

    private View mCheckoutUpgradeBonusSection;

    private View mCheckoutGalaxyForeverSection;

    private TextView mTCApply;

    private View mGalaxyForeverCheckoutCardView;

    private View mNormalCheckoutCardView;

    private Button mSubmitPin;

    private TextView mCombinedViewTitle;
    private TextView mCombinedViewEmiAmount;
    private TextView mCombinedViewDownpaymentAmount;
    private TextView mCombinedViewTenure;
    private TextView mPayableTotalDownpayment;
    private TextView mPayableDeviceName;
    private TextView mPayableDeviceDownPayment;
    private TextView mPayableCareplusDownpayment;
    private TextView mPayableGfeDownpayment;
    private TextView mPayableCreditShieldDownpayment;

    private TextView mGalaxyForeverWarningMessage;

    private TextView mCheckoutWearableAmount;

    private TextView mCheckoutWearableName;

    private View mCheckoutWearableSection;

    private View mPayableCareplusSection;

    private View mPayableGfeSection;

    private View mPayableWearableSection;

    private TextView mPayableWearableName;

    private TextView mPayableWearableDownPayment;

    private View mPayableCreditShieldSection;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Parses with US separators, so "1,234.5" gives 1234.5. Text that cannot be parsed is logged
     * and gives 0. A null value is not guarded.
     */
    private float convertFloat(String value) {
        NumberFormat format = NumberFormat.getInstance(Locale.US);
        float result= 0.0f;
        try {
            result = format.parse(value).floatValue();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Builds the order from the selected add-ons. If any selected add-on cannot be found for the
     * SKU, a toast is shown and no order is sent.
     */
    private void createNewOrder() {
        ArrayList<String> addOnList = new ArrayList<>();
        // ids of the selected add-ons
        if (mIsInsuranceSelected){
            AddOn addOn= xv1.l(mSelectedProductFamily.h().get(mProductPosition).d().get(mSKUPosition).a());
            if (addOn==null){
                showToastMessage("Care plus is not applicable, please unselect cae plus and try again");
                return;
            }
            addOnList.add(addOn.addonId());
        }
        if (mIsCreditShieldSelected){
            AddOn addOn= xv1.m(mSelectedProductFamily.h().get(mProductPosition).d().get(mSKUPosition).a());
            if (addOn==null){
                showToastMessage("Credit Shield is not applicable, please unselect Credit Shield and try again");
                return;
            }
            addOnList.add(addOn.addonId());
        }
        if (mIsGalaxyForeverSelected){
            AddOn addOn=xv1.r(mSelectedProductFamily.h().get(mProductPosition).d().get(mSKUPosition).a());
            if (addOn==null){
                showToastMessage("Galaxy forever is not applicable, please unselect galaxy forever and try again");
                return;
            }
            addOnList.add(addOn.addonId());
        }
        if (mIsLineOfCreditSelected){
            AddOn addOn=xv1.u(mSelectedProductFamily.h().get(mProductPosition).d().get(mSKUPosition).a());
            if (addOn==null){
                showToastMessage("Line of credit is not applicable, please unselect line of credit and try again");
                return;
            }
            addOnList.add(addOn.addonId());
        }
        ArrayList<OrderAddonInfo> wearableSelectionList = null;
        Float bonusAmount= null;
        ni.a wearableSelectedItem = ni.W().D0();
        //Start: Wearable addon update list. If product has the wearable addon selected
        if (wearableSelectedItem != null && wearableSelectedItem.d != null) {
            OrderAddonInfo wearableSelectedAddOnInfo = OrderAddonInfo.builder().addonId(wearableSelectedItem.d).serialNo(wearableSelectedItem.f).sku(wearableSelectedItem.e).build();
            wearableSelectionList = new ArrayList<>();
            wearableSelectionList.add(wearableSelectedAddOnInfo);
            bonusAmount = wearableSelectedItem.g;
            // A wearable in the order sets the wearable flag and clears the stored string. Without
            // a wearable only the flag is cleared.
            wj1.S().q3("");
            wj1.S().o2(true);
        } else {
            wj1.S().o2(false);
        }
        //End: Wearable addon update list.
        ArrayList<OrderAddonInfo> orderAddOnInfo = new ArrayList<>();
        if (mIsUpgradeBenefitSelected) {
            AddOn addOn= xv1.A(mSelectedProductFamily.h().get(mProductPosition).d().get(mSKUPosition).a());
            if (addOn==null){
                showToastMessage("Upgrade Benefit is not applicable, please unselect Upgrade Benefit and try again");
                return;
            }
            // Upgrade and flexi add-ons go in a separate list because each carries an amount (the
            // upgrade bonus or the flexi down payment), not just an id.
            orderAddOnInfo.add(OrderAddonInfo.builder().addonId(addOn.addonId()).upgradeBonus(wj1.S().c1()).build());
        }
        if (mIsFlexiDownPaymentSelected) {
            AddOn addOn= xv1.p(mSelectedProductFamily.h().get(mProductPosition).d().get(mSKUPosition).a());
            if (addOn==null){
                showToastMessage("Flexi down payment is not applicable, please unselect flexi down payment and try again");
                return;
            }
            orderAddOnInfo.add(OrderAddonInfo.builder().addonId(addOn.addonId()).flexiDownpayment(String.valueOf(totalFlexiDownPaymentAmount)).build());
        }

        mCheckoutOrderViewModel.g(addOnList, wearableSelectionList, bonusAmount, orderAddOnInfo);
    }

    public static VietnamCheckoutFragment getNewInstance(g41 selectedProductFamily,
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
        ni.a wearableSelectedItem = ni.W().D0();
        if (wearableSelectedItem != null && wearableSelectedItem.c != null && wearableSelectedItem.d!=null){
            for (AddOn addOn : wearableSelectedItem.c.addons()) {
                if (addOn.addonId().equals(wearableSelectedItem.d) && addOn.skuCode().equals(wearableSelectedItem.e)) {
                    return addOn;
                }
            }
        }
        return null;
    }

    /**
     * The observer is registered only if the observable has none yet, so re-creating the view does
     * not add a second one. Success and error both re-enable the submit button.
     */
    private void initData() {
        if (mCheckoutOrderViewModel == null) {
            return;
        }
        if (!mCheckoutOrderViewModel.h().e()) {
            mCheckoutOrderViewModel.h().f(this, adl -> {
                fj0.b(TAG, ": getOrderUIObservable:");
                if (adl != null) {
                    fj0.b(TAG, ": getOrderUIObservable: status = " + adl.a());
                    switch (adl.a()) {
                        case IDLE:
                            showProgress(false);
                            break;
                        case IN_PROGRESS:
                            showProgress(true);
                            break;
                        case SUCCESS:
                            g71.c().o((BaseActivity) getActivity());
                            showProgress(false);
                            mSubmitPin.setEnabled(true);
                            break;
                        case ERROR:
                            showProgress(false);
                            showError(adl.b(), false);
                            mSubmitPin.setEnabled(true);
                            break;
                    }
                }
            });
        }

    }

    /**
     * Binds every view, then computes device, add-on and EMI totals from the selected SKU and
     * flags. This needs setSelectedOffer to have run with valid positions; the -1 defaults throw.
     */
    private void initView(View view) {
        ((BaseActivity) getActivity()).getSupportActionBar().y(R.string.cart_details_screen_message);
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
        h41 mSelectedProductFamilyVariant = mSelectedProductFamily.h().get(mProductPosition);
        xt0 mSelectedSKU = mSelectedProductFamilyVariant.d().get(mSKUPosition);

        // FOR ALL ADDONS AND ADDONINFO IN PRODUCT
        ArrayList<AddOn> mSelectedProductAddOn = null;
        if(mSelectedSKU.a()!=null) {
            mSelectedProductAddOn = mSelectedSKU.a();
        }

        Float deviceTotalAmount= 0.0f;
        Float creditShieldTotalAmount= 0.0f;
        Float careTotalAmountDownPayment= 0.0f;

        BigDecimal UpgradeBonusTotalAmount = new BigDecimal(0);
        Float galaxyForeverTotalAmount = 0.0f;
        // The long conversion drops the fraction of the rate, so 1.5 becomes 1. A value of 0 later
        // hides the interest line.
        Long firstEmiRate=Long.valueOf(xv1.i(mSelectedSKU.p()).longValue());
        Long lastEmiRate= 0L;
        Float recalEmiRate  =0.0f;
        Float deviceTotalPrice = xv1.i(mSelectedSKU.B());
        BigDecimal totalDeviceDownPayment = new BigDecimal(xv1.v(mSelectedSKU).floatValue());
        deviceOnlyDownPayment= xv1.v(mSelectedSKU);
        if (mSelectedSKU.a()!=null){
            xv1.x(mSelectedSKU.a());
        }
        BigDecimal totalEmi = new BigDecimal(xv1.i(mSelectedSKU.s()).floatValue());

        BigDecimal processingFee = new BigDecimal(xv1.i(mSelectedSKU.w()).floatValue());
        Long tenure= mSelectedSKU.m();
        Float interest = xv1.i(mSelectedSKU.z());
        Float vat = xv1.i(mSelectedSKU.D());
        String interestRate = mSelectedSKU.o();
        BigDecimal deviceTotalAmountBigDecimal = new BigDecimal(deviceTotalPrice.floatValue());

        // The order of steps matters. The multi-tenure recalculation runs first, then the upgrade
        // and flexi blocks may each overwrite the totals again, and add-ons are added on top of
        // whichever result came last.
        if (mIsmultiTenureSelected&&qh1.c){  // KREDIVO MULTI TENURE
            bv mIdCalculation = (bv) xg0.d("KredivoUpgradeBonus");
            if(mIsFlexiDownPaymentSelected){
                mIdCalculation.k(convertFloat(wj1.S().J()));
            }
            mIdCalculation.l(UpgradeBonusTotalAmount);
            mIdCalculation.i(new BigDecimal(mSelectedSKU.q()));
            mIdCalculation.j(new BigDecimal(mSelectedSKU.B()), Float.parseFloat(mSelectedSKU.v()), Integer.parseInt(mSelectedSKU.m().toString()), new BigDecimal(0.0), 0, 0, new BigDecimal(mSelectedSKU.w()), 0);
            deviceTotalAmountBigDecimal = mIdCalculation.a();
            totalDeviceDownPayment = mIdCalculation.b();
            deviceOnlyDownPayment= mIdCalculation.b().floatValue();
            totalEmi = mIdCalculation.c();
            processingFee = mIdCalculation.g();
            recalEmiRate = mSelectedSKU.o()!=null?Float.valueOf(mSelectedSKU.o()):0.0f;
        }

        if (mIsUpgradeBenefitSelected) {
            UpgradeBonusTotalAmount = new BigDecimal(wj1.S().c1());
            AddOn upgradeBenefitAddOn=null;
            if(mSelectedSKU.a()!=null) {
                upgradeBenefitAddOn = xv1.A(mSelectedSKU.a());
            }
            Integer months;
            if(mIsmultiTenureSelected) {
                if(mSelectedSKU.a()!=null) {
                    xv1.x(mSelectedSKU.a());
                }
                months = mSelectedSKU.m().intValue();
            } else {
                // Outside multi-tenure mode, months come from the upgrade add-on loan, so that
                // add-on must be present or this throws.
                months = upgradeBenefitAddOn.loan().months().intValue();
            }
            if (qh1.c) {
                bv mIdCalculation = (bv) xg0.d("KredivoUpgradeBonus");
                if(mIsFlexiDownPaymentSelected){
                    mIdCalculation.k(convertFloat(wj1.S().J()));
                }
                mIdCalculation.l(UpgradeBonusTotalAmount);
                mIdCalculation.m(upgradeBenefitAddOn.loan().interest());
                mIdCalculation.i(new BigDecimal(upgradeBenefitAddOn.loan().maxLoan()));
                mIdCalculation.j(new BigDecimal(mSelectedSKU.B()), upgradeBenefitAddOn.loan().originalDpRate(), months, new BigDecimal(0), 0, 0, new BigDecimal(upgradeBenefitAddOn.loan().processingFee()), 0);
                deviceTotalAmountBigDecimal = mIdCalculation.a();
                totalDeviceDownPayment = mIdCalculation.b();
                totalEmi = mIdCalculation.c();
                processingFee = mIdCalculation.g();
            }
        }
        if (mIsFlexiDownPaymentSelected) {
            // The parsed value is discarded here; the flexi amount is applied later, when
            // totalFlexiDownPaymentAmount is computed.
            convertFloat(wj1.S().J());
            AddOn upgradeBenefitAddOn=null;
            if(mSelectedSKU.a()!=null) {
                upgradeBenefitAddOn = xv1.A(mSelectedSKU.a());
            }
            Integer months;
            AddOn selectedSkuAddon = mSelectedSKU.a()!=null?xv1.x(mSelectedSKU.a()):null;
            if(mIsmultiTenureSelected){
                months = selectedSkuAddon.loan().months().intValue();
                interest = months*selectedSkuAddon.loan().interest();
            } else {
                months=mSelectedSKU.m().intValue();
                interest=months*convertFloat(mSelectedSKU.p());
            }
            if (qh1.c) {
                bv mIdCalculation = (bv) xg0.d("KredivoUpgradeBonus");
                if (mIsUpgradeBenefitSelected) {
                    UpgradeBonusTotalAmount = new BigDecimal(wj1.S().c1());
                    mIdCalculation.l(UpgradeBonusTotalAmount);
                    if (mIsmultiTenureSelected){
                        mIdCalculation.m(upgradeBenefitAddOn.loan().interest()+selectedSkuAddon.loan().interest());
                    } else {
                        mIdCalculation.m(upgradeBenefitAddOn.loan().interest());
                    }
                }
                // These calls run after the upgrade-benefit block, so they overwrite the combined
                // interest set there. When no upgrade add-on exists, upgradeBenefitAddOn is null
                // and this throws.
                mIdCalculation.l(UpgradeBonusTotalAmount);
                mIdCalculation.m(upgradeBenefitAddOn.loan().interest());
                mIdCalculation.i(new BigDecimal(upgradeBenefitAddOn.loan().maxLoan()));
                mIdCalculation.j(new BigDecimal(mSelectedSKU.B()), upgradeBenefitAddOn.loan().originalDpRate(), months, new BigDecimal(0.0), 0, 0, new BigDecimal(upgradeBenefitAddOn.loan().processingFee()), 0);
                deviceTotalAmountBigDecimal = mIdCalculation.a();
                totalDeviceDownPayment = mIdCalculation.b();
                totalEmi = mIdCalculation.c();
                processingFee = mIdCalculation.g();
            }
        }

        // Flexi total is the device down payment plus the extra flexi amount entered. An empty
        // entry leaves it equal to the device down payment, and an unparsable entry adds 0.
        // createNewOrder sends this value.
        if (!wj1.S().J().isEmpty()){
            totalFlexiDownPaymentAmount = deviceOnlyDownPayment+convertFloat(wj1.S().J());
        } else {
            totalFlexiDownPaymentAmount = deviceOnlyDownPayment;
        }

        Float firstEmiTotalAmount=0.0f;
        Float lastEmiTotalAmount=0.0f;
        Long firstEmiTenure = mSelectedSKU.m();
        Long lastEmiTenure= 0L;
        Long secondEmiTenure=0L;
        Float galaxyForeverBuybackPrice = 0.0f;
        Float galaxyForeverAddOnDownPayment = 0.0f;
        // down payment of the device together with the selected add-ons
        BigDecimal totalDownPayment = totalDeviceDownPayment;
        // Credit shield CREDIT SHIELD SELECTION IN USER
        if ((mSelectedProductAddOn!=null)&&(mIsCreditShieldSelected)){
            AddOn SKUAddOn=null;
            if(mSelectedSKU.a()!=null) {
                SKUAddOn = xv1.x(mSelectedProductAddOn);
            }
            AddOn creditShieldAddon=null;
            if(mSelectedSKU.a()!=null) {
                creditShieldAddon = xv1.m(mSelectedProductAddOn);
            }
            if (mIsmultiTenureSelected){
                ru caluclationEngine = (ru) qu.d("DMICarePlus");
                // In multi-tenure mode the add-on price is spread over the SKU add-on loan months
                // with a zero down-payment rate. The Care Plus call below uses a 0.15 rate
                // instead.
                caluclationEngine.m(convertFloat(creditShieldAddon.price().toString()), 0, SKUAddOn.loan().months().intValue(), 0, 0,-0,convertFloat(mSelectedSKU.w()));
                creditShieldaddonprice=caluclationEngine.a();
                creditShieldaddondownpayment=caluclationEngine.b();
                creditShieldaddonemi=caluclationEngine.c();
                deviceTotalAmountBigDecimal = deviceTotalAmountBigDecimal.add(new BigDecimal(creditShieldaddonprice));
                totalEmi = totalEmi.add(new BigDecimal(creditShieldaddonemi));
                // This starts from totalDeviceDownPayment, not totalDownPayment. Credit Shield is
                // handled before Care Plus so that Care Plus can add on top of it.
                totalDownPayment = totalDeviceDownPayment.add(new BigDecimal(creditShieldaddondownpayment));
            }
        }
        // CARE PLUS SELECTION IN USER
        if ((mSelectedProductAddOn!=null)&&(mIsInsuranceSelected)){
            AddOn SKUAddOn=null;
            if(mSelectedSKU.a()!=null) {
                SKUAddOn = xv1.x(mSelectedProductAddOn);
            }
            AddOn careplusAddon=null;
            if(mSelectedSKU.a()!=null) {
                careplusAddon = xv1.l(mSelectedProductAddOn);
            }
            if (mIsmultiTenureSelected){
                ru caluclationEngine = (ru) qu.d("DMICarePlus");
                caluclationEngine.m(convertFloat(careplusAddon.price().toString()), 0.15f, SKUAddOn.loan().months().intValue(), 0, 0,-0,convertFloat(mSelectedSKU.w()));
                carePlusaddonprice=caluclationEngine.a();
                careTotalAmountDownPayment=caluclationEngine.b();
                carePlusaddonemi=caluclationEngine.c();
                deviceTotalAmountBigDecimal = deviceTotalAmountBigDecimal.add(new BigDecimal(carePlusaddonprice));
                totalEmi = totalEmi.add(new BigDecimal(carePlusaddonemi));
                totalDownPayment = totalDownPayment.add(new BigDecimal(careTotalAmountDownPayment));

            }
        }
        // These non-multi-tenure branches take the add-on's own price, down payment and EMI. They
        // are exclusive, so Galaxy Forever is only added when neither Care Plus nor Credit Shield
        // is selected.
        if ((mSelectedProductAddOn!=null)&&(mIsCreditShieldSelected&& this.mIsInsuranceSelected)&&!(mIsmultiTenureSelected)) {
            AddOn carPlusAddon = xv1.l(mSelectedProductAddOn);
            carePlusaddonprice = carPlusAddon.price() != null ? carPlusAddon.price().floatValue() : 0;
            careTotalAmountDownPayment = carPlusAddon.downpayment() != null ? carPlusAddon.downpayment().floatValue() : 0;
            carePlusaddonemi = carPlusAddon.emi() != null ? carPlusAddon.emi().floatValue() : 0;
            AddOn creditShieldAddon = xv1.m(mSelectedProductAddOn);
            creditShieldaddonprice = creditShieldAddon.price() != null ? creditShieldAddon.price().floatValue() : 0;
            creditShieldaddondownpayment = creditShieldAddon.downpayment() != null ? creditShieldAddon.downpayment().floatValue() : 0;
            creditShieldaddonemi = creditShieldAddon.emi() != null ? creditShieldAddon.emi().floatValue() : 0;
            deviceTotalAmountBigDecimal = deviceTotalAmountBigDecimal.add(new BigDecimal(carePlusaddonprice)).add(new BigDecimal(creditShieldaddonprice));
            totalEmi = totalEmi.add(new BigDecimal(carePlusaddonemi + creditShieldaddonemi));
            totalDownPayment = totalDownPayment.add(new BigDecimal(careTotalAmountDownPayment)).add(new BigDecimal(creditShieldaddondownpayment));
        }else if ((mSelectedProductAddOn!=null)&&(this.mIsInsuranceSelected)&&!(mIsmultiTenureSelected)){
            AddOn addOn= xv1.l(mSelectedProductAddOn);
            carePlusaddonprice=addOn.price()!=null?addOn.price().floatValue():0;
            careTotalAmountDownPayment=addOn.downpayment()!=null?addOn.downpayment().floatValue():0;
            carePlusaddonemi=addOn.emi()!=null?addOn.emi().floatValue():0;
            deviceTotalAmountBigDecimal = deviceTotalAmountBigDecimal.add(new BigDecimal(carePlusaddonprice));
            totalEmi = totalEmi.add(new BigDecimal(carePlusaddonemi));
            totalDownPayment = totalDownPayment.add(new BigDecimal(careTotalAmountDownPayment));
        }else if ((mSelectedProductAddOn!=null)&&(mIsCreditShieldSelected)&&!(mIsmultiTenureSelected)) {
            AddOn creditShieldAddon = xv1.m(mSelectedProductAddOn);
            creditShieldaddonprice=creditShieldAddon.price()!=null?creditShieldAddon.price().floatValue():0;
            creditShieldaddondownpayment=creditShieldAddon.downpayment()!=null?creditShieldAddon.downpayment().floatValue():0;
            creditShieldaddonemi=creditShieldAddon.emi()!=null?creditShieldAddon.emi().floatValue():0;
            deviceTotalAmountBigDecimal = deviceTotalAmountBigDecimal.add(new BigDecimal(creditShieldaddonprice));
            totalEmi = totalEmi.add(new BigDecimal(creditShieldaddonemi));
            totalDownPayment = totalDownPayment.add(new BigDecimal(creditShieldaddondownpayment));
        } else if (mSelectedProductAddOn != null && mIsGalaxyForeverSelected) {
            AddOn galaxyForeverAddOn = xv1.r(mSelectedProductAddOn);
            // DOWNPAYMENT
            totalDeviceDownPayment = galaxyForeverAddOn.loan().downpayment();
            //EMI
            Float galaxyForeverAddOnEmi = galaxyForeverAddOn.loan().emi().floatValue();
            BigDecimal mGmi= new BigDecimal(galaxyForeverAddOnEmi);
            List<Float> emiRates = galaxyForeverAddOn.loan().interests();
            if (emiRates != null && emiRates.size() != 0) {
                int lastPosition = emiRates.size();
                firstEmiRate = emiRates.get(0) != null ? emiRates.get(0).longValue() : 0;
                // The pre-decrement makes lastPosition the index of the last element, and the
                // second read uses that same index. A list of 3 rates reads index 2.
                lastEmiRate = emiRates.get(--lastPosition) != null ? emiRates.get(lastPosition).longValue() : 0;
            } else {
                firstEmiRate = galaxyForeverAddOn.loan().interest() != null ? galaxyForeverAddOn.loan().interest().longValue() : 0;
                lastEmiRate = galaxyForeverAddOn.loan().interest() != null ? galaxyForeverAddOn.loan().interest().longValue() : 0;
            }
            lastEmiTenure = galaxyForeverAddOn.loan().months();
            // This is the first month after the first EMI tenure. The remaining month count shown
            // is lastEmiTenure - secondEmiTenure + 1: a 24-month loan with a first tenure of 12
            // gives 12.
            secondEmiTenure = firstEmiTenure + 1L;
            deviceTotalAmount = 0.0f;
            galaxyForeverTotalAmount = galaxyForeverAddOn.price() != null ? galaxyForeverAddOn.price().floatValue() : 0.0f;
            careTotalAmountDownPayment = 0.0f;
            galaxyForeverAddOnDownPayment = galaxyForeverAddOn.downpayment() != null ? galaxyForeverAddOn.downpayment().floatValue() : 0.0f;
            Float careTotalAmountEmi = 0.0f;
            galaxyForeverAddOnEmi = galaxyForeverAddOn.emi() != null ? galaxyForeverAddOn.emi().floatValue() : 0.0f;
            deviceTotalAmountBigDecimal = deviceTotalAmountBigDecimal.add(new BigDecimal(deviceTotalAmount)).add(new BigDecimal(galaxyForeverTotalAmount));
            // This starts from the add-on loan EMI rather than from totalEmi, so any earlier SKU
            // or engine EMI is discarded in this branch.
            totalEmi = mGmi.add(new BigDecimal(careTotalAmountEmi + galaxyForeverAddOnEmi));
            totalDownPayment= totalDeviceDownPayment.add(new BigDecimal(careTotalAmountDownPayment)).add(new BigDecimal(galaxyForeverAddOnDownPayment));
            firstEmiTotalAmount = galaxyForeverAddOn.loan().emis().get(0) + careTotalAmountEmi;
            lastEmiTotalAmount= galaxyForeverAddOn.loan().emis().get(galaxyForeverAddOn.loan().emis().size()-1) ;
            float lastEmiInterest= galaxyForeverAddOn.loan().interests().get(galaxyForeverAddOn.loan().interests().size()-1);
            // buyback price shown in the second return option
            galaxyForeverBuybackPrice = (float) ((Math.ceil(((lastEmiTenure - firstEmiTenure)*(lastEmiTotalAmount - lastEmiInterest)))));
        }

        AddOn wearableDeviceAddon = getWearableAddon();//Search the wearable addon from the list if exist
        //Start: Wearable addon to Amount calculation
        if (wearableDeviceAddon != null) {
            Float price = wearableDeviceAddon.price() != null ? wearableDeviceAddon.price().floatValue() : 0.0f;
            Float downPayment = wearableDeviceAddon.downpayment() != null ? wearableDeviceAddon.downpayment().floatValue() : 0.0f;
            Float emi = wearableDeviceAddon.emi() != null ? wearableDeviceAddon.emi().floatValue() : 0.0f;
            deviceTotalAmountBigDecimal = deviceTotalAmountBigDecimal.add(new BigDecimal(price));
            totalEmi = totalEmi.add(new BigDecimal(emi));
            totalDownPayment = totalDownPayment.add(new BigDecimal(downPayment));
        }
        //End: Wearable addon to Amount calculation

        /* CHECK OUT UI */
        mNormalCheckoutCardView.setVisibility(View.VISIBLE);
        mGalaxyForeverCheckoutCardView.setVisibility(View.GONE);
        mGalaxyForeverConditions.setVisibility(View.GONE);
        if ((!mIsInsuranceSelected) && (!mIsCreditShieldSelected) && (!mIsGalaxyForeverSelected) && (!mIsUpgradeBenefitSelected)) {
            mCheckoutSamsungCareSection.setVisibility(View.GONE);
            mCheckoutCreditShieldSection.setVisibility(View.GONE);
            mCheckoutGalaxyForeverSection.setVisibility(View.GONE);
            mCheckoutUpgradeBonusSection.setVisibility(View.GONE);
        } else if (mIsInsuranceSelected&& mIsCreditShieldSelected&& mIsUpgradeBenefitSelected){
            mCheckoutSamsungCareSection.setVisibility(View.VISIBLE);
            mCheckoutGalaxyForeverSection.setVisibility(View.GONE);
            mCheckoutCreditShieldSection.setVisibility(View.VISIBLE);
            mCheckoutUpgradeBonusSection.setVisibility(qh1.c?View.GONE:View.VISIBLE);
        } else if (mIsInsuranceSelected&&mIsUpgradeBenefitSelected){
            mCheckoutSamsungCareSection.setVisibility(View.VISIBLE);
            mCheckoutGalaxyForeverSection.setVisibility(View.GONE);
            mCheckoutCreditShieldSection.setVisibility(View.GONE);
            mCheckoutUpgradeBonusSection.setVisibility(qh1.c?View.GONE:View.VISIBLE);
        } else if (mIsInsuranceSelected && mIsCreditShieldSelected){
            mCheckoutSamsungCareSection.setVisibility(View.VISIBLE);
            mCheckoutGalaxyForeverSection.setVisibility(View.GONE);
            mCheckoutCreditShieldSection.setVisibility(View.VISIBLE);
            mCheckoutUpgradeBonusSection.setVisibility(View.GONE);
        }else if (mIsCreditShieldSelected &&mIsUpgradeBenefitSelected){
            mCheckoutSamsungCareSection.setVisibility(View.GONE);
            mCheckoutGalaxyForeverSection.setVisibility(View.GONE);
            mCheckoutCreditShieldSection.setVisibility(View.VISIBLE);
            mCheckoutUpgradeBonusSection.setVisibility(qh1.c?View.GONE:View.VISIBLE);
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
                mCheckoutUpgradeBonusSection.setVisibility(qh1.c?View.GONE:View.VISIBLE);
                mCheckoutCreditShieldSection.setVisibility(View.GONE);
        }  else if (mIsGalaxyForeverSelected) {
            mCheckoutGalaxyForeverSection.setVisibility(View.VISIBLE);
            mGalaxyForeverConditions.setVisibility(View.VISIBLE);
            mGalaxyForeverCheckoutCardView.setVisibility(View.VISIBLE);
            mNormalCheckoutCardView.setVisibility(View.GONE);
        }


        // Care Plus always forces its section on and the Galaxy Forever section off, whichever
        // branch ran above.
        if (mIsInsuranceSelected) {
            mCheckoutSamsungCareSection.setVisibility(View.VISIBLE);
            mCheckoutGalaxyForeverSection.setVisibility(View.GONE);                     //For care-plus and gfe combined purchase
        }

        //Start: Show wearable in the checkout page
        if (wearableDeviceAddon != null) {
            mCheckoutWearableSection.setVisibility(View.VISIBLE);
        }

        // Care Plus shows deviceTotalAmount and Credit Shield shows creditShieldTotalAmount. Both
        // stay 0 on every path that reaches here, because Galaxy Forever only sets
        // deviceTotalAmount to 0.
        if ((mSelectedProductAddOn!=null)&&(mIsInsuranceSelected)&&(mIsCreditShieldSelected)&&(mIsUpgradeBenefitSelected)){
            mCheckoutSamsungCareAmount.setText(String.format(getContext().getString(R.string.ss_offer_checkout_samsung_care_price), ni.L(),xv1.e(deviceTotalAmount.toString())));
            mCheckoutCreditShieldAmount.setText(String.format(getContext().getString(R.string.ss_offer_checkout_samsung_care_price), ni.L(),xv1.e(creditShieldTotalAmount.toString())));
            mCheckoutUpgradeBonusAmount.setText(String.format(getContext().getString(R.string.ss_offer_checkout_upgrade_price), ni.L(),xv1.e(UpgradeBonusTotalAmount.toString())));
        } else if ((mSelectedProductAddOn!=null)&&(mIsInsuranceSelected)&&(mIsCreditShieldSelected)){
            mCheckoutSamsungCareAmount.setText(String.format(getContext().getString(R.string.ss_offer_checkout_samsung_care_price), ni.L(),xv1.e(deviceTotalAmount.toString())));
            mCheckoutCreditShieldAmount.setText(String.format(getContext().getString(R.string.ss_offer_checkout_samsung_care_price), ni.L(),xv1.e(creditShieldTotalAmount.toString())));
        } else if ((mSelectedProductAddOn!=null)&&(mIsCreditShieldSelected)&&(mIsUpgradeBenefitSelected)){
            mCheckoutCreditShieldAmount.setText(String.format(getContext().getString(R.string.ss_offer_checkout_samsung_care_price), ni.L(),xv1.e(creditShieldTotalAmount.toString())));
            mCheckoutUpgradeBonusAmount.setText(String.format(getContext().getString(R.string.ss_offer_checkout_upgrade_price), ni.L(),xv1.e(UpgradeBonusTotalAmount.toString())));
        }else if ((mSelectedProductAddOn!=null)&&(mIsInsuranceSelected)&&(mIsUpgradeBenefitSelected)){
            mCheckoutSamsungCareAmount.setText(String.format(getContext().getString(R.string.ss_offer_checkout_samsung_care_price), ni.L(),xv1.e(deviceTotalAmount.toString())));
            mCheckoutUpgradeBonusAmount.setText(String.format(getContext().getString(R.string.ss_offer_checkout_upgrade_price), ni.L(),xv1.e(UpgradeBonusTotalAmount.toString())));
        }else if ((mSelectedProductAddOn!=null)&&(mIsInsuranceSelected)) {
            mCheckoutSamsungCareAmount.setText(String.format(getContext().getString(R.string.ss_offer_checkout_samsung_care_price), ni.L(), xv1.e(deviceTotalAmount.toString())));
        } else if ((mSelectedProductAddOn!=null)&&(mIsCreditShieldSelected)){
            mCheckoutCreditShieldAmount.setText(String.format(getContext().getString(R.string.ss_offer_checkout_samsung_care_price), ni.L(),xv1.e(creditShieldTotalAmount.toString())));
        }else if ((mSelectedProductAddOn!=null)&&(mIsUpgradeBenefitSelected)){
            mCheckoutUpgradeBonusAmount.setText(String.format(getContext().getString(R.string.ss_offer_checkout_upgrade_price), ni.L(),xv1.e(UpgradeBonusTotalAmount.toString())));
        } else if ((mSelectedProductAddOn != null) && (mIsGalaxyForeverSelected)) {
            mCheckoutGalaxyForeverAmount.setText(String.format(getContext().getString(R.string.ss_offer_checkout_samsung_care_price), ni.L(), xv1.e(galaxyForeverTotalAmount.toString())));
            mGalaxyForeverConditions.setVisibility(View.VISIBLE);
            mCheckoutGalaxyForeverDownPaymentAmount.setText(String.format(getContext().getString(R.string.ss_offer_checkout_total_down_payment), ni.L(), xv1.e(totalDownPayment.toString())));
            mCheckoutGalaxyForeverProcessingAmount.setText(String.format(getContext().getString(R.string.ss_offer_checkout_total_processing_fee), ni.L(), xv1.e(processingFee.toString())));
            mCheckoutGalaxyForeverBuybackAmount.setText(R.string.ss_offer_gfe_2_0_option_heading);
            mCheckoutGalaxyForeverReturnOption1.setText(R.string.ss_offer_gfe_2_0_option_1);
            mCheckoutGalaxyForeverReturnOption2.setText(String.format(getContext().getString(R.string.ss_offer_gfe_2_0_option_2), ni.L(), xv1.e(galaxyForeverBuybackPrice.toString())));
            // A first-EMI rate of 0 hides that line instead of showing zero interest.
            if (firstEmiRate.longValue() !=0f) {
                mCheckoutGalaxyForeverFirstEmiInterestAmount.setText(String.format(getContext().getString(R.string.ss_offer_checkout_interest_fee), ni.L(),xv1.e(firstEmiRate.toString())));
            } else {
                mCheckoutGalaxyForeverFirstEmiInterestAmount.setVisibility(View.GONE);
            }
            mCheckoutGalaxyForeverLastEmiInterestAmount.setText(String.format(getContext().getString(R.string.ss_offer_checkout_interest_fee), ni.L(),xv1.e(lastEmiRate.toString())));
            mCheckoutGalaxyForeverFirstTenure.setText(String.format(getContext().getString(R.string.emiforfirstmonths), firstEmiTenure.toString(),xv1.e(firstEmiTotalAmount.toString())));
            mCheckoutGalaxyForeverLastTenure.setText(String.format(getContext().getString(R.string.ss_offer_gfe_2_0_option_3), ni.L(),xv1.e(""+ Math.ceil(lastEmiTotalAmount)), ""+(lastEmiTenure -secondEmiTenure+1)));
            mGalaxyForeverWarningMessage.setText(String.format(getContext().getString(R.string.galaxyforeverwarningmessage), firstEmiTenure.toString()));
        }

        String brandCodeMName = xv1.o(mSelectedSKU).a;
        String mDeviceName = mSelectedSKU.i() + " ( "+brandCodeMName+" )";
        mCheckoutDeviceName.setText(mDeviceName);
        mCheckoutDeviceTotalAmount.setText(String.format(getContext().getString(R.string.ss_offer_checkout_device_total_price), ni.L(),xv1.e(deviceTotalPrice.toString())));
        mCheckoutTotalPurchaseAmount.setText(String.format(getContext().getString(R.string.ss_offer_checkout_purchase_total_price), ni.L(), xv1.e(deviceTotalAmountBigDecimal.toString())));
        mCheckoutTotalDownPaymentAmount.setText(String.format(getContext().getString(R.string.ss_offer_checkout_total_down_payment), ni.L(),xv1.e(totalDownPayment.toString())));
        mCheckoutTotalProcessingAmount.setText(String.format(getContext().getString(R.string.ss_offer_checkout_total_processing_fee_vn)));
        if (mIsmultiTenureSelected){
            xv1.x(mSelectedProductAddOn);
            mCheckoutTotalEmiDetails.setText(String.format(getContext().getString(R.string.ss_offer_checkout_monthly_emi_detail), ni.L(), xv1.e(totalEmi.toString()), mSelectedSKU.m().toString()));
        } else {
            mCheckoutTotalEmiDetails.setText(String.format(getContext().getString(R.string.ss_offer_checkout_monthly_emi_detail), ni.L(), xv1.e(totalEmi.toString()), tenure.toString()));
        }

        //Start: Data submission for wearable
        if (wearableDeviceAddon != null){
            mCheckoutWearableAmount.setText(String.format(getContext().getString(R.string.ss_offer_checkout_price),ni.L(), xv1.e(wearableDeviceAddon.price().toString())));
            mCheckoutWearableName.setText(wearableDeviceAddon.name());
        }
        //End: Data submission for wearable

        //Start: Combined view
        if (wearableDeviceAddon == null){
            mCombinedViewTitle.setText(getResources().getString(R.string.combined_checkout_title_1item,mDeviceName));
        } else {
            String wearableName = wearableDeviceAddon.name();
            mCombinedViewTitle.setText(getResources().getString(R.string.combined_checkout_title_2item,mDeviceName ,wearableName));
        }
        mCombinedViewEmiAmount.setText(String.format(getContext().getString(R.string.ss_offer_detail_monthly_emi), ni.L(), xv1.e(totalEmi.toString())));
        mCombinedViewDownpaymentAmount.setText(String.format(getContext().getString(R.string.ss_offer_checkout_price), ni.L(), xv1.e(totalDownPayment.toString())));
        // Kept as a field so the whole down payment survives after the view is built.
        finalDownPayment= totalDownPayment;
        if (mIsmultiTenureSelected){
            xv1.x(mSelectedProductAddOn);
            mCombinedViewTenure.setText(String.format(getContext().getString(R.string.ss_offer_tenure), mSelectedSKU.m().toString()));
        } else {
            mCombinedViewTenure.setText(String.format(getContext().getString(R.string.ss_offer_tenure), tenure.toString()));
        }
        //Payable section
        mPayableTotalDownpayment.setText(String.format(getContext().getString(R.string.ss_offer_checkout_price), ni.L(), xv1.e(totalDownPayment.toString())));
        tvDealerDiscountValue.setText(String.format(getContext().getString(R.string.ss_offer_checkout_price), ni.L(), xv1.e(UpgradeBonusTotalAmount.toString())));
        tvInterestRateValue.setText(xv1.e(""+ convertFloat(interestRate == null ? "0.0f" : interestRate)));
        tvVAT.setText(xv1.e(vat.toString()));
        // Shows the processing fee per month of the SKU tenure, rounded up by getProcessingfee.
        BigDecimal mProcFee = new BigDecimal(xv1.i(String.valueOf(getProcessingfee(processingFee, mSelectedSKU.m().longValue()))).floatValue());
        tvProcFee.setText(String.format(getContext().getString(R.string.ss_offer_detail_monthly_emi), ni.L(),xv1.e(mProcFee.toString()) ) );
        tvTotalInterest.setText(xv1.e(interest.toString()));
        mPayableDeviceName.setText(mDeviceName);
        mPayableDeviceDownPayment.setText(String.format(getContext().getString(R.string.ss_offer_checkout_price), ni.L(), xv1.e(totalDeviceDownPayment.toString())));
        if (mSelectedProductAddOn!=null&&(mIsGalaxyForeverSelected)){
            mPayableGfeSection.setVisibility(View.VISIBLE);
            mPayableGfeDownpayment.setText(xv1.e(galaxyForeverAddOnDownPayment.toString()));
        }
        if ((mSelectedProductAddOn!=null)&&(mIsInsuranceSelected)){
            AddOn careplusAddon=xv1.l(mSelectedProductAddOn);
            Float downPayment = careplusAddon.downpayment()!=null? careplusAddon.downpayment().floatValue():0f;
            mPayableCareplusSection.setVisibility(View.VISIBLE);
            if (mIsmultiTenureSelected){
                mPayableCareplusDownpayment.setText(""+careTotalAmountDownPayment.toString());
            } else {
                mPayableCareplusDownpayment.setText(""+downPayment.toString());
            }
        }
        if ((mSelectedProductAddOn!=null)&&(mIsCreditShieldSelected)){
            AddOn creditShieldSelected= xv1.m(mSelectedProductAddOn);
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
            mPayableWearableDownPayment.setText(xv1.e(wearableDeviceAddon.downpayment().toString()));
        }
        if (mIsUpgradeBenefitSelected){
            AddOn upgradeBenefitAddOn=xv1.A(mSelectedProductAddOn);
            if (!qh1.c) {
                mCheckoutSamsungUpgradeAmount.setVisibility(View.VISIBLE);
                mCheckoutSamsungUpgradeAmount.setText(String.format(getContext().getString(R.string.ss_offer_checkout_supgrade_interest_fee), ni.L(), xv1.e(Float.toString(upgradeBenefitAddOn.loan().interest()))));
            }
        }
        // In multi-tenure mode the SKU rate string is shown. Otherwise a zero first-EMI rate hides
        // the interest line.
        if (mIsmultiTenureSelected){
            if (recalEmiRate !=0f){
                mCheckoutTotalInterestAmount.setVisibility(View.VISIBLE);
                mCheckoutTotalInterestAmount.setText(String.format(getContext().getString(R.string.ss_offer_checkout_interest_fee), recalEmiRate.toString()));
            } else {
                mCheckoutTotalInterestAmount.setVisibility(View.GONE);
            }
        } else if ((0==firstEmiRate)) {
            mCheckoutTotalInterestAmount.setVisibility(View.GONE);
        } else {
            mCheckoutTotalInterestAmount.setVisibility(View.VISIBLE);
            mCheckoutTotalInterestAmount.setText(String.format(getContext().getString(R.string.ss_offer_checkout_interest_fee), ni.L(), mSelectedSKU.p()));
        }

        // The submit button is bound last. initData's observer enables it, so initView must run
        // before initData, as onCreateView does.
        mSubmitPin = view.findViewById(R.id.submitbutton);
        mSubmitPin.setOnClickListener(this);

    }
    private void launchImeiScanFragment () {
        IMEIValidationFragment priceFragment =IMEIValidationFragment.getNewInstance(mSelectedProductFamily, mProductPosition, mSKUPosition, mIsInsuranceSelected,  mIsCreditShieldSelected, mIsGalaxyForeverSelected, mIsLineOfCreditSelected, mIsUpgradeBenefitSelected, null);
        ((BaseActivity) getActivity()).D(priceFragment, R.id.frame_content);
    }

    private void resetData() {
        if (mCheckoutOrderViewModel == null) {
            fj0.b(TAG, ": resetData:failed");
            return;
        }
        mCheckoutOrderViewModel.n();
    }

    private void setSelectedOffer(
        g41 selectedProductFamily,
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

    private void showConfirmOrderConsent() {
        // Any showing confirm dialog is dismissed before a new one is shown, so only one is on
        // screen.
        DialogFragment confirmIMEIDialog = (wj) getActivity().getFragmentManager().findFragmentByTag(CONFIRM_ORDER_TAG);

        if (confirmIMEIDialog != null) {
            Dialog dialog = confirmIMEIDialog.getDialog();
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        confirmIMEIDialog = wj.c(this,mSelectedProductFamily.h().get(mProductPosition).d().get(mSKUPosition));
        confirmIMEIDialog.setCancelable(true);
        confirmIMEIDialog.show(getFragmentManager(), CONFIRM_ORDER_TAG);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submitbutton: {
                // This partner skips the consent dialog and goes straight to the IMEI scan.
                if ("TVS".equals(ni.W().c0())) {
                    launchImeiScanFragment();
                } else {
                    // Sets the preference flag according to whether the product family's value is
                    // in the stored list; the consent dialog is shown after it is set.
                    if (wj1.S().B0().contains(mSelectedProductFamily.f())) {
                        wj1.S().P2(true);
                    } else {
                        wj1.S().P2(false);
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
        this.setHasOptionsMenu(true);
        setIMEIAndCreateOrderViewModel(xh1.g((BaseActivity) getActivity()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters here. initView sets mSubmitPin, and resetData clears the previous order
        // state before initData observes it.
        View view = inflater.inflate(R.layout.samsung_sure_vietnam_offer_checkout_fragment, container, false);
        initView(view);
        resetData();
        initData();
        return view;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // For these purchases only the plain cancel option is offered, not cancel loan.
        if (wj1.S().g1() ||wj1.S().J0().equals(PurchaseType.PREMIUM_MOBILE_SKU.name())) {
            menu.findItem(R.id.only_cancel_menu).setVisible(true);
            menu.findItem(R.id.cancel_loan_menu).setVisible(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        xv1.E(getActivity());
        w3.j(getActivity(), TAG);
    }

    @Override
    public void handleOrderConfirmNo() {
    }

    @Override
    public void handleOrderConfirmYes() {
        // Consent accepted; the order is built from the flags set in setSelectedOffer.
        createNewOrder();
    }

    /**
     * get processing fee as per tenure
     * @param pf processing fee
     * @param tenor tenure
     * @return BigDecimal
     */
    public static BigDecimal getProcessingfee (BigDecimal pf, long tenor){
        // Divides with rounding mode 0, which is BigDecimal.ROUND_UP, so any remainder rounds the
        // per-month fee away from zero to a whole number: 1000 over 12 months gives 84, not 83.33.
        // A tenor of 0 throws ArithmeticException.
        return pf.divide(new BigDecimal(tenor), 0);
    }

    private void setIMEIAndCreateOrderViewModel(cg checkoutOrderViewModel) {
        this.mCheckoutOrderViewModel = checkoutOrderViewModel;
    }
}
