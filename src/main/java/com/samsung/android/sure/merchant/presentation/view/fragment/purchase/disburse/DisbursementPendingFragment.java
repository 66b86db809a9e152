/*
 * Terminal screen that only inflates its layout; it has no buttons and no navigation, and it logs
 * when a new instance is made.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.disburse;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.samsung.android.sure.merchant.R;

import unnamed.BaseFragment;
import unnamed.Logger;

/**
 * Last step of a TVS online (O2O) purchase (V1TVSStateChart): the purchase is completed and the
 * partner has yet to disburse the loan.
 */
public class DisbursementPendingFragment extends BaseFragment {
    private static final String TAG = "DisbursementPendingFragment";

    public static DisbursementPendingFragment getNewInstance() {
        // Logs each time the factory is used, not each time the view is shown.
        Logger.info(TAG, ": getNewInstance:");
        return new DisbursementPendingFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_disbursement_pending, container, false);
    }
}
