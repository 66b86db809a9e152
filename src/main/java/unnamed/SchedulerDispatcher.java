/*
 * Dispatcher that owns a TaskScheduler built from its pool sizes, keep-alive time and name, and
 * hands blocks to it. dispatch ignores the context and passes mask 6 (bits 2 and 4), so both flags
 * take the scheduler's defaults. dispatchInternal passes both flags explicitly.
 */
package unnamed;

public abstract class SchedulerDispatcher extends ExecutorDispatcher {
    public final int corePoolSize;

    public final int maxPoolSize;
    public final long idleWorkerKeepAliveNs;
    public final String schedulerName;
    public TaskScheduler scheduler;


    public SchedulerDispatcher(int corePoolSize, int maxPoolSize, long idleWorkerKeepAliveNs, String schedulerName) {
        this.corePoolSize = corePoolSize;
        this.maxPoolSize = maxPoolSize;
        this.idleWorkerKeepAliveNs = idleWorkerKeepAliveNs;
        this.schedulerName = schedulerName;
        // The fields are assigned before this call because createScheduler reads them.
        this.scheduler = createScheduler();
    }

    @Override
    public void dispatch(DispatchContext context, Runnable block) {
        TaskScheduler.dispatch$default(scheduler, block, false, false,6, null);    }

    public final TaskScheduler createScheduler() {
        return new TaskScheduler(corePoolSize, maxPoolSize, idleWorkerKeepAliveNs, schedulerName);
    }

    public final void dispatchInternal(Runnable block,boolean tailDispatch,boolean fromTermination) {
        scheduler.dispatch(block, tailDispatch, fromTermination);
    }
}
