/*
 * Shows the members a camera is shared with and lets the user act on one of them through a chain
 * of dialogs. When the view is built, the camera is read from the fragment arguments, the list's
 * adapter is attached, the activity-scoped view model's member list is observed and a load is
 * requested. Each emission replaces the adapter's whole list. Tapping a row stores that member in
 * memberInfoModel and opens an option sheet whose numeric choice picks an edit-permissions dialog
 * or a confirm sheet. Confirming unshare, revoke or delete removes the stored member from the view
 * model's list and posts the list back, and the observer then redraws it.
 */
package com.zalmevex.xsafesdk.ui.fragment

import android.app.Dialog
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.zalmevex.network.model.CameraDataModel
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.FragmentMembersTabBinding
import com.zalmevex.xsafesdk.model.DialogParam
import com.zalmevex.xsafesdk.model.MemberInfoModel
import com.zalmevex.xsafesdk.ui.adapter.SharingMembersAdapter
import com.zalmevex.xsafesdk.ui.dialog.GeneralBottomDialog
import com.zalmevex.xsafesdk.ui.dialog.SharingMemberEditPermissionsDialog
import com.zalmevex.xsafesdk.ui.dialog.SharingMemberOptionDialog
import com.zalmevex.xsafesdk.utils.safeChildFragmentManager
import com.zalmevex.xsafesdk.utils.safeGetOrNull
import com.zalmevex.xsafesdk.utils.simpleSetup
import com.zalmevex.xsafesdk.viewmodel.SharingMembersViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
internal class MembersTabFragment : Hilt_MembersTabFragment(), View.OnClickListener {

    /**
     * Only set between onCreateView and onDestroyView, so every access goes through ?. and does
     * nothing once the view is gone.
     */
    private var mBinding: FragmentMembersTabBinding? = null
    /**
     * Scoped to the host activity, so every fragment of that activity that asks for it gets this
     * same instance and sees its list changes.
     */
    private val viewModel: SharingMembersViewModel by activityViewModels()

    private var mSharingMembersAdapter: SharingMembersAdapter? = null
    private var cameraDataModel: CameraDataModel? = null
    /**
     * Set by the last showOptionDialog call and read later by the edit dialog and
     * handlePositiveBtn. It is null when the tapped position holds no MemberInfoModel.
     */
    private var memberInfoModel: MemberInfoModel? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentMembersTabBinding.inflate(inflater, container, false)
        initView()
        return mBinding?.root
    }

    override fun onDestroyView() {
        mBinding = null
        super.onDestroyView()
    }

    private fun initView() {
        mBinding?.clickHandler = this
        // The as? cast yields null when the argument is missing or holds another type.
        cameraDataModel = arguments?.getParcelable<Parcelable>("CAMERA_DATA") as? CameraDataModel
        
        initRecyclerView()
        initObserver()
        
        fetchSharingMembers()
    }

    private fun initRecyclerView() {
        mSharingMembersAdapter = SharingMembersAdapter(arrayListOf()) { pos, view ->
            handleItemClick(pos, view)
        }
        mBinding?.rvMembers?.apply {
            this.adapter = mSharingMembersAdapter
            this@MembersTabFragment.context?.let { simpleSetup(it) }
        }
    }

    private fun initObserver() {
        // Tied to viewLifecycleOwner, so updates stop at onDestroyView, when mBinding becomes
        // null.
        viewModel.myMembersList.observe(viewLifecycleOwner) { members ->
            members?.let { updateAdapter(it) }
        }
    }

    private fun updateAdapter(members: ArrayList<Any>) {
        // An empty list sets hasMember to false.
        mBinding?.hasMember = members.isNotEmpty()
        mSharingMembersAdapter?.myMembersList = members
        // No diffing is done, so every row is rebound on each update.
        mSharingMembersAdapter?.notifyDataSetChanged()
    }

    private fun fetchSharingMembers() {
        viewModel.getDummyMembers()
    }

    private fun handleItemClick(pos: Int, view: View?) {
        // A click without a view opens nothing.
        if (view != null) {
            showOptionDialog(pos)
        }
    }

    private fun launchShareFlow() {
        devicesSharingFragment?.navigateSharerFlow()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btn_share_device -> launchShareFlow()
        }
    }

    private fun showOptionDialog(pos: Int) {
        val optionDialog = SharingMemberOptionDialog()
        // Whatever sits at pos is kept only if it is a MemberInfoModel, otherwise memberInfoModel
        // becomes null.
        memberInfoModel = mSharingMembersAdapter?.myMembersList?.safeGetOrNull(pos) as? MemberInfoModel
        
        optionDialog.arguments = Bundle().apply {
            putString("MEMBER_NAME", memberInfoModel?.memberName)
            putInt("MEMBER_TYPE", memberInfoModel?.memberType ?: 0)
            putParcelable("CAMERA_DATA", cameraDataModel)
            putBoolean("MEMBER_EDIT", true)
        }

        // The option code maps 0 to edit permissions, 1 to unshare, 2 to resend, 3 to revoke and 4
        // to delete. The second argument is ignored, and any other code does nothing.
        optionDialog.listener = { option, _ ->
            when (option) {
                0 -> showEditPermissionDialog()
                1 -> unShareDeviceDialog()
                2 -> resendInvDialog()
                3 -> revokeInvDialog()
                4 -> deleteDialog()
                else -> {}
            }
        }
        // When safeChildFragmentManager returns null, no dialog is shown.
        safeChildFragmentManager()?.let { optionDialog.show(it, optionDialog.tag) }
    }

    private fun showEditPermissionDialog() {
        val editDialog = SharingMemberEditPermissionsDialog()
        val args = Bundle().apply {
            putString("MEMBER_NAME", memberInfoModel?.memberName ?: "")
            putInt("MEMBER_TYPE", memberInfoModel?.memberType ?: 0)
            putParcelable("CAMERA_DATA", cameraDataModel)
            putBoolean("IS_CAM_SHARED", true)
        }
        editDialog.arguments = args
        safeChildFragmentManager()?.let { editDialog.show(it, editDialog.tag) }
    }

    private fun unShareDeviceDialog() {
        // The type code 1 travels through showDialog to handlePositiveBtn, and no error text is
        // passed.
        showDialog(
            1,
            getString(R.string.unshare_device_title),
            getString(R.string.unshare_device_msg),
            null,
            true,
            getString(R.string.unshare_device),
            getString(R.string.cancel)
        )
    }

    private fun resendInvDialog() {
        // Only one button label is given, so negativeBtn keeps its null default.
        showDialog(
            2,
            getString(R.string.resend_inv_title),
            getString(R.string.resend_inv_msg),
            null,
            true,
            getString(R.string.ok)
        )
    }

    private fun revokeInvDialog() {
        showDialog(
            3,
            getString(R.string.revoke_inv_title),
            getString(R.string.revoke_inv_msg),
            null,
            true,
            getString(R.string.revoke_invitation),
            getString(R.string.don_t_revoke)
        )
    }

    private fun deleteDialog() {
        showDialog(
            4,
            getString(R.string.delete_member_title),
            getString(R.string.delete_member_msg),
            null,
            true,
            getString(R.string.delete),
            getString(R.string.delete_negative)
        )
    }

    /**
     * The type is captured by the listener object, so the positive click knows which action it
     * confirms. A negative click only dismisses the dialog.
     */
    private fun showDialog(
        type: Int,
        title: String,
        message: String,
        errorTxt: String?,
        isError: Boolean = false,
        btnText: String,
        negativeBtn: String? = null
    ) {
        // negativeBtnText is not a constructor parameter, so it is assigned after the DialogParam
        // is built.
        val param = DialogParam(title, message, errorTxt, btnText, isError).also {
            it.negativeBtnText = negativeBtn
        }
        GeneralBottomDialog.showDialog(
            safeChildFragmentManager(),
            param,
            object : GeneralBottomDialog.GeneralBottomDialogListener {
                override fun onButtonClick(dialog: Dialog?) {
                    dialog?.dismiss()
                    handlePositiveBtn(type)
                }
                override fun onNegativeButtonClick(dialog: Dialog?) {
                    dialog?.dismiss()
                }
            }
        )
    }

    private fun handlePositiveBtn(type: Int) {
        // Unshare (1), revoke (3) and delete (4) take the member off the list; a resent
        // invitation (2) leaves it as it is.
        if (type == 2) return
        // Nothing happens when the list has no value yet or no member is stored. For example, with
        // [A, B, C] and B stored, the list becomes [A, C], is posted back, and the observer
        // redraws two rows.
        val members = viewModel.myMembersList.value ?: return
        // remove drops only the first element equal to the stored member.
        members.remove(memberInfoModel ?: return)
        viewModel.myMembersList.postValue(members)
    }
}
