package unnamed;

/**
 * Calculator for KBJ upgrade-bonus TV offers ("KBJUpgradeBonusTV"). No screen of this version
 * computes such a plan, so it adds nothing to EmiCalculatorFactory.
 */
public class KbjUpgradeBonusTvCalculator extends EmiCalculatorFactory {
}
