package unnamed;

import java.util.List;

/**
 * Holds a response together with its list of items.
 */
public final class ItemListResult {

    public final ApiResponse response;
    public final List items;

    public ItemListResult(ApiResponse response, List items) {
        this.response = response;
        this.items = items;
    }

    public ApiResponse getResponse() {
        return response;
    }

    public List getItems() {
        return items;
    }
}
