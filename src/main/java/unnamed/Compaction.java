/*
 * Reordering the constants changes their ordinals and the order of values().
 */
package unnamed;

/**
 * AUTO is declared first, so its ordinal is zero.
 */
public enum Compaction {
    AUTO,
    TEXT,
    BYTE,
    NUMERIC
}
