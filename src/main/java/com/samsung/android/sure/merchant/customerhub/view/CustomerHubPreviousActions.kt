/*
 * Shows contacts whose scheduled action falls on the day labelled "Yesterday" or in the "Past", in
 * two lists. The host context is stored in onAttach, and onCreateView then builds the screen: it
 * fetches the activity-scoped ContactListViewModel, reads the action-type filter from the host
 * activity, attaches the two adapters and starts observing contact data. Each successful emission
 * rebuilds both backing lists in place and refreshes their adapters. Row clicks come back through
 * viewActionListClicked and open ContactDetailActivity.
 */
package com.samsung.android.sure.merchant.customerhub.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.samsung.android.sure.merchant.R
import com.samsung.android.sure.merchant.customerhub.adapter.CustomerHubActionAdapter
import com.samsung.android.sure.merchant.customerhub.model.UpcomingActionModel
import com.samsung.android.sure.merchant.customerhub.util.ApiStatus
import com.samsung.android.sure.merchant.customerhub.util.AppUtil
import com.samsung.android.sure.merchant.customerhub.viewmodel.ContactListViewModel
import com.samsung.android.sure.merchant.customerhub.viewmodel.ContactListViewModelFactory
import com.samsung.android.sure.merchant.presentation.view.BaseActivity
import com.samsung.android.sure.merchant.presentation.view.room.entity.ContactInfo
import unnamed.BaseFragment
import unnamed.PreviousActionsBinding
import unnamed.ScreenTracker
import unnamed.ScreenUtil as ActivityUtils

class CustomerHubPreviousActions : BaseFragment(),
    CustomerHubActionAdapter.IActionListAdapterListener {

    /**
     * Also sent as the "from" extra to ContactDetailActivity and used as the screen name for
     * tracking.
     */
    private val TAG: String = "CustomerHubPreviousActions"
    /**
     * Set in onAttach and later cast to BaseActivity and CustomerHubActionActivity, so a host of
     * another type makes those casts throw ClassCastException.
     */
    private lateinit var mContext: Context
    private lateinit var binding: PreviousActionsBinding
    private lateinit var contactListViewModel: ContactListViewModel

    //action type filter taken from the hosting activity
    private var upcomingActionType = ""
    /**
     * Shared by reference with mYesterdayActionAdapter, so it is changed in place and then the
     * adapter is notified, never replaced.
     */
    private val yesterdayUpcomingActionList = ArrayList<UpcomingActionModel>()
    private val pastUpcomingActionList = ArrayList<UpcomingActionModel>()
    /**
     * Lazy, so the adapter is only built when setupAdapter first reads it, after onAttach has set
     * mContext; 4 and 5 match the two cases handled in viewActionListClicked.
     */
    private val mYesterdayActionAdapter: CustomerHubActionAdapter by lazy {
        CustomerHubActionAdapter(
            mContext, this,
            yesterdayUpcomingActionList, 4)
    }

    private val mPastActionAdapter: CustomerHubActionAdapter by lazy {
        CustomerHubActionAdapter(
            mContext, this,
            pastUpcomingActionList, 5)
    }

    companion object {
        fun getNewInstance(): CustomerHubPreviousActions {
            return CustomerHubPreviousActions()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Must run before onCreateView, because initView and the lazy adapters read mContext.
        mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding has to exist before initView wires views, and initView has to run before
        // setUpObservers, which needs contactListViewModel.
        binding = PreviousActionsBinding.inflate(inflater, container, false)
        initView()
        setUpObservers()
        return binding.root
    }

    private fun callGetContact() {
        contactListViewModel.getContact(
            AppUtil.getTodayDateInTimestamp(),
            AppUtil.getTimestampSevenDaysAgo(), 0, 10
        )
    }

    /**
     * Scoping to the activity rather than the fragment gives every fragment in the same activity
     * one shared view model and its contact data.
     */
    private fun getContactListViewModelObj(): ContactListViewModel {
        return ViewModelProvider(
            mContext as BaseActivity,
            ContactListViewModelFactory((mContext as BaseActivity).application)
        )[ContactListViewModel::class.java]
    }

    private fun initView() {
        contactListViewModel = getContactListViewModelObj()
        // An empty value turns off the action filter in the observer.
        upcomingActionType = (mContext as CustomerHubActionActivity).getUpcomingActionType()
        setupAdapter()
        setupActionListener()
        setUpComingActionList()
    }

    /**
     * Only the source tag and the contact id travel to the detail screen, inside one HashMap extra
     * under "intent_map".
     */
    private fun launchContactDetailActivity(actionType: Int, contactId: String) {
        val intentData = HashMap<String, String>()
        intentData["from"] = TAG
        intentData["contact_id"] = contactId
        val intent = Intent(mContext, ContactDetailActivity::class.java)
        intent.putExtra("intent_map", intentData)
        mContext.startActivity(intent)
    }

    private fun setUpComingActionList() {
        //Sample entries; they are not added to the lists
        val upcomingActionModel1 = UpcomingActionModel(
            "Home delivery",
            "Today, 9:00 AM",
            "Jordan Lee",
            "Pending",
            "Home Delivery"
        )
        val upcomingActionModel2 = UpcomingActionModel(
            "Store visit",
            "Today, 9:00 AM",
            "Jordan Lee",
            "Interested",
            "Store Visit"
        )

        val upcomingActionModel3 = UpcomingActionModel(
            "Call back",
            "Today, 9:00 AM",
            "Jordan Lee",
            "Not interested",
            "Callback"
        )

        val upcomingActionModel4 = UpcomingActionModel(
            "Home demo",
            "Today, 9:00 AM",
            "Jordan Lee",
            "Converted",
            "Home Demo"
        )
        // Keeps entries whose type equals the filter and whose status is not "Converted".
        val filteredYesterdayList = yesterdayUpcomingActionList.filter {
            it.upcomingActionType == upcomingActionType && it.upcomingActionStatus != "Converted"
        }
        // The list is cleared only when something matched, so with no match the old entries stay.
        // Example: [Store Visit/Pending, Store Visit/Converted] with filter "Store Visit" becomes
        // [Store Visit/Pending].
        if (filteredYesterdayList.isNotEmpty()) {
            yesterdayUpcomingActionList.clear()
        }
        yesterdayUpcomingActionList.addAll(filteredYesterdayList)
        mYesterdayActionAdapter.notifyDataSetChanged()
        mPastActionAdapter.notifyDataSetChanged()
    }

    private fun setUpObservers() {
        // Each emission is handled by its status; LOADING only logs.
        contactListViewModel.getContactDb().observe(this) { result ->
            when (result.status) {
                ApiStatus.LOADING -> {
                    Log.d("CustomerHubActivity", "Progress started")
                }

                ApiStatus.SUCCESS -> {
                    // Both lists are cleared first, so each success replaces the old rows instead
                    // of adding to them. If data is null, both lists end up empty.
                    yesterdayUpcomingActionList.clear()
                    pastUpcomingActionList.clear()

                    result.data?.let {
                        val allList = it as List<ContactInfo>
                        // Converted contacts are dropped first, then the action filter is applied
                        // when it is set. Example: with filter "Callback", [Callback/Pending, Home
                        // Demo/Pending, Callback/Converted] leaves only the first.
                        var list = allList.filter { contact ->
                            contact.actionStatus != "Converted"
                        }
                        if (upcomingActionType.isNotEmpty()) {
                            list = list.filter { contact ->
                                contact.action == upcomingActionType
                            }
                        }
                        for (contactInfo in list) {
                            // Contacts without a schedule date are skipped entirely.
                            contactInfo.actionScheduleDate?.let {
                                val actionScheduleDateLong = it.toLong()
                                val upcomingOrPreviousActionDay =
                                    AppUtil.getUpcomingOrPreviousActionDay(
                                        actionScheduleDateLong
                                    )
                                // Null fields become empty strings, and the action is used both as
                                // the title and as the type.
                                val upcomingActionModel = UpcomingActionModel(
                                    contactInfo.action ?: "",
                                    contactInfo.actionScheduleDate.toString(),
                                    contactInfo.contactName ?: "",
                                    contactInfo.actionStatus ?: "",
                                    contactInfo.action ?: "",
                                    contactInfo.isContactNotify ?: "", contactInfo.contactId ?: ""
                                )
                                // Any label other than "Yesterday" or "Past" leaves the contact
                                // out of both lists.
                                when (upcomingOrPreviousActionDay) {
                                    "Yesterday" -> {
                                        yesterdayUpcomingActionList.add(upcomingActionModel)
                                    }

                                    "Past" -> {
                                        pastUpcomingActionList.add(upcomingActionModel)
                                    }
                                }
                            }
                        }
                    }
                    mYesterdayActionAdapter.notifyDataSetChanged()
                    mPastActionAdapter.notifyDataSetChanged()
                }

                ApiStatus.ERROR -> {
                    // An error emission without a throwable shows nothing.
                    result.throwable?.let {
                        showError(it, false)
                        Log.d("CustomerHubActivity", "error")
                    }
                }
            }
        }
    }

    private fun setupActionListener() {
        // Swaps this fragment out of customer_hub_frame_content for the full
        // CustomerHubActionsFragment through the activity's replaceFragment.
        binding.showAllButton.setOnClickListener {
            val newInstance = CustomerHubActionsFragment.getNewInstance()
            (activity as BaseActivity).replaceFragment(
                newInstance,
                R.id.customer_hub_frame_content
            )
        }
    }

    private fun setupAdapter() {
        binding.yesterdayRecyclerView.adapter = mYesterdayActionAdapter
        binding.pastRecyclerView.adapter = mPastActionAdapter
    }

    override fun onResume() {
        super.onResume()
        // Paired with onScreenStopped in onStop; tracking is recorded each time the fragment
        // resumes.
        ActivityUtils.onScreenResumed(this.activity)
        ScreenTracker.trackScreen(activity, TAG)
    }

    override fun onStop() {
        super.onStop()
        ActivityUtils.onScreenStopped(this.activity)
    }

    override fun viewActionListClicked(position: Int, actionType: Int, contactId: String) {
        // Both list types open the same detail screen, and any other action type is ignored.
        when (actionType) {
            4 -> {
                launchContactDetailActivity(actionType, contactId)
            }

            5 -> {
                launchContactDetailActivity(actionType, contactId)
            }
        }
    }
}
