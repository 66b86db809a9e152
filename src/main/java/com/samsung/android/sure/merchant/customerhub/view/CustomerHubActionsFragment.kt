/*
 * Shows a merchant's upcoming contact actions in three sections (today, tomorrow and later), each
 * backed by its own mutable list and adapter. onCreateView inflates the binding and then, in
 * order, obtains the view model, attaches the adapters, wires the buttons and subscribes to the
 * view model's contact data. On each successful result, all three lists are cleared and refilled.
 * Converted contacts are dropped, and so are other action types when the host activity supplied
 * one. Each scheduled contact is placed in a section by the day label that AppUtil returns for its
 * timestamp. Tapping a row opens the contact detail screen for that contact id.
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
import com.samsung.android.sure.merchant.customerhub.util.ApiResult
import com.samsung.android.sure.merchant.customerhub.util.ApiStatus
import com.samsung.android.sure.merchant.customerhub.util.AppUtil
import com.samsung.android.sure.merchant.customerhub.viewmodel.ContactListViewModel
import com.samsung.android.sure.merchant.customerhub.viewmodel.ContactListViewModelFactory
import com.samsung.android.sure.merchant.presentation.view.BaseActivity
import com.samsung.android.sure.merchant.presentation.view.room.entity.ContactInfo
import unnamed.BaseFragment
import unnamed.FragmentCustomerHubActionsBinding
import unnamed.ScreenTracker
import unnamed.ScreenUtil

class CustomerHubActionsFragment : BaseFragment(), CustomerHubActionAdapter.IActionListAdapterListener {
    /**
     * Used both as the tracked screen name and as the "from" value handed to the detail screen.
     */
    private val TAG: String = "CustomerHubActions"

    private lateinit var contactListViewModel: ContactListViewModel
    private lateinit var binding: FragmentCustomerHubActionsBinding
    /**
     * Assigned in onAttach; the lazy adapters and the view model lookup read it, so they must not
     * be touched before the fragment is attached.
     */
    private lateinit var mContext: Context
    /**
     * The adapters receive these lists by reference, so the code mutates them in place and then
     * calls notifyDataSetChanged, rather than assigning new lists.
     */
    private val todayUpcomingActionList = arrayListOf<UpcomingActionModel>()
    private val tomorrowUpcomingActionList = arrayListOf<UpcomingActionModel>()
    private val futureUpcomingActionList = arrayListOf<UpcomingActionModel>()
    private val todayCustomerHubActionAdapter: CustomerHubActionAdapter by lazy {
        // The trailing number tells the sections apart; viewActionListClicked handles the values
        // 1, 2 and 3.
        CustomerHubActionAdapter(mContext, this, todayUpcomingActionList, 1)
    }
    private val tomorrowCustomerHubActionAdapter: CustomerHubActionAdapter by lazy {
        CustomerHubActionAdapter(mContext, this, tomorrowUpcomingActionList, 2)
    }
    private val futureCustomerHubActionAdapter: CustomerHubActionAdapter by lazy {
        CustomerHubActionAdapter(mContext, this, futureUpcomingActionList, 3)
    }
    /**
     * Empty means no action-type filter in handleResult; initView fills it from the host activity.
     */
    private var upcomingActionType: String = ""

    companion object {
        fun getNewInstance(): CustomerHubActionsFragment {
            return CustomerHubActionsFragment()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentCustomerHubActionsBinding.inflate(inflater, container, false)
        // initView must run before setUpObservers, because the observer reads the lateinit
        // contactListViewModel that initView assigns.
        initView()
        setActionListener()
        setUpObservers()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Each resume reports the screen under TAG, paired with the stop notification in onStop.
        ScreenUtil.onScreenResumed(activity)
        ScreenTracker.trackScreen(activity, TAG)
    }

    override fun onStop() {
        super.onStop()
        ScreenUtil.onScreenStopped(activity)
    }

    private fun callGetContact() {
        // The query window runs from the timestamp seven days ago up to today's timestamp.
        val startDateInMilliseconds = AppUtil.getTimestampSevenDaysAgo()
        val endDateInMilliseconds = AppUtil.getTodayDateInTimestamp()
        contactListViewModel.getContact(
            startDateInMilliseconds,
            endDateInMilliseconds,
            0,
            10
        )
    }

    /**
     * The view model is scoped to the host activity, so other fragments using the same provider
     * and activity get the same instance; the cast throws ClassCastException if the host is not a
     * BaseActivity.
     */
    private fun getContactListViewModelObj(): ContactListViewModel {
        //Using custom factory to inject application object
        val factory = ContactListViewModelFactory((mContext as BaseActivity).application)
        return ViewModelProvider(
            (mContext as BaseActivity),
            factory
        )[ContactListViewModel::class.java]
    }

    private fun initView() {
        contactListViewModel = getContactListViewModelObj()
        // The host must be a CustomerHubActionActivity, and the type is read before
        // setUpComingActionList filters on it.
        upcomingActionType = (mContext as CustomerHubActionActivity).getUpcomingActionType()
        setUpAdapters()
        setUpComingActionList()
    }

    private fun launchContactDetailActivity(viewType: Int, contactId: String) {
        // The extras travel as a single serializable map under "intent_map", holding the origin
        // tag and the contact id.
        val bundle = HashMap<String, String?>()
        bundle["from"] = TAG
        bundle["contact_id"] = contactId
        val contactIntent = Intent(mContext, ContactDetailActivity::class.java)
        contactIntent.putExtra("intent_map", bundle)
        mContext.startActivity(contactIntent)
    }

    private fun setActionListener() {
        // The previous-actions screen replaces this fragment inside the host's
        // customer_hub_frame_content container.
        binding.customerHubActionsViewPrevActionsButton.setOnClickListener {
            val fragmentPreviousActions = CustomerHubPreviousActions.getNewInstance()
            (activity as BaseActivity).replaceFragment(
                fragmentPreviousActions, R.id.customer_hub_frame_content
            )
        }

        binding.customerHubActionsTopBarActionButton.setOnClickListener {
            (activity as BaseActivity).finish()
        }
    }

    private fun setUpAdapters() {
        binding.customerHubActionsTodayRecyclerView.adapter = todayCustomerHubActionAdapter
        binding.customerHubActionsTomorrowRecyclerView.adapter = tomorrowCustomerHubActionAdapter
        binding.customerHubActionsFutureRecyclerView.adapter = futureCustomerHubActionAdapter
    }

    private fun setUpComingActionList() {
        // Sample entries are built but not added to any list
        UpcomingActionModel(
            "Home delivery", "Today, 9:00 AM", "Sam Taylor", "Pending", "Home Delivery"
        )
        UpcomingActionModel(
            "Store visit", "Today, 9:00 AM", "Sam Taylor", "Interested", "Store Visit"
        )
        UpcomingActionModel(
            "Call back", "Today, 9:00 AM", "Sam Taylor", "Not interested", "Callback"
        )
        UpcomingActionModel(
            "Home demo", "Today, 9:00 AM", "Sam Taylor", "Converted", "Home Demo"
        )
        // Keeps today's entries that match the selected type and are not converted. The list is
        // cleared only when something matches, so with 3 entries and 1 match it becomes that
        // single entry, and with no match it keeps all 3.
        val tempList: List<UpcomingActionModel> =
            todayUpcomingActionList.filter { filteredAction ->
                filteredAction.upcomingActionType == upcomingActionType && filteredAction.upcomingActionStatus != "Converted"
            }
        if (tempList.isNotEmpty()) {
            todayUpcomingActionList.clear()
        }
        todayUpcomingActionList.addAll(tempList)
        todayCustomerHubActionAdapter.notifyDataSetChanged()
        tomorrowCustomerHubActionAdapter.notifyDataSetChanged()
        futureCustomerHubActionAdapter.notifyDataSetChanged()
    }

    private fun setUpObservers() {
        // The fragment itself is the lifecycle owner here, and every emission is routed to
        // handleResult.
        contactListViewModel.getContactDb().observe(this) { result ->
            handleResult(result)
        }
    }

    private fun handleResult(result: ApiResult<List<ContactInfo>>) {
        // LOADING only logs; only SUCCESS changes the lists.
        when (result.status) {
            ApiStatus.LOADING -> {
                Log.d("CustomerHubActivity", "Progress started")
            }

            ApiStatus.SUCCESS -> {
                // Update UI on success
                todayUpcomingActionList.clear()
                tomorrowUpcomingActionList.clear()
                futureUpcomingActionList.clear()

                if (result.data != null) {
                    val contactList = result.data as List<ContactInfo>

                    val filteredList = contactList.filter {
                        // For example, with upcomingActionType "Callback", a "Callback" contact
                        // with status "Pending" is kept, while any contact with status "Converted"
                        // is dropped whatever its action.
                        it.actionStatus != "Converted" && (if (upcomingActionType.isNotEmpty()) it.action == upcomingActionType else true)
                    }

                    filteredList.forEach { info ->
                        if (info.actionScheduleDate != null) {
                            val upcomingTimestamp: Long =
                                info.actionScheduleDate?.toLong() ?: 0
                            val upcomingOrPreviousActionDay: String =
                                AppUtil.getUpcomingOrPreviousActionDay(upcomingTimestamp)
                            // The action fills both the title and the type slot, and null fields
                            // become empty strings.
                            val model = UpcomingActionModel(
                                info.action ?: "",
                                info.actionScheduleDate.toString(),
                                info.contactName ?: "",
                                info.actionStatus ?: "",
                                info.action ?: "",
                                info.isContactNotify ?: "",
                                info.contactId ?: ""
                            )
                            // Any other label, such as one for a past day, matches no branch, so
                            // that contact appears in no section.
                            when (upcomingOrPreviousActionDay) {
                                "Today" -> todayUpcomingActionList.add(model)
                                "Tomorrow" -> tomorrowUpcomingActionList.add(
                                    model
                                )

                                "Future" -> futureUpcomingActionList.add(
                                    model
                                )
                            }
                        }
                    }

                    // Notifying once after all contacts are placed redraws each section a single
                    // time.
                    todayCustomerHubActionAdapter.notifyDataSetChanged()
                    tomorrowCustomerHubActionAdapter.notifyDataSetChanged()
                    futureCustomerHubActionAdapter.notifyDataSetChanged()
                }
            }

            ApiStatus.ERROR -> {
                // Handle error state
                result.throwable?.let {
                    showError(it, false)

                    Log.d("CustomerHubActivity", "error")
                }
            }
        }
    }

    override fun viewActionListClicked(position: Int, viewType: Int, contactId: String) {
        // All three sections open the same detail screen, and any other viewType does nothing.
        when (viewType) {
            1 -> {
                launchContactDetailActivity(viewType, contactId)
            }

            2 -> {
                launchContactDetailActivity(viewType, contactId)
            }

            3 -> {
                launchContactDetailActivity(viewType, contactId)
            }
        }
    }
}
