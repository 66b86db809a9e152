/*
 * Holds one stage of the down-payment QR flow without change: the status together with the QR
 * response, the payment status string or the error, just as the constructor is given them.
 */
package unnamed;

import com.samsung.android.sure.merchant.domain.model.purchase.DownPaymentQRRes;

/**
 * State of the down-payment QR code request (data: the QR code) or of the payment status check
 * (paymentStatus: the purchase state code).
 */
public class QrResult {
    public final ResourceStatusHolder.ResourceStatus status;
    public final DownPaymentQRRes data;
    /**
     * Kept as the raw string and not parsed here.
     */
    public final String paymentStatus;
    public final Throwable error;

    public QrResult(ResourceStatusHolder.ResourceStatus status, DownPaymentQRRes data, String paymentStatus, Throwable error) {
        this.status = status;
        this.data = data;
        this.paymentStatus = paymentStatus;
        this.error = error;
    }

    public ResourceStatusHolder.ResourceStatus getStatus() {
        return status;
    }

    public Throwable getError() {
        return error;
    }

    public DownPaymentQRRes getData() {
        return data;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }
}
