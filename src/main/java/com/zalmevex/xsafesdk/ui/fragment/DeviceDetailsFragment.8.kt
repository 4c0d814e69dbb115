package com.zalmevex.xsafesdk.ui.fragment

import android.content.BroadcastReceiver
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import com.zalmevex.database.dataBase.model.DeviceData
import com.zalmevex.network.model.CameraDataModel
import com.zalmevex.network.model.sdk.DeviceGroup
import com.zalmevex.vendorcamerasdk.VendorManager
import com.zalmevex.xsafesdk.databinding.FragmentDeviceDetailsBinding
import com.zalmevex.xsafesdk.model.DataState
import com.zalmevex.xsafesdk.ui.receiver.registerTimeZoneReceiver
import com.zalmevex.xsafesdk.utils.safeGetOrNull
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class DeviceDetailsFragment : Hilt_DeviceDetailsFragment(), View.OnClickListener,
    ActivityResultCallback<Any> {
    var mBinding: FragmentDeviceDetailsBinding? = null

    private var timeZoneBroadCastReceiver: BroadcastReceiver? = null


    var cameraDataModel: CameraDataModel? = null
    private var isPlaying: Boolean = false

    private var retry = 0

    private var isPausedByAudio: Boolean = false

    private var deviceData: DeviceData? = null

    private fun preTransitionData() {
        mBinding?.sdCameraView?.setPortrait(true)
        // A missing position falls back to the first camera. An out-of-range index or empty list
        // leaves cameraDataModel null.
        val pos = arguments?.getInt("POSITION") ?: 0
        val tempList =
            safeGetOrNull(getViewModel().cameraListLiveData.value ?: ArrayList(), pos)

        cameraDataModel = tempList
        mBinding?.sdCameraView?.setCameraDataModel(tempList)
        mBinding?.tvTitle?.text = cameraDataModel?.deviceName ?: ""
        mBinding?.sdCameraView?.handleSdkUI()
        mBinding?.sdCameraView?.setCamErrorType(-1)
        mBinding?.sdCameraView?.setSetCamStatus(1)
        mBinding?.sdCameraView?.setShow(false)
    }

    private fun normalInit() {
        getVideoViewModel().loading.value = true
        getAppViewModel().init()
        mBinding?.sdCameraView?.setType(2)
        // Auto-tracking is shown as on until the device config has loaded.
        mBinding?.clControls?.setTrackingOn(getViewModel().deviceConfig.value?.isAutoTracking ?: true)
        mBinding?.sdCameraView?.setTrackingOn(getViewModel().deviceConfig.value?.isAutoTracking ?: true)
        if(resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            handlePortraitUI()
            handleCoachMarkForBtn()
        }
        else {
            handleLandscapeUI()
            mBinding?.sdCameraView?.handleLandScape()
        }
        initTouchListener()
        initCameraPlayer()
        timeZoneBroadCastReceiver = context?.registerTimeZoneReceiver(){
            handleTimeChange()
        }
    }

    private fun observeViewModel() {
        getHomeActivity()?.mVideoUtility?.isAudioLostLiveData()?.observe(viewLifecycleOwner){
            it?.let {
                // Any audio-state change resets the retry counter.
                retry = 0
                // Only a pause that happens while playing is remembered, so regaining audio
                // resumes playback only if audio loss interrupted it.
                if (it) {
                    if (isPlaying) {
                        isPausedByAudio = true
                    }
                } else {
                    if (isPausedByAudio){
                        isPausedByAudio = false
                        setPlaying(true)
                    }
                }
            }
        }
        getVideoViewModel().filterDayList.observe(viewLifecycleOwner){
            // The initial state carries no data, so no state handling runs for it.
            if (it is DataState.Init)
                return@observe
            lifecycleScope.launch {
                observeViewModelStateChange()
            }
        }

        getVideoViewModel().videosCountLiveData.observe(viewLifecycleOwner){
            if (it != 0) {
                mBinding?.tvTodayNo?.visibility = View.VISIBLE
                mBinding?.tvTodayTitle?.visibility = View.VISIBLE
                mBinding?.videoCount = it
            }
            else {
                // INVISIBLE rather than GONE keeps the layout space when there are no videos.
                mBinding?.tvTodayNo?.visibility = View.INVISIBLE
                mBinding?.tvTodayTitle?.visibility = View.INVISIBLE
            }
        }

        getViewModel().verificationChange.observe(viewLifecycleOwner){
            if (it != null){
                if (it)
                    updateVC()
                // Posting null consumes the event: observers skip null, and without this reset
                // LiveData would replay the last value to a recreated view and run updateVC again.
                getViewModel().verificationChange.postValue(null)
            }
        }

        getViewModel().cameraNameUpdateLiveData.observe(viewLifecycleOwner){
            if (it != null){
                cameraDataModel?.setDeviceName(it)
                mBinding?.tvTitle?.text = it
                getVideoViewModel().updateTodayVideoCameraName(cameraDataModel?.deviceSerial , cameraDataModel?.deviceName)
                // Reset to null so a re-attached observer does not reapply the same rename.
                getViewModel().cameraNameUpdateLiveData.postValue(null)
            }
        }

        getViewModel().loading.observe(viewLifecycleOwner){
            if (it != null){
                handleLoader(it)
            }
        }

        getVideoViewModel().loading.observe(viewLifecycleOwner){
            if (it != null)
                mBinding?.isLoading = it
        }

        getViewModel().switchStatusChanged.observe(viewLifecycleOwner){
            if (it != null) {
                var vendorName = deviceData?.deviceModel ?: ""
                // 360-group cameras map the switch to privacy mode and all others to sleep mode. A
                // missing deviceData gives an empty model string.
                if (VendorManager.mapDeviceGroup(vendorName) == DeviceGroup.CAM_360) {
                    cameraDataModel?.setPrivacyOn(it)
                }else {
                    cameraDataModel?.setSleepOn(it)
                }
                checkDevice()
                // Cleared after handling so the toggle is applied once, not again when the view is
                // recreated.
                getViewModel().switchStatusChanged.postValue(null)
            }
        }

        getViewModel().countDownLiveData.observe(viewLifecycleOwner){
            if (it != null) {
                if (it.first) {
                    updateCountDown(it.second)
                }
                else {
                    handleAlarm(false)
                }
            }
        }

        getViewModel().isAlarmOnLiveData().observe(viewLifecycleOwner){
            if (it != null){
                if (it) startCountdown()
                else stopTask()
            }
        }
    }

    fun onCloseFragment() {
        // The camera filter is cleared and portrait is forced before popping, so the previous
        // screen does not inherit either.
        getVideoViewModel().filterModel.camList.clear()
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        findNavigationController()?.popBackStack()
    }

}
