/*
 * Adds the Boolean result to the status and error passed to StatusState; data stays null except on
 * SUCCESS.
 */
package unnamed;

/**
 * State of the dealer capability check against the sales rules.
 */
public class SalesRulesState extends StatusState {
    public final Boolean data;

    public SalesRulesState(ResourceStatusHolder.ResourceStatus status, Boolean data, Throwable error) {
        super(status, error);
        this.data = data;
    }
}
