/*
 * Shows a list of subscription items and picks one of two row layouts for each item from its
 * isActiveOrExpired flag. Active or expired rows show a title, a subtitle and a nested device
 * list. That list is flat for postpaid items and grouped per plan otherwise. Inactive rows show a
 * device list that expands and collapses on tap, with a rotating arrow. Both row holders keep the
 * item they last bound and pass button clicks to AccountAdaptListener, with device counts and
 * serial ids taken from that item.
 */
package com.zalmevex.xsafesdk.ui.adapter

import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.database.dataBase.model.DeviceData
import com.zalmevex.network.model.UserDevicesItem
import com.zalmevex.xsafesdk.databinding.AdapterSubscribeBinding
import com.zalmevex.xsafesdk.databinding.AdapterUnSubscribeBinding
import com.zalmevex.xsafesdk.model.SubscriptionItem
import com.zalmevex.xsafesdk.utils.onlyOneDivider
import com.zalmevex.xsafesdk.utils.toGroupedList
import com.zalmevex.xsafesdk.utils.toPx
import com.zalmevex.xsafesdk.utils.withBothDivider

/**
 * deviceDataMap is handed to every nested device adapter built while binding, so a newly assigned
 * map only reaches rows bound afterwards.
 */
class AccountSubscriptionAdapter(
    var subItem: List<SubscriptionItem>,
    var deviceDataMap: Map<String, DeviceData>,
    val accountListener: AccountAdaptListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * For example, an item whose isActiveOrExpired is true maps to ACTIVE (0) and gets the
     * subscribe layout; any other item maps to INACTIVE (1).
     */
    override fun getItemViewType(position: Int): Int {
        return if (subItem[position].isActiveOrExpired) ViewType.ACTIVE else ViewType.INACTIVE
    }

    override fun getItemCount(): Int {
        return subItem.size
    }

    /**
     * The type is worked out again from the item, and the holder is cast safely, so a holder of
     * the other class would bind nothing rather than throw.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            ViewType.ACTIVE -> (holder as? ActiveOrExpiredViewHolder)?.bind(subItem[position])
            ViewType.INACTIVE -> (holder as? InActiveViewHolder)?.bind(subItem[position])
        }
    }

    /**
     * Any viewType other than ACTIVE falls through to the unsubscribed layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ViewType.ACTIVE) {
            val binding =
                AdapterSubscribeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ActiveOrExpiredViewHolder(binding)
        } else {
            val binding =
                AdapterUnSubscribeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            InActiveViewHolder(binding)
        }
    }

    inner class ActiveOrExpiredViewHolder(val binding: AdapterSubscribeBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        /**
         * Holders are reused across positions, so onClick reads the item from here instead of from
         * a position.
         */
        private var subscriptionItemLocal: SubscriptionItem? = null
        fun bind(subscriptionItem: SubscriptionItem) {
            subscriptionItemLocal = subscriptionItem
            binding.clickHandler = this
            binding.tvTitle.text = subscriptionItem.title ?: ""
            binding.tvOtherInfo.text = subscriptionItem.subTitle ?: ""
            binding.isPostPaid = subscriptionItem.isPostPaid
            binding.subscriptionType = subscriptionItem.subscriptionType
            // A subscriptionType of 1 fills rvSubDevices; any other value fills rvUnSubDevices.
            handleDevSubRecycleView(
                subscriptionItem.myDevicesList ?: arrayListOf(),
                subscriptionItem.subscriptionType == 1
            )
        }

        override fun onClick(view: View?) {
            when (view?.id) {
                binding.btnPositive.id -> {
                    accountListener.showBenefits()
                }

                binding.btnNegative.id -> {
                    // Sends the device count and the serial ids joined with ", ". For example,
                    // serials "A" and null give size 2 and "A, ", because a null serial still
                    // counts and becomes an empty string.
                    if (subscriptionItemLocal != null && subscriptionItemLocal?.myDevicesList != null) {
                        accountListener.subscribeDevice(
                            subscriptionItemLocal?.myDevicesList?.size ?: 0,
                            subscriptionItemLocal?.myDevicesList?.joinToString(transform = { devSNo -> devSNo.serialId ?: "" }) ?: "",
                            binding.isPostPaid ?: false
                        )
                    }
                }

                binding.btnRenew.id -> {
                    // A null isPostPaid is treated as false.
                    accountListener.renewInfo(binding.isPostPaid ?: false)
                }

                binding.ivMore.id -> {
                    accountListener.manageSubscription(binding.ivMore)
                }
            }
        }

        private fun handleDevSubRecycleView(
            arrayList: List<UserDevicesItem>, isSub: Boolean = true
        ) {
            val rcView = if (isSub) binding.rvSubDevices else binding.rvUnSubDevices

            // Postpaid shows a flat device list, otherwise devices are grouped per plan
            val acAdaptor = if (binding.isPostPaid == true) {
                InactiveCameraAdapter(arrayList, deviceDataMap).also {
                    it.postPaid = true
                }
            } else {
                // Each value in the grouped result becomes one entry of the plan adapter, copied
                // into a new ArrayList.
                DevPlanAdapter(ArrayList(arrayList.toGroupedList().values), deviceDataMap)
            }

            // Converts 24 dp to pixels for the divider spacing.
            rcView.withBothDivider(rcView.context, 24.toPx.toInt())
            // Turning off nested scrolling stops the inner list from scrolling on its own inside
            // the outer RecyclerView.
            rcView.isNestedScrollingEnabled = false
            rcView.adapter = acAdaptor
        }
    }

    inner class InActiveViewHolder(val binding: AdapterUnSubscribeBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        private var subscriptionItemLocal: SubscriptionItem? = null
        fun bind(subscriptionItem: SubscriptionItem) {
            binding.clickHandler = this
            this.subscriptionItemLocal = subscriptionItem
            binding.tvDisCamera.text = subscriptionItem.title
            binding.isPostPaid = subscriptionItem.isPostPaid
            handleRecyclerView(subscriptionItem.myDevicesList ?: emptyList())
        }


        /**
         * Stores the new state before redrawing, because handleDevicesExpCollapse reads isExpanded
         * to choose the branch.
         */
        private fun setExpanded(value: Boolean) {
            this.isExpanded = value

            handleDevicesExpCollapse()
        }

        /**
         * Each holder starts collapsed, and this state belongs to the holder, not to the item.
         */
        private var isExpanded = false


        private fun handleDevicesExpCollapse() {
            if (isExpanded) expandUI() else collapseUI()
        }

        /**
         * Reveals the list and turns the arrow from 0 to 180 degrees; collapseUI reverses both.
         */
        private fun expandUI() {
            binding.show = true
            rotateTheView(0f, 180f)
        }

        private fun collapseUI() {
            binding.show = false
            rotateTheView(180f, 0f)
        }

        /**
         * Animates the anchor's rotation property from sAngle to eAngle over 300 ms.
         */
        private fun rotateTheView(sAngle: Float, eAngle: Float) {
            ObjectAnimator.ofFloat(binding.ivAnchor, "rotation", sAngle, eAngle).apply {
                duration = 300
                start()
            }
        }

        override fun onClick(view: View?) {
            when (view?.id) {
                // A tap on either the container or the arrow toggles the list.
                binding.clInactiveDevices.id, binding.ivAnchor.id -> {
                    setExpanded(!this.isExpanded)
                }

                binding.btnSubscribeDevice.id -> {
                    if (subscriptionItemLocal != null && subscriptionItemLocal?.myDevicesList != null) {
                        // Postpaid items send a count of 0, an empty serial list and isPostPaid
                        // true. Other items fall through and use the default isPostPaid of false.
                        if (binding.isPostPaid == true) {
                            accountListener.subscribeDevice(0, "", true)
                            return
                        }
                        accountListener.subscribeDevice(
                            subscriptionItemLocal?.myDevicesList?.size ?: 0,
                            subscriptionItemLocal?.myDevicesList?.joinToString(transform = { devSNo -> devSNo.serialId ?: "" }) ?: ""
                        )
                    }
                }

                else -> {}
            }
        }

        private fun handleRecyclerView(list: List<UserDevicesItem>) {
            val adapter =
                InactiveCameraAdapter(list, deviceDataMap)

            binding.rvCameraList.onlyOneDivider(binding.rvCameraList.context, false)

            binding.rvCameraList.isNestedScrollingEnabled = false
            binding.rvCameraList.adapter = adapter
        }
    }

    interface AccountAdaptListener {
        fun showBenefits()

        /**
         * unSubDevList is the serial ids joined with ", ", and size is how many devices are in it.
         */
        fun subscribeDevice(size: Int, unSubDevList: String, isPostPaid: Boolean = false)

        fun manageSubscription(view: View)

        fun renewInfo(isPostPaid: Boolean)
    }

    /**
     * Row type codes returned by getItemViewType and checked in onCreateViewHolder and
     * onBindViewHolder.
     */
    object ViewType {
        const val ACTIVE = 0
        const val INACTIVE = 1
    }
}
