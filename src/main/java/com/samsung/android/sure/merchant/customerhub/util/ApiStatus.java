/*
 * Three states an API result can be in, which AllNotesActivity switches on to show progress, read
 * data or report an error.
 */
package com.samsung.android.sure.merchant.customerhub.util;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ApiStatus {
    SUCCESS,
    ERROR,
    LOADING;

    private static final EnumEntries<ApiStatus> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ApiStatus> getEntries() {
        return ENTRIES;
    }
}
