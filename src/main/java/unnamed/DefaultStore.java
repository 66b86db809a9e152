/*
 * An abstract StoreBase subclass that adds no members of its own.
 */
package unnamed;

public abstract class DefaultStore extends StoreBase {
}
