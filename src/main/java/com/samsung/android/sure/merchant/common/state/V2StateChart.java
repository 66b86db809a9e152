/*
 * Turns a purchase record from the server into the client-side step the merchant app should show,
 * and maps each such step to the fragment class that renders it. The nested server chart lists the
 * server flags. convertToClientState asks that chart for the latest flag in a record's state
 * value, then picks a client state through a chain of flag checks. Some checks are refined by the
 * financier name stored in AppPreferences, by the device's offline-only and NACH settings, and by
 * whether the record already carries an order id, a user mobile number or an IMEI. buildStateChart
 * pairs client states with fragments, and getStagedViewNames returns a fixed, lazily built list of
 * fragment classes.
 */
package com.samsung.android.sure.merchant.common.state;

import android.text.TextUtils;

import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseFullRes;
import com.samsung.android.sure.merchant.presentation.view.fragment.psupports.FinancingPartnerSelectionFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.address.V2HomeAddressFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.agreements.KfsAgreementFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.agreements.LoanAgreementsFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.agreements.UploadInvoiceFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.appinstall.OrderConfirmationFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.autodebit.EMandateRegistrationFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.bankdetails.BankDetailsVerificationFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.demographics.AdditionalQuestionsSetOneFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.demographics.AdditionalQuestionsV2Fragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.demographics.AxioAdditionalDetailsFragment;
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

import unnamed.DeviceInfo;
import unnamed.AppPreferences;
import unnamed.StateListBuilder;

/**
 * The server chart instance is created with each V2StateChart, while the staged-view list is
 * static and shared by every instance.
 */
public class V2StateChart extends ClientStateChart {
    /**
     * Server-side chart returned by getServerStateChart and consulted by convertToClientState
     * through getLastUpdate.
     */
    public static class OfflineV2StateChart extends PurchaseStateChart {
        // Server states in the order they are reached during a purchase.
        @Override
        public List<State> buildStateChart() {
            // PURCHASE_CANCELLED and PURCHASE_TAINTED sit near the end of this list, but
            // convertToClientState screens them out against the raw state value before it consults
            // this chart; UNKNOWN is last and converts to INVALID_STATE.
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

    /**
     * The same instance is returned by getServerStateChart and used inside convertToClientState,
     * so callers and the conversion read flags through one chart.
     */
    private PurchaseStateChart mPurchaseServerStateChart = new OfflineV2StateChart();

    private static final String TAG = V2StateChart.class.getSimpleName();
    /**
     * Stays null until the first call of getStagedViewNames fills it; after that the one list
     * object is shared by every V2StateChart and returned to every caller.
     */
    private static ArrayList<Class> mStagedViews = null;

    @Override
    public PurchaseStateChart getServerStateChart() {
        return mPurchaseServerStateChart;
    }

    /**
     * Returns null for every client state, so this chart supplies no display string resource and
     * callers receive null.
     */
    @Override
    public Integer getStateDisplayString(MerchantAppStates.ClientStates state) { return null; }

    @Override
    public java.util.List<java.lang.Class> getStagedViewNames() {
        // Built only once; later calls skip this block, and because the list itself is returned
        // rather than a copy, a caller that adds or removes entries changes it for every later
        // caller.
        if (mStagedViews == null) {
            mStagedViews = new ArrayList<Class>();

            // Every fragment that buildStateChart maps a state to appears in this list of 21
            // classes; AdditionalQuestionsSetOneFragment, UploadInvoiceFragment and
            // PremiumIMEIValidationFragment are listed too, although no state in buildStateChart
            // maps to them.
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
            mStagedViews.add(AdditionalQuestionsV2Fragment.class);
            mStagedViews.add(AxioAdditionalDetailsFragment.class);
            mStagedViews.add(V2HomeAddressFragment.class);
            mStagedViews.add(PremiumIMEIValidationFragment.class);
            mStagedViews.add(OtpVerifyFragment.class);
            //premium
            mStagedViews.add(AlternatePhoneNumberFragment.class);

            //chola
            mStagedViews.add(UploadCholaInvoiceFragment.class);
        }
        return mStagedViews;
    }

    /**
     * LinkedHashMap keeps entries in insertion order, so iterating the result walks the states in
     * the order they are put below.
     */
    @Override
    public java.util.Map<ClientState, Class> buildStateChart() {
        Map<ClientState, Class> stateChart = new LinkedHashMap<ClientState, Class>();
        // Each value is the fragment shown when convertToClientState returns the key state.
        // Several states share a fragment: OFFER_VERIFIED and ADDONS_VERIFIED both open
        // LoanAgreementsFragment, and PURCHASE_VERIFIED, PURCHASE_COMPLETED_DISB_PENDING and
        // PURCHASE_COMPLETED all open PostDoFragment.
        stateChart.put(from(MerchantAppStates.ClientStates.PURCHASE_STARTED), OtpVerifyFragment.class);
        stateChart.put(from(MerchantAppStates.ClientStates.OTP_VERIFIED), MobileDeviceListFragment.class);
        stateChart.put(from(MerchantAppStates.ClientStates.MULTI_FINANCIER_INITIATE_SUCCESS), FinancingPartnerSelectionFragment.class);
        stateChart.put(from(MerchantAppStates.ClientStates.USER_INFO_UPDATED), AdditionalQuestionsV2Fragment.class);
        stateChart.put(from(MerchantAppStates.ClientStates.USER_INFO_UPDATED_AXIO), AxioAdditionalDetailsFragment.class);
        stateChart.put(from(MerchantAppStates.ClientStates.CREDIT_REQUESTED), OffersListFragment.class);
        stateChart.put(from(MerchantAppStates.ClientStates.OFFER_SELECTED), AadhaarEKycPassCodeVerificationFragment.class);
        stateChart.put(from(MerchantAppStates.ClientStates.AADHAAR_VERIFIED), V2HomeAddressFragment.class);
        stateChart.put(from(MerchantAppStates.ClientStates.ADDRESS_SUBMITTED), V2IMEIValidationFragment.class);
        // KFS_REQUESTED comes only from the financier-specific checks in convertToClientState,
        // after ADDONS_VERIFIED or KYC_SUCCESS while KFS_COMPLETED is not yet set.
        stateChart.put(from(MerchantAppStates.ClientStates.KFS_REQUESTED), KfsAgreementFragment.class); // CHOLA
        stateChart.put(from(MerchantAppStates.ClientStates.OFFER_VERIFIED), LoanAgreementsFragment.class);
        stateChart.put(from(MerchantAppStates.ClientStates.ADDONS_VERIFIED), LoanAgreementsFragment.class);
        // REPEAT_USER_SIGN_DONE comes only from the offline-only branch in convertToClientState,
        // reached on PURCHASE_COMMIT or PRE_DO_VERIFIED.
        stateChart.put(from(MerchantAppStates.ClientStates.REPEAT_USER_SIGN_DONE), AlternatePhoneNumberFragment.class);
        stateChart.put(from(MerchantAppStates.ClientStates.USER_SIGN_DONE), BankDetailsVerificationFragment.class);
        stateChart.put(from(MerchantAppStates.ClientStates.BANK_DETAILS_SUBMITTED), EMandateRegistrationFragment.class);
        stateChart.put(from(MerchantAppStates.ClientStates.NACH_RECEIVED), PreDoFragment.class);
        stateChart.put(from(MerchantAppStates.ClientStates.PRE_DO_VERIFIED), OrderConfirmationFragment.class);
        stateChart.put(from(MerchantAppStates.ClientStates.PURCHASE_VERIFIED),PostDoFragment.class);
        stateChart.put(from(MerchantAppStates.ClientStates.PURCHASE_COMPLETED_DISB_PENDING),PostDoFragment.class);
        stateChart.put(from(MerchantAppStates.ClientStates.PURCHASE_COMPLETED),PostDoFragment.class);
        stateChart.put(from(MerchantAppStates.ClientStates.INVOICE_REQUESTED), UploadCholaInvoiceFragment.class);

        // INVALID_STATE, which convertToClientState returns for a missing, cancelled, tainted or
        // unmatched state, is never put in this map.
        return stateChart;
    }

    /**
     * Walks an if-else chain in which the first matching branch wins, so branch order decides the
     * result wherever conditions overlap. A null serverData throws NullPointerException at the
     * first check, while a null state value gives INVALID_STATE.
     */
    @Override
    public MerchantAppStates.ClientStates convertToClientState(PurchaseFullRes serverData) {
        if (serverData.stateValue() == null) {
            return MerchantAppStates.ClientStates.INVALID_STATE;
        }
        // Checked against the whole state value before the last-update lookup, so a cancelled or
        // tainted purchase returns INVALID_STATE regardless of what other flags it carries.
        if (FlagBasedServerStates.checkFlag(serverData.stateValue(), FlagBasedServerStates.Flag.PURCHASE_CANCELLED)
                || FlagBasedServerStates.checkFlag(serverData.stateValue(), FlagBasedServerStates.Flag.PURCHASE_TAINTED)) {
            return MerchantAppStates.ClientStates.INVALID_STATE;
        }
        // Only this single flag drives the branch choice below. KFS_COMPLETED, INVOICE_DONE and
        // DEVICE_VERIFIED are not in the server chart list and are instead tested against the full
        // state value.
        FlagBasedServerStates.Flag flag = mPurchaseServerStateChart.getLastUpdate(serverData.stateValue());

        // The three KYC flags all return OFFER_SELECTED, so the Aadhaar e-KYC passcode fragment is
        // shown again whether KYC is online, offline or failed.
        if (FlagBasedServerStates.checkFlag(flag.getFlag(), FlagBasedServerStates.Flag.ONLINE_KYC)) {
            return MerchantAppStates.ClientStates.OFFER_SELECTED;
        } else if (FlagBasedServerStates.checkFlag(flag.getFlag(), FlagBasedServerStates.Flag.OFFLINE_KYC)) {
            return MerchantAppStates.ClientStates.OFFER_SELECTED;
        } else if (FlagBasedServerStates.checkFlag(flag.getFlag(), FlagBasedServerStates.Flag.KYC_FAILED)) {
            return MerchantAppStates.ClientStates.OFFER_SELECTED;
        } else if (FlagBasedServerStates.checkFlag(flag.getFlag(), FlagBasedServerStates.Flag.CREDIT_VERIFIED)) {
            // Example: last update CREDIT_VERIFIED with orderId "A1" returns OFFER_SELECTED, which
            // buildStateChart maps to AadhaarEKycPassCodeVerificationFragment. With a null or
            // empty orderId it returns CREDIT_REQUESTED, and OffersListFragment is shown instead.
            if (!TextUtils.isEmpty(serverData.orderId())) {
                return MerchantAppStates.ClientStates.OFFER_SELECTED; //already done selection just go back
            }
            return MerchantAppStates.ClientStates.CREDIT_REQUESTED;
        } else if (FlagBasedServerStates.checkFlag(flag.getFlag(), FlagBasedServerStates.Flag.ADDONS_VERIFIED)) {
            // The financier name is compared ignoring case. For the financier named here,
            // ADDONS_VERIFIED is held at KFS_REQUESTED until KFS_COMPLETED appears in the state
            // value; every other financier goes straight to ADDONS_VERIFIED.
            if ("CHOLA".equalsIgnoreCase(AppPreferences.getInstance().getFinancier())
                    && !FlagBasedServerStates.checkFlag(serverData.stateValue(), FlagBasedServerStates.Flag.KFS_COMPLETED)) {
                return MerchantAppStates.ClientStates.KFS_REQUESTED;
            }
            return MerchantAppStates.ClientStates.ADDONS_VERIFIED;
        } else if (FlagBasedServerStates.checkFlag(flag.getFlag(), FlagBasedServerStates.Flag.USER_SIGNOFF_COMPLETED)) {
            // USER_SIGNOFF_COMPLETED reuses ADDONS_VERIFIED, so the same LoanAgreementsFragment is
            // shown.
            return MerchantAppStates.ClientStates.ADDONS_VERIFIED;
        } else if ((FlagBasedServerStates.checkFlag(flag.getFlag(), FlagBasedServerStates.Flag.PURCHASE_COMMIT)
                || FlagBasedServerStates.checkFlag(flag.getFlag(), FlagBasedServerStates.Flag.PRE_DO_VERIFIED))
                && DeviceInfo.getInstance().isOfflineOnly()) {
            // committed purchase in the offline-only flow
            return MerchantAppStates.ClientStates.REPEAT_USER_SIGN_DONE;
        } else if (FlagBasedServerStates.checkFlag(flag.getFlag(), FlagBasedServerStates.Flag.PURCHASE_COMMIT)
                && !DeviceInfo.getInstance().isOfflineOnly()) {
            // This branch must stay after the offline-only branch above, which already catches
            // PURCHASE_COMMIT on offline-only devices. A NACH mandate takes priority over
            // isAxioPartner(). Example: not offline-only, no NACH mandate and isAxioPartner() true
            // gives BANK_DETAILS_SUBMITTED, opening EMandateRegistrationFragment. If both are
            // false, the result is USER_SIGN_DONE and BankDetailsVerificationFragment.
            if (DeviceInfo.getInstance().hasNachMandate()) {
                return MerchantAppStates.ClientStates.NACH_RECEIVED;
            } else if (AppPreferences.isAxioPartner()) {
                return MerchantAppStates.ClientStates.BANK_DETAILS_SUBMITTED;
            } else {
                return MerchantAppStates.ClientStates.USER_SIGN_DONE;
            }
        } else if (FlagBasedServerStates.checkFlag(flag.getFlag(), FlagBasedServerStates.Flag.PRE_DO_VERIFIED)
                && !DeviceInfo.getInstance().isOfflineOnly()) {

            // The same three-way choice as for PURCHASE_COMMIT, repeated for PRE_DO_VERIFIED on
            // devices that are not offline-only.
            if (DeviceInfo.getInstance().hasNachMandate()) {
                return MerchantAppStates.ClientStates.NACH_RECEIVED;
            } else if (AppPreferences.isAxioPartner()) {
                return MerchantAppStates.ClientStates.BANK_DETAILS_SUBMITTED;
            } else {
                return MerchantAppStates.ClientStates.USER_SIGN_DONE;
            }

        } else if (FlagBasedServerStates.checkFlag(flag.getFlag(), FlagBasedServerStates.Flag.NACH_RECEIVED)) {
            // Each NACH flag returns NACH_RECEIVED, which opens PreDoFragment.
            return MerchantAppStates.ClientStates.NACH_RECEIVED;
        } else if (FlagBasedServerStates.checkFlag(flag.getFlag(), FlagBasedServerStates.Flag.NACH_INPROGRESS)) {
            return MerchantAppStates.ClientStates.NACH_RECEIVED;
        } else if (FlagBasedServerStates.checkFlag(flag.getFlag(), FlagBasedServerStates.Flag.NACH_VERIFIED)) {
            return MerchantAppStates.ClientStates.NACH_RECEIVED;
        } else if (FlagBasedServerStates.checkFlag(flag.getFlag(), FlagBasedServerStates.Flag.EMENDATE_REQUESTED)) {
            // On offline-only devices the mandate and partner checks are skipped, and
            // EMENDATE_REQUESTED yields USER_SIGN_DONE.
            if (!DeviceInfo.getInstance().isOfflineOnly()) {
                if (DeviceInfo.getInstance().hasNachMandate()) {
                    return MerchantAppStates.ClientStates.NACH_RECEIVED;
                } else if (AppPreferences.isAxioPartner()) {
                    return MerchantAppStates.ClientStates.BANK_DETAILS_SUBMITTED;
                } else {
                    return MerchantAppStates.ClientStates.USER_SIGN_DONE;
                }
            }
            return MerchantAppStates.ClientStates.USER_SIGN_DONE;
        } else if (FlagBasedServerStates.checkFlag(flag.getFlag(), FlagBasedServerStates.Flag.EMENDATE_INPROGRESS)) {
            // Once the e-mandate is in progress or verified, the result is NACH_RECEIVED, the same
            // as for the NACH flags.
            return MerchantAppStates.ClientStates.NACH_RECEIVED;
        } else if (FlagBasedServerStates.checkFlag(flag.getFlag(), FlagBasedServerStates.Flag.EMENDATE_VERIFIED)) {
            return MerchantAppStates.ClientStates.NACH_RECEIVED;
        } else if (FlagBasedServerStates.checkFlag(flag.getFlag(), FlagBasedServerStates.Flag.DO_VERIFIED)) {
            // For DO_VERIFIED, PURCHASE_VERIFIED, PURCHASE_COMPLETED and PURCHASE_COMPLETED_DISB,
            // the financier named here is held at INVOICE_REQUESTED, opening
            // UploadCholaInvoiceFragment, until INVOICE_DONE is set in the state value.
            if ("CHOLA".equalsIgnoreCase(AppPreferences.getInstance().getFinancier())
                    && !FlagBasedServerStates.checkFlag(serverData.stateValue(), FlagBasedServerStates.Flag.INVOICE_DONE)) {
                return MerchantAppStates.ClientStates.INVOICE_REQUESTED;
            }
            // DO_VERIFIED and PURCHASE_VERIFIED both end at client PURCHASE_VERIFIED.
            return MerchantAppStates.ClientStates.PURCHASE_VERIFIED;
        } else if (FlagBasedServerStates.checkFlag(flag.getFlag(), FlagBasedServerStates.Flag.PURCHASE_VERIFIED)) {
            if ("CHOLA".equalsIgnoreCase(AppPreferences.getInstance().getFinancier())
                    && !FlagBasedServerStates.checkFlag(serverData.stateValue(), FlagBasedServerStates.Flag.INVOICE_DONE)) {
                return MerchantAppStates.ClientStates.INVOICE_REQUESTED;
            }
            return MerchantAppStates.ClientStates.PURCHASE_VERIFIED;
        } else if (FlagBasedServerStates.checkFlag(flag.getFlag(), FlagBasedServerStates.Flag.PURCHASE_COMPLETED)) {
            if ("CHOLA".equalsIgnoreCase(AppPreferences.getInstance().getFinancier())
                    && !FlagBasedServerStates.checkFlag(serverData.stateValue(), FlagBasedServerStates.Flag.INVOICE_DONE)) {
                return MerchantAppStates.ClientStates.INVOICE_REQUESTED;
            }
            // Server PURCHASE_COMPLETED becomes PURCHASE_COMPLETED_DISB_PENDING, and only
            // PURCHASE_COMPLETED_DISB becomes client PURCHASE_COMPLETED; both open PostDoFragment.
            return MerchantAppStates.ClientStates.PURCHASE_COMPLETED_DISB_PENDING;
        } else if (FlagBasedServerStates.checkFlag(flag.getFlag(), FlagBasedServerStates.Flag.PURCHASE_COMPLETED_DISB)) {
            if ("CHOLA".equalsIgnoreCase(AppPreferences.getInstance().getFinancier())
                    && !FlagBasedServerStates.checkFlag(serverData.stateValue(), FlagBasedServerStates.Flag.INVOICE_DONE)) {
                return MerchantAppStates.ClientStates.INVOICE_REQUESTED;
            }
            return MerchantAppStates.ClientStates.PURCHASE_COMPLETED;
        } else if (FlagBasedServerStates.checkFlag(flag.getFlag(), FlagBasedServerStates.Flag.PRE_DO_PRESENTED)) {
                // PRE_DO_PRESENTED returns to PreDoFragment through NACH_RECEIVED.
                return MerchantAppStates.ClientStates.NACH_RECEIVED;
        } else if (FlagBasedServerStates.checkFlag(flag.getFlag(), FlagBasedServerStates.Flag.KYC_SUCCESS)) {
            // A null data object counts the same as an empty IMEI. Without an IMEI the result is
            // AADHAAR_VERIFIED, which opens V2HomeAddressFragment, or ADDRESS_SUBMITTED, which
            // opens V2IMEIValidationFragment, when isAxioPartner() is true.
            if (serverData.data() != null && !TextUtils.isEmpty(serverData.data().imei())) {
                // The KFS check comes first, so for that financier a missing KFS_COMPLETED wins
                // over the DEVICE_VERIFIED check below.
                if ("CHOLA".equalsIgnoreCase(AppPreferences.getInstance().getFinancier())
                        && !FlagBasedServerStates.checkFlag(serverData.stateValue(), FlagBasedServerStates.Flag.KFS_COMPLETED)) {
                    return MerchantAppStates.ClientStates.KFS_REQUESTED;
                }
                // For this financier, DEVICE_VERIFIED in the state value chooses between
                // OFFER_VERIFIED (LoanAgreementsFragment) and AADHAAR_VERIFIED
                // (V2HomeAddressFragment). Any other financier with an IMEI gets OFFER_VERIFIED.
                if ("DMI".equalsIgnoreCase(AppPreferences.getInstance().getFinancier())) {
                    if (FlagBasedServerStates.checkFlag(serverData.stateValue(), FlagBasedServerStates.Flag.DEVICE_VERIFIED)) {
                        return MerchantAppStates.ClientStates.OFFER_VERIFIED;
                    } else {
                        return MerchantAppStates.ClientStates.AADHAAR_VERIFIED;
                    }
                } else {
                    return MerchantAppStates.ClientStates.OFFER_VERIFIED;
                }
            } else {
                if (AppPreferences.isAxioPartner()) {
                    return MerchantAppStates.ClientStates.ADDRESS_SUBMITTED;
                } else {
                    return MerchantAppStates.ClientStates.AADHAAR_VERIFIED;
                }
            }
        } else if (FlagBasedServerStates.checkFlag(flag.getFlag(), FlagBasedServerStates.Flag.CREDIT_REQUESTED)) {
            return MerchantAppStates.ClientStates.CREDIT_REQUESTED;
        } else if (FlagBasedServerStates.checkFlag(flag.getFlag(), FlagBasedServerStates.Flag.PURCHASE_STARTED)) {
            // A null user or an empty mobile number keeps the flow at PURCHASE_STARTED, which
            // opens OtpVerifyFragment. Once a number is present, isAxioPartner() picks
            // AxioAdditionalDetailsFragment over AdditionalQuestionsV2Fragment.
            if (serverData.user() == null || TextUtils.isEmpty(serverData.user().mobileNumber())) {
                return MerchantAppStates.ClientStates.PURCHASE_STARTED; // no user info yet
            }
            if (AppPreferences.isAxioPartner()) {
                return MerchantAppStates.ClientStates.USER_INFO_UPDATED_AXIO;
            } else {
                return MerchantAppStates.ClientStates.USER_INFO_UPDATED;
            }
        } else if (FlagBasedServerStates.checkFlag(flag.getFlag(), FlagBasedServerStates.Flag.UNKNOWN)) {
            // UNKNOWN, and any flag no branch above matches, both end as INVALID_STATE.
            return MerchantAppStates.ClientStates.INVALID_STATE;
        } else {
            return MerchantAppStates.ClientStates.INVALID_STATE;
        }
    }
}
