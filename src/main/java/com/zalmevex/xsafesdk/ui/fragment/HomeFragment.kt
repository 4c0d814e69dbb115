package com.zalmevex.xsafesdk.ui.fragment

import android.Manifest
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.analytics.AnalyticsTracker
import com.zalmevex.anyrviewindicator.AnyViewIndicator
import com.zalmevex.network.model.CameraDataModel
import com.zalmevex.network.model.InAppUpdateData
import com.zalmevex.swipedragdroprecycler.view.BoardLayoutState
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.FragmentHomeBinding
import com.zalmevex.xsafesdk.model.DataState
import com.zalmevex.xsafesdk.ui.adapter.HomeScreenAdapter
import com.zalmevex.xsafesdk.ui.adapter.SubscriptionBannerAdapter
import com.zalmevex.xsafesdk.utils.CommonUtils
import com.zalmevex.xsafesdk.utils.FileUtils
import com.zalmevex.xsafesdk.utils.HomeDragItem
import com.zalmevex.xsafesdk.utils.HomeGridLayoutManager
import com.zalmevex.xsafesdk.utils.ItemSpacingDecoration
import com.zalmevex.xsafesdk.utils.ScreenOrientationHelper
import com.zalmevex.xsafesdk.utils.ViewUtils
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeShapeView
import com.zalmevex.xsafesdk.utils.clearFlagNotTouch
import com.zalmevex.xsafesdk.utils.filterDigits
import com.zalmevex.xsafesdk.utils.toPx
import com.zalmevex.xsafesdk.utils.toArrayList
import com.zalmevex.xsafesdk.utils.versionName
import com.zalmevex.xsafesdk.utils.customViews.CustomSnackBar
import com.zalmevex.xsafesdk.viewmodel.AccountViewModel
import com.zalmevex.xsafesdk.viewmodel.CameraAddViewModel
import com.zalmevex.xsafesdk.viewmodel.CameraViewModel
import com.zalmevex.xsafesdk.viewmodel.VideosViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment(), ActivityResultCallback<Any> {

    internal var mBinding: FragmentHomeBinding? = null
    private var customSnackBar: CustomSnackBar? = null
    private var mColumns = 0
    private var offset = 0
    private var requestPermissionReq: ActivityResultLauncher<Array<String>>? = null

    private val viewModelDelegate = activityViewModels<CameraViewModel>()
    private val videoViewModelDelegate = activityViewModels<VideosViewModel>()
    private val accountViewModelDelegate = activityViewModels<AccountViewModel>()
    private val addViewModelDelegate = activityViewModels<CameraAddViewModel>()

    private var cameraHomeListAdapter: ArrayList<HomeScreenAdapter> = ArrayList()
    internal var bannerAdapter: SubscriptionBannerAdapter? = null

    private val screenOrientationHelper by lazy {
        activity?.let { ScreenOrientationHelper(it) }
    }


    private var dps = 6
    private val pageSize = 5

    private var missingCamerasRetryMap: MutableMap<String, Int> = mutableMapOf()
    private var latestData = true
    private val bannerHandler = Handler(Looper.getMainLooper())
    internal var globalPlayState = false
    private var localPlay = false
    private var isPausedByInternet = false
    private var isPausedByAudio = false
    private var cameraLoadedFromCache: Boolean? = false
    private var previousDevicesSize = 0
    internal var isUiLoaded = false
    private var isFreshUi = false


    //is Grid Layout
    internal var mGridLayout: Boolean = true

    private fun addColumn(pageList: ArrayList<CameraDataModel>, isStorageAvailable: Boolean) {
        val mPageAdapter = HomeScreenAdapter(pageList, R.id.camera_item, true,
            null,
            isStorageAvailable,
            object : HomeScreenAdapter.HomeAdapterInterface {
                override fun logLiveFeedError(
                    error: Int,
                    deviceSerial: String,
                    retryCount: Int,
                    vc: String?
                ) {
                    viewModel.handleLog(error, deviceSerial, retryCount, vc)
                }

                override fun handleEmptyImage(camera: CameraDataModel?, position: Int) {
                    fetchCameraImage(camera, position)
                }

                override suspend fun handleVerifyError(
                    camera: CameraDataModel?,
                    resetVC: Boolean
                ): String? {
                    // Both branches pass resetVC through unchanged.
                    return when (resetVC) {
                        true -> appViewModel.handleVerifyCamera(camera, true)
                        else -> appViewModel.handleVerifyCamera(camera, false)
                    }
                }

                override fun onCameraClick(
                    position: Int,
                    type: Int,
                    camera: CameraDataModel?,
                    xsafeShapeView: XsafeShapeView?
                ) {
                    handleClick(position, type, camera, xsafeShapeView)
                }
            })
        // The adapter is added before its column, so in the normal path its index matches the
        // board column index.
        cameraHomeListAdapter.add(mPageAdapter)

        // Returns null once the fragment has no context; the adapter stays in the list, but no
        // board column is added for it.
        val layoutState = fetchColumnProperties(pageList, mPageAdapter)
        layoutState?.let { mBinding?.boardView?.addColumn(it) }
    }

    private fun checkAddCoachMark() {
        activity?.clearFlagNotTouch()
        viewLifeCycleScope.launch(localIOScope) {
            val activity = requireActivity()
            addViewModel.launchAddCoachMarkCheck(
                activity, shouldAllowOneTimePopAppearance(activity), latestData
            )
        }
    }

    internal fun checkLiveFeedCoachMark() {
        // The update state is reset to Init before the empty-list check, so the reset happens even
        // when no cameras are loaded.
        accountViewModel.inAppUpdateLiveData.postValue(DataState.Init)
        if ((viewModel.cameraListLiveData.value?.size ?: 0) == 0) return
        viewLifeCycleScope.launch(localIOScope) { addViewModel.launchIgnoreOptionalUpdate(this@HomeFragment) }
    }


    private fun checkNotificationBluetoothPerm() {
        // BLUETOOTH_CONNECT is a runtime permission from API 31 and POST_NOTIFICATIONS from API
        // 33, so older versions request nothing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) return
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayListOf(
                Manifest.permission.POST_NOTIFICATIONS,
                Manifest.permission.BLUETOOTH_CONNECT
            )
        } else {
            arrayListOf(Manifest.permission.BLUETOOTH_CONNECT)
        }
        permission.forEach {
            // A permission is requested only when no rationale is due and
            // CommonUtils.checkPermission returns false. Each one gets its own launch.
            val requestPermissionsNeeded = shouldShowRequestPermissionRationale(it) ||
                    CommonUtils.checkPermission(context, it)
            if (!requestPermissionsNeeded) requestPermissionReq?.launch(
                arrayOf(it)
            )
        }
    }

    private fun checkUpdateUiFlow(data: InAppUpdateData?) {
        val xsafeVersion = context?.versionName()
        val version = xsafeVersion?.filterDigits()
        activity?.clearFlagNotTouch()
        // Without a context or version name, the version falls back to 0.0.
        when (accountViewModel.checkUpdateResponse(data, version ?: 0.0)) {
            // force update
            1 -> {
                // The force-update path is the only one that skips setUpRetrofitApi.
                handleLoader(false)
                showForceUpdateUI()
            }

            // flexible update
            2 -> {
                handleLoader(false)
                setUpRetrofitApi()
                showFlexibleUpdateUI()
            }

            // no update needed
            0 -> {
                handleLoader(false)
                setUpRetrofitApi()
                checkAddCoachMark()
            }

            else -> {
                // Unrecognised codes leave the loader state as it is.
                setUpRetrofitApi()
            }
        }
    }

    private fun clearSetBoard() {
        mBinding?.boardView?.clearBoard()
        mBinding?.boardView?.setCustomDragItem(activity?.let { HomeDragItem(it, R.layout.adapter_camera_item) })
        // The adapter list is cleared together with the board, so indices start again from the
        // first column.
        cameraHomeListAdapter.clear()
    }

    private fun createBoard() {
        val anyViewIndicator: AnyViewIndicator? = mBinding?.anyViewIndicator
        // Storage counts as available when there is no context.
        val isStorageAvailable = context?.let { FileUtils.isStorageAvailable(it) } ?: true
        val view = viewModel.cameraListLiveData.value ?: arrayListOf()
        if (mGridLayout) {
            var layoutCount = 0
            mColumns = layoutCount
            // With pageSize 5, 12 cameras make pages of 5, 5 and 2, which gives three columns. The
            // indicator appears once a second column exists. An empty list adds no column in grid
            // mode.
            val dataSet = view.chunked(pageSize)
            for (i in dataSet.indices) {
                anyViewIndicator?.setItemCount(++mColumns)
                anyViewIndicator?.setCurrentPosition(anyViewIndicator.getCurrentPosition())
                anyViewIndicator?.visibility = if (mColumns > 1) View.VISIBLE else View.GONE
                addColumn(dataSet[i].toArrayList(), isStorageAvailable)
            }
        } else {
            anyViewIndicator?.visibility = View.GONE
            // List mode puts every camera into one column, even when the list is empty.
            addColumn(view, isStorageAvailable)
        }
    }

    suspend fun disablePrivacyStatus(model: CameraDataModel): Boolean {
        // The event is tracked before the request, so it is recorded whatever setPrivacyMode
        // returns. A null serial is sent as an empty string.
        AnalyticsTracker.trackUserEvent(
            "privacy_off",
            "ck",
            null,
            "privacy_off",
            model.deviceSerial.orEmpty()
        )
        val data = viewModel.setPrivacyMode(
            model.deviceSerial.orEmpty(),
            model.cameraNum, false
        )
        return data
    }

    suspend fun disableSleepStatus(model: CameraDataModel): Boolean {
        // Tracked before the request, the same as the privacy event.
        AnalyticsTracker.trackUserEvent(
            "sleep_off", "ck", null, "sleep_off",
            model.deviceSerial.orEmpty()
        )
        val data = viewModel.setSleepMode(
            model.deviceSerial.orEmpty(),
            model.cameraNum, false
        )
        return data
    }

    private fun expandAppBarLayout() {
        mBinding?.appbar?.setExpanded(true, true)
    }

    private fun fetchCameraImage(cameraDataModel: CameraDataModel?, position: Int) {
        lifecycleScope.launch(localIOScope) {
            // The index is looked up by serial in the full camera list rather than taken from the
            // position argument; only a missing list ends the job here.
            val pos = viewModel.cameraListLiveData.value?.indexOfFirst { model ->
                model.deviceSerial == cameraDataModel?.deviceSerial

            } ?: return@launch

            viewModel.fetchAndSaveCameraCover(cameraDataModel, pos)
            // The cover is applied on the main dispatcher, and only after the fetch and save have
            // finished.
            withContext(localMainScope) { applyCameraImage(this@HomeFragment, pos) }
        }
    }

    private fun fetchColumnProperties(
        pageList: ArrayList<CameraDataModel>, mPageAdapter: HomeScreenAdapter
    ): BoardLayoutState? {
        val context = context ?: return null
        val ref = Ref.BooleanRef()
        // BooleanRef starts false, so in list mode every item spans both columns. A grid page of 5
        // gives span 1 (two per row); a page of 2 gives full-width items.
        if (mGridLayout) ref.element = mGridLayout && pageList.size > 2
        val gridLayoutManager: GridLayoutManager =
            HomeGridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false)
        // items share a row only when the grid page holds more than two cameras
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int = if (ref.element) 1 else 2
        }

        val itemDecoration = ArrayList<RecyclerView.ItemDecoration>()
        // Only the start edges get 16dp padding; both end edges stay 0.
        val startX: Int = 16.toPx.toInt(); val startY: Int = 16.toPx.toInt()
        itemDecoration.addAll(
            listOf(ItemSpacingDecoration(
                ViewUtils.dpsToPixels(context, dps),
                1,
                viewModel.cameraListLiveData.value?.size)
            )
        )
        return BoardLayoutState(mPageAdapter, gridLayoutManager,
            itemDecoration, false, 0, 0).apply {
            horizontalStart = startX
            horizontalEnd = 0
            verticalStart = startY
            verticalEnd = 0
        }
    }
}
