/*
 * Copies the bank name and code extras into public fields in onCreate and places
 * UpiFindIfscFragment in find_ifsc_container.
 */
package com.samsung.android.sure.merchant.presentation.view.ifscfinder;

import android.os.Bundle;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;

import unnamed.UpiFindIfscFragment;

/**
 * IFSC finder, started for result with the bank typed so far ("selectedBankName", "selectedBankCode").
 * It hosts UpiFindIfscFragment, which hands the chosen bank name and IFSC code back as the result.
 */
public class UPIFindIFSCActivity extends BaseActivity {

    /**
     * Public and set in onCreate from the starting intent; each field is null when its extra was
     * not supplied.
     */
    public String selectedBankName;
    public String selectedBankCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_upi_find_ifsc;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        selectedBankName = getIntent().getStringExtra("selectedBankName");
        selectedBankCode = getIntent().getStringExtra("selectedBankCode");
        // The fragment is added only on a fresh start; after recreation, the fragment manager
        // restores the existing one, so adding it again would create a second copy.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .replace(R.id.find_ifsc_container, new UpiFindIfscFragment())
                    .commit();
        }
    }
}
