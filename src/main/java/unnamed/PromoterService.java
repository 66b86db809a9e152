/*
 * Declares four remote calls, each returning a Single with no declared element type.
 */
package unnamed;

import com.samsung.android.sure.merchant.domain.model.login.SessionReq;

import io.reactivex.Single;

public interface PromoterService {
    Single getConfig();
    Single getBankIFSC(final String bankName, final String branchName, final String city);
    Single createSessionPromoter(final SessionReq session);
    Single getDealerDetails();
}
