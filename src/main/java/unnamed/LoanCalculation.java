/*
 * Holds the figures of one instalment plan in public fields that the concrete subclass picked by
 * createByType fills in. Only two sums are derived here: computeInstallments multiplies the EMI by
 * the months left, and computeTotalInterest subtracts the loan from the installments field. That
 * field must therefore be set, typically from computeInstallments(0), before interest is computed.
 */
package unnamed;

import java.math.BigDecimal;

/**
 * Result of an instalment-credit plan (Kredivo): the asset's total cost, the down payment and the
 * loan, the monthly instalment over the tenure and what the instalments add up to. maxDiscount is
 * the largest loan granted (null: no cap); additionalCost is added to the asset's price.
 */
public abstract class LoanCalculation {
    public Float actualDpRate;
    public Float originalDpRate;
    public BigDecimal processingFee;
    /**
     * additionalCost starts at zero so it can be added without a null check; every other amount
     * starts null until a calculator sets it.
     */
    public BigDecimal additionalCost = BigDecimal.ZERO;
    public BigDecimal maxDiscount;
    public BigDecimal principal;
    public Integer tenure;
    public BigDecimal loanAmount;
    public BigDecimal adminFee;
    public BigDecimal totalEmi;
    public BigDecimal disbursement;
    public BigDecimal totalDownPayment;
    public BigDecimal roundedLoanAmount;
    public BigDecimal totalCost;
    /** What the instalments add up to. */
    public BigDecimal installments;
    public BigDecimal totalInterest;

    /**
     * The calculator for an offer type, matched ignoring case: "KredivoUpgradeBonus" is the Kredivo
     * instalment plan, "EmiDmiIdUpgrade" the DMI Indonesia upgrade plan. An
     * unknown type yields null.
     */
    public static LoanCalculation createByType(String type) {
        if ("KredivoUpgradeBonus".equalsIgnoreCase(type)) {
            return new KredivoEmiCalculator();
        }
        if ("EmiDmiIdUpgrade".equalsIgnoreCase(type)) {
            return new UpgradeCalculator();
        }
        return null;
    }

    /** The instalments from the given one (0 = the first) to the end of the tenure, added up. */
    public BigDecimal computeInstallments(int from) {
        // totalEmi and tenure must both be set, since a null tenure throws on unboxing. Example:
        // EMI 100, tenure 12 and from 3 give 100 × 9 = 900; from 15 clamps 12 − 15 to 0 and gives
        // 0.
        return totalEmi.multiply(BigDecimal.valueOf(Math.max(tenure - from, 0)));
    }

    /** Interest is what the instalments pay beyond the loan. */
    public BigDecimal computeTotalInterest() {
        // Example: installments 1200 and loanAmount 1000 give 200. A null installments or
        // loanAmount throws a NullPointerException.
        return installments.subtract(loanAmount);
    }

    @Override
    public String toString() {
        return "LoanCalculation{principal=" + principal + ", downPayment=" + totalDownPayment + ", loan=" + loanAmount
                + ", tenure=" + tenure + ", emi=" + totalEmi + ", interest=" + totalInterest + ", totalCost=" + totalCost + "}";
    }
}
