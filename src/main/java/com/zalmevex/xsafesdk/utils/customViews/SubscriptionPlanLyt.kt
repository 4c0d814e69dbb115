/*
 * Shows one subscription plan card. It resolves the plan's UiText values into validity, price,
 * device-count and plan-type text, and it lists the plan's benefits in an embedded RecyclerView.
 * Assigning subscriptionPlanModel re-renders the whole card. The binding receives this view as its
 * click handler, and onClick turns the ids it knows into SubscriptionListener calls tagged with
 * the caller-set position.
 */
package com.zalmevex.xsafesdk.utils.customViews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.AdapterBenefitsBinding
import com.zalmevex.xsafesdk.databinding.LayoutSubscriptionPlanBinding
import com.zalmevex.xsafesdk.model.SubscriptionPlanModel
import com.zalmevex.xsafesdk.utils.simpleSetup
import com.zalmevex.xsafesdk.utils.UiText

class SubscriptionPlanLyt : ConstraintLayout, View.OnClickListener {

    private var mBinding: LayoutSubscriptionPlanBinding? = null
    /**
     * Created once during construction with an empty list. Later models swap its list instead of
     * creating a new adapter.
     */
    private var mAdapter : Adapter? = null



    /**
     * Assigning null also renders. With null, both prices are null and therefore equal, so the
     * original price is hidden, the device text reads one device, and the plan type reads annual.
     */
    var subscriptionPlanModel: SubscriptionPlanModel? = null
        set(value) {
            field = value
            handleUI()
        }

    private fun handleUI() {
        mBinding?.setPlanType(
            subscriptionPlanModel?.planType
        )


        val validThrough = subscriptionPlanModel?.validThrough?.asString(context)
        val initialPrice = subscriptionPlanModel?.initialPrice?.asString(context)
        val finalPrice = subscriptionPlanModel?.finalPrice?.asString(context)

        mBinding?.tvValidity?.text = context.getString(R.string.subscription_validity, validThrough)

        // Equal strings, including both null, mean there is no discount to show. INVISIBLE keeps
        // the view's space in the layout.
        if (initialPrice == finalPrice) {
            mBinding?.tvOriginalPrice?.visibility = View.INVISIBLE
        } else {
            mBinding?.tvOriginalPrice?.visibility = View.VISIBLE
            mBinding?.tvOriginalPrice?.text = initialPrice
        }

        mBinding?.tvFinalPrice?.text = finalPrice

        // A null count becomes 0. For example, 3 gives the for_n_devices text with 3, while 0 or 1
        // gives for_one_device.
        val validDevices = subscriptionPlanModel?.validDevices ?: 0
        val isEdit = validDevices > 1

        // The edit flag comes only from showEdit and does not depend on the device count above. A
        // null showEdit counts as false.
        mBinding?.setIsEdit((subscriptionPlanModel?.showEdit) ?: false)
        mBinding?.tvDevicesList?.apply {
            text = if (isEdit) {
                this@SubscriptionPlanLyt.context.getString(R.string.for_n_devices, validDevices)
            } else {
                this@SubscriptionPlanLyt.context.getString(R.string.for_one_device)
            }
        }

        // A null offer list keeps the benefits from the previous model on screen.
        subscriptionPlanModel?.offerList?.let {
            mAdapter?.benefitsList = it
            mAdapter?.notifyDataSetChanged()
        }
        // Only planType 0 counts as monthly. Every other value, including null, shows annual.
        mBinding?.tvPlanType?.text =
            context.getString(if (subscriptionPlanModel?.planType == 0) R.string.monthly else R.string.annual)
    }



    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        initView(context)
    }

    private fun initRv() {
        mAdapter = Adapter(arrayListOf<UiText>()).also {
            mBinding?.rvOffers?.run {
                adapter = it
                simpleSetup(context)
            }
        }
    }

    private fun initView(context: Context) {
        mBinding = LayoutSubscriptionPlanBinding.inflate(LayoutInflater.from(context), this, true)
        // Lets the layout's bound click handlers reach onClick on this view.
        mBinding?.clickHandler = this

        initRv()
    }

    /**
     * Set by the caller and passed back unchanged in every listener call. It is null if never set.
     */
    var position : Int? = null

    var subscriptionListener : SubscriptionListener? = null

    override fun onClick(view : View?) {
        when (view?.id) {
            R.id.tv_devices_list -> {
                subscriptionListener?.editDevices(position)
            }
            // The negative button and btn_continue both lead to continueToPayment. Ids not listed
            // here, and a null view, do nothing.
            R.id.btn_negative -> {
                subscriptionListener?.continueToPayment(position)
            }
            R.id.tv_price_breakup -> {
                subscriptionListener?.getPriceBreakUp(position)
            }
            R.id.btn_continue -> {
                subscriptionListener?.continueToPayment(position)
            }
            else -> {

            }
        }

    }


    /**
     * handleUI replaces benefitsList as a whole and then calls notifyDataSetChanged, so the row
     * count always follows the current list.
     */
    class Adapter(var benefitsList: List<UiText>) :
        RecyclerView.Adapter<Adapter.ViewHolder>() {

        override fun getItemCount(): Int {
            return benefitsList.size
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bind(benefitsList[position])
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = AdapterBenefitsBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return ViewHolder(binding)
        }

        class ViewHolder(val binding: AdapterBenefitsBinding) : RecyclerView.ViewHolder(
            binding.root
        ) {
            fun bind(benefits: UiText) {
                // Each UiText is resolved against the row's own context when the row is bound.
                binding.tvBenefits.text = benefits.asString(binding.root.context)
            }
        }




    }

    /**
     * Every method receives the card's position, which may be null.
     */
    interface SubscriptionListener {
        fun editDevices(position : Int?)
        fun getPriceBreakUp(position : Int?)
        fun continueToPayment(position : Int?)
    }

}
