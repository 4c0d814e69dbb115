/*
 * Lists the devices of one plan group, one row per UserDevicesItem. Each row's name and thumbnail
 * are looked up in a map of stored device data keyed by serial id. The list and the map are read
 * at bind time.
 */
package com.zalmevex.xsafesdk.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zalmevex.database.dataBase.model.DeviceData
import com.zalmevex.network.model.UserDevicesItem
import com.zalmevex.xsafesdk.databinding.AdapterDevListBinding
import com.zalmevex.xsafesdk.utils.loadImageLib

class DevListAdapter(var cameraList: List<UserDevicesItem>, val deviceDataMap: Map<String, DeviceData>) : RecyclerView.Adapter<DevListAdapter.ViewHolder>() {


    override fun getItemCount(): Int {
        return cameraList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(cameraList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = AdapterDevListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: AdapterDevListBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(cameraModel: UserDevicesItem) {

            // A custom name wins; otherwise the stored name for the serial id is used, and a
            // missing map entry leaves the text null.
            binding.tvCamName.text = cameraModel.customName ?: deviceDataMap[cameraModel.serialId]?.deviceName
            binding.ivCam.loadImageLib(deviceDataMap[cameraModel.serialId]?.cameraImageSmall)
        }
    }


}
