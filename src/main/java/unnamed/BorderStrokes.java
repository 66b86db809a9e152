/*
 * Creates RoundedBox values with per-corner radii and tests whether a box uses one radius
 * everywhere. createWithRadius unpacks a packed corner radius and calls createUniform, which
 * repacks it and uses it for all four corners. createFromShape instead copies the four edges of a
 * Bounds into the box's first four float slots and takes each corner radius separately.
 */
package unnamed;

public abstract class BorderStrokes {
   public static final RoundedBox createUniform(float width, float dashWidth, float dashGap, float dashOffset, float cornerRadiusX, float cornerRadiusY) {
      // One packed radius fills all four corner slots of the box.
      long cornerRadius = CornerRadii.of(cornerRadiusX, cornerRadiusY);
      return new RoundedBox(width, dashWidth, dashGap, dashOffset, cornerRadius, cornerRadius, cornerRadius, cornerRadius, null);
   }

   public static final RoundedBox createFromShape(Bounds shape, long topRightCornerRadius, long topLeftCornerRadius, long bottomRightCornerRadius, long bottomLeftCornerRadius) {
      return new RoundedBox(shape.getLeft(), shape.getTop(), shape.getRight(), shape.getBottom(), topRightCornerRadius, topLeftCornerRadius, bottomRightCornerRadius, bottomLeftCornerRadius, null);
   }

   public static final RoundedBox createWithRadius(float width, float dashWidth, float dashGap, float dashOffset, long cornerRadius) {
      return createUniform(width, dashWidth, dashGap, dashOffset, CornerRadius.getX(cornerRadius), CornerRadius.getY(cornerRadius));
   }

   /**
    * True only when the x and y of every corner equal the top-left x. A box with all corners at
    * (4, 4) except a bottom-left y of 5 fails at the last test. The chain stops at the first
    * mismatch.
    */
   public static final boolean isUniform(RoundedBox borderStroke) {
      if (CornerRadius.getX(borderStroke.getTopLeftCornerRadius()) != CornerRadius.getY(borderStroke.getTopLeftCornerRadius())) {
         return false;
      } else if (CornerRadius.getX(borderStroke.getTopLeftCornerRadius()) != CornerRadius.getX(borderStroke.getTopRightCornerRadius())) {
         return false;
      } else if (CornerRadius.getX(borderStroke.getTopLeftCornerRadius()) != CornerRadius.getY(borderStroke.getTopRightCornerRadius())) {
         return false;
      } else if (CornerRadius.getX(borderStroke.getTopLeftCornerRadius()) != CornerRadius.getX(borderStroke.getBottomRightCornerRadius())) {
         return false;
      } else if (CornerRadius.getX(borderStroke.getTopLeftCornerRadius()) != CornerRadius.getY(borderStroke.getBottomRightCornerRadius())) {
         return false;
      } else if (CornerRadius.getX(borderStroke.getTopLeftCornerRadius()) != CornerRadius.getX(borderStroke.getBottomLeftCornerRadius())) {
         return false;
      } else {
         return CornerRadius.getX(borderStroke.getTopLeftCornerRadius()) == CornerRadius.getY(borderStroke.getBottomLeftCornerRadius());
      }
   }
}
