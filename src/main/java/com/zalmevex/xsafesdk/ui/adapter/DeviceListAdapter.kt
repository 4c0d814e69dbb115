package com.zalmevex.xsafesdk.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.database.dataBase.model.DeviceData
import com.zalmevex.xsafesdk.databinding.ListItemBinding
import com.zalmevex.xsafesdk.utils.loadImageLib

/**
 * The list passed in is the one held and changed by updateDeviceList, so the caller sees the same
 * contents.
 */
class DeviceListAdapter(
    private val deviceList: ArrayList<DeviceData>, private val itemClickListener: OnItemClickListener) :
    RecyclerView.Adapter<DeviceListAdapter.DeviceViewHolder>() {


    /**
     * Called when RecyclerView needs a new [DeviceViewHolder] of the given type to represent
     * an item.
     *
     * This new ViewHolder should be constructed with a new ListItemBinding that was just created.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int): DeviceViewHolder {
        val binding = ListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DeviceViewHolder(binding)
    }

    /**
     * Called by RecyclerView to display the data at the specified position.
     * This function updates the contents of the [DeviceViewHolder.binding] to
     * reflect the item at the given position.
     *
     */
    override fun onBindViewHolder(holder: DeviceViewHolder, position: Int) {
        // The position stays below getItemCount as long as the list changes only through
        // updateDeviceList.
        val player = deviceList[position]
        holder.bindView(player, itemClickListener)

    }

    /**
     * Return the size of your data set (invoked by the layout manager)
     */
    override fun getItemCount() = deviceList.size

    fun updateDeviceList(newDeviceList: List<DeviceData>) {
        // Clearing comes first, so passing this adapter's own list here would leave it empty.
        deviceList.clear()
        deviceList.addAll(newDeviceList)
        // The whole content is replaced without a diff, so every row is rebound.
        notifyDataSetChanged()
    }

    interface OnItemClickListener {
        fun onItemClick(deviceModel: DeviceData, binding: ListItemBinding)

    }

    class DeviceViewHolder(val binding: ListItemBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The click listener is set again on every bind, replacing the one from the item this
         * holder showed before.
         */
        fun bindView(deviceModel: DeviceData, clickListener: OnItemClickListener) {
            //Set device image
            binding.imgDevice.loadImageLib(deviceModel.cameraImageSmall)

            //Set click listener
            itemView.setOnClickListener { clickListener.onItemClick(deviceModel, binding) }
        }
    }


}
