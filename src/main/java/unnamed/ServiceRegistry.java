/*
 * Contract for registering objects and looking them up by int key and class.
 */
package unnamed;

public interface ServiceRegistry {
    void clear();

    Object get(int key, Class type);

    Object getOrNull(int key, Class type);

    void register(Object item);

    void release(int level);
}
