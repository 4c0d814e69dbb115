/*
 * Shows a bottom sheet for creating or editing one notification schedule: an on/off choice, a
 * start and end time, and a set of day chips. The schedule model comes from the fragment
 * arguments, is edited in place by chip and time-wheel listeners, and goes back through
 * DialogListener when the user saves or deletes. Two counters (selected status chips and checked
 * day chips) decide whether the save button is enabled. The start and end time buttons act as
 * exclusive toggles that share one wheel, and the checked button decides which time the wheel
 * writes to.
 */
package com.zalmevex.xsafesdk.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import com.zalmevex.wheelpicker.picker.OnTimeChangedListener
import com.zalmevex.xsafesdk.R
import com.zalmevex.xsafesdk.databinding.DialogNotificationScheduleBinding
import com.zalmevex.xsafesdk.model.NotificationScheduleModel
import com.zalmevex.xsafesdk.utils.AppConstants
import com.zalmevex.xsafesdk.utils.customViews.CustomSnackBar
import com.zalmevex.xsafesdk.utils.safeGetOrNull
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.chip.Chip
import dagger.hilt.android.AndroidEntryPoint
import java.text.DecimalFormat

@AndroidEntryPoint
class NotificationScheduleDialog : Hilt_NotificationScheduleDialog(), View.OnClickListener {
    /**
     * Index of the schedule being edited; -1 means a new schedule, which selects onCreated over
     * onUpdated and sets the binding's isEdit flag.
     */
    var position = -1

    private var notificationStyleModel: NotificationScheduleModel? = null

    private var mBinding: DialogNotificationScheduleBinding? = null

    /**
     * Rises on each status chip check and falls on each uncheck; save is disabled while it is
     * negative.
     */
    private var notifyStatusCount: Int = 0
    /**
     * Number of checked day chips, never lowered below zero; save needs at least one.
     */
    private var notifyDaysCount: Int = 0

    interface DialogListener {
        fun onCreated(notificationStyleModel: NotificationScheduleModel?, position: Int)
        fun onUpdated(notificationStyleModel: NotificationScheduleModel?, position: Int)
        fun onDeleted(position: Int)
        fun onClosed()
    }

    var listener: DialogListener? = null

    /**
     * Builds one day chip with a generated id, so chips can be added at runtime without id
     * clashes. Its listener keeps notifyDaysCount in step with the checked state and re-evaluates
     * the save button.
     */
    private fun createChip(chipDay: String): Chip {
        val chip = layoutInflater.inflate(R.layout.chip_fixed, null) as Chip
        chip.text = chipDay
        chip.id = ViewCompat.generateViewId()
        chip.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                notifyDaysCount++
            } else if (notifyDaysCount > 0) {
                notifyDaysCount--
            }
            mBinding?.btnSave?.isEnabled = (!(notifyStatusCount < 0 || notifyDaysCount < 1))
        }
        return chip
    }

    /**
     * Checking chip_1 switches the schedule on and checking chip_2 switches it off; unchecking
     * only lowers the counter and leaves switchedOn as it was.
     */
    private val checkedListener = { compoundButton: CompoundButton?, b: Boolean ->
        if (b) {
            when (compoundButton?.id) {
                R.id.chip_1 -> {
                    notificationStyleModel?.switchedOn = true
                }
                R.id.chip_2 -> {
                    notificationStyleModel?.switchedOn = false
                }
            }
            notifyStatusCount++
        } else {
            notifyStatusCount--
        }
        mBinding?.btnSave?.isEnabled = (!(notifyStatusCount < 0 || notifyDaysCount < 1))
    }

    /**
     * Writes the wheel's time into startTime when the start button is checked, and into endTime
     * otherwise. For example, hour 7, minute 5 and pm shows as "07:05 pm".
     */
    private val onTimeChangedListener = OnTimeChangedListener { _, hour, minute, isAm ->
        val amPm = if (isAm) {
            "am"
        } else {
            "pm"
        }
        val time = DecimalFormat("00").format(hour) + ":" + DecimalFormat("00").format(minute) + " " + amPm
        if (mBinding?.ctvStart?.isChecked == true) {
            notificationStyleModel?.startTime?.run {
                this.hour = hour
                this.minute = minute
                this.isAm = isAm
            }
            mBinding?.ctvStart?.text = time
        } else {
            notificationStyleModel?.endTime?.run {
                this.hour = hour
                this.minute = minute
                this.isAm = isAm
            }
            mBinding?.ctvEnd?.text = time
        }
    }

    /**
     * Reports the stored position to the listener and hides the sheet; removing the schedule
     * itself is left to the listener.
     */
    private fun deleteSchedule() {
        listener?.onDeleted(position)
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
    }

    /**
     * Rejects an end time that is not later than the start time. For example, start 10:00 and end
     * 10:00 fail and show a snackbar. A missing time counts as 0 minutes.
     */
    private fun handleAddSave() {
        if ((notificationStyleModel?.endTime?.timeInMin ?: 0) <= (notificationStyleModel?.startTime?.timeInMin ?: 0)) {
            activity?.let {
                CustomSnackBar.showPriSleep(it, getString(R.string.schedule_error_invalid), mBinding?.root)
            }
            return
        }
        // Chip order matches enabledDays order, so the chip at index i stores its checked state in
        // enabledDays[i].
        mBinding?.chipDays?.run {
            for (index in 0 until childCount) {
                val value = getChildAt(index)
                notificationStyleModel?.enabledDays?.set(index, (value as? Chip)?.isChecked == true)
            }
        }
        if (position == -1) {
            listener?.onCreated(notificationStyleModel, position)
        } else {
            listener?.onUpdated(notificationStyleModel, position)
        }

        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
    }

    /**
     * Narrows tvTo to 20% of its constraint width while the wheel is shown, and gives it the full
     * width when the wheel is hidden.
     */
    private fun handleWeight(viewVisible : Boolean) {
        val mConstraintSet = mBinding?.tvTo?.layoutParams as? ConstraintLayout.LayoutParams
        mConstraintSet?.matchConstraintPercentWidth = if (viewVisible) 0.2f 
        else 1.0f
        mBinding?.tvTo?.layoutParams = mConstraintSet
    }

    /**
     * Adds one chip per entry of AppConstants.DAYS_NOTIFICATION, in the same order.
     */
    private fun initDaysChip() {
        AppConstants.DAYS_NOTIFICATION.forEachIndexed { _, day ->
            mBinding?.chipDays?.addView(createChip(day))
        }
    }

    private fun initView() {
        mBinding?.clickHandler = this
        // The chips must exist before updateUI runs, because updateUI checks them by index.
        // Checking them also fires their listeners, which sets notifyDaysCount.
        initDaysChip()

        // If the argument is missing or is not a NotificationScheduleModel, the model stays null
        // and every model update below does nothing.
        notificationStyleModel = arguments?.getSerializable("NOTIFICATION_MODEL") as? NotificationScheduleModel?
        updateUI()
    }

    private fun showEndTimeWheel() {
        // Toggles the end button. Opening it unchecks the start button so that only one time is
        // edited. The visibility values 0 and 8 are View.VISIBLE and View.GONE.
        val isWheelVisible = mBinding?.ctvEnd?.isChecked == false
        val rotate: Int = if (isWheelVisible) {
            mBinding?.ctvStart?.isChecked = false
            0
        } else {
            8
        }

        mBinding?.clWheel?.visibility = rotate
        handleWeight(rotate == View.VISIBLE)
        mBinding?.ctvEnd?.isChecked = isWheelVisible
        if(isWheelVisible){
            notificationStyleModel?.endTime?.let { endTime->
                val hour = endTime.hour?: 0
                val minutes = endTime.minute?: 0
                val isAm = endTime.isAm
                mBinding?.clWheel?.run {
                    timeChangedListener = onTimeChangedListener
                    setupWheels()
                    // The wheel's hour index starts at 0 for hour 1, so hour 7 selects index 6. A
                    // missing hour becomes 0 and gives index -1. Minutes map straight to their
                    // index, and the am/pm wheel uses 0 for am and 1 for pm.
                    this.hour = hour - 1
                    this.minutes = minutes
                    this.isAm = isAm

                    selectPosition(0, hour - 1)
                    selectPosition(1, minutes)
                    selectPosition(2, if (isAm) 0 else 1)

                }
            }
        }
    }

    private fun showStartTimeWheel() {
        // Mirrors showEndTimeWheel for the start time, unchecking the end button when the wheel
        // opens.
        val isWheelVisible = mBinding?.ctvStart?.isChecked == false
        val rotate: Int = if (isWheelVisible) {
            mBinding?.ctvEnd?.isChecked = false
            0
        } else {
            8
        }
        mBinding?.clWheel?.visibility = rotate
        handleWeight(rotate == View.VISIBLE)
        mBinding?.ctvStart?.isChecked = isWheelVisible
        if(isWheelVisible){
            notificationStyleModel?.startTime?.let { startTime->
                val hour = startTime.hour?: 0
                val minutes = startTime.minute?: 0
                val isAm = startTime.isAm
                mBinding?.clWheel?.run {
                    timeChangedListener = onTimeChangedListener
                    setupWheels()
                    this.hour = hour - 1
                    this.minutes = minutes
                    this.isAm = isAm

                    selectPosition(0, hour - 1)
                    selectPosition(1, minutes)
                    selectPosition(2, if (isAm) 0 else 1)

                }
            }
        }
    }

    /**
     * Copies the model into the views: the formatted start and end times, and each day chip
     * checked only if enabledDays has a true entry at that index. Indexes beyond the list leave
     * the chip unchecked.
     */
    private fun updateUI() {
        mBinding?.isEdit = position != -1

        notificationStyleModel?.startTime?.let { time ->
            val amPm = if (time.isAm) "am" else "pm"
            val startTime = DecimalFormat("00").format(time.hour) + ":" + DecimalFormat("00").format(time.minute) + " " + amPm
            mBinding?.ctvStart?.text = startTime
        }

        notificationStyleModel?.endTime?.let { time ->
            val amPm = if (time.isAm) "am" else "pm"
            val endTime = DecimalFormat("00").format(time.hour) + ":" + DecimalFormat("00").format(time.minute) + " " + amPm
            mBinding?.ctvEnd?.text = endTime
        }

        mBinding?.chipDays?.run {
            for (index in 0 until childCount) {
                val value = getChildAt(index)
                (value as? Chip)?.isChecked =
                    if (notificationStyleModel?.enabledDays == null) {
                        false
                    } else {
                        notificationStyleModel?.enabledDays?.safeGetOrNull(index) == true
                    }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DialogNotificationScheduleBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.cancel -> {
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
            }

            R.id.tv_delete -> {
                deleteSchedule()
            }
            
            R.id.btn_save -> {
                handleAddSave()
            }

            R.id.ctv_start -> {
                showStartTimeWheel()
            }

            R.id.ctv_end -> {
                showEndTimeWheel()
            }
        }
    }

    /**
     * Entry point for setting up the views and model, called through the inherited onVendorInit
     * hook.
     */
    override fun onVendorInit() {
        initView()
    }
}
