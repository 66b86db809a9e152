/*
 * Contract for accepting Runnables to run and for resetting the scheduler.
 */
package unnamed;

public interface Scheduler {
    void schedule(Runnable runnable);


    void reset();
}
