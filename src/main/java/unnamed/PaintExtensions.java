/*
 * Adapts android.graphics.Paint to the graphics layer's own value types. Getters turn the Paint's
 * alpha, color, join, cap and filter state into those types, and setters map them back, with
 * unknown values falling back to a default. Blend modes use the native API from API level 29 and a
 * PorterDuff transfer mode below it. The WhenMappings tables turn enum ordinals into switch cases
 * for the getters.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.os.Build;

public abstract class PaintExtensions {
   public static final GraphicsPaint createDefaultPaint() {
      return new AndroidGraphicsPaint();
   }

   public static final GraphicsPaint wrapPaint(Paint $this$wrap) {
      return new AndroidGraphicsPaint($this$wrap);
   }

   /**
    * Flags 7 combine anti-aliasing (1), bitmap filtering (2) and dithering (4).
    */
   public static final Paint createNativePaint() {
      return new Paint(7);
   }

   public static final void setBlendMode(Paint $this$setBlendMode, int blendMode) {
      // Native blend modes exist from API level 29; older levels get the PorterDuff mode given by
      // BlendModes.toPorterDuffMode.
      if (Build.VERSION.SDK_INT >= 29) {
         BlendModeHelper.INSTANCE.setBlendMode($this$setBlendMode, blendMode);
      } else {
         $this$setBlendMode.setXfermode(new PorterDuffXfermode(BlendModes.toPorterDuffMode(blendMode)));
      }

   }

   public static final float getActualAlpha(Paint $this$actualAlpha) {
      // Paint stores alpha as 0 to 255, so a stored 128 reads back as about 0.502.
      return (float)$this$actualAlpha.getAlpha() / 255.0F;
   }

   public static final void setAlpha(Paint $this$setAlpha, float alpha) {
      // Rounded rather than truncated: 0.5 gives 127.5, which rint turns into 128.
      $this$setAlpha.setAlpha((int)(float)Math.rint(alpha * 255.0F));
   }

   public static final float getActualStrokeWidth(Paint $this$actualStrokeWidth) {
      return $this$actualStrokeWidth.getStrokeWidth();
   }

   public static final void setStrokeWidth(Paint $this$setStrokeWidth, float strokeWidth) {
      $this$setStrokeWidth.setStrokeWidth(strokeWidth);
   }

   public static final float getActualStrokeMiterLimit(Paint $this$actualStrokeMiterLimit) {
      return $this$actualStrokeMiterLimit.getStrokeMiter();
   }

   public static final void setStrokeMiterLimit(Paint $this$setStrokeMiterLimit, float miterLimit) {
      $this$setStrokeMiterLimit.setStrokeMiter(miterLimit);
   }

   public static final int getActualStrokeJoin(Paint $this$actualStrokeJoin) {
      Paint.Join join = $this$actualStrokeJoin.getStrokeJoin();
      // A null join gives -1 and any unmapped ordinal gives 0; both reach the default, which
      // reports miter like the mapped MITER case.
      switch (join == null ? -1 : PaintExtensions.WhenMappings.$SwitchMap$android$graphics$Paint$Join[join.ordinal()]) {
         case -1:
         default:
            return StrokeJoinMode.Companion.getMiter();
         case 1:
            return StrokeJoinMode.Companion.getMiter();
         case 2:
            return StrokeJoinMode.Companion.getBevel();
         case 3:
            return StrokeJoinMode.Companion.getRound();
      }
   }

   public static final void setStrokeJoin(Paint $this$setStrokeJoin, int strokeJoin) {
      StrokeJoinMode.Companion companion = StrokeJoinMode.Companion;
      Paint.Join join;
      // Values other than miter, bevel and round fall back to MITER, matching the getter's
      // default.
      if (StrokeJoinMode.isSame(strokeJoin, companion.getMiter())) {
         join = Paint.Join.MITER;
      } else if (StrokeJoinMode.isSame(strokeJoin, companion.getBevel())) {
         join = Paint.Join.BEVEL;
      } else if (StrokeJoinMode.isSame(strokeJoin, companion.getRound())) {
         join = Paint.Join.ROUND;
      } else {
         join = Paint.Join.MITER;
      }

      $this$setStrokeJoin.setStrokeJoin(join);
   }

   public static final int getActualStrokeCap(Paint $this$actualStrokeCap) {
      Paint.Cap cap = $this$actualStrokeCap.getStrokeCap();
      // Same lookup for caps: a null cap or an unmapped ordinal reports butt.
      switch (cap == null ? -1 : PaintExtensions.WhenMappings.$SwitchMap$android$graphics$Paint$Cap[cap.ordinal()]) {
         case -1:
         default:
            return StrokeCapMode.Companion.getButt();
         case 1:
            return StrokeCapMode.Companion.getButt();
         case 2:
            return StrokeCapMode.Companion.getRound();
         case 3:
            return StrokeCapMode.Companion.getSquare();
      }
   }

   public static final void setStrokeCap(Paint $this$setStrokeCap, int strokeCap) {
      StrokeCapMode.Companion companion = StrokeCapMode.Companion;
      Paint.Cap cap;
      // Unknown cap values become BUTT.
      if (StrokeCapMode.isSame(strokeCap, companion.getSquare())) {
         cap = Paint.Cap.SQUARE;
      } else if (StrokeCapMode.isSame(strokeCap, companion.getRound())) {
         cap = Paint.Cap.ROUND;
      } else if (StrokeCapMode.isSame(strokeCap, companion.getButt())) {
         cap = Paint.Cap.BUTT;
      } else {
         cap = Paint.Cap.BUTT;
      }

      $this$setStrokeCap.setStrokeCap(cap);
   }

   public static final void setStyle(Paint $this$setStyle, int style) {
      // Only the stroke style maps to STROKE; every other value becomes FILL.
      $this$setStyle.setStyle(PaintStyleMode.isSame(style, PaintStyleMode.Companion.getStroke()) ? Paint.Style.STROKE : Paint.Style.FILL);
   }

   /**
    * Paint holds a 32-bit ARGB int, which ColorConversions turns into the packed long color and
    * back.
    */
   public static final long getActualColor(Paint $this$actualColor) {
      return ColorConversions.fromArgb($this$actualColor.getColor());
   }

   public static final void setColor(Paint $this$setColor, long color) {
      $this$setColor.setColor(ColorConversions.toArgb(color));
   }

   public static final void setColorFilter(Paint $this$setColorFilter, ColorFilterSource colorFilter) {
      // A null filter clears the paint's color filter.
      $this$setColorFilter.setColorFilter(colorFilter != null ? ColorFilters.toColorFilter(colorFilter) : null);
   }

   /**
    * Paint records only whether bitmap filtering is on, so any quality other than none that
    * setFilterQuality writes reads back here as low.
    */
   public static final int getActualFilterQuality(Paint $this$actualFilterQuality) {
      int quality;
      if (!$this$actualFilterQuality.isFilterBitmap()) {
         quality = FilterQualityMode.Companion.getNone();
      } else {
         quality = FilterQualityMode.Companion.getLow();
      }

      return quality;
   }

   public static final void setFilterQuality(Paint $this$setFilterQuality, int filterQuality) {
      $this$setFilterQuality.setFilterBitmap(!FilterQualityMode.isSame(filterQuality, FilterQualityMode.Companion.getNone()));
   }

   public static final void setShader(Paint $this$setShader, Shader value) {
      $this$setShader.setShader(value);
   }

   public static final void setNativePathEffect(Paint $this$setNativePathEffect, GraphicsPathEffect value) {
      $this$setNativePathEffect.setPathEffect(PathEffectConversions.toAndroidPathEffect(value));
   }

   // Ordinal lookup tables used by the enum switches above.
   public abstract static class WhenMappings {
      public static final int[] $SwitchMap$android$graphics$Paint$Style;
      public static final int[] $SwitchMap$android$graphics$Paint$Cap;
      public static final int[] $SwitchMap$android$graphics$Paint$Join;

      static {
         // Each table maps an enum ordinal to a case number starting at 1; entries left at 0 fall
         // through to the switch default.
         int[] styles = new int[Paint.Style.values().length];
         styles[Paint.Style.STROKE.ordinal()] = 1;
         $SwitchMap$android$graphics$Paint$Style = styles;
         int[] caps = new int[Paint.Cap.values().length];
         caps[Paint.Cap.BUTT.ordinal()] = 1;
         caps[Paint.Cap.ROUND.ordinal()] = 2;
         caps[Paint.Cap.SQUARE.ordinal()] = 3;
         $SwitchMap$android$graphics$Paint$Cap = caps;
         int[] joins = new int[Paint.Join.values().length];
         joins[Paint.Join.MITER.ordinal()] = 1;
         joins[Paint.Join.BEVEL.ordinal()] = 2;
         joins[Paint.Join.ROUND.ordinal()] = 3;
         $SwitchMap$android$graphics$Paint$Join = joins;
      }
   }
}
