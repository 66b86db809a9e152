/*
 * Runs an IVR confirmation step in a customer enrollment flow. When its view is built, it fills a
 * summary of the device, EMI and phone-number message from GcPreferenceStore, resets three view
 * models, subscribes to their state observables and immediately requests IVR confirmation. Each
 * state arrives in an observer method that toggles progress, shows errors or, on success, records
 * IVR_COMPLETED and hands control to FlowNavigator. The view models are fetched in onCreate, so
 * they exist before onCreateView uses them. The retry menu item repeats the confirmation request,
 * and the submit button starts sub-credit verification instead.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.kyc;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.domain.model.purchase.SubCreditSvcType;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;
import com.samsung.android.sure.merchant.presentation.view.activity.SamsungSureCustomerEnrollmentActivity;

import unnamed.AadhaarKycViewModel;
import unnamed.BaseFragment;
import unnamed.CancelOrderViewModel;
import unnamed.GcPreferenceStore;
import unnamed.KycStep;
import unnamed.Logger;
import unnamed.ViewModelFactory2;
import unnamed.TrustingSocialViewModel;
import unnamed.FlowNavigator;
import unnamed.OfferUtils;
import unnamed.NachDocumentManager;
import unnamed.ResourceState;
import unnamed.ScreenTracker;

public class IVRSaudiFragment extends BaseFragment {

    /**
     * Used both as the log tag and as the screen name passed to ScreenTracker.
     */
    private static final String TAG = "IVRSaudiFragment";
    private TrustingSocialViewModel mTrustingSocialViewModel;
    private AadhaarKycViewModel mAadhaarKYCViewModel;
    private CancelOrderViewModel mCancelOrderViewModel;

    /**
     * Holds the retry item captured in onPrepareOptionsMenu; it stays null until the menu is
     * prepared, which is why the KYC observer checks it before toggling visibility.
     */
    private MenuItem mOptionsMenu;
    private TextView summary_emi, summary_device_name, time_regenerate, attempts_left;
    private ImageView gif, summary_device_image;
    private Button btnNextNafath;
    private ConstraintLayout nafath_screen_layout;

    private CountDownTimer mCountDownTimer;
    /**
     * Read by attemptsLeft to build its text; with the starting value 3 the label reads "3
     * attempts left".
     */
    private int counter = 3;

    /**
     * Set by cancelLoan and required by initCancelLoan before it registers the cancel-order
     * observer.
     */
    private boolean loanCancelled = false;

    public static IVRSaudiFragment getNewInstance() {

        return new IVRSaudiFragment();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // prepareScreen runs on view creation and on every resume, and is paired with
        // releaseScreen in onStop and on IVR success.
        OfferUtils.prepareScreen(getActivity());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // The cast requires the host to be SamsungSureCustomerEnrollmentActivity; any other host
        // throws ClassCastException here.
        SamsungSureCustomerEnrollmentActivity activity = (SamsungSureCustomerEnrollmentActivity) getActivity();
        activity.onProgressDone(1);
        setTrustingSocialViewModel(ViewModelFactory2.getTrustingSocialViewModel((BaseActivity) getActivity()));
        setAadhaarKYCViewModel(ViewModelFactory2.getAadhaarKycViewModel((BaseActivity) getActivity()));
        setCancelOrderViewModel(ViewModelFactory2.getCancelOrderViewModel((BaseActivity) getActivity()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ivr_saudi_fragment, container, false);
        ((BaseActivity) getActivity()).getSupportActionBar().setTitle(R.string.register_title);
        ((SamsungSureCustomerEnrollmentActivity) getActivity()).toolbar2.setVisibility(View.VISIBLE);
        ((SamsungSureCustomerEnrollmentActivity) getActivity()).showTopProgress();
        ((SamsungSureCustomerEnrollmentActivity) getActivity()).updateProgress(4,
                getActivity().getString(R.string.ivr_header_one),
                getActivity().getString(R.string.ivr_header_two));
        // Order matters: views must exist before observers can update them, and the reset runs
        // before subscribing so that observation starts from the reset state. The confirmation
        // request comes last so its progress and result reach observers that are already
        // registered.
        initView(view);
        resetState();
        initData();
        checkIVRConfirmation();
        return view;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Captured so the KYC observer can hide retry on success and show it again on error.
        mOptionsMenu = menu.findItem(R.id.retry_request);

        menu.findItem(R.id.only_cancel_menu).setVisible(true);
        menu.findItem(R.id.cancel_loan_menu).setVisible(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // The retry item re-issues the IVR confirmation and consumes the event. Any other item
            // returns false so other handlers can process it.
            case R.id.retry_request:
                checkIVRConfirmation();
                return true;
            default:
                break;
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        OfferUtils.prepareScreen(getActivity());
        ScreenTracker.trackScreen(getActivity(), TAG);
    }

    private void checkIVRConfirmation() {
        // If the factory returned no view model, the request is skipped without notice.
        if (mAadhaarKYCViewModel != null) {
            mAadhaarKYCViewModel.requestIvrConfirmation();
        }
    }

    private void checkNafathVerification() {
        // The service type is written to shared static state before the verify call so that
        // anything reading NachDocumentManager.serviceType during verification sees SA_IVR.
        NachDocumentManager.serviceType = SubCreditSvcType.SvcTypeEnum.SA_IVR;
        mTrustingSocialViewModel.verifySubCredit("", "123456");
    }

    private void attemptsLeft() {
        // Builds the label from counter alone; for example, counter 2 gives "2 attempts left".
        attempts_left.setText(counter + " attempts left");
    }

    private void resetState() {
        // Each reset is null-guarded because the factory results are not checked when they are
        // assigned in onCreate.
        if (mTrustingSocialViewModel != null) {
            mTrustingSocialViewModel.reset();
        }
        if (mAadhaarKYCViewModel != null) {
            mAadhaarKYCViewModel.reset();
        }
        if (mCancelOrderViewModel != null) {
            mCancelOrderViewModel.reset();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        OfferUtils.releaseScreen(getActivity());
    }

    private void onSubmitClicked(View view) {
        checkNafathVerification();
    }

    private void initSubmitButton(View view) {
        (view.findViewById(R.id.btnNextNafath)).setOnClickListener(view1 -> {
            onSubmitClicked(view1);
        });
    }

    private void initView(View view) {
        attempts_left = view.findViewById(R.id.attempts_left);
        attempts_left.setVisibility(View.GONE);
        time_regenerate = view.findViewById(R.id.time_regenerate);
        // Shows the IVR message string followed by a space and the stored mobile number.
        time_regenerate.setText(getString(R.string.ivr_text)+" "+
                GcPreferenceStore.getInstance().getMobileNumber());
        btnNextNafath = view.findViewById(R.id.btnNextNafath);
        gif = view.findViewById(R.id.gif);
        summary_device_image = view.findViewById(R.id.summary_device_image);
        summary_device_name = view.findViewById(R.id.summary_device_name);
        String value = GcPreferenceStore.getInstance().getDeviceName();
        summary_device_name.setText(value);

        summary_emi = view.findViewById(R.id.summary_emi);
        // The format string receives the currency symbol, the EMI amount and the tenure key, which
        // is turned into a String by concatenation.
        summary_emi.setText(String.format(this.getContext().getString(R.string.ivr_monthly_emi_detail), NachDocumentManager.getCurrencySymbol(), GcPreferenceStore.getInstance().getEMIAmount(), GcPreferenceStore.getInstance().getSelectedMultiTenureKey() + ""));
        initSubmitButton(view);
    }

    private void initData() {
        if (mAadhaarKYCViewModel == null) {
            Logger.error(TAG, ": initData:failed");
            return;
        }
        // An observer is registered only when the observable has none yet, so recreating the view
        // does not stack duplicate callbacks. A null KYC view model returns early, which also
        // skips the verification subscription below.
        if (!mAadhaarKYCViewModel.getKycPurchaseUIObservable().hasObservers()) {
            mAadhaarKYCViewModel.getKycPurchaseUIObservable().observe(this, iuiObserverKycStatus -> {
                observeKycPurchase((ResourceState) iuiObserverKycStatus);
            });
        }
        if (mTrustingSocialViewModel == null) {
            Logger.error(TAG, ": initData:failed");
            return;
        }

        if (!mTrustingSocialViewModel.getPurchaseSubCreditVerificationUIObservable().hasObservers()) {
            mTrustingSocialViewModel.getPurchaseSubCreditVerificationUIObservable().observe(this, iuiObserver -> {
                observeSubCreditVerification((ResourceState) iuiObserver);
            });
        }
    }


    private void observeKycPurchase(ResourceState iuiObserver) {

        Logger.debug(TAG, ": getKycPurchaseUIObservable:");

        if (iuiObserver != null) {

            Logger.debug(TAG, ": getKycPurchaseUIObservable: status = " + iuiObserver.getStatus());

            // SUCCESS hides retry and advances the flow. ERROR shows retry, re-enables the submit
            // button and reports the error. IN_PROGRESS shows progress with the IVR-specific
            // message.
            switch (iuiObserver.getStatus()) {
                case SUCCESS:
                    if (mOptionsMenu != null) {
                        mOptionsMenu.setVisible(false);
                    }
                    showProgress(false);
                    handleIVRSuccess(true);
                    break;

                case IDLE:
                    showProgress(false);
                    break;

                case ERROR:
                    if (mOptionsMenu != null) {
                        mOptionsMenu.setVisible(true);
                    }

                    OfferUtils.setViewEnabled(true, btnNextNafath);
                    Throwable e = iuiObserver.getError();

                    showProgress(false);
                    showError(e, false);
                    break;

                case IN_PROGRESS:
                    showProgress(true, R.string.ivr_progress);
                    break;
            }
        }
    }

    private void observeSubCreditVerification(ResourceState iuiObserver) {

        Logger.debug(TAG, ": getPurchaseSubCreditVerificationUIObservable:");

        if (iuiObserver != null) {

            Logger.debug(TAG, ": getPurchaseSubCreditVerificationUIObservable: status = " + iuiObserver.getStatus());

            // Handled like the KYC states, but without touching the retry item or the submit
            // button, and with the plain progress indicator.
            switch (iuiObserver.getStatus()) {
                case SUCCESS:
                    showProgress(false);
                    handleIVRSuccess(true);
                    break;

                case IDLE:
                    showProgress(false);
                    break;

                case ERROR:
                    showProgress(false);
                    showError(iuiObserver.getError(), false);
                    break;

                case IN_PROGRESS:
                    showProgress(true);
                    break;
            }
        }
    }

    private void observeCancelOrder(ResourceState iuiObserver) {
        Logger.debug(TAG, ": getOrderUIObservable:");
        if (iuiObserver != null) {
            Logger.debug(TAG, ": getOrderUIObservable: status = " + iuiObserver.getStatus());
            switch (iuiObserver.getStatus()) {
                // Success and error both end with the cancellation notice.
                case SUCCESS:
                case ERROR:
                    showProgress(false);
                    loanCancelled = false;
                    showError("Nafath Failed!", "Loan is cancelled.", true);
                    break;
                case IN_PROGRESS:
                    showProgress(true);
                    break;
            }
        }
    }

    private void handleIVRSuccess(boolean status) {
        Logger.debug(TAG, ": handleUpdateQuestionsAnswersResult: =" + status);
        // Observers are removed before navigating so later emissions cannot run this method a
        // second time. The purchase state code is stored as IVR_COMPLETED so the flow knows this
        // step is done.
        if (status) {
            mAadhaarKYCViewModel.removeObservers(this);
            mTrustingSocialViewModel.removeObservers(this);
            OfferUtils.releaseScreen(getActivity());
            GcPreferenceStore.getInstance().setPurchaseStateCode(KycStep.IVR_COMPLETED.getCode());
            FlowNavigator.getInstance().navigateNext((BaseActivity) getActivity());
        }
    }

    private void setTrustingSocialViewModel(TrustingSocialViewModel trustingSocialViewModel) {
        mTrustingSocialViewModel = trustingSocialViewModel;
    }

    private void setAadhaarKYCViewModel(AadhaarKycViewModel viewModel) {
        mAadhaarKYCViewModel = viewModel;
    }

    private void setCancelOrderViewModel(CancelOrderViewModel cancelOrderViewModel) {
        mCancelOrderViewModel = cancelOrderViewModel;
    }

    private void startOTPTimer() {
        // A one-element array lets the anonymous timer mutate the count, because captured locals
        // must be effectively final. Ticks come about once per second over 120000 ms, so after 5
        // ticks the text reads 115 seconds.
        final Integer[] tickCounter = {0};
        mCountDownTimer = new CountDownTimer(120000L, 1000) {
            @Override
            public void onTick(long millis) {
                tickCounter[0]++;
                time_regenerate.setText("You can regenerate the code after " + (120 - tickCounter[0]) + " seconds");
            }

            @Override
            public void onFinish() {
                tickCounter[0]++;
                time_regenerate.setText("You can regenerate the code now");
                mCountDownTimer.cancel();
            }
        }.start();
    }

    private void cancelLoan() {
        // The flag is set before initCancelLoan because that method registers the order observer
        // only while loanCancelled is true.
        loanCancelled = true;
        initCancelLoan();
        mCancelOrderViewModel.cancelOrder("None","None", false);
    }

    private void initCancelLoan() {
        if(mCancelOrderViewModel == null) {
            Logger.error(TAG, ": initData:failed");
            return;
        }

        // Registration needs both the cancel flag and an observable with no existing observer, so
        // repeated cancellations do not add duplicate callbacks.
        if(loanCancelled && !mCancelOrderViewModel.getOrderUIObservable().hasObservers()) {
            mCancelOrderViewModel.getOrderUIObservable().observe(this, iuiObserverOrder -> {
                observeCancelOrder((ResourceState) iuiObserverOrder);
            });
        }
    }
}
