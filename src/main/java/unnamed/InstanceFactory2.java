/*
 * A Factory and Lazy that returns the one instance fixed at construction. of rejects null through
 * Preconditions3, while the constructor and NULL_FACTORY hold null.
 */
package unnamed;

import com.google.firebase.inappmessaging.dagger.Lazy;
import com.google.firebase.inappmessaging.dagger.internal.Factory;

public final class InstanceFactory2 implements Factory, Lazy {

   public static final InstanceFactory2 NULL_FACTORY = new InstanceFactory2(null);
   public final Object instance;


   public InstanceFactory2(Object instance) {
      this.instance = instance;
   }

   public static Factory of(Object instance) {
      return new InstanceFactory2(Preconditions3.checkNotNull(instance, "instance cannot be null"));
   }

   @Override
   public Object get() {
      return this.instance;
   }
}
