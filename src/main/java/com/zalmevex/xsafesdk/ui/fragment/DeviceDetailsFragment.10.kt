package com.zalmevex.xsafesdk.ui.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.activity.result.ActivityResultCallback
import com.zalmevex.analytics.AnalyticsTracker
import com.zalmevex.database.dataBase.model.videos.TodayVideo
import com.zalmevex.network.model.CameraDataModel
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.FragmentDeviceDetailsBinding
import com.zalmevex.xsafesdk.databinding.PopupTutorialBinding
import com.zalmevex.xsafesdk.databinding.PtzControllerPortraitBinding
import com.zalmevex.xsafesdk.ui.adapter.TodayVideoAdapter
import com.zalmevex.xsafesdk.ui.dialog.TodayVideoOptionDialog
import com.zalmevex.xsafesdk.ui.dialog.VerifyCamDialog
import com.zalmevex.xsafesdk.utils.CameraSDKUtil
import com.zalmevex.xsafesdk.utils.FileUtils
import com.zalmevex.xsafesdk.utils.blankIfNull
import com.zalmevex.xsafesdk.utils.launchSettings
import com.zalmevex.xsafesdk.utils.safeChildFragmentManager
import com.zalmevex.xsafesdk.utils.safePeek
import com.zalmevex.xsafesdk.utils.showDialog
import com.zalmevex.xsafesdk.utils.customViews.CustomSnackBar
import com.zalmevex.xsafesdk.utils.customViews.CustomToastView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class DeviceDetailsFragment : Hilt_DeviceDetailsFragment(), View.OnClickListener,
    ActivityResultCallback<Any?> {

    internal var mBinding: FragmentDeviceDetailsBinding? = null
    private var managePopupWindow: PopupWindow? = null
    private var popupManageBinding: PopupTutorialBinding? = null
    internal var todayVideoAdapter: TodayVideoAdapter? = null
    private var downloadTodayVideo: TodayVideo? = null
    private var ptzBinding: PtzControllerPortraitBinding? = null
    private var storageType = 0
    private var snackBar: CustomSnackBar? = null
    internal var cameraDataModel: CameraDataModel? = null

    private fun showOptionsForVideo(pos: Int) {
        val dialog = TodayVideoOptionDialog()
        if (IntRange(0, todayVideoAdapter?.itemCount ?: 0).contains(pos)) {
            val video: TodayVideo? = todayVideoAdapter?.safePeek(pos)
            val bundle = Bundle()
            bundle.putParcelable("TODAY_VIDEO", video)
            bundle.putBoolean("LAUNCH_FROM_TODAY", true)
            dialog.arguments = bundle
            dialog.setMoreOptionsListener(object : TodayVideoOptionDialog.MoreOptionsListener {
                override fun onOptionSelected(
                    type: Int, todayVideo: TodayVideo
                ) {
                    downloadTodayVideo = todayVideo
                    // Every option is refused while offline, before storageType is set or any
                    // service starts. The chosen video is still kept in downloadTodayVideo.
                    if (internetDialog?.isConnected == false) {
                        showNoInternetToast()
                        return
                    }
                    when (type) {
                        0 -> {//share
                            // storageType records the pending action (3 share, 2 save) before the
                            // permission check, so it is set whichever way that check ends.
                            storageType = 3
                            if (checkStoragePermission()) startService(todayVideo, true)
                        }

                        1 -> {//save
                            storageType = 2
                            if (checkStoragePermission()) startService(todayVideo)
                        }

                        2 -> {//delete
                            handleDeleteUI(video)
                            activity?.let {
                                CustomToastView.showToast(
                                    it,this@DeviceDetailsFragment.getString(R.string.video_deleted_txt)
                                )
                            }
                        }
                    }
                }

                override fun onClosed() {

                }

            })
            // With no child fragment manager available, the dialog is silently not shown.
            dialog.show(safeChildFragmentManager() ?: return, dialog.tag)
        }
    }

    internal fun showPTZTutPopup() {
        popupManageBinding = PopupTutorialBinding.inflate(LayoutInflater.from(context), null, false)
        popupManageBinding?.tvTut?.text = context?.getString(R.string.pan_arrows)
        managePopupWindow =
            PopupWindow(popupManageBinding?.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        // Dismissing the tutorial, by an outside touch or otherwise, runs showPtzTutorialAction on
        // the IO scope.
        managePopupWindow?.setOnDismissListener {
            viewLifeCycleScope.launch(localIOScope) {
                showPtzTutorialAction(this@DeviceDetailsFragment)
            }
        }
        // Measuring with UNSPECIFIED specs before showing gives the popup's natural size. Without
        // this, measuredWidth and measuredHeight stay 0 and the offsets below are wrong.
        popupManageBinding?.root?.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val popupWidth = popupManageBinding?.root?.measuredWidth
        val popupHeight = popupManageBinding?.root?.measuredHeight
        val location = IntArray(2)
        ptzBinding?.joystick?.getLocationOnScreen(location)
        val joystickCenter = ptzBinding?.joystick?.width
        val offsetX = if (popupWidth != null && joystickCenter != null) {
            (joystickCenter.minus(popupWidth)) / 2
        } else null
        val offsetY = popupHeight?.let { ptzBinding?.joystick?.height?.plus(it) }
        managePopupWindow?.isOutsideTouchable = true
        managePopupWindow?.isFocusable = true
        // showAsDropDown places the popup below its anchor, so a negative y offset of anchor
        // height plus popup height lifts it above the joystick. For example, a joystick 200 px
        // tall and a popup 80 px tall give -280. The x offset centres it: a width of 300 and a
        // popup of 120 give (300 - 120) / 2 = 90.
        managePopupWindow?.showAsDropDown(
            ptzBinding?.joystick, offsetX ?: 0, Integer.valueOf(offsetY ?: 0) * -1
        )
    }

    private fun showPermissionDialog(title: String, message: String, btnText: String) {
        safeChildFragmentManager()?.showDialog(title, message, btnText, false, null, {
            activity?.launchSettings()
        })

    }

    private fun showRenew() {
        // Offline cameras never get the renew snackbar.
        if (cameraDataModel?.isOffline == true) return
        snackBar = activity?.let { CustomSnackBar.showRenew(it) }
    }

    internal fun showTutorialPopup() {
        popupManageBinding = PopupTutorialBinding.inflate(LayoutInflater.from(context), null, false)
        managePopupWindow =
            PopupWindow(popupManageBinding?.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        popupManageBinding?.root?.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val popupWidth = popupManageBinding?.root?.measuredWidth
        val popupHeight = popupManageBinding?.root?.measuredHeight
        val location = IntArray(2)
        mBinding?.clControls?.getPTZView()?.getLocationOnScreen(location)
        val joystickCenter = mBinding?.clControls?.getPTZView()?.width
        val offsetX = if (popupWidth != null && joystickCenter != null) {
            (joystickCenter.minus(popupWidth)) / 2
        } else null
        val offsetY = popupHeight?.let { mBinding?.clControls?.getPTZView()?.height?.plus(it) }
        managePopupWindow?.isOutsideTouchable = true
        managePopupWindow?.isFocusable = true
        // Uses the same offset maths as showPTZTutPopup, but anchored on the PTZ view inside
        // clControls. If that view is missing, the offsets fall back to 0.
        managePopupWindow?.showAsDropDown(
            mBinding?.clControls?.getPTZView(), offsetX ?: 0, Integer.valueOf(offsetY ?: 0) * -1
        )
    }

    private fun showVCDialog() {
        // The code is cleared both on this model and on the matching camera in the cached list, so
        // the two copies agree.
        cameraDataModel?.verificationCode = null
        viewModel.cameraListLiveData.value?.firstOrNull() {
            it.deviceSerial == cameraDataModel?.deviceSerial
        }?.apply {
            verificationCode = null
        }
        mBinding?.sdCameraView?.camErrorType = 2
        viewLifeCycleScope.launch(localIOScope) {
            // A missing serial is stored as an empty string rather than skipping the insert.
            viewModel.insertCamDb(cameraDataModel?.deviceSerial?:"","")
            // The dialog result must run on the main scope after the database write finishes.
            withContext(localMainScope){
                showVCDialogResult(this@DeviceDetailsFragment)
            }
        }
    }

    private fun showVerifyDialog(camera: CameraDataModel, pos: Int, isOptions: Boolean, view: View){
        val dialog = VerifyCamDialog()
        // A null code from the dialog is ignored and nothing is verified.
        dialog.listener = { verifyCode ->
            verifyCode?.let {
                handleVCCode(pos,isOptions,it,view)
            }
        }
        dialog.arguments = Bundle().apply {
            putParcelable("CAMERA_DATA",camera)
        }
        dialog.show(safeChildFragmentManager() ?: return, dialog.tag)
    }

    private fun snapShortVideoFrame() {
        val appVersion = AnalyticsTracker.appVersion
        val type = cameraDataModel?.deviceType.blankIfNull()
        // The event is tracked before the context check, so it is logged even if the snapshot
        // cannot be taken.
        AnalyticsTracker.trackUserEvent(
            "photo",
            type,
            null,
            null,
            cameraDataModel?.deviceSerial,
        )
        mBinding?.sdCameraView?.type = 0
        val ctx = context ?: return
        val saveFile = CameraSDKUtil.getFileDirectory(ctx)
        // The frame is saved off the main thread only when storage is available; otherwise the
        // memory-full handling runs instead.
        if (FileUtils.isStorageAvailable(ctx)) {
            viewLifeCycleScope.launch(localIOScope) {
                saveSnapshotFrame(saveFile,ctx,this@DeviceDetailsFragment)
            }
        } else {
            handlePhoneMemoryFullForImage()
        }
    }

    private fun startCountdown() {
        // The alarm flag is set on both the controls and the camera view before the countdown
        // starts.
        mBinding?.clControls?.alarmOn = true
        mBinding?.sdCameraView?.alarmOn = true
        viewModel.startCountdown()
    }

}
