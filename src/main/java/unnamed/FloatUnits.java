/*
 * Converts a float into a Dimension by delegating to DimensionFactory.create.
 */
package unnamed;

public abstract class FloatUnits {

    public static final Dimension toDimension(float value) {
        return DimensionFactory.create(value);
    }
}
