/*
 * Wraps each ContactInfoDao call in a LiveData holding an ApiResult, so callers observe Success or
 * Error instead of catching exceptions. All methods but getContactInfo1 run their query
 * synchronously on the calling thread and set the final value before returning. getContactInfo1
 * instead forwards the DAO's own LiveData through a MediatorLiveData, so it keeps publishing as
 * the stored rows change. Because LiveData.setValue must run on the main thread, every method here
 * has to be called there. The DAO passed to the constructor is the only shared state.
 */
package com.samsung.android.sure.merchant.customerhub.repositories;

import androidx.lifecycle.LiveData;

import com.samsung.android.sure.merchant.customerhub.util.ApiResult;
import com.samsung.android.sure.merchant.presentation.view.room.dao.ContactInfoDao;
import com.samsung.android.sure.merchant.presentation.view.room.entity.AddNotesInfo;
import com.samsung.android.sure.merchant.presentation.view.room.entity.ContactInfo;

import java.util.List;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

/**
 * Repository for managing local database operations related to contact information.
 */
public final class LocalContactInfoRepository {


    /**
     * Sole backing store; every method delegates to it and holds no cached state of its own.
     */
    private final ContactInfoDao contactInfoDao;

    public LocalContactInfoRepository(ContactInfoDao contactInfoDao) {
        this.contactInfoDao = contactInfoDao;
    }

    /**
     * Success carries the first row id from the DAO's returned array, boxed as a Long; for example
     * [42] gives Success(42), while an empty array gives Success(null).
     */
    public LiveData<ApiResult<Object>> insertContactDetail(ContactInfo contactInfo) {
        MutableLiveData liveData = new MutableLiveData<>();
        try {
            long[] contactInfoEntity = contactInfoDao.insertContactDetail(contactInfo);
            liveData.setValue(new ApiResult.Success(contactInfoEntity.length > 0 ? contactInfoEntity[0] : null));
        } catch (Exception e) {
            // Any exception from the DAO is wrapped here rather than thrown, so a caller must
            // check for Error.
            liveData.setValue(new ApiResult.Error(e));
        }
        return liveData;
    }

    /**
     * Completes with Success(null) because the DAO update's result is not used, so callers learn
     * only that no exception occurred.
     */
    public LiveData<ApiResult<Object>> updateContactDetail(ContactInfo contactInfo) {MutableLiveData liveData = new MutableLiveData<>();
        try {
            contactInfoDao.updateContactDetail(contactInfo);
            liveData.setValue(new ApiResult.Success(null));
        } catch (Exception e) {
            liveData.setValue(new ApiResult.Error(e));
        }
        return liveData;
    }

    /**
     * Same id rule as insertContactDetail: the first id from the returned array, or null when the
     * array is empty.
     */
    public LiveData<ApiResult<Object>> insertContactNotes(AddNotesInfo addNotesInfo) {
        MutableLiveData liveData = new MutableLiveData<>();
        try {
            long[] contactInfoEntity = contactInfoDao.insertAddNotes(addNotesInfo);
            liveData.setValue(new ApiResult.Success(contactInfoEntity.length > 0 ? contactInfoEntity[0] : null));
        } catch (Exception e) {
            liveData.setValue(new ApiResult.Error(e));
        }
        return liveData;
    }

    /**
     * Clears contacts through the DAO and reports Success(null) on completion, or Error with the
     * exception.
     */
    public LiveData<ApiResult<Object>> deleteContactInfo() {
        MutableLiveData liveData = new MutableLiveData<>();
        try {
            contactInfoDao.deleteContactInfo();
            liveData.setValue(new ApiResult.Success(null));
        } catch (Exception e) {
            liveData.setValue(new ApiResult.Error(e));
        }
        return liveData;
    }

    /**
     * Loading(true) is replaced by Success or Error before the method returns, so an observer
     * added afterwards receives only the final value.
     */
    public LiveData<ApiResult<List<ContactInfo>>> getContactInfo() {
        MutableLiveData liveData = new MutableLiveData<>();
        liveData.setValue(new ApiResult.Loading<>(true));
        try {
            List<ContactInfo> data = contactInfoDao.getContactDetail();
            liveData.setValue(new ApiResult.Success<>(data));
        } catch (Exception e) {
            liveData.setValue(new ApiResult.Error(e));
        }
        return liveData;
    }

    public LiveData<ApiResult<List<ContactInfo>>> getContactInfo1() {
        // MediatorLiveData observes the DAO source only while the result has active observers, so
        // Loading(true) stays until the first database emission after someone observes.
        MediatorLiveData<ApiResult<List<ContactInfo>>> result = new MediatorLiveData();
        result.setValue(new ApiResult.Loading<>(true));
        LiveData<List<ContactInfo>> source = contactInfoDao.getContactDetail1();

        // Each emission from the database clears the loading state, then is published
        result.addSource(source, (data)-> {
            // Loading(false) comes before each Success, so the last value an observer holds, and
            // the one a late observer gets, is the data.
            result.setValue(new ApiResult.Loading<>(false));
            result.setValue(new ApiResult.Success<>(data));
        });

        return result;
    }

    /**
     * Both bounds go to the DAO unchanged as longs; which rows fall inside the range, and whether
     * the ends are included, is decided by the DAO query.
     */
    public LiveData<ApiResult<List<ContactInfo>>> getContactInfoByDateRange(long fromDate, long toDate) {
        MutableLiveData liveData = new MutableLiveData<>();
        liveData.setValue(new ApiResult.Loading<>(true));
        try {
            List<ContactInfo> data = contactInfoDao.getContactDetailByDateRange(fromDate, toDate);
            liveData.setValue(new ApiResult.Success<>(data));
        } catch (Exception e) {
            liveData.setValue(new ApiResult.Error(e));
        }
        return liveData;
    }

    /**
     * Success wraps whatever the DAO returns for this id, so a caller must handle the case of no
     * matching row itself.
     */
    public LiveData<ApiResult<ContactInfo>> findContactDetailById(String contactId) {
        MutableLiveData liveData = new MutableLiveData<>();
        try {
            ContactInfo contactInfo = contactInfoDao.findContactDetailById(contactId);
            liveData.setValue(new ApiResult.Success<>(contactInfo));
        } catch (Exception e) {
            liveData.setValue(new ApiResult.Error(e));
        }
        return liveData;
    }

    /**
     * The name is passed to the DAO unchanged; the matching rule is decided by the DAO, and the
     * list may hold several contacts.
     */
    public LiveData<ApiResult<List<ContactInfo>>> findContactByName(String name) {
        MutableLiveData liveData = new MutableLiveData<>();
        try {
            List<ContactInfo> contactInfo = contactInfoDao.findContactByName(name);
            liveData.setValue(new ApiResult.Success<>(contactInfo));
        } catch (Exception e) {
            liveData.setValue(new ApiResult.Error(e));
        }
        return liveData;
    }

    /**
     * Returns the notes stored for one contact id as a list, wrapped like the other lookups.
     */
    public LiveData<ApiResult<List<AddNotesInfo>>> findContactNotesById(String contactId) {
        MutableLiveData liveData = new MutableLiveData<>();
        try {
            List<AddNotesInfo> addNotesInfo = contactInfoDao.findContactNotesById(contactId);
            liveData.setValue(new ApiResult.Success<>(addNotesInfo));
        } catch (Exception e) {
            liveData.setValue(new ApiResult.Error(e));
        }
        return liveData;
    }

    /**
     * All eight strings are passed straight to the DAO in this order; nothing is validated or
     * defaulted here, so null or empty values reach the database as given.
     */
    public LiveData<ApiResult<Object>> updateContactNotesDetail(String contactId,
                                             String customerResponse,
                                             String interestedProducts,
                                             String contactComments,
                                             String actionName,
                                             String isContactNotify,
                                             String actionScheduleReminderDateTime,
                                             String actionStatus) {
        MutableLiveData liveData = new MutableLiveData<>();
        try {
            contactInfoDao.updateContactNotesDetail(contactId,
                    customerResponse,
                    interestedProducts,
                    contactComments,
                    actionName,
                    isContactNotify,
                    actionScheduleReminderDateTime,
                    actionStatus);
            // Success(null) only means the DAO call returned without throwing; it says nothing
            // about how many rows were updated.
            liveData.setValue(new ApiResult.Success(null));
        } catch (Exception e) {
            liveData.setValue(new ApiResult.Error(e));
        }
        return liveData;
    }
}
