/*
 * Modifier element that accepts a ValueMapper through attachListener.
 */
package unnamed;

public interface ListenerRegistrar extends Modifier.Element {
   void attachListener(ValueMapper value);
}
