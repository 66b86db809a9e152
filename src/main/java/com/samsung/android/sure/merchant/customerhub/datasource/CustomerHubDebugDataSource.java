/*
 * Serves customer hub data from the in-memory FakeCustomerHubResponse instead of the network,
 * wrapping each fake payload in a successful Retrofit Response. Every method builds its result
 * synchronously and returns it directly, so the coroutine continuation is never used and callers
 * never suspend. Contact ids are passed through to the fake source, while the time range reaches
 * it only for the sales totals.
 */
package com.samsung.android.sure.merchant.customerhub.datasource;

import com.samsung.android.sure.merchant.customerhub.fakeresponse.FakeCustomerHubResponse;
import com.samsung.android.sure.merchant.customerhub.interfaces.ICustomerHubDataSource;
import com.samsung.android.sure.merchant.customerhub.model.AddNotesModel;
import com.samsung.android.sure.merchant.customerhub.model.AllContactInfoModel;
import com.samsung.android.sure.merchant.customerhub.model.DeviceSoldInfoModel;
import com.samsung.android.sure.merchant.customerhub.model.LoanInfoModel;

import java.io.IOException;
import java.util.ArrayList;

import retrofit2.Response;

import kotlin.coroutines.Continuation;

public final class CustomerHubDebugDataSource implements ICustomerHubDataSource {
    public static final int $stable = 0;

    @Override
    public Object getContactLoans(String contactId, Continuation<? super Response<LoanInfoModel>> continuation) {
        Response<LoanInfoModel> success = Response.success(FakeCustomerHubResponse.INSTANCE.getContactLoans(contactId));
        return success;
    }

    /**
     * startTime, endTime, page and size are not passed on, so every call gets the same fake
     * contact list from getContact regardless of paging.
     */
    @Override
    public Object getContacts(long startTime, long endTime, int page, int size, Continuation<? super Response<ArrayList<AllContactInfoModel.Contact>>> continuation) {
        Response<ArrayList<AllContactInfoModel.Contact>> success = Response.success(FakeCustomerHubResponse.INSTANCE.getContact());
        return success;
    }

    @Override
    public Object getContactActivityLogs(String contactId, Continuation<? super Response<ArrayList<AddNotesModel>>> continuation) {
        Response<ArrayList<AddNotesModel>> success = Response.success(FakeCustomerHubResponse.INSTANCE.getContactActivityLogs(contactId));
        return success;
    }

    /**
     * This is the only method that forwards the time range to the fake source; the declared
     * IOException is never thrown by the body itself.
     */
    @Override
    public Object getTotalSalesData(long startTime, long endTime, Continuation<? super Response<DeviceSoldInfoModel>> continuation) throws IOException {
        Response<DeviceSoldInfoModel> success = Response.success(FakeCustomerHubResponse.INSTANCE.getTotalSales(startTime, endTime));
        return success;
    }

    @Override
    public Object getContactInfoById(String contactId, Continuation<? super Response<AllContactInfoModel.Contact>> continuation) {
        Response<AllContactInfoModel.Contact> success = Response.success(FakeCustomerHubResponse.INSTANCE.getContactDetailById(contactId));
        return success;
    }
}
