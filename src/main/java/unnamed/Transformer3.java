/*
 * Converts a value into another object, given a PropertySource context.
 */
package unnamed;

public interface Transformer3 {
    Object transform(Object v, PropertySource ctx);
}
