/*
 * Same screen and confirm behaviour as TVGuardSNVerificationFragment, which it extends without
 * overriding anything; only its factory and type differ.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.shipmentce;

/**
 * TV Guard step of secure TV purchases shipped from the warehouse: there is no serial number to
 * validate in the store, so the TV is shown and the confirmation marks the offer verified and moves
 * the purchase flow on, as in the store's TV Guard step.
 */
public class TVGuardSNVerificationFromWarehouseFragment extends TVGuardSNVerificationFragment {

    public static TVGuardSNVerificationFromWarehouseFragment getNewInstance() {
        return new TVGuardSNVerificationFromWarehouseFragment();
    }
}
