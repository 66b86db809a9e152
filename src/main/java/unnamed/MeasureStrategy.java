/*
 * Abstracts computing a MeasureResult from a container spec, attributes and line cap.
 */
package unnamed;

public interface MeasureStrategy {
    public MeasureResult measure(boolean useConstraints, MeasureSpec containerSpec, Attributes attributes, int maxLines);
}
