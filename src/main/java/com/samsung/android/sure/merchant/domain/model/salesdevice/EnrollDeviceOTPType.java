/*
 * Two constants naming the otpType sent in enrollment OTP requests.
 */
package com.samsung.android.sure.merchant.domain.model.salesdevice;

public enum EnrollDeviceOTPType {

    ENROLLDEVICE_MOBILE,
    ENROLLDEVICE_EMAIL
}
