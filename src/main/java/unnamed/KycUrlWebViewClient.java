/*
 * Passes each web view navigation to a listener, which decides whether the page loads it.
 */
package unnamed;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Web view client of the e-KYC page: the host screen decides for each navigation whether it is
 * handled there (a KYC result URL) or loaded by the web view.
 */
public class KycUrlWebViewClient extends WebViewClient {

    public interface KycUrlListener {
        /** True when the host handled the request, so the web view does not load it. */
        boolean shouldOverrideRequest(WebResourceRequest request);
    }

    private final KycUrlListener mListener;

    public KycUrlWebViewClient(KycUrlListener listener) {
        mListener = listener;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Returning true makes the web view skip loading the request. The listener is called
        // without a null check, so a null listener fails on the first navigation.
        return mListener.shouldOverrideRequest(request);
    }
}
