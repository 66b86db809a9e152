/*
 * Checks the profile screen for a signed-in promoter: it must show the store code given to signIn
 * in its promoterCode view, and a click on its close button must finish it.
 */
package com.samsung.android.sure.merchant.presentation.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.samsung.android.sure.merchant.SignedInPromoter;
import com.samsung.android.sure.merchant.standin.BackendStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuProfileActivityTest {

    @Test
    public void profileShowsTheSignedInStoreCodeAndCloses() throws Exception {
        BackendStandIn backend = SignedInPromoter.signIn("STORE07", "secret7");
        try {
            MenuProfileActivity activity = Robolectric.buildActivity(MenuProfileActivity.class).setup().get();

            assertEquals("STORE07", activity.binding.promoterCode.getText().toString());
            activity.binding.closeButton.performClick();
            assertTrue(activity.isFinishing());
        } finally {
            // Stopped in finally, so the backend started by signIn is shut down even when an
            // assertion fails and cannot carry into the next test.
            backend.stop();
        }
    }
}
