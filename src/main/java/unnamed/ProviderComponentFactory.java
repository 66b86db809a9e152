/*
 * Singleton Firebase component factory whose create returns a new
 * ModelManagerRegistry.Registration pairing DefaultStore.class with the container's provider for
 * AutoMlModelManager.
 */
package unnamed;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class ProviderComponentFactory implements ComponentFactory {
  public static final ComponentFactory INSTANCE = new ProviderComponentFactory();

  @Override
  public final Object create(ComponentContainer componentContainer) {
    return new ModelManagerRegistry.Registration(DefaultStore.class, componentContainer.getProvider(AutoMlModelManager.class));
  }
}
