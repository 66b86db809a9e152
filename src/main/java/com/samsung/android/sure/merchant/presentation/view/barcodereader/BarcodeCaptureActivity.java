/*
 * Copies the two camera options from the start intent into public fields in onCreate, after the
 * base activity's setup, and names the capture layout through getLayoutId.
 */
package com.samsung.android.sure.merchant.presentation.view.barcodereader;

import android.os.Bundle;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;

/**
 * Barcode capture for the ID's QR code, started for result with the camera options "AutoFocus" and "UseFlash".
 */
public class BarcodeCaptureActivity extends BaseActivity {

    public boolean autoFocus;
    public boolean useFlash;

    @Override
    public int getLayoutId() {
        return R.layout.activity_barcode_capture;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getBooleanExtra falls back to false, so a start intent carrying neither extra leaves
        // both autofocus and flash off.
        autoFocus = getIntent().getBooleanExtra("AutoFocus", false);
        useFlash = getIntent().getBooleanExtra("UseFlash", false);
    }
}
