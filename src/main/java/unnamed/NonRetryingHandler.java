/*
 * A child job whose isRetryable returns false for every cause.
 */
package unnamed;

public final class NonRetryingHandler extends JobImpl {

   public NonRetryingHandler(Job parent) {
      super(parent);
   }

   @Override
   public boolean isRetryable(Throwable cause) {
      return false;
   }
}
