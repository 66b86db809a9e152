/*
 * Shows a down-payment QR code, polls the server until the payment completes, and then moves the
 * enrollment flow on. When the view is created it resets the shared view model, subscribes to its
 * two result streams and asks for a QR code. A successful QR result stores the code, fills in the
 * amounts, draws the QR and starts a ten-minute countdown alongside a status poll whose gap grows
 * by five seconds after each call. A completed status stops both timers and runs a four-second
 * countdown before marking the step done and calling the flow navigator. If the ten minutes run
 * out, a timeout dialog offers retry or cancel through the inner callback.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.appinstall;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.common.util.DeviceProperties;
import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;
import com.samsung.android.sure.merchant.presentation.view.activity.SamsungSureCustomerEnrollmentActivity;

import java.io.ByteArrayInputStream;
import java.math.BigDecimal;
import java.util.Base64;

import unnamed.BaseFragment;
import unnamed.BuildFlags;
import unnamed.DownPaymentQRViewModel;
import unnamed.FlowNavigator;
import unnamed.FragmentDownPaymentQrBinding;
import unnamed.GcPreferenceStore;
import unnamed.KycStep;
import unnamed.Logger;
import unnamed.NachDocumentManager;
import unnamed.OfferUtils;
import unnamed.PaymentDialogs;
import unnamed.QrResult;
import unnamed.ScreenTracker;
import unnamed.ViewModelFactory2;

public class DownPaymentQRFragment extends BaseFragment {
    private static final String TAG = "DownPaymentQRFragment";

    private FragmentDownPaymentQrBinding mBinding;

    /**
     * A local marker passed to setQRProgressData in place of a server status, so a freshly
     * generated code is drawn the same way as a pending payment.
     */
    private static final String QR_GENERATED = "QR_GENERATED";
    private String mDownPaymentStatus;


    /**
     * Holds the retry menu item found in onPrepareOptionsMenu; it stays null until the menu is
     * prepared, so every use checks it first.
     */
    private MenuItem mOptionsMenu;
    /**
     * Formatted amount labels built once in initViews, because setAmountDetails reads them later.
     */
    private String downPayment;
    private String processingFee;
   // 10 mins
    private static final long MAX_DURATION = 10 * 60 * 1000;
    private DownPaymentQRViewModel mDownPaymentQRViewModel;


    public static DownPaymentQRFragment getNewInstance() {
        Logger.log(TAG, ": getNewInstance");
        return new DownPaymentQRFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // The view model comes from the host activity, so its state can outlive this fragment's
        // view.
        setDownPaymentQRViewModel(ViewModelFactory2.getDownPaymentQRViewModel((BaseActivity) getActivity()));
    }

    private void initData() {
        if (mDownPaymentQRViewModel == null) {
            Logger.log(TAG, ": initData:failed");
            return;
        }

        // onCreateView can run again for the same fragment, so the hasObservers checks keep a
        // second observer from being added. Without them, each result would be handled twice.
        if (!mDownPaymentQRViewModel.getQrCodeState().hasObservers()) {
            mDownPaymentQRViewModel.getQrCodeState().observe(this, this::handlePurchaseState);
        }

        if (!mDownPaymentQRViewModel.getPaymentStatusState().hasObservers()) {
            mDownPaymentQRViewModel.getPaymentStatusState().observe(this, this::handleDownPaymentStatus);
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {
        // Order matters: initViews builds the amount strings, resetState runs before the observers
        // attach, and only then is the QR code requested.
        mBinding = FragmentDownPaymentQrBinding.inflate(inflater, container, false);

        initViews();

        resetState();

        initData();

        mDownPaymentQRViewModel.requestQrCode();

        return mBinding.getRoot();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Only the retry item is handled here. Returning false lets other menu items, such as
        // cancel loan, go on to other handlers.
        switch (item.getItemId()) {
            case R.id.retry_request:
                mDownPaymentQRViewModel.requestQrCode();
                return true;
        }
        return false;
    }

    private void initViews() {
        ((SamsungSureCustomerEnrollmentActivity) getActivity()).toolbar2.setVisibility(View.VISIBLE);
        ((SamsungSureCustomerEnrollmentActivity) getActivity()).updateProgress(5, getActivity().getString(R.string.payment_setup), getActivity().getString(R.string.review_payment_status));
        // Amounts come from the preference store. An empty processing fee is treated as "0" so
        // that formatting still has a number to work on.
        downPayment = String.format(getContext().getString(R.string.ss_offer_checkout_samsung_care_price), NachDocumentManager.getCurrencySymbol(), OfferUtils.formatAmount(GcPreferenceStore.getInstance().getDownPaymentAmount()));
        processingFee = String.format(getContext().getString(R.string.ss_offer_checkout_samsung_care_price), NachDocumentManager.getCurrencySymbol(), OfferUtils.formatAmount(GcPreferenceStore.getInstance().getProcessingFeeAmount().isEmpty()?"0":GcPreferenceStore.getInstance().getProcessingFeeAmount()));
        // On tablets the mobile-only view is hidden.
        if (DeviceProperties.isTablet(getContext())) {
            mBinding.mobileOnlyView.setVisibility(View.GONE);
        }
        mBinding.partnerLogo.setImageResource(NachDocumentManager.getPartnerConfig().getLogoResId());

    }

    @Override
    public void onPrepareOptionsMenu(final Menu menu) {
        super.onPrepareOptionsMenu(menu);

        // Keeps the retry item so result handlers can show it after a failure and hide it once a
        // QR is shown.
        mOptionsMenu = menu.findItem(R.id.retry_request);
        menu.findItem(R.id.only_cancel_menu).setVisible(false);
        menu.findItem(R.id.cancel_loan_menu).setVisible(true);
    }


    private void handlePurchaseState(QrResult qrResult) {
        if (qrResult != null) {
            switch (qrResult.getStatus()) {
                case IN_PROGRESS:
                    showProgress(true);
                    break;
                case SUCCESS:
                    showProgress(false);
                    // The generated flag is set as soon as the result succeeds, even if the code
                    // turns out empty. onResume uses this flag to decide whether to restart
                    // polling.
                    GcPreferenceStore.getInstance().setTwIsDownPaymentQrGenerated(true);
                    final String qrCode = qrResult.getData().code();
                    if (!TextUtils.isEmpty(qrCode)) {
                        // The code is stored rather than passed on, because setQRProgressData
                        // reads it back from the store when it draws the image.
                        GcPreferenceStore.getInstance().setQrData(qrCode);
                        setAmountDetails();
                        setQRProgressData(QR_GENERATED);
                        if (mOptionsMenu != null) {
                            mOptionsMenu.setVisible(false);
                        }
                        startPurchaseStateWithTimer();
                    } else {
                        if (mOptionsMenu != null) {
                            mOptionsMenu.setVisible(true);
                        }
                    }
                    break;
                case ERROR:
                    if (mOptionsMenu != null) {
                        mOptionsMenu.setVisible(true);
                    }
                    showProgress(false);
                    showError(qrResult.getError(), false);
                    break;
            }
        }

    }

    /**
     * Handles poll results. IN_PROGRESS hides the spinner too, so the repeated background checks
     * never cover the screen, and errors are only logged by ignoring them. Polling continues
     * either way, because the runnable reschedules itself whatever the result.
     */
    private void handleDownPaymentStatus(QrResult qrResult) {
        if (qrResult != null) {
            switch (qrResult.getStatus()) {
                case IN_PROGRESS:
                    showProgress(false);
                    break;
                case SUCCESS:
                    showProgress(false);
                    mDownPaymentStatus = qrResult.getPaymentStatus();
                    if (!TextUtils.isEmpty(mDownPaymentStatus)) {
                        setQRProgressData(mDownPaymentStatus);
                    }
                    break;
                case ERROR:
                    showProgress(false);
                    break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ScreenTracker.trackScreen(getActivity(), TAG);
        // If the app returns after at least one poll has widened the delay (currentMillis above
        // 5000), polling restarts with a fresh ten-minute window. onStop has already removed the
        // old callbacks. If currentMillis is still 5000, nothing restarts.
        if (GcPreferenceStore.getInstance().getTwIsDownPaymentQrGenerated())
			if (currentMillis > 5000) {
				currentMillis = 5000;
				startPurchaseStateWithTimer();
			}
    }

    private CountDownTimer countDownTimer;
    private Runnable runnable;
    private final Handler handler = new Handler();
    private long starTime;
    /**
     * Delay before the next status check. It grows by INTERVAL_MILLIS after each check and is
     * reset to 5000 on retry, on success and on resume.
     */
    private int currentMillis = 5000;

    private static final int INTERVAL_MILLIS = 5 * 1000;
    private static final int SUCCESS_INTERVAL = 4 * 1000;
    private static final int COUNTDOWN_INTERVAL = 1 * 1000;


    public void generateQRCode(String code){
     // The stored code is treated as a Base64-encoded image. The basic decoder throws
     // IllegalArgumentException on invalid characters, and BitmapFactory returns null for bytes it
     // cannot decode, which leaves the image blank.
     byte [] encodeBytes = Base64.getDecoder().decode(code);
     Bitmap photo = BitmapFactory.decodeStream(new ByteArrayInputStream(encodeBytes));
    mBinding.qrImage.setImageBitmap(photo);
}

    private void removeHandlerCallbacks() {
        // Cancels the visible countdown and hides its text. It then clears every callback and
        // message on the handler, so no queued status check runs afterwards.
        if (countDownTimer != null) {
            if (mBinding.timerText.getVisibility() == View.VISIBLE) {
                mBinding.timerText.setVisibility(View.GONE);
            }
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (handler != null) {
            Log.e(TAG, "inside removeHandlerCallbacks");
            handler.removeCallbacks(runnable);
            handler.removeCallbacksAndMessages(null);
        }
    }

    private void startCountDownTimer() {
        mBinding.timerText.setVisibility(View.VISIBLE);
        Log.e(TAG, "inside startCountDownTimer");
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(MAX_DURATION, COUNTDOWN_INTERVAL) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Example: 599000 ms left gives 599 seconds, shown as "09:59".
                int totalSeconds = (int) (millisUntilFinished / 1000);
                String time = String.format("%02d:%02d", totalSeconds / 60, totalSeconds % 60);
                Log.e(TAG, "time - " + time);
                mBinding.timerText.setText(time);
            }

            @Override
            public void onFinish() {
                Log.e(TAG, "inside startCountDownTimer onFinish()");
                removeHandlerCallbacks();
                PaymentDialogs.showQrTimeoutDialog(getActivity(), getString(R.string.qr_time_out_with_auto_refund), getString(R.string.payment_request_timed_out), new
                        RetryQRPaymentActionCallback());
            }
        }.start();
    }

    private void startPurchaseStateWithTimer() {
        startCountDownTimer();
        // The wall-clock start lets the runnable stop polling by elapsed time, independent of the
        // countdown.
        starTime = System.currentTimeMillis();
        Log.e(TAG, "inside startPurchaseStateWithTimer StartTime " + starTime);

        // Removes any earlier poll before replacing the runnable, so two poll chains never run at
        // once.
        handler.removeCallbacks(runnable);
        runnable = new Runnable() {
            public void run() {
                long timeInMilliseconds = System.currentTimeMillis() - starTime;
                Log.e(TAG, " totalTime " + timeInMilliseconds + " -- " + timeInMilliseconds / 1000 + "secs");
                if (timeInMilliseconds < MAX_DURATION) {
                    Log.e(TAG, "Api called at :- " + currentMillis / 1000 + "sec");
                    mDownPaymentQRViewModel.checkPaymentStatus();
                    currentMillis = currentMillis + INTERVAL_MILLIS;
                    Log.e(TAG, "Next Api call at :- " + currentMillis / 1000 + "sec");
                    // The delay grows each round. Starting from 5000, the first check runs at
                    // once, the next after 10 s, then after 15 s and 20 s, so checks land at about
                    // 0, 10, 25 and 45 seconds.
                    handler.postDelayed(this, currentMillis);
                } else {
                    Log.e(TAG, "End of timer call :- " + currentMillis / 1000 + "sec");
                    removeHandlerCallbacks();
                    PaymentDialogs.showQrTimeoutDialog(getActivity(), getString(R.string.qr_time_out_with_auto_refund), getString(R.string.payment_request_timed_out), new RetryQRPaymentActionCallback());
                }
            }
        };
        // Posting instead of delaying makes the first status check happen immediately.
        handler.post(runnable);
    }

    private void startTimerOnPaymentSuccess() {
        // Four seconds with one-second ticks show a short "proceeding in N..." countdown before
        // moving on.
        new CountDownTimer(SUCCESS_INTERVAL, COUNTDOWN_INTERVAL) {
            @Override
            public void onTick(final long millisUntilFinished) {
                mBinding.proceedingText.setVisibility(View.VISIBLE);
                mBinding.proceedingText.setText(String.format("%s %s...", getString(R.string.proceeding_in), millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                Log.e(TAG, "inside OnFinish()");
                // The step is recorded as completed before navigation, so the flow navigator sees
                // the new state.
                GcPreferenceStore.getInstance().setPurchaseStateCode(KycStep.DOWNPAYMENT_COMPLETED.getValue());
                FlowNavigator.getInstance().proceed((BaseActivity) getActivity());
                cancel();
            }
        }.start();
    }


    private void setQRProgressData(final String qrStatus) {
        mBinding.amountDetailsLayout.setVisibility(View.VISIBLE);
        // The generated marker and the pending status both show the QR. The completed status shows
        // success, stops polling and starts the hand-off countdown. Any other status only makes
        // the amount section visible.
        if (qrStatus.equalsIgnoreCase(QR_GENERATED) || qrStatus.equalsIgnoreCase(KycStep.DOWNPAYMENT_PENDING.getValue())) {
            updateQRDataViews(View.GONE, View.VISIBLE, View.INVISIBLE, mBinding.qrInfoText.getContext().getColor(R.color.cart_value_color),
                    getString(R.string.scan_qr_code_to_make_the_payment), R.drawable.down_payment_qr_background);
            generateQRCode(GcPreferenceStore.getInstance().getQrData());
        } else if (qrStatus.equalsIgnoreCase(KycStep.DOWNPAYMENT_COMPLETED.getValue())) {
            updateQRDataViews(View.VISIBLE, View.GONE, View.VISIBLE, mBinding.qrInfoText.getContext().getColor(R.color.cart_value_color),
                    getString(R.string.payment_successful), R.drawable.down_payment_qr_success_background);
            removeHandlerCallbacks();
            // The delay is reset so that any later restart begins with the shortest gap.
            currentMillis = 5000;
            startTimerOnPaymentSuccess();
        }
    }

    /**
     * The parameters set, in order, the visibility of the success view, the QR image and the
     * proceeding text, then the info text's colour and wording, and the QR layout's background.
     */
    private void updateQRDataViews(int amsVisibility, int progressVisibility, int infoVisibility, int color, String infoText, int qrBackgroud) {
        mBinding.paymentSuccessView.setVisibility(amsVisibility);
        mBinding.qrImage.setVisibility(progressVisibility);
        mBinding.proceedingText.setVisibility(infoVisibility);
        mBinding.qrInfoText.setTextColor(color);
        mBinding.qrInfoText.setText(infoText);
        mBinding.qrLayout.setBackgroundResource(qrBackgroud);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stopping both timers here keeps status checks and dialogs from firing while the fragment
        // is not visible.
        removeHandlerCallbacks();
    }

    private void setAmountDetails() {
        mBinding.amountDetailsLayout.setVisibility(View.VISIBLE);
        mBinding.paymentSuccessView.setVisibility(View.GONE);
        mBinding.qrImage.setVisibility(View.VISIBLE);
        mBinding.proceedingText.setVisibility(View.INVISIBLE);
        mBinding.downPaymentAmount.setText(downPayment);
        // The balance is the down payment minus the processing fee, computed with BigDecimal. For
        // example, "1000" with a fee of "49.50" gives 950.50, and with an empty fee it gives 1000.
        // An empty or non-numeric down payment makes the BigDecimal constructor throw
        // NumberFormatException.
        mBinding.balanceAmount.setText(String.format(getContext().getString(R.string.ss_offer_checkout_samsung_care_price), NachDocumentManager.getCurrencySymbol(), "" + OfferUtils.formatAmount(new BigDecimal(GcPreferenceStore.getInstance().getDownPaymentAmount()).subtract(new BigDecimal(GcPreferenceStore.getInstance().getProcessingFeeAmount().isEmpty()? "0" : GcPreferenceStore.getInstance().getProcessingFeeAmount())) + "")));
        // The fee row is only considered when the build flag is on. If the flag is off, the row
        // keeps whatever visibility the layout gives it.
        if (BuildFlags.showProcessingFee) {
            String zp_processing_fee = OfferUtils.formatAmount(GcPreferenceStore.getInstance().getProcessingFeeAmount().isEmpty() ? "0" : GcPreferenceStore.getInstance().getProcessingFeeAmount());
            // A formatted fee of zero in either form hides the row.
            if (zp_processing_fee.equalsIgnoreCase("0.00") || zp_processing_fee.equalsIgnoreCase("0")) {
                mBinding.processingFeeLayout.setVisibility(View.GONE);
            } else {
                mBinding.processingFeeLayout.setVisibility(View.VISIBLE);
                mBinding.processingFeeAmount.setText(processingFee);
            }
        }
        setProspectId();

    }

    private void resetState() {
        if (mDownPaymentQRViewModel != null) {
            mDownPaymentQRViewModel.resetState();
        }
    }

    /**
     * Passed to the timeout dialog. The private constructor means only this fragment creates it.
     */
    public class RetryQRPaymentActionCallback implements PaymentDialogs.Callback {
        private RetryQRPaymentActionCallback() {
        }

        @Override
        public void onRetryQRPolling() {
            // Retry only restarts polling and the ten-minute countdown with the shortest delay. It
            // reuses the stored QR code and does not request a new one.
            removeHandlerCallbacks();
			currentMillis = 5000;
            startPurchaseStateWithTimer();
        }

        @Override
        public void onCancelLoan() {
            ((SamsungSureCustomerEnrollmentActivity) getActivity()).showCancelLoanDialog(false);

        }

        @Override
        public void onResumeLoan() {
            ((SamsungSureCustomerEnrollmentActivity) getActivity()).showCancelLoanDialog(true);
        }
    }

    public void setProspectId() {
        String prospectIDText = GcPreferenceStore.getInstance().getCurrentProspectId();
        // With no prospect id, the whole row is hidden instead of showing an empty label.
        if (!TextUtils.isEmpty(prospectIDText)) {
            mBinding.prospectIdText.setText(String.format(getResources().getString(R.string.prospectid_indication), prospectIDText));
        } else {
            mBinding.prospectIdLayout.setVisibility(View.GONE);
        }
    }

    private void setDownPaymentQRViewModel(final DownPaymentQRViewModel downPaymentQRViewModel) {
        mDownPaymentQRViewModel = downPaymentQRViewModel;
    }
}
