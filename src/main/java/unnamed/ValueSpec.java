package unnamed;

/**
 * A specification for how a generic value type should be bounded by specifying its numeric range and
 * how to convert to and from floats and back to the implied value type.
 */
public interface ValueSpec<T> {

    /**
     * Bounds are floats, on the same scale that toFloat and createFromFloat convert through.
     */
    float getMinimum();

    float getMaximum();

    boolean isInRange(T value);

    T createFromFloat(float value);

    float toFloat(T value);

    T create(float value, boolean adjusting);
}
