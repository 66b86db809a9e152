/*
 * Turns a purchase's server state flags into a client step, and maps each client step to the
 * fragment class shown for it. convertToClientState asks the OfflineV2StateChart held in
 * mPurchaseServerStateChart for the last update in the response's state value. It then picks a
 * ClientStates value through a chain of flag checks, some refined by the order id, the IMEI, the
 * stored mobile number or the DeviceInfo repeat-user flag. buildStateChart gives the
 * step-to-fragment map in insertion order, and getStagedViewNames returns a static fragment list
 * that is built on first use.
 */
package com.samsung.android.sure.merchant.common.state;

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
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.devicelistce.CEListFragment;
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

public class V2CEStateChart extends ClientStateChart {

    private static final String TAG = "V2CEStateChart";

    /**
     * Server chart for this instance; convertToClientState reads the last update through it, and
     * getServerStateChart hands out the same object.
     */
    private PurchaseStateChart mPurchaseServerStateChart = new OfflineV2StateChart();

    /**
     * Static, so every instance shares one list once getStagedViewNames has filled it.
     */
    private static ArrayList<Class> mStagedViews;

    /**
     * Server-side chart: a fixed list of flags, one State per flag, built through
     * StateListBuilder.
     */
    public static class OfflineV2StateChart extends PurchaseStateChart {
        @Override
        public List<State> buildStateChart() {
            // A new list is built on every call. It starts at PURCHASE_STARTED and ends with the
            // cancelled, tainted and UNKNOWN flags.
            return new StateListBuilder()
                    .add(from(Flag.PURCHASE_STARTED))
                    .add(from(Flag.CREDIT_REQUESTED))
                    .add(from(Flag.CREDIT_VERIFIED))
                    .add(from(Flag.ONLINE_KYC))
                    .add(from(Flag.OFFLINE_KYC))
                    .add(from(Flag.KYC_FAILED))
                    .add(from(Flag.KYC_SUCCESS))
                    .add(from(Flag.ADDONS_VERIFIED))
                    .add(from(Flag.USER_SIGNOFF_COMPLETED))
                    .add(from(Flag.PURCHASE_COMMIT))
                    .add(from(Flag.PURCHASE_DOWNPAYMENT))
                    .add(from(Flag.PRE_DO_VERIFIED))
                    .add(from(Flag.NACH_RECEIVED))
                    .add(from(Flag.NACH_INPROGRESS))
                    .add(from(Flag.NACH_VERIFIED))
                    .add(from(Flag.EMENDATE_REQUESTED))
                    .add(from(Flag.EMENDATE_INPROGRESS))
                    .add(from(Flag.EMENDATE_VERIFIED))
                    .add(from(Flag.PRE_DO_PRESENTED))
                    .add(from(Flag.PURCHASE_VERIFIED))
                    .add(from(Flag.DO_VERIFIED))
                    .add(from(Flag.ORDER_DISPATCH_IMEI))
                    .add(from(Flag.ORDER_DISPATCH_SHIPPED))
                    .add(from(Flag.ORDER_DISPATCH_DELIVERED))
                    .add(from(Flag.PURCHASE_COMPLETED))
                    .add(from(Flag.PURCHASE_COMPLETED_DISB))
                    .add(from(Flag.PURCHASE_CANCELLED))
                    .add(from(Flag.PURCHASE_TAINTED))
                    .add(from(Flag.UNKNOWN))
                    .build();
        }
    }

    @Override
    public Map<ClientState, Class> buildStateChart() {
        // LinkedHashMap keeps the put order, so iterating the map walks the steps from OTP entry
        // to the post-delivery screens; a HashMap would lose that order.
        Map<ClientState, Class> states =
                new LinkedHashMap<>();

        // A fresh purchase opens on OTP verification; the next step after that shows the CE device
        // list.
        states.put(from(ClientStates.PURCHASE_STARTED), OtpVerifyFragment.class);
        states.put(from(ClientStates.OTP_VERIFIED), CEListFragment.class);
        states.put(from(ClientStates.USER_INFO_UPDATED), AdditionalQuestionsV2Fragment.class);
        states.put(from(ClientStates.CREDIT_REQUESTED), CEOffersListFragment.class);
        states.put(from(ClientStates.OFFER_SELECTED), AadhaarEKycPassCodeVerificationFragment.class);
        states.put(from(ClientStates.AADHAAR_VERIFIED), V2HomeAddressFragment.class);
        states.put(from(ClientStates.ADDRESS_SUBMITTED), DeliveryAddressFragment.class);
        states.put(from(ClientStates.DELIVERY_ADDRESS_SUBMITTED), LoanAgreementsFragment.class);
        states.put(from(ClientStates.USER_SIGN_DONE), BankDetailsVerificationFragment.class);
        states.put(from(ClientStates.BANK_DETAILS_SUBMITTED), EMandateRegistrationFragment.class);
        states.put(from(ClientStates.NACH_RECEIVED), AppInstallationFragmentCE.class);
        states.put(from(ClientStates.PURCHASE_VERIFIED), PreDoFragment.class);
        states.put(from(ClientStates.PRE_DO_VERIFIED), ShipmentTypeSelectionFragment.class);
        // Three final states share PostDoFragment: OFFER_VERIFIED, disbursement pending and fully
        // completed all land on the same screen.
        states.put(from(ClientStates.OFFER_VERIFIED), PostDoFragment.class);
        states.put(from(ClientStates.PURCHASE_COMPLETED_DISB_PENDING), PostDoFragment.class);
        states.put(from(ClientStates.PURCHASE_COMPLETED), PostDoFragment.class);

        return states;
    }

    @Override
    public PurchaseStateChart getServerStateChart() {
        return mPurchaseServerStateChart;
    }

    @Override
    public Integer getStateDisplayString(ClientStates states) {
        // No display string resource is given for any state; callers get null.
        return null;
    }

    @Override
    public ClientStates convertToClientState(PurchaseFullRes purchaseFullRes) {

        // A null state value, or one where checkFlag reports cancelled or tainted, skips every
        // check below and ends as INVALID_STATE.
        if (purchaseFullRes.stateValue() != null && !(checkFlag(purchaseFullRes.stateValue(), Flag.PURCHASE_CANCELLED) || checkFlag(purchaseFullRes.stateValue(), Flag.PURCHASE_TAINTED))) {

            // Only the last update is used. The checks below are tried top to bottom, and the
            // first match decides the step the flow resumes at.
            Flag lastState = mPurchaseServerStateChart.getLastUpdate(purchaseFullRes.stateValue());
            // ONLINE_KYC, OFFLINE_KYC and KYC_FAILED all resume at OFFER_SELECTED, which shows the
            // Aadhaar passcode screen again.
            if (checkFlag(lastState.getFlag(), Flag.ONLINE_KYC)) {
                return ClientStates.OFFER_SELECTED;
            } else if (checkFlag(lastState.getFlag(), Flag.OFFLINE_KYC)) {
                return ClientStates.OFFER_SELECTED;
            } else if (checkFlag(lastState.getFlag(), Flag.KYC_FAILED)) {
                return ClientStates.OFFER_SELECTED;
            } else if (checkFlag(lastState.getFlag(), Flag.CREDIT_VERIFIED)) {
                // With credit verified, an order id means an offer was already taken, so the flow
                // goes on to KYC. With no order id (null or empty), it returns to
                // CREDIT_REQUESTED, which is the offers list.
                if (!TextUtils.isEmpty(purchaseFullRes.orderId())) {
                    return ClientStates.OFFER_SELECTED;
                } else {
                    return ClientStates.CREDIT_REQUESTED;
                }
            } else if (checkFlag(lastState.getFlag(), Flag.ADDONS_VERIFIED)) {
                // ADDONS_VERIFIED and USER_SIGNOFF_COMPLETED both resume at
                // DELIVERY_ADDRESS_SUBMITTED, which shows the loan agreements.
                return ClientStates.DELIVERY_ADDRESS_SUBMITTED;
            } else if (checkFlag(lastState.getFlag(), Flag.USER_SIGNOFF_COMPLETED)) {
                return ClientStates.DELIVERY_ADDRESS_SUBMITTED;
            } else if ((checkFlag(lastState.getFlag(), Flag.PURCHASE_COMMIT) || checkFlag(lastState.getFlag(), Flag.PRE_DO_VERIFIED)) && DeviceInfo.getInstance().isRepeatUser()) {
                return ClientStates.REPEAT_USER_SIGN_DONE;
            } else if (checkFlag(lastState.getFlag(), Flag.PURCHASE_COMMIT) && !DeviceInfo.getInstance().isRepeatUser()) {
                return ClientStates.USER_SIGN_DONE;
            } else if (checkFlag(lastState.getFlag(), Flag.PRE_DO_VERIFIED) && !DeviceInfo.getInstance().isRepeatUser()) {
                return ClientStates.USER_SIGN_DONE;
            } else if (checkFlag(lastState.getFlag(), Flag.NACH_RECEIVED)) {
                return ClientStates.NACH_RECEIVED;
            } else if (checkFlag(lastState.getFlag(), Flag.NACH_INPROGRESS)) {
                return ClientStates.NACH_RECEIVED;
            } else if (checkFlag(lastState.getFlag(), Flag.NACH_VERIFIED)) {
                return ClientStates.NACH_RECEIVED;
            } else if (checkFlag(lastState.getFlag(), Flag.EMENDATE_REQUESTED)) {
                return ClientStates.USER_SIGN_DONE;
            } else if (checkFlag(lastState.getFlag(), Flag.EMENDATE_INPROGRESS)) {
                return ClientStates.NACH_RECEIVED;
            } else if (checkFlag(lastState.getFlag(), Flag.EMENDATE_VERIFIED)) {
                return ClientStates.NACH_RECEIVED;
            } else if (checkFlag(lastState.getFlag(), Flag.DO_VERIFIED)) {
                // DO_VERIFIED resumes at PURCHASE_VERIFIED, which shows PreDoFragment.
                return ClientStates.PURCHASE_VERIFIED;
            } else if (checkFlag(lastState.getFlag(), Flag.PURCHASE_VERIFIED)) {
                // An IMEI in the response data means the device is already recorded, so the flow
                // skips to OFFER_VERIFIED (PostDoFragment). Null data or an empty IMEI stays at
                // PURCHASE_VERIFIED (PreDoFragment).
                if (purchaseFullRes.data() != null && !TextUtils.isEmpty(purchaseFullRes.data().imei())) {
                    return ClientStates.OFFER_VERIFIED;
                }
                return ClientStates.PURCHASE_VERIFIED;
            } else if (checkFlag(lastState.getFlag(), Flag.PURCHASE_COMPLETED)) {
                // PURCHASE_COMPLETED is read as disbursement pending, and PURCHASE_COMPLETED_DISB
                // as fully completed. Both show PostDoFragment.
                return ClientStates.PURCHASE_COMPLETED_DISB_PENDING;
            } else if (checkFlag(lastState.getFlag(), Flag.PURCHASE_COMPLETED_DISB)) {
                return ClientStates.PURCHASE_COMPLETED;
            } else if (checkFlag(lastState.getFlag(), Flag.PRE_DO_PRESENTED)) {
                // A presented pre-DO resumes at PRE_DO_VERIFIED, which is the shipment type
                // selection.
                return ClientStates.PRE_DO_VERIFIED;
            } else if (checkFlag(lastState.getFlag(), Flag.KYC_SUCCESS)) {
                // KYC_SUCCESS resumes at AADHAAR_VERIFIED, which is the home address form.
                return ClientStates.AADHAAR_VERIFIED;
            } else if (checkFlag(lastState.getFlag(), Flag.CREDIT_REQUESTED)) {
                return ClientStates.CREDIT_REQUESTED;
            } else if (checkFlag(lastState.getFlag(), Flag.PURCHASE_STARTED)) {
                // A stored mobile number shows the customer's details were sent (the identity form
                // after the device list; the OTP step sends none). A null user, or an empty number,
                // restarts at OTP entry.
                if (purchaseFullRes.user() != null && !TextUtils.isEmpty(purchaseFullRes.user().mobileNumber())) {
                    return ClientStates.USER_INFO_UPDATED;
                } else {
                    return ClientStates.PURCHASE_STARTED;
                }
            } else if (checkFlag(lastState.getFlag(), Flag.UNKNOWN)) {
                return ClientStates.INVALID_STATE;
            }

            // A last update that matches none of the checks above ends as INVALID_STATE, the same
            // result UNKNOWN gets.
            return ClientStates.INVALID_STATE;
        }

        return ClientStates.INVALID_STATE;
    }

    @Override
    public List<Class> getStagedViewNames() {
        // Built only when the shared list is still null. Every later call returns that same list
        // object, so a change one caller makes to it is seen by all callers.
        if (mStagedViews == null) {
            // The list is filled in a local variable and stored in the static field at the end, so
            // the field never holds a half-filled list.
            ArrayList<Class> stagedViews = new ArrayList<>();
            stagedViews.add(CEListFragment.class);
            stagedViews.add(CEOffersListFragment.class);
            stagedViews.add(BankDetailsVerificationFragment.class);
            stagedViews.add(LoanAgreementsFragment.class);
            stagedViews.add(PreDoFragment.class);
            stagedViews.add(AppInstallationFragmentCE.class);
            stagedViews.add(PostDoFragment.class);
            stagedViews.add(EMandateRegistrationFragment.class);
            stagedViews.add(AadhaarEKycPassCodeVerificationFragment.class);
            stagedViews.add(ShipmentTypeSelectionFragment.class);
            stagedViews.add(AdditionalQuestionsV2Fragment.class);
            stagedViews.add(V2HomeAddressFragment.class);
            stagedViews.add(OtpVerifyFragment.class);
            stagedViews.add(DeliveryAddressFragment.class);
            // From here on, this list is the one every later call on any instance returns.
            mStagedViews = stagedViews;
        }
        return mStagedViews;
    }
}
