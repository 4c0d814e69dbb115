/*
 * Shows a bottom sheet listing one camera's videos for a single day, using the day timestamp,
 * starting position and camera serial number passed in the fragment arguments. onVendorInit first
 * runs initView, which finds the camera in the shared CameraViewModel and builds the adapter, and
 * then observeViewModel, which reloads paged data whenever VideosViewModel's day filter list
 * changes, marks and scrolls to the playing item, and retitles the sheet with the video count.
 * Tapping an item reports its position through listener and hides the sheet, and the sheet also
 * hides itself in portrait. The binding is cleared in onDestroyView, so every view access goes
 * through mBinding?.
 */
package com.zalmevex.xsafesdk.ui.dialog

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.zalmevex.network.model.CameraDataModel
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.DialogTodayVideosBinding
import com.zalmevex.xsafesdk.ui.adapter.TodayVideoBottomAdapter
import com.zalmevex.xsafesdk.utils.ScreenOrientationHelper
import com.zalmevex.xsafesdk.utils.findCameraDataModel
import com.zalmevex.xsafesdk.utils.getTodayTitle
import com.zalmevex.xsafesdk.utils.isToday
import com.zalmevex.xsafesdk.utils.landDivider
import com.zalmevex.xsafesdk.viewmodel.CameraViewModel
import com.zalmevex.xsafesdk.viewmodel.VideosViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class TodayVideosBottomSheet : Hilt_TodayVideosBottomSheet(), OnClickListener {

    private var mBinding: DialogTodayVideosBinding? = null

    private val viewModel: CameraViewModel by activityViewModels()

    private val videoViewModel: VideosViewModel by activityViewModels()

    private var todayVideoAdapter: TodayVideoBottomAdapter? = null

    private var cameraDataModel: CameraDataModel? = null

    private val screenOrientationHelper by lazy {
        activity?.let { ScreenOrientationHelper(it) }
    }

    /**
     * Day timestamp that drives both the paging query and the title; it stays 0 until initView
     * reads it.
     */
    private var calendarLong: Long = 0

    private var pagerJob: Job? = null

    /**
     * Starting item index, -1 when none; it is passed by value when the adapter is built, so later
     * playback changes reach the adapter only through updatePlayStatus.
     */
    var currentPosition = -1
    /**
     * Set by the caller to receive the tapped position; if it is null, a tap only hides the sheet.
     */
    var listener: ((Int) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View? {
        mBinding = DialogTodayVideosBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onDestroyView() {
        mBinding = null
        super.onDestroyView()
    }

    private fun initRv() {
        // Built after initView has read currentPosition, so initView must set that field before
        // calling initRv.
        todayVideoAdapter = TodayVideoBottomAdapter(currentPosition) { pos, view ->
            handleItemClicked(pos, view)
        }
        mBinding?.rv?.apply {
            adapter = todayVideoAdapter
            this@TodayVideosBottomSheet.context?.let { ctx ->
                landDivider(ctx, todayVideoAdapter?.itemCount ?: 0)
            }
        }
    }

    private fun handleItemClicked(pos: Int, view: View?) {
        listener?.invoke(pos)
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
        screenOrientationHelper?.hideSystemUI()
    }


    override fun onVendorInit() {
        initView()
        observeViewModel()
    }

    override fun onResume() {
        super.onResume()
        /**
         *  when device on resume as landscape and move into background then device rotate when resume state it will be on portrait show
         *  so used hideIfPortrait to hide it
         **/
        hideIfPortrait(resources.configuration)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        hideIfPortrait(newConfig)
    }

    /**
     * @param newConfig Type: <b style="color:#c75b2e;">Configuration</b>
     * if the device rotates to portrait it will hide itself no matter what!
     */
    private fun hideIfPortrait(newConfig: Configuration) {
        // Any other orientation leaves the sheet state unchanged.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
        }
    }

    private fun observeViewModel() {
        viewModel.currentVideoPos.observe(viewLifecycleOwner) {
            it?.let {
                todayVideoAdapter?.updatePlayStatus(it)
                mBinding?.rv?.smoothScrollToPosition(it)
            }
        }

        videoViewModel.filterDayList.observe(viewLifecycleOwner) {
            // collectLatest never returns while the pager keeps emitting, so without this cancel
            // the old and new pagers would both submit data to the adapter.
            pagerJob?.cancel()
            pagerJob = viewLifecycleOwner.lifecycleScope.launch {
                // The emitted filter list is ignored and only triggers a reload; if no camera was
                // found, nothing is loaded.
                val data = cameraDataModel ?: return@launch
                val pager =
                    videoViewModel.fetchPager(arrayListOf(data), calendarLong, isFilter = false)
                // collectLatest suspends for as long as the pager emits, so each filterDayList
                // change cancels the previous collection before starting its own.
                pager?.collectLatest {
                    todayVideoAdapter?.submitData(it)
                }
            }
        }

        videoViewModel.videosCountLiveData.observe(viewLifecycleOwner) { it ->
            updateTitleText(it!!)
        }
    }

    private fun updateTitleText(it: Int) {
        // For example, a count of 5 is formatted into videos_count_title along with either the
        // fixed today label or a title built from calendarLong.
        val getTitle = if (calendarLong.isToday) {
            /* Today's Videos */
            getString(R.string.videos_count_title, "Today's Videos", it)
        } else {
            getString(R.string.videos_count_title, calendarLong.getTodayTitle(), it)
        }
        mBinding?.tvTitle?.text = getTitle
    }


    private fun initView() {
        // Bundle.getLong returns 0 for a missing key, so the elvis default applies only when there
        // are no arguments at all.
        calendarLong = arguments?.getLong("TODAY_VIDEO") ?: 0
        currentPosition = arguments?.getInt("POSITION") ?: -1
        val sNumber = arguments?.getString("CAMERA_SERIAL_NUMBER")
        // A null or unmatched serial number leaves cameraDataModel null, which later makes the
        // pager observer skip loading.
        cameraDataModel = viewModel.cameraListLiveData.findCameraDataModel(sNumber)
        // Routes clicks from the layout's bound views to onClick below.
        mBinding?.clickHandler = this@TodayVideosBottomSheet
        initRv()
    }

    override fun onClick(v: View?) {
        // Only the cancel view hides the sheet, but every click hides the system UI again.
        if (v?.id == R.id.cancel) {
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
        }
        screenOrientationHelper?.hideSystemUI()
    }

}
