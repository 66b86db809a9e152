/*
 * Declares the Retrofit endpoints for a purchase's offers, its financiers and its cart details.
 * Each call returns an RxJava Single that emits the raw Retrofit Response, so callers check the
 * HTTP status and body themselves, and only transport failures reach them as errors. Four methods
 * send a GET to the same offers path and differ only in which optional query parameters they add.
 * Retrofit drops any @Query whose value is null, so a null argument removes that parameter from
 * the URL.
 */
package com.samsung.android.sure.merchant.data.repository.remote.api.retrofit;

import com.samsung.android.sure.merchant.domain.model.offers.CartDetailsRes;
import com.samsung.android.sure.merchant.domain.model.offers.OffersRes;
import com.samsung.android.sure.merchant.domain.model.order.OrderReq;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Paths are relative, so they resolve against the base URL the Retrofit instance was built with,
 * and pID fills the {pid} segment; Retrofit rejects a null path value.
 */
public interface IOffersRetrofit {
    /**
     * Base offers query, in which tab is sent as hintOfferType; for example, pid "P1", page 1,
     * pageSize 10 and null for the rest gives purchases/P1/offers?page=1&page_size=10.
     */
    @GET("purchases/{pid}/offers")
    Single<Response<OffersRes>> getOffers(
            @Path("pid") String pID,
            @Query("page") Integer page,
            @Query("page_size") Integer pageSize,
            @Query("hintOfferType") String tab,
            @Query("addonDetails") Boolean addonDetails);

    /**
     * Same request plus a modelCode parameter, whose value comes from the argument named
     * modelName.
     */
    @GET("purchases/{pid}/offers")
    Single<Response<OffersRes>> getOffersWithModelCode(
            @Path("pid") String pID,
            @Query("page") Integer page,
            @Query("page_size") Integer pageSize,
            @Query("hintOfferType") String tab,
            @Query("addonDetails") Boolean addonDetails,
            @Query("modelCode") String modelName);

    /**
     * Adds both modelCode and withCapabilities, with the Integer tFlag sent as its decimal text.
     */
    @GET("purchases/{pid}/offers")
    Single<Response<OffersRes>> getOffersWithModelCodeTGEnabled(
            @Path("pid") String pID,
            @Query("page") Integer page,
            @Query("page_size") Integer pageSize,
            @Query("hintOfferType") String tab,
            @Query("addonDetails") Boolean addonDetails,
            @Query("modelCode") String modelName,
            @Query("withCapabilities") Integer tFlag);

    /**
     * Base query plus withCapabilities, without modelCode.
     */
    @GET("purchases/{pid}/offers")
    Single<Response<OffersRes>> getOffersTGEnabled(
            @Path("pid") String pID,
            @Query("page") Integer page,
            @Query("page_size") Integer pageSize,
            @Query("hintOfferType") String tab,
            @Query("addonDetails") Boolean addonDetails,
            @Query("withCapabilities") Integer tFlag);

    /**
     * The financiers that can fund this purchase, each with its loan offer, and the NBFCs enabled
     * for it (the financing-partner screen).
     */
    @GET("purchases/{pid}/financiers")
    Single<Response<com.samsung.android.sure.merchant.domain.model.offers.MultiFinancierOffersResponse>> getMultiFinancierOffers(
            @Path("pid") String pID);

    @POST("purchases/{pid}/cartDetails")
    Single<Response<CartDetailsRes>> cartDetails(@Body OrderReq cartDetailsReq,
            @Path("pid") String pID);

}
