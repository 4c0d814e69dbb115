/*
 * Shows the benefit items followed by one extra footer row whose text is "show less" or "show
 * more" depending on isExpanded. getItemCount and getItemViewType both treat the position equal to
 * the list size as the footer. Clicking the footer only passes the current isExpanded value to
 * listener. The adapter never flips that flag itself, so the caller must update isExpanded (and
 * the list, if needed) and notify the adapter.
 */
package com.zalmevex.xsafesdk.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.AdapterBenefitsBodyBinding
import com.zalmevex.xsafesdk.databinding.AdapterBenefitsFooterBinding
import com.zalmevex.xsafesdk.model.BenefitsModel

class ManageBenefitsAdapter(
    private var benefitsListModel: List<BenefitsModel>,
    var listener: (Boolean) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class BodyViewHolder(val binding: AdapterBenefitsBodyBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(benefitsModel: BenefitsModel) {
            binding.tvItemTitle.text = benefitsModel.title
            binding.tvItemSub.text = benefitsModel.subTitle
        }

    }

    class FooterViewHolder(val binding: AdapterBenefitsFooterBinding, val listener: (Boolean) -> Unit) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(isExpanded: Boolean) {
            isExpanded.let {
                binding.tvFooter.setText(
                    if (it) R.string.show_less else R.string.show_more
                )
            }
            // The value passed is the one captured at bind time, that is, the state before the
            // click; the listener decides what comes next.
            binding.root.setOnClickListener { listener.invoke(isExpanded) }
        }

    }

    private fun getSize(): Int {
        return benefitsListModel.size
    }

    /**
     * The extra row is the footer, so an empty list still gives a count of 1, with only the footer
     * at position 0.
     */
    override fun getItemCount(): Int {
        return getSize() + 1
    }

    override fun getItemViewType(position: Int): Int {
        // Example: with 3 benefits, positions 0–2 are BODY and position 3 is FOOTER.
        return if (position == getSize()) ViewType.FOOTER else ViewType.BODY
    }

    /**
     * Read only when the footer is bound, so after changing it the footer position (the list size)
     * must be notified before the new text appears.
     */
    var isExpanded = false
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BodyViewHolder) {
            holder.bind(benefitsListModel[position])
        } else if (holder is FooterViewHolder) {
            holder.bind(isExpanded)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Any view type other than FOOTER is built as a body row.
        if (viewType == ViewType.FOOTER) {
            return FooterViewHolder(
                AdapterBenefitsFooterBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                listener
            )
        }
        return BodyViewHolder(
            AdapterBenefitsBodyBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    }

    object ViewType {
        const val BODY = 0
        const val FOOTER = 1
    }

}
