/*
 * Builds the account screen: a device count row, a subscription card, rows that lead to devices,
 * payments and notification status, and a shop dialog. onVendorInit wires the views once per
 * inflated binding through initView and initUi, then subscribes the view-model observers. onResume
 * and pull-to-refresh call initAccountInfo, which waits on internetDialog, reads the stored login
 * data and asks AccountViewModel for the device list. The myDevicesDataModel observer fills the
 * subscription card and may consume a pending navigationLink. A no-internet snackbar follows
 * connectivity changes and refreshes the screen when the connection returns.
 */
package com.zalmevex.xsafesdk.ui.fragment

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.net.toUri
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.zalmevex.analytics.AnalyticsTracker
import com.zalmevex.network.exception.RetrofitException
import com.zalmevex.network.model.ApiData
import com.zalmevex.network.model.LoginData
import com.zalmevex.network.model.UserDevicesItem
import com.zalmevex.vendorcamerasdk.DeviceType
import com.zalmevex.vendorcamerasdk.VendorManager
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.FragmentAccountBinding
import com.zalmevex.xsafesdk.model.DataState
import com.zalmevex.xsafesdk.ui.activity.BaseActivity
import com.zalmevex.xsafesdk.ui.dialog.ShopOptionsBottomSheet
import com.zalmevex.xsafesdk.utils.customViews.AccountSubscriptionLyt
import com.zalmevex.xsafesdk.utils.customViews.CustomSnackBar
import com.zalmevex.xsafesdk.viewmodel.AccountViewModel
import com.zalmevex.xsafesdk.viewmodel.CameraViewModel
import com.zalmevex.xsafesdk.utils.getErrorMessage
import com.zalmevex.xsafesdk.utils.isPostPaid
import com.zalmevex.xsafesdk.utils.safeGetOrNull
import com.zalmevex.xsafesdk.utils.safeNavigate
import com.zalmevex.xsafesdk.utils.safeChildFragmentManager
import com.zalmevex.xsafesdk.utils.updateCamName
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import app.error.NetworkUtils
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.event.BreadcrumbLogger

@AndroidEntryPoint
class AccountFragment : Hilt_AccountFragment(),
    View.OnClickListener {

    /**
     * Kept across onCreateView calls and never set back to null in this class, so a recreated view
     * reuses the same inflated layout and the listeners already set on it.
     */
    private var mBinding: FragmentAccountBinding? = null
    /**
     * Both view models are scoped to the activity, so navigationLink, camStatus and the selection
     * lists are shared with other fragments of that activity and outlive this view.
     */
    private val accountViewModel: AccountViewModel by activityViewModels()
    private val camViewModel: CameraViewModel by activityViewModels()
    /**
     * False for the subscribe-new flow and true for the renew flow; showUpgradePlan sends it as
     * DEV_SUB_TYPE, and handleStatus reuses the last value.
     */
    private var isActiveFlow = false
    /**
     * The order-history observer calls handleStatus only while this is true, and handleStatus sets
     * it back to false.
     */
    private var isSubClick = false
    private var snackBar: CustomSnackBar? = null
    /**
     * True only when onCreateView inflated a new binding; onVendorInit reads it to decide whether
     * views must be wired again.
     */
    private var isFreshUi = true

    override fun onCreate(savedInstanceState: Bundle?) {
        AnalyticsTracker.screenName = "account"
        AnalyticsTracker.trackPageLoad("pageOpen", "accountPage")
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Worked case: the first call finds mBinding null, so isFreshUi is true and the layout is
        // inflated. A later call after returning to this screen finds the binding, so isFreshUi is
        // false and the old layout is returned.
        isFreshUi = mBinding == null
        if (mBinding == null) {
            // View-model live data is reset only when the layout is inflated for the first time; a
            // reused binding keeps the state it already shows.
            accountViewModel.resetLiveData()
            mBinding = FragmentAccountBinding.inflate(inflater, container, false)
        }
        return mBinding?.root
    }

    override fun onStart() {
        AnalyticsTracker.trackPageLoad("pageLoaded", "accountPage")
        super.onStart()
    }


    override fun onDestroy() {
        internetDialog?.clearListener()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // The snackbar is dismissed and the connectivity listener is detached while paused, so
        // connection changes in the background show nothing. onResume registers the listener
        // again.
        snackBar?.dismiss()
        snackBar = null

        internetDialog?.connectivityListener = null
    }

    private fun fetchCameraStatus() {
        // The refresh on resume happens only when camStatus is set; otherwise no device request is
        // started here.
        if (accountViewModel.camStatus) {
            initAccountInfo()
        }
    }

    override fun onResume() {
        super.onResume()

        fetchCameraStatus()
        // This check covers a connection that was already lost before the listener below is
        // registered.
        if (internetDialog?.isConnected == false) {
            showNoInternetSnackBar()
        }


        // Register network change listener
        internetDialog?.connectivityListener = { connected ->
            if (!connected) {
                showNoInternetSnackBar()
            } else {
                //dismiss snackbar
                snackBar?.dismiss()
                snackBar = null
            }
        }
    }

    override fun onClick(v: View?) {
        // Only the shop button is dispatched here; clicks on other ids are ignored.
        when (v?.id) {
            R.id.btn_shop -> showShopOptionsDialog()
        }
    }

    override fun onVendorInit() {
        // Observers are registered on every call because they are bound to viewLifecycleOwner,
        // which is new for each view. Listeners and initUi run only for a newly inflated binding.
        if (isFreshUi)
            initView()
        observeViewModel()
    }

    private fun initView() {
        mBinding?.apply {
            accountLyt.accountLytListener = accountLytListener
            nsv.setOnScrollChangeListener(scrollListener)
            siDevices.onItemClicked = itemClicked
            siPayment.onItemClicked = itemClicked
            siNotificationStatus.onItemClicked = itemClicked
            clickHandler = this@AccountFragment
            // When offline, showNoInternetSnackBar also stops the refresh spinner; otherwise a
            // forced refresh is requested.
            pullToRefresh.setOnRefreshListener(nsv) {
                if (internetDialog?.isConnected == false) {
                    showNoInternetSnackBar()
                } else initAccountInfo(true)
            }
        }

        initUi()
    }

    private val scrollListener = NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
        val elevation = accountViewModel.elevationValue(scrollY)
        mBinding?.clToolbar?.let {
            ViewCompat.setElevation(
                it,
                elevation
            )
        }
    }

    /**
     * A single handler shared by the three list rows, which picks the destination by view id.
     */
    private val itemClicked: (View) -> Unit = { view ->
        when (view.id) {
            R.id.si_devices -> {
                showDevicesFragment()
            }

            R.id.si_payment -> {
                showPaymentFragment()
            }

            R.id.si_notification_status -> {
                showNotificationStatusFragment()
            }
        }
    }

    private val accountLytListener = object : AccountSubscriptionLyt.AccountLytListener {
        override fun showBenefits() {
            showBenefitsFragment()
        }

        override fun manageSubscription() {
            if (internetDialog?.isConnected == true) {
                showManageSubscriptionFragment()
            } else showNoInternetSnackBar()
        }

        // The number of unsubscribed devices is tracked as the analytics category and their serial
        // list as the label. The flow is marked as a new subscription before the connectivity
        // check.
        override fun subscribeDevice(size: Int, unSubDevList: String) {
            AnalyticsTracker.trackUserEvent(
                "subscribe_now",
                "subscriptions",
                category = size.toString(),
                label = unSubDevList
            )

            isActiveFlow = false
            if (internetDialog?.isConnected == true) {
                showUpgradePlan(isActiveFlow)
            } else showNoInternetSnackBar()
        }

        override fun renewInfo() {
            // Marks the renew flow, so the plan screen gets DEV_SUB_TYPE true.
            isActiveFlow = true
            if (internetDialog?.isConnected == true) {
                showUpgradePlan(isActiveFlow)
            } else showNoInternetSnackBar()
        }
    }

    private fun initAccountInfo(isPullToRefresh: Boolean = false) {
        // A null camera list counts as zero cameras.
        val camCount = camViewModel.cameraListLiveData.value?.size ?: 0
        // accountApiInit is cleared before every attempt, including attempts that send no request.
        accountViewModel.accountApiInit = false
        // With no cameras, no request is made. The card is hidden, and the spinner is stopped only
        // for pull-to-refresh, since no other caller starts it.
        if (camCount > 0) {
            // The fetch is deferred to internetDialog's callback, so it runs only when that
            // callback is invoked.
            internetDialog?.internetCallback {
                fetchDevicesIfActive(isPullToRefresh)
            }
        } else {
            if (isPullToRefresh) mBinding?.pullToRefresh?.setRefreshing(false)
            mBinding?.accountLyt?.visibility = View.GONE
        }
    }

    private fun fetchDevicesIfActive(isPullToRefresh: Boolean) {
        if (!isActive) return
        fetchMyDevicesList(isPullToRefresh)
    }

    private fun initUi() {
        val camCount = camViewModel.cameraListLiveData.value?.size ?: 0
        val deletedCount = accountViewModel.deletedCamerasLiveData.value?.size ?: 0

        // Example: with 0 cameras and 2 deleted cameras, the arrow is shown and the subtitle is
        // formatted with 2.
        mBinding?.siDevices?.arrowVisibility = camCount > 0 || deletedCount > 0
        mBinding?.siDevices?.subTitle = "${getString(R.string.n_devices_installed, camCount + deletedCount)}"

        if (camCount == 0) mBinding?.accountLyt?.visibility = View.GONE

        // getUserType is a suspend call, so it runs in lifecycleScope. The payment row is hidden
        // when it returns 2 and shown for any other value.
        lifecycleScope.launch {
            val userType = accountViewModel.getUserType()
            mBinding?.siPayment?.visibility = if (userType == 2) View.GONE else View.VISIBLE
        }
    }

    private fun observeViewModel() {
        accountViewModel.myDevicesDataModel.observe(viewLifecycleOwner) { dataModel ->
            dataModel?.let {
                when (it) {
                    is DataState.Loading -> handleLoader(true)

                    is DataState.Success -> {
                        // On success, the loader and spinner stop before the card is filled. A
                        // pending navigation link is handled only after the device list has
                        // arrived.
                        handleLoader(false)
                        mBinding?.pullToRefresh?.setRefreshing(false)
                        updateAccountDevicesInfo(it.data)
                        val navValue = accountViewModel.navigationLink.value
                        // This branch handles links when camStatus is true, so the link acts on
                        // fresh device data. Posting null clears the link so a later emission or
                        // re-observation does not repeat it.
                        if (accountViewModel.camStatus && navValue != null) {
                            accountViewModel.navigationLink.postValue(null)
                            handleNavLink(navValue)
                        }
                    }

                    is DataState.Error -> {
                        handleLoader(false)
                        mBinding?.pullToRefresh?.setRefreshing(false)
                        mBinding?.accountLyt?.visibility = View.GONE

                        // Network-kind failures fall back to the cached camera list. Any other
                        // error, including a null exception, shows the API error snackbar.
                        val retrofitException = it.exception?.let { exception ->
                            NetworkUtils.asRetrofitException(exception)
                        }
                        if (retrofitException?.kind == RetrofitException.Kind.NETWORK){
                            accountViewModel.getCameraMWCacheList()
                        } else {
                            activity?.let { activity ->
                                CustomSnackBar.showApiError(
                                    activity,
                                    it.getErrorMessage(activity)
                                )
                            }
                        }
                    }

                    is DataState.Logout -> {
                        handleLoader(false)
                        mBinding?.pullToRefresh?.setRefreshing(false)
                        resetDataLogout()
                    }

                    is DataState.Init -> accountViewModel.getCameraMWCacheList()
                }
            }
        }

        accountViewModel.navigationLink.observe(viewLifecycleOwner) {
            it?.let {
                // When camStatus is false, no device fetch is awaited, so the link is cleared and
                // handled immediately. The success branch above covers the true case.
                if (!accountViewModel.camStatus) {
                    accountViewModel.navigationLink.postValue(null)
                    handleNavLink(it)
                }
            }
        }

        // Both Logout and Success lead to unregistering the push token; other states are ignored.
        accountViewModel.logoutLiveDataResponse.observe(viewLifecycleOwner) {
            it?.let { t ->
                when (t) {
                    is DataState.Logout -> handleUnregister()
                    is DataState.Success -> handleUnregister()
                    is DataState.Loading -> handleLoader(true)
                    is DataState.Error -> {
                        handleLoader(false)
                        val retrofitException = t.exception?.let { exception ->
                            NetworkUtils.asRetrofitException(exception)
                        }

                        if (retrofitException?.kind == RetrofitException.Kind.NETWORK) showNoInternetSnackBar()
                        else activity?.let {
                            CustomSnackBar.showApiError(
                                it,
                                t.getErrorMessage(it)
                            )
                        }
                    }

                    else -> {}
                }
            }
        }

        accountViewModel.orderHistoryDataModel.observe(viewLifecycleOwner) { dataModel ->
            dataModel?.let {
                when (it) {
                    is DataState.Loading -> handleLoader(true)

                    is DataState.Success -> {
                        handleLoader(false)
                        // The status is taken from the first order only; a missing data, orders or
                        // first element leaves it null, and handleStatus then opens the plan
                        // screen.
                        val orderStatus = it.data.data?.orders?.safeGetOrNull(0)?.surveillanceOrderStatus

                        if (isSubClick) {
                            handleStatus(orderStatus)
                        }
                    }

                    is DataState.Error -> {
                        handleLoader(false)
                        val retrofitException = it.exception?.let { exception ->
                            NetworkUtils.asRetrofitException(exception)
                        }
                        // Network errors are silent here; only other errors show a snackbar.
                        if (retrofitException?.kind != RetrofitException.Kind.NETWORK) {
                            activity?.let { activity ->
                                CustomSnackBar.showApiError(activity, it.getErrorMessage(activity))
                            }
                        }
                    }

                    is DataState.Logout -> {
                        handleLoader(false)
                        resetDataLogout()
                    }

                    else -> {}
                }
            }
        }
    }

    private fun handleNavLink(navLink: String) {
        // ACCOUNT_TAB scrolls to the top and forces a refresh, so the spinner is stopped when the
        // result arrives.
        if (navLink == "ACCOUNT_TAB") {
            mBinding?.nsv?.scrollTo(0, 0)
            initAccountInfo(true)
        } else if (navLink == "SEE_RENEW") {
            mBinding?.nsv?.scrollTo(0, 0)
            // Example: devices A (INACTIVE, serial S1), B (ACTIVE) and C (INACTIVE, no serial)
            // give size 2 and the label "S1, ", because joinToString uses ", " and a null serial
            // becomes an empty string.
            val inactDevList = mBinding?.accountLyt?.myDevicesInfo?.filter { it.subscription?.status == "INACTIVE" } ?: ArrayList()
            // With no inactive devices, or no card data yet, the link is consumed without any
            // action.
            if (inactDevList.isEmpty()) {
                return
            }
            accountLytListener.subscribeDevice(inactDevList.size, inactDevList.joinToString { it.serialId ?: "" })
        }
    }

    // Reads the stored login data; null when it is missing or cannot be parsed
    private suspend fun readSurveillance(baseActivity: BaseActivity): ApiData? {
        // An empty stored value returns null before any parsing.
        val data = baseActivity.appViewModel.getEncryptUser()
        if (data.isEmpty()) return null
        val applicationContext = baseActivity.applicationContext
        // A parse failure is written to a debug log file in the app's external documents
        // directory, and null is returned instead of throwing.
        return try {
            val loginData = Gson().fromJson(data, LoginData::class.java)
            loginData?.surveillance
        } catch (e: Exception) {
            BreadcrumbLogger.logMessage(
                "$e\nUser Info error\n\n",
                400,
                file = File(
                    applicationContext?.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS),
                    "encryption_debug.log"
                )
            )
            null
        }
    }

    private fun fetchMyDevicesList(isPullToRefresh: Boolean) {
        // Runs on localIOScope. When no login data is found, the restart intent is started on
        // localMainScope and the request is skipped.
        viewLifeCycleScope.launch(localIOScope) {
            // If no stored login data can be read, the app task is restarted and no request is
            // sent.
            val surveillance = (activity as? BaseActivity)?.let { readSurveillance(it) }
                ?: (activity as? BaseActivity)?.let { readSurveillance(it) }
                ?: run {
                    withContext(localMainScope) {
                        activity?.let { it.startActivity(Intent.makeRestartActivityTask(it.componentName)) }
                    }
                    return@launch
                }

            // Missing token or account fields are sent as empty strings rather than stopping the
            // request.
            val authToken = surveillance?.authToken.orEmpty()
            val accountId = surveillance?.accountId.orEmpty()
            accountViewModel.fetchMyDevicesList(authToken, accountId, isPullToRefresh)
        }
    }

    private fun handleUnregister(){
        // The token is unregistered off the main thread, then the loader is hidden and the logout
        // reset runs on localMainScope, in that order.
        lifecycleScope.launch(localIOScope) {
            val uniqueId = appViewModel.getUniqueId()
            VendorManager.unRegisterToken(DeviceType.EZVIZ, uniqueId)
            withContext(localMainScope) {
                handleLoader(false)
                resetDataLogout(false)
            }
        }
    }

    private fun updateAccountDevicesInfo(myDevicesInfoData: List<UserDevicesItem>) {
        // The card is hidden when the server returns no devices or the local camera list is null
        // or empty.
        if (myDevicesInfoData.isEmpty() || camViewModel.cameraListLiveData.value.isNullOrEmpty()) {
            mBinding?.accountLyt?.visibility = View.GONE
        } else {
            val allUsersArePostpaid = myDevicesInfoData.all { it.isPostPaid }
            if (allUsersArePostpaid) {
                mBinding?.clPayment?.visibility = View.GONE
            }

            // Update camera names from the serial-to-name map
            myDevicesInfoData.updateCamName(camViewModel.getCamNameForSerial())

            // The list is non-empty in this branch, so the card is made visible.
            mBinding?.accountLyt?.visibility = if(myDevicesInfoData.isEmpty()) View.GONE else View.VISIBLE
            updateAccountValues(myDevicesInfoData)

            // Apply the values again after a short delay
            lifecycleScope.launch(localMainScope) {
                delay(300)
                updateAccountValues(myDevicesInfoData)
            }
        }
    }

    private fun updateAccountValues(myDevicesInfoData: List<UserDevicesItem>) {
        mBinding?.accountLyt?.let {
            // The plan type is computed from the device list; showUpgradePlan later reads it back
            // from the card as PLAN_TYPE.
            it.planType = accountViewModel.getMyPlanType(
                    myDevicesInfoData
                )
            it.deviceDataMap = camViewModel.deviceDataMap
            it.myDevicesInfo = myDevicesInfoData
            // Redraws the card after all three values are set.
            it.postInvalidate()
        }
    }

    private fun showManageSubscriptionFragment() {
        findNavigationController()?.safeNavigate(
            currentFragmentId = R.id.accountFragment,
            actionId = R.id.action_accountFragment_to_manageSubscriptionFragment
        )
    }

    private fun showDevicesFragment() {
        AnalyticsTracker.trackUserEvent("my_devices", "profile")
        findNavigationController()?.safeNavigate(
            currentFragmentId = R.id.accountFragment,
            actionId = R.id.action_accountFragment_to_devicesSharingFragment
        )
    }

    private fun showNotificationStatusFragment() {
        AnalyticsTracker.trackUserEvent("notifications_status", "profile", category = "card_arrow")
        findNavigationController()?.safeNavigate(
            currentFragmentId = R.id.accountFragment,
            actionId = R.id.action_accountFragment_to_notificationStatusFragment
        )
    }

    private fun showPaymentFragment() {
        AnalyticsTracker.trackUserEvent("my_order", "profile")
        // Order history is reset to Init and payment history cleared before navigating, so the
        // payment screen starts without earlier results.
        accountViewModel.orderHistoryDataModel.postValue(DataState.Init)
        accountViewModel.paymentHistoryModel.clear()
        findNavigationController()?.safeNavigate(
            currentFragmentId = R.id.accountFragment,
            actionId = R.id.action_global_to_paymentHistoryFragment
        )
    }

    private fun showBenefitsFragment() {
        findNavigationController()?.safeNavigate(
            currentFragmentId = R.id.accountFragment,
            actionId = R.id.action_global_to_subBenefitsFragment
        )
    }

    private fun showUpgradePlan(isDevFlow: Boolean) {
        val bundle = Bundle()
        // PLAN_TYPE falls back to 0 when the binding or card is missing.
        bundle.putInt("PLAN_TYPE", mBinding?.accountLyt?.planType ?: 0)
        bundle.putBoolean("DEV_SUB_TYPE", isDevFlow)

        // Earlier estimate and renew results and both selection lists are cleared, so the plan
        // screen starts with no selection.
        accountViewModel.estimateLiveData.postValue(null)
        accountViewModel.renewLiveData.postValue(null)
        accountViewModel.selectedActiveList.clear()
        accountViewModel.selectedInactiveList.clear()

        findNavigationController()?.safeNavigate(
            currentFragmentId = R.id.accountFragment,
            actionId = R.id.action_global_to_subscriptionPlanFragment,
            args = bundle
        )
    }

    private fun handleStatus(status: String?) {
        // The flag is cleared first, so a later order-history emission does not navigate again. A
        // pending order shows a snackbar; any other status, including null, opens the plan screen.
        isSubClick = false
        if (status == "ORDER_PENDING") {
            activity?.let {
                CustomSnackBar.showPaymentPending(it)
            }
        } else showUpgradePlan(isActiveFlow)
    }

    private fun showShopOptionsDialog() {
        val dialog = ShopOptionsBottomSheet()
        // The sheet reports 1 for the product page and 2 for the companion app; other values do
        // nothing.
        dialog.listener = { type ->
            when (type) {
                1 -> launchProductsWebPage()

                2 -> launchThanksAppDeepLink()
            }
        }
        // The sheet is shown only when a child fragment manager is available.
        safeChildFragmentManager()?.let {dialog.show(it, dialog.tag)}
    }

    private fun launchProductsWebPage() {
        // Uses a browser selector intent, so the product page opens in a browser app rather than
        // another handler for the link.
        val intent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_BROWSER)
        intent.data = "https://www.carrier.example/xsafe/security-camera".toUri()
        context?.startActivity(intent)
    }

    private fun launchThanksAppDeepLink() {
        val deepLink = "https://www.carrier.example/new-connection/xsafe"
        // If the companion app is installed, the link opens through a view intent. If it is not
        // installed, or if any step throws, the store listing is opened instead.
        try {
            val uri = deepLink.toUri()
            if (isAppInstalled("com.example.companionapp")) {
                val launchIntent = Intent(Intent.ACTION_VIEW, uri)
                context?.startActivity(launchIntent)
            } else {
                launchPlayStoreThanksApp()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            launchPlayStoreThanksApp()
        }
    }

    private fun isAppInstalled(packageName: String): Boolean {
        return try {
            // A missing package throws NameNotFoundException and returns false; a null context
            // also yields false.
            context?.packageManager?.getApplicationInfo(packageName, 0) != null
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    private fun launchPlayStoreThanksApp() {
        // The market-scheme intent is tried first. If starting it throws, for example when no app
        // handles that scheme, the web store page is opened instead.
        try {
            val intent = Intent(Intent.ACTION_VIEW, "market://details?id=com.example.companionapp".toUri())
            context?.startActivity(intent)
        } catch (e: Exception) {
            val intent = Intent(Intent.ACTION_VIEW, "https://play.google.com/store/apps/details?id=com.example.companionapp".toUri())
            context?.startActivity(intent)
        }
    }

    private fun showNoInternetSnackBar() {
        // Stops any refresh spinner and replaces an earlier snackbar, so only one stays on screen.
        mBinding?.pullToRefresh?.setRefreshing(false)
        snackBar?.dismiss()
        activity?.let {
            // The snackbar cannot be dismissed by the user. When its callback reports the network
            // is back, it clears itself and forces a refresh of the account info.
            snackBar = CustomSnackBar.showNetworkErrorNotCancellable(it) { isNetworkAvailable ->
                if (isNetworkAvailable) {
                    snackBar?.dismiss()
                    snackBar = null
                    initAccountInfo(true)
                }
            }
        }
    }
}
