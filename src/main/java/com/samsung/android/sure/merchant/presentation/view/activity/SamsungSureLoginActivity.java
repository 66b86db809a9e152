/*
 * Runs the merchant sign-in screen: it validates a store code and password, hands them to the
 * LoginViewModel, and reacts to the login and config states it observes. It also drives a second
 * panel that walks the device through GPS checks, device-admin enablement and Knox license
 * activation. Which panel shows depends on OfferUtils.isLicenseActivated and
 * DeviceAdminManager.isAdminActive. Login success can trigger a status/config request, config
 * success can trigger license activation, and the license outcome arrives asynchronously through a
 * registered broadcast receiver that finally routes to the home screen or back to the login panel.
 */
package com.samsung.android.sure.merchant.presentation.view.activity;

import android.app.Dialog;
import android.app.admin.DevicePolicyManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.ListPopupWindow;

import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.messaging.FirebaseMessaging;
import com.samsung.android.knox.license.KnoxEnterpriseLicenseManager;
import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.domain.model.purchase.Address;
import com.samsung.android.sure.merchant.presentation.receivers.SureMerchantAdminReceiver;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;

import unnamed.AppContextHolder;
import unnamed.BuildFlags;
import unnamed.ConfigUiState;
import unnamed.ContactSupportDialogFragment;
import unnamed.DeviceAdminManager;
import unnamed.DialogUtils;
import unnamed.GcPreferenceStore;
import unnamed.HttpApiException;
import unnamed.LoginViewModel;
import unnamed.Logger;
import unnamed.NachDocumentManager;
import unnamed.OfferUtils;
import unnamed.PasswordMaskTransformation;
import unnamed.PromoterLoginUiState;
import unnamed.ScreenTracker;
import unnamed.ViewModelFactory2;

/**
 * Handles clicks for login, register, forgot password, contact and activate-license. Its onTouch
 * handles ACTION_UP on the app-type field.
 */
public class SamsungSureLoginActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener {

    public LoginViewModel loginViewModel;
    public EditText storeIdInput = null;
    public EditText passwordInput = null;
    public EditText appTypeInput = null;
    public TextInputLayout appTypeLayout;
    public TextInputLayout storeIdLayout;
    public TextInputLayout passwordLayout;
    public Button loginButton = null;
    public TextView registerButton = null;
    public View loginParentLayout = null;
    public View activateLicenseParentLayout = null;
    public Button activateLicenseButton = null;
    public TextView versionInfoView;
    public TextView deviceIdInfoView;
    public TextView forgotPasswordView;
    public TextView contactUsView;
    public View dealerEnrollView;
    /**
     * Registered in onCreate and set back to null once unregistered, so the null check in
     * unregisterLicenseReceiver tells whether a registration is still live.
     */
    public BroadcastReceiver licenseReceiver = null;
    public ListPopupWindow appTypePopup;
    /**
     * Read once in onCreate from the launching intent; when true, navigateToHome only finishes and
     * the "Promoter not found" dialog is skipped.
     */
    public boolean sessionExpired = false;

    /**
     * Holds the code that validateAndLogin last submitted; the SUCCESS branch persists it and uses
     * it as the tracker user id, so it must be set before login is called.
     */
    public String storeId = null;
    /**
     * Timestamp from SystemClock.uptimeMillis of the last accepted activate click. Starting at 0
     * means the first click passes once the device has been up longer than the retry window.
     */
    public long lastActivateClickTime = 0L;
    /**
     * Minimum gap in milliseconds between accepted activate-license clicks.
     */
    private static final long ACTIVATE_LICENSE_RETRY_TIME = 8000;
    /**
     * Returns true only when the activation request was handed to the license manager without
     * throwing, not when the license is active. The real outcome comes later as the
     * KNOX_LICENSE_STATUS broadcast that licenseReceiver handles. A null manager or any exception
     * yields false, and exceptions are also logged.
     */
    public boolean activateKnoxLicense() {
        try {
            final KnoxEnterpriseLicenseManager enterpriseLicenseManager = KnoxEnterpriseLicenseManager
                    .getInstance(AppContextHolder.getContext());
            if (enterpriseLicenseManager == null) {
                return false;
            }

            enterpriseLicenseManager.activateLicense(GcPreferenceStore.getInstance().getKnoxLicenseKey(), AppContextHolder.getContext()
                    .getPackageName());

            return true;
        } catch (Exception e) {
            Logger.warn("SamsungSureLoginActivity", "Exception" + e.getMessage());
        }
        return false;
    }

    /*
     * Fetch the firebase device token if not already available
     * and store it in the global shared preferences.
     */
    private static void handleFcmTokenTask(@NonNull Task<String> task) {
        // On failure the stored token is left untouched, so onCreate will try again on the next
        // launch because the stored value is still empty.
        if (!task.isSuccessful()) {
            Logger.error("FCM", "Fetching FCM registration token failed", task.getException());
            return;
        }
        // Get new FCM registration token
        String token = task.getResult();
        GcPreferenceStore.getInstance().setPushMsgDeviceToken(token);
        Logger.debug("FCM", "Token received");
    }

    private void navigateToHome() {
        // With an expired session the home screen is not started again; the activity only
        // finishes.
        if ( ! sessionExpired) {
             startActivity(new Intent(SamsungSureLoginActivity.this, SamsungFinanceHomeActivity.class));
        }
        finish();
    }

    /**
     * Clear login page related data.
     */
    private void resetLoginData() {
        if (loginViewModel == null) {
            Logger.warn("SamsungSureLoginActivity", ": resetData:failed");
            return;
        }
        loginViewModel.resetData();
    }

    private void showContactSupportDialog() {
        // Any dialog already shown under the same tag is dismissed first so that repeated taps do
        // not stack two support dialogs.
        ContactSupportDialogFragment dialog =
                (ContactSupportDialogFragment) getFragmentManager().findFragmentByTag("contact support");
        if (null != dialog) {
            Dialog actualDialog = dialog.getDialog();
            if (actualDialog != null && actualDialog.isShowing()) {
                actualDialog.dismiss();
            }
        }

        final ContactSupportDialogFragment fragment = ContactSupportDialogFragment.newInstance();
        fragment.show(getFragmentManager(), "contact support");
    }

    /**
     * Both observers are bound to this activity's lifecycle, so results are only delivered while
     * it is started. A null view model leaves the screen without login or config callbacks.
     */
    private void observeViewModel() {
        if (loginViewModel == null) {
            return;
        }

        loginViewModel.getPromoterLoginStatus()
                .observe(this, this::handlePromoterLoginResult);

        loginViewModel.getConfigStatus()
                .observe(this, this::handleConfigResult);
    }


    /**
     * Initialize the elements
     **/
    private void initViews() {

        loginParentLayout = findViewById(R.id.loginparentlayout);
        // Set up the login form.
        storeIdInput = (EditText) findViewById(R.id.store_id);

        passwordInput = (EditText) findViewById(R.id.password);

        appTypeInput = (EditText) findViewById(R.id.app_type);

        loginButton = (Button) findViewById(R.id.login);

        loginButton.setOnClickListener(this);

        appTypeLayout = (TextInputLayout) findViewById(R.id.app_type_parent);
        storeIdLayout = (TextInputLayout) findViewById(R.id.tilStoreId);
        passwordLayout = (TextInputLayout) findViewById(R.id.tilPassword);
        // The app-type field is hidden, and validateAndLogin never checks its value.
        appTypeLayout.setVisibility(View.GONE);

        registerButton = (TextView) findViewById(R.id.registerbutton);
        dealerEnrollView = findViewById(R.id.dealer_enroll_view);
        registerButton.setOnClickListener(this);

        activateLicenseParentLayout = findViewById(R.id.activatelicenseparentlayout);

        activateLicenseButton = (Button) findViewById(R.id.activatelicense);
        activateLicenseButton.setOnClickListener(this);

        versionInfoView = (TextView) findViewById(R.id.versioninfo);
        deviceIdInfoView = (TextView) findViewById(R.id.deviceidinfo);
        forgotPasswordView = (TextView) findViewById(R.id.forgotpassword);
        forgotPasswordView.setOnClickListener(this);
        contactUsView = (TextView) findViewById(R.id.contactus);
        contactUsView.setOnClickListener(this);

        String versionName = NachDocumentManager.getInstance().getVersionName();
        String Version = getResources().getString(R.string.app_version, versionName);
        versionInfoView.setText(Version);


        passwordInput.setTransformationMethod(new PasswordMaskTransformation());
        // Toggles password visibility when the eye icon is tapped. Returning false everywhere else
        // lets normal editing touches through.
        passwordInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(BuildFlags.DISABLE_PASSWORD_TOGGLE){
                    return false;
                }

                if (event.getAction() == MotionEvent.ACTION_UP) {

                    // Compound drawables are ordered left, top, right, bottom. The ArSa locale
                    // puts the eye icon at index 0 (left), and other locales put it at index 2
                    // (right), so the matching drawable's width sets the tap zone.
                    int compoundDrawableIndex = NachDocumentManager.getInstance().isArSaLocale() ? 0 : 2;
                    // A release whose raw x falls within the icon's width of the field's right
                    // edge counts as an icon tap.
                    if (event.getRawX() >= (passwordInput.getRight() - passwordInput.getCompoundDrawables()[compoundDrawableIndex]
                            .getBounds().width())) {
                        // The current transformation tells the state. A mask means the password is
                        // hidden, so it is revealed with the open-eye icon; otherwise the mask and
                        // the closed-eye icon are restored.
                        if (passwordInput.getTransformationMethod() instanceof PasswordMaskTransformation) {
                            passwordInput.setTransformationMethod(null);

                            if (NachDocumentManager.getInstance().isArSaLocale()) {
                                passwordInput.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_eye_open, 0, 0, 0);
                            } else {
                                passwordInput.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_eye_open, 0);
                            }
                        } else {
                            passwordInput.setTransformationMethod( new PasswordMaskTransformation());
                            if (NachDocumentManager.getInstance().isArSaLocale()) {
                                passwordInput.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_eye_close, 0, 0, 0);
                            } else {

                                passwordInput.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_eye_close, 0);
                            }

                        }

                        // Swapping the transformation method can move the cursor, so it is put
                        // back at the end of the text. Returning true consumes the tap so the
                        // field does not also handle it.
                        passwordInput.setSelection(passwordInput.getText().length());
                        return true;
                    }

                }

                return false;
            }
        });

        // The login panel shows only when isLicenseActivated is false and device admin is active.
        // Every other combination shows the activation panel, and its button label tells the user
        // whether admin rights or the license come next.
        if ( !OfferUtils.isLicenseActivated() && DeviceAdminManager.getInstance().isAdminActive()) {
            String devIdInfo = getResources().getString(R.string.device_identity, OfferUtils.getDeviceIdentity());
            deviceIdInfoView.setText(devIdInfo);

                loginParentLayout.setVisibility(View.VISIBLE);
                activateLicenseParentLayout.setVisibility(View.GONE);

        } else {

                loginParentLayout.setVisibility(View.GONE);
                activateLicenseParentLayout.setVisibility(View.VISIBLE);
                if (!DeviceAdminManager.getInstance().isAdminActive()) {
                    activateLicenseButton.setText(R.string.activateasadmin);
                } else {
                    activateLicenseButton.setText(R.string.activatelicense);
                }

        }

        // Clears the store-id error as soon as the field has text. Emptying the field does not
        // bring the error back; only validateAndLogin sets errors.
        storeIdInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!TextUtils.isEmpty(charSequence)) {
                    storeIdLayout.setError(null);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Same rule for the password error: typed text clears it, and only validateAndLogin sets
        // it again.
        passwordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!TextUtils.isEmpty(charSequence)) {
                    passwordLayout.setError(null);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login:
                validateAndLogin();
                break;
            case R.id.registerbutton:
                LocationManager manager = (LocationManager) getApplicationContext().getSystemService(Context.LOCATION_SERVICE);

                // Enrollment needs both the GPS provider switched on and stored coordinates;
                // either gap shows a dialog whose confirm button opens location settings.
                if (!(manager.isProviderEnabled(LocationManager.GPS_PROVIDER))) {
                    DialogUtils.showConfirmDialog(this, getString(R.string.switch_on_gps_instruction_enrol),
                            getString(R.string.switch_on_gps_title), new LocationSettingsListener());
                } else if (!hasValidLocation()) {
                    DialogUtils.showConfirmDialog(this, getString(R.string.location_not_detected_message),
                            getString(R.string.location_not_detected_title), new LocationSettingsListener());
                } else {
                    startDealerEnrollment();
                }
                break;
            case R.id.forgotpassword:
                Toast.makeText(this, R.string.forgot_password_click_message, Toast.LENGTH_LONG).show();
                openGeneralWebPage();
                break;
            case R.id.activatelicense: {
                // Throttles repeated taps. Example: with a gap of 2500 ms since the last accepted
                // click, the toast shows (8000 − 2500) / 1000 + 1 = 5 + 1 = 6 seconds to wait. The
                // timestamp is updated before the GPS checks, so a click that only ends in a GPS
                // dialog still starts a new wait.
                long clickTime = SystemClock.uptimeMillis();
                long timeElapsed = clickTime - lastActivateClickTime;

                if (timeElapsed <= ACTIVATE_LICENSE_RETRY_TIME) {
                    showLongToast(getResources().getString(R.string.retry_click,
                            String.valueOf((ACTIVATE_LICENSE_RETRY_TIME - timeElapsed) / 1000 + 1)));
                    return;
                }
                lastActivateClickTime = clickTime;

                LocationManager locationManager = (LocationManager) getApplicationContext()
                        .getSystemService(Context.LOCATION_SERVICE);
                int gpsMode = getLocationMode();
                // The GPS provider must be on and the location mode must be high accuracy before
                // any admin or license step. Each failed check shows a dialog and stops.
                if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    DialogUtils.showConfirmDialog(this, getString(R.string.switch_on_gps_instruction),
                            getString(R.string.switch_on_gps_title), new LocationSettingsListener());
                    break;
                }

                if (gpsMode != Settings.Secure.LOCATION_MODE_HIGH_ACCURACY) {
                    DialogUtils.showConfirmDialog(this, getString(R.string.switch_on_gps_instruction_high),
                            getString(R.string.switch_on_gps_title), new LocationSettingsListener());
                    break;
                }

                // Without admin rights the system admin prompt comes first; its result returns to
                // onActivityResult with request code 1202.
                if (DeviceAdminManager.getInstance().isAdminActive()) {
                    updateLocation();
                    // With no stored license key and no device identity ready, the login/status
                    // flow is restarted instead. Otherwise activation is requested, and its result
                    // comes back through licenseReceiver.
                    if (TextUtils.isEmpty(GcPreferenceStore.getInstance().getKnoxLicenseKey()) && !OfferUtils.isDeviceIdentityReady()) {
                        resetAndRequestLogin();
                    } else {

                            activateKnoxLicense();
                    }
                } else {
                    requestDeviceAdmin();
                }
                break;
            }
            case R.id.contactus:
                showContactSupportDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Passes the trimmed store-id text as DMSCODE along with the new-enrollment launch type. The
     * result returns under request code 1321, where a returned code refills the form.
     */
    public final void startDealerEnrollment() {
        Intent intent = new Intent(SamsungSureLoginActivity.this, SamsungSureAdminWebViewActivity.class);
        String enrollmentCode = storeIdInput.getText().toString().trim();

        Bundle bundle = new Bundle();
        bundle.putString("DMSCODE", enrollmentCode);

        bundle.putString("LAUNCHTYPE", "LAUNCH_TYPE_NEW_ENROLLMENT");
        intent.putExtras(bundle);
        startActivityForResult(intent, 1321);
        ScreenTracker.logEvent("dealerEnrollmentInitiated", enrollmentCode, "dealerEnrollmentInitiated", getString(R.string.text_message));
    }


    /**
     * Sends the promoter code last saved by a validated login, not whatever is currently typed in
     * the field.
     */
    public final void openGeneralWebPage() {
        Intent intent = new Intent(SamsungSureLoginActivity.this, SamsungSureGeneralWebActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("DMSCODE", GcPreferenceStore.getInstance().getPromoterCode());
        intent.putExtras(bundle);
        startActivity(intent);
    }


    /**
     * Both wrappers assume onCreate has already created loginViewModel. Their results arrive
     * through the observers set up in observeViewModel.
     */
    public final void requestLoginStatus() {
        loginViewModel.checkStatus();
    }

    public final void submitLogin(@NonNull String promoter, @NonNull String password) {
        loginViewModel.login(promoter, password);
    }


    public void registerLicenseReceiver() {
        // Only success unregisters the receiver, so a failed activation leaves it listening for
        // the broadcast from a retry.
        licenseReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                Logger.debug("SamsungSureLoginActivity", "license response");
                if (intent.getAction().equals("com.samsung.android.knox.intent.action.KNOX_LICENSE_STATUS")) {
                    String statusCode =
                            intent.getExtras().getString("com.samsung.android.knox.intent.extra.KNOX_LICENSE_STATUS");
                    // On success the admin manager is marked license-enabled and refreshed before
                    // the UI is updated, so the status checks in handleLicenseResult see the new
                    // state. The UI callback is skipped while the activity is finishing.
                    if (statusCode.equals("success")) {
                        Logger.debug("SamsungSureLoginActivity", "license enabled");
                        DeviceAdminManager.getInstance().setLicenseEnabled();
                        DeviceAdminManager.getInstance().refreshStatus();
                        if (!isFinishing()) {
                            runOnUiThread(() -> onLicenseEnabled());
                        }
                        unregisterLicenseReceiver();
                    } else {
                        Logger.debug("SamsungSureLoginActivity", "license error" + statusCode);
                        if (!isFinishing()) {
                            runOnUiThread(() -> onLicenseError());
                        }
                    }
                }
            }

            private void onLicenseEnabled() {
                handleLicenseResult(true, "");
            }

            private void onLicenseError() {
                handleLicenseResult(false, AppContextHolder.getContext().getString(R.string.LICENSE_ACTIVATION_ERROR_MSG));
            }
        };

        IntentFilter licenseFilter = new IntentFilter();
        licenseFilter.addAction("com.samsung.android.knox.intent.action.KNOX_LICENSE_STATUS");
        // From API 33 an export flag can be passed when registering. Exported is chosen so that
        // the status broadcast sent from another process is still delivered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(licenseReceiver, licenseFilter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(licenseReceiver, licenseFilter);
        }
    }

    /**
     * Safe to call more than once, for example after a success broadcast and again in onDestroy:
     * the null check and the reset prevent a second unregisterReceiver, which would throw for a
     * receiver that is not registered.
     */
    public void unregisterLicenseReceiver() {
        if (null != licenseReceiver) {
            unregisterReceiver(licenseReceiver);
            licenseReceiver = null;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_samsung_sure_login;
    }

    /**
     * Every error is cleared first, then the password and store id are checked in that order.
     * Because the store id is checked last, its field wins focus when both fail. Example: store
     * "ABC" (3 characters) and password "12345" (5 characters) set both errors and focus the
     * store-id field.
     */
    public final void validateAndLogin() {
        String promoterCode = storeIdInput.getText().toString().trim();
        String promoterPassword = passwordInput.getText().toString();
        appTypeInput.getText().toString();


        boolean cancel = false;
        View focusView = null;
        appTypeLayout.setError(null);
        storeIdLayout.setError(null);
        passwordLayout.setError(null);

        // Check for a valid Password.
        if (TextUtils.isEmpty(promoterPassword)) {
            passwordLayout.setError(getString(R.string.error_field_required));
            focusView = passwordInput;
            cancel = true;
        } else {
            // A non-empty password shorter than 6 characters is rejected.
            if (promoterPassword.length() < 6) {
                passwordLayout.setError(getString(R.string.error_min_length));
                focusView = passwordInput;
                cancel = true;
            }
        }


        // Check for a valid store id.
        if (TextUtils.isEmpty(promoterCode)) {
            storeIdLayout.setError(getString(R.string.error_field_required));
            focusView = storeIdInput;
            cancel = true;
        } else {
            // Both flag branches use the same 4-character minimum; the Thai flags only pick a
            // different error text.
            if ((BuildFlags.isThailand || BuildFlags.THAI_ALT) && promoterCode.length() < 4) {
                storeIdLayout.setError(getString(R.string.error_min_length_thai));
                focusView = storeIdInput;
                cancel = true;
            } else if (!(BuildFlags.isThailand || BuildFlags.THAI_ALT) && promoterCode.length() < 4) {
                storeIdLayout.setError(getString(R.string.error_min_length));
                focusView = storeIdInput;
                cancel = true;
            }
        }

        if (cancel) {
            focusView.requestFocus();
        } else {
            // Old login data is cleared before the new code is persisted and submitted, so
            // observers start from a reset state.
            resetLoginData();
            storeId = promoterCode;
            GcPreferenceStore.getInstance().setPromoterCode(storeId);
            submitLogin(promoterCode, promoterPassword);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1202 is the device-admin request code. When admin is now active and isLicenseActivated
        // is true, the button switches to the license label and the status flow restarts if there
        // is neither a key nor a device identity. When isLicenseActivated is false, the license is
        // marked enabled and the user goes home.
        if (requestCode == 1202) {
            // checked if admin is enabled
            if (DeviceAdminManager.getInstance().isAdminActive()) {
                Logger.debug("SamsungSureLoginActivity", "Admin enabled");
                if (OfferUtils.isLicenseActivated()) {

                    activateLicenseButton.setText(R.string.activatelicense);
                    activateLicenseButton.invalidate();
                    activateLicenseButton.requestLayout();
                    if (TextUtils.isEmpty(GcPreferenceStore.getInstance().getKnoxLicenseKey()) && !OfferUtils.isDeviceIdentityReady()) {
                        resetAndRequestLogin();
                    }
                } else {

                        DeviceAdminManager.getInstance().setLicenseEnabled();
                        DeviceAdminManager.getInstance().refreshStatus();
                        navigateToHome();

                }
            } else {

                // The user declined admin rights, so the button goes back to asking for admin
                // activation.
                Logger.debug("SamsungSureLoginActivity", "Skipped Admin");
                activateLicenseButton.setText(R.string.activateasadmin);

            }
        } else if (requestCode == 1321) {
            // 1321 is the enrollment request code. A successful result with data fills in the
            // returned code, clears the password and hides the enroll prompt; any other result
            // only logs the termination with the current store text.
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    String newStoreId = data.getStringExtra("dealer_enrollment_dmscode");
                    storeIdInput.setText(newStoreId);
                    passwordInput.setText("");
                    dealerEnrollView.setVisibility(View.GONE);
                    ScreenTracker.logEvent("dealerEnrollmentSuccess", newStoreId, "dealerEnrollmentSuccess", getString(R.string.text_message));
                }
            } else {
                String dealerCode = storeIdInput != null ? storeIdInput.getText().toString().trim() : "";
                ScreenTracker.logEvent("dealerEnrollmentTerminated", dealerCode, "dealerEnrollmentTerminated", getString(R.string.text_message));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content view is set, so these calls run
        // ahead of super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);

        if (getIntent() != null) {
            Intent intent = getIntent();
            // A missing extra gives null, and the null-safe "true".equals treats that as not
            // expired.
            String strValue = intent.getStringExtra("isSessionExpired");
            sessionExpired = "true".equals(strValue);
        }

        // The view model must exist before initViews and observeViewModel. The license receiver is
        // registered after the views because its callbacks update them.
        loginViewModel = ViewModelFactory2.create(this);
        initViews();
        observeViewModel();
        registerLicenseReceiver();

        // A token is only fetched when none is stored, and handleFcmTokenTask persists it
        // asynchronously.
        if (TextUtils.isEmpty(GcPreferenceStore.getInstance().getPushMsgDeviceToken())) {
            FirebaseMessaging.getInstance().getToken()
                    .addOnCompleteListener(SamsungSureLoginActivity::handleFcmTokenTask);
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters here because the receiver may still be registered if no success broadcast
        // ever arrived.
        unregisterLicenseReceiver();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        ScreenTracker.trackScreen(this, "SamsungSureLoginActivity");

        // For the Thailand flag the device identity text is refreshed on every resume, not only
        // when the login panel is first shown.
        if (BuildFlags.isThailand) {
            String devIdInfo = getResources().getString(R.string.device_identity, OfferUtils.getDeviceIdentity());
            deviceIdInfoView.setText(devIdInfo);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Consumes the release on the app-type field to show its popup; other views and actions
        // fall through unhandled.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            switch (v.getId()) {
                case R.id.app_type:
                    appTypePopup.show();
                    return true;
                default:
                    break;
            }
        }

        return false;
    }


    public void requestDeviceAdmin() {
        Logger.info("SamsungSureLoginActivity", "call setActiveAdmin");

        // The admin component is the app's receiver class. The explanation shown in the system
        // prompt depends on the FINANCE_PLUS flag, and the result returns under request code 1202.
        final ComponentName deviceAdmin = new ComponentName(this, SureMerchantAdminReceiver.class);
        final Intent intent = new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN);
        intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, deviceAdmin);
        if (BuildFlags.FINANCE_PLUS) {
            intent.putExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION, "This is required because Finance+ needs to connect to Framework api through license");
        } else {
            intent.putExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION, getString(R.string.admin_instruction));
        }

        startActivityForResult(intent, 1202);
    }

    /**
     * Clears login data first so the status request starts fresh; its outcome arrives through the
     * config observer.
     */
    public final void resetAndRequestLogin() {
        resetLoginData();
        requestLoginStatus();
    }

    /**
     * On a successful config Api call, activates the Knox license
     * or navigates the promoter to the Home screen
     *
     * @param configApiStatus Api call status
     */
    public final void handleConfigStatus(boolean configApiStatus) {
        Logger.debug("SamsungSureLoginActivity", ": getConfigUIObservable: Status = " + configApiStatus);
        // With isLicenseActivated true, a license activation is requested and this path keeps the
        // progress indicator up, since handleLicenseResult clears it once the broadcast arrives.
        // Otherwise the user goes home only if no device identity is ready; a false status does
        // nothing.
        if (configApiStatus) {
            if (OfferUtils.isLicenseActivated()) {
                activateKnoxLicense();
            } else if (!OfferUtils.isDeviceIdentityReady()) {
                navigateToHome();
            }
        }
    }

    /**
     * The second argument is shown as the dialog message on failure. On success, a ready device
     * identity means the login panel is shown with that identity; without one the user goes home.
     */
    public final void handleLicenseResult(boolean licenseActivationStatus, String errorCode) {
        Logger.debug("SamsungSureLoginActivity", ": license Activation Result: Status = " + licenseActivationStatus);
        showProgress(this, false);
        if (licenseActivationStatus) {
            if (OfferUtils.isDeviceIdentityReady()) {
                String devIdInfo = getResources().getString(R.string.device_identity, OfferUtils.getDeviceIdentity());
                deviceIdInfoView.setText(devIdInfo);

                    loginParentLayout.setVisibility(View.VISIBLE);
                    activateLicenseParentLayout.setVisibility(View.GONE);

            } else {
                navigateToHome();
            }
        } else {
            showErrorDialog("License activation status", errorCode, false);
        }
    }

    /**
     * Only a true status acts. When isLicenseActivated is false and admin is active, an empty
     * released app version code restarts the status flow; otherwise the user goes home. Any other
     * state switches to the activation panel.
     */
    public final void handlePromoterLoginStatus(boolean status) {
        Logger.debug("SamsungSureLoginActivity", ": getPromoterLoginUIObservable: Login Status = " + status);
        if (status) {
            if (!OfferUtils.isLicenseActivated() && DeviceAdminManager.getInstance().isAdminActive()) {
                if (TextUtils.isEmpty(GcPreferenceStore.getInstance().getReleasedAppVersionCode())) {
                    resetAndRequestLogin();
                } else {
                    navigateToHome();
                }
            } else {
                loginParentLayout.setVisibility(View.GONE);
                activateLicenseParentLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Used as the confirm action of every GPS or location dialog; it opens the system location
     * source settings.
     */
    public class LocationSettingsListener implements DialogUtils.ConfirmListener {
        @Override
        public void onConfirm() {
            Intent intent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            SamsungSureLoginActivity.this.startActivity(intent);
        }
    }

    /**
     * True only when a stored address string parses and has both latitude and longitude. An empty
     * string, a parse exception or a missing coordinate gives false.
     */
    public final boolean hasValidLocation() {
        String addressAndLocation = GcPreferenceStore.getInstance().getPromoterAddressLocation();
        if (!TextUtils.isEmpty(addressAndLocation)) {
            try {
                final Address address = NachDocumentManager.getInstance().parseAddress(addressAndLocation);
                final Double lat = address.geoLat();
                final Double lon = address.geoLon();

                if (lat != null && lon != null) {
                    return true;
                }
            } catch (Exception e) {
                Logger.warn("SamsungSureLoginActivity", e.getMessage());
            }
        }

        return false;
    }

    /**
     * A null state is ignored. IN_PROGRESS shows progress, and SUCCESS hides it before saving the
     * code and continuing in handlePromoterLoginStatus.
     */
    public final void handlePromoterLoginResult(PromoterLoginUiState promoterResult) {
        Logger.debug("SamsungSureLoginActivity", ": getPromoterLoginUIObservable:");
        if (promoterResult != null) {
            Logger.debug("SamsungSureLoginActivity", ": getPromoterLoginUIObservable: status = " + promoterResult.getStatus());
            switch (promoterResult.getStatus()) {
                case IN_PROGRESS:
                    showProgress(this, true);
                    break;
                case SUCCESS:
                    showProgress(this, false);
                    // storeId was set by validateAndLogin before login was submitted, so the code
                    // persisted here is the one that was just used.
                    OfferUtils.updateOffers(this);
                    dealerEnrollView.setVisibility(View.GONE);
                    GcPreferenceStore.getInstance().setPromoterCode(storeId);
                    ScreenTracker.setUserId(storeId);
                    handlePromoterLoginStatus(true);
                    break;
                case ERROR:
                    showProgress(this, false);

                    if (promoterResult.getError() != null &&
                            promoterResult.getError() instanceof HttpApiException) {
                        // The defaults of an empty message and a -1 code mean that an HTTP error
                        // without a body never matches the special case below and goes to
                        // handleError.
                        String errorMessage = "";
                        int errorCode = -1;

                        HttpApiException httpException = (HttpApiException) promoterResult.getError();
                        if (httpException.getError() != null) {
                            errorMessage = httpException.getError().message();
                        }

                        if (httpException.getError() != null) {
                            errorCode = httpException.getError().code();
                        }

                        /*
                            "Promoter not found" gets its own dialog since
                            this case is related with new dealer registration
                        */
                        if (!sessionExpired &&
                                401401 == errorCode &&
                                errorMessage.contains("Promoter not found")) {
                            showErrorDialog(getString(R.string.LOGIN_FAILED_TITLE),
                                    getString(R.string.text_invalid_store_id_please_contact_the_technical_team_to_register_the_new_dealer),
                                    false);
                        } else {
                            handleError(promoterResult.getError(), false);
                        }
                    } else {
                        handleError(promoterResult.getError(), false);
                    }
                    break;
                default:
                    break;
            }
        } else {
            return;
        }
    }

    /**
     * Mirrors the login handler for the config request. SUCCESS does not hide progress here and
     * leaves that to the paths that follow handleConfigStatus, while ERROR hides it and passes the
     * error to handleError.
     */
    public final void handleConfigResult(ConfigUiState config) {
        Logger.debug("SamsungSureLoginActivity", ": getConfigUIObservable:");
        if (config != null) {
            Logger.debug("SamsungSureLoginActivity", ": getConfigUIObservable: status = " + config.getStatus());
            switch (config.getStatus()) {
                case IN_PROGRESS:
                    showProgress(this, true);
                    break;
                case SUCCESS:
                    handleConfigStatus(true);
                    break;
                case ERROR:
                    showProgress(this, false);
                    handleError(config.getError(), false);
                    break;
                default:
                    break;
            }
        }
    }

}
