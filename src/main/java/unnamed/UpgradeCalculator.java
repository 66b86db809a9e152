/*
 * Adds a nine-argument calculate that runs the inherited computeEmiPlan on the offer's down
 * payment rate and returns this calculator as the LoanCalculation.
 */
package unnamed;

import java.math.BigDecimal;

/**
 * DMI Indonesia ("EmiDmiIdUpgrade") instalment plan of an upgrade offer: the same plan as the
 * Kredivo one (upgrade bonus as discount, loan cap, annuity instalments), with the offer's
 * down payment rate (the last argument) as the rate the down payment is taken at, while the
 * loan's original rate is kept as originalDpRate.
 */
public class UpgradeCalculator extends KredivoEmiCalculator {

    public LoanCalculation calculate(BigDecimal assetCost, Float originalDpRate, Integer tenure, BigDecimal interestRate,
                                     Float dsRate, Float msRate, BigDecimal processingFee, Float adminFeeRate, Float dpRate) {
        setDpRate(dpRate);
        computeEmiPlan(assetCost, dpRate, tenure, interestRate, dsRate, msRate, processingFee, adminFeeRate);
        // Assigned after computeEmiPlan, so the result carries the caller's originalDpRate
        // whatever the computation left in that field. The returned object is this calculator
        // itself, so a later call overwrites it.
        this.originalDpRate = originalDpRate;
        return this;
    }
}
