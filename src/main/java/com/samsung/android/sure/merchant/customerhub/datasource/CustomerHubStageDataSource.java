/*
 * Fetches customer hub data from the backend through a Retrofit-generated ICustomerHubApi proxy. A
 * Retrofit instance is built when the object is created and turned into that proxy in the
 * constructor. Each interface method then forwards its arguments and the caller's continuation
 * unchanged to the matching API call. Suspension, the HTTP call and response parsing are therefore
 * left to Retrofit, and its Response is handed back as is.
 */
package com.samsung.android.sure.merchant.customerhub.datasource;

import com.samsung.android.sure.merchant.customerhub.interfaces.ICustomerHubDataSource;
import com.samsung.android.sure.merchant.customerhub.model.AddNotesModel;
import com.samsung.android.sure.merchant.customerhub.model.AllContactInfoModel;
import com.samsung.android.sure.merchant.customerhub.model.DeviceSoldInfoModel;
import com.samsung.android.sure.merchant.customerhub.model.LoanInfoModel;
import com.samsung.android.sure.merchant.customerhub.retrofit.ICustomerHubApi;

import java.util.ArrayList;

import retrofit2.Response;
import retrofit2.Retrofit;

import kotlin.coroutines.Continuation;
import unnamed.RetrofitFactoryKt;

public final class CustomerHubStageDataSource implements ICustomerHubDataSource {
    public static final int $stable = 8;
    private final ICustomerHubApi customerHubRetrofit;
    /**
     * Field initializers run before the constructor body, so retrofit is already set when the
     * constructor asks it for the API proxy.
     */
    private final Retrofit retrofit = RetrofitFactoryKt.createRetrofit(false);

    public CustomerHubStageDataSource() {
        Object create = this.retrofit.create(ICustomerHubApi.class);
        this.customerHubRetrofit = (ICustomerHubApi) create;
    }

    /**
     * The API call's return value is passed straight back, including the coroutine suspension
     * marker, so the caller's coroutine resumes when the request completes.
     */
    @Override
    public Object getContacts(long startTime, long endTime, int page, int size, Continuation<? super Response<ArrayList<AllContactInfoModel.Contact>>> continuation) {
        return this.customerHubRetrofit.getSalesContacts(startTime, endTime, page, size, continuation);
    }

    @Override
    public Object getContactInfoById(String contactId, Continuation<? super Response<AllContactInfoModel.Contact>> continuation) {
        return this.customerHubRetrofit.getSalesContactInfo(contactId, continuation);
    }

    @Override
    public Object getTotalSalesData(long startTime, long endTime, Continuation<? super Response<DeviceSoldInfoModel>> continuation) {
        return this.customerHubRetrofit.getSalesSummary(startTime, endTime, continuation);
    }

    @Override
    public Object getContactLoans(String contactId, Continuation<? super Response<LoanInfoModel>> continuation) {
        return this.customerHubRetrofit.getSalesContactLoans(contactId, continuation);
    }

    @Override
    public Object getContactActivityLogs(String contactId, Continuation<? super Response<ArrayList<AddNotesModel>>> continuation) {
        return this.customerHubRetrofit.getContactActivityLogs(contactId, continuation);
    }
}
