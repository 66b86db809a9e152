/*
 * A coroutine that also serves as a channel by forwarding every channel operation to a wrapped
 * delegate. Cancelling it cancels the delegate and then this coroutine with one shared exception.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public abstract class DelegatingChannel extends AbstractCoroutine implements Channel {

   public final Channel delegate;


   public DelegatingChannel(CoroutineContext context, Channel delegate, boolean initParentJob, boolean active) {
      super(context, initParentJob, active);
      this.delegate = delegate;
   }

   @Override
   public void cancelInternal(Throwable cause) {
      // Turns the cause into a CancellationException, so the delegate and this coroutine are
      // cancelled with the same object.
      CancellationException exception = JobSupport.toCancellationException$default(this, cause, null, 1, null);
      this.delegate.cancel(exception);
      this.cancelCoroutine(exception);
   }

   public final Channel getDelegate() {
      return this.delegate;
   }

   @Override
   public final void cancel(CancellationException cause) {
      // Once cancelled, further calls do nothing.
      if(!this.isCancelled()) {
         Throwable exception = cause;
         if(cause == null) {
            // A null cause becomes a default JobCancellationException that names this job.
            exception = new JobCancellationException(JobSupport.cancellationExceptionMessage(this), null, this);
         }

         this.cancelInternal(exception);
      }
   }

   @Override
   public void invokeOnClose(Function1 handler) {
      this.delegate.invokeOnClose(handler);
   }

   @Override
   public Object receive(Continuation continuation) {
      return this.delegate.receive(continuation);
   }

   @Override
   public ChannelIterator iterator() {
      return this.delegate.iterator();
   }

   @Override
   public Object offer(Object element) {
      return this.delegate.offer(element);
   }

   @Override
   public Object send(Object element, Continuation continuation) {
      return this.delegate.send(element, continuation);
   }

   @Override
   public Object poll() {
      return this.delegate.poll();
   }

   @Override
   public boolean close(Throwable cause) {
      return this.delegate.close(cause);
   }
}
