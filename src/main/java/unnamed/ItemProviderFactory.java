/*
 * Declares one factory method that builds a ValueHolder from a parent spec, constraints and a
 * scroll offset.
 */
package unnamed;

public interface ItemProviderFactory {
    ValueHolder provideItem(MeasureSpec parent, Attributes constraints, int scrollOffset);
}
