/*
 * Holds the outcome of one key fact statement request as three values fixed at construction: a
 * status, the agreement response and the failure. Each public final field and its getter give the
 * same value, and the constructor checks nothing, so any of the three may be null.
 */
package unnamed;

import com.samsung.android.sure.merchant.domain.model.purchase.KfsAgreementResp;

/**
 * State of the key fact statement (KFS) request: on success the agreement gives the partner's web
 * page (redirectUrl) or the rendered pages (pagesCount).
 */
public class KfsLoanAgreementUiState {
    public final ResourceStatusHolder.ResourceStatus status;
    public final KfsAgreementResp agreement;
    public final Throwable error;

    public KfsLoanAgreementUiState(ResourceStatusHolder.ResourceStatus status, KfsAgreementResp agreement, Throwable error) {
        this.status = status;
        this.agreement = agreement;
        this.error = error;
    }

    public ResourceStatusHolder.ResourceStatus getStatus() {
        return status;
    }

    public KfsAgreementResp getAgreement() {
        return agreement;
    }

    public Throwable getError() {
        return error;
    }
}
