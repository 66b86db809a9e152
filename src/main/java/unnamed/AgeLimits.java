/*
 * Two constants give an inclusive age range; the private constructor blocks instances.
 */
package unnamed;

/**
 * Ages (in whole years, both inclusive) at which a customer may apply on the HDB identity form.
 */
public final class AgeLimits {
    public static final int MIN_AGE = 18;
    public static final int MAX_AGE = 80;

    private AgeLimits() {
    }
}
