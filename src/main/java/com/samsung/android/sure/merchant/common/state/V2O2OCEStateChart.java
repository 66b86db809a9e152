/*
 * Turns the server's flag-based purchase state into a client state and maps client states to the
 * fragments of the O2O consumer-electronics purchase flow. convertToClientState first rejects a
 * missing, cancelled or tainted state. It then asks the OfflineV2StateChart held in
 * mPurchaseServerStateChart for the last update and walks an if-else chain of flag tests to pick a
 * client state, for which buildStateChart gives the fragment. getStagedViewNames returns one
 * lazily built list of fragment classes kept in a static field, so every instance and subclass
 * shares it.
 */
package com.samsung.android.sure.merchant.common.state;

import android.text.TextUtils;

import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseFullRes;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.address.DeliveryAddressFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.address.V2HomeAddressFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.agreements.LoanAgreementsFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.agreements.UploadInvoiceFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.appinstall.OrderConfirmationFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.appinstallce.AppInstallationFragmentCE;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.autodebit.EMandateRegistrationFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.bankdetails.BankDetailsVerificationFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.demographics.AdditionalQuestionsSetOneFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.demographics.AdditionalQuestionsV2Fragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.devicelist.MobileDeviceListFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.ending.PostDoFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.imeiassign.V2IMEIValidationFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.kyc.AadhaarEKycPassCodeVerificationFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.offer.OffersListFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.offerce.CEOffersListFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.predo.PreDoFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.premiumjourney.AlternatePhoneNumberFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.premiumjourney.PremiumIMEIValidationFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.shipmentce.ShipmentTypeSelectionFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.userupdate.OtpVerifyFragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.DeviceInfo;
import unnamed.StateListBuilder;

public class V2O2OCEStateChart extends ClientStateChart {
    private static final String TAG = "V2O2OCEStateChart";
    /**
     * Static and filled on the first getStagedViewNames call; after that every instance of this
     * class or of a subclass gets the same list object.
     */
    private static ArrayList<Class> mStagedViews;
    /**
     * Created per instance; convertToClientState reads the last update through it, and
     * getServerStateChart hands out this same object.
     */
    private PurchaseStateChart mPurchaseServerStateChart = new OfflineV2StateChart();

    @Override
    public Map<ClientState, Class> buildStateChart() {
        // Insertion order is kept, so the map iterates in the order written, and each state is put
        // only once here.
        Map<ClientState, Class> stateChart = new LinkedHashMap<>();
        // The first three states all open OtpVerifyFragment, so a purchase whose server state
        // converts to PURCHASE_STARTED, USER_INFO_UPDATED or CREDIT_REQUESTED resumes at OTP
        // entry; only OTP_VERIFIED moves on to the offers list.
        stateChart.put(from(MerchantAppStates.ClientStates.PURCHASE_STARTED), OtpVerifyFragment.class);
        stateChart.put(from(MerchantAppStates.ClientStates.USER_INFO_UPDATED), OtpVerifyFragment.class);
        stateChart.put(from(MerchantAppStates.ClientStates.CREDIT_REQUESTED), OtpVerifyFragment.class);
        stateChart.put(from(MerchantAppStates.ClientStates.OTP_VERIFIED), CEOffersListFragment.class);
        stateChart.put(from(MerchantAppStates.ClientStates.OFFER_SELECTED), AadhaarEKycPassCodeVerificationFragment.class);
        stateChart.put(from(MerchantAppStates.ClientStates.AADHAAR_VERIFIED), V2HomeAddressFragment.class);
        // Unlike the laptop charts, the home address here is followed by a separate delivery
        // address page before the loan agreements.
        stateChart.put(from(MerchantAppStates.ClientStates.ADDRESS_SUBMITTED), DeliveryAddressFragment.class);
        stateChart.put(from(MerchantAppStates.ClientStates.DELIVERY_ADDRESS_SUBMITTED), LoanAgreementsFragment.class);
        stateChart.put(from(MerchantAppStates.ClientStates.USER_SIGN_DONE), BankDetailsVerificationFragment.class);
        stateChart.put(from(MerchantAppStates.ClientStates.BANK_DETAILS_SUBMITTED), EMandateRegistrationFragment.class);
        stateChart.put(from(MerchantAppStates.ClientStates.NACH_RECEIVED), AppInstallationFragmentCE.class);
        stateChart.put(from(MerchantAppStates.ClientStates.PURCHASE_VERIFIED), PreDoFragment.class);
        // After pre-DO verification this flow asks for a shipment type rather than a serial
        // number.
        stateChart.put(from(MerchantAppStates.ClientStates.PRE_DO_VERIFIED), ShipmentTypeSelectionFragment.class);
        stateChart.put(from(MerchantAppStates.ClientStates.OFFER_VERIFIED), PostDoFragment.class);
        stateChart.put(from(MerchantAppStates.ClientStates.PURCHASE_COMPLETED_DISB_PENDING), PostDoFragment.class);
        stateChart.put(from(MerchantAppStates.ClientStates.PURCHASE_COMPLETED), PostDoFragment.class);
        return stateChart;
    }

    /**
     * Returns null whatever state is passed, so this chart supplies no display string value for
     * any state.
     */
    @Override
    public Integer getStateDisplayString(MerchantAppStates.ClientStates state) {
        return null;
    }

    /**
     * Picks the client state from which a purchase resumes. The branches form one if-else chain,
     * so if more than one flag test passes, the earliest one decides and the order of the tests is
     * part of the mapping. The PURCHASE_STARTED, CREDIT_VERIFIED and KYC_SUCCESS cases also read
     * fields of data, so purchases with the same server state can resume at different pages.
     */
    @Override
    public MerchantAppStates.ClientStates convertToClientState(PurchaseFullRes data) {
        // A null state, or one carrying the cancelled or tainted flag, ends here as INVALID_STATE
        // before getLastUpdate is called, so this method never passes a null value to the server
        // chart.
        if (data.stateValue() == null || FlagBasedServerStates.checkFlag(data.stateValue(), FlagBasedServerStates.Flag.PURCHASE_CANCELLED)
                || FlagBasedServerStates.checkFlag(data.stateValue(), FlagBasedServerStates.Flag.PURCHASE_TAINTED)) {
            return MerchantAppStates.ClientStates.INVALID_STATE;
        }
        // Every test below examines this last update from the OfflineV2StateChart, not the raw
        // stateValue.
        FlagBasedServerStates.Flag serverState = mPurchaseServerStateChart.getLastUpdate(data.stateValue());

        // Online KYC, offline KYC and failed KYC all send the purchase back to OFFER_SELECTED,
        // which buildStateChart maps to AadhaarEKycPassCodeVerificationFragment.
        if (FlagBasedServerStates.checkFlag(serverState.getFlag(), FlagBasedServerStates.Flag.ONLINE_KYC)) {
            return MerchantAppStates.ClientStates.OFFER_SELECTED;
        } else if (FlagBasedServerStates.checkFlag(serverState.getFlag(), FlagBasedServerStates.Flag.OFFLINE_KYC)) {
            return MerchantAppStates.ClientStates.OFFER_SELECTED;
        } else if (FlagBasedServerStates.checkFlag(serverState.getFlag(), FlagBasedServerStates.Flag.KYC_FAILED)) {
            return MerchantAppStates.ClientStates.OFFER_SELECTED;
        } else if (FlagBasedServerStates.checkFlag(serverState.getFlag(), FlagBasedServerStates.Flag.CREDIT_VERIFIED)) {
            // TextUtils.isEmpty is true for a null or zero-length orderId, so a verified credit
            // without an order returns to CREDIT_REQUESTED (OtpVerifyFragment in this chart),
            // while any non-empty orderId moves on to OFFER_SELECTED.
            return TextUtils.isEmpty(data.orderId()) ? MerchantAppStates.ClientStates.CREDIT_REQUESTED : MerchantAppStates.ClientStates.OFFER_SELECTED;
        } else if (FlagBasedServerStates.checkFlag(serverState.getFlag(), FlagBasedServerStates.Flag.ADDONS_VERIFIED)) {
            // Add-ons verified and user sign-off completed both resume at LoanAgreementsFragment
            // through DELIVERY_ADDRESS_SUBMITTED.
            return MerchantAppStates.ClientStates.DELIVERY_ADDRESS_SUBMITTED;
        } else if (FlagBasedServerStates.checkFlag(serverState.getFlag(), FlagBasedServerStates.Flag.USER_SIGNOFF_COMPLETED)) {
            return MerchantAppStates.ClientStates.DELIVERY_ADDRESS_SUBMITTED;
        } else if ((FlagBasedServerStates.checkFlag(serverState.getFlag(), FlagBasedServerStates.Flag.PURCHASE_COMMIT) || FlagBasedServerStates.checkFlag(serverState.getFlag(), FlagBasedServerStates.Flag.PRE_DO_VERIFIED)) && DeviceInfo.getInstance().isRepeatUser()) {
            return MerchantAppStates.ClientStates.REPEAT_USER_SIGN_DONE;
        } else if ((FlagBasedServerStates.checkFlag(serverState.getFlag(), FlagBasedServerStates.Flag.PURCHASE_COMMIT) && !DeviceInfo.getInstance().isRepeatUser())) {
            return MerchantAppStates.ClientStates.USER_SIGN_DONE;
        } else if (FlagBasedServerStates.checkFlag(serverState.getFlag(), FlagBasedServerStates.Flag.PRE_DO_VERIFIED) && !DeviceInfo.getInstance().isRepeatUser()) {
            return MerchantAppStates.ClientStates.USER_SIGN_DONE;
        } else if (FlagBasedServerStates.checkFlag(serverState.getFlag(), FlagBasedServerStates.Flag.NACH_RECEIVED)) {
            return MerchantAppStates.ClientStates.NACH_RECEIVED;
        } else if (FlagBasedServerStates.checkFlag(serverState.getFlag(), FlagBasedServerStates.Flag.NACH_INPROGRESS)) {
            return MerchantAppStates.ClientStates.NACH_RECEIVED;
        } else if (FlagBasedServerStates.checkFlag(serverState.getFlag(), FlagBasedServerStates.Flag.NACH_VERIFIED)) {
            return MerchantAppStates.ClientStates.NACH_RECEIVED;
        } else if (FlagBasedServerStates.checkFlag(serverState.getFlag(), FlagBasedServerStates.Flag.EMENDATE_REQUESTED)) {
            return MerchantAppStates.ClientStates.USER_SIGN_DONE;
        } else if (FlagBasedServerStates.checkFlag(serverState.getFlag(), FlagBasedServerStates.Flag.EMENDATE_INPROGRESS)) {
            return MerchantAppStates.ClientStates.NACH_RECEIVED;
        } else if (FlagBasedServerStates.checkFlag(serverState.getFlag(), FlagBasedServerStates.Flag.EMENDATE_VERIFIED)) {
            return MerchantAppStates.ClientStates.NACH_RECEIVED;
        } else if (FlagBasedServerStates.checkFlag(serverState.getFlag(), FlagBasedServerStates.Flag.DO_VERIFIED)) {
            return MerchantAppStates.ClientStates.PURCHASE_VERIFIED;
        } else if (FlagBasedServerStates.checkFlag(serverState.getFlag(), FlagBasedServerStates.Flag.PURCHASE_VERIFIED)) {
            return MerchantAppStates.ClientStates.PURCHASE_VERIFIED;
        } else if (FlagBasedServerStates.checkFlag(serverState.getFlag(), FlagBasedServerStates.Flag.PURCHASE_COMPLETED)) {
            return MerchantAppStates.ClientStates.PURCHASE_COMPLETED_DISB_PENDING;
        } else if (FlagBasedServerStates.checkFlag(serverState.getFlag(), FlagBasedServerStates.Flag.PURCHASE_COMPLETED_DISB)) {
            return MerchantAppStates.ClientStates.PURCHASE_COMPLETED;
        } else if (FlagBasedServerStates.checkFlag(serverState.getFlag(), FlagBasedServerStates.Flag.PRE_DO_PRESENTED)) {
            return MerchantAppStates.ClientStates.USER_SIGN_DONE;
        } else if (FlagBasedServerStates.checkFlag(serverState.getFlag(), FlagBasedServerStates.Flag.KYC_SUCCESS)) {
            // With KYC done, a null data object or an empty IMEI sends the purchase back to
            // CREDIT_REQUESTED; once an IMEI is present it jumps to OFFER_VERIFIED and so to
            // PostDoFragment.
            return data.data() == null || TextUtils.isEmpty(data.data().imei()) ? MerchantAppStates.ClientStates.CREDIT_REQUESTED : MerchantAppStates.ClientStates.OFFER_VERIFIED;
        } else if (FlagBasedServerStates.checkFlag(serverState.getFlag(), FlagBasedServerStates.Flag.CREDIT_REQUESTED)) {
            return MerchantAppStates.ClientStates.CREDIT_REQUESTED;
        } else if (FlagBasedServerStates.checkFlag(serverState.getFlag(), FlagBasedServerStates.Flag.PURCHASE_STARTED)) {
            // A null user or an empty mobile number stays at PURCHASE_STARTED, and any non-empty
            // number gives USER_INFO_UPDATED; in this chart both open OtpVerifyFragment.
            return data.user() == null || TextUtils.isEmpty(data.user().mobileNumber()) ? MerchantAppStates.ClientStates.PURCHASE_STARTED : MerchantAppStates.ClientStates.USER_INFO_UPDATED;
        } else if (FlagBasedServerStates.checkFlag(serverState.getFlag(), FlagBasedServerStates.Flag.UNKNOWN)) {
            return MerchantAppStates.ClientStates.INVALID_STATE;
        } else {
            return MerchantAppStates.ClientStates.INVALID_STATE;
        }
    }

    /**
     * Returns the same OfflineV2StateChart instance that convertToClientState uses, so outside
     * callers and this class read updates from one chart.
     */
    @Override
    public PurchaseStateChart getServerStateChart() {
        return mPurchaseServerStateChart;
    }

    /**
     * The list is built in a local variable and stored in the static field only after all 17
     * classes are added. Later calls skip the block and return that stored list, so a change a
     * caller makes to it is seen by every instance.
     */
    @Override
    public List<Class> getStagedViewNames() {
        if (mStagedViews == null) {
            ArrayList<Class> status = new ArrayList<>();
            status.add(MobileDeviceListFragment.class);
            status.add(AdditionalQuestionsSetOneFragment.class);
            status.add(OffersListFragment.class);
            status.add(BankDetailsVerificationFragment.class);
            status.add(LoanAgreementsFragment.class);
            status.add(PreDoFragment.class);
            status.add(OrderConfirmationFragment.class);
            status.add(PostDoFragment.class);
            status.add(EMandateRegistrationFragment.class);
            status.add(AadhaarEKycPassCodeVerificationFragment.class);
            status.add(UploadInvoiceFragment.class);
            status.add(V2IMEIValidationFragment.class);
            status.add(AdditionalQuestionsV2Fragment.class);
            status.add(V2HomeAddressFragment.class);
            status.add(PremiumIMEIValidationFragment.class);
            status.add(OtpVerifyFragment.class);
            status.add(AlternatePhoneNumberFragment.class);
            mStagedViews = status;
        }
        return mStagedViews;
    }

    /**
     * Server-side chart held in mPurchaseServerStateChart; its buildStateChart supplies the
     * ordered list of server flags for the chart on which getLastUpdate is called.
     */
    public static class OfflineV2StateChart extends PurchaseStateChart {

        @Override
        public List<State> buildStateChart() {
            // Flags are added from PURCHASE_STARTED through the completion flags, with the
            // cancelled, tainted and UNKNOWN flags last; build turns the builder's contents into
            // the returned list.
            return new StateListBuilder().add(from(FlagBasedServerStates.Flag.PURCHASE_STARTED)).add(from(FlagBasedServerStates.Flag.CREDIT_REQUESTED)).add(from(FlagBasedServerStates.Flag.CREDIT_VERIFIED)).add(from(FlagBasedServerStates.Flag.ONLINE_KYC)).add(from(FlagBasedServerStates.Flag.OFFLINE_KYC)).add(from(FlagBasedServerStates.Flag.KYC_FAILED)).add(from(FlagBasedServerStates.Flag.KYC_SUCCESS)).add(from(FlagBasedServerStates.Flag.ADDONS_VERIFIED)).add(from(FlagBasedServerStates.Flag.USER_SIGNOFF_COMPLETED))
                    .add(from(FlagBasedServerStates.Flag.PURCHASE_COMMIT)).add(from(FlagBasedServerStates.Flag.PURCHASE_DOWNPAYMENT)).add(from(FlagBasedServerStates.Flag.PRE_DO_VERIFIED)).add(from(FlagBasedServerStates.Flag.NACH_RECEIVED)).add(from(FlagBasedServerStates.Flag.NACH_INPROGRESS)).add(from(FlagBasedServerStates.Flag.NACH_VERIFIED)).add(from(FlagBasedServerStates.Flag.PRE_DO_PRESENTED)).add(from(FlagBasedServerStates.Flag.PURCHASE_VERIFIED)).add(from(FlagBasedServerStates.Flag.DO_VERIFIED)).add(from(FlagBasedServerStates.Flag.ORDER_DISPATCH_IMEI)).add(from(FlagBasedServerStates.Flag.ORDER_DISPATCH_SHIPPED)).add(from(FlagBasedServerStates.Flag.ORDER_DISPATCH_DELIVERED)).add(from(FlagBasedServerStates.Flag.PURCHASE_COMPLETED)).add(from(FlagBasedServerStates.Flag.PURCHASE_COMPLETED_DISB)).add(from(FlagBasedServerStates.Flag.PURCHASE_CANCELLED))
                    .add(from(FlagBasedServerStates.Flag.PURCHASE_TAINTED)).add(from(FlagBasedServerStates.Flag.UNKNOWN)).build();
        }
    }
}
