/*
 * Cancels a ReceiveChannel. A cause that is already a CancellationException is passed as is, any
 * other cause is wrapped in a new one with a fixed message, and a null cause cancels with null.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import kotlinx.coroutines.ExceptionsKt;
import kotlinx.coroutines.channels.ReceiveChannel;

public abstract class ChannelUtils {
   public static final void closeWithCause(ReceiveChannel channel, Throwable cause) {
      CancellationException exception = null;
      if (cause != null) {
         if (cause instanceof CancellationException) {
            exception = (CancellationException) cause;
         }

         if (exception == null) {
            exception = ExceptionsKt.CancellationException("Channel was consumed, consumer had failed", cause);
         }
      }

      channel.cancel(exception);
   }
}
