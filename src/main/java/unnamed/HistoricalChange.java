/*
 * A record of one earlier pointer sample that pairs an uptime with a packed position. It also
 * carries a mutable original position, which starts at PackedValue zero unless the three-long
 * constructor supplies one.
 */
package unnamed;

public final class HistoricalChange {
    public final long uptimeMillis;
    public final long position;
    public long originalPosition;

    public HistoricalChange(long uptimeMillis, long position) {
        this.uptimeMillis = uptimeMillis;
        this.position = position;
        // Zero default used when only uptime and position are given.
        this.originalPosition = PackedValue.Companion.getZero();
    }

    /**
     * The marker overloads only delegate; the marker argument is ignored.
     */
    public HistoricalChange(long uptimeMillis, long position, ConstructorMarker marker) {
        this(uptimeMillis, position);
    }

    public HistoricalChange(long uptimeMillis, long position, long originalPosition) {
        // Chains through the marker constructor to set the zero default, then overwrites it with
        // the given value.
        this(uptimeMillis, position, null);
        this.originalPosition = originalPosition;
    }

    public HistoricalChange(long uptimeMillis, long position, long originalPosition, ConstructorMarker marker) {
        this(uptimeMillis, position, originalPosition);
    }

    public final long getOriginalPosition() {
        return this.originalPosition;
    }

    public final long getPosition() {
        return this.position;
    }

    public final long getUptimeMillis() {
        return this.uptimeMillis;
    }

    public String toString() {
        // originalPosition is left out of the text.
        return "HistoricalChange(uptimeMillis=" + this.uptimeMillis + ", position=" + ((Object) PackedValue.format(this.position)) + ')';
    }
}
