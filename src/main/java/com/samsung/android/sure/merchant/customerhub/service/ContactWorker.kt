package com.samsung.android.sure.merchant.customerhub.service

import android.content.Context
import android.text.TextUtils
import android.util.Log
import androidx.work.ListenableWorker.Result
import androidx.work.CoroutineWorker
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.samsung.android.sure.merchant.customerhub.model.AllContactInfoModel
import com.samsung.android.sure.merchant.customerhub.repositories.CustomerHubRepository
import com.samsung.android.sure.merchant.customerhub.util.AppUtil
import com.samsung.android.sure.merchant.presentation.view.room.dao.ContactInfoDao
import com.samsung.android.sure.merchant.presentation.view.room.db.AppDatabase
import com.samsung.android.sure.merchant.presentation.view.room.entity.ContactInfo
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ContactWorker(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {

    val dataDao: ContactInfoDao = AppDatabase.getMerchantDb(context).getContactInfoDao()

    private val customerHubRepository: CustomerHubRepository = CustomerHubRepository()

    // Switches to the IO dispatcher without clearing anything.
    private suspend fun clearDB() {
        withContext(Dispatchers.IO) {
        }
    }

    private fun convertContactObjToContactInfoObj(contact: AllContactInfoModel.Contact): ContactInfo {
        val contactInfo: ContactInfo = ContactInfo()
        contactInfo.action = contact.action
        contactInfo.actionStatus = (contact.actionStatus)
        contactInfo.contactName = ""
        // The name is built from whichever parts are present. With "A" and "B" it becomes "A B".
        // With only "A" it becomes "A " with a trailing space, and with only "B" it becomes "B".
        if (!TextUtils.isEmpty(contact.firstName)) {
            contactInfo.contactName = contact.firstName + " "
        }
        if (!TextUtils.isEmpty(contact.lastName)) {
            //Handling scenario when first name or last name is null or empty.
            contactInfo.contactName = contactInfo.contactName + contact.lastName
        }
        contactInfo.mobile = contact.modelPrice
        contactInfo.actionScheduleDate = (contact.actionScheduleDate)
        contactInfo.userId = (contact.userId)
        contactInfo.purchaseId = (contact.purchaseId)
        contactInfo.contactId = (contact.contactId)
        // This records when the row was converted locally, not any server time.
        contactInfo.timestamp = (System.currentTimeMillis())
        contactInfo.contactCreatedTimestamp =
            (contact.contactCreatedDate.toLong())
        contactInfo.creditLimit = (contact.contactNbfcProvidedLimit)
        var mobileNo = ""
        mobileNo = if (!TextUtils.isEmpty(contact.mobile)) {
            contact.mobile
        } else {
            "" //Handling scenario in case mobile value returned by the server is empty or null.
        }
        contactInfo.mobile = mobileNo
        contactInfo.isContactNotify = (contact.isContactNotify)
        contactInfo.modelPrice = (contact.modelPrice)
        contactInfo.contactActionComment = (contact.comments)
        contactInfo.interestedProducts = (contact.interestedProducts)
        contactInfo.customerResponse = (contact.customerResponse)
        contactInfo.previousActionStatus = (contact.previousActionStatus)
        contactInfo.nbfcName = (contact.nbfcName)

        return contactInfo
    }

    fun enqueueNextPageWork(page: Int) {
        Log.d("ContactWorker", "Enqueuing next page work: $page")
        val workData = workDataOf("page" to page)

        val work = OneTimeWorkRequestBuilder<ContactWorker>()
            .setInputData(workData)
            .build()

        // Each page runs as its own one-time request with no unique name. Two runs started for the
        // same page will fetch and insert it twice, as far as the DAO allows.
        WorkManager.getInstance(applicationContext).enqueue(work)
    }

    private suspend fun fetchDataFromServer(
        page: Int, pageSize: Int
    ): List<ContactInfo> {
        var contactInfoList: ArrayList<ContactInfo> = ArrayList()
        // Any exception is logged and passed on to the caller, so a failed fetch is not mistaken
        // for an empty page.
        try {
            // The query window always spans from seven days ago to today, recomputed on every
            // page. Pages fetched at different times may therefore use different bounds.
            val response = customerHubRepository.getContacts(
                AppUtil.getTimestampSevenDaysAgo(),
                AppUtil.getTodayDateInTimestamp(),
                page,
                pageSize
            )
            if (response.isSuccessful) {
                val receivedDataList: List<AllContactInfoModel.Contact>? = response.body()

                if (receivedDataList != null) {
                    for (deliveryInfo in receivedDataList) {
                        contactInfoList.add(convertContactObjToContactInfoObj(deliveryInfo))
                    }
                }
            }
        } catch (e: Exception) {
            Log.d("ContactWorker", "issue with fetching data from server " + e.message)
            throw e
        }
        return contactInfoList
    }

    override suspend fun doWork(): Result {
        // Retrieve the page number from the input data
        val page = inputData.getInt("page", 0)
        Log.d("ContactWorker", "Processing page: $page")


        val pageSize = 10
        clearDB()

        var receivedData: List<ContactInfo> = try {
            fetchDataFromServer(page, pageSize)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            return Result.retry()
        }


        return withContext(Dispatchers.IO) {
            // An empty list covers both "no more pages" and some fetch problems. Unsuccessful
            // responses and null bodies reach here as an empty list.
            if (receivedData.isEmpty()) {
                // No data means there is no additional page
                Log.d("ContactWorker", "No more data, stopping work.")
                // Failure here ends the paging chain, because the next page is only ever enqueued
                // from the success branch below.
                Result.failure()
            } else {
                receivedData.forEach {
                    // Rows are inserted one at a time. A failure partway leaves the earlier rows
                    // of this page stored.
                    dataDao.insertContactDetail(it)
                }

                // A full page of exactly pageSize rows schedules the next page. When the total is
                // an exact multiple of 10, one extra run fetches an empty page and ends the chain
                // there.
                if (receivedData.size == pageSize) {
                    // If the data size matches the page size, more data may be available
                    enqueueNextPageWork(page + 1)
                } else {
                    // If less data is returned than the page size, stop work
                    Log.d("ContactWorker", "Page limit reached.")
                }
                // Complete the current page successfully
                Result.success(workDataOf("result_key" to "$page"))

            }
        }
    }


}
