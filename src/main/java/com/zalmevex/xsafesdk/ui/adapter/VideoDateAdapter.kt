/*
 * Shows a row of date tabs, one for each Long in dateList, each with its day-of-week and
 * day-of-month text. At most one tab is selected, starting with the last. A tap on another tab
 * moves the selection and reports the new position to listener.
 */
package com.zalmevex.xsafesdk.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.xsafesdk.databinding.LayoutTabIconBinding
import com.zalmevex.xsafesdk.utils.getDateOfMonth
import com.zalmevex.xsafesdk.utils.getDayOfWeek

class VideoDateAdapter(var dateList: List<Long>, val listener: (Int) -> Unit) :
    RecyclerView.Adapter<VideoDateAdapter.ViewHolder>() {
    /**
     * Starts on the last date, and with an empty list it is -1, so no tab matches.
     */
    var isSelectedPos: Int = dateList.size - 1
    override fun getItemCount(): Int {
        return dateList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(dateList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            LayoutTabIconBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, listener)
    }

    inner class ViewHolder(val binding: LayoutTabIconBinding, val listener: (Int) -> Unit) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(date: Long) {
            val context = binding.root.context
            binding.tvDay.text = date.getDayOfWeek(context)
            binding.tvDate.text = date.getDateOfMonth(context)
            binding.isSelected = isSelectedPos == absoluteAdapterPosition
            // The old index is saved before isSelectedPos changes, so notifyItemChanged redraws
            // that tab as unselected, while this tab is set directly. For example, with seven
            // dates, tapping index 2 redraws index 6 and calls listener(2).
            binding.root.setOnClickListener {
                if (isSelectedPos == absoluteAdapterPosition) return@setOnClickListener
                val pos = isSelectedPos
                isSelectedPos = absoluteAdapterPosition
                notifyItemChanged(pos)
                binding.isSelected = true
                listener(absoluteAdapterPosition)
            }
        }
    }
}
