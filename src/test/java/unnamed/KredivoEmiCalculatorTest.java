/*
 * Robolectric tests of KredivoEmiCalculator. Each test runs computeEmiPlan through plan() with the
 * same inputs and varies only the tenure or the fields set beforehand (maxDiscount, a down-payment
 * override, a discount). It then compares the public result fields with compareTo, so the scale of
 * a BigDecimal does not matter.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

/** The instalment-credit (Kredivo) plan: annuity EMI rounded up to tens, the 6-month rate, the loan cap and a set down payment. */
@RunWith(RobolectricTestRunner.class)
public class KredivoEmiCalculatorTest {

    /**
     * The inputs are fixed: 10000 with 0.2, a rate of 12 and zero for the rest. This gives a loan
     * of 8000 and a down payment of 2000. The calculator is returned so that a call can be
     * chained.
     */
    private static KredivoEmiCalculator plan(KredivoEmiCalculator calculator, int tenure) {
        calculator.computeEmiPlan(new BigDecimal(10000), 0.2f, tenure, new BigDecimal(12), 0f, 0f, BigDecimal.ZERO, 0f);
        return calculator;
    }

    /** The rate is spread over the tenure (12% over 12 months: 1% a month); the annuity rounds up to the next ten. */
    @Test
    public void theAnnuityEmiRoundsUpToTensAndTheInterestIsWhatItPaysBeyondTheLoan() {
        KredivoEmiCalculator twelve = plan(new KredivoEmiCalculator(), 12);
        assertEquals(0, new BigDecimal(8000).compareTo(twelve.loanAmount));
        // 8000 × 0.01 / (1 − 1.01^−12) ≈ 710.79, which rounds up to 720. The interest is 12 × 720
        // − 8000 = 640.
        assertEquals(0, new BigDecimal(720).compareTo(twelve.totalEmi));
        assertEquals(0, new BigDecimal(640).compareTo(twelve.totalInterest));
        assertEquals(0, new BigDecimal("2000.00").compareTo(twelve.totalDownPayment));
    }

    /** Over 6 months the yearly rate is split over 12, not over the tenure. */
    @Test
    public void sixMonthsUseTheMonthlyShareOfTheRate() {
        // The rate is still 1% a month: 8000 × 0.01 / (1 − 1.01^−6) ≈ 1380.38, which rounds up to
        // 1390.
        assertEquals(0, new BigDecimal(1390).compareTo(plan(new KredivoEmiCalculator(), 6).totalEmi));
    }

    /** A loan above the cap moves the excess to the down payment; a set down payment replaces the computed one. */
    @Test
    public void theCapAndASetDownPaymentChangeTheLoan() {
        KredivoEmiCalculator capped = new KredivoEmiCalculator();
        capped.maxDiscount = new BigDecimal(5000);
        // The cap cuts the 8000 loan to 5000, so the down payment grows to 5000 of 10000, an
        // actual rate of 0.5.
        plan(capped, 12);
        assertEquals(0, new BigDecimal(5000).compareTo(capped.loanAmount));
        assertEquals(0.5f, capped.actualDpRate, 0.0001f);

        KredivoEmiCalculator set = new KredivoEmiCalculator();
        set.setDownPaymentOverride(3000f);
        set.setDiscount(new BigDecimal(1000));
        // 10000 − 1000 discount − 3000 set down payment gives a loan of 6000. The total cost is
        // expected to be 10000 less the 1000 discount.
        plan(set, 12);
        assertEquals(0, new BigDecimal(6000).compareTo(set.loanAmount));
        assertEquals(0, new BigDecimal("9000.00").compareTo(set.totalCost));
    }
}
