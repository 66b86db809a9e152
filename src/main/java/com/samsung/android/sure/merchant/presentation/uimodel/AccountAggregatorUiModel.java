/*
 * Holds a single nullable Boolean for whether the customer gave account aggregator consent. It is
 * set once in the constructor and only read afterwards.
 */
package com.samsung.android.sure.merchant.presentation.uimodel;

/**
 * The customer's account aggregator consent as the additional questions screen reads it.
 */
public class AccountAggregatorUiModel {
    private final Boolean accepted;

    public AccountAggregatorUiModel(Boolean accepted) {
        this.accepted = accepted;
    }

    /** The customer accepted sharing bank statements; null when not known. */
    public Boolean isAccepted() {
        return accepted;
    }
}
