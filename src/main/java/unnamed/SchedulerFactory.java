/*
 * Dependency factory that builds a zh4 from three schedulers taken from three providers. create
 * only stores the providers. Each get call pulls a scheduler from each provider and passes them,
 * in constructor order, to newInstance, so every call yields a new zh4.
 */
package unnamed;

import com.google.firebase.inappmessaging.dagger.internal.Factory;
import com.google.firebase.inappmessaging.dagger.internal.Provider;

import io.reactivex.Scheduler;

public final class SchedulerFactory implements Factory<zh4> {

    public final Provider ioSchedulerProvider;
    public final Provider computeSchedulerProvider;
    public final Provider mainSchedulerProvider;

    public SchedulerFactory(Provider ioSchedulerProvider, Provider computeSchedulerProvider, Provider mainSchedulerProvider) {
        this.ioSchedulerProvider = ioSchedulerProvider;
        this.computeSchedulerProvider = computeSchedulerProvider;
        this.mainSchedulerProvider = mainSchedulerProvider;
    }

    public static SchedulerFactory create(Provider ioSchedulerProvider,
            Provider computeSchedulerProvider, Provider mainSchedulerProvider) {
        return new SchedulerFactory(ioSchedulerProvider, computeSchedulerProvider, mainSchedulerProvider);
    }

    public static zh4 newInstance(Scheduler ioScheduler, Scheduler computeScheduler,
            Scheduler mainScheduler) {
        return new zh4(ioScheduler, computeScheduler, mainScheduler);
    }

    /**
     * Each provider's value is cast to Scheduler, so a provider returning any other type fails
     * here with ClassCastException.
     */
    @Override
    public zh4 get() {
        return newInstance(
                (Scheduler) ioSchedulerProvider.get(),
                (Scheduler) computeSchedulerProvider.get(),
                (Scheduler) mainSchedulerProvider.get());
    }
}
