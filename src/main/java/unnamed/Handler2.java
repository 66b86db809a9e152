/*
 * Takes a Function2 block and a SuspendContinuation and returns an Object.
 */
package unnamed;

public interface Handler2 {
   Object handle(Function2 block, SuspendContinuation continuation);
}
