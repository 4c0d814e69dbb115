/*
 * Shows a subscription summary for a user's devices by inflating LytAccountPostBinding into this
 * ConstraintLayout and acting as its click handler. Assigning myDevicesInfo drives everything:
 * handleModelUI derives subscriptionType from whether any device has an ACTIVE subscription.
 * handleUI then fills either the subscribed list plus the inactive-devices section, or the expired
 * view that lists every device. deviceDataMap is handed to each adapter at that moment, so it
 * should be filled before the list is assigned. Clicks on the inactive header or its anchor icon
 * toggle isExpanded, which flips the binding's show flag and rotates the anchor.
 */
package com.zalmevex.xsafesdk.utils.customViews

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalmevex.database.dataBase.model.DeviceData
import com.zalmevex.network.model.UserDevicesItem
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.LytAccountPostBinding
import com.zalmevex.xsafesdk.ui.adapter.DevPlanAdapter
import com.zalmevex.xsafesdk.ui.adapter.InactiveCameraAdapter
import com.zalmevex.xsafesdk.utils.onlyOneDivider
import com.zalmevex.xsafesdk.utils.toGroupedList
import com.zalmevex.xsafesdk.utils.toPx
import com.zalmevex.xsafesdk.utils.withBothDivider

class AccountSubPostLyt @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {

    private var mBinding: LytAccountPostBinding? = null

    var myDevicesInfo: List<UserDevicesItem>? = null
        set(value) {
            // Each assignment, including null or the same list again, rebuilds the adapters. With
            // null, subscriptionType becomes 2 and the expired view gets no list.
            field = value
            handleModelUI()
        }

    var deviceDataMap: MutableMap<String, DeviceData> = mutableMapOf()

    // SubscriptionType: 1 = subscribed, 2 = expired
    var subscriptionType: Int = 0
        set(value) {
            // Setting this alone only updates the binding and rebuilds no list; lists are rebuilt
            // only through myDevicesInfo.
            field = value
            mBinding?.subscriptionType = value
        }
    /**
     * Starts collapsed, so the first click expands the section and turns the anchor from 0 to 180
     * degrees.
     */
    private var isExpanded: Boolean = false

    init {
        init(context)
    }

    private fun init(context: Context) {
        val inflater = LayoutInflater.from(context)
        mBinding = LytAccountPostBinding.inflate(inflater, this, true)
        initView()
    }

    private fun initView() {
        mBinding?.clickHandler = this
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.cl_inactive_devices_post,
            R.id.iv_anchor_post -> {
                isExpanded = !isExpanded
                handleDevicesExpCollapse()
            }
        }
    }

    private fun handleExpiredUI() {
        mBinding?.tvTitlePost?.setText(R.string.sub_exp_post_title)
        mBinding?.tvOtherInfoPost?.text = context?.getString(R.string.subscription_expired_post)
        handleUnSubRecy()
    }

    private fun handleSubscribedUI() {
        val subItems: MutableList<UserDevicesItem> = mutableListOf()
        // map is used only as a loop and its result is discarded; devices with a null subscription
        // never match.
        myDevicesInfo?.map { userDevicesItem ->
            if (userDevicesItem.subscription?.status == "ACTIVE") {
                subItems.add(userDevicesItem)
            }
        }
        // With no ACTIVE device nothing is bound, but handleModelUI would have chosen type 2 in
        // that case anyway.
        if (subItems.isNotEmpty())
            handleDevSubRecycleView(subItems)
    }

    private fun handleDevSubRecycleView(userDevicesItems: List<UserDevicesItem>,
                                        isSubDev: Boolean = true) {
        // The grouped values become the adapter's list. isSubDev picks the target:
        // rvSubDevicesPost for active plans, or rvUnSubDevicesPost for the expired view.
        val groupMap = userDevicesItems.toGroupedList()
        val unSubDevAdapter = DevPlanAdapter(ArrayList(groupMap.values), deviceDataMap)
        val recyclerView = if (isSubDev) mBinding?.rvSubDevicesPost else mBinding?.rvUnSubDevicesPost
        recyclerView?.let {
            // Divider spacing is 24 passed through toPx and truncated to Int.
            it.withBothDivider(it.context, 24.toPx.toInt())
            it.adapter = unSubDevAdapter
        }
    }

    private fun handleUnSubRecy() {
        myDevicesInfo?.let {
            handleDevSubRecycleView(it, isSubDev = false)
        }
    }

    private fun handleInactiveUI() {
        val subItems: MutableList<UserDevicesItem> = mutableListOf()
        myDevicesInfo?.map { userDevicesItem ->
            if (userDevicesItem.subscription?.status == "INACTIVE") {
                subItems.add(userDevicesItem)
            }
        }
        if(subItems.isNotEmpty()) {
            mBinding?.clInactiveDevicesPost?.visibility = View.VISIBLE
            // Example: two INACTIVE devices give the plural string formatted with 2, while exactly
            // one uses the singular string with no count.
            mBinding?.tvDisCameraPost?.text =
                if (subItems.size == 1) {
                    context?.getString(R.string.inactive_device_post)
                } else {
                    context?.getString(R.string.inactive_devices_post, subItems.size)
                }
            handleRecyclerView(subItems)
        }else{
            mBinding?.clInactiveDevicesPost?.visibility = View.GONE
        }
    }

    private fun handleModelUI() {
        // Example: statuses [ACTIVE, INACTIVE] give 1. [INACTIVE], an empty list or null give 2,
        // because any is false or the null-safe result is not true.
        subscriptionType = if (myDevicesInfo?.any { it.subscription?.status == "ACTIVE" } == true) 1 else 2
        mBinding?.subscriptionType = subscriptionType

        handleUI()
    }

    private fun handleUI() {
        // Only 1 and 2 are handled; the initial 0 is always replaced by handleModelUI before this
        // runs.
        when (subscriptionType) {
            1 -> {
                handleSubscribedUI()
                handleInactiveUI()
            }

            2 -> {
                handleExpiredUI()
            }
        }
    }

    private fun handleDevicesExpCollapse() {
        if (isExpanded) {
            expandUI()
        } else {
            collapseUI()
        }
    }

    private fun collapseUI() {
        mBinding?.show = false
        // The angles are fixed rather than read from the view, so each toggle animates between 0
        // and 180 over 300 ms.
        rotateTheView(180F,0F)
    }

    private fun expandUI() {
        mBinding?.show = true
        rotateTheView(0F,180F)
    }

    private fun rotateTheView(startAngle: Float,endAngle: Float){
        ObjectAnimator.ofFloat(
            mBinding?.ivAnchorPost,
            "rotation",
            startAngle,
            endAngle
        ).apply {
            duration = 300
            start()
        }
    }

    private fun handleRecyclerView(camItems: List<UserDevicesItem>) {
        val inActiveDevAdapter = InactiveCameraAdapter(camItems, deviceDataMap)
        mBinding?.rvCameraListPost?.let {
            it.onlyOneDivider(it.context, false)
            it.adapter = inActiveDevAdapter
        }
    }

}
