package com.zalmevex.xsafesdk.ui.fragment

import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.navigation.fragment.FragmentNavigatorExtras
import com.zalmevex.analytics.AnalyticsTracker
import com.zalmevex.network.model.CameraDataModel
import com.zalmevex.swipedragdroprecycler.view.BoardCallback
import com.zalmevex.swipedragdroprecycler.view.BoardDragListener
import com.zalmevex.swipedragdroprecycler.view.BoardView
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.FragmentHomeBinding
import com.zalmevex.xsafesdk.model.DataState
import com.zalmevex.xsafesdk.ui.activity.HomeActivity
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeShapeView
import com.zalmevex.xsafesdk.utils.customViews.HomeToolBar
import com.zalmevex.xsafesdk.utils.safeGetOrNull
import com.zalmevex.xsafesdk.utils.safeNavigate
import com.zalmevex.xsafesdk.utils.toPx
import com.google.android.material.appbar.AppBarLayout
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class HomeFragment : BaseVideoFooterFragment<FragmentHomeBinding>(), ActivityResultCallback<ActivityResult> {
    private var offset = 0
    /**
     * Equals 8; resetPlayer passes it to getPosition when mapping list indexes to board positions.
     */
    private val pageSize = 1 shl 3
    var mGridLayout = false
        /**
         * Changing the layout mode also resets the board's bottom padding: 20dp in list mode, 80dp
         * in grid mode.
         */
        private set(value) {
            field = value
            setPadding(if (!value) 20.toPx.toInt() else 80.toPx.toInt())
        }
    var globalPlayState = false
        set(value) {
            field = value
            handlePlayPause(value)
            viewModel.devicePlaying.value = value
        }
    var mBinding: FragmentHomeBinding? = null

    /**
     * Returns without doing anything when the view model refuses. The dialog is created and shown
     * on localMainScope, and nothing is shown if createRatingDialog returns null.
     */
    suspend fun ratingDialogCanBeShown() {
        if (!viewModel.ratingDialogCanBeShown()) return
        withContext(localMainScope) {
            createRatingDialog()?.apply {
                showRatingDialog(this@HomeFragment)
            }
        }
    }

    private fun resetPlayer() {
        (viewModel.cameraListLiveData.value as? ArrayList<CameraDataModel>)?.forEachIndexed { index, _ ->
            updateStatusForPos(viewModel.getPosition(false, index, pageSize), 3)
        }
    }

    private fun setAppListeners() {
        mBinding?.appbar?.addOnOffsetChangedListener { _, verticalOffset ->
            if (verticalOffset == 0) {
                mBinding?.secondaryToolbar?.setSwitchOnStable(false)
            } else if (verticalOffset == -(80).toPx.toInt()) {
                mBinding?.secondaryToolbar?.setSwitchOnStable(true)
            }
            offset = verticalOffset
            // Any non-zero offset switches the toolbar to white and raises the app bar's elevation
            // to 4.
            mBinding?.secondaryToolbar?.setSwitchToWhiteColor(verticalOffset != 0)
            mBinding?.appbar?.elevation = if (verticalOffset == 0) 0f else 4f
        }

        mBinding?.secondaryToolbar?.toolBarListener = object : HomeToolBar.HomeToolBarListener {
            override fun onSwitchLayout(isGrid: Boolean) {
                handleSwitchLayout(isGrid)
            }

            override fun fullScreen() {
                if (internetDialog?.isConnected() == true) {
                    handleFullScreen()
                } else {
                    nonCancellableInternetError()
                }
            }

            override fun playPause(isPlay: Boolean) {
                if (internetDialog?.isConnected() == true) {
                    globalPlayState = isPlay
                } else {
                    nonCancellableInternetError()
                }
            }
        }
        mBinding?.addDevice?.setOnClickListener {
            if(internetDialog?.isConnected() == true){
                handleAddDevice()
            } else {
                nonCancellableInternetError()
            }
        }
        mBinding?.ivMenu?.setOnClickListener {
            AnalyticsTracker.trackUserEvent(
                name = "sideMenu", section = "topNav",
                category = "card_arrow"
            )
            (activity as? HomeActivity)?.openDrawerMenu()
        }
        (mBinding?.appbar?.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior =
            AppBarLayout.Behavior().apply {
                // Stops the app bar from being dragged by touching it directly. It then moves only
                // through the scrolling content.
                setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
                    override fun canDrag(appBarLayout: AppBarLayout): Boolean {
                        return false
                    }
                })
            }
    }

    private fun setPadding(btm: Int) {
        mBinding?.boardView?.setPadding(0, 0, 0, btm)
    }

    private fun setUpBoardListener(mBoardView: BoardView?) {
        mBoardView?.setBoardListener(object : BoardDragListener {
            override fun onItemDragStarted(column: Int, row: Int) {
                mBinding?.pullToRefresh?.isHomePageDragging = true
            }

            override fun onItemChangedColumn(oldColumn: Int, newColumn: Int) {
            }

            override fun onItemChangedPosition(oldColumn: Int, oldRow: Int, newColumn: Int, newRow: Int) {
                mBinding?.anyViewIndicator?.currentPosition = newColumn
            }

            // The drop is processed first, then playback resumes.
            override fun onItemDragEnded(fromColumn: Int, fromRow: Int, toColumn: Int, toRow: Int) {
                handleDragItemEnded(fromColumn, fromRow, toColumn, toRow)
                resumePlayBack()
            }

            override fun onFocusedColumnChanged(oldColumn: Int, newColumn: Int) {
                mBinding?.anyViewIndicator?.currentPosition = newColumn
            }

            override fun onColumnDragChangedPosition(oldPosition: Int, newPosition: Int) {
            }

            override fun onColumnDragEnded(position: Int) {
            }

            fun onColumnDragStarted(position: Int) {
            }
        })
        mBoardView?.setBoardCallback(object : BoardCallback {
            override fun canDragItemAtPosition(dragColumn: Int, dragRow: Int): Boolean {
                // The cell at column 0, row 0 can never be picked up. The drop check below also
                // keeps other items out of it, so it stays fixed.
                return dragRow != 0 || dragColumn != 0
            }

            override fun canDropItemAtPosition(
                originColumn: Int,
                originRow: Int,
                newColumn: Int,
                newRow: Int
            ): Boolean {
                return newRow != 0 || newColumn != 0
            }
        })
    }

    private fun setUpRecyclerView() {
        val mBoardView = mBinding?.boardView
        mBoardView?.setSnapToColumnsWhenScrolling(true)
        mBoardView?.setSnapToColumnWhenDragging(true)
        mBoardView?.setSnapDragItemToTouch(true)
        mBoardView?.setSnapToColumnInLandscape(false)
        mBoardView?.isNestedScrollingEnabled = false
        mBoardView?.setColumnSnapPosition(BoardView.ColumnSnapPosition.CENTER)
        setUpBoardListener(mBoardView)
    }

    private fun setUpRefreshUI() {
        mBinding?.pullToRefresh?.setOnRefreshListener(mBinding?.appbar, {
            // Item dragging stays off while the list is being refreshed.
            mBinding?.boardView?.setDragEnabled(false)
            // This goes through the toolbar listener, so the internet check applies. When offline,
            // it shows the error and globalPlayState stays true.
            if (globalPlayState) mBinding?.secondaryToolbar?.toolBarListener?.playPause(false)
            setUpRetrofitApi(true)
        })
    }

    private fun onItemClicked(position: Int, pinnedView: XsafeShapeView?) {
        // In grid mode the click position is relative to the column shown by the indicator, and
        // the view model turns it into a list index. In list mode it is already a list index.
        val itemPosition = if (mGridLayout) {
            viewModel.getListItemPosition(
                mGridLayout,
                mBinding?.anyViewIndicator?.currentPosition ?: 0,
                position
            )
        } else {
            position
        }
        val cameraList = (viewModel.cameraListLiveData.value as? ArrayList<CameraDataModel>)
            ?: arrayListOf()
        // Bounds are checked here, so an empty or out-of-range list returns before any analytics
        // event is sent.
        if (cameraList.isEmpty() || itemPosition < 0 || itemPosition >= cameraList.size) return
        val cameraItem = cameraList.safeGetOrNull(itemPosition) ?: return
        AnalyticsTracker.trackUserEvent(
            name = "camera_selected", section = "cameras",
            category = cameraItem.deviceModel.orEmpty(),
            label = (itemPosition + 1).toString(),
            screenName = cameraItem.deviceSerial.orEmpty()
        )
        // Cameras without a verification code go to the verification screen instead of device
        // details.
        if (cameraItem.verificationCode.orEmpty().isNotEmpty()) {
            viewModel.sdCardFormatted.postValue(null)
            viewModel.switchStatusChanged.postValue(null)
            videoViewModel.resetFilter()
            val bundle = Bundle().apply {
                putInt("POSITION", itemPosition)
                // If internetDialog is null, this is false, so the flow is treated as online.
                putBoolean("IS_OFFLINE_FLOW", internetDialog?.isConnected() == false)
                putString("CAMERA_SERIAL_NUMBER", cameraItem.deviceSerial)
            }
            videoViewModel.filterDayList.postValue(DataState.Init)
            // Navigation errors are printed, not thrown, so a failed navigation leaves the user on
            // this screen.
            try {
                bundle.putBoolean("LAUNCH_FROM_HOME", true)
                pinnedView?.apply {
                    // The shared-element transition is only used when the pinned view has a
                    // non-empty transitionName. It is keyed by deviceImageData, or an empty string
                    // when that is null.
                    if (this.transitionName?.isNotEmpty() == true) {
                        bundle.putString("TRANSITION_NAME", cameraItem.deviceImageData)
                    }
                }
                findNavigationController()?.safeNavigate(
                    R.id.homeFragment,
                    R.id.action_homeFragment_to_deviceDetailFragment,
                    bundle,
                    pinnedView?.let {
                        if (it.transitionName?.isNotEmpty() == true) {
                            FragmentNavigatorExtras(
                                pinnedView to (cameraItem.deviceImageData ?: ""),
                            )
                        } else null
                    },
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            val bundle = Bundle().apply {

                putString("CAMERA_SERIAL_NUMBER", cameraItem.deviceSerial ?: "")
            }
            findNavigationController()?.safeNavigate(
                R.id.homeFragment,
                R.id.action_homeFragment_to_updateVerificationFragmentHome,
                bundle
            )
        }
    }

    private fun processCameraListData(mList: ArrayList<CameraDataModel>) {
        mBinding?.hasCamera = mList.isNotEmpty()
        if (mList.isNotEmpty()) {
            // Grid layout is used only when there are more than 2 cameras and the toolbar is
            // already in grid mode. Otherwise list layout is forced.
            handleSwitchLayout(if (mList.size > 2 && mBinding?.secondaryToolbar?.isGrid() == true) true else false)
        } else {
            mBinding?.nsvEmpty?.isNestedScrollingEnabled = false
        }
    }
}
