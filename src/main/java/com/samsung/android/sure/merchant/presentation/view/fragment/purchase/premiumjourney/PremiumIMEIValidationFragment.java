/*
 * Collects a SKU id and a device IMEI or serial number, typed in or scanned with
 * SimpleScannerActivity, stores the SKU and asks the view model to create an order. The
 * order-state observable drives the progress display and error dialogs, and navigates on success.
 * When the stored purchase state is OFFER_VERIFIED or ADDONS_VERIFIED, the IMEI field is filled
 * from the preference store and locked. Scanning first checks camera permission, using request
 * code 101 for the permission and 1 for the scanner result.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.premiumjourney;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;
import com.samsung.android.sure.merchant.presentation.view.activity.SamsungSureCustomerEnrollmentActivity;
import com.samsung.android.sure.merchant.presentation.view.activity.SimpleScannerActivity;

import unnamed.BaseFragment;
import unnamed.ContextPermissions;
import unnamed.FlowNavigator;
import unnamed.GcPreferenceStore;
import unnamed.ImeiVerificationViewModel;
import unnamed.KycStep;
import unnamed.Logger;
import unnamed.OfferUtils;
import unnamed.OrderUiState;
import unnamed.PermissionCompat;
import unnamed.ScreenTracker;
import unnamed.ViewModelFactory2;

public class PremiumIMEIValidationFragment extends BaseFragment implements View.OnClickListener {

    private EditText mEnterIMEIEdt;
    private Button mSubmitPin;
    private ImeiVerificationViewModel mIMEIVerificationViewModel;
    private EditText mSkuView;
    private Button mScanIMEI  = null;
    /**
     * Scanner class held while the camera permission request is pending, so
     * onRequestPermissionsResult can start it once permission is granted.
     */
    private Class<?> mClss;
    private TextView mDeviceName;
    /**
     * Caps how many characters of a rejected scan the error toast shows.
     */
    private int MAX_CHAR = 20;
    private static final String TAG = "PremiumIMEIValidationFragment";
    private boolean mIsCreditShieldSelected = false;

    /**
     * The IMEI text is not trimmed, but the SKU is. Both checks always run, and the IMEI check
     * comes last, so when both are empty focus goes to the IMEI field. The SKU is stored before
     * the order request is made.
     */
    private void attemptIMEIValidation() {
        String imei = mEnterIMEIEdt.getText().toString();
        String skuid = mSkuView.getText().toString().trim();
        View focusView = null;
        boolean cancel = false;

        if(TextUtils.isEmpty(skuid)) {
            mSkuView.setError(getString(R.string.error_field_required));
            focusView = mSkuView;
            cancel = true;
        }

        if (TextUtils.isEmpty(imei)) {
            mEnterIMEIEdt.setError(getString(R.string.error_field_required));
            focusView = mEnterIMEIEdt;
            cancel = true;
        }

        if (cancel) {
            focusView.requestFocus();
        } else {
            GcPreferenceStore.getInstance().setSelectedSkuId(skuid);
            validateImeiOrder(imei);
        }
    }

    private void setIMEIAndCreateOrderViewModel(ImeiVerificationViewModel vm) {
        this.mIMEIVerificationViewModel = vm;
    }

    /**
     * Adds the order observer only if none is attached yet, because onCreateView runs again when
     * the view is rebuilt; with no view model it returns without logging.
     */
    private void initData() {
        if (mIMEIVerificationViewModel == null)
            return;

        if (!mIMEIVerificationViewModel.getOrderUiObservable().hasObservers())
            mIMEIVerificationViewModel.getOrderUiObservable().observe(this, state -> onOrderUiChanged((OrderUiState) state));
    }

    /**
     * The SKU field is filled from the last stored SKU, and the device name comes from the
     * preference store through a formatted string resource.
     */
    private void initView(View view) {
        mSkuView = view.findViewById(R.id.sku_view);
        mSkuView.setError(null);
        mSkuView.setText(GcPreferenceStore.getInstance().getSelectedSkuId());
        ((BaseActivity) getActivity()).getSupportActionBar().setTitle(R.string.imei_verfication_screen);
        mSubmitPin = view.findViewById(R.id.submit_imei);
        mSubmitPin.setOnClickListener(this);
        mScanIMEI = view.findViewById(R.id.scan_imei_button);
        mScanIMEI.setOnClickListener(this);
        mEnterIMEIEdt = view.findViewById(R.id.imei_manually_edt);
        mDeviceName = view.findViewById(R.id.purchased_device_name);
        String deviceName = getResources().getString(R.string.selected_device_info, GcPreferenceStore.getInstance().getDeviceName());
        mDeviceName.setText(deviceName);

        // In the two verified states the IMEI was already accepted, so the stored value is shown
        // and editing is turned off.
        if(GcPreferenceStore.getInstance().getPurchaseStateCode().equals(KycStep.OFFER_VERIFIED.getValue()) ||
                GcPreferenceStore.getInstance().getPurchaseStateCode().equals(KycStep.ADDONS_VERIFIED.getValue())) {
            mEnterIMEIEdt.setText(GcPreferenceStore.getInstance().getSelectedImeiOrSerial());
            mEnterIMEIEdt.setEnabled(false);
        }
    }

    private void resetData() {
        if (mIMEIVerificationViewModel == null) {
            Logger.d(TAG,": resetData:failed");
            return;
        }

        mIMEIVerificationViewModel.resetState();
    }

    /**
     * Sends the field text unchanged; the result arrives through onOrderUiChanged.
     */
    private void validateImeiOrder(String imeiOrSerial) {
        mIMEIVerificationViewModel.createOrder(imeiOrSerial);
    }

    private void handleUpdateCommitResult() {
        FlowNavigator.getInstance().navigateToNextScreen((BaseActivity) getActivity());
    }

    /**
     * SUCCESS navigates on and re-enables submit. ERROR first re-fills and re-locks the IMEI field
     * in the two verified states, then shows the error and re-enables submit.
     */
    private void onOrderUiChanged(OrderUiState uiState) {
        Logger.d(TAG,": getOrderUIObservable:");
        if (uiState != null) {
            Logger.d(TAG,": getOrderUIObservable: status = " + uiState.getStatus());
            switch (uiState.getStatus()) {
                case IDLE:
                    showProgress(false);
                    break;
                case IN_PROGRESS:
                    showProgress(true);
                    break;
                case SUCCESS:
                    handleUpdateCommitResult();
                    showProgress(false);
                    mSubmitPin.setEnabled(true);
                    break;
                case ERROR:

                    if(GcPreferenceStore.getInstance().getPurchaseStateCode().equals(KycStep.OFFER_VERIFIED.getValue()) ||
                            GcPreferenceStore.getInstance().getPurchaseStateCode().equals(KycStep.ADDONS_VERIFIED.getValue())) {
                        mEnterIMEIEdt.setText(GcPreferenceStore.getInstance().getSelectedImeiOrSerial());
                        mEnterIMEIEdt.setEnabled(false);
                    }


                    showProgress(false);
                    showError(uiState.getError(), false);
                    mSubmitPin.setEnabled(true);
                    break;
            }
        }
    }

    /**
     * Without camera permission, the class is remembered and permission is requested with code
     * 101, and the scanner starts later from the permission callback. With permission, the scanner
     * starts at once with request code 1.
     */
    public void launchActivity(Class<?> clss) {
        if (ContextPermissions.checkSelfPermission(getActivity(), Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            PermissionCompat.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.CAMERA}, 101);
            mClss= clss;
        } else {
            Intent intent = new Intent(getActivity(), clss);
            startActivityForResult(intent, 1);
        }
    }

    /**
     * Only code 101 is handled: the first grant result must be PERMISSION_GRANTED, and then the
     * remembered scanner class starts; otherwise a toast asks for the permission.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {

        switch (requestCode) {
            case 101: {

                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (mClss != null) {
                        Intent intent = new Intent(getActivity(), mClss);
                        startActivityForResult(intent, 1);
                    }

                } else {
                    Toast.makeText(getActivity(), "Please grant camera permission to use the QR Scanner", Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
    }


    /**
     * A scanned value is accepted if OfferUtils treats it as either an IMEI or a serial number.
     * Otherwise the toast shows at most MAX_CHAR characters: a 35-character scan shows its first
     * 20, and an 8-character one shows all 8.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                String imeiTmp = data.getStringExtra("result");

                if(OfferUtils.isValidImei(imeiTmp) || OfferUtils.isValidSerial(imeiTmp)){
                    mEnterIMEIEdt.setText(imeiTmp);
                } else {
                    int inputImeiSize = (imeiTmp.length() < MAX_CHAR)?imeiTmp.length():MAX_CHAR;
                    String imeiToShow = imeiTmp.substring(0,inputImeiSize);
                    String toastMsg = getString(R.string.invalid_imei, imeiToShow);
                    Toast.makeText(getContext(), toastMsg, Toast.LENGTH_LONG).show();
                }

            }
        }
    }

    public PremiumIMEIValidationFragment() {
    }

    public static PremiumIMEIValidationFragment getNewInstance() {
        return new PremiumIMEIValidationFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Reports step 3 to the host activity's progress display and gets the view model from the
     * factory using the host activity.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        SamsungSureCustomerEnrollmentActivity activity = (SamsungSureCustomerEnrollmentActivity) getActivity();
        activity.onProgressDone(3);
        setIMEIAndCreateOrderViewModel(ViewModelFactory2.getImeiVerificationViewModel((BaseActivity) getActivity()));
    }

    /**
     * cancel_loan_menu is hidden in both branches; only_cancel_menu shows only while no IMEI or
     * serial number is stored.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        if(!GcPreferenceStore.getInstance().getSelectedImeiOrSerial().isEmpty()){
            menu.findItem(R.id.cancel_loan_menu).setVisible(false);
            menu.findItem(R.id.only_cancel_menu).setVisible(false);
        } else {
            menu.findItem(R.id.only_cancel_menu).setVisible(true);
            menu.findItem(R.id.cancel_loan_menu).setVisible(false);
        }
    }

    /**
     * Views are wired before resetState and observer setup, so state callbacks can use mSubmitPin
     * and mEnterIMEIEdt.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.v2_imei_validation_fragment, container, false);
        initView(v);
        resetData();
        initData();
        return v;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.scan_imei_button:
                launchActivity(SimpleScannerActivity.class);
                break;

            case R.id.submit_imei:
                attemptIMEIValidation();
                break;

            default:
                break;
        }
    }

    /**
     * Hides the soft keyboard each time the screen comes back, and records a screen view under
     * TAG.
     */
    @Override
    public void onResume() {
        super.onResume();
        OfferUtils.hideKeyboard(this.getActivity());
        ScreenTracker.trackScreen(getActivity(), TAG);
    }
}
