/*
 * Static pass-through to Paint.hasGlyph, which reports whether the paint's typeface can draw the
 * given string.
 */
package unnamed;

import android.graphics.Paint;

public abstract class GlyphCompat {
    public static final ThreadLocal threadLocalTextPaint = new ThreadLocal<>();

    public abstract static class Api {

        public static boolean hasGlyph(Paint paint, String string){
            return paint.hasGlyph(string);
        }

    }

    public static boolean hasGlyph(Paint paint, String string){
        return Api.hasGlyph(paint, string);
    }
}
