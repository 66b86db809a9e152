/*
 * Float-based calculator state in three layers. The caller and the setters fill the inputs (asset
 * cost, rates, tenure bounds), and a subclass's calculate writes the outputs (principal, interest,
 * VAT, EMI and totals). resultAt and buildResult then only package those stored outputs into
 * Result lines. Calling them before calculate therefore yields zeros, apart from the default
 * tenure.
 */
package unnamed;

/**
 * Base of the loan calculators handed out by BonusCalculatorFactory. A subclass's calculate fills
 * the figures below; the getters read them back. Amounts are in the offer's currency, rates in
 * percent per year, the tenure in months.
 */
public abstract class LoanCalculator {
    /**
     * These boxed inputs start at zero. interestRate, floorInterestRate and feeRate start null
     * until their setters run, so a subclass reading them must handle null.
     */
    public Float assetCost = 0f;
    public Float dpRate = 0f;
    public Float downPaymentRate = 0f;
    public Float processingFee = 0f;
    public Float interestRate;
    public Float floorInterestRate;
    public Float feeRate;
    public float vatRate;
    /**
     * The tenure defaults to one month rather than zero.
     */
    public int tenure = 1;
    public int minTenure;
    public int maxTenure;
    /** The down payment (see UpgradeBonusCalculator.calculate). */
    public float loanAmount;
    /** Upper bound for the financed principal; null means no bound. */
    public Float maxPrincipal;
    public float principal;
    public float principalAmount;
    public float interestAmount;
    public float vatAmount;
    public float emi;
    public float totalCost;
    public float totalPayable;
    /** The first instalment of the plan. */
    public Result primaryResult;
    /** The summary of the whole plan. */
    public Result secondaryResult;

    /**
     * One line of a plan: the period (1-based; for a summary, the tenure), the amount due, and
     * the financed balance left after it (for a summary, the total payable).
     */
    public static class Result {
        public final int period;
        public final float amount;
        public final float balance;

        public Result(int period, float amount, float balance) {
            this.period = period;
            this.amount = amount;
            this.balance = balance;
        }

        @Override
        public String toString() {
            return "Result{period=" + period + ", amount=" + amount + ", balance=" + balance + "}";
        }
    }

    /**
     * The instalment at index (0 is the first): one EMI, and the financed total left unpaid after
     * it.
     */
    public Result resultAt(int index) {
        // The balance is the financed total minus the EMIs paid up to and including this one,
        // floored at 0. Example: totalCost 1000, emi 100 and index 2 give period 3 and balance
        // 700; index 10 would give −100 and is clamped to 0.
        return new Result(index + 1, emi, Math.max(totalCost - emi * (index + 1), 0f));
    }

    /** The summary: tenure, EMI and total payable (financed total plus down payment). */
    public Result buildResult() {
        // Unlike resultAt, the balance slot here carries totalPayable, not what is still owed.
        return new Result(tenure, emi, totalPayable);
    }

    public void setInterestRate(Float interestRate) {
        this.interestRate = interestRate;
    }

    public void setFloorInterestRate(Float floorInterestRate) {
        this.floorInterestRate = floorInterestRate;
    }

    public void setFeeRate(Float feeRate) {
        this.feeRate = feeRate;
    }

    /**
     * The float outputs are boxed on return, so these getters never return null, only 0 before
     * calculate runs.
     */
    public Float getInterest() {
        return interestAmount;
    }

    public Float getTotalAmount() {
        return totalPayable;
    }

    /**
     * The down payment is read from the loanAmount field.
     */
    public Float getDownPayment() {
        return loanAmount;
    }

    public Float getEmi() {
        return emi;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{assetCost=" + assetCost + ", tenure=" + tenure + ", downPayment=" + loanAmount
                + ", principal=" + principal + ", interest=" + interestAmount + ", vat=" + vatAmount + ", emi=" + emi
                + ", totalCost=" + totalCost + ", totalPayable=" + totalPayable + "}";
    }
}
