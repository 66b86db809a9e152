/*
 * A StateHolder that returns the SessionData fixed at construction from every getState call and
 * reports isActive as false.
 */
package unnamed;

public final class ConstantStateHolder implements StateHolder {
   public final SessionData state;

   public ConstantStateHolder(SessionData state) {
      this.state = state;
   }

   @Override
   public SessionData getState() {
      return this.state;
   }

   @Override
   public boolean isActive() {
      return false;
   }

   @Override
   public String toString() {
      return super.toString();
   }
}
