/*
 * Final subtype of CancellationException with no members of its own, so code can catch it apart
 * from other cancellations.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class CancelledException2 extends CancellationException {
}
