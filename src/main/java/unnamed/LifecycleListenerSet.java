/*
 * Keeps a set of lifecycle listeners and forwards start, stop and destroy events to each one. The
 * set is backed by a WeakHashMap, so it holds listeners weakly. Each event iterates over what
 * snapshotOf returns for the set rather than over the set itself.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

public final class LifecycleListenerSet implements LifecycleCallbacks {
    /**
     * Listeners are matched by equals and hashCode, so equal listeners are stored once. The weak
     * keys let a listener drop out once nothing else refers to it.
     */
    public final Set listeners = Collections.newSetFromMap(new WeakHashMap());

    public void clear() {
        this.listeners.clear();
    }

    public List getListeners() {
        return CollectionUtils.snapshotOf(this.listeners);
    }

    public void addListener(LifecycleAware listener) {
        this.listeners.add(listener);
    }

    public void removeListener(LifecycleAware listener) {
        this.listeners.remove(listener);
    }

    public void onDestroy() {
        Iterator iterator = CollectionUtils.snapshotOf(this.listeners).iterator();

        while(iterator.hasNext()) {
            ((LifecycleAware)iterator.next()).onDestroy();
        }

    }

    public void onStart() {
        Iterator iterator = CollectionUtils.snapshotOf(this.listeners).iterator();

        while(iterator.hasNext()) {
            ((LifecycleAware)iterator.next()).onStart();
        }

    }

    public void onStop() {
        Iterator iterator = CollectionUtils.snapshotOf(this.listeners).iterator();

        while(iterator.hasNext()) {
            ((LifecycleAware)iterator.next()).onStop();
        }

    }
}
