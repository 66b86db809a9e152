/*
 * Dagger-style factory that supplies Headers2 by calling the wrapped HeadersModule on every get
 * call.
 */
package unnamed;

import com.google.firebase.inappmessaging.dagger.internal.Factory;

public final class ProviderFactory implements Factory {
    public final HeadersModule module;

    public ProviderFactory(HeadersModule module) {
        this.module = module;
    }

    public static ProviderFactory create(HeadersModule module) {
        return new ProviderFactory(module);
    }

    public static Headers2 provideInstance(HeadersModule module) {
        return (Headers2) ProvisionChecks.checkNotNull(module.provideHeaders());
    }

    @Override
    public Headers2 get() {
        // The factory stores only the module, so each call repeats the module's provideHeaders
        // call.
        return provideInstance(this.module);
    }
}
