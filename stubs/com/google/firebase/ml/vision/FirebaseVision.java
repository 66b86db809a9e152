// Stand-in for Firebase ML Vision (com.google.firebase:firebase-ml-vision), which is not served at any usable version.
package com.google.firebase.ml.vision;

import com.google.firebase.ml.vision.text.FirebaseVisionTextRecognizer;

/** Entry point of the ML Vision detectors; only the on-device text recognizer is called. */
public class FirebaseVision {
    private static final FirebaseVision INSTANCE = new FirebaseVision();

    public static FirebaseVision getInstance() {
        // No initialized FirebaseApp is needed here, unlike the library, whose getInstance()
        // requires the default FirebaseApp.
        return INSTANCE;
    }

    public FirebaseVisionTextRecognizer getOnDeviceTextRecognizer() {
        return new FirebaseVisionTextRecognizer();
    }
}
