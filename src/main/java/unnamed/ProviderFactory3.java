/*
 * Dependency-injection factory that asks the held module for its value on every get. The result is
 * passed through NullChecks.checkNotNull before it is returned.
 */
package unnamed;

import com.google.firebase.inappmessaging.display.dagger.internal.Factory;

public final class ProviderFactory3 implements Factory {
    public final ValueModule provider;

    public ProviderFactory3(ValueModule module) {
        this.provider = module;
    }

    public static ProviderFactory3 create(ValueModule module) {
        return new ProviderFactory3(module);
    }

    public static ProvidedDependency provideValue(ValueModule module) {
        return (ProvidedDependency) NullChecks.checkNotNull(module.provide());
    }

    public ProvidedDependency get() {
        return provideValue(this.provider);
    }
}
