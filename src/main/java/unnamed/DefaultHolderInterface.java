/*
 * Declares a context element type whose key is the single DefaultHolder instance, exposed as
 * DEFAULT, so every implementation shares one key object.
 */
package unnamed;

public interface DefaultHolderInterface extends ExecutionContext.Element {
   
   DefaultHolderInterface.DefaultHolder DEFAULT = DefaultHolderInterface.DefaultHolder.INSTANCE;

   public static final class DefaultHolder implements ExecutionContext.Key {

      public static final DefaultHolderInterface.DefaultHolder INSTANCE;
      
      static {
         DefaultHolderInterface.DefaultHolder holder = new DefaultHolderInterface.DefaultHolder();
         INSTANCE = holder;
      }
   }
}
