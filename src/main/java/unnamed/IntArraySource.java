/*
 * Supplies int arrays for an int key through primary and secondary lookups.
 */
package unnamed;

public interface IntArraySource {
   int[] lookupPrimary(int key);

   int[] lookupSecondary(int key);
}
