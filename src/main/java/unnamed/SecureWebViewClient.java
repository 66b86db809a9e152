/*
 * Overrides two WebViewClient callbacks: onPageFinished forwards to the listener once a page is
 * done, and onReceivedSslError cancels the load. Both constructor references are optional; if
 * either the listener or the activity is null, nobody is told.
 */
package unnamed;

import android.app.Activity;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Web view client for agreement pages: pages with certificate errors are never loaded, and the
 * host screen is told when a page has finished loading so it can enable its submit button.
 */
public class SecureWebViewClient extends WebViewClient {

    public interface WebViewListener {
        void onEnableButtonState();
    }

    private final Activity mActivity;
    private final WebViewListener mListener;

    public SecureWebViewClient(Activity activity, WebViewListener listener) {
        mActivity = activity;
        mListener = listener;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // A page may finish after the user has left the screen; a finishing activity is not told.
        if (mListener != null && mActivity != null && !mActivity.isFinishing()) {
            mListener.onEnableButtonState();
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // cancel rather than proceed, without calling super: the page with the certificate error
        // is dropped and nothing is shown from here.
        handler.cancel();
    }
}
