/*
 * Base for instalment calculators. It holds the shared amounts, fees, dates and schedule settings,
 * and createByType returns the subclass that matches a type string, ignoring case. Subclasses fill
 * in the amounts, the getters expose them, and the setters return this so calls can be chained.
 * Due dates are worked out from today in the IST time zone, and cutoffDay decides whether a
 * payment slips one month later.
 */
package unnamed;

import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public abstract class EmiCalculatorFactory {


    public Float downpayment;

    public Float principal;

    public Float bonus;

    public Float emi;

    public Float loan;

    public Float interest;

    public Float adjustment;

    /**
     * Fee fields start at zero, while the other amount fields stay null until they are set.
     */
    public Float processingFee = 0f;

    public Float insuranceFee = 0f;

    public Float stampDuty = 0f;

    public Float convenienceFee = 0f;

    public Float adminFee = 0f;

    public Float otherCharges = 0f;

    public Float gst = 0f;

    public Float totalFees;

    public Float ancillaryCharges = 0f;

    public Float funding;

    public Float disbursal;

    public Float marginMoney;

    public Float deduction;

    public Float deSubvention;

    public Float mfSubvention;

    public Date nextDate;

    public Date lastDate;

    public Float totalCost;

    public Float balance;

    public Date firstDate;
    /**
     * By default payments fall on day 1, and a current day after day 10 pushes the schedule back
     * one month. tenure has no default and must be set before getFirstDueDate is called.
     */
    public Integer dueDay = 1;
    public Integer cutoffDay = 10;
    public Integer tenure;
    public Float tax;


    public EmiCalculatorFactory() {
    }


    /**
     * Checks the names in a fixed order using equalsIgnoreCase. Any other string returns null, so
     * callers that cast the result must pass a known type.
     */
    public static EmiCalculatorFactory createByType(String type) {
        if ("DMIUpgradeBonus".equalsIgnoreCase(type))
            return new DmiUpgradeBonusCalculator();
        if ("KBJUpgradeBonusTV".equalsIgnoreCase(type))
            return new KbjUpgradeBonusTvCalculator();
        if ("DMIFlexiblePrice".equalsIgnoreCase(type))
            return new DmiFlexiblePriceCalculator();
        if ("DMICarePlus".equalsIgnoreCase(type))
            return new DmiCarePlusCalculator();
        if ("EmiKBJAddonCare".equalsIgnoreCase(type)) {
            return new CarePlusEmiCalculator();
        }
        return null;
    }

    public Float getPrincipal() {
        return this.principal;
    }

    public Float getDownpayment() {
        return this.downpayment;
    }

    public Float getEmi() {
        return this.emi;
    }

    public Float getInsuranceFee() {
        return this.insuranceFee;
    }

    public Float getBonus() {
        return this.bonus;
    }

    /**
     * Returns the due date tenure months ahead, plus one month past the cutoff, on dueDay at
     * 16:59:59. Example: on the 15th, with tenure 6, cutoff 10 and dueDay 1, the result is the 1st
     * of the month seven months on. Throws if tenure is null.
     */
    public Timestamp getFirstDueDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.setTimeZone(TimeZone.getTimeZone("IST"));


        // Past the cutoff day the due date moves one month further.
        int currentDay = calendar.get(Calendar.DATE);
        if (currentDay > this.cutoffDay.intValue()) {
            calendar.add(Calendar.MONTH, this.tenure.intValue() + 1);
        } else {
            calendar.add(Calendar.MONTH, this.tenure.intValue());
        }

        // The day is set after the months are added, so the target day is fixed in the final
        // month. Milliseconds keep whatever the current time had.
        calendar.set(Calendar.DATE, this.dueDay.intValue());
        calendar.set(Calendar.HOUR_OF_DAY, 16);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        return new Timestamp(calendar.getTime().getTime());
    }

    public Float getLoan() {
        return this.loan;
    }

    public Float getInterest() {
        return this.interest;
    }

    /**
     * Returns the due date month+1 months ahead, or month+2 past the cutoff, at 16:59:59. For
     * month 0 before the cutoff, that is next month's dueDay.
     */
    public Timestamp getDueDateAfter(Integer month) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.setTimeZone(TimeZone.getTimeZone("IST"));


        int currentDay = calendar.get(Calendar.DATE);
        if (currentDay > this.cutoffDay.intValue()) {
            calendar.add(Calendar.MONTH, month.intValue() + 2);
        } else {
            calendar.add(Calendar.MONTH, month.intValue() + 1);
        }
        calendar.set(Calendar.DATE, this.dueDay.intValue());
        calendar.set(Calendar.HOUR_OF_DAY, 16);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        return new Timestamp(calendar.getTime().getTime());
    }


    public Float getAdminFee() {
        return this.adminFee;
    }

    public Float getGst() {
        return this.gst;
    }

    public Float getTotalFees() {
        return this.totalFees;
    }

    public EmiCalculatorFactory setFirstDate(Date firstDate) {
        this.firstDate = firstDate;
        return this;
    }


    public EmiCalculatorFactory setInterest(Float interest) {
        this.interest = interest;
        return this;
    }

    /**
     * Prints only some of the fields; principal, fees, interest and tenure are left out.
     */
    public String toString() {
        return "Emi{downpayment=" + this.downpayment + ", emi=" + this.emi + ", loan=" + this.loan + ", funding=" + this.funding + ", disbursal=" + this.disbursal + ", marginmoney=" + this.marginMoney + ", deduction=" + this.deduction + ", deSubven=" + this.deSubvention + ", mfSubven=" + this.mfSubvention + ", nextDate=" + this.nextDate + ", lastDate=" + this.lastDate + ", totalCost=" + this.totalCost + '}';
    }
}
