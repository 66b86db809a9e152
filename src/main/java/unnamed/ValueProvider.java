/*
 * An interface with one method that returns a ProviderInstance.
 */
package unnamed;

public interface ValueProvider {

   ProviderInstance getProvider();
}
