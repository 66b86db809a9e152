/*
 * Maps each client-side purchase state to the fragment class shown for it in the laptop flow,
 * replacing the map built by V2CEStateChart while leaving the rest of that class as it is.
 * buildStateChart is the only override, and it creates a new insertion-ordered map on every call,
 * so a caller that changes the returned map does not affect later calls.
 */
package com.samsung.android.sure.merchant.common.state;

import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.address.V2HomeAddressFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.agreements.KfsAgreementFragment;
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
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.shipmentce.CESerialNumberValidationFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.userupdate.OtpVerifyFragment;

import java.util.LinkedHashMap;
import java.util.Map;

public class V2LaptopStateChart extends V2CEStateChart {

    private static final String TAG = "V2LaptopStateChart";

    @Override
    public Map<ClientState, Class> buildStateChart() {
        // A LinkedHashMap keeps the put order, so iterating the chart walks the states from
        // PURCHASE_STARTED down to PURCHASE_COMPLETED in the sequence written below; a plain
        // HashMap would not keep that order.
        Map<ClientState, Class> stateChart = new LinkedHashMap<>();

        stateChart.put(from(MerchantAppStates.ClientStates.PURCHASE_STARTED), OtpVerifyFragment.class);
        // After OTP verification the device list page follows, ahead of the demographic questions
        // tied to USER_INFO_UPDATED.
        stateChart.put(from(MerchantAppStates.ClientStates.OTP_VERIFIED), CETVListFragment.class);
        stateChart.put(from(MerchantAppStates.ClientStates.USER_INFO_UPDATED), AdditionalQuestionsV2Fragment.class);
        stateChart.put(from(MerchantAppStates.ClientStates.CREDIT_REQUESTED), CEOffersListFragment.class);
        stateChart.put(from(MerchantAppStates.ClientStates.OFFER_SELECTED), AadhaarEKycPassCodeVerificationFragment.class);
        stateChart.put(from(MerchantAppStates.ClientStates.AADHAAR_VERIFIED), V2HomeAddressFragment.class);
        // KFS_REQUESTED sits between the Aadhaar and address states and leads to the KFS agreement
        // page; the V2O2OCEStateChart map has no such key.
        stateChart.put(from(MerchantAppStates.ClientStates.KFS_REQUESTED), KfsAgreementFragment.class);
        // Both address states lead to LoanAgreementsFragment, so a purchase that reaches
        // agreements after either the home or the delivery address lands on the same page.
        stateChart.put(from(MerchantAppStates.ClientStates.ADDRESS_SUBMITTED), LoanAgreementsFragment.class);
        stateChart.put(from(MerchantAppStates.ClientStates.DELIVERY_ADDRESS_SUBMITTED), LoanAgreementsFragment.class);
        stateChart.put(from(MerchantAppStates.ClientStates.USER_SIGN_DONE), BankDetailsVerificationFragment.class);
        stateChart.put(from(MerchantAppStates.ClientStates.BANK_DETAILS_SUBMITTED), EMandateRegistrationFragment.class);
        stateChart.put(from(MerchantAppStates.ClientStates.NACH_RECEIVED), AppInstallationFragmentCE.class);
        stateChart.put(from(MerchantAppStates.ClientStates.PURCHASE_VERIFIED), PreDoFragment.class);
        stateChart.put(from(MerchantAppStates.ClientStates.PRE_DO_VERIFIED), CESerialNumberValidationFragment.class);
        // Three late states share PostDoFragment: OFFER_VERIFIED, completion with disbursement
        // pending and full completion all resolve to the same closing page.
        stateChart.put(from(MerchantAppStates.ClientStates.OFFER_VERIFIED), PostDoFragment.class);
        stateChart.put(from(MerchantAppStates.ClientStates.PURCHASE_COMPLETED_DISB_PENDING), PostDoFragment.class);
        stateChart.put(from(MerchantAppStates.ClientStates.PURCHASE_COMPLETED), PostDoFragment.class);

        return stateChart;
    }
}
