/*
 * Holds two fixed integer identifiers as public constants.
 */
package unnamed;

public abstract class DimenResIds {

    public static final int firstDimenId = 2131165293;
    public static final int secondDimenId = 2131165294;
}
