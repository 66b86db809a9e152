/*
 * Moves a slot cursor to a target group while reporting node boundaries to a NodeApplier.
 * advanceTo closes groups until the parent contains the target, calling up() for each node group
 * it leaves. measureLine then descends to the target, calling down() for each node it enters. It
 * returns how many nodes come before the target inside its nearest enclosing node.
 */
package unnamed;

public abstract class LineBreakHelper {
    public static final int measureWidth(SlotCursor slots, Location2 max, NodeApplier sink) {
        return measureLine(slots, max, sink);
    }

    public static final void emitLineBreaks(SlotCursor slots, NodeApplier sink, int max) {
        advanceTo(slots, sink, max);
    }

    public static final int lastLineWidth(SlotCursor slots) {
        int n = slots.currentGroup();

        int i;
        // Walks up from the parent to the nearest node group, ending at -1 if there is none.
        for (i = slots.parent(); i >= 0 && !slots.isNode(i); i = slots.parentOf(i)) {
        }

        int lastLineWidth = 0;
        i = i + 1;
        while (i < n) {
            if (slots.isInGroup(n, i)) {
                if (slots.isNode(i)) {
                    lastLineWidth = 0;
                }
                i++;
            } else {
                // A group that does not contain n is skipped whole, adding 1 if it is a node
                // itself and otherwise its node count. Entering a node group on the way to n
                // resets the count to 0, so only nodes under the innermost enclosing node are
                // counted.
                lastLineWidth += slots.isNode(i) ? 1 : slots.nodeCount(i);
                i += slots.groupSize(i);
            }
        }

        return lastLineWidth;
    }

    public static final int measureLine(SlotCursor slots, Location2 max, NodeApplier sink) {
        int limit = slots.anchorIndex(max);
        // The cursor must start strictly before the target group, and the closing check confirms
        // it stops exactly on it.
        RuntimeChecks.check(slots.currentGroup() < limit);
        advanceTo(slots, sink, limit);
        int lastEnd = lastLineWidth(slots);

        while (slots.currentGroup() < limit) {
            if (slots.groupContains(limit)) {
                if (slots.isCurrentNode()) {
                    sink.down(slots.nodeAt(slots.currentGroup()));
                    lastEnd = 0;
                }

                slots.startGroup();
            } else {
                lastEnd += slots.skipGroup();
            }
        }

        RuntimeChecks.check(slots.currentGroup() == limit);
        return lastEnd;
    }

    public static final void advanceTo(SlotCursor slots, NodeApplier sink, int limit) {
        while (!slots.parentContains(limit)) {
            slots.skipToGroupEnd();
            if (slots.isNode(slots.parent())) {
                sink.up();
            }

            slots.endGroup();
        }

    }
}
