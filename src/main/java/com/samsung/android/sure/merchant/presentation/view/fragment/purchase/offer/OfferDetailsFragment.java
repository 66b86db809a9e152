/*
 * Shows one SKU of the picked family's first model, chosen by OfferSummary, and passes it to
 * onOfferSelected when the select button is pressed; subclasses override that method. The base
 * version stores the SKU id and tenure in GcPreferenceStore, then picks the next screen by build
 * flags in order: wearables list, Vietnam checkout, Indonesia checkout, and otherwise the general
 * checkout.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.offer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;

import unnamed.BaseFragment;
import unnamed.BuildFlags;
import unnamed.FinanceProduct;
import unnamed.GcPreferenceStore;
import unnamed.Logger;
import unnamed.NachDocumentManager;
import unnamed.OfferUtils;
import unnamed.ProductModel;
import unnamed.ProductFamily;
import unnamed.ScreenTracker;

/**
 * Offer details of one phone family picked on the offers list: the chosen SKU with its price,
 * EMI, down payment and tenure. Selecting it goes on to the checkout without add-ons. The Thai
 * offer details screens show the same and go on by their own onOfferSelected.
 */
public class OfferDetailsFragment extends BaseFragment {
    private static final String TAG = "OfferDetailsFragment";

    /**
     * Protected so subclass factories can set it. It must be set before onCreateView, which reads
     * it without a null check.
     */
    protected ProductFamily mSelectedProductFamily;

    public static OfferDetailsFragment getNewInstance(ProductFamily productFamily) {
        Logger.debug(TAG, ": getNewInstance");
        OfferDetailsFragment fragment = new OfferDetailsFragment();
        fragment.mSelectedProductFamily = productFamily;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.offer_summary_fragment, container, false);
        ((BaseActivity) getActivity()).getSupportActionBar().setTitle(R.string.offers_screen);

        // The family on the offers list carries one model; its selected SKU is the offer.
        int productPosition = 0;
        ProductModel productModel = (ProductModel) mSelectedProductFamily.getProductModels().get(productPosition);
        // Example: SKUs flagged recommended false, true, true give position 1; with none flagged
        // the position is 0.
        int skuPosition = OfferSummary.selectedSkuPosition(productModel);
        FinanceProduct offer = (FinanceProduct) productModel.getFinanceProducts().get(skuPosition);
        OfferSummary.bind(getActivity(), view, offer);

        view.findViewById(R.id.offer_summary_select_button).setOnClickListener(
                v -> onOfferSelected(productPosition, skuPosition, offer));
        return view;
    }

    /** The selected offer goes on to its checkout. */
    protected void onOfferSelected(int productPosition, int skuPosition, FinanceProduct offer) {
        // The order is created for the selected SKU and its tenure in months (none without a loan).
        GcPreferenceStore.getInstance().setSelectedSkuId(offer.getSlug());
        // A null term stores an empty string, and a term of 12 stores "12".
        GcPreferenceStore.getInstance().setSelectedMultiTenureKey(offer.getTerm() != null ? String.valueOf(offer.getTerm()) : "");
        // Wearable builds offer the watches and buds bundled with the phone (the SKU's devices)
        // before the checkout; their lists add to the offer's cart totals kept here.
        if (BuildFlags.isWearable && offer.getDevices() != null && !offer.getDevices().isEmpty()) {
            // Before leaving, the SKU's numbers go into NachDocumentManager: the term through
            // setTimestamp, and the parsed icon, badge and provider values through
            // setDownPaymentRate, setInterestRate and setEmiRate.
            NachDocumentManager.getInstance().setTimestamp(offer.getTerm());
            NachDocumentManager.getInstance().setDownPaymentRate(OfferUtils.parseAmount(String.valueOf(offer.getIcon())));
            NachDocumentManager.getInstance().setInterestRate(OfferUtils.parseAmount(String.valueOf(offer.getBadge())));
            NachDocumentManager.getInstance().setEmiRate(OfferUtils.parseAmount(String.valueOf(offer.getProvider())));
            WearablesListFragment wearablesListFragment = WearablesListFragment.getNewInstance(mSelectedProductFamily,
                    productPosition, skuPosition, false, false, false, false, false, false, false,
                    null, null, null);
            ((BaseActivity) getActivity()).replaceFragment(wearablesListFragment, R.id.frame_content);
            return;
        }
        // Vietnam (Kredivo) has its own checkout, with the Vietnamese fee and interest lines.
        if (BuildFlags.isVietnam) {
            VietnamCheckoutFragment vietnamCheckoutFragment = VietnamCheckoutFragment.getNewInstance(mSelectedProductFamily,
                    productPosition, skuPosition, false, false, false, false, false, false, false);
            ((BaseActivity) getActivity()).replaceFragment(vietnamCheckoutFragment, R.id.frame_content);
            return;
        }
        // Indonesia (Kredivo, DMI_ID) has its own checkout; its offer details screen
        // is not in the build, so the offer is checked out as chosen here.
        if (BuildFlags.isIndonesia) {
            CheckoutIndonesiaFragmentBD indonesiaCheckoutFragment = CheckoutIndonesiaFragmentBD.getNewInstance(mSelectedProductFamily,
                    productPosition, skuPosition, false, false, false, false, false, false, false, null);
            ((BaseActivity) getActivity()).replaceFragment(indonesiaCheckoutFragment, R.id.frame_content);
            return;
        }
        // Reached only when no earlier branch returned. Every add-on flag is false because nothing
        // is chosen on this screen.
        CheckoutFragment checkoutFragment = CheckoutFragment.getNewInstance(mSelectedProductFamily,
                productPosition, skuPosition, false, false, false, false, false, false, false,
                null, null);
        ((BaseActivity) getActivity()).replaceFragment(checkoutFragment, R.id.frame_content);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Uses the runtime class name, so each subclass is tracked under its own name without
        // overriding onResume.
        ScreenTracker.trackScreen(getActivity(), getClass().getSimpleName());
    }
}
