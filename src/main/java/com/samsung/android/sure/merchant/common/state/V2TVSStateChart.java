/*
 * Maps a purchase record from the server onto a client screen state, and maps each such state onto
 * the fragment class that shows it. convertToClientState first rejects a null, cancelled or
 * tainted state value. It then asks the nested OfflineV2StateChart, held in
 * mPurchaseServerStateChart, for a single last-update flag. An ordered if-else chain combines that
 * flag with purchase fields (order id, IMEI, mobile number), flags in the full state value
 * (KFS_COMPLETED, INVOICE_DONE) and settings read from DeviceInfo and AppPreferences.
 * buildStateChart supplies the fragment class for each resulting state, and getStagedViewNames
 * returns a static list of fragment classes that is built on the first call and shared by all
 * instances.
 */
package com.samsung.android.sure.merchant.common.state;

import android.text.TextUtils;

import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseFullRes;
import com.samsung.android.sure.merchant.presentation.view.fragment.psupports.FinancingPartnerSelectionFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.address.V2HomeAddressFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.agreements.KfsAgreementFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.agreements.LoanAgreementsFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.agreements.UploadInvoiceFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.appinstall.AppInstallationFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.appinstall.OrderConfirmationFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.autodebit.EMandateRegistrationFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.bankdetails.BankDetailsVerificationFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.demographics.AdditionalQuestionsSetOneFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.demographics.TvsAdditionalQuestionsV2Fragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.devicelist.MobileDeviceListFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.ending.PostDoFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.imeiassign.V2IMEIValidationFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.invoice.TvsInvoiceFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.kyc.AadhaarEKycPassCodeVerificationFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.kyc.TvsKycFragment;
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
 * The server chart is created in the constructor and returned by getServerStateChart, so
 * convertToClientState and any caller of getServerStateChart work with the same object.
 */
public class V2TVSStateChart extends ClientStateChart {

    private static final String TAG = V2TVSStateChart.class.getSimpleName();
    /**
     * Because this field is static, the list built by the first getStagedViewNames call on any
     * instance is reused by every later instance; it stays null until that first call.
     */
    private static ArrayList<Class> mStagedViews;
    /**
     * It is set once in the constructor, and convertToClientState needs it to reduce the raw state
     * value to one flag, so it must be non-null before that method runs.
     */
    private PurchaseStateChart mPurchaseServerStateChart;


    public V2TVSStateChart() {
        mPurchaseServerStateChart = new OfflineV2StateChart();
    }


    @Override
    public Map<ClientState, Class> buildStateChart() {
        // A LinkedHashMap iterates in insertion order. Several states share a fragment:
        // AADHAAR_VERIFIED and ADDRESS_SUBMITTED both open TvsAdditionalQuestionsV2Fragment, and
        // PURCHASE_VERIFIED, PURCHASE_COMPLETED_DISB_PENDING and PURCHASE_COMPLETED all open
        // PostDoFragment.
        final Map<ClientState, Class> stateFragmentMap = new LinkedHashMap<>();

        stateFragmentMap.put(from(MerchantAppStates.ClientStates.PURCHASE_STARTED), OtpVerifyFragment.class);
        stateFragmentMap.put(from(MerchantAppStates.ClientStates.OTP_VERIFIED), MobileDeviceListFragment.class);
        stateFragmentMap.put(from(MerchantAppStates.ClientStates.MULTI_FINANCIER_INITIATE_SUCCESS), FinancingPartnerSelectionFragment.class);
        stateFragmentMap.put(from(MerchantAppStates.ClientStates.USER_INFO_UPDATED), TvsKycFragment.class);
        stateFragmentMap.put(from(MerchantAppStates.ClientStates.AADHAAR_VERIFIED), TvsAdditionalQuestionsV2Fragment.class);   // Demographics
        stateFragmentMap.put(from(MerchantAppStates.ClientStates.ADDRESS_SUBMITTED), TvsAdditionalQuestionsV2Fragment.class);      // Demographics
        stateFragmentMap.put(from(MerchantAppStates.ClientStates.CREDIT_REQUESTED), OffersListFragment.class);
        // OFFER_SELECTED and BANK_DETAILS_SUBMITTED both lead to the e-mandate screen.
        // convertToClientState returns the first after KYC or credit verification when NACH is
        // disabled, and the second for an EMENDATE_REQUESTED update.
        stateFragmentMap.put(from(MerchantAppStates.ClientStates.OFFER_SELECTED), EMandateRegistrationFragment.class);
        stateFragmentMap.put(from(MerchantAppStates.ClientStates.BANK_DETAILS_SUBMITTED), EMandateRegistrationFragment.class);
        // NACH_RECEIVED opens IMEI validation, which is why the e-mandate branches of
        // convertToClientState return it whenever the purchase has no IMEI yet.
        stateFragmentMap.put(from(MerchantAppStates.ClientStates.NACH_RECEIVED), V2IMEIValidationFragment.class);
        // The KFS_COMPLETED flag decides between these entries: when it is unset the result is
        // KFS_REQUESTED (the KFS agreement screen), and when it is set the result is
        // OFFER_VERIFIED or ADDONS_VERIFIED (loan agreements).
        stateFragmentMap.put(from(MerchantAppStates.ClientStates.KFS_REQUESTED), KfsAgreementFragment.class);
        stateFragmentMap.put(from(MerchantAppStates.ClientStates.OFFER_VERIFIED), LoanAgreementsFragment.class);
        stateFragmentMap.put(from(MerchantAppStates.ClientStates.ADDONS_VERIFIED), LoanAgreementsFragment.class);
        stateFragmentMap.put(from(MerchantAppStates.ClientStates.USER_SIGN_DONE), PreDoFragment.class);
        // After sign-off, one of these two screens follows. REPEAT_USER_SIGN_DONE is returned for
        // commit or pre-DO-verified updates when pre-DO is required, and USER_SIGN_DONE when it is
        // not.
        stateFragmentMap.put(from(MerchantAppStates.ClientStates.REPEAT_USER_SIGN_DONE), AlternatePhoneNumberFragment.class);
        stateFragmentMap.put(from(MerchantAppStates.ClientStates.INVOICE_SUBMITTED), AppInstallationFragment.class);
        stateFragmentMap.put(from(MerchantAppStates.ClientStates.PRE_DO_VERIFIED), OrderConfirmationFragment.class);
        stateFragmentMap.put(from(MerchantAppStates.ClientStates.PURCHASE_VERIFIED), PostDoFragment.class);
        stateFragmentMap.put(from(MerchantAppStates.ClientStates.PURCHASE_COMPLETED_DISB_PENDING), PostDoFragment.class);
        stateFragmentMap.put(from(MerchantAppStates.ClientStates.PURCHASE_COMPLETED), PostDoFragment.class);
        // This state is reached only through the lender-name check in the DO, purchase-verified
        // and purchase-completed branches, and only when INVOICE_DONE is not set in the full state
        // value.
        stateFragmentMap.put(from(MerchantAppStates.ClientStates.INVOICE_REQUESTED), TvsInvoiceFragment.class);

        return stateFragmentMap;
    }


    /**
     * Every return is a constant, so the result is never null; INVALID_STATE covers null,
     * cancelled, tainted and unmatched input. DeviceInfo (NACH enabled, pre-DO required) and
     * AppPreferences (lender name) are read at call time, so the same purchase can map to a
     * different state if those settings change. The purchase argument itself must be non-null.
     */
    @Override
    public MerchantAppStates.ClientStates convertToClientState(PurchaseFullRes purchase) {

        // A null state value cannot be tested for any flag, so it ends as INVALID_STATE before the
        // server chart is consulted.
        if (purchase.stateValue() == null) {
            return MerchantAppStates.ClientStates.INVALID_STATE;
        }

        // Purchase Cancelled and Tainted should return Invalid State straight away
        if (FlagBasedServerStates.checkFlag(purchase.stateValue(), FlagBasedServerStates.Flag.PURCHASE_CANCELLED)
                || FlagBasedServerStates.checkFlag(purchase.stateValue(), FlagBasedServerStates.Flag.PURCHASE_TAINTED)) {
            return MerchantAppStates.ClientStates.INVALID_STATE;
        }

        // The whole state value is reduced to one flag here, and each branch below tests that
        // flag. KFS_COMPLETED and INVOICE_DONE are instead tested against the full state value,
        // because flag holds only the last update.
        FlagBasedServerStates.Flag flag = mPurchaseServerStateChart.getLastUpdate(purchase.stateValue());

        // This side effect runs before any branch is chosen, on every call where sign-off is the
        // last update. The flag is set to TRUE here and this method never clears it.
        if (flag.equals(FlagBasedServerStates.Flag.USER_SIGNOFF_COMPLETED)) {
            DeviceInfo.getInstance().setUserSignOffCompleted(Boolean.TRUE);
        }

        // The chain returns at the first test that matches, so a later test only sees a flag if
        // every earlier test missed it; reordering branches changes results.
        if (FlagBasedServerStates.checkFlag(flag.getFlag(), FlagBasedServerStates.Flag.ONLINE_KYC)) {

            // Without an order id, ONLINE_KYC sends the user back to KYC (TvsKycFragment). With an
            // order id, NACH_RECEIVED or OFFER_SELECTED is chosen exactly as in the OFFLINE_KYC
            // branch.
            if (TextUtils.isEmpty(purchase.orderId())) {
                return MerchantAppStates.ClientStates.USER_INFO_UPDATED;    // KYC Screen displayed by default

            } else {
                // Order already created
                if (DeviceInfo.getInstance().isNachEnabled()) {
                    return MerchantAppStates.ClientStates.NACH_RECEIVED;
                } else {
                    return MerchantAppStates.ClientStates.OFFER_SELECTED;    // Show E-mandate Registration Page
                }

            }

        } else if (FlagBasedServerStates.checkFlag(flag.getFlag(), FlagBasedServerStates.Flag.OFFLINE_KYC)) {

            // Unlike ONLINE_KYC, OFFLINE_KYC ignores the order id. With NACH enabled the result is
            // NACH_RECEIVED, which maps to V2IMEIValidationFragment; otherwise it is
            // OFFER_SELECTED, which maps to EMandateRegistrationFragment.
            if (DeviceInfo.getInstance().isNachEnabled()) {
                return MerchantAppStates.ClientStates.NACH_RECEIVED;
            } else {
                return MerchantAppStates.ClientStates.OFFER_SELECTED;    // Show E-mandate Registration Page
            }


        } else if (FlagBasedServerStates.checkFlag(flag.getFlag(), FlagBasedServerStates.Flag.KYC_FAILED)) {

            return MerchantAppStates.ClientStates.USER_INFO_UPDATED; // KYC Screen displayed by default


        } else if (FlagBasedServerStates.checkFlag(flag.getFlag(), FlagBasedServerStates.Flag.CREDIT_VERIFIED)) {

            // For example, CREDIT_VERIFIED with an empty order id returns CREDIT_REQUESTED, which
            // opens OffersListFragment so an offer can be picked. Once an order id exists, the
            // flow moves past offers to NACH or e-mandate.
            if (!TextUtils.isEmpty(purchase.orderId())) {
                // Order already created
                if (DeviceInfo.getInstance().isNachEnabled()) {
                    return MerchantAppStates.ClientStates.NACH_RECEIVED;
                } else {
                    return MerchantAppStates.ClientStates.OFFER_SELECTED;    // Show E-mandate Registration Page
                }

            } else {
                return MerchantAppStates.ClientStates.CREDIT_REQUESTED;    //Show offers

            }


        } else if (FlagBasedServerStates.checkFlag(flag.getFlag(), FlagBasedServerStates.Flag.ADDONS_VERIFIED)) {

            // KFS_COMPLETED is looked up in the full state value, because flag here is
            // ADDONS_VERIFIED.
            if (FlagBasedServerStates.checkFlag(purchase.stateValue(), FlagBasedServerStates.Flag.KFS_COMPLETED)) {
                return MerchantAppStates.ClientStates.ADDONS_VERIFIED;    // Show Loan Agreements

            } else {
                return MerchantAppStates.ClientStates.KFS_REQUESTED;    // KFS still pending
            }


        } else if (FlagBasedServerStates.checkFlag(flag.getFlag(), FlagBasedServerStates.Flag.USER_SIGNOFF_COMPLETED)) {

            // After sign-off the user goes to loan agreements (ADDONS_VERIFIED) whatever the KFS
            // state; the KFS check applies only in the ADDONS_VERIFIED branch above.
            return MerchantAppStates.ClientStates.ADDONS_VERIFIED;


        } else if ((FlagBasedServerStates.checkFlag(flag.getFlag(), FlagBasedServerStates.Flag.PURCHASE_COMMIT)
                || FlagBasedServerStates.checkFlag(flag.getFlag(), FlagBasedServerStates.Flag.PRE_DO_VERIFIED)) && (DeviceInfo.getInstance().isPreDoRequired())) {

            // This test comes before the next two, so when pre-DO is required both PURCHASE_COMMIT
            // and PRE_DO_VERIFIED end here. The two branches below handle only the case where
            // pre-DO is not required.
            return MerchantAppStates.ClientStates.REPEAT_USER_SIGN_DONE;


        } else if (FlagBasedServerStates.checkFlag(flag.getFlag(), FlagBasedServerStates.Flag.PURCHASE_COMMIT) && !DeviceInfo.getInstance().isPreDoRequired()) {

            // Without a pre-DO requirement, PURCHASE_COMMIT and PRE_DO_VERIFIED both resolve to
            // USER_SIGN_DONE, which opens PreDoFragment.
            return MerchantAppStates.ClientStates.USER_SIGN_DONE;


        } else if (FlagBasedServerStates.checkFlag(flag.getFlag(), FlagBasedServerStates.Flag.PRE_DO_VERIFIED) && !DeviceInfo.getInstance().isPreDoRequired()) {

            return MerchantAppStates.ClientStates.USER_SIGN_DONE;


        } else if (FlagBasedServerStates.checkFlag(flag.getFlag(), FlagBasedServerStates.Flag.NACH_RECEIVED)) {

            // All three NACH flags map to NACH_RECEIVED and therefore to the IMEI validation
            // screen.
            return MerchantAppStates.ClientStates.NACH_RECEIVED;


        } else if (FlagBasedServerStates.checkFlag(flag.getFlag(), FlagBasedServerStates.Flag.NACH_INPROGRESS)) {

            return MerchantAppStates.ClientStates.NACH_RECEIVED;


        } else if (FlagBasedServerStates.checkFlag(flag.getFlag(), FlagBasedServerStates.Flag.NACH_VERIFIED)) {

            return MerchantAppStates.ClientStates.NACH_RECEIVED;


        } else if (FlagBasedServerStates.checkFlag(flag.getFlag(), FlagBasedServerStates.Flag.EMENDATE_REQUESTED)) {

            // For example, EMENDATE_REQUESTED with NACH disabled returns BANK_DETAILS_SUBMITTED,
            // giving EMandateRegistrationFragment; with NACH enabled it returns NACH_RECEIVED
            // instead.
            if (DeviceInfo.getInstance().isNachEnabled()) {
                return MerchantAppStates.ClientStates.NACH_RECEIVED;
            } else {
                return MerchantAppStates.ClientStates.BANK_DETAILS_SUBMITTED;    // Show E-mandate Registration Page
            }


        } else if (FlagBasedServerStates.checkFlag(flag.getFlag(), FlagBasedServerStates.Flag.EMENDATE_INPROGRESS)) {

            // A null data object is treated like an empty IMEI, and the null test runs first so
            // imei() is never called on null. In both cases the device still has to be assigned on
            // the IMEI screen.
            if (purchase.data() == null || TextUtils.isEmpty(purchase.data().imei())) {
                return MerchantAppStates.ClientStates.NACH_RECEIVED;    // Buying device not assigned yet
            } else {
                if (FlagBasedServerStates.checkFlag(purchase.stateValue(), FlagBasedServerStates.Flag.KFS_COMPLETED)) {
                    return MerchantAppStates.ClientStates.OFFER_VERIFIED;    // Offer Verified Now. Agreement Pending

                } else {
                    return MerchantAppStates.ClientStates.KFS_REQUESTED;    // KFS still pending
                }
            }


        } else if (FlagBasedServerStates.checkFlag(flag.getFlag(), FlagBasedServerStates.Flag.EMENDATE_VERIFIED)) {

            // This branch decides the same way as EMENDATE_INPROGRESS. No IMEI gives
            // NACH_RECEIVED, an IMEI with KFS_COMPLETED gives OFFER_VERIFIED, and an IMEI without
            // it gives KFS_REQUESTED.
            if (purchase.data() == null || TextUtils.isEmpty(purchase.data().imei())) {
                return MerchantAppStates.ClientStates.NACH_RECEIVED;    // Buying device not assigned yet
            } else {
                if (FlagBasedServerStates.checkFlag(purchase.stateValue(), FlagBasedServerStates.Flag.KFS_COMPLETED)) {
                    return MerchantAppStates.ClientStates.OFFER_VERIFIED;    // Offer Verified Now. Agreement Pending

                } else {
                    return MerchantAppStates.ClientStates.KFS_REQUESTED;    // KFS still pending
                }
            }


        } else if (FlagBasedServerStates.checkFlag(flag.getFlag(), FlagBasedServerStates.Flag.DO_VERIFIED)) {

            // The lender-name comparison ignores case, and a null or non-matching stored name just
            // fails it. In that case the invoice check is skipped and the branch returns its
            // default state.
            if ("CHOLA".equalsIgnoreCase(AppPreferences.getInstance().getLenderName())) {

                // Like the three branches below, this tests the full state value.
                if (!FlagBasedServerStates.checkFlag(purchase.stateValue(), FlagBasedServerStates.Flag.INVOICE_DONE)) {
                    return MerchantAppStates.ClientStates.INVOICE_REQUESTED;

                }

            }
            // For example, DO_VERIFIED for the matching lender without INVOICE_DONE returns
            // INVOICE_REQUESTED (TvsInvoiceFragment). Once INVOICE_DONE is set, it falls through
            // to PURCHASE_VERIFIED (PostDoFragment).
            return MerchantAppStates.ClientStates.PURCHASE_VERIFIED;


        } else if (FlagBasedServerStates.checkFlag(flag.getFlag(), FlagBasedServerStates.Flag.PURCHASE_VERIFIED)) {

            if ("CHOLA".equalsIgnoreCase(AppPreferences.getInstance().getLenderName())) {

                if (!FlagBasedServerStates.checkFlag(purchase.stateValue(), FlagBasedServerStates.Flag.INVOICE_DONE)) {
                    return MerchantAppStates.ClientStates.INVOICE_REQUESTED;

                }

            }
            // DO_VERIFIED and PURCHASE_VERIFIED share both this result and the invoice rule.
            return MerchantAppStates.ClientStates.PURCHASE_VERIFIED;


        } else if (FlagBasedServerStates.checkFlag(flag.getFlag(), FlagBasedServerStates.Flag.PURCHASE_COMPLETED)) {

            if ("CHOLA".equalsIgnoreCase(AppPreferences.getInstance().getLenderName())) {

                if (!FlagBasedServerStates.checkFlag(purchase.stateValue(), FlagBasedServerStates.Flag.INVOICE_DONE)) {
                    return MerchantAppStates.ClientStates.INVOICE_REQUESTED;

                }
            }
            // The names cross over here: server PURCHASE_COMPLETED maps to client
            // PURCHASE_COMPLETED_DISB_PENDING, while server PURCHASE_COMPLETED_DISB maps to client
            // PURCHASE_COMPLETED. All of these end states open PostDoFragment.
            return MerchantAppStates.ClientStates.PURCHASE_COMPLETED_DISB_PENDING;


        } else if (FlagBasedServerStates.checkFlag(flag.getFlag(), FlagBasedServerStates.Flag.PURCHASE_COMPLETED_DISB)) {

            if ("CHOLA".equalsIgnoreCase(AppPreferences.getInstance().getLenderName())) {

                if (!FlagBasedServerStates.checkFlag(purchase.stateValue(), FlagBasedServerStates.Flag.INVOICE_DONE)) {
                    return MerchantAppStates.ClientStates.INVOICE_REQUESTED;

                }

            }
            return MerchantAppStates.ClientStates.PURCHASE_COMPLETED;

        } else if (FlagBasedServerStates.checkFlag(flag.getFlag(), FlagBasedServerStates.Flag.PRE_DO_PRESENTED)) {

            // PRE_DO_PRESENTED resolves to USER_SIGN_DONE, and so to PreDoFragment, whatever the
            // pre-DO setting.
            return MerchantAppStates.ClientStates.USER_SIGN_DONE;


        } else if (FlagBasedServerStates.checkFlag(flag.getFlag(), FlagBasedServerStates.Flag.INVOICE_DONE)) {

            // INVOICE_SUBMITTED opens AppInstallationFragment.
            return MerchantAppStates.ClientStates.INVOICE_SUBMITTED;


        } else if (FlagBasedServerStates.checkFlag(flag.getFlag(), FlagBasedServerStates.Flag.KYC_SUCCESS)) {

            // KYC_SUCCESS without an assigned IMEI goes to the demographics questions
            // (AADHAAR_VERIFIED). With an IMEI, the KFS flag in the full state value picks between
            // loan agreements and the KFS screen.
            if (purchase.data() == null || TextUtils.isEmpty(purchase.data().imei())) {
                return MerchantAppStates.ClientStates.AADHAAR_VERIFIED;    // Demographics Screen

            } else {
                if (FlagBasedServerStates.checkFlag(purchase.stateValue(), FlagBasedServerStates.Flag.KFS_COMPLETED)) {
                    // IMEI is tagged to the purchase and KFS is already completed
                    return MerchantAppStates.ClientStates.OFFER_VERIFIED;

                } else {
                    return MerchantAppStates.ClientStates.KFS_REQUESTED;    // KFS still pending

                }

            }

        } else if (FlagBasedServerStates.checkFlag(flag.getFlag(), FlagBasedServerStates.Flag.CREDIT_REQUESTED)) {

            return MerchantAppStates.ClientStates.CREDIT_REQUESTED;


        } else if (FlagBasedServerStates.checkFlag(flag.getFlag(), FlagBasedServerStates.Flag.PURCHASE_STARTED)) {

            // A null user object is treated like a missing mobile number, which restarts the
            // purchase at OTP verification (OtpVerifyFragment). Otherwise the flow skips ahead to
            // KYC.
            if (purchase.user() == null || TextUtils.isEmpty(purchase.user().mobileNumber())) {
                return MerchantAppStates.ClientStates.PURCHASE_STARTED;    // Will be moved to OTP screen

            } else {
                return MerchantAppStates.ClientStates.USER_INFO_UPDATED;    // All User information updated. To be moved to KYC screen

            }

        } else if (FlagBasedServerStates.checkFlag(flag.getFlag(), FlagBasedServerStates.Flag.UNKNOWN)) {

            return MerchantAppStates.ClientStates.INVALID_STATE;

        }

        // This line is reached when no test above matches. Like UNKNOWN, it gives INVALID_STATE,
        // which has no entry in buildStateChart.
        return MerchantAppStates.ClientStates.INVALID_STATE;

    }

    @Override
    public PurchaseStateChart getServerStateChart() {
        // This returns the same instance created in the constructor, so callers see the chart that
        // convertToClientState uses.
        return mPurchaseServerStateChart;
    }

    @Override
    public List<Class> getStagedViewNames() {
        // The list is built only while mStagedViews is null. Later calls return that same list
        // object, so a caller that modifies it changes what every instance returns.
        if (null != mStagedViews) {
            return mStagedViews;
        } else {
            // The order of the adds is the order of the returned list, which holds 22 classes.
            // Some are absent from buildStateChart, such as AdditionalQuestionsSetOneFragment,
            // BankDetailsVerificationFragment, UploadInvoiceFragment and V2HomeAddressFragment.
            mStagedViews = new ArrayList<>();
            mStagedViews.add(MobileDeviceListFragment.class);
            mStagedViews.add(FinancingPartnerSelectionFragment.class);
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
            mStagedViews.add(KfsAgreementFragment.class);
            mStagedViews.add(TvsAdditionalQuestionsV2Fragment.class);
            mStagedViews.add(V2HomeAddressFragment.class);
            mStagedViews.add(PremiumIMEIValidationFragment.class);
            mStagedViews.add(OtpVerifyFragment.class);
            mStagedViews.add(AlternatePhoneNumberFragment.class);
            mStagedViews.add(TvsInvoiceFragment.class);
            mStagedViews.add(AppInstallationFragment.class);
            mStagedViews.add(TvsKycFragment.class);
            return mStagedViews;
        }
    }

    /**
     * This returns null for every state, so this chart supplies no display string resource id.
     */
    @Override
    public Integer getStateDisplayString(MerchantAppStates.ClientStates state) {
        return null;
    }

    /**
     * This class defines the server flags, in order, for the chart instance that
     * convertToClientState asks for the last update. The list includes cancelled and tainted,
     * although convertToClientState returns INVALID_STATE for those before asking.
     */
    public static class OfflineV2StateChart extends PurchaseStateChart {

        @Override
        public List<State> buildStateChart() {
            // The builder receives 30 flags, and their order differs from the branch order in
            // convertToClientState; for instance, DO_VERIFIED follows PURCHASE_VERIFIED here but
            // is tested before it there. PURCHASE_DOWNPAYMENT and the three ORDER_DISPATCH flags
            // have no branch of their own in convertToClientState.
            return new StateListBuilder()
                    .add(from(FlagBasedServerStates.Flag.PURCHASE_STARTED))
                    .add(from(FlagBasedServerStates.Flag.ONLINE_KYC))
                    .add(from(FlagBasedServerStates.Flag.OFFLINE_KYC))
                    .add(from(FlagBasedServerStates.Flag.KYC_FAILED))
                    .add(from(FlagBasedServerStates.Flag.KYC_SUCCESS))
                    .add(from(FlagBasedServerStates.Flag.CREDIT_REQUESTED))
                    .add(from(FlagBasedServerStates.Flag.CREDIT_VERIFIED))
                    .add(from(FlagBasedServerStates.Flag.ADDONS_VERIFIED))
                    .add(from(FlagBasedServerStates.Flag.NACH_RECEIVED))
                    .add(from(FlagBasedServerStates.Flag.NACH_INPROGRESS))
                    .add(from(FlagBasedServerStates.Flag.NACH_VERIFIED))
                    .add(from(FlagBasedServerStates.Flag.EMENDATE_REQUESTED))
                    .add(from(FlagBasedServerStates.Flag.EMENDATE_INPROGRESS))
                    .add(from(FlagBasedServerStates.Flag.EMENDATE_VERIFIED))
                    .add(from(FlagBasedServerStates.Flag.USER_SIGNOFF_COMPLETED))
                    .add(from(FlagBasedServerStates.Flag.PURCHASE_COMMIT))
                    .add(from(FlagBasedServerStates.Flag.PURCHASE_DOWNPAYMENT))
                    .add(from(FlagBasedServerStates.Flag.PRE_DO_VERIFIED))
                    .add(from(FlagBasedServerStates.Flag.PRE_DO_PRESENTED))
                    .add(from(FlagBasedServerStates.Flag.INVOICE_DONE))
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
