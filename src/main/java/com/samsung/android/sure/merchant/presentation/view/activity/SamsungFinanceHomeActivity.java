package com.samsung.android.sure.merchant.presentation.view.activity;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;

/**
 * Home screen, opened after login and at the end of a purchase.
 */
public class SamsungFinanceHomeActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_samsung_finance_home;
    }
}
