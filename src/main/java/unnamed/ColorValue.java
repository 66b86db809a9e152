/*
 * Holds one immutable long exposed through getValue. The two-argument constructor ignores its no0
 * argument.
 */
package unnamed;

public final class ColorValue implements e22 {
    public final long value;

    public ColorValue(long value, no0 marker) {
        this(value);
    }

    public ColorValue(long value) {
        this.value = value;
    }

    public final long getValue() {
        return value;
    }
}
