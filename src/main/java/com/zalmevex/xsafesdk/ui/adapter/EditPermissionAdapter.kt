package com.zalmevex.xsafesdk.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.avatar.AvatarConfig
import app.avatar.ColorGenerator
import app.avatar.LetterIcon
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.AdapterItemsBinding
import com.zalmevex.xsafesdk.model.DeviceShareFeaturesDataModel
import com.zalmevex.xsafesdk.model.DeviceSharingFeatures
import com.zalmevex.xsafesdk.utils.loadImageLib

/**
 * isCamEdit switches every row between a member view (letter avatar, member name) and a device
 * view (device image, device model).
 */
class EditPermissionAdapter(
    val devicesList: List<DeviceShareFeaturesDataModel>, val isCamEdit: Boolean = true,
    private val itemClickListener: OnItemClickListener
) :
    RecyclerView.Adapter<EditPermissionAdapter.EditViewHolder>() {

    class EditViewHolder(
        val binding: AdapterItemsBinding,
        val isCamEdit: Boolean,
        val itemClickListener: OnItemClickListener
    ) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(deviceShareFeaturesDataModel: DeviceShareFeaturesDataModel) {
            val context = binding.root.context
            binding.isCamEdit = this.isCamEdit
            // A choice stored by the toggle wins. Without one, a memberType of 0 starts the row as
            // shared and any other value starts it unshared.
            binding.isCamShared = deviceShareFeaturesDataModel.isCamShared ?: (deviceShareFeaturesDataModel.memberType == 0)
            val name = deviceShareFeaturesDataModel.memberName ?: ""

            if (isCamEdit) {
                // Only names of two or more characters are cut to their first letter ("ab" becomes
                // "a"). An empty or one-letter name is used as is.
                val shortName = if (name.isNotEmpty() && name.length >= 2) name.substring(0, 1) else name

                // Build a letter avatar from the name's initial
                val roundedRect = AvatarConfig(shortName).apply {
                    textTypeFace = R.font.nunito_regular
                    textColorRes = R.color.white
                    backgroundColorRes = R.color.color_red
                    backgroundGenerator = ColorGenerator()
                }

                val icon = LetterIcon(roundedRect)
                binding.nameICI.setImageInfo(icon)

            } else {
                // Load profile image from the device data model
                binding.ivContactProf.loadImageLib(deviceShareFeaturesDataModel.deviceData?.cameraImageSmall)
            }
            // Set the member name based on whether it's a camera edit or not
            binding.tvMemberNm.text = if (!this.isCamEdit) deviceShareFeaturesDataModel.deviceModel else name

            // Toggle the shared state
            binding.tvPermissionShare.setOnClickListener {
                // true becomes false, false becomes true, and null becomes false. The choice is kept
                // in the model so a rebind shows it again.
                binding.isCamShared = binding.isCamShared == false
                deviceShareFeaturesDataModel.isCamShared = binding.isCamShared
            }

            val onItemClickListener = object : DeviceShareFeaturesListAdapter.OnItemClickListener {
                override fun onItemClick(deviceModel: DeviceSharingFeatures, position: Int) {
                    // Passes the outer row position, read at click time, together with the inner
                    // feature index.
                    itemClickListener.onClicked(absoluteAdapterPosition, position)
                }
            }

            // A new inner adapter is built on each bind, so a recycled row never keeps the
            // previous member's features.
            val adapter = DeviceShareFeaturesListAdapter(
                deviceShareFeaturesDataModel,
                onItemClickListener
            )

            //"Sharing Permissions"
            binding.rvCameraOp.apply {
                // This stops the inner grid from scrolling on its own inside the outer list, and
                // stops one touch from being split across two grid cells.
                isNestedScrollingEnabled = false
                isMotionEventSplittingEnabled  = false
            }

            // Two columns, laid out vertically.
            binding.rvCameraOp.layoutManager = GridLayoutManager(context, 2 , RecyclerView.VERTICAL, false)
            binding.rvCameraOp.adapter = adapter
        }
    }

    // Interface definition for click callback
    interface OnItemClickListener {
        fun onClicked(position: Int, childPos: Int)
    }

    override fun getItemCount(): Int {
        return devicesList.size
    }

    override fun onBindViewHolder(holder: EditViewHolder, position: Int) {
        holder.bind(devicesList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EditViewHolder {
        val binding = AdapterItemsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return EditViewHolder(binding, isCamEdit, itemClickListener)
    }
}
