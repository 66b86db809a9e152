/*
 * A Retrofit interface for the customer-hub HTTP endpoints. It lists contacts in a date range with
 * paging and gets a sales summary for a range. It also fetches one contact's details, loans and
 * activity logs, and POSTs a note request for a contact. Each method returns Object and takes a
 * Continuation as its last parameter. Callers await it as a suspending call and get a Response
 * wrapper, whose status and body they must check themselves.
 */
package com.samsung.android.sure.merchant.customerhub.retrofit;

import com.samsung.android.sure.merchant.customerhub.model.AddNoteReq;
import com.samsung.android.sure.merchant.customerhub.model.AddNotesModel;
import com.samsung.android.sure.merchant.customerhub.model.AllContactInfoModel;
import com.samsung.android.sure.merchant.customerhub.model.DeviceSoldInfoModel;
import com.samsung.android.sure.merchant.customerhub.model.LoanInfoModel;

import java.util.ArrayList;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import kotlin.coroutines.Continuation;

// Each call is suspending: the last parameter receives the coroutine continuation.
public interface ICustomerHubApi {

    /**
     * startDate and endDate go out as long query values; page and page_size go out as the ints
     * passed in.
     */
    @GET("contacts")
    Object getSalesContacts(
        @Query("startDate") long startDate,
        @Query("endDate") long endDate,
        @Query("page") int page,
        @Query("page_size") int pageSize,
        Continuation<? super Response<ArrayList<AllContactInfoModel.Contact>>> continuation
    );

    @GET("sales/summary")
    Object getSalesSummary(
        @Query("startDate") long startDate,
        @Query("endDate") long endDate,
        Continuation<? super Response<DeviceSoldInfoModel>> continuation
    );


    /**
     * This call and updateSalesContact use the singular "contact/{id}" path, while loans and
     * activity logs use "contacts/{id}".
     */
    @GET("contact/{id}")
    Object getSalesContactInfo(
        @Path("id") String id,
        Continuation<? super Response<AllContactInfoModel.Contact>> continuation
    );

    @GET("contacts/{id}/loans")
    Object getSalesContactLoans(
        @Path("id") String id,
        Continuation<? super Response<LoanInfoModel>> continuation
    );

    @GET("contacts/{id}/activitylogs")
    Object getContactActivityLogs(
        @Path("id") String id,
        Continuation<? super Response<ArrayList<AddNotesModel>>> continuation
    );

    /**
     * The AddNoteReq is sent as the POST body, and the reply is parsed as an AllContactInfoModel
     * rather than a single Contact.
     */
    @POST("contact/{id}")
    Object updateSalesContact(
        @Path("id") String id,
        @Body AddNoteReq request,
        Continuation<? super Response<AllContactInfoModel>> continuation
    );


}
