/*
 * A snapshot of one pointer's state in an input event: id, time, position, pressed flag, pressure,
 * the previous sample's time, position and pressed flag, type, scroll delta and optional
 * historical samples. Consumption is tracked in a separate ConsumedState object. Every copy path
 * ends in copyWithSharedState, which gives the copy that same object, so consuming any copy marks
 * the source and all its copies. The static helpers use a bit mask to fill omitted arguments from
 * the source change.
 */
package unnamed;

import java.util.List;

public final class PointerInputChange {
    public final long id;
    public final long uptimeMillis;
    /**
     * Packed value shown through PackedValue.format; previousPosition and scrollDelta use the same
     * encoding.
     */
    public final long position;
    public final boolean pressed;
    public final float pressure;
    public final long previousUptimeMillis;
    public final long previousPosition;
    public final boolean previousPressed;
    /**
     * Null unless the 13-argument constructor supplies it; getHistorical hides the null behind an
     * empty list.
     */
    public List historical;
    public final long scrollDelta;
    public final int type;
    /**
     * Starts at PackedValue zero; only the 13-argument constructor replaces it.
     */
    public long originalEventPosition;
    /**
     * Not final because copyWithSharedState swaps in the source change's instance.
     */
    public ConsumedState consumedState;

    public PointerInputChange(long id, long uptimeMillis, long position, boolean pressed, float pressure, long previousUptimeMillis, long previousPosition, boolean previousPressed, boolean isInitiallyConsumed, int type, long scrollDelta) {
        this.id = id;
        this.uptimeMillis = uptimeMillis;
        this.position = position;
        this.pressed = pressed;
        this.pressure = pressure;
        this.previousUptimeMillis = previousUptimeMillis;
        this.previousPosition = previousPosition;
        this.previousPressed = previousPressed;
        this.type = type;
        this.scrollDelta = scrollDelta;
        this.originalEventPosition = PackedValue.Companion.getZero();
        // Both flags start equal to isInitiallyConsumed, so a change created consumed reports
        // isConsumed as true.
        this.consumedState = new ConsumedState(isInitiallyConsumed, isInitiallyConsumed);
    }

    public PointerInputChange(long id, long uptimeMillis, long position, boolean pressed, float pressure, long previousUptimeMillis, long previousPosition, boolean previousPressed, boolean isInitiallyConsumed, int type, long scrollDelta, ConstructorMarker marker) {
        this(id, uptimeMillis, position, pressed, pressure, previousUptimeMillis, previousPosition, previousPressed, isInitiallyConsumed, type, scrollDelta);
    }

    public PointerInputChange(long id, long uptimeMillis, long position, boolean pressed, float pressure, long previousUptimeMillis, long previousPosition, boolean previousPressed, boolean isInitiallyConsumed, int type, long scrollDelta, int mask, ConstructorMarker marker) {
        // Bridge for default arguments: the bits follow parameter positions, so bit 512 (the tenth
        // parameter) replaces type with PointerType's default and bit 1024 (the eleventh) replaces
        // scrollDelta with PackedValue zero.
        this(id, uptimeMillis, position, pressed, pressure, previousUptimeMillis, previousPosition, previousPressed, isInitiallyConsumed, (mask & 512) != 0 ? PointerType.Companion.getDefault() : type, (mask & 1024) != 0 ? PackedValue.Companion.getZero() : scrollDelta, null);
    }

    /**
     * Builds the base state first, then attaches the history list and the original position, which
     * the base constructors leave null and zero.
     */
    public PointerInputChange(long id, long uptimeMillis, long position, boolean pressed, float pressure, long previousUptimeMillis, long previousPosition, boolean previousPressed, boolean isInitiallyConsumed, int type, List historical, long scrollDelta, long originalEventPosition) {
        this(id, uptimeMillis, position, pressed, pressure, previousUptimeMillis, previousPosition, previousPressed, isInitiallyConsumed, type, scrollDelta, null);
        this.historical = historical;
        this.originalEventPosition = originalEventPosition;
    }

    public PointerInputChange(long id, long uptimeMillis, long position, boolean pressed, float pressure, long previousUptimeMillis, long previousPosition, boolean previousPressed, boolean isInitiallyConsumed, int type, List historical, long scrollDelta, long originalEventPosition, ConstructorMarker marker) {
        this(id, uptimeMillis, position, pressed, pressure, previousUptimeMillis, previousPosition, previousPressed, isInitiallyConsumed, type, historical, scrollDelta, originalEventPosition);
    }

    /**
     * Each set bit keeps the source change's value for that parameter: 1 id, 2 uptime, 4 position,
     * 8 original position, 16 pressed, 32 pressure, 64 previous uptime, 128 previous position, 256
     * previous pressed, 512 type, 1024 history, 2048 scroll delta. For example, mask 8 uses every
     * passed argument except originalEventPosition, which comes from change.
     */
    public static PointerInputChange copyOf(PointerInputChange change, long id, long uptimeMillis, long position, long originalEventPosition, boolean pressed, float pressure, long previousUptimeMillis, long previousPosition, boolean previousPressed, int type, List historical, long scrollDelta, int mask, Object marker) {
        return change.copyWithSharedState((mask & 1) != 0 ? change.id : id, (mask & 2) != 0 ? change.uptimeMillis : uptimeMillis, (mask & 4) != 0 ? change.position : position, (mask & 8) != 0 ? change.originalEventPosition : originalEventPosition, (mask & 16) != 0 ? change.pressed : pressed, (mask & 32) != 0 ? change.pressure : pressure, (mask & 64) != 0 ? change.previousUptimeMillis : previousUptimeMillis, (mask & 128) != 0 ? change.previousPosition : previousPosition, (mask & 256) != 0 ? change.previousPressed : previousPressed, (mask & 512) != 0 ? change.type : type, (mask & 1024) != 0 ? change.getHistorical() : historical, (mask & 2048) != 0 ? change.scrollDelta : scrollDelta);
    }

    /**
     * Uses the same mask pattern for copyWithPosition, with bits 1 to 128 covering id through type
     * and 512 covering scroll delta. historical is always passed through as given.
     */
    public static PointerInputChange copyWithoutPreviousState$default(PointerInputChange change, long id, long uptimeMillis, long position, boolean pressed, long previousUptimeMillis, long previousPosition, boolean previousPressed, int type, List historical, long scrollDelta, int mask, Object marker) {
        return change.copyWithPosition((mask & 1) != 0 ? change.id : id, (mask & 2) != 0 ? change.uptimeMillis : uptimeMillis, (mask & 4) != 0 ? change.position : position, (mask & 8) != 0 ? change.pressed : pressed, (mask & 16) != 0 ? change.previousUptimeMillis : previousUptimeMillis, (mask & 32) != 0 ? change.previousPosition : previousPosition, (mask & 64) != 0 ? change.previousPressed : previousPressed, (mask & 128) != 0 ? change.type : type, historical, (mask & 512) != 0 ? change.scrollDelta : scrollDelta);
    }

    /**
     * Sets both flags on the shared ConsumedState, so every change sharing that object then
     * reports consumed.
     */
    public final void consume() {
        this.consumedState.setDownConsumed(true);
        this.consumedState.setPositionConsumed(true);
    }

    public final PointerInputChange copyWithPosition(long id, long uptimeMillis, long position, boolean pressed, long previousUptimeMillis, long previousPosition, boolean previousPressed, int type, List historical, long scrollDelta) {
        // Mask 8 makes copyOf take originalEventPosition from this change, so the literal 0L is
        // never used; pressure is also carried over from this change.
        return copyOf(this, id, uptimeMillis, position, 0L, pressed, getPressure(), previousUptimeMillis, previousPosition, previousPressed, type, historical, scrollDelta, 8, null);
    }

    public final PointerInputChange copyWithSharedState(long id, long uptimeMillis, long position, long originalEventPosition, boolean pressed, float pressure, long previousUptimeMillis, long previousPosition, boolean previousPressed, int type, List historical, long scrollDelta) {
        // The new change is created unconsumed and then has its fresh ConsumedState replaced by
        // this change's instance, so consumption stays linked across copies.
        PointerInputChange pointerInputChange = new PointerInputChange(id, uptimeMillis, position, pressed, pressure, previousUptimeMillis, previousPosition, previousPressed, false, type, historical, scrollDelta, originalEventPosition, null);
        pointerInputChange.consumedState = this.consumedState;
        return pointerInputChange;
    }

    /**
     * Never returns null: a missing list reads as empty.
     */
    public final List getHistorical() {
        List list = this.historical;
        if (list == null) {
            return Collections2.emptyList();
        }
        return list;
    }

    public final long getId() {
        return this.id;
    }

    public final long getOriginalEventPosition() {
        return this.originalEventPosition;
    }

    public final long getPosition() {
        return this.position;
    }

    public final boolean isPressed() {
        return this.pressed;
    }

    public final float getPressure() {
        return this.pressure;
    }

    public final long getPreviousPosition() {
        return this.previousPosition;
    }

    public final boolean isPreviousPressed() {
        return this.previousPressed;
    }

    public final long getScrollDelta() {
        return this.scrollDelta;
    }

    public final int getType() {
        return this.type;
    }

    public final long getUptimeMillis() {
        return this.uptimeMillis;
    }

    /**
     * True when either the down flag or the position flag is set.
     */
    public final boolean isConsumed() {
        return this.consumedState.isDownConsumed() || this.consumedState.isPositionConsumed();
    }

    public String toString() {
        long id = this.id;
        long uptimeMillis = this.uptimeMillis;
        long position = this.position;
        boolean pressed = this.pressed;
        float pressure = this.pressure;
        long previousUptimeMillis = this.previousUptimeMillis;
        long previousPosition = this.previousPosition;
        boolean previousPressed = this.previousPressed;
        boolean isConsumed = isConsumed();
        int type = this.type;
        // originalEventPosition is not included in the text, and isConsumed reflects the shared
        // state.
        return "PointerInputChange(id=" + ((Object) PointerId.format(id)) + ", uptimeMillis=" + uptimeMillis + ", position=" + ((Object) PackedValue.format(position)) + ", pressed=" + pressed + ", pressure=" + pressure + ", previousUptimeMillis=" + previousUptimeMillis + ", previousPosition=" + ((Object) PackedValue.format(previousPosition)) + ", previousPressed=" + previousPressed + ", isConsumed=" + isConsumed + ", type=" + ((Object) PointerType.format(type)) + ", historical=" + getHistorical() + ",scrollDelta=" + ((Object) PackedValue.format(this.scrollDelta)) + ')';
    }
}
