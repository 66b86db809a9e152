/*
 * Exceptional completion record for a cancelled continuation, with a one-shot resumed flag; a null
 * cause is replaced by a CancellationException naming the continuation.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CompletedExceptionally;

public final class ResumeGuard extends CompletedExceptionally {

  /**
   * The updater finds the field by this exact name through reflection, so renaming the field makes
   * class initialization fail.
   */
  public static final AtomicIntegerFieldUpdater RESUMED_UPDATER = AtomicIntegerFieldUpdater.newUpdater(
          ResumeGuard.class, "_resumed$volatile");
  private volatile int _resumed$volatile;

  public ResumeGuard(Continuation continuation, Throwable th, boolean z) {
    super(th == null ? new CancellationException("Continuation " + continuation + " was cancelled normally") : th, z);
    this._resumed$volatile = 0;
  }

  public final boolean tryResume() {
    // Only the first caller moves the flag from 0 to 1 and gets true; every later call gets false.
    return getResumedUpdater().compareAndSet(this, 0, 1);
  }

  public static final AtomicIntegerFieldUpdater getResumedUpdater() {
    return RESUMED_UPDATER;
  }
}
