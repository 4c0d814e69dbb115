/*
 * Shows a fixed list of benefits, one row for each BenefitsModel, with the title and subtitle
 * written into two text views. There is only one view type, and the adapter never changes the list
 * or notifies RecyclerView of changes.
 */
package com.zalmevex.xsafesdk.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.xsafesdk.databinding.AdapterBenefitsBodyBinding
import com.zalmevex.xsafesdk.model.BenefitsModel

class BenefitsAdapter(
    private var benefitsList: List<BenefitsModel>
) : RecyclerView.Adapter<BenefitsAdapter.Holder>() {

    override fun getItemCount(): Int {
        return benefitsList.size
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bind(benefitsList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(
            AdapterBenefitsBodyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    /**
     * Binding only sets text, so a reused holder keeps nothing from the row it showed before.
     */
    class Holder(val binding: AdapterBenefitsBodyBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(benefitsModel: BenefitsModel) {
            binding.tvItemTitle.text = benefitsModel.title
            binding.tvItemSub.text = benefitsModel.subTitle
        }
    }
}
