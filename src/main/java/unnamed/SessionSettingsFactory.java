/*
 * Dependency-injection factory that assembles a SessionSettings from five providers: time,
 * Firebase installations, a dispatcher, a Crashlytics settings fetcher and a settings cache.
 * create wraps the providers; get resolves them in that order and passes the results to
 * newInstance, which calls the constructor.
 */
package unnamed;

import com.google.firebase.installations.FirebaseInstallationsApi;
import com.google.firebase.sessions.TimeProvider;
import com.google.firebase.sessions.dagger.internal.Factory;
import com.google.firebase.sessions.dagger.internal.Provider;
import com.google.firebase.sessions.settings.CrashlyticsSettingsFetcher;
import com.google.firebase.sessions.settings.SettingsCache;

public final class SessionSettingsFactory implements Factory<SessionSettings> {
  /**
   * Providers are held rather than their values, so each get call resolves them anew.
   */
  public final Provider<TimeProvider> timeProvider;

  public final Provider<FirebaseInstallationsApi> installationsApiProvider;

  public final Provider<Dispatcher> dispatcherProvider;

  public final Provider<CrashlyticsSettingsFetcher> settingsFetcherProvider;

  public final Provider<SettingsCache> settingsCacheProvider;

  public SessionSettingsFactory(Provider<TimeProvider> timeProvider,
      Provider<FirebaseInstallationsApi> installationsApiProvider,
      Provider<Dispatcher> dispatcherProvider,
      Provider<CrashlyticsSettingsFetcher> settingsFetcherProvider,
      Provider<SettingsCache> settingsCacheProvider) {
    this.timeProvider = timeProvider;
    this.installationsApiProvider = installationsApiProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.settingsFetcherProvider = settingsFetcherProvider;
    this.settingsCacheProvider = settingsCacheProvider;
  }

  @Override
  public SessionSettings get() {
    // Every call builds a new SessionSettings; whether its dependencies are shared depends on what
    // each provider returns.
    return newInstance(timeProvider.get(), installationsApiProvider.get(), dispatcherProvider.get(), settingsFetcherProvider.get(), settingsCacheProvider.get());
  }

  /**
   * Static equivalent of the constructor.
   */
  public static SessionSettingsFactory create(Provider<TimeProvider> timeProvider,
      Provider<FirebaseInstallationsApi> installationsApiProvider,
      Provider<Dispatcher> dispatcherProvider,
      Provider<CrashlyticsSettingsFetcher> settingsFetcherProvider,
      Provider<SettingsCache> settingsCacheProvider) {
    return new SessionSettingsFactory(timeProvider, installationsApiProvider, dispatcherProvider, settingsFetcherProvider, settingsCacheProvider);
  }

  /**
   * Builds directly from concrete dependencies, skipping the providers, for callers that already
   * hold them.
   */
  public static SessionSettings newInstance(TimeProvider timeProvider,
      FirebaseInstallationsApi installationsApi, Dispatcher dispatcher,
      CrashlyticsSettingsFetcher settingsFetcher, SettingsCache settingsCache) {
    return new SessionSettings(timeProvider, installationsApi, dispatcher, settingsFetcher, settingsCache);
  }
}
