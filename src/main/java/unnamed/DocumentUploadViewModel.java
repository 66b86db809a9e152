package unnamed;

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
