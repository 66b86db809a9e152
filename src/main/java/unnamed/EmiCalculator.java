/*
 * Computes an instalment plan from inherited calculator state. The asset cost, less any upgrade
 * amount, is split into a down payment rounded up to a whole unit and a loan capped by the
 * inherited maxLoanAmount, with any excess moved into the down payment. An optional extra down
 * payment is then added and the loan recomputed. The loan plus processing fee, spread over the
 * tenure, gives an EMI rounded up to a whole unit. setUpgradeAmount, setExtraDp and maxLoanAmount
 * are read by calculateEmi, so they must be set before it runs; it overwrites the inherited result
 * fields and returns the same instance.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class EmiCalculator extends  BaseCalculator {
    /**
     * Null leaves the asset cost unchanged; otherwise it is subtracted before the down payment is
     * worked out.
     */
    public BigDecimal upgradeAmount;

    public static final DecimalFormat WHOLE_NUMBER_FORMAT = new DecimalFormat("0");


    public BaseCalculator calculateEmi(

            BigDecimal assetCost, Float DPRate, Integer tenure, BigDecimal intRate, Float dsRate, Float msRate, BigDecimal processingFee, Float InterestRate) {

        Logger.log(String.format("assetcost=%f, dpRate=%f, tenure=%d, intRate=%f, dsRate=%f, msRate=%f, procFee=%f, InterestRate = %f ",
                assetCost, DPRate, tenure, intRate, dsRate, msRate, processingFee, interestAmount ), "calc");

        processingFeePercent = DPRate;
        interestAmount = intRate;
        lateFeePercent = DPRate;

        // Clamps tenure to at least one so the EMI division below never divides by zero.
        tenure = tenure < 1 ? 1 : tenure;
        charges = processingFee;
        principalAmount = assetCost;
        loanTenure = tenure;

        Logger.log(" EmiKredivoUpgradeVN - bdAssetcost: {}","" + assetCost);

        BigDecimal bdUpgradeAmount = upgradeAmount;
        Logger.log(" EmiKredivoUpgradeVN - bdUpgradeAmount: {}","" + bdUpgradeAmount);

        BigDecimal bdDpRate = new BigDecimal(DPRate.toString());
        Logger.log(" EmiKredivoUpgradeVN - bdDpRate: {}","" + bdDpRate);

        BigDecimal bdMaxLoanAmount = maxLoanAmount;
        Logger.log(" EmiKredivoUpgradeVN - bdMaxLoanAmount: {}","" + bdMaxLoanAmount);

        // subtract upgrade amount if exist
        final BigDecimal bdAssetCost = (bdUpgradeAmount != null ? assetCost.subtract(bdUpgradeAmount) : assetCost.subtract(new BigDecimal(0)));
        Logger.log(" EmiKredivoUpgradeVN - bdAssetcost after d-discount: {}","" + bdAssetCost);
        principalAmount = bdAssetCost;

        // 1. initial dp

        BigDecimal dp = bdAssetCost.multiply(bdDpRate);

        Logger.log("DP initial::  {}","" + dp);
        // 1.1 Check for decimals
        if(dp.compareTo(new BigDecimal(dp.intValue())) == 1){
            dp = new BigDecimal(dp.intValue()).add(new BigDecimal(1));
        }
        Logger.log("DP initial::  {}","The current values are" + "Asset cost " + principalAmount +" Initial DP value is " + dp);
        // 2. total loan amount
        final BigDecimal loanAmountRequired = bdAssetCost.subtract(dp);

        Logger.log(" EmiKredivoUpgradeVN - loan_amount_required: {}","" + loanAmountRequired);
        // 2.1 check if maxloan exists and loan > maxloan
        if (bdMaxLoanAmount != null && loanAmountRequired.compareTo(bdMaxLoanAmount) > 0)
        {
            // 3 check for overdp
            final BigDecimal overDp = loanAmountRequired.subtract(bdMaxLoanAmount);
            Logger.log("Extra DP::  {}","" + overDp);
            // 3.1 loan amount required
            marginMoney = bdMaxLoanAmount;
            // 3.2 add overdp to dp
            dp = overDp.add(dp);
        }
        else{
            marginMoney = bdAssetCost.subtract(dp);
        }

        // 4.custom down payment
        if(extraDp != null && !(new BigDecimal(extraDp).equals(dp)))
        {

            dp = dp.add(BigDecimal.valueOf(extraDp));
            marginMoney = bdAssetCost.subtract(dp);

        }

        Logger.log("Actual EMI: {}","" + emi);
        // CEILING keeps the dividend's scale, so the check below still rounds any fraction up,
        // e.g. (800 + 20) / 3 gives 274.
        emi = (marginMoney.add(processingFee)).divide(new BigDecimal(tenure), RoundingMode.CEILING);
        if(emi.compareTo(new BigDecimal(emi.intValue())) == 1){
            emi = new BigDecimal(emi.intValue()).add(new BigDecimal(1));
        }


        Logger.log("Final EMI: {}","" + emi);
        disbursal = marginMoney;
        Logger.log("Disbursement amount: {}","" + disbursal);

        // DecimalFormat "0" rounds half-even to a whole number, which matters when an extra down
        // payment adds a fraction.
        downPayment = new BigDecimal(WHOLE_NUMBER_FORMAT.format(dp));

        Logger.log("Total downpayment: {}","" + downPayment);

        loan = new BigDecimal(WHOLE_NUMBER_FORMAT.format(marginMoney));

        // In every branch this sums back to the asset cost after the upgrade deduction.
        totalCost = marginMoney.add(dp);
        Logger.log("Total cost: {}","" + totalCost);

        nextDate = computeDueDate(0);
        lastDate = computeFirstDueDate();

        Logger.log("calc: {}","" + this);

        return this;
    }

    public void setExtraDp(Float extraDp) {
        this.extraDp = extraDp;
    }

    public void setUpgradeAmount(BigDecimal upgradeAmount) {
        this.upgradeAmount = upgradeAmount;
    }

    public Float fee = 0f;
    public Float extraDp = null;

    public void setFee(Float fee) {
        this.fee = fee;
    }
}
