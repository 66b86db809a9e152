package unnamed;

public abstract class NodeLookup {

    /**
     * Same as {@link #firstNodeOf(ResultProvider)}.
     */
    public static final NodeModifier.ModifierNodeBase nodeOf(ResultProvider toApply) {
        return firstNodeOf(toApply);
    }

    /**
     * Returns the first child node that carries kind 4, or null when none does or a node
     * carrying kind 2 comes before it.
     */
    public static final NodeModifier.ModifierNodeBase firstNodeOf(ResultProvider interactionBehavior) {
        int mask = NodeKinds.mask(4);
        int stopInvalidation = NodeKinds.mask(2);
        // Traverse the node chain and find the node
        NodeModifier.ModifierNodeBase node = interactionBehavior.getFirstFocusModifier().getNextChild();
        if (node == null) {
            return null;
        }
        // If the first child's aggregate kinds lack the kind 4 bit, the walk is skipped.
        if ((node.getAggregateKinds() & mask) == 0) {
            return null;
        }
        for (; node != null; node = node.getNextChild()) {
            // The stop check runs before the match check, so a node carrying both kinds yields
            // null.
            if ((node.getKinds() & stopInvalidation) != 0) {
                return null;
            }
            if ((node.getKinds() & mask) != 0) {
                return node;
            }
        }
        return null;
    }
}
