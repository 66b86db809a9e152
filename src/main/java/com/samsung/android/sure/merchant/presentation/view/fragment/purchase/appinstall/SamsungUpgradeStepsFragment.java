/*
 * Static instruction screen with a single Next button that hands control to the flow navigator. It
 * stores no state code of its own, so where Next leads depends on the navigator and the state
 * already saved.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.appinstall;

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
 * Samsung Upgrade steps, shown after the pre-delivery order when the purchase has the upgrade
 * add-on. Next moves the purchase flow on to its next screen.
 */
public class SamsungUpgradeStepsFragment extends BaseFragment implements View.OnClickListener {
    private static final String TAG = "SamsungUpgradeStepsFragment";

    public static SamsungUpgradeStepsFragment getNewInstance() {
        return new SamsungUpgradeStepsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.samsung_upgrade_steps_fragment, container, false);
        Button nextButton = view.findViewById(R.id.next_button);
        // The button label is set in code.
        nextButton.setText(R.string.next);
        nextButton.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.next_button) {
            // Unlike the other steps, nothing is written to GcPreferenceStore before navigating.
            FlowNavigator.getInstance().navigateNext((BaseActivity) getActivity());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reported on every resume under the fixed TAG.
        ScreenTracker.trackScreen(getActivity(), TAG);
    }
}
