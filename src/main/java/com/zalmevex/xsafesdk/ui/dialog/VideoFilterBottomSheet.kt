/*
 * Shows one group of filter chips in a bottom sheet and writes the chosen filter into the
 * activity-scoped VideosViewModel filterModel. The integer argument picks the group: camera,
 * detection, storage, sort or duration. When the view is created, init builds the chips, and each
 * chip's checked state is set from filterModel as it is made. Clicks only change chip state until
 * the sheet is dismissed. On dismissal, updateFilter turns the checked chip into model values and
 * an empty result is posted for the host. Throughout, the chip at index 0 is treated as the
 * default "All" chip, so list order matters.
 */
package com.zalmevex.xsafesdk.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.get
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import com.zalmevex.analytics.AnalyticsTracker
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.FragmentVideoFilterBottomSheetBinding
import com.zalmevex.xsafesdk.model.CamFilterData
import com.zalmevex.xsafesdk.viewmodel.CameraViewModel
import com.zalmevex.xsafesdk.viewmodel.VideosViewModel
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

class VideoFilterBottomSheet : Hilt_VideoFilterBottomSheet(), View.OnClickListener {

    /**
     * Set in onCreateView. Every use goes through ?., so a call made while there is no view does
     * nothing.
     */
    private var binding: FragmentVideoFilterBottomSheetBinding? = null

    /**
     * Both view models are scoped to the host activity, so changes to filterModel are visible to
     * the screen that opened this sheet.
     */
    private val cameraViewModel by activityViewModels<CameraViewModel>()
    private val videoViewModel by activityViewModels<VideosViewModel>()

    /**
     * Null when there are no arguments, and then init and updateFilter match no branch. If the
     * arguments lack the key, getInt gives 0, which is the camera type.
     */
    private val filterType: Int? by lazy {
        arguments?.getInt("VIDEO_FILTER_TYPE")
    }

    companion object {
        const val FILTER_BOTTOM_SHEET_REQUEST_KEY = "FILTER_BOTTOM_SHEET"
        const val FILTER_TYPE_CAMERA = 0
        const val FILTER_TYPE_DETECTION = 1
        const val FILTER_TYPE_STORAGE = 2
        const val FILTER_TYPE_SORT = 3
        const val FILTER_TYPE_DURATION = 4

        /**
         * Stores the type under the same key that filterType reads.
         */
        fun getInstance(type: Int): VideoFilterBottomSheet {
            return VideoFilterBottomSheet().apply {
                arguments = Bundle().apply {
                    putInt("VIDEO_FILTER_TYPE", type)
                }
            }
        }
    }

    /**
     * The model is written before the result is sent, so a result listener that rereads
     * filterModel sees the new values.
     */
    private fun applyFilter() {
        updateFilter()
        setFragmentResult(FILTER_BOTTOM_SHEET_REQUEST_KEY, bundleOf())
    }

    /**
     * Initial state is set before the checked-change listener is attached, so preselecting a chip
     * does not add it to camList a second time.
     */
    private fun createCamChip(camFilterData: CamFilterData): Chip {
        val chip = layoutInflater.inflate(
            R.layout.chip_filter, null
        ) as Chip

        chip.apply {
            text = camFilterData.camName
            id = ViewCompat.generateViewId()
            handleCamSelection(
                camFilterData, this
            )
            setOnCheckedChangeListener { _, isChecked ->
                handleCamChipSelection(
                    this, isChecked, camFilterData
                )
            }
        }

        return chip
    }

    /**
     * The first element becomes the default chip at index 0, so the "All" entry must come first.
     */
    private fun createCamChips(list: ArrayList<CamFilterData>) {
        list.forEach {
            val chip = createCamChip(it)
            binding?.chipGroup?.addView(chip)
        }
    }

    /**
     * Neither index nor chipGroup is used to build the chip.
     */
    private fun createChip(title: String, index: Int, chipGroup: ChipGroup?): Chip {
        val chip = layoutInflater.inflate(
            R.layout.chip_filter, null
        ) as Chip

        // For detection, a chip titled motion gets the motion icon and every other title gets the
        // person icon.
        if (filterType == FILTER_TYPE_DETECTION) {
            chip.chipIcon = if (title == getString(R.string.motion)) {
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_motion
                )
            } else {
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_detected_person)
            }
            chip.isChipIconVisible = true
        }

        chip.apply {
            text = title
            id = ViewCompat.generateViewId()
            isCheckedIconVisible = false
            // The chip is not yet in the group here. For the first chip getDefaultChip is null, so
            // the default chip can only be checked once a later chip runs this.
            handleSelection(
                title, this, chipGroup
            )
            // Clicks go to onClick. Nothing here changes filterModel; that waits for dismissal.
            setOnClickListener(this@VideoFilterBottomSheet)
        }

        return chip
    }

    private fun createChips(list: List<String>) {
        list.forEachIndexed { index: Int, s: String ->
            val chip = createChip(s, index, binding?.chipGroup)
            binding?.chipGroup?.addView(chip)
        }
    }

    /**
     * Null when there is no binding or the group has no children.
     */
    private fun getDefaultChip(): Chip? {
        return binding?.chipGroup?.getChildAt(0) as? Chip
    }

    /**
     * Keeps camList in step with the checked camera chips. A null serial marks the "All" entry.
     * For example, checking camera A while All is checked unchecks All, adds A and shows clear.
     */
    private fun handleCamChipSelection(
        chip: Chip, isChecked: Boolean, camFilterData: CamFilterData
    ) {
        // The "All" chip carries a null serial.
        if (camFilterData.serial != null) {
            if (isChecked) {
                val defaultChip = binding?.chipGroup?.get(0) as? Chip
                defaultChip?.isChecked = false
                videoViewModel.filterModel.camList.add(camFilterData)
                binding?.clear = true
            } else {
                // Unchecking a camera removes it from camList only when more than one camera is
                // held.
                if (videoViewModel.filterModel.camList.size <= 1) {
                    return
                }
                videoViewModel.filterModel.camList.remove(camFilterData)
                if (videoViewModel.filterModel.camList.isEmpty()) {
                    val defaultChip = binding?.chipGroup?.get(0) as? Chip
                    defaultChip?.isChecked = true
                    binding?.clear = false
                }
            }
        } else {
            // Checking All empties camList and unchecks every other checked chip. Each of those
            // unchecks reenters this method with isChecked false and returns early, because
            // camList is now empty.
            if (isChecked) {
                videoViewModel.filterModel.camList.clear()
                binding?.chipGroup?.checkedChipIds?.forEach {
                    val selectedChip = binding?.chipGroup?.findViewById<Chip>(it)
                    if (selectedChip != chip) {
                        selectedChip?.isChecked = false
                    }
                }
                binding?.clear = false
            }
        }
    }

    /**
     * Shows clear when any camera is saved. A chip is checked when a saved entry has the same
     * serial, so matching is by serial, not by object.
     */
    private fun handleCamSelection(camFilterData: CamFilterData, chip: Chip) {
        binding?.clear = !videoViewModel.filterModel.camList.isEmpty()
        if (videoViewModel.filterModel.camList.isEmpty()) {
            val defaultChip = getDefaultChip()
            defaultChip?.isChecked = true
        } else {
            val result = videoViewModel.filterModel.camList.filter {
                it.serial == camFilterData.serial
            }
            chip.isChecked = result.isNotEmpty()
        }
    }

    /**
     * Clicking the default chip clears the group and checks the default chip again. Clicking any
     * other chip unchecks the default. For example, clicking a non-default chip sets clear to
     * true.
     */
    private fun handleChipCLick(chip: Chip) {
        val defaultChip = getDefaultChip()
        if (defaultChip != null && chip.id == defaultChip.id) {
            binding?.chipGroup?.clearCheck()
            getDefaultChip()?.isChecked = true
        } else {
            getDefaultChip()?.isChecked = false
        }
        binding?.clear = getDefaultChip()?.isChecked == false

    }

    /**
     * detectionType coding: null means all, 1 means motion, 2 means any other title.
     */
    private fun handleDetectionSelection(title: String, chip: Chip) {
        if (videoViewModel.filterModel.detectionType == null) {
            val defaultChip = getDefaultChip()
            defaultChip?.isChecked = true
        } else {
            chip.isChecked =
                if (title == getString(R.string.motion)) videoViewModel.filterModel.detectionType == 1 else videoViewModel.filterModel.detectionType == 2
            binding?.clear = true
        }
    }

    /**
     * duration coding: null means all, 1 means under_1, 2 means above_1, 3 means above_30. clear
     * is set only while a saved duration is compared against one of those three titles.
     */
    private fun handleDurationSelection(title: String, chip: Chip) {
        if (videoViewModel.filterModel.duration == null) {
            val defaultChip = getDefaultChip()
            defaultChip?.isChecked = true
        } else {
            chip.isChecked =
                if (title == getString(R.string.all)) videoViewModel.filterModel.duration == null
                else if (title == getString(R.string.under_1)) {
                    binding?.clear = true
                    videoViewModel.filterModel.duration == 1
                } else if (title == getString(R.string.above_1)) {
                    binding?.clear = true
                    videoViewModel.filterModel.duration == 2
                } else if (title == getString(R.string.above_30)) {
                    binding?.clear = true
                    videoViewModel.filterModel.duration == 3
                } else {
                    videoViewModel.filterModel.duration == null
                }
        }
    }

    /**
     * Camera chips never reach this method; createCamChip sets their state through
     * handleCamSelection.
     */
    private fun handleSelection(title: String, chip: Chip, chipGroup: ChipGroup?) {
        when (filterType) {
            FILTER_TYPE_DETECTION -> handleDetectionSelection(title, chip)
            FILTER_TYPE_STORAGE -> handleStorageSelection(title, chip)
            FILTER_TYPE_SORT -> handleSortSelection(title, chip)
            FILTER_TYPE_DURATION -> handleDurationSelection(title, chip)
        }

    }

    /**
     * Only the chip matching the saved order is checked. clear is shown only for ascending order,
     * so descending acts as the default.
     */
    private fun handleSortSelection(title: String, chip: Chip) {
        if (videoViewModel.filterModel.isDesc) {
            if (chip.text == getString(R.string.desc_order)) {
                chip.isChecked = true
            }
        } else {
            if (chip.text == getString(R.string.asc_order)) {
                chip.isChecked = true
                binding?.clear = true
            }
        }
    }

    /**
     * storageType coding: null means all, 1 means cloud, 2 means any other title.
     */
    private fun handleStorageSelection(title: String, chip: Chip) {
        if (videoViewModel.filterModel.storageType == null) {
            val defaultChip = getDefaultChip()
            defaultChip?.isChecked = true
        } else {

            chip.isChecked =
                if (title == getString(R.string.cloud)) videoViewModel.filterModel.storageType == 1 else videoViewModel.filterModel.storageType == 2
            binding?.clear = true
        }
    }

    private fun init() {
        // onClick handles the tv_clear and cancel ids, but no listener for them is set elsewhere
        // in this class, so those clicks arrive through the binding's clickHandler.
        binding?.clickHandler = this
        when (filterType) {
            FILTER_TYPE_CAMERA -> {
                initCameraList()
            }
            FILTER_TYPE_DETECTION -> {
                initDetectionList()
            }
            FILTER_TYPE_STORAGE -> {
                initStorageList()
            }
            FILTER_TYPE_SORT -> {
                initSortList()
            }
            FILTER_TYPE_DURATION -> {
                initDurationSortList()
            }
        }
    }

    /**
     * The "All" entry with a null serial is added first so it becomes the default chip.
     */
    private fun initCameraList() {
        binding?.title?.text = getString(R.string.select_camera)

        val list = ArrayList<CamFilterData>()
        list.add(
            CamFilterData(
                null, getString(R.string.all)
            )
        )

        // Multiple cameras can be selected. With selection required, the group keeps at least one
        // chip checked.
        binding?.chipGroup?.isSingleSelection = false
        binding?.chipGroup?.isSelectionRequired = true

        // Only the current LiveData value is read. A camera with no serial gets "" rather than
        // null, so it is treated as a camera, not as All.
        cameraViewModel.cameraListLiveData.value?.forEach {
            list.add(CamFilterData(it.deviceSerial ?: "", it.deviceName ?: ""))
        }

        createCamChips(list)
    }

    private fun initDetectionList() {
        binding?.chipGroup?.isSingleSelection = true
        binding?.title?.text = getString(R.string.select_detection)
        // The first string in each array becomes the default chip.
        val list = resources.getStringArray(R.array.detection_filter_list)
        createChips(list.toList())
    }

    private fun initDurationSortList() {
        binding?.chipGroup?.isSingleSelection = true
        binding?.title?.text = getString(R.string.select_duration_filter)
        val list = resources.getStringArray(R.array.sort_duration_list)
        createChips(list.toList())
    }

    private fun initSortList() {
        binding?.chipGroup?.isSingleSelection = true
        binding?.title?.text = getString(R.string.sort_title)
        val list = resources.getStringArray(R.array.sort_filter_list)
        createChips(list.toList())
    }

    private fun initStorageList() {
        binding?.chipGroup?.isSingleSelection = true
        binding?.title?.text = getString(R.string.select_storage)
        val list = resources.getStringArray(R.array.storage_filter_list)
        createChips(list.toList())
    }

    /**
     * Acts like a click on the default chip, then writes the model at once without dismissing. The
     * fragment result is still sent only on dismissal.
     */
    private fun resetFilter() {
        getDefaultChip()?.let {
            handleChipCLick(it)
        }

        updateFilter()
    }

    /**
     * Selected cameras are already kept in camList by the chip listener, so the only work left is
     * emptying it when All is checked.
     */
    private fun updateCameraFilter() {
        if (getDefaultChip()?.isChecked == true) {
            videoViewModel.filterModel.camList.clear()
        }
    }

    private fun updateDetectionFilter() {
        // When nothing is checked, checkedChipId is View.NO_ID and findViewById returns null, so
        // the model is left unchanged.
        val selectedChip = binding?.chipGroup?.let {
            it.findViewById<Chip>(it.checkedChipId)
        }
        selectedChip?.let {
            // The mapping compares chip text against string resources. Any text other than all or
            // motion maps to 2.
            videoViewModel.filterModel.detectionType =
                if (it.text == getString(R.string.all)) null
                else if (it.text == getString(R.string.motion)) 1 else 2
            AnalyticsTracker.trackUserEvent(
                "detectionZone",
                "filterBottomsheet", category = it.text.toString()
            )
        }
    }

    private fun updateDurationFilter() {
        val selectedChip = binding?.chipGroup?.let {
            it.findViewById<Chip>(it.checkedChipId)
        }
        selectedChip?.let {
            // Text that matches none of the known titles maps to null, the same as all.
            videoViewModel.filterModel.duration =
                if (it.text == getString(R.string.all)) null else if (it.text == getString(
                        R.string.under_1
                    )
                ) 1 else if (it.text == getString(R.string.above_1)) 2
                else if (it.text == getString(R.string.above_30)) 3 else null
        }
    }

    /**
     * Does nothing for a null or unknown type.
     */
    private fun updateFilter() {
        when (filterType) {
            FILTER_TYPE_CAMERA -> {
                updateCameraFilter()
            }
            FILTER_TYPE_DETECTION -> {
                updateDetectionFilter()
            }
            FILTER_TYPE_STORAGE -> {
                updateStorageFilter()
            }
            FILTER_TYPE_SORT -> {
                updateSortFilter()
            }
            FILTER_TYPE_DURATION -> {
                updateDurationFilter()
            }
        }
    }

    private fun updateSortFilter() {
        val selectedChip = binding?.chipGroup?.let {
            it.findViewById<Chip>(it.checkedChipId)
        }
        selectedChip?.let {
            // isDesc is true only for the descending title; every other chip means ascending.
            videoViewModel.filterModel.isDesc = it.text == getString(R.string.desc_order)
            AnalyticsTracker.trackUserEvent(
                "sort",
                "filterBottomsheet", category = it.text.toString()
            )
        }
    }

    private fun updateStorageFilter() {
        val selectedChip = binding?.chipGroup?.let {
            it.findViewById<Chip>(it.checkedChipId)
        }
        selectedChip?.let {
            // Any text other than all or cloud maps to 2.
            videoViewModel.filterModel.storageType =
                if (it.text == getString(R.string.all)) null else if (it.text == getString(
                        R.string.cloud
                    )
                ) 1 else 2
            AnalyticsTracker.trackUserEvent(
                "storage",
                "filterBottomsheet", category = it.text.toString()
            )
        }
    }

    /**
     * Chips are checked first, because chip views carry generated ids that cannot match tv_clear
     * or cancel.
     */
    override fun onClick(v: View?) {
        if (v is Chip) {
            handleChipCLick(v)
        } else if (v?.id == R.id.tv_clear) {
            resetFilter()
        } else if (v?.id == R.id.cancel) {
            dialog?.dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the dialog fragment attaches the returned root itself.
        binding = FragmentVideoFilterBottomSheetBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Runs on every dismissal, including the cancel button, so the current chip state is always
     * applied and announced.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        applyFilter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Chips are built here because init needs the binding created in onCreateView.
        init()
    }
}
