/*
 * Shows a user's devices as subscription cards grouped by state and routes the card actions to a
 * host listener or to an external app. Each time myDevicesInfo is assigned, the layout picks a
 * mode (active, expired or not subscribed). It then builds a list of SubscriptionItem sections for
 * the RecyclerView adapter, split into prepaid and postpaid devices. The adapter calls back
 * through AccountAdaptListener: postpaid actions open an external app by deep link, and prepaid
 * actions go to accountLytListener. Set deviceDataMap before myDevicesInfo, because the map is
 * handed to the adapter only when the device list is rebuilt.
 */
package com.zalmevex.xsafesdk.utils.customViews

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalmevex.analytics.AnalyticsTracker
import com.zalmevex.database.dataBase.model.DeviceData
import com.zalmevex.network.model.UserDevicesItem
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.LytAccountSubscriptionBinding
import com.zalmevex.xsafesdk.databinding.PopupManageBinding
import com.zalmevex.xsafesdk.model.SubscriptionItem
import com.zalmevex.xsafesdk.ui.activity.BaseActivity
import com.zalmevex.xsafesdk.ui.adapter.AccountSubscriptionAdapter
import com.zalmevex.xsafesdk.utils.CommonUtils
import com.zalmevex.xsafesdk.utils.getToPx
import com.zalmevex.xsafesdk.utils.isPostPaid
import com.zalmevex.xsafesdk.utils.transparentDivider
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper

class AccountSubscriptionLyt : ConstraintLayout,
    AccountSubscriptionAdapter.AccountAdaptListener {

    /**
     * Set once by init and nullable, so every later access goes through safe calls.
     */
    private var mBinding: LytAccountSubscriptionBinding? = null
    /**
     * Every assignment, including null, recalculates subscriptionType and replaces the adapter's
     * whole item list. Any code that changes these devices must assign the list again to refresh
     * the view.
     */
    var myDevicesInfo: List<UserDevicesItem>? = null
        set(value) {
            field = value
            handleModelUI()
        }
    /**
     * Recreated each time manageSubscription runs, so each instance lives only as long as the
     * popup it backs.
     */
    private var popupManageBinding: PopupManageBinding? = null
    private var managePopupWindow: PopupWindow? = null
    /**
     * Public, but each assignment of myDevicesInfo overwrites it: 1 when some device is ACTIVE, 2
     * when none is but some have an expiry date, otherwise 0.
     */
    var subscriptionType: Int = 0
    /**
     * Given to the adapter when it is created, while still empty, and then copied into the adapter
     * on each rebuild.
     */
    var deviceDataMap: Map<String, DeviceData> = mutableMapOf()
    private var accountSubscriptionAdapter: AccountSubscriptionAdapter? = null
    var planType: Int = 0

    var accountLytListener: AccountLytListener? = null

    /**
     * Callbacks to the host screen. The layout forwards prepaid actions here, and the postpaid
     * variants never reach it.
     */
    interface AccountLytListener {
        fun manageSubscription()
        fun showBenefits()
        fun renewInfo()
        fun subscribeDevice(size: Int, unSubDevList: String)
    }

    /**
     * All three constructors end in init, so the layout is inflated no matter how the view is
     * created.
     */
    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(
            context
        )
    }

    /**
     * Inflates with attachToParent true, so the inflated views become direct children of this
     * ConstraintLayout.
     */
    private fun init(context: Context) {
        mBinding =
            LytAccountSubscriptionBinding.inflate(LayoutInflater.from(context), this, true)
        initView()
    }

    private fun initView() {
        // The adapter starts with an empty list and gets its items from handleUI once
        // myDevicesInfo is assigned.
        accountSubscriptionAdapter = AccountSubscriptionAdapter(listOf(), deviceDataMap, this)

        mBinding?.rvAccount?.apply {
            adapter = accountSubscriptionAdapter
            // Turned off so the list scrolls with its parent and not on its own.
            isNestedScrollingEnabled = false
            transparentDivider(this.context, 8.getToPx().toInt())
        }
    }

    /**
     * The checks are ordered: a single ACTIVE device selects mode 1 even if others have expired.
     * For example, devices with statuses ACTIVE and EXPIRED give 1, and devices with no ACTIVE
     * status but one expiresAt give 2. A null list gives 0.
     */
    private fun handleModelUI() {
        val inactiveDevicesExist =
            myDevicesInfo?.any { device -> device.subscription?.status == "ACTIVE" }
                ?: false
        val subExpDevicesExist =
            myDevicesInfo?.any { device -> device.subscription?.expiresAt != null } ?: false
        subscriptionType =
            if (inactiveDevicesExist) 1 else if (subExpDevicesExist) 2 else 0
        // Pushes the mode into the data-binding variable so the layout XML can react to it before
        // the list is rebuilt.
        mBinding?.subscriptionType = subscriptionType
        handleUI(subscriptionType)
    }

    /**
     * Builds one card that holds every device, even when the list is null or empty.
     */
    private fun handleNotSubscribed() {
        val list = arrayListOf<SubscriptionItem>()
        list.add(SubscriptionItem().apply {
            this.subscriptionType = this@AccountSubscriptionLyt.subscriptionType
            this.isActiveOrExpired = true
            this.subTitle = context.getString(R.string.not_subscribed_subTitle)
            this.title = context.getString(R.string.subscription_title)
            this.myDevicesList = this@AccountSubscriptionLyt.myDevicesInfo
            this.isPostPaid = false
        })
        accountSubscriptionAdapter?.apply {
            subItem = list
            this.deviceDataMap = this@AccountSubscriptionLyt.deviceDataMap
            notifyDataSetChanged()
        }
    }

    /**
     * Builds the sections in this order: active prepaid, inactive prepaid, active postpaid,
     * inactive postpaid, leaving out any empty one. It returns without changing the adapter if no
     * device is ACTIVE, but handleUI reaches it only in mode 1.
     */
    private fun handleSubscribedUI() {
        val subscribedDeviceList =
            myDevicesInfo?.filter { device -> device.subscription?.status == "ACTIVE" }
        if (subscribedDeviceList.isNullOrEmpty()) return
        // Looks at all devices, active or not, so the pre/post title variants are used whenever
        // the account mixes both payment kinds.
        val isBothExists = checkBothExists()
        val subDeviceList = arrayListOf<SubscriptionItem>()
        // Kept in a variable so the insertion below can tell whether an active prepaid section
        // sits at index 0.
        val subscribedPrePaidDevices = subscribedDeviceList.filter {
            !it.isPostPaid
        }.also { devicesList ->
            if (devicesList.isNotEmpty()) {
                subDeviceList.add(SubscriptionItem().apply {
                    this.subscriptionType = this@AccountSubscriptionLyt.subscriptionType
                    this.isActiveOrExpired = true
                    this.title = context.getString(if (isBothExists) R.string.subscription_pre_title else R.string.subscribed_title)
                    this.isPostPaid = false
                    this.myDevicesList = devicesList
                })
            }
        }
        subscribedDeviceList.filter {
            it.isPostPaid
        }.also {
            if (it.isNotEmpty()) {
                subDeviceList.add(SubscriptionItem().apply {
                    this.subscriptionType = this@AccountSubscriptionLyt.subscriptionType
                    this.isActiveOrExpired = true
                    this.title = context.getString(if (isBothExists) R.string.subscription_post_title else R.string.subscribed_title)
                    this.isPostPaid = true
                    this.myDevicesList = it
                })
            }
        }

        val inActiveDeviceList =
            myDevicesInfo?.filter { device -> device.subscription?.status != "ACTIVE" }
        // When every device is ACTIVE, only the active sections are shown.
        if (inActiveDeviceList.isNullOrEmpty()) {
            accountSubscriptionAdapter?.apply {
                subItem = subDeviceList
                deviceDataMap = this@AccountSubscriptionLyt.deviceDataMap
                notifyDataSetChanged()
            }
            return
        }
        val prePaidDevices = inActiveDeviceList.filter {
            !it.isPostPaid
        }
        val postPaidDevices = inActiveDeviceList.filter {
            it.isPostPaid
        }
        // Example: active prepaid and postpaid sections give [prepaid, postpaid], and this section
        // goes in at index 1 to give [prepaid, inactive prepaid, postpaid]. With no active prepaid
        // section it is appended at the end.
        if (prePaidDevices.isNotEmpty()) {
            // Inactive prepaid devices are placed right after the active prepaid section
            subDeviceList.add(
                if (subscribedPrePaidDevices.isNotEmpty()) 1 else subDeviceList.size,
                SubscriptionItem().apply {
                    this.subscriptionType = this@AccountSubscriptionLyt.subscriptionType
                    this.isActiveOrExpired = false
                    // A single device uses a title with no count, while several devices pass their
                    // count as a format argument.
                    if (prePaidDevices.size == 1) {
                        this.title = context?.getString(
                            when {
                                isBothExists -> R.string.inactive_device_pre
                                else -> R.string.inactive_device
                            }
                        )
                    } else {
                        this.title = context?.getString(
                            when {
                                isBothExists -> R.string.inactive_devices_pre
                                else -> R.string.inactive_devices
                            }, prePaidDevices.size
                        )
                    }
                    this.isPostPaid = false
                    this.myDevicesList = prePaidDevices
                }
            )
        }
        // Always appended, so it comes after every other section.
        if (postPaidDevices.isNotEmpty()) {
            subDeviceList.add(
                SubscriptionItem().apply {
                    this.subscriptionType = this@AccountSubscriptionLyt.subscriptionType
                    this.isActiveOrExpired = false
                    if (postPaidDevices.size == 1) {
                        this.title = context?.getString(
                            when {
                                isBothExists -> R.string.inactive_device_post
                                else -> R.string.inactive_device
                            }
                        )
                    } else {
                        this.title = context?.getString(
                            when {
                                isBothExists -> R.string.inactive_devices_post
                                else -> R.string.inactive_devices
                            }, postPaidDevices.size
                        )
                    }
                    this.isPostPaid = true
                    this.myDevicesList = postPaidDevices
                }
            )
        }
        accountSubscriptionAdapter?.apply {
            subItem = subDeviceList
            deviceDataMap = this@AccountSubscriptionLyt.deviceDataMap
            notifyDataSetChanged()
        }
    }

    /**
     * Returns false for a null or empty list. Otherwise it returns true only when at least one
     * prepaid and one postpaid device exist.
     */
    private fun checkBothExists(): Boolean {
        val subscribedDeviceList = myDevicesInfo
        if (subscribedDeviceList.isNullOrEmpty()) return false
        val isPrePaidExist = subscribedDeviceList.any {
            !it.isPostPaid
        }
        val isPostPaidExist = subscribedDeviceList.any {
            it.isPostPaid
        }
        return isPrePaidExist && isPostPaidExist
    }

    /**
     * Reached only in mode 2, where no device is ACTIVE, so the filter keeps every device. Expired
     * sections are flagged isActiveOrExpired true, unlike inactive sections in mode 1.
     */
    private fun handleExpiredUI() {
        val expiredDeviceList =
            myDevicesInfo?.filter { device -> device.subscription?.status != "ACTIVE" }
        if (expiredDeviceList.isNullOrEmpty()) return
        val isBothExists = checkBothExists()
        val expDeviceList = arrayListOf<SubscriptionItem>()
        // Despite its name, this holds the prepaid devices that are not ACTIVE, and it becomes the
        // first section.
        val expiredDevices = expiredDeviceList.filter {
            !it.isPostPaid
        }
        val postPaidDevices = expiredDeviceList.filter {
            it.isPostPaid
        }
        if (expiredDevices.isNotEmpty()) {
            expDeviceList.add(
                SubscriptionItem().apply {
                    this.subscriptionType = this@AccountSubscriptionLyt.subscriptionType
                    this.isActiveOrExpired = true
                    this.title = context.getString(
                        when {
                            isBothExists -> R.string.sub_exp_pre_title
                            else -> R.string.subscription_title
                        }
                    )
                    this.subTitle = context?.getString(R.string.subscription_expired_subTitle)
                    this.isPostPaid = false
                    this.myDevicesList = expiredDevices
                }
            )
        }
        if (postPaidDevices.isNotEmpty()) {
            expDeviceList.add(
                SubscriptionItem().apply {
                    this.subscriptionType = this@AccountSubscriptionLyt.subscriptionType
                    this.isActiveOrExpired = true
                    this.subTitle =
                        context?.getString(R.string.subscription_expired_post)
                    this.title = context.getString(
                        when {
                            isBothExists -> R.string.sub_exp_post_title
                            else -> R.string.subscription_title
                        }
                    )
                    this.isPostPaid = true
                    this.myDevicesList = postPaidDevices
                }
            )
        }
        accountSubscriptionAdapter?.apply {
            subItem = expDeviceList
            deviceDataMap = this@AccountSubscriptionLyt.deviceDataMap
            notifyDataSetChanged()
        }
    }

    private fun handleUI(subscriptionType: Int) {
        when (subscriptionType) {
            1 -> {
                handleSubscribedUI()
            }
            2 -> {
                handleExpiredUI()
            }
            else -> {
                handleNotSubscribed()
            }
        }
    }

    /**
     * Tries the store app's market URI first. If starting it throws, it opens the web store page
     * instead, and that second call has no catch of its own.
     */
    private fun launchPlayStoreThanksApp() {
        try {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=com.example.partnerapp")
                )
            )
        } catch (ex: Exception) {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.example.partnerapp")
                )
            )
        }
    }

    /**
     * Any exception from starting the deep link, such as no installed app handling it, falls back
     * to the store listing.
     */
    private fun launchThanksAppDeepLink() {
        val deeplinkUrl = "partnerapp://app/react?screenName=digital_bills"

        try {
            val deepLinkIntent: Intent = Intent(Intent.ACTION_VIEW, Uri.parse(deeplinkUrl))
            context.startActivity(deepLinkIntent)
        } catch (ex: Exception) {
            launchPlayStoreThanksApp()
        }
    }

    /**
     * Checks whether renewal is allowed for any active device; if so the listener handles the renewal,
     * otherwise a snack bar is shown instead
     */
    private fun checkRenew() {
        // Reads finalValue[0] below, so at least one ACTIVE device must exist when this runs.
        val getActiveDevice =
            myDevicesInfo?.filter { device -> device.subscription?.status == "ACTIVE" } ?: arrayListOf()
        val getRenewAllowedTrueDevice =
            if (getActiveDevice.isNotEmpty()) getActiveDevice.any { device -> device.renewAllowed == true } else false
        // Prefers the ACTIVE devices that allow renewal. If none do, it keeps all ACTIVE devices,
        // so the analytics event still has a device to describe.
        val finalValue =
            if (getRenewAllowedTrueDevice) getActiveDevice.filter { device -> device.renewAllowed == true } else getActiveDevice

        val expiresAt = finalValue[0].subscription?.expiresAt ?: ""
        // An empty expiry string falls back to the current time, so the event label is always a
        // formatted date.
        val expiryTimeMillis =
            if (expiresAt.isNotEmpty()) CommonUtils.getTimeInMillsByPattern(
                expiresAt,
                "dd/MM/yyyy hh:mm:ss a"
            ) else System.currentTimeMillis()
        // The event is logged before the branch, so it is recorded whether or not renewal is
        // allowed.
        AnalyticsTracker.trackUserEvent(
            "renew_in_advance",
            "subscriptions",
            label = CommonUtils.getPaymentDateTime(
                expiryTimeMillis,
                context
            ),
            category = finalValue[0].serialId ?: "",
            screenName = "card_arrow"
        )
        if (getRenewAllowedTrueDevice) {
            this@AccountSubscriptionLyt.accountLytListener?.renewInfo()
        } else {
            showNoRenewSnack()
        }
    }

    private fun showNoRenewSnack() {
        // Finds the BaseActivity either as the base of a Hilt fragment context wrapper or as the
        // context itself. If neither yields one, no snack bar is shown.
        val activity = if (context is ContextWrapper) {
            (context as? FragmentContextWrapper)?.baseContext as? BaseActivity
        } else {
            context as? BaseActivity
        }
        activity?.let {
            CustomSnackBar.showAlreadyRenew(
                it
            )
        }
    }

    /**
     * Shows a dropdown anchored to the tapped view. Only its positive button calls the host's
     * manageSubscription, and it dismisses the popup afterwards.
     */
    override fun manageSubscription(view: View) {
        this@AccountSubscriptionLyt.popupManageBinding = PopupManageBinding.inflate(
            LayoutInflater.from(context), this@AccountSubscriptionLyt, false
        )
        this@AccountSubscriptionLyt.managePopupWindow = PopupWindow(
            this@AccountSubscriptionLyt.popupManageBinding?.root,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        this@AccountSubscriptionLyt.popupManageBinding?.btnPositive?.setOnClickListener {
            accountLytListener?.manageSubscription()
            managePopupWindow?.dismiss()
        }
        // The transparent background together with isOutsideTouchable and isFocusable lets a tap
        // outside the popup or the back key dismiss it.
        this@AccountSubscriptionLyt.managePopupWindow?.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )
        this@AccountSubscriptionLyt.managePopupWindow?.isOutsideTouchable = true
        this@AccountSubscriptionLyt.managePopupWindow?.isFocusable = true
        // The negative x offset, converted through getToPx, moves the popup left of the anchor's
        // start edge, and the small y offset leaves a gap below it.
        this@AccountSubscriptionLyt.managePopupWindow?.showAsDropDown(
            view,
            -160.getToPx().toInt(),
            4.getToPx().toInt()
        )
    }

    /**
     * Postpaid renewals leave the app through the deep link. Prepaid renewals go through
     * checkRenew, which logs analytics and checks whether renewal is allowed.
     */
    override fun renewInfo(isPostPaid: Boolean) {
        if (isPostPaid) {
            launchThanksAppDeepLink()
        } else {
            checkRenew()
        }
    }

    /**
     * Postpaid devices open the external app, and the host listener never sees them. Prepaid
     * requests pass size and unSubDevList to the host unchanged.
     */
    override fun subscribeDevice(size: Int, unSubDevList: String, isPostPaid: Boolean) {
        if (isPostPaid) {
            launchThanksAppDeepLink()
        } else {
            this@AccountSubscriptionLyt.accountLytListener?.subscribeDevice(size, unSubDevList)
        }
    }

    /**
     * Forwarded as is, with no prepaid or postpaid split.
     */
    override fun showBenefits() {
        this@AccountSubscriptionLyt.accountLytListener?.showBenefits()
    }
}
