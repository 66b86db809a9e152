/*
 * Lets a string path or URI string stand in for a Uri. It converts the string with parseUri and
 * hands the Uri to a delegate obtained for Uri and a target type. Each nested factory asks the
 * multiFactory passed to d for that delegate, for AssetFileDescriptor, InputStream or
 * ParcelFileDescriptor, and wraps it. a accepts every string. b returns null when parseUri gives
 * no Uri or the delegate's a rejects it, and otherwise returns the delegate's own b result.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import java.io.File;
import java.io.InputStream;

public class FilePathModelLoader implements hw2 {
    public static final class AssetFileDescriptorFactory implements iw2 {
        @Override
        public hw2 d(ky2 multiFactory) {
            return new FilePathModelLoader(multiFactory.d(Uri.class, AssetFileDescriptor.class));
        }
    }

    public static class StreamFactory implements iw2 {
        @Override
        public hw2 d(ky2 multiFactory) {
            return new FilePathModelLoader(multiFactory.d(Uri.class, InputStream.class));
        }
    }

    public static class ParcelFileDescriptorFactory implements iw2 {
        @Override
        public hw2 d(ky2 multiFactory) {
            return new FilePathModelLoader(multiFactory.d(Uri.class, ParcelFileDescriptor.class));
        }
    }

    public final hw2 delegate;

    public FilePathModelLoader(hw2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean a(Object stringPath) {
        return handlesPath((String) stringPath);
    }

    public boolean handlesPath(String stringPath) {
        return true;
    }

    @Override
    public hw2.a b(Object stringPath, int width, int height, ib3 options) {
        return buildLoadData((String) stringPath, width, height, options);
    }

    public hw2.a buildLoadData(String stringPath, int width, int height,
                                             ib3 options) {

        Uri fileUri = parseUri(stringPath);

        if (fileUri == null || !delegate.a(fileUri)) {
            return null;
        } else {
            return delegate.b(fileUri, width, height, options);
        }
    }

    public static Uri parseUri(String stringPath) {
        if (TextUtils.isEmpty(stringPath)) {
            return null;
        } else if (stringPath.charAt(0) == '/') {
            return toFileUri(stringPath);
        }
        Uri uri = Uri.parse(stringPath);
        if (uri.getScheme() == null) {
            uri = toFileUri(stringPath);
        }

        return uri;
    }

    public static Uri toFileUri(String path) {
        return Uri.fromFile(new File(path));
    }
}
