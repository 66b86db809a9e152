/*
 * Mutable serializable box around a float; toString prints the bare value.
 */
package unnamed;

import java.io.Serializable;

public final class FloatValue implements Serializable {
    /**
     * The current value
     */
    public float value;

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
