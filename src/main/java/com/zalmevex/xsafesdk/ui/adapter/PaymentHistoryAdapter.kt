/*
 * Shows a list of payment records, each with a status header and a nested list of its items, and
 * optionally one extra footer row after them. getItemCount and getItemViewType together decide
 * whether the footer exists: it is added only for more than two records while lastOrder is false,
 * and it always sits at index paymentModelList.size. Each payment row builds its own
 * PaymentItemAdapter from the record and the shared device map and list. Clicks go back through
 * two callbacks: listener gets a type code (1 for price breakup, 2 for the footer button) plus the
 * position, and optionListener gets the position of a row's more-options area.
 */
package com.zalmevex.xsafesdk.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.zalmevex.database.dataBase.model.DeviceData
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.AdapterFooterItemBinding
import com.zalmevex.xsafesdk.databinding.AdapterPaymentHistoryBinding
import com.zalmevex.xsafesdk.model.ItemsModel
import com.zalmevex.xsafesdk.model.PaymentHistoryModel
import com.zalmevex.xsafesdk.utils.simpleSetup

class PaymentHistoryAdapter(
    var paymentModelList: List<PaymentHistoryModel>,
    val deviceDataMap: Map<String, DeviceData>,
    val deviceDataList: List<DeviceData>?,
    private val listener: (type: Int, position: Int) -> Unit,
    private val optionListener: (position: Int) -> Unit
) : RecyclerView.Adapter<ViewHolder>() {

    /**
     * Set through isLast; while true the footer row is left out of the count.
     */
    var lastOrder: Boolean = false

    override fun getItemCount(): Int {
        return if(paymentModelList.isNotEmpty()) {
            // Example: 5 records with lastOrder false give 6 rows, the last being the footer; 2
            // records give just 2 rows whatever lastOrder holds.
            if (paymentModelList.size > 2 && !lastOrder)
                paymentModelList.size + 1
            else
               paymentModelList.size
        }else{
            0
        }
    }

    fun isLast(last: Boolean) {
        lastOrder = last
    }

    override fun getItemViewType(position: Int): Int {
        // Type 2 marks the footer slot right after the last record; since getItemCount only adds
        // that slot in the footer case, position never reaches size otherwise.
        return if (position == paymentModelList.size) 2 else 1
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (holder is PaymentViewHolder) {
            holder.bind(paymentModelList[position])
        } else if (holder is FooterItemViewHolder) {
            holder.bind()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Any type other than 1 gets the footer layout.
        return if (viewType == 1) {
            val binding: AdapterPaymentHistoryBinding =
                AdapterPaymentHistoryBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            PaymentViewHolder(binding)
        } else {
            val binding: AdapterFooterItemBinding =
                AdapterFooterItemBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            FooterItemViewHolder(binding)
        }
    }

    inner class PaymentViewHolder constructor(val binding: AdapterPaymentHistoryBinding) :
        ViewHolder(binding.root) {
        @SuppressLint("ResourceType")
        fun bind(paymentHistoryModel: PaymentHistoryModel) {
            binding.apply {
                val context = root.context
                binding.tvPrice.text = context.getString(R.string.payment_cost, paymentHistoryModel.amount)
                binding.tvTransId.text =
                    root.context.getString(R.string.trans_id, paymentHistoryModel.transactionId)
                binding.tvDate.text = paymentHistoryModel.date

                // Only status 0 gets the success icon and green color; pending (2) shares the
                // failure icon and error color with every other status, and only its label
                // differs.
                binding.ivHistoryType.setImageResource(
                    if (paymentHistoryModel.paymentStatusType == 0) {
                        R.drawable.ic_success
                    } else {
                        R.drawable.ic_failure
                    }
                )
                binding.tvHistoryType.text = context.getString(
                    when (paymentHistoryModel.paymentStatusType) {
                        0 -> {
                            R.string.payment_success
                        }
                        2 -> {
                            R.string.payment_pending
                        }
                        else -> {
                            R.string.payment_fail
                        }

                    }
                )
                binding.tvHistoryType.setTextColor(
                    if (paymentHistoryModel.paymentStatusType == 0) {
                        ContextCompat.getColor(
                            context, R.color.color_progress_green
                        )
                    } else {
                        ContextCompat.getColor(
                            context, R.color.color_subscription_error
                        )
                    }
                )
                // The nested list always starts with a summary entry named after historyType,
                // followed by the record's own items when present; only BUY_PRODUCT records carry
                // the order type and status into that entry, which PaymentItemAdapter uses to pick
                // its order layout.
                val modelList = arrayListOf<ItemsModel>()
                val mainModel = ItemsModel()
                mainModel.name = paymentHistoryModel.historyType
                if (paymentHistoryModel.orderType == "BUY_PRODUCT") {
                    mainModel.orderType = paymentHistoryModel.orderType
                    mainModel.orderStatus = paymentHistoryModel.order?.orderStatus
                }
                modelList.add(mainModel)
                paymentHistoryModel.itemModels?.let { modelList.addAll(it) }
                // A new nested adapter is made on every bind, so a recycled row does not keep the
                // previous record's items.
                val adapter = PaymentItemAdapter(
                    modelList,
                    deviceDataMap,
                    deviceDataList
                )
                binding.rvPayment.adapter = adapter
                binding.rvPayment.simpleSetup(context)

                //visibility
                binding.clMore.visibility = View.GONE
                // Both views are hidden first and shown again only when needed, because a recycled
                // holder may still have them visible from an earlier record.
                binding.view2.visibility = View.GONE
                if (paymentHistoryModel.paymentStatusType == 0 && paymentHistoryModel.invoiceDownloadable) {
                    binding.clMore.visibility = View.VISIBLE
                    binding.view2.visibility = View.VISIBLE
                }

                // absoluteAdapterPosition is read at click time, not at bind time, so the callback
                // gets the row's current position.
                binding.clMore.setOnClickListener {
                    this@PaymentHistoryAdapter.optionListener.invoke(absoluteAdapterPosition)
                }

                binding.tvPriceBreakup.setOnClickListener {
                    this@PaymentHistoryAdapter.listener.invoke(1, absoluteAdapterPosition)
                }
            }
        }
    }

    inner class FooterItemViewHolder constructor(val binding: AdapterFooterItemBinding) :
        ViewHolder(binding.root) {
        fun bind() {
            // The footer reports type 2 to the same listener that receives price breakup clicks as
            // type 1.
            binding.btnSeeMore.setOnClickListener {
                this@PaymentHistoryAdapter.listener.invoke(2, absoluteAdapterPosition)
            }
        }
    }
}
