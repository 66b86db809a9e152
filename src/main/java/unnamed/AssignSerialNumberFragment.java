/*
 * Takes a device serial number (IMEI), typed in or scanned, and submits it as a new order for the
 * purchase passed to newInstance. Clicks go through onClick. Submit runs attemptIMEIValidation,
 * which checks the field and calls the view model's createOrder. Scan goes through launchActivity,
 * which gets camera permission first, and onActivityResult writes the scanner's result back into
 * the field. handleOrderUiState observes the view model's order state, drives the progress
 * indicator, and on SUCCESS replaces this fragment with the delivery address step.
 */
package unnamed;

import android.Manifest;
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
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.common.injection.AutoValueGsonTypeAdapterFactory;
import com.samsung.android.sure.merchant.presentation.uimodel.PurchaseUIModelBase;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;
import com.samsung.android.sure.merchant.presentation.view.activity.SimpleScannerActivity;

public class AssignSerialNumberFragment extends BaseFragment implements View.OnClickListener {

    private static final String TAG = "AssignSerialNumberFragment";
    private static final int REQUEST_CAMERA_PERMISSION_CODE = 101;
    /** Argument key for the order info, as JSON; newInstance writes it and onCreate reads it. */
    private static final String KEY_ORDER_INFO = "orderInfo";
    /**
     * newInstance and onCreate both use this instance, so the order info is written to and read
     * from the arguments with the same type adapters, including those from the registered
     * AutoValue factory.
     */
    private static final Gson GSON = new GsonBuilder().registerTypeAdapterFactory(AutoValueGsonTypeAdapterFactory.create()).create();

    public Button scanButton = null;
    /**
     * This is the longest prefix of a rejected scan result that the error toast shows (see
     * onActivityResult).
     */
    public int maxImeiLength = 20;
    public ImeiVerificationViewModel viewModel;
    public Button submitButton;
    public EditText imeiEditText;
    /**
     * Holds the scanner activity while the camera permission request is pending, so
     * onRequestPermissionsResult can start it once permission is granted.
     */
    public Class pendingActivityClass;
    public TextView skuText;
    public TextView modelNumberText;
    public TextView storeNameText;
    public TextView colorText;
    public ImageView deviceImage;

    public PurchaseUIModelBase orderInfo;

    /**
     * Stops at the first failing check. An empty value gets the required-field error, and a value
     * that OfferUtils.isValidImei rejects gets the not-valid error. In both cases the field takes
     * focus and no order is created. Only a value that passes both checks reaches createNewOrder.
     */
    private void attemptIMEIValidation() {
        String imeiNumber = imeiEditText.getText().toString();

        boolean cancel = false;
        View focusView = null;

        if (TextUtils.isEmpty(imeiNumber)) {
            imeiEditText.setError(getString(R.string.error_field_required));
            focusView = imeiEditText;
            cancel = true;
        } else if (!OfferUtils.isValidImei(imeiNumber)) {
            imeiEditText.setError(getString(R.string.imei_number_not_valid));
            focusView = imeiEditText;
            cancel = true;
        }

        if (cancel) {
            // There was an error; focus the field with the error.
            focusView.requestFocus();
        } else {
            createNewOrder(imeiNumber);
            // The toast appears as soon as createOrder is called; the outcome arrives later
            // through handleOrderUiState.
            Toast.makeText(getActivity(), "serial number submitted", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The order info must be set before onCreateView, because initView reads the user's name from
     * it. It also travels in the arguments bundle, so a fragment the system recreates reads it
     * again in onCreate.
     */
    public static AssignSerialNumberFragment newInstance(PurchaseUIModelBase orderInfo){
            AssignSerialNumberFragment fragment = new AssignSerialNumberFragment();
            fragment.setOrderInfo(orderInfo);
            Bundle args = new Bundle();
            args.putString(KEY_ORDER_INFO, GSON.toJson(orderInfo, PurchaseUIModelBase.class));
            fragment.setArguments(args);
            return fragment;
    }

    /**
     * Registers handleOrderUiState on the order live data, with this fragment as lifecycle owner.
     * The hasObservers check stops a second callback being added when onCreateView runs again.
     */
    private void initData() {
        if (viewModel == null) {
            return;
        }
        if (!viewModel.getOrderUiLiveData().hasObservers()) {
            //if order details are not loaded
            viewModel.getOrderUiLiveData().observe(this, orderUiState -> handleOrderUiState((OrderUiState) orderUiState));
        }
    }

    private void initView(View view) {
        ((BaseActivity)getActivity()).getSupportActionBar().setTitle(R.string.serial_number_verfication_screen);
        deviceImage = view.findViewById(R.id.selected_device);
        colorText = view.findViewById(R.id.device_color);
        modelNumberText = view.findViewById(R.id.modelNumber);
        skuText = view.findViewById(R.id.sku);
        storeNameText = view.findViewById(R.id.storeName);


        submitButton =(Button) view.findViewById(R.id.submit_imei);
        submitButton.setOnClickListener(this);

        scanButton = (Button) view.findViewById(R.id.scan_imei_button);
        scanButton.setOnClickListener(this);

        imeiEditText = (EditText) view.findViewById(R.id.imei_manually_edt);

        modelNumberText.setText("RT468851ZA");
        skuText.setText("R4TZMSARD");
        // orderInfo and its user must be non-null here. newInstance sets orderInfo, and onCreate
        // reads it back from the arguments after the system recreates the fragment.
        storeNameText.setText(orderInfo.getUser().firstName() + " " + orderInfo.getUser().lastName());
    }

    /**
     * IDLE and IN_PROGRESS only toggle the progress indicator. SUCCESS moves on to the delivery
     * address step, and ERROR shows the error without navigating. After either of those two, the
     * submit button is enabled again. A null state is ignored.
     */
    private void handleOrderUiState(OrderUiState orderUiState) {
        Logger.debug(TAG, ": getOrderUIObservable:");

        if (orderUiState == null) {
            return;
        }
        Logger.debug(TAG, ": getOrderUIObservable: status = " + orderUiState.getStatus());

        switch (orderUiState.getStatus()) {
            case IDLE: {
                showProgress(false);
                break;
            }
            case IN_PROGRESS: {
                showProgress(true);
                break;
            }
            case SUCCESS: {
                handleCreateOrderResult(true);
                showProgress(false);
                submitButton.setEnabled(true);
                break;
            }
            case ERROR: {
                showProgress(false);
                showError(orderUiState.getError(), false);
                submitButton.setEnabled(true);
                break;
            }
            default: break;
        }
    }

    /**
     * Runs before initData attaches the observer, so whatever reset does to the order state
     * happens before handleOrderUiState first sees it.
     */
    private void resetData() {
        if (viewModel == null) {
            Logger.debug(TAG, ": resetData:failed");
            return;
        }
        viewModel.reset();
    }

    public final void createNewOrder(String serialnumber) {
        // Only the serial number is sent; the other three createOrder arguments are null.
        viewModel.createOrder(serialnumber,null,null,null);
    }

    public final void setOrderInfo(PurchaseUIModelBase orderInfo) {
        this.orderInfo = orderInfo;
    }

    /**
     * With true, replaces the content of R.id.frame_content with the delivery address fragment;
     * with false, it only logs.
     */
    public final void handleCreateOrderResult(boolean acceptResult) {
        Logger.debug(TAG, ": handleCreateOrderResult: handleCreateOrderResult = " + acceptResult);

        if(acceptResult) {
            CustomerDeliveryAddressFragment customerDeliveryAddressFragment = CustomerDeliveryAddressFragment.newInstance();
            ((BaseActivity)getActivity()).replaceFragment(customerDeliveryAddressFragment, R.id.frame_content);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the code that launchActivity and onRequestPermissionsResult use for
        // the scanner, and -1 is Activity.RESULT_OK. Cancelled scans and other requests are
        // therefore ignored.
        if (requestCode == 1 && resultCode == -1) {
            String returnValue = data.getStringExtra("result");
            if (OfferUtils.isValidImei(returnValue)) {
                imeiEditText.setText(returnValue);
            } else {
                // Caps the echoed value at maxImeiLength characters: a 25-character scan shows its
                // first 20, and a 12-character one shows in full.
                String string = getString(R.string.invalid_imei, returnValue.substring(0, returnValue.length() < maxImeiLength ? returnValue.length() : maxImeiLength));
                Toast.makeText(this.getContext(), string, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * If camera permission is already held, starts the activity with request code 1. Otherwise it
     * requests the permission and keeps the class so the grant callback can start it later.
     */
    public void launchActivity(Class activity) {
        if (ContextPermissions.checkSelfPermission(this.getActivity(), "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
            PermissionCompat.requestPermissions(this.getActivity(), new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION_CODE);
            pendingActivityClass = activity;
        } else {
            startActivityForResult(new Intent(this.getActivity(), activity), 1);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.submit_imei) {
            attemptIMEIValidation();
        } else if (id == R.id.scan_imei_button) {
            launchActivity(SimpleScannerActivity.class);
        }
    }

    /**
     * A fragment the system recreated has a null orderInfo, so it is rebuilt here from the JSON in
     * the arguments; one built by newInstance keeps the object it was given. The view model comes
     * from ViewModelLocator for the hosting activity.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        if (orderInfo == null) {
            setOrderInfo(GSON.fromJson(getArguments().getString(KEY_ORDER_INFO), PurchaseUIModelBase.class));
        }
        setIMEIAndCreateOrderViewModel(ViewModelLocator.getIMEIAndCreateOrderViewModel((BaseActivity) getActivity()));
    }

    /**
     * initView runs first so submitButton exists before any state is handled. resetData then runs
     * before initData, so the reset comes before observation.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.assign_serial_number_layout, container, false);
        initView(view);
        resetData();
        initData();
        return view;
    }


    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch(requestCode) {
            case REQUEST_CAMERA_PERMISSION_CODE: {
                // Only the first result is checked, because only the camera permission is
                // requested. A denial or an empty result shows a toast instead of launching the
                // scanner.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (pendingActivityClass != null) {
                        startActivityForResult(new Intent(this.getActivity(), pendingActivityClass), 1);
                    }
                } else {
                    Toast.makeText(getActivity(), "Please grant camera permission to use the QR Scanner", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        OfferUtils.prepareScreen(this.getActivity());
        ScreenTracker.trackScreen(getActivity(), TAG);
    }

    public final void setIMEIAndCreateOrderViewModel(ImeiVerificationViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
