/*
 * Drives the warehouse orders pager inside a bare host activity, against a backend seeded in
 * setUp, and follows one pending order through serial-number assignment and the delivery-address
 * edit. openOrders builds the activity, swaps the pager fragment into frame_content, drains the
 * main looper and lays the root out at 1080x1920 by hand. list then finds a tab's fragment by the
 * pager's switcher tag and waits for its row count, and openAssign chains both and taps the first
 * pending row. Each test checks what the screens show as well as what the backend recorded.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.warehouse;

import static com.samsung.android.sure.merchant.SignedInPromoter.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;
import com.samsung.android.sure.merchant.standin.BackendStandIn;
import com.samsung.android.sure.merchant.standin.PendingStandIn;
import com.samsung.android.sure.merchant.standin.SignedInPurchase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import unnamed.AssignSerialNumberFragment;
import unnamed.CustomerDeliveryAddressFragment;
import unnamed.CustomerUpdateDeliveryAddressFragment;
import unnamed.UploadDoaLetterFragment;

/**
 * Warehouse orders: nothing in the app opens WarehouseOrdersPagerFragment, so a plain
 * BaseActivity with a toolbar and frame_content hosts it, as the fragments expect.
 */
@RunWith(RobolectricTestRunner.class)
public class WarehouseOrdersPagerFragmentTest {

    /**
     * Supplies only a layout id. The tests rely on that layout holding the toolbar and
     * frame_content the pager fragment needs, and on BaseActivity providing replaceFragment.
     */
    public static class Host extends BaseActivity {
        @Override
        public int getLayoutId() {
            return R.layout.activity_samsung_sure_customer_enrollment;
        }
    }

    /**
     * The serial the assign screen accepts. The second test expects the same digits with the last
     * one changed to be refused as not valid.
     */
    private static final String SERIAL = "490154203237518";
    private BackendStandIn backend;
    private ActivityController<Host> controller;

    @Before
    public void setUp() throws Exception {
        // Starts the backend with a signed-in DMI purchase in DO_VERIFIED, then empties its
        // purchases so that only the three added below exist.
        backend = SignedInPurchase.begin("DMI", "DO_VERIFIED");
        backend.records("purchases").clear();
        // P-500 and P-501 belong to the signed-in promoter, one per tab: DO_VERIFIED is expected
        // on page 0 and PURCHASE_COMPLETED on page 1.
        PendingStandIn.addPurchase(backend, "P-500", SignedInPurchase.PROMOTER, "DO_VERIFIED", "Asha", "919800000001", null);
        PendingStandIn.addPurchase(backend, "P-501", SignedInPurchase.PROMOTER, "PURCHASE_COMPLETED", "Ravi", "919800000002", null);
        // P-502 belongs to another promoter and must appear on neither tab, which is why each tab
        // waits for exactly one row.
        PendingStandIn.addPurchase(backend, "P-502", "S2002", "DO_VERIFIED", "Other", "919800000003", null);
    }

    @After
    public void tearDown() throws Exception {
        // controller is set only once a test opens the orders, so it can still be null here. The
        // activity is taken down while the backend is still running.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        backend.stop();
    }

    /**
     * The screen currently in frame_content. The assign, address and upload screens each replace
     * the pager there, so the tests read the current step through this.
     */
    private Fragment current() {
        return controller.get().getFragmentManager().findFragmentById(R.id.frame_content);
    }

    private ViewPager openOrders() throws InterruptedException {
        controller = Robolectric.buildActivity(Host.class).setup();
        controller.get().replaceFragment(WarehouseOrdersPagerFragment.newInstance(), R.id.frame_content);
        // Runs the pending fragment transaction and any posted work before the view tree is read.
        shadowOf(Looper.getMainLooper()).idle();
        View root = controller.get().findViewById(android.R.id.content);
        // Robolectric lays nothing out on its own, so the root is measured and laid out at a fixed
        // 1080x1920 to give the pager and its pages a size.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return controller.get().findViewById(R.id.orders_pager);
    }

    private RecyclerView list(ViewPager pager, int page, int rows) throws InterruptedException {
        // Page fragments carry the tag a FragmentPagerAdapter gives them, android:switcher:<pager
        // id>:<position>, and they live in the pager fragment's child manager rather than the
        // activity's.
        Fragment tab = current().getChildFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":" + page);
        RecyclerView list = tab.getView().findViewById(R.id.recycler_view);
        // Rows arrive from the backend asynchronously, so this polls until the adapter holds
        // exactly rows items. The manual layout that follows creates the row views, so getChildAt
        // can return them.
        waitFor(() -> list.getAdapter().getItemCount() == rows);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private AssignSerialNumberFragment openAssign() throws InterruptedException {
        // Waits for the single pending row (P-500) and taps its assign button. After the looper
        // drains, the assign screen has replaced the pager.
        RecyclerView pending = list(openOrders(), 0, 1);
        pending.getChildAt(0).findViewById(R.id.assign_serial_number_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (AssignSerialNumberFragment) current();
    }

    @Test
    public void warehouseOrderGetsItsSerialNumberAndDeliveryAddress() throws Exception {
        ViewPager pager = openOrders();
        RecyclerView pending = list(pager, 0, 1);
        // Page 0 shows only P-500 and page 1 only P-501, so the other promoter's P-502 is filtered
        // out of both.
        assertEquals("P-500", ((TextView) pending.getChildAt(0).findViewById(R.id.tv_purchase_id)).getText().toString());
        assertEquals("P-501", ((TextView) list(pager, 1, 1).getChildAt(0).findViewById(R.id.tv_purchase_id)).getText().toString());

        pending.getChildAt(0).findViewById(R.id.assign_serial_number_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AssignSerialNumberFragment assign = (AssignSerialNumberFragment) current();
        // The assign screen shows the order it was opened for; the expected text is built from the
        // seeded customer name Asha.
        assertEquals("Asha Customer", assign.storeNameText.getText().toString());
        assign.imeiEditText.setText(SERIAL);
        assign.submitButton.performClick();
        // Submitting goes to the backend, so the test polls until the address screen has replaced
        // the assign screen.
        waitFor(() -> current() instanceof CustomerDeliveryAddressFragment);

        // Only one order exists, so the first value is the one just created. It must link P-500 to
        // the typed serial.
        JsonObject order = backend.records("orders").values().iterator().next();
        assertEquals("P-500", order.get("purchaseId").getAsString());
        assertEquals(SERIAL, order.get("IMEI").getAsString());

        ((CustomerDeliveryAddressFragment) current()).editAddressButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CustomerUpdateDeliveryAddressFragment update = (CustomerUpdateDeliveryAddressFragment) current();
        update.homeAddressField.setText("12 MG Road");
        update.homeAreaField.setText("Indiranagar");
        update.cityField.setText("Bengaluru");
        update.stateField.setText("Karnataka");
        update.postalCodeField.setText("560038");
        update.updateButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The toast and the switch to the DOA letter upload screen both show after the update tap
        // and a single looper drain.
        assertEquals("address submitted", ShadowToast.getTextOfLatestToast());
        assertTrue(current() instanceof UploadDoaLetterFragment);
        // The address reaches the purchase's user record in the background, so the test waits for
        // the address key first. Street and area come back joined by a comma as streetAddress, and
        // 560038 comes back as the integer pin.
        waitFor(() -> backend.records("purchases").get("P-500").getAsJsonObject("user").has("address"));
        JsonObject address = backend.records("purchases").get("P-500").getAsJsonObject("user").getAsJsonObject("address");
        assertEquals("12 MG Road,Indiranagar", address.get("streetAddress").getAsString());
        assertEquals("Bengaluru", address.get("city").getAsString());
        assertEquals(560038, address.get("pin").getAsInt());
    }

    @Test
    public void invalidOrMissingSerialIsRefusedAndAServerRefusalKeepsTheScreen() throws Exception {
        AssignSerialNumberFragment assign = openAssign();
        // Requests received so far. The two refused submits below must add none to this count.
        int before = backend.received.size();
        assign.submitButton.performClick();
        // An empty serial field fails with the required-field error, before any request is made.
        assertEquals(assign.getString(R.string.error_field_required), assign.imeiEditText.getError().toString());
        assign.imeiEditText.setText("490154203237519");
        assign.submitButton.performClick();
        assertEquals(assign.getString(R.string.imei_number_not_valid), assign.imeiEditText.getError().toString());
        // Sleeps, then drains the looper, so that any request the refused submits had started
        // would arrive before the count is compared.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, backend.received.size());

        // The order's purchase is gone on the server: the refusal is shown and the screen stays.
        backend.records("purchases").remove("P-500");
        assign.imeiEditText.setText(SERIAL);
        assign.submitButton.performClick();
        // Waits for the request to reach the backend and for the submit button to be enabled
        // again, which together mark the end of the round trip.
        waitFor(() -> backend.received.size() > before && assign.submitButton.isEnabled());
        // With P-500 removed the server refuses. The refusal shows as an alert dialog, the assign
        // screen stays, and no order is stored.
        waitFor(() -> org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != null);
        assertNotNull(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(current() instanceof AssignSerialNumberFragment);
        assertTrue(backend.records("orders").isEmpty());
    }

    @Test
    public void theSerialNumberScreenKeepsItsOrderWhenRecreated() throws Exception {
        openAssign();
        // Recreating the activity rebuilds the assign fragment from saved state, and it must still
        // show Asha's order.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Asha Customer", ((AssignSerialNumberFragment) current()).storeNameText.getText().toString());
    }

    @Test
    public void deliveryAddressFormFocusesTheHighestFieldInError() throws Exception {
        AssignSerialNumberFragment assign = openAssign();
        assign.imeiEditText.setText(SERIAL);
        assign.submitButton.performClick();
        waitFor(() -> current() instanceof CustomerDeliveryAddressFragment);
        ((CustomerDeliveryAddressFragment) current()).editAddressButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CustomerUpdateDeliveryAddressFragment update = (CustomerUpdateDeliveryAddressFragment) current();
        // Only city, state and pin are filled in, with city and pin given values the form refuses;
        // the home area is left empty.
        update.cityField.setText("B");
        update.stateField.setText("Karnataka");
        update.postalCodeField.setText("5600");
        update.updateButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Each field in error gets its own message and the valid state gets none. Focus goes to
        // the home area field, and the screen is not left.
        assertEquals(update.getString(R.string.error_field_valid_pincode), update.postalCodeField.getError().toString());
        assertEquals(update.getString(R.string.error_field_valid_city), update.cityField.getError().toString());
        assertEquals(update.getString(R.string.error_field_required), update.homeAreaField.getError().toString());
        assertNull(update.stateField.getError());
        assertTrue(update.homeAreaField.hasFocus());
        assertTrue(current() instanceof CustomerUpdateDeliveryAddressFragment);
    }
}
