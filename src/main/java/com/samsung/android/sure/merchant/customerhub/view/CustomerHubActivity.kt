/*
 * Drives a dashboard screen that shows sales totals for a chosen date range, contact counts by
 * status and by scheduled action, today's open actions in a paged grid, and the number of newly
 * added contacts. onCreate inflates the binding, then initView gets both view models, writes
 * placeholder values, wires bottom navigation and the grid adapter, and enqueues a one-time
 * ContactWorker. Only after that work ends does observeContactInfoFromDb read the last seven days
 * of contacts and fill the counts. Sales arrive separately through the totalSalesData observer,
 * first for the last seven days and again whenever the date picker reports a range through
 * onDateSelected. The isContactListLoaded flag links the two flows, and an error from either
 * source disables every control under the root layout.
 */
package com.samsung.android.sure.merchant.customerhub.view

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.samsung.android.sure.merchant.R
import com.samsung.android.sure.merchant.customerhub.adapter.CustomerHubActionAdapter
import com.samsung.android.sure.merchant.customerhub.dialog.CustomDatePickerDialog
import com.samsung.android.sure.merchant.customerhub.interfaces.SelectCompleteDateListener
import com.samsung.android.sure.merchant.customerhub.model.DeviceSoldInfoModel
import com.samsung.android.sure.merchant.customerhub.model.UpcomingActionModel
import com.samsung.android.sure.merchant.customerhub.service.ContactWorker
import com.samsung.android.sure.merchant.customerhub.util.ApiStatus
import com.samsung.android.sure.merchant.customerhub.util.AppUtil
import com.samsung.android.sure.merchant.customerhub.util.CalendarUtils
import com.samsung.android.sure.merchant.customerhub.viewmodel.ContactListViewModel
import com.samsung.android.sure.merchant.customerhub.viewmodel.CustomerHubViewModel
import com.samsung.android.sure.merchant.presentation.view.BaseActivity
import com.samsung.android.sure.merchant.presentation.view.ContactListActivity
import com.samsung.android.sure.merchant.presentation.view.activity.MenuActivity
import com.samsung.android.sure.merchant.presentation.view.activity.PendingSellsActivity
import com.samsung.android.sure.merchant.presentation.view.activity.SamsungFinanceHomeActivity
import com.samsung.android.sure.merchant.presentation.view.room.entity.ContactInfo
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import unnamed.ActivityCustomerHubHomeBinding
import unnamed.NachDocumentManager as AppPreferences
import unnamed.CustomerHubViewModelProvider
import unnamed.DeviceInfo
import com.samsung.android.sure.merchant.customerhub.util.hide
import com.samsung.android.sure.merchant.customerhub.util.show
import com.samsung.android.sure.merchant.customerhub.util.showToast

class CustomerHubActivity : BaseActivity(), CustomDatePickerDialog.OnDateSelectedListener,
    SelectCompleteDateListener,
    CustomerHubActionAdapter.IActionListAdapterListener {

    /**
     * Built lazily on first access from setUpAdapters. It receives upcomingActionModelList, which
     * setUpComingActionList clears and refills in place before calling notifyDataSetChanged. The 6
     * passed here is the same value that viewActionListClicked requires before it opens a contact.
     */
    private val todayCustomerHubActionAdapter by lazy {
        CustomerHubActionAdapter(
            this,
            this,
            upcomingActionModelList,
            6
        )
    }

    /**
     * Stays empty in this class, so the setUpComingActionList call in initView takes its empty
     * branch and hides the upcoming-action section until contacts load.
     */
    private var contactInfoList: ArrayList<ContactInfo> = ArrayList()
    private lateinit var binding: ActivityCustomerHubHomeBinding
    private lateinit var customerHubViewModel: CustomerHubViewModel
    private lateinit var contactListViewModel: ContactListViewModel
    private var customDatePickerDialog: CustomDatePickerDialog? = null
    /**
     * Becomes true at the end of the first successful contact load. Until then the sales observer
     * leaves the progress indicator alone, so a fast sales response cannot hide the indicator that
     * initContactWorkManager shows.
     */
    private var isContactListLoaded: Boolean = false
    private var upcomingActionModelList: ArrayList<UpcomingActionModel> = ArrayList()
    override fun getLayoutId() = R.layout.activity_customer_hub_home
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCustomerHubHomeBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        // initView must run before setUpObservers and getTotalSalesData because it assigns
        // customerHubViewModel, which both read; otherwise the lateinit access would throw
        // UninitializedPropertyAccessException.
        initView()
        setActionListener()
        setUpObservers()
        // The first sales request covers seven days ago to today and does not depend on the week
        // range that setUpDefaultDate writes into the label.
        getTotalSalesData(
            AppUtil.getTimestampSevenDaysAgo(),
            AppUtil.getTodayDateInTimestamp()
        )
    }

    /**
     * Nothing is returned here; the view model publishes results to totalSalesData, and
     * setUpObservers handles them. Without network it shows a toast and makes no request.
     */
    private fun getTotalSalesData(fromDateTimestamp: Long, toDateTimestamp: Long) {
        if (!AppPreferences.getInstance().isNetworkAvailable()) {
            showToast(getString(R.string.NO_CONNECTION_ERROR_MSG))
            return
        }
        customerHubViewModel.getTotalSales(fromDateTimestamp, toDateTimestamp)
    }

    private fun setUpObservers() {
        customerHubViewModel.totalSalesData.observe(this) { apiResult ->
            when (apiResult.status) {
                // Progress is shown here only once contacts have loaded, because before that the
                // indicator from the contact sync is already visible.
                ApiStatus.LOADING -> {
                    if (isContactListLoaded){
                        showProgress(this, true)
                    }
                    Log.d(TAG + "1", "Progress started")
                }

                ApiStatus.SUCCESS -> {
                    // A SUCCESS result with null data skips the update but still hides progress.
                    apiResult.data?.let {
                        setTotalSalesValue(it)
                        Log.d(TAG + "1", "response success")
                    }
                    if (isContactListLoaded){
                        showProgress(this, false)
                    }
                }

                // The toast depends on a throwable being present, but clicks are disabled for
                // every ERROR result, and nothing in this class enables them again.
                ApiStatus.ERROR -> {
                    // handle error
                    apiResult.throwable?.let {
                        showShortToast("Customer Hub Service Down!")
                        Log.d(TAG + "11", "error")
                    }
                    if (isContactListLoaded){
                        showProgress(this, false)
                    }
                    disableClicks(binding.llCustomerHubActivity)
                }
            }
        }
    }

    private fun setTotalSalesValue(response: DeviceSoldInfoModel) {
        var text: SpannableString?
        val amount = response.totalAmount
        var formattedAmount = ""
        formattedAmount = if (amount.isNotEmpty()) {
            "Total sales " + AppUtil.formatToLakhs(amount.toDouble())
        } else {
            "Total sales " + "\u20B9" + response.totalAmount
        }
        text = SpannableString(formattedAmount)
        // The colour span runs from offset 13 to the end, while "Total sales " fills offsets 0 to
        // 11. For an empty amount the string "Total sales ₹" is 13 characters long, so the span is
        // empty.
        text.setSpan(
            ForegroundColorSpan(
                getResources().getColor(
                    R.color.customer_hub_total_sales_amount_color,
                    null
                )
            ),
            13,
            formattedAmount.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // A non-empty device count is parsed with toLong and grouped in Indian style by AppUtil.
        // An empty count is shown unchanged.
        if (response.totalDevicesSold.isNotEmpty()) {
            binding.tvTotalDevicesSold.text = AppUtil.formatNumberInIndianStyle(response.totalDevicesSold.toLong())
        } else {
            binding.tvTotalDevicesSold.text = response.totalDevicesSold
        }
        var growthPercent = response.growthPercent
        // Growth is shown verbatim with the percentage symbol appended; no sign or rounding is
        // applied here.
        binding.tvGrowthPercent.text = growthPercent + getString(R.string.percentage_symbol)
        binding.tvTotalSales.setText(text)
    }

    /**
     * Rebuilds the list the adapter was given, adding one model per contact that has a schedule
     * date. contact.action fills both the type and the name, and a missing contact name becomes
     * "". Contacts without a schedule date are dropped. Empty input hides the section, and the
     * adapter is notified in every case.
     */
    private fun setUpComingActionList(contactInfoList: List<ContactInfo>) {
        upcomingActionModelList.clear()
        if (contactInfoList.isNotEmpty()) {

            for (contactInfo in contactInfoList) {
                if (contactInfo.actionScheduleDate != null) {
                    val upcomingActionModel = UpcomingActionModel(
                        upcomingActionType = contactInfo.action,
                        upcomingActionDateTime = contactInfo.actionScheduleDate.toString(),
                        userName = contactInfo.contactName ?: "",
                        upcomingActionStatus = contactInfo.actionStatus,
                        upcomingActionName = contactInfo.action,
                        upcomingActionContactNotify = contactInfo.isContactNotify,
                        contactId = contactInfo.contactId,
                    )
                    upcomingActionModelList.add(upcomingActionModel)
                }
            }
        } else {
            UpcomingActionModel(
                upcomingActionType = "Home delivery",
                upcomingActionDateTime = System.currentTimeMillis().toString(),
                userName = "Sam Carter",
                upcomingActionStatus = "Pending",
                upcomingActionName = "Home Delivery",
                contactId = "1",
            )
            UpcomingActionModel(
                upcomingActionType = "Store visit",
                upcomingActionDateTime = System.currentTimeMillis().toString(),
                userName = "Sam Carter",
                upcomingActionStatus = "Interested",
                upcomingActionName = "Store Visit",
                contactId = "1",
            )
            UpcomingActionModel(
                upcomingActionType = "Call back",
                upcomingActionDateTime = System.currentTimeMillis().toString(),
                userName = "Sam Carter",
                upcomingActionStatus = "Not interested",
                upcomingActionName = "Callback",
                contactId = "1",
            )
            UpcomingActionModel(
                upcomingActionType = "Home demo",
                upcomingActionDateTime = System.currentTimeMillis().toString(),
                userName = "Sam Carter",
                upcomingActionStatus = "Converted",
                upcomingActionName = "Home Demo",
                contactId = "1",
            )
            // With no contacts, the grid, loan states and "view all" link are hidden, and the
            // empty-state text is shown.
            hideOrShowUpcomingAction(false)
        }
        todayCustomerHubActionAdapter.notifyDataSetChanged()
    }

    /**
     * Writes placeholder values during initView so the labels have content before the sales
     * request and the contact sync finish. Real data overwrites each of them later.
     */
    private fun updatePreloadingValue() {
        setTotalSalesValue(DeviceSoldInfoModel(null, null, null, "0", "0", "0"))
        setNewContactCount(0, "23 July 2024")
        setTodayUpcomingActionCount(0)
    }

    /**
     * Returns the size of the change as a percentage of previousValue. With previous 200 and
     * current 150, the difference is -50 and the result is 25.0; with current 250 the result is
     * also 25.0. An empty string on either side gives 0.0, a previous value of zero throws
     * IllegalArgumentException, and non-numeric text throws NumberFormatException.
     */
    private fun calculatePercentageChange(previousValue: String, currentValue: String): Double {
        if (previousValue.isNotEmpty() && currentValue.isNotEmpty()) {
            val previous = previousValue.toDouble()
            val current = currentValue.toDouble()
            if (previous == 0.0) {
                throw IllegalArgumentException("Previous value cannot be zero")
            }
            val difference = current - previous
            return (if (current < previous) -(difference / previous) else difference / previous) * 100
        }
        return 0.0
    }

    /**
     * Walks the tree depth-first and makes every descendant non-clickable and disabled. The group
     * passed in is itself left unchanged.
     */
    private fun disableClicks(viewGroup: ViewGroup) {
        for (i in 0 until viewGroup.childCount) {
            val child: View = viewGroup.getChildAt(i)
            child.isClickable = false
            child.isEnabled = false
            if (child is ViewGroup) {
                disableClicks(child)
            }
        }
    }

    /**
     * The status strings sent to the contact list and the action strings sent to the action screen
     * are the same literals that observeContactInfoFromDb filters on. A change to one set must be
     * matched in the other.
     */
    private fun setActionListener() {
        binding.upcomingActionViewAll.setOnClickListener {
            val i = Intent(this, CustomerHubActionActivity::class.java)
            startActivity(i)
        }
        binding.unsupportedFeatureViewFirst.setOnClickListener {
            showShortToast("Not Supported yet")
        }
        binding.unsupportedFeatureViewSecond.setOnClickListener {
            showShortToast("Not Supported yet")
        }
        binding.llPendingSells.setOnClickListener {
            val i = Intent(this, PendingSellsActivity::class.java)
            startActivity(i)
        }
        binding.llPendingContacts.setOnClickListener {
            launchContactListActivity("Pending")
        }
        binding.llInterestedContacts.setOnClickListener {
            launchContactListActivity("Interested")
        }
        binding.llNotInterestedContacts.setOnClickListener {
            launchContactListActivity("Not interested")
        }
        binding.llConvertedContacts.setOnClickListener {
            launchContactListActivity("Converted")
        }
        binding.llCallBack.setOnClickListener {
            launchCustomerHubActionActivity(
                "Call back"
            )
        }
        binding.llStoreVisit.setOnClickListener {
            launchCustomerHubActionActivity(
                "Store visit"
            )
        }
        binding.llHomeDemo.setOnClickListener {
            launchCustomerHubActionActivity(
                "Home demo"
            )
        }
        binding.llHomeDelivery.setOnClickListener {
            launchCustomerHubActionActivity(
                "Home delivery"
            )
        }
        binding.tvSelectedDateRange.setOnClickListener {
            callCustomDatePickerDialog(false)
        }
        binding.unsupportedFeatureView.setOnClickListener {
            showShortToast("Not Supported yet")
        }

        // Two dots act as a page indicator for the grid. The first dot is selected while position
        // 0 is the first visible item, and the second once a later item is first: firstVisible 0
        // selects the first dot, and firstVisible 2 selects the second.
        binding.rvTodayActions.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Assumes the layout manager is a GridLayoutManager; any other type would throw
                // ClassCastException on the first scroll.
                val layoutManager = binding.rvTodayActions.layoutManager as GridLayoutManager
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()

                // Update the indicator dots
                    if (firstVisibleItemPosition >= 1){
                    binding.tvFirstDot.background = resources.getDrawable(R.drawable.default_dot, null)
                    binding.tvSecondDot.background = resources.getDrawable(R.drawable.selected_dot, null)
                }else{
                        binding.tvFirstDot.background = resources.getDrawable(R.drawable.selected_dot, null)
                        binding.tvSecondDot.background = resources.getDrawable(R.drawable.default_dot, null)
                }

                Log.d(
                    "TAG",
                    "onScrollStateChanged: "+firstVisibleItemPosition+"..."+lastVisibleItemPosition
                )

            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

            }
        })
        binding.tvNewContactsAdded.setOnClickListener {

        }
    }

    /**
     * Opens the home activity without a transition animation and finishes this one, so this screen
     * is not left in the back stack.
     */
    private fun launchSamsungFinanceHomeActivity() {
        val i = Intent(
            this,
            SamsungFinanceHomeActivity::class.java
        )
        startActivity(i)
        overridePendingTransition(
            0,
            0
        )
        finish()
    }

    /**
     * Every screen launched from this class receives one HashMap under "intent_map". HashMap is
     * Serializable, so it travels as a Serializable extra, with "from" set to TAG.
     */
    private fun launchContactListActivity(contactStatus: String) {
        val map: HashMap<String, String> = HashMap()
        map["from"] = TAG
        map["contact_list_status_type"] = contactStatus
        val i = Intent(
            this,
            ContactListActivity::class.java
        )
        i.putExtra("intent_map", map)
        startActivity(i)
    }

    /**
     * Only the contact id is put in the map, next to "from".
     */
    private fun launchContactDetailActivity(actionType: Int, contactId: String) {
        val map: HashMap<String, String> = HashMap()
        map["from"] = TAG
        map["contact_id"] = contactId
        val i = Intent(
            this,
            ContactDetailActivity::class.java
        )
        i.putExtra("intent_map", map)
        startActivity(i)

    }

    private fun launchCustomerHubActionActivity(actionType: String) {
        val map: HashMap<String, String> = HashMap()
        map["from"] = TAG
        map["upcoming_action_type"] = actionType
        val i = Intent(
            this,
            CustomerHubActionActivity::class.java
        )
        i.putExtra("intent_map", map)
        startActivity(i)
    }

    /**
     * After the default back handling, the home screen is opened explicitly and this activity
     * finishes.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        launchSamsungFinanceHomeActivity()
    }

    private fun setUpAdapters() {
        binding.rvTodayActions.adapter = todayCustomerHubActionAdapter
    }

    /**
     * Order matters here. contactListViewModel must be assigned before initContactWorkManager,
     * whose work observer later calls observeContactInfoFromDb on it, and the adapter is attached
     * before setUpComingActionList notifies it.
     */
    private fun initView() {
        customerHubViewModel =
            CustomerHubViewModelProvider.provideCustomerHubViewModel(this)
        contactListViewModel = getContactListViewModelObj()
        updatePreloadingValue()
        setUpDefaultDate()
        setUpBottomNavigation()
        setUpAdapters()
        setUpComingActionList(contactInfoList)
        initContactWorkManager()
    }

    /**
     * Uses the application-level AndroidViewModelFactory with this activity as the store owner, so
     * ContactListViewModel must have a constructor that takes an Application. The same instance is
     * returned across configuration changes.
     */
    private fun getContactListViewModelObj(): ContactListViewModel {
        val factory: ViewModelProvider.AndroidViewModelFactory =
            ViewModelProvider.AndroidViewModelFactory.getInstance(this.application)
        return ViewModelProvider(
            this,
            factory
        ).get(
            ContactListViewModel::class.java
        )
    }

    /**
     * Only writes the label for the current week's boundaries, taken from CalendarUtils; no sales
     * request is made here.
     */
    private fun setUpDefaultDate() {
        val defaultWeekRange = CalendarUtils.getDefaultWeekBoundaries(
            CalendarUtils.getTodayDayOfMonth(),
            CalendarUtils.getCurrentMonth(),
            CalendarUtils.getCurrentYear()
        )
        val fromTimeStamp: Long = defaultWeekRange.first.getTime()
        val toTimeStamp: Long = defaultWeekRange.second.getTime()
        val text: String =
            CalendarUtils.formatTimestampsToShowSelectWeekRange(
                fromTimeStamp,
                toTimeStamp
            )
        binding.tvSelectedDateRange.text = text
    }


    /**
     * The selection is set before the listener is attached, so marking this screen's item does not
     * trigger navigation. Home and menu each start their target and finish this activity.
     * Returning false for an unknown id leaves the selection unchanged.
     */
    private fun setUpBottomNavigation() {
        binding.bottomNavigationView.selectedItemId = R.id.customer_hub

        binding.bottomNavigationView.setOnNavigationItemSelectedListener { menuItem ->
            when (menuItem.itemId) {
                R.id.home -> {
                    launchSamsungFinanceHomeActivity()
                    return@setOnNavigationItemSelectedListener true
                }

                R.id.customer_hub -> {
                    return@setOnNavigationItemSelectedListener true
                }

                R.id.menu -> {
                    val i = Intent(
                        this,
                        MenuActivity::class.java
                    )
                    startActivity(i)
                    overridePendingTransition(
                        0,
                        0
                    )
                    finish()
                    return@setOnNavigationItemSelectedListener true
                }

                else -> {
                    return@setOnNavigationItemSelectedListener false
                }
            }
        }
    }

    /**
     * Used as the log tag and as the "from" value in every intent map this class builds.
     */
    private val TAG = "CustomerHubActivity"

    /**
     * Keeps one dialog for the activity's lifetime. The flag is always written to the DeviceInfo
     * singleton but reaches the dialog constructor only on the first call. Later calls make
     * llMainCustomDatePicker visible and show the existing dialog with its original position and
     * background.
     */
    private fun callCustomDatePickerDialog(isFromUpcomingActionView: Boolean) {

        // Remember whether the picker is opened from the upcoming action view
        DeviceInfo.getInstance().setFromUpcomingActionView(
            isFromUpcomingActionView
        )
        customDatePickerDialog?.let {
            show(
                it.llMainCustomDatePicker
            )
                it.show()
        } ?: run {
            customDatePickerDialog = CustomDatePickerDialog(
                this,
                this,
                isFromUpcomingActionView
            )
            // Places the dialog's top-left corner just below the date label. With the label at
            // window x 100, y 400, height 48 and a 60-pixel offset, the dialog goes to x 40, y
            // 448. START|TOP gravity makes x and y offsets from the window's top-left corner.
            val location = IntArray(2)
            binding.tvSelectedDateRange.getLocationInWindow(location)

            val xPos = location[0]
            val yPos = location[1] + binding.tvSelectedDateRange.height

            val popupWindow = customDatePickerDialog!!.window

            popupWindow?.setGravity(Gravity.START or Gravity.TOP)
            val xOffset = resources.getDimensionPixelSize(R.dimen.dimen_20dp)
            val params = popupWindow?.attributes
            // Adjust the x position by the offset
            params?.x = xPos - xOffset
            params?.y = yPos
            popupWindow?.attributes = params

            val drawable = ContextCompat.getDrawable(
                this,
                R.drawable.circular_bg_with_white_color_stroke
            )
            popupWindow?.setBackgroundDrawable(drawable)
            customDatePickerDialog!!.show()
        }
    }

    /**
     * Groups contacts by creation day in the device's time zone. Empty input returns "" and an
     * empty list.
     */
    private fun findLatestAddedContactsCount(contacts: List<ContactInfo>): Pair<String, List<ContactInfo>> {
        if (contacts.isEmpty()) {
            return "" to emptyList()
        }

        // Convert contact creation timestamps to LocalDate and group by date
        val zoneId: ZoneId = ZoneId.systemDefault()
        val grouped = mutableMapOf<LocalDate, MutableList<ContactInfo>>()

        contacts.forEach { contact ->
            try {
                val createdDate =
                    LocalDateTime.ofInstant(Instant.ofEpochMilli(contact.contactCreatedTimestamp), zoneId)
                        .toLocalDate()
                val createdTimestamp = contact.contactCreatedTimestamp.toLong()
                // Group contacts by their created date
                grouped.computeIfAbsent(createdDate) { mutableListOf() }.add(contact)
            } catch (e: NumberFormatException) {
            }
        }
        // mutableMapOf keeps insertion order. The pair is therefore the day of the first contact
        // in the input order, as LocalDate's ISO yyyy-MM-dd string, together with every contact
        // created that day.
        var firstDate = grouped.keys.first()
        var list = grouped[firstDate]
        return firstDate.toString() to grouped[firstDate] as List<ContactInfo>
    }

    /**
     * Reads contacts from seven days ago until now, and on each emission fills every count on the
     * screen. Each call registers a new observer owned by this activity. The returned count is a
     * local that the observer writes, so it holds the list size only if the observer has already
     * run when the function returns.
     */
    private fun observeContactInfoFromDb(): Int {
        var contactCount = 0
        contactListViewModel.getContactInfoByDateRange(
            AppUtil.getTimestampSevenDaysAgo(),
            System.currentTimeMillis()
        ).observe(
            this
        )
        { apiResult ->
            when (apiResult.status) {
                ApiStatus.LOADING -> {
                    // Progress is shown here unconditionally, unlike in the sales observer.
                    showProgress(
                        this,
                        true
                    )
                    Log.d(
                        TAG,
                        "Progress started"
                    )
                }

                ApiStatus.SUCCESS -> {
                    apiResult.data?.let {
                        val response = apiResult.data as List<ContactInfo>

                        contactCount = response.size
                        val totalContacts = response.size
                        val hasContacts = totalContacts > 0
                        // This first toggle depends only on whether any contact exists; the check
                        // on non-converted contacts further down then overrides it.
                        if (hasContacts) {
                            hideOrShowUpcomingAction(true)
                        } else {
                            hideOrShowUpcomingAction(false)
                        }
                        // Status counts use all contacts, while the action counts below leave out
                        // Converted ones. For example, (Call back, Pending), (Call back,
                        // Converted) and (Store visit, Interested) give pending 1, interested 1,
                        // converted 1, call back 1 and store visit 1.
                        val pendingContactsCount = response.filter {
                            it.actionStatus == "Pending"
                        }.size
                        val interestedContactsCount = response.filter {
                            it.actionStatus == "Interested"
                        }.size
                        val notInterestedContactsCount = response.filter {
                            it.actionStatus == "Not interested"
                        }.size
                        val convertedContactsCount = response.filter {
                            it.actionStatus == "Converted"
                        }.size
                        val callbackContactCount = response.filter {
                            it.action == "Call back" && it.actionStatus != "Converted"
                        }.size
                        val storeVisitContactCount = response.filter {
                            it.action == "Store visit" && it.actionStatus != "Converted"
                        }.size
                        val homeDemoContactCount = response.filter {
                            it.action == "Home demo" && it.actionStatus != "Converted"
                        }.size
                        val homeDeliveryContactCount = response.filter {
                            it.action == "Home delivery" && it.actionStatus != "Converted"
                        }.size

                        // A contact counts for today when AppUtil.isTimestampToday accepts its
                        // schedule timestamp. A null schedule date is passed as 0L.
                        val todayUpcomingAction = response.filter { contactInfo ->
                            AppUtil.isTimestampToday(
                                if (contactInfo.actionScheduleDate != null) contactInfo.actionScheduleDate.toLong() else 0L
                            )
                        }

                        val todayUpcomingActionConvertedAction = todayUpcomingAction.filter {
                            it.actionStatus == "Converted"
                        }

                        // Open actions for today are today's actions minus the converted ones, so
                        // 5 scheduled today with 2 converted gives 3.
                        val todayUpcomingActionTotalActionCount =
                            todayUpcomingAction.size - todayUpcomingActionConvertedAction.size

                        // Above 1000, a "+" follows the real total, so 1500 shows as "(1500+)".
                        // The number itself is not capped.
                        if (totalContacts > 1000) {
                            binding.tvContacts.text =
                                getString(R.string.contacts) + " (" + totalContacts + "+)"
                        } else {
                            binding.tvContacts.text =
                                getString(R.string.contacts) + " (" + totalContacts + ")"
                        }
                        binding.tvPendingCount.text = pendingContactsCount.toString()
                        binding.tvInterestedCount.text = interestedContactsCount.toString()
                        binding.tvNotInterestedCount.text = notInterestedContactsCount.toString()
                        binding.tvConvertedCount.text = convertedContactsCount.toString()

                        // Each action count above 100 gets " +" appended, so 101 shows "101 +" and
                        // 100 shows "100". The same rule repeats for the three counts below.
                        if (callbackContactCount > 100) {
                            binding.tvCallBackCount.text = "$callbackContactCount +"
                        } else {
                            binding.tvCallBackCount.text = callbackContactCount.toString()
                        }

                        if (storeVisitContactCount > 100) {
                            binding.tvStoreVisitCount.text = "$storeVisitContactCount +"
                        } else {
                            binding.tvStoreVisitCount.text = storeVisitContactCount.toString()
                        }
                        if (homeDemoContactCount > 100) {
                            binding.tvHomeDemoCount.text = "$homeDemoContactCount +"
                        } else {
                            binding.tvHomeDemoCount.text = homeDemoContactCount.toString()
                        }

                        if (homeDeliveryContactCount > 100) {
                            binding.tvHomeDeliveryCount.text = "$homeDeliveryContactCount +"
                        } else {
                            binding.tvHomeDeliveryCount.text = homeDeliveryContactCount.toString()
                        }
                        val todayUpcomingString =
                            getString(R.string.customer_hub_upcoming_action_today) + " (${todayUpcomingActionTotalActionCount})"
                        binding.tvTodayUpcomingActions.text = todayUpcomingString

                        // The completed label reuses the same prefix resource as the upcoming
                        // label, followed by the converted count for today.
                        val todayCompleltedUpcomingActionString =
                            getString(R.string.customer_hub_upcoming_action_today) + " (${todayUpcomingActionConvertedAction.size})"
                        binding.tvTodayCompletedActions.text = todayCompleltedUpcomingActionString


                        // The grid receives only non-converted contacts. With three or fewer, the
                        // second indicator dot is hidden; with four or more, both dots show.
                        val upCommingContactList = response.filter {
                            it.actionStatus != "Converted"
                        }
                        if (upCommingContactList.isEmpty()){
                            hideOrShowUpcomingAction(false)

                        }else{
                            hideOrShowUpcomingAction(true)
                            setUpComingActionList(upCommingContactList)
                            if (upCommingContactList.size <=3){
                                show(binding.tvFirstDot)
                                hide(binding.tvSecondDot)
                            }else{
                                show(binding.tvFirstDot)
                                show(binding.tvSecondDot)
                            }

                        }
                        // The new-contacts line uses the first creation day in response order and
                        // the number of contacts created on it.
                        val pair = findLatestAddedContactsCount(contacts = response)
                        setNewContactCount(count = pair.second.size, date = pair.first)

                    }
                    showProgress(
                        this,
                        false
                    )
                    Log.d(TAG, "response success" + apiResult.data?.size)
                    // Set even when data was null, so later sales responses start toggling
                    // progress from this point on.
                    isContactListLoaded = true
                }

                ApiStatus.ERROR -> {
                    apiResult.throwable?.let {
                        showShortToast("Customer Hub Service Down!")
                        Log.d(TAG, "error")
                    }
                    showProgress(
                        this,
                        false
                    )
                    // Any contact load error also leaves every control under the root layout
                    // disabled.
                    disableClicks(binding.llCustomerHubActivity)
                }
            }
        }
        return contactCount
    }

    /**
     * Assigns the plain text first, then replaces it with a SpannableString built from it. The
     * bold span covers the count's digits plus the next 13 characters, so a count of 12 bolds the
     * first 15 characters.
     */
    private fun setNewContactCount(count: Int, date: String) {
        val text = count.toString() + " " + getString(R.string.new_contacts_added_on) + "  " +
                getString(R.string.added_on) + " " + AppUtil.formatStringDateToDateMonthYear(date)
        binding.tvNewContactsAdded.text = text
        val spannableString = SpannableString(binding.tvNewContactsAdded.text)
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            count.toString().length + 13,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvNewContactsAdded.text = spannableString


    }

    /**
     * Used only for the placeholder. The contact observer later overwrites the same label with a
     * space before the bracket and the count of open actions.
     */
    private fun setTodayUpcomingActionCount(count: Int) {
        val string = getString(R.string.customer_hub_upcoming_action_today) + "(${count})"
        binding.tvTodayUpcomingActions.text = string

    }

    /**
     * The four views switch as a group, and the "no upcoming actions" text is visible exactly when
     * the other three are hidden.
     */
    private fun hideOrShowUpcomingAction(show: Boolean) {
        if (show) {
            show(binding.llTodayActions)
            show(binding.llAllLoanStates)
            show(binding.upcomingActionViewAll)
            hide(binding.tvNoUpcomingActions)
        } else {
            hide(binding.llTodayActions)
            hide(binding.llAllLoanStates)
            hide(binding.upcomingActionViewAll)
            show(binding.tvNoUpcomingActions)
        }
    }

    /**
     * Without network no work is enqueued, so observeContactInfoFromDb never runs,
     * isContactListLoaded stays false and the contact counts keep their placeholders. The worker
     * receives page 0 as input data, and the contact observer hides the progress shown here.
     */
    private fun initContactWorkManager() {
        if (!AppPreferences.getInstance().isNetworkAvailable()) {
            showToast(getString(R.string.NO_CONNECTION_ERROR_MSG))
            return
        }
        val workRequest: OneTimeWorkRequest = OneTimeWorkRequest.Builder(
            ContactWorker::class.java
        ).setInputData(
            Data.Builder().putInt(
                "page",
                0
            ).build()
        ).build()
        val workManager: WorkManager = WorkManager.getInstance(this)
        workManager.enqueue(workRequest)
        showProgress(
            this,
            true
        )
        // The observer fires for every state change but acts only once the work is finished,
        // whether it succeeded, failed or was cancelled, or waits to retry a failed fetch, so the
        // database is read even after a failed sync.
        workManager.getWorkInfoByIdLiveData(
            workRequest.id
        ).observe(
            this
        ) { workInfo: WorkInfo? ->
            if (workInfo != null && (workInfo.state.isFinished || workInfo.state == WorkInfo.State.ENQUEUED && workInfo.runAttemptCount > 0)) {
                workInfo.outputData.getString("result_key")
                // Reading the contacts here means the counts load only after the sync attempt
                // ends.
                observeContactInfoFromDb()
            }
        }
    }

    /**
     * Acts only for actionType 6, the value the adapter was built with. The contact id comes from
     * upcomingActionModelList at position, not from the contactId argument.
     */
    override fun viewActionListClicked(position: Int, actionType: Int, contactId: String) {
        if (actionType == 6){
            launchContactDetailActivity(actionType, upcomingActionModelList[position].contactId)
        }
    }

    override fun completeFromDate(fromDate: String) {
    }

    override fun completeToDate(toDate: String) {
    }

    /**
     * Turns the picker's choice into a start and end timestamp and refetches sales. MONTH reads
     * selectMonthAndYear as (month, year), and WEEK uses the picked timestamps. Any other filter
     * type covers the whole selected year.
     */
    override fun onDateSelected(
        fromToDate: Pair<Long?, Long?>?,
        selectMonthAndYear: Pair<Number, Number>,
        selectedYear: Int,
        dashboardFilterType: String,
    ) {
        var startDate = 0L
        var endDate = 0L
        if (dashboardFilterType == "MONTH") {
            // Date strings are built as day-month-year without zero-padding the month, so month 4
            // with 30 days gives "01-4-" and "30-4-" followed by the year.
            startDate = AppUtil.getTimestampFromDate(
                "01" + "-" + selectMonthAndYear.first.toInt() + "-" + selectMonthAndYear.second.toInt()
            )
            val days = CalendarUtils.getDaysInMonth(
                selectMonthAndYear.first.toInt(),
                selectMonthAndYear.second.toInt()
            )
            endDate = AppUtil.getTimestampFromDate(
                days.toString() + "-" + selectMonthAndYear.first.toInt() + "-" + selectMonthAndYear.second.toInt()
            )

            // The label takes the first three characters of the month name looked up by the month
            // Number, followed by the year.
            binding.tvSelectedDateRange.text =
                "${CalendarUtils.Constants.INT_MONTHS_TO_STRING_MONTHS[selectMonthAndYear.first]?.subSequence(0, 3)} ${selectMonthAndYear.second.toInt()}"
        } else if (dashboardFilterType == "WEEK") {
            // If fromToDate or its first value is null, both timestamps stay 0 and the label is
            // unchanged, yet getTotalSalesData still runs with 0 and 0. A non-null first value
            // with a null second throws NullPointerException.
            if (fromToDate?.first != null) {
                startDate = fromToDate.first!!
                endDate = fromToDate.second!!
                val text: String =
                    CalendarUtils.formatTimestampsToShowSelectWeekRange(
                        startDate,
                        endDate
                    )
                binding.tvSelectedDateRange.text = text
            }

        } else {
            startDate = AppUtil.getTimestampFromDate(
                "01" + "-" + "01" + "-" + selectedYear
            )
            // The end day comes from getDaysInMonth(11, selectedYear), while the month written
            // into the string is "12".
            val days = CalendarUtils.getDaysInMonth(
                11,
                selectedYear
            )
            endDate = AppUtil.getTimestampFromDate(
                days.toString() + "-" + "12" + "-" + selectedYear
            )

            binding.tvSelectedDateRange.text = "Jan-Dec " + selectedYear
        }

        Log.d(TAG, "onDateSelected: start date" + startDate + "--end date " + endDate)
        getTotalSalesData(startDate, endDate)
    }

    override fun onDateSelectedOnly(selectedDate: Pair<Number, Number>) {
    }

    override fun onResume() {
        super.onResume()
    }
}
