/*
 * Factory that supplies an Executor from an ExecutorModule. get delegates to the static
 * provideExecutor, which passes the module's executor through Preconditions3.checkNotNull before
 * returning it.
 */
package unnamed;

import com.google.firebase.inappmessaging.dagger.internal.Factory;

import java.util.concurrent.Executor;

public final class ExecutorProvider implements Factory<Executor>  {

    public final ExecutorModule module;

    public ExecutorProvider(ExecutorModule module) {
        this.module = module;
    }

    public static ExecutorProvider create(ExecutorModule module) {
        return new ExecutorProvider(module);
    }

    public static Executor provideExecutor(ExecutorModule module) {
        return Preconditions3.checkNotNull(module.executor());
    }

    @Override
    public Executor get() {
        return provideExecutor(module);
    }
}
