/*
 * Nested-scrolling parent that adds an onNestedScroll overload with a trailing int[] consumed
 * argument to NestedScrollingParent2.
 */
package unnamed;

import android.view.View;
import androidx.core.view.NestedScrollingParent2;

public interface NestedScrollHandler extends NestedScrollingParent2 {
  void onNestedScroll(
      View target,
      int dxConsumed,
      int dyConsumed,
      int dxUnconsumed,
      int dyUnconsumed,
      int type,
      int[] consumed);
}
