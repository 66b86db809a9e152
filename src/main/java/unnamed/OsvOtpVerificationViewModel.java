package unnamed;

/**
 * OSV documents: fetches and converts them for signing.
 */
public class OsvOtpVerificationViewModel extends BaseViewModel {
    public OrderRepository repository;
    public ResourceLiveData<ResourceState> uiState;

    public OsvOtpVerificationViewModel(OrderRepository repository, ResourceLiveData<ResourceState> uiState) {
        this.repository = repository;
        this.uiState = uiState;
    }

    public void unobserve(androidx.lifecycle.LifecycleOwner owner) {
        uiState.removeObservers(owner);
    }

    public ResourceLiveData<ResourceState> getUiState() {
        return uiState;
    }

    public void reset() {
        ResourceRequests.idle(uiState);
    }
}
