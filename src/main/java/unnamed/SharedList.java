/*
 * Holds one static list. getItems returns it and, under the class lock, sets itemsRead.
 */
package unnamed;

import java.util.List;

public abstract class SharedList {
    public static List items;
    public static boolean itemsRead;

    public static synchronized List getItems() {
        itemsRead = true;
        return items;
    }
}
