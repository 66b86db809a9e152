/*
 * Holds one integer resource identifier, set in a static initializer.
 */
package unnamed;

public abstract class ResourceIds {
   public static final int resourceId;

   static {
      resourceId = 2130968750;
   }
}
