/*
 * Dagger factory that supplies the in-app messaging instance by asking AppModule for it with the
 * Application from the provider.
 */
package unnamed;

import android.app.Application;

import com.google.firebase.inappmessaging.dagger.internal.Factory;
import com.google.firebase.inappmessaging.dagger.internal.Provider;

public final class ManagerFactory implements Factory {
   public final AppModule module;
   public final Provider applicationProvider;

   public ManagerFactory(AppModule module, Provider applicationProvider) {
      super();
      this.module = module;
      this.applicationProvider = applicationProvider;
   }

   @Override
   public InAppMessaging get() {
      // Each call fetches the Application from the provider again and casts it, then builds
      // through the static method.
      return provideManager(this.module, (Application)this.applicationProvider.get());
   }

   public static ManagerFactory create(AppModule module, Provider applicationProvider) {
      return new ManagerFactory(module, applicationProvider);
   }

   public static InAppMessaging provideManager(AppModule module, Application application) {
      // The module's result passes through checkNotNullFromProvides before it is returned.
      return (InAppMessaging) Preconditions.checkNotNullFromProvides(module.provideManager(application));
   }
}
