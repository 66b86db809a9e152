/*
 * Runs the agreement step where the user taps a next button to have the loan-agreement view model
 * commit the order init, then reacts to the state that view model publishes. Each time the view is
 * built, the fragment resets the view model before attaching a single observer, so the observer
 * starts from the reset state. IN_PROGRESS shows the spinner, ERROR hides it and shows the error,
 * and SUCCESS records the commit purchase state and hands control to the purchase state manager.
 * The host must be a BaseActivity, and it must also be the enrollment activity once the view
 * exists.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.agreements;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.common.state.MerchantAppStates;
import com.samsung.android.sure.merchant.common.state.PurchaseStateManager;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;
import com.samsung.android.sure.merchant.presentation.view.activity.SamsungSureCustomerEnrollmentActivity;

import unnamed.OrderInitCommitState;
import unnamed.DeviceInfo;
import unnamed.Logger;
import unnamed.LoanAgreementViewModel;
import unnamed.BaseFragment;
import unnamed.ViewModelFactory2;

public class ConversionFragment
        extends BaseFragment
        implements View.OnClickListener {

    private static final String TAG =
            "ConversionFragment";

    /**
     * Holds the retry_request item found in onPrepareOptionsMenu; it is null if the menu has no
     * such item.
     */
    private MenuItem mOptionsMenu;

    private Context mContext;

    private Button nextButton;

    /**
     * Obtained from ViewModelFactory2 for the host activity in onCreate, so every later method
     * assumes onCreate has already run.
     */
    private LoanAgreementViewModel
            mLoanAgreementViewModel;

    public static ConversionFragment getNewInstance() {
        return new ConversionFragment();
    }

    /**
     * Returns early with a log if there is no view model; otherwise it attaches the status
     * observer.
     */
    private void initData() {
        if (mLoanAgreementViewModel == null) {
            Logger.log(TAG,
                    ": initData:failed");
            return;
        }

        // Register the observer only once
        if (!mLoanAgreementViewModel.getOrderInitCommitUIObservable().hasObservers()) {
            mLoanAgreementViewModel
                    .getOrderInitCommitUIObservable()
                    .observe(this, given -> {
                        // The observable delivers untyped values, so each one is cast, and a null
                        // state is ignored.
                        OrderInitCommitState fc =
                                (OrderInitCommitState) given;

                        Logger.log(TAG,
                                ": getOrderInitCommitUIObservable:");

                        if (fc != null) {
                            Logger.log(TAG,
                                    ": getOrderInitCommitUIObservable: status = " + fc.getStatus());
                            // IDLE and IN_PROGRESS only switch the spinner, SUCCESS and ERROR hide
                            // it first, and any other status is ignored.
                            switch (fc.getStatus()) {

                                case IDLE:

                                    showProgress(false);
                                    break;

                                case IN_PROGRESS:

                                    showProgress(true);
                                    break;

                                case SUCCESS:

                                    showProgress(false);
                                    navigateToNextScreen();
                                    break;

                                case ERROR:

                                    showProgress(false);
                                    showError(fc.getError(), false);
                                    break;

                                default:
                                    break;

                            }
                        }
                    });
        }
    }

    private void initView(View v) {
        nextButton = (Button) v.findViewById(R.id.next_button);
        nextButton.setOnClickListener(this);
    }

    /**
     * Sets the purchase state name before calling launchNextFragment, so the new state is already
     * recorded when the next fragment is launched.
     */
    private void navigateToNextScreen() {
        DeviceInfo.getInstance().setPurchaseStateName(MerchantAppStates.ClientStates.INITIAL_AGREEMENT_COMMIT.getPurchaseStateName());
        PurchaseStateManager.getInstance().launchNextFragment((BaseActivity) getActivity());
    }

    /**
     * Runs just before initData in onCreateView, so the view model is reset before the observer is
     * attached; its log text is the same as initData's.
     */
    private void resetData() {
        if (mLoanAgreementViewModel == null) {
            Logger.log(TAG,
                    ": initData:failed");
            return;
        }

        mLoanAgreementViewModel.reset();
    }

    private void setLoanAgreementViewModel(LoanAgreementViewModel loanAgreementViewModel) {
        this.mLoanAgreementViewModel = loanAgreementViewModel;
    }

    @Override
    public void onAttach(final Context context) {
        this.mContext = context;
        super.onAttach(context);
    }

    @Override
    public void onClick(View v) {
        Logger.log(TAG, "onClick: ");
        if (v.getId() == R.id.next_button) {
            mLoanAgreementViewModel.commitOrderInit();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Needs the host activity to be a BaseActivity because of this cast.
        setLoanAgreementViewModel(ViewModelFactory2.getLoanAgreementViewModel((BaseActivity) getActivity()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the view and does not add it to the
        // container itself.
        final View view = inflater.inflate(R.layout.conversion_fragment, container, false);
        ((BaseActivity) getActivity()).getSupportActionBar().setTitle(R.string.loan_aggrement_screen);
        // The button listener is set before the view model is reset and observed.
        initView(view);
        resetData();
        initData();
        return view;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
    mOptionsMenu = menu.findItem(R.id.retry_request);
    }

    @Override
    public void onViewCreated(View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        ((SamsungSureCustomerEnrollmentActivity) getActivity()).showTopProgress();
        ((SamsungSureCustomerEnrollmentActivity) getActivity())
                .updateProgress(4, getActivity().getString(R.string.contract_details),
                        getActivity().getString(R.string.proceed_to_agreement));
    }
}
