/*
 * Lets a merchant type or scan a wearable's serial number or IMEI, checks its length and format on
 * the device, and then asks the view model to verify it remotely. onCreate builds the view model,
 * onCreateView inflates the layout, fills the device header through initView, and subscribes once
 * to the view model's order state in initData. A submit click runs attemptIMEIValidation, which
 * hands a well-formed value to validateBundleAccessories; the observer in handleOrderUiState then
 * shows progress or an error, or on SUCCESS detaches itself and moves the flow on. A scan click
 * passes through a camera permission check to a scanner activity whose text result is written into
 * the input field. Device, order and prospect data come from the GcPreferenceStore and
 * NachDocumentManager singletons rather than from fragment arguments.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.imeiassign;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.ListPopupWindow;

import com.google.android.gms.common.util.DeviceProperties;
import com.google.android.material.textfield.TextInputLayout;
import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.common.injection.ImageLoaderFactory;
import com.samsung.android.sure.merchant.domain.model.offers.AddOn;
import com.samsung.android.sure.merchant.presentation.uimodel.PurchaseUIModelBase;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;
import com.samsung.android.sure.merchant.presentation.view.activity.SamsungSureCustomerEnrollmentActivity;
import com.samsung.android.sure.merchant.presentation.view.activity.SimpleScannerActivity;

import unnamed.BaseFragment;
import unnamed.FlowNavigator;
import unnamed.GcPreferenceStore;
import unnamed.ColorResources;
import unnamed.Logger;
import unnamed.NachDocumentManager;
import unnamed.OfferUtils;
import unnamed.OrderUiState;
import unnamed.PermissionCompat;
import unnamed.ScreenTracker;
import unnamed.ViewModelFactory2;
import unnamed.WearableImeiNoVerificationViewModel;

public class WearablesSerialNumberVerificationFragment extends BaseFragment
        implements View.OnClickListener, View.OnTouchListener, AdapterView.OnItemClickListener {
    /**
     * Used both as the log tag and as the screen name sent to ScreenTracker in onResume.
     */
    private static final String TAG = "WearablesSerialNumberVerificationFragment";
    private EditText mEnterSerialNumberEdt;
    /**
     * Set in onCreate and cleared in handleWearableVerified once verification succeeds.
     */
    private WearableImeiNoVerificationViewModel mWearableIMEINoVerificationViewModel;
    private Button mSerialNumberSubmit = null;
    private FrameLayout mScanSerialNumber = null;
    private TextView mDeviceName;
    private ImageView mDeiceImage;
    private AddOn mWearableAddon;
    private ListPopupWindow lpw;
    private String[] list;
    /**
     * Index into list of the chosen wearable SKU, where -1 means nothing has been chosen yet;
     * onItemClick sets it from the popup and updateView forces it to 0.
     */
    int mSelectedWearableSkuPosition = -1;
    private LinearLayoutCompat llPoweredByLogo;
    private AppCompatImageView ivPartnerType;
    private RelativeLayout rlProspectId;
    private TextView tvProspectId;
    /**
     * Scanner activity class kept while the camera permission dialog is open, so
     * onRequestPermissionsResult can launch it once permission is granted.
     */
    private Class<?> mClss;

    /**
     * The view model is created here, before onCreateView, because initData reads it while the
     * view is being built.
     */
    @Override
    public void onCreate(@Nullable Bundle inState) {
        super.onCreate(inState);
        setWearableImeiVerifyViewModel(
                ViewModelFactory2.createWearableImeiVerificationViewModel((BaseActivity) getActivity()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState)
    {
        // initView must run before initData: the observer callbacks reach views such as the
        // progress display, and those views must already exist.
        View baseView = inflater.inflate(R.layout.bundled_wearable_serial_number_verification_fragment, container, false);
        initView(baseView);
        initData();
        return baseView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((SamsungSureCustomerEnrollmentActivity) getActivity()).toolbar2.setVisibility(View.VISIBLE);
        ((SamsungSureCustomerEnrollmentActivity) (getActivity())).
                updateProgress(4,
                        getActivity().getString(R.string.contract_details),
                        getActivity().getString(R.string.verify_the_addons));
    }

    @Override
    public boolean onTouch(View view, MotionEvent ev) {
        // Only the finger-up event opens the popup and is consumed; returning false for the other
        // actions lets down and move events continue to the view's own handling.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            lpw.show();
            return true;
        }
        return false;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        mSelectedWearableSkuPosition = position;
        String selectedSkuId = list[position];
        GcPreferenceStore.getInstance().setSelectedSkuId(selectedSkuId);
        lpw.dismiss();
    }

    private void initView(final View view) {
        ((BaseActivity) getActivity()).getSupportActionBar().setTitle(R.string.serial_number_verfication_screen);
        mSerialNumberSubmit = (Button) view.findViewById(R.id.submit_serial_number);
        mSerialNumberSubmit.setOnClickListener(this);
        mScanSerialNumber = (FrameLayout) view.findViewById(R.id.imeiscan_content_frame);
        mScanSerialNumber.setOnClickListener(this);
        mEnterSerialNumberEdt = (EditText) view.findViewById(R.id.serial_number_text_view);
        TextInputLayout tilIMEINumber = view.findViewById(R.id.tilIMEINumber);
        tilIMEINumber.setHint(getString(R.string.please_enter_scan_imei_teblet));
        mEnterSerialNumberEdt.setHint(getString(R.string.please_enter_scan_imei_teblet));
        mDeviceName = (TextView) view.findViewById(R.id.purchased_device_name);
        mDeiceImage = (ImageView) view.findViewById(R.id.purchased_device_image);
        String deviceName = getResources().getString(
                        R.string.selected_addon_info,
                GcPreferenceStore.getInstance().getDeviceName(),
                getResources().getString(R.string.verify_the_device_addons));
        mDeviceName.setText(deviceName);
        ImageLoaderFactory.getSamsungSureImageLoader().loadImage(getActivity(), mDeiceImage, GcPreferenceStore.getInstance().getDeviceImageUrl());
        llPoweredByLogo = view.findViewById(R.id.llPoweredByLogo);
        rlProspectId = view.findViewById(R.id.rlProspectId);
        tvProspectId = view.findViewById(R.id.tvProspectId);
        ivPartnerType= view.findViewById(R.id.ivPartnerType);

        // On a tablet the whole powered-by row is hidden, so the partner logo is only loaded on
        // phones.
        if (DeviceProperties.isTablet(getContext())) {
            llPoweredByLogo.setVisibility(View.GONE);
        }else {
            ivPartnerType.setImageResource(NachDocumentManager.getInstance().getBankLogoResId());
        }
        setProspectId();

    }
    /**
     * A null or empty prospect id hides the whole prospect row instead of showing an empty label.
     */
    public void setProspectId(){
        String prospectId = GcPreferenceStore.getInstance().getCurrentProspectId();
        if(!TextUtils.isEmpty(prospectId)) {
            tvProspectId.setText(String.format(getResources().getString(R.string.prospectid_indication), prospectId));
        }else {
            rlProspectId.setVisibility(View.GONE);
        }
    }

    private void setWearableImeiVerifyViewModel(
            WearableImeiNoVerificationViewModel wearableImeiVerifyViewModel) {
        this.mWearableIMEINoVerificationViewModel = wearableImeiVerifyViewModel;
    }

    /**
     * With no view model the method only logs and returns, which is the case if it runs after
     * handleWearableVerified has cleared the field.
     */
    private void initData() {
        if (mWearableIMEINoVerificationViewModel == null) {
            Logger.debug(TAG, ": initData:failed");
            return;
        }
        // The hasObservers check stops a second observer from being added, so one state change
        // does not trigger navigation twice; the fragment itself is the lifecycle owner.
        if (!mWearableIMEINoVerificationViewModel.getOrderUiObservable().hasObservers()) {
            mWearableIMEINoVerificationViewModel
                    .getOrderUiObservable()
                    .observe(this, state -> handleOrderUiState((OrderUiState)state));
        }
    }
    /**
     * A null state is ignored. SUCCESS navigates first and then hides progress; ERROR hides
     * progress and then passes the state's error to showError with false.
     */
    private void handleOrderUiState(OrderUiState state) {
        Logger.debug(TAG, ": getOrderUIObservable:");

        if (state != null) {
            Logger.debug(TAG, ": getOrderUIObservable: status = " +state.getStatus() );
            switch (state.getStatus()) {
                case IN_PROGRESS:
                    showProgress(true);
                    break;
                case SUCCESS:
                    handleWearableVerified();
                    showProgress(false);
                    break;
                case ERROR:
                    showProgress(false);
                    showError(state.getError(), false);
                    break;
            }
        }
    }

    /**
     * Validates the entered serial number or IMEI.
     * If it is invalid, the error is shown on the field, which gets the focus,
     * and no further actions are taken.
     */
    private void attemptIMEIValidation() {
        // Store values at the time of the validation attempt.
        String serialNumber = mEnterSerialNumberEdt.getText().toString().trim();

        View focusView = null;
        boolean cancel = false;

        // The field must not be empty.
        if (TextUtils.isEmpty(serialNumber)) {
            mEnterSerialNumberEdt.setError(getString(R.string.error_field_required));
            focusView = mEnterSerialNumberEdt;
            cancel = true;
        }
        /*
         * 11 characters must form a valid serial number, 12 to 14 characters are rejected,
         * and more than 15 characters must form a valid IMEI.
         */
        else if (serialNumber.length() < 11){
            mEnterSerialNumberEdt.setError(getString(R.string.error_field_required_serial_number_vn));
            focusView = mEnterSerialNumberEdt;
            cancel = true;
        }
        else if(serialNumber.length() == 11 && !OfferUtils.isValidSerialNumber(serialNumber)){
            mEnterSerialNumberEdt.setError(getString(R.string.error_field_required_serial_number_id));
            focusView = mEnterSerialNumberEdt;
            cancel = true;
        }
        else if(serialNumber.length() > 11 && serialNumber.length() < 15){
            mEnterSerialNumberEdt.setError(getString(R.string.error_field_required_imei));
            focusView = mEnterSerialNumberEdt;
            cancel = true;
        }
 else if (serialNumber.length() > 15 && !OfferUtils.isValidImei(serialNumber)) {
            mEnterSerialNumberEdt.setError(getString(R.string.error_field_invalid_imei));
            focusView = mEnterSerialNumberEdt;
            cancel = true;
        }
        // focusView is set whenever cancel is set, so requestFocus is never called on null here.
        if (cancel) {
            // There was an error; focus the field with the error.
            focusView.requestFocus();
        } else {
            // Store the value on the current order and verify it.
            NachDocumentManager.SelectedDeviceInfo currentOrder =
                    NachDocumentManager.getInstance().getCurrentOrder();

            if (currentOrder != null) {
                currentOrder.imageUrl = serialNumber;
            }
            validateBundleAccessories(serialNumber);
        }
    }

    /**
     * Clears the view model's previous state before the new verification starts, so the observer
     * only reacts to this request.
     */
    private void validateBundleAccessories(String serialNumber) {
        resetState();
        mWearableIMEINoVerificationViewModel.verifyWearableSerialNumber(serialNumber);
    }


    /**
     * True only when there is a current order and it already carries a device;
     * handleGetPurchaseResult uses this to decide whether to reset the SKU selection.
     */
    private boolean isNormalFlow(){
        final NachDocumentManager.SelectedDeviceInfo selectedDeviceInfo =
                NachDocumentManager.getInstance().getCurrentOrder();

        return (selectedDeviceInfo!=null &&
                selectedDeviceInfo.device!=null);
    }
    /**
     * Observers are removed and the view model reference is dropped before navigating, so a later
     * SUCCESS emission cannot move the flow forward a second time.
     */
    private void handleWearableVerified() {
        Logger.debug(TAG, ": handleWearableVerified");
        if(mWearableIMEINoVerificationViewModel!=null &&
                mWearableIMEINoVerificationViewModel.getOrderUiObservable()!=null &&
                mWearableIMEINoVerificationViewModel.getOrderUiObservable().hasObservers())
        {
            mWearableIMEINoVerificationViewModel.getOrderUiObservable().removeObservers(this);
        }
        mWearableIMEINoVerificationViewModel = null;
        FlowNavigator.getInstance().navigateNext((BaseActivity) getActivity());
    }

    public static WearablesSerialNumberVerificationFragment getNewInstance() {
        return new WearablesSerialNumberVerificationFragment();
    }

    /**
     * Like validateBundleAccessories, it resets the view model's state before asking it to fetch
     * the purchase details.
     */
    private void getPurchaseDetails() {
        resetState();
        mWearableIMEINoVerificationViewModel.fetchPurchaseDetails();
    }
    private void resetState() {
        mWearableIMEINoVerificationViewModel.resetState();
    }

    @Override
    public void onClick(View view) {
        // The scan frame opens the scanner and the submit button runs validation; clicks from any
        // other view do nothing.
        int buttonId = view.getId();
        if (buttonId != R.id.imeiscan_content_frame) {
            if (buttonId == R.id.submit_serial_number) {
                attemptIMEIValidation();
            }
        } else {
            launchActivity(SimpleScannerActivity.class);
        }
    }

    public void launchActivity(Class<?> clss) {
        // Without camera permission the class is saved in mClss and request code 101 is used; with
        // permission the scanner starts at once under request code 1, which onActivityResult
        // matches.
        if(ColorResources.checkSelfPermission(getActivity(), Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED){
            PermissionCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, 101);
            mClss = clss;
        }else {
            startActivityForResult(new Intent(getActivity(), clss), 1);
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
       // Only request code 1, the scanner, is handled. On RESULT_OK its "result" extra is put into
       // the input field without validation; the user still has to submit it.
       switch (requestCode){
            case 1:
                if (resultCode == Activity.RESULT_OK){
                   String results=data.getStringExtra("result");
                   mEnterSerialNumberEdt.setText(results);
                }
                break;
            default:
                break;
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Code 101 matches the camera request in launchActivity. An empty grant array, which
        // happens when the request is cancelled, is treated as denied and shows the toast.
        switch (requestCode) {
            case 101:{
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // The null check covers the case where no scanner class was saved by
                    // launchActivity.
                    if (mClss != null){
                        startActivityForResult(new Intent(getActivity(), mClss), 1);
                    }
                } else {
                    Toast.makeText(getActivity(),
                            "Please grant camera permission to use the QR Scanner",
                            Toast.LENGTH_SHORT).show();
                }
            }
            break;
            default:
                break;
        }
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs the shared screen-resume handling and records this screen under TAG each time it
        // returns to the foreground.
        OfferUtils.onScreenResume(getActivity());
        ScreenTracker.trackScreen(getActivity(), TAG);
    }

    /**
     * Ignores the model it receives and only resets the wearable SKU selection to the first entry.
     */
    public void updateView(final PurchaseUIModelBase purchaseUIModelBase){
        mSelectedWearableSkuPosition = 0;
    }
    private void handleGetPurchaseResult(PurchaseUIModelBase purchaseUIModelBase) {
        Logger.debug(TAG,": handleGetPurchaseResult: Success");
        // Picks the wearable add-on out of the offer's add-ons; the view is updated only when the
        // current order has no device, as decided by isNormalFlow.
        mWearableAddon = OfferUtils.getWearableAddon(purchaseUIModelBase.getOffer().addons());
        if(!isNormalFlow()) {
            updateView(purchaseUIModelBase);
        }
    }

}
