/*
 * Map base whose entrySet, keySet, size and values are final and only forward to abstract factory
 * methods. Subclasses supply these views through the create and compute methods rather than by
 * overriding the Map methods.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

public abstract class AbstractSnapshotMap extends AbstractMap implements Map, TypeMarker {
    public abstract Set createEntrySet();

    @Override
    public final Set entrySet() {
        return createEntrySet();
    }

    public abstract Set createKeySet();

    @Override
    public final Set keySet() {
        return createKeySet();
    }

    public abstract int computeSize();

    @Override
    public final int size() {
        return computeSize();
    }

    public abstract Collection createValues();

    @Override
    public final Collection values() {
        return createValues();
    }
}
