/*
 * Reuses the offer details screen of its parent and changes only where selection leads: straight
 * to the Thailand checkout, with no accessory step in between.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.offer;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;

import java.util.HashMap;

import unnamed.FinanceProduct;
import unnamed.Logger;
import unnamed.ProductFamily;

/**
 * Thailand (KBJ) offer details of one secured-TV family: the chosen SKU with its price, EMI, down
 * payment and tenure, shown as OfferDetailsFragment shows them. TVs take no accessories, so
 * selecting it goes straight to the Thailand checkout with an empty accessory cart.
 */
public class CEOfferDetailsThailandFragment extends OfferDetailsFragment {
    private static final String TAG = "CEOfferDetailsThailandFragment";

    public static CEOfferDetailsThailandFragment getNewInstance(ProductFamily productFamily) {
        Logger.debug(TAG, ": getNewInstance");
        CEOfferDetailsThailandFragment fragment = new CEOfferDetailsThailandFragment();
        // Set directly on the field, which the parent's onCreateView reads to pick the model and
        // SKU to show.
        fragment.mSelectedProductFamily = productFamily;
        return fragment;
    }

    @Override
    protected void onOfferSelected(int productPosition, int skuPosition, FinanceProduct offer) {
        // Every add-on and option flag is false, and the care-plus add-on and cart details are
        // null. The map is empty rather than null because the checkout reads its values and calls
        // isEmpty on it.
        CheckoutThailandFragment checkoutFragment = CheckoutThailandFragment.getNewInstance(mSelectedProductFamily,
                productPosition, skuPosition, false, false, false, false, false, false, false, false,
                null, new HashMap<>(), null, false);
        ((BaseActivity) getActivity()).replaceFragment(checkoutFragment, R.id.frame_content);
    }
}
