/*
 * Cancellation exception with a fixed message; fillInStackTrace stores an empty stack, so throwing
 * it captures no frames.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class CompositionLeftException extends CancellationException {
   public CompositionLeftException() {
      super("The coroutine scope left the composition");
   }

   public Throwable fillInStackTrace() {
      this.setStackTrace(new StackTraceElement[0]);
      return (Throwable)this;
   }
}
