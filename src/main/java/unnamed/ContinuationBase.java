/*
 * Base for coroutine continuations that keeps the coroutine context and caches the continuation
 * returned by the context's ContinuationInterceptor. intercepted() asks the interceptor once and
 * then reuses the answer. releaseIntercepted() hands that answer back to the interceptor and puts
 * CompletedContinuation in the cache, so it must follow completion; later intercepted() calls
 * return that marker.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;
import kotlin.coroutines.jvm.internal.CompletedContinuation;
import kotlin.jvm.internal.Intrinsics;

public abstract class ContinuationBase extends BaseContinuationImpl {
   public final CoroutineContext context;
   public transient Continuation intercepted;

   public ContinuationBase(Continuation completion, CoroutineContext context) {
      super(completion);
      this.context = context;
   }

   /**
    * Takes the completion's context; with a null completion the context is null, and getContext
    * then throws.
    */
   public ContinuationBase(Continuation completion) {
      this(completion, completion != null ? completion.getContext() : null);
   }

   public CoroutineContext getContext() {
      CoroutineContext context = this.context;
      Intrinsics.checkNotNull(context);
      return context;
   }

   public void releaseIntercepted() {
      Continuation current = this.intercepted;
      // A cache equal to this means no interceptor wrapped the continuation, so there is nothing
      // to release.
      if (current != null && current != this) {
         CoroutineContext.Element element = this.getContext().get(ContinuationInterceptor.Key);
         Intrinsics.checkNotNull(element);
         ((ContinuationInterceptor)element).releaseInterceptedContinuation(current);
      }

      this.intercepted = CompletedContinuation.INSTANCE;
   }

   public final Continuation intercepted() {
      Continuation current = this.intercepted;
      if (current == null) {
         ContinuationInterceptor interceptor = (ContinuationInterceptor)this.getContext().get(ContinuationInterceptor.Key);
         // With no interceptor, or when it returns null, the continuation intercepts to itself.
         if (interceptor == null || (current = interceptor.interceptContinuation(this)) == null) {
            current = this;
         }

         this.intercepted = current;
      }

      return current;
   }
}
