package com.zalmevex.xsafesdk.ui.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.analytics.AnalyticsTracker
import com.zalmevex.database.dataBase.model.DeviceData
import com.zalmevex.network.model.CameraDataModel
import com.zalmevex.network.model.sdk.DeviceGroup
import com.zalmevex.vendorcamerasdk.VendorManager
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.FragmentDeviceDetailsBinding
import com.zalmevex.xsafesdk.model.CustomSnackBarModel
import com.zalmevex.xsafesdk.model.DataState
import com.zalmevex.xsafesdk.ui.adapter.TodayVideoAdapter
import com.zalmevex.xsafesdk.utils.CommonUtils
import com.zalmevex.xsafesdk.utils.PingService
import com.zalmevex.xsafesdk.utils.blankIfNull
import com.zalmevex.xsafesdk.utils.safeNavigate
import com.zalmevex.xsafesdk.utils.safePeek
import com.zalmevex.xsafesdk.utils.simpleDecor
import com.zalmevex.xsafesdk.utils.toPx
import com.zalmevex.xsafesdk.utils.customViews.CameraCardView
import com.zalmevex.xsafesdk.utils.customViews.CustomSnackBar
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class DeviceDetailsFragment : BaseCameraViewFragment(), View.OnClickListener,
    ActivityResultCallback<Any> {

    internal var cameraDataModel: CameraDataModel? = null
    private var deviceData: DeviceData? = null
    internal var mBinding: FragmentDeviceDetailsBinding? = null
    private var pingService: PingService? = null
    private var retry: Int = 0
    internal var isNavigated = false
    internal var calendarTime: Long = 0
    private var isFirstTimeVideos: Boolean = false

    private var isOffline: Boolean = false
    private var deviceStatus: Int = 0

    private fun initPingService() {
        // A missing camera gives an empty serial for the ping service.
        pingService = PingService(
            cameraDataModel?.deviceSerial ?: "",
            DeviceDetailsFragment::class.java.name
        )
    }


    internal var todayVideoAdapter: TodayVideoAdapter? = null

    private fun initRv() {
        todayVideoAdapter =
            TodayVideoAdapter(
                accountViewModel.showSDStatus(),
                { event -> event?.let { handleItemClicked(it) } },
            )
        mBinding?.rvTodayVideo?.apply {
            adapter = todayVideoAdapter
            simpleDecor(context, RecyclerView.VERTICAL, 8.toPx)
        }
        lifecycleScope.launch(getLocalIOScope()) {
            todayVideoAdapter?.loadStateFlow
                ?.map { it.refresh }
                ?.distinctUntilChanged()
                ?.collect { refreshState ->
                    // Show the list only once a load has finished with items
                    if (refreshState is LoadState.NotLoading) {
                        // The collector runs on the local IO scope, so the binding is updated on
                        // Main.
                        withContext(Dispatchers.Main) {
                            // A missing adapter counts as zero items, which hides the list.
                            mBinding?.isVideoAvailable = (todayVideoAdapter?.itemCount ?: 0) > 0
                        }
                    }
                }
        }
    }

    private fun initTodayVideo(isNormal: Boolean) {
        if (!isActive()) return
        internetDialog?.internetCallback {
            initTodayVideoCallback(
                this@DeviceDetailsFragment,
                isNormal,
            )
        }
    }

    private fun initTodayVideoFromCache() {
        if (!isActive()) return
        val cameraList = viewModel.cameraListLiveData.value as? ArrayList<CameraDataModel> ?: ArrayList()
        val deviceInfo = accountViewModel.getDeviceInfo()
        // Only unsubscribed cameras take expiredTime from the device info, and one with no
        // matching serial gets 0. The camera objects held by cameraListLiveData are changed in
        // place.
        cameraList.filter { !it.isSubscribed }.forEach { camera ->
            val matchingDevice = deviceInfo.firstOrNull { it.first == camera.deviceSerial }
            camera.expiredTime = matchingDevice?.second ?: 0L
        }

        videoViewModel.fetchVideosFromCache(cameraList)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initTouchListener() {
        val context = context ?: return
        val vendor = mBinding?.sdCameraView?.textureView
        // This is true for 360 cameras, which skip pinch zoom below.
        val deviceType =
            VendorManager.mapDeviceGroup(deviceData?.deviceType ?: "") == DeviceGroup.CAM_360
        val touchListener = object : View.OnTouchListener {
            private val scaleDetector = ScaleGestureDetector(
                context,
                object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    override fun onScale(detector: ScaleGestureDetector): Boolean {
                        val textureView = vendor ?: return false
                        // Scaling compounds across gestures, so factors of 1.2 then 1.1 on a scale
                        // of 1.0 give 1.32.
                        textureView.scaleX *= detector.scaleFactor
                        textureView.scaleY *= detector.scaleFactor
                        return true
                    }
                }
            )

            override fun onTouch(v: View, event: MotionEvent): Boolean {
                // 360 cameras pan inside the player, so only the other cameras pinch zoom here
                if (deviceType) return false
                return scaleDetector.onTouchEvent(event)
            }
        }
        mBinding?.sdCameraView?.setPtzViewStubListener {
            attachPTZLandscapeListeners()
        }
        mBinding?.sdCameraView?.setTouchListener(touchListener)
        addBackPressedCallBack(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // In full screen, back returns to portrait before leaving the screen
                if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                } else {
                    // Disabling this callback before re-dispatching lets the next handler take the
                    // back press; otherwise the dispatcher would call this same callback again.
                    isEnabled = false
                    activity?.onBackPressedDispatcher?.onBackPressed()
                }
            }
        })
        mBinding?.sdCameraView?.setCamListener(object : CameraCardView.CamClickListener {
            override fun onCamBtnClick(playErrorType: Int) {
                // The current camErrorType drives the next state: 0 becomes 3, 1 becomes 4, and 5
                // clears to -1 and restarts playback with a fresh retry count. Any other value
                // passes the listener's playErrorType through unchanged.
                when (mBinding?.sdCameraView?.camErrorType) {
                    0 -> {
                        mBinding?.sdCameraView?.camErrorType = 3
                        handleClick(3)
                    }

                    1 -> {
                        mBinding?.sdCameraView?.camErrorType = 4
                        handleClick(4)
                    }

                    5 -> {
                        mBinding?.sdCameraView?.camErrorType = -1
                        retry = 0
                        setPlaying(true)
                    }

                    else -> handleClick(playErrorType)

                }

            }
        })
    }


    private fun initView() {
        fetchCamData()
        // The today videos screen receives calendarTime when it is opened from this list.
        calendarTime = getTodayTime()
        initListener()
        initRv()

        deviceData = viewModel.deviceDataMap[cameraDataModel?.deviceSerial]
        updateSubscribeStatus(cameraDataModel?.isSubscribed == true)
        // Offline when the camera reports it or the phone has no connection
        isOffline =
            cameraDataModel?.isOffline == true || internetDialog?.isConnected == false
        // deviceStatus is 0 when offline and 1 otherwise, and it mirrors isOffline.
        deviceStatus = if (isOffline) 0 else 1

        mBinding?.clControls?.setOffline(isOffline)
        mBinding?.sdCameraView?.setOffline(isOffline)
        mBinding?.sdCameraView?.setSetCamStatus(deviceStatus)
        cameraDataModel?.let {
            updateCameraUI(it)
        }
        // The no-network snackbar is indefinite, so it stays until it is dismissed.
        if (arguments?.getBoolean("IS_OFFLINE_FLOW") == true) {
            handleOfflineUI(true)
            val createErrorSnackBar = CustomSnackBarModel().apply {
                spannableString = SpannableString(getString(R.string.no_network))
                snackBarType = 3
            }
            activity?.let { CustomSnackBar.showSnackBar(it, createErrorSnackBar, Snackbar.LENGTH_INDEFINITE) }
        }
        // The callback re-checks isActive itself, so a late run on an inactive fragment does
        // nothing.
        internetDialog?.internetCallback {
            initViewCallback(this@DeviceDetailsFragment)
        }
    }

    private fun is360Cam(deviceType: String?): Boolean {
        return VendorManager.mapDeviceGroup(deviceType ?: "") == DeviceGroup.CAM_360
    }

    private fun launchDeviceSetting() {
        val bundle = Bundle()
        bundle.putParcelable("CAMERA_DATA", cameraDataModel)
        resetZoom()
        // isNavigated is set before navigating, even if safeNavigate does not move.
        isNavigated = true
        findNavigationController()?.safeNavigate(
            R.id.deviceDetailFragment,
            R.id.action_deviceDetailsFragment_to_deviceSettingsFragment,
            bundle
        )
    }

    private fun launchPlayStoreThanksApp() {
        // A market URI needs an installed store app. If it cannot be opened, the web store page is
        // tried instead.
        try {
            context?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.mainapp")))
        } catch (e: Exception) {
            context?.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.example.mainapp")
                )
            )//Google Play App URL
        }
    }

    private fun launchTodayPageScreen(pos: Int, view: View?) {
        if (pos in 0..(todayVideoAdapter?.itemCount ?: 0)) {
            AnalyticsTracker.setScreenName("camera")
            val payloadB = cameraDataModel?.deviceType.blankIfNull()
            // The analytics video number is 1-based, so position 0 is sent as "1".
            val videoNo = (pos + 1).toString()
            val videoDuration =
                todayVideoAdapter?.safePeek(pos)?.duration ?: 0L
            val durationInterval = CommonUtils.getRunningTime(videoDuration)
            val deviceId = cameraDataModel?.deviceSerial ?: ""
            val actionName = "card_arrow"
            AnalyticsTracker.trackUserEvent("video_selected", payloadB, category = durationInterval, label = deviceId, referringSection = null)
            val bundle = Bundle()
            bundle.apply {
                putBoolean("LAUNCH_FROM_TODAY", true)
                putInt("TODAY_VIDEO_POS", pos)
                putLong("TODAY_VIDEO", calendarTime)
                putString("CAMERA_SERIAL_NUMBER", cameraDataModel?.deviceSerial)
            }

            resetZoom()
            // The shared filter-day state is reset to Init before leaving this screen.
            videoViewModel.getFilterDayList().postValue(DataState.Init)
            try {

                // A shared element transition is used only when the tapped view has a non-empty
                // transitionName. The name also goes into the bundle so the destination can match
                // it.
                val extras = if (view != null) {
                    val transitionName = view.transitionName
                    if (!transitionName.isNullOrEmpty()) {
                        bundle.putString("TRANSITION_NAME", transitionName)
                        FragmentNavigatorExtras(view to transitionName)
                    } else null
                } else null
                isNavigated = true
                findNavigationController()?.safeNavigate(
                    R.id.deviceDetailFragment,
                    R.id.action_deviceDetailsFragment_to_todayVideosFragment,
                    bundle,
                    extras
                )

                // This is set only when the navigate call returns without throwing.
                isFirstTimeVideos = true

            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    companion object {
        private fun initTodayVideoCallback(fragment: DeviceDetailsFragment, isNormal: Boolean) {
            if (!fragment.isActive()) return
            // Without the isNormal flag or a formatted SD card, nothing is fetched and
            // isVideoAvailable keeps its current value.
            if (isNormal || fragment.viewModel.getSdCardFormatted().value == true) {
                // The list stays hidden until the load state collector sees a finished load with
                // items.
                fragment.mBinding?.isVideoAvailable = false
                // With no camera data the list stays hidden and no fetch happens.
                val cameraData = fragment.cameraDataModel ?: return
                val deviceInfo = fragment.accountViewModel.getDeviceInfo()
                val matchingDevice = deviceInfo.firstOrNull { it.first == cameraData.deviceSerial }
                if (!cameraData.isSubscribed) {
                    cameraData.expiredTime = matchingDevice?.second ?: 0L
                }
                val cameraListSize =
                    (fragment.viewModel.cameraListLiveData.value as? ArrayList<CameraDataModel>)?.size
                        ?: 0
                // isSingleCamOpened is true only when the cached list holds exactly one camera. A
                // missing or non-ArrayList value counts as 0, giving false.
                fragment.videoViewModel.fetchVideosForDevices(arrayListOf(cameraData), isSingleCamOpened = cameraListSize == 1)
            }
        }

        private fun initViewCallback(fragment: DeviceDetailsFragment) {
            if (!fragment.isActive()) return
            fragment.handleLoader(true)
            fragment.handleOfflineCheck()
        }
    }
}
