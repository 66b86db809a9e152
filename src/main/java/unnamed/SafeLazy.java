package unnamed;

import java.io.Serializable;

public final class SafeLazy implements LazyValue, Serializable {
   public Callback initializer;
   public Object value;

   public SafeLazy(Callback initializer) {
      Intrinsics.checkNotNullParameter(initializer, "initializer");
      this.initializer = initializer;
      this.value = UninitializedValue.INSTANCE;
   }

   public Object getValue() {
      // The sentinel lets null be cached as a real result.
      if (this.value == UninitializedValue.INSTANCE) {
         Callback initializer = this.initializer;
         Intrinsics.checkNotNull(initializer);
         this.value = initializer.invoke();
         // The initializer runs at most once per sentinel check and is dropped afterwards.
         this.initializer = null;
      }

      return this.value;
   }

   public boolean isInitialized() {
      boolean initialized;
      if (this.value != UninitializedValue.INSTANCE) {
         initialized = true;
      } else {
         initialized = false;
      }

      return initialized;
   }

   public String toString() {
      Object text;
      // Avoids triggering initialization just to print the value.
      if (this.isInitialized()) {
         text = String.valueOf(this.getValue());
      } else {
         text = "Lazy value not initialized yet.";
      }

      return (String)text;
   }
}
