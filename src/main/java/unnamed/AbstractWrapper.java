/*
 * Abstract base holding a Callback as its final owner, set once through either constructor and
 * exposed by getOwner.
 */
package unnamed;

public abstract class AbstractWrapper {
  public final Callback owner;

  public AbstractWrapper(Callback callback) {
    this.owner = callback;
  }

  public AbstractWrapper(Callback callback, DefaultConstructorMarker defaultConstructorMarker) {
    this(callback);
  }

  public final Callback getOwner() {
    return this.owner;
  }
}
