/*
 * Shows the partner dashboard layout and sets the action bar title. It adds nothing beyond these
 * two and leaves everything else to BaseActivity.
 */
package com.samsung.android.sure.merchant.presentation.view.activity;

import android.os.Bundle;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;

/**
 * Partner dashboard, opened from the menu and after a dashboard-redirect error.
 */
public class PartnerDashboardActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_partner_dashboard;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setTitle(R.string.partner_dashboard_title);
    }
}
