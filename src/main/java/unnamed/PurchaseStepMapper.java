/*
 * Maps a purchase's server state to a KycStep and each step to the fragment class shown for it.
 * createItem reads data.state() and folds many state codes into fewer steps through an if-else
 * chain, falling back to PURCHASE_STARTED. createMappings returns a LinkedHashMap from wrapped
 * steps to fragment classes in the order they are put. getItems returns a fragment list built once
 * and kept in a static field, and getPriority gives null for every step.
 */
package unnamed;

import android.text.TextUtils;

import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseFullRes;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.agreements.LoanAgreementsFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.agreements.OSVOtpVerificationFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.agreements.UploadInvoiceFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.appinstall.OrderConfirmationFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.autodebit.EMandateRegistrationFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.autodebit.NachSubmissionFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.bankdetails.BankDetailsVerificationFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.demographics.AdditionalQuestionsSetOneFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.devicelist.MobileDeviceListFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.disburse.DisbursementPendingFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.ending.PostDoFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.kyc.AadhaarEKycPassCodeVerificationFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.offer.OffersListFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.predo.PreDoFragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PurchaseStepMapper extends PurchaseMapper {

    /**
     * Static, so one list is shared by every instance; it stays null until the first getItems call
     * builds it.
     */
    public static ArrayList cachedFragmentList = null;

    /**
     * A new LinkedHashMap on each call, so iteration follows the order of the puts below, from
     * PURCHASE_STARTED to PURCHASE_COMPLETED_DISB_PENDING; keys are whatever createWrapper returns
     * for each step.
     */
    @Override
    public Map createMappings() {
        Map map = new LinkedHashMap<>();
        map.put(createWrapper(KycStep.PURCHASE_STARTED), MobileDeviceListFragment.class);
        map.put(createWrapper(KycStep.USER_INFO_UPDATED), AadhaarEKycPassCodeVerificationFragment.class);
        map.put(createWrapper(KycStep.AADHAAR_VERIFIED), AdditionalQuestionsSetOneFragment.class);
        map.put(createWrapper(KycStep.CREDIT_REQUESTED), OffersListFragment.class);
        map.put(createWrapper(KycStep.OFFER_SELECTED), BankDetailsVerificationFragment.class);
        map.put(createWrapper(KycStep.BANK_DETAILS_SUBMITTED), LoanAgreementsFragment.class);
        map.put(createWrapper(KycStep.USER_SIGN_DONE), PreDoFragment.class);
        map.put(createWrapper(KycStep.PRE_DO_VERIFIED), NachSubmissionFragment.class);
        map.put(createWrapper(KycStep.ORDER_CONFIRMATION), OrderConfirmationFragment.class);
        map.put(createWrapper(KycStep.PURCHASE_VERIFIED), OSVOtpVerificationFragment.class);
        map.put(createWrapper(KycStep.PURCHASE_COMPLETED_DISB_PENDING), DisbursementPendingFragment.class);
        return map;

    }

    /**
     * Checks the state code against each branch in order and returns the first match; for example
     * a state equal to EMENDATE_REQUESTED's code returns USER_SIGN_DONE, which createMappings
     * pairs with PreDoFragment.
     */
    @Override
    public KycStep createItem(PurchaseFullRes data) {
        String currentState = data.state();
        // fail safe
        if (TextUtils.isEmpty(currentState)
                || currentState.equals(PurchaseStates.Code.AADHAAR_REQUESTED.getCode())
                || currentState.equals(PurchaseStates.Code.KYC_FAILED.getCode())
                || currentState.equals(PurchaseStates.Code.USERINFO_UPDATED.getCode())) {
            // Null and empty states are included, since TextUtils.isEmpty is true for both, and
            // all of them restart at the step paired with MobileDeviceListFragment.
            return KycStep.PURCHASE_STARTED;

        } else if (currentState.equals(PurchaseStates.Code.AADHAAR_VERIFIED.getCode())
                || currentState.equals(PurchaseStates.Code.DKYC_REQUESTED.getCode())) {
            // Both states lead to AdditionalQuestionsSetOneFragment.
            return KycStep.AADHAAR_VERIFIED;

        } else if (currentState.equals(PurchaseStates.Code.CREDIT_REQUESTED.getCode())
                || currentState.equals(PurchaseStates.Code.CREDIT_VERIFIED.getCode())
                || currentState.equals(PurchaseStates.Code.OFFERS_PRESENTED.getCode()))  {
            // Three credit and offer states share one step, paired with OffersListFragment.
            return KycStep.CREDIT_REQUESTED;

        } else if (currentState.equals(PurchaseStates.Code.OFFER_SELECTED.getCode())) {
            return KycStep.OFFER_SELECTED;

        } else if (currentState.equals(PurchaseStates.Code.ADDONS_VERIFIED.getCode())
                || currentState.equals(PurchaseStates.Code.LOAN_AGREEMENT_PRESENTED.getCode())) {
            // A separate branch with the same result as the one above, so add-ons and loan
            // agreement states also open BankDetailsVerificationFragment.
            return KycStep.OFFER_SELECTED;

        } else if (currentState.equals(PurchaseStates.Code.USER_SIGNOFF_COMPLETED.getCode())) {
            // State and step names differ here: user sign-off yields BANK_DETAILS_SUBMITTED, which
            // maps to LoanAgreementsFragment.
            return KycStep.BANK_DETAILS_SUBMITTED;

        } else if (currentState.equals(PurchaseStates.Code.PURCHASE_COMMIT.getCode())
                || currentState.equals(PurchaseStates.Code.PRE_DO_REQUESTED.getCode())
                || currentState.equals(PurchaseStates.Code.PRE_DO_VERIFIED.getCode())
                || currentState.equals(PurchaseStates.Code.PURCHASE_PREDO_RECIEVED.getCode())
                || currentState.equals(PurchaseStates.Code.EMENDATE_REQUESTED.getCode())) {
            // Five commit, pre-DO and e-mandate request states share this step.
            return KycStep.USER_SIGN_DONE;

        } else if (currentState.equals(PurchaseStates.Code.EMENDATE_SUBMITTED.getCode())
                || currentState.equals(PurchaseStates.Code.EMENDATE_INPROGRESS.getCode())
                || currentState.equals(PurchaseStates.Code.EMENDATE_VERIFIED.getCode())){
            // Submitted, in-progress and verified e-mandate states all lead to
            // OrderConfirmationFragment.
            return KycStep.ORDER_CONFIRMATION;

        } else if (currentState.equals(PurchaseStates.Code.PURCHASE_VERIFIED.getCode())) {
            return KycStep.PURCHASE_VERIFIED;

        } else if (currentState.equals(PurchaseStates.Code.PURCHASE_COMPLETED.getCode())) {
            // PURCHASE_COMPLETED yields the pending-disbursement step, paired with
            // DisbursementPendingFragment.
            return KycStep.PURCHASE_COMPLETED_DISB_PENDING;

        } else if (currentState.equals(PurchaseStates.Code.PURCHASE_COMPLETED_DISB.getCode())) {
            // PURCHASE_COMPLETED_DISB yields KycStep.PURCHASE_COMPLETED.
            return KycStep.PURCHASE_COMPLETED;
        }

        // Any other non-empty code that no branch matched also falls back to the first step.
        return KycStep.PURCHASE_STARTED;
    }

    @Override
    public Integer getPriority(KycStep item) {
        // Same null result for every step.
        return null;
    }

    /**
     * The first call builds a list of twelve fragment classes; later calls return that same list
     * object, so a change made through it by any caller is seen by all later callers.
     */
    @Override
    public List getItems() {
        if (cachedFragmentList == null) {
            ArrayList list = new ArrayList<>();
            list.add(MobileDeviceListFragment.class);
            list.add(AdditionalQuestionsSetOneFragment.class);
            list.add(OffersListFragment.class);
            list.add(BankDetailsVerificationFragment.class);
            list.add(LoanAgreementsFragment.class);
            list.add(PreDoFragment.class);
            list.add(OrderConfirmationFragment.class);
            list.add(PostDoFragment.class);
            list.add(EMandateRegistrationFragment.class);
            list.add(AadhaarEKycPassCodeVerificationFragment.class);
            list.add(UploadInvoiceFragment.class);
            list.add(NachSubmissionFragment.class);
            cachedFragmentList = list;
        }

        return cachedFragmentList;
    }
}
