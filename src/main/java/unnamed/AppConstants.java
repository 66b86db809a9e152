/*
 * Holds the two consent status strings to compare with server values; the private constructor
 * stops instantiation.
 */
package unnamed;

/**
 * Status values of the account aggregator (bank statement) consent as the server reports them.
 */
public final class AppConstants {
    public static final String STATUS_PENDING = "PENDING";
    public static final String STATUS_COMPLETED = "COMPLETED";

    private AppConstants() {
    }
}
