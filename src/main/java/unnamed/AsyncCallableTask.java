/*
 * Abstract base that marks a type as a Guava AsyncCallable and adds nothing.
 */
package unnamed;

import com.google.common.util.concurrent.AsyncCallable;

public abstract class AsyncCallableTask implements AsyncCallable {
}
