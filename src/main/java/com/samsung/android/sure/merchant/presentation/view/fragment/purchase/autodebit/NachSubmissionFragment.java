package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.autodebit;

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
 * NACH (auto-debit mandate) submission step, opened from the e-mandate screen once the NACH form
 * is captured. Submit moves the purchase flow on to its next screen.
 */
public class NachSubmissionFragment extends BaseFragment implements View.OnClickListener {
    private static final String TAG = "NachSubmissionFragment";

    public static NachSubmissionFragment getNewInstance() {
        return new NachSubmissionFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.nach_submission_fragment, container, false);
        ((BaseActivity) getActivity()).getSupportActionBar().setTitle(R.string.nach_capture_screen);
        Button nextButton = view.findViewById(R.id.next_button);
        nextButton.setText(R.string.submit);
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
