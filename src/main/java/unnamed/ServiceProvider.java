/*
 * Builds the data sources the repositories use. Each one wraps a fresh Retrofit proxy for a single
 * API interface, and nothing is cached between calls.
 */
package unnamed;

import com.samsung.android.sure.merchant.data.repository.remote.api.retrofit.IOrderRetrofit;
import com.samsung.android.sure.merchant.data.repository.remote.api.retrofit.IPromoterLoginRetrofit;
import com.samsung.android.sure.merchant.data.repository.remote.api.retrofit.IPurchaseRetrofit;

/**
 * The server APIs behind the repositories, on the promoter v1 base URL (RetrofitFactory). Each
 * call builds a new Retrofit instance, so a changed country or base URL applies to the next one.
 */
public final class ServiceProvider {
    /**
     * Static factories only; the class is never instantiated.
     */
    private ServiceProvider() {
    }

    public static PromoterService dealerSessionApi() {
        // All three factories pass false to createPromoterRetrofit, so every source gets the same
        // client setup. Callers that want one shared source must keep it themselves.
        return new PromoterApiSource(RetrofitFactory.createPromoterRetrofit(false).create(IPromoterLoginRetrofit.class));
    }

    public static PurchaseDataSource purchaseApi() {
        return new PurchaseApiSource(RetrofitFactory.createPromoterRetrofit(false).create(IPurchaseRetrofit.class));
    }

    public static OrderApi3 orderApi() {
        return new OrderApiSource(RetrofitFactory.createPromoterRetrofit(false).create(IOrderRetrofit.class));
    }
}
