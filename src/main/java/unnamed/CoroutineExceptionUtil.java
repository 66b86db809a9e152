/*
 * Reports an uncaught coroutine exception. Each registered platform handler sees it first, and a
 * handler's own failure is wrapped with the original and propagated. A context diagnostic is then
 * attached as suppressed, and the original is propagated.
 */
package unnamed;

import java.util.Collection;

public abstract class CoroutineExceptionUtil {
   public static final void handleCoroutineException(CoroutineContext context, Throwable e) {
      for (Handler handler : (Collection<Handler>)PlatformExceptionHandlers.getHandlers()) {
         try {
            handler.handleException(context, e);
         } catch (Throwable handlerError) {
            PlatformExceptionHandlers.propagate(HandlerExceptions.wrap(e, handlerError));
         }
      }

      try {
         ThrowableUtils.addSuppressed(e, new ContextDiagnosticException(context));
      } catch (Throwable ignored) {
         // Attaching the context diagnostic is best effort only.
      }

      PlatformExceptionHandlers.propagate(e);
   }
}
