/*
 * Holds one composition local whose default value comes from DefaultValueProvider, the default
 * color.
 */
package unnamed;

public abstract class SharedStateHolder {
   public static final ProvidableLocal sharedState = CompositionLocals.localOf$default(null, DefaultValueProvider.INSTANCE, 1, null);

   public static final ProvidableLocal getSharedState() {
      return sharedState;
   }
}
