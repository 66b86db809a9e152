/*
 * Splits a device price into a down payment and a loan, then spreads the loan plus a flat interest
 * total over the tenure. The upgrade bonus lowers only what has to be financed. The loan cap moves
 * any excess into the down payment, and a flexi down payment then pays down part of what remains.
 * Setters must run before calculate; the public fields and getters hold the last result.
 */
package unnamed;

/**
 * EMI plan for a DMI device loan with optional upgrade bonus, flexi down payment and a cap on the
 * loan. Interest is a flat amount: the monthly interest set by setInterest times the tenure, or,
 * when none was set, the total passed to calculate. EMIs are rounded up to whole units.
 * Example: price 20000, down payment rate 0.2, 10 months, interest total 1000, fee 199, no bonus:
 * down payment 4000, loan 16000, EMI 1700, total price 21199.
 */
public class DmiUpgradeBonusCalculator extends EmiCalculatorFactory {
    /** Largest loan the partner grants; null means no cap. */
    public Float maxLoan;
    /** Extra down payment the customer chose to pay; null means none. */
    public Float flexiDownPayment;
    public Float upgradeBonus = 0f;
    public Float totalPrice;

    public void setMaxLoan(Float maxLoan) {
        this.maxLoan = maxLoan;
    }

    public void setFlexiDownPayment(Float flexiDownPayment) {
        this.flexiDownPayment = flexiDownPayment;
    }

    public void setUpgradeBonus(Float upgradeBonus) {
        this.upgradeBonus = upgradeBonus != null ? upgradeBonus : 0f;
    }

    /**
     * price is the device price, downPaymentRate a fraction of it, interestTotal the interest over
     * the whole tenure (used when setInterest was not called), fee the processing fee paid with
     * the down payment.
     */
    public EmiCalculatorFactory calculate(Float price, Float downPaymentRate, Integer months, Float interestTotal,
                                          Float deSubventionRate, Float mfSubventionRate, Float fee) {
        // At least one month, so the EMI division never divides by zero.
        this.tenure = Math.max(months, 1);
        this.principal = price;
        this.bonus = upgradeBonus;
        this.deSubvention = deSubventionRate;
        this.mfSubvention = mfSubventionRate;
        this.processingFee = fee != null ? fee : 0f;

        float payable = price - upgradeBonus;
        // Taken on the full price, before the bonus, and rounded up: price 9999 at rate 0.2 gives
        // ceil(1999.8) = 2000.
        float downPayment = (float) Math.ceil(price * (downPaymentRate != null ? downPaymentRate : 0f));
        float loanAmount = Math.max(payable - downPayment, 0f);
        // Example: loan 16000 with cap 12000 moves 4000 into the down payment, which becomes 8000.
        if (maxLoan != null && loanAmount > maxLoan) {
            downPayment += loanAmount - maxLoan;
            loanAmount = maxLoan;
        }
        if (flexiDownPayment != null && flexiDownPayment > 0) {
            // Capped by the loan, so a flexi amount larger than the loan brings it to 0 rather
            // than below.
            float extra = Math.min(flexiDownPayment, loanAmount);
            downPayment += extra;
            loanAmount -= extra;
        }
        // A non-null interest is read as a monthly amount; it is overwritten with the total
        // further down.
        float totalInterest = this.interest != null
                ? this.interest * this.tenure
                : (interestTotal != null ? interestTotal : 0f);

        this.downpayment = downPayment;
        this.loan = loanAmount;
        this.interest = totalInterest;
        // Rounding up means the instalments can exceed loan plus interest: 17000 over 7 months
        // gives EMI 2429 and total cost 17003.
        this.emi = (float) Math.ceil((loanAmount + totalInterest) / this.tenure);
        this.totalCost = this.emi * this.tenure;
        this.totalPrice = downPayment + this.totalCost + this.processingFee;
        return this;
    }

    public Float getTotalPrice() {
        return totalPrice;
    }

    public Float getDownPayment() {
        return downpayment;
    }

    public Float getLoanAmount() {
        return loan;
    }

    public Float getProcessingFee() {
        return processingFee;
    }
}
