/*
 * Shows a screen that places a MyDevicesFragment into its container, wires the back button and
 * exposes public methods that navigate to device details, device settings or the sharing flow.
 * After the view is inflated in onCreateView, onVendorInit runs setup first and then subscribes to
 * the "ELEVATION" bus channel, whose events raise or flatten the toolbar and tab layout. Every
 * view access goes through the nullable binding, so calls made without a view do nothing.
 */
package com.zalmevex.xsafesdk.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.widget.ViewPager2
import dagger.hilt.android.AndroidEntryPoint
import app.events.ConsumableEvent
import app.events.EventBus
import com.zalmevex.analytics.AnalyticsTracker
import com.zalmevex.network.model.CameraDataModel
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.FragmentDeviceAndSharingBinding
import com.zalmevex.xsafesdk.databinding.LayoutSettingTabItemBinding
import com.zalmevex.xsafesdk.model.DataState
import com.zalmevex.xsafesdk.ui.adapter.DeviceSharingFragAdapter
import com.zalmevex.xsafesdk.utils.safeChildFragmentManager
import com.zalmevex.xsafesdk.utils.safeNavigate
import com.zalmevex.xsafesdk.viewmodel.VideosViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

@AndroidEntryPoint
class DevicesSharingFragment : Hilt_DevicesSharingFragment() {

    /**
     * Set in onCreateView; kept nullable so each later access uses safe calls and is skipped when
     * no view exists.
     */
    private var mBinding: FragmentDeviceAndSharingBinding? = null

    /**
     * Scoped to the hosting activity, so other fragments of that activity that use
     * activityViewModels see the same instance and the filter state reset below.
     */
    private val videoViewModel by activityViewModels<VideosViewModel>()

    private var mAdapter: DeviceSharingFragAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = FragmentDeviceAndSharingBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // selectedTabPosition is -1 when no tab is selected; the 0 fallback applies only when the
        // binding is null.
        val pos = mBinding?.tabLayout?.selectedTabPosition ?: 0
        outState.putInt("TAB_POS", pos)
    }

    /**
     * Views and the child fragment are set up before the event subscription starts.
     */
    override fun onVendorInit() {
        initView()
        observeLive()
    }

    private fun initView() {
        AnalyticsTracker.setCategory("account")
        initFrag()
        mBinding?.ivBack?.setOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    private fun initViewPager() {
        mAdapter = safeChildFragmentManager()?.let { DeviceSharingFragAdapter(it, lifecycle) }
        mBinding?.apply {
            fragmentView.orientation = ViewPager2.ORIENTATION_HORIZONTAL
            fragmentView.adapter = mAdapter
            fragmentView.isUserInputEnabled = false
            tabLayout.apply {
                addOnTabSelectedListener(
                    object : TabLayout.OnTabSelectedListener {
                        override fun onTabSelected(tab: TabLayout.Tab?) {
                            setColor(tab, R.color.color_title_black)
                        }

                        override fun onTabUnselected(tab: TabLayout.Tab?) {
                            setColor(tab, R.color.color_tie_hint_grey)
                        }

                        override fun onTabReselected(tab: TabLayout.Tab?) {
                        }
                    },
                )
            }
        }

        mBinding?.let {
            TabLayoutMediator(it.tabLayout, it.fragmentView, true, true) { tab, position ->
                setTabTitle(tab, position)
            }.attach()
        }
    }

    private fun initFrag() {
        // commitAllowingStateLoss commits even after the state has been saved, at the cost that
        // this transaction may be missing after a restore.
        safeChildFragmentManager()?.beginTransaction()?.add(R.id.frag, MyDevicesFragment())?.commitAllowingStateLoss()
    }

    private fun observeLive() {

        // Bound to viewLifecycleOwner, so the observer stops when the view is destroyed, not when
        // the fragment is.
        EventBus.observe<ConsumableEvent>("ELEVATION", viewLifecycleOwner) {
            // Each elevation event is handled only once
            if (!it.isConsumed) {
                // Anything other than a Boolean true, including null, clears the elevation: a
                // value of "true" as a String gives 0.
                setElevation(it.value as? Boolean == true)
                it.isConsumed = true
            }
        }
    }

    private fun setElevation(elevate: Boolean) {
        // Both views share one value so the toolbar and tabs always sit at the same height.
        val elevation = if (elevate) 20.0F else 0.0F
        mBinding?.tabLayout?.elevation = elevation
        mBinding?.clToolbar?.elevation = elevation
    }

    private fun getTabView(@StringRes text: Int): View {
        val view = LayoutSettingTabItemBinding.inflate(LayoutInflater.from(requireContext()))
        view.tabText.setText(text)
        return view.root
    }

    private fun setColor(tab: TabLayout.Tab?, color: Int) {
        val view = tab?.customView?.let {
            LayoutSettingTabItemBinding.bind(it)
        }
        context?.apply {
            view?.tabText?.setTextColor(ContextCompat.getColor(this, color))
        }
    }

    fun navigateDeviceDetail(pos: Int) {
        val data = Bundle().apply {
            putInt("POSITION", pos)
            // True only when internetDialog exists and reports no connection; a null dialog gives
            // false.
            putBoolean("IS_OFFLINE_FLOW", internetDialog?.isConnected == false)
        }
        // Filters are reset and the day list returns to Init before leaving; postValue delivers
        // the new value on the main thread later, not at once.
        videoViewModel.resetFilter()
        videoViewModel.filterDayList.postValue(DataState.Init)
        val nav = findNavigationController()
        // If no navigation controller is found, nav is null and no navigation happens.
        nav?.safeNavigate(
            R.id.devicesSharingFragment,
            R.id.action_devicesSharingFragment_to_deviceDetailsFragment,
            data,
        )
    }

    fun navigateDeviceSetting(cameraDataModel: CameraDataModel) {
        val data = Bundle().apply {
            // The model is passed as a Parcelable, so CameraDataModel must implement Parcelable
            // for this call to compile.
            putParcelable("CAMERA_DATA", cameraDataModel)
        }
        val nav = findNavigationController()
        nav?.safeNavigate(
            R.id.devicesSharingFragment,
            R.id.action_devicesSharingFragment_to_deviceSettingsFragment,
            data,
        )
    }

    fun navigateSharerFlow() {
        val nav = findNavigationController()
        nav?.safeNavigate(
            R.id.devicesSharingFragment,
            R.id.action_devicesSharingFragment_to_deviceShareBaseFragment,
        )
    }

    private fun setTabTitle(tab: TabLayout.Tab, position: Int) {
        val view = if (position == 1) R.string.members else R.string.devices
        tab.setCustomView(getTabView(view))
    }
}
