@file:JvmName("RetrofitFactoryKt")

package unnamed

import retrofit2.Retrofit

/**
 * Kotlin side of RetrofitFactory: the Retrofit instance the Customer Hub API is created from, on
 * the promoter base URL (v2 when the version is needed, else v1), with the same client and headers.
 */
fun createRetrofit(isVersionNeeded: Boolean): Retrofit =
    RetrofitFactory.createPromoterRetrofit(isVersionNeeded)
