package com.samsung.android.sure.merchant.presentation.view;

import java.util.Comparator;

/**
 * Sorts by the limit as CreditLimitDescending does, with the arguments swapped back, so "9000"
 * comes before "15000". Null handling follows compareValues.
 */
public final class ContactListActivity$CreditLimitAscending implements Comparator {

    public ContactListActivity$CreditLimitAscending() {
    }

    @Override
    public final int compare(Object a, Object b) {
        return new ContactListActivity$CreditLimitDescending().compare(b, a);
    }
}
