/*
 * Shows the selected TV's name, image and description from GcPreferenceStore. When the user
 * confirms, it asks a pending-sell view model to validate the device for the current purchase.
 * onCreateView builds that view model from repository providers and subscribes handleResourceState
 * to its result live data. A successful result that carries a selected IMEI advances the purchase
 * to OFFER_VERIFIED and hands control to FlowNavigator. The host activity must be a
 * SamsungSureCustomerEnrollmentActivity, whose top progress bar is hidden on create and on resume.
 * The options menu renames the cancel item.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.shipmentce;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.common.injection.ImageLoaderFactory;
import com.samsung.android.sure.merchant.presentation.uimodel.PurchaseUIModelBase;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;
import com.samsung.android.sure.merchant.presentation.view.activity.SamsungSureCustomerEnrollmentActivity;

import java.util.List;

import unnamed.BaseFragment;
import unnamed.FlowNavigator;
import unnamed.GcPreferenceStore;
import unnamed.KycStep;
import unnamed.Logger;
import unnamed.PendingSellViewModel;
import unnamed.RepositoryProvider;
import unnamed.ResourceLiveData;
import unnamed.ResourceState;
import unnamed.ResultMapper;
import unnamed.ScreenTracker;

public class TVGuardThailandSNVerificationFragment extends BaseFragment implements View.OnClickListener {

    private static final String TAG = "TVGuardSNVerificationFragment";
    private TextView mDeviceName;
    private TextView mDeviceInfo;
    private ImageView mDeviceImage;
    private PendingSellViewModel mPendingSellViewModel;

    /**
     * Set in onAttach, which runs before onCreateView, so it is ready when the image loader uses
     * it.
     */
    public Context mContext;

    public static TVGuardThailandSNVerificationFragment getNewInstance() {
        Logger.log(TAG, ": getNewInstance");
        return new TVGuardThailandSNVerificationFragment();
    }

    private void initData() {
        if (mPendingSellViewModel == null)
            return;
        // The observer is bound to this fragment's lifecycle and to the view model built in the
        // same onCreateView call.
        mPendingSellViewModel.getResultLiveData().observe(this, value -> handleResourceState((ResourceState) value));
    }

    private void handleResourceState(final ResourceState<List<?>> resourceState) {
        if (resourceState != null) {

            switch (resourceState.getStatus()) {

                case IN_PROGRESS:
                    showProgress(true);
                    break;

                case SUCCESS:
                    showProgress(false);
                    // A SUCCESS state must carry at least one item, and only the first item is
                    // read as the purchase model.
                    PurchaseUIModelBase purchaseUIModel = (PurchaseUIModelBase) resourceState.getData().get(0);
                    // A null or empty selected IMEI keeps the user on this screen with a toast and
                    // does not advance the purchase state.
                    if (purchaseUIModel.getSelectedImei() != null && !purchaseUIModel.getSelectedImei().isEmpty()) {
                        GcPreferenceStore.getInstance().setPurchaseStateCode(KycStep.OFFER_VERIFIED.getValue());
                        FlowNavigator.getInstance().navigateToNext((BaseActivity) getActivity());
                    } else {
                        Toast.makeText(getActivity(), R.string.toast_imei, Toast.LENGTH_SHORT).show();
                    }
                    break;

                case ERROR:
                    showError(resourceState.getError(), false);
                    showProgress(false);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        mContext = context;
        super.onAttach(context);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.got_it_button:
                String purchaseId = GcPreferenceStore.getInstance().getCurrentPurchaseId();
                // Without a stored purchase id the tap does nothing. Otherwise the view model's
                // state is reset before the new validation request is sent.
                if (!TextUtils.isEmpty(purchaseId)) {
                    mPendingSellViewModel.resetState();
                    mPendingSellViewModel.validateDevice(purchaseId, "novalidate");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ((SamsungSureCustomerEnrollmentActivity) getActivity()).hideTopProgress();
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.serial_number_verification_thailand_tv_guard_init_fragment, container, false);
        ((BaseActivity) getActivity()).getSupportActionBar().setTitle(R.string.serial_number_verfication_screen);
        Button gotItButton = view.findViewById(R.id.got_it_button);
        mDeviceImage = view.findViewById(R.id.device_image);
        mDeviceName = view.findViewById(R.id.device_name);
        mDeviceInfo = view.findViewById(R.id.device_info);
        String deviceName = GcPreferenceStore.getInstance().getDeviceName();
        String deviceImageUrl = GcPreferenceStore.getInstance().getDeviceImageUrl();
        mDeviceName.setText(deviceName);
        ImageLoaderFactory.getSamsungSureImageLoader().load(mContext, mDeviceImage, deviceImageUrl);
        mDeviceInfo.setText(GcPreferenceStore.getInstance().getDeviceDescription());
        gotItButton.setOnClickListener(this);

        // A new view model is built on every onCreateView, replacing any earlier one together with
        // its state.
        mPendingSellViewModel = new PendingSellViewModel(RepositoryProvider.getPurchaseRepository(),
                RepositoryProvider.getOrderRepository(),
                RepositoryProvider.getAccountRepository(),
                new ResultMapper(),
                new ResourceLiveData(), new ResourceLiveData());

        initData();
        return view;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The menu must already contain cancel_loan_menu, because findItem returns null when the
        // item is absent.
        MenuItem item = menu.findItem(R.id.cancel_loan_menu);
        item.setTitle(R.string.suspend_loan);
    }

    @Override
    public void onResume() {
        super.onResume();
        ((SamsungSureCustomerEnrollmentActivity) getActivity()).hideTopProgress();
        ScreenTracker.trackScreen(getActivity(), TAG);
    }
}
