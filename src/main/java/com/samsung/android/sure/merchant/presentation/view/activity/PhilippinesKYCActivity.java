package com.samsung.android.sure.merchant.presentation.view.activity;

import android.os.Bundle;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;

/**
 * Philippine KYC screen, started for result with the chosen KYC type ("kyc_type").
 */
public class PhilippinesKYCActivity extends BaseActivity {

    public int kycType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_philippines_kyc;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        kycType = getIntent().getIntExtra("kyc_type", 0);
    }
}
