/*
 * Three dealer categories; name() gives each constant's spelling as listed.
 */
package com.samsung.android.sure.merchant.domain.model.config;

public enum DealerType {
    COMMON,
    CEDEALER,
    IMDEALER
}
