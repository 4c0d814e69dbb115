package com.zalmevex.xsafesdk.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.net.toUri
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.zalmevex.network.model.CameraDataModel
import com.zalmevex.network.model.UserDevicesItem
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.FragmentHomeBinding
import com.zalmevex.xsafesdk.ui.adapter.SubscriptionBannerAdapter
import com.zalmevex.xsafesdk.utils.CommonUtils
import com.zalmevex.xsafesdk.utils.clearFlagNotTouch
import com.zalmevex.xsafesdk.utils.customViews.CustomSnackBar
import com.zalmevex.xsafesdk.utils.safeGetOrNull
import com.zalmevex.xsafesdk.utils.safeNavigate
import com.zalmevex.xsafesdk.utils.setFlagNotTouch
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment(),ActivityResultCallback<ActivityResult?> {

    private var mBinding: FragmentHomeBinding? = null
    private val viewModel: CameraViewModel by activityViewModels()
    private var bannerAdapter: SubscriptionBannerAdapter?=null
    private var customSnackBar: CustomSnackBar? = null
    private val bannerHandler = Handler(Looper.getMainLooper())

    /*
     * Set image of carousel view
     */
    private fun initBanner() {


        bannerAdapter = SubscriptionBannerAdapter(
            bannerList = arrayListOf(),
            onItemClick = { type ->
                handleBannerClick(type)
            }
        )

        mBinding?.subBanner?.apply {
            // The layout manager stays null if the fragment has no context at this point.
            layoutManager = this@HomeFragment.context?.let {
                LinearLayoutManager(
                 it, RecyclerView.HORIZONTAL, false)
            }
            adapter = bannerAdapter
        }
        initPageSnap()
        mBinding?.subBanner?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // RecyclerView also calls onScrolled with dx and dy of 0 after a layout pass, so
                // auto-scroll starts once banners are laid out, not only after a user swipe.
                initAutoScroll()
                super.onScrolled(recyclerView, dx, dy)
            }
        })
    }


    private fun initAutoScroll() {

        // Each scroll event clears the pending tick first, so only one auto-scroll runnable is
        // ever queued and the 5-second countdown restarts whenever the banner moves, including the
        // smooth scrolls this runnable starts itself.
        bannerHandler.removeCallbacksAndMessages(null)

        bannerHandler.postDelayed(object : Runnable {
            override fun run() {

                val layoutManager =
                    mBinding?.subBanner?.layoutManager as? LinearLayoutManager

                val currentPosition =
                    layoutManager?.findLastVisibleItemPosition()

                val itemCount = bannerAdapter?.itemCount ?: 0

                // Advances one banner and wraps to the start. With 3 items, last visible 1 gives 2
                // and last visible 2 gives 0. An empty adapter, a missing layout manager or no
                // visible item (-1) also gives 0.
                val nextPosition =
                    if ((currentPosition ?: 0) < itemCount - 1)
                        currentPosition?.plus(1)
                    else 0

                mBinding?.subBanner?.smoothScrollToPosition(nextPosition ?: 0)

                // Re-posts itself so rotation continues every 5 seconds until the next scroll
                // event resets the timer.
                bannerHandler.postDelayed(this, 5000)
            }
        }, 5000)
    }

    private fun initPageSnap() {
        // Snaps so each swipe or auto-scroll settles on exactly one banner.
        val snapHelper: SnapHelper = object : PagerSnapHelper() {}
        snapHelper.attachToRecyclerView(mBinding?.subBanner)
    }

    /*
     * Initialize views on widgets
     */
    private fun initView() {
        mBinding?.hasCamera = false
        mBinding?.secondaryToolbar?.grid = true
        activity?.let { setFlagNotTouch(it) }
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
    private fun modifyCameraSequence(cameraDataList: ArrayList<CameraDataModel>, cameraIds: ArrayList<String>) {
        storeCameraDragPosition(cameraDataList)
    }

    private fun launchHomeLandscapeFragment() {
        findNavigationController()?.safeNavigate(R.id.homeFragment,
            R.id.action_homeFragment_to_homeLandscapeFragment)
    }

    private fun launchDeviceLandscapeFragment() {
        val bundle = Bundle()
        // The first camera of the current list is passed; it is null when the list has not been
        // loaded yet.
        bundle.putParcelable("CAMERA_DATA", viewModel.cameraListLiveData.value?.let { it.safeGetOrNull(0) })
        bundle.putBoolean("DIRECT_LAUNCH", true)
        findNavigationController()?.safeNavigate(R.id.homeFragment,
            R.id.action_homeFragment_to_deviceDetailFragment, bundle)
    }
    private fun launchAddCameraScreen() {
        findNavigationController()?.safeNavigate(R.id.homeFragment, R.id.action_homeFragment_to_add_device_graph)
    }

    private fun initCamSdk(userList: List<UserDevicesItem>) {
        val application = activity?.application ?: return
        internetDialog?.internetCallback {
            // Re-checked inside the callback because connectivity may return after the fragment is
            // no longer active.
            if (isActive())
                viewModel.camSdkInit(userList,
                    CommonUtils.initDeviceType(), application)
        }
    }
    
    private fun nonCancellableInternetError(){
        activity?.let { clearFlagNotTouch(it) }
        // Dismisses any earlier snackbar so only one network error is shown at a time.
        if(customSnackBar!=null)
            customSnackBar?.dismiss()
        activity?.let {
            customSnackBar = CustomSnackBar.showNetworkErrorNotCancellable(it) { isSuccess ->
                // This only for non-cancel alert case
                if (isSuccess) {
                    customSnackBar?.dismiss()
                    customSnackBar = null
                    // Retries as a normal load, so if the device is still offline this same
                    // blocking snackbar is shown again.
                    setUpRetrofitApi()
                }
            }
        }
    }

    private fun launchThanksAppDeepLink() {

        val deepLinkUrl = "partner://app/react?screenName=digital_bills"

        // Tries the partner app's deep link first; any failure to start it falls through to the
        // store.
        try{

            val intent = Intent(Intent.ACTION_VIEW, deepLinkUrl.toUri())
            context?.startActivity(intent)
            return
        }catch (error:Exception){
        }

 launchPlayStoreThanksApp()
    }

    private fun launchPlayStoreThanksApp(){
        // Prefers the store app's market URI; if that cannot be started, the web store page is
        // opened instead.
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
    /*
     * Api call for camera list
     */
    fun setUpRetrofitApi(isPullToRefresh: Boolean = false) {
        if (isInternetAvailable()) {
            customSnackBar?.dismiss()
            context?.let { viewModel.getCameraList(it,isPullToRefresh) }
            if (isPullToRefresh) {
            }
        } else {
            // A pull-to-refresh offline only shows a toast and stops the spinner; a normal load
            // shows the blocking retry snackbar.
            if(isPullToRefresh) {
                activity?.let { CustomFrameToast.showError(it) }
                mBinding?.swipeRefresh?.isRefreshing = false
            } else {
                nonCancellableInternetError()
            }
        }
    }

    override fun onActivityResult(result: ActivityResult?) {
        when (result?.resultCode) {
            Activity.RESULT_OK -> {
                // App is updated successfully
                var notificationMessage = rootExceptionHandler.getString(RES_STRING_UPDATE_SUCCESS_MSG)
                var notificationTitle = ""


            }

            Activity.RESULT_CANCELED -> {
                // Update flow is cancelled by users
                val notificationMessage =
                    "${rootExceptionHandler.getString(R.string.update_initiated_msg)}"
                val notificationTitle =
                    rootExceptionHandler.getString(RES_STRING_NEW_UPDATE_MSG)
            }

            com.google.android.play.core.install.model.ActivityResult.RESULT_IN_APP_UPDATE_FAILED -> {
                // Update flow is failed
                var notificationMessage =
                    rootExceptionHandler.getString(RES_STRING_UPDATE_FAILED_MSG)
                var notificationTitle =
                    rootExceptionHandler.getString(RES_STRING_NEW_UPDATE_MSG)
            }
        }
    }


}
