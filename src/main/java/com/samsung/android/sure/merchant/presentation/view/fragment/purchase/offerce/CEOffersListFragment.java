/*
 * Shows a searchable list of product offers fetched through an offers view model, and opens a
 * details fragment when an offer is tapped. onCreate gets the view model; onCreateView builds the
 * views and an adapter over mOfferList, resets the view model and subscribes to its offers
 * observable, then fetches only if the list is empty. Each state the observable pushes goes to
 * handleOffersState, which drives progress, fills the list and the loan-amount header, or handles
 * errors. Some API errors open a loan queue dialog, which calls back into handleContinue to fetch
 * again or handlePending to leave for pending sales.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.offerce;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.common.injection.ImageLoaderFactory;
import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseType;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;
import com.samsung.android.sure.merchant.presentation.view.activity.PendingSellsActivity;

import java.util.ArrayList;
import java.util.List;

import com.samsung.android.sure.merchant.presentation.view.fragment.psupports.LoanQueueDialogFragment;

import unnamed.BaseFragment;
import unnamed.GcPreferenceStore;
import unnamed.Logger;
import unnamed.NachDocumentManager;
import unnamed.OfferCountCallback;
import unnamed.OfferUtils;
import unnamed.OffersAdapter;
import unnamed.OffersUiState;
import unnamed.ApiException;
import unnamed.ProductFamily;
import unnamed.ScreenTracker;
import unnamed.ViewModelFactory2;

public class CEOffersListFragment extends BaseFragment implements OffersAdapter.OfferClickListener, LoanQueueDialogFragment.IPendingContinueHandler {

    private static final String TAG = "CEOffersListFragment";

    /**
     * Dialog tag used both to find a previous loan queue dialog and to show the new one, so a
     * dialog still showing from an earlier error is dismissed first.
     */
    public static final String DEDUP_CONSENT_TAG = "dedup_consent_type_fragment";

    private Context mContext;

    private OfferCountCallback mOffersViewModel;

    private RecyclerView mRecyclerView;

    private OffersAdapter mOffersAdapter;

    private View mNoOffersView;

    /**
     * Handed to the adapter by reference; handleResult refills it in place, and
     * viewOfferDetailsClicked and the loan-amount header read offers from it by index.
     */
    private List<ProductFamily> mOfferList = new ArrayList<>();

    /**
     * Retry item captured in onPrepareOptionsMenu; it stays null until the menu is prepared, so
     * every use checks for null.
     */
    private MenuItem mOptionsMenu;

    private TextView eligibleLoanAmount;

    private TextView downPaymentRate;

    private View loanAmountView;

    public static CEOffersListFragment getNewInstance() {
        Logger.info(TAG, ": getNewInstance");
        return new CEOffersListFragment();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept as the Context for the adapter and for the formatted price string.
        mContext = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);

        setOffersViewModel(ViewModelFactory2.getOffersViewModel((BaseActivity) getActivity()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without a view model, inflation and all later setup are skipped and the fragment has no
        // view.
        if (mOffersViewModel == null) {
            Logger.error(TAG, "ViewModel is null , may be activity/process recreation");
            return null;
        }

        View sureMainView = inflater.inflate(R.layout.samsung_sure_ce_offers_list_fragment, container, false);
        initViews(sureMainView);
        // Reset runs before the observer is attached, and the fetch happens only when mOfferList
        // is empty, so recreating the view while offers are still held reuses them without a new
        // request.
        resetData();
        initData();

        if (mOfferList == null || mOfferList.size() <= 0) {
            getOffers();
        }

        return sureMainView;
    }

    private void getOffers() {
        mOffersViewModel.fetchOffers();
    }

    private void setOffersViewModel(OfferCountCallback offersViewModel) {
        mOffersViewModel = offersViewModel;
    }

    /**
     * On null or empty data, only visibility changes and mOfferList keeps whatever offers it
     * already held.
     */
    private void handleResult(List<ProductFamily> orderHistoryViewModels) {
        Logger.info(TAG, ": handleResult: orderHistoryViewModels = " + orderHistoryViewModels);
        if (orderHistoryViewModels == null || orderHistoryViewModels.isEmpty()) {
            mRecyclerView.setVisibility(View.GONE);
            if (!mNoOffersView.isShown()) {
                mNoOffersView.setVisibility(View.VISIBLE);
            }
        } else {
            if (mNoOffersView.isShown()) {
                mNoOffersView.setVisibility(View.GONE);
            }
            mRecyclerView.setVisibility(View.VISIBLE);
            Logger.info(TAG, ": handleResult: orderHistoryViewModels size = " + orderHistoryViewModels.size());
            // Clearing and refilling the same list object, rather than assigning a new one, keeps
            // the adapter pointing at the data it displays.
            mOfferList.clear();
            mOfferList.addAll(orderHistoryViewModels);
            mOffersAdapter.notifyDataSetChanged();
        }
    }

    private void initData() {

        if (mOffersViewModel == null) {
            Logger.error(TAG, ": initData:failed");
            return;
        }

        // The guard stops a second observer from being attached when the view is recreated; the
        // observer is bound to the fragment's own lifecycle.
        if (!mOffersViewModel.getOffersUiObservable().hasObservers()) {
            mOffersViewModel.getOffersUiObservable().observe(this, value -> handleOffersState(value));
        }
    }

    private void initViews(View sureMainView) {

        ((BaseActivity) getActivity()).getSupportActionBar().setTitle(R.string.offers_screen);

        /***
         *  Whenever we create new list, make sure object exists
         *  Else, list will be empty and we can not update new offers into the list
         ***/
        mOffersAdapter = new OffersAdapter(mContext, mOfferList,
                this, ImageLoaderFactory.getSamsungSureImageLoader());

        loanAmountView = sureMainView.findViewById(R.id.eligible_loan_amount_view);
        eligibleLoanAmount = sureMainView.findViewById(R.id.loan_amount);
        downPaymentRate = sureMainView.findViewById(R.id.dp_rate_percent);
        mRecyclerView = sureMainView.findViewById(R.id.offers_recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mOffersAdapter);

        mNoOffersView = sureMainView.findViewById(R.id.no_offers_view);

        // The header uses only the first offer; the loan amount view is shown unless the stored
        // purchase type code is WEARABLE_WATCH, WEARABLE_BUDS or CE_LAPTOP. The same block is
        // repeated on SUCCESS in handleOffersState.
        if (mOfferList != null && !mOfferList.isEmpty()) {
            if (!PurchaseType.WEARABLE_WATCH.name().equals(GcPreferenceStore
                    .getInstance().getPurchaseTypeCode()) &&
                    !PurchaseType.WEARABLE_BUDS.name().equals(GcPreferenceStore
                            .getInstance().getPurchaseTypeCode())
                    && !PurchaseType.CE_LAPTOP.name().equals(GcPreferenceStore
                    .getInstance().getPurchaseTypeCode())) {
                loanAmountView.setVisibility(View.VISIBLE);
            }
            eligibleLoanAmount.setText(String.format(mContext.getString(R.string.ss_offer_total_price),
                    NachDocumentManager.getCurrencySymbol(),
                    OfferUtils.formatAmount(mOfferList.get(0).getPrice())));
            // The rate is read as a fraction and scaled to a percent: "0.25" becomes 25.0 and is
            // shown as "25.0%". A value that is not a number makes parseFloat throw
            // NumberFormatException.
            Float rate = Float.parseFloat(mOfferList.get(0).getDownPaymentRate()) * 100;
            downPaymentRate.setText(String.format("%s%%", rate.toString()));
        }

        SearchView searchView = sureMainView.findViewById(R.id.ce_offers_search_view);
        searchView.clearFocus();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {

                // Returning false leaves submit handling to SearchView; filtering happens on every
                // text change instead.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                // Runs after the adapter's filter finishes and swaps between the list and the
                // no-offers view, so a search with no matches shows the empty view.
                Filter.FilterListener listener = new Filter.FilterListener() {
                    public void onFilterComplete(int count) {
                        if (mOffersAdapter.getItemCount() <= 0) {
                            mRecyclerView.setVisibility(View.GONE);
                            mNoOffersView.setVisibility(View.VISIBLE);
                        } else {
                            mRecyclerView.setVisibility(View.VISIBLE);
                            mNoOffersView.setVisibility(View.GONE);
                        }
                    }
                };
                mOffersAdapter.getFilter().filter(newText, listener);
                return false;
            }
        });
    }

    @Override
    public void viewOfferDetailsClicked(final int position) {

        // Negative positions are rejected; otherwise the position is used as an index into
        // mOfferList.
        if (position < 0) {
            Logger.error(TAG, ": handleResult: Invalid Position = " + position);
            return;
        }
        ProductFamily offer = mOfferList.get(position);
        // Offers without an id are ignored; otherwise the id and model code are stored in the
        // preference store before the details fragment replaces this one in frame_content.
        if (offer != null && offer.getId() != null) {
            GcPreferenceStore.getInstance().setDeviceName(offer.getId());
            GcPreferenceStore.getInstance().setDeviceModelCode(offer.getModelCode());
            CEOfferDetailsFragment offerDetailsFragment = CEOfferDetailsFragment.getNewInstance(offer);
            ((BaseActivity) getActivity()).replaceFragment(offerDetailsFragment, R.id.frame_content);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        ScreenTracker.trackScreen(getActivity(), "CEOffersListFragment");

    }

    private void handleOffersState(OffersUiState offersUIState) {
        Logger.info(TAG, ": getOffersUIObservable:");
        if (offersUIState != null) {
            Logger.info(TAG, ": getOffersUIObservable: status = " + offersUIState.getStatus());
            // IDLE and IN_PROGRESS only toggle the progress indicator; SUCCESS and ERROR also
            // toggle the retry item, hiding it on success and showing it on error.
            switch (offersUIState.getStatus()) {
                case IDLE:
                    showProgress(false);
                    break;
                case IN_PROGRESS:
                    showProgress(true, R.string.waiting_offers);
                    break;
                case SUCCESS:
                    if (mOptionsMenu != null) {
                        mOptionsMenu.setVisible(false);
                    }
                    // handleResult runs before the header block so the header reads the newly
                    // filled mOfferList.
                    handleResult(offersUIState.getData());
                    showProgress(false);
                    if (mOfferList != null && !mOfferList.isEmpty()) {
                        if (!PurchaseType.WEARABLE_WATCH.name().equals(GcPreferenceStore
                                .getInstance().getPurchaseTypeCode()) &&
                                !PurchaseType.WEARABLE_BUDS.name().equals(GcPreferenceStore
                                        .getInstance().getPurchaseTypeCode())
                                && !PurchaseType.CE_LAPTOP.name().equals(GcPreferenceStore
                                .getInstance().getPurchaseTypeCode())) {
                            loanAmountView.setVisibility(View.VISIBLE);
                        }
                        eligibleLoanAmount.setText(String.format(mContext.getString(R.string.ss_offer_total_price),
                                NachDocumentManager.getCurrencySymbol(),
                                OfferUtils.formatAmount(mOfferList.get(0).getPrice())));
                        Float rate = Float.parseFloat(mOfferList.get(0).getDownPaymentRate()) * 100;
                        downPaymentRate.setText(String.format("%s%%", rate.toString()));
                    }
                    break;
                case ERROR:
                    if (mOptionsMenu != null) {
                        mOptionsMenu.setVisible(true);
                    }
                    showProgress(false);
                    boolean isErrorShownToUser = true;

                    // API errors with code 400442 or 400443 open the loan queue dialog in place of
                    // the generic error; 400442 passes true, 400443 passes false. Every other
                    // error, including non-API ones, goes to showError.
                    if (offersUIState.getError() != null && offersUIState.getError() instanceof ApiException) {
                        int errorCode = ((ApiException) offersUIState.getError()).getCode();
                        if (errorCode == 400442
                                || errorCode == 400443) {
                            showLoanQueueDialogFragmentue(errorCode == 400442);
                            isErrorShownToUser = false;
                        }
                    }

                    if (isErrorShownToUser) {
                        showError(offersUIState.getError(), false);
                    }
                    break;
            }
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Looked up again each time the menu is prepared, so mOptionsMenu follows the current menu
        // instance.
        mOptionsMenu = menu.findItem(R.id.retry_request);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the retry item is consumed here: it starts a new fetch and returns true; any other
        // item returns false.
        boolean status = false;
        switch (item.getItemId()) {
            case R.id.retry_request:
                getOffers();
                status = true;
                break;
            default:
                break;
        }
        return status;
    }

    private void resetData() {
        if (mOffersViewModel == null) {
            Logger.error(TAG, ": resetData:failed");
            return;
        }
        // Clears the view model's state so the subscription that follows starts fresh.
        mOffersViewModel.reset();
    }

    @Override
    public void handleContinue() {
        // Continue from the loan queue dialog simply repeats the offers request.
        getOffers();
    }

    @Override
    public void handlePending() {
        // After the toast, PendingSellsActivity is started and the host activity is finished.
        Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.suspending_info), Toast.LENGTH_LONG).show();
        Intent intent = new Intent(getActivity(), PendingSellsActivity.class);
        startActivity(intent);
        getActivity().finish();
    }

    private void showLoanQueueDialogFragmentue(boolean isQueued) {
        // Any dialog still showing under DEDUP_CONSENT_TAG is dismissed first. A new dialog with
        // this fragment as its handler is then shown, non-cancelable, so the user must choose
        // continue or pending.
        LoanQueueDialogFragment dedupDialog = null;
        FragmentManager fm = getActivity().getFragmentManager();
        Dialog dialog;
        DialogFragment fragment = (LoanQueueDialogFragment) fm.findFragmentByTag(DEDUP_CONSENT_TAG);
        if (fragment != null) {
            dialog = fragment.getDialog();
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        dedupDialog = LoanQueueDialogFragment.getNewInstance(this);
        Bundle dialogBundle = new Bundle();
        dialogBundle.putString("dedup_consent_type_key", "dedup_type_dedup");
        dedupDialog.setArguments(dialogBundle);
        dedupDialog.setCancelable(false);
        dedupDialog.show(getFragmentManager(), DEDUP_CONSENT_TAG);
    }
}
