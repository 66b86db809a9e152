/*
 * Maps client purchase states to fragments for the O2O laptop flow and reuses everything else from
 * V2O2OCEStateChart. convertToClientState, the OfflineV2StateChart server chart and the shared
 * static list of staged views are inherited unchanged. Only buildStateChart is overridden, and it
 * returns a new ordered map on each call.
 */
package com.samsung.android.sure.merchant.common.state;

import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.address.V2HomeAddressFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.agreements.LoanAgreementsFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.appinstallce.AppInstallationFragmentCE;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.demographics.AdditionalQuestionsV2Fragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.devicelistce.CEListFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.ending.PostDoFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.kyc.AadhaarEKycPassCodeVerificationFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.offerce.CEOffersListFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.predo.PreDoFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.shipmentce.CESerialNumberValidationFragment;

import java.util.LinkedHashMap;
import java.util.Map;

public class V2O2OLaptopStateChart extends V2O2OCEStateChart {

    private static final String TAG = "V2LaptopStateChart";

    @Override  // For MerchantStates to Fragment Mapping
    public Map<ClientState, Class> buildStateChart() {
        // Compared with the parent map, this one starts at the device list instead of OTP entry
        // and has no OTP_VERIFIED, DELIVERY_ADDRESS_SUBMITTED, BANK_DETAILS_SUBMITTED or
        // NACH_RECEIVED keys.
        Map<ClientState, Class> stateChart = new LinkedHashMap<>();
        stateChart.put(from(MerchantAppStates.ClientStates.PURCHASE_STARTED), CEListFragment.class);
        stateChart.put(from(MerchantAppStates.ClientStates.USER_INFO_UPDATED), AdditionalQuestionsV2Fragment.class);
        stateChart.put(from(MerchantAppStates.ClientStates.CREDIT_REQUESTED), CEOffersListFragment.class);
        stateChart.put(from(MerchantAppStates.ClientStates.OFFER_SELECTED), AadhaarEKycPassCodeVerificationFragment.class);
        stateChart.put(from(MerchantAppStates.ClientStates.AADHAAR_VERIFIED), V2HomeAddressFragment.class);
        // Address submission goes straight to the loan agreements, with no delivery address page
        // between them.
        stateChart.put(from(MerchantAppStates.ClientStates.ADDRESS_SUBMITTED), LoanAgreementsFragment.class);
        // After sign-off the app installation page follows directly, where the parent map shows
        // bank details verification.
        stateChart.put(from(MerchantAppStates.ClientStates.USER_SIGN_DONE), AppInstallationFragmentCE.class);
        stateChart.put(from(MerchantAppStates.ClientStates.PURCHASE_VERIFIED), PreDoFragment.class);
        // Pre-DO verification leads to serial number validation here, not to the parent's shipment
        // type selection.
        stateChart.put(from(MerchantAppStates.ClientStates.PRE_DO_VERIFIED), CESerialNumberValidationFragment.class);
        stateChart.put(from(MerchantAppStates.ClientStates.OFFER_VERIFIED), PostDoFragment.class);
        stateChart.put(from(MerchantAppStates.ClientStates.PURCHASE_COMPLETED_DISB_PENDING), PostDoFragment.class);
        stateChart.put(from(MerchantAppStates.ClientStates.PURCHASE_COMPLETED), PostDoFragment.class);

        return stateChart;
    }
}
