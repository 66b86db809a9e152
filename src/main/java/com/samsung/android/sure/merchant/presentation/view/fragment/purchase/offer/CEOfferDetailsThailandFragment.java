package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.offer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;

import java.util.HashMap;

import unnamed.BaseFragment;
import unnamed.FinanceProduct;
import unnamed.Logger;
import unnamed.ProductFamily;
import unnamed.ProductModel;
import unnamed.ScreenTracker;

/**
 * Thailand (KBJ) offer details of one secured-TV family: the chosen SKU with its price, EMI, down
 * payment and tenure. TVs take no accessories, so selecting it goes straight to the Thailand
 * checkout with an empty accessory cart.
 */
public class CEOfferDetailsThailandFragment extends BaseFragment {
    private static final String TAG = "CEOfferDetailsThailandFragment";

    private ProductFamily mSelectedProductFamily;

    public static CEOfferDetailsThailandFragment getNewInstance(ProductFamily productFamily) {
        Logger.debug(TAG, ": getNewInstance");
        CEOfferDetailsThailandFragment fragment = new CEOfferDetailsThailandFragment();
        fragment.mSelectedProductFamily = productFamily;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.offer_summary_fragment, container, false);
        ((BaseActivity) getActivity()).getSupportActionBar().setTitle(R.string.offers_screen);

        int productPosition = 0;
        ProductModel productModel = (ProductModel) mSelectedProductFamily.getProductModels().get(productPosition);
        int skuPosition = OfferSummary.selectedSkuPosition(productModel);
        OfferSummary.bind(getActivity(), view, (FinanceProduct) productModel.getFinanceProducts().get(skuPosition));

        view.findViewById(R.id.offer_summary_select_button).setOnClickListener(v -> {
            CheckoutThailandFragment checkoutFragment = CheckoutThailandFragment.getNewInstance(mSelectedProductFamily,
                    productPosition, skuPosition, false, false, false, false, false, false, false, false,
                    null, new HashMap<>(), null, false);
            ((BaseActivity) getActivity()).replaceFragment(checkoutFragment, R.id.frame_content);
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        ScreenTracker.trackScreen(getActivity(), TAG);
    }
}
