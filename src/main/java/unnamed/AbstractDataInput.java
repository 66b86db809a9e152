package unnamed;

public abstract class AbstractDataInput implements ReadableBuffer
{
  @Override
  public void discard() {
      // No-op for default implementation
  }

  @Override
  public void close() {
      // No-op for default implementation
  }
  
  @Override
  public boolean markSupported() {
      // mark/reset not supported by default
      return false;
  }

  @Override
  public void reset() {
      throw new UnsupportedOperationException();
  }

  /*
  /**********************************************************
  /* Partial ReadableBuffer implementations
  /**********************************************************
   */

  /**
   * Reads a big-endian int from four unsigned bytes.
   */
  public final int readInt()
  {
      // Checking first makes a short buffer throw before any of the four bytes is consumed.
      ensureAvailable(4);
      // Most significant byte comes first: bytes 0x12,0x34,0x56,0x78 give 0x12345678, and a first
      // byte of 0x80 or more gives a negative int.
      return (readUnsignedByte() << 24)
              | (readUnsignedByte() << 16)
              | (readUnsignedByte() << 8)
              | readUnsignedByte();
  }

  public final void ensureAvailable(int bytes) {
       // A zero or negative byte count never throws.
       if (remaining() < bytes) {
           throw new IndexOutOfBoundsException();
       }
  }
}
