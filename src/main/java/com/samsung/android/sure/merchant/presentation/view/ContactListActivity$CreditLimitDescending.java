package com.samsung.android.sure.merchant.presentation.view;

import com.samsung.android.sure.merchant.customerhub.model.AllContactInfoModel;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * The arguments are swapped to give descending order. The comparison is still textual, so "9000"
 * sorts before "15000".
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
        return ComparisonsKt.compareValues(secondLimit, firstLimit);
    }
}
