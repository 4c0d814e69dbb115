/*
 * Shows the result of a payment order and keeps it up to date. Setup shows the loader, wires the
 * buttons and pull-to-refresh, subscribes to three LiveData streams of the activity-scoped
 * AccountViewModel, and asks for payment labels. A successful label load starts the order-details
 * request, and that result drives updatePaymentStatus. A pending or unrecognised status schedules
 * another order request after five seconds, so the screen polls until the order leaves that state.
 * Each request first reads the stored login JSON through resolveSurveillance for a token and
 * account id. Both are kept in fields, so a later renewal reuses them.
 */
package com.zalmevex.xsafesdk.ui.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import com.zalmevex.network.exception.RetrofitException
import com.zalmevex.network.model.ApiData
import com.zalmevex.network.model.LoginData
import com.zalmevex.network.model.Order
import com.zalmevex.network.model.PaymentLabel
import com.zalmevex.network.model.RenewData
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.FragmentPaymentStatusBinding
import com.zalmevex.xsafesdk.model.DataState
import com.zalmevex.xsafesdk.ui.activity.BaseActivity
import com.zalmevex.xsafesdk.ui.activity.SplashScreenActivity
import com.zalmevex.xsafesdk.utils.CommonUtils
import com.zalmevex.xsafesdk.utils.getErrorMessage
import com.zalmevex.xsafesdk.utils.loadImageLib
import com.zalmevex.xsafesdk.utils.safeGetOrNull
import com.zalmevex.xsafesdk.utils.safeNavigate
import com.zalmevex.xsafesdk.utils.customViews.CustomSnackBar
import com.zalmevex.xsafesdk.viewmodel.AccountViewModel
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import app.error.NetworkUtils
import logging.ErrorLogger
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PaymentStatusFragment : Hilt_PaymentStatusFragment() {

    /**
     * Scoped to the host activity, so the order number, the renewal request and the label results
     * are shared with the activity's other fragments.
     */
    private val viewModel: AccountViewModel by activityViewModels()
    /**
     * Nullable binding. Every access goes through ?. so a call made while it is unset does
     * nothing.
     */
    private var mBinding: FragmentPaymentStatusBinding? = null
    /**
     * Empty until a credentials load finishes. Each later load overwrites it, and
     * handleRetryPayment reuses the last value without reloading.
     */
    private var accountId: String = ""
    private var token: String = ""
    /**
     * Holds the last paymentStatus written by updatePaymentStatus. btnDone compares it with a
     * literal to choose between retry and going home.
     */
    private var orderStatus = "ORDER_PENDING"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentPaymentStatusBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    /**
     * Base-class hook that starts the whole screen flow through initView.
     */
    override fun onVendorInit() {
        initView()
    }

    private fun getOrderDetails() {
        // When resolveSurveillance finds nothing, token and accountId become empty strings and the
        // request is still sent.
        viewLifeCycleScope.launch(localIOScope) {
            val apiData = resolveSurveillance()

            token = apiData?.authToken ?: ""
            accountId = apiData?.accountId ?: ""
            // No request is made while the view model has no order number.
            viewModel.orderNumber?.let { viewModel.getOrderDetails(token, accountId, it) }
        }
    }

    private fun getPaymentLabels() {
        viewLifeCycleScope.launch(localIOScope) {
            val apiData = resolveSurveillance()

            token = apiData?.authToken ?: ""
            accountId = apiData?.accountId ?: ""
            // The answer arrives on paymentLabelLiveData, whose Success branch calls
            // getOrderDetails, so on first load the labels come before the order.
            viewModel.getPaymentLabels(token, accountId)
        }
    }

    /**
     * Returns the parsed credentials. When both reads give null, or the host is not a
     * BaseActivity, it restarts the activity's task and still returns null to the caller.
     */
    private suspend fun resolveSurveillance(): ApiData? {
        (activity as? BaseActivity)?.let { baseActivity ->
            loadSurveillance(baseActivity)?.let { return it }
        }
        // Second attempt with the current activity before giving up
        val apiData = (activity as? BaseActivity)?.let { loadSurveillance(it) }
        // Restarting with makeRestartActivityTask clears the task and relaunches this activity's
        // component as its root.
        if (apiData == null) {
            // No user data found; the activity task is restarted
            activity?.let { act -> act.startActivity(Intent.makeRestartActivityTask(act.componentName)) }
        }
        return apiData
    }

    /**
     * Reads the stored user string and parses it with Gson as LoginData. An empty string returns
     * null before parsing. The phone number and FCM token are read only for the error log.
     */
    private suspend fun loadSurveillance(activity: BaseActivity): ApiData? {
        val mobileNumber = activity.appViewModel.getUserPhoneName().first
        val fcmToken = activity.appViewModel.getFCMToken()
        val encryptedUser = activity.appViewModel.getEncryptUser()
        if (encryptedUser.isEmpty()) return null

        val applicationContext = activity.applicationContext
        return try {
            // Gson can return null for a JSON null, so userData is null-checked before its field
            // is read.
            val userData = Gson().fromJson(encryptedUser, LoginData::class.java)
            userData?.surveillance
        } catch (e: Exception) {
            e.printStackTrace()
            // The log records the user string's length rather than its content, and only whether
            // the FCM token is set. The file sits under the app's external documents directory,
            // whose lookup may return null.
            ErrorLogger.error(
                buildString {
                    append("User Info error\n\n")
                    append("UserData => ${encryptedUser.length} chars\n")
                    append("Mobile Number => $mobileNumber\n\n")
                    append("Fcm Token => ${if (fcmToken.isEmpty()) "empty" else "set"}\n\n")
                    append(e.message)
                },
                400,
                null,
                File(
                    applicationContext?.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS),
                    "encryption_debug.log"
                )
            )
            // A parse failure ends as null, which resolveSurveillance treats like missing data.
            null
        }
    }

    /**
     * Resends the stored renewal request; without one the tap does nothing. Missing devices fall
     * back to an empty list and a missing plan to MONTHLY.
     */
    private fun handleRetryPayment() {
        val estimateReqModel = viewModel.renewReqModel
        if (estimateReqModel != null) {
            val deviceIds = viewModel.renewReqModel?.devices ?: arrayListOf()
            val planType = viewModel.renewReqModel?.plan ?: "MONTHLY"

            viewLifeCycleScope.launch(localIOScope) {
                // The result arrives on renewLiveData, whose Success branch opens the payment
                // page.
                viewModel.renewForDevices(token, accountId, deviceIds, planType)
            }
        }
    }

    private fun initObserver() {
        viewModel.orderDetailsLiveData.observe(viewLifecycleOwner) { response ->
            response?.let {
                when (it) {
                    is DataState.Loading -> {
                        handleLoader(true)
                    }
                    is DataState.Success -> {
                        // The refresh spinner is cleared in every branch except Loading, so a pull
                        // ends whether the call succeeds or fails.
                        mBinding?.pullToRefresh?.isRefreshing = false
                        handleLoader(false)
                        val order = it.data.data
                        context?.let { ctx -> updatePaymentStatus(order, ctx) }
                    }
                    is DataState.Error -> {
                        handleLoader(false)
                        mBinding?.pullToRefresh?.isRefreshing = false
                        // A null exception gives a null kind, which is not NETWORK, so the
                        // snackbar still shows. Only errors mapped to the NETWORK kind stay
                        // silent.
                        if (it.exception?.let { e -> NetworkUtils.asRetrofitException(e) }?.kind != RetrofitException.Kind.NETWORK)
                            activity?.let { it1 ->
                                CustomSnackBar.showApiError(
                                    it1,
                                    it.getErrorMessage(it1)
                                )
                            }
                    }
                    is DataState.Logout -> {
                        handleLoader(false)
                        mBinding?.pullToRefresh?.isRefreshing = false
                        // A Logout result resets the session data instead of showing an error.
                        resetDataLogout()
                    }
                    else -> {
                        handleLoader(false)
                        mBinding?.pullToRefresh?.isRefreshing = false
                    }
                }
            }
        }

        viewModel.renewLiveData.observe(viewLifecycleOwner) {
            it?.let {
                when (it) {
                    is DataState.Loading -> {
                        handleLoader(true)
                    }
                    is DataState.Success -> {
                        handleLoader(false)
                        launchPaymentUrl(it.data.data)
                    }
                    is DataState.Error -> {
                        handleLoader(false)
                        if (it.exception?.let { e -> NetworkUtils.asRetrofitException(e) }?.kind != RetrofitException.Kind.NETWORK)
                            activity?.let { it1 ->
                                CustomSnackBar.showApiError(
                                    it1,
                                    it.getErrorMessage(it1)
                                )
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

        viewModel.paymentLabelLiveData.observe(viewLifecycleOwner) {
            it?.let {
                when (it) {
                    is DataState.Loading -> {
                        handleLoader(true)
                    }
                    is DataState.Success -> {
                        // The loader stays on here. It is hidden by the order-details result that
                        // this call produces.
                        getOrderDetails()
                    }
                    is DataState.Error -> {
                        handleLoader(false)
                        // Unlike the other two streams, errors here show a snackbar even for
                        // network failures.
                        activity?.let { it1 -> CustomSnackBar.showApiError(it1, it.getErrorMessage(it1)) }
                    }
                    is DataState.Logout -> {
                        handleLoader(false)
                        resetDataLogout()
                    }
                    else -> {
                        handleLoader(false)
                    }
                }
            }
        }
    }

    private fun initView() {
        // The loader is shown before any request and is hidden by the label, order or renewal
        // observers.
        handleLoader(true)
        mBinding?.apply {
            btnTryLater.setOnClickListener {
                navigateToHomePageWithClearStack()
            }
            btnDone.setOnClickListener {
                // Retry runs only when the stored status equals this exact literal; any other
                // status returns home.
                if (orderStatus == "PAYMENT_FAILURE")
                    handleRetryPayment()
                else
                    navigateToHomePageWithClearStack()
            }
            pullToRefresh.apply {
                // A pull reloads only the order, through onRefreshOrderDetails.
                setOnRefreshListener(scrollPaymentStatus,
                    this@PaymentStatusFragment::onRefreshOrderDetails)
            }
        }

        initObserver()
        getPaymentLabels()
    }

    /**
     * Opens the web view with the renewal's callback URL and a pay-now title. A null renewal or a
     * missing navigation controller does nothing, and a null URL is sent as an empty string.
     */
    private fun launchPaymentUrl(renewData: RenewData?) {
        renewData?.let {
            val bundle = Bundle()
            bundle.putString("PAGE_TITLE", getString(R.string.pay_now))
            bundle.putString("PAGE_URL", it.paymentCallbackURL ?: "")
            findNavigationController()?.let { navController ->
                navController.safeNavigate(
                    R.id.paymentStatusFragment,
                    R.id.action_paymentStatusFragment_to_webViewFragment,
                    bundle
                )
            }
        }
    }

    /**
     * Clears the shared view model's state, starts the splash screen and finishes the host
     * activity.
     */
    private fun navigateToHomePageWithClearStack() {
        viewModel.resetLiveData()
        val intent = Intent(context, SplashScreenActivity::class.java)
        startActivity(intent)
        activity?.finish()
    }

    /**
     * Fills the order fields, records the status, and picks labels, fallback icon and colour for
     * it. For example, COMPLETED uses the success labels in green, and FAILED uses the fail labels
     * and sets isFailed. ORDER_PENDING, null or any other value shows the progress labels and
     * schedules another request.
     */
    private fun updatePaymentStatus(order: Order?, context: Context) {
        mBinding?.tvAmountValue?.text = getString(R.string.amount_rs, order?.subscriptionCost?.toLong())
        mBinding?.tvOrderIdValue?.text = order?.orderNumber
        // Only a first plan whose validityType is MONTHLY, in any case, gives the monthly label.
        // Any other value, or no plan, gives the annual one.
        val subscriptionPlan = order?.subscrPlans?.safeGetOrNull(0)
        val validity =
            if (subscriptionPlan?.validityType?.equals("MONTHLY", true) == true) R.string.monthly_plan else R.string.annual_plan

        mBinding?.tvForValue?.text = getString(validity)
        mBinding?.tvDateValue?.text = CommonUtils.formatTimeStamp(
            "dd/MM/yyyy hh:mm:ss a",
            order?.createdOn ?: "",
            "h:mm aaa, dd MMM ‘yy"
        )

        // A null status counts as pending, so polling continues.
        val paymentStatus = order?.paymentStatus ?: "ORDER_PENDING"

        orderStatus = paymentStatus
        // Labels come from the last label result. If that is not Success, every label is null, and
        // updatePaymentUI gets a null image URL and null text.
        val paymentLabel =
            (viewModel.paymentLabelLiveData.value as? DataState.Success<PaymentLabel>)?.data
        when (orderStatus) {
            ORDER_STATE_PENDING -> {
                updatePaymentUI(
                    context,
                    paymentLabel?.payProgressImage,
                    R.drawable.ic_waiting,
                    paymentLabel?.payInProgressTitle,
                    paymentLabel?.payInProgressSubTitle,
                    R.color.color_subscription_error
                )
                updateOrderStatusAPI()
            }
            ORDER_STATE_SUCCESS -> {
                updatePaymentUI(
                    context,
                    paymentLabel?.paySuccessImage,
                    R.drawable.ic_check_hollow,
                    paymentLabel?.paySuccessTitle,
                    paymentLabel?.paySuccessSubTitle,
                    R.color.color_green_zone
                )
            }
            ORDER_STATE_FAILURE -> {
                updatePaymentUI(
                    context,
                    paymentLabel?.payFailImage,
                    R.drawable.ic_warning_red,
                    paymentLabel?.payFailTitle,
                    paymentLabel?.payFailSubTitle,
                    R.color.color_btn_red
                )
                // The layout's failed state is set only in this branch.
                mBinding?.isFailed = true
            }
            else -> {
                updatePaymentUI(
                    context,
                    paymentLabel?.payProgressImage,
                    R.drawable.ic_waiting,
                    paymentLabel?.payInProgressTitle,
                    paymentLabel?.payInProgressSubTitle,
                    R.color.color_subscription_error
                )
                updateOrderStatusAPI()
            }
        }
    }

    /**
     * Loads the label image into ivStatus with the bundled drawable as its error image, then sets
     * the title, its colour and the subtitle. A null title or subtitle leaves that view empty.
     */
    private fun updatePaymentUI(
        context: Context,
        imageURL: String?,
        @DrawableRes errorDrawable: Int,
        title: String?,
        subtitle: String?,
        @ColorRes statusTextColor: Int
    ) {
        mBinding?.ivStatus?.loadImageLib(
            imageURL,
            errorDrawable
        )

        mBinding?.tvStatus?.text = title
        mBinding?.tvStatus?.setTextColor(ContextCompat.getColor(context, statusTextColor))
        mBinding?.tvStatusDesc?.text = subtitle
    }

    /**
     * Reloads the order only, not the labels.
     */
    private fun onRefreshOrderDetails() {
        getOrderDetails()
    }

    // A pending order is asked for again after a pause while this screen is shown; the answer
    // runs through updatePaymentStatus, which asks again only while it stays pending.
    private fun updateOrderStatusAPI() {
        // Launched without localIOScope. Cancelling viewLifeCycleScope also cancels the pending
        // five-second wait.
        viewLifeCycleScope.launch {
            delay(5000)
            if (isActive) getOrderDetails()
        }
    }

    /**
     * Status strings compared against Order.paymentStatus. The pending value matches the initial
     * orderStatus.
     */
    companion object {
        private const val ORDER_STATE_PENDING: String = "ORDER_PENDING"
        private const val ORDER_STATE_SUCCESS: String = "COMPLETED"
        private const val ORDER_STATE_FAILURE: String = "FAILED"
    }
}
