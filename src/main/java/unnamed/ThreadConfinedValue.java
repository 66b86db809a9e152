/*
 * Gives each thread its own slot: get and set both route by the current thread's id, so a thread
 * reads only what it wrote itself, or whatever ThreadIdMap.get returns for an id that never set.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

// The main thread keeps its value in a plain field; other threads use a map keyed by thread id.
public final class ThreadConfinedValue {
    public final AtomicReference threadValues = new AtomicReference<>(ThreadIdMapFactory.emptyMap());
    public final Object lock = new Object();
    public Object value;

    public final Object get() {
        if (Thread.currentThread().getId() == ThreadUtils.mainThreadId()) {
            return this.value;
        }
        return ((ThreadIdMap) this.threadValues.get()).get(Thread.currentThread().getId());
    }

    public final void set(Object newValue) {
        long id = Thread.currentThread().getId();
        if (id == ThreadUtils.mainThreadId()) {
            this.value = newValue;
        } else {
            // Writers take the lock in turn. trySet updates the current map in place when it can;
            // otherwise with builds a new map, which the AtomicReference publishes to readers that
            // do not take the lock.
            synchronized (this.lock) {
                ThreadIdMap current = (ThreadIdMap) this.threadValues.get();

                if (!current.trySet(id, newValue)) {
                    this.threadValues.set(current.with(id, newValue));
                    UnitObject unitObjectInstance = UnitObject.INSTANCE;
                }
            }
        }
    }
}
