/*
 * Turns a purchase's server state into a client state, and then into the screen fragment to show
 * for it. convertToClientState rejects a missing, cancelled or tainted state. It then asks the
 * nested OfflineV2StateChart held in mPurchaseServerStateChart for the last update flag and walks
 * an ordered chain of flag checks. Some of those checks are refined by the order id, the stored
 * operator, device readiness, the IMEI or the user's mobile number. buildStateChart gives the
 * fragment class for each resulting client state, while getStagedViewNames returns a lazily built
 * list of fragment classes shared by the whole class. The same server chart serves conversion and
 * is returned by getServerStateChart.
 */
package com.samsung.android.sure.merchant.common.state;

import android.text.TextUtils;

import com.samsung.android.sure.merchant.common.state.MerchantAppStates.ClientStates;
import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseFullRes;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.address.V2HomeAddressFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.agreements.KfsAgreementFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.agreements.LoanAgreementsFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.agreements.UploadInvoiceFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.appinstall.OrderConfirmationFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.autodebit.EMandateRegistrationFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.bankdetails.BankDetailsVerificationFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.demographics.AdditionalQuestionsSetOneFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.demographics.AdditionalQuestionsV2Fragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.devicelist.MobileDeviceListFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.ending.PostDoFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.imeiassign.V2IMEIValidationFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.invoice.UploadCholaInvoiceFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.kyc.AadhaarEKycPassCodeVerificationFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.offer.OffersListFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.predo.PreDoFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.premiumjourney.AlternatePhoneNumberFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.premiumjourney.PremiumIMEIValidationFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.userupdate.OtpVerifyFragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.AppPreferences;
import unnamed.DeviceInfo;
import unnamed.StateListBuilder;

/**
 * <p>
 * Client state chart that maps purchase states to the screens of the purchase flow.
 * </p>
 */
public class V2GFEO2OStateChart extends ClientStateChart {
    private static final String TAG = "V2StateChart";
    /**
     * Server-side chart that convertToClientState asks for the last update flag, and that
     * getServerStateChart returns as is. Each instance of this class creates its own
     * OfflineV2StateChart.
     */
    private PurchaseStateChart mPurchaseServerStateChart = new OfflineV2StateChart();

    /**
     * Static, so the list built by the first getStagedViewNames call on any instance is reused by
     * every instance afterwards. It stays null until that first call.
     */
    private static ArrayList<Class> mStagedViews;

    /**
     * Builds a fresh map on each call, and LinkedHashMap keeps the entries in the order they are
     * put, from purchase start to invoice. Several states share one fragment: PURCHASE_STARTED,
     * USER_INFO_UPDATED and CREDIT_REQUESTED all open OtpVerifyFragment. INVALID_STATE is never
     * put into the map.
     */
    @Override
    public Map<ClientState, Class> buildStateChart() {
        Map<ClientState, Class> stateChart = new LinkedHashMap<>();
        stateChart.put(from(ClientStates.PURCHASE_STARTED), OtpVerifyFragment.class);
        stateChart.put(from(ClientStates.USER_INFO_UPDATED), OtpVerifyFragment.class);
        stateChart.put(from(ClientStates.CREDIT_REQUESTED), OtpVerifyFragment.class);
        stateChart.put(from(ClientStates.OTP_VERIFIED), OffersListFragment.class);
        stateChart.put(from(ClientStates.OFFER_SELECTED), AadhaarEKycPassCodeVerificationFragment.class);
        stateChart.put(from(ClientStates.AADHAAR_VERIFIED), V2HomeAddressFragment.class);
        stateChart.put(from(ClientStates.ADDRESS_SUBMITTED), V2IMEIValidationFragment.class);
        stateChart.put(from(ClientStates.KFS_REQUESTED), KfsAgreementFragment.class);
        stateChart.put(from(ClientStates.OFFER_VERIFIED), LoanAgreementsFragment.class);
        stateChart.put(from(ClientStates.ADDONS_VERIFIED), LoanAgreementsFragment.class);
        // REPEAT_USER_SIGN_DONE and USER_SIGN_DONE are split by device readiness in
        // convertToClientState. A ready device leads to AlternatePhoneNumberFragment, and one that
        // is not ready leads to BankDetailsVerificationFragment.
        stateChart.put(from(ClientStates.REPEAT_USER_SIGN_DONE), AlternatePhoneNumberFragment.class);
        stateChart.put(from(ClientStates.USER_SIGN_DONE), BankDetailsVerificationFragment.class);
        stateChart.put(from(ClientStates.BANK_DETAILS_SUBMITTED), EMandateRegistrationFragment.class);
        stateChart.put(from(ClientStates.NACH_RECEIVED), PreDoFragment.class);
        stateChart.put(from(ClientStates.PRE_DO_VERIFIED), OrderConfirmationFragment.class);
        // Three completion states share PostDoFragment. INVOICE_REQUESTED is returned for the
        // operator checked in convertToClientState while INVOICE_DONE is not set, and it leads to
        // the invoice upload fragment instead.
        stateChart.put(from(ClientStates.PURCHASE_VERIFIED), PostDoFragment.class);
        stateChart.put(from(ClientStates.PURCHASE_COMPLETED_DISB_PENDING), PostDoFragment.class);
        stateChart.put(from(ClientStates.PURCHASE_COMPLETED), PostDoFragment.class);
        stateChart.put(from(ClientStates.INVOICE_REQUESTED), UploadCholaInvoiceFragment.class);
        return stateChart;
    }

    /**
     * Returns INVALID_STATE rather than throwing when the state is missing or matches no branch.
     * Branches are tested top to bottom and the first match wins, so reordering them can change
     * the result whenever a flag check could match more than one branch.
     */
    @Override
    public ClientStates convertToClientState(PurchaseFullRes purchaseFullRes) {
        // The cancelled and tainted flags are tested on the full state value before any
        // last-update lookup, so a cancelled or tainted purchase is invalid whatever other flags
        // it carries.
        if ((purchaseFullRes.stateValue() == null) ||
                (FlagBasedServerStates.checkFlag(purchaseFullRes.stateValue(), FlagBasedServerStates.Flag.PURCHASE_CANCELLED)) ||
                (FlagBasedServerStates.checkFlag(purchaseFullRes.stateValue(), FlagBasedServerStates.Flag.PURCHASE_TAINTED))) {
            return ClientStates.INVALID_STATE;
        }

        // getLastUpdate reduces the full state value to one Flag, and every branch below tests
        // that flag. The KFS_COMPLETED and DEVICE_VERIFIED checks, and most INVOICE_DONE checks,
        // go back to the full state value instead.
        FlagBasedServerStates.Flag lastUpdate = mPurchaseServerStateChart.getLastUpdate(purchaseFullRes.stateValue());
        // ONLINE_KYC, OFFLINE_KYC and KYC_FAILED all return OFFER_SELECTED, which buildStateChart
        // maps to AadhaarEKycPassCodeVerificationFragment. A failed KYC therefore reopens the same
        // fragment.
        if (FlagBasedServerStates.checkFlag(lastUpdate.getFlag(), FlagBasedServerStates.Flag.ONLINE_KYC)) {
            return ClientStates.OFFER_SELECTED;
        } else if (FlagBasedServerStates.checkFlag(lastUpdate.getFlag(), FlagBasedServerStates.Flag.OFFLINE_KYC)) {
            return ClientStates.OFFER_SELECTED;
        } else if (FlagBasedServerStates.checkFlag(lastUpdate.getFlag(), FlagBasedServerStates.Flag.KYC_FAILED)) {
            return ClientStates.OFFER_SELECTED;
        } else if (FlagBasedServerStates.checkFlag(lastUpdate.getFlag(), FlagBasedServerStates.Flag.CREDIT_VERIFIED)) {
            // TextUtils.isEmpty is true for null as well as for an empty string. A missing order
            // id returns CREDIT_REQUESTED, which stays on OtpVerifyFragment, and an order id moves
            // the flow on to OFFER_SELECTED.
            if (!TextUtils.isEmpty(purchaseFullRes.orderId())) {
                return ClientStates.OFFER_SELECTED;
            } else {
                return ClientStates.CREDIT_REQUESTED;
            }
        } else if (FlagBasedServerStates.checkFlag(lastUpdate.getFlag(), FlagBasedServerStates.Flag.ADDONS_VERIFIED)) {
            // The flow stops at KFS_REQUESTED only when the stored operator matches this literal,
            // ignoring case, and KFS_COMPLETED is absent from the full state. Every other case
            // returns ADDONS_VERIFIED, which opens LoanAgreementsFragment.
            if ("CHOLA".equalsIgnoreCase(AppPreferences.getInstance().getOperator())
                    && !FlagBasedServerStates.checkFlag(purchaseFullRes.stateValue(), FlagBasedServerStates.Flag.KFS_COMPLETED)) {
                return ClientStates.KFS_REQUESTED;
            }
            return ClientStates.ADDONS_VERIFIED;

        } else if (FlagBasedServerStates.checkFlag(lastUpdate.getFlag(), FlagBasedServerStates.Flag.USER_SIGNOFF_COMPLETED)) {
            // USER_SIGNOFF_COMPLETED shares ADDONS_VERIFIED, so it opens LoanAgreementsFragment
            // again rather than moving on.
            return ClientStates.ADDONS_VERIFIED;

        } else if (((FlagBasedServerStates.checkFlag(lastUpdate.getFlag(), FlagBasedServerStates.Flag.PURCHASE_COMMIT)) ||
                (FlagBasedServerStates.checkFlag(lastUpdate.getFlag(), FlagBasedServerStates.Flag.PRE_DO_VERIFIED))) &&
                (DeviceInfo.getInstance().isDeviceReady())) {
            // Worked case: a last update of PURCHASE_COMMIT or PRE_DO_VERIFIED with DeviceInfo
            // reporting ready returns REPEAT_USER_SIGN_DONE, which gives
            // AlternatePhoneNumberFragment. The next two branches take the same flags when the
            // device is not ready and return USER_SIGN_DONE, which gives
            // BankDetailsVerificationFragment.
            return ClientStates.REPEAT_USER_SIGN_DONE;
        } else if ((FlagBasedServerStates.checkFlag(lastUpdate.getFlag(), FlagBasedServerStates.Flag.PURCHASE_COMMIT)) &&
                (!DeviceInfo.getInstance().isDeviceReady())) {
            return ClientStates.USER_SIGN_DONE;
        } else if ((FlagBasedServerStates.checkFlag(lastUpdate.getFlag(), FlagBasedServerStates.Flag.PRE_DO_VERIFIED)) &&
                (!DeviceInfo.getInstance().isDeviceReady())) {
            return ClientStates.USER_SIGN_DONE;
        } else if (FlagBasedServerStates.checkFlag(lastUpdate.getFlag(), FlagBasedServerStates.Flag.NACH_RECEIVED)) {
            // All three NACH flags return NACH_RECEIVED, the state that buildStateChart sends to
            // PreDoFragment.
            return ClientStates.NACH_RECEIVED;
        } else if (FlagBasedServerStates.checkFlag(lastUpdate.getFlag(), FlagBasedServerStates.Flag.NACH_INPROGRESS)) {
            return ClientStates.NACH_RECEIVED;
        } else if (FlagBasedServerStates.checkFlag(lastUpdate.getFlag(), FlagBasedServerStates.Flag.NACH_VERIFIED)) {
            return ClientStates.NACH_RECEIVED;
        }else if (FlagBasedServerStates.checkFlag(lastUpdate.getFlag(), FlagBasedServerStates.Flag.EMENDATE_REQUESTED)) {
            // EMENDATE_REQUESTED goes back to USER_SIGN_DONE, the state that opens
            // BankDetailsVerificationFragment. The in-progress and verified EMENDATE flags below
            // move on to NACH_RECEIVED.
            return ClientStates.USER_SIGN_DONE;
        }  else if (FlagBasedServerStates.checkFlag(lastUpdate.getFlag(), FlagBasedServerStates.Flag.EMENDATE_INPROGRESS)) {
            return ClientStates.NACH_RECEIVED;
        } else if (FlagBasedServerStates.checkFlag(lastUpdate.getFlag(), FlagBasedServerStates.Flag.EMENDATE_VERIFIED)) {
            return ClientStates.NACH_RECEIVED;
        } else if ((FlagBasedServerStates.checkFlag(lastUpdate.getFlag(), FlagBasedServerStates.Flag.DO_VERIFIED)) ) {
            // When the operator matches this literal and INVOICE_DONE is not set, the result is
            // INVOICE_REQUESTED and the invoice upload fragment. Otherwise PURCHASE_VERIFIED opens
            // PostDoFragment.
            if ("CHOLA".equalsIgnoreCase(AppPreferences.getInstance().getOperator()) && !FlagBasedServerStates.checkFlag(lastUpdate.getFlag() , FlagBasedServerStates.Flag.INVOICE_DONE)) {
                return ClientStates.INVOICE_REQUESTED;
            }
            return ClientStates.PURCHASE_VERIFIED;
        }else if (FlagBasedServerStates.checkFlag(lastUpdate.getFlag(), FlagBasedServerStates.Flag.PURCHASE_VERIFIED)) {
            if ("CHOLA".equalsIgnoreCase(AppPreferences.getInstance().getOperator()) && !FlagBasedServerStates.checkFlag(purchaseFullRes.stateValue() ,
                    FlagBasedServerStates.Flag.INVOICE_DONE)) {
                return ClientStates.INVOICE_REQUESTED;
            }
            return ClientStates.PURCHASE_VERIFIED;
        } else if (FlagBasedServerStates.checkFlag(lastUpdate.getFlag(), FlagBasedServerStates.Flag.PURCHASE_COMPLETED)) {
            // PURCHASE_COMPLETED maps to the disbursement-pending client state, and
            // PURCHASE_COMPLETED_DISB below maps to PURCHASE_COMPLETED. For the matching operator,
            // both still give way to INVOICE_REQUESTED until INVOICE_DONE is set in the full
            // state.
            if ("CHOLA".equalsIgnoreCase(AppPreferences.getInstance().getOperator()) && !FlagBasedServerStates.checkFlag(purchaseFullRes.stateValue() ,
                    FlagBasedServerStates.Flag.INVOICE_DONE)) {
                return ClientStates.INVOICE_REQUESTED;
            }
            return ClientStates.PURCHASE_COMPLETED_DISB_PENDING;
        }else if (FlagBasedServerStates.checkFlag(lastUpdate.getFlag(), FlagBasedServerStates.Flag.PURCHASE_COMPLETED_DISB)) {
            if ("CHOLA".equalsIgnoreCase(AppPreferences.getInstance().getOperator()) && !FlagBasedServerStates.checkFlag(purchaseFullRes.stateValue() ,
                    FlagBasedServerStates.Flag.INVOICE_DONE)) {
                return ClientStates.INVOICE_REQUESTED;
            }
            return ClientStates.PURCHASE_COMPLETED;
        }else if (FlagBasedServerStates.checkFlag(lastUpdate.getFlag(), FlagBasedServerStates.Flag.PRE_DO_PRESENTED)) {
            // PRE_DO_PRESENTED returns NACH_RECEIVED, so PreDoFragment is shown again.
            return ClientStates.NACH_RECEIVED;

        }  else if (FlagBasedServerStates.checkFlag(lastUpdate.getFlag(), FlagBasedServerStates.Flag.KYC_SUCCESS)) {
            // Worked case: with data present and a non-empty IMEI, an operator matching the first
            // literal without KFS_COMPLETED returns KFS_REQUESTED. An operator matching the second
            // literal returns OFFER_VERIFIED only if DEVICE_VERIFIED is set, and AADHAAR_VERIFIED
            // otherwise. Any other operator, or the first one once KFS is completed, returns
            // OFFER_VERIFIED. Null data or an empty IMEI returns AADHAAR_VERIFIED, which opens
            // V2HomeAddressFragment.
            if ((purchaseFullRes.data() != null) && !TextUtils.isEmpty(purchaseFullRes.data().imei())) {
                if("CHOLA".equalsIgnoreCase(AppPreferences.getInstance().getOperator()) && (!FlagBasedServerStates.checkFlag(purchaseFullRes.stateValue() , FlagBasedServerStates.Flag.KFS_COMPLETED))){
                        return ClientStates.KFS_REQUESTED;
                    }else if("DMI".equalsIgnoreCase(AppPreferences.getInstance().getOperator())) {
                        if (FlagBasedServerStates.checkFlag(purchaseFullRes.stateValue(), FlagBasedServerStates.Flag.DEVICE_VERIFIED)) {
                            return ClientStates.OFFER_VERIFIED;
                        } else {
                            return ClientStates.AADHAAR_VERIFIED;
                        }
                    }
                return ClientStates.OFFER_VERIFIED;
            } else {
                return ClientStates.AADHAAR_VERIFIED;
            }

        } else if (FlagBasedServerStates.checkFlag(lastUpdate.getFlag(), FlagBasedServerStates.Flag.CREDIT_REQUESTED)) {
            return ClientStates.CREDIT_REQUESTED;

        } else if (FlagBasedServerStates.checkFlag(lastUpdate.getFlag(), FlagBasedServerStates.Flag.PURCHASE_STARTED)) {
            // A user with a non-empty mobile number gives USER_INFO_UPDATED, and a null user or
            // empty number gives PURCHASE_STARTED. Both still open OtpVerifyFragment.
            if (purchaseFullRes.user() != null && !TextUtils.isEmpty(purchaseFullRes.user().mobileNumber())) {
                return ClientStates.USER_INFO_UPDATED;
            } else {
                return ClientStates.PURCHASE_STARTED;
            }
        } else if (FlagBasedServerStates.checkFlag(lastUpdate.getFlag(), FlagBasedServerStates.Flag.UNKNOWN)) {
            return ClientStates.INVALID_STATE;
        }

        // Reached when no check above accepts the last update flag. OfflineV2StateChart lists
        // PURCHASE_DOWNPAYMENT and the ORDER_DISPATCH flags, and no branch above names any of
        // them.
        return ClientStates.INVALID_STATE;
    }

    @Override
    public PurchaseStateChart getServerStateChart() {
        return mPurchaseServerStateChart;
    }

    @Override
    public Integer getStateDisplayString(ClientStates state) {
        // Always null, so callers get no display string resource for any state and must cope with
        // a null Integer.
        return null;
    }

    /**
     * Builds the list on first use only, and later calls return the same list object, so a change
     * made by one caller is seen by all. The list also holds fragments absent from
     * buildStateChart, such as MobileDeviceListFragment, both AdditionalQuestions fragments,
     * UploadInvoiceFragment and PremiumIMEIValidationFragment.
     */
    @Override
    public List<Class> getStagedViewNames() {

        if (mStagedViews == null) {
            ArrayList<Class> viewNames = new ArrayList<Class>();
            viewNames.add(MobileDeviceListFragment.class);
            viewNames.add(AdditionalQuestionsSetOneFragment.class);
            viewNames.add(OffersListFragment.class);
            viewNames.add(BankDetailsVerificationFragment.class);
            viewNames.add(LoanAgreementsFragment.class);
            viewNames.add(PreDoFragment.class);
            viewNames.add(OrderConfirmationFragment.class);
            viewNames.add(PostDoFragment.class);
            viewNames.add(EMandateRegistrationFragment.class);
            viewNames.add(AadhaarEKycPassCodeVerificationFragment.class);
            viewNames.add(UploadInvoiceFragment.class);
            viewNames.add(V2IMEIValidationFragment.class);
            viewNames.add(KfsAgreementFragment.class);
            viewNames.add(AdditionalQuestionsV2Fragment.class);
            viewNames.add(V2HomeAddressFragment.class);
            viewNames.add(PremiumIMEIValidationFragment.class);
            viewNames.add(OtpVerifyFragment.class);
            viewNames.add(AlternatePhoneNumberFragment.class);
            viewNames.add(UploadCholaInvoiceFragment.class);
            // The field is set only once the list is complete, and the null check above is what
            // lets later calls skip the build.
            mStagedViews = viewNames;
        }
        return mStagedViews;
    }


    /**
     * Server-side flag chart used for conversion. Its list runs from PURCHASE_STARTED through the
     * cancelled, tainted and UNKNOWN flags.
     */
    public static class OfflineV2StateChart extends PurchaseStateChart {
        @Override
        public List<State> buildStateChart() {
            // Builds a new list on each call, in the order the flags are added.
            // convertToClientState catches PURCHASE_CANCELLED and PURCHASE_TAINTED before
            // consulting getLastUpdate, and maps UNKNOWN to INVALID_STATE.
            return new StateListBuilder()
                    .add(from(FlagBasedServerStates.Flag.PURCHASE_STARTED))
                    .add(from(FlagBasedServerStates.Flag.CREDIT_REQUESTED))
                    .add(from(FlagBasedServerStates.Flag.CREDIT_VERIFIED))
                    .add(from(FlagBasedServerStates.Flag.ONLINE_KYC))
                    .add(from(FlagBasedServerStates.Flag.OFFLINE_KYC))
                    .add(from(FlagBasedServerStates.Flag.KYC_FAILED))
                    .add(from(FlagBasedServerStates.Flag.KYC_SUCCESS))
                    .add(from(FlagBasedServerStates.Flag.ADDONS_VERIFIED))
                    .add(from(FlagBasedServerStates.Flag.USER_SIGNOFF_COMPLETED))
                    .add(from(FlagBasedServerStates.Flag.PURCHASE_COMMIT))
                    .add(from(FlagBasedServerStates.Flag.PURCHASE_DOWNPAYMENT))
                    .add(from(FlagBasedServerStates.Flag.PRE_DO_VERIFIED))
                    .add(from(FlagBasedServerStates.Flag.NACH_RECEIVED))
                    .add(from(FlagBasedServerStates.Flag.NACH_INPROGRESS))
                    .add(from(FlagBasedServerStates.Flag.NACH_VERIFIED))
                    .add(from(FlagBasedServerStates.Flag.EMENDATE_REQUESTED))
                    .add(from(FlagBasedServerStates.Flag.EMENDATE_INPROGRESS))
                    .add(from(FlagBasedServerStates.Flag.EMENDATE_VERIFIED))
                    .add(from(FlagBasedServerStates.Flag.PRE_DO_PRESENTED))
                    .add(from(FlagBasedServerStates.Flag.PURCHASE_VERIFIED))
                    .add(from(FlagBasedServerStates.Flag.DO_VERIFIED))
                    .add(from(FlagBasedServerStates.Flag.ORDER_DISPATCH_IMEI))
                    .add(from(FlagBasedServerStates.Flag.ORDER_DISPATCH_SHIPPED))
                    .add(from(FlagBasedServerStates.Flag.ORDER_DISPATCH_DELIVERED))
                    .add(from(FlagBasedServerStates.Flag.PURCHASE_COMPLETED))
                    .add(from(FlagBasedServerStates.Flag.PURCHASE_COMPLETED_DISB))
                    .add(from(FlagBasedServerStates.Flag.PURCHASE_CANCELLED))
                     .add(from(FlagBasedServerStates.Flag.PURCHASE_TAINTED))
                    .add(from(FlagBasedServerStates.Flag.UNKNOWN))
                    .build();
        }
    }

}
