/*
 * Shows plan groups, where each group is a list of devices. The first device's subscription
 * decides the group's validity text. The whole group goes to a nested DevListAdapter in the row's
 * own RecyclerView, which gets the same device data map.
 */
package com.zalmevex.xsafesdk.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zalmevex.database.dataBase.model.DeviceData
import com.zalmevex.network.model.UserDevicesItem
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.AdapterDevPlanBinding
import com.zalmevex.xsafesdk.utils.CommonUtils
import com.zalmevex.xsafesdk.utils.transparentDivider

class DevPlanAdapter(private var cameraPlanList: ArrayList<List<UserDevicesItem>>, val deviceDataMap: Map<String, DeviceData>) : RecyclerView.Adapter<DevPlanAdapter.ViewHolder>() {


    override fun getItemCount(): Int {
        return cameraPlanList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(cameraPlanList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = AdapterDevPlanBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: AdapterDevPlanBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * A new adapter is built on every bind, so a recycled holder does not keep the previous
         * group's devices.
         */
        private var mAdapter: DevListAdapter? = null
        fun bind(mCameraPlanList: List<UserDevicesItem>) {
            val context = binding.root.context
            // Each group must be non-empty, because the first item is read directly; a missing
            // expiry becomes empty text.
            val expiresAt = mCameraPlanList[0].subscription?.expiresAt ?: ""
            // With no expiry the current time is formatted instead, and it only reaches the screen
            // when the status is ACTIVE.
            val planStartTime = if (expiresAt.isNotEmpty()) {
                CommonUtils.getTimeInMillsByPattern(expiresAt, "dd/MM/yyyy hh:mm:ss a")
            } else {
                System.currentTimeMillis()
            }
            val paymentDateTime = CommonUtils.getPaymentDateTime(planStartTime, context)
            // ACTIVE shows the validity date, a known expiry otherwise shows it as expired, and no
            // expiry shows not subscribed.
            binding.tvCalendar.text = if (mCameraPlanList[0].subscription?.status == "ACTIVE") {
                context.getString(R.string.subscription_validity, paymentDateTime)
            } else if (expiresAt.isNotEmpty()) {
                context.getString(R.string.validity_exp, paymentDateTime)
            } else {
                context.getString(R.string.not_subscribed)
            }
            mAdapter = DevListAdapter(mCameraPlanList, deviceDataMap)
            binding.rvDevices.adapter = mAdapter
            binding.rvDevices.transparentDivider(context = context)
        }


    }


}
