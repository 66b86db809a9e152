/*
 * Holds one resource ID constant, assigned in a static initializer.
 */
package unnamed;

public abstract class ResourceIds3 {
   public static final int RESOURCE_ID;

   static {
      RESOURCE_ID = 2131231154;
   }
}
