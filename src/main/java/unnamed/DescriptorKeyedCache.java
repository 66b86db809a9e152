/*
 * Caches values in two levels, first by SerialDescriptor and then by CacheKey. The inner map for a
 * descriptor is created only when put stores its first value. getOrPut reads through get and, on a
 * miss, builds the value with the callback and stores it through put.
 */
package unnamed;

import java.util.Map;

public final class DescriptorKeyedCache {

    public final Map cache = CacheMapFactory.create(16);

    public static final class CacheKey {
    }

    public final Object get(SerialDescriptor descriptor, CacheKey key) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        Intrinsics.checkNotNullParameter(key, "key");
        Map map = (Map) this.cache.get(descriptor);
        // A descriptor with no inner map yields null, the same result as a key that is missing.
        Object value = map != null ? map.get(key) : null;
        return value;
    }

    public final Object getOrPut(SerialDescriptor descriptor, CacheKey key, Callback defaultValue) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(defaultValue, "defaultValue");
        Object value = get(descriptor, key);
        // A null lookup counts as a miss, so the callback runs again on every call until a value
        // has been stored.
        if (value != null) {
            return value;
        }
        Object created = defaultValue.invoke();
        put(descriptor, key, created);
        return created;
    }

    public final void put(SerialDescriptor descriptor, CacheKey key, Object value) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        Map map = this.cache;
        Object descriptorMap = map.get(descriptor);
        if (descriptorMap == null) {
            descriptorMap = CacheMapFactory.create(2);
            map.put(descriptor, descriptorMap);
        }
        ((Map) descriptorMap).put(key, value);
    }
}
