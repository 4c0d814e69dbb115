/*
 * Shows a time-of-day filter for videos as a dialog, with a chip group of time groups above a list
 * of finer slots. Both controls write the chosen slot into the filterModel of the activity-scoped
 * VideosViewModel. initView reads the fragment arguments, adds one chip per group (for today, only
 * groups that have already begun) and fills the adapter. Checking a chip runs selection, which
 * swaps the adapter's group and slots and saves the whole group; tapping an enabled slot saves
 * just that slot and closes the dialog. On dismissal, an empty "FILTER_BOTTOM_SHEET" result is
 * posted through safeParentFragmentManager.
 */
package com.zalmevex.xsafesdk.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.DialogTimeSlotBinding
import com.zalmevex.xsafesdk.model.FilterModel.TimeGroup
import com.zalmevex.xsafesdk.model.FilterModel.TimeGroup.AFTERNOON
import com.zalmevex.xsafesdk.model.FilterModel.TimeGroup.EARLY_MORNING
import com.zalmevex.xsafesdk.model.FilterModel.TimeGroup.MORNING
import com.zalmevex.xsafesdk.model.FilterModel.TimeGroup.NIGHT
import com.zalmevex.xsafesdk.model.FilterModel.TimeSlot
import com.zalmevex.xsafesdk.model.FilterModel.TimeSlotRange
import com.zalmevex.xsafesdk.ui.adapter.TimeSlotAdapter
import com.zalmevex.xsafesdk.utils.safeGetOrNull
import com.zalmevex.xsafesdk.utils.safeParentFragmentManager
import com.zalmevex.xsafesdk.utils.setDayEnd
import com.zalmevex.xsafesdk.utils.setDayStart
import com.zalmevex.xsafesdk.utils.withBothDivider
import com.zalmevex.xsafesdk.viewmodel.VideosViewModel
import com.google.android.material.chip.Chip
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.TimeZone
import kotlin.math.abs

@AndroidEntryPoint
class VideoTimeSlotFilter : Hilt_VideoTimeSlotFilter(), View.OnClickListener {

    private var mBinding: DialogTimeSlotBinding? = null
    private val viewModel by activityViewModels<VideosViewModel>()
    private var timeSlotAdapter: TimeSlotAdapter? = null
    /**
     * isScrolled becomes true once the content leaves the top: a scrollY of 12 gives true, and a
     * scrollY of 0 gives false.
     */
    private val nestedScrollListener =
        NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            mBinding?.isScrolled = scrollY > 0
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DialogTimeSlotBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    /**
     * Setup relies on mBinding from onCreateView, and every binding access is null-safe, so
     * without a binding these steps do nothing.
     */
    override fun onVendorInit() {
        initView()
    }

    private fun handleTimeClick(pos: Int) {
        // Returns quietly when there is no adapter or pos maps to no slot.
        val timeRange =
            (timeSlotAdapter?.timeSlots ?: return).safeGetOrNull(pos) ?: return
        if (!timeRange.isEnabled) return
        // Falls back to EARLY_MORNING, the group the adapter is created with.
        val timeGroup = timeSlotAdapter?.timeGroup ?: TimeGroup.EARLY_MORNING
        // isGroupSelected false marks a single slot, unlike saveSelection, which stores a whole
        // group.
        viewModel.filterModel.timeSlot = TimeSlot().apply {
            this.timeGroup = timeGroup.timeSlot
            timeString = timeRange.timeSlotString
            this.timeRange = timeRange.intRange
            isGroupSelected = false
        }
        // Dismissing also runs onDismiss, which posts the fragment result.
        dialog?.dismiss()
    }

    private fun handleSelections(timeSlotGroup: Int, todayDate: Boolean) {
        if (todayDate) fetchSlotsBasedOnTime(timeSlotGroup)
        else showTimeSlots(timeSlotGroup)
        // -1 means no preselected group, so the list opens on EARLY_MORNING slots. Otherwise the
        // clear control is shown, and the list is filled by the chip that was created already
        // checked.
        if (timeSlotGroup == -1) {
            timeSlotAdapter?.timeGroup = EARLY_MORNING
            timeSlotAdapter?.timeSlots = getTimeSlotRange(EARLY_MORNING, todayDate)
            timeSlotAdapter?.notifyDataSetChanged()
        } else {
            mBinding?.clear = true
        }
    }

    private fun fetchSlotsBasedOnTime(timeSlotGroup: Int) {
        val selectedTimeGroup = TimeGroup.values().find { it.timeSlot == timeSlotGroup }
        val calendar = Calendar.getInstance(TimeZone.getDefault())
        val currentTime = calendar.timeInMillis
        calendar.setDayStart()
        // Time elapsed since the start of today
        val rawDuration = abs(currentTime - calendar.timeInMillis)
        // Only groups that have already begun today
        TimeGroup.values().filter {
            // The test equals rawDuration >= range.first. At 09:00, rawDuration is 32,400,000, so
            // any group whose range starts after that is left out.
            rawDuration > it.range.last || rawDuration in (it.range.first..it.range.last)
        }.forEach {
            mBinding?.cgTimeDuration?.addView(
                createTimeSlotChip(
                    it,
                    selectedTimeGroup,
                    true
                )
            )
        }
    }

    private fun initView() {
        mBinding?.nsv?.setOnScrollChangeListener(nestedScrollListener)
        mBinding?.clickHandler = this
        initRecyclerView()
        // Missing arguments count as no group (-1) and not today (false).
        val timeSlotGroup = arguments?.getInt("TIME_SLOT_GROUP", -1) ?: -1
        handleSelections(timeSlotGroup, arguments?.getBoolean("TODAY_VIDEO", false) ?: false)
    }

    private fun saveSelection() {
        // Nothing is saved unless a chip in the group is checked.
        if ((mBinding?.cgTimeDuration?.checkedChipId ?: -1) == -1) return
        viewModel.filterModel.timeSlot = TimeSlot().apply {
            val selected = timeSlotAdapter?.timeGroup ?: EARLY_MORNING
            timeGroup = selected.timeSlot
            timeString = selected.timeString
            // Stores the whole group's range and label rather than a single slot.
            timeRange = selected.range
            isGroupSelected = true
        }
    }

    private fun initRecyclerView() {
        timeSlotAdapter =
            TimeSlotAdapter(
                timeSlots = listOf(),
                timeGroup = EARLY_MORNING,
                viewModel.filterModel,
                clickListener = ::handleTimeClick
            )
        mBinding?.rvTimeSlot?.apply {
            adapter = timeSlotAdapter
            withBothDivider(context)
        }
    }


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        safeParentFragmentManager()?.setFragmentResult("FILTER_BOTTOM_SHEET", bundleOf())
    }

    private fun resetDateFilter() {
        // clearCheck only unchecks the chips, which does not run selection(); clear is
        // reset to false after it.
        mBinding?.cgTimeDuration?.clearCheck()
        mBinding?.clear = false
        viewModel.filterModel.timeSlot = null
        timeSlotAdapter?.notifyDataSetChanged()
    }

    @Suppress("ReturnCount")
    private fun getTimeSlotRange(timeGroup: TimeGroup, isToday: Boolean): List<TimeSlotRange> {
        // The slot objects held by the group are changed in place and returned, so their isEnabled
        // flags stay set between calls.
        if (!isToday) return timeGroup.timeSlotsRange.map {
            it.apply { isEnabled = true }
        }
        val calendar = Calendar.getInstance(TimeZone.getDefault())
        val diffCalendar =
            Calendar.getInstance(TimeZone.getDefault()).also { it.setDayEnd() }
        // If the device offset differs from GMT+5:30, the end of today is used, so rawDuration
        // spans almost the full day and every slot that starts within the day is enabled.
        // Otherwise the current time is used.
        val endTime = if (checkIfDiffTimeZone()) diffCalendar.timeInMillis else calendar.timeInMillis
        calendar.setDayStart()
        val rawDuration = abs(endTime - calendar.timeInMillis)
        // Slots that have already begun are selectable
        return timeGroup.timeSlotsRange.map {
            it.apply {
                isEnabled = rawDuration > it.intRange.last ||
                    rawDuration in (it.intRange.first..it.intRange.last)
            }
        }
    }

    // True when the device time zone's offset differs from GMT+5:30
    private fun checkIfDiffTimeZone(): Boolean {
        val calendar = Calendar.getInstance()
        val diffTimeZone = Calendar.getInstance(TimeZone.getTimeZone("GMT+5:30"))
        return diffTimeZone.timeZone.rawOffset != calendar.timeZone.rawOffset
    }

    private fun selection(timeGroup: TimeGroup, isToday: Boolean) {
        // Shows the clear control as soon as any group is chosen.
        mBinding?.clear = true
        timeSlotAdapter?.timeGroup = timeGroup
        timeSlotAdapter?.timeSlots = getTimeSlotRange(timeGroup, isToday)
        timeSlotAdapter?.notifyDataSetChanged()
        // Saving comes last because saveSelection reads the timeGroup just set on the adapter.
        saveSelection()
    }

    private fun createTimeSlotChip(
        timeGroup: TimeGroup,
        selectedTimeGroup: TimeGroup?,
        isToday: Boolean
    ): View = (layoutInflater.inflate(R.layout.chip_filter, null) as Chip).apply {
        text = getString(
            when (timeGroup) {
                EARLY_MORNING -> R.string.early_morning
                MORNING -> R.string.morning
                AFTERNOON -> R.string.afternoon
                NIGHT -> R.string.night
            }
        )
        // A generated id lets checkedChipId tell the chips apart and stay non-negative when one is
        // checked.
        id = ViewCompat.generateViewId()
        setOnCheckedChangeListener { _, checked -> if (checked) selection(timeGroup, isToday) }
        // isChecked is set after the listener is attached, so the preselected chip runs selection
        // as it is built.
        isChecked = selectedTimeGroup != null && timeGroup.timeSlot == selectedTimeGroup.timeSlot
    }

    private fun showTimeSlots(timeSlotGroup: Int) {
        val selectedTimeGroup = TimeGroup.values().find { it.timeSlot == timeSlotGroup }
        TimeGroup.values().forEach {
            mBinding?.cgTimeDuration?.addView(
                createTimeSlotChip(
                    it,
                    selectedTimeGroup,
                    false
                )
            )
        }
    }

    /**
     * Only the clear and cancel views act; any other view id is ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_clear -> resetDateFilter()
            R.id.cancel -> dialog?.dismiss()
        }
    }

}
