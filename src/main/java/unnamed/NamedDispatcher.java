/*
 * Wraps a coroutine dispatcher under a display name. Dispatch calls go to the wrapped dispatcher,
 * delays go to its own Delay or otherwise to the default delay, and toString returns the name.
 */
package unnamed;

public final class NamedDispatcher extends CoroutineDispatcher implements Delay {

   public final Delay delay;
   public final String name;
   public final CoroutineDispatcher dispatcher;


   public NamedDispatcher(CoroutineDispatcher dispatcher, String name) {
      Delay dispatcherDelay;
      // Checked once at construction, so delay stays fixed to whichever implementation was picked
      // then.
      if(dispatcher instanceof Delay) {
         dispatcherDelay = (Delay)dispatcher;
      } else {
         dispatcherDelay = null;
      }

      // Falls back to the default delay when the dispatcher has none.
      this.delay = dispatcherDelay == null ? DefaultExecutorKt.getDefaultDelay() : dispatcherDelay;
      this.dispatcher = dispatcher;
      this.name = name;
   }

   @Override
   public void scheduleResumeAfterDelay(long timeMillis, CancellableContinuation continuation) {
      this.delay.scheduleResumeAfterDelay(timeMillis, continuation);
   }

   @Override
   public void dispatch(CoroutineContext context, Runnable block) {
      this.dispatcher.dispatch(context, block);
   }

   @Override
   public boolean isDispatchNeeded(CoroutineContext context) {
      return this.dispatcher.isDispatchNeeded(context);
   }

   @Override
   public String toString() {
      return this.name;
   }
}
