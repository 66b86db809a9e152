/*
 * Abstract subtype of CacheEntry that adds no members of its own.
 */
package unnamed;

public abstract class AbstractCacheEntry extends CacheEntry {
}
