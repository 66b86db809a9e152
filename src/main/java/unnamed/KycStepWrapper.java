/*
 * Wraps one step so that equality and hashing follow that step.
 */
package unnamed;

/**
 * A purchase step as a key of a flow's step table (PurchaseMapper mappings): two wrappers of the
 * same step are the same key.
 */
public class KycStepWrapper {
    private final KycStep step;

    public KycStepWrapper(KycStep step) {
        this.step = step;
    }

    public KycStep getStep() {
        return step;
    }

    @Override
    public boolean equals(Object other) {
        // Enum constants are singletons, so == matches equal steps; two wrappers of null are also
        // equal, which matches hashCode's 0.
        return other instanceof KycStepWrapper && ((KycStepWrapper) other).step == step;
    }

    @Override
    public int hashCode() {
        return step == null ? 0 : step.hashCode();
    }
}
