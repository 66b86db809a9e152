/*
 * Works out a flat-rate monthly instalment breakdown for financing an asset and returns itself
 * with the results stored in inherited fields. Call setUpgradeBonus before calculate, because
 * calculate takes the bonus off the price before adding the surcharge percent. From that adjusted
 * cost it derives the down payment and the loan, and caps the loan at maxLoanAmount when that is
 * set. It then splits the loan into principal, interest and admin-fee parts per month. Nearly
 * every money value is rounded to two decimals by formatting and reparsing, and the inherited
 * instalment-total and credit-cost helpers run last.
 */
package unnamed;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class EmiCalculator2 extends EmiBase {

    /**
     * The "0.00" pattern gives two decimals. Locale.ROOT keeps the separator a dot, so
     * Float.parseFloat can read the formatted text back.
     */
    public DecimalFormat formatter = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.ROOT));
    /**
     * Subtracted from the asset price on each calculate call. The default of 0 leaves the price
     * unchanged.
     */
    public Float upgradeBonus = 0f;

    public EmiCalculator2() {
    }

    public EmiBase calculate(Float assetcost, Float dpRate, Integer tenure
            , Float intRate, Float dsRate, Float msRate, Float procFee) {

        LogUtil.log("EmiSofacUpgrade", String.format(
                "assetcost=%f, dpRate=%f, tenure=%d, intRate=%f, dsRate=%f, msRate=%f, procFee=%f",
                assetcost, dpRate, tenure, intRate, dsRate, msRate, procFee));

        // Tenures below 1 become 1, so the per-month divisions below never divide by zero.
        if (tenure < 1) {
            tenure = 1;
        }

        this.procFeeRate = procFee;
        this.assetPrice = assetcost;
        this.tenureMonths = tenure;
        this.interestRate = intRate;
        this.downPaymentRate = dpRate;
        this.dsRate = dsRate;
        this.msRate = msRate;
        // Keeps the requested rate, because the loan cap below may overwrite downPaymentRate.
        this.initialDownPaymentRate = dpRate;

        LogUtil.log("EmiSofacUpgrade", String.format("asset cost:{}, upgrade bonus: {}",
                assetcost, this.upgradeBonus));
        // subtract the upgrade bonus from the stored asset price
        this.assetPrice = this.assetPrice - this.upgradeBonus;

        // Surcharge is a percent on top of the price less the bonus, e.g. 1000 at 10 gives 1100.00;
        // reparsing the formatted text rounds to two decimals.
        Float assetCost = this.assetPrice + this.assetPrice * this.surchargeRate / 100;
        assetCost = Float.parseFloat(this.formatter.format(assetCost));

        // The stored downPaymentAmount is rounded, but the loan uses the unrounded dpAmount. For
        // example, 1100 at 20 gives 220.
        Float dpAmount = assetCost * dpRate / 100;
        // round to 2 decimal
        this.downPaymentAmount = Float.parseFloat(this.formatter.format(dpAmount));

        // Continuing the example, 1100 - 220 gives a loan of 880.
        Float loan = assetCost - dpAmount;
        LogUtil.log("EmiSofacUpgrade", String.format("        loan.0: {}", loan));

        // When the loan exceeds the cap, the excess moves into the down payment. For example, with
        // a cap of 800 the loan becomes 800, dpAmount becomes 300 and downPaymentRate becomes
        // 300/1100*100 ≈ 27.27.
        if (this.maxLoanAmount != null) {
            // check extra dp paid
            if (loan > this.maxLoanAmount) {
                LogUtil.log("EmiSofacUpgrade", String.format("Extra DP::  {}", loan - this.maxLoanAmount));
                loan = this.maxLoanAmount;
                this.downPaymentRate = (assetCost - loan) / assetCost * 100;
                LogUtil.log("EmiSofacUpgrade", String.format("loan adjusted loan.0: {}", loan));
                dpAmount = assetCost - loan;
            }
        }

        // principal emi
        Float peMiPrincipal = loan / tenure;
        // For example, 800 over 12 months is 66.666…, which rounds to 66.67.
        peMiPrincipal = Float.parseFloat(this.formatter.format(peMiPrincipal));
        LogUtil.log("EmiSofacUpgrade", String.format("Principal EMI: {}", peMiPrincipal));

        // This is the rate summed over the tenure, so 12 months at 1.5 gives 18. The interest is
        // therefore flat on the whole loan, not on a falling balance.
        this.totalInterestRate = tenure * intRate;

        // total interest over the whole tenure
        Float totIntAmount = tenure * intRate / 100 * loan;

        // interest emi
        Float Igav = totIntAmount / tenure;
        // For example, 800 * 18 / 100 = 144 in total, and 144 / 12 = 12.00 per month. totIntAmount
        // itself stays unrounded.
        Igav = Float.parseFloat(this.formatter.format(Igav));
        LogUtil.log("EmiSofacUpgrade", String.format("Interest EMI: {}", Igav));

        // admin fee including surcharge
        Float amountAdmin = procFee / 100 * loan;
        // The surcharge percent also applies to the fee. For example, 2% of 800 is 16, and a 10%
        // surcharge brings it to 17.6, which is 1.47 per month over 12 months.
        amountAdmin = amountAdmin + amountAdmin * this.surchargeRate / 100;
        // admin emi
        Float Agav = amountAdmin / tenure;
        Agav = Float.parseFloat(this.formatter.format(Agav));
        LogUtil.log("EmiSofacUpgrade", String.format("Admin Fee EMI: {}", Agav));

        // monthly emi
        monthlyEmi = peMiPrincipal + Igav + Agav;
        // Rounding the sum of the already-rounded parts clears float error. For example, 66.67 +
        // 12.00 + 1.47 gives 80.14.
        monthlyEmi = Float.parseFloat(this.formatter.format(monthlyEmi));
        LogUtil.log("EmiSofacUpgrade", String.format("Total EMI: {}", monthlyEmi));

        // disbursement amount
        disbursementAmount = loan;
        disbursementAmount = Float.parseFloat(this.formatter.format(disbursementAmount));
        LogUtil.log("EmiSofacUpgrade", String.format("Disbursement amount: {}", disbursementAmount));

        // total down payment
        dpAmount = Float.parseFloat(this.formatter.format(dpAmount));
        // Stored again because the loan cap may have changed dpAmount since the first assignment.
        this.downPaymentAmount = dpAmount;
        LogUtil.log("EmiSofacUpgrade", String.format("Total downpayment: {}", dpAmount));

        LogUtil.log("EmiSofacUpgrade", String.format("Total interest: {}", totIntAmount));

        // amount financed
        amountFinanced = Float.parseFloat(this.formatter.format(loan));

        // total of payments: loan plus interest plus admin fee
        loan = loan + totIntAmount + amountAdmin;
        // loan now holds the total of payments, built from unrounded parts. It can therefore
        // differ from monthlyEmi * tenure: 800 + 144 + 17.6 = 961.6, against 80.14 * 12 = 961.68.
        LogUtil.log("EmiSofacUpgrade", String.format("Total loan amount: {}", Float.parseFloat(this.formatter.format(loan))));

        // Adds the down payment to the total of payments. For example, 961.6 + 300 gives 1261.6.
        this.totalCost = Float.parseFloat(this.formatter.format(loan + dpAmount));
        LogUtil.log("EmiSofacUpgrade", String.format("Total cost: {}", this.totalCost));

        // Runs last, once every result field above has been assigned.
        this.installmentTotal = this.computeInstallmentTotal(0);
        this.creditCost = this.computeCreditCost();
        LogUtil.log("EmiSofacUpgrade", String.format("calc: {}", this));

        return this;
    }

    /**
     * Reads the inherited downpayment field, which is separate from the downPaymentAmount that
     * calculate sets.
     */
    public Float getDownpayment() {
        return this.downpayment;
    }

    /**
     * Takes effect on the next calculate call.
     */
    public void setUpgradeBonus(Float upgradeBonus) {
        this.upgradeBonus = upgradeBonus;
    }
}
