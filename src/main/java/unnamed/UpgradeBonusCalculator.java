/*
 * Computes an installment plan for an asset after subtracting an upgrade bonus, with 7 percent
 * VAT. calculate fills the inherited fields and derives the principal as the VAT-free cost less
 * the VAT-free part of the down payment. It uses computeMaxLoan to cap any flexible down payment,
 * then works out interest, VAT, installment and totals. The bonus, flexible payment and ratio must
 * be set before calculate.
 */
package unnamed;

import java.text.DecimalFormat;

public class UpgradeBonusCalculator extends LoanCalculator {
    public Float upgradeBonus;
    public Float discount;
    public Float flexibleDownPayment;
    public static final DecimalFormat DECIMAL_FORMAT = new DecimalFormat("0.00");
    public Float maxLoanAmount;
    public float maxLtvRatio;
    public final float baseFee;

    /**
     * By default no bonus and no flexible payment apply. maxLtvRatio stays 0 until setMaxLtvRatio
     * is called, and at 0 the computed loan ceiling is at most 0.
     */
    public UpgradeBonusCalculator() {
        Float zero = 0.00f;
        upgradeBonus = zero;
        discount = zero;
        flexibleDownPayment = null;
        maxLoanAmount = zero;
        baseFee = 1500.0F;
        this.minTenure = 1;
        this.maxTenure = 10;
    }

    public LoanCalculator calculate(Float assetCost, Float downPaymentRate, Integer tenure, Float intRate, Float dsRate, Float msRate, Float processingFee, Float interestRate) {
        super.assetCost = assetCost;
        super.dpRate = downPaymentRate;
        super.downPaymentRate = downPaymentRate;
        super.processingFee = processingFee;
        // Tenure is raised to at least 1, so the per-period divisions below never divide by zero;
        // maxTenure is not applied here.
        super.tenure = Math.max(tenure,1);
        super.vatRate = 7.00F;
        super.interestRate = interestRate;
        Logger.debug("calc", String.format("assetcost=%f, dpRate=%f, tenure=%d, intRate=%f, dsRate=%f, msRate=%f, procFee=%f, InterestRate = %f ", assetCost, downPaymentRate, tenure, intRate, dsRate, msRate, processingFee, interestRate));


        Logger.debug("Upgrade Bonus: {}, assetCost: {}", upgradeBonus+","+super.assetCost);
        // The bonus is subtracted first, so computeMaxLoan, which reads the same field, also sees
        // the reduced cost.
        super.assetCost -= upgradeBonus ;
        // VAT is backed out as 100 * x / 107. For example, assetCost 10700 at rate 0.2 gives price
        // 10000, loanAmount 2140, a VAT-free part of 2000 and a principal of 8000.
        float priceOfAssetCost = roundTwoDecimals(100 * super.assetCost / (vatRate + 100));
        Logger.debug("Principle asset cost: {}", ""+priceOfAssetCost);
        this.loanAmount = super.assetCost * downPaymentRate;
        this.loanAmount = roundTwoDecimals(loanAmount);

        float dpAmountWithoutVat = roundTwoDecimals(100 * loanAmount / (vatRate + 100));
        float principal = roundTwoDecimals(priceOfAssetCost - dpAmountWithoutVat);
        // A principal above maxPrincipal is capped, and loanAmount is recomputed so that the
        // VAT-inclusive principal plus loanAmount still equals assetCost.
        if (maxPrincipal != null && principal > maxPrincipal) {
            principal = maxPrincipal;
            loanAmount = super.assetCost - principal * (vatRate + 100) / 100;
        }
        this.setMaxLoanAmount(this.computeMaxLoan());
        // A flexible payment is first cut to the loan ceiling, then added to loanAmount, and the
        // principal is recomputed from the larger amount.
        if(flexibleDownPayment!=null) {
            this.flexibleDownPayment= Math.min(this.flexibleDownPayment, this.computeMaxLoan());

            loanAmount+= flexibleDownPayment;
            principal = roundTwoDecimals(priceOfAssetCost - 100 * loanAmount / (vatRate + 100));
            Logger.debug("Flexible DP: {}, DP: {}, LoanAmount: {}", flexibleDownPayment+","+loanAmount+", "+principal );
        }

        Logger.debug("down-payment: {}", ""+loanAmount);

        // The annual percentage is divided by 1200 to give the rate for each of 12 periods. The
        // payment P*r*(1+r)^n/((1+r)^n-1) is floored to cents, and tenure times the payment minus
        // principal gives total interest. For example, 8000 at 12 over 12 periods pays about
        // 710.79 a period, so interest is about 529.48.
        this.interestRate = this.interestRate != null ? this.interestRate : 0.0F;
        super.interestAmount = roundTwoDecimals(floorTwoDecimals((principal * this.interestRate / 1200) * (float) Math.pow((1 + this.interestRate / 1200), super.tenure) / ((float) Math.pow((1 + this.interestRate / 1200), super.tenure) - 1)) * super.tenure - principal);
        super.vatAmount = roundTwoDecimals((this.interestAmount + principal) * vatRate / 100);
        // Each installment part is rounded on its own before summing, so emi times tenure can
        // differ from the totals by a few cents.
        float emiPrincipal = roundTwoDecimals(principal / super.tenure);
        float emiInterest = roundTwoDecimals(this.interestAmount / super.tenure);
        float emiVat = roundTwoDecimals(this.vatAmount / super.tenure);
        Logger.debug("emiPrincipal: {}, emiInterest: {}, emiVat: {}", emiPrincipal+","+emiInterest+","+emiVat);
        super.emi = emiPrincipal + emiInterest + emiVat;
        super.emi = roundTwoDecimals(super.emi);
        super.principal = principal;
        super.principalAmount = principal;

        super.totalCost = this.interestAmount + principal + vatAmount;
        super.totalPayable = this.totalCost + loanAmount;
        Logger.debug("Total cost: {}",""+this.totalPayable);

        this.primaryResult = resultAt(0);
        this.secondaryResult = buildResult();
        Logger.debug("calc: {}", ""+this);
        return this;
    }

    public float computeMaxLoan(){
        // Repeats calculate's down-payment and principal steps from the current fields. It returns
        // the smaller of assetCost less 1605 less the down payment, and maxLtvRatio * assetCost;
        // for example, 10700, 2140 and ratio 0.5 give min(6955, 5350) = 5350.
        float priceOfAssetCost = roundTwoDecimals(100 * assetCost / (vatRate + 100));
        float downPayment = assetCost * dpRate;
        downPayment = roundTwoDecimals(downPayment);
        float dpAmountWithoutVat = roundTwoDecimals(100 * downPayment / (vatRate + 100));
        float principal = roundTwoDecimals(priceOfAssetCost - dpAmountWithoutVat);
        if (maxPrincipal != null && principal > maxPrincipal) {
            principal = maxPrincipal;
            downPayment = assetCost - principal * (vatRate + 100) / 100 ;
        }

        double fundGapMax = assetCost - 1605.0 - downPayment;
        float loadAMtMAx = maxLtvRatio * assetCost;
        return (float) Math.min(fundGapMax, loadAMtMAx);
    }

    public Float getMaxLoanAmount() {
        return maxLoanAmount;
    }

    public Float getTotalCost() {
        return totalCost;
    }

    /**
     * Rounds to the nearest cent through Math.round(float), which returns an int, so magnitudes
     * beyond about 21.47 million saturate; for example, 12.3456 becomes 12.35.
     */
    public float roundTwoDecimals(float value) {
        return Math.round(value * 100f) / 100f;
    }

    /**
     * Floors at cents: 12.3456 gives 12.34 and -1.231 gives -1.24.
     */
    public float floorTwoDecimals(float value) {
        return (float) Math.floor(value * 100f) / 100f;
    }

    public void setFlexibleDownPayment(Float flexibleDownPayment) {
        this.flexibleDownPayment = flexibleDownPayment;
    }

    public void setMaxLoanAmount(Float maxLoanAmount) {
        this.maxLoanAmount = maxLoanAmount;
    }

    public void setMaxLtvRatio(float maxLtvRatio) {
        this.maxLtvRatio = maxLtvRatio;
    }

    public void setUpgradeBonus(Float upgradeBonus) {
        this.upgradeBonus = upgradeBonus;
    }

    public void setDiscount(Float discount) {
        this.discount = discount;
    }
}
