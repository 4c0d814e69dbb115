/*
 * Shows a horizontal strip of day timestamps and a paged list of camera videos for the selected
 * day, with filter chips, per-video options and a verification-code gate in front of each video.
 * onVendorInit builds the day list and then takes one of three start-up paths, all of which end
 * with initView or with rebinding the list and its observers. Picking a day sets currentPos and
 * calls loadVideosForCurrentSelection, which reads the local cache while offline and asks the view
 * models to fetch for that day once connected. Filter sheets report back under the
 * "FILTER_BOTTOM_SHEET" result key, which reapplies the shared filterModel to the chips, the
 * counts and the list. currentPos indexes calendarListData and is saved in
 * viewModel.selectedDatePosition so it survives pause and resume.
 */
package com.zalmevex.xsafesdk.ui.fragment

import android.content.BroadcastReceiver
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.OneShotPreDrawListener
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.error.retrofitException
import com.zalmevex.analytics.AnalyticsTracker
import com.zalmevex.database.dataBase.model.videos.TodayVideo
import com.zalmevex.database.encrypt.encrypt
import com.zalmevex.network.exception.RetrofitException
import com.zalmevex.network.model.CameraDataModel
import com.zalmevex.network.model.UserDevicesItem
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.FragmentVideoBinding
import com.zalmevex.xsafesdk.model.DataState
import com.zalmevex.xsafesdk.ui.adapter.ClickEvent
import com.zalmevex.xsafesdk.ui.adapter.VideoAdapter
import com.zalmevex.xsafesdk.ui.adapter.VideoDateAdapter
import com.zalmevex.xsafesdk.ui.dialog.GeneralBottomDialog
import com.zalmevex.xsafesdk.ui.dialog.TodayVideoOptionDialog
import com.zalmevex.xsafesdk.ui.dialog.VerifyCamDialog
import com.zalmevex.xsafesdk.ui.dialog.VideoFilterBottomSheet
import com.zalmevex.xsafesdk.ui.dialog.VideoTimeSlotFilter
import com.zalmevex.xsafesdk.ui.receiver.registerTimeZoneReceiver
import com.zalmevex.xsafesdk.ui.receiver.safeUnregisterReceiver
import com.zalmevex.xsafesdk.utils.*
import com.zalmevex.xsafesdk.utils.customViews.CustomSnackBar
import com.zalmevex.xsafesdk.utils.customViews.CustomToastView
import com.zalmevex.xsafesdk.viewmodel.AccountViewModel
import com.zalmevex.xsafesdk.viewmodel.CameraViewModel
import com.zalmevex.xsafesdk.viewmodel.VideosViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.TimeZone
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Entry-point fragment that also receives the multiple-permission result and the data-bound clicks
 * (clickHandler is set to this in initView).
 */
@AndroidEntryPoint
class VideoFragment : Hilt_VideoFragment(), ActivityResultCallback<Map<String, Boolean>>,
    View.OnClickListener {

    /**
     * Activity-scoped view models, so filter state, camera lists and navigation flags are the same
     * instances other fragments of the activity see.
     */
    internal val viewModel: VideosViewModel by activityViewModels()
    internal val cameraViewModel: CameraViewModel by activityViewModels()
    internal val accountViewModel: AccountViewModel by activityViewModels()
    /**
     * Kept across view destruction: onCreateView reuses an existing binding, and isFresh records
     * whether it was inflated on this pass.
     */
    var mBinding: FragmentVideoBinding? = null

    var videoAdapter: VideoAdapter? = null

    private var permissionDialog: GeneralBottomDialog? = null

    private var mDateAdapter: VideoDateAdapter? = null

    /**
     * Index into calendarListData of the selected day; getCalendarList and onResume overwrite the
     * starting 6 before any load reads it.
     */
    private var currentPos: Int = 6

    private var snackBar: CustomSnackBar? = null

    /**
     * Decides in onVendorInit between full initialisation (true) and only rebinding the list and
     * observers onto a reused view (false).
     */
    private var isFresh: Boolean = true

    /**
     * Registered in onCreate, because activity-result launchers have to be registered before the
     * fragment is started.
     */
    private var requestPermissionReq: ActivityResultLauncher<Array<String>>? = null

    /**
     * The pending video and share flag are stored here so onActivityResult can restart the
     * download or share once storage permission is granted.
     */
    private var downloadTodayVideo: TodayVideo? = null

    private var isShare: Boolean = false

    private var timeZoneBroadCastReceiver: BroadcastReceiver? = null

    /**
     * Number of fully visible date cells, measured once on the first "more" tap and reused as the
     * page size for each later tap.
     */
    private var totalItem: Int = 0

    /**
     * Day timestamps ordered oldest first with today last, so lastIndex is always today's index.
     */
    var calendarListData = listOf<Long>()

    /**
     * isMoreContent is true whenever the first fully visible date is not index 0, meaning older
     * days lie off-screen to the left; a missing or non-linear layout manager yields null, which
     * also counts as true.
     */
    private val recyclerScrollListener: RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val firstCompletelyVisible =
                    (recyclerView.layoutManager as? LinearLayoutManager)
                        ?.findFirstCompletelyVisibleItemPosition()
                mBinding?.isMoreContent = firstCompletelyVisible != 0
            }
        }


    /**
     * Bound to the view lifecycle, so the listener is dropped with the view and added again on
     * each onResume; the result bundle is ignored and only the close event matters.
     */
    private fun addBottomSheetResultListener() {
        safeChildFragmentManager()?.setFragmentResultListener(
            "FILTER_BOTTOM_SHEET", viewLifecycleOwner
        ) { _, _ ->
            handleBottomSheetCloseListener()
        }
    }

    /**
     * Wires the filter chip row: the "more" arrow hides once the last chip is visible, and each
     * chip except bookmark opens its own sheet. The camera chip is only clickable with more than
     * one camera, because with a single camera handleChipFilter and onResume pin it to that
     * camera. The bookmark chip toggles in place and reapplies filters at once.
     */
    private fun addFilterListener() {
        mBinding?.layoutFilter?.hsvFilter?.setOnScrollChangeListener { _, _, _, _, _ ->
            mBinding?.layoutFilter?.also {
                it.flMoreData.visibility = if (it.cgFilter.isLastVisible(it.hsvFilter)) View.GONE
                else View.VISIBLE
            }
        }
        mBinding?.layoutFilter?.apply {
            chipSort.isSelected = true
            if ((cameraViewModel.cameraListLiveData.value?.size ?: 0) > 1) {
                chipAllCamera.setOnClickListener { showCameraFilterDialog() }
            }
            chipStorage.setOnClickListener { showStorageFilterDialog() }
            chipTimeSlot.setOnClickListener { showTimeSlotFilterDialog() }
            chipAllDetection.setOnClickListener { showDetectionFilterDialog() }
            chipSort.setOnClickListener { showSortFilterDialog() }
            chipDurationSort.setOnClickListener { showDurationSortFilterDialog() }
            chipBookMark.setOnClickListener {
                it.isSelected = !it.isSelected
                viewModel.filterModel.isBookMark = it.isSelected
                handleBottomSheetCloseListener()
            }
            flMoreData.setOnClickListener {
                // Scrolls to the full content width, and the scroll view clamps that to the row's
                // end.
                hsvFilter.smoothScrollTo(hsvFilter.getChildAt(0)?.measuredWidth ?: 0, 0)
            }
        }
    }

    /**
     * On API 33 and later it returns true without a check. Below that it returns false and
     * launches the request when permission is missing, so the caller stops and onActivityResult
     * resumes the job.
     */
    private fun checkStoragePermission(): Boolean {
        if (Build.VERSION.SDK_INT >= 33) {
            return true
        }
        return CommonUtils.checkPermission(context, AppConstants.PermissionName.STORAGE).also {
            if (!it) {
                requestPermissionReq?.launch(AppConstants.PermissionName.STORAGE.toTypedArray())
            }
        }
    }

    /**
     * Clears a time-slot filter that cannot match yet on today's date. timeDiff is the time
     * elapsed since the selected day's timestamp, and the combined condition holds exactly when
     * timeDiff is below the range start. Example: range 36000000..43199999 ms, now 28800000 ms
     * into the day, so 28800000 < 36000000 and the slot is reset. A null range becomes 0..0 and is
     * never cleared, because timeDiff is never below 0.
     */
    private fun checkTimeSlotToday() {
        calendarListData.also { it ->
            if (currentPos in it.indices) {
                it[currentPos].also { timeInMillis ->
                    viewModel.filterModel.timeSlot?.also { time ->
                        if (timeInMillis.isToday()) {
                            val timeDiff = abs(System.currentTimeMillis() - timeInMillis)
                            val timeRange =
                                (time.timeRange ?: IntRange(0, 0))
                            if ((timeDiff > timeRange.last || timeRange.first > timeDiff) &&
                                timeDiff < timeRange.first
                            ) {
                                viewModel.filterModel.timeSlot = null
                                mBinding?.layoutFilter?.let {
                                    it.chipTimeSlot.text = getString(R.string.time_slot)
                                    it.chipTimeSlot.isSelected = false
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs the status fetch on the IO scope only after the connectivity callback fires and only if
     * the fragment is still active.
     */
    private fun fetchCameraStatus() {
        internetDialog?.internetCallback {
            if (!isActive) return@internetCallback
            viewLifeCycleScope.launch(localIOScope) {
                fetchCameraStatusData()
            }
        }
    }

    /**
     * Builds one timestamp per day going backwards from today: 30 days when cameras exist,
     * otherwise 1. It also resets currentPos to today.
     */
    private fun getCalendarList(): List<Long> {
        val dateList = arrayListOf<Long>()

        val calendar = Calendar.getInstance(TimeZone.getDefault())
        calendar.setDayStart()
        val count = if (cameraViewModel.cameraListLiveData.value.isNullOrEmpty()) 1 else 30

        for (i in 0 until count) {
            dateList.add(calendar.timeInMillis)
            calendar.add(Calendar.DATE, -1)
        }

        // Set before reversing: in the 30-day case today sits at index 0 and lastIndex is 29, and
        // after the reversal index 29 holds today, so currentPos selects today.
        currentPos = dateList.lastIndex
        // Oldest day first, today last
        return dateList.reversed()
    }

    /**
     * Does nothing unless the filter changed or currentPos is outside the day list. Otherwise it
     * refreshes the chips, re-notifies filterDayList so the initObserver observer reloads the
     * list, updates the count and SD state for the selected day, and stores the filter.
     */
    private fun handleBottomSheetCloseListener() {
        if (!viewModel.isFilterModified()) return
        calendarListData.safeGetOrNull(currentPos)?.run {
            handleChipFilter()
            viewModel.filterDayList.notifyObserver()
            viewModel.updateVideoCount(this, cameraViewModel.cameraListLiveData.value ?: arrayListOf())
            viewModel.updateSDCardStatus(this)
            viewModel.storeCurrentFilter()
        }
    }

    /**
     * Mirrors viewModel.filterModel onto the chips. When no camera is chosen and exactly one
     * exists, that camera is shown as selected. Storage codes are 2 for SD card and 1 for cloud,
     * and duration codes are 1 to 3; any other value shows the neutral label with the chip
     * unselected.
     */
    private fun handleChipFilter() {
        mBinding?.layoutFilter?.apply {
            viewModel.filterModel.camList.also {
                chipAllCamera.isSelected = it.isNotEmpty()
                if (it.isNotEmpty()) {
                    chipAllCamera.text = it.map { cam -> cam.camName }.joinToString()
                } else {
                    if (cameraViewModel.cameraListLiveData.value?.size == 1) {
                        selectFirstCamera()
                    } else {
                        chipAllCamera.text = getString(R.string.all_camera)
                    }
                }
            }
            chipBookMark.isSelected = viewModel.filterModel.isBookMark
            chipStorage.isSelected = viewModel.filterModel.storageType != null
            chipStorage.text = when (viewModel.filterModel.storageType) {
                2 -> getString(R.string.sd_card)
                1 -> getString(R.string.cloud)
                else -> getString(R.string.storage)
            }

            chipSort.isSelected = true
            chipSort.text = getString(
                if (viewModel.filterModel.isDesc)
                    R.string.desc_order
                else
                    R.string.asc_order
            )

            viewModel.filterModel.timeSlot.also {
                chipTimeSlot.isSelected = it != null
                if (it == null) {
                    chipTimeSlot.text = getString(R.string.time_slot)
                } else {
                    chipTimeSlot.text = it.timeString
                }
            }

            chipDurationSort.isSelected = viewModel.filterModel.duration != null
            chipDurationSort.text = when (viewModel.filterModel.duration) {
                1 -> getString(R.string.under_1)
                2 -> getString(R.string.above_1)
                3 -> getString(R.string.above_30)
                else -> getString(R.string.duration)
            }

            chipAllDetection.isSelected =
                viewModel.filterModel.detectionType != null

            // Width 0 means the chip group has not been laid out yet, so isLastVisible cannot be
            // measured. The listener removes itself so the check runs only once.
            if (cgFilter.width == 0) {
                cgFilter.viewTreeObserver.addOnGlobalLayoutListener(
                    object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            cgFilter.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            flMoreData.visibility = if (cgFilter.isLastVisible(hsvFilter)) View.GONE
                            else View.VISIBLE
                        }
                    }
                )
            } else {
                flMoreData.visibility = if (cgFilter.isLastVisible(hsvFilter)) View.GONE
                else View.VISIBLE
            }
        }
    }

    /**
     * Called from the connectivity listener set in onResume: offline shows the persistent snack
     * bar, any other state removes it.
     */
    private fun handleConnectivity() {
        if (internetDialog?.isConnected == false) {
            showNoInternetSnackBar()
        } else {
            snackBar?.dismiss()
            snackBar = null
        }
    }

    /**
     * Only a successful deletion shows a toast; false is ignored.
     */
    private fun handleDeleteState(success: Boolean) {
        if (!success) return

        activity?.also {
            CustomToastView.showToast(
                it, this.getString(R.string.video_deleted_txt)
            )
        }
    }

    /**
     * Deletion waits for the connectivity callback, and a null item is dropped inside it.
     */
    private fun handleDeleteUI(item: TodayVideo?) {
        internetDialog?.internetCallback {
            if (!isActive) return@internetCallback
            viewModel.deleteVideoFromList(item ?: return@internetCallback)
        }
    }

    /**
     * Handles a card click. clickedItem 1 opens the day's video list, 2 opens the options menu and
     * 3 toggles bookmark. Any camera with an empty or missing verification code goes through
     * showVerifyDialog first, except for bookmarks. The analytics position is 1-based.
     */
    private fun handleItemClick(it: ClickEvent?) {
        it?.also { obj ->
            val valid = IntRange(0, videoAdapter?.itemCount?.minus(1) ?: 0)
            if (obj.selectedAdapterPosition !in valid) return

            val selectedData = videoAdapter?.safePeek(obj.selectedAdapterPosition)
            val camera: CameraDataModel? =
                cameraViewModel.cameraListLiveData.value?.find { it.deviceSerial == selectedData?.deviceSerial }

            AnalyticsTracker.trackUserEvent(
                "video_selected",
                "videoList",
                null,
                CommonUtils.getRunningTime(selectedData?.duration ?: 0L),
                camera?.deviceSerial ?: "",
                null,
                null,
                (obj.selectedAdapterPosition + 1).toString(),
                null,
                "card_arrow"
            )

            // Bookmarking needs no verification code, so clickedItem 3 skips the dialog.
            if (camera?.verificationCode.isNullOrEmpty() && obj.clickedItem != 3) {
                showVerifyDialog(
                    camera,
                    obj.selectedAdapterPosition,
                    obj.clickedItem,
                    obj.view,
                    obj.isMoreVisible
                )
                return
            }

            when (obj.clickedItem) {
                1 -> {
                    showVideoListFragment(
                        obj.selectedAdapterPosition,
                        obj.view,
                        camera?.deviceSerial,
                        obj.isMoreVisible
                    )
                }

                2 -> {
                    // Options are offered only for subscribed cameras; any other camera shows the
                    // renew snack bar.
                    if (camera?.isSubscribed == true) {
                        showOptionDialog(obj.selectedAdapterPosition)
                    } else {
                        activity?.also { CustomSnackBar.showRenew(it) }
                    }
                }

                3 -> {
                    AnalyticsTracker.trackUserEvent(
                        "bookmark",
                        "todayVideos",
                        null,
                        obj.isBookMarked.toString(),
                        null,
                        null,
                        null,
                        null,
                        null,
                        "card_arrow"
                    )
                    // Sets the bookmark state on the paged item itself so the card reflects it,
                    // then persists it through addBookMark.
                    selectedData?.isBookMark = obj.isBookMarked == true
                    selectedData?.let { viewModel.addBookMark(it) }
                }

                else -> {}
            }
        }
    }

    /**
     * Offers to open settings when FileUtils reports no storage room, before any download starts.
     */
    private fun handlePhoneMemoryFull() {
        safeChildFragmentManager()?.also { fragment ->
            fragment.showDialog(
                getString(R.string.phone_memory_full),
                "",
                getString(R.string.ok),
                true,
                getString(R.string.phone_memory_desc),
                { activity?.launchSettings() }
            )
        }
    }

    /**
     * Flags the "filtered but empty" state when the adapter holds no items and a filter is active.
     */
    private fun handleToolBar() {
        mBinding?.filterVideoEmpty =
            videoAdapter?.itemCount == 0 && mBinding?.hasFilter == true
    }

    /**
     * Handles a code entered in the verify dialog. It encrypts the code and, only when pos is a
     * current adapter position, stores it on the item and through the view model; otherwise it
     * returns and nothing opens. It then continues the original click (2 opens options, anything
     * else opens the video list) and passes the code on to the camera list through handleVc.
     */
    private fun handleVCCode(
        pos: Int,
        it: Int?,
        result: String,
        camera: CameraDataModel?,
        view: View?,
        isMoreVisible: Boolean?
    ) {
        val encryptedPwd = result.encrypt(false)
        val isVcUpdated = (0 until (videoAdapter?.itemCount ?: 0)).contains(pos)
        if (isVcUpdated) {
            viewModel.updateVerificationCode(
                videoAdapter?.safePeek(pos)?.deviceSerial,
                encryptedPwd
            )
            videoAdapter?.peek(pos)?.also { item -> item.verificationCode = encryptedPwd }
        } else {
            return
        }
        when (it) {
            2 -> {
                if (camera?.isSubscribed == true) {
                    showOptionDialog(pos)
                } else {
                    activity?.also { CustomSnackBar.showRenew(it) }
                }
            }

            else -> {
                showVideoListFragment(pos, view, camera?.deviceSerial, isMoreVisible)
            }
        }
        handleVc(pos, encryptedPwd)
    }

    /**
     * After a 100 ms delay it finds the camera whose serial matches the item at pos, sets its
     * code, and re-posts the camera list so observers pick up the change. When no item is found
     * the serial is the empty string.
     */
    private fun handleVc(pos: Int, pwd: String) {
        lifecycleScope.launch {
            delay(100)
            if (IntRange(0, videoAdapter?.itemCount ?: 0).contains(pos)) {
                (videoAdapter?.safePeek(pos)?.deviceSerial ?: "").also { sr ->
                    cameraViewModel.cameraListLiveData.value?.find { it.deviceSerial == sr }
                        ?.also { it.verificationCode = pwd }
                    // Re-posts the same list so observers see the changed verification code.
                    // postValue delivers it on the next main-thread pass.
                    cameraViewModel.cameraListLiveData.postValue(cameraViewModel.cameraListLiveData.value)
                    viewModel.updateVerificationCode(sr, pwd)
                }
            }
        }
    }

    /**
     * has30 is true when any camera's cloudStorageType differs from "7". The older-videos text
     * appears only without such a camera and when the selected day is more than 7 days back:
     * lastIndex 29 and currentPos 20 give 9 > 7. The list returns to the top after 100 ms only
     * when it has data.
     */
    fun handleVideoListStatus(hasData: Boolean) {
        mBinding?.hasVideo = hasData
        val has30 =
            cameraViewModel.cameraListLiveData.value?.any { it.cloudStorageType != "7" } == true

        mBinding?.olderText =
            if (has30) false else calendarListData.lastIndex - currentPos > 7
        mBinding?.has30 = has30
        mBinding?.filterVideoEmpty = !hasData && viewModel.hasFilter()
        mBinding?.rvVideo?.postDelayed({
            if (hasData) {
                mBinding?.rvVideo?.smoothScrollToPosition(0)
            }
        }, 100)
    }

    /**
     * Initialises the camera SDK with the device list once the connectivity callback fires and the
     * fragment is still active and attached.
     */
    private fun initCamSdk(userInfo: List<UserDevicesItem>) {
        internetDialog?.internetCallback {
            if (!isActive) return@internetCallback

            activity?.apply {

                cameraViewModel.camSdkInit(
                    userInfo,
                    CommonUtils.initDeviceType(),
                    application
                )
            }
        }
    }

    /**
     * A tap on a date stores the position in currentPos and in viewModel.selectedDatePosition,
     * retitles the header from that day's timestamp and reloads. Start-up shows the last entry,
     * today, both in the title and by scrolling to it after 100 ms.
     */
    private fun initDateRv(list: List<Long>) {
        mBinding?.hasCamera = true
        mDateAdapter = VideoDateAdapter(list) {
            currentPos = it
            viewModel.selectedDatePosition = it
            mBinding?.tvTodayTitle?.text =
                CommonUtils.getDateTime("EEE, dd MMM", list[it], context)
            loadVideosForCurrentSelection()
        }
        mBinding?.dateTab?.apply {
            adapter = mDateAdapter
            itemAnimator = DefaultItemAnimator()
            isNestedScrollingEnabled = false
            addOnScrollListener(recyclerScrollListener)
            mBinding?.tvTodayTitle?.text =
                CommonUtils.getDateTime("EEE, dd MMM", list[list.size - 1], context)
            this@VideoFragment.context?.also { ctx ->
                layoutManager = LinearLayoutManager(ctx, LinearLayoutManager.HORIZONTAL, false)
                ContextCompat.getDrawable(ctx, R.drawable.date_space)?.run {
                    addItemDecoration(ItemDecoration(this))
                }
            }
            postDelayed({
                smoothScrollToPosition(list.size - 1)
            }, 100)
        }
    }

    /**
     * Used on the direct-launch path. A device list from the account model initialises the camera
     * SDK, and an error initialises it with an empty list. Errors of NETWORK kind show no API
     * snack bar, which leaves them to the connectivity snack bar.
     */
    private fun initDirectObserver() {
        accountViewModel.myDevicesDataModel.observe(viewLifecycleOwner) { dataState ->
            when (dataState) {
                is DataState.Loading -> handleLoader(true)
                is DataState.Success -> {
                    initCamSdk(dataState.data)
                }

                is DataState.Error -> {
                    initCamSdk(arrayListOf())

                    val ex = dataState.exception?.retrofitException
                    if (ex?.kind != RetrofitException.Kind.NETWORK) {
                        activity?.apply {
                            CustomSnackBar.showApiError(
                                this, dataState.getErrorMessage(this)
                            )
                        }
                    }
                }

                is DataState.Logout -> {
                    handleLoader(false)
                    resetDataLogout()
                }

                else -> {

                }
            }
        }

        // The first non-empty camera list removes these observers, then rebuilds the day list for
        // the now-known camera count and runs initView, so that start-up happens once.
        cameraViewModel.cameraListLiveData.observe(viewLifecycleOwner) {
            if (!it.isNullOrEmpty()) {
                resetObserver()
                calendarListData = getCalendarList()
                initView()
            }
        }
    }

    /**
     * Binds the list-related LiveData. Each filterDayList emission starts
     * observeVideosForSelectedDate in lifecycleScope, which is how filter and day changes reach
     * the list.
     */
    private fun initObserver() {
        viewModel.filterDayList.observe(viewLifecycleOwner) {
            lifecycleScope.launch {
                observeVideosForSelectedDate()
            }
        }

        viewModel.sdCardState.observe(viewLifecycleOwner) {
            // The storage chip is shown while the SD-card filter is active, or when the SD state
            // is true.
            mBinding?.layoutFilter?.setShowStorage(viewModel.filterModel.storageType == 2 || it == true)
        }

        viewModel.videosCountLiveData.observe(viewLifecycleOwner) {
            mBinding?.tvTodayNo?.text = getString(R.string.today_video_no, it)
            handleChipFilter()
        }

        // null is ignored. false stops the pull-to-refresh spinner, and the loader follows the
        // value.
        viewModel.loading.observe(viewLifecycleOwner) {
            if (it != null) {
                if (it == false) {
                    mBinding?.pullToRefresh?.isRefreshing = false
                }
                handleLoader(it == true)
            }
        }

        viewModel.videoDeleted.observe(viewLifecycleOwner) {
            if (it != null) {
                handleDeleteState(it)
            }
        }

        // The reselect signal is consumed by posting null, so it triggers only one scroll.
        cameraViewModel.isReselectedScroll.observe(viewLifecycleOwner) {
            if (it != null) {
                scrollTop()
                cameraViewModel.isReselectedScroll.postValue(null)
            }
        }
    }

    /**
     * Creates the paged adapter and watches only the refresh load state. distinctUntilChanged
     * skips repeated states, and each switch to NotLoading reports on the main thread whether any
     * item loaded.
     */
    private fun initRecyclerView() {
        videoAdapter = VideoAdapter(accountViewModel.showSDStatus()) {
            handleItemClick(it)
        }
        mBinding?.rvVideo?.apply {
            adapter = videoAdapter

            this@VideoFragment.context?.also { simpleDecor(it, 1, 32.toPx) }
        }

        viewLifecycleOwner.lifecycleScope.launch(localIOScope) {
            videoAdapter?.loadStateFlow?.let {
                it.map { loadStates -> loadStates.refresh }
                    .distinctUntilChanged()
                    .collect { loadState ->
                        withContext(Dispatchers.Main) {
                            if (loadState is LoadState.NotLoading) {
                                handleVideoListStatus((videoAdapter?.itemCount ?: 0) > 0)
                            }
                        }
                    }
            }
        }
    }

    /**
     * Direct-launch start-up: shows the loader, clears filters, then waits for the device and
     * camera data through initDirectObserver before initView runs.
     */
    private fun initVendor() {
        handleLoader(true)
        viewModel.resetFilter()
        initDirectObserver()
        fetchCameraStatus()
    }

    /**
     * Observers are bound before the date strip and the first load, so the first results are not
     * missed. The time-zone receiver rebuilds the days when the zone changes and is unregistered
     * in onDestroy.
     */
    private fun initView() {
        handleToolBar()
        initObserver()
        initDateRv(calendarListData)
        initRecyclerView()
        mBinding?.pullToRefresh?.setOnRefreshListener(mBinding?.rvVideo) {
            loadVideosForCurrentSelection(true)
        }
        addFilterListener()
        mBinding?.clickHandler = this
        loadVideosForCurrentSelection()
        timeZoneBroadCastReceiver = context?.registerTimeZoneReceiver {
            resetTimeForTimeZone()
        }
    }

    /**
     * True only when a navigation target is pending and no cameras are loaded yet. In that case it
     * consumes the target by posting null.
     */
    private fun isDirectLaunch(): Boolean {
        var isNavigated = false
        if (cameraViewModel.navigationPageValue.value != null &&
            cameraViewModel.cameraListLiveData.value.isNullOrEmpty()
        ) {
            isNavigated = true
            cameraViewModel.navigationPageValue.postValue(null)
        }
        return isNavigated
    }

    /**
     * Before fetching, every unsubscribed camera gets its expiredTime from the device info pair
     * with the matching serial (first is the serial, second the value), or 0 when none matches.
     * Online fetches go to the network for the day at pos, with the swipe flag passed through;
     * otherwise the cache is used.
     */
    private fun loadRvForPos(pos: Int, isFromSwipe: Boolean) {
        val camListData = cameraViewModel.cameraListLiveData.value ?: arrayListOf()

        val deviceInfoList = accountViewModel.getDeviceInfo()
        camListData.filterNot { it.isSubscribed }.forEach { item ->
            item.expiredTime =
                deviceInfoList.find { it.first == item.deviceSerial }?.second ?: 0
        }

        if (internetDialog?.isConnected == true) {
            viewModel.fetchVideosForDevices(
                camListData,
                calendarListData[pos],
                isFromSwipe
            )
        } else {
            viewModel.fetchVideosFromCache(camListData, calendarListData[pos])
        }
    }

    /**
     * Offline variant: shows the no-internet bar, applies the same expiredTime step and reads only
     * the cache.
     */
    private fun loadRvForPosFromCache(pos: Int) {
        showNoInternetSnackBar()

        val camListData = cameraViewModel.cameraListLiveData.value ?: arrayListOf()

        val deviceInfoList = accountViewModel.getDeviceInfo()
        camListData.filterNot { it.isSubscribed }.forEach { item ->
            item.expiredTime =
                deviceInfoList.find { it.first == item.deviceSerial }?.second ?: 0
        }

        viewModel.fetchVideosFromCache(camListData, calendarListData[pos])
    }

    /**
     * Does nothing without cameras, apart from updating hasCamera. Offline, it shows cached videos
     * at once. The internetCallback block then loads from the network for currentPos, and the
     * swipe flag marks pull-to-refresh loads.
     */
    private fun loadVideosForCurrentSelection(isFromSwipe: Boolean = false) {
        val isCameraLists = !cameraViewModel.cameraListLiveData.value.isNullOrEmpty()
        mBinding?.hasCamera = isCameraLists

        if (!isCameraLists) return

        checkTimeSlotToday()

        if (internetDialog?.isConnected == false) {
            loadRvForPosFromCache(currentPos)
        }
        internetDialog?.internetCallback {
            if (!isActive) return@internetCallback
            loadRvForPos(currentPos, isFromSwipe)
        }
    }

    /**
     * Returns the video list to its first item.
     */
    private fun resetData() {
        mBinding?.rvVideo?.smoothScrollToPosition(0)
    }

    /**
     * Clears filters and scrolls to today. After 100 ms it clicks today's date cell so that the
     * date adapter's callback runs the normal selection and load path.
     */
    private fun resetDateAndFilter() {
        viewModel.resetFilter()
        val pos = calendarListData.size - 1
        mBinding?.dateTab?.smoothScrollToPosition(pos)
        Handler(Looper.getMainLooper())
            .postDelayed({
                mBinding?.dateTab?.findViewHolderForAdapterPosition(pos)?.itemView?.performClick()
            }, 100)
    }

    /**
     * Detaches the start-up observers so they cannot fire again after initView has run.
     */
    private fun resetObserver() {
        cameraViewModel.cameraListLiveData.removeObservers(viewLifecycleOwner)
        accountViewModel.myDevicesDataModel.removeObservers(viewLifecycleOwner)
        cameraViewModel.loading.removeObservers(viewLifecycleOwner)
    }

    /**
     * Runs when the time zone changes: rebuilds the days in the new zone, selects today in the
     * fragment, view model and adapter, empties the paged list so stale rows vanish, reloads and
     * retitles the header.
     */
    private fun resetTimeForTimeZone() {
        if (!isActive) return
        handleLoader(true)
        calendarListData = getCalendarList()
        mDateAdapter?.dateList = calendarListData
        currentPos = calendarListData.lastIndex
        viewModel.selectedDatePosition = currentPos
        mDateAdapter?.isSelectedPos = currentPos
        mDateAdapter?.notifyDataSetChanged()
        videoAdapter?.submitData(viewLifecycleOwner.lifecycle, PagingData.empty())
        videoAdapter?.notifyDataSetChanged()
        loadVideosForCurrentSelection()
        mBinding?.tvTodayTitle?.text =
            CommonUtils.getDateTime("EEE, dd MMM", calendarListData.last(), context)
    }

    /**
     * Scrolls the list up, then after 100 ms selects today: it taps today's cell when another day
     * is selected, or reloads today directly when today is already selected.
     */
    private fun scrollTop() {
        viewLifeCycleScope.launch {
            mBinding?.rvVideo?.smoothScrollToPosition(0)
            delay(100)
            val currentIndex = mDateAdapter?.isSelectedPos ?: 0
            val pastIndex = mDateAdapter?.dateList?.lastIndex ?: 0

            if (currentIndex != pastIndex) {
                mBinding?.dateTab?.findViewHolderForAdapterPosition(pastIndex)?.itemView?.performClick()
            } else {
                loadRvForPos(pastIndex, false)
            }
        }
    }

    /**
     * Shows the first camera's device name on the camera chip; the filter sheets use camName
     * instead.
     */
    private fun selectFirstCamera() {
        mBinding?.layoutFilter?.chipAllCamera?.isSelected = true
        mBinding?.layoutFilter?.chipAllCamera?.text =
            cameraViewModel.cameraListLiveData.value?.safeGetOrNull(0)?.deviceName
    }

    private fun showCameraFilterDialog() {
        showFilterDialog(VideoFilterBottomSheet.getInstance(0))
    }

    private fun showDetectionFilterDialog() {
        showFilterDialog(VideoFilterBottomSheet.getInstance(1))
    }

    private fun showDurationSortFilterDialog() {
        showFilterDialog(VideoFilterBottomSheet.getInstance(4))
    }

    /**
     * Shows the sheet only when a usable child fragment manager exists. Callers pass sheet types 0
     * camera, 1 detection, 2 storage, 3 sort and 4 duration.
     */
    private fun showFilterDialog(fragment: VideoFilterBottomSheet) {
        val manager = safeChildFragmentManager()
        if (manager != null) {
            fragment.show(manager, fragment.tag)
        }
    }

    /**
     * Replaces any current bar with one that cannot be cancelled. Its callback with true removes
     * the bar and reloads the selected day.
     */
    private fun showNoInternetSnackBar() {
        mBinding?.pullToRefresh?.isRefreshing = false
        snackBar?.dismiss()
        activity?.also { act ->
            snackBar = CustomSnackBar.showNetworkErrorNotCancellable(act) {
                if (it) {
                    snackBar?.dismiss()
                    snackBar = null
                    loadVideosForCurrentSelection()
                }
            }
        }
    }

    /**
     * Fills in a missing verification code on the item from the matching camera before passing it
     * to the menu. Choices are 0 share, 1 download and 2 delete, and each is refused with the
     * offline bar when disconnected. The chosen item is kept so a permission grant can resume the
     * job.
     */
    private fun showOptionDialog(position: Int) {
        val optionDialog = TodayVideoOptionDialog()
        if (!IntRange(0, videoAdapter?.itemCount ?: 0).contains(position)) return
        val video = videoAdapter?.safePeek(position)?.apply {
            if (verificationCode.isNullOrEmpty()) {
                verificationCode =
                    cameraViewModel.cameraListLiveData.value?.find { it.deviceSerial == this.deviceSerial }?.verificationCode
            }
        }
        optionDialog.arguments = Bundle().apply {
            putParcelable("TODAY_VIDEO", video)
            putBoolean("LAUNCH_FROM_TODAY", false)
        }
        optionDialog.moreOptionsListener = object : TodayVideoOptionDialog.MoreOptionsListener {
            override fun onOptionSelected(it: Int, obj: TodayVideo?) {
                downloadTodayVideo = obj
                if (internetDialog?.isConnected == false) {
                    showNoInternetSnackBar()
                    return
                }
                when (it) {
                    0 -> {
                        isShare = true
                        if (checkStoragePermission()) {
                            startService(item = obj, isShare = true)
                        }
                    }

                    1 -> {
                        isShare = false
                        if (checkStoragePermission()) {
                            startService(item = obj, isShare = false)
                        }
                    }

                    2 -> {
                        handleDeleteUI(video)
                        activity?.also {
                            CustomToastView.showToast(
                                it, getString(R.string.video_deleted_txt)
                            )
                        }
                    }
                }
            }

            override fun onClosed() {}
        }
        safeChildFragmentManager()?.also {
            optionDialog.show(it, optionDialog.tag)
        }
    }

    /**
     * The dialog reference is cleared on either button, so onActivityResult can show it again only
     * after it closes.
     */
    private fun showPermError() {
        this.permissionDialog = safeChildFragmentManager()?.let {
            val dialog = it.showDialog(
                getString(R.string.storage_permission_title),
                getString(R.string.storage_permission_msg),
                getString(R.string.storage_go_to_permission),
                false,
                onPositiveClick = {
                    permissionDialog = null
                    activity?.launchSettings()
                },
                onCloseClicked = { permissionDialog = null }
            )
            dialog
        }
    }

    private fun showSortFilterDialog() {
        showFilterDialog(VideoFilterBottomSheet.getInstance(3))
    }

    private fun showStorageFilterDialog() {
        showFilterDialog(VideoFilterBottomSheet.getInstance(2))
    }

    /**
     * Tells the sheet whether the selected day is today, plus the current slot group (-1 when the
     * group is null).
     */
    private fun showTimeSlotFilterDialog() {
        val dialog = VideoTimeSlotFilter()
        val bundle = Bundle().apply {
            putBoolean("TODAY_VIDEO", calendarListData[currentPos].isToday())
            viewModel.filterModel.timeSlot?.also {
                putInt("TIME_SLOT_GROUP", it.timeGroup ?: -1)
            }
        }
        dialog.arguments = bundle
        safeChildFragmentManager()?.also {
            dialog.show(it, dialog.tag)
        }
    }

    /**
     * A null code from the dialog is ignored. Otherwise handleVCCode receives the original
     * position, click type, view and visibility flag.
     */
    private fun showVerifyDialog(
        camera: CameraDataModel?, position: Int, clickType: Int?, view: View?, visible: Boolean?
    ) {
        val verifyDialog = VerifyCamDialog()
        verifyDialog.listener = { code ->
            code?.also {
                handleVCCode(
                    position, clickType, it, camera, view, visible
                )
            }
        }
        verifyDialog.arguments = Bundle().apply {
            putParcelable("CAMERA_DATA", camera)
        }
        safeChildFragmentManager()?.also {
            verifyDialog.show(it, verifyDialog.tag)
        }
    }

    /**
     * Opens the per-day video screen for the selected day. A shared-element transition is added
     * only when the card view has a non-empty transition name, and any navigation exception is
     * caught and printed.
     */
    private fun showVideoListFragment(
        pos: Int, view: View?, serialNumber: String?, isMoreVisible: Boolean?
    ) {
        if (currentPos !in calendarListData.indices) return

        val bundle = Bundle().apply {
            putInt("TODAY_VIDEO_POS", pos)
            putLong("TODAY_VIDEO", calendarListData[currentPos])
            putBoolean("LAUNCH_FROM_TODAY", false)
            putString("CAMERA_SERIAL_NUMBER", serialNumber)
            putBoolean("MORE_VISIBLE", isMoreVisible == true)
        }
        try {
            val transitionElement: FragmentNavigator.Extras? =
                if (view == null || view.transitionName.isNullOrEmpty()) {
                    null
                } else {
                    bundle.putString("TRANSITION_NAME", view.transitionName ?: "")
                    FragmentNavigatorExtras(view to (view.transitionName ?: ""))
                }

            findNavigationController()?.safeNavigate(
                R.id.videosFragment,
                R.id.action_videosFragment_to_todayVideosFragment,
                bundle,
                transitionElement
            )
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Checks for phone storage first, then starts the download or share block on the main scope
     * once the connectivity callback fires and the fragment is still active.
     */
    private fun startService(item: TodayVideo?, isShare: Boolean = false) {
        context?.also {
            if (!FileUtils.isStorageAvailable(it)) {
                handlePhoneMemoryFull()
                return
            }
            internetDialog?.internetCallback {
                if (!isActive) return@internetCallback
                viewLifeCycleScope.launch(localMainScope) {
                    StartServiceBlock(item, it, isShare)()
                }
            }
        }
    }

    /**
     * Ignores results that do not cover every storage permission. A full grant resumes the stored
     * request. A denial with no rationale left sends the user to the settings dialog, unless that
     * dialog is already open.
     */
    override fun onActivityResult(grantResult: Map<String, Boolean>) {
        val granted = grantResult.values.all { it }
        if (!grantResult.keys.containsAll(AppConstants.PermissionName.STORAGE)) return
        if (granted) {
            startService(downloadTodayVideo, isShare)
        } else if (!shouldShowRequestPermissionRationale(AppConstants.PermissionName.STORAGE[0])) {
            if (permissionDialog == null) {
                showPermError()
            }
        }
    }

    /**
     * The date-strip "more" tap pages back by the count of fully visible cells, measured on the
     * first tap. Example: first 10 and last 16 give totalItem 6, so the strip scrolls to 4; a
     * negative target is clamped to 0.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.fl_more_data -> {
                val manager = (mBinding?.dateTab?.layoutManager as? LinearLayoutManager)
                val firstItem = manager?.findFirstCompletelyVisibleItemPosition() ?: 0
                if (totalItem == 0) {
                    val lastItem = manager?.findLastCompletelyVisibleItemPosition() ?: 0
                    totalItem = abs((firstItem - lastItem))
                }
                mBinding?.dateTab?.smoothScrollToPosition(firstItem.minus(totalItem).takeIf { it >= 0 }
                    ?: 0)
            }
        }
    }

    /**
     * The launcher is registered here, before the fragment starts, with this fragment receiving
     * the result.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        requestPermissionReq =
            registerForActivityResult(
                ActivityResultContracts.RequestMultiplePermissions(),
                this@VideoFragment
            )
        AnalyticsTracker.screenName = "videos"
        AnalyticsTracker.trackPageLoad("pageOpen", "videosPage")
        super.onCreate(savedInstanceState)
    }

    /**
     * isFresh is true only when no binding survives from an earlier view, and only then is the
     * layout inflated.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        isFresh = mBinding == null
        if (isFresh) {
            mBinding = FragmentVideoBinding.inflate(inflater, container, false)
        }
        return mBinding?.root
    }

    /**
     * Unregisters the time-zone receiver, drops the connectivity listener and clears the shared
     * filter so the next visit starts unfiltered.
     */
    override fun onDestroy() {
        context?.safeUnregisterReceiver(timeZoneBroadCastReceiver)
        timeZoneBroadCastReceiver = null
        internetDialog?.clearListener()
        viewModel.filterModel.resetFilter()
        super.onDestroy()
    }

    /**
     * The connectivity listener lives only while the fragment is resumed.
     */
    override fun onPause() {
        super.onPause()
        internetDialog?.connectivityListener = null
    }

    /**
     * Restores the selected day from the view model and re-pins a single camera on its chip. It
     * reattaches the connectivity listener, shows the offline bar when needed, then reattaches the
     * filter result listener and reapplies any filter change made while paused.
     */
    override fun onResume() {
        super.onResume()
        currentPos = viewModel.selectedDatePosition
        if ((cameraViewModel.cameraListLiveData.value?.size ?: 0) == 1) {
            selectFirstCamera()
        }
        internetDialog?.connectivityListener = {
            handleConnectivity()
        }
        if (internetDialog?.isConnected == false) {
            showNoInternetSnackBar()
        }
        addBottomSheetResultListener()
        handleBottomSheetCloseListener()
    }

    override fun onStart() {
        AnalyticsTracker.trackPageLoad("pageLoaded", "videosPage")
        super.onStart()
    }

    /**
     * Rebuilds the day list and has the view model delete videos older than its cut-off for the
     * known cameras. A fresh view either waits for device data (direct launch) or initialises at
     * once. A reused view consumes any pending navigation by returning to today with filters
     * cleared, then rebinds the adapter and observers.
     */
    override fun onVendorInit() {
        calendarListData = getCalendarList()
        viewModel.deleteVideosBeforeTimeStamp(cameraViewModel.cameraListLiveData.value ?: arrayListOf())
        when (isFresh) {
            true -> when (isDirectLaunch()) {
                true -> {
                    resetData()
                    initVendor()
                }

                else -> {
                    initView()
                }
            }

            else -> {
                if (cameraViewModel.navigationPageValue.value != null) {
                    cameraViewModel.navigationPageValue.postValue(null)
                    resetDateAndFilter()
                }
                initRecyclerView()
                resetData()
                initObserver()
            }
        }
    }

    /**
     * The enter transition waits until the view's first draw, so shared elements have their final
     * layout.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        postponeEnterTransition()
        OneShotPreDrawListener.add(view) {
            startPostponedEnterTransition()
        }
    }
}
