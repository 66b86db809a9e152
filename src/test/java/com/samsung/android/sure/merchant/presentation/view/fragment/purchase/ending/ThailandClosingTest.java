package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.ending;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.SignedInPromoter;
import com.samsung.android.sure.merchant.domain.model.NbfcTagEnum;
import com.samsung.android.sure.merchant.presentation.view.activity.SamsungSureCustomerEnrollmentActivity;
import com.samsung.android.sure.merchant.standin.BackendStandIn;
import com.samsung.android.sure.merchant.standin.SaleOrder;
import com.samsung.android.sure.merchant.standin.SignedInPurchase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.BuildFlags;
import unnamed.GcPreferenceStore;
import unnamed.KycStep;

/**
 * Thailand's (KBJ) closing screens: once the delivery order is committed the Thai sale closes on
 * its own congratulation screen, which is left only after the pickup box is ticked; a pre-booked
 * sale closes on the pre-book screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ThailandClosingTest {
    private BackendStandIn backend;
    private SamsungSureCustomerEnrollmentActivity activity;

    @After
    public void tearDown() throws Exception {
        BuildFlags.isThailand = BuildFlags.IS_THAILAND;
        backend.stop();
    }

    private void tick(boolean checked) {
        ((CheckBox) activity.findViewById(R.id.cbMobilePickupCheck)).setChecked(checked);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aCommittedPhoneSaleClosesOnTheThaiScreenWhoseCompleteWaitsForThePickupTick() throws Exception {
        BuildFlags.isThailand = true;
        // PURCHASE_VERIFIED with an IMEI on the order opens the delivery order screen, as asserted
        // below.
        backend = SaleOrder.begin("KBJ", KycStep.PURCHASE_VERIFIED.getCode(), "490154203237518");
        JsonObject order = SaleOrder.order(backend);
        order.addProperty("signedOff", true);
        order.addProperty("verified", true);
        // In both tests the flow is picked before the activity is built.
        SignedInPurchase.pickFlow(NbfcTagEnum.KBJ, "NORMAL", false);
        activity = Robolectric.buildActivity(SamsungSureCustomerEnrollmentActivity.class).setup().get();
        assertTrue(SaleOrder.step(activity) instanceof PostDoFragment);

        // The delivery order arrives; the promoter ticks the pickup and continues: the order is committed.
        SignedInPromoter.waitFor(() -> activity.findViewById(R.id.cbMobilePickupCheck).isShown());
        tick(true);
        activity.findViewById(R.id.continue_post).performClick();
        SignedInPromoter.waitFor(() -> SaleOrder.step(activity) instanceof ThailandCongratulationFragment);
        assertTrue(order.get("committed").getAsBoolean());

        // Complete starts disabled on this screen even though the pickup was ticked on the one
        // before.
        assertFalse(activity.findViewById(R.id.btnComplete).isEnabled());
        tick(true);
        // Ticking then unticking leaves Complete disabled, so it follows the box's current state
        // rather than whether it was ever ticked.
        tick(false);
        assertFalse(activity.findViewById(R.id.btnComplete).isEnabled());
        tick(true);
        activity.findViewById(R.id.btnComplete).performClick();
        // Once the box is ticked, Complete finishes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aPreBookedSaleSendsItsPreBookingAndEndsOnThePreBookScreenWithItsEndDate() throws Exception {
        BuildFlags.isThailand = true;
        // OFFER_SELECTED with no IMEI, together with the pre-book flag in the store, opens the
        // pre-book screen.
        backend = SaleOrder.begin("KBJ", KycStep.OFFER_SELECTED.getCode(), null);
        GcPreferenceStore.getInstance().setIsPrebookSelected(true);
        // This end date is checked later at the end of the purchase info text.
        GcPreferenceStore.getInstance().setPreBookEndDate("2026-12-31");
        SignedInPurchase.pickFlow(NbfcTagEnum.KBJ, "NORMAL", false);
        activity = Robolectric.buildActivity(SamsungSureCustomerEnrollmentActivity.class).setup().get();
        assertTrue(SaleOrder.step(activity) instanceof PreBookCompleteFragment);

        Button complete = activity.findViewById(R.id.complete);
        SignedInPromoter.waitFor(() -> activity.getString(R.string.text_done).equals(complete.getText().toString()));
        // Passes if any stored order carries a prebook field.
        assertTrue(backend.records("orders").values().stream().anyMatch(o -> o.has("prebook")));
        // The info text ends with a space followed by the stored end date.
        assertTrue(((TextView) activity.findViewById(R.id.tvPurchaseInfo)).getText().toString().endsWith(" 2026-12-31"));
        complete.performClick();
        assertTrue(activity.isFinishing());
    }
}
