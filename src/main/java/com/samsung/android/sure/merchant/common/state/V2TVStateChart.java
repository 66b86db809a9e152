/*
 * Maps the purchase flow for TV devices in two directions. One direction pairs each client state
 * with the fragment class that handles it. The other turns a server purchase response into a
 * client state, by asking the nested OfflineV2StateChart for the most recent server flag and then
 * testing that flag against a fixed chain of cases. getServerStateChart exposes that same nested
 * chart instance. getStagedViewNames returns a static list of fragment classes that is built on
 * the first call and then shared by every instance.
 */
package com.samsung.android.sure.merchant.common.state;

import static com.samsung.android.sure.merchant.common.state.FlagBasedServerStates.Flag.*;
import static com.samsung.android.sure.merchant.common.state.FlagBasedServerStates.checkFlag;

import android.text.TextUtils;

import com.samsung.android.sure.merchant.common.state.FlagBasedServerStates.Flag;
import com.samsung.android.sure.merchant.common.state.MerchantAppStates.ClientStates;
import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseFullRes;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.address.DeliveryAddressFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.address.V2HomeAddressFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.agreements.LoanAgreementsFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.appinstallce.AppInstallationFragmentCE;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.autodebit.EMandateRegistrationFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.bankdetails.BankDetailsVerificationFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.demographics.AdditionalQuestionsV2Fragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.devicelistce.CETVListFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.ending.PostDoFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.kyc.AadhaarEKycPassCodeVerificationFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.offerce.CEOffersListFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.predo.PreDoFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.shipmentce.ShipmentTypeSelectionFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.userupdate.OtpVerifyFragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.DeviceInfo;
import unnamed.StateListBuilder;

public class V2TVStateChart extends ClientStateChart {
    private static final String TAG = V2CEStateChart.class.getSimpleName();

    /**
     * Static, so it is filled once by the first getStagedViewNames call on any instance and reused
     * after that; it stays null until then.
     */
    private static ArrayList<Class> mStagedViews;

    @Override
    public Map<ClientState, Class> buildStateChart() {
        // LinkedHashMap keeps the insertion order, so callers that iterate the map see the states
        // in the order of the flow below, from OTP entry to completion.
        Map<ClientState, Class> map = new LinkedHashMap<>();
        map.put(from(ClientStates.PURCHASE_STARTED), OtpVerifyFragment.class);
        map.put(from(ClientStates.OTP_VERIFIED), CETVListFragment.class);
        map.put(from(ClientStates.USER_INFO_UPDATED), AdditionalQuestionsV2Fragment.class);
        map.put(from(ClientStates.CREDIT_REQUESTED), CEOffersListFragment.class);
        map.put(from(ClientStates.OFFER_SELECTED), AadhaarEKycPassCodeVerificationFragment.class);
        map.put(from(ClientStates.AADHAAR_VERIFIED), V2HomeAddressFragment.class);
        map.put(from(ClientStates.ADDRESS_SUBMITTED), DeliveryAddressFragment.class);
        map.put(from(ClientStates.DELIVERY_ADDRESS_SUBMITTED), LoanAgreementsFragment.class);
        map.put(from(ClientStates.USER_SIGN_DONE), BankDetailsVerificationFragment.class);
        map.put(from(ClientStates.BANK_DETAILS_SUBMITTED), EMandateRegistrationFragment.class);
        map.put(from(ClientStates.NACH_RECEIVED), AppInstallationFragmentCE.class);
        map.put(from(ClientStates.PURCHASE_VERIFIED), PreDoFragment.class);
        map.put(from(ClientStates.PRE_DO_VERIFIED), ShipmentTypeSelectionFragment.class);
        // The last three states all open PostDoFragment, so a verified offer, a completed purchase
        // with disbursement pending and a fully completed purchase share one screen.
        map.put(from(ClientStates.OFFER_VERIFIED), PostDoFragment.class);
        map.put(from(ClientStates.PURCHASE_COMPLETED_DISB_PENDING), PostDoFragment.class);
        map.put(from(ClientStates.PURCHASE_COMPLETED), PostDoFragment.class);
        return map;
    }

    @Override
    public ClientStates convertToClientState(final PurchaseFullRes purchaseRes) {
        // A missing state value or a cancelled or tainted flag ends the lookup at once with
        // INVALID_STATE, before the server chart is consulted.
        if (null != purchaseRes.stateValue()
                && !checkFlag(purchaseRes.stateValue(), PURCHASE_CANCELLED)
                && !checkFlag(purchaseRes.stateValue(), PURCHASE_TAINTED)) {
            // Only the flag that getLastUpdate reports for the raw state value is tested below;
            // the branches form an if-else chain, so the first flag that checkFlag accepts decides
            // the result and later branches are never reached.
            Flag serverFlag = mPurchaseServerStateChart.getLastUpdate(purchaseRes.stateValue());
            // Online KYC, offline KYC and failed KYC all send the user back to OFFER_SELECTED,
            // which reopens the Aadhaar passcode screen.
            if (checkFlag(serverFlag.getFlag(), ONLINE_KYC)) {
                return ClientStates.OFFER_SELECTED;
            } else if (checkFlag(serverFlag.getFlag(), OFFLINE_KYC)) {
                return ClientStates.OFFER_SELECTED;
            } else if (checkFlag(serverFlag.getFlag(), KYC_FAILED)) {
                return ClientStates.OFFER_SELECTED;
            }  else if (checkFlag(serverFlag.getFlag(), CREDIT_VERIFIED)) {
                // TextUtils.isEmpty treats null and "" alike. Example: credit verified with
                // orderId "" gives CREDIT_REQUESTED (offers list), while any non-empty orderId
                // skips ahead to OFFER_SELECTED.
                if (!TextUtils.isEmpty(purchaseRes.orderId())) {
                    return ClientStates.OFFER_SELECTED;
                } else
                    return ClientStates.CREDIT_REQUESTED;
            } else if (checkFlag(serverFlag.getFlag(), ADDONS_VERIFIED)) {
                return ClientStates.DELIVERY_ADDRESS_SUBMITTED;
            } else if (checkFlag(serverFlag.getFlag(), USER_SIGNOFF_COMPLETED)) {
                return ClientStates.DELIVERY_ADDRESS_SUBMITTED;
            } else if ((checkFlag(serverFlag.getFlag(), PURCHASE_COMMIT) ||
                    checkFlag(serverFlag.getFlag(), PRE_DO_VERIFIED)) && DeviceInfo.getInstance()
                    .isSupported()) {
                // Commit or pre-DO verified on a device that DeviceInfo reports as supported gives
                // REPEAT_USER_SIGN_DONE; the two branches after this one catch the same flags on
                // an unsupported device and give USER_SIGN_DONE instead.
                return ClientStates.REPEAT_USER_SIGN_DONE;
            } else if (checkFlag(serverFlag.getFlag(), PURCHASE_COMMIT) && !DeviceInfo.getInstance()
                    .isSupported()) {
                return ClientStates.USER_SIGN_DONE;
            }  else if (checkFlag(serverFlag.getFlag(), PRE_DO_VERIFIED) && !DeviceInfo.getInstance()
                    .isSupported()) {
                return ClientStates.USER_SIGN_DONE;
            }  else if (checkFlag(serverFlag.getFlag(), NACH_RECEIVED)) {
                // All three NACH flags resolve to NACH_RECEIVED, which leads to the app
                // installation screen.
                return ClientStates.NACH_RECEIVED;
            } else if (checkFlag(serverFlag.getFlag(), NACH_INPROGRESS)) {
                return ClientStates.NACH_RECEIVED;
            } else if (checkFlag(serverFlag.getFlag(), NACH_VERIFIED)) {
                return ClientStates.NACH_RECEIVED;
            } else if (checkFlag(serverFlag.getFlag(), EMENDATE_REQUESTED)) {
                // A requested e-mandate maps back to USER_SIGN_DONE, which reopens bank details
                // verification, while in-progress and verified e-mandates move on to
                // NACH_RECEIVED.
                return ClientStates.USER_SIGN_DONE;
            } else if (checkFlag(serverFlag.getFlag(), EMENDATE_INPROGRESS)) {
                return ClientStates.NACH_RECEIVED;
            } else if (checkFlag(serverFlag.getFlag(), EMENDATE_VERIFIED)) {
                return ClientStates.NACH_RECEIVED;
            } else if (checkFlag(serverFlag.getFlag(), DO_VERIFIED)) {
                return ClientStates.PURCHASE_VERIFIED;
            } else if (checkFlag(serverFlag.getFlag(), PURCHASE_VERIFIED)) {
                // An IMEI in the purchase data marks the device as already captured, so the flow
                // jumps to OFFER_VERIFIED; without data or with an empty IMEI it stays at
                // PURCHASE_VERIFIED.
                if (purchaseRes.data() != null && (!TextUtils.isEmpty(purchaseRes.data().imei()))) {
                    return ClientStates.OFFER_VERIFIED;
                } else
                    return ClientStates.PURCHASE_VERIFIED;
            } else if (checkFlag(serverFlag.getFlag(), PURCHASE_COMPLETED)) {
                // The server's PURCHASE_COMPLETED means disbursement is still pending on the
                // client side; only PURCHASE_COMPLETED_DISB becomes the client's
                // PURCHASE_COMPLETED.
                return ClientStates.PURCHASE_COMPLETED_DISB_PENDING;
            }
            else if (checkFlag(serverFlag.getFlag(), PURCHASE_COMPLETED_DISB)) {
                return ClientStates.PURCHASE_COMPLETED;
            } else if (checkFlag(serverFlag.getFlag(), PRE_DO_PRESENTED)) {
                return ClientStates.PRE_DO_VERIFIED;
            } else if (checkFlag(serverFlag.getFlag(), KYC_SUCCESS)) {
                return ClientStates.AADHAAR_VERIFIED;
            } else if (checkFlag(serverFlag.getFlag(), CREDIT_REQUESTED)) {
                return ClientStates.CREDIT_REQUESTED;
            } else if (checkFlag(serverFlag.getFlag(), PURCHASE_STARTED)) {
                // A user with a non-empty mobile number has already passed the OTP and user update
                // step, so the flow resumes at USER_INFO_UPDATED rather than PURCHASE_STARTED.
                if (purchaseRes.user() != null && (!TextUtils.isEmpty(purchaseRes.user().mobileNumber()))) {
                    return ClientStates.USER_INFO_UPDATED;
                } else
                    return ClientStates.PURCHASE_STARTED;
            } else if (checkFlag(serverFlag.getFlag(), UNKNOWN)) {
                // UNKNOWN and every flag not tested above give INVALID_STATE; this includes
                // PURCHASE_DOWNPAYMENT and the ORDER_DISPATCH flags that OfflineV2StateChart
                // lists.
                return ClientStates.INVALID_STATE;
            } else
                return ClientStates.INVALID_STATE;
        } else
            return ClientStates.INVALID_STATE;
    }

    @Override
    public PurchaseStateChart getServerStateChart() {
        return mPurchaseServerStateChart;
    }

    /**
     * Instance field created with each chart; convertToClientState reads it for getLastUpdate, and
     * getServerStateChart returns this same object.
     */
    private PurchaseStateChart mPurchaseServerStateChart = new OfflineV2StateChart();

    @Override
    public List<Class> getStagedViewNames() {
        // The null check is the only guard, so the list is built once per process and its order is
        // fixed by the adds below.
        if (mStagedViews == null) {
            mStagedViews = new ArrayList<Class>();
            mStagedViews.add(CETVListFragment.class);
            mStagedViews.add(CEOffersListFragment.class);
            mStagedViews.add(BankDetailsVerificationFragment.class);
            mStagedViews.add(LoanAgreementsFragment.class);
            mStagedViews.add(PreDoFragment.class);
            mStagedViews.add(AppInstallationFragmentCE.class);
            mStagedViews.add(PostDoFragment.class);
            mStagedViews.add(EMandateRegistrationFragment.class);
            mStagedViews.add(AadhaarEKycPassCodeVerificationFragment.class);
            mStagedViews.add(ShipmentTypeSelectionFragment.class);
            mStagedViews.add(AdditionalQuestionsV2Fragment.class);
            mStagedViews.add(V2HomeAddressFragment.class);
            mStagedViews.add(OtpVerifyFragment.class);
            mStagedViews.add(DeliveryAddressFragment.class);
        }
        return mStagedViews;
    }

    @Override
    public Integer getStateDisplayString(final ClientStates state) {
        // This chart supplies no display string resource for any state; null is returned for every
        // input.
        return null;
    }

    /**
     * Server-side chart listing the flags this flow recognises, from purchase start through KYC,
     * sign-off, NACH or e-mandate, delivery order dispatch and completion.
     */
    public static class OfflineV2StateChart extends PurchaseStateChart {
        @Override
        public List<State> buildStateChart() {
            // The terminal flags cancelled, tainted and unknown are added last, after the normal
            // progression.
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
                    .add(from(PURCHASE_CANCELLED))
                    .add(from(PURCHASE_TAINTED))
                    .add(from(UNKNOWN))
                    .build();
        }

    }
}
