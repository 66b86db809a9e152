/*
 * Fails the recognition Single when text recognition reports an error. It closes the detector,
 * then emits an ErrorInfo built from string resources, which ends the upload chain in its error
 * handler and the ERROR state.
 */
package unnamed;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.ml.vision.text.FirebaseVisionTextRecognizer;
import com.samsung.android.sure.merchant.R;

import io.reactivex.SingleEmitter;

import java.io.IOException;

public class RecognizerFailureListener implements OnFailureListener {

    public final OcrDocumentProcessor ocrDocumentProcessor;
    public final FirebaseVisionTextRecognizer detector;
    public final SingleEmitter emitterObj;


    public RecognizerFailureListener(OcrDocumentProcessor ocrDocumentProcessor, FirebaseVisionTextRecognizer detector, SingleEmitter emitter) {
        this.ocrDocumentProcessor = ocrDocumentProcessor;
        this.detector = detector;
        this.emitterObj = emitter;
    }


    @Override
    public void onFailure(Exception exception) {
        // A failure to close the detector is only logged, so the emitter still receives the error.
        try {
            detector.close();
        } catch (IOException exceptionOcr) {
            Logger.warn(OcrDocumentProcessor.getTag(), exceptionOcr.getMessage());
        }
        // The exception passed to onFailure is dropped; the emitted error carries only the
        // resource title and message.
        String errorOcrMsg = AppContextHolder.getContext().getResources().getString(R.string.ERROR_OCR_ENGINE_MSG);
        String errorOcrTitle = AppContextHolder.getContext().getResources().getString(R.string.ERROR_OCR_ENGINE_TITLE);
        Throwable errorObj = new ErrorInfo(errorOcrTitle,errorOcrMsg);
        this.emitterObj.onError(errorObj);
    }
}
