package com.zalmevex.xsafesdk.ui.fragment

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.doOnPreDraw
import com.zalmevex.analytics.AnalyticsTracker
import com.zalmevex.coachmarkview.CoachMarkBuilder
import com.zalmevex.coachmarkview.CoachMarkCloseListener
import com.zalmevex.coachmarkview.CouchData
import com.zalmevex.network.model.CameraDataModel
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.FragmentHomeBinding
import com.zalmevex.xsafesdk.ui.activity.HomeActivity
import com.zalmevex.xsafesdk.ui.adapter.HomeScreenAdapter
import com.zalmevex.xsafesdk.ui.dialog.OptionalUpdateDialog
import com.zalmevex.xsafesdk.utils.clearFlagNotTouch
import com.zalmevex.xsafesdk.utils.safeChildFragmentManager
import com.zalmevex.xsafesdk.utils.safeGetOrNull
import com.zalmevex.xsafesdk.utils.safeNavigate
import com.zalmevex.xsafesdk.utils.setFlagNotTouch
import com.zalmevex.xsafesdk.utils.customViews.CustomSnackBar
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class HomeFragment : BaseFragment(), ActivityResultCallback<Map<String, Boolean>> {
    private lateinit var requestPermissionReq: ActivityResultLauncher<Array<String>>
    private var cameraHomeListAdapter = arrayListOf<HomeScreenAdapter>()
    internal var mBinding : FragmentHomeBinding? = null
    private var isFreshUi = false

    internal var globalPlayState = false
    private var customSnackBar : CustomSnackBar?=null
    internal var isUiLoaded = false

    private fun setUpRetrofitApi(isPullToRefresh: Boolean = false) {
        isFreshUi = true
        fetchMyDevices(isPullToRefresh)
    }

    private fun storeCameraDragPosition(cameraList: List<CameraDataModel>) {
    }

    private fun showDefaultRating(isYes: Boolean) {
        if (isYes) {
            viewModel.showRatingDialog(activity)
            AnalyticsTracker.onUserEvent("ratingYes", "ratingBS", null, "Yes")
            viewModel.setShownOnce()
        } else {
            viewModel.setRemainder()
            AnalyticsTracker.onUserEvent("ratingNO", "ratingBS", null, "No")
        }
    }

    fun showCoachMark(
        mCouchData: CouchData,
        mView: View,
        closedListener: Runnable,
    ): Job = viewLifeCycleScope.launch(localMainScope) {
        activity?.let {
            // Touches stay blocked from before the tip is built until 100 ms after it is shown.
            setFlagNotTouch(it)
        }
        delay(100)

        val tipsBuilder = CoachMarkBuilder()
        tipsBuilder.coachMarks = arrayListOf(
            mCouchData
        )
        // This cast requires the fragment to be attached to an AppCompatActivity when the
        // coroutine runs.
        tipsBuilder.context = activity as AppCompatActivity
        tipsBuilder.anchorView = mView
        tipsBuilder.closeListener = CoachMarkCloseListener {
            // Runs on every dismissal, whether or not the user caused it.
            closedListener.run()
        }
        tipsBuilder.showCoachMark()
        delay(100)
        activity?.let {
            clearFlagNotTouch(it)
        }
    }


    private fun showForceUpdateUI() {
        // Clear any not-touch flag left by a coach mark so the next screen can receive touches.
        activity?.let {
            clearFlagNotTouch(it)
        }
        findNavigationController()?.safeNavigate(R.id.homeFragment, R.id.action_global_to_forceUpdate)
    }

    private fun showFlexibleUpdateUI() {
        activity?.let {
            clearFlagNotTouch(it)
        }
        val mFragmentManager = safeChildFragmentManager() ?: return
        val optionalUpdateDialog = OptionalUpdateDialog()
        optionalUpdateDialog.setCloseListener {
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
        safeGetOrNull(cameraHomeListAdapter, index)?.notifyDataSetChanged()
        val boardLayout = safeGetOrNull(cameraHomeListAdapter, index)?.let {
            fetchColumnProperties(deviceList, it)
        }

        // Clearing on index 0 makes a pass that adds columns from index 0 upward replace the board
        // rather than append to it.
        if (index == 0) {
            mBinding?.boardView?.clearBoard()
        }
        boardLayout?.let {
            mBinding?.boardView?.addColumn(boardLayout)
        }

    }

    private fun updateSecondaryToolbar(deviceList: ArrayList<CameraDataModel>) {
        // True when no device is usable. A device counts as usable only if it is online, has
        // privacy and sleep off, is not a stopped postpaid device, and has a non-blank
        // verification code. For example, one offline camera plus one with privacy on gives true.
        val isAllDevicesOffline = deviceList
            .filter { !it.isOffline }
            .filter { !it.isPrivacyOn }
            .filter { !it.isSleepOn }
            .filter { !(it.isPostPaid && it.isStop) }
            .any { !it.verificationCode.isNullOrBlank() }
            .not()
        mBinding?.secondaryToolbar?.setAllOffline(isAllDevicesOffline)

        // The play button shows as playing only if some device is usable and global playback is
        // on.
        val isPlayBtnActive = isAllDevicesOffline.not() && globalPlayState
        mBinding?.secondaryToolbar?.setPlaying(isPlayBtnActive)
    }

    /**
     * Updates the live status of the cell at [position]. If the cell's view holder is not
     * available, the column's adapter is notified about the item instead.
     *
     * @param position column index and item position
     * @param mStatus current state of the cell
     */
    private fun updateStatusForPos(position: Pair<Int, Int>, mStatus: Int) {
        if (cameraHomeListAdapter.isEmpty()) return
        if (position.first !in 0 until cameraHomeListAdapter.size &&
            position.second !in (safeGetOrNull(cameraHomeListAdapter, position.first)?.itemList?.indices
                ?: IntRange(0, 0))
        ) return

        val holder = mBinding?.boardView?.getRecyclerView(position.first)
            ?.findViewHolderForAdapterPosition(position.second) as? HomeScreenAdapter.ViewHolder
        // The holder is null when the row is off screen or not laid out, so the adapter rebinds
        // that item instead.
        holder?.setMLiveStatus(mStatus) ?: safeGetOrNull(cameraHomeListAdapter, position.first)?.notifyItemChanged(position.second)
    }

    override fun onActivityResult(result: Map<String, Boolean>) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AnalyticsTracker.onScreenType("home")
        AnalyticsTracker.onPageLoad("pageOpen","homePage")
        // The launcher is registered in onCreate, before the fragment is started, as the Activity
        // Result API requires.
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
        // A newly inflated layout has not been populated yet, so the loaded flag is reset with it.
        if (isFreshUi) isUiLoaded = false
        // The binding is kept when the view is destroyed, so a returning fragment reuses the same
        // view hierarchy instead of inflating again.
        if (mBinding == null) {
            mBinding = FragmentHomeBinding.inflate(inflater, container, false)
        }
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hold the enter transition until the first frame is about to draw, so it does not start
        // on an empty layout.
        postponeEnterTransition()
        view.doOnPreDraw { startPostponedEnterTransition() }
        AnalyticsTracker.onScreenType("home")

        // After a state restore with no camera list or no device data in the view models, only the
        // listeners are set and normal initialization is skipped.
        if (savedInstanceState != null &&
            (viewModel.cameraListLiveData.value.isNullOrEmpty() ||
            accountViewModel.myDevicesDataModel.value == null)) {
            setAppListeners()
            return
        }

        internetDialog?.setShowDialog(false)
        //Using this to restore Ui from screen to other screen
        if (isFreshUi) {
            initView()
        } else {
            observeViewModel()
        }

        // Initialize connectivity listener after ViewModel setup
        internetDialog?.setConnectivityListener { isConnected ->
            handleConnectivity(isConnected)
        }
    }

    override fun onPause() {
        super.onPause()
        customSnackBar?.dismiss()
        // Connectivity changes are ignored while paused; the listener is attached again in
        // onViewCreated.
        internetDialog?.setConnectivityListener(null)
        (activity as HomeActivity).disableDrawerMenu()
        handlePause()
    }

    override fun onResume() {
        super.onResume()
        // The drawer is enabled only in portrait or below API 34; otherwise the landscape UI is
        // applied.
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

    override fun onDestroyView() {
        super.onDestroyView()
        resetPlayer()
    }

    override fun onStart() {
        AnalyticsTracker.onPageLoad("pageLoaded","homePage")
        super.onStart()
    }

    fun resumePlayBack() {
        // Restarts playback only if it was globally on: it pauses now and plays again one second
        // later.
        if (globalPlayState) {
            handlePlayPause(false)
            viewLifeCycleScope.launch(localMainScope){
                // playback is restarted one second after the pause
                delay(1000)
                handlePlayPause(true)
            }
        }
    }
}
