package com.samsung.android.sure.merchant.customerhub.interfaces;

import com.samsung.android.sure.merchant.customerhub.model.AddNotesModel;
import com.samsung.android.sure.merchant.customerhub.model.AllContactInfoModel;
import com.samsung.android.sure.merchant.customerhub.model.DeviceSoldInfoModel;
import com.samsung.android.sure.merchant.customerhub.model.LoanInfoModel;

import java.io.IOException;
import java.util.ArrayList;

import retrofit2.Response;

import kotlin.coroutines.Continuation;

/**
 * Interface defining the contract for accessing customer hub data.
 * <p>
 * This interface provides methods to retrieve various types of customer-related data,
 * such as contact information, loans, activity logs, and sales data.
 */
public interface ICustomerHubDataSource {

    /**
     * Retrieves a paginated list of contacts within a specified date range.
     *
     * @param fromDate   The start of the date range.
     * @param toDate     The end of the date range.
     * @param startIndex The starting index of the data page.
     * @param limit      The maximum number of records per page.
     * @param continuation Continuation for asynchronous operation.
     * @return A response containing a list of contact details.
     */
    Object getContacts(long fromDate, long toDate, int startIndex, int limit, Continuation<? super Response<ArrayList<AllContactInfoModel.Contact>>> continuation);

    /**
     * Retrieves the sales data (device sold information) for a specified date range.
     *
     * @param fromDate The start of the date range.
     * @param toDate   The end of the date range.
     * @param continuation Continuation for asynchronous operation.
     * @return A response containing the total sales data.
     * @throws IOException If an I/O error occurs.
     */
    Object getTotalSalesData(long fromDate, long toDate, Continuation<? super Response<DeviceSoldInfoModel>> continuation) throws IOException;

    /**
     * Fetches the loan details associated with a specific contact.
     *
     * @param contactId The unique identifier of the contact.
     * @param continuation Continuation for asynchronous operation.
     * @return A response containing the loan information.
     */
    Object getContactLoans(String contactId, Continuation<? super Response<LoanInfoModel>> continuation);

    /**
     * Retrieves the activity logs/notes for a specific contact.
     *
     * @param contactId The unique identifier of the contact.
     * @param continuation Continuation for asynchronous operation.
     * @return A response containing a list of activity logs.
     */
    Object getContactActivityLogs(String contactId, Continuation<? super Response<ArrayList<AddNotesModel>>> continuation);

    /**
     * Retrieves detailed information for a specific contact by their ID.
     *
     * @param contactId The unique identifier of the contact.
     * @param continuation Continuation for asynchronous operation.
     * @return A response containing detailed contact information.
     */
    Object getContactInfoById(String contactId, Continuation<? super Response<AllContactInfoModel.Contact>> continuation);
}
