package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.kyc;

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
 * KYC step of Kredivo purchases; the customer completes the KYC with Kredivo, and Next moves the
 * purchase flow on to its next screen.
 */
public class KredivoKycVerificationFragment extends BaseFragment implements View.OnClickListener {
    private static final String TAG = "KredivoKycVerificationFragment";

    public static KredivoKycVerificationFragment getNewInstance() {
        return new KredivoKycVerificationFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.kredivo_kyc_verification_fragment, container, false);
        ((BaseActivity) getActivity()).getSupportActionBar().setTitle(R.string.kyc_passcode_screen);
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
