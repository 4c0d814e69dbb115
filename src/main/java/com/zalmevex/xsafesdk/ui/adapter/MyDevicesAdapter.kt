/*
 * Lists the user's devices, showing a name label with an optional status badge, the serial, share
 * status, prepaid or postpaid type, and an image. bind fills each row. getSpannableString builds
 * the name text, appending a suspended or unsubscribed label styled as a rounded badge in a
 * smaller font when one applies. Both tap targets report to the single recyclerListener. A row tap
 * passes null as the view and a tap on the more icon passes that icon, so the caller can tell them
 * apart.
 */
package com.zalmevex.xsafesdk.ui.adapter

import android.annotation.SuppressLint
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
import com.zalmevex.xsafesdk.databinding.AdapterMyDevicesBinding
import com.zalmevex.xsafesdk.model.DeviceInfoModel
import com.zalmevex.xsafesdk.utils.findSubStringRange
import com.zalmevex.xsafesdk.utils.loadImageLib
import com.zalmevex.xsafesdk.utils.customViews.RoundBackgroundSpan

/**
 * Unlike the deleted-devices adapter, recyclerListener is required here and is invoked without a
 * null check.
 */
class MyDevicesAdapter(
    var myDevicesList: List<DeviceInfoModel>,
    private val recyclerListener: (position: Int, ivMore: View?) -> Unit,
) :
    RecyclerView.Adapter<MyDevicesAdapter.DevicesViewHolder>() {
    override fun getItemCount(): Int {
        return myDevicesList.size
    }

    override fun onBindViewHolder(holder: DevicesViewHolder, position: Int) {
        myDevicesList[position].let { holder.bind(it) }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DevicesViewHolder {
        return DevicesViewHolder(
            AdapterMyDevicesBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false

            ), recyclerListener
        )
    }

    class DevicesViewHolder(
        val binding: AdapterMyDevicesBinding,
        private val recyclerListener: (position: Int, ivMore: View?) -> Unit
    ) :
        RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bind(deviceInfo: DeviceInfoModel) {

            val context = binding.root.context

            val spannable = getSpannableString(
                deviceInfo.deviceName ?: "", deviceInfo, context
            )
            binding.tvCamName.text = spannable
            binding.tvSubModel.text =
                context.getString(R.string.s_num, deviceInfo.deviceSerial)
            // The shared status is filled with the literal "No" for every device, not from
            // deviceInfo.
            binding.tvShare.text = context.getString(R.string.shared_status, "No")
            // isPostPaid alone chooses between the postpaid and prepaid labels.
            binding.tvSubscriptionType.text =
                if (deviceInfo.isPostPaid) context.getString(R.string.type_postpaid) else context.getString(
                    R.string.type_prepaid
                )
            binding.ivImg.loadImageLib(
                deviceInfo.deviceImageSmallURL,
                R.drawable.camera_placeholder
            )
            binding.root.setOnClickListener {
                recyclerListener.invoke(absoluteAdapterPosition, null)
            }
            binding.ivMore.setOnClickListener {
                recyclerListener.invoke(absoluteAdapterPosition, it)
            }
        }

        private fun getSpannableString(
            deviceName: String,
            deviceInfo: DeviceInfoModel,
            context: Context
        ): SpannableStringBuilder {
            val spannableString = SpannableStringBuilder()
            // Only subscriptionType 1 counts as subscribed, so null or any other value gets a
            // badge. A subType of "STOP" gets one regardless.
            val isSuspended = deviceInfo.subType == "STOP"
            val isUnSubScribed: Int? = deviceInfo.subscriptionType
            val shouldApplyStyle = isSuspended || isUnSubScribed != 1

            // Suspension is checked first, so subType "STOP" with subscriptionType 1 still shows
            // the suspended label. The R.string.empty branch is reached only when shouldApplyStyle
            // is false, so its text is never appended.
            val stringToApply = when {
                isSuspended -> {
                    context.getString(R.string.suspended)
                }

                isUnSubScribed == 1 -> {
                    context.getString(R.string.empty)
                }

                else -> (context.getString(R.string.unsubscribed))
            }

            // For name "Cam1" on a suspended device, finalString is "Cam1" followed by a space and
            // the suspended label. A subscribed device keeps "Cam1" alone.
            val finalString = if (shouldApplyStyle) "$deviceName $stringToApply" else deviceName
            spannableString.append(finalString)

            if (shouldApplyStyle) {
                // The label's range inside finalString gives the span start and end. If it comes
                // back null, no span is set and the label stays plain text.
                val pair = finalString.findSubStringRange(stringToApply)
                val roundBg = RoundBackgroundSpan(
                    ContextCompat.getColor(context, R.color.color_btn_red),
                    ContextCompat.getColor(context, R.color.color_snackBar_error)
                )
                pair?.let {
                    spannableString.setSpan(roundBg, it.first, it.second, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    // The anonymous TypefaceSpan ignores its null family and instead sets the font
                    // and a pixel text size from R.dimen.sp_10 whenever the text is drawn.
                    spannableString.setSpan(
                        object : TypefaceSpan(null as String?) {
                            override fun updateDrawState(ds: TextPaint) {
                                ds.typeface =
                                    ResourcesCompat.getFont(
                                        context,
                                        R.font.nunito_regular
                                    )
                                ds.textSize =
                                    context.resources.getDimensionPixelSize(R.dimen.sp_10)
                                        .toFloat()
                            }
                        }, pair.first, pair.second, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            // The trailing space is appended in every case. Because the spans are exclusive at
            // both ends, it is not covered by the badge spans.
            spannableString.append(" ")
            return spannableString
        }

    }
}
