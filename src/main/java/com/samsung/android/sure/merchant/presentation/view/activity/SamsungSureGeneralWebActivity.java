package com.samsung.android.sure.merchant.presentation.view.activity;

import android.os.Bundle;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;

/**
 * General web page (forgot password), started from the login screen with the stored promoter
 * code ("DMSCODE").
 */
public class SamsungSureGeneralWebActivity extends BaseActivity {

    public String dmsCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_samsung_sure_general_web;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dmsCode = getIntent().getStringExtra("DMSCODE");
    }
}
