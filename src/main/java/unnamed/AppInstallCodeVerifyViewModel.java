/*
 * Drives the check of an order's verification code and reports its progress through one live data
 * object. verifyOrder sets IN_PROGRESS synchronously and sends the code through the repository on
 * the io scheduler. The matching handler then posts SUCCESS or ERROR from the computation
 * scheduler, and success also stores the purchase-verified step code. resetState returns the state
 * to IDLE.
 */
package unnamed;

import com.samsung.android.sure.merchant.domain.model.order.OrderUpdateVerifyReq;

import io.reactivex.schedulers.Schedulers;

public class AppInstallCodeVerifyViewModel extends BaseViewModel {

    public static final String TAG = "gi";
    public OrderRepository repository;
    public ResourceLiveData<OrderUiState> verificationState;

    public AppInstallCodeVerifyViewModel(OrderRepository repository, ResourceLiveData<OrderUiState> verificationState) {
        this.verificationState = verificationState;
        this.repository = repository;
    }

    public ResourceLiveData<OrderUiState> getVerificationState() {
        return verificationState;
    }

    public void resetState() {
        // Only resetState guards against a null live data; verifyOrder and the handlers do not.
        if (verificationState != null) {
            verificationState.setValue(OrderUiState.builder()
                    .status(ResourceStatusHolder.ResourceStatus.IDLE).build());
        }
    }

    public void verifyOrder(String verificationCode) {
        // setValue needs the main thread, so verifyOrder must be called there, while both handlers
        // use postValue because observeOn moves them to the computation scheduler.
        verificationState.setValue(OrderUiState.builder()
                .status(ResourceStatusHolder.ResourceStatus.IN_PROGRESS)
                .build());

        OrderUpdateVerifyReq orderUpdateVerifyReq = OrderUpdateVerifyReq.builder()
                .verification(verificationCode)
                .build();

        addDisposable(repository.requestVerification(orderUpdateVerifyReq)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .subscribe(this::onVerifySuccess, this::onVerifyError));
    }

    public final void onVerifySuccess(Boolean response) {
        Logger.debug(TAG, "updateOrderVerification");
        // The step code is stored before SUCCESS is posted, so an observer reacting to SUCCESS
        // already sees it.
        GcPreferenceStore.getInstance().setPurchaseStateCode(KycStep.PURCHASE_VERIFIED.getCode());
        verificationState.postValue(OrderUiState.builder()
                .status(ResourceStatusHolder.ResourceStatus.SUCCESS)
                .build());
    }

    public final void onVerifyError(Throwable throwable) {
        Logger.error(TAG, "updateOrderVerification : " + throwable.getMessage());
        verificationState.postValue(OrderUiState.builder()
                .status(ResourceStatusHolder.ResourceStatus.ERROR)
                .error(throwable)
                .build());
    }
}
