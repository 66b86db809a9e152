/*
 * Shows a dialog asking for a six-character OTP for a purchase, filled from the fragment
 * arguments, and reports verify, cancel and resend clicks to a listener. The listener is a static
 * field set by newInstance and cleared on cancel, and calls reach it only when it is an
 * ApplicationPendingFragment. onCreateDialog builds the view and disables OTP entry.
 * startResendTimer runs a 120-second countdown, and applyResendState switches between OTP input
 * and the resend link.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.common.injection.ImageLoaderFactory;

import java.util.concurrent.TimeUnit;

public class VerifyPurchaseOtpDialog extends BaseDialogFragment {

    public AppCompatTextView resendText;
    public AppCompatEditText otpInput;
    public Button verifyButton;
    /**
     * Null until startResendTimer runs; applyResendState(true) cancels it, so it needs that call
     * first.
     */
    public CountDownTimer resendTimer;
    /**
     * Static, so each newInstance call replaces the listener for every instance of this dialog.
     */
    public static OtpListener listener;
    public AppCompatTextView timerText;

    /**
     * No arguments are attached here, yet onCreateDialog reads five keys from getArguments(), so
     * the caller must set them before showing.
     */
    public static VerifyPurchaseOtpDialog newInstance(OtpListener listener) {
        VerifyPurchaseOtpDialog fr = new VerifyPurchaseOtpDialog();
        VerifyPurchaseOtpDialog.listener = listener;
        return fr;
    }

    public static void onResendClicked(View view) {
        if (listener == null) {
            return;
        }
        if (listener instanceof ApplicationPendingFragment) {
            listener.onResendRequested();
        }
    }

    public interface OtpListener {

        void onOtpSubmitted(String otp);

        void handleCancel();

        void onResendRequested();
    }

    /**
     * true enables the resend link, disables OTP input and cancels the countdown; false does the
     * reverse and leaves the timer running.
     */
    public final void applyResendState(boolean resend) {
        setResendButtonEnabled(resend);
        otpInput.setEnabled(!resend);
        if (resend) {
            resendTimer.cancel();
        }
    }

    public final void onVerifyClicked(View view) {
        // Any length other than six, empty included, shows the invalid-OTP toast and sends
        // nothing.
        if (otpInput.getText().toString().length() == 6) {
            if (listener == null) {
                return;
            }
            if (listener instanceof ApplicationPendingFragment) {
                if (!otpInput.getText().toString().isEmpty()) {
                    listener.onOtpSubmitted(otpInput.getText().toString());
                } else {
                    Toast.makeText(getActivity(), R.string.text_please_enter_the_otp, Toast.LENGTH_LONG).show();
                }
            }
        } else {
            Toast.makeText(getActivity(), R.string.text_please_enter_the_valid_otp, Toast.LENGTH_LONG).show();
        }
    }

    public final void onCancelClicked(View view) {
        // The dialog is dismissed before the listener hears of it; the listener is then cleared,
        // so later clicks notify nobody until newInstance runs again.
        dismiss();
        if (listener == null) {
            return;
        }
        if (listener instanceof ApplicationPendingFragment) {
            listener.handleCancel();
        }
        listener = null;
    }

    /**
     * startTime is in seconds, and each field subtracts the larger unit already counted. For 95
     * this gives minute 1 and second 35, so "01 : 35". Seconds under 10 get a leading zero, and
     * minutes always do.
     */
    public final String formatCountdown(long startTime) {
        int day = (int) TimeUnit.SECONDS.toDays(startTime);
        long hours = TimeUnit.SECONDS.toHours(startTime) - (day * 24);
        long minute = TimeUnit.SECONDS.toMinutes(startTime) - (TimeUnit.SECONDS.toHours(startTime) * 60);
        long second = TimeUnit.SECONDS.toSeconds(startTime) - (TimeUnit.SECONDS.toMinutes(startTime) * 60);

        System.out.println("Day " + day + " Hour " + hours + " Minute " + minute + " Seconds " + second);
        return "0" + minute + " : " + (second < 10 ? ("0" + second) : second);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Unlike the cancel button, this path clears the listener without calling handleCancel.
        listener = null;
        super.onCancel(dialog);
    }

    public final void setResendButtonEnabled(boolean enabled) {
        resendText.setEnabled(enabled);
        // Besides the enabled flag, a disabled link drops to 0.2 alpha and stops being clickable.
        resendText.setAlpha(enabled ? 1f : 0.2f);
        resendText.setClickable(enabled);
    }

    public void startResendTimer() {
        timerText.setVisibility(View.VISIBLE);
        applyResendState(false);
        // A one-element array lets the anonymous timer change the counter, since a captured local
        // must be effectively final.
        final Integer[] i = {0};
        // 120000 ms in total with a callback every 1000 ms; each callback bumps i[0] and shows 120
        // - i[0], so the first one shows "01 : 59".
        resendTimer = new CountDownTimer(120 * 1000, 1000) {
            @Override
            public void onTick(long l) {
                i[0]++;
                // The counter advances even while detached, so the time stays in step; UI work is
                // skipped because getString and the views need an attached fragment.
                if (getActivity() == null || !isAdded()) {
                    return;
                }
                timerText.setText(String.format(getString(R.string.text_resend_otp_in_seconds), formatCountdown((120 - i[0]))));
            }

            @Override
            public void onFinish() {
                i[0]++;
                if (getActivity() == null || !isAdded()) {
                    return;
                }
                timerText.setText(String.format(getString(R.string.text_resend_otp_in_seconds), formatCountdown((120 - i[0]))));
                // After the last callback the timer text is hidden, resend is enabled and OTP
                // entry is disabled.
                timerText.setVisibility(View.INVISIBLE);
                applyResendState(true);
                resendTimer.cancel();
            }
        }.start();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // getActivity() and getArguments() are dereferenced directly, so the fragment must be
        // attached and carry arguments.
        LayoutInflater inflater = getActivity().getLayoutInflater();
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        View view = inflater.inflate(R.layout.verify_purchase_dialog_fragment, null);

        final String customerMobileNo = getArguments().getString("CUSTOMER_MOBILE_NO");
        final String purchaseIdText = String.format(getString(R.string.text_loan_id), getArguments().getString("PURCHASE_ID"));
        final String deviceName = getArguments().getString("DEVICE_NAME");
        final String customerName = getArguments().getString("CUSTOMER_NAME");
        final String deviceURL = getArguments().getString("DEVICE_URL");

        TextView header = (TextView) view.findViewById(R.id.tvHeader);
        TextView mobileNo = (TextView) view.findViewById(R.id.tvMobileNo);
        TextView deviceNameTV = (TextView) view.findViewById(R.id.tvDeviceName);
        TextView customerNameTV = (TextView) view.findViewById(R.id.tvCustomerName);
        TextView purchaseID = (TextView) view.findViewById(R.id.tvLoanId);
        AppCompatImageView imgSelectedDevice = (AppCompatImageView) view.findViewById(R.id.imgSelectedDevice);

        deviceNameTV.setText(deviceName);
        purchaseID.setText(purchaseIdText);
        customerNameTV.setText(customerName);
        ImageLoaderFactory.getSamsungSureImageLoader().loadImage(getActivity(), imgSelectedDevice, deviceURL, R.drawable.sampletestdevice);

        timerText = (AppCompatTextView) view.findViewById(R.id.tvResentOTPTimer);
        timerText.setVisibility(View.INVISIBLE);

        String mobileNoHtml;
        // With BuildFlags.c true, each character that has at least four characters after it
        // becomes '*', so "12345678" becomes "****5678"; a null CUSTOMER_MOBILE_NO makes
        // replaceAll throw.
        if(BuildFlags.c) {
            String maskedMobileNo = customerMobileNo.replaceAll(".(?=.{4})", "*");
            mobileNoHtml = String.format(getString(R.string.text_customer_mobile_no_is), maskedMobileNo);
        } else {
            mobileNoHtml = String.format(getString(R.string.text_customer_mobile_no_is), customerMobileNo);
        }
        mobileNo.setText(mobileNoHtml);

        otpInput = view.findViewById(R.id.etVerifyOTP);
        resendText = view.findViewById(R.id.tvSendOTP);
        Button cancelButton = view.findViewById(R.id.btnCancel);
        verifyButton = view.findViewById(R.id.btnVerify);

        // Stays disabled until startResendTimer calls applyResendState(false).
        otpInput.setEnabled(false);
        // Sends the first OTP request as soon as the dialog is built.
        if (listener instanceof ApplicationPendingFragment) {
            listener.onResendRequested();
        }

        resendText.setOnClickListener(view1 -> onResendClicked(view1));
        verifyButton.setOnClickListener(v -> onVerifyClicked(v));
        cancelButton.setOnClickListener(v -> onCancelClicked(v));

        alertDialogBuilder.setView(view);
        return alertDialogBuilder.create();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.verify_purchase_dialog_fragment, container, false);
        // Window changes happen only when a dialog and its window exist; otherwise only the
        // inflated view is returned.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(
                    new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

            Window window = getDialog().getWindow();
            WindowManager.LayoutParams windowParams = window.getAttributes();

            // Anchors the dialog at the bottom and clears FLAG_DIM_BEHIND so the content behind
            // stays undimmed.
            windowParams.gravity = Gravity.BOTTOM;

            windowParams.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            window.setAttributes(windowParams);
        }
        return v;
    }
}
