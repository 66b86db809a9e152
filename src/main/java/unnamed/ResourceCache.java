/*
 * Groups three object pools, each a SimpleObjectPool built with 256, and a 32-slot SolverVariable
 * array whose slots start null.
 */
package unnamed;

public class ResourceCache {
  public ObjectPool pageCache;
  public ObjectPool thumbnailCache;
  public ObjectPool metadataCache;
  public SolverVariable[] pool;

  public ResourceCache() {
    pageCache = new SimpleObjectPool(256);
    thumbnailCache = new SimpleObjectPool(256);
    metadataCache = new SimpleObjectPool(256);
    pool = new SolverVariable[32];
  }
}
