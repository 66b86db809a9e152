package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.imeiassign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.SignedInPromoter;
import com.samsung.android.sure.merchant.presentation.view.activity.SamsungSureCustomerEnrollmentActivity;
import com.samsung.android.sure.merchant.standin.BackendStandIn;
import com.samsung.android.sure.merchant.standin.SaleOrder;
import com.samsung.android.sure.merchant.standin.SignedInPurchase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.KycStep;

@RunWith(RobolectricTestRunner.class)
public class V2IMEIValidationFragmentTest {
    /**
     * A 15-digit IMEI that passes the check-digit test; the refused one below differs only in its
     * last digit.
     */
    private static final String IMEI = "490154203237518";

    private BackendStandIn backend;
    private SamsungSureCustomerEnrollmentActivity activity;
    private JsonObject order;

    @Before
    public void setUp() throws Exception {
        backend = SaleOrder.begin("DMI", KycStep.ADDRESS_SUBMITTED.getCode(), null);
        order = SaleOrder.order(backend);
        activity = Robolectric.buildActivity(SamsungSureCustomerEnrollmentActivity.class).setup().get();
        // Idling lets the first step show before the tests cast it or type into it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    private EditText imeiField() {
        return activity.findViewById(R.id.imei_manually_edt);
    }

    private void submit(String imei) {
        imeiField().setText(imei);
        activity.findViewById(R.id.submit_imei).performClick();
    }

    @Test
    public void aScannedImeiFillsTheFieldAndIsValidated() throws Exception {
        V2IMEIValidationFragment step = (V2IMEIValidationFragment) SaleOrder.step(activity);
        // The scanner view hands over what it decoded.
        step.handleResult(new Result(IMEI, null, null, BarcodeFormat.CODE_128));
        assertEquals(IMEI, imeiField().getText().toString());

        activity.findViewById(R.id.submit_imei).performClick();
        SignedInPromoter.waitFor(() -> order.has("IMEI"));

        assertEquals(IMEI, order.get("IMEI").getAsString());
    }

    @Test
    public void anImeiFailingTheCheckDigitShowsTheCodesMessageAndSendsNothing() {
        // Changing the last digit breaks the check digit, so the error shows and no request is
        // made.
        submit("490154203237519");

        assertEquals(activity.getString(R.string.imei_number_not_valid), imeiField().getError().toString());
        assertTrue(backend.received.isEmpty());
        assertTrue(SaleOrder.step(activity) instanceof V2IMEIValidationFragment);
    }

    @Test
    public void anImeiTheServerRefusesShowsItsMessageAndTheSaleStays() throws Exception {
        JsonObject other = new JsonObject();
        other.addProperty("purchaseId", "P-099");
        other.addProperty("IMEI", IMEI);
        backend.records("orders").put("O-199", other);

        submit(IMEI);
        // The dialog message is the incorrect-IMEI text with the IMEI appended directly after it.
        String shown = activity.getString(R.string.INCORRECT_IMEI_MSG) + IMEI;
        SignedInPromoter.waitFor(() -> SaleOrder.dialogText().contains(shown));

        assertTrue(SaleOrder.dialogText(), SaleOrder.dialogText().contains(activity.getString(R.string.INCORRECT_IMEI_TITLE)));
        assertTrue(SaleOrder.dialogText(), SaleOrder.dialogText().contains(shown));
        // The refused IMEI is never written to this sale's order, and the step stays.
        assertFalse(order.has("IMEI"));
        assertTrue(SaleOrder.step(activity) instanceof V2IMEIValidationFragment);
    }
}
