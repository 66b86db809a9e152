/*
 * Lets the user pick one financing partner in an enrollment flow and submits that choice. Offer
 * data comes from OffersViewModel through two observers: a financier list, which is filtered for
 * GFE purchases, cached in mFinancierList and pushed to FinancingPartnerAdapter, and a UI state
 * that drives the progress view, the empty state, errors and the retry menu item. A tap in the
 * adapter stores selectedOption and enables the submit button; the button hands the choice to
 * FinancierSelectionViewModel, whose purchase state leads to ConsentFragment. initView must run
 * before initData and getFinancierList, since both depend on the adapter it creates.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.psupports;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.domain.model.offers.Financier;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;
import com.samsung.android.sure.merchant.presentation.view.activity.SamsungSureCustomerEnrollmentActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.Logger;
import unnamed.BaseFragment;
import unnamed.CustomerHubViewModelProvider;
import unnamed.DeviceInfo;
import unnamed.FinancierSelectionViewModel;
import unnamed.FinancingPartnerAdapter;
import unnamed.ItemSpacingDecoration;
import unnamed.OffersViewModel;

public class FinancingPartnerSelectionFragment extends BaseFragment {

    private static final String TAG = FinancingPartnerSelectionFragment.class.getSimpleName();
    private Context mContext;
    private View mRootView;
    /**
     * Code of the chosen partner; the empty string means nothing is chosen, and both
     * getFinancierList and the retry action test or restore that value.
     */
    private String selectedOption = "";
    /**
     * Cached financiers after GFE filtering; it belongs to the fragment instance, so it outlives a
     * destroyed view and lets onCreateView repopulate without a new fetch.
     */
    private List<Financier> mFinancierList = new ArrayList<>();
    private OffersViewModel mOffersViewModel;
    private FinancierSelectionViewModel mFinancierSelectionViewModel;
    private FinancingPartnerAdapter financingPartnerSelectionAdapter;

    private List<String> mFinancingPartnersList;
    private SamsungSureCustomerEnrollmentActivity mActivity;
    /**
     * Retry menu item captured in onPrepareOptionsMenu; it stays null until the menu has been
     * prepared, which is why the offer state handler checks it.
     */
    private MenuItem mOptionsMenu;


    public static FinancingPartnerSelectionFragment getNewInstance() {
        return new FinancingPartnerSelectionFragment();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept for navigateToNextScreen, which casts it to BaseActivity to swap in the next
        // fragment.
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so that onPrepareOptionsMenu and onOptionsItemSelected run for this fragment.
        setHasOptionsMenu(true);
        // Both view models come from CustomerHubViewModelProvider through the host activity, which
        // must be a BaseActivity or the cast throws.
        setOffersViewModel(CustomerHubViewModelProvider.getOffersViewModel((BaseActivity) getActivity()));
        setFinancierSelectionViewModel(CustomerHubViewModelProvider.getFinancierSelectionViewModel((BaseActivity) getActivity()));
    }

    private void setOffersViewModel(OffersViewModel offersViewModel) {
        this.mOffersViewModel = offersViewModel;
    }

    private void setFinancierSelectionViewModel(FinancierSelectionViewModel financierSelectionViewModel) {
        mFinancierSelectionViewModel = financierSelectionViewModel;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_financing_partner_selection, container, false);
        // The host must be SamsungSureCustomerEnrollmentActivity; initView uses it for the header,
        // the step title and views outside this layout.
        mActivity = (SamsungSureCustomerEnrollmentActivity) getActivity();
        initView();
        // Order matters: initView creates the adapter, resetData clears the selection view model,
        // and initData registers the observers before any fetch can report back.
        resetData();
        initData();

        // When this instance gets a new view the cached list is replayed into the adapter;
        // otherwise, as on the first show, the offers are requested.
        if (mFinancierList != null && mFinancierList.size() > 0) {
            getFinancierList();
        } else {
            mOffersViewModel.fetchMultiFinancierOffers();
        }

        return mRootView;
    }

    /**
     * Filters NBFCs based on GFE purchase requirement.
     * When isGFEPurchase is true, only DMI NBFC providers are enabled.
     * When isGFEPurchase is false, no filtering is applied.
     *
     * @param nbfcs List of NBFC codes to filter
     * @return Filtered list of NBFC codes if isGFEPurchase is true, otherwise returns original list
     */
    private List<String> filterEnabledNbfcsByGfePurchase(List<String> nbfcs) {
        if (DeviceInfo.getInstance().isGfePurchase()) {
            // Example: input [DMI, X, DMI] yields a fresh list [DMI, DMI]; duplicates are kept and
            // the match is exact and case-sensitive.
            List<String> filteredNbfcs = new ArrayList<>();
            for (String nbfc : nbfcs) {
                if ("DMI".equals(nbfc)) {
                    filteredNbfcs.add(nbfc);
                }
            }
            Logger.info(TAG, ": filterEnabledNbfcsByGfePurchase: filtered to DMI only");
            return filteredNbfcs;
        }
        // Not a GFE purchase: the same list instance is returned, not a copy.
        return nbfcs;
    }

    /**
     * Filters financier list based on GFE purchase requirement.
     * When isGFEPurchase is true, only DMI NBFC providers are enabled.
     * When isGFEPurchase is false, no filtering is applied.
     *
     * @param financiers List of Financier objects to filter
     * @return Filtered list of Financier objects if isGFEPurchase is true, otherwise returns original list
     */
    private List<Financier> filterFinanciersByGfePurchase(List<Financier> financiers) {
        if (DeviceInfo.getInstance().isGfePurchase()) {
            List<Financier> filteredFinanciers = new ArrayList<>();
            for (Financier financier : financiers) {
                // A null nbfcTag never matches, because equals is called on the literal.
                if ("DMI".equals(financier.nbfcTag())) {
                    filteredFinanciers.add(financier);
                }
            }
            Logger.info(TAG, ": filterFinanciersByGfePurchase: filtered to DMI only, count=" + filteredFinanciers.size());
            return filteredFinanciers;
        }
        // The argument itself comes back here, so in this case getFinancierList hands
        // mFinancierList itself to the adapter.
        return financiers;
    }

    /**
     * Despite its name it returns nothing: it replays the cached financiers, the enabled NBFC
     * codes and any earlier selection into the adapter, then restyles and enables the submit
     * button when a choice exists.
     */
    private void getFinancierList() {
        if (financingPartnerSelectionAdapter != null && mFinancierList != null && !mFinancierList.isEmpty()) {
            List<Financier> filteredFinanciers = filterFinanciersByGfePurchase(mFinancierList);
            financingPartnerSelectionAdapter.setFinanciers(filteredFinanciers);

            // The enabled codes pass through the same GFE filter, so under a GFE purchase only DMI
            // stays enabled.
            if (mOffersViewModel.getEnabledNbfcs() != null) {
                List<String> filteredNbfcs = filterEnabledNbfcsByGfePurchase(mOffersViewModel.getEnabledNbfcs());
                financingPartnerSelectionAdapter.setEnabledNbfcs(filteredNbfcs);
            }
            if (!selectedOption.isEmpty()) {
                financingPartnerSelectionAdapter.setSelectedOption(selectedOption);
            }
        }
        // This runs even when the adapter step was skipped, so a saved selection re-enables the
        // button whenever the button is found.
        if (!selectedOption.isEmpty()) {
            Button button = mRootView.findViewById(R.id.submitButton);
            if (button != null) {
                button.setBackgroundResource(R.drawable.home_start_button_background);
                button.setTextColor(ContextCompat.getColor(getActivity(), R.color.payment_screen_bank_name_text_color));
                button.setEnabled(true);
            }
        }
    }

    @Override
    public void onDestroyView() {
        if (mOffersViewModel != null) {
            // Called on every view teardown, including when ConsentFragment replaces this screen;
            // onCreateView fetches again only if the cache is empty.
            mOffersViewModel.release();
        }
        super.onDestroyView();
    }

    private void clearSkeletonLoadingState() {
        if (financingPartnerSelectionAdapter != null) {
            financingPartnerSelectionAdapter.clearSkeletonLoading();
        }
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Shows cancel, help and contact and hides loan cancellation; the findItem results are
        // used unchecked, so the menu must define all of these ids.
        menu.findItem(R.id.only_cancel_menu).setVisible(true);
        menu.findItem(R.id.help).setVisible(true);
        menu.findItem(R.id.contact_us).setVisible(true);
        menu.findItem(R.id.cancel_loan_menu).setVisible(false);
        // The retry item's visibility is not set here; the offer state observer shows it on ERROR
        // and hides it on SUCCESS.
        mOptionsMenu = menu.findItem(R.id.retry_request);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Retry drops the cache and the selection before fetching, so IN_PROGRESS shows the
        // progress view again; then it resets the adapter and disables submit until a new choice
        // is made.
        if (item.getItemId() == R.id.retry_request) {
            mFinancierList.clear();
            selectedOption = "";
            mOffersViewModel.fetchMultiFinancierOffers();
            if (financingPartnerSelectionAdapter != null) {
                financingPartnerSelectionAdapter.reset();
            }
            Button button = mRootView.findViewById(R.id.submitButton);
            if(button != null) {
                button.setEnabled(false);
            }
            return true;
        }
        // Other items return false, leaving them to other handlers.
        return false;
    }

    private void resetData() {
        // Logs and skips when onCreate did not obtain the view model.
        if (mFinancierSelectionViewModel == null) {
            Logger.error(TAG, ": resetData:failed");
            return;
        }
        mFinancierSelectionViewModel.reset();
    }

    private void initData() {
        if (mOffersViewModel == null) {
            Logger.error(TAG, ": initData:failed - OffersViewModel is null");
            return;
        }

        // Both offer observers are added only when the UI-state observable has none, and they are
        // bound to the fragment's lifecycle, so a later view of the same instance does not stack
        // duplicates.
        if (!mOffersViewModel.getMultiFinancierOffersUiObservable().hasObservers()) {
            mOffersViewModel.getFinanciersObservable().observe(this, responseMessageObservable -> {
                List<Financier> financiers = responseMessageObservable;
                // Null or empty updates are ignored, so they never clear a list that is already
                // shown.
                if (financiers != null && !financiers.isEmpty()) {
                    Logger.info(TAG, ": initData: received financiers update, count=" + financiers.size());
                    handleMultiFinancierOffersResult(financiers);
                }
            });

            mOffersViewModel.getMultiFinancierOffersUiObservable().observe(this, multiFinancierOffersUiState -> {

                        if (multiFinancierOffersUiState != null) {
                            Logger.info(TAG, ": initData: multiFinancierOffersUIObservable status = " + multiFinancierOffersUiState.getStatus());
                            switch (multiFinancierOffersUiState.getStatus()) {
                                case IN_PROGRESS:
                                    // The progress view appears only when nothing is cached, so a
                                    // refresh keeps the existing partners visible.
                                    if (mFinancierList == null || mFinancierList.isEmpty()) {
                                        showProgress(true);
                                    }
                                    break;
                                case SUCCESS:
                                    if (mOptionsMenu != null) {
                                        mOptionsMenu.setVisible(false);
                                    }
                                    showProgress(false);
                                    if (financingPartnerSelectionAdapter != null && multiFinancierOffersUiState.getEnabledNbfcs() != null) {
                                        financingPartnerSelectionAdapter.setEnabledNbfcs(multiFinancierOffersUiState.getEnabledNbfcs());
                                    }
                                    // The empty state is shown only if no financier has arrived
                                    // through the financiers observer by the time SUCCESS is
                                    // handled.
                                    if (mFinancierList == null || mFinancierList.isEmpty()) {
                                        if (financingPartnerSelectionAdapter != null) {
                                            financingPartnerSelectionAdapter.showEmptyState();
                                        }
                                    }
                                    break;
                                case ERROR:
                                    showProgress(false);
                                    // ERROR reveals the retry item, which leads into
                                    // onOptionsItemSelected.
                                    if (mOptionsMenu != null) {
                                        mOptionsMenu.setVisible(true);
                                    }
                                    showError(multiFinancierOffersUiState.getError(), false);
                                    break;
                            }
                        }
                    }
            );
        }

        // Handle purchase completion
        if (!mFinancierSelectionViewModel.getPurchaseUiObservable().hasObservers()) {
            // Check for purchase completion
            mFinancierSelectionViewModel.getPurchaseUiObservable().observe(this, purchaseUIState -> {
                Logger.debug(TAG, ": getPurchaseUIObservable:");

                if (purchaseUIState != null) {
                    Logger.debug(TAG, ": getPurchaseUIObservable: status = " + purchaseUIState.getStatus());
                    // SUCCESS is the only path to navigateToNextScreen; ERROR shows the message
                    // and keeps this screen.
                    switch (purchaseUIState.getStatus()) {
                        case IN_PROGRESS:
                            showProgress(true);
                            break;
                        case SUCCESS:
                            showProgress(false);
                            navigateToNextScreen();
                            break;
                        case ERROR:
                            showProgress(false);
                            showError(purchaseUIState.getError(), false);
                            break;
                    }
                }
            });
        }
    }

    /**
     * Handles an updated list of financiers: filters it, stores it and refreshes the adapter.
     */
    private void handleMultiFinancierOffersResult(List<Financier> financiers) {
        Logger.info(TAG, ": handleMultiFinancierOffersResult: financiers count=" + financiers.size());

        // Without an adapter the update is dropped and the cache is left untouched.
        if (financingPartnerSelectionAdapter != null) {
            // The cache is cleared and refilled rather than replaced, so the same list object
            // lives across updates.
            mFinancierList.clear();
            List<Financier> filteredFinanciers = filterFinanciersByGfePurchase(financiers);
            mFinancierList.addAll(filteredFinanciers);
            showProgress(false);
            financingPartnerSelectionAdapter.setFinanciers(filteredFinanciers);
            if (mOffersViewModel.getEnabledNbfcs() != null) {
                List<String> filteredNbfcs = filterEnabledNbfcsByGfePurchase(mOffersViewModel.getEnabledNbfcs());
                financingPartnerSelectionAdapter.setEnabledNbfcs(filteredNbfcs);
            }
            Logger.info(TAG, ": handleMultiFinancierOffersResult: mFinancierList= " + mFinancierList);
        }
    }

    /**
     * Sets up the activity chrome and the partner list, and creates the adapter that initData and
     * getFinancierList rely on.
     */
    private void initView() {
        mFinancingPartnersList = new ArrayList<>();
        mActivity.showHeader();
        mActivity.showTopProgress();
        mActivity.setStepTitle(1,
            getActivity().getString(R.string.eligibility_check),
            getActivity().getString(R.string.select_financing_partner));

        // These views belong to the activity layout, not this fragment's layout, and are hidden
        // here.
        View statusImage = mActivity.findViewById(R.id.ivPartnerType);
        statusImage.setVisibility(View.GONE);
        View powerBy = mActivity.findViewById(R.id.textPowerBy);
        powerBy.setVisibility(View.GONE);

        RecyclerView mRecyclerView = mRootView.findViewById(R.id.rvPartners);
        Button button = mRootView.findViewById(R.id.submitButton);
        // The callback's parameter shadows the field, hence this.selectedOption; the first pick
        // restyles and enables the submit button.
        financingPartnerSelectionAdapter = new FinancingPartnerAdapter(getActivity(), selectedOption -> {
            this.selectedOption = selectedOption;
            button.setBackgroundResource(R.drawable.home_start_button_background);
            button.setTextColor(ContextCompat.getColor(getActivity(), R.color.payment_screen_bank_name_text_color));
            button.setEnabled(true);
        });
        // Item spacing is the margin_17dp dimension in pixels.
        int gridSpacingEmi = (int) (getResources().getDimensionPixelSize(R.dimen.margin_17dp));
        mRecyclerView.addItemDecoration(new ItemSpacingDecoration(3, gridSpacingEmi, false));
        mRecyclerView.setAdapter(financingPartnerSelectionAdapter);
        mRecyclerView.setNestedScrollingEnabled(false);
        RecyclerView.ItemAnimator animator = new DefaultItemAnimator();
        mRecyclerView.setItemAnimator(animator);

        // Submit stores the choice in the DeviceInfo singleton and asks the selection view model
        // to select it; the purchase observer in initData reacts to the outcome.
        button.setOnClickListener(v -> {
            DeviceInfo.getInstance().setSelectedNbfc(selectedOption);
            mFinancierSelectionViewModel.selectFinancier(selectedOption);
        });
    }

    /**
     * Replaces frame_content in the host activity with a new ConsentFragment.
     */
    private void navigateToNextScreen() {
        ConsentFragment consentFragment = ConsentFragment.getNewInstance();
        ((BaseActivity) mContext).replaceFragment(consentFragment, R.id.frame_content);
    }
}
