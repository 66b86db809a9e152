package com.samsung.android.sure.merchant.customerhub.repositories;

import com.samsung.android.sure.merchant.customerhub.datasource.DataSourceFactory;
import com.samsung.android.sure.merchant.customerhub.interfaces.ICustomerHubDataSource;
import com.samsung.android.sure.merchant.customerhub.model.AddNoteReq;
import com.samsung.android.sure.merchant.customerhub.model.AddNotesModel;
import com.samsung.android.sure.merchant.customerhub.model.AllContactInfoModel;
import com.samsung.android.sure.merchant.customerhub.model.DeviceSoldInfoModel;
import com.samsung.android.sure.merchant.customerhub.model.LoanInfoModel;
import com.samsung.android.sure.merchant.customerhub.retrofit.ICustomerHubApi;

import java.io.IOException;
import java.util.ArrayList;

import retrofit2.Response;
import retrofit2.Retrofit;

import kotlin.coroutines.Continuation;
import unnamed.RetrofitFactoryKt;

/**
 * Repository class for handling customer hub data operations.
 * Acts as a mediator between the data source and its callers.
 */
public final class CustomerHubRepository {
    /**
     * Kept only to build the API below; the data-source calls do not use it.
     */
    private final Retrofit retrofit;
    private final ICustomerHubApi customerHubRetrofit;
    /**
     * Reads go through this data source, while updateContact goes straight to the Retrofit API, so
     * swapping the data source does not change how updates are sent.
     */
    private final ICustomerHubDataSource dataSource;

    /**
     * Creates the repository with the given Retrofit instance and data source.
     *
     * @param retrofit The Retrofit instance for API communication.
     * @param dataSource The data source implementation to use.
     */
    public CustomerHubRepository(Retrofit retrofit, ICustomerHubDataSource dataSource){
        this.retrofit = retrofit;
        this.dataSource = dataSource;
        // The API proxy is created once here and reused for every update call.
        customerHubRetrofit = retrofit.create(ICustomerHubApi.class);
    }

    /**
     * Retrieves paginated contact information for a given date range.
     *
     * @param from The start of the date range.
     * @param to   The end of the date range.
     * @param startIndex The pagination offset.
     * @param limit The number of items per page.
     * @param continuation Continuation for asynchronous operation.
     */
    public Object getContacts(long from, long to, int startIndex, int limit, Continuation<? super Response<ArrayList<AllContactInfoModel.Contact>>> continuation) {
        // Pagination is offset based: startIndex is the offset of the first record and limit is
        // the page size, so page 3 of 20 starts at 40.
        return dataSource.getContacts(from, to, startIndex, limit, continuation);
    }

    /**
     * Fetches the total sales data for a date range.
     *
     * @param from The start of the date range.
     * @param to The end of the date range.
     * @param continuation Continuation for asynchronous operation.
     * @throws IOException If an I/O error occurs.
     */
    public Object getTotalSales(long from, long to, Continuation<? super Response<DeviceSoldInfoModel>> continuation) throws IOException {
        return dataSource.getTotalSalesData(from, to, continuation);
    }

    /**
     * Fetches the loan list associated with a specific contact.
     *
     * @param contactName The contact whose loans are fetched.
     * @param continuation Continuation for asynchronous operation.
     */
    public Object getContactLoans(String contactName, Continuation<? super Response<LoanInfoModel>> continuation) {
        return dataSource.getContactLoans(contactName, continuation);
    }

    /**
     * Retrieves the activity logs (notes) for a specific contact.
     *
     * @param contactName The contact whose notes are fetched.
     * @param continuation Continuation for asynchronous operation.
     */
    public Object getContactNotes(String contactName, Continuation<? super Response<ArrayList<AddNotesModel>>> continuation) {
        return dataSource.getContactActivityLogs(contactName, continuation);
    }

    /**
     * Retrieves detailed information for a specific contact by their ID.
     *
     * @param name The unique identifier of the contact.
     * @param continuation Continuation for asynchronous operation.
     * @return A response containing detailed contact information.
     */
    public Object getContactInfoById(String name, Continuation<? super Response<AllContactInfoModel.Contact>> continuation) {
        return dataSource.getContactInfoById(name, continuation);
    }


    /**
     * Creates the repository with the default customer hub Retrofit instance
     * and the data source provided by {@link DataSourceFactory}.
     */
    public CustomerHubRepository() {
        // The false flag and the data source choice come from the providers; this constructor only
        // wires them.
        this(RetrofitFactoryKt.createRetrofit(false), DataSourceFactory.INSTANCE.createDataSource());
    }

    /**
     * Sends the note request as an update to the sales contact on the server; nothing here writes
     * it to the local database.
     */
    public Object updateContact(String contactId, AddNoteReq addNoteReq, Continuation<? super Response<AllContactInfoModel>> continuation) {
        return customerHubRetrofit.updateSalesContact(contactId, addNoteReq, continuation);

    }
}
