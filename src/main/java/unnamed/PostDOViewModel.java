package unnamed;

/**
 * Post delivery order: the DO document, log sink, order commit and feedback.
 */
public class PostDOViewModel extends BaseViewModel {
    public OrderRepository repository;
    public PurchaseRepository purchaseRepository;
    public ResourceLiveData<ResourceState> doState;
    public ResourceLiveData<ResourceState> logsState;
    public ResourceLiveData<ResourceState> commitState;
    public ResourceLiveData<ResourceState> feedbackState;

    public PostDOViewModel(OrderRepository repository, PurchaseRepository purchaseRepository, ResourceLiveData<ResourceState> doState, ResourceLiveData<ResourceState> logsState, ResourceLiveData<ResourceState> commitState, ResourceLiveData<ResourceState> feedbackState) {
        this.repository = repository;
        this.purchaseRepository = purchaseRepository;
        this.doState = doState;
        this.logsState = logsState;
        this.commitState = commitState;
        this.feedbackState = feedbackState;
    }

    public void fetchDeliveryOrder() {
        ResourceRequests.track(this, doState, repository.getDO());
    }

    public void saveNachScoreLogs() {
        ResourceRequests.track(this, logsState, repository.getNextLogSink(GcPreferenceStore.getInstance().getCurrentPurchaseId()));
    }

    public ResourceLiveData<ResourceState> getDoUiObservable() {
        return doState;
    }

    public ResourceLiveData<ResourceState> getLogsUiObservable() {
        return logsState;
    }

    public ResourceLiveData<ResourceState> getLogsUIObservable() {
        return logsState;
    }

    public ResourceLiveData<ResourceState> getCommitUiObservable() {
        return commitState;
    }

    public ResourceLiveData<ResourceState> getFeedbackUiObservable() {
        return feedbackState;
    }

    public void resetData() {
        ResourceRequests.idle(doState);
        ResourceRequests.idle(logsState);
        ResourceRequests.idle(commitState);
        ResourceRequests.idle(feedbackState);
    }

    public void clearData() {
        resetData();
    }
}
