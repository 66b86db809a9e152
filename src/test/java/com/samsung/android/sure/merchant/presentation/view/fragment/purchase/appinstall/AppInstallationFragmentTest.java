package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.appinstall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.SignedInPromoter;
import com.samsung.android.sure.merchant.presentation.view.activity.SamsungFinanceHomeActivity;
import com.samsung.android.sure.merchant.presentation.view.activity.SamsungSureCustomerEnrollmentActivity;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.ending.CongratulationFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.ending.PostDoFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.predo.PreDoFragment;
import com.samsung.android.sure.merchant.standin.BackendStandIn;
import com.samsung.android.sure.merchant.standin.SaleOrder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.reactivex.plugins.RxJavaPlugins;
import unnamed.GcPreferenceStore;
import unnamed.KycStep;

@RunWith(RobolectricTestRunner.class)
public class AppInstallationFragmentTest {
    private BackendStandIn backend;
    private SamsungSureCustomerEnrollmentActivity activity;
    private JsonObject order;

    @Before
    public void setUp() throws Exception {
        SaleOrder.noDelays();
        backend = SaleOrder.begin("DMI", KycStep.EMANDATE_REGISTERED.getCode(), "490154203237518");
        order = SaleOrder.order(backend);
        // The order is marked signed off and committed before the activity is built, as the
        // agreement step leaves it.
        order.addProperty("signedOff", true);
        order.addProperty("committed", true);
        activity = Robolectric.buildActivity(SamsungSureCustomerEnrollmentActivity.class).setup().get();
        // The pre-delivery order is fetched; from then on the customer's device shows the code.
        SignedInPromoter.waitFor(() -> order.has("verificationCode")
                && KycStep.PRE_DO_VERIFIED.getCode().equals(GcPreferenceStore.getInstance().getPurchaseStateCode()));
        assertTrue(SaleOrder.step(activity) instanceof PreDoFragment);
        // install_sure confirms the pre-delivery order, and draining the looper commits the step
        // change so the next check sees it.
        activity.findViewById(R.id.install_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The order is confirmed; the app installation step follows.
        assertTrue(SaleOrder.step(activity) instanceof OrderConfirmationFragment);
        activity.findViewById(R.id.next_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() throws Exception {
        // RxJavaPlugins holds process-wide hooks; resetting them keeps any change made during
        // setUp from reaching other tests.
        RxJavaPlugins.reset();
        backend.stop();
    }

    private void enterCode(String code) {
        ((EditText) activity.findViewById(R.id.verificationcode)).setText(code);
        activity.findViewById(R.id.soft_install).performClick();
    }

    @Test
    public void theCodeFromTheCustomersDeviceIsSentAndTheSaleClosesOnTheCongratulationScreenThenHome() throws Exception {
        assertTrue(SaleOrder.step(activity) instanceof AppInstallationFragment);

        // Sending the code the order holds leads to the post-delivery screen.
        enterCode(order.get("verificationCode").getAsString());
        SignedInPromoter.waitFor(() -> SaleOrder.step(activity) instanceof PostDoFragment);
        assertTrue(order.get("verified").getAsBoolean());
        assertEquals(KycStep.PURCHASE_VERIFIED.getCode(), GcPreferenceStore.getInstance().getPurchaseStateCode());

        // The delivery order arrives, then the promoter continues.
        SignedInPromoter.waitFor(() -> backend.received.stream().anyMatch(r -> r.getPath().endsWith("/DO")));
        // The continue button is clicked on every poll while PostDoFragment shows. A click that
        // comes before the screen can move on is then simply repeated until CongratulationFragment
        // appears.
        SignedInPromoter.waitFor(() -> {
            if (SaleOrder.step(activity) instanceof PostDoFragment) {
                activity.findViewById(R.id.continue_post).performClick();
            }
            return SaleOrder.step(activity) instanceof CongratulationFragment;
        });
        assertTrue(SaleOrder.step(activity) instanceof CongratulationFragment);

        // complete starts SamsungFinanceHomeActivity and finishes the enrolment activity.
        activity.findViewById(R.id.complete).performClick();
        assertEquals(SamsungFinanceHomeActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aWrongCodeShowsTheServersMessageAndTheSaleStays() throws Exception {
        // 111111 is not the order's code, so the dialog shows the text from the response and the
        // order gets no verified field.
        enterCode("111111");
        SignedInPromoter.waitFor(() -> SaleOrder.dialogText().contains("verification code"));

        assertTrue(SaleOrder.dialogText(), SaleOrder.dialogText().contains("The verification code is not valid"));
        assertFalse(order.has("verified"));
        assertTrue(SaleOrder.step(activity) instanceof AppInstallationFragment);
    }

    @Test
    public void aShortCodeIsRefusedOnTheFormAndNotSent() {
        int sent = backend.received.size();
        // Four digits fail the form's check, so the field shows the error and the request count
        // stays the same.
        enterCode("4829");

        assertEquals(activity.getString(R.string.invalid_verification_code_error),
                ((EditText) activity.findViewById(R.id.verificationcode)).getError().toString());
        assertEquals(sent, backend.received.size());
    }
}
