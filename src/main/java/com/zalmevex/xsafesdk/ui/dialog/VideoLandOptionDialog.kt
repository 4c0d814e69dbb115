/*
 * Shows a bottom-sheet menu of share, download and delete for one video passed in the arguments
 * under "TODAY_VIDEO". Share and download report to `listener` with codes 0 and 1. Delete opens
 * `TodayVideoDeleteDialog` with the same video and listener. Every click then hides the sheet.
 */
package com.zalmevex.xsafesdk.ui.dialog

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalmevex.database.dataBase.model.videos.TodayVideo
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.DialogVideoOptionLandBinding
import com.zalmevex.xsafesdk.utils.ScreenOrientationHelper
import com.zalmevex.xsafesdk.utils.safeChildFragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class VideoLandOptionDialog : Hilt_VideoLandOptionDialog(), View.OnClickListener {
    // Called with the chosen action (0 = share, 1 = download) and the video
    var listener: ((Int, TodayVideo?) -> Unit)? = null
    private var mBinding: DialogVideoOptionLandBinding? = null
    private var mTodayVideo: TodayVideo? = null

    private fun initView() {
        mBinding?.clickHandler = this
        // The safe cast yields null when the argument is missing or of another type, and the
        // listener then receives a null video.
        mTodayVideo = arguments?.getParcelable<Parcelable>("TODAY_VIDEO") as? TodayVideo
        mBinding?.isCloud = mTodayVideo?.isCloud
    }

    private fun showDeleteVideoDialog() {
        val dialog = TodayVideoDeleteDialog()
        val bundle = Bundle().apply {
            putParcelable("TODAY_VIDEO", mTodayVideo)
        }
        dialog.arguments = bundle
        // Passing the same listener on means the delete dialog's callbacks reach the same receiver
        // as share and download.
        dialog.listener = listener
        // When the dialog is not attached to an activity, the delete dialog is not shown.
        activity?.supportFragmentManager?.let {
            dialog.show(it, dialog.tag)
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_cancel -> {
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
            }

            R.id.cl_share -> {
                listener?.invoke(0, mTodayVideo)
            }

            R.id.cl_download -> {
                listener?.invoke(1, mTodayVideo)
            }

            R.id.cl_delete -> {
                showDeleteVideoDialog()
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
            }
        }

        // This runs after every click, whether or not the id matched a branch.
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        mBinding = DialogVideoOptionLandBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onDestroyView() {
        // The helper hides the host activity's system UI on teardown, and this is skipped if the
        // dialog is detached.
        activity?.let { ScreenOrientationHelper(it) }?.hideSystemUI()
        mBinding = null
        super.onDestroyView()
    }

    override fun onVendorInit() {
        initView()
    }
}
