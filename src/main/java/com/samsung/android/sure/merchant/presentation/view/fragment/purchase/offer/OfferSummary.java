/*
 * Static helpers for OfferDetailsFragment: one picks which SKU of a model to show, and the other
 * writes that SKU into the summary views. Amounts use the currency symbol from NachDocumentManager
 * and the layout's format strings.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.offer;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.common.injection.ImageLoaderFactory;

import unnamed.FinanceProduct;
import unnamed.NachDocumentManager;
import unnamed.OfferUtils;
import unnamed.ProductModel;

/**
 * Fills the summary views of res/layout/offer_summary_fragment.xml, shared by the offer details
 * screens that have no richer layout of their own.
 */
final class OfferSummary {

    /**
     * Private constructor, since only the static methods are used.
     */
    private OfferSummary() {
    }

    /**
     * The recommended SKU (preselected on the list), else the first one.
     */
    static int selectedSkuPosition(ProductModel productModel) {
        for (int i = 0; i < productModel.getFinanceProducts().size(); i++) {
            // Boolean.TRUE.equals counts a null recommended flag as false instead of throwing on
            // unboxing, and the first flagged SKU wins.
            if (Boolean.TRUE.equals(((FinanceProduct) productModel.getFinanceProducts().get(i)).getRecommended())) {
                return i;
            }
        }
        // An empty SKU list also gives 0, which the caller then uses as an index.
        return 0;
    }

    static void bind(Context context, View view, FinanceProduct offer) {
        // Each view gets one offer field: the image from getUrl, the name from getImageUrl, the
        // total from getIcon, the monthly EMI from getProvider, the down payment from getBadge and
        // the tenure from getTerm. Each amount passes through String.valueOf and
        // OfferUtils.formatAmount.
        ImageLoaderFactory.getSamsungSureImageLoader().loadImage(context,
                (ImageView) view.findViewById(R.id.offer_summary_device_image), offer.getUrl());
        ((TextView) view.findViewById(R.id.offer_summary_device_name)).setText(offer.getImageUrl());
        ((TextView) view.findViewById(R.id.offer_summary_total_price)).setText(String.format(
                context.getString(R.string.ss_offer_detail_total_price), NachDocumentManager.getCurrencySymbol(),
                OfferUtils.formatAmount(String.valueOf(offer.getIcon()))));
        ((TextView) view.findViewById(R.id.offer_summary_monthly_emi)).setText(String.format(
                context.getString(R.string.ss_offer_detail_monthly_emi), NachDocumentManager.getCurrencySymbol(),
                OfferUtils.formatAmount(String.valueOf(offer.getProvider()))));
        ((TextView) view.findViewById(R.id.offer_summary_down_payment)).setText(String.format(
                context.getString(R.string.ss_offer_detail_down_payment), NachDocumentManager.getCurrencySymbol(),
                OfferUtils.formatAmount(String.valueOf(offer.getBadge()))));
        ((TextView) view.findViewById(R.id.offer_summary_tenure)).setText(String.format(
                context.getString(R.string.ss_offer_tenure), String.valueOf(offer.getTerm())));
    }
}
