/*
 * Declares the Retrofit endpoints for enrolling a sales device. A POST to salesdevice/enroll
 * creates an enrollment from an EnrollDeviceInitReq. The other calls address an enrollment by the
 * deviceid in the path to update it, commit it, or send and verify an OTP. The OTP send and verify
 * calls share the validateotp path, differ only by POST versus PUT and by body type, and both
 * decode EnrollDeviceOTPVerifyRes.
 */
package com.samsung.android.sure.merchant.data.repository.remote.api.retrofit;

import com.samsung.android.sure.merchant.domain.model.salesdevice.EnrollDeviceCommitReq;
import com.samsung.android.sure.merchant.domain.model.salesdevice.EnrollDeviceInitReq;
import com.samsung.android.sure.merchant.domain.model.salesdevice.EnrollDeviceOTPVerifyReq;
import com.samsung.android.sure.merchant.domain.model.salesdevice.EnrollDeviceOTPVerifyRes;
import com.samsung.android.sure.merchant.domain.model.salesdevice.EnrollDeviceRes;
import com.samsung.android.sure.merchant.domain.model.salesdevice.EnrollDeviceSendOTPReq;
import com.samsung.android.sure.merchant.domain.model.salesdevice.EnrollDeviceUpdateReq;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

/**
 * Every method returns a Single of the raw Response, so a failed status arrives as a value with no
 * error. A null deviceID or body makes Retrofit reject the call.
 */
public interface ISalesDeviceRetrofit {
    // Create Device for Enroll
    @POST("salesdevice/enroll")
    Single<Response<EnrollDeviceRes>> createEnrollDevice(@Body EnrollDeviceInitReq enrollDeviceInitReq);

    // Update Device for Enroll
    @PUT("salesdevice/enroll/{deviceid}/update")
    Single<Response<EnrollDeviceRes>> enrollDeviceUpdate(@Body EnrollDeviceUpdateReq enrollDeviceUpdateReq,
                                                         @Path("deviceid") String deviceID);

    // Commit Device for Enroll
    @PUT("salesdevice/enroll/{deviceid}/commit")
    Single<Response<EnrollDeviceRes>> enrollDeviceCommit(@Body EnrollDeviceCommitReq enrollDeviceCommitReq,
                                                         @Path("deviceid") String deviceID);

    // Send OTP for Enroll Device
    @POST("salesdevice/enroll/{deviceid}/validateotp")
    Single<Response<EnrollDeviceOTPVerifyRes>> enrollDeviceSendOTP(@Body EnrollDeviceSendOTPReq enrollDeviceSendOTPReq,
                                                         @Path("deviceid") String deviceID);

    // Verify OTP for Enroll Device
    @PUT("salesdevice/enroll/{deviceid}/validateotp")
    Single<Response<EnrollDeviceOTPVerifyRes>> enrollDeviceVerifyOTP(@Body EnrollDeviceOTPVerifyReq enrollDeviceOTPVerifyReq,
                                                             @Path("deviceid") String deviceID);
}
