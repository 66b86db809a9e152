/*
 * Guards a handler with a volatile int flag that changes only through compare-and-set, and reports
 * itself as single-use.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class OnceInvokeHandler extends FailureBase {

   public static final AtomicIntegerFieldUpdater INVOKED_UPDATER = AtomicIntegerFieldUpdater.newUpdater(OnceInvokeHandler.class, "_invoked$volatile");
   public final Function1 handler;
   private volatile int _invoked$volatile;


   public OnceInvokeHandler(Function1 handler) {
      this.handler = handler;
      this._invoked$volatile = 0;
   }

   public static final AtomicIntegerFieldUpdater getUpdater() {
      return INVOKED_UPDATER;
   }

   @Override
   public boolean isSingleUse() {
      return true;
   }

   // Runs the handler at most once.
   @Override
   public void invokeOnce(Throwable cause) {
      // Only the caller that moves the flag from 0 to 1 calls the handler; racing or later callers
      // see 1 and skip, even if the handler threw.
      if(getUpdater().compareAndSet(this, 0, 1)) {
         this.handler.invoke(cause);
      }

   }
}
