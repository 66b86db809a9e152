package unnamed;

/**
 * EMI plan for a DMI add-on (Care+, credit shield) financed as its own loan over the device's
 * tenure. The add-on loan is capped by setMaxLoan with what is left of the customer's
 * eligibility after the device loan; anything above the cap is paid down. Same rules as
 * DmiUpgradeBonusCalculator, with no upgrade bonus.
 */
public class DmiCarePlusCalculator extends DmiUpgradeBonusCalculator {
}
