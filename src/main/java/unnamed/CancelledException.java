/*
 * An abstract cancellation exception type for subclasses to extend.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public abstract class CancelledException extends CancellationException { }
