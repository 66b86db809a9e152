/*
 * Reuses the OrderConfirmationFragment screen, supplying its own title, its own button text and
 * the action run on confirm.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.shipmentce;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.appinstall.OrderConfirmationFragment;

import unnamed.FlowNavigator;
import unnamed.GcPreferenceStore;
import unnamed.KycStep;

/**
 * TV Guard step of secure TV purchases, after the serial number was validated: shows the TV as
 * the order confirmation shows the device, and the confirmation marks the offer verified and moves
 * the purchase flow on.
 */
public class TVGuardSNVerificationFragment extends OrderConfirmationFragment {
    public static TVGuardSNVerificationFragment getNewInstance() {
        return new TVGuardSNVerificationFragment();
    }

    @Override
    protected int getTitleRes() {
        return R.string.serial_number_verfication_screen;
    }

    @Override
    protected int getNextTextRes() {
        return R.string.next;
    }

    @Override
    protected void onConfirmed() {
        // Stored first, so the step code is in place before navigateNext moves the flow on.
        GcPreferenceStore.getInstance().setPurchaseStateCode(KycStep.OFFER_VERIFIED.getValue());
        FlowNavigator.getInstance().navigateNext((BaseActivity) getActivity());
    }
}
