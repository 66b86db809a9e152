/*
 * Receives the recognized text, closes the recognizer, and runs the validator's word-set,
 * user-detail and loan-id checks on the whole text. When all three pass, it emits a score:
 * scoreImageFile gives it for one listed code, and every other code gets 1.0. When any check
 * fails, it emits an ErrorInfo whose title and message describe the first failing check, in that
 * order. Each outcome also logs a tracking event for the current purchase id.
 */
package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.ml.vision.text.FirebaseVisionText;
import com.google.firebase.ml.vision.text.FirebaseVisionTextRecognizer;
import com.samsung.android.sure.merchant.R;

import io.reactivex.SingleEmitter;

import java.io.IOException;

public class NachOcrSuccessListener implements OnSuccessListener<FirebaseVisionText> {
    public final NachFormValidator validator;
    public final FirebaseVisionTextRecognizer detector;
    public final String jsonWordSetsGroup;
    public final SingleEmitter emitter;

    public NachOcrSuccessListener(NachFormValidator validator, FirebaseVisionTextRecognizer detector, String jsonWordSetsGroup, SingleEmitter emitter) {
        this.validator = validator;
        this.detector = detector;
        this.jsonWordSetsGroup = jsonWordSetsGroup;
        this.emitter = emitter;
    }

    @Override
    public void onSuccess(FirebaseVisionText textResult) {
        String detectedTextCrop = textResult.getText();
        Logger.debug(NachFormValidator.getTag(),"Detected Text Crop = "+detectedTextCrop);
        try {
            detector.close();
        } catch (IOException e) {
            Logger.warn(NachFormValidator.getTag(),e.getMessage());
        }
        String purchaseIdValue = GcPreferenceStore.getInstance().getCurrentPurchaseId();
        Float resultScore = 1.0f;
        // All three checks run every time, even after one fails; checkWordGroups also sets the
        // validator's matchedWord, which is used below.
        boolean isValidSign =  NachFormValidator.checkWordGroups(validator,detectedTextCrop,jsonWordSetsGroup);
        boolean isUserDetails = NachFormValidator.checkUserName(validator,detectedTextCrop);
        boolean isLoanId = NachFormValidator.checkLoanId(validator,detectedTextCrop);

        if(isValidSign && isUserDetails && isLoanId){
            // Only this code gets a computed score; 1.0 for the others is at or above the 0.6
            // warning threshold in ocrQualityObservable.
            if("DMI".equals(NachDocumentManager.getInstance().getNbfcCode()))
                resultScore = NachDocumentManager.getInstance().scoreImageFile("nach_form_corp_img.jpg");
            else
                resultScore = 1.0f;

            emitter.onSuccess(resultScore);
            ScreenTracker.logEvent("nachValidationSuccess",purchaseIdValue,"nachValidationSuccess", "message");
        } else {
            String matchedWord = NachFormValidator.getMatchedWord(validator);
            // Built before the branches but used only when the word check failed; matchedWord
            // fills the message's format argument.
            String errorMessage = AppContextHolder.getContext().getResources().getString(R.string.ERROR_IMPROPER_NACH_MSG,matchedWord);
            String errorTitle = AppContextHolder.getContext().getResources().getString(R.string.ERROR_IMPROPER_NACH_TITLE);
            if(!isValidSign){
                ErrorInfo errorInfo = new ErrorInfo(errorTitle, errorMessage);
                emitter.onError(errorInfo);
                ScreenTracker.logEvent("nachValidationFailed",purchaseIdValue,"nachValidationFailed", "message");
            } else {
                // User-detail and loan-id failures share a title; when both checks fail, the
                // user-detail message, which lists the stored name, phone and email, is the one
                // sent.
                String customerFullName = GcPreferenceStore.getInstance().getCustomerName()+" " +GcPreferenceStore.getInstance().getCustomerLastName();
                String emailId = GcPreferenceStore.getInstance().getEmail();
                String phoneNumber = GcPreferenceStore.getInstance().getMobileNumber();
                errorTitle = AppContextHolder.getContext().getResources().getString(R.string.ERROR_IMPROPER_NACH_TITLE_USER_DETAIL);
                if(!isUserDetails){
                    errorMessage = AppContextHolder.getContext().getResources().getString(R.string.ERROR_IMPROPER_NACH_MSG_USER_DETAIL,customerFullName,phoneNumber,emailId);
                    ErrorInfo errorInfo = new ErrorInfo(errorTitle, errorMessage);
                    emitter.onError(errorInfo);
                    ScreenTracker.logEvent("nachValidationFailed",purchaseIdValue,"nachValidationFailed", "message");
                } else if(!isLoanId){
                    errorMessage = AppContextHolder.getContext().getResources().getString(R.string.ERROR_IMPROPER_NACH_MSG_USER_DETAIL_LOANID,GcPreferenceStore.getInstance().getNbfcLoanId());
                    ErrorInfo errorInfo = new ErrorInfo(errorTitle, errorMessage);
                    emitter.onError(errorInfo);
                    ScreenTracker.logEvent("nachValidationFailed",purchaseIdValue,"nachValidationFailed", "message");
                }
            }
        }
    }
}
