/*
 * Shows the list of members a camera is shared with and lets the user act on one member through a
 * chain of dialogs. The member list comes from the activity-scoped SharingMembersViewModel's
 * myMembersList and is pushed into the adapter. Tapping a row opens an option dialog, and its
 * numeric choice opens either the edit-permissions sheet or a confirmation bottom dialog. The
 * tapped member is kept in memberInfoModel between these dialogs. A confirmed unshare, revoke or
 * delete removes that member from the view model's list and reposts it, and the observer then
 * refreshes the adapter.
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
import com.zalmevex.xsafesdk.databinding.FragmentTabSharingBinding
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
class SharingTabFragment : Hilt_SharingTabFragment(), View.OnClickListener {
    /**
     * Scoped to the activity, so the member list is shared with other fragments of the same
     * activity and outlives this fragment's view.
     */
    private val viewModel: SharingMembersViewModel by activityViewModels()
    /**
     * Cleared in onDestroyView, and every use goes through ?., so late calls after the view is
     * gone do nothing.
     */
    private var mBinding: FragmentTabSharingBinding? = null
    private var mSharingMembersAdapter: SharingMembersAdapter? = null
    private var cameraDataModel: CameraDataModel? = null
    /**
     * Set in showOptionDialog and read later by the edit dialog and handlePositiveBtn, so those
     * only see a member after a row was tapped. It stays null if the tapped item is not a
     * MemberInfoModel.
     */
    private var memberInfoModel: MemberInfoModel? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentTabSharingBinding.inflate(inflater, container, false)
        initView()
        return mBinding?.root
    }

    override fun onDestroyView() {
        mBinding = null
        super.onDestroyView()
    }

    private fun initView() {
        mBinding?.setClickHandler(this)

        // The as? cast yields null if the argument is missing or of another type. The same
        // "CAMERA_DATA" key is used to forward the value to each member dialog.
        cameraDataModel = arguments?.getParcelable<Parcelable>("CAMERA_DATA") as? CameraDataModel

        // The adapter is created before the observer is registered. updateAdapter writes through
        // mSharingMembersAdapter?., so a list delivered while it was still null would be dropped.
        initRecyclerView()
        initObserver()
        fetchSharingMembers()
    }

    private fun initObserver() {
        viewModel.myMembersList.observe(viewLifecycleOwner) { members ->
            if (members != null) {
                updateAdapter(members)
            }
        }
    }

    private fun updateAdapter(myMembersList: ArrayList<Any>) {
        // An empty list sets hasMember to false, for example after the last member is deleted.
        mBinding?.setHasMember(!myMembersList.isNullOrEmpty())
        // The adapter holds the view model's list instance itself, which handlePositiveBtn later
        // edits in place.
        mSharingMembersAdapter?.myMembersList = myMembersList
        mSharingMembersAdapter?.notifyDataSetChanged()
    }

    private fun initRecyclerView() {
        // Starts empty and is filled by the observer. Row clicks report their position and view.
        mSharingMembersAdapter = SharingMembersAdapter(ArrayList()) { pos, view ->
            handleItemClick(pos, view)
        }
        mBinding?.rvSharingMembers?.run {
            adapter = mSharingMembersAdapter
            // Uses the fragment's context, not the RecyclerView's
            this@SharingTabFragment.context?.let { simpleSetup(it) }
        }
    }

    private fun handleItemClick(pos: Int, view: View?) {
        // Clicks that report no view are ignored.
        if (view != null) {
            showOptionDialog(pos)
        }
    }

    private fun showOptionDialog(pos: Int) {
        val optDialog = SharingMemberOptionDialog()
        val model = mSharingMembersAdapter?.myMembersList?.safeGetOrNull(pos)
        memberInfoModel = model as? MemberInfoModel
        val args = Bundle()
        args.putString("MEMBER_NAME", memberInfoModel?.memberName)
        // MEMBER_TYPE falls back to 0 when no member was resolved.
        args.putInt("MEMBER_TYPE", memberInfoModel?.memberType ?: 0)
        args.putParcelable("CAMERA_DATA", cameraDataModel)

        optDialog.arguments = args
        // Option indices outside 0..4 match no branch and do nothing. The second callback argument
        // is ignored.
        optDialog.listener = { option, _ ->
            when (option) {
                // Edit Permissions
                0 -> {
                    showEditPermissionDialog()
                }

                // Unshare Device
                1 -> {
                    unShareDeviceDialog()
                }

                // Resend Invitation
                2 -> {
                    resendInvDialog()
                }

                // Revoke Invitation
                3 -> {
                    revokeInvDialog()
                }

                // Delete Member
                4 -> {
                    deleteDialog()
                }
            }
        }
        // The dialog is shown only if a child fragment manager is returned.
        safeChildFragmentManager()?.let { optDialog.show(it, optDialog.tag) }

    }

    private fun showEditPermissionDialog() {
        val editDialog = SharingMemberEditPermissionsDialog()
        val list = ArrayList<Any>()
        val args = Bundle()
        args.putString("MEMBER_NAME", memberInfoModel?.memberName ?: "")
        args.putInt("MEMBER_TYPE", memberInfoModel?.memberType ?: 0)
        args.putParcelable("CAMERA_DATA", cameraDataModel)
        // Always passed as true from this tab.
        args.putBoolean("IS_CAM_SHARED", true)

        editDialog.arguments = args
        safeChildFragmentManager()?.let { editDialog.show(it, editDialog.tag) }
    }

    private fun unShareDeviceDialog() {
        // The type number is the option index that led here, and handlePositiveBtn branches on it.
        showDialog(
            type = 1,
            title = getString(R.string.unshare_device_title),
            message = getString(R.string.unshare_device_msg),
            errorTxt = null,
            btnText = getString(R.string.unshare_device),
            negativeBtn = getString(R.string.cancel),
            isError = true
        )
    }

    private fun resendInvDialog() {
        // No negative button text is given, so negativeBtnText stays null.
        showDialog(
            type = 2,
            title = getString(R.string.resend_inv_title),
            message = getString(R.string.resend_inv_msg),
            errorTxt = null,
            btnText = getString(R.string.ok),
            isError = true
        )
    }

    private fun revokeInvDialog() {
        showDialog(
            type = 3,
            title = getString(R.string.revoke_inv_title),
            message = getString(R.string.revoke_inv_msg),
            errorTxt = null,
            btnText = getString(R.string.revoke_invitation),
            negativeBtn = getString(R.string.don_t_revoke),
            isError = true
        )
    }

    private fun deleteDialog() {
        showDialog(
            type = 4,
            title = getString(R.string.delete_member_title),
            message = getString(R.string.delete_member_msg),
            errorTxt = null,
            btnText = getString(R.string.delete),
            negativeBtn = getString(R.string.delete_negative),
            isError = true
        )
    }

    private fun showDialog(
        type: Int, title: String, message: String, errorTxt: String?, isError: Boolean = false,
        btnText: String, negativeBtn: String? = null
    ) {
        val dialogParam = DialogParam(title, message, errorTxt, btnText, isError)
        dialogParam.negativeBtnText = negativeBtn
        GeneralBottomDialog.showDialog(
            safeChildFragmentManager(), dialogParam,
            object : GeneralBottomDialog.GeneralBottomDialogListener {
                override fun onButtonClick(dialog: Dialog?) {
                    dialog?.dismiss()
                    // The captured type decides what a confirmation does. Cancelling only
                    // dismisses the dialog.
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
        // Example: with three members, confirming a delete removes the selected one by equality
        // and posts a two-item list, which the observer sends to the adapter. If memberInfoModel
        // is null, nothing is removed or posted.
        val members = viewModel.myMembersList.value ?: return
        members.remove(memberInfoModel ?: return)
        viewModel.myMembersList.postValue(members)
    }

    private fun fetchSharingMembers() {
        viewModel.getDummyMembers()
    }

    override fun onClick(view: View?) {
        // Only the share-devices button is handled. Other ids fall through silently.
        when (view?.id) {
            R.id.btn_share_devices -> {
                deviceSettingFragment?.navigateToSharerFlow()
            }
        }
    }
}
