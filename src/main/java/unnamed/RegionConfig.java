/*
 * Holds build-time switches as static final booleans, all false in this build. As compile-time
 * constants they are inlined into the code that reads them, so changing one needs those readers
 * recompiled, and the compiler can drop branches guarded by a false flag.
 */
package unnamed;

/**
 * Region and environment switches that go with the build; the country switches are BuildFlags'.
 * India build: production environment.
 */
public final class RegionConfig {
    /** Cancelling the loan from the app-installation step. */
    public static final boolean IS_CANCEL_LOAN_ENABLED = false;
    /** DOB / id mismatch (400010) gets its own message. */
    public static final boolean showDobIdError = false;

    /** Offers list: the selected device must be among the offered ones; no pre-booking. */
    public static final boolean deviceCheckRegion = false;
    /**
     * Each pre-booking and local-offer region flag is independent of the others; none is set here.
     */
    public static final boolean noPreBookingRegion = false;
    public static final boolean firstPreBookingRegion = false;
    public static final boolean secondPreBookingRegion = false;
    public static final boolean thirdPreBookingRegion = false;
    public static final boolean firstLocalOfferRegion = false;
    public static final boolean secondLocalOfferRegion = false;

    /** Server environment the build talks to; both false means production. */
    public static final boolean isDevEnvironment = false;
    public static final boolean isStagingEnvironment = false;
    /**
     * Simple mode of the device swap (ConfirmSwapFinalFragment): no extra purchase details and no
     * DOA letter upload. No country build of this app runs it.
     */
    public static final boolean isSimpleMode = false;

    /**
     * Private so the class is never instantiated; it holds only constants.
     */
    private RegionConfig() {
    }
}
