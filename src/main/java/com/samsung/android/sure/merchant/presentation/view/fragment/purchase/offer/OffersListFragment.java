/*
 * Shows the offers fetched through a shared view model as a grid, with a sort popup, a filter
 * badge and a scroll-to-top button, and opens a details screen when an offer is tapped. onCreate
 * obtains the view model. onCreateView then measures the screen, builds the views, resets the view
 * model, subscribes to its offers state and fetches offers while the local list is empty. State
 * changes drive the progress indicator, fill the lists through handleResult, or pick an error
 * dialog. The view model must be set in onCreate before onCreateView runs, otherwise no view is
 * created.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.offer;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.util.DeviceProperties;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.common.injection.ImageLoaderFactory;
import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseType;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;
import com.samsung.android.sure.merchant.presentation.view.activity.PendingSellsActivity;
import com.samsung.android.sure.merchant.presentation.view.activity.SamsungSureCustomerEnrollmentActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.GcPreferenceStore;
import unnamed.SortByAdapter;
import unnamed.BaseFragment;
import unnamed.Logger;
import unnamed.OffersListAdapter;
import unnamed.ProductFamily;
import com.samsung.android.sure.merchant.presentation.view.fragment.psupports.LoanQueueDialogFragment;
import unnamed.ViewModelFactory2;
import unnamed.OfferUtils;
import unnamed.ApiException;
import unnamed.NachDocumentManager;
import unnamed.OfferCountCallback;
import unnamed.ScreenTracker;
import unnamed.HttpApiException;
import unnamed.RegionConfig;

/**
 * Hosts the offers grid and receives callbacks from the offers adapter, the loan queue dialog and
 * the sort dropdown. Its onCreate, onCreateView and onResume cast the host to
 * SamsungSureCustomerEnrollmentActivity, so any other host activity fails with ClassCastException.
 */
public class OffersListFragment extends BaseFragment implements OffersListAdapter.OffersListener, LoanQueueDialogFragment.IPendingContinueHandler, SortByAdapter.OnDropdownItemClickListener {

    private static final String TAG = "OffersListFragment";
    RelativeLayout sort_device_relative_layout;
    private View mOffersView;
    private View mNoOffersView;
    private RecyclerView mRecyclerView;
    private OffersListAdapter mOffersAdapter;
    private OfferCountCallback mOffersViewModel;
    private LinearLayout layoutFilter;
    private TextView badge_count;
    private SortByAdapter madapterSortBy;
    private AlertDialog dialog;
    /**
     * The same list object is handed to the adapter in initViews, and handleResult refills it in
     * place rather than replacing it.
     */
    private List<ProductFamily> mOfferList = new ArrayList<>();
    /**
     * Keeps a copy of the offers in the order they arrived, so choosing "newest" (position 0) in
     * sortByFilter can restore that order after a price sort.
     */
    private List<ProductFamily> mNewestOfferList = new ArrayList<>();
    /**
     * Set in handleResult from the configured date when any pre-booking region flag is on.
     */
    private boolean preBookedPeriod = false;
    private String mQueryType = "";
    private int screenWidth = 0;
    private int screenHeight = 0;
    private Context mContext;
    /**
     * The retry menu item, captured in onPrepareOptionsMenu; it stays null until the menu has been
     * prepared, so the state observer checks it first.
     */
    private MenuItem mOptionsMenu;
    /**
     * Index into the three sort labels built in initViews (0 newest, 1 price high to low, 2 price
     * low to high), restored whenever the popup is rebuilt.
     */
    private int mSelectedPosition = 0;
    /**
     * Fragment tag used both to find an already shown loan queue dialog and to show its
     * replacement.
     */
    public static final String DEDUP_CONSENT_TAG = "dedup_consent_type_fragment";


    public static OffersListFragment getNewInstance() {
        Logger.debug(TAG, ": getNewInstance");
        OffersListFragment fragment = new OffersListFragment();
        return fragment;
    }

    private void setOffersViewModel(OfferCountCallback viewModel) {
        this.mOffersViewModel = viewModel;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.mContext = activity;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        ((SamsungSureCustomerEnrollmentActivity) getActivity()).toolbar2.setVisibility(View.VISIBLE);
        ((SamsungSureCustomerEnrollmentActivity) getActivity()).hideTopProgress();
        setHasOptionsMenu(true);
        setOffersViewModel(ViewModelFactory2.getOffersViewModel((BaseActivity) getActivity()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without a view model neither the state observer nor the fetch could run, so no view is
        // built.
        if (mOffersViewModel == null) {
            Logger.error(TAG, "ViewModel is null , may be activity/process recreation");
            return null;
        }
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Measured before initViews because the adapter is constructed with screenWidth.
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        View view = inflater.inflate(R.layout.samsung_sure_offers_list_fragment, container, false);
        initViews(view);
        // The view model is reset before the observer is attached in initData and before any
        // fetch, so stale state is not delivered to the new view.
        resetData();
        initData();

        // Fetches only when nothing is cached yet; a non-empty list is shown again without a new
        // request.
        if (mOfferList == null || mOfferList.size() <= 0) {
            getOffers();
        }
        return view;
    }

    private void getOffers() {
        mOffersViewModel.fetchOffers();
    }

    private void handleResult(List<ProductFamily> orderHistoryViewModels) {
        Logger.debug(TAG, ": handleResult: orderHistoryViewModels = " + orderHistoryViewModels);
        // A null or empty result shows the "no offers" view and leaves the previous list contents
        // untouched.
        if (orderHistoryViewModels == null || orderHistoryViewModels.isEmpty()) {
            mOffersView.setVisibility(View.GONE);
            if (!mNoOffersView.isShown()) {
                mNoOffersView.setVisibility(View.VISIBLE);
            }
        } else if (orderHistoryViewModels.size() > 1 && orderHistoryViewModels.get(1).getName().equalsIgnoreCase("selected_device_not_present") && orderHistoryViewModels.get(0).getName().equalsIgnoreCase("header_model_device") & RegionConfig.deviceCheckRegion) {
            mOffersView.setVisibility(View.GONE);
            if (!mNoOffersView.isShown()) {
                mNoOffersView.setVisibility(View.VISIBLE);
            }

        } else {
            if (mNoOffersView.isShown()) {
                mNoOffersView.setVisibility(View.GONE);
            }
            mOffersView.setVisibility(View.VISIBLE);
            Logger.debug(TAG, ": handleResult: orderHistoryViewModels size = " + orderHistoryViewModels.size());
            // Both lists are refilled from the same result; the adapter is notified only after
            // preBookedPeriod has been updated.
            mOfferList.clear();
            mOfferList.addAll(orderHistoryViewModels);
            mNewestOfferList.clear();
            mNewestOfferList.addAll(orderHistoryViewModels);
            if ((RegionConfig.secondPreBookingRegion || RegionConfig.thirdPreBookingRegion || RegionConfig.firstPreBookingRegion) && NachDocumentManager.getInstance().rawText != null) {
                preBookedPeriod = NachDocumentManager.getInstance().isConfigDateAfter(OfferUtils.parseDate(NachDocumentManager.getInstance().rawText).getTime());
            }

            mOffersAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Premium journeys, the premium SKU purchase type and the device-check region show the
        // plain cancel item instead of the loan cancel item.
        if (GcPreferenceStore.getInstance().getIsPremiumJourneySelected() || GcPreferenceStore.getInstance().getPurchaseTypeCode().equals(PurchaseType.PREMIUM_MOBILE_SKU.name()) || RegionConfig.deviceCheckRegion) {
            menu.findItem(R.id.only_cancel_menu).setVisible(true);
            menu.findItem(R.id.cancel_loan_menu).setVisible(false);
        }

        mOptionsMenu = menu.findItem(R.id.retry_request);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            // The retry item is made visible only after an ERROR state, so this path refetches
            // after a failure.
            case R.id.retry_request:
                getOffers();
                return true;

            default:
                return false;
        }
    }


    private void initViews(View view) {
        ((BaseActivity) getActivity()).getSupportActionBar().setTitle(R.string.offers_screen);

        // This first adapter is replaced a few lines below by one built with the pre-booking flag,
        // and that second adapter is the one the recycler keeps.
        mOffersAdapter = new OffersListAdapter(mContext, mOfferList, mOfferList, this, ImageLoaderFactory.getSamsungSureImageLoader(), screenWidth, false);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.offers_recycler_view);

        final int gridColumnCount = DeviceProperties.isTablet(getContext()) ? 2 : 1;
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), gridColumnCount);
        // The first two items span the whole row
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // On a tablet there are two columns, so positions 0 and 1 take both columns and
                // every later offer takes one, giving two offers per row. On a phone the column
                // count is 1, so every position spans 1.
                return position < 2 ? gridColumnCount : 1;
            }
        });

        mRecyclerView.setAdapter(mOffersAdapter);
        mRecyclerView.setLayoutManager(layoutManager);
        // True only outside the device-check and no-pre-booking regions, with a non-empty rawText
        // whose parsed date satisfies isConfigDateAfter.
        boolean preBookingFlag = !RegionConfig.deviceCheckRegion && !RegionConfig.noPreBookingRegion && NachDocumentManager.getInstance().rawText != null &&
                !NachDocumentManager.getInstance().rawText.isEmpty() &&
                NachDocumentManager.getInstance().isConfigDateAfter(OfferUtils.parseDate(NachDocumentManager.getInstance().rawText).getTime()) ? true : false;
        mOffersAdapter = new OffersListAdapter(mContext, mOfferList, mOfferList, this, ImageLoaderFactory.getSamsungSureImageLoader(), screenWidth, preBookingFlag);
        mRecyclerView.setAdapter(mOffersAdapter);

        mNoOffersView = view.findViewById(R.id.no_offers_view);
        mOffersView = view.findViewById(R.id.offers_list_view);

        final FloatingActionButton scrollIndicatorUp = (FloatingActionButton) view.findViewById(R.id.scrollIndicatorUp);
        scrollIndicatorUp.setOnClickListener((View.OnClickListener) v -> {

            mRecyclerView.smoothScrollToPosition(0);

            // Hides the button one second after starting the scroll back to the top.
            new Handler().postDelayed(scrollIndicatorUp::hide, 1000);
        });


        sort_device_relative_layout = (RelativeLayout) view.findViewById(R.id.sort_device_relative_layout);
        layoutFilter = (LinearLayout) view.findViewById(R.id.layoutFilter);
        badge_count = (TextView) view.findViewById(R.id.badge_count);

        List<String> items = new ArrayList<>();
        // The order of these labels fixes the position numbers that sortByFilter and
        // viewDropdownItemClicked receive.
        items.add(getString(R.string.text_newest));
        items.add(getString(R.string.text_price_high_to_low));
        items.add(getString(R.string.text_price_low_to_high));
        madapterSortBy = new SortByAdapter(mContext, items, this);

        sort_device_relative_layout.setOnClickListener(v -> {
            showSortByPopup();
        });

        layoutFilter.setOnClickListener(v -> mOffersAdapter.openFilter());

        mRecyclerView.smoothScrollToPosition(1);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int visible = ((GridLayoutManager) mRecyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                // Scrolling down with the first visible item past position 0 shows the button.
                // Scrolling up (dy of 0 or less) hides it only once position 0 is visible again.
                if (dy > 0) { //check for scroll down

                    if (visible > 0) {
                        scrollIndicatorUp.show();
                    }
                } else {
                    if (visible == 0) {
                        scrollIndicatorUp.hide();
                    }
                }
            }
        });

        if (mOffersViewModel != null) {
            // A null or zero filter count hides the badge. A count of 3 shows "3".
            mOffersViewModel.getFilterCount().observe(this, count -> {
                if (count != null && count > 0) {
                    badge_count.setVisibility(View.VISIBLE);
                    badge_count.setText(String.valueOf(count));
                } else {
                    badge_count.setVisibility(View.GONE);
                }
            });
            // Only phones give the adapter the view model as its count callback; tablets still
            // observe the badge count but do not wire the callback.
            if (!DeviceProperties.isTablet(getContext())) {
                mOffersAdapter.setCountCallback(mOffersViewModel);
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        ((SamsungSureCustomerEnrollmentActivity) getActivity()).hideTopProgress();
        ScreenTracker.trackScreen(getActivity(), TAG);
    }

    public void dismissSortByPopup() {
    }

    @Override
    public void viewOfferDetailsClicked(int position, ProductFamily offerObject) {
        // A negative position or an offer without a name stops here, with no navigation and no
        // preference change.
        if (position < 0) {
            Logger.error(TAG, ": handleResult: Invalid Position = " + position);
            return;
        }
        if (offerObject != null && offerObject.getName() != null) {
            // The chosen name and model code are stored before navigation so later screens can
            // read them from preferences.
            GcPreferenceStore.getInstance().setDeviceName(offerObject.getName());
            GcPreferenceStore.getInstance().setDeviceModelCode(offerObject.getModelCode());
        } else {
            return;
        }
        // Any of these region flags selects the Thailand-named details fragments, and the CE
        // television purchase type picks the CE variant among them. Otherwise the generic details
        // fragment is used.
        if (RegionConfig.firstLocalOfferRegion || RegionConfig.thirdPreBookingRegion || RegionConfig.deviceCheckRegion || RegionConfig.secondPreBookingRegion || RegionConfig.firstPreBookingRegion || RegionConfig.noPreBookingRegion || RegionConfig.secondLocalOfferRegion) {
            BaseFragment fragment = NachDocumentManager.getInstance().getPurchaseType() == PurchaseType.CE_TELEVISION_SECURE ? CEOfferDetailsThailandFragment.getNewInstance(offerObject) : OfferDetailsThailandFragment.getNewInstance(offerObject);
            ((BaseActivity) getActivity()).replaceFragment(fragment, R.id.frame_content);
        } else {
            OfferDetailsFragment fragment = OfferDetailsFragment.getNewInstance(offerObject);
            ((BaseActivity) getActivity()).replaceFragment(fragment, R.id.frame_content);
        }
    }

    @Override
    public void searchResultListAdapter(String key) {
        DeviceProperties.isTablet(mContext);
        // Keeps the last search key and lets the adapter filter its own data.
        mQueryType = key;
        mOffersAdapter.filterBySearch(key);

    }


    private void initData() {
        if (mOffersViewModel == null) {
            Logger.error(TAG, ": initData:failed");
            return;
        }
        // Attaches an observer only if the state has none, so a repeated onCreateView does not
        // register a second handler for the same updates.
        if (!mOffersViewModel.getOffersUiObservable().hasObservers()) {
            mOffersViewModel.getOffersUiObservable().observe(this, offersUiState -> {
                Logger.debug(TAG, ": getOffersUIObservable:");
                if (offersUiState != null) {
                    Logger.debug(TAG, ": getOffersUIObservable: status = " + offersUiState.getStatus());

                    switch (offersUiState.getStatus()) {
                        case IDLE:
                            showProgress(false);
                            break;
                        case IN_PROGRESS:
                            showProgress(true, R.string.waiting_offers);
                            break;
                        case SUCCESS:
                            // A successful load hides the retry item.
                            if (mOptionsMenu != null) {
                                mOptionsMenu.setVisible(false);
                            }

                            if (!RegionConfig.deviceCheckRegion && !RegionConfig.noPreBookingRegion && NachDocumentManager.getInstance().rawText != null) {
                                // isAutoFilled is recomputed on every success from the same date
                                // test used for the pre-booking flag, outside the device-check and
                                // no-pre-booking regions.
                                NachDocumentManager.getInstance().isAutoFilled = NachDocumentManager.getInstance().isConfigDateAfter(OfferUtils.parseDate(NachDocumentManager.getInstance().rawText).getTime()) ? true : false;
                            }
                            handleResult(offersUiState.getData());
                            showProgress(false);
                            break;
                        case ERROR:
                            // A failure exposes the retry item so the user can call getOffers
                            // again.
                            if (mOptionsMenu != null) {
                                mOptionsMenu.setVisible(true);
                            }
                            showProgress(false);

                            // A stored reason takes precedence over every other error case, and
                            // the break below skips them.
                            String reasonStr = GcPreferenceStore.getInstance().getReason();
                            if (reasonStr != null && !reasonStr.isEmpty()) {
                                // The reason is split on "##": isArSaLocale picks the last
                                // segment, any other locale picks the first. For example "A##B"
                                // shows B or A, and a reason without "##" shows the whole string
                                // either way.
                                String[] reason = reasonStr.split("##");
                                if (NachDocumentManager.getInstance().isArSaLocale()) {
                                    showError(getString(R.string.SERVER_PURCHASE_TAINTED_TITLE), reason[reason.length - 1], true);
                                } else {
                                    showError(getString(R.string.SERVER_PURCHASE_TAINTED_TITLE), reason[0], true);
                                }
                                break;
                            }

                            // For premium journeys, an HTTP response code of 400707 shows the
                            // no-offers dialog, whose OK button ends the activity.
                            if (GcPreferenceStore.getInstance().getIsPremiumJourneySelected() || GcPreferenceStore.getInstance().getPurchaseTypeCode().equals(PurchaseType.PREMIUM_MOBILE_SKU.name())) {
                                if (offersUiState.getError() != null && offersUiState.getError() instanceof HttpApiException &&
                                        (HttpApiException) offersUiState.getError() != null && ((HttpApiException) offersUiState.getError()).getResponse().code() != null && ((HttpApiException) offersUiState.getError()).getResponse().code().intValue() == 400707) {
                                    String title = getResources().getString(R.string.no_offers_available);
                                    String message = "";

                                    message = getResources().getString(R.string.use_sf_plus_classic);

                                    showDialog(title, message);
                                    break;
                                }
                            }

                            if (offersUiState.getError() != null && offersUiState.getError() instanceof ApiException) {
                                int errorCode = ((ApiException) offersUiState.getError()).getCode();
                                // Codes 400442 and 400443 both open the loan queue dialog instead
                                // of the generic error.
                                if (errorCode == 400442 || errorCode == 400443) {
                                    showLoanQueueWaitingDialogue(errorCode == 400442);
                                    break;
                                }

                            }

                            // Any error not handled above falls through to the generic error
                            // display.
                            showError(offersUiState.getError(), false);
                            break;
                    }
                }
            });
        }
    }

    @Override
    public void handleContinue() {
        // Continuing from the loan queue dialog simply repeats the offers request.
        getOffers();
    }

    @Override
    public void handlePending() {
        // Choosing to wait leaves this flow: a notice is shown, the pending sells screen is opened
        // and the current activity is finished.
        Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.suspending_info), Toast.LENGTH_LONG).show();
        Intent intent = new Intent(getActivity(), PendingSellsActivity.class);
        startActivity(intent);
        getActivity().finish();
    }

    private void showLoanQueueWaitingDialogue(boolean flag) {
        DialogFragment oldDailog =
                (LoanQueueDialogFragment) getActivity().getFragmentManager().findFragmentByTag(DEDUP_CONSENT_TAG);
        // A previous dialog with the same tag is dismissed if it is showing, so only one loan
        // queue dialog is visible at a time.
        if (oldDailog != null) {
            Dialog dailog = oldDailog.getDialog();
            if (dailog != null && dailog.isShowing()) {
                dailog.dismiss();
            }
        }
        LoanQueueDialogFragment newFrag = LoanQueueDialogFragment.getNewInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString("dedup_consent_type_key", "dedup_type_dedup");
        newFrag.setArguments(bundle);
        // Not cancelable, so the user must answer through handleContinue or handlePending.
        newFrag.setCancelable(false);
        newFrag.show(getFragmentManager(), DEDUP_CONSENT_TAG);
    }

    @Override
    public void viewDropdownItemClicked(int position) {
        // Does nothing until the popup has been created once. After that it stores the choice,
        // passes it to the adapter, moves the highlight and closes the popup.
        if (dialog != null) {
            mSelectedPosition = position;
            mOffersAdapter.onSortSelected(mSelectedPosition);

            madapterSortBy.setSelectedPosition(mSelectedPosition);
            dialog.dismiss();
        }
    }

    @Override
    public void sortByFilter(int position) {
        // Position 0, and any value other than 1 or 2, reapplies the arrival-order list kept in
        // mNewestOfferList.
        if (position == 2) {
            mOffersAdapter.sortPriceLowToHigh();
        } else if (position == 1) {
            mOffersAdapter.sortPriceHighToLow();
        } else {
            mOffersAdapter.applyOfferList(mNewestOfferList);
        }
    }

    private void showSortByPopup() {

        // Builds a new dialog each time but reuses the same sort adapter, whose highlight is reset
        // to mSelectedPosition.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.
                LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.popup_dropdown, null);
        RecyclerView listView = (RecyclerView) dialogView.findViewById(R.id.dropdownListView);

        listView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        listView.setAdapter(madapterSortBy);
        madapterSortBy.setSelectedPosition(mSelectedPosition);
        dialogBuilder.setView(dialogView);

        dialog = dialogBuilder.create();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();

        wlp.gravity = Gravity.BOTTOM;
        // Clears only the dim flag bit and keeps the other window flags, so the screen behind the
        // bottom popup is not darkened.
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(wlp);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);

        dialog.show();
    }

    private void resetData() {
        // With no view model there is nothing to reset, so it only logs.
        if (mOffersViewModel == null) {
            Logger.error(TAG, ": resetData:failed");
            return;
        }
        mOffersViewModel.reset();
    }

    private void showDialog(String title, String message) {
        Logger.debug(TAG, "createAlertDialog : ");
        LayoutInflater inflater = getActivity().getLayoutInflater();
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
        View dialogView = inflater
                .inflate(R.layout.error_dialog, null);
        dialogBuilder.setView(dialogView);
        TextView errorHeading = (TextView) dialogView.findViewById(R.id.error_heading);
        TextView errorSubHeading = (TextView) dialogView.findViewById(R.id.error_subHeading);
        final Button action_button = (Button) dialogView.findViewById(R.id.error_ok_button);

        Logger.debug(TAG, "Title: " + title + " Message:" + message);
        // An empty or null title or message is shown as an empty string rather than keeping the
        // layout's default text.
        if (!TextUtils.isEmpty(title)) {
            errorHeading.setText(title);
        } else {
            errorHeading.setText("");
        }
        if (!TextUtils.isEmpty(message)) {
            errorSubHeading.setText(message);
        } else {
            errorSubHeading.setText("");
        }
        // Cancelling by back press or an outside touch is disabled, so the OK button is the only
        // way out.
        dialogBuilder.setCancelable(false);
        final AlertDialog dialog = dialogBuilder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        action_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // OK clears the shared NachDocumentManager state and then finishes the activity.
                dialog.dismiss();
                NachDocumentManager.getInstance().resetState();
                getActivity().finish();
            }
        });
    }
}
