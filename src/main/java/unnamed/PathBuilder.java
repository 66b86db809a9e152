/*
 * Receives a rectangle as its left, top, right and bottom edges.
 */
package unnamed;

public interface PathBuilder {
   void setRect(float left, float top, float right, float bottom);
}
