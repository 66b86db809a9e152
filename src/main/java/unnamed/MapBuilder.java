/*
 * Collects entries in a LinkedHashMap; build copies them and wraps the copy, so later puts on the
 * builder never change a map already built. Putting a key twice keeps its first position with the
 * last value.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Builds a fixed lookup table (chart choice by purchase or offer type, display strings by state):
 * entries keep the order they are put in, and the built map can't be changed.
 */
public class MapBuilder<K, V> {
    private final Map<K, V> map = new LinkedHashMap<>();

    public MapBuilder<K, V> put(K key, V value) {
        map.put(key, value);
        return this;
    }

    public Map<K, V> build() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(map));
    }
}
