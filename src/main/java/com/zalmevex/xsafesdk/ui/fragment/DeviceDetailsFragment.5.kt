package com.zalmevex.xsafesdk.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.paging.PagingData
import com.zalmevex.analytics.AnalyticsTracker
import com.zalmevex.analytics.logAppEvents
import com.zalmevex.database.encrypt.EncryptionUtils
import com.zalmevex.network.model.CameraDataModel
import com.zalmevex.vendorcamerasdk.DeviceType
import com.zalmevex.vendorcamerasdk.VendorManager
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.BannerDeviceDetailsBinding
import com.zalmevex.xsafesdk.databinding.FragmentDeviceDetailsBinding
import com.zalmevex.xsafesdk.ui.adapter.TodayVideoAdapter
import com.zalmevex.xsafesdk.utils.blankIfNull
import com.zalmevex.xsafesdk.utils.customViews.CustomSnackBar
import com.zalmevex.xsafesdk.utils.safeNavigate
import com.zalmevex.xsafesdk.utils.safePeek
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

// This excerpt holds one section of the DeviceDetailsFragment class. It covers the
// privacy, tracking, quality, sleep, storage permission, socket error, sound, sub-banner,
// today-video time and verification code handling.
// Members used here that are declared in other sections of the class:
// internal fun checkDevice()
// private fun checkStoragePermission(): Boolean
// private val accountViewModel: AccountViewModel
// private fun getQualityType(quality: Int): String
// private fun getTodayTime(): Long
// val viewModel: CameraViewModel
// private fun handleBannerClick()
// private fun handleCameraRecord()
// private fun handleMicPermission(isOn: Boolean, retry: Boolean)
// private fun handleVc(encrypt: String)
// private fun initTodayVideo(isNormal: Boolean)
// private fun launchTodayPageScreen(pos: Int, view: View)
// private fun reFetchVCDb()
// internal fun setPlaying(value: Boolean)
// private fun setPrivacy(isOn: Boolean)
// private fun setTracking(isOn: Boolean)
// private fun showOptionsForVideo(pos: Int)
// private fun showRenew()
// private fun showVCDialog()
// private fun snapShortVideoFrame()
// private fun updatePrivacy(isOn: Boolean)
@AndroidEntryPoint
class DeviceDetailsFragment : BaseFragment(), View.OnClickListener,
    ActivityResultCallback<ActivityResult> {

    var mBinding: FragmentDeviceDetailsBinding? = null
    private var retry = 0
    private var twoWayTalkReTry = 0
    private var storageType = 0 // 0 for snapshort 1 for record
    var cameraDataModel: CameraDataModel? = null
    var todayVideoAdapter: TodayVideoAdapter? = null
    var calendarTime: Long = 0
    var isNavigated = false
    val playerTag: String = DeviceDetailsFragment::class.java.name
    private var bannerBinding: BannerDeviceDetailsBinding? = null
    var bannerView: View? = null

    // Handle Post Paid InActive
    private fun handlePostPaidInactive() {
        // Controls and camera view are both put in the post-stop state.
        mBinding?.clControls?.setPostStop(true)
        mBinding?.sdCameraView?.setPostStop(true)
    }

    private fun handlePrepaidBannerClick() {
        val isRenew = cameraDataModel?.subscriptionStatus == "Renew"
        val bundle = Bundle()
        bundle.putInt(
            "PLAN_TYPE",
            accountViewModel.getSubscriptionPlanType(cameraDataModel?.validityType)
        )
        bundle.putBoolean("DEV_SUB_TYPE", isRenew)
        // Reset the previous estimate, renewal result and selections so the plan screen does not
        // start with leftover state.
        accountViewModel.estimateLiveData.postValue(null)
        accountViewModel.renewLiveData.postValue(null)
        accountViewModel.selectedActiveList.clear()
        accountViewModel.selectedInactiveList.clear()
        isNavigated = true
        findNavigationController()?.safeNavigate(
            R.id.deviceDetailFragment,
            R.id.action_global_to_subscriptionPlanFragment,
            bundle
        )
    }

    private fun handlePrivacy(isOn: Boolean) {
        getInternetDialog()?.internetCallback {
            // The callback can run after the view is gone, so it stops when the fragment is no
            // longer active.
            if (!isActive()) return@internetCallback
            setPrivacy(isOn)
        }
    }

    fun handlePrivacyUI(success: Boolean, isOn: Boolean) {
        viewLifeCycleScope.launch(localMainScope) {
            handleLoader(false)
            cameraDataModel?.privacyOn = isOn
            // On failure the UI falls back to the previous privacy state
            updatePrivacy(if (success) isOn else !isOn)
            // Only on success are the offline state cleared and the device rechecked.
            if (success) {
                mBinding?.clControls?.setOffline(false)
                checkDevice()
            }
        }
    }

    private fun handleQualityType(quality: Int) {
        // Analytics
        logAppEvents(
            200,
            getQualityType(quality),
            "Video Quality",
            cameraDataModel?.deviceSerial
        )

        getInternetDialog()?.internetCallback {
            if (!isActive()) return@internetCallback
            // The stream is restarted only while it is playing.
            if (mBinding?.isPlaying == true) {
                // Restart the live stream so the new quality takes effect
                VendorManager.stopRealPlay(DeviceType.EZVIZ, playerTag)
                VendorManager.startRealPlay(DeviceType.EZVIZ, playerTag)
                mBinding?.sdCameraView?.setShowLoader(true)
            }
        }
    }

    private fun handleRecordPermission() {
        // storageType is set before the check, so it names this request whether or not permission
        // is already granted.
        storageType = 1
        if (checkStoragePermission()) {
            handleCameraRecord()
        }
    }

    private fun handleSleepUi(success: Boolean) {
        viewLifeCycleScope.launch(localMainScope) {
            handleLoader(false)
            if (success) {
                cameraDataModel?.sleepOn = false
                checkDevice()
            }
        }
    }

    private fun handleSnapShotPermission() {
        storageType = 0
        if (checkStoragePermission()) {
            snapShortVideoFrame()
        }
    }

    private fun handleSocketError() {
        // If there is no activity, no snackbar is shown and the dismiss below does nothing. The
        // snackbar's retry restarts playback, and restored connectivity dismisses it.
        var networkSnackBar: CustomSnackBar? = null
        activity?.let {
            networkSnackBar = CustomSnackBar.showNetworkError(it) {
                setPlaying(true)
            }
        }
        getInternetDialog()?.setConnectivityListener {
            networkSnackBar?.dismiss()
        }
    }

    private fun handleSound(isOn: Boolean) {
        // isOn is the current sound state and the new state is !isOn, so the event is named after
        // the state being switched to.
        AnalyticsTracker.trackUserEvent(
            name = if (!isOn) "sound_on" else "sound_off",
            screenName = cameraDataModel?.deviceType.blankIfNull(),
            section = cameraDataModel?.deviceSerial
        )
        mBinding?.clControls?.setSoundOn(!isOn)
        mBinding?.sdCameraView?.setSoundOn(!isOn)
        VendorManager.soundEnabled(DeviceType.EZVIZ, !isOn, playerTag)
    }

    fun handleSubBanner() {
        // The listener must be registered before inflate(), because it fires during inflation. The
        // banner texts are set only there, so they reflect the plan at inflation time.
        mBinding?.vsBanner?.viewStub?.setOnInflateListener { _, inflated ->
            val binding = BannerDeviceDetailsBinding.bind(inflated)
            bannerBinding = binding
            bannerView = inflated
            bannerBinding?.btnExpiredBanner?.setOnClickListener {
                handleBannerClick()
            }
            bannerBinding?.tvExpiredBanner?.text =
                if (cameraDataModel?.isPostPaid == true) {
                    getString(R.string.banner_postpaid)
                } else {
                    getString(R.string.banner_expired)
                }

            bannerBinding?.btnExpiredBanner?.text = if (cameraDataModel?.isPostPaid == true) {
                getString(R.string.pay_bill)
            } else {
                getString(R.string.subscribe)
            }
        }
        mBinding?.vsBanner?.viewStub?.inflate()
    }

    private fun handleTimeChange() {
        if (!isActive()) return
        calendarTime = getTodayTime()
        // Clear the old day's pages before loading the new day, so stale entries are not shown
        // while initTodayVideo fetches.
        todayVideoAdapter?.submitData(viewLifecycleOwner.lifecycle, PagingData.empty())
        todayVideoAdapter?.notifyDataSetChanged()
        initTodayVideo(true)
    }

    private fun handleTracking(isOn: Boolean) {
        AnalyticsTracker.sendScreenEvents("camera")
        AnalyticsTracker.trackUserEvent(
            name = if (isOn) "tracking_on" else "tracking_off",
            screenName = cameraDataModel?.deviceType.blankIfNull(),
            section = cameraDataModel?.deviceSerial
        )

        getInternetDialog()?.internetCallback {
            if (!isActive()) return@internetCallback
            setTracking(isOn)
        }
    }

    private fun handleTwoTalkFailure(error: Int) {
        viewModel.handleLogMic(
            error,
            cameraDataModel?.deviceSerial ?: "",
            twoWayTalkReTry
        )
        // twoWayTalkReTry is logged before it changes. Failures at counts 0 and 1 retry the mic,
        // and the failure at count 2 resets to 0 and gives up with an error.
        if (twoWayTalkReTry >= 2) {
            twoWayTalkReTry = 0
            activity?.apply {
                CustomSnackBar.showPlayError(this, getString(R.string.two_way_fail))
                handleMicPermission(true, false)
            }
        } else {
            twoWayTalkReTry++
            handleMicPermission(false, true)
        }
    }

    private fun handleUIForState(type: Int = -1) {
        // -1 means no error, and it clears the offline, privacy and other overlays. Any other type
        // stops playback. The type is always passed on to the camera view.
        if (type != -1) {
            setPlaying(false)
        } else {
            mBinding?.clControls?.setOffline(false)
            mBinding?.clControls?.setPrivacyOn(false)
            mBinding?.sdCameraView?.setOtherOn(false)
        }
        mBinding?.sdCameraView?.setCamErrorType(type)
    }

    /**
     * Positions from 0 up to and including itemCount pass this check. Any position outside it is
     * ignored entirely: nothing is stored, no screen or dialog opens, and verificationChange is
     * not posted.
     */
    private fun handleVCCode(pos: Int, isOptions: Boolean, verifyCode: String, view: View) {
        // The adapter item and handleVc get the encrypted form, while verificationChange is driven
        // by the raw code being non-empty.
        val encrypted = EncryptionUtils.encrypt(verifyCode, false)
        if (pos in 0..(todayVideoAdapter?.itemCount ?: 0)) {
            todayVideoAdapter?.safePeek(pos)?.verificationCode = encrypted
            if (isOptions) {
                if (cameraDataModel?.isSubscribed == true) {
                    showOptionsForVideo(pos)
                } else {
                    showRenew()
                }
            } else {
                launchTodayPageScreen(pos, view)
            }
            handleVc(encrypted)
            viewModel.verificationChange.postValue(verifyCode.isNotEmpty())
        }
    }

    private fun handleVCError() {
        // The first three errors each refetch and increment retry from 0 to 3. The fourth error
        // resets the counter, shows the error and asks the user for the code instead.
        if (retry == 3) {
            retry = 0
            activity?.let {
                CustomSnackBar.showPlayError(it, getString(R.string.verification_code_error))
            }
            showVCDialog()
            return
        }
        retry++
        reFetchVCDb()
    }
}
