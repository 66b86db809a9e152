/*
 * Callback contract for orders data: set a position, fetch or update a ResourceHolder by CacheKey,
 * refresh, and register a Listener that receives a ResourceHolder result.
 */
package unnamed;

public interface OrderCallbacks {
    void setPosition(int position);
    ResourceHolder fetch(CacheKey key);
    void setListener(Listener listener);
    void refresh();
    ResourceHolder update(CacheKey key, ResourceHolder vm);

    interface Listener {
        void onResult(ResourceHolder result);
    }
}
