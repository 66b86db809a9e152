/*
 * Exposes a SessionHandle through its single getSource method.
 */
package unnamed;

public interface SessionSource {
   SessionHandle getSource();
}
