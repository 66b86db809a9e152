/*
 * Collects a SKU and a device serial number, typed or scanned with the camera, and asks the IMEI
 * verification view model to create an order for them. onCreate obtains the view model.
 * onCreateView fills the form from GcPreferenceStore, resets the view model and subscribes to its
 * order state. Tapping Next checks the fields, stores the SKU, disables the button and calls
 * createOrder. The observed state then drives the progress display, errors and, on success, the
 * move to the next purchase screen. The scan button goes through a camera permission check, and
 * its text comes back through onActivityResult.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.shipmentce;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseType;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;
import com.samsung.android.sure.merchant.presentation.view.activity.SimpleScannerActivity;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.ending.PostDoFragment;

import unnamed.BaseFragment;
import unnamed.ColorResources;
import unnamed.GcPreferenceStore;
import unnamed.ImeiVerificationViewModel;
import unnamed.KycStep;
import unnamed.Logger;
import unnamed.OfferUtils;
import unnamed.OrderUiState;
import unnamed.PermissionCompat;
import unnamed.ScreenTracker;
import unnamed.ViewModelFactory2;

public class CESerialNumberValidationFragment extends BaseFragment implements View.OnClickListener {

    private static final String TAG = "CESerialNumberValidationFragment";
    private ImeiVerificationViewModel mIMEIVerificationViewModel;
    private Button mNext;
    private EditText mSerailNumberEdt;
    private EditText mSkuView;
    private TextView mDeviceName;
    /**
     * The scanner activity to start, kept while the camera permission request is pending so
     * onRequestPermissionsResult can launch it once permission is granted.
     */
    private Class<?> mClss;
    private Button mScanSerialNumber = null;
    /**
     * The largest number of characters of a rejected scan that the error toast shows.
     */
    private int MAX_CHAR = 20;

    /**
     * Both checks always run, so every empty field gets its own error. The serial number check
     * runs last, so when both are empty the focus lands on the serial field. Only the SKU is
     * trimmed; the serial number is passed on exactly as typed.
     */
    private void attemptIMEIValidation() {

        String serialNumberStr = mSerailNumberEdt.getText().toString();
        String skuId = mSkuView.getText().toString().trim();

        boolean cancel = false;
        View focusView = null;

        // Check for a valid sku Id.
        if (TextUtils.isEmpty(skuId)) {
            mSkuView.setError(getString(R.string.error_field_required));
            focusView = mSkuView;
            cancel = true;
        }

        // Check for a valid serial number
        if (TextUtils.isEmpty(serialNumberStr)) {
            mSerailNumberEdt.setError(getString(R.string.error_field_required));
            focusView = mSerailNumberEdt;
            cancel = true;
        }


        if (cancel) {
            // There was an error; focus the form field with an error.
            focusView.requestFocus();
        } else {
            // have a sku Id for selected device
            GcPreferenceStore.getInstance().setSelectedSkuId(skuId);
            validateImeiOrder(serialNumberStr);
        }
    }

    public static CESerialNumberValidationFragment getNewInstance() {
        return new CESerialNumberValidationFragment();
    }

    /**
     * Acts only on true. For a secure TV purchase the next screen is TV guard verification. Any
     * other purchase type first advances the purchase state to OFFER_VERIFIED and then opens the
     * post-DO screen in place of this one.
     */
    private void handleCreateOrderResult(final boolean result) {
        Logger.log(TAG, ": handleCreateOrderResult: handleCreateOrderResult = " + result);
        if (result) {
            if (GcPreferenceStore.getInstance().getPurchaseTypeCode().equals(PurchaseType.CE_TELEVISION_SECURE.name())) {
                TVGuardSNVerificationFragment fragment = TVGuardSNVerificationFragment.getNewInstance();
                ((BaseActivity) getActivity()).replaceFragment(fragment, R.id.frame_content);
            } else {
                GcPreferenceStore.getInstance().setPurchaseStateCode(KycStep.OFFER_VERIFIED.getValue());
                PostDoFragment fragment = PostDoFragment.getNewInstance();
                ((BaseActivity) getActivity()).replaceFragment(fragment, R.id.frame_content);
            }
        }
    }

    private void initData() {
        // Without a view model there is no live data to observe.
        if (mIMEIVerificationViewModel == null)
            return;
        // The observer is added only when hasObservers() on the live data is false, so recreating
        // the view does not register a second observer.
        if (!mIMEIVerificationViewModel.getOrderUiLiveData().hasObservers()) {
            mIMEIVerificationViewModel.getOrderUiLiveData().observe(this, value -> {
                handleOrderUiState((OrderUiState) value);
            });
        }
    }

    private void initMockValues() {
        GcPreferenceStore.getInstance().getPurchaseTypeCode();
    }

    private void initView(final View parentView) {

        ((BaseActivity) getActivity()).getSupportActionBar().setTitle(R.string.serial_number_verfication_screen);

        // Set up the form.
        mSkuView = parentView.findViewById(R.id.sku_view);
        // Clears any error indicator left on the SKU field before it is refilled.
        mSkuView.setError(null);

        // set sku Id
        mSkuView.setText(GcPreferenceStore.getInstance().getSelectedSkuId());

        mNext = parentView.findViewById(R.id.serial_number_validation_btn);
        mNext.setOnClickListener(this);
        mScanSerialNumber = parentView.findViewById(R.id.scan_serial_number_validation_btn);
        mScanSerialNumber.setOnClickListener(this);
        mSerailNumberEdt = parentView.findViewById(R.id.serial_number_manually_edt);
        mDeviceName = parentView.findViewById(R.id.purchased_ce_device_name);

        // Set device name in view
        String deviceName = getResources().getString(R.string.selected_device_info, GcPreferenceStore.getInstance().getDeviceName());
        mDeviceName.setText(deviceName);
        initMockValues();
    }

    /**
     * Maps each order status to the UI. SUCCESS and ERROR both turn Next back on after
     * validateImeiOrder turned it off; a null state is ignored.
     */
    private void handleOrderUiState(final OrderUiState orderUiState) {
        Logger.log(TAG, ": getOrderUIObservable:");
        if (orderUiState != null) {
            Logger.log(TAG, ": getOrderUIObservable: status = " + orderUiState.getStatus());
            switch (orderUiState.getStatus()) {

                case IDLE:
                    showProgress(false);
                    break;

                case IN_PROGRESS:
                    showProgress(true);
                    break;

                case SUCCESS:
                    handleCreateOrderResult(true);
                    showProgress(false);
                    mNext.setEnabled(true);
                    break;

                case ERROR:
                    showProgress(false);
                    showError(orderUiState.getError(), false);
                    mNext.setEnabled(true);
                    break;
                default:
                    break;
            }
        }
    }

    private void resetData() {
        if (mIMEIVerificationViewModel == null) {
            Logger.log(TAG, ": resetData:failed");
            return;
        }
        // Called from onCreateView before initData subscribes, so the view model is reset before
        // this view starts observing its order state.
        mIMEIVerificationViewModel.reset();
    }

    private void setIMEIAndCreateOrderViewModel(final ImeiVerificationViewModel imeiVerificationViewModel) {
        mIMEIVerificationViewModel = imeiVerificationViewModel;
    }

    private void validateImeiOrder(final String imei) {
        mNext.setEnabled(false);// re-enabled once the order result arrives
        mIMEIVerificationViewModel.createOrder(imei);
    }

    /**
     * Starts the scanner at once when the camera permission is granted. Otherwise it requests the
     * permission with code 101 and keeps clss for onRequestPermissionsResult. Scanner results
     * always return with request code 1.
     */
    public void launchActivity(Class<?> clss) {
        int permission = ColorResources.checkPermission(getActivity(), Manifest.permission.CAMERA);

        if (permission != PackageManager.PERMISSION_GRANTED) {
            PermissionCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, 101);
            mClss = clss;
        } else {
            Intent intent = new Intent(getActivity(), clss);
            startActivityForResult(intent, 1);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                // The scanner returns its text in the "result" extra.
                String result = data.getStringExtra("result");
               // A scan is accepted if it is a valid serial number or a valid IMEI. Anything else
               // only shows a toast and leaves the field unchanged.
               if (!OfferUtils.isValidSerialNumber(result) && !OfferUtils.isValidImei(result)) {
               int endPos;
                // Trims the rejected text for the toast: a 35-character scan shows its first 20
                // characters, and an 8-character scan shows all 8.
                if (result.length() < MAX_CHAR) {
                    endPos = result.length();
                } else {
                    endPos = MAX_CHAR;
                }

              String substring = result.substring(0, endPos);
                    String maxSerialNumber = getString(R.string.invalid_serial_number, substring);
                    Toast.makeText(getContext(), maxSerialNumber, Toast.LENGTH_LONG).show();
                } else {
                    mSerailNumberEdt.setText(result);
                }
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.serial_number_validation_btn:
                attemptIMEIValidation();
                break;
            case R.id.scan_serial_number_validation_btn:
                launchActivity(SimpleScannerActivity.class);
                break;

            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseActivity baseActivity = (BaseActivity) getActivity();
        // The view model comes from the factory for the host activity, so the host must be a
        // BaseActivity.
        ImeiVerificationViewModel imeiVerificationViewModel = ViewModelFactory2.getImeiVerificationViewModel(baseActivity);
        setIMEIAndCreateOrderViewModel(imeiVerificationViewModel);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.serialnumber_validation_fragment, container, false);

        // The views must exist before order state can update them, which is why initView comes
        // before the reset and the subscription.
        initView(view);
        resetData();
        initData();
        return view;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 101: {
                // Only the first grant result is checked, which matches the single camera
                // permission requested. A denial shows a toast and does not start the scanner.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // mClss is null unless a scan was requested on this instance, and in that case
                    // nothing is launched.
                    if (mClss != null) {
                        Intent intent = new Intent(getActivity(), mClss);
                        startActivityForResult(intent, 1);
                    }
                } else {
                    Toast.makeText(getActivity(), "Please grant camera permission to use the QR Scanner", Toast.LENGTH_SHORT)
                            .show();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        OfferUtils.hideKeyboard(getActivity());
        ScreenTracker.trackScreen(getActivity(), TAG);
    }
}
