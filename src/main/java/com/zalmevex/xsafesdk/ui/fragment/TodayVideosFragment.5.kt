package com.zalmevex.xsafesdk.ui.fragment

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Handler
import android.view.View
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import com.zalmevex.database.dataBase.model.videos.TodayVideo
import com.zalmevex.vendorcamerasdk.DeviceType
import com.zalmevex.vendorcamerasdk.VendorManager
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.FragmentTodayVideosBinding
import com.zalmevex.xsafesdk.ui.adapter.TodayVideoAdapter
import com.zalmevex.xsafesdk.ui.receiver.registerTimeZoneReceiver
import com.zalmevex.xsafesdk.utils.notifyObserver
import com.zalmevex.xsafesdk.utils.simpleDecor
import com.zalmevex.xsafesdk.utils.toPx
import com.zalmevex.xsafesdk.utils.OnSwipeTouchListener
import com.zalmevex.xsafesdk.utils.customViews.CustomSnackBar
import com.zalmevex.xsafesdk.utils.customViews.TodayVideoLayoutView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@AndroidEntryPoint
internal class TodayVideosFragment : Hilt_TodayVideosFragment(), View.OnClickListener,
    ActivityResultCallback<Any?>, Handler.Callback,
    TodayVideoLayoutView.HolderStatusListener {

    internal var mBinding: FragmentTodayVideosBinding? = null
    internal var todayVideoAdapter: TodayVideoAdapter? = null
    internal var selectedCameraSerial: String? = null
    internal var playingItemPos: Int = 0
    internal val playerTag = TodayVideosFragment::class.java.name

    //<editor-fold desc="declaration space">
    private var downloadTodayVideo: TodayVideo? = null
    private var internetSnackbar: CustomSnackBar? = null
    private var timeZoneBroadcastReceiver: BroadcastReceiver? = null
    private val layoutListener = TodayVideoLayoutListener(this)
    private val seekBar = TodayVideoSeekBarListener(this)
    private val controlListener = TodayVideoControlListener(this)
    private var touchListener: OnSwipeTouchListener? = null

    private var isFromToday: Boolean = false
    private var isOrientationClicked: Boolean = false
    private var isShare: Boolean = false
    private var retry = 0
    private var progress = 0

    private val hideRunnable = Runnable {
        mBinding?.tlVideoView?.setShow(false)
    }

    //</editor-fold>

    private fun handleVideoOption(id: Int, todayVideo: TodayVideo) {
        // The video is kept even when the offline check returns early below.
        downloadTodayVideo = todayVideo
        if (getInternetDialog()?.isConnected == false) {
            showInternetConnectionError()
            return
        }
        // Options 0 and 1 need storage permission and start nothing here without it. 0 marks a
        // share and passes true, 1 clears the share flag, and 2 deletes.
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

    private fun handleVideoError(errorCode: Int) {
        // The vendor handler is cleared on every failure, before either retrying or giving up.
        VendorManager.setHandler(DeviceType.EZVIZ, null, playerTag)
        // The counter reaches 3 only after three retries, so the fourth failure in a row shows the
        // error, and the counter resets for the next attempt.
        if (retry == 3) {
            retry = 0
            mBinding?.tlVideoView?.setShowLoader(false)
            mBinding?.clControls?.setEnableControls(false)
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

    private fun initListener() {
        mBinding?.clControls?.setControlListener(controlListener)
        mBinding?.setClickHandler(this@TodayVideosFragment)
        mBinding?.seekBar?.setOnSeekBarChangeListener(seekBar)
        getInternetDialog()?.let {
            it.setConnectivityListener { isConnected ->
                handleConnectivity(isConnected)
                if (isConnected)
                    internetSnackbar?.dismiss()
            }
        }
        mBinding?.tlVideoView?.setOrientationListener { isLandscape ->
            isOrientationClicked = true
            activity?.requestedOrientation =
                if (isLandscape) ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        }
        mBinding?.tlVideoView?.setLayoutChangedListener(layoutListener)
        mBinding?.tlVideoView?.setHolderStatusListener(this@TodayVideosFragment)
        initRv()
        addBackPressedCallBack {
            // In landscape, the first back press only returns the player to portrait. Otherwise
            // the callback disables itself before re-dispatching, so the dispatcher does not call
            // it again.
            if (!isEnabled) return@addBackPressedCallBack
            context?.resources?.configuration?.let {
                if (it.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    mBinding?.tlVideoView?.setPortrait(true)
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

    private fun initRv() {
        mBinding?.progress?.hide()
        mBinding?.setIsLoading(false)
        // The adapter is built only once and reused when the view is recreated. The filter list is
        // re-notified only on that first build.
        if (todayVideoAdapter == null) {
            todayVideoAdapter =
                TodayVideoAdapter(showSDCard()) { clickItemEvent ->
                    clickItemEvent?.let { handleItemClicked(it) }
                }
            mBinding?.rvTodayVideo?.let { rvTodayVideo ->
                rvTodayVideo.adapter = todayVideoAdapter
                context?.let {
                    rvTodayVideo.simpleDecor(
                        it,
                        LinearLayout.VERTICAL,
                        8.toPx
                    )
                }
            }
            videoViewModel.filterDayList.notifyObserver()
        }
        lifecycleScope.launch {
            todayVideoAdapter?.loadStateFlow?.map {
                // Paging is treated as finished when the append state reports end of pagination,
                // or when an append error's message contains "404" in any letter case.
                // distinctUntilChanged passes the collector only changes of that flag.
                it.append.endOfPaginationReached || (it.append is LoadState.Error && (it.append as LoadState.Error).error.message?.lowercase()
                    ?.contains("404") == true)
            }?.distinctUntilChanged()?.collect(LoadStateCollector(this@TodayVideosFragment))
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initTouchListener() {
        // With no context, no touch listener is set.
        val context = context ?: return
        touchListener = TodayVideoTouchListener(context, this, mBinding?.tlVideoView?.textureView)
        mBinding?.tlVideoView?.setOnTouchListener(touchListener)
    }

    private fun initView() {
        selectedCameraSerial = arguments?.getString("CAMERA_SERIAL_NUMBER")
        // When no serial is passed and the screen is not opened from today, a camera is chosen
        // only if exactly one exists.
        if (selectedCameraSerial.isNullOrEmpty() && !isFromToday) {
            (viewModel.cameraListLiveData.value
                ?: listOf()).let { list ->
                if (list.size == 1)
                    selectedCameraSerial = list.first().deviceSerial

            }
        }
        initListener()
        observeViewModel()
        timeZoneBroadcastReceiver = context?.registerTimeZoneReceiver {
            handleTimeZoneChange()
        }
    }

    /**
     * True only when an item follows playingItemPos. With 5 items, positions 0 to 3 give true and
     * 4 gives false. With no adapter it compares against 0, so it is always false.
     */
    private fun isInRange() =
        playingItemPos < (todayVideoAdapter?.itemCount?.minus(1) ?: 0)

    internal fun hideSystemWindow() {
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            screenOrientationHelper?.hideSystemUI()
        } else
            screenOrientationHelper?.showSystemUI()

    }

}
