/*
 * Barcode scanner screen that returns the decoded text to the launching activity and closes on the
 * first result. onCreate sets the layout, shows a tips image only when the launch extra
 * key_launch_type equals aadhaar_qr_scanner, and adds a ZXing scanner view to the content frame.
 * onResume registers the result handler and starts the camera; onPause stops the camera.
 */
package com.samsung.android.sure.merchant.presentation.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;

import com.google.zxing.Result;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import unnamed.ScreenTracker;

public class ScannerActivity extends BaseActivity implements ZXingScannerView.ResultHandler {


  private ZXingScannerView scanner;

  @Override public void onCreate(Bundle state) {
    super.onCreate(state);

			setContentView(R.layout.activity_scanner);
			Bundle bundle = getIntent().getExtras();
			if(bundle!=null){
				String value = bundle.getString("key_launch_type");
				// A missing extras bundle or an empty or different launch type leaves the tips
				// image as the layout defines it.
				if(!TextUtils.isEmpty(value)){
					if("aadhaar_qr_scanner".equals(value)){
						findViewById(R.id.scanner_tips_img).setVisibility(View.VISIBLE);
					}
				}
			}
			ViewGroup contentFrame = findViewById(R.id.content_frame);
			scanner = new ZXingScannerView(this);
			contentFrame.addView(scanner);

  }

	@Override public int getLayoutId() {
		return R.layout.activity_scanner;
	}

	@Override public void onResume() {
    super.onResume();
    scanner.setResultHandler(this); // Register ourselves as a handler for scan results.
    scanner.startCamera();        // Start camera on resume
	ScreenTracker.trackScreen(this, "ScannerActivity");
  }

  @Override public void onPause() {
    super.onPause();
    scanner.stopCamera();           // Stop camera on pause
  }

	/**
	 * A short toast shows the decoded text and its format, and the text goes back to the caller
	 * under qr_code_data with RESULT_OK before the activity finishes.
	 */
	@Override public void handleResult(Result rawResult) {
		// Show the scanned contents and their format
		Toast.makeText(this, "Contents = " + rawResult.getText() + ", Format = "
				+ rawResult.getBarcodeFormat().toString(), Toast.LENGTH_SHORT).show();
		Intent result = new Intent();
		result.putExtra("qr_code_data", rawResult.getText());
		setResult(RESULT_OK, result);
		finish();

		// Resume scanning after a short delay
		new Handler().postDelayed(new Runnable() {
			@Override public void run() {
				scanner.resumeCameraPreview(ScannerActivity.this);
			}
		}, 2000);
	}

	/**
	 * Back returns RESULT_CANCELED with an empty intent and finishes without calling
	 * super.onBackPressed.
	 */
	@Override public void onBackPressed() {
		Intent backPresIntent = new Intent();
		setResult(RESULT_CANCELED, backPresIntent);
		finish();
	}
}
