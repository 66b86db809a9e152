/*
 * Builds SessionIdGenerator objects for dependency injection from two providers, one for a
 * TimeProvider and one for a UuidGenerator. create wraps the providers in a factory, and
 * newInstance builds a generator from ready values. get joins the two by fetching from both
 * providers on each call.
 */
package unnamed;

import com.google.firebase.sessions.TimeProvider;
import com.google.firebase.sessions.UuidGenerator;
import com.google.firebase.sessions.dagger.internal.Factory;
import com.google.firebase.sessions.dagger.internal.Provider;

public final class SessionIdGeneratorFactory implements Factory<SessionIdGenerator> {
    public final Provider<TimeProvider> timeProviderSource;
    public final Provider<UuidGenerator> uuidGeneratorSource;

    public SessionIdGeneratorFactory(Provider<TimeProvider> timeProviderSource, Provider<UuidGenerator> uuidGeneratorSource) {
        this.timeProviderSource = timeProviderSource;
        this.uuidGeneratorSource = uuidGeneratorSource;
    }

    public static SessionIdGeneratorFactory create(Provider<TimeProvider> timeProviderSource, Provider<UuidGenerator> uuidGeneratorSource) {
        return new SessionIdGeneratorFactory(timeProviderSource, uuidGeneratorSource);
    }

    public static SessionIdGenerator newInstance(TimeProvider timeProvider, UuidGenerator uuidGenerator) {
        return new SessionIdGenerator(timeProvider, uuidGenerator);
    }

    @Override // com.google.firebase.sessions.dagger.internal.Provider
    public SessionIdGenerator get() {
        // Each call asks both providers again and returns a new generator. Whether the time and
        // UUID sources are shared between generators therefore depends on what the providers
        // return.
        return newInstance(this.timeProviderSource.get(), this.uuidGeneratorSource.get());
    }
}
