/*
 * Wraps a TextRecognizer built from the given zzqn transactor, exposed as delegate.
 */
package unnamed;

import com.google.android.gms.internal.firebase_ml.zzqn;

public final class MlTextDetector {

    public final TextRecognizer delegate;

    public MlTextDetector(zzqn transactor) {
        delegate = new TextRecognizer(transactor);
    }

}
