/*
 * Pairs the status and error kept by StatusState with a Boolean result, which stays null unless a
 * success carries one.
 */
package unnamed;

/**
 * State of the order commit request.
 */
public class OrderCommitUiState extends StatusState {
    public final Boolean data;

    public OrderCommitUiState(ResourceStatusHolder.ResourceStatus status, Boolean data, Throwable error) {
        super(status, error);
        this.data = data;
    }
}
