/*
 * Reads fields of a table stored in a ByteBuffer through relative int offsets. reset must run
 * first, because every other method reads the buffer, pos and vtable position it sets. The
 * constructor takes cache from ByteCache.getInstance().
 */
package unnamed;

import java.nio.ByteBuffer;

public abstract class BufferTable {
  public ByteBuffer buffer;
  public int pos;
  public int vtableOffset;
  public int vtableSize;
  public ByteCache cache;

  public BufferTable() {
    this.cache = ByteCache.getInstance();
  }

  public int indirect(int offset) {
    return offset + this.buffer.getInt(offset);
  }

  /**
   * Returns 0 for any slot at or past vtableSize, without reading the buffer.
   */
  public int offset(int vtableOffset) {
    if (vtableOffset < this.vtableSize) {
      return this.buffer.getShort(this.vtableOffset + vtableOffset);
    } else {
      return 0;
    }
  }

  public void reset(int pos, ByteBuffer buffer) {
    this.buffer = buffer;
    if (buffer != null) {
      this.pos = pos;
      int vtableRelativeOffset = this.buffer.getInt(pos);
      this.vtableOffset = pos - vtableRelativeOffset;
      this.vtableSize = this.buffer.getShort(this.vtableOffset);
    } else {
      this.pos = 0;
      this.vtableOffset = 0;
      this.vtableSize = 0;
    }

  }

  public int vector(int offset) {
    offset += this.pos;
    // The +4 skips the int count that vectorLength reads at the same spot.
    offset = offset + this.buffer.getInt(offset) + 4;
    return offset;
  }

  public int vectorLength(int offset) {
    offset += this.pos;
    offset += this.buffer.getInt(offset);
    return this.buffer.getInt(offset);
  }
}
