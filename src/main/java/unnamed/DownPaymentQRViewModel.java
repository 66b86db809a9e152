package unnamed;

/**
 * Down-payment QR code and payment status.
 */
public class DownPaymentQRViewModel extends BaseViewModel {
    public PurchaseRepository repository;
    public ResourceLiveData<ResourceState> qrCodeState;
    public ResourceLiveData<ResourceState> paymentStatusState;

    public DownPaymentQRViewModel(PurchaseRepository repository, ResourceLiveData<ResourceState> qrCodeState, ResourceLiveData<ResourceState> paymentStatusState) {
        this.repository = repository;
        this.qrCodeState = qrCodeState;
        this.paymentStatusState = paymentStatusState;
    }

    public ResourceLiveData<ResourceState> getQrCodeState() {
        return qrCodeState;
    }

    public ResourceLiveData<ResourceState> getPaymentStatusState() {
        return paymentStatusState;
    }

    public void resetState() {
        ResourceRequests.idle(qrCodeState);
        ResourceRequests.idle(paymentStatusState);
    }
}
