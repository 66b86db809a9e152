/*
 * Holds two fixed integer identifiers as public constants.
 */
package unnamed;

public abstract class ColorResIds {

    public static final int firstColorId = 2131558808;
    public static final int secondColorId = 2131558809;
}
