/*
 * View model that loads pre-DO data from the order repository, maps it to DocumentData, and
 * publishes each step as a PreDoUiState on the view live data. The sequence is in progress, then
 * success or error; reset returns the state to idle.
 */
package unnamed;

import io.reactivex.schedulers.Schedulers;

import unnamed.ResourceStatusHolder.ResourceStatus;

public class PreDoViewModel extends BaseViewModel {

    public static final String TAG = "ap3";
    public OrderRepository useCase;
    public PreDoMapper mapper;
    public ResourceLiveData<PreDoUiState> view;

    public PreDoViewModel(OrderRepository useCase, PreDoMapper mapper, ResourceLiveData<PreDoUiState> view) {
        this.view = view;
        this.useCase = useCase;
        this.mapper = mapper;
    }

    public ResourceLiveData<PreDoUiState> getView() {
        return view;
    }

    public void load() {
        // postValue delivers the update on the main thread, so the in-progress state can be queued
        // from any calling thread before the request starts.
        view.postValue(PreDoUiState.builder().setStatus(ResourceStatus.IN_PROGRESS).build());
        // The fetch and the mapping run on the IO scheduler and results arrive on the computation
        // scheduler. The subscription is registered through addDisposable.
        addDisposable(
                useCase.fetchPreDO()
                        .map(mapper)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.computation())
                        .subscribe(this::onSuccess, this::onError));
    }

    /**
     * Receives the mapped response and publishes it with SUCCESS status.
     */
    public final void onSuccess(DocumentData response) {
        Logger.debug(TAG, "get PreDO Success");
        view.setValue(PreDoUiState.builder().setStatus(ResourceStatus.SUCCESS).setData(response).build());
    }

    /**
     * Publishes the throwable itself, not just its message, alongside ERROR status.
     */
    public final void onError(Throwable throwable) {
        Logger.error(TAG, "get PreDO Error : " + throwable.getMessage());
        view.setValue(PreDoUiState.builder().setStatus(ResourceStatus.ERROR).setError(throwable).build());
    }

    public void reset() {
        // Skips posting when view is null.
        if (view != null) {
            view.postValue(PreDoUiState.builder().setStatus(ResourceStatus.IDLE).build());
        }
    }
}
