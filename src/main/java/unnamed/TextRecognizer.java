/*
 * Holds a zzqn transactor in a public final field that the constructor sets once; the class does
 * nothing else with it.
 */
package unnamed;

import com.google.android.gms.internal.firebase_ml.zzqn;

/**
 * Text recognizer over an ML task transactor (Firebase ML Vision internals), as MlTextDetector
 * wraps it.
 */
public final class TextRecognizer {

    public final zzqn transactor;

    public TextRecognizer(zzqn transactor) {
        this.transactor = transactor;
    }
}
