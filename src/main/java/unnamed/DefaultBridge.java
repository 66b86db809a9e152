/*
 * A platform provider that always reports itself available and wraps the given icon.
 */
package unnamed;

public final class DefaultBridge extends PlatformProvider {
  @Override
  public boolean isAvailable() {
    return true;
  }

  @Override
  public int getPriority() {
    // Priority is 8 when the class loader passes the usability check, otherwise 3.
    return ClassLoaderChecks.isUsable(DefaultBridge.class.getClassLoader()) ? 8 : 3;
  }

  @Override
  public PlatformHandle create(String icon) {
    return PlatformHandle.of(icon);
  }
}
