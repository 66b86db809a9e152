/*
 * Runs an in-app KYC step in a full-screen WebView and reports its outcome to the calling activity
 * as RESULT_OK or RESULT_CANCELED, always with the "kyc_type" extra. onCreate reads kycType from
 * the intent, configures the WebView, then fetchPendingResponse takes the stored value from
 * NachDocumentManager and hands it to loadContent on the UI thread. For the DigiLocker type that
 * value is loaded as a URL; otherwise it is rendered as HTML. loadContent records trustedHost,
 * which later gates page permission requests, and installs the URL listener that ends the activity
 * once a success or failure URL is seen.
 */
package com.samsung.android.sure.merchant.presentation.view.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.domain.model.purchase.KycOption;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.KycUrlWebViewClient;
import unnamed.Logger;
import unnamed.NachDocumentManager;
import unnamed.ScreenTracker;

public class SamsungSureKYCActivity extends BaseActivity {

    private static final String TAG = "SamsungSureKYCActivity";
    public WebView webView;
    /**
     * Set true only just before finishing with RESULT_OK; onBackPressed reads it so a back press
     * after success does not overwrite the result with RESULT_CANCELED.
     */
    public boolean kycSuccess = false;
    /**
     * Persists across requests, so a "status=success" URL seen earlier still counts when a later
     * merchant-portal URL arrives in the CHOLA flow.
     */
    public boolean successUrlSeen = false;
    /**
     * Compared against KycTypeEnum ordinals; it stays 0 when the intent lacks the extra or is
     * null.
     */
    public int kycType = 0;
    /**
     * Host that page permission requests must match; null until loadContent runs, and
     * isTrustedOrigin denies everything while it is null.
     */
    private String trustedHost;

    @Override
    public int getLayoutId() {
        return R.layout.samsung_sure_ekyc_activity;
    }

    /**
     * Called from onCreate before any content is loaded, so history, cache and settings are reset
     * before the first page.
     */
    private void setUpWebView(WebView wv) {
        wv.clearHistory();
        wv.clearCache(true);

        WebSettings wb = wv.getSettings();
        wb.setCacheMode(WebSettings.LOAD_NO_CACHE);
        wb.setJavaScriptEnabled(true);
        // For DigiLocker these two are turned off again by configureWebSettings just below, so
        // reordering these calls changes the layout mode.
        wb.setUseWideViewPort(true);
        wb.setLoadWithOverviewMode(true);

        // Only DigiLocker also clears saved form data and enables popup windows and autoplay
        // through configureWebSettings.
        if (kycType == KycOption.KycTypeEnum.DIGILOCKER.ordinal()) {
            wv.clearFormData();
            configureWebSettings(wb);
        }


        wb.setBuiltInZoomControls(true);
        wb.setDomStorageEnabled(true);
        wb.setDisplayZoomControls(false);

        WebView.setWebContentsDebuggingEnabled(false);
    }

    public void loadContent(String content) {
        if (kycType == KycOption.KycTypeEnum.DIGILOCKER.ordinal()) {
            trustedHost = Uri.parse(content).getHost();
            webView.loadUrl(content);
        } else {
            trustedHost = Uri.parse("https://kyc-partner.example/EcsOkycWeb/RequestTrace.jsp").getHost();
            // The non-DigiLocker value is HTML markup rather than a URL, so it is rendered
            // directly and trustedHost comes from the fixed partner URL.
            webView.loadDataWithBaseURL("", content, "text/html", "UTF-8", "");
        }

        webView.setWebChromeClient(new WebChromeClient() {

                @Override
                public void onCloseWindow(WebView window) {
                    Logger.info(TAG, "Window closed");
                    super.onCloseWindow(window);
                }

                @Override
                public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                    Logger.info(TAG, "Window open");
                    // Only one popup is kept at a time: any earlier child views are dropped before
                    // the new one is attached.
                    webView.removeAllViews();
                    final WebView newWebView = new WebView(getApplicationContext());
                    newWebView.setWebViewClient(new WebViewClient());
                    WebSettings webSettings = newWebView.getSettings();
                    webSettings.setJavaScriptEnabled(true);
                    webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
                    configureWebSettings(newWebView.getSettings());
                    newWebView.setLayoutParams(new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.MATCH_PARENT
                    ));
                    // The popup gets its own client, so it closes itself and applies the same
                    // origin check as the main view.
                    newWebView.setWebChromeClient(new WebChromeClient() {
                        @Override
                        public void onCloseWindow(WebView window) {
                            // The popup lives as a child of webView, so closing it must detach it
                            // and destroy it to free its resources.
                            webView.removeView(newWebView);
                            newWebView.destroy();
                            super.onCloseWindow(window);
                        }

                        @Override
                        public void onPermissionRequest(final PermissionRequest request) {
                            Logger.debug(TAG, "Request permissions: ");
                            String[] permissions = request.getResources();
                            for (String permission : permissions) {
                                Logger.debug(TAG, permission);
                            }

                            // grant permissions
                            SamsungSureKYCActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (isTrustedOrigin(request.getOrigin())) {
                                        request.grant(request.getResources());
                                    } else {
                                        request.deny();
                                    }
                                }
                            });
                        }
                    });

                    webView.clearHistory();
                    webView.clearCache(true);
                    webView.addView(newWebView);
                    // Handing the new view back through the transport message lets the engine load
                    // the popup's content into it; returning true reports that a window was
                    // created.
                    WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
                    transport.setWebView(newWebView);
                    resultMsg.sendToTarget();
                    return true;
                }

                @Override
                public void onPermissionRequest(final PermissionRequest request) {
                    Logger.debug(TAG, "Request permissions: ");
                    String[] permissions = request.getResources();
                    for (String permission : permissions) {
                        Logger.debug(TAG, permission);
                    }

                    // grant permissions
                    SamsungSureKYCActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (isTrustedOrigin(request.getOrigin())) {
                                request.grant(request.getResources());
                            } else {
                                request.deny();
                            }
                        }
                    });
                }

                @Override
                public void onPermissionRequestCanceled(PermissionRequest request) {
                    Logger.debug(TAG, "onPermissionRequestCanceled");
                }
            }
        );

        webView.setWebViewClient(new KycUrlWebViewClient(new KycUrlWebViewClient.KycUrlListener() {
            @Override
            public boolean shouldOverrideRequest(WebResourceRequest request) {
                if (kycType == KycOption.KycTypeEnum.DIGILOCKER.ordinal()) {
                    // The CHOLA code uses a two-step rule: a success status must be seen first,
                    // then the merchant portal URL decides the outcome.
                    if ("CHOLA".equals(NachDocumentManager.getInstance().getNbfcCode())) {
                        // URLs are lowercased first, so "STATUS=SUCCESS" also matches.
                        if (request.getUrl().toString().toLowerCase().contains("status=success")) {
                            successUrlSeen = true;
                        }
                        // A single URL holding both "status=success" and the portal host sets the
                        // flag just above and succeeds here.
                        if (successUrlSeen && request.getUrl().toString().toLowerCase().contains("merchant-portal.example")) {
                            kycSuccess = true;
                            Intent returnIntent = new Intent();
                            returnIntent.putExtra("kyc_type", kycType);
                            setResult(Activity.RESULT_OK, returnIntent);
                            finish();
                            return true;
                        } else if (!successUrlSeen && request.getUrl().toString().toLowerCase().contains("merchant-portal.example")) {
                            kycSuccess = false;
                            Intent returnIntent = new Intent();
                            returnIntent.putExtra("kyc_type", kycType);
                            setResult(Activity.RESULT_CANCELED, returnIntent);
                            finish();
                            return true;
                        } else if (request.getUrl().toString().toLowerCase().contains("status=cancel") || request.getUrl().toString().toLowerCase().contains("status=fail")) {
                            kycSuccess = false;
                            Intent returnIntent = new Intent();
                            returnIntent.putExtra("kyc_type", kycType);
                            setResult(Activity.RESULT_CANCELED, returnIntent);
                            finish();
                            return true;
                        }
                    }else {
                         // Other NBFC codes finish on the first URL that contains "status=success"
                         // or "status=fail"; other URLs fall through to return false.
                         if (request.getUrl().toString().toLowerCase().contains("status=success")) {
                             kycSuccess = true;
                             Intent returnIntent = new Intent();
                             returnIntent.putExtra("kyc_type", kycType);
                             setResult(Activity.RESULT_OK, returnIntent);
                             finish();
                             return true;
                         } else if (request.getUrl().toString().toLowerCase().contains("status=fail")) {
                             kycSuccess = false;
                             Intent returnIntent = new Intent();
                             returnIntent.putExtra("kyc_type", kycType);
                             setResult(Activity.RESULT_CANCELED, returnIntent);
                             finish();
                             return true;
                         }
                     }
                } else {
                    // In the non-DigiLocker flow only POST navigations can end the activity; all
                    // GETs are left to the WebView.
                    if (!request.getMethod().equals("POST")) {
                        return false;
                    }
                    // An exact, case-insensitive match is needed, so a query string or trailing
                    // slash would not match.
                    if (request.getUrl().toString().equalsIgnoreCase("https://kyc-partner.example/EcsOkycWeb/RequestTrace.jsp")) {
                        kycSuccess = true;
                        Intent returnIntent = new Intent();
                        returnIntent.putExtra("kyc_type", kycType);
                        setResult(Activity.RESULT_OK, returnIntent);
                        finish();
                        return true;
                    } else if (request.getUrl().toString().equalsIgnoreCase("https://kyc-partner.example/EcsOkycWeb/CancelRequest.jsp")) {
                        kycSuccess = false;
                        Intent returnIntent = new Intent();
                        returnIntent.putExtra("kyc_type", kycType);
                        setResult(Activity.RESULT_CANCELED, returnIntent);
                        finish();
                        return true;
                    }
                }
                // Returned for every URL that ends nothing, including DigiLocker URLs that match
                // no status.
                return false;
            }
        }));
    }

    /**
     * The stored value is read and then set to an empty string on a worker thread; loading or the
     * toast happens back on the UI thread, since WebView calls must run there.
     */
    public void fetchPendingResponse() {
        final Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                final String applicationId = NachDocumentManager.getInstance().getApplicationIdValue();
                NachDocumentManager.getInstance().setApplicationId("");
                SamsungSureKYCActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // TextUtils.isEmpty treats null and "" alike, so either shows the toast
                        // and leaves the WebView blank.
                        if (!TextUtils.isEmpty(applicationId)) {
                            loadContent(applicationId);
                        } else {
                            Toast.makeText(SamsungSureKYCActivity.this, "empty response.!!", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
        thread.start();
    }

    /**
     * Used both for the DigiLocker main view and for every popup WebView.
     */
    public final void configureWebSettings(WebSettings webSettings) {
        // Auto Launch Windows
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        // Other js Settings
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setUseWideViewPort(false);
        // Without multiple-window support enabled the popup callback onCreateWindow is not used.
        webSettings.setSupportMultipleWindows(true);
        webSettings.setLoadWithOverviewMode(false);
        webSettings.setMediaPlaybackRequiresUserGesture(false);
    }

    private boolean isTrustedOrigin(Uri origin) {
        return origin != null && trustedHost != null
                && "https".equalsIgnoreCase(origin.getScheme())
                && trustedHost.equalsIgnoreCase(origin.getHost());
    }

    @Override
    public void onBackPressed() {
        // A back press never replaces an OK result already set by the URL listener.
        if (!kycSuccess) {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("kyc_type", kycType);
            setResult(Activity.RESULT_CANCELED, returnIntent);
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so these calls precede
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        kycSuccess = false;
        // Looked up after super.onCreate, so the layout named by getLayoutId must be in place by
        // then.
        webView = (WebView) findViewById(R.id.ekycwebview);
        Intent mIntent = getIntent();
        if (mIntent != null) {
            kycType = mIntent.getIntExtra("kyc_type", 0);
        }

        setUpWebView(webView);

        // Runs after setUpWebView so the first load uses the reset settings.
        fetchPendingResponse();
    }

    @Override
    public void onResume() {
        super.onResume();
        ScreenTracker.trackScreen(this, "SamsungSureKYCActivity");
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on each start, so permissions the user denied are asked for again whenever the
        // screen returns; only missing ones are requested.
        int cameraPermissionState = checkSelfPermission(Manifest.permission.CAMERA);
        int audioPermissionState = checkSelfPermission(Manifest.permission.RECORD_AUDIO);

        // check if permissions are granted
        List<String> permissions = new ArrayList<>();
        if (cameraPermissionState != PackageManager.PERMISSION_GRANTED)
            permissions.add(Manifest.permission.CAMERA);
        if (audioPermissionState != PackageManager.PERMISSION_GRANTED)
            permissions.add(Manifest.permission.RECORD_AUDIO);

        // ask for non-granted permissions
        if (permissions.isEmpty() == false)
            requestPermissions(permissions.toArray(new String[permissions.size()]), 111);
    }
}
