/*
 * Reuses the CE chart for wearable purchases and changes only the map from client stage to
 * fragment; conversion from server state and the other chart methods are inherited from
 * V2O2OCEStateChart. Compared with the TV map, this flow starts at wearable type selection, and
 * DELIVERY_ADDRESS_SUBMITTED also leads to the loan agreements. PRE_DO_VERIFIED opens serial
 * number validation here instead of shipment type selection.
 */
package com.samsung.android.sure.merchant.common.state;

import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.address.V2HomeAddressFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.agreements.LoanAgreementsFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.appinstallce.AppInstallationFragmentCE;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.demographics.AdditionalQuestionsV2Fragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.devicelistce.WearableTypesSelectionMainFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.ending.PostDoFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.kyc.AadhaarEKycPassCodeVerificationFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.offerce.CEOffersListFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.predo.PreDoFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.shipmentce.CESerialNumberValidationFragment;

import java.util.AbstractMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * class to hold wearable v2 o2o state chart
 */
public class V2O2OWearableStateChart extends V2O2OCEStateChart {
    private static final String TAG = "V2WearableStateChart";
    /*
    Contains all the View's mapped for each client state
     */
    @Override public Map<ClientState, Class> buildStateChart() {
        // LinkedHashMap keeps insertion order, so iterating the map walks the wearable flow from
        // type selection to the post-DO screen.
        AbstractMap<ClientState, Class> toReturn = new LinkedHashMap<>();
        toReturn.put(from(MerchantAppStates.ClientStates.PURCHASE_STARTED), WearableTypesSelectionMainFragment.class);
        toReturn.put(from(MerchantAppStates.ClientStates.USER_INFO_UPDATED), AdditionalQuestionsV2Fragment.class);
        toReturn.put(from(MerchantAppStates.ClientStates.CREDIT_REQUESTED), CEOffersListFragment.class);
        toReturn.put(from(MerchantAppStates.ClientStates.OFFER_SELECTED), AadhaarEKycPassCodeVerificationFragment.class);
        toReturn.put(from(MerchantAppStates.ClientStates.AADHAAR_VERIFIED), V2HomeAddressFragment.class);
        toReturn.put(from(MerchantAppStates.ClientStates.ADDRESS_SUBMITTED), LoanAgreementsFragment.class);
        // Both address stages, ADDRESS_SUBMITTED and DELIVERY_ADDRESS_SUBMITTED, lead to
        // LoanAgreementsFragment, so either address path reaches the agreements.
        toReturn.put(from(MerchantAppStates.ClientStates.DELIVERY_ADDRESS_SUBMITTED), LoanAgreementsFragment.class);
        toReturn.put(from(MerchantAppStates.ClientStates.USER_SIGN_DONE), AppInstallationFragmentCE.class);
        toReturn.put(from(MerchantAppStates.ClientStates.PURCHASE_VERIFIED), PreDoFragment.class); //preDo
        // After pre-DO, this flow validates the device serial number instead of choosing a
        // shipment type.
        toReturn.put(from(MerchantAppStates.ClientStates.PRE_DO_VERIFIED), CESerialNumberValidationFragment.class);
        // The three final stages, OFFER_VERIFIED, disbursement pending and completed, all show
        // PostDoFragment.
        toReturn.put(from(MerchantAppStates.ClientStates.OFFER_VERIFIED), PostDoFragment.class);
        toReturn.put(from(MerchantAppStates.ClientStates.PURCHASE_COMPLETED_DISB_PENDING), PostDoFragment.class);
        toReturn.put(from(MerchantAppStates.ClientStates.PURCHASE_COMPLETED), PostDoFragment.class);
        return toReturn;
    }
}
