/*
 * Shows a bottom sheet where the user picks whole-screen or custom-zone motion detection over a
 * camera preview, and saves the choice through the activity-scoped CameraViewModel. Setup reads
 * the camera argument, loads the preview, builds the zone list, then attaches the save observer
 * and the zone view callbacks. The adapter's zoneList is kept index-aligned with the zone view's
 * zoneViewList: adds, deletes and renumbering update both. Saved areas from motionAreaLiveData are
 * drawn only once the zone view has a width. A successful save refreshes the motion data and hides
 * the sheet.
 */
package com.zalmevex.xsafesdk.ui.dialog

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import com.zalmevex.network.exception.RetrofitException
import com.zalmevex.network.model.CameraDataModel
import com.zalmevex.network.model.sdk.AreaData
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.DialogMotionZoneBinding
import com.zalmevex.xsafesdk.model.DataState
import com.zalmevex.xsafesdk.model.ZoneData
import com.zalmevex.xsafesdk.ui.adapter.ZoneAdapter
import com.zalmevex.xsafesdk.utils.AppConstants
import com.zalmevex.xsafesdk.utils.getErrorMessage
import com.zalmevex.xsafesdk.utils.loadImageLib
import com.zalmevex.xsafesdk.utils.onlyOneDivider
import com.zalmevex.xsafesdk.utils.safeGetOrNull
import com.zalmevex.xsafesdk.utils.sameContentWith
import com.zalmevex.xsafesdk.utils.customViews.CustomSnackBar
import com.zalmevex.xsafesdk.utils.customViews.CustomToastView
import com.zalmevex.xsafesdk.viewmodel.CameraViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import app.error.retrofitException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MotionZoneDialog : Hilt_MotionZoneDialog(), View.OnClickListener {

    /**
     * Scoped to the host activity, so motionAreaLiveData and setMotionAreaLiveData keep their
     * values across instances of this dialog.
     */
    private val viewModel: CameraViewModel by activityViewModels()

    /**
     * Set in onCreateView and cleared in onDestroyView; every use goes through ?., so callbacks
     * that arrive after the view is gone do nothing.
     */
    private var mBinding: DialogMotionZoneBinding? = null
    private var mAdapter: ZoneAdapter? = null
    private var cameraData: CameraDataModel? = null
    /**
     * Becomes true once save is pressed; initObserver draws previously fetched data only while it
     * is false.
     */
    private var isApiCall = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DialogMotionZoneBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onDestroyView() {
        mBinding = null
        super.onDestroyView()
    }

    /**
     * All setup goes through mBinding, so nothing is wired if this runs before onCreateView has
     * inflated it.
     */
    override fun onVendorInit() {
        initView()
    }

    private fun initView() {
        mBinding?.clickHandler = this
        // If the argument is missing or of another type, cameraData stays null and both saving and
        // the post-save refresh do nothing.
        cameraData = arguments?.getParcelable<Parcelable>("CAMERA_DATA") as? CameraDataModel
        mBinding?.ivCameraPreview?.loadImageLib(cameraData?.deviceImageData, R.drawable.ic_cover_error_new)
        initRv()
        initObserver()
        initListener()
    }

    private fun initListener() {
        // Only chip_2 means custom zones; any other selection, including none, means whole screen.
        mBinding?.chipGroup?.setOnCheckedStateChangeListener { _, checkedIds ->
            mBinding?.isCustomZone = checkedIds.contains(R.id.chip_2)
        }

        // While a zone is being touched, sheet dragging is turned off so the gesture moves the
        // zone instead of the sheet; any touch enables reset.
        mBinding?.zone?.setOnTouched { isTouched ->
            mBinding?.tvReset?.isEnabled = true
            bottomSheetBehavior?.isDraggable = !isTouched
        }

        // Fires after the zone view adds a zone, so the list gains a matching row.
        mBinding?.zone?.setAddedView {
            addAdapter()
            setTextColor()
        }

        mBinding?.zone?.setNoSpaceListener {
            Toast.makeText(context ?: return@setNoSpaceListener, "No space", Toast.LENGTH_SHORT).show()
        }
    }

    private fun initObserver() {
        viewModel.setMotionAreaLiveData.observe(viewLifecycleOwner) { response ->
            when (response) {
                is DataState.Loading -> handleLoader(true)
                is DataState.Success -> {
                    handleLoader(false)
                    cameraData?.let {
                        // Launched in viewModelScope, not the view's scope, so the refresh can
                        // finish after the sheet is hidden.
                        viewModel.viewModelScope.launch {
                            viewModel.getMotionData(it)
                        }
                    }
                    bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
                    // Resetting to Init stops LiveData from replaying Success to a later observer,
                    // which would otherwise hide a newly opened sheet at once.
                    viewModel.setMotionAreaLiveData.postValue(DataState.Init)
                }
                is DataState.Error -> {
                    handleLoader(false)
                    val error = response.exception?.retrofitException
                    // A null error also has a kind other than NETWORK, so non-Retrofit failures
                    // still show a snackbar; network failures show none.
                    if (error?.kind != RetrofitException.Kind.NETWORK) {
                        activity?.let {
                            CustomSnackBar.showApiError(it, response.getErrorMessage(it))
                        }
                    }
                }
                else -> {}
            }
        }

        // Read once rather than observed: existing saved data is drawn only if the fetch has
        // already succeeded.
        val response = viewModel.motionAreaLiveData.value
        if (!isApiCall && response is DataState.Success) {
            response.data?.let { handleFetchedData(it) }
        }
    }

    private fun initRv() {
        mAdapter = ZoneAdapter(ArrayList()) {
            handleDelete(it)
        }

        mAdapter?.let {
            mBinding?.rvZone?.run {
                adapter = it
                this@MotionZoneDialog.context?.let { contextVal ->
                    this.onlyOneDivider(contextVal, false)
                }
            }
        }

        // The list starts with one row, purple and numbered 1, before any zone view callback.
        mAdapter?.zoneList?.add(ZoneData().apply {
            color = AppConstants.ZoneColor.PURPLE
            number = 1
        })

        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * The adapter row goes first, then the zone view, then the remaining zones are renumbered.
     */
    private fun handleDelete(position: Int) {
        mAdapter?.zoneList?.removeAt(position)
        mAdapter?.notifyItemRemoved(position)
        mBinding?.zone?.delete(position)
        updateZone(position)
        setTextColor()

        // Deleting the last row falls back to the reset state.
        if (mAdapter?.zoneList?.isEmpty() == true) {
            handleResetView()
        }
    }

    private fun setTextColor() {

    }

    private fun updateZone(position: Int) {
        // Renumbering is skipped when position equals the current zoneViewList size, or when that
        // list is null; e.g. with 2 zone views left and position 2 it returns, while position 0
        // renumbers both.
        if (position == (mBinding?.zone?.zoneViewList?.size ?: return)) {
            return
        }
        // Numbers are 1-based and each row takes its zone view's dot colour; safeGetOrNull skips
        // rows that the adapter list lacks.
        mBinding?.zone?.zoneViewList?.forEachIndexed { index, zoneView ->
            zoneView.number = index + 1
            mAdapter?.zoneList?.safeGetOrNull(index)?.number = index + 1
            mAdapter?.zoneList?.safeGetOrNull(index)?.color = zoneView.dotColor
            mAdapter?.notifyItemChanged(index)
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private fun addAdapter() {
        // The new row copies the last zone view's colour and number; without one, both default to
        // 0.
        val lastZoneView = mBinding?.zone?.zoneViewList?.safeGetOrNull(mBinding?.zone?.zoneViewList?.size?.minus(1) ?: 0)
        mAdapter?.zoneList?.add(ZoneData().apply {
            color = lastZoneView?.dotColor ?: 0
            number = lastZoneView?.number ?: 0
        })
        val lastPosition = mAdapter?.zoneList?.size?.minus(1) ?: 0
        mBinding?.rvZone?.scrollToPosition(lastPosition)
        mAdapter?.notifyItemInserted(lastPosition)
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun addZone() {
        // Adding is capped at 4 zones; reaching exactly 4 shows a toast instead.
        if (mBinding?.zone?.zoneViewList?.size == 4) {
            activity?.let {
                CustomToastView.showToast(it, getString(R.string.motion_max_msg), mBinding?.root)
            }
        } else {
            mBinding?.zone?.addZone()
        }
    }

    private fun handleFetchedData(area: AreaData) {
        handleLoader(true)
        val areaList = area.area ?: arrayListOf()
        // A null area list counts as empty before isEntireScreen decides the mode.
        val isCustom = !viewModel.isEntireScreen(areaList)
        mBinding?.chipGroup?.check(if (isCustom) R.id.chip_2 else R.id.chip_1)
        mBinding?.isCustomZone = isCustom

        if (isCustom) {
            val defaultList = viewModel.customZoneDefault(mBinding?.zone?.measuredHeight ?: 0, mBinding?.zone?.measuredWidth ?: 0)
            // Reset is enabled only when the saved areas differ from the defaults built from the
            // zone view's measured height and width.
            mBinding?.tvReset?.isEnabled = !defaultList.sameContentWith(areaList)

            // Draws the saved zones once the zone view has a size, otherwise when its data is generated
            viewLifeCycleScope.launch(localMainScope) {
                delay(500)
                // After the delay, a laid-out view is drawn now; otherwise drawing waits for the
                // setViewDataGen callback.
                if ((mBinding?.zone?.width ?: 0) > 0) {
                    handleApiData(area)
                } else {
                    mBinding?.zone?.setViewDataGen {
                        handleApiData(area)
                    }
                }
            }
        } else {
            handleLoader(false)
        }
    }

    /**
     * Converts the saved areas to points using the zone view's row height and column width, so it
     * does nothing while the width is 0.
     */
    internal fun handleApiData(area: AreaData) {
        if ((mBinding?.zone?.width ?: 0) > 0) {
            val list = viewModel.listToPointData(
                area.area ?: arrayListOf(),
                mBinding?.zone?.rowHeight ?: 0,
                mBinding?.zone?.columnWidth ?: 0
            )
            mBinding?.zone?.apiSetData(list)

            viewLifeCycleScope.launch(localMainScope) {
                // The loader is hidden 500 ms after the points are handed to the zone view.
                delay(500)
                handleLoader(false)
            }
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tv_reset -> handleResetView()
            R.id.btn_save -> saveMotionDetection()
            R.id.iv_cancel -> bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
        }
    }

    /**
     * Clears and reinitialises the zone view, then redraws the saved custom zones once its data is
     * generated; whole-screen or unfetched data leaves it freshly initialised.
     */
    private fun handleResetView() {
        mBinding?.zone?.zoneViewList?.forEachIndexed { index, _ ->
            mBinding?.zone?.delete(index)
        }
        val response = viewModel.motionAreaLiveData.value
        val area = (response as? DataState.Success)?.data?.area ?: arrayListOf()
        mBinding?.zone?.initView()
        if (!viewModel.isEntireScreen(area) && response is DataState.Success) {
            response.data?.let { data ->
                mBinding?.zone?.setViewDataGen {
                    handleApiData(data)
                }
            }
        }
        mBinding?.tvReset?.isEnabled = false
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun saveMotionDetection() {
        // Set before the request so that a later initObserver call won't redraw stale fetched
        // data.
        isApiCall = true
        if (mBinding?.isCustomZone == true) {
            setMotionByZone()
        } else {
            // The whole-screen request runs on localIOScope, while the zone request is called
            // directly.
            viewLifeCycleScope.launch(localIOScope) {
                cameraData?.let {
                    viewModel.setMotionEntireScreen(it)
                }
            }
        }
    }

    /**
     * Sends nothing unless both the camera data and the zone view list exist; missing grid sizes
     * are passed as 0.
     */
    private fun setMotionByZone() {
        cameraData?.let { camera ->
            mBinding?.zone?.zoneViewList?.let { zoneViewList ->
                viewModel.setMotionWithZones(camera, zoneViewList, mBinding?.zone?.rowHeight ?: 0, mBinding?.zone?.columnWidth ?: 0)
            }
        }
    }
}
