package com.zalmevex.xsafesdk.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.FragmentPlanConfirmationBinding
import com.zalmevex.xsafesdk.ui.dialog.EditDevicesDialog
import com.zalmevex.xsafesdk.ui.dialog.PriceBreakUpDialog
import com.zalmevex.xsafesdk.utils.safeChildFragmentManager
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PlanConfirmationFragment : Hilt_PlanConfirmationFragment(), View.OnClickListener {

    private var mBinding: FragmentPlanConfirmationBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentPlanConfirmationBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    /**
     * Click routing is set up only through this hook, by way of initView.
     */
    override fun onVendorInit() {
        initView()
    }

    private fun initView() {
        mBinding?.clickHandler = this
    }

    private fun handlePaymentGateway() {
    }

    override fun onClick(v: View?) {
        // Ids not listed here are ignored, and a null view matches no branch.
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
            // Nothing is shown when no child fragment manager is available.
            this@PlanConfirmationFragment.safeChildFragmentManager()?.let {
                show(it,this.tag)
            }
        }
    }

    private fun showPriceBreakUpDialog(){
        PriceBreakUpDialog().run {
            // The plan type goes into the arguments before show, so the dialog has it when it is
            // created.
            arguments = Bundle().apply { putInt("PLAN_TYPE", 1) }
            this@PlanConfirmationFragment.safeChildFragmentManager()?.let {
                show(it,this.tag)
            }
        }
    }

}
