/*
 * Runs an identity-verification step of a purchase flow inside an embedded web page and moves the
 * purchase on or cancels it from the result. onCreate takes two view models from the host
 * activity. onCreateView wires their observers and, once camera permission is held, asks for a
 * verification URL. A successful URL event loads the address stored in AppPreferences into the
 * WebView. The WebViewClient catches the provider's result redirect and triggers an address fetch,
 * whose success advances the purchase state. Repeated address errors cancel the purchase, and the
 * cancel outcome either shows a dialog that returns home or shows a toast. The retry counter and a
 * pending geolocation request are fields shared across these callbacks.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.kyc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.ClientCertRequest;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.HttpAuthHandler;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SafeBrowsingResponse;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.common.state.MerchantAppStates;
import com.samsung.android.sure.merchant.common.state.PurchaseStateManager;
import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseType;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;
import com.samsung.android.sure.merchant.presentation.view.activity.SamsungFinanceHomeActivity;
import com.samsung.android.sure.merchant.presentation.view.activity.SamsungSureCustomerEnrollmentActivity;
import com.samsung.android.sure.merchant.presentation.view.activity.SamsungSureLoginActivity;
import com.samsung.android.sure.merchant.presentation.view.fragment.psupports.GlobalDialogFragment;

import androidx.core.app.ActivityCompat;
import unnamed.ActivityUtils;
import unnamed.AadhaarKycViewModel;
import unnamed.AppPreferences;
import androidx.core.content.ContextCompat;
import unnamed.ViewModelFactory2;
import unnamed.DeviceInfo;
import unnamed.ErrorInfo2;
import unnamed.ErrorUtils;
import unnamed.ErrorInfo;
import unnamed.ErrorMapper;
import unnamed.FragmentInflateHelper;
import unnamed.SessionExpiredException;
import unnamed.PurchaseUiState;
import unnamed.TvsKycViewModel;
import unnamed.UrlValidator;
import unnamed.BaseFragment;

/**
 * Depends on its host activity being a BaseActivity, and in onViewCreated the enrollment activity,
 * because both casts happen without checks.
 */
public class TvsKycFragment extends BaseFragment {
    private static final String TAG = TvsKycFragment.class.getSimpleName();
    /**
     * Limit on address-fetch errors. count goes 0→1 and 1→2 with an error shown each time; the
     * third error takes it to 3, which is at least 3, so the purchase is cancelled instead.
     */
    private static final Integer maxRetryCount = 3;
    /**
     * Produces the URL-fetch status events that lead to loading the verification page.
     */
    private TvsKycViewModel mTvsKycViewModel;
    /**
     * Handles the address fetch and the purchase cancel, and publishes a status stream for each.
     */
    private AadhaarKycViewModel mAadhaarKYCViewModel;
    private WebView mWebView;
    /**
     * Set in onPrepareOptionsMenu, so it stays null until the menu is prepared; the SUCCESS
     * handler checks for null before hiding it.
     */
    private MenuItem mOptionsMenu;
    private Button mNextButton;
    private View mLayoutVerify;
    private TextView mVerifyMsg;
    /**
     * Holds a geolocation prompt from the page while the runtime permission request with code 103
     * is pending; onRequestPermissionsResult answers it and sets both fields back to null.
     */
    private String mGeoLocationRequestOrigin = null;
    private GeolocationPermissions.Callback mGeoLocationCallback = null;
    /**
     * Assigned in onAttach and used from onCreate on, so every call that uses it must come after
     * attachment.
     */
    private Activity activity;
    /**
     * Counts address-fetch errors for this fragment instance; nothing in this class resets it, so
     * errors add up across retries.
     */
    private Integer count = 0;

    public TvsKycFragment() {
    }

    /**
     * Only starts the cancel; its outcome comes back through the cancel observer registered in
     * initData.
     */
    private void cancelPurchase() {
        Log.d(TAG, "cancelPurchase: ");
        mAadhaarKYCViewModel.cancelPurchase();
    }

    /**
     * Takes no arguments; the fragment reads everything it needs from shared singletons and
     * activity-scoped view models.
     */
    public static TvsKycFragment getNewInstance() {
        return new TvsKycFragment();
    }

    /**
     * Ends a cancel attempt. Success clears purchase data and shows the leave dialog. Failure
     * shows a toast made of a mapped title and message.
     */
    private void handleCancelPurchaseResult(boolean isSuccess, Throwable throwable) {
        Log.d(TAG, "handleCancelPurchaseResult: ");
        if (isSuccess) {
            Log.d(TAG, "handleCancelPurchaseResult: isSuccess ");
            showCancelPurchaseDialog(getResources().getString(R.string.cancel_repeat_purchase_msg));
        } else {
            Log.d(TAG, "handleCancelPurchaseResult: not Success ");
            // The mapper gives a generic title and message for any throwable; the branch below
            // replaces both only for the remove-wait case.
            ErrorInfo2 errorInfo = ErrorMapper.fromThrowable(throwable);
            String headerMsg = errorInfo.getTitle();
            String descriptor = errorInfo.getMessage();
            if (ErrorUtils.isKmeRemoveWaitError(throwable)) {
                headerMsg = activity.getResources().getString(R.string.SERVER_ERROR_KME_REMOVE_WAIT_TITLE);
                descriptor = activity.getResources().getString(R.string.SERVER_ERROR_KME_REMOVE_WAIT_MSG);
            }
            // Title and message are joined with one space into a single toast instead of a dialog.
            showToastMessage(headerMsg + " " + descriptor);
        }
    }

    /**
     * Registers handlers on three status streams. It reads mNextButton, mLayoutVerify, mVerifyMsg
     * and mWebView, so initView must run first.
     */
    private void initData() {
        Log.d(TAG, "initData: ");
        // Adds an observer only when the stream has none yet. Because the view models come from
        // the activity, an observer added by any other owner also stops this one from being added.
        if (!mTvsKycViewModel.getPurchaseUiObservable().hasObservers()) {
            Log.d(TAG, "initData: getPurchaseUIObservable hasObservers ");
            // Observers are bound to the fragment, not to its view, so they stay registered for
            // the fragment's whole lifecycle.
            mTvsKycViewModel.getPurchaseUiObservable().observe(this, purchaseUIObservable -> {
                Log.d(TAG, "initData: getPurchaseUIObservable ");
                if (purchaseUIObservable != null) {
                    Log.d(TAG, "initData: getPurchaseUIObservable observable not null ");
                    switch (purchaseUIObservable.getStatus()) {
                        case IN_PROGRESS:
                            Log.d(TAG, "initData: getPurchaseUIObservable observable not null status IN_PROGRESS ");
                            showProgress(true);
                            break;
                        case SUCCESS:
                            Log.d(TAG, "initData: getPurchaseUIObservable observable not null status SUCCESS ");
                            showProgress(false);
                            if (mOptionsMenu != null) {
                                mOptionsMenu.setVisible(false);
                            }

                            // The address to load is read from AppPreferences rather than from the
                            // event. If it is empty or null, a SUCCESS only clears progress and
                            // hides the menu item, and no page loads.
                            if (!TextUtils.isEmpty(AppPreferences.getInstance().getKycHtmlContent())) {
                                Log.d(TAG, "initData: getPurchaseUIObservable observable not null status SUCCESS getKycHtmlContent");
                                // Progress is turned on again right after being turned off; it is
                                // cleared by onPageFinished or the older onReceivedError in the
                                // WebViewClient.
                                showProgress(true);

                                if (mLayoutVerify != null) {
                                    // Hides the verify message and button area so the web page
                                    // fills the screen during verification.
                                    mLayoutVerify.setVisibility(View.GONE);
                                }

                                //load html content
                                if (mWebView != null) {
                                    mWebView.setVisibility(View.VISIBLE);
                                    // The stored value is passed to loadUrl as-is, so it must be a
                                    // loadable address, not raw markup.
                                    mWebView.loadUrl(AppPreferences.getInstance().getKycHtmlContent());
                                }
                            }

                            break;

                        case ERROR:
                            Log.d(TAG, "initData: getPurchaseUIObservable observable not null status ERROR ");
                            showProgress(false);
                            // URL-fetch errors are shown without touching count, so only
                            // address-fetch errors count toward cancelling.
                            showError(purchaseUIObservable.getError(), false);

                            break;
                        case IDLE:
                            Log.d(TAG, "initData: getPurchaseUIObservable observable not null status IDLE ");
                            showProgress(false);
                            break;
                    }
                }
            });
        }

        // Guarded the same way as the URL stream, so a second call adds no duplicate handler if
        // one already exists.
        if (!mAadhaarKYCViewModel.getKycPurchaseUiObservable().hasObservers()) {
            Log.d(TAG, "initData: getKycPurchaseUIObservable hasObservers1");
            mAadhaarKYCViewModel.getKycPurchaseUiObservable().observe(this, purchaseuiObservable -> {
                Log.d(TAG, "initData: getKycPurchaseUIObservable hasObservers2");
                if (purchaseuiObservable != null) {
                    Log.d(TAG, "initData: getKycPurchaseUIObservable purchaseuiObservable not null");
                    switch (purchaseuiObservable.getStatus()) {
                        case IN_PROGRESS:
                            Log.d(TAG, "initData: getKycPurchaseUIObservable purchaseuiObservable status IN_PROGRESS ");
                            showProgress(true);
                            break;
                        case SUCCESS:
                            Log.d(TAG, "initData: getKycPurchaseUIObservable purchaseuiObservable status SUCCESS ");
                            showProgress(false);
                            showToastMessage(getString(R.string.STATE_AADHAAR_VERIFIED));

                            // Records the verified state first, because the state manager picks
                            // the next screen from the stored purchase state.
                            DeviceInfo.getInstance().setPurchaseState(MerchantAppStates.ClientStates.AADHAAR_VERIFIED.getPurchaseStateName());
                            PurchaseStateManager.getInstance().launchNextFragment((BaseActivity) activity);
                            break;
                        case ERROR:
                            Log.d(TAG, "initData: getKycPurchaseUIObservable status ERROR ");
                            showProgress(false);
                            // Counted before the limit check, so the third error cancels and the
                            // first two show the error with a button.
                            ++count;
                            if (count >= maxRetryCount) {
                                Log.d(TAG, "initData: getKycPurchaseUIObservable status ERROR count >= maxRetryCount");
                                cancelPurchase();
                            } else {
                                Log.d(TAG, "initData: getKycPurchaseUIObservable status ERROR, kyc failed message ");
                                showError(purchaseuiObservable.getError(), false);
                                if (mLayoutVerify != null) {
                                    mLayoutVerify.setVisibility(View.VISIBLE);
                                }
                                // The label is set to the next text, so tapping it runs
                                // fetchKycAddress again instead of fetching a new URL.
                                mNextButton.setVisibility(View.VISIBLE);
                                mNextButton.setText(getString(R.string.next));
                                mVerifyMsg.setText(getString(R.string.STATE_KYC_FAILED));

                            }
                            break;
                        case IDLE:
                            Log.d(TAG, "initData: getKycPurchaseUIObservable purchaseuiObservable status IDLE ");
                            break;
                        default:
                            break;
                    }
                }
            });
        }

        // Unlike the two streams above, this handler is registered on every initData call with no
        // hasObservers check.
        mAadhaarKYCViewModel.getPurchaseCancelUiObservable().observe(this, purchaseCancelUIObservable -> {

            if (purchaseCancelUIObservable != null) {
                Log.d(TAG, "initData: getPurchaseCancelUIObservable");
                switch (purchaseCancelUIObservable.getStatus()) {
                    case IN_PROGRESS:
                        Log.d(TAG, "initData: getPurchaseCancelUIObservable status IN_PROGRESS");
                        showProgress(true);

                        break;
                    case SUCCESS:
                        Log.d(TAG, "initData: getPurchaseCancelUIObservable status SUCCESS");
                        showProgress(false);
                        handleCancelPurchaseResult(true, null);
                        break;
                    case ERROR:
                        Log.d(TAG, "initData: getPurchaseCancelUIObservable status ERROR");
                        showProgress(false);
                        Throwable th = purchaseCancelUIObservable.getError();
                        // An expired session sends the user to login. The flag is passed as the
                        // String "true", not a boolean extra.
                        if (th instanceof SessionExpiredException) {
                            Log.d(TAG, "initData: getPurchaseCancelUIObservable status ERROR InvalidSessionResponse");
                            Intent loginIntent = new Intent(activity, SamsungSureLoginActivity.class);
                            loginIntent.putExtra("isSessionExpired", "true");
                            startActivity(loginIntent);
                        } else {
                            // Some cancel errors mean the cancel already took effect, so they go
                            // down the same path as a real success.
                            if (ErrorUtils.shouldTreatAsSuccess(th)) {
                                Log.d(TAG, "initData: getPurchaseCancelUIObservable status ERROR isCancelSuccess");
                                handleCancelPurchaseResult(true, null);
                            } else {
                                Log.d(TAG, "initData: getPurchaseCancelUIObservable status ERROR handleCancelPurchaseResult");
                                handleCancelPurchaseResult(false, th);
                            }
                        }
                        break;
                    case IDLE:
                        Log.d(TAG, "initData: getPurchaseCancelUIObservable status IDLE");
                        break;
                }
            }
        });

    }


    /**
     * Looks up the verify views, sets up the button, and sets up the WebView. The WebViewClient
     * and WebChromeClient below share fields with the observers in initData.
     */
    private void initView(View rootView) {
        Log.d(TAG, "initView: ");
        mNextButton = rootView.findViewById(R.id.next_button);
        mLayoutVerify = rootView.findViewById(R.id.llVerifyMsg);
        mVerifyMsg = rootView.findViewById(R.id.verify_msg);
        if (mNextButton != null) {
            // The button's label decides the action: with the retry label it fetches a fresh URL,
            // and with any other label it fetches the address again.
            mNextButton.setOnClickListener(v -> {
                // Hidden at once so it can't be tapped twice while a request is running; the
                // observers or the redirect handler show it again.
                mNextButton.setVisibility(View.GONE);
                // Matches the localized retry text without regard to case, so the label set in
                // shouldOverrideUrlLoading drives this choice.
                if (mNextButton.getText().toString().equalsIgnoreCase(getString(R.string.retry))) {
                    Log.d(TAG, "initView: retry  getKycUrl");
                    mTvsKycViewModel.fetchKycUrl();
                } else {
                    Log.d(TAG, "initView: getOnGoingPurchaseToGetKYCAddress ");
                    mAadhaarKYCViewModel.fetchKycAddress();
                }
            });
        }
        mWebView = (WebView) rootView.findViewById(R.id.webView);

        // Applied before the clients are set and before anything loads, so the first page already
        // gets these settings.
        setWebViewSettings(mWebView);

        // Most overrides only log and pass to the default behavior. Only the older
        // onReceivedError, onPageFinished and the request-based shouldOverrideUrlLoading change
        // the flow.
        mWebView.setWebViewClient(new WebViewClient() {


            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                Log.d(TAG, "WebViewClient onReceivedError: ");
                super.onReceivedError(view, request, error);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String encodedUrl) {
                Log.d(TAG, " WebViewClient shouldInterceptRequest url: " + encodedUrl.toString());
                return super.shouldInterceptRequest(view, encodedUrl);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.d(TAG, "WebViewClient shouldOverrideUrlLoading: ");
                return super.shouldOverrideUrlLoading(view, url);
            }

            // This older error callback skips super and only clears progress, so a failed load
            // leaves the WebView shown with no retry button.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Log.d(TAG, "WebViewClient onReceivedError: ");
                showProgress(false);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                Log.d(TAG, "WebViewClient shouldInterceptRequest: ");
                return super.shouldInterceptRequest(view, request);
            }

            // Watches navigations for the provider's fixed result page. The URL is lowercased
            // before the match, so differences in case still match.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Log.d(TAG, "WebViewClient shouldOverrideUrlLoading: ");
                // The KYC provider redirects here with the result in the "status" query parameter
                if (request.getUrl() != null &&
                        request.getUrl().toString().toLowerCase().contains("stgdevice.kyc-portal.example/static/success.html")) {

                    Log.d(TAG, "WebViewClient shouldOverrideUrlLoading: TVS_KYC_SUCCESS_REDIRECTION_URL ");
                    // Read from the original URL, not the lowercased one, so the value keeps its
                    // case; the check below lowercases it before matching.
                    String status = request.getUrl().getQueryParameter("status");

                    if (mWebView != null) {
                        // The result page itself is never shown; the WebView is hidden and the
                        // native verify area appears instead.
                        mWebView.setVisibility(View.GONE);
                    }

                    String nextText = "";


                    // Any status value that contains "success" in any case counts as passed. For
                    // example "SUCCESS" gives the next label, while "failed" or a missing status
                    // gives the retry label.
                    if (status != null && (status.toLowerCase()).contains("success")) {
                        Log.d(TAG, "WebViewClient shouldOverrideUrlLoading: TVS_KYC_SUCCESS_REDIRECTION_URL status SUCCESS");

                        // Both branches fetch the address; only the button label and the failure
                        // message differ between them.
                        mAadhaarKYCViewModel.fetchKycAddress();
                        nextText = getString(R.string.next);
                        if (mLayoutVerify != null) {
                            mLayoutVerify.setVisibility(View.VISIBLE);
                        }

                    } else {
                        Log.d(TAG, "WebViewClient shouldOverrideUrlLoading: TVS_KYC_SUCCESS_REDIRECTION_URL status not SUCCESS");
                        mAadhaarKYCViewModel.fetchKycAddress();
                        nextText = getString(R.string.retry);
                        if (mLayoutVerify != null) {
                            mLayoutVerify.setVisibility(View.VISIBLE);
                        }
                        // Only the failure branch sets this text, so a success shows whatever text
                        // the view already holds.
                        mVerifyMsg.setText(getString(R.string.STATE_KYC_FAILED));

                    }
                    if (mNextButton != null) {
                        mNextButton.setVisibility(View.VISIBLE);
                        // The label chosen here is what the click listener in initView compares,
                        // so it sets what the next tap does.
                        mNextButton.setText(nextText);
                    }

                    // Returning true stops the WebView from loading the result page.
                    return true;
                }

                // Any other navigation is blocked unless UrlValidator accepts its domain.
                // Returning false lets the WebView load it as usual.
                if (!UrlValidator.isValidDomain(request.getUrl().toString())) {

                    Log.d(TAG, "WebViewClient shouldOverrideUrlLoading: not isValidDomain ");
                    return true;

                }
                return false;
            }

            @Override
            public Object clone() throws CloneNotSupportedException {
                Log.d(TAG, "WebViewClient clone: ");
                return super.clone();
            }

            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                Log.d(TAG, "WebViewClient doUpdateVisitedHistory: ");
                super.doUpdateVisitedHistory(view, url, isReload);
            }

            @Override
            public boolean equals(Object obj) {
                Log.d(TAG, "WebViewClient equals: ");
                return super.equals(obj);
            }

            @Override
            public void finalize() throws Throwable {
                Log.d(TAG, "WebViewClient finalize: ");
                super.finalize();
            }

            @Override
            public int hashCode() {
                Log.d(TAG, "WebViewClient hashCode: ");
                return super.hashCode();
            }

            @Override
            public void onFormResubmission(WebView view, Message dontResend, Message resend) {
                Log.d(TAG, "WebViewClient onFormResubmission: ");
                super.onFormResubmission(view, dontResend, resend);
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                Log.d(TAG, "WebViewClient onLoadResource url: " + url.toString());
                super.onLoadResource(view, url);
            }

            @Override
            public void onPageCommitVisible(WebView view, String url) {
                Log.d(TAG, "WebViewClient onPageCommitVisible: ");
                super.onPageCommitVisible(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                Log.d(TAG, "WebViewClient onPageFinished: ");
                // Closes the progress shown by the SUCCESS handler before loadUrl, and does so for
                // every page that finishes, redirects included.
                showProgress(false);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                Log.d(TAG, "WebViewClient onPageStarted: ");
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
                Log.d(TAG, "WebViewClient onReceivedClientCertRequest: ");
                super.onReceivedClientCertRequest(view, request);
            }

            @Override
            public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
                Log.d(TAG, "WebViewClient onReceivedHttpAuthRequest: ");
                super.onReceivedHttpAuthRequest(view, handler, host, realm);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                Log.d(TAG, "WebViewClient onReceivedHttpError: ");
                super.onReceivedHttpError(view, request, errorResponse);
            }

            @Override
            public void onReceivedLoginRequest(WebView view, String realm, String account, String args) {
                Log.d(TAG, "WebViewClient onReceivedLoginRequest: ");
                super.onReceivedLoginRequest(view, realm, account, args);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {

                Log.d(TAG, "WebViewClient onReceivedSslError: ");

                // Calls AppPreferences.checkServerRegion and then hands the error to the default
                // handling in super.
                AppPreferences.checkServerRegion();
                Log.d(TAG, "WebViewClient onReceivedSslError: PROD");
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
                Log.d(TAG, "WebViewClient onRenderProcessGone: ");
                return super.onRenderProcessGone(view, detail);
            }

            @Override
            public void onSafeBrowsingHit(WebView view, WebResourceRequest request, int threatType, SafeBrowsingResponse callback) {
                Log.d(TAG, "WebViewClient onSafeBrowsingHit: ");
                super.onSafeBrowsingHit(view, request, threatType, callback);
            }

            @Override
            public void onScaleChanged(WebView view, float oldScale, float newScale) {
                Log.d(TAG, "WebViewClient onScaleChanged: ");
                super.onScaleChanged(view, oldScale, newScale);
            }

            @Override
            public void onTooManyRedirects(WebView view, Message cancelMsg, Message continueMsg) {
                Log.d(TAG, "WebViewClient onTooManyRedirects: ");
                super.onTooManyRedirects(view, cancelMsg, continueMsg);
            }

            @Override
            public void onUnhandledKeyEvent(WebView view, KeyEvent event) {
                Log.d(TAG, "WebViewClient onUnhandledKeyEvent: ");
                super.onUnhandledKeyEvent(view, event);
            }

            @Override
            public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
                Log.d(TAG, "WebViewClient shouldOverrideKeyEvent: ");
                return super.shouldOverrideKeyEvent(view, event);
            }

            @Override
            public String toString() {
                Log.d(TAG, "WebViewClient toString: ");
                return super.toString();
            }
        });


        // Like the client above, most overrides only log and delegate; the geolocation and
        // permission callbacks decide access for the page.
        mWebView.setWebChromeClient(new WebChromeClient() {


            @Override
            public void onConsoleMessage(String message, int lineNumber, String sourceID) {
                Log.d(TAG, "WebChromeClient onConsoleMessage:");
                super.onConsoleMessage(message, lineNumber, sourceID);

            }


            @Override
            public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
                Log.d(TAG, "WebChromeClient onShowCustomView: ");
                super.onShowCustomView(view, requestedOrientation, callback);
            }

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                Log.d(TAG, "WebChromeClient onConsoleMessage: ");
                // Writes page console output to logcat with its line and source, which is the only
                // way to see page script messages here.
                Log.d(TAG, "WebChromeClient WebViewConsole onConsoleMessage:" + consoleMessage.message() + " -- From line " +
                        consoleMessage.lineNumber() + " of " + consoleMessage.sourceId());
                return super.onConsoleMessage(consoleMessage);
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                Log.d(TAG, "WebChromeClient onShowCustomView: ");
                super.onShowCustomView(view, callback);
            }

            @Override
            public Object clone() throws CloneNotSupportedException {
                Log.d(TAG, "WebChromeClient clone: ");
                return super.clone();
            }

            @Override
            public boolean equals(Object obj) {
                Log.d(TAG, "WebChromeClient equals: ");
                return super.equals(obj);
            }

            @Override
            public void finalize() throws Throwable {
                Log.d(TAG, "WebChromeClient finalize: ");
                super.finalize();
            }

            @Override
            public Bitmap getDefaultVideoPoster() {
                Log.d(TAG, "WebChromeClient getDefaultVideoPoster: ");
                return super.getDefaultVideoPoster();
            }

            @Override
            public View getVideoLoadingProgressView() {
                Log.d(TAG, "WebChromeClient getVideoLoadingProgressView: ");
                return super.getVideoLoadingProgressView();
            }

            @Override
            public void getVisitedHistory(ValueCallback<String[]> callback) {
                Log.d(TAG, "WebChromeClient getVisitedHistory: ");
                super.getVisitedHistory(callback);
            }

            @Override
            public int hashCode() {
                Log.d(TAG, "WebChromeClient hashCode: ");
                return super.hashCode();
            }

            @Override
            public void onCloseWindow(WebView window) {
                Log.d(TAG, "WebChromeClient onCloseWindow: ");
                super.onCloseWindow(window);
            }

            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                Log.d(TAG, "WebChromeClient onCreateWindow: ");
                return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
            }

            @Override
            public void onExceededDatabaseQuota(String url, String databaseIdentifier, long quota, long estimatedDatabaseSize, long totalQuota, WebStorage.QuotaUpdater quotaUpdater) {
                Log.d(TAG, "WebChromeClient onExceededDatabaseQuota: ");
                super.onExceededDatabaseQuota(url, databaseIdentifier, quota, estimatedDatabaseSize, totalQuota, quotaUpdater);
            }


            @Override
            public void onGeolocationPermissionsHidePrompt() {
                Log.d(TAG, "WebChromeClient onGeolocationPermissionsHidePrompt: ");
                super.onGeolocationPermissionsHidePrompt();
            }

            // Page location access depends on the app's fine-location permission. If it is held,
            // the origin is allowed at once. If not, the callback is stored and the answer arrives
            // through onRequestPermissionsResult with code 103.
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                Log.d(TAG, "WebChromeClient onGeolocationPermissionsShowPrompt: ");
                super.onGeolocationPermissionsShowPrompt(origin, callback);
                int permissionCheck = ContextCompat.checkSelfPermission(activity, android.Manifest.permission.ACCESS_FINE_LOCATION);
                if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                    Log.d(TAG, "WebChromeClient onGeolocationPermissionsShowPrompt: no PERMISSION_GRANTED ");
                    // Only one pending request is kept; a second prompt before the answer replaces
                    // the first one's callback and origin.
                    mGeoLocationCallback = callback;
                    mGeoLocationRequestOrigin = origin;

                    // Required permissions has not been granted, request permissions.
                    //Requesting Permission
                    Log.d(TAG, "WebChromeClient onGeolocationPermissionsShowPrompt: no PERMISSION_GRANTED requesting permission");

                    // Code 103 sets this request apart from the camera request (101) in
                    // onRequestPermissionsResult.
                    ActivityCompat.requestPermissions(activity, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, 103);

                } else {
                    Log.d(TAG, "WebChromeClient onGeolocationPermissionsShowPrompt: PERMISSION_GRANTED ");
                    // Permission already granted, allow the origin
                    callback.invoke(origin, true, false);
                }

            }

            @Override
            public void onHideCustomView() {
                Log.d(TAG, "WebChromeClient onHideCustomView: ");
                super.onHideCustomView();
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                Log.d(TAG, "WebChromeClient onJsAlert: ");
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
                Log.d(TAG, "WebChromeClient onJsBeforeUnload: ");
                return super.onJsBeforeUnload(view, url, message, result);
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                Log.d(TAG, "WebChromeClient onJsConfirm: ");
                return super.onJsConfirm(view, url, message, result);
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                Log.d(TAG, "WebChromeClient onJsPrompt: ");
                return super.onJsPrompt(view, url, message, defaultValue, result);
            }

            @Override
            public boolean onJsTimeout() {
                Log.d(TAG, "WebChromeClient onJsTimeout: ");
                return super.onJsTimeout();
            }


            // Denies any origin that is null, not https, or rejected by UrlValidator. For an
            // accepted origin it grants every resource asked for as soon as one name is non-empty.
            @Override
            public void onPermissionRequest(PermissionRequest request) {
                Log.d(TAG, "WebChromeClient onPermissionRequest: called ");
                Uri origin = request.getOrigin();
                if (origin == null || !"https".equalsIgnoreCase(origin.getScheme())
                        || !UrlValidator.isValidDomain(origin.toString())) {
                    Log.d(TAG, "WebChromeClient onPermissionRequest: not isValidDomain ");
                    request.deny();
                    return;
                }
                for (String res : request.getResources()) {

                    Log.d(TAG, "WebChromeClient onPermissionRequest:  get resources");
                    if (res != null && !res.isEmpty()) {
                        Log.d(TAG, "WebChromeClient onPermissionRequest:  for loop res" + res.toString());
                        Log.d(TAG, "WebChromeClient onPermissionRequest:  request.grant");
                        // Grants the full resource array, not just the entry being checked; for
                        // example a request for video and audio capture gets both.
                        request.grant(request.getResources());
                        Log.d("Permissions", res);
                        return;
                    }
                    Log.d("Permissions", res);
                }
            }


            @Override
            public void onPermissionRequestCanceled(PermissionRequest request) {
                Log.d(TAG, "WebChromeClient onPermissionRequestCanceled: ");
                super.onPermissionRequestCanceled(request);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                Log.d(TAG, "WebChromeClient onProgressChanged: ");
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedIcon(WebView view, Bitmap icon) {
                Log.d(TAG, "WebChromeClient onReceivedIcon: ");
                super.onReceivedIcon(view, icon);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                Log.d(TAG, "WebChromeClient onReceivedTitle: ");
                super.onReceivedTitle(view, title);
            }

            @Override
            public void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed) {
                Log.d(TAG, "WebChromeClient onReceivedTouchIconUrl: ");
                super.onReceivedTouchIconUrl(view, url, precomposed);
            }

            @Override
            public void onRequestFocus(WebView view) {
                Log.d(TAG, "WebChromeClient onRequestFocus: ");
                super.onRequestFocus(view);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                Log.d(TAG, "WebChromeClient onShowFileChooser: ");
                return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
            }

            @Override
            public String toString() {
                Log.d(TAG, "WebChromeClient toString: ");
                return super.toString();
            }
        });
    }

    /**
     * The only place mAadhaarKYCViewModel is assigned, called from onCreate.
     */
    private void setAadhaarKYCViewModel(final AadhaarKycViewModel aadhaarKYCViewModel) {
        Log.d(TAG, "setAadhaarKYCViewModel: ");
        this.mAadhaarKYCViewModel = aadhaarKYCViewModel;
    }

    /**
     * History and cache are cleared and caching is turned off, so each verification loads fresh
     * from the network.
     */
    private void setWebViewSettings(WebView mWebView) {
        Log.d(TAG, "setWebViewSettings: ");

        mWebView.clearHistory();
        mWebView.clearCache(true);
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // This later call overrides the true set a few lines up, so wide viewport ends up off.
        webSettings.setUseWideViewPort(false);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDisplayZoomControls(false);
        // Remote debugging of page content is on only when the app is built with the debuggable
        // flag; the bitwise AND is nonzero just in that case.
        mWebView.setWebContentsDebuggingEnabled((mWebView.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);

        webSettings.setGeolocationEnabled(true);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webSettings.setAllowFileAccess(true);

    }


    /**
     * Purchase data is cleared before the dialog appears, so it is gone even if the user never
     * presses OK.
     */
    private void showCancelPurchaseDialog(String message) {
        Log.d(TAG, "showCancelPurchaseDialog: ");
        DeviceInfo.getInstance().clearPurchaseData();
        GlobalDialogFragment
                .getNewInstance(message, getString(R.string.ok), false, () -> {
                    final Intent newIntent = new Intent(activity, SamsungFinanceHomeActivity.class);
                    // CLEAR_TOP with the EXIT extra returns to an existing home activity and drops
                    // the screens above it, and finish closes the current activity.
                    newIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    newIntent.putExtra("EXIT", true);
                    startActivity(newIntent);
                    activity.finish();
                })
                .show(getFragmentManager(), "cancel");
    }

    @Override
    public void onAttach(Context context) {
        Log.d(TAG, "onAttach: ");
        super.onAttach(context);
        // Stored for later use; the cast assumes the context is an Activity.
        activity = (Activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.d(TAG, "onCreate: ");
        super.onCreate(savedInstanceState);
        // Resizes the window for the soft keyboard so page input fields stay visible.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setHasOptionsMenu(true);
        // both viewModel are needed here
        mTvsKycViewModel = ViewModelFactory2.getTvsKycViewModel((BaseActivity) activity);
        setAadhaarKYCViewModel(ViewModelFactory2.getAadhaarKycViewModel((BaseActivity) activity));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView: ");
        // Inflates without attaching to the container; the fragment manager adds the returned
        // view.
        View rootView = inflater.inflate(R.layout.fragment_tvs_kyc, container, false);
        FragmentInflateHelper.inflateLayout(inflater, container, false);
        ((BaseActivity) activity).getSupportActionBar().setTitle(R.string.kyc_passcode_screen);
        // initView must come before initData because the observers use the views and the WebView
        // it sets up.
        initView(rootView);
        initData();
        int permissionCheck = ContextCompat.checkSelfPermission(activity, android.Manifest.permission.CAMERA);
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            Log.d(TAG, "onCreateView: no camera PERMISSION_GRANTED ");

            // Without camera permission no URL is fetched here; onRequestPermissionsResult with a
            // granted result makes the fetch instead.
            ActivityCompat.requestPermissions(activity, new String[]{android.Manifest.permission.CAMERA}, 101);

        } else {
            Log.d(TAG, "onCreateView: PERMISSION_GRANTED getKycUrl ");
            // When the permission is already held, the flow starts here and its result reaches the
            // URL observer registered just above.
            mTvsKycViewModel.fetchKycUrl();
        }
        return rootView;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Log.d(TAG, "onOptionsItemSelected: ");
        // Consumes the retry item without doing anything; returning false for other items lets the
        // host handle them, such as the cancel entries.
        switch (item.getItemId()) {
            case R.id.retry_request:
                return true;
            default:
                return false;
        }

    }


    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        Log.d(TAG, "onPrepareOptionsMenu: ");
        super.onPrepareOptionsMenu(menu);
        // Keeps the retry item so the URL SUCCESS handler can hide it later.
        mOptionsMenu = menu.findItem(R.id.retry_request);
        // For a premium purchase only the plain cancel item shows, not the loan cancel one;
        // otherwise the menu's own visibility is left as it is.
        if (DeviceInfo.getInstance().isPremiumPurchase() || DeviceInfo.getInstance().getPurchaseType().equals(PurchaseType.PREMIUM_MOBILE_SKU.name())) {
            Log.d(TAG, "onPrepareOptionsMenu: PREMIUM_MOBILE_SKU ");
            menu.findItem(R.id.only_cancel_menu).setVisible(true);
            menu.findItem(R.id.cancel_loan_menu).setVisible(false);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permission, int[] grantResults) {
        Log.d(TAG, "onRequestPermissionsResult: ");
        super.onRequestPermissionsResult(requestCode, permission, grantResults);
        // The location answer is handled on its own and returns early, so it never starts a URL
        // fetch.
        if (requestCode == 103) {
            if (mGeoLocationCallback != null) {
                // An empty result array, as when the request is dismissed, counts as denied, so
                // the page's location request is refused.
                boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
                mGeoLocationCallback.invoke(mGeoLocationRequestOrigin, granted, false);
                mGeoLocationCallback = null;
                mGeoLocationRequestOrigin = null;
            }
            return;
        }
        // Every other request code, in practice the camera request (101), fetches the URL only
        // when granted; a denial leaves the screen with no page loaded.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Log.d(TAG, "onRequestPermissionsResult: PERMISSION_GRANTED");
            mTvsKycViewModel.fetchKycUrl();
        }
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        Log.d(TAG, "onViewCreated: ");
        super.onViewCreated(view, savedInstanceState);

        // Hides any keyboard left open from the previous screen.
        ActivityUtils.hideKeyboard(activity);

        ((SamsungSureCustomerEnrollmentActivity) activity).showTopProgress();
        ((SamsungSureCustomerEnrollmentActivity) activity).updateProgress(1,
                activity.getString(R.string.eligibility_check),
                activity.getString(R.string.kyc_passcode_screen));
    }
}
