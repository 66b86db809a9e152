/*
 * Immutable snapshot of one e-mandate request. EMandateViewModel sets data only with SUCCESS and
 * error only with ERROR, and leaves both null for IN_PROGRESS and IDLE. Fields are final and
 * public; the getters give bean-style access to the same values.
 */
package unnamed;

import com.samsung.android.sure.merchant.domain.model.order.PaymentRes;

/**
 * State of the e-mandate registration request: on success the payment answer carries the web
 * page (transactUrl) where the customer registers the mandate.
 */
public class EMandateUiState {
    public final ResourceStatusHolder.ResourceStatus status;
    public final PaymentRes data;
    public final Throwable error;

    public EMandateUiState(ResourceStatusHolder.ResourceStatus status, PaymentRes data, Throwable error) {
        this.status = status;
        this.data = data;
        this.error = error;
    }

    public ResourceStatusHolder.ResourceStatus getStatus() {
        return status;
    }

    public PaymentRes getData() {
        return data;
    }

    public Throwable getError() {
        return error;
    }
}
