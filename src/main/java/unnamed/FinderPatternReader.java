/*
 * Adds finder-pattern helpers to LinearBarcodeReader: reusable count and error buffers exposed
 * through getters, a ratio check on four counts, a pattern lookup by variance, and two adjusters
 * that move one count by one. The buffers are instance state, so their contents carry over between
 * calls.
 */
package unnamed;

import com.google.zxing.NotFoundException;

public abstract class FinderPatternReader extends LinearBarcodeReader {
   
   public final int[] startCounts = new int[4];
   public final int[] counts = new int[8];
   public final float[] errors = new float[4];
   public final float[] errorsCopy = new float[4];
   /**
    * Half the length of counts, 4 entries each.
    */
   public final int[] oddCounts = new int[counts.length / 2];
   public final int[] evenCounts = new int[counts.length / 2];

   /**
    * Accepts the counts when the first two make up between about 0.79 and 0.89 of the first four
    * and the largest is under ten times the smallest. Example: {5, 5, 1, 1} gives 10/12 ≈ 0.83 and
    * 5 < 10, so it passes; {3, 3, 1, 1} gives 0.75 and fails.
    */
   public static boolean isValidRatio(int[] counts) {
      int firstTwo = counts[0] + counts[1];
      float ratio = (float)firstTwo / (counts[2] + firstTwo + counts[3]);
      if(ratio >= 0.7916667F && ratio <= 0.89285713F) {
         int min = Integer.MAX_VALUE;
         int max = Integer.MIN_VALUE;

         for(int count : counts) {
            if(count > max) {
               max = count;
            }

            if(count < min) {
               min = count;
            }
         }

         if(max < min * 10) {
            return true;
         }
      }

      return false;
   }

   // Returns the index of the first pattern whose variance is below the threshold
   public static int findBestPattern(int[] counts, int[][] patterns) throws NotFoundException {
      // Variance comes from patternMatchVariance called with 0.45. The first pattern under 0.2
      // wins, so the order of patterns sets priority, and no match throws NotFoundException.
      for(int i = 0; i < patterns.length; ++i) {
         if(LinearBarcodeReader.patternMatchVariance(counts, patterns[i], 0.45F) < 0.2F) {
            return i;
         }
      }

      throw NotFoundException.getNotFoundInstance();
   }

   public final int[] getCounts() {
      return this.counts;
   }

   public final int[] getStartCounts() {
      return this.startCounts;
   }

   public final float[] getErrors() {
      return this.errors;
   }

   public final float[] getErrorsCopy() {
      return this.errorsCopy;
   }

   public final int[] getOddCounts() {
      return this.oddCounts;
   }

   public final int[] getEvenCounts() {
      return this.evenCounts;
   }

   /**
    * Adds one to the count whose error is largest; ties go to the lowest index. The loop runs over
    * bestStartCounts.length, so bestErrors must be at least that long. Example: errors {0.1, 0.4,
    * 0.4} increment index 1.
    */
   public static void incrementMaxError(int[] bestStartCounts, float[] bestErrors) {
      float maxError = bestErrors[0];
      int maxCountIndex = 0;
      int length = bestStartCounts.length;

      for(int i = 1; i < length; ++i) {
         float error = bestErrors[i];
         if(error > maxError) {
            maxError = error;
            maxCountIndex = i;
         }
      }

      ++bestStartCounts[maxCountIndex];
   }

   /**
    * Subtracts one from the count with the smallest error, lowest index on ties. The same length
    * rule as incrementMaxError applies.
    */
   public static void decrementMinError(int[] bestStartCounts, float[] bestErrors) {
      float minError = bestErrors[0];
      int minErrorIndex = 0;
      int length = bestStartCounts.length;

      for(int i = 1; i < length; ++i) {
         float error = bestErrors[i];
         if(error < minError) {
            minError = error;
            minErrorIndex = i;
         }
      }

      --bestStartCounts[minErrorIndex];
   }
}
