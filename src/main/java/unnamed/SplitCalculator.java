/*
 * Works out installment-plan figures into inherited fields. configure splits the financed part
 * into whole-unit installments and moves rounding remainders into the upfront margin. When
 * overrideValue is set, it replaces the given price.
 */
package unnamed;

public class SplitCalculator extends EmiCalculatorFactory{
    public Float overrideValue = null;
    @Override
    public EmiCalculatorFactory configure(Float pp, Float rate, Integer tenure, Float amount,
                                          Float deSubvention, Float mfSubvention, Float payment) {
        // A tenure below 1 is raised to 1, which also keeps the modulo and divisions below from
        // dividing by zero.
        if(tenure < 1)
            tenure = 1;

        this.processingFee = payment;
        this.principal = pp;
        this.tenure = tenure;
        this.amount = amount;
        this.downpaymentRatio = rate;
        this.deSubventionPercent = deSubvention;
        this.mfSubventionPercent = mfSubvention;
        this.rate = rate;
        if(overrideValue != null)
            this.principal = overrideValue;
        float loan = this.principal - this.principal * this.downpaymentRatio;
        // A non-null interest field caps the loan, and the down-payment ratio is recomputed to
        // match the cap.
        if(this.interest != null && loan > this.interest) {
            loan = this.interest;
            this.downpaymentRatio = (this.principal-loan)/this.principal;
        }
        // split loan and amount into whole multiples of the tenure and their remainders
        long loanRemainder = (long) loan % tenure;
        long roundedLoan = (long) loan - loanRemainder;
        long amountRemainder = amount.longValue() % tenure;
        float amountShare = (amount - amountRemainder) / tenure;
        // For principal 10000, ratio 0.2, tenure 3 and amount 100: loan 8000, roundedLoan 7998,
        // amountShare 33, emi 2699, margin 2003, totalCost 10100.
        this.emi = (float) roundedLoan / tenure + amountShare;
        this.margin = (float)(this.principal.longValue() - roundedLoan + amountRemainder);
        this.downpayment = this.margin;
        this.loan = this.principal - this.margin;
        this.funding = this.loan - this.fee;
        // Subventions are percentages of the loan, truncated to whole units.
        this.deSubvention = (float)Float.valueOf(this.loan * deSubvention/100).intValue();
        this.deduction = this.processingFee+this.deSubvention;
        this.mfSubvention = (float)Float.valueOf(this.loan * mfSubvention/100).intValue();
        this.disbursal = this.loan - this.deduction;
        this.nextDate = getDueDateAfter(0);
        this.lastDate = getFirstDueDate();
        this.totalCost = this.margin + this.emi * tenure;
        return this;
    }

    public void setOverrideValue(Float value) {
        overrideValue = value;
    }
}
