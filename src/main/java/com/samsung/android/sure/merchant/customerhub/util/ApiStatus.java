package com.samsung.android.sure.merchant.customerhub.util;

import unnamed.nb1;
import unnamed.ob1;

public enum ApiStatus {
    SUCCESS,
    ERROR,
    LOADING;

    /**
     * ENTRIES is built once from values() and then shared by every caller of getEntries.
     */
    private static final nb1 ENTRIES = ob1.a(values());

    public static nb1 getEntries() {
        return ENTRIES;
    }
}
