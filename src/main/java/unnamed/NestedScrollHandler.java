package unnamed;

import android.view.View;

public interface NestedScrollHandler extends NestedScrollParent {
  /**
   * Overload that takes a consumed array alongside the consumed and unconsumed deltas.
   */
  void onNestedScroll(
      View target,
      int dxConsumed,
      int dyConsumed,
      int dxUnconsumed,
      int dyUnconsumed,
      int type,
      int[] consumed);
}
