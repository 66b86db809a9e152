package unnamed;

import java.util.List;
import java.util.Map;
import kotlin.collections.CollectionsKt;

public abstract class MultiValueMapUtils {

    public static final Object FIRST_SENTINEL = new Object();
    public static final Object SECOND_SENTINEL = new Object();

    // Removes the first value stored under the key and drops the key once its list is empty.
    public static final <K, V> V pollFirstValue(Map<K, List<V>> map, K key) {
        V value = null;
        // A missing key returns null, the same as a list whose first removed value is null.
        List<V> values = map.get(key);
        if (values != null) {
            value = CollectionsKt.removeFirst(values);
            // Removing emptied lists means that after this call the key never maps to an empty
            // list.
            if (values.isEmpty()) {
                map.remove(key);
            }
        }
        return value;
    }
}
