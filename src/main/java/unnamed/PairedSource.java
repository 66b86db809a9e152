/*
 * Extends BaseViewModel to hold an OrderRepository and a ResourceLiveData, both supplied through
 * its constructor.
 */
package unnamed;

public class PairedSource extends BaseViewModel {
  public ResourceLiveData secondary;
  public OrderRepository primary;

  public PairedSource(OrderRepository primary, ResourceLiveData secondary) {
    this.secondary = secondary;
    this.primary = primary;
  }
}
