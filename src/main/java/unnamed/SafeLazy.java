/*
 * Lazy value that runs its initializer on the first getValue and keeps the result afterward.
 * UNINITIALIZED_VALUE marks the not-yet state, so a null result still counts as initialized.
 */
package unnamed;

import java.io.Serializable;
import kotlin.Lazy;
import kotlin.UNINITIALIZED_VALUE;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class SafeLazy implements Lazy, Serializable {
   public Function0 initializer;
   public Object value;

   public SafeLazy(Function0 initializer) {
      Intrinsics.checkNotNullParameter(initializer, "initializer");
      this.initializer = initializer;
      this.value = UNINITIALIZED_VALUE.INSTANCE;
   }

   public Object getValue() {
      if (this.value == UNINITIALIZED_VALUE.INSTANCE) {
         Function0 initializer = this.initializer;
         Intrinsics.checkNotNull(initializer);
         this.value = initializer.invoke();
         // Dropping the initializer lets whatever it captured be collected; if invoke throws, the
         // value and the initializer stay as they were and the next call retries.
         this.initializer = null;
      }

      return this.value;
   }

   public boolean isInitialized() {
      boolean initialized;
      if (this.value != UNINITIALIZED_VALUE.INSTANCE) {
         initialized = true;
      } else {
         initialized = false;
      }

      return initialized;
   }

   public String toString() {
      Object text;
      // toString never triggers initialization.
      if (this.isInitialized()) {
         text = String.valueOf(this.getValue());
      } else {
         text = "Lazy value not initialized yet.";
      }

      return (String)text;
   }
}
