/*
 * Per-position lookup of an item and its integer content type.
 */
package unnamed;

public interface LazyItemSource {
    Object getItem(int i);

    int getContentType(int i);
}
