/*
 * Checks photographed proof documents with on-device text recognition, then either uploads them or
 * sends them for server-side extraction. uploadDocument and uploadDocumentWithType publish
 * IN_PROGRESS, then subscribe an RxJava chain whose first step, createRecognitionSingle, runs
 * recognizeDocument on an io thread. That step may stack two proof images and compresses the
 * result into the shared greyscale file. Unless switched off, it then starts text recognition,
 * whose listeners call back into hasFewerThanFiveWords and matchesMerchant. Later flatMap steps
 * read that greyscale file, so they rely on the first step having written it, and matchesMerchant
 * keeps the best name-match score in GcPreferenceStore, which uploadWithText appends to the
 * uploaded name. Outcomes reach progressObserver as SUCCESS or ERROR on the computation scheduler.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Base64OutputStream;

import com.google.firebase.ml.vision.common.FirebaseVisionImage;
import com.google.firebase.ml.vision.text.FirebaseVisionTextRecognizer;
import com.samsung.android.sure.merchant.domain.model.document.OCRRequestData;
import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseEventReq;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleSource;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Runs text recognition checks on proof documents and uploads them.
 */
public class OcrDocumentProcessor extends BaseViewModel {
    /**
     * Log tag, also read by both recognizer listeners through getTag.
     */
    public static final String TAG = "fg5";

    public PurchaseRepository api;
    /**
     * resultObserver is only stored and returned by getResultObserver; every state change in this
     * class goes to progressObserver.
     */
    public ResourceLiveData<UiState> resultObserver;
    public ResourceLiveData<UiState> progressObserver;

    /**
     * Size budget for the compressed JPEG: the target is maxSizeBytes minus reserveBytes,
     * 1,048,576 − 409,600 = 638,976 bytes. The expected output is estimated as raw bitmap bytes
     * divided by compressionRatio, scaled by quality percent.
     */
    public long maxSizeBytes = 1024 * 1024;
    public int quality = 50;
    public int compressionRatio = 10;
    public int reserveBytes = 400 * 1024;

    public OcrDocumentProcessor(PurchaseRepository api,
                                ResourceLiveData<UiState> progressObserver, ResourceLiveData<UiState> resultObserver) {
        this.progressObserver = progressObserver;
        this.resultObserver = resultObserver;
        this.api = api;
    }

    /**
     * Logs the flag passed along the chain and hands the server response through unchanged, so it
     * can sit inside a map step.
     */
    public static Boolean logEventResponse(Boolean ocrResult, Boolean response) {
        Logger.debug(TAG, "API Response Pincode = " + ocrResult);
        return response;
    }

    /**
     * Same behaviour as logEventResponse; uploadPurchaseEvent uses this one, purchaseEventAfterOcr
     * the other.
     */
    public static Boolean logEventResponseAlt(Boolean ocrResult, Boolean response) {
        Logger.debug(TAG, "API Response Pincode = " + ocrResult);
        return response;
    }

    /**
     * Encodes the bitmap as JPEG in memory, then overwrites filePath with the bytes. Write or
     * close failures are only logged, so callers get no signal that the file was not written.
     */
    private void compressBitmapToFile(Bitmap bitmap, String filePath) {
        ByteArrayOutputStream baos;
        Long newQuality;
        baos = new ByteArrayOutputStream();
        long imageBytes = bitmap.getByteCount();
        // Example: a 12,000,000-byte bitmap estimates 12,000,000 / 10 × 50 / 100 = 600,000, under
        // 638,976, so quality 50 is kept. A 16,000,000-byte bitmap estimates 800,000, which is
        // over, so quality is lowered.
        if ((imageBytes / compressionRatio) * quality / 100 > (maxSizeBytes - reserveBytes)) {
            // Quality is scaled so that the estimate meets the budget. Long arithmetic with
            // integer division truncates: for 16,000,000 bytes, 638,976,000 / 16,000,000 = 39.936
            // gives quality 39.
            newQuality = (100 * (maxSizeBytes - reserveBytes) * compressionRatio) / (bitmap.getByteCount());
            bitmap.compress(Bitmap.CompressFormat.JPEG, newQuality.intValue(), baos);
        } else {
            bitmap.compress(Bitmap.CompressFormat.JPEG, this.quality, baos);
        }

        byte[] bitmapByteArray = baos.toByteArray();
        FileOutputStream fos = null;
        try {
            // false means truncate, so any earlier greyscale image is replaced, not appended to.
            fos = new FileOutputStream(filePath, false);
            fos.write(bitmapByteArray);
        } catch (IOException exception) {
            Logger.error(TAG, exception.getMessage());
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException exception) {
                    Logger.error(TAG, exception.getMessage());
                }
            }
        }
    }
    /**
     * Decodes inputFile into a bitmap and re-encodes it into outputFile through
     * compressBitmapToFile. If the input is missing, it returns without touching outputFile, which
     * then keeps whatever an earlier run wrote.
     */
    private void compressImageFile(File inputFile, File outputFile) {

        FileInputStream inFile = null;
        Bitmap bitmap = null;
        if (!inputFile.exists()) {
            return;
        }
        try {
            inFile = new FileInputStream(inputFile);
            bitmap = BitmapFactory.decodeStream(inFile);
            inFile.close();
            // Cleared so the finally block does not close the stream a second time.
            inFile = null;
            compressBitmapToFile(bitmap, outputFile.getAbsolutePath());

        } catch (java.io.FileNotFoundException exception) {
            Logger.error(TAG, exception.getMessage());
        } catch (IOException exception) {
            Logger.error(TAG, exception.getMessage());
        } finally {
            try {
                if (inFile != null) {
                    inFile.close();
                }
                if (bitmap != null) {
                    // Recycled after compression to release its pixel memory; the bitmap must not
                    // be used afterwards.
                    bitmap.recycle();
                }
            } catch(Exception ex) {
                Logger.error(TAG, ex.getMessage());
            }
        }
    }

    /**
     * Runs a recognition-then-upload pass and reports the outcome through onUploadSuccess or
     * onUploadError; the subscription is handed to addDisposable.
     */
    public void uploadDocument(
        String docName,
        String docType,
        File poaProofFile,
        File poiProofFile,
        int attempt
    ) {
        // Published before subscribing, so observers see IN_PROGRESS before any result can arrive.
        this.progressObserver.setState(
            UiState.builder()
                .status(ResourceStatusHolder.ResourceStatus.IN_PROGRESS)
                .build()
        );

        // A non-empty ID proof file means two images, which are stacked before recognition.
        // poiProofFile must be non-null here because length() is called on it.
        if(poiProofFile.length() > 0) {
            io.reactivex.Single<Boolean> ocrStatus = createRecognitionSingle(poaProofFile, poiProofFile , true, true, attempt);
            // subscribeOn(io) runs the Single.create body, including stacking and compression, on
            // an io thread; observeOn delivers the result on the computation scheduler.
            addDisposable(ocrStatus
                    .flatMap(ocrResult -> uploadWithText(docName, docType, ocrResult))
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.computation())
                    .subscribe(this::onUploadSuccess, this::onUploadError)
            );
        } else {
            Single<Boolean> ocrStatus = null;
            // With isIdProofSeperate false, only the first File is recognized and compressed, so
            // when there is no address proof the ID proof file is moved into that slot.
            if (poaProofFile == null) {
                ocrStatus = createRecognitionSingle(poiProofFile, poaProofFile , true, false, attempt);
            } else {
                ocrStatus = createRecognitionSingle(poaProofFile, poiProofFile , true, false, attempt);
            }
            addDisposable(ocrStatus
                    .flatMap(ocrResult -> uploadWithTextAlt(docName, docType, ocrResult))
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.computation())
                    .subscribe(this::onUploadSuccess, this::onUploadError)
            );
        }

    }

    /**
     * Uploads the greyscale file written during recognition; ocrResult is not read, because
     * reaching this step already means recognition emitted success. With uploads enabled, the type
     * is the POA category and the stored score is appended to the name, e.g. "proof" with score
     * 100.0 becomes "proof,100.0".
     */
    public final SingleSource<Boolean> uploadWithText(String docName, String docType, Boolean ocrResult) {
        String uploadDocumentType = !BuildFlags.isUploadDisabled ? PurchaseOfferMappings.ProofCategory.POA.toString() : docType;
        String customerName = BuildFlags.isUploadDisabled ? docName
                : docName + "," + GcPreferenceStore.getInstance().getPercentageScore();

        return api
                .uploadDocument(customerName, NachDocumentManager.getInstance().getGreyScaleImageFile(),
                        uploadDocumentType, true,"NONE")
                .subscribeOn(Schedulers.io());
    }

    /**
     * Same request as uploadWithText; it serves the single-document branch of uploadDocument.
     */
    public final SingleSource<Boolean> uploadWithTextAlt(String docName, String docType, Boolean ocrResult) {
        String uploadDocumentType = !BuildFlags.isUploadDisabled ? PurchaseOfferMappings.ProofCategory.POA.toString() : docType;
        String customerName = BuildFlags.isUploadDisabled ? docName
                : docName + "," + GcPreferenceStore.getInstance().getPercentageScore();

        return api
                .uploadDocument(customerName, NachDocumentManager.getInstance().getGreyScaleImageFile(),
                        uploadDocumentType, true,"NONE")
                .subscribeOn(Schedulers.io());
    }

    /**
     * Runs on the scheduler chosen by observeOn and posts SUCCESS; the Boolean itself is ignored.
     */
    public final void onUploadSuccess(Boolean ocrResult) {
        Logger.debug(TAG, "uploadDocs Success");
        this.progressObserver.postState(UiState.builder()
                .status(ResourceStatusHolder.ResourceStatus.SUCCESS)
                .build());
    }

    /**
     * The throwable may be an ErrorInfo from a recognizer listener or a failure from the upload
     * call, and it is carried in the ERROR state.
     */
    public final void onUploadError(Throwable throwable) {
        Logger.error(TAG, "uploadDocs Error : " + throwable.getMessage());
        this.progressObserver.postState(UiState.builder()
                .status(ResourceStatusHolder.ResourceStatus.ERROR)
                .error(throwable)
                .build());
    }

    /**
     * Reports the OCR event using event data and remarks read from GcPreferenceStore at call time.
     * The cast makes the emitted value the server response, so a non-Boolean response fails the
     * chain with ClassCastException.
     */
    public final SingleSource<Boolean> uploadPurchaseEvent(Boolean ocrResult) {
        PurchaseEventReq req = PurchaseEventReq
                .builder()
                .eventName("formExtractor_OCR")
                .eventData(GcPreferenceStore.getInstance().getOcrEventData())
                .remarks(GcPreferenceStore.getInstance().getOcrRemarks())
                .build();
        return api
                .sendShareFeedback(req)
                .subscribeOn(Schedulers.io()).map(response -> logEventResponseAlt(ocrResult, (Boolean) response));

    }
    /**
     * Handlers for uploadDocumentWithType; they post the same states as onUploadSuccess and
     * onUploadError.
     */
    public final void onPurchaseSuccess(Boolean ocrResult) {
        Logger.debug(TAG, "uploadDocs Success");
        this.progressObserver.postState(UiState.builder()
                .status(ResourceStatusHolder.ResourceStatus.SUCCESS)
                .build());
    }

    public final void onPurchaseError(Throwable throwable) {
        Logger.error(TAG, "uploadDocs Error : " + throwable.getMessage());
        this.progressObserver.postState(UiState.builder()
                .status(ResourceStatusHolder.ResourceStatus.ERROR)
                .error(throwable)
                .build());
    }

    /**
     * Nothing runs until subscription, and each subscription repeats the stacking, compression and
     * recognition. The Single completes through the emitter, either directly in recognizeDocument
     * or later from a recognizer listener.
     */
    public final Single<Boolean> createRecognitionSingle(File poaProofFile, File poiProofFile,
                                                 boolean isCombineDocument, boolean isIdProofSeperate, int attempt) {
        return Single
                .create(
                        (SingleEmitter<Boolean> emitter) -> recognizeDocument(poaProofFile, isIdProofSeperate,
                                poiProofFile, isCombineDocument, attempt, emitter)
                );
    }

    public final void recognizeDocument(File poaProofFile, boolean isIdProofSeperate, File poiProofFile,
                                        boolean isCombineDocument, int attempt, SingleEmitter<Boolean> emitter) {
        // Recognition reads the first file by default; this is replaced below when the images are
        // stacked.
        Uri uriFile = Uri.fromFile(poaProofFile);
        if (isIdProofSeperate) {
            File poaCombinedProofFile;
            // The two images are stacked into one bitmap, written to a combined file, and that
            // file is then used both for recognition and as the compression input.
            Bitmap combinedBmp = NachDocumentManager.getInstance().combineImagesVertically(poaProofFile.getAbsolutePath(), poiProofFile.getAbsolutePath());
            if (isCombineDocument) {
                NachDocumentManager.getInstance().saveBitmapToFile(combinedBmp, NachDocumentManager.getInstance().
                        getPoaCombinedImageFile().getAbsolutePath(), false);
                poaCombinedProofFile =  NachDocumentManager.getInstance().getPoaCombinedImageFile();
                uriFile = Uri.fromFile((new File(NachDocumentManager.getInstance().getPoaCombinedImageFile().getAbsolutePath())));
            } else {
                NachDocumentManager.getInstance().saveBitmapToFile(combinedBmp, NachDocumentManager.getInstance().
                        getPoiCombinedImageFile().getAbsolutePath(), false);
                poaCombinedProofFile =  NachDocumentManager.getInstance().getPoaCombinedImageFile();
                uriFile = Uri.fromFile((new File(NachDocumentManager.getInstance().getPoaCombinedImageFile().getAbsolutePath())));
            }

            // From here on, the combined file stands in for the first file during compression.
            poaProofFile = poaCombinedProofFile;
        }

        // From the third attempt on, recognition is skipped and true is emitted after compression,
        // so the chain continues without a name check. The combined image has already been written
        // by this point.
        if(attempt >=3) {
            compressImageFile(poaProofFile, NachDocumentManager.getInstance().getGreyScaleImageFile());
            emitter.onSuccess(true);
            return;
        }

        try {
            // Compression writes the greyscale file that the later upload or extraction request
            // reads. Recognition itself still reads uriFile, the uncompressed source, while the
            // server gets the compressed copy.
            compressImageFile(poaProofFile, NachDocumentManager.getInstance().getGreyScaleImageFile());

            /**
             * if Text recognition flag is on, then it checks two scenarios
             * 1. If text size is less than 25 and it contains less than 5 words, consider it as blank
             * 2. Then, it compares with fuzzy match to the stored customer name
             */
            if(BuildFlags.isOcrDisabled || BuildFlags.isUploadDisabled) {
                // With recognition or uploads switched off, the text checks are skipped and the
                // chain continues.
                emitter.onSuccess(true);
            } else {
                FirebaseVisionImage image = null;
                // fromFilePath can throw IOException, which is logged and turned into an error for
                // the Single.
                image = FirebaseVisionImage.fromFilePath(AppContextHolder.getContext(), uriFile);
                FirebaseVisionTextRecognizer detector = TextRecognizerFactory.getInstance().getTextRecognizer();
                // processImage is asynchronous, so this method returns at once; one of the two
                // listeners later closes the detector and completes the emitter.
                detector.processImage(image)
                        .addOnSuccessListener( new RecognizerSuccessListener(OcrDocumentProcessor.this, detector, emitter))
                        .addOnFailureListener( new RecognizerFailureListener(OcrDocumentProcessor.this, detector, emitter));
            }
        } catch (IOException exception) {
            Logger.error(TAG, exception.getMessage());
            emitter.onError(exception);
        }
    }
    /**
     * Sends the greyscale image as Base64, with its name and type, for server-side extraction. The
     * emitted Boolean is the server's answer, ocrResult is not read, and if encoding fails the doc
     * field is an empty string.
     */
    public final SingleSource<Boolean> requestOcrDocument(String docName, String docType, String requestType, Boolean ocrResult) {
        OCRRequestData ocrRequestData = OCRRequestData
                .builder()
                .docName(docName)
                .doc(encodeFileBase64(NachDocumentManager.getInstance().getGreyScaleImageFile()))
                .docType(docType).build();
        return api.extractOcrData(requestType, ocrRequestData)
                .subscribeOn(Schedulers.io());


    }

    /**
     * Same event report as uploadPurchaseEvent, logging through logEventResponse instead.
     */
    public final SingleSource<Boolean> purchaseEventAfterOcr(Boolean ocrResult) {
        PurchaseEventReq req = PurchaseEventReq
                .builder()
                .eventName("formExtractor_OCR")
                .eventData(GcPreferenceStore.getInstance().getOcrEventData())
                .remarks(GcPreferenceStore.getInstance().getOcrRemarks())
                .build();

        return api
                .sendShareFeedback(req)
                .subscribeOn(Schedulers.io()).map(response -> logEventResponse(ocrResult, (Boolean) response));

    }


    /**
     * Identical request to requestOcrDocument; the single-document branch of
     * uploadDocumentWithType uses it.
     */
    public final SingleSource<Boolean> requestOcrDocumentAlt(String docName, String docType, String requestType, Boolean ocrResult) {
        OCRRequestData ocrRequestData = OCRRequestData
                .builder()
                .docName(docName)
                .doc(encodeFileBase64(NachDocumentManager.getInstance().getGreyScaleImageFile()))
                .docType(docType).build();
        return api.extractOcrData(requestType, ocrRequestData)
                .subscribeOn(Schedulers.io());


    }

    /**
     * Like uploadDocument, but after recognition it asks the server to extract data and then
     * reports the OCR event, with results going to onPurchaseSuccess or onPurchaseError. Unlike
     * uploadDocument, a missing poaProofFile is not swapped out.
     */
    public void uploadDocumentWithType(
        String docName,
        String requestType,
        String docType,
        File poaProofFile,
        File poiProofFile,
        int attempt
    ) {
        this.progressObserver.setState(
                UiState.builder()
                .status(ResourceStatusHolder.ResourceStatus.IN_PROGRESS)
                .build()
        );
        if(poiProofFile.length() > 0) {
            Single<Boolean> builderResult =  createRecognitionSingle(poaProofFile, poiProofFile , true, true, attempt);

            // Each flatMap starts only after the previous step emits, so the greyscale file exists
            // before it is encoded, and the event is sent only after extraction returns.
            Single<Boolean> ocrPurchaseEvent = builderResult.flatMap(ocrResult -> requestOcrDocument(docName, docType, requestType, ocrResult))
                    .flatMap(ocrResult -> purchaseEventAfterOcr(ocrResult));

            addDisposable(ocrPurchaseEvent
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.computation())
                    .subscribe(this::onPurchaseSuccess, this::onPurchaseError)
            );
        } else {
            Single<Boolean> builderResult =  createRecognitionSingle(poaProofFile, poiProofFile , true, false, attempt);

            Single<Boolean> ocrPurchaseEventAlt = builderResult.flatMap(ocrResult -> requestOcrDocumentAlt(docName, docType, requestType, ocrResult))
                    .flatMap(ocrResult -> uploadPurchaseEvent(ocrResult));

            addDisposable(ocrPurchaseEventAlt
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.computation())
                    .subscribe(this::onPurchaseSuccess, this::onPurchaseError)
            );
        }

    }


    /**
     * Levenshtein distance by dynamic programming: temp[i][j] is the fewest single-character
     * inserts, removals or replacements that turn the first i chars of S1 into the first j of S2.
     * The table is filled row by row in O(m·n) time and memory, and comparison is case-sensitive;
     * for example "kitten" to "sitting" gives 3.
     */
    public final int editDistance(String S1, String S2)
    {
        int m = S1.length();
        int n = S2.length();

        int[][] temp = new int[m + 1][n + 1];

        // base case
        for (int i = 0; i <= m; i++) {
            for (int j = 0; j <= n; j++) {
                // if first string is empty, the only option is to
                // insert all characters of second string
                if (i == 0)
                    temp[i][j] = j; // min operation = j
                    // if second string is empty, the only option is to
                    // remove all characters of first string
                else if (j == 0)
                    temp[i][j] = i; // min operation = i
                    // if last characters are equal, ignore last char
                    // and recur for remaining string
                else if (S1.charAt(i - 1) == S2.charAt(j - 1))
                    temp[i][j] = temp[i - 1][j - 1];

                    // if the last character is different, consider all
                    // possibilities and find the minimum
                else
                    temp[i][j] = 1 + Math.min(temp[i][j - 1],  // insert
                            Math.min(temp[i - 1][j],  // remove
                            temp[i - 1][j - 1])); // replace
            }
        }
        return temp[m][n];
    }



    /**
     * Returns true when any token of the recognized text is within edLimit edits of the stored
     * name's first word. It also raises the stored match percentage in GcPreferenceStore when a
     * better score is found.
     */
    public final boolean matchesMerchant(String str) {
        if(TextUtils.isEmpty(str)) return false;

        // Only the first space-separated word of the stored name is compared, and it is lowercased
        // to match the lowercased text.
        String[] customerWords = GcPreferenceStore.getInstance().getCustomerName().toLowerCase().split(" ");
        String normalizedStr = str.toLowerCase();
        // Every digit 0 becomes letter o before tokenising, so a 0 in the text compares as o.
        normalizedStr = normalizedStr.replace("0", "o");
        // Runs of separators produce empty tokens, which the length check below skips together
        // with any token under three chars.
        String[] tokens = normalizedStr.split("[^a-zA-Z0-9]");
        double percentageScore = 0;
        // Example: a first word "garden" (6 chars) gives edLimit 3; the token "gardem" has
        // distance 1, so it matches with score (6 − 1) × 100 / 6 ≈ 83.3.
        int edLimit = (int)(.5 * customerWords[0].length());

        boolean computedPercentage = false;
        for(String token: tokens) {
            if(token.length() < 3) continue;
            int ed = editDistance(token, customerWords[0]);
            // levenshtein distance
            if(ed <= edLimit) {
                computedPercentage = true;
                double computedPercentageScore = (double) ((customerWords[0].length() - ed) * 100) / (customerWords[0].length());
                if(computedPercentageScore > percentageScore) {
                    percentageScore = computedPercentageScore;
                }
            }
        }
        // An empty stored score counts as 0, and this method only ever raises the stored value, so
        // across attempts it keeps the best score seen.
        String GetPercentageScore = "0";
        if(!GcPreferenceStore.getInstance().getPercentageScore().isEmpty()) {
            GetPercentageScore = GcPreferenceStore.getInstance().getPercentageScore();
        }

        if(Double.parseDouble(GetPercentageScore) < (percentageScore)){
            GcPreferenceStore.getInstance().setPercentageScore(String.valueOf(percentageScore));
        }
        return computedPercentage;
    }

    /**
     * Counts non-empty alphanumeric tokens and returns false as soon as five are seen; otherwise
     * the count stays below five and the result is true. Empty or null text counts as short, and
     * "ID 12-34" gives tokens ID, 12 and 34, so 3 and true.
     */
    public final boolean hasFewerThanFiveWords(String str) {
        if(TextUtils.isEmpty(str)) return true;
        String[] words = str.split("[^a-zA-Z0-9]");
        int len = 0;
        for(String word: words) {
            if(word.length() >= 1) {
                len++;
            }
            if(len >= 5) {
                return false;
            }
        }
        return len != 5;
    }

    /**
     * The null check lets this run even when no observer was supplied.
     */
    public void resetToIdle() {
        if (this.progressObserver != null)
            this.progressObserver.setState(
                    UiState.builder()
                            .status(ResourceStatusHolder.ResourceStatus.IDLE)
                            .build()
            );
    }

    /**
     * Reads the file in 10 KiB chunks through a Base64 encoder into memory and returns the text;
     * Base64.DEFAULT wraps lines, so the result contains line breaks. A read failure is logged and
     * yields an empty string, which requestOcrDocument sends as is.
     */
    public String encodeFileBase64(File file) {
        String encodedfile = "";
        FileInputStream fileInputStream = null;
        ByteArrayOutputStream bos = null;
        Base64OutputStream base64OutputStream = null;
        try {
            fileInputStream = new FileInputStream(file.getAbsolutePath());
            byte[] buffer = new byte[10240];
            int bytesRead;
            bos = new ByteArrayOutputStream();
            base64OutputStream = new Base64OutputStream(bos, Base64.DEFAULT);
            while ((bytesRead = fileInputStream.read(buffer)) != -1) {
                base64OutputStream.write(buffer, 0, bytesRead);
            }
            // Closing writes the last encoded bytes to bos.
            base64OutputStream.close();
            encodedfile = bos.toString();
        } catch (FileNotFoundException e1) {
            Logger.error(TAG,e1.getMessage());
        } catch (IOException e) {
            Logger.error(TAG,e.getMessage());
        } finally {
            try {
                if(fileInputStream != null) {
                    fileInputStream.close();
                }
                if(bos != null) {
                    bos.close();
                }
                if(base64OutputStream != null) {
                    base64OutputStream.close();
                }
            } catch (IOException e) {
                Logger.error(TAG,e.getMessage());
            }
        }
        return encodedfile;
    }

    public ResourceLiveData<UiState> getResultObserver() {
        return this.resultObserver;
    }

    public ResourceLiveData<UiState> getObserver() {
        return this.progressObserver;
    }
    public static String getTag() {
        return TAG;
    }

    /**
     * Static bridges that let the recognizer listeners run the instance checks on a given
     * processor.
     */
    public static boolean isShortText(OcrDocumentProcessor ocrDocumentProcessor, String str) {
        return  ocrDocumentProcessor.hasFewerThanFiveWords(str);
    }

    public static boolean matchesMerchantName(OcrDocumentProcessor ocrDocumentProcessor, String str) {
        return  ocrDocumentProcessor.matchesMerchant(str);
    }
}
