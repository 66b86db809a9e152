/*
 * Shows watch and buds tiles and turns a tap into a purchase request on the shared
 * CreatePurchaseViewModel, which the screen observes to drive a spinner, error display and
 * navigation. onCreate fetches the view model for the host activity, and onCreateView wires both
 * tiles to onClick and subscribes to the purchase UI state through initData. On SUCCESS it adds
 * CEListFragment to frame_content, the same list the appliance screen opens. The host must be a
 * SamsungSureCustomerEnrollmentActivity because of the cast in onCreateView.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.devicelistce;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.domain.model.NbfcTagEnum;
import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseType;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;
import com.samsung.android.sure.merchant.presentation.view.activity.SamsungSureCustomerEnrollmentActivity;

import unnamed.BaseFragment;
import unnamed.Logger;
import unnamed.ViewModelFactory2;
import unnamed.CreatePurchaseViewModel;
import unnamed.ResourceState;

public class WearableTypesSelectionMainFragment extends BaseFragment implements View.OnClickListener {
    /**
     * The tag string is the same one the appliance selection screen uses, so log lines from both
     * screens share it.
     */
    private static final String TAG = "CETypesSelectionMainFragment";
    private CreatePurchaseViewModel mCreatePurchaseViewModel;

    public static WearableTypesSelectionMainFragment getNewInstance() {
        Logger.info(TAG, ": getNewInstance");
        return new WearableTypesSelectionMainFragment();
    }

    /**
     * Only the SUCCESS case calls this, always with true; it then pushes CEListFragment into
     * frame_content.
     */
    private void handlePurchaseInitiationResult(boolean isFinanceEnabled) {
        Logger.info(TAG, ": getPurchaseUIObservable: handlePurchaseInitiationResult = " + isFinanceEnabled);
        if (isFinanceEnabled) {
            CEListFragment ceListFragment = CEListFragment.getNewInstance();
            ((BaseActivity) getActivity()).addFragment(ceListFragment, R.id.frame_content);
        }
    }

    private void initData() {
        // Without a view model from onCreate, no state observer is registered and only a warning
        // is logged.
        if (mCreatePurchaseViewModel == null) {
            Logger.warn(TAG, ": initData:failed");
            return;
        }

        mCreatePurchaseViewModel.getPurchaseUiState().observe(this, resource -> onPurchaseStateChanged(resource));
    }

    private void onPurchaseStateChanged(ResourceState resource) {
        Logger.info(TAG, ": getPurchaseUIObservable:");
        // Null states are skipped; IDLE and IN_PROGRESS only toggle the spinner.
        if (resource != null) {
            Logger.info(TAG, ": getPurchaseUIObservable: status = " + resource.getState());
            switch (resource.getState()) {
                case IDLE:
                    showProgress(false);
                    break;
                case IN_PROGRESS:
                    showProgress(true);
                    break;
                case SUCCESS:
                    // Navigates first and then hides the spinner.
                    handlePurchaseInitiationResult(true);
                    showProgress(false);
                    break;
                case ERROR:
                    showProgress(false);
                    showError(resource.getError(), false);
                    break;
            }
        }
    }

    private void setSureHomeViewModel(CreatePurchaseViewModel viewModel) {
        mCreatePurchaseViewModel = viewModel;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onClick(View view) {
        // Only llWatch and llBuds set a type; any other id falls through to the toast.
        PurchaseType productType = null;
        switch (view.getId()) {
            case R.id.llWatch:
                productType = PurchaseType.WEARABLE_WATCH;
                break;
            case R.id.llBuds:
                productType = PurchaseType.WEARABLE_BUDS;
                break;
        }
        if (productType != null) {
            // Both tiles pass the fixed first argument 1 and NbfcTagEnum.DMI; only the wearable
            // type differs.
            mCreatePurchaseViewModel.startPurchase(1, productType, NbfcTagEnum.DMI);
        } else {
            showToastMessage("Unsupported Device type");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Enables the onPrepareOptionsMenu callback that hides the toolbar items.
        setHasOptionsMenu(true);
        // Gets the view model before the view is built, since initData in onCreateView depends on
        // it.
        setSureHomeViewModel(ViewModelFactory2.getCreatePurchaseViewModel((BaseActivity) getActivity()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_wearables_selection, container, false);
        ((SamsungSureCustomerEnrollmentActivity) getActivity()).hideTopProgress();
        ((BaseActivity) getActivity()).getSupportActionBar().setTitle(R.string.txt_wearable_emi_label);
        // Both tiles share this fragment as listener, and onClick distinguishes them by id.
        LinearLayout llWatch = view.findViewById(R.id.llWatch);
        llWatch.setOnClickListener(this);
        LinearLayout llBuds = view.findViewById(R.id.llBuds);
        llBuds.setOnClickListener(this);
        // Subscribes once the tiles are wired.
        initData();
        return view;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Each of the four ids must exist in the host menu; findItem returns null otherwise, and
        // setVisible would throw.
        MenuItem item = menu.findItem(R.id.cancel_loan_menu);
        item.setVisible(false);
        MenuItem itemLogo = menu.findItem(R.id.partner_logo);
        itemLogo.setVisible(false);
        MenuItem item2 = menu.findItem(R.id.help);
        item2.setVisible(false);
        MenuItem item3 = menu.findItem(R.id.contact_us);
        item3.setVisible(false);
    }
}
