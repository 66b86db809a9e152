/*
 * Displays one customer contact: it reads a contact id from the launching intent, asks
 * ContactListViewModel for that contact's details and loans, and renders both through LiveData
 * observers. Loan entries live in a single mutable list that the lazily built
 * LoanStatusContactDetailAdapter also holds, and each response rewrites that list in place.
 * onCreate must run initView before setUpObservers, because the contact observer reads the
 * lateinit contactId that initView sets. The call button goes through a CALL_PHONE permission
 * check before dialling the stored number.
 */
package com.samsung.android.sure.merchant.customerhub.view

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.sure.merchant.R
import com.samsung.android.sure.merchant.customerhub.adapter.LoanStatusContactDetailAdapter
import com.samsung.android.sure.merchant.customerhub.interfaces.IItemClickListener
import com.samsung.android.sure.merchant.customerhub.model.LoanStatusInfoModel
import com.samsung.android.sure.merchant.customerhub.util.ApiStatus
import com.samsung.android.sure.merchant.customerhub.util.AppUtil
import com.samsung.android.sure.merchant.customerhub.util.hide
import com.samsung.android.sure.merchant.customerhub.util.show
import com.samsung.android.sure.merchant.customerhub.util.showToast
import com.samsung.android.sure.merchant.customerhub.viewmodel.ContactListViewModel
import com.samsung.android.sure.merchant.databinding.ActivityContactDetailBinding
import com.samsung.android.sure.merchant.presentation.view.BaseActivity
import unnamed.Logger as AppLogger
import unnamed.NachDocumentManager as AppPreferences

class ContactDetailActivity : BaseActivity(), IItemClickListener {

    private lateinit var binding: ActivityContactDetailBinding
    private lateinit var contactId: String
    private lateinit var contactListViewModel: ContactListViewModel
    /**
     * Shared with the adapter by reference, so it is only ever cleared and refilled, never
     * reassigned; a new list would leave the adapter drawing the old one.
     */
    private var loanStatusInfoList = ArrayList<LoanStatusInfoModel>()
    /**
     * Built on first access, which is the notifyDataSetChanged in setLoanStatusList. That is
     * before setAdapter attaches it to rvLoanType.
     */
    private val loanStatusContactDetailAdapter by lazy { LoanStatusContactDetailAdapter(this, loanStatusInfoList, this) }
    private val TAG = ContactDetailActivity::class.java.simpleName
    /**
     * Holds "0" until the contact details arrive, so tapping call before then dials that value.
     */
    private var callRequestMobileNumber = "0"

    override fun itemClick(position: Int) {
        TODO("Not yet implemented")
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_contact_detail
    }

    /**
     * Order matters here: initView creates the view model and sets contactId, and setUpObservers
     * then uses both.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityContactDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        setActionListener()
        setAdapter()
        setUpObservers()
    }

    /**
     * The view model has to exist before getIntentData, because that method starts the view
     * model's requests.
     */
    private fun initView() {
        contactListViewModel = getContactListViewModelObj()
        setLoanStatusList()
        getIntentData()
    }

    private fun getContactListViewModelObj(): ContactListViewModel {
        return ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        ).get(ContactListViewModel::class.java)
    }


    /**
     * The contact id comes from AppUtil.getHashMapFromIntent and falls back to an empty id if the
     * map has no "contact_id" entry. Both requests start only when the network is available;
     * otherwise a toast is shown and no request is made.
     */
    private fun getIntentData() {
        val intentData = AppUtil.getHashMapFromIntent(intent)
        contactId = intentData.get("contact_id") ?: ""
        if (AppPreferences.getInstance().isNetworkAvailable()) {
            callContactDetail(contactId)
            callContactLoans(contactId)
        } else {
            val message = getString(R.string.NO_CONNECTION_ERROR_MSG)
            showToast(this@ContactDetailActivity, message)
        }
    }

    private fun callContactDetail(contactId: String) {
        contactListViewModel.getContactInfo(contactId)
    }

    private fun callContactLoans(contactId: String) {
        contactListViewModel.getContactLoans(contactId)
    }

    private fun setActionListener() {
        binding.tvOptions.setOnClickListener {
        }

        binding.ivStatusTag.setOnClickListener {
        }

        // Passes the same "intent_map" extra as the add-note button, with this activity's simple
        // class name under "from" and the current contactId.
        binding.tvViewAll.setOnClickListener {
            val hashMap = HashMap<String, String>()
            hashMap["from"] = TAG
            hashMap["contact_id"] = contactId
            val intent = Intent(this, AllNotesActivity::class.java)
            intent.putExtra("intent_map", hashMap)
            startActivity(intent)
        }

        binding.btnAddNote.setOnClickListener {
            val hashMap = HashMap<String, String>()
            hashMap["from"] = TAG
            hashMap["contact_id"] = contactId
            val intent = Intent(this, AddNoteActivity::class.java)
            intent.putExtra("intent_map", hashMap)
            startActivity(intent)
        }

        binding.ivBack.setOnClickListener {
            finish()
        }

        binding.tvCreditLimit.setOnClickListener {
        }

        binding.clNextAction.setOnClickListener {
        }

        binding.btnCall.setOnClickListener {
            sendCallRequest()
        }

        // Drives the two-dot page indicator under the loan carousel from the scroll position. The
        // layout manager is assumed to be a LinearLayoutManager, and the cast throws if it is not.
        binding.rvLoanType.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val manager = binding.rvLoanType.layoutManager as LinearLayoutManager
                val firstItemPos = manager.findFirstVisibleItemPosition()
                val lastItemPos = manager.findLastVisibleItemPosition()
                // Any first visible position past 0 selects the second dot. For example, after a
                // scroll that makes item 1 the first visible item, firstItemPos is 1 and the
                // second dot is highlighted; scrolling back to item 0 selects the first dot again.
                if (firstItemPos > 0) {
                    binding.tvFirstDot.background = resources.getDrawable(R.drawable.default_dot, null)
                    binding.tvSecondDot.background = resources.getDrawable(R.drawable.selected_dot, null)
                } else {
                    binding.tvFirstDot.background = resources.getDrawable(R.drawable.selected_dot, null)
                    binding.tvSecondDot.background = resources.getDrawable(R.drawable.default_dot, null)
                }
                Log.d("TAG", "onScrollStateChanged: $firstItemPos...$lastItemPos")
            }
        })
    }

    /**
     * Function to launch call screen with the stored mobile number
     */
    private fun makeContactCall() {
        // ACTION_CALL dials immediately without showing the dialer, which is why callers check the
        // CALL_PHONE permission first.
        val intent = Intent(Intent.ACTION_CALL)
        intent.flags = Intent.FLAG_ACTIVITY_NO_USER_ACTION or Intent.FLAG_ACTIVITY_NEW_TASK
        intent.data = Uri.parse("tel:$callRequestMobileNumber")
        startActivity(intent)
    }

    /**
     * Function to request for call permission and call if permission is already granted.
     */
    private fun sendCallRequest() {
        try {
            // If the permission is granted, the call goes through at once. If it is not, the flow
            // splits on whether the platform asks for a rationale.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                if (shouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE)) {
                    // After an earlier denial, this opens this app's system settings page with
                    // request code 112 instead of showing the permission dialog again.
                    // onActivityResult handles that code.
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    val uri = Uri.fromParts("package", packageName, null)
                    intent.data = uri
                    startActivityForResult(intent, 112)
                } else {
                    // On a first request the permission dialog is shown with request code 0.
                    ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CALL_PHONE), 0)
                }
            } else {
                makeContactCall()
            }
        } catch (ex: Exception) {
            // Any exception from the permission check or from starting an activity is logged under
            // TAG and not rethrown, so a failed tap does nothing visible.
            AppLogger.error(TAG, ex.message)
        }
    }

    /**
     * Only request code 112, the settings screen from sendCallRequest, is handled here, and it
     * places the call only on RESULT_OK. Every other code goes to the base class.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            112 -> {
                if (resultCode == Activity.RESULT_OK) {
                    makeContactCall()
                }
            }
            else -> {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    private fun setAdapter() {
        binding.rvLoanType.adapter = loanStatusContactDetailAdapter
    }

    /**
     * Fills the list with three fixed entries so the carousel has content before the loans
     * response arrives. That response clears the list, so these entries do not stay.
     */
    private fun setLoanStatusList() {
        val model1 = LoanStatusInfoModel("Ongoing loan", "WQMA11SNA", "EMI 2873", "Loan id : Q1sdklfkl")
        val model2 = LoanStatusInfoModel("Cancelled loan", "WQMA11SNA", "EMI 2873", "Loan id : Q1sdklfkl")
        val model3 = LoanStatusInfoModel("Ongoing loan", "WQMA11SNA", "EMI 2873", "Loan id : Q1sdklfkl")
        loanStatusInfoList.add(model1)
        loanStatusInfoList.add(model2)
        loanStatusInfoList.add(model3)
        loanStatusContactDetailAdapter.notifyDataSetChanged()
    }

    private fun setUpObservers() {
        // Each loans response rebuilds loanStatusInfoList, switches between the carousel and the
        // no-loan layout, and sets how many indicator dots show.
        contactListViewModel.contactLoansData.observe(this, { response ->
            when (response.status) {
                ApiStatus.LOADING -> {
                    showProgress(this, true)
                    Log.d("CustomerHubActivity", "Progress started")
                }
                ApiStatus.SUCCESS -> {
                    // The list is cleared before the null check, so a success with no data still
                    // empties the carousel and the no-loan layout appears.
                    loanStatusInfoList.clear()
                    if (response.data != null) {
                        response.data.loans?.forEach {
                            val loanStatus = it.loanStatus
                            val cholamandalamImage = it.deviceName
                            val cholaImeiNumber = it.nbfcName
                            // Numeric fields are turned into strings here. For example, an
                            // emiAmount of 2873 becomes "2873" and a loanId of 42 becomes "Loan ID
                            // : 42".
                            val emiItem = it.emiAmount.toString()
                            val loanId = "Loan ID : ${it.loanId}"
                            val tenureTotal = it.totalEMI.toString()
                            val tenurePending = it.remainingEMI.toString()
                            val nbfcName = it.nbfcName
                            // The arguments are positional. The deviceName and nbfcName values go
                            // into the second and third slots, and nbfcName is passed again in the
                            // sixth.
                            val loanModel = LoanStatusInfoModel(
                                loanStatus,
                                cholamandalamImage,
                                cholaImeiNumber,
                                emiItem,
                                loanId,
                                nbfcName,
                                tenureTotal,
                                tenurePending
                            )
                            loanStatusInfoList.add(loanModel)

                        }
                    }
                    // With an empty list, showOrHideLoanStatus(true) also hides both dots and the
                    // carousel. With a non-empty list it shows them first, and the size check
                    // below can then hide the second dot.
                    if (loanStatusInfoList.isEmpty()) {
                        hide(binding.rvLoanType)
                        show(binding.llNoLoan)
                        showOrHideLoanStatus(true)
                    } else {
                        show(binding.rvLoanType)
                        hide(binding.llNoLoan)
                        showOrHideLoanStatus(false)
                        // With two or fewer loans only the first dot stays visible. With three or
                        // more both dots show.
                        if (loanStatusInfoList.size <= 2) {
                            show(binding.tvFirstDot)
                            hide(binding.tvSecondDot)
                        } else {
                            show(binding.tvFirstDot)
                            show(binding.tvSecondDot)
                        }
                    }
                    loanStatusContactDetailAdapter.notifyDataSetChanged()
                    showProgress(this, false)
                    Log.d("CustomerHubActivity", "response success")
                }
                ApiStatus.ERROR -> {
                    response.throwable?.let { throwable ->
                        showProgress(this, false)
                        handleError(throwable, false)
                        Log.d("CustomerHubActivity", "error")
                    }
                }
            }
        })

        // This reads contactId right away, so it has to run after getIntentData has set it.
        contactListViewModel.findContactInfoById(contactId).observe(this, { response ->
            when (response.status) {
                ApiStatus.LOADING -> {
                    showProgress(this, true)
                    Log.d("CustomerHubActivity", "Progress started")
                }
                ApiStatus.SUCCESS -> {
                    Log.d("CustomerHubActivity", "response success")

                    // Set customer name
                    binding.tvContactName.text = response.data?.contactName

                    // Customer Response
                    binding.tvCustomerResponse.text = response.data?.customerResponse

                    // Interested products
                    binding.tvInterestedProducts.text = response.data?.interestedProducts

                    // Schedule date
                    val scheduleDate = response.data?.actionScheduleDate.orEmpty()
                    binding.tvScheduleDate.text = AppUtil.getFormattedDateFromTimestamp(scheduleDate)

                    // Action comment
                    binding.tvActionComment.text = response.data?.contactActionComment

                    // Contact created date
                    binding.tvNoteAddedDate.text = AppUtil.getFormattedDateFromTimestamp(response.data?.contactCreatedTimestamp.toString())

                    // Customer mobile number
                    binding.tvMobileNumber.text = response.data?.mobile.toString()
                    // If the response has no mobile number, the "0" fallback is stored, matching
                    // the field's initial value.
                    callRequestMobileNumber = response.data?.mobile ?: "0"

                    // Set Credit Limit
                    if (response.data?.creditLimit != "0") {
                        // The credit block shows for any creditLimit other than the string "0".
                        // The value is appended to the fixed string resource.
                        show(binding.llCreditLimit)
                        binding.tvCreditLimit.text = getString(R.string.upto_100000) + response.data?.creditLimit
                        // The logo is picked by a case-insensitive match on nbfcName. Any other
                        // name, or a null name, gets the other drawable.
                        if (response.data?.nbfcName.equals("DMI", true)){
                            binding.ivNbfcLogo.setImageDrawable(resources.getDrawable(R.drawable.dmi_logo, null))
                        } else{
                            binding.ivNbfcLogo.setImageDrawable(resources.getDrawable(R.drawable.cholamandalam, null))
                        }
                    } else {
                        hide(binding.llCreditLimit)
                    }

                    // Set Notification
                    if (response.data?.isContactNotify == "true") {
                        show(binding.llReminderSet)
                    } else {
                        hide(binding.llReminderSet)
                    }

                    // Next Action
                    val action = response.data?.action

                    // When the action is "None", the next-action panel is hidden. Any other value
                    // hides the customer labels and shows the panel with the action. The
                    // "Converted" and "Pending" blocks below can change these views again, so
                    // their order decides the final state.
                    if (action == "None") {
                        hide(binding.clNextAction)
                        binding.tvNextActionCustomer.text = action
                    } else {
                        hide(binding.tvNextActionCustomerTitle)
                        hide(binding.tvNextActionCustomer)
                        show(binding.clNextAction)
                        binding.tvNextAction.text = action
                    }

                    // Previous Action for Converted
                    if (response.data?.actionStatus == "Converted") {
                        // A converted contact always shows its action under the previous-action
                        // title, whatever the "None" check above did to these views.
                        show(binding.tvNextActionCustomerTitle)
                        show(binding.tvNextActionCustomer)
                        hide(binding.clNextAction)
                        binding.tvNextActionCustomerTitle.text = getString(R.string.previous_action)
                        binding.tvNextActionCustomer.text = response.data?.action
                    }

                    // Set Status tag
                    when (response.data?.actionStatus) {
                        "Interested" -> {
                            binding.ivStatusTag.setImageResource(R.drawable.status_interested)
                        }
                        "Not interested" -> {
                            binding.ivStatusTag.setImageResource(R.drawable.status_not_interested)
                        }
                        "Pending" -> {
                            binding.ivStatusTag.setImageResource(R.drawable.status_tag_pending)
                            // A pending contact with a customer response shows the notes views and
                            // "view all". Without a response it shows only the add-notes title.
                            if (!response.data.customerResponse.isNullOrEmpty()) {
                                show(binding.tvViewAll)
                                show(binding.clCustomerResponse)
                                show(binding.tvNoteAddedDate)
                                hide(binding.tvAddNotesTitle)
                            } else {
                                hide(binding.tvViewAll)
                                hide(binding.clCustomerResponse)
                                hide(binding.tvNoteAddedDate)
                                show(binding.tvAddNotesTitle)
                            }

                            // The next-action panel stays visible only if there is a customer
                            // response and an action other than "None". This overrides the earlier
                            // visibility choice.
                            if (!response.data.customerResponse.isNullOrEmpty() && response.data?.action != "None") {
                                show(binding.clNextAction)
                            } else {
                                hide(binding.clNextAction)
                            }
                        }
                        "Converted" -> {
                            binding.ivStatusTag.setImageResource(R.drawable.status_tag_converted)
                            // For a converted contact, the add-note and call buttons are disabled
                            // as well as having their tag image changed.
                            disableClickForActionButtons()
                        }
                    }
                    showProgress(this, false)
                }
                ApiStatus.ERROR -> {
                    response.throwable?.let { throwable ->
                        handleError(throwable, false)
                        Log.d("CustomerHubActivity", "error")
                    }
                    showProgress(this, false)
                }
            }
        })
    }

    /**
     * Restyles the add-note background and the call text colour, then turns off both clicking and
     * enabled state on both buttons so their listeners no longer fire.
     */
    private fun disableClickForActionButtons() {
        binding.btnAddNote.background = ContextCompat.getDrawable(this, R.drawable.search_view_background)
        binding.btnCall.setTextColor(resources.getColor(R.color.customer_hub_total_sales_amount_color, null))
        binding.btnAddNote.isClickable = false
        binding.btnAddNote.isEnabled = false
        binding.btnCall.isClickable = false
        binding.btnCall.isEnabled = false
    }

    /**
     * Passing true hides both dots and the carousel, and false shows all three. Callers that need
     * only one dot adjust visibility after this call.
     */
    private fun showOrHideLoanStatus(hideStatus: Boolean) {
        if (hideStatus) {
            hide(binding.tvFirstDot)
            hide(binding.tvSecondDot)
            hide(binding.rvLoanType)
        } else {
            show(binding.tvFirstDot)
            show(binding.tvSecondDot)
            show(binding.rvLoanType)
        }
    }
}
