/*
 * Trims an entry list in place, so each key chosen by keySelector keeps only its first seven items
 * in iteration order. It also reports whether two items share a key.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class OccurrenceLimiter implements ItemFilter {
    public final KeySelector keySelector;
    public final Map occurrences = new LinkedHashMap();

    public OccurrenceLimiter(KeySelector keySelector) {
        this.keySelector = keySelector;
    }

    // Keeps at most 7 entries per key and removes the rest
    @Override
    public void filter(ItemFilter.Entries entries) {
        // Counts start over on each call, so the limit applies within one list, not across calls.
        this.occurrences.clear();
        Iterator iterator = entries.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            Object key = this.keySelector.selectKey(item);
            Integer count = (Integer) this.occurrences.get(key);
            int seen = count != null ? count.intValue() : 0;
            // Example: the eighth item with key k finds 7 and is removed, and its count stays at
            // 7, so every later item with key k is removed too. Null keys are counted like any
            // other, since LinkedHashMap accepts them.
            if (seen == 7) {
                iterator.remove();
            } else {
                this.occurrences.put(key, Integer.valueOf(seen + 1));
            }
        }
    }

    @Override
    public boolean isSameKey(Object first, Object second) {
        return Equality.areEqual(this.keySelector.selectKey(first), this.keySelector.selectKey(second));
    }
}
