/*
 * Shows a bottom-sheet list where the user picks cameras and returns their serial IDs.
 * onVendorInit reads the "DEV_SUB_TYPE" argument and builds the list from the activity-scoped view
 * models. The list keeps only cameras that are not postpaid and whose subscription status matches
 * the requested one, and cameras already in the estimate's plan start out selected. userList holds
 * the same item objects the adapter shows. Checkbox callbacks change those objects, and the Done
 * button reads them.
 */
package com.zalmevex.xsafesdk.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.zalmevex.network.model.Device
import com.zalmevex.network.model.EstimateResModel
import com.zalmevex.network.model.UserDevicesItem
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.DialogEditDevicesBinding
import com.zalmevex.xsafesdk.model.DataState
import com.zalmevex.xsafesdk.ui.adapter.InactiveCameraAdapter
import com.zalmevex.xsafesdk.utils.isPostPaid
import com.zalmevex.xsafesdk.utils.withOutBothDivider
import com.zalmevex.xsafesdk.viewmodel.AccountViewModel
import com.zalmevex.xsafesdk.viewmodel.CameraViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EditDevicesDialog : BaseDialogFragment(), View.OnClickListener {
    private val viewModel: AccountViewModel by activityViewModels()
    private val camViewModel: CameraViewModel by activityViewModels()
    private var mAdapter: InactiveCameraAdapter? = null
    private var userList: ArrayList<UserDevicesItem> = arrayListOf()
    private var mBinding: DialogEditDevicesBinding? = null
    /**
     * Chooses whether cameras with an ACTIVE or an INACTIVE subscription are listed.
     */
    private var isActiveFlow: Boolean = false

    /**
     * Gets the selected serial IDs on Done. If it is null, Done only hides the sheet.
     */
    var listener: ((List<String>) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DialogEditDevicesBinding.inflate(inflater, container, false)
        return mBinding?.root!!
    }

    override fun onDestroyView() {
        // Clears the binding. Later calls go through mBinding?. and do nothing.
        mBinding = null
        super.onDestroyView()
    }

    private fun getCameraList(): ArrayList<UserDevicesItem> {
        val inactiveCamList = ArrayList<UserDevicesItem>()
        val myDeviceList = viewModel.myDevicesDataModel.value
        // If the state is not Success or the data is not a list, list is null and the dialog shows
        // no cameras.
        val list = (myDeviceList as? DataState.Success)?.data as? List<UserDevicesItem>

        val estimateResModel = viewModel.estimateLiveData.value
        val deviceList =
            (estimateResModel as? DataState.Success)?.data as? EstimateResModel
        // The monthly plan takes precedence whenever it exists, even without devices
        val selectedDevices =
            deviceList?.data?.let {
                if (it.monthlyPlan != null) it.monthlyPlan?.devices else it.yearlyPlan?.devices
            } ?: emptyList()

        val requiredStatus = if (isActiveFlow) "ACTIVE" else "INACTIVE"
        val filteredList =
            list?.filterNot { camera ->
                camera.isPostPaid
            }?.filter { camera ->
                camera.subscription?.status == requiredStatus
            }

        // Clearing first means calling this again does not add the same cameras twice.
        userList.clear()

        filteredList?.mapForCustomName(selectedDevices)?.let { updatedList ->
            userList.addAll(updatedList)
        }

        // This is a new list, but it holds the same objects as userList, so selection flags
        // changed through either list show in both.
        inactiveCamList.addAll(userList)
        return inactiveCamList
    }

    private fun List<UserDevicesItem>.mapForCustomName(devices: List<Device>): List<UserDevicesItem> {
        return map { userDevice ->
            userDevice.apply {
                // A camera starts selected when its serialId matches a plan device's srlId. For
                // example, with plan devices "A" and "B", camera "B" starts selected and camera
                // "C" does not.
                isSelected = devices.any { it.srlId == serialId }
                // A non-empty deviceName from the camera list replaces customName. Otherwise the
                // existing customName stays.
                customName =
                    camViewModel.cameraListLiveData.value?.firstOrNull { it.deviceSerial == serialId }?.deviceName
                        ?.takeIf { it.isNotEmpty() } ?: customName
            }
        }
    }

    private fun initRecyclerView() {
        val inactiveCameraList = getCameraList()

        mAdapter = InactiveCameraAdapter(
            inactiveCameraList,
            camViewModel.deviceDataMap,
            inactiveCameraList.size > 1
        ) { index, value ->
            handleCheckedState(index, value)
        }
        mBinding?.rvDevices?.run {
            setAdapter(mAdapter)
            context?.let { withOutBothDivider(it) }
        }
    }

    private fun handleCheckedState(index: Int, value: Boolean) {
        // The index comes from the adapter, whose list has the same order as userList.
        userList[index].isSelected = value
        if (userList.any { it.isSelected }) {
            // User has selected at least one item, do nothing
        } else {
            // Unchecking the last selected camera is undone and the row is redrawn, so at least
            // one camera stays selected.
            userList[index].isSelected = true
            mAdapter?.cameraList = userList
            mAdapter?.notifyItemChanged(index)
        }
    }

    private fun initView() {
        mBinding?.clickHandler = this
        // If the argument is missing, the value is false and inactive cameras are listed. It must
        // be set before initRecyclerView, because it drives the filter.
        isActiveFlow = arguments?.getBoolean("DEV_SUB_TYPE", false) == true
        initRecyclerView()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_done -> {
                handleSelection()
            }

            R.id.iv_close -> {
                bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_HIDDEN)
            }
        }
    }

    private fun handleSelection() {
        listener?.invoke(userList.map {
            // Unselected cameras become empty strings and are filtered out. Selected cameras with
            // a null serialId are dropped the same way.
            if (it.isSelected) it.serialId.orEmpty() else ""
        }.filter { it.isNotEmpty() })

        bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_HIDDEN)
    }

    override fun onVendorInit() {
        initView()
    }
}
