/*
 * Shows subscription plan prices for a set of the user's devices and sends the user on to payment.
 * The launch arguments choose the path: either fetch the device list or reuse the list cached in
 * the activity-scoped AccountViewModel. Either way handleAPIFetch filters the devices by
 * subscription status and requests an estimate. The estimate observer fills the plan adapter.
 * Adapter callbacks then open the edit or price-breakup dialogs or start a renewal, and a
 * successful renewal opens the payment page in a web view. accountId, localDevList, isActiveFlow
 * and isProData are shared across these steps, and getAuthToken refreshes accountId before each
 * network call.
 */
package com.zalmevex.xsafesdk.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import com.zalmevex.analytics.AnalyticsTracker
import com.zalmevex.network.exception.RetrofitException
import com.zalmevex.network.model.ApiData
import com.zalmevex.network.model.EstimateData
import com.zalmevex.network.model.LoginData
import com.zalmevex.network.model.RenewData
import com.zalmevex.network.model.UserDevicesItem
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.FragmentSubscriptionPlanBinding
import com.zalmevex.xsafesdk.model.DataState
import com.zalmevex.xsafesdk.ui.activity.BaseActivity
import com.zalmevex.xsafesdk.ui.adapter.SubscriptionPlanAdapter
import com.zalmevex.xsafesdk.ui.dialog.EditDevicesDialog
import com.zalmevex.xsafesdk.ui.dialog.PriceBreakUpDialog
import com.zalmevex.xsafesdk.utils.CommonUtils
import com.zalmevex.xsafesdk.utils.customViews.CustomClickSpan
import com.zalmevex.xsafesdk.utils.customViews.CustomSnackBar
import com.zalmevex.xsafesdk.utils.customViews.SubscriptionPlanLyt
import com.zalmevex.xsafesdk.utils.findSubStringRange
import com.zalmevex.xsafesdk.utils.getErrorMessage
import com.zalmevex.xsafesdk.utils.isPostPaid
import com.zalmevex.xsafesdk.utils.safeChildFragmentManager
import com.zalmevex.xsafesdk.utils.safeGetOrDefault
import com.zalmevex.xsafesdk.utils.safeGetOrNull
import com.zalmevex.xsafesdk.utils.safeNavigate
import com.zalmevex.xsafesdk.utils.setDayStart
import com.zalmevex.xsafesdk.utils.simpleSetup
import com.zalmevex.xsafesdk.utils.toGroupedList
import com.zalmevex.xsafesdk.viewmodel.AccountViewModel
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import app.error.retrofitException
import kotlinx.coroutines.launch
import logging.DebugLogger
import java.io.File

/**
 * Implements View.OnClickListener because initView makes this fragment the binding's clickHandler,
 * so the layout's back and change-plan clicks come to onClick.
 */
@AndroidEntryPoint
class SubscriptionPlanFragment : Hilt_SubscriptionPlanFragment(), View.OnClickListener {

    /**
     * Cleared in onDestroyView, and every access is a safe call, so observers or coroutines that
     * finish after the view is gone do nothing to the UI.
     */
    private var mBinding: FragmentSubscriptionPlanBinding? = null
    /**
     * Filled by getAuthToken from the stored login data; it stays empty when that data can't be
     * read.
     */
    private var accountId: String = ""

    private val viewModel: AccountViewModel by activityViewModels()
    /**
     * Device serial IDs from the first load, after any restored selection, used to build the plan
     * list; the edit dialog replaces localDevList but not this list.
     */
    private val defaultDevList = ArrayList<String>()
    /**
     * Devices currently being priced and renewed; handleAPIFetch, handlePreviousSelection and
     * fetchEstimate all replace it, and renewal sends whatever it holds at that moment.
     */
    private var localDevList: List<String> = emptyList()
    /**
     * True when DEV_SUB_TYPE is set: the fragment then works on ACTIVE subscriptions that allow
     * renewal, otherwise on INACTIVE ones.
     */
    private var isActiveFlow: Boolean = false
    /**
     * Passed to the price-breakup dialog as IS_PRODATA_FLOW.
     */
    private var isProData: Boolean = false
    private var mAdapter: SubscriptionPlanAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        AnalyticsTracker.trackPageLoad("pageOpen", "selectPlanPage")
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentSubscriptionPlanBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    /**
     * All view setup starts from this hook.
     */
    override fun onVendorInit() {
        initView()
    }

    override fun onStart() {
        AnalyticsTracker.trackPageLoad("pageLoaded", "selectPlanPage")
        super.onStart()
    }

    override fun onDestroyView() {
        mBinding = null
        super.onDestroyView()
    }

    private fun initView() {
        mBinding?.clickHandler = this
        // LiveData keeps its last value in the activity-scoped view model, so a Success left from
        // an earlier visit would relaunch payment as soon as the observer attaches; Init clears it
        // first.
        viewModel.renewLiveData.postValue(DataState.Init)
        mBinding?.nsv?.setOnScrollChangeListener(scrollListener)
        // A failure while registering observers is only printed, and the rest of the setup still
        // runs.
        try {
            initObserver()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // initArgument comes last because it can start a fetch, and the observers registered above
        // must already be listening.
        initPlanType()
        initTermsMsg()
        initRecyclerView()
        initArgument()
    }

    private fun initArgument() {
        // planType is null when there are no arguments and 0 when the key is missing.
        val planType = arguments?.getInt("PLAN_TYPE", 0)
        isActiveFlow = arguments?.getBoolean("DEV_SUB_TYPE", false) == true
        mBinding?.planType = planType
        // Postpaid devices are removed only on the cached path; on the direct path the observer
        // passes the fetched list to handleAPIFetch unfiltered. A cached state that isn't Success
        // becomes an empty list, which ends in handleAPIFetch's empty check.
        if (arguments?.getBoolean("DIRECT_LAUNCH") == true)
            fetchMyDevicesList()
        else {
            val dataState = viewModel.myDevicesDataModel.value
            val myDeviceList =
                (dataState as? DataState.Success)?.data ?: ArrayList<UserDevicesItem>()
            val filterList = myDeviceList.filterNot { it.isPostPaid }
            handleAPIFetch(filterList)
        }
    }

    private fun handleAPIFetch(myDeviceList: List<UserDevicesItem>) {
        val subStatus =
            if (isActiveFlow) "ACTIVE" else "INACTIVE"
        // Example, inactive flow with device A ACTIVE and device B INACTIVE: isProData becomes
        // true and filterList keeps only B.
        isProData =
            !isActiveFlow && myDeviceList.any { it.subscription?.status == "ACTIVE" }
        var filterList = myDeviceList.filter { it.subscription?.status == subStatus }
        if (isActiveFlow) {
            // The key is the start-of-day time of the first expiresAt string after a descending
            // sort, parsed with the given pattern; the result is that key's entry from
            // toGroupedList, or an empty list by default.
            filterList =
                filterList.filter { it.renewAllowed == true }.run {
                    // Keep only the devices expiring on the same day as the latest expiry
                    val latestDayStart =
                        (sortedByDescending { it.subscription?.expiresAt }.safeGetOrNull(0)?.subscription?.expiresAt
                            ?: "").run {
                            CommonUtils.getTimeInMillsByPattern(
                                this,
                                "dd/MM/yyyy hh:mm:ss a"
                            ).setDayStart()
                        }
                    toGroupedList().safeGetOrDefault(latestDayStart, emptyList())
                }
        }

        // With nothing left to price, the loader is hidden and no estimate is requested, so the
        // plan list stays empty.
        if (filterList.isNullOrEmpty()) {
            handleLoader(false)
            return
        }
        // A missing serialId becomes an empty string rather than dropping the device.
        localDevList = filterList.map { it.serialId.orEmpty() }
        // This runs before defaultDevList is filled, so a selection saved in onPause ends up in
        // both lists.
        handlePreviousSelection()
        defaultDevList.clear()
        defaultDevList.addAll(localDevList)
        fetchEstimate(localDevList)
    }

    private fun fetchEstimate(devicesList: List<String>) {
        // Stored before the request so that a later renewal uses the same devices that were
        // priced.
        localDevList = devicesList
        viewLifeCycleScope.launch(localIOScope) {
            // The token is fetched first because getAuthToken also sets accountId, which the next
            // call reads.
            val authToken = getAuthToken()
            viewModel.getEstimateForDevices(authToken, accountId, localDevList)
        }
    }

    /**
     * If both reads fail, a restart of the activity task is started when the fragment is still
     * attached. Either way the method returns an empty token and leaves accountId empty, and
     * callers still make their view-model call with those values.
     */
    private suspend fun getAuthToken(): String {
        // Retry once before asking for a restart of the activity task
        val surveillance = getSurveillanceData() ?: getSurveillanceData().also {
            if (it == null)
                activity?.let { host -> host.startActivity(Intent.makeRestartActivityTask(host.componentName)) }
        }
        accountId = surveillance?.accountId ?: ""
        return surveillance?.authToken ?: ""
    }

    private suspend fun getSurveillanceData(): ApiData? {
        // Returns null when the host is not a BaseActivity, when the encrypted user string is
        // empty, or when parsing fails.
        val baseActivity = activity as? BaseActivity ?: return null
        // The mobile number is used only in the error log below.
        val (mobileNumber, _) = baseActivity.appViewModel.getUserPhoneName()
        // The value this call returns is not used here.
        baseActivity.appViewModel.getFCMToken()
        val userData = baseActivity.appViewModel.getEncryptUser()
        if (userData.isEmpty())
            return null
        val appContext = baseActivity.applicationContext
        return try {
            Gson().fromJson(userData, LoginData::class.java)?.surveillance
        } catch (e: Exception) {
            e.printStackTrace()
            // On a parse failure, writes the mobile number and stack trace to encryption_debug.log
            // in the app's external documents directory.
            DebugLogger.log(
                "User Info error\n\nMobile Number => $mobileNumber\n\n${e.stackTraceToString()}",
                400,
                logFile = File(
                    appContext?.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS),
                    "encryption_debug.log"
                )
            )
            null
        }
    }

    private fun fetchMyDevicesList() {
        viewLifeCycleScope.launch(localIOScope) {
            val authToken = getAuthToken()
            viewModel.fetchMyDevicesList(authToken, accountId)
        }
    }

    private fun updatePlanRv(estimateData: EstimateData) {
        // INVISIBLE hides the change-plan link but keeps its layout space.
        mBinding?.tvChangePlan?.visibility = View.INVISIBLE
        // Plans are built from defaultDevList, not localDevList. An empty result leaves the
        // adapter showing its previous plans.
        val planList = viewModel.getPlanListForEstimate(estimateData, defaultDevList)
        if (planList.isNotEmpty()) {
            mAdapter?.planList = planList
            mAdapter?.notifyDataSetChanged()
        }
    }

    private val scrollListener: NestedScrollView.OnScrollChangeListener =
        NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            val z = when {
                scrollY > 0 -> 10f
                else -> 0f
            }
            mBinding?.clToolbar?.let {
                ViewCompat.setElevation(it, z)
            }
        }

    private fun initObserver() {
        // For estimates, Loading shows the loader and the other states hide it; errors of kind
        // NETWORK show no snackbar here.
        viewModel.estimateLiveData.observe(viewLifecycleOwner) {
            it?.apply {
                when (this) {
                    is DataState.Loading -> {
                        handleLoader(true)
                    }

                    is DataState.Success -> {
                        handleLoader(false)
                        data.data?.also {
                            // A successful estimate always resets the bound planType to 0,
                            // whatever PLAN_TYPE the arguments carried.
                            mBinding?.planType = 0
                            updatePlanRv(it)
                        }
                    }

                    is DataState.Error -> {
                        handleLoader(false)
                        if (exception?.retrofitException?.kind != RetrofitException.Kind.NETWORK)
                            activity?.let { CustomSnackBar.showApiError(it, getErrorMessage(it)) }
                    }

                    else -> {
                        handleLoader(false)
                    }
                }
            }
        }
        viewModel.renewLiveData.observe(viewLifecycleOwner) {
            it?.apply {
                when (this) {
                    is DataState.Loading -> {
                        handleLoader(true)
                    }

                    is DataState.Success -> {
                        handleLoader(false)
                        // launchPaymentUrl resets renewLiveData to Init before navigating.
                        launchPaymentUrl(data.data)
                    }

                    is DataState.Error -> {
                        handleLoader(false)
                        if (exception?.retrofitException?.kind != RetrofitException.Kind.NETWORK)
                            activity?.let { CustomSnackBar.showApiError(it, getErrorMessage(it)) }
                    }

                    is DataState.Logout -> {
                        handleLoader(false)
                        // Only renewal reacts to Logout by resetting data; the device-list
                        // observer below just hides the loader.
                        resetDataLogout()
                    }

                    else -> Unit
                }
            }
        }
        // Registered only on a direct launch, pairing with fetchMyDevicesList in initArgument.
        if (arguments?.getBoolean("DIRECT_LAUNCH") == true) {
            viewModel.myDevicesDataModel.observe(viewLifecycleOwner) {
                it?.let { dataState ->
                    when (dataState) {
                        is DataState.Loading -> {
                            handleLoader(true)
                        }

                        is DataState.Success -> {
                            // Success does not hide the loader itself: handleAPIFetch hides it
                            // when nothing matches, and otherwise the estimate states take over.
                            handleAPIFetch(dataState.data)
                        }

                        is DataState.Error -> {
                            handleLoader(false)
                            if (dataState.exception?.retrofitException?.kind != RetrofitException.Kind.NETWORK)
                                activity?.let { CustomSnackBar.showApiError(it, dataState.getErrorMessage(it)) }
                        }

                        is DataState.Logout -> {
                            handleLoader(false)
                        }

                        else -> {}
                    }
                }
            }
        }
    }

    private fun initPlanType() {
        val planType1 = getString(R.string.plan_title_1)
        val planType2 = getString(R.string.plan_title_2)
        val message = "$planType1 $planType2."
        val spannable = SpannableString(message)
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(p0: View) {
                showBenefitsInfo()
            }
        }
        // Example: plan_title_1 "Go" and plan_title_2 "Pro" give "Go Pro." with lastIndex 6, so
        // the span covers 3 to 6, which is "Pro" without the final dot.
        spannable.setSpan(
            clickableSpan,
            message.lastIndex - planType2.length,
            message.lastIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        mBinding?.tvPlanBenefits?.text = spannable
        mBinding?.tvPlanBenefits?.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun initRecyclerView() {
        // Starts empty; the estimate observer supplies the plans.
        mAdapter = SubscriptionPlanAdapter(ArrayList(), subscriptionListener)
        mBinding?.rvPlans?.let { binding ->
            binding.adapter = mAdapter
            context?.let {
                binding.simpleSetup(it)
            }
        }
    }

    private fun initTermsMsg() {
        val termsMsg = getString(R.string.terms_n_cond)
        val privacyPolicyLink = getString(R.string.terms1)
        val termsOfConditionLink = getString(R.string.terms2)
        val spannable = SpannableString(termsMsg)

        val privacyPolicy = CustomClickSpan(clickableListener = {
            showPrivacy()
        })
        val termsOfCondition = CustomClickSpan(clickableListener = {
            showTerms()
        })
        // findSubStringRange gives a start/end pair or null, so a translation that lacks a link
        // phrase shows that phrase as plain text instead of failing.
        val privacyAccLink = termsMsg.findSubStringRange(privacyPolicyLink)
        val termsAccLink = termsMsg.findSubStringRange(termsOfConditionLink)
        if (privacyAccLink != null)
            spannable.setSpan(
                privacyPolicy,
                privacyAccLink.first,
                privacyAccLink.second,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        if (termsAccLink != null)
            spannable.setSpan(
                termsOfCondition,
                termsAccLink.first,
                termsAccLink.second,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        mBinding?.tvTermCon?.text = spannable
        mBinding?.tvTermCon?.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun showPrivacy() {
        val termsPageTitle = getString(R.string.terms1)
        webPage(termsPageTitle, "https://www.company.example/app/privacy/")
    }

    private fun showTerms() {
        val termsPageTitle = getString(R.string.terms2)
        webPage(termsPageTitle, "https://www.company.example/app/tnc/")
    }


    /**
     * Uses the same PAGE_TITLE and PAGE_URL keys that handlePay uses for the payment page.
     */
    private fun webPage(pageTitle: String, pageUrl: String) {
        val bundle = bundleOf(
            "PAGE_TITLE" to pageTitle, "PAGE_URL" to pageUrl
        )
        findNavigationController()?.safeNavigate(
            R.id.subscriptionPlanFragment, R.id.action_subscriptionPlanFragment_to_webViewFragment, bundle
        )
    }

    private val subscriptionListener = object : SubscriptionPlanLyt.SubscriptionListener {
        override fun editDevices(position: Int?) {
            mAdapter?.planList?.apply {
                // A null or out-of-range position fails the range check, so the !! below only runs
                // on an in-range value.
                if (position in 0..<size) {
                    showEditDeviceDialog(position!!)
                }
            }
        }

        override fun continueToPayment(position: Int?) {
            mAdapter?.planList?.apply {
                if (position in 0..<size) {
                    handlePayment(position!!)
                }
            }
        }

        override fun getPriceBreakUp(position: Int?) {
            mAdapter?.planList?.apply {
                if (position in 0..<size) {
                    showPriceBreakUpDialog(position!!)
                }
            }
        }
    }

    /**
     * Navigates back to this fragment with PLAN_TYPE 0 and the same flow. DIRECT_LAUNCH is absent,
     * so the new instance reuses the cached device list.
     */
    private fun changePlan() {
        val bundle = bundleOf(
            "PLAN_TYPE" to 0, "DEV_SUB_TYPE" to isActiveFlow
        )
        findNavigationController()?.safeNavigate(
            R.id.subscriptionPlanFragment, R.id.action_global_to_subscriptionPlanFragment, bundle
        )
    }

    /**
     * pos is not read. The dialog returns a device list, and fetchEstimate reprices that list and
     * makes it the new localDevList.
     */
    private fun showEditDeviceDialog(pos: Int) {
        val editDeviceDialog = EditDevicesDialog()
        val bundle = bundleOf(
            "DEV_SUB_TYPE" to isActiveFlow
        )
        editDeviceDialog.arguments = bundle
        editDeviceDialog.listener = {
            fetchEstimate(it)
        }
        // Without a child fragment manager the dialog is not shown.
        editDeviceDialog.show(safeChildFragmentManager() ?: return, editDeviceDialog.tag)
    }

    private fun showBenefitsInfo() {
        findNavigationController()?.safeNavigate(
            R.id.subscriptionPlanFragment, R.id.action_global_to_subBenefitsFragment
        )
    }

    private fun handlePayment(position: Int) {
        // Plan type 0 maps to MONTHLY. Any other value, including -1 for a missing plan, maps to
        // YEARLY.
        val type =
            when (mAdapter?.planList?.safeGetOrNull(position)?.planType ?: -1) {
                0 -> "MONTHLY"
                else -> "YEARLY"
            }
        viewLifeCycleScope.launch(localIOScope) {
            val authToken = getAuthToken()
            // Renews localDevList, which is the list most recently priced.
            viewModel.renewForDevices(authToken, accountId, localDevList, type)
        }
    }

    private fun showPriceBreakUpDialog(pos: Int) {
        // The dialog listener goes straight to handlePay with any non-null RenewData, bypassing
        // renewLiveData.
        if (mAdapter?.planList.isNullOrEmpty())
            return

        val priceBreakUpDialog = PriceBreakUpDialog()
        val mBundle = bundleOf(
            "PLAN_TYPE" to
                (mAdapter?.planList?.safeGetOrNull(pos)?.planType ?: -1), "IS_PRODATA_FLOW" to isProData
        )
        priceBreakUpDialog.arguments = mBundle
        priceBreakUpDialog.listener = {
            it?.let { renewData -> handlePay(renewData) }
        }
        priceBreakUpDialog.show(safeChildFragmentManager() ?: return, priceBreakUpDialog.tag)
    }

    private fun showPlanConfirmation(pos: Int?) {
        findNavigationController()?.safeNavigate(
            R.id.subscriptionPlanFragment, R.id.action_subscriptionPlanFragment_to_planConfirmationFragment
        )
    }

    private fun launchPaymentUrl(renewData: RenewData?) {
        // Reset first so that when the user returns from the web view, the re-attached observer
        // doesn't see Success again.
        viewModel.renewLiveData.postValue(DataState.Init)
        renewData?.apply {
            handlePay(this)
        }
    }

    private fun handlePay(renewData: RenewData) {
        // Stored on the activity-scoped view model so the order number outlives this fragment once
        // it navigates away.
        viewModel.orderNumber = renewData.order?.orderNumber
        val mBundle = bundleOf(
            "PAGE_TITLE" to this@SubscriptionPlanFragment.getString(R.string.pay_now),
            "PAGE_URL" to (renewData.paymentCallbackURL.orEmpty())
        )
        findNavigationController()?.safeNavigate(
            R.id.subscriptionPlanFragment,
            R.id.action_subscriptionPlanFragment_to_webViewFragment,
            mBundle
        )
    }

    /**
     * An empty saved selection returns early and keeps the filtered list.
     */
    private fun handlePreviousSelection() {
        localDevList = if (isActiveFlow) {
            if (viewModel.selectedActiveList.isEmpty()) return
            viewModel.selectedActiveList
        } else {
            if (viewModel.selectedInactiveList.isEmpty()) return
            viewModel.selectedInactiveList
        }
    }


    override fun onClick(p0: View?) {
        when (p0?.id) {
            R.id.iv_back -> {
                // The back icon goes through the activity's back dispatcher.
                activity?.onBackPressedDispatcher?.onBackPressed()
            }

            R.id.tv_change_plan -> {
                changePlan()
            }

            else -> {}
        }
    }

    /**
     * Saves the current selection for this flow into its matching view-model list, which
     * handlePreviousSelection reads on the next load.
     */
    override fun onPause() {
        if (isActiveFlow) {
            viewModel.selectedActiveList.clear()
            viewModel.getSelectedList("ACTIVE")
                .also { viewModel.selectedActiveList.addAll(it) }
        } else {
            viewModel.selectedInactiveList.clear()
            viewModel.getSelectedList("INACTIVE")
                .also { viewModel.selectedInactiveList.addAll(it) }
        }
        super.onPause()
    }
}
