/*
 * Decides whether two objects represent the same item and may supply a change payload.
 */
package unnamed;

public interface ItemMatcher {
    boolean areItemsTheSame(Object first, Object second);

    default Object getChangePayload(Object first, Object second, Object third) {
        return null;
    }
}
