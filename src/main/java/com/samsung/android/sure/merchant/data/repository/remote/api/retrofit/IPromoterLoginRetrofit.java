/*
 * Declares the Retrofit endpoints for promoter sessions, configuration reads, bank IFSC lookup,
 * and the nonce and attestation calls made for a device serial number. A session is created from a
 * SessionReq body and deleted by the id in its path, and both calls decode SessionRes. Each call
 * returns a Single of the raw Response, so callers inspect the status and body themselves.
 */
package com.samsung.android.sure.merchant.data.repository.remote.api.retrofit;

import com.samsung.android.sure.merchant.domain.model.findifsc.SureIFSCDetail;
import com.samsung.android.sure.merchant.domain.model.login.AttestReq;
import com.samsung.android.sure.merchant.domain.model.login.AttestRes;
import com.samsung.android.sure.merchant.domain.model.login.ConfigRes;
import com.samsung.android.sure.merchant.domain.model.login.DealerDetailsRes;
import com.samsung.android.sure.merchant.domain.model.login.NonceRes;
import com.samsung.android.sure.merchant.domain.model.login.SessionReq;
import com.samsung.android.sure.merchant.domain.model.login.SessionRes;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface IPromoterLoginRetrofit {
    @POST("sessions")
    Single<Response<SessionRes>> createSessionPromoter(@Body SessionReq model);

    @DELETE("sessions/{sessionId}")
    Single<Response<SessionRes>> deleteSessionPromoter(@Path("sessionId") String sessionID);

    /**
     * Takes no parameters, so everything in the result depends on the request headers the client
     * adds.
     */
    @GET("configs/dealerdetails")
    Single<Response<DealerDetailsRes>> getDealerDetails();

    @GET("configs/unified")
    Single<Response<ConfigRes>> getConfig();

    /**
     * Any of the three filters that is null is left out of the query string.
     */
    @GET("banks/ifsc?")
    Single<Response<SureIFSCDetail>> getBankIFSC(
            @Query("bankname") String bankName,
            @Query("bankstate") String bankState,
            @Query("bankcity") String bankCity);

    /**
     * serialNo fills the {serialno} segment and must not be null.
     */
    @POST("promoter/{serialno}/nonce")
    Single<Response<NonceRes>> getNonce(@Path("serialno") String serialNo);

    /**
     * Posts an AttestReq body and decodes an AttestRes.
     */
    @POST("promoter/attest")
    Single<Response<AttestRes>> attestDevice(@Body AttestReq attestReq);

}
