/*
 * Shows a list of ZoneData rows in a RecyclerView, each tinted with its zone color and labelled
 * with its number and a title chosen by that color. Tapping a row's delete icon passes the row's
 * current position to the caller's lambda. The list is a public mutable var, and nothing here
 * notifies the adapter when it changes, so callers must do that themselves.
 */
package com.zalmevex.xsafesdk.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.AdapterZoneBinding
import com.zalmevex.xsafesdk.model.ZoneData
import com.zalmevex.xsafesdk.utils.AppConstants

class ZoneAdapter(
    var zoneList: ArrayList<ZoneData>,
    private val listener: (index: Int) -> Unit
) : RecyclerView.Adapter<ZoneAdapter.ZoneViewHolder>() {

    class ZoneViewHolder(val binding: AdapterZoneBinding, val listener: (Int) -> Unit) : RecyclerView.ViewHolder(binding.root) {
        fun bind(zoneData: ZoneData) {
            // zoneData.color is passed to getColor as a resource id, so it must name a color
            // resource.
            binding.tintColor = ContextCompat.getColor(binding.root.context, zoneData.color)
            // Any color other than purple, orange or green gets the blue title.
            val title = when (zoneData.color) {
                AppConstants.ZoneColor.PURPLE -> R.string.purple_zone
                AppConstants.ZoneColor.ORANGE -> R.string.orange_zone
                AppConstants.ZoneColor.GREEN -> R.string.green_zone
                else -> R.string.blue_zone
            }
            binding.tvIcon.text = zoneData.number.toString()
            binding.tvZoneTitle.text = binding.root.context.getString(title)
            binding.ivDelete.setOnClickListener {
                // The position is read when the click happens, not when the row is bound, so it
                // follows later moves. It can be RecyclerView.NO_POSITION if the view is no longer
                // attached to the adapter.
                listener.invoke(absoluteAdapterPosition)
            }
        }
    }

    override fun getItemCount(): Int {
        return zoneList.size
    }

    override fun onBindViewHolder(holder: ZoneViewHolder, position: Int) {
        holder.bind(zoneList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ZoneViewHolder {
        // attachToParent is false because RecyclerView adds the view to its parent itself.
        val view = AdapterZoneBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ZoneViewHolder(view, listener)
    }
}
