package unnamed;

import com.google.zxing.Reader;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.Map;
import com.google.zxing.Result;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitArray;
import com.google.zxing.ReaderException;

public abstract class LinearBarcodeReader implements Reader {
	@Override
	public Result decode(BinaryBitmap image) throws NotFoundException, FormatException {
		return decode(image, null);
	}

	@Override
	public Result decode(BinaryBitmap image,
								Map<DecodeHintType, ?> hints)
			throws NotFoundException, FormatException {
		try {
			return doDecode(image, hints);
		} catch (NotFoundException nfe) {
			// The rotated retry happens only with TRY_HARDER and a source that supports rotation;
			// otherwise the first failure is rethrown.
			boolean tryHarder = hints != null && hints.containsKey(DecodeHintType.TRY_HARDER);
			if (tryHarder && image.isRotateSupported()) {
				BinaryBitmap rotatedImage = image.rotateCounterClockwise();
				// A failure on the rotated image propagates as is, with no further retries.
				Result result = doDecode(rotatedImage, hints);
				Map<ResultMetadataType, Object> metadata = result.getResultMetadata();
				int orientation = 270;
				// Orientations are combined mod 360. For example, 270 plus a reversed-row 180
				// gives 450 % 360 = 90.
				if (metadata != null && metadata.containsKey(ResultMetadataType.ORIENTATION)) {
					// But if we found it reversed in doDecode(), add in that result here:
					orientation = (orientation +
							(int) metadata.get(ResultMetadataType.ORIENTATION)) % 360;
				}
				result.putMetadata(ResultMetadataType.ORIENTATION, orientation);
				// Update result points
				ResultPoint[] points = result.getResultPoints();
				if (points != null) {
					// Points are mapped back from the counter-clockwise rotated image: (x, y)
					// becomes (height - y - 1, x). With height 100, (10, 20) becomes (79, 10).
					int height = rotatedImage.getHeight();
					for (int i = 0; i < points.length; i++) {
						points[i] = new ResultPoint(height - points[i].getY() - 1, points[i].getX());
					}
				}
				return result;
			} else {
				throw nfe;
			}
		}
	}

	@Override
	public void reset() {
		// do nothing
	}

	/**
	 * We're going to examine rows from the middle outward, searching alternately above and below the
	 * middle, and farther out each time. rowStep is the number of rows between each successive
	 * attempt above and below the middle. So we'd scan row middle, then middle - rowStep, then
	 * middle + rowStep, then middle - (2 * rowStep), etc.
	 * rowStep is bigger as the image is taller, but is always at least 1. We've somewhat arbitrarily
	 * decided that moving up and down by about 1/32 of the image is pretty good; we try more of the
	 * image if "trying harder".
	 *
	 * @param image The image to decode
	 * @param hints Any hints that were requested
	 * @return The contents of the decoded barcode
	 * @throws NotFoundException if no scanned row yields a barcode
	 */
	public final Result doDecode(BinaryBitmap image,
								   Map<DecodeHintType, ?> hints) throws NotFoundException {
		int width = image.getWidth();
		int height = image.getHeight();
		BitArray row = new BitArray(width);

		boolean tryHarder = hints != null && hints.containsKey(DecodeHintType.TRY_HARDER);
		// For a height of 480, rowStep is 480 >> 5 = 15 normally and 480 >> 8 = 1 with TRY_HARDER.
		int rowStep = Math.max(1, height >> (tryHarder ? 8 : 5));
		int maxLines;
		if (tryHarder) {
			maxLines = height; // Look at the whole image, not just the center
		} else {
			maxLines = 15; // 15 rows spaced 1/32 apart is roughly the middle half of the image
		}

		int middle = height / 2;
		// With TRY_HARDER, maxLines equals the height, so the loop normally ends through the
		// out-of-range break instead.
		for (int x = 0; x < maxLines; x++) {
			int rowStepsAboveOrBelow = (x + 1) / 2;
			boolean isAbove = (x & 0x01) == 0; // i.e. is x even?
			// Odd x goes to a lower row number and even x to a higher one. For height 480 and step
			// 15, the rows are 240, 225, 255, 210, 270, and so on.
			int rowNumber = middle + rowStepsAboveOrBelow * rowStep * (isAbove ? 1 : -1);
			if (rowNumber < 0 || rowNumber >= height) {
				// Oops, if we run off the top or bottom, stop
				break;
			}

			try {
				// The same BitArray is reused for every row, so a reversal from the previous row
				// is overwritten here.
				row = image.getBlackRow(rowNumber, row);
			} catch (NotFoundException ignored) {
				// Missing rows will throw NotFound exception
				continue;
			}
			// Estimate black at middle pixel and maybe pass two rows to allow 2D binarizer use
			for (int attempt = 0; attempt < 2; attempt++) {
				if (attempt == 1) { // trying again?
					// Reversal happens in place and only after the forward attempt failed, so at
					// most one decode sees the flipped row.
					row.reverse(); // reverse the row and continue
					// This means we will only ever draw result points *once* in the life of this method
					// since we want to avoid drawing the wrong points after flipping the row, and,
					// don't want to clutter with noise from every single row scan -- just the scans
					// that start on the center line.
					if (hints != null && hints.containsKey(DecodeHintType.NEED_RESULT_POINT_CALLBACK)) {
						// A copy is made so the caller's map is never changed. The reduced hints
						// stay in effect for all remaining rows.
						Map<DecodeHintType, Object> newHints =
								new EnumMap<>(DecodeHintType.class);
						newHints.putAll(hints);
						newHints.remove(DecodeHintType.NEED_RESULT_POINT_CALLBACK);
						hints = newHints;
					}
				}

                Result result;
                try {
                    result = decodeRow(rowNumber, row, hints);
                    if (attempt == 1) {
                        // But if we found it reversed, add in that result here:
                        result.putMetadata(
                                ResultMetadataType.ORIENTATION, 180);
                        ResultPoint[] points = result.getResultPoints();
                        if (points != null) {
                            // Only the first two points are mirrored, x becoming width - x - 1.
                            // With width 640, x = 100 becomes 539.
                            points[0] = new ResultPoint(
                                    width - points[0].getX() - 1, points[0].getY());
                            points[1] = new ResultPoint(
                                    width - points[1].getX() - 1, points[1].getY());
                        }
                    }
                } catch (ReaderException lre) {
                    // continue -- just couldn't decode this row
                    continue;
                }

                return result;
            }
		}

		// Reached when every scanned row failed both directions or the scan ran off the image.
		throw NotFoundException.getNotFoundInstance();
	}

	/**
	 * Attempts to decode a one-dimensional barcode format given a single row of
	 * an image.
	 *
	 * @param rowNumber row number from top of the row
	 * @param row       the black/white pixel data of the row
	 * @param hints     decode hints
	 * @return {@link Result} containing encoded string and start/end of barcode
	 * @throws NotFoundException if no potential barcode is found
	 * @throws ChecksumException if a potential barcode is found but does not pass its checksum
	 * @throws FormatException   if a potential barcode is found but format is invalid
	 */
	public abstract Result decodeRow(int rowNumber,
											   BitArray row,
											   Map<DecodeHintType, ?> hints)
			throws ChecksumException, NotFoundException, FormatException;

	/**
	 * Records the size of successive runs of white and black pixels in a row, starting at a given point.
	 * The values are recorded in the given array, and the number of runs recorded is equal to the size
	 * of the array. If the row starts on a white pixel at the given start point, then the first count
	 * recorded is the run of white pixels starting from that point; likewise it is the count of a run
	 * of black pixels if the row begin on a black pixels at that point.
	 *
	 * @param row      row to count from
	 * @param start    offset into row to start at
	 * @param counters array into which to record counts
	 * @throws NotFoundException if counters cannot be filled entirely from row before running out
	 *                           of pixels
	 */
	public static void recordPattern(BitArray row,
										int start,
										int[] counters)
			throws NotFoundException {
		// Example: counters of length 3 with pixels white, white, black, black, black, white
		// before the end give [2, 3, 1]. That passes because the last counter was filled when the
		// row ran out.
		int numCounters = counters.length;
		Arrays.fill(counters, 0, numCounters, 0);
		int end = row.getSize();
		// A start at or past the row's end fails before any pixel is read.
		if (start >= end) {
			throw NotFoundException.getNotFoundInstance();
		}
		boolean isWhite = !row.get(start);
		int counterPosition = 0;
		int i = start;
		while (i < end) {
			if (row.get(i) != isWhite) {
				counters[counterPosition]++;
			} else {
				counterPosition++;
				if (counterPosition == numCounters) {
					break;
				}

				counters[counterPosition] = 1;
				isWhite = !isWhite;
			}
			i++;
		}
		// If we read fully the last section of pixels and filled up our counters -- or filled
		// the last counter but ran off the side of the image, OK. Otherwise, a problem.
		if (!(counterPosition == numCounters || (counterPosition == numCounters - 1 && i == end))) {
			throw NotFoundException.getNotFoundInstance();
		}
	}

	/**
	 * Walks left until counters.length + 1 color changes are seen. Counters then hold the runs
	 * just left of the run containing start, in left-to-right order. Reaching the row's left edge
	 * first throws NotFoundException.
	 */
	public static void recordPatternInReverse(BitArray row,
												 int start,
												 int[] counters)
			throws NotFoundException {
		int numTransitionsLeft = counters.length;
		boolean last = row.get(start);
		while (start > 0 && numTransitionsLeft >= 0) {
			if (row.get(--start) != last) {
				numTransitionsLeft--;
				last = !last;
			}
		}
		if (numTransitionsLeft >= 0) {
			throw NotFoundException.getNotFoundInstance();
		}
		LinearBarcodeReader.recordPattern(row, start + 1, counters);
	}

	/**
	 * Determines how close a set of observed counts of runs of black/white values are to a perfect match.
	 * These counts must be in the same pattern as pattern (paired counts of black/white runs.)
	 *
	 * @param counters observed counts
	 * @param pattern  expected pattern
	 * @param maxIndividualVariance The most any counter can differ before we give up
	 * @return ratio of total variance between counters and pattern compared to total pattern size
	 */
	public static float patternMatchVariance(int[] counters,
												int[] pattern,
												float maxIndividualVariance) {
		// Pattern must have at least as many entries as counters. Only the first counters.length
		// entries are used.
		int numCounters = counters.length;
		int total = 0;
		int patternLength = 0;
		for (int i = 0; i < numCounters; i++) {
			total += counters[i];
			patternLength += pattern[i];
		}
		if (total < patternLength) {
			// If we don't even have one pixel per unit of bar width, assume this
			// is too small to reliably match, so fail:
			return Float.POSITIVE_INFINITY;
		}
		// Example: counters [3, 4, 1] against pattern [1, 2, 1] give a unit width of 8 / 4 = 2.
		// The per-counter variances are 1, 0 and 1, so the result is 2 / 8 = 0.25, and 0 means a
		// perfect match.
		float unitBarWidth = (float) total / patternLength;
		// The allowed variance is in pattern units, so it is scaled to pixels here. For example,
		// 0.7 at a unit width of 2 allows 1.4 pixels.
		maxIndividualVariance *= unitBarWidth;

		float totalVariance = 0.0f;
		for (int x = 0; x < numCounters; x++) {
			float counter = counters[x];
			float scaledPattern = pattern[x] * unitBarWidth;
			float variance = counter > scaledPattern ? counter - scaledPattern : scaledPattern - counter;
			if (variance > maxIndividualVariance) {
				return Float.POSITIVE_INFINITY;
			}
			totalVariance += variance;
		}
		return totalVariance / total;
	}
}
