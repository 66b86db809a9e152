package unnamed;

public abstract class PackedFloats {

    // Packs the first float into the high 32 bits and the second into the low 32 bits.
    public static final long pack(float x, float y) {
        long xBits = Float.floatToRawIntBits(x);
        // The mask stops sign extension: a negative y would otherwise set all 32 high bits and
        // overwrite x.
        return PackedValue.create(Float.floatToRawIntBits(y) & 0xffffffffL | xBits << 32);
    }

    /**
     * True only when both halves are neither infinite nor NaN.
     */
    public static final boolean isFinite(long value) {
        float x = PackedValue.getX(value);
        if (!Float.isInfinite(x) && !Float.isNaN(x)) {
            float y = PackedValue.getY(value);
            if (!Float.isInfinite(y) && !Float.isNaN(y)) {
                return true;
            }
        }
        return false;
    }

    public static final boolean isSpecified(long value) {
        return value != PackedValue.Companion.getUnspecified();
    }
}
