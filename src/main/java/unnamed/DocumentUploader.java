/*
 * Combines, copies and uploads POI and POA images, reporting progress through two ResourceLiveData
 * holders. uploadAll can stack an image with its temp image before uploading through the
 * repository, and it drives primaryState. startUploadDocs chains two plain file copies and drives
 * secondaryState. Each chain is an RxJava Single joined with flatMap, subscribed on the io
 * scheduler, observed on the computation scheduler and registered through addDisposable. The step
 * methods take the previous step's Boolean, and several of them do not read it.
 */
package unnamed;

import android.graphics.Bitmap;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleSource;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DocumentUploader extends BaseViewModel {

    public static final String TAG = "we3";

    public PurchaseRepository repository;

    /**
     * Receives IN_PROGRESS, SUCCESS or ERROR for the uploadAll chain, and setIdle resets it to
     * IDLE.
     */
    public ResourceLiveData primaryState;

    /**
     * Receives IN_PROGRESS, SUCCESS or ERROR for the startUploadDocs copy chain.
     */
    public ResourceLiveData secondaryState;

    public DocumentUploader(PurchaseRepository repo, ResourceLiveData state1,
                            ResourceLiveData state2) {
        primaryState = state1;
        secondaryState = state2;
        repository = repo;
    }

    /**
     * Stacks the source and destination images vertically and writes the result over the POA
     * combined file when isPoa is true, or the POI combined file otherwise, then emits true. The
     * emitted value never reports failure. An exception thrown here inside Single.create reaches
     * the subscriber as an error instead.
     */
    public static void copyFileAndEmit(File source, File destination, boolean isPoa,
                                       SingleEmitter<Boolean> emitter) {
        Bitmap combinedBitmap = NachDocumentManager.getInstance().combineImagesVertically(source.getAbsolutePath(),
                destination.getAbsolutePath());
        String targetPath = (isPoa) ? NachDocumentManager.getInstance().getPoaCombinedImageFile()
                .getAbsolutePath() : NachDocumentManager.getInstance().getPoiCombinedImageFile().getAbsolutePath();
        NachDocumentManager.getInstance().saveBitmapToFile(combinedBitmap, targetPath, false);
        emitter.onSuccess(true);
    }

    /**
     * This copy runs even when the earlier copy returned false; it emits true only if both copies
     * succeeded.
     */
    public final SingleSource<Boolean> startCopy(File source, File destination, Boolean success) {
        return copyFileAsync(source, destination).map(copied -> success && copied);
    }

    public final void notifySecondarySuccess(Boolean success) {
        // A false copy result is turned into an IOException, so observers see ERROR, not SUCCESS.
        if (!success) {
            notifySecondaryError(new IOException("Document copy failed"));
            return;
        }
        Logger.debug(TAG, "uploadDocs Success");
        secondaryState.postState(UiState.builder().status(ResourceStatusHolder.ResourceStatus.SUCCESS).build());
    }

    public final void notifySecondaryError(Throwable error) {
        Logger.error(TAG, "uploadDocs Error : " + error.getMessage());
        secondaryState.postState(UiState.builder().status(ResourceStatusHolder.ResourceStatus.ERROR).error(error).build());
    }

    /**
     * Posts SUCCESS whatever the flag holds. Only an upstream error produces ERROR.
     */
    public final void notifyPrimarySuccess(Boolean success) {
        Logger.debug(TAG, "uploadDocs Success");
        primaryState.postState(UiState.builder().status(ResourceStatusHolder.ResourceStatus.SUCCESS).build());
    }

    public final void notifyPrimaryError(Throwable error) {
        Logger.error(TAG, "uploadDocs Error : " + error.getMessage());
        primaryState.postState(UiState.builder().status(ResourceStatusHolder.ResourceStatus.ERROR).error(error).build());
    }

    /**
     * The success argument is not read. The emitted value comes only from the repository upload of
     * the POI combined file under POI_POA.
     */
    public final SingleSource<Boolean> uploadPoiPoa(String requestId, Boolean success) {
        return repository.uploadDocument(requestId,
                        NachDocumentManager.getInstance().getPoiCombinedImageFile(), PurchaseOfferMappings.ProofCategory.POI_POA.toString(),
                        true, "DKYC_PROC")
                .subscribeOn(Schedulers.io());
    }

    public final SingleSource<Boolean> uploadPoi(String requestId, Boolean success) {
        return repository.uploadDocument(requestId,
                        NachDocumentManager.getInstance().getPoiCombinedImageFile(), PurchaseOfferMappings.ProofCategory.POI.toString(),
                        false, "NONE")
                .subscribeOn(Schedulers.io());
    }

    /**
     * Writes the combined POA image. The incoming flag is not read, so this step runs even after a
     * POI upload emitted false.
     */
    public final SingleSource<Boolean> copyForPoa(File source, File destination, Boolean success) {
        return createCopySingle(source, destination, true).subscribeOn(Schedulers.io());
    }

    public final SingleSource<Boolean> uploadPoa(String requestId, Boolean success) {
        return repository.uploadDocument(requestId,
                        NachDocumentManager.getInstance().getPoaCombinedImageFile(), PurchaseOfferMappings.ProofCategory.POA.toString(),
                        true, "DKYC_PROC")
                .subscribeOn(Schedulers.io());
    }

    /**
     * Uploads the given POA file as it is, with no combining step.
     */
    public final SingleSource<Boolean> uploadPoaFile(String requestId, File poa, Boolean success) {
        return repository.uploadDocument(requestId, poa, PurchaseOfferMappings.ProofCategory.POA.toString(),
                        true, "DKYC_PROC")
                .subscribeOn(Schedulers.io());
    }

    public void setIdle() {
        // Does nothing when no primary holder was supplied.
        if (primaryState != null) {
            primaryState.setState(
                    UiState.builder().status(ResourceStatusHolder.ResourceStatus.IDLE).build());
        }
    }

    public void uploadAll(String requestId, File poiImage, File poiImageTemp,
                          String poaRequestId, File poaImage, File poaImageTemp, boolean isV3) {
        // Set before the chain is built, so observers see IN_PROGRESS before any upload starts.
        primaryState.setState(UiState.builder().status(ResourceStatusHolder.ResourceStatus.IN_PROGRESS).build());
        Single<Boolean> uploadCombinedPoiPoa = null;
        Single<Boolean> uploadPoi = null;
        // Outside V3, two uploads run in order: POI under requestId first, then POA under
        // poaRequestId.
        if (!isV3) {
            // A non-empty temp file means poiImage is first stacked with it into the POI combined
            // file. A zero-length or missing temp file, where length() returns 0, uploads poiImage
            // directly.
            if (poiImageTemp.length() > 0) {
                uploadPoi =
                        createCopySingle(poiImage, poiImageTemp, false).flatMap(aBoolean -> uploadPoi(requestId, aBoolean));
            } else {
                uploadPoi = repository.uploadDocument(requestId, poiImage,
                        PurchaseOfferMappings.ProofCategory.POI.toString(), false, "NONE");
            }
            if (poaImageTemp.length() > 0) {
                // The POA steps are flatMapped onto the POI upload. They start only after it
                // emits, and a POI error skips them.
                uploadCombinedPoiPoa = uploadPoi.flatMap(aBoolean -> copyForPoa(poaImage, poaImageTemp, aBoolean))
                        .flatMap(aBoolean -> uploadPoa(poaRequestId, aBoolean));
            } else {
                uploadCombinedPoiPoa =
                        uploadPoi.flatMap(aBoolean -> uploadPoaFile(poaRequestId, poaImage, aBoolean));
            }
        } else {
            // V3 makes a single POI_POA upload under requestId, and the POA arguments are not
            // used.
            if (poiImageTemp.length() > 0) {
                uploadCombinedPoiPoa =
                        createCopySingle(poiImage, poiImageTemp, false).flatMap(aBoolean -> uploadPoiPoa(requestId,
                                aBoolean));
            } else {
                uploadCombinedPoiPoa = repository.uploadDocument(requestId, poiImage,
                        PurchaseOfferMappings.ProofCategory.POI_POA.toString(), true,
                        "DKYC_PROC");
            }
        }
        // Results arrive on a computation thread, and the notify methods publish them with
        // postState.
        addDisposable(
                uploadCombinedPoiPoa.subscribeOn(Schedulers.io()).observeOn(Schedulers.computation()).subscribe(
                        aBoolean -> notifyPrimarySuccess(aBoolean),
                        throwable -> notifyPrimaryError(throwable)));
    }

    public final Single<Boolean> createCopySingle(File source, File destination, boolean isPoa) {
        // Nothing is combined until the Single is subscribed, and each subscription repeats the
        // work.
        return Single.create(emitter -> copyFileAndEmit(source, destination, isPoa, emitter));
    }

    /**
     * Returns false after any IOException while opening, reading or writing, and true otherwise. A
     * failure to close a stream is only logged.
     */
    public final Boolean copyFileSync(File source, File destination) {
        InputStream in = null;
        OutputStream out = null;
        boolean result = true;
        try {
            // Any existing destination is removed first. The delete result is not checked.
            if (destination.exists()) {
                destination.delete();
            }
            in = new FileInputStream(source);
            out = new FileOutputStream(destination);
            // Copies in 1024-byte chunks. A 2500-byte source takes reads of 1024, 1024 and 452,
            // then read returns -1 and the loop ends.
            byte[] buffer = new byte[1024];
            int length;
            while ((length = in.read(buffer)) > 0) {
                out.write(buffer, 0, length);
            }
        } catch (IOException e) {
            Logger.error(TAG, e.getMessage());
            result = false;
        } finally {
            // Each stream is closed in its own try, so a failure closing the input still lets the
            // output close.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    Logger.error(TAG, e.getMessage());
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    Logger.error(TAG, e.getMessage());
                }
            }
        }
        return result;
    }

    public final Single<Boolean> copyFileAsync(File source, File destination) {
        return Single.create(emitter -> copyFileAndNotify(source, destination, emitter));
    }

    public final void copyFileAndNotify(File source, File destination, SingleEmitter<Boolean> emitter) {
        // A failed copy is emitted as false rather than as an error, so the chain continues to the
        // next copy.
        emitter.onSuccess(copyFileSync(source, destination));
    }

    /**
     * Copies tempPoi to poi, then tempPoa to poa. The second copy runs even if the first returned
     * false, and success is reported only when both copies succeeded.
     */
    public void startUploadDocs(File tempPoi, File tempPoa, File poi, File poa) {
        // Set to IN_PROGRESS synchronously, before either copy starts.
        secondaryState.setState(UiState.builder().status(ResourceStatusHolder.ResourceStatus.IN_PROGRESS).build());
        // The second copy is flatMapped onto the first, so the two run one after the other on the
        // io scheduler.
        addDisposable(copyFileAsync(tempPoi, poi)
                .flatMap(aBoolean -> startCopy(tempPoa, poa, aBoolean))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .subscribe(aBoolean -> notifySecondarySuccess(aBoolean),
                        throwable -> notifySecondaryError(throwable)));
    }

    public ResourceLiveData getSecondaryState() {
        return secondaryState;
    }

    public ResourceLiveData getPrimaryState() {
        return primaryState;
    }
}
