/*
 * Collects a device identifier (an IMEI or a serial number) and a SKU id for the current purchase,
 * either typed in or read by an embedded ZXing camera view, and checks the identifier's format by
 * purchase type and build flags. Input that passes is sent to the IMEI verification view model,
 * and this screen moves the flow on when that model's order UI state reports SUCCESS. On Saudi
 * builds, success commits the order sign instead, and the loan agreement model's sign state drives
 * navigation. The GcPreferenceStore singleton holds the shared state: purchase type code, selected
 * SKU, device details and purchase state code. The view models are fetched in onCreate, and
 * onCreateView runs initView, resetData and initData in that order.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.imeiassign;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.gms.common.util.DeviceProperties;
import com.google.android.material.textfield.TextInputLayout;
import com.google.zxing.Result;
import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.common.injection.ImageLoaderFactory;
import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseType;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;
import com.samsung.android.sure.merchant.presentation.view.activity.SamsungSureCustomerEnrollmentActivity;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import unnamed.BaseFragment;
import unnamed.BuildFlags;
import unnamed.ColorResources;
import unnamed.FlowNavigator;
import unnamed.GcPreferenceStore;
import unnamed.ImeiVerificationViewModel;
import unnamed.KycStep;
import unnamed.LoanAgreementViewModel;
import unnamed.Logger;
import unnamed.NachDocumentManager;
import unnamed.OfferUtils;
import unnamed.OrderUiState;
import unnamed.PermissionCompat;
import unnamed.ScreenTracker;
import unnamed.ViewModelFactory2;

public class V2IMEIValidationFragment extends BaseFragment implements View.OnClickListener, ZXingScannerView.ResultHandler {
    /**
     * Log tag for every Logger call in this class.
     */
    private static final String TAG = "IMEIValidationFragment";
    private FrameLayout flScannerView;
    private AppCompatImageView ivPartnerType;
    private LinearLayoutCompat llPoweredByLogo;
    private Context mContext;
    private Button mSubmitPin;
    private ZXingScannerView mScannerView;
    private EditText mEnterIMEIEdt;
    private EditText mSkuView;
    private TextInputLayout tilIMEINumber;
    private TextView tvProspectId;
    private RelativeLayout rlProspectId;
    private ImageView mDeiceImage;
    private TextView mDeviceName;
    private TextView mDeviceDesc;

    /**
     * Caps how much of a rejected scan payload appears in the error toast shown by
     * handleQrScanResult.
     */
    private int MAX_CHAR = 20;

    private LoanAgreementViewModel mLoanAgreementViewModel;
    private ImeiVerificationViewModel mIMEIVerificationViewModel;

    private boolean mIsCreditShieldSelected = false;
    /**
     * Set only when the user starts the scanner, and cleared after a scan result, so that onPause
     * and onResume stop and restart the camera only for a scan the user asked for.
     */
    private boolean mIsCameraStartedByUser = false;

    /**
     * Every failing check overwrites focusView, so the last failure gets focus; because the IMEI
     * checks run after the SKU check, an empty IMEI takes focus even when the SKU is also empty.
     * The SKU is trimmed but the IMEI is not. Purchase types other than NORMAL and TABLET_LOAN get
     * only the emptiness checks.
     */
    private void attemptIMEIValidation() {
        String enteredIMEI = mEnterIMEIEdt.getText().toString();
        String enteredSKUID = mSkuView.getText().toString().trim();
        View focusView = null;
        boolean cancel = false;

        if (TextUtils.isEmpty(enteredSKUID)) {
            mSkuView.setError(getString(R.string.error_field_required));
            focusView = mSkuView;
            cancel = true;
        }

        if (TextUtils.isEmpty(enteredIMEI)) {
            mEnterIMEIEdt.setError(getString(R.string.error_field_required));
            focusView = mEnterIMEIEdt;
            cancel = true;
        }

        // NORMAL purchases need at least 15 characters before OfferUtils.isValidImei is consulted,
        // e.g. 14 digits gives the required-IMEI error while 15 digits goes to the IMEI check.
        if (PurchaseType.NORMAL.name().equals(GcPreferenceStore.getInstance().getPurchaseTypeCode())) {
            if (enteredIMEI.length() < 15) {
                mEnterIMEIEdt.setError(getString(R.string.error_field_required_imei));
                focusView = mEnterIMEIEdt;
                cancel = true;
            } else  if(!OfferUtils.isValidImei(enteredIMEI)) {
                mEnterIMEIEdt.setError(getString(R.string.imei_number_not_valid));
                focusView = mEnterIMEIEdt;
                cancel = true;
            }
        } else if (PurchaseType.TABLET_LOAN.name().equals(GcPreferenceStore.getInstance().getPurchaseTypeCode())) {
            // Vietnam tablets accept two shapes: exactly 11 characters is checked as a serial
            // number, 12 to 14 characters is rejected as a short IMEI, and 15 or more goes to
            // isValidImei. For example, a 13-character entry gets error_field_required_imei.
            if (BuildFlags.isVietnam) {
                if (enteredIMEI.length() < 11) {
                    mEnterIMEIEdt.setError(getString(R.string.error_field_required_serial_number_vn));
                    focusView = mEnterIMEIEdt;
                    cancel = true;
                } else if (enteredIMEI.length() == 11 && !OfferUtils.isValidSerialNumber(enteredIMEI)) {
                    mEnterIMEIEdt.setError(getString(R.string.error_field_required_serial_number_id));
                    focusView = mEnterIMEIEdt;
                    cancel = true;
                } else if(enteredIMEI.length() > 11 && enteredIMEI.length() < 15) {
                    mEnterIMEIEdt.setError(getString(R.string.error_field_required_imei));
                    focusView = mEnterIMEIEdt;
                    cancel = true;
                } else if(enteredIMEI.length() > 11 && !OfferUtils.isValidImei(enteredIMEI)) {
                    mEnterIMEIEdt.setError(getString(R.string.error_field_invalid_imei));
                    focusView = mEnterIMEIEdt;
                    cancel = true;
                }
            } else if (BuildFlags.isWearable) {
                if (enteredIMEI.length() < 11) {
                    mEnterIMEIEdt.setError(getString(R.string.error_field_required_serial_number_vn));
                    focusView = mEnterIMEIEdt;
                    cancel = true;
                } else if (enteredIMEI.length() < 6) {
                    mEnterIMEIEdt.setError(getString(R.string.error_field_required_serial_number));
                    focusView = mEnterIMEIEdt;
                    cancel = true;
                }
            } else if (enteredIMEI.length() < 6) {
                mEnterIMEIEdt.setError(getString(R.string.error_field_required_serial_number));
                focusView = mEnterIMEIEdt;
                cancel = true;
            }
        }
        // Each branch that sets cancel also sets focusView, so focusView is non-null here. Only on
        // a clean pass is the SKU saved and verification started.
        if (cancel) {
            focusView.requestFocus();
        } else {
            GcPreferenceStore.getInstance().setSelectedSkuId(enteredSKUID);
            validateImeiOrder(enteredIMEI);
        }
    }

    public static V2IMEIValidationFragment getNewInstance() {
        return new V2IMEIValidationFragment();
    }

    /**
     * The boolean argument is only logged. The purchase state becomes OFFER_VERIFIED when add-ons
     * are not required or add-on support is built in, and ADDONS_VERIFIED otherwise. Bundled
     * wearable purchases then go to the serial number screen in frame_content; everything else
     * goes to the next step chosen by FlowNavigator. validateImeiOrder also calls this directly
     * when verification is skipped.
     */
    private void handleCreateOrderResult(boolean handleCreateOrderResult) {
        Logger.debug(TAG, ": handleCreateOrderResult: handleCreateOrderResult = " + handleCreateOrderResult);
        if (!GcPreferenceStore.getInstance().getOffersAddonsRequired() || BuildFlags.isAddonSupported) {
            GcPreferenceStore.getInstance().setPurchaseStateCode(KycStep.OFFER_VERIFIED.getCode());
        } else {
            GcPreferenceStore.getInstance().setPurchaseStateCode(KycStep.ADDONS_VERIFIED.getCode());
        }

        mLoanAgreementViewModel.observeAll(this);

        if (BuildFlags.isWearable && GcPreferenceStore.getInstance().getIsBundledPurchase()) {
            WearablesSerialNumberVerificationFragment wearablesSerialNumberVerificationFragment = WearablesSerialNumberVerificationFragment.getNewInstance();
            ((BaseActivity) getActivity()).replaceFragment(wearablesSerialNumberVerificationFragment, R.id.frame_content);
        } else {
            FlowNavigator.getInstance().navigateNext((BaseActivity) getActivity());
        }
    }

    /**
     * Saudi builds do not navigate here; they commit the order sign, and moving on is left to
     * handleSignoffUiState once the sign state observed in initData reports SUCCESS.
     */
    private void handleCreateOrderResultSaudi(boolean handleCreateOrderResult) {
        Logger.debug(TAG, ": handleCreateOrderResult: handleCreateOrderResult = " + handleCreateOrderResult);
        mLoanAgreementViewModel.commitOrderSign("", "", true);
    }

    /**
     * A payload is accepted if it passes either the IMEI check or the scanned-code check, and it
     * then fills the IMEI field for the user to submit. Otherwise a toast quotes at most MAX_CHAR
     * characters: a 32-character payload is cut to its first 20, and an 8-character one is shown
     * whole.
     */
    private void handleQrScanResult(int requestCode, Intent data) {
        String qrResultString = data.getStringExtra("result");
        if (OfferUtils.isValidImei(qrResultString) ||
                OfferUtils.isValidScannedCode(qrResultString)) {
            // Scanned code format is correct
            mEnterIMEIEdt.setText(qrResultString);
        } else {
            int substringLength;
            if (qrResultString.length() < MAX_CHAR) {
                substringLength = qrResultString.length();
            } else {
                substringLength = MAX_CHAR;
            }
            String toastMessage = getString(R.string.invalid_imei, qrResultString.substring(0, substringLength));
            Toast.makeText(getContext(), toastMessage, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Acts only on true. Unlike handleCreateOrderResult, it sets the state from the add-on
     * requirement alone, without consulting isAddonSupported, and it has no wearable branch.
     */
    private void handleUpdateOrderUserSignoffResult(boolean signoffResult) {
        Logger.debug(TAG, ": handleUpdateOrderUserSignoffResult: isSuccess = " + signoffResult);
        if (signoffResult) {
            if (!GcPreferenceStore.getInstance().getOffersAddonsRequired()) {
                GcPreferenceStore.getInstance().setPurchaseStateCode(KycStep.OFFER_VERIFIED.getCode());
            } else {
                GcPreferenceStore.getInstance().setPurchaseStateCode(KycStep.ADDONS_VERIFIED.getCode());
            }
            mLoanAgreementViewModel.observeAll(this);
            FlowNavigator.getInstance().navigateNext((BaseActivity) getActivity());
        }
    }

    /**
     * The hasObservers guards keep a recreated view from adding a second observer to the same
     * stream. Both observers are bound to this fragment's lifecycle. If the IMEI view model is
     * null, neither observer is registered.
     */
    private void initData() {
        if (mIMEIVerificationViewModel == null) {
            return;
        }

        if (!mIMEIVerificationViewModel.getOrderUiObservable().hasObservers()) {
            mIMEIVerificationViewModel.getOrderUiObservable().observe(this,
                    state -> handleCreateOrderUiState((OrderUiState) state));
        }

        if (mLoanAgreementViewModel == null) {
            Logger.debug(TAG, ": initData:failed");
            return;
        }

        if (!mLoanAgreementViewModel.getSignState().hasObservers()) {
            mLoanAgreementViewModel.getSignState().observe(this,
                    state -> handleSignoffUiState((OrderUiState) state));
        }
    }

    /**
     * Binds the views, prefills the SKU from preferences and picks tablet or phone hints from the
     * purchase type. The scanner view is created and attached here, but its camera does not start
     * until launchQrCamera runs or onResume finds the user flag set.
     */
    private void initView(View rootView) {
        mSkuView = (EditText) rootView.findViewById(R.id.sku_view);
        mSkuView.setError(null);
        mSkuView.setText(GcPreferenceStore.getInstance().getSelectedSkuId());
        ((BaseActivity) getActivity()).getSupportActionBar().setTitle(R.string.imei_verfication_screen);
        mSubmitPin = (Button) rootView.findViewById(R.id.submit_imei);
        mSubmitPin.setOnClickListener(this);
        mEnterIMEIEdt = (EditText) rootView.findViewById(R.id.imei_manually_edt);
        tilIMEINumber = (TextInputLayout) rootView.findViewById(R.id.tilIMEINumber);
        tilIMEINumber.setHint(PurchaseType.TABLET_LOAN.name().equals(GcPreferenceStore.getInstance().getPurchaseTypeCode()) ? getString(R.string.please_enter_scan_imei_teblet) :  getString(R.string.please_enter_scan_imei));
        mEnterIMEIEdt.setHint(PurchaseType.TABLET_LOAN.name().equals(GcPreferenceStore.getInstance().getPurchaseTypeCode()) ? R.string.please_enter_scan_imei_teblet : R.string.please_enter_scan_imei);

        mDeviceName = (TextView) rootView.findViewById(R.id.purchased_device_name);
        mDeiceImage = (ImageView) rootView.findViewById(R.id.purchased_device_image);
        mDeviceDesc = (TextView) rootView.findViewById(R.id.purchased_device_desc);
        flScannerView = rootView.findViewById(R.id.flScannerView);
        flScannerView.setOnClickListener(this);

        // Only NORMAL purchases get a numeric keypad, since tablet and wearable entries can be
        // alphanumeric serial numbers.
        if(GcPreferenceStore.getInstance().getPurchaseTypeCode().equals(PurchaseType.NORMAL.name())) {
            mEnterIMEIEdt.setInputType(InputType.TYPE_CLASS_NUMBER);
        }

        String deviceNamePrefix = getResources().getString(R.string.selected_device_info,
                GcPreferenceStore.getInstance().getDeviceName());
        mDeviceName.setText(deviceNamePrefix);
        mDeviceDesc.setText(GcPreferenceStore.getInstance().getDeviceDescription());
        ImageLoaderFactory.getSamsungSureImageLoader().loadImage(mContext,
                mDeiceImage,
                GcPreferenceStore.getInstance().getDeviceImageUrl());

        ViewGroup contentFrame = (ViewGroup) rootView.findViewById(R.id.imeiscan_content_frame);
        mScannerView = new ZXingScannerView(getActivity());

        contentFrame.addView(mScannerView);

        llPoweredByLogo = rootView.findViewById(R.id.llPoweredByLogo);
        rlProspectId = rootView.findViewById(R.id.rlProspectId);
        tvProspectId = rootView.findViewById(R.id.tvProspectId);
        ivPartnerType = rootView.findViewById(R.id.ivPartnerType);

        // Tablets hide the powered-by row entirely; phones show the bank logo from
        // NachDocumentManager in it.
        if (DeviceProperties.isTablet(getContext())) {
            llPoweredByLogo.setVisibility(View.GONE);
        } else {
            ivPartnerType.setImageResource(NachDocumentManager.getInstance().getBankLogoResId());
        }

        // Runs after tvProspectId and rlProspectId are bound, because setProspectId writes to
        // them.
        setProspectId();
    }

    /**
     * Turns create-order statuses into progress and navigation. On SUCCESS, Saudi builds leave the
     * progress indicator up while the sign is committed, and other builds hide it and navigate.
     * The submit button is re-enabled after SUCCESS and after ERROR.
     */
    private void handleCreateOrderUiState(OrderUiState orderUiState) {
        Logger.debug(TAG,": getOrderUIObservable:");
        if (orderUiState != null) {
            Logger.debug(TAG,": getOrderUIObservable: status = " + orderUiState.getStatus());
            switch (orderUiState.getStatus()) {
                case IDLE:
                    showProgress(false);
                    break;

                case IN_PROGRESS:
                    showProgress(true);
                    break;

                case SUCCESS:
                    if (BuildFlags.isSaudiArabia) {
                        handleCreateOrderResultSaudi(true);
                    } else {
                        showProgress(false);
                        handleCreateOrderResult(true);
                    }
                    mSubmitPin.setEnabled(true);
                    break;

                case ERROR:
                    showProgress(false);
                    showError(orderUiState.getError(), false);
                    mSubmitPin.setEnabled(true);
                    break;
            }
        }
    }

    /**
     * On Saudi builds, IDLE and IN_PROGRESS leave the progress indicator alone, so the one left
     * showing by the create-order SUCCESS stays up until the sign step ends in SUCCESS or ERROR.
     */
    private void handleSignoffUiState(OrderUiState orderUiState) {
        Logger.debug(TAG,": getOrderUIObservable:");
        if (orderUiState != null) {
            Logger.debug(TAG,": getOrderUIObservable: status = " + orderUiState.getStatus());
            switch (orderUiState.getStatus()) {
                case IDLE:
                    if (!BuildFlags.isSaudiArabia) {
                        showProgress(false);
                    }
                    break;

                case IN_PROGRESS:
                    if (!BuildFlags.isSaudiArabia) {
                        showProgress(true);
                    }
                    break;

                case SUCCESS:
                    showProgress(false);
                    handleUpdateOrderUserSignoffResult(true);
                    break;

                case ERROR:
                    showProgress(false);
                    showError(orderUiState.getError(), false);
                    break;
            }
        }
    }

    /**
     * Clears both view models' states before initData attaches observers. If the IMEI model is
     * missing, the loan model is not reset either.
     */
    private void resetData() {
        if (mIMEIVerificationViewModel == null) {
            Logger.debug(TAG, ": resetData:failed");
            return;
        }

        mIMEIVerificationViewModel.resetState();

        if (mLoanAgreementViewModel == null) {
            Logger.debug(TAG, ": initData:failed");
            return;
        }

        mLoanAgreementViewModel.resetStates();
    }

    private void setIMEIAndCreateOrderViewModel(ImeiVerificationViewModel imeiVerificationViewModel) {
        mIMEIVerificationViewModel = imeiVerificationViewModel;
    }

    private void setLoanAgreementViewModel(LoanAgreementViewModel loanAgreementViewModel) {
        mLoanAgreementViewModel = loanAgreementViewModel;
    }

    /**
     * When skipImeiVerification is set, no request is made. handleCreateOrderResult runs at once
     * and may overwrite the OFFER_VERIFIED state set here with ADDONS_VERIFIED. Otherwise the
     * outcome comes back through the order UI observable.
     */
    private void validateImeiOrder(String enteredIMEI) {
        if (BuildFlags.skipImeiVerification) {
            GcPreferenceStore.getInstance().setPurchaseStateCode(KycStep.OFFER_VERIFIED.getCode());
            handleCreateOrderResult(true);
            return;
        }

        mIMEIVerificationViewModel.validateImei(enteredIMEI);
    }

    /**
     * ZXing callback. The text is wrapped in a "result" extra so the same handler serves scans,
     * and the camera is stopped after each scan, so the user must tap the scanner again to rescan.
     */
    @Override
    public void handleResult(Result scanResult) {
        Intent intent = new Intent();
        intent.putExtra("result", scanResult.getText());
        handleQrScanResult(Activity.RESULT_OK, intent);
        mIsCameraStartedByUser = false;
        stopCameraScannerPreviews();
    }

    /**
     * Request code 101 must match the case in onRequestPermissionsResult, which starts the preview
     * once permission is granted.
     */
    public void launchQrCamera() {
        if (ColorResources.checkSelfPermission(getActivity(), Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            PermissionCompat.requestPermissions(getActivity(),
                    new String[] { Manifest.permission.CAMERA }, 101);
        } else {
            mIsCameraStartedByUser = true;
            startCameraScannerPreviews();
        }
    }

    /**
     * The context is kept for the image loader used in initView.
     */
    @Override
    public void onAttach(Context context) {
        mContext = context;
        super.onAttach(context);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submit_imei:
                attemptIMEIValidation();
                break;
            case R.id.flScannerView:
                launchQrCamera();
                break;
        }
    }

    /**
     * Marks progress step 4 on the enrollment activity's toolbar and obtains both view models
     * through ViewModelFactory2, using the host activity.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        ((SamsungSureCustomerEnrollmentActivity) getActivity()).toolbar2.setVisibility(View.VISIBLE);
        ((SamsungSureCustomerEnrollmentActivity)getActivity())
                .updateProgress(4,
                        getActivity().getString(R.string.contract_details),
                        getActivity().getString(R.string.verify_the_device));
        setIMEIAndCreateOrderViewModel(ViewModelFactory2.getImeiVerificationViewModel((BaseActivity)getActivity()));
        setLoanAgreementViewModel(ViewModelFactory2.getLoanAgreementViewModel((BaseActivity)getActivity()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.v2_imei_validation_fragment, container, false);

        // The views must exist before initData, because the order observer touches mSubmitPin.
        initView(rootView);
        resetData();
        initData();

        return rootView;
    }

    /**
     * Releases the camera only when a user-started scan is active.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mIsCameraStartedByUser) {
            stopCameraScannerPreviews();
        }
    }

    /**
     * Saudi builds show only the plain cancel item and hide the cancel-loan item.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        if (BuildFlags.isSaudiArabia) {
            menu.findItem(R.id.only_cancel_menu).setVisible(true);
            menu.findItem(R.id.cancel_loan_menu).setVisible(false);
        }
    }

    /**
     * An empty grantResults array, as from a cancelled request, is treated as a denial.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 101:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    mIsCameraStartedByUser = true;
                    startCameraScannerPreviews();
                } else {
                    Toast.makeText(getActivity(), "Please grant camera permission to use the QR Scanner", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Restarts the preview after the screen returns if a user-started scan was interrupted by
     * onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        OfferUtils.applyScreenSettings(getActivity());
        ScreenTracker.trackScreen(getActivity(), "IMEIValidationFragment");
        if (mIsCameraStartedByUser) {
            startCameraScannerPreviews();
        }
    }

    /**
     * The prospect id is formatted into its label, or the whole row is hidden when the id is null
     * or empty.
     */
    public void setProspectId() {
        String prospectId = GcPreferenceStore.getInstance().getCurrentProspectId();
        if (!TextUtils.isEmpty(prospectId)) {
            tvProspectId.setText(String.format(getResources().getString(R.string.prospectid_indication), prospectId));
        } else {
            rlProspectId.setVisibility(View.GONE);
        }
    }

    /**
     * The result handler is set before the camera starts, so every decode reaches handleResult.
     */
    public void startCameraScannerPreviews() {
        mScannerView.setResultHandler(this);
        mScannerView.startCamera();
    }

    public void stopCameraScannerPreviews() {
        mScannerView.stopCamera();
    }

}
