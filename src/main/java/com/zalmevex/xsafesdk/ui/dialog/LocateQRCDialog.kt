/*
 * Shows devices in a two-column grid inside a bottom sheet and opens the detail dialog when a
 * device is picked. Device lists arrive from the activity-scoped CameraViewModel and are pushed
 * into the adapter, while CameraAddViewModel's loading and error LiveData switch the subtitle,
 * error text and grid on and off. Picking an item posts that device to CameraAddViewModel before
 * navigating. The binding must be inflated in onCreateView before initView runs from
 * onViewCreated, which is also where observers are registered against the view lifecycle.
 */
package com.zalmevex.xsafesdk.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalmevex.database.dataBase.model.DeviceData
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.DialogLocateQrcBinding
import com.zalmevex.xsafesdk.databinding.ListItemBinding
import com.zalmevex.xsafesdk.model.DataState
import com.zalmevex.xsafesdk.model.DialogParam
import com.zalmevex.xsafesdk.ui.adapter.DeviceListAdapter
import com.zalmevex.xsafesdk.utils.safeChildFragmentManager
import com.zalmevex.xsafesdk.utils.safeNavigate
import com.zalmevex.xsafesdk.viewmodel.CameraAddViewModel
import com.zalmevex.xsafesdk.viewmodel.CameraViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class LocateQRCDialog : Hilt_LocateQRCDialog(), DeviceListAdapter.OnItemClickListener {
    /**
     * Both view models are scoped to the hosting activity, so their state outlives this dialog and
     * is shared with other fragments of that activity.
     */
    private val viewModel: CameraAddViewModel by activityViewModels()
    private val camViewModel: CameraViewModel by activityViewModels()
    private var mBinding: DialogLocateQrcBinding? = null
    /**
     * Starts with an empty list, and the grid stays empty until a Success state is observed.
     */
    private val deviceListAdapter = DeviceListAdapter(ArrayList(), this)
    private var spanCount = 2
    private var dps = 8

    private fun initView() {
        observeViewModel()
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED

        mBinding?.cameraRcv?.apply {
            layoutManager = GridLayoutManager(context, spanCount, RecyclerView.VERTICAL, false)
            adapter = deviceListAdapter
        }

        mBinding?.cancel?.setOnClickListener {
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
        }
        // The layout's click handler navigates to the same destination as an item click but posts
        // no device first.
        mBinding?.clickHandler = View.OnClickListener {
            findNavigationController()?.safeNavigate(
                R.id.locateQRCDialog, R.id.action_locateQRCDialog_to_locateQRCDetailDialog)
        }
    }

    private fun observeViewModel() {
        camViewModel.cameraImageLiveData.observe(viewLifecycleOwner) {
            // Only Success is handled, and every other DataState is ignored.
            when (it) {
                is DataState.Success -> {
                    // A null payload becomes an empty list, which clears the grid instead of
                    // keeping old items.
                    deviceListAdapter.updateDeviceList((it.data as List<DeviceData>?).orEmpty())
                    viewLifeCycleScope.launch {
                        // Waits 100 ms after the adapter is updated, then expands the sheet again,
                        // in a coroutine tied to the view lifecycle.
                        delay(100)
                        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }
                else -> {}
            }
        }
        viewModel.deviceListLoadError.observe(viewLifecycleOwner) { hasError ->
            hasError?.let {
                mBinding?.listError?.visibility = if (it) View.VISIBLE else View.GONE
            }
        }
        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            loading?.let {
                handleLoader(it)
                // Because the finished-loading branch also hides listError, an error made visible
                // earlier is hidden again if loading later turns false.
                if (loading) {
                    mBinding?.subTitle?.visibility = View.GONE
                    mBinding?.listError?.visibility = View.GONE
                    mBinding?.cameraRcv?.visibility = View.GONE
                } else {
                    mBinding?.subTitle?.visibility = View.VISIBLE
                    mBinding?.listError?.visibility = View.GONE
                    mBinding?.cameraRcv?.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun showErrorDialog(title: String?, subTitle: String?, message: String, btnTitle: String?, isError: Boolean) {
        // A null title or button title becomes an empty string, while subTitle is passed through
        // as it is.
        val dialogParam = DialogParam(title.orEmpty(), subTitle, message, btnTitle.orEmpty(), isError)
        GeneralBottomDialog.showDialog(
            safeChildFragmentManager(), dialogParam,
            object : GeneralBottomDialog.GeneralBottomDialogListener {
                override fun onButtonClick(dialog: Dialog?) {
                    dialog?.let {
                        dialog.dismiss()
                    }
                }
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DialogLocateQrcBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onItemClick(deviceModel: DeviceData, binding: ListItemBinding) {
        // postValue delivers the device on the main thread later, so the value may arrive after
        // navigation has already started.
        viewModel.deviceDataModel.postValue(deviceModel)
        findNavigationController()?.safeNavigate(
            R.id.locateQRCDialog, R.id.action_locateQRCDialog_to_locateQRCDetailDialog)
    }
}
