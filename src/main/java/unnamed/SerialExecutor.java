/*
 * Runs submitted work one piece at a time on a shared ExecutorService by chaining each new task
 * onto the previous tail Task under a lock. execute skips the chain and hands the runnable
 * straight to the service, so it is not ordered against submitted work.
 */
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public class SerialExecutor implements Executor {
    public final ExecutorService executor;
    public final Object lock = new Object();
    /**
     * Starts as an already completed task, so the first submission runs at once.
     */
    public Task tail = Tasks.forResult(null);

    public SerialExecutor(ExecutorService executorService) {
        this.executor = executorService;
    }

    public ExecutorService getExecutor() {
        return this.executor;
    }

    @Override
    public void execute(Runnable runnable) {
        this.executor.execute(runnable);
    }

    public Task submitRunnable(final Runnable runnable) {
        Task forResult;
        synchronized (this.lock) {
            // continueWithTask runs after the previous task finishes, whether it succeeded or
            // failed, so one failure does not stop later tasks.
            forResult = this.tail.continueWithTask(this.executor, previous -> SerialExecutor.runTask(runnable, previous));
            this.tail = forResult;
        }
        return forResult;
    }

    public static Task runTask(Runnable runnable, Task task) {
        runnable.run();
        return Tasks.forResult(null);
    }

    public Task submitCallable(final Callable callable) {
        Task task;
        synchronized (this.lock) {
            task = this.tail.continueWithTask(this.executor, previous -> SerialExecutor.callTask(callable, previous));
            this.tail = task;
        }
        return task;
    }

    public static Task callTask(Callable callable, Task task) throws Exception {
        return (Task) callable.call();
    }
}
