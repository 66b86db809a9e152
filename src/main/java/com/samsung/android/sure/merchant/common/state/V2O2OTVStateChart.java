/*
 * Drives the TV purchase flow by turning the server's purchase record into a client stage and
 * naming the fragment shown for each stage. convertToClientState first rejects a null, cancelled
 * or tainted state value. It then asks OfflineV2StateChart for the last-update flag and maps it to
 * a MerchantAppStates.ClientStates value, in some cases also checking the order id, the IMEI or
 * the user's mobile number. buildStateChart pairs client stages with fragment classes in flow
 * order, and getStagedViewNames lists the fragments that take part. The server chart is created
 * once per instance and handed out by getServerStateChart.
 */
package com.samsung.android.sure.merchant.common.state;

import android.text.TextUtils;

import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseFullRes;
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

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.lz1;

/**
 * Client chart for TV purchases; it overrides five ClientStateChart methods: buildStateChart,
 * convertToClientState, getServerStateChart, getStagedViewNames and getStateDisplayString.
 */
public class V2O2OTVStateChart extends ClientStateChart {
    private static final String TAG = V2O2OTVStateChart.class.getSimpleName();
    /**
     * This field is static, so every instance shares one list; it stays null until the first
     * getStagedViewNames call fills it.
     */
    private static ArrayList<Class> mStagedViews = null;
    /**
     * One server chart per instance; convertToClientState reads it and getServerStateChart returns
     * it, so callers see the same chart that produced the client state.
     */
    private PurchaseStateChart mPurchaseServerStateChart = new OfflineV2StateChart();

    /**
     * Function to build the map of client states to fragments
     *
     * @return - Map of Client State to corresponding Fragment I.E java class type
     */
    @Override public Map<ClientState, Class> buildStateChart() {
        // LinkedHashMap keeps insertion order, so iterating the map walks the flow from the TV
        // list to the post-DO screen.
        AbstractMap<ClientState, Class> toReturn = new LinkedHashMap<>();

        toReturn.put(from(MerchantAppStates.ClientStates.PURCHASE_STARTED), CETVListFragment.class);
        toReturn.put(from(MerchantAppStates.ClientStates.USER_INFO_UPDATED), AdditionalQuestionsV2Fragment.class);
        toReturn.put(from(MerchantAppStates.ClientStates.CREDIT_REQUESTED), CEOffersListFragment.class);
        toReturn.put(from(MerchantAppStates.ClientStates.OFFER_SELECTED), AadhaarEKycPassCodeVerificationFragment.class);
        toReturn.put(from(MerchantAppStates.ClientStates.AADHAAR_VERIFIED), V2HomeAddressFragment.class);
        toReturn.put(from(MerchantAppStates.ClientStates.ADDRESS_SUBMITTED), LoanAgreementsFragment.class);
        toReturn.put(from(MerchantAppStates.ClientStates.USER_SIGN_DONE), AppInstallationFragmentCE.class);
        // PURCHASE_VERIFIED opens the pre-DO screen, and PRE_DO_VERIFIED then leads to shipment
        // type selection.
        toReturn.put(from(MerchantAppStates.ClientStates.PURCHASE_VERIFIED), PreDoFragment.class); //preDo
        toReturn.put(from(MerchantAppStates.ClientStates.PRE_DO_VERIFIED), ShipmentTypeSelectionFragment.class);
        // The three final stages, OFFER_VERIFIED, disbursement pending and completed, all show
        // PostDoFragment.
        toReturn.put(from(MerchantAppStates.ClientStates.OFFER_VERIFIED), PostDoFragment.class);
        toReturn.put(from(MerchantAppStates.ClientStates.PURCHASE_COMPLETED_DISB_PENDING), PostDoFragment.class);
        toReturn.put(from(MerchantAppStates.ClientStates.PURCHASE_COMPLETED), PostDoFragment.class);
        return toReturn;
    }

    /**
     * Function to convert Server state to Client State
     *
     * @param purchaseData - Purchase response
     * @return - Client State Enum from MerchantApp States
     */
    @Override
    public MerchantAppStates.ClientStates convertToClientState(PurchaseFullRes purchaseData) {
        // stateValue is boxed and may be null, so the null test must run first and the value is
        // never passed on as null.
        Long currentState = purchaseData.stateValue();
        // Cancelled and tainted are tested on the raw value, so if either bit is set the result is
        // INVALID_STATE, whatever later flags show.
        if (currentState == null || FlagBasedServerStates.checkFlag(currentState, FlagBasedServerStates.Flag.PURCHASE_CANCELLED) || FlagBasedServerStates.checkFlag(currentState, FlagBasedServerStates.Flag.PURCHASE_TAINTED)) {
            return MerchantAppStates.ClientStates.INVALID_STATE;
        }

        // From here only the single last-update flag is used; the checks below run top to bottom
        // and the first match wins, so their order decides the result.
        FlagBasedServerStates.Flag lastUpdate = mPurchaseServerStateChart.getLastUpdate(currentState);
        //Online KYC we state to map to OFFER_SELECTED
        if (FlagBasedServerStates.checkFlag(lastUpdate.getFlag(), FlagBasedServerStates.Flag.ONLINE_KYC)) {
            return MerchantAppStates.ClientStates.OFFER_SELECTED;
        }
        //OFFLINE KYC we state to map to OFFER_SELECTED
        if (FlagBasedServerStates.checkFlag(lastUpdate.getFlag(), FlagBasedServerStates.Flag.OFFLINE_KYC)) {
            return MerchantAppStates.ClientStates.OFFER_SELECTED;
        }

        //KYC_FAILED State to map to OFFER_SELECTED
        if (FlagBasedServerStates.checkFlag(lastUpdate.getFlag(), FlagBasedServerStates.Flag.KYC_FAILED)) {
            // Together with the two checks above, any KYC attempt or KYC failure leads back to the
            // stage that buildStateChart maps to AadhaarEKycPassCodeVerificationFragment.
            return MerchantAppStates.ClientStates.OFFER_SELECTED;
        }

        // Example: with last update CREDIT_VERIFIED and an order id present, the result is
        // OFFER_SELECTED, the KYC screen. With a null or empty order id the result is
        // CREDIT_REQUESTED, so the offers list is shown again.
        if (FlagBasedServerStates.checkFlag(lastUpdate.getFlag(), FlagBasedServerStates.Flag.CREDIT_VERIFIED)) {
            //i.e if order id is created then map to offer selected, else requested state
            if(!TextUtils.isEmpty(purchaseData.orderId()))
                return MerchantAppStates.ClientStates.OFFER_SELECTED;
            else
                return MerchantAppStates.ClientStates.CREDIT_REQUESTED;
        }

        // ADDONS_VERIFIED counts as the address being submitted, so the loan agreements screen is
        // next.
        if (FlagBasedServerStates.checkFlag(lastUpdate.getFlag(), FlagBasedServerStates.Flag.ADDONS_VERIFIED)) {
            return MerchantAppStates.ClientStates.ADDRESS_SUBMITTED;
        }

        // USER_SIGNOFF_COMPLETED, PURCHASE_COMMIT, PRE_DO_VERIFIED and EMENDATE_REQUESTED all
        // resolve to USER_SIGN_DONE, which buildStateChart maps to the app-install screen.
        if (FlagBasedServerStates.checkFlag(lastUpdate.getFlag(), FlagBasedServerStates.Flag.USER_SIGNOFF_COMPLETED)) {
            return MerchantAppStates.ClientStates.USER_SIGN_DONE;
        }
        if (FlagBasedServerStates.checkFlag(lastUpdate.getFlag(), FlagBasedServerStates.Flag.PURCHASE_COMMIT)) {
            return MerchantAppStates.ClientStates.USER_SIGN_DONE;
        }
        //User are allowed to move to App Install fragment on Pre-DO Success;
        if (FlagBasedServerStates.checkFlag(lastUpdate.getFlag(), FlagBasedServerStates.Flag.PRE_DO_VERIFIED)) {
            return MerchantAppStates.ClientStates.USER_SIGN_DONE;
        }

        // The three NACH flags, EMENDATE_INPROGRESS and EMENDATE_VERIFIED all resolve to
        // NACH_RECEIVED, which has no entry in the map built by buildStateChart.
        if (FlagBasedServerStates.checkFlag(lastUpdate.getFlag(), FlagBasedServerStates.Flag.NACH_RECEIVED)) {
            return MerchantAppStates.ClientStates.NACH_RECEIVED;
        }

        if (FlagBasedServerStates.checkFlag(lastUpdate.getFlag(), FlagBasedServerStates.Flag.NACH_INPROGRESS)) {
            return MerchantAppStates.ClientStates.NACH_RECEIVED;
        }

        if (FlagBasedServerStates.checkFlag(lastUpdate.getFlag(), FlagBasedServerStates.Flag.NACH_VERIFIED)) {
            return MerchantAppStates.ClientStates.NACH_RECEIVED;
        }

        if (FlagBasedServerStates.checkFlag(lastUpdate.getFlag(), FlagBasedServerStates.Flag.EMENDATE_REQUESTED)) {
            return MerchantAppStates.ClientStates.USER_SIGN_DONE;
        }
        if (FlagBasedServerStates.checkFlag(lastUpdate.getFlag(), FlagBasedServerStates.Flag.EMENDATE_INPROGRESS)) {
            return MerchantAppStates.ClientStates.NACH_RECEIVED;
        }
        if (FlagBasedServerStates.checkFlag(lastUpdate.getFlag(), FlagBasedServerStates.Flag.EMENDATE_VERIFIED)) {
            return MerchantAppStates.ClientStates.NACH_RECEIVED;
        }

        // DO_VERIFIED reuses the PURCHASE_VERIFIED stage and so shows the pre-DO screen.
        if (FlagBasedServerStates.checkFlag(lastUpdate.getFlag(), FlagBasedServerStates.Flag.DO_VERIFIED)) {
            return MerchantAppStates.ClientStates.PURCHASE_VERIFIED;
        }

        // Example: PURCHASE_VERIFIED with a non-empty IMEI in data() gives OFFER_VERIFIED and
        // PostDoFragment. If data() is null or the IMEI is empty, the result stays
        // PURCHASE_VERIFIED and the pre-DO screen. The null test on data() must come before imei()
        // is read.
        if (FlagBasedServerStates.checkFlag(lastUpdate.getFlag(), FlagBasedServerStates.Flag.PURCHASE_VERIFIED)) {
            if(purchaseData.data()!=null && !TextUtils.isEmpty(purchaseData.data().imei()))
                return MerchantAppStates.ClientStates.OFFER_VERIFIED;
            else
                return MerchantAppStates.ClientStates.PURCHASE_VERIFIED;
        }
        // The names are shifted: PURCHASE_COMPLETED maps to the disbursement-pending stage, and
        // only PURCHASE_COMPLETED_DISB maps to PURCHASE_COMPLETED. Both stages show
        // PostDoFragment.
        if (FlagBasedServerStates.checkFlag(lastUpdate.getFlag(), FlagBasedServerStates.Flag.PURCHASE_COMPLETED)) {
            return MerchantAppStates.ClientStates.PURCHASE_COMPLETED_DISB_PENDING;
        }
        if (FlagBasedServerStates.checkFlag(lastUpdate.getFlag(), FlagBasedServerStates.Flag.PURCHASE_COMPLETED_DISB)) {
            return MerchantAppStates.ClientStates.PURCHASE_COMPLETED;
        }

        // PRE_DO_PRESENTED maps to PRE_DO_VERIFIED, the shipment type screen, while the
        // PRE_DO_VERIFIED flag itself maps to USER_SIGN_DONE above.
        if (FlagBasedServerStates.checkFlag(lastUpdate.getFlag(), FlagBasedServerStates.Flag.PRE_DO_PRESENTED)) {
            return MerchantAppStates.ClientStates.PRE_DO_VERIFIED;
        }
        if (FlagBasedServerStates.checkFlag(lastUpdate.getFlag(), FlagBasedServerStates.Flag.KYC_SUCCESS)) {
            return MerchantAppStates.ClientStates.AADHAAR_VERIFIED;
        }
        if (FlagBasedServerStates.checkFlag(lastUpdate.getFlag(), FlagBasedServerStates.Flag.CREDIT_REQUESTED)) {
            return MerchantAppStates.ClientStates.CREDIT_REQUESTED;
        }
        // Example: PURCHASE_STARTED with a user whose mobile number is set gives
        // USER_INFO_UPDATED, the additional questions screen. With no user, or with an empty
        // number, the result stays PURCHASE_STARTED, the TV list.
        if (FlagBasedServerStates.checkFlag(lastUpdate.getFlag(), FlagBasedServerStates.Flag.PURCHASE_STARTED)) {
            if(purchaseData.user()!=null && !TextUtils.isEmpty(purchaseData.user().mobileNumber())) //if mobile number exists user has provided profile details
                return MerchantAppStates.ClientStates.USER_INFO_UPDATED;
            else //user has just opened the app then PURCHASE_STARTED will be true
                return MerchantAppStates.ClientStates.PURCHASE_STARTED;
        }
        // UNKNOWN, like any flag that none of the checks above match (PURCHASE_DOWNPAYMENT or the
        // ORDER_DISPATCH flags, for example), ends as INVALID_STATE.
        if (FlagBasedServerStates.checkFlag(lastUpdate.getFlag(), FlagBasedServerStates.Flag.UNKNOWN)) {
            return MerchantAppStates.ClientStates.INVALID_STATE;
        }
        return MerchantAppStates.ClientStates.INVALID_STATE;
    }

    /**
     * Function to get the server state chart
     *
     * @return - Instance of server state Chart
     */
    @Override
    public PurchaseStateChart getServerStateChart() {
        // Returns the instance held in the field, the one convertToClientState uses; no new chart
        // is built.
        return mPurchaseServerStateChart;
    }

    /**
     * Class to hold OFFLINE -V2 State Chart
     */
    public static class OfflineV2StateChart extends PurchaseStateChart {
        @Override public List<State> buildStateChart() {
            // This follows the same order as O2OStateChart in V2O2ONotificationStates, but without
            // the three EMENDATE flags, so PRE_DO_PRESENTED comes directly after NACH_VERIFIED.
            return new lz1<State>().a(from(FlagBasedServerStates.Flag.PURCHASE_STARTED)).a(from(FlagBasedServerStates.Flag.CREDIT_REQUESTED))
                    .a(from(FlagBasedServerStates.Flag.CREDIT_VERIFIED)).a(from(FlagBasedServerStates.Flag.ONLINE_KYC)).a(from(FlagBasedServerStates.Flag.OFFLINE_KYC))
                    .a(from(FlagBasedServerStates.Flag.KYC_FAILED)).a(from(FlagBasedServerStates.Flag.KYC_SUCCESS)).a(from(FlagBasedServerStates.Flag.ADDONS_VERIFIED))
                    .a(from(FlagBasedServerStates.Flag.USER_SIGNOFF_COMPLETED)).a(from(FlagBasedServerStates.Flag.PURCHASE_COMMIT))
                    .a(from(FlagBasedServerStates.Flag.PURCHASE_DOWNPAYMENT)).a(from(FlagBasedServerStates.Flag.PRE_DO_VERIFIED)).a(from(FlagBasedServerStates.Flag.NACH_RECEIVED))
                    .a(from(FlagBasedServerStates.Flag.NACH_INPROGRESS)).a(from(FlagBasedServerStates.Flag.NACH_VERIFIED)).a(from(FlagBasedServerStates.Flag.PRE_DO_PRESENTED))
                    .a(from(FlagBasedServerStates.Flag.PURCHASE_VERIFIED))
                    .a(from(FlagBasedServerStates.Flag.DO_VERIFIED)).a(from(FlagBasedServerStates.Flag.ORDER_DISPATCH_IMEI))
                    .a(from(FlagBasedServerStates.Flag.ORDER_DISPATCH_SHIPPED)).a(from(FlagBasedServerStates.Flag.ORDER_DISPATCH_DELIVERED))
                    .a(from(FlagBasedServerStates.Flag.PURCHASE_COMPLETED)).a(from(FlagBasedServerStates.Flag.PURCHASE_COMPLETED_DISB))
                    .a(from(FlagBasedServerStates.Flag.PURCHASE_CANCELLED)).a(from(FlagBasedServerStates.Flag.PURCHASE_TAINTED))
                    .a(from(FlagBasedServerStates.Flag.UNKNOWN)).b();
        }
    }

    /**
     * Function to get the list of task staged views
     *
     * @return - All the list of views
     */
    @Override
    public List<Class> getStagedViewNames() {
        // The list is built only on the first call. Later calls from any instance return the same
        // list object, so a change one caller makes is seen by all.
        if (mStagedViews == null) {
            mStagedViews = new ArrayList<>();
            mStagedViews.add(CETVListFragment.class);
            mStagedViews.add(CEOffersListFragment.class);
            // This list includes EMandateRegistrationFragment, BankDetailsVerificationFragment and
            // OtpVerifyFragment, which buildStateChart maps to no client state, and its order
            // differs from that map's order.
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
        }
        return mStagedViews;
    }

    /**
     * Function to get the state string
     *
     * @param clientState - Current Purchase State
     * @return - always null, this chart has no display strings
     */
    @Override public Integer getStateDisplayString(MerchantAppStates.ClientStates clientState) {
        return null;
    }
}
