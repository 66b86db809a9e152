/*
 * Fetches contact notes and total sales, and updates a contact, through a repository. Each outcome
 * is published as an ApiResult on its own LiveData pair. Each public method launches a coroutine
 * in viewModelScope, sets Loading(true), awaits the repository call, then replaces that value with
 * Success holding the response body or with Error. A failed response is classified by ErrorParser,
 * and when that yields a TokenExpiredException the same call is repeated once and the retry's
 * outcome is published instead. The three streams are independent, so observers of one never
 * receive results of the other calls.
 */
package com.samsung.android.sure.merchant.customerhub.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.samsung.android.sure.merchant.customerhub.model.AddNoteReq
import com.samsung.android.sure.merchant.customerhub.model.DeviceSoldInfoModel
import com.samsung.android.sure.merchant.customerhub.repositories.CustomerHubRepository
import com.samsung.android.sure.merchant.customerhub.util.ApiResult
import kotlinx.coroutines.launch
import unnamed.ErrorParser
import unnamed.SessionExpiredException as TokenExpiredException

class CustomerHubViewModel : ViewModel() {

    /**
     * The repository is built here rather than passed in, so each instance of this ViewModel works
     * with its own repository object.
     */
    private var customerHubRepository: CustomerHubRepository = CustomerHubRepository()

    /**
     * Each private mutable holder is written only inside this class, and the read-only LiveData
     * next to it exposes the same object to observers.
     */
    private val _totalSalesData = MutableLiveData<ApiResult<DeviceSoldInfoModel>>()
    val totalSalesData: LiveData<ApiResult<DeviceSoldInfoModel>> = _totalSalesData

    private val _updateContactData = MutableLiveData<ApiResult<Any>>()
    val updateContactData: LiveData<ApiResult<Any>> = _updateContactData

    private val _contactNotesData = MutableLiveData<ApiResult<Any>>()
    val contactNotesData: LiveData<ApiResult<Any>> = _contactNotesData

    /**
     * Results are assigned through value rather than postValue, which relies on viewModelScope
     * running its coroutines on the main thread.
     */
    fun getContactNotes(contactId: String) {
        viewModelScope.launch {
            _contactNotesData.value = ApiResult.Loading(true)
            try {
                val response = customerHubRepository.getContactNotes(contactId)
                if (response.isSuccessful) {
                    _contactNotesData.value = ApiResult.Success(response.body())
                } else {
                    // Turns the unsuccessful response into an error object, passing along a method
                    // name read from the current thread's stack trace.
                    val error = ErrorParser.parseError(response, Thread.currentThread().stackTrace[1].methodName)
                    // Only an expired-session error leads to the single retry, and every other
                    // parsed error is published directly.
                    if (error is TokenExpiredException) {
                        // repeat the request and publish its result
                        val retry = customerHubRepository.getContactNotes(contactId)
                        if (retry.isSuccessful) {
                            _contactNotesData.value = ApiResult.Success(retry.body())
                        } else {
                            // If the retry also fails and its response parses to null, the first
                            // error is reported instead, so this Error still carries an error
                            // object.
                            _contactNotesData.value = ApiResult.Error(ErrorParser.parseError(retry, Thread.currentThread().stackTrace[1].methodName) ?: error)
                        }
                    } else {
                        _contactNotesData.value = ApiResult.Error(error!!)
                    }
                }
            } catch (e: Exception) {
                // Any exception thrown by the repository, the parser or the retry ends up here as
                // Error, replacing the Loading value set at the start.
                _contactNotesData.value = ApiResult.Error(e)
            }
        }
    }

    /**
     * Both bounds are forwarded unchanged, and no range check is made here, so an end before the
     * start reaches the repository as given.
     */
    fun getTotalSales(startDate: Long, endDate: Long) {
        viewModelScope.launch {
            _totalSalesData.value = ApiResult.Loading(true)
            try {
                val response = customerHubRepository.getTotalSales(startDate, endDate)
                if (response.isSuccessful) {
                    _totalSalesData.value = ApiResult.Success(response.body())
                } else {
                    val error = ErrorParser.parseError(response, Thread.currentThread().stackTrace[1].methodName)
                    if (error is TokenExpiredException) {
                        // repeat the request and publish its result
                        val retry = customerHubRepository.getTotalSales(startDate, endDate)
                        if (retry.isSuccessful) {
                            _totalSalesData.value = ApiResult.Success(retry.body())
                        } else {
                            _totalSalesData.value = ApiResult.Error(ErrorParser.parseError(retry, Thread.currentThread().stackTrace[1].methodName) ?: error)
                        }
                    } else {
                        _totalSalesData.value = ApiResult.Error(error!!)
                    }
                }
            } catch (e: Exception) {
                _totalSalesData.value = ApiResult.Error(e)
            }
        }
    }

    /**
     * The retry path resubmits the same contactId and addNoteReq unchanged, so the update request
     * can be sent twice in one call.
     */
    fun updateContact(contactId: String, addNoteReq: AddNoteReq) {
        viewModelScope.launch {
            _updateContactData.value = ApiResult.Loading(true)
            try {
                val response = customerHubRepository.updateContact(contactId, addNoteReq)
                if (response.isSuccessful) {
                    _updateContactData.value = ApiResult.Success(response.body())
                } else {
                    val error = ErrorParser.parseError(response, Thread.currentThread().stackTrace[1].methodName)
                    if (error is TokenExpiredException) {
                        // repeat the request and publish its result
                        val retry = customerHubRepository.updateContact(contactId, addNoteReq)
                        if (retry.isSuccessful) {
                            _updateContactData.value = ApiResult.Success(retry.body())
                        } else {
                            _updateContactData.value = ApiResult.Error(ErrorParser.parseError(retry, Thread.currentThread().stackTrace[1].methodName) ?: error)
                        }
                    } else {
                        _updateContactData.value = ApiResult.Error(error!!)
                    }
                }
            } catch (e: Exception) {
                _updateContactData.value = ApiResult.Error(e)
            }
        }
    }
}
