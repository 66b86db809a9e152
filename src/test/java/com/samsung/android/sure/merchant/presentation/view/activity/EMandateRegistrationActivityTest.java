/*
 * Drives the e-mandate screen under Robolectric. Each test starts it with an HTML form in the
 * "e_mandate" extra, then feeds URLs to the WebViewClient the activity installed, as a bank
 * redirect would. The client's return value, the finishing state and the result show how each URL
 * is routed: the success URL ends with OK, the fail URL ends cancelled with a code in
 * "result_emandate", other HTTPS pages stay in the web view and plain HTTP is taken over.
 */
package com.samsung.android.sure.merchant.presentation.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.samsung.android.sure.merchant.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class EMandateRegistrationActivityTest {

    /**
     * Runs the activity through setup, so onCreate has already handed the extra's HTML to the web
     * view; every test gets a fresh instance.
     */
    private EMandateRegistrationActivity start() {
        Intent intent = new Intent().putExtra("e_mandate",
                "<html><body><form action=\"https://emandate.example/register\"></form></body></html>");
        return Robolectric.buildActivity(EMandateRegistrationActivity.class, intent).setup().get();
    }

    /** The web view is sent to the page at the URL, as the bank's pages redirect. */
    private static boolean goTo(EMandateRegistrationActivity activity, String url) {
        WebView webView = activity.findViewById(R.id.emandate_webview);
        // The client is read back from the shadow, so the call below runs the activity's own
        // routing; true means it took the URL over instead of letting the web view load it.
        WebViewClient client = shadowOf(webView).getWebViewClient();
        return client.shouldOverrideUrlLoading(webView, request(url));
    }

    @Test
    public void theMandatePageLoadsAndTheSuccessPageEndsTheScreenWithOk() {
        EMandateRegistrationActivity activity = start();
        WebView webView = activity.findViewById(R.id.emandate_webview);
        // The page is loaded as data with a base URL, not fetched, so the check looks for the
        // form's action inside the data handed over.
        assertTrue(shadowOf(webView).getLastLoadDataWithBaseURL().data.contains("emandate.example/register"));

        assertTrue(goTo(activity, EMandateRegistrationActivity.SUCCESS_URL));

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void theFailPageEndsTheScreenWithTheMandateFailureCode() {
        EMandateRegistrationActivity activity = start();

        assertTrue(goTo(activity, EMandateRegistrationActivity.FAIL_URL));

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        // The default 0 makes a missing extra fail the check instead of throwing.
        assertEquals(1207, shadowOf(activity).getResultIntent().getIntExtra("result_emandate", 0));
    }

    @Test
    public void otherPagesStayInTheWebViewAndPlainHttpIsRefused() {
        EMandateRegistrationActivity activity = start();

        assertFalse(goTo(activity, "https://emandate.example/register/step2"));
        // The same path over plain HTTP returns true, so the web view never loads it, yet the
        // screen stays open.
        assertTrue(goTo(activity, "http://emandate.example/register/step2"));

        assertFalse(activity.isFinishing());
    }

    /**
     * Only getUrl carries the test's input; the other methods describe a main-frame GET redirect
     * with no gesture and no headers.
     */
    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            @Override
            public Uri getUrl() {
                return Uri.parse(url);
            }

            @Override
            public boolean isForMainFrame() {
                return true;
            }

            @Override
            public boolean isRedirect() {
                return true;
            }

            @Override
            public boolean hasGesture() {
                return false;
            }

            @Override
            public String getMethod() {
                return "GET";
            }

            @Override
            public Map<String, String> getRequestHeaders() {
                return Collections.emptyMap();
            }
        };
    }
}
