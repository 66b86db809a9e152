/*
 * Replacement span that sizes an emoji image to the surrounding text. getSize scales the image so
 * its height matches the font's ascent-to-descent span and reports the scaled width. It copies the
 * paint's font metrics into the caller's metrics, so the line keeps the font's height. Width and
 * height stay -1, and scale stays 1, until the first getSize call.
 */
package unnamed;

import android.graphics.Paint;
import android.text.style.ReplacementSpan;
import androidx.core.util.Preconditions;
import androidx.emoji2.text.EmojiMetadata;

public abstract class RasterizedSpan extends ReplacementSpan {
    public final Paint.FontMetricsInt fontMetrics = new Paint.FontMetricsInt();
    public final EmojiMetadata rasterizer;
    public float scale;
    public short height;
    public short width;

    public RasterizedSpan(EmojiMetadata rasterizer) {
        this.width = -1;
        this.height = -1;
        this.scale = 1.0F;
        Preconditions.checkNotNull(rasterizer, "rasterizer cannot be null");
        this.rasterizer = rasterizer;
    }

    public final EmojiMetadata getRasterizer() {
        return this.rasterizer;
    }

    public final int getWidth() {
        return this.width;
    }

    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        paint.getFontMetricsInt(this.fontMetrics);
        Paint.FontMetricsInt metrics = this.fontMetrics;
        // Example: ascent -30 and descent 10 give a span of 40. An image 80 high then gets scale
        // 0.5, so an image 100 wide reports width 50.
        this.scale = 1.0F * (float) Math.abs(metrics.descent - metrics.ascent) / (float) this.rasterizer.getHeight();
        this.height = (short) ((int) ((float) this.rasterizer.getHeight() * this.scale));
        this.width = (short) ((int) ((float) this.rasterizer.getWidth() * this.scale));
        if (fm != null) {
            metrics = this.fontMetrics;
            fm.ascent = metrics.ascent;
            fm.descent = metrics.descent;
            fm.top = metrics.top;
            fm.bottom = metrics.bottom;
        }

        return this.width;
    }
}
