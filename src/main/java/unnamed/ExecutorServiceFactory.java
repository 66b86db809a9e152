/*
 * Dagger-style factory: on each get() it takes an Executor from its provider, hands it to the
 * module's createWrapper, and returns the resulting ExecutorWrapper after a not-null check. It
 * keeps no instance between calls.
 */
package unnamed;

import com.google.firebase.inappmessaging.dagger.internal.Factory;
import com.google.firebase.inappmessaging.dagger.internal.Provider;

import java.util.concurrent.Executor;

public final class ExecutorServiceFactory implements Factory {

    public final ExecutorModule module;

    public final Provider executorProvider;

    public ExecutorServiceFactory(ExecutorModule executorModule, Provider provider) {
        this.module = executorModule;
        this.executorProvider = provider;
    }

    public static ExecutorServiceFactory create(ExecutorModule executorModule, Provider provider) {
        return new ExecutorServiceFactory(executorModule, provider);
    }

    public static ExecutorWrapper provideExecutor(ExecutorModule executorModule, Executor executor) {
        return (ExecutorWrapper) Preconditions3.checkNotNull(executorModule.createWrapper(executor));
    }

    @Override
    public ExecutorWrapper get() {
        // The raw provider's value is cast to Executor, so a provider of any other type fails
        // here.
        return provideExecutor(this.module, (Executor) this.executorProvider.get());
    }
}
