/*
 * Abstract subclass of BaseTypes.Base that declares no members of its own.
 */
package unnamed;

public abstract class ExtendedBase extends BaseTypes.Base {
}
