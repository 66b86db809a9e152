/*
 * Factory that builds an AppService by asking AppServiceModule to provide one for the Application
 * taken from the injected provider. get() resolves the Application on each call and hands off to
 * the static provideService, which callers holding the module and Application can also use
 * directly. The module's result passes through Preconditions.checkNotNull before the cast.
 */
package unnamed;

import android.app.Application;

import com.google.firebase.inappmessaging.display.dagger.internal.Factory;
import com.google.firebase.inappmessaging.display.dagger.internal.Provider;

public final class ModuleFactory implements Factory {

    public final AppServiceModule module;
    public final Provider applicationProvider;

    public ModuleFactory(AppServiceModule module, Provider applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    public static ModuleFactory create(AppServiceModule module, Provider provider) {
        return new ModuleFactory(module, provider);
    }

    public static AppService provideService(AppServiceModule module, Application app) {
        return (AppService) Preconditions.checkNotNull(module.provideService(app));
    }

    @Override
    public AppService get() {
        return provideService(this.module, (Application) this.applicationProvider.get());
    }
}
