/*
 * Pair of a label and an ActionFunction, held in final fields, with value equality over both
 * fields and a hash that matches it.
 */
package unnamed;

public final class AccessibilityAction {

    public final String label;

    public final ActionFunction action;

    public AccessibilityAction(String label, ActionFunction action) {
        this.label = label;
        this.action = action;
    }

    public final ActionFunction getAction() {
        return action;
    }

    public final String getLabel() {
        return label;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AccessibilityAction)) {
            return false;
        }
        AccessibilityAction that = (AccessibilityAction) other;
        // Both fields go through RuntimeChecks.areEqual, so two instances with the same label and
        // the same action compare equal.
        if (!RuntimeChecks.areEqual(label, that.label)) {
            return false;
        }
        if (!RuntimeChecks.areEqual(action, that.action)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is 31 times the label hash plus the action hash, with 0 for null; a label hash
        // of 2 and an action hash of 5 give 67.
        int result = (label != null ? label.hashCode() : 0) * 31;
        return result + (action != null ? action.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "AccessibilityAction(label=" + label + ", action=" + action + ")";
    }
}
