/*
 * Gives elevation and default, disabled and pressed colors. The minimum size defaults to 48 by 48
 * dp packed in a long, and the maximum elevation defaults to Float.MAX_VALUE.
 */
package unnamed;

public interface LayoutMetrics {
    default long getMinimumSize() {
        return PackedFloats2.pack(Dp.of(48), Dp.of(48));
    }

    float getElevation();

    long getDefaultColor();

    long getDisabledColor();

    long getPressedColor();

    default float getMaximumElevation() {
        return Float.MAX_VALUE;
    }
}
