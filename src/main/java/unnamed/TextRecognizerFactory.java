/*
 * Singleton that gives callers the on-device text recognizer from the default FirebaseVision
 * instance.
 */
package unnamed;

import com.google.firebase.ml.vision.FirebaseVision;
import com.google.firebase.ml.vision.text.FirebaseVisionTextRecognizer;

/**
 * Hands out an on-device text recognizer for one OCR run (NACH form, KYC documents); the
 * recognizer's listener closes it.
 */
public final class TextRecognizerFactory {
    private static final TextRecognizerFactory INSTANCE = new TextRecognizerFactory();

    private TextRecognizerFactory() {
    }

    public static TextRecognizerFactory getInstance() {
        return INSTANCE;
    }

    /**
     * Asks FirebaseVision for the on-device recognizer on every call, and this class caches
     * nothing between calls.
     */
    public FirebaseVisionTextRecognizer getTextRecognizer() {
        return FirebaseVision.getInstance().getOnDeviceTextRecognizer();
    }
}
