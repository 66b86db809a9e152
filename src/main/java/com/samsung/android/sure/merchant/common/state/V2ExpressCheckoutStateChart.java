/*
 * Drives the express-checkout purchase screens by turning a purchase record from the server into a
 * client state, and then that state into the fragment class to show. convertToClientState first
 * turns away purchases that are cancelled, tainted or have no state value. Otherwise it asks the
 * nested OfflineV2StateChart, held in mPurchaseServerStateChart, for the last update flag and runs
 * an ordered chain of flag checks to pick a client state. buildStateChart maps each client state
 * to a fragment, so the two methods together choose the screen. getStagedViewNames and
 * getStateDisplayString separately supply the fragment classes this flow stages and a display
 * string for the one state that has one.
 */
package com.samsung.android.sure.merchant.common.state;

import android.text.TextUtils;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseFullRes;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.address.V2HomeAddressFragment;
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
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.kyc.AadhaarEKycPassCodeVerificationFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.offer.OffersListFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.predo.PreDoFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.premiumjourney.PremiumIMEIValidationFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.userupdate.OtpVerifyFragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.MapBuilder;
import unnamed.StateListBuilder;

/**
 * Implements the ClientStateChart hooks for this flow. Each instance holds its own server chart,
 * while the staged-view list and the display-string map are static and so shared by every
 * instance.
 */
public class V2ExpressCheckoutStateChart extends ClientStateChart {

    private static final String TAG = "V2ExpressCheckoutStateChart";
    /**
     * Created per instance and returned as is by getServerStateChart, so the chart used for
     * conversion is the same one callers get.
     */
    private PurchaseStateChart mPurchaseServerStateChart = new OfflineV2StateChart();

    @Override
    public Map<ClientState, Class> buildStateChart() {
        // LinkedHashMap keeps insertion order, so iterating the result walks the states in the
        // order written here, from PURCHASE_STARTED to PURCHASE_COMPLETED.
        Map<ClientState, Class> map = new LinkedHashMap<>();
        // PURCHASE_STARTED and USER_INFO_UPDATED both open the device list; convertToClientState
        // tells them apart only by whether the server record has a mobile number.
        map.put(from(MerchantAppStates.ClientStates.PURCHASE_STARTED), MobileDeviceListFragment.class);
        map.put(from(MerchantAppStates.ClientStates.USER_INFO_UPDATED), MobileDeviceListFragment.class);
        map.put(from(MerchantAppStates.ClientStates.CREDIT_REQUESTED), OffersListFragment.class);
        map.put(from(MerchantAppStates.ClientStates.OFFER_SELECTED), AadhaarEKycPassCodeVerificationFragment.class);
        map.put(from(MerchantAppStates.ClientStates.AADHAAR_VERIFIED), V2HomeAddressFragment.class);
        map.put(from(MerchantAppStates.ClientStates.ADDRESS_SUBMITTED), LoanAgreementsFragment.class);
        map.put(from(MerchantAppStates.ClientStates.USER_SIGN_DONE), BankDetailsVerificationFragment.class);
        map.put(from(MerchantAppStates.ClientStates.BANK_DETAILS_SUBMITTED), EMandateRegistrationFragment.class);
        // Three states share PremiumIMEIValidationFragment, so the e-mandate outcomes, with or
        // without an IMEI, and the addons result all reach the same screen.
        map.put(from(MerchantAppStates.ClientStates.NACH_RECEIVED), PremiumIMEIValidationFragment.class);
        map.put(from(MerchantAppStates.ClientStates.ADDONS_VERIFIED), PremiumIMEIValidationFragment.class);
        map.put(from(MerchantAppStates.ClientStates.OFFER_VERIFIED), PremiumIMEIValidationFragment.class);
        // Every state from PRE_DO_VERIFIED through PURCHASE_COMPLETED opens PreDoFragment. A state
        // not put here, such as INVALID_STATE, has no entry.
        map.put(from(MerchantAppStates.ClientStates.PRE_DO_VERIFIED), PreDoFragment.class);
        map.put(from(MerchantAppStates.ClientStates.PURCHASE_VERIFIED), PreDoFragment.class);
        map.put(from(MerchantAppStates.ClientStates.PURCHASE_COMPLETED_DISB_PENDING), PreDoFragment.class);
        map.put(from(MerchantAppStates.ClientStates.PURCHASE_COMPLETED), PreDoFragment.class);
        return map;
    }

    @Override
    public MerchantAppStates.ClientStates convertToClientState(PurchaseFullRes serverState) {
        // serverState itself must not be null, since it is dereferenced at once. A null state
        // value is caught here, so the flag checks never receive null. Cancelled or tainted
        // purchases become INVALID_STATE before the last update is even looked up.
        if (serverState.stateValue() == null || FlagBasedServerStates.checkFlag(serverState.stateValue(),
                FlagBasedServerStates.Flag.PURCHASE_CANCELLED)
                || FlagBasedServerStates.checkFlag(serverState.stateValue(),
                        FlagBasedServerStates.Flag.PURCHASE_TAINTED)) {
            return MerchantAppStates.ClientStates.INVALID_STATE;
        }

        // The flag returned by the server chart drives every check below; lastState must be
        // non-null because getFlag is called on it with no guard.
        FlagBasedServerStates.Flag lastState = mPurchaseServerStateChart.getLastUpdate(serverState.stateValue());

        // The checks run top to bottom and the first match returns, so moving a block can change
        // the result if a flag passes more than one check. All three KYC outcomes, failure
        // included, give OFFER_SELECTED, which opens the Aadhaar e-KYC passcode screen.
        if (FlagBasedServerStates.checkFlag(lastState.getFlag(), FlagBasedServerStates.Flag.ONLINE_KYC)) {
            return MerchantAppStates.ClientStates.OFFER_SELECTED;
        }
        if (FlagBasedServerStates.checkFlag(lastState.getFlag(), FlagBasedServerStates.Flag.OFFLINE_KYC)) {
            return MerchantAppStates.ClientStates.OFFER_SELECTED;
        }
        if (FlagBasedServerStates.checkFlag(lastState.getFlag(), FlagBasedServerStates.Flag.KYC_FAILED)) {
            return MerchantAppStates.ClientStates.OFFER_SELECTED;
        }
        // A credit-verified purchase with a non-empty orderId moves on to OFFER_SELECTED. With a
        // null or empty orderId, for example "", it stays at CREDIT_REQUESTED, which opens
        // OffersListFragment.
        if (FlagBasedServerStates.checkFlag(lastState.getFlag(), FlagBasedServerStates.Flag.CREDIT_VERIFIED)) {
            if (!TextUtils.isEmpty(serverState.orderId()))
                return MerchantAppStates.ClientStates.OFFER_SELECTED;
            else
                return MerchantAppStates.ClientStates.CREDIT_REQUESTED;
        }
        if (FlagBasedServerStates.checkFlag(lastState.getFlag(), FlagBasedServerStates.Flag.USER_SIGNOFF_COMPLETED)) {
            return MerchantAppStates.ClientStates.USER_SIGN_DONE;
        }
        // PURCHASE_COMMIT, PRE_DO_VERIFIED and, further down, PRE_DO_PRESENTED all resolve to
        // client PRE_DO_VERIFIED, which opens PreDoFragment.
        if (FlagBasedServerStates.checkFlag(lastState.getFlag(), FlagBasedServerStates.Flag.PURCHASE_COMMIT)) {
            return MerchantAppStates.ClientStates.PRE_DO_VERIFIED;
        }
        if (FlagBasedServerStates.checkFlag(lastState.getFlag(), FlagBasedServerStates.Flag.PRE_DO_VERIFIED)) {
            return MerchantAppStates.ClientStates.PRE_DO_VERIFIED;
        }
        // Any of these NACH or e-mandate flags leads to the IMEI step. The inner branch only picks
        // between two states, and both map to PremiumIMEIValidationFragment.
        if (FlagBasedServerStates.checkFlag(lastState.getFlag(), FlagBasedServerStates.Flag.NACH_RECEIVED)
                || FlagBasedServerStates.checkFlag(lastState.getFlag(), FlagBasedServerStates.Flag.NACH_INPROGRESS)
                || FlagBasedServerStates.checkFlag(lastState.getFlag(), FlagBasedServerStates.Flag.NACH_VERIFIED)
                || FlagBasedServerStates.checkFlag(lastState.getFlag(), FlagBasedServerStates.Flag.EMENDATE_INPROGRESS)
                || FlagBasedServerStates.checkFlag(lastState.getFlag(), FlagBasedServerStates.Flag.EMENDATE_VERIFIED)) {
            // data() is checked for null before imei() is read. An IMEI already in the purchase
            // data gives OFFER_VERIFIED, while a null data object or an empty IMEI gives
            // NACH_RECEIVED.
            if (serverState.data() != null && !TextUtils.isEmpty(serverState.data().imei())) {
                return MerchantAppStates.ClientStates.OFFER_VERIFIED;
            } else {
                return MerchantAppStates.ClientStates.NACH_RECEIVED;
            }
        }
        // EMENDATE_REQUESTED gives the same state as a completed sign-off, USER_SIGN_DONE, which
        // opens BankDetailsVerificationFragment.
        if (FlagBasedServerStates.checkFlag(lastState.getFlag(), FlagBasedServerStates.Flag.EMENDATE_REQUESTED)) {
            return MerchantAppStates.ClientStates.USER_SIGN_DONE;
        }
        if (FlagBasedServerStates.checkFlag(lastState.getFlag(), FlagBasedServerStates.Flag.ADDONS_VERIFIED)) {
            return MerchantAppStates.ClientStates.ADDONS_VERIFIED;
        }
        // DO_VERIFIED here and PURCHASE_VERIFIED below both become client PURCHASE_VERIFIED.
        if (FlagBasedServerStates.checkFlag(lastState.getFlag(), FlagBasedServerStates.Flag.DO_VERIFIED)) {
            return MerchantAppStates.ClientStates.PURCHASE_VERIFIED;
        }
        if (FlagBasedServerStates.checkFlag(lastState.getFlag(), FlagBasedServerStates.Flag.PURCHASE_VERIFIED)) {
            return MerchantAppStates.ClientStates.PURCHASE_VERIFIED;
        }
        // Server and client names are offset by one step here. Server PURCHASE_COMPLETED gives
        // client PURCHASE_COMPLETED_DISB_PENDING, and only server PURCHASE_COMPLETED_DISB gives
        // client PURCHASE_COMPLETED.
        if (FlagBasedServerStates.checkFlag(lastState.getFlag(), FlagBasedServerStates.Flag.PURCHASE_COMPLETED)) {
            return MerchantAppStates.ClientStates.PURCHASE_COMPLETED_DISB_PENDING;
        }
        if (FlagBasedServerStates.checkFlag(lastState.getFlag(), FlagBasedServerStates.Flag.PURCHASE_COMPLETED_DISB)) {
            return MerchantAppStates.ClientStates.PURCHASE_COMPLETED;
        }
        if (FlagBasedServerStates.checkFlag(lastState.getFlag(), FlagBasedServerStates.Flag.PRE_DO_PRESENTED)) {
            return MerchantAppStates.ClientStates.PRE_DO_VERIFIED;
        }
        // KYC_SUCCESS is checked only after the ONLINE_KYC, OFFLINE_KYC and KYC_FAILED blocks
        // above. It yields AADHAAR_VERIFIED, which opens V2HomeAddressFragment.
        if (FlagBasedServerStates.checkFlag(lastState.getFlag(), FlagBasedServerStates.Flag.KYC_SUCCESS)) {
            return MerchantAppStates.ClientStates.AADHAAR_VERIFIED;
        }
        if (FlagBasedServerStates.checkFlag(lastState.getFlag(), FlagBasedServerStates.Flag.CREDIT_REQUESTED)) {
            return MerchantAppStates.ClientStates.CREDIT_REQUESTED;
        }
        // For a started purchase, a user with a non-empty mobile number gives USER_INFO_UPDATED,
        // while a null user or an empty number gives PURCHASE_STARTED.
        if (FlagBasedServerStates.checkFlag(lastState.getFlag(), FlagBasedServerStates.Flag.PURCHASE_STARTED)) {
            if (serverState.user() != null && !TextUtils.isEmpty(serverState.user().mobileNumber())) {
                return MerchantAppStates.ClientStates.USER_INFO_UPDATED;
            }
            return MerchantAppStates.ClientStates.PURCHASE_STARTED;
        }
        // UNKNOWN and the fallback both give INVALID_STATE. No block names PURCHASE_DOWNPAYMENT or
        // the ORDER_DISPATCH flags, so a last update of those reaches the fallback unless it also
        // passes an earlier check.
        if (FlagBasedServerStates.checkFlag(lastState.getFlag(), FlagBasedServerStates.Flag.UNKNOWN)) {
            return MerchantAppStates.ClientStates.INVALID_STATE;
        }

        return MerchantAppStates.ClientStates.INVALID_STATE;
    }

    @Override
    public PurchaseStateChart getServerStateChart() {
        return mPurchaseServerStateChart;
    }

    /**
     * Static, so the list is built on the first call and then shared by every instance. Callers
     * get this same list object, and any change one of them makes is seen by later callers.
     */
    private static ArrayList<Class> mStagedViews = null;
    @Override
    public List<Class> getStagedViewNames() {
        // The list includes fragment classes that buildStateChart never maps to, such as
        // AdditionalQuestionsSetOneFragment, OrderConfirmationFragment and OtpVerifyFragment, so
        // it must be kept up to date apart from the state map.
        if (mStagedViews == null) {
            mStagedViews = new ArrayList<>();
            mStagedViews.add(MobileDeviceListFragment.class);
            mStagedViews.add(AdditionalQuestionsSetOneFragment.class);
            mStagedViews.add(OffersListFragment.class);
            mStagedViews.add(BankDetailsVerificationFragment.class);
            mStagedViews.add(LoanAgreementsFragment.class);
            mStagedViews.add(PreDoFragment.class);
            mStagedViews.add(OrderConfirmationFragment.class);
            mStagedViews.add(PostDoFragment.class);
            mStagedViews.add(EMandateRegistrationFragment.class);
            mStagedViews.add(AadhaarEKycPassCodeVerificationFragment.class);
            mStagedViews.add(UploadInvoiceFragment.class);
            mStagedViews.add(V2IMEIValidationFragment.class);
            mStagedViews.add(AdditionalQuestionsV2Fragment.class);
            mStagedViews.add(V2HomeAddressFragment.class);
            mStagedViews.add(PremiumIMEIValidationFragment.class);
            mStagedViews.add(OtpVerifyFragment.class);
        }
        return mStagedViews;
    }

    /**
     * Lists the server flags this flow knows, in the order they are handed to StateListBuilder,
     * with the cancelled, tainted and unknown flags last. convertToClientState reads it only
     * through getLastUpdate on mPurchaseServerStateChart.
     */
    public static class OfflineV2StateChart extends PurchaseStateChart {

        @Override
        public List<State> buildStateChart() {
            return new StateListBuilder()
                    .add(from(FlagBasedServerStates.Flag.PURCHASE_STARTED))
                    .add(from(FlagBasedServerStates.Flag.CREDIT_REQUESTED))
                    .add(from(FlagBasedServerStates.Flag.CREDIT_VERIFIED))
                    .add(from(FlagBasedServerStates.Flag.ONLINE_KYC))
                    .add(from(FlagBasedServerStates.Flag.OFFLINE_KYC))
                    .add(from(FlagBasedServerStates.Flag.KYC_FAILED))
                    .add(from(FlagBasedServerStates.Flag.KYC_SUCCESS))
                    .add(from(FlagBasedServerStates.Flag.USER_SIGNOFF_COMPLETED))
                    .add(from(FlagBasedServerStates.Flag.NACH_RECEIVED))
                    .add(from(FlagBasedServerStates.Flag.NACH_INPROGRESS))
                    .add(from(FlagBasedServerStates.Flag.NACH_VERIFIED))
                    .add(from(FlagBasedServerStates.Flag.EMENDATE_REQUESTED))
                    .add(from(FlagBasedServerStates.Flag.EMENDATE_INPROGRESS))
                    .add(from(FlagBasedServerStates.Flag.EMENDATE_VERIFIED))
                    .add(from(FlagBasedServerStates.Flag.ADDONS_VERIFIED))
                    .add(from(FlagBasedServerStates.Flag.PURCHASE_COMMIT))
                    .add(from(FlagBasedServerStates.Flag.PURCHASE_DOWNPAYMENT))
                    .add(from(FlagBasedServerStates.Flag.PRE_DO_VERIFIED))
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

    /**
     * Only PRE_DO_VERIFIED has a display string. The map is public and static, so it is shared
     * across instances and reachable without one.
     */
    public static final Map<MerchantAppStates.ClientStates, Integer> ClientStateToDisplayStringMap =
            new MapBuilder().put(MerchantAppStates.ClientStates.PRE_DO_VERIFIED,
                    R.string.STATE_PREMIUM_PRE_DO_VERIFIED).build();

    @Override
    public Integer getStateDisplayString(MerchantAppStates.ClientStates clientState) {
        // For any other client state the map has no entry and the method returns null, so callers
        // must handle a null Integer.
        return ClientStateToDisplayStringMap.get(clientState);
    }
}
