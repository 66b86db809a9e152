/*
 * Reads a property value from a given object and exposes its getter.
 */
package unnamed;

public interface PropertyReader extends PropertySource, Marker {
    Object get(Object object);

    Reader getGetter();

    interface Reader extends PropertySource.PropertySourceHolder, Marker {
    }
}
