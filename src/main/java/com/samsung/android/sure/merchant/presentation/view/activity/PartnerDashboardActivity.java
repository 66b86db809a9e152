package com.samsung.android.sure.merchant.presentation.view.activity;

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
}
