/*
 * Drives the KYC activity under Robolectric and checks the result it finishes with. Each test
 * hands the page content over through NachDocumentManager and launches the activity with a
 * kyc_type extra. It waits until the WebView has loaded something, then feeds URLs straight to the
 * WebView's client through navigate. The DEFAULT type gets HTML loaded as data, while DIGILOCKER
 * gets a URL loaded directly. The preference store is rebuilt before every test so that a partner
 * type set by one test never reaches the next.
 */
package com.samsung.android.sure.merchant.presentation.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.domain.model.purchase.KycOption;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.Map;

import unnamed.GcPreferenceStore;
import unnamed.NachDocumentManager;

/** The e-KYC page: the stored KYC page is shown, and the partner's result URLs end the screen with the result. */
@RunWith(RobolectricTestRunner.class)
public class SamsungSureKYCActivityTest {

    @Before
    public void setUp() {
        // Nulling the static instance makes getInstance build a new store, and the empty partner
        // type is the baseline that the CHOLA test overrides.
        GcPreferenceStore.instance = null;
        GcPreferenceStore.getInstance().setNbfcPartnerType("");
    }

    /**
     * The content goes in as NachDocumentManager's application id, which the activity picks up
     * while it starts; the first test shows the field is empty afterwards.
     */
    private SamsungSureKYCActivity start(int kycType, String content) {
        NachDocumentManager.getInstance().setApplicationId(content);
        Intent intent = new Intent().putExtra("kyc_type", kycType);
        SamsungSureKYCActivity activity = Robolectric.buildActivity(SamsungSureKYCActivity.class, intent).setup().get();
        // Both the data-load and the URL-load records are polled, because which one fills depends
        // on the kyc type. After 40 rounds of about 25 ms (roughly one second) the activity is
        // returned anyway, so a page that never loads fails a later assertion rather than this
        // loop.
        for (int i = 0; i < 40 && shadowOf((WebView) activity.findViewById(R.id.ekycwebview)).getLastLoadDataWithBaseURL() == null
                && shadowOf((WebView) activity.findViewById(R.id.ekycwebview)).getLastLoadedUrl() == null; i++) {
            // Idling the main looper runs the posted work that performs the load, and the sleep
            // gives any background thread time to post it.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(25);
            } catch (InterruptedException ignored) {
            }
        }
        return activity;
    }

    /**
     * Returns what the activity's WebViewClient answers for a main-frame, gesture-initiated,
     * non-redirect request with the given method: true means the activity took the URL over, false
     * means the WebView would load it.
     */
    private static boolean navigate(SamsungSureKYCActivity activity, String method, String url) {
        WebView webView = activity.findViewById(R.id.ekycwebview);
        return shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return true; }
            @Override public String getMethod() { return method; }
            @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        });
    }

    @Test
    public void theOkycTraceEndsWithSuccessAndTheCancelPageWithCancel() {
        SamsungSureKYCActivity activity = start(KycOption.KycTypeEnum.DEFAULT.ordinal(), "<html>otp</html>");
        WebView webView = activity.findViewById(R.id.ekycwebview);
        assertEquals("<html>otp</html>", shadowOf(webView).getLastLoadDataWithBaseURL().data);
        // Starting the activity left the application id as an empty string.
        assertEquals("", NachDocumentManager.getInstance().getApplicationIdValue());

        // A GET of the trace page is an ordinary page load and keeps the screen open; only the
        // POST to the same URL is taken over and ends it with RESULT_OK.
        assertFalse(navigate(activity, "GET", "https://kyc-partner.example/EcsOkycWeb/RequestTrace.jsp"));
        assertFalse(activity.isFinishing());
        assertTrue(navigate(activity, "POST", "https://kyc-partner.example/EcsOkycWeb/RequestTrace.jsp"));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

        // A second activity is needed because the first one is already finishing.
        SamsungSureKYCActivity cancelled = start(KycOption.KycTypeEnum.DEFAULT.ordinal(), "<html>otp</html>");
        assertTrue(navigate(cancelled, "POST", "https://kyc-partner.example/EcsOkycWeb/CancelRequest.jsp"));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cancelled).getResultCode());
    }

    @Test
    public void digilockerForCholaNeedsTheSuccessStatusBeforeThePortalPage() {
        // With the CHOLA partner type, a DIGILOCKER session only succeeds if a success status was
        // seen before the portal page.
        GcPreferenceStore.getInstance().setNbfcPartnerType("CHOLA");
        int digilocker = KycOption.KycTypeEnum.DIGILOCKER.ordinal();

        SamsungSureKYCActivity direct = start(digilocker, "https://digilocker.example/start");
        assertEquals("https://digilocker.example/start", shadowOf((WebView) direct.findViewById(R.id.ekycwebview)).getLastLoadedUrl());
        // Reaching the portal page without an earlier status=success URL is taken over and ends
        // with RESULT_CANCELED.
        assertTrue(navigate(direct, "GET", "https://merchant-portal.example/back"));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(direct).getResultCode());

        SamsungSureKYCActivity passed = start(digilocker, "https://digilocker.example/start");
        // The success callback is let through to the WebView (false), yet it changes the outcome,
        // so the same portal page then ends with RESULT_OK.
        assertFalse(navigate(passed, "GET", "https://digilocker.example/cb?status=success"));
        assertTrue(navigate(passed, "GET", "https://merchant-portal.example/back"));
        assertEquals(Activity.RESULT_OK, shadowOf(passed).getResultCode());
    }
}
