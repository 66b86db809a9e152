/*
 * Maps a purchase on the TVS partner path to the screens of the merchant flow;
 * PurchaseStateManager.getO2OPurchaseChart picks this chart when the partner tag is "TVS".
 * convertToClientState folds a server state name into one client state. buildStateChart gives, for
 * each client state, the fragment class that launchNextFragment shows for it. getStagedViewNames
 * keeps a separate list of fragment classes. getServerStateChart and getStateDisplayString return
 * null for this chart.
 */
package com.samsung.android.sure.merchant.common.state;

import android.text.TextUtils;

import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseFullRes;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.agreements.LoanAgreementsFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.agreements.OSVOtpVerificationFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.agreements.UploadInvoiceFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.appinstall.OrderConfirmationFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.autodebit.EMandateRegistrationFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.autodebit.NachSubmissionFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.bankdetails.BankDetailsVerificationFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.demographics.AdditionalQuestionsSetOneFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.devicelist.MobileDeviceListFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.disburse.DisbursementPendingFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.ending.PostDoFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.kyc.AadhaarEKycPassCodeVerificationFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.offer.OffersListFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.predo.PreDoFragment;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The Class V1TVSStateChart.
 */
public class V1TVSStateChart extends ClientStateChart
{

    private static final String TAG = "V1TVSStateChart";
    /** The m staged views. */
    private static ArrayList<Class> mStagedViews;

    /* (non-Javadoc)
     * @see com.samsung.android.sure.merchant.common.state.ClientStateChart#getServerStateChart()
     */
    @Override
    public PurchaseStateChart getServerStateChart()
    {
        return null;
    }

    /* (non-Javadoc)
     * @see com.samsung.android.sure.merchant.common.state.ClientStateChart#getStateDisplayString(com.samsung.android.sure.merchant.common.state.MerchantAppStates.ClientStates)
     */
    @Override
    public Integer getStateDisplayString(MerchantAppStates.ClientStates cl)
    {
        return null;
    }

    /* (non-Javadoc)
     * @see com.samsung.android.sure.merchant.common.state.ClientStateChart#buildStateChart()
     */
    @Override
    public Map<ClientState, Class> buildStateChart()
    {
        // A LinkedHashMap keeps insertion order, so iterating the chart walks the states in the
        // order listed below. Lookups with a newly built ClientState, as launchNextFragment does,
        // depend on ClientState's equals and hashCode.
        AbstractMap<ClientState, Class> map = new LinkedHashMap<ClientState, Class>();
        // Each key is the client state the purchase is in, and its value is the fragment shown for
        // it. Example: a purchase at PURCHASE_STARTED opens MobileDeviceListFragment.
        map.put(from(MerchantAppStates.ClientStates.PURCHASE_STARTED), MobileDeviceListFragment.class);
        map.put(from(MerchantAppStates.ClientStates.USER_INFO_UPDATED), AadhaarEKycPassCodeVerificationFragment.class);
        map.put(from(MerchantAppStates.ClientStates.AADHAAR_VERIFIED), AdditionalQuestionsSetOneFragment.class);
        map.put(from(MerchantAppStates.ClientStates.CREDIT_REQUESTED), OffersListFragment.class);
        map.put(from(MerchantAppStates.ClientStates.OFFER_SELECTED), BankDetailsVerificationFragment.class);
        map.put(from(MerchantAppStates.ClientStates.BANK_DETAILS_SUBMITTED), LoanAgreementsFragment.class);
        map.put(from(MerchantAppStates.ClientStates.USER_SIGN_DONE), PreDoFragment.class);
        map.put(from(MerchantAppStates.ClientStates.PRE_DO_VERIFIED), NachSubmissionFragment.class);
        map.put(from(MerchantAppStates.ClientStates.NACH_RECEIVED), OrderConfirmationFragment.class);
        map.put(from(MerchantAppStates.ClientStates.PURCHASE_VERIFIED), OSVOtpVerificationFragment.class);
        // This is the last entry. Client PURCHASE_COMPLETED has no entry, so a completed purchase
        // gives no fragment.
        map.put(from(MerchantAppStates.ClientStates.PURCHASE_COMPLETED_DISB_PENDING), DisbursementPendingFragment.class);
        return map;
    }

    /* (non-Javadoc)
     * @see com.samsung.android.sure.merchant.common.state.ClientStateChart#getStagedViewNames()
     */
    @Override
    public List<Class> getStagedViewNames()
    {
        // The list is built on the first call only, and later calls return the same object, so a
        // change any caller makes to it is seen by all callers. It holds PostDoFragment,
        // EMandateRegistrationFragment and UploadInvoiceFragment, which the state map never
        // returns. It leaves out OSVOtpVerificationFragment and DisbursementPendingFragment, and
        // places the Aadhaar fragment near the end.
        if (mStagedViews == null)
        {
            ArrayList<Class> stagedViews = new ArrayList<>();
            stagedViews.add(MobileDeviceListFragment.class);
            stagedViews.add(AdditionalQuestionsSetOneFragment.class);
            stagedViews.add(OffersListFragment.class);
            stagedViews.add(BankDetailsVerificationFragment.class);
            stagedViews.add(LoanAgreementsFragment.class);
            stagedViews.add(PreDoFragment.class);
            stagedViews.add(OrderConfirmationFragment.class);
            stagedViews.add(PostDoFragment.class);
            stagedViews.add(EMandateRegistrationFragment.class);
            stagedViews.add(AadhaarEKycPassCodeVerificationFragment.class);
            stagedViews.add(UploadInvoiceFragment.class);
            stagedViews.add(NachSubmissionFragment.class);

            mStagedViews = stagedViews;
        }
        return mStagedViews;
    }

    /**
     * Branches are tested from top to bottom with case-sensitive equals. Example: the name of
     * OFFERS_PRESENTED gives CREDIT_REQUESTED, which the map turns into OffersListFragment;
     * USER_SIGNOFF_COMPLETED gives BANK_DETAILS_SUBMITTED and so LoanAgreementsFragment.
     */
    @Override
    public MerchantAppStates.ClientStates convertToClientState(PurchaseFullRes purchaseFullRes)
    {
        MerchantAppStates.ClientStates clientState;

        String purchaseState = purchaseFullRes.state();
        // isEmpty also covers null, so a missing state starts over at PURCHASE_STARTED, as do
        // KYC_FAILED and USERINFO_UPDATED.
        if(TextUtils.isEmpty(purchaseState) ||
                purchaseState.equals(NameBasedServerStates.PurchaseStates.AADHAAR_REQUESTED.getPurchaseStateName()) ||
                purchaseState.equals(NameBasedServerStates.PurchaseStates.KYC_FAILED.getPurchaseStateName()) ||
                purchaseState.equals(NameBasedServerStates.PurchaseStates.USERINFO_UPDATED.getPurchaseStateName()))
        {
            clientState = MerchantAppStates.ClientStates.PURCHASE_STARTED;
        }
        else if(purchaseState.equals(NameBasedServerStates.PurchaseStates.AADHAAR_VERIFIED.getPurchaseStateName()) ||
                purchaseState.equals(NameBasedServerStates.PurchaseStates.DKYC_REQUESTED.getPurchaseStateName()))
        {
            // DKYC_REQUESTED is treated the same as AADHAAR_VERIFIED, so both open
            // AdditionalQuestionsSetOneFragment.
            clientState = MerchantAppStates.ClientStates.AADHAAR_VERIFIED;
        }
        else if(purchaseState.equals(NameBasedServerStates.PurchaseStates.CREDIT_REQUESTED.getPurchaseStateName()) ||
                purchaseState.equals(NameBasedServerStates.PurchaseStates.CREDIT_VERIFIED.getPurchaseStateName()) ||
                purchaseState.equals(NameBasedServerStates.PurchaseStates.OFFERS_PRESENTED.getPurchaseStateName()))
        {
            clientState = MerchantAppStates.ClientStates.CREDIT_REQUESTED;
        }
        else if(purchaseState.equals(NameBasedServerStates.PurchaseStates.OFFER_SELECTED.getPurchaseStateName()))
        {
            clientState = MerchantAppStates.ClientStates.OFFER_SELECTED;
        }
        else if(purchaseState.equals(NameBasedServerStates.PurchaseStates.ADDONS_VERIFIED.getPurchaseStateName()) ||
                purchaseState.equals(NameBasedServerStates.PurchaseStates.LOAN_AGREEMENT_PRESENTED.getPurchaseStateName()))
        {
            // This branch gives the same result as the one above, so ADDONS_VERIFIED and
            // LOAN_AGREEMENT_PRESENTED also open BankDetailsVerificationFragment.
            clientState = MerchantAppStates.ClientStates.OFFER_SELECTED;
        }
        else if(purchaseState.equals(NameBasedServerStates.PurchaseStates.USER_SIGNOFF_COMPLETED.getPurchaseStateName()))
        {
            // No branch here returns USER_INFO_UPDATED, so that map entry is never reached through
            // this method.
            clientState = MerchantAppStates.ClientStates.BANK_DETAILS_SUBMITTED;
        }
        else if(purchaseState.equals(NameBasedServerStates.PurchaseStates.PURCHASE_COMMIT.getPurchaseStateName()) ||
                purchaseState.equals(NameBasedServerStates.PurchaseStates.PRE_DO_REQUESTED.getPurchaseStateName()) ||
                purchaseState.equals(NameBasedServerStates.PurchaseStates.PRE_DO_VERIFIED.getPurchaseStateName()) ||
                purchaseState.equals(NameBasedServerStates.PurchaseStates.PURCHASE_PREDO_RECIEVED.getPurchaseStateName()) ||
                purchaseState.equals(NameBasedServerStates.PurchaseStates.EMENDATE_REQUESTED.getPurchaseStateName()))
        {
            // Five server states collapse into USER_SIGN_DONE, and all of them open PreDoFragment.
            clientState = MerchantAppStates.ClientStates.USER_SIGN_DONE;
        }
        else if(purchaseState.equals(NameBasedServerStates.PurchaseStates.NACH_RECEIVED.getPurchaseStateName()) ||
                purchaseState.equals(NameBasedServerStates.PurchaseStates.EMENDATE_INPROGRESS.getPurchaseStateName()) ||
                purchaseState.equals(NameBasedServerStates.PurchaseStates.EMENDATE_VERIFIED.getPurchaseStateName()))
        {
            clientState = MerchantAppStates.ClientStates.NACH_RECEIVED;
        }
        else if(purchaseState.equals(NameBasedServerStates.PurchaseStates.PURCHASE_VERIFIED.getPurchaseStateName()))
        {
            clientState = MerchantAppStates.ClientStates.PURCHASE_VERIFIED;
        }
        else if(purchaseState.equals(NameBasedServerStates.PurchaseStates.PURCHASE_COMPLETED.getPurchaseStateName()))
        {
            // The server's PURCHASE_COMPLETED still means disbursal is pending on the client,
            // which opens DisbursementPendingFragment.
            clientState = MerchantAppStates.ClientStates.PURCHASE_COMPLETED_DISB_PENDING;
        }
        else if(purchaseState.equals(NameBasedServerStates.PurchaseStates.PURCHASE_COMPLETED_DISB.getPurchaseStateName()))
        {
            clientState = MerchantAppStates.ClientStates.PURCHASE_COMPLETED;
        }
        else
        {
            // Any server name not matched above falls back to PURCHASE_STARTED, the same as an
            // empty state.
            clientState = MerchantAppStates.ClientStates.PURCHASE_STARTED;
        }

        return clientState;
    }
}
