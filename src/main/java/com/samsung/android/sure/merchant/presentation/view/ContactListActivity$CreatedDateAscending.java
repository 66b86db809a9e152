/*
 * Orders contact models by their created-date strings in ascending text order; compareValues puts
 * a null date before any non-null one.
 */
package com.samsung.android.sure.merchant.presentation.view;

import com.samsung.android.sure.merchant.customerhub.model.AllContactInfoModel;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ContactListActivity$CreatedDateAscending implements Comparator {
    public ContactListActivity$CreatedDateAscending() {
    }

    @Override
    public final int compare(Object a, Object b) {
        AllContactInfoModel it = (AllContactInfoModel) a;
        String string = it.getContactCreatedDate();
        String string2 = ((AllContactInfoModel) b).getContactCreatedDate();
        // This is text order, not numeric order: "999" sorts after "1000".
        return ComparisonsKt.compareValues(string, string2);
    }
}
