package unnamed;

import android.graphics.ColorFilter;

/**
 * Supplies a color filter on demand, letting subclasses decide when and how it is built.
 */
public abstract class ColorFilterSource {
    /**
     * Returns the color filter.
     *
     * @return the color filter
     */
    public abstract ColorFilter getColorFilter();
}
