/*
 * Shows a bottom sheet with the price breakdown of one past order, read from the "ORDER_DATA"
 * argument as a PaymentHistoryModel. onCreateView inflates the binding. onVendorInit then calls
 * initView, which loads the model, fills the date, transaction id and status views, and calls
 * initRecyclerView. initRecyclerView passes the rows from getList to BreakUpAdapter. getList reads
 * paymentHistoryModel, so initView must set that field before the list is built. Both buttons
 * close the sheet by setting the bottom sheet behaviour's state to hidden.
 */
package com.zalmevex.xsafesdk.ui.dialog

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.zalmevex.analytics.AnalyticsTracker
import com.zalmevex.network.model.SubscriptionPlan
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.DialogSeePricingBinding
import com.zalmevex.xsafesdk.model.BreakUpModel
import com.zalmevex.xsafesdk.model.PaymentHistoryModel
import com.zalmevex.xsafesdk.ui.adapter.BreakUpAdapter
import com.zalmevex.xsafesdk.utils.CommonUtils
import com.zalmevex.xsafesdk.utils.onlyOneDivider
import com.zalmevex.xsafesdk.utils.safeGetOrNull
import com.zalmevex.xsafesdk.utils.toPx
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.roundToInt

@AndroidEntryPoint
class SeePricingDialog : Hilt_SeePricingDialog(), View.OnClickListener {


    /**
     * Set in onCreateView. Until then it is null, so every view access below uses safe calls and
     * does nothing.
     */
    private var mBinding: DialogSeePricingBinding? = null
    private var mAdapter: BreakUpAdapter? = null
    private var paymentHistoryModel: PaymentHistoryModel? = null
    private var subscrPlans: List<SubscriptionPlan>? = null


    /**
     * Builds the rows in display order. A "BUY_PRODUCT" order gives product, camera and
     * installation rows. Any other order type gives optional base plan, add-on and discount rows.
     * A total row is always appended last.
     */
    private fun getList(): ArrayList<BreakUpModel> {
        val dataList = ArrayList<BreakUpModel>()
        subscrPlans = paymentHistoryModel?.order?.subscrPlans
        // addOn is a string flag. Only the first plan marked "false" counts as the base plan. A
        // plan with any value other than "true" or "false" lands in neither group.
        val basePlan = subscrPlans?.firstOrNull { it.addOn == "false" }
        val addOnPlan = subscrPlans?.filter { it.addOn == "true" }
        if (paymentHistoryModel?.orderType == "BUY_PRODUCT") {
            paymentHistoryModel?.let { producrModel ->
                producrModel.historyType?.let { productHis ->
                    val base = BreakUpModel()
                    base.title = productHis
                    // The device count is the size of the whole plan list, with base and add-on
                    // plans not separated.
                    base.subTitle =
                        getString(R.string.for_n_device, paymentHistoryModel?.order?.subscrPlans?.size)
                    // toInt truncates rather than rounds, so a cost of 499.9 shows as 499.
                    base.price =
                        getString(R.string.amount_rs, paymentHistoryModel?.order?.subscriptionCost?.toInt())
                    dataList.add(base)
                }

            }
            val camera = BreakUpModel()
            camera.title = getString(R.string.camera_count, paymentHistoryModel?.order?.subscrPlans?.size)
            camera.price = getString(R.string.amount_rs, paymentHistoryModel?.order?.hardwareCost?.toInt())
            dataList.add(camera)
            val installation = BreakUpModel()
            installation.title = getString(R.string.installation)
            installation.price =
                getString(R.string.amount_rs, paymentHistoryModel?.order?.installationCost?.toInt())
            dataList.add(installation)

        } else {
            if (basePlan != null) {
                val base = BreakUpModel()
                base.isHeader = true
                base.title =
                    if (basePlan.validityType?.contains("MONTHLY") == true) getString(R.string.monthly_base_plan) else getString(
                        R.string.annual_base_plan
                    )
                base.subTitle = getString(R.string.one_dev_included)
                base.price = getString(
                    R.string.amount_rs,
                    basePlan.price?.toDoubleOrNull()?.roundToInt() ?: 0
                )
                dataList.add(base)
            }

            if (!addOnPlan.isNullOrEmpty()) {
                val addon = BreakUpModel()
                // All plans except the base plan count as add-on devices
                val devSize = subscrPlans?.size?.minus(if (basePlan != null) 1 else 0)
                // The expiry comes from the first plan of the full list, which may be the base
                // plan. When it is null the add-on row has no title.
                val expireAt = subscrPlans?.safeGetOrNull(0)?.expiresAt
                addon.title =
                    if (expireAt != null) {
                        getString(
                            R.string.n_device_till,
                            devSize,
                            subscrPlans?.safeGetOrNull(0)?.expiresAt?.let { date ->
                                CommonUtils.getDateTime("dd MMM", date, context)
                            })
                    } else {
                        null
                    }
                addon.subTitle =
                    if (addOnPlan[0].validityType?.contains("MONTHLY") == true) getString(
                        R.string.monthly_add_price,
                        addOnPlan[0]
                            .price
                            ?.toDoubleOrNull()
                            ?.roundToInt()
                            ?.toString() ?: 0
                    ) else getString(
                        R.string.annual_add_price,
                        addOnPlan[0]
                            .price
                            ?.toDoubleOrNull()
                            ?.roundToInt()
                            ?.toString() ?: 0
                    )
                // Prices that can't be parsed count as 0.0. Two add-ons at "99.4" sum to 198.8 and
                // display as 199.
                val totalAddOnsPrice = addOnPlan.sumOf {
                    it.price?.toDoubleOrNull() ?: 0.0
                }

                addon.price = getString(R.string.amount_rs, totalAddOnsPrice.roundToInt())
                dataList.add(addon)
            }
            // Discount rows appear only for discounted orders with a positive subscription cost.
            // The amount shown is that cost, written as a negative string without a resource.
            if (paymentHistoryModel?.isDiscounted == true) {
                val subscriptionCost = paymentHistoryModel?.order?.subscriptionCost?.toInt() ?: 0
                if (subscriptionCost > 0) {
                    val discount = BreakUpModel()
                    discount.title = if (subscrPlans?.safeGetOrNull(0)?.validityType?.contains("MONTHLY") == true) getString(R.string.monthly_plan_discount) else getString(R.string.annual_plan_discount)
                    discount.price = "- Rs $subscriptionCost"
                    discount.isDiscount = true
                    dataList.add(discount)
                }
            }
        }


        // Built in both branches. The subtitle is set only for "BUY_SUBSCRIPTION" orders, where it
        // counts itemModels rather than plans.
        val total = BreakUpModel()

        total.title = getString(R.string.total_payable)
        if (paymentHistoryModel?.orderType == "BUY_SUBSCRIPTION") {
            total.subTitle = getString(R.string.for_n_dev, paymentHistoryModel?.itemModels?.size ?: 0)
        }
        total.price =
            getString(R.string.amount_rs, paymentHistoryModel?.order?.amount?.toInt())
        dataList.add(total)

        return dataList
    }

    private fun initRecyclerView() {
        // The list is built once here. Later changes to paymentHistoryModel do not refresh the
        // adapter.
        mAdapter = BreakUpAdapter(getList())
        mBinding?.rvBreakup?.adapter = mAdapter
        // The divider is added only while a context is attached. 32 is converted to pixels before
        // it is passed.
        context?.let { mBinding?.rvBreakup?.onlyOneDivider(it, false, 32.toPx.toInt()) }
        // The sheet is expanded after the list is set, so the full breakdown is visible.
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun initView() {
        AnalyticsTracker.setEventCategory("account")
        analyticsValues["eventCategory"] = "account"
        analyticsValues["eventName"] = "swipe"
        analyticsValues["section"] = "pricingBottomsheet"

        // The cast uses as?, so a missing or differently typed argument leaves the model null. In
        // that case every derived field falls back to null or default text.
        paymentHistoryModel = arguments?.getParcelable<Parcelable>("ORDER_DATA") as? PaymentHistoryModel
        mBinding?.clickHandler = this
        mBinding?.tvDate?.text = paymentHistoryModel?.date
        mBinding?.tvTransId?.text =
            getString(R.string.transaction_id, paymentHistoryModel?.transactionId)
        // Only status 0 gets the success icon. Pending (2) and a null model both get the failure
        // icon and error colour, although the text distinguishes pending.
        mBinding?.ivOrderType?.setImageResource(
            if (paymentHistoryModel?.paymentStatusType != 0
            ) R.drawable.ic_failure else R.drawable.ic_success
        )
        context?.let { context ->
            mBinding?.tvOrderType?.setTextColor(
                ContextCompat.getColor(
                    context,
                    if (paymentHistoryModel?.paymentStatusType != 0) R.color.color_subscription_error
                    else R.color.color_progress_green
                )
            )
        }
        // 0 maps to success and 2 to pending. Every other value, including null, reads as failed.
        mBinding?.tvOrderType?.text = getString(
            when (paymentHistoryModel?.paymentStatusType) {

                0 -> R.string.payment_success
                2 -> R.string.payment_pending
                else -> R.string.payment_fail
            }
        )

        initRecyclerView()
    }

    /**
     * Both buttons only hide the sheet. Neither passes a result anywhere.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.cancel -> {
                this.bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
            }

            R.id.btn_done -> {
                this.bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment returns the root view itself.
        mBinding = DialogSeePricingBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    /**
     * initView writes through mBinding, so this only updates views when it runs after onCreateView
     * has set the binding.
     */
    override fun onVendorInit() {
        initView()
    }

}
