/*
 * Gets the dependency from a module and checks it with Preconditions3.checkNotNullFromProvides
 * before casting it to ProvidedDependency.
 */
package unnamed;

import com.google.firebase.inappmessaging.dagger.internal.Factory;

public abstract class ProviderFactory2 implements Factory {

   public static ProvidedDependency provide(DependencyModule module) {
      return (ProvidedDependency)Preconditions3.checkNotNullFromProvides(module.provideDependency());
   }
}
