package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.offer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.domain.model.offers.SelectedOfferDetails;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;

import unnamed.BaseFragment;
import unnamed.FinanceProduct;
import unnamed.Logger;
import unnamed.OfferUtils;
import unnamed.ProductFamily;
import unnamed.ProductModel;
import unnamed.ScreenTracker;

/**
 * Thailand (KBJ) offer details of one phone family: the chosen SKU with its price, EMI, down
 * payment and tenure. Selecting it opens the accessories screen, which leads to the Thailand
 * checkout.
 */
public class OfferDetailsThailandFragment extends BaseFragment {
    private static final String TAG = "OfferDetailsThailandFragment";

    private ProductFamily mSelectedProductFamily;

    public static OfferDetailsThailandFragment getNewInstance(ProductFamily productFamily) {
        Logger.debug(TAG, ": getNewInstance");
        OfferDetailsThailandFragment fragment = new OfferDetailsThailandFragment();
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
        FinanceProduct offer = (FinanceProduct) productModel.getFinanceProducts().get(skuPosition);
        OfferSummary.bind(getActivity(), view, offer);

        view.findViewById(R.id.offer_summary_select_button).setOnClickListener(v -> {
            // No add-on is chosen here, so the whole offer is the device loan and the add-on loan
            // amounts are 0.
            float devicePrice = OfferUtils.parseAmount(String.valueOf(offer.getIcon()));
            float downPayment = OfferUtils.parseAmount(String.valueOf(offer.getBadge()));
            float emi = OfferUtils.parseAmount(String.valueOf(offer.getProvider()));
            SelectedOfferDetails selectedOfferDetails = new SelectedOfferDetails(offer, devicePrice - downPayment,
                    0f, 0f, devicePrice, emi, downPayment, mSelectedProductFamily, productPosition, skuPosition,
                    false, false, false, false, false, false, false, null, 0f);
            ThailandAccessoriesFragment accessoriesFragment = ThailandAccessoriesFragment.getNewInstance(
                    mSelectedProductFamily, productPosition, skuPosition, false, false, false, false, false,
                    false, false, false, null, selectedOfferDetails, null, false);
            ((BaseActivity) getActivity()).replaceFragment(accessoriesFragment, R.id.frame_content);
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        ScreenTracker.trackScreen(getActivity(), TAG);
    }
}
