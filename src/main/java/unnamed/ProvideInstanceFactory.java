/*
 * Dagger Factory yielding the InAppMessaging that AppModule.provideInAppMessaging makes for the
 * Application taken from its provider. get resolves the application on each call and delegates to
 * provideInstance, which runs the module's result through Preconditions3.checkNotNull before
 * returning it. create only stores the module and the provider.
 */
package unnamed;

import android.app.Application;

import com.google.firebase.inappmessaging.dagger.internal.Factory;
import com.google.firebase.inappmessaging.dagger.internal.Provider;

public final class ProvideInstanceFactory implements Factory<InAppMessaging> {
  public final AppModule module;

  public final Provider<Application> applicationProvider;

  public ProvideInstanceFactory(AppModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public InAppMessaging get() {
    return provideInstance(module, applicationProvider.get());
  }

  public static ProvideInstanceFactory create(
      AppModule module, Provider<Application> applicationProvider) {
    return new ProvideInstanceFactory(module, applicationProvider);
  }

  public static InAppMessaging provideInstance(AppModule module, Application application) {
    return (InAppMessaging) Preconditions3.checkNotNull(module.provideInAppMessaging(application));
  }
}
