/*
 * Shows one row per camera in cameraList, using deviceDataMap (keyed by serial id) for each
 * camera's model type and small image. Each bind picks one of two looks. A camera with an "ACTIVE"
 * subscription, renewAllowed set to false and postPaid off gets a fixed "already subscribed" row.
 * Every other camera gets an editable row with a checkbox when displayCheckBox is set. Checkbox
 * changes are reported to recyclerListener with the row's adapter position. postPaid is read
 * during binding, so it must be set before rows are bound or refreshed.
 */
package com.zalmevex.xsafesdk.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.database.dataBase.model.DeviceData
import com.zalmevex.network.model.UserDevicesItem
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.AdapterInactiveCameraBinding
import com.zalmevex.xsafesdk.utils.CommonUtils
import com.zalmevex.xsafesdk.utils.loadImageLib
import com.zalmevex.xsafesdk.utils.setDrawStart
import com.zalmevex.xsafesdk.utils.setTextColorBind
import com.zalmevex.xsafesdk.utils.toPx

/**
 * cameraList is a plain var, so assigning a new list only shows up after the caller notifies the
 * adapter.
 */
internal class InactiveCameraAdapter(
    var cameraList: List<UserDevicesItem>,
    val deviceDataMap: Map<String, DeviceData>,
    val displayCheckBox: Boolean = false,
    private val recyclerListener: ((position: Int, isChecked: Boolean) -> Unit)? = null
) :
    RecyclerView.Adapter<InactiveCameraAdapter.InactiveViewHolder>() {

    inner class InactiveViewHolder(
        val binding: AdapterInactiveCameraBinding,
        private val recyclerListener: ((Int, Boolean) -> Unit)?
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Holders are recycled, so this also undoes the green colour and start drawable that
         * isRenewedUI may have left on the same views.
         */
        private fun editableUI(isSelected: Boolean) {
            if (!displayCheckBox) {
                binding.checkbox.visibility = View.GONE
            } else {
                binding.checkbox.apply {
                    visibility = View.VISIBLE
                    text = null
                    isChecked = isSelected
                    setOnCheckedChangeListener { _, isChecked ->
                        handleCheck(absoluteAdapterPosition, isChecked)
                    }
                }
                // A tap anywhere on the row flips the checkbox. That fires the checked-change
                // listener, so row taps and checkbox taps reach recyclerListener the same way.
                binding.root.setOnClickListener { binding.checkbox.isChecked = !binding.checkbox.isChecked }
            }
            binding.root.context.let { context ->
                binding.tvCameraModel.setTextColorBind(ContextCompat.getColor(context, R.color.color_brownish_grey))
                binding.tvCameraModel.setDrawStart(null, 0, 0)
            }
        }

        private fun handleCheck(absoluteAdapterPosition: Int, isChecked: Boolean) {
            this.recyclerListener?.invoke(absoluteAdapterPosition, isChecked)
        }

        /**
         * INVISIBLE keeps the checkbox's space, so the text stays aligned with editable rows.
         * Clearing the root click listener stops row taps from toggling the checkbox.
         */
        private fun isRenewedUI(ctx: Context) {
            binding.checkbox.visibility = View.INVISIBLE
            binding.root.setOnClickListener(null)
            binding.tvCameraModel.setTextColorBind(ContextCompat.getColor(ctx, R.color.color_progress_green))
            binding.tvCameraModel.setDrawStart(
                ContextCompat.getDrawable(ctx, R.drawable.ic_check_small),
                8.toPx.toInt(),
                6.toPx.toInt()
            )
        }

        private fun updateUI(userDevicesItem: UserDevicesItem, type: DeviceData?) {
            binding.root.context.let {
                // The 24 margins are applied only in postPaid mode, and postPaid applies to every
                // row.
                if (postPaid) {
                    val params = binding.root.layoutParams as? RecyclerView.LayoutParams
                    params?.apply {
                        marginStart = 24.toPx.toInt()
                        marginEnd = 24.toPx.toInt()
                    }
                    binding.root.layoutParams = params
                }
                // Only the exact status "ACTIVE" counts. A null subscription or any other status
                // falls through to the model-type text.
                val isSubscribedDevice = userDevicesItem.subscription?.status == "ACTIVE"
                val subText: CharSequence = if (isSubscribedDevice) {
                    // A missing expiresAt is passed on as an empty string. The pattern reads a
                    // 12-hour time with an AM/PM marker before it is formatted for display.
                    val expiryDate = CommonUtils.getPaymentDateTime(
                        CommonUtils.getTimeInMillsByPattern(
                            userDevicesItem.subscription?.expiresAt ?: "",
                            "dd/MM/yyyy hh:mm:ss a"
                        ), it
                    )
                    // A null renewAllowed counts as renewable; only an explicit false locks the
                    // row.
                    val isNotRenew =
                        userDevicesItem.renewAllowed == false
                    // Example: ACTIVE with renewAllowed=false gives the locked "already
                    // subscribed" row when postPaid is false. When postPaid is true, the same
                    // camera gets an editable row showing its model type instead.
                    if (!postPaid) {
                        if (isNotRenew) {
                            isRenewedUI(it)
                            it.getString(R.string.already_sub, expiryDate)
                        } else {
                            editableUI(userDevicesItem.isSelected)
                            it.getString(R.string.subscription_validity, expiryDate)
                        }
                    } else {
                        editableUI(userDevicesItem.isSelected)
                        it?.getString(R.string.model_type, type?.ezvizDeviceType ?: "") ?: ""
                    }
                } else {
                    editableUI(userDevicesItem.isSelected)
                    it?.getString(R.string.model_type, type?.ezvizDeviceType ?: "") ?: ""
                }
                // A null or empty customName falls back to serialId, and then to "".
                binding.tvCameraName.text =
                    userDevicesItem.customName.orEmpty().ifEmpty { userDevicesItem.serialId ?: "" }
                binding.tvCameraModel.text = subText
                // Cameras with no deviceDataMap entry get the placeholder image and an empty model
                // type.
                binding.ivCamera.loadImageLib(type?.cameraImageSmall, R.drawable.camera_placeholder)
            }

        }

        fun bind(userDevicesItem: UserDevicesItem) {
            val type = deviceDataMap[userDevicesItem.serialId]
            updateUI(userDevicesItem, type)

        }
    }

    /**
     * Read in updateUI on every bind; changing it affects only rows bound afterwards.
     */
    var postPaid = false
    override fun onBindViewHolder(holder: InactiveViewHolder, position: Int) {
        holder.bind(cameraList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InactiveViewHolder =
        InactiveViewHolder(
            AdapterInactiveCameraBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ), recyclerListener
        )

    override fun getItemCount(): Int {
        return cameraList.size
    }
}
