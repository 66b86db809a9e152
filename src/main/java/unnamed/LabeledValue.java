/*
 * Pairs a key with a display label; toString returns the label, so any text built from toString
 * shows the label, while getKey gives the key.
 */
package unnamed;

public final class LabeledValue extends ConfigurableBase {

    public final String key;

    public final String label;

    public LabeledValue(String key, String label) {
        super(null);
        this.key = key;
        this.label = label;
    }

    public final String getKey() {
        return this.key;
    }

    @Override
    public String toString() {
        return this.label;
    }
}
