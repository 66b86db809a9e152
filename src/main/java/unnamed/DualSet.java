/*
 * Tracks nodes in two NodeSets built with the same atomic setting, where primary membership takes
 * precedence. A node added as secondary is ignored if it is already primary. Queries can look at
 * primary alone or both sets, and removal clears a node from both.
 */
package unnamed;

public final class DualSet {

    private final NodeSet primary;
    private final NodeSet secondary;

    public DualSet(boolean atomic) {
        this.primary = new NodeSet(atomic);
        this.secondary = new NodeSet(atomic);
    }

    public static final NodeSet getPrimary(DualSet s) {
        return s.primary;
    }

    public static final NodeSet getSecondary(DualSet s) {
        return s.secondary;
    }

    /**
     * Adding as primary does not remove the node from secondary, so a node added first as
     * secondary and then as primary is in both sets.
     */
    public final void add(Node obj, boolean primary) {
        if (primary) {
            this.primary.add(obj);
        } else if (!this.primary.contains(obj)) {
            this.secondary.add(obj);
        }
    }

    public final boolean contains(Node obj) {
        return this.primary.contains(obj) || this.secondary.contains(obj);
    }

    /**
     * With primaryOnly true only primary is checked; otherwise membership in either set counts,
     * the same as contains.
     */
    public final boolean isTracked(Node obj, boolean primaryOnly) {
        boolean v2 = this.primary.contains(obj);

        if (!primaryOnly) {
            if (!v2 && !this.secondary.contains(obj)) {
                v2 = false;
            } else {
                v2 = true;
            }
        }

        return v2;
    }
    public final boolean isEmpty() {
        return this.secondary.isEmpty() && this.primary.isEmpty();
    }

    public final boolean isSetEmpty(boolean primary) {
        return (primary?this.primary:this.secondary).isEmpty();
    }

    public final boolean isNotEmpty() {
        return !this.isEmpty();
    }
    /**
     * Both removals run with no short circuit, so a node in both sets leaves both; the result is
     * true if either set held it.
     */
    public final boolean remove(Node obj) {
        boolean v0 = this.primary.remove(obj);
        boolean success = this.secondary.remove(obj);
        return (success || v0);
    }
}
