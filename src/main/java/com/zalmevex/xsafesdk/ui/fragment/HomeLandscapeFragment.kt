/*
 * Shows the camera list in landscape as a horizontally paged, full-screen board of live views,
 * four cameras per page in a two-by-two grid, with overlay play/pause and exit controls. Each
 * emission of the shared camera list rebuilds the board: the list is chunked into pages, each page
 * gets its own HomeLandScreenAdapter column, and the page indicator follows the focused column. A
 * tap on a row inside a page becomes a list index (pageSize times the indicator position, plus the
 * row), and that index drives privacy/sleep toggles, verification-code navigation and opening
 * device details. Playback goes through setGlobalPlayState into the adapters, the shared
 * devicePlaying value and each bound view holder. It is paused or resumed by the user, by
 * connectivity changes, by audio focus loss and by the fragment's pause/resume cycle.
 */
package com.zalmevex.xsafesdk.ui.fragment

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.coachmarkview.CoachMarkBuilder
import com.zalmevex.analytics.AnalyticsTrackerUtil
import com.zalmevex.coachmarkview.CouchData
import com.zalmevex.coachmarkview.CoachMarkCloseListener
import com.zalmevex.network.model.CameraDataModel
import com.zalmevex.swipedragdroprecycler.view.BoardDragListener
import com.zalmevex.swipedragdroprecycler.view.BoardLayoutState
import com.zalmevex.swipedragdroprecycler.view.BoardTouchListener
import com.zalmevex.swipedragdroprecycler.view.BoardView
import com.zalmevex.swipedragdroprecycler.view.DragDropPolicy
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.FragmentHomeLandscapeBinding
import com.zalmevex.xsafesdk.ui.adapter.HomeLandScreenAdapter
import com.zalmevex.xsafesdk.utils.HomeLandDragItem
import com.zalmevex.xsafesdk.utils.HomeLandGridLayoutManager
import com.zalmevex.xsafesdk.utils.ScreenOrientationHelper
import com.zalmevex.xsafesdk.utils.SlideAnimationListener
import com.zalmevex.xsafesdk.utils.SlideDirection
import com.zalmevex.xsafesdk.utils.SlideType
import com.zalmevex.xsafesdk.utils.ViewUtils
import com.zalmevex.xsafesdk.utils.clearFlagNotTouch
import com.zalmevex.xsafesdk.utils.customViews.FullScreenItemSpacingDecoration
import com.zalmevex.xsafesdk.utils.safeGetOrNull
import com.zalmevex.xsafesdk.utils.safeNavigate
import com.zalmevex.xsafesdk.utils.setFlagNotTouch
import com.zalmevex.xsafesdk.utils.slideAnimation
import com.zalmevex.xsafesdk.utils.toArrayList
import com.zalmevex.xsafesdk.utils.toPx
import com.zalmevex.xsafesdk.viewmodel.CameraViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Collections
import kotlin.math.abs

/**
 * Description : fragment with live camera images on landscape mode
 **/
@AndroidEntryPoint
class HomeLandscapeFragment : Hilt_HomeLandscapeFragment(), View.OnClickListener {

    /*
    * SharedVieModel object
    * helps to communicate between different fragments
    * */
    private val viewModel: CameraViewModel by activityViewModels()

    /*
    * Binding object for this fragments
    * */
    private var mBinding: FragmentHomeLandscapeBinding? = null

    /*
    * Adapter list
    * */
    private val cameraHomeListAdapter = ArrayList<HomeLandScreenAdapter>()

    // Camera list model
    private var cameraModel = arrayListOf<CameraDataModel>()

    // pause play controls visible
    private var showControls = true

    // overlay controls visible
    private var controlsVisible = true

    // skips the first resume replay
    private var isInitial = true

    /**
     * state LiveStreams for Cameras
     */
    var globalPlayState = false

    //pause video due to no internet indicator
    var isPausedByInternet = false

    //pause video due to audio focus lost
    private var isPausedByAudio = false

    //touch pressed flag
    private var isPressed = false

    // should be scrolling or not
    private var isScrolling = false

    // scroll checker to neglect scroll on tap
    private var oldX = 0f
    /**
     * Stored together with oldX on touch-down, so ACTION_UP can measure how far the finger
     * travelled before deciding between a tap and a swipe.
     */
    private var oldY = 0f

    // page column count
    private var mColumns = 0

    // screen orientation observer
    private val screenOrientationHelper: ScreenOrientationHelper? by lazy {
        // Kotlin's lazy caches its first result, so if activity is null on first access this stays
        // null for the rest of the fragment's lifetime.
        activity?.let {
            ScreenOrientationHelper(it)
        }
    }

    // global play flag from pause
    private var localPlay = false

    /*
    * constant values
    * */
    private var spanCount = 2
    /**
     * Item spacing in dp; initColumnPage converts it to pixels before passing it to the spacing
     * decoration.
     */
    private var dps = 6
    /**
     * Compared against raw MotionEvent coordinates, so this threshold is in pixels: a release that
     * moved 40 or less on both axes counts as a tap.
     */
    private var minScrollDistance = 40
    /**
     * Cameras per page. The same value chunks the list in resetBoard, rounds the decoration item
     * count, and turns page/row pairs back into list indices, so all of these must agree. With
     * spanCount 2 it gives a two-by-two grid.
     */
    private val pageSize = 4

    /**
     * Add new Column for boardView
     */
    private fun addColumn(pageList: ArrayList<CameraDataModel>) {
        //home land scape interface listener
        val listener = object : HomeLandScreenAdapter.HomeLandscapeInterface {

            //on camera click open device details video screen
            override fun onCameraClick(position: Int, type: Int, view: View?) {
                // Forwards the row within this page only; handleClick's callees add the page
                // offset from the indicator.
                handleClick(position, type, view)
            }

            // check verification code issue
            override suspend fun handleVerifyError(
                camera: CameraDataModel?, resetVC: Boolean
            ): String = appViewModel.handleVerifyCamera(camera, resetVC)

            // handle log of network api param
            override fun handleLog(
                error: Int, deviceSerial: String, retryCount: Int, vc: String?
            ) {
                viewModel.handleLog(error, deviceSerial, retryCount, vc)
            }
        }

        //this will set the column adapter
        val mPageAdapter = HomeLandScreenAdapter(
            pageList, R.id.camera_item, false, eventHandler = listener
        )
        // Adapters are appended in column order, so an index into cameraHomeListAdapter matches
        // the board column. handleRecyclerLayoutManager clears the list before each rebuild to
        // keep that true.
        cameraHomeListAdapter.add(mPageAdapter)
        mBinding?.boardView?.apply {
            val spacing = 1.toPx.toInt()
            setColumnSpacing(spacing)
        }
        // The column is built and appended only after its adapter has been recorded in
        // cameraHomeListAdapter.
        initColumnPage(mPageAdapter)
    }

    /**
     * Check for coach mark
     * */
    private fun checkCoachMark() {
        // The coach mark status is read on the IO scope, and the result is handled on the main
        // scope because showing the coach mark touches views.
        viewLifeCycleScope.launch(localIOScope) {
            if (context == null) return@launch
            val coachMarkLiveData = appViewModel.getCoachMarkStatus("full_screen")
            withContext(localMainScope) {
                // An empty result for the "full_screen" key shows the coach mark; showCoachMark's
                // close listener inserts that same key.
                if (coachMarkLiveData.isEmpty()) {
                    showCoachMark()
                }
            }
        }
    }

    /**
     * Prepare coach marks with text to display
     *
     * @return couchMarkData list
     * */
    private fun coachMarkFullScreen(): ArrayList<CouchData> {
        // Two marks in this order: double tap first, single tap second, and only the first is
        // flagged selected.
        val couchMarkList = arrayListOf<CouchData>()
        var couchData = CouchData(
            R.drawable.ic_double_tap,
            0,
            getString(R.string.double_tap_title),
            getString(R.string.double_tap_msg)
        )
        couchData.isSelected = true
        couchMarkList.add(couchData)
        couchData = CouchData(
            R.drawable.ic_single_tap,
            0,
            getString(R.string.single_tap_title),
            getString(R.string.single_tap_msg)
        )
        couchMarkList.add(couchData)
        return couchMarkList
    }

    /**
     * Open / Close Privacy and sleep mode
     * */
    private fun handleCamStatus(camera: CameraDataModel, type: Int, pos: Int) {
        // The mode change runs on the IO scope; the code switches back to the main scope to update
        // the loader and the list.
        viewLifeCycleScope.launch(localIOScope) {
            var status = false
            // Types 0 and 3 switch privacy mode off; any other type reaching here (1 or 4 through
            // handleClick) switches sleep mode off. Example: type 4 turns sleep off for this
            // camera.
            if (type == 0 || type == 3) {
                AnalyticsTrackerUtil.trackUserEvent(
                    "privacy_off",
                    "ck",
                    category = camera.deviceSerial ?: ""
                )
                // A missing serial is sent as an empty string rather than skipping the call.
                status = viewModel.setPrivacyMode(camera.deviceSerial ?: "", camera.cameraNum, false)
            } else {
                AnalyticsTrackerUtil.trackUserEvent(
                    "sleep_off",
                    "ck",
                    category = camera.deviceSerial ?: ""
                )
                status = viewModel.setSleepMode(camera.deviceSerial ?: "", camera.cameraNum, false)
            }
            // handleLoader(false) runs whether or not the mode call succeeded.
            withContext(localMainScope) {
                handleLoader(false)
                if (status) {
                    // Both flags are cleared on success, whichever mode was switched off.
                    camera.isPrivacyOn = false
                    camera.isSleepOn = false
                    // The camera is written back at its full list index. Posting the same list
                    // makes the camera list observer rebuild the whole board with the new state.
                    viewModel.cameraListLiveData.value?.set(pos, camera)
                    viewModel.cameraListLiveData.postValue(viewModel.cameraListLiveData.value)
                }
            }
        }
    }

    /**
     * function to handle on camera click event
     */
    private fun handleClick(position: Int, type: Int, imgView: View?) {
        // Types 0, 1, 3 and 4 switch privacy or sleep, type 2 opens the verification-code update,
        // and any other type opens device details, but only when a view was passed.
        when (type) {
            0, 1, 3, 4 -> {
                handleStatus(position, type)
            }

            2 -> {
                handleVC(position)
            }

            else -> {
                imgView?.let {
                    onItemClicked(position, it)
                }
            }
        }
    }

    /**
     * Show and hide full screen controls
     * */
    private fun handleControlVisibility() {
        // Flips the local flag and mirrors it into the binding before animating, so
        // setExitFullScreenAnimation reads the new value.
        showControls = !showControls
        mBinding?.showControls = showControls
        setExitFullScreenAnimation()
    }

    /**
     * Play and pause handler
     * */
    private fun handlePlayPauseStatus(status: Boolean) {
        AnalyticsTrackerUtil.trackUserEvent(if (status) "play" else "pause", "cameras")
        // Playing is reported only when play was requested and at least one camera can stream:
        // online, privacy and sleep off, a non-blank verification code, and not both post-paid and
        // stopped. Example: if every camera is in privacy mode, a play request still leaves
        // isPlaying false and every adapter paused.
        val isPlaying =
            status && (viewModel.cameraListLiveData.value.orEmpty()).any { !it.isOffline && !it.isPrivacyOn && !it.isSleepOn && !it.verificationCode.isNullOrBlank() && (!it.isPostPaid || !it.isStop) }
        mBinding?.isPlaying = isPlaying
        // The computed value, not the requested one, goes to the adapters and to devicePlaying.
        handleAdapter(isPlaying)
    }

    /**
     * Reset boardView
     * */
    private fun handleRecyclerLayoutManager() {
        // if the current position is negative reset it to 0
        if ((mBinding?.anyViewIndicator?.currentPosition
                ?: 0) < 0
        ) mBinding?.anyViewIndicator?.currentPosition = 0
        // Adapters are dropped before resetBoard adds fresh ones, so list index and column index
        // stay aligned.
        cameraHomeListAdapter.clear()
        resetBoard()
        // Reapplies the last shared play state to the rebuilt columns.
        setGlobalPlayState(viewModel.devicePlaying.value ?: false)
    }

    /**
     * Resume video / play video on returning from another fragment, the first call is skipped
     * */
    private fun handleResumePlay() {
        mBinding?.root?.postDelayed({
            // The first resume is skipped because initView already starts playback after two
            // seconds. Later resumes, 50 ms after onResume, restore the state saved in onPause.
            if (isInitial) isInitial = false else setGlobalPlayState(localPlay)
        }, 50)
    }

    /**
     * check status for privacy / sleep mode
     * */
    private fun handleStatus(position: Int, type: Int) {
        //check current position
        val mPage = mBinding?.anyViewIndicator?.currentPosition ?: 0
        // Converts a row on the visible page to a list index: with pageSize 4, row 3 on page 2
        // gives 4 × 2 + 3 = 11.
        val updatedPos = pageSize * mPage + position
        // If no camera is found at that index, nothing happens.
        viewModel.cameraListLiveData.value?.safeGetOrNull(updatedPos)?.also { camera ->
            internetDialog?.internetCallback {
                // The status change runs only through internetDialog's callback and only while
                // isActive is true; if internetDialog is null, nothing runs.
                if (!isActive) return@internetCallback
                // Passes the full list index so handleCamStatus can write the camera back into the
                // same slot.
                handleCamStatus(camera, type, updatedPos)
            }
        }
    }

    /**
     * Handle Verification code click
     * */
    private fun handleVC(position: Int) {

        //check current position
        val mPage = mBinding?.anyViewIndicator?.currentPosition ?: 0
        // Same page-to-list index conversion as handleStatus; the serial goes to the update screen
        // as CAMERA_SERIAL_NUMBER, empty when missing.
        val updatedPos = pageSize * mPage + position

        viewModel.cameraListLiveData.value?.safeGetOrNull(updatedPos)?.also { camera ->
            //move to update VC
            val bundle = Bundle().apply {
                putString("CAMERA_SERIAL_NUMBER", camera.deviceSerial ?: "")
            }
            findNavigationController()?.safeNavigate(
                R.id.homeLandscapeFragment,
                R.id.action_homeLandscapeFragment_to_updateVerificationFragmentHome,
                bundle
            )
        }
    }

    /**
     * Init Column for boardView
     */
    private fun initColumnPage(mPageAdapter: HomeLandScreenAdapter?) {

        // Nothing is added when the fragment has no context.
        context?.apply {
            //set layout manager
            val layManager = HomeLandGridLayoutManager(this, spanCount, RecyclerView.VERTICAL, false)

            // total no of cameras
            val cameraCount = (viewModel.cameraListLiveData.value)?.size
            //check adapter not null
            val layoutState = mPageAdapter?.let {

                //set decorator from our custom horizontal decorator for last item as well
                val mItemDecoration = arrayListOf<RecyclerView.ItemDecoration>()
                // Converts dps (6) into pixels for the spacing decoration.
                val space = ViewUtils.dpsToPixels(this.applicationContext, dps)

                // round the item count up to a multiple of pageSize
                val itemCount = if (cameraCount == null) 0 else {
                    // Example: 10 cameras give 10 % 4 = 2, so itemCount is 10 + (4 − 2) = 12; 8
                    // cameras stay 8; a null list gives 0. Every column's decoration receives this
                    // same padded total.
                    if (cameraCount % pageSize == 0) cameraCount
                    else cameraCount + (pageSize - cameraCount % pageSize)
                }
                val customDecorator =
                    arrayOf<RecyclerView.ItemDecoration>(FullScreenItemSpacingDecoration(space, 1, itemCount))
                Collections.addAll(mItemDecoration, *customDecorator)
                // Passes false and zeros for the remaining arguments, then clears all four
                // paddings on the layout state.
                BoardLayoutState(it, layManager, mItemDecoration, false, 0, 0).apply {
                    paddingLeft = 0
                    paddingRight = 0
                    paddingTop = 0
                    paddingBottom = 0
                }
            }

            // add the column to the board
            layoutState?.also {
                // Columns are appended in call order, which is the chunk order from resetBoard, so
                // column N holds list indices 4N up to 4N+3.
                mBinding?.boardView?.addColumn(it)
            }
        }
    }

    // slide animation end listener
    private val listener = object : SlideAnimationListener {
        // Only the play/pause slide reports its end. At that point controlsVisible takes the final
        // showControls value; on hide, setExitFullScreenAnimation has already cleared it.
        override fun onAnimationEnd() {
            controlsVisible = showControls
        }
    }

    /**
     * Init start listener
     * */
    private fun initListener() {
        mBinding?.clickHandler = this

        // Each connectivity change starts its own coroutine on the view lifecycle scope. The 100
        // ms delays space out the checks before the play state changes.
        internetDialog?.connectivityListener = { isConnected ->
            viewLifeCycleScope.launch {
                delay(100)
                // When streams are stopped, only a pause caused by connectivity is resumed on
                // reconnection, so a pause by the user stays paused. When streams are playing, the
                // pause is marked as connectivity-caused only when the connection is lost.
                if (!globalPlayState) {
                    // Example: if the user paused (isPausedByInternet false) and the network drops
                    // and returns, nothing happens. If a drop caused the pause, reconnection
                    // clears the flag and resumes. Another disconnect while stopped calls
                    // setGlobalPlayState(false) again.
                    if (isPausedByInternet) {
                        //check connectivity, if the connection is back resume the live streams
                        delay(100)
                        if (isConnected) isPausedByInternet = false
                        setGlobalPlayState(isConnected)
                    }
                } else {
                    //if no connection pause all the live streams
                    delay(100)
                    // While playing, a lost connection sets the flag and pauses. A connected event
                    // keeps playing and clears the flag.
                    isPausedByInternet = !isConnected
                    setGlobalPlayState(isConnected)
                }
                delay(100)
            }

        }

        // Board touches separate a tap, which toggles the overlay controls, from a page swipe,
        // which leaves them as they are.
        mBinding?.boardView?.setTouchListener(object : BoardTouchListener {
            override fun onTouch(motionEvent: MotionEvent) {
                val x = motionEvent.x
                val y = motionEvent.y
                when (motionEvent.action) {
                    MotionEvent.ACTION_DOWN -> {
                        isScrolling = false
                        isPressed = true
                        oldX = x
                        oldY = y
                    }

                    MotionEvent.ACTION_UP -> {
                        isPressed = false
                        val diffX = abs(x - oldX)
                        val diffY = abs(y - oldY)
                        // Example: down at (100, 100) and, after moving, up at (160, 105) gives
                        // diffX 60, so it is a swipe and the controls stay. Up at (130, 110) gives
                        // 30 and 10, so it counts as a tap even though the finger moved.
                        if (isScrolling && (diffX > minScrollDistance || diffY > minScrollDistance)) {
                            isScrolling = false
                        } else {
                            handleControlVisibility()
                        }
                    }

                    // Moves count only between a down and an up that this listener received.
                    MotionEvent.ACTION_MOVE -> if (isPressed) {
                        isScrolling = true
                    }
                }
            }
        })
    }

    /**
     * Init BoardView view
     * */
    private fun initRecyclerView() {
        //call to resize the recycler item  to our preference
        resize()

        //call to recycler property listener
        mBinding?.boardView?.apply {
            // Dragging is turned off in this block, so pages change only by scrolling with column
            // snapping.
            setSnapToColumnsWhenScrolling(true)
            setSnapToColumnWhenDragging(false)
            setSnapDragItemToTouch(false)
            setDragEnabled(false)
            setSnapToColumnInLandscape(true)
            isNestedScrollingEnabled = false
            // Uses the draglistview BoardView's snap position by full name, centring the snapped
            // column.
            setColumnSnapPosition(com.woxthebox.draglistview.BoardView.ColumnSnapPosition.CENTER)
        }
        handleBoardViewListener()
    }

    /**
     * Handle BoardView Listener
     * */
    private fun handleBoardViewListener() {
        //handle board view callback
        val mViewIndicator = mBinding?.anyViewIndicator
        // The indicator follows whichever column gains focus or receives a moved item; the column
        // drag callbacks do nothing.
        mBinding?.boardView?.setBoardListener(object : BoardDragListener {
            fun onColumnDragStarted(position: Int) {
                // not using
            }

            override fun onColumnDragChangedPosition(oldPosition: Int, newPosition: Int) {
                // not using
            }

            override fun onColumnDragEnded(position: Int) {
                // not using
            }

            override fun onItemDragStarted(column: Int, row: Int) {
                // not using
            }

            override fun onItemDragEnded(
                fromColumn: Int, fromRow: Int, toColumn: Int, toRow: Int
            ) {
                // mViewIndicator was captured when the listener was set, so it refers to the
                // binding's indicator at that moment.
                mViewIndicator?.currentPosition = toColumn
            }

            override fun onItemChangedPosition(
                oldColumn: Int, oldRow: Int, newColumn: Int, newRow: Int
            ) {
                mViewIndicator?.currentPosition = newColumn
            }

            override fun onItemChangedColumn(oldColumn: Int, newColumn: Int) {
                // not using
            }

            override fun onFocusedColumnChanged(oldColumn: Int, newColumn: Int) {
                mViewIndicator?.currentPosition = newColumn
            }
        })

        // handle board view callback
        mBinding?.boardView?.setBoardCallback(object : DragDropPolicy {
            // Every position is allowed here, so any restriction comes only from
            // setDragEnabled(false) in initRecyclerView.
            override fun canDragItemAtPosition(column: Int, row: Int): Boolean {
                return true
            }

            override fun canDropItemAtPosition(
                oldColumn: Int, oldRow: Int, newColumn: Int, newRow: Int
            ): Boolean {
                return true
            }
        })
    }

    /**
     * Init functions
     * */
    @SuppressLint("ClickableViewAccessibility")
    private fun initView() {
        // Order matters: the board is configured before observeViewModel, whose camera list
        // observer builds columns into it. The click handler and touch listener are attached in
        // initListener.
        appViewModel.init()
        initRecyclerView()
        observeViewModel()
        checkCoachMark()
        mBinding?.showControls = true
        initListener()
        // showControls starts true, so this toggle flips it to false and slides the controls out.
        // Two seconds later playback is requested and the second toggle slides them back in,
        // unless a tap toggled them in between.
        handleControlVisibility()
        // start playing and toggle the controls after 2 seconds
        mBinding?.root?.postDelayed({
            // Playback is requested even if nothing has loaded yet; with no adapters,
            // setGlobalPlayState only records the flag.
            setGlobalPlayState(true)
            handleControlVisibility()
        }, 2000L)

        //handle back press on android 14+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // On Android 14 and above, this callback switches the activity to portrait, disables
            // itself and dispatches back again so the next handler performs the actual back.
            // Without disabling, it would receive its own dispatch.
            addBackPressedCallBack {
                activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                isEnabled = false
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
        }
    }

    /**
     * Handle board adapter
     * */
    private fun handleAdapter(isPlay: Boolean) {
        // Every page adapter gets the flag, so holders bound later pick it up.
        cameraHomeListAdapter.forEach { it.playing = isPlay }
        viewModel.devicePlaying.postValue(isPlay)
        // getPosition maps each camera index to a (column, row) pair for updateStatusForPos;
        // status 1 is sent when playing and 2 otherwise.
        viewModel.cameraListLiveData.value?.forEachIndexed { index, _ ->
            val indexPair =
                viewModel.getPosition(false, index, pageSize)
            if (isPlay) updateStatusForPos(indexPair, 1)
            else updateStatusForPos(indexPair, 2)
        }
    }

    /**
     * All observers for viewModel
     */
    private fun observeViewModel() {
        viewModel.cameraListLiveData.observe(viewLifecycleOwner) {
            it?.also {
                // Keeps the same list instance that handleCamStatus modifies and reposts.
                cameraModel = it
                handleRecyclerLayoutManager()
                //only notify new data for camera list
                if (it.isEmpty()) return@also
                setGlobalPlayState(viewModel.devicePlaying.value ?: false)
            }
        }

        //handle error for loading camera list
        viewModel.cameraListLoadError.observe(viewLifecycleOwner) {
        }

        //handle loading for camera list
        viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            isLoading?.let { handleLoader(it) }
        }

        //handle audio focus loss
        val audioLostLiveData = homeActivity?.mVideoUtility?.isAudioLostLiveData
        // Audio focus loss pauses only when playback is on, and it marks the pause so a later
        // regain resumes only pauses it caused. Example: if the user paused, then focus is lost
        // and regained, isPausedByAudio stays false and playback stays paused.
        audioLostLiveData?.observe(viewLifecycleOwner) { isLost ->
            isLost?.also {
                if (it) {
                    if (mBinding?.isPlaying==true) {
                        isPausedByAudio = true
                        handlePlayPauseStatus(false)
                    }
                } else {
                    if (isPausedByAudio) {
                        isPausedByAudio = false
                        handlePlayPauseStatus(true)
                    }
                }
            }
        }
    }

    /**
     * Reset all columns of recycler view
     */
    private fun resetBoard() {
        val mainView = mBinding?.anyViewIndicator
        val boardView = mBinding?.boardView
        // The board is cleared and its drag item replaced before columns are rebuilt from
        // cameraModel.
        boardView?.clearBoard()

        boardView?.setCustomDragItem(HomeLandDragItem(activity, R.layout.adapter_camera_item))

        mColumns = 0
        // chunked(4) of 10 cameras yields pages of 4, 4 and 2, so the indicator count becomes 3
        // and the indicator is shown; a single page hides it. With an empty list, no column is
        // added and the indicator keeps its previous count and visibility.
        cameraModel.chunked(pageSize).forEach { chun ->
            chun.also {
                mainView?.itemCount = ++mColumns
                mainView?.let { indicator -> indicator.currentPosition = indicator.currentPosition }
                mainView?.visibility = if (mColumns > 1) View.VISIBLE else View.GONE
                addColumn(it.toArrayList())
            }
        }
    }

    /**
     * Reset stream
     * */
    private fun resetPlayer() {
        // Sends status 3 to every camera's position; onDestroyView calls this while the binding is
        // still set.
        viewModel.cameraListLiveData.value?.forEachIndexed { index, _ ->
            val indexPair = viewModel.getPosition(false, index, pageSize)
            updateStatusForPos(indexPair, 3)
        }
    }

    /**
     * Resize boardView
     * */
    private fun resize() {
        // The board takes the window width and height from ViewUtils.
        val params = mBinding?.boardView?.layoutParams as? ConstraintLayout.LayoutParams
        params?.width = ViewUtils.windowWidth
        params?.height = ViewUtils.windowHeight
        mBinding?.boardView?.layoutParams = params
    }

    /**
     * Overlay view visibility
     * */
    private fun setExitFullScreenAnimation() {
        // Showing slides play/pause up and the exit button in from the left; hiding slides
        // play/pause down and the exit button out to the right, each over 600 ms.
        if (showControls) {
            mBinding?.flPlayPause?.let {
                it.slideAnimation(
                    SlideDirection.UP, SlideType.SHOW, 600, listener
                )
            }
            mBinding?.flExitFull?.slideAnimation(SlideDirection.LEFT, SlideType.SHOW, 600)
        } else {
            // controlsVisible drops at once on hide, but rises only when the show animation ends.
            controlsVisible = false
            mBinding?.flPlayPause?.let {
                it.slideAnimation(
                    SlideDirection.DOWN, SlideType.HIDE, 600, listener
                )
            }
            mBinding?.flExitFull?.slideAnimation(SlideDirection.RIGHT, SlideType.HIDE, 600)
        }
    }

    /**
     * Set global play state for video playback
     * */
    @JvmName("applyGlobalPlayState")
    private fun setGlobalPlayState(playState: Boolean) {
        // The flag is stored even with no adapters, so connectivity and click handling see the
        // requested state before the board is built.
        globalPlayState = playState
        if (cameraHomeListAdapter.isEmpty()) return
        // handlePlayPauseStatus may still settle on paused if no camera can stream, while
        // globalPlayState keeps the requested value.
        handlePlayPauseStatus(playState)
    }

    /**
     * Show camera coach mark
     * */
    private fun showCoachMark() = viewLifeCycleScope.launch(localMainScope) {
        // setFlagNotTouch and clearFlagNotTouch bracket the coach mark setup, with a 100 ms wait
        // on each side of showing it.
        activity?.let { it.setFlagNotTouch() }
        screenOrientationHelper?.hideSystemUI()
        delay(100)
        //show coach mark
        val coachMarkBuilder = CoachMarkBuilder()
        coachMarkBuilder.context = activity as AppCompatActivity
        coachMarkBuilder.coachMarks = coachMarkFullScreen()
        coachMarkBuilder.closeListener = object : CoachMarkCloseListener {
            override fun onClosed() {
                // update coach mark status
                viewLifeCycleScope.launch(localIOScope) {
                    // Records the "full_screen" key that checkCoachMark looks up, on the IO scope.
                    appViewModel.insertCoachMarkStatus("full_screen")
                }
                screenOrientationHelper?.hideSystemUI()
            }
        }
        coachMarkBuilder.showCoachMark()
        delay(100)
        activity?.let { it.clearFlagNotTouch() }
    }

    /**
     * Update status play / pause for pos in matrix
     * */
    private fun updateStatusForPos(pairPos: Pair<Int, Int>, mStatus: Int) {
        // If the holder for that row is bound and of the landscape type, its status is set
        // directly. Otherwise the item is marked changed so the adapter rebinds it with its
        // playing flag; a missing column recycler does nothing.
        val boardView = mBinding?.boardView
        val myView = boardView?.getRecyclerView(pairPos.first)
        val holder = myView?.findViewHolderForAdapterPosition(pairPos.second)
        val curHolder = if (holder is HomeLandScreenAdapter.LandScapeViewHolder) holder else null
        if (curHolder == null) {
            boardView?.getRecyclerView(pairPos.first)?.adapter?.notifyItemChanged(pairPos.second)
        } else {
            curHolder.setMLiveStatus(mStatus)
        }
    }

    /**
     * Click Handler interface
     **/
    override fun onClick(v: View?) {
        // Exit dispatches back. Below Android 14, initView registered no back callback, so
        // portrait is requested here instead.
        when (v?.id) {
            R.id.iv_exit_full -> {
                activity?.onBackPressedDispatcher?.onBackPressed()
                //for Backward compatibility for target versions < 14(android)
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }
            }
            R.id.fl_play_pause -> {
                // A manual toggle clears the connectivity flag, so a later reconnection will not
                // resume playback the user paused.
                isPausedByInternet = false
                setGlobalPlayState(!globalPlayState)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        AnalyticsTrackerUtil.screenCategory = "homeLandscape"
        AnalyticsTrackerUtil.trackPageLoad(sourceEvent = "pageOpen", sourceCategory = "homeLandscapePage")
        // Most methods reach views through mBinding?., so they do nothing while it is null.
        mBinding = FragmentHomeLandscapeBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onDestroyView() {
        // Holders are reset and the current playing state is shared before super.onDestroyView;
        // the posted value is null if the binding is already gone.
        resetPlayer()
        viewModel.devicePlaying.postValue(mBinding?.isPlaying)
        super.onDestroyView()
    }

    /**
     * Full screen for camera
     * @param position on click position of camera
     * @param view tapped view
     */
    fun onItemClicked(position: Int, view: View) {
        //check current position
        val mPage = mBinding?.anyViewIndicator?.currentPosition ?: 0
        // Same page-to-list index conversion as handleStatus; if no camera is found, the call
        // ends.
        val updatedPos = pageSize * mPage + position
        val camera = viewModel.cameraListLiveData.value?.safeGetOrNull(updatedPos) ?: return

        // Cameras in privacy or sleep mode do not open details.
        if (camera.isPrivacyOn || camera.isSleepOn) return

        val bundle = Bundle().apply {
            putParcelable("CAMERA_DATA", camera)
            putBoolean("DIRECT_LAUNCH", false)
            // The full list index is passed as POSITION, along with the camera and launch flags.
            putInt("POSITION", updatedPos)
            putBoolean("LAUNCH_FROM_HOME_LANDSCAPE", true)
        }

        findNavigationController()?.safeNavigate(
            R.id.homeLandscapeFragment,
            R.id.action_homeLandscapeFragment_to_deviceDetailFragment,
            bundle
        )
    }


    override fun onPause() {
        // Saves whether playback was on so handleResumePlay can restore it, and pauses only when
        // something was playing; devicePlaying is set to false either way.
        localPlay = mBinding?.isPlaying ?: false
        if (localPlay) {
            setGlobalPlayState(false)
        }
        viewModel.devicePlaying.postValue(false)
        super.onPause()
    }

    override fun onResume() {
        handleResumePlay()
        // System UI is hidden 200 ms after resume, on the main scope.
        viewLifeCycleScope.launch(localMainScope) {
            delay(200)
            screenOrientationHelper?.hideSystemUI()
        }
        super.onResume()
    }

    override fun onStart() {
        AnalyticsTrackerUtil.trackPageLoad(sourceEvent = "pageLoaded", sourceCategory = "homeLandscapePage")
        super.onStart()
    }

    /**
     * Sets the analytics category again, then initView builds the board, observers and listeners.
     */
    override fun onVendorInit() {
        AnalyticsTrackerUtil.screenCategory = "homeLandscape"
        initView()
    }
}
