/*
 * Checks photographed NACH form images with text recognition and then uploads them, reporting
 * progress through three status holders: ocrStatus for validation, orderNachStatus for submission
 * and nachSampleStatus for the sample request. Validation re-encodes the cropped image and runs
 * the Firebase ML Vision text recognizer on the purchase image URI. The result goes to
 * NachOcrSuccessListener or NachOcrFailureListener, which call back into the matching helpers here
 * and complete the Single with a score or an ErrorInfo. Submission chains re-encoding, document
 * uploads, an order update and optionally a disbursal request as RxJava steps registered through
 * addDisposable. Each flow sets IN_PROGRESS first and later posts SUCCESS or ERROR from a
 * computation thread.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Base64OutputStream;

import com.google.firebase.ml.vision.text.FirebaseVisionTextRecognizer;
import com.samsung.android.sure.merchant.domain.model.config.WordSet;
import com.samsung.android.sure.merchant.domain.model.config.WordSets;
import com.samsung.android.sure.merchant.domain.model.config.WordSetsGroups;
import com.samsung.android.sure.merchant.domain.model.order.DORes;
import com.samsung.android.sure.merchant.domain.model.order.DisbursalReq;
import com.samsung.android.sure.merchant.domain.model.order.OrderUpdateNachReq;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Holds repositories and status holders handed in by the constructor; none of them is created
 * here, so the caller decides what they are.
 */
public class NachFormValidator extends BaseViewModel {

    /**
     * Log tag, also used by both OCR listeners through getTag().
     */
    public static final String TAG = "p13";

    /**
     * Performs the document uploads in the submit flows; each upload returns a Single<Boolean>.
     */
    public PurchaseRepository nachUploader;
    /**
     * Sends the order updates, the disbursal request and the sample fetch.
     */
    public OrderRepository orderRepository;
    /**
     * Word entry of the last word set that failed to match. It is written only on a miss, so it
     * keeps its value until the next miss, and the success listener reads it for its error text.
     */
    public String matchedWord = "";

    /**
     * State of submitNachForm and submitNachSecondCl: IN_PROGRESS, then SUCCESS or ERROR.
     */
    public ResourceLiveData orderNachStatus;
    /**
     * State of image validation; on SUCCESS its data is the score.
     */
    public ResourceLiveData ocrStatus;
    /**
     * State of requestNachSample.
     */
    public ResourceLiveData nachSampleStatus;

    public NachFormValidator(PurchaseRepository uploader, OrderRepository repository,
                             ResourceLiveData orderNachStatus,
                             ResourceLiveData ocrStatus,
                             ResourceLiveData nachSampleStatus) {
        this.orderNachStatus = orderNachStatus;
        this.ocrStatus = ocrStatus;
        this.nachSampleStatus = nachSampleStatus;
        this.orderRepository = repository;
        this.nachUploader = uploader;

    }

    public ResourceLiveData getNachSampleStatus() {
        return nachSampleStatus;
    }

    /**
     * Marks the request in progress, then fetches on an io thread. The reply is not kept; only
     * SUCCESS or ERROR is posted.
     */
    public void requestNachSample() {
        nachSampleStatus.setValue(OrderUiState.builder().status(ResourceStatusHolder.ResourceStatus.IN_PROGRESS).build());
        DORes req = DORes.builder().DOUrl("").orderId("").purchaseId("").preDOUrl("").build();
        addDisposable(
                orderRepository.fetchOrderNach(req)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.computation())
                    .subscribe(this::onNachSampleSuccess, this::onNachSampleError)
        );
    }

    public ResourceLiveData getOcrStatus() {
        return ocrStatus;
    }
    public ResourceLiveData getOrderNachStatus() {
        return orderNachStatus;
    }


    // OCR Methods
    public final boolean matchesWordGroups(String text,String wordJson) {
        // Empty text fails at once. With no word-set JSON, every text passes. Otherwise the JSON
        // is parsed, and the text passes if any group whose wgs() flag is true matches all of its
        // word sets; a null parse result, or no such group, fails it.
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        boolean matchFound = true;
        if(!TextUtils.isEmpty(wordJson)){
            matchFound = false;
            NachDocumentManager nachMgr = NachDocumentManager.getInstance();
            WordSetsGroups wg = nachMgr.parseWordSets(wordJson);
            if(wg != null){
                // Example: with two enabled groups, text that satisfies only the second still
                // passes; a group whose wgs() is false is never tried.
                for(WordSets w: wg.wgrps()){
                    if(w.wgs()){
                        if(matchesWordSet(text,w)) {
                            matchFound = true;
                            break;
                        }
                    }
                }
            }
        }
        return matchFound;
    }

    /**
     * Requires every WordSet in w to match. Each entry's w() is a comma-separated list of
     * alternatives, and finding one of them satisfies that entry. Example: entries
     * "sign,signature" and "date" pass for text holding "signature" and "date"; text without
     * "date" fails, and "date" becomes matchedWord. A null or empty list fails.
     */
    public final boolean matchesWordSet(String text, WordSets w) {
        boolean nFound = false;
        if(w.wglst() == null || w.wglst().size() == 0) return nFound;
        for(WordSet ws: w.wglst()){
            String tobeFound = ws.w();
            boolean innerFound = false;
            // An empty entry splits into one empty string, which contains() always finds. An entry
            // made only of commas splits into an empty array, which the length check below turns
            // into a failure.
            String wordList[] = tobeFound.split(",");
            for(String s:wordList){
                if(text.contains(s)){
                    innerFound = true;
                    break;
                }
            }
            if(wordList.length == 0) return false;
            if(!innerFound){
                // The first missing entry ends the loop and is stored for the error message; later
                // entries are not checked.
                Logger.debug(TAG,"Text "+tobeFound);
                matchedWord = tobeFound;
                nFound = false;
                break;
            }
            nFound = true;
        }
        return nFound;
    }

    /**
     * Returns true without reading the text when getNbfcCode() is one of the three listed codes.
     * Otherwise empty text fails, a disabled user-detail setting or the skip flag passes, and in
     * the remaining case the stored loan id must appear inside the text.
     */
    public final boolean matchesLoanId(String text) {
        boolean matchFound = false;
        if("TVS".equals(NachDocumentManager.getInstance().getNbfcCode()) || "PROTIUM".equals(NachDocumentManager.getInstance().getNbfcCode())
        || "CHOLA".equals(NachDocumentManager.getInstance().getNbfcCode()))   {
           return true;
        }
        if (TextUtils.isEmpty(text)) {
            return matchFound;
        }else{
            boolean userDetailEnabled = GcPreferenceStore.getInstance().getIsNachUserDetailEnabled();
            if(!userDetailEnabled)
                return true;
            if(userDetailEnabled && GcPreferenceStore.getInstance().getSkipNachUserDetail()) return true;
            // Both sides map 6 to 8 so these two digits compare equal; only the text also maps o
            // and O to 0 and DMl to DMI. Example: text "LN1O6" becomes "LN108", and the stored id
            // "LN106" becomes "LN108", so they match.
            String newText = text.replace("o","0");
            newText = newText.replace("O","0");
            newText = newText.replace("DMl","DMI");
            newText = newText.replace("6","8");
            String testloanid = GcPreferenceStore.getInstance().getNbfcLoanId().replace("6","8");
            return newText.contains(testloanid);
        }
    }

    /**
     * Passes for the one listed code, fails on empty text, and passes when user-detail checking is
     * off or skipped. Otherwise three things must all appear in the normalized text: a name match,
     * the last four mobile digits and the start of the email.
     */
    public final boolean matchesUserDetails(String text) {
        boolean matchFound = false;
        if("TVS".equals(NachDocumentManager.getInstance().getNbfcCode()))   {
            return true;
        }
        if (TextUtils.isEmpty(text)) {
            return matchFound;
        }else{
            if(!GcPreferenceStore.getInstance().getIsNachUserDetailEnabled()
                    || GcPreferenceStore.getInstance().getSkipNachUserDetail()) return true;
            
            // The text is lowercased before normalizeText, which maps only lowercase letters. The
            // names and the email go through the same mapping, so both sides agree.
            String newText = normalizeText(text.toLowerCase());
            String customerName = "";
            String customerLastName = "";
            if("TVS".equals(NachDocumentManager.getInstance().getNbfcCode())) {
                String tvsName = GcPreferenceStore.getInstance().getBankingName();
                String[] tvsNameArr = tvsName.split(",");
                if(tvsNameArr.length >= 3) {
                    customerName = tvsNameArr[0].trim();
                    customerLastName =tvsNameArr[2].trim();
                }
            } else {
                // Names are trimmed, lowercased and normalized; a missing name becomes an empty
                // string, which the empty-names rule below treats as a pass.
                customerName = GcPreferenceStore.getInstance().getCustomerName();
                customerName = TextUtils.isEmpty(customerName) ? "" : customerName.trim().toLowerCase();
                customerLastName = GcPreferenceStore.getInstance().getCustomerLastName();
                customerLastName = TextUtils.isEmpty(customerLastName) ? "" : customerLastName.trim().toLowerCase();
                customerName = normalizeText(customerName);
                customerLastName = normalizeText(customerLastName);
            }
            
            // 1. Partial match on first or last name
            boolean isNPartialMatch = (customerName.length() >= 3 && newText.contains(customerName)) || 
                                     (customerLastName.length() >= 3 && newText.contains(customerLastName));
            
            // 1.1 If names are empty, don't fail this check
            if(TextUtils.isEmpty(customerName) && TextUtils.isEmpty(customerLastName)){
                isNPartialMatch = true;
            }
                                     
            // 2. If no partial match, try individual words of the names
            if(!isNPartialMatch && customerName.contains(" ")){
                // Pieces shorter than three characters are ignored. Example: first name "ram
                // kumar" is not found as a whole, but it passes if the text holds "kumar".
                for(String nSplit: customerName.split(" ")){
                    if(nSplit.length() >= 3 && newText.contains(nSplit)){
                        isNPartialMatch = true;
                        break;
                    }
                }
            }
            // The last name gets the same word-by-word fallback.
            if(!isNPartialMatch && customerLastName.contains(" ")){
                for(String nSplit: customerLastName.split(" ")){
                    if(nSplit.length() >= 3 && newText.contains(nSplit)){
                        isNPartialMatch = true;
                        break;
                    }
                }
            }

            // Only the last four characters of the stored mobile number are searched for; a number
            // shorter than four characters makes substring throw.
            String mobile = GcPreferenceStore.getInstance().getMobileNumber();
            boolean matchMobile = newText.contains(mobile.substring(mobile.length()-4));

            String email = GcPreferenceStore.getInstance().getEmail();
            // Keeps the part before '@'; an address without '@' makes substring throw. At most
            // four characters are kept and then normalized. Example: "alpha9@x" gives "alph",
            // normalized to "aiph", which matches text "alpha9" after the same mapping.
            email = email.substring(0,email.indexOf("@"));
            int uptoLen = 4;
            if(email.length() <= uptoLen) uptoLen = email.length();
            email = email.substring(0,uptoLen).toLowerCase();
            email = normalizeText(email);
            boolean matchEmail = newText.contains(email);

            // A name match alone is not enough; the mobile digits and the email prefix must be
            // found too.
            return isNPartialMatch && matchMobile && matchEmail;
        }
    }

    /**
     * Maps o to 0, and both j and l to i, so these look-alike characters compare equal. Uppercase
     * letters are left alone. Example: "jolly" becomes "i0iiy".
     */
    public final String normalizeText(String src) {
        return src.replace("o","0").replace("j","i").replace("l","i");
    }

    // NACH Methods
    public final void resizeNachImage(File originalImage,File resizedImage) {
        // Decodes originalImage and writes it to resizedImage as a quality-50 JPEG with the same
        // pixel size. A missing source returns without writing anything, and IO errors are only
        // logged.
        if(!originalImage.exists()) return;
        FileInputStream fileInputStream=null;

        Bitmap bitmap = null;
        try {
            //read the file
            fileInputStream = new FileInputStream(originalImage);
            bitmap = BitmapFactory.decodeStream(fileInputStream);
            // Closed as soon as decoding ends; the second close in the finally block has no
            // further effect.
            fileInputStream.close();
            saveBitmapAsJpeg(bitmap,resizedImage.getAbsolutePath());
        } catch (FileNotFoundException e) {
            Logger.error(TAG,e.getMessage());
        } catch (IOException e) {
            Logger.error(TAG,e.getMessage());
        } finally {
            try {
                if(fileInputStream != null){
                    fileInputStream.close();
                }
                // Recycling frees the bitmap's pixel memory once it has been written; the bitmap
                // must not be used after this.
                if(bitmap != null) bitmap.recycle();
            } catch (Exception e) {
                Logger.error(TAG,e.getMessage());
            }
        }
    }

    /**
     * The JPEG is built fully in memory and then written in one call. Write failures are only
     * logged, so the caller gets no signal, and the file may be missing or partial.
     */
    public final void saveBitmapAsJpeg(Bitmap bitmap,String jpegAbsPath) {
        FileOutputStream fos = null;
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // Quality 50 on the 0 to 100 JPEG scale.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, stream);
        byte[] byteArray = stream.toByteArray();

        // Write the whole buffer at once
        try{
            fos =new FileOutputStream(jpegAbsPath);
            fos.write(byteArray);
        }catch (IOException e){
            Logger.error(TAG,e.getMessage());
        }finally {
            if(fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    Logger.error(TAG,e.getMessage());
                }
            }
        }
    }


    /**
     * Streams the file through a Base64OutputStream in 10 KB chunks and returns the encoded text;
     * Base64.DEFAULT inserts line breaks into the output. Any open or read failure is logged and
     * yields an empty string, which the callers send on unchanged.
     */
    public final String encodeFileToBase64(File file) {
        FileInputStream inputStream = null;
        ByteArrayOutputStream outputStream = null;
        Base64OutputStream base64FilterStream = null;
        String string64 = "";
        try {
            inputStream =new FileInputStream(file.getAbsolutePath());
            byte[] buffer = new byte[10240];
            int bytesRead = 0;
            outputStream = new ByteArrayOutputStream();
            base64FilterStream =new Base64OutputStream(outputStream, Base64.DEFAULT);
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                base64FilterStream.write(buffer, 0, bytesRead);
            }
            // closing the encoder writes the remaining bytes and padding
            base64FilterStream.close();
            // toString uses the platform charset, which is fine here because Base64 output is
            // plain ASCII.
            string64 = outputStream.toString();
            return string64;
        } catch (FileNotFoundException e) {
            Logger.error(TAG,e.getMessage());
        } catch (IOException e) {
            Logger.error(TAG,e.getMessage());
        } finally {
            try {
                if(inputStream != null) inputStream.close();
                if(outputStream != null) outputStream.close();
                if(base64FilterStream != null) base64FilterStream.close();
            } catch (IOException e) {
                Logger.error(TAG,e.getMessage());
            }
        }
        // Reached only after a caught exception.
        return "";
    }


    /**
     * Nothing runs until subscription. Then the lambda does the blocking re-encode and starts
     * recognition on the subscribing thread. The Single completes later from one of the listeners,
     * or at once when OCR is skipped. fileUri is passed on as purchaseImg.
     */
    public final Single<Float> validateNachImage(Uri fileUri,File nachCropFile, File nachFormFile,boolean ocrOn) {
        return Single.create(emitter -> {
            runImageValidation(nachCropFile,nachFormFile,ocrOn,fileUri,emitter);
        });
    }

    /**
     * Emits true once re-encoding returns, even when it logged a failure.
     */
    public final Single<Boolean> compressNachImageAsync(File nachCropImg, File nachFormImg) {
        return Single.create(emitter -> {
            compressNachImage(nachCropImg,nachFormImg,emitter);
        });
    }

    /**
     * Appends the score row when subscribed, then emits true.
     */
    public final Single<Boolean> saveOcrQualitySingle(Float ocrScore,String category) {
        return Single.create(emitter -> {
            saveOcrQuality(ocrScore,category,emitter);
        });
    }

    /**
     * Scores below 0.6 are filed as "warningNach" and all others as "accpetedNach"; for example,
     * 0.59 gives the warning category and 0.6 the accepted one. ocrScore is unboxed, so null
     * throws.
     */
    public final Observable<Boolean> ocrQualityObservable(Float ocrScore) {
        String category = "accpetedNach";
        if(ocrScore < 0.6F){
            category = "warningNach";
        }
        return saveOcrQualitySingle(ocrScore,category).toObservable();
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * Re-encodes the crop into nachFormImg first. It then either emits 1.0 at once (OCR off, or no
     * word-set JSON) or runs text recognition on purchaseImg rather than on the re-encoded file.
     * Recognition is asynchronous: NachOcrSuccessListener or NachOcrFailureListener completes the
     * emitter later.
     */
    public final void runImageValidation(File nachCropImg, File nachFormImg, boolean ocrOn, Uri purchaseImg, SingleEmitter emitter)   {
        try {
            resizeNachImage(nachCropImg,nachFormImg);

            if(ocrOn)
            {
                String jsonWordSetsGroup = NachDocumentManager.getInstance().getWordSetsJson();
                if(TextUtils.isEmpty(jsonWordSetsGroup)){
                    emitter.onSuccess(1.0f);
                    return;
                }
                // fromFilePath can throw IOException, which is caught below.
                com.google.firebase.ml.vision.common.FirebaseVisionImage image = com.google.firebase.ml.vision.common.FirebaseVisionImage.fromFilePath(AppContextHolder.getContext(), purchaseImg);
                // A recognizer is taken from the factory for each run; it is handed to both
                // listeners so they can close it when recognition ends.
                FirebaseVisionTextRecognizer detector = TextRecognizerFactory.getInstance().getTextRecognizer();
                detector.processImage(image)
                    .addOnSuccessListener(new NachOcrSuccessListener(this,detector,jsonWordSetsGroup,emitter))
                    .addOnFailureListener(new NachOcrFailureListener(this,detector, emitter));
            }else{
                emitter.onSuccess(1.0f);
            }
        } catch (IOException e) {
            Logger.error(TAG,e.getMessage());
        }
    }

    /**
     * Sets ocrStatus to IN_PROGRESS on the calling thread, then runs validation on an io thread.
     * The result handlers run on a computation thread and post their state with postValue.
     */
    public void startNachImageValidation(Uri purchaseImage,File nachCropImg, File nachFormImg, boolean ocrOn) {
        ocrStatus.setValue(OcrUiState.builder().status(ResourceStatusHolder.ResourceStatus.IN_PROGRESS).build());
        addDisposable(validateNachImage(purchaseImage,nachCropImg,nachFormImg,ocrOn)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .subscribe(this::onOcrQualityChecked, this::onOcrQualityError));

    }

    /**
     * The score is posted as the data of the SUCCESS state.
     */
    public final void onOcrQualityChecked(Float ocrQuality) {
        Logger.debug(TAG,"checkOCRQualityForNachImage");
        ocrStatus.postValue(OcrUiState.builder().data(ocrQuality).status(ResourceStatusHolder.ResourceStatus.SUCCESS).build());
    }

    /**
     * Receives the ErrorInfo from the listeners as well as any other error raised in the chain.
     */
    public final void onOcrQualityError(Throwable throwable) {
        Logger.error(TAG,"checkOCRQualityForNachImage : "+throwable.getMessage());
        ocrStatus.postValue(OcrUiState.builder()
                .status(ResourceStatusHolder.ResourceStatus.ERROR)
                .error(throwable)
                .build());
    }

    /**
     * The fetched DORes is not stored; only the state changes.
     */
    public final void onNachSampleSuccess(DORes data) {
        Logger.debug(TAG,"get Nach Sample Success");
        nachSampleStatus.postValue(OrderUiState.builder()
                .status(ResourceStatusHolder.ResourceStatus.SUCCESS)
                .build());
    }

    public final void onNachSampleError(Throwable throwable) {
        Logger.error(TAG,"get Nach Sample Error : "+throwable.getMessage());
        nachSampleStatus.postValue(OrderUiState.builder()
                .status(ResourceStatusHolder.ResourceStatus.ERROR)
                .error(throwable)
                .build());
    }



    /**
     * Runs synchronously and always reports true; failures inside resizeNachImage are only logged.
     */
    public final void compressNachImage(File nachCropImg, File nachFormImg, SingleEmitter emitter) {
        resizeNachImage(nachCropImg,nachFormImg);
        emitter.onSuccess(true);
    }

    /**
     * Final step of the path that skips the full form; the Boolean from the order update is
     * ignored.
     */
    public final void onOrderNachUpdated(Boolean isUpdated) {
        Logger.debug(TAG,"updateOrderNach");
        orderNachStatus.postValue(OrderUiState.builder()
                .status(ResourceStatusHolder.ResourceStatus.SUCCESS)
                .build());
    }

    public final void onOrderNachUpdateError(Throwable throwable) {
        Logger.error(TAG,"updateOrderNach : "+throwable.getMessage());
        orderNachStatus.postValue(OrderUiState.builder()
                .status(ResourceStatusHolder.ResourceStatus.ERROR)
                .error(throwable)
                .build());
    }




    /**
     * Sets each status holder back to IDLE; null holders are skipped.
     */
    public void resetStatuses() {
        if(orderNachStatus != null)
            orderNachStatus.setValue(OrderUiState.builder().status(ResourceStatusHolder.ResourceStatus.IDLE).build());
        if(ocrStatus != null)
            ocrStatus.setValue(OcrUiState.builder().status(ResourceStatusHolder.ResourceStatus.IDLE).build());
        if(nachSampleStatus != null)
            nachSampleStatus.setValue(OrderUiState.builder().status(ResourceStatusHolder.ResourceStatus.IDLE).build());
    }

    /**
     * Static forwarders that NachOcrSuccessListener uses to run each check on this validator.
     */
    public static boolean checkWordGroups(NachFormValidator nachFormValidator, String detectedTextCrop, String wordSetsJson) {
        return nachFormValidator.matchesWordGroups(detectedTextCrop,wordSetsJson);
    }

    public static boolean checkUserName(NachFormValidator nachFormValidator, String detectedTextCrop) {
        return nachFormValidator.matchesUserDetails(detectedTextCrop);
    }

    public static boolean checkLoanId(NachFormValidator nachFormValidator, String detectedTextCrop) {
        return nachFormValidator.matchesLoanId(detectedTextCrop);
    }

    /**
     * Meaningful only after a checkWordGroups call that failed.
     */
    public static String getMatchedWord(NachFormValidator nachFormValidator) {
        return nachFormValidator.matchedWord;
    }


    /**
     * Appends the current purchase id, the score and its category through appendNachScoreCsv, then
     * emits true; it runs inside Single.create, so it executes on the subscribing thread.
     */
    public static void saveOcrQuality(Float ocrScore, String category, SingleEmitter emitter) {
        NachDocumentManager.getInstance().appendNachScoreCsv(GcPreferenceStore.getInstance().getCurrentPurchaseId(),Float.toString(ocrScore),category);
        emitter.onSuccess(true);
    }

    /**
     * Chooses one of three flows. With OCR on: re-encode the full form, upload the crop and then
     * the re-encoded form as NACH documents, and request disbursal if isSecondProcess. With OCR
     * off and no full form: save the score, then send the crop as Base64 in an order update.
     * Otherwise: upload the re-encoded form as FULL_NACH, then send the crop the same way. Each
     * next step ignores the Boolean it receives; any error ends the chain in the error handler.
     */
    public void submitNachForm(File nachCropImg, File nachFormImg, Float ocrScore, boolean ocrOn, boolean isSecondProcess) {
        orderNachStatus.setValue(OrderUiState.builder().status(ResourceStatusHolder.ResourceStatus.IN_PROGRESS).build());
        Disposable disposable = null;
        if(ocrOn){
            // The re-encoded copy always goes to the same fixed path under the app's files
            // directory.
            File nachFilePath = new File(AppContextHolder.getContext().getFilesDir(),"images");
            File grayNachFormFile = new File(nachFilePath, "full_nach_form_corp_gray_img.jpg");
            // Deleted first because resizeNachImage writes nothing when its source is missing;
            // without this, an old copy from an earlier run could be uploaded.
            if(grayNachFormFile.exists()) grayNachFormFile.delete();

            //run on a background thread
            Single<Boolean> uploadNachFlowSingle = compressNachImageAsync(nachFormImg,grayNachFormFile)
                    .flatMap(nachCompressed -> uploadNachFile(nachCropImg,nachCompressed))
                    .flatMap(nachUploaded -> uploadNachFormFile(grayNachFormFile,nachUploaded));
            // Disbursal is requested only after both uploads have succeeded.
            if(isSecondProcess) {
                uploadNachFlowSingle = uploadNachFlowSingle.flatMap(nachUploaded -> requestDisbursal(nachUploaded));
            }

            disposable = uploadNachFlowSingle
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.computation())
                    .subscribe(this::onNachUpdated, this::onNachUpdateError);

        }
        else if(nachFormImg == null || nachFormImg.length() == 0) { // full nach form skip
            // length() is also 0 for a file that does not exist, so a missing form takes this
            // path; ocrScore must not be null here.
            Observable<Boolean> updateNachFlowObservable = ocrQualityObservable(ocrScore);

            disposable = updateNachFlowObservable
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.computation())
                    .flatMap(isSaved -> uploadNachText(nachCropImg,isSaved))
                    .subscribe(this::onOrderNachUpdated, this::onOrderNachUpdateError);
        } else {

            File nachFilePath = new File(AppContextHolder.getContext().getFilesDir(),"images");
            File grayNachFormFile = new File(nachFilePath, "full_nach_form_corp_gray_img.jpg");
            // Removes any stale copy, as in the OCR path.
            if(grayNachFormFile.exists()) grayNachFormFile.delete();
            disposable = compressNachImageAsync(nachFormImg,grayNachFormFile)
                    .toObservable().flatMap(isCompressed -> uploadFullNachForm(grayNachFormFile,isCompressed))
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.computation())
                    .flatMap(isUploaded -> submitNachText(nachCropImg,isUploaded))
                    .subscribe(this::onNachSubmitted, this::onNachSubmitError);
        }
        // Registers whichever chain was built; each of the three branches assigns disposable.
        addDisposable(disposable);
    }

    /**
     * Encodes the crop image and sends it as the nach field of an order update. isUploaded is not
     * used, and a failed encoding sends an empty string.
     */
    public final ObservableSource<Boolean> uploadNachText(File file, Boolean isUploaded) {
        String encodedNach = encodeFileToBase64(file);
        OrderUpdateNachReq convertedFile = OrderUpdateNachReq.builder().nach(encodedNach).build();
        return orderRepository.updateOrderNach(convertedFile);
    }

    public final void onNachSubmitted(Boolean isSubmitted) {
        Logger.debug(TAG,"updateOrderNach");
        orderNachStatus.postValue(OrderUiState.builder()
                .status(ResourceStatusHolder.ResourceStatus.SUCCESS)
                .build());
    }

    public final void onNachSubmitError(Throwable throwable) {
        Logger.error(TAG,"updateOrderNach : "+throwable.getMessage());
        orderNachStatus.postValue(OrderUiState.builder()
                .status(ResourceStatusHolder.ResourceStatus.ERROR)
                .error(throwable)
                .build());
    }

    /**
     * Sends the same request as uploadNachText; used by the full-form path.
     */
    public final ObservableSource<Boolean> submitNachText(File file, Boolean nachUploaded) {
        String encodedNach = encodeFileToBase64(file);
        OrderUpdateNachReq convertedFile = OrderUpdateNachReq.builder().nach(encodedNach).build();
        return orderRepository.updateOrderNach(convertedFile);
    }

    /**
     * Uploads the re-encoded full form as FULL_NACH and converts the Single to an Observable so it
     * fits the Observable chain in submitNachForm.
     */
    public final ObservableSource<Boolean> uploadFullNachForm(File file, Boolean isCompressed) {
        PurchaseOfferMappings.KycDocumentType docType = PurchaseOfferMappings.KycDocumentType.FULL_NACH;
        return nachUploader.uploadDocument(docType.toString() + ",xx",
                    file,
                    docType.toString(),
                    false,
                    "NONE").toObservable();
    }

    /**
     * Uploads file as a NACH document; the Boolean argument only places the call after the
     * previous step.
     */
    public final SingleSource<Boolean> uploadNachFormFile(File file,Boolean isUploaded) {
        PurchaseOfferMappings.KycDocumentType docType = PurchaseOfferMappings.KycDocumentType.NACH;
        return nachUploader.uploadDocument(docType.toString() + ",xx",
                file,
                docType.toString(),
                false,
                "NONE");
    }

    /**
     * Same upload as uploadNachFormFile; in the OCR path it sends the crop image first.
     */
    public final SingleSource<Boolean> uploadNachFile(File file, Boolean isCompressed) {
        PurchaseOfferMappings.KycDocumentType docType = PurchaseOfferMappings.KycDocumentType.NACH;
        return nachUploader.uploadDocument(docType.toString() + ",xx",
                file,
                docType.toString(),
                false,
                "NONE");
    }

    /**
     * Splits the stored comma-separated document ids into the disbursal request; for example,
     * "d1,d2" gives the list [d1, d2].
     */
    public final SingleSource<Boolean> requestDisbursal(Boolean isUploaded) {
        String[] docArray = GcPreferenceStore.getInstance().getDisbursalDocs().split(",");
        ArrayList<String> docIds =new ArrayList<String>();
        for(String docId: docArray){
            docIds.add(docId);
        }
        DisbursalReq req = DisbursalReq.builder().docs(docIds).build();
        return orderRepository.updateDisbursal(req);
    }

    /**
     * Success handler of the OCR-on path, which includes the disbursal step when one was chained.
     */
    public final void onNachUpdated(Boolean isUploaded) {
        Logger.debug(TAG,"updateOrderNach");
        orderNachStatus.postValue(OrderUiState.builder()
                .status(ResourceStatusHolder.ResourceStatus.SUCCESS)
                .build());
    }

    public final void onNachUpdateError(Throwable throwable) {
        Logger.error(TAG,"updateOrderNach : "+throwable.getMessage());
        orderNachStatus.postValue(OrderUiState.builder()
                .status(ResourceStatusHolder.ResourceStatus.ERROR)
                .error(throwable)
                .build());
    }

    /**
     * Sends an order update that carries only the nachAlreadyAvailable flag and no image, and
     * reports the result through orderNachStatus.
     */
    public void submitNachSecondCl() {
        orderNachStatus.setValue(OrderUiState.builder().status(ResourceStatusHolder.ResourceStatus.IN_PROGRESS).build());
        OrderUpdateNachReq markNachAvailable = OrderUpdateNachReq.builder().nachAlreadyAvailable(true).build();
        addDisposable(
                orderRepository.updateOrderNach(markNachAvailable)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.computation())
                        .subscribe(this::onNachSecondClUpdated, this::onNachSecondClUpdateError)
        );
    }

    public final void onNachSecondClUpdated(Boolean isUpdated) {
        Logger.debug(TAG,"updateOrderNachSecondCL");
        orderNachStatus.postValue(OrderUiState.builder()
                .status(ResourceStatusHolder.ResourceStatus.SUCCESS)
                .build());
    }

    public final void onNachSecondClUpdateError(Throwable throwable) {
        Logger.error(TAG,"updateOrderNachSecondCL : "+throwable.getMessage());
        orderNachStatus.postValue(OrderUiState.builder()
                .status(ResourceStatusHolder.ResourceStatus.ERROR)
                .error(throwable)
                .build());
    }
}
