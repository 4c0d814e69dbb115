package com.zalmevex.xsafesdk.ui.fragment

import android.content.Context
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.zalmevex.analytics.AnalyticsTracker
import com.zalmevex.coachmarkview.CouchData
import com.zalmevex.database.dataBase.model.DeviceData
import com.zalmevex.network.model.CameraDataModel
import com.zalmevex.network.model.UserDevicesItem
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.FragmentHomeBinding
import com.zalmevex.xsafesdk.model.DataState
import com.zalmevex.xsafesdk.ui.adapter.HomeScreenAdapter
import com.zalmevex.xsafesdk.utils.ScreenOrientationHelper
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeShapeView
import com.zalmevex.xsafesdk.utils.customViews.CustomSnackBar
import com.zalmevex.xsafesdk.utils.safeGetOrNull
import com.zalmevex.xsafesdk.viewmodel.AccountViewModel
import com.zalmevex.xsafesdk.viewmodel.CameraAddViewModel
import com.zalmevex.xsafesdk.viewmodel.CameraViewModel
import com.zalmevex.xsafesdk.viewmodel.VideosViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
internal class HomeFragment : Hilt_HomeFragment(), ActivityResultCallback<Any?> {

    /**
     * Scoped to the activity, so the camera list is shared with other fragments of the same
     * activity; the other view models here belong to this fragment only.
     */
    private val viewModel: CameraViewModel by viewModels(
        ownerProducer = ::requireActivity
    )
    private val videoViewModel: VideosViewModel by viewModels()
    private val accountViewModel: AccountViewModel by viewModels()

    private val screenOrientationHelper by lazy { ScreenOrientationHelper(activity) }

    private val addViewModel by viewModels<CameraAddViewModel>()
    private var isPausedByInternet = false
    private var customSnackBar: CustomSnackBar? = null

    private var globalPlayState = false
    private var latestData = false
    private var mBinding: FragmentHomeBinding? = null
    private var cameraHomeListAdapter = ArrayList<HomeScreenAdapter>()
    private var mGridLayout = false

    /**
     * Built fresh on every read and calls getString, so it can only be read while the fragment is
     * attached.
     */
    private val addCouchData: CouchData
        get() = CouchData(
            R.drawable.ic_security_camera,
            R.color.white,
            getString(R.string.add_camera),
            getString(R.string.couch_add_cam_sub)
        )

    private val liveCouchData: CouchData
        get() = CouchData(
            R.drawable.ic_video_player,
            R.color.white,
            getString(R.string.couch_live_feed),
            getString(R.string.couch_live_sub)
        )

    private val eventCouchData: CouchData
        get() = CouchData(
            R.drawable.ic_motion,
            R.color.white,
            getString(R.string.couch_events),
            getString(R.string.couch_events_sub)
        )

    // Only touches the adapters when some adapter already has a play state or playback is being started.
    private fun handleAdapter(isPlaying: Boolean) {
        val c = cameraHomeListAdapter
        if (c.any { it.playing != null } || isPlaying) {
            c.forEach { it.playing = isPlaying }
            val list = viewModel.cameraListLiveData.value
            // Every camera index gets status 1 when playback starts and 2 when it stops, mapped
            // through the current grid or list layout.
            list?.forEachIndexed { index, camera ->
                val pair = viewModel.getPosition(mGridLayout, index)
                if (isPlaying) updateStatusForPos(pair, 1)
                else updateStatusForPos(pair, 2)
            }
        }
    }

    private fun handleAddDevice() {
        AnalyticsTracker.trackEvent("add_a_device", "topNav")
        launchAddCameraScreen()
    }

    private fun handleBanner() {
        lifecycleScope.launch(localIOScope) {
            // The banner request waits ten seconds on the IO scope, and the result is applied back
            // on the main scope.
            delay(10.seconds)
            val bannerData = accountViewModel.getDataForBanner()
            withContext(localMainScope) {
                updateBannerData(bannerData)
            }
        }
    }

    private fun handleBannerClick(type: String) {
        AnalyticsTracker.trackEvent("banner", "subBanner", elementName = "card_arrow")
        if (type == "Pay bill") {
            launchThanksAppDeepLink()
        } else {
            val success = accountViewModel.myDevicesDataModel.value as? DataState.Success<*>
            // Any state other than Success gives an empty list, so the click is ignored until the
            // device list has loaded.
            val data = (success?.data as List<UserDevicesItem>?) ?: ArrayList()
            if (data.isEmpty()) return
            handlePrepaidBannerClick(type, data)
        }
    }

    private fun handleConnectivity(connected: Boolean) {
        if (connected) {
            customSnackBar?.dismiss()
            customSnackBar = null
        }
        internetDialog?.run {
            if (!isConnected()) nonCancellableInternetError()
        }
        // The API is set up again on each connectivity change until the latest data has been
        // received.
        if (!latestData) setUpRetrofitApi(true)
        // Playback paused here by a lost connection is marked, so a later reconnect resumes only
        // that pause and not one the user chose.
        if (globalPlayState) {
            if (!connected) {
                isPausedByInternet = true
                setGlobalPlayState(false)
            }
        } else {
            if (connected && isPausedByInternet) {
                setGlobalPlayState(true)
            }
        }
    }

    private fun handleCameraPos(deviceList: ArrayList<CameraDataModel>) {
        viewLifeCycleScope.launch(localIOScope) {
            // Saved drag positions are read off the main thread and used to reorder the device
            // list.
            val getList = appViewModel.getCameraDragPos()
            modifyCameraSequence(deviceList, getList)
            withContext(localMainScope) {
            }
        }
    }

    private fun handleCamStatus(position: Int, status: Int) {
        // In grid layout the tapped position is relative to the current indicator page.
        val updatedPosition = if (mGridLayout) viewModel.getListItemPosition(mGridLayout,mBinding?.anyViewIndicator?.currentPosition ?: 0, position)
            else position
        val list = viewModel.cameraListLiveData.value ?: ArrayList()
        // Out-of-range positions, including those from a stale grid page, are dropped before
        // lookup.
        if (updatedPosition !in 0 until  list.size) return
        val data = viewModel.cameraListLiveData.value?.safeGetOrNull(updatedPosition)
        data?.run dataM@ {
            internetDialog?.internetCallback {
                // The callback can arrive after the fragment is no longer active, so it is ignored
                // then.
                if (!this@HomeFragment.isActive) return@internetCallback
                handlePrivacySleepStatus(data,status,updatedPosition,position)
            }
        }
    }

    private fun handleClick(
        position: Int,
        status: Int,
        cameraDataModel: CameraDataModel?,
        xsafeShapeView: XsafeShapeView
    ) {
        if (position in 0 until (viewModel.cameraListLiveData.value?.size ?: 0)) {
            if (cameraDataModel != null) {
                // With a model given, any status other than -1 turns both privacy and sleep on
                // before the item is replaced by serial.
                if (status != -1) {
                    cameraDataModel.privacyOn = true
                    cameraDataModel.sleepOn = true
                }
                val index =
                    viewModel.cameraListLiveData.value?.indexOfFirst { it.deviceSerial == cameraDataModel.deviceSerial }
                        ?: 0
                viewModel.cameraListLiveData.value?.set(index, cameraDataModel)
                viewModel.cameraListLiveData.value?.let { updateSecondaryToolbar(it) }
            } else {
                // -1 is a plain item tap, 2 opens the VC view, and 0, 1, 3 and 4 change camera
                // status; other codes do nothing.
                when (status) {
                    -1 -> onItemClicked(position, xsafeShapeView)

                    0, 1 -> handleCamStatus(position, status)

                    2 -> handleShowVC(position)

                    3, 4 -> handleCamStatus(position, status)
                }
            }
        }
    }

    private fun handleDevicesRes(myDevicesList: List<UserDevicesItem>) {
        viewModel.createDeviceDataMap(myDevicesList)
        initCamSdk(myDevicesList)
    }

    private fun handleCameraImageRes(deviceList: List<DeviceData>) {
        context?.run contextM@{
            viewLifeCycleScope.launch(localIOScope){
                var isCamExist = !viewModel.isCameraDownloaded(this@contextM, deviceList)
                val checkTime = viewModel.timeStampValidate()
                // Download runs if any image is missing or the timestamp check fails, and the
                // timestamp is reset to now first.
                if (!checkTime || isCamExist) {
                    appViewModel.setDeviceData(System.currentTimeMillis())
                    handleDownload(this@contextM, deviceList, isCamExist)
                }
            }
        }
    }

    // Both image paths of every device are queued in one download batch.
    private fun handleDownload(context: Context, deviceList: List<DeviceData>,isCamExist: Boolean) {
        val urlFiles = ArrayList<String>()
        deviceList.forEach { device ->
            appViewModel.insertDeviceData(device)
            // Null URLs become empty strings, so each device adds exactly two entries; three
            // devices give six.
            urlFiles.add(device.primaryImageUrl ?: "")
            urlFiles.add(device.secondaryImageUrl ?: "")
        }
        viewModel.enqueueImageDownloadWorker(context, urlFiles, "IMAGE_DOWNLOAD")
    }
}
