/*
 * Checks the EMI split and the flexible-price calculator against hand-worked figures. Each case
 * builds a fresh calculator, runs one computation, and reads its public fields or getters, with
 * whole-unit results asserted exactly.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The EMI rules the offer and checkout screens rest on. */
public class EmiCalculatorsTest {

    /**
     * The maximum loan is handed in through the field interestRate, which the capped case shows
     * acting as a cap; null means no cap. The last three amounts are always zero here.
     */
    private static AddOnEmiCalculator split(float financed, float dpRate, int tenure, float addOn, Float maxLoan) {
        AddOnEmiCalculator calculator = new AddOnEmiCalculator();
        calculator.interestRate = maxLoan;
        calculator.computeDistribution(financed, dpRate, tenure, addOn, 0f, 0f, 0f);
        return calculator;
    }

    /** The loan is the price less the down payment, cut to a whole multiple of the tenure; the rest goes to the down payment. */
    @Test
    public void theRemainderOfTheLoanOverTheTenureMovesToTheDownPayment() {
        AddOnEmiCalculator even = split(10000f, 0.25f, 12, 0f, null);
        assertEquals(625f, even.equated_monthly_instalment, 0f);
        assertEquals(2500f, even.margin_money, 0f);

        // 7500 over 7 is 1071.43. At 1071 a month the instalments cover 7497, and the 3 left over
        // joins the 2500 down payment.
        AddOnEmiCalculator uneven = split(10000f, 0.25f, 7, 0f, null);
        assertEquals(1071f, uneven.equated_monthly_instalment, 0f);
        assertEquals(2503f, uneven.margin_money, 0f);
        assertEquals(7497f, uneven.sanction_amount, 0f);
    }

    /** A maximum loan caps the financed part and raises the effective down-payment share; a tenure under one counts as one. */
    @Test
    public void theMaximumLoanCapsTheLoanAndATenureBelowOneIsOne() {
        // The 7500 loan is cut to 6000, which is 500 over 12 months. The 4000 down payment is 40%
        // of 10000.
        AddOnEmiCalculator capped = split(10000f, 0.25f, 12, 0f, 6000f);
        assertEquals(500f, capped.equated_monthly_instalment, 0f);
        assertEquals(4000f, capped.margin_money, 0f);
        assertEquals(0.4f, capped.discountRate, 0.0001f);

        AddOnEmiCalculator zero = split(1000f, 0f, 0, 0f, null);
        assertEquals(1, zero.tenure.intValue());
        assertEquals(1000f, zero.equated_monthly_instalment, 0f);
    }

    /** An add-on is spread over the tenure in whole units; what does not divide is paid with the down payment. */
    @Test
    public void anAddOnIsSpreadOverTheTenureAndItsRemainderIsPaidUpFront() {
        // 1300 over 12 is 108.33. At 108 a month the instalments cover 1296, and the 4 left joins
        // the 2500 down payment.
        AddOnEmiCalculator withAddOn = split(10000f, 0.25f, 12, 1300f, null);
        assertEquals(625f + 108f, withAddOn.equated_monthly_instalment, 0f);
        assertEquals(2504f, withAddOn.margin_money, 0f);
    }

    /** A dealer price scales the offer's down payment by the price ratio; interest is flat on the loan; amounts round to whole units. */
    @Test
    public void aFlexiblePriceScalesTheOfferAndRoundsToWholeUnits() {
        DmiFlexiblePriceCalculator dealer = new DmiFlexiblePriceCalculator();
        dealer.setBasePrice(11000f);
        // 11000 / 10000 gives 1.1, so the 2000 down payment becomes 2200. The 8800 loan over 10
        // months is 880, and the total is 11000 plus the 100 passed last.
        dealer.calculate(10000f, 2000f, 10, 0f, 0f, 0f, 100f);
        assertEquals(1.1f, dealer.getFlexibleMultiplier(), 0.0001f);
        assertEquals(2200f, dealer.getDownPayment(), 0f);
        assertEquals(880f, dealer.getMonthlyEmi(), 0f);
        assertEquals(11100f, dealer.getTotalAmount(), 0f);

        DmiFlexiblePriceCalculator withInterest = new DmiFlexiblePriceCalculator();
        // A 7500 loan at 12% a year for 9 months is 675 in flat interest. (7500 + 675) / 9 is
        // 908.33, which rounds to 908.
        withInterest.calculate(10000f, 2500f, 9, 12f, 0f, 0f, 0f);
        assertEquals(675f, withInterest.interest, 0f);
        assertEquals(908f, withInterest.getMonthlyEmi(), 0f);
    }
}
