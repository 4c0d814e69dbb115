/*
 * Shows a bottom sheet of actions for one camera, passed in the arguments as a CameraDataModel
 * under "CAMERA_DATA". It finds that camera's device in the activity-shared CameraViewModel by
 * serial and fills in the header. Each action button calls the matching OptionListener method and
 * then hides the sheet. Analytics record a page open in onCreate and a page load in onStart.
 */
package com.zalmevex.xsafesdk.ui.dialog

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.zalmevex.analytics.AnalyticsTracker
import com.zalmevex.network.model.CameraDataModel
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.DialogCameraOptionBinding
import com.zalmevex.xsafesdk.model.DeviceInfoModel
import com.zalmevex.xsafesdk.utils.blankIfNull
import com.zalmevex.xsafesdk.utils.loadImageLib
import com.zalmevex.xsafesdk.viewmodel.CameraViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MyDevicesOptionDialog : Hilt_MyDevicesOptionDialog(),
    View.OnClickListener {
    /**
     * Set by the host. If null, a button tap only hides the sheet, and the settings button still
     * logs its event.
     */
    var optionListener: OptionListener? = null
    private var mBinding: DialogCameraOptionBinding? = null
    private var mCameraDataModel: CameraDataModel? = null
    /**
     * Scoped to the activity, so the device list is the one the host screen already loaded.
     */
    private val viewModel: CameraViewModel by activityViewModels()
    private var deviceInfo: DeviceInfoModel? = null

    override fun onVendorInit() {
        initView()
    }

    /**
     * Needs mBinding from onCreateView first; otherwise the apply block below is skipped and no
     * header is shown.
     */
    private fun initView() {
        analyticsValues["eventCategory"] = "account"
        analyticsValues["eventName"] = "swipe"
        analyticsValues["section"] = "myDevicesBottomSheet"
        mBinding?.clickHandler = this
        // The safe cast yields null when the argument is missing or has another type.
        mCameraDataModel =
            arguments?.getParcelable<Parcelable>("CAMERA_DATA") as? CameraDataModel
        // Find the device that belongs to the camera passed in the arguments
        deviceInfo = (viewModel.deviceInfoLiveData.value)?.firstOrNull { device ->
            device?.deviceSerial == mCameraDataModel?.deviceSerial
        }

        // With no matching device, the title gets null and the model string is formatted with a
        // null argument.
        mBinding?.apply {
            ivCamera.loadImageLib(
                deviceInfo?.deviceImageSmallURL, R.drawable.camera_placeholder
            )
            tvTitle.text = deviceInfo?.deviceName
            tvSubTitle.text =
                getString(R.string.model_name, deviceInfo?.deviceModel)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DialogCameraOptionBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_cancel -> {
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN

            }
            R.id.cl_setting -> {
                // The label is the camera's serial; the name falls back through blankIfNull when
                // deviceType is null.
                AnalyticsTracker.trackUserEvent(
                    category = "cameraSetting", section = "myDevicesBottomSheet",
                    name = mCameraDataModel?.deviceType.blankIfNull(),
                    label = mCameraDataModel?.deviceSerial
                )
                // The listener is called before the sheet is hidden.
                optionListener?.onSettingClicked()
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN

            }
            R.id.cl_edit_permission -> {
                optionListener?.onEditClicked()
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
            }
            R.id.cl_share -> {
                optionListener?.onShareClicked()
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AnalyticsTracker.screenName = "account"
        AnalyticsTracker.trackPageLoad("pageOpen", "myDevicesOptionDialog")
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        AnalyticsTracker.trackPageLoad("pageLoaded", "myDevicesOptionDialog")
        super.onStart()
    }

    /**
     * Implemented by the host; each method matches one option row.
     */
    interface OptionListener {
        fun onSettingClicked()
        fun onEditClicked()
        fun onShareClicked()
    }
}
