/*
 * Calls a callback with the boxed packed size whenever onValueChanged gets a size different from
 * the last one. lastValue starts as packed (Integer.MIN_VALUE, Integer.MIN_VALUE), so the first
 * real size is reported. equals and hashCode use only the callback.
 */
package unnamed;

public final class SizeChangedNotifier extends OwnedHolder implements SizeChangeObserver {
    public final Function1 callback;
    public long lastValue;

    public SizeChangedNotifier(Function1 callback, Function1 inspectorInfo) {
        super(inspectorInfo);
        this.callback = callback;
        this.lastValue = SizePacker.pack(Integer.MIN_VALUE, Integer.MIN_VALUE);
    }

    @Override // unnamed.SizeChangeObserver
    public void onValueChanged(long size) {
        if (PackedSize.isEqual(this.lastValue, size)) {
            return;
        }
        this.callback.invoke(PackedSize.box(size));
        // Set after invoke, so if the callback throws, lastValue keeps its old value and the same
        // size is sent again.
        this.lastValue = size;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SizeChangedNotifier)) {
            return false;
        }
        return Intrinsics.areEqual(this.callback, ((SizeChangedNotifier) obj).callback);
    }

    public int hashCode() {
        return this.callback.hashCode();
    }
}
