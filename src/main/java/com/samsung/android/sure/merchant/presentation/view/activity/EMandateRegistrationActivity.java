/*
 * Hosts an e-mandate page in a WebView and reports the outcome to the calling activity through
 * setResult. The page can open a popup WebView, and that popup can open a nested one. The
 * "e_mandate" intent extra is loaded either as a URL or as inline HTML, depending on the NBFC code
 * from NachDocumentManager. Navigations in all three views pass through handleResultUrl. For most
 * codes it finishes with RESULT_OK on SUCCESS_URL, or with RESULT_CANCELED and result_emandate on
 * FAIL_URL. For the e-sign code it only reveals the proceed button and sets esignPageSeen, which
 * back and proceed then read. Other URLs are filtered by UrlValidator.isAllowed, and setupWebView
 * must run before the content is loaded.
 */
package com.samsung.android.sure.merchant.presentation.view.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;

import unnamed.BuildFlags;
import unnamed.Logger;
import unnamed.NachDocumentManager;
import unnamed.ScreenTracker;
import unnamed.UrlValidator;

public class EMandateRegistrationActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Chosen once at class load from BuildFlags.vnEnabled. handleResultUrl matches the whole URL,
     * ignoring case, so a URL with extra query parameters does not count as success.
     */
    public static final String SUCCESS_URL = BuildFlags.vnEnabled ? "https://vn.device.example/static/success.html?status=Success" :
            "https://device.example/static/success.html?status=Success";

    public static final String FAIL_URL = BuildFlags.vnEnabled ? "https://vn.device.example/static/success.html?status=Fail" :
            "https://device.example/static/success.html?status=Fail";

    /**
     * The raw extra. It holds either a URL or an HTML document, and loadEMandateContent decides
     * which.
     */
    public String eMandateContent;
    public WebView webView;
    /**
     * The popup is added as a child of webView, and nestedPopupWebView is in turn added as a child
     * of the popup.
     */
    public WebView popupWebView;
    public WebView nestedPopupWebView;
    public Button proceedButton;
    /**
     * Overwritten on every navigation in the nested popup. When that popup closes, this flag
     * decides whether the first popup stays or is torn down too.
     */
    public boolean successFromPopup = false;
    /**
     * Set only under the e-sign NBFC code, once a URL containing "EsignResponse.aspx" is seen.
     * Once set, back and proceed return RESULT_OK.
     */
    public boolean esignPageSeen;
    /**
     * Keeps only the latest SSL dialog, so a new error dismisses the previous dialog before
     * showing its own.
     */
    public AlertDialog sslErrorDialog;

    @Override
    public int getLayoutId() {
        return R.layout.emandate_registration_activity;
    }

    @Override
    public void onBackPressed() {
        // A plain back press returns RESULT_CANCELED with an empty Intent, with no result_emandate
        // extra. The proceed button's cancel path does include that extra.
        if (esignPageSeen && "CHOLA".equals(NachDocumentManager.getInstance().getNbfcCode())) {
            setResult(Activity.RESULT_OK, new Intent());
        } else {
            setResult(Activity.RESULT_CANCELED, new Intent());
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // The button only becomes visible after the e-sign page, yet the click still re-checks
        // both conditions. Without them it returns the same cancel code as the fail URL.
        if (v.getId() == R.id.proceed_next) {
            if (esignPageSeen && "CHOLA".equals(NachDocumentManager.getInstance().getNbfcCode())) {
                setResult(Activity.RESULT_OK, new Intent());
                finish();
            } else {
                Intent data = new Intent();
                data.putExtra("result_emandate", 1207);
                setResult(Activity.RESULT_CANCELED, data);
                finish();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);
        // The button is looked up before any load, because handleResultUrl and onPageFinished
        // touch it as soon as pages start arriving.
        proceedButton = findViewById(R.id.proceed_next);
        proceedButton.setOnClickListener(this);

        Intent intent = getIntent();
        webView = findViewById(R.id.emandate_webview);
        // Settings and clients are installed before loading, so the very first page already passes
        // through the URL checks.
        setupWebView();
        if (intent != null) {
            eMandateContent = intent.getStringExtra("e_mandate");
            loadEMandateContent(eMandateContent);
        }
    }

    @Override
    public void onDestroy() {
        // The field is nulled after destroy. The popup close handlers check for a null webView
        // before touching it.
        if (webView != null) {
            webView.removeAllViews();
            webView.clearHistory();
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        String CLASS_NAME = "EMandateRegistrationActivity";
        ScreenTracker.trackScreen(this, CLASS_NAME);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Returns true only when it has finished the activity, so the caller then blocks the load. The
     * e-sign branch returns false and the page keeps loading. For example, under the e-sign code
     * even a URL equal to SUCCESS_URL is not treated as a result.
     */
    public final boolean handleResultUrl(String loadUrl) {
        boolean handle = false;
        if (loadUrl != null) {
            if ("CHOLA".equals(NachDocumentManager.getInstance().getNbfcCode())) {
                if (loadUrl.contains("EsignResponse.aspx")) {
                    proceedButton.setVisibility(View.VISIBLE);
                    esignPageSeen = true;
                }
            } else if (loadUrl.equalsIgnoreCase(SUCCESS_URL)) {
                setResult(Activity.RESULT_OK, new Intent());
                finish();
                handle = true;
            } else if (loadUrl.equalsIgnoreCase(FAIL_URL)) {
                Intent data = new Intent();
                data.putExtra("result_emandate", 1207);
                setResult(Activity.RESULT_CANCELED, data);
                finish();
                handle = true;
            }
        }
        return handle;
    }

    public final void loadEMandateContent(String eMandate) {
        // When offline, only a toast is shown. Nothing is loaded and the activity stays open.
        if (NachDocumentManager.getInstance().isNetworkConnected()) {
            // For this code, the NACH sample files are deleted first. Content containing
            // "window.onload" is then treated as inline HTML, and anything else as a URL.
            if ("PROTIUM".equals(NachDocumentManager.getInstance().getNbfcCode())) {
                NachDocumentManager.getInstance().deleteNachSampleFiles();
                if (eMandate.contains("window.onload")) {
                    // Inline HTML is loaded with an empty base URL and no history URL.
                    webView.loadDataWithBaseURL("", eMandate, "text/html", "UTF-8", null);
                } else {
                    webView.loadUrl(eMandate);
                }
            } else if ("CHOLA".equals(NachDocumentManager.getInstance().getNbfcCode())) {
                webView.loadUrl(eMandate);
            } else {
                // Any other NBFC code always gets the content as inline HTML.
                webView.loadDataWithBaseURL("", eMandate, "text/html", "UTF-8", null);
            }
        } else {
            Toast.makeText(this, R.string.NO_CONNECTION_ERROR_MSG, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Because multiple windows are supported, window.open calls reach onCreateWindow here instead
     * of loading in the main view.
     */
    public final void setupChromeClient() {
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onCloseWindow(WebView closedWindow) {
                Logger.info(EMandateRegistrationActivity.class.getSimpleName(), "Window closed");
                super.onCloseWindow(closedWindow);
            }

            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                Logger.info(EMandateRegistrationActivity.class.getSimpleName(), "new popup window open inside WebView");
                // Dropping all child views first means a new popup replaces any earlier one, so
                // only one popup layer sits on the main page.
                webView.removeAllViews();
                popupWebView = new WebView(getApplicationContext());
                popupWebView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                        String loadUrl = request.getUrl().toString();

                        // Checks run in a fixed order. Result URLs are handled first. One fixed
                        // host prefix is then left to the WebView (false), and disallowed URLs are
                        // blocked (true). Anything else is loaded explicitly with the superclass
                        // result returned.
                        if (handleResultUrl(loadUrl)) {
                            return true;
                        }
                        if (request.getUrl().toString().startsWith("https://qdeg.in/")) {
                            return false;
                        }
                        if (!UrlValidator.isAllowed(loadUrl)) {
                            return true;
                        }
                        view.loadUrl(String.valueOf(request.getUrl()));
                        return super.shouldOverrideUrlLoading(view, request);
                    }
                });
                // The popup can open its own windows, which leads to the nested onCreateWindow
                // below.
                popupWebView.getSettings().setJavaScriptEnabled(true);
                popupWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                popupWebView.getSettings().setSupportMultipleWindows(true);
                popupWebView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                popupWebView.setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onCloseWindow(WebView closedView) {
                        super.onCloseWindow(closedView);
                        // Chrome closing popupWebView
                        if (null != webView && null != popupWebView) {
                            webView.removeView(popupWebView);
                            popupWebView.destroy();
                        }
                    }

                    @Override
                    public boolean onCreateWindow(WebView nestedWebView, boolean isDialog, boolean isUserGesture, Message nestedResultMsg) {
                        Logger.info(EMandateRegistrationActivity.class.getSimpleName(), "new popup window open inside popup window WebView");
                        nestedPopupWebView = new WebView(getApplicationContext());
                        nestedPopupWebView.setWebViewClient(new WebViewClient() {
                            @Override
                            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                                String loadUrl = request.getUrl().toString();

                                if (handleResultUrl(loadUrl)) {
                                    return true;
                                }
                                if (!UrlValidator.isAllowed(loadUrl)) {
                                    return true;
                                }

                                view.loadUrl(String.valueOf(request.getUrl()));
                                String url = String.valueOf(request.getUrl());

                                // Matching ignores case, so a URL containing "IS_SUCCESS=TRUE"
                                // sets the flag. The next nested navigation overwrites it again.
                                successFromPopup = url.toLowerCase().contains("is_success=true".toLowerCase());
                                return super.shouldOverrideUrlLoading(view, request);
                            }
                        });
                        nestedPopupWebView.getSettings().setJavaScriptEnabled(true);
                        nestedPopupWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                        nestedPopupWebView.getSettings().setSupportMultipleWindows(true);
                        nestedPopupWebView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                        nestedPopupWebView.setWebChromeClient(new WebChromeClient() {
                            @Override
                            public void onCloseWindow(WebView closedView) {
                                super.onCloseWindow(closedView);
                                // After a success, closing the nested window removes only that
                                // window, leaving the first popup showing. Otherwise both the
                                // nested window and the popup are removed, back to the main page.
                                if (EMandateRegistrationActivity.this.successFromPopup) {
                                    if (null != popupWebView && null != nestedPopupWebView) {
                                        popupWebView.removeView(nestedPopupWebView);
                                        nestedPopupWebView.destroy();
                                    }
                                } else {
                                    if (null != webView) {
                                        if (null != popupWebView && null != nestedPopupWebView) {
                                            popupWebView.removeView(nestedPopupWebView);
                                            nestedPopupWebView.destroy();
                                        }
                                        if (null != popupWebView) {
                                            webView.removeView(popupWebView);
                                            popupWebView.destroy();
                                        }
                                    }
                                }
                            }
                        });
                        // Under the WebView window contract, the new view is handed over through
                        // the message's WebViewTransport and the message is sent. Returning true
                        // then tells the caller that a window was created.
                        popupWebView.addView(nestedPopupWebView);
                        WebView.WebViewTransport nestedTransport = (WebView.WebViewTransport) nestedResultMsg.obj;
                        nestedTransport.setWebView(nestedPopupWebView);
                        nestedResultMsg.sendToTarget();
                        return true;
                    }
                });
                // Clears the main view's history and cache before the popup is placed over it.
                webView.clearHistory();
                webView.clearCache(true);
                webView.addView(popupWebView);

                WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
                transport.setWebView(popupWebView);
                resultMsg.sendToTarget();
                return true;
            }
        });
    }

    public final void setupWebView() {
        // Earlier form data, history and cache are cleared, and LOAD_NO_CACHE makes every page
        // come from the network.
        webView.clearFormData();
        webView.clearHistory();
        webView.clearCache(true);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setUseWideViewPort(false);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setLoadWithOverviewMode(false);
        webView.setWebViewClient(new EMandateWebViewClient());
        setupChromeClient();
    }

    /**
     * Client for the main WebView only. The popups install their own clients inside
     * setupChromeClient.
     */
    public class EMandateWebViewClient extends WebViewClient {
        @Override
        public void onLoadResource(WebView view, String url) {
            // A single disallowed resource stops the whole page load, not just that resource.
            if (!UrlValidator.isAllowed(url)) {
                view.stopLoading();
            } else {
                super.onLoadResource(view, url);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Repeats the e-sign check from handleResultUrl for pages that finish loading without
            // going through shouldOverrideUrlLoading, such as a direct loadUrl call.
            if ("CHOLA".equals(NachDocumentManager.getInstance().getNbfcCode())) {
                if (url.contains("EsignResponse.aspx")) {
                    esignPageSeen = true;
                    proceedButton.setVisibility(View.VISIBLE);
                }
            }
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            // Fires for failing sub-resources as well as the main page. Each one shows a toast,
            // and loading continues.
            super.onReceivedHttpError(view, request, errorResponse);
            Toast.makeText(EMandateRegistrationActivity.this, R.string.e_mandate_webpage_error, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError ssl) {
            // The dialog offers only Cancel, which calls handler.cancel. Any error type not listed
            // keeps the generic message.
            AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());

            String message = "SSL Certificate error.";
            switch (ssl.getPrimaryError()) {
                case SslError.SSL_DATE_INVALID:
                    message = "The certificate date is invalid";
                    break;
                case SslError.SSL_EXPIRED:
                    message = "The certificate has expired";
                    break;
                case SslError.SSL_IDMISMATCH:
                    message = "The cerificate ID is mismatch";
                    break;
                case SslError.SSL_INVALID:
                    message = "The certificate is invalid";
                    break;
                case SslError.SSL_NOTYETVALID:
                    message = "The certificate is not yet valid.";
                    break;
                case SslError.SSL_UNTRUSTED:
                    message = "The certificate authority is not trusted";
                default:
            }
            builder.setTitle("SSL Cerificate Error");
            builder.setMessage(message);
            builder.setNegativeButton("Cancel", (dialog, which) -> handler.cancel());
            Logger.debug(EMandateRegistrationActivity.class.getSimpleName(), "onReceivedSslError " + message);
            AlertDialog dialog = builder.create();
            if (null != sslErrorDialog) {
                sslErrorDialog.dismiss();
            }
            sslErrorDialog = dialog;
            dialog.show();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Result URLs are handled first. Otherwise a disallowed URL returns true to block it,
            // and an allowed one returns false so the WebView loads it itself.
            String loadUrl = request.getUrl().toString();
            if (handleResultUrl(loadUrl)) {
                return true;
            }
            return !UrlValidator.isAllowed(request.getUrl().toString());
        }
    }
}
