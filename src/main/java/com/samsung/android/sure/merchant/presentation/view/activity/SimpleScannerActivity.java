/*
 * Full-screen barcode scanner that returns the first decoded text to its caller under the result
 * extra with RESULT_OK and then closes. The ZXing view is added to the layout's frame in onCreate,
 * and its camera runs only between onResume and onPause.
 */
package com.samsung.android.sure.merchant.presentation.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;

import com.google.zxing.Result;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import unnamed.ScreenTracker;

public class SimpleScannerActivity extends BaseActivity implements ZXingScannerView.ResultHandler {


	private ZXingScannerView scanner;

	@Override public void onCreate(Bundle state) {
		super.onCreate(state);

		// No setContentView is called here, so content_frame must already be present when
		// super.onCreate returns.
		ViewGroup contentFrame = findViewById(R.id.content_frame);
		scanner = new ZXingScannerView(this);
		contentFrame.addView(scanner);

	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_simple_scanner;
	}

	@Override public void onResume() {
		super.onResume();
		scanner.setResultHandler(this); // Register ourselves as a handler for scan results.
		scanner.startCamera();        // Start camera on resume
		ScreenTracker.trackScreen(this, "SimpleScannerActivity");
	}

	@Override public void onPause() {
		super.onPause();
		scanner.stopCamera();           // Stop camera on pause
	}

	@Override public void handleResult(Result rawResult) {

		Intent result = new Intent();
		// The barcode format is not returned, only the decoded text.
		result.putExtra("result", rawResult.getText());
		setResult(RESULT_OK, result);
		finish();
	}

}
