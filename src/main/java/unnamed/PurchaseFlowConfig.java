/*
 * Ties purchase states from the backend to screens in a purchase flow. createItem reduces a
 * purchase response to one KycStep. It rejects missing, cancelled or tainted states, lets
 * stateFilter pick one matched flag, and then walks a fixed chain of flag checks, some of which
 * also look at the order id, the IMEI or the mobile number. createMappings pairs steps with
 * fragment classes, and getItems lists every fragment class the flow supports.
 */
package unnamed;

import android.text.TextUtils;

import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseFullRes;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.address.DeliveryAddressFragmentThailand;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.address.V2HomeAddressFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.agreements.LoanAgreementsFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.agreements.UploadInvoiceFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.appinstall.OrderConfirmationFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.appinstallce.AppInstallationFragmentCE;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.autodebit.EMandateRegistrationFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.bankdetails.BankDetailsVerificationFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.demographics.AdditionalQuestionsSetOneFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.demographics.AdditionalQuestionsThailandFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.demographics.AdditionalQuestionsV2Fragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.devicelistce.CETVListFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.ending.PostDoFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.imeiassign.V2IMEIValidationFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.kyc.AadhaarEKycPassCodeVerificationFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.kyc.KBJKycVerificationFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.offer.OffersListFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.predo.PreDoFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.shipmentce.TVGuardThailandSNVerificationFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.userupdate.OtpVerifyFragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.StatusFlags.StatusFlag;

public class PurchaseFlowConfig extends PurchaseMapper {

    /**
     * The rule list that createItem uses to pick a single matched flag from a purchase's combined
     * state value.
     */
    public StateRules stateFilter = new PurchaseStateList();

    @Override
    public Map createMappings() {
        // A LinkedHashMap keeps insertion order when the map is iterated. Three completion steps
        // (offer verified, completed, and completed with disbursement pending) all lead to
        // PostDoFragment.
        Map mMap = new LinkedHashMap();
        mMap.put(createWrapper(KycStep.PURCHASE_STARTED), OtpVerifyFragment.class);
        mMap.put(createWrapper(KycStep.OTP_VERIFIED), CETVListFragment.class);
        mMap.put(createWrapper(KycStep.USER_INFO_UPDATED), AdditionalQuestionsThailandFragment.class);
        mMap.put(createWrapper(KycStep.CREDIT_REQUESTED), KBJKycVerificationFragment.class);
        mMap.put(createWrapper(KycStep.AADHAAR_VERIFIED), OffersListFragment.class);
        mMap.put(createWrapper(KycStep.OFFER_SELECTED), DeliveryAddressFragmentThailand.class);
        mMap.put(createWrapper(KycStep.DELIVERY_ADDRESS_SUBMITTED), LoanAgreementsFragment.class);
        mMap.put(createWrapper(KycStep.USER_SIGN_DONE), AppInstallationFragmentCE.class);
        mMap.put(createWrapper(KycStep.PURCHASE_VERIFIED), PreDoFragment.class);
        mMap.put(createWrapper(KycStep.PRE_DO_VERIFIED), TVGuardThailandSNVerificationFragment.class);
        mMap.put(createWrapper(KycStep.OFFER_VERIFIED), PostDoFragment.class);
        mMap.put(createWrapper(KycStep.PURCHASE_COMPLETED), PostDoFragment.class);
        mMap.put(createWrapper(KycStep.PURCHASE_COMPLETED_DISB_PENDING), PostDoFragment.class);
        return mMap;
    }

    @Override
    public KycStep createItem(PurchaseFullRes purchaseFullRes) {
        // These checks run on the raw state value before any matching. A purchase with the
        // cancelled or tainted flag is therefore invalid whatever other flags it carries, and a
        // null state never reaches matchState.
        if ((purchaseFullRes.stateValue() == null) || StatusFlags.hasFlag(purchaseFullRes.stateValue(), StatusFlag.PURCHASE_CANCELLED)
                || StatusFlags.hasFlag(purchaseFullRes.stateValue(), StatusFlag.PURCHASE_TAINTED))
            return KycStep.INVALID_STATE;

        // Only the first branch below whose flag the matched state's value carries decides the
        // step. Where a value could satisfy several branches that map to different steps, the
        // order of the checks matters.
        StatusFlag currentlyMatchedState = stateFilter.matchState(purchaseFullRes.stateValue());

        // we take the currently matched state and look at certain flags to determine where we are in the flow
        // and return the item it corresponds to
        if (StatusFlags.hasFlag(currentlyMatchedState.getValue(), StatusFlag.ONLINE_KYC))
            return KycStep.CREDIT_REQUESTED;
        else if (StatusFlags.hasFlag(currentlyMatchedState.getValue(), StatusFlag.OFFLINE_KYC))
            return KycStep.CREDIT_REQUESTED;
        else if (StatusFlags.hasFlag(currentlyMatchedState.getValue(), StatusFlag.KYC_FAILED))
            return KycStep.CREDIT_REQUESTED;
        else if (StatusFlags.hasFlag(currentlyMatchedState.getValue(), StatusFlag.CREDIT_VERIFIED)) {
            // Once credit is verified, an order id means an order already exists. Without an IMEI
            // the flow stays at OFFER_SELECTED; with one it moves to OFFER_VERIFIED. Example:
            // orderId "A1" with an empty imei gives OFFER_SELECTED, which createMappings sends to
            // DeliveryAddressFragmentThailand.
            if (!TextUtils.isEmpty(purchaseFullRes.orderId())) {
                // A null data object is treated the same as an empty IMEI.
                if (purchaseFullRes.data() == null || TextUtils.isEmpty(purchaseFullRes.data().imei()))
                    return KycStep.OFFER_SELECTED;
                else
                    return KycStep.OFFER_VERIFIED;
            }
            // With no order yet, this test reads the full state value rather than the matched
            // flag. A KYC success recorded alongside credit verification leads to AADHAAR_VERIFIED
            // (the offers list); otherwise the flow goes back to CREDIT_REQUESTED.
            if (StatusFlags.hasFlag(purchaseFullRes.stateValue(), StatusFlag.KYC_SUCCESS))
                return KycStep.AADHAAR_VERIFIED;
            else
                return KycStep.CREDIT_REQUESTED;
        } else if (StatusFlags.hasFlag(currentlyMatchedState.getValue(), StatusFlag.KYC_SUCCESS)) {
            // Uses the same order-id and IMEI test as the CREDIT_VERIFIED branch, but with no
            // order id a successful KYC goes straight to AADHAAR_VERIFIED.
            if (!TextUtils.isEmpty(purchaseFullRes.orderId())) {
                if (purchaseFullRes.data() == null || TextUtils.isEmpty(purchaseFullRes.data().imei()))
                    return KycStep.OFFER_SELECTED;
                else
                    return KycStep.OFFER_VERIFIED;
            } else
                return KycStep.AADHAAR_VERIFIED;
        } else if (StatusFlags.hasFlag(currentlyMatchedState.getValue(), StatusFlag.USER_SIGNOFF_COMPLETED))
            return KycStep.OFFER_VERIFIED;
        else if (StatusFlags.hasFlag(currentlyMatchedState.getValue(), StatusFlag.PURCHASE_COMMIT))
            return KycStep.USER_SIGN_DONE;
        else if (StatusFlags.hasFlag(currentlyMatchedState.getValue(), StatusFlag.PRE_DO_VERIFIED))
            return KycStep.USER_SIGN_DONE;
        else if (StatusFlags.hasFlag(currentlyMatchedState.getValue(), StatusFlag.NACH_RECEIVED))
            return KycStep.AUTO_DEBIT_REGISTRATION;
        else if (StatusFlags.hasFlag(currentlyMatchedState.getValue(), StatusFlag.NACH_INPROGRESS))
            return KycStep.AUTO_DEBIT_REGISTRATION;
        else if (StatusFlags.hasFlag(currentlyMatchedState.getValue(), StatusFlag.NACH_VERIFIED))
            return KycStep.AUTO_DEBIT_REGISTRATION;
        else if (StatusFlags.hasFlag(currentlyMatchedState.getValue(), StatusFlag.EMENDATE_REQUESTED))
            return KycStep.USER_SIGN_DONE;
        else if (StatusFlags.hasFlag(currentlyMatchedState.getValue(), StatusFlag.EMENDATE_INPROGRESS))
            return KycStep.AUTO_DEBIT_REGISTRATION;
        else if (StatusFlags.hasFlag(currentlyMatchedState.getValue(), StatusFlag.EMENDATE_VERIFIED))
            return KycStep.AUTO_DEBIT_REGISTRATION;
        else if (StatusFlags.hasFlag(currentlyMatchedState.getValue(), StatusFlag.DO_VERIFIED))
            return KycStep.PURCHASE_VERIFIED;
        else if (StatusFlags.hasFlag(currentlyMatchedState.getValue(), StatusFlag.PURCHASE_VERIFIED))
            return KycStep.PURCHASE_VERIFIED;
        else if (StatusFlags.hasFlag(currentlyMatchedState.getValue(), StatusFlag.PURCHASE_COMPLETED))
            return KycStep.PURCHASE_COMPLETED_DISB_PENDING;
        else if (StatusFlags.hasFlag(currentlyMatchedState.getValue(), StatusFlag.PURCHASE_COMPLETED_DISB))
            return KycStep.PURCHASE_COMPLETED;
        else if (StatusFlags.hasFlag(currentlyMatchedState.getValue(), StatusFlag.PRE_DO_PRESENTED))
            return KycStep.USER_SIGN_DONE;
        else if (StatusFlags.hasFlag(currentlyMatchedState.getValue(), StatusFlag.CREDIT_REQUESTED))
            return KycStep.CREDIT_REQUESTED;
        else if (StatusFlags.hasFlag(currentlyMatchedState.getValue(), StatusFlag.PURCHASE_STARTED))
            if (purchaseFullRes.user() == null || TextUtils.isEmpty(purchaseFullRes.user().mobileNumber())) {
                // A purchase that has started but has no user or no mobile number still needs OTP
                // verification (OtpVerifyFragment). With a mobile number present, user info is in
                // and the step is USER_INFO_UPDATED.
                return KycStep.PURCHASE_STARTED;
            }
            else
                return KycStep.USER_INFO_UPDATED;
        else if (StatusFlags.hasFlag(currentlyMatchedState.getValue(), StatusFlag.UNKNOWN))
            return KycStep.INVALID_STATE;
        else
            return KycStep.INVALID_STATE;
    }

    /**
     * No step has a priority: every KycStep gets null.
     */
    @Override
    public Integer getPriority(KycStep purchaseStep) {
        return null;
    }

    /**
     * Built on the first call to getItems and then shared by every instance for the life of the
     * process.
     */
    public static ArrayList supportedFragments;

    @Override
    public List getItems() {
        // Filled only on the first call; later calls return the same list object. It is a wider
        // set than the mapped steps and includes, for example, BankDetailsVerificationFragment.
        if (supportedFragments == null) {
            supportedFragments = new ArrayList();
            supportedFragments.add(OtpVerifyFragment.class);
            supportedFragments.add(CETVListFragment.class);
            supportedFragments.add(AdditionalQuestionsSetOneFragment.class);
            supportedFragments.add(AdditionalQuestionsThailandFragment.class);
            supportedFragments.add(KBJKycVerificationFragment.class);
            supportedFragments.add(OffersListFragment.class);
            supportedFragments.add(BankDetailsVerificationFragment.class);
            supportedFragments.add(LoanAgreementsFragment.class);
            supportedFragments.add(PreDoFragment.class);
            supportedFragments.add(OrderConfirmationFragment.class);
            supportedFragments.add(PostDoFragment.class);
            supportedFragments.add(EMandateRegistrationFragment.class);
            supportedFragments.add(AadhaarEKycPassCodeVerificationFragment.class);
            supportedFragments.add(UploadInvoiceFragment.class);
            supportedFragments.add(V2IMEIValidationFragment.class);
            supportedFragments.add(AdditionalQuestionsV2Fragment.class);
            supportedFragments.add(V2HomeAddressFragment.class);
            supportedFragments.add(AppInstallationFragmentCE.class);
            supportedFragments.add(DeliveryAddressFragmentThailand.class);
        }
        return supportedFragments;
    }

    /**
     * Supplies the rules for stateFilter, one rule per flag in the order listed; getStates builds
     * a fresh list on each call.
     */
    public static class PurchaseStateList extends StateRules {
        @Override
        public List getStates() {

            // The list includes PURCHASE_CANCELLED and PURCHASE_TAINTED, which createItem rejects
            // before matching, and UNKNOWN, which createItem maps to INVALID_STATE.
            return new StateListBuilder()
                    .add(ruleFor(StatusFlag.PURCHASE_STARTED))
                    .add(ruleFor(StatusFlag.CREDIT_REQUESTED))
                    .add(ruleFor(StatusFlag.ONLINE_KYC))
                    .add(ruleFor(StatusFlag.OFFLINE_KYC))
                    .add(ruleFor(StatusFlag.KYC_FAILED))
                    .add(ruleFor(StatusFlag.KYC_SUCCESS))
                    .add(ruleFor(StatusFlag.CREDIT_VERIFIED))
                    .add(ruleFor(StatusFlag.USER_SIGNOFF_COMPLETED))
                    .add(ruleFor(StatusFlag.PURCHASE_COMMIT))
                    .add(ruleFor(StatusFlag.PURCHASE_DOWNPAYMENT))
                    .add(ruleFor(StatusFlag.PRE_DO_VERIFIED))
                    .add(ruleFor(StatusFlag.NACH_RECEIVED))
                    .add(ruleFor(StatusFlag.NACH_INPROGRESS))
                    .add(ruleFor(StatusFlag.NACH_VERIFIED))
                    .add(ruleFor(StatusFlag.EMENDATE_REQUESTED))
                    .add(ruleFor(StatusFlag.EMENDATE_INPROGRESS))
                    .add(ruleFor(StatusFlag.EMENDATE_VERIFIED))
                    .add(ruleFor(StatusFlag.PRE_DO_PRESENTED))
                    .add(ruleFor(StatusFlag.PURCHASE_VERIFIED))
                    .add(ruleFor(StatusFlag.DO_VERIFIED))
                    .add(ruleFor(StatusFlag.ORDER_DISPATCH_IMEI))
                    .add(ruleFor(StatusFlag.ORDER_DISPATCH_SHIPPED))
                    .add(ruleFor(StatusFlag.ORDER_DISPATCH_DELIVERED))
                    .add(ruleFor(StatusFlag.PURCHASE_COMPLETED))
                    .add(ruleFor(StatusFlag.PURCHASE_COMPLETED_DISB))
                    .add(ruleFor(StatusFlag.PURCHASE_CANCELLED))
                    .add(ruleFor(StatusFlag.PURCHASE_TAINTED))
                    .add(ruleFor(StatusFlag.UNKNOWN))
                    .build();
        }
    }
}
