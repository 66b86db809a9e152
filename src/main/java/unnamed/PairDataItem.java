/*
 * A BaseViewModel holding a PurchaseRepository and a ResourceLiveData, both set by the constructor
 * and publicly reassignable.
 */
package unnamed;

public class PairDataItem extends BaseViewModel {
   public PurchaseRepository primary;
   public ResourceLiveData secondary;

   public PairDataItem(PurchaseRepository primary, ResourceLiveData secondary) {
      this.primary = primary;
      this.secondary = secondary;
   }
}
