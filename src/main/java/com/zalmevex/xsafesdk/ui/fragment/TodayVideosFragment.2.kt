package com.zalmevex.xsafesdk.ui.fragment

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewTreeObserver
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.lifecycleScope
import com.zalmevex.database.dataBase.model.videos.TodayVideo
import com.zalmevex.database.encrypt.EncryptionUtils
import com.zalmevex.vendorcamerasdk.DeviceType
import com.zalmevex.vendorcamerasdk.VendorManager
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.FragmentTodayVideosBinding
import com.zalmevex.xsafesdk.databinding.VideoFilterLayoutBinding
import com.zalmevex.xsafesdk.ui.dialog.VideoLandOptionDialog
import com.zalmevex.xsafesdk.utils.AppConstants
import com.zalmevex.xsafesdk.utils.CommonUtils
import com.zalmevex.xsafesdk.utils.isLastVisible
import com.zalmevex.xsafesdk.utils.notifyObserver
import com.zalmevex.xsafesdk.utils.safeChildFragmentManager
import com.zalmevex.xsafesdk.utils.ScreenOrientationHelper
import com.zalmevex.xsafesdk.utils.customViews.TodayVideoLayoutView
import com.zalmevex.xsafesdk.viewmodel.AccountViewModel
import com.zalmevex.xsafesdk.viewmodel.CameraViewModel
import com.zalmevex.xsafesdk.viewmodel.VideosViewModel
import com.google.android.material.appbar.AppBarLayout
import dagger.hilt.android.AndroidEntryPoint
import kotlin.Lazy
import kotlin.math.abs
import kotlinx.coroutines.launch

@AndroidEntryPoint
class TodayVideosFragment : BaseFragment(),
    View.OnClickListener,
    ActivityResultCallback<Any>,
    Handler.Callback,
    TodayVideoLayoutView.HolderStatusListener {

    private lateinit var screenOrientationHelperDelegate: Lazy<ScreenOrientationHelper>
    private lateinit var viewModelDelegate: Lazy<CameraViewModel>
    private lateinit var videoViewModelDelegate: Lazy<VideosViewModel>
    private lateinit var accountViewModelDelegate: Lazy<AccountViewModel>
    private var retry = 0
    internal var filterModified = false
    internal var mBinding: FragmentTodayVideosBinding? = null
    private var mTodayVideo: TodayVideo? = null
    private var requestPermissionReq: ActivityResultLauncher<Array<String>>? = null
    private var isFromToday = false
    internal var calendarTime = 0L
    private var storageType = 0
    private var scrollY = 0
    private var controlsVisible = true
    internal var reCreatePager = false

    /**
     * Tag identifying this fragment's player
     */
    internal val playerTag = javaClass.name

    private val screenOrientationHelper: ScreenOrientationHelper
        get() = screenOrientationHelperDelegate.value

    internal val viewModel: CameraViewModel
        get() = viewModelDelegate.value

    internal val videoViewModel: VideosViewModel
        get() = videoViewModelDelegate.value

    private val accountViewModel: AccountViewModel
        get() = accountViewModelDelegate.value

    /**
     * True when only the first camera should be shown: opened from today or a single camera is available
     */
    internal val shouldShowFirstCameraOnly: Boolean
        get() = isFromToday || viewModel.cameraListLiveData.value?.size == 1

    private val eventType: String
        get() {
            // With no video loaded, the SD event name is used.
            return if (mTodayVideo?.isCloud == true)
                "ezvizPlayCloudVideos" else "ezvizPlaySDVideos"
        }

    /**
     * Hides the controls once the app bar has scrolled past them
     */
    private val appBarListener = AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
        scrollY = abs(verticalOffset)
        // With no binding the fallback height of -10 is always exceeded, because scrollY comes
        // from abs() and is never negative, so the controls are treated as hidden. handleControl()
        // runs only on the visible-to-hidden transition, not on every offset change.
        if (scrollY >= (mBinding?.clControls?.height ?: -10)) {
            if (controlsVisible) {
                controlsVisible = false
                handleControl()
            }
        } else if (!controlsVisible) {
            // Scrolling back only clears the flag; handleControl() is not called here, so the
            // controls are not re-shown from this listener.
            controlsVisible = true
        }
    }

    /**
     * The loader is shown before the seek is dispatched on the IO scope.
     */
    private fun backward10s() {
        mBinding?.tlVideoView?.showLoader = true
        viewLifeCycleScope.launch(localIOScope) {
            VendorManager.fastBackward10s(DeviceType.EZVIZ, playerTag)
        }
    }

    private fun forward10s() {
        mBinding?.tlVideoView?.showLoader = true
        viewLifeCycleScope.launch(localIOScope) {
            VendorManager.fastForward10s(DeviceType.EZVIZ, playerTag)
        }
    }

    private fun createPlayer(todayVideo: TodayVideo?) {
        if (todayVideo == null) return

        val camList = viewModel.cameraListLiveData.value
        val cameraDataModel = camList?.find { it.deviceSerial == todayVideo.deviceSerial }
        // Prefers the video's own non-empty code, then the matching camera's non-empty code, and
        // otherwise an empty string.
        val verificationCode =
            if (todayVideo.verificationCode?.isNotEmpty() == true) todayVideo.verificationCode ?: ""
            else cameraDataModel?.verificationCode?.takeIf { it.isNotEmpty() }
            ?: ""
        // Only a non-empty code is decrypted; an empty token is passed to the player otherwise.
        val playbackToken = if (verificationCode.isNotEmpty()) {
            EncryptionUtils.decrypt(verificationCode, false)
        } else ""
        VendorManager.createPlayer(
            DeviceType.EZVIZ,
            todayVideo.deviceSerial,
            1,
            playbackToken,
            playerTag
        )
        VendorManager.setPlayKeyStartLive(DeviceType.EZVIZ, playbackToken, playerTag)
        createDelegate()
    }

    private fun createDelegate() {
        // Messages from the vendor player are delivered on the main thread to this fragment's
        // handleMessage.
        val handler = Handler(Looper.getMainLooper(), this)
        VendorManager.setHandler(DeviceType.EZVIZ, handler, playerTag)
        updateSurfaceView()
    }

    private fun handleAccessTokenError() {
        // At most two replays in a row. Reaching two resets the counter and gives up, so the next
        // error starts a fresh cycle.
        if (retry == 2) {
            retry = 0
            return
        }
        lifecycleScope.launch {
            val handle = VendorManager.handleAccessTokenError(DeviceType.EZVIZ)
            // A null or false result neither replays nor counts as a retry.
            if (handle != null) {
                if (handle) {
                    retry += 1
                    startPlayBack()
                }
            }
        }
    }

    private fun checkStoragePermission(): Boolean {
        // From TIRAMISU on, this always reports granted without checking. Below it, a missing
        // grant launches the request and returns false now; the outcome arrives later through the
        // launcher.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) return true
        val isGranted = CommonUtils.checkPermission(context, AppConstants.PermissionName.STORAGE)
        if (!isGranted) requestPermissionReq?.launch(AppConstants.PermissionName.STORAGE.toTypedArray())
        return isGranted
    }

    private fun fullScreenOption() {
        val fragment = VideoLandOptionDialog()
        val bundle = Bundle()
        bundle.putParcelable("TODAY_VIDEO", mTodayVideo)
        fragment.arguments = bundle
        fragment.setListener { type, video -> handleVideoOption(type, video) }
        // If there is no child fragment manager, the dialog is built but never shown.
        val fragmentManager = safeChildFragmentManager() ?: return
        fragment.show(fragmentManager, fragment.tag)
    }

    private fun handleBottomSheetCloseListener() {
        // Does nothing unless the filter actually changed. reCreatePager is set before the
        // observers are notified so they see it.
        if (!videoViewModel.isFilterModified()) return
        filterModified = true
        handleChipFilter()
        videoViewModel.updateVideoCount(calendarTime, viewModel.cameraListLiveData.value)
        reCreatePager = true
        videoViewModel.filterDayList.notifyObserver()
    }

    private fun handleCameraChipForToday() {
        if (shouldShowFirstCameraOnly) {
            selectFirstCamera()
        }
    }

    /**
     * Refreshes the selection state and labels of the filter chips from the current filter
     */
    private fun handleChipFilter() {
        val layoutFilter = mBinding?.layoutFilter ?: return
        // When opened from today, the camera chip is left as it is.
        if (!isFromToday) {
            val camList = videoViewModel.filterModel.camList
            layoutFilter.chipAllCamera.isSelected = camList.isNotEmpty()
            if (camList.isNotEmpty()) {
                layoutFilter.chipAllCamera.text = camList.map { it.camName }.joinToString()
            } else if (shouldShowFirstCameraOnly) {
                selectFirstCamera()
            } else {
                layoutFilter.chipAllCamera.text = getString(R.string.all_camera)
            }
        }
        layoutFilter.chipBookMark.isSelected = videoViewModel.filterModel.isBookMark
        layoutFilter.chipStorage.isSelected = videoViewModel.filterModel.storageType != null
        // Storage type 2 shows the SD card label and 1 the cloud label. Null or any other value
        // shows the generic label.
        val storageText = when (videoViewModel.filterModel.storageType) {
            2 -> getString(R.string.sd_card)
            1 -> getString(R.string.cloud)
            else -> getString(R.string.storage)
        }
        layoutFilter.chipStorage.text = storageText
        val timeSlot = videoViewModel.filterModel.timeSlot
        layoutFilter.chipTimeSlot.isSelected = timeSlot != null
        // The sort chip is always selected; only its text switches between descending and
        // ascending.
        layoutFilter.chipSort.isSelected = true
        val sortText =
            if (videoViewModel.filterModel.isDesc) R.string.desc_order else R.string.asc_order
        layoutFilter.chipSort.text = getString(sortText)
        if (timeSlot == null) {
            layoutFilter.chipTimeSlot.text = getString(R.string.time_slot)
        } else {
            layoutFilter.chipTimeSlot.text = timeSlot.timeString
        }
        layoutFilter.chipDurationSort.isSelected = videoViewModel.filterModel.duration != null
        // Duration codes 1, 2 and 3 map to their own labels; anything else shows the generic
        // duration label.
        val durationText = when (videoViewModel.filterModel.duration) {
            1 -> getString(R.string.under_1)
            2 -> getString(R.string.above_1)
            3 -> getString(R.string.above_30)
            else -> getString(R.string.duration)
        }
        layoutFilter.chipDurationSort.text = durationText
        layoutFilter.chipAllDetection.isSelected = videoViewModel.filterModel.detectionType != null
        if (layoutFilter.cgFilter.width == 0) {
            // Not laid out yet: decide once the chip group has been measured
            layoutFilter.cgFilter.viewTreeObserver
                .addOnGlobalLayoutListener(ChipFilterLayoutListener(layoutFilter))
        } else {
            // The more-data hint is hidden once the last chip fits inside the scroll view.
            layoutFilter.flMoreData.visibility =
                if (isLastVisible(layoutFilter.cgFilter, layoutFilter.hsvFilter)) View.GONE
                else View.VISIBLE
        }
    }

}

/**
 * Recomputes the more-data hint's visibility on every global layout pass of the observed tree.
 */
class ChipFilterLayoutListener(val binding: VideoFilterLayoutBinding) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val flMoreData = binding.flMoreData
        flMoreData.visibility =
            if (isLastVisible(binding.cgFilter, binding.hsvFilter)) View.GONE
            else View.VISIBLE
    }
}
