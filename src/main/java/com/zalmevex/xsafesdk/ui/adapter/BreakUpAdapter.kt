/*
 * Shows a price breakdown as a list of rows, each bound from a BreakUpModel by an inner view
 * holder. The adapter tells each row whether it is the final one. The holder styles the price from
 * that flag first and only then from the model's discount flag, so the last row always gets the
 * total-line style.
 */
package com.zalmevex.xsafesdk.ui.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.AdapterBreakupBinding
import com.zalmevex.xsafesdk.model.BreakUpModel

class BreakUpAdapter(private var breakupList: List<BreakUpModel>) : RecyclerView.Adapter<BreakUpAdapter.BreakUpViewHolder>() {
    override fun getItemCount(): Int {
        return breakupList.size
    }


    override fun onBindViewHolder(holder: BreakUpViewHolder, position: Int) {
        // Only the final position passes true, so that row is styled as the total whatever its
        // model says.
        holder.bind(breakupList[position], position == breakupList.size - 1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BreakUpViewHolder {
        val binding = AdapterBreakupBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BreakUpViewHolder(binding)
    }

    inner class BreakUpViewHolder(val binding: AdapterBreakupBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(model: BreakUpModel, isLastIndex: Boolean = false) {
            val context = binding.root.context
            // Two exact plan titles are replaced by localized string resources, any other title is
            // shown unchanged, and a null title becomes empty text.
            binding.tvTitle.text = when (model.title) {
                "Xsafe Monthly Plan" -> context.getString(R.string.xsafe_monthly_plan)
                "Xsafe Annual Plan" -> context.getString(R.string.xsafe_annual_plan)
                else -> model.title ?: ""
            }
            // Visibility depends only on null, so an empty but non-null subtitle still shows its
            // row.
            binding.showSubTitle = model.subTitle != null
            binding.tvSubTitle.text = model.subTitle
            binding.tvPrice.text = model.price
            binding.tvPrice.setTextColor(Color.WHITE)
            binding.isHeader = model.isHeader

            // Returning early keeps the discount styling below from overriding the last row's 24sp
            // light font.
            if (isLastIndex) {
                binding.tvPrice.setTextColor(ContextCompat.getColor(context, R.color.text_color_title))
                binding.tvPrice.textSize = 24f
                binding.tvPrice.typeface = ResourcesCompat.getFont(context,R.font.nunito_light)
                return
            }
            if (model.isDiscount) {
                binding.tvPrice.setTextColor(ContextCompat.getColor(context, R.color.color_progress_green))
                binding.tvPrice.textSize = 16f
                binding.tvPrice.typeface = ResourcesCompat.getFont(context,R.font.nunito_regular)
            } else {
                binding.tvPrice.setTextColor(ContextCompat.getColor(context, R.color.text_color_title))
                binding.tvPrice.textSize = 16f
                binding.tvPrice.typeface = ResourcesCompat.getFont(context,R.font.nunito_regular)
            }
        }
    }


}
