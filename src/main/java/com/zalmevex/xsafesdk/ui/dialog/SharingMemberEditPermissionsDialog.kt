/*
 * Shows a bottom sheet listing the devices whose sharing permissions are being edited for one
 * member. The fragment arguments decide the rows: either a single camera, or every checked device
 * from a passed list. Each row combines the member name and type with the device data held by
 * CameraViewModel. updateUi builds the adapter, asks the feature-list view model to refresh, then
 * observes its LiveData and copies the fetched results onto matching rows.
 */
package com.zalmevex.xsafesdk.ui.dialog

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.zalmevex.network.model.CameraDataModel
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.DialogSharingMemberEditPermissionsBinding
import com.zalmevex.xsafesdk.model.DeviceInfoModel
import com.zalmevex.xsafesdk.model.DeviceShareFeaturesDataModel
import com.zalmevex.xsafesdk.model.SharingMembersDataModel
import com.zalmevex.xsafesdk.ui.adapter.EditPermissionAdapter
import com.zalmevex.xsafesdk.utils.safeGetOrNull
import com.zalmevex.xsafesdk.utils.toPx
import com.zalmevex.xsafesdk.utils.withBothDivider
import com.zalmevex.xsafesdk.viewmodel.CameraViewModel
import com.zalmevex.xsafesdk.viewmodel.DeviceShareFeatureListViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior

class SharingMemberEditPermissionsDialog : Hilt_SharingMemberEditPermissionsDialog(),
    View.OnClickListener, EditPermissionAdapter.OnItemClickListener {
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null outside the view's lifetime;
     * every use goes through safe calls.
     */
    private var mBinding: DialogSharingMemberEditPermissionsBinding? = null
    private var mAdapter: EditPermissionAdapter? = null
    private var mSharingMemberDataModel: SharingMembersDataModel? = null
    private val viewModel: DeviceShareFeatureListViewModel by activityViewModels()
    private val camViewModel: CameraViewModel by activityViewModels()
    private var cameraDataModel: CameraDataModel? = null
    /**
     * Holds the devices passed in the arguments. The observer matches fetched features against its
     * checked entries, and only the device-list branch of updateUi fills it.
     */
    private val myDevicesList = arrayListOf<DeviceInfoModel>()

    private fun initView() {
        mBinding?.clickHandler = this
        updateUi()
    }

    private fun observeViewModel() {
        viewModel.deviceShareFeaturesList.observe(viewLifecycleOwner) { list ->
            if (!list.isNullOrEmpty()) {
                // A fetched item is applied only when some checked device has the same model,
                // compared ignoring case; for example, fetched "AB-1" matches checked "ab-1".
                if(myDevicesList.isNotEmpty()) {
                    for (i in list.indices) {
                        for (j in myDevicesList.indices) {
                            if(myDevicesList[j].isChecked && list[i].deviceModel?.let {cL-> myDevicesList[j].deviceModel?.let { it1 ->
                                    it1.equals(cL, ignoreCase = true) } } == true) {
                                // Copy the fetched subscription state onto the matching adapter items
                                list[i].deviceModel?.let { cL ->
                                    for (k in 0 until (mAdapter?.devicesList?.size ?: 0)) {
                                        if (cL.let {
                                                mAdapter?.devicesList?.safeGetOrNull(k)?.deviceModel?.equals(
                                                    it,
                                                    ignoreCase = true
                                                )
                                            } == true) {
                                            mAdapter?.devicesList?.safeGetOrNull(k)?.isSubscribed = list[i].isSubscribed
                                            mAdapter?.devicesList?.safeGetOrNull(k)?.deviceModel = list[i].deviceModel
                                            mAdapter?.devicesList?.safeGetOrNull(k)?.featuresList= list[i].featuresList
                                            mAdapter?.notifyItemChanged(k)
                                        }
                                    }
                                }
                            }
                            }
                    }
                }
            }
        }

        viewModel.deviceShareFeaturesListLoadError.observe(viewLifecycleOwner) {
        }

        // Loader visibility follows the view model's loading flag, and null values are ignored.
        viewModel.loading.observe(viewLifecycleOwner) {
            it?.let { handleLoader(it) }
        }
    }

    override fun onClicked(position: Int, childPos: Int) {
    }

    private fun updateUi() {

        // With no arguments this falls back to device-list mode, an empty member name and member
        // type 0.
        val isCamSharing = arguments?.getBoolean("IS_CAM_SHARED") ?: false
        var memberName = arguments?.getString("MEMBER_NAME") ?: ""
        val memberType = arguments?.getInt("MEMBER_TYPE") ?: 0
        val devicesList = arrayListOf<DeviceShareFeaturesDataModel>()

        if(isCamSharing) {
            cameraDataModel =
                arguments?.getParcelable<Parcelable>("CAMERA_DATA") as? CameraDataModel
            // The camera row's device data is looked up by the camera's serial in
            // camViewModel.deviceDataMap.
            devicesList.add(DeviceShareFeaturesDataModel(memberName, memberType, cameraDataModel?.deviceModel, null, null, null, camViewModel.deviceDataMap[cameraDataModel?.deviceSerial]))
        }  else {
            (arguments?.getSerializable("CAMERA_DATA") as? ArrayList<*>)?.filterIsInstance(DeviceInfoModel::class.java)
                ?.let {
                    // The list is replaced rather than appended to, so a repeated call does not
                    // duplicate rows; if the argument is absent or not a list, the previous
                    // contents stay.
                    myDevicesList.clear()
                    myDevicesList.addAll(it)
                }
            for(i in myDevicesList.indices) {
                if(myDevicesList[i].isChecked)
                    devicesList.add(DeviceShareFeaturesDataModel(memberName, memberType, myDevicesList[i].deviceModel, null, null, null, camViewModel.deviceDataMap[myDevicesList[i].deviceSerial]))
            }
        }
        // The adapter exists before refresh and before the observers are registered at the end of
        // this method, so fetched results always have rows to update.
        mAdapter = EditPermissionAdapter(devicesList, isCamSharing, this)
        viewModel.refresh()

        mBinding?.rvList?.apply {
            adapter = mAdapter
            this@SharingMemberEditPermissionsDialog.context?.let {
                // Adds a divider configured with 32 converted through toPx, only when the fragment
                // still has a context.
                withBothDivider(
                    it,
                    32.toPx.toInt()
                )
            }
            }
        mBinding?.isCamSharing = isCamSharing
            // The subtitle is the for_subtitle text, a space, then either the camera name (or
            // "Front Door" when it is absent) in camera mode, or otherwise the member name.
            mBinding?.subTitle = context?.getString(R.string.for_subtitle) + " " + if(isCamSharing) cameraDataModel?.deviceName ?: "Front Door" else memberName
        /* Calling the observeViewModel method to observe the LiveData Objects of viewModels */
        observeViewModel()
    }

    /**
     * Cancel and save both just hide the sheet through its BottomSheetBehavior; clicks on other
     * views are ignored.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_edit_cancel -> {
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
            }
            R.id.btn_permission_save -> {
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflated without attaching. initView runs here, so arguments are read and observers are
        // registered on every view creation.
        mBinding = DialogSharingMemberEditPermissionsBinding.inflate(inflater, container, false)
        initView()
        return mBinding?.root
    }

    override fun onDestroyView() {
        // Released before super so the binding does not keep the destroyed view hierarchy alive.
        mBinding = null
        super.onDestroyView()
    }
}
