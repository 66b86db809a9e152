package unnamed;

import com.samsung.android.sure.merchant.data.repository.remote.api.retrofit.IOffersRetrofit;

/**
 * Repositories for screens that build their view model themselves; each call returns a new
 * instance from ServiceFactory.
 */
public abstract class RepositoryProvider {

    public static PurchaseRepository getPurchaseRepository() {
        return ServiceFactory.createPurchaseRepository();
    }

    public static OrderRepository getOrderRepository() {
        return ServiceFactory.createOrderRepository();
    }

    /** The promoter's account: session and dealer details. */
    public static DealerSessionRepository getAccountRepository() {
        return ServiceFactory.createDealerSessionRepository();
    }

    public static OffersRemoteSource getOffersRepository() {
        return new OffersRemoteSource(RetrofitFactory.createPromoterRetrofit(true).create(IOffersRetrofit.class));
    }
}
