/*
 * Shows a list of attachment strings in a RecyclerView that snaps one item per swipe and scrolls
 * to the index passed under the "POSITION" argument. The adapter is built from attachmentList when
 * onVendorInit runs, so callers must assign the list before then.
 */
package com.zalmevex.xsafesdk.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.SnapHelper
import com.zalmevex.xsafesdk.databinding.DialogAttachmentImageBinding
import com.zalmevex.xsafesdk.ui.adapter.ImageAttachAdapter
import com.zalmevex.xsafesdk.utils.landSimpleNestedScroll
import com.google.android.material.bottomsheet.BottomSheetBehavior

class AttachmentImageDialog : BaseDialogFragment(){

    /**
     * The adapter keeps whichever list object is assigned when initRecyclerView runs, so
     * reassigning this property afterwards does not change what is shown.
     */
    var attachmentList: List<String> = ArrayList()
    /**
     * Null until onCreateView inflates the layout, which is why every access goes through a safe
     * call.
     */
    private var mBinding : DialogAttachmentImageBinding? = null
    private var mAdapter : ImageAttachAdapter? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DialogAttachmentImageBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onVendorInit() {
        super.onVendorInit()
        initView()
    }

    private fun initRecyclerView() {
        mAdapter = ImageAttachAdapter(attachmentList)
        mBinding?.rvAttach?.let {
            it.adapter = mAdapter
            it.landSimpleNestedScroll(it.context,true)
        }

        // PagerSnapHelper settles the list on a single item after each fling, giving page-by-page
        // browsing.
        val snapHelper: SnapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(mBinding?.rvAttach)
        // A missing arguments bundle or a missing key both resolve to 0, the first attachment.
        val intp = arguments?.getInt("POSITION",0) ?: 0
        mBinding?.rvAttach?.apply {
            // The scroll is posted with a small delay so it runs later on the view's message
            // queue, not during setup; the full rebind after 1000 ms redraws every item.
            postDelayed({ smoothScrollToPosition(intp) }, 10)
            postDelayed({mAdapter?.notifyDataSetChanged()}, 1000)
        }
    }

    private fun initView() {
        mBinding?.ivClose?.setOnClickListener {
            // bottomSheetBehavior is null until the dialog's show listener has run, so a tap
            // before then does nothing.
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
        }
        initRecyclerView()
    }
}
