/*
 * Runs two server requests through one helper, each publishing IN_PROGRESS and then SUCCESS or
 * ERROR to its own state. The status check reads the QR type from the last QR state, so
 * requestQrCode should have succeeded first; otherwise the check is sent with a null type.
 * Purchase id and amount come from GcPreferenceStore at call time.
 */
package unnamed;

import com.samsung.android.sure.merchant.domain.model.purchase.DownPaymentQRRes;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

/**
 * Down-payment QR code of the current purchase and the polling of its payment status.
 */
public class DownPaymentQRViewModel extends BaseViewModel {
    public static final String TAG = "DownPaymentQRViewModel";
    public PurchaseRepository repository;
    public ResourceLiveData<QrResult> qrCodeState;
    public ResourceLiveData<QrResult> paymentStatusState;

    public DownPaymentQRViewModel(PurchaseRepository repository, ResourceLiveData<QrResult> qrCodeState, ResourceLiveData<QrResult> paymentStatusState) {
        this.repository = repository;
        this.qrCodeState = qrCodeState;
        this.paymentStatusState = paymentStatusState;
    }

    public ResourceLiveData<QrResult> getQrCodeState() {
        return qrCodeState;
    }

    public ResourceLiveData<QrResult> getPaymentStatusState() {
        return paymentStatusState;
    }

    /** Asks for the QR code of the unpaid down payment. Main thread only. */
    public void requestQrCode() {
        // Purchase and amount are read when the request is built, so they must be stored before
        // this call.
        Single<DownPaymentQRRes> request = repository.getDownPaymentQr(GcPreferenceStore.getInstance().getCurrentPurchaseId(),
                GcPreferenceStore.getInstance().getDownPaymentAmount());
        run(qrCodeState, request.map(qr -> new QrResult(ResourceStatusHolder.ResourceStatus.SUCCESS, qr, null, null)));
    }

    /**
     * Asks the server for the state of the down payment made with the QR code (checkStatus, for
     * the QR code's type); the answer's status is the payment status. Main thread only.
     */
    public void checkPaymentStatus() {
        QrResult qr = qrCodeState.getValue();
        // Null when no QR code has loaded yet or the last QR state holds no data, for example
        // while in progress or after an error.
        String type = qr != null && qr.getData() != null ? qr.getData().type() : null;
        run(paymentStatusState, repository.checkPaymentStatus(GcPreferenceStore.getInstance().getCurrentPurchaseId(), type)
                .map(status -> new QrResult(ResourceStatusHolder.ResourceStatus.SUCCESS, null, status.status(), null)));
    }

    private void run(ResourceLiveData<QrResult> state, Single<QrResult> request) {
        // IN_PROGRESS is set synchronously, which is why callers must be on the main thread. The
        // result arrives on a computation thread and is therefore posted.
        state.setValue(new QrResult(ResourceStatusHolder.ResourceStatus.IN_PROGRESS, null, null, null));
        addDisposable(request
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .subscribe(state::postValue,
                        error -> {
                            Logger.error(TAG, "down payment request Error : " + error.getMessage());
                            // The throwable itself is kept in the state for the screen to use.
                            state.postValue(new QrResult(ResourceStatusHolder.ResourceStatus.ERROR, null, null, error));
                        }));
    }

    public void resetState() {
        qrCodeState.setValue(new QrResult(ResourceStatusHolder.ResourceStatus.IDLE, null, null, null));
        paymentStatusState.setValue(new QrResult(ResourceStatusHolder.ResourceStatus.IDLE, null, null, null));
    }
}
