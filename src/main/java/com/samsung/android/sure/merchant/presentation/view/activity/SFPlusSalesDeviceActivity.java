/*
 * Registers this device for the signed-in user in stages: obtain an FCM token, create the device,
 * send and verify an OTP, then commit or update the registration and open the home screen.
 * onCreate binds views and creates the view model in initViews, resets the view model, and
 * subscribes six observers. It then starts device creation only if a push token is already stored.
 * Each handler switches between the init, OTP and register layouts. The register device code in
 * GcPreferenceStore chooses between the first-time path (send OTP, then commit) and the update
 * path. Logout clears that code and returns to the login screen.
 */
package com.samsung.android.sure.merchant.presentation.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;

import unnamed.DeviceUiState;
import unnamed.GcPreferenceStore;
import unnamed.PromoterLoginUiState;
import unnamed.Logger;
import unnamed.ViewModelFactory2;
import unnamed.OfferUtils;
import unnamed.ScreenTracker;
import unnamed.SalesDeviceViewModel;

public class SFPlusSalesDeviceActivity extends BaseActivity implements View.OnClickListener{

    private static final String TAG ="SFPlusSalesDeviceActivity";
    public SalesDeviceViewModel viewModel;
    public Button validateOtpButton = null;
    public Button resendOtpButton = null;
    public Button registerDeviceButton = null;
    public Button initRegisterDeviceButton = null;
    public EditText otpEditText = null;
    public View validateOtpLayout = null;
    public View registerDeviceLayout = null;
    public View initRegisterDeviceLayout = null;
    public TextView otpMessageView = null;
    public TextView logoutView = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_samsung_finance_sales_device;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Android requires window features to be requested before content is added, so these two
        // calls run before super.onCreate.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        // initViews is where viewModel is created, so it must run before resetViewModel and
        // observeViewModel; both of those do nothing useful when viewModel is null.
        initViews();
        resetViewModel();
        observeViewModel();

        // Without a stored token this only starts the asynchronous token fetch. Device setup is
        // not started here, so the user must press the init register button once the token has
        // arrived.
        if (TextUtils.isEmpty(GcPreferenceStore.getInstance().getPushMsgDeviceToken())) {
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> handleFcmToken(task));
            showLongToast("Waiting for Token");
        } else {
            resetDeviceSetup();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ScreenTracker.trackScreen(this, "SFPlusSalesDeviceActivity");
    }

    /**
     * On failure it logs and stores nothing, so the token stays empty and the init button keeps
     * showing the waiting toast. On success it saves the token for the button's check.
     */
    public static void handleFcmToken(Task<String> task) {
        if (!task.isSuccessful()) {
            Logger.warn("FCM", "Fetching FCM registration token failed", task.getException());
            return;
        }

        // Get new FCM registration token
        String token = task.getResult();
        GcPreferenceStore.getInstance().setPushMsgDeviceToken(token);
        Logger.debug("FCM", "Token received");
    }

    /**
     * Clears the stored register code and id before requesting device creation. Any non-empty code
     * seen in handleCreateDeviceState afterwards was therefore written after this call.
     */
    public final void resetDeviceSetup() {
        GcPreferenceStore.getInstance().setRegisterDeviceCode("");
        GcPreferenceStore.getInstance().setRegisterDeviceId("");
        viewModel.createDevice();
    }

    private void resetViewModel() {
        if (viewModel == null) {
            Logger.error(TAG, ": resetData:failed");
        } else {
            viewModel.resetData();
        }
    }

    private void observeViewModel() {
        if (viewModel == null) {
            return;
        }
        viewModel.getCreateDeviceUIObservable().observe(this, given0 -> handleCreateDeviceState((DeviceUiState) given0));
        viewModel.getSendOTPUIObservable().observe(this, given0 -> handleSendOtpState((DeviceUiState) given0));
        viewModel.getVerifyOTPUIObservable().observe(this, given0 -> handleVerifyOtpState((DeviceUiState) given0));
        viewModel.getCommitDeviceUIObservable().observe(this, given0 -> handleCommitDeviceState((DeviceUiState) given0));
        viewModel.getUpdateDeviceUIObservable().observe(this, given0 -> handleUpdateDeviceState((DeviceUiState) given0));
        viewModel.getPromoterLoginUIObservable().observe(this, given0 -> handlePromoterLoginState((PromoterLoginUiState) given0));
    }

    private void initViews() {
        otpEditText = (EditText) findViewById(R.id.device_register_otp);
        validateOtpButton = findViewById(R.id.validate_otp);
        validateOtpButton.setOnClickListener(this);
        resendOtpButton = findViewById(R.id.resend_otp);
        resendOtpButton.setOnClickListener(this);
        registerDeviceButton = findViewById(R.id.registerDeviceBtn);
        registerDeviceButton.setOnClickListener(this);
        initRegisterDeviceButton = findViewById(R.id.initRegisterDeviceBtn);
        initRegisterDeviceButton.setOnClickListener(this);
        validateOtpLayout = findViewById(R.id.validateOTPLayout);
        registerDeviceLayout = findViewById(R.id.registerDeviceLayout);
        initRegisterDeviceLayout = findViewById(R.id.initRegisterDeviceLayout);
        otpMessageView = (TextView) findViewById(R.id.otp_message);
        logoutView = (TextView) findViewById(R.id.logout);
        logoutView.setOnClickListener(this);
        viewModel = ViewModelFactory2.createSalesDeviceViewModel(this);
    }

    /**
     * On success, an empty register code means a new registration: the OTP layout is shown and an
     * OTP is sent at once. A non-empty code skips OTP and shows the register layout relabelled for
     * updating. On error the init layout comes back so the user can retry.
     */
    private void handleCreateDeviceState(DeviceUiState uiState) {
        Logger.debug(TAG, ": getCreateDeviceUIObservable:");
        if (uiState != null) {
            Logger.debug(TAG, ": getCreateDeviceUIObservable: status = " + uiState.getStatus());
            switch (uiState.getStatus()) {
                case IN_PROGRESS:
                    showProgress(this, true);
                    break;
                case SUCCESS:
                    showProgress(this, false);
                    OfferUtils.hideKeyboard(this);
                    if (TextUtils.isEmpty(GcPreferenceStore.getInstance().getRegisterDeviceCode())) {
                        validateOtpLayout.setVisibility(View.VISIBLE);
                        initRegisterDeviceLayout.setVisibility(View.GONE);
                        viewModel.sendOtp();
                    } else {
                        initRegisterDeviceLayout.setVisibility(View.GONE);
                        validateOtpLayout.setVisibility(View.GONE);
                        registerDeviceLayout.setVisibility(View.VISIBLE);
                        registerDeviceButton.setText(R.string.updatedevice_title);
                    }
                    break;
                case ERROR:
                    showProgress(this, false);
                    handleError(uiState.getError(), false);
                    validateOtpLayout.setVisibility(View.GONE);
                    initRegisterDeviceLayout.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    private void handleSendOtpState(DeviceUiState uiState) {
        Logger.debug(TAG, ": getSendOTPUIObservable:");
        if (uiState != null) {
            Logger.debug(TAG, ": getSendOTPUIObservable: status = " + uiState.getStatus());
            switch (uiState.getStatus()) {
                case IN_PROGRESS:
                    showProgress(this, true);
                    break;
                case SUCCESS:
                    showProgress(this, false);
                    OfferUtils.hideKeyboard(this);
                    otpMessageView.setVisibility(View.VISIBLE);
                    // The message names the dealer email held in preferences, filled into the
                    // register_device_otp_message_sms format.
                    otpMessageView.setText(String.format(getResources().getString(R.string.register_device_otp_message_sms),
                            GcPreferenceStore.getInstance().getDealerEmail()));
                    break;
                case ERROR:
                    showProgress(this, false);
                    handleError(uiState.getError(), false);
                    break;
            }
        }
    }

    /**
     * A successful OTP check moves from the OTP layout to the register layout. On error the OTP
     * layout stays so the user can retry or resend.
     */
    public final void handleVerifyOtpState(DeviceUiState uiState) {
        Logger.debug(TAG, ": getVerifyOTPUIObservable:");
        if (uiState != null) {
            Logger.debug(TAG, ": getVerifyOTPUIObservable: status = " + uiState.getStatus());
            switch (uiState.getStatus()) {
                case IN_PROGRESS:
                    showProgress(this, true);
                    break;
                case SUCCESS:
                    showProgress(this, false);
                    OfferUtils.hideKeyboard(this);
                    validateOtpLayout.setVisibility(View.GONE);
                    registerDeviceLayout.setVisibility(View.VISIBLE);
                    break;
                case ERROR:
                    showProgress(this, false);
                    handleError(uiState.getError(), false);
                    break;
            }
        }
    }

    /**
     * Commit and update both end the same way: success opens the home screen and finishes this
     * activity.
     */
    public final void handleCommitDeviceState(DeviceUiState uiState) {
        Logger.debug(TAG, ": getCommitDeviceUIObservable:");
        if (uiState != null) {
            Logger.debug(TAG, ": getCommitDeviceUIObservable: status = " + uiState.getStatus());
            switch (uiState.getStatus()) {
                case IN_PROGRESS:
                    showProgress(this, true);
                    break;
                case SUCCESS:
                    showProgress(this, false);
                    OfferUtils.hideKeyboard(this);
                    navigateToHomeIfLoggedIn(true);
                    break;
                case ERROR:
                    showProgress(this, false);
                    handleError(uiState.getError(), false);
                    break;
            }
        }
    }

    public final void handleUpdateDeviceState(DeviceUiState uiState) {
        Logger.debug(TAG, ": getUpdateDeviceUIObservable:");
        if (uiState != null) {
            Logger.debug(TAG, ": getUpdateDeviceUIObservable: status = " + uiState.getStatus());
            switch (uiState.getStatus()) {
                case IN_PROGRESS:
                    showProgress(this, true);
                    break;
                case SUCCESS:
                    showProgress(this, false);
                    OfferUtils.hideKeyboard(this);
                    navigateToHomeIfLoggedIn(true);
                    break;
                case ERROR:
                    showProgress(this, false);
                    handleError(uiState.getError(), false);
                    break;
            }
        }
    }


    /**
     * Navigates only when status is true; every caller in this class passes true.
     */
    public final void navigateToHomeIfLoggedIn(boolean status) {
        Logger.debug(TAG, ": getPromoterLoginUIObservable: Login Status = " + status);
        if (status) {
            Intent intent = new Intent(this, SamsungFinanceHomeActivity.class);
            startActivity(intent);
            finish();
        }
    }

    /**
     * The promoter login observable reports the logout request started by clearSessionAndLogout.
     * SUCCESS shows the logout toast, opens the login screen and finishes this activity.
     * IN_PROGRESS also hides the keyboard.
     */
    public final void handlePromoterLoginState(PromoterLoginUiState uiState) {
        Logger.debug(TAG, ": getPromoterLoginUIObservable:");
        if (uiState != null) {
            Logger.debug(TAG, ": getPromoterLoginUIObservable: status = " + uiState.getStatus());

            switch (uiState.getStatus()) {
                case IN_PROGRESS:
                    OfferUtils.hideKeyboard(this);
                    showProgress(this, true);
                    break;
                case SUCCESS:
                    Toast.makeText(this, R.string.logout, Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(this, SamsungSureLoginActivity.class);
                    startActivity(intent);
                    finish();
                    break;
                case ERROR:
                    showProgress(this, false);
                    handleError(uiState.getError(), false);
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.validate_otp:
                String otp = otpEditText.getText().toString();

                // The OTP must be non-empty and at least 6 characters long. Longer input is passed
                // on as typed.
                if (TextUtils.isEmpty(otp)) {
                    otpEditText.setError(getString(R.string.error_field_required));
                    otpEditText.requestFocus();
                } else if (otp != null && otp.length() < 6) {
                    otpEditText.setError(getString(R.string.invalid_verification_code_error));
                    otpEditText.requestFocus();
                } else {
                    viewModel.verifyOtp(otp);
                }
                break;

            case R.id.resend_otp:
                // Clears the typed code and the previous message before requesting a new OTP.
                otpEditText.setText("");
                otpMessageView.setText("");
                viewModel.sendOtp();
                break;
            case R.id.registerDeviceBtn:
                // Uses the same register code test as handleCreateDeviceState: empty commits a new
                // registration, non-empty updates the existing one.
                if (TextUtils.isEmpty(GcPreferenceStore.getInstance().getRegisterDeviceCode())) {
                    viewModel.commitDevice();
                } else {
                    viewModel.updateDevice();
                }
                break;
            case R.id.initRegisterDeviceBtn:
                // Rechecks the token so a press made before handleFcmToken has stored one only
                // shows a toast.
                if (TextUtils.isEmpty(GcPreferenceStore.getInstance().getPushMsgDeviceToken())) {
                    showLongToast("Waiting for Token, Retry after few seconds");
                } else {
                    resetDeviceSetup();
                }
                break;
            case R.id.logout:
                clearSessionAndLogout();
                break;
            default:
                break;
        }
    }

    /**
     * Clears the stored register code and id before the logout request. The result arrives in
     * handlePromoterLoginState.
     */
    public final void clearSessionAndLogout() {
        GcPreferenceStore.getInstance().setRegisterDeviceCode("");
        GcPreferenceStore.getInstance().setRegisterDeviceId("");
        viewModel.logout();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
