/*
 * Shows a bottom sheet of member sharing actions whose title, member type and edit mode come from
 * fragment arguments, and reports the tapped action to a listener the caller sets. onCreateView
 * inflates the binding and fills it at once. onClick maps each option view to a numeric code,
 * invokes the listener, and then hides the sheet.
 */
package com.zalmevex.xsafesdk.ui.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.DialogSharingMemberOptionBinding
import com.zalmevex.xsafesdk.model.SharingMembersDataModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint

@SuppressLint("UseCompatLoadingForDrawables")
@AndroidEntryPoint
class SharingMemberOptionDialog : Hilt_SharingMemberOptionDialog(),
    View.OnClickListener {
    private var mBinding: DialogSharingMemberOptionBinding? = null
    private var mSharingMemberDataModel: SharingMembersDataModel? = null
    /**
     * The caller sets this before any tap; if it is null, matched taps still hide the sheet but
     * report nothing.
     */
    var listener: ((Int, SharingMembersDataModel?) -> Unit)? = null

    private fun initView() {
        mBinding?.clickHandler = this
        updateUi()
    }

    private fun updateUi() {
        mBinding?.defaultTitle = arguments?.getString("MEMBER_NAME") ?: ""
        mBinding?.memberType = arguments?.getInt("MEMBER_TYPE") ?: 0
        // A missing key or missing arguments both give false, because the nullable result is
        // compared to true.
        mBinding?.isMemberEdit = arguments?.getBoolean("MEMBER_EDIT", false) == true
    }

    override fun onClick(view: View?) {
        // Option codes passed to the listener: 0 edit, 1 unshare, 2 resend, 3 revoke, 4 delete
        when (view?.id) {
            // Cancel reports nothing but still reaches the hide step at the end of the method.
            R.id.iv_s_cancel -> {}
            R.id.cl_s_edit,
            -> listener?.invoke(0, mSharingMemberDataModel)

            R.id.cl_s_unshare,
            -> listener?.invoke(1, mSharingMemberDataModel)

            R.id.cl_s_resend,
            -> listener?.invoke(2, mSharingMemberDataModel)

            R.id.cl_s_revoke,
            -> listener?.invoke(3, mSharingMemberDataModel)

            R.id.cl_s_delete,
            -> listener?.invoke(4, mSharingMemberDataModel)

            else -> return
        }
        // Reached only by matched ids, after the listener has run; unmatched ids return early and
        // leave the sheet open.
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        mBinding = DialogSharingMemberOptionBinding.inflate(inflater, container, false)
        initView()
        return mBinding?.root
    }

    override fun onDestroyView() {
        // Cleared before the base teardown so the destroyed view is not held; later mBinding calls
        // then do nothing.
        mBinding = null
        super.onDestroyView()
    }
}
