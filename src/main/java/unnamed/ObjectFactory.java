/*
 * Builds a NamedMap from a name and a map of candidates, one new instance per call.
 */
package unnamed;

import java.util.Map;

public class ObjectFactory {

    public ObjectFactory() {
    }

    public NamedMap create(String name, Map candidatesMap) {
        return new NamedMap(name, candidatesMap);
    }
}
