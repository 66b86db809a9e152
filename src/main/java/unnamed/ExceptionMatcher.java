/*
 * A coroutine Job that can also test whether a Throwable matches.
 */
package unnamed;

import kotlinx.coroutines.Job;

public interface ExceptionMatcher extends Job {
  boolean matches(Throwable e);
}
