/*
 * Loads remote images into ImageViews through Glide in three variants: a plain load, a load with a
 * placeholder resource sized to the view, and a cross-fading load with rounded corners. The first
 * two variants share listener logic that logs failures under TAG. Every listener returns false, so
 * Glide still applies its own error and success handling to the target.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

public class GlideImageLoader implements ImageLoader {
    /**
     * Log tag for the lines written by the failure listeners in loadImage and loadImageWithSize.
     */
    public static final String TAG = "an1";

    public static String getTag() {
        return TAG;
    }

    @Override
    public void loadImage(Context context, ImageView imageView, String url) {
        // DATA caches the fetched source bytes on disk, not the decoded or transformed result.
        RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA);

        com.bumptech.glide.Glide.with(context)
                .load(url)
                .apply(requestOptions)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException errorResponse, Object model, Target<Drawable> target, boolean isFirstResource) {
                        Logger.debug(getTag(), "On errorResponse");
                        // Glide may pass a null exception, so the message is logged only when one
                        // exists.
                        if (errorResponse != null) {
                            Logger.error(getTag(), errorResponse.getMessage());
                        }
                        // Returning false lets Glide go on to apply its normal error handling to
                        // the target.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Returning false lets Glide set the loaded drawable on the view itself.
                        return false;
                    }
                }).into(imageView);
    }

    @Override
    public void loadImageWithSize(Context context, ImageView image, String url, int dimension) {
        // The int argument is used as a placeholder drawable resource id, which is shown while the
        // request is in flight.
        BaseRequestOptions<?> cornerRadius = new RequestOptions().placeholder(dimension).diskCacheStrategy(DiskCacheStrategy.DATA);
        // Asks Glide to decode at the view's current width and height; both read 0 before the view
        // has been laid out.
        cornerRadius.override(image.getWidth(), image.getHeight());

        com.bumptech.glide.Glide.with(context)
                .load(url)
                .apply(cornerRadius)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException errorResponse, Object model, Target<Drawable> target, boolean isFirstResource) {
                        Logger.debug(getTag(), "On errorResponse");
                        if (errorResponse != null) {
                            Logger.error(getTag(), errorResponse.getMessage());
                        }
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                }).into(image);
    }

    /**
     * The cornerRadius argument becomes the placeholder resource, while the rounding itself passes
     * a fixed 24 to RoundedCornersTransformation.
     */
    public void loadRounded(Context context, ImageView view, String url, int cornerRadius) {
        // skipMemoryCache(true) together with DiskCacheStrategy.ALL means repeat loads come from
        // disk rather than memory, with both the source and the transformed result cached there.
        // The cross-fade runs when the image replaces the placeholder.
        com.bumptech.glide.Glide.with(context)
                .load(url)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException errorResponse, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // This listener logs nothing; returning false in both callbacks leaves
                        // normal target handling in place.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                })
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(
                        new RequestOptions()
                                .placeholder(cornerRadius)
                                .transform(new RoundedCornersTransformation(24))
                                .skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(view);
    }
}
