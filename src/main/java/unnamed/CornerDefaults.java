/*
 * Computes corner radii from a packed size. calculateCornerRadius takes half of
 * PackedValue.getDistance of the width and height. When hasError is true it adds the 10 dp
 * default, converted to pixels by the given density.
 */
package unnamed;

public abstract class CornerDefaults {
   public static final float DefaultCornerRadius = Dp.of(10);

   public static final float calculateCornerRadius(ExecutorConfig density, boolean hasError, long size) {
      float defaultSize = PackedValue.getDistance(PackedFloats.pack(Size.getWidth(size), Size.getHeight(size))) / 2.0F;
      return hasError ? defaultSize + density.toPx(DefaultCornerRadius) : defaultSize;
   }

   public static final float minDimensionFraction(long $this$minDimensionFraction) {
      // Uses the smaller side, so a 100 by 40 size gives 12.
      return Math.min(Size.getWidth($this$minDimensionFraction), Size.getHeight($this$minDimensionFraction)) * 0.3F;
   }
}
