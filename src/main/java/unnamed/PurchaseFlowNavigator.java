/*
 * Maps a purchase's server-side state to a KycStep and maps each step to the fragment class shown
 * for it. createItem rejects null, cancelled or tainted states first. It then asks
 * stateRules.findFlag for a single StatusFlag and tests it against an ordered chain where the
 * first match wins. Some branches also check orderId, data().imei() or user().mobileNumber().
 * createMappings pairs steps with fragments in insertion order. getItems lists every fragment
 * class the flow can host and keeps that list in a static cache. DefaultStateRules supplies the
 * flags that findFlag chooses among.
 */
package unnamed;

import android.text.TextUtils;

import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseFullRes;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.address.V2HomeAddressFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.agreements.LoanAgreementsFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.agreements.UploadInvoiceFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.appinstall.OrderConfirmationFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.autodebit.EMandateRegistrationFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.bankdetails.BankDetailsVerificationFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.demographics.AdditionalQuestionsSetOneFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.demographics.AdditionalQuestionsThailandFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.demographics.AdditionalQuestionsV2Fragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.devicelist.MobileDeviceListFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.ending.PostDoFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.ending.PreBookCompleteFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.imeiassign.V2IMEIValidationFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.kyc.AadhaarEKycPassCodeVerificationFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.kyc.KBJKycVerificationFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.offer.OffersListFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.predo.PreDoFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.userupdate.OtpVerifyFragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.StatusFlags.StatusFlag;

public class PurchaseFlowNavigator extends PurchaseMapper {
    /**
     * Static, so one list is shared by every instance once built.
     */
    public static ArrayList fragmentCache;
    /**
     * Consulted by createItem to pick one flag from the raw state value.
     */
    public StateRules stateRules = new DefaultStateRules();

    @Override
    public Map createMappings() {

        // LinkedHashMap keeps the steps in the order they are put below.
        Map mappings = new LinkedHashMap();

        mappings.put(createWrapper(KycStep.PURCHASE_STARTED), OtpVerifyFragment.class);

        mappings.put(createWrapper(KycStep.OTP_VERIFIED), MobileDeviceListFragment.class);

        mappings.put(createWrapper(KycStep.USER_INFO_UPDATED), AdditionalQuestionsThailandFragment.class);

        mappings.put(createWrapper(KycStep.CREDIT_REQUESTED), KBJKycVerificationFragment.class);

        mappings.put(createWrapper(KycStep.AADHAAR_VERIFIED), OffersListFragment.class);

        // The prebook preference is read when the mappings are built. A later change takes effect
        // only when createMappings runs again.
        mappings.put(createWrapper(KycStep.OFFER_SELECTED), GcPreferenceStore.getInstance().getIsPrebookSelected()
                ? PreBookCompleteFragment.class : V2IMEIValidationFragment.class);

        mappings.put(createWrapper(KycStep.OFFER_VERIFIED), LoanAgreementsFragment.class);

        // OFFER_VERIFIED and ADDONS_VERIFIED both lead to the same agreements fragment.
        mappings.put(createWrapper(KycStep.ADDONS_VERIFIED), LoanAgreementsFragment.class);

        mappings.put(createWrapper(KycStep.USER_SIGN_DONE), PreDoFragment.class);

        mappings.put(createWrapper(KycStep.PRE_DO_VERIFIED), OrderConfirmationFragment.class);

        mappings.put(createWrapper(KycStep.PURCHASE_VERIFIED), PostDoFragment.class);

        // The three final steps all open PostDoFragment.
        mappings.put(createWrapper(KycStep.PURCHASE_COMPLETED_DISB_PENDING), PostDoFragment.class);

        mappings.put(createWrapper(KycStep.PURCHASE_COMPLETED), PostDoFragment.class);

        return mappings;
    }

    @Override
    public KycStep createItem(PurchaseFullRes purchaseFullRes) {
        // These checks test the raw state value, not the selected flag. A cancelled or tainted bit
        // returns INVALID_STATE whatever else is set.
        if (purchaseFullRes.stateValue() == null
                || StatusFlags.hasFlag(purchaseFullRes.stateValue(), StatusFlag.PURCHASE_CANCELLED) || StatusFlags.hasFlag(purchaseFullRes.stateValue(), StatusFlag.PURCHASE_TAINTED)) {
            return KycStep.INVALID_STATE;
        } else {
            // Branches below test the selected flag's value, so their order decides the result
            // when more than one test could match.
            StatusFlag statusFlag = stateRules.findFlag(purchaseFullRes.stateValue());
            // Online, offline and failed KYC all send the user back to CREDIT_REQUESTED.
            if (StatusFlags.hasFlag(statusFlag.getValue(), StatusFlag.ONLINE_KYC)) {
                return KycStep.CREDIT_REQUESTED;
            } else if (StatusFlags.hasFlag(statusFlag.getValue(), StatusFlag.OFFLINE_KYC)) {
                return KycStep.CREDIT_REQUESTED;
            } else if (StatusFlags.hasFlag(statusFlag.getValue(), StatusFlag.KYC_FAILED)) {
                return KycStep.CREDIT_REQUESTED;
            } else if (StatusFlags.hasFlag(statusFlag.getValue(), StatusFlag.CREDIT_VERIFIED)) {
                // Example: with a non-empty orderId, a non-empty IMEI gives OFFER_VERIFIED and a
                // missing IMEI gives OFFER_SELECTED. Without an orderId, a KYC_SUCCESS bit in the
                // raw state gives AADHAAR_VERIFIED; otherwise the result is CREDIT_REQUESTED.
                if (!TextUtils.isEmpty(purchaseFullRes.orderId())) {
                    if (purchaseFullRes.data() != null && !TextUtils.isEmpty(purchaseFullRes.data().imei())) {
                        return KycStep.OFFER_VERIFIED;
                    }

                    return KycStep.OFFER_SELECTED;
                } else if (StatusFlags.hasFlag(purchaseFullRes.stateValue(), StatusFlag.KYC_SUCCESS)) {
                    return KycStep.AADHAAR_VERIFIED;
                } else {
                    return KycStep.CREDIT_REQUESTED;
                }
            } else if (StatusFlags.hasFlag(statusFlag.getValue(), StatusFlag.KYC_SUCCESS)) {
                // Same order and IMEI checks as the CREDIT_VERIFIED branch, but with no orderId
                // the result defaults to AADHAAR_VERIFIED.
                if (!TextUtils.isEmpty(purchaseFullRes.orderId())) {
                    if (purchaseFullRes.data() != null && !TextUtils.isEmpty(purchaseFullRes.data().imei())) {
                        return KycStep.OFFER_VERIFIED;
                    }

                    return KycStep.OFFER_SELECTED;
                }

                return KycStep.AADHAAR_VERIFIED;
            } else if (StatusFlags.hasFlag(statusFlag.getValue(), StatusFlag.USER_SIGNOFF_COMPLETED)) {
                return KycStep.OFFER_VERIFIED;
            } else if (StatusFlags.hasFlag(statusFlag.getValue(), StatusFlag.PURCHASE_COMMIT)) {
                return KycStep.USER_SIGN_DONE;
            } else if (StatusFlags.hasFlag(statusFlag.getValue(), StatusFlag.PRE_DO_VERIFIED)) {
                return KycStep.USER_SIGN_DONE;
            } else if (StatusFlags.hasFlag(statusFlag.getValue(), StatusFlag.NACH_RECEIVED)) {
                return KycStep.MANDATE_REGISTERED;
            } else if (StatusFlags.hasFlag(statusFlag.getValue(), StatusFlag.NACH_INPROGRESS)) {
                return KycStep.MANDATE_REGISTERED;
            } else if (StatusFlags.hasFlag(statusFlag.getValue(), StatusFlag.NACH_VERIFIED)) {
                return KycStep.MANDATE_REGISTERED;
            } else if (StatusFlags.hasFlag(statusFlag.getValue(), StatusFlag.EMENDATE_REQUESTED)) {
                return KycStep.USER_SIGN_DONE;
            } else if (StatusFlags.hasFlag(statusFlag.getValue(), StatusFlag.EMENDATE_INPROGRESS)) {
                return KycStep.MANDATE_REGISTERED;
            } else if (StatusFlags.hasFlag(statusFlag.getValue(), StatusFlag.EMENDATE_VERIFIED)) {
                return KycStep.MANDATE_REGISTERED;
            } else if (StatusFlags.hasFlag(statusFlag.getValue(), StatusFlag.DO_VERIFIED)) {
                return KycStep.PURCHASE_VERIFIED;
            } else if (StatusFlags.hasFlag(statusFlag.getValue(), StatusFlag.PURCHASE_VERIFIED)) {
                return KycStep.PURCHASE_VERIFIED;
            } else if (StatusFlags.hasFlag(statusFlag.getValue(), StatusFlag.PURCHASE_COMPLETED)) {
                return KycStep.PURCHASE_COMPLETED_DISB_PENDING;
            } else if (StatusFlags.hasFlag(statusFlag.getValue(), StatusFlag.PURCHASE_COMPLETED_DISB)) {
                return KycStep.PURCHASE_COMPLETED;
            } else if (StatusFlags.hasFlag(statusFlag.getValue(), StatusFlag.PRE_DO_PRESENTED)) {
                return KycStep.USER_SIGN_DONE;
            } else if (StatusFlags.hasFlag(statusFlag.getValue(), StatusFlag.CREDIT_REQUESTED)) {
                return KycStep.CREDIT_REQUESTED;
            } else if (StatusFlags.hasFlag(statusFlag.getValue(), StatusFlag.PURCHASE_STARTED)) {
                // A started purchase whose user already has a mobile number skips ahead to
                // USER_INFO_UPDATED.
                if (purchaseFullRes.user() != null && !TextUtils.isEmpty(purchaseFullRes.user().mobileNumber())) {
                    return KycStep.USER_INFO_UPDATED;
                }

                return KycStep.PURCHASE_STARTED;
            } else if (StatusFlags.hasFlag(statusFlag.getValue(), StatusFlag.UNKNOWN)) {
                return KycStep.INVALID_STATE;
            }

            // Reached when no branch matched the selected flag. Several flags in
            // DefaultStateRules, such as PURCHASE_DOWNPAYMENT and the ORDER_DISPATCH flags, have
            // no branch of their own.
            return KycStep.INVALID_STATE;
        }
    }

    @Override
    public List getItems() {

        // Built on the first call and reused afterwards. It contains fragments not named in
        // createMappings, such as FallbackFragment and the address and bank-details screens.
        if (fragmentCache == null) {
            ArrayList fList = new ArrayList();
            fList.add(OtpVerifyFragment.class);
            fList.add(MobileDeviceListFragment.class);
            fList.add(AdditionalQuestionsSetOneFragment.class);
            fList.add(AdditionalQuestionsThailandFragment.class);
            fList.add(KBJKycVerificationFragment.class);
            fList.add(OffersListFragment.class);
            fList.add(BankDetailsVerificationFragment.class);
            fList.add(LoanAgreementsFragment.class);
            fList.add(PreDoFragment.class);
            fList.add(OrderConfirmationFragment.class);
            fList.add(PostDoFragment.class);
            fList.add(EMandateRegistrationFragment.class);
            fList.add(AadhaarEKycPassCodeVerificationFragment.class);
            fList.add(UploadInvoiceFragment.class);
            fList.add(V2IMEIValidationFragment.class);
            fList.add(AdditionalQuestionsV2Fragment.class);
            fList.add(V2HomeAddressFragment.class);
            fList.add(PreBookCompleteFragment.class);
            fList.add(FallbackFragment.class);
            fragmentCache = fList;
        }

        return fragmentCache;
    }

    @Override
    public Integer getPriority(KycStep item) {
        // No step is given a priority; every step returns null.
        return null;
    }

    public static class DefaultStateRules extends StateRules {
        @Override
        public List createRules() {
            // Lists the flags that findFlag chooses among, as one ordered list built with
            // StateListBuilder.
            return (new StateListBuilder())
                    .add(rule(StatusFlag.PURCHASE_STARTED))
                    .add(rule(StatusFlag.CREDIT_REQUESTED))
                    .add(rule(StatusFlag.ONLINE_KYC))
                    .add(rule(StatusFlag.OFFLINE_KYC))
                    .add(rule(StatusFlag.KYC_FAILED))
                    .add(rule(StatusFlag.KYC_SUCCESS))
                    .add(rule(StatusFlag.CREDIT_VERIFIED))
                    .add(rule(StatusFlag.USER_SIGNOFF_COMPLETED))
                    .add(rule(StatusFlag.PURCHASE_COMMIT))
                    .add(rule(StatusFlag.PURCHASE_DOWNPAYMENT))
                    .add(rule(StatusFlag.PRE_DO_VERIFIED))
                    .add(rule(StatusFlag.NACH_RECEIVED))
                    .add(rule(StatusFlag.NACH_INPROGRESS))
                    .add(rule(StatusFlag.NACH_VERIFIED))
                    .add(rule(StatusFlag.EMENDATE_REQUESTED))
                    .add(rule(StatusFlag.EMENDATE_INPROGRESS))
                    .add(rule(StatusFlag.EMENDATE_VERIFIED))
                    .add(rule(StatusFlag.PRE_DO_PRESENTED))
                    .add(rule(StatusFlag.PURCHASE_VERIFIED))
                    .add(rule(StatusFlag.DO_VERIFIED))
                    .add(rule(StatusFlag.ORDER_DISPATCH_IMEI))
                    .add(rule(StatusFlag.ORDER_DISPATCH_SHIPPED))
                    .add(rule(StatusFlag.ORDER_DISPATCH_DELIVERED))
                    .add(rule(StatusFlag.PURCHASE_COMPLETED))
                    .add(rule(StatusFlag.PURCHASE_COMPLETED_DISB))
                    .add(rule(StatusFlag.PURCHASE_CANCELLED))
                    .add(rule(StatusFlag.PURCHASE_TAINTED))
                    .add(rule(StatusFlag.UNKNOWN))
                    .build();
        }
    }
}
