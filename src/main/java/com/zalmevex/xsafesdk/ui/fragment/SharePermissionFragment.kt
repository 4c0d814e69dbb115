/*
 * Shows the sharing members in a RecyclerView and lets the user open a permission-edit dialog for
 * one of them. Devices arrive in the "CAMERA_DATA" argument, are copied locally when onVendorInit
 * runs, and are passed on to each dialog. Members are read from the activity-scoped view model,
 * and the done button closes the parent share fragment.
 */
package com.zalmevex.xsafesdk.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.zalmevex.xsafesdk.databinding.FragmentSharePermissionBinding
import com.zalmevex.xsafesdk.model.DeviceInfoModel
import com.zalmevex.xsafesdk.model.SharingMembersDataModel
import com.zalmevex.xsafesdk.ui.adapter.SharePermissionAdapter
import com.zalmevex.xsafesdk.ui.dialog.SharingMemberEditPermissionsDialog
import com.zalmevex.xsafesdk.utils.safeChildFragmentManager
import com.zalmevex.xsafesdk.utils.withBothDivider
import com.zalmevex.xsafesdk.viewmodel.SharingMembersViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SharePermissionFragment : Hilt_SharePermissionFragment() {
    private val viewModel: SharingMembersViewModel by activityViewModels()
    private var mAdapter: SharePermissionAdapter? = null
    private var mBinding: FragmentSharePermissionBinding? = null
    private var myDevicesList = ArrayList<DeviceInfoModel>()
    /**
     * The adapter holds this same list, so the positions it reports to handleEditPermission index
     * into it.
     */
    private val shareList = ArrayList<SharingMembersDataModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentSharePermissionBinding.inflate(inflater, container, false)
        mBinding?.btnDone?.setOnClickListener {
            saveMemberSharing()
        }
        return mBinding?.root
    }

    override fun onResume() {
        updateToolBarShare(3, true, true)
        super.onResume()
    }

    override fun onVendorInit() {
        initView()
    }


    private fun saveMemberSharing() {
        deviceShareBaseFragment?.closeFragment()
    }

    private fun fetchMembers() {
        viewModel.getDummyMembers()
    }

    private fun handleEditPermission(pos: Int) {
        // pos must be a valid index into shareList, or this throws IndexOutOfBoundsException.
        val model = shareList[pos]
        val fragment = SharingMemberEditPermissionsDialog()
        val bundle = Bundle()
        bundle.putString("MEMBER_NAME", model.memberName)
        // A null memberType is sent as 0.
        bundle.putInt("MEMBER_TYPE", model.memberType?.toInt() ?: 0)
        bundle.putBoolean("IS_CAM_SHARED", false)
        bundle.putSerializable("CAMERA_DATA", myDevicesList )
        fragment.arguments = bundle
        // If safeChildFragmentManager returns null, no dialog is shown.
        safeChildFragmentManager()?.let {
            fragment.show(it, fragment.tag)
        }
    }

    private fun initObserver() {
        // Clearing first keeps repeated calls from duplicating members.
        shareList.clear()
        shareList.addAll(viewModel.getShareMemberList())
        mAdapter?.shareListModel = shareList
        mAdapter?.notifyDataSetChanged()
    }

    private fun initRecyclerView() {
        mAdapter = SharePermissionAdapter(arrayListOf()) { handleEditPermission(it) }
        mBinding?.rvUsers?.let { rv ->
            rv.adapter = mAdapter
            context?.let { rv.withBothDivider(it) }
        }
    }

    private fun initView() {
        arguments?.let {
            (it.getSerializable("CAMERA_DATA") as? ArrayList<*>)?.filterIsInstance(DeviceInfoModel::class.java)?.let { it1 ->
                myDevicesList.clear()
                myDevicesList.addAll(it1)
            }

        }
        // The adapter must exist before initObserver runs. Otherwise the mAdapter?. calls are
        // skipped and the members never reach the view.
        initRecyclerView()
        initObserver()
        fetchMembers()
    }

}
