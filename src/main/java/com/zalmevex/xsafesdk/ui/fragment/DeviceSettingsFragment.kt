/*
 * Shows the settings screen for one camera, taken from the "CAMERA_DATA" argument, as a three-tab
 * ViewPager joined to a TabLayout. After onVendorInit, initView takes one of three paths: no
 * connection (mark offline and build the pager from stored info), post-paid and stopped (show the
 * stop state only), or a live status and config fetch. On the live path the config result lands in
 * viewModel.deviceConfig; its observer calls handleViewPager, which sets the privacy and sleep
 * flags, loads CameraInfo on the IO scope and rebuilds the pager on the main scope. handleOffline
 * copies the offline flag into the binding, the local model and the shared camera list, and shows
 * or dismisses an offline snackbar. The selected tab is saved to the state bundle and to the
 * arguments, and pendingTabPos holds a restored index until the tabs exist.
 */
package com.zalmevex.xsafesdk.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import com.zalmevex.analytics.AnalyticsTracker
import com.zalmevex.database.dataBase.model.CameraInfo
import com.zalmevex.network.model.CameraDataModel
import com.zalmevex.network.model.CameraOption
import com.zalmevex.vendorcamerasdk.DeviceType
import com.zalmevex.vendorcamerasdk.VendorManager
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.FragmentDeviceSettingsBinding
import com.zalmevex.xsafesdk.databinding.LayoutSettingTabItemBinding
import com.zalmevex.xsafesdk.ui.adapter.DeviceSettingFragAdapter
import com.zalmevex.xsafesdk.utils.customViews.CustomSnackBar
import com.zalmevex.xsafesdk.utils.safeChildFragmentManager
import com.zalmevex.xsafesdk.utils.safeNavigate
import com.zalmevex.xsafesdk.viewmodel.CameraViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.events.ConsumableEvent
import app.events.EventBus
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class DeviceSettingsFragment : Hilt_DeviceSettingsFragment() {

    /**
     * Set only between onCreateView and onDestroyView; every access uses ?. so calls made after
     * the view is gone do nothing.
     */
    private var mBinding: FragmentDeviceSettingsBinding? = null

    /**
     * Activity-scoped, so deviceConfig, cameraListLiveData and qualityLiveData are shared with
     * other screens of the same activity.
     */
    private val viewModel: CameraViewModel by activityViewModels()

    /**
     * Replaced on every setUpViewPager call; it is null when safeChildFragmentManager returns
     * null, and then the pager gets no adapter.
     */
    private var settingFragment: DeviceSettingFragAdapter? = null

    /**
     * The status checks and handleViewPager change this model in place (offline, defence, alarm
     * mode, privacy, sleep).
     */
    private var cameraDataModel: CameraDataModel? = null

    /**
     * Kept so that repeated offline calls show only one snackbar, and so that it can be dismissed
     * when the device is back online.
     */
    private var snackBar: CustomSnackBar? = null

    /**
     * Held so that a rebuild can detach the old mediator before it attaches a new one.
     */
    private var tabMediator: TabLayoutMediator? = null

    /**
     * Restored tab index; it is applied and cleared the first time the tabs are built.
     */
    private var pendingTabPos: Int? = null

    private fun checkDeviceStatus(deviceSerial: String) {
        internetDialog?.internetCallback {
            checkDeviceStatusCallback(deviceSerial)
        }
    }

    private fun checkDeviceStatusCallback(deviceSerial: String) {
        // Returns before the loader or any request when isActive is false.
        if (!isActive) return
        handleLoader(true)
        // The result posted here reaches observeLive, which rebuilds the pager through
        // handleViewPager.
        viewModel.getDeviceConfig(deviceSerial, false) { viewModel.deviceConfig.postValue(it) }
        viewLifeCycleScope.launch(localIOScope) {
            // If no info comes back for the serial, none of the updates below run and
            // handleOffline is not called from here.
            viewModel.getSelectedDeviceInfo(deviceSerial)?.let { cameraInfoDM ->
                viewModel.updateCameraName(cameraDataModel,cameraInfoDM)
                cameraDataModel?.alarmSoundMode = cameraInfoDM.alarmSoundMode
                cameraDataModel?.isDefence = (cameraInfoDM.defence == 1)
                // Uses the first cameraInfo entry; the value is 0 when the list is null or empty.
                val videoQuality = cameraInfoDM.cameraInfo?.firstOrNull()?.videoLevel ?: 0
                viewModel.qualityLiveData.postValue(videoQuality)
                // The offline handling below touches views and the snackbar, so it runs on
                // localMainScope.
                withContext(localMainScope) {
                    val status =
                        VendorManager.getIsOffline(DeviceType.EZVIZ, cameraInfoDM.status)
                    handleOffline(status)
                }

            }
        }
    }

    private fun getDeviceStatus() {
        handleLoader(true)
        viewLifeCycleScope.launch(localIOScope) {
            // A missing serial is sent as "" and a missing camera number as 1; nothing here reads
            // the result.
            viewModel.getDeviceStatus(
                cameraDataModel?.deviceSerial ?: "",
                cameraDataModel?.cameraNum ?: 1
            )
        }
    }

    internal fun handleOffline(status: Boolean) {
        mBinding?.isOffline = status
        cameraDataModel?.isOffline = status
        // The list entry is updated only when the value really is an ArrayList; the value is
        // reposted in either case.
        val arrayList: ArrayList<CameraDataModel>? =
            viewModel.cameraListLiveData.value as? ArrayList
        arrayList?.find { it.deviceSerial == cameraDataModel?.deviceSerial }?.apply {
            isOffline = status
        }
        // Reposting the same instance makes observers see the changed isOffline flag even though
        // the reference is unchanged.
        viewModel.cameraListLiveData.postValue(viewModel.cameraListLiveData.value)
        if (status) {
            if (snackBar == null)
                snackBar = activity?.let {
                    CustomSnackBar.showOfflineSetting(it)
                }
        } else {
            snackBar?.dismiss()
            snackBar = null
        }
    }

    private fun handlePostPaidStop() {
        // initView returns after this, so no status fetch runs and no pager is built.
        mBinding?.postStop = true
    }


    private fun handleViewPager(cameraOption: CameraOption?) {
        viewLifeCycleScope.launch(localIOScope) {
            // Only an explicit true turns the modes on, so the null option from the offline path
            // turns both off.
            cameraDataModel?.isPrivacyOn = (cameraOption?.isPrivacyModeOn == true)
            cameraDataModel?.isSleepOn = (cameraOption?.isSleepModeOn == true)
            val deviceSerial = cameraDataModel?.deviceSerial ?: ""
            val cameraInfo =
                appViewModel.getCameraInfoBySerial(deviceSerial)
            withContext(localMainScope) {
                setUpViewPager(cameraDataModel, cameraInfo)
            }
        }

    }

    private fun initView() {
        // If the argument is missing or of another type, the model is null and later calls fall
        // back to "" for the serial.
        cameraDataModel = arguments?.getParcelable<Parcelable>("CAMERA_DATA") as? CameraDataModel
        appViewModel.init()

        // With no connection the pager is built at once from stored CameraInfo, without a config
        // fetch.
        internetDialog?.let {
            if (!it.isConnected) {
                handleOffline(true)
                handleViewPager(null)
                return
            }
        }

        // The elvis operators bind tighter than &&, so this reads (isPostPaid ?: false) && (isStop
        // ?: false); a null model counts as false.
        if (cameraDataModel?.isPostPaid ?: false && cameraDataModel?.isStop ?: false) {
            handlePostPaidStop()
            return
        }


        getDeviceStatus()
        // The starting offline state comes from the passed model until checkDeviceStatus replaces
        // it.
        handleOffline(cameraDataModel?.isOffline ?: false)
        checkDeviceStatus(cameraDataModel?.deviceSerial ?: "")
    }

    internal fun setUpViewPager(
        cameraDataModel: CameraDataModel?,
        cameraInfo: CameraInfo?
    ) {
        settingFragment = safeChildFragmentManager()?.let { manager ->
            DeviceSettingFragAdapter(
                manager,
                lifecycle, cameraDataModel, cameraInfo
            )
        }

        // Runs on every config update; without detaching the mediator and clearing listeners, each
        // rebuild would stack another mediator and listener on the same TabLayout.
        tabMediator?.detach()
        tabMediator = null
        mBinding?.settingsTabLayout?.clearOnTabSelectedListeners()
        mBinding?.fragmentViewSettings?.adapter = settingFragment
        // Swiping is off, so pages change only through the tabs.
        mBinding?.fragmentViewSettings?.isUserInputEnabled = false
        mBinding?.settingsTabLayout?.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {

            override fun onTabSelected(tab: TabLayout.Tab) {
                setColor(
                    tab, R.color.text_color_title
                )
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                setColor(
                    tab, R.color.color_tie_hint_grey
                )
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}

        })
        mBinding?.settingsTabLayout?.let { tabLayout ->
            mBinding?.fragmentViewSettings?.let { viewPager ->
                tabMediator = TabLayoutMediator(
                    tabLayout,
                    viewPager,
                    true,
                    true,
                ) { tab, position ->
                    configureTab(tab, position)
                }.also { it.attach() }
                // The tabs exist only after attach, so the restored index is selected here and
                // cleared, so that only the first build uses it.
                pendingTabPos?.let { tabLayout.getTabAt(it)?.select() }
                pendingTabPos = null
            }

        }

        mBinding?.ivSettingsBack?.setOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

    }

    private fun configureTab(
        tab: TabLayout.Tab,
        position: Int,
    ) {
        // Indexes above 2 fall back to the device label; for example, position 1 gives the event
        // label.
        val tabName = when (position) {
            0 -> R.string.device
            1 -> R.string.event
            2 -> R.string.notifications
            else -> R.string.device
        }
        val tabView = getTabView(tabName)
        tab.customView = tabView
    }

    private fun getTabView(@StringRes stringId: Int): View {
        val binding =
            LayoutSettingTabItemBinding.inflate(LayoutInflater.from(requireContext()), null, false)
        binding.tabText.setText(stringId)
        return binding.root
    }

    private fun setColor(tab: TabLayout.Tab?, colorId: Int) {
        // Rebinds the tab's custom view to reach its text; a tab without a custom view is skipped.
        val view = tab?.customView?.let { LayoutSettingTabItemBinding.bind(it) }
        context?.let { ctx ->
            view?.tabText?.setTextColor(ContextCompat.getColor(ctx, colorId))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState != null) {
            val position = savedInstanceState.getInt("TAB_POS")
            pendingTabPos = position
            // If the tabs are not built yet this finds nothing, and pendingTabPos applies the
            // index later.
            mBinding?.settingsTabLayout?.getTabAt(position)?.select()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Falls back to 0 when the binding is already gone.
        val selectedTabPosition = mBinding?.settingsTabLayout?.selectedTabPosition ?: 0
        outState.putInt("TAB_POS", selectedTabPosition)
    }

    private fun observeLive() {
        EventBus.observe<ConsumableEvent>("ELEVATION", viewLifecycleOwner) { event ->
            // Each elevation event is applied only once
            if (!event.isConsumed) {
                // A value that is not a Boolean is read as false, which removes the elevation.
                val isEnable = event.value as? Boolean ?: false
                setElevation(isEnable)
                event.isConsumed = true
            }
        }
        // Each non-null config rebuilds the whole pager.
        viewModel.deviceConfig.observe(viewLifecycleOwner) { cameraOption ->
            cameraOption?.let {
                handleViewPager(it)
            }
        }
    }

    internal fun setElevation(shouldElevate: Boolean) {
        // The same elevation goes to both the tab bar and the toolbar.
        val elevation = if (shouldElevate) 20f else 0f
        mBinding?.settingsTabLayout?.elevation = elevation
        mBinding?.clToolbar?.elevation = elevation
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The screen name is set before the page-open event is tracked.
        AnalyticsTracker.screenName = "settings"
        AnalyticsTracker.trackPageLoad("pageOpen", "deviceSettingsPageContainer")
        super.onCreate(savedInstanceState)

    }

    override fun onStart() {
        AnalyticsTracker.trackPageLoad("pageLoaded", "deviceSettingsPageContainer")
        super.onStart()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        mBinding = FragmentDeviceSettingsBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onVendorInit() {
        // initView runs before observeLive; because the view model is activity-scoped, a config
        // already held there reaches the new observer and triggers a rebuild.
        initView()
        observeLive()
    }

    fun navigateToSharerFlow() {
        // Navigates only from the deviceSettingsFragment destination, through safeNavigate.
        findNavigationController()?.safeNavigate(
            R.id.deviceSettingsFragment,
            R.id.action_deviceSettingsFragment_to_deviceShareBaseFragment
        )
    }

    override fun onPause() {
        super.onPause()
        // Also writes the tab index into the arguments, next to the saved-state bundle.
        arguments?.putInt("TAB_POS", mBinding?.settingsTabLayout?.selectedTabPosition ?: 0)
    }

    override fun onDestroyView() {
        // Dismisses the snackbar and drops the binding before super, so later status callbacks do
        // not touch the destroyed view.
        snackBar?.dismiss()
        snackBar = null
        mBinding = null
        super.onDestroyView()
    }
}
