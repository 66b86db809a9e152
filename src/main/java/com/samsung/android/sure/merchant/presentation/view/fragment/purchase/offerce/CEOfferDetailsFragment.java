/*
 * Shows the offer details for a product family, lets the user choose a line-of-credit add-on and a
 * dealer price adjustment, recomputes the cart amounts, and then moves on to checkout.
 * onCreateView binds the views, resets the view model and subscribes to its offer state, then
 * either loads cached offers or fetches them. A SUCCESS state copies the results into mOfferList,
 * and showUI renders element 0. The radio buttons and the adjustment field feed onCheckedChanged
 * and afterTextChanged, which keep the two flags current and call updateCartDetails. The continue
 * button checks the adjustment, writes the selection into GcPreferenceStore and replaces this
 * fragment with CECheckoutFragment.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.offerce;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.common.injection.ImageLoaderFactory;
import com.samsung.android.sure.merchant.domain.model.offers.AddOn;
import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseType;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ApiException;
import unnamed.BaseFragment;
import unnamed.EmiCalculatorFactory;
import unnamed.FinanceProduct;
import unnamed.DmiFlexiblePriceCalculator;
import unnamed.GcPreferenceStore;
import unnamed.HelpDialogFragment;
import unnamed.Logger;
import unnamed.NachDocumentManager;
import unnamed.OffersUiState;
import unnamed.OfferDetailsViewModel;
import unnamed.OfferUtils;
import unnamed.ProductFamily;
import unnamed.ScreenTracker;
import unnamed.ViewModelFactory2;

/**
 * Acts as the listener for all four radio buttons and for the adjustment field, so
 * onCheckedChanged must tell the buttons apart by view id, and every edit reaches
 * updateCartDetails.
 */
public class CEOfferDetailsFragment extends BaseFragment implements
        CompoundButton.OnCheckedChangeListener, TextWatcher {
    private static final String TAG = "CEOfferDetailsFragment";
    private static final double PERCENTAGE_USED_FOR_CALCULATION = 0.45;
    private RadioButton mLineOfCreditSelectRadioButton;
    private RadioButton mLineOfCreditDeselectRadioButton;
    private RadioButton mDealerPriceAdjustmentSelectRadioButton;
    private RadioButton mDealerPriceAdjustmentDeselectRadioButton;
    private EditText mDealerPriceAdjustmentAmount;
    private TextView mCartEmiHeader;
    private TextView mCartEmiAmount;
    private TextView mCartTotalActualPrice;
    private TextView mCartTotalDownPayment;
    private TextView mLineOfCreditTermsCondition;
    private TextView mStaticDescriptionSubTitle;
    private ImageView mCommonDeviceImgDetail;
    private Context mContext;
    private View submitbutton;
    /**
     * Amounts shown in the cart. Each updateCartDetails call overwrites all four, first with the
     * offer's own values and then, when an adjustment applies, with the calculator's results.
     */
    private Float mFinalTotalAmount = 0.0f;
    private Float mFinalDownPaymentAmount = 0.0f;
    private Float mFinalEmiAmount = 0.0f;
    private Float mFinalProcessingFee = 0.0f;
    /**
     * Line-of-credit choice. It stays null until a radio button or setInitialSelection sets it,
     * and null is passed to checkout as false.
     */
    private Boolean mLineOfCreditFlag;
    /**
     * Dealer adjustment choice. Null means no choice has been made yet, and both the cart
     * recompute and the continue button read it as false.
     */
    private Boolean mDealerPriceAdjustmentFlag = null;
    private ProductFamily mSelectedProductFamily;
    /**
     * Offers from the last successful load. Only element 0 is ever displayed. A non-empty list
     * also lets a recreated view render at once and skips a new fetch.
     */
    private List<ProductFamily> mOfferList = new ArrayList<>();
    private TextView mCommonDeviceNameDetail;
    private TextView mCommonDeviceDescriptionDetail;
    /**
     * Recreated empty in initView and filled by showUI with the finance products of the first
     * model.
     */
    private ArrayList<FinanceProduct> mSelectedSkuColorModelsList;
    private LinearLayout mAddonParentLayout;
    private LinearLayout mLineOfCreditLinearLayout;
    private LinearLayout mDealerPriceAdjustmentLinearLayout;
    private OfferDetailsViewModel mOfferDetailsViewModel;
    private View mNoOfferDetailsView;
    private View mOfferDetailsView;

    /**
     * Stores the given family as the initial selection and clears the order and wearable flag held
     * in the shared singletons, so each new instance starts a fresh purchase. The family is
     * replaced by mOfferList.get(0) once offers load.
     */
    public static CEOfferDetailsFragment getNewInstance(ProductFamily productFamily) {
        CEOfferDetailsFragment ceOfferDetailsFragment = new CEOfferDetailsFragment();
        ceOfferDetailsFragment.setOffer(productFamily);
        ceOfferDetailsFragment.setReset();
        return ceOfferDetailsFragment;
    }

    /**
     * Looks up every view and wires the listeners before anything can fire. If offers are still
     * held from an earlier view, the first one is rendered straight away instead of waiting for a
     * load.
     */
    private void initView(View view) {
        ((BaseActivity) getActivity()).getSupportActionBar().setTitle(R.string.offers_screen);
        mCommonDeviceImgDetail = (ImageView) view.findViewById(R.id.device_image_common_detail);
        mCommonDeviceNameDetail = (TextView) view.findViewById(R.id.device_name_common_detail);
        mCommonDeviceDescriptionDetail = (TextView) view
                .findViewById(R.id.device_description_common_detail);
        mCartEmiHeader = (TextView) view.findViewById(R.id.total_cart_emi_header);
        mCartEmiAmount = (TextView) view.findViewById(R.id.total_cart_emi_amount);
        mCartTotalActualPrice = (TextView) view.findViewById(R.id.cart_total_actual_amount);
        mCartTotalDownPayment = (TextView) view.findViewById(R.id.cart_total_downpayment_amount);
        mStaticDescriptionSubTitle = (TextView) view.findViewById(R.id.fixed_gfe_txt);
        submitbutton = view.findViewById(R.id.select_offer_details);
        mNoOfferDetailsView = view.findViewById(R.id.no_offer_details_view);
        mOfferDetailsView = view.findViewById(R.id.offers_details_view);
        mSelectedSkuColorModelsList = new ArrayList<>();
        mAddonParentLayout = view.findViewById(R.id.all_addons_parent);
        mLineOfCreditLinearLayout = view.findViewById(R.id.linearLayout_line_of_credit);
        mLineOfCreditTermsCondition = view.findViewById(R.id.loc_know_more);
        // Opens the help dialog with a key that selects the line-of-credit terms. The dialog is
        // made non-cancelable, so back press or an outside touch does not dismiss it.
        mLineOfCreditTermsCondition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HelpDialogFragment helpDialogFragment = HelpDialogFragment.newInstance();
                Bundle args = new Bundle();
                args.putString("type_home_key", "terms_conditions_line_of_credit");
                helpDialogFragment.setArguments(args);
                helpDialogFragment.setCancelable(false);
                helpDialogFragment.show(getFragmentManager(), "help fragment");
            }
        });
        mLineOfCreditSelectRadioButton = view.findViewById(R.id.line_of_credit_selection_radio_button);
        mLineOfCreditSelectRadioButton.setOnCheckedChangeListener(this);
        mLineOfCreditDeselectRadioButton = view.findViewById(R.id.line_of_credit_deselection_radio_button);
        mLineOfCreditDeselectRadioButton.setOnCheckedChangeListener(this);
        mDealerPriceAdjustmentLinearLayout = view.findViewById(R.id.linearLayout_dealer_price_adjustment);
        mDealerPriceAdjustmentSelectRadioButton = view.findViewById(R.id.dealer_price_adjustment_selection_radio_button);
        mDealerPriceAdjustmentSelectRadioButton.setOnCheckedChangeListener(this);
        mDealerPriceAdjustmentDeselectRadioButton = view.findViewById(R.id.dealer_price_adjustment_deselection_radio_button);
        mDealerPriceAdjustmentDeselectRadioButton.setOnCheckedChangeListener(this);
        mDealerPriceAdjustmentAmount = view.findViewById(R.id.editText_dealer_price_adjustment_amount);
        mDealerPriceAdjustmentAmount.addTextChangedListener(this);

        if (mOfferList != null && !mOfferList.isEmpty()) {
            mSelectedProductFamily = mOfferList.get(0);
            showUI();
        }
    }

    /**
     * Subscribes to the view model's offer state with this fragment as lifecycle owner. It needs
     * onCreate to have set the view model, and it registers only while the state holds no value.
     */
    private void initData() {
        if (mOfferDetailsViewModel == null) {
            Logger.w(TAG, ": initData:failed");
            return;
        }
        if (!mOfferDetailsViewModel.getOffersUiState().hasValue()) {
            mOfferDetailsViewModel.getOffersUiState().observe(this, this::onOffersUiStateChanged);
        }
    }

    /**
     * Maps each status to the progress indicator and content. SUCCESS stores the list and renders
     * the first offer, IN_PROGRESS shows progress, ERROR hides progress and reports the error, and
     * IDLE only hides progress. A null state is ignored.
     */
    private void onOffersUiStateChanged(OffersUiState offersUiState) {
        Logger.d(TAG, ": getOffersUIObservable:");
        if (offersUiState != null) {
            Logger.d(TAG, ": getOffersUIObservable: status = " + offersUiState.getStatus());
            switch (offersUiState.getStatus()) {
                case SUCCESS:
                    handleResult(offersUiState.getData());
                    showProgress(false);
                    if (mOfferList != null && !mOfferList.isEmpty()) {
                        mSelectedProductFamily = mOfferList.get(0);
                        showUI();
                    }
                    break;
                case IN_PROGRESS:
                    showProgress(true);
                    break;
                case ERROR:
                    showProgress(false);
                    // Only ApiException carries a code to filter on. Any other error, including a
                    // null one, goes to showError as it is.
                    if (offersUiState.getError() != null
                            && offersUiState.getError() instanceof ApiException) {
                        ApiException apiException =
                                (ApiException) offersUiState.getError();
                        // These error codes are not shown to the user
                        switch (apiException.getCode()) {
                            case 400442:
                            case 400443:
                                break;
                            default:
                                showError(offersUiState.getError(), false);
                        }
                    } else {
                        showError(offersUiState.getError(), false);
                    }
                    break;
                case IDLE:
                    showProgress(false);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * A non-empty list replaces mOfferList wholesale and shows the details view. A null or empty
     * list shows the no-offer view and leaves mOfferList as it was.
     */
    private void handleResult(List<ProductFamily> offersuiModelList) {
        Logger.d(TAG, ": handleResult: offersuiModelList = " + offersuiModelList);
        if (offersuiModelList != null && !offersuiModelList.isEmpty()) {
            if (mNoOfferDetailsView.isShown()) {
                mNoOfferDetailsView.setVisibility(View.GONE);
            }
            mOfferDetailsView.setVisibility(View.VISIBLE);
            Logger.d(TAG, ": handleResult: offersuiModelList size = " + offersuiModelList.size());
            mOfferList.clear();
            mOfferList.addAll(offersuiModelList);
        } else {
            mOfferDetailsView.setVisibility(View.GONE);
            if (!mNoOfferDetailsView.isShown()) {
                mNoOfferDetailsView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Only asks the view model to load. The result arrives through the observer registered in
     * initData.
     */
    private void getOffers() {
        mOfferDetailsViewModel.fetchOffers();
    }

    /**
     * Fires on every keystroke in the adjustment field and on programmatic clears, so the cart
     * totals follow the typed amount live.
     */
    @Override
    public void afterTextChanged(Editable s) {
        updateCartDetails();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Installs the continue handler. Validation runs only when the dealer adjustment is selected:
     * an empty field, an amount below 45% of the badge, or an amount above the badge sets an error
     * on the field and focuses it. Otherwise the entered amount, the product slug and the term are
     * stored in GcPreferenceStore, and CECheckoutFragment replaces this screen.
     */
    private void initEmiContinueButton() {

        submitbutton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                boolean invalid = false;
                                View errorView = null;
                                // Clears any earlier error first, so a now-valid entry does not
                                // keep a stale message.
                                mDealerPriceAdjustmentAmount.setError(null);
                                boolean selectDealerPriceAdjustment = mDealerPriceAdjustmentFlag != null ? mDealerPriceAdjustmentFlag : false;
                                String dealerPriceAdjustmentString = mDealerPriceAdjustmentAmount.getText().toString();
                                if (selectDealerPriceAdjustment) {
                                    if (TextUtils.isEmpty(dealerPriceAdjustmentString)) {
                                        mDealerPriceAdjustmentAmount.setError(getString(R.string.enter_dealer_price_adjustment_amount_error));
                                        invalid = true;
                                        errorView = mDealerPriceAdjustmentAmount;
                                    } else {
                                        if (adjustedPriceIsLess(dealerPriceAdjustmentString)) {
                                            // The message embeds the badge as formatted by
                                            // OfferUtils.formatPrice, which is the same badge
                                            // value the bounds are computed from.
                                            String errorString = String.format(getString(R.string.dealer_price_adjustment_error_for_less_amount), OfferUtils.formatPrice(getSelectedOffer().getBadge()));
                                            mDealerPriceAdjustmentAmount.setError(errorString);
                                            invalid = true;
                                            errorView = mDealerPriceAdjustmentAmount;
                                        } else if (adjustedPriceIsMore(dealerPriceAdjustmentString)) {
                                            String errorString = String.format(getString(R.string.dealer_price_adjustment_error_for_more_amount), OfferUtils.formatPrice(getSelectedOffer().getBadge()));
                                            mDealerPriceAdjustmentAmount.setError(errorString);
                                            invalid = true;
                                            errorView = mDealerPriceAdjustmentAmount;
                                        }
                                    }
                                }

                                if (invalid) {
                                    errorView.requestFocus();
                                } else {
                                    if (selectDealerPriceAdjustment && !TextUtils.isEmpty(dealerPriceAdjustmentString) && dealerPriceAdjustmentString.length() > 0) {
                                        GcPreferenceStore.getInstance().setFlexiblePriceAmount(mDealerPriceAdjustmentAmount.getText().toString());
                                    }
                                    FinanceProduct skuColorModel = getSelectedOffer();
                                    GcPreferenceStore.getInstance().setSelectedSkuId(skuColorModel.getSlug());
                                    // A null term is stored as an empty string, not as the text
                                    // "null".
                                    GcPreferenceStore.getInstance().setSelectedMultiTenureKey(skuColorModel.getTerm() != null ? String.valueOf(skuColorModel.getTerm()) : "");
                                    // Null flags become false before they reach checkout.
                                    CECheckoutFragment checkoutFragment = CECheckoutFragment
                                            .getNewInstance(mSelectedProductFamily, mLineOfCreditFlag != null ? mLineOfCreditFlag : false, mDealerPriceAdjustmentFlag != null ? mDealerPriceAdjustmentFlag : false);
                                    ((BaseActivity) getActivity()).replaceFragment(checkoutFragment, R.id.frame_content);

                                }
                            }
                        }
        );
    }

    /**
     * Preselects the line-of-credit radio when the first finance product has that add-on;
     * setChecked can trigger onCheckedChanged, which sets the same state again. Without the add-on
     * nothing changes, so the flag stays null.
     */
    private void setInitialSelection() {
        ArrayList<AddOn> children = mSelectedProductFamily.getModels().get(0).getFinanceProducts().get(0).getAddons();

        AddOn lineOfCreditAddon = OfferUtils.getLineOfCreditAddon(children);
        if (lineOfCreditAddon != null) {
            mLineOfCreditSelectRadioButton.setChecked(true);
            mLineOfCreditDeselectRadioButton.setChecked(false);
            mLineOfCreditFlag = true;
        }
    }

    // The adjusted price must lie between 45% of the offer price and the offer price itself
    private boolean adjustedPriceIsLess(String value) {
        // Example: a badge of "20000" gives a floor of 0.45 × 20000 = 9000, so 8999 fails and 9000
        // passes. adjustedPriceIsMore then rejects anything above 20000. Both methods parse the
        // badge string on every call.
        return Float.parseFloat(value) < (PERCENTAGE_USED_FOR_CALCULATION * Float.parseFloat(getSelectedOffer().getBadge()));
    }

    private boolean adjustedPriceIsMore(String value) {
        return Float.parseFloat(value) > Float.parseFloat(getSelectedOffer().getBadge());
    }

    /**
     * The selected offer is the first finance product of the first model, so both lists must be
     * non-empty or List.get throws.
     */
    private FinanceProduct getSelectedOffer() {
        return mSelectedProductFamily.getModels().get(0).getFinanceProducts().get(0);
    }

    /**
     * Acts only when a button becomes checked. The unchecks this method causes on the partner
     * button come back with b false and are ignored, which keeps each pair from re-toggling.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (b) {
            if (compoundButton.getId() == R.id.line_of_credit_selection_radio_button) {
                mLineOfCreditSelectRadioButton.setChecked(true);
                mLineOfCreditDeselectRadioButton.setChecked(false);
                mLineOfCreditFlag = true;
            }
            if (compoundButton.getId() == R.id.line_of_credit_deselection_radio_button) {
                mLineOfCreditSelectRadioButton.setChecked(false);
                mLineOfCreditDeselectRadioButton.setChecked(true);
                mLineOfCreditFlag = false;
            }
            if (compoundButton.getId() == R.id.dealer_price_adjustment_selection_radio_button) {
                mDealerPriceAdjustmentSelectRadioButton.setChecked(true);
                mDealerPriceAdjustmentDeselectRadioButton.setChecked(false);
                // Selecting starts from an empty, enabled and focused field, so the user must type
                // a new amount. The flag is set last, after the clear has already notified the
                // text watcher.
                mDealerPriceAdjustmentAmount.getText().clear();
                mDealerPriceAdjustmentAmount.setEnabled(true);
                mDealerPriceAdjustmentAmount.setFocusable(true);
                mDealerPriceAdjustmentAmount.setFocusableInTouchMode(true);
                mDealerPriceAdjustmentAmount.requestFocus();
                mDealerPriceAdjustmentFlag = true;
            }
            if (compoundButton.getId() == R.id.dealer_price_adjustment_deselection_radio_button) {
                mDealerPriceAdjustmentSelectRadioButton.setChecked(false);
                mDealerPriceAdjustmentDeselectRadioButton.setChecked(true);
                // If the field held text, the clear fires afterTextChanged while the flag is still
                // true, which can raise the empty-amount error. Setting the flag to false,
                // clearing that error and recomputing afterwards puts the cart back to the offer's
                // own amounts.
                mDealerPriceAdjustmentAmount.getText().clear();
                mDealerPriceAdjustmentAmount.setEnabled(false);
                mDealerPriceAdjustmentAmount.setFocusable(false);
                mDealerPriceAdjustmentAmount.setFocusableInTouchMode(false);
                mDealerPriceAdjustmentFlag = false;
                mDealerPriceAdjustmentAmount.setError(null);
                updateCartDetails();
            }
        }
    }

    /**
     * Shows the add-on section only when the first finance product has add-ons. Inside it, the
     * line-of-credit and dealer-adjustment rows appear only when OfferUtils finds the matching
     * add-on.
     */
    public void initAddons() {
        FinanceProduct skuColorModel = mSelectedProductFamily.getModels().get(0).getFinanceProducts().get(0);
        ArrayList<AddOn> addonModels = skuColorModel.getAddons() != null ? skuColorModel.getAddons() : null;
        if (addonModels != null && addonModels.size() > 0) {
            AddOn lineOfCreditAddon = skuColorModel.getAddons() != null ? OfferUtils.getLineOfCreditAddon(addonModels) : null;
            if (lineOfCreditAddon != null) {
                mLineOfCreditLinearLayout.setVisibility(View.VISIBLE);
            } else {
                mLineOfCreditLinearLayout.setVisibility(View.GONE);
            }
            AddOn dealerPriceAdjustmentAddon = skuColorModel.getAddons() != null ? OfferUtils.getDealerPriceAdjustmentAddon(addonModels) : null;
            if (dealerPriceAdjustmentAddon != null) {
                boolean show = true;
                // For watch, buds and laptop purchase types the adjustment row is never switched
                // on here; its visibility is left unchanged.
                if (PurchaseType.WEARABLE_WATCH.name().equals(GcPreferenceStore.getInstance().getPurchaseTypeCode())
                        || PurchaseType.WEARABLE_BUDS.name().equals(GcPreferenceStore.getInstance().getPurchaseTypeCode())
                        || PurchaseType.CE_LAPTOP.name().equals(GcPreferenceStore.getInstance().getPurchaseTypeCode())
                        ) {
                    show = false;
                }
                if (show) {
                    mDealerPriceAdjustmentLinearLayout.setVisibility(View.VISIBLE);
                }

            } else {
                mDealerPriceAdjustmentLinearLayout.setVisibility(View.GONE);
            }
            mAddonParentLayout.setVisibility(View.VISIBLE);
        } else {
            mAddonParentLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for string lookups and image loading in showUI and updateCartDetails.
        mContext = context;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports this screen to ScreenTracker under TAG each time the fragment resumes.
        ScreenTracker.trackScreen(getActivity(), TAG);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Hides the soft keyboard once the view exists.
        OfferUtils.hideKeyboard(getActivity());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model must exist before onCreateView runs, because resetData and initData both
        // skip their work with a warning when it is null.
        OfferDetailsViewModel offerDetailsViewModel = ViewModelFactory2.getOfferDetailsViewModel((BaseActivity) getActivity());
        setOffersViewModel(offerDetailsViewModel);
    }

    private void setOffersViewModel(OfferDetailsViewModel offerDetailsViewModel) {
        mOfferDetailsViewModel = offerDetailsViewModel;
    }

    /**
     * Order matters here: views are bound before initData can deliver a state that touches them,
     * and the view model is reset before the subscription and before any data is requested.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.samsung_sure_ce_offer_details_fragment, container, false);
        initView(view);
        resetData();
        initData();
        HashMap<String, List<String>> pendingUniqueIdsMap = NachDocumentManager.getInstance().getPendingFields();
        // When NachDocumentManager holds a non-empty id list for the current device model code,
        // offers are loaded from the cache by those ids. Otherwise a fetch runs, but only if no
        // offers are held yet.
        if (!GcPreferenceStore.getInstance().getDeviceModelCode().isEmpty() && pendingUniqueIdsMap != null && !pendingUniqueIdsMap.isEmpty() &&
                pendingUniqueIdsMap.containsKey(GcPreferenceStore.getInstance().getDeviceModelCode())) {
            List<String> uniqueIds = pendingUniqueIdsMap.get(GcPreferenceStore.getInstance().getDeviceModelCode());
            if (uniqueIds != null && !uniqueIds.isEmpty()) {
                mOfferDetailsViewModel.loadCachedOffers(uniqueIds);
            } else {
                if (mOfferList == null || mOfferList.size() <= 0) {
                    getOffers();
                }
            }
        } else {
            if (mOfferList == null || mOfferList.size() <= 0) {
                getOffers();
            }
        }
        return view;
    }

    /**
     * Clears the view model's state. If onCreate has not set the view model, it logs a warning and
     * does nothing.
     */
    private void resetData() {
        if (mOfferDetailsViewModel == null) {
            Logger.w(TAG, ": resetData:failed");
            return;
        }
        mOfferDetailsViewModel.reset();
    }

    private void setReset() {
        NachDocumentManager.getInstance().setCurrentOrder(null);
        GcPreferenceStore.getInstance().setIsWearableAddonPresent(false);
    }

    private void setOffer(ProductFamily productFamily) {
        mSelectedProductFamily = productFamily;
    }

    /**
     * Renders the selected family: the name view gets getCurrency(), the image is loaded by
     * getCode() with a placeholder drawable, and the description is formatted by OfferUtils. The
     * continue button, add-on rows, initial line-of-credit choice and cart totals are then set up
     * in that order.
     */
    private void showUI() {
        mOfferDetailsView.setVisibility(View.VISIBLE);
        mSelectedSkuColorModelsList.addAll(mSelectedProductFamily.getModels().get(0).getFinanceProducts());
        FinanceProduct skuColorModel = mSelectedProductFamily.getModels().get(0).getFinanceProducts().get(0);
        if (skuColorModel != null) {
            mCommonDeviceNameDetail.setText(skuColorModel.getCurrency());
            ImageLoaderFactory.getSamsungSureImageLoader().loadImage(mContext,
                    mCommonDeviceImgDetail, skuColorModel.getCode(),
                    R.drawable.sampletestdevice);
            mCommonDeviceDescriptionDetail.setText(OfferUtils
                    .formatDescription(mSelectedProductFamily.getDescription()));

        }

        initEmiContinueButton();
        initAddons();
        setInitialSelection();
        updateCartDetails();

    }

    /**
     * Recomputes the cart. The header shows the family count. Base amounts are parsed from the
     * first finance product: getIcon as the total, getProvider as the monthly amount, getStartDate
     * as the processing fee, and the down payment from OfferUtils. They are replaced by the
     * flexible price calculator's results only when the dealer adjustment is selected and the
     * product has a term. The amounts are then displayed with the currency symbol and copied into
     * NachDocumentManager.
     */
    private void updateCartDetails() {
        mCartEmiHeader.setText(String.format(mContext.getString(R.string.ss_offer_emi_header), String.valueOf(mSelectedProductFamily.getCount())));
        FinanceProduct skuColorModel = mSelectedProductFamily.getModels().get(0).getFinanceProducts().get(0);
        if (skuColorModel != null) {
            mFinalTotalAmount = OfferUtils.parseAmount(skuColorModel.getIcon());
            mFinalDownPaymentAmount = OfferUtils.getDownPaymentAmount(skuColorModel);
            mFinalEmiAmount = OfferUtils.parseAmount(skuColorModel.getProvider());
            mFinalProcessingFee = OfferUtils.parseAmount(skuColorModel.getStartDate());
            if (mDealerPriceAdjustmentFlag != null && mDealerPriceAdjustmentFlag && skuColorModel.getTerm() != null) {
                // Stays 0 when the field is empty or cannot be parsed. The calculator still runs
                // with no adjustment while the field shows an error.
                float dealerPriceAdjustmentAmount = 0;
                if (mDealerPriceAdjustmentAmount.getText().length() > 0) {
                    // Each keystroke lands here via afterTextChanged, so a partial entry that is
                    // not a number (for example a lone ".") is treated like an empty field.
                    try {
                        dealerPriceAdjustmentAmount = Float.parseFloat(mDealerPriceAdjustmentAmount.getText().toString());
                        mDealerPriceAdjustmentAmount.setError(null);
                    } catch (NumberFormatException e) {
                        mDealerPriceAdjustmentAmount.setError(getString(R.string.enter_dealer_price_adjustment_amount_error));
                    }
                } else {
                    mDealerPriceAdjustmentAmount.setError(getString(R.string.enter_dealer_price_adjustment_amount_error));
                }
                ArrayList<AddOn> addonModels = skuColorModel.getAddons() != null ? skuColorModel.getAddons() : null;
                AddOn dealerPriceAdjustmentAddon = skuColorModel.getAddons() != null ? OfferUtils.getDealerPriceAdjustmentAddon(addonModels) : null;
                // The factory result is cast to the flexible price type. The VAT rate comes from
                // getLabel, the loan from getIcon, the maximum loan from getCategory and the extra
                // tenure fee from getStartDate.
                DmiFlexiblePriceCalculator calculator = (DmiFlexiblePriceCalculator) EmiCalculatorFactory.createByType("DMIFlexiblePrice");
                calculator.setAdjustment(dealerPriceAdjustmentAmount);
                calculator.setVatRate(Float.valueOf(skuColorModel.getLabel()));
                float loanAmount = Float.parseFloat(skuColorModel.getIcon());
                float maxLoanAmount = Float.valueOf(skuColorModel.getCategory());
                // Math.toIntExact throws ArithmeticException for a term outside the int range
                // instead of truncating it.
                int tenure = Math.toIntExact(skuColorModel.getTerm());
                // interestRate, emi and totalAmount are passed as 0 by value, so the calculator
                // cannot return results through them. The results are read back through its
                // getters below.
                float interestRate = 0.0f;
                float emi = 0.0f;
                float totalAmount = 0.0f;
                float additionalTenureFee = Float.valueOf(skuColorModel.getStartDate());
                calculator.calculate(loanAmount, maxLoanAmount, tenure, interestRate, emi, totalAmount, additionalTenureFee);
                mFinalTotalAmount = calculator.getTotalAmount();
                mFinalDownPaymentAmount = calculator.getDownPayment();
                mFinalEmiAmount = calculator.getEmi();
                mFinalProcessingFee = calculator.getProcessingFee();
            }
            // Float.toString prints the raw value, so 1500.0f shows as "1500.0", with no rounding
            // to two decimals.
            mCartTotalActualPrice.setText(String.format(mContext.getString(R.string.ss_offer_detail_total_price), NachDocumentManager.getCurrencySymbol(),
                    mFinalTotalAmount.toString()));
            mCartEmiAmount.setText(String.format(mContext.getString(R.string.ss_offer_detail_monthly_emi), NachDocumentManager.getCurrencySymbol(),
                    mFinalEmiAmount.toString()));
            mCartTotalDownPayment.setText(String.format(mContext.getString(R.string.ss_offer_detail_down_payment), NachDocumentManager.getCurrencySymbol(),
                    mFinalDownPaymentAmount.toString()));
            // The singleton receives the latest figures on every recompute, including each
            // keystroke, so it always matches what was last displayed.
            NachDocumentManager.getInstance().setTimestamp(mSelectedProductFamily.getCount());
            NachDocumentManager.getInstance().setInterestRate(mFinalDownPaymentAmount);
            NachDocumentManager.getInstance().setDownPaymentRate(mFinalTotalAmount);
            NachDocumentManager.getInstance().setEmiRate(mFinalEmiAmount);
        }
    }
}
