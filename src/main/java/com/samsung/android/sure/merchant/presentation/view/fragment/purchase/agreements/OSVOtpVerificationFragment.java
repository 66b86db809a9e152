package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.agreements;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;

import unnamed.BaseFragment;
import unnamed.FlowNavigator;
import unnamed.ScreenTracker;

/**
 * OSV (original seen and verified) step after the agreements. Next moves the purchase flow on to
 * its next screen.
 */
public class OSVOtpVerificationFragment extends BaseFragment implements View.OnClickListener {
    private static final String TAG = "OSVOtpVerificationFragment";

    public static OSVOtpVerificationFragment getNewInstance() {
        return new OSVOtpVerificationFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.osv_otp_verification_fragment, container, false);
        Button nextButton = view.findViewById(R.id.next_button);
        nextButton.setText(R.string.next);
        nextButton.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.next_button) {
            FlowNavigator.getInstance().navigateNext((BaseActivity) getActivity());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ScreenTracker.trackScreen(getActivity(), TAG);
    }
}
