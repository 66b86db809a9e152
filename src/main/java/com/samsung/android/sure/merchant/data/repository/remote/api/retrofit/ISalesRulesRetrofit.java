/*
 * Declares Retrofit endpoints for resolving a promoter capability and reading or setting
 * capability allocation percentages. The read and the write share the capability/allocation path,
 * differ only by GET versus PUT, and both decode CapabilitiesAllocationRes.
 */
package com.samsung.android.sure.merchant.data.repository.remote.api.retrofit;

import com.samsung.android.sure.merchant.domain.model.salesdevice.CapabilitiesAllocationReq;
import com.samsung.android.sure.merchant.domain.model.salesdevice.CapabilitiesAllocationRes;
import com.samsung.android.sure.merchant.domain.model.salesdevice.CapabilityResolutionReq;
import com.samsung.android.sure.merchant.domain.model.salesdevice.CapabilityResolutionRes;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;

/**
 * Each call returns a Single of the raw Response, so callers check isSuccessful() and body()
 * themselves.
 */
public interface ISalesRulesRetrofit {
    // Resolve capability
    @POST("promoter/resolvecapability")
    Single<Response<CapabilityResolutionRes>> resolveCapability(@Body CapabilityResolutionReq capabilityResolutionReq);

    // PUT allocation percentage
    @PUT("capability/allocation")
    Single<Response<CapabilitiesAllocationRes>> setAllocationPercentage(@Body CapabilitiesAllocationReq capabilitiesAllocationReq);

    // GET allocation percentage
    @GET("capability/allocation")
    Single<Response<CapabilitiesAllocationRes>> getAllocationPercentage();
}
