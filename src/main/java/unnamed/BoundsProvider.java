/*
 * Read-write holder for a Bounds value; merge is a default that ignores its arguments and returns
 * null unless overridden.
 */
package unnamed;

public interface BoundsProvider {
  Bounds get();

  void set(Bounds bounds);

  default Bounds merge(Bounds first, Bounds second, Bounds third) {
    return null;
  }
}
