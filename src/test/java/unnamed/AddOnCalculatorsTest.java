/*
 * Checks the add-on and upgrade calculators against hand-worked prices. Each test builds a
 * calculator from a factory by its type name and sets the optional inputs (bonus, caps, flexi down
 * payment, interest) before calling calculate once. It then reads the getters or public fields.
 * Exact cases use a zero delta. The KBJ cases allow a small delta because their annuity interest
 * and fee come out fractional.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules of the add-on and upgrade calculators the checkout screens use (DMI and KBJ). */
@RunWith(RobolectricTestRunner.class)
public class AddOnCalculatorsTest {

    /**
     * If the factory maps the type name to a calculator of another class, this cast throws a
     * ClassCastException, so a wrong mapping fails at once.
     */
    private static DmiUpgradeBonusCalculator dmi(String type) {
        return (DmiUpgradeBonusCalculator) EmiCalculatorFactory.createByType(type);
    }

    /** DMI: the down payment rounds up; the upgrade bonus comes off the loan; a loan above the cap moves to the down payment. */
    @Test
    public void dmiUpgradeBonusComesOffTheLoanAndTheCapRaisesTheDownPayment() {
        DmiUpgradeBonusCalculator upgrade = dmi("DMIUpgradeBonus");
        upgrade.setUpgradeBonus(2000f);
        upgrade.setMaxLoan(12000f);
        // Trace: 20% of 20000 is a 4000 down payment, leaving 16000. The 2000 bonus cuts the loan
        // to 14000, and the 12000 cap moves the other 2000 to the down payment, giving 6000 down
        // and 12000 lent.
        upgrade.calculate(20000f, 0.2f, 10, 1000f, 0f, 0f, 199f);
        assertEquals(6000f, upgrade.getDownPayment(), 0f);
        assertEquals(12000f, upgrade.getLoanAmount(), 0f);
        // 12000 over 10 months is 1200 a month, and the 1000 interest over 10 months adds 100.
        assertEquals(1300f, upgrade.getEmi(), 0f);
        // Price less bonus, plus interest, plus the last argument: 20000 - 2000 + 1000 + 199 =
        // 19199.
        assertEquals(19199f, upgrade.getTotalPrice(), 0f);

        DmiUpgradeBonusCalculator rounded = dmi("DMIUpgradeBonus");
        // 15% of 999 is 149.85, which rounds up to 150. With a tenure of 0, the whole 849 loan is
        // a single instalment.
        rounded.calculate(999f, 0.15f, 0, 0f, 0f, 0f, 0f);
        assertEquals(150f, rounded.getDownPayment(), 0f);
        assertEquals(849f, rounded.getEmi(), 0f);
    }

    /** DMI: a flexi down payment lowers the loan; a monthly interest set on the calculator wins over the total passed in. */
    @Test
    public void dmiFlexiDownPaymentAndMonthlyInterest() {
        DmiUpgradeBonusCalculator flexi = dmi("DMIUpgradeBonus");
        flexi.setFlexiDownPayment(3000f);
        flexi.setInterest(50f);
        // The down payment is 4000 from the rate plus the 3000 flexi, leaving 13000. The 50 a
        // month over 10 months gives 500 interest in place of the 9999 passed in.
        flexi.calculate(20000f, 0.2f, 10, 9999f, 0f, 0f, 0f);
        assertEquals(7000f, flexi.getDownPayment(), 0f);
        assertEquals(500f, flexi.getInterest(), 0f);
        assertEquals(1350f, flexi.getEmi(), 0f);
    }

    /** DMI Care+: its own loan over the device's tenure, capped by what the device loan leaves. */
    @Test
    public void dmiCarePlusIsCappedByTheEligibilityLeft() {
        DmiUpgradeBonusCalculator carePlus = dmi("DMICarePlus");
        // Of the 60000 eligibility, 57000 is used by the device loan, leaving the 3000 that the
        // assertions below rely on as the Care+ cap.
        carePlus.setMaxLoan(AddOnEmiCalculator.calculateMaxLoan(null, 57000f, 0f, 0f, 60000f));
        // 10% of 4999 leaves a loan of about 4499, which is above the 3000 cap. The loan therefore
        // becomes 3000 and the down payment 1999, and 3000 over 12 months is 250 with no interest.
        carePlus.calculate(4999f, 0.1f, 12, 0f, 0f, 0f, 0f);
        assertEquals(1999f, carePlus.getDownPayment(), 0f);
        assertEquals(250f, carePlus.getEmi(), 0f);
        assertEquals(4999f, carePlus.getTotalPrice(), 0f);
    }

    /**
     * KBJ Care+: the 7% service charge comes out of price and down payment, interest is the annuity's
     * at the yearly rate, the fee is 7% of loan and interest, and the EMI is its rounded parts.
     */
    @Test
    public void kbjCarePlusTakesTheServiceChargeOutAndAddsAnnuityInterest() {
        CarePlusEmiCalculator carePlus = (CarePlusEmiCalculator) EmiCalculatorFactory.createByType("EmiKBJAddonCare");
        // Trace: 20% of 10700 is 2140 down, leaving 8560. Taking the 7% out gives 8000, whose
        // 1%-a-month annuity over 12 months costs 529.48 in interest. The fee is 7% of 8529.48,
        // which is 597.06. (8000 + 529.48 + 597.06) / 12 is about 760.54.
        carePlus.calculate(10700f, 0.2f, 12, 12f, 0f, 0f, 0f);
        assertEquals(2140f, carePlus.getDownPayment(), 0f);
        assertEquals(8560f, carePlus.getLoanAmount(), 0f);
        assertEquals(529.48f, carePlus.interestAmount, 0.15f);
        assertEquals(597.06f, carePlus.feeAmount, 0.02f);
        assertEquals(760.54f, carePlus.getEmi(), 0.02f);
    }

    /** KBJ upgrade: the bonus comes off the price, VAT (7%) is taken out, and a principal cap raises the down payment. */
    @Test
    public void kbjUpgradeBonusAndPrincipalCap() {
        UpgradeBonusCalculator upgrade = (UpgradeBonusCalculator) BonusCalculatorFactory.getCalculator("KBJUpgradeBonus");
        upgrade.setUpgradeBonus(1000f);
        // The bonus takes 11700 down to 10700, so the figures match the Care+ case: 2140 down and
        // 8000 principal.
        upgrade.calculate(11700f, 0.2f, 12, 12f, 0f, 0f, 0f, 12f);
        assertEquals(2140f, upgrade.getDownPayment(), 0f);
        assertEquals(8000f, upgrade.principal, 0f);
        assertEquals(760.54f, upgrade.getEmi(), 0.02f);
        assertEquals(2140f + 8000f + 529.48f + 597.06f, upgrade.getTotalAmount(), 0.2f);

        UpgradeBonusCalculator capped = (UpgradeBonusCalculator) BonusCalculatorFactory.getCalculator("KBJUpgradeBonus");
        capped.maxPrincipal = 5000f;
        // Uncapped, the principal would be 8000. The 3000 above the cap, with the 7% put back, is
        // 3210, and that joins the 2140 down payment to make 5350.
        capped.calculate(10700f, 0.2f, 12, 12f, 0f, 0f, 0f, 12f);
        assertEquals(5000f, capped.principal, 0f);
        assertEquals(5350f, capped.getDownPayment(), 0.01f);
    }

    /** KBJ upgrade: a flexible down payment is cut to the largest the rules allow (loan-to-value, fee gap). */
    @Test
    public void kbjFlexibleDownPaymentIsCutToTheMaximum() {
        UpgradeBonusCalculator flexible = (UpgradeBonusCalculator) BonusCalculatorFactory.getCalculator("KBJUpgradeBonus");
        flexible.setMaxLtvRatio(0.5f);
        flexible.setFlexibleDownPayment(6000f);
        // The largest loan is 50% of 10700, which is 5350, so the 6000 asked is cut to 5350 on top
        // of the 2140. The 3210 left financed is 3000 once the 7% comes out.
        flexible.calculate(10700f, 0.2f, 12, 12f, 0f, 0f, 0f, 12f);
        assertEquals(5350f, flexible.getMaxLoanAmount(), 0.01f);
        assertEquals(2140f + 5350f, flexible.getDownPayment(), 0.01f);
        assertEquals(3000f, flexible.principal, 0.01f);
    }
}
