/*
 * Fills the device name, description and image from values saved in GcPreferenceStore and lets
 * subclasses change the title and button text through two overridable resource getters. Confirming
 * calls onConfirmed, which either moves the flow through the invoice state or swaps in the app
 * installation fragment directly.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.appinstall;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.common.injection.ImageLoaderFactory;
import com.samsung.android.sure.merchant.common.state.MerchantAppStates;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.invoice.TvsInvoiceFragment;

import unnamed.BaseFragment;
import unnamed.FlowNavigator;
import unnamed.GcPreferenceStore;
import unnamed.ScreenTracker;

/**
 * Order confirmation after the pre-delivery order: shows the bought device, and confirming goes on
 * to the app installation step, whose verification code (PURCHASE_VERIFIED) moves the flow on.
 * The TV Guard step shows the device the same way, with its own title, button and next step.
 */
public class OrderConfirmationFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Resolved once, when the class loads, and used both to look up the flow's fragment and as the
     * stored state code.
     */
    private static final String INVOICE_REQUESTED = MerchantAppStates.ClientStates.INVOICE_REQUESTED.getPurchaseStateName();

    public static OrderConfirmationFragment getNewInstance() {
        return new OrderConfirmationFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.order_confirmation_fragment, container, false);
        ((BaseActivity) getActivity()).getSupportActionBar().setTitle(getTitleRes());
        ImageView deviceImage = view.findViewById(R.id.device_image);
        TextView deviceName = view.findViewById(R.id.device_name);
        TextView deviceInfo = view.findViewById(R.id.device_info);
        deviceName.setText(GcPreferenceStore.getInstance().getDeviceName());
        deviceInfo.setText(GcPreferenceStore.getInstance().getDeviceDescription());
        // The image URL comes from the same store as the text fields, so all three describe
        // whichever device was saved last.
        ImageLoaderFactory.getSamsungSureImageLoader().loadImage(getActivity(), deviceImage,
                GcPreferenceStore.getInstance().getDeviceImageUrl());
        Button nextButton = view.findViewById(R.id.next_button);
        nextButton.setText(getNextTextRes());
        nextButton.setOnClickListener(this);
        return view;
    }

    /**
     * Overridable: default title resource for the confirmation screen.
     */
    protected int getTitleRes() {
        return R.string.confirm_product;
    }

    /**
     * Overridable: default label for the next button.
     */
    protected int getNextTextRes() {
        return R.string.ss_offer_checkout_confirm;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.next_button) {
            onConfirmed();
        }
    }

    /**
     * The device is confirmed: on to the app installation step. A TVS store sale first signs its
     * invoice, the step V2TVSStateChart puts at INVOICE_REQUESTED, which goes on to the installation.
     */
    protected void onConfirmed() {
        // Compares Class objects by identity, so only a flow whose mapping for that state is
        // exactly TvsInvoiceFragment takes this branch; a subclass of it would not.
        if (FlowNavigator.getInstance().getCurrentFlow().fragmentFor(INVOICE_REQUESTED) == TvsInvoiceFragment.class) {
            // The state name is stored as the purchase state code before navigateNext runs, and
            // the return stops the direct fragment replacement from also happening.
            GcPreferenceStore.getInstance().setPurchaseStateCode(INVOICE_REQUESTED);
            FlowNavigator.getInstance().navigateNext((BaseActivity) getActivity());
            return;
        }
        ((BaseActivity) getActivity()).replaceFragment(AppInstallationFragment.getNewInstance(), R.id.frame_content);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The runtime class name is reported, so each subclass is tracked under its own name.
        ScreenTracker.trackScreen(getActivity(), getClass().getSimpleName());
    }
}
