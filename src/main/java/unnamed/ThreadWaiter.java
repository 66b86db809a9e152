/*
 * Blocks a thread until a coroutine finishes, running the optional event loop's tasks while it
 * waits. awaitResult raises the loop's use count, then repeatedly processes the next event and
 * parks for the returned delay until isCompleted. Afterwards it lowers the count and either
 * returns the final state or throws the failure cause. unparkWaiter wakes the stored thread when
 * called from any other thread. Interrupting the waiting thread cancels the coroutine with
 * InterruptedException.
 */
package unnamed;

import java.util.concurrent.locks.LockSupport;

public final class ThreadWaiter extends BaseCoroutine {

    public final Thread thread;
    /**
     * May be null, in which case the waiter only parks and checks completion.
     */
    public final EventLoop eventLoop;

    public ThreadWaiter(CoroutineContext context, Thread
                thread, EventLoop eventLoop) {
        super(context, true, true);
        this.thread = thread;
        this.eventLoop = eventLoop;
    }

    // Parks the calling thread, running queued event loop tasks, until this coroutine completes.
    public final Object awaitResult() {
        try {
            TimeSources.current();
            try {
                EventLoop eventLoop = this.eventLoop;
                if (eventLoop != null) {
                    // The increment is balanced by the decrement in the finally block below, on
                    // both the completed and the interrupted path.
                    EventLoop.incrementUseCount(eventLoop, false, 1, null);
                }

                waiting:
                {
                    try {
                        while (!Thread.interrupted()) {
                            EventLoop eventLoop2 = this.eventLoop;
                            // processNextEvent returns how long the loop may sleep before its next
                            // task. With no loop, the park has no practical timeout and relies on
                            // unparkWaiter.
                            long parkNanos = (eventLoop2 != null ? eventLoop2.processNextEvent() : Long.MAX_VALUE);
                            // Completion is checked after running an event, so a task that
                            // completes the coroutine ends the wait without parking.
                            if (this.isCompleted())
                                break waiting;
                            TimeSources.current();
                            // parkNanos can return early or spuriously, so the loop re-checks the
                            // interrupt flag and completion each time.
                            LockSupport.parkNanos(this, parkNanos);
                        }
                        // Reached only after an interrupt; Thread.interrupted() has already
                        // cleared the flag, and the coroutine is cancelled before the exception
                        // propagates.
                        InterruptedException interruptedException = new InterruptedException();
                        cancelCoroutine(interruptedException);
                        throw interruptedException;
                    } finally {
                        EventLoop eventLoop3 = this.eventLoop;
                        if (eventLoop3 != null) {
                            EventLoop.decrementUseCount(eventLoop3, false, 1, null);
                        }
                    }
                }
            } finally {
                TimeSources.current();
            }

            // A CompletedExceptionally state rethrows its cause; any other state is returned as
            // the result.
            Object obj = CoroutineStates.unbox(this.getState());
            CompletedExceptionally completed = null;
            if (obj instanceof CompletedExceptionally) {
                completed = (CompletedExceptionally) obj;
            }

            if (completed != null) {
                throw completed.cause;
            }
            return obj;
        } catch (Throwable thrown) {
            // Rethrows any throwable unchanged, checked or not, without wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public boolean isBlocking() {
        return true;
    }

    @Override
    public void unparkWaiter(Object state) {
        // Unparking is needed only from another thread, because the waiting thread checks
        // completion itself after each event.
        if (!Intrinsics.areEqual(Thread.currentThread(), this.thread)) {
            Thread t = this.thread;
            TimeSources.current();
            LockSupport.unpark(t);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
