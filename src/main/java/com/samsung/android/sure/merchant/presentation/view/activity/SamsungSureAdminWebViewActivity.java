/*
 * Prepares the shared JsBridge, then shows the page in a WebView that exposes the bridge to it.
 * onCreate reads the two extras and gives the bridge this activity and the store code (empty when
 * absent). It also passes on the stored coordinates through setBridgeLocation, then configures the
 * WebView and loads getPageUrl. getPageUrl and setBridgeLocation are the methods a subclass
 * overrides. configureWebView is final, so every subclass gets the same settings and error
 * handling. Back walks the page's history before it leaves the screen.
 */
package com.samsung.android.sure.merchant.presentation.view.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.domain.model.purchase.Address;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;

import unnamed.GcPreferenceStore;
import unnamed.JsBridge;
import unnamed.Logger;
import unnamed.NachDocumentManager;

/**
 * Dealer enrollment page, started from the login screen (request 1321) with the store code typed
 * there ("DMSCODE") and the launch type ("LAUNCHTYPE"). The page reads the code, device data and
 * the promoter's location through JsBridge; when the enrollment is done, JsBridge.setEnrolmentDone
 * returns RESULT_OK with "dealer_enrollment_dmscode". The page's host is the merchant base URL
 * setting (NachDocumentManager.getMerchantBaseUrl). The forgot-password page builds on this one.
 */
public class SamsungSureAdminWebViewActivity extends BaseActivity {

    public static final String TAG = "SamsungSureAdminWebViewActivity";
    /** Name under which the page reaches JsBridge (window.Android). */
    public static final String JS_INTERFACE_NAME = "Android";
    public static final String LAUNCH_TYPE_NEW_ENROLLMENT = "LAUNCH_TYPE_NEW_ENROLLMENT";
    public static final String NEW_ENROLLMENT_PATH = "/dealer/enrollment";

    /**
     * Set in onCreate from DMSCODE and possibly null. Subclasses read it when they build their
     * URL.
     */
    public String dmsCode;
    public String launchType;
    public WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_samsung_sure_admin_web_view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dmsCode = getIntent().getStringExtra("DMSCODE");
        launchType = getIntent().getStringExtra("LAUNCHTYPE");

        // The bridge comes from getInstance and is filled in before loadUrl, so the page sees this
        // activity and code from its first run.
        JsBridge bridge = JsBridge.getInstance();
        bridge.setActivity(this);
        // An absent extra reaches the bridge as an empty string, not null.
        bridge.setDmsCode(dmsCode == null ? "" : dmsCode);
        // Called through the overridable method, so a subclass can skip setting the location.
        setBridgeLocation(bridge);

        webView = findViewById(R.id.webview);
        configureWebView(webView, bridge);
        String url = getPageUrl();
        Logger.debug(TAG, "launch type " + launchType + ", page " + url);
        showProgress(this, true);
        webView.loadUrl(url);
    }

    /** The page for the launch type; a new enrollment is the only one the login screen starts. */
    public String getPageUrl() {
        // launchType is not consulted. The result is always the base URL followed by
        // "/dealer/enrollment".
        return NachDocumentManager.getInstance().getMerchantBaseUrl() + NEW_ENROLLMENT_PATH;
    }

    /** The promoter location stored by BaseActivity (login checks there is one before starting this). */
    public void setBridgeLocation(JsBridge bridge) {
        String addressAndLocation = GcPreferenceStore.getInstance().getPromoterAddressLocation();
        // With nothing stored, no coordinates are set and the page loads anyway.
        if (TextUtils.isEmpty(addressAndLocation)) {
            return;
        }
        try {
            // Any exception from parsing or from the setters is logged as a warning, and the page
            // still loads without coordinates.
            Address address = NachDocumentManager.getInstance().parseAddress(addressAndLocation);
            bridge.setLatitude(address.geoLat());
            bridge.setLongitude(address.geoLon());
        } catch (Exception e) {
            Logger.warn(TAG, e.getMessage());
        }
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    public final void configureWebView(WebView targetWebView, JsBridge bridge) {
        targetWebView.getSettings().setJavaScriptEnabled(true);
        targetWebView.getSettings().setDomStorageEnabled(true);
        targetWebView.addJavascriptInterface(bridge, JS_INTERFACE_NAME);
        targetWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                showProgress(SamsungSureAdminWebViewActivity.this, false);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // A failure only hides the progress and logs, so the screen stays on the error
                // page.
                showProgress(SamsungSureAdminWebViewActivity.this, false);
                Logger.error(TAG, "page error " + errorCode + " " + description);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The null check covers a back press before onCreate has assigned the view. Otherwise
        // history is unwound one page at a time before the activity closes.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
