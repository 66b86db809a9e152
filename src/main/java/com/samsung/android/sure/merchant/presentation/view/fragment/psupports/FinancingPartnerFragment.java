/*
 * Lets the user choose one financing partner, starts a purchase with it and then moves on to the
 * next purchase screen. getNewInstance stores the partner list, purchase type and phone number,
 * and onCreate fetches the CreatePurchaseViewModel from the activity. onCreateView sets the
 * header, fills the partner list, wires submit and observes the view model's UI state. A partner
 * tap stores the choice and enables submit, submit asks the view model to create the purchase, and
 * a SUCCESS state records the purchase and hands control to PurchaseStateManager.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.psupports;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.common.state.ClientStateChart;
import com.samsung.android.sure.merchant.common.state.MerchantAppStates;
import com.samsung.android.sure.merchant.common.state.PurchaseStateManager;
import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseFullRes;
import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseFullResData;
import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseType;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;
import com.samsung.android.sure.merchant.presentation.view.activity.SamsungSureCustomerEnrollmentActivity;

import java.util.List;

import unnamed.Logger;
import unnamed.AppPreferences;
import unnamed.BaseFragment;
import unnamed.ContextPermissionChecker;
import unnamed.CreatePurchaseViewModel;
import unnamed.CustomerHubViewModelProvider;
import unnamed.DeviceInfo;
import unnamed.FinancingPartnersAdapter;
import unnamed.PurchaseMappings;
import unnamed.PurchaseUiState;
import unnamed.SpacingItemDecoration;

public class FinancingPartnerFragment extends BaseFragment {
    private static final String TAG = FinancingPartnerFragment.class.getSimpleName();
    private List<String> mFinancingPartnersList;
    private PurchaseType mPurchaseType;
    private String mFinalPhoneNumber;
    private View mRootView;
    private SamsungSureCustomerEnrollmentActivity mActivity;
    private CreatePurchaseViewModel mCreatePurchaseViewModel;
    /**
     * Partner chosen in the list. It is empty until the first tap and replaced by each later tap,
     * so the last choice is the one submitted.
     */
    private String selectedOption = "";

    public static FinancingPartnerFragment getNewInstance(List<String> partners, PurchaseType purchaseType, String phoneNumber) {
        FinancingPartnerFragment fragment = new FinancingPartnerFragment();
        fragment.setData(partners, purchaseType, phoneNumber);
        return fragment;

    }

    private void handleCreatePurchaseResult(boolean success) {
        Logger.d(TAG, ": getPurchaseUIObservable: handlePurchaseInitiationResult = " + success);

        if (success) {
            // The stored phone number is the one given to getNewInstance with "91" put in front;
            // for "9000000000" DeviceInfo receives "919000000000".
            DeviceInfo.getInstance().setPhoneNumber("91" + mFinalPhoneNumber);
            DeviceInfo.getInstance().setPurchaseState(MerchantAppStates.ClientStates.PURCHASE_STARTED.getPurchaseStateName());
            // A minimal response is enough to pick the state chart for this purchase: state value
            // 0, the NBFC tag for the stored NBFC code, and the offer name mapped from
            // mPurchaseType. The cycle built from that chart is made current, and then the
            // activity is asked to launch the next fragment.
            PurchaseFullRes purchaseFullRes = PurchaseFullRes.builder().stateValue(0L)
                    .nbfcTag(AppPreferences.toNbfcTag(AppPreferences.getInstance().getNbfcCode())).data
                            (PurchaseFullResData.builder().purchaseType(PurchaseMappings.offerIdTypes.get(mPurchaseType).name()).build()).build();
            ClientStateChart clientStateChart = PurchaseStateManager.getInstance().getStateChartForPurchase(purchaseFullRes);
            PurchaseStateManager.PurchaseStateCycle purchaseStateCycle = new PurchaseStateManager.PurchaseStateCycle(clientStateChart);
            PurchaseStateManager.getInstance().setCurrentStateCycle(purchaseStateCycle);
            PurchaseStateManager.getInstance().launchNextFragment((BaseActivity) getActivity());
        }
    }

    private void initData() {
        // Without the view model, for example when onCreate has not run, the error is logged and
        // no observer is added, so purchase results never reach this screen.
        if (mCreatePurchaseViewModel == null) {
            Logger.e(TAG, ": initData:failed");
            return;
        }
        // The fragment is the lifecycle owner for this observation; each emitted state goes
        // through handlePurchaseUiState.
        mCreatePurchaseViewModel.getUiState().observe(this, (PurchaseUiState purchaseUiState) -> {
            handlePurchaseUiState(purchaseUiState);
        });

    }

    private void initView() {
        // The header is reset before the eligibility-check title and partner subtitle are set, and
        // the activity's partner type icon and powered-by text are hidden for this screen.
        mActivity.resetHeader();
        mActivity.setHeader(1, getActivity().getString(R.string.eligibility_check), getActivity().getString(R.string.select_financing_partner));
        mActivity.findViewById(R.id.ivPartnerType).setVisibility(View.GONE);
        mActivity.findViewById(R.id.textPowerBy).setVisibility(View.GONE);
        RecyclerView fiancingPartners = mRootView.findViewById(R.id.rvPartners);
        Button submitButton = (Button) mRootView.findViewById(R.id.submitButton);
        // The adapter reports the tapped partner's string, which both records the choice and
        // restyles the submit button.
        FinancingPartnersAdapter adapter = new FinancingPartnersAdapter(getActivity(), mFinancingPartnersList, (String val) -> {
            handleProviderSelected(submitButton, val);
        });
        fiancingPartners.addItemDecoration(new SpacingItemDecoration(3, getResources().getDimensionPixelSize(R.dimen.margin_17dp), false));
        fiancingPartners.setAdapter(adapter);
        fiancingPartners.setNestedScrollingEnabled(false);
        fiancingPartners.setItemAnimator(new DefaultItemAnimator());
        submitButton.setOnClickListener((View view) -> {
            handleSubmitClick(view);
        });
    }

    private void handlePurchaseUiState(PurchaseUiState purchaseUiState) {
        Logger.d(TAG, ": getPurchaseUIObservable:");

        if (purchaseUiState != null) {
            Logger.d(TAG, ": getPurchaseUIObservable: status = " + purchaseUiState.getStatus());

            // A null state is ignored. On SUCCESS the purchase result is handled before progress
            // is hidden; on ERROR progress is hidden and the state's message is shown.
            switch (purchaseUiState.getStatus()) {

                case IDLE:
                    showProgress(false);
                    break;
                case IN_PROGRESS:
                    showProgress(true);
                    break;
                case SUCCESS:
                    handleCreatePurchaseResult(true);
                    showProgress(false);
                    break;
                case ERROR:
                    showProgress(false);
                    showError(purchaseUiState.getErrorMessage(), false);
                    break;
            }

        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        mCreatePurchaseViewModel = CustomerHubViewModelProvider.getCreatePurchaseViewModel((BaseActivity) getActivity());
    }

    /**
     * Each selection applies the active background and text colour and enables submit; nothing in
     * this class disables it again.
     */
    private void handleProviderSelected(Button submitButton, String selectedPartner){
        selectedOption = selectedPartner;
        submitButton.setBackgroundResource(R.drawable.home_start_button_background);
        submitButton.setTextColor(ContextPermissionChecker.getColor(getActivity(), R.color.payment_screen_bank_name_text_color));
        submitButton.setEnabled(true);
    }

    /**
     * The partner is saved to DeviceInfo before the request. The outcome arrives later through the
     * observed UI state, not as a return value.
     */
    private void handleSubmitClick(View view){
        DeviceInfo.getInstance().setSelectedPartner(selectedOption);
        mCreatePurchaseViewModel.createPurchase(false, mPurchaseType, null, selectedOption);
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_dialog_financing_partner, container, false);
        // The host must be SamsungSureCustomerEnrollmentActivity, and the cast happens before
        // initView because initView uses mActivity.
        mActivity = (SamsungSureCustomerEnrollmentActivity) getActivity();
        initView();
        initData();
        return mRootView;
    }


    /**
     * Hides the menu items that are not used on this screen.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        MenuItem cancelMenuItem = menu.findItem(R.id.only_cancel_menu);
        MenuItem financingPartnerLogo = menu.findItem(R.id.partner_logo);
        MenuItem helpMenuItem = menu.findItem(R.id.help);
        MenuItem contactUsItem = menu.findItem(R.id.contact_us);
        MenuItem cancelLoanMenuItem = menu.findItem(R.id.cancel_loan_menu);
        cancelMenuItem.setVisible(false);
        financingPartnerLogo.setVisible(false);
        helpMenuItem.setVisible(false);
        contactUsItem.setVisible(false);
        cancelLoanMenuItem.setVisible(false);
    }

    /**
     * Called only from getNewInstance; the list is kept as given and passed to the adapter in
     * initView.
     */
    private void setData(List<String> partners, PurchaseType purchaseType, String phoneNumber) {
        mFinancingPartnersList = partners;
        mPurchaseType = purchaseType;
        mFinalPhoneNumber = phoneNumber;
    }
}
