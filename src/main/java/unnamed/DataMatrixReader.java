/*
 * Decodes a Data Matrix symbol from a binary bitmap into a BarcodeResult. Without the PURE_BARCODE
 * hint, Detector locates the symbol and supplies its corner points. With the hint, the symbol is
 * taken as unrotated and unskewed, a grid is sampled directly from the bitmap, and no points are
 * reported. Either grid goes to the shared Decoder2, and the decoded text, raw bytes, segments and
 * encoding string fill the result.
 */
package unnamed;

import com.google.zxing.Reader;

import java.util.List;
import java.util.Map;

public final class DataMatrixReader implements Reader {
    public static final ResultPoint[] NO_POINTS = new ResultPoint[0];
    public final Decoder2 decoder = new Decoder2();

    @Override
    public void reset() {
    }

    @Override
    public BarcodeResult decode(BinaryBitmapSource binaryBitmapSource) throws CachedException, NotFoundException, FormatException {
        return decode(binaryBitmapSource, null);
    }

    @Override
    public BarcodeResult decode(BinaryBitmapSource binaryBitmapSource, Map map) throws CachedException, NotFoundException, FormatException {
        ResultPoint[] points;
        EncodedImage encodedImage;
        // Only the presence of the hint key matters; its value is never read.
        if (map == null || !map.containsKey(DecodeHintType.PURE_BARCODE)) {
            DetectorResult detectorResult = new Detector(binaryBitmapSource.getBitMatrix()).detect();
            encodedImage = this.decoder.decode(detectorResult.getBits());
            points = detectorResult.getPoints();
        } else {
            encodedImage = this.decoder.decode(extractPureBits(binaryBitmapSource.getBitMatrix()));
            points = NO_POINTS;
        }
        BarcodeResult barcodeResult = new BarcodeResult(encodedImage.getMimeType(), encodedImage.getData(), points, BarcodeFormat.DATA_MATRIX);
        List segments = encodedImage.getSegments();
        if (segments != null) {
            barcodeResult.putMetadata(ResultMetadataType.BYTE_SEGMENTS, segments);
        }
        String encoding = encodedImage.getEncoding();
        if (encoding != null) {
            // The decoder's encoding string is stored under the error-correction-level key.
            barcodeResult.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, encoding);
        }
        return barcodeResult;
    }

    public static BitMatrix extractPureBits(BitMatrix bitMatrix) throws NotFoundException {
        int[] topLeft = bitMatrix.getTopLeftOnBit();
        int[] bottomRight = bitMatrix.getBottomRightOnBit();
        if (topLeft == null || bottomRight == null) {
            throw NotFoundException.getInstance();
        }
        int moduleSize = computeModuleSize(topLeft, bitMatrix);
        int top = topLeft[1];
        int bottom = bottomRight[1];
        int left = topLeft[0];
        // Example: top-left (10,20), bottom-right (49,59) and module size 4 give a 10 by 10 grid;
        // integer division drops any partial module.
        int matrixWidth = ((bottomRight[0] - left) + 1) / moduleSize;
        int matrixHeight = ((bottom - top) + 1) / moduleSize;
        if (matrixWidth <= 0 || matrixHeight <= 0) {
            throw NotFoundException.getInstance();
        }
        // sample each module at its center
        int nudge = moduleSize / 2;
        // With top 20 and module size 4 the nudge is 2, so grid row y is read at pixel row 22 +
        // 4y, near each module's center.
        int nudgedTop = top + nudge;
        int nudgedLeft = left + nudge;
        BitMatrix bits = new BitMatrix(matrixWidth, matrixHeight);
        for (int y = 0; y < matrixHeight; y++) {
            int sampleY = (y * moduleSize) + nudgedTop;
            for (int x = 0; x < matrixWidth; x++) {
                if (bitMatrix.get((x * moduleSize) + nudgedLeft, sampleY)) {
                    bits.set(x, y);
                }
            }
        }
        return bits;
    }

    /**
     * Measures the module size as the length of the run of set pixels going right from the
     * top-left on-bit: an on-bit at x 10 with the first clear pixel at x 14 gives 4. A run that
     * reaches the right edge of the image, or a run of length zero, throws NotFoundException.
     */
    public static int computeModuleSize(int[] leftTopBlack, BitMatrix bitMatrix) throws NotFoundException {
        int width = bitMatrix.getWidth();
        int x = leftTopBlack[0];
        int y = leftTopBlack[1];
        while (x < width && bitMatrix.get(x, y)) {
            x++;
        }
        if (x == width) {
            throw NotFoundException.getInstance();
        }
        int start = leftTopBlack[0];
        int moduleSize = x - start;
        if (moduleSize != 0) {
            return moduleSize;
        }
        throw NotFoundException.getInstance();
    }
}
