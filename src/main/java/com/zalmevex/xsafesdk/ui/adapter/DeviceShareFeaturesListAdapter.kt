package com.zalmevex.xsafesdk.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.xsafesdk.databinding.SharingPermissionsListRowBinding
import com.zalmevex.xsafesdk.model.DeviceShareFeaturesDataModel
import com.zalmevex.xsafesdk.model.DeviceSharingFeatures
import com.zalmevex.xsafesdk.utils.safeGetOrNull

class DeviceShareFeaturesListAdapter(
    private var deviceShareModel: DeviceShareFeaturesDataModel?, private val itemClickListener: OnItemClickListener) :
    RecyclerView.Adapter<DeviceShareFeaturesListAdapter.DeviceViewHolder>() {


    /**
     * Called when RecyclerView needs a new [DeviceViewHolder] of the given type to represent
     * an item.
     *
     * This new ViewHolder should be constructed with a new SharingPermissionsListRowBinding that was just created.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int): DeviceViewHolder {
        val binding = SharingPermissionsListRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DeviceViewHolder(binding)
    }

    /**
     * Called by RecyclerView to display the data at the specified position.
     * This function updates the contents of the [DeviceViewHolder.binding] to
     * reflect the item at the given position.
     *
     */
    override fun onBindViewHolder(holder: DeviceViewHolder, position: Int) {
        // If no feature is returned, bindView is skipped, so a recycled holder keeps the text,
        // states and click listener of its last item.
        val player = deviceShareModel?.featuresList?.safeGetOrNull(position)
        if (player != null) {
            holder.bindView(player, itemClickListener)
        }

    }

    /**
     * Return the size of your data set (invoked by the layout manager)
     */
    override fun getItemCount() = deviceShareModel?.featuresList?.size ?: 0

    /**
     * This replaces the whole model, including the shared isSubscribed flag, so every row must be
     * rebound. With a null model, getItemCount is 0.
     */
    fun updateDeviceList(newDeviceList:  DeviceShareFeaturesDataModel) {
        deviceShareModel = newDeviceList
        notifyDataSetChanged()
    }

    interface OnItemClickListener {
        fun onItemClick(deviceModel: DeviceSharingFeatures, position: Int)

    }

    /**
     * This is an inner class so bindView reads the adapter's current model, not the one present
     * when the holder was created.
     */
    inner class DeviceViewHolder(val binding: SharingPermissionsListRowBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The click reports absoluteAdapterPosition as read at click time, so it follows moved
         * items. It is NO_POSITION (-1) once the holder is no longer in the adapter.
         */
        fun bindView(deviceModel: DeviceSharingFeatures, clickListener: OnItemClickListener) {

            //Set data to view
            binding.permissionTitle.defaultCheckedState = deviceModel.isDefault == true
            // Every row gets the same subscription state from the shared model, not from the
            // feature.
            binding.permissionTitle.subscribedState = deviceShareModel?.isSubscribed==true
            binding.permissionTitle.checkedState = deviceModel.isShared == true
            binding.permissionTitle.textValue = deviceModel.name ?: ""

            //Set click listener
            binding.root.setOnClickListener { clickListener.onItemClick(deviceModel, absoluteAdapterPosition) }
        }
    }


}
