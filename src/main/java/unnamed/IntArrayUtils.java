/*
 * Static helpers on int arrays; wrapArray returns its argument unchanged.
 */
package unnamed;

public abstract class IntArrayUtils {
   public static int[] wrapArray(int[] array) {
      return array;
   }

   /**
    * Uses integer division: length 5 gives 2, so offset -2 reaches index 0 and +2 reaches index 4;
    * length 4 also gives 2.
    */
   public static final int getCenterIndex(int[] array) {
      return array.length / 2;
   }

   // Indexes relative to the middle of the array
   public static final int getCenteredElement(int[] array, int offset) {
      return array[offset + getCenterIndex(array)];
   }

   public static final void setCenteredElement(int[] array, int offset, int value) {
      array[offset + getCenterIndex(array)] = value;
   }
}
