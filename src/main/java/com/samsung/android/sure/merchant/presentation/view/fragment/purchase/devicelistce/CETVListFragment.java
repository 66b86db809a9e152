/*
 * Shows a grid of financeable devices loaded through a shared view model, lets the user search,
 * sort and filter them by price, and then opens an identity or premium verification screen for the
 * chosen device. Offers arrive through the view model's live data. handleResult copies them into
 * two lists, rebuilds eleven price buckets and refreshes the adapter. Search, the sort popup and
 * the filter popup all redraw that same adapter from those lists, then set the sort selection back
 * to its first entry. The view model must be set in onCreate, and both adapters built in
 * onCreateView, before the observer is registered, because the observer writes to them.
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
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.userupdate.VerifyIdentityIndonesiaFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.userupdate.VerifyIdentityPhilippinesFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.userupdate.VerifyIdentitySaudiFragment;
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
import unnamed.DeviceListViewModel;
import unnamed.CetvListBinding;
import unnamed.FilterDetailsAdapter;
import unnamed.FilterItemsAdapter;
import unnamed.GcPreferenceStore;
import unnamed.GridSpacingItemDecoration;
import unnamed.ItemOffsetDecoration;
import unnamed.Logger;
import unnamed.NachDocumentManager;
import unnamed.OfferUtils;
import unnamed.OffersUiState;
import unnamed.PriceRange;
import unnamed.OfferAdapter;
import unnamed.ProductFamily;
import unnamed.SortByAdapter;
import unnamed.ScreenTracker;
import unnamed.ViewModelFactory2;

/**
 * Serves as the click listener for both the device adapter and the sort dropdown adapter. The
 * details, sort and filter overlays all live in one binding and are closed through
 * hideDetailsAlert.
 */
public class CETVListFragment extends BaseFragment implements OfferAdapter.OnItemClickListener,
        SortByAdapter.OnDropdownItemClickListener {

    private static final String TAG = "CEListFragment";
    /**
     * Offers from the latest successful load. The same list object is handed to the adapter, and
     * handleResult clears and refills it in place.
     */
    private List<ProductFamily> mDeviceOfferList = new ArrayList<>();
    /**
     * Copy of the loaded offers in the order received. It restores the list for the first sort
     * option, after each search, and when filters are cleared or applied.
     */
    private List<ProductFamily> mNewestDeviceOfferList = new ArrayList<>();
    private CetvListBinding mBinding;
    private DeviceListViewModel mDeviceListViewModel;
    private OfferAdapter mAdapter;
    /**
     * Set by any device click and reset by resetData; the proceed button refuses to continue while
     * it is false.
     */
    private boolean mDeviceSelectedFlag = false;
    /**
     * Last search text. The first sort option filters by it again when it is not empty.
     */
    private String query = "";
    private Context mContext;
    private SortByAdapter madapterSortBy;
    /**
     * Display size in pixels, read in onCreateView and used to size the popups on tablets.
     */
    private int screenWidth = 0;
    private int screenHeight = 0;
    private FilterItemsAdapter filterItemAdapterDevice;
    private FilterDetailsAdapter filterDetailsAdapter;
    /**
     * Number of products across all price buckets, recounted each time the filter popup opens.
     */
    private int totalCount = 0;
    /**
     * Highest price bucket index. Loops run from 0 up to and including this value, so there are
     * eleven buckets, keys 0 to 10.
     */
    private static final int totalPriceFilterCount = 10;

    /**
     * Maps bucket keys 0 to 10 to the products whose price falls in that band of 10000.
     * calculateFilterList fills it, and the filter popup and applyFilterByPrice read it.
     */
    private Map<Integer,List<ProductFamily>> FilterListMap = new HashMap<>();

    /**
     * Price range rows for the filter popup, created once by filterByPriceLabel. Row i matches
     * bucket i, and applyFilterByPrice reads rows 0 to 10 by position.
     */
    ArrayList<PriceRange> filterDescriptionsPrice = new ArrayList<>();

    /**
     * Get Initial Selected Device from Offer list
     *
     * @return category of the recommended finance product, or of the first one
     */
    private static String getInitialSelectedDevice(ProductFamily productFamily) {
        String selectedVarientName = "";
        // Looks only at the first model's finance products. A later recommended product overwrites
        // an earlier match, so the last one wins: flags false, true, true give the third product's
        // category. The product needs at least one model with at least one finance product, or the
        // get(0) calls throw.
        for(int i=0; i< productFamily.getModels().get(0).getFinanceProducts().size();i++) {
            if (productFamily.getModels().get(0).getFinanceProducts().get(i).getRecommended()) {
                selectedVarientName = productFamily.getModels().get(0).getFinanceProducts().get(i).getCategory();
            }
        }
        // Falls back to the first finance product when nothing is recommended, and also when the
        // matched category is an empty string.
        if(selectedVarientName.isEmpty()){
            selectedVarientName = productFamily.getModels().get(0).getFinanceProducts().get(0).getCategory();
        }
        return selectedVarientName;
    }

    /**
     * Factory method
     *
     * @return Instance of CETVListFragment
     */
    public static CETVListFragment getNewInstance() {

        Logger.d(TAG, ": getNewInstance");
        // A newly built fragment already has an empty list. Clearing it keeps the rule that
        // onCreateView sees an empty list and asks for offers.
        final CETVListFragment deviceListFragment = new CETVListFragment();
        deviceListFragment.resetOfferList();
        return deviceListFragment;
    }

    private void getOffers() {

        // Only starts a load. Results come back as states through the live data observed in
        // initData.
        mDeviceListViewModel.loadOffers();
    }

    private void handleResult(List<ProductFamily> orderHistoryViewModels) {
        Logger.d(TAG, ": getOrderHistoryUIObservable: orderHistoryViewModels = " + orderHistoryViewModels);
        // A null or empty result is ignored, so the lists, buckets and adapter keep what they had
        // before.
        if (orderHistoryViewModels != null && !orderHistoryViewModels.isEmpty()) {
            Logger.d(TAG, ": getOrderHistoryUIObservable: orderHistoryViewModels size = " + orderHistoryViewModels.size());
            mDeviceOfferList.clear();
            mDeviceOfferList.addAll(orderHistoryViewModels);
            mNewestDeviceOfferList.clear();
            mNewestDeviceOfferList.addAll(orderHistoryViewModels);
            // Replaces every bucket from 0 to 10 with a new empty list before sorting products
            // into them. A reload therefore adds no duplicates, and filterByPriceLabel and
            // applyFilterByPrice always find all eleven keys.
            for(int index = 0; index <= totalPriceFilterCount; index++){
                List<ProductFamily> filterList = new ArrayList();
                FilterListMap.put(index,filterList);
            }
            calculateFilterList(mDeviceOfferList);
            // handleResult uses both the device adapter and the sort adapter, so onCreateView
            // builds them before initData subscribes.
            mAdapter.updateItems(orderHistoryViewModels);
            madapterSortBy.setSelectedPosition(0);
        }
    }


    /**
     * Subscribes to the offers state of the view model.
     */
    private void initData() {

        if (mDeviceListViewModel == null) {
            Logger.e(TAG, ": initData:failed");
            return;
        }
        // Registers only when nothing is observing yet, so a rebuilt view does not add a second
        // observer that would handle each state twice. The fragment itself is the lifecycle owner.
        if (!mDeviceListViewModel.getOffersLiveData().hasActiveObservers()) {
            mDeviceListViewModel.getOffersLiveData().observe(this, observedState -> {

                // The live data hands back an untyped value, so each state is cast; a null state
                // is skipped without changing the progress indicator.
                OffersUiState offersUiState = (OffersUiState) observedState;
                Logger.d(TAG, ": getOrderHistoryUIObservable:");
                if (offersUiState != null) {
                    Logger.d(TAG, ": getOrderHistoryUIObservable: status = " + offersUiState.getStatus());
                    switch (offersUiState.getStatus()) {
                        case SUCCESS:
                            // On success the products go through handleResult before the progress
                            // indicator is hidden. On error the indicator is hidden and the
                            // state's error is shown.
                            handleResult(offersUiState.getProducts());
                            showProgress(false);
                            break;
                        case IN_PROGRESS:
                            showProgress(true);
                            break;
                        case IDLE:
                            showProgress(false);
                            break;
                        case ERROR:
                            showProgress(false);
                            showError(offersUiState.getError(), false);
                            break;
                    }
                }
            });
        }
    }

    @Override
    public void onAttach(Context context) {

        super.onAttach(context);
        // Kept for adapters, strings and toasts; navigateToNextScreen casts it to BaseActivity on
        // the premium path.
        mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Needed so that onPrepareOptionsMenu is called for this fragment.
        this.setHasOptionsMenu(true);
        // The view model is obtained through the hosting activity. onCreateView and initData both
        // check it for null before use.
        setDeviceListViewModel(ViewModelFactory2.getViewModel((BaseActivity) getActivity()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((SamsungSureCustomerEnrollmentActivity) getActivity()).toolbar2.setVisibility(View.VISIBLE);
        // Returns no view when the view model is missing. mBinding then stays unset and no
        // listener is wired.
        if (mDeviceListViewModel == null) {
            Logger.e(TAG, "ViewModel is null , may be activity/process recreation");
            return null;
        }
        // Screen size is read once per view creation; the popup widths below are derived from it.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
        mBinding = CetvListBinding.inflate(inflater, container, false);

        // The toolbar title follows the purchase type stored by NachDocumentManager; any type
        // other than sound device, monitor or projector gets the TV title.
        switch(NachDocumentManager.getInstance().getPurchaseType()){
            case CE_SOUNDDEVICE:
                ((BaseActivity) getActivity()).getSupportActionBar().setTitle(R.string.soundDevice_selection_title);
                break;

            case CE_MONITOR:
                ((BaseActivity) getActivity()).getSupportActionBar().setTitle(R.string.monitor_selection_title);
                break;
            case CE_PROJECTOR:
                ((BaseActivity) getActivity()).getSupportActionBar().setTitle(R.string.projector_selection_title);
                break;
            default:
                //If no PurchaseType is set, Default would be TV
                ((BaseActivity) getActivity()).getSupportActionBar().setTitle(R.string.tv_selection_title);
                break;

        }
        // Passes the offer list for both list arguments, and handleResult later changes that list
        // in place.
        mAdapter = new OfferAdapter(mContext, mDeviceOfferList, mDeviceOfferList, ImageLoaderFactory.getSamsungSureImageLoader(), this);
        // The proceed button is hidden. Phones move forward from onItemClicked, and tablets from
        // the details popup's select button.
        mBinding.proceedButton.setVisibility(View.GONE);

        // Focusing the search field closes whichever overlay is open, so a popup never sits over
        // the keyboard input.
        mBinding.searchInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    hideDetailsAlert();
                }
            }
        });

        // add a listener, so when the text is entered, we can read what as entered to refresh data (search context)
        mBinding.searchInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Filters the adapter by the text, then checks for matches before reloading the
                // newest list. For example, a query with no match shows the no-result text with
                // the query formatted into it. The price filter badge is hidden and the sort
                // choice goes back to the first option.
                query = s.toString();
                mAdapter.filter(query);
                mBinding.filterCountBadge.setVisibility(View.GONE);
                if (mAdapter.getItemCount() == 0) {
                    mBinding.noResultText.setVisibility(View.VISIBLE);
                    mBinding.noResultText.setText(String.format(mContext.getString(R.string.no_Device_Found), query));
                }
                else{
                    mBinding.noResultText.setVisibility(View.GONE);
                }
                mAdapter.updateItems(mNewestDeviceOfferList);
                madapterSortBy.setSelectedPosition(0);
            }
        });


        // Tapping the content or the backdrop of any overlay closes the first open overlay.
        mBinding.contentLayout.setOnClickListener(v -> hideDetailsAlert());
        mBinding.detailsOverlay.setOnClickListener(v -> hideDetailsAlert());
        mBinding.filterOverlay.setOnClickListener(v -> hideDetailsAlert());
        mBinding.sortByOverlay.setOnClickListener(v -> hideDetailsAlert());

        // Scrolls smoothly to the top and hides the button one second later. The Handler posts to
        // the looper of the thread that handles the click.
        mBinding.scrollTopButton.setOnClickListener(v -> {
            mBinding.deviceList.smoothScrollToPosition(0);
            final Handler h = new Handler();
            h.postDelayed(() -> mBinding.scrollTopButton.hide(), 1000);
        });
        mBinding.deviceList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                super.onScrollStateChanged(recyclerView, newState);
                // In RecyclerView, state 1 is dragging and state 2 is settling. The button appears
                // as soon as any scroll starts and is hidden only by its own click.
                if (newState >= 1) {
                    mBinding.scrollTopButton.show();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                super.onScrolled(recyclerView, dx, dy);
            }
        });

        mBinding.proceedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows a toast until a device has been clicked. The Thailand build flag picks its
                // own verification screen; every other build gets the generic one.
                if (!mDeviceSelectedFlag) {
                    Toast.makeText(getActivity(), R.string.please_select_device, Toast.LENGTH_SHORT).show();
                } else {
                    if(BuildFlags.isThailand) {
                        final VerifyIdentityThailandFragment verifyIdentityFragment = VerifyIdentityThailandFragment.getNewInstance();
                        ((BaseActivity) getActivity()).replaceFragment(verifyIdentityFragment, R.id.frame_content);
                    }
                    else{
                        final VerifyIdentityFragment verifyIdentityFragment = VerifyIdentityFragment.getNewInstance();
                        ((BaseActivity) getActivity()).replaceFragment(verifyIdentityFragment, R.id.frame_content);
                    }
                }
            }
        });


        // Two decorations are added to a fresh binding's list, so they do not pile up across view
        // rebuilds.
        ItemOffsetDecoration itemDecoration = new ItemOffsetDecoration(getContext(), R.dimen.item_offset_new);
        mBinding.deviceList.addItemDecoration(itemDecoration);
        // Span count and spacing columns must agree: three on tablets, one otherwise.
        // showDetailsPopup's alignment by position modulo 3 follows the three-column tablet grid.
        int spanCount = DeviceProperties.isTablet(getContext()) ? 3 : 1;
        mBinding.deviceList.setLayoutManager(new GridLayoutManager(getActivity(), spanCount));
        int columns = DeviceProperties.isTablet(getContext()) ? 3 : 1;
        mBinding.deviceList.addItemDecoration(new GridSpacingItemDecoration(columns, getResources().getDimensionPixelSize(R.dimen.margin_10dp), false));
        mBinding.deviceList.setAdapter(mAdapter);

        // adapter for 'Sort by'
        ArrayList<String> sortByArraylist = new ArrayList<String>();
        // The order of these options is the position contract used by viewDropdownItemClicked: 0
        // newest, 1 price high to low, 2 price low to high.
        sortByArraylist.add(getString(R.string.text_newest));
        sortByArraylist.add(getString(R.string.text_price_high_to_low));
        sortByArraylist.add(getString(R.string.text_price_low_to_high));
        madapterSortBy = new SortByAdapter(mContext, sortByArraylist, this);

        mBinding.sortByButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSortByPopup();
            }
        });

        mBinding.filterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The map stays empty until the first successful load, so the button does nothing
                // before offers arrive.
                if(FilterListMap.isEmpty()){
                    return;
                }
                // Rows are built only on the first open, using the bucket sizes at that moment.
                if(filterDescriptionsPrice.size() == 0){
                    filterByPriceLabel();
                }
                // Returns each row to its last applied state, which drops ticks made in a popup
                // that was closed without applying.
                for(int index = 0; index < filterDescriptionsPrice.size();index++){
                    filterDescriptionsPrice.get(index).setChecked(filterDescriptionsPrice.get(index).isDefaultChecked());
                }
                showFilterPopup();
            }
        });


        // Clears earlier view model data and the selection flag, then subscribes. Both adapters
        // already exist at this point, as the observer needs.
        resetData();
        initData();
        // Offers are requested only when the list is empty. A view rebuilt while the fragment
        // still holds offers shows them again without a new load.
        if (mDeviceOfferList == null || mDeviceOfferList.size() == 0) {
            getOffers();
        }
        return mBinding.getRoot();
    }

    /**
     * Resets the view model
     */
    private void resetData() {
        // Called on every view creation, so a device picked before the view was rebuilt does not
        // count as selected.
        mDeviceListViewModel.clearData();
        mDeviceSelectedFlag = false;
    }


    /**
     * Resets the list of Offers
     */
    private void resetOfferList() {
        // Only empties the list; the adapter and buckets are not touched here.
        if (mDeviceOfferList != null) {
            mDeviceOfferList.clear();
        }
    }

    @Override
    public void onResume() {

        super.onResume();
        // Each time the screen comes back, this hides the keyboard and the activity's top progress
        // bar and records the screen visit with the TAG.
        OfferUtils.hideKeyboard(getActivity());
        ((SamsungSureCustomerEnrollmentActivity) getActivity()).hideTopProgress();
        ScreenTracker.trackScreen(getActivity(), TAG);
    }
    /** Handles device list Item click */
    @Override
    public void onItemClicked(int position, ProductFamily product) {

        // The chosen category is stored only when the position lies inside the loaded list. The
        // selection flag and the next step run in either case.
        if (mDeviceOfferList != null && position < mDeviceOfferList.size()) {
            String intialSelectedDevice = getInitialSelectedDevice(product);
            GcPreferenceStore.getInstance().setInitialSelectedDeviceName(intialSelectedDevice);
            Logger.i(TAG, "onItemClicked: " + intialSelectedDevice);
        }
        mDeviceSelectedFlag = true;
        // Tablets show an inline details popup with a select button; phones go straight to the
        // next screen.
        if (DeviceProperties.isTablet(mContext)) {
            showDetailsPopup(product, position);
        } else {
            navigateToNextScreen();
        }
    }

    private void showDetailsPopup(ProductFamily product, int position) {
        OfferUtils.hideKeyboard(getActivity());
        hideDetailsAlert();
        mBinding.detailsOverlay.setVisibility(View.VISIBLE);
        // The popup takes the larger half of the width: 1081 pixels gives 1081 - 540 = 541.
        // Position modulo 3 picks the grid column it sits under, so position 4 gives 1 and centres
        // it.
        RelativeLayout.LayoutParams llp = new RelativeLayout.LayoutParams(screenWidth - screenWidth / 2, RelativeLayout.LayoutParams.WRAP_CONTENT);
        if (position % 3 == 0) {
            llp.addRule(RelativeLayout.ALIGN_PARENT_START);
        } else if (position % 3 == 1) {
            llp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        } else {
            llp.addRule(RelativeLayout.ALIGN_PARENT_END);
        }
        mBinding.detailsLayout.getRoot().setLayoutParams(llp);
        // Loads the family image with a bundled placeholder drawable.
        ImageLoaderFactory.getSamsungSureImageLoader().loadImage(mContext, mBinding.detailsLayout.deviceImage, product.getImageUrl(), R.drawable.sampletestdevice);
        mBinding.detailsLayout.labelView.setVisibility(View.GONE);
        mBinding.detailsLayout.titleText.setText(product.getTitle());


        // The bullet list gets a new adapter on each popup. It is hidden when the family has no
        // bullets.
        if (!product.getBullets().isEmpty()) {
            mBinding.detailsLayout.bulletList.setVisibility(View.VISIBLE);
            BulletListAdapter mBulletAdapter = new BulletListAdapter(mContext, product.getBullets(), true);
            LinearLayoutManager permissionLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
            mBinding.detailsLayout.bulletList.setLayoutManager(permissionLayoutManager);
            mBinding.detailsLayout.bulletList.setAdapter(mBulletAdapter);
        } else {
            mBinding.detailsLayout.bulletList.setVisibility(View.GONE);
        }
        // Compares the family price with the badge of the first finance product of its first
        // model. Only the exact text "0% Off" hides the struck original price. Any other result
        // shows it, including negative values and the "1% Off" fallback.
        String value = calculateDiscountPercentage(product.getPrice(),product.getModels().get(0).getFinanceProducts().get(0).getBadge());
        if(value.equals("0% Off")){
            mBinding.detailsLayout.originalPriceText.setVisibility(View.GONE);
        }
        else{
            mBinding.detailsLayout.originalPriceText.setVisibility(View.VISIBLE);
        }
        mBinding.detailsLayout.extraInfoView.setVisibility(View.GONE);
        // Both prices use the same format string with the current currency symbol; the original
        // price is the badge value.
        mBinding.detailsLayout.priceText.setText(String.format(mContext.getString(R.string.ss_offer_total_price), NachDocumentManager.getCurrencySymbol(), OfferUtils.formatPrice(product.getPrice())));
        mBinding.detailsLayout.originalPriceText.setText(String.format(mContext.getString(R.string.ss_offer_total_price), NachDocumentManager.getCurrencySymbol(), OfferUtils.formatPrice(product.getModels().get(0).getFinanceProducts().get(0).getBadge())));

        // Selecting closes the popup first, then runs the same navigation phones use.
        mBinding.detailsLayout.selectButton.setOnClickListener(v -> {
            hideDetailsAlert();
            navigateToNextScreen();
        });
    }

    private void showFilterPopup() {
        OfferUtils.hideKeyboard(getActivity());
        hideDetailsAlert();
        mBinding.filterOverlay.setVisibility(View.VISIBLE);

        if (DeviceProperties.isTablet(mContext)) {
            // On tablets the panel is anchored to the end edge. A 1200 pixel screen gives 1200 -
            // (int) 521.7 = 679 pixels.
            RelativeLayout.LayoutParams llp = new RelativeLayout.LayoutParams(screenWidth - (int) (screenWidth / 2.3), RelativeLayout.LayoutParams.WRAP_CONTENT);
            llp.addRule(RelativeLayout.ALIGN_PARENT_END);
            mBinding.filterLayout.getRoot().setLayoutParams(llp);
        }
        // Price is the only filter type offered.
        ArrayList<String> filter_type_arraylist = new ArrayList<String>();
        filter_type_arraylist.add(getString(R.string.text_price));
        filterItemAdapterDevice = new FilterItemsAdapter(mContext, filter_type_arraylist);
        // Adapters are rebuilt on each open. The details adapter works on the shared
        // filterDescriptionsPrice rows, whose checked state applyFilterByPrice commits.
        filterDetailsAdapter = new FilterDetailsAdapter(mContext, filterDescriptionsPrice);


        mBinding.filterLayout.filterTypeList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mBinding.filterLayout.filterTypeList.setAdapter(filterItemAdapterDevice);

        mBinding.filterLayout.filterDetailsList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mBinding.filterLayout.filterDetailsList.setAdapter(filterDetailsAdapter);
        // Adds up every bucket. Sizes 3, 0 and 2 with the rest empty give 5. A product whose price
        // fits no band is left out of the count.
        totalCount = 0;

        for(int index = 0; index <= totalPriceFilterCount; index++){
            totalCount+=FilterListMap.get(index).size();
        }
        mBinding.filterLayout.clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clear restores a copy of the newest list, resets the sort choice, hides the
                // badge and closes the popup.
                filterDetailsAdapter.clearSelection();
                mAdapter.setItems(new ArrayList<>(mNewestDeviceOfferList));
                madapterSortBy.setSelectedPosition(0);

                mBinding.filterCountBadge.setVisibility(View.GONE);
                mBinding.filterOverlay.setVisibility(View.GONE);

            }
        });

        mBinding.filterLayout.totalCountText.setText(String.format(mContext.getString(R.string.filter_total_count), " ", String.valueOf(totalCount)));
        mBinding.filterLayout.applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Setting empty text fires the search watcher, which filters by an empty query and
                // reloads the newest list before the price filter runs.
                mBinding.searchInput.setText("");
                applyFilterByPrice();
                mBinding.filterOverlay.setVisibility(View.GONE);
                mAdapter.updateItems(mNewestDeviceOfferList);
                madapterSortBy.setSelectedPosition(0);
            }
        });

        // Closing keeps the ticks unapplied; the next open restores the last committed state.
        mBinding.filterLayout.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.filterOverlay.setVisibility(View.GONE);
            }
        });


    }

    private void showSortByPopup() {
        OfferUtils.hideKeyboard(getActivity());
        hideDetailsAlert();
        mBinding.sortByOverlay.setVisibility(View.VISIBLE);
        if (DeviceProperties.isTablet(mContext)) {
            // Same pattern as the filter panel: a 1800 pixel screen gives 1800 - 1000 = 800
            // pixels, anchored to the end edge.
            RelativeLayout.LayoutParams llp = new RelativeLayout.LayoutParams(screenWidth - (int) (screenWidth / 1.8), RelativeLayout.LayoutParams.WRAP_CONTENT);
            llp.addRule(RelativeLayout.ALIGN_PARENT_END);
            mBinding.sortByLayout.getRoot().setLayoutParams(llp);
        }


        mBinding.sortByLayout.sortOptionList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Reuses the single sort adapter built in onCreateView, so the highlighted option stays
        // between opens.
        mBinding.sortByLayout.sortOptionList.setAdapter(madapterSortBy);


    }

    /**
     * Returns true/false after hiding the details view.
     *
     * @return state of details visibility
     */
    public boolean hideDetailsAlert() {
        // Closes only the first visible overlay, in the order details, sort, filter, and returns
        // true. False means none was open. If two were visible, the second stays until the next
        // call.
        if (mBinding.detailsOverlay.getVisibility() == View.VISIBLE) {
            mBinding.detailsOverlay.setVisibility(View.GONE);
            return true;
        } else if (mBinding.sortByOverlay.getVisibility() == View.VISIBLE) {
            mBinding.sortByOverlay.setVisibility(View.GONE);
            return true;
        } else if (mBinding.filterOverlay.getVisibility() == View.VISIBLE){
            mBinding.filterOverlay.setVisibility(View.GONE);
            return true;
        }
        return false;
    }

    private void navigateToNextScreen() {
        // A premium journey flag or the premium mobile purchase type code goes to premium
        // verification, whatever the region.
        if(GcPreferenceStore.getInstance().getIsPremiumJourneySelected() || GcPreferenceStore.getInstance().getPurchaseTypeCode().equals(PurchaseType.PREMIUM_MOBILE_SKU.name())){
            PremiumCustomerVerificationFragment customerVerificationFragment = PremiumCustomerVerificationFragment.getNewInstance();
            ((BaseActivity) mContext).replaceFragment(customerVerificationFragment, R.id.frame_content);
        }
        else{
            // Region build flags are checked in this order, and the first true flag decides the
            // screen. With no flag set, the generic verification fragment opens.
            if(BuildFlags.isIndonesia) {
                if(GcPreferenceStore.getInstance().getAllNbfcOfPromoter().contains("DMI_ID")){
                    final VerifyIdentityIndonesiaFragment verifyIdentityFragment = VerifyIdentityIndonesiaFragment.getNewInstance();
                    ((BaseActivity) getActivity()).replaceFragment(verifyIdentityFragment, R.id.frame_content);
                }
                else {
                    final VerifyIdentityIndonesiaFragment verifyIdentityFragment = VerifyIdentityIndonesiaFragment.getNewInstance();
                    ((BaseActivity) getActivity()).replaceFragment(verifyIdentityFragment, R.id.frame_content);
                }
            }
            else if(BuildFlags.isThailand) {
                final VerifyIdentityThailandFragment verifyIdentityFragment = VerifyIdentityThailandFragment.getNewInstance();
                ((BaseActivity) getActivity()).replaceFragment(verifyIdentityFragment, R.id.frame_content);
            }
            else if(BuildFlags.isVietnam) {
                final VerifyIdentityVietnamFragment verifyIdentityFragment = VerifyIdentityVietnamFragment.getNewInstance();
                ((BaseActivity) getActivity()).replaceFragment(verifyIdentityFragment, R.id.frame_content);
            } else if(BuildFlags.isPhilippines) {
                final VerifyIdentityPhilippinesFragment verifyIdentityFragment = VerifyIdentityPhilippinesFragment.getNewInstance();
                ((BaseActivity) getActivity()).replaceFragment(verifyIdentityFragment, R.id.frame_content);
            } else if(BuildFlags.isSaudiArabia) {
                final VerifyIdentitySaudiFragment verifyIdentityFragment = VerifyIdentitySaudiFragment.getNewInstance();
                ((BaseActivity) getActivity()).replaceFragment(verifyIdentityFragment, R.id.frame_content);
            } else {
                final VerifyIdentityFragment verifyIdentityFragment = VerifyIdentityFragment.getNewInstance();
                ((BaseActivity) getActivity()).replaceFragment(verifyIdentityFragment, R.id.frame_content);
            }
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Both menu items must exist in the inflated menu, because the lookups are used without
        // null checks. Only the plain cancel item is shown.
        MenuItem logoutMenuItem = menu.findItem(R.id.only_cancel_menu);
        logoutMenuItem.setVisible(true);
        MenuItem cancelLoanMenuItem = menu.findItem(R.id.cancel_loan_menu);
        cancelLoanMenuItem.setVisible(false);
    }

    @Override
    public void viewDropdownItemClicked(int position) {
        hideDetailsAlert();
        // Position 2 sorts ascending and position 1 descending. Any other position means newest:
        // it filters by the saved query again, or else restores the newest list.
        if (position == 2) {
            mAdapter.sortByPriceAsc();
        } else if (position == 1) {
            mAdapter.sortByPriceDesc();
        } else {
            if (query.length() != 0) {
                mAdapter.filter(query);
            } else {
                mAdapter.updateItems(mNewestDeviceOfferList);
            }
        }

        // Marks the chosen option after the list is redrawn, so the popup highlights it next time.
        madapterSortBy.setSelectedPosition(position);

    }

    /**
     * Sets the active instance of device list view model.
     *
     * @param deviceListViewModel View Model object
     */
    private void setDeviceListViewModel(DeviceListViewModel deviceListViewModel) {
        mDeviceListViewModel = deviceListViewModel;
    }


    /**
     * When Filter price select from FilterList and Apply to FilterList
     */
    public void applyFilterByPrice() {
        // The adapter read from the list is the same OfferAdapter set in onCreateView.
        OfferAdapter adapterDefault = (OfferAdapter) mBinding.deviceList.getAdapter();
        List<ProductFamily> showData = new ArrayList<>();
        Integer filterListSize = 0;

        // Commits each row's current tick as its applied state; the filter button later restores
        // rows from this state.
        for(int priceRangeIndex = 0; priceRangeIndex < filterDescriptionsPrice.size(); priceRangeIndex++){
            filterDescriptionsPrice.get(priceRangeIndex).commitChecked(filterDescriptionsPrice.get(priceRangeIndex).isChecked());
        }
        // Each ticked row adds one to the badge count and appends its bucket's products, in
        // ascending price order. The method needs eleven rows and buckets 0 to 10, which exist
        // only after the first load and the first popup open.
        if(filterDescriptionsPrice.get(0).isChecked()){
            filterListSize+=1;
            if(FilterListMap.get(0).size()>0) {
                showData.addAll(FilterListMap.get(0));
            }
        }
        if(filterDescriptionsPrice.get(1).isChecked()){
            filterListSize+=1;
            if(FilterListMap.get(1).size()>0) {
                showData.addAll(FilterListMap.get(1));
            }
        }

        if(filterDescriptionsPrice.get(2).isChecked()){
            filterListSize+=1;
            if(FilterListMap.get(2).size()>0) {
                showData.addAll(FilterListMap.get(2));
            }
        }
        if(filterDescriptionsPrice.get(3).isChecked()){
            filterListSize+=1;
            if(FilterListMap.get(3).size()>0) {
                showData.addAll(FilterListMap.get(3));
            }
        }
        if(filterDescriptionsPrice.get(4).isChecked()){
            filterListSize+=1;
            if(FilterListMap.get(4).size()>0) {
                showData.addAll(FilterListMap.get(4));
            }
        }
        if(filterDescriptionsPrice.get(5).isChecked()){
            filterListSize+=1;
            if(FilterListMap.get(5).size()>0) {
                showData.addAll(FilterListMap.get(5));
            }
        }
        if(filterDescriptionsPrice.get(6).isChecked()){
            filterListSize+=1;
            if(FilterListMap.get(6).size()>0) {
                showData.addAll(FilterListMap.get(6));
            }
        }
        if(filterDescriptionsPrice.get(7).isChecked()){
            filterListSize+=1;
            if(FilterListMap.get(7).size()>0) {
                showData.addAll(FilterListMap.get(7));
            }
        }
        if(filterDescriptionsPrice.get(8).isChecked()){
            filterListSize+=1;
            if(FilterListMap.get(8).size()>0) {
                showData.addAll(FilterListMap.get(8));
            }
        }
        if(filterDescriptionsPrice.get(9).isChecked()){
            filterListSize+=1;
            if(FilterListMap.get(9).size()>0) {
                showData.addAll(FilterListMap.get(9));
            }
        }
        if(filterDescriptionsPrice.get(10).isChecked()){
            filterListSize+=1;
            if(FilterListMap.get(10).size()>0) {
                showData.addAll(FilterListMap.get(10));
            }
        }


        // Ticking rows 1 and 3 gives a badge of 2, even when one of those buckets is empty.
        if(filterListSize == 0){
            mBinding.filterCountBadge.setVisibility(View.GONE);
        }
        else{
            mBinding.filterCountBadge.setVisibility(View.VISIBLE);
            mBinding.filterCountBadge.setText(String.valueOf(filterListSize));
        }
        // Ticked rows with no products show the no-result message over an empty list. No ticked
        // rows bring back the full newest list.
        if(showData.isEmpty()){
            if(filterListSize > 0){
                mBinding.noResultText.setVisibility(View.VISIBLE);
                mBinding.noResultText.setText(getResources().getString(R.string.no_result_found));
            }else{
                showData = new ArrayList<>(mNewestDeviceOfferList);

            }
        }
        adapterDefault.setItems(showData);
    }

    /**
     * Calculate the current Device discount percentage against its badge price
     *
     * @param price current device price
     * @param badge current device badge
     */
    public String calculateDiscountPercentage(String price, String badge){
        // Starts at zero and is always replaced by one of the two branches below.
        double discountPercentage = 0;
        // Both strings must parse as numbers; null or non-numeric text throws.
        double price_double = Double.parseDouble(price);
        double badge_double = Double.parseDouble(badge);

        if(price_double > 0 && badge_double > 0) {
            // Discount as a share of the badge: price 9000 and badge 10000 give 1000 * 100 / 10000
            // = 10, so "10% Off". If price equals badge the result is "0% Off", and a price above
            // the badge gives a negative value.
            discountPercentage = ((badge_double - price_double) * 100) / badge_double;
        }
        else {
            // A zero or negative price or badge yields "1% Off", which never equals "0% Off".
            discountPercentage = 1;
        }
        // Keeps at most one decimal, so 12.345 gives "12.3" and a whole 10.0 gives "10".
        DecimalFormat integerValue = new DecimalFormat("#.#");
        return integerValue.format(discountPercentage) + "% Off";

    }

    /**
     * Prepare filter data(device list) for Price Range filter list
     * @param mDeviceOfferList for Devices list
     */
    public void calculateFilterList(List<ProductFamily> mDeviceOfferList){

        // Key of the lowest bucket; the other bands use the literal keys 1 to 10.
        Integer filterListSizeIndex_0_to_10 = 0;

        // Parses each price and sorts it into bands of 10000: below 10000 goes to 0, from 10000 up
        // to just under 20000 goes to 1, and so on, with 100000 and above going to 10. For
        // example, 25000 goes to bucket 2 and 150000 to bucket 10. Negative prices land in bucket
        // 0.
        for(int index = 0; index < mDeviceOfferList.size(); index++){
            if(Double.parseDouble(mDeviceOfferList.get(index).getPrice()) < 10000){
                // After handleResult every key from 0 to 10 exists, so the branch that creates a
                // new list runs only when this is called without that reset.
                if(FilterListMap.containsKey(filterListSizeIndex_0_to_10)){
                    List<ProductFamily> filterList1 = FilterListMap.get(filterListSizeIndex_0_to_10);
                    filterList1.add(mDeviceOfferList.get(index));
                    FilterListMap.put(filterListSizeIndex_0_to_10,filterList1);
                }
                else{
                    List<ProductFamily> filterList1 = new ArrayList();
                    filterList1.add(mDeviceOfferList.get(index));
                    FilterListMap.put(filterListSizeIndex_0_to_10,filterList1);
                }
            }
            else if(Double.parseDouble(mDeviceOfferList.get(index).getPrice()) >= 10000 && Double.parseDouble(mDeviceOfferList.get(index).getPrice()) < 20000){
                if(FilterListMap.containsKey(1)){
                    List<ProductFamily> filterList1 = FilterListMap.get(1);
                    filterList1.add(mDeviceOfferList.get(index));
                    FilterListMap.put(1,filterList1);
                }
                else{
                    List<ProductFamily> filterList1 = new ArrayList();
                    filterList1.add(mDeviceOfferList.get(index));
                    FilterListMap.put(1,filterList1);
                }
            }
            else if(Double.parseDouble(mDeviceOfferList.get(index).getPrice()) >= 20000 &&Double.parseDouble(mDeviceOfferList.get(index).getPrice()) < 30000){
                if(FilterListMap.containsKey(2)){
                    List<ProductFamily> filterList1 = FilterListMap.get(2);
                    filterList1.add(mDeviceOfferList.get(index));
                    FilterListMap.put(2,filterList1);
                }
                else{
                    List<ProductFamily> filterList1 = new ArrayList();
                    filterList1.add(mDeviceOfferList.get(index));
                    FilterListMap.put(2,filterList1);
                }
            }
            else if(Double.parseDouble(mDeviceOfferList.get(index).getPrice()) >= 30000 && Double.parseDouble(mDeviceOfferList.get(index).getPrice()) < 40000){
                if(FilterListMap.containsKey(3)){
                    List<ProductFamily> filterList1 = FilterListMap.get(3);
                    filterList1.add(mDeviceOfferList.get(index));
                    FilterListMap.put(3,filterList1);
                }
                else{
                    List<ProductFamily> filterList1 = new ArrayList();
                    filterList1.add(mDeviceOfferList.get(index));
                    FilterListMap.put(3,filterList1);
                }
            }
            else if(Double.parseDouble(mDeviceOfferList.get(index).getPrice()) >= 40000 && Double.parseDouble(mDeviceOfferList.get(index).getPrice()) < 50000){
                if(FilterListMap.containsKey(4)){
                    List<ProductFamily> filterList1 = FilterListMap.get(4);
                    filterList1.add(mDeviceOfferList.get(index));
                    FilterListMap.put(4,filterList1);
                }
                else{
                    List<ProductFamily> filterList1 = new ArrayList();
                    filterList1.add(mDeviceOfferList.get(index));
                    FilterListMap.put(4,filterList1);
                }
            }
            else if(Double.parseDouble(mDeviceOfferList.get(index).getPrice()) >= 50000 && Double.parseDouble(mDeviceOfferList.get(index).getPrice()) < 60000){
                if(FilterListMap.containsKey(5)){
                    List<ProductFamily> filterList1 = FilterListMap.get(5);
                    filterList1.add(mDeviceOfferList.get(index));
                    FilterListMap.put(5,filterList1);
                }
                else{
                    List<ProductFamily> filterList1 = new ArrayList();
                    filterList1.add(mDeviceOfferList.get(index));
                    FilterListMap.put(5,filterList1);
                }
            }
            else if(Double.parseDouble(mDeviceOfferList.get(index).getPrice()) >= 60000 && Double.parseDouble(mDeviceOfferList.get(index).getPrice()) < 70000){
                if(FilterListMap.containsKey(6)){
                    List<ProductFamily> filterList1 = FilterListMap.get(6);
                    filterList1.add(mDeviceOfferList.get(index));
                    FilterListMap.put(6,filterList1);
                }
                else{
                    List<ProductFamily> filterList1 = new ArrayList();
                    filterList1.add(mDeviceOfferList.get(index));
                    FilterListMap.put(6,filterList1);
                }
            }
            else if(Double.parseDouble(mDeviceOfferList.get(index).getPrice()) >= 70000 && Double.parseDouble(mDeviceOfferList.get(index).getPrice()) < 80000){
                if(FilterListMap.containsKey(7)){
                    List<ProductFamily> filterList1 = FilterListMap.get(7);
                    filterList1.add(mDeviceOfferList.get(index));
                    FilterListMap.put(7,filterList1);
                }
                else{
                    List<ProductFamily> filterList1 = new ArrayList();
                    filterList1.add(mDeviceOfferList.get(index));
                    FilterListMap.put(7,filterList1);
                }
            }
            else if(Double.parseDouble(mDeviceOfferList.get(index).getPrice()) >= 80000 && Double.parseDouble(mDeviceOfferList.get(index).getPrice()) < 90000){
                if(FilterListMap.containsKey(8)){
                    List<ProductFamily> filterList1 = FilterListMap.get(8);
                    filterList1.add(mDeviceOfferList.get(index));
                    FilterListMap.put(8,filterList1);
                }
                else{
                    List<ProductFamily> filterList1 = new ArrayList();
                    filterList1.add(mDeviceOfferList.get(index));
                    FilterListMap.put(8,filterList1);
                }
            }
            else if(Double.parseDouble(mDeviceOfferList.get(index).getPrice()) >= 90000 && Double.parseDouble(mDeviceOfferList.get(index).getPrice()) < 100000){
                if(FilterListMap.containsKey(9)){
                    List<ProductFamily> filterList1 = FilterListMap.get(9);
                    filterList1.add(mDeviceOfferList.get(index));
                    FilterListMap.put(9,filterList1);
                }
                else{
                    List<ProductFamily> filterList1 = new ArrayList();
                    filterList1.add(mDeviceOfferList.get(index));
                    FilterListMap.put(9,filterList1);
                }
            }
            else if(Double.parseDouble(mDeviceOfferList.get(index).getPrice()) >= 100000){
                if(FilterListMap.containsKey(10)){
                    List<ProductFamily> filterList1 = FilterListMap.get(10);
                    filterList1.add(mDeviceOfferList.get(index));
                    FilterListMap.put(10,filterList1);
                }
                else{
                    List<ProductFamily> filterList1 = new ArrayList();
                    filterList1.add(mDeviceOfferList.get(index));
                    FilterListMap.put(10,filterList1);
                }
            }
        }
    }

    /**
     * Create predefined Price Range List to show Filter details on Filter Popup
     */
    public void filterByPriceLabel(){
        // Row i takes the size of bucket i as its count. The rows rely on all eleven keys being
        // present, which handleResult ensures before the filter button lets this run.
        filterDescriptionsPrice.add(new PriceRange(0,10000,FilterListMap.get(0).size()));
        filterDescriptionsPrice.add(new PriceRange(10000,20000,FilterListMap.get(1).size()));
        filterDescriptionsPrice.add(new PriceRange(20000,30000,FilterListMap.get(2).size()));
        filterDescriptionsPrice.add(new PriceRange(30000,40000,FilterListMap.get(3).size()));
        filterDescriptionsPrice.add(new PriceRange(40000,50000,FilterListMap.get(4).size()));
        filterDescriptionsPrice.add(new PriceRange(50000,60000,FilterListMap.get(5).size()));
        filterDescriptionsPrice.add(new PriceRange(60000,70000,FilterListMap.get(6).size()));
        filterDescriptionsPrice.add(new PriceRange(70000,80000,FilterListMap.get(7).size()));
        filterDescriptionsPrice.add(new PriceRange(80000,90000,FilterListMap.get(8).size()));
        filterDescriptionsPrice.add(new PriceRange(90000,100000,FilterListMap.get(9).size()));
        filterDescriptionsPrice.add(new PriceRange(100000,200000,FilterListMap.get(10).size()));
    }

}
