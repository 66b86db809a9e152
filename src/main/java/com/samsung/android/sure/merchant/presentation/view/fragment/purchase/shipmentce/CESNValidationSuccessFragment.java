/*
 * Shows the device name from GcPreferenceStore and a Next button. Next writes the OFFER_VERIFIED
 * step code into GcPreferenceStore and then replaces this screen with PostDoFragment. Because of
 * that order, the stored purchase state is already updated when the post-DO screen starts.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.shipmentce;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.ending.PostDoFragment;

import unnamed.BaseFragment;
import unnamed.GcPreferenceStore;
import unnamed.KycStep;
import unnamed.ScreenTracker;

/**
 * Shown when a CE device is shipped from the warehouse: the serial number is assigned there, so
 * the step is done here; the offer is marked verified and the purchase goes to the post-DO screen,
 * as after a serial number validated in the store.
 */
public class CESNValidationSuccessFragment extends BaseFragment implements View.OnClickListener {
    private static final String TAG = "CESNValidationSuccessFragment";

    public static CESNValidationSuccessFragment getNewInstance() {
        return new CESNValidationSuccessFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ce_sn_validation_success_fragment, container, false);
        ((BaseActivity) getActivity()).getSupportActionBar().setTitle(R.string.serial_number_verfication_screen);
        TextView deviceName = view.findViewById(R.id.device_name);
        // The stored device name fills the selected_device_info format string.
        deviceName.setText(getString(R.string.selected_device_info, GcPreferenceStore.getInstance().getDeviceName()));
        Button nextButton = view.findViewById(R.id.next_button);
        nextButton.setText(R.string.next);
        nextButton.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        // The fragment listens to its own views, and only the Next button's id triggers the step.
        if (view.getId() == R.id.next_button) {
            // Written before the screen change, so the stored purchase state already reads
            // OFFER_VERIFIED when PostDoFragment starts.
            GcPreferenceStore.getInstance().setPurchaseStateCode(KycStep.OFFER_VERIFIED.getValue());
            ((BaseActivity) getActivity()).replaceFragment(PostDoFragment.getNewInstance(), R.id.frame_content);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tracked under the fixed TAG name.
        ScreenTracker.trackScreen(getActivity(), TAG);
    }
}
