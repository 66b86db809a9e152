/*
 * Shows device offers as a grid that can be searched, sorted and filtered by price, and sends the
 * user to an identity verification screen once a device is picked. Offers arrive through the view
 * model's offers state. handleResult copies them into the list that backs ProductListAdapter,
 * keeps a second copy in arrival order for "newest" resets, and splits them into eleven price
 * buckets in FilterListMap. The search box, the sort popup and the filter popup each rewrite what
 * the adapter shows, and each resets the sort choice or the selection so the three controls stay
 * consistent. On tablets a tap opens a details popup placed under the tapped column; on phones it
 * navigates at once.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.devicelist;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.util.DeviceProperties;
import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.common.injection.ImageLoaderFactory;
import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseType;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;
import com.samsung.android.sure.merchant.presentation.view.activity.SamsungSureCustomerEnrollmentActivity;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.premiumjourney.PremiumCustomerVerificationFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.userupdate.VerifyIdentityFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.userupdate.VerifyIdentityHdbFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.userupdate.VerifyIdentityIndonesiaFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.userupdate.VerifyIdentityMoroccoFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.userupdate.VerifyIdentityPhilippinesFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.userupdate.VerifyIdentitySaudiFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.userupdate.VerifyIdentityTaiwanFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.userupdate.VerifyIdentityThailandFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.userupdate.VerifyIdentityVietnamFragment;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.BaseFragment;
import unnamed.BuildFlags;
import unnamed.BulletListAdapter;
import unnamed.ColorAdapter;
import unnamed.DeviceListViewModel;
import unnamed.FilterDetailsAdapter;
import unnamed.FilterItemsAdapter;
import unnamed.FinanceProduct;
import unnamed.FragmentMobileDeviceListBinding;
import unnamed.GcPreferenceStore;
import unnamed.GridSpacingItemDecoration;
import unnamed.Logger;
import unnamed.NachDocumentManager;
import unnamed.OfferUtils;
import unnamed.PriceRange;
import unnamed.ProductFamily;
import unnamed.ProductListAdapter;
import unnamed.ScreenTracker;
import unnamed.SortByAdapter;
import unnamed.ItemOffsetDecoration;
import unnamed.ViewModelFactory2;

/**
 * Serves as the click listener for the product grid and as the dropdown listener for the sort
 * popup, so both callbacks act on the same fragment state below.
 */
public class MobileDeviceListFragment extends BaseFragment implements ProductListAdapter.OnItemClickListener, SortByAdapter.OnDropdownItemClickListener {
    private static final String TAG = "MobileDeviceListFragment";
    /**
     * Full, unfiltered offers list, passed to ProductListAdapter in onCreateView. handleResult
     * clears and refills it in place rather than reassigning it, so the reference given to the
     * adapter stays the list being filled.
     */
    private List<ProductFamily> mDeviceOfferList = new ArrayList<>();
    /**
     * Copy of the latest successful result in the order it was received. The grid is returned to
     * this ordering whenever "newest" is chosen, a search changes or the filters are cleared.
     */
    private List<ProductFamily> mNewestDeviceOfferList = new ArrayList<>();
    private ProductListAdapter mAdapter;

    /**
     * Set by any item tap and cleared by resetData and resetSelection. While it is false, the next
     * button shows a toast instead of moving on.
     */
    private boolean mDeviceSelectedFlag = false;
    private FragmentMobileDeviceListBinding mBinding;
    private Context mContext;
    private DeviceListViewModel mDeviceListViewModel;
    private ProductListAdapter.OnItemClickListener mIDeviceClickedListener;
    private RecyclerView mSortByDropdownRecyclerView;

    private FilterItemsAdapter filterItemAdapterDevice;
    private FilterDetailsAdapter filterDetailsAdapter;
    /**
     * Last text typed in the search box. viewDropdownItemClicked reapplies it when the first sort
     * option is picked while a search is active.
     */
    private String query = "";
    /**
     * Sum of all bucket sizes. It is reset and recomputed each time the filter popup opens, then
     * shown in the popup's total count text.
     */
    private int totalCount = 0;
    private SortByAdapter madapterSortBy;
    /**
     * Price buckets keyed 0 to 10. handleResult puts a fresh empty list under every key before
     * calculateFilterList fills them, and showFilterPopup and applyFilterByPrice read them by key.
     */
    private Map<Integer, List<ProductFamily>> FilterListMap = new HashMap<>();
    /**
     * Highest bucket key rather than a count: loops run from 0 to this value inclusive, which
     * gives eleven buckets.
     */
    private static final int totalPriceFilterCount = 10;

    /**
     * One PriceRange per bucket, stored at the same index as its FilterListMap key. It is built
     * once by filterByPriceLabel and holds both the checked state shown in the popup and the
     * applied state from the last Apply.
     */
    ArrayList<PriceRange> filterDescriptionsPrice = new ArrayList<>();
    /**
     * Display size in pixels, captured in onCreateView and used to size the tablet popups.
     */
    private int screenWidth = 0;
    private int screenHeight = 0;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for adapters, string lookups and the BaseActivity cast in navigateToNextScreen, so
        // that cast needs the attached context to be a BaseActivity.
        this.mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Shows the host's top progress layout at step 1 and turns on the options menu so that
        // onPrepareOptionsMenu runs. Both casts need the host to be the enrollment activity.
        super.onCreate(savedInstanceState);
        ((SamsungSureCustomerEnrollmentActivity) getActivity()).topProgressLayout.setVisibility(View.VISIBLE);
        ((SamsungSureCustomerEnrollmentActivity) getActivity()).onProgressDone(1);
        setHasOptionsMenu(true);
        // The view model comes from the factory for the host activity. If it were never set,
        // onCreateView would return null and initData would do nothing.
        setDeviceListViewModel(ViewModelFactory2.getDeviceListViewModel((BaseActivity) getActivity()));
    }

    private void setDeviceListViewModel(DeviceListViewModel deviceListViewModel) {
        this.mDeviceListViewModel = deviceListViewModel;
    }

    /**
     * Returns new instance of {@link MobileDeviceListFragment}
     *
     * @return instance of {@link MobileDeviceListFragment}
     */
    public static MobileDeviceListFragment getNewInstance() {
        Logger.debug(TAG, ": getNewInstance");

        MobileDeviceListFragment mobileDeviceListFragment = new MobileDeviceListFragment();
        // Starts the new fragment with an empty offers list, which makes onCreateView request the
        // offers.
        mobileDeviceListFragment.resetOfferList();
        return mobileDeviceListFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        /**This is for getting screen width and height.*/
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Display metrics are read first so that the popup sizing in showDetailsPopup,
        // showFilterPopup and showSortByPopup has real values. These are full display pixels, not
        // the fragment's own bounds.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;

        ((SamsungSureCustomerEnrollmentActivity) getActivity()).hideTopProgress();
        // No view is built when the view model is missing. Returning null leaves the fragment with
        // no UI and skips every listener set up below.
        if (mDeviceListViewModel == null) {
            Logger.error(TAG, "ViewModel is null , may be activity/process recreation");
            return null;
        }
        mBinding = FragmentMobileDeviceListBinding.inflate(inflater, container, false);
        ((BaseActivity) getActivity()).getSupportActionBar().setTitle(R.string.register_title);
        // The fragment's own offers list is passed for both list arguments, and this fragment is
        // the click listener, so taps reach onItemClicked.
        mAdapter = new ProductListAdapter(mContext, mDeviceOfferList,
                mDeviceOfferList, ImageLoaderFactory.getSamsungSureImageLoader(), this);

        // The next button starts hidden, and resetSelection hides it again. Phone taps navigate
        // directly from onItemClicked instead.
        mBinding.nextButton.setVisibility(View.GONE);

        /**start the offer list flow here*/
        resetData();
        // resetData runs before initData attaches the observer, so the view model is reset and the
        // selection flag is cleared before any state update can arrive.
        initData();

        // Labels for the sort popup. Their order sets the positions that viewDropdownItemClicked
        // handles: 0 newest, 1 price high to low, 2 price low to high.
        List<String> priceFilterListItems = new ArrayList<>();
        priceFilterListItems.add(getString(R.string.text_newest));
        priceFilterListItems.add(getString(R.string.text_price_high_to_low));
        priceFilterListItems.add(getString(R.string.text_price_low_to_high));
        // Tapping the background closes whichever popup hideDetailsAlert finds open first.
        mBinding.parentLayout.setOnClickListener(view -> {
            hideDetailsAlert();
        });

        /**To enable the scroll back to top button*/
        mBinding.scrollToTopButton.setOnClickListener(view -> {
            // Scrolls back to the first item, then hides the button one second later. Handler()
            // uses the main thread's looper here, so the hide runs on the UI thread.
            mBinding.deviceRecyclerView.smoothScrollToPosition(0); // scroll to first position
            new Handler().postDelayed(() -> mBinding.scrollToTopButton.hide(), 1000);
        });

        mBinding.deviceRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Any state other than idle (dragging is 1, settling is 2) shows the button.
                // onScrolled may then hide it again during an upward scroll.
                if (newState >= 1) {
                    mBinding.scrollToTopButton.show();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Downward motion (positive dy) shows the button and upward motion hides it. A dy
                // of zero leaves it as it was.
                if (dy > 0)
                    mBinding.scrollToTopButton.show();
                else if (dy < 0)
                    mBinding.scrollToTopButton.hide();
            }
        });

        // Taps on the dim popup containers also close the open popup, the same as tapping the
        // background.
        mBinding.detailsPopupContainer.setOnClickListener(view -> {
            hideDetailsAlert();
        });

        mBinding.filterPopupContainer.setOnClickListener(view -> {
            hideDetailsAlert();
        });

        mBinding.sortByPopupContainer.setOnClickListener(view -> {
            hideDetailsAlert();
        });

        mBinding.nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a selection only a toast appears. Otherwise a purchase that is neither a
                // premium journey nor a premium SKU goes to VerifyIdentityFragment, and any other
                // goes to premium verification. None of the build flag routing in
                // navigateToNextScreen is applied here.
                if (!mDeviceSelectedFlag) {
                    Toast.makeText(getActivity(), R.string.please_select_device, Toast.LENGTH_SHORT).show();
                } else {
                    // getPurchaseTypeCode() must return non-null here, because equals is called on
                    // its result.
                    if (!GcPreferenceStore.getInstance().getIsPremiumJourneySelected() && !GcPreferenceStore.getInstance().getPurchaseTypeCode().equals(PurchaseType.PREMIUM_MOBILE_SKU.name())) {
                        VerifyIdentityFragment verifyIdentityFragment = VerifyIdentityFragment.getNewInstance();
                        ((BaseActivity) getActivity()).replaceFragment(verifyIdentityFragment, R.id.frame_content);
                    } else {
                        PremiumCustomerVerificationFragment premiumCustomerVerificationFragment = PremiumCustomerVerificationFragment.getNewInstance();
                        ((BaseActivity) getActivity()).replaceFragment(premiumCustomerVerificationFragment, R.id.frame_content);
                    }
                }
            }
        });

        // create offset
        ItemOffsetDecoration itemDecoration = new ItemOffsetDecoration(getContext(), R.dimen.item_offset_new);
        // Item offset decoration, applied in addition to the grid spacing decoration added below.
        mBinding.deviceRecyclerView.addItemDecoration(itemDecoration);// add itemDecoration

        // add LayoutManager to RecyclerView's cardList
        int spanCount = DeviceProperties.isTablet(getContext()) ? 3 : 1;
        // Three columns on tablets and one on phones. showDetailsPopup relies on this three-column
        // grid when it derives the column as position % 3.
        mBinding.deviceRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), spanCount));

        // The spacing decoration uses the same span count so that the gaps line up with the grid
        // columns.
        GridSpacingItemDecoration gridSpacingItemDecoration = new GridSpacingItemDecoration(DeviceProperties.isTablet(getContext()) ? 3 : 1, getResources().getDimensionPixelSize(R.dimen.margin_10dp), false);
        mBinding.deviceRecyclerView.addItemDecoration(gridSpacingItemDecoration);

        mBinding.deviceRecyclerView.setAdapter(mAdapter);


        mBinding.searchEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focusing the search box closes any open popup so it cannot cover the results.
                if (hasFocus) {
                    hideDetailsAlert();
                }
            }
        });

        mBinding.searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // On each edit the query is stored, the selection is cleared and the filter badge
                // is hidden. The adapter is then filtered by the text, a no-result message is
                // shown when nothing matches, and newest ordering is applied with the first sort
                // option marked.
                query = editable.toString();
                resetSelection();
                mBinding.filterCountBadge.setVisibility(View.GONE);
                mAdapter.filter(query);

                // For example, a term that matches no offer leaves getItemCount() at 0, so the
                // message is formatted with that term.
                if (mAdapter.getItemCount() == 0) {
                    mBinding.noResultText.setVisibility(View.VISIBLE);
                    mBinding.noResultText.setText(String.format(mContext.getString(R.string.no_Device_Found), query));
                } else {
                    mBinding.noResultText.setVisibility(View.GONE);
                }
                mAdapter.sortByNewest(mNewestDeviceOfferList);
                // madapterSortBy is assigned further down in onCreateView. That happens before the
                // view exists for the user to type into, so it is set by the time this runs.
                madapterSortBy.setSelectedPosition(0);
            }
        });

        // Created once per view, so that the text watcher, handleResult and the filter buttons can
        // move its selected position back to 0.
        madapterSortBy = new SortByAdapter(mContext, priceFilterListItems, this);
        mBinding.sortByButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSortByPopup();
            }
        });

        mBinding.filterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No buckets exist until a successful result has been handled, so the popup does
                // not open before then.
                if (FilterListMap.isEmpty()) {
                    return;
                }
                // Labels are built only while the list is empty, so their counts come from the
                // buckets at the moment the popup first opens.
                if (filterDescriptionsPrice.size() == 0) {
                    filterByPriceLabel();
                }

                /**Restore the checked state from the last applied filters*/
                for (int i = 0; i < filterDescriptionsPrice.size(); i++) {
                    // Copies applied into checked. Ticks changed in a popup that was closed
                    // without Apply are dropped when the popup opens again.
                    filterDescriptionsPrice.get(i).setChecked(filterDescriptionsPrice.get(i).isApplied());
                }

                showFilterPopup();
            }
        });

        // Offers are requested only when the list is empty, so a recreated view that still has
        // offers reuses them.
        if (mDeviceOfferList == null || mDeviceOfferList.size() == 0) {
            getOffers();
        }

        return mBinding.getRoot();
    }

    /**
     * Requests the device offers from the view model
     */
    private void getOffers() {
        // The result comes back asynchronously through the observer registered in initData, which
        // calls handleResult on SUCCESS.
        mDeviceListViewModel.fetchOffers();
    }

    /**
     * Handles result
     *
     * @param orderHistoryViewModels list of {@link ProductFamily}
     */
    private void handleResult(List<ProductFamily> orderHistoryViewModels) {
        Logger.debug(TAG, ": getOrderHistoryUIObservable: orderHistoryViewModels = " + orderHistoryViewModels);
        // A null or empty result shows the empty view and hides the grid, and leaves the buckets
        // and lists as they were.
        if (orderHistoryViewModels != null && !orderHistoryViewModels.isEmpty()) {
            Logger.debug(TAG, ": getOrderHistoryUIObservable: orderHistoryViewModels size = " + orderHistoryViewModels.size());
            mDeviceOfferList.clear();
            // Refilled in place so the list already held by the adapter sees the new offers.
            mDeviceOfferList.addAll(orderHistoryViewModels);

            /**Saving the new set of list changes here*/
            mNewestDeviceOfferList.clear();
            // Separate copy that filtering and sorting do not touch; it is used for every "newest"
            // reset.
            mNewestDeviceOfferList.addAll(orderHistoryViewModels);
            Logger.info(TAG, "sortByCurrentList" + mDeviceOfferList);

            /**Filter index based Map calculated here , this calculation based on the unfiltered list*/
            for (int index = 0; index <= totalPriceFilterCount; index++) {
                List<ProductFamily> productFamilyPriceFilterList = new ArrayList<>();
                FilterListMap.put(index, productFamilyPriceFilterList);
            }

            /**To calculate the filter list here*/
            calculateFilterList(mDeviceOfferList);
            /**Passing the offer list to adapter*/
            mAdapter.sortByNewest(orderHistoryViewModels);
            /**One time sorting done here*/
            madapterSortBy.setSelectedPosition(0);
        } else {
            mBinding.emptyView.setVisibility(View.VISIBLE);
            mBinding.deviceRecyclerView.setVisibility(View.GONE);
        }
    }


    private void initData() {
        if (mDeviceListViewModel == null) {
            Logger.error(TAG, ": initData:failed");
            return;
        }

        // The observer is added only when the state has no observers, so recreating the view does
        // not register a second one. It is tied to this fragment as lifecycle owner.
        if (!mDeviceListViewModel.getOffersState().hasObservers()) {
            mDeviceListViewModel.getOffersState().observe(this, statusUpdateViewModel -> {
                Logger.debug(TAG, ": getOrderHistoryUIObservable:");
                if (statusUpdateViewModel != null) {
                    Logger.debug(TAG, ": getOrderHistoryUIObservable: status = " + statusUpdateViewModel.getStatus());
                    // IDLE and ERROR hide the progress and IN_PROGRESS shows it. SUCCESS handles
                    // the data before hiding the progress. A null update is ignored.
                    switch (statusUpdateViewModel.getStatus()) {
                        case IDLE:
                            showProgress(false);
                            break;
                        case IN_PROGRESS:
                            showProgress(true);
                            break;
                        case SUCCESS:
                            handleResult(statusUpdateViewModel.getData());
                            showProgress(false);
                            break;
                        case ERROR:
                            showProgress(false);
                            showError(statusUpdateViewModel.getError(), false);
                            break;
                    }
                }
            });
        }
    }

    /**
     * Closes at most one popup per call, checking details, then sort by, then filter, and returns
     * true when it closed one. False means none was open.
     */
    public boolean hideDetailsAlert() {
        boolean isHidden = false;

        if (mBinding.detailsPopupContainer.getVisibility() == View.VISIBLE) {
            mBinding.detailsPopupContainer.setVisibility(View.GONE);
            return true;
        }

        if (mBinding.sortByPopupContainer.getVisibility() == View.VISIBLE) {
            mBinding.sortByPopupContainer.setVisibility(View.GONE);
            return true;
        }

        if (mBinding.filterPopupContainer.getVisibility() == View.VISIBLE) {
            mBinding.filterPopupContainer.setVisibility(View.GONE);
            return true;
        }

        return isHidden;
    }


    @Override
    public void onItemClicked(int position, ProductFamily viewModel) {
        // The preferences are written only when position is inside the offers list. The selected
        // flag and the navigation or popup happen either way.
        if (mDeviceOfferList != null && position < mDeviceOfferList.size()) {
            // Needs the tapped family to have at least one model with at least one finance
            // product, since index 0 is read directly here and in getInitialSelectedDevice.
            String initialSelectedDevice = getInitialSelectedDevice(viewModel);
            GcPreferenceStore.getInstance().setInitialSelectedDeviceName(initialSelectedDevice);
            // The stored device name is the title of the first finance product of the first model.
            GcPreferenceStore.getInstance().setDeviceName(viewModel.getModels().get(0).getFinanceProducts().get(0).getTitle());
            Logger.info(TAG, "onItemClicked: " + initialSelectedDevice);
        }

        mDeviceSelectedFlag = true;
        // Tablets show the details popup, whose select button navigates. Phones skip the popup and
        // navigate immediately.
        if (DeviceProperties.isTablet(mContext)) {
            showDetailsPopup(viewModel, position);
        } else {
            navigateToNextScreen();
        }
    }

    /**
     * This is for selecting default device at a time of selecting particular SKU
     */
    private static String getInitialSelectedDevice(ProductFamily viewModel) {
        // Returns an image URL. It takes the URL of the last finance product of the first model
        // whose recommended flag is TRUE, and otherwise the first product's URL.
        // Boolean.TRUE.equals treats a null flag as not recommended. Example: products a, b
        // (recommended), c (recommended) give c's URL; with none recommended, a's URL.
        String initSelectedDeviceName = "";

        for (int index = 0; index < viewModel.getModels().get(0).getFinanceProducts().size(); index++) {
            if (Boolean.TRUE.equals(viewModel.getModels().get(0).getFinanceProducts().get(index).getRecommended())) {
                initSelectedDeviceName = viewModel.getModels().get(0).getFinanceProducts().get(index).getImageUrl();
            }
        }

        // Also falls back to the first product when the recommended product's URL is an empty
        // string.
        if (initSelectedDeviceName.isEmpty()) {
            initSelectedDeviceName = viewModel.getModels().get(0).getFinanceProducts().get(0).getImageUrl();
        }

        return initSelectedDeviceName;
    }


    private void showDetailsPopup(ProductFamily viewModel, int position) {
        // Hides the keyboard and any open popup so that only the details popup is visible.
        OfferUtils.hideKeyboard(getActivity());
        hideDetailsAlert();
        mBinding.detailsPopupContainer.setVisibility(View.VISIBLE);

        if (DeviceProperties.isTablet(mContext)) {
            // Half the screen wide, rounded up for odd widths: 1201 px gives 1201 - 600 = 601.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(screenWidth - screenWidth / 2, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Column in the three-span tablet grid. Position 4 gives 1, so the popup is centred; 0
            // aligns it to the start edge and 2 to the end edge.
            int columnNumber = position % 3;

            /**To show details screen accordingly*/
            if (columnNumber == 0) {
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START);
            } else if (columnNumber == 1) {
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            } else {
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            }

            mBinding.detailsLayout.getRoot().setLayoutParams(layoutParams);
        }

        // Shows the family image, with a local drawable as the placeholder.
        ImageLoaderFactory.getSamsungSureImageLoader().loadImage(mContext, mBinding.detailsLayout.deviceImage, viewModel.getImageUrl(),
                R.drawable.sampletestdevice);

        mBinding.detailsLayout.offerTagView.setVisibility(View.GONE);
        mBinding.detailsLayout.deviceNameText.setText(viewModel.getName());

        // getHighlights() must return non-null. An empty list hides the highlights section instead
        // of showing an empty list.
        if (!viewModel.getHighlights().isEmpty()) {
            mBinding.detailsLayout.highlightsRecyclerView.setVisibility(View.VISIBLE);
            BulletListAdapter bulletListAdapter = new BulletListAdapter(mContext, viewModel.getHighlights(), true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
            mBinding.detailsLayout.highlightsRecyclerView.setLayoutManager(layoutManager);
            mBinding.detailsLayout.highlightsRecyclerView.setAdapter(bulletListAdapter);
        } else {
            mBinding.detailsLayout.highlightsRecyclerView.setVisibility(View.GONE);
        }

        // The first model's finance products are copied into a new list for the colour adapter.
        List<FinanceProduct> list = new ArrayList<>();
        list.addAll(viewModel.getModels().get(0).getFinanceProducts());
        ColorAdapter colorAdapter = new ColorAdapter(mContext, list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        mBinding.detailsLayout.colorRecyclerView.setLayoutManager(layoutManager);
        mBinding.detailsLayout.colorRecyclerView.setAdapter(colorAdapter);

        if (BuildFlags.isTaiwan) {
            // Taiwan builds pass both prices through OfferUtils.formatPrice, while other builds
            // show the raw strings. The second value, shown struck through, is the first finance
            // product's getCurrency() value.
            mBinding.detailsLayout.priceText.setText(String.format(mContext.getString(R.string.ss_offer_total_price), NachDocumentManager.getCurrencySymbol(), OfferUtils.formatPrice(viewModel.getPrice())));
            mBinding.detailsLayout.originalPriceText.setText(String.format(mContext.getString(R.string.ss_offer_total_price), NachDocumentManager.getCurrencySymbol(), OfferUtils.formatPrice(viewModel.getModels().get(0).getFinanceProducts().get(0).getCurrency())));
        } else {
            mBinding.detailsLayout.priceText.setText(String.format(mContext.getString(R.string.ss_offer_total_price), NachDocumentManager.getCurrencySymbol(), viewModel.getPrice()));
            mBinding.detailsLayout.originalPriceText.setText(String.format(mContext.getString(R.string.ss_offer_total_price), NachDocumentManager.getCurrencySymbol(), viewModel.getModels().get(0).getFinanceProducts().get(0).getCurrency()));
        }

        // The family price is passed as originalPrice and the first product's getCurrency() value
        // as discountPrice, so the result is how far the family price sits below that value, in
        // percent.
        String discount = calculateDiscountPercentage(viewModel.getPrice(), viewModel.getModels().get(0).getFinanceProducts().get(0).getCurrency());

        /**To hide the strikethrough price when discount price is zero*/
        if (discount.equals("0% Off") || (NachDocumentManager.getInstance().isArSaLocale() && discount.equals("\u0660% Off"))) {
            mBinding.detailsLayout.originalPriceText.setVisibility(View.GONE);
        } else {
            mBinding.detailsLayout.originalPriceText.setVisibility(View.VISIBLE);
        }

        // Select closes the popup and continues with the same routing as a phone tap.
        mBinding.detailsLayout.selectButton.setOnClickListener(v -> {
            hideDetailsAlert();
            navigateToNextScreen();
        });
    }

    private void showFilterPopup() {
        // Hides the keyboard and any other open popup before showing the filter popup.
        OfferUtils.hideKeyboard(getActivity());
        hideDetailsAlert();
        mBinding.filterPopupContainer.setVisibility(View.VISIBLE);

        if (DeviceProperties.isTablet(mContext)) {
            // Tablet filter popup width: a 1200 px screen gives 1200 - (int) 521.7 = 1200 - 521 =
            // 679 px, aligned to the end edge.
            int popupWidth = (screenWidth - (int) (screenWidth / 2.3));

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(popupWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            mBinding.filterLayout.getRoot().setLayoutParams(layoutParams);
        }

        // Price is the only filter category. The details adapter lists filterDescriptionsPrice,
        // and its checkboxes change the checked state there.
        List<String> filterListItems = new ArrayList<>();
        filterListItems.add(getResources().getString(R.string.text_price));

        // Both adapters are rebuilt on every opening, so what they show comes from
        // filterDescriptionsPrice and not from an earlier adapter.
        filterItemAdapterDevice = new FilterItemsAdapter(mContext, filterListItems);
        filterDetailsAdapter = new FilterDetailsAdapter(mContext, filterDescriptionsPrice);

        mBinding.filterLayout.filterItemsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mBinding.filterLayout.filterItemsRecyclerView.setAdapter(filterItemAdapterDevice);

        mBinding.filterLayout.filterDetailsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mBinding.filterLayout.filterDetailsRecyclerView.setAdapter(filterDetailsAdapter);


        // Reset before summing so that reopening does not add to the old total. Every key 0 to 10
        // must exist, which handleResult ensures and the filter button checks with isEmpty.
        totalCount = 0;
        for (int index = 0; index <= totalPriceFilterCount; index++) {
            totalCount += FilterListMap.get(index).size();
        }

        mBinding.filterLayout.clearAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the ticks and empties the search, which fires the text watcher. It then
                // restores the full list in arrival order, resets the sort to newest, hides the
                // badge and closes the popup.
                filterDetailsAdapter.clearSelection();
                mBinding.searchEditText.setText("");
                mAdapter.updateList(new ArrayList<>(mNewestDeviceOfferList));
                madapterSortBy.setSelectedPosition(0);
                mBinding.filterCountBadge.setVisibility(View.GONE);
                mBinding.filterPopupContainer.setVisibility(View.GONE);
            }
        });

        // The total is formatted into the localized string with a space as the first argument.
        mBinding.filterLayout.totalCountText.setText(String.format(mContext.getString(R.string.filter_total_count), " ", String.valueOf(totalCount)));

        mBinding.filterLayout.applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /**To filter the list based on display label accordingly*/
                mBinding.searchEditText.setText("");

                applyFilterByPrice();

                mBinding.filterPopupContainer.setVisibility(View.GONE);
                // After the filtered list is set, newest ordering is applied and the sort popup is
                // marked at position 0.
                mAdapter.sortByNewest(mNewestDeviceOfferList);
                madapterSortBy.setSelectedPosition(0);

            }
        });


        mBinding.filterLayout.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close keeps the current filters; the filter button restores the checked state on
                // the next opening.
                mBinding.filterPopupContainer.setVisibility(View.GONE);
            }
        });
    }

    /**
     * To write the logic to select the individual price filter and get the list of data accordingly
     */
    public void applyFilterByPrice() {

        // The adapter attached to the grid, which is mAdapter as set in onCreateView.
        ProductListAdapter productListAdapter = (ProductListAdapter) mBinding.deviceRecyclerView.getAdapter();
        ArrayList<ProductFamily> applySelectedList = new ArrayList<>();
        int numberOfFiltersApplied = 0;

        // Commits the popup's checked state as applied, so the next filter popup reopens with
        // these choices.
        for (int filterIndex = 0; filterIndex < filterDescriptionsPrice.size(); filterIndex++) {
            filterDescriptionsPrice.get(filterIndex).setApplied(filterDescriptionsPrice.get(filterIndex).isChecked());
        }

        // Each checked range adds its whole bucket in key order and counts toward the badge, even
        // when its bucket is empty. With ranges 0 and 2 checked, the list is bucket 0 followed by
        // bucket 2 and the badge reads 2. Needs all eleven PriceRange entries to be present.
        if (filterDescriptionsPrice.get(0).isChecked()) { // 0 to 10000
            numberOfFiltersApplied++;
            if (FilterListMap.get(0).size() > 0) {
                applySelectedList.addAll(FilterListMap.get(0));
            }
        }

        // Same pattern as key 0. Buckets do not overlap, so no offer is added twice.
        if (filterDescriptionsPrice.get(1).isChecked()) { // 10000 to 20000
            numberOfFiltersApplied++;
            if (FilterListMap.get(1).size() > 0) {
                applySelectedList.addAll(FilterListMap.get(1));
            }
        }

        if (filterDescriptionsPrice.get(2).isChecked()) { // 20000 to 30000
            numberOfFiltersApplied++;
            if (FilterListMap.get(2).size() > 0) {
                applySelectedList.addAll(FilterListMap.get(2));
            }
        }

        if (filterDescriptionsPrice.get(3).isChecked()) { // 30000 to 40000
            numberOfFiltersApplied++;
            if (FilterListMap.get(3).size() > 0) {
                applySelectedList.addAll(FilterListMap.get(3));
            }
        }

        if (filterDescriptionsPrice.get(4).isChecked()) { // 40000 to 50000
            numberOfFiltersApplied++;
            if (FilterListMap.get(4).size() > 0) {
                applySelectedList.addAll(FilterListMap.get(4));
            }
        }

        if (filterDescriptionsPrice.get(5).isChecked()) { // 50000 to 60000
            numberOfFiltersApplied++;
            if (FilterListMap.get(5).size() > 0) {
                applySelectedList.addAll(FilterListMap.get(5));
            }
        }

        if (filterDescriptionsPrice.get(6).isChecked()) { // 60000 to 70000
            numberOfFiltersApplied++;
            if (FilterListMap.get(6).size() > 0) {
                applySelectedList.addAll(FilterListMap.get(6));
            }
        }

        if (filterDescriptionsPrice.get(7).isChecked()) { // 70000 to 80000
            numberOfFiltersApplied++;
            if (FilterListMap.get(7).size() > 0) {
                applySelectedList.addAll(FilterListMap.get(7));
            }
        }

        if (filterDescriptionsPrice.get(8).isChecked()) { // 80000 to 90000
            numberOfFiltersApplied++;
            if (FilterListMap.get(8).size() > 0) {
                applySelectedList.addAll(FilterListMap.get(8));
            }
        }

        if (filterDescriptionsPrice.get(9).isChecked()) { // 90000 to 100000
            numberOfFiltersApplied++;
            if (FilterListMap.get(9).size() > 0) {
                applySelectedList.addAll(FilterListMap.get(9));
            }
        }

        // Key 10 holds every price from 100000 upward, because calculateFilterList gives that
        // bucket no upper bound.
        if (filterDescriptionsPrice.get(10).isChecked()) { // 100000 to 200000
            numberOfFiltersApplied++;
            if (FilterListMap.get(10).size() > 0) {
                applySelectedList.addAll(FilterListMap.get(10));
            }
        }


        // The badge shows the number of checked ranges, not the number of offers shown.
        if (numberOfFiltersApplied == 0) {
            mBinding.filterCountBadge.setVisibility(View.GONE);
        } else {
            mBinding.filterCountBadge.setVisibility(View.VISIBLE);
            mBinding.filterCountBadge.setText("" + numberOfFiltersApplied);
        }

        // Checked ranges that together hold no offers show the no-result text and pass an empty
        // list. No checked ranges restores the full list in arrival order.
        if (applySelectedList.isEmpty()) {
            if (numberOfFiltersApplied > 0) {
                mBinding.noResultText.setVisibility(View.VISIBLE);
                mBinding.noResultText.setText(getResources().getString(R.string.no_result_found));
            } else {
                applySelectedList = new ArrayList<>(mNewestDeviceOfferList);
            }
        }

        // The grid shows the concatenated buckets; the Apply handler then calls sortByNewest.
        productListAdapter.updateList(applySelectedList);

    }


    private void resetData() {
        // Called from onCreateView before initData, so the view model is reset before the observer
        // is attached.
        mDeviceListViewModel.reset();
        mDeviceSelectedFlag = false;
    }

    private void resetSelection() {
        // Clears the picked device both here and in the adapter, and hides the next button. Runs
        // on every search edit and every sort choice.
        mDeviceSelectedFlag = false;
        mBinding.nextButton.setVisibility(View.GONE);
        mAdapter.resetSelection();
    }

    private void resetOfferList() {
        // Empties the list in place; called from getNewInstance on a new fragment.
        if (mDeviceOfferList != null) {
            mDeviceOfferList.clear();
        }
    }

    /* To write the logic here for getting the percentage difference of value*/
    public String calculateDiscountPercentage(String originalPrice, String discountPrice) {

        // Both strings must parse as numbers. A non-numeric string throws NumberFormatException
        // and null throws NullPointerException, and the details popup then fails.
        double number1 = Double.parseDouble(originalPrice);
        double number2 = Double.parseDouble(discountPrice);
        // Stays 1 when either value is zero or negative, which gives "1% Off".
        double calculatedPercentageValue = 1;
        if (number1 > 0 && number2 > 0) {
            // Percent below discountPrice: originalPrice 900 and discountPrice 1000 give (1000 -
            // 900) * 100 / 1000 = 10, so "10% Off". Equal values give 0, so "0% Off". A higher
            // originalPrice gives a negative percent.
            calculatedPercentageValue = ((number2 - number1) * 100) / number2;
        }

        // At most one decimal place and no trailing zero: 12.34 becomes "12.3" and 10.0 becomes
        // "10". DecimalFormat rounds half-even by default and uses the default locale's format
        // symbols.
        DecimalFormat decimalFormat = new DecimalFormat("#.#");
        String percentOff = decimalFormat.format(calculatedPercentageValue) + "% Off";

        return percentOff;
    }

    /* To write the logic here for getting the Filter label text*/
    public void filterByPriceLabel() {

        // Appends eleven ranges whose counts are the current bucket sizes. Calling it again would
        // append a second set, so the filter button calls it only while the list is empty. Index i
        // pairs with FilterListMap key i; for example, index 1 spans 10000 to 20000.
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

        // Labelled up to 200000, while its bucket holds every offer priced 100000 or more.
        filterDescriptionsPrice.add(new PriceRange(100000, 200000, FilterListMap.get(10).size()));


    }

    /* To write the logic here for getting the correct filter list*/
    public void calculateFilterList(List<ProductFamily> offerList) {
        // Places each offer into the 10000-wide bucket below its parsed price: 15000 goes to key
        // 1, 9999.99 to key 0, and 100000 or more to key 10. A negative price falls in key 0. A
        // price that does not parse throws and stops the bucketing partway through.
        for (int index = 0; index < offerList.size(); index++) {
            if (Double.parseDouble(offerList.get(index).getPrice()) < 10000) {
                // After handleResult every key exists, so only this branch runs and it appends to
                // the existing list. The else branch creates a list for a missing key.
                if (FilterListMap.containsKey(0)) {
                    List<ProductFamily> filterList = FilterListMap.get(0);
                    filterList.add(offerList.get(index));
                    FilterListMap.put(0, filterList);

                } else {
                    List<ProductFamily> filterList = new ArrayList<>();
                    filterList.add(offerList.get(index));
                    FilterListMap.put(0, filterList);
                }

            } else if (Double.parseDouble(offerList.get(index).getPrice()) >= 10000 && Double.parseDouble(offerList.get(index).getPrice()) < 20000) {
                if (FilterListMap.containsKey(1)) {
                    List<ProductFamily> filterList = FilterListMap.get(1);
                    filterList.add(offerList.get(index));
                    FilterListMap.put(1, filterList);
                } else {
                    List<ProductFamily> filterList = new ArrayList<>();
                    filterList.add(offerList.get(index));
                    FilterListMap.put(1, filterList);
                }
            } else if (Double.parseDouble(offerList.get(index).getPrice()) >= 20000 && Double.parseDouble(offerList.get(index).getPrice()) < 30000) {
                if (FilterListMap.containsKey(2)) {
                    List<ProductFamily> filterList = FilterListMap.get(2);
                    filterList.add(offerList.get(index));
                    FilterListMap.put(2, filterList);
                } else {
                    List<ProductFamily> filterList = new ArrayList<>();
                    filterList.add(offerList.get(index));
                    FilterListMap.put(2, filterList);
                }
            } else if (Double.parseDouble(offerList.get(index).getPrice()) >= 30000 && Double.parseDouble(offerList.get(index).getPrice()) < 40000) {
                if (FilterListMap.containsKey(3)) {
                    List<ProductFamily> filterList = FilterListMap.get(3);
                    filterList.add(offerList.get(index));
                    FilterListMap.put(3, filterList);
                } else {
                    List<ProductFamily> filterList = new ArrayList<>();
                    filterList.add(offerList.get(index));
                    FilterListMap.put(3, filterList);
                }
            } else if (Double.parseDouble(offerList.get(index).getPrice()) >= 40000 && Double.parseDouble(offerList.get(index).getPrice()) < 50000) {
                if (FilterListMap.containsKey(4)) {
                    List<ProductFamily> filterList = FilterListMap.get(4);
                    filterList.add(offerList.get(index));
                    FilterListMap.put(4, filterList);
                } else {
                    List<ProductFamily> filterList = new ArrayList<>();
                    filterList.add(offerList.get(index));
                    FilterListMap.put(4, filterList);
                }
            } else if (Double.parseDouble(offerList.get(index).getPrice()) >= 50000 && Double.parseDouble(offerList.get(index).getPrice()) < 60000) {
                if (FilterListMap.containsKey(5)) {
                    List<ProductFamily> filterList = FilterListMap.get(5);
                    filterList.add(offerList.get(index));
                    FilterListMap.put(5, filterList);
                } else {
                    List<ProductFamily> filterList = new ArrayList<>();
                    filterList.add(offerList.get(index));
                    FilterListMap.put(5, filterList);
                }
            } else if (Double.parseDouble(offerList.get(index).getPrice()) >= 60000 && Double.parseDouble(offerList.get(index).getPrice()) < 70000) {
                if (FilterListMap.containsKey(6)) {
                    List<ProductFamily> filterList = FilterListMap.get(6);
                    filterList.add(offerList.get(index));
                    FilterListMap.put(6, filterList);
                } else {
                    List<ProductFamily> filterList = new ArrayList<>();
                    filterList.add(offerList.get(index));
                    FilterListMap.put(6, filterList);
                }
            } else if (Double.parseDouble(offerList.get(index).getPrice()) >= 70000 && Double.parseDouble(offerList.get(index).getPrice()) < 80000) {
                if (FilterListMap.containsKey(7)) {
                    List<ProductFamily> filterList = FilterListMap.get(7);
                    filterList.add(offerList.get(index));
                    FilterListMap.put(7, filterList);
                } else {
                    List<ProductFamily> filterList = new ArrayList<>();
                    filterList.add(offerList.get(index));
                    FilterListMap.put(7, filterList);
                }
            } else if (Double.parseDouble(offerList.get(index).getPrice()) >= 80000 && Double.parseDouble(offerList.get(index).getPrice()) < 90000) {
                if (FilterListMap.containsKey(8)) {
                    List<ProductFamily> filterList = FilterListMap.get(8);
                    filterList.add(offerList.get(index));
                    FilterListMap.put(8, filterList);
                } else {
                    List<ProductFamily> filterList = new ArrayList<>();
                    filterList.add(offerList.get(index));
                    FilterListMap.put(8, filterList);
                }
            } else if (Double.parseDouble(offerList.get(index).getPrice()) >= 90000 && Double.parseDouble(offerList.get(index).getPrice()) < 100000) {
                if (FilterListMap.containsKey(9)) {
                    List<ProductFamily> filterList = FilterListMap.get(9);
                    filterList.add(offerList.get(index));
                    FilterListMap.put(9, filterList);
                } else {
                    List<ProductFamily> filterList = new ArrayList<>();
                    filterList.add(offerList.get(index));
                    FilterListMap.put(9, filterList);
                }
            } else if (Double.parseDouble(offerList.get(index).getPrice()) >= 100000) { /*1 Lac*/
                if (FilterListMap.containsKey(10)) {
                    List<ProductFamily> filterList = FilterListMap.get(10);
                    filterList.add(offerList.get(index));
                    FilterListMap.put(10, filterList);
                } else {
                    List<ProductFamily> filterList = new ArrayList<>();
                    filterList.add(offerList.get(index));
                    FilterListMap.put(10, filterList);
                }
            }
        }
    }


    private void showSortByPopup() {
        // Hides the keyboard and any other open popup before showing the sort popup.
        OfferUtils.hideKeyboard(getActivity());
        hideDetailsAlert();
        mBinding.sortByPopupContainer.setVisibility(View.VISIBLE);

        if (DeviceProperties.isTablet(mContext)) {
            // A 1200 px screen gives 1200 - (int) 666.7 = 1200 - 666 = 534 px, aligned to the end
            // edge.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(screenWidth - (int) (screenWidth / 1.8), ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            mBinding.sortByLayout.getRoot().setLayoutParams(layoutParams);
        }

        mBinding.sortByLayout.sortByRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // The same madapterSortBy instance is reused on every opening, so its selected position
        // carries over.
        mBinding.sortByLayout.sortByRecyclerView.setAdapter(madapterSortBy);
    }

    /**
     * Menus options
     *
     * @param menu menu
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Shows only the cancel item and hides the loan-cancel item. Both must be in the menu the
        // host inflated, because findItem returns null for a missing id.
        MenuItem onlyCancelMenuItem = menu.findItem(R.id.only_cancel_menu);
        onlyCancelMenuItem.setVisible(true);

        MenuItem cancelLoanMenuItem = menu.findItem(R.id.cancel_loan_menu);
        cancelLoanMenuItem.setVisible(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the keyboard on every return to the screen and records the screen view under TAG.
        OfferUtils.hideKeyboard(getActivity());
        ScreenTracker.trackScreen(getActivity(), TAG);
    }

    /**
     * To write the logic to call the popup item click result */
    @Override
    public void viewDropdownItemClicked(int adapterPosition) {
        // Any sort choice clears the selection and closes the open popup, which is the sort popup
        // itself.
        resetSelection();
        hideDetailsAlert();

        // Positions follow the label order built in onCreateView: 2 is low to high, 1 is high to
        // low, and anything else is treated as newest.
        if (adapterPosition == 2) {
            mAdapter.sortByPriceLowToHigh();
        } else if (adapterPosition == 1) {
            mAdapter.sortByPriceHighToLow();
        } else {
            // Newest with an active search reapplies the text filter. Without a search, the list
            // is restored in arrival order.
            if (query.length() != 0) {
                mAdapter.filter(query);
            } else {
                mAdapter.sortByNewest(mNewestDeviceOfferList);
            }

        }

        // Marks the chosen option so the popup shows it next time it opens.
        madapterSortBy.setSelectedPosition(adapterPosition);
    }

    /**
     * Navigate to next page upon clicking the handset
     */
    private void navigateToNextScreen() {
        /*Check for the premium sku and non-premium sku and navigate to the relevant next screen accordingly*/
        if (GcPreferenceStore.getInstance().getIsPremiumJourneySelected() || GcPreferenceStore.getInstance().getPurchaseTypeCode().equals(PurchaseType.PREMIUM_MOBILE_SKU.name())) {
            PremiumCustomerVerificationFragment premiumCustomerVerificationFragment = PremiumCustomerVerificationFragment.getNewInstance();
            ((BaseActivity) mContext).replaceFragment(premiumCustomerVerificationFragment, R.id.frame_content);
        } else {
            if (BuildFlags.isIndonesia) {
                if (GcPreferenceStore.getInstance().getAllNbfcOfPromoter().contains("DMI_ID")) {
                    VerifyIdentityIndonesiaFragment verifyIdentityIndonesiaFragment = VerifyIdentityIndonesiaFragment.getNewInstance();
                    ((BaseActivity) getActivity()).replaceFragment(verifyIdentityIndonesiaFragment, R.id.frame_content);
                } else {
                    VerifyIdentityIndonesiaFragment verifyIdentityIndonesiaFragment = VerifyIdentityIndonesiaFragment.getNewInstance();
                    ((BaseActivity) getActivity()).replaceFragment(verifyIdentityIndonesiaFragment, R.id.frame_content);
                }
            } else if (BuildFlags.isThailand) {
                VerifyIdentityThailandFragment verifyIdentityThailandFragment = VerifyIdentityThailandFragment.getNewInstance();
                ((BaseActivity) getActivity()).replaceFragment(verifyIdentityThailandFragment, R.id.frame_content);
            } else if (BuildFlags.isVietnam) {
                VerifyIdentityVietnamFragment verifyIdentityVietnamFragment = VerifyIdentityVietnamFragment.getNewInstance();
                ((BaseActivity) getActivity()).replaceFragment(verifyIdentityVietnamFragment, R.id.frame_content);
            } else if (BuildFlags.isPhilippines) {
                VerifyIdentityPhilippinesFragment verifyIdentityPhilippinesFragment = VerifyIdentityPhilippinesFragment.getNewInstance();
                ((BaseActivity) getActivity()).replaceFragment(verifyIdentityPhilippinesFragment, R.id.frame_content);
            } else if (BuildFlags.isSaudiArabia) {
                VerifyIdentitySaudiFragment verifyIdentitySaudiFragment = VerifyIdentitySaudiFragment.getNewInstance();
                ((BaseActivity) getActivity()).replaceFragment(verifyIdentitySaudiFragment, R.id.frame_content);
            } else if (BuildFlags.isMorocco) {
                VerifyIdentityMoroccoFragment verifyIdentityMoroccoFragment = VerifyIdentityMoroccoFragment.getNewInstance();
                ((BaseActivity) getActivity()).replaceFragment(verifyIdentityMoroccoFragment, R.id.frame_content);
            } else if (BuildFlags.isTaiwan) {
                VerifyIdentityTaiwanFragment verifyIdentityTaiwanFragment = VerifyIdentityTaiwanFragment.getNewInstance();
                ((BaseActivity) getActivity()).replaceFragment(verifyIdentityTaiwanFragment, R.id.frame_content);
            } else if ("HDB".equals(NachDocumentManager.getInstance().getNbfcCode())) {
                VerifyIdentityHdbFragment verifyIdentityHdbFragment = VerifyIdentityHdbFragment.getNewInstance();
                ((BaseActivity) getActivity()).replaceFragment(verifyIdentityHdbFragment, R.id.frame_content);
            } else {
                // Default identity screen, used when no build flag matches and the nbfc code
                // differs.
                VerifyIdentityFragment verifyIdentityFragment = VerifyIdentityFragment.getNewInstance();
                ((BaseActivity) getActivity()).replaceFragment(verifyIdentityFragment, R.id.frame_content);
            }

        }
    }

}
