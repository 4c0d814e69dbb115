/*
 * Lists time slots as rows and marks the row whose text equals the string of the slot currently
 * chosen in filterModel. Taps are reported by passing the tapped row's position to clickListener.
 * The chosen slot is read from filterModel on every bind, so the check mark moves only when rows
 * are rebound.
 */
package com.zalmevex.xsafesdk.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.xsafesdk.databinding.AdapterTimeSlotBinding
import com.zalmevex.xsafesdk.model.FilterModel

class TimeSlotAdapter(
    var timeSlots: List<FilterModel.TimeSlotRange>,
    var timeGroup: FilterModel.TimeGroup,
    private val filterModel: FilterModel,
    private val clickListener: (Int) -> Unit
) : RecyclerView.Adapter<TimeSlotAdapter.TimeSlotViewHolder>() {

    override fun getItemCount(): Int {
        return timeSlots.size
    }

    override fun onBindViewHolder(holder: TimeSlotViewHolder, position: Int) {
        holder.bind(timeSlots[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TimeSlotViewHolder {
        val binding = AdapterTimeSlotBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return TimeSlotViewHolder(binding, clickListener)
    }


    /**
     * Declared inner so that bind can read the adapter's filterModel.
     */
    inner class TimeSlotViewHolder(
        val binding: AdapterTimeSlotBinding,
        private val clickListener: (Int) -> Unit
    ) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(timeSlot: FilterModel.TimeSlotRange) {

            with(binding) {
                tvSlot.text = timeSlot.timeSlotString
                tvSlot.isEnabled = timeSlot.isEnabled
                // Matching is by text. With no chosen slot nothing is marked, and if several rows
                // have the same text, all of them are marked.
                imgSelected.visibility =
                    if (filterModel.timeSlot?.timeString == timeSlot.timeSlotString) View.VISIBLE else View.GONE
            }

            // The position is read when the row is tapped rather than when it is bound, so it
            // follows later moves of the row.
            binding.root.setOnClickListener {
                clickListener.invoke(absoluteAdapterPosition)
            }
        }

    }
}
