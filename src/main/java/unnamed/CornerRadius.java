/*
 * Static helpers that treat a plain long as a corner radius. Each of the two components is a float
 * whose raw bits fill one half of the long, and they are read back with Float.intBitsToFloat.
 * Equality and hashing work on the whole packed long. The text form chooses a circular or an
 * elliptical layout by comparing the two halves.
 */
package unnamed;

// A corner radius packed into a long: x in the high 32 bits, y in the low 32 bits.
public abstract class CornerRadius {
    public static final Companion Companion = new Companion(null);
    /**
     * Shared zero radius, built once in the static block with both components 0.0f and reached
     * through Companion.getZero via the accessor.
     */
    public static final long Zero;

    static {
        Zero = CornerRadiusFactory.create$default(0.0f, 0.0f, 2, null);
    }

    public static final long access$getZero$cp() {
        return Zero;
    }

    public static long ofPacked(long j) {
        return j;
    }

    public static final boolean equals$impl0(long arg0, long arg1) {
        return arg0 == arg1;
    }

    public static final float getX(long packedValue) {
        Units units = Units.INSTANCE;
        // The arithmetic shift brings the high word down and the int cast drops the rest; for
        // example, packed 0x3F80000000000000 gives bits 0x3F800000, which is 1.0f.
        return Float.intBitsToFloat((int) (packedValue >> 32));
    }

    public static final float getY(long packedValue) {
        Units units = Units.INSTANCE;
        // Masking with 0xFFFFFFFF keeps only the low 32 bits, which hold y.
        return Float.intBitsToFloat((int) (packedValue & 4294967295L));
    }

    public static int hashCodeImpl(long packedValue) {
        return Long.hashCode(packedValue);
    }

    public static String toStringImpl(long packedValue) {
        // Equal components print one value, so x and y both 2 give the circular form. Unequal
        // ones, such as x 2 and y 3, give the elliptical form with both values, each passed
        // through FloatFormatter with argument 1.
        return getX(packedValue) == getY(packedValue) ? "CornerRadius.circular(" + FloatFormatter.format(getX(packedValue), 1) + ')' : "CornerRadius.elliptical(" + FloatFormatter.format(getX(packedValue), 1) + ", " + FloatFormatter.format(getY(packedValue), 1) + ')';
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final long getZero() {
            return CornerRadius.access$getZero$cp();
        }
    }
}
