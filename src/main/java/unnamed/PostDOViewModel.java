/*
 * Runs four server requests for the post-delivery-order step, each reporting on its own LiveData.
 * Each one sets IN_PROGRESS with setValue on the calling thread, subscribes on the io scheduler,
 * and posts SUCCESS or ERROR from the computation scheduler through postValue. The log sink and
 * SEC-code feedback share runOrder and therefore logsState, so the latest of the two decides what
 * logs observers see. Customer feedback goes through ResourceRequests.track on feedbackState.
 * Subscriptions go to addDisposable, and resetData or clearData set every state back to idle.
 */
package unnamed;

import com.samsung.android.sure.merchant.domain.model.order.OrderUpdateCommitReq;
import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseEventReq;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

/**
 * Post delivery order: the DO document, log sink, order commit and feedback. Feedback is logged as
 * a purchase event.
 */
public class PostDOViewModel extends BaseViewModel {
    public static final String TAG = "PostDOViewModel";
    public OrderRepository repository;
    public PurchaseRepository purchaseRepository;
    /**
     * Turns the DO response into DocumentData with the saved page images; used only by
     * fetchDeliveryOrder.
     */
    public PreDoMapper mapper = new PreDoMapper();
    public ResourceLiveData<PreDoUiState> doState;
    public ResourceLiveData<OrderUiState> logsState;
    public ResourceLiveData<OrderCommitUiState> commitState;
    public ResourceLiveData<ResourceState> feedbackState;

    public PostDOViewModel(OrderRepository repository, PurchaseRepository purchaseRepository, ResourceLiveData<PreDoUiState> doState, ResourceLiveData<OrderUiState> logsState, ResourceLiveData<OrderCommitUiState> commitState, ResourceLiveData<ResourceState> feedbackState) {
        this.repository = repository;
        this.purchaseRepository = purchaseRepository;
        this.doState = doState;
        this.logsState = logsState;
        this.commitState = commitState;
        this.feedbackState = feedbackState;
    }

    /** Loads the delivery order document. Main thread only. */
    public void fetchDeliveryOrder() {
        // setValue must run on the main thread, which is why this method is main-thread only.
        doState.setValue(PreDoUiState.builder().setStatus(ResourceStatusHolder.ResourceStatus.IN_PROGRESS).build());
        // The mapper runs inside the chain on the subscribing io thread, so reading page files
        // stays off the main thread.
        Single<DocumentData> request = repository.getDO().map(mapper);
        // Results arrive on a computation thread, so the handlers must use postValue rather than
        // setValue.
        addDisposable(request
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .subscribe(data -> doState.postValue(PreDoUiState.builder().setStatus(ResourceStatusHolder.ResourceStatus.SUCCESS).setData(data).build()),
                        error -> {
                            Logger.error(TAG, "get DO Error : " + error.getMessage());
                            doState.postValue(PreDoUiState.builder().setStatus(ResourceStatusHolder.ResourceStatus.ERROR).setError(error).build());
                        }));
    }

    /** Sends the purchase logs to the log sink; published on the logs state. */
    public void saveNachScoreLogs() {
        // The log sink is requested for the purchase id currently held in GcPreferenceStore.
        runOrder(repository.getNextLogSink(GcPreferenceStore.getInstance().getCurrentPurchaseId()));
    }

    /** Logs the SEC code feedback (face type and code) as a purchase event; published on the logs state. */
    public void sendFeedback(String feedbackType, String code) {
        // feedbackType goes to eventData and code to remarks, e.g. ("FRONT", "1234") sends
        // eventData "FRONT" and remarks "1234".
        runOrder(purchaseRepository.sendShareFeedback(feedbackEvent("secCodeFeedback", feedbackType, code)));
    }

    /** Logs the customer feedback (rating and time taken) as a purchase event. */
    public void submitFeedback(String timeTaken, String valueSelected) {
        // Arguments swap places in the event: valueSelected goes to eventData and timeTaken to
        // remarks, e.g. ("45", "4") sends eventData "4" and remarks "45".
        ResourceRequests.track(this, feedbackState, purchaseRepository.sendShareFeedback(feedbackEvent("feedback", valueSelected, timeTaken)));
    }

    private static PurchaseEventReq feedbackEvent(String name, String data, String remarks) {
        return PurchaseEventReq.builder().eventName(name).eventData(data).remarks(remarks).build();
    }

    /**
     * Takes a raw Single so requests with different result types can share it; hence the casts to
     * Throwable in the error handler.
     */
    private void runOrder(Single request) {
        // Like the other starts, this uses setValue, so runOrder must be called on the main
        // thread.
        logsState.setValue(OrderUiState.builder().status(ResourceStatusHolder.ResourceStatus.IN_PROGRESS).build());
        addDisposable(request
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .subscribe(result -> logsState.postValue(OrderUiState.builder().status(ResourceStatusHolder.ResourceStatus.SUCCESS).data(result).build()),
                        error -> {
                            Logger.error(TAG, "logs request Error : " + ((Throwable) error).getMessage());
                            logsState.postValue(OrderUiState.builder().status(ResourceStatusHolder.ResourceStatus.ERROR).error((Throwable) error).build());
                        }));
    }

    /** Commits the current order (the sale is complete). Main thread only. */
    public void commitOrder() {
        // Constructor order is status, result, error; IN_PROGRESS carries neither.
        commitState.setValue(new OrderCommitUiState(ResourceStatusHolder.ResourceStatus.IN_PROGRESS, null, null));
        // The commit request is built with no fields set.
        Single<Boolean> commit = repository.updateOrderCommit(OrderUpdateCommitReq.builder().build());
        addDisposable(commit
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .subscribe(done -> commitState.postValue(new OrderCommitUiState(ResourceStatusHolder.ResourceStatus.SUCCESS, done, null)),
                        error -> {
                            Logger.error(TAG, "updateOrderCommit Error : " + error.getMessage());
                            commitState.postValue(new OrderCommitUiState(ResourceStatusHolder.ResourceStatus.ERROR, null, error));
                        }));
    }

    public ResourceLiveData<PreDoUiState> getDoUiObservable() {
        return doState;
    }

    public ResourceLiveData<OrderUiState> getLogsUiObservable() {
        return logsState;
    }

    /**
     * Returns the same logsState as getLogsUiObservable; the two names differ only in case.
     */
    public ResourceLiveData<OrderUiState> getLogsUIObservable() {
        return logsState;
    }

    public ResourceLiveData<OrderCommitUiState> getCommitUiObservable() {
        return commitState;
    }

    public ResourceLiveData<ResourceState> getFeedbackUiObservable() {
        return feedbackState;
    }

    public void resetData() {
        // Uses setValue, so it must run on the main thread; clears all four states so a screen
        // observing again does not replay earlier results.
        doState.setValue(PreDoUiState.builder().setStatus(ResourceStatusHolder.ResourceStatus.IDLE).build());
        logsState.setValue(OrderUiState.builder().status(ResourceStatusHolder.ResourceStatus.IDLE).build());
        commitState.setValue(new OrderCommitUiState(ResourceStatusHolder.ResourceStatus.IDLE, null, null));
        ResourceRequests.idle(feedbackState);
    }

    public void clearData() {
        // Does exactly what resetData does.
        resetData();
    }
}
