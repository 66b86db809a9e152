/*
 * Fixed set of fourteen tag constants; name() returns each constant's spelling as listed.
 */
package com.samsung.android.sure.merchant.domain.model;

public enum NbfcTagEnum {
    DMI,
    TVS,
    PROTIUM,
    CHOLA,
    KREDIVO,
    DMI_ID,
    KBJ,
    KREDIVO_VN,
    UNIONBANKPH,
    TAMAM,
    SOFAC,
    AFTEE,
    HDB,
    AXIO
}
