package com.samsung.android.sure.merchant.presentation.view.activity;

/**
 * Philippine KYC screen, started for result with the chosen KYC type ("kyc_type"): UnionBank's
 * KYC page (the content the KYC request stored as the application id) runs in the same e-KYC web
 * view as the India partners' (its caller names it the DMI web view), which returns the result.
 */
public class PhilippinesKYCActivity extends SamsungSureKYCActivity {
}
