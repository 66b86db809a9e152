/*
 * Maps an offer type string to a newly made calculator; only one type is known.
 */
package unnamed;

/**
 * Hands out the loan calculator for an upgrade-bonus offer type.
 */
public final class BonusCalculatorFactory {

    private BonusCalculatorFactory() {
    }

    /**
     * Matching ignores case. An unknown type yields null, so callers that cast the result must
     * pass a known key ("KBJUpgradeBonus").
     */
    public static LoanCalculator getCalculator(String type) {
        // A null type makes equalsIgnoreCase false, so it falls through to null.
        if ("KBJUpgradeBonus".equalsIgnoreCase(type)) {
            return new UpgradeBonusCalculator();
        }
        return null;
    }
}
