/*
 * Shows the user's devices as a checklist so some can be picked for sharing, then passes the
 * picked list on to the member screen. The list comes either from the CAMERA_DATA entry of the
 * arguments or from cameraViewModel's device info, and updateAdapter makes it the one list held in
 * myList and shown by the adapter. Ticks from the adapter write isChecked on myList items, and the
 * continue button is enabled while any item is checked. Continuing, and saving instance state,
 * copy myList into the activity-shared myDevicesLiveData, which onViewStateRestored reads back
 * after recreation.
 */
package com.zalmevex.xsafesdk.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.FragmentShareDevicesBinding
import com.zalmevex.xsafesdk.model.DeviceInfoModel
import com.zalmevex.xsafesdk.ui.adapter.ShareCameraAdapter
import com.zalmevex.xsafesdk.utils.withBothDivider
import com.zalmevex.xsafesdk.viewmodel.CameraViewModel
import com.zalmevex.xsafesdk.viewmodel.SharingMembersViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DeviceSelectFragment : Hilt_DeviceSelectFragment(), View.OnClickListener {
    private val cameraViewModel: CameraViewModel by activityViewModels()
    private val shareViewModel: SharingMembersViewModel by activityViewModels()
    private var mAdapter: ShareCameraAdapter? = null
    private var mBinding: FragmentShareDevicesBinding? = null
    private var myList: ArrayList<DeviceInfoModel> = arrayListOf()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentShareDevicesBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onDestroyView() {
        mBinding = null
        super.onDestroyView()
    }

    override fun onVendorInit() {
        // initView must run first because it creates mAdapter; without it, updateAdapter would
        // only set myList and the button.
        initView()
        // Restore a selection that was handed over in the arguments
        arguments?.let { bundle ->
            bundle.getSerializable(CAMERA_DATA)?.let {
                (it as? ArrayList<*>)?.filterIsInstance(DeviceInfoModel::class.java)?.let { data ->
                    updateAdapter(
                        arrayListOf<DeviceInfoModel>().apply {
                            addAll(data)
                        },
                    )
                }
            }
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState == null) {
            return
        }
        shareViewModel.myDevicesLiveData.value?.let { deviceList ->
            updateAdapter(deviceList)
        }
    }

    /**
     * Adopts the given list by reference, so the adapter and myList share it and
     * handleCameraList's writes show in it; with three items and none checked, the continue button
     * ends up disabled.
     */
    private fun updateAdapter(deviceList: ArrayList<DeviceInfoModel>) {
        myList = deviceList
        mAdapter?.devicesModelList = myList
        mAdapter?.notifyDataSetChanged()
        mBinding?.btnContinue?.isEnabled = myList.any { it.isChecked }
    }


    override fun onResume() {
        updateToolBarShare(
            1,
            false,
            true
        )
        super.onResume()
    }

    private fun initView() {
        // postValue applies this empty list later on the main thread, not at once.
        shareViewModel.myDevicesLiveData.postValue(arrayListOf())
        mBinding?.clickHandler = this
        initRecyclerview()
        observeViewModel()

    }

    /**
     * position indexes myList, which is valid because the adapter holds that same list.
     */
    private fun handleCameraList( isChecked: Boolean,position: Int) {
        myList[position].isChecked = isChecked
        mBinding?.btnContinue?.isEnabled = myList.any { it.isChecked }
    }

    private fun initRecyclerview() {
        mAdapter = ShareCameraAdapter(arrayListOf(),cameraViewModel.deviceDataMap) { it1,pos ->
            handleCameraList(it1,pos)
        }
        mBinding?.rvDevices?.apply {
            adapter = mAdapter
            this@DeviceSelectFragment.context?.let { withBothDivider(it) }
        }
    }

    private fun observeViewModel() {
        // Once arguments is set, by a handed-over selection or by navigateToMember, later
        // emissions no longer replace the list.
        cameraViewModel.deviceInfoLiveData.observe(viewLifecycleOwner) { deviceList ->
            deviceList?.let {
                // A selection passed in the arguments takes precedence
                if (arguments == null) {
                    updateAdapter(ArrayList(it.filterNotNull()))
                }
            }
        }
        cameraViewModel.getDeviceInfo()
    }

    private fun navigateToMember() {
        // Refills the existing shared list in place; if the LiveData has no value, nothing is
        // stored.
        shareViewModel.myDevicesLiveData.value?.apply {
            clear()
            addAll(myList)
        }
        // Also replaces this fragment's own arguments with the selection, so the observer stops
        // overwriting it and onVendorInit can restore it.
        arguments = Bundle().apply {
            putSerializable(CAMERA_DATA, myList)
        }
        findNavigationController()?.navigate(
            R.id.action_deviceShareFragment_to_deviceMemberFragment, arguments
        )
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_continue -> navigateToMember()
        }
    }

    companion object {
        const val CAMERA_DATA = "CAMERA_DATA"
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        shareViewModel.myDevicesLiveData.value?.apply {
            clear()
            addAll(myList)
        }
    }
}
