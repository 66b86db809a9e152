/*
 * Exposes five TokenGroup values taken once from TokenSource.INSTANCE when the class loads. The
 * getters on INSTANCE return those same shared objects on every call.
 */
package unnamed;

public final class ThemeTokens {

    public static final ThemeTokens INSTANCE = new ThemeTokens();

    public static final TokenGroup primaryTokens;

    public static final TokenGroup secondaryTokens;

    public static final TokenGroup tertiaryTokens;

    public static final TokenGroup quaternaryTokens;

    public static final TokenGroup quinaryTokens;

    static {
        // The groups are read in a fixed order, primary first through quinary last, and each is
        // fetched only here.
        TokenSource source = TokenSource.INSTANCE;
        primaryTokens = source.primary();
        secondaryTokens = source.secondary();
        tertiaryTokens = source.tertiary();
        quaternaryTokens = source.quaternary();
        quinaryTokens = source.quinary();
    }

    public final TokenGroup getPrimaryTokens() {
        return primaryTokens;
    }

    public final TokenGroup getSecondaryTokens() {
        return secondaryTokens;
    }

    public final TokenGroup getTertiaryTokens() {
        return tertiaryTokens;
    }

    public final TokenGroup getQuaternaryTokens() {
        return quaternaryTokens;
    }

    public final TokenGroup getQuinaryTokens() {
        return quinaryTokens;
    }
}
