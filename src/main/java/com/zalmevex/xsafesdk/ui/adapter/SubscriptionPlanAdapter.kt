/*
 * Shows a list of subscription plans by handing each SubscriptionPlanModel to the clSubscription
 * view of its row, along with the row position and a listener. The adapter only inflates rows and
 * forwards data. How a plan is drawn and how a choice is reported are left to that view and the
 * listener.
 */
package com.zalmevex.xsafesdk.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.xsafesdk.databinding.AdapterSubscriptionPlanBinding
import com.zalmevex.xsafesdk.model.SubscriptionPlanModel
import com.zalmevex.xsafesdk.utils.customViews.SubscriptionPlanLyt

class SubscriptionPlanAdapter(
    var planList: List<SubscriptionPlanModel>,
    var listener: SubscriptionPlanLyt.SubscriptionListener?
) : RecyclerView.Adapter<SubscriptionPlanAdapter.SubscriptionPlanViewHolder>() {

    override fun getItemCount(): Int {
        return planList.size
    }

    override fun onBindViewHolder(holder: SubscriptionPlanViewHolder, position: Int) {
        holder.bind(planList[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SubscriptionPlanViewHolder {
        val binding = AdapterSubscriptionPlanBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // The holder keeps the listener it is given here, so assigning a new listener to the
        // adapter later reaches only holders created after that.
        return SubscriptionPlanViewHolder(binding, listener)
    }


    class SubscriptionPlanViewHolder(
        val binding: AdapterSubscriptionPlanBinding,
        val listener: SubscriptionPlanLyt.SubscriptionListener?
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(subscriptionPlanModel: SubscriptionPlanModel) {
            binding.clSubscription.subscriptionPlanModel = subscriptionPlanModel
            binding.clSubscription.position = absoluteAdapterPosition
            binding.clSubscription.subscriptionListener = listener
        }

    }


}
