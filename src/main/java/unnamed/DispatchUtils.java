/*
 * Resumes a continuation with a result, either through its dispatcher or in place on the current
 * thread's event loop. A DispatchedContinuation stores the converted state and resume mode before
 * any handoff. When no dispatch is needed and no unconfined loop is running, it resumes the
 * wrapped continuation directly and then drains queued unconfined events. Any other continuation
 * is resumed at once.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public abstract class DispatchUtils {
   public static final Symbol UNDEFINED = new Symbol("UNDEFINED");
   public static final Symbol REUSABLE_CLAIMED = new Symbol("REUSABLE_CLAIMED");

   public static final void resumeDispatch(Continuation continuation, Object result) {
      if (continuation instanceof DispatchedContinuation) {
         DispatchedContinuation dispatched = (DispatchedContinuation)continuation;
         Object state = CompletionStateKt.toState(result);
         // The state and mode are written before dispatch so the task sees them when it runs on
         // the dispatcher.
         if (dispatched.dispatcher.isDispatchNeeded(dispatched.getContext())) {
            dispatched.state = state;
            dispatched.resumeMode = 1;
            dispatched.dispatcher.dispatch(dispatched.getContext(), dispatched);
         } else {
            EventLoop eventLoop = ThreadLocalEventLoop.INSTANCE.getEventLoop();
            // With an unconfined loop already running on this thread, the resume is queued on it
            // instead of running inline.
            if (eventLoop.isUnconfinedLoopActive()) {
               dispatched.state = state;
               dispatched.resumeMode = 1;
               eventLoop.dispatchUnconfined(dispatched);
            } else {
               // Each path out of the block below decrements this count again: normal exit, a
               // handled throwable, and a throwable from the handler itself.
               eventLoop.incrementUseCount(true);

               label148: {
                  try {
                     Job job = (Job)dispatched.getContext().get(Job.Key);
                     // A job that is no longer active turns the resume into a failure carrying its
                     // cancellation exception.
                     if (job != null && !job.isActive()) {
                        CancellationException cause = job.getCancellationException();
                        dispatched.cancelCompletedResult(state, cause);
                        Result.Companion companion = Result.Companion;
                        dispatched.resumeWith(Result.box(ResultKt.createFailure(cause)));
                     } else {
                        Continuation delegate = dispatched.continuation;
                        Object countOrElement = dispatched.countOrElement;
                        CoroutineContext context = delegate.getContext();
                        // The delegate's thread context is set for the resume and restored in the
                        // finally block; with an undispatched completion, restoration happens only
                        // when clearThreadContext returns true.
                        Object oldValue = ThreadContextKt.updateThreadContext(context, countOrElement);
                        UndispatchedCoroutine undispatchedCompletion;
                        if (oldValue != ThreadContextKt.NO_THREAD_ELEMENTS) {
                           undispatchedCompletion = CoroutineContextKt.updateUndispatchedCompletion(delegate, context, oldValue);
                        } else {
                           undispatchedCompletion = null;
                        }

                        try {
                           dispatched.continuation.resumeWith(result);
                           Unit unit = Unit.INSTANCE;
                        } finally {
                           if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
                              ThreadContextKt.restoreThreadContext(context, oldValue);
                           }

                        }
                     }

                     // Runs queued unconfined events until none remain, then leaves the labelled
                     // block.
                     do {
                        if (!eventLoop.processUnconfinedEvent()) {
                           break label148;
                        }
                     } while(true);
                  } catch (Throwable e) {
                     try {
                        dispatched.handleFatalException(e);
                     } catch (Throwable e1) {
                        eventLoop.decrementUseCount(true);
                        throw e1;
                     }

                     eventLoop.decrementUseCount(true);
                     return;
                  }
               }

               eventLoop.decrementUseCount(true);
            }
         }
      } else {
         continuation.resumeWith(result);
      }

   }

   public static final Symbol getUndefined() {
      return UNDEFINED;
   }
}
