// Stand-in for Firebase ML Vision (com.google.firebase:firebase-ml-vision), which is not served at any usable version.
package com.google.firebase.ml.vision.text;

/** Text recognized in an image. */
public class FirebaseVisionText {
    /**
     * There are no text blocks here. The library's class also offers getTextBlocks().
     */
    private final String text;

    public FirebaseVisionText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
