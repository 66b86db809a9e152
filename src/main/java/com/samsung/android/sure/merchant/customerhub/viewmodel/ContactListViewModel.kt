/*
 * Exposes contact data to the UI from two sources: a remote repository whose results are pushed
 * into three LiveData streams, and a local database repository whose calls are passed straight
 * through. Each remote loader starts a coroutine in viewModelScope and posts Loading, then either
 * Success or Error, retrying once when the parsed error is a RetryableError. Local calls return
 * whatever the local repository returns, so callers observe or await those values themselves. The
 * local repository is assigned in init, before any method can run.
 */
package com.samsung.android.sure.merchant.customerhub.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.samsung.android.sure.merchant.customerhub.model.AllContactInfoModel
import com.samsung.android.sure.merchant.customerhub.model.LoanInfoModel
import com.samsung.android.sure.merchant.customerhub.repositories.CustomerHubRepository
import com.samsung.android.sure.merchant.customerhub.repositories.LocalContactInfoRepository
import com.samsung.android.sure.merchant.customerhub.util.ApiResult
import com.samsung.android.sure.merchant.presentation.view.room.dao.ContactInfoDao
import com.samsung.android.sure.merchant.presentation.view.room.db.AppDatabase
import com.samsung.android.sure.merchant.presentation.view.room.entity.AddNotesInfo
import com.samsung.android.sure.merchant.presentation.view.room.entity.ContactInfo
import kotlinx.coroutines.launch
import unnamed.SessionExpiredException as RetryableError
import unnamed.parseError

class ContactListViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Remote source for the three network loaders; each ViewModel instance creates and keeps its
     * own.
     */
    private var customerHubRepository = CustomerHubRepository()

    /**
     * Only this class writes the mutable stream; the UI reads contactListData, which is the same
     * object typed as read-only LiveData.
     */
    private val _contactListData = MutableLiveData<ApiResult<ArrayList<AllContactInfoModel.Contact>>>()
    val contactListData: LiveData<ApiResult<ArrayList<AllContactInfoModel.Contact>>> = _contactListData

    private val _contactDetailData = MutableLiveData<ApiResult<AllContactInfoModel.Contact>>()
    val contactDetailData: LiveData<ApiResult<AllContactInfoModel.Contact>> = _contactDetailData

    private val _contactLoansData = MutableLiveData<ApiResult<LoanInfoModel>>()
    val contactLoansData: LiveData<ApiResult<LoanInfoModel>> = _contactLoansData

    /**
     * Assigned in init, so every method called after construction can use it.
     */
    private lateinit var localContactInfoRepository: LocalContactInfoRepository

    /**
     * Uses the Application from the constructor to reach the database DAO, then wraps it in the
     * repository used by every local call below.
     */
    init {
        val contactInfoDao: ContactInfoDao =
            AppDatabase.getMerchantDb(application).getContactInfoDao()
        localContactInfoRepository = LocalContactInfoRepository(contactInfoDao)
    }

    /**
     * Local passthroughs: each returns the local repository's result unchanged and does not switch
     * threads itself.
     */
    fun deleteContactInfo() = localContactInfoRepository.deleteContactInfo()

    fun findContactInfoById(id: String) = localContactInfoRepository.findContactDetailById(id)

    fun findContactInfoByName(contactName: String) =
        localContactInfoRepository.findContactByName(contactName)

    fun findContactNotesInfoById(id: String) = localContactInfoRepository.findContactNotesById(id)

    /**
     * Loads one page of contacts between startDate and endDate, forwarding page and pageSize
     * unchanged. Each call launches a new coroutine, so two quick calls can both post to
     * contactListData and whichever finishes last sets the final value.
     */
    fun getContact(startDate: Long, endDate: Long, page: Int, pageSize: Int) {
        viewModelScope.launch {

            // Posted before the request suspends so observers can show progress; assigning value
            // directly works because viewModelScope runs on the main thread.
            _contactListData.value = ApiResult.Loading(true)
            try {
                val response = customerHubRepository.getContacts(startDate, endDate, page, pageSize)

                if (response.isSuccessful()) {
                    _contactListData.value = ApiResult.Success(response.body())
                } else {
                    val errorBody = Thread.currentThread().stackTrace[1].methodName
                    val errorObject = response.parseError(errorBody)
                    // Only a RetryableError triggers a second call, whose result is published;
                    // a failed retry publishes the original error.
                    when (errorObject) {
                        is RetryableError -> {
                            // Repeat the request once and publish its result
                            val retryResponse = customerHubRepository.getContacts(
                                startDate,
                                endDate,
                                page,
                                pageSize
                            )
                            if (retryResponse.isSuccessful()) {
                                _contactListData.value = ApiResult.Success(retryResponse.body())
                            } else {
                                _contactListData.value = ApiResult.Error(errorObject)
                            }
                        }
                        else -> {
                            _contactListData.value = ApiResult.Error(errorObject!!)
                        }
                    }
                }
            } catch (exception: Exception) {
                // Any Exception thrown by the request, the error parsing or the retry ends up
                // here, so the stream moves off Loading to Error instead of staying on Loading.
                _contactListData.value = ApiResult.Error(exception)
            }
        }
    }

    /**
     * getContactDb and getContactDb1 call two different local queries; which rows each returns is
     * decided in the local repository.
     */
    fun getContactDb() = localContactInfoRepository.getContactInfo()

    fun getContactDb1() = localContactInfoRepository.getContactInfo1()

    fun getContactInfo(contactId: String) {

        // Same flow as getContact: Loading, then Success with a possibly null body, or an error,
        // or the result of a single retry after a retryable error.
        viewModelScope.launch {
            _contactDetailData.value = ApiResult.Loading(true)
            try {
                // Only the contact id is sent; a single contact object, not a list, fills
                // contactDetailData.
                val response = customerHubRepository.getContactInfoById(contactId)
                if (response.isSuccessful()) {
                    _contactDetailData.value = ApiResult.Success(response.body())
                } else {
                    val errorBody = Thread.currentThread().stackTrace[1].methodName
                    val errorObject = response.parseError(errorBody)
                    when (errorObject) {
                        is RetryableError -> {
                            // Repeat the request once and publish its result
                            val retryResponse = customerHubRepository.getContactInfoById(contactId)
                            if (retryResponse.isSuccessful()) {
                                _contactDetailData.value = ApiResult.Success(retryResponse.body())
                            } else {
                                _contactDetailData.value = ApiResult.Error(errorObject)
                            }
                        }
                        else -> {
                            _contactDetailData.value = ApiResult.Error(errorObject!!)
                        }
                    }
                }
            } catch (exception: Exception) {
                _contactDetailData.value = ApiResult.Error(exception)
            }
        }
    }

    /**
     * Passes the date range to the local repository unchanged.
     */
    fun getContactInfoByDateRange(startDate: Long, endDate: Long) = localContactInfoRepository.getContactInfoByDateRange(startDate, endDate)

    /**
     * Fetches loan data for one contact into contactLoansData, following the same Loading,
     * Success, single-retry and Error sequence as getContact.
     */
    fun getContactLoans(contactId: String) {
        viewModelScope.launch {

            // Observers of this stream see Loading again on every call, even if earlier loan data
            // was already shown.
            _contactLoansData.value = ApiResult.Loading(true)
            try {
                val response = customerHubRepository.getContactLoans(contactId)

                if (response.isSuccessful()) {
                    _contactLoansData.value = ApiResult.Success(response.body())
                } else {
                    val errorBody = Thread.currentThread().stackTrace[1].methodName
                    val errorObject = response.parseError(errorBody)
                    when (errorObject) {
                        is RetryableError -> {
                            // Repeat the request once and publish its result
                            val retryResponse = customerHubRepository.getContactLoans(contactId)
                            if (retryResponse.isSuccessful()) {
                                _contactLoansData.value = ApiResult.Success(retryResponse.body())
                            } else {
                                _contactLoansData.value = ApiResult.Error(errorObject)
                            }
                        }
                        else -> {
                            _contactLoansData.value = ApiResult.Error(errorObject!!)
                        }
                    }
                }
            } catch (exception: Exception) {
                _contactLoansData.value = ApiResult.Error(exception)
            }
        }
    }

    /**
     * Inserts and updates go straight to the local repository; no LiveData stream here is
     * refreshed by them, so screens see the change only through whatever the local queries return.
     */
    fun insertContactInfo(contactInfo: ContactInfo) = localContactInfoRepository.insertContactDetail(contactInfo)

    fun insertContactNotesInfo(addNotesInfo: AddNotesInfo) = localContactInfoRepository.insertContactNotes(addNotesInfo)

    fun updateContactInfo(contactInfo: ContactInfo) = localContactInfoRepository.updateContactDetail(contactInfo)

    /**
     * Updates the note fields of one contact by id. Every argument is a String, including
     * isContactNotify and the reminder date-time, so their format is up to the caller.
     */
    fun updateContactNotesInfo(
        contactId: String,
        customerResponse: String,
        interestedProducts: String,
        contactComments: String,
        actionName: String,
        isContactNotify: String,
        actionScheduleReminderDateTime: String,
        actionStatus: String): LiveData<*> {

        // The repository's result is returned as LiveData<*>, so callers can observe when it emits
        // but get no typed value.
        return localContactInfoRepository.updateContactNotesDetail(contactId, customerResponse, interestedProducts, contactComments, actionName, isContactNotify, actionScheduleReminderDateTime, actionStatus)
    }
}
