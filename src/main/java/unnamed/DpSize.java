/*
 * Helpers for a Dp width and height packed into one long: width in the high 32 bits and height in
 * the low 32 bits, each as raw float bits. zero and unspecified are precomputed packed values, and
 * both getters throw on the unspecified sentinel.
 */
package unnamed;

/**
 * A size with Dp dimensions, packed into a single long.
 */
public abstract class DpSize {
    public static final Companion companion = new Companion(null);
    public static final long zero;
    public static final long unspecified;

    static {
        float zeroDp = 0;
        zero = DpSizes.pack(Dp.fromFloat(zeroDp), Dp.fromFloat(zeroDp));
        Dp.DpUnit dpCompanion = Dp.companion;
        unspecified = DpSizes.pack(dpCompanion.getUnspecified(), dpCompanion.getUnspecified());
    }

    public static final long getUnspecified() {
        return unspecified;
    }

    public static final long getZero() {
        return zero;
    }

    /**
     * The packed long is already the size, so it is returned unchanged.
     */
    public static long fromPacked(long packed) {
        return packed;
    }

    public static final float getHeight(long packed) {
        if (packed == unspecified) {
            throw new IllegalStateException("DpSize is unspecified");
        }
        FloatCompanion floatCompanion = FloatCompanion.INSTANCE;
        // Masks off the low 32 bits: for packed 0x3F80000040000000 the height bits are those of
        // 2.0f, while the width bits are those of 1.0f.
        return Dp.fromFloat(Float.intBitsToFloat((int) (packed & 0xffffffffL)));
    }

    public static final float getWidth(long packed) {
        if (packed == unspecified) {
            throw new IllegalStateException("DpSize is unspecified");
        }
        FloatCompanion floatCompanion = FloatCompanion.INSTANCE;
        // The shift moves the high half down and the int cast drops everything above it, leaving
        // the width's float bits.
        return Dp.fromFloat(Float.intBitsToFloat((int) (packed >> 32)));
    }

    public static final class Companion {
        public Companion(ConstructorMarker marker) {
            this();
        }

        public Companion() {
        }

        public final long getUnspecified() {
            return DpSize.getUnspecified();
        }

        public final long getZero() {
            return DpSize.getZero();
        }
    }
}
