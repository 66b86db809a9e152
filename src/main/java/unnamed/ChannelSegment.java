/*
 * Holds one segment of a channel's slots, storing each slot's element and state as a pair in a
 * single atomic array. The index helpers map slot i to entries 2i and 2i+1. cancelSlot moves a
 * waiting slot to an interrupted state by compare-and-set and clears its element. It reports a
 * receiver's cancellation to the channel through cleanSlot, and passes a sender's lost element to
 * the channel's onUndeliveredElement handler.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class ChannelSegment extends LinkedSegment {
    public final CoroutineRunner channel;

    public final AtomicReferenceArray data;

    public ChannelSegment(long j, ChannelSegment seg, CoroutineRunner channel, int i) {
        super(j, seg, i);
        this.channel = channel;

        // two entries per slot: the element followed by its state
        this.data = new AtomicReferenceArray(ChannelStates.segmentSize * 2);
    }

    /**
     * Fails through RuntimeChecks.checkNotNull when the channel field is null.
     */
    public final CoroutineRunner getChannel() {
        CoroutineRunner coroutineRunner = this.channel;
        RuntimeChecks.checkNotNull(coroutineRunner);
        return coroutineRunner;
    }

    public final AtomicReferenceArray getData() {
        return this.data;
    }

    @Override
    public int getSegmentSize() {
        return ChannelStates.segmentSize;
    }

    public final Object getKey(int i) {
        return getData().get(i * 2);
    }

    public final Object getValue(int i) {
        return getData().get((i * 2) + 1);
    }

    public final void setKey(int i, Object obj) {
        getData().set(i * 2, obj);
    }

    public final void setValue(int i, Object obj) {
        getData().set((i * 2) + 1, obj);
    }

    public final void storeKey(int i, Object obj) {
        setKey(i, obj);
    }

    /**
     * Clears only the element; the state entry stays as it is.
     */
    public final void clearSlot(int i) {
        setKey(i, null);
    }

    /**
     * Atomic state change; it returns false if another thread changed the state first, and
     * cancelSlot answers that by reading the state again.
     */
    public final boolean casValue(int i, Object expect, Object update) {
        return getData().compareAndSet((i * 2) + 1, expect, update);
    }

    public final Object exchangeValue(int i, Object state) {
        return getData().getAndSet((i * 2) + 1, state);
    }

    /**
     * An index at or above segmentSize means the sender side of slot i - segmentSize; with a
     * segment size of 32, i = 37 cancels the sender in slot 5 and i = 5 cancels the receiver.
     */
    @Override
    public void cancelSlot(int i, Throwable cause, ExecutionContext context) {
        boolean r = i >= ChannelStates.segmentSize ? true : false;
        int i2 = r ? i - ChannelStates.segmentSize : i;
        Object key = getKey(i2);
        // Repeats after a failed compare-and-set, and also while the slot is resuming, until it
        // reaches a state it can settle.
        while (true) {
            Object value = getValue(i2);
            if (value instanceof SuspendedWaiter
                    || (value instanceof WrappedWaiter)) {
                // A party that is still waiting is replaced by the matching interrupted marker;
                // only the thread whose compare-and-set wins goes on to clear and report the slot.
                if (casValue(i2, value, r ? ChannelStates.interruptedSend() : ChannelStates.interruptedReceive())) {
                    clearSlot(i2);
                    // r ^ true reports to the channel only when a receiver was cancelled.
                    cleanSlot(i2, r ^ true);
                    if (r) {
                        // A cancelled sender's element, read before the state changed, goes to the
                        // handler when one is set.
                        SingleArgFunction function1 = getChannel().onUndeliveredElement;
                        if (function1 != null) {
                            UndeliveredElements.notifyUndelivered(function1, key, context);
                            return;
                        }
                        return;
                    }
                    return;
                }
                continue;
            } else if (value != ChannelStates.interruptedSend()
                    && value != ChannelStates.interruptedReceive()) {
                // The resumingByBuffer and resumingByReceiver states fall through and loop until
                // another thread finishes the transition.
                if (value != ChannelStates.resumingByBuffer()
                        && value != ChannelStates.resumingByReceiver()) {
                    // Slots that are already received, buffered or closed need no cleanup.
                    if (value == ChannelStates.doneReceive()
                            || value == ChannelStates.buffered) {
                        return;
                    }
                    if (value == ChannelStates.channelClosed()) {
                        return;
                    }
                    throw new IllegalStateException(("unexpected state: " + value).toString());
                }
            } else {
                // The slot is already interrupted: the element is dropped and, for a sender, the
                // handler is still notified.
                clearSlot(i2);
                if (r) {
                    SingleArgFunction function12 = getChannel().onUndeliveredElement;
                    if (function12 != null) {
                        UndeliveredElements.notifyUndelivered(function12, key, context);
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }

    public final void cleanSlot(int i, boolean z) {
        if (z) {
            // Turns the index within the segment into a channel-wide index; id 2 with a segment
            // size of 32 and i = 5 gives 69.
            getChannel().onSlotCancelled((id * ChannelStates.segmentSize) + i);
        }
        onSlotCleaned();
    }

    /**
     * Returns the element and clears it, leaving the state entry alone.
     */
    public final Object retrieveAndClear(int i) {
        Object key = getKey(i);
        clearSlot(i);
        return key;
    }
}
