/*
 * Renders the entries of one payment record inside a payment history row, one view holder per
 * ItemsModel. bind first finds the DeviceData by serialNo in the map, and replaces it with a
 * deviceType lookup in the list whenever it loads a camera image, so the name shown can come from
 * either source. The entry's orderType then picks one of two layouts: BUY_PRODUCT entries show
 * order status text, icon and color and hide serial and expiry, while every other entry shows the
 * plan or device name with optional serial number and validity date. The data binding flags are
 * set on each bind because holders are reused between entries.
 */
package com.zalmevex.xsafesdk.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.database.dataBase.model.DeviceData
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.AdapterPaymentItemBinding
import com.zalmevex.xsafesdk.model.ItemsModel
import com.zalmevex.xsafesdk.utils.CommonUtils
import com.zalmevex.xsafesdk.utils.findDeviceData
import com.zalmevex.xsafesdk.utils.loadImageLib
import com.zalmevex.xsafesdk.utils.toPx

class PaymentItemAdapter(
    var modelList: List<ItemsModel>,
    val deviceDataMap: Map<String, DeviceData>,
    val deviceDataList: List<DeviceData>?,
) : RecyclerView.Adapter<PaymentItemAdapter.ItemViewHolder>() {

    override fun getItemCount(): Int {
        return modelList.size
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(modelList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = AdapterPaymentItemBinding.inflate(
            LayoutInflater.from(
                parent.context
            ),
            parent, false
        )
        return ItemViewHolder(binding)
    }

    inner class ItemViewHolder(val binding: AdapterPaymentItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("ResourceType")
        fun bind(item: ItemsModel) {
            val context: Context = binding.root.context
            // Starts from the serial number lookup; it stays that way when orderType is null or a
            // BUY_PRODUCT entry has no deviceType, since only the other paths call
            // loadCameraImage.
            var deviceData: DeviceData?
            deviceData = deviceDataMap[item.serialNo]

            // Looks up the device by its type and shows its image, even when nothing is found
            fun loadCameraImage() {
                // Overwrites the outer deviceData, which the name lookups below then use; a null
                // list also leaves it null.
                deviceData = deviceDataList?.findDeviceData(item.deviceType)
                binding.ivHistoryCam.loadImageLib(deviceData?.cameraImageSmall)
            }

            // Entries without an order type hide the order row and push the product name down by a
            // top margin of 16 converted through toPx.
            if (item.orderType == null) {
                binding.showOrderType = false

                binding.tvProductName.layoutParams =
                    ((binding.tvProductName.layoutParams) as? ConstraintLayout.LayoutParams).apply {
                        this?.topMargin = 16.toPx.toInt()
                    }
            } else if (item.orderType == "BUY_PRODUCT") {
                if (item.deviceType == null) {
                    // A BUY_PRODUCT entry without a device type is labelled as a plan below, so it
                    // gets a fixed drawable instead of a device image.
                    binding.ivHistoryCam.setImageResource(R.drawable.ic_group_xsafe_new)
                } else {
                    loadCameraImage()
                }
            } else {
                loadCameraImage()
            }
            binding.tvProductName.text = deviceData?.deviceName
            if (item.orderType == "BUY_PRODUCT") {
                binding.tvProductName.text = if (item.deviceType == null) {
                    // Only an exact match of this name gives the monthly plan label; any other
                    // name, null included, gives the annual one.
                    context.getString(
                        if (item.name == "Xsafe Monthly Plan")
                            R.string.xsafe_monthly_plan
                        else
                            R.string.xsafe_annual_plan
                    )
                } else {
                    // Formats the device name with the quantity; when no device was found the name
                    // argument is null.
                    context.getString(
                        R.string.camera_name_count,
                        deviceData?.deviceName,
                        item.quantity
                    )
                }
                // Order entries never show serial number or expiry.
                binding.isSerialAvailable = false
                binding.isExpireAtAvailable = false
                binding.showOrderType = true

                // Statuses outside both lists, CANCELLED and INSTALLATION_COMPLETED among them,
                // get the failure icon; only the three completed statuses get the green color
                // below.
                binding.ivOrderType.setImageResource(
                    when (item.orderStatus) {
                        "ORDER_PENDING", "INSTALLATION_SCHEDULED", "INSTALLATION_STARTED" -> {
                            R.drawable.ic_waiting
                        }
                        "ORDER_COMPLETED", "ORDER_CONFIRMED", "COMPLETED" -> {
                            R.drawable.ic_success
                        }
                        else -> {
                            R.drawable.ic_failure
                        }
                    }
                )
                binding.tvOrderType.setTextColor(
                    ContextCompat.getColor(
                        context,
                        when (item.orderStatus) {
                            "ORDER_COMPLETED", "ORDER_CONFIRMED", "COMPLETED" -> {
                                R.color.color_progress_green
                            }
                            else -> {
                                R.color.color_subscription_error
                            }
                        }
                    )
                )
                // ORDER_COMPLETED and COMPLETED share one label; any unlisted or null status reads
                // as failed.
                binding.tvOrderType.text = context.getString(
                    when (item.orderStatus) {
                        "ORDER_PENDING" -> {
                            R.string.order_pending
                        }
                        "INSTALLATION_SCHEDULED" -> {
                            R.string.installation_scheduled
                        }
                        "CANCELLED" -> {
                            R.string.order_cancelled
                        }
                        "ORDER_COMPLETED" -> {
                            R.string.order_completed
                        }
                        "INSTALLATION_COMPLETED" -> {
                            R.string.installation_completed
                        }
                        "INSTALLATION_STARTED" -> {
                            R.string.installation_started
                        }
                        "ORDER_CONFIRMED" -> {
                            R.string.order_confirmed
                        }
                        "COMPLETED" -> {
                            R.string.order_completed
                        }
                        else -> {
                            R.string.order_failed
                        }
                    }
                )
            } else {
                // Non-order entries with a device type prefer the item's own name and fall back to
                // the device name.
                binding.tvProductName.text = if (item.deviceType == null) {
                    context.getString(
                        if (item.name == "Xsafe Monthly Plan")
                            R.string.xsafe_monthly_plan
                        else
                            R.string.xsafe_annual_plan
                    )
                } else {
                    (item.name ?: deviceData?.deviceName)
                }
                // Set to true even when the null orderType branch set it false above; it is turned
                // off again only when the entry has neither an expiry nor a serial number.
                binding.showOrderType = true
                // expiresAt is turned into a Long and formatted by CommonUtils.getPaymentDateTime;
                // a null expiresAt leaves startAt null and skips the expiry text.
                val startAt = item.expiresAt?.toLong()?.run { CommonUtils.getPaymentDateTime(this, context) }
                if (item.serialNo != null) {
                    binding.isSerialAvailable = true
                    binding.tvSerialNo.text = context.getString(R.string.s_num, item.serialNo)
                } else {
                    binding.isSerialAvailable = false
                }
                if (startAt != null) {
                    binding.isExpireAtAvailable = true
                    // Only COMPLETED says the validity was extended; FAILED and any other status
                    // show the plain validity date.
                    binding.tvExpireAt.text = if (item.paymentStatus == "FAILED")
                        context.getString(R.string.validity_till, startAt)
                    else if (item.paymentStatus == "COMPLETED") {
                        context.getString(R.string.validity_extend, startAt)
                    } else {
                        context.getString(R.string.validity_till, startAt)
                    }

                } else if (item.serialNo == null) {
                    binding.showOrderType = false
                }
            }
        }
    }
}
