package com.zalmevex.xsafesdk.ui.fragment

import android.content.BroadcastReceiver
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.SurfaceTexture
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.doOnPreDraw
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.transition.TransitionInflater
import com.zalmevex.analytics.AnalyticsTracker
import com.zalmevex.database.dataBase.model.videos.TodayVideo
import com.zalmevex.xsafesdk.databinding.FragmentTodayVideosBinding
import com.zalmevex.xsafesdk.ui.adapter.TodayVideoAdapter
import com.zalmevex.xsafesdk.ui.dialog.GeneralBottomDialog
import com.zalmevex.xsafesdk.ui.receiver.safeUnregisterReceiver
import com.zalmevex.xsafesdk.utils.AppConstants
import com.zalmevex.xsafesdk.utils.customViews.TodayVideoLayoutView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class TodayVideosFragment : BaseCommonUtilFragment(), View.OnClickListener,
    ActivityResultCallback<Map<String, Boolean>>, Handler.Callback, TodayVideoLayoutView.HolderStatusListener {

    var mBinding: FragmentTodayVideosBinding? = null

    var todayVideoAdapter: TodayVideoAdapter? = null

    private var requestPermissionReq: ActivityResultLauncher<Array<String>>? = null
    private var timeZoneBroadcastReceiver:BroadcastReceiver? = null
    private var permissionDialog: GeneralBottomDialog? = null
    private var downloadTodayVideo: TodayVideo? = null
    private var storageType = 0
    private var controlsVisible: Boolean = false

    var playingItemPos = 0
    private var progress: Int = 0
    private var scrollY: Int = 0
    private var isLocalPlay: Boolean = false
    private var isShare: Boolean = false
    private var preOrientation: Int = 0
    private var isRestored: Boolean = false

    private val hideHandler = Handler(Looper.getMainLooper())
    private val hideRunnable = Runnable { hideSystemWindow() }


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val orientation = newConfig.orientation
        // Orientation changes only when it differs from the last one seen, so other configuration
        // changes are ignored. preOrientation starts at 0, which matches no portrait or landscape
        // value, so the first real change always gets through.
        if (orientation == preOrientation) return
        preOrientation = orientation
        if (orientation == Configuration.ORIENTATION_PORTRAIT) handlePortraitUI()
        else handleLandscapeUI()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // The permission launcher has to be registered before the fragment reaches STARTED, so it
        // is registered here in onCreate.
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
        mBinding?.clControls?.isVisible = false

        // A missing argument counts as false.
        val showSDCard = arguments?.getBoolean("MORE_VISIBLE") == true
        mBinding?.clControls?.setShowSDCard(showSDCard)
        mBinding?.tlVideoView?.setShowSDCard(showSDCard)
        mBinding?.clControls?.isVisible = true
        return mBinding?.root
    }

    override fun onDestroyView() {
        context?.safeUnregisterReceiver(timeZoneBroadcastReceiver)
        timeZoneBroadcastReceiver = null
        mBinding?.tlVideoView?.setHolderStatusListener(null)
        videoViewModel.videoPlaying.postValue(false)
        // The binding is cleared before the base teardown, so later code in this class sees null
        // views.
        mBinding = null
        restVideoLib()
        super.onDestroyView()
        // A pending hide posted to the main looper is dropped here so it cannot run after the view
        // is gone.
        hideHandler.removeCallbacks(hideRunnable)
    }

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

        // On API 34 and above, a non-portrait requested orientation applies the landscape UI and
        // returns early. The system-window hiding, retry play and chip filter steps are all
        // skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && activity?.requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            handleLandscapeUI()
            return
        }

        hideSystemWindow()

        if (isLocalPlay) {
            handleRetryPlay(true)
        }
        handleChipFilter()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.run {
            putInt("SCROLL_Y", scrollY)
            putInt("PLAY_POS", playingItemPos)
            putBoolean("VISIBLE", controlsVisible)
            // A null binding is saved as not playing.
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

    override fun onSurfaceUpdated(surfaceTexture: SurfaceTexture) {
        updateSurfaceView(surfaceTexture)
    }

    override fun onVendorInit() {
        lifecycleScope.launch(localMainScope) {
            // Waits 600 ms before choosing the init path. The coroutine runs in lifecycleScope, so
            // it is cancelled if the fragment is destroyed first.
            delay(600)
            if (activity?.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                normalInit()
            } else {
                initView()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mBinding?.progress?.show()
        mBinding?.setIsLoading(true)
        super.onViewCreated(view, savedInstanceState)
        AnalyticsTracker.screenName = "videoPlayBack"
        // The enter transition waits until the snapshot is set and the view is about to draw.
        // Without this, the shared element would animate toward an empty image.
        postponeEnterTransition()
        preTransitionData()
        mBinding?.tlVideoView?.setImageTransitionName(arguments?.getString("TRANSITION_NAME").orEmpty())
        mBinding?.tlVideoView?.showSnapShotWithTransition(
            arguments?.getString("TRANSITION_NAME")
        ) {
            view.doOnPreDraw { startPostponedEnterTransition() }
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Restored state exists only on recreation. A fresh start keeps the default position and
        // playing state.
        if (savedInstanceState == null) return
        isRestored = true
        playingItemPos = savedInstanceState.getInt("PLAY_POS")

        setPlaying(savedInstanceState.getBoolean("IS_PLAYING"))

        // Play only when the saved position is within the adapter. A null adapter counts as zero
        // items, so nothing plays.
        if (playingItemPos < (todayVideoAdapter?.itemCount ?: 0))
            playVideo()

    }

    override fun onActivityResult(result: Map<String, Boolean>) {
        // allGranted checks every returned permission, not only the storage ones.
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
