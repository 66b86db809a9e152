/*
 * Shows a grid of home-appliance tiles and turns a tap on one into a purchase request on the
 * shared CreatePurchaseViewModel. The appliance list opens once that request succeeds. onCreate
 * fetches the view model for the host activity, and onCreateView wires every tile to onClick and
 * subscribes to the purchase UI state through initData. onClick maps the tapped view id to a
 * PurchaseType and calls startPurchase, and onPurchaseStateChanged turns each state into a spinner
 * change, an error, or CEListFragment added to frame_content. The host must be a
 * SamsungSureCustomerEnrollmentActivity, because onCreateView casts getActivity() to it.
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

public class CETypesSelectionMainFragment extends BaseFragment implements View.OnClickListener {
    private static final String TAG = "CETypesSelectionMainFragment";
    private CreatePurchaseViewModel mCreatePurchaseViewModel;

    public static CETypesSelectionMainFragment getNewInstance() {
        Logger.info(TAG, ": getNewInstance");
        return new CETypesSelectionMainFragment();
    }

    /**
     * Adds the appliance list into frame_content when passed true; its only caller, the SUCCESS
     * case, always passes true, so the false path does nothing.
     */
    private void handlePurchaseInitiationResult(boolean isFinanceEnabled) {
        Logger.info(TAG, ": getPurchaseUIObservable: handlePurchaseInitiationResult = " + isFinanceEnabled);
        if (isFinanceEnabled) {
            CEListFragment ceListFragment = CEListFragment.getNewInstance();
            ((BaseActivity) getActivity()).addFragment(ceListFragment, R.id.frame_content);
        }
    }

    private void initData() {
        // Relies on onCreate having stored the view model; if the factory gave null, the screen
        // never receives state updates and only a warning is logged.
        if (mCreatePurchaseViewModel == null) {
            Logger.warn(TAG, ": initData:failed");
            return;
        }

        // Every state the view model emits goes to onPurchaseStateChanged, with this fragment as
        // the lifecycle owner.
        mCreatePurchaseViewModel.getPurchaseUiState().observe(this, resource -> onPurchaseStateChanged(resource));
    }

    private void onPurchaseStateChanged(ResourceState resource) {
        Logger.info(TAG, ": getPurchaseUIObservable:");
        // A null state is ignored, and a state not listed in the switch changes nothing on screen.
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
                    // The list fragment is added before the spinner is hidden, so navigation
                    // happens even if hiding the spinner has no visible effect.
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
        // Stays null for any view id outside the eight tiles, which leads to the toast below
        // instead of a purchase.
        PurchaseType productType = null;
        switch (view.getId()) {
            case R.id.refrigerator_tab:
                productType = PurchaseType.CE_REFRIGERATOR;
                break;
            case R.id.ac_tab:
                productType = PurchaseType.CE_AIRCONDITIONER;
                break;
            case R.id.microwave_tab:
                productType = PurchaseType.CE_MICROWAVE;
                break;
            case R.id.washing_machine_tab:
                productType = PurchaseType.CE_WASHINGMACHINE;
                break;
            case R.id.dryer_tab:
                productType = PurchaseType.CE_DRYER;
                break;
            case R.id.vacuum_cleaner_tab:
                productType = PurchaseType.CE_VACUUMCLEANER;
                break;
            case R.id.air_purifier_tab:
                productType = PurchaseType.CE_AIRPURIFIER;
                break;
            case R.id.dish_washer_tab:
                productType = PurchaseType.CE_DISHWASHER;
                break;
        }
        if (productType != null) {
            // Every tile sends the same fixed first argument 1 and NbfcTagEnum.DMI; only the
            // product type differs, e.g. the dryer tile sends CE_DRYER.
            mCreatePurchaseViewModel.startPurchase(1, productType, NbfcTagEnum.DMI);
        } else {
            showToastMessage("Unsupported Device type");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this flag, onPrepareOptionsMenu would not be called and the toolbar items would
        // stay visible.
        setHasOptionsMenu(true);
        // The view model is obtained through the host activity, so it is available before
        // onCreateView calls initData.
        setSureHomeViewModel(ViewModelFactory2.getCreatePurchaseViewModel((BaseActivity) getActivity()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.samsung_finance_appliances_home, container, false);
        ((SamsungSureCustomerEnrollmentActivity) getActivity()).hideTopProgress();
        ((BaseActivity) getActivity()).getSupportActionBar().setTitle(R.string.home_appliance_emi_label);
        // All eight tiles share this fragment as their listener, and onClick tells them apart by
        // view id.
        LinearLayout refrigerator_tab = view.findViewById(R.id.refrigerator_tab);
        refrigerator_tab.setOnClickListener(this);
        LinearLayout ac_tab = view.findViewById(R.id.ac_tab);
        ac_tab.setOnClickListener(this);
        LinearLayout microwave_tab = view.findViewById(R.id.microwave_tab);
        microwave_tab.setOnClickListener(this);
        LinearLayout washing_machine_tab = view.findViewById(R.id.washing_machine_tab);
        washing_machine_tab.setOnClickListener(this);
        LinearLayout dryer_tab = view.findViewById(R.id.dryer_tab);
        dryer_tab.setOnClickListener(this);
        LinearLayout vacuum_cleaner_tab = view.findViewById(R.id.vacuum_cleaner_tab);
        vacuum_cleaner_tab.setOnClickListener(this);
        LinearLayout air_purifier_tab = view.findViewById(R.id.air_purifier_tab);
        air_purifier_tab.setOnClickListener(this);
        LinearLayout dish_washer_tab = view.findViewById(R.id.dish_washer_tab);
        dish_washer_tab.setOnClickListener(this);

        // Subscribes only after the tiles are wired, once per created view.
        initData();
        return view;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Assumes the activity's menu contains all four ids; findItem returns null for a missing
        // id, and setVisible on null would throw.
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
