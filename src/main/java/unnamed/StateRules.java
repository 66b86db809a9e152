/*
 * Resolves a status word to one flag by scanning the flow's ordered flag list from the end.
 * Subclasses supply that list and may remap flags through rule.
 */
package unnamed;

import java.util.List;

import unnamed.StatusFlags.StatusFlag;

/**
 * The server status flags a purchase flow knows (PurchaseFlowNavigator, PurchaseFlowConfig), in
 * the order a purchase reaches them. A purchase's status word carries every flag it has reached;
 * the one that counts as its current state is the last listed flag the word carries.
 */
public abstract class StateRules {
    private List rules;

    /** The flow's flags in order; a flow lists them here or in getStates. */
    public List createRules() {
        return null;
    }

    public List getStates() {
        return null;
    }

    public StatusFlag rule(StatusFlag flag) {
        return flag;
    }

    public StatusFlag ruleFor(StatusFlag flag) {
        return rule(flag);
    }

    /**
     * Built once, on first use. createRules wins when it returns a list; otherwise getStates is
     * used, and the result is cached for later calls.
     */
    private List rules() {
        if (rules == null) {
            List listed = createRules();
            rules = listed != null ? listed : getStates();
        }
        return rules;
    }

    /** The last listed flag the status word carries, or UNKNOWN when it carries none. */
    public StatusFlag findFlag(long stateValue) {
        List listed = rules();
        // With flags [A, B, C] and a word carrying A and C, the scan from the end meets C first
        // and returns it.
        for (int i = listed.size() - 1; i >= 0; i--) {
            StatusFlag flag = (StatusFlag) listed.get(i);
            if (StatusFlags.hasFlag(stateValue, flag)) {
                return flag;
            }
        }
        return StatusFlag.UNKNOWN;
    }

    public StatusFlag matchState(long stateValue) {
        return findFlag(stateValue);
    }
}
