/*
 * Turns a bitmap resource into a byte-array resource by compressing it with a fixed format and
 * quality. The defaults are JPEG at quality 100.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class BitmapCompressor implements ResourceConverter {
    public final Bitmap.CompressFormat format;
    public final int quality;

    public BitmapCompressor() {
        this(Bitmap.CompressFormat.JPEG, 100);
    }

    public BitmapCompressor(Bitmap.CompressFormat format, int quality) {
        this.format = format;
        this.quality = quality;
    }

    @Override // unnamed.ResourceConverter
    public ResourceHolder transform(ResourceHolder resource, Options options) {
        Bitmap bitmap = (Bitmap) resource.get();
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // Compression must finish before clear() runs on the source, because the bitmap is read
        // here.
        bitmap.compress(this.format, this.quality, stream);
        resource.clear();
        return new ByteArrayResource(stream.toByteArray());
    }
}
