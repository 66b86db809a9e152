/*
 * Sends one request and reports it through eMandateState: IN_PROGRESS at once, then SUCCESS with
 * the payment answer or ERROR with the throwable. The subscription is added to the view model's
 * disposables.
 */
package unnamed;

import com.samsung.android.sure.merchant.domain.model.order.PaymentReq;
import com.samsung.android.sure.merchant.domain.model.order.PaymentRes;

import io.reactivex.schedulers.Schedulers;

/**
 * Auto-debit step: asks the server for an e-mandate registration (a payment of type EMENDATE);
 * the answer's transactUrl is the registration web page.
 */
public class EMandateViewModel extends BaseViewModel {
    public static final String TAG = "EMandateViewModel";
    public OrderRepository repository;
    public ResourceLiveData<EMandateUiState> eMandateState;

    public EMandateViewModel(OrderRepository repository, ResourceLiveData<EMandateUiState> eMandateState) {
        this.repository = repository;
        this.eMandateState = eMandateState;
    }

    public ResourceLiveData<EMandateUiState> getEMandateUiObservable() {
        return eMandateState;
    }

    /** Main thread only; the result is posted from a background thread. */
    public void registerEMandate() {
        // Set synchronously before the request starts, so an observer sees progress even when the
        // answer comes back fast.
        eMandateState.setValue(new EMandateUiState(ResourceStatusHolder.ResourceStatus.IN_PROGRESS, null, null));
        // The request carries only the payment type; no amount or purchase is set here.
        PaymentReq paymentReq = PaymentReq.builder().paymentType(PaymentReq.PaymentType.EMENDATE).build();
        // Runs on an io thread and delivers on a computation thread, hence postValue for both
        // outcomes.
        addDisposable(repository.submitPayment(paymentReq)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .subscribe(res -> eMandateState.postValue(new EMandateUiState(ResourceStatusHolder.ResourceStatus.SUCCESS, (PaymentRes) res, null)),
                        error -> {
                            Logger.error(TAG, "registerEMandate : " + ((Throwable) error).getMessage());
                            eMandateState.postValue(new EMandateUiState(ResourceStatusHolder.ResourceStatus.ERROR, null, (Throwable) error));
                        }));
    }

    /**
     * Clears the last result by setting IDLE with neither data nor error.
     */
    public void reset() {
        eMandateState.setValue(new EMandateUiState(ResourceStatusHolder.ResourceStatus.IDLE, null, null));
    }
}
