/*
 * Confirms a plan renewal and starts its payment. onVendorInit makes the fragment the binding's
 * click handler, and onClick routes by view id. Pay now and see price both open the price break-up
 * sheet with PLAN_TYPE 1, the devices text opens the device editor, and back goes to the
 * activity's back dispatcher. When the sheet returns renewal data, handlePay stores its order
 * number and opens the web view on the payment URL.
 */
package com.zalmevex.xsafesdk.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import com.zalmevex.network.model.RenewData
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.FragmentPlanConfirmationBinding
import com.zalmevex.xsafesdk.ui.dialog.EditDevicesDialog
import com.zalmevex.xsafesdk.ui.dialog.PriceBreakUpDialog
import com.zalmevex.xsafesdk.utils.safeChildFragmentManager
import com.zalmevex.xsafesdk.utils.safeNavigate
import com.zalmevex.xsafesdk.viewmodel.AccountViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PlanConfirmationFragment : Hilt_PlanConfirmationFragment(), View.OnClickListener {

    private var mBinding: FragmentPlanConfirmationBinding? = null
    /**
     * Scoped to the activity, so the order number set in handlePay stays available to other
     * fragments of the same activity after navigating to the web view.
     */
    private val accountViewModel: AccountViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentPlanConfirmationBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onVendorInit() {
        initView()
    }

    private fun initView() {
        mBinding?.clickHandler = this
    }

    // Pay now goes through the price break-up sheet, whose pay button requests the renewal; its
    // answer opens the payment page.
    private fun handlePaymentGateway() {
        showPriceBreakUpDialog()
    }

    private fun handlePay(renewData: RenewData) {
        // The payment page's result is matched to this order number.
        accountViewModel.orderNumber = renewData.order?.orderNumber
        val bundle = bundleOf(
            "PAGE_TITLE" to getString(R.string.pay_now),
            "PAGE_URL" to renewData.paymentCallbackURL.orEmpty()
        )
        findNavigationController()?.safeNavigate(R.id.planConfirmationFragment, R.id.webViewFragment, bundle)
    }

    override fun onClick(v: View?) {
        // Any other view id, or a null view, does nothing.
        when(v?.id){
            R.id.btn_pay_now -> {
                handlePaymentGateway()
            }

            R.id.tv_see_price -> {
                showPriceBreakUpDialog()
            }

            R.id.tv_devices_list -> {
                showEditDeviceDialog()
            }

            R.id.iv_back -> {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
        }
    }

    private fun showEditDeviceDialog(){
        EditDevicesDialog().run {
            // When no child fragment manager is returned, the dialog is not shown.
            this@PlanConfirmationFragment.safeChildFragmentManager()?.let {
                show(it,this.tag)
            }
        }
    }

    private fun showPriceBreakUpDialog(){
        PriceBreakUpDialog().run {
            arguments = Bundle().apply { putInt("PLAN_TYPE", 1) }
            // A null result from the sheet is dropped, so no navigation happens.
            listener = { renewData -> renewData?.let { handlePay(it) } }
            this@PlanConfirmationFragment.safeChildFragmentManager()?.let {
                show(it,this.tag)
            }
        }
    }

}
