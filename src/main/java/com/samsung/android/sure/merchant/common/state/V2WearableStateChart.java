/*
 * Maps each client purchase state to the fragment that handles it for wearable devices. It
 * overrides only the state-to-fragment map and inherits the rest of its behaviour from
 * V2CEStateChart, including how server responses become client states.
 */
package com.samsung.android.sure.merchant.common.state;

import com.samsung.android.sure.merchant.common.state.MerchantAppStates.ClientStates;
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
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.shipmentce.CESerialNumberValidationFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.userupdate.OtpVerifyFragment;

import java.util.LinkedHashMap;
import java.util.Map;

public class V2WearableStateChart extends V2CEStateChart {
    private static final String TAG = V2WearableStateChart.class.getSimpleName();

    @Override
    public Map<ClientState, Class> buildStateChart() {
        // Insertion order follows the flow. ADDRESS_SUBMITTED and DELIVERY_ADDRESS_SUBMITTED both
        // open LoanAgreementsFragment, so this flow has no separate delivery address screen after
        // the home address.
        Map<ClientState, Class> map = new LinkedHashMap<>();
        map.put(from(ClientStates.PURCHASE_STARTED), OtpVerifyFragment.class);
        // The OTP_VERIFIED step uses CEListFragment for device selection.
        map.put(from(ClientStates.OTP_VERIFIED), CEListFragment.class);
        map.put(from(ClientStates.USER_INFO_UPDATED), AdditionalQuestionsV2Fragment.class);
        map.put(from(ClientStates.CREDIT_REQUESTED), CEOffersListFragment.class);
        map.put(from(ClientStates.OFFER_SELECTED), AadhaarEKycPassCodeVerificationFragment.class);
        map.put(from(ClientStates.AADHAAR_VERIFIED), V2HomeAddressFragment.class);
        map.put(from(ClientStates.ADDRESS_SUBMITTED), LoanAgreementsFragment.class);
        map.put(from(ClientStates.DELIVERY_ADDRESS_SUBMITTED), LoanAgreementsFragment.class);
        map.put(from(ClientStates.USER_SIGN_DONE), BankDetailsVerificationFragment.class);
        map.put(from(ClientStates.BANK_DETAILS_SUBMITTED), EMandateRegistrationFragment.class);
        map.put(from(ClientStates.NACH_RECEIVED), AppInstallationFragmentCE.class);
        map.put(from(ClientStates.PURCHASE_VERIFIED), PreDoFragment.class);
        // After pre-DO verification the user enters the device serial number in
        // CESerialNumberValidationFragment. Completion and the verified offer then share
        // PostDoFragment, as the last three entries show.
        map.put(from(ClientStates.PRE_DO_VERIFIED), CESerialNumberValidationFragment.class);
        map.put(from(ClientStates.OFFER_VERIFIED), PostDoFragment.class);
        map.put(from(ClientStates.PURCHASE_COMPLETED_DISB_PENDING), PostDoFragment.class);
        map.put(from(ClientStates.PURCHASE_COMPLETED), PostDoFragment.class);
        return map;
    }

}
