/*
 * Builds a new ApiService on every call: a promoter Retrofit client (argument false) creates the
 * login interface, which PromoterApiSource then wraps.
 */
package unnamed;

import com.samsung.android.sure.merchant.data.repository.remote.api.retrofit.IPromoterLoginRetrofit;

/**
 * Hands out the bank/IFSC lookup service, on the promoter v1 base URL.
 */
public final class ApiClient {
    private ApiClient() {
    }

    public static ApiService getApiService() {
        return new PromoterApiSource(RetrofitFactory.createPromoterRetrofit(false).create(IPromoterLoginRetrofit.class));
    }
}
