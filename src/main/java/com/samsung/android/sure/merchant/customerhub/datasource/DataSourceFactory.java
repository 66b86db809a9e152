/*
 * createDataSource always returns a fresh network-backed CustomerHubStageDataSource, each building
 * its own Retrofit instance; the debug source is never chosen.
 */
package com.samsung.android.sure.merchant.customerhub.datasource;

import com.samsung.android.sure.merchant.customerhub.interfaces.ICustomerHubDataSource;

public final class DataSourceFactory {
    public static final int $stable = 0;
    public static final DataSourceFactory INSTANCE = new DataSourceFactory();

    private DataSourceFactory() {
    }

    public final ICustomerHubDataSource createDataSource() {
        return new CustomerHubStageDataSource();
    }
}
