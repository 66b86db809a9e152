/*
 * Tests the KYC step that hands the customer to an external KYC app by opening a link, using
 * Robolectric and a local backend object. The link is built from the merchant base URL, the
 * purchase id and DEFAULT. Setup drains any launches the activity made while starting, so later
 * checks see only the step's own launch. One test registers an app that handles VIEW intents for
 * the link's scheme and checks the intent it receives and the outcome of an OK result. The other
 * test registers no such app and expects an install prompt dialog instead.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.kyc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.net.Uri;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.SignedInPromoter;
import com.samsung.android.sure.merchant.presentation.view.activity.SamsungSureCustomerEnrollmentActivity;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.offer.OffersListFragment;
import com.samsung.android.sure.merchant.standin.BackendStandIn;
import com.samsung.android.sure.merchant.standin.SaleOrder;
import com.samsung.android.sure.merchant.standin.SignedInPurchase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import unnamed.BuildFlags;
import unnamed.GcPreferenceStore;
import unnamed.NachDocumentManager;
import unnamed.PlayStoreDialogFragment;

/** The KBJ (Thailand) KYC step: the KYC link opens KBJ's KYC app, whose success leads to the offers. */
@RunWith(RobolectricTestRunner.class)
public class KBJKycVerificationFragmentTest {
    private BackendStandIn backend;
    private SamsungSureCustomerEnrollmentActivity activity;
    /**
     * This is the exact data string the step must put on its VIEW intent. Both tests use the same
     * purchase id.
     */
    private String link;

    @Before
    public void setUp() throws Exception {
        backend = SignedInPurchase.begin("KBJ", "CREDIT_REQUESTED", "NORMAL");
        NachDocumentManager.getInstance().setApplicationId("");
        SignedInPurchase.leftOnThePurchase(backend, "Somchai", "99 Sukhumvit Rd");
        // For example, a base URL of <base> gives <base>/kyc/<purchase id>/DEFAULT.
        link = BuildFlags.MERCHANT_BASE_URL + "/kyc/" + SignedInPurchase.PURCHASE_ID + "/DEFAULT";
        // getNextStartedActivityForResult removes each entry it returns, so the empty loop after
        // the build empties the queue. Any entry seen later can then only come from the click
        // under test.
        activity = Robolectric.buildActivity(SamsungSureCustomerEnrollmentActivity.class).setup().get();
        // The permission requests the screens start on their way in.
        while (shadowOf(activity).getNextStartedActivityForResult() != null) {
        }
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
        NachDocumentManager.getInstance().setApplicationId("");
    }

    @Test
    public void theKycAppOpensTheLinkAndItsSuccessLeadsToTheOffers() throws Exception {
        // KBJ's KYC app is installed: it opens the KYC links.
        ComponentName kycApp = new ComponentName("th.kbj.kyc", "th.kbj.kyc.KycActivity");
        // The filter matches only ACTION_VIEW with the default category and the link's scheme. An
        // implicit intent sent through startActivity carries CATEGORY_DEFAULT, so without that
        // category the link would not resolve to the app.
        IntentFilter links = new IntentFilter(Intent.ACTION_VIEW);
        links.addCategory(Intent.CATEGORY_DEFAULT);
        links.addDataScheme(Uri.parse(link).getScheme());
        // The activity has to be registered with the package manager before a filter can be
        // attached to it.
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(kycApp);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(kycApp, links);
        assertTrue(SaleOrder.step(activity) instanceof KBJKycVerificationFragment);

        activity.findViewById(R.id.next_button).performClick();
        // No class is given because the launch is implicit, so only its data string is checked.
        ShadowActivity.IntentForResult opened = SaleOrder.waitStartedForResult(activity, null);
        assertEquals(link, opened.intent.getDataString());

        // An empty intent is enough here: unlike the e-KYC flow, no kyc_type extra is sent back.
        SaleOrder.answerOk(activity, opened, new Intent(), OffersListFragment.class);

        assertTrue(SaleOrder.step(activity) instanceof OffersListFragment);
        // This flow also stores AADHAAR_VERIFIED as its state code once the app reports success.
        assertEquals("AADHAAR_VERIFIED", GcPreferenceStore.getInstance().getPurchaseStateCode());
    }

    @Test
    public void withoutTheKycAppTheInstallPromptShows() throws Exception {
        // No handler is registered in this test, so nothing can open the link when next is
        // clicked.
        activity.findViewById(R.id.next_button).performClick();
        // The prompt is added as a fragment tagged "play store dialog" some time after the click,
        // so the test polls for it.
        SignedInPromoter.waitFor(() -> activity.getFragmentManager().findFragmentByTag("play store dialog") != null);

        PlayStoreDialogFragment prompt = (PlayStoreDialogFragment) activity.getFragmentManager().findFragmentByTag("play store dialog");
        assertNotNull(prompt);
        // The apk_update_type argument selects which update prompt is shown; this step asks for
        // the KYC app.
        assertEquals("apk_update_kyc_app", prompt.getArguments().getString("apk_update_type"));
        // The queue was drained in setup, so a null here proves the click launched nothing.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertTrue(SaleOrder.step(activity) instanceof KBJKycVerificationFragment);
    }
}
