/*
 * Adapts each Retrofit call of the promoter login API to the service interfaces by passing it
 * through NetworkResponseObserver.unwrap, with the call's name as a label. No call adds
 * parameters, retries or caching, so behaviour on failure is whatever unwrap does.
 */
package unnamed;

import com.samsung.android.sure.merchant.data.repository.remote.api.retrofit.IPromoterLoginRetrofit;
import com.samsung.android.sure.merchant.domain.model.login.ConfigRes;
import com.samsung.android.sure.merchant.domain.model.login.DealerDetailsRes;
import com.samsung.android.sure.merchant.domain.model.login.SessionReq;
import com.samsung.android.sure.merchant.domain.model.login.SessionRes;
import com.samsung.android.sure.merchant.domain.model.findifsc.SureIFSCDetail;

import io.reactivex.Single;

/**
 * PromoterService (and the IFSC lookup, ApiService) over the promoter login API: each call emits
 * the response body.
 */
public class PromoterApiSource implements PromoterService, ApiService {
    /**
     * Retrofit interface all four methods delegate to; it is public and final, so callers may
     * reach it directly.
     */
    public final IPromoterLoginRetrofit api;

    public PromoterApiSource(IPromoterLoginRetrofit api) {
        this.api = api;
    }

    @Override
    public Single<ConfigRes> getConfig() {
        return NetworkResponseObserver.unwrap(api.getConfig(), "getConfig");
    }

    @Override
    public Single<SureIFSCDetail> getBankIFSC(String bankName, String bankState, String bankCity) {
        // The three lookup values are passed to getBankIFSC unchanged and in the same order.
        return NetworkResponseObserver.unwrap(api.getBankIFSC(bankName, bankState, bankCity), "getBankIFSC");
    }

    @Override
    public Single<SessionRes> createSessionPromoter(SessionReq session) {
        return NetworkResponseObserver.unwrap(api.createSessionPromoter(session), "createSessionPromoter");
    }

    @Override
    public Single<DealerDetailsRes> getDealerDetails() {
        return NetworkResponseObserver.unwrap(api.getDealerDetails(), "getDealerDetails");
    }
}
