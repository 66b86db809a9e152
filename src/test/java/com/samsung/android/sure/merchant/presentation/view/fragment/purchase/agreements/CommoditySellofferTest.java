package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.agreements;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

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
import org.robolectric.RobolectricTestRunner;

import unnamed.BuildFlags;
import unnamed.GcPreferenceStore;
import unnamed.KycStep;
import unnamed.ProgressDialogHelper;

/**
 * The commodity sale offer of a Saudi (TAMAM) sale, after checkout created the order: the offer
 * and commodity documents come from the stand-in and are shown; the customer's approval reaches
 * the stand-in and the sale goes on to the loan agreement.
 */
@RunWith(RobolectricTestRunner.class)
public class CommoditySellofferTest {
    private BackendStandIn backend;

    @After
    public void tearDown() throws Exception {
        BuildFlags.isSaudiArabia = BuildFlags.IS_SAUDI_ARABIA;
        backend.stop();
    }

    @Test
    public void theApprovedSellOfferReachesTheStandInAndTheSaleGoesOnToTheAgreement() throws Exception {
        BuildFlags.isSaudiArabia = true;
        backend = SaleOrder.begin("TAMAM", KycStep.OFFER_SELECTED.getCode(), null);
        SamsungSureCustomerEnrollmentActivity activity = SignedInPurchase.open(NbfcTagEnum.TAMAM, "NORMAL", CommoditySellofferFragment.class);

        // The documents are listed, and the progress ends once the commodity document's pages are made.
        RecyclerView pages = activity.findViewById(R.id.loan_agreement_recycler_view);
        SignedInPromoter.waitFor(() -> pages.getAdapter() != null
                && (ProgressDialogHelper.progressDialog == null || !ProgressDialogHelper.progressDialog.isShowing()));
        assertEquals(View.VISIBLE, pages.getVisibility());
        assertTrue(backend.received.stream().anyMatch(r -> r.getPath().endsWith("/documents?docName=osv")));
        assertTrue(backend.received.stream().anyMatch(r -> r.getPath().endsWith("/documents?docName=commodity")));

        activity.findViewById(R.id.email_copy).performClick();
        SignedInPromoter.waitFor(() -> SaleOrder.step(activity) instanceof LoanAgreementsFragment);

        assertTrue(String.valueOf(SaleOrder.step(activity)), SaleOrder.step(activity) instanceof LoanAgreementsFragment);
        assertEquals("[\"COMMODITY_SELL_OFFER\"]", backend.records("purchases").get(SignedInPurchase.PURCHASE_ID)
                .get("approvedDocuments").toString());
        assertEquals(KycStep.OFFER_VERIFIED.getCode(), GcPreferenceStore.getInstance().getPurchaseStateCode());
    }
}
