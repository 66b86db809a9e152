/*
 * Displays the URL the caller passes in a WebView with JavaScript and DOM storage enabled. A
 * progress indicator is shown before loading and hidden when the page finishes or fails. Failures
 * are only logged, so the screen stays open on the error page. It sets no result and intercepts no
 * navigation.
 */
package com.samsung.android.sure.merchant.presentation.view.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;

import unnamed.Logger;

/**
 * Shows the dealer addendum page ("addendum_url") the server asks the promoter to accept before a
 * CHOLA lead can be created (error 400735). Back returns to the consent step.
 */
public class DealerAddendumWebActivity extends BaseActivity {

    public static final String TAG = "DealerAddendumWebActivity";

    public WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_samsung_sure_general_web;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before the WebView is configured and used by loadUrl at the end of onCreate, so the
        // caller has to supply addendum_url.
        String url = getIntent().getStringExtra("addendum_url");
        webView = findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                showProgress(DealerAddendumWebActivity.this, false);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Progress is cleared on error as well, so hiding it does not depend on
                // onPageFinished following a failed load.
                showProgress(DealerAddendumWebActivity.this, false);
                Logger.error(TAG, "page error " + errorCode + " " + description);
            }
        });
        Logger.debug(TAG, "page " + url);
        showProgress(this, true);
        webView.loadUrl(url);
    }
}
