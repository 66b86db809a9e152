/*
 * Shows loaded device offers in a three-column grid, with text search, a three-option sort
 * dropdown, a price-range filter and a details popup for a tapped offer. onCreateView builds the
 * adapter and listeners, resets the view model, subscribes to its offers state and fetches offers
 * when the list is empty. A SUCCESS state goes to handleResult, which copies the offers into two
 * lists and sorts them into eleven price buckets via calculateFilterList. The first opening of the
 * filter popup builds PriceRange rows from those buckets, and Apply runs applyFilterByPrice, which
 * unions the selected buckets into the adapter. The popups are overlays whose visibility is
 * toggled, and hideDetailsAlert closes one of them at a time.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.devicelistce;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.common.injection.ImageLoaderFactory;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;
import com.samsung.android.sure.merchant.presentation.view.activity.SamsungSureCustomerEnrollmentActivity;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.userupdate.VerifyIdentityFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.BaseFragment;
import unnamed.BulletListAdapter;
import unnamed.OfferAdapter;
import unnamed.DeviceListViewModel;
import unnamed.FilterDetailsAdapter;
import unnamed.FilterItemsAdapter;
import unnamed.FinanceProduct;
import unnamed.FragmentCeListBinding;
import unnamed.GcPreferenceStore;
import unnamed.GridSpacingItemDecoration;
import unnamed.ItemOffsetDecoration;
import unnamed.Logger;
import unnamed.NachDocumentManager;
import unnamed.OfferUtils;
import unnamed.PriceRange;
import unnamed.ProductFamily;
import unnamed.ProductModel;
import unnamed.SortByAdapter;
import unnamed.ViewModelFactory2;
import unnamed.ScreenTracker;

/**
 * Serves as the click listener for both the offer grid and the sort dropdown, so taps from either
 * adapter arrive in onItemClicked or viewDropdownItemClicked.
 */
public class CEListFragment extends BaseFragment implements OfferAdapter.OnItemClickListener, SortByAdapter.OnDropdownItemClickListener {

    private static final String TAG = "CEListFragment";
    private Context mContext;
    /**
     * handleResult clears and refills this list in place, so it stays the same object that was
     * handed to the adapter at creation.
     */
    private List<ProductFamily> mDeviceOfferList = new ArrayList<>();
    /**
     * Holds the offers in the order they were received; search, the Newest sort, Clear All and an
     * empty filter selection all restore the grid from this list.
     */
    private List<ProductFamily> mNewestDeviceOfferList = new ArrayList<>();
    private OfferAdapter mAdapter;
    private OfferAdapter.OnItemClickListener mIDeviceClickedListener;
    /**
     * Set by any offer tap and cleared by resetData; the proceed button checks it before
     * navigating.
     */
    private boolean mDeviceSelectedFlag = false;
    private FragmentCeListBinding mBinding;
    private DeviceListViewModel mDeviceListViewModel;
    /**
     * Last search text; viewDropdownItemClicked re-applies it when Newest is picked while a search
     * is active.
     */
    private String query = "";
    private RecyclerView mSortByDropdownRecyclerView;
    private SortByAdapter madapterSortBy;
    private PopupWindow popupWindow;
    private FilterItemsAdapter filterItemAdapterDevice;
    private FilterDetailsAdapter filterDetailsAdapter;
    /**
     * Captured in onCreateView; each popup width is computed as a fraction of screenWidth.
     */
    private int screenWidth = 0, screenHeight = 0;
    /**
     * Recomputed from the bucket sizes each time the filter popup opens.
     */
    private int totalCount = 0;
    /**
     * Highest bucket index, not the bucket count: the loops run from 0 to this value inclusive,
     * which gives eleven buckets, 0 to 10.
     */
    private static final int totalPriceFilterCount = 10;
    /**
     * Maps a bucket index to the offers in that 10000-wide price band. It stays empty until the
     * first successful load, and the filter button tests exactly that.
     */
    private Map<Integer, List<ProductFamily>> FilterListMap = new HashMap<>();
    /**
     * One PriceRange row per bucket, with row i matching bucket i. Each row carries a selected
     * flag, changed while the popup is open, and an applied flag, set on Apply.
     */
    ArrayList<PriceRange> filterDescriptionsPrice = new ArrayList<>();

    /**
     * Factory for the screen; the offer list is cleared so that onCreateView sees it empty and
     * requests offers.
     */
    public static CEListFragment getNewInstance() {

        Logger.debug(TAG, ": getNewInstance");
        CEListFragment orderHistoryFragment = new CEListFragment();
        orderHistoryFragment.resetOfferList();
        return orderHistoryFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model comes from a factory keyed on the hosting activity; if it is null,
        // onCreateView returns no view.
        setDeviceListViewModel(ViewModelFactory2.getDeviceListViewModel((BaseActivity) getActivity()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {



        ((SamsungSureCustomerEnrollmentActivity) getActivity()).toolbar2.setVisibility(View.VISIBLE);

        // Returning null here leaves mBinding unset and skips all of the wiring below, including
        // the offers fetch.
        if (mDeviceListViewModel == null) {
            Logger.error(TAG, "ViewModel is null , may be activity/process recreation");
            return null;
        }
        // The metrics are read before any popup can open, because the popup layout widths are
        // derived from screenWidth.
        final DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;

        mBinding = FragmentCeListBinding.inflate(inflater, container, false);

        ((BaseActivity) getActivity()).getSupportActionBar().setTitle(R.string.offers_list_screen_message);

        // The adapter gets mDeviceOfferList for both list arguments and this fragment as its click
        // listener. The list is normally empty at this point and is filled later by handleResult.
        mAdapter = new OfferAdapter(mContext, mDeviceOfferList, mDeviceOfferList, ImageLoaderFactory.getSamsungSureImageLoader(), this);


        // The proceed button is hidden; on this screen navigation continues from the details
        // popup's select button.
        mBinding.proceedButton.setVisibility(View.GONE);

        mBinding.searchEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focusing the search box closes whichever popup is open, so a popup does not stay
                // over the keyboard.
                if (hasFocus) {
                    hideDetailsAlert();
                }
            }
        });

        mBinding.searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit filters the adapter by the new text and hides the filter badge,
                // because a search replaces any price filter shown in the grid.
                query = editable.toString();
                mAdapter.filter(query);
                mBinding.filterCountBadge.setVisibility(View.GONE);
                // The item count is read right after the text filter and before updateItems. When
                // it is zero, the message shows the query, for example the no-device text
                // formatted with the string typed.
                if (mAdapter.getItemCount() == 0) {
                    mBinding.noResultText.setVisibility(View.VISIBLE);
                    mBinding.noResultText.setText(String.format(mContext.getString(R.string.no_Device_Found), query));
                } else {
                    mBinding.noResultText.setVisibility(View.GONE);
                }
                // After filtering, the adapter is given the newest-order list and the sort
                // dropdown is reset to position 0 (Newest).
                mAdapter.updateItems(mNewestDeviceOfferList);
                madapterSortBy.setSelectedPosition(0);

            }
        });

        // Tapping the content area or any overlay backdrop closes the topmost open popup.
        mBinding.contentLayout.setOnClickListener(view -> hideDetailsAlert());
        mBinding.detailsPopupOverlay.setOnClickListener(view -> hideDetailsAlert());
        mBinding.filterPopupOverlay.setOnClickListener(view -> hideDetailsAlert());
        mBinding.sortPopupOverlay.setOnClickListener(view -> hideDetailsAlert());

        // The toast appears if no offer has been tapped yet; otherwise the identity verification
        // screen replaces this one in frame_content.
        mBinding.proceedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mDeviceSelectedFlag) {
                    Toast.makeText(getActivity(), R.string.please_select_device, Toast.LENGTH_SHORT).show();
                } else {
                    VerifyIdentityFragment verifyIdentityScreen = VerifyIdentityFragment.getNewInstance();
                    ((BaseActivity) getActivity()).replaceFragment(verifyIdentityScreen, R.id.frame_content);
                }
            }
        });

        // Both decorations are added to the grid: one gives item offsets, the other gives 10dp
        // spacing across 3 columns. The column count 3 matches both the GridLayoutManager and the
        // position % 3 logic in showDetailsPopup.
        final ItemOffsetDecoration itemOffsetDecoration = new ItemOffsetDecoration(getContext(), R.dimen.item_offset_new);
        mBinding.deviceRecyclerView.addItemDecoration(itemOffsetDecoration);
        mBinding.deviceRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        mBinding.deviceRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, getResources().getDimensionPixelSize(R.dimen.margin_10dp), false));
        mBinding.deviceRecyclerView.setAdapter(mAdapter);

        // The order of these options fixes the indices that viewDropdownItemClicked handles: 0
        // Newest, 1 price high to low, 2 price low to high.
        List<String> strings = new ArrayList();
        strings.add(getString(R.string.text_newest));
        strings.add(getString(R.string.text_price_high_to_low));
        strings.add(getString(R.string.text_price_low_to_high));

        // The grid scrolls smoothly to the top, and the button is hidden 1000 ms later so the
        // scroll has time to run.
        mBinding.scrollTopButton.setOnClickListener(view -> {

            mBinding.deviceRecyclerView.smoothScrollToPosition(0);
            new Handler().postDelayed(() -> mBinding.scrollTopButton.hide(), 1000);
        });

        mBinding.deviceRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // RecyclerView states 1 and 2 are dragging and settling, so any scroll movement
                // brings the scroll-to-top button back.
                if (newState >= 1) {
                    mBinding.scrollTopButton.show();
                }
            }
        });

        // Built after the text watcher that refers to it; the watcher only fires on later edits,
        // so the field is set by the time it runs.
        madapterSortBy = new SortByAdapter(mContext, strings, this);

        mBinding.sortByButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSortByPopup();
            }
        });
        // The filter popup cannot open before the buckets exist. On the first opening the
        // PriceRange rows are built from the bucket sizes, and each row's selection is then reset
        // to its last applied state.
        mBinding.filterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The buckets exist only after offers have loaded.
                if (FilterListMap.isEmpty()) {
                    return;
                }
                if (filterDescriptionsPrice.size() == 0) {
                    filterByPriceLabel();
                }

                // Restore each range's selection to its last applied state
                for (int i = 0; i < filterDescriptionsPrice.size(); i++) {
                    filterDescriptionsPrice.get(i).setSelected(filterDescriptionsPrice.get(i).isApplied());
                }
                showFilterPopup();
            }
        });

        // The view model is reset and the selection flag cleared before subscribing, and offers
        // are fetched only when no offers are held.
        resetData();
        initData();
        if (mDeviceOfferList == null || mDeviceOfferList.size() == 0) {
            getOffers();
        }
        return mBinding.getRoot();
    }

    /**
     * The result is not returned here; it arrives through the offers-state observer that initData
     * registers.
     */
    private void getOffers() {

        mDeviceListViewModel.fetchOffers();

    }

    /**
     * Subscribes to the offers state and maps each status to the progress indicator, handleResult
     * or an error display.
     */
    private void initData() {

        if (mDeviceListViewModel == null) {
            Logger.error(TAG, ": initData:failed");
            return;
        }

        // The observer is registered only when the state has none. This keeps a recreated view
        // from adding a second callback; the lifecycle owner is the fragment itself.
        if (!mDeviceListViewModel.getOffersState().hasObservers()) {

            mDeviceListViewModel.getOffersState().observe(this, deviceUIState -> {

                Logger.debug(TAG, ": getOrderHistoryUIObservable:");

                if (deviceUIState != null) {
                    Logger.debug(TAG, ": getOrderHistoryUIObservable: status = " + deviceUIState.getStatus());

                    switch (deviceUIState.getStatus()) {
                        case IDLE:
                            showProgress(false);
                            break;

                        case IN_PROGRESS:
                            showProgress(true);
                            break;

                        case SUCCESS:

                            // The data is applied before the progress indicator is hidden, so the
                            // grid is filled by the time the spinner disappears.
                            handleResult(deviceUIState.getData());
                            showProgress(false);
                            break;

                        case ERROR:
                            showProgress(false);
                            // The false argument is passed through to the BaseFragment error
                            // display.
                            showError(deviceUIState.getError(), false);
                            break;
                    }
                }
            });
        }

    }

    /**
     * A null or empty result is ignored and the previous offers stay on screen. Otherwise both
     * lists are replaced, the buckets are rebuilt and the grid shows the new offers with the sort
     * reset to Newest.
     */
    private void handleResult(final List<ProductFamily> offerList) {

        Logger.debug(TAG, ": getOrderHistoryUIObservable: orderHistoryViewModels = " + offerList);

        if (offerList != null && !offerList.isEmpty()) {
            Logger.debug(TAG, ": getOrderHistoryUIObservable: orderHistoryViewModels size = " + offerList.size());
            mDeviceOfferList.clear();
            mDeviceOfferList.addAll(offerList);
            mNewestDeviceOfferList.clear();
            mNewestDeviceOfferList.addAll(offerList);
            // All eleven buckets are replaced with empty lists before they are filled, so a second
            // load does not add the same offers twice.
            for (int i = 0; i <= totalPriceFilterCount; i++) {
                final List<ProductFamily> filterList = new ArrayList<>();
                FilterListMap.put(i, filterList);
            }
            calculateFilterList(mDeviceOfferList);
            mAdapter.updateItems(offerList);
            madapterSortBy.setSelectedPosition(0);
        }
    }

    /**
     * Resets the view model state and forgets any earlier offer tap, so the proceed path needs a
     * fresh selection.
     */
    private void resetData() {
        mDeviceListViewModel.reset();
        mDeviceSelectedFlag = false;
    }

    /**
     * Empties the offers in place; the null check guards the list reference before clear is
     * called.
     */
    private void resetOfferList() {
        if (mDeviceOfferList != null) {
            mDeviceOfferList.clear();
        }
    }

    /**
     * Closes any other popup and hides the keyboard first. The sort popup width is screenWidth
     * minus screenWidth / 1.8, cast to int, and the popup is aligned to the end edge. For example,
     * a width of 1080 gives 1080 - 600 = 480 px.
     */
    private void showSortByPopup() {
        OfferUtils.hideKeyboard(getActivity());
        hideDetailsAlert();
        mBinding.sortPopupOverlay.setVisibility(View.VISIBLE);

        final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(screenWidth - (int) (screenWidth / 1.8),
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        mBinding.sortPopup.getRoot().setLayoutParams(layoutParams);
        mBinding.sortPopup.sortOptionsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        mBinding.sortPopup.sortOptionsRecyclerView.setAdapter(madapterSortBy);
    }

    /**
     * Hides the keyboard and closes other popups, then sizes the filter popup as screenWidth minus
     * (int)(screenWidth / 2.3). For example, a width of 1080 gives 1080 - 469 = 611 px. Both
     * adapters are created again on every opening; the left list has the single Price category.
     */
    private void showFilterPopup() {
        OfferUtils.hideKeyboard(getActivity());
        hideDetailsAlert();
        mBinding.filterPopupOverlay.setVisibility(View.VISIBLE);

        final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(screenWidth - (int) (screenWidth / 2.3), RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        final ArrayList<String> filterPriceItem = new ArrayList<>();
        filterPriceItem.add(getString(R.string.text_price));
        filterItemAdapterDevice = new FilterItemsAdapter(mContext, filterPriceItem);
        filterDetailsAdapter = new FilterDetailsAdapter(mContext, filterDescriptionsPrice);
        mBinding.filterPopup.getRoot().setLayoutParams(layoutParams);
        mBinding.filterPopup.filterItemsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        mBinding.filterPopup.filterItemsRecyclerView.setAdapter(filterItemAdapterDevice);
        mBinding.filterPopup.filterDetailsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        mBinding.filterPopup.filterDetailsRecyclerView.setAdapter(filterDetailsAdapter);

        // Adds up the sizes of buckets 0 to 10 for the total shown in the popup. Each numeric
        // price falls into exactly one bucket, so this matches the number of bucketed offers.
        totalCount = 0;
        for (int i = 0; i <= totalPriceFilterCount; i++) {
            totalCount = totalCount + FilterListMap.get(i).size();
        }

        // Clear All clears the row selection, shows every offer again in newest order, resets the
        // sort, hides the badge and closes the popup. It does not change the applied flags.
        mBinding.filterPopup.clearAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filterDetailsAdapter.clearSelection();
                mAdapter.setItems(new ArrayList<>(mNewestDeviceOfferList));
                madapterSortBy.setSelectedPosition(0);
                mBinding.filterCountBadge.setVisibility(View.GONE);
                mBinding.filterPopupOverlay.setVisibility(View.GONE);
            }
        });
        // The format gets a space and the total as its two arguments.
        mBinding.filterPopup.totalCountText.setText(String.format(mContext.getString(R.string.filter_total_count), " ", String.valueOf(totalCount)));

        // The search text is cleared first. That fires afterTextChanged with an empty query before
        // the price filter is applied, and the grid is then updated with the newest-order list and
        // the sort is reset to Newest.
        mBinding.filterPopup.applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBinding.searchEditText.setText("");
                applyFilterByPrice();
                mBinding.filterPopupOverlay.setVisibility(View.GONE);
                mAdapter.updateItems(mNewestDeviceOfferList);
                madapterSortBy.setSelectedPosition(0);
            }
        });

        mBinding.filterPopup.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBinding.filterPopupOverlay.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Shows a half-screen-wide details popup for the tapped offer, aligned to the column it came
     * from. For example, position 4 gives 4 % 3 = 1, so the popup is centred, and position 5 gives
     * 2, so it is aligned to the end.
     */
    private void showDetailsPopup(final ProductFamily offer, final int position) {
        OfferUtils.hideKeyboard(getActivity());
        hideDetailsAlert();
        mBinding.detailsPopupOverlay.setVisibility(View.VISIBLE);
        final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(screenWidth - (screenWidth / 2), RelativeLayout.LayoutParams.WRAP_CONTENT);
        if ((position % 3 == 0)) {
            //1st Col
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START);
        } else if ((position % 3 == 1)) {
            //2nd Col
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        } else {
            //3rd Col
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        }
        mBinding.detailsPopup.getRoot().setLayoutParams(layoutParams);
        // The sample device drawable is passed to the loader for the image view, together with the
        // offer's image URL.
        ImageLoaderFactory.getSamsungSureImageLoader().loadImage(mContext, mBinding.detailsPopup.deviceImage, offer.getImageUrl(), R.drawable.sampletestdevice);
        mBinding.detailsPopup.checkIcon.setVisibility(View.GONE);
        mBinding.detailsPopup.deviceNameText.setText(offer.getName());
        // The bullet list of features is shown when the offer has features and hidden when it has
        // none, so no empty list takes up space.
        if (!offer.getFeatures().isEmpty()) {
            mBinding.detailsPopup.featuresRecyclerView.setVisibility(View.VISIBLE);
            final BulletListAdapter bulletListAdapter = new BulletListAdapter(mContext, offer.getFeatures(), true);
            final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
            mBinding.detailsPopup.featuresRecyclerView.setLayoutManager(linearLayoutManager);
            mBinding.detailsPopup.featuresRecyclerView.setAdapter(bulletListAdapter);
        } else {
            mBinding.detailsPopup.featuresRecyclerView.setVisibility(View.GONE);
        }

        mBinding.detailsPopup.offerLabel.setVisibility(View.GONE);
        // The total price is the offer's price; the starting price is the badge of the first
        // finance product of the first model. Both go through the same format with the currency
        // symbol. This line needs at least one model with at least one finance product.
        mBinding.detailsPopup.totalPriceText.setText(String.format(mContext.getString(R.string.ss_offer_total_price), NachDocumentManager.getCurrencySymbol(), offer.getPrice()));
        mBinding.detailsPopup.startingPriceText.setText(String.format(mContext.getString(R.string.ss_offer_total_price), NachDocumentManager.getCurrencySymbol(),

                ((FinanceProduct) ((ProductModel) offer.getModels().get(0)).getFinanceProducts().get(0)).getBadge()));

        // Selecting from the popup closes it and moves to identity verification, the same target
        // as the proceed button.
        mBinding.detailsPopup.selectButton.setOnClickListener(view -> {
            hideDetailsAlert();
            VerifyIdentityFragment verifyIdentityScreen = VerifyIdentityFragment.getNewInstance();
            ((BaseActivity) getActivity()).replaceFragment(verifyIdentityScreen, R.id.frame_content);
        });

    }



    /**
     * When the position is within the offer list, the slug of the first model's first finance
     * product is stored as the selected SKU. The selected flag is set and the details popup opens
     * in either case.
     */
    @Override
    public void onItemClicked(int position, ProductFamily offer) {


        if (mDeviceOfferList != null && position < mDeviceOfferList.size())
            GcPreferenceStore.getInstance().setSelectedSkuId(((FinanceProduct) ((ProductModel) offer.getModels().get(0)).getFinanceProducts().get(0)).getSlug());

        mDeviceSelectedFlag = true;
        showDetailsPopup(offer, position);
    }

    /**
     * Closes at most one overlay per call, in the order details, sort, filter. The return value
     * tells the caller whether anything was closed.
     */
    public boolean hideDetailsAlert() {
        if (mBinding.detailsPopupOverlay.getVisibility() == View.VISIBLE) {
            mBinding.detailsPopupOverlay.setVisibility(View.GONE);
            return true;
        } else if (mBinding.sortPopupOverlay.getVisibility() == View.VISIBLE) {
            mBinding.sortPopupOverlay.setVisibility(View.GONE);
            return true;
        } else if (mBinding.filterPopupOverlay.getVisibility() == View.VISIBLE) {
            mBinding.filterPopupOverlay.setVisibility(View.GONE);
            return true;
        }
        return false;
    }



    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);


        // On this screen the menu shows the plain cancel item and hides the loan-cancel item.
        menu.findItem(R.id.only_cancel_menu).setVisible(true);
        menu.findItem(R.id.cancel_loan_menu).setVisible(false);


    }



    @Override
    public void onResume() {
        super.onResume();
        // On each resume the keyboard is hidden, the host's top progress bar is hidden and the
        // screen is logged under this fragment's tag.
        OfferUtils.hideKeyboard(getActivity());
        ((SamsungSureCustomerEnrollmentActivity) getActivity()).hideTopProgress();
        ScreenTracker.trackScreen(getActivity(), "CEListFragment");
    }

    private void setDeviceListViewModel(DeviceListViewModel viewModel) {
        mDeviceListViewModel = viewModel;
    }



    /**
     * Any open popup is closed first. Index 2 sorts by ascending price and index 1 by descending
     * price. Index 0 re-applies the active search text, or restores the newest-order list when
     * there is no search. The chosen index is then marked in the dropdown.
     */
    @Override
    public void viewDropdownItemClicked(int position) {
        hideDetailsAlert();
        if (position == 2)
            mAdapter.sortByPriceAsc();
        else if (position == 1)
            mAdapter.sortByPriceDesc();
        else if (query.length() != 0)
            mAdapter.filter(query);
        else
            mAdapter.updateItems(mNewestDeviceOfferList);
        madapterSortBy.setSelectedPosition(position);
    }



    // Buckets offers by price in steps of 10000; bucket 10 holds 100000 and above
    public void calculateFilterList(List<ProductFamily> totalList) {

        // Each price is parsed from its string and compared band by band, and a price that is not
        // numeric throws NumberFormatException. For example, "25999" is at least 20000 and below
        // 30000, so it goes to bucket 2, and "100000" goes to bucket 10.
        for (int i = 0; i < totalList.size(); i++) {
            if (Double.parseDouble(totalList.get(i).getPrice()) < 10000) {
                // If a bucket key is missing, a new list is created for it, so this method also
                // works when handleResult has not pre-created the buckets.
                if (FilterListMap.containsKey(0)) {
                    List<ProductFamily> finalList1 = FilterListMap.get(0);
                    finalList1.add(totalList.get(i));
                    FilterListMap.put(0, finalList1);
                } else {
                    List<ProductFamily> newList = new ArrayList<>();
                    newList.add(totalList.get(i));
                    FilterListMap.put(0, newList);
                }
            } else if (Double.parseDouble(totalList.get(i).getPrice()) >= 10000 && Double.parseDouble(totalList.get(i).getPrice()) < 20000) {
                if (FilterListMap.containsKey(1)) {
                    List<ProductFamily> finalList2 = FilterListMap.get(1);
                    finalList2.add(totalList.get(i));
                    FilterListMap.put(1, finalList2);
                } else {
                    List<ProductFamily> newList = new ArrayList<>();
                    newList.add(totalList.get(i));
                    FilterListMap.put(1, newList);
                }
            } else if (Double.parseDouble(totalList.get(i).getPrice()) >= 20000 && Double.parseDouble(totalList.get(i).getPrice()) < 30000) {
                if (FilterListMap.containsKey(2)) {
                    List<ProductFamily> finalList3 = FilterListMap.get(2);
                    finalList3.add(totalList.get(i));
                    FilterListMap.put(2, finalList3);
                } else {
                    List<ProductFamily> newList = new ArrayList<>();
                    newList.add(totalList.get(i));
                    FilterListMap.put(2, newList);
                }
            } else if (Double.parseDouble(totalList.get(i).getPrice()) >= 30000 && Double.parseDouble(totalList.get(i).getPrice()) < 40000) {
                if (FilterListMap.containsKey(3)) {
                    List<ProductFamily> finalList4 = FilterListMap.get(3);
                    finalList4.add(totalList.get(i));
                    FilterListMap.put(3, finalList4);
                } else {
                    List<ProductFamily> newList = new ArrayList<>();
                    newList.add(totalList.get(i));
                    FilterListMap.put(3, newList);
                }
            } else if (Double.parseDouble(totalList.get(i).getPrice()) >= 40000 && Double.parseDouble(totalList.get(i).getPrice()) < 50000) {
                if (FilterListMap.containsKey(4)) {
                    List<ProductFamily> finalList5 = FilterListMap.get(4);
                    finalList5.add(totalList.get(i));
                    FilterListMap.put(4, finalList5);
                } else {
                    List<ProductFamily> newList = new ArrayList<>();
                    newList.add(totalList.get(i));
                    FilterListMap.put(4, newList);
                }
            } else if (Double.parseDouble(totalList.get(i).getPrice()) >= 50000 && Double.parseDouble(totalList.get(i).getPrice()) < 60000) {
                if (FilterListMap.containsKey(5)) {
                    List<ProductFamily> finalList6 = FilterListMap.get(5);
                    finalList6.add(totalList.get(i));
                    FilterListMap.put(5, finalList6);
                } else {
                    List<ProductFamily> newList = new ArrayList<>();
                    newList.add(totalList.get(i));
                    FilterListMap.put(5, newList);
                }
            } else if (Double.parseDouble(totalList.get(i).getPrice()) >= 60000 && Double.parseDouble(totalList.get(i).getPrice()) < 70000) {
                if (FilterListMap.containsKey(6)) {
                    List<ProductFamily> finalList7 = FilterListMap.get(6);
                    finalList7.add(totalList.get(i));
                    FilterListMap.put(6, finalList7);
                } else {
                    List<ProductFamily> newList = new ArrayList<>();
                    newList.add(totalList.get(i));
                    FilterListMap.put(6, newList);
                }
            } else if (Double.parseDouble(totalList.get(i).getPrice()) >= 70000 && Double.parseDouble(totalList.get(i).getPrice()) < 80000) {
                if (FilterListMap.containsKey(7)) {
                    List<ProductFamily> finalList8 = FilterListMap.get(7);
                    finalList8.add(totalList.get(i));
                    FilterListMap.put(7, finalList8);
                } else {
                    List<ProductFamily> newList = new ArrayList<>();
                    newList.add(totalList.get(i));
                    FilterListMap.put(7, newList);
                }
            } else if (Double.parseDouble(totalList.get(i).getPrice()) >= 80000 && Double.parseDouble(totalList.get(i).getPrice()) < 90000) {
                if (FilterListMap.containsKey(8)) {
                    List<ProductFamily> finalList9 = FilterListMap.get(8);
                    finalList9.add(totalList.get(i));
                    FilterListMap.put(8, finalList9);
                } else {
                    List<ProductFamily> newList = new ArrayList<>();
                    newList.add(totalList.get(i));
                    FilterListMap.put(8, newList);
                }
            } else if (Double.parseDouble(totalList.get(i).getPrice()) >= 90000 && Double.parseDouble(totalList.get(i).getPrice()) < 100000) {
                if (FilterListMap.containsKey(9)) {
                    List<ProductFamily> finalList10 = FilterListMap.get(9);
                    finalList10.add(totalList.get(i));
                    FilterListMap.put(9, finalList10);
                } else {
                    List<ProductFamily> newList = new ArrayList<>();
                    newList.add(totalList.get(i));
                    FilterListMap.put(9, newList);
                }
            } else if (Double.parseDouble(totalList.get(i).getPrice()) >= 100000) {
                {
                    if (FilterListMap.containsKey(10)) {
                        List<ProductFamily> finalList11 = FilterListMap.get(10);
                        finalList11.add(totalList.get(i));
                        FilterListMap.put(10, finalList11);
                    } else {
                        List<ProductFamily> newList = new ArrayList<>();
                        newList.add(totalList.get(i));
                        FilterListMap.put(10, newList);
                    }
                }
            }
        }
    }

    /**
     * Saves the current row selections as the applied state, then appends the offers of each
     * selected bucket in ascending price order. For example, with rows 1 and 3 selected and
     * buckets of 2 and 0 offers, the grid shows 2 offers and the badge shows 2. This needs eleven
     * rows, which filterByPriceLabel creates.
     */
    public void applyFilterByPrice() {

        // The adapter is read back from the RecyclerView; it is the one set in onCreateView.
        OfferAdapter adapter = (OfferAdapter) mBinding.deviceRecyclerView.getAdapter();

        List<ProductFamily> filteredList = new ArrayList<>();
        int filterCount = 0;

        // Remember the current selection as the applied one
        for (int i = 0; i < filterDescriptionsPrice.size(); i++) {
            // Copying selected into applied here is what lets the filter button restore this
            // choice the next time the popup opens.
            filterDescriptionsPrice.get(i).setApplied(filterDescriptionsPrice.get(i).isSelected());
        }
        // Row i is tested against bucket i. A selected row adds to the count even when its bucket
        // is empty, so the badge counts selected ranges, not offers.
        if (filterDescriptionsPrice.get(0).isSelected()) {
            if (FilterListMap.get(0).size() > 0)
                filteredList.addAll(FilterListMap.get(0));
            filterCount = filterCount + 1;

        }
        if (filterDescriptionsPrice.get(1).isSelected()) {
            if (FilterListMap.get(1).size() > 0)
                filteredList.addAll(FilterListMap.get(1));
            filterCount = filterCount + 1;
        }


        if (filterDescriptionsPrice.get(2).isSelected()) {
            if (FilterListMap.get(2).size() > 0)

                filteredList.addAll(FilterListMap.get(2));
            filterCount = filterCount + 1;
        }


        if (filterDescriptionsPrice.get(3).isSelected()) {
            if (FilterListMap.get(3).size() > 0)

                filteredList.addAll(FilterListMap.get(3));
            filterCount = filterCount + 1;
        }


        if (filterDescriptionsPrice.get(4).isSelected()) {
            if (FilterListMap.get(4).size() > 0)

                filteredList.addAll(FilterListMap.get(4));
            filterCount = filterCount + 1;
        }


        if (filterDescriptionsPrice.get(5).isSelected()) {
            if (FilterListMap.get(5).size() > 0)

                filteredList.addAll(FilterListMap.get(5));
            filterCount = filterCount + 1;
        }


        if (filterDescriptionsPrice.get(6).isSelected()) {
            if (FilterListMap.get(6).size() > 0)

                filteredList.addAll(FilterListMap.get(6));
            filterCount = filterCount + 1;
        }


        if (filterDescriptionsPrice.get(7).isSelected()) {
            if (FilterListMap.get(7).size() > 0)

                filteredList.addAll(FilterListMap.get(7));
            filterCount = filterCount + 1;
        }


        if (filterDescriptionsPrice.get(8).isSelected()) {
            if (FilterListMap.get(8).size() > 0)

                filteredList.addAll(FilterListMap.get(8));
            filterCount = filterCount + 1;
        }


        if (filterDescriptionsPrice.get(9).isSelected()) {
            if (FilterListMap.get(9).size() > 0)

                filteredList.addAll(FilterListMap.get(9));
            filterCount = filterCount + 1;
        }


        if (filterDescriptionsPrice.get(10).isSelected()) {
            if (FilterListMap.get(10).size() > 0)

                filteredList.addAll(FilterListMap.get(10));
            filterCount = filterCount + 1;
        }

        // The badge shows the number of selected ranges and is hidden when none are selected.
        if (filterCount == 0) {
            mBinding.filterCountBadge.setVisibility(View.GONE);
        } else {
            mBinding.filterCountBadge.setVisibility(View.VISIBLE);
            mBinding.filterCountBadge.setText(String.valueOf(filterCount));
        }
        // An empty result with ranges selected shows the no-result message over an empty grid.
        // With no range selected, the full newest-order list is shown instead.
        if (filteredList.isEmpty()) {
            if (filterCount > 0) {
                mBinding.noResultText.setVisibility(View.VISIBLE);
                mBinding.noResultText.setText(getResources().getString(R.string.no_result_found));
            } else {
                filteredList = new ArrayList<>(mNewestDeviceOfferList);
            }
        }

        // The adapter receives the filtered list, or the copy of the newest-order list when no
        // range is selected.
        adapter.setItems(filteredList);

    }

    /**
     * Appends eleven PriceRange rows, each taking the current size of its bucket as its count. The
     * first ten rows match the 10000-wide buckets; the last row is given bounds of 100000 and
     * 200000.
     */
    public void filterByPriceLabel() {
        filterDescriptionsPrice.add(new PriceRange(0, 10000, FilterListMap.get(0).size()));
        filterDescriptionsPrice.add(new PriceRange(10000, 20000, FilterListMap.get(1).size()));
        filterDescriptionsPrice.add(new PriceRange(20000, 30000, FilterListMap.get(2).size()));
        filterDescriptionsPrice.add(new PriceRange(30000, 40000, FilterListMap.get(3).size()));
        filterDescriptionsPrice.add(new PriceRange(40000, 50000, FilterListMap.get(4).size()));
        filterDescriptionsPrice.add(new PriceRange(50000, 60000, FilterListMap.get(5).size()));
        filterDescriptionsPrice.add(new PriceRange(60000, 70000, FilterListMap.get(6).size()));
        filterDescriptionsPrice.add(new PriceRange(70000, 80000, FilterListMap.get(7).size()));
        filterDescriptionsPrice.add(new PriceRange(80000, 90000, FilterListMap.get(8).size()));
        filterDescriptionsPrice.add(new PriceRange(90000, 100000, FilterListMap.get(9).size()));
        filterDescriptionsPrice.add(new PriceRange(100000, 200000, FilterListMap.get(10).size()));
    }

}
