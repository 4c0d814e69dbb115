package com.zalmevex.xsafesdk.ui.fragment

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.zalmevex.analytics.AnalyticsTracker
import com.zalmevex.network.model.CameraDataModel
import com.zalmevex.network.model.UserDevicesItem
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.FragmentHomeBinding
import com.zalmevex.xsafesdk.ui.adapter.HomeScreenAdapter
import com.zalmevex.xsafesdk.ui.dialog.RatingBottomSheet
import com.zalmevex.xsafesdk.utils.clearFlagNotTouch
import com.zalmevex.xsafesdk.utils.customViews.CustomSnackBar
import com.zalmevex.xsafesdk.utils.safeChildFragmentManager
import com.zalmevex.xsafesdk.utils.safeGetOrNull
import com.zalmevex.xsafesdk.utils.safeNavigate
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class HomeFragment : BasicFragment(), ActivityResultCallback<Any> {

    internal var mBinding: FragmentHomeBinding? = null

    private var customSnackBar: CustomSnackBar? = null
    private val pageSize = 5 // Define the size of each page

    private var isFreshUi = false

    private var cameraHomeListAdapter = ArrayList<HomeScreenAdapter>()

    private var localPlay = false

    private var globalPlayState = false

    private var mGridLayout = false

    private var offset: Int = 0

    private fun handlePortraitUI() {
        // Show system UI elements again
        screenOrientationHelper?.showSystemUI()
    }

    private fun handleDragItemEnded(
        fromColumn: Int,
        fromRow: Int,
        toColumn: Int,
        toRow: Int
    ) {
        // toRow is reassigned below, so the parameter is shadowed by a mutable copy.
        var toRow = toRow
        var item: CameraDataModel?
        mBinding?.pullToRefresh?.setHomePageDragging(false)
        // A drop in the same column leaves the adapters alone, but the flat list is still rebuilt
        // below.
        if (fromColumn == toColumn) {
            // Same column: nothing to move
        } else if (toColumn > fromColumn) {
            // Moving to a later column: one item from near the top of the target column goes back
            // to the end of the source column, so both columns keep their sizes. A drop at row 0
            // takes row 1; any lower row takes row 0.
            if (toRow > 0) {
                toRow = 0
            } else if (toRow == 0) {
                toRow = 1;
            }
            item=
                cameraHomeListAdapter[toColumn].itemList?.safeGetOrNull(toRow) as CameraDataModel?
            cameraHomeListAdapter[toColumn].removeItem(toRow)
            // An empty source column is treated as size 1.
            val itemCount = (cameraHomeListAdapter[fromColumn].itemList?.size ?: 0).let {
                if (it == 0) it + 1 else it
            }
            item?.let { cameraHomeListAdapter[fromColumn].addItem(itemCount, it) }
        } else {
            // Moving to an earlier column: the target column's last item moves to the front of the
            // source column.
            val itemCount = cameraHomeListAdapter[toColumn].itemCount - 1
            item =
                cameraHomeListAdapter[toColumn].itemList?.safeGetOrNull(itemCount) as CameraDataModel?
            cameraHomeListAdapter[toColumn].removeItem(itemCount)
            item?.let { cameraHomeListAdapter[fromColumn].addItem(0, it) }
        }

        // The LiveData list is cleared and refilled in place, so observers keep the same list
        // instance.
        viewModel.cameraListLiveData.value?.clear()

        val cameraList = ArrayList<CameraDataModel>()
        // Adapters are walked in column order, so the flat list follows the on-screen order, and
        // each column's drag position is stored.
        for (data in cameraHomeListAdapter) {
            data.itemList?.let {
                val listDate =
                    it.filterIsInstance<CameraDataModel>() as ArrayList<CameraDataModel>
                (cameraList as java.util.ArrayList<CameraDataModel>).addAll(listDate)
                storeCameraDragPosition(listDate)
            }
        }

        // Update the ViewModel's data, skipping repeated serial numbers
        viewModel.cameraListLiveData.value?.let { cameraData ->
                val isSet = HashSet<String?>();
                // The first item for each deviceSerial wins. A null serial is kept once, because
                // HashSet.add(null) is true only the first time.
                val uniqueCollection =
                    cameraList.filter { isSet.add(it.deviceSerial) } as ArrayList<CameraDataModel>;
                cameraData.addAll(uniqueCollection);
            }
    }

    private fun handleLandscapeUI() {
        screenOrientationHelper?.hideSystemUI()
        if ((viewModel.cameraListLiveData.value?.size ?: 0) == 1) {
            launchDeviceLandscapeFragment()
        } else {
            launchHomeLandscapeFragment()
        }
    }

    private fun handleResumeFragment() {
        mBinding?.appbar?.setExpanded(offset == 0)
        checkNotificationBluetoothPerm()
        viewModel.cameraListLiveData.value?.let { updateSecondaryToolbar(it) }

        // Ensure the app is in portrait mode
        if (resources.configuration.orientation != Configuration.ORIENTATION_PORTRAIT) {
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        // Reload when there is no camera list yet
        val areStreamsEmpty = viewModel.cameraListLiveData.value.isNullOrEmpty()
        // A fresh UI with an empty list does not reload here.
        val shouldInitializeStreams = !isFreshUi && areStreamsEmpty

        if (shouldInitializeStreams) {
            setUpRetrofitApi()
            // After a reload, paused playback is not resumed in this pass.
            return
        }

        if (!localPlay) return // resume playback only if it was playing before the pause
        lifecycleScope.launch {
            // Playback restarts one second after resume, not at once.
            delay(1000)
            setGlobalPlayState(localPlay)
        }
    }

    private fun handlePause() {
        // Keeps the play state from before the pause so resume can restore it.
        localPlay = globalPlayState;
        if (!localPlay)
            return;
        setGlobalPlayState(false)
    }


    private fun handleSocketErrorCamera() {
        activity?.clearFlagNotTouch()
        // Only one network-error snackbar at a time. Its retry clears the field so a later error
        // can show a new one.
        if (customSnackBar != null) return
        activity?.let {
            customSnackBar = CustomSnackBar.showNetworkError(it) {
                customSnackBar?.dismiss()
                customSnackBar = null
                setUpRetrofitApi()
            }
        }
    }

    fun handleSuccessStatus(position: Int, image: Boolean = false) {
        // Ensure toolbar state is current
        viewModel.cameraListLiveData.value?.let { updateSecondaryToolbar(it) }

        // While everything plays, re-post the whole list unless an image changed
        if (globalPlayState && !image) {
            // Re-posting the same list makes observers redraw every item.
            viewModel.cameraListLiveData.postValue(viewModel.cameraListLiveData.value)
            return
        }

        // Otherwise refresh only the item at this position
        if (mGridLayout) {
            // Grid pages hold 5 items: position 7 is page 1, item 2.
            val pageIndex = position / 5
            val itemIndex = position % 5
            cameraHomeListAdapter.safeGetOrNull(pageIndex)?.notifyItemChanged(itemIndex)
        } else {
            cameraHomeListAdapter.safeGetOrNull(0)?.notifyItemChanged(position)
        }
    }

    private fun handleShowVC(position: Int) {
        var finalPosition = position
        if (mGridLayout) {
            val page = mBinding?.anyViewIndicator?.currentPosition ?: 0
            // In grid mode the position counts within the visible page, so it is mapped to an
            // index in the full list.
            finalPosition = viewModel.getListItemPosition(mGridLayout, page, position)
        }
        val adapterList = viewModel.cameraListLiveData.value ?: arrayListOf()
        // Safety check
        if (finalPosition < 0 || finalPosition >= adapterList.size) return

        val data = adapterList[finalPosition]
        AnalyticsTracker.trackUserEvent(
            "camera_selected",
            section = "cameras",
            category = data.deviceModel ?: "",
            label = data.deviceSerial ?: "",
            screenName = (finalPosition + 1).toString()
        )
        val bundle = bundleOf(
            "CAMERA_SERIAL_NUMBER" to (data.deviceSerial ?: "")
        )
        findNavigationController()?.safeNavigate(
            R.id.homeFragment,
            R.id.action_homeFragment_to_updateVerificationFragmentHome,
            bundle
        )
    }

    private fun handlePlayPause(isPlaying: Boolean) {
        AnalyticsTracker.trackUserEvent(
            if (isPlaying) "play" else "pause",
            "cameras"
        )
        handleAdapter(isPlaying)
        viewModel.cameraListLiveData.value?.let { updateSecondaryToolbar(it) }
    }

    private fun handleSwitchLayout(isSwitched: Boolean) {
        AnalyticsTracker.trackUserEvent(
            if (isSwitched) "grid_view" else "list_view",
            "ck"
        )
        // Taken before setMGridLayout so applySwitchLayout gets the old and new layouts.
        val prevGrid = mGridLayout
        setMGridLayout(isSwitched);
        mBinding?.secondaryToolbar?.setGrid(isSwitched)
        val cameraList = viewModel.cameraListLiveData.value ?: ArrayList()
        // If we don't have enough adapters to support the requested layout or list size,
        // we must recreate the board.
        val isAdapterInsufficient = cameraHomeListAdapter.isEmpty() ||
                Math.ceil(cameraList.size.toDouble() / 5.0) > cameraHomeListAdapter.size
        if (isAdapterInsufficient) {
            expandAppBarLayout()
            clearSetBoard()
            createBoard()
        } else {
            // Just update existing adapters with the new grouping
            if (mGridLayout) {
                cameraList.chunked(pageSize).forEachIndexed { index, chunk ->
                    cameraHomeListAdapter.safeGetOrNull(index)?.updateAdapterView(chunk)
                    updateColumnProperty(cameraList, index)
                }
                // The page indicator shows only when there are more than one page's worth of
                // cameras.
                mBinding?.anyViewIndicator?.visibility =
                    if (cameraList.size > 5) View.VISIBLE else View.GONE
            } else {
                // List mode puts every camera in the first adapter.
                cameraHomeListAdapter.safeGetOrNull(0)?.updateAdapterView(cameraList)
                mBinding?.anyViewIndicator?.visibility = View.GONE
                updateColumnProperty(cameraList, 0)
            }
        }
        viewLifeCycleScope.launch(localMainScope) {
            applySwitchLayout(prevGrid, isSwitched)
        }
    }

    private fun handlePrepaidBannerClick(type: String, myDevicesData: List<UserDevicesItem>) {
        // Only the exact string "Renew" counts as a renewal.
        val isRenewal = type == "Renew"
        val bundle = bundleOf(
            "PLAN_TYPE" to accountViewModel.getMyPlanType(myDevicesData),
            "DEV_SUB_TYPE" to isRenewal
        )
        // Earlier estimate, renewal and selection state is cleared before the plan screen opens.
        accountViewModel.estimateLiveData.postValue(null)
        accountViewModel.renewLiveData.postValue(null)
        accountViewModel.selectedActiveList.clear()
        accountViewModel.selectedInactiveList.clear()
        findNavigationController()?.safeNavigate(
            R.id.homeFragment,
            R.id.action_global_to_subscriptionPlanFragment,
            bundle
        )
    }

    private fun handlePrivacySleepStatus(
        data: CameraDataModel,
        privacy: Int,
        pos: Int,
        pageNumber: Int
    ) {
        // The status update runs on the IO scope, off the main thread.
        viewLifeCycleScope.launch(localIOScope) {
            updatePrivacySleepStatus(pos, data, privacy)
        }
    }

    private fun handleFullScreen() {
        AnalyticsTracker.trackUserEvent("fullscreen", "cameras")
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }

    private fun handleNavigation(navLink: String) {
        // Links not matched here are ignored.
        when (navLink) {
            "ADD_CAMERA" -> {
                launchAddCameraScreen()
            }

            "ACCOUNT_TAB" -> {
                getHomeActivity()?.setTabPos()
            }

            "VIDEO_TAB" -> {
                getHomeActivity()?.setTabPos()
            }

            "SEE_RENEW" -> {
                // The link is posted before switching tabs, so the account side can read it.
                accountViewModel.navigationLink.postValue(navLink)
                getHomeActivity()?.setTabPos()
            }
        }
    }

    fun handleRatingDialog() {
        RatingBottomSheet().apply {
            setListener { rating ->
                showDefaultRating(rating)
            }
            // The sheet is shown only when a child fragment manager is available.
            this@HomeFragment.safeChildFragmentManager()?.let {
                show(
                    it,
                    tag
                )
            }
        }
    }
}
