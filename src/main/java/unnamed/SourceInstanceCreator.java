/*
 * Creates an instance by casting the source to InstanceSource and delegating to it.
 */
package unnamed;

public final class SourceInstanceCreator implements InstanceCreator {

   @Override
   public Object newInstance(Object source) {
      return ((InstanceSource)source).createInstance();
   }
}
