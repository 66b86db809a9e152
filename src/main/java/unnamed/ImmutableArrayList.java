/*
 * Abstract random-access list base whose constructor passes false to ToggleableMutabilityList.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class ImmutableArrayList extends ToggleableMutabilityList implements ListContracts.ResizableList, RandomAccess, PrimitiveList {
    protected ImmutableArrayList() {
        super(false);
    }
}
