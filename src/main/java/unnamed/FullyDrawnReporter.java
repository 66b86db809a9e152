/*
 * Reports a "fully drawn" event once, then runs and clears the queued callbacks. Every read and
 * write of the shared flags and the callback list happens under lock. reportIfReady reports only
 * when pendingCount is zero and no report has been made. flushCallbacks then sets reported, so the
 * reportFullyDrawn function runs at most once through this path.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import kotlin.jvm.functions.Function0;

public final class FullyDrawnReporter {
   public final Executor executor;
   public final Function0 reportFullyDrawn;
   public final Object lock;
   public int pendingCount;
   public boolean reported;
   public final List callbacks;
   public boolean scheduled;
   public final Runnable reportRunnable;

   public FullyDrawnReporter(Executor executor, Function0 reportFullyDrawn) {
      this.executor = executor;
      this.reportFullyDrawn = reportFullyDrawn;
      this.lock = new Object();
      this.callbacks = (List)(new ArrayList());
      // Wraps reportIfReady as a Runnable so it can be handed to an Executor.
      this.reportRunnable = () -> {
         reportIfReady(this);
      };
   }

   public final boolean isReported() {
      boolean reported;
      synchronized (this.lock) {
         reported = this.reported;
      }
      return reported;
   }

   // reports once nothing is pending and no report was made yet
   public static final void reportIfReady(FullyDrawnReporter reporter) {
      synchronized (reporter.lock) {
         // scheduled is cleared before the readiness check, so it is reset even when nothing gets
         // reported.
         reporter.scheduled = false;
         if (reporter.pendingCount == 0 && !reporter.reported) {
            reporter.reportFullyDrawn.invoke();
            reporter.flushCallbacks();
         }
      }
   }

   public final void flushCallbacks() {
      synchronized (this.lock) {
         // reported is set before the callbacks run. Java monitors are reentrant, so a callback
         // that calls isReported on this thread sees true without deadlocking.
         this.reported = true;
         for (Function0 it : (List<Function0>) this.callbacks) {
            it.invoke();
         }
         // Clearing after the loop means each queued callback runs at most once.
         this.callbacks.clear();
      }
   }
}
