/*
 * Reads codewords back out of a BitMatrix. The constructor checks the size, looks up a
 * VersionInfo, copies the data regions into dataRegionMatrix without their one-module borders, and
 * sizes mirroredMatrix to match, in that order. readCodewords walks the same diagonal sweep and
 * corner positions as DataMatrixPlacement.doPlaceBits. It assembles eight modules per codeword
 * through findBlockByte or a readCorner method. Every module goes through readModule, which wraps
 * out-of-range positions and calls o on mirroredMatrix there, and a sweep anchor is read only
 * where mirroredMatrix.g is false.
 */
package unnamed;

public final class VersionedMatrixReader {

  public final BitMatrix mirroredMatrix;
  public final BitMatrix dataRegionMatrix;
  public final VersionInfo version;

  public VersionedMatrixReader(BitMatrix bitMatrix) throws FormatException {
    int dimension = bitMatrix.j();
    // dimension, from bitMatrix.j(), must be even and between 8 and 144; 10 passes, while 9 and
    // 146 raise FormatException.
    if (dimension < 8 || dimension > 144 || (dimension & 0x01) != 0) {
      throw FormatException.a();
    }
    // version must be set first, because extractDataRegion reads its sizes.
    version = readVersion(bitMatrix);
    dataRegionMatrix = extractDataRegion(bitMatrix);
    // Built from dataRegionMatrix's m() and j(), so readModule can touch both matrices at the same
    // position.
    mirroredMatrix = new BitMatrix(dataRegionMatrix.m(), dataRegionMatrix.j());
  }

  public static VersionInfo readVersion(BitMatrix version) throws FormatException{
    // Passes j() then m() to VersionInfo.h.
    return VersionInfo.h(version.j(), version.m());
  }

  /**
   * Creates a {@link BitMatrix} representing only the data regions of the given matrix,
   * by discarding the border modules around each data region.
   *
   * @param bitMatrix original {@link BitMatrix}
   * @return a {@link BitMatrix} that contains only data region
   */
  public final BitMatrix extractDataRegion(BitMatrix bitMatrix) {
    int symbolSizeRows = version.f();
    int symbolSizeColumns = version.e();

    // Only j() is compared with symbolSizeRows, and a mismatch raises IllegalArgumentException
    // rather than FormatException.
    if (bitMatrix.j() != symbolSizeRows) {
      throw new IllegalArgumentException("Dimension of bitMatrix must match the version size");
    }

    int bitDataRegionSizes = version.c();
    int bitDataRegionSizeColumns = version.b();
    // Integer division counts the regions: for symbolSizeRows 20 and region size 8 this is 2, and
    // the leftover 4 rows are borders.
    int numBitRegionRows = symbolSizeRows / bitDataRegionSizes;
    int numBitRegionColumns = symbolSizeColumns / bitDataRegionSizeColumns;

    // The output keeps only region interiors, 2 * 8 = 16 rows in the example above.
    int sizeDataRegionRow = numBitRegionRows * bitDataRegionSizes;
    int sizeDataRegionColumn = numBitRegionColumns * bitDataRegionSizeColumns;
    BitMatrix matrixWithoutAlignment = new BitMatrix(sizeDataRegionColumn, sizeDataRegionRow);

    for (int dataRegionRow = 0; dataRegionRow < numBitRegionRows; ++dataRegionRow) {
      int dataRegionRowOffset = dataRegionRow * bitDataRegionSizes;
      for (int dataRegionColumn = 0; dataRegionColumn < numBitRegionColumns; ++dataRegionColumn) {
        int dataRegionColumnOffset = dataRegionColumn * bitDataRegionSizeColumns;
        for (int i = 0; i < bitDataRegionSizes; ++i) {
          // Each source region has one border module before and after it, so region r starts at r
          // * (size + 2) + 1. With size 8, row 0 of region 1 is read from source row 11 and
          // written to row 8.
          int readRowOffset = dataRegionRow * (bitDataRegionSizes + 2) + 1 + i;
          int writeRowOffset = dataRegionRowOffset + i;
          for (int j = 0; j < bitDataRegionSizeColumns; ++j) {
            int readColumnOffset = dataRegionColumn * (bitDataRegionSizeColumns + 2) + 1 + j;
            // Only positions where g is true are copied through o; the rest are left alone.
            if (bitMatrix.g(readColumnOffset, readRowOffset)) {
              int writeColumnOffset = dataRegionColumnOffset + j;
              matrixWithoutAlignment.o(writeColumnOffset, writeRowOffset);
            }
          }
        }
      }
    }
    return matrixWithoutAlignment;
  }

  public VersionInfo getVersion() {
    return version;
  }

  public byte[] readCodewords() throws FormatException {

    // result has version.g() slots. A sweep that finds more codewords overflows it with
    // ArrayIndexOutOfBoundsException, and one that finds fewer is rejected by the final count
    // check.
    byte[] result = new byte[version.g()];
    int row = 4;
    int column = 0;

    int numRows = dataRegionMatrix.j();
    int numColumns = dataRegionMatrix.m();

    // Each flag stops its corner from being read twice if the sweep returns to that position.
    boolean corner1Read = false;
    boolean corner2Read = false;
    boolean corner3Read = false;
    boolean corner4Read = false;

    int numberOfCodeWords = 0;
    do {

      // At most one corner is read per pass. After it the position moves one step up-right, and
      // the next pass falls through to the sweep from there.
      if (row == numRows && column == 0 && !corner1Read) {
        result[numberOfCodeWords++] = (byte) readCorner1(numRows, numColumns);
        row -= 2;
        column += 2;
        corner1Read = true;
      } else if (row == numRows - 2 && column == 0 && (numColumns & 0x03) != 0 && !corner2Read) {
        result[numberOfCodeWords++] = (byte) readCorner2(numRows, numColumns);
        row -= 2;
        column += 2;
        corner2Read = true;
      } else if (row == numRows + 4 && column == 2 && (numColumns & 0x07) == 0 && !corner3Read) {
        result[numberOfCodeWords++] = (byte) readCorner3(numRows, numColumns);
        row -= 2;
        column += 2;
        corner3Read = true;
      } else if (row == numRows - 2 && column == 0 && (numColumns & 0x07) == 4 && !corner4Read) {
        result[numberOfCodeWords++] = (byte) readCorner4(numRows, numColumns);
        row -= 2;
        column += 2;
        corner4Read = true;
      } else {
        do {
          // Read only when the anchor is inside the grid and mirroredMatrix.g is false there.
          if (row < numRows && column >= 0 && !mirroredMatrix.g(column, row)) {
            result[numberOfCodeWords++] = (byte) findBlockByte(row, column, numRows, numColumns);
          }
          row -= 2;
          column += 2;
        } while (row >= 0 && column < numColumns);
        // A final up-right step at (-2, 6) becomes (-1, 9), where the down-left sweep starts.
        row += 1;
        column += 3;

        do {
          if (row >= 0 && column < numColumns && !mirroredMatrix.g(column, row)) {
            result[numberOfCodeWords++] = (byte) findBlockByte(row, column, numRows, numColumns);
          }
          row += 2;
          column -= 2;
        } while (row < numRows && column >= 0);
        // A down-left sweep ending at (9, -1) resumes at (12, 0).
        row += 3;
        column += 1;
      }
    } while (row < numRows || column < numColumns);

    if (numberOfCodeWords != version.g()) {
      throw FormatException.a();
    }
    return result;
  }

  /**
   * Reads the positions DataMatrixPlacement.placeCorner1 writes, in the same order, and the first
   * module read becomes the top bit of a value from 0 to 255.
   */
  public final int readCorner1(int numRows, int numColumns) {

    int currentByte = 0;
    currentByte = readModule(numRows - 1, 0, numRows, numColumns) ? 1 : 0;
    currentByte <<= 1;
    if (readModule(numRows - 1, 1, numRows, numColumns)) {
      currentByte |= 0x01;
    }
    currentByte <<= 1;
    if (readModule(numRows - 1, 2, numRows, numColumns)) {
      currentByte |= 0x01;
    }
    currentByte <<= 1;
    if (readModule(0, numColumns - 2, numRows, numColumns)) {
      currentByte |= 0x01;
    }
    currentByte <<= 1;
    if (readModule(0, numColumns - 1, numRows, numColumns)) {
      currentByte |= 0x01;
    }
    currentByte <<= 1;
    if (readModule(1, numColumns - 1, numRows, numColumns)) {
      currentByte |= 0x01;
    }
    currentByte <<= 1;
    if (readModule(2, numColumns - 1, numRows, numColumns)) {
      currentByte |= 0x01;
    }
    currentByte <<= 1;
    if (readModule(3, numColumns - 1, numRows, numColumns)) {
      currentByte |= 0x01;
    }
    return currentByte;
  }

  /**
   * Reads the positions DataMatrixPlacement.placeCorner2 writes, in the same order.
   */
  public final int readCorner2(int numRows, int numColumns) {

    int currentByte = 0;
    currentByte = readModule(numRows - 3, 0, numRows, numColumns) ? 1 : 0;
    currentByte <<= 1;
    if (readModule(numRows - 2, 0, numRows, numColumns)) {
      currentByte |= 0x01;
    }
    currentByte <<= 1;
    if (readModule(numRows - 1, 0, numRows, numColumns)) {
      currentByte |= 0x01;
    }
    currentByte <<= 1;
    if (readModule(0, numColumns - 4, numRows, numColumns)) {
      currentByte |= 0x01;
    }
    currentByte <<= 1;
    if (readModule(0, numColumns - 3, numRows, numColumns)) {
      currentByte |= 0x01;
    }
    currentByte <<= 1;
    if (readModule(0, numColumns - 2, numRows, numColumns)) {
      currentByte |= 0x01;
    }
    currentByte <<= 1;
    if (readModule(0, numColumns - 1, numRows, numColumns)) {
      currentByte |= 0x01;
    }
    currentByte <<= 1;
    if (readModule(1, numColumns - 1, numRows, numColumns)) {
      currentByte |= 0x01;
    }
    return currentByte;
  }

  /**
   * Reads the positions that DataMatrixPlacement.placeCorner4 writes, in the same order despite
   * the different number; reached when numColumns is a multiple of 8.
   */
  public final int readCorner3(int numRows, int numColumns) {

    int currentByte = 0;
    currentByte = readModule(numRows - 1, 0, numRows, numColumns) ? 1 : 0;
    currentByte <<= 1;
    if (readModule(numRows - 1, numColumns - 1, numRows, numColumns)) {
      currentByte |= 0x01;
    }
    currentByte <<= 1;
    if (readModule(0, numColumns - 3, numRows, numColumns)) {
      currentByte |= 0x01;
    }
    currentByte <<= 1;
    if (readModule(0, numColumns - 2, numRows, numColumns)) {
      currentByte |= 0x01;
    }
    currentByte <<= 1;
    if (readModule(0, numColumns - 1, numRows, numColumns)) {
      currentByte |= 0x01;
    }
    currentByte <<= 1;
    if (readModule(1, numColumns - 3, numRows, numColumns)) {
      currentByte |= 0x01;
    }
    currentByte <<= 1;
    if (readModule(1, numColumns - 2, numRows, numColumns)) {
      currentByte |= 0x01;
    }
    currentByte <<= 1;
    if (readModule(1, numColumns - 1, numRows, numColumns)) {
      currentByte |= 0x01;
    }
    return currentByte;
  }

  /**
   * Reads the positions that DataMatrixPlacement.placeCorner3 writes, in the same order; reached
   * when numColumns % 8 == 4.
   */
  public final int readCorner4(int numRows, int numColumns) {

    int currentByte = 0;
    currentByte = readModule(numRows - 3, 0, numRows, numColumns) ? 1 : 0;
    currentByte <<= 1;
    if (readModule(numRows - 2, 0, numRows, numColumns)) {
      currentByte |= 0x01;
    }
    currentByte <<= 1;
    if (readModule(numRows - 1, 0, numRows, numColumns)) {
      currentByte |= 0x01;
    }
    currentByte <<= 1;
    if (readModule(0, numColumns - 2, numRows, numColumns)) {
      currentByte |= 0x01;
    }
    currentByte <<= 1;
    if (readModule(0, numColumns - 1, numRows, numColumns)) {
      currentByte |= 0x01;
    }
    currentByte <<= 1;
    if (readModule(1, numColumns - 1, numRows, numColumns)) {
      currentByte |= 0x01;
    }
    currentByte <<= 1;
    if (readModule(2, numColumns - 1, numRows, numColumns)) {
      currentByte |= 0x01;
    }
    currentByte <<= 1;
    if (readModule(3, numColumns - 1, numRows, numColumns)) {
      currentByte |= 0x01;
    }
    return currentByte;
  }

  /**
   * Wraps a negative row, then a negative column, with the shifts DataMatrixPlacement.computeByte
   * uses. For numColumns 12, (16 & 7) is 0, so a wrapped column moves the row down by 4. It calls
   * o on mirroredMatrix at the final position, then returns g of dataRegionMatrix there.
   */
  public final boolean readModule(int row, int column, int numRows, int numColumns) {

    if (row < 0) {
      row += numRows;
      column += 4 - ((numRows + 4) & 0x07);
    }
    if (column < 0) {
      column += numColumns;
      row += 4 - ((numColumns + 4) & 0x07);
    }

    mirroredMatrix.o(column, row);
    return dataRegionMatrix.g(column, row);
  }

  /**
   * Reads the block anchored at (row, column) in the order DataMatrixPlacement.readUtahBlock
   * writes it, packing the modules from the most to the least significant bit.
   */
  public final int findBlockByte(int row, int column, int numRows, int numColumns) {

    int currentByte = 0;
    currentByte = (readModule(row - 2, column - 2, numRows, numColumns) ? 1 : 0);
    currentByte <<= 1;
    if (readModule(row - 2, column - 1, numRows, numColumns)) {
      currentByte |= 0x01;
    }
    currentByte <<= 1;
    if (readModule(row - 1, column - 2, numRows, numColumns)) {
      currentByte |= 0x01;
    }
    currentByte <<= 1;
    if (readModule(row - 1, column - 1, numRows, numColumns)) {
      currentByte |= 0x01;
    }
    currentByte <<= 1;
    if (readModule(row - 1, column, numRows, numColumns)) {
      currentByte |= 0x01;
    }
    currentByte <<= 1;
    if (readModule(row, column - 2, numRows, numColumns)) {
      currentByte |= 0x01;
    }
    currentByte <<= 1;
    if (readModule(row, column - 1, numRows, numColumns)) {
      currentByte |= 0x01;
    }
    currentByte <<= 1;
    if (readModule(row, column, numRows, numColumns)) {
      currentByte |= 0x01;
    }
    return currentByte;
  }

}
