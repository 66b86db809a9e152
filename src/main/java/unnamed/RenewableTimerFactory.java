/*
 * Supplies RenewableTimer instances through a factory interface. get creates a new timer on every
 * call, while instance returns the single shared factory held in InstanceHolder.
 */
package unnamed;

import com.google.firebase.inappmessaging.display.dagger.internal.Factory;
import com.google.firebase.inappmessaging.display.internal.RenewableTimer;

public final class RenewableTimerFactory implements Factory<RenewableTimer> {
  public static RenewableTimerFactory instance() {
    return InstanceHolder.INSTANCE;
  }

  public static RenewableTimer newTimer() {
    return new RenewableTimer();
  }

  @Override public RenewableTimer get() {
    return newTimer();
  }

  public abstract static class InstanceHolder {
    public static final RenewableTimerFactory INSTANCE = new RenewableTimerFactory();
  }
}
