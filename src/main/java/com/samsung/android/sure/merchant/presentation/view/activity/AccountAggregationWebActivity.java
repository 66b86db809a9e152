/*
 * Loads the current purchase's account aggregator page in a JavaScript-enabled WebView and turns
 * its final redirect into the activity result. onCreate sets a cancelled result first. It then
 * builds the URL in getPageUrl from the merchant base URL and the stored purchase id, and shows
 * progress until onPageFinished. Every navigation goes through handleRedirect. That method lets
 * ordinary URLs load and closes the screen on the first URL that carries a status parameter.
 */
package com.samsung.android.sure.merchant.presentation.view.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;

import unnamed.AppConstants;
import unnamed.GcPreferenceStore;
import unnamed.Logger;
import unnamed.NachDocumentManager;

/**
 * The account aggregator page where the customer shares bank statements (and, with "itr_request",
 * income tax returns) for the current purchase. The page ends by redirecting with a "status"
 * parameter; COMPLETED finishes with RESULT_OK, back finishes with RESULT_CANCELED.
 */
public class AccountAggregationWebActivity extends BaseActivity {

    public static final String TAG = "AccountAggregationWebActivity";
    public static final String AA_PATH = "/promoter/v1/purchases/%s/aa";

    public WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_samsung_sure_general_web;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set up front so that any exit other than a COMPLETED redirect reports cancellation,
        // including back or a different status.
        setResult(Activity.RESULT_CANCELED);
        webView = findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the WebView from loading the URL. That happens only once a
                // status parameter has ended the flow.
                return handleRedirect(url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                showProgress(AccountAggregationWebActivity.this, false);
            }
        });
        // The ITR flag defaults to false when the caller does not pass the extra.
        String url = getPageUrl(getIntent().getBooleanExtra("itr_request", false));
        Logger.debug(TAG, "page " + url);
        showProgress(this, true);
        webView.loadUrl(url);
    }

    /** The purchase's account aggregator page, asking for ITR as well when itrRequest is set. */
    public final String getPageUrl(boolean itrRequest) {
        String purchaseId = GcPreferenceStore.getInstance().getCurrentPurchaseId();
        // The purchase id is formatted into the path. For example, id 42 gives the base URL
        // followed by "/promoter/v1/purchases/42/aa".
        Uri.Builder builder = Uri.parse(NachDocumentManager.getInstance().getMerchantBaseUrl()
                + String.format(AA_PATH, purchaseId)).buildUpon();
        if (itrRequest) {
            // Adds itr=true as a query parameter, so the example becomes
            // ".../purchases/42/aa?itr=true".
            builder.appendQueryParameter("itr", "true");
        }
        return builder.build().toString();
    }

    /** A redirect carrying the aggregation status ends the page; others load in place. */
    public final boolean handleRedirect(String url) {
        String status = Uri.parse(url).getQueryParameter("status");
        if (status == null) {
            return false;
        }
        Logger.debug(TAG, "aggregation status " + status);
        // The comparison ignores case, so "completed" counts too. Any other status still finishes
        // the screen but leaves RESULT_CANCELED.
        if (AppConstants.STATUS_COMPLETED.equalsIgnoreCase(status)) {
            setResult(Activity.RESULT_OK);
        }
        finish();
        return true;
    }
}
