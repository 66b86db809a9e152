/*
 * Splits a financed amount into equal monthly instalments plus an up-front margin, then derives
 * the sanction, disbursement, subvention and total-cost figures. Every result is stored in this
 * object's fields and the method returns this. Both compute methods cut off the part of the
 * discounted base and of the add-on that does not divide evenly by the tenure, so each instalment
 * is built from whole multiples. The rounded variant differs only in where the add-on remainder
 * lands. The static helpers work out how much loan is still free for an add-on under a product
 * cap.
 */
package unnamed;

import com.samsung.android.sure.merchant.domain.model.offers.AddOn;

import java.sql.Timestamp;

public class AddOnEmiCalculator extends EmiCalculatorFactory {
    public Float chargeOnDownPayment;
    public Float financedAmount;
    public Float addOn_emi;
    public Float discountRate;
    /**
     * Discount rate as passed in, kept before the interestRate cap can overwrite discountRate.
     */
    public Float copyDiscont;
    /** Upper bound for the amount the instalments are based on; null means none. */
    public Float interestRate;
    public Float equated_monthly_instalment;
    public Float margin_money;
    public Float sanction_amount;
    /**
     * Stays 0 unless set elsewhere, so disbursement_amount equals sanction_amount by default.
     */
    public Float additional_charges_on_loan = 0f;
    public Float disbursement_amount;
    public Float deSubvention_amount;
    public Float mfSubvention_amount;
    public Float total_deductions;
    public Float financedAmount_value;
    public Float net_disbursement_amount;
    public Float extra_value_rounded;
    public Float total_cost_to_customer_val;
    public Timestamp first_due_date;
    public Timestamp last_due_date;

    public EmiCalculatorFactory computeDistribution(Float financedAmount, Float dicountRate, Integer tenure, Float extraAddedValue, Float desubvention, Float mfSubvention, Float extraDeduction) {
        // A tenure below 1 is raised to 1, so the modulo and divisions below never divide by zero.
        if (tenure.intValue() < 1) {
            tenure = 1;
        }
        this.chargeOnDownPayment = extraDeduction;
        this.financedAmount = financedAmount;
        this.tenure = tenure;
        this.addOn_emi = extraAddedValue;
        this.discountRate = dicountRate;
        this.deSubvention = desubvention;
        this.mfSubvention = mfSubvention;
        this.copyDiscont = this.discountRate;
        // A null dicountRate counts as no discount here. Take financedAmount 10000, dicountRate
        // 0.2, tenure 3, extraAddedValue 500 and no cap: base 8000, remainder 2, whole base 7998,
        // add-on remainder 2 and add-on part 498. That gives an instalment of 2666 + 166 = 2832, a
        // margin of 10000 − 7998 + 2 = 2004 and a sanction of 7996.
        Float baseAmountForPayment = Float.valueOf(financedAmount.floatValue() - (financedAmount.floatValue() * (dicountRate != null ? dicountRate.floatValue() : 0.0f)));
        // When the discounted base exceeds the cap, the cap is used and discountRate is recomputed
        // from it; a cap of 6000 on 10000 gives 0.4.
        if (this.interestRate != null && baseAmountForPayment.floatValue() > this.interestRate.floatValue()) {
            baseAmountForPayment = this.interestRate;
            this.discountRate = Float.valueOf((this.financedAmount.floatValue() - baseAmountForPayment.floatValue()) / this.financedAmount.floatValue());
        }
        long baseRemainder = baseAmountForPayment.longValue() % tenure.intValue();
        long baseAmountForLoan_base = baseAmountForPayment.longValue() - baseRemainder;
        long addOnRemainder = extraAddedValue.longValue() % tenure.intValue();
        float baseAmountForLoan_add = extraAddedValue.floatValue() - ((float) addOnRemainder);
        this.equated_monthly_instalment = (((float) baseAmountForLoan_base) / tenure.intValue()) + (baseAmountForLoan_add / tenure.intValue());
        // The add-on remainder is added to the margin, so the customer pays it up front instead of
        // in the instalments.
        this.margin_money = (float) (financedAmount.longValue() - baseAmountForLoan_base + addOnRemainder);
        this.sanction_amount = financedAmount - this.margin_money;
        this.disbursement_amount = this.sanction_amount - this.additional_charges_on_loan;
        // Subventions are percentages of the sanction truncated to whole units; 2 percent of 7996
        // is 159.92, which becomes 159.
        this.deSubvention_amount = (float) Float.valueOf((this.sanction_amount.floatValue() * desubvention.floatValue()) / 100.0f).intValue();
        this.mfSubvention_amount = (float) Float.valueOf((this.sanction_amount.floatValue() * mfSubvention.floatValue()) / 100.0f).intValue();
        this.total_deductions = extraDeduction + this.deSubvention_amount;
        this.financedAmount_value = this.margin_money;
        this.net_disbursement_amount = this.sanction_amount - this.total_deductions;
        this.first_due_date = getDueDateAfter(0);
        this.last_due_date = getFirstDueDate();
        Float instalment_total = this.margin_money;
        // Total cost is the margin plus all instalments; in the example that is 2004 + 2832 × 3 =
        // 10500.
        this.total_cost_to_customer_val = Float.valueOf(instalment_total.floatValue() + (this.equated_monthly_instalment.floatValue() * tenure.intValue()));
        return this;
    }

    public EmiCalculatorFactory computeDistributionRounded(Float financedAmount, Float dicountRate, Integer tenure, Float extraAddedValue, Float desubvention, Float mfSubvention, Float extraDeduction) {
        if (tenure.intValue() < 1) {
            tenure = 1;
        }
        this.chargeOnDownPayment = extraDeduction;
        this.financedAmount = financedAmount;
        this.tenure = tenure;
        this.addOn_emi = extraAddedValue;
        this.discountRate = dicountRate;
        this.deSubvention = desubvention;
        this.mfSubvention = mfSubvention;
        this.copyDiscont = this.discountRate;
        // Unlike computeDistribution, dicountRate is unboxed directly here and must not be null.
        Float baseAmountForPayment = Float.valueOf(financedAmount.floatValue() - (financedAmount.floatValue() * dicountRate.floatValue()));
        if (this.interestRate != null && baseAmountForPayment.floatValue() > this.interestRate.floatValue()) {
            baseAmountForPayment = this.interestRate;
            this.discountRate = Float.valueOf((this.financedAmount.floatValue() - baseAmountForPayment.floatValue()) / this.financedAmount.floatValue());
        }
        long baseRemainder = baseAmountForPayment.longValue() % tenure.intValue();
        long baseAmountForLoan_base = baseAmountForPayment.longValue() - baseRemainder;
        long addOnRemainder = extraAddedValue.longValue() % tenure.intValue();
        float baseAmountForLoan_add = extraAddedValue.floatValue() - ((float) addOnRemainder);
        this.equated_monthly_instalment = ((float) baseAmountForLoan_base) / tenure.intValue();
        this.equated_monthly_instalment = Float.valueOf(this.equated_monthly_instalment.floatValue() + (baseAmountForLoan_add / tenure.intValue()));
        // The add-on part actually spread over the instalments, such as 498 for an add-on of 500
        // over 3 months.
        this.extra_value_rounded = baseAmountForLoan_add;
        // The add-on remainder is left out of the margin here, so in the earlier example the
        // margin is 2002 and the sanction 7998.
        this.margin_money = Float.valueOf((float) (financedAmount.longValue() - baseAmountForLoan_base));
        this.sanction_amount = Float.valueOf(financedAmount.floatValue() - this.margin_money.floatValue());
        this.disbursement_amount = this.sanction_amount - this.additional_charges_on_loan;
        this.deSubvention_amount = (float) Float.valueOf((this.sanction_amount.floatValue() * desubvention.floatValue()) / 100.0f).intValue();
        this.mfSubvention_amount = (float) Float.valueOf((this.sanction_amount.floatValue() * mfSubvention.floatValue()) / 100.0f).intValue();
        this.total_deductions = extraDeduction + this.deSubvention_amount;
        this.financedAmount_value = this.margin_money;
        this.net_disbursement_amount = this.sanction_amount - this.total_deductions;
        this.first_due_date = getDueDateAfter(0);
        this.last_due_date = getFirstDueDate();
        Float instalment_total = this.margin_money;
        this.total_cost_to_customer_val = Float.valueOf(instalment_total.floatValue() + (this.equated_monthly_instalment.floatValue() * tenure.intValue()));
        return this;
    }

    /**
     * Loan still open to an add-on: the product's maximum loan scaled by the add-on's extra-loan
     * percent (1.0 when missing), less the loans already taken; never below 0.
     */
    public static Float calculateMaxLoan(AddOn addOn, Float deviceLoan, float otherLoan, float secondLoan, float maxLoan) {
        float extraLoanPercent = addOn != null && addOn.extraLoanPercent() != null ? addOn.extraLoanPercent() : 1.0f;
        // secondLoan fills the credit shield slot, and no accessories loan is counted.
        return calculate(extraLoanPercent, deviceLoan, otherLoan, secondLoan, 0f, maxLoan);
    }

    /** The maximum loan times extraLoanPercent, less the device, care plus, credit shield and accessory loans; never below 0. */
    public static float calculate(float extraLoanPercent, float deviceLoan, float carePlusLoan, float creditShieldLoan, float accessoriesLoan, float maxLoan) {
        // With maxLoan 50000 and percent 1.2, loans of 40000, 5000 and 3000 give 60000 − 48000 =
        // 12000; loans totalling more than 60000 give 0.
        return Math.max(maxLoan * extraLoanPercent - deviceLoan - carePlusLoan - creditShieldLoan - accessoriesLoan, 0f);
    }
}
