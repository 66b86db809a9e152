/*
 * An abstract base that stores the subclass's mappings and leaves building KycStep items, listing
 * items and ranking steps to subclasses.
 */
package unnamed;

import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseFullRes;

import java.util.List;
import java.util.Map;

public abstract class PurchaseMapper {

   public Map mappings;


   public PurchaseMapper() {
      // An overridable call made from the constructor, so createMappings runs before subclass
      // field initializers.
      this.setMappings(this.createMappings());
   }

   public abstract Map createMappings();

   public abstract KycStep createItem(PurchaseFullRes purchase);

   public abstract List getItems();

   public abstract Integer getPriority(KycStep step);

   public Map getMappings() {
      return this.mappings;
   }

   public KycStepWrapper createWrapper(KycStep step) {
      return new KycStepWrapper(step);
   }

   public void setMappings(Map mappings) {
      this.mappings = mappings;
   }
}
