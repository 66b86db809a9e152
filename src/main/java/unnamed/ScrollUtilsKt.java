/*
 * Drag helpers: strategies that measure a packed offset and remove touch slop from it,
 * orientation-based strategy selection, spacing scaled by pointer kind, and a test for whether a
 * pointer is no longer pressed.
 */
package unnamed;

import java.util.List;

public abstract class ScrollUtilsKt {

  public static final float MIN_SIZE = Dp.of((float) 0.125);
  public static final float THRESHOLD = Dp.of(18);
  public static final float RATIO = MIN_SIZE / THRESHOLD;
  public static final DragStrategy horizontalStrategy = new DragStrategy() {

    @Override
    public long consumeSlop(long j, float f) {
      // Moves x toward zero by the slop and keeps y; x = 10 with slop 3 gives 7, and x = -10 gives
      // -7.
      return PackedFloats.pack(PackedValue.getX(j) - (Math.signum(PackedValue.getX(j)) * f), PackedValue.getY(j));
    }

    @Override
    public float distanceOf(long j) {
      return Math.abs(PackedValue.getX(j));
    }
  };

  public static final DragStrategy verticalStrategy = new DragStrategy() {
    @Override
    public long consumeSlop(long j, float f) {
      // Same as the horizontal case, applied to y, with x left unchanged.
      float y = PackedValue.getY(j) - (Math.signum(PackedValue.getY(j)) * f);
      return PackedFloats.pack(PackedValue.getX(j), y);
    }

    @Override
    public float distanceOf(long j) {
      return Math.abs(PackedValue.getY(j));
    }
  };

  public static final DragStrategy fixedStrategy = new DragStrategy() {

    @Override
    public long consumeSlop(long j, float f) {
      // Shrinks the offset along its own direction by the slop; (3, 4) has distance 5, so a slop
      // of 5 gives (0, 0).
      return PackedValue.minus(j, PackedValue.times(PackedValue.div(j, distanceOf(j)), f));
    }

    @Override
    public float distanceOf(long j) {
      return PackedValue.getDistance(j);
    }
  };

  public static final DragStrategy strategyFor(Orientation orientation) {
    // Any orientation other than Vertical gets the horizontal strategy.
    return orientation == Orientation.Vertical ? verticalStrategy : horizontalStrategy;
  }

  public static final float computeSpacing(LayoutMetrics obj, int i) {
    // Precise pointers scale the elevation by RATIO, which is MIN_SIZE over THRESHOLD; other kinds
    // use the elevation unchanged.
    return PointerKind.isSame(i, PointerKind.Companion.precise()) ? obj.getElevation() * RATIO : obj.getElevation();
  }

  public static final boolean containsItemAt(DefaultPointerState defaultPointerState, long j) {
    return isItemVisible(defaultPointerState, j);
  }

  public static final boolean isItemVisible(DefaultPointerState defaultPointerState, long j) {
    List changes = defaultPointerState.getChanges();
    int size = changes.size();
    int i = 0;
    Object next;
    while (true) {
      if (i >= size) {
        next = null;
        break;
      }
      next = changes.get(i);
      if (PointerIds.isSame(((PointerInputChange) next).getId(), j)) {
        break;
      }
      i++;
    }
    PointerInputChange pointerInputChange = (PointerInputChange) next;
    // True when no change matches the id or the first matching change is not pressed.
    return !(pointerInputChange != null && pointerInputChange.isPressed());
  }
}
