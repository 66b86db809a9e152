/*
 * Suspends callers of withFrameNanos until the next dispatchFrame, then runs each caller's frame
 * callback with the frame time and resumes the caller with the callback's return value or thrown
 * error. The awaiter lists and cause are read and changed only while holding lock, which
 * dispatchFrame, cancel, withFrameNanos and the cancellation handler all take. Adding an awaiter
 * to an empty list invokes onNewAwaiter, so a frame can be requested only when someone is waiting.
 * If that hook throws, the clock is cancelled. Once cancel has stored a cause, pending and later
 * callers are resumed with that failure instead of waiting.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class BroadcastFrameClock implements FrameClock {

    public final NoArgFunction onNewAwaiter;
    public final Object lock;

    public List<Awaiter> awaiters;
    /**
     * Holds the list to swap in during dispatchFrame, so awaiters registered while a frame is
     * being delivered land in a fresh list and wait for the following frame.
     */
    public List<Awaiter> spareAwaiters;

    /**
     * Null while the clock is open. The first cancel sets it, and it is never reset.
     */
    public Throwable cause;

    public BroadcastFrameClock(final NoArgFunction onNewAwaiter) {
        this.onNewAwaiter = onNewAwaiter;
        this.lock = new Object();
        this.awaiters = new ArrayList();
        this.spareAwaiters = new ArrayList();
    }

    public static final class Awaiter {

        public final SuspendContinuation continuation;

        public final OneArgFunction onFrame;

        public Awaiter(final OneArgFunction onFrame, final SuspendContinuation continuation) {
            this.onFrame=onFrame;
            this.continuation=continuation;
        }

        public final SuspendContinuation getContinuation() {
            return this.continuation;
        }

        /**
         * Catches anything thrown by onFrame and passes it on as a failure result, so one failing
         * callback does not stop dispatchFrame from resuming the remaining awaiters.
         */
        public final void resume(final long timeNanos) {
            Object o;
            try {
                o= ResultBox.wrap(this.onFrame.invoke(timeNanos));
            } catch (final Throwable t) {
                o=ResultBox.wrap(ResultFailures.createFailure(t));
            }
            this.continuation.resumeWith(o);
        }
    }

    @Override
    public Object withFrameNanos(final OneArgFunction onFrame, final SuspendContinuation continuation) {
        // The mode argument 1 is passed as is. Cancellability is set up before registration so a
        // cancellation during the wait can run the removal handler below.
        final CancellableSuspension cancellable=new CancellableSuspension(ContinuationInterception.intercepted(continuation), 1);
        cancellable.initCancellability();
        final ValueHolder awaiterRef=new ValueHolder();
        final Object lock=this.lock;
        final Throwable cause;
        // Only the transition from no awaiters to one triggers onNewAwaiter. Emptiness is checked
        // under the lock, before the add, so two concurrent callers cannot both see an empty list.
        boolean hadNoAwaiters=false;
        synchronized (lock) {
            cause=this.cause;
            if (cause != null) {
                // The continuation is completed before getResult is read below, so the caller gets
                // the stored failure without being registered.
                cancellable.resumeWith(ResultBox.wrap(ResultFailures.createFailure(cause)));
            } else {
                awaiterRef.value=new Awaiter(onFrame,cancellable);
                hadNoAwaiters=awaiters.isEmpty();
                this.awaiters.add((Awaiter) awaiterRef.value);
            }
        }

        if (cause == null) {
            // Drops the awaiter again once the waiting coroutine is cancelled
            final class RemoveAwaiterOnCancel extends LambdaBase implements OneArgFunction {
                RemoveAwaiterOnCancel() {
                    super(1);
                }

                public void removeAwaiter(Throwable error) {
                    Object lockObject =BroadcastFrameClock.this.lock;
                    BroadcastFrameClock broadcastFrameClock=BroadcastFrameClock.this;
                    ValueHolder ref=awaiterRef;
                    synchronized (lockObject){
                        broadcastFrameClock.awaiters.remove(ref.value);
                    }
                }

                @Override
                public Object invoke(Object o) {
                    removeAwaiter((Throwable)o);
                    return UnitValue.INSTANCE;
                }
            }
            // Removal goes through awaiterRef, so only this call's awaiter is dropped, even if the
            // same onFrame was registered more than once.
            cancellable.invokeOnCancellation(new RemoveAwaiterOnCancel());
            if(hadNoAwaiters&&this.onNewAwaiter!=null){
                try {
                    // Runs outside the synchronized block. If it throws, cancel fails every
                    // registered awaiter, including the one just added.
                    this.onNewAwaiter.invoke();
                } catch (Throwable t) {
                    this.cancel(t);
                }
            }
        }

        // Holds either the suspension marker, meaning the caller waits for a frame, or a result
        // already delivered by the cause check above.
        final Object result=cancellable.getResult();
        if (result==SuspensionMarker.suspended()) {
            SuspensionProbes.probeSuspended(continuation);
        }
        return result;
    }

    /**
     * These four context methods only delegate to FrameClock.Defaults.
     */
    @Override
    public Object fold(Object operation, TwoArgFunction combine) {
        return FrameClock.Defaults.fold(this, operation, combine);
    }

    @Override
    public ExecutionContext.Element get(ExecutionContext.Key explicitContinuationInterceptor) {
        return FrameClock.Defaults.get(this, explicitContinuationInterceptor);
    }

    public final boolean hasAwaiters() {
        final Object lock=this.lock;
        synchronized (lock){
            return !this.awaiters.isEmpty();
        }
    }

    /**
     * Swaps the two lists, then resumes every awaiter from the old one. For example, with A and B
     * waiting, awaiters becomes the empty spare list and both get frameTimeNanos. A callback that
     * registers again is added to the new list.
     */
    public final void dispatchFrame(long frameTimeNanos){
        Object lock=this.lock;
        synchronized (lock) {
            List<Awaiter> current = this.awaiters;
            List<Awaiter> spare = this.spareAwaiters;
            this.awaiters=spare;
            this.spareAwaiters=current;
            int count=current.size();
            for(int i=0;i<count;i++){
                Object item=current.get(i);
                BroadcastFrameClock.Awaiter awaiter=(BroadcastFrameClock.Awaiter) item;
                awaiter.resume(frameTimeNanos);
            }
            // Emptying the delivered list is required because it becomes the spare that the next
            // dispatchFrame swaps in as awaiters.
            current.clear();
        }
    }

    public final void cancel(final Throwable throwable) {
        final Object obj=this.lock;
        synchronized (obj) {
            // Only the first cause is kept, and repeated calls do nothing, so awaiters are never
            // failed twice.
            if (this.cause != null) {
                return;
            }
            this.cause=throwable;
            final List<Awaiter> awaiters=this.awaiters;
            int size=awaiters.size();
            for(int i=0;i<size;i++) {
                final SuspendContinuation continuation=awaiters.get(i).getContinuation();
                final Object o=ResultBox.wrap(ResultFailures.createFailure(throwable));
                continuation.resumeWith(o);
            }
            // Cleared after resuming so no awaiter stays listed once it has been failed.
            this.awaiters.clear();
        }
    }

    @Override
    public ExecutionContext plus(final ExecutionContext context) {
        return FrameClock.Defaults.plus(this, context);
    }

    @Override
    public ExecutionContext minusKey(final ExecutionContext.Key key) {
        return FrameClock.Defaults.minusKey(this, key);
    }
}
