/*
 * Shows a list of price rows, each with a title, an optional subtitle and a price, and styles the
 * price by row position and discount flag. onCreateViewHolder inflates a binding per holder, and
 * onBindViewHolder fetches the item and tells bind whether it is the last row. bind sets all three
 * text fields and then exactly one price style. Every style sets colour, size and typeface, so a
 * recycled holder never keeps the look of an earlier row.
 */
package com.zalmevex.xsafesdk.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.xsafesdk.R as CR
import com.zalmevex.xsafesdk.databinding.AdapterPriceBreakupBinding
import com.zalmevex.xsafesdk.model.PriceBreakUpModel
import com.zalmevex.xsafesdk.utils.safeGetOrNull

class PriceBreakUpAdapter(private var priceModelList: List<PriceBreakUpModel>) :
    RecyclerView.Adapter<PriceBreakUpAdapter.PriceBreakUpViewHolder>() {

    class PriceBreakUpViewHolder(val binding: AdapterPriceBreakupBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * A null model skips the whole block, so the holder's views keep whatever an earlier bind
         * put there.
         */
        fun bind(priceModel: PriceBreakUpModel?, isLastIndex: Boolean = false) {
            priceModel?.let {
                val context = binding.root.context
                binding.tvPriceTitle.text = it.title
                // Only null hides the subtitle; an empty string still leaves the view visible.
                binding.tvSubTitle.isVisible = priceModel.subTitle != null
                binding.tvSubTitle.text = it.subTitle
                binding.tvPrice.text = it.price

                // The last-row check comes first, so a discount in the final row still gets the
                // 24f light title-coloured style rather than green.
                if (isLastIndex) binding.apply {
                    tvPrice.setTextColor(
                        ContextCompat.getColor(
                            context,
                            CR.color.text_color_title
                        )
                    )
                    tvPrice.textSize = 24f
                    tvPrice.typeface =
                        ResourcesCompat.getFont(context, CR.font.nunito_light)
                } else if (priceModel.isDiscount) binding.tvPrice.apply {
                    setTextColor(ContextCompat.getColor(context, CR.color.color_progress_green))
                    textSize = 16f
                    typeface =
                        ResourcesCompat.getFont(context, CR.font.nunito_regular)
                } else binding.tvPrice.apply {
                    setTextColor(
                        ContextCompat.getColor(
                            context,
                            CR.color.text_color_title
                        )
                    )
                    textSize = 16f
                    typeface =
                        ResourcesCompat.getFont(context, CR.font.nunito_regular)
                }

            }

        }
    }

    override fun getItemCount(): Int {
        return priceModelList.size
    }

    override fun onBindViewHolder(holder: PriceBreakUpViewHolder, position: Int) {
        val item = priceModelList.safeGetOrNull(position)
        // For a list of 4 items only position 3 gets isLastIndex true; an empty list never binds.
        holder.bind(item, position == priceModelList.size - 1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PriceBreakUpViewHolder {
        val binding = AdapterPriceBreakupBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PriceBreakUpViewHolder(binding)

    }
}
