/*
 * Holds an array of two resource identifiers with constant indexes 0 and 1 into it.
 */
package unnamed;

public abstract class StyleIds2 {
   public static final int INDEX_FIRST;
   public static final int INDEX_SECOND;
   public static final int[] resourceIds = new int[]{2130969435, 2130969441};

   static {
      INDEX_FIRST = 0;
      INDEX_SECOND = 1;
   }
}
