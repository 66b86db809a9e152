/*
 * Chains the uploads of one document's images into a single request and publishes its progress and
 * result through uploadDocState via ResourceRequests. fileOpsState is only exposed and reset here.
 */
package unnamed;

import android.text.TextUtils;

import io.reactivex.Single;

import java.io.File;

/**
 * KYC document uploads.
 */
public class DocumentUploadViewModel extends BaseViewModel {
    public PurchaseRepository repository;
    public ResourceLiveData<ResourceState> uploadDocState;
    public ResourceLiveData<ResourceState> fileOpsState;

    public DocumentUploadViewModel(PurchaseRepository repository, ResourceLiveData<ResourceState> uploadDocState, ResourceLiveData<ResourceState> fileOpsState) {
        this.repository = repository;
        this.uploadDocState = uploadDocState;
        this.fileOpsState = fileOpsState;
    }

    /**
     * Uploads the front and back images of a proof document, named "TYPE,NUMBER"; a missing or
     * empty image is skipped. Without a type the document goes up as an address proof (POA).
     * attempt counts the earlier failed uploads of this screen. Main thread only.
     */
    public void uploadDocument(String docName, String docType, File frontImage, File backImage, int attempt) {
        Logger.debug("DocumentUploadViewModel", "uploadDocument attempt " + attempt);
        String type = TextUtils.isEmpty(docType) ? PurchaseOfferMappings.ProofCategory.POA.toString() : docType;
        // Starting value of the chain; with no usable image the request is just this true and no
        // upload is made.
        Single<Boolean> uploads = Single.just(true);
        for (File image : new File[]{frontImage, backImage}) {
            // File.length is 0 for a missing file as well as an empty one, so both are skipped.
            if (image != null && image.length() > 0) {
                // flatMap makes the uploads run one after the other: the back image goes up only
                // after the front upload succeeds, and a failed front upload ends the chain.
                uploads = uploads.flatMap(done -> repository.uploadDocument(docName, image, type, true, "NONE"));
            }
        }
        ResourceRequests.track(this, uploadDocState, uploads);
    }

    public ResourceLiveData<ResourceState> getUploadDocResponseObservable() {
        return uploadDocState;
    }

    public ResourceLiveData<ResourceState> getFileOpsObservable() {
        return fileOpsState;
    }

    public void resetState() {
        ResourceRequests.idle(uploadDocState);
        ResourceRequests.idle(fileOpsState);
    }
}
