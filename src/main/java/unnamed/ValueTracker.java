/*
 * Interface for feeding float values through accept, with reset and a value getter.
 */
package unnamed;

public interface ValueTracker {
  public void reset();
  public boolean accept(float value);
  public float getValue();
}
