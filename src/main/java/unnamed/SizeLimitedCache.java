/*
 * Holds ResourceHolder values by CacheKey in a size-bounded LRU base cache and reports evicted
 * values to an optional listener. Each item's size comes from the holder itself. setPosition lets
 * callers shrink the cache: the whole cache is cleared at high levels, and trimmed to half its
 * maximum size at moderate ones.
 */
package unnamed;

public class SizeLimitedCache extends LruByteCache implements OrderCallbacks {

    public OrderCallbacks.Listener listener;

    public SizeLimitedCache(long size) {
        super(size);
    }

    @Override
    public void setPosition(int totalItems) {

        // high levels empty the cache, moderate ones halve it
        if ((totalItems >= 40)) {
            clearMemory();
        } else if ((totalItems >= 20 || totalItems == 15)) {
            trimToSize(getMaxSize() / 2);
        }
    }

    @Override
    public void setListener(Listener listener) {
        this.listener = listener;
    }


    @Override
    public ResourceHolder update(CacheKey key, ResourceHolder item) {
        // Returns whatever the base put returns for this key.
        return (ResourceHolder) super.put(key, item);
    }


    @Override
    public ResourceHolder fetch(CacheKey key) {
        // Uses remove, so fetching takes the entry out of the cache rather than just reading it.
        return (ResourceHolder) super.remove(key);
    }


    @Override
    public int getSize(Object item) {
        return sizeOf((ResourceHolder) item);
    }

    @Override
    public void onItemEvicted(Object key, Object oldValue) {
        notifyEvicted((CacheKey) key, (ResourceHolder) oldValue);
    }

    public int sizeOf(ResourceHolder item) {

        // A null item is sized by the base class's default rule.
        if (item == null) {
            return super.getSize(null);
        }

        return item.getSize();
    }

    public void notifyEvicted(CacheKey key, ResourceHolder oldValue) {

        // Evictions are dropped when no listener is set or the evicted value is null.
        if (listener != null && oldValue != null) {
            listener.onResult(oldValue);
        }
    }
}
