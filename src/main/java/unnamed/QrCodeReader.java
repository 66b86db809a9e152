/*
 * A QR code Reader. decode takes the image's black matrix and, with the PURE_BARCODE hint, samples
 * the code straight from it; without the hint it runs Detector to locate and sample the code. The
 * sampled BitMatrix goes to the shared Decoder. Its text and raw bytes go into a BarcodeResult
 * together with the corner points. Any byte segments, error-correction level and structured-append
 * data are added as metadata. A failure to locate or size the code surfaces as NotFoundException.
 */
package unnamed;

import com.google.zxing.Reader;

import java.util.List;
import java.util.Map;

public class QrCodeReader implements Reader {
   /**
    * Shared zero-length point array for the pure-barcode path, which reports no corner points.
    */
   public static final ResultPoint[] EMPTY_RESULTS = new ResultPoint[0];
   public final Decoder decoder = new Decoder();

   @Override
   public BarcodeResult decode(BinaryBitmapSource image) throws NotFoundException, DecodeFailedException {
      // Null hints lead to the Detector path in the two-argument decode.
      return this.decode(image, null);
   }

   @Override
   public final BarcodeResult decode(BinaryBitmapSource image, Map hints) throws NotFoundException, DecodeFailedException {
      DecoderResult decoderResult;
      ResultPoint[] points;
      // Only the presence of the PURE_BARCODE key matters; its value is never read.
      if (hints != null && hints.containsKey(DecodeHintType.PURE_BARCODE)) {
         BitMatrix bits = sampleBitMatrix(image.getBlackMatrix());
         decoderResult = this.decoder.decode(bits, hints);
         points = EMPTY_RESULTS;
      } else {
         DetectorResult detectorResult = (new Detector(image.getBlackMatrix())).detect(hints);
         decoderResult = this.decoder.decode(detectorResult.getBits(), hints);
         points = detectorResult.getPoints();
      }

      // When the decoder attached a PointCallback, it receives the same points that go into the
      // result.
      if (decoderResult.getOther() instanceof PointCallback) {
         PointCallback callback = (PointCallback) decoderResult.getOther();
         callback.setPoints(points);
      }

      BarcodeResult result = new BarcodeResult(decoderResult.getText(), decoderResult.getRawBytes(), points, BarcodeFormat.QR_CODE);
      List byteSegments = decoderResult.getByteSegments();
      if (byteSegments != null) {
         result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
      }

      String ecLevel = decoderResult.getECLevel();
      if (ecLevel != null) {
         result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
      }

      if (decoderResult.hasStructuredAppend()) {
         result.putMetadata(ResultMetadataType.STRUCTURED_APPEND_SEQUENCE, decoderResult.getStructuredAppendSequenceNumber());
         result.putMetadata(ResultMetadataType.STRUCTURED_APPEND_PARITY, decoderResult.getStructuredAppendParity());
      }

      return result;
   }

   @Override
   public void reset() {
   }

   // Samples a pure, unrotated barcode directly from the image, one bit per module
   private static BitMatrix sampleBitMatrix(BitMatrix image) throws NotFoundException {
      int[] leftTopBlack = image.getTopLeftOnBit();
      int[] rightBottomBlack = image.getBottomRightOnBit();
      if (leftTopBlack != null && rightBottomBlack != null) {
         float moduleSize = computeModuleSize(leftTopBlack, image);
         int top = leftTopBlack[1];
         int bottom = rightBottomBlack[1];
         int left = leftTopBlack[0];
         int right = rightBottomBlack[0];
         // The box must span more than one pixel in both directions; otherwise NotFoundException
         // is thrown.
         if (left < right && top < bottom) {
            int height = bottom - top;
            // Example: top 10, bottom 40 and left 5 give right 35. If right lands at or past the
            // image width, the box cannot be squared and NotFoundException follows.
            if (height != right - left) {
               // Make the region square
               right = left + height;
               if (right >= image.getWidth()) {
                  throw NotFoundException.getInstance();
               }
            }

            // Module count per side, rounded; a 210-pixel span with module size 10 gives 21. A
            // zero count or unequal counts end in NotFoundException.
            int matrixWidth = Math.round((float) (right - left + 1) / moduleSize);
            int matrixHeight = Math.round((float) (height + 1) / moduleSize);
            if (matrixWidth > 0 && matrixHeight > 0) {
               if (matrixHeight != matrixWidth) {
                  throw NotFoundException.getInstance();
               } else {
                  // Moves the start half a module inward so samples land near module centers;
                  // module size 10 gives 5.
                  int nudge = (int) (moduleSize / 2.0F);
                  top += nudge;
                  left += nudge;
                  // Pixels by which the last sample column would pass right. Up to nudge pixels
                  // are undone by moving left back; more than that fails. Example: left 10, right
                  // 214, module 10 gives 21 modules and left 15 after the nudge. The overshoot is
                  // 200 + 15 - 214 = 1, so left becomes 14.
                  int overshoot = (int) ((matrixWidth - 1) * moduleSize) + left - right;
                  if (overshoot > 0) {
                     if (overshoot > nudge) {
                        throw NotFoundException.getInstance();
                     }

                     left -= overshoot;
                  }

                  // Same correction for the last sample row against bottom.
                  overshoot = (int) ((matrixHeight - 1) * moduleSize) + top - bottom;
                  if (overshoot > 0) {
                     if (overshoot > nudge) {
                        throw NotFoundException.getInstance();
                     }

                     top -= overshoot;
                  }

                  BitMatrix bits = new BitMatrix(matrixWidth, matrixHeight);

                  for (int y = 0; y < matrixHeight; ++y) {
                     // Each position is computed from y * moduleSize rather than by adding steps,
                     // so rounding does not accumulate across rows or columns.
                     int imageY = (int) (y * moduleSize) + top;

                     for (int x = 0; x < matrixWidth; ++x) {
                        if (image.get((int) (x * moduleSize) + left, imageY)) {
                           bits.set(x, y);
                        }
                     }
                  }

                  return bits;
               }
            } else {
               throw NotFoundException.getInstance();
            }
         } else {
            throw NotFoundException.getInstance();
         }
      } else {
         throw NotFoundException.getInstance();
      }
   }

   // Walks the diagonal from the top-left corner until five color changes, i.e. across a 7-module finder pattern
   public static float computeModuleSize(int[] leftTopBlack, BitMatrix image) throws NotFoundException {
      int height = image.getHeight();
      int width = image.getWidth();
      int x = leftTopBlack[0];
      // Starts in black because the walk begins on the top-left set bit.
      boolean inBlack = true;
      int y = leftTopBlack[1];
      int transitions = 0;

      for (; x < width && y < height; x++, y++) {
         if (inBlack != image.get(x, y)) {
            if (++transitions == 5) {
               break;
            }

            inBlack ^= true;
         }
      }

      // Reaching the right or bottom edge before the fifth color change means no finder pattern
      // was crossed.
      if (x == width || y == height) {
         throw NotFoundException.getInstance();
      }
      // Example: a fifth change 70 pixels along the diagonal gives a module size of 10.
      return (float) (x - leftTopBlack[0]) / 7.0F;
   }
}
