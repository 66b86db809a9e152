/*
 * Declares the enrollment operations for a sales device: create, commit, update, send an OTP and
 * verify it. Each returns an RxJava Single, and every operation except creation takes a String
 * alongside its request object.
 */
package unnamed;

import com.samsung.android.sure.merchant.domain.model.salesdevice.EnrollDeviceCommitReq;
import com.samsung.android.sure.merchant.domain.model.salesdevice.EnrollDeviceInitReq;
import com.samsung.android.sure.merchant.domain.model.salesdevice.EnrollDeviceOTPVerifyReq;
import com.samsung.android.sure.merchant.domain.model.salesdevice.EnrollDeviceSendOTPReq;
import com.samsung.android.sure.merchant.domain.model.salesdevice.EnrollDeviceUpdateReq;

import io.reactivex.Single;

public interface EnrollDeviceRepository {
    Single createEnrollDevice(EnrollDeviceInitReq enrollDeviceInitReq);

    Single enrollDeviceCommit(EnrollDeviceCommitReq enrollDeviceCommitReq, String str);

    Single enrollDeviceSendOTP(EnrollDeviceSendOTPReq enrollDeviceSendOTPReq, String str);

    Single enrollDeviceUpdate(EnrollDeviceUpdateReq enrollDeviceUpdateReq, String str);

    Single enrollDeviceVerifyOTP(EnrollDeviceOTPVerifyReq enrollDeviceOTPVerifyReq, String str);
}
