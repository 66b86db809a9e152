/*
 * A SharedFlow that also exposes its current value through getValue.
 */
package unnamed;

import kotlinx.coroutines.flow.SharedFlow;

public interface ValueHolder extends SharedFlow {

    Object getValue();

}
