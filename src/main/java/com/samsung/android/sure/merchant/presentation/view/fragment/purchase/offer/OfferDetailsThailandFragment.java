/*
 * Overrides only the selection step of OfferDetailsFragment. It derives the price, down payment,
 * EMI and loan amount from the offer and passes them, packed in SelectedOfferDetails, to
 * ThailandAccessoriesFragment, which replaces this screen. Unlike the base method, it stores no
 * SKU id or tenure in GcPreferenceStore.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.offer;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.domain.model.offers.SelectedOfferDetails;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;

import unnamed.FinanceProduct;
import unnamed.Logger;
import unnamed.OfferUtils;
import unnamed.ProductFamily;

/**
 * Thailand (KBJ) offer details of one phone family: the chosen SKU with its price, EMI, down
 * payment and tenure, shown as OfferDetailsFragment shows them. Selecting it opens the accessories
 * screen, which leads to the Thailand checkout.
 */
public class OfferDetailsThailandFragment extends OfferDetailsFragment {
    private static final String TAG = "OfferDetailsThailandFragment";

    public static OfferDetailsThailandFragment getNewInstance(ProductFamily productFamily) {
        Logger.debug(TAG, ": getNewInstance");
        OfferDetailsThailandFragment fragment = new OfferDetailsThailandFragment();
        fragment.mSelectedProductFamily = productFamily;
        return fragment;
    }

    @Override
    protected void onOfferSelected(int productPosition, int skuPosition, FinanceProduct offer) {
        // No add-on is chosen here, so the whole offer is the device loan and the add-on loan
        // amounts are 0.
        float devicePrice = OfferUtils.parseAmount(String.valueOf(offer.getIcon()));
        float downPayment = OfferUtils.parseAmount(String.valueOf(offer.getBadge()));
        float emi = OfferUtils.parseAmount(String.valueOf(offer.getProvider()));
        // The device loan is price less down payment. With an icon value of 30000 and a badge
        // value of 6000, the loan is 24000, both add-on amounts are 0, and the EMI is the parsed
        // provider value.
        SelectedOfferDetails selectedOfferDetails = new SelectedOfferDetails(offer, devicePrice - downPayment,
                0f, 0f, devicePrice, emi, downPayment, mSelectedProductFamily, productPosition, skuPosition,
                false, false, false, false, false, false, false, null, 0f);
        ThailandAccessoriesFragment accessoriesFragment = ThailandAccessoriesFragment.getNewInstance(
                mSelectedProductFamily, productPosition, skuPosition, false, false, false, false, false,
                false, false, false, null, selectedOfferDetails, null, false);
        ((BaseActivity) getActivity()).replaceFragment(accessoriesFragment, R.id.frame_content);
    }
}
