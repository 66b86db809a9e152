/*
 * Dagger Factory that builds a CacheClient from an InAppMessaging, an Application and a Clock,
 * each drawn from its own Provider. get resolves all three providers on every call and constructs
 * a new CacheClient each time. create only wraps the providers, and newInstance is the direct
 * constructor path that get uses.
 */
package unnamed;

import android.app.Application;

import com.google.firebase.inappmessaging.dagger.internal.Factory;
import com.google.firebase.inappmessaging.dagger.internal.Provider;
import com.google.firebase.inappmessaging.internal.time.Clock;

public final class ClockedFactory implements Factory<CacheClient> {
  public final Provider<InAppMessaging> bindingProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<Clock> clockProvider;

  public ClockedFactory(Provider<InAppMessaging> bindingProvider, Provider<Application> applicationProvider, Provider<Clock> clockProvider) {
    this.bindingProvider = bindingProvider;
    this.applicationProvider = applicationProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public CacheClient get() {
    // Providers are resolved in argument order: binding, then application, then clock.
    return newInstance(bindingProvider.get(), applicationProvider.get(), clockProvider.get());
  }

  public static ClockedFactory create(
      Provider<InAppMessaging> bindingProvider,
      Provider<Application> applicationProvider,
      Provider<Clock> clockProvider) {
    return new ClockedFactory(bindingProvider, applicationProvider, clockProvider);
  }

  public static CacheClient newInstance(InAppMessaging bindingWrapper, Application application, Clock clock) {
    return new CacheClient(bindingWrapper, application, clock);
  }
}
