package com.samsung.android.sure.merchant.presentation.view.activity;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;

import unnamed.JsBridge;
import unnamed.Logger;
import unnamed.NachDocumentManager;

/**
 * General web page (forgot password), started from the login screen with the stored promoter
 * code ("DMSCODE"). The page's host is the merchant base URL setting; the page reaches JsBridge
 * like the enrollment page.
 */
public class SamsungSureGeneralWebActivity extends BaseActivity {

    public static final String TAG = "SamsungSureGeneralWebActivity";
    public static final String FORGOT_PASSWORD_PATH = "/dealer/forgotpassword";

    public String dmsCode;
    public WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_samsung_sure_general_web;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dmsCode = getIntent().getStringExtra("DMSCODE");

        JsBridge bridge = JsBridge.getInstance();
        bridge.setActivity(this);
        bridge.setDmsCode(dmsCode == null ? "" : dmsCode);

        webView = findViewById(R.id.webview);
        configureWebView(webView, bridge);
        String url = getPageUrl();
        Logger.debug(TAG, "page " + url);
        showProgress(this, true);
        webView.loadUrl(url);
    }

    /** The forgot-password page, with the store code as its "dmscode" parameter when there is one. */
    public final String getPageUrl() {
        Uri.Builder builder = Uri.parse(NachDocumentManager.getInstance().getMerchantBaseUrl() + FORGOT_PASSWORD_PATH)
                .buildUpon();
        if (dmsCode != null && !dmsCode.isEmpty()) {
            builder.appendQueryParameter("dmscode", dmsCode);
        }
        return builder.build().toString();
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    public final void configureWebView(WebView targetWebView, JsBridge bridge) {
        targetWebView.getSettings().setJavaScriptEnabled(true);
        targetWebView.getSettings().setDomStorageEnabled(true);
        targetWebView.addJavascriptInterface(bridge, SamsungSureAdminWebViewActivity.JS_INTERFACE_NAME);
        targetWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                showProgress(SamsungSureGeneralWebActivity.this, false);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                showProgress(SamsungSureGeneralWebActivity.this, false);
                Logger.error(TAG, "page error " + errorCode + " " + description);
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
