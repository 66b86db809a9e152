/*
 * Interface for an object with one no-argument close method.
 */
package unnamed;

public interface ClosableResource {
    void close();
}
