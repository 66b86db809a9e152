/*
 * Creates a Renderer from a MeasureSpec, attributes and an int type.
 */
package unnamed;

public interface ResourceFactory {
    Renderer create(MeasureSpec json, Attributes attrs, int type);
}
