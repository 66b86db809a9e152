/*
 * Checks the bank details form and the IFSC finder screens. setUp seeds an order at the
 * user-signed step and idles the looper so the activity settles on the bank form; fill types the
 * four fields and presses verify. Two tests cover sending valid details and refusing invalid ones.
 * The other two drive the IFSC finder, which starts a branch selection activity for result;
 * because each activity is built separately, the test passes every result intent back by hand.
 * pick finds a list row by its text and clicks it, so the finder tests depend on the selection
 * activity's list adapter and row layout.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.bankdetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.SignedInPromoter;
import com.samsung.android.sure.merchant.presentation.view.activity.SamsungSureCustomerEnrollmentActivity;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.autodebit.EMandateRegistrationFragment;
import com.samsung.android.sure.merchant.presentation.view.ifscfinder.UPIFindIFSCActivity;
import com.samsung.android.sure.merchant.presentation.view.ifscfinder.UPISelectBranchDetailsActivity;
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
import org.robolectric.shadows.ShadowToast;

import unnamed.KycStep;

@RunWith(RobolectricTestRunner.class)
public class BankDetailsVerificationFragmentTest {
    private BackendStandIn backend;
    private SamsungSureCustomerEnrollmentActivity activity;

    @Before
    public void setUp() throws Exception {
        backend = SaleOrder.begin("DMI", KycStep.USER_SIGN_DONE.getCode(), "490154203237518");
        activity = Robolectric.buildActivity(SamsungSureCustomerEnrollmentActivity.class).setup().get();
        // Idling runs the queued fragment transaction, so the bank form exists before any field is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    private EditText field(int id) {
        return activity.findViewById(id);
    }

    /**
     * All four fields are set before the click, so validation sees the whole form at once.
     */
    private void fill(String bank, String account, String confirm, String ifsc) {
        field(R.id.bank_name_view).setText(bank);
        field(R.id.account_number_view).setText(account);
        field(R.id.confirm_account_number_view).setText(confirm);
        field(R.id.ifsc_code_view).setText(ifsc);
        activity.findViewById(R.id.verify_bank_button).performClick();
    }

    @Test
    public void bankDetailsWithAValidAccountAndIfscAreSentAndTheSaleMovesOn() throws Exception {
        assertTrue(SaleOrder.step(activity) instanceof BankDetailsVerificationFragment);

        // Matching account numbers and the confirmation entry are what let the request go out.
        fill("State Bank of India", "30012345678", "30012345678", "SBIN0040277");
        SignedInPromoter.waitFor(() -> SaleOrder.step(activity) instanceof EMandateRegistrationFragment);

        // The sent details are read back from the purchase record the backend keeps, under user
        // and then bank.
        JsonObject bank = backend.records("purchases").get(SignedInPurchase.PURCHASE_ID)
                .getAsJsonObject("user").getAsJsonObject("bank");
        assertEquals("30012345678", bank.get("accountNumber").getAsString());
        assertEquals("SBIN0040277", bank.get("IFSC").getAsString());
        assertEquals("State Bank of India", bank.get("bankName").getAsString());
        assertTrue(SaleOrder.step(activity) instanceof EMandateRegistrationFragment);
    }

    @Test
    public void anInvalidAccountOrIfscIsRefusedOnTheFormAndNothingIsSent() {
        // One click yields errors on bank name, IFSC and account number together, so validation
        // checks every field rather than stopping at the first failure.
        fill("State Bank of Nowhere", "30012", "30012", "SBIN1040277");

        assertEquals(activity.getString(R.string.bank_name_not_valid), field(R.id.bank_name_view).getError().toString());
        assertEquals(activity.getString(R.string.ifsc_code_not_valid), field(R.id.ifsc_code_view).getError().toString());
        assertEquals(activity.getString(R.string.bank_account_number_not_valid), field(R.id.account_number_view).getError().toString());
        // No request reaches the backend while validation fails.
        assertTrue(backend.received.isEmpty());

        // Everything is valid except the confirmation, which differs in its last digit, so only
        // the mismatch error is under test.
        fill("State Bank of India", "30012345678", "30012345679", "SBIN0040277");
        assertEquals(activity.getString(R.string.bank_account_number_not_match), field(R.id.confirm_account_number_view).getError().toString());
        assertTrue(backend.received.isEmpty());
        assertTrue(SaleOrder.step(activity) instanceof BankDetailsVerificationFragment);
    }

    @Test
    public void theIfscFinderNarrowsBankStateCityAndBranchToACode() throws Exception {
        // Kept so the finder's result can be delivered back to the enrollment activity at the end.
        ShadowActivity enrollment = shadowOf(activity);
        activity.findViewById(R.id.find_ifsc_view).performClick();
        // A one-element array lets the lambda store the matched request, since a lambda cannot
        // assign a local variable.
        ShadowActivity.IntentForResult[] started = {null};
        SignedInPromoter.waitFor(() -> (started[0] = SaleOrder.startedForResult(activity, UPIFindIFSCActivity.class)) != null);
        ShadowActivity.IntentForResult toFinder = started[0];

        // The finder is built from the very intent the form started, so it sees whatever extras
        // the form passed.
        UPIFindIFSCActivity finder = Robolectric.buildActivity(UPIFindIFSCActivity.class, toFinder.intent).setup().get();
        finder.findViewById(R.id.bank_name).performClick();
        ShadowActivity.IntentForResult toSelection = SaleOrder.startedForResult(finder, UPISelectBranchDetailsActivity.class);
        UPISelectBranchDetailsActivity selection = Robolectric.buildActivity(UPISelectBranchDetailsActivity.class,
                toSelection.intent).setup().visible().get();

        // Bank, then state, then city, then branch, each list from the server's answer.
        RecyclerView banks = selection.findViewById(R.id.bank_list);
        // Measuring and laying out the list binds its view holders; without layout,
        // findViewHolderForAdapterPosition returns null.
        banks.measure(0, 0);
        banks.layout(0, 0, 480, 800);
        banks.findViewHolderForAdapterPosition(0).itemView.performClick();
        SignedInPromoter.waitFor(() -> selection.findViewById(R.id.list) != null
                && ((ListView) selection.findViewById(R.id.list)).getCount() == 2);
        pick(selection, "Karnataka");
        SignedInPromoter.waitFor(() -> selection.getBankDetails().getCities() != null
                && selection.getBankDetails().getCities().contains("Bengaluru")
                && ((ListView) selection.findViewById(R.id.list)).getCount() == 1);
        pick(selection, "Bengaluru");
        SignedInPromoter.waitFor(() -> !selection.getBankDetails().getBranchDetails().isEmpty()
                && ((ListView) selection.findViewById(R.id.list)).getCount() == 2);
        pick(selection, "Koramangala");

        // Picking a branch ends the selection activity, with the code in the "selectedIFSCCode"
        // extra.
        assertTrue(selection.isFinishing());
        Intent chosen = shadowOf(selection).getResultIntent();
        assertEquals("SBIN0040277", chosen.getStringExtra("selectedIFSCCode"));

        // Results go back by hand at each level, selection to finder and then finder to
        // enrollment.
        shadowOf(finder).receiveResult(toSelection.intent, Activity.RESULT_OK, chosen);
        finder.findViewById(R.id.submitButton).performClick();
        assertTrue(finder.isFinishing());
        enrollment.receiveResult(toFinder.intent, Activity.RESULT_OK, shadowOf(finder).getResultIntent());

        assertEquals("SBIN0040277", field(R.id.ifsc_code_view).getText().toString());
        assertEquals("State Bank of India", field(R.id.bank_name_view).getText().toString());
        assertFalse(SaleOrder.step(activity) == null);
    }

    /** With bank and state picked but no city, the branch field asks for the city and opens no list. */
    @Test
    public void theIfscFinderAsksForTheCityBeforeTheBranch() {
        // Built with no intent from the form, so this test starts the finder on its own.
        UPIFindIFSCActivity finder = Robolectric.buildActivity(UPIFindIFSCActivity.class).setup().get();
        finder.findViewById(R.id.bank_name).performClick();
        ShadowActivity.IntentForResult toSelection = SaleOrder.startedForResult(finder, UPISelectBranchDetailsActivity.class);
        // A result holding bank, code and state but no city, as a selection stopped before the
        // city would return.
        Intent picked = new Intent().putExtra("selectedBankName", "State Bank of India")
                .putExtra("selectedBankCode", "SBIN").putExtra("selectedState", "Karnataka");
        shadowOf(finder).receiveResult(toSelection.intent, Activity.RESULT_OK, picked);

        finder.findViewById(R.id.branch_address).performClick();
        // No selection activity is started, and the toast text is compared literally rather than
        // through a resource.
        assertNull(SaleOrder.startedForResult(finder, UPISelectBranchDetailsActivity.class));
        assertEquals("Please select the City to proceed", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Builds each row through the adapter to read its value text, then clicks the matching
     * position, passing the position as the item id; throws AssertionError naming any value not
     * listed.
     */
    private static void pick(UPISelectBranchDetailsActivity selection, String name) {
        ListView list = selection.findViewById(R.id.list);
        for (int i = 0; i < list.getCount(); i++) {
            android.view.View row = list.getAdapter().getView(i, null, list);
            if (name.equals(((android.widget.TextView) row.findViewById(R.id.value)).getText().toString())) {
                list.performItemClick(row, i, i);
                return;
            }
        }
        throw new AssertionError(name + " is not listed");
    }
}
