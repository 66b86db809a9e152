/*
 * Abstract coroutine context element with a mutable enabled flag and one static Key; its
 * constructor passes null to the superclass.
 */
package unnamed;

public abstract class BaseSettings extends AbstractContextElement {
  public boolean enabled;
  public static final Key KEY = new Key(null);

  protected BaseSettings() {
    super(null);
  }

  public static final class Key implements CoroutineContext.Key {
    public Key(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }

    public Key() {
    }
  }
}
