package unnamed;

public abstract class PackedPair {
  // Places the value in the upper 32 bits; the lower half stays zero.
  public static final long packFirst(int input) {
    return PackedValue.fromBits((long) input << 32 | 0 & 0xFFFFFFFFL);
  }

  /**
   * The arithmetic shift keeps the sign, so -5 packed by packFirst reads back as -5.
   */
  public static final int firstOf(long src) {
    return (int) (src >> 32);
  }

}
