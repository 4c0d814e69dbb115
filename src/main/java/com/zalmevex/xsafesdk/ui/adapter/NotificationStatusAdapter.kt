/*
 * Shows one row per device with its image, a title carrying a coloured status tag, its serial
 * number and an on/off state, and reports toggles and taps on the subscription layer to the
 * listener. onBindViewHolder hands each DeviceInfoModel to its holder's bind, which builds the
 * title, sets the views and replaces all three click handlers. Each holder keeps its own isOn
 * flag, reset from isDefense on every bind and pushed into the binding. Rows count as usable only
 * when subscriptionType is 1 and the device is online.
 */
package com.zalmevex.xsafesdk.ui.adapter

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.TypefaceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.AdapterNotificationStatusBinding
import com.zalmevex.xsafesdk.model.DeviceInfoModel
import com.zalmevex.xsafesdk.utils.customViews.CheckBoxImageView
import com.zalmevex.xsafesdk.utils.customViews.RoundBackgroundSpan
import com.zalmevex.xsafesdk.utils.findSubStringRange
import com.zalmevex.xsafesdk.utils.loadImageLib

internal class NotificationStatusAdapter(var myDevices: List<DeviceInfoModel>,private val notificationStatusListener: NotificationStatusListener) :
    RecyclerView.Adapter<NotificationStatusAdapter.NotificationStatusViewHolder>() {
    /**
     * onClick receives the state after the toggle; onUnSubClick receives whether subscriptionType
     * equals 1, not a checked state.
     */
    interface NotificationStatusListener {
        fun onClick(position: Int, deviceSerial: String?, isChecked: Boolean)
        fun onUnSubClick(position: Int, deviceSerial: String?, isSubscribed: Boolean)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): NotificationStatusViewHolder {
        return NotificationStatusViewHolder(
            AdapterNotificationStatusBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount() = myDevices.size

    override fun onBindViewHolder(holder: NotificationStatusViewHolder, position: Int) {
        holder.bind(myDevices[position])
    }

    inner class NotificationStatusViewHolder(val binding: AdapterNotificationStatusBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The setter writes through to the data-binding variable, so the layout follows every
         * change to the flag.
         */
        var isOn: Boolean = false
            set(value) {
                field = value
                binding.isOn = value
            }

        // Appends a highlighted status tag (suspended / unsubscribed / offline) to the title
        private fun getSpannableString(
            title: String,
            deviceInfo: DeviceInfoModel,
            context: Context
        ): SpannableStringBuilder {
            // Cleared only for a device that is not STOP, has subscriptionType 1 and is online,
            // which is the one case with no tag.
            var showSubText = true
            // subType "STOP" is tested first, so a stopped device shows suspended even when
            // subscribed and online. Any subscriptionType other than 1 shows unsubscribed, whether
            // or not the device is offline.
            val subText =
                if (deviceInfo.subType == "STOP") {
                    context.getString(R.string.suspended)
                } else {
                    when (deviceInfo.subscriptionType) {
                        1 -> {
                            if (deviceInfo.isOffline) {
                                context.getString(R.string.offline_text)
                            } else {
                                showSubText = false
                                context.getString(R.string.empty)
                            }
                        }
                        else -> {
                            context.getString(R.string.unsubscribed)
                        }
                    }
                }
            return SpannableStringBuilder().apply {
                var text = title
                if (showSubText) {
                    text = "$title $subText"
                }
                append(text)
                if (showSubText) {
                    // The tag's start and end in the joined text become the span bounds. When no
                    // range comes back, no styling is applied and the tag stays as plain text.
                    val range = text.findSubStringRange(subText)
                    val roundSpan = RoundBackgroundSpan(
                        ContextCompat.getColor(context,R.color.color_btn_red),
                        ContextCompat.getColor(context,R.color.color_snackBar_error)
                    )
                    if (range != null) {
                        setSpan(
                            roundSpan,
                            range.first,
                            range.second,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )

                        // The null family only makes the span a carrier. updateDrawState sets the
                        // font and the sp_10 size for the tagged range on top of the rounded
                        // background.
                        setSpan(object : TypefaceSpan(null as String?) {
                            override fun updateDrawState(ds: TextPaint) {
                                ds.typeface = ResourcesCompat.getFont(context, R.font.nunito_regular)
                                ds.textSize = context.resources.getDimensionPixelSize(R.dimen.sp_10).toFloat()
                            }
                        }, range.first, range.second, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
                // The trailing space is added outside the tag's range, so neither span covers it.
                append(" ")
            }
        }

        fun bind(myDevice: DeviceInfoModel) {
            val context = binding.root.context

            // A null deviceName becomes an empty title, so a stopped device then reads as a space
            // followed by the suspended text.
            val deviceTitle = getSpannableString(myDevice.deviceName ?: "", myDevice, context)


            binding.ivCamera.loadImageLib(
                myDevice.deviceImageSmallURL,
                R.drawable.camera_placeholder
            )

            binding.tvTitle.text = deviceTitle
            binding.tvSubTitle.text =
                context.getString(R.string.s_num, myDevice.deviceSerial)

            // Holders are reused, so the flag is reset from isDefense on each bind instead of
            // keeping the previous row's state.
            this@NotificationStatusViewHolder.isOn = myDevice.isDefense

            // The same rule drives both the root's enabled state and viewEnable. For example,
            // subscriptionType 1 while offline disables the row, and so does subscriptionType 0
            // while online.
            binding.root.isEnabled =
                myDevice.subscriptionType == 1 && !myDevice.isOffline
            binding.viewEnable =
                myDevice.subscriptionType == 1 && !myDevice.isOffline

            // The listener is replaced on every bind, so it refers to the device currently bound.
            // The position is read when the click happens.
            binding.btnCb.setOnCheckedChangeListener(object :
                CheckBoxImageView.OnCheckedChangeListener {
                override fun onCheckedChanged(buttonView: View?, isChecked: Boolean) {
                    this@NotificationStatusViewHolder.isOn = isChecked
                    notificationStatusListener.onClick(
                        absoluteAdapterPosition,
                        myDevice.deviceSerial,
                        isOn
                    )
                }

            })

            // Tapping the row flips the flag through its setter and reports the new value.
            binding.root.setOnClickListener {
                isOn = !isOn
                notificationStatusListener.onClick(
                    absoluteAdapterPosition,
                    myDevice.deviceSerial,
                    isOn
                )
            }

            // This reports subscription status rather than a toggle state, so the listener can
            // tell subscribed rows from unsubscribed ones.
            binding.viewLayer.setOnClickListener {
                notificationStatusListener.onUnSubClick(
                    absoluteAdapterPosition,
                    myDevice.deviceSerial,
                    myDevice.subscriptionType == 1
                )
            }

        }


    }
}
