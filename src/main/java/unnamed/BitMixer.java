package unnamed;

public abstract class BitMixer {
    public static final Object LOCK = new Object();

    // In every 3-bit group: middle bit becomes middle | top, top bit becomes middle & top.
    public static final int mixBits(int i) {
        int middleBits = 0x12492492 & i;
        int topBits = 0x24924924 & i;
        // For one group, 100 becomes 010, while 110 stays 110.
        return i & 0xc9249249 | (topBits >> 1 | middleBits) | middleBits << 1 & topBits;
    }
}
