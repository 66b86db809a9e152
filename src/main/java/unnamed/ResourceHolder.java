/*
 * Declares access to a held object, its type and size, and clearing.
 */
package unnamed;

public interface ResourceHolder {
  Class getType();
  Object get();
  int getSize();
  void clear();
}
