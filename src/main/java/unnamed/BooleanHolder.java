/*
 * Immutable ValueState whose getValue boxes the boolean given at construction.
 */
package unnamed;

public final class BooleanHolder implements ValueState {
   public final boolean value;

   @Override
   public Boolean getValue() {
      return this.value;
   }

   public BooleanHolder(boolean value) {
      super();
      this.value = value;
   }
}
