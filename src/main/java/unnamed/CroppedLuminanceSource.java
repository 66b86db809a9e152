/*
 * Presents a rectangular window of a larger row-major grayscale byte array as a LuminanceSource of
 * the window's size, without copying the array when it is built. Rows are found by the offset (top
 * + y) * dataWidth + left, and getMatrix or getRow copy out only the window. When
 * reverseHorizontal is set, the constructor mirrors each window row in place, so the caller's
 * array is changed and every later read sees the mirrored bytes.
 */
package unnamed;

import com.google.zxing.LuminanceSource;

public final class CroppedLuminanceSource extends LuminanceSource {
    public final byte[] data;
    public final int dataWidth;
    public final int dataHeight;
    public final int left;
    public final int top;

    public CroppedLuminanceSource(byte[] data, int dataWidth, int dataHeight, int left, int top, int width, int height, boolean reverseHorizontal) {
        super(width, height);
        // Only the right and bottom edges are checked against the data size, and later copies rely
        // on the window lying inside the array.
        if (left + width > dataWidth || top + height > dataHeight) {
            throw new IllegalArgumentException("Crop rectangle does not fit within image data.");
        }
        this.data = data;
        this.dataWidth = dataWidth;
        this.dataHeight = dataHeight;
        this.left = left;
        this.top = top;
        if (reverseHorizontal) {
            reverseRows(width, height);
        }
    }

    @Override
    public byte[] getMatrix() {
        int width = getWidth();
        int height = getHeight();
        int fullWidth = this.dataWidth;
        // A window that covers the whole image returns the backing array itself, so changes to the
        // result also change this source.
        if (width == fullWidth && height == this.dataHeight) {
            return this.data;
        }
        int area = width * height;
        byte[] matrix = new byte[area];
        // Example: dataWidth 10, top 2 and left 3 give offset 23, the first byte of the window.
        int inputOffset = (this.top * fullWidth) + this.left;
        // Full-width rows are contiguous, so one copy of width * height bytes is enough.
        if (width == fullWidth) {
            System.arraycopy(this.data, inputOffset, matrix, 0, area);
            return matrix;
        }
        for (int y = 0; y < height; y++) {
            System.arraycopy(this.data, inputOffset, matrix, y * width, width);
            inputOffset += this.dataWidth;
        }
        return matrix;
    }

    @Override
    public byte[] getRow(int y, byte[] row) {
        if (y < 0 || y >= getHeight()) {
            throw new IllegalArgumentException("Requested row is outside the image: " + y);
        }
        int width = getWidth();
        if (row == null || row.length < width) {
            row = new byte[width];
        }
        System.arraycopy(this.data, ((y + this.top) * this.dataWidth) + this.left, row, 0, width);
        return row;
    }

    public final void reverseRows(int width, int height) {
        byte[] data = this.data;
        int rowStart = (this.top * this.dataWidth) + this.left;
        for (int y = 0; y < height; y++) {
            // Swaps bytes from both ends toward the middle; for width 5 it swaps offsets 0 and 4,
            // then 1 and 3, and leaves 2 in place.
            int middle = (width / 2) + rowStart;
            int x2 = (rowStart + width) - 1;
            int x1 = rowStart;
            while (x1 < middle) {
                byte temp = data[x1];
                data[x1] = data[x2];
                data[x2] = temp;
                x1++;
                x2--;
            }
            rowStart += this.dataWidth;
        }
    }
}
