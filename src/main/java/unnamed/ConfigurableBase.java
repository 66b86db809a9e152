/*
 * Abstract FlagBase whose constructors always call FlagBase with true and null.
 */
package unnamed;

public abstract class ConfigurableBase extends FlagBase {
    public ConfigurableBase() {
        super(true, null);
    }

    public ConfigurableBase(DefaultConstructorMarker marker) {
        this();
    }
}
