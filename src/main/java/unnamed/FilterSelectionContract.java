/*
 * Holds only the one-method listener interface; the private constructor keeps the holder class
 * from being created.
 */
package unnamed;

/**
 * The contact-list filter panel's category column: picking a category (by its position) shows
 * that category's rows in the detail column.
 */
public final class FilterSelectionContract {

    private FilterSelectionContract() {
    }

    public interface FilterSelectionListener {
        void filterCategorySelection(int position);
    }
}
