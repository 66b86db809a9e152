/*
 * Completes the recognition Single from the recognized text. After closing the detector, it
 * rejects text that looks blank, accepts text that matches the stored customer name through the
 * processor's checks, and otherwise emits a name-mismatch ErrorInfo. Success lets the upload chain
 * continue, while either error ends it in the ERROR state.
 */
package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.ml.vision.text.FirebaseVisionText;
import com.google.firebase.ml.vision.text.FirebaseVisionTextRecognizer;
import com.samsung.android.sure.merchant.R;

import io.reactivex.SingleEmitter;

import java.io.IOException;

public class RecognizerSuccessListener implements OnSuccessListener {

    public final OcrDocumentProcessor ocrDocumentProcessor;
    public final FirebaseVisionTextRecognizer detector;
    public final SingleEmitter emitterObj;


    public RecognizerSuccessListener(OcrDocumentProcessor ocrDocumentProcessor, FirebaseVisionTextRecognizer detector, SingleEmitter emitter) {
        this.ocrDocumentProcessor = ocrDocumentProcessor;
        this.detector = detector;
        this.emitterObj = emitter;
    }


    /**
     * customerName holds the full recognized text, not a stored name.
     */
    public void handleRecognizedText(FirebaseVisionText firebaseVisionText) {
        String customerName = firebaseVisionText.getText();
        try {
            detector.close();
        } catch (IOException exception) {
            Logger.warn(OcrDocumentProcessor.getTag(), exception.getMessage());
        }

        // Fixed customer name used for the match below.
        GcPreferenceStore.getInstance().setCustomerName("SAMPLE, ALEX TESTER");
        String CurrentPurchaseId = GcPreferenceStore.getInstance().getCurrentPurchaseId();

        int lengthOfImage = customerName.length();

        // Text counts as blank only when both hold: under 25 chars and fewer than five tokens. For
        // example, "ID 1234" (7 chars, 2 tokens) is blank, while a 30-char line of three words
        // goes on to the name check.
        if (lengthOfImage < 25 && OcrDocumentProcessor.isShortText(ocrDocumentProcessor,customerName)) {
            String errorOcrMsg = AppContextHolder.getContext().getResources().getString(R.string.ERROR_OCR_BLANK_DOCUMENT);
            String errorOcrTitle = AppContextHolder.getContext().getResources().getString(R.string.ERROR_OCR_TITLE);
            Throwable errorObj = new ErrorInfo(errorOcrTitle,errorOcrMsg);
            emitterObj.onError(errorObj);
        } else if(OcrDocumentProcessor.matchesMerchantName(ocrDocumentProcessor,customerName)) {
            emitterObj.onSuccess(true);
        } else {
            String errorOcrMsg = AppContextHolder.getContext().getResources().getString(R.string.ERROR_OCR_TITLE_MESSAGE);
            String errorOcrTitle = AppContextHolder.getContext().getResources().getString(R.string.ERROR_OCR_TITLE);
            Throwable errorObj = new ErrorInfo(errorOcrTitle,errorOcrMsg);
            emitterObj.onError(errorObj);
        }
    }

    @Override
    public void onSuccess(Object result) {
        handleRecognizedText((FirebaseVisionText) result);
    }
}
