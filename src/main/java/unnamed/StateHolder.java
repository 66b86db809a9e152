/*
 * State interface that adds an enabled flag to a measure result, with SimpleState as a fixed
 * holder of a value and a flag.
 */
package unnamed;

public interface StateHolder extends MeasureResult {
   boolean isEnabled();

   public static final class SimpleState implements StateHolder {
      public final Object value;
      public final boolean enabled;

      public SimpleState(Object value, boolean enabled) {
         this.value = value;
         this.enabled = enabled;
      }

      @Override
      public boolean isEnabled() {
         return this.enabled;
      }

      @Override
      public Object getValue() {
         return this.value;
      }

      /**
       * Bit 2 of the mask ignores the given flag and uses true; the value is always taken as
       * passed.
       */
      public SimpleState(Object value, boolean enabled, int mask, DefaultConstructorMarker $constructor_marker) {
         this(value, (mask & 2) != 0 ? true : enabled);
      }
   }
}
