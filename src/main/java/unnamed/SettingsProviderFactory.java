/*
 * Builds CombinedSettings from a primary and a fallback SettingsProvider, each supplied through
 * its own provider. create, newInstance and get are its entry points.
 */
package unnamed;

import com.google.firebase.sessions.dagger.internal.Factory;
import com.google.firebase.sessions.dagger.internal.Provider;
import com.google.firebase.sessions.settings.SettingsProvider;

public final class SettingsProviderFactory implements Factory<CombinedSettings> {
    public final Provider<SettingsProvider> fallbackSettingsProvider;
    public final Provider<SettingsProvider> settingsProvider;

    /**
     * Both parameters have the same type, so swapping them would still compile but make the
     * fallback act as the primary. The fields are declared in a different order, but each one
     * takes its own parameter.
     */
    public SettingsProviderFactory(Provider<SettingsProvider> settingsProvider, Provider<SettingsProvider> fallbackSettingsProvider) {
        this.settingsProvider = settingsProvider;
        this.fallbackSettingsProvider = fallbackSettingsProvider;
    }

    public static SettingsProviderFactory create(Provider<SettingsProvider> settingsProvider, Provider<SettingsProvider> fallbackSettingsProvider) {
        return new SettingsProviderFactory(settingsProvider, fallbackSettingsProvider);
    }

    public static CombinedSettings newInstance(SettingsProvider settingsProvider, SettingsProvider fallbackSettingsProvider) {
        return new CombinedSettings(settingsProvider, fallbackSettingsProvider);
    }

    @Override // com.google.firebase.sessions.dagger.internal.Provider
    public CombinedSettings get() {
        // Each call builds a new CombinedSettings from fresh provider lookups.
        return newInstance(this.settingsProvider.get(), this.fallbackSettingsProvider.get());
    }
}
