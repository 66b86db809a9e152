/*
 * A bitmap pool that keeps nothing. Every request allocates a new bitmap and every returned bitmap
 * is recycled at once, so trimMemory and clearMemory have no state to release.
 */
package unnamed;

import android.graphics.Bitmap;

public class BitmapPoolImpl implements BitmapPool {
    @Override
    public void trimMemory(int level) {
    }

    @Override
    public void clearMemory() {
    }

    @Override
    public void putBitmap(Bitmap bitmap) {
        // After recycling, the caller must not draw or read this bitmap again.
        bitmap.recycle();
    }

    @Override
    public Bitmap createBitmap(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public Bitmap getBitmap(int width, int height, Bitmap.Config config) {
        return createBitmap(width, height, config);
    }
}
