/*
 * Item list that also exposes its load state, page lookup and backing list.
 */
package unnamed;

import java.util.List;

public interface ItemSource extends ItemAdapter {
    LoadState getLoadState();

    IndexLookup getPageState();

    List getItems();
}
