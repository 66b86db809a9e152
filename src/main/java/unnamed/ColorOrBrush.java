/*
 * Models a fill as a solid color, a shader brush with alpha, or the shared Unspecified
 * placeholder, and the factory picks the variant. In merge, a brush argument wins, a brush
 * receiver survives a non-brush argument, and between two non-brushes the argument wins unless it
 * is unspecified.
 */
package unnamed;

public interface ColorOrBrush {
    ColorFactory FACTORY = ColorFactory.INSTANCE;


    long getValue();

    Brush getBrush();

    float getAlpha();


    /**
     * Matches only the UNSPECIFIED singleton, and block runs only in that case.
     */
    default ColorOrBrush takeOrElse(Function0 block) {
        return !Intrinsics.areEqual(this, Unspecified.UNSPECIFIED) ? this : (ColorOrBrush) block.invoke();
    }


    default ColorOrBrush merge(ColorOrBrush other) {
        boolean otherIsBrush = other instanceof BrushStyle;
        // Both sides are brushes, so this keeps the argument's shader, and the lambda lets
        // FloatDefaults.valueOrDefault take this style's alpha only when the argument's alpha
        // needs a default.
        if (otherIsBrush && this instanceof BrushStyle) {
            final class AlphaGetter extends Lambda implements Function0 {
                public AlphaGetter() {
                    super(0);
                }

                @Override
                public final Float invoke() {
                    return ColorOrBrush.this.getAlpha();
                }
            }

            other = new BrushStyle(((BrushStyle) other).getShaderBrush(), FloatDefaults.valueOrDefault(other.getAlpha(), new AlphaGetter()));
        } else if (!otherIsBrush || this instanceof BrushStyle) {
            if (!otherIsBrush && this instanceof BrushStyle) {
                other = this;
            } else {
                final class SelfGetter extends Lambda implements Function0 {
                    public SelfGetter() {
                        super(0);
                    }

                    @Override
                    public final ColorOrBrush invoke() {
                        return ColorOrBrush.this;
                    }
                }

                // Neither side is a brush, so the argument is kept unless it is UNSPECIFIED, and
                // then this is used.
                other = other.takeOrElse(new SelfGetter());
            }
        }

        return other;
    }


   /**
    * Uses the unspecified color value, no brush and a NaN alpha.
    */
   public static final class Unspecified implements ColorOrBrush {
       public static final Unspecified UNSPECIFIED = new Unspecified();

       @Override
       public long getValue() {
           return Color.Companion.getUnspecified();
       }

       @Override
       public Brush getBrush() {
           return null;
       }

       @Override
       public float getAlpha() {
           return Float.NaN;
       }
   }


   public static final class ColorFactory {
       public static final ColorFactory INSTANCE = new ColorFactory();

       public final ColorOrBrush ofColor(long value) {
           // An unspecified color value maps to the UNSPECIFIED singleton, so the equality test in
           // takeOrElse recognizes it.
           return value != Color.Companion.getUnspecified() ? new ColorStyle(value, null) : Unspecified.UNSPECIFIED;
       }

       /**
        * A null brush gives UNSPECIFIED, and alpha is used only for a ShaderBrush, so a SolidColor
        * drops it.
        */
       public final ColorOrBrush ofBrush(Brush brush, float alpha) {
           ColorOrBrush result;
           if (brush == null) {
              result = Unspecified.UNSPECIFIED;
           } else if (brush instanceof SolidColor) {
              // A solid color brush gives a color style for its color.
              result = ofColor(((SolidColor)brush).getValue());
           } else {
              // Past solid colors only ShaderBrush is accepted, and any other non-null Brush throws
              // NoWhenBranchMatchedException.
              if (!(brush instanceof ShaderBrush)) {
                 throw new NoWhenBranchMatchedException();
              }

              result = new BrushStyle((ShaderBrush)brush, alpha);
           }

           return result;
       }
    }
}
