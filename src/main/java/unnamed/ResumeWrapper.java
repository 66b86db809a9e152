/*
 * Three-argument function that passes a cause, result and context, together with its stored value
 * and owner, to CoroutineRunner.handleCancellation.
 */
package unnamed;

public final class ResumeWrapper implements Function3 {
   public final Object value;
   public final CoroutineRunner owner;

   @Override
   public final Object invoke(Object cause, Object result, Object context) {
      return CoroutineRunner.handleCancellation(this.value, owner, null, (Throwable) cause, result, (CoroutineContext) context);
   }

   public ResumeWrapper(Object value, CoroutineRunner owner, SyntheticMarker marker) {
      this.value = value;
      this.owner = owner;
   }
}
