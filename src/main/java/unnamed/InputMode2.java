package unnamed;

/**
 * AUTO is declared first, so its ordinal is zero.
 */
public enum InputMode2 {
    AUTO,
    TEXT,
    BYTE,
    NUMERIC
}
