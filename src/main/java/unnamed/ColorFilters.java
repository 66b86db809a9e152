/*
 * Extension-style helper that returns the ColorFilter held by a ColorFilterSource.
 */
package unnamed;

import android.graphics.ColorFilter;

public abstract class ColorFilters {

   public static final ColorFilter toColorFilter(final ColorFilterSource $this$toColorFilter) {
      return $this$toColorFilter.getColorFilter();
   }
}
