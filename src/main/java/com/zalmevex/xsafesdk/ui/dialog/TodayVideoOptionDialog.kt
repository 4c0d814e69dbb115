/*
 * Shows a bottom sheet for one TodayVideo passed in the arguments, with share, download and delete
 * actions. onCreateView inflates the binding, onVendorInit reads the arguments and fills the
 * binding through updateUi, and onDestroyView drops the binding. Every binding access is
 * null-safe, so a call made while no view exists does nothing. Chosen actions go to
 * moreOptionsListener as codes 0 share, 1 download and 2 delete, and cancelling the sheet reports
 * onClosed.
 */
package com.zalmevex.xsafesdk.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalmevex.database.dataBase.model.videos.TodayVideo
import com.zalmevex.database.encrypt.EncryptionUtils
import com.zalmevex.vendorcamerasdk.DeviceType
import com.zalmevex.vendorcamerasdk.VendorManager
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.DialogTodayVideoOptionBinding
import com.zalmevex.xsafesdk.utils.CommonUtils
import com.zalmevex.xsafesdk.utils.toPx
import com.zalmevex.xsafesdk.utils.loadImageLibRoundCorner
import com.zalmevex.xsafesdk.utils.appCompactVews.XsafeShapeView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.shape.CornerFamily
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TodayVideoOptionDialog : Hilt_TodayVideoOptionDialog(), View.OnClickListener {

    /**
     * Set by the host. When it is null, a chosen action is dropped but the sheet still hides.
     */
    var moreOptionsListener: MoreOptionsListener? = null
    private var mBinding: DialogTodayVideoOptionBinding? = null
    /**
     * Holds the today_video string when the sheet is launched from Today, and the video's camera
     * name otherwise.
     */
    private var defaultTitle = ""
    private var mTodayVideo: TodayVideo? = null
    private var isShare = false


    override fun onVendorInit() {
        initView()
    }

    private fun initView() {
        mBinding?.clickHandler = this
        // The as? cast leaves the video null if the argument is missing or of another type. Then
        // the times show as 0 and the action buttons send nothing.
        val todayVideo: TodayVideo? = arguments?.getParcelable<Parcelable>("TODAY_VIDEO") as? TodayVideo
        mTodayVideo = todayVideo
        // Missing arguments count as false, which shows the indicator and uses the camera name as
        // the title.
        val isVideoMode = arguments?.getBoolean("LAUNCH_FROM_TODAY") ?: false
        mBinding?.displayIndicator = !isVideoMode
        mBinding?.isCloud = mTodayVideo?.isCloud
        defaultTitle = if (isVideoMode) getString(R.string.today_video) else todayVideo?.cameraName ?: ""
        updateUi()
    }

    private fun updateCover(mTodayVideo: TodayVideo?, ivCover: XsafeShapeView) {

        ivCover.shapeAppearanceModel = ivCover.shapeAppearanceModel
            .toBuilder()
            .setAllCorners(CornerFamily.ROUNDED, 4.toPx)
            .build()

        // The code is decrypted only when it is non-empty. A null or empty code passes "" to the
        // URL builder.
        val eventFunc = mTodayVideo?.verificationCode
            ?.takeIf { it.isNotEmpty() }
            ?.let { EncryptionUtils.decrypt(it, false) }
            ?: ""
        val encryptionValue = mTodayVideo?.encryption ?: ""

        // The URL is always built for DeviceType.EZVIZ, using the cover path and encryption value,
        // or "" for each when the video is null. When loading finishes, the listener puts the
        // resulting drawable on the cover view.
        loadImageLibRoundCorner(
            ivCover,
            VendorManager.getImageUrl(
                DeviceType.EZVIZ,
                mTodayVideo?.coverPic ?: "",
                encryptionValue,
                eventFunc
            ),
            R.drawable.ic_today_cover_error_new, 4,
            listener = { res ->
                ivCover.setImageDrawable(res)
            },
        )
    }

    private fun updateUi() {
        mBinding?.defaultTitle = defaultTitle
        mBinding?.iconTint = mTodayVideo?.zone
        mBinding?.uploadStatus = mTodayVideo?.uploadStatus
        mBinding?.isPersonDetected = mTodayVideo?.motionTypeHuman
        // The sheet always opens in the not-playing state.
        mBinding?.isPlaying = false
        mBinding?.tvDetected?.text = getString(R.string.motion_detected)
        mBinding?.ivCover?.let { updateCover(mTodayVideo, it) }
        // A missing timestamp or duration is formatted as 0L.
        mBinding?.tvTimeStamp?.text = CommonUtils.getShortHandTime(mTodayVideo?.timeStamp ?: 0L)
        mBinding?.tvDuration?.text = CommonUtils.getRunningTime(mTodayVideo?.duration ?: 0L)
    }

    override fun onCancel(dialog: DialogInterface) {
        // The listener is told before the base class handles the cancel.
        moreOptionsListener?.onClosed()
        super.onCancel(dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DialogTodayVideoOptionBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onDestroyView() {
        mBinding = null
        super.onDestroyView()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_cancel -> {
                // Hiding the sheet dismisses it without notifying the listener of an action.
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
            }
            R.id.cl_share -> {
                mTodayVideo?.let { moreOptionsListener?.onOptionSelected(0, it) }
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
            }
            R.id.cl_download -> {
                mTodayVideo?.let { moreOptionsListener?.onOptionSelected(1, it) }
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
            }
            R.id.cl_delete -> {
                // Delete is a two-step action. This click only switches the layout to its
                // confirmation state and keeps the sheet expanded.
                mBinding?.isDeleteClicked = true
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
            }
            R.id.btn_negative -> {
                // Leaves the confirmation state and returns to the option list without deleting.
                mBinding?.isDeleteClicked = false
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
            }
            R.id.btn_positive -> {
                // Only the confirm button sends code 2, and only when a video was loaded.
                mTodayVideo?.let { moreOptionsListener?.onOptionSelected(2, it) }
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
            }

        }
    }


    /**
     * The host receives onClosed on cancel and onOptionSelected with the action code (0, 1 or 2)
     * and the shown video.
     */
    public interface MoreOptionsListener {
        fun onClosed()
        fun onOptionSelected(shortcutType: Int, todayVideo: TodayVideo?)
    }
}
