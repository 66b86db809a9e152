/*
 * Delivers a one-shot result to delegate whether it arrives before or after the caller decides to
 * suspend. The result field moves from UNDECIDED either to the value, when resumeWith runs first,
 * or to the suspended marker and then RESUMED, when getOrThrow runs first. compare-and-set through
 * resultUpdater decides which thread wins.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class SafeContinuation implements Continuation, StackFrame {
    public static final Companion Companion = new Companion();
    /**
     * Looks up the field named "result" by reflection; renaming that field makes class
     * initialisation fail.
     */
    public static final AtomicReferenceFieldUpdater resultUpdater = AtomicReferenceFieldUpdater.newUpdater(SafeContinuation.class, Object.class, "result");
    private volatile Object result;
    public final Continuation delegate;

    public SafeContinuation(Continuation delegate, Object obj) {
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        this.delegate = delegate;
        this.result = obj;
    }

    public SafeContinuation(Continuation delegate) {
        this(delegate, SuspendState.UNDECIDED);
    }

    /**
     * Returns the stored value if resumeWith ran first, otherwise the suspended marker; a stored
     * Result.Failure is thrown instead of returned.
     */
    public final Object getOrThrow() {
        Object obj = this.result;
        SuspendState suspendState = SuspendState.UNDECIDED;
        if (obj == suspendState) {
            // If resumeWith wins the race, this CAS fails, and the value it stored is read below.
            if (resultUpdater.compareAndSet(this, suspendState, CoroutineUtils.getCoroutineSuspended())) {
                return CoroutineUtils.getCoroutineSuspended();
            }
            obj = this.result;
        }
        if (obj == SuspendState.RESUMED) {
            return CoroutineUtils.getCoroutineSuspended();
        }
        if (obj instanceof Result.Failure) {
            throw sneakyThrow(((Result.Failure) obj).exception);
        }
        return obj;
    }

    @Override
    public final StackFrame getCallerFrame() {
        Continuation continuation = this.delegate;
        if (continuation instanceof StackFrame) {
            return (StackFrame) continuation;
        }
        return null;
    }

    @Override
    public final void resumeWith(Object result) {
        while (true) {
            Object obj = this.result;
            SuspendState suspendState = SuspendState.UNDECIDED;
            // Any resume after RESUMED or after a stored value throws "Already resumed".
            if (obj != suspendState) {
                if (obj != CoroutineUtils.getCoroutineSuspended()) {
                    throw new IllegalStateException("Already resumed");
                }
                // Only the thread whose CAS moves the marker to RESUMED calls the delegate.
                if (resultUpdater.compareAndSet(this, CoroutineUtils.getCoroutineSuspended(), SuspendState.RESUMED)) {
                    this.delegate.resumeWith(result);
                    return;
                }
            } else if (resultUpdater.compareAndSet(this, suspendState, result)) {
                // Resumed before getOrThrow: the value is kept for getOrThrow to return directly.
                return;
            }
        }
    }

    @Override
    public final CoroutineContext getContext() {
        return this.delegate.getContext();
    }

    public final String toString() {
        return "SafeContinuation for " + this.delegate;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Companion {
    }
}
