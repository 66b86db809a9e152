/*
 * Zero-argument function object whose single instance returns the default color, boxed by invoke;
 * SharedStateHolder uses it as a composition local's default.
 */
package unnamed;

public final class DefaultValueProvider extends Lambda implements Callback {
   public static final DefaultValueProvider INSTANCE = new DefaultValueProvider();

   public final long defaultValue() {
      return ColorValue.Companion.getDefaultColor();
   }

   public Object invoke() {
      return ColorValue.box(this.defaultValue());
   }

   public DefaultValueProvider() {
      super(0);
   }
}
