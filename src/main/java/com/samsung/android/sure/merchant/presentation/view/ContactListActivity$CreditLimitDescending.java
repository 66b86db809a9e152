/*
 * Orders contact models by credit limit, highest first. parseLimit decides for each pair whether
 * the numeric or the text comparison applies.
 */
package com.samsung.android.sure.merchant.presentation.view;

import com.samsung.android.sure.merchant.customerhub.model.AllContactInfoModel;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * The arguments are swapped to give descending order. Limits that read as numbers are compared by
 * value, so "15000" sorts before "9000"; other limits are compared as text.
 */
public final class ContactListActivity$CreditLimitDescending implements Comparator {

    public ContactListActivity$CreditLimitDescending() {
    }

    @Override
    public final int compare(Object a, Object b) {
        AllContactInfoModel allContactInfoModel = (AllContactInfoModel) b;
        String secondLimit = allContactInfoModel.getContactNbfcProvidedLimit();
        allContactInfoModel = (AllContactInfoModel) a;
        String firstLimit = allContactInfoModel.getContactNbfcProvidedLimit();
        Double secondValue = parseLimit(secondLimit);
        Double firstValue = parseLimit(firstLimit);
        if (secondValue != null && firstValue != null) {
            return ComparisonsKt.compareValues(secondValue, firstValue);
        }
        // Mixed pairs also fall back to text. If a has a null limit and b has "500",
        // compareValues("500", null) is positive, so the null limit sorts after b.
        return ComparisonsKt.compareValues(secondLimit, firstLimit);
    }

    /**
     * Returns null for a null limit or for text Double.valueOf rejects, such as "12,000". A null
     * from either side sends compare to the text fallback.
     */
    private static Double parseLimit(String limit) {
        if (limit == null) {
            return null;
        }
        try {
            return Double.valueOf(limit);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
