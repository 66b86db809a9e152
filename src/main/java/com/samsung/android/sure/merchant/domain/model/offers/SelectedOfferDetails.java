/*
 * Carries a chosen finance offer together with its loan amounts, final totals, two int positions
 * and the flags for each add-on option, all fixed by one constructor and read back through plain
 * getters. After construction only three values can change, each through its own setter: the care
 * plus display string, the credit shield display string and the remaining add-on price. No amount
 * is computed or checked here. Every float is stored exactly as passed, so keeping the loan parts
 * and totals consistent with each other is left to whoever builds the object.
 */
package com.samsung.android.sure.merchant.domain.model.offers;

import unnamed.FinanceProduct;
import unnamed.ProductFamily;

public class SelectedOfferDetails {

    //Offer Details
    private FinanceProduct mSelectedOffer;
    private float mDeviceLoanAmount;
    private float carePlusaddonLoanAmount;
    private float creditShieldLoanAmount;
    private float mFinalTotalAmount;
    private float mFinalEmiAmount;
    private float mFinalTotalInterestAmount;
    private float mFinalDownPaymentAmount;
    /**
     * Separate from mSelectedOffer. This field holds the ProductFamily passed in as
     * selectedOfferType and is read through getSelectedoffer, while mSelectedOffer holds the
     * FinanceProduct and is read through getmSelectedOffer.
     */
    private ProductFamily selectedoffer;
    private int productPosition;
    private int skuPosition;

    //offering
    private boolean isInsuranceSelected;
    private boolean isCreditShieldSelected;
    private boolean isGalaxyForeverSelected;
    private boolean isLineOfCreditSelected;
    private boolean isUpgradeBenefitSelected;
    private boolean isFlexiDownPaymentSelected;
    private boolean isMultiTenureSelected;

    //care plus details
    private AddOn selectedCarePlusAddOn;
    /**
     * The constructor does not set this, so it stays 0 until
     * setSelectedCarePlusRemainingAddOnPrice runs, and any reader that comes earlier sees 0.
     */
    private float mSelectedCarePlusRemainingAddOnPrice = 0;
    /**
     * Both display strings are left unset by the constructor and read as null until their setters
     * are called.
     */
    private String carePlusDisplayValue;
    private String creditShieldDisplayValue;

    /**
     * Arguments are positional and many share a type, so their order matters. It runs: three loan
     * floats, then total, EMI and down payment, then the family and two ints, then seven flags
     * (insurance, credit shield, Galaxy Forever, line of credit, upgrade benefit, flexi down
     * payment, multi-tenure), then the add-on, and the total interest last. Swapping two
     * neighbouring floats or booleans still compiles.
     */
    public SelectedOfferDetails(FinanceProduct selectedOffer, float deviceLoanAmount, float carePlusaddonLoanAmount,  float creditShieldLoanAmount, float finalTotalAmount, float finalEmiAmount, float finalDownPaymentAmount,
                                ProductFamily selectedOfferType, int productPosition, int skuPosition,
                                boolean isInsuranceSelected, boolean isCreditShieldSelected,
                                boolean isGalaxyForeverSelected, boolean isLineOfCreditSelected,
                                boolean isUpgradeBenefitSelected, boolean isFlexiDownPaymentSelected,
                                boolean isMultiTenureSelected, AddOn selectedCarePlusAddOn, float finalTotalInterestAmount) {
        this.mSelectedOffer = selectedOffer;
        this.mDeviceLoanAmount = deviceLoanAmount;
        this.carePlusaddonLoanAmount = carePlusaddonLoanAmount;
        this.creditShieldLoanAmount = creditShieldLoanAmount;
        this.mFinalTotalAmount = finalTotalAmount;
        this.mFinalEmiAmount = finalEmiAmount;
        this.mFinalDownPaymentAmount = finalDownPaymentAmount;
        this.selectedoffer = selectedOfferType;
        this.productPosition = productPosition;
        this.skuPosition = skuPosition;
        this.isInsuranceSelected = isInsuranceSelected;
        this.isCreditShieldSelected = isCreditShieldSelected;
        this.isGalaxyForeverSelected = isGalaxyForeverSelected;
        this.isLineOfCreditSelected = isLineOfCreditSelected;
        this.isUpgradeBenefitSelected = isUpgradeBenefitSelected;
        this.isFlexiDownPaymentSelected = isFlexiDownPaymentSelected;
        this.isMultiTenureSelected = isMultiTenureSelected;
        this.selectedCarePlusAddOn = selectedCarePlusAddOn;
        this.mFinalTotalInterestAmount = finalTotalInterestAmount;
    }

    /**
     * Returns null unless setCarePlusDisplayValue has been called.
     */
    public String getCarePlusDisplayValue() {
        return carePlusDisplayValue;
    }

    public float getCarePlusaddonLoanAmount() {
        return carePlusaddonLoanAmount;
    }

    /**
     * Returns null unless setCreditShieldDisplayValue has been called.
     */
    public String getCreditShieldDisplayValue() {
        return creditShieldDisplayValue;
    }

    public float getCreditShieldLoanAmount() {
        return creditShieldLoanAmount;
    }

    public float getDeviceLoanAmount() {
        return mDeviceLoanAmount;
    }

    public float getFinalDownPaymentAmount() {
        return mFinalDownPaymentAmount;
    }

    public float getFinalEmiAmount() {
        return mFinalEmiAmount;
    }

    public float getFinalTotalAmount() {
        return mFinalTotalAmount;
    }

    public float getFinalTotalInterestAmount() {
        return mFinalTotalInterestAmount;
    }

    public int getProductPosition() {
        return productPosition;
    }

    public AddOn getSelectedCarePlusAddOn() {
        return selectedCarePlusAddOn;
    }

    public float getSelectedCarePlusRemainingAddOnPrice() {
        return mSelectedCarePlusRemainingAddOnPrice;
    }

    public ProductFamily getSelectedoffer() {
        return selectedoffer;
    }

    public int getSkuPosition() {
        return skuPosition;
    }

    public FinanceProduct getmSelectedOffer() {
        return mSelectedOffer;
    }

    public boolean isCreditShieldSelected() {
        return isCreditShieldSelected;
    }

    public boolean isFlexiDownPaymentSelected() {
        return isFlexiDownPaymentSelected;
    }

    public boolean isGalaxyForeverSelected() {
        return isGalaxyForeverSelected;
    }

    public boolean isInsuranceSelected() {
        return isInsuranceSelected;
    }

    public boolean isLineOfCreditSelected() {
        return isLineOfCreditSelected;
    }

    public boolean isMultiTenureSelected() {
        return isMultiTenureSelected;
    }

    public boolean isUpgradeBenefitSelected() {
        return isUpgradeBenefitSelected;
    }

    /**
     * One of the three mutators. No method writes the other fields after the constructor.
     */
    public void setCarePlusDisplayValue(String carePlusDisplayValue) {
        this.carePlusDisplayValue = carePlusDisplayValue;
    }

    public void setCreditShieldDisplayValue(String creditShieldDisplayValue) {
        this.creditShieldDisplayValue = creditShieldDisplayValue;
    }

    public void setSelectedCarePlusRemainingAddOnPrice(float selectedCarePlusRemainingAddOnPrice) {
        this.mSelectedCarePlusRemainingAddOnPrice = selectedCarePlusRemainingAddOnPrice;
    }
}
