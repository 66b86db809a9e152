package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.shipmentce;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.common.injection.ImageLoaderFactory;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;

import unnamed.BaseFragment;
import unnamed.FlowNavigator;
import unnamed.GcPreferenceStore;
import unnamed.KycStep;
import unnamed.ScreenTracker;

/**
 * TV Guard step of secure TV purchases, after the serial number was validated: shows the TV, and
 * the confirmation marks the offer verified and moves the purchase flow on.
 */
public class TVGuardSNVerificationFragment extends BaseFragment implements View.OnClickListener {
    public static TVGuardSNVerificationFragment getNewInstance() {
        return new TVGuardSNVerificationFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.serial_number_verification_tv_guard_init_fragment, container, false);
        ((BaseActivity) getActivity()).getSupportActionBar().setTitle(R.string.serial_number_verfication_screen);
        ImageView deviceImage = view.findViewById(R.id.device_image);
        TextView deviceName = view.findViewById(R.id.device_name);
        TextView deviceInfo = view.findViewById(R.id.device_info);
        deviceName.setText(GcPreferenceStore.getInstance().getDeviceName());
        deviceInfo.setText(GcPreferenceStore.getInstance().getDeviceDescription());
        ImageLoaderFactory.getSamsungSureImageLoader().loadImage(getActivity(), deviceImage,
                GcPreferenceStore.getInstance().getDeviceImageUrl());
        Button nextButton = view.findViewById(R.id.next_button);
        nextButton.setText(R.string.next);
        nextButton.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.next_button) {
            GcPreferenceStore.getInstance().setPurchaseStateCode(KycStep.OFFER_VERIFIED.getValue());
            FlowNavigator.getInstance().navigateNext((BaseActivity) getActivity());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ScreenTracker.trackScreen(getActivity(), getClass().getSimpleName());
    }
}
