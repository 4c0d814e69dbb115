/*
 * Lists devices as checkable rows for choosing what to share. Each row shows the device name, with
 * a styled unsubscribed label appended when subscriptionType is not 1. It also shows a subtitle
 * picked from subscription and device group, and a thumbnail looked up in deviceDataMap by serial.
 * Tapping the row or the checkbox reports (checked, position) through the holder's checkListener.
 * The adapter never writes back into devicesModelList, so a rebind restores isChecked from the
 * model. The callback is copied into each holder at creation, so replacing the adapter's
 * checkListener later does not reach holders that already exist.
 */
package com.zalmevex.xsafesdk.ui.adapter

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.TypefaceSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.database.dataBase.model.DeviceData
import com.zalmevex.network.model.sdk.DeviceGroup
import com.zalmevex.vendorcamerasdk.VendorManager
import com.zalmevex.xsafesdk.R as CR
import com.zalmevex.xsafesdk.databinding.AdapterCameraSelectBinding
import com.zalmevex.xsafesdk.model.DeviceInfoModel
import com.zalmevex.xsafesdk.utils.customViews.RoundBackgroundSpan
import com.zalmevex.xsafesdk.utils.loadImageLib
import com.zalmevex.xsafesdk.utils.loadImageLibRoundCorner

class ShareCameraAdapter(
    var devicesModelList: List<DeviceInfoModel>,
    val deviceDataMap: Map<String, DeviceData>,
    var checkListener: (Boolean, Int) -> Unit
) :
    RecyclerView.Adapter<ShareCameraAdapter.ShareHolder>() {
    /**
     * Declared inner so bind can read the adapter's deviceDataMap.
     */
    inner class ShareHolder(
        private val binding: AdapterCameraSelectBinding,
        var checkListener: (Boolean, Int) -> Unit
    ) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Builds "title label" and styles only the label. For title "Cam" the spans run from index
         * 4 to the end, leaving the separating space at index 3 unstyled.
         */
        private fun getSpannableString(
            title: String,
            isUnsubscribed: Boolean,
            context: Context
        ): SpannableStringBuilder {
            val builder = SpannableStringBuilder()
            val unSubTitle = context.getString(CR.string.unsubscribed)

            val modifiedTitle = if (isUnsubscribed) "$title $unSubTitle" else title
            builder.append(modifiedTitle)

            if (isUnsubscribed) {

                // The rounded background and its text colour cover the label range only.
                builder.setSpan(
                    RoundBackgroundSpan(
                        backgroundColor = ContextCompat.getColor(
                            context, CR.color.color_btn_red
                        ), //red background
                        textColor = ContextCompat.getColor(
                            context, CR.color.color_snackBar_error
                        )
                    ),
                    title.length + 1,
                    modifiedTitle.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // An anonymous TypefaceSpan with no family name, whose draw state sets the regular
                // font and a pixel size taken from the sp_10 dimension.
                builder.setSpan(
                    object : TypefaceSpan(null as String?) {
                        override fun updateDrawState(ds: TextPaint) {
                            ds.typeface =
                                ResourcesCompat.getFont(context, CR.font.nunito_regular)
                            ds.textSize =
                                context.resources.getDimensionPixelSize(CR.dimen.sp_10)
                                    .toFloat()
                        }
                    },
                    title.length + 1,
                    modifiedTitle.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            return builder
        }

        /*region cover update*/
        private fun updateCover(
            deviceInfo: DeviceInfoModel, binding: AdapterCameraSelectBinding
        ) {
            binding.apply {
                root.loadImageLibRoundCorner(
                    imageData = deviceInfo.deviceUrl.orEmpty(),
                    error = CR.drawable.ic_error,
                    roundCornerSize = 4,
                    listener = {
                        ivCamera.setImageDrawable(it)
                    })
            }
        }

        fun bind(
            deviceInfoModel: DeviceInfoModel,
        ) =

            with(binding) {
                val context = root.context
                // Subscription type 1 always gets the all-features text. Any other type uses the
                // device group from mapDeviceGroup, called with an empty string when deviceType is
                // null: STICKY_CAM gets the partial message and every other group gets the pan
                // title.
                tvSubTitle.text = if (deviceInfoModel.subscriptionType == 1) {
                    root.context.getString(CR.string.all_features_shareable)
                } else when (VendorManager.mapDeviceGroup(deviceInfoModel.deviceType.orEmpty())) {
                    DeviceGroup.STICKY_CAM -> context.getString(CR.string.share_sub_partial_msg)

                    else -> context.getString(CR.string.share_sub_pan_title)
                }

                // The previous bind's listener is detached first, so this assignment does not
                // report to it.
                cbCheck.setOnCheckedChangeListener(null)
                cbCheck.isChecked = deviceInfoModel.isChecked

                val deviceName=deviceInfoModel.deviceName.orEmpty()
                // Any subscriptionType other than 1 counts as unsubscribed and gets the label.
                tvTitle.text = getSpannableString(

                    deviceName,
                    !(deviceInfoModel.subscriptionType == 1), context
                )

                // A serial with no entry in the map sends null to loadImageLib.
                val deviceLive = deviceDataMap[deviceInfoModel.deviceSerial]
                ivCamera.loadImageLib(deviceLive?.cameraImageSmall)

                // click listeners
                root.setOnClickListener {
                    // Flipping the checkbox here fires the listener set below, so a row tap is
                    // reported exactly like a direct checkbox tap.
                    cbCheck.isChecked = !cbCheck.isChecked
                }
                // The position is read when the event fires, not at bind time, so it reflects any
                // moves since binding; it is NO_POSITION (-1) if the holder has been detached from
                // the adapter.
                binding.cbCheck.setOnCheckedChangeListener { _, flag ->
                    checkListener.invoke(flag, absoluteAdapterPosition)
                }
            }
    }

    override fun getItemCount(): Int {
        return devicesModelList.size
    }

    override fun onBindViewHolder(holder: ShareHolder, position: Int) {
        holder.bind(devicesModelList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShareHolder {
        val binding = AdapterCameraSelectBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // The holder keeps the adapter's checkListener as it is at this moment.
        return ShareHolder(binding, checkListener)
    }
}
