/*
 * Supplies the app's image loader; each call builds a fresh GlideImageLoader.
 */
package com.samsung.android.sure.merchant.common.injection;

import unnamed.GlideImageLoader;
import unnamed.ImageLoader;

public class ImageLoaderFactory {
    public static ImageLoader getSamsungSureImageLoader() {
        return new GlideImageLoader();
    }
}
