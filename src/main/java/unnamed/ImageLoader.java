/*
 * Implementations supply just two methods: loadImage without a placeholder and loadImageWithSize
 * with one. The default overloads only route to them: both four-argument forms end in
 * loadImageWithSize, and the three-argument load ends in loadImage. Overriding those two therefore
 * changes every path.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;

/**
 * Loads remote images into image views; the app's implementation is GlideImageLoader, handed out
 * by ImageLoaderFactory.
 */
public interface ImageLoader {

    void loadImage(Context context, ImageView imageView, String url);

    /**
     * Loads url into imageView, showing the drawable placeholderRes until it arrives.
     */
    void loadImageWithSize(Context context, ImageView imageView, String url, int placeholderRes);

    default void loadImage(Context context, ImageView imageView, String url, int placeholderRes) {
        loadImageWithSize(context, imageView, url, placeholderRes);
    }

    default void load(Context context, ImageView imageView, String url) {
        loadImage(context, imageView, url);
    }

    default void load(Context context, ImageView imageView, String url, int placeholderRes) {
        loadImageWithSize(context, imageView, url, placeholderRes);
    }
}
