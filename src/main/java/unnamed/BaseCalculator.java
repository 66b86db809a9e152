/*
 * Holds one loan quote's figures as public mutable fields, returns them through getters, and
 * computes due dates from the current time. The static factory maps a product string to a concrete
 * calculator. Both due-date methods follow the same path: they read the current time in the IST
 * zone, move ahead by a number of months, and add one more month when today is past cutOffDay.
 * They then pin the result to dueDay at 16:59:59. Callers must set tenureMonths before calling
 * getNextDueDate, because a null value throws NullPointerException when it is unboxed.
 */
package unnamed;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public abstract class BaseCalculator {
    public BigDecimal chargesAmount;
    public Float deSubven;
    public BigDecimal disbursal;
    public Float funding;
    public BigDecimal interestAmount;
    public BigDecimal loan;
    public BigDecimal marginMoney;
    public Float mfSubven;
    public BigDecimal principalAmount;
    public BigDecimal totalCost;
    public BigDecimal downpayment;
    public BigDecimal emi;
    public Float deduction;
    public Date nextDate = null;
    public Date lastDate = null;
    public Integer tenureMonths;
    public BigDecimal charges;
    /**
     * The fee percentages start at zero rather than null, so reading one that was never set gives
     * 0.0 and not an unboxing error.
     */
    public Float processingFeePercent = Float.valueOf(0.0f);
    public Float insurancePercent = Float.valueOf(0.0f);
    public Float stampDutyPercent = Float.valueOf(0.0f);
    public Float adminFeePercent = Float.valueOf(0.0f);
    public Float lateFeePercent = Float.valueOf(0.0f);
    /**
     * With the defaults, a payment falls on the 1st, and any day from the 11th onward counts as
     * past the cut-off.
     */
    public Integer dueDay = 1;
    public Integer cutOffDay = 10;

    /**
     * The match ignores case. Any other string, null included, returns null, so callers must check
     * the result.
     */
    public static BaseCalculator forProductType(String str) {
        if ("KredivoUpgradeBonus".equalsIgnoreCase(str)) {
            return new CalculatorInstantCredit();
        }
        return null;
    }

    public BigDecimal getCharges() {
        return this.chargesAmount;
    }

    public BigDecimal getDownPayment() {
        return this.downpayment;
    }

    public BigDecimal getEmi() {
        return this.emi;
    }

    /**
     * Example: today is the 15th, cutOffDay is 10 and tenureMonths is 3, so 15 > 10 and 4 months
     * are added; the day becomes dueDay at 16:59:59. Milliseconds keep their current value.
     */
    public Timestamp getNextDueDate() {
        Calendar instance = Calendar.getInstance();
        instance.setTime(new Date());
        // The zone is set after the time, so the day-of-month check and the field edits below use
        // IST fields for the same instant.
        instance.setTimeZone(TimeZone.getTimeZone("IST"));
        // past the cut-off day the due date moves one month further
        if (instance.get(Calendar.DAY_OF_MONTH) > this.cutOffDay.intValue()) {
            instance.add(Calendar.MONTH, this.tenureMonths.intValue() + 1);
        } else {
            instance.add(Calendar.MONTH, this.tenureMonths);
        }
        // Calendar is lenient by default, so a dueDay past the end of the target month rolls into
        // the following month.
        instance.set(Calendar.DAY_OF_MONTH, this.dueDay.intValue());
        instance.set(Calendar.HOUR_OF_DAY, 16);
        instance.set(Calendar.MINUTE, 59);
        instance.set(Calendar.SECOND, 59);
        return new Timestamp(instance.getTime().getTime());
    }

    /**
     * This is one month later than getNextDueDate for the same count. With cutOffDay 10,
     * installment 0 gives next month on the 5th and the month after next on the 12th.
     */
    public Timestamp getDueDateForInstallment(Integer installment) {
        Calendar instance = Calendar.getInstance();
        instance.setTime(new Date());
        instance.setTimeZone(TimeZone.getTimeZone("IST"));
        // past the cut-off day the due date moves one month further
        if (instance.get(Calendar.DAY_OF_MONTH) > this.cutOffDay.intValue()) {
            instance.add(Calendar.MONTH, installment.intValue() + 2);
        } else {
            instance.add(Calendar.MONTH, installment.intValue() + 1);
        }
        instance.set(Calendar.DAY_OF_MONTH, this.dueDay.intValue());
        instance.set(Calendar.HOUR_OF_DAY, 16);
        instance.set(Calendar.MINUTE, 59);
        instance.set(Calendar.SECOND, 59);
        return new Timestamp(instance.getTime().getTime());
    }

    public BigDecimal getMarginMoney() {
        return this.marginMoney;
    }

    public BigDecimal getPrincipalAmount() {
        return this.principalAmount;
    }

    /**
     * Returns the charges field, while getCharges returns chargesAmount; the two fields are set
     * separately.
     */
    public BigDecimal getRateOfInterest() {
        return this.charges;
    }

    /**
     * Writes only chargesAmount and returns this, so calls can be chained.
     */
    public BaseCalculator setCharges(BigDecimal bigDecimal) {
        this.chargesAmount = bigDecimal;
        return this;
    }

    @Override
    public String toString() {
        return "Emi{downpayment=" + this.downpayment + ", emi=" + this.emi + ", loan=" + this.loan + ", funding=" + this.funding + ", disbursal=" + this.disbursal + ", marginmoney=" + this.marginMoney + ", deduction=" + this.deduction + ", deSubven=" + this.deSubven + ", mfSubven=" + this.mfSubven + ", nextDate=" + this.nextDate + ", lastDate=" + this.lastDate + ", totalCost=" + this.totalCost + '}';
    }
}
