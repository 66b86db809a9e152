/*
 * Orders contact models newest first by comparing their created-date strings with the two
 * arguments reversed.
 */
package com.samsung.android.sure.merchant.presentation.view;

import com.samsung.android.sure.merchant.customerhub.model.AllContactInfoModel;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ContactListActivity$CreatedDateDescending implements Comparator {

    public ContactListActivity$CreatedDateDescending() {
    }

    @Override
    public final int compare(Object a, Object b) {
        AllContactInfoModel allContactInfoModel = (AllContactInfoModel) b;
        String secondDate = allContactInfoModel.getContactCreatedDate();
        allContactInfoModel = (AllContactInfoModel) a;
        String firstDate = allContactInfoModel.getContactCreatedDate();
        // With "200" in a and "300" in b, this compares "300" with "200", which is positive, so b
        // comes first. A null date sorts last.
        return ComparisonsKt.compareValues(secondDate, firstDate);
    }
}
