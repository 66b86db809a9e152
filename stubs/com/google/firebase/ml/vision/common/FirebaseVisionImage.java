// Stand-in for Firebase ML Vision (com.google.firebase:firebase-ml-vision), which is not served at any usable version.
package com.google.firebase.ml.vision.common;

import android.content.Context;
import android.net.Uri;

import java.io.IOException;

/** An image handed to a detector; here it only checks that there is a picture. */
public class FirebaseVisionImage {

    private FirebaseVisionImage() {
    }

    public static FirebaseVisionImage fromFilePath(Context context, Uri uri) throws IOException {
        // The file is never opened. The library decodes it and throws an IOException when it
        // cannot be read.
        if (uri == null) {
            throw new IOException("No image");
        }
        return new FirebaseVisionImage();
    }
}
