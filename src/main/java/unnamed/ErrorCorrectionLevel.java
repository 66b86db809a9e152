/*
 * Four error correction levels, each with a two-bit code that forBits maps back to its level.
 */
package unnamed;

public enum ErrorCorrectionLevel {

    L(0x01),
    M(0x00),
    Q(0x03),
    H(0x02);

    /**
     * Indexed by bits; for example, 2 gives H.
     */
    public static final ErrorCorrectionLevel[] VALUES_BY_BITS = {M, L, H, Q};

    public final int bits;

    ErrorCorrectionLevel(int bits) {
        this.bits = bits;
    }

    public int getBits() {
        return bits;
    }


    public static ErrorCorrectionLevel forBits(int bits) {
        if (bits < 0 || bits >= VALUES_BY_BITS.length) {
            throw new IllegalArgumentException();
        }
        return VALUES_BY_BITS[bits];
    }
}
