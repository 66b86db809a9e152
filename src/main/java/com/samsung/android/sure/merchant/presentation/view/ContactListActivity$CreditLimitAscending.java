package com.samsung.android.sure.merchant.presentation.view;

import com.samsung.android.sure.merchant.customerhub.model.AllContactInfoModel;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Sorts by the limit as text, so "9000" comes after "15000". Null handling follows compareValues.
 */
public final class ContactListActivity$CreditLimitAscending implements Comparator {

    public ContactListActivity$CreditLimitAscending() {
    }

    @Override
    public final int compare(Object a, Object b) {
        AllContactInfoModel it = (AllContactInfoModel) a;
        String string = it.getContactNbfcProvidedLimit();
        String string2 = ((AllContactInfoModel) b).getContactNbfcProvidedLimit();
        return ComparisonsKt.compareValues(string, string2);
    }
}
