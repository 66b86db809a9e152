/*
 * Runs the account-linking step of the customer enrollment flow: the link button opens the
 * aggregation web screen for a result, and either a successful result or the continue button hands
 * control to PurchaseStateManager for the next step. Which controls appear is decided once, when
 * the view is built, from the shared DeviceInfo singleton. The host activity must be a
 * SamsungSureCustomerEnrollmentActivity, because several methods cast to it.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.demographics;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.common.state.PurchaseStateManager;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;
import com.samsung.android.sure.merchant.presentation.view.activity.AccountAggregationWebActivity;
import com.samsung.android.sure.merchant.presentation.view.activity.SamsungSureCustomerEnrollmentActivity;

import unnamed.OfferUtils;
import unnamed.AccountAggregatorBinding;
import unnamed.ActivityUtils;
import unnamed.AppConstants;
import unnamed.BaseFragment;
import unnamed.DeviceInfo;

public class AccountAggregatorFragment
        extends BaseFragment {

    private AccountAggregatorBinding mBinding;

    public static AccountAggregatorFragment getNewInstance() {
        return new AccountAggregatorFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = AccountAggregatorBinding.inflate(inflater, container, false);
        mBinding.linkAccountButton.setOnClickListener(view -> {
            // The "itr_request" extra is added only when the ITR box is ticked; onActivityResult
            // receives request code 1322 but never checks it.
            Intent intent = new Intent(getActivity(), AccountAggregationWebActivity.class);
            if(mBinding.itrCheckBox.isChecked()) {
                intent.putExtra("itr_request", true);
            }
            startActivityForResult(intent, 1322);
        });
        mBinding.continueButton.setOnClickListener(v -> handleUpdateQuestionsAnswersResult());

        // An empty ITR answer list hides the ITR box. If the account list is also non-empty, the
        // skip box is pre-ticked instead of hidden.
        if(DeviceInfo.getInstance().getItrAnswers().isEmpty()){
            mBinding.itrCheckBox.setVisibility(View.GONE);
        }
        if(DeviceInfo.getInstance().getAccountList().isEmpty()){
            mBinding.skipCheckBox.setVisibility(View.GONE);
        }
        else if(DeviceInfo.getInstance().getItrAnswers().isEmpty()){
            mBinding.skipCheckBox.setChecked(true);
        }
        // The status is dereferenced here, so it must be non-null when the view is built. Any
        // other value, such as completed, leaves the continue button's layout visibility
        // unchanged.
        if(DeviceInfo.getInstance().getAggregationStatus().equalsIgnoreCase(AppConstants.STATUS_PENDING)){
            mBinding.continueButton.setVisibility(View.VISIBLE);
        }
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Sets the progress bar, the step 1 titles and the action bar title each time the view is
        // created.
        super.onViewCreated(view, savedInstanceState);
        ((SamsungSureCustomerEnrollmentActivity) getActivity()).showTopProgress();
        ((SamsungSureCustomerEnrollmentActivity) getActivity()).setStepTitle(1,
                getActivity().getString(R.string.eligibility_check),
                getActivity().getString(R.string.additional_details));
        ((BaseActivity) getActivity()).getSupportActionBar().setTitle(R.string.register_title);
    }

    private void handleUpdateQuestionsAnswersResult() {
        // Called both from the continue button and after a successful aggregation. It resets the
        // step titles, then PurchaseStateManager picks and launches the next fragment.
        OfferUtils.hideProgress(getActivity());
        ((SamsungSureCustomerEnrollmentActivity) getActivity()).setStepTitle(1,
                getActivity().getString(R.string.eligibility_check),
                getActivity().getString(R.string.additional_details));
        PurchaseStateManager.getInstance().launchNextFragment((BaseActivity) getActivity());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_CANCELED) {
            // A cancelled aggregation shows the required-data toast only when some aggregation
            // status has already been recorded.
            if(DeviceInfo.getInstance().getAggregationStatus() != null) {
                showToastMessage(getString(R.string.aa_it_required_msg));
            }
        }
        else if (resultCode == Activity.RESULT_OK) {
            // Aggregation finished: mark it completed and move on to the next step
            DeviceInfo.getInstance().setAggregationStatus(AppConstants.STATUS_COMPLETED);
            // After success, the status becomes completed and the stored aggregation id is cleared
            // before moving on.
            DeviceInfo.getInstance().setAggregationId("");
            handleUpdateQuestionsAnswersResult();
        }
        // Runs for every result code, after this fragment's own handling.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }
}
