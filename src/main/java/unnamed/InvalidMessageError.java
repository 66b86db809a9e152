/*
 * An unchecked Error that carries only a message.
 */
package unnamed;

public final class InvalidMessageError extends Error {

   public InvalidMessageError(String message) {
      super(message);
   }
}
