/*
 * Shows a subscription screen: once the inherited vendor init hook runs, it fills plan and expiry
 * text from the account view model's devices state, builds a benefits list, and loads the cloud
 * recording status before showing it on the switch. The reset and cancel rows share one click
 * lambda, and toggling the recording switch updates the binding and then writes the new status
 * through the app view model. Every view access goes through the nullable binding, which is
 * cleared in onDestroyView, so callbacks that arrive later do nothing.
 */
package com.zalmevex.xsafesdk.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import com.zalmevex.network.model.UserDevicesItem
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.FragmentManageSubscriptionBinding
import com.zalmevex.xsafesdk.model.BenefitsModel
import com.zalmevex.xsafesdk.model.DataState
import com.zalmevex.xsafesdk.ui.adapter.ManageBenefitsAdapter
import com.zalmevex.xsafesdk.ui.dialog.CancelGeneralProcessDialog
import com.zalmevex.xsafesdk.utils.CommonUtils
import com.zalmevex.xsafesdk.utils.nestedScroll
import com.zalmevex.xsafesdk.utils.safeChildFragmentManager
import com.zalmevex.xsafesdk.viewmodel.AccountViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
internal class ManageSubscriptionFragment : Hilt_ManageSubscriptionFragment(),
    View.OnClickListener {

    private var mBinding: FragmentManageSubscriptionBinding? = null
    private var mAdapter: ManageBenefitsAdapter? = null
    /**
     * Scoped to the host activity, so other fragments in the same activity see the same devices
     * state.
     */
    private val accountViewModel: AccountViewModel by activityViewModels()

    private val onItemClicked: (View?) -> Unit = { id ->
        when (id?.id) {
            R.id.si_reset -> resetDialog()
            R.id.si_cancel_subscription -> cancelSubscriptionDialog()
        }
    }

    /**
     * Toolbar elevation comes from the vertical offset alone, so the toolbar's shadow follows how
     * far the content is scrolled.
     */
    private val scrollListener = NestedScrollView.OnScrollChangeListener { _, scrollX, scrollY, oldScrollX, oldScrollY ->
        val elevationValue = accountViewModel.elevationValue(scrollY)
        mBinding?.clToolbar?.let { layout -> ViewCompat.setElevation(layout, elevationValue) }
    }

    private val checkChangedListener = { v: View?, isOn: Boolean ->
        if (v?.id == R.id.sw_recording) {
            mBinding?.setRecordingOn(isOn)
            updateStatus(isOn)
        }
    }

    /**
     * The getter builds the list again on every read, so each adapter gets a fresh copy based on
     * the current context.
     */
    private val benefits: List<BenefitsModel>
        get() = CommonUtils.getBenefitsList(context)


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View? {
        mBinding = FragmentManageSubscriptionBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    private fun handleSwitchesStatus() {
        // The status is read on the IO scope, and the binding is updated in a nested launch on the
        // main scope because views must be touched on the main thread.
        viewLifeCycleScope.launch(localIOScope) {
            val cloudStatus = appViewModel.getCloudStatus()
            viewLifeCycleScope.launch(localMainScope) {
                mBinding?.setRecordingOn(cloudStatus)
            }
        }
    }

    private fun initRecyclerView() {
        // The callback gets the current expanded state; the adapter stores the opposite, then
        // redraws fully and replays the layout animation.
        mAdapter = ManageBenefitsAdapter(benefits) { isExpand ->
            mAdapter?.isExpanded = !isExpand
            mAdapter?.notifyDataSetChanged()
            mBinding?.rvBenefits?.startLayoutAnimation()
        }
        mBinding?.rvBenefits?.apply {
            adapter = mAdapter
            this@ManageSubscriptionFragment.context?.let { nestedScroll(it) }
        }
    }

    private fun initView() {
        // Only the current value is read, with no observer, so plan details appear only if the
        // state is already Success at this moment.
        val myDevicesStateList = accountViewModel.myDevicesDataModel
        (myDevicesStateList.value as? DataState.Success)?.let { result ->
            (result.data as List<UserDevicesItem>?)?.let {
                updateUI(it)
            }
        }
        mBinding?.clickHandler = this
        initRecyclerView()
        handleSwitchesStatus()
        mBinding?.nsv?.setOnScrollChangeListener(scrollListener)
        mBinding?.siReset?.onItemClicked = onItemClicked
        mBinding?.siCancelSubscription?.onItemClicked = onItemClicked
        mBinding?.swRecording?.checkedChangedListener = checkChangedListener
    }

    private fun cancelSubscriptionDialog() {
    }


    private fun resetDialog() {
        val cancelGeneralProcessDialog = CancelGeneralProcessDialog.getInstance(
            title = R.string.reset_cloud_title,
            message = R.string.reset_cloud_msg,
            negativeBtn = R.string.don_t_reset,
            positiveBtn = R.string.reset
        )
        cancelGeneralProcessDialog.listener = {
        }
        safeChildFragmentManager()?.let {
            cancelGeneralProcessDialog.show(it, cancelGeneralProcessDialog.tag)
        }
    }

    private fun updateStatus(isOn: Boolean) {
        appViewModel.setCloudStatus(isOn)
    }

    private fun updateUI(myDevicesInfo: List<UserDevicesItem>) {
        // Example: of 3 devices, 2 have status "ACTIVE"; those 2 are sorted newest expiry first,
        // and devices with a null expiry sort last.
        val runningPlan: List<UserDevicesItem> = myDevicesInfo.filter {
            it.subscription?.status == "ACTIVE"
        }.sortedByDescending {
            it.subscription?.expiresAt
        }
        // With no active plan, the default layout text is left in place.
        if (runningPlan.isEmpty()) {
            return
        }

        val myPlanString = accountViewModel.getMyPlanString(myDevicesInfo = runningPlan)
        context?.let { ctx ->
            mBinding?.tvCalendar?.text = accountViewModel.formatTimeForMyDevList(runningPlan).asString(ctx)
            mBinding?.tvPlanType?.text = myPlanString.asString(ctx)
        }

        // With the example above, the message is formatted with 2 active devices out of 3 in
        // total.
        mBinding?.tvCamera1?.text = getString(R.string.active_device_msg, runningPlan.size, myDevicesInfo.size)
    }


    override fun onClick(v: View?) {
        if (v?.id == R.id.iv_back) {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    override fun onDestroyView() {
        // Cleared before the super call so the view tree can be released; later callbacks then
        // find a null binding.
        mBinding = null
        super.onDestroyView()
    }

    override fun onVendorInit() {
        initView()
    }


}
