/*
 * Shows the installment offers of a device family and turns the user's choices into cart figures
 * for the next screen. Offers arrive through the view-model observer registered in initData. On
 * success, showUI fills the storage list (tq), the color list (mq) and the care-plus list (ef),
 * and this fragment listens to all three and to the add-on radio buttons. Choosing a storage index
 * and then a color sets mProductPosition and mSKUPosition, which index mSelectedProductFamily.h()
 * and its d() lists; most methods assume both are set. initAddons shows the sections for the
 * chosen SKU's add-ons, and updateCartDetails recomputes the mFinal* figures through objects from
 * qg0.d or su.d, each later step overwriting the earlier ones. The submit button validates the
 * bonus and flexi fields, writes the figures to wj1.S() and ni.W(), and opens
 * CheckoutIndonesiaFragmentBD.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.offer;

import android.app.DialogFragment;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.c;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.common.injection.ImageLoaderFactory;
import com.samsung.android.sure.merchant.domain.model.offers.AddOn;
import com.samsung.android.sure.merchant.domain.model.offers.Product;
import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseType;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import unnamed.av;
import unnamed.ef;
import unnamed.fj0;
import unnamed.g41;
import unnamed.hp0;
import unnamed.ml1;
import unnamed.mq;
import unnamed.ni;
import unnamed.qg0;
import unnamed.qh1;
import unnamed.s60;
import unnamed.su;
import unnamed.tq;
import unnamed.u9;
import unnamed.uu;
import unnamed.w3;
import unnamed.wj1;
import unnamed.wt0;
import unnamed.xh1;
import unnamed.xt0;
import unnamed.xv1;

/**
 * The fragment is its own listener for the storage list (tq.a), the color list (mq.a), the
 * care-plus list (ef.a), every radio button registered in initView, and the flexi down payment
 * field (TextWatcher). The bonus field has its own anonymous watcher instead.
 */
public class IndonesiaOfferDetailsFragmentBD extends u9 implements tq.a, mq.a, CompoundButton.OnCheckedChangeListener,TextWatcher, ef.a {

    /**
     * Used as the log tag and passed to w3.j in onResume.
     */
    private static final String TAG = "OfferDetailsFragment";

    /**
     * Assigned in onCreate through setOffersViewModel. initData and resetData return early while
     * it is null, so onCreate must run before onCreateView.
     */
    private wt0 mOfferDetailsViewModel;

    private LinearLayout mAddonParentLayout;
    private LinearLayout mCarePlusLinearLayout;
    private LinearLayout mCreditShieldLinearLayout;
    private LinearLayout mDmiCreditShieldLinearLayout;
    private LinearLayout mLineOfCreditLinearLayout;
    private LinearLayout mGalaxyForeverLinerLayout;
    private LinearLayout mUpgradeBenefitLinearLayout;
    private LinearLayout mFlexiDownPaymentLinearLayout;
    private LinearLayout mCartLayout;

    private Button mRecommendedButton;
    private EditText mUpgradeBonus, mFlexiDownPaymentEditText;
    private TextView mCartEmiHeader, mCartEmiAmount, mCartTotalActualPrice, mCartTotalDownPayment;

    private TextView mUpgradeInterestAmount,mGfeDeviceDownPayment, mGfeDeviceEmi, mGfeCarePlusDownPayment, mGfeCarePlusEmi, mGfeDownPayment, mGfeEmi, mGfeInterestEmi, mGfeEmiAfter11months, mGfeInterestAfter11months;
    private TextView mCarePlusMoreInformation;
    private TextView mCarePlusDescription;
    private TextView mCarePlusEmi, mCarePlusDownPayment, mCarePlusTenure;
    private TextView mDmiCreditShieldEmi, mDmiCreditShieldDownPayment, mDmiCreditShieldTenure;
    private TextView mCreditShieldEmi, mCreditShieldDownPayment, mCreditShieldTenure;
    private TextView mGfeTotalDownPayment, mGfeTotalEmi;

    private TextView mGalaxyForeverTotalAmountView;
    private LinearLayout mGalaxyForeverCalculationDetailsLayout;
    private TextView mInsuranceTotalAmountView;
    private TextView mInsuranceEmiAmountView, mCreditShieldEmiAmountView;
    private TextView mDmiCreditShieldAmountView;
    private LinearLayout mGalaxyForeverEmiDetailsLayout;

    private RadioButton mGalaxyForeverSelectRadioButton, mGalaxyForeverDeselectRadioButton;
    private RadioButton mCreditShieldSelectRadioButton, mCreditShieldDeselectRadioButton;
    private RadioButton mUpgradeBenefitSelectRadioButton, mUpgradeBenefitDeselectRadioButton;
    private RadioButton mDmiCreditShieldSelectRadioButton, mDmiCreditShieldDeselectRadioButton;
    private RadioButton mLineOfCreditSelectRadioButton, mLineOfCreditDeselectRadioButton;
    private RadioButton mFlexiDownPaymentSelectRadioButton, mFlexiDownPaymentDeselectRadioButton;
    private RadioButton multiTenureDefaultEmiRadioButton;
    private RadioButton multiTenureSchemeOtherEmiRadioButton;
    private ImageView mCommonDeviceImgDetail;
    private TextView mCommonDeviceNameDetail;
    private TextView mCommonDeviceDescriptionDetail;
    private RecyclerView memoryRecyclerView, skuRecyclerView, carePlusRecyclerView;
    private tq mMemoryListAdapter;
    private mq mDeviceColorListAdapter;
    private TextView multiTenureDefaultEmi,multiTenureDefaultEmiInterestTextView, multiTenureDefaultEmiTenure, multiTenureOtherEmi,multiTenureOtherEmiInterestTextView, multiTenureOtherEmiTenure;
    private RelativeLayout multiTenureDefaultEmiLayout;
    private RelativeLayout multiTenureOtherEmiLayout;
    private LinearLayout multiTenureSchemeLinearLayout;
    private View mNoOfferDetailsView;
    private View mOfferDetailsView;
    /**
     * Boxed Boolean that starts as null. showUI and onMemoryItemClicked set it to false,
     * performGalaxyForeverSelection sets it from the xv1.r lookup, and onCareAddOnClicked checks
     * it for null before reading it.
     */
    private Boolean mGalaxyForeverFlag;
    private ef carePlusListAdapter;
    private boolean mCreditShieldInsuredFlag;
    private boolean mLineOfCreditFlag;
    private boolean mUpgradeBenefitFlag;
    private boolean mFlexiDownPaymentFlag;
    /**
     * True while an entry picked in the care-plus list is held in selectedCarePlusAddOn. It is
     * null until the first reset in showUI or onMemoryItemClicked.
     */
    private Boolean mInsuredFlag;
    private TextView offer_details_header;
    private View submitbutton;
    /**
     * Holds the i() result of the upgrade-bonus calculation in updateCartDetails. The submit
     * handler compares it against the 500000 minimum again.
     */
    private BigDecimal finalTotalAmount;
    private Context mContext;
    /**
     * Set by the two multi-tenure radio buttons when the chosen row is the one built from the
     * model's own tenure, and cleared whenever multi-tenure is not offered.
     */
    private boolean mDefaultEmiFlag = false;
    /**
     * When true, the cart figures use the months and rate of the xv1.x add-on's loan instead of
     * the model's tenure. The value is passed on to CheckoutIndonesiaFragmentBD.
     */
    private boolean multiTenureEmiFlag = false;
    /**
     * Index into mSelectedProductFamily.h(); -1 means no storage option is chosen yet. showUI
     * defaults it to 0.
     */
    private int mProductPosition = -1;
    /**
     * Index into the chosen product's d() list; -1 means no color is chosen. onMemoryItemClicked
     * resets it whenever the storage option changes.
     */
    private int mSKUPosition = -1;

    private g41 mSelectedProductFamily;
    /**
     * This same list instance is handed to the mq adapter. updateSKUListUI refills it in place so
     * the adapter sees the new colors without being rebuilt.
     */
    private ArrayList<xt0> mSelectedSkuColorModelsList;
    /**
     * The care-plus entry currently chosen, or null. Its price is fed through k() into every
     * calculation in this class, with 0 used when it is null.
     */
    private AddOn selectedCarePlusAddOn;
    /**
     * The five mFinal* amounts are the cart figures shown on screen and sent to ni.W() and
     * wj1.S(). Each run of updateCartDetails rebuilds them from the model, then lets later steps
     * overwrite them.
     */
    private BigDecimal mFinalTotalAmount = new BigDecimal(0);
    private BigDecimal mFinalDownPaymentAmount = new BigDecimal(0);
    private BigDecimal mFinalEmiAmount = new BigDecimal(0);
    private BigDecimal mFinalProcessingFee = new BigDecimal(0);
    private BigDecimal mFinalAdminFee = new BigDecimal(0);
    /**
     * Result of isMultiTenure. It decides whether the two-row tenure choice is offered at all. It
     * keeps its old value when isMultiTenure gets a null add-on.
     */
    private boolean isMultiTenureEmiFlag = false;
    /**
     * The c() result from the last isMultiTenure run, compared against a twelfth of model.q().
     */
    public BigDecimal sixMonthtenure = new BigDecimal(0);
    /**
     * Filled only by handleResult. The first entry becomes mSelectedProductFamily once offers
     * load.
     */
    private final List<g41> mOfferList = new ArrayList<>();
    /**
     * Starts as model.B() and follows the adjusted total after the upgrade or flexi steps. The
     * submit check caps the flexi down payment at 70% of it.
     */
    private BigDecimal totalDevicePrice = new BigDecimal(0);
    /**
     * Kept as text and read with Float.parseFloat in every calculation, so it must always hold a
     * number. updateCartDetails replaces a null model value with "0".
     */
    public String adminFeeRate = "0";
    /**
     * Starts as (EMI − p()) × m() and is replaced by f() in the calculator paths. onCheckedChanged
     * passes it to the care-plus adapter before recalculating, so the adapter gets the value from
     * the previous cart run.
     */
    private BigDecimal mDeviceLoanAmount = new BigDecimal(0);
    private BigDecimal carePlusaddonprice = new BigDecimal(0);
    private BigDecimal carePlusaddondownpayment = new BigDecimal(0);
    private BigDecimal carePlusaddonemi = new BigDecimal(0);
    private BigDecimal carePlusaddonLoanAmount = new BigDecimal(0);


    /**
     * Creates the fragment with the given family and clears the shared state through setReset.
     * Once the observer reports SUCCESS, the first loaded offer replaces this family.
     */
    public static IndonesiaOfferDetailsFragmentBD getNewInstance(g41 model) {
        IndonesiaOfferDetailsFragmentBD fragment = new IndonesiaOfferDetailsFragmentBD();
        fragment.setOffer(model);
        fragment.setReset();
        return fragment;
    }

    @Override
    public void onMemoryItemClicked(int productPosition) {
        if (mProductPosition != productPosition) {
            mProductPosition = productPosition;
            mSKUPosition = -1;
            mGalaxyForeverFlag = mInsuredFlag = false;
            mCreditShieldInsuredFlag = false;
            mUpgradeBenefitFlag = false;
            mFlexiDownPaymentFlag = false;
            // Throws IndexOutOfBoundsException if productPosition is outside h(). The chosen
            // product's d() list replaces the colors shown.
            ArrayList<xt0> skuModelsList = mSelectedProductFamily.h().get(productPosition).d();
            updateSKUListUI(skuModelsList);
        }
    }

    @Override
    public void onColorItemClicked(int skuPosition) {
        if (mProductPosition != -1) {
            if (mSKUPosition != skuPosition) {
                mSKUPosition = skuPosition;
                // The old bonus is cleared and the field locked so it cannot feed the new SKU's
                // numbers. mSKUPosition is already updated, so if clear() fires the bonus watcher,
                // any recalculation it starts uses the new SKU.
                mUpgradeBenefitSelectRadioButton.setChecked(false);
                mUpgradeBenefitDeselectRadioButton.setChecked(false);
                mUpgradeBonus.getText().clear();
                mUpgradeBonus.setEnabled(false);
                mUpgradeBonus.setFocusable(false);
                mUpgradeBonus.setFocusableInTouchMode(false);
                mUpgradeBenefitFlag=false;

                // Clears the shared ni.W() and wj1.S() values that setReset controls before the
                // new SKU is set up.
                setReset();
                xt0 model = mSelectedProductFamily.h().get(mProductPosition).d().get(mSKUPosition);
                ArrayList<AddOn> addOnsList = null;
                // The add-on list stays null when the model has none; every xv1 lookup below is
                // skipped in that case.
                if (model.a() != null) {
                    addOnsList = model.a();
                }

                AddOn addObj = null;
                if (model.a() != null) {
                    addObj = xv1.r(addOnsList);
                }
                // When xv1.J accepts model.r() and the xv1.r lookup finds an add-on, the
                // galaxy-forever flag is set before initAddons and the cart update run.
                if (xv1.J(model.r())&& addObj!=null) {
                    performGalaxyForeverSelection();
                }
                AddOn kfsAddObj = null;
                if (model.a() != null) {
                    kfsAddObj = xv1.u(addOnsList);
                }
                // An xv1.u add-on checks the line-of-credit option by default. If the check state
                // actually changes, setChecked fires onCheckedChanged, which recalculates the cart
                // once before initAddons, because both positions are already set.
                if (kfsAddObj != null) {
                    mLineOfCreditSelectRadioButton.setChecked(true);
                    mLineOfCreditDeselectRadioButton.setChecked(false);
                    mLineOfCreditFlag = true;
                }

                AddOn emiAddon = null;
                if (model.a() != null) {
                    emiAddon = xv1.x(addOnsList);
                }
                // Decides whether the two-row tenure choice is offered for this SKU, using no
                // upgrade bonus because the field was just cleared.
                isMultiTenure(emiAddon, 0);
                // A primary EMI add-on selects the default button and sets multiTenureEmiFlag; a
                // non-primary one selects the other button, which shows the add-on's tenure, and sets it too.
                // Without multi-tenure neither branch runs and both flags keep their earlier
                // values.
                if (emiAddon != null && emiAddon.primary() != null && emiAddon.primary() && isMultiTenureEmiFlag) {
                    multiTenureDefaultEmiRadioButton.setChecked(true);
                    multiTenureSchemeOtherEmiRadioButton.setChecked(false);
                    multiTenureEmiFlag = true;
                    mDefaultEmiFlag = false;
                } else if (emiAddon != null && isMultiTenureEmiFlag) {
                    multiTenureDefaultEmiRadioButton.setChecked(false);
                    multiTenureSchemeOtherEmiRadioButton.setChecked(true);
                    mDefaultEmiFlag = false;
                    multiTenureEmiFlag = true;
                }
                // Passing true drops any earlier care-plus choice, so the new SKU starts with
                // nothing selected and the Next button shown as disabled.
                initAddons(true);
                // When qh1.e is true, the multi-tenure section is replaced by the fixed rows from
                // setMockMultiTenureAddon, after initAddons has set up the real ones.
                if (qh1.e) {
                    setMockMultiTenureAddon();
                }
                // Recalculates the cart for the new SKU; false leaves the multi-tenure radio
                // selection made above unchanged.
                updateCartDetails(false);
            }
        } else {
            showToastMessage("Please Select Product First");
        }
    }

    /**
     * Runs the qg0.d calculator on the device price minus the bonus, with the add-on loan's
     * down-payment rate, months, APR (0 if null), processing fee and the admin fee rate. Its c()
     * result is stored in sixMonthtenure. Multi-tenure is offered when a twelfth of model.q() is
     * at least that value: with q() = "1200000" the monthly figure is 100000, so a c() of 90000
     * enables it and 110000 does not. A null add-on leaves both fields unchanged.
     */
    private void isMultiTenure(AddOn emiAddon, float upgradeBonusPrice) {
        if (emiAddon != null) {
            xt0 model = mSelectedProductFamily.h().get(mProductPosition).d().get(mSKUPosition);
            // Float.parseFloat throws NumberFormatException if q() is not plain numeric text.
            float monthlyDevicePrice = Float.parseFloat(model.q()) / 12;
            av kredivoEMIUtil = (av) qg0.d("KredivoUpgradeBonus");
            // The care-plus price goes in through k() before m() runs, so the comparison includes
            // the chosen care-plus entry.
            kredivoEMIUtil.k(new BigDecimal(selectedCarePlusAddOn != null ? selectedCarePlusAddOn.price().floatValue() : 0.0));
            sixMonthtenure = kredivoEMIUtil.m(new BigDecimal(model.B()).subtract(new BigDecimal(upgradeBonusPrice)), emiAddon.loan().originalDpRate(), Integer.valueOf(emiAddon.loan().months().intValue()), new BigDecimal(emiAddon.loan().apr() != null ? emiAddon.loan().apr().floatValue() : 0), Float.valueOf(0), Float.valueOf(0), new BigDecimal(emiAddon.loan().processingFee().floatValue()), Float.parseFloat(adminFeeRate)).c();
            // The BigDecimal is turned into text and back into a float so it can be compared with
            // the float monthly figure.
            isMultiTenureEmiFlag = monthlyDevicePrice >= Float.parseFloat(String.valueOf(sixMonthtenure));
        }
    }

    /**
     * Sets mGalaxyForeverFlag only when both positions are chosen, and sets it to whether the
     * xv1.r lookup finds an add-on. The flag is false when the list is null or nothing matches.
     * Without a product or a color it shows a toast and leaves the flag as it was.
     */
    private void performGalaxyForeverSelection() {
        if (mProductPosition != -1) {
            if (mSKUPosition != -1) {
                xt0 model = mSelectedProductFamily.h().get(mProductPosition).d().get(mSKUPosition);
                ArrayList<AddOn> addOnsList = null;
                if (model.a() != null) {
                    addOnsList = model.a();
                }
                AddOn gfeAddObj = null;
                if (model.a() != null) {
                    gfeAddObj = xv1.r(addOnsList);
                }
                mGalaxyForeverFlag = gfeAddObj != null ? true : false;
                setReset();
            } else {
                showToastMessage(getString(R.string.select_color_from_sku));
            }
        } else {
            showToastMessage(getString(R.string.text_please_select_product_first));
        }
    }

    /**
     * Removes every comma after trimming. For example, " 1,500,000 " becomes "1500000". An input
     * that leaves nothing, such as "" or ",", gives "0", so the Integer.parseInt call in the bonus
     * watcher still gets a number.
     */
    public String getCommaLessNumber(String numberWithComma) {
        StringBuilder buffer = new StringBuilder();
        String[] numb = numberWithComma.trim().split(",");
        for (String aNumb : numb) {
            buffer.append(aNumb);
        }
        if (buffer.length() == 0)
            return "0";
        return buffer.toString();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.samsung_sure_offer_details_indonesia_fragment, container, false);
        initView(view);
        setHasOptionsMenu(true);

        resetData();
        initData();

        HashMap<String, List<Product>> productMap = ni.W().j0();

        // The key must be non-empty and present in the map before the list is read. A missing key
        // or a null map falls through to a fetch.
        if (!wj1.S().z().isEmpty() && productMap != null && !productMap.isEmpty() && productMap.containsKey(wj1.S().z())) {
            List<Product> productList = productMap.get(wj1.S().z());
            if (productList != null && !productList.isEmpty()) {
                // The cached list is handed to the view model's l(). Results still reach this
                // fragment only through the observer registered in initData.
                mOfferDetailsViewModel.l(productList);
            } else if (mOfferList.isEmpty() || mOfferList.size() <= 0) {
                getOffers();
            }

        } else if (mOfferList.isEmpty() || mOfferList.size() <= 0) {
            getOffers();
        }
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setOffersViewModel(xh1.n((BaseActivity) getActivity()));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs xv1.E on the host activity once the view exists.
        xv1.E(getActivity());
    }

    /**
     * Precondition: mSelectedProductFamily has at least one product whose d() list has at least
     * one SKU, because index 0 is read directly. Each call builds new adapters, defaults the
     * storage option to index 0 when none is set, and restores the add-ons and cart only when a
     * SKU was already chosen.
     */
    private void showUI() {
        mOfferDetailsView.setVisibility(View.VISIBLE);

        // Setting Memory RecycleView
        mMemoryListAdapter = new tq(mContext, mSelectedProductFamily.h(), this);
        // The storage options scroll horizontally; this fragment receives their clicks as tq.a.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        memoryRecyclerView.setLayoutManager(layoutManager);
        memoryRecyclerView.setAdapter(mMemoryListAdapter);
        memoryRecyclerView.setNestedScrollingEnabled(false);
        memoryRecyclerView.setItemAnimator(new c());
        memoryRecyclerView.addItemDecoration(new ml1(10));

        // Initializing Common Device Details
        xt0 model = mSelectedProductFamily.h().get(0).d().get(0);
        // carePlus Addons
        carePlusListAdapter = new ef(mContext, new ArrayList<>(), this, model);
        // The care-plus adapter starts empty; initAddons fills it through b() once a SKU is
        // chosen.
        RecyclerView.LayoutManager carePlusLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        carePlusRecyclerView.setLayoutManager(carePlusLayoutManager);
        carePlusRecyclerView.setAdapter(carePlusListAdapter);
        carePlusRecyclerView.setNestedScrollingEnabled(false);
        carePlusRecyclerView.setItemAnimator(new c());

        // Setting SKU RecyclerView
        mSelectedSkuColorModelsList = new ArrayList<>();
        // The first product's SKUs are shown until onMemoryItemClicked swaps in another product's
        // list.
        mSelectedSkuColorModelsList.addAll(mSelectedProductFamily.h().get(0).d());

        mDeviceColorListAdapter = new mq(mContext, mSelectedSkuColorModelsList, this);
        // The number of grid columns comes from the list_preview_columns integer resource.
        GridLayoutManager layoutManager1 = new GridLayoutManager(getActivity(), getActivity().getResources().getInteger(R.integer.list_preview_columns));
        skuRecyclerView.setLayoutManager(layoutManager1);
        skuRecyclerView.setAdapter(mDeviceColorListAdapter);
        skuRecyclerView.setNestedScrollingEnabled(false);
        skuRecyclerView.setItemAnimator(new c());
        skuRecyclerView.addItemDecoration(new ml1(10));

        // Allow user to select SKU Only after selecting Storage Option
        skuRecyclerView.addOnItemTouchListener(new RecyclerView.x() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // Returning true while no storage option is chosen makes the RecyclerView
                // intercept every touch, so no color item gets the tap.
                return mProductPosition == -1;
            }
        });

        // Name, image and description come from the first SKU of the first product, whatever
        // storage or color is chosen later.
        if (model != null) {
            mCommonDeviceNameDetail.setText(model.i());
            ImageLoaderFactory.getSamsungSureImageLoader().a(mContext, mCommonDeviceImgDetail, model.C(), R.drawable.sampletestdevice);
            mCommonDeviceDescriptionDetail.setText(xv1.g(mSelectedProductFamily.b()));
        }

        // The submit listener is attached here, so the button does nothing until offers have been
        // shown.
        initEmiContinueButton();

        // On the first display, storage index 0 is chosen and passed to the adapter through f(0).
        // The color stays unchosen, so the cart is not computed yet.
        if (mProductPosition == -1) {
            mProductPosition = 0;
            mSKUPosition = -1;
            mGalaxyForeverFlag = mInsuredFlag = false;
            mCreditShieldInsuredFlag = false;
            mUpgradeBenefitFlag = false;
            mFlexiDownPaymentFlag = false;
            mMemoryListAdapter.f(0);
            mMemoryListAdapter.notifyDataSetChanged();
        }
        // Only when a color was already chosen before this view was built: initAddons(false) keeps
        // the earlier care-plus choice, and the color adapter is told the index through i() before
        // the cart is recalculated.
        if (mProductPosition != -1 && mSKUPosition != -1) {
            initAddons(false);
            if (mSKUPosition != -1) {
                mDeviceColorListAdapter.i(mSKUPosition);
                mDeviceColorListAdapter.notifyDataSetChanged();
            }
            updateCartDetails(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        w3.j(getActivity(), TAG);
        showCarePlusHeader();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    /**
     * Calls the view model's f(); the outcome arrives as statuses in the observer from initData.
     */
    private void getOffers() {
        mOfferDetailsViewModel.f();
    }

    /**
     * Registers one observer on the view model's g() status stream, with this fragment as owner,
     * and only while g().e() is false. Statuses without a payload are ignored.
     */
    private void initData() {
        if (mOfferDetailsViewModel == null) {
            fj0.c(TAG, ": initData:failed");
            return;
        }

        // register observer
        if(!mOfferDetailsViewModel.g().e()) {
            mOfferDetailsViewModel.g().f(this, status -> {
                fj0.b(TAG, ": getOffersUIObservable:");
                if (status != null) {
                    fj0.b(TAG, ": getOffersUIObservable: status = " + status.a());
                    switch (status.a()) {
                        case IDLE:
                            showProgress(false);
                            break;
                        case IN_PROGRESS:
                            showProgress(true);
                            break;
                        case SUCCESS:
                            // handleResult replaces mOfferList only for a non-empty result; an
                            // empty one leaves the earlier entries in place for the check below.
                            handleResult(status.d());
                            showProgress(false);
                            if (mOfferList != null && !mOfferList.isEmpty()) {
                                mSelectedProductFamily = mOfferList.get(0);
                                // showUI rebuilds all three adapters each time a SUCCESS status
                                // arrives.
                                showUI();
                            }
                            break;
                        case ERROR:
                            showProgress(false);
                            boolean shouldShowError = true;
                            // No error popup for error codes 400442 and 400443
                            if (status.b() instanceof hp0) {
                                // The code is read only when the error is an hp0.
                                int code = ((hp0) status.b()).c();
                                if (code == 400442 || code == 400443)
                                    shouldShowError = false;
                            }
                            if (shouldShowError)
                                showError(status.b(), false);
                            break;
                        default:
                            break;
                    }
                }
            });
        }
    }

    /**
     * A non-empty result shows the offer view and replaces mOfferList; a null or empty one shows
     * the no-offer view and keeps the list's previous content.
     */
    private void handleResult(List<g41> offerDetailsViewModel) {
        fj0.b(TAG, ": handleResult: offersuiModelList = " + offerDetailsViewModel);
        if (offerDetailsViewModel != null && !offerDetailsViewModel.isEmpty()) {
            if (mNoOfferDetailsView.isShown()) {
                mNoOfferDetailsView.setVisibility(View.GONE);
            }
            mOfferDetailsView.setVisibility(View.VISIBLE);
            fj0.b(TAG, ": handleResult: offerDetailsViewModel size = " + offerDetailsViewModel.size());
            mOfferList.clear();
            mOfferList.addAll(offerDetailsViewModel);
        } else {
            mOfferDetailsView.setVisibility(View.GONE);
            if (!mNoOfferDetailsView.isShown()) {
                mNoOfferDetailsView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Clears the view model through k(); it logs and returns when the view model is not set.
     */
    private void resetData() {
        if (mOfferDetailsViewModel == null) {
            fj0.c(TAG, ": resetData:failed");
            return;
        }
        mOfferDetailsViewModel.k();
    }

    /**
     * Only the background drawable changes. The click listener stays active, so the checks in
     * initEmiContinueButton remain the real guard.
     */
    private void changeNextButtonState(boolean enableNext) {
        if (enableNext) {
            submitbutton.setBackground(getActivity().getResources().getDrawable(R.drawable.home_start_button_background));
        } else {
            submitbutton.setBackground(getActivity().getResources().getDrawable(R.drawable.home_start_button_background_disabled));
        }
    }

    /**
     * Requires selectedCarePlusAddOn to be non-null whenever mInsuredFlag is true, because its
     * price is read directly. The monthly figure is the price divided by 12 as a float, rounded up
     * to a whole number: 1000000 gives 83333.33, shown as 83334.
     */
    private void showCarePlusHeader() {
        if (mInsuredFlag != null && mInsuredFlag) {
            float tmpIndia = selectedCarePlusAddOn.price() / 12;
            BigDecimal tmpIndiaDC = new BigDecimal(tmpIndia).setScale(0, RoundingMode.UP);
            mCarePlusDescription.setVisibility(View.VISIBLE);
            mCarePlusDescription.setText(String.format(mContext.getString(R.string.care_plus_sub_heading_in), ni.L(), tmpIndiaDC));

        } else {
            mCarePlusDescription.setVisibility(View.GONE);
        }
    }

    /**
     * Makes the same choice as the block in onColorItemClicked. It runs from
     * showMultiTenurebasedOnUpgradeBonus when the bonus watcher asks for views to be updated.
     * Without multi-tenure, neither the buttons nor the flags change.
     */
    private void defaultRadioButtonSelection(AddOn emiAddon) {
        if (emiAddon != null && emiAddon.primary() != null && emiAddon.primary() && isMultiTenureEmiFlag) {
            multiTenureDefaultEmiRadioButton.setChecked(true);
            multiTenureSchemeOtherEmiRadioButton.setChecked(false);
            multiTenureEmiFlag = true;
            mDefaultEmiFlag = false;
        } else if (emiAddon != null && isMultiTenureEmiFlag) {
            multiTenureDefaultEmiRadioButton.setChecked(false);
            multiTenureSchemeOtherEmiRadioButton.setChecked(true);
            mDefaultEmiFlag = false;
            multiTenureEmiFlag = true;
        }
    }

    /**
     * Compares each following entry with the running minimum, so the first entry is also covered.
     * For emi values [300, 200, 250] it returns 200. An empty list throws
     * IndexOutOfBoundsException on get(0).
     */
    private Float getLowestAddOnCarePlusEmiValue(List<AddOn> addOnList) {
        float lowestEmi = addOnList.get(0).emi();
        for (int i = 0; i < addOnList.size(); i++) {
            if (i < addOnList.size() - 1) {
                int next = i + 1;
                if (lowestEmi > addOnList.get(next).emi()) {
                    lowestEmi = addOnList.get(next).emi();
                }
            }
        }
        return lowestEmi;
    }

    // Clears the first set flag whose add-on is missing from the list
    private void doAddonSaneChecks(ArrayList<AddOn> addOnsList) {
        if (addOnsList != null && mInsuredFlag) {
            if (selectedCarePlusAddOn == null) {
                mInsuredFlag = false;
            }
        } else if (addOnsList != null && mCreditShieldInsuredFlag) {
            AddOn addObj = xv1.m(addOnsList);
            if (addObj == null) {
                mCreditShieldInsuredFlag = false;
            }
        } else if (addOnsList != null && mUpgradeBenefitFlag) {
            AddOn addObj = xv1.A(addOnsList);
            if (addObj == null)
                mUpgradeBenefitFlag = false;
        } else if (addOnsList != null && mGalaxyForeverFlag) {
            AddOn addObj = xv1.r(addOnsList);
            if (addObj == null)
                mGalaxyForeverFlag = false;
        } else if (addOnsList != null && mFlexiDownPaymentFlag) {
            AddOn addObj = xv1.p(addOnsList);
            if (addObj == null) {
                mFlexiDownPaymentFlag = false;
            }
        } else if (addOnsList != null && multiTenureEmiFlag) {
            AddOn addObj = xv1.x(addOnsList);
            if (addObj == null) {
                multiTenureEmiFlag = false;
            }
        } else if (addOnsList != null && mDefaultEmiFlag) {
            AddOn addObj = xv1.x(addOnsList);
            if (addObj == null) {
                mDefaultEmiFlag = false;
            }
        }
    }

    /**
     * The order of checks is: a care-plus list with entries but nothing chosen (l == -1) is
     * rejected first; then a storage option and a color must be set. Only then are the figures
     * stored in wj1.S() and the bonus and flexi fields validated. The next fragment opens only
     * when neither validation fails.
     */
    private void initEmiContinueButton() {
        submitbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // l holds the index that initAddons and onCareAddOnClicked store, with -1 when
                // nothing is chosen.
                if(carePlusListAdapter.getItemCount() > 0 && carePlusListAdapter.l==-1){
                    showToastMessage(getActivity().getString(R.string.care_plus_validation));
                }
                else {
                    if (mProductPosition != -1) {
                        if (mSKUPosition != -1) {
                            xt0 model = getSelectedOffer();
                            ArrayList<AddOn> addOnsList;
                            addOnsList = null;
                            if (model.a() != null) {
                                addOnsList = model.a();
                            }

                            // The amount passed to N1 is the down payment plus the processing fee
                            // plus the admin fee; for example, 500000 + 50000 + 10000 gives
                            // "560000".
                            wj1.S().N1(String.valueOf(mFinalDownPaymentAmount.add(mFinalProcessingFee).add(mFinalAdminFee)));
                            wj1.S().p3(xv1.z(model).toString());
                            boolean flexiFlag = mFlexiDownPaymentFlag;
                            boolean isCarePlusFlag = mInsuredFlag != null ? mInsuredFlag : false;
                            // Without the galaxy-forever add-on, the loan amount is B() plus the
                            // care-plus and credit shield prices minus the final down payment, cut
                            // to an int. For example, 5000000 + 300000 + 0 − 1000000 gives
                            // 4300000. The sum is a float, so whole units are exact only up to
                            // 16777216.
                            if (!mGalaxyForeverFlag) {
                                AddOn insAddObj = null;
                                if (isCarePlusFlag) {
                                    insAddObj = selectedCarePlusAddOn;
                                }

                                AddOn creditShieldAddObj = null;
                                if (mCreditShieldInsuredFlag) {
                                    // Runs only when the credit shield flag is set, and passes
                                    // xv1.m the SKU's add-on list, which may be null.
                                    creditShieldAddObj = xv1.m(addOnsList);
                                }
                                int loanAmount = (int) (Float.parseFloat(model.B()) + (insAddObj != null ? insAddObj.price() : 0.0f) + (creditShieldAddObj != null ? creditShieldAddObj.price() : 0.0f)-Float.parseFloat(String.valueOf(mFinalDownPaymentAmount)));
                                wj1.S().q3(Integer.toString(loanAmount));
                            } else {
                                // With the galaxy-forever add-on chosen, an empty string is stored
                                // instead of a loan amount.
                                wj1.S().q3("");
                            }

                            model.j();
                            wj1.S().i3(model.y());
                            mUpgradeBonus.setError(null);
                            // The bonus field shows dot-grouped digits from its watcher, so the
                            // dots are removed: "1.500.000" becomes "1500000".
                            String upgradeBonusAmount = mUpgradeBonus.getText().toString().replace(".", "");
                            mFlexiDownPaymentEditText.setError(null);
                            String flexiDownPaymentAmount = mFlexiDownPaymentEditText.getText().toString();
                            boolean cancel = false;
                            View focusView = null;

                            // An empty bonus is reported first. Otherwise the stored
                            // finalTotalAmount must reach the 500000 minimum; for example, 450000
                            // fails and 500000 passes.
                            if (mUpgradeBenefitFlag) {
                                if (TextUtils.isEmpty(upgradeBonusAmount) || upgradeBonusAmount.length() < 1) {
                                    mUpgradeBonus.setError(getString(R.string.error_upgradebonus_field_indonesia));
                                    focusView = mUpgradeBonus;
                                    cancel = true;
                                } else if(isUpgradeBonusCannotReachMinEMI(finalTotalAmount)){
                                    mUpgradeBonus.setError(getString(R.string.samsung_upgrade_bonus_amount_error_indonesia));
                                    focusView = mUpgradeBonus;
                                    cancel = true;
                                }
                            }
                            // Check if Flexi Down Payment is selected
                            if (flexiFlag) {
                                // Integer.parseInt throws NumberFormatException for text that is
                                // not a whole number. When both fields fail, focusView ends on the
                                // flexi field because its check runs second.
                                if (TextUtils.isEmpty(flexiDownPaymentAmount) || Integer.parseInt(flexiDownPaymentAmount) < 500) {
                                    mFlexiDownPaymentEditText.setError(getString(R.string.minimum_down_payment_error));
                                    focusView = mFlexiDownPaymentEditText;
                                    cancel = true;
                                } else if (isFlexiDownPaymentMore(mFinalDownPaymentAmount.floatValue(), totalDevicePrice.floatValue())) {
                                    mFlexiDownPaymentEditText.setError(getString(R.string.total_dp_amount_error));
                                    focusView = mFlexiDownPaymentEditText;
                                    cancel = true;
                                }
                            }
                            if (cancel) {
                                focusView.requestFocus();
                            } else {
                                // When the upgrade option is off, an empty amount and false are
                                // stored, so a value from an earlier visit does not carry over.
                                if (mUpgradeBenefitFlag && upgradeBonusAmount != null && upgradeBonusAmount.length() > 0) {
                                    wj1.S().s3(upgradeBonusAmount);
                                    wj1.S().n2(true);
                                } else {
                                    wj1.S().s3("");
                                    wj1.S().n2(false);
                                }

                                if (flexiFlag && flexiDownPaymentAmount != null && flexiDownPaymentAmount.length() > 0) {
                                    wj1.S().V1(flexiDownPaymentAmount);
                                } else {
                                    wj1.S().V1("");
                                }
                                // The positions, every add-on flag and the chosen care-plus entry
                                // are handed over. The new fragment is then passed to the
                                // activity's D with the content frame id.
                                CheckoutIndonesiaFragmentBD nextFragment = CheckoutIndonesiaFragmentBD.getNewInstance(mSelectedProductFamily, mProductPosition, mSKUPosition,
                                        mInsuredFlag, mCreditShieldInsuredFlag, mGalaxyForeverFlag, mLineOfCreditFlag, mUpgradeBenefitFlag, mFlexiDownPaymentFlag, multiTenureEmiFlag, selectedCarePlusAddOn);
                                ((BaseActivity) getActivity()).D(nextFragment, R.id.frame_content);
                            }
                        } else {
                            Toast.makeText(getActivity(), R.string.please_select_device, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getActivity(), R.string.please_select_device, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * Returns true below 500000; for example, 499999 → true and 500000 → false. A null argument
     * throws NullPointerException on floatValue().
     */
    private boolean isUpgradeBonusCannotReachMinEMI(BigDecimal finalAmount){
        return finalAmount.floatValue() < 500000;
    }

    /**
     * The cap is 70% of the given total: a total of 1000000 allows at most 700000, so 700001
     * returns true.
     */
    private boolean isFlexiDownPaymentMore(Float mdp, Float totalDevicePrice) {
        return mdp > (0.7 * (totalDevicePrice));
    }

    /**
     * Returns null unless both a storage option and a color are chosen. The submit handler calls
     * it only after both checks pass.
     */
    private xt0 getSelectedOffer() {
        if (mProductPosition != -1 && mSKUPosition != -1) {
            return mSelectedProductFamily.h().get(mProductPosition).d().get(mSKUPosition);
        }
        return null;
    }

    /**
     * Shows only the multi-tenure section, hiding every other add-on section. Its two rows get
     * fixed texts: 61500 over 6 months and 123000 over 12 months. Nothing here changes the flags
     * or the cart.
     */
    private void setMockMultiTenureAddon() {

        mAddonParentLayout.setVisibility(View.VISIBLE);
        mCarePlusLinearLayout.setVisibility(View.GONE);
        mUpgradeBenefitLinearLayout.setVisibility(View.GONE);
        mCreditShieldLinearLayout.setVisibility(View.GONE);
        mDmiCreditShieldLinearLayout.setVisibility(View.GONE);
        mGalaxyForeverLinerLayout.setVisibility(View.GONE);
        mLineOfCreditLinearLayout.setVisibility(View.GONE);
        mFlexiDownPaymentLinearLayout.setVisibility(View.GONE);
        multiTenureSchemeLinearLayout.setVisibility(View.VISIBLE);

        multiTenureDefaultEmiRadioButton.setText(mContext.getString(R.string.no_cost_emi));
        multiTenureDefaultEmiInterestTextView.setText(mContext.getString(R.string.pay_zero_interest));
        multiTenureSchemeOtherEmiRadioButton.setText(mContext.getString(R.string.min_cost_emi));
        multiTenureOtherEmiInterestTextView.setText(mContext.getString(R.string.pay_min_interest));

        String carePlusEmiAmount = "61500";
        String carePlusTenure = "6";
        multiTenureDefaultEmi.setText(String.format(mContext.getString(R.string.ss_offer_monthly_emi), ni.L(), carePlusEmiAmount));
        multiTenureDefaultEmiTenure.setText(String.format(mContext.getString(R.string.ss_offer_tenure), carePlusTenure));

        carePlusEmiAmount = "123000";
        carePlusTenure = "12";
        multiTenureOtherEmi.setText(String.format(mContext.getString(R.string.ss_offer_monthly_emi), ni.L(), carePlusEmiAmount));
        multiTenureOtherEmiTenure.setText(String.format(mContext.getString(R.string.ss_offer_tenure), carePlusTenure));
    }


    /**
     * Shows the two-row tenure section only when the add-on exists and isMultiTenureEmiFlag is
     * set. A primary add-on puts its own loan EMI and months in the default row and the model's
     * s() and m() in the other row; a non-primary add-on swaps them. The row that carries the
     * add-on loan gets the no-cost texts exactly when that loan's interest is 0, and the other row
     * gets the opposite. A null loan or null interest counts as non-zero.
     */
    private void setMultiTenureAddon(AddOn emiAddObj, xt0 model) {

        if (emiAddObj != null) {
            if (isMultiTenureEmiFlag) {
                multiTenureSchemeLinearLayout.setVisibility(View.VISIBLE);

                if (emiAddObj.primary() != null && emiAddObj.primary()) {
                    if (emiAddObj.loan() != null && emiAddObj.loan().interest() != null && emiAddObj.loan().interest() == 0.0f) {
                        multiTenureDefaultEmiRadioButton.setText(mContext.getString(R.string.no_cost_emi));
                        multiTenureDefaultEmiInterestTextView.setText(mContext.getString(R.string.pay_zero_interest));
                        multiTenureSchemeOtherEmiRadioButton.setText(mContext.getString(R.string.min_cost_emi));
                        multiTenureOtherEmiInterestTextView.setText(mContext.getString(R.string.pay_min_interest));
                    } else {
                        multiTenureDefaultEmiRadioButton.setText(mContext.getString(R.string.min_cost_emi));
                        multiTenureDefaultEmiInterestTextView.setText(mContext.getString(R.string.pay_min_interest));
                        multiTenureSchemeOtherEmiRadioButton.setText(mContext.getString(R.string.no_cost_emi));
                        multiTenureOtherEmiInterestTextView.setText(mContext.getString(R.string.pay_zero_interest));
                    }
                    // The loan EMI is shown as raw toString() output, without the xv1.e step used
                    // for the cart figures.
                    String carePlusEmiAmount = emiAddObj.loan().emi().toString();
                    String carePlusTenure = emiAddObj.loan().months().toString();

                    multiTenureDefaultEmi.setText(String.format(mContext.getString(R.string.ss_offer_monthly_emi), ni.L(), carePlusEmiAmount));
                    multiTenureDefaultEmiTenure.setText(String.format(mContext.getString(R.string.ss_offer_tenure), carePlusTenure));

                    carePlusEmiAmount = model.s().toString();
                    carePlusTenure = model.m().toString();
                    multiTenureOtherEmi.setText(String.format(mContext.getString(R.string.ss_offer_monthly_emi), ni.L(), carePlusEmiAmount));
                    multiTenureOtherEmiTenure.setText(String.format(mContext.getString(R.string.ss_offer_tenure), carePlusTenure));

                } else {
                    if (emiAddObj.loan() != null && emiAddObj.loan().interest() != null && emiAddObj.loan().interest() == 0.0f) {
                        multiTenureDefaultEmiRadioButton.setText(mContext.getString(R.string.min_cost_emi));
                        multiTenureDefaultEmiInterestTextView.setText(mContext.getString(R.string.pay_min_interest));
                        multiTenureSchemeOtherEmiRadioButton.setText(mContext.getString(R.string.no_cost_emi));
                        multiTenureOtherEmiInterestTextView.setText(mContext.getString(R.string.pay_zero_interest));
                    } else {
                        multiTenureDefaultEmiRadioButton.setText(mContext.getString(R.string.no_cost_emi));
                        multiTenureDefaultEmiInterestTextView.setText(mContext.getString(R.string.pay_zero_interest));
                        multiTenureSchemeOtherEmiRadioButton.setText(mContext.getString(R.string.min_cost_emi));
                        multiTenureOtherEmiInterestTextView.setText(mContext.getString(R.string.pay_min_interest));
                    }
                    String carePlusEmiAmount = model.s().toString();
                    String carePlusTenure = model.m().toString();
                    multiTenureDefaultEmi.setText(String.format(mContext.getString(R.string.ss_offer_monthly_emi), ni.L(), carePlusEmiAmount));
                    multiTenureDefaultEmiTenure.setText(String.format(mContext.getString(R.string.ss_offer_tenure), carePlusTenure));
                    carePlusEmiAmount = emiAddObj.loan().emi().toString();
                    carePlusTenure = emiAddObj.loan().months().toString();
                    multiTenureOtherEmi.setText(String.format(mContext.getString(R.string.ss_offer_monthly_emi), ni.L(), carePlusEmiAmount));
                    multiTenureOtherEmiTenure.setText(String.format(mContext.getString(R.string.ss_offer_tenure), carePlusTenure));
                }
            } else {
                multiTenureSchemeLinearLayout.setVisibility(View.GONE);
            }
        } else {
            multiTenureSchemeLinearLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (mProductPosition == -1) {
            showToastMessage("Please Select Product First");
        } else if (mSKUPosition == -1) {
            showToastMessage("Please Select Color Which decides sku model");
        } else {
            boolean status = isChecked;
            if (status) {
                // performGalaxyForeverSelection sets the flag only if the SKU has an xv1.r add-on,
                // so checking the button may leave the flag false.
                if (button.getId() == R.id.galaxy_forever_selection_radio_button) {
                    mGalaxyForeverSelectRadioButton.setChecked(true);
                    mGalaxyForeverDeselectRadioButton.setChecked(false);
                    performGalaxyForeverSelection();
                    // Outside TVS, Galaxy Forever and Care+ exclude each other: an existing Care+
                    // choice is cleared, the cart is recalculated and the method returns.
                    if (!"TVS".equals(ni.W().c0())) {
                        // Reads mInsuredFlag directly, so it must not be null here.
                        if (mInsuredFlag) {
                            carePlusListAdapter.l = -1;
                            carePlusListAdapter.notifyDataSetChanged();
                            mInsuredFlag = false;
                            selectedCarePlusAddOn = null;
                            showToastMessage("Galaxy forever is not supported together with care plus");
                            updateCartDetails(false);
                            return;
                        }
                    }
                }
                if (button.getId() == R.id.galaxy_forever_deselection_radio_button) {
                    mGalaxyForeverSelectRadioButton.setChecked(false);
                    mGalaxyForeverDeselectRadioButton.setChecked(true);
                    mGalaxyForeverFlag = false;
                }

                // Clearing the text fires the bonus watcher before the field is enabled and the
                // flag is set.
                if (button.getId() == R.id.upgrade_benefit_selection_radio_button) {
                    mUpgradeBenefitSelectRadioButton.setChecked(true);
                    mUpgradeBenefitDeselectRadioButton.setChecked(false);
                    mUpgradeBonus.getText().clear();
                    mUpgradeBonus.setEnabled(true);
                    mUpgradeBonus.setFocusable(true);
                    mUpgradeBonus.setFocusableInTouchMode(true);
                    mUpgradeBonus.requestFocus();
                    mUpgradeBenefitFlag = true;
                }

                if (button.getId() == R.id.upgrade_benefit_deselection_radio_button) {
                    mUpgradeBenefitSelectRadioButton.setChecked(false);
                    mUpgradeBenefitDeselectRadioButton.setChecked(true);
                    mUpgradeBonus.getText().clear();
                    mUpgradeBonus.setEnabled(false);
                    mUpgradeBonus.setFocusable(false);
                    mUpgradeBonus.setFocusableInTouchMode(false);
                    mUpgradeBenefitFlag = false;
                    // Any error left from an earlier validation is cleared along with the text.
                    mUpgradeBonus.setError(null);
                }

                // Only one pair of credit shield buttons is handled, chosen by ni.W().c0(); both
                // pairs set the same mCreditShieldInsuredFlag. A click on the other pair changes
                // no flag, but the cart is still recalculated below.
                if ("TVS".equals(ni.W().c0())) {
                    if (button.getId() == R.id.creditShield_selection_radio_button) {
                        mCreditShieldSelectRadioButton.setChecked(true);
                        mCreditShieldDeselectRadioButton.setChecked(false);
                        mCreditShieldInsuredFlag = true;
                    }
                    if (button.getId() == R.id.credit_shield_deselection_radio_button) {
                        mCreditShieldSelectRadioButton.setChecked(false);
                        mCreditShieldDeselectRadioButton.setChecked(true);
                        mCreditShieldInsuredFlag = false;
                    }
                } else {
                    if (button.getId() == R.id.dmi_credit_shield_radio_button) {
                        mDmiCreditShieldSelectRadioButton.setChecked(true);
                        mDmiCreditShieldDeselectRadioButton.setChecked(false);
                        mCreditShieldInsuredFlag = true;
                    }

                    if (button.getId() == R.id.dmi_credit_shield_not_select_radio_button) {
                        mDmiCreditShieldSelectRadioButton.setChecked(false);
                        mDmiCreditShieldDeselectRadioButton.setChecked(true);
                        mCreditShieldInsuredFlag = false;
                    }
                }

                if (button.getId() == R.id.line_of_credit_selection_radio_button) {
                    mLineOfCreditSelectRadioButton.setChecked(true);
                    mLineOfCreditDeselectRadioButton.setChecked(false);
                    mLineOfCreditFlag = true;
                }

                if (button.getId() == R.id.line_of_credit_deselection_radio_button) {
                    mLineOfCreditSelectRadioButton.setChecked(false);
                    mLineOfCreditDeselectRadioButton.setChecked(true);
                    mLineOfCreditFlag = false;
                }

                // Clearing the field fires this fragment's afterTextChanged, which recalculates
                // the cart before the flag is set. The recalculation at the end of this method
                // then uses the new flag.
                if (button.getId() == R.id.flexi_down_payment_selection_radio_button) {
                    mFlexiDownPaymentSelectRadioButton.setChecked(true);
                    mFlexiDownPaymentDeselectRadioButton.setChecked(false);
                    mFlexiDownPaymentEditText.getText().clear();
                    mFlexiDownPaymentEditText.setEnabled(true);
                    mFlexiDownPaymentEditText.setFocusable(true);
                    mFlexiDownPaymentEditText.setFocusableInTouchMode(true);
                    mFlexiDownPaymentEditText.requestFocus();
                    mFlexiDownPaymentFlag = true;
                }

                if (button.getId() == R.id.flexi_down_payment_deselection_radio_button) {
                    mFlexiDownPaymentSelectRadioButton.setChecked(false);
                    mFlexiDownPaymentDeselectRadioButton.setChecked(true);
                    mFlexiDownPaymentEditText.getText().clear();
                    mFlexiDownPaymentEditText.setEnabled(false);
                    mFlexiDownPaymentEditText.setFocusable(false);
                    mFlexiDownPaymentEditText.setFocusableInTouchMode(false);
                    mFlexiDownPaymentFlag = false;
                }

                // The flags follow the row's content as laid out by setMultiTenureAddon. If the
                // xv1.x add-on is primary, the default row shows its loan and multiTenureEmiFlag
                // is set. Otherwise that row shows the model's own tenure and mDefaultEmiFlag is
                // set.
                if (button.getId() == R.id.default_emi_radio_button) {
                    multiTenureDefaultEmiRadioButton.setChecked(true);
                    multiTenureSchemeOtherEmiRadioButton.setChecked(false);
                    xt0 model1 = mSelectedProductFamily.h().get(mProductPosition).d().get(mSKUPosition);
                    ArrayList<AddOn> defaultEmiAddOnsList = null;
                    if (model1.a() != null) {
                        defaultEmiAddOnsList = model1.a();
                    }
                    AddOn emiAddObj = null;
                    if (model1.a() != null) {
                        emiAddObj = xv1.x(defaultEmiAddOnsList);
                    }
                    if (emiAddObj != null && emiAddObj.primary() != null && emiAddObj.primary()) {
                        multiTenureEmiFlag = true;
                        mDefaultEmiFlag = false;
                    } else {
                        mDefaultEmiFlag = true;
                        multiTenureEmiFlag = false;
                    }
                }
                // Mirror of the default-row case: the other row carries the add-on loan only when
                // the add-on is not primary.
                if (button.getId() == R.id.multi_tenure_other_emi_radio_button) {
                    multiTenureDefaultEmiRadioButton.setChecked(false);
                    multiTenureSchemeOtherEmiRadioButton.setChecked(true);
                    xt0 model2 = mSelectedProductFamily.h().get(mProductPosition).d().get(mSKUPosition);
                    ArrayList<AddOn> otherEmiAddOnsList = null;
                    if (model2.a() != null) {
                        otherEmiAddOnsList = model2.a();
                    }
                    AddOn emiAddObj = null;
                    if (model2.a() != null) {
                        emiAddObj = xv1.x(otherEmiAddOnsList);
                    }

                    if (emiAddObj != null && emiAddObj.primary() != null && emiAddObj.primary()) {
                        mDefaultEmiFlag = true;
                        multiTenureEmiFlag = false;
                    } else {
                        mDefaultEmiFlag = false;
                        multiTenureEmiFlag = true;
                    }
                }
                // The care-plus adapter is updated through f() with the model tenure, the
                // multi-tenure flag, the loan amount from the previous calculation, xv1.i(q()) and
                // o(). updateCartDetails runs after it.
                xt0 model = mSelectedProductFamily.h().get(mProductPosition).d().get(mSKUPosition);
                int deviceMonthlyTenure = model.m().intValue();
                carePlusListAdapter.f(deviceMonthlyTenure, multiTenureEmiFlag, Float.parseFloat(String.valueOf(mDeviceLoanAmount)), 0.0f, 0.0f, xv1.i(model.q()), model.o());
                updateCartDetails(false);
            }
        }
    }

    /**
     * Requires both positions to be set. Each section is shown only when its xv1 lookup on the
     * SKU's add-ons returns something, and with no add-ons the whole parent is hidden. In every
     * case, the method ends by passing the SKU index to the storage adapter and sliding the cart
     * in. The setReset argument decides whether an earlier care-plus choice survives.
     */
    public void initAddons(boolean setReset) {
        ArrayList<AddOn> addOnsList;
        xt0 model = mSelectedProductFamily.h().get(mProductPosition).d().get(mSKUPosition);
        if (model.a() != null) {
            addOnsList = model.a();
        } else {
            addOnsList = null;
        }
        if (!(addOnsList != null && addOnsList.size() > 0)) {
            mAddonParentLayout.setVisibility(View.GONE);
        } else {
            //Initializing CARE_PLUS Addon
            List<AddOn> carePlusAddonsList = null;
            if (model.a() != null) {
                // The adapter receives the xv1.k list with one empty AddOn built from the builder
                // appended at its end.
                carePlusAddonsList = xv1.k(addOnsList);
            }
            if (carePlusAddonsList != null && !carePlusAddonsList.isEmpty()) {
                mCarePlusMoreInformation.setText(Html.fromHtml(String.format(mContext.getString(R.string.more_information_id)), Html.FROM_HTML_MODE_LEGACY));
                carePlusAddonsList.add(AddOn.builder().build());
                // True is passed when a new color is chosen, so getSelectedAddOnPosition below
                // returns -1 and shows the Next button as disabled.
                if (setReset){
                    selectedCarePlusAddOn=null;
                }

                // The stored index comes from matching the kept selection by addonId, or -1 when
                // nothing matches.
                carePlusListAdapter.l = getSelectedAddOnPosition(carePlusAddonsList);
                AddOn emiAddObj = null;
                if (model.a() != null) {
                    emiAddObj = xv1.x(addOnsList);
                }
                // With multi-tenure, the tenure is the xv1.x add-on's loan months, which then must
                // exist; otherwise it is the model's m().
                int deviceMonthlyTenure = (multiTenureEmiFlag ? emiAddObj.loan().months() : model.m()).intValue();
                // Example: if xv1.i(model.s()) yields 500000 and m() is 12, deviceAmount is
                // 6000000.
                float deviceAmount = xv1.i(model.s()) * model.m();
                carePlusListAdapter.b(carePlusAddonsList,deviceMonthlyTenure, multiTenureEmiFlag, deviceAmount, 0.0f, 0.0f, xv1.i(model.q()), model.o());
                mCarePlusLinearLayout.setVisibility(View.VISIBLE);
            } else {
                mCarePlusLinearLayout.setVisibility(View.GONE);
            }

            //Initializing UPGRADE_BENEFIT Addon
            AddOn ubAddObj = null;
            if (model.a() != null) {
                ubAddObj = xv1.A(addOnsList);
            }
            if (ubAddObj != null) {
                mUpgradeBenefitLinearLayout.setVisibility(View.VISIBLE);

                // The texts are filled only when qh1.a and qh1.c are both false, which are the
                // same flags that turn on dot-grouping in the bonus watcher. The interest line is
                // then hidden.
                if (!qh1.a && !qh1.c) {
                    mUpgradeBenefitSelectRadioButton.setText(String.format(mContext.getString(R.string.upgrade_benefit_subtext1), ni.L(), wj1.S().j0(),xv1.e(ubAddObj.loan().interest().toString())));
                    mUpgradeInterestAmount.setText(String.format(mContext.getString(R.string.ss_offer_detail_monthly_emi), ni.L(),xv1.e(ubAddObj.loan().interest().toString())));
                    mUpgradeInterestAmount.setVisibility(View.GONE);
                }
            } else {
                mUpgradeBenefitLinearLayout.setVisibility(View.GONE);
            }



            //Initializing CREDIT_SHIELD Addon
            AddOn creditShieldAddObj = null;
            if (model.a() != null) {
                creditShieldAddObj = xv1.m(addOnsList);
            }
            // With "TVS" from ni.W().c0(), the plain credit shield section is used and the DMI one
            // hidden; otherwise the reverse.
            if ("TVS".equals(ni.W().c0())) {
                if (creditShieldAddObj != null) {
                    mCreditShieldDownPayment.setText(String.format(mContext.getString(R.string.ss_offer_detail_down_payment), ni.L(),xv1.e(creditShieldAddObj.downpayment().toString() )));
                    mCreditShieldEmi.setText(String.format(mContext.getString(R.string.ss_offer_monthly_emi), ni.L(),xv1.e( creditShieldAddObj.emi().toString())));
                    mCreditShieldTenure.setText(String.format(mContext.getString(R.string.ss_offer_tenure), String.valueOf(model.m())));
					mCreditShieldSelectRadioButton.setText(String.format(mContext.getString(R.string.credit_shield_fixed_txt_string), ni.L(), xv1.e( creditShieldAddObj.price().toString())));
                    mCreditShieldEmiAmountView.setText(String.format(mContext.getString(R.string.ss_offer_detail_insurance_emi_fee), ni.L(), creditShieldAddObj.emi().toString()));
                    mCreditShieldLinearLayout.setVisibility(View.VISIBLE);
                } else {
                    mCreditShieldLinearLayout.setVisibility(View.GONE);
                }
                mDmiCreditShieldLinearLayout.setVisibility(View.GONE);
            } else {
                if (creditShieldAddObj != null) {
                    mDmiCreditShieldSelectRadioButton.setText(Html.fromHtml(String.format(mContext.getString(R.string.dmi_credit_shield_title), ni.L(),  xv1.e(creditShieldAddObj.price().toString())), Html.FROM_HTML_MODE_LEGACY));
                    mDmiCreditShieldAmountView.setText(String.format(mContext.getString(R.string.ss_offer_detail_insurance_emi_fee), ni.L(), xv1.e(creditShieldAddObj.emi().toString())));
                    mDmiCreditShieldDownPayment.setText(String.format(mContext.getString(R.string.ss_offer_detail_down_payment),  ni.L(), xv1.e(creditShieldAddObj.downpayment().toString())));
                    mDmiCreditShieldEmi.setText(String.format(mContext.getString(R.string.ss_offer_monthly_emi), ni.L(), xv1.e(creditShieldAddObj.emi().toString())));
                    mDmiCreditShieldTenure.setText(String.format(mContext.getString(R.string.ss_offer_tenure), String.valueOf(model.m())));
                    mDmiCreditShieldLinearLayout.setVisibility(View.VISIBLE);

                } else {
                    mDmiCreditShieldLinearLayout.setVisibility(View.GONE);
                }
                mCreditShieldLinearLayout.setVisibility(View.GONE);
            }

            //Initializing GALAXY_FOREVER Addon
            AddOn gfeAddObj = null;
            if (model.a() != null) {
                gfeAddObj = xv1.r(addOnsList);
            }
            if (gfeAddObj != null) {
                // Any exception while filling these texts, such as an empty emis() list, is
                // printed. The rest of the block is skipped, but the price and visibility lines
                // below still run.
                try {
                    mGalaxyForeverCalculationDetailsLayout.setVisibility(View.GONE);
                    mGalaxyForeverEmiDetailsLayout.setVisibility(View.GONE);

                    mGfeCarePlusDownPayment.setText(mContext.getString(R.string.addon_amount_not_applicable));
                    mGfeCarePlusEmi.setText(mContext.getString(R.string.addon_amount_not_applicable));
                    // Totals add the add-on's own amounts to the loan's. For example, an add-on
                    // down payment of 100000 plus a loan down payment of 900000 shows 1000000.
                    float calculatedTotalDownPayment = 0 + gfeAddObj.downpayment();
                    float calculatedTotalEmi = 0 + gfeAddObj.emi();
                    mGfeDownPayment.setText(String.format(mContext.getString(R.string.ss_offer_detail_down_payment), ni.L(), xv1.e(gfeAddObj.downpayment().toString()) ));
                    mGfeEmi.setText(String.format(mContext.getString(R.string.ss_offer_detail_monthly_emi), ni.L(), xv1.e(gfeAddObj.emi().toString())));

                    calculatedTotalDownPayment = calculatedTotalDownPayment + Float.parseFloat(gfeAddObj.loan().downpayment().toString());
                    calculatedTotalEmi = calculatedTotalEmi + gfeAddObj.loan().emis().get(0);
                    mGfeDeviceDownPayment.setText(String.format(mContext.getString(R.string.ss_offer_detail_down_payment), ni.L(), xv1.e(gfeAddObj.loan().downpayment().toString())));
                    mGfeDeviceEmi.setText(String.format(mContext.getString(R.string.ss_offer_detail_monthly_emi), ni.L(), xv1.e(gfeAddObj.loan().emis().get(0).toString())));
                    if (gfeAddObj.loan().interests() != null && gfeAddObj.loan().interests().size() > 0) {
                        mGfeInterestEmi.setText(String.format(mContext.getString(R.string.ss_offer_detail_down_payment), ni.L(), xv1.e(gfeAddObj.loan().interests().get(0).toString())));
                    } else {
                        mGfeInterestEmi.setText(String.format(mContext.getString(R.string.ss_offer_detail_down_payment), ni.L(), xv1.e(gfeAddObj.loan().interest().toString())));
                    }

                    // lastIndex is the size of emis(), so lastIndex − 1 is its last entry. It also
                    // indexes interests(), so a shorter interests list throws and ends in the
                    // catch.
                    int lastIndex = gfeAddObj.loan().emis().size();
                    mGfeEmiAfter11months.setText(String.format(mContext.getString(R.string.ss_offer_detail_monthly_emi), ni.L(), xv1.e(""+Math.ceil(gfeAddObj.loan().emis().get(lastIndex - 1)))));
                    if (gfeAddObj.loan().interests() != null && gfeAddObj.loan().interests().size() > 0) {
                        mGfeInterestAfter11months.setText(String.format(mContext.getString(R.string.ss_offer_detail_monthly_emi), ni.L(), xv1.e(gfeAddObj.loan().interests().get(lastIndex - 1).toString())));
                    }

                    mGfeTotalDownPayment.setText(String.format(mContext.getString(R.string.ss_offer_detail_down_payment), ni.L(), xv1.e(""+calculatedTotalDownPayment)));
                    mGfeTotalEmi.setText(String.format(mContext.getString(R.string.ss_offer_detail_monthly_emi), ni.L(), xv1.e(""+calculatedTotalEmi)));

                } catch (Exception e) {
                    System.out.println("Exception" + e);
                }

                // A zero price shows B() × 0.01 rounded down to a multiple of 50, struck through.
                // For example, "12,345,678" gives 123456.78, then 2469 steps of 50, so 123450 is
                // shown.
                if (convertFloat(gfeAddObj.price().toString()) == 0) {
                    int tmpPrice = (int) ((convertFloat(model.B()) * 0.01f) / 50);
                    tmpPrice = tmpPrice * 50;
                    mGalaxyForeverTotalAmountView.setText(String.format(mContext.getString(R.string.ss_offer_detail_total_price), ni.L(),xv1.e( String.valueOf(tmpPrice))));
                    mGalaxyForeverTotalAmountView.setPaintFlags(mGalaxyForeverTotalAmountView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    mGalaxyForeverTotalAmountView.setText(String.format(mContext.getString(R.string.ss_offer_detail_total_price), ni.L(),xv1.e(gfeAddObj.price().toString())));
                }
                mGalaxyForeverLinerLayout.setVisibility(View.VISIBLE);
            } else {
                mGalaxyForeverLinerLayout.setVisibility(View.GONE);
            }

            // Line of credit
            AddOn kfsAddObj = null;
            // Only visibility depends on this add-on here; the radio state is set in
            // onColorItemClicked.
            if (model.a() != null) {
                kfsAddObj = xv1.u(addOnsList);
            }
            if (kfsAddObj != null) {
                mLineOfCreditLinearLayout.setVisibility(View.VISIBLE);
            } else {
                mLineOfCreditLinearLayout.setVisibility(View.GONE);
            }

            // Flexi down payment
            AddOn flexiAddObj = null;
            if (model.a() != null) {
                flexiAddObj = xv1.p(addOnsList);
            }

            if (flexiAddObj != null) {
                mFlexiDownPaymentLinearLayout.setVisibility(View.VISIBLE);
            } else {
                mFlexiDownPaymentLinearLayout.setVisibility(View.GONE);
            }
            // The parent shows once the SKU has any add-on, even if every section inside is
            // hidden.
            mAddonParentLayout.setVisibility(View.VISIBLE);
            AddOn emiAddObj = null;
            if (model.a() != null) {
                emiAddObj = xv1.x(addOnsList);
            }

            // Builds or hides the two tenure rows based on the last isMultiTenure result.
            setMultiTenureAddon(emiAddObj, model);
        }
        // The storage adapter gets the SKU index through e(), and only the chosen storage item is
        // redrawn.
        mMemoryListAdapter.e(mSKUPosition);
        mMemoryListAdapter.notifyItemChanged(mProductPosition);
        enableView();
    }

    /**
     * Builds the cart in a fixed order. It starts from the model values, then runs the flag checks
     * and the multi-tenure test with the current bonus. Next come the multi-tenure totals, the
     * care-plus totals, the upgrade-bonus totals, the flexi totals, and finally the credit shield
     * additions. Each step replaces the mFinal* values of the ones before, so the last step that
     * applies decides what is shown and stored. updateViews only decides whether the multi-tenure
     * radio buttons are re-chosen at the end.
     */
    private void updateCartDetails(boolean updateViews) {
        // The header starts with the family's d() tenure; the multi-tenure step and
        // setEmiOnPriceAdjustment may replace it.
        mCartEmiHeader.setText(String.format(mContext.getString(R.string.ss_offer_emi_header), mSelectedProductFamily.d() + ""));
        xt0 model = mSelectedProductFamily.h().get(mProductPosition).d().get(mSKUPosition);
        if (model != null) {
            ArrayList<AddOn> tmpArrayList = null;
            if (model.a() != null) {
                tmpArrayList = model.a();
            }

            // The base figures come straight from the SKU's text fields through xv1.j, before any
            // add-on is applied.
            mFinalTotalAmount = xv1.j(model.B());
            mFinalDownPaymentAmount = xv1.w(model);
            mFinalEmiAmount = xv1.j(model.s());
            mFinalProcessingFee = xv1.j(model.w());
            mFinalAdminFee = xv1.j(model.D());
            totalDevicePrice = xv1.j(model.B());
            // Admin fee rate falls back to 0 when missing
            adminFeeRate = model.b() != null ? model.b() : "0";
            // Example: with EMI 500000, p() 20000 and m() 12, the loan amount is (500000 − 20000)
            // × 12 = 5760000.
            mDeviceLoanAmount = mFinalEmiAmount.subtract(xv1.j(model.p())).multiply(xv1.j(model.m().toString()));
            doAddonSaneChecks(tmpArrayList);


            AddOn emiForeverAddonObj = null;
            if (model.a() != null) {
                emiForeverAddonObj = xv1.x(tmpArrayList);
            }
            float upgradeBonusAmount = 0;
            // The bonus counts only while the field is visible and not empty, with dots removed:
            // "1.000.000" gives 1000000.
            if (mUpgradeBonus.getVisibility() == View.VISIBLE && mUpgradeBonus.getText() != null && mUpgradeBonus.getText().length() > 0) {
                upgradeBonusAmount = Float.parseFloat(mUpgradeBonus.getText().toString().replace(".", ""));
            }
            // The test uses the current bonus, so a large bonus can switch multi-tenure off; both
            // tenure flags are then cleared and later steps use the model's own tenure.
            isMultiTenure(emiForeverAddonObj, upgradeBonusAmount);
            if (!isMultiTenureEmiFlag) {
                multiTenureEmiFlag = false;
                mDefaultEmiFlag = false;
            }
            if (multiTenureEmiFlag) {
                AddOn emiForeverAddonObj1 = null;
                if (model.a() != null) {
                    emiForeverAddonObj1 = xv1.x(tmpArrayList);
                }
                // With ni.W().K0() true and the upgrade option on, the su.d calculator is used
                // with a zero bonus and the model's own figures. Otherwise the qg0.d calculator
                // uses the add-on loan's rate, months, APR and fee, and also replaces the loan
                // amount with f().
                if (ni.W().K0() && mUpgradeBenefitFlag) {
                    uu kredivoFactory = (uu) su.d("EmiDmiIdUpgrade");
                    kredivoFactory.n(BigDecimal.valueOf(0));
                    kredivoFactory.k(new BigDecimal(model.q()));

                    kredivoFactory.l(new BigDecimal(model.B()),
                            Float.parseFloat(model.v()),
                            model.m().intValue(),
                            new BigDecimal(model.o()),
                            0.0f,
                            0.0f,
                            new BigDecimal(model.w()),
                            0.0f,
                            Float.parseFloat(adminFeeRate));
                    mFinalTotalAmount = kredivoFactory.a();
                    mFinalDownPaymentAmount = kredivoFactory.b();
                    mFinalEmiAmount = kredivoFactory.c();
                    mFinalProcessingFee = kredivoFactory.h();
                    mFinalAdminFee = kredivoFactory.j();
                } else {
                    av kredivoEMIUtil = (av) qg0.d("KredivoUpgradeBonus");
                    kredivoEMIUtil.l(new BigDecimal(model.q()));
                    kredivoEMIUtil.k(new BigDecimal(selectedCarePlusAddOn != null ? selectedCarePlusAddOn.price().floatValue() : 0.0));
                    kredivoEMIUtil.m(new BigDecimal(model.B()),
                            emiForeverAddonObj1.loan().originalDpRate(),
                            emiForeverAddonObj1.loan().months().intValue(),
                            new BigDecimal(emiForeverAddonObj1.loan().apr() != null ? emiForeverAddonObj1.loan().apr().floatValue() : 0),
                            0.0f,
                            0.0f,
                            new BigDecimal(emiForeverAddonObj1.loan().processingFee()),
                            Float.parseFloat(adminFeeRate));

                    mFinalTotalAmount = kredivoEMIUtil.a();
                    mFinalDownPaymentAmount = kredivoEMIUtil.b();
                    mFinalEmiAmount = kredivoEMIUtil.c();
                    mFinalProcessingFee = kredivoEMIUtil.h();
                    mFinalAdminFee = kredivoEMIUtil.j();
                    mDeviceLoanAmount = kredivoEMIUtil.f();
                }

                // The header now shows the add-on loan's months instead of the family default.
                mCartEmiHeader.setText(String.format(mContext.getString(R.string.ss_offer_emi_header), String.valueOf(emiForeverAddonObj1.loan().months())));
            }
            // Replaces the total, down payment and EMI when a care-plus entry is chosen, and
            // refreshes the two tenure rows' EMI texts.
            calculateCarePlusValues();

            // Without bonus text, the amount is 0 and the field shows the missing-bonus error; the
            // calculation still runs.
            if (mUpgradeBenefitFlag) {
                BigDecimal upgradeBonusAmout = new BigDecimal("0.0");
                if (mUpgradeBonus.getText().length() >= 1) {
                    // Text left after removing dots must be a plain number, or the BigDecimal
                    // constructor throws NumberFormatException.
                    upgradeBonusAmout = new BigDecimal(mUpgradeBonus.getText().toString().replace(".", ""));
                    mUpgradeBonus.setError(null);
                } else {
                    upgradeBonusAmout = new BigDecimal(0);
                    mUpgradeBonus.setError(getString(R.string.error_upgradebonus_field_indonesia));
                }

                AddOn addOnUpgradeBenefit = null;
                if (model.a() != null) {
                    addOnUpgradeBenefit = xv1.A(tmpArrayList);
                }
                if (ni.W().K0() && mUpgradeBenefitFlag) {
                    uu kredivoFactory = (uu) su.d("EmiDmiIdUpgrade");
                    AddOn addOnFinal = null;
                    if (model.a() != null) {
                        addOnFinal = xv1.x(tmpArrayList);
                    }

                    // Float.parseFloat accepts the "0.0f" fallback and reads it as 0. With
                    // multi-tenure, the add-on loan's APR is used, and its months give the tenure.
                    Float deviceInterstValue = multiTenureEmiFlag ? addOnFinal.loan().apr() : Float.valueOf(Float.parseFloat(model.c() != null ? model.c() : "0.0f"));
                    int tenure = multiTenureEmiFlag ? addOnFinal.loan().months().intValue() : addOnUpgradeBenefit.loan().months().intValue();

                    kredivoFactory.n(upgradeBonusAmout);
                    kredivoFactory.k(new BigDecimal(addOnUpgradeBenefit.loan().maxLoan()));
                    kredivoFactory.l(new BigDecimal(model.B()),
                            addOnUpgradeBenefit.loan().originalDpRate(),
                            tenure,
                            new BigDecimal(deviceInterstValue != null ? deviceInterstValue : 0),
                            0.0f,
                            0.0f,
                            new BigDecimal(addOnUpgradeBenefit.loan().processingFee()),
                            Float.parseFloat(adminFeeRate),
                            Float.parseFloat(adminFeeRate));
                    // Kept for the submit check; values under 500000 also show the amount error
                    // right away.
                    finalTotalAmount = kredivoFactory.i();
                    if (isUpgradeBonusCannotReachMinEMI(kredivoFactory.i())) {
                        mUpgradeBonus.setError(getString(R.string.samsung_upgrade_bonus_amount_error_indonesia));
                    }
                    mFinalTotalAmount = kredivoFactory.a();
                    mFinalDownPaymentAmount = kredivoFactory.b();
                    mFinalEmiAmount = kredivoFactory.c();
                    mFinalProcessingFee = kredivoFactory.h();
                    // The flexi cap at submit is now measured against this adjusted total.
                    totalDevicePrice = mFinalTotalAmount;
                    mFinalAdminFee = kredivoFactory.j();
                    // This branch passes a bonus of 0 to setEmiOnPriceAdjustment, while the other
                    // branch passes the entered bonus.
                    setEmiOnPriceAdjustment(addOnFinal, model, 0);
                } else {
                    av kredivoEMIUtil = (av) qg0.d("KredivoUpgradeBonus");

                    AddOn addOnFinal = null;
                    if (model.a() != null) {
                        addOnFinal = xv1.x(tmpArrayList);
                    }

                    // A flexi amount counts only with at least 3 characters and a value of at
                    // least 500: "450" shows the error and uses 0, and "1500" uses 1500.
                    float flexiDownpaymentVal = 0;
                    AddOn addOnFlexi = (model.a() != null ? xv1.p(tmpArrayList) : null);
                    if (addOnFlexi != null && mFlexiDownPaymentFlag) {
                        String flexiDPValue = mFlexiDownPaymentEditText.getText().toString();
                        if (mFlexiDownPaymentEditText.getText().length() >= 3 && Integer.parseInt(flexiDPValue) >= 500) {
                            flexiDownpaymentVal = convertFloat(mFlexiDownPaymentEditText.getText().toString());
                            mFlexiDownPaymentEditText.setError(null);
                        } else {
                            mFlexiDownPaymentEditText.setError(getString(R.string.minimum_down_payment_error));
                        }
                        kredivoEMIUtil.o(flexiDownpaymentVal);
                    }

                    Float deviceInterstValue = multiTenureEmiFlag ? addOnFinal.loan().apr() : Float.valueOf(Float.parseFloat(model.c() != null ? model.c() : "0.0f"));
                    int tenure = multiTenureEmiFlag ? addOnFinal.loan().months().intValue() : addOnUpgradeBenefit.loan().months().intValue();

                    kredivoEMIUtil.p(upgradeBonusAmout);
                    // The upgrade add-on's loan interest is passed through q(), and its maxLoan
                    // through l().
                    kredivoEMIUtil.q(addOnUpgradeBenefit.loan().interest());
                    kredivoEMIUtil.l(new BigDecimal(addOnUpgradeBenefit.loan().maxLoan().floatValue()));

                    kredivoEMIUtil.k(new BigDecimal(selectedCarePlusAddOn != null ? selectedCarePlusAddOn.price().floatValue() : 0.0));
                    kredivoEMIUtil.m(new BigDecimal(model.B()),
                            addOnUpgradeBenefit.loan().originalDpRate(),
                            tenure,
                            new BigDecimal(deviceInterstValue != null ? deviceInterstValue : 0),
                            0.0f,
                            0.0f,
                            new BigDecimal(addOnUpgradeBenefit.loan().processingFee().floatValue()),
                            Float.parseFloat(adminFeeRate));
                    finalTotalAmount = kredivoEMIUtil.i();
                    if (isUpgradeBonusCannotReachMinEMI(kredivoEMIUtil.i())) {
                        mUpgradeBonus.setError(getString(R.string.samsung_upgrade_bonus_amount_error_indonesia));
                    }
                    mFinalTotalAmount = kredivoEMIUtil.a();
                    mFinalDownPaymentAmount = kredivoEMIUtil.b();
                    mFinalEmiAmount = kredivoEMIUtil.c();
                    mFinalProcessingFee = kredivoEMIUtil.h();
                    totalDevicePrice = mFinalTotalAmount;
                    mFinalAdminFee = kredivoEMIUtil.j();
                    mDeviceLoanAmount = kredivoEMIUtil.f();
                    setEmiOnPriceAdjustment(addOnFinal, model, Float.parseFloat(String.valueOf(upgradeBonusAmout)));
                }
            }

            // Runs after the upgrade step and overwrites its results. The bonus is applied again
            // here when the upgrade option is on.
            if (mFlexiDownPaymentFlag) {
                float flexiDownpaymentVal = 0;
                String flexiDPValue = mFlexiDownPaymentEditText.getText().toString();
                if (mFlexiDownPaymentEditText.getText().length() >= 3 && Integer.parseInt(flexiDPValue) >= 500) {
                    flexiDownpaymentVal = convertFloat(mFlexiDownPaymentEditText.getText().toString());
                    mFlexiDownPaymentEditText.setError(null);
                } else {
                    mFlexiDownPaymentEditText.setError(getString(R.string.minimum_down_payment_error));
                }

                av kredivoEMIUtil = (av) qg0.d("KredivoUpgradeBonus");

                AddOn ubAddObj = null;
                if (model.a() != null) {
                    ubAddObj = xv1.A(tmpArrayList);
                }
                AddOn addOnFinal = null;
                if (model.a() != null) {
                    addOnFinal = xv1.x(tmpArrayList);
                }

                int tenure;
                float intrest;
                // Multi-tenure takes months and interest from the xv1.x add-on loan; otherwise the
                // model's m() and p() are used.
                if (multiTenureEmiFlag) {
                    tenure = addOnFinal.loan().months().intValue();
                    intrest = addOnFinal.loan().interest();
                } else {
                    tenure = model.m().intValue();
                    intrest = Float.parseFloat(model.p());
                }
                if (ubAddObj != null && mUpgradeBenefitFlag) {
                    float upgradeBonusValue = 0;
                    if (mUpgradeBonus.getText().length() >= 1) {
                        upgradeBonusValue = convertFloat(mUpgradeBonus.getText().toString().replace(".", ""));
                        mUpgradeBonus.setError(null);
                    } else {
                        mUpgradeBonus.setError(getString(R.string.error_upgradebonus_field_indonesia));
                    }
                    kredivoEMIUtil.p(new BigDecimal(upgradeBonusValue));
                    kredivoEMIUtil.q(ubAddObj.loan().interest());
                    // With multi-tenure, q() gets the sum of both interests; for example, 1.5 +
                    // 2.0 passes 3.5.
                    if (multiTenureEmiFlag) {
                        kredivoEMIUtil.q(ubAddObj.loan().interest() + addOnFinal.loan().interest());
                    }
                }
                kredivoEMIUtil.o(flexiDownpaymentVal);
                kredivoEMIUtil.l(new BigDecimal(model.q()));
                kredivoEMIUtil.k(new BigDecimal(selectedCarePlusAddOn != null ? selectedCarePlusAddOn.price().floatValue() : 0.0));
                // The rate argument is p() × m(); for example, p() "2" and m() 12 give 24.
                kredivoEMIUtil.m(new BigDecimal(model.B()),
                        convertFloat(model.v()),
                        tenure,
                        new BigDecimal(model.p()).multiply(new BigDecimal(model.m())),
                        0.0f,
                        0.0f,
                        new BigDecimal(model.w()),
                        Float.parseFloat(adminFeeRate));

                mFinalTotalAmount = kredivoEMIUtil.a();
                mFinalDownPaymentAmount = kredivoEMIUtil.b();
                mFinalEmiAmount = kredivoEMIUtil.c();
                mFinalProcessingFee = kredivoEMIUtil.h();
                totalDevicePrice = mFinalTotalAmount;
                mFinalAdminFee = kredivoEMIUtil.j();
            }


            if (tmpArrayList != null) {
                // Credit shield price, down payment and EMI are added to the totals only without
                // multi-tenure; Care+ is already included in the calculated totals.
                if (mInsuredFlag && mCreditShieldInsuredFlag && !multiTenureEmiFlag) {
                    // Credit shield amounts that are null count as 0 before being added.
                    BigDecimal creditShieldAmt = new BigDecimal(0);
                    BigDecimal creditShieldDownPayment = new BigDecimal(0);
                    BigDecimal creditShieldEmi = new BigDecimal(0);

                    AddOn creditShieldAddObj = null;
                    if (model.a() != null) {
                        creditShieldAddObj = xv1.m(tmpArrayList);
                    }

                    if (creditShieldAddObj != null) {
                        // BigDecimal.valueOf goes through double, so a float such as 12.5f adds
                        // exactly 12.5.
                        creditShieldAmt = BigDecimal.valueOf(creditShieldAddObj.price() != null ? creditShieldAddObj.price().floatValue() : 0);
                        creditShieldDownPayment = BigDecimal.valueOf(creditShieldAddObj.downpayment() != null ? creditShieldAddObj.downpayment().floatValue() : 0);
                        creditShieldEmi = BigDecimal.valueOf(creditShieldAddObj.emi() != null ? creditShieldAddObj.emi().floatValue() : 0);
                    }

                    mFinalTotalAmount = mFinalTotalAmount.add(creditShieldAmt);
                    mFinalEmiAmount = mFinalEmiAmount.add(creditShieldEmi);
                    mFinalDownPaymentAmount = mFinalDownPaymentAmount.add(creditShieldDownPayment);
                } else if (mCreditShieldInsuredFlag && !multiTenureEmiFlag) {
                    AddOn creditShieldAddObj = null;
                    if (model.a() != null) {
                        creditShieldAddObj = xv1.m(tmpArrayList);
                    }
                    if (creditShieldAddObj != null) {
                        BigDecimal creditShieldAmt = BigDecimal.valueOf(creditShieldAddObj.price() != null ? creditShieldAddObj.price().floatValue() : 0);
                        BigDecimal creditShieldDownPayment = BigDecimal.valueOf(creditShieldAddObj.downpayment() != null ? creditShieldAddObj.downpayment().floatValue() : 0);
                        BigDecimal creditShieldEmi = BigDecimal.valueOf(creditShieldAddObj.emi() != null ? creditShieldAddObj.emi().floatValue() : 0);

                        mFinalTotalAmount = mFinalTotalAmount.add(creditShieldAmt);
                        mFinalEmiAmount = mFinalEmiAmount.add(creditShieldEmi);
                        mFinalDownPaymentAmount = mFinalDownPaymentAmount.add(creditShieldDownPayment);
                    }
                } else if (mGalaxyForeverFlag && model.a() != null) {
                    xv1.r(tmpArrayList);
                }

            }
            // The figures are shown through xv1.e. setEmiOnPriceAdjustment calls made earlier in
            // this method have their cart EMI text replaced here.
            mCartTotalActualPrice.setText(String.format(mContext.getString(R.string.ss_offer_detail_total_price), ni.L(),xv1.e( mFinalTotalAmount.toString() )));
            mCartEmiAmount.setText(String.format(mContext.getString(R.string.ss_offer_detail_monthly_emi), ni.L(), xv1.e(mFinalEmiAmount.toString())));
            mCartTotalDownPayment.setText(String.format(mContext.getString(R.string.ss_offer_detail_down_payment), ni.L(), xv1.e(mFinalDownPaymentAmount.toString())));

            // The family tenure and the three final figures are pushed to ni.W() on every
            // recalculation, not only on submit.
            ni.W().h1(mSelectedProductFamily.d());
            ni.W().m1(mFinalDownPaymentAmount);
            ni.W().s1(mFinalTotalAmount);
            ni.W().p1(mFinalEmiAmount);
            // With bonus text, the tenure rows and cart EMI are redone for the bonus after the
            // display step, so they stay visible. Without it, only the row texts are rebuilt.
            if (mUpgradeBenefitFlag) {
                if (mUpgradeBonus.getText().length() > 0) {
                    showMultiTenurebasedOnUpgradeBonus(model, emiForeverAddonObj, upgradeBonusAmount, updateViews);
                } else {
                    setMultiTenureAddon(emiForeverAddonObj, model);
                }
            }
        }
    }

    /**
     * With updateViews true (from the bonus watcher), the radio choice is redone. setChecked there
     * can fire onCheckedChanged, which calls updateCartDetails with false, so the re-selection
     * does not repeat.
     */
    private void showMultiTenurebasedOnUpgradeBonus(xt0 model, AddOn gfeAddObj, float upgradeBonusAmount, boolean updateViews) {
        if (updateViews) {
            defaultRadioButtonSelection(gfeAddObj);
        }
        setMultiTenureAddon(gfeAddObj, model);
        setEmiOnPriceAdjustment(gfeAddObj, model, upgradeBonusAmount);
    }

    /**
     * Computes two monthly amounts with the same bonus and care-plus price. The default row gets
     * the add-on loan's months, APR, maxLoan and interest; the other row gets the model's m(), c()
     * and p(). The cart EMI and header then take whichever one matches multiTenureEmiFlag. Only
     * texts change; mFinalEmiAmount keeps its value. A null add-on does nothing.
     */
    private void setEmiOnPriceAdjustment(AddOn emiAddObj, xt0 model, float upgradeBonus) {
        if (emiAddObj != null) {
            int emiMonths = emiAddObj.loan().months().intValue();
            float apr = emiAddObj.loan().apr() != null ? emiAddObj.loan().apr() : 0;
            av kredivoEMIUtil = (av) qg0.d("KredivoUpgradeBonus");
            BigDecimal upgradeBonusValue = new BigDecimal(upgradeBonus);
            kredivoEMIUtil.p(upgradeBonusValue);
            kredivoEMIUtil.l(new BigDecimal(emiAddObj.loan().maxLoan().floatValue()));
            kredivoEMIUtil.q(emiAddObj.loan().interest());
            kredivoEMIUtil.k(new BigDecimal(selectedCarePlusAddOn != null ? selectedCarePlusAddOn.price().floatValue() : 0.0f));
            kredivoEMIUtil.m(new BigDecimal(model.B()),
                    Float.valueOf(model.v()),
                    emiMonths,
                    new BigDecimal(apr),
                    Float.valueOf(0.0f),
                    0.0f,
                    new BigDecimal(model.w()),
                    Float.parseFloat(adminFeeRate));
            multiTenureDefaultEmi.setText(String.format(mContext.getString(R.string.ss_offer_monthly_emi), ni.L(), kredivoEMIUtil.c().toString()));

            av kredivoEMIUtil1 = (av) qg0.d("KredivoUpgradeBonus");
            int deviceMonthlyTenure = model.m().intValue();
            // A null c() falls back to "0.0f", which parses as 0.
            float deviceInterstValue = Float.parseFloat(model.c() != null ? model.c() : "0.0f");
            kredivoEMIUtil1.l(new BigDecimal(model.q()));
            kredivoEMIUtil1.p(upgradeBonusValue);
            kredivoEMIUtil1.q(Float.parseFloat(model.p()));
            kredivoEMIUtil1.k(new BigDecimal(selectedCarePlusAddOn != null ? selectedCarePlusAddOn.price().floatValue() : 0.0f));
            kredivoEMIUtil1.m(new BigDecimal(model.B()),
                    Float.valueOf(model.v()),
                    deviceMonthlyTenure,
                    new BigDecimal(deviceInterstValue),
                    Float.valueOf(0.0f),
                    0.0f,
                    new BigDecimal(model.w()),
                    Float.parseFloat(adminFeeRate));
            multiTenureOtherEmi.setText(String.format(mContext.getString(R.string.ss_offer_monthly_emi), ni.L(), kredivoEMIUtil1.c().toString()));

            // These cart texts last only when this method runs after the display step of
            // updateCartDetails, as it does through showMultiTenurebasedOnUpgradeBonus.
            if (multiTenureEmiFlag) {
                mCartEmiAmount.setText(String.format(mContext.getString(R.string.ss_offer_detail_monthly_emi), ni.L(), xv1.e(kredivoEMIUtil.c().toString() )));
                mCartEmiHeader.setText(String.format(mContext.getString(R.string.ss_offer_emi_header), String.valueOf(emiAddObj.loan().months())));
            } else {
                mCartEmiAmount.setText(String.format(mContext.getString(R.string.ss_offer_detail_monthly_emi), ni.L(),xv1. e(kredivoEMIUtil1.c().toString() )));
                mCartEmiHeader.setText(String.format(mContext.getString(R.string.ss_offer_emi_header), String.valueOf(model.m())));
            }
        }
    }



    @Override
    public void onCareAddOnClicked(AddOn addOn) {
        if (mGalaxyForeverFlag!=null && mGalaxyForeverFlag) {
            boolean mInsuredFlagTemp = false;
            mGalaxyForeverSelectRadioButton.setChecked(false);
            mGalaxyForeverDeselectRadioButton.setChecked(true);
            mGalaxyForeverFlag = false;
            showToastMessage("care+ is not supported together with galaxy forever");
            carePlusListAdapter.l = -1;
            carePlusListAdapter.notifyDataSetChanged();
            mInsuredFlag = mInsuredFlagTemp;
            // Only the look of the button changes; the submit handler checks the list selection
            // itself.
            changeNextButtonState(false);
        } else {
            changeNextButtonState(true);
            mInsuredFlag = addOn != null ? true : false;
            selectedCarePlusAddOn = addOn;
            showCarePlusHeader();
            doCalculations();
        }

    }

    /**
     * Returns the first index whose addonId matches the kept selection, ignoring case; for
     * example, "CP12" matches "cp12". When there is no match, or no selection, it clears
     * selectedCarePlusAddOn, shows Next as disabled and returns -1.
     */
    private int getSelectedAddOnPosition(List<AddOn> addOnList) {
        int position = -1;
        if (selectedCarePlusAddOn != null) {
            for (int i = 0; i < addOnList.size(); i++) {
                if (selectedCarePlusAddOn.addonId() != null && selectedCarePlusAddOn.addonId().equalsIgnoreCase(addOnList.get(i).addonId())) {
                    position = i;
                    changeNextButtonState(true);
                    return position;
                }
            }
        }
        selectedCarePlusAddOn = null;
        changeNextButtonState(false);
        return position;
    }

    /**
     * With multi-tenure, only the care-plus totals are redone. Otherwise the DMI credit shield
     * texts are refreshed from the xv1.m add-on. updateCartDetails then runs in both cases and
     * repeats the care-plus step.
     */
    private void doCalculations() {

        if (multiTenureEmiFlag) {
            calculateCarePlusValues();
        } else {
            xt0 model = mSelectedProductFamily.h().get(mProductPosition).d().get(mSKUPosition);

            ArrayList<AddOn> addOnsList = null;
            if (model.a() != null) {
                addOnsList = model.a();
            }
            AddOn carePlusAdObj = null;
            if (model.a() != null) {
                carePlusAdObj = xv1.m(addOnsList);
            }

            if (carePlusAdObj != null) {
                mDmiCreditShieldDownPayment.setText(String.format(mContext.getString(R.string.ss_offer_detail_down_payment), ni.L(), carePlusAdObj.downpayment().toString()));
                mDmiCreditShieldEmi.setText(String.format(mContext.getString(R.string.ss_offer_monthly_emi), ni.L(), carePlusAdObj.emi().toString()));
                mDmiCreditShieldTenure.setText(String.format(mContext.getString(R.string.ss_offer_tenure), model.m().toString()));
                mDmiCreditShieldAmountView.setText(String.format(mContext.getString(R.string.ss_offer_detail_insurance_emi_fee), ni.L(), carePlusAdObj.emi().toString()));
            }
        }
        updateCartDetails(false);
    }

    /**
     * Uses US number rules, so "1,500" gives 1500.0. Parsing stops at the first character it
     * cannot use: "12abc" gives 12. Text with no leading number, such as "" or "abc", prints the
     * ParseException and returns 0.
     */
    private float convertFloat(String s) {
        NumberFormat format = NumberFormat.getInstance(Locale.US);
        Number number = 0;
        float a = 0;
        try {
            number = format.parse(s);
            a = number.floatValue();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return a;
    }

    /**
     * Does nothing when the SKU has no add-ons. With a care-plus entry chosen, the total, down
     * payment and EMI are recomputed with its price, using the add-on loan's months and APR under
     * multi-tenure or the model's m() and c() otherwise. The tenure rows are then refreshed with a
     * zero bonus.
     */
    private void calculateCarePlusValues() {

        xt0 model = mSelectedProductFamily.h().get(mProductPosition).d().get(mSKUPosition);

        if (model != null) {
            ArrayList<AddOn> addOnsList = null;
            if (model.a() != null) {
                addOnsList = model.a();
            }
            AddOn emiAddObj = null;
            if (addOnsList != null) {
                if (model.a() != null) {
                    emiAddObj = xv1.x(addOnsList);
                }

                if (mInsuredFlag != null && mInsuredFlag) {
                    int carePlusTenure;
                    float carePlusIR;
                    if (multiTenureEmiFlag) {
                        carePlusTenure = emiAddObj.loan().months().intValue();
                        carePlusIR = emiAddObj.loan().apr();
                    } else {
                        carePlusTenure = model.m().intValue();
                        carePlusIR = Float.parseFloat(model.c() != null ? model.c() : "0.0f");
                    }

                    av kredivoEMIUtils = (av) qg0.d("KredivoUpgradeBonus");
                    kredivoEMIUtils.l(new BigDecimal(model.q()));
                    kredivoEMIUtils.k(new BigDecimal(selectedCarePlusAddOn != null ? selectedCarePlusAddOn.price().floatValue() : 0));
                    kredivoEMIUtils.m(new BigDecimal(model.B()),
                            Float.parseFloat(model.v()),
                            carePlusTenure,
                            new BigDecimal(String.valueOf(carePlusIR)),
                            0.0f,
                            0.0f,
                            new BigDecimal(model.w()),
                            Float.parseFloat(adminFeeRate));

                    // The results go through text and xv1.j, which turns them back into
                    // BigDecimal.
                    mFinalTotalAmount = xv1.j(kredivoEMIUtils.a().toString());
                    mFinalDownPaymentAmount = xv1.j(kredivoEMIUtils.b().toString());
                    mFinalEmiAmount = xv1.j(kredivoEMIUtils.c().toString());
                }

                setEmiOnPriceAdjustment(emiAddObj, model, 0);
            }
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        // Show only the cancel option for these purchase types
        if (wj1.S().g1() || wj1.S().J0().equals(PurchaseType.PREMIUM_MOBILE_SKU.name())) {
            menu.findItem(R.id.only_cancel_menu).setVisible(true);
            menu.findItem(R.id.cancel_loan_menu).setVisible(false);
        }
    }


    /**
     * Shows the cart details once a product is selected
     */
    private void enableView() {
        // Runs at the end of every initAddons call, so the slide replays each time a color or SKU
        // is set up.
        if (mProductPosition != -1) {
            slideToTop(mCartLayout);
        }
    }

    /**
     * Slide animation to show cart details
     *
     * @param view Cart layout
     */
    public static void slideToTop(View view) {
        // Starts one view height below its place and moves up over 500 ms. setFillAfter keeps the
        // end position. A view not yet laid out has height 0, so it just appears.
        TranslateAnimation animation = new TranslateAnimation(0, 0, view.getHeight(), 0);
        animation.setDuration(500);
        animation.setFillAfter(true);
        view.startAnimation(animation);
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Binds every view and listener. The bonus field gets its own formatting watcher and the flexi
     * field reports to this fragment. The fields used by showUI, such as the lists and the submit
     * button, are bound before the final block, which shows the first offer right away when
     * mOfferList was filled before this view was built.
     */
    private void initView(View view) {
        ((BaseActivity) getActivity()).getSupportActionBar().y(R.string.offers_screen);
        offer_details_header = view.findViewById(R.id.offer_details_header);
        // The header text depends on ni.W().K0(), the same check that picks the su.d calculator in
        // updateCartDetails.
        offer_details_header.setText(ni.W().K0() ? R.string.device_selection_indo_dmi : R.string.device_selection);
        mNoOfferDetailsView = view.findViewById(R.id.no_offer_details_view);
        mOfferDetailsView = view.findViewById(R.id.offers_details_view);

        mCommonDeviceImgDetail = view.findViewById(R.id.device_image_common_detail);
        mCommonDeviceNameDetail = view.findViewById(R.id.device_name_common_detail);
        mCommonDeviceDescriptionDetail = view.findViewById(R.id.device_description_common_detail);

        mCartEmiHeader = view.findViewById(R.id.total_cart_emi_header);
        mCartEmiAmount = view.findViewById(R.id.total_cart_emi_amount);
        mCartTotalActualPrice = view.findViewById(R.id.cart_total_actual_amount);
        mCartTotalDownPayment = view.findViewById(R.id.cart_total_downpayment_amount);

        mGfeDeviceDownPayment = view.findViewById(R.id.gfe_device_downpayment);
        mGfeCarePlusDownPayment = view.findViewById(R.id.gfe_careplus_downpayment);
        mGfeDownPayment = view.findViewById(R.id.gfe_downpayment);

        mGfeDeviceEmi = view.findViewById(R.id.gfe_device_emi);
        mGfeCarePlusEmi = view.findViewById(R.id.gfe_careplus_emi);
        mGfeEmi = view.findViewById(R.id.gfe_emi);
        mGfeInterestEmi = view.findViewById(R.id.gfe_interest_emi);
        mGfeEmiAfter11months = view.findViewById(R.id.gfe_emi_after_11month);
        mGfeInterestAfter11months = view.findViewById(R.id.gfe_interest_after_11month);
        mUpgradeInterestAmount =  view.findViewById(R.id.supgrade_interest_per_month);


        mCarePlusEmi = view.findViewById(R.id.careplus_emi);
        mCarePlusDownPayment = view.findViewById(R.id.careplus_downpayment);
        mCarePlusTenure = view.findViewById(R.id.careplus_tenure);

        mCreditShieldEmi = view.findViewById(R.id.credit_shield_emi);
        mCreditShieldDownPayment = view.findViewById(R.id.credit_shield_downpayment);
        mCreditShieldTenure = view.findViewById(R.id.credit_shield_tenure);

        mDmiCreditShieldEmi = view.findViewById(R.id.dmi_credit_shield_emi);
        mDmiCreditShieldDownPayment = view.findViewById(R.id.dmi_credit_shield_downpayment);
        mDmiCreditShieldTenure = view.findViewById(R.id.dmi_credit_shield_tenure);


        mGfeTotalDownPayment = view.findViewById(R.id.gfe_total_downpayment);
        mGfeTotalEmi = view.findViewById(R.id.gfe_total_emi);

        mGalaxyForeverCalculationDetailsLayout = view.findViewById(R.id.gfe_calculation_details);
        mGalaxyForeverEmiDetailsLayout = view.findViewById(R.id.gfe_emi_details);

        mGalaxyForeverSelectRadioButton = view.findViewById(R.id.galaxy_forever_selection_radio_button);
        // LinkMovementMethod makes links inside the button text clickable.
        mGalaxyForeverSelectRadioButton.setMovementMethod(LinkMovementMethod.getInstance());
        mGalaxyForeverSelectRadioButton.setOnCheckedChangeListener(this);
        mGalaxyForeverDeselectRadioButton = view.findViewById(R.id.galaxy_forever_deselection_radio_button);
        mGalaxyForeverDeselectRadioButton.setOnCheckedChangeListener(this);

        mCreditShieldSelectRadioButton = view.findViewById(R.id.creditShield_selection_radio_button);
        mCreditShieldSelectRadioButton.setOnCheckedChangeListener(this);
        mCreditShieldDeselectRadioButton = view.findViewById(R.id.credit_shield_deselection_radio_button);
        mCreditShieldDeselectRadioButton.setOnCheckedChangeListener(this);

        mDmiCreditShieldSelectRadioButton = view.findViewById(R.id.dmi_credit_shield_radio_button);
        mDmiCreditShieldSelectRadioButton.setMovementMethod(LinkMovementMethod.getInstance());
        mDmiCreditShieldSelectRadioButton.setOnCheckedChangeListener(this);
        mDmiCreditShieldDeselectRadioButton = view.findViewById(R.id.dmi_credit_shield_not_select_radio_button);
        mDmiCreditShieldDeselectRadioButton.setOnCheckedChangeListener(this);

        mLineOfCreditSelectRadioButton = view.findViewById(R.id.line_of_credit_selection_radio_button);
        mLineOfCreditSelectRadioButton.setOnCheckedChangeListener(this);
        mLineOfCreditDeselectRadioButton = view.findViewById(R.id.line_of_credit_deselection_radio_button);
        mLineOfCreditDeselectRadioButton.setOnCheckedChangeListener(this);

        mUpgradeBenefitSelectRadioButton = view.findViewById(R.id.upgrade_benefit_selection_radio_button);
        mUpgradeBenefitSelectRadioButton.setOnCheckedChangeListener(this);
        mUpgradeBenefitDeselectRadioButton = view.findViewById(R.id.upgrade_benefit_deselection_radio_button);
        mUpgradeBenefitDeselectRadioButton.setOnCheckedChangeListener(this);

        multiTenureSchemeLinearLayout = view.findViewById(R.id.linearLayout_multi_tenure_scheme_addon);
        mRecommendedButton = view.findViewById(R.id.recommended_button);
        // The recommended button is always hidden in this screen.
        mRecommendedButton.setVisibility(View.GONE);
        multiTenureDefaultEmiRadioButton = view.findViewById(R.id.default_emi_radio_button);
        multiTenureSchemeOtherEmiRadioButton = view.findViewById(R.id.multi_tenure_other_emi_radio_button);

        multiTenureDefaultEmiInterestTextView = view.findViewById(R.id.pay_default_emi_interest_textview);
        multiTenureOtherEmiInterestTextView = view.findViewById(R.id.pay_multi_tenure_addon_other_emi_interest_textview);

        multiTenureDefaultEmi = view.findViewById(R.id.default_emi_amount);
        multiTenureDefaultEmiTenure = view.findViewById(R.id.default_emi_tenure);

        multiTenureOtherEmi = view.findViewById(R.id.multi_tenure_addon_other_emi_amount);
        multiTenureOtherEmiTenure = view.findViewById(R.id.multi_tenure_addon_other_emi_tenure);

        multiTenureDefaultEmiLayout = view.findViewById(R.id.default_emi_layout);
        multiTenureOtherEmiLayout = view.findViewById(R.id.multi_tenure_other_emi_layout);

        multiTenureDefaultEmiRadioButton.setOnCheckedChangeListener(this);
        multiTenureSchemeOtherEmiRadioButton.setOnCheckedChangeListener(this);

        mAddonParentLayout = view.findViewById(R.id.care_plus_addon_parent);
        mCarePlusLinearLayout = view.findViewById(R.id.linearLayout_care_plus);
        mUpgradeBenefitLinearLayout = view.findViewById(R.id.linearLayout_upgrade_benefit);
        mCreditShieldLinearLayout = view.findViewById(R.id.linearLayout_credit_shield);
        mDmiCreditShieldLinearLayout = view.findViewById(R.id.linearLayout_dmi_credit_shield);
        mGalaxyForeverLinerLayout = view.findViewById(R.id.linearLayout_galaxy_forever);
        mLineOfCreditLinearLayout = view.findViewById(R.id.linearLayout_line_of_credit);
        mFlexiDownPaymentLinearLayout = view.findViewById(R.id.linear_layout_flexi_down_payment);

        mFlexiDownPaymentSelectRadioButton = view.findViewById(R.id.flexi_down_payment_selection_radio_button);
        mFlexiDownPaymentSelectRadioButton.setOnCheckedChangeListener(this);
        mFlexiDownPaymentDeselectRadioButton = view.findViewById(R.id.flexi_down_payment_deselection_radio_button);
        mFlexiDownPaymentDeselectRadioButton.setOnCheckedChangeListener(this);
        mFlexiDownPaymentEditText = view.findViewById(R.id.editText_flexi_down_payment_amount);
        // Every change to the flexi field runs this fragment's afterTextChanged, which
        // recalculates the whole cart.
        mFlexiDownPaymentEditText.addTextChangedListener(this);
        TextView locKnowMore = view.findViewById(R.id.loc_know_more);
        TextView dmiCreditShieldKnowMore = view.findViewById(R.id.dmi_credit_shield_know_more);
        dmiCreditShieldKnowMore.setMovementMethod(LinkMovementMethod.getInstance());

        TextView creditShieldTermsCondition = view.findViewById(R.id.credit_shield_terms_condition);
        mGalaxyForeverTotalAmountView = view.findViewById(R.id.galaxy_forever_amount);

        mInsuranceTotalAmountView = view.findViewById(R.id.insurance_total_amount_view);
        mInsuranceEmiAmountView = view.findViewById(R.id.insurance_emi_amount_view);
        mCreditShieldEmiAmountView = view.findViewById(R.id.credit_shield_insurance_emi_amount_view);
        mDmiCreditShieldAmountView = view.findViewById(R.id.dmi_credit_shield_amount_view);
        mCarePlusMoreInformation = view.findViewById(R.id.tv_more_information);
        mCarePlusMoreInformation.setMovementMethod(LinkMovementMethod.getInstance());
        mCarePlusDescription = (TextView) view.findViewById(R.id.tv_care_plus_description);
        mCarePlusDescription.setVisibility(View.GONE);

        TextView fixedGfeText = view.findViewById(R.id.fixed_gfe_txt);

        mUpgradeBonus = view.findViewById(R.id.editText_upgrade_bonus_amount);
        mUpgradeBonus.addTextChangedListener(new TextWatcher() {
            // Set to false while the watcher rewrites the text itself, so the setText below does
            // not start a second formatting pass.
            public boolean edit = true;

            @Override
            public void onTextChanged(CharSequence cs, int beg, int before, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A lone "0" is removed, so the bonus cannot start with zero. "05" is kept,
                // because only single-character text is checked.
                if (editable.toString().length() == 1 && editable.toString().startsWith("0")) {
                    editable.clear();
                }
                if (qh1.a || qh1.c) {


                    if (edit) {
                        // Dots are turned back into commas and then removed, giving plain digits.
                        // With a comma-grouping default locale, "1500000" is formatted as
                        // "1,500,000" and shown as "1.500.000".
                        String upgradeBonusValue = mUpgradeBonus.getText().toString().trim().replace(".", ",");
                        edit = false;
                        try {
                            // A value above 2147483647 or any non-digit text throws
                            // NumberFormatException, which is printed. The text then stays as
                            // typed and the cart is not recalculated.
                            int parsed = Integer.parseInt(getCommaLessNumber(upgradeBonusValue));
                            String formatted = String.format("%,d", parsed);
                            mUpgradeBonus.setText(formatted.replace(",", "."));
                            // True lets showMultiTenurebasedOnUpgradeBonus re-choose the tenure
                            // radio buttons for the new bonus.
                            updateCartDetails(true);
                        } catch (java.lang.NumberFormatException nfe) {
                            System.out.println("NumberFormatException--->" + nfe);
                        }
                        // The cursor moves to the end after the text is rewritten.
                        mUpgradeBonus.setSelection(mUpgradeBonus.getText().toString().length());

                        edit = true;
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
        });

        mGalaxyForeverSelectRadioButton.setText(R.string.galaxy_forever2_0_subtext1);
        fixedGfeText.setText(R.string.additionally_text);
        // Shows the dialog from s60.a() with "terms_conditions_credit_shield" under type_home_key;
        // it cannot be cancelled.
        creditShieldTermsCondition.setOnClickListener(v -> {
            DialogFragment newFragment = s60.a();
            Bundle args = new Bundle();
            args.putString("type_home_key", "terms_conditions_credit_shield");
            newFragment.setArguments(args);
            newFragment.setCancelable(false);
            newFragment.show(getFragmentManager(), "help fragment");
        });

        // Same dialog setup as the credit shield link, with "terms_conditions_line_of_credit" as
        // the key.
        locKnowMore.setOnClickListener(v -> {
            DialogFragment newFragment = s60.a();
            Bundle args = new Bundle();
            args.putString("type_home_key", "terms_conditions_line_of_credit");
            newFragment.setArguments(args);
            newFragment.setCancelable(false);
            newFragment.show(getFragmentManager(), "help fragment");
        });
        mCartLayout = view.findViewById(R.id.cart_layout);
        memoryRecyclerView = view.findViewById(R.id.device_memory_recycler_view);
        skuRecyclerView = view.findViewById(R.id.device_colors_recycler_view);
        carePlusRecyclerView = view.findViewById(R.id.rv_samsung_care);
        submitbutton = view.findViewById(R.id.select_offer_details);
        // When offers were loaded before this view existed, the first family is shown at once
        // instead of waiting for the observer.
        if (!mOfferList.isEmpty()) {
            mSelectedProductFamily = mOfferList.get(0);
            showUI();
        }

    }

    @Override
    public void afterTextChanged(Editable editable) {
        updateCartDetails(false);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * Called from getNewInstance, onColorItemClicked and performGalaxyForeverSelection. It resets
     * the shared state through ni.W().D1 and wj1.S().o2.
     */
    private void setReset() {
        ni.W().D1(null);
        wj1.S().o2(false);
    }


    private void setOffersViewModel(wt0 offersViewModel) {
        mOfferDetailsViewModel = offersViewModel;
    }

    /**
     * Requires showUI to have run, since the list and the adapter are created there. The list is
     * refilled in place so the adapter's reference stays valid.
     */
    private void updateSKUListUI(ArrayList<xt0> skuModelsList) {
        mSelectedSkuColorModelsList.clear();
        mSelectedSkuColorModelsList.addAll(skuModelsList);
        mDeviceColorListAdapter.notifyDataSetChanged();
    }

    /**
     * Only stores the family; showUI uses it once the view exists and offers have loaded.
     */
    private void setOffer(g41 offer) {
        mSelectedProductFamily = offer;
    }

}
