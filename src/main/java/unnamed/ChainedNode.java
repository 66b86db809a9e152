/*
 * When it is built, the node registers itself with its parent through nestedActivated and chooses
 * a read observer. That observer is the given callback chained ahead of the parent's observer, or
 * whichever of the two is non-null. takeNestedSnapshot does not nest deeper: it builds a sibling
 * node on the same parent, with the same id and invalid set and a further chained observer.
 * dispose returns early if it has already run. It calls closeAndRelease only when its id differs
 * from the parent's, deregisters from the parent, and then runs the base dispose. Each reject
 * helper reports the error and then throws UnreachableException, so its Void return is never
 * reached.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Read-only snapshot nested inside a parent; it rejects nesting and writes.
 */
public final class ChainedNode extends Snapshot {

    public final Snapshot parent;
    public final Function1 callback;

    public ChainedNode(int flags, SnapshotIdSet layerNode, Function1 callback, Snapshot parent) {
        super(flags, layerNode, null);
        this.parent = parent;
        this.parent.nestedActivated(this);
        Function1 actualCallback;
        if (callback != null) {
            Function1 parentCallback = this.parent.getReadObserver();
            // In the chain the new callback runs first and the parent's observer runs second.
            if (parentCallback != null) {
                actualCallback = new ChainedCallback(callback, parentCallback);
            } else {
                actualCallback = callback;
            }
        } else {
            actualCallback = this.parent.getReadObserver();
        }
        this.callback = actualCallback;
    }

    public Void rejectNestedActivated(Snapshot snapshot) {
        SnapshotErrors.nestingUnsupported();
        throw new UnreachableException();
    }

    public Void rejectNestedDeactivated(Snapshot snapshot) {
        SnapshotErrors.nestingUnsupported();
        throw new UnreachableException();
    }

    public Void rejectRecordModified(StateObject stateObject) {
        Snapshots.reportReadonlySnapshotWrite();
        throw new UnreachableException();
    }

    @Override
    public ChainedNode takeNestedSnapshot(Function1 property) {
        Function1 merged = property == null ? callback
                : callback == null ? property : new ChainedCallback(property, callback);
        return new ChainedNode(getId(), getInvalid(), merged, parent);
    }

    @Override
    public void dispose() {
        if (isDisposed()) return;
        if (getId() != parent.getId()) closeAndRelease();
        parent.nestedDeactivated(this);
        super.dispose();
    }

    @Override
    public Function1 getReadObserver() {
        return callback;
    }

    @Override
    public void notifyObjectsInitialized() {
    }

    @Override
    public void nestedActivated(Snapshot snapshot) {
        rejectNestedActivated(snapshot);
    }

    @Override
    public void nestedDeactivated(Snapshot snapshot) {
        rejectNestedDeactivated(snapshot);
    }

    @Override
    public void recordModified(StateObject stateObject) {
        rejectRecordModified(stateObject);
    }

    @Override
    public boolean isReadOnly() {
        return true;
    }

    /**
     * There is no write observer, because recordModified rejects every write.
     */
    @Override
    public Function1 getWriteObserver() {
        return null;
    }
}
