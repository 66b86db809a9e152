/*
 * A disposable handle that exposes its parent job and whether it handles a cause.
 */
package unnamed;

import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;

public interface ParentJob extends DisposableHandle {

   boolean handles(Throwable cause);

   Job getParent();
}
