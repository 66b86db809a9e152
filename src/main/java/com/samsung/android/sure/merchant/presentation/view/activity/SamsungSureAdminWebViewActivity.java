package com.samsung.android.sure.merchant.presentation.view.activity;

import android.os.Bundle;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;

/**
 * Dealer enrollment page, started from the login screen with the store code typed there
 * ("DMSCODE") and the launch type ("LAUNCHTYPE").
 */
public class SamsungSureAdminWebViewActivity extends BaseActivity {

    public String dmsCode;
    public String launchType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_samsung_sure_admin_web_view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dmsCode = getIntent().getStringExtra("DMSCODE");
        launchType = getIntent().getStringExtra("LAUNCHTYPE");
    }
}
