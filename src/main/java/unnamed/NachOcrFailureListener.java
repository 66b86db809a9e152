/*
 * Handles a failed text-recognition run started by NachFormValidator.runImageValidation. It closes
 * the recognizer, fails the pending Single with an ErrorInfo built from the OCR-engine string
 * resources, and logs a tracking event for the current purchase id.
 */
package unnamed;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.ml.vision.text.FirebaseVisionTextRecognizer;
import com.samsung.android.sure.merchant.R;

import io.reactivex.SingleEmitter;

import java.io.IOException;

public class NachOcrFailureListener implements OnFailureListener {

    public final NachFormValidator validator;
    public final FirebaseVisionTextRecognizer detector;
    public final SingleEmitter emitter;

    public NachOcrFailureListener(NachFormValidator validator, FirebaseVisionTextRecognizer detector, SingleEmitter emitter) {
        this.validator = validator;
        this.detector = detector;
        this.emitter = emitter;
    }

    @Override
    public void onFailure(Exception e) {

        try {
            // A failure to close is only logged, so the error still reaches the emitter.
            detector.close();
        } catch (IOException e1) {
            Logger.warn(NachFormValidator.getTag(),e1.getMessage());
        }
        String errorMessage = AppContextHolder.getContext().getResources().getString(R.string.ERROR_OCR_ENGINE_MSG);
        String errorTitle = AppContextHolder.getContext().getResources().getString(R.string.ERROR_OCR_ENGINE_TITLE);
        ErrorInfo errorInfo = new ErrorInfo(errorTitle, errorMessage);
        // ErrorInfo is passed to onError, so the validator's error handler receives it as the
        // Throwable.
        emitter.onError(errorInfo);
        ScreenTracker.logEvent("nachEngineFailed",GcPreferenceStore.getInstance().getCurrentPurchaseId(),"nachEngineFailed", "message");
    }
}
