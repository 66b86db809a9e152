/*
 * Runs an e-mandate journey in a full-screen web view and reports its outcome to the calling
 * activity. The journey URL comes from the "e_mandate" intent extra. onCreate sets the window
 * flags, configures the web view (which also installs its client), then loads the URL if the extra
 * is non-empty and the network check passes. The client watches each navigation for a fixed
 * success-page address, and closeOnFinalCallback turns that URL's status and reattempt markers
 * into a result intent and finishes. eMandate is shared state: it triggers loading and is required
 * for the reattempt extras.
 */
package com.samsung.android.sure.merchant.presentation.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;

import unnamed.Logger;
import unnamed.NachDocumentManager;
import unnamed.ScreenTracker;

public class HDBWebViewActivity extends BaseActivity {
    /**
     * Assigned in onCreate before configureWebView runs, because setupWebViewClient installs the
     * client on this field rather than on the method's parameter.
     */
    public WebView webView;

    /**
     * Stays null unless the launching intent carries a non-empty "e_mandate" extra.
     */
    public java.lang.String eMandate;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content view is set, hence these calls come
        // before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        // On API 35 and above, the root content view is padded by the system bar insets so content
        // is not drawn beneath the bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            ViewCompat.setOnApplyWindowInsetsListener(findViewById(android.R.id.content),
                    HDBWebViewActivity::applyWindowInsets);
        }
        webView = findViewById(R.id.hdb_webview);
        Intent intent = getIntent();
        configureWebView(webView);
        if (intent != null) {
            // An empty extra is treated like a missing one, so eMandate stays null and nothing is
            // loaded.
            if (intent.getStringExtra(
                    "e_mandate") != null && !intent.getStringExtra("e_mandate").isEmpty()) {
                eMandate = intent.getStringExtra("e_mandate");

            }
            if (eMandate != null) {

                loadEMandateUrl(eMandate);
            }
        }

    }

    /**
     * Replaces any existing padding on the content view with the system bar sizes and leaves the
     * insets unconsumed.
     */
    private static WindowInsetsCompat applyWindowInsets(View view, WindowInsetsCompat insetsCompat) {
        // Get the insets for the system bars
        Insets systemInsets =
                insetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
        // Apply insets (padding) to the root view
        view.setPadding(systemInsets.left, systemInsets.top, systemInsets.right, systemInsets.bottom);
        // Return the insets so they can be dispatched further down the view hierarchy
        return insetsCompat;
    }


    @Override
    public int getLayoutId() {
        return R.layout.samsung_sure_webview_activity;
    }

    private void setupWebViewClient() {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Progress is hidden both here and in onReceivedError, so a failed load does not
                // leave it showing.
                showProgress(HDBWebViewActivity.this, false);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                if (request.getUrl() == null) {
                    return false;
                }

                // Lowercasing makes the address match case-insensitive, but the original URL is
                // passed on because the status checks are case-sensitive:
                // ".../SUCCESS.html?status=Success" matches here and still contains
                // "status=Success".
                String requestedUrl = request.getUrl().toString().toLowerCase();
                String hdbRedirectUrl =
                        "stgdevice.merchant-portal.example/static/success.html";

                if (requestedUrl.contains(hdbRedirectUrl)) {
                    Logger.log("HDBWebViewActivity",
                            "WebViewClient shouldOverrideUrlLoading HDB_WEB_JOURNEY_REDIRECTION_URL: " + request.getUrl());
                    closeOnFinalCallback(request.getUrl().toString());
                    // Returning true stops the web view from loading the success page itself.
                    return true;

                }
                return false;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                showProgress(HDBWebViewActivity.this, false);
            }

        });
    }
    public final void closeOnFinalCallback(String requestedUrl) {
        Logger.log("HDBWebViewActivity", "closeOnFinalCallback request.getUrl(): " + requestedUrl);
        Intent data = new Intent();
        if(requestedUrl != null) {
            // Substring checks on the raw URL; for "...?status=Fail&reattempt=true" with eMandate
            // set, the result carries emandate_reattempt_true=1, status "fail" and
            // RESULT_CANCELED.
            if (requestedUrl.contains("reattempt=false")&& eMandate != null) {
                data.putExtra("emandate_reattempt_false", 1);
            }
            if (requestedUrl.contains("reattempt=true")&& eMandate != null) {
                data.putExtra("emandate_reattempt_true", 1);
            }

            // If neither status marker is present, no result is set and the activity stays open,
            // with the success page not loaded.
            if (requestedUrl.contains("status=Success")) {
                data.putExtra("status", "success");
                setResult(Activity.RESULT_OK, data);
                finish();
            } else if (requestedUrl.contains("status=Fail")) {
                data.putExtra("status", "fail");
                setResult(Activity.RESULT_CANCELED, data);
                finish();
            }
        }
    }

    public final void loadEMandateUrl(String endMandateJourneyUrl) {

        // When offline, only a toast is shown and the web view stays empty.
        if (NachDocumentManager.getInstance().isNetworkConnected()) {
            webView.loadUrl(endMandateJourneyUrl);
        } else {
            Toast.makeText(HDBWebViewActivity.this, R.string.NO_CONNECTION_ERROR_MSG,
                    Toast.LENGTH_LONG).show();
        }
    }

    public final void configureWebView(WebView targetWebView) {
        // History and cache are cleared so each journey starts without earlier pages or cached
        // responses.
        targetWebView.clearHistory();
        targetWebView.clearCache(true);
        WebSettings webSettings = targetWebView.getSettings();
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowContentAccess(true);
        //HTTPS only
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(true);
        // Enable DOM storage
        webSettings.setDomStorageEnabled(true);
        webSettings.getDatabaseEnabled();
        //Multi window support
        webSettings.setSupportMultipleWindows(true);
        //Let Javascript open windows
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //Hide zoom controls
        webSettings.setDisplayZoomControls(false);
        //Disable debugging for webview
        WebView.setWebContentsDebuggingEnabled(false);
        setupWebViewClient();
    }

    @Override
    public void onResume() {
        super.onResume();
        ScreenTracker.trackScreen(this, "HDBWebViewActivity");
    }

    @Override
    public void onBackPressed() {
        // The caller gets RESULT_CANCELED with no status extra, which distinguishes a back press
        // from a reported failure.
        Intent data = new Intent();
        setResult(Activity.RESULT_CANCELED, data);
        super.onBackPressed();
    }



    @Override
    public void onStart() {
        super.onStart();
    }
}
