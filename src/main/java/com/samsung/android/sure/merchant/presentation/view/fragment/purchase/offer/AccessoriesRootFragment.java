/*
 * Drives the add-accessories step of enrollment: a two-page pager of accessory lists (charger and
 * headset tabs), a cart summary below it and a details popup for one accessory. The pager adapter
 * reports selection changes through doCalculations, which stores the per-item selection map and
 * recomputes cart totals by adding the selected add-ons' cost, EMI, down payment and interest to
 * the offer's final values. Selected add-ons are copied to prevSelectedAddOns when proceed is
 * tapped, and initData uses that list and the stored map to restore the cart and selections
 * whenever the view is rebuilt. The popup's add/remove button routes back into the pager adapter,
 * which then calls doCalculations again.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.offer;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.common.injection.ImageLoaderFactory;
import com.samsung.android.sure.merchant.domain.model.offers.AddOn;
import com.samsung.android.sure.merchant.domain.model.offers.CartDetailsRes;
import com.samsung.android.sure.merchant.domain.model.offers.SelectedAddOnInfo;
import com.samsung.android.sure.merchant.domain.model.offers.SelectedOfferDetails;
import com.samsung.android.sure.merchant.presentation.view.activity.SamsungSureCustomerEnrollmentActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.AccessoriesRootBinding;
import unnamed.BaseFragment;
import unnamed.BulletListAdapter;
import unnamed.GcPreferenceStore;
import unnamed.NachDocumentManager;
import unnamed.OfferUtils;

/**
 * Implements the pager adapter's listener so detail requests and selection changes come back here;
 * mBinding is first set in onCreateView, so no method that touches views may run before it.
 */
public class AccessoriesRootFragment extends BaseFragment implements CustomPagerAdapter.AccessoriesClickedListener {
    private AccessoriesRootBinding mBinding;
    private Pair<ArrayList<AddOn>, ArrayList<AddOn>> mAccessories;
    private Context mContext;
    private SelectedOfferDetails mSelectedOfferDetails;
    private CustomPagerAdapter pagerAdapter;
    private CartDetailsRes mCartDetailsRes;
    private SelectedAddOnInfo mSelectedAddOnInfo;
    /**
     * Map of Boolean arrays owned by the pager adapter; doCalculations replaces it wholesale and
     * initData hands it to each new adapter so checked items survive view recreation.
     */
    private Map<String, Boolean[]> prevAccessoriesSelectedList = new HashMap<>();
    /**
     * Snapshot of selected add-ons taken on proceed; when non-empty, initData recalculates the
     * cart from it instead of showing the offer's base totals.
     */
    private ArrayList<AddOn> prevSelectedAddOns = new ArrayList<>();
    /**
     * Display size in pixels captured in onCreateView; the popup width is derived from
     * screenWidth, so it stays 0 until then.
     */
    private int screenWidth = 0, screenHeight = 0;

    /**
     * Runs after initData, so the initial selectTab(0) there happens without this page listener
     * attached; both the close icon and the surrounding container dismiss the popup.
     */
    private void handleListeners() {
        mBinding.closeDetailsView.setOnClickListener(v -> hideDetailsAlert());
        mBinding.detailsContainer.setOnClickListener(v -> hideDetailsAlert());
        mBinding.accessoriesPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageSelected(int i) {
                // Keeps tab styling in step with swipes; selectTab calls setCurrentItem again, but
                // ViewPager only dispatches onPageSelected when the page actually changes, so this
                // does not loop.
                selectTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Index 0 is the charger page and 1 the headset page; the same index later decides which
        // pager adapter callback the popup's button uses.
        mBinding.chargerTab.setOnClickListener(view -> selectTab(0));
        mBinding.headsetTab.setOnClickListener(view -> selectTab(1));
        // This handler only snapshots the first list of the adapter's selection pair so a later
        // initData can restore the cart totals.
        mBinding.cartLayout.proceedButton.setOnClickListener(v -> {
            prevSelectedAddOns.clear();
            prevSelectedAddOns.addAll(pagerAdapter.getSelectedAccessories().first);
        });
        mBinding.cartLayout.summaryToggle.setOnClickListener(v -> {
            // Collapsing hides the panel and swaps icons; expanding swaps icons and lets
            // showSummaryDetails reveal the panel and rebuild its rows from current offer values.
            if (mBinding.cartLayout.summaryDetails.getVisibility() == View.VISIBLE) {
                mBinding.cartLayout.summaryDetails.setVisibility(View.GONE);
                mBinding.cartLayout.collapseIcon.setVisibility(View.GONE);
                mBinding.cartLayout.expandIcon.setVisibility(View.VISIBLE);
            } else {
                mBinding.cartLayout.collapseIcon.setVisibility(View.VISIBLE);
                mBinding.cartLayout.expandIcon.setVisibility(View.GONE);
                showSummaryDetails();
            }

        });
   }

    /**
     * Needs mAccessories and mSelectedOfferDetails from newInstance and mContext from onAttach;
     * the cast requires the host to be SamsungSureCustomerEnrollmentActivity, otherwise a
     * ClassCastException is thrown.
     */
    private void initData() {

        pagerAdapter = new CustomPagerAdapter(getActivity(), mAccessories,
                this, mSelectedOfferDetails, getChildFragmentManager(), prevAccessoriesSelectedList);
        SamsungSureCustomerEnrollmentActivity activity = ((SamsungSureCustomerEnrollmentActivity) getActivity());
        // Passes step number 2 and two labels to the host activity's progress display.
        activity.updateProgress(2, mContext.getString(R.string.confirm_product),
                mContext.getString(R.string.add_accessories));
        mBinding.accessoriesPager.setAdapter(pagerAdapter);
        selectTab(0);
        mBinding.cartLayout.getRoot().setVisibility(View.VISIBLE);
        // An empty snapshot shows base totals; otherwise totals are recomputed, e.g. base total
        // 20000 plus add-on cost 1500 shows 21500.0.
        if (prevSelectedAddOns.isEmpty()) {
            updateCartData();
        } else {
            accessoriesCalc(prevSelectedAddOns);
        }
        mBinding.cartLayout.offerName.setText(mSelectedOfferDetails.getSelectedoffer().getOfferName());
        mBinding.cartLayout.offerPrice.setText(String.format(mContext.getString(R.string.ss_offer_detail_total_price),
                NachDocumentManager.getCurrencySymbol(),
                mSelectedOfferDetails.getSelectedoffer().getOfferPrice()));
        // The price text set here is a fallback; it is overwritten below only when the offer has a
        // details list.
        mBinding.cartLayout.offerDetails.setText(String.format(mContext.getString(R.string.ss_offer_detail_total_price),
                NachDocumentManager.getCurrencySymbol(),
                mSelectedOfferDetails.getSelectedoffer().getOfferPrice()));
        // With multiple tenures the months come from the add-on OfferUtils picks out of the
        // offer's add-ons; otherwise from the offer's own tenure.
        if (mSelectedOfferDetails.isMultiTenureSelected()) {
            AddOn mselectedTenure = OfferUtils.getSelectedAddOn(mSelectedOfferDetails.getmSelectedOffer().getAddons());
            mBinding.cartLayout.emiHeader.setText(String.format(mContext.getString(R.string.ss_offer_emi_header),
                    String.valueOf(mselectedTenure.loan().months())));
        } else {
            mBinding.cartLayout.emiHeader.setText(String.format(mContext.getString(R.string.ss_offer_emi_header),
                    String.valueOf(mSelectedOfferDetails.getSelectedoffer().getTenure())));
        }
        StringBuilder builder = new StringBuilder();
        if (mSelectedOfferDetails.getSelectedoffer().getOfferDetails() != null) {
            for (int i = 0; i < mSelectedOfferDetails.getSelectedoffer().getOfferDetails().size(); i++) {
                // Null and whitespace-only entries are skipped; the ", " separator is left out
                // only at index 0, e.g. ["A", " ", "B"] gives "A, B".
                if (mSelectedOfferDetails.getSelectedoffer().getOfferDetails().get(i) != null && !TextUtils.isEmpty(mSelectedOfferDetails.getSelectedoffer()
                        .getOfferDetails().get(i).trim())) {
                    if (i == 0)
                        builder.append(mSelectedOfferDetails.getSelectedoffer().getOfferDetails().get(i));
                    else
                        builder.append(", ").append(mSelectedOfferDetails.getSelectedoffer().getOfferDetails().get(i));
                }
            }
            mBinding.cartLayout.offerDetails.setText(builder.toString());
        }
    }

    /**
     * Moves the pager and restyles both tabs: position 0 highlights the charger tab, any other
     * value highlights the headset tab.
     */
    private void selectTab(int position) {
        mBinding.accessoriesPager.setCurrentItem(position);
        if (position == 0) {
            mBinding.chargerTab.setTextAppearance(R.style.BoldTextViewStyle);
            mBinding.chargerTab.setBackgroundResource(R.drawable.tab_background_color);
            mBinding.chargerTab.setTextColor(mContext.getResources().getColor(R.color.color_252525_opacity_80));
            mBinding.headsetTab.setBackgroundResource(R.color.gray_background);
            mBinding.headsetTab.setTextAppearance(R.style.NormalTextViewStyle);
            mBinding.headsetTab.setTextColor(mContext.getResources().getColor(R.color.accessories_tab_unselected));
        } else {
            mBinding.headsetTab.setTextAppearance(R.style.BoldTextViewStyle);
            mBinding.headsetTab.setBackgroundResource(R.drawable.tab_background_color);
            mBinding.headsetTab.setTextColor(mContext.getResources().getColor(R.color.color_252525_opacity_80));
            mBinding.chargerTab.setBackgroundResource(R.color.gray_background);
            mBinding.chargerTab.setTextAppearance(R.style.NormalTextViewStyle);
            mBinding.chargerTab.setTextColor(mContext.getResources().getColor(R.color.accessories_tab_unselected));
        }
    }

    /**
     * Puts the accessory lists, offer and cart response into the new instance's fields before it
     * is attached; the pair's two lists are handed to the pager adapter.
     */
    public static AccessoriesRootFragment newInstance(Pair<ArrayList<AddOn>, ArrayList<AddOn>> accessories,
                                                      SelectedOfferDetails selectedOfferDetails, CartDetailsRes cartDetailsRes) {
        AccessoriesRootFragment accessoriesRootFragment = new AccessoriesRootFragment();
        accessoriesRootFragment.setAccessories(accessories, selectedOfferDetails, cartDetailsRes);
        return accessoriesRootFragment;
    }

    private void setAccessories(Pair<ArrayList<AddOn>, ArrayList<AddOn>> accessories,
                                SelectedOfferDetails selectedOfferDetails, CartDetailsRes cartDetailsRes) {
        mAccessories = accessories;
        mSelectedOfferDetails = selectedOfferDetails;
        mCartDetailsRes = cartDetailsRes;
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept as the context for string and resource lookups everywhere below; onAttach runs
        // before onCreateView, so it is set when initData needs it.
        mContext = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mBinding = AccessoriesRootBinding.inflate(inflater, container, false);
        DisplayMetrics metrics = new DisplayMetrics();
        // The window's pixel size is read before initData so showDetailsPopup can size the popup
        // to half the screen width.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        // initData creates pagerAdapter, which the proceed listener installed by handleListeners
        // reads, so this order must stay.
        initData();
        handleListeners();
        return mBinding.getRoot();
    }

    @Override
    public void accessoriesDetails(AddOn addOn, int position, boolean isAdded) {
        showDetailsPopup(addOn, position, isAdded);
    }

    @Override
    public void doCalculations(ArrayList<AddOn> accessoriesAdded, Map<String, Boolean[]> overAllAccessorySelectedList) {
        // Called by the pager adapter after a selection change; the map is kept so a rebuilt
        // adapter restores the same selection, then totals are recomputed.
        prevAccessoriesSelectedList = overAllAccessorySelectedList;
        accessoriesCalc(accessoriesAdded);
    }

    private void accessoriesCalc(ArrayList<AddOn> accessoriesAdded) {
        // Without a selected offer nothing is recalculated and the cart keeps its current text.
        if (mSelectedOfferDetails.getmSelectedOffer() == null)
            return;
        // No accessories: clear the add-on info, show the offer's base totals and hide the
        // accessory row.
        if (accessoriesAdded == null || accessoriesAdded.isEmpty()) {
            mSelectedAddOnInfo = null;
            updateCartData();
            mBinding.cartLayout.accessoryRow.setVisibility(View.GONE);
            return;
        }
        // buildAddOnInfo combines the chosen add-ons with the device loan amount, the remaining
        // add-on price and the selected offer into one cost, EMI, down-payment and interest
        // bundle.
        mSelectedAddOnInfo = NachDocumentManager.buildAddOnInfo(accessoriesAdded,
                mSelectedOfferDetails.getDeviceLoanAmount(), mSelectedOfferDetails.getSelectedCarePlusRemainingAddOnPrice(),
                mSelectedOfferDetails.getmSelectedOffer());
        // Each displayed figure is the offer's final value plus the add-on share, e.g. EMI 1200 +
        // 150 = 1350, printed by Float.toString as 1350.0.
        float totalAmount = mSelectedOfferDetails.getFinalTotalAmount() + mSelectedAddOnInfo.getAssetCost();
        float emiAmount = mSelectedOfferDetails.getFinalEmiAmount() + mSelectedAddOnInfo.getEmi();
        float downPayment = mSelectedOfferDetails.getFinalDownPaymentAmount() + mSelectedAddOnInfo.getDownPayment();
        float finalinterest = mSelectedAddOnInfo.getInterest() + mSelectedOfferDetails.getFinalTotalInterestAmount();
        mBinding.cartLayout.totalInterest.setText(String.format(mContext.getString(R.string.ss_offer_detail_total_price),
                NachDocumentManager.getCurrencySymbol(), Float.toString(finalinterest)));
        mBinding.cartLayout.monthlyEmi.setText(String.format(mContext.getString(R.string.ss_offer_detail_monthly_emi),
                NachDocumentManager.getCurrencySymbol(), Float.toString(emiAmount)));
        mBinding.cartLayout.downPayment.setText(String.format(mContext.getString(R.string.ss_offer_detail_down_payment),
                NachDocumentManager.getCurrencySymbol(), Float.toString(downPayment)));
        mBinding.cartLayout.totalAmount.setText(String.format(mContext.getString(R.string.ss_offer_detail_total_price),
                NachDocumentManager.getCurrencySymbol(), Float.toString(totalAmount)));
        // accesoriesToCart shows the row and refreshes its name and price on every call.
        accesoriesToCart(mSelectedAddOnInfo);
    }

    // Shows the cart row with the first added accessory when there is add-on info, hides it otherwise
    private void accesoriesToCart(SelectedAddOnInfo mSelectedAddOnInfo) {
        if (mSelectedAddOnInfo != null) {
            mBinding.cartLayout.accessoryRow.setVisibility(View.VISIBLE);
            // The price shown beside this name is the combined asset cost of all selected add-ons,
            // not only the named one.
            mBinding.cartLayout.accessoryName.setText(mSelectedAddOnInfo.getIndividualAddonDetails().get(0).getAddonName());
            mBinding.cartLayout.accessoryPrice.setText(String.format(getContext().getString(R.string.ss_offer_checkout_price),
                    NachDocumentManager.getCurrencySymbol(), String.valueOf(mSelectedAddOnInfo.getAssetCost())));
        } else {
            mBinding.cartLayout.accessoryRow.setVisibility(View.GONE);
        }
    }


    /**
     * Shows the offer's final totals with no accessories added; used on first display and whenever
     * the selection becomes empty.
     */
    private void updateCartData() {
        mBinding.cartLayout.totalInterest.setText(String.format(mContext.getString(R.string.ss_offer_detail_total_price),
                NachDocumentManager.getCurrencySymbol(), Float.toString(mSelectedOfferDetails.getFinalTotalInterestAmount())));
        mBinding.cartLayout.monthlyEmi.setText(String.format(mContext.getString(R.string.ss_offer_detail_monthly_emi),
                NachDocumentManager.getCurrencySymbol(), Float.toString(mSelectedOfferDetails.getFinalEmiAmount())));
        mBinding.cartLayout.downPayment.setText(String.format(mContext.getString(R.string.ss_offer_detail_down_payment),
                NachDocumentManager.getCurrencySymbol(), Float.toString(mSelectedOfferDetails.getFinalDownPaymentAmount())));
        mBinding.cartLayout.totalAmount.setText(String.format(mContext.getString(R.string.ss_offer_detail_total_price),
                NachDocumentManager.getCurrencySymbol(), Float.toString(mSelectedOfferDetails.getFinalTotalAmount())));
    }

    private void showSummaryDetails() {
        mBinding.cartLayout.summaryDetails.setVisibility(View.VISIBLE);
        // Each optional row appears only when its loan amount is non-zero, yet shows a separate
        // display value as its price.
        if (mSelectedOfferDetails.getCreditShieldLoanAmount() != 0) {
            mBinding.cartLayout.creditShieldRow.setVisibility(View.VISIBLE);
            mBinding.cartLayout.creditShieldPrice.setText(String.format(getContext().getString(R.string.ss_offer_checkout_samsung_care_price),
                    NachDocumentManager.getCurrencySymbol(), String.valueOf(mSelectedOfferDetails.getCreditShieldDisplayValue())));
        } else {
            mBinding.cartLayout.creditShieldRow.setVisibility(View.GONE);
        }
        if (mSelectedOfferDetails.getCarePlusaddonLoanAmount() != 0) {
            mBinding.cartLayout.carePlusRow.setVisibility(View.VISIBLE);
            mBinding.cartLayout.carePlusPrice.setText(String.format(getContext().getString(R.string.ss_offer_checkout_samsung_care_price),
                    NachDocumentManager.getCurrencySymbol(), String.valueOf(mSelectedOfferDetails.getCarePlusDisplayValue())));

        } else {
            mBinding.cartLayout.carePlusRow.setVisibility(View.GONE);
        }
        if (mSelectedOfferDetails.isUpgradeBenefitSelected()) {
            mBinding.cartLayout.upgradeRow.setVisibility(View.VISIBLE);
            // The upgrade amount is stored as text; a null or non-numeric value makes parseFloat
            // throw.
            float upgradeassetCost = Float.parseFloat(GcPreferenceStore.getInstance().getUpgradeAmount());
            mBinding.cartLayout.upgradePrice.setText(String.format(getContext().getString(R.string.ss_offer_checkout_upgrade_price),
                    NachDocumentManager.getCurrencySymbol(), String.valueOf(upgradeassetCost)));
        } else {
            mBinding.cartLayout.upgradeRow.setVisibility(View.GONE);
        }
    }

    @Override
    public void earphonesDetailsDetails(AddOn addOn, int position, boolean isAdded) {
        showDetailsPopup(addOn, position, isAdded);
    }

    /**
     * Shared by both detail callbacks: it positions, fills and shows the popup, then binds its
     * add/remove button for this add-on and position.
     */
    private void showDetailsPopup(AddOn addOn, int position, boolean isAdded) {
        mBinding.detailsContainer.setVisibility(View.VISIBLE);
        // Width is the screen width minus half of it, e.g. 1080 gives 540 and 1081 gives 541.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(screenWidth - screenWidth / 2, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The horizontal anchor follows position modulo 3: 0 aligns start, 1 centres, 2 aligns
        // end, e.g. position 4 centres the popup.
        int spaceLength = position % 3;
        if (spaceLength == 0) {
            params.addRule(RelativeLayout.ALIGN_PARENT_START);
        } else if (spaceLength == 1) {
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        } else {
            params.addRule(RelativeLayout.ALIGN_PARENT_END);
        }
        mBinding.detailsPopup.getRoot().setLayoutParams(params);
        ImageLoaderFactory.getSamsungSureImageLoader().loadImage(getActivity(), mBinding.detailsPopup.accessoryImage, addOn.imageUrl(),
                R.drawable.sampletestdevice);
        mBinding.detailsPopup.accessoryName.setText(addOn.name());
        // When the description is null, the bullet list and colour views keep whatever state the
        // previous popup left them in.
        if (addOn.addondescription() != null) {
            ArrayList<String> itemDetails = NachDocumentManager.getInstance().getItemDetailList(addOn.addondescription());
            ArrayList<String> itemDetailsWithoutEmptyElement = new ArrayList<String>();
            // Only the non-empty elements are stored in "itemDetailsWithoutEmptyElement"
            for (int i = 0; i < itemDetails.size(); i++) {
                // Only the first 4 entries are used for bullets.
                if (i < 4) {
                    if (!TextUtils.isEmpty(itemDetails.get(i))) {
                        itemDetailsWithoutEmptyElement.add(itemDetails.get(i));
                    }
                }
            }
            if (!itemDetailsWithoutEmptyElement.isEmpty()) {
                mBinding.detailsPopup.descriptionList.setVisibility(View.VISIBLE);
                BulletListAdapter bulletListAdapter = new BulletListAdapter(getActivity(), itemDetailsWithoutEmptyElement, true);
                LinearLayoutManager layoutmanager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                mBinding.detailsPopup.descriptionList.setLayoutManager(layoutmanager);
                mBinding.detailsPopup.descriptionList.setAdapter(bulletListAdapter);
            } else {
                mBinding.detailsPopup.descriptionList.setVisibility(View.GONE);
            }
            // Entry 6, when present, is a colour string; Color.parseColor throws
            // IllegalArgumentException on an unknown format, and the catch hides the colour row
            // instead of crashing.
            if (itemDetails.size() > 6 && itemDetails.get(6) != null) {
                try {
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    gradientDrawable.setColor(Color.parseColor(itemDetails.get(6)));
                    gradientDrawable.setCornerRadius(30);
                    mBinding.detailsPopup.colorIndicator.setBackground(gradientDrawable);
                    mBinding.detailsPopup.colorLabel.setVisibility(View.VISIBLE);
                    mBinding.detailsPopup.colorContainer.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    mBinding.detailsPopup.colorContainer.setVisibility(View.GONE);
                }
            } else {
                mBinding.detailsPopup.colorContainer.setVisibility(View.GONE);
            }
        }
        // A missing EMI or price is shown as 0.0.
        mBinding.detailsPopup.emiText.setText(String.format(getActivity().getString(R.string.ss_offer_monthly_interest),
                String.valueOf(addOn.emi() != null ? addOn.emi().floatValue() : 0.0F)));
        mBinding.detailsPopup.priceText.setText(String.format(getActivity().getString(R.string.price),
                String.valueOf(addOn.price() != null ? addOn.price().floatValue() : 0.0F)));
        if (isAdded) {
            mBinding.detailsPopup.addRemoveText.setText(getActivity().getString(R.string.remove));
        } else {
            mBinding.detailsPopup.addRemoveText.setText(getActivity().getString(R.string.add_accessories_text));
        }
        // The action is chosen from the label's current text, compared case-insensitively with the
        // add string, so the label holds the toggle state; the current page picks the charger or
        // headset callback.
        mBinding.detailsPopup.addRemoveButton.setOnClickListener(v -> {
            hideDetailsAlert();
            if (getActivity().getString(R.string.add_accessories_text).equalsIgnoreCase(mBinding.detailsPopup.addRemoveText.getText().toString())) {
                mBinding.detailsPopup.addRemoveText.setText(getActivity().getString(R.string.remove));
                if (mBinding.accessoriesPager.getCurrentItem() == 0) {
                    pagerAdapter.onChargerClicked(addOn, position, true);
                } else {
                    pagerAdapter.onHeadsetClicked(addOn, position, true);
                }
            } else {
                mBinding.detailsPopup.addRemoveText.setText(getActivity().getString(R.string.add_accessories_text));
                if (mBinding.accessoriesPager.getCurrentItem() == 0) {
                    pagerAdapter.onChargerClicked(addOn, position, false);
                } else {
                    pagerAdapter.onHeadsetClicked(addOn, position, false);
                }
            }
        });
    }

    /**
     * Returns true only when the popup was visible and has now been hidden.
     */
    public boolean hideDetailsAlert() {
        if (mBinding.detailsContainer.getVisibility() == View.VISIBLE) {
            mBinding.detailsContainer.setVisibility(View.GONE);
            return true;
        }
        return false;
    }
}
