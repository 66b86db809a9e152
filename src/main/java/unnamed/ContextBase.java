/*
 * An abstract context that only hands its configuration to BaseContext.
 */
package unnamed;

public abstract class ContextBase extends BaseContext {

   public ContextBase(ContextConfig config) {
      super(config);
   }
}
