/*
 * Turns a purchase record from the server into a client journey state, and turns that state into
 * the fragment class to show. convertToClientState first rejects a missing, cancelled or tainted
 * state value. It then asks the nested server chart for the last update flag and walks an ordered
 * chain of flag checks, some refined by the order id, IMEI, mobile number, repeat-user or
 * e-mandate-skip data. Every state it returns, except INVALID_STATE, is a key in the map from
 * buildStateChart. getStagedViewNames builds its fragment list once into a static field that all
 * instances share.
 */
package com.samsung.android.sure.merchant.common.state;

import android.text.TextUtils;

import com.samsung.android.sure.merchant.common.state.FlagBasedServerStates.Flag;
import com.samsung.android.sure.merchant.common.state.MerchantAppStates.ClientStates;
import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseFullRes;
import com.samsung.android.sure.merchant.presentation.view.fragment.psupports.ConsentFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.psupports.FinancingPartnerSelectionFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.address.V2HomeAddressFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.agreements.ConversionFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.agreements.KfsAgreementFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.agreements.LoanAgreementsFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.agreements.UploadInvoiceFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.appinstall.AppInstallationFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.appinstall.OrderConfirmationFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.autodebit.EMandateRegistrationFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.demographics.HDBAdditionalDetailsFragment;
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
import unnamed.StateListBuilder;

public class V2HDBStateChart extends ClientStateChart {
    private static final String TAG = "V2HDBStateChart";

    /**
     * The same server chart instance computes the last update in convertToClientState and is
     * handed out by getServerStateChart.
     */
    private PurchaseStateChart mPurchaseServerStateChart = new OfflineV2StateChart();

    /**
     * Static, so one list is shared by every instance of this chart; it stays null until the first
     * getStagedViewNames call fills it.
     */
    private static ArrayList<Class> mStagedViews;

    /**
     * Keys are client states and values are fragment classes; several states share a fragment, so
     * one screen can be reached from more than one point in the journey.
     */
    @Override
    public Map<ClientState, Class> buildStateChart() {
        // A LinkedHashMap keeps insertion order, so iterating the chart visits states in the order
        // they are put below.
        Map<ClientState, Class> stateChart = new LinkedHashMap<>();
        stateChart.put(from(ClientStates.PURCHASE_STARTED), OtpVerifyFragment.class);
        stateChart.put(from(ClientStates.OTP_VERIFIED), MobileDeviceListFragment.class);
        stateChart.put(from(ClientStates.MULTI_FINANCIER_INITIATE_SUCCESS), FinancingPartnerSelectionFragment.class);
        stateChart.put(from(ClientStates.USER_INFO_UPDATED), ConsentFragment.class);
        // Both the consent OTP state and the finished web KYC journey open the same Aadhaar
        // passcode fragment.
        stateChart.put(from(ClientStates.CONSENT_OTP_VERIFIED), AadhaarEKycPassCodeVerificationFragment.class);
        stateChart.put(from(ClientStates.KYC_WEB_JOURNEY_COMPLETED), AadhaarEKycPassCodeVerificationFragment.class);
        stateChart.put(from(ClientStates.AADHAAR_VERIFIED), HDBAdditionalDetailsFragment.class);
        stateChart.put(from(ClientStates.CREDIT_REQUESTED), OffersListFragment.class);
        stateChart.put(from(ClientStates.OFFER_SELECTED), KfsAgreementFragment.class);
        // OFFER_SELECTED and KFS_REQUESTED both lead to the KFS agreement screen;
        // convertToClientState picks between them from the order id and the KFS_COMPLETED bit.
        stateChart.put(from(ClientStates.KFS_REQUESTED), KfsAgreementFragment.class);
        stateChart.put(from(ClientStates.BANK_DETAILS_SUBMITTED), EMandateRegistrationFragment.class);
        stateChart.put(from(ClientStates.KFS_COMPLETED), EMandateRegistrationFragment.class);
        stateChart.put(from(ClientStates.NACH_RECEIVED), V2IMEIValidationFragment.class);
        stateChart.put(from(ClientStates.ADDONS_VERIFIED), ConversionFragment.class);
        stateChart.put(from(ClientStates.OFFER_VERIFIED), LoanAgreementsFragment.class);
        // Three states share the loan agreements fragment: the initial commit, the offer check and
        // the finished web e-sign.
        stateChart.put(from(ClientStates.INITIAL_AGREEMENT_COMMIT), LoanAgreementsFragment.class);
        stateChart.put(from(ClientStates.HDB_WEB_E_SIGN_DONE), LoanAgreementsFragment.class);
        stateChart.put(from(ClientStates.USER_SIGN_DONE), PreDoFragment.class);
        // Repeat users are sent to the alternate phone number screen, while first-time users reach
        // PreDoFragment through USER_SIGN_DONE.
        stateChart.put(from(ClientStates.REPEAT_USER_SIGN_DONE), AlternatePhoneNumberFragment.class);
        stateChart.put(from(ClientStates.PRE_DO_VERIFIED), OrderConfirmationFragment.class);
        stateChart.put(from(ClientStates.INVOICE_REQUESTED), UploadCholaInvoiceFragment.class);
        stateChart.put(from(ClientStates.INVOICE_SUBMITTED), AppInstallationFragment.class);
        stateChart.put(from(ClientStates.PURCHASE_VERIFIED), PostDoFragment.class);
        stateChart.put(from(ClientStates.PURCHASE_COMPLETED_DISB_PENDING), PostDoFragment.class);
        stateChart.put(from(ClientStates.PURCHASE_COMPLETED), PostDoFragment.class);
        return stateChart;
    }

    /**
     * Expects a non-null response; only stateValue is null-checked, while data and user are
     * checked before use in the branches that read them.
     */
    @Override
    public ClientStates convertToClientState(PurchaseFullRes res) {
        // These exits come before getLastUpdate is called, so the server chart never receives a
        // null state value. A purchase with the cancelled or tainted bit set maps to INVALID_STATE
        // whatever else it holds.
        if (res.stateValue() == null
                || FlagBasedServerStates.checkFlag(res.stateValue(), Flag.PURCHASE_CANCELLED)
                || FlagBasedServerStates.checkFlag(res.stateValue(), Flag.PURCHASE_TAINTED)) {
            return ClientStates.INVALID_STATE;
        }

        // lastUpdate is one flag picked from the full state value. Most branches below test its
        // bits, but a few also test the full stateValue to see whether an earlier step, such as
        // KFS or invoicing, was ever done.
        Flag lastUpdate = mPurchaseServerStateChart.getLastUpdate(res.stateValue());

        // Side effect on the shared DeviceInfo singleton, which runs before any branch returns;
        // for every other flag the stored purchase state name is left as it was.
        if (lastUpdate.equals(Flag.USER_SIGNOFF_COMPLETED)) {
            DeviceInfo.getInstance().setPurchaseStateName(ClientStates.HDB_WEB_E_SIGN_DONE.getPurchaseStateName());
        }

        if (lastUpdate.equals(Flag.KYC_PROCESS_COMPLETED)) {
            DeviceInfo.getInstance().setPurchaseStateName(ClientStates.KYC_WEB_JOURNEY_COMPLETED.getPurchaseStateName());
        }

        // The first branch whose flag matches decides the result, so reordering these branches can
        // change which state a purchase resumes in. For example, an online KYC flag with an empty
        // or null order id gives CONSENT_OTP_VERIFIED; with an order id it gives OFFER_SELECTED.
        if (FlagBasedServerStates.checkFlag(lastUpdate.getFlag(), Flag.ONLINE_KYC)) {
            if (TextUtils.isEmpty(res.orderId())) {
                return ClientStates.CONSENT_OTP_VERIFIED;
            }
            return ClientStates.OFFER_SELECTED;
        } else if (FlagBasedServerStates.checkFlag(lastUpdate.getFlag(), Flag.CONSENT_OTP_VERIFIED)) {
            return ClientStates.CONSENT_OTP_VERIFIED;
        } else if (FlagBasedServerStates.checkFlag(lastUpdate.getFlag(), Flag.KYC_PROCESS_COMPLETED)) {
            return ClientStates.KYC_WEB_JOURNEY_COMPLETED;
        } else if (FlagBasedServerStates.checkFlag(lastUpdate.getFlag(), Flag.OFFLINE_KYC)) {
            return ClientStates.OFFER_SELECTED;
        } else if (FlagBasedServerStates.checkFlag(lastUpdate.getFlag(), Flag.KYC_FAILED)) {
            // A failed KYC sends the user back to the consent OTP state, which reopens the Aadhaar
            // passcode fragment for a retry.
            return ClientStates.CONSENT_OTP_VERIFIED;
        } else if (FlagBasedServerStates.checkFlag(lastUpdate.getFlag(), Flag.CREDIT_VERIFIED)) {
            // After credit is verified, an existing order id means an offer was already chosen, so
            // the KFS screen opens; without one the offers list opens through CREDIT_REQUESTED.
            if (!TextUtils.isEmpty(res.orderId())) {
                return ClientStates.OFFER_SELECTED;
            }
            return ClientStates.CREDIT_REQUESTED;
        } else if (FlagBasedServerStates.checkFlag(lastUpdate.getFlag(), Flag.ADDONS_VERIFIED)) {

            // The last update is add-ons, but if KFS_COMPLETED is absent from the full state
            // value, KFS is still pending and the user returns to the KFS screen.
            if (!FlagBasedServerStates.checkFlag(res.stateValue(), Flag.KFS_COMPLETED)) {
                return ClientStates.KFS_REQUESTED;
            }

            return ClientStates.ADDONS_VERIFIED;
        } else if (FlagBasedServerStates.checkFlag(lastUpdate.getFlag(), Flag.USER_SIGNOFF_COMPLETED)) {
            return ClientStates.HDB_WEB_E_SIGN_DONE;
        } // Repeat users go to the alternate phone number screen after commit or pre-DO verification
        else if ((FlagBasedServerStates.checkFlag(lastUpdate.getFlag(), Flag.PURCHASE_COMMIT)
                || FlagBasedServerStates.checkFlag(lastUpdate.getFlag(), Flag.PRE_DO_VERIFIED))
                && DeviceInfo.getInstance().isRepeatUser()) {
            // Only this branch sees commit or pre-DO verification for repeat users, so the two
            // branches below are reached only for non-repeat users.
            return ClientStates.REPEAT_USER_SIGN_DONE;
        } else if (FlagBasedServerStates.checkFlag(lastUpdate.getFlag(), Flag.PURCHASE_COMMIT)
                && !DeviceInfo.getInstance().isRepeatUser()) {
            return ClientStates.USER_SIGN_DONE;
        } else if (FlagBasedServerStates.checkFlag(lastUpdate.getFlag(), Flag.PRE_DO_VERIFIED)
                && !DeviceInfo.getInstance().isRepeatUser()) {
            return ClientStates.USER_SIGN_DONE;
        } else if (FlagBasedServerStates.checkFlag(lastUpdate.getFlag(), Flag.NACH_RECEIVED)) {
            return ClientStates.NACH_RECEIVED;
        } else if (FlagBasedServerStates.checkFlag(lastUpdate.getFlag(), Flag.NACH_INPROGRESS)) {
            return ClientStates.NACH_RECEIVED;
        } else if (FlagBasedServerStates.checkFlag(lastUpdate.getFlag(), Flag.NACH_VERIFIED)) {
            return ClientStates.NACH_RECEIVED;
        } else if (FlagBasedServerStates.checkFlag(lastUpdate.getFlag(), Flag.EMENDATE_REQUESTED)) {
            // When e-mandate was skipped, the journey goes straight to IMEI validation through
            // NACH_RECEIVED; otherwise KFS_COMPLETED reopens the e-mandate registration screen.
            if (DeviceInfo.getInstance().isEMandateSkipped()) {
                return ClientStates.NACH_RECEIVED;
            } else {
                return ClientStates.KFS_COMPLETED;
            }
        } else if (FlagBasedServerStates.checkFlag(lastUpdate.getFlag(), Flag.KFS_COMPLETED)) {
            if (DeviceInfo.getInstance().isEMandateSkipped()) {
                return ClientStates.NACH_RECEIVED;
            } else {
                return ClientStates.KFS_COMPLETED;
            }
        } else if (FlagBasedServerStates.checkFlag(lastUpdate.getFlag(), Flag.INITIAL_AGREEMENT_COMMIT)) {
            // Shows the loan agreements fragment after the first agreement commit, before the
            // user's sign-off.
            return ClientStates.INITIAL_AGREEMENT_COMMIT;
        } else if (FlagBasedServerStates.checkFlag(lastUpdate.getFlag(), Flag.EMENDATE_INPROGRESS)) {
            // A non-empty IMEI in the response data means IMEI validation is done, so the
            // conversion screen comes next; a null data object or an empty IMEI gives
            // NACH_RECEIVED, which opens IMEI validation.
            if (res.data() != null && !TextUtils.isEmpty(res.data().imei())) {
                return ClientStates.ADDONS_VERIFIED;
            } else {
                return ClientStates.NACH_RECEIVED;
            }
        } else if (FlagBasedServerStates.checkFlag(lastUpdate.getFlag(), Flag.EMENDATE_VERIFIED)) {
            if (res.data() != null && !TextUtils.isEmpty(res.data().imei())) {
                return ClientStates.ADDONS_VERIFIED;
            } else {
                return ClientStates.NACH_RECEIVED;
            }
        } else if (FlagBasedServerStates.checkFlag(lastUpdate.getFlag(), Flag.DO_VERIFIED)) {
            // Like the branches below, this checks INVOICE_DONE against the full state value.
            if (!FlagBasedServerStates.checkFlag(res.stateValue(), Flag.INVOICE_DONE)) {
                // A missing INVOICE_DONE bit in the full state value sends the flow to the invoice
                // upload fragment before any post-DO screen.
                return ClientStates.INVOICE_REQUESTED;
            }
            return ClientStates.PURCHASE_VERIFIED;
        } else if (FlagBasedServerStates.checkFlag(lastUpdate.getFlag(), Flag.PURCHASE_VERIFIED)) {
            if (!FlagBasedServerStates.checkFlag(res.stateValue(), Flag.INVOICE_DONE)) {
                return ClientStates.INVOICE_REQUESTED;
            }
            return ClientStates.PURCHASE_VERIFIED;
        } else if (FlagBasedServerStates.checkFlag(lastUpdate.getFlag(), Flag.PURCHASE_COMPLETED)) {
            // Once invoiced, PURCHASE_COMPLETED maps to the disbursement-pending state and
            // PURCHASE_COMPLETED_DISB maps to PURCHASE_COMPLETED; both show PostDoFragment.
            if (!FlagBasedServerStates.checkFlag(res.stateValue(), Flag.INVOICE_DONE)) {
                return ClientStates.INVOICE_REQUESTED;
            }
            return ClientStates.PURCHASE_COMPLETED_DISB_PENDING;
        } else if (FlagBasedServerStates.checkFlag(lastUpdate.getFlag(), Flag.PURCHASE_COMPLETED_DISB)) {
            if (!FlagBasedServerStates.checkFlag(res.stateValue(), Flag.INVOICE_DONE)) {
                return ClientStates.INVOICE_REQUESTED;
            }
            return ClientStates.PURCHASE_COMPLETED;
        } else if (FlagBasedServerStates.checkFlag(lastUpdate.getFlag(), Flag.PRE_DO_PRESENTED)) {
            // Unlike commit and pre-DO verification, this branch does not check the repeat-user
            // flag, so every user goes to PreDoFragment.
            return ClientStates.USER_SIGN_DONE;
        } else if (FlagBasedServerStates.checkFlag(lastUpdate.getFlag(), Flag.INVOICE_DONE)) {
            return ClientStates.INVOICE_SUBMITTED;
        } else if (FlagBasedServerStates.checkFlag(lastUpdate.getFlag(), Flag.KYC_SUCCESS)) {
            // KYC success with a non-empty IMEI resumes at KFS or conversion, based on the
            // KFS_COMPLETED bit in the full state. Without an IMEI it resumes at the additional
            // details fragment through AADHAAR_VERIFIED.
            if (res.data() != null && !TextUtils.isEmpty(res.data().imei())) {
                if (!FlagBasedServerStates.checkFlag(res.stateValue(), Flag.KFS_COMPLETED)) {
                    return ClientStates.KFS_REQUESTED;
                }
                return ClientStates.ADDONS_VERIFIED;
            } else {
                return ClientStates.AADHAAR_VERIFIED;
            }
        } else if (FlagBasedServerStates.checkFlag(lastUpdate.getFlag(), Flag.CREDIT_REQUESTED)) {
            return ClientStates.CREDIT_REQUESTED;
        } else if (FlagBasedServerStates.checkFlag(lastUpdate.getFlag(), Flag.PURCHASE_STARTED)) {
            // A non-empty mobile number on the user means the OTP step is already done, so the
            // consent screen opens; a null user or an empty number restarts at OTP verification.
            if (res.user() != null && !TextUtils.isEmpty(res.user().mobileNumber())) {
                return ClientStates.USER_INFO_UPDATED;
            }
            return ClientStates.PURCHASE_STARTED;
        } else if (FlagBasedServerStates.checkFlag(lastUpdate.getFlag(), Flag.UNKNOWN)) {
            return ClientStates.INVALID_STATE;
        }

        // Reached when no branch above matches the last update flag.
        return ClientStates.INVALID_STATE;
    }

    /**
     * Returns the chart held in mPurchaseServerStateChart, so callers share the instance that
     * convertToClientState uses.
     */
    @Override
    public PurchaseStateChart getServerStateChart() {
        return mPurchaseServerStateChart;
    }

    /**
     * Lists every server flag this journey knows, in the order they are added, including
     * download-payment and order dispatch flags that convertToClientState has no branch for by
     * name.
     */
    public static class OfflineV2StateChart extends PurchaseStateChart {
        @Override
        public List<State> buildStateChart() {
            return new StateListBuilder().add(from(Flag.PURCHASE_STARTED))
                    .add(from(Flag.ONLINE_KYC))
                    .add(from(Flag.OFFLINE_KYC))
                    .add(from(Flag.CONSENT_OTP_VERIFIED))
                    .add(from(Flag.KYC_PROCESS_COMPLETED))
                    .add(from(Flag.KYC_FAILED))
                    .add(from(Flag.KYC_SUCCESS))
                    .add(from(Flag.CREDIT_REQUESTED))
                    .add(from(Flag.CREDIT_VERIFIED))
                    .add(from(Flag.ADDONS_VERIFIED))
                    .add(from(Flag.NACH_RECEIVED))
                    .add(from(Flag.NACH_INPROGRESS))
                    .add(from(Flag.NACH_VERIFIED))
                    .add(from(Flag.KFS_COMPLETED))
                    .add(from(Flag.EMENDATE_REQUESTED))
                    .add(from(Flag.EMENDATE_INPROGRESS))
                    .add(from(Flag.EMENDATE_VERIFIED))
                    .add(from(Flag.INITIAL_AGREEMENT_COMMIT))
                    .add(from(Flag.USER_SIGNOFF_COMPLETED))
                    .add(from(Flag.PURCHASE_COMMIT))
                    .add(from(Flag.PURCHASE_DOWNPAYMENT))
                    .add(from(Flag.PRE_DO_VERIFIED))
                    .add(from(Flag.PRE_DO_PRESENTED))
                    .add(from(Flag.INVOICE_DONE))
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

    /**
     * On first use, fills the static cache and then returns that same list object on every later
     * call. It includes some fragments, such as the home address, premium IMEI and upload invoice
     * screens, that no state in buildStateChart maps to.
     */
    @Override
    public List<Class> getStagedViewNames() {
        if (mStagedViews == null) {
            ArrayList<Class> views = new ArrayList<>();
            views.add(MobileDeviceListFragment.class);
            views.add(FinancingPartnerSelectionFragment.class);
            views.add(OffersListFragment.class);
            views.add(LoanAgreementsFragment.class);
            views.add(PreDoFragment.class);
            views.add(OrderConfirmationFragment.class);
            views.add(PostDoFragment.class);
            views.add(EMandateRegistrationFragment.class);
            views.add(AadhaarEKycPassCodeVerificationFragment.class);
            views.add(UploadInvoiceFragment.class);
            views.add(V2IMEIValidationFragment.class);
            views.add(ConversionFragment.class);
            views.add(KfsAgreementFragment.class);
            views.add(HDBAdditionalDetailsFragment.class);
            views.add(V2HomeAddressFragment.class);
            views.add(PremiumIMEIValidationFragment.class);
            views.add(OtpVerifyFragment.class);
            views.add(AlternatePhoneNumberFragment.class);
            views.add(UploadCholaInvoiceFragment.class);
            views.add(AppInstallationFragment.class);
            mStagedViews = views;
        }
        return mStagedViews;
    }

    /**
     * Returns null for every state, so this chart supplies no display string resource for any
     * state.
     */
    @Override
    public Integer getStateDisplayString(ClientStates currentState) {
        return null;
    }
}
