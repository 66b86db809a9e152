/*
 * Static factories that build repositories on demand. None are cached, so two calls give two
 * instances, each holding its own API reference from ServiceProvider or a freshly built Retrofit
 * client.
 */
package unnamed;

import com.samsung.android.sure.merchant.data.repository.remote.api.retrofit.IOffersRetrofit;
import com.samsung.android.sure.merchant.data.repository.remote.api.retrofit.ISalesDeviceRetrofit;

/**
 * Repositories for screens that build their view model themselves; each call returns a new
 * instance over the APIs of ServiceProvider.
 */
public abstract class RepositoryProvider {

    public static PurchaseRepository getPurchaseRepository() {
        return new PurchaseRepository(ServiceProvider.purchaseApi());
    }

    public static OrderRepository getOrderRepository() {
        return new OrderRepository(ServiceProvider.orderApi());
    }

    /** The promoter's account: session and dealer details. */
    public static DealerSessionRepository getAccountRepository() {
        return new DealerSessionRepository(ServiceProvider.dealerSessionApi());
    }

    /** The signed-in user (the promoter): same repository as getAccountRepository. */
    public static DealerSessionRepository getUserRepository() {
        // Delegates, so it also yields a new instance on each call.
        return getAccountRepository();
    }

    public static OffersRepository getOfferRepository() {
        // Delegates to getOffersRepository; the OffersRemoteSource it returns is used as an
        // OffersRepository.
        return getOffersRepository();
    }

    public static OffersRemoteSource getOffersRepository() {
        // A new promoter Retrofit with the flag true is built on every call; the enrolment factory
        // below passes false.
        return new OffersRemoteSource(RetrofitFactory.createPromoterRetrofit(true).create(IOffersRetrofit.class));
    }

    /** Sales device enrolment (salesdevice/enroll ...) on the promoter v1 base URL. */
    public static EnrollDeviceRepository getEnrollDeviceRepository() {
        return new EnrollDeviceRepositoryImpl(RetrofitFactory.createPromoterRetrofit(false).create(ISalesDeviceRetrofit.class));
    }
}
