// Stand-in for Firebase ML Vision (com.google.firebase:firebase-ml-vision), which is not served at any usable version.
package com.google.firebase.ml.vision.text;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;

import java.io.Closeable;
import java.io.IOException;

/**
 * On-device text recognizer. There is no recognition engine here (on-device text recognition is
 * not available), so every image is read as holding no text: the request succeeds with empty text.
 */
public class FirebaseVisionTextRecognizer implements Closeable {

    public Task<FirebaseVisionText> processImage(FirebaseVisionImage image) {
        // The image is ignored and the task is already complete. The library's task completes only
        // after recognition has run.
        return Tasks.forResult(new FirebaseVisionText(""));
    }

    @Override
    public void close() throws IOException {
    }
}
