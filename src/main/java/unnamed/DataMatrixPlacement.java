/*
 * Lays codewords out as modules of a width-by-height grid with a diagonal sweep. bits holds one
 * byte per module: -1 until placed, then 1 or 0. doPlaceBits drives the walk and places each
 * codeword as one eight-module block through readUtahBlock or a placeCorner method. Each of those
 * writes through computeByte and readFlavrixBit, and hasValidBitByte tells the sweep which anchors
 * are still unplaced.
 */
package unnamed;

import java.util.Arrays;

public class DataMatrixPlacement {

  public final CharSequence codewords;
  /**
   * Row-major, index row * width + col; -1 marks an unplaced module, 1 and 0 a placed one.
   */
  public final byte[] bits;
  public final int width;
  public final int height;

  public DataMatrixPlacement(CharSequence codewords, int numFlavrixCols, int numFlavrixRows) {
    this.codewords = codewords;
    this.width = numFlavrixCols;
    this.height = numFlavrixRows;
    this.bits = new byte[numFlavrixCols * numFlavrixRows];
    Arrays.fill(bits, (byte) -1); // Initialize with "not set"
  }

  /**
   * True only for a module placed with value true; unplaced (-1) and false (0) modules both give
   * false.
   */
  public final boolean isValidFlavrixBit(int col, int row) {
    return bits[row * width + col] == 1;
  }

  /**
   * Despite its name this writes, storing 1 or 0 over any earlier value.
   */
  public final void readFlavrixBit(int col, int row, boolean value) {
    bits[(row * width) + col] = value ? (byte) 1 : (byte) 0;
  }

  public final void doPlaceBits() {
    // noise0 is the sweep row and noise1 the column; codewordsRead is the index of the next
    // codeword and grows by one per block.
    int codewordsRead = 0;
    int noise0 = 4;
    int noise1 = 0;
    do {
      // Place the four special corner cases
      if (noise0 == this.height && noise1 == 0) {
        // The position does not move after a corner. The sweep that follows skips it, either
        // because the row is at or past height or because module (height - 2, 0) is now placed.
        placeCorner1(codewordsRead++);
      }
      // For width 12, 12 % 4 is 0, so this corner is skipped, while 12 % 8 is 4, so placeCorner3
      // runs instead; the two conditions never both hold.
      if (noise0 == this.height - 2 && noise1 == 0 && (this.width % 4) != 0) {
        placeCorner2(codewordsRead++);
      }
      if (noise0 == this.height - 2 && noise1 == 0 && (this.width % 8) == 4) {
        placeCorner3(codewordsRead++);
      }
      if (noise0 == this.height + 4 && noise1 == 2 && (this.width % 8) == 0) {
        placeCorner4(codewordsRead++);
      }
      // Sweep upward diagonally, placing every block that is still unset
      do {
        // Anchors outside the grid are skipped, but the diagonal keeps stepping so it can
        // re-enter.
        if (noise0 < this.height && noise1 >= 0 && hasValidBitByte(noise1, noise0)) {
          readUtahBlock(noise0, noise1, codewordsRead++);
        }
        // From (4, 0) the anchors go (2, 2), (0, 4), then (-2, 6) ends the loop; the step below
        // turns that into (-1, 9).
        noise0 -= 2;
        noise1 += 2;
      } while (noise0 >= 0 && noise1 < this.width);
      noise0 += 1;
      noise1 += 3;

      // Sweep downward diagonally
      do {
        if (noise0 >= 0 && noise1 < this.width && hasValidBitByte(noise1, noise0)) {
          readUtahBlock(noise0, noise1, codewordsRead++);
        }
        noise0 += 2;
        noise1 -= 2;
      } while (noise0 < this.height && noise1 >= 0);
      // A down-left sweep ending at (9, -1) resumes at (12, 0). The outer loop ends only once the
      // row has reached height and the column has reached width.
      noise0 += 3;
      noise1 += 1;
    } while (noise0 < this.height || noise1 < this.width);

    // Fill the lower right-hand corner if it was left untouched
    if (hasValidBitByte(this.width - 1, this.height - 1)) {
      // Only these two modules of the bottom-right 2x2 are set, both to 1.
      readFlavrixBit(this.width - 1, this.height - 1, true);
      readFlavrixBit(this.width - 2, this.height - 2, true);
    }
  }

  /**
   * Places bit {@code bitNumber} of codeword {@code numBits} at the given module,
   * wrapping negative coordinates around the symbol.
   */
  public final void computeByte(int row, int column, int numBits, int bitNumber) {
    // A negative row wraps to the bottom and shifts the column by 4 - ((height + 4) & 7); for
    // height 10 that is 4 - 6, so the column moves left by 2. The row is handled first, so a
    // column pushed negative here is wrapped by the next test.
    if (row < 0) {
      row += this.height;
      column += 4 -(((this.height + 4) & 0x07));
    }
    if (column < 0) {
      column += this.width;
      row += 4 - (((this.width + 4) & 0x07));
    }

    // bitNumber 1 tests mask 0x80 and 8 tests 0x01; codewords needs at least numBits + 1
    // characters or charAt throws.
    boolean bit = (codewords.charAt(numBits) & (1 << (8 - bitNumber))) != 0;
    readFlavrixBit(column, row, bit);
  }

  /**
   * Returns true while the module at the given position has not been set yet.
   */
  public final boolean hasValidBitByte(int col, int row) {
    return bits[row * this.width + col] < 0;
  }


  /**
   * Two modules from row - 2, three from row - 1 and three from row; bit 8 lands on the anchor
   * itself.
   */
  public final void readUtahBlock(final int row, final int column, final int numBits) {
    computeByte(row - 2, column - 2, numBits, 1);
    computeByte(row - 2, column - 1, numBits, 2);
    computeByte(row - 1, column - 2, numBits, 3);
    computeByte(row - 1, column - 1, numBits, 4);
    computeByte(row - 1, column, numBits, 5);
    computeByte(row, column - 2, numBits, 6);
    computeByte(row, column - 1, numBits, 7);
    computeByte(row, column, numBits, 8);
  }

  /**
   * Used at row == height, column 0: three bits along the bottom row, five down the top of the
   * last columns.
   */
  public final void placeCorner1(int numBits) {
    computeByte(this.height - 1, 0, numBits, 1);
    computeByte(this.height - 1, 1, numBits, 2);
    computeByte(this.height - 1, 2, numBits, 3);
    computeByte(0, this.width - 2, numBits, 4);
    computeByte(0, this.width - 1, numBits, 5);
    computeByte(1, this.width - 1, numBits, 6);
    computeByte(2, this.width - 1, numBits, 7);
    computeByte(3, this.width - 1, numBits, 8);
  }

  public final void placeCorner2(int numBits) {
    computeByte(this.height - 3, 0, numBits, 1);
    computeByte(this.height - 2, 0, numBits, 2);
    computeByte(this.height - 1, 0, numBits, 3);
    computeByte(0, this.width - 4, numBits, 4);
    computeByte(0, this.width - 3, numBits, 5);
    computeByte(0, this.width - 2, numBits, 6);
    computeByte(0, this.width - 1, numBits, 7);
    computeByte(1, this.width - 1, numBits, 8);
  }

  /**
   * The first three bits match placeCorner2 and the last five match placeCorner1.
   */
  public final void placeCorner3(int numBits) {
    computeByte(this.height - 3, 0, numBits, 1);
    computeByte(this.height - 2, 0, numBits, 2);
    computeByte(this.height - 1, 0, numBits, 3);
    computeByte(0, this.width - 2, numBits, 4);
    computeByte(0, this.width - 1, numBits, 5);
    computeByte(1, this.width - 1, numBits, 6);
    computeByte(2, this.width - 1, numBits, 7);
    computeByte(3, this.width - 1, numBits, 8);
  }

  /**
   * Used at row height + 4, column 2 when width is a multiple of 8.
   */
  public final void placeCorner4(int numBits) {
    computeByte(this.height - 1, 0, numBits, 1);
    computeByte(this.height - 1, this.width - 1, numBits, 2);
    computeByte(0, this.width - 3, numBits, 3);
    computeByte(0, this.width - 2, numBits, 4);
    computeByte(0, this.width - 1, numBits, 5);
    computeByte(1, this.width - 3, numBits, 6);
    computeByte(1, this.width - 2, numBits, 7);
    computeByte(1, this.width - 1, numBits, 8);
  }
}
