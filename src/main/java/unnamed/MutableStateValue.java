/*
 * Combines a readable value holder with a mutable shared flow, adding a settable value and
 * compare-and-set.
 */
package unnamed;

import kotlinx.coroutines.flow.MutableSharedFlow;

public interface MutableStateValue extends ValueHolder, MutableSharedFlow {
   @Override
   Object getValue();
   void setValue(Object value);
   boolean compareAndSet(Object expected, Object newValue);
}
