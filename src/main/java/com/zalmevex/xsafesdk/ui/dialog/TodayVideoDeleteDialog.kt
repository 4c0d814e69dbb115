/*
 * Asks the user to confirm deleting a video passed in the arguments, and shows its zone, upload
 * status and person-detection flag. Views are inflated in onCreateView and filled once the base
 * class calls onVendorInit. A delete tap reports code 2 and the video to the listener.
 */
package com.zalmevex.xsafesdk.ui.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalmevex.database.dataBase.model.videos.TodayVideo
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.DialogTodayVideoDeleteBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint

@SuppressLint("UseCompatLoadingForDrawables")
@AndroidEntryPoint
class TodayVideoDeleteDialog : Hilt_TodayVideoDeleteDialog(),
    View.OnClickListener {
    private var mBinding: DialogTodayVideoDeleteBinding? = null
    private var mTodayVideo: TodayVideo? = null
    var listener: ((Int, TodayVideo?) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        mBinding = DialogTodayVideoDeleteBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onVendorInit() {
        initView()
    }

    private fun initView() {
        mBinding?.clickHandler = this
        // A missing key, or a parcelable of another type, gives null, so the bindings below
        // receive nulls and a delete tap reports a null video.
        mTodayVideo = arguments?.getParcelable<Parcelable>("TODAY_VIDEO") as? TodayVideo
        updateUi()
    }

    private fun updateUi() {
        mBinding?.iconTint = mTodayVideo?.zone
        mBinding?.uploadStatus = mTodayVideo?.uploadStatus
        mBinding?.isPersonDetected = mTodayVideo?.motionTypeHuman
        // Set to false whatever the video holds.
        mBinding?.isPlaying = false
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_cancel, R.id.btn_dont_delete -> {
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
            }
            R.id.btn_delete -> {
                // 2 requests deletion of the video
                listener?.invoke(
                    2,
                    mTodayVideo,
                )
            }
        }
        // Runs after every click, matched or not, so delete hides the sheet after reporting and
        // the cancel ids set the same state twice.
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
    }

    override fun onDestroyView() {
        mBinding = null
        super.onDestroyView()
    }
}
