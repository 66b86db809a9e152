/*
 * Packs the raw bits of two floats into one long, with the first float in the high half and the
 * second in the low half.
 */
package unnamed;

public abstract class FloatBits {
    public static final long packFloats(float f, float f2) {
        long floatToRawIntBits = Float.floatToRawIntBits(f);
        return PackedFloatPair.fromBits((floatToRawIntBits << 32) | (Float.floatToRawIntBits(f2) & 4294967295L));
    }
}
