/*
 * Lists locked devices, one row each, showing the name, the serial number, a postpaid or prepaid
 * label, the image and a checkbox. Tapping the row or the checkbox toggles the checkbox, and each
 * change reports the holder's adapter position and new state to recyclerListener. The adapter
 * never writes the toggle back into DeviceInfoModel. The checked state shown after a rebind
 * therefore comes only from whatever the listener's owner stores in isChecked.
 */
package com.zalmevex.xsafesdk.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.AdapterLockedDevicesBinding
import com.zalmevex.xsafesdk.model.DeviceInfoModel
import com.zalmevex.xsafesdk.utils.loadImageLib

class LockedDevicesAdapter(
    var myLockedDeviceList: List<DeviceInfoModel>,
    private val recyclerListener: ((Int, Boolean) -> Unit)? = null
) : RecyclerView.Adapter<LockedDevicesAdapter.LockedDevicesViewHolder>() {

    class LockedDevicesViewHolder(
        val binding: AdapterLockedDevicesBinding,
        private val recyclerListener: ((Int, Boolean) -> Unit)?
    ) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(lockedCamera: DeviceInfoModel) {
            binding.root.context.let {
                binding.tvCameraName.text = lockedCamera.deviceName
                binding.tvModelName.text = it.getString(R.string.s_num, lockedCamera.deviceSerial)
                // The label depends only on isPostPaid: true shows the postpaid string and false
                // the prepaid one.
                binding.tvSubscriptionType.text = if (lockedCamera.isPostPaid)
                                it.getString(R.string.type_postpaid) else
                                    it.getString(R.string.type_prepaid)
                binding.ivCamera.loadImageLib(lockedCamera.deviceImageSmallURL,R.drawable.camera_placeholder)
                binding.checkbox.isChecked = lockedCamera.isChecked
                // Flipping the checkbox here goes through the checked-change listener below, so
                // row taps are reported like direct checkbox taps.
                binding.root.setOnClickListener { binding.checkbox.isChecked = !binding.checkbox.isChecked }
                binding.checkbox.setOnCheckedChangeListener { _, isChecked ->
                    recyclerListener?.invoke(absoluteAdapterPosition, isChecked)
                }

            }
        }

    }

    override fun onBindViewHolder(holder: LockedDevicesViewHolder, position: Int) {
        holder.bind(myLockedDeviceList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LockedDevicesViewHolder =
        LockedDevicesViewHolder(
            AdapterLockedDevicesBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            recyclerListener
        )

    override fun getItemCount(): Int {
        return myLockedDeviceList.size
    }
}
