package com.zalmevex.xsafesdk.ui.fragment

import android.content.BroadcastReceiver
import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewTreeObserver
import android.widget.SeekBar
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.activityViewModels
import com.zalmevex.analytics.AnalyticsTracker
import com.zalmevex.database.dataBase.model.videos.TodayVideo
import com.zalmevex.xsafesdk.databinding.FragmentTodayVideosBinding
import com.zalmevex.xsafesdk.ui.adapter.TodayVideoAdapter
import com.zalmevex.xsafesdk.ui.dialog.GeneralBottomDialog
import com.zalmevex.xsafesdk.ui.dialog.TodayVideosBottomSheet
import com.zalmevex.xsafesdk.utils.ScreenOrientationHelper
import com.zalmevex.xsafesdk.utils.OnSwipeTouchListener
import com.zalmevex.xsafesdk.utils.customViews.CustomSnackBar
import com.zalmevex.xsafesdk.utils.customViews.TodayVideoLayoutView
import com.zalmevex.xsafesdk.utils.customViews.TodayVideosNormalControl
import com.zalmevex.xsafesdk.utils.isEmpty
import com.zalmevex.xsafesdk.utils.isLastVisible
import com.zalmevex.xsafesdk.utils.safeChildFragmentManager
import com.zalmevex.xsafesdk.utils.safePeek
import com.zalmevex.xsafesdk.viewmodel.AccountViewModel
import com.zalmevex.xsafesdk.viewmodel.CameraViewModel
import com.zalmevex.xsafesdk.viewmodel.VideosViewModel
import com.google.android.material.appbar.AppBarLayout
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.TimeZone
import java.util.Timer
import kotlinx.coroutines.launch

/**
 * Player screen for today's clips. It wires the list, filter chips, seek bar and player controls
 * to the shared activity-scoped view models.
 */
@AndroidEntryPoint
class TodayVideosFragment : BaseFragment(), View.OnClickListener,
    ActivityResultCallback<Map<String, Boolean>>, Handler.Callback,
    TodayVideoLayoutView.HolderStatusListener {

    internal var mBinding: FragmentTodayVideosBinding? = null
    private var permissionDialog: GeneralBottomDialog? = null
    internal var todayVideoAdapter: TodayVideoAdapter? = null
    private var timer: Timer? = null
    private var isFromToday = false
    private var storageType = 2
    private var isUserActionPlay: Boolean = false
    private var isLocalPlay: Boolean = false
    private var isPausedByInternet: Boolean = false
    private var isPlaying: Boolean = false
    private var reCreatePager: Boolean = false
    private var requestPermissionReq: ActivityResultLauncher<Array<String>>? = null
    private var isOrientationClicked: Boolean = false
    private var internetSnackbar: CustomSnackBar? = null
    private var mTodayVideo: TodayVideo? = null
    private var isOfflineFlow: Boolean = false
    private var selectedCameraSerial: String? = null
    private var isRestored: Boolean = false
    private var isShare: Boolean = false
    private var lastVideoCompleted: Boolean = false
    val playerTag = TodayVideosFragment::class.java.name
    private var downloadTodayVideo: TodayVideo? = null
    private var filterModified: Boolean = false
    private var streamPlayTime = 0L
    private var calendarTime = 0L
    private var isPausedByAudio: Boolean = false
    private var timeZoneBroadcastReceiver: BroadcastReceiver? = null
    private var retry = 0
    private var scrollY = 0
    private var todayBottomSheet: TodayVideosBottomSheet? = null
    private var touchListener: OnSwipeTouchListener? = null

    private val viewModel: CameraViewModel by activityViewModels()
    private val videoViewModel: VideosViewModel by activityViewModels()
    private val accountViewModel: AccountViewModel by activityViewModels()
    /**
     * Resolves on first use. If the fragment has no activity then, the null is cached and never
     * retried.
     */
    private val screenOrientationHelper: ScreenOrientationHelper? by lazy {
        activity?.let { it1 ->
            ScreenOrientationHelper(
                it1
            )
        }
    }
    private var controlsVisible = true
    private var preOrientation = Configuration.ORIENTATION_PORTRAIT
    private var progress = -1
    private var localBool: Boolean = false
    private var playingItemPos = -1
    private var errorSeekLoc = Calendar.getInstance()
    private var currentPlayValue = ""
    private var currentPlayRate = 1.0
    /**
     * Bound to the main looper so the hide task can touch views.
     */
    private val hideHandler: Handler = Handler(Looper.getMainLooper())
    private val hideRunnable = TodayVideosTask(this)

    // Builds the video list once the player view has been laid out.
    private val viewTreeObserver = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Remove the listener before building the list, because global layout fires on every
            // pass and initRv would otherwise run again.
            mBinding?.tlVideoView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
            initRv()
        }
    }

    private fun addBottomSheetResultListener() {
        // Any result under this key counts as the sheet closing; the bundle is ignored. Tied to
        // viewLifecycleOwner, so it must be called after the view exists and is dropped with it.
        safeChildFragmentManager()?.setFragmentResultListener(
            "FILTER_BOTTOM_SHEET",
            viewLifecycleOwner
        ) { _, _ ->
            handleBottomSheetCloseListener()
        }
    }

    private fun addFilterListener() {
        mBinding?.layoutFilter?.hsvFilter?.setOnScrollChangeListener { _, _, _, _, _ ->
            mBinding?.layoutFilter?.run {
                // The more arrow is shown only while the last chip is still off screen.
                flMoreData.visibility =
                    if (cgFilter.isLastVisible(hsvFilter)) View.GONE else View.VISIBLE
            }
        }
        mBinding?.layoutFilter?.run {
            chipSort.isSelected = true
            if (!isFromToday) {
                // The camera filter is clickable only outside the Today flow and with more than
                // one camera; a null list counts as empty. This is checked once here, so cameras
                // added later do not enable it.
                if ((viewModel.cameraListLiveData.value ?: arrayListOf()).size > 1)
                    chipAllCamera.setOnClickListener {
                        showCameraFilterDialog()
                    }
            }
            chipStorage.setOnClickListener {
                showStorageFilterDialog()
            }
            chipTimeSlot.setOnClickListener {
                showTimeSlotFilterDialog()
            }
            chipAllDetection.setOnClickListener {
                showDetectionFilterDialog()
            }
            chipSort.setOnClickListener {
                // Flips the stored sort flag. The fallback default is false here and for duration,
                // but true for bookmark.
                videoViewModel.isSortType().takeIf { true }?.let { isSort ->
                    videoViewModel.setSortType(isSort.not())
                } ?: run {
                    videoViewModel.setSortType(false)
                }
            }
            chipDurationSort.setOnClickListener {
                videoViewModel.isDurationType().takeIf { true }?.let { isSort ->
                    videoViewModel.setDurationType(isSort.not())
                } ?: run {
                    videoViewModel.setDurationType(false)
                }
            }
            chipBookMark.setOnClickListener {
                videoViewModel.isBookmark().takeIf { true }?.let { isSort ->
                    videoViewModel.setBookmark(isSort.not())
                } ?: run {
                    videoViewModel.setBookmark(true)
                }
            }
            flMoreData.setOnClickListener {
                // Scrolling to the chip row's full width reveals its last chips.
                hsvFilter.smoothScrollTo(cgFilter.measuredWidth, 0)
            }
        }
    }

    private val layoutListener = object : TodayVideoLayoutView.LayoutListener {
        override fun backwardVideo() {
            // Every control is a no-op on an empty list. A null adapter is not treated as empty
            // and falls through.
            if (todayVideoAdapter?.isEmpty() == true)
                return
            // A missing internet dialog counts as offline.
            if (getInternetDialog()?.isConnected() == true) {
                resetHideTimer()
                backward10s()
            } else {
                showInternetConnectionError()
            }
        }

        override fun forwardVideo() {
            if (todayVideoAdapter?.isEmpty() == true)
                return
            if (getInternetDialog()?.isConnected() == true) {
                resetHideTimer()
                forward10s()
            } else {
                showInternetConnectionError()
            }
        }


        override fun onListClicked() {
            launchTodayVideosBottomSheet()
        }

        override fun onMoreClicked() {
            if (todayVideoAdapter?.isEmpty() == true)
                return
            showOption()
        }

        override fun onNextClicked() {
            // The hide timer is reset even when the list is empty, so the controls stay up.
            resetHideTimer()
            if (todayVideoAdapter?.isEmpty() == true)
                return
            playNext()
        }

        override fun onPrevClicked() {
            resetHideTimer()
            if (todayVideoAdapter?.isEmpty() == true)
                return
            playPrevious()

        }

        override fun onSnapShotClicked() {
            if (todayVideoAdapter?.isEmpty() == true) {
                return
            }
            handleSnapShotPerm()

        }

        override fun onSoundClicked(isOn: Boolean) {
            if (todayVideoAdapter?.isEmpty() == true)
                return
            handleSound(isOn)
        }

        override fun playPauseClicked(isPlaying: Boolean) {
            if (todayVideoAdapter?.isEmpty() == true)
                return
            if (getInternetDialog()?.isConnected() == true) {
                resetHideTimer()
                // Passes the opposite of the current state, so a playing clip is paused.
                handleRetryPlay(!isPlaying)
            } else {
                showInternetConnectionError()
            }
        }

        override fun showPlayBack() {
            if (todayVideoAdapter?.isEmpty() == true) {
                return
            }
            showPlayBackFullDialog()
        }
    }

    private val seekBar = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            if (fromUser) {
                // Only user drags raise the loader; programmatic progress updates leave it alone.
                if (mBinding?.tlVideoView?.showLoader == false) {
                    mBinding?.tlVideoView?.showLoader = true
                }
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
            mBinding?.tlVideoView?.showLoader = true
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            seekBar?.let {
                val progress = it.progress
                val calendar = Calendar.getInstance(TimeZone.getDefault())
                // One progress step is a thousandth of the clip's length
                val stepMillis = mTodayVideo?.stopTime?.let { stopTime ->
                    (stopTime - (mTodayVideo?.startTime ?: 0L)) / 1000
                } ?: 0L
                // Example: a clip from 1000 to 61000 ms gives 60 ms per step, so progress 500
                // seeks to 31000. Integer division drops any remainder. Without a stop time the
                // step is 0 and the seek lands on the start.
                calendar.timeInMillis = progress * stepMillis + (mTodayVideo?.startTime ?: 0L)
                startTask()
                mBinding?.tlVideoView?.showLoader = true
                // The seek runs off the main thread and is cancelled with the view lifecycle.
                viewLifeCycleScope.launch(localIOScope) {
                    seekToTime(calendar)
                }
            }
        }
    }

    private val controlListener = object : TodayVideosNormalControl.ControlListener {
        override fun onDownloadClicked() {
            // The flag is set before any early return, so it always reflects the last tapped
            // action.
            isShare = false
            // The event is tracked even when the list is empty or no download starts.
            AnalyticsTracker.trackEvent(
                "vpDownload", "todayVideos", null, null, null, null, null, null, null,
                "card_arrow", 1020
            )
            if (todayVideoAdapter?.isEmpty() == true)
                return
            val video = todayVideoAdapter?.safePeek(playingItemPos)
            // The service starts only if storage permission is already held.
            if (checkStoragePermission()) {
                startService(video, false)
            }
        }

        override fun onShareClicked() {
            isShare = true
            AnalyticsTracker.trackEvent(
                "vpShare", "todayVideos", null, null, null, null, null, null, null,
                "card_arrow", 1020
            )
            if (todayVideoAdapter?.isEmpty() == true)
                return
            val video = todayVideoAdapter?.safePeek(playingItemPos)
            if (checkStoragePermission()) {
                startService(video, true)
            }
        }

        override fun onSnapShotClicked() {
            AnalyticsTracker.trackEvent(
                "vpSnap", "todayVideos", null, null, null, null, null, null, null,
                "card_arrow", 1020
            )
            if (todayVideoAdapter?.isEmpty() == true)
                return
            handleSnapShotPerm()
        }

        override fun onSoundClicked(isOn: Boolean) {
            AnalyticsTracker.trackEvent(
                "vpSound", "todayVideos", null, null, null, null, null, null, null,
                "card_arrow", 1020
            )
            if (todayVideoAdapter?.isEmpty() == true)
                return
            handleSound(isOn)
        }

        override fun showPlayBack() {
            AnalyticsTracker.trackEvent(
                "vpSowPLayback", "todayVideos", null, null, null, null, null, null, null,
                "card_arrow", 1020
            )
            if (todayVideoAdapter?.isEmpty() == true)
                return
            showPlayBackDialog()
        }
    }

    private val appBarListener = AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
        scrollY = verticalOffset
    }
}
