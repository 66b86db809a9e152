/*
 * Runs the accessory-selection step for one chosen device and finance product, and keeps a running
 * cart of accessories whose net cost must stay below that product's price value. getNewInstance
 * stores the offer, positions and option flags on a fresh instance. onCreateView then wires the
 * views in initView, resets the view model, and loads the first accessory category through
 * initData. Adapter callbacks open a detail popup whose Apply button writes a SelectedAccessory
 * into selectedAccessoryHashMap, keyed by model code. updateCartWithAccessories then recomputes
 * interest, total, down payment and monthly amount, adding the care add-on's figures when one is
 * chosen, and the Next button hands the map to the checkout fragment.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.offer;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.util.DeviceProperties;
import com.google.gson.Gson;
import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.common.injection.ImageLoaderFactory;
import com.samsung.android.sure.merchant.domain.model.offers.Accessory;
import com.samsung.android.sure.merchant.domain.model.offers.AccessoryMenu;
import com.samsung.android.sure.merchant.domain.model.offers.AddOn;
import com.samsung.android.sure.merchant.domain.model.offers.ApplicableAccessories;
import com.samsung.android.sure.merchant.domain.model.offers.CartDetailsRes;
import com.samsung.android.sure.merchant.domain.model.offers.SelectedAccessory;
import com.samsung.android.sure.merchant.domain.model.offers.SelectedOfferDetails;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;
import com.samsung.android.sure.merchant.presentation.view.activity.SamsungSureCustomerEnrollmentActivity;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AccessoryColorAdapter;
import unnamed.AccessoryListAdapter;
import unnamed.AccessoryMenuAdapter;
import unnamed.AddOnEmiCalculator;
import unnamed.BaseFragment;
import unnamed.BonusCalculatorFactory;
import unnamed.CarePlusEmiCalculator;
import unnamed.EmiCalculatorFactory;
import unnamed.FinanceProduct;
import unnamed.GcPreferenceStore;
import unnamed.Logger;
import unnamed.NachDocumentManager;
import unnamed.OfferDetailsViewModel;
import unnamed.OfferUtils;
import unnamed.ProductFamily;
import unnamed.ProductModel;
import unnamed.ScreenTracker;
import unnamed.SelectedAccessoryAdapter;
import unnamed.UpgradeBonusCalculator;
import unnamed.ViewModelFactory2;

/**
 * A simple {@link BaseFragment} subclass
 */
public class ThailandAccessoriesFragment extends BaseFragment implements AccessoryListAdapter.AccessoryListListener, AccessoryColorAdapter.AccessoryColorListener, AccessoryDialogFragment.IResumeAccessoryDialogHandler, AccessoryMenuAdapter.AccessoryMenuListener {


    /**
     * Used as the log tag and as the screen name passed to ScreenTracker in onResume, so this
     * screen is tracked under this string rather than under the class name.
     */
    private static final String TAG = "OfferDetailsFragment";
    /**
     * -1 means no product has been chosen, and enableView checks for it. Otherwise it indexes
     * getProductModels() of the product family, and mSKUPosition indexes that model's finance
     * products. Every financeProduct lookup in this class goes through both positions.
     */
    private int mProductPosition = -1;
    private int mSKUPosition = -1;
    /**
     * {@link OfferDetailsViewModel} instance for this fragment
     */
    private OfferDetailsViewModel mOfferDetailsViewModel;
    /**
     * {@link SelectedOfferDetails} instance for this fragment
     */
    private SelectedOfferDetails mSelectedOfferDetails;
    /**
     * Not read here; it is only carried forward to CheckoutThailandFragment when Next is pressed.
     */
    private CartDetailsRes mCartDetailsRes;
    private Button btnNext;
    private LinearLayout mCartLayout;
    private RelativeLayout cartSummaryLayout;
    private LinearLayout llCartDetailLayout;
    private ImageView ivDropUp, ivDropDown;
    private TextView mCartTotalActualPrice, mCartEmiAmount, mCartEmiHeader, mCartTotalDownPayment, tvAccessoryAllowedInfo;
    private RecyclerView rcvAccessoriesList, rcvSelectedAccessoriesList, rcvAccessoriesMenuList;
    private TextView tvNoAccessories, tvBestSellers, tvWatches, tvBuds, tvChargers, tvEarphones;
    private ArrayList<Accessory> chargersList = new ArrayList<>();
    /**
     * Accessories of the menu category currently shown. onAccessoryMenuClicked rebuilds it on each
     * category change, and the pos values that adapter callbacks send back index into this list.
     */
    private ArrayList<Accessory> accessoryArrayList = new ArrayList<>();
    private ArrayList<Accessory> earphonesList = new ArrayList<>();
    private ArrayList<Accessory> budsList = new ArrayList<>();
    private ArrayList<Accessory> watchesList = new ArrayList<>();
    private ArrayList<Accessory> bestSellersList = new ArrayList<>();
    private Context mContext;
    private int selectedAccessory = 1;
    /**
     * Category whose accessories are on screen, held as an enum or menu type name. The add, apply
     * and remove handlers switch on it against the literals WATCH, BUDS, RING and TRAVELADAPTER,
     * so any other value matches no case.
     */
    private String selectedAccessoryCategoryType = AddOn.AddontypeEnum.WATCH.name();
    /**
     * Number of accessories applied as new entries. It rises by one on Apply when the popup was
     * not opened for an edit, falls by one on remove, and is compared with
     * totalAccessoryAllowedCount before a new popup may open.
     */
    private int totalAccessorySelected = 0;
    private int watchSelectedCount = 0;
    private int budsSelectedCount = 0;
    private int chargerSelectedCount = 0;
    private int earphonesSelectedCount = 0;
    private int ringSelectedCount = 0;
    /**
     * Selected care plus {@link AddOn}
     */
    private AddOn mSelectedCarePlusAddOn;
    private TextView cartSummaryTotalActualAmount;
    /**
     * {@link ProductFamily} instance that's passed to this fragment
     */
    private ProductFamily mSelectedProductFamily;
    private boolean mIsInsuranceSelected = false;
    private boolean mIsGalaxyForeverSelected = false;
    private boolean mIsLineOfCreditSelected = false;
    private boolean mIsUpgradeBenefitSelected = false;
    private boolean mIsFlexiDownPaymentSelected = false;
    private boolean mIsTradeInSelected = false;
    private boolean mIsMercDiscSelected = false;
    private boolean mIsmultiTenureSelected = false;
    private TextView tvCartDeviceName;
    private RelativeLayout layoutCartCreditShield;
    private TextView tvCartDevicePrice, tvCartDeviceDescription, tvCartCreditCreditShieldPrice, tvCartCarePlusPrice, samsungUpgradeDiscountPrice, tvTradeInDiscountAmount, tvMercDiscountAmount;
    private RelativeLayout layoutCarePlus, layoutSamsungUpgrade, rlTradeInDiscount, rlMerchantDiscount;
    private boolean mIsCreditShieldSelected = false;
    /**
     * Cart figures. updateCartWithAccessories overwrites them from the upgrade-bonus calculator on
     * every call, and calculateCarePlusValues then adds the care add-on's share on top.
     */
    private Float mFinalTotalAmount = 0.0f, mFinalEmiAmount = 0.0f, carePlusaddondownpayment = 0.0f, carePlusaddonemi = 0.0f, mFinalTotalInterest = 0.0f, carePlusaddonLoanAmount = 0.0f;
    private Float carePlusaddonprice = 0.0f;
    private RelativeLayout rootLayout;
    private View llDetailsLayout;
    private AppCompatTextView tvAccessoryName;
    private AppCompatTextView tvAccessoryDescription;
    private AppCompatTextView tvAccessoryPrice;
    private AppCompatTextView accessorySize;
    private RecyclerView rcvAccessoriesColor;
    private AppCompatImageView imgAccessory;
    private float mFinalDownPaymentAmount = 0.0f;
    private AppCompatButton btnApplyAccessories;
    /**
     * Allowances read from ApplicableAccessories. When totalAccessoryAllowedCount is 0, every add
     * attempt only shows the "can't add accessories" toast; the per-type counts cap each category
     * on its own.
     */
    private int watchAllowedCount = 0, budsAllowedCount = 0, chargerAllowedCount = 0, ringsAllowedCount = 0, totalAccessoryAllowedCount = 0;
    private EditText etMerchantDiscount;
    private SelectedAccessory ppAccessory;
    /**
     * The cart. It holds one entry per model code, so applying another colour of a model already
     * in the cart replaces that entry instead of adding a second one. The list adapter reads it to
     * mark chosen items, and the checkout fragment receives it.
     */
    private Map<String, SelectedAccessory> selectedAccessoryHashMap = new HashMap<>();
    /**
     * The list the open popup reads from. It is the same list object that was passed to
     * prepareAccessoriesDetails, and Apply replaces one of its elements in place.
     */
    private ArrayList<Accessory> popupAccessories;
    /**
     * Sum of asset costs minus sum of discounts over the cart, recomputed by
     * updateCartWithAccessories. The add checks and the Next button compare it against the price
     * limit.
     */
    private float totalAccessoriesCost = 0;
    private RelativeLayout mainRootLayout;
    private RelativeLayout rlProspectId;
    private TextView tvProspectId;
    private AppCompatImageView ivPartnerType;
    private LinearLayoutCompat llPoweredByLogo;
    /**
     * cAccessorySelectedPosition indexes popupAccessories. cAccessorySelectedColorPosition indexes
     * that accessory's add-on list, i.e. the colour/SKU shown in the popup; colour taps change it
     * before Apply.
     */
    private int cAccessorySelectedColorPosition = 0, cAccessorySelectedPosition = 0;
    private ArrayList<SelectedAccessory> mSelectedAccessories = new ArrayList<>();
    /**
     * Screen size in pixels, captured in onCreateView and used to size the detail popup.
     */
    private int screenWidth = 0;
    private int screenHeight = 0;

    /**
     * The platform re-creates fragments through a public no-argument constructor; all offer data
     * reaches this class only through getNewInstance's setters.
     */
    public ThailandAccessoriesFragment() {
        // Required empty public constructor
    }

    /**
     * Creates a new instance of {@link ThailandAccessoriesFragment}
     */
    public static ThailandAccessoriesFragment getNewInstance(ProductFamily selectedProductFamily, int selectedOffer, int selSKUPosition, boolean mIsInsuranceSelected, boolean mIsCreditShieldSelected, boolean mIsGalaxyForeverSelected,
                                                             boolean mIsLineOfCreditSelected, boolean mIsUpgradeBenefitSelected, boolean mIsFlexiDownPaymentSelected, boolean mIsmultiTenureSelected, boolean mIsTradeInSelected, AddOn selectedCarePlusAddOn, SelectedOfferDetails selectedOfferDetails, CartDetailsRes cartDetailsRes, boolean mIsMercDiscSelected) {

        // State goes into plain fields, not an arguments Bundle, so everything the fragment reads
        // later comes from these two setter calls.
        ThailandAccessoriesFragment addOnDeviceListFragment = new ThailandAccessoriesFragment();

        addOnDeviceListFragment.setAccessories(selectedOfferDetails);

        addOnDeviceListFragment.setSelectedOffer(selectedProductFamily, selectedOffer, selSKUPosition, mIsInsuranceSelected, mIsCreditShieldSelected, mIsGalaxyForeverSelected, mIsLineOfCreditSelected, mIsUpgradeBenefitSelected, mIsFlexiDownPaymentSelected, mIsmultiTenureSelected, mIsTradeInSelected, selectedCarePlusAddOn, cartDetailsRes, mIsMercDiscSelected);

        return addOnDeviceListFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for strings, drawables and adapter construction. onAttach runs before onCreateView,
        // so the view setup can use it.
        mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model comes from the host activity through the factory. The cast requires the
        // host to be a BaseActivity and throws ClassCastException otherwise.
        setOffersViewModel(ViewModelFactory2.getOfferDetailsViewModel((BaseActivity) getActivity()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.thailand_accessories_fragment, container, false);

        // Display size is read before initView and the popup code need it. On a phone the popup
        // width is screenWidth - screenWidth/6, e.g. 1080 - 180 = 900 px.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;

        // Order matters: initView must bind the views first, because initData writes to them and
        // its onAccessoryMenuClicked call fills tvAccessoryAllowedInfo and rcvAccessoriesList.
        initView(view);

        resetData();

        initData();

        return view;
    }

    private void resetData() {
        // Without a view model the reset is skipped and only logged; the rest of view creation
        // still goes ahead.
        if (mOfferDetailsViewModel == null) {
            Logger.error(TAG, ": resetData:failed");
            return;
        }
        mOfferDetailsViewModel.reset();
    }

    private void getOffers() {
        mOfferDetailsViewModel.fetchOffers();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Closes any soft keyboard left open by the previous step once the view exists.
        OfferUtils.hideKeyboard(getActivity());
    }

    private void setAccessories(SelectedOfferDetails selectedOfferDetails) {
        // Offer details read by initData for the device name, price and variants, and by
        // showSummaryDetails for the credit shield and upgrade rows.
        this.mSelectedOfferDetails = selectedOfferDetails;
    }

    private void setSelectedOffer(ProductFamily selectedProductFamily, int selectedOffer, int skuPosition, boolean mIsInsuranceSelected, boolean mIsCreditShieldSelected, boolean mIsGalaxyForeverSelected,
                                  boolean mIsLineOfCreditSelected, boolean mIsUpgradeBenefitSelected, boolean mIsFlexiDownPaymentSelected, boolean mIsmultiTenureSelected, boolean mIsTradeInSelected, AddOn selectedCarePlusAddOn, CartDetailsRes cartDetailsRes,
                                  boolean mIsMercDiscSelected) {
        // Copies the positions, option flags, care add-on and cart response into fields. Later
        // code only reads them back, apart from the -1 check in enableView.
        mSelectedProductFamily = selectedProductFamily;
        mProductPosition = selectedOffer;
        mSKUPosition = skuPosition;
        this.mIsInsuranceSelected = mIsInsuranceSelected;
        this.mIsCreditShieldSelected = mIsCreditShieldSelected;
        this.mIsGalaxyForeverSelected = mIsGalaxyForeverSelected;
        this.mIsLineOfCreditSelected = mIsLineOfCreditSelected;
        this.mIsUpgradeBenefitSelected = mIsUpgradeBenefitSelected;
        this.mIsTradeInSelected = mIsTradeInSelected;
        this.mIsFlexiDownPaymentSelected = mIsFlexiDownPaymentSelected;
        this.mIsmultiTenureSelected = mIsmultiTenureSelected;
        this.mSelectedCarePlusAddOn = selectedCarePlusAddOn;
        this.mCartDetailsRes = cartDetailsRes;
        this.mIsMercDiscSelected = mIsMercDiscSelected;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the totals always match selectedAccessoryHashMap. The first
        // resume follows onCreateView, so the views it writes already exist.
        ScreenTracker.trackScreen(getActivity(), TAG);
        updateCartWithAccessories();

    }

    private void setOffersViewModel(OfferDetailsViewModel offersViewModel) {
        this.mOfferDetailsViewModel = offersViewModel;
    }

    /**
     * Initializes UI and adds click listeners
     */
    private void initView(View view) {

        ((BaseActivity) getActivity()).getSupportActionBar().setTitle(R.string.offers_screen);

        ((SamsungSureCustomerEnrollmentActivity) getActivity()).updateProgress(3, getActivity().getString(R.string.confirm_product), getActivity().getString(R.string.text_accessories_selection));

        mCartLayout = view.findViewById(R.id.cart_layout);
        btnNext = view.findViewById(R.id.select_offer_details);
        cartSummaryLayout = view.findViewById(R.id.cartSummaryLayout);
        llCartDetailLayout = view.findViewById(R.id.llCartDetailLayout);
        ivDropUp = view.findViewById(R.id.ivDropUp);
        ivDropDown = view.findViewById(R.id.ivDropDown);
        mCartEmiHeader = view.findViewById(R.id.total_cart_emi_header);
        mCartEmiAmount = view.findViewById(R.id.total_cart_emi_amount);
        mCartTotalActualPrice = view.findViewById(R.id.cart_total_actual_amount);
        mCartTotalDownPayment = view.findViewById(R.id.cart_total_downpayment_amount);

        tvAccessoryAllowedInfo = view.findViewById(R.id.tvAccessoryAllowedInfo);
        rcvAccessoriesList = view.findViewById(R.id.rcvAccessoriesList);
        rcvSelectedAccessoriesList = view.findViewById(R.id.rcvSelectedAccessoriesList);
        rcvAccessoriesMenuList = view.findViewById(R.id.rcvAccessoriesMenuList);
        tvNoAccessories = view.findViewById(R.id.tvNoAccessories);
        tvBestSellers = view.findViewById(R.id.tvBestSellers);
        tvWatches = view.findViewById(R.id.tvWatches);
        tvBuds = view.findViewById(R.id.tvBuds);
        tvChargers = view.findViewById(R.id.tvChargers);
        tvEarphones = view.findViewById(R.id.tvEarphones);
        layoutCartCreditShield = view.findViewById(R.id.layoutCartCreditShield);
        cartSummaryTotalActualAmount = view.findViewById(R.id.cart_summary_total_actual_amount);
        tvCartDeviceName = view.findViewById(R.id.tvCartDeviceName);
        tvCartDevicePrice = view.findViewById(R.id.tvCartDevicePrice);
        tvCartDeviceDescription = view.findViewById(R.id.tvCartDeviceDescription);
        layoutCarePlus = view.findViewById(R.id.layoutCarePlus);
        layoutSamsungUpgrade = view.findViewById(R.id.layoutSamsungUpgrade);
        rlTradeInDiscount = view.findViewById(R.id.rlTradeInDiscount);
        rlMerchantDiscount = view.findViewById(R.id.rlMerchantDiscount);
        tvCartCreditCreditShieldPrice = view.findViewById(R.id.tvCartCreditCreditShieldPrice);
        tvCartCarePlusPrice = view.findViewById(R.id.tvCartCarePlusPrice);
        samsungUpgradeDiscountPrice = view.findViewById(R.id.samsungUpgradeDiscountPrice);
        tvTradeInDiscountAmount = view.findViewById(R.id.tvTradeInDiscountAmount);
        tvMercDiscountAmount = view.findViewById(R.id.tvMerchantDiscountAmount);
        tvAccessoryName = view.findViewById(R.id.tvAccessoryName);
        tvAccessoryDescription = view.findViewById(R.id.tvAccessoryDescription);
        tvAccessoryPrice = view.findViewById(R.id.tvAccessoryPrice);
        accessorySize = view.findViewById(R.id.accessorySize);
        btnApplyAccessories = view.findViewById(R.id.btnApplyAccessories);
        rcvAccessoriesColor = view.findViewById(R.id.rcvAccessoriesColor);
        imgAccessory = view.findViewById(R.id.imgAccessory);
        etMerchantDiscount = view.findViewById(R.id.etMerchantDiscount);
        rootLayout = view.findViewById(R.id.rootLayout);
        mainRootLayout = view.findViewById(R.id.mainRootLayout);
        llDetailsLayout = view.findViewById(R.id.llDetailsLayout);
        llPoweredByLogo = view.findViewById(R.id.llPoweredByLogo);
        rlProspectId = view.findViewById(R.id.rlProspectId);
        tvProspectId = view.findViewById(R.id.tvProspectId);
        ivPartnerType = view.findViewById(R.id.ivPartnerType);


        if (DeviceProperties.isTablet(getContext())) {
            llPoweredByLogo.setVisibility(View.GONE);
        }
        ivPartnerType.setImageResource(NachDocumentManager.getInstance().getBankLogoResId());
        setProspectId();

        mainRootLayout.setOnClickListener(v -> hideDetailsAlert());

        rootLayout.setOnClickListener(v -> hideDetailsAlert());

        tvBestSellers.setOnClickListener(v -> {
            tvBestSellers.setBackground(mContext.getDrawable(R.drawable.button_background_selected));
            tvWatches.setBackground(null);
            tvBuds.setBackground(null);
            tvChargers.setBackground(null);
            tvEarphones.setBackground(null);

            loadAccessories(bestSellersList);
            selectedAccessory = 0;
            selectedAccessoryCategoryType = AddOn.AddontypeEnum.BESTSELLERS.name();
        });

        tvWatches.setOnClickListener(v -> {
            tvBestSellers.setBackground(null);
            tvWatches.setBackground(mContext.getDrawable(R.drawable.button_background_selected));
            tvBuds.setBackground(null);
            tvChargers.setBackground(null);
            tvEarphones.setBackground(null);

            loadAccessories(watchesList);
            selectedAccessory = 1;
            selectedAccessoryCategoryType = AddOn.AddontypeEnum.WATCH.name();
        });

        tvBuds.setOnClickListener(v -> {
            tvBestSellers.setBackground(null);
            tvWatches.setBackground(null);
            tvBuds.setBackground(mContext.getDrawable(R.drawable.button_background_selected));
            tvChargers.setBackground(null);
            tvEarphones.setBackground(null);

            loadAccessories(budsList);
            selectedAccessory = 2;
            selectedAccessoryCategoryType = AddOn.AddontypeEnum.BUDS.name();
        });

        tvChargers.setOnClickListener(v -> {
            tvBestSellers.setBackground(null);
            tvWatches.setBackground(null);
            tvBuds.setBackground(null);
            tvChargers.setBackground(mContext.getDrawable(R.drawable.button_background_selected));
            tvEarphones.setBackground(null);

            loadAccessories(chargersList);
            selectedAccessory = 3;
            selectedAccessoryCategoryType = AddOn.AddontypeEnum.TRAVELADAPTER.name();
        });

        tvEarphones.setOnClickListener(v -> {
            tvBestSellers.setBackground(null);
            tvWatches.setBackground(null);
            tvBuds.setBackground(null);
            tvChargers.setBackground(null);
            tvEarphones.setBackground(mContext.getDrawable(R.drawable.button_background_selected));

            loadAccessories(earphonesList);
            selectedAccessory = 4;
            selectedAccessoryCategoryType = AddOn.AddontypeEnum.EARPHONES.name();
        });

        btnNext.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                // Same lookup as elsewhere: the product model at mProductPosition, then its
                // finance product at mSKUPosition.
                FinanceProduct financeProduct = (FinanceProduct) ((ProductModel) mSelectedProductFamily.getProductModels().get(mProductPosition)).getFinanceProducts().get(mSKUPosition);

                // Moves on only while the accessory cost is strictly below the parsed getIcon
                // value. With "20000", a cost of 19999 proceeds and a cost of 20000 shows the
                // toast. Float.parseFloat rejects grouped text such as "20,000" with
                // NumberFormatException, while convertFloat would accept it.
                if (totalAccessoriesCost < Float.parseFloat(financeProduct.getIcon())) {

                    // The flexi down payment and multi-tenure arguments are passed as false
                    // whatever the fields hold; the live cart map goes along as the selected
                    // accessories.
                    CheckoutThailandFragment checkoutThailandFragment = CheckoutThailandFragment.getNewInstance(mSelectedProductFamily, mProductPosition, mSKUPosition, mIsInsuranceSelected,
                            mIsCreditShieldSelected, mIsGalaxyForeverSelected, mIsLineOfCreditSelected, mIsUpgradeBenefitSelected, false, false, mIsTradeInSelected, mSelectedCarePlusAddOn, selectedAccessoryHashMap, mCartDetailsRes, mIsMercDiscSelected);
                    ((BaseActivity) getActivity()).replaceFragment(checkoutThailandFragment, R.id.frame_content);

                } else {
                    showCenterToast(getString(R.string.text_cannot_reach_device_price));
                }

            }
        });

        cartSummaryLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Toggles the cart detail panel and swaps the arrow icons. Expanding goes through
                // showSummaryDetails, which also rebuilds the selected-accessory list before
                // showing the panel.
                if (llCartDetailLayout.getVisibility() == View.VISIBLE) {
                    llCartDetailLayout.setVisibility(View.GONE);
                    ivDropUp.setVisibility(View.GONE);
                    ivDropDown.setVisibility(View.VISIBLE);
                } else {
                    ivDropUp.setVisibility(View.VISIBLE);
                    ivDropDown.setVisibility(View.GONE);
                    showSummaryDetails();
                }
            }
        });
        // Slides the cart bar in and enables Next, but only once a product position has been set.
        enableView();

        // Builds the category menu. Its callbacks go to onAccessoryMenuClicked.
        prepareAccessoryMenus();
    }

    private void showCenterToast(String message) {
        // Inflates the custom toast layout and centres it on screen. Every limit and allowance
        // message in this class goes through here.
        Toast toast = new Toast(getContext());
        View layoutToast = LayoutInflater.from(getContext()).inflate(R.layout.toast_message, null);
        AppCompatTextView tvToast = (AppCompatTextView) layoutToast.findViewById(R.id.tvToast);
        tvToast.setText(message);
        toast.setView(layoutToast);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    private void enableView() {
        // Requires both a chosen product and a bound cart layout; otherwise the cart stays as the
        // layout defines it and Next keeps its layout state.
        if (mProductPosition != -1 && mCartLayout != null) {
            slideToTop(mCartLayout);
            enableNextButton(true);
        }
    }

    private void enableNextButton(boolean enable) {
        btnNext.setClickable(enable);
        btnNext.setEnabled(enable);
        // A disabled Next is dimmed to 20% opacity as well as made unclickable.
        btnNext.setAlpha(enable ? 1.0f : 0.2f);
    }

    private void initData() {

        // Seeds mFinalTotalInterest from getLanguage(), with an empty string read as 0.
        // updateCartWithAccessories overwrites it in onResume with the calculator's interest.
        FinanceProduct financeProduct = (FinanceProduct) ((ProductModel) mSelectedProductFamily.getProductModels().get(mProductPosition)).getFinanceProducts().get(mSKUPosition);

        mFinalTotalInterest = Float.parseFloat(financeProduct.getLanguage().isEmpty() ? "0" : financeProduct.getLanguage());

        tvCartDeviceName.setText(mSelectedOfferDetails.getSelectedoffer().getDeviceName());
        tvCartDevicePrice.setText(String.format(mContext.getString(R.string.ss_offer_detail_total_price), NachDocumentManager.getCurrencySymbol(), OfferUtils.formatAmount(mSelectedOfferDetails.getSelectedoffer().getDevicePrice())));
        // Joins the non-null, non-blank variants with ", ", putting the separator before every
        // entry after index 0. For example ["128GB", "Black"] gives "128GB, Black".
        StringBuilder variantList = new StringBuilder();
        if (mSelectedOfferDetails.getSelectedoffer().getVariants() != null) {
            for (int i = 0; i < mSelectedOfferDetails.getSelectedoffer().getVariants().size(); i++) {
                if (mSelectedOfferDetails.getSelectedoffer().getVariants().get(i) != null && !TextUtils.isEmpty(mSelectedOfferDetails.getSelectedoffer().getVariants().get(i).trim())) {
                    if (i == 0) {
                        variantList.append(mSelectedOfferDetails.getSelectedoffer().getVariants().get(i));
                    } else {
                        variantList.append(", ");
                        variantList.append(mSelectedOfferDetails.getSelectedoffer().getVariants().get(i));
                    }
                }
            }
            // The description is set only when a variants list exists; otherwise the view keeps
            // its layout text.
            tvCartDeviceDescription.setText(variantList.toString());
        }

        // The first menu category, if there is one, is loaded on open. This also sets the
        // allowances that the add checks depend on.
        if (!getAccessoryMenus().isEmpty()) {
            onAccessoryMenuClicked(0);
        }
    }

    /**
     * Parses with US number rules, so grouping commas are accepted: "1,234.5" gives 1234.5. Text
     * that fails to parse, including an empty string, is logged and yields 0. NumberFormat.parse
     * stops at the first character it can't use, so "12abc" gives 12.
     */
    private float convertFloat(String s) {
        float floatAmount = 0;
        try {
            NumberFormat format = NumberFormat.getInstance(Locale.US);
            floatAmount = format.parse(s).floatValue();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return floatAmount;
    }

    private void updateCartWithAccessories() {
        // Adds up the asset costs and discounts of every cart entry.
        float totalAccessoryDiscountCost = 0, totalAccessoryDiscount = 0;
        for (Map.Entry<String, SelectedAccessory> entry : selectedAccessoryHashMap.entrySet()) {
            System.out.println(entry.getKey() + " = " + entry.getValue());
            totalAccessoryDiscountCost += selectedAccessoryHashMap.get(entry.getKey()).getAssetCost();
            totalAccessoryDiscount += selectedAccessoryHashMap.get(entry.getKey()).getDiscount();
        }

        // Example: items costing 3000 (discount 500) and 2000 (no discount) give 5000 - 500 =
        // 4500.
        totalAccessoriesCost = (totalAccessoryDiscountCost - totalAccessoryDiscount);

        // Upgrade and trade-in amounts come from preferences through the lenient parser, so a
        // missing value counts as 0.
        float tradeinUpgradeDiscount = convertFloat(GcPreferenceStore.getInstance().getUpgradeAmount()) + convertFloat(GcPreferenceStore.getInstance().getTradeInDiscount());

        FinanceProduct financeProduct = (FinanceProduct) ((ProductModel) mSelectedProductFamily.getProductModels().get(mProductPosition)).getFinanceProducts().get(mSKUPosition);

        AddOn addOn = null;

        System.out.println("mFinalTotalInterest---->1" + mFinalTotalInterest);

        // The add-ons are filtered before findTenureAddOn picks the one whose loan months head the
        // monthly-amount label when multi-tenure is selected.
        if (financeProduct.getAddons() != null) {
            OfferUtils.filterAddOns(financeProduct.getAddons());
        }
        if (financeProduct.getAddons() != null) {
            addOn = OfferUtils.findTenureAddOn(financeProduct.getAddons());
        }
        // Gets the calculator by key and casts it. The amount passed in is the getIcon value plus
        // the net accessory cost, e.g. 20000 + 4500 = 24500. The notes, label and notes arguments
        // go through Float.parseFloat, so those fields must hold plain numbers.
        UpgradeBonusCalculator upgradeBonusCalculator = (UpgradeBonusCalculator) BonusCalculatorFactory.getCalculator("KBJUpgradeBonus");
        upgradeBonusCalculator.setUpgradeBonus(tradeinUpgradeDiscount);
        upgradeBonusCalculator.setInterestRate(convertFloat(financeProduct.getNotes()));
        upgradeBonusCalculator.setFeeRate(convertFloat(financeProduct.getSummary()));
        upgradeBonusCalculator.setFloorInterestRate(convertFloat(financeProduct.getNotes()));
        upgradeBonusCalculator.calculate(convertFloat(financeProduct.getIcon()) + totalAccessoriesCost,
                convertFloat(financeProduct.getBadge()),
                financeProduct.getTerm().intValue(),
                Float.parseFloat(financeProduct.getNotes()),
                0.0f, 0.0f,
                Float.parseFloat(financeProduct.getLabel()),
                Float.parseFloat(financeProduct.getNotes()));

        // Each call replaces the cart figures with fresh results, so calling this method again
        // does not stack accessory costs.
        mFinalTotalInterest = upgradeBonusCalculator.getInterest();
        System.out.println("mFinalTotalInterest---->kbjUpgradeBonus.getInterest()" + upgradeBonusCalculator.getInterest());
        System.out.println("mFinalTotalInterest---->mFinalTotalInterest" + mFinalTotalInterest);
        mFinalTotalAmount = upgradeBonusCalculator.getTotalAmount();
        mFinalDownPaymentAmount = upgradeBonusCalculator.getDownPayment();
        mFinalEmiAmount = upgradeBonusCalculator.getEmi();
//        ---------------- Care Plus start -------------------

        if (mSelectedCarePlusAddOn != null) {

            // With a care add-on, calculateCarePlusValues adds its figures to the ones just
            // computed and writes the same five views; otherwise they are written below.
            calculateCarePlusValues();

        } else {
            cartSummaryTotalActualAmount.setText(String.format(mContext.getString(R.string.ss_offer_detail_total_price), NachDocumentManager.getCurrencySymbol(), OfferUtils.formatAmount(String.valueOf(mFinalTotalAmount)
            )));
            // The months shown come from the tenure add-on only when multi-tenure is selected and
            // one was found; otherwise they come from the finance product's term.
            mCartEmiHeader.setText(String.format(mContext.getString(R.string.ss_offer_emi_header), (mIsmultiTenureSelected && addOn != null) ? addOn.loan().months().toString() : financeProduct.getTerm()));
            // This view shows mFinalTotalInterest, not the total amount; the total goes to
            // cartSummaryTotalActualAmount above.
            mCartTotalActualPrice.setText(String.format(mContext.getString(R.string.ss_offer_detail_total_price), NachDocumentManager.getCurrencySymbol(), OfferUtils.formatAmount(String.valueOf(mFinalTotalInterest))));
            mCartEmiAmount.setText(String.format(mContext.getString(R.string.ss_offer_detail_monthly_emi),
                    NachDocumentManager.getCurrencySymbol(),
                    OfferUtils.formatAmount(String.valueOf(mFinalEmiAmount))));
            // A preference picks between the alternate and the standard amount format for the down
            // payment only.
            mCartTotalDownPayment.setText(String.format(mContext.getString(R.string.ss_offer_detail_down_payment), NachDocumentManager.getCurrencySymbol(),
                    GcPreferenceStore.getInstance().getUseAlternateAmountFormat() ? OfferUtils.formatAlternateAmount(String.valueOf(mFinalDownPaymentAmount)) : OfferUtils.formatAmount(String.valueOf(mFinalDownPaymentAmount))));
        }

//        ---------------- Care Plus end -------------------

    }

    private void calculateCarePlusValues() {

        // Works out the care add-on's price, down payment, monthly amount, loan and interest, and
        // adds them to the device figures. It relies on updateCartWithAccessories having just
        // reset those figures; calling it alone would add the add-on twice.
        CarePlusEmiCalculator carePlusEmiCalc;

        FinanceProduct financeProduct = (FinanceProduct) ((ProductModel) mSelectedProductFamily.getProductModels().get(mProductPosition)).getFinanceProducts().get(mSKUPosition);

        if (financeProduct != null) {
            ArrayList<AddOn> addOns = financeProduct.getAddons();

            ArrayList<AddOn> addOnsGlaxyForeverList = null;

            if (addOns != null) {
                // Refers to the same add-on list as addOns, not a copy. It stays null when the
                // product has no add-ons.
                addOnsGlaxyForeverList = financeProduct.getAddons();
            }
            // Both discounts are fixed at zero when calculateMaxLoan sizes the add-on amount.
            float amountOfDiscount = 0, amountOfDiscount1 = 0;
            if (mSelectedCarePlusAddOn != null) {
                AddOn addonCarePlus = null;

                if (financeProduct.getAddons() != null) {
                    addonCarePlus = OfferUtils.findTenureAddOn(addOnsGlaxyForeverList);
                }

                // The calculator comes from the factory by type name and is cast to the care
                // calculator.
                carePlusEmiCalc = (CarePlusEmiCalculator) EmiCalculatorFactory.createByType("EmiKBJAddonCare");

                carePlusEmiCalc.setAddOnAmount(AddOnEmiCalculator.calculateMaxLoan(mSelectedCarePlusAddOn, financeProduct.getFinance(), amountOfDiscount, amountOfDiscount1, Float.parseFloat(financeProduct.getSummary())));

                // Uses the care add-on's price and campaign down payment rate. Under multi-tenure
                // with a tenure add-on, that add-on's months and interest rate are used; otherwise
                // the finance product's term and notes rate.
                carePlusEmiCalc.calculate(Float.parseFloat(mSelectedCarePlusAddOn.price().toString()),
                        mSelectedCarePlusAddOn.campaignDownPaymentRate(),
                        (mIsmultiTenureSelected && addonCarePlus != null) ? addonCarePlus.loan().months().intValue() : financeProduct.getTerm().intValue(),
                        (mIsmultiTenureSelected && addonCarePlus != null) ? addonCarePlus.loan().interestRate() : Float.parseFloat(financeProduct.getNotes()),
                        0f,
                        0f,
                        Float.parseFloat(financeProduct.getLabel()));

                carePlusaddonprice = carePlusEmiCalc.getPrice();
                carePlusaddondownpayment = carePlusEmiCalc.getDownPayment();
                carePlusaddonemi = carePlusEmiCalc.getEmi();
                carePlusaddonLoanAmount = carePlusEmiCalc.getLoanAmount();

                System.out.println("mFinalTotalInterest---->emiAddOnCare" + carePlusEmiCalc.getInterest());
                // Each care result is added to the matching device figure, e.g. a monthly amount
                // of 1200 plus a care amount of 80 shows 1280.
                mFinalTotalInterest = mFinalTotalInterest + carePlusEmiCalc.getInterest();
                mFinalTotalAmount = mFinalTotalAmount + carePlusaddonprice;
                mFinalEmiAmount = mFinalEmiAmount + carePlusaddonemi;
                mFinalDownPaymentAmount = mFinalDownPaymentAmount + carePlusaddondownpayment;

                cartSummaryTotalActualAmount.setText(String.format(mContext.getString(R.string.ss_offer_detail_total_price), NachDocumentManager.getCurrencySymbol(), OfferUtils.formatAmount(String.valueOf(mFinalTotalAmount))));
                mCartEmiHeader.setText(String.format(mContext.getString(R.string.ss_offer_emi_header), (mIsmultiTenureSelected && addonCarePlus != null) ? addonCarePlus.loan().months() : financeProduct.getTerm()));
                mCartTotalActualPrice.setText(String.format(mContext.getString(R.string.ss_offer_detail_total_price), NachDocumentManager.getCurrencySymbol(), OfferUtils.formatAmount(String.valueOf(mFinalTotalInterest))));
                mCartEmiAmount.setText(String.format(mContext.getString(R.string.ss_offer_detail_monthly_emi),
                        NachDocumentManager.getCurrencySymbol(),
                        OfferUtils.formatAmount(String.valueOf(mFinalEmiAmount))));

                mCartTotalDownPayment.setText(String.format(mContext.getString(R.string.ss_offer_detail_down_payment), NachDocumentManager.getCurrencySymbol(), GcPreferenceStore.getInstance().getUseAlternateAmountFormat() ? OfferUtils.formatAlternateAmount(String.valueOf(mFinalDownPaymentAmount)) : OfferUtils.formatAmount(String.valueOf(mFinalDownPaymentAmount))));
            }
        }
    }

    private void showSummaryDetails() {
        // Rebuilds the selected-accessory list from the cart before the panel is shown, so it
        // reflects the latest adds and removes.
        loadAccessories();

        cartSummaryTotalActualAmount.setText(String.format(mContext.getString(R.string.ss_offer_detail_total_price), NachDocumentManager.getCurrencySymbol(), OfferUtils.formatAmount(String.valueOf(mFinalTotalAmount)
        )));
        llCartDetailLayout.setVisibility(View.VISIBLE);

        // The credit shield row appears only when its loan amount is non-zero, and shows the
        // display value rather than the loan amount.
        if (mSelectedOfferDetails.getCreditShieldLoanAmount() != 0.0) {


            layoutCartCreditShield.setVisibility(View.VISIBLE);
            tvCartCreditCreditShieldPrice.setText(String.format(getContext().getString(R.string.ss_offer_checkout_samsung_care_price), NachDocumentManager.getCurrencySymbol(), String.valueOf(mSelectedOfferDetails.getCreditShieldDisplayValue())));
        } else {
            layoutCartCreditShield.setVisibility(View.GONE);
        }

        //care plus
        if (mSelectedCarePlusAddOn != null) {
            layoutCarePlus.setVisibility(View.VISIBLE);
            tvCartCarePlusPrice.setText(String.format(getContext().getString(R.string.ss_offer_checkout_samsung_care_price), NachDocumentManager.getCurrencySymbol(), mSelectedCarePlusAddOn.price().toString()));
        } else {
            layoutCarePlus.setVisibility(View.GONE);
        }
        //Samsung Upgrade Trade in details
        if (mSelectedOfferDetails.isUpgradeBenefitSelected()) {
            layoutSamsungUpgrade.setVisibility(View.VISIBLE);
            samsungUpgradeDiscountPrice.setText(String.format(getContext().getString(R.string.ss_offer_checkout_upgrade_price), NachDocumentManager.getCurrencySymbol(), OfferUtils.formatAmount(String.valueOf(Float.parseFloat(GcPreferenceStore.getInstance().getUpgradeAmount())))));
        } else {
            layoutSamsungUpgrade.setVisibility(View.GONE);
        }

        // The trade-in row needs both the selection flag and a non-empty stored discount; the
        // merchant discount row below follows the same rule.
        if (mIsTradeInSelected && !GcPreferenceStore.getInstance().getTradeInDiscount().isEmpty()) {
            rlTradeInDiscount.setVisibility(View.VISIBLE);
            tvTradeInDiscountAmount.setText(String.format(getContext().getString(R.string.ss_offer_checkout_upgrade_price), NachDocumentManager.getCurrencySymbol(), OfferUtils.formatAmount(String.valueOf(Float.parseFloat(GcPreferenceStore.getInstance().getTradeInDiscount().isEmpty() ? "0" : GcPreferenceStore.getInstance().getTradeInDiscount())))));
        } else {
            rlTradeInDiscount.setVisibility(View.GONE);
        }

        if (mIsMercDiscSelected && !GcPreferenceStore.getInstance().getMerchantDiscount().isEmpty()) {
            rlMerchantDiscount.setVisibility(View.VISIBLE);
            tvMercDiscountAmount.setText(String.format(getContext().getString(R.string.ss_offer_checkout_upgrade_price), NachDocumentManager.getCurrencySymbol(), OfferUtils.formatAmount(String.valueOf(Float.parseFloat(GcPreferenceStore.getInstance().getMerchantDiscount().isEmpty() ? "0" : GcPreferenceStore.getInstance().getMerchantDiscount())))));
        } else {
            rlMerchantDiscount.setVisibility(View.GONE);
        }
    }

    public static void slideToTop(View view) {
        // Starts the view one view-height below its final place and moves it up over 500 ms;
        // fillAfter keeps it at the end position.
        TranslateAnimation animate = new TranslateAnimation(0, 0, view.getHeight(), 0);
        animate.setDuration(500);
        animate.setFillAfter(true);
        view.startAnimation(animate);
        view.setVisibility(View.VISIBLE);
    }

    private void loadAccessories(ArrayList<Accessory> accessoryArrayList) {

        // Tablets get a 3-column grid and phones a single column. A new adapter is built on every
        // call and given the cart map so it can mark accessories already chosen.
        if (!accessoryArrayList.isEmpty()) {
            rcvAccessoriesList.setVisibility(View.VISIBLE);
            tvNoAccessories.setVisibility(View.GONE);
            rcvAccessoriesList.setLayoutManager(new GridLayoutManager(mContext, DeviceProperties.isTablet(mContext) ? 3 : 1));
            rcvAccessoriesList.setAdapter(new AccessoryListAdapter(mContext, accessoryArrayList, selectedAccessoryHashMap, this, ImageLoaderFactory.getSamsungSureImageLoader()));
        } else {
            rcvAccessoriesList.setVisibility(View.GONE);
            tvNoAccessories.setVisibility(View.VISIBLE);
        }
    }

    private void deleteAccessoryCart(String modelCode) {
        // Removes the entry by model code; a code not in the map leaves the map unchanged. The
        // selected list is then rebuilt.
        selectedAccessoryHashMap.remove(modelCode);
        loadAccessories();
    }

    private void loadAccessories() {

        // Rebuilds the list from the map on each call. HashMap iteration order decides the display
        // order, which need not match the order accessories were added.
        mSelectedAccessories = new ArrayList<>();

        for (Map.Entry<String, SelectedAccessory> entry : selectedAccessoryHashMap.entrySet()) {
            System.out.println(entry.getKey() + " = " + entry.getValue());
            mSelectedAccessories.add(selectedAccessoryHashMap.get(entry.getKey()));
        }

        if (!mSelectedAccessories.isEmpty()) {
            rcvSelectedAccessoriesList.setVisibility(View.VISIBLE);
            rcvSelectedAccessoriesList.setLayoutManager(new LinearLayoutManager(mContext));
            rcvSelectedAccessoriesList.setAdapter(new SelectedAccessoryAdapter(mContext, mSelectedAccessories, false, false));
        } else {
            rcvSelectedAccessoriesList.setVisibility(View.GONE);
        }
    }

    public void setProspectId() {
        // An empty or missing prospect id hides the whole row instead of showing an empty label.
        String prospectId = GcPreferenceStore.getInstance().getCurrentProspectId();
        if (!TextUtils.isEmpty(prospectId)) {
            tvProspectId.setText(String.format(getResources().getString(R.string.prospectid_indication), prospectId));
        } else {
            rlProspectId.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAddAccessoryClicked(int pos, int skuPosition) {
        // Checks run in this order: any allowance at all; current cost below the limit; total
        // count below the total allowance; category count below its allowance; cost plus the
        // item's price below the limit. Only then does the popup open. The limit is the getIcon
        // value minus the upgrade amount: 20000 - 2000 = 18000, so a cost of 17000 plus a 1500
        // item (18500) is refused. Gross price is used because the discount is not known yet.
        if (totalAccessoryAllowedCount != 0) {

            FinanceProduct financeProduct = (FinanceProduct) ((ProductModel) mSelectedProductFamily.getProductModels().get(mProductPosition)).getFinanceProducts().get(mSKUPosition);
            float upgradeDiscount = convertFloat(GcPreferenceStore.getInstance().getUpgradeAmount());
            float actualCostPriceDiff = Float.parseFloat(financeProduct.getIcon()) - upgradeDiscount;

            if (totalAccessoriesCost < actualCostPriceDiff) {
                if (totalAccessorySelected < totalAccessoryAllowedCount) {
                    // A category outside these four cases, e.g. BESTSELLERS or EARPHONES, matches
                    // nothing: no popup opens and no message is shown.
                    switch (selectedAccessoryCategoryType) {
                        case "WATCH":
                            if (watchSelectedCount < watchAllowedCount) {
                                if ((totalAccessoriesCost + accessoryArrayList.get(pos).getAddOnList().get(skuPosition).price()) < actualCostPriceDiff) {
                                    prepareAccessoriesDetails(accessoryArrayList, pos, skuPosition, false);
                                } else {
                                    showCenterToast(getString(R.string.text_cannot_reach_device_price));
                                }
                            } else {
                                showCenterToast(String.format(getString(R.string.text_max_watch_allowed_count_info), "" + watchAllowedCount));
                            }
                            break;
                        case "BUDS":
                            if (budsSelectedCount < budsAllowedCount) {
                                if ((totalAccessoriesCost + accessoryArrayList.get(pos).getAddOnList().get(skuPosition).price()) < actualCostPriceDiff) {
                                    prepareAccessoriesDetails(accessoryArrayList, pos, skuPosition, false);
                                } else {
                                    showCenterToast(getString(R.string.text_cannot_reach_device_price));
                                }
                            } else {
                                showCenterToast(String.format(getString(R.string.text_max_buds_allowed_count_info), "" + budsAllowedCount));
                            }
                            break;
                        case "RING":
                            if (ringSelectedCount < ringsAllowedCount) {
                                if ((totalAccessoriesCost + accessoryArrayList.get(pos).getAddOnList().get(skuPosition).price()) < actualCostPriceDiff) {
                                    prepareAccessoriesDetails(accessoryArrayList, pos, skuPosition, false);
                                } else {
                                    showCenterToast(getString(R.string.text_cannot_reach_device_price));
                                }
                            } else {
                                showCenterToast(String.format(getString(R.string.text_max_ring_allowed_count_info), "" + ringsAllowedCount));
                            }
                            break;
                        case "TRAVELADAPTER":
                            if (chargerSelectedCount < chargerAllowedCount) {
                                if ((totalAccessoriesCost + accessoryArrayList.get(pos).getAddOnList().get(skuPosition).price()) < actualCostPriceDiff) {
                                    prepareAccessoriesDetails(accessoryArrayList, pos, skuPosition, false);
                                } else {
                                    showCenterToast(getString(R.string.text_cannot_reach_device_price));
                                }
                            } else {
                                // Travel adapters use the generic maximum message, filled with the
                                // charger allowance.
                                showCenterToast(String.format(getString(R.string.text_max_accessories_allowed_count_info), "" + chargerAllowedCount));
                            }
                            break;
                    }
                } else {
                    showCenterToast(String.format(getString(R.string.text_max_accessories_allowed_count_info), "" + totalAccessoryAllowedCount));
                }
            } else {
                showCenterToast(getString(R.string.text_cannot_reach_device_price));
            }

        } else {
            showCenterToast(getString(R.string.text_you_can_t_add_accessories_for_this_purchase));
        }
    }

    private void prepareAccessoriesDetails(ArrayList<Accessory> accessoryArrayList, int pos, int skuPosition, boolean isEdit) {
        // Opens the detail popup for accessoryArrayList[pos] with add-on skuPosition and sets up
        // its discount field and Apply action; isEdit decides whether Apply counts as a new item.
        rootLayout.setVisibility(View.VISIBLE);
        if (DeviceProperties.isTablet(mContext)) {
            // Rules are computed from the grid column of the tapped item but not applied
            RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(screenWidth - (screenWidth / 2), ViewGroup.LayoutParams.WRAP_CONTENT);
            switch (pos % 3) {
                case 0:
                    rl.addRule(RelativeLayout.ALIGN_PARENT_START);
                    break;
                case 1:
                    rl.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    break;
                default:
                    rl.addRule(RelativeLayout.ALIGN_PARENT_END);
            }
        } else {
            // The phone popup is five sixths of the screen width and centred horizontally.
            RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(screenWidth - (screenWidth / 6), ViewGroup.LayoutParams.WRAP_CONTENT);
            rl.addRule(RelativeLayout.CENTER_HORIZONTAL);
            llDetailsLayout.setLayoutParams(rl);
        }
        // The popup reads from this list through the position fields from here on, so colour taps
        // and Apply all act on the same list.
        popupAccessories = accessoryArrayList;
        cAccessorySelectedColorPosition = skuPosition;
        cAccessorySelectedPosition = pos;
        // The discount field is prefilled from the cart entry for the same model code when it has
        // a positive discount, and cleared otherwise.
        SelectedAccessory savedAccessoryFlow = selectedAccessoryHashMap.get(accessoryArrayList.get(pos).getModelCode());
        if (savedAccessoryFlow != null) {
            if (savedAccessoryFlow.getDiscount() > 0) {
                etMerchantDiscount.setText(OfferUtils.formatAmount(savedAccessoryFlow.getDiscount() + ""));
            } else {
                etMerchantDiscount.setText("");
            }
        } else {
            etMerchantDiscount.setText("");
        }

        // Each opening registers another watcher, and every registered watcher runs on each edit.
        // All of them read the current popup fields rather than captured values, so they apply the
        // same check.
        etMerchantDiscount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Commas are stripped before parsing. A discount above the selected SKU's price
                // disables Apply, while one equal to the price is allowed: with price 1500,
                // "1,600" disables it and "1,500" keeps it enabled. An empty field re-enables
                // Apply.
                if (!editable.toString().isEmpty()) {
                    float addOnPrice = popupAccessories.get(cAccessorySelectedPosition).getAddOnList().get(cAccessorySelectedColorPosition).price();
                    float editTextAmt = Float.parseFloat(editable.toString().replace(",", ""));
                    if (addOnPrice < editTextAmt) {
                        btnApplyAccessories.setEnabled(false);
                        btnApplyAccessories.setAlpha(0.2f);
                        etMerchantDiscount.setError(getString(R.string.text_discount_can_not_reach_more));
                    } else {
                        btnApplyAccessories.setEnabled(true);
                        btnApplyAccessories.setAlpha(1.0f);
                        etMerchantDiscount.setError(null);
                    }
                } else {
                    btnApplyAccessories.setEnabled(true);
                    btnApplyAccessories.setAlpha(1.0f);
                }
            }
        });

        // Ring add-ons carry JSON in addondescription, and the size is read from its "ringSize"
        // key. If parsing fails the error is logged and the size view is still shown with whatever
        // text it had.
        if (selectedAccessoryCategoryType.equalsIgnoreCase("RING")) {
            try {
                JSONObject jsonObject = new JSONObject(accessoryArrayList.get(pos).getAddOnList().get(skuPosition).addondescription());
                accessorySize.setText(String.format(mContext.getString(R.string.text_size_s), jsonObject.getString("ringSize")));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            accessorySize.setVisibility(View.VISIBLE);
        } else {
            accessorySize.setVisibility(View.GONE);
        }
        tvAccessoryPrice.setText(mContext.getString(R.string.ss_offer_device_price) + NachDocumentManager.getCurrencySymbol() + " " + OfferUtils.formatAmount(accessoryArrayList.get(pos).getAddOnList().get(skuPosition).price().toString()));
        tvAccessoryName.setText(accessoryArrayList.get(pos).getName());
        tvAccessoryDescription.setText(accessoryArrayList.get(pos).getAddOnList().get(skuPosition).description());

        ImageLoaderFactory.getSamsungSureImageLoader().loadImage(mContext, imgAccessory, accessoryArrayList.get(pos).getAddOnList().get(skuPosition).imageUrl(), R.drawable.sampletestdevice);
        rcvAccessoriesColor.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // The colour list starts with skuPosition highlighted; taps come back to
        // onAccessoryColorItemClicked.
        rcvAccessoriesColor.setAdapter(new AccessoryColorAdapter(mContext, popupAccessories.get(pos).getAddOnList(), this, skuPosition, true));

        // setOnClickListener replaces the previous listener, so only this opening's isEdit value
        // applies.
        btnApplyAccessories.setOnClickListener(v -> {

            // Counters change only for a new item. An edit replaces the cart entry with the same
            // model code, so the counts stay the same.
            if (!isEdit) {

                totalAccessorySelected = totalAccessorySelected + 1;

                switch (selectedAccessoryCategoryType) {
                    case "WATCH":
                        watchSelectedCount++;
                        break;
                    case "BUDS":
                        budsSelectedCount++;
                        break;
                    case "TRAVELADAPTER":
                        chargerSelectedCount++;
                        break;
                    case "RING":
                        ringSelectedCount++;
                        break;
                }
            }
            // An empty field means no discount; otherwise commas are removed, so "1,250" becomes
            // 1250.
            float discount = Float.parseFloat(etMerchantDiscount.getText().toString().isEmpty() ? "0" : etMerchantDiscount.getText().toString().replace(",", ""));

            // The current popup selection is read here, so a colour picked after opening is honoured
            ppAccessory = new SelectedAccessory();
            // Built from the popup's current positions, so a colour picked after opening is the
            // one stored.
            ppAccessory.setAddonId(popupAccessories.get(cAccessorySelectedPosition).getAddOnList().get(cAccessorySelectedColorPosition).addonId());
            ppAccessory.setSku(popupAccessories.get(cAccessorySelectedPosition).getAddOnList().get(cAccessorySelectedColorPosition).skuCode());
            ppAccessory.setAccessoryName(popupAccessories.get(cAccessorySelectedPosition).getName());
            ppAccessory.setAssetCost(popupAccessories.get(cAccessorySelectedPosition).getAddOnList().get(cAccessorySelectedColorPosition).price());
            ppAccessory.setDiscount(discount);
            ppAccessory.setModelCode(popupAccessories.get(cAccessorySelectedPosition).getModelCode());
            ppAccessory.setSkuSelectedPosition(cAccessorySelectedColorPosition);
            ppAccessory.setImageUrl(popupAccessories.get(cAccessorySelectedPosition).getAddOnList().get(cAccessorySelectedColorPosition).imageUrl());
            ppAccessory.setAddonType(popupAccessories.get(cAccessorySelectedPosition).getAddOnList().get(cAccessorySelectedColorPosition).addontype().name());

            // The cart must be updated before the totals are recomputed, because
            // updateCartWithAccessories reads only the map.
            updateAccessoryCart(ppAccessory);
            updateCartWithAccessories();

            // The list element is swapped for a copy that carries the chosen SKU, so the reloaded
            // grid shows the chosen colour for that accessory.
            Accessory accessory = getAccessory();

            popupAccessories.set(cAccessorySelectedPosition, accessory);
            loadAccessories(popupAccessories);
            hideDetailsAlert();
        });
    }

    /**
     * Puts the {@link SelectedAccessory} into the cart, keyed by its model code
     */
    private void updateAccessoryCart(SelectedAccessory accessory) {
        // put replaces any earlier entry for the same model code. The whole map is then printed as
        // JSON to standard output.
        selectedAccessoryHashMap.put(accessory.getModelCode(), accessory);
        System.out.println("userMap-->" + new Gson().toJson(selectedAccessoryHashMap));
        loadAccessories();
    }

    @Override
    public void handleAccessoryDialogResume() {

    }

    private Accessory getAccessory() {
        // Copies the name, model code and add-on list of the popup's accessory and records the
        // current colour position and its SKU code as the selection.
        Accessory accessory = new Accessory();
        accessory.setName(popupAccessories.get(cAccessorySelectedPosition).getName());
        accessory.setModelCode(popupAccessories.get(cAccessorySelectedPosition).getModelCode());
        accessory.setSelectedSku(popupAccessories.get(cAccessorySelectedPosition).getAddOnList().get(cAccessorySelectedColorPosition).skuCode());
        accessory.setSelectedSKUPosition(cAccessorySelectedColorPosition);
        accessory.setAddOnList(popupAccessories.get(cAccessorySelectedPosition).getAddOnList());

        return accessory;
    }

    @Override
    public void onRemoveAccessoryClicked(int pos) {
        // Decrements the total and the counter for the category currently on screen, then drops
        // the cart entry for the model at pos in the current category list.
        totalAccessorySelected = totalAccessorySelected - 1;

        switch (selectedAccessoryCategoryType) {
            case "WATCH":
                watchSelectedCount = watchSelectedCount - 1;
                break;
            case "BUDS":
                budsSelectedCount = budsSelectedCount - 1;
                break;
            case "TRAVELADAPTER":
                chargerSelectedCount = chargerSelectedCount - 1;
                break;
            case "RING":
                ringSelectedCount = ringSelectedCount - 1;
                break;
        }
        deleteAccessoryCart(accessoryArrayList.get(pos).getModelCode());

        loadAccessories(accessoryArrayList);
        // The grid is reloaded so the item loses its selected mark, and the totals are recomputed
        // without it.
        updateCartWithAccessories();
    }

    @Override
    public void onEditAccessoryClicked(int pos, int skuPosition) {
        // The popup opens with the colour position passed for this accessory.
        prepareAccessoriesDetails(accessoryArrayList, pos, skuPosition, true);
    }

    @Override
    public void onAccessoryColorItemClicked(int pos) {
        // Only the popup changes here; the cart is updated when Apply is pressed.
        cAccessorySelectedColorPosition = pos;

        tvAccessoryPrice.setText(mContext.getString(R.string.ss_offer_device_price) + NachDocumentManager.getCurrencySymbol() + " " + OfferUtils.formatAmount(popupAccessories.get(cAccessorySelectedPosition).getAddOnList().get(cAccessorySelectedColorPosition).price().toString()));
        tvAccessoryName.setText(popupAccessories.get(cAccessorySelectedPosition).getName());
        tvAccessoryDescription.setText(popupAccessories.get(cAccessorySelectedPosition).getAddOnList().get(cAccessorySelectedColorPosition).description());
        // The placeholder is set first, so the previous colour's image is not shown while the new
        // one loads.
        imgAccessory.setImageResource(R.drawable.sampletestdevice);
        ImageLoaderFactory.getSamsungSureImageLoader().loadImage(mContext, imgAccessory, popupAccessories.get(cAccessorySelectedPosition).getAddOnList().get(cAccessorySelectedColorPosition).imageUrl(), R.drawable.sampletestdevice);

    }

    @Override
    public void viewOfferSkuSelected(int pos) {
    }

    public boolean hideDetailsAlert() {
        // Returns true only when the popup was open and this call closed it. Taps on the
        // background layouts call this to dismiss the popup.
        if (rootLayout.getVisibility() == View.VISIBLE) {
            rootLayout.setVisibility(View.GONE);
            return true;
        }
        return false;
    }

    private void prepareAccessoryMenus() {
        // A horizontal menu built from getAccessoryMenus. Building it also sets
        // totalAccessoryAllowedCount as a side effect.
        rcvAccessoriesMenuList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rcvAccessoriesMenuList.setAdapter(new AccessoryMenuAdapter(mContext, getAccessoryMenus(), this));
    }

    private ArrayList<AccessoryMenu> getAccessoryMenus() {

        // Builds one menu entry per wearable type except EARPHONES. The Thai name is used only
        // when the default locale equals th_TH exactly, so a bare "th" locale gets the other name.
        // A null source gives an empty list and leaves the total allowance as it was.
        ApplicableAccessories applicableAccessories = NachDocumentManager.getInstance().getAccessories();

        ArrayList<AccessoryMenu> accessoryMenuArrayList = new ArrayList<>();
        if (applicableAccessories != null) {
            for (int i = 0; i < applicableAccessories.accessoriesWearableList().size(); i++) {
                if (!applicableAccessories.accessoriesWearableList().get(i).type().equals("EARPHONES")) {
                    AccessoryMenu accessoryMenu = new AccessoryMenu();
                    Locale currentLocale = Locale.getDefault();
                    Locale thLocale = new Locale("th", "TH");
                    String accessoryName;
                    if (thLocale.equals(currentLocale)) {
                        accessoryName = applicableAccessories.accessoriesWearableList().get(i).name_th();
                    } else {
                        accessoryName = applicableAccessories.accessoriesWearableList().get(i).name();
                    }
                    accessoryMenu.setAccessoryMenuName(accessoryName);
                    accessoryMenu.setAccessoryMenuType(applicableAccessories.accessoriesWearableList().get(i).type());
                    accessoryMenu.setAccessoryAllowedCount(applicableAccessories.accessoriesWearableList().get(i).allowed_count());
                    // Every rebuild starts each menu entry with a selected count of 0; the real
                    // counts live in this fragment's counter fields.
                    accessoryMenu.setAccessorySelectedCount(0);

                    accessoryMenuArrayList.add(accessoryMenu);
                }
            }
            totalAccessoryAllowedCount = applicableAccessories.total();
        }
        return accessoryMenuArrayList;
    }

    @Override
    public void onAccessoryMenuClicked(int pos) {
        // The menu list is rebuilt to read the type at pos, so pos must stay within the same
        // filtered list the adapter shows.
        selectedAccessoryCategoryType = getAccessoryMenus().get(pos).getAccessoryMenuType();
        accessoryArrayList = new ArrayList<>();

        FinanceProduct financeProduct = (FinanceProduct) ((ProductModel) mSelectedProductFamily.getProductModels().get(mProductPosition)).getFinanceProducts().get(mSKUPosition);

        System.out.println("getApplicableAccessories--->" + NachDocumentManager.getInstance().getAccessories());

        ApplicableAccessories applicableAccessories = NachDocumentManager.getInstance().getAccessories();
        if (applicableAccessories != null) {
            for (int i = 0; i < applicableAccessories.accessoriesWearableList().size(); i++) {
                // Sets each allowance from its type; both TRAVELADAPTER and TRAVEL_ADAPTER feed
                // the charger allowance. Types not listed here leave every count unchanged.
                if (applicableAccessories.accessoriesWearableList().get(i).type().equals("WATCH")) {
                    watchAllowedCount = applicableAccessories.accessoriesWearableList().get(i).allowed_count();
                } else if (applicableAccessories.accessoriesWearableList().get(i).type().equals("BUDS")) {
                    budsAllowedCount = applicableAccessories.accessoriesWearableList().get(i).allowed_count();
                } else if (applicableAccessories.accessoriesWearableList().get(i).type().equals("TRAVELADAPTER") || applicableAccessories.accessoriesWearableList().get(i).type().equals("TRAVEL_ADAPTER")) {
                    chargerAllowedCount = applicableAccessories.accessoriesWearableList().get(i).allowed_count();
                } else if (applicableAccessories.accessoriesWearableList().get(i).type().equals("RING")) {
                    ringsAllowedCount = applicableAccessories.accessoriesWearableList().get(i).allowed_count();
                }
            }
            totalAccessoryAllowedCount = applicableAccessories.total();
        }

        // The info line shows the total allowance and the watch allowance, whichever category is
        // open.
        tvAccessoryAllowedInfo.setText(String.format(mContext.getString(R.string.text_accessories_allowed_count_info), "" + totalAccessoryAllowedCount, "" + watchAllowedCount));

        if (financeProduct.getDevices() != null) {
            // Each device becomes an Accessory that defaults to its first add-on. It is kept only
            // when that add-on's type name equals the open category, e.g. a device whose first
            // add-on is BUDS shows only under BUDS. get(0) throws when a device has no add-ons.
            for (int i = 0; i < financeProduct.getDevices().size(); i++) {

                Accessory accessory = new Accessory();

                accessory.setName(financeProduct.getDevices().get(i).name());
                accessory.setModelCode(financeProduct.getDevices().get(i).modelCode());
                accessory.setSelectedSku(financeProduct.getDevices().get(i).addons().get(0).skuCode());
                accessory.setSelectedSKUPosition(0);
                accessory.setAddOnList(financeProduct.getDevices().get(i).addons());
                accessory.setAddonType(financeProduct.getDevices().get(i).addons().get(0).addontype().name());

                if (financeProduct.getDevices().get(i).addons().get(0).addontype().name().equals(selectedAccessoryCategoryType)) {
                    accessoryArrayList.add(accessory);
                }


            }
        }

        // An empty result hides the grid and shows the no-accessories text.
        loadAccessories(accessoryArrayList);


    }
}
