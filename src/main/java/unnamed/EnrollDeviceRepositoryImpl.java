/*
 * Wraps each enrollment call on the injected retrofit service in an RxJava Single. Every public
 * method only builds a Single.create whose body calls a matching run helper, so no request is sent
 * until subscription, and each new subscription sends it again. Each helper subscribes to the
 * service call with a NetworkResponseObserver, giving it the emitter and a label equal to the
 * method name. The String argument reaches the service unchanged.
 */
package unnamed;

import com.samsung.android.sure.merchant.data.repository.remote.api.retrofit.ISalesDeviceRetrofit;
import com.samsung.android.sure.merchant.domain.model.salesdevice.EnrollDeviceCommitReq;
import com.samsung.android.sure.merchant.domain.model.salesdevice.EnrollDeviceInitReq;
import com.samsung.android.sure.merchant.domain.model.salesdevice.EnrollDeviceOTPVerifyReq;
import com.samsung.android.sure.merchant.domain.model.salesdevice.EnrollDeviceSendOTPReq;
import com.samsung.android.sure.merchant.domain.model.salesdevice.EnrollDeviceUpdateReq;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

public class EnrollDeviceRepositoryImpl implements EnrollDeviceRepository {
    /**
     * This field is public and not final, and the helpers read it at subscription time, so a
     * replacement service affects only Singles subscribed afterwards.
     */
    public ISalesDeviceRetrofit retrofit;

    public EnrollDeviceRepositoryImpl(ISalesDeviceRetrofit salesdeviceretrofit) {
        this.retrofit = salesdeviceretrofit;
    }

    @Override
    public Single createEnrollDevice(EnrollDeviceInitReq enrollDeviceInitReq) {
        // The request object is captured now but read only when a subscriber arrives.
        return Single.create(singleEmitter -> runCreateEnrollDevice(enrollDeviceInitReq, singleEmitter));
    }

    public final void runCreateEnrollDevice(EnrollDeviceInitReq enrollDeviceInitReq, SingleEmitter singleEmitter) {
        // Only the observer receives the emitter, so this method returns right after subscribing
        // and leaves the outcome to it.
        this.retrofit.createEnrollDevice(enrollDeviceInitReq).subscribe(new NetworkResponseObserver(singleEmitter, "createEnrollDevice"));
    }

    @Override
    public Single enrollDeviceCommit(EnrollDeviceCommitReq enrollDeviceCommitReq, String str) {
        // Same deferred pattern; the String travels with the request to the service.
        return Single.create(singleEmitter -> runEnrollDeviceCommit(enrollDeviceCommitReq, str, singleEmitter));
    }

    public final void runEnrollDeviceCommit(EnrollDeviceCommitReq enrollDeviceCommitReq, String str, SingleEmitter singleEmitter) {
        this.retrofit.enrollDeviceCommit(enrollDeviceCommitReq, str).subscribe(new NetworkResponseObserver(singleEmitter, "enrollDeviceCommit"));
    }

    @Override
    public Single enrollDeviceUpdate(EnrollDeviceUpdateReq enrollDeviceUpdateReq, String str) {
        return Single.create(singleEmitter -> runEnrollDeviceUpdate(enrollDeviceUpdateReq, str, singleEmitter));
    }

    public final void runEnrollDeviceUpdate(EnrollDeviceUpdateReq enrollDeviceUpdateReq, String str, SingleEmitter singleEmitter) {
        this.retrofit.enrollDeviceUpdate(enrollDeviceUpdateReq, str).subscribe(new NetworkResponseObserver(singleEmitter, "enrollDeviceUpdate"));
    }

    @Override
    public Single enrollDeviceSendOTP(EnrollDeviceSendOTPReq enrollDeviceSendOTPReq, String str) {
        return Single.create(singleEmitter -> runEnrollDeviceSendOTP(enrollDeviceSendOTPReq, str, singleEmitter));
    }

    public final void runEnrollDeviceSendOTP(EnrollDeviceSendOTPReq enrollDeviceSendOTPReq, String str, SingleEmitter singleEmitter) {
        // Sending and verifying the OTP are separate service calls, each with its own label.
        this.retrofit.enrollDeviceSendOTP(enrollDeviceSendOTPReq, str).subscribe(new NetworkResponseObserver(singleEmitter, "enrollDeviceSendOTP"));
    }

    @Override
    public Single enrollDeviceVerifyOTP(EnrollDeviceOTPVerifyReq enrollDeviceOTPVerifyReq, String str) {
        return Single.create(singleEmitter -> runEnrollDeviceVerifyOTP(enrollDeviceOTPVerifyReq, str, singleEmitter));
    }

    public final void runEnrollDeviceVerifyOTP(EnrollDeviceOTPVerifyReq enrollDeviceOTPVerifyReq, String str, SingleEmitter singleEmitter) {
        this.retrofit.enrollDeviceVerifyOTP(enrollDeviceOTPVerifyReq, str).subscribe(new NetworkResponseObserver(singleEmitter, "enrollDeviceVerifyOTP"));
    }
}
