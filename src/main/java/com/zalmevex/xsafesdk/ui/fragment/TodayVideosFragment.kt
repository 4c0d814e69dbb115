/*
 * Plays one day's recorded camera clips, cloud or SD card, in a paged list with a player view,
 * seek bars, filter chips and option dialogs. Choosing a clip sets playingItemPos and mTodayVideo,
 * whose setter builds a VendorManager player under playerTag, and startPlayBack then starts it.
 * The player answers through handleMessage on the main thread, which starts the once-a-second
 * progress Timer on success, moves along the list on completion and routes failures to retry
 * counters, the verification-code dialog or token refresh. The retry counter, isLocalPlay and the
 * pause flags are shared by these paths, so playback, connectivity, audio focus and lifecycle
 * callbacks all steer the same state. Filter chips edit videoViewModel.filterModel, and a changed
 * filter refreshes the list through the filterDayList observer; orientation changes swap between
 * the portrait and landscape layouts.
 */
package com.zalmevex.xsafesdk.ui.fragment

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.SurfaceTexture
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.doOnPreDraw
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.transition.TransitionInflater
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.snackbar.Snackbar
import com.zalmevex.analytics.AnalyticsTracker
import com.zalmevex.analytics.SDKLoggerManager
import com.zalmevex.coachmarkview.CoachMarkBuilder
import com.zalmevex.coachmarkview.CouchData
import com.zalmevex.database.dataBase.model.videos.TodayVideo
import com.zalmevex.database.encrypt.EncryptionUtils
import com.zalmevex.network.model.CameraDataModel
import com.zalmevex.vendorcamerasdk.DeviceType
import com.zalmevex.vendorcamerasdk.VendorManager
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.FragmentTodayVideosBinding
import com.zalmevex.xsafesdk.databinding.VideoFilterLayoutBinding
import com.zalmevex.xsafesdk.model.CustomSnackBarModel
import com.zalmevex.xsafesdk.ui.activity.HomeActivity
import com.zalmevex.xsafesdk.ui.adapter.ClickItemEvent
import com.zalmevex.xsafesdk.ui.adapter.TodayVideoAdapter
import com.zalmevex.xsafesdk.ui.dialog.GeneralBottomDialog
import com.zalmevex.xsafesdk.ui.dialog.PlaybackSpeedDialog
import com.zalmevex.xsafesdk.ui.dialog.PlaybackSpeedFullDialog
import com.zalmevex.xsafesdk.ui.dialog.TodayVideoOptionDialog
import com.zalmevex.xsafesdk.ui.dialog.TodayVideosBottomSheet
import com.zalmevex.xsafesdk.ui.dialog.VerifyCamDialog
import com.zalmevex.xsafesdk.ui.dialog.VideoFilterBottomSheet
import com.zalmevex.xsafesdk.ui.dialog.VideoLandOptionDialog
import com.zalmevex.xsafesdk.ui.dialog.VideoTimeSlotFilter
import com.zalmevex.xsafesdk.ui.receiver.registerTimeZoneReceiver
import com.zalmevex.xsafesdk.ui.receiver.safeUnregisterReceiver
import com.zalmevex.xsafesdk.utils.AppConstants
import com.zalmevex.xsafesdk.utils.CameraSDKUtil
import com.zalmevex.xsafesdk.utils.CommonUtils
import com.zalmevex.xsafesdk.utils.FileUtils
import com.zalmevex.xsafesdk.utils.OnSwipeTouchListener
import com.zalmevex.xsafesdk.utils.ScreenOrientationHelper
import com.zalmevex.xsafesdk.utils.blankIfNull
import com.zalmevex.xsafesdk.utils.clearFlagNotTouch
import com.zalmevex.xsafesdk.utils.customViews.CustomSnackBar
import com.zalmevex.xsafesdk.utils.customViews.CustomToastView
import com.zalmevex.xsafesdk.utils.customViews.TodayVideoLayoutView
import com.zalmevex.xsafesdk.utils.customViews.TodayVideosNormalControl
import com.zalmevex.xsafesdk.utils.getTodayTitle
import com.zalmevex.xsafesdk.utils.isEmpty
import com.zalmevex.xsafesdk.utils.isLastVisible
import com.zalmevex.xsafesdk.utils.isToday
import com.zalmevex.xsafesdk.utils.launchFileManager
import com.zalmevex.xsafesdk.utils.launchSettings
import com.zalmevex.xsafesdk.utils.notifyObserver
import com.zalmevex.xsafesdk.utils.safeChildFragmentManager
import com.zalmevex.xsafesdk.utils.safePeek
import com.zalmevex.xsafesdk.utils.setFlagNotTouch
import com.zalmevex.xsafesdk.utils.showDialog
import com.zalmevex.xsafesdk.utils.simpleDecor
import com.zalmevex.xsafesdk.utils.toPx
import com.zalmevex.xsafesdk.viewmodel.AccountViewModel
import com.zalmevex.xsafesdk.viewmodel.CameraViewModel
import com.zalmevex.xsafesdk.viewmodel.VideosViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.TimeZone
import java.util.Timer
import kotlin.math.abs
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Besides being a fragment, it is the click handler for the binding, the callback for the
 * multiple-permission request, the Handler.Callback that receives every player status message, and
 * the listener that hears about surface texture changes from the player view.
 */
@AndroidEntryPoint
class TodayVideosFragment : Hilt_TodayVideosFragment(), View.OnClickListener,
    ActivityResultCallback<Map<String, Boolean>>, Handler.Callback,
    TodayVideoLayoutView.HolderStatusListener {
    /**
     * Set in onCreateView and cleared in onDestroyView, so every access goes through ?. and work
     * from the timer, coroutines or player messages that arrives after the view is gone does
     * nothing.
     */
    internal var mBinding: FragmentTodayVideosBinding? = null
    private var permissionDialog: GeneralBottomDialog? = null
    /**
     * Created once in initRv and not cleared in onDestroyView; initRv only attaches it again when
     * the RecyclerView has no adapter.
     */
    internal var todayVideoAdapter: TodayVideoAdapter? = null
    /**
     * At most one Timer runs: startTask cancels the old one before scheduling, and stopTask
     * cancels and drops it.
     */
    private var timer: Timer? = null
    private var isFromToday = false
    /**
     * Records what to continue after a storage permission grant: snapshot paths set 0, download,
     * share and option paths set 2, and onActivityResult branches on 0 versus anything else.
     */
    private var storageType = 2
    /**
     * Set when the user resumes playback and cleared on pause; a generic play failure is only
     * retried through handleVideoError while this is true.
     */
    internal var isUserActionPlay: Boolean = false
    /**
     * Marks a pause caused by lost connectivity, so handleConnectivity can resume playback when
     * the connection returns.
     */
    private var isPausedByInternet: Boolean = false
    /**
     * A Kotlin var named isPlaying gets the JVM setter name setPlaying, which would clash with the
     * setPlaying(Boolean) function below; the annotation gives the generated setter another JVM
     * name.
     */
    @set:JvmName("setPlayingState")
    internal var isPlaying: Boolean = false
    /**
     * Set to true whenever a changed filter is applied in handleBottomSheetCloseListener.
     */
    internal var reCreatePager: Boolean = false
    private var requestPermissionReq: ActivityResultLauncher<Array<String>>? = null
    /**
     * Set when the user taps the player's orientation toggle, as opposed to a rotation from the
     * sensor.
     */
    private var isOrientationClicked: Boolean = false
    private var internetSnackbar: CustomSnackBar? = null
    /**
     * Set when playback fails while offline; the next play tap then restarts playback through
     * startPlayBack instead of resuming a paused stream.
     */
    private var isOfflineFlow: Boolean = false
    internal var selectedCameraSerial: String? = null
    /**
     * True after onViewStateRestored; the orientation handlers then take progress from the seek
     * bar, and it is cleared when a clip is picked from the list or completion moves to the next
     * clip.
     */
    private var isRestored: Boolean = false
    private var isShare: Boolean = false
    /**
     * Set by onCompletion when the end of the list is reached; handlePlayPause then replays from
     * playingItemPos instead of resuming.
     */
    private var lastVideoCompleted: Boolean = false
    /**
     * Every VendorManager call in this class passes this tag, so all of them address the same
     * player.
     */
    val playerTag = TodayVideosFragment::class.java.name
    /**
     * The clip a download or share was requested for, kept so onActivityResult can continue the
     * action once permission is granted.
     */
    private var downloadTodayVideo: TodayVideo? = null
    internal var filterModified: Boolean = false
    /**
     * Wall-clock start of the current playback attempt; a success message logs the load time only
     * while this is non-zero, and every terminal message zeroes it, so each attempt is logged at
     * most once.
     */
    private var streamPlayTime = 0L
    /**
     * The day being shown, read from the TODAY_VIDEO argument and passed to the video count
     * update, the list bottom sheet and the time-slot filter.
     */
    internal var calendarTime = 0L
    /**
     * Set only when audio focus loss paused a playing clip, so regaining focus resumes only what
     * this fragment itself paused.
     */
    private var isPausedByAudio: Boolean = false
    private var timeZoneBroadcastReceiver: BroadcastReceiver? = null
    /**
     * Shared retry counter: handleAccessTokenError gives up at 2, handleVCError and
     * handleVideoError give up at 3, and it is reset on a play success and on every audio focus or
     * media button event.
     */
    private var retry = 0
    /**
     * Absolute app bar offset in pixels, written by appBarListener and saved in
     * onSaveInstanceState.
     */
    private var scrollY = 0
    private var todayBottomSheet: TodayVideosBottomSheet? = null
    private var touchListener: OnSwipeTouchListener? = null
    private var loadStateJob: Job? = null

    internal val viewModel: CameraViewModel by activityViewModels()
    internal val videoViewModel: VideosViewModel by activityViewModels()
    private val accountViewModel: AccountViewModel by activityViewModels()
    /**
     * Kotlin's lazy keeps the first result, so if activity is null on first access this stays null
     * for the fragment's life and every system-UI call through it does nothing.
     */
    private val screenOrientationHelper: ScreenOrientationHelper? by lazy {
        activity?.let { it1 ->
            ScreenOrientationHelper(
                it1
            )
        }
    }
    /**
     * Whether the app bar has not yet scrolled past the control row; appBarListener flips it and
     * handleControl reads it.
     */
    private var controlsVisible = true
    /**
     * Last orientation acted on; onConfigurationChanged ignores configuration changes that leave
     * the orientation as it was.
     */
    private var preOrientation = Configuration.ORIENTATION_PORTRAIT
    /**
     * Last progress value on the 0 to 1000 scale set in onPrepared; -1 until something sets it.
     */
    private var progress = -1
    /**
     * Last play state reported to analytics by handleLog; starting at false means an initial pause
     * is never logged.
     */
    private var localBool: Boolean = false
    /**
     * Last position the player reported in updateProgress; after a failed attempt succeeds on
     * retry, playback seeks back to it.
     */
    private var errorSeekLoc = Calendar.getInstance()
    /**
     * Label of the chosen playback speed, reset to the normal label for every new clip and on
     * completion; currentPlayRate below holds its numeric rate.
     */
    private var currentPlayValue = ""
    private var currentPlayRate = 1.0
    /**
     * Main-looper handler used only to schedule hideRunnable.
     */
    private val hideHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * Hides the player overlay; resetHideTimer reposts it so it runs 3 seconds after the last
     * overlay interaction.
     */
    private val hideRunnable = Runnable {
        mBinding?.tlVideoView?.isShow = false
    }

    /**
     * True once the player reports success; onPause, onResume and the option and verification
     * dialogs use it to decide whether to pause and later resume, and every write is passed to
     * handleLog first.
     */
    private var isLocalPlay = false
        set(value) {
            handleLog(value)
            field = value
        }

    /**
     * May be called from the timer or IO work, so the value is stored at once while both seek bars
     * are updated on the main scope.
     */
    private fun setCurrentProgressValue(progress: Int) {
        this.progress = progress
        lifecycleScope.launch(localMainScope) {
            mBinding?.seekBar?.setProgress(progress)
            mBinding?.tlVideoView?.progress = progress
        }

    }
    /**
     * Every assignment calls createPlayer, so setting a clip builds a new player for its camera
     * before playVideo starts playback; assigning null creates nothing.
     */
    internal var mTodayVideo: TodayVideo? = null
        set(value) {
            field = value
            createPlayer(value)
        }

    /**
     * Uses postValue, so the view model sees the position even when it is set from a background
     * thread; intermediate values such as -1 in onCompletion are posted too.
     */
    internal var playingItemPos = 0
        set(value) {
            field = value
            viewModel.currentVideoPos.postValue(value)
        }


    /**
     * True when only the first camera should be shown: opened from today or a single camera is available
     */
    internal val shouldShowFirstCameraOnly: Boolean
        get() = isFromToday || viewModel.cameraListLiveData.value?.size == 1

    /**
     * Analytics event name for the current clip: the cloud name when mTodayVideo is a cloud clip,
     * otherwise the SD name, including when there is no clip.
     */
    private val eventType: String
        get() {
            return if (mTodayVideo?.isCloud == true)
                "ezvizPlayCloudVideos" else "ezvizPlaySDVideos"
        }

    /**
     * Hides the controls once the app bar has scrolled past them
     */
    private val appBarListener = AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
        scrollY = abs(verticalOffset)
        // Example: with a control row 120 px high, an offset of -130 gives scrollY 130, which is
        // at least 120, so the controls are marked hidden once; with no binding the -10 fallback
        // makes any offset take this branch.
        if (scrollY >= (mBinding?.clControls?.height ?: -10)) {
            if (controlsVisible) {
                controlsVisible = false
                // handleControl reads the flag just cleared, so it shows the player's own controls
                // and hides them again 2 seconds later.
                handleControl()
            }
        } else if (!controlsVisible) {
            // Scrolling back only resets the flag; the player controls are left as they are.
            controlsVisible = true
        }
    }

    // Builds the video list once the player view has been laid out.
    private val viewTreeObserver = object : ViewTreeObserver.OnGlobalLayoutListener {
        // The listener removes itself first so initRv runs once per registration, even though
        // global layout fires on every layout pass.
        override fun onGlobalLayout() {
            mBinding?.tlVideoView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
            initRv()
        }
    }

    private fun addBottomSheetResultListener() {
        // The filter bottom sheets report back under this key; any result, whatever its contents,
        // rechecks whether the filter changed.
        safeChildFragmentManager()?.setFragmentResultListener(
            "FILTER_BOTTOM_SHEET",
            viewLifecycleOwner
        ) { _, _ ->
            handleBottomSheetCloseListener()
        }
    }

    private fun addFilterListener() {
        // The more-chips indicator is hidden once the last chip scrolls into view and shown again
        // when it scrolls out.
        mBinding?.layoutFilter?.hsvFilter?.setOnScrollChangeListener { _, _, _, _, _ ->
            mBinding?.layoutFilter?.run {
                flMoreData.visibility =
                    if (cgFilter.isLastVisible(hsvFilter)) View.GONE else View.VISIBLE
            }
        }
        mBinding?.layoutFilter?.run {
            chipSort.isSelected = true
            // The camera chip only gets a click listener when the screen was not opened from today
            // and more than one camera is known; otherwise tapping it does nothing.
            if (!isFromToday) {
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
            chipSort.setOnClickListener { showSortFilterDialog() }
            chipDurationSort.setOnClickListener { showDurationSortFilterDialog() }
            // Bookmark needs no sheet: the chip toggles itself, writes the flag into the filter
            // and runs the same change check as a closed sheet.
            chipBookMark.setOnClickListener {
                it.isSelected = !it.isSelected
                videoViewModel.filterModel.isBookMark = it.isSelected
                handleBottomSheetCloseListener()
            }
            flMoreData.setOnClickListener {
                // Scrolling to the chip group's full measured width brings the last chips into
                // view.
                hsvFilter.smoothScrollTo(cgFilter.measuredWidth, 0)
            }
        }
    }

    /**
     * Callbacks from the player overlay; each does nothing on an empty list, and seek and play
     * require internetDialog to report a connection, so a missing dialog counts as offline here.
     */
    private val layoutListener = object : TodayVideoLayoutView.LayoutListener {
        override fun backwardVideo() {
            if (todayVideoAdapter?.isEmpty() == true)
                return
            if (internetDialog?.isConnected == true) {
                resetHideTimer()
                backward10s()
            } else {
                showInternetConnectionError()
            }
        }

        override fun forwardVideo() {
            if (todayVideoAdapter?.isEmpty() == true)
                return
            if (internetDialog?.isConnected == true) {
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
            // The hide timer is reset before the empty check, so taps keep the overlay visible
            // even when there is nothing to play.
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
            if (internetDialog?.isConnected == true) {
                resetHideTimer()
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

    /**
     * Shared by the portrait seek bar and, through setSeekBarListener, the landscape one.
     */
    private val seekBar = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            // Only drags by the user show the loader; progress set by updateProgress does not.
            if (fromUser) {
                if (mBinding?.tlVideoView?.showLoader == false) {
                    mBinding?.tlVideoView?.showLoader = true
                }
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
            mBinding?.tlVideoView?.showLoader = true
        }

        // Converts the released position to a wall-clock time inside the clip and seeks there.
        // Example: start 1,000,000 ms and stop 1,060,000 ms give a 60 ms step, so progress 500
        // seeks to 1,030,000 ms; with no stop time the step is 0 and the seek goes to the clip
        // start.
        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            seekBar?.let {
                val progress = it.progress
                val calendar = Calendar.getInstance(TimeZone.getDefault())
                // One progress step is a thousandth of the clip's length
                val stepMillis = mTodayVideo?.stopTime?.let { stopTime ->
                    (stopTime - (mTodayVideo?.startTime ?: 0L)) / 1000
                } ?: 0L
                calendar.timeInMillis = progress * stepMillis + (mTodayVideo?.startTime ?: 0L)
                // The progress timer is restarted before the seek is sent, so the bar follows the
                // new position once the player reports it.
                startTask()
                mBinding?.tlVideoView?.showLoader = true
                viewLifeCycleScope.launch(localIOScope) {
                    seekToUpdatedCalendar(calendar)
                }
            }
        }
    }

    /**
     * Each handler records its analytics event before the empty check, so taps are tracked even
     * when the list is empty.
     */
    private val controlListener = object : TodayVideosNormalControl.ControlListener {
        override fun onDownloadClicked() {
            // isShare, downloadTodayVideo and storageType are set before the permission check so
            // onActivityResult can finish the download after a grant.
            isShare = false
            AnalyticsTracker.trackUserEvent("vpDownload", "todayVideos", referral = "card_arrow")
            if (todayVideoAdapter?.isEmpty() == true)
                return
            val video = todayVideoAdapter?.safePeek(playingItemPos)
            downloadTodayVideo = video
            storageType = 2
            if (checkStoragePermission()) {
                startService(video, false)
            }
        }

        override fun onShareClicked() {
            isShare = true
            AnalyticsTracker.trackUserEvent("vpShare", "todayVideos", referral = "card_arrow")
            if (todayVideoAdapter?.isEmpty() == true)
                return
            val video = todayVideoAdapter?.safePeek(playingItemPos)
            downloadTodayVideo = video
            storageType = 2
            if (checkStoragePermission()) {
                startService(video, true)
            }
        }

        override fun onSnapShotClicked() {
            AnalyticsTracker.trackUserEvent("vpSnap", "todayVideos", referral = "card_arrow")
            if (todayVideoAdapter?.isEmpty() == true)
                return
            handleSnapShotPerm()
        }

        override fun onSoundClicked(isOn: Boolean) {
            AnalyticsTracker.trackUserEvent("vpSound", "todayVideos", referral = "card_arrow")
            if (todayVideoAdapter?.isEmpty() == true)
                return
            handleSound(isOn)
        }

        override fun showPlayBack() {
            AnalyticsTracker.trackUserEvent("vpSowPLayback", "todayVideos", referral = "card_arrow")
            if (todayVideoAdapter?.isEmpty() == true)
                return
            showPlayBackDialog()
        }
    }


    /**
     * The loader stays up until the player reports again; the seek itself runs on the IO scope.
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

    /**
     * Picks the playback key: the clip's own verification code when non-empty, else its camera's
     * code from the camera list, else an empty string. Only a non-empty code is decrypted, and the
     * result is used both to create the player and as its play key.
     */
    private fun createPlayer(todayVideo: TodayVideo?) {
        if (todayVideo == null) return

        val camList = viewModel.cameraListLiveData.value
        val cameraDataModel = camList?.find { it.deviceSerial == todayVideo.deviceSerial }
        val verificationCode =
            if (todayVideo.verificationCode?.isNotEmpty() == true) todayVideo.verificationCode ?: ""
            else cameraDataModel?.verificationCode?.takeIf { it.isNotEmpty() }
            ?: ""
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
        // Attaches the message handler and the current surface to the newly created player.
        createDelegate()
    }

    /**
     * Each call makes a new Handler on the main looper with this fragment as its callback, so
     * handleMessage always runs on the main thread even when createDelegate is called from IO
     * work.
     */
    private fun createDelegate() {
        val handler = Handler(Looper.getMainLooper(), this)
        VendorManager.setHandler(DeviceType.EZVIZ, handler, playerTag)
        updateSurfaceView()
    }

    /**
     * Allows two refresh attempts: retry goes 0 to 1 to 2 while VendorManager reports the token
     * handled, and a third error with retry at 2 resets it and gives up; a false or null answer
     * ends the attempt without retrying.
     */
    private fun handleAccessTokenError() {
        if (retry == 2) {
            retry = 0
            return
        }
        lifecycleScope.launch {
            val handle = VendorManager.handleAccessTokenError(DeviceType.EZVIZ)
            if (handle != null) {
                if (handle) {
                    retry += 1
                    startPlayBack()
                }
            }
        }
    }

    /**
     * On API 33 and later it returns true without a check; on older versions a missing permission
     * launches the request and returns false, and the action continues in onActivityResult.
     */
    private fun checkStoragePermission(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) return true
        val isGranted = CommonUtils.checkPermission(context, AppConstants.PermissionName.STORAGE)
        if (!isGranted) requestPermissionReq?.launch(AppConstants.PermissionName.STORAGE.toTypedArray())
        return isGranted
    }

    /**
     * Landscape options for the current clip; the chosen option goes through handleVideoOption
     * like the portrait dialog, and nothing is shown when there is no child fragment manager.
     */
    private fun fullScreenOption() {
        val fragment = VideoLandOptionDialog()
        val bundle = Bundle()
        bundle.putParcelable("TODAY_VIDEO", mTodayVideo)
        fragment.arguments = bundle
        fragment.listener = { type, video -> handleVideoOption(type, video) }
        val fragmentManager = safeChildFragmentManager() ?: return
        fragment.show(fragmentManager, fragment.tag)
    }

    /**
     * Runs only when the filter differs from the copy stored before the dialog opened; it then
     * relabels the chips, recounts videos for the day and notifies filterDayList, whose observer
     * refreshes the adapter.
     */
    private fun handleBottomSheetCloseListener() {
        if (!videoViewModel.isFilterModified()) return
        filterModified = true
        handleChipFilter()
        videoViewModel.updateVideoCount(calendarTime, viewModel.cameraListLiveData.value ?: arrayListOf())
        reCreatePager = true
        videoViewModel.filterDayList.notifyObserver()
    }

    /**
     * Applies the single-camera label when the screen came from today or only one camera exists.
     */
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
        // From today the camera chip keeps the label set by handleCameraChipForToday; otherwise it
        // shows the selected cameras, the single camera, or the all-cameras label.
        if (!isFromToday) {
            val camList = videoViewModel.filterModel.camList
            layoutFilter.chipAllCamera.isSelected = camList.isNotEmpty()
            if (camList.isNotEmpty()) {
                // Example: cameras named Door and Yard give the label "Door, Yard", the default
                // separator of joinToString.
                layoutFilter.chipAllCamera.text = camList.map { it.camName }.joinToString()
            } else if (shouldShowFirstCameraOnly) {
                selectFirstCamera()
            } else {
                layoutFilter.chipAllCamera.text = getString(R.string.all_camera)
            }
        }
        layoutFilter.chipBookMark.isSelected = videoViewModel.filterModel.isBookMark
        layoutFilter.chipStorage.isSelected = videoViewModel.filterModel.storageType != null
        // Storage type 2 is labelled SD card, 1 cloud, and null or any other value the generic
        // storage label.
        val storageText = when (videoViewModel.filterModel.storageType) {
            2 -> getString(R.string.sd_card)
            1 -> getString(R.string.cloud)
            else -> getString(R.string.storage)
        }
        layoutFilter.chipStorage.text = storageText
        val timeSlot = videoViewModel.filterModel.timeSlot
        layoutFilter.chipTimeSlot.isSelected = timeSlot != null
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
        // Duration codes 1, 2 and 3 get their own labels; null or any other value shows the
        // generic duration label.
        val durationText = when (videoViewModel.filterModel.duration) {
            1 -> getString(R.string.under_1)
            2 -> getString(R.string.above_1)
            3 -> getString(R.string.above_30)
            else -> getString(R.string.duration)
        }
        layoutFilter.chipDurationSort.text = durationText
        layoutFilter.chipAllDetection.isSelected = videoViewModel.filterModel.detectionType != null
        // A chip group of width 0 has not been measured, so whether its last chip is visible
        // cannot be known yet.
        if (layoutFilter.cgFilter.width == 0) {
            // Not laid out yet: decide once the chip group has been measured
            layoutFilter.cgFilter.viewTreeObserver
                .addOnGlobalLayoutListener(ChipFilterLayoutListener(layoutFilter))
        } else {
            layoutFilter.flMoreData.visibility =
                if (layoutFilter.cgFilter.isLastVisible(layoutFilter.hsvFilter)) View.GONE
                else View.VISIBLE
        }
    }


    private fun handleCoachMark() {
        // Runs on the IO scope and shows the coach mark only while no status is stored for
        // today_screen; showCoachMark moves to the main scope itself.
        viewLifeCycleScope.launch(localIOScope) {
            context ?: return@launch
            val coachMarkStatus = appViewModel.getCoachMarkStatus("today_screen")
            if (coachMarkStatus.isEmpty()) {
                showCoachMark()
            }
        }
    }

    /**
     * If playing, a lost connection marks the pause and sets the UI to paused, and a regained one
     * sets it to playing. If paused by the internet, reconnecting clears the mark, sets playing
     * and rebinds the surface, while a further disconnect keeps the mark. setPlaying only updates
     * the UI state and sends nothing to the player.
     */
    private fun handleConnectivity(connected: Boolean) {
        viewLifeCycleScope.launch {
            delay(100L)
            if (isPlaying) {
                //Is player playing the video?
                delay(100L)
                // Set before setPlaying, only when the connection is lost, so that a later call
                // with connected true takes the resume branch.
                isPausedByInternet =
                    !connected //marks the pause so playback resumes once the connection is back
                setPlaying(connected)
            } else if (isPausedByInternet) {
                //Play video again when internet is back
                delay(100L)
                // The mark is cleared only on reconnect, so repeated disconnect events keep the
                // resume pending.
                if (connected) isPausedByInternet = false
                setPlaying(connected)
                updateSurfaceView()
            }
            delay(100L)
        }
    }

    /**
     * Used by the portrait switch and by the app bar listener; with controlsVisible false the
     * player controls are shown for 2 seconds.
     */
    private fun handleControl() {
        mBinding?.tlVideoView?.singleTapPortrait(false)
        val showControls = !controlsVisible
        mBinding?.tlVideoView?.setControlVisibility(showControls)
        if (showControls) {
            mBinding?.tlVideoView?.postDelayed({
                mBinding?.tlVideoView?.setControlVisibility(false)
            }, 2000L)
        }
    }

    /**
     * A toast appears only for a true deletion result; false and null are ignored.
     */
    private fun handleDeleteState(it: Boolean) {
        if (it) {
            activity?.let { CustomToastView.showToast(it, getString(R.string.video_deleted_txt)) }
        }
    }

    /**
     * A null clip is ignored; otherwise the view model removes it from the list.
     */
    private fun handleDeleteUI(it: TodayVideo?) {
        videoViewModel.deleteVideoFromList(it ?: return)
    }

    /**
     * Sets the first and last flags on both the binding and the player view, which decide which of
     * the previous and next buttons apply.
     */
    private fun handleFirstVideo(isLastVideoPlaying: Boolean) {
        mBinding?.isFirstVideo = true
        mBinding?.isLastVideo = isLastVideoPlaying
        mBinding?.tlVideoView?.isFirstVideo = true
        mBinding?.tlVideoView?.isLastVideo = isLastVideoPlaying
    }

    /**
     * clickedItem 1 plays the clip, 2 opens its options and 3 toggles its bookmark; the analytics
     * category is the 1-based position, so item 0 is logged as "1".
     */
    private fun handleItemClicked(it: ClickItemEvent?) {
        if (it != null) {
            (todayVideoAdapter?.itemCount ?: 0).let { items ->
                if ((0..items).contains(it.selectedAdapterPosition)) {
                    val selectedItem = todayVideoAdapter?.safePeek(it.selectedAdapterPosition)
                    val camera = viewModel.cameraListLiveData.value?.find { find -> find.deviceSerial == selectedItem?.deviceSerial }

                    //todays videos log
                    val seledcted = it.selectedAdapterPosition + 1
                    val duration = CommonUtils.getRunningTime(selectedItem?.duration ?: 0L)
                    AnalyticsTracker.trackUserEvent("video_selected", section = "videoList", category = seledcted.toString(), label = duration, screenName = camera?.deviceSerial ?: "", referral = "card_arrow")

                    //Acts on the clicked part of the card once its camera is verified (bookmarks always)
                    if (!camera?.verificationCode.isNullOrEmpty() || it.clickedItem == 3) {
                        when (it.clickedItem) {
                            1 -> {
                                playVideoFromList(it.selectedAdapterPosition)
                            }

                            2 -> {
                                // Options require an active subscription; without one a renew
                                // snackbar is shown.
                                if (camera?.isSubscribed == true) {
                                    showOptionsForVideo(it.selectedAdapterPosition)
                                } else {
                                    activity?.let { activity ->
                                        CustomSnackBar.showRenew(
                                            activity
                                        )
                                    }
                                }
                            }

                            3 -> { //Update the bookmark state
                                // The adapter item is updated before the view model saves it, so
                                // the row shows the new state at once.
                                selectedItem?.isBookMark = it.isBookMarked == true
                                selectedItem?.let { videoViewModel.addBookMark(it) }
                            }
                        }
                    } else {
                        //Ask for the camera's verification code
                        showVCDialog(it.selectedAdapterPosition, it.clickedItem == 2)
                    }
                }
            }
        }
    }

    private fun handleLandscapeUI() {
        // After a restore the progress comes from the seek bar's own stored value rather than from
        // this fragment's field.
        if (isRestored) {
            progress = mBinding?.seekBar?.progressLocal ?: -1
        }
        // Attaches the shared seek listener to the landscape bar as well.
        mBinding?.tlVideoView?.setSeekBarListener(seekBar) //Add seekChange listener

        mBinding?.isPortrait = false
        mBinding?.tlVideoView?.isPortrait = false
        // Landscape hides the system bars and may show the coach mark for the first visit.
        screenOrientationHelper?.hideSystemUI()
        handleCoachMark()
    }

    private fun handleLog(playinStatus: Boolean) {
        //log only when the playing state changes, to avoid duplicate events
        if (playinStatus != localBool) {
            // Example: false then true logs videoPlay once; a second true logs nothing, and the
            // next false logs videoPause.
            localBool = playinStatus
            AnalyticsTracker.trackUserEvent(
                if(playinStatus) "videoPlay" else "videoPause",
                section = "todayVideos",
                category = if(playinStatus) "videoPlay" else "videoPause"
            )
        }
    }

    /**
     * Middle and end clips use this; the default false leaves both navigation directions open.
     */
    private fun handleNormalVideo(isLastVideolaying: Boolean = false) {
        mBinding?.isLastVideo = isLastVideolaying
        mBinding?.isFirstVideo = false
        mBinding?.tlVideoView?.isLastVideo = isLastVideolaying
        mBinding?.tlVideoView?.isFirstVideo = false
    }

    private fun handlePhoneMemoryFull() {
        val heading = getString(R.string.phone_memory_full)
        val ok = getString(R.string.ok)
        // The dialog's positive action opens the file manager so the user can free space.
        childFragmentManager.showDialog(heading, "", ok, true, getString(R.string.phone_memory_desc), {
            activity?.let {
                it.launchFileManager()
            }
        })
    }


    /**
     * Resumes or pauses the player and keeps the timer, adapter row, UI state and isLocalPlay in
     * step. After the last clip has completed, any call replays the clip at playingItemPos
     * instead.
     */
    fun handlePlayPause(localPlayState: Boolean) {
        // If the last video has completed, play button starts it again
        if (lastVideoCompleted) {
            playVideo()
            return
        }
        if (localPlayState) {
            mBinding?.tlVideoView?.showLoader = true
            // Sound state is read on the main thread before the IO work starts, and sound is
            // re-applied after resuming.
            val soundOn = mBinding?.clControls?.isSoundOn == true

            viewLifeCycleScope.launch(localIOScope) {
                VendorManager.resumePlayBack(DeviceType.EZVIZ, playerTag)
                VendorManager.soundEnabled(DeviceType.EZVIZ, soundOn, playerTag)
            }

            // launch returns at once, so the loader flag set above is cleared without waiting for
            // the resume to finish.
            mBinding?.tlVideoView?.showLoader = false
            isUserActionPlay = true
            startTask()
        } else {
            viewLifeCycleScope.launch(localIOScope) {
                // Sound is turned off along with the pause.
                VendorManager.pausePlayBack(DeviceType.EZVIZ, playerTag)
                VendorManager.soundEnabled(DeviceType.EZVIZ, false, playerTag)
            }
            stopTask()
            isUserActionPlay = false
        }
        playingAdapter(localPlayState)
        setPlaying(localPlayState)
        isLocalPlay = localPlayState
    }

    /**
     * Does nothing once the view is gone; otherwise tells the view model, binding, player view and
     * adapter, then marks the clip's alarm as read.
     */
    private fun handlePlayState(isPlaying: Boolean) {
        if(mBinding == null) return
        videoViewModel.videoPlaying.postValue(isPlaying)
        mBinding?.setIsPlaying(isPlaying)
        mBinding?.tlVideoView?.isPlaying = isPlaying
        playingAdapter(isPlaying)
        handleReadStatus()
    }


    private fun handlePortraitUI() {
        mBinding?.setIsPortrait(true)
        if (isRestored) {
            progress = mBinding?.seekBar?.progressLocal ?: -1
        }
        mBinding?.tlVideoView?.isPortrait = true
        screenOrientationHelper?.showSystemUI()
        handleControl()
    }


    /**
     * Acts only for clips with an alarm id that are still unread; the local read state changes
     * only when the server call returns true.
     */
    private fun handleReadStatus() {
        viewLifeCycleScope.launch(localIOScope) {
            if (mTodayVideo?.alarmId.isNullOrEmpty()) return@launch
            if (mTodayVideo?.unread == true) {
                val response =
                    VendorManager.setAlarmStatus(DeviceType.EZVIZ, arrayListOf(mTodayVideo?.alarmId ?: ""))
                if (response == true) {
                    mTodayVideo?.let { videoViewModel.updateReadStatus(it) }
                }
            }
        }
    }

    /**
     * With no clip loaded it just stops the timer; otherwise it goes back to the first item and
     * rebuilds the list.
     */
    private fun handleResetToday() {
        mTodayVideo ?: run {
            stopTask()
            return
        }
        playingItemPos = 0
        initRv()
    }

    /**
     * A play request after a failure (retry above 0, or a failure while offline) restarts the
     * stream through startPlayBack; every other request is a plain resume or pause. Example: after
     * an offline failure, tapping play clears isOfflineFlow and starts a fresh attempt.
     */
    private fun handleRetryPlay(playing: Boolean) {
        if (playing && (retry > 0 || isOfflineFlow)) {
            if (isOfflineFlow) isOfflineFlow = false
            mBinding?.tlVideoView?.showLoader = true
            startPlayBack()
        } else handlePlayPause(playing)
    }


    private fun handleSnapShotPerm() {
        // Marks the pending action as a snapshot so a permission grant in onActivityResult takes
        // the snapshot.
        storageType = 0
        if (!checkStoragePermission()) {
            return
        }
        snapShortVideoFrame()
    }


    /**
     * The snackbar's retry action restarts playback, and the connectivity listener set in
     * initListener is replaced by a SocketErrorHandler holding this snackbar.
     */
    private fun handleSocketError() {
        val snackBar = activity?.let {
            CustomSnackBar.showNetworkError(it) {
                viewLifeCycleScope.launch {
                    retryPlayAfterSocketError()
                }
            }
        }
        internetDialog?.connectivityListener = SocketErrorHandler(snackBar)
    }


    private fun handleSound(on: Boolean) {
        lifecycleScope.launch(localIOScope) {
            VendorManager.soundEnabled(DeviceType.EZVIZ, on, playerTag)
        }
    }

    /**
     * Ignored unless isActive is true; otherwise the HomeActivity, if that is the host, resets its
     * navigation.
     */
    private fun handleTimeZoneChange() {
        if (!isActive) return
        val activity = activity as? HomeActivity
        activity?.resetNavigation(1)
    }

    /**
     * Encrypts the entered code, saves it for the clip's camera in the view model and on the
     * adapter item, then opens options (subscribed cameras only) or plays the clip; handleVc also
     * updates the shared camera list.
     */
    fun handleVCCode(camera: CameraDataModel?, pos: Int, isOptions: Boolean, verifyCode: String) {
        val encrypted = EncryptionUtils.encrypt(verifyCode, false)
        if(pos in 0..(todayVideoAdapter?.itemCount ?: 0)) {
            videoViewModel.updateVerificationCode(
                todayVideoAdapter?.safePeek(pos)?.deviceSerial,
                encrypted
            )
            todayVideoAdapter?.safePeek(pos)?.apply { verificationCode = encrypted }
            if (isOptions) {
                if (camera?.isSubscribed == true) {
                    showOptionsForVideo(pos)
                } else activity?.let { CustomSnackBar.showRenew(it) }
            } else {
                playVideoFromList(pos)
            }
            handleVc(encrypted, pos)
        }
    }

    /**
     * Counts verification failures: errors at retry 0, 1 and 2 raise it and reload the code; the
     * next error, with retry at 3, resets it, shows the error and reopens the verification dialog.
     */
    private fun handleVCError() {
        mBinding?.tlVideoView?.showLoader = false
        if (retry == 3) {
            retry = 0
            activity?.let {
                CustomSnackBar.showPlayError(
                    it,
                    getString(R.string.verification_code_error)
                )
            }
            showVCDialog(playingItemPos)
        } else {
            retry++
            reFetchVCDb()
        }
    }

    /**
     * Updates the camera object in the shared list in place and posts the same list again so its
     * observers run; the 100 ms delay comes before the item is read.
     */
    private fun handleVc(encrypt: String, pos: Int) {
        lifecycleScope.launch(localIOScope) {
            // Short delay before reading the tapped item
            delay(100)
            if (pos in 0..(todayVideoAdapter?.itemCount ?: 0)) {
                val id = todayVideoAdapter?.safePeek(pos)?.deviceSerial.orEmpty()
                viewModel.cameraListLiveData.value?.find { it.deviceSerial == id }?.apply {
                    verificationCode = encrypt
                }
                viewModel.cameraListLiveData.postValue(viewModel.cameraListLiveData.value)
                videoViewModel.updateVerificationCode(
                    id,
                    encrypt
                )
            }
        }
    }

    /**
     * Option 0 shares, 1 downloads and 2 deletes. The connectivity check uses == false, so when
     * internetDialog is null the option proceeds, while a delete needs no storage permission.
     */
    private fun handleVideoOption(id: Int, todayVideo: TodayVideo?) {
        downloadTodayVideo = todayVideo
        storageType = 2
        if (internetDialog?.isConnected == false) {
            showInternetConnectionError()
            return
        }
        when (id) {
            0 -> {
                isShare = true
                if (checkStoragePermission())
                    startService(todayVideo, true)
            }

            1 -> {
                isShare = false
                if (checkStoragePermission())
                    startService(todayVideo)
            }

            2 ->
                handleDeleteUI(todayVideo)
        }

    }

    /**
     * Clears the handler registered for this player tag first. Errors at retry 0, 1 and 2 raise
     * the counter and retry through reTryPlay, whose startPlayBack attaches a new handler; an
     * error with retry at 3 resets it, disables the controls and shows the vendor's message for
     * the code, or the generic play error.
     */
    private fun handleVideoError(errorCode: Int) {
        VendorManager.setHandler(DeviceType.EZVIZ, null, playerTag)
        if (retry == 3) {
            retry = 0
            mBinding?.tlVideoView?.showLoader = false
            mBinding?.clControls?.enableControls = false
            setPlaying(false)
            activity?.let {
                CustomSnackBar.showPlayError(
                    it,
                    VendorManager.getMessageForLiveCode(errorCode) ?: getString(
                        R.string.play_error
                    )
                )
            }
        } else {
            retry++
            viewLifeCycleScope.launch {
                reTryPlay()
            }
        }
    }

    /**
     * Wires the controls, seek bars, connectivity, orientation, overlay and back handling, then
     * builds the list; must run after the binding exists.
     */
    private fun initListener() {
        mBinding?.clControls?.controlListener = controlListener
        mBinding?.setClickHandler(this@TodayVideosFragment)
        mBinding?.seekBar?.onSeekBarChangeListener = seekBar
        internetDialog?.let {
            // Besides driving playback, a reconnect dismisses the offline snackbar.
            it.connectivityListener = { isConnected ->
                handleConnectivity(isConnected)
                if (isConnected)
                    internetSnackbar?.dismiss()
            }
        }
        // Only requests the orientation; the UI switch happens in onConfigurationChanged once the
        // configuration actually changes.
        mBinding?.tlVideoView?.orientationListener = { isLandscape ->
            isOrientationClicked = true
            activity?.requestedOrientation =
                if (isLandscape) ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        }
        mBinding?.tlVideoView?.layoutChangedListener = layoutListener
        mBinding?.tlVideoView?.holderStatusListener = this@TodayVideosFragment
        initRv()
        // In landscape the first back press returns to portrait and stops there. Otherwise
        // isEnabled is cleared before the back press is dispatched again, so the second dispatch
        // hits the early return above and is not handled twice here.
        addBackPressedCallBack {
            if (!isEnabled) return@addBackPressedCallBack
            context?.resources?.configuration?.let {
                if (it.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    mBinding?.tlVideoView?.isPortrait = true
                    mBinding?.tlVideoView?.orientationListener?.invoke(false)
                    return@addBackPressedCallBack
                }
            }
            isEnabled = false
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
        initTouchListener()
        addFilterListener()
        addBottomSheetResultListener()
    }

    /**
     * Hides the initial loader, creates the adapter once and, because the filterDayList observer
     * skips work while the adapter is null, notifies it straight after creation so the first page
     * loads.
     */
    private fun initRv() {
        mBinding?.progress?.hide()
        mBinding?.setIsLoading(false)
        if (todayVideoAdapter == null) {
            todayVideoAdapter =
                TodayVideoAdapter(showSDCard()) { clickItemEvent ->
                    clickItemEvent?.let { handleItemClicked(it) }
                }
            videoViewModel.filterDayList.notifyObserver()
            lifecycleScope.launch { observeCameraList() }
        }
        // The adapter and 8 dp item spacing are attached only when the RecyclerView has no
        // adapter, so repeated calls add neither twice.
        mBinding?.rvTodayVideo?.takeIf { it.adapter == null }?.let { rvTodayVideo ->
            rvTodayVideo.adapter = todayVideoAdapter
            context?.let {
                rvTodayVideo.simpleDecor(
                    it,
                    LinearLayout.VERTICAL,
                    8.toPx
                )
            }
        }
        // The previous collector is cancelled first so one job follows the adapter's refresh
        // state, and distinctUntilChanged passes each new refresh state on only once.
        loadStateJob?.cancel()
        loadStateJob = viewLifeCycleScope.launch {
            todayVideoAdapter?.loadStateFlow?.map { it.refresh }
                ?.distinctUntilChanged()?.collect(TodayVideosLoadStateCollector(this@TodayVideosFragment))
        }
    }

    /**
     * A new swipe listener is built over the texture view each time; resetTouchListener removes it
     * while a clip is being switched, and play success and failure messages put it back.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initTouchListener() {
        val context = context ?: return
        touchListener = TodayVideosTouchListener(context, this, mBinding?.tlVideoView?.textureView)
        mBinding?.tlVideoView?.setOnTouchListener(touchListener)
    }

    private fun initView() {
        // Without a serial argument, and when not opened from today, a list of exactly one camera
        // makes that camera the selection.
        selectedCameraSerial = arguments?.getString("CAMERA_SERIAL_NUMBER")
        if (selectedCameraSerial.isNullOrEmpty() && !isFromToday) {
            (viewModel.cameraListLiveData.value
                ?: listOf()).let { list ->
                if (list.size == 1)
                    selectedCameraSerial = list.first().deviceSerial

            }
        }
        initListener()
        observeViewModel()
        // The receiver registered here is unregistered in onDestroyView.
        timeZoneBroadcastReceiver = context?.registerTimeZoneReceiver {
            handleTimeZoneChange()
        }
    }

    /**
     * True while a next index exists. Example: with 5 items, position 3 gives 3 < 4, true, and
     * position 4 gives false; an empty or missing adapter gives false for any position from 0 up.
     */
    private fun isInRange() =
        playingItemPos < (todayVideoAdapter?.itemCount?.minus(1) ?: 0)

    /**
     * Hides the system bars in landscape and shows them in portrait, matching the current
     * configuration.
     */
    internal fun hideSystemWindow() {
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            screenOrientationHelper?.hideSystemUI()
        } else
            screenOrientationHelper?.showSystemUI()

    }


    /**
     * The sheet receives the playing position, the day and the camera serial; a row picked there
     * plays through the same path as a list tap.
     */
    private fun launchTodayVideosBottomSheet() {
        todayBottomSheet = TodayVideosBottomSheet().apply {
            listener = { position ->
                playVideoFromList(position)
            }
        }

        val bundle = Bundle()
        bundle.putInt("POSITION", playingItemPos)
        bundle.putLong("TODAY_VIDEO", calendarTime)
        bundle.putString(
            "CAMERA_SERIAL_NUMBER", mTodayVideo?.deviceSerial
        )
        todayBottomSheet?.arguments = bundle
        safeChildFragmentManager()?.let { fm ->
            todayBottomSheet?.let {
                it.show(fm, it.tag)
            }
        }
    }

    /**
     * Portrait start-up: sets the normal speed label and the more-options flag from the arguments,
     * initialises appViewModel, then runs the shared initView.
     */
    private fun normalInit() {
        currentPlayValue = getString(R.string.normal)
        mBinding?.isPortrait = true
        mBinding?.isVideoAvailable = arguments?.getBoolean("MORE_VISIBLE") == true
        appViewModel.init()
        initView()
    }

    private fun observeViewModel() {


        videoViewModel.sdCardState.observe(
            viewLifecycleOwner
        ) {
            // Storage filtering is shown only when the SD card state is true.
            mBinding?.layoutFilter?.setShowStorage(it == true)
        }

        // Any non-null change is consumed by resetting it to null.
        viewModel.verificationChange.observe(
            viewLifecycleOwner
        ) {
            if (it != null) {
                viewModel.verificationChange.postValue(null)
            }
        }

        videoViewModel.loading.observe(
            viewLifecycleOwner
        ) {
            it?.let {
                handleLoader(it)
            }
        }

        videoViewModel.videoDeleted.observe(
            viewLifecycleOwner
        ) {
            it?.let {
                handleDeleteState(it)
            }
        }

        // Changes before the adapter exists are skipped; initRv notifies again after creating it.
        videoViewModel.filterDayList.observe(
            viewLifecycleOwner
        ) {
            if (todayVideoAdapter == null) {
                return@observe
            }
            lifecycleScope.launch {
                todayVideoAdapter?.refresh()
            }
        }

        //  Audio focus
        homeActivity?.mVideoUtility?.isAudioLostLiveData?.observe(
            viewLifecycleOwner
        ) { lostFocus ->
            lostFocus?.let {
                // The counter is reset so a user-driven play or pause starts with a clean retry
                // count.
                retry = 0
                if (it) {
                    // Only a clip the binding shows as playing is paused, and only such a pause is
                    // resumed when focus returns.
                    if (mBinding?.isPlaying == true) {
                        isPausedByAudio = true
                        handlePlayPause(
                            false
                        )
                    }
                } else {
                    if (isPausedByAudio) {
                        isPausedByAudio = false
                        handlePlayPause(
                            true
                        )
                    }
                }
            }
        }

        // Media playback buttons: 0 and 1 toggle play/pause, 2 is previous, 3 is next
        homeActivity?.mVideoUtility?.mediaStatusLiveData?.observe(
            viewLifecycleOwner
        ) { status ->
            status?.let {
                // Media button events also start with a clean retry count.
                retry = 0
                when (it) {
                    0 -> handlePlayPause(
                        true
                    )

                    1 -> handlePlayPause(
                        false
                    )

                    2 -> playPrevious()

                    3 -> playNext()
                }
            }
        }

    }

    /**
     * Resets speed and progress, disables controls, then steps one clip in the sort direction:
     * descending lists move to a lower index, ascending ones to a higher index. Stepping off
     * either end stops playback and marks the list completed; otherwise the next clip plays.
     */
    private fun onCompletion() {

        currentPlayRate = 1.0
        currentPlayValue = getString(R.string.normal)

        stopTask()
        mBinding?.seekBar?.setProgress(0)
        mBinding?.tlVideoView?.progress = 0
        mBinding?.tlVideoView?.setCurrentDuration("00:00")
        mBinding?.clControls?.enableControls = false

        if (videoViewModel.filterModel.isDesc) {
            playingItemPos = playingItemPos - 1
        } else {
            playingItemPos = playingItemPos + 1
        }

        // Descending from index 0 gives -1: the adapter highlight is moved to -1 so no row shows
        // as playing, and the position is put back to 0.
        if (playingItemPos == -1) {
            mBinding?.isPlaying = false
            mBinding?.tlVideoView?.isPlaying = false
            todayVideoAdapter?.apply {
                val old = this@TodayVideosFragment.todayVideoAdapter?.playPos ?: 0
                this@TodayVideosFragment.todayVideoAdapter?.playPos = playingItemPos
                notifyItemChanged(old)
            }
            playingItemPos = 0
            lastVideoCompleted = true
        } else {
            // Ascending past the end: example with 4 items, position 4 equals itemCount, so the
            // highlight moves off the list and the position returns to 3.
            if (playingItemPos == (todayVideoAdapter?.itemCount ?: 0)) {
                lastVideoCompleted = true
                mBinding?.isPlaying = false
                mBinding?.tlVideoView?.isPlaying = false
                todayVideoAdapter?.apply {
                    val old = this@TodayVideosFragment.todayVideoAdapter?.playPos ?: 0
                    this@TodayVideosFragment.todayVideoAdapter?.playPos = playingItemPos
                    notifyItemChanged(old)
                }
                playingItemPos = (todayVideoAdapter?.itemCount?.minus(1)) ?: 0
            } else {
                resetTouchListener()
                mBinding?.isPlaying = true
                mBinding?.tlVideoView?.isPlaying = true
                isRestored = false
                playVideo()
            }
        }

    }


    /**
     * Progress is always on a 0 to 1000 scale for both bars, which updateProgress and the seek
     * listener convert to and from clip time.
     */
    private fun onPrepared(totalDuration: Long) {
        setCurrentProgressValue(
            0
        )
        mBinding?.tlVideoView?.setMaxProgress(1000)
        mBinding?.seekBar?.setMaxProgress(
            1000
        )
        // The total is shown after the current time, hence the separator prefix.
        val duration = "  /  " + CommonUtils.getRunningTime(
            totalDuration
        )
        mBinding?.tlVideoView?.setTotalDuration(duration)

        mBinding?.tlVideoView?.setCurrentDuration("00:00")
    }


    /**
     * Pauses the player and mutes it without touching the UI state; onPause follows it with
     * setPlaying(false).
     */
    private fun pauseVideo() {
        lifecycleScope.launch(localIOScope) {
            VendorManager.pausePlayBack(DeviceType.EZVIZ, playerTag)
            VendorManager.soundEnabled(DeviceType.EZVIZ, false, playerTag)
        }
        isUserActionPlay = false
    }


    /**
     * In a descending list the next clip has a lower index. At either end the position stays put
     * and the current clip plays again, e.g. ascending with 3 items at position 2 replays position
     * 2.
     */
    fun playNext() {
        resetTouchListener()
        if (videoViewModel.filterModel.isDesc) {
            if (playingItemPos > 0) {
                playingItemPos = playingItemPos - 1
            }
        } else {
            if (isInRange()) {
                playingItemPos = playingItemPos + 1
            }
        }


        playVideo()
    }


    /**
     * Mirror of playNext: a descending list moves to a higher index, an ascending one to a lower
     * one, and at the boundary the current clip replays.
     */
    fun playPrevious() {
        resetTouchListener()
        if (videoViewModel.filterModel.isDesc) {
            if (isInRange()) {
                playingItemPos = playingItemPos + 1
            }
        } else {
            if (playingItemPos != 0) {
                playingItemPos = playingItemPos - 1
            }
        }
        playVideo()
    }


    /**
     * Stops the current stream and resets zoom, then either asks for a verification code or sets
     * the navigation flags, loads the clip into mTodayVideo, which creates its player, and starts
     * playback.
     */
    fun playVideo() {
        lastVideoCompleted = false
        resetPlayer()
        resetZoom()
        if (playingItemPos in 0..(todayVideoAdapter?.itemCount ?: 0)) {

            var findCamera = viewModel.cameraListLiveData.value?.find {
                it.deviceSerial == todayVideoAdapter?.safePeek(playingItemPos)?.deviceSerial
            }
            val item = todayVideoAdapter?.safePeek(playingItemPos)
            // Neither the video nor its camera has a verification code: ask the user for it
            if (item?.verificationCode?.isEmpty() == true && findCamera?.verificationCode.isNullOrEmpty()) {
                // mTodayVideo is still the previously played clip at this point, so its duration,
                // or 0 with none, fills the labels behind the dialog.
                val totalDuration = mTodayVideo?.duration ?: 0L
                onPrepared(totalDuration)
                showVCDialog(playingItemPos)
                return
            }
            // Example with 3 items sorted descending: position 0 is the last in play order and
            // gets handleNormalVideo(true), while position 2 is the first and gets
            // handleFirstVideo(false); ascending lists take the opposite calls.
            if (playingItemPos == 0 && todayVideoAdapter?.itemCount == 1) {
                handleFirstVideo(true)
            }else if (playingItemPos == 0 && (todayVideoAdapter?.itemCount ?: 0) > 1) {
                if (videoViewModel.filterModel.isDesc) {
                    handleNormalVideo(true)
                }else {
                    handleFirstVideo(false)
                }
            } else if (playingItemPos == todayVideoAdapter?.itemCount?.minus(1)) {
                if (videoViewModel.filterModel.isDesc) {
                    handleFirstVideo(false)
                }else {
                    handleNormalVideo(true)
                }
            } else {
                handleNormalVideo()
            }

            currentPlayRate = 1.0
            currentPlayValue = getString(com.zalmevex.xsafesdk.R.string.normal)
            // The highlight is moved before the new clip is assigned, so the list marks the clip
            // about to play.
            updatePlayPos()
            // This assignment builds the player that startPlayBack below uses, so the order of the
            // two must stay.
            mTodayVideo = todayVideoAdapter?.safePeek(playingItemPos)
            // The launch position argument is dropped so it is not used again for this fragment.
            arguments?.remove("TODAY_VIDEO_POS")

            // Cloud clips always show the SD card controls as true; SD clips follow the account
            // setting.
            val showSdCard = if (mTodayVideo != null && !mTodayVideo!!.isCloud) showSDCard() else true
            mBinding?.clControls?.showSDCard = showSdCard
            mBinding?.tlVideoView?.showSDCard = showSdCard
            startPlayBack()
        }
    }

    /**
     * Clears the restore mark and disables the controls until the player reports success.
     */
    private fun playVideoFromList(pos: Int) {
        isRestored = false
        mBinding?.clControls?.enableControls = false
        playingItemPos = pos
        playVideo()
    }

    /**
     * Only the playing row is refreshed, with the adapter's play state set first.
     */
    private fun playingAdapter(isPlaying: Boolean) {
        todayVideoAdapter?.isPlaying = isPlaying
        todayVideoAdapter?.notifyItemChanged(playingItemPos)
    }

    private fun preTransitionData() {
        arguments?.let {
            // A missing position argument yields -1.
            val item = it.getInt("TODAY_VIDEO_POS", -1)
            playingItemPos = item
        }
        selectedCameraSerial = arguments?.getString("CAMERA_SERIAL_NUMBER")
        calendarTime = arguments?.getLong("TODAY_VIDEO") ?: 0L
        isFromToday = arguments?.getBoolean("LAUNCH_FROM_TODAY") == true
        // The day title is set only when the screen was not opened from today.
        if(!isFromToday) mBinding?.tvTitle?.text = calendarTime.getTodayTitle()

        mBinding?.isPortrait = true
        handleCameraChipForToday()

    }

    /**
     * Takes the stored camera record's serialNo when it is non-empty, otherwise keeps the clip's
     * current code, then marks the UI as playing on the main scope; it does not restart playback
     * itself.
     */
    private fun reFetchVCDb() {
        lifecycleScope.launch(localIOScope) {

            val camera = appViewModel.getCameraInfoBySerial(mTodayVideo?.deviceSerial.orEmpty())
            mTodayVideo?.verificationCode =
                camera?.serialNo.orEmpty().ifEmpty { mTodayVideo?.verificationCode.orEmpty() }
            withContext(localMainScope) { setPlaying(true) }
        }
    }

    /**
     * Shows the loader, clears the row's playing state, waits 100 ms and starts a fresh playback
     * attempt.
     */
    internal suspend fun reTryPlay() {
        mBinding?.tlVideoView?.showLoader = true
        playingAdapter(false)
        delay(100)
        startPlayBack()
    }

    /**
     * Sets no row as playing and refreshes the previously highlighted row when it is still inside
     * the list.
     */
    private fun resetAdapterPlay() {
        todayVideoAdapter?.isPlaying = false
        val oldPos = todayVideoAdapter?.playPos ?: 0
        todayVideoAdapter?.playPos = -1
        if (oldPos >= 0 && oldPos < (todayVideoAdapter?.itemCount ?: 0))
            todayVideoAdapter?.notifyItemChanged(oldPos)
    }

    /**
     * Cancels any pending hide and schedules a new one 3 seconds from now.
     */
    fun resetHideTimer() {
     hideHandler.removeCallbacks(hideRunnable)
     hideHandler.postDelayed(hideRunnable, 3000)
    }

    /**
     * Stops the timer and stream and zeroes progress, but keeps the player for the next clip.
     */
    fun resetPlayer() {
        stopTask()
        setCurrentProgressValue(0)
        VendorManager.stopPlayBack(DeviceType.EZVIZ, playerTag)
    }

    /**
     * Used when the view is destroyed: it stops the stream and also resets the player.
     */
    private fun restVideoLib() {
        VendorManager.stopPlayBack(DeviceType.EZVIZ, playerTag)
        VendorManager.resetPlayer(DeviceType.EZVIZ, playerTag)
    }

    private fun resetZoom() {
        mBinding?.tlVideoView?.zoomScale = 1.0f
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun resetTouchListener() {
         // Clears the swipe listener so gestures cannot switch clips while the next one loads.
         mBinding?.tlVideoView?.setOnTouchListener(null)
    }

    /**
     * The chip text is the name of the camera matching selectedCameraSerial, or null when none
     * matches, and its close icon is hidden so the selection cannot be cleared.
     */
    private fun selectFirstCamera() {
        mBinding?.layoutFilter?.chipAllCamera?.isSelected = true
        mBinding?.layoutFilter?.chipAllCamera?.text =
            viewModel.cameraListLiveData.value?.find { it.deviceSerial == selectedCameraSerial }?.deviceName
        mBinding?.layoutFilter?.chipAllCamera?.isCloseIconVisible = false
    }


    // Options need a verification code and an active subscription for the camera
    private fun showOption() {
        // Only the camera's code is checked here, not the clip's own code that playVideo also
        // accepts.
        if (playingItemPos in 0..(todayVideoAdapter?.itemCount ?: 0)) {
            val todayVideo =
                todayVideoAdapter?.safePeek(playingItemPos)
            val deviceStatus =
                viewModel.cameraListLiveData.value?.find { it.deviceSerial == todayVideo?.deviceSerial }
            if (!deviceStatus?.verificationCode
                    .isNullOrEmpty()
            ) {
                deviceStatus?.let {
                    if (it.isSubscribed)
                        // Portrait opens the bottom options dialog; landscape opens the
                        // full-screen one.
                        if (mBinding?.isPortrait == true)
                            showOptionsForVideo(playingItemPos)
                        else fullScreenOption()
                    else {
                        activity?.let { activity ->
                            CustomSnackBar.showRenew(activity)
                        }
                    }

                }
            } else {
                showVCDialog(playingItemPos, isOptions = true)
            }
        }
    }

    /**
     * Pauses local playback while the dialog is open and resumes it on close only if it was
     * playing before. A clip without a code borrows its camera's code, which also changes the
     * adapter item.
     */
    private fun showOptionsForVideo(playingItemPos: Int) {
        val localPlay = isLocalPlay
        if (isLocalPlay) handlePlayPause(false)
        val todayVideo = todayVideoAdapter?.safePeek(playingItemPos)
        if (todayVideo?.verificationCode.isNullOrEmpty() && todayVideo != null)
            todayVideo.verificationCode =
                viewModel.cameraListLiveData.value?.find { it.deviceSerial == todayVideo.deviceSerial }?.verificationCode

        val dialog = TodayVideoOptionDialog()
        val bundle = Bundle()
        bundle.putParcelable("TODAY_VIDEO", todayVideo)
        bundle.putBoolean("LAUNCH_FROM_TODAY", true)
        dialog.arguments = bundle
        dialog.moreOptionsListener = object : TodayVideoOptionDialog.MoreOptionsListener {
            override fun onOptionSelected(type: Int, todayVideo: TodayVideo?) {
                handleVideoOption(type, todayVideo)
            }

            override fun onClosed() {
                if (localPlay) handlePlayPause(true)
            }
        }
        safeChildFragmentManager()?.let {
            dialog.show(it, dialog.tag)
        }

    }

    /**
     * The snackbar stays until dismissed; the connectivity listener dismisses it when the
     * connection returns.
     */
    private fun showInternetConnectionError() {
        val model = CustomSnackBarModel().apply {
            spannableString = SpannableString(getString(R.string.unable_to_connect))
            snackBarType = 3
        }
        internetSnackbar = activity?.let { CustomSnackBar.showSnackBar(it, model, Snackbar.LENGTH_INDEFINITE) }
    }



    private fun showCoachMark(): Job =
        viewLifeCycleScope.launch(localMainScope) {
            // Built on the main scope because it reads strings and touches the activity window.
            val couchData = CouchData(
                R.drawable.ic_swipe_left_or_right,
                0,
                getString(R.string.today_title),
                getString(R.string.today_msg)
            )
            // Touches stay blocked until the coach mark is up
            val host = activity
            host.setFlagNotTouch()
            try {
                delay(1000)
                val coachMarkBuilder = CoachMarkBuilder().apply {
                    context = activity as AppCompatActivity
                    coachMarks = arrayListOf(couchData)
                    closeListener = TodayCoachMarkCloseListener(this@TodayVideosFragment)
                }
                coachMarkBuilder.showCoachMark()
                delay(100)
            } finally {
                host.clearFlagNotTouch()
            }
        }

    /**
     * Portrait speed dialog; it starts from the current label and reports the chosen label to
     * updatePlaybackSpeed.
     */
    private fun showPlayBackDialog() {
        PlaybackSpeedDialog().apply {
            val bundle = Bundle().apply {
                putString("PLAYBACK_SPEED", currentPlayValue)
            }
            speedChangedListener = {
                updatePlaybackSpeed(it)
            }
            arguments = bundle
        }.show(childFragmentManager, PlaybackSpeedDialog::class.java.name)
    }

    /**
     * Landscape counterpart of the speed dialog, with the same label in and out.
     */
    private fun showPlayBackFullDialog() {
        PlaybackSpeedFullDialog().apply {
            val bundle = Bundle().apply {
                putString("PLAYBACK_SPEED", currentPlayValue)
            }
            speedChangedListener = {
                updatePlaybackSpeed(it)
            }
            arguments = bundle
        }.show(childFragmentManager, PlaybackSpeedFullDialog::class.java.name)
    }

    /**
     * The dialog is kept in permissionDialog so onActivityResult shows at most one; both buttons
     * clear it, and the positive one opens the app settings.
     */
    private fun showPermError() {
        permissionDialog =
            safeChildFragmentManager()?.showDialog(
                getString(R.string.storage_permission_title),
                getString(R.string.storage_permission_msg),
                getString(R.string.storage_go_to_permission),
                false,
                onPositiveClick = {
                    permissionDialog = null
                    activity?.launchSettings()
                },
                onCloseClicked = {
                    permissionDialog = null
                })
    }


    /**
     * Each filter sheet is picked by index: 0 camera, 1 detection, 2 storage, 3 sort and 4
     * duration.
     */
    private fun showCameraFilterDialog() =
        showFilterDialog(VideoFilterBottomSheet.getInstance(0))

    private fun showDetectionFilterDialog() =
        showFilterDialog(VideoFilterBottomSheet.getInstance(1))

    private fun showStorageFilterDialog() =
        showFilterDialog(VideoFilterBottomSheet.getInstance(2))

    /**
     * The sheet is told whether the day is today and, when a slot is set, its group, or -1 if the
     * group is null; the current filter is stored first so closing can detect a change.
     */
    private fun showTimeSlotFilterDialog() {
        VideoTimeSlotFilter().apply {
            val bundle = Bundle()
            bundle.putBoolean("TODAY_VIDEO", calendarTime.isToday())
            val timeSlot = videoViewModel.filterModel.timeSlot
            timeSlot?.let {
                bundle.putInt("TIME_SLOT_GROUP", it.timeGroup ?: -1)
            }
            this.arguments = bundle
        }.also {
            videoViewModel.storeCurrentFilter()
            safeChildFragmentManager()?.let { it1 ->
                it.show(it1, it.tag)
            }
        }
    }

    private fun showSortFilterDialog() =
        showFilterDialog(VideoFilterBottomSheet.getInstance(3))

    private fun showDurationSortFilterDialog() =
        showFilterDialog(VideoFilterBottomSheet.getInstance(4))

    /**
     * Storing the filter before showing lets handleBottomSheetCloseListener compare against it
     * when the sheet closes.
     */
    private fun showFilterDialog(dialog: VideoFilterBottomSheet) {
        videoViewModel.storeCurrentFilter()
        safeChildFragmentManager()?.let {
            dialog.show(it, dialog.tag)
        }
    }

    /**
     * Updates only the UI, adapter and view model state; it neither pauses nor resumes the player.
     */
    internal fun setPlaying(isPlaying: Boolean) {
        handlePlayState(isPlaying)
    }

    private fun showSDCard(): Boolean {
        return accountViewModel.showSDStatus()
    }



    /**
     * Runs TaskTimerTask once per second, starting at once, on the Timer's own thread: the clip's
     * time, progress and seek buttons follow the player's position.
     */
    private fun startTask() {
        // Stopping first keeps a single timer even when called repeatedly.
        stopTask()
        timer = Timer().apply {
            schedule(TaskTimerTask(this@TodayVideosFragment), 0, 1000)
        }
    }

    private fun stopTask() {
        timer?.cancel()
        timer = null
    }

    /**
     * Forces portrait and clears every playing indicator before asking for a code. The camera is
     * stored with an empty code and the timer stopped on IO, and the dialog opens on the main
     * scope only when the clip's camera is in the list.
     */
    private fun showVCDialog(playingItemPos: Int, isOptions: Boolean = false) {
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        setPlaying(false)
        mBinding?.tlVideoView?.isPortrait = true
        mBinding?.tlVideoView?.isPlaying = false
        resetAdapterPlay()
        if (playingItemPos in 0..(todayVideoAdapter?.itemCount ?: 0)) {
            val video = todayVideoAdapter?.safePeek(playingItemPos)
            val camera = viewModel.cameraListLiveData.value?.find {
                it.deviceSerial == video?.deviceSerial
            }
            viewLifeCycleScope.launch(localIOScope) {
                viewModel.insertCamDb(video?.deviceSerial ?: "", "")
                stopTask()
                withContext(localMainScope) {
                    camera?.let { showVerifyDialog(it, playingItemPos, isOptions) }
                }
            }
        }
    }

    /**
     * The paused-for-dialog flag is handed to VerifyDialogCallback along with the camera, position
     * and options flag.
     */
    fun showVerifyDialog(camera: CameraDataModel, pos: Int, isOptions: Boolean) {
        // Remembers whether local playback was paused for the dialog so it can resume afterwards
        val resumePlay = isLocalPlay
        if (resumePlay) {
            handlePlayPause(false)
        }
        val dialog = VerifyCamDialog()
        dialog.listener = VerifyDialogCallback(resumePlay, this, camera, pos, isOptions)
        val bundle = Bundle()
        bundle.putParcelable("CAMERA_DATA", camera)
        dialog.arguments = bundle
        safeChildFragmentManager()?.let { manager ->
            dialog.show(manager, dialog.tag)
        }
    }

    /**
     * Does nothing without a context; when storage is full it shows the memory dialog instead of
     * capturing.
     */
    private fun snapShortVideoFrame() {
        context?.let { context ->
            val fileDirectory = CameraSDKUtil.getFileDirectory(context)
            if (FileUtils.isStorageAvailable(context)) {
                viewLifeCycleScope.launch(localIOScope) {
                    captureShortVideoFrame(fileDirectory, context)
                }
            } else {
                handlePhoneMemoryFull()
            }
        }
    }

    /**
     * Records the attempt start, resets the labels for the clip, then on IO attaches a fresh
     * handler and starts the stream; the result sets the UI state and runs StartPlayBackAction on
     * the main scope. With no clip only the labels are reset.
     */
    private fun startPlayBack() {
        streamPlayTime = System.currentTimeMillis()
        val todayVideo = mTodayVideo
        onPrepared(todayVideo?.duration ?: 0L)

        mTodayVideo?.let { video ->
            lifecycleScope.launch(localIOScope) {
                createDelegate()
                val isSuccess = VendorManager.startPlayBack(
                    DeviceType.EZVIZ,
                    video,
                    video.isCloud,
                    playerTag
                )

                withContext(localMainScope) {
                    setPlaying(isSuccess)
                    StartPlayBackAction(this@TodayVideosFragment, isSuccess).run()
                }
            }
        }
    }

    /**
     * Storage space is checked first; the action runs on the main scope inside internetDialog's
     * callback and is skipped when isActive is false by then.
     */
    private fun startService(todayVideo: TodayVideo?, isShare: Boolean = false) {
        context?.let { context ->
            if (FileUtils.isStorageAvailable(context)) {
                internetDialog?.internetCallback {
                    if (!isActive) {
                        return@internetCallback
                    }
                    viewLifeCycleScope.launch(localMainScope) {
                        StartServiceAction(todayVideo, context, isShare).run()
                    }
                }
            } else {
                handlePhoneMemoryFull()
            }
        }
    }


    /**
     * The old row is refreshed at once; after 300 ms the list scrolls to the new position and
     * refreshes that row.
     */
    private fun updatePlayPos() {
        val oldPos = todayVideoAdapter?.playPos ?: 0
        todayVideoAdapter?.playPos = playingItemPos

        if (oldPos >= 0 && oldPos < (todayVideoAdapter?.itemCount ?: 0)) {
            todayVideoAdapter?.notifyItemChanged(oldPos)
        }

        viewLifeCycleScope.launch {
            delay(300)
            mBinding?.rvTodayVideo?.scrollToPosition(playingItemPos)
            todayVideoAdapter?.notifyItemChanged(playingItemPos)
        }

    }


    /**
     * Converts the label to a rate: the normal label gives 1.0, "1.5x" gives 1.5 after dropping
     * the x, and anything unparsable gives 1.0. Sound is re-enabled 100 ms after the rate change
     * when it was on.
     */
    private fun updatePlaybackSpeed(currentSpeed: String) {
        val isSoundOn = mBinding?.clControls?.isSoundOn == true
        lifecycleScope.launch(localIOScope) {
            currentPlayValue = currentSpeed
            currentPlayRate = currentPlayValue?.let {
                if (it == getString(R.string.normal)) 1.0 else
                    it.replace("x", "").toDoubleOrNull() ?: 1.0
            } ?: 1.0
            VendorManager.setPlayBackRate(DeviceType.EZVIZ, currentPlayRate, playerTag)
            delay(100)
            if (isSoundOn) {
                VendorManager.soundEnabled(DeviceType.EZVIZ, true, playerTag)
            }
        }
    }

    companion object {
        private const val LIST_ITEM_POS = "listItemPos"
    }

    /**
     * Skips when the player reports no position, when any time is 0, when the position is before
     * the start or when the clip times are inverted. Example: start 1,000,000, stop 1,060,000 and
     * position 1,030,000 give (30,000 × 1000) / 60,000 = 500, and both seek buttons are enabled
     * since 30,000 ms lie each way.
     */
    suspend fun updateProgress() {
        val time =
            VendorManager.getCurrentPlay(DeviceType.EZVIZ, playerTag) ?: return
        val startTime = mTodayVideo?.startTime ?: 0L
        val endTime = mTodayVideo?.stopTime ?: 0L
        val progress = time.timeInMillis
        if (progress == 0L || startTime == 0L || endTime == 0L) return
        if (progress < startTime) return
        if (endTime < startTime) return
        // Seeking in a direction is offered only with at least five seconds left that way
        val canBackward = progress - startTime >= 5000L
        val canForward = endTime - progress >= 5000L
        withContext(localMainScope) {
            mBinding?.tlVideoView?.isForward = canForward
            mBinding?.tlVideoView?.isBackward = canBackward
        }
        // Remembered so a retried stream can seek back here after it recovers.
        errorSeekLoc = time
        val currentProgress = (((progress - startTime) * 1000).toDouble() / (endTime - startTime)).toInt()
        setCurrentProgressValue(currentProgress)

        val timeForProgress = CommonUtils.getTimeWithoutHr(time)

        if (timeForProgress == 0L) return
        val startTimeCal = Calendar.getInstance(TimeZone.getDefault())
        startTimeCal.timeInMillis = startTime
        val timeForStartTime = CommonUtils.getTimeWithoutHr(startTimeCal)
        val runningTime = CommonUtils.getRunningTime(timeForProgress - timeForStartTime)
        withContext(localMainScope) {
            UpdateProgressAction(this@TodayVideosFragment, runningTime).run()
        }

    }

    /**
     * The default texture is read on the calling thread when the call is made, while the action
     * itself runs on IO; a missing texture does nothing.
     */
    private fun updateSurfaceView(
        textureView: SurfaceTexture? = mBinding?.tlVideoView?.textureView?.surfaceTexture
    ) {
        lifecycleScope.launch(localIOScope) {
            textureView?.let { UpdateSurfaceViewAction(it, this@TodayVideosFragment).run() }
        }
    }

    /**
     * message.what is the player status and arg1 its error code. Connection errors, play failures,
     * completion, success, stream errors and status updates each take their own branch, and every
     * path returns false.
     */
    override fun handleMessage(message: Message): Boolean {
        val param1 = message.what
        val param2 = message.arg1
        if (VendorManager.connectionError(param1)) {
            streamPlayTime = 0
            SDKLoggerManager.logAppEvents(
                message.arg1,
                "${eventType} Failed $param1",
                eventType,
                mTodayVideo?.deviceSerial,
                3
            )
            // A connection error logs the failure and only sets the UI to paused; no retry is
            // started.
            setPlaying(false)
            return false
        } else if (VendorManager.isPlayFail(param1)) {

            streamPlayTime = 0

            stopTask()
            initTouchListener()

            // Offline failures pause, hide the loader and mark the offline flow, so the next play
            // tap restarts the stream.
            if (internetDialog?.isConnected == false) {
                showInternetConnectionError()
                handlePlayPause(false)
                mBinding?.tlVideoView?.showLoader = false
                isOfflineFlow = true
                return false
            } else if (VendorManager.isVCError(param2)) {
                // The failure is logged to the view model only from the third attempt on, i.e.
                // with retry at 2 or more.
                if (retry >= 2) {
                    viewModel.handleLogPlayback(
                        param2,
                        mTodayVideo?.deviceSerial ?: "",
                        retry,
                        eventType
                    )
                }

                handleVCError()

                return false

            } else if (VendorManager.isAccessTokenExpired(param2)) {
                if (retry >= 2) {
                    viewModel.handleLogPlayback(
                        param2,
                        mTodayVideo?.deviceSerial ?: "",
                        retry,
                        eventType
                    )
                }

                handleAccessTokenError()

                return false

            } else {
                if (retry >= 2) {
                    viewModel.handleLogPlayback(
                        param2,
                        mTodayVideo?.deviceSerial ?: "",
                        retry,
                        eventType
                    )
                }
                // Other failures are retried only when the user started playback; otherwise the
                // stopped timer and restored swipe listener are the only effects.
                if (isUserActionPlay) {

                    handleVideoError(param2)
                    return false
                }
            }
        } else {

            if (VendorManager.isPlaybackComplete(param1)) {
                streamPlayTime = 0
                onCompletion()
                return false
            } else if (VendorManager.isPlaySuccess(param1)) {

                // A non-zero start time means this attempt's load time has not yet been logged.
                if (streamPlayTime != 0L) {
                    SDKLoggerManager.logPlayTime(
                        videoType = param1,
                        data = streamPlayTime,
                        endTime = System.currentTimeMillis(),
                        if (mTodayVideo?.isCloud == true) {
                            "cloudVideoPlayLoadTime"
                        } else {
                            "sdVideoPlayLoadTime"
                        },
                        (mTodayVideo?.deviceSerial).blankIfNull()
                    )

                }
                streamPlayTime = 0

                // A success after failures resets the counter and resumes from the last position
                // seen by updateProgress.
                if (retry > 0) {
                    retry = 0
                    //Play back was failed
                    // play from the place where it last is
                    VendorManager.seekPlayBack(
                        deviceType = DeviceType.EZVIZ,
                        errorSeekLoc,
                        playerTag
                    )
                }
                initTouchListener()
                mBinding?.tlVideoView?.showLoader = false
                mBinding?.tlVideoView?.isPlaying = true
                mBinding?.clControls?.enableControls = true
                playingAdapter(true)
                val isSoundOn = mBinding?.clControls?.isSoundOn == true
                lifecycleScope.launch(localIOScope) {
                    // A non-default speed chosen earlier is re-applied to the new stream, and
                    // sound follows the control's current state.
                    if (currentPlayRate != 1.0) {
                        VendorManager.setPlayBackRate(
                            deviceType = DeviceType.EZVIZ,
                            currentPlayRate,
                            playerTag
                        ) //by default it will set to one
                    }

                    VendorManager.soundEnabled(
                        DeviceType.EZVIZ,
                        isSoundOn,
                        playerTag
                    )
                }

                startTask()

                // From here onPause and the dialogs treat the clip as playing.
                isLocalPlay = true

                return false
            } else if (VendorManager.streamError(param1)) {

                streamPlayTime = 0
                SDKLoggerManager.logAppEvents(
                    message.arg1,
                    "${eventType} Failed $param1",
                    eventType,
                    mTodayVideo?.deviceSerial
                )

                initTouchListener()
                setPlaying(false)

            } else if (VendorManager.updateStatus(param1)) {
                streamPlayTime = 0
                viewLifeCycleScope.launch(localIOScope) {
                    updateProgress()
                }
                return false
            } else {
                return false
            }
        }
        return false
    }

    override fun onClick(view: View?) {
        val viewId = view?.id
        when (viewId) {
            R.id.cl_over_play_pause -> {
                // The play/pause overlay toggles from the binding's play state, so a retry path
                // applies when starting.
                handleRetryPlay(mBinding?.isPlaying == false)
            }

            R.id.cl_over_prev -> {
                playPrevious()
            }

            R.id.cl_over_next -> {
                playNext()
            }

            R.id.fl_over_more -> {
                showOption()
            }

            // Close behaves like a back press, including the landscape-to-portrait step of the
            // back callback.
            R.id.iv_close -> {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }

        }
    }



    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val orientation = newConfig.orientation
        // Only a real orientation change switches layouts, so other configuration changes leave
        // the UI alone.
        if (orientation == preOrientation) return
        preOrientation = orientation
        if (orientation == Configuration.ORIENTATION_PORTRAIT) handlePortraitUI()
        else handleLandscapeUI()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // AndroidX requires activity-result launchers to be registered before the fragment is
        // created, hence before super.onCreate.
        requestPermissionReq =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), this)
        AnalyticsTracker.trackPageLoad("pageOpen", "todaysVideosPage")
        super.onCreate(savedInstanceState)

        sharedElementEnterTransition = TransitionInflater.from(requireContext())
            .inflateTransition(android.R.transition.move)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentTodayVideosBinding.inflate(inflater, container, false)
        // The controls are hidden while their SD card flag is set from the arguments, then shown.
        mBinding?.clControls?.isVisible = false

        val showSDCard = arguments?.getBoolean("MORE_VISIBLE") == true
        mBinding?.clControls?.showSDCard = showSDCard
        mBinding?.tlVideoView?.showSDCard = showSDCard
        mBinding?.clControls?.isVisible = true
        return mBinding?.root
    }

    override fun onDestroyView() {
        // Unregisters the receiver from initView, stops listening to the player view, reports not
        // playing, drops the binding and stops and resets the player.
        context?.safeUnregisterReceiver(timeZoneBroadcastReceiver)
        timeZoneBroadcastReceiver = null
        mBinding?.tlVideoView?.holderStatusListener = null
        videoViewModel.videoPlaying.postValue(false)
        mBinding = null
        restVideoLib()
        super.onDestroyView()
        hideHandler.removeCallbacks(hideRunnable)
    }

    /**
     * The timer always stops; a local clip is paused and shown as paused, but isLocalPlay stays
     * true so onResume resumes it.
     */
    override fun onPause() {
        super.onPause()
        stopTask()
        AnalyticsTracker.trackUserEvent("videoPause","todayVideos", category="videoPause")
        if (isLocalPlay) {
            pauseVideo()
            setPlaying(false)
        }
    }

    override fun onResume() {
        super.onResume()

        // On API 34 and later, any requested orientation other than portrait only rebuilds the
        // landscape UI and returns, skipping the resume and the chip refresh.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && activity?.requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            handleLandscapeUI()
            return
        }

        hideSystemWindow()

        // A clip that was playing before the pause resumes, restarting the stream if a retry or
        // offline failure was pending.
        if (isLocalPlay) {
            handleRetryPlay(true)
        }
        handleChipFilter()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.run {
            // Of these values, only PLAY_POS and IS_PLAYING are read back in onViewStateRestored.
            putInt("SCROLL_Y", scrollY)
            putInt("PLAY_POS", playingItemPos)
            putBoolean("VISIBLE", controlsVisible)
            putBoolean("IS_PLAYING", mBinding?.tlVideoView?.isPlaying == true)
        }
    }

    override fun onStart() {
        AnalyticsTracker.trackPageLoad("pageLoaded", "todaysVideosPage")
        super.onStart()
    }

    override fun onStop() {
        stopTask()
        super.onStop()
    }

    override fun onSurfaceUpdated(surfaceTexture: SurfaceTexture?) {
        updateSurfaceView(surfaceTexture)
    }

    /**
     * Waits 600 ms, then runs the full portrait start-up when portrait is requested and only
     * initView otherwise.
     */
    override fun onVendorInit() {
        lifecycleScope.launch(localMainScope) {
            delay(600)
            if (activity?.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                normalInit()
            } else {
                initView()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The loader shows before anything loads; initRv hides it.
        mBinding?.progress?.show()
        mBinding?.setIsLoading(true)
        super.onViewCreated(view, savedInstanceState)
        AnalyticsTracker.screenName = "videoPlayBack"
        // The enter transition waits until the snapshot for the transition name is shown and the
        // view's next pre-draw pass.
        postponeEnterTransition()
        preTransitionData()
        mBinding?.tlVideoView?.imageTransitionName = arguments?.getString("TRANSITION_NAME").orEmpty()
        mBinding?.tlVideoView?.showSnapShotWithTransition(
            arguments?.getString("TRANSITION_NAME")
        ) {
            view.doOnPreDraw { startPostponedEnterTransition() }
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Nothing to restore on a first creation.
        if (savedInstanceState == null) return
        isRestored = true
        playingItemPos = savedInstanceState.getInt("PLAY_POS")

        setPlaying(savedInstanceState.getBoolean("IS_PLAYING"))

        // Replays only when the saved position is inside the current list; without an adapter the
        // count is 0 and nothing replays.
        if (playingItemPos < (todayVideoAdapter?.itemCount ?: 0))
            playVideo()

    }

    /**
     * Acts only on results that include every storage permission. With all granted it continues
     * the pending snapshot or download; when denied and no rationale should be shown, it opens the
     * settings prompt once.
     */
    override fun onActivityResult(result: Map<String, Boolean>) {
        val allGranted = result.values.all { it }
        if (result.keys.containsAll(AppConstants.PermissionName.STORAGE)) {
            if (allGranted) {
                // storageType 0 takes a frame snapshot, any other value downloads or shares the video
                if (storageType == 0) {
                    snapShortVideoFrame()
                } else {
                    startService(downloadTodayVideo, isShare)
                }
            } else if (!shouldShowRequestPermissionRationale(AppConstants.PermissionName.STORAGE[0])
                && permissionDialog == null
            ) {
                showPermError()
            }
        }
    }
}
