/*
 * Builds a DependentService from a ServiceDependency. get pulls a fresh dependency from the stored
 * provider on each call and hands it to newInstance, so every call yields a new service and
 * nothing is cached.
 */
package unnamed;

import com.google.firebase.inappmessaging.display.dagger.internal.Factory;
import com.google.firebase.inappmessaging.display.dagger.internal.Provider;

public final class DependencyFactory implements Factory<DependentService> {
  /**
   * Kept for the factory's life; create and the constructor store it unchecked.
   */
  public final Provider<ServiceDependency> dependencyProvider;

  public DependencyFactory(Provider<ServiceDependency> dependencyProvider) {
    this.dependencyProvider = dependencyProvider;
  }

  public static DependencyFactory create(Provider<ServiceDependency> dependencyProvider) {
    return new DependencyFactory(dependencyProvider);
  }

  public static DependentService newInstance(ServiceDependency dependency) {
    return new DependentService(dependency);
  }

  @Override public DependentService get() {
    return newInstance(dependencyProvider.get());
  }
}
