/*
 * Runs the home screen that shows the user's cameras on a horizontally paged board. In grid mode
 * the cameras are split into pages of five, with one board column and one HomeScreenAdapter per
 * page; list mode uses a single column that holds every camera. Startup reads the stored user,
 * asks for cached devices, checks for an in-app update and then fetches the device list. Observers
 * turn each DataState into loaders, snackbars, navigation or board rebuilds. The shared camera
 * list in CameraViewModel is read or changed by the adapters, drag reordering, privacy and sleep
 * toggles and the toolbar. Every write to globalPlayState fans out to the adapters, the toolbar
 * and the view model.
 */
package com.zalmevex.xsafesdk.ui.fragment

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.error.retrofitException
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import com.zalmevex.analytics.AnalyticsTracker
import com.zalmevex.anyrviewindicator.AnyViewIndicator
import com.zalmevex.coachmarkview.CoachMarkBuilder
import com.zalmevex.coachmarkview.CoachMarkCloseListener
import com.zalmevex.coachmarkview.CouchData
import com.zalmevex.database.dataBase.model.DeviceData
import com.zalmevex.network.exception.RetrofitException
import com.zalmevex.network.model.ApiData
import com.zalmevex.network.model.CameraDataModel
import com.zalmevex.network.model.InAppUpdateData
import com.zalmevex.network.model.LoginData
import com.zalmevex.network.model.UserDevicesItem
import com.zalmevex.swipedragdroprecycler.view.BoardCallback
import com.zalmevex.swipedragdroprecycler.view.BoardDragListener
import com.zalmevex.swipedragdroprecycler.view.BoardLayoutState
import com.zalmevex.swipedragdroprecycler.view.BoardView
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.FragmentHomeBinding
import com.zalmevex.xsafesdk.model.DataState
import com.zalmevex.xsafesdk.ui.activity.BaseActivity
import com.zalmevex.xsafesdk.ui.activity.HomeActivity
import com.zalmevex.xsafesdk.ui.adapter.HomeScreenAdapter
import com.zalmevex.xsafesdk.ui.adapter.SubscriptionBannerAdapter
import com.zalmevex.xsafesdk.ui.dialog.OptionalUpdateDialog
import com.zalmevex.xsafesdk.ui.dialog.RatingBottomSheet
import com.zalmevex.xsafesdk.utils.CommonUtils
import com.zalmevex.xsafesdk.utils.FileUtils
import com.zalmevex.xsafesdk.utils.HomeDragItem
import com.zalmevex.xsafesdk.utils.HomeGridLayoutManager
import com.zalmevex.xsafesdk.utils.ItemSpacingDecoration
import com.zalmevex.xsafesdk.utils.ScreenOrientationHelper
import com.zalmevex.xsafesdk.utils.ViewUtils
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeShapeView
import com.zalmevex.xsafesdk.utils.clearFlagNotTouch
import com.zalmevex.xsafesdk.utils.customViews.CustomSnackBar
import com.zalmevex.xsafesdk.utils.customViews.HomeToolBar
import com.zalmevex.xsafesdk.utils.filterDigits
import com.zalmevex.xsafesdk.utils.getErrorMessage
import com.zalmevex.xsafesdk.utils.safeChildFragmentManager
import com.zalmevex.xsafesdk.utils.safeGetOrNull
import com.zalmevex.xsafesdk.utils.safeNavigate
import com.zalmevex.xsafesdk.utils.setFlagNotTouch
import com.zalmevex.xsafesdk.utils.toArrayList
import com.zalmevex.xsafesdk.utils.toPx
import com.zalmevex.xsafesdk.utils.versionName
import com.zalmevex.xsafesdk.viewmodel.AccountViewModel
import com.zalmevex.xsafesdk.viewmodel.AppViewModel
import com.zalmevex.xsafesdk.viewmodel.CameraAddViewModel
import com.zalmevex.xsafesdk.viewmodel.CameraViewModel
import com.zalmevex.xsafesdk.viewmodel.VideosViewModel
import com.zalmevex.xsafesdk.workManager.CameraInactiveWork
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.math.ceil
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.ErrorLogger
import logging.FileLogger

/**
 * The fragment is also the callback for the multiple-permission launcher registered in onCreate,
 * so permission results arrive in onActivityResult below.
 */
@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment(), ActivityResultCallback<Map<String, Boolean>> {

    /**
     * The binding is kept across view recreation: onCreateView inflates only while it is null, and
     * onDestroyView here does not clear it, so a returning user gets the same views and isFreshUi
     * becomes false.
     */
    internal var mBinding: FragmentHomeBinding? = null
    private var customSnackBar: CustomSnackBar? = null
    /**
     * Counts the grid pages built by createBoard. It is reset to zero and then incremented once
     * per chunk of five, and each new value is written to the page indicator's itemCount.
     */
    private var mColumns = 0
    /**
     * Last vertical offset reported by the app bar listener. onResume expands the app bar again
     * only when this was 0, meaning it was fully expanded before.
     */
    private var offset = 0
    /**
     * Must be registered in onCreate, before the fragment reaches the started state, which is why
     * it is a nullable var filled there and not at first use.
     */
    private var requestPermissionReq: ActivityResultLauncher<Array<String>>? = null

    internal val viewModel: CameraViewModel by activityViewModels()
    private val videoViewModel: VideosViewModel by activityViewModels()
    private val accountViewModel: AccountViewModel by activityViewModels()
    private val addViewModel: CameraAddViewModel by activityViewModels()

    /**
     * One adapter per board column, in column order, so index i is also the board column index. In
     * grid mode adapter i holds cameras i*5 through i*5+4 of the flat camera list.
     */
    private var cameraHomeListAdapter: ArrayList<HomeScreenAdapter> = ArrayList()
    internal var bannerAdapter: SubscriptionBannerAdapter? = null

    /**
     * Built on first access from the current activity. Because lazy keeps its first result, a
     * first access while detached leaves the helper null for the fragment's lifetime.
     */
    private val screenOrientationHelper by lazy {
        activity?.let { ScreenOrientationHelper(it) }
    }


    /**
     * Spacing in dp that fetchColumnProperties converts to pixels for ItemSpacingDecoration.
     */
    private var dps = 6
    /**
     * Cameras per grid page and per board column. handleSuccessStatus and handleSwitchLayout use a
     * literal 5 in the same role, so the three must change together.
     */
    private val pageSize = 5

    private var missingCamerasRetryMap: MutableMap<String, Int> = mutableMapOf()
    /**
     * Set to false when a network error arrives while the device reports no connection. While it
     * is false, every connectivity callback reloads the device list with the pull-to-refresh flag
     * set.
     */
    private var latestData = true
    /**
     * Bound to the main looper so the banner auto-scroll runnable can touch views. Its callbacks
     * are removed in onDestroyView and each time initAutoScroll restarts the timer.
     */
    private val bannerHandler = Handler(Looper.getMainLooper())
    /**
     * The setter runs on every assignment, even when the value does not change. It sends
     * analytics, pushes the state to every adapter and visible cell, refreshes the toolbar and
     * publishes the value to devicePlaying.
     */
    internal var globalPlayState = false
        set(value) {
            field = value
            handlePlayPause(value)
            viewModel.devicePlaying.value = value
        }
    /**
     * Snapshot of globalPlayState taken in onPause. handleResumeFragment writes it back one second
     * after resume, but only when it was true.
     */
    private var localPlay = false
    /**
     * Set only when loss of connection stopped playback, so handleConnectivity restarts playback
     * on reconnect only if the outage was the cause.
     */
    private var isPausedByInternet = false
    /**
     * Same role as isPausedByInternet, but for the audio-loss signal from the host activity's
     * video utility.
     */
    private var isPausedByAudio = false
    /**
     * Loaders are shown only when this is exactly false. Null, as the observer can deliver it,
     * suppresses the loader the same way true does.
     */
    private var cameraLoadedFromCache: Boolean? = false
    /**
     * Camera count seen by the last board rebuild. The camera list observer compares it with the
     * incoming size to decide when the column layouts must be rebuilt.
     */
    private var previousDevicesSize = 0
    /**
     * Gates the navigationPageValue observer. It becomes true once the update and coach-mark flow
     * has finished, in ignoreOptionalUpdate or launchAddCoachMarkCheck.
     */
    internal var isUiLoaded = false
    /**
     * True after a fresh inflate or after setUpRetrofitApi. The three DataState observers ignore
     * every state while it is false, so a reused view does not replay old results.
     */
    private var isFreshUi = false
    private var sessionEnd = 0L


    //is Grid Layout
    internal var mGridLayout: Boolean = true
        private set(value) {
            field = value
            setPadding(if (!value) 20.toPx.toInt() else 80.toPx.toInt())
        }

    /**
     * Creates the adapter for one board column and appends it to cameraHomeListAdapter before the
     * column is added, which keeps adapter indices equal to board column indices. The anonymous
     * interface routes cell callbacks back into this fragment: log errors go to CameraViewModel,
     * missing images to fetchCameraImage, verification to AppViewModel and taps to handleClick.
     */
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

                override fun handleEmptyImage(camera: CameraDataModel, position: Int) {
                    fetchCameraImage(camera, position)
                }

                override suspend fun handleVerifyError(
                    camera: CameraDataModel?,
                    resetVC: Boolean
                ): String {
                    // Both branches call the same method and pass resetVC through unchanged. The
                    // string returned by AppViewModel goes straight back to the adapter.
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
        cameraHomeListAdapter.add(mPageAdapter)

        // Returns null when the fragment has no context. In that case the adapter is still in the
        // list but no board column is added for it.
        val layoutState = fetchColumnProperties(pageList, mPageAdapter)
        layoutState?.let { mBinding?.boardView?.addColumn(it) }
    }

    /**
     * Clears the touch block that initView set on the activity, then checks on the IO dispatcher
     * whether the add-device coach mark has been shown before.
     */
    private fun checkAddCoachMark() {
        activity?.clearFlagNotTouch()
        viewLifeCycleScope.launch(localIOScope) {
            launchAddCoachMarkCheck()
        }
    }

    /**
     * Resetting the update state to Init means that when the observer receives it, it lands in the
     * empty else branch and does not run checkUpdateUiFlow again. With no cameras the live-feed
     * coach mark is skipped and nothing further runs here.
     */
    internal fun checkLiveFeedCoachMark() {
        accountViewModel.inAppUpdateLiveData.postValue(DataState.Init)
        if ((viewModel.cameraListLiveData.value?.size ?: 0) == 0) return
        viewLifeCycleScope.launch(localIOScope) { launchIgnoreOptionalUpdate() }
    }


    /**
     * Does nothing below Android 12. On 12 it asks only for Bluetooth connect; from 13 on it also
     * asks for notifications. Each permission gets its own launch call.
     */
    private fun checkNotificationBluetoothPerm() {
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
            // CommonUtils.checkPermission returns false. For example, a permission the user denied
            // once needs a rationale, so it is skipped here.
            val requestPermissionsNeeded = shouldShowRequestPermissionRationale(it) ||
                    CommonUtils.checkPermission(context, it)
            if (!requestPermissionsNeeded) requestPermissionReq?.launch(
                arrayOf(it)
            )
        }
    }

    /**
     * Chooses the startup path from the update check. The installed version name is reduced to
     * digits and compared by AccountViewModel, with 0.0 used when the version cannot be read.
     * Codes: 1 forces an update and does not load cameras, 2 loads cameras and offers an optional
     * update, 0 loads cameras and starts the coach-mark chain.
     */
    private fun checkUpdateUiFlow(data: InAppUpdateData?) {
        val xsafeVersion = context?.versionName()
        val version = xsafeVersion?.filterDigits()
        activity?.clearFlagNotTouch()
        // A null payload makes the when subject null, so it falls to the else branch. That branch
        // loads cameras but leaves the loader as it is.
        when (data?.let { accountViewModel.checkUpdateResponse(it, version ?: 0.0) }) {
            // force update
            1 -> {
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
                setUpRetrofitApi()
            }
        }
    }

    /**
     * Removes every board column, installs a fresh drag shadow built from the camera item layout,
     * and empties the adapter list so the next createBoard starts again at column index 0.
     */
    private fun clearSetBoard() {
        mBinding?.boardView?.clearBoard()
        mBinding?.boardView?.setCustomDragItem(activity?.let { HomeDragItem(it, R.layout.adapter_camera_item) })
        cameraHomeListAdapter.clear()
    }

    /**
     * Builds the board from the current camera list. Example: 12 cameras in grid mode chunk into
     * 5, 5 and 2, which adds three columns, sets the indicator count to 3 and makes it visible. In
     * list mode a single column holds all 12 and the indicator is hidden. Storage is treated as
     * available when there is no context.
     */
    private fun createBoard() {
        val anyViewIndicator: AnyViewIndicator? = mBinding?.anyViewIndicator
        val isStorageAvailable = context?.let { FileUtils.isStorageAvailable(it) } ?: true
        val view = viewModel.cameraListLiveData.value ?: arrayListOf()
        if (mGridLayout) {
            var layoutCount = 0
            mColumns = layoutCount
            val dataSet = view.chunked(pageSize)
            for (i in dataSet.indices) {
                anyViewIndicator?.itemCount = ++mColumns
                anyViewIndicator?.currentPosition = anyViewIndicator.currentPosition
                anyViewIndicator?.visibility = if (mColumns > 1) View.VISIBLE else View.GONE
                addColumn(dataSet[i].toArrayList(), isStorageAvailable)
            }
        } else {
            anyViewIndicator?.visibility = View.GONE
            addColumn(view, isStorageAvailable)
        }
    }

    /**
     * Records the analytics event before sending the request, then returns the view model's
     * success flag. It does not update the local model; updatePrivacySleepStatus does that.
     */
    suspend fun disablePrivacyStatus(model: CameraDataModel): Boolean {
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

    /**
     * Same flow as disablePrivacyStatus, but it switches sleep mode off.
     */
    suspend fun disableSleepStatus(model: CameraDataModel): Boolean {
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

    /**
     * Animates the app bar open. handleSwitchLayout calls it before rebuilding the board.
     */
    private fun expandAppBarLayout() {
        mBinding?.appbar?.setExpanded(true, true)
    }

    /**
     * Fetches and stores a cover image for a cell whose image was empty. The position is looked up
     * again by serial in the shared list, because the adapter's own position is relative to its
     * page. The cell is refreshed on the main dispatcher once the save completes.
     */
    private fun fetchCameraImage(cameraDataModel: CameraDataModel?, position: Int) {
        lifecycleScope.launch(localIOScope) {
            val pos = viewModel.cameraListLiveData.value?.indexOfFirst { model ->
                model.deviceSerial == cameraDataModel?.deviceSerial

            } ?: return@launch

            viewModel.fetchAndSaveCameraCover(cameraDataModel, pos)
            withContext(localMainScope) { applyCameraImage(pos) }
        }
    }

    /**
     * Builds the layout state for one board column on a two-span vertical grid. Example: a grid
     * page of 5 gives span 1 and two cells per row, while a grid page of 2 or any list-mode page
     * gives span 2 and full-width cells. The start insets are 16dp on both axes.
     */
    private fun fetchColumnProperties(
        pageList: ArrayList<CameraDataModel>, mPageAdapter: HomeScreenAdapter
    ): BoardLayoutState? {
        // This local shadows the fragment's nullable context property, so the rest of the method
        // works with a non-null context.
        val context = context ?: return null
        // In list mode every item spans both columns. A grid page of 5
        // gives span 1 (two per row); a page of 2 gives full-width items.
        val twoPerRow = mGridLayout && pageList.size > 2
        val gridLayoutManager: GridLayoutManager =
            HomeGridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false)
        // items share a row only when the grid page holds more than two cameras
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int = if (twoPerRow) 1 else 2
        }

        val itemDecoration = ArrayList<RecyclerView.ItemDecoration>()
        val startX: Int = 16.toPx.toInt(); val startY: Int = 16.toPx.toInt()
        // The decoration receives the size of the whole camera list, not the size of this page.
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

    // Loads the stored user's token and account id, then checks the device list with them.
    private suspend fun fetchDevicesAndLaunch() {
        // Decodes the stored user; parse errors are written to the encryption debug log.
        suspend fun fetchUser(): ApiData? {
            val baseActivity = activity as? BaseActivity ?: return null
            val appViewModel: AppViewModel = baseActivity.appViewModel
            val (mobile, _) = appViewModel.getUserPhoneName()
            val fcm = appViewModel.getFCMToken()
            val userData = appViewModel.getEncryptUser()
            if (userData.isEmpty()) return null
            val applicationContext = baseActivity.applicationContext
            return try {
                Gson().fromJson(
                    userData, LoginData::class.java
                )?.surveillance as? ApiData

            } catch (exception: Exception) {
                // User data and FCM token hold credentials and are kept out of the log file.
                ErrorLogger.log(
                    "User Info error\n\nUserData => <hidden>\nMobile Number => $mobile\n\nFcm Token => <hidden>\n\n${exception.message}",
                    400,
                    null,
                    File(applicationContext?.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "encryption_debug.log")
                )
                null
            }
        }

        // Tries twice, then restarts the app task when no user could be read.
        suspend fun loadUser(): ApiData? = fetchUser()
            ?: fetchUser()
            ?: run {
                activity?.let { it.startActivity(Intent.makeRestartActivityTask(it.componentName)) }
                null
            }

        // The cached camera list is requested before the stored user is read, so it does not
        // depend on that read succeeding.
        viewModel.getCameraEZCacheList()
        // loadUser can already have restarted the task when it returns null, so returning here
        // keeps the stale screen from making further calls.
        val data = loadUser() ?: return
        val authToken = data?.authToken
        // A blank stored token triggers one more full read. If that read also fails, the token
        // becomes an empty string after a task restart was requested. The account id below follows
        // the same rule.
        val token = if (authToken.isNullOrBlank()) loadUser()?.authToken ?: "" else authToken
        val storedAccountId = data?.accountId
        val acId = if (storedAccountId.isNullOrBlank()) loadUser()?.accountId ?: "" else storedAccountId

        // CameraViewModel receives the resolved token and account id, or empty strings when
        // neither read produced them.
        viewModel.checkDevicesDataDB(token, acId)
    }



    /**
     * Requests the device list for the current user.
     *
     * @param isPullToRefresh true when triggered by the pull-to-refresh gesture.
     */
    private fun fetchMyDevices(isPullToRefresh: Boolean) {
        // Runs on the IO dispatcher because getUserDataWithRetry reads stored user data through
        // AppViewModel. A null user ends the coroutine; by then a task restart has already been
        // requested.
        viewLifeCycleScope.launch(localIOScope) {
            val data = getUserDataWithRetry() ?: return@launch

            // A blank value triggers a fresh read of the stored user data.
            val authToken = data?.authToken
                ?.ifBlank { getUserDataWithRetry()?.authToken ?: "" }
                ?: getUserDataWithRetry()?.authToken ?: ""
            val accountId = data?.accountId
                ?.ifBlank { getUserDataWithRetry()?.accountId ?: "" }
                ?: getUserDataWithRetry()?.accountId ?: ""

            accountViewModel.fetchMyDevicesList(
                authToken,
                accountId,
                isPullToRefresh
            )
        }
    }

    /**
     * Reads the stored user data, trying a second time when the first read yields nothing.
     * If both reads yield nothing, the host activity's task is restarted.
     */
    private suspend fun getUserDataWithRetry(): ApiData? {
        // The second read runs only when the first returns null. A restart is requested only when
        // both return null.
        val data = getUserDataBackground() ?: getUserDataBackground()
        if (data == null) {
            activity?.let { it.startActivity(Intent.makeRestartActivityTask(it.componentName)) }
        }
        return data
    }

    /**
     * Reads the persisted user payload through [AppViewModel] and parses its surveillance data.
     *
     * Returns null when there is no host activity, no stored payload, or the payload
     * cannot be parsed. A parse failure is written to a debug log file.
     */
    private suspend fun getUserDataBackground(): ApiData? {
        // The local shadows the fragment's activity property. A host that is not a BaseActivity
        // yields null without any read.
        val activity = activity as? BaseActivity ?: return null

        val number = activity.appViewModel.getUserPhoneName().first
        val fcm = activity.appViewModel.getFCMToken()
        val userDataString = activity.appViewModel.getEncryptUser()
        // An empty stored string means no user is saved. It returns null without logging.
        if (userDataString.isEmpty()) return null
        val context = activity.applicationContext
        return try {
            // A payload whose surveillance field is missing parses to null here instead of
            // throwing.
            Gson().fromJson(userDataString, LoginData::class.java)?.surveillance
        } catch (e: Exception) {
            // The stored payload and the FCM token are kept out of the log file.
            FileLogger.log(
                "User Info error\n\nUserData => <redacted>\nMobile Number => $number\n\nFcm Token => <redacted>\n\n${e.message}",
                400,
                null,
                File(context?.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "encryption_debug.log")
            )
            null
        }
    }

    /**
     * Each getter builds a new CouchData and calls getString, so it needs the fragment to be
     * attached to a context when read.
     */
    private val addCouchData: CouchData
        get() = CouchData(
            R.drawable.ic_security_camera,
            R.color.white,
            getString(R.string.add_camera),
            getString(R.string.couch_add_cam_sub)
        )

    private val liveCouchData: CouchData
        get() = CouchData(
            R.drawable.ic_video_player,
            R.color.white,
            getString(R.string.couch_live_feed),
            getString(R.string.couch_live_sub)
        )

    private val eventCouchData: CouchData
        get() = CouchData(
            R.drawable.ic_motion,
            R.color.white,
            getString(R.string.couch_events),
            getString(R.string.couch_events_sub)
        )

    // Only touches the adapters when some adapter already has a play state or playback is being started.
    private fun handleAdapter(isPlaying: Boolean) {
        val c = cameraHomeListAdapter
        if (c.any { it.playing != null } || isPlaying) {
            c.forEach { it.playing = isPlaying }
            val list = viewModel.cameraListLiveData.value
            list?.forEachIndexed { index, camera ->
                val pair = viewModel.getPosition(mGridLayout, index, pageSize)
                if (isPlaying) updateStatusForPos(pair, 1)
                else updateStatusForPos(pair, 2)
            }
        }
    }

    /**
     * Records the top-bar analytics event and opens the add-device flow. setAppListeners calls it
     * only when the device is connected.
     */
    private fun handleAddDevice() {
        AnalyticsTracker.trackEvent("add_a_device", "topNav")
        launchAddCameraScreen()
    }

    /**
     * Waits ten seconds, then reads the banner data and applies it on the main dispatcher. This
     * runs in the fragment's lifecycle scope, and every camera list emission starts a new delayed
     * job.
     */
    private fun handleBanner() {
        lifecycleScope.launch(localIOScope) {
            delay(10.seconds)
            val bannerData = accountViewModel.dataForBanner
            withContext(localMainScope) {
                updateBannerData(bannerData)
            }
        }
    }

    /**
     * The "Pay bill" banner leaves the app through a deep link. Every other type needs a
     * successful device list: with no devices the click does nothing, otherwise it opens the
     * subscription plans.
     */
    private fun handleBannerClick(type: String) {
        AnalyticsTracker.trackUserEvent("banner", "subBanner", category = "card_arrow")
        if (type == "Pay bill") {
            launchThanksAppDeepLink()
        } else {
            val success = accountViewModel.myDevicesDataModel.value as? DataState.Success<*>
            // The Success payload is cast to a list of UserDevicesItem without a check. A null
            // payload becomes an empty list.
            val data = (success?.data as List<UserDevicesItem>?) ?: ArrayList()
            if (data.isEmpty()) return
            handlePrepaidBannerClick(type, data)
        }
    }

    /**
     * Called from the connectivity listener. A connected state dismisses the network snackbar, and
     * a dialog that reports offline shows the blocking error. A stale list (latestData false) is
     * reloaded on every call. Example: playing and the connection drops, so isPausedByInternet is
     * set and playback stops; on reconnect the flag is cleared and playback starts again.
     */
    private fun handleConnectivity(connected: Boolean) {
        if (connected) {
            customSnackBar?.dismiss()
            customSnackBar = null
        }
        internetDialog?.run {
            if (!isConnected) nonCancellableInternetError()
        }
        if (!latestData) setUpRetrofitApi(true)
        if (globalPlayState) {
            if (!connected) {
                isPausedByInternet = true
                globalPlayState = false
            }
        } else {
            if (connected && isPausedByInternet) {
                isPausedByInternet = false
                globalPlayState = true
            }
        }
    }

    /**
     * Applies the user's saved drag order to a freshly observed list on IO, then publishes the
     * result on the main dispatcher. The new value re-enters the observer, but the second pass
     * yields an equal list, so it stops there. The identity check skips publishing when the list
     * was replaced while the order was being read.
     */
    private fun handleCameraPos(deviceList: ArrayList<CameraDataModel>) {
        viewLifeCycleScope.launch(localIOScope) {
            val getList = appViewModel.getCameraDragPos()
            val ordered = modifyCameraSequence(deviceList, getList)
            withContext(localMainScope) {
                if (ordered != deviceList && viewModel.cameraListLiveData.value === deviceList) viewModel.cameraListLiveData.value = ordered
            }
        }
    }

    /**
     * Example in grid mode: a tap on cell 2 while the indicator shows page 1 is mapped by
     * getListItemPosition to a flat index. An out-of-range index is ignored. The status change is
     * sent from a block handed to internetDialog.internetCallback, and that block is skipped once
     * the fragment is no longer active.
     */
    private fun handleCamStatus(position: Int, status: Int) {
        // In grid layout the tapped position is relative to the current indicator page.
        val updatedPosition = if (mGridLayout) viewModel.getListItemPosition(mGridLayout,mBinding?.anyViewIndicator?.currentPosition ?: 0, position)
            else position
        val list = viewModel.cameraListLiveData.value ?: ArrayList()
        if (updatedPosition !in 0 until  list.size) return
        val data = viewModel.cameraListLiveData.value?.safeGetOrNull(updatedPosition)
        data?.run dataM@ {
            internetDialog?.internetCallback {
                if (!this@HomeFragment.isActive) return@internetCallback
                handlePrivacySleepStatus(data,status,updatedPosition,position)
            }
        }
    }

    /**
     * Entry point for every cell tap, ignored when position is outside the camera list. With a
     * model, for any status other than -1 the privacy and sleep flags are set to true, the entry
     * with the same serial is replaced and the toolbar is refreshed. Without a model the status
     * chooses the action: -1 opens the camera, 2 opens verification, and 0, 1, 3 and 4 go to the
     * privacy or sleep handling.
     */
    private fun handleClick(
        position: Int,
        status: Int,
        cameraDataModel: CameraDataModel?,
        xsafeShapeView: XsafeShapeView?
    ) {
        if (position in 0 until (viewModel.cameraListLiveData.value?.size ?: 0)) {
            if (cameraDataModel != null) {
                if (status != -1) {
                    cameraDataModel.isPrivacyOn = true
                    cameraDataModel.isSleepOn = true
                }
                val index =
                    viewModel.cameraListLiveData.value?.indexOfFirst { it.deviceSerial == cameraDataModel.deviceSerial }
                        ?: -1
                if (index >= 0) viewModel.cameraListLiveData.value?.set(index, cameraDataModel)
                viewModel.cameraListLiveData.value?.let { updateSecondaryToolbar(it) }
            } else {
                when (status) {
                    -1 -> onItemClicked(position, xsafeShapeView)

                    0, 1 -> handleCamStatus(position, status)

                    2 -> handleShowVC(position)

                    3, 4 -> handleCamStatus(position, status)
                }
            }
        }
    }

    /**
     * Builds the device map first, then starts the camera SDK with the same list.
     */
    private fun handleDevicesRes(myDevicesList: List<UserDevicesItem>) {
        viewModel.createDeviceDataMap(myDevicesList)
        initCamSdk(myDevicesList)
    }

    /**
     * Writes the current time and starts image downloads when any camera image is missing or the
     * stored timestamp fails validation. If both checks pass, nothing is downloaded.
     */
    private fun handleCameraImageRes(deviceList: List<DeviceData>) {
        context?.run contextM@{
            viewLifeCycleScope.launch(localIOScope){
                // isCamExist is true when isCameraDownloaded reports false, so true here means at
                // least one image is still missing.
                var isCamExist = !viewModel.isCameraDownloaded(this@contextM, deviceList)
                val checkTime = viewModel.timeStampValidate()
                if (!checkTime || isCamExist) {
                    appViewModel.setDeviceData(System.currentTimeMillis())
                    handleDownload(this@contextM, deviceList, isCamExist)
                }
            }
        }
    }

    // Both image paths of every device are queued in one download batch.
    private fun handleDownload(context: Context, deviceList: List<DeviceData>,isCamExist: Boolean) {
        // Each device is written to storage and adds two entries, small then large, with an empty
        // string for a missing URL. Example: three devices give six URLs in one worker request
        // tagged IMAGE_DOWNLOAD.
        val urlFiles = ArrayList<String>()
        deviceList.forEach { device ->
            appViewModel.insertDeviceData(device)
            urlFiles.add(device.cameraImageSmall ?: "")
            urlFiles.add(device.cameraImageLarge ?: "")
        }
        viewModel.enqueueImageDownloadWorker(context, urlFiles, "IMAGE_DOWNLOAD")
    }

    /**
     * Brings back the system bars that handleLandscapeUI hid.
     */
    private fun handlePortraitUI() {
        // Show system UI elements again
        screenOrientationHelper?.showSystemUI()
    }

    /**
     * Restores five cameras per page after the board has moved one item across columns. Forward
     * example: page 0 to page 1 at row 2 leaves page 1 with six items, so its row 0 moves to the
     * end of page 0. Dropping at row 0 moves row 1 instead, because the dragged item now sits at
     * row 0. Backward example: the last item of the target page moves to row 0 of the source page.
     */
    private fun handleDragItemEnded(
        fromColumn: Int,
        fromRow: Int,
        toColumn: Int,
        toRow: Int
    ) {
        var toRow = toRow
        var item: CameraDataModel?
        mBinding?.pullToRefresh?.setHomePageDragging(false)
        if (fromColumn == toColumn) {
            // Same column: nothing to move
        } else if (toColumn > fromColumn) {
            if (toRow > 0) {
                toRow = 0
            } else if (toRow == 0) {
                toRow = 1;
            }
            item=
                cameraHomeListAdapter[toColumn].itemList?.safeGetOrNull(toRow) as CameraDataModel?
            cameraHomeListAdapter[toColumn].removeItem(toRow)
            val itemCount = (cameraHomeListAdapter[fromColumn].itemList?.size ?: 0).let {
                if (it == 0) it + 1 else it
            }
            item?.let { cameraHomeListAdapter[fromColumn].addItem(itemCount, it) }
        } else {
            val itemCount = cameraHomeListAdapter[toColumn].itemCount - 1
            item =
                cameraHomeListAdapter[toColumn].itemList?.safeGetOrNull(itemCount) as CameraDataModel?
            cameraHomeListAdapter[toColumn].removeItem(itemCount)
            item?.let { cameraHomeListAdapter[fromColumn].addItem(0, it) }
        }

        // The shared list is cleared and refilled in place without setValue, so the camera list
        // observer does not fire for a drag.
        viewModel.cameraListLiveData.value?.clear()

        val cameraList = ArrayList<CameraDataModel>()
        // Adapters are walked in column order, so the flat list follows the on-screen order, and
        // that whole order is stored as the drag position.
        for (data in cameraHomeListAdapter) {
            data.itemList?.let {
                val listDate =
                    it.filterIsInstance<CameraDataModel>() as ArrayList<CameraDataModel>
                (cameraList as java.util.ArrayList<CameraDataModel>).addAll(listDate)
            }
        }
        storeCameraDragPosition(cameraList)

        // Update the ViewModel's data, skipping repeated serial numbers
        viewModel.cameraListLiveData.value?.let { cameraData ->
                val isSet = HashSet<String?>();
                val uniqueCollection =
                    cameraList.filter { isSet.add(it.deviceSerial) } as ArrayList<CameraDataModel>;
                cameraData.addAll(uniqueCollection);
            }
    }

    /**
     * Hides the system bars before navigating. A single camera opens its detail screen directly in
     * landscape, while two or more, or none, open the landscape grid.
     */
    private fun handleLandscapeUI() {
        screenOrientationHelper?.hideSystemUI()
        if ((viewModel.cameraListLiveData.value?.size ?: 0) == 1) {
            launchDeviceLandscapeFragment()
        } else {
            launchHomeLandscapeFragment()
        }
    }

    /**
     * Restores the app bar, asks again for runtime permissions, refreshes the toolbar and forces
     * portrait. When the view was reused and has no cameras, it reloads and skips the playback
     * restore.
     */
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
        // On a fresh view initView already loads the data, so the reload applies only to a reused
        // view.
        val shouldInitializeStreams = !isFreshUi && areStreamsEmpty

        if (shouldInitializeStreams) {
            setUpRetrofitApi()
            return
        }

        if (!localPlay) return // resume playback only if it was playing before the pause
        // Playback is restarted one second after resume, and only when it was on before the pause.
        lifecycleScope.launch {
            delay(1000)
            globalPlayState = localPlay
        }
    }

    /**
     * Saves the play state for handleResumeFragment. The assignment runs the globalPlayState
     * setter, which pauses every cell.
     */
    private fun handlePause() {
        localPlay = globalPlayState;
        if (!localPlay)
            return;
        globalPlayState = false
    }


    /**
     * Shows at most one retry snackbar at a time. Tapping retry dismisses it and reloads the
     * device list.
     */
    private fun handleSocketErrorCamera() {
        activity?.clearFlagNotTouch()
        if (customSnackBar != null) return
        activity?.let {
            customSnackBar = CustomSnackBar.showNetworkError(it) {
                customSnackBar?.dismiss()
                customSnackBar = null
                setUpRetrofitApi()
            }
        }
    }

    /**
     * Example: position 7 in grid mode gives page 7/5 = 1 and cell 7%5 = 2, so only that cell is
     * rebound. An index with no adapter is ignored.
     */
    fun handleSuccessStatus(position: Int, image: Boolean = false) {
        // Ensure toolbar state is current
        viewModel.cameraListLiveData.value?.let { updateSecondaryToolbar(it) }

        // While everything plays, re-post the whole list unless an image changed
        if (globalPlayState && !image) {
            // Posting the same list instance makes the camera list observer run again, and that
            // observer rebinds every cell.
            viewModel.cameraListLiveData.postValue(viewModel.cameraListLiveData.value)
            return
        }

        // Otherwise refresh only the item at this position
        if (mGridLayout) {
            val pageIndex = position / 5
            val itemIndex = position % 5
            cameraHomeListAdapter.safeGetOrNull(pageIndex)?.notifyItemChanged(itemIndex)
        } else {
            cameraHomeListAdapter.safeGetOrNull(0)?.notifyItemChanged(position)
        }
    }

    /**
     * Maps a grid tap to the flat index in the same way as handleCamStatus, then opens the
     * verification screen for that camera's serial.
     */
    private fun handleShowVC(position: Int) {
        var finalPosition = position
        if (mGridLayout) {
            val page = mBinding?.anyViewIndicator?.currentPosition ?: 0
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

    /**
     * Sends the play or pause event, pushes the state to the cells, then recomputes the toolbar,
     * whose play button also depends on the new globalPlayState.
     */
    private fun handlePlayPause(isPlaying: Boolean) {
        AnalyticsTracker.trackUserEvent(
            if (isPlaying) "play" else "pause",
            "cameras"
        )
        handleAdapter(isPlaying)
        viewModel.cameraListLiveData.value?.let { updateSecondaryToolbar(it) }
    }

    /**
     * Switches between grid and list. The board is rebuilt only when the existing adapters cannot
     * hold the pages. Example: 7 cameras with one list adapter need ceil(7/5) = 2 pages, so the
     * board is rebuilt; 7 cameras with two adapters reuse them. Each reused column is reloaded
     * through updateColumnProperty.
     */
    private fun handleSwitchLayout(isSwitched: Boolean) {
        AnalyticsTracker.trackUserEvent(
            if (isSwitched) "grid_view" else "list_view",
            "ck"
        )
        val prevGrid = mGridLayout
        mGridLayout = isSwitched
        mBinding?.secondaryToolbar?.isGrid = isSwitched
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
                // updateColumnProperty clears the board when index is 0, so the pages must be
                // visited in order from 0.
                cameraList.chunked(pageSize).forEachIndexed { index, chunk ->
                    cameraHomeListAdapter.safeGetOrNull(index)?.updateAdapterView(chunk)
                    updateColumnProperty(cameraList, index)
                }
                mBinding?.anyViewIndicator?.visibility =
                    if (cameraList.size > 5) View.VISIBLE else View.GONE
            } else {
                cameraHomeListAdapter.safeGetOrNull(0)?.updateAdapterView(cameraList)
                mBinding?.anyViewIndicator?.visibility = View.GONE
                updateColumnProperty(cameraList, 0)
            }
        }
        // Posted to the main dispatcher so playback restarts after the board changes above have
        // been applied.
        viewLifeCycleScope.launch(localMainScope) {
            applySwitchLayout(prevGrid, isSwitched)
        }
    }

    // A layout change rebinds the camera cells, so playback that was on is started again.
    private fun applySwitchLayout(prevGrid: Boolean, isGrid: Boolean) {
        if (prevGrid != isGrid) resumePlayBack()
    }

    /**
     * Clears the estimate, renewal and selection state in AccountViewModel before navigating, so
     * the plan screen starts empty. Only the "Renew" type sets DEV_SUB_TYPE to true.
     */
    private fun handlePrepaidBannerClick(type: String, myDevicesData: List<UserDevicesItem>) {
        val isRenewal = type == "Renew"
        val bundle = bundleOf(
            "PLAN_TYPE" to accountViewModel.getMyPlanType(myDevicesData),
            "DEV_SUB_TYPE" to isRenewal
        )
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

    /**
     * Runs the request on the IO dispatcher. pos is the flat index that updatePrivacySleepStatus
     * writes back into.
     */
    private fun handlePrivacySleepStatus(
        data: CameraDataModel,
        privacy: Int,
        pos: Int,
        pageNumber: Int
    ) {
        viewLifeCycleScope.launch(localIOScope) {
            updatePrivacySleepStatus(pos, data, privacy)
        }
    }

    /**
     * Requests landscape. When the resulting configuration change reaches onConfigurationChanged,
     * it calls handleLandscapeUI, which chooses the landscape screen.
     */
    private fun handleFullScreen() {
        AnalyticsTracker.trackUserEvent("fullscreen", "cameras")
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }

    /**
     * Unknown links are ignored. The account and video tabs both call setTabPos with no argument.
     * SEE_RENEW first posts the link to AccountViewModel, so the account side can read it after
     * the tab changes.
     */
    private fun handleNavigation(navLink: String) {
        when (navLink) {
            "ADD_CAMERA" -> {
                launchAddCameraScreen()
            }

            "ACCOUNT_TAB" -> {
                homeActivity?.setTabPos()
            }

            "VIDEO_TAB" -> {
                homeActivity?.setTabPos()
            }

            "SEE_RENEW" -> {
                accountViewModel.navigationLink.postValue(navLink)
                homeActivity?.setTabPos()
            }
        }
    }

    /**
     * The sheet's answer goes to showDefaultRating. It is shown only while the child fragment
     * manager is available.
     */
    fun handleRatingDialog() {
        RatingBottomSheet().apply {
            listener = { rating ->
                showDefaultRating(rating)
            }
            this@HomeFragment.safeChildFragmentManager()?.let {
                show(
                    it,
                    tag
                )
            }
        }
    }

    /**
     * Example: 12 unsubscribed cameras give three inactive-camera requests of 5, 5 and 2 cameras.
     * Each request carries its cameras as JSON, waits for a network connection and retries with
     * exponential backoff starting at ten seconds. Without a context nothing is enqueued, but the
     * SD status is still handled for a copy of the full list.
     */
    private fun handleUnSubscribe(camList: ArrayList<CameraDataModel>) {
        val unFilteredList = ArrayList<CameraDataModel>()
            camList.forEach { model ->
                if(!model.isSubscribed) unFilteredList.add(model)
            }

        // One inactive-camera work request per batch of five unsubscribed cameras
        unFilteredList.chunked(5).forEach { list ->
            val inputData = Data.Builder()
            val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED)
            inputData.putString("CAMERA_DATA",Gson().toJson(list))
            val unsubscribeReq = OneTimeWorkRequest
                .Builder(CameraInactiveWork::class.java)
                .addTag("SUBSCRIPTION")
                .setInputData(inputData.build())
                .setConstraints(constraints.build())
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL,10_000, TimeUnit.MILLISECONDS)
                .build()
            context?.let {WorkManager.getInstance(it).enqueue(unsubscribeReq) }
        }
        viewModel.handleSDStatus(ArrayList(camList))
    }

    /**
     * Last step of the startup flow. It marks the UI as loaded, hides the loader and shows the
     * blocking error when offline. A pending navigation link is consumed and followed; otherwise
     * cameras are processed, or the SD status is handled when the list is empty.
     */
    fun ignoreOptionalUpdate(): Job = viewLifeCycleScope.launch(localMainScope) {
        val navPage = viewModel.navigationPageValue.value
        isUiLoaded = true
        handleLoader(false)
        if(internetDialog?.isConnected == false) nonCancellableInternetError()
        if(navPage != null) {
            viewModel.navigationPageValue.postValue(null)
            handleNavigation(navPage)
        } else {
            // The list is read on IO and handed back to the main dispatcher, because
            // processCameraListData touches views.
            withContext(localIOScope) {
                sessionEnd = System.currentTimeMillis()
                val allCamList = viewModel.cameraListLiveData.value ?: arrayListOf()
                if (allCamList.isNotEmpty()) {
                    withContext(localMainScope) { processCameraListData(allCamList) }
                } else {
                    viewModel.handleSDStatus(ArrayList(allCamList))
                }
            }
        }
    }


    /**
     * Same behaviour as handleSocketErrorCamera, but for update-check and camera-image failures.
     * The existing snackbar is kept if one is showing.
     */
    private fun inAppSocketError(){
        activity?.clearFlagNotTouch()
        if(customSnackBar != null) return
        customSnackBar = activity?.let {
            CustomSnackBar.showNetworkError(it) {
                customSnackBar?.dismiss()
                customSnackBar = null
                setUpRetrofitApi()
            }
        }
    }


    /**
     * Initialize the app update.
     * Reads the stored user's surveillance data and asks the account view model to check for an
     * in-app update with its auth token and account id.
     */
    private suspend fun initAppUpdate() {
        // Decodes the stored user once; null when there is no activity, no stored user or unreadable data.
        suspend fun readSurveillance(): ApiData? {
            // Unlike the other user readers, this one logs only the phone number and the exception
            // message.
            val activity = this@HomeFragment.activity as? BaseActivity ?: return null
            val fs = activity.appViewModel.getUserPhoneName().first
            activity.appViewModel.getFCMToken()
            val userData = activity.appViewModel.getEncryptUser()
            if (userData.isEmpty()) {
                return null
            }
            val appContext = activity.applicationContext
            return try {
                val profile = Gson().fromJson(userData, LoginData::class.java)?.surveillance as? ApiData
                profile
            } catch (e: Exception) {
                FileLogger.log(
                    message = "User Info error\n\nMobile Number => $fs\n\n${e.message}",
                    level = 400,
                    logStream = "${appContext?.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)}/encryption_debug.log"
                )
                null
            }
        }

        // Reads twice before giving up and restarting the host activity's task.
        suspend fun loadSurveillance(): ApiData? {
            val surveillance = readSurveillance() ?: readSurveillance()
            if (surveillance == null) {
                this@HomeFragment.activity?.let { it.startActivity(Intent.makeRestartActivityTask(it.componentName)) }
            }
            return surveillance
        }

        // As in fetchDevicesAndLaunch, a blank token or account id triggers one more read, and an
        // empty string is used if that read also fails.
        val surveillance = loadSurveillance() ?: return
        val currentToken = surveillance?.authToken
        val authToken = if (currentToken.isNullOrBlank()) {
            loadSurveillance()?.authToken ?: ""
        } else {
            currentToken
        }
        val currentAccountId = surveillance?.accountId
        val refName = if (currentAccountId.isNullOrBlank()) {
            loadSurveillance()?.accountId ?: ""
        } else {
            currentAccountId
        }
        accountViewModel.checkInAppUpdate(authToken, refName)
    }

    /*
     * Set image of carousel view
     */
    private fun initBanner() {


        // Starts with no banners. updateBannerData fills the list after the delay in handleBanner.
        bannerAdapter = SubscriptionBannerAdapter(
            arrayListOf(),
            { type ->
                handleBannerClick(type)
            }
        )

        mBinding?.subBanner?.apply {
            layoutManager = this@HomeFragment.context?.let {
                LinearLayoutManager(
                 it, RecyclerView.HORIZONTAL, false)
            }
            adapter = bannerAdapter
        }
        initPageSnap()
        // Every scroll event, including the adapter's own smooth scrolls, restarts the five-second
        // timer. Auto-scroll therefore moves on only after five seconds without scrolling.
        mBinding?.subBanner?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                initAutoScroll()
                super.onScrolled(recyclerView, dx, dy)
            }
        })
    }


    /**
     * Drops any pending advance, then schedules a runnable that moves to the next banner every
     * five seconds. Example: with 3 banners and the last visible index at 2, 2 is not below 2, so
     * it wraps to 0.
     */
    private fun initAutoScroll() {

        bannerHandler.removeCallbacksAndMessages(null)

        bannerHandler.postDelayed(object : Runnable {
            override fun run() {

                val layoutManager =
                    mBinding?.subBanner?.layoutManager as? LinearLayoutManager

                val currentPosition =
                    layoutManager?.findLastVisibleItemPosition()

                val itemCount = bannerAdapter?.itemCount ?: 0

                val nextPosition =
                    if ((currentPosition ?: 0) < itemCount - 1)
                        currentPosition?.plus(1)
                    else 0

                mBinding?.subBanner?.smoothScrollToPosition(nextPosition ?: 0)

                bannerHandler.postDelayed(this, 5000)
            }
        }, 5000)
    }

    private fun initPageSnap() {
        // A pager snap helper makes each swipe settle on exactly one banner.
        val snapHelper: SnapHelper = object : PagerSnapHelper() {}
        snapHelper.attachToRecyclerView(mBinding?.subBanner)
    }

    /*
     * Initialize views on widgets
     */
    private fun initView() {
        mBinding?.hasCamera = false
        mBinding?.secondaryToolbar?.isGrid = true
        activity?.let { it.setFlagNotTouch() }
        appViewModel.init()
        context?.let { viewModel.initRatingDialog(it) }
        observeViewModel()
        setAppListeners()
        viewLifeCycleScope.launch {
            fetchDevicesAndLaunch()
            initAppUpdate()
        }
        setUpRefreshUI()
        setUpRecyclerView()
        initBanner()

    }

    /*
     * Set camera list sequence according to adapter
     */
    private fun modifyCameraSequence(cameraDataList: ArrayList<CameraDataModel>, cameraIds: ArrayList<String>): ArrayList<CameraDataModel> {
        // Cameras missing from the saved order (newly added) go after the others.
        val ordered = cameraDataList.sortedBy { cameraIds.indexOf(it.deviceSerial).takeIf { i -> i >= 0 } ?: Int.MAX_VALUE }.toArrayList()
        storeCameraDragPosition(ordered)
        return ordered
    }

    private fun launchHomeLandscapeFragment() {
        findNavigationController()?.safeNavigate(R.id.homeFragment,
            R.id.action_homeFragment_to_homeLandscapeFragment)
    }

    /**
     * Sends the first camera, or null when the list is empty, and marks the launch as direct.
     */
    private fun launchDeviceLandscapeFragment() {
        val bundle = Bundle()
        bundle.putParcelable("CAMERA_DATA", viewModel.cameraListLiveData.value?.let { it.safeGetOrNull(0) })
        bundle.putBoolean("DIRECT_LAUNCH", true)
        findNavigationController()?.safeNavigate(R.id.homeFragment,
            R.id.action_homeFragment_to_deviceDetailFragment, bundle)
    }
    private fun launchAddCameraScreen() {
        findNavigationController()?.safeNavigate(R.id.homeFragment, R.id.action_homeFragment_to_add_device_graph)
    }

    /**
     * Without an attached application nothing starts. The SDK is initialised from the connectivity
     * callback and only while the fragment is active.
     */
    private fun initCamSdk(userList: List<UserDevicesItem>) {
        val application = activity?.application ?: return
        internetDialog?.internetCallback {
            if (isActive)
                viewModel.camSdkInit(userList,
                    CommonUtils.initDeviceType(), application)
        }
    }
    
    /**
     * Replaces any snackbar with a blocking network error. Its callback reloads only when it
     * reports success.
     */
    private fun nonCancellableInternetError(){
        activity?.let { it.clearFlagNotTouch() }
        if(customSnackBar!=null)
            customSnackBar?.dismiss()
        activity?.let {
            customSnackBar = CustomSnackBar.showNetworkErrorNotCancellable(it) { isSuccess ->
                // This only for non-cancel alert case
                if (isSuccess) {
                    customSnackBar?.dismiss()
                    customSnackBar = null
                    setUpRetrofitApi()
                }
            }
        }
    }

    /**
     * Opens the partner app's bill screen through its deep link. If starting the activity throws,
     * for example because no app handles the link, it falls back to the store listing.
     */
    private fun launchThanksAppDeepLink() {

        val deepLinkUrl = "partner://app/react?screenName=digital_bills"

        try{

            val intent = Intent(Intent.ACTION_VIEW, deepLinkUrl.toUri())
            context?.startActivity(intent)
            return
        }catch (error:Exception){
        }

 launchPlayStoreThanksApp()
    }

    /**
     * The store scheme is tried first. If no app handles it, the web listing is opened instead.
     */
    private fun launchPlayStoreThanksApp(){
        try {
            context?.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    "market://details?id=com.example.partner".toUri()
                )
            )
        } catch (error: Exception) {
            val playStoreUrl = "https://play.google.com/store/apps/details?id=com.example.partner".toUri()
            context?.startActivity(Intent(Intent.ACTION_VIEW, playStoreUrl))
        }
    }


    // Observes the view models' live data and updates the screen for each state.
    private fun observeViewModel() {
        // Each cache-load result also clears the touch block on the activity.
        viewModel.cameraLoadedFromCache.observe(viewLifecycleOwner) {
            cameraLoadedFromCache = it
            activity.clearFlagNotTouch()
        }

        viewModel.cameraImageLiveData.observe(viewLifecycleOwner) {
            if (it == null || !isFreshUi) return@observe
            when (it) {
                is DataState.Loading -> {
                    if (cameraLoadedFromCache == false) handleLoader(true)
                }

                is DataState.Success -> {
                    handleCameraImageRes(it.data)
                }

                is DataState.Error -> {
                    handleLoader(false)
                    val exception = it.exception?.retrofitException

                    // For a network error the dialog's connectivity state decides the message.
                    // While connected it is treated as a socket error with a retry snackbar.
                    // Offline, the blocking error is shown and the data is marked stale, so
                    // reconnecting reloads it.
                    if (exception?.kind == RetrofitException.Kind.NETWORK) {
                        val isSocketError = internetDialog?.isConnected == true
                        if (isSocketError) {
                            inAppSocketError()
                        } else {
                            nonCancellableInternetError()
                            latestData = false
                        }
                    } else {
                        activity?.let { act ->
                            CustomSnackBar.showApiError(act, it.getErrorMessage(act))
                        }
                    }
                }

                is DataState.Logout -> {
                    handleLoader(false)
                    resetDataLogout()
                }

                else -> {}
            }
        }
        accountViewModel.inAppUpdateLiveData.observe(viewLifecycleOwner) {
            if (it == null || !isFreshUi) return@observe
            when (it) {
                is DataState.Loading -> {
                    if (cameraLoadedFromCache == false) handleLoader(true)
                }

                is DataState.Success -> {
                    checkUpdateUiFlow(it.data)
                }

                is DataState.Error -> {
                    handleLoader(false)
                    val exception = it.exception?.retrofitException
                    if (exception?.kind == RetrofitException.Kind.NETWORK) {
                        val isSocketError = internetDialog?.isConnected == true
                        if (isSocketError) {
                            inAppSocketError()
                        } else {
                            nonCancellableInternetError()
                            latestData = false
                        }
                    } else {
                        activity?.let { act ->
                            CustomSnackBar.showApiError(act, it.getErrorMessage(act))
                        }
                    }
                }

                is DataState.Logout -> {
                    resetDataLogout()
                }

                else -> {
                }
            }
        }
        // Unlike the other two observers, a non-network error here still starts the camera SDK
        // with an empty device list. A failure also ends the pull-to-refresh animation.
        accountViewModel.myDevicesDataModel.observe(viewLifecycleOwner) {
            if (it == null || !isFreshUi) return@observe
            when (it) {
                is DataState.Loading -> {
                    if (cameraLoadedFromCache == false) handleLoader(true)
                }

                is DataState.Success -> {
                    handleDevicesRes(it.data)
                }

                is DataState.Error -> {
                    mBinding?.pullToRefresh?.refreshing = false
                    val exception = it.exception?.retrofitException
                    if (exception?.kind == RetrofitException.Kind.NETWORK) {
                        handleLoader(false)
                        val isSocketError = internetDialog?.isConnected == true
                        if (isSocketError) {
                            handleSocketErrorCamera()
                        } else {
                            latestData = false
                            nonCancellableInternetError()
                        }

                    } else {
                        initCamSdk(userList = mutableListOf())
                    }
                }

                is DataState.Logout -> {
                    handleLoader(false)
                    resetDataLogout()
                }

                else -> {}
            }
        }
        // Consumed by posting null, so a successful add reloads the device list only once.
        addViewModel.cameraAddLiveData.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            if (it) {
                setUpRetrofitApi()
            }
            addViewModel.cameraAddLiveData.postValue(null)
        }
        // A false value also ends a pull-to-refresh that is still spinning, before the loader is
        // updated.
        viewModel.loading.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            val status: Boolean = it

            if (!status && mBinding?.pullToRefresh?.refreshStatus == true) {
                mBinding?.pullToRefresh?.refreshing = false
            }
            handleLoader(status)
        }
        // Main sync point between the shared list and the board. The board is rebuilt when there
        // are no adapters or more pages are needed. Example: going from 10 to 11 cameras needs
        // ceil(11/5) = 3 pages but only 2 adapters exist, so it is rebuilt. Otherwise the existing
        // adapters get their new chunks and each cell is notified with its camera.
        viewModel.cameraListLiveData.observe(viewLifecycleOwner) { deviceList ->
            if (deviceList == null) return@observe
            handleCameraPos(deviceList)
            if (deviceList.isNotEmpty()) {
                // While offline the device map is filled from stored data instead of the network.
                if (internetDialog?.isConnected == false) {
                    viewModel.populateDeviceDataMap()
                }
            }

            updateSecondaryToolbar(deviceList)

            mBinding?.hasCamera = deviceList.isNotEmpty()
            mBinding?.secondaryToolbar?.hasMoreThan2 = deviceList.size > 2

            // Dragging needs at least two cameras.
            mBinding?.boardView?.isDragEnabled = deviceList.size > 1

            mBinding?.pullToRefresh?.refreshing = false


            if (cameraHomeListAdapter.isEmpty() || ceil(deviceList.size / 5.0) > cameraHomeListAdapter.size) {
                previousDevicesSize = deviceList.size
                processCameraListData(deviceList)
            } else {
                if (mGridLayout) {
                    deviceList.chunked(pageSize)
                        .forEachIndexed { index, camLovList ->
                            cameraHomeListAdapter.safeGetOrNull(index)?.updateAdapterView(camLovList)
                        }
                    mBinding?.anyViewIndicator?.visibility =
                        if (deviceList.size > 5) View.VISIBLE else View.GONE

                } else {
                    cameraHomeListAdapter.safeGetOrNull(0)?.updateAdapterView(deviceList)
                }

                deviceList.forEachIndexed { index, cam ->

                    val pair = viewModel.getPosition(mGridLayout, index, pageSize)
                    cameraHomeListAdapter.safeGetOrNull(pair.first)?.notifyItemChanged(pair.second, cam)

                    // previousDevicesSize is updated on the first mismatch, so the columns are
                    // rebuilt once per size change; in grid mode every page is added again.
                    if (previousDevicesSize != deviceList.size) {
                        previousDevicesSize = deviceList.size
                        if (mGridLayout) {
                            deviceList.chunked(pageSize).forEachIndexed { page, chunk ->
                                updateColumnProperty(chunk.toArrayList(), page)
                            }
                        } else {
                            updateColumnProperty(deviceList, index)
                        }
                    }
                }
            }




            // Inactive-camera work is queued only after a real load, not when a reused view
            // observes the cached list.
            if (isFreshUi) {
                handleUnSubscribe(deviceList)
            }
            handleBanner()
        }

        // Pauses playback when audio is lost, but only if the toolbar shows it as playing. It
        // resumes only if that pause was the one made here.
        homeActivity?.mVideoUtility?.isAudioLostLiveData?.observe(viewLifecycleOwner) { isPause ->
            if (isPause == null) return@observe
            if (isPause) {
                val isPlaying = mBinding?.secondaryToolbar?.isPlaying == true
                if (isPlaying) {
                    isPausedByAudio = true
                    globalPlayState = false
                }
            } else {
                if (isPausedByAudio) {
                    isPausedByAudio = false
                    globalPlayState = true
                }
            }
        }

        // Links that arrive before the startup flow has finished wait in the LiveData until
        // ignoreOptionalUpdate handles them. Each link is consumed by posting null before it is
        // followed.
        viewModel.navigationPageValue.observe(viewLifecycleOwner) {
            if (it == null || !isUiLoaded) return@observe

            viewModel.navigationPageValue.postValue(null)

            handleNavigation(it)
        }

        // A true value is consumed, the update state is reset to Init and the list is reloaded
        // with the pull-to-refresh flag.
        viewModel.refreshData.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            if (it) {
                viewModel.refreshData.postValue(null)
                accountViewModel.inAppUpdateLiveData.postValue(DataState.Init)
                setUpRetrofitApi(isPullToRefresh = true)
            }
        }
    }

    /**
     * Asks CameraViewModel whether the rating prompt is due and shows it on the main dispatcher.
     * Callers can run it from a background coroutine.
     */
    suspend fun ratingDialogCanBeShown() {
        if (!viewModel.ratingDialogCanBeShown()) return
        withContext(localMainScope) {
            handleRatingDialog()
        }
    }

    /**
     * Sends status 3 to every camera cell that can be reached while the view is being destroyed.
     */
    private fun resetPlayer() {
        (viewModel.cameraListLiveData.value as? ArrayList<CameraDataModel>)?.forEachIndexed { index, _ ->
            updateStatusForPos(viewModel.getPosition(mGridLayout, index, pageSize), 3)
        }
    }

    private fun setAppListeners() {
        // An offset of 0 means the bar is fully expanded, and -80dp is the point where the toolbar
        // switches to its stable state. Offsets in between change only the colour and the 4dp
        // elevation.
        mBinding?.appbar?.addOnOffsetChangedListener { _, verticalOffset ->
            if (verticalOffset == 0) {
                mBinding?.secondaryToolbar?.switchOnStable = false
            } else if (verticalOffset == -(80).toPx.toInt()) {
                mBinding?.secondaryToolbar?.switchOnStable = true
            }
            offset = verticalOffset
            mBinding?.secondaryToolbar?.switchToWhiteColor = verticalOffset != 0
            mBinding?.appbar?.elevation = if (verticalOffset == 0) 0f else 4f
        }

        // Play and fullscreen need a connection; while offline they show the blocking error
        // instead. Layout switching works without one.
        mBinding?.secondaryToolbar?.toolBarListener = object : HomeToolBar.HomeToolBarListener {
            override fun onSwitchLayout(isGrid: Boolean) {
                handleSwitchLayout(isGrid)
            }

            override fun fullScreen() {
                if (internetDialog?.isConnected == true) {
                    handleFullScreen()
                } else {
                    nonCancellableInternetError()
                }
            }

            override fun playPause(isPlay: Boolean) {
                if (internetDialog?.isConnected == true) {
                    globalPlayState = isPlay
                } else {
                    nonCancellableInternetError()
                }
            }
        }
        mBinding?.addDevice?.setOnClickListener {
            if(internetDialog?.isConnected == true){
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
                // Returning false stops the app bar from being dragged by touch, so only the
                // scrolling content moves it.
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

    /**
     * The drag listener keeps the page indicator in step with the column under the finger and
     * blocks pull-to-refresh while a drag is in progress. The callback pins the first camera of
     * the first page: position (0, 0) can be neither dragged nor used as a drop target.
     */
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

            override fun onItemDragEnded(fromColumn: Int, fromRow: Int, toColumn: Int, toRow: Int) {
                // Playback is restarted after the drag because the moved cells are rebound.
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
        // Columns snap to the centre while scrolling and dragging in portrait. Nested scrolling is
        // off, so the board does not drive the app bar.
        mBoardView?.setSnapToColumnsWhenScrolling(true)
        mBoardView?.setSnapToColumnWhenDragging(true)
        mBoardView?.setSnapDragItemToTouch(true)
        mBoardView?.setSnapToColumnInLandscape(false)
        mBoardView?.isNestedScrollingEnabled = false
        mBoardView?.setColumnSnapPosition(com.woxthebox.draglistview.BoardView.ColumnSnapPosition.CENTER)
        setUpBoardListener(mBoardView)
    }

    private fun setUpRefreshUI() {
        // Dragging is disabled during the refresh. Playback is paused through the toolbar
        // listener, which also checks connectivity, and the list is reloaded with the
        // pull-to-refresh flag.
        mBinding?.pullToRefresh?.setOnRefreshListener(mBinding?.appbar, {
            mBinding?.boardView?.setDragEnabled(false)
            if (globalPlayState) mBinding?.secondaryToolbar?.toolBarListener?.playPause(false)
            setUpRetrofitApi(true)
        })
    }

    /**
     * Opens a camera. A camera with a verification code goes to the detail screen after the shared
     * filters and flags are reset. When the tapped view has a transition name, the image data
     * serves as both the shared-element name and the bundle's transition value. A camera without a
     * code goes to the verification screen.
     */
    private fun onItemClicked(position: Int, pinnedView: XsafeShapeView?) {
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
        if (cameraList.isEmpty() || itemPosition < 0 || itemPosition >= cameraList.size) return
        val cameraItem = cameraList.safeGetOrNull(itemPosition) ?: return
        AnalyticsTracker.trackUserEvent(
            name = "camera_selected", section = "cameras",
            category = cameraItem.deviceModel.orEmpty(),
            label = (itemPosition + 1).toString(),
            screenName = cameraItem.deviceSerial.orEmpty()
        )
        if (cameraItem.verificationCode.orEmpty().isNotEmpty()) {
            viewModel.sdCardFormatted.postValue(null)
            viewModel.switchStatusChanged.postValue(null)
            videoViewModel.resetFilter()
            val bundle = Bundle().apply {
                putInt("POSITION", itemPosition)
                // The detail screen is told to use the offline flow only when the dialog reports
                // no connection; a missing dialog counts as online.
                putBoolean("IS_OFFLINE_FLOW", internetDialog?.isConnected == false)
                putString("CAMERA_SERIAL_NUMBER", cameraItem.deviceSerial)
            }
            videoViewModel.filterDayList.postValue(DataState.Init)
            try {
                bundle.putBoolean("LAUNCH_FROM_HOME", true)
                pinnedView?.apply {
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

    /**
     * Grid mode is kept only for more than two cameras while the toolbar is in grid mode. Example:
     * 2 cameras always show as a list. With no cameras, nested scrolling of the empty view is
     * turned off.
     */
    private fun processCameraListData(mList: ArrayList<CameraDataModel>) {
        mBinding?.hasCamera = mList.isNotEmpty()
        if (mList.isNotEmpty()) {
            handleSwitchLayout(if (mList.size > 2 && mBinding?.secondaryToolbar?.isGrid == true) true else false)
        } else {
            mBinding?.nsvEmpty?.isNestedScrollingEnabled = false
        }
    }

    /**
     * Marks the UI as fresh so the observers act on the coming states, then fetches the device
     * list.
     */
    private fun setUpRetrofitApi(isPullToRefresh: Boolean = false) {
        isFreshUi = true
        fetchMyDevices(isPullToRefresh)
    }

    private fun storeCameraDragPosition(cameraList: List<CameraDataModel>) {
        appViewModel.setCameraDragPosition(cameraList)
    }

    /**
     * A yes opens the store rating flow and records that the prompt was shown. A no schedules a
     * reminder instead.
     */
    private fun showDefaultRating(isYes: Boolean) {
        if (isYes) {
            activity?.let { viewModel.showRatingDialog(it) }
            AnalyticsTracker.onUserEvent("ratingYes", "ratingBS", null, "Yes")
            viewModel.setShownOnce()
        } else {
            viewModel.setRemainder()
            AnalyticsTracker.onUserEvent("ratingNO", "ratingBS", null, "No")
        }
    }

    /**
     * Blocks touches for about 100ms around showing the tip, so a tap does not land before the
     * anchor is measured. The activity is cast to AppCompatActivity without a check, so an
     * attached AppCompatActivity is required.
     */
    fun showCoachMark(
        mCouchData: CouchData,
        mView: View?,
        closedListener: Runnable,
    ): Job = viewLifeCycleScope.launch(localMainScope) {
        activity?.let {
            it.setFlagNotTouch()
        }
        delay(100)

        val tipsBuilder = CoachMarkBuilder()
        tipsBuilder.coachMarks = arrayListOf(
            mCouchData
        )
        tipsBuilder.context = activity as AppCompatActivity
        tipsBuilder.anchorView = mView
        tipsBuilder.closeListener = CoachMarkCloseListener {
            closedListener.run()
        }
        tipsBuilder.showCoachMark()
        delay(100)
        activity?.let {
            it.clearFlagNotTouch()
        }
    }


    /**
     * Clears the touch block before moving to the forced update screen, which the startup flow
     * reaches without loading cameras.
     */
    private fun showForceUpdateUI() {
        activity?.let {
            it.clearFlagNotTouch()
        }
        findNavigationController()?.safeNavigate(R.id.homeFragment, R.id.action_global_to_forceUpdate)
    }

    /**
     * When the optional update dialog is closed, the live-feed coach-mark step runs next.
     */
    private fun showFlexibleUpdateUI() {
        activity?.let {
            it.clearFlagNotTouch()
        }
        val mFragmentManager = safeChildFragmentManager() ?: return
        val optionalUpdateDialog = OptionalUpdateDialog()
        optionalUpdateDialog.closeListener = {
            checkLiveFeedCoachMark()
        }
        optionalUpdateDialog.show(mFragmentManager,optionalUpdateDialog.tag)
    }

    /**
     * Refreshes the adapter of the column at [index] and adds the column built from
     * [deviceList] to the board. The board is cleared before the first column is added.
     *
     * @param deviceList
     * @param index
     */
    private fun updateColumnProperty(deviceList: ArrayList<CameraDataModel>, index: Int) {
        cameraHomeListAdapter.safeGetOrNull(index)?.notifyDataSetChanged()
        val boardLayout = cameraHomeListAdapter.safeGetOrNull(index)?.let {
            fetchColumnProperties(deviceList, it)
        }

        // Because the board is cleared only for index 0, callers must rebuild the columns in order
        // starting from 0.
        if (index == 0) {
            mBinding?.boardView?.clearBoard()
        }
        boardLayout?.let {
            mBinding?.boardView?.addColumn(boardLayout)
        }

    }

    /**
     * The devices count as all offline unless at least one camera is online, not in privacy, not
     * asleep, not a stopped postpaid device and has a non-blank verification code. Example: two
     * online cameras, one in privacy and one without a code, still count as all offline. The play
     * button shows as playing only when a camera is usable and globalPlayState is true.
     */
    private fun updateSecondaryToolbar(deviceList: ArrayList<CameraDataModel>) {
        val isAllDevicesOffline = deviceList
            .filter { !it.isOffline }
            .filter { !it.isPrivacyOn }
            .filter { !it.isSleepOn }
            .filter { !(it.isPostPaid && it.isStop) }
            .any { !it.verificationCode.isNullOrBlank() }
            .not()
        mBinding?.secondaryToolbar?.isAllOffline = isAllDevicesOffline

        val isPlayBtnActive = isAllDevicesOffline.not() && globalPlayState
        mBinding?.secondaryToolbar?.isPlaying = isPlayBtnActive
    }

    /**
     * Updates the live status of the cell at [position]. If the cell's view holder is not
     * available, the column's adapter is notified about the item instead.
     *
     * @param position column index and item position
     * @param mStatus current state of the cell
     */
    private fun updateStatusForPos(position: Pair<Int, Int>, mStatus: Int) {
        // Status codes used in this class: 1 playing, 2 paused, 3 reset. When a column has no item
        // list, the accepted range falls back to row 0 only.
        if (cameraHomeListAdapter.isEmpty()) return
        if (position.first !in 0 until cameraHomeListAdapter.size ||
            position.second !in (cameraHomeListAdapter.safeGetOrNull(position.first)?.itemList?.indices
                ?: IntRange(0, 0))
        ) return

        // Only a view holder that is currently laid out can be updated directly. Off-screen rows
        // get their state when they are next bound, after the notify below.
        val holder = mBinding?.boardView?.getRecyclerView(position.first)
            ?.findViewHolderForAdapterPosition(position.second) as? HomeScreenAdapter.ViewHolder
        if (holder != null) holder.mLiveStatus = mStatus
        else cameraHomeListAdapter.safeGetOrNull(position.first)?.notifyItemChanged(position.second)
    }

    /**
     * Permission results from the launcher arrive here, and no action is taken on them.
     */
    override fun onActivityResult(result: Map<String, Boolean>) {

    }

    /**
     * The launcher is registered before super.onCreate, while the fragment is still being created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        AnalyticsTracker.onScreenType("home")
        AnalyticsTracker.onPageLoad("pageOpen","homePage")
        requestPermissionReq =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        /**
         * isFreshUi = true, when UI from the @FragmentHomeBinding layout is freshly loaded,
         * and this state is used to determining whether the fragment's UI needs to be fully initialized or if some of the UI elements can be restored from the previous state
         * isFreshUi = false,  when UI from the @FragmentHomeBinding layout is already loaded in memory
         */
        isFreshUi = mBinding == null
        // A fresh inflate resets isUiLoaded, so deferred navigation waits for the new startup
        // flow.
        if (isFreshUi) isUiLoaded = false
        if (mBinding == null) {
            mBinding = FragmentHomeBinding.inflate(inflater, container, false)
        }
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Holds the enter transition until the first pre-draw, so shared elements returning from
        // the detail screen find their views laid out.
        postponeEnterTransition()
        view.doOnPreDraw { startPostponedEnterTransition() }
        AnalyticsTracker.onScreenType("home")

        // After state restore with no camera list or no device result, only the listeners are
        // attached and no observers or fetches start on this pass.
        if (savedInstanceState != null &&
            (viewModel.cameraListLiveData.value.isNullOrEmpty() ||
            accountViewModel.myDevicesDataModel.value == null)) {
            setAppListeners()
            return
        }

        // Connection problems are shown through this fragment's snackbars, and the connectivity
        // listener is attached only after the observers are set up.
        internetDialog?.showDialog = false
        //Using this to restore Ui from screen to other screen
        if (isFreshUi) {
            initView()
        } else {
            observeViewModel()
        }

        // Initialize connectivity listener after ViewModel setup
        internetDialog?.connectivityListener = { isConnected ->
            handleConnectivity(isConnected)
        }
    }

    /**
     * Detaching the connectivity listener stops reconnection handling while the fragment is not
     * visible. The activity is cast to HomeActivity without a check.
     */
    override fun onPause() {
        super.onPause()
        customSnackBar?.dismiss()
        internetDialog?.connectivityListener = null
        (activity as HomeActivity).disableDrawerMenu()
        handlePause()
    }

    override fun onResume() {
        super.onResume()
        // The portrait path runs when portrait was requested or on Android versions before 14.
        // Otherwise the landscape screen is chosen.
        if (activity?.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT || Build.VERSION.SDK_INT < 34) {
        handleResumeFragment()
            (activity as HomeActivity).enableDrawerMenu()
        } else {
            handleLandscapeUI()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            handlePortraitUI()
        } else {
            handleLandscapeUI()
        }
    }

    /**
     * Cells are reset before the banner timer is cancelled. The binding itself is kept for reuse.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        resetPlayer()
        bannerHandler.removeCallbacksAndMessages(null)
    }

    override fun onStart() {
        AnalyticsTracker.onPageLoad("pageLoaded","homePage")
        super.onStart()
    }

    /**
     * Restarts playing streams by sending a pause and then a play one second later.
     * globalPlayState is left unchanged, so the toolbar state stays the same.
     */
    fun resumePlayBack() {
        if (globalPlayState) {
            handlePlayPause(false)
            viewLifeCycleScope.launch(localMainScope){
                // playback is restarted one second after the pause
                delay(1000)
                handlePlayPause(true)
            }
        }
    }

    /**
     * An empty status string means the add-device tip has never been shown. The tip is shown, and
     * once it is closed its status is stored and the live-feed check follows. When the tip was
     * already shown, the UI is marked as loaded and the chain ends here.
     */
    private suspend fun launchAddCoachMarkCheck() {
        val result = appViewModel.getCoachMarkStatus("add_device")
        if (result.isEmpty()) {
            showCoachMark(addCouchData, mBinding?.addDevice) {
                // Once dismissed, remember the coach mark and move on to the live feed one
                viewLifeCycleScope.launch(localIOScope) {
                    appViewModel.insertCoachMarkStatus("add_device")
                    checkLiveFeedCoachMark()
                }
            }
            return
        }
        isUiLoaded = true
    }

    /**
     * The live-feed tip is shown once. Its status is stored as soon as showCoachMark has launched,
     * not when it is closed, and closing it continues to ignoreOptionalUpdate.
     */
    private suspend fun launchIgnoreOptionalUpdate() {
        val result = appViewModel.getCoachMarkStatus("live_feed")
        if (result.isNotEmpty()) {
            ignoreOptionalUpdate()
            return
        }
        showCoachMark(liveCouchData, mBinding?.secondaryToolbar?.playView) { ignoreOptionalUpdate() }
        appViewModel.insertCoachMarkStatus("live_feed")
    }

    private suspend fun applyCameraImage(itemPos: Int) {
        handleSuccessStatus(itemPos, true)
    }

    /**
     * Starting auto-scroll before notifying means the first advance is scheduled five seconds
     * after the new list arrives.
     */
    private fun updateBannerData(bannersList: ArrayList<Pair<String, Int>>) {
        bannerAdapter?.list = bannersList
        initAutoScroll()
        bannerAdapter?.notifyDataSetChanged()
    }

    /**
     * Types 0 and 3 turn privacy off, and 1 and 4 turn sleep off. On success both local flags are
     * cleared, whichever mode was changed. The result is then handled on the main dispatcher.
     */
    private suspend fun updatePrivacySleepStatus(
        itemPos: Int,
        model: CameraDataModel,
        type: Int
    ) {
        AnalyticsTracker.trackUserEvent(
            "camera_selected", "cameras",
            category = (itemPos + 1).toString(),
            label = model.deviceModel.orEmpty(),
            screenName = model.deviceSerial.orEmpty(),
        )
        val result =
            if (type == 0 || type == 3) disablePrivacyStatus(model) else disableSleepStatus(
                model
            )
        if (result) {
            model.isPrivacyOn = false
            model.isSleepOn = false
        }
        withContext(localMainScope) {
            handlePrivacySleepResult(result, itemPos, model)
        }
    }

    /**
     * Hides the loader either way. On success the updated model is written at its flat index and
     * only that cell is refreshed, or the whole list is re-posted while every camera is playing.
     */
    private fun handlePrivacySleepResult(
        success: Boolean,
        itemPos: Int,
        model: CameraDataModel
    ) {
        handleLoader(false)

        if (success) {
            (viewModel.cameraListLiveData.value as ArrayList<CameraDataModel>?)?.set(
                itemPos,
                model
            )
            handleSuccessStatus(itemPos)
        }
    }
}
